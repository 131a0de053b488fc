/*
 * Acts as the Web Dynpro view controller for the graphics area of an ALV display, and forwards
 * almost all behaviour to a GraphicsView delegate. It declares context metadata: a root value node
 * "Context" whose attributes mostly map onto the ALV component's context, plus two mapped child
 * nodes. It registers six named actions and builds a UI tree in which a one-column root container
 * stacks a "Graphics" group above an empty "GraphicsContainer". Lifecycle hooks, rendering, the
 * ToolbarVisible getter, event handlers, the context menu and before-action validation all pass
 * straight to the delegate. The constructor creates the context node before the delegate, so the
 * context exists whenever the delegate is built.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.GraphicsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDColumnLayoutData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDPopin;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDColumnLayoutColCount;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDBufferMode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * View controller for the <code>GraphicsView</code> view. It builds the
 * context and UI tree and forwards its hooks and event handlers to a
 * <code>GraphicsView</code> delegate.
 */
public class InternalGraphicsView extends GCIViewController implements
        IPrivateGraphicsView, IGCIViewDelegate {

    private static final long serialVersionUID = 2938130451483222804L;

    /**
     * Framework view object given to the constructor; every action lookup, action creation, UI
     * element creation and component lookup in this class goes through it.
     */
    private final IGCIView wdAlterEgo;

    /**
     * The delegate object
     */
    private final GraphicsView delegate;

    /**
     * The info object for context node 'FunctionElements'
     */
    IGCINodeInfo infoFunctionElements = GCIContext.createMappedNode(
            "FunctionElements", null, CMICardinality.ZERO_TO_ONE, 
            ".ALV.FunctionElements", true, true, null, null );
    /**
     * The info object for context node 'ViewList'
     */
    IGCINodeInfo infoViewList = GCIContext.createMappedNode(
            "ViewList", null, CMICardinality.ONE, 
            ".ALV.ViewList", true, true, 
            new IGCIAttributeInfo[] { 
                GCIContext.createMappedAttribute("description", "description", false), }, 
            null );

    /**
     * The info object for context node 'Context'
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode("Context", 
            true, CMICardinality.ONE, CMICardinality.ONE, true, null, 
            new IGCIAttributeInfo[]{ 
            GCIContext.createAttribute(
                "ToolbarVisible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", 
                null, null, true, WDBufferMode.UNBUFFERED),
            GCIContext.createMappedAttribute("GraphicsVisible", ".ALV.DialogSettings.GraphicsVisible", false),
            GCIContext.createMappedAttribute("TableVisible", ".ALV.DialogSettings.TableVisible", false),
            GCIContext.createMappedAttribute("DisplayType", ".ALV.DialogSettings.DisplayType", false),
            GCIContext.createAttribute(
                "ToggleSettings", "ddic:com.sap.dictionary.boolean", 
                null, null, false, null),
            GCIContext.createAttribute(
                "FilterOn", "ddic:com.sap.dictionary.boolean", 
                null, null, false, null),
            GCIContext.createMappedAttribute("PopinContentVisibility", ".ALV.DialogSettings.PopinContentVisible", false),
            GCIContext.createMappedAttribute("NoIGSError", ".ALV.NoIGSError", false),
            GCIContext.createMappedAttribute("TogglePopin", ".ALV.togglePopin", false),
            GCIContext.createMappedAttribute("DialogVisible", ".ALV.DialogSettings.DialogVisible", false),
            GCIContext.createMappedAttribute("truncationVisible", ".ALV.truncationVisible", false)
            }, 
            new IGCINodeInfo[]{ 
            		this.infoFunctionElements,
            		this.infoViewList}
        );
    /**
     * The instance for 'Context' node
     */
    private IPrivateGraphicsView.IContextNode contextNode;

    /**
     * Create an instance of the context node
     */
    private void wdInitContextNode(){
        // A null parent node makes this the root node. infoContext comes from field initializers,
        // which run before the constructor body. It refers to infoFunctionElements and
        // infoViewList, which are declared above it and so are already set; if those fields were
        // moved below infoContext, null children would be passed.
        contextNode = new IPrivateGraphicsView.IContextNode(this,infoContext,(Node)null);
    }

    /**
     * Returns the root context node of this view.
     *
     */
    public IWDNode wdGetRootNode() {
        // Same instance as wdGetContext; both return null until the constructor has run
        // wdInitContextNode.
        return contextNode;
    }

    /**
     * Returns the context node instance.  
     * @return the IContextNode instance
     */
    public IPrivateGraphicsView.IContextNode wdGetContext(){
        return contextNode;
    }


    /**
     * Retrieves the 'FunctionClick' action.
     */
    public IWDAction wdGetFunctionClickAction() {
        // Actions are found by name, so each string here must match a name registered in the
        // constructor, or the lookup cannot find that action.
        return wdAlterEgo.getAction("FunctionClick");
    }        

    /**
     * Retrieves the 'FunctionEnter' action.
     */
    public IWDAction wdGetFunctionEnterAction() {
        return wdAlterEgo.getAction("FunctionEnter");
    }        

    /**
     * Retrieves the 'FunctionSelect' action.
     */
    public IWDAction wdGetFunctionSelectAction() {
        return wdAlterEgo.getAction("FunctionSelect");
    }        

    /**
     * Retrieves the 'FunctionClick_NV' action.
     */
    public IWDAction wdGetFunctionClick_NVAction() {
        return wdAlterEgo.getAction("FunctionClick_NV");
    }        

    /**
     * Retrieves the 'FunctionEnter_NV' action.
     */
    public IWDAction wdGetFunctionEnter_NVAction() {
        return wdAlterEgo.getAction("FunctionEnter_NV");
    }        

    /**
     * Retrieves the 'FunctionSelect_NV' action.
     */
    public IWDAction wdGetFunctionSelect_NVAction() {
        return wdAlterEgo.getAction("FunctionSelect_NV");
    }        

    /**
     * Creates an action with unique name and given text
     */
    public IWDAction wdCreateAction(
            IPrivateGraphicsView.WDActionEventHandler         _eventHandler, 
            String _text) {
        // A null name leaves the naming to the alter ego. The constructor's own registrations pass
        // an empty string as the last argument, where this call passes null.
        return wdAlterEgo.createAction(null, _eventHandler, _text, null);
    }

    /**
     * Creates an action with given name and text
     */
    public IWDAction wdCreateNamedAction(
            IPrivateGraphicsView.WDActionEventHandler         _eventHandler, 
            String _name, String _text) {
        return wdAlterEgo.createAction(_name, _eventHandler, _text, null);
    }

    /**
     * Constructor for the Web Dynpro view implementation class
     *
     */
    public InternalGraphicsView(IGCIView alterEgo) {
        super(alterEgo);
        // wdAlterEgo and contextNode are both set before GraphicsView is constructed, so a call
        // from the delegate's constructor back into wdGetAPI or wdGetContext sees them. The six
        // actions, however, are registered only after the delegate exists.
        wdAlterEgo = alterEgo;
        // initialize context node
        wdInitContextNode();
        // Instantiate the delegate
        delegate = new GraphicsView(this);

        // Initialization of action objects
        wdAlterEgo.createAction("FunctionClick",IPrivateGraphicsView.WDActionEventHandler.FUNCTION_CLICK,"","");
        // Each registration binds a fixed name to a handler constant with empty text; the six
        // wdGet...Action getters rely on exactly these names.
        wdAlterEgo.createAction("FunctionEnter",IPrivateGraphicsView.WDActionEventHandler.FUNCTION_ENTER,"","");
        wdAlterEgo.createAction("FunctionSelect",IPrivateGraphicsView.WDActionEventHandler.FUNCTION_SELECT,"","");
        wdAlterEgo.createAction("FunctionClick_NV",IPrivateGraphicsView.WDActionEventHandler.FUNCTION_CLICK__NV,"","");
        wdAlterEgo.createAction("FunctionEnter_NV",IPrivateGraphicsView.WDActionEventHandler.FUNCTION_ENTER__NV,"","");
        wdAlterEgo.createAction("FunctionSelect_NV",IPrivateGraphicsView.WDActionEventHandler.FUNCTION_SELECT__NV,"","");

    }

    /**
     * Returns the same alter ego that this class uses for all framework calls.
     */
    public IWDViewController wdGetAPI() {
        return wdAlterEgo;
    }


    /**
     * Hook method called to initialize controller.
     *
     */
    public void wdDoInit() {
        // Lifecycle hook passed unchanged to the delegate, as are wdDoExit and render below.
        delegate.wdDoInit();
    }

    /**
     * Hook method called to clean up controller.
     *
     */
    public void wdDoExit(){
        delegate.wdDoExit();
    }

    public void render(IWDView _iView, boolean _iFirstTime) {
        delegate.render(_iView, _iFirstTime);
    }


    /*
     * Property getters
     */

    public WDVisibility getToolbarVisible (IPrivateGraphicsView.IContextElement element) {
        // Supplies the per-element value of ToolbarVisible. The toolbar built in
        // wdCreateUITreeForGraphics binds its visibility to this attribute, so the delegate's
        // answer decides whether the toolbar shows.
        WDVisibility result = delegate.getToolbarVisible(element);
        return result;
    }


    /**
     * Event callback method.
     *
     */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent)
        throws NoSuchMethodException{
        // Dispatch works by exact handler name. Each matching branch reads the "functionId"
        // parameter from the event, calls the delegate and returns null. For example,
        // "onActionFunctionEnter" leads to delegate.onActionFunctionEnter(event,
        // event.getString("functionId")).
        if ("onActionFunctionClick".equals(handlerName)){
            delegate.onActionFunctionClick(wdEvent,wdEvent.getString("functionId"));
            return null;
        }
        if ("onActionFunctionEnter".equals(handlerName)){
            delegate.onActionFunctionEnter(wdEvent,wdEvent.getString("functionId"));
            return null;
        }
        if ("onActionFunctionSelect".equals(handlerName)){
            delegate.onActionFunctionSelect(wdEvent,wdEvent.getString("functionId"));
            return null;
        }
        // Any other handler name, including a null one, ends here; the message names the handler
        // and the event so the failing binding can be located.
        throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+wdEvent.getName());
    }

    /**
     * Typed entry point that reaches the same delegate method as the dispatch branch above, but
     * with a function id supplied by the caller instead of one read from the event.
     */
    public void onActionFunctionClick(IWDCustomEvent wdEvent,String _functionId) {
        delegate.onActionFunctionClick(wdEvent, _functionId);
    }

    public void onActionFunctionEnter(IWDCustomEvent wdEvent,String _functionId) {
        delegate.onActionFunctionEnter(wdEvent, _functionId);
    }

    public void onActionFunctionSelect(IWDCustomEvent wdEvent,String _functionId) {
        delegate.onActionFunctionSelect(wdEvent, _functionId);
    }

    /* 
     * Returns the public interface of the used ALV component controller
     */
    public IPublicALV wdGetALVController() {
        // Looks up the public interface of the component usage named "ALV" and casts it; if the
        // object returned is not an IPublicALV, the cast throws ClassCastException.
        return (IPublicALV)wdAlterEgo.getComponentGCI().getPublicInterface("ALV");
    }


    public IWDViewElement wdCreateUITree() {
        /*
         * Container "RootUIElementContainer" 
         */
        IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
        // The root spans the full width, and its single-column layout stacks the children in the
        // order they are added below.
        _RootUIElementContainer.setWidth("100%");
        IWDColumnLayout _RootUIElementContainer__Layout = (IWDColumnLayout)_RootUIElementContainer.createLayout(IWDColumnLayout.class);
        _RootUIElementContainer__Layout.setColCount(WDColumnLayoutColCount.valueOf("one"));
        // The Graphics group is added first, so the group and its toolbar appear above
        // GraphicsContainer.
        _RootUIElementContainer.addChild(this.wdCreateUITreeForGraphics());
        _RootUIElementContainer.addChild(this.wdCreateUITreeForGraphicsContainer());
        return _RootUIElementContainer;
    }

    private IWDUIElement wdCreateUITreeForGraphics() {
        /*
         *  Group "Graphics"  
         */
        IWDGroup _Graphics = (IWDGroup) wdAlterEgo.createElement(IWDGroup.class,"Graphics");
        // No content padding and full width let the group fill its column.
        _Graphics.setHasContentPadding(false);
        _Graphics.setWidth("100%");
        // Column layout data matches the root container's column layout, while the matrix layout
        // applies to the group's own children.
        IWDColumnLayoutData _Graphics__LayoutData = (IWDColumnLayoutData)_Graphics.createLayoutData(IWDColumnLayoutData.class);
        IWDMatrixLayout _Graphics__Layout = (IWDMatrixLayout)_Graphics.createLayout(IWDMatrixLayout.class);
        
         // The group gets a header caption that is set invisible, so no title bar text is shown.
         IWDCaption _Graphics_Header = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class,"Graphics_Header");
       _Graphics_Header.setVisible(WDVisibility.valueOf("none"));
        
        //-->   Set Header 
        _Graphics.setHeader(_Graphics_Header);
                       
        
        /*
         *  Internal ToolBar "ToolBar" 
         */
        IWDToolBar _ToolBar = (IWDToolBar) wdAlterEgo.createElement(IWDToolBar.class,"ToolBar");
        // Toolbar visibility follows the ToolbarVisible attribute, whose value comes from
        // getToolbarVisible.
        _ToolBar.bindVisible("ToolbarVisible");
        IWDPopin _GraphicsToolBarPopin = (IWDPopin) wdAlterEgo.createElement(IWDPopin.class,"GraphicsToolBarPopin");
        // Popin visibility follows PopinContentVisibility, which maps to
        // .ALV.DialogSettings.PopinContentVisible in the ALV context.
        _GraphicsToolBarPopin.bindVisible("PopinContentVisibility");
        /*
         *  Container "PopinGraphicsContainerUIElement" 
         */
        IWDViewContainerUIElement _PopinGraphicsContainerUIElement = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class,"PopinGraphicsContainerUIElement");
        // The popin's only content is a view container element, a slot where another view can be
        // embedded.
        _GraphicsToolBarPopin.setContent(_PopinGraphicsContainerUIElement);
        // The popin is attached to the toolbar, and the toolbar is then attached to the group, so
        // all of them appear together under the group.
        _ToolBar.setToolBarPopin(_GraphicsToolBarPopin);
        //-->   Add ToolBar to Group
        _Graphics.setToolBar(_ToolBar);
        return _Graphics;
    }

    private IWDUIElement wdCreateUITreeForGraphicsContainer() {
        /*
         * Container "GraphicsContainer" 
         */
        IWDTransparentContainer _GraphicsContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,"GraphicsContainer");
        // Full-width container created here with no children; it is the second entry in the root's
        // one-column stack.
        _GraphicsContainer.setWidth("100%");
        // Column layout data places it in the root's column layout, and the matrix layout is set
        // up for any children it later receives.
        IWDColumnLayoutData _GraphicsContainer__LayoutData = (IWDColumnLayoutData)_GraphicsContainer.createLayoutData(IWDColumnLayoutData.class);
        IWDMatrixLayout _GraphicsContainer__Layout = (IWDMatrixLayout)_GraphicsContainer.createLayout(IWDMatrixLayout.class);
        return _GraphicsContainer;
    }


    public void wdDoModifyView(IWDView view, boolean firstTime)
    {
        // Besides the view and the first-time flag, the delegate receives this controller and its
        // root context node, so it can change the UI tree and read or write context values in the
        // same call.
        delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
    }

    /**
     * Event Handler that handles the 'oncontextmenu' event.
     *
     * @param contextMenuManager The context menu manager
     * @param contextMenuEvent The context menu event
     */
    public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent contextMenuEvent)
    {
        // The manager arrives as Object and is cast before forwarding; if it is not an
        // IWDContextMenuManager, the cast throws ClassCastException.
        delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, contextMenuEvent);
    }

    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
       // Before-action validation is left entirely to the delegate.
       delegate.wdDoBeforeAction(validation);
    }

}
