/*
 * Component controller that describes the analyzer's context tree as GCI metadata, builds the root
 * node from it, and hands each lifecycle callback and public method to an ALVAnalyzer delegate
 * created with this controller. Calls made by name reach the delegate through wdInvokeMethod,
 * which switches on the numbers that wdMethodMap assigns to method names, so the map and the
 * switch must stay in step. The controller also fires the component's Close event with no
 * parameters.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.HashMap;
import java.util.Map;

public class InternalALVAnalyzer
        extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController
        implements IPrivateALVAnalyzer, com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate {

    /**
     * SVUID
     */
    private static final long serialVersionUID = 2253712819966141176L;

    /**
     * The interface to the Generic Component Infrastucture (GCI).
     * Provides means or adding context, actions, listener etc.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIComponent wdAlterEgo;

    /**
     * The delegate containing the implementation for this class.
     */
    private final ALVAnalyzer delegate;

    /**
     * Mapped node typed by ALVSettings with at most one element; the editor view's ALVSettings
     * node names this one through the path .ALVAnalyzer.ALVSettings.
     */
    IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings", ALVSettings.class, CMICardinality.ZERO_TO_ONE, null, false, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    /**
     * Mapped node with MANY cardinality and no bean class, so it may hold any number of elements.
     */
    IGCINodeInfo infoData = GCIContext.createMappedNode("data", null, CMICardinality.MANY, null, false, false, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    IGCINodeInfo infoTableElements = GCIContext.createMappedNode("TableElements", null, CMICardinality.ZERO_TO_ONE, null, false, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    IGCINodeInfo infoFunctionElements = GCIContext.createMappedNode("FunctionElements", null, CMICardinality.ZERO_TO_ONE, null, false, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    /**
     * Holds at most one element carrying the single boolean attribute isEmbedded.
     */
    IGCINodeInfo infoTechInfoEmbedded = GCIContext.createValueNode("TechInfoEmbedded", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{
            GCIContext.createAttribute("isEmbedded", "ddic:com.sap.dictionary.boolean", null, null, false, null)}, (IGCINodeInfo[]) null);
    /**
     * Root metadata: exactly one element with a string columnName and an integer type attribute,
     * which the editor view maps through .ALVAnalyzer.columnName and .ALVAnalyzer.type. Its child
     * infos must be declared above it, because an instance initializer may not read a field
     * declared further down by simple name.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{
            GCIContext.createAttribute("columnName", "ddic:com.sap.dictionary.string", null, null, false, null),
            GCIContext.createAttribute("type", "ddic:com.sap.dictionary.integer", null, null, false, null)}, new IGCINodeInfo[]{infoALVSettings,
            infoData, infoTableElements, infoFunctionElements, infoTechInfoEmbedded});

    /** @see IPublicALVAnalyzer for the public declaration of this context */
    private IPublicALVAnalyzer.IContextNode contextNode;

    /**
     * Initializes the context-node.
     */
    private void wdInitContextNode() {
        // A null parent makes this the root; field initializers have already run before the
        // constructor body calls this, so infoContext is set.
        contextNode = new IPublicALVAnalyzer.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
    }

    /** Returns the root-node of the component */
    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
    }

    /**
     * @see IPrivateALVAnalyzer for context
     */
    public IPublicALVAnalyzer.IContextNode wdGetContext() {
        return contextNode;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        // A null name gives an unnamed action; wdCreateNamedAction passes the caller's name
        // instead.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    // =================================================================================================
    // Constructor used by GCI
    public InternalALVAnalyzer(com.sap.tc.webdynpro.progmodel.gci.IGCIComponent alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        // Order matters: the alter ego is stored and the context node built before the delegate is
        // constructed, so the context already exists by the time ALVAnalyzer receives this
        // controller.
        this.wdInitContextNode();
        this.delegate = new ALVAnalyzer(this);
    }

    /**
     * @return the controller API
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI() {
        return wdAlterEgo;
    }

    /**
     * The method of this delegate-interface is invoked on creation of the component.
     * OVERWRITE to change life-cycle.
     */
    public void wdDoInit() {
        // Each lifecycle hook here and below only forwards to the delegate with unchanged
        // arguments and adds no work of its own.
        delegate.wdDoInit();
    }

    /**
     * The method of this delegate-interface is invoked on exit of the component.
     * OVERWRITE to change life-cycle.
     */
    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * The method of this delegate-interface is invoked at the beginning of postProcessing phase.
     * OVERWRITE to change life-cycle.
     */
    public void wdDoPostProcessing(boolean isCurrentRoot) {
        delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
        delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
        delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }

    public void onClose() {
        delegate.onClose();
    }

    public void openEditorPopup(String _iColumnName, int _iType) {
        delegate.openEditorPopup(_iColumnName, _iType);
    }

    public void closeEditorPopup() {
        delegate.closeEditorPopup();
    }

    public boolean hasInnerPopup() {
        return delegate.hasInnerPopup();
    }

    public ALVTechInfoData getALVTechInfoData(IAlvApiInternal _alvApi) {
        return delegate.getALVTechInfoData(_alvApi);
    }

    // =================================================================================================
    // Event handlers
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // we do not have any event-handlers.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    // =================================================================================================
    // Methods

    private static final Map<String, Integer> wdMethodMap;
    static {
        // A capacity of 5 with load factor 1 lets the five entries fit without a resize. Each
        // number here must match the case in wdInvokeMethod that calls the same-named delegate
        // method.
        wdMethodMap = new HashMap<>(5, 1);
        wdMethodMap.put("onClose", 0);
        wdMethodMap.put("openEditorPopup", 1);
        wdMethodMap.put("closeEditorPopup", 2);
        wdMethodMap.put("hasInnerPopup", 3);
        wdMethodMap.put("getALVTechInfoData", 4);
    }

    /**
     * Returns the one static map shared by every instance.
     */
    public final Map<String, Integer> wdGetMethodMap() {
        return wdMethodMap;
    }

    /**
     * Arguments are positional and cast without checks, so a wrong type raises ClassCastException
     * and too short an array raises ArrayIndexOutOfBoundsException. Void methods return null, and
     * unknown numbers throw NoSuchMethodException.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        Object result = null;
        switch (methodNr) {
            case 0:
                delegate.onClose();
                return result;
            case 1:
                // Any Number is accepted for the type and truncated by intValue, so 2L gives 2 and
                // 2.9 gives 2.
                delegate.openEditorPopup((String) args[0], ((Number) args[1]).intValue());
                return result;
            case 2:
                delegate.closeEditorPopup();
                return result;
            case 3:
                // The boolean is boxed because the result travels back as Object.
                result = new Boolean(this.delegate.hasInnerPopup());
                return result;
            case 4:
                result = delegate.getALVTechInfoData((IAlvApiInternal) args[0]);
                return result;
            default:
                throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
        }
    }

    // =================================================================================================
    // Fire custom events

    public void wdFireEventClose() {
        // An immutable empty map: the Close event carries no parameters.
        java.util.Map<String, Object> parameters = java.util.Collections.<String, Object>emptyMap();
        // Fired through the component GCI under the component name ALVAnalyzer and the event name
        // Close.
        wdAlterEgo.getComponentGCI().fireEvent("ALVAnalyzer", "Close", parameters);
    }
}
