/*
 * Supplies the abstract disc-sync controller with values read from the Configuration singleton and
 * the stream factory, and runs the backend synchronization for user-shared data, passing itself to
 * the sync manager. startSynchronization reports 1 or 2 from the SyncLog state after the run, and
 * keeps the failure messages for getSyncMessages. The server flag starts false and changes only
 * through _setIsOnServer.
 */
package com.sap.ip.me.sync.viafile;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.sync.SyncLog;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.security.StreamFactory;
import com.sap.ip.me.sync.SyncManagerImpl;

/**
 * Coordinates the sync with an SyncBackend such that data transfer is only by 'disc'.
 */
public class DiscSyncController extends AbstractDiscSyncController {

    /**
     * Assigned only when a run ends with the SyncLog not ready; it stays null before any failure,
     * and a later successful run leaves it unchanged.
     */
    String[] messages;
    private boolean isonserver = false;

    /**
     * Runs the synchronization with the backend.
     * @return 1 for success and 2 for failure
     */
    protected int startSynchronization() {
        ((SyncManagerImpl) SyncManager.getInstance()).synchronizeWithBackend(VisibilityType.USER_SHARED, this, false);
        // The result is read from the SyncLog singleton after synchronizeWithBackend returns, so
        // it reflects the log state that run left behind.
        if (SyncLog.getInstance().isReady()) {
            return 1;
        } else {
            messages = SyncLog.getInstance().getFailureMessages();
            return 2;
        }
    }

    /**
     * Failure messages of the last failed synchronization.
     */
    public String[] getSyncMessages() {
        return messages;
    }

    protected boolean isOnServer() {
        return isonserver;
    }

    protected String getInstallationDirectory() {
        return Configuration.getInstallationDirectory();
    }

    protected String getClient() {
        return Configuration.getInstance().getProperty("MobileEngine.Sync.Client", "");
    }

    protected String getCompressionEnabledValue() {
        return Configuration.getInstance().getProperty("MobileEngine.Datacompression.Gzip", "false");
    }

    protected String getDeviceId() {
        return Configuration.getInstance().getProperty("MobileEngine.Sync.Deviceid", "");
    }

    protected String getLanguage() {
        return Configuration.getInstance().getProperty("MobileEngine.Sync.Language", "");
    }

    private static final String[] CONFIGKEYS_FOR_PACKAGESIZES =
        new String[] {
            "MobileEngine.Packaging.VerySmall",
            "MobileEngine.Packaging.Small",
            "MobileEngine.Packaging.Normal",
            "MobileEngine.Packaging.Large"};

    protected String getPackageSize() {
        Configuration config = Configuration.getInstance();
        if (config.getBoolean("MobileEngine.Packaging.Activated", false)) {
            // The index selects an entry of CONFIGKEYS_FOR_PACKAGESIZES; a value outside 0..3
            // falls back to 2. For example, 5 becomes 2 and "MobileEngine.Packaging.Normal" is
            // read.
            int maxPackageSizeIndex = config.getInt("MobileEngine.Packaging.MaxPackageSize", 2); // default: Normal
            if ((maxPackageSizeIndex <0) || (maxPackageSizeIndex >3)) {
                maxPackageSizeIndex = 2;
            }
            return config.getProperty(CONFIGKEYS_FOR_PACKAGESIZES[maxPackageSizeIndex], "0");
        } else {
            // Packaging off yields an empty string, while packaging on with an unset size key
            // yields "0".
            return "";
        }
    }

    protected String getSystemId() {
        return Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.System");
    }

    void _setIsOnServer(boolean server) {
        isonserver = server;
    }

    protected boolean isEncryptionUsed() {
        return StreamFactory.isEncryptionSupported();
    }

    protected boolean isSigningUsed() {
        return StreamFactory.isSigningSupported();
    }
}
