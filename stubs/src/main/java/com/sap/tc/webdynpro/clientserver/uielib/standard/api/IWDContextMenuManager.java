// Stand-in for IWDContextMenuManager of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDContextMenuManager {
}
