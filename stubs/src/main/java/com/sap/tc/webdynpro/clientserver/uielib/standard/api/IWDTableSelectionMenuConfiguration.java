// Stand-in for IWDTableSelectionMenuConfiguration of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Both setters throw UnsupportedOperationException rather than storing the setting.
 */
public interface IWDTableSelectionMenuConfiguration extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void setCustomMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu a0) {
        throw new UnsupportedOperationException("setCustomMenu");
    }
    default void setHierarchyOptions(boolean a0) {
        throw new UnsupportedOperationException("setHierarchyOptions");
    }
}
