// Stand-in for IWDMenuItem of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Declares no members here.
 */
public interface IWDMenuItem extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}
