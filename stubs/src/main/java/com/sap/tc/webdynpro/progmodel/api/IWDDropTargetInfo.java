// Stand-in for IWDDropTargetInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDDropTargetInfo extends IWDViewElement {
    default void setTags(java.lang.String a0) {
        throw new UnsupportedOperationException("setTags");
    }
}
