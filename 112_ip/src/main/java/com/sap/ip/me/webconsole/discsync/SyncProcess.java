/*
 * Holds one disc sync controller and its configuration, created lazily on the first init and kept
 * until removeDiscSyncControler clears both. Sync reads them through the getters, so init must run
 * first. Later init calls do nothing while a controller exists, even when they pass another
 * process folder.
 */
package com.sap.ip.me.webconsole.discsync;

import com.sap.ip.me.discsync.DiscSyncConfigurationWebConsole;
import com.sap.ip.me.discsync.DiscSyncControllerWebConsole;
import com.sap.ip.me.webconsole.ApplicationProperties;
import com.sap.ip.me.webconsole.events.eUtils;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * This class initializes the data container and hold the associated classes
 * for the obtained data base.
 */
public class SyncProcess {
	
	// the disc sync controller
	private DiscSyncConfigurationWebConsole dsConfiguration = null;
	private DiscSyncControllerWebConsole dsControler = null;
	private Properties wcProperties = null;

	public void init(HttpServletRequest request, String documentRoot, String processFolder) {

		if (dsControler == null) {
			
			wcProperties = eUtils.createApplicationProperties(request, documentRoot).getProperties();
	
			wcProperties.put(ApplicationProperties.URL_PREFIX,
				new StringBuffer()
				.append(request.getScheme())
				.append("://")
				.append(request.getServerName())
				.append(":")
				.append(request.getServerPort())
				.toString());
	
			dsControler = new DiscSyncControllerWebConsole(processFolder, wcProperties);
		
			dsConfiguration = dsControler.getDiscSyncConfigurationWC();
		}
		
	}

	public DiscSyncControllerWebConsole getDiscSyncControler() {
		return dsControler;
	}

	public DiscSyncConfigurationWebConsole getDiscSyncConfiguration(){
		return dsConfiguration; 		
	}		
	
	public void removeDiscSyncControler(){
		dsControler = null;
		dsConfiguration = null;		
	}		
}
