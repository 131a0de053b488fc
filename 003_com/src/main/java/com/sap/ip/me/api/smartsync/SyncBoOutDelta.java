package com.sap.ip.me.api.smartsync;

public interface SyncBoOutDelta {

    public String getChangeSeqNo();
}
