/*
 * Reads typed values from a node's raw Properties, but only when the node implements
 * IOsPropertiesRawValueSupport; any other node yields false or null. Each method looks up one
 * OsProperty key by name, and an absent key also gives false or null. getLastChangedOn turns a
 * compact timestamp string into dash-separated groups before TimeUtils parses it into a Date.
 */
package com.sap.ip.bi.bics.objectservices.generic;

import com.sap.ip.bi.util.TimeUtils;

import java.util.Date;
import java.util.Properties;

public abstract class OsTechnicalPropertyConverter {

	public static boolean isMdxEnabled(IOsNode node) {
		if (node instanceof IOsPropertiesRawValueSupport) {
			Properties properties = ((IOsPropertiesRawValueSupport)node).getPropertiesRawValues();
			// Checked first so the equals call below is never made on a missing value; the match
			// against "X" is case-sensitive, so "x" counts as not enabled.
			if(properties.get(OsProperty.MDX_ENABLED.getName()) == null)
				return false;
			else
				return properties.get(OsProperty.MDX_ENABLED.getName()).equals("X");
		}
		return false;
	}
	
	public static String getOwner(IOsNode node) {
		if(node instanceof IOsPropertiesRawValueSupport) {
			Properties properties = ((IOsPropertiesRawValueSupport)node).getPropertiesRawValues();
			return getStringValue(properties, OsProperty.OWNER);
			
		}
		return null;
	}

	public static String getInfoProvider(IOsNode node) {
		if (node instanceof IOsPropertiesRawValueSupport) {
			Properties properties = ((IOsPropertiesRawValueSupport) node)
					.getPropertiesRawValues();
			return getStringValue(properties, OsProperty.INFO_PROVIDER);
		}
		return null;
	}
	
	public static String getLastChangedBy(IOsNode node) {
		if (node instanceof IOsPropertiesRawValueSupport) {
			Properties properties = ((IOsPropertiesRawValueSupport) node)
					.getPropertiesRawValues();
			return getStringValue(properties, OsProperty.LAST_CHANGED_BY);
		}
		return null;
	}
	
	public static Date getLastChangedOn(IOsNode node) {
		if (node instanceof IOsPropertiesRawValueSupport) {
			Properties properties = ((IOsPropertiesRawValueSupport) node)
					.getPropertiesRawValues();
			String value = getStringValue(properties, OsProperty.LAST_CHANGED_ON);
			if (value != null) {
				// Needs at least 14 characters or substring throws
				// StringIndexOutOfBoundsException, and anything after the 14th is dropped. Groups
				// are 4, 2, 2, 2, 2, 2 characters wide, so "AAAABBCCDDEEFF" becomes
				// "AAAA-BB-CC-DD-EE-FF".
				value = value.substring(0, 4) + "-"
						+ value.substring(4, 6) + "-"
						+ value.substring(6, 8) + "-"
						+ value.substring(8, 10) + "-"
						+ value.substring(10, 12) + "-"
						+ value.substring(12, 14);
				return TimeUtils.getDateForString(value);
			}
		}
		return null;
	}
	

	private static String getStringValue(Properties properties, OsProperty propertyKey) {
		// Uses get rather than getProperty, so a stored value that is not a String makes the cast
		// below throw ClassCastException.
		if(properties.get(propertyKey.getName()) == null)
			return null;
		else
			return (String) properties.get(propertyKey.getName());
	}
	
}
