package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.constants.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter which can be set at Application Service to support initialization. <br>
 * All parameters are read only.
 */
public class ApplicationParameter extends Constant
{
	/** Static storage for application parameters */
	private static Map<String, ApplicationParameter> s_lookup = new HashMap<String, ApplicationParameter>();

	/**
	 * Timestamp, when application was created. No default value!
	 */
	public static ApplicationParameter PROPERTY_CREATION_TIME = new ApplicationParameter("CREATION_TIME");

	/**
	 * Constant base class.
	 * @param constant The name of this constant. The name should specify together with Constant the type.
	 */
	protected ApplicationParameter(String constant)
	{
		super(constant);
		// s_lookup is declared before the constants so it exists when they register. A second
		// parameter with the same name replaces the first in the lookup.
		s_lookup.put(constant, this);
	}

	/**
	 * Get default value for parameter, <code>null</code> if there is no default value.
	 * @return default value
	 */
	public Object getDefaultValue ()
	{
		// The base parameter has no default. Subclasses override this to supply one.
		return null;
	}
}
