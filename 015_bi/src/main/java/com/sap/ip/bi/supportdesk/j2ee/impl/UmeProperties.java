/*
 * Shows and edits user-management settings held in the engine's configuration store. On a 7.3 base
 * version, the constructor reads several properties, resolves the master RFC destination they name
 * through the destination service, and adds one row of twelve values. Other versions get the
 * columns but no row. Every read or write opens a fresh configuration handler from JNDI, reaches
 * the property sheet whose path depends on the version, and closes all configurations afterwards.
 * Lookup and configuration failures are rethrown as PortalRuntimeException, mostly naming the
 * property involved.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.engine.frame.core.configuration.Configuration;
import com.sap.engine.frame.core.configuration.ConfigurationContext;
import com.sap.engine.frame.core.configuration.ConfigurationException;
import com.sap.engine.frame.core.configuration.ConfigurationHandler;
import com.sap.engine.frame.core.configuration.addons.PropertyEntry;
import com.sap.engine.frame.core.configuration.addons.PropertySheet;
import com.sap.engine.services.configuration.ConfigurationRuntimeInterface;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.security.core.server.destinations.api.Destination;
import com.sap.security.core.server.destinations.api.DestinationService;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.Properties;

import javax.naming.InitialContext;

/**
 * Reads and writes the UME properties of the J2EE engine.
 */
public class UmeProperties extends AbstractTableModel {

	public class UmePropertiesContainer extends AbstractTableRow {
		/**
		 * Parameters are in the same order as the columns declared in the constructor; a mismatch
		 * would put values under the wrong headers.
		 */
		public UmePropertiesContainer(UmeProperties umeProperties,
				String masterSystem, String dataSource, String systemID, String client, 
				String messageServer, String group, String applicationServer, String systemNumber, String user, 
				String password, String uniqueIDs, String loginTicketClient) {
			super(umeProperties, new Object[] { masterSystem,
					dataSource, systemID, client, messageServer, group, 
					applicationServer, systemNumber, user, password, uniqueIDs, loginTicketClient });
		}
		
		/**
		 * Takes a prebuilt cell array, whose order must match the declared columns in the same
		 * way.
		 */
		public UmePropertiesContainer(UmeProperties umeProperties, Object[] objects ) {
			super(umeProperties, objects);
		}
	}

	public static final String NAME_COLUMN = "name";

	public static final String VALUE_COLUMN = "value";

	public static final String UME_R3_MASTERSYSTEM = "ume.r3.mastersystem";

	public static final String UME_PERSISTENCE_DATA_SOURCE_CONFIGURATION = "ume.persistence.data_source_configuration";

	public static final String UME_R3_CONNECTION_MASTER_R3NAME = "ume.r3.connection.master.r3name";
	
	public static final String UME_R3_CONNECTION_MASTER_CLIENT = "ume.r3.connection.master.client";
	
	public static final String UME_R3_CONNECTION_MASTER_MSGHOST = "ume.r3.connection.master.msghost";
	
	public static final String UME_R3_CONNECTION_MASTER_GROUP = "ume.r3.connection.master.group";
	
	public static final String UME_R3_CONNECTION_MASTER_ASHOST = "ume.r3.connection.master.ashost";
	
	public static final String UME_R3_CONNECTION_MASTER_SYSNR = "ume.r3.connection.master.sysnr";
	
	public static final String UME_R3_CONNECTION_MASTER_USER = "ume.r3.connection.master.user";
	
	public static final String UME_R3_CONNECTION_MASTER_PASSWORD = "ume.r3.connection.master.passwd";

	public static final String UME_LOGIN_GUEST_USER_UNIQUEIDS = "ume.login.guest_user.uniqueids";
	
	public static final String LOGIN_TICKET_CLIENT = "login.ticket_client";
	
	public static final String UME_R3_MASTER_RFC_DESTINATION = "ume.r3.connection.master.RFCDestination";
	
	public static final String UME_DATA_SURCE_CONFIG = "ume.persistence.data_source_configuration";
	
	/**
	 * JNDI context used to look up the destination service and the configuration runtime; every
	 * property read and write depends on it.
	 */
	private final InitialContext ctx;
	
	/**
	 * Decides which configuration path getPropertyEntry opens.
	 */
	private final J2eeVersion j2eeVersion;
	
	/**
	 * These three fields are set only by the 7.3 branch of the constructor and stay null
	 * otherwise. The setters below never update them.
	 */
	private String masterUser;
	
	private String masterPassword;
	
	private String loginTicketClient;

	public UmeProperties(int displayOrder, InitialContext ctx, J2eeSystemInfo j2eeSystemInfo) {
		super(displayOrder);

		addColumnMetadata(UME_R3_MASTERSYSTEM, "Master System", false);
		addColumnMetadata(UME_PERSISTENCE_DATA_SOURCE_CONFIGURATION, "Data Source", false);
		addColumnMetadata(UME_R3_CONNECTION_MASTER_R3NAME, "System ID", false);
		addColumnMetadata(UME_R3_CONNECTION_MASTER_CLIENT, "Client", false);
		addColumnMetadata(UME_R3_CONNECTION_MASTER_MSGHOST, "Message Server", false);
		addColumnMetadata(UME_R3_CONNECTION_MASTER_GROUP, "Group", false);
		addColumnMetadata(UME_R3_CONNECTION_MASTER_ASHOST, "Application Server", false);
		addColumnMetadata(UME_R3_CONNECTION_MASTER_SYSNR, "System Number", false);
		addColumnMetadata(UME_R3_CONNECTION_MASTER_USER, "User", false);
		// Only the password column passes the extra true flag.
		addColumnMetadata(UME_R3_CONNECTION_MASTER_PASSWORD, "Password", false, true);
		addColumnMetadata(UME_LOGIN_GUEST_USER_UNIQUEIDS, "Unique IDs", false);
		addColumnMetadata(LOGIN_TICKET_CLIENT, "Login Ticket Client", false);
		
		this.ctx = ctx;
		// Must be set before the getUmeProperty calls below, because getPropertyEntry reads it to
		// pick the configuration path.
		this.j2eeVersion = j2eeSystemInfo.getJ2eeVersion();
		
		J2eeVersion j2eeVersion = j2eeSystemInfo.getJ2eeVersion();
		if ("7.3".equals(j2eeVersion.getBaseVersion())) {
			// Begin 7.3
			// collects ume properties

			String masterRfcDestination = getUmeProperty(UME_R3_MASTER_RFC_DESTINATION);
			// Without a master destination name the constructor returns early: the table has
			// columns but no row, and the master fields stay null.
			if ((masterRfcDestination == null) || (masterRfcDestination.length() <= 0)) {
				return;
			}

			// Throws PortalRuntimeException if the destination cannot be read, which aborts
			// construction.
			Properties destinationProperties = getMasterRfcDestinationProperties(masterRfcDestination);

			String masterSystem = getUmeProperty(UME_R3_MASTERSYSTEM);
			String dataSource = getUmeProperty(UME_PERSISTENCE_DATA_SOURCE_CONFIGURATION);
			// System ID, client, message server, group and user come from the destination's
			// connection properties. They show what the destination holds, not the configuration
			// keys named by the columns.
			String systemID = destinationProperties.getProperty("jco.client.r3name");
		    String client = destinationProperties.getProperty("jco.client.client");
			String messageServer = destinationProperties.getProperty("jco.client.mshost");
			String group = destinationProperties.getProperty("jco.client.group");
			// In this branch, application server and system number stay null and the password is
			// the empty string.
			String applicationServer = null;
			String systemNumber = null;
			String user = destinationProperties.getProperty("jco.client.user");
			String password = "";
			String uniqueIDs = getUmeProperty(UME_LOGIN_GUEST_USER_UNIQUEIDS);
			String loginTicketClient = getUmeProperty(LOGIN_TICKET_CLIENT);
			
			UmePropertiesContainer umePropertiesContainer = 
				new UmePropertiesContainer(this, masterSystem, dataSource, systemID, client, messageServer, group, applicationServer, systemNumber, user, password,
				uniqueIDs, loginTicketClient);
			
			addRow(umePropertiesContainer);
			
			// Cached for the getters: the destination's user and the empty password set above.
			masterUser = user;
			masterPassword = password;			
			this.loginTicketClient = loginTicketClient;
			// End 7.3
		}
	}
	
	/**
	 * Looks up the destination service under its JNDI name, fetches the RFC destination with the
	 * given name, and returns its properties. Any exception along the way becomes a
	 * PortalRuntimeException.
	 */
	private Properties getMasterRfcDestinationProperties(String masterRfcDestination) {
		
		// get the RFC destination from the JNDI name space
        Properties destinationProperties = new Properties();
        try {
           DestinationService destinationService = 
                  (DestinationService) ctx.lookup("tc~sec~destinations~service");
           Destination destination = destinationService.getDestination(
                  "RFC", masterRfcDestination);
           destinationProperties = destination.getDestinationProperties();
        }
        catch (Exception e){
           throw new PortalRuntimeException("Error while reading destinations", e);
        }
		return destinationProperties;
	}

	/**
	 * Returns the value read at construction, or null when the 7.3 branch did not run or returned
	 * early.
	 */
	public String getLogonTicketClient() {
		return loginTicketClient;
	}
	
	public String getMasterUser() {
		return masterUser;		
	}
	
	public String getMasterPassword() {
		return masterPassword;
	}

	/**
	 * Each call looks up the configuration runtime in JNDI afresh and returns a new handler.
	 * Callers must close its configurations when done, as getUmeProperty and setUmeProperty do in
	 * their finally blocks.
	 */
	private ConfigurationHandler getConfigurationHandler() {
		ConfigurationHandler configurationHandler;
		try {
			// create or open configuration access instance
			ConfigurationRuntimeInterface configurationRuntimeInterface = (ConfigurationRuntimeInterface) 
				ctx.lookup("configuration");
			ConfigurationContext configurationContext = 
				configurationRuntimeInterface.getConfigurationContext();
			configurationHandler = configurationContext.getConfigurationHandler();
		} catch (Exception e) {
			throw new PortalRuntimeException("Error while reading UME properties",
					e);
		}
		return configurationHandler;
	}

	private PropertyEntry getPropertyEntry(ConfigurationHandler configurationHandler,
			String propertyName) {
		try {
			Configuration configuration = null;
			
			// A 7.3 base version reads the custom global cluster configuration; other versions
			// read the service's cluster data path.
			if ("7.3".equals(j2eeVersion.getBaseVersion())) {
				configuration = configurationHandler.openConfiguration(
						"cluster_config/system/custom_global/cfg/services/com.sap.security.core.ume.service/properties",
						1);			
			}
			else {
				configuration = configurationHandler.openConfiguration(
						"cluster_data/server/cfg/services/com.sap.security.core.ume.service",
						1);			
			}
			
			PropertySheet propertySheet = configuration
					.getPropertySheetInterface();
			PropertyEntry propertyEntry = propertySheet
					.getPropertyEntry(propertyName);
			return propertyEntry;
		} catch (Exception e) {
			throw new PortalRuntimeException("Error while reading UME property '"
					+ propertyName + "'", e);
		}
	}

	/**
	 * Reads one property value as a string in its own open–read–close cycle, so each constructor
	 * call reopens the configuration. The finally block closes the handler's configurations. If
	 * closing fails, its PortalRuntimeException replaces the returned value or any earlier
	 * exception.
	 */
	private String getUmeProperty(String propertyName) {

		ConfigurationHandler configurationHandler = null;
		try {
			configurationHandler = getConfigurationHandler();
			PropertyEntry propertyEntry = getPropertyEntry(
					configurationHandler, propertyName);
			String propertyValue = (String) propertyEntry.getValue();
			return propertyValue;
		} finally {
			// close all configuration access instances
			if (configurationHandler != null)
				try {
					configurationHandler.closeAllConfigurations();
				} catch (ConfigurationException ce) {
					throw new PortalRuntimeException(
							"Error during reading UME property '" + propertyName
									+ "'", ce);
				}
		}
	}

	/**
	 * Writes one property and commits it in its own transaction. Consecutive calls therefore
	 * commit separately, and a failure in a later call leaves earlier writes in place. Only
	 * ConfigurationException is wrapped here; PortalRuntimeException from the helpers passes
	 * through unchanged. The finally block closes the configurations either way.
	 */
	private void setUmeProperty(String propertyName, String propertyValue) {
		ConfigurationHandler configurationHandler = null;

		try {
			configurationHandler = getConfigurationHandler();
			PropertyEntry propertyEntry = getPropertyEntry(
					configurationHandler, propertyName);
			// change the value of the property
			propertyEntry.setValue(propertyValue);

			// commit the change
			configurationHandler.commit();
		} catch (ConfigurationException ce) {

			throw new PortalRuntimeException(
					"Error during writing UME property '" + propertyName + "'",
					ce);
		} finally {
			// close all configuration access instances
			if (configurationHandler != null)
				try {
					configurationHandler.closeAllConfigurations();
				} catch (ConfigurationException ce) {
					throw new PortalRuntimeException(
							"Error during writing UME property '" + propertyName
									+ "'", ce);
				}
		}
	}

	public void setUmeMastersystem(String r3Name, String client) {
		// Example: r3Name "ABC" and client "100" give "ABCCLNT100".
		final String sidClntMandt = r3Name + "CLNT" + client;
		
		setUmeProperty(UME_R3_MASTERSYSTEM, sidClntMandt);
	}

	/**
	 * Writes two properties, or three on 7.3, each committed by a separate setUmeProperty call.
	 */
	public void setUmeAbapDataSource(String r3Name, String client,
			String messageServerHost, String logonGroup) {
		
		setUmeProperty(UME_PERSISTENCE_DATA_SOURCE_CONFIGURATION,
				"dataSourceConfiguration_r3.xml");
		setUmeProperty(UME_LOGIN_GUEST_USER_UNIQUEIDS, "SAPJSF_GST");
		
		// The master RFC destination property is set only on a 7.3 base version. It gets the same
		// SID + "CLNT" + client name that setUmeMastersystem builds, e.g. "ABCCLNT100", and the
		// constructor's 7.3 branch reads it back to find the destination.
		if ("7.3".equals(j2eeVersion.getBaseVersion())) {
			// Begin 7.3
			// create RFC destination name
			final String sidClntMandt = r3Name + "CLNT" + client;
			
			// point UME to the master RFC destination
			setUmeProperty(UME_R3_MASTER_RFC_DESTINATION,
					sidClntMandt);
			// end 7.3
		}		
	}
	

	public String getTitle() {
		return "UME Properties";
	}

}
