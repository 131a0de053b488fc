// Part of the web UI framework runtime stand-in: what IGCIComponent.getComponentGCI() hands to generated code
// (component usages, public interfaces of the component's controllers, firing of the component's events).
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;

public interface IGCIComponentGCI {
    IWDComponentUsage getComponentUsage(String usageName);
    Object getPublicInterface(String controllerName);
    void fireEvent(String controllerName, String eventName, Map parameters);
}
