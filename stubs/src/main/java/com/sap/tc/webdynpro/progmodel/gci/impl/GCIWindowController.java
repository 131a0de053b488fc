// Stand-in for GCIWindowController of the web UI framework runtime: base of the generated controller classes; the runtime
// (GCIComponent) instantiates the generated subclass with its alter ego and calls these callbacks.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import java.util.Collections;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;

public abstract class GCIWindowController implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final IGCIView gciAlterEgo;

    protected GCIWindowController(IGCIView alterEgo) {
        this.gciAlterEgo = alterEgo;
        com.sap.tc.webdynpro.progmodel.context.Node.CONSTRUCTING.set(alterEgo instanceof com.sap.tc.webdynpro.progmodel.api.IWDController
                ? (com.sap.tc.webdynpro.progmodel.api.IWDController) alterEgo : null);
    }

    public IGCIView gciGetAlterEgo() {
        return gciAlterEgo;
    }

    public abstract IWDNode wdGetRootNode();

    public void wdDoInit() {
    }

    public void wdDoExit() {
    }

    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        throw new NoSuchMethodException(handlerName);
    }

    public Map<String, Integer> wdGetMethodMap() {
        return Collections.emptyMap();
    }

    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        throw new NoSuchMethodException(String.valueOf(methodNr));
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
        return null;
    }

    public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
    }

    public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
    }

    public void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
    }
}
