package com.sap.ip.me.api.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;

import java.util.Properties;

/**
 * The class <code>SyncManager</code> is used
 * to trigger complete synchronization between device and
 * the Mobile Infrastructure server. 
 * 
 */
public abstract class SyncManager
{
	
	/**
	 * The <code>CONNECTION_TYPE</code> constant contains the name for a connection through HTTP over a full duplex socket.
	 */
	public static final String CONNECTION_TYPE_HTTP = "http";
	
	/**
	 * The <code>CONNECTION_TYPE</code> constant contains the name for a socketless local connection through file system.
	 */
	public static final String CONNECTION_TYPE_DISC = "disc";
	
    /**
     * The singleton instance of the sync manager.
     */
     private static SyncManager instance;
     
     private boolean suppressDownloadParam = false;

    /**
     * Configuration key of the synchronization protocol version used by the
     * synchronization server.
     */
    protected static String SYNC_PROTOCOL_VERSION = "MI.Sync.ProtocolVersion";    

    /**
     * Initialized when this class is loaded (by inspecting MI.Sync.ProtocolVersion).
     */
    final static int syncProtocolVersion = Configuration.getInstance().getInt(SYNC_PROTOCOL_VERSION, 0);

    // just to initialize the instance
    static
    {
        synchronized (SyncManager.class)
        {
            // Reads syncProtocolVersion, which must stay declared above this block. Static
            // initializers run in textual order, so if the field were moved below this block it
            // would still be 0 here and the pre-merger class would always be picked. An
            // unconfigured version defaults to 0 and also selects that class; 251300 or higher
            // selects the merger.
            boolean useMerger = getSyncProtocolVersion() >= 251300;
            
            String key = "MI.SyncManager.Implementation";
            Properties prop = System.getProperties();
            // System properties are shared across the whole JVM, so an instance stored by an
            // earlier initialization is reused as is, and the protocol version check above is not
            // applied to it.
            Object singletonInstance = prop.get(key);
                                              
            if (singletonInstance == null) {
                     	
            	String clazzname = null;
            	
                // The implementation is instantiated via reflection.
                try {
                	Class clazz = null;
                	
                	if(useMerger)
                		clazzname = "com.sap.ip.me.sync.SyncManagerMerger";
                	else
                		clazzname = "com.sap.ip.me.sync.SyncManagerBeforeMerger";

                	clazz = Class.forName(clazzname);
                	// The named class needs a public no-argument constructor. Any exception from
                	// the lookup or the construction ends in the catch below.
                	singletonInstance =	clazz.newInstance();
                } catch (Exception t) {
                    AppLog.getInstance("MI/Sync").logException(
                            10,
                            "Cannot initialize sync manager implementation",
                            t,true);
                    
                    t.printStackTrace(System.err);

                    // Thrown from a static initializer, this fails class initialization, so
                    // SyncManager cannot be used for the rest of the run. clazzname is already set
                    // here, because it is assigned before the lookup.
                    throw new RuntimeException("Exception while instantiating "+clazzname);
                }
                // Stored only after construction succeeded, so a failed attempt leaves nothing
                // cached.
                prop.put(key, singletonInstance);
            }
            instance = (SyncManager) singletonInstance;
        }
    }
    
    /**
     * returns the singleton instance of concrete <code>SyncManager</code>.
     * @return an instance of <code>SyncManager</code>.
     */
    public static SyncManager getInstance()
    {
        // Never null once the class is initialized, because the static block either assigns an
        // object or throws.
        return instance;
    }
    
    /**
     * Triggers a synchronization with the Mobile Infrastructure server using
     * <code>VisibilityType.SEPARATED</code>.
     */
    public void synchronizeWithBackend()
    {
    	this.synchronizeWithBackend(VisibilityType.SEPARATED);
    }

    /**
     * Triggers a synchronization with the Mobile Infrastructure server.
     * @param visibilityType the visibility type used for the synchronization.
     */ 
    public abstract void synchronizeWithBackend(VisibilityType visibilityType);
    
    /**
     * Toggles whether an update during timed synchronization is filtered or not. If this 
     * setting is <code>true</code>, the timed synchronization filters the application types which are 
     * synchronized with the backend server.
     * 
     * @param filterOnTimedSync turn the filter on (<code>true</code>) or off (<code>false</code>).
     */
    public final void setFilterOnTimedSync(boolean filterOnTimedSync)
    {
        // Written to Configuration as the string "true" or "false", which isFilterOnTimedSync()
        // reads back with a default of false.
        Configuration.getInstance().setDefaultProperty("MobileEngine.Sync.Background.Filter",String.valueOf(filterOnTimedSync));  
    }

    /**
     * Returns whether an update during timed synchronization is filtered or not. If this 
     * setting is <code>true</code>, the timed synchronization filters the application types which are 
     * synchronized with the backend server.
     * 
     * @return the value indicating whether the filter is on (<code>true</code>) or off (<code>false</code>).
     */
    public final boolean isFilterOnTimedSync()
    {
    	return Configuration.getInstance().getBoolean("MobileEngine.Sync.Background.Filter",false);
    }
    
    
    /**
     * Sets whether a manual or timed synchronization skips 
     * receiving data from backend or not. This feature can be
     * enabled or disabled by the parameter <code>activateSuppressDownload</code>. 
     * If <code>activateSuppressDownload</code> is set as <code>true</code> then 
     * receiving data from the backend will be skipped during synchronization.
     * If it is set as <code>false</code> then receiving data from the backend 
     * will not be skipped during synchronization.
     * 
     * @param activateSuppressDownload if it is <code>true</code> then download of 
     * data during synchronization will be disabled. If it is <code>false</code> 
     * it will be enabled.
     */
    public final void setSuppressDownload(boolean activateSuppressDownload)
    {
    	// Held only in this field of the singleton, not in Configuration. It therefore applies to
    	// every caller of getInstance() and starts as false on each new instance.
    	suppressDownloadParam = activateSuppressDownload;
    }
    
    
    /**
     * Returns a value that indicates whether receiving data from the backend 
     * during a manual or timed synchronization is enabled or disabled.
     * @return the value that indicates whether receiving data from the backend 
     * during synchronization is enabled or not.
     */
    public final boolean isSuppressDownload()
    {
    	return suppressDownloadParam;
    }

    public abstract void setSyncPasswordOfCurrentUser(String password) throws SyncPasswordException;
    
    public abstract boolean isSyncCredentialAvailable();
    
    /**
     * Returns a value indicating that the synchronization is currently running.
     * @return <code>true</code> if synchronization is currently running; otherwise <code>false</code>.
     */
    public abstract boolean isSyncRunning();
    
    /**
     * Returns a value indicating whether SAP logon ticket authentication for Sync is enabled.
     * @return <code>true</code> if SAP logon ticket authentication for Sync is enabled; otherwise <code>false</code>.
     */
    public abstract boolean isSAPLogonTicketSupportEnabled();
    
    /**
     * Returns the protocol version which is used by the synchronization server. 
     * If the method returns 0 this means that no communication protocol is available for
     * use on the host system the Connector is connected to.
     * @return protocol version.
     */
    public static int getSyncProtocolVersion()
    {
        // Fixed when the class is loaded, so later changes to MI.Sync.ProtocolVersion are not
        // seen. It is 0 when the key is not configured.
        return syncProtocolVersion;
    }
    
    /**
     * Terminates a synchronization connection - in case of http it is the socket connection 
     * - in case of disc it is the transport stream
     * @return <code>true</code> if connection is terminated or<br>
     * <code>false</code> if it is not terminated
     * @see #isConnectionTerminatable()
     */
    public abstract boolean terminateConnection();
    
    /**
     * Checks if a synchronization connection can be terminated - in case of http it is the socket connection 
     * - in case of disc it is the transport stream
     * @return <code>true</code> if no transfer is currently in progress
     * @see #terminateConnection()
     */
    public abstract boolean isConnectionTerminatable();
}
