/*
 * Holds eighteen public static string keys, numbered 0001 to 0018, each set to
 * "DefaultObjectFactory_" followed by its own number. The fields are not final, so any code can
 * reassign a key at run time, and every later read of that field sees the new value.
 */
package com.sap.ip.bi.base.service.objectfactory.impl;

public class Localization {
    /**
     * Each value repeats the field name without its leading underscore and in mixed case, so the
     * key can be read off the field name.
     */
    public static	String _DEFAULTOBJECTFACTORY_0001 = "DefaultObjectFactory_0001";
	public static   String _DEFAULTOBJECTFACTORY_0002 = "DefaultObjectFactory_0002";
	public static   String _DEFAULTOBJECTFACTORY_0003 = "DefaultObjectFactory_0003";
	public static   String _DEFAULTOBJECTFACTORY_0004 = "DefaultObjectFactory_0004";
	public static   String _DEFAULTOBJECTFACTORY_0005 = "DefaultObjectFactory_0005";
	public static   String _DEFAULTOBJECTFACTORY_0006 = "DefaultObjectFactory_0006";
	public static   String _DEFAULTOBJECTFACTORY_0007 = "DefaultObjectFactory_0007";
	public static   String _DEFAULTOBJECTFACTORY_0008 = "DefaultObjectFactory_0008";
	public static   String _DEFAULTOBJECTFACTORY_0009 = "DefaultObjectFactory_0009";
	public static   String _DEFAULTOBJECTFACTORY_0010 = "DefaultObjectFactory_0010";
	public static   String _DEFAULTOBJECTFACTORY_0011 = "DefaultObjectFactory_0011";
	public static   String _DEFAULTOBJECTFACTORY_0012 = "DefaultObjectFactory_0012";
	public static   String _DEFAULTOBJECTFACTORY_0013 = "DefaultObjectFactory_0013";
	public static   String _DEFAULTOBJECTFACTORY_0014 = "DefaultObjectFactory_0014";
	public static   String _DEFAULTOBJECTFACTORY_0015 = "DefaultObjectFactory_0015";
	public static   String _DEFAULTOBJECTFACTORY_0016 = "DefaultObjectFactory_0016";
	public static   String _DEFAULTOBJECTFACTORY_0017 = "DefaultObjectFactory_0017";
	public static   String _DEFAULTOBJECTFACTORY_0018 = "DefaultObjectFactory_0018";

}
