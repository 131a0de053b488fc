// Stand-in for IWDDropTarget of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * All methods throw UnsupportedOperationException in this stub, unlike the runtime drop target,
 * which sets its content, info and drop action.
 */
public interface IWDDropTarget extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void createLayoutData(com.sap.tc.webdynpro.progmodel.api.IWDLayoutData a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnDrop() {
        throw new UnsupportedOperationException("mappingOfOnDrop");
    }
    default void setContent(com.sap.tc.webdynpro.progmodel.api.IWDUIElement a0) {
        throw new UnsupportedOperationException("setContent");
    }
    default void setDropTargetInfo(com.sap.tc.webdynpro.progmodel.api.IWDDropTargetInfo a0) {
        throw new UnsupportedOperationException("setDropTargetInfo");
    }
    default void setOnDrop(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnDrop");
    }
}
