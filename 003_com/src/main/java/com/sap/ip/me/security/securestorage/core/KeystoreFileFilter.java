/*
 * Accepts directory entries whose names begin with the given user name followed by ".keystore".
 */
package com.sap.ip.me.security.securestorage.core;

import java.io.File;
import java.io.FilenameFilter;

/**
 * This class filters out the Keystore files from other files in the base
 * directory, it reads the keystore file names.
 */
public final class KeystoreFileFilter implements FilenameFilter {

	private String filterForUser = null;

	public KeystoreFileFilter(String username) {
		filterForUser = username + ".keystore";

	}

	public boolean accept(File dir, String name) {
		// This is a prefix match: "anna.keystore" and "anna.keystore.bak" both pass, while
		// "anna.txt" does not.
		if (name.startsWith(filterForUser)) {
			return true;
		}

		return false;
	}

}
