// Stand-in for IWDController of the web UI framework runtime: the API of a controller.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDController {
    IWDComponent getComponent();
}
