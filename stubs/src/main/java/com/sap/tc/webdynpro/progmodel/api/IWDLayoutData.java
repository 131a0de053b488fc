// Stand-in for IWDLayoutData of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDLayoutData {
    default void destroy() {
        throw new UnsupportedOperationException("destroy");
    }
}
