// Stand-in for IWDTable of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every binding, setter and event method of this table throws UnsupportedOperationException
 * carrying the method's name, whereas the real framework table records the binding, property,
 * action or child, such as a toolbar or grouped column. Nothing is stored, so even a setter
 * followed by its getter fails at the first call.
 */
public interface IWDTable extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addGroupedColumn(java.lang.Object a0) {
        throw new UnsupportedOperationException("addGroupedColumn");
    }
    default void addGroupedColumn(java.lang.Object a0, int a1) {
        throw new UnsupportedOperationException("addGroupedColumn");
    }
    default void bindAccessibilityDescription(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindAccessibilityDescription");
    }
    default void bindDataSource(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindDataSource");
    }
    default void bindRowSelectable(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindRowSelectable");
    }
    default void bindSelectedPopin(java.lang.String a0) {
        throw new UnsupportedOperationException("bindSelectedPopin");
    }
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindVisibleRowCount(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisibleRowCount");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    /**
     * getRowArrangement throws instead of returning the configured row arrangement.
     */
    default java.lang.Object getRowArrangement() {
        throw new UnsupportedOperationException("getRowArrangement");
    }
    /**
     * getToolBar throws rather than returning the table's toolbar.
     */
    default com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar getToolBar() {
        throw new UnsupportedOperationException("getToolBar");
    }
    /**
     * getVisibleRowCount throws instead of returning the row count property, and no default value
     * is given.
     */
    default int getVisibleRowCount() {
        throw new UnsupportedOperationException("getVisibleRowCount");
    }
    /**
     * indexOfGroupedColumn throws rather than reporting the column's position among the grouped
     * columns.
     */
    default int indexOfGroupedColumn(java.lang.Object a0) {
        throw new UnsupportedOperationException("indexOfGroupedColumn");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnDrop() {
        throw new UnsupportedOperationException("mappingOfOnDrop");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnSort() {
        throw new UnsupportedOperationException("mappingOfOnSort");
    }
    default void setAccessibilityDescription(java.lang.String a0) {
        throw new UnsupportedOperationException("setAccessibilityDescription");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setDesign");
    }
    default void setDisplayEmptyRows(boolean a0) {
        throw new UnsupportedOperationException("setDisplayEmptyRows");
    }
    default void setDragSourceInfo(com.sap.tc.webdynpro.progmodel.api.IWDDragSourceInfo a0) {
        throw new UnsupportedOperationException("setDragSourceInfo");
    }
    default void setDropTargetInfo(com.sap.tc.webdynpro.progmodel.api.IWDDropTargetInfo a0) {
        throw new UnsupportedOperationException("setDropTargetInfo");
    }
    default void setEmptyTableText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setEmptyTableText");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setFirstVisibleRow(java.lang.Object a0) {
        throw new UnsupportedOperationException("setFirstVisibleRow");
    }
    default void setFirstVisibleScrollableCol(java.lang.String a0) {
        throw new UnsupportedOperationException("setFirstVisibleScrollableCol");
    }
    default void setFixedTableLayout(boolean a0) {
        throw new UnsupportedOperationException("setFixedTableLayout");
    }
    default void setFooterVisible(boolean a0) {
        throw new UnsupportedOperationException("setFooterVisible");
    }
    default void setGridMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode a0) {
        throw new UnsupportedOperationException("setGridMode");
    }
    default void setHeader(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setHeader");
    }
    default void setMultiColSorting(boolean a0) {
        throw new UnsupportedOperationException("setMultiColSorting");
    }
    default void setOnDrop(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnDrop");
    }
    default void setOnFilter(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnFilter");
    }
    default void setOnLeadSelect(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnLeadSelect");
    }
    default void setOnSelect(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnSelect");
    }
    default void setOnSort(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnSort");
    }
    default void setReadOnly(boolean a0) {
        throw new UnsupportedOperationException("setReadOnly");
    }
    default void setRowArrangement(java.lang.Object a0) {
        throw new UnsupportedOperationException("setRowArrangement");
    }
    default void setRowCreator(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableRowCreator a0) {
        throw new UnsupportedOperationException("setRowCreator");
    }
    default void setRowSelectable(boolean a0) {
        throw new UnsupportedOperationException("setRowSelectable");
    }
    default void setScrollableColCount(int a0) {
        throw new UnsupportedOperationException("setScrollableColCount");
    }
    default void setSelectionChangeBehaviour(java.lang.Object a0) {
        throw new UnsupportedOperationException("setSelectionChangeBehaviour");
    }
    default void setSelectionMenuConfiguration(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableSelectionMenuConfiguration a0) {
        throw new UnsupportedOperationException("setSelectionMenuConfiguration");
    }
    default void setSelectionMode(java.lang.Object a0) {
        throw new UnsupportedOperationException("setSelectionMode");
    }
    default void setToolBar(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar a0) {
        throw new UnsupportedOperationException("setToolBar");
    }
    default void setTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisibleRowCount(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisibleRowCount");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
    default void swapGroupedColumns(java.lang.Object a0, int a1) {
        throw new UnsupportedOperationException("swapGroupedColumns");
    }
}
