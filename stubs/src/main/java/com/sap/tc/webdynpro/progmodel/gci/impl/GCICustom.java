// Part of the web UI framework runtime stand-in: the alter ego of a custom controller.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentGCI;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;

public class GCICustom implements IGCICustomController, IWDController, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final GCIComponent component;

    GCICustom(GCIComponent component) {
        this.component = component;
    }

    public IWDAction createAction(String name, Object eventHandler, String text, Object icon) {
        return new GCIAction(name, eventHandler, text);
    }

    public IGCIComponentGCI getComponentGCI() {
        return component;
    }

    public IWDComponent getComponent() {
        return component;
    }
}
