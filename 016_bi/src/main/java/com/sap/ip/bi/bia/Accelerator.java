/*
 * Defines the accelerator metaobject as a CWM model element whose only own attribute is the
 * Scheduler it refers to.
 */
package com.sap.ip.bi.bia;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface Accelerator extends ModelElement {

	/**
	 * Path of enclosing package names followed by the metaclass name, outermost first.
	 */
	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "Accelerator"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.Accelerator";


	
	/*ATTRIBUTES */
		
	
	/*
	 * Scheduler 
	 */
	public Scheduler getScheduler();
	public void setScheduler(Scheduler scheduler);

	
	
	

}
