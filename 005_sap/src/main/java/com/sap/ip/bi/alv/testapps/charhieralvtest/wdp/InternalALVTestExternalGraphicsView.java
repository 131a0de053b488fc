/*
 * Acts as the view controller for a graphics view. The runtime view passed to the constructor
 * handles actions, UI elements, texts and navigation, and an ALVTestExternalGraphicsView delegate
 * receives each lifecycle call and event. The constructor builds an empty context root, creates
 * the delegate, then registers the Back action. wdCreateUITree lays out a grid: first a two-column
 * container holding an ALV table slot next to an ALV graphics slot, then the Back button, then an
 * original-data slot. Accessors reach the ALV interface controller and the CharHierALVTest
 * controller through the owning component.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestExternalGraphicsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Map;

/**
 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
 */

public class InternalALVTestExternalGraphicsView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements IPrivateALVTestExternalGraphicsView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
	private static final long serialVersionUID = -1667464300310045929L;
	/**
	 * The runtime view from the constructor. Action lookup and creation, element creation,
	 * localized texts, component lookups and navigation all go through it, and wdGetAPI returns it
	 * cast to IWDViewController.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
    /**
     * Created once in the constructor with this controller as its argument; lifecycle hooks, the
     * Back handler and context-menu calls are forwarded to it.
     */
    private final ALVTestExternalGraphicsView delegate;
  /**
   * Describes a root node named Context with cardinality ONE to ONE and no attributes or child
   * nodes. It is an instance field initializer, so it is ready before the constructor body calls
   * wdInitContextNode.
   */
  IGCINodeInfo infoContext =  GCIContext.createValueNode(
        "Context",
        true,
        CMICardinality.ONE,
        CMICardinality.ONE,
        true,
        null,
        (IGCIAttributeInfo[]) null,
        (IGCINodeInfo[]) null);

    /**
     * Set once by wdInitContextNode with no parent node. wdGetRootNode and wdGetContext both
     * return this same object.
     */
    private IPrivateALVTestExternalGraphicsView.IContextNode contextNode;
    private void wdInitContextNode()
    {
        this.contextNode = new IPrivateALVTestExternalGraphicsView.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node)null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
    {
        return this.contextNode;
    }

    public IPrivateALVTestExternalGraphicsView.IContextNode wdGetContext()
    {
        return this.contextNode;
    }

 
        /**
         * Finds the action registered as "Back" at the end of the constructor. This is the same
         * action that wdCreateUITree attaches to the BackButton.
         */
        public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetBackAction()
        {
            return wdAlterEgo.getAction("Back");
        }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateALVTestExternalGraphicsView.WDActionEventHandler eventHandler, String text)
    {
        // Passes a null name, so the resulting action cannot be looked up later with getAction.
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateALVTestExternalGraphicsView.WDActionEventHandler eventHandler, String name, String text)
    {
        // Supplies a name, so the action can later be found by that name, as "Back" is in
        // wdCreateUITree.
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The context node is built before the delegate receives this, so wdGetContext already works
     * during the delegate's construction. The Back action is registered after the delegate exists.
     */
    public InternalALVTestExternalGraphicsView(com.sap.tc.webdynpro.progmodel.gci.IGCIView view)
    {
        super(view);
        this.wdAlterEgo = view;
        wdInitContextNode();
        delegate = new ALVTestExternalGraphicsView(this);
            // Registers the action under the name "Back", bound to the BACK handler constant, with
            // empty strings as its last two arguments.
            wdAlterEgo.createAction("Back", IPrivateALVTestExternalGraphicsView.WDActionEventHandler.BACK, "", "");


    }

    public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI()
    {
        return (com.sap.tc.webdynpro.progmodel.api.IWDViewController) wdAlterEgo;
    }

    public void wdDoInit() {
        delegate.wdDoInit();
    }

    public void wdDoExit() {
        delegate.wdDoExit();
    }

    /**
     * Dispatches by handler name, and only "onActionBack" is forwarded to the delegate. The method
     * returns null once the handler has run.
     */
    public Object wdInvokeEventHandler(String name, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws java.lang.NoSuchMethodException
    {
                if ("onActionBack".equals(name)) {
             delegate.onActionBack(event);
;
        } else {
            // Any unrecognised name ends here, and the message includes both the handler name and
            // the event's name.
            throw new java.lang.NoSuchMethodException("Eventhandler " + name + " not found for event " + event.getName());
        }

        return null;
    }


                public void onActionBack(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
            {
                delegate.onActionBack(       wdEvent );
                
            }
    





     /**
      * Looks up the component usage named "ALV" on each call and casts its interface controller to
      * IExternalALVInterface. Any other type causes a ClassCastException.
      */
     public com.sap.ip.bi.alv.wdp.IExternalALVInterface wdGetALVInterface() {

          return (com.sap.ip.bi.alv.wdp.IExternalALVInterface)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
        }

    
          public IPublicCharHierALVTest wdGetCharHierALVTestController(){
            // Fetches the owning component's public interface named "CharHierALVTest" on each call
            // and casts it to IPublicCharHierALVTest.
            return (IPublicCharHierALVTest)wdAlterEgo.getComponentGCI().getPublicInterface("CharHierALVTest");
          }

    /**
     * Builds a new element tree on each call. The root grid gets three children in this order: the
     * two-column container, the BackButton, and OrigDataContainer. The last two each have 7px of
     * top padding.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {


        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _BackButton;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _BackButton__LayoutData;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _OrigDataContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _OrigDataContainer__LayoutData;

        _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer"));
        _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)(_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class));
            // The nested container is added first, so it sits above the BackButton in the root
            // grid.
            _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
        _BackButton = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "BackButton"));
        // The label comes from the localized text under this key, not from the action's text.
        _BackButton.setText(wdAlterEgo.getLocalizedText("view.ALVTestExternalGraphicsView.BackButton.text" ));
        // Binds the button to the action registered as "Back" in the constructor.
        _BackButton.setOnAction(wdAlterEgo.getAction("Back"));
        _BackButton__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_BackButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _BackButton__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _BackButton__LayoutData.setPaddingTop("7px");
        _RootUIElementContainer.addChild(_BackButton);
        _OrigDataContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "OrigDataContainer"));
        _OrigDataContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_OrigDataContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _OrigDataContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _OrigDataContainer__LayoutData.setPaddingTop("7px");
        _RootUIElementContainer.addChild(_OrigDataContainer);
        return _RootUIElementContainer;
    }
        /**
         * Builds the nested container that the root places first. It puts the ALV table slot and
         * the ALV graphics slot side by side.
         */
        private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer1() {
        
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer1__Layout;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVTableContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ALVTableContainer__LayoutData;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVGraphicsContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ALVGraphicsContainer__LayoutData;

        _TransparentContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer1"));
        _TransparentContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_TransparentContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _TransparentContainer1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _TransparentContainer1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)(_TransparentContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class));
        // With two columns, both slots share one row. The table's 7px right padding plus the
        // graphics slot's 7px left padding give a 14px gap between them.
        _TransparentContainer1__Layout.setColCount(2);
        _ALVTableContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ALVTableContainer"));
        _ALVTableContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_ALVTableContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _ALVTableContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _ALVTableContainer__LayoutData.setPaddingRight("7px");
        _TransparentContainer1.addChild(_ALVTableContainer);
        // Unlike the table slot, this slot's visibility is not bound to any context attribute
        // here.
        _ALVGraphicsContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ALVGraphicsContainer"));
        _ALVGraphicsContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_ALVGraphicsContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _ALVGraphicsContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _ALVGraphicsContainer__LayoutData.setPaddingLeft("7px");
        _TransparentContainer1.addChild(_ALVGraphicsContainer);
        return _TransparentContainer1;
    }

    public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean isFirstTime) {
        // Passes this controller and its context root to the delegate along with the view and the
        // first-time flag.
        delegate.wdDoModifyView( this, wdGetContext(), view, isFirstTime);
    }

    public final void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent contextMenuEvent) {
        // The untyped manager is cast to IWDContextMenuManager; any other type causes a
        // ClassCastException.
        delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager) contextMenuManager, contextMenuEvent);
    }

    public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction action) {
        delegate.wdDoBeforeAction( action);
    }
  public void wdFirePlugBackToSelection() {

    // The BackToSelection plug is fired with this empty map, so it carries no parameters.
    Map<String, Object> parameters = Collections.emptyMap();

    wdAlterEgo.navigate("BackToSelection", parameters);
  }
    
}
