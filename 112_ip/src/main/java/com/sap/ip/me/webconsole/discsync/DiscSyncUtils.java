/*
 * Reads disc sync values from the request's query string through QueryString. Each method builds
 * its own parser and falls back to a fixed value when the request carries no query.
 */
package com.sap.ip.me.webconsole.discsync;

import com.sap.ip.me.webconsole.util.QueryString;
import com.sap.ip.me.webconsole.util.Strings;

import javax.servlet.http.HttpServletRequest;

public class DiscSyncUtils {

	public static int getLineNumber(HttpServletRequest request) {
		QueryString qString = new QueryString(request);
		if (qString.isQuery()) {
			String lineNo = qString.getLineNumber();
			return Strings.string2Int(lineNo);
		}
		return -1;
	}

	/**
	 * Returns the same value as getProcessFolder, the query's setup files entry, which callers
	 * then use as a file name.
	 */
	public static String getSyncFileName(HttpServletRequest request) {
		// The file names are stored in the requesting URL.
		return getProcessFolder(request);
	}

	public static String getProcessFolder(HttpServletRequest request) {
		// The folder names are stored in the requesting URL.
		QueryString qString = new QueryString(request);
		if (qString.isQuery()) {
			String processPath = qString.getSetupFiles();
			return processPath;
		}
		return "";
	}
}
