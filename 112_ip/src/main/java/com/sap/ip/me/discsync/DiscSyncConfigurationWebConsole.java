package com.sap.ip.me.discsync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.sync.DiscSyncConfiguration;

import java.io.File;

/**
 * A wrapper class for the DiscSync Configuration for WebConsole
 *
 */
public class DiscSyncConfigurationWebConsole extends DiscSyncConfiguration{

    /** name of the folder, where packages are saved */
	public static final String TEMP_OUT_FOLDER="out";

    public static final String TEMP_IN_FOLDER="in";

    /**
     * User the shared Configuration is switched back to after every per-user write or
     * initialization.
     */
    public static final String DUMMYUSER = "__dummy";

    private static final String RESOURCEBUNDLE_NAME = "messages";


    private String username; // user whose configuration receives the properties

    /**
     * create a new Configuration for the DiscSyncController
     * @param username
     *        name of the user, for which data should be synced
     */
    DiscSyncConfigurationWebConsole(String username) {
        super(RESOURCEBUNDLE_NAME);
        this.username = username;
    }

    public void clearUploadProcessInfo(){
        super.clearUploadProcessInfo();
    }

    public void removeFileFromList(File file) {
        super.removeFileFromList(file);
    }

    /**
     * Always reports the given device id as valid, whatever its value.
     */
    protected boolean isDeviceIdValid(String deviceIdToBeCompared) {
        return true;
    }

    /**
     * Switches to this wrapper's user, writes, and then always leaves the shared Configuration on
     * DUMMYUSER, whichever user was active before.
     */
    protected void setProperty(String key, String value) {
        Configuration config = Configuration.getInstance();
        config.switchUserConfiguration(username);
        config.setProperty(key, value);
        config.switchUserConfiguration(DUMMYUSER);
    }
}
