// Stand-in for IGCIComponent of the web UI framework runtime: the component as its generated controller sees it.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

public interface IGCIComponent extends IWDComponent {
    IWDAction createAction(String name, Object eventHandler, String text, Object icon);
    IGCIComponentGCI getComponentGCI();
    void subscribeSelfToEvent(String handlerName, String usageOrController, String controllerName, String eventName);
    void unsubscribeSelfFromEvent(String handlerName, String usageOrController, String controllerName, String eventName);
}
