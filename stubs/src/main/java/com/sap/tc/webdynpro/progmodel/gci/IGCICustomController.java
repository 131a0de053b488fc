// Stand-in for IGCICustomController of the web UI framework runtime: a custom controller as its generated class sees it.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;

public interface IGCICustomController extends com.sap.tc.webdynpro.progmodel.api.IWDController {
    IWDAction createAction(String name, Object eventHandler, String text, Object icon);
    IGCIComponentGCI getComponentGCI();
}
