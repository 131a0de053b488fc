package com.sap.ip.me.smartsync.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SmartSyncRuntime;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventRegistry;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.sync.SyncEventRegistryImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

/**
 * <p>This class manages the Smart Sync Runtime. This class implements the Singleton pattern.</p>
 * <p>In an active background sync the application data needs to be separated from the data for the synchronization. Therefore there is one
 * instance of SmartSyncRuntime for the forground application itself and a second instance for the background 
 * synchronization process. The (synchronized) method getProperInstance() decides which instance must be returned.</p>
 * If the Generic Sync is used, a SyncAdapter instance is registered as InboundProcessor and SyncEventListener
 * during initialization and forwards its calls to this instance.
 * Upon each context change the changeContext() method needs to be called.
 *
 */
public final class SmartSyncRuntimeManager implements Serializable {
  
	/**
	 * Every runtime field is transient, so a serialized form carries only the SyncAdapter and the
	 * useGenericSync flag.
	 */
	private static final long serialVersionUID = 0x0003L;

  private transient static SmartSyncRuntimeManager instance = null;
  
  private transient SmartSyncRuntimeImpl foregroundRuntime;
  private transient SmartSyncRuntimeImpl backgroundRuntime = null;
  private transient Thread backgroundSyncThread = null;
  
  private static final String CONFKEY_USE_GENERIC_SYNC = "com.sap.ip.me.smartsync.useGenericSync"; //$NON-NLS-1$

  /** Tracing location for Smart Sync Tracelocations. */
  private final static transient Trace TRACE = Trace.getInstance("MI/Smartsync"); //$NON-NLS-1$
  
  /**
   * There is one adapter per manager. It is the object registered with the inbound processor and
   * sync event registries.
   */
  private final SyncAdapter _syncAdapter;
    
  /** Flag true indicates that Smart Sync is used in connection with the Generic Sync */
  private boolean useGenericSync = true;
           
  /**
   * Private, so instances come only from getInstance.
   */
  private SmartSyncRuntimeManager() {
  	_syncAdapter = new SyncAdapter();
  }
  
  /**
   * Returns the Singleton instance of Smart Sync Runtime Adapter.
   * @return the Singleton instance of Smart Sync Runtime Adapter.
   */
  public synchronized static SmartSyncRuntimeManager getInstance() {
      // A static synchronized method locks on the class, while the synchronized instance methods
      // lock on the manager object.
      if (instance == null) instance = new SmartSyncRuntimeManager();
      return instance;
  }
  
	/**
	 * This method returns the appropriate implementation of the Smart Sync runtime. The active thread
	 * is checked to return the one for the background sync thread or the foreground application thread.
	 * @return the appropriate Smart Sync Runtime instance
	 */
  public synchronized SmartSyncRuntime getSmartSyncRuntime() {
	  return getProperInstance();
  }
  
  /**
   * The Smart Sync Runtime Manager will be configured for this active framework. If the Generic Sync is used
   * (read from the configuration):
   * - the SyncAdapter will be registered as an InboundProcessor
   * - the SyncAdapter will be registered as a SyncEventListener
   * @throws IllegalStateException this exception is thrown if Smart Sync already has been initliazied.
   */
  public synchronized void initializeSmartSyncFramework() {
	  final Configuration config = Configuration.getInstance(); 
	  // The property defaults to "true", and any value other than true (ignoring case) turns
	  // Generic Sync off. It is read before the initialisation check, so a repeated call still
	  // refreshes the flag before it throws.
	  useGenericSync = Boolean.TRUE.toString().equalsIgnoreCase(config.getProperty(CONFKEY_USE_GENERIC_SYNC, Boolean.TRUE.toString()));
	  if( foregroundRuntime != null ) {
		  throw new IllegalStateException("Smart Sync Framework has already been initialized."); //$NON-NLS-1$
	  }
	  foregroundRuntime = new SmartSyncRuntimeImpl(false, useGenericSync);
	  // With Generic Sync on, the adapter is registered as an inbound processor and as an event
	  // listener for all Smart Sync conversation ids. The cast requires the registry to be a
	  // SyncEventRegistryImpl.
	  if( useGenericSync ) {
		InboundProcessorRegistry.getInstance().register(_syncAdapter);
		((SyncEventRegistryImpl)SyncEventRegistry.getInstance()).addSyncEventListenerForAllSmartSyncConvIds(_syncAdapter,false);
		TRACE.log(90,"Smart Sync Framework uses Generic Sync. "); //$NON-NLS-1$
	  } else {
		  TRACE.log(90,"Smart Sync Framework does not use Generic Sync. "); //$NON-NLS-1$
	  }
	  TRACE.log(90,"Smart Sync Framework successfully initialzed. "); //$NON-NLS-1$
  }
    
  /**
   * This method initializes the Smart Sync Framework to be used with Background Sync.
   * It will create an own SmartSyncRuntime instance for the currently active thread and register this
   * thread for Backround Sync. If a Smart Sync Background Sync is active, Smart Sync must be
   * initialized by calling this method in the Background Sync thread.
   * @throws IllegalStateException this exception is thrown if Smart Sync Background Sync already has been initliazied.
   */
  public synchronized void initializeSmartSyncFrameworkForBackgroundSync() {
	  // Both fields must be unset. A second call throws until
	  // _resetSmartSyncFrameworkForBackgroundSync clears them.
	  if( backgroundRuntime == null && backgroundSyncThread == null ) {
	      // The background runtime takes the current useGenericSync value. Before foreground
	      // initialisation, that value is the default true.
	      backgroundRuntime = new SmartSyncRuntimeImpl(true, useGenericSync);
	      // From now on only this thread receives the background runtime.
	      backgroundSyncThread = Thread.currentThread();
	      TRACE.log(90,"Smart Sync Background Sync Thread registered: "+backgroundSyncThread.getName()); //$NON-NLS-1$
	  } else {
		  throw new IllegalStateException("Smart Sync Background Sync has already been initialized."); //$NON-NLS-1$
	  }
  }
  
  /**
   * The Smart Sync Background Sync was torn down - it may be started again later by calling the appropriate initialization method. 
   */
  public synchronized void _resetSmartSyncFrameworkForBackgroundSync() {
	// Clearing both lets initializeSmartSyncFrameworkForBackgroundSync run again, possibly from
	// another thread. Calls from the old thread then go to the foreground runtime.
	backgroundSyncThread = null;
	backgroundRuntime = null;
  }
  
  /**
   * Returns true if the Smart Sync Framework has been initilized for the Background Sync thread
   * @return <code>true</code> if the Smart Sync Framework is initilized for the Background Sync thread
   */
  public boolean backgroundSyncActivated() {
	  return (backgroundRuntime != null);
  }
  
  /**
   * Returns the appropriate instance of SmartSyncRuntimeImpl (for background or foreground)
   * @throws IllegalStateException if Smart Sync was not initialized for the active thread
   */
  private synchronized SmartSyncRuntimeImpl getProperInstance() throws IllegalStateException {
	  // Selection is by thread identity. While no background thread is registered, every thread
	  // gets the foreground runtime.
	  if( Thread.currentThread() == backgroundSyncThread ) {
		  if( backgroundRuntime != null ) {
			  return backgroundRuntime;
		  } else {
			  throw new IllegalStateException("Smart Sync has not been initilized for background sync."); //$NON-NLS-1$
		  }
	  } else {
		  if( foregroundRuntime != null ) {
			  return foregroundRuntime;
		  }
	  }
	  throw new IllegalStateException("Smart Sync has not been initilized. "); //$NON-NLS-1$
  }
  
  /**
   * Exports the deltas that are not excluded using the appropriate runtime.
   * @param writer the writer to which the deltas should be exported to
   * @param excluding the descriptors that should not be exported
   * @param reExport passed on to the runtime's export
   */
  public int exportDeltas(final Writer writer, final SyncBoDescriptor[] excluding, final boolean reExport) throws IOException {
	  return getProperInstance().exportDeltas(writer, excluding, reExport);
  }
  
  /**
   * Getter for the internal PersistenceAdapter
   * @return the active PersistenceAdapter instance
   */
  public PersistenceAdapterImpl getPersistenceAdapter() {
	  return getProperInstance().getPersistenceAdapter();
  }
  
  /**
   * Sets whether Smart Sync is used together with the Generic Sync. The flag is stored in the configuration
   * and passed on to the appropriate runtime if the framework has been initialized.
   * @param useGenericSync true indicates that Smart Sync will be configured to be used together with the Generic Sync
   */
  public void setUsingGenericSync(final boolean useGenericSync) {
	  final Configuration config = Configuration.getInstance();
	  final Boolean value = (useGenericSync) ? Boolean.TRUE : Boolean.FALSE;
	  config.setProperty(CONFKEY_USE_GENERIC_SYNC, value.toString());
	  this.useGenericSync = useGenericSync;
	  if( foregroundRuntime != null ) {
		  // Only the runtime of the calling thread is updated, so a call from the background
		  // thread changes only the background runtime. The configuration value and the field are
		  // set even before initialisation.
		  getProperInstance().setUseGenericSync(useGenericSync);
	  }
  }
  
  /**
   * Imports the deltas into the appropriate background/foreground runtime.
   * @param reader the reader providing the delta data
   * @throws IOException
   */
  public void importDeltas(final Reader reader) throws IOException {
	  getProperInstance().importDeltas(reader);
  }
    
  /**
   * Computes whether data has been changed and as such the changes need to get synchronized with the backend.
   * @return true if there is an outbound delta.
   */
  public synchronized boolean hasSyncBoOutDelta() throws SmartSyncException {
	  return getProperInstance().hasSyncBoOutDelta();
  }
  
  /**
   * Switches the associated conversation context of the appropriate runtime.
   * @param seperatedConvId the seperated conversation id.
   * @param sharedConvId the shared conversation id.
   * @param isSmartSyncApplication boolean indicating whether the conversation is relevant for Smart Sync or not.
   * @param usingInitialValues boolean indicating, if the app has been using the initial values in this phase
   * @param applicationResolveError boolean indicating, if the application has set this phase into resolve error. 
   * @param applicationResolveConflict boolean indicating, if the application resolves conflicts.
   * @param applicationResolveMergeError boolean indicating, if the application resolves merge errors.
   * @param sharedDataVisible boolean indicating wether each client sees the complete data set or something else.
   */
  public synchronized void changeContext(final String seperatedConvId, final String sharedConvId, final boolean isSmartSyncApplication, final boolean usingInitialValues, final boolean applicationResolveError, final boolean applicationResolveConflict, final boolean applicationResolveMergeError, final boolean sharedDataVisible) {
	final SmartSyncRuntimeImpl properInstance = getProperInstance();
    // getProperInstance throws rather than returning null.
    if( properInstance != null) {
    	properInstance.enterNewConext(seperatedConvId, sharedConvId, isSmartSyncApplication, usingInitialValues, applicationResolveError, applicationResolveConflict, applicationResolveMergeError, sharedDataVisible);
    }  
  }

  //-----------------------------------
  // Callbacks forwarded by the SyncAdapter
  
  /**
   * Returns the name of the method the InboundProcessor provides.
   * @return The name of the method (always <code>SMARTSYNC</code>).   
   */
  String getMethodName() {
    // The fixed method name under which the inbound processor is identified.
    return "SMARTSYNC"; //$NON-NLS-1$
  }
  
  //-----------------------------------
    
  /**
   * Processes the incoming inbound container using the appropriate runtime.
   * @param inboundContainer the incoming inbound container.
   */
  synchronized void process(final InboundContainer inboundContainer) {
	  getProperInstance().process(inboundContainer);
  }

  /**
   * This method is invoked by the SyncEventListener. The event is ignored if the Generic Sync is not used.
   * 
   * @param syncEvent the <code>SyncEvent</code>
   */
  synchronized void actionPerformed(final SyncEvent syncEvent) {
	  // Events reach the runtime only while Generic Sync is on. The trace text is built only when
	  // level 90 is being logged.
	  if( useGenericSync ) {
		getProperInstance().actionPerformed(syncEvent);
	  } else if( TRACE.isLogging(90) ) {
		TRACE.log(90, "Smart Sync does not use Generic Sync so GS event "+syncEvent+" will be ignored. " ); //$NON-NLS-1$ //$NON-NLS-2$
	  }
  }
  
  //-----------------------------------
    
  /**
   * Allows to set the bean for dumping a human readable form of the outbound to.
   * @param outboundLog the bean for dumping.
   */
  public synchronized void _setOutboundLog(final StringBuffer outboundLog) {
	  getProperInstance()._setOutboundLog(outboundLog);
  }
  
  /**
   * Returns true if the foreground runtime has been initialized.
   */
  public synchronized boolean _isInitialized() {
	  return (foregroundRuntime != null);
  }

  /**
   * Resets all contexts of the foreground and background runtime.
   */
  public synchronized void _resetAllContexts() {
	// Each runtime is reset only if it exists, so before initialisation this does nothing.
	if( foregroundRuntime != null ) {
      foregroundRuntime._resetAllContexts();
	}
	if( backgroundRuntime != null ) {
        backgroundRuntime._resetAllContexts();
	}
  }
  
  /**
   * @see com.sap.ip.me.smartsync.core.SmartSyncRuntimeImpl#processMetaData(String, String, InputStream)
   * 
   */
  public void processMetaData(final String deploymentId, final String convid, final InputStream merepMetaXmlFileInputStream) throws IllegalStateException , SmartSyncException {
	  getProperInstance().processMetaData(deploymentId, convid, merepMetaXmlFileInputStream);
  }

  /**
   * @see com.sap.ip.me.smartsync.core.SmartSyncRuntimeImpl#resetSmartSync(String, InputStream)
   * 
   */
  public void resetSmartSync(final String deploymentId, final InputStream metaDataInputStream) throws SmartSyncException {
	  getProperInstance().resetSmartSync(deploymentId, metaDataInputStream);
  }
  
  public void resetApplicationData() {
	  getProperInstance().resetApplicationData();
  }

  /**
   * @see com.sap.ip.me.smartsync.core.SmartSyncRuntimeImpl#deleteAllData(String, String)
   * 
   */
  public void deleteAllData(final String deploymentId, final String convId) {
	  getProperInstance().deleteAllData(deploymentId, convId);
  }

}
