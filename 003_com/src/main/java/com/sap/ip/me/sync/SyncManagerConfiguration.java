/*
 * Holds the settings and per-run flags of one sync manager, and keeps the outbound sync counter in
 * a small binary file. The constructor reads the inbound/outbound saving switches and the
 * binary-merger decision once and keeps them in final fields. It also loads the counter from the
 * file. The repetitive-sync and ignore-sequence-number checks read the shared Configuration again
 * on each call, so later changes are seen. Each counter change is written to the file at once, so
 * the count carries over to the next start.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.sync.viafile.DiscSyncController;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Simple configuration utility for the SyncManager. It detects configuration
 * values from the Configuration and keeps the outbound sync counter in a file.
 */
public class SyncManagerConfiguration {

    /**
     * Configuration keys read only once, in the constructor; the third is read and reset on
     * demand.
     */
    private static final String CONFIG_KEY_MI_SYNC_SAVINGOUTBOUND = "MI.Sync.SavingOutbound";

    private static final String CONFIG_KEY_MI_SYNC_SAVINGINBOUND = "MI.Sync.SavingInbound";

    private static final String MI_SYNC_IN_IGNORE_SEQUENCE_NUMBER = "MI.Sync.In.IgnoreSequenceNumber";

    /**
     * the Trace for this SyncManager
     */
    private final Trace trace;

    /**
     * Indicates that the SAP specific binary merger should be used. This is
     * used in case the sync version >= 251300
     */
    private final boolean BINARY_MERGER_USED;

    /**
     * Indicates if the inbound packets should be saved.
     */
    private final boolean SAVEING_INBOUND;

    /**
     * Indicates if the outbound packets should be saved.
     */
    private final boolean SAVEING_OUTBOUND;
    
    /**
     * Configuration key that enables repetitive sync.
     */
    static final String CONFIG_REPETITIVESYNCENABLED  = "MobileEngine.Sync.RepetitiveSyncEnabled";
    
    /**
     * Object, which handles a sync iteration via disc. If set, a iteration will be triggered by calling its methods. 
     */
    private DiscSyncController discSyncController = null;
    
    /**
     * This flag indicates if sync is started from a transactional context.
     */
    private boolean inTransactionalContext = false;
    
    /**
     * Only stores the flag; nothing in this class reads it to change behaviour.
     */
    boolean isInTransactionalContext(){
    	return inTransactionalContext;
    }
    
    void setInTransactionalContext(boolean inTransactionalContext){
    	this.inTransactionalContext = inTransactionalContext;
    }
    
    /**
     * Writes "false" as the default property only when the flag is currently true, so a flag that
     * is already off causes no write and no trace entry.
     */
    final  void resetIgnoreSequenceNumber() {
        if (isIgnoreSequenceNumber()) {
            Configuration c = Configuration.getInstance();
            c.setDefaultProperty(MI_SYNC_IN_IGNORE_SEQUENCE_NUMBER, "false");
            trace.log(80, "Configuration {0} has been reset",
                    MI_SYNC_IN_IGNORE_SEQUENCE_NUMBER);
        }
    }
    
    /**
     * An absent key reads as false.
     */
    final boolean isIgnoreSequenceNumber() {
        Configuration c = Configuration.getInstance();
        return c.getBoolean(MI_SYNC_IN_IGNORE_SEQUENCE_NUMBER, false);
    }

   
    
    /**
     * Plain per-run flags with no persistence; they start false and change only through their
     * setters.
     */
    private boolean doSecondSharedUserSync = false;

    private boolean lastSyncCycle = false;

    /**
     * In-memory copy of the outbound counter; the counter file is written after every change to
     * it.
     */
    private int syncCountOut = 0;
    
    private File counterFile;

	private boolean syncCycleSuppressDownload = false;

    /**
     * Sets or resets the status attribute of this sync cycle
     * indicating if the next sync cycle has to suppress all download inbounds.
     * 
     * This attribute is not reset automatically!
     * @param activateSuppressDownload
     */
    void  setSyncCycleSuppressDownload(
            boolean activateSuppressDownload) {
        this.syncCycleSuppressDownload = activateSuppressDownload;
    }
    
    /**
     * Return value of this attributes tells if the  
     * next sync cycle has to suppress all 
     * inbounds to be downloaded
     * 
     */
    boolean isSyncCycleSuppressDownload() {
        return this.syncCycleSuppressDownload;
    }
    
    /**
     * @return Returns the lastSyncCycle.
     */
    final boolean isLastSyncCycle() {
        return lastSyncCycle;
    }

    /**
     * @param lastSyncCycle
     *            The lastSyncCycle to set.
     */
    final void setLastSyncCycle(boolean lastSyncCycle) {
        this.lastSyncCycle = lastSyncCycle;
    }

    /**
     * Constructor
     * 
     * @param t
     */
    SyncManagerConfiguration(Trace t) {

        this.trace = t;
        Configuration config = Configuration.getInstance();

        // Fixed at construction: protocol version 251299 gives false and 251300 gives true, even
        // if the version changes later.
        this.BINARY_MERGER_USED = SyncManager.getSyncProtocolVersion() >= 251300;

        this.SAVEING_INBOUND = config.getBoolean(CONFIG_KEY_MI_SYNC_SAVINGINBOUND,
                false);
        this.SAVEING_OUTBOUND = config.getBoolean(
                CONFIG_KEY_MI_SYNC_SAVINGOUTBOUND, false);
        
        // With the default directory value the counter file resolves to the installation
        // directory, then "sync", then "counters.sync".
        String syncPersistenceRootDir =
            Configuration.getInstallationDirectory() + File.separator +
            config.getProperty("MobileEngine.Sync.Directory", "sync");

        // counterFile must be set before readCountersFromFile, which dereferences it.
        this.counterFile = new File(syncPersistenceRootDir, "counters.sync");
        this.readCountersFromFile();
    }

    final boolean isBinaryMergerUsed() {
        return this.BINARY_MERGER_USED;
    }

    final boolean isSaveingInbound() {
        return this.SAVEING_INBOUND;
    }

    final boolean isSaveingOutbound() {
        return this.SAVEING_OUTBOUND;
    }

    final DiscSyncController getDiscSyncController() {
		return discSyncController;
	}

	final void setDiscSyncController(DiscSyncController discSyncController) {
		this.discSyncController = discSyncController;
	}
	
	
    
    final boolean isDoSecondSharedUserSync() {
        return this.doSecondSharedUserSync;
    }

    final void setDoSecondSharedUserSync(boolean doSecondSharedUserSync) {
        this.doSecondSharedUserSync = doSecondSharedUserSync;
    }
    

    /**
     * All checks must pass in this order: the enable key, a positive pause, a positive maximum and
     * no disc connection. The first failing check returns false and is traced.
     */
    boolean isRepetitiveSyncActive() {
        if (Configuration.getInstance().getBoolean(CONFIG_REPETITIVESYNCENABLED, false)) {
            this.trace.log(80, "Repetitive sync is turned on");
            if (getTimeBetweenRepetitiveSyncs() <= 0) {
                this.trace.log(80, "Parameter for " +
                                "MobileEngine.Sync.TimeBetweenRepetitiveSyncs"
                                + " is <=0, so repetive sync is not started");
                return false;
            }
            if (getMaximumNumberOfRepetitiveSyncs() <= 0) {
                this.trace.log(80, "Parameter for "
                                + "MobileEngine.Sync.MaximumNumberOfRepetitiveSyncs"
                                + " is <=0, so repetive sync is not started");
                return false;
            }
            if (isDiscSyncActive()) {
                this.trace.log(80, "Disc Sync is active, so repetive sync is not started");
                return false;
            }

            this.trace.log(80, "Repetitive sync is truned on and proper values " +
                            "for repetitions and sleeping time are configured");
            return true;
        } else {
            this.trace.log(80, "Repetitive sync is turned off");
            return false;
        }
    }

    boolean isDiscSyncActive() {
        String connectionType = Configuration.getInstance().getProperty(
                "MobileEngine.Sync.ConnectionType");

        // The match ignores case, so a value such as "DiscSync" or "DISC" counts as disc sync.
        if (connectionType.toLowerCase().startsWith("disc")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * An absent key gives 0, which isRepetitiveSyncActive treats as switched off.
     */
    int getMaximumNumberOfRepetitiveSyncs() {
        return Configuration.getInstance().getInt("MobileEngine.Sync.MaximumNumberOfRepetitiveSyncs", 0);
    }
    
    long getTimeBetweenRepetitiveSyncs() {
        return Configuration.getInstance().getLong("MobileEngine.Sync.TimeBetweenRepetitiveSyncs", 0);
    }
    
    /**
     * With a maximum of 3, a count of 2 returns false and a count of 3 returns true. A maximum of
     * 0 returns true at once with no trace. A negative maximum also returns true, because any
     * count that is not negative is at least that maximum. The maximum is read from Configuration
     * again for each log message.
     */
    boolean isMaximumNumberOfRepetitiveSyncsReached(int numberOfSyncs) {
        int maxNumberOfSyncs = getMaximumNumberOfRepetitiveSyncs(); 
        // a maximum of 0 counts as already reached
        if (maxNumberOfSyncs == 0) {
            return true;
        }
        if (numberOfSyncs >= maxNumberOfSyncs) {
            this.trace.log(80, "Maximum number of repetitive syncs reached " + getMaximumNumberOfRepetitiveSyncs());
            return true;
        } else {
            this.trace.log(80, "Maximum number of repetitive syncs not yet reached " + numberOfSyncs + " < " + getMaximumNumberOfRepetitiveSyncs());
            return false;
        }
    }

	/**
	 * Pre-increment: a stored value of 4 returns 5, and 5 is written to the file before it is
	 * returned. A failed write is only logged, so the returned value can run ahead of the file.
	 */
	int getNextSyncCountOut() {
        this.syncCountOut++;
        this.writeCountersToFile();
        return this.syncCountOut;
    }
    
    /**
     * Persists the zero at once, so the reset also holds after a restart.
     */
    void resetSyncCountOut() {
        this.syncCountOut = 0;
        this.writeCountersToFile();
    }
    
    /**
     * Replaces the file with a single 4-byte int. Exceptions are logged and swallowed, so callers
     * never see a write failure. The stream is closed only on the success path.
     */
    private void writeCountersToFile() {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(this.counterFile));
            out.writeInt(syncCountOut);
            out.close();
        } catch (Exception ex) {
        	this.trace.logException(50, "Exception while writing sync counters to file", ex, true);
        }
    }
    
    /**
     * A missing file and an unreadable one are handled the same way: the counter becomes 0 and a
     * new file holding 0 is written.
     */
    private void readCountersFromFile() {
        if (!this.counterFile.exists()) {
            this.syncCountOut = 0;
            this.writeCountersToFile();
            this.trace.log(60, "Created new sync counter file");
        } else {
	        try {
	            DataInputStream in = new DataInputStream(new FileInputStream(this.counterFile));
	            // A file shorter than 4 bytes makes readInt throw, which goes to the reset branch
	            // below.
	            this.syncCountOut = in.readInt();
	            in.close();
	        } catch (Exception ex) {
	        	this.trace.logException(50, "Exception while reading sync counters from file", ex, true);
	            this.syncCountOut = 0;
	            this.writeCountersToFile();
	            this.trace.log(60, "Created new sync counter file");
	        }
        }
    }
}
