/*
 * Acts as the view controller for a dialog view. The runtime view object passed to the constructor
 * handles actions, UI elements, texts and navigation, while a separate ALVTestExternalDialogView
 * delegate receives every lifecycle call and event. The constructor builds the context root with a
 * single mapped attribute, DialogVisible, then creates the delegate and registers the Back action,
 * in that order. wdCreateUITree lays out a grid: first a two-column container holding the ALV
 * table slot and a settings slot whose visibility follows DialogVisible, then the Back button,
 * then the original-data slot. Accessors reach the ALV component usage and the CharHierALVTest
 * controller through the owning component.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestExternalDialogView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;
import java.util.Map;

/**
 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
 */

public class InternalALVTestExternalDialogView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements IPrivateALVTestExternalDialogView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
	private static final long serialVersionUID = 2238308300574165240L;
	/**
	 * The runtime view handed to the constructor. Every action lookup, element creation, localized
	 * text, component lookup and navigation in this class goes through it, and wdGetAPI returns it
	 * cast to IWDViewController.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
    /**
     * Created once in the constructor with this controller as its argument; lifecycle hooks, the
     * Back handler and context-menu calls are all forwarded to it.
     */
    private final ALVTestExternalDialogView delegate;
  /**
   * An instance field initializer runs before the constructor body, so this metadata already
   * exists when wdInitContextNode reads it. It describes a root node named Context with
   * cardinality ONE to ONE, so exactly one element. Its only attribute, DialogVisible, is mapped
   * to the path .CharHierALVTest.ExternalDialog.DialogVisible, and the node has no child nodes.
   */
  IGCINodeInfo infoContext =  GCIContext.createValueNode(
        "Context",
        true,
        CMICardinality.ONE,
        CMICardinality.ONE,
        true,
        null,
        new IGCIAttributeInfo[] {
 GCIContext.createMappedAttribute(      "DialogVisible",
      ".CharHierALVTest.ExternalDialog.DialogVisible",
      false )},
        (IGCINodeInfo[]) null);

    /**
     * Set once by wdInitContextNode with no parent node. wdGetRootNode and wdGetContext both
     * return this same object.
     */
    private IPrivateALVTestExternalDialogView.IContextNode contextNode;
    private void wdInitContextNode()
    {
        this.contextNode = new IPrivateALVTestExternalDialogView.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node)null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode()
    {
        return this.contextNode;
    }

    public IPrivateALVTestExternalDialogView.IContextNode wdGetContext()
    {
        return this.contextNode;
    }

 
        /**
         * Finds the action registered under the name "Back" at the end of the constructor. The
         * same name is used when the Back button is wired in wdCreateUITree.
         */
        public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetBackAction()
        {
            return wdAlterEgo.getAction("Back");
        }

    /**
     * Passes a null name, so the action cannot later be found with getAction. Use
     * wdCreateNamedAction when a lookup by name is needed.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateALVTestExternalDialogView.WDActionEventHandler eventHandler, String text)
    {
        return wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateALVTestExternalDialogView.WDActionEventHandler eventHandler, String name, String text)
    {
        return wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * The order matters here. The context node is built before the delegate is constructed with
     * this, so wdGetContext already returns a node during that construction. The Back action is
     * registered only after the delegate exists.
     */
    public InternalALVTestExternalDialogView(com.sap.tc.webdynpro.progmodel.gci.IGCIView view)
    {
        super(view);
        this.wdAlterEgo = view;
        wdInitContextNode();
        delegate = new ALVTestExternalDialogView(this);
            // Registers the action under the name "Back", bound to the BACK handler constant, with
            // empty strings as its last two arguments.
            wdAlterEgo.createAction("Back", IPrivateALVTestExternalDialogView.WDActionEventHandler.BACK, "", "");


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
     * Dispatches by handler name. Only "onActionBack" is recognised, and it is forwarded to the
     * delegate. The method returns null after a successful dispatch.
     */
    public Object wdInvokeEventHandler(String name, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws java.lang.NoSuchMethodException
    {
                if ("onActionBack".equals(name)) {
             delegate.onActionBack(event);
;
        } else {
            // Any other name fails here, and the message carries both the requested handler name
            // and the event's name.
            throw new java.lang.NoSuchMethodException("Eventhandler " + name + " not found for event " + event.getName());
        }

        return null;
    }


                public void onActionBack(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
            {
                delegate.onActionBack(       wdEvent );
                
            }
    





     /**
      * Looks up the component usage named "ALV" on every call and casts its interface controller.
      * A controller of any other type causes a ClassCastException.
      */
     public com.sap.ip.bi.alv.wdp.IExternalALVInterface wdGetALVInterface() {

          return (com.sap.ip.bi.alv.wdp.IExternalALVInterface)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
        }

      public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetALVComponentUsage() {
        // Returns the same usage that wdGetALVInterface reads its interface controller from.
        return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
      }
    
          public IPublicCharHierALVTest wdGetCharHierALVTestController(){
            // Fetches the owning component's public interface named "CharHierALVTest" on each call
            // and casts it to IPublicCharHierALVTest.
            return (IPublicCharHierALVTest)wdAlterEgo.getComponentGCI().getPublicInterface("CharHierALVTest");
          }

    /**
     * Builds a fresh element tree on each call. The root grid receives three children in this
     * order: the two-column container, the Back button, and OrigDataContainer. The last two each
     * get 15px of top padding.
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {


        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Back;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Back__LayoutData;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _OrigDataContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _OrigDataContainer__LayoutData;

        _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer"));
        _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)(_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class));
            // The nested container is added first, so it sits above the Back button in the root
            // grid.
            _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
        _Back = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Back"));
        _Back.setText(wdAlterEgo.getLocalizedText("view.ALVTestExternalDialogView.Back.text" ));
        // Binds the button to the action registered as "Back" in the constructor.
        _Back.setOnAction(wdAlterEgo.getAction("Back"));
        _Back__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_Back.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _Back__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _Back__LayoutData.setPaddingTop("15px");
        _RootUIElementContainer.addChild(_Back);
        _OrigDataContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "OrigDataContainer"));
        _OrigDataContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_OrigDataContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _OrigDataContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _OrigDataContainer__LayoutData.setPaddingTop("15px");
        _RootUIElementContainer.addChild(_OrigDataContainer);
        return _RootUIElementContainer;
    }
        /**
         * Builds the nested container that the root places first. It holds the ALV table slot and
         * the settings slot.
         */
        private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer1() {
        
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer1__Layout;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVTableContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ALVTableContainer__LayoutData;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVSettingsContainer;
        com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ALVSettingsContainer__LayoutData;

        _TransparentContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer1"));
        _TransparentContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_TransparentContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _TransparentContainer1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _TransparentContainer1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)(_TransparentContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class));
        // With two columns, ALVTableContainer and ALVSettingsContainer share one row. The 7px
        // right padding on the table plus the 7px left padding on the settings slot leave a 14px
        // gap between them.
        _TransparentContainer1__Layout.setColCount(2);
        _ALVTableContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ALVTableContainer"));
        _ALVTableContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_ALVTableContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _ALVTableContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _ALVTableContainer__LayoutData.setPaddingRight("7px");
        _TransparentContainer1.addChild(_ALVTableContainer);
        _ALVSettingsContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)(wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "ALVSettingsContainer"));
            // The path is resolved against this view's context. The settings slot is therefore
            // shown or hidden by the mapped DialogVisible attribute.
            _ALVSettingsContainer.bindVisible( "DialogVisible");
        _ALVSettingsContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)(_ALVSettingsContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class));
        _ALVSettingsContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
        _ALVSettingsContainer__LayoutData.setPaddingLeft("7px");
        _TransparentContainer1.addChild(_ALVSettingsContainer);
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

    // The plug is fired with an empty map, so no navigation parameters are sent.
    Map<String, Object> parameters = Collections.emptyMap();

    wdAlterEgo.navigate("BackToSelection", parameters);
  }
    
}
