/*
 * Component controller that builds the component's context metadata, owns the root context node,
 * and forwards each lifecycle hook to an ALVAggregation instance it creates. Actions and the ALV
 * component usage are reached through the framework component object passed to the constructor. It
 * registers no event handlers or invokable methods, so both dispatch entry points end by throwing
 * NoSuchMethodException.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

import com.sap.bi.alv.examples.alvaggregation.ALVAggregation;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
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

public class InternalALVAggregation extends GCIComponentController implements IPrivateALVAggregation, IGCIComponentDelegate {
    private static final long serialVersionUID = 4597568298792236028L;
    private final IGCIComponent wdAlterEgo;
    private final ALVAggregation delegate;

    /**
     * Metadata of the Data node: nine dictionary-typed attributes with MANY cardinality in both
     * slots and no child nodes. The array order fixes the positions IDataElement uses, so
     * inserting an attribute before Weight would make position 8 read a different attribute.
     */
    IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, true,
            null, new IGCIAttributeInfo[]{GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null),
                    GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
                    GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null),
                    GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null),
                    GCIContext.createAttribute("Weight", "ddic:com.sap.dictionary.decimal", null, null, false, null)},
            (IGCINodeInfo[]) null);
    /**
     * Must stay below infoData, because field initializers run in textual order and placing this
     * first would capture a null child. The root has ONE cardinality in both slots and no
     * attributes.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
            null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[]{infoData});
    private IPublicALVAggregation.IContextNode contextNode;

    /**
     * Builds the parentless root node from infoContext, passing this controller so the node's
     * factories can compare against its info fields.
     */
    private void wdInitContextNode() {
        contextNode = new IPublicALVAggregation.IContextNode(this, infoContext, (Node) null);
    }

    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicALVAggregation.IContextNode wdGetContext() {
        return contextNode;
    }

    /**
     * Creates an unnamed action by passing null as the name; wdCreateNamedAction differs only in
     * supplying one.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    public InternalALVAggregation(IGCIComponent alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;

        // Runs after super and the field initializers, so infoContext is already built when the
        // root node is made.
        wdInitContextNode();

        // Created last, so the context node already exists when ALVAggregation is constructed with
        // this controller.
        delegate = new ALVAggregation(this);
    }

    public IWDComponent wdGetAPI() {
        return wdAlterEgo;
    }

    public void wdDoInit() {
            delegate.wdDoInit();
    }

    public void wdDoExit() {
            delegate.wdDoExit();
    }

    public void wdDoPostProcessing(boolean isCurrentRoot) {
        delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
        delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
        delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }

    /**
     * No event handlers are declared, so every call throws, naming the handler and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent customEvent) throws NoSuchMethodException {
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + customEvent.getName());
    }

    /**
     * Empty shared map with capacity zero and load factor one; it lists no methods, matching the
     * switch below, which has only a default branch.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<>(0, 1f);

    public final Map<String, Integer> wdGetMethodMap() {
        return wdMethodMap;
    }

    /**
     * Every index, valid or not, reaches the default branch and throws.
     */
    public Object wdInvokeMethod(int methodIndex, Object[] paramValues) throws Throwable {
        Object returnValue = null;

        switch (methodIndex) {
            default:
                throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodIndex + " not found.");
        }
    }

    /**
     * Looks up the usage named ALV on each call and casts its interface controller;
     * wdGetALVComponentUsage returns the same usage without the cast.
     */
    public IExternalALVTable wdGetALVInterface() {
        return (IExternalALVTable) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
    }

    public IWDComponentUsage wdGetALVComponentUsage() {
        return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
    }

}
