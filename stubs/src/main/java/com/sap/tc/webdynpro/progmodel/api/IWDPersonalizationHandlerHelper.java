// Stand-in for IWDPersonalizationHandlerHelper of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDPersonalizationHandlerHelper {
    default boolean isEnduserPersonalization() {
        throw new UnsupportedOperationException("isEnduserPersonalization");
    }
}
