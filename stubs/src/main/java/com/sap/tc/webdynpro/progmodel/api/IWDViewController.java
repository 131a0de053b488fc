// Stand-in for IWDViewController of the web UI framework runtime: the API of a view controller.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDViewController extends IWDController {
    IWDAction getAction(String name);
}
