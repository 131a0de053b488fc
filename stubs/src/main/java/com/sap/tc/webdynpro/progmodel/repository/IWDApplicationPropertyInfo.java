// Stand-in for IWDApplicationPropertyInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.repository;

/**
 * Members not overridden throw UnsupportedOperationException, unlike the framework's interface.
 */
public interface IWDApplicationPropertyInfo {
    default java.lang.String getName() {
        throw new UnsupportedOperationException("getName");
    }
    default java.lang.String getValue() {
        throw new UnsupportedOperationException("getValue");
    }
}
