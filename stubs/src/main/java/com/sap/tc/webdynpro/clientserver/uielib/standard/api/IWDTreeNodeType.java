// Stand-in for IWDTreeNodeType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each default throws here, unlike the runtime's node type.
 */
public interface IWDTreeNodeType extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindDataSource(java.lang.String a0) {
        throw new UnsupportedOperationException("bindDataSource");
    }
    default void bindText(java.lang.String a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void setOnAction(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnAction");
    }
}
