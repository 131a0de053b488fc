/*
 * Factory proxy for accelerators: one method builds a blank instance, and the other sets name,
 * visibility and scheduler at creation.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface AcceleratorClass extends RefClass {

	/**
	 * Holds the same MOF path as Accelerator because this proxy stands for that metaclass.
	 */
	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "Accelerator"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.AcceleratorClass";


	
	/*CONSTRUCTORS */
	
	public Accelerator createAccelerator();

	
	public Accelerator createAccelerator(String name, VisibilityKind visibility, Scheduler scheduler);

}
