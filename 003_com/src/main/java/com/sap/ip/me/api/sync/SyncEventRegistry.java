/*
 * A lazily created singleton registry, built by reflection from a fixed implementation class name.
 * The protected constructor also stores each new subclass instance as the shared one. Listeners
 * can be removed by object, by string key, or by object within a ConversationId.
 */
package com.sap.ip.me.api.sync;

import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.api.logging.Trace;

/**
 * The registry of the listeners that are notified of synchronization
 * events. There is one instance, created on first use.
 */
public abstract class SyncEventRegistry {

    private static final String IMPLEMENTATION = "com.sap.ip.me.sync.SyncEventRegistryImpl";

    /**
     * The Trace is fetched once, when the class loads, under the MI/Sync category, and every
     * subclass shares it.
     */
    protected static final Trace trace = Trace.getInstance("MI/Sync");

    private static SyncEventRegistry instance;

    protected SyncEventRegistry() {
        // Directly constructing any subclass replaces the instance that getInstance returns.
        instance = this;
    }

    /**
     * Returns the registry.
     */
    public static synchronized SyncEventRegistry getInstance() {
        // getInstance is synchronized, so concurrent first calls create a single registry.
        // Reflection failures are rethrown unchecked with their cause.
        if (instance == null) {
            try {
                instance = (SyncEventRegistry) Class.forName(IMPLEMENTATION).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + IMPLEMENTATION + ": " + e, e);
            }
        }
        return instance;
    }

    /**
     * Registers a listener; it stays registered after a restart.
     */
    public abstract void addSyncEventListener(SyncEventListener l) throws IllegalArgumentException;

    public abstract void removeSyncEventListener(SyncEventListener l);

    public abstract void removeSyncEventListener(String key);

    public abstract void removeSyncEventListener(SyncEventListener l, ConversationId convId);
}
