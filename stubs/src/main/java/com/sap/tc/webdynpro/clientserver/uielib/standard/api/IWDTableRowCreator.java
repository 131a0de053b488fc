// Stand-in for IWDTableRowCreator of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * All four methods throw UnsupportedOperationException instead of configuring row creation.
 */
public interface IWDTableRowCreator extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnCreate() {
        throw new UnsupportedOperationException("mappingOfOnCreate");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setOnCreate(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnCreate");
    }
}
