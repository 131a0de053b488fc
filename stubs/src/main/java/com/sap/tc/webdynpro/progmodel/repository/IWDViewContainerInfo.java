// Stand-in for IWDViewContainerInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.repository;

/**
 * Members not overridden throw UnsupportedOperationException, unlike the framework's interface.
 */
public interface IWDViewContainerInfo {
    default java.lang.Object getName() {
        throw new UnsupportedOperationException("getName");
    }
    default boolean hasView() {
        throw new UnsupportedOperationException("hasView");
    }
}
