/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): a destination with its
 * own copy of the properties, whose logon data the caller sets.
 */
package com.sap.conn.jco;

import java.util.Properties;

public interface JCoCustomDestination extends JCoDestination {

	/** The logon data of a custom destination: written into its properties. */
	interface UserData {

		void setUser(String user);

		void setPassword(String password);

		void setLanguage(String language);
	}

	/** The destination's own properties (jco.client.*), read as they are now. */
	Properties getProperties();

	UserData getUserLogonData();

	void setCodepage(String codepage);
}
