// Stand-in for WSTypedModel of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.model.webservice.gci;

public class WSTypedModel {
    public WSTypedModel() {
    }
    public com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelInfo createTypedModelInfo() {
        throw new UnsupportedOperationException("createTypedModelInfo");
    }
}
