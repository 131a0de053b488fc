// Stand-in for IWDConfiguration of the web UI framework runtime: the entries of a configuration.
package com.sap.tc.webdynpro.services.sal.config.api;

public interface IWDConfiguration {
    String getStringEntry(String key);
}
