/*
 * Reads the proxy host and port from the configuration and writes them back. The proxy-used flag
 * is derived from the host, and the result is then pushed to the system proxy settings.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.core.ConfigKeys;
import com.sap.ip.me.core.SyncSettings;

/**
 * Reads and sets the HTTP proxy used for the synchronization.
 */
public class Proxy {

    private final Configuration config = Configuration.getInstance();

    public String getProxyHost() {
        // Defaults to the empty string when no host is set, which is also the value that means no
        // proxy.
        return config.getProperty(ConfigKeys.SYNCSETTINGS_PROXYHOST, "");
    }

    public String getProxyPort() {
        return config.getProperty(ConfigKeys.SYNCSETTINGS_PROXYPORT, "");
    }

    /**
     * Stores host and port; an empty host switches the proxy off.
     */
    public void setProxySettings(String host, String port) {
        config.setProperty(ConfigKeys.SYNCSETTINGS_PROXYHOST, host);
        config.setProperty(ConfigKeys.SYNCSETTINGS_PROXYPORT, port);
        // A host made only of blanks counts as empty; for example "  " sets the flag to false.
        config.setBoolean(ConfigKeys.SYNCSETTINGS_PROXYUSED, host.trim().length() > 0);
        // Runs after all three values are stored.
        SyncSettings.updateSystemProxySettings();
    }
}
