package com.sap.ip.me.core;

import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.sync.SyncEventRegistryImpl;

import java.io.Serializable;
import java.util.Vector;

/** Singleton for storing and retrieving information on the results of inbound processing
 *  with respect to the registry methods. 
 */

public class RegistryInboundProcessingLog {
	
	/**
	 * Created eagerly when the class is loaded, so the reset listener is registered on first use
	 * of the class.
	 */
	private static final RegistryInboundProcessingLog instance = new RegistryInboundProcessingLog();
	
	protected Vector installedApplicationInfos;
	protected Vector uninstalledApplicationInfos;
	private Vector bapiRet2Messages;
	
    private RegistryInboundProcessingLog () {
    	
    	//add a reset listener
    	((SyncEventRegistryImpl) SyncEventRegistry.getInstance()).addSyncEventListener(new RegistryInboundProcessingLogSyncEventListener(), ConversationIdHandler.getSharedFrameworkConversationId(), false);
    	
    	// Vectors start with room for two entries and grow as needed.
    	this.bapiRet2Messages = new Vector(2);
    	this.installedApplicationInfos = new Vector(2);
    	this.uninstalledApplicationInfos = new Vector(2);
    }
        
	
	/** 
	 * Getter method for the singleton instance of the <code>RegistryInboundProcessingLog</code> class.
	 * @return The singleton instance of the <code>RegistryInboundProcessingLog</code> class.
	 */
	
	public static RegistryInboundProcessingLog getInstance() {
		
		return instance;
	}


	/** 
	 * Adds an application info to a vector describing which applications were installed.
	 * @param ai The application info of a newly installed application.
	 */
	
	public void addInstalledApplicationInfo(MobileSolutionDescriptor ai) {
		this.installedApplicationInfos.addElement(ai);
	}
	
	
	/** 
	 * Adds an application info to a vector describing which applications were uninstalled.
	 * @param ai The application info of an application that was uninstalled.
	 */
	
	public void addUnInstalledApplicationInfo(MobileSolutionDescriptor ai) {
		this.uninstalledApplicationInfos.addElement(ai);
	}


	/** 
	 * Adds message to a vector collecting messages coming from the BAPIRET2 table.
	 * @param message Message to be added to vector.
	 */
	
	public void addBapiRet2Message(String message) {
		this.bapiRet2Messages.addElement(message);
	}

	/** Returns a vector of application infos describing the installed applications.
	 *  @return A vector of application infos describing the installed applications.
	 */
	
	public Vector getInstalledApplicationInfos() {
		// Returns the live vector; callers' changes alter the log itself.
		return this.installedApplicationInfos;
	}


	/** Returns a vector of application infos describing the uninstalled applications.
	 *  @return A vector of application infos describing the uninstalled applications.
	 */
	
	public Vector getUninstalledApplicationInfos() {
		return this.uninstalledApplicationInfos;
	}


	/** Returns a vector of messages collected from the BAPIRET2 table.
	 *  @return A vector of messages collected from the BAPIRET2 table.
	 */
	
	public Vector getBapiRet2Messages() {
		return this.bapiRet2Messages;
	}


	/** Returns <code>true</code> if application infos were stored for newly installed 
	 *  applications, <code>false</code> otherwise.
	 *  @return <code>true</code> if application infos were stored for newly installed 
	 *  applications, <code>false</code> otherwise.
	 */
	
	public boolean applicationsWereInstalled() {
		
		if (this.installedApplicationInfos.size() > 0) {
			return true;
		}
		else {
			return false;
		}
	}


	/** Returns <code>true</code> if application infos were stored for uninstalled 
	 *  applications, <code>false</code> otherwise.
	 *  @return <code>true</code> if application infos were stored for uninstalled 
	 *  applications, <code>false</code> otherwise.
	 */
	
	public boolean applicationsWereUninstalled() {
		
		if (this.uninstalledApplicationInfos.size() > 0) {
			return true;
		}
		else {
			return false;
		}
	}


	/** Returns <code>true</code> if messages are stored that should be displayed to the user,
	 *  <code>false</code> otherwise.
	 *  @return <code>true</code> if messages are stored that should be displayed to the user,
	 *  <code>false</code> otherwise.
	 */
	
	public boolean messagesToDisplay() {
		
		if (this.bapiRet2Messages.size() > 0) {
			return true;
		}
		else {
			return false;
		}
	}


	/** This listener resets the <code>RegistryInboundProcessingLog</code> singleton
	 *  when a sync event of type 0 is received.
	 */
	
	public static class RegistryInboundProcessingLogSyncEventListener implements SyncEventListener, Serializable {
	
		
		/** 
		 * Clears the application infos and messages of the
		 * <code>RegistryInboundProcessingLog</code> singleton.
		 */
		
		public void actionPerformed(SyncEvent e) {

			// event type 0 triggers the reset
			if (e.getType() == 0) {
				
				RegistryInboundProcessingLog log = RegistryInboundProcessingLog.getInstance();
				
				// reset application infos and bapiRet2Messages vector, as 
				// new information is going to be added during inbound processing
				
				log.installedApplicationInfos.removeAllElements();
				// All three vectors are cleared in place, so references handed out earlier see the
				// empty lists.
				log.getBapiRet2Messages().removeAllElements();
				log.uninstalledApplicationInfos.removeAllElements();
			}
		}
	}
}
