/*
 * Runs one disc sync for a web console request. It passes the user's medium size and unit to the
 * configuration held by a SyncProcess, starts the controller's sync and hands the outcome to the
 * page through session attributes. On success the sync messages are stored under SYNCMESSAGE. A
 * DiscSyncException is logged, and its message goes to ERRORMESSAGE with backslashes doubled.
 */
package com.sap.ip.me.webconsole.discsync;

import com.sap.ip.me.discsync.DiscSyncConfigurationWebConsole;
import com.sap.ip.me.discsync.DiscSyncControllerWebConsole;
import com.sap.ip.me.sync.DiscSyncException;
import com.sap.ip.me.webconsole.util.Strings;
import com.sap.tc.logging.Location;

import javax.servlet.http.HttpServletRequest;

/**
 * Calls the snychronization of the medium with the database of the application.
 */
public class Sync {
	
	private static Location wcLoc = Location.getLocation("com.sap.ip.me.webconsole.discsync.Sync");
	
	/**
	 * Get the sice of the medium, which the user submitted.
	 * @param request The servlet request.
	 * @return The capacity value as number.
	 */
	private long getMediumSize(HttpServletRequest request) {
	    String mediumSize = request.getParameter("MEDIASIZE");
	    return Strings.string2Long(mediumSize);
	}

	/**
	 * Get the sice of the medium, which the user submitted.
	 * @param request The servlet request.
	 * @return The capacity value as string.
	 */
	private String getUserSize(HttpServletRequest request) {
		return request.getParameter("USERSIZE");
	}
	
	private int getUnit(HttpServletRequest request) {
		String unit = request.getParameter("UNIT");
		return Strings.string2Int(unit);
	}

	public boolean execute(
		HttpServletRequest request,
		String documentRoot,
		SyncProcess syncProcess) {
			
			
			
		// syncProcess.init must have run before this call, because its configuration and
		// controller start as null and are only filled there.
		DiscSyncConfigurationWebConsole discSyncConfiguration = syncProcess.getDiscSyncConfiguration(); 
		
		try {
			
			// The size goes in as the raw USERSIZE text, together with the UNIT parameter
			// converted by Strings.string2Int.
			discSyncConfiguration.setCurrentMediaSize(getUserSize(request), getUnit(request));
			
			DiscSyncControllerWebConsole discSyncControler = syncProcess.getDiscSyncControler();
			
			discSyncControler.callSync();
			
			request.getSession().setAttribute("SYNCMESSAGE", discSyncControler.getSyncMessages());
				
			return true; 
		} catch (DiscSyncException dse) {
			
			String errorMessage = dse.getMessage();
			// insert \ with \\ in the java script language
			errorMessage = Strings.stringReplace(errorMessage, "\\", "\\\\" );
			
			// The log receives the original message, not the escaped copy stored for the page.
			wcLoc.errorT("execute", dse.getMessage());
			
			request.getSession().setAttribute("ERRORMESSAGE", errorMessage);
			return false;	
		}		
	}
}
