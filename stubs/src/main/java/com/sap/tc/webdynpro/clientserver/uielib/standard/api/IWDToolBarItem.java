// Stand-in for IWDToolBarItem of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDToolBarItem extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
}
