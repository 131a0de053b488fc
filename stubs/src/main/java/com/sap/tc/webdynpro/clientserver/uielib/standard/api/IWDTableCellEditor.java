// Stand-in for IWDTableCellEditor of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Declares no members here.
 */
public interface IWDTableCellEditor extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}
