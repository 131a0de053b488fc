/*
 * A callback that receives an inbound SyncBo delta and returns a SyncBoInDelta as its result.
 */
package com.sap.ip.me.api.smartsync;

/**
 * An application's observer of the changes of SyncBos received from the
 * server.
 */
public interface SyncBoInDeltaObserver {

    public SyncBoInDelta receivedSyncBoInDelta(SyncBoInDelta inDelta);
}
