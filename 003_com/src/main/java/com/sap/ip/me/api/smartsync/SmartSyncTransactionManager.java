/*
 * Offers only a check of whether a transaction over SyncBo data is open.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The transactions of the SyncBo data.
 */
public interface SmartSyncTransactionManager {

    public boolean isTransactionStarted();
}
