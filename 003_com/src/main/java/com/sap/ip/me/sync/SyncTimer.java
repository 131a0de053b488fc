package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.spi.smartsync.SmartSyncAdapter;

/**
 * <p>
 * This class is thread and is called to synchronize from time to time
 * </p>
 */
public class SyncTimer extends Thread {

    private static final String NAME = "SyncTimer";
	
    /**
     * Specifies the time the thread sleeps between two synchronistions. 
     * In milliseconds.
     */
    private long timeBetweenSynchronisations = 36;
    
    // stopFlag == true then thread stops as soon as it finisched sync
    private boolean stopFlag = false;
    
    private long delay = System.currentTimeMillis();
    
    /**
     * constructor Synctimer
     * 
     * @param timeInterval
     *            defines the time to sleep in milliseconds
     */
    public SyncTimer(long timeInterval) {
    	this();
        this.timeBetweenSynchronisations = timeInterval;
    }

    /**
     * 
     * constructor Synctimer
     * 
     */
    public SyncTimer() {
    	super(NAME);
    }

    /**
     * 
     * getTimeBetweenSynchronisations returns the time between two
     * synchronisations
     * 
     * @return long
     */
    public long getTimeBetweenSynchronisations() {
        return timeBetweenSynchronisations;
    }

    /**
     * Synchronizes in the background in a loop until stopped; a sync is only
     * triggered when user credentials are available in the UserManager.
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
    	Trace trace = Trace.getInstance("MI/Sync");
    	// delay is the construction time, so this difference is zero or negative. Unless the clock
    	// moves back, any positive interval makes the first sync wait one full interval.
    	if ((delay - System.currentTimeMillis() )< timeBetweenSynchronisations) {
	        try {
	        	trace.log(90, "{0} delay before first sync", getClass().getName());
				Thread.sleep(timeBetweenSynchronisations);
	            
	        } catch (InterruptedException inex) {
	        	// An interrupt does not end the thread; only stopTimedSync does.
	        	trace.logException(inex);
	        }    		
    	} 
    	// Looked up once per thread, before the loop.
    	SmartSyncAdapter smartSyncAdapter = (SmartSyncAdapter) Configuration.getInstance().getSingletonInstanceForType("MobileEngine.Sync.SmartSync.SmartSyncAdapterImpl");
    	smartSyncAdapter.initializeSmartSyncFrameworkForBackgroundSync();
        // The stop flag is checked only here. A sync or sleep already running completes first.
        while (!stopRequested()) {
            trace.log(90, "{0} starting to synchronize", getClass().getName());

            // only sync when user credentials have been provided to the UserManager
            if (UserManagerImpl.getUserManagerImplInstance().isSyncCredentialAvailable()) {
                trace.log(90, "Background Sync started in Thread {0}", Thread.currentThread().getName());
	            try {
	            	SyncManagerImpl smi= (SyncManagerImpl) SyncManager.getInstance();
	            	//Synchronize in background
	            	smi.synchronizeWithBackendInBackground(VisibilityType.SEPARATED);
	            } catch (Exception ex) { // otherwise timer ends
	                trace.logException(50,
	                        "Synchronization aborted because there was an exception while timed sync",
	                        ex, true);
	            }
            } else {
                trace.log(60, "Synchronization can not be triggered, because of missing user credential.");
            }

            try {
                // The interval counts from the end of the sync, so the period is the sync duration
                // plus the interval.
                Thread.sleep(timeBetweenSynchronisations);
            } catch (InterruptedException inex) {
            	trace.logException(inex);
            }
        }
        
    }

    /**
     * method to stop synctimer after sync is finished
     */
    public synchronized void stopTimedSync() {
    	// Synchronized together with stopRequested so the loop thread sees the flag.
    	stopFlag = true;
    }

    public String toString() {
        return "com.sap.ip.me.Synctimer: timeBetweenSynchronisations = " + timeBetweenSynchronisations + " stopFlag = " + stopFlag;
    }
    
    /* synchronized access */
    private synchronized boolean stopRequested() {
    	return stopFlag;
    }
}
