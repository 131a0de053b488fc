/*
 * An observer that names the SyncBo types it watches and receives each of their outbound deltas
 * through sendingSyncBoOutDelta.
 */
package com.sap.ip.me.api.smartsync;

/**
 * An application's observer of the outbound deltas of SyncBos of the given
 * types, called before each delta is sent.
 */
public interface SyncBoOutDeltaObserver {

    /**
     * Returns the SyncBo types whose deltas the observer wants to see.
     */
    public SyncBoDescriptor[] observeSyncBoTypes();

    public void sendingSyncBoOutDelta(SyncBoOutDelta outDelta);
}
