package com.sap.ip.me.sync;

import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.SyncSettings;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.spi.sync.SyncManagerSPI;
import com.ixnolor.web.liTS.util.PerformanceMonitor;

/**
 * The HTTP Synchroniser initiates a synchronisation between the client and the server.
 *
 */
public class ClientHttpSynchronizer extends HTTPSynchronizer {

    /**
     * Will return the name of the current user.
     *
     * @return The name of the current user.
     */
    protected String getCurrentUserName() {
        // Looked up on every call, so the name belongs to whichever user is current when the sync
        // runs.
        return UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getUniqueName();
    }

    /**
     * Will return the password of the current user.
     *
     * @return The password of the current user.
     */
    protected String getCurrentUserPassword() {
        // Uses the user's sync password rather than any other stored password, and is read fresh
        // on each call.
        return UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getSyncPassword();
    }

    /**
     * Will return the next outbound sync count.
     *
     * @return The next outbound sync count.
     */
    public int getSyncCount() {
        // The cast requires the SyncManager instance to implement SyncManagerSPI; any other
        // implementation fails here with ClassCastException.
        return ((SyncManagerSPI)SyncManager.getInstance()).getNextSyncCountOut();
    }

    /**
     * Sets an entry in the performance monitor.
     *
     * @param msg
     *            The message to display.
     */
    protected void setPerformanceMonitorEntry(String msg) {
        PerformanceMonitor.setTimeStamp(msg);
    }

    /**
     * Will return the URL string created by the sync settings.
     *
     * @return The URL string used for synchronization.
     */
    protected String getUrlString() {
        return SyncSettings.createUrlString();
    }

    /**
     * Updates the system proxy settings from the sync settings.
     */
    protected void updateProxySettings() {
        SyncSettings.updateSystemProxySettings();
    }

}
