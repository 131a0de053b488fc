/*
 * Starts a synchronization from the home screen, and refuses with an MEException when one is
 * already running.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEException;
import com.sap.ip.me.api.sync.SyncManager;

/**
 * The actions of the home screen of the AWT client.
 */
public class Home {

    /**
     * Synchronizes with the server.
     *
     * @throws MEException if a synchronization is already running
     */
    public void doSync() throws MEException {
        if (SyncManager.getInstance().isSyncRunning()) {
            throw new MEException("Synchronization is already running");
        }
        // Reached only after the check found no synchronization in progress.
        SyncManager.getInstance().synchronizeWithBackend();
    }
}
