/*
 * Holds string constants whose values mirror their field names; the fields are public static but
 * not final, so any code can reassign them.
 */
package com.sap.ip.bi.base.application.impl;

/**
 * @exclude
 **/
public class Localization {
	public static String _APPLICATION_0001 = "Application_0001";

	public static String _TRACEACTIVE = "TraceActive";
	
	public static String _FINDSERVICEIMPL = "FindServiceImpl";
	public static String _SKIPPINGSERVICE = "SkippingService";
	
	public static String _NOSERVICE      = "NoService";
	public static String _NOSERVICE_DESC = "NoServiceDesc";
	
	public static String _CHECKANDCREATESERVICE = "CheckAndCreateService";
	public static String _FOUNDSERVICE = "FoundService";
}
