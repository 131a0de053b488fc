package com.sap.ip.me.api.smartsync;

public interface SyncBoInDeltaObserver {

    public SyncBoInDelta receivedSyncBoInDelta(SyncBoInDelta inDelta);
}
