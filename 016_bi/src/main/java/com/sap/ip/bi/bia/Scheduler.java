/*
 * Marks the scheduler metaobject as a bare reflective object with no name, attributes or links of
 * its own.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefObject;

public interface Scheduler extends RefObject {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "Scheduler"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.Scheduler";
	
		
}
