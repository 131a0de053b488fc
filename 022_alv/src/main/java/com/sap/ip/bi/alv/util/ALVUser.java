package com.sap.ip.bi.alv.util;

import com.sap.security.api.IUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDUMException;

/**
 * Utility class for obtaining information about the current user
 */
public class ALVUser {

	/**
	 * Returns the unique name of the current user
	 * 
	 * @return the string with the name of the user
	 */
	public static final String getUser() {

		// Returns the empty string when no SAP user is attached or the user management lookup
		// fails.
		String user = "";
		try {
			final IUser currentUser = WDClientUser.getCurrentUser().getSAPUser();
			if (currentUser != null) {
				user = currentUser.getUniqueName();
			} else {
				user = "";
			}
		} catch (WDUMException e) {
			user = "";
		}
		return user;
	}
}
