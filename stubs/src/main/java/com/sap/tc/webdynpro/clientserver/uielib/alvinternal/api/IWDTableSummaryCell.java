// Stand-in for IWDTableSummaryCell of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.alvinternal.api;

/**
 * Every method throws UnsupportedOperationException in this stub. In the framework runtime the
 * cell carries out the call.
 */
public interface IWDTableSummaryCell extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractTableCellVariant {
    default void bindLevel(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindLevel");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnLevelAction() {
        throw new UnsupportedOperationException("mappingOfOnLevelAction");
    }
    default void setCellDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setCellDesign");
    }
    default void setEditor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor a0) {
        throw new UnsupportedOperationException("setEditor");
    }
    default void setLevel(int a0) {
        throw new UnsupportedOperationException("setLevel");
    }
    default void setOnLevelAction(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnLevelAction");
    }
}
