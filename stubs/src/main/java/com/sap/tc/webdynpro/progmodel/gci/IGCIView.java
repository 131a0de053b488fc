// Stand-in for IGCIView of the web UI framework runtime: a view or window as its generated controller sees it.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

public interface IGCIView extends IWDViewController {
    IWDAction createAction(String name, Object eventHandler, String text, String icon);
    IWDViewElement createElement(Class elementType, String id);
    IWDAction getAction(String name);
    IGCIComponentGCI getComponentGCI();
    String getLocalizedText(String key);
    void navigate(String outboundPlug, java.util.Map parameters);
    void setFormattingOption(IWDInputField field, String a1, String a2, String a3);
    void subscribeSelfToEvent(String handlerName, String usageOrController, String controllerName, String eventName);
    void unsubscribeSelfFromEvent(String handlerName, String usageOrController, String controllerName, String eventName);
}
