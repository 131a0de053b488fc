package com.sap.dictionary.types.mdi.conversions;

import com.sap.dictionary.types.services.BackendConversionRule;

/**
 * Converts an X field value to boolean
 */
public class XFeldBoolean extends BackendConversionRule
{
  
	/**
	 * Conversion rule name
	 */
	private static String RULE_NAME = "XFeldBoolean";
	
	/**
	 * Creates a XFeldBoolean conversion rule
	 */
	public XFeldBoolean()
	{
		super(Boolean.TYPE, java.lang.String.class);
	}

	/**
	 * Converts from ABAP representation to Java
	 * @param	backendValue The ABAP representation of the type served by the resp. backend accessor
	 * @return The Java representation
	 */
	public Object convertFromBackendToFrontendValue(Object backendValue) {
		// Only "X" or "x" gives true; null, blank and every other value give false.
		if (backendValue == null || !"X".equalsIgnoreCase(backendValue.toString()))
			return Boolean.FALSE;
		return Boolean.TRUE;
	}
	
        
	public Object convertFromFrontendToBackendValue(Object frontendValue) {
		if(frontendValue instanceof Boolean)
		 	return ((Boolean)frontendValue).booleanValue() ? "X" : " ";
		// Other values are matched on their string form: "true" in any case gives "X", anything
		// else a single blank. A null value throws NullPointerException here.
		return frontendValue.toString().equalsIgnoreCase("true") ? "X" : " ";
	}
	/**
	 * Returns the rule name
	 * @return name
	 */
	public String ruleName() {		
		return RULE_NAME;
	}
}
