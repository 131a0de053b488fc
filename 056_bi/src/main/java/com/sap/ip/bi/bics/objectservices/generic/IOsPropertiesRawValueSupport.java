package com.sap.ip.bi.bics.objectservices.generic;

import java.util.Properties;

/**
 * Interface for objects of the object services that implement this interface
 * are responsible for creating a {@link Properties} object containing the "raw
 * values" of their properties.
 */
public interface IOsPropertiesRawValueSupport
{
	/**
	 * Returns the properties
	 * @return The values of the properties in a properties object
	 */
	Properties getPropertiesRawValues();
}
