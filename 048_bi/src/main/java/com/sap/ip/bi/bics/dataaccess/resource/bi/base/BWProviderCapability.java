/*
 * Defines a fixed set of provider capabilities. Each one is created once as a constant and stored
 * in a shared static array under its numeric id, so get can turn an id read from the backend back
 * into the constant. The constructor fills that array as each constant is initialized, which
 * depends on static initialization running from top to bottom.
 */
package com.sap.ip.bi.bics.dataaccess.resource.bi.base;

import com.sap.ip.bi.base.application.environment.SystemCapability;

public class BWProviderCapability extends SystemCapability
{
	/**
	 * Must be declared before the constants, because the first constructor call uses it as the
	 * array length. It has to exceed every id passed to the constructor.
	 */
	private static int SIZE = 9;
	
	private BWProviderCapability(String capability, int id)
	{
		super(capability);
		if (instances == null)
			instances = new BWProviderCapability[SIZE];
		
		instances[id] = this;
	}
	
	/*
	 * Note: when adding new capabilities please add them in the instances array below 
	 * and increase SIZE as necessary
	 */
	public final static BWProviderCapability VARIANT_CONTEXT_AO_DOCUMENT = new BWProviderCapability("VARIANT_CONTEXT_AO_DOCUMENT", 0); //$NON-NLS-1$
	public final static BWProviderCapability SELECTOR_SEARCH_OVER_ATTRIBUTES = new BWProviderCapability("SELECTOR_SEARCH_OVER_ATTRIBUTES", 1); //$NON-NLS-1$
	public final static BWProviderCapability PLANNING_ENABLED_NOP = new BWProviderCapability("PLANNING_ENABLED_NOP", 2); //$NON-NLS-1$
	public final static BWProviderCapability REUSABLE_PLANNING_OBJECTS = new BWProviderCapability("REUSABLE_PLANNING_OBJECTS", 3); //$NON-NLS-1$
	public final static BWProviderCapability DESIGN_TIME = new BWProviderCapability("DESIGN_TIME", 4); //$NON-NLS-1$
	public final static BWProviderCapability INITIAL_STATE_OPTIMIZATION = new BWProviderCapability("INITIAL_STATE_OPTIMIZATION", 5); //$NON-NLS-1$
	public final static BWProviderCapability SORT_BY_SELECTION = new BWProviderCapability("SORT_BY_SELECTION", 6); //$NON-NLS-1$
	public final static BWProviderCapability PLANNING_FUNCTION_VIEW_XML = new BWProviderCapability("PLANNING_FUNCTION_VIEW_XML", 7); //$NON-NLS-1$
	public final static BWProviderCapability VARIABLE_CANCEL = new BWProviderCapability("VARIABLE_CANCEL", 8); //$NON-NLS-1$


	/**
	 * Has no initializer, so the array the constructors have already filled is not reset when
	 * static initialization reaches this declaration.
	 */
	private static BWProviderCapability[] instances;
	
	/**
	 * Returns the constant registered under id, or null for ids at or above SIZE. For example,
	 * get(4) gives DESIGN_TIME and get(9) gives null.
	 */
	public static BWProviderCapability get(int id) 
	{
		if (id >= SIZE)
			return null;
		return instances[id];
	}
}
