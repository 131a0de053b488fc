// Stand-in for WSTypedModelClassExecutable of the web UI framework runtime: the request object of a web-service
// operation; execute hands it to the stand-in service of its model, which sets the response.
package com.sap.tc.webdynpro.model.webservice.gci;

import com.sap.tc.cmi.model.ICMIModelClass;

public class WSTypedModelClassExecutable extends WSTypedModelClass {

    public WSTypedModelClassExecutable(WSTypedModel model, String modelClassName) {
        super(model, modelClassName);
    }

    public WSTypedModelClassExecutable(WSTypedModel model, ICMIModelClass genericModelClass) {
        super(model, genericModelClass);
    }

    public void execute() {
        ((WSTypedModel) associatedModel()).execute(this);
    }
}
