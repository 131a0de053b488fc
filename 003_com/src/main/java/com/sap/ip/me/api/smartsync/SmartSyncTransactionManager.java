package com.sap.ip.me.api.smartsync;

public interface SmartSyncTransactionManager {

    public boolean isTransactionStarted();
}
