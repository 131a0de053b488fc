package com.sap.ip.me.apps;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncLog;
import com.sap.ip.me.core.DeploymentMessages;
import com.sap.ip.me.core.SyncSettings;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.SyncLogImpl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**   
* Requests the synchronization protocol from the SyncLog. The
* synchronization protocol contains information about the current
* synchronization steps. If errors occurred, the protocol contains the
* corresponding messages. It also contains status information about
* deployment. 
*/
public class SyncProtocol {

	/**
	 * Maps a SyncLogImpl state to its message table. States with no entry here add nothing to the
	 * general messages.
	 */
	private static final Hashtable MESSAGE_MAP = new Hashtable();
	/**
	 * These per-state tables are shared by all instances. Reinitializing overwrites the same keys,
	 * so entries are replaced rather than accumulated.
	 */
	private static Hashtable MESSAGE_MAP_STARTED = new Hashtable();
	private static Hashtable MESSAGE_MAP_CONNECTED = new Hashtable();
	private static Hashtable MESSAGE_MAP_REQUEST_CONTAINER_CREATED = new Hashtable();

	private static MEResourceBundle resourceBundle;

	static {
		MESSAGE_MAP.put(SyncLogImpl.STARTED, MESSAGE_MAP_STARTED);
		MESSAGE_MAP.put(SyncLogImpl.REQUEST_CONTAINER_CREATED, MESSAGE_MAP_REQUEST_CONTAINER_CREATED);
		MESSAGE_MAP.put(SyncLogImpl.CONNECTED, MESSAGE_MAP_CONNECTED);
		// Runs after the state tables are registered. The messages are filled in again by every
		// constructor call.
		initializeMessages();
	}

    /**   
    * Constructor.
    */
    public SyncProtocol() {
    	// Reinitialize the messages to ensure they are up-to-date.
		initializeMessages();    	
    }

	/**   
	*
	* Initializes the messages. Following messages are initialized: starting synchronization, proxy and gateway information, connection success or failure, start of inbound processing.  
    */
	private static void initializeMessages() {
		
		// Fetched again on each initialization so the texts follow the bundle currently returned
		// by the helper.
		resourceBundle = MEResourceBundleHelper.getResourceBundle();

		// sync protocol messages
		if (Configuration.getInstance().getBoolean("MobileEngine.Sync.Proxyused", false)) {
			MESSAGE_MAP_STARTED.put("MESSAGE_2", new StringBuffer().append(resourceBundle.getString("PROXY")).append(" ")
			       .append(SyncSettings.getSyncGateway()).toString());
		} else {
			MESSAGE_MAP_STARTED.put("MESSAGE_2", new StringBuffer().append(resourceBundle.getString("NOPROXY")).append(" ")
			       .append(SyncSettings.getSyncGateway()).toString());
		}

		// The order of the puts does not matter. Display order comes from the key number:
		// MESSAGE_1 (sync start) comes before MESSAGE_2 (proxy/gateway line).
		MESSAGE_MAP_STARTED.put("MESSAGE_1", resourceBundle.getString("SYNCSTART"));
		MESSAGE_MAP_STARTED.put("ERROR_1", resourceBundle.getString("CONNECTNOSUCCESS"));
		MESSAGE_MAP_REQUEST_CONTAINER_CREATED.put("ERROR_1", resourceBundle.getString("CONNECTNOSUCCESS"));
		MESSAGE_MAP_CONNECTED.put("MESSAGE_1", resourceBundle.getString("CONNECTSUCCESS"));
		MESSAGE_MAP_CONNECTED.put("MESSAGE_2", resourceBundle.getString("INBOUNDPROCSTART"));	
	}

   /**
   * Returns the synchronization protocol.
   * <br />
   * param1 - log for the synchronization
   * param2 - warning or error messages
   * param3 - info messages that contain all important steps 
   * param4 - content of deployment-log file
   *   
   * @return String[] array of messages
   * @see com.sap.ip.me.api.sync.SyncLog
   * @see com.sap.ip.me.core.DeploymentMessages

   */   
    public String[] getSynchronizationProtocol() {
		// Protocol order is default messages, then failure messages, then info messages, then
		// deployment log. A null source array is skipped.
		Vector messages = new Vector();
		String[] syncMessages = getMessages();
		for (int i = 0; i < syncMessages.length ; i++) {
		    messages.addElement(syncMessages[i]);
		}	
		// get log
		String[] syncLogMessages = SyncLog.getInstance().getFailureMessages();
		if (syncLogMessages != null)
		{
			for (int i=0; i < syncLogMessages.length; i++) {
			  	messages.addElement(syncLogMessages[i]);
			}
		}
		
		//get warnings and info
		String[] infoMessages = SyncLog.getInstance().getInfoMessages();
		if (infoMessages != null)
		{
			for (int i=0; i < infoMessages.length; i++) {
			messages.addElement(infoMessages[i]);
			}
		}
		
		// get content of the deployment-log file
		String[] deplLogMessages = DeploymentMessages.getInstance().getMessages();
		if (deplLogMessages != null)
		{
			for (int i = 0; i < deplLogMessages.length; i++) {
				messages.addElement(deplLogMessages[i]);
			}
		}		
		// An empty Vector gives a zero-length array, never null.
		String[] syncProtocol = new String[messages.size()];
		messages.copyInto(syncProtocol);
		return syncProtocol;
    }


	/**   
    * Returns the synchronization log.
	*
	* @return String[] array of messages
	*     
    */
    public String[] getGeneralMessages() {
		return getMessages();
    }

   
	   /**
	   * Returns the synchronization protocol.
	   * <br />
	   * param1 - info messages from the SyncLog
	   *   
	   * @return String[] array of messages
	   * @see com.sap.ip.me.api.sync.SyncLog

	   */   
		public String[] getInfoMessages() {
			return SyncLog.getInstance().getInfoMessages();
		}

	   /**
	   * Returns the synchronization protocol.
	   * <br />
	   * param1 - info messages from the DeploymentMesages
	   *   
	   * @return String[] array of messages
	   * @see com.sap.ip.me.core.DeploymentMessages

	   */   
		public String[] getDeploymentMessages() {
			return DeploymentMessages.getInstance().getMessages();
		}

	   /**
	   * Returns true or false, whether the protocol must be displayed or not.
	   *   
	   * @return boolean flag
	   * @see com.sap.ip.me.core.DeploymentMessages

	   */   
		public boolean hasToBeDisplayed() {
			 String[] failureMessages = SyncLog.getInstance().getFailureMessages();
			 String[] infoMessages = SyncLog.getInstance().getInfoMessages();
			 if ( failureMessages.length== 0 && !DeploymentMessages.getInstance().hasToBeDisplayed() && infoMessages.length == 0) {
			   // False only when there are no failure messages, no info messages and nothing from
			   // DeploymentMessages to display.
			   return false;
			 } 
		 return true;
	   }

	   /**
	   * Performes a reload of the content of the deployment-log file.
	   *   
	   * @see com.sap.ip.me.core.DeploymentMessages

	   */   
	   public static void refreshMessages() { 
	   	 DeploymentMessages.getInstance().refreshMessages();
	   }
	 
	   /**
	   * Handles the default messages fom the SyncLog.
	   */   
		private String[] getMessages() {
			Vector synchronizationMessages = new Vector();
			boolean isConnected = false;
			Enumeration enumeration = SyncLogImpl.getSyncLogImplInstance().getProcessedStates().elements();
			while (enumeration.hasMoreElements()) 
			{
				Object messageSequenceEntry = enumeration.nextElement();		
				// CONNECTED may appear more than once among the processed states. Only its first
				// occurrence adds messages.
				if (isConnected && messageSequenceEntry.equals(SyncLogImpl.CONNECTED)) 
				{
					continue; // connected state already handled
				}
				if (messageSequenceEntry.equals(SyncLogImpl.CONNECTED)) 
				{
					isConnected = true;
				}
				Hashtable messageMapFromSequenceEntry = (Hashtable) MESSAGE_MAP.get(messageSequenceEntry);
				if (messageMapFromSequenceEntry != null) 
				{
					boolean hasMoreMessageEntries = true;
					// Keys are read as MESSAGE_1, MESSAGE_2, ... until the first missing number.
					// If MESSAGE_2 were absent, MESSAGE_3 would never be shown.
					for (int i = 1; hasMoreMessageEntries; i++) 
					{
						String message = 
								(String) messageMapFromSequenceEntry.get("MESSAGE_" + i);
						if (message == null) 
						{
							hasMoreMessageEntries = false;
						} 
						else 
						{
							 synchronizationMessages.addElement(message);
						}
					}
					// Error texts come only from the last processed state, the one where
					// synchronization stopped. Example: states STARTED alone give sync start,
					// proxy line, connection failure. STARTED then CONNECTED give the four success
					// texts and no error, since CONNECTED has no ERROR_ keys.
					if (!enumeration.hasMoreElements()) 
					{
						boolean hasMoreErrorEntries = true;
						for (int i = 1; hasMoreErrorEntries; i++) 
						{
							String message = 
								(String) messageMapFromSequenceEntry.get("ERROR_" + i);
							if (message == null) 
							{
								hasMoreErrorEntries = false;
							} 
							else 
							{
								synchronizationMessages.addElement(message);
							}
						}
					}
				}
			}
			String[] messages = new String[synchronizationMessages.size()];
			synchronizationMessages.copyInto(messages);
			return messages;
		}
   
	};
