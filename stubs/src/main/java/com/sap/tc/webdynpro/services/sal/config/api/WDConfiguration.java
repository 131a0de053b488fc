// Stand-in for WDConfiguration of the web UI framework runtime: the configuration of a deployed web module. Its
// entries are the system properties "wd.config.<key>" (the deployment's configuration files are not in the repo).
package com.sap.tc.webdynpro.services.sal.config.api;

public class WDConfiguration {
    public WDConfiguration() {
    }

    /**
     * The module is ignored: all modules share these entries.
     */
    public static IWDConfiguration getConfiguration(com.sap.tc.webdynpro.services.sal.deployment.api.IWDWebModule a0) {
        return new IWDConfiguration() {
            public String getStringEntry(String key) {
                return System.getProperty("wd.config." + key);
            }
        };
    }
}
