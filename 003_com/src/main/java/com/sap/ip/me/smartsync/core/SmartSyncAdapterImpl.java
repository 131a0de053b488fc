/*
 * Exposes the Smart Sync service interface by forwarding every call to the SmartSyncRuntimeManager
 * singleton, which routes it to the foreground or background runtime depending on the calling
 * thread. A single adapter object is created lazily and reused. The shorter overloads fill in
 * defaults (a null deployment id, false resolve flags) and call the fuller ones. Framework
 * initialization must come before the other calls, or the manager throws IllegalStateException.
 */
package com.sap.ip.me.smartsync.core;

import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;

import java.io.InputStream;

/**
 * This is the class implementing the SmartSyncAdapter interface.<br>
 * It is a Singleton that delegates to the SmartSyncRuntimeManager.
 * 
 */
public class SmartSyncAdapterImpl implements SmartSyncAdapter {

  /**
   * Stays null until the first getInstance call creates the one shared adapter.
   */
  private static SmartSyncAdapterImpl instance = null;

	/**
	 * Returns the Singleton instance of this adapter.
	 */
	public static final SmartSyncAdapter getInstance() {
    // Only the first call constructs an adapter; every later call returns the same object.
    if (instance == null) {
      instance = new SmartSyncAdapterImpl();
    }
    return instance;
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#initializeSmartSyncFramework()
	 */
	public void initializeSmartSyncFramework() {
    // The manager reads the generic-sync flag from the configuration and throws
    // IllegalStateException if the foreground runtime already exists, so this runs once per
    // framework start.
    SmartSyncRuntimeManager.getInstance().initializeSmartSyncFramework();
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#initializeSmartSyncFrameworkForBackgroundSync()
	 */
	public void initializeSmartSyncFrameworkForBackgroundSync() {
    // Must be called on the background sync thread itself, because the manager records
    // Thread.currentThread() and later sends only that thread's calls to the background runtime; a
    // second call throws IllegalStateException.
    SmartSyncRuntimeManager.getInstance().initializeSmartSyncFrameworkForBackgroundSync();
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#hasSyncBoOutDelta()
	 */
	public boolean hasSyncBoOutDelta() throws SmartSyncException {
    // Answered by the runtime for the calling thread; throws IllegalStateException if that runtime
    // was never initialized.
    return SmartSyncRuntimeManager.getInstance().hasSyncBoOutDelta();
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#processMetaData(java.lang.String, java.lang.String, java.io.InputStream)
	 */
	public void processMetaData(final String deploymentId, final String convid, final InputStream merepMetaXmlFileInputStream) throws SmartSyncException {
	SmartSyncRuntimeManager.getInstance().processMetaData(deploymentId, convid, merepMetaXmlFileInputStream);
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#deleteAllData(java.lang.String, java.lang.String)
	 */
	public void deleteAllData(final String deploymentId, final String convId) {
    SmartSyncRuntimeManager.getInstance().deleteAllData(deploymentId, convId);
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#changeContext(java.lang.String, java.lang.String, boolean, boolean, boolean, boolean)
	 */
	public void changeContext(final String seperatedConvId, final String sharedConvId, final boolean isSmartSyncApplication, final boolean usingInitialValues, final boolean applicationResolveError, final boolean sharedDataVisible) {
    // Passes false for applicationResolveConflict and applicationResolveMergeError, so callers of
    // this overload never turn on conflict or merge-error resolution.
    changeContext(seperatedConvId, sharedConvId, isSmartSyncApplication,
    	usingInitialValues, applicationResolveError, false, false, sharedDataVisible);  
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#changeContext(java.lang.String, java.lang.String, boolean, boolean, boolean, boolean, boolean, boolean)
	 */
	public void changeContext(final String seperatedConvId, final String sharedConvId, final boolean isSmartSyncApplication, final boolean usingInitialValues, final boolean applicationResolveError, final boolean applicationResolveConflict, final boolean applicationResolveMergeError, final boolean sharedDataVisible) {
    // The manager's synchronized changeContext forwards all eight values to the runtime's
    // enterNewConext for the calling thread.
    SmartSyncRuntimeManager.getInstance().changeContext(seperatedConvId, sharedConvId, isSmartSyncApplication,
    	usingInitialValues, applicationResolveError, applicationResolveConflict, applicationResolveMergeError, sharedDataVisible);  
  }
  
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#resetSmartSync(java.lang.String, java.io.InputStream)
	 */
	public void resetSmartSync(final String deploymentId, final InputStream metaDataInputStream) throws SmartSyncException {
	SmartSyncRuntimeManager.getInstance().resetSmartSync(deploymentId, metaDataInputStream);
  }
	
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#processMetaData(java.lang.String, java.io.InputStream)
	 */
	public void processMetaData(final String convid, final InputStream merepMetaXmlFileInputStream) throws SmartSyncException {
	  // A null deployment id is passed for callers that only know the conversation id.
	  processMetaData(null, convid, merepMetaXmlFileInputStream);
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#deleteAllData(java.lang.String)
	 */
	public void deleteAllData(final String convId) {
	  // Same defaulting as above: the deployment id is null.
	  deleteAllData(null, convId);
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.me.spi.smartsync.SmartSyncAdapter#resetSmartSync(java.io.InputStream)
	 */
	public void resetSmartSync( final InputStream metaDataInputStream) throws SmartSyncException {
	  // Delegates with a null deployment id; the metadata stream is passed on unchanged.
	  resetSmartSync(null, metaDataInputStream);
	}
	
	/** Resets the application data. */
	public void resetApplicationData() {
		SmartSyncRuntimeManager.getInstance().resetApplicationData();
	}
	
}
