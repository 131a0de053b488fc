/*
 * Adapts the ALVExportWindow delegate to the window-controller contract of the GCI layer. The
 * constructor stores the framework's view alter ego, builds a root context node with no attributes
 * or children, and then creates the delegate with a reference to this controller. Lifecycle,
 * view-modification and before-action hooks forward to the delegate. Action creation and wdGetAPI
 * go through the alter ego.
 */
package com.sap.ip.bi.alv.export.wdp;

import com.sap.ip.bi.alv.export.ALVExportWindow;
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

public class InternalALVExportWindow extends GCIWindowController
        implements
          IPrivateALVExportWindow,
          IGCIViewDelegate
{
    private static final long serialVersionUID = -1272558773974635913L;
    /**
     * Declared as a view, but wdGetAPI casts it to IWDWindowController, so that call succeeds only
     * if the object passed to the constructor also implements that interface.
     */
    private final IGCIView wdAlterEgo;
    private final ALVExportWindow delegate;
    /**
     * Root metadata with no attributes and no child nodes, so the window context carries no data
     * of its own.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
            "Context",
            true,
            CMICardinality.ONE,
            CMICardinality.ONE,
            true,
            null,
            (IGCIAttributeInfo[]) null,
            (IGCINodeInfo[]) null);
    private IPublicALVExportWindow.IContextNode contextNode;

    private void wdInitContextNode()
    {
        this.contextNode =
                new IPublicALVExportWindow.IContextNode(
                        this,
                        infoContext,
                        (Node) null);
    }

    public IWDNode wdGetRootNode()
    {
        return this.contextNode;
    }

    public IPublicALVExportWindow.IContextNode wdGetContext()
    {
        return this.contextNode;
    }

    public IWDAction wdCreateAction(
            final IPrivateALVExportWindow.WDActionEventHandler eventHandler,
            final String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(
            final IPrivateALVExportWindow.WDActionEventHandler eventHandler,
            final String name,
            final String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * Same order as the component controller: the alter ego and context node are set before the
     * delegate is created with this controller.
     */
    public InternalALVExportWindow(IGCIView alterEgo)
    {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        this.delegate = new ALVExportWindow(this);
    }

    public IWDWindowController wdGetAPI()
    {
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
     * No event handlers are declared; every call throws NoSuchMethodException naming the handler
     * and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
            throws NoSuchMethodException
    {
        throw new NoSuchMethodException(
                "Eventhandler "
                        + handlerName
                        + " not found for event "
                        + event.getName());
    }

    /**
     * Returns null, so this controller builds no UI element tree itself.
     */
    public IWDViewElement wdCreateUITree()
    {
        return null;
    }

    /**
     * Passes the view and the firstTime flag unchanged; all view changes happen in the delegate.
     */
    public void wdDoModifyView(final IWDView view, final boolean firstTime)
    {
        this.delegate.wdDoModifyView(view, firstTime);
    }

    public void wdDoBeforeAction(final IWDBeforeAction validation)
    {
        this.delegate.wdDoBeforeAction(validation);
    }

}
