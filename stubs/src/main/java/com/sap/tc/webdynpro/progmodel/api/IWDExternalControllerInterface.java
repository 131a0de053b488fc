// Stand-in for IWDExternalControllerInterface of the web UI framework runtime: the interface controller of a used component.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDExternalControllerInterface {
    default Object wdCastTo(Class interfaceType) {
        return com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.castTo(this, interfaceType);
    }
}
