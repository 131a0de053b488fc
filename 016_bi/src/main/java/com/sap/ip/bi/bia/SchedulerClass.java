/*
 * Factory proxy for schedulers, which needs only a no-argument constructor because Scheduler
 * declares no attributes.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefClass;

public interface SchedulerClass extends RefClass {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "Scheduler"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.SchedulerClass";

	public Scheduler createScheduler();
	
}
