/*
 * Wires a Web Dynpro window controller for the layout properties window to its hand-written
 * LayoutPropertiesWindow delegate. The constructor stores the framework view, builds an empty root
 * context node and then creates the delegate. Lifecycle hooks forward to that delegate, while the
 * class itself offers no event handlers and no UI tree.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.LayoutPropertiesWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

@SuppressWarnings("all")
public class InternalLayoutPropertiesWindow extends GCIWindowController implements IPrivateLayoutPropertiesWindow, IGCIViewDelegate
{
    private static final long serialVersionUID = 249325644772781760L;
    private final IGCIView wdAlterEgo;

    private final com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.LayoutPropertiesWindow delegate;

    /**
     * Root value node with exactly one element and neither attributes nor child nodes.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null, null);
    private IPublicLayoutPropertiesWindow.IContextNode contextNode;

    private final void wdInitContextNode()
    {
        this.contextNode =  new IPublicLayoutPropertiesWindow.IContextNode(this,infoContext ,null);
    }

    public IWDNode wdGetRootNode() 
    {
        return this.contextNode;
    }

    public IPublicLayoutPropertiesWindow.IContextNode wdGetContext()
    {
        return this.contextNode;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text)
    {
        return this.wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text)
    {
        return this.wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The context node is initialized before the delegate is created, so it already exists when
     * this controller is handed to the delegate.
     */
    public InternalLayoutPropertiesWindow(IGCIView alterEgo)
    {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        this.delegate = new com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.LayoutPropertiesWindow((IPrivateLayoutPropertiesWindow) this);
    }

    public IWDWindowController wdGetAPI()
    {
        // Casts the stored alter ego to the window controller interface, so that object must
        // implement it.
        return (IWDWindowController) this.wdAlterEgo;
    }

    public void wdDoInit()
    {
        this.delegate.wdDoInit();
    }

    public void wdDoExit()
    {
        this.delegate.wdDoExit();
    }

    /**
     * No handlers are defined, so every call throws NoSuchMethodException naming both the handler
     * and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws java.lang.NoSuchMethodException
    {
        throw new /* SAPJavaCodingGuideViolationEx */ NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    public IWDViewElement wdCreateUITree()
    {
        // Returns null because the window builds no UI tree of its own.
        return null;
    }

    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        this.delegate.wdDoModifyView(view, firstTime);
    }

    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
        this.delegate.wdDoBeforeAction(validation);
    }

}
