/*
 * Holds one public static message key; not final, so reassignable.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

public class Localization {
	
	public static String _0001_ERROR = "0001_error"; //$NON-NLS-1$
}
