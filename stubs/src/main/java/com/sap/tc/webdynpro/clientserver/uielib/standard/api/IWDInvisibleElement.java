// Stand-in for IWDInvisibleElement of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * createLayoutData throws here instead of returning layout data.
 */
public interface IWDInvisibleElement extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
}
