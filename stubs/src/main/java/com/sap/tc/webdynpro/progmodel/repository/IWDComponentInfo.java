// Stand-in for IWDComponentInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.repository;

/**
 * Members not overridden throw UnsupportedOperationException, unlike the framework's interface.
 */
public interface IWDComponentInfo {
    default com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo findInWindows(java.lang.String a0) {
        throw new UnsupportedOperationException("findInWindows");
    }
}
