// Stand-in for IWDTreeByNestingTableColumn of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each default here throws UnsupportedOperationException, mappingOfOnLoadChildren included, unlike
 * the runtime's column, which stores these bindings and settings and returns the parameter mapping
 * of its load-children event.
 */
public interface IWDTreeByNestingTableColumn extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindCellDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindCellDesign");
    }
    default void bindChildrenLoaded(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindChildrenLoaded");
    }
    default void bindExpanded(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindExpanded");
    }
    default void bindIsLeaf(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindIsLeaf");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnLoadChildren() {
        throw new UnsupportedOperationException("mappingOfOnLoadChildren");
    }
    default void setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign a0) {
        throw new UnsupportedOperationException("setCellDesign");
    }
    default void setChildrenLoaded(boolean a0) {
        throw new UnsupportedOperationException("setChildrenLoaded");
    }
    default void setHeader(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setHeader");
    }
    default void setHeaderTextWrapping(boolean a0) {
        throw new UnsupportedOperationException("setHeaderTextWrapping");
    }
    default void setOnLoadChildren(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnLoadChildren");
    }
    default void setSymbolDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableHierarchySymbolDesign a0) {
        throw new UnsupportedOperationException("setSymbolDesign");
    }
    default void setTableCellEditor(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTableCellEditor");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
