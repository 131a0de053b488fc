/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): attributes of the connection to a backend.
 */
package com.sap.conn.jco;

public interface JCoAttributes {

	String getLanguage();

	/** The logon language as a two-letter ISO code, e.g. "en" for EN. */
	String getISOLanguage();

	String getUser();

	String getClient();

	String getSystemID();

	String getPartnerRelease();

	int getPartnerReleaseNumber();
}
