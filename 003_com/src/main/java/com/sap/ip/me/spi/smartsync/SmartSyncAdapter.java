package com.sap.ip.me.spi.smartsync;

import com.sap.ip.me.api.smartsync.SmartSyncException;

import java.io.InputStream;

/**
 * generic interface to Smart Sync components that are reused by 
 * integration framework like MI not only for finer granular data transfer 
 * to backend but also for being mirror for these business objects.
 * 
 */
/**
 * SmartSyncAdapter is a SPI interface that is used by external 
 * components like ME integration framework MI but requires to access functions which
 * are not part of API interfaces like BoOutput. It makes it also possible to provide
 * extended version of APIs (ie for deltaSync) without affecting external components 
 * using these APIs.
 * 
 * For details of data model and sync functions see corresponding APIs.
 * 
 */
public interface SmartSyncAdapter {

	
	/**
	 * Initializes Smart Sync framework.
	 */
	public void initializeSmartSyncFramework();
	
	
	/**
	 * Initializes Smart Sync framework for synchronization in background.
	 */
	public void initializeSmartSyncFrameworkForBackgroundSync();
	
	/**
	 * Checks if there is at least one Smart Sync BusinessObjectOutput which contains deltas and needs to be transferred to server.
	 */
	public boolean hasSyncBoOutDelta() throws SmartSyncException;
	
	
	/**
	 * Gets and processes the metadata for a given app.
	 */
	public void processMetaData(String appId, String appVersion, InputStream inStream) 
		throws SmartSyncException;

	
	/**
	 * See {@link SmartSync}.
	 */
	public void processMetaData(String appId, InputStream inStream) 
		throws SmartSyncException;


	/**
	 * See {@link SmartSync}.
	 */
	public void deleteAllData(String appId, String userContext);
	
	/**
	 * See {@link SmartSync}.
	 */
	public void deleteAllData(String appId);

	/**
	 * Change of user, context resets low level store and sync mechanism of Smart Sync.
	 * 
	 * It deletes, if required the underlying data store and sync data and resets the sync manager
	 */
	public void changeContext(
			String loginUser, String context, 
			boolean deleteData, boolean deleteSharedData, boolean deleteSyncStatus, boolean resetMetaData);
	
	
	/**
	 * Change of user, context resets low level store and sync mechanism of Smart Sync. 
	 * This method can be used if Smart Sync is used in combination with integration framework MI
	 */
	public void changeContext(
			String loginUser, String context, 
			boolean deleteData, boolean deleteSharedData, boolean deleteSyncStatus, boolean resetMetaData, boolean forceSyncManagerRestart, boolean inMI);

	/**
	 * Resets data contained in the API objects for Smart Sync from InputStream.
	 * 
	 * @param indata is the serialized values of those API objects "SettingsStorage", "MetaDataStorage" and "ShadowRecordStorage" that store metadata 
	 * 
	 * It deletes, if required the underlying data store and sync data, flushes the store for then resetting 
	 * the API objects mentioned above (not BOs!) from shadow location 
	 * 
	 * Note: 1) Output Streams should always be closed after this method with stream.close(); incl. flush(). 
	 *      2) No other actions like Smart Sync methods should be called in parallel to this method as some objects are re-instantiated
	 */
	public void resetSmartSync(String smartsyncContext,InputStream indata) throws SmartSyncException;

	/**
	 * See {@link SmartSyncAdapter}.
	 */
	public void resetSmartSync(InputStream indata) throws SmartSyncException;
}
