// Stand-in for IWDWindowController of the web UI framework runtime: the API of a window controller.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDWindowController extends IWDController {
    IWDAction createAction(String name, IWDEventHandlerId handler, boolean validating);
}
