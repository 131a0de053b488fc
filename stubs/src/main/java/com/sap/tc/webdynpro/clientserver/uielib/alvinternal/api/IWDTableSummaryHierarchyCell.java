// Stand-in for IWDTableSummaryHierarchyCell of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.alvinternal.api;

/**
 * Every method throws UnsupportedOperationException in this stub. In the framework runtime the
 * cell carries out the call.
 */
public interface IWDTableSummaryHierarchyCell extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractTableCellVariant {
    default void bindExpanded(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindExpanded");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnStatusAction() {
        throw new UnsupportedOperationException("mappingOfOnStatusAction");
    }
    default void setCellDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setCellDesign");
    }
    default void setEditor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor a0) {
        throw new UnsupportedOperationException("setEditor");
    }
    default void setExpansionDirection(java.lang.Object a0) {
        throw new UnsupportedOperationException("setExpansionDirection");
    }
    default void setOnStatusAction(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnStatusAction");
    }
}
