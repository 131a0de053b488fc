/*
 * View controller for the column editor popup. Its context reads ALVSettings, columnName and type
 * from the ALVAnalyzer component through mapping paths, and adds a local ColumnEditor node. The
 * constructor registers a Close action, and wdCreateUITree builds a flow-laid-out root holding an
 * empty four-column grid container followed by a Close button wired to that action. The
 * onActionClose handler name is routed to the ALVEditorAnalyzerView delegate, which also receives
 * the lifecycle, rendering, view modification, context menu and before-action callbacks.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVEditorAnalyzerView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class InternalALVEditorAnalyzerView
        extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController
        implements IPrivateALVEditorAnalyzerView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

    /**
     * SVUID
     */
    private static final long serialVersionUID = -1281050136980284297L;

    /**
     * The interface to the Generic Component Infrastucture (GCI).
     * Provides means or adding context, actions, listener etc.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;

    /**
     * The delegate containing the implementation for this class.
     */
    private final ALVEditorAnalyzerView delegate;

    /**
     * Mapped to the component's ALVSettings node through the path .ALVAnalyzer.ALVSettings, with
     * the same ALVSettings bean class and at most one element.
     */
    IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings", ALVSettings.class, CMICardinality.ZERO_TO_ONE, ".ALVAnalyzer.ALVSettings", true, true, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    /**
     * Local node with no attributes and no children; unlike its siblings it is not mapped to the
     * component.
     */
    IGCINodeInfo infoColumnEditor = GCIContext.createValueNode("ColumnEditor", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
    /**
     * The columnName and type attributes take their values from the component root, so what the
     * component stores there is what this view sees. The child infos are declared first because
     * this initializer may not read later fields by simple name.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{
            GCIContext.createMappedAttribute("columnName", ".ALVAnalyzer.columnName", false),
            GCIContext.createMappedAttribute("type", ".ALVAnalyzer.type", false)}, new IGCINodeInfo[]{infoALVSettings,
            infoColumnEditor});

    /** @see IPrivateALVEditorAnalyzerView for the public declaration of this context */
    private IContextNode contextNode;

    /**
     * Initializes the context-node.
     */
    private void wdInitContextNode() {
        // Runs after all field initializers, so infoContext is set; the null parent makes this
        // node the root.
        contextNode = new IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
    }

    /** Returns the root-node of the view */
    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
        return contextNode;
    }

    /**
     * @see IPrivateALVEditorAnalyzerView for context
     */
    public IContextNode wdGetContext() {
        return contextNode;
    }

    public IWDAction wdGetCloseAction() {
        // Looks the action up by the name registered in the constructor.
        return wdAlterEgo.getAction("Close");
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    // =================================================================================================
    // Constructor used by GCI
    public InternalALVEditorAnalyzerView(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        // The context node is built before the delegate is constructed with this controller, so it
        // already exists at that point.
        this.wdInitContextNode();
        this.delegate = new ALVEditorAnalyzerView(this);
        // Registers the named Close action with the CLOSE handler and empty text strings. The
        // Close button and wdGetCloseAction both find it by this name, so it must exist before
        // wdCreateUITree runs.
        wdAlterEgo.createAction("Close", WDActionEventHandler.CLOSE, "", "");
    }

    /**
     * @return the controller API
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
        return (com.sap.tc.webdynpro.progmodel.api.IWDViewController) wdAlterEgo;
    }

    /**
     * The method of this delegate-interface is invoked on initialization of the view.
     * OVERWRITE to change life-cycle.
     */
    public void wdDoInit() {
        delegate.wdDoInit();
    }

    /**
     * The method of this delegate-interface is invoked on exit of the view.
     * OVERWRITE to change life-cycle.
     */
    public void wdDoExit() {
        delegate.wdDoExit();
    }

    public void render(com.sap.tc.webdynpro.progmodel.api.IWDView _iView) {
        delegate.render(_iView);
    }

    // =================================================================================================
    // Event handlers
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // The handler name must match exactly; any other name throws NoSuchMethodException with
        // the event's name in the message.
        if ("onActionClose".equals(handlerName)) {
            delegate.onActionClose(event);
            return null;
        }
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    public void onActionClose(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        delegate.onActionClose(wdEvent);
    }

    // =================================================================================================
    // Access to the Controller of this view's page.

    public com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPublicALVAnalyzer wdGetALVAnalyzerController() {
        // Fetches the component's public interface registered under ALVAnalyzer and casts it;
        // anything else registered there would raise ClassCastException.
        return (com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPublicALVAnalyzer) wdAlterEgo.getComponentGCI().getPublicInterface("ALVAnalyzer");
    }

    // =================================================================================================
    // UI-Creation methods


    public IWDViewElement wdCreateUITree() {
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
        // The flow layout lays children out in the order they are added, so the editor container
        // comes before the Close button.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) ((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout) _RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class));
        _RootUIElementContainer.addChild(wdCreateUITreeForFormColumnEditor());
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Close = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Close");
        // The label comes from a localized text key rather than a literal, so translations apply.
        _Close.setText(wdAlterEgo.getLocalizedText("view.ALVEditorAnalyzerView.Close.text"));
        // Binds the button to the action registered in the constructor.
        _Close.setOnAction(wdAlterEgo.getAction("Close"));
        // Flow layout data places the button inside the root's flow layout.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _Close__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) ((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _Close.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class));
        _RootUIElementContainer.addChild(_Close);
        return _RootUIElementContainer;
    }

    private IWDUIElement wdCreateUITreeForFormColumnEditor() {
        // Returned empty; its grid layout arranges any children in rows of four cells, so a fifth
        // child starts the second row.
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _FormColumnEditor = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "FormColumnEditor");
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _FormColumnEditor__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) ((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData) _FormColumnEditor.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class));
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _FormColumnEditor__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _FormColumnEditor.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
        // Padding 5 and spacing 5 set the gaps inside and between grid cells.
        _FormColumnEditor__Layout.setCellPadding(5);
        _FormColumnEditor__Layout.setCellSpacing(5);
        _FormColumnEditor__Layout.setColCount(4);
        return _FormColumnEditor;
    }

    /**
     * modification of the view just before rendering
     */
    public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
        // Passes this controller and its typed context along with the view, so the delegate can
        // reach both without further lookups.
        delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
    }

    // =================================================================================================
    // context menu

    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
        // The manager arrives as Object and is cast to IWDContextMenuManager, so another type
        // would raise ClassCastException; final keeps subclasses from replacing this forwarding.
        delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
    }

    public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
        delegate.wdDoBeforeAction(validation);
    }
}
