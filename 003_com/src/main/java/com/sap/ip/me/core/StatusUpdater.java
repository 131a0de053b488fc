/*
 * Asks the application manager to refresh the client installer archive states on every logon and
 * on every synchronization event, whatever the event.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.user.User;

/**
 * Refreshes the states of the client installer archives after each logon
 * and each synchronization event.
 */
public class StatusUpdater implements LogonListener, SyncEventListener {

    private static final long serialVersionUID = 1L;

    public void userLoggedOn(User user) {
        ApplicationManager.getInstance().updateClientInstallerArchiveStates();
    }

    /**
     * The event type is not checked, so every event of a synchronization triggers a refresh.
     */
    public void actionPerformed(SyncEvent syncEvent) {
        ApplicationManager.getInstance().updateClientInstallerArchiveStates();
    }
}
