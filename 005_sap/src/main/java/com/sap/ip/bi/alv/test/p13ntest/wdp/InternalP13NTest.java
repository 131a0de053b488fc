/*
 * Acts as the runtime-facing controller of the P13NTest component: it declares the context
 * metadata, builds the root node and passes every lifecycle hook straight to a P13NTest instance.
 * The root node has cardinality one and two multi-element children, Data and P13NColumn. Their
 * infos are instance fields so that typed node classes can compare them by identity. The component
 * declares no custom event handlers and no callable methods, and the list viewer is looked up
 * through the WDALV usage on every call.
 */
package com.sap.ip.bi.alv.test.p13ntest.wdp;

import com.sap.ip.bi.alv.test.p13ntest.P13NTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

/**
 * Component controller of P13NTest. It owns the context and forwards the lifecycle hooks to
 * P13NTest; the used list viewer is reached through the usage WDALV.
 */
public class InternalP13NTest extends GCIComponentController implements IPrivateP13NTest, IGCIComponentDelegate
{
    private static final long serialVersionUID = -1937720356688184419L;
    /**
     * The runtime component this controller acts for; actions, component usages and the API all go
     * through it.
     */
    private final IGCIComponent wdAlterEgo;
    /**
     * Receives every lifecycle hook; it is created last in the constructor.
     */
    private final P13NTest delegate;

    /**
     * No attributes: P13NTest adds one string attribute per column before it fills the rows.
     */
    IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, true,
            null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    /**
     * Attribute order fixes the indexes used by IP13NColumnElement.
     */
    IGCINodeInfo infoP13NColumn = GCIContext.createValueNode("P13NColumn", true, CMICardinality.MANY, CMICardinality.MANY, true,
            null, new IGCIAttributeInfo[] {
                    GCIContext.createAttribute("Id", "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("Visible", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                    GCIContext.createAttribute("Personalizable", "ddic:com.sap.dictionary.boolean", null, null, false, null) },
            (IGCINodeInfo[]) null);
    /**
     * Must stay below infoData and infoP13NColumn, because instance initializers run in textual
     * order; if it were placed above them, its child array would hold nulls.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
            null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] { infoData, infoP13NColumn });
    /**
     * Set once in the constructor; wdGetRootNode and wdGetContext both return this same object.
     */
    private IPublicP13NTest.IContextNode contextNode;

    private void wdInitContextNode()
    {
        // Built with no parent as the top of the context tree; its children come from the infos
        // listed in infoContext.
        contextNode = new IPublicP13NTest.IContextNode(this, infoContext, (Node) null);
    }

    public IWDNode wdGetRootNode()
    {
        return contextNode;
    }

    public IPublicP13NTest.IContextNode wdGetContext()
    {
        return contextNode;
    }

    public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String text)
    {
        // A null name leaves the action unnamed, while wdCreateNamedAction passes one; the fourth
        // argument is null in both.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String name, final String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public InternalP13NTest(final IGCIComponent alterEgo)
    {
        // Instance field initializers, including the three node infos, run right after this super
        // call, so they are set before wdInitContextNode reads infoContext.
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        // Created after the context node, so P13NTest's constructor can already reach
        // wdGetContext().
        delegate = new P13NTest(this);
    }

    public IWDComponent wdGetAPI()
    {
        return wdAlterEgo;
    }

    public void wdDoInit()
    {
        delegate.wdDoInit();
    }

    public void wdDoExit()
    {
        delegate.wdDoExit();
    }

    public void wdDoPostProcessing(final boolean isCurrentRoot)
    {
        delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(final boolean isCurrentRoot)
    {
        delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(final IWDApplicationStateChangeInfo stateChangeInfo,
            final IWDApplicationStateChangeReturn stateChangeReturn)
    {
        delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }

    public Object wdInvokeEventHandler(final String handlerName, final IWDCustomEvent event) throws NoSuchMethodException
    {
        // No handler names are known, so every call throws; event must be non-null because its
        // name goes into the message.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * No method numbers are registered, so the map stays empty; the size hint of 0 and load factor
     * 1 keep it minimal.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);

    public final Map<String, Integer> wdGetMethodMap()
    {
        return wdMethodMap;
    }

    public Object wdInvokeMethod(final int methodNr, final Object[] args) throws Throwable
    {
        // With an empty method map, every method number ends here with NoSuchMethodException.
        throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
    }

    public IExternalALVInterface wdGetWDALVInterface()
    {
        // Looks up the WDALV usage on every call, the same usage wdGetWDALVComponentUsage returns,
        // and casts its interface controller to the list viewer's external interface.
        return (IExternalALVInterface) wdAlterEgo.getComponentGCI().getComponentUsage("WDALV").getInterfaceController();
    }

    public IWDComponentUsage wdGetWDALVComponentUsage()
    {
        return wdAlterEgo.getComponentGCI().getComponentUsage("WDALV");
    }
}
