/*
 * Implements the log display component controller that the framework calls. It declares the
 * context node layout, builds the typed root node, and forwards lifecycle calls and public
 * operations to an ALVLogDisplayControl created with this controller. Node infos are built in the
 * instance initializer, the root node is built from them in the constructor, and the handler
 * object is created only after that. Calls by name go through a fixed name-to-number map and a
 * switch that must stay in step with it, and the Close event is fired through the component
 * interface.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl;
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

public class InternalALVLogDisplayControl extends GCIComponentController implements IPrivateALVLogDisplayControl,
        IGCIComponentDelegate {
    private static final long serialVersionUID = 6441423718770091674L;
    /**
     * Component interface received from the framework; used to create actions, to answer wdGetAPI
     * and to fire events.
     */
    private final IGCIComponent wdAlterEgo;
    private final ALVLogDisplayControl delegate;
    /**
     * Package-visible so the typed node classes can compare against these exact objects when
     * choosing which class to create.
     */
    IGCINodeInfo infoLogTable;
    IGCINodeInfo infoMsgs;
    IGCINodeInfo infoLogInfo;
    IGCINodeInfo infoExportXML;
    IGCINodeInfo infoContext;
    private IPublicALVLogDisplayControl.IContextNode contextNode;

    {
        // Runs after super() and before the constructor body. The four child infos are created
        // first because infoContext lists them as its children; creating infoContext earlier would
        // put null entries into its child array.
        infoLogTable = GCIContext.createValueNode("logTable", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE,
                true, null,
                new IGCIAttributeInfo[]{GCIContext.createAttribute("type", "ddic:com.sap.dictionary.string", null,
                        null, false, null),
                        GCIContext.createAttribute("msg", "ddic:com.sap.dictionary.string", null, null, false, null),
                        GCIContext.createAttribute("timeStamp", "ddic:com.sap.dictionary.long", null, null, false,
                                null)}, (IGCINodeInfo[])null);
        infoMsgs = GCIContext.createValueNode("Msgs", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
                new IGCIAttributeInfo[]{
                        GCIContext.createAttribute("date", "ddic:com.sap.dictionary.date", null, null, false, null),
                        GCIContext.createAttribute("messages",
                                "java:com.sap.ip.bi.alv.common.logging.ALVLogMsgs", null, null, false, null),
                        GCIContext.createAttribute("time", "ddic:com.sap.dictionary.time", null, null, false, null)},
                (IGCINodeInfo[])null);
        // LogInfo is declared as a mapped node with at most one element and a mapped LogID
        // attribute.
        infoLogInfo = GCIContext.createMappedNode("LogInfo", null, CMICardinality.ZERO_TO_ONE, null, false, true,
                new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("LogID", "LogID", false)},
                (IGCINodeInfo[])null);
        // ExportXML holds at most one element, with one stream attribute and one resource
        // attribute.
        infoExportXML = GCIContext.createValueNode("ExportXML", true, CMICardinality.ZERO_TO_ONE,
                CMICardinality.ZERO_TO_ONE, true, null,
                new IGCIAttributeInfo[]{
                        GCIContext.createAttribute("InputStream",
                                "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream", null, null, false, null),
                        GCIContext.createAttribute("XMLResource",
                                "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource", null, null, false, null)},
                (IGCINodeInfo[])null);
        // Root node with exactly one element and no attributes of its own; it holds the four nodes
        // above as its children.
        infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
                (IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoLogTable, infoMsgs, infoLogInfo, infoExportXML});
    }

    private void wdInitContextNode() {
        // The parent is null because this node is the root of the context tree.
        contextNode = new IPublicALVLogDisplayControl.IContextNode(this, infoContext, (Node)null);
    }

    public IWDNode wdGetRootNode() {
        return contextNode;
    }

    public IPublicALVLogDisplayControl.IContextNode wdGetContext() {
        return contextNode;
    }

    /**
     * Creates an unnamed action; wdCreateNamedAction differs only in passing a name.
     */
    public IWDAction wdCreateAction(IPrivateALVLogDisplayControl.WDActionEventHandler eventHandler, String text) {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(IPrivateALVLogDisplayControl.WDActionEventHandler eventHandler, String name,
            String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The order matters here: the root node is built before the handler object, so the context
     * already exists when ALVLogDisplayControl receives this controller.
     */
    public InternalALVLogDisplayControl(IGCIComponent alterEgo) {
        super(alterEgo);
        wdAlterEgo = alterEgo;
        wdInitContextNode();
        delegate = new ALVLogDisplayControl(this);
    }

    public IWDComponent wdGetAPI() {
        return wdAlterEgo;
    }

    /**
     * This and the lifecycle methods below pass their calls unchanged to the handler object.
     */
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

    public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
            IWDApplicationStateChangeReturn stateChangeReturn) {
        delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
    }

    public void display() {
        delegate.display();
    }

    public void onLogSelection() {
        delegate.onLogSelection();
    }

    public void close() {
        delegate.close();
    }

    public void export() {
        delegate.export();
    }

    /**
     * No custom event handlers are registered, so every call ends in NoSuchMethodException naming
     * the handler and the event.
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * A capacity of 4 with load factor 1.0 gives a resize threshold of 4, so the four entries fit
     * without rehashing.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<>(4, 1.0F);

    static {
        wdMethodMap.put("display", 0);
        wdMethodMap.put("onLogSelection", 1);
        wdMethodMap.put("close", 2);
        wdMethodMap.put("export", 3);
    }

    /**
     * The numbers in this map select the cases in wdInvokeMethod; for example, looking up close
     * gives 2, which runs delegate.close().
     */
    public final Map<String, Integer> wdGetMethodMap() {
        return wdMethodMap;
    }

    /**
     * args is never read because none of the four operations takes parameters, and result stays
     * null. A number outside 0 to 3 throws NoSuchMethodException.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        Object result = null;
        switch (methodNr) {
            case 0:
                delegate.display();
                break;
            case 1:
                delegate.onLogSelection();
                break;
            case 2:
                delegate.close();
                break;
            case 3:
                delegate.export();
                break;
            default:
                throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr
                        + " not found.");
        }

        return result;
    }

    public void wdFireEventClose() {
        // Close carries no parameters, so an empty map is passed; the unchecked warning comes from
        // the raw EMPTY_MAP.
        @SuppressWarnings("unchecked") Map<String, Object> parameters = Collections.EMPTY_MAP;
        // The component and event names match WD_EVENT_CLOSE in the public interface.
        wdAlterEgo.getComponentGCI().fireEvent("ALVLogDisplayControl", "Close", parameters);
    }
}
