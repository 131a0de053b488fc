/*
 * Reports a fixed release identifier built from four constants: as a slash-joined line, as an XML
 * fragment, or the release part alone. Nothing is read at runtime.
 */
package com.sap.ip.bi.base.constants;

/**
 * API to query the version/release information.
 */
public final class Version {
	
	private static final String IMPLEMENTATION_TYPE = "BIBEXWEB";
	private static final String IMPLEMENTATION_REL = "200";
	private static final String IMPLEMENTATION_EHP = "000";
	private static final String IMPLEMENTATION_SPS = "000";

	public static String getReleaseInformation() {
		// Capacity 20 fits the current result exactly (8+3+3+3 characters plus three slashes), so
		// the builder need not grow.
		return new StringBuilder(20).append(IMPLEMENTATION_TYPE).
			append("/").append(IMPLEMENTATION_REL).
			append("/").append(IMPLEMENTATION_EHP).
			append("/").append(IMPLEMENTATION_SPS).
			toString();
	}
	
	public static String getReleaseInformationXml() {
		return "<RELEASE_INFO>"
			+"<TYPE>"+IMPLEMENTATION_TYPE+"</TYPE>"
			+"<REL>"+IMPLEMENTATION_REL+"</REL>"
			+"<EHP>"+IMPLEMENTATION_EHP+"</EHP>"
			+"<SPS>"+IMPLEMENTATION_SPS+"</SPS>"
			+"</RELEASE_INFO>";
	}
		
	public static String getRelease() {
		return IMPLEMENTATION_REL;
	}
}
