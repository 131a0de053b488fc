/*
 * Checks web console logins: verifyAuthentication copies the login form into the shared
 * application properties and opens a JCo connection with them, and verifyPermission asks
 * RemoteCall whether the user is authorised.
 */
package com.sap.ip.me.webconsole;

import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;

import javax.servlet.http.HttpServletRequest;

public class Authentication {

	private static Location wcLoc = Location
			.getLocation("com.sap.ip.me.webconsole.Authentication");

	public static boolean verifyPermission(HttpServletRequest request,
			boolean debugFlag) {
		RemoteCall rc = new RemoteCall(debugFlag);
		return rc.checkPermission(request);
	}

	public static JCoConnection verifyAuthentication(HttpServletRequest request,
			ApplicationProperties webConsoleProperties) {
		JCoConnection jcoConnection;
		webConsoleProperties.setProperties(request);
		jcoConnection = new JCoConnection();
		jcoConnection.setConnectionProperties(webConsoleProperties.getProperties());
		try {
			jcoConnection.open();
			request.getSession().setAttribute("JCOCONNECTION", jcoConnection);
			wcLoc.infoT("verifyAuthentication", "Connection is opened!");
			return jcoConnection;
		} catch (JCO.Exception ex) {
			wcLoc.errorT("verifyAuthentication",ex.getMessage());
		}
		return null;
	}
}
