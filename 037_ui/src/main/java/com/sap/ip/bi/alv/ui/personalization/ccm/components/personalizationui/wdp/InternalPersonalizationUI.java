/*
 * Backs the personalization component: it builds the component context tree, exposes it as the
 * root node and passes each lifecycle hook shown here on to a PersonalizationUI delegate. The tree
 * holds a zero-to-one ALVSettings node, a Layouts list and a PersonalizationUI node that carries a
 * visibility attribute and a Layout child with create, delete and save permission flags. The
 * delegate gets this controller in its constructor, so it can read and write that context and call
 * the wdFireEvent methods. Each of those methods publishes a component event with the layout id as
 * its parameter, or with no parameter for the settings change. No event handlers or invokable
 * methods are registered, so both dispatch entry points always throw.
 */
package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.PersonalizationUI;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InternalPersonalizationUI
        extends GCIComponentController
        implements IPrivatePersonalizationUI, IGCIComponentDelegate {

    private static final long serialVersionUID = 3100052744310464724L;
    /**
     * Framework-side component that this controller wraps; action creation, wdGetAPI and every
     * event fired below go through it.
     */
    private final IGCIComponent wdAlterEgo;
    private final PersonalizationUI delegate;
    /**
     * Mapped node typed by the ALVSettings class with cardinality ZERO_TO_ONE, so it may hold no
     * element until settings are supplied.
     */
    IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings", ALVSettings.class, CMICardinality.ZERO_TO_ONE, null, false, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    /**
     * One element per available layout; the view's drop-down shows the description attribute, and
     * the lead selection tells which layout is current.
     */
    IGCINodeInfo infoLayouts = GCIContext.createValueNode("Layouts", true, CMICardinality.ONE_TO_MANY, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("id", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("description", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("isDefault", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("scopeDescription", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);
    /**
     * Has to be declared before infoPersonalizationUI because field initializers run in order and
     * that node lists infoLayout as its child; declared later, the child array would hold null.
     */
    IGCINodeInfo infoLayout = GCIContext.createValueNode("Layout", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("createAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("deleteAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("saveAllowed", "ddic:com.sap.dictionary.boolean", null, null, false, null)}, (IGCINodeInfo[])null);
    IGCINodeInfo infoPersonalizationUI = GCIContext.createValueNode("PersonalizationUI", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("visibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null)}, new IGCINodeInfo[]{infoLayout});
    /**
     * Root node info is built last, after all three children it references have been initialized.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[]{infoALVSettings, infoLayouts, infoPersonalizationUI});

    private void wdInitContextNode() {
        // Wraps infoContext in the typed context root; the null argument means it has no parent
        // node.
        contextNode = new IPublicPersonalizationUI.IContextNode(this, infoContext, (Node) null);
    }
    private IPublicPersonalizationUI.IContextNode contextNode;

    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicPersonalizationUI.IContextNode wdGetContext() {
        return contextNode;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        // Passing a null name creates an anonymous action; use wdCreateNamedAction when the action
        // must be found later by name.
        return wdAlterEgo.createAction(null,eventHandler,text,null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name,eventHandler,text,null);
    }

    public InternalPersonalizationUI(IGCIComponent alterEgo) {
        // The context is initialized before the delegate is constructed, so the PersonalizationUI
        // constructor can already reach wdGetContext through this controller.
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        wdInitContextNode();
        this.delegate = new PersonalizationUI(this);
    }

    public IWDComponent wdGetAPI() {
        return this.wdAlterEgo;
    }

    public void wdDoInit() {
        this.delegate.wdDoInit();
    }

    public void wdDoExit() {
        this.delegate.wdDoExit();
    }

    public void wdDoPostProcessing(boolean isCurrentRoot) {
        this.delegate.wdDoPostProcessing(isCurrentRoot);
    }

    public void wdDoBeforeNavigation(boolean isCurrentRoot) {
        this.delegate.wdDoBeforeNavigation(isCurrentRoot);
    }

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
        this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }

    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // The component declares no event handlers, so any handler name is rejected; the message
        // names both the handler and the event.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Empty map with initial capacity 0, so no method is exposed by number, which matches
     * wdInvokeMethod having only a default branch.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1.0F);

    public final Map<String, Integer> wdGetMethodMap() {
        return wdMethodMap;
    }

    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        Object result = null;
        // Every methodNr falls into the default branch, so this method always throws
        // NoSuchMethodException.
        switch (methodNr) {
            default:
                throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
        }
    }

    public void wdFireEventOnALVSettingsChanged() {
        // The immutable empty map fires onALVSettingsChanged with no parameters.
        Map<String, Object> parameters = Collections.emptyMap();
        this.wdAlterEgo.getComponentGCI().fireEvent("PersonalizationUI", "onALVSettingsChanged", parameters);
    }

    public void wdFireEventOnBeforeLayoutSave(String _id) {
        // A new map is built for each call with the single key id; for example
        // wdFireEventOnBeforeLayoutSave("A") fires onBeforeLayoutSave with {id=A}.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", _id);
        this.wdAlterEgo.getComponentGCI().fireEvent("PersonalizationUI", "onBeforeLayoutSave", parameters);
    }

    public void wdFireEventOnLayoutCreated(String _id) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", _id);
        this.wdAlterEgo.getComponentGCI().fireEvent("PersonalizationUI", "onLayoutCreated", parameters);
    }

    public void wdFireEventOnLayoutDeleted(String _id) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", _id);
        this.wdAlterEgo.getComponentGCI().fireEvent("PersonalizationUI", "onLayoutDeleted", parameters);
    }

    public void wdFireEventOnLayoutLoaded(String _id) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", _id);
        this.wdAlterEgo.getComponentGCI().fireEvent("PersonalizationUI", "onLayoutLoaded", parameters);
    }

    public void wdFireEventOnLayoutSaved(String _id) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", _id);
        this.wdAlterEgo.getComponentGCI().fireEvent("PersonalizationUI", "onLayoutSaved", parameters);
    }

}
