/*
 * Stand-in for the application server's ObjectNameFactory (com.sap.jmx): the JMX names of the
 * server's managed objects, domain "com.sap.default", key j2eeType and the object's name.
 */
package com.sap.jmx;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ObjectNameFactory {
	public static final String DOMAIN = "com.sap.default";

	/** The managed object of this type and name (the node of the server, given or not). */
	public static ObjectName getNameForServerChild(String type, String name, String node) throws MalformedObjectNameException {
		return new ObjectName(DOMAIN + ":j2eeType=" + type + ",name=" + ObjectName.quote(name));
	}

	/** All managed objects of this type (of the node, given or not). */
	public static ObjectName getPatternForServerChildPerNode(String type, String name, String node) throws MalformedObjectNameException {
		return new ObjectName(DOMAIN + ":j2eeType=" + type + (name == null ? "" : ",name=" + ObjectName.quote(name)) + ",*");
	}
}
