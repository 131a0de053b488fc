/*
 * A lazily created singleton, built by reflection from a fixed implementation class name.
 * Subclasses supply the info and failure messages of the last synchronization and an isReady flag.
 */
package com.sap.ip.me.api.sync;

/**
 * The log of the last synchronization. There is one instance, created on
 * first use.
 */
public abstract class SyncLog {

    private static final String IMPLEMENTATION = "com.sap.ip.me.sync.SyncLogImpl";

    private static SyncLog instance;

    protected SyncLog() {
        // Constructing a subclass directly also replaces the instance that getInstance returns.
        instance = this;
    }

    /**
     * Returns the log.
     */
    public static synchronized SyncLog getInstance() {
        // getInstance is synchronized, so only one log is created. A failed class load or
        // instantiation becomes a RuntimeException that keeps its cause.
        if (instance == null) {
            try {
                instance = (SyncLog) Class.forName(IMPLEMENTATION).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + IMPLEMENTATION + ": " + e, e);
            }
        }
        return instance;
    }

    /**
     * Returns the information messages of the last synchronization.
     */
    public abstract String[] getInfoMessages();

    /**
     * Returns the failure messages of the last synchronization.
     */
    public abstract String[] getFailureMessages();

    public abstract boolean isReady();
}
