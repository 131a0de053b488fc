// Stand-in for IWDMethodHandler of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.activecomp.api;

public interface IWDMethodHandler extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}
