// Stand-in for IWDDragSourceInfo of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDDragSourceInfo extends IWDViewElement {
    default void setTags(java.lang.String a0) {
        throw new UnsupportedOperationException("setTags");
    }
}
