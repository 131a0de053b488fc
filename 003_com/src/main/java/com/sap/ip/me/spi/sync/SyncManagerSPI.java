package com.sap.ip.me.spi.sync;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.sync.ContainerSequenceHandlerManager;
import com.sap.ip.me.sync.SyncMonitor;
import com.sap.ip.me.sync.viafile.DiscSyncController;

/**
 * As ME integration framework MI reuses Sync Handler as this helps to leverage 
 * the existing infrastructure including the ME layer and connection to Sync Broker this interface 
 * enables to trigger outbound and inbound process also in cases where 
 * synchronization of regular containers and/or container provided by MI is required. 
 * Triggering the sync process using only publicly available synchronization 
 * calls would send all pending containers to backend only if these containers are 
 * provided by Sync Manager. 
 */

public interface SyncManagerSPI {
	
	/**
	 * Method to trigger next sync with backend getting outbound containers from Sync Manager 
	 * only if they have same visibility type.
	 * 
	 * @param visibilityType controls visibility of triggered container
	 */
	public void synchronizeWithBackend(VisibilityType visibilityType);

	/**
	 * Method to trigger next sync with backend getting outbound containers from Sync Manager 
	 * only if they have same visibility type.
	 * The user can decide to get the inbound results per file disc (memory saving)
	 * 
	 * @param visibilityType controls visibility of triggered container
	 * @param discSyncController knows about the next file disc for inbound
	 * @param onlyOneSyncRound true means that no event MI allowed for the container that are build according to current visibility type, false it can contain prepartion events
	 */
	public void synchronizeWithBackend(VisibilityType visibilityType, DiscSyncController discSyncController, boolean onlyOneSyncRound);
	
	/**
	 * Method to trigger next sync with backend getting outbound containers from Sync Manager 
	 * only if they have same visibility type.
	 * This method might be called even if a user is currently not active, ie in background 
	 * 
	 * @param visibilityType controls visibility of triggered container
	 */
	public void synchronizeWithBackendInBackground(VisibilityType visibilityType);
	
	
	/** operations on transactions */
	
	/**
	 * Use this method only if you need to collect first SyncContainers with sync resource manager and you need to wait 
	 * for the update of a user layer in the application space (contexual list object e.g.). This method starts a transaction with
	 * sync resource manager. After this method was called the sync queue entries are not marked for sync and not 
	 * written in the sync file.
	 */
	public void beginTransaction();
	
	/**
	 * Removes all pending sync entries of sync queue of sync resource manager. If a transaction was started
	 * the users layer should also rollback the transaction.
	 */
	public void rollbackTransaction();
	
	/**
	 * Commits sync resource manager by changing defined sync entries to final state. If there was a open transaction
	 * commit is not allowed and the committed sync entries stays in the sync queue.
	 *
	 */
	public void commitTransaction();
	
	/**
	 * Returns current status context of sync manager.
	 */
	public boolean isInTransactionalContext();
	
	
	/**
	 * Sets property DoSecondSharedUserSync defined in MI configuration via SyncManager to given value
	 * @param doSecondSharedUserSync
	 */
	public void setDoSecondSharedUserSync(boolean doSecondSharedUserSync);
	

	/**
	 * Retrieve the sync counter
	 * @return next sync counter in according with currently maintained sync counters
	 */
	public int getNextSyncCountOut();
	
	/**
	 * Returns whether sync status of specified sync key is set to complete
	 * @param SyncKey sync key that shall be queried
	 * @return true if sync status is complete, else false
	 */
	public boolean isSyncStatusComplete(String SyncKey);
	
	/**
	 * Sets sync status of specified sync key to complete.
	 * After this method has been called isSyncStatusComplete would return true 
	 * for the sync key until the next synchronization has been executed
	 * @param SyncKey sync key that shall be modified
	 */
	public void resetSyncStatusToComplete(String SyncKey);

	/**
	 * Returns the manager of the container sequence handlers of the conversations.
	 */
	public ContainerSequenceHandlerManager getContainerSequenceHandlerManager();

	/**
	 * Returns the monitor of the running synchronization.
	 */
	public SyncMonitor getSyncMonitor();
}
