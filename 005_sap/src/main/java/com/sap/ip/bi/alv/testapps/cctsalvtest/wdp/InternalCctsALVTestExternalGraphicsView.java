/*
 * Controller for the external graphics view. It builds an empty root context and a UI tree that
 * places an ALV table container next to a graphics container, with a Back button and an
 * OrigDataContainer below. Lifecycle hooks, the "onActionBack" handler, view changes and
 * context-menu events go to a CctsALVTestExternalGraphicsView delegate created with this instance.
 * The constructor builds the context node, creates the delegate, and only then registers the
 * "Back" action that the button's onAction uses. wdFirePlugBackToSelection leaves through the
 * "BackToSelection" plug with no parameters.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTestExternalGraphicsView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

public class InternalCctsALVTestExternalGraphicsView extends GCIViewController 
         implements IPrivateCctsALVTestExternalGraphicsView, IGCIViewDelegate  {

  private static final long serialVersionUID = -746281200247298641L;
  /**
   * Framework-side view object. Every action, element, text, component and navigation call in this
   * class goes through it.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Receives the forwarded hooks and handler calls. It gets this controller in its constructor.
   */
  private final CctsALVTestExternalGraphicsView delegate; 
  /**
   * Root node metadata: a one..one value node "Context" without attributes or child nodes, so
   * nothing in the UI tree binds to context data.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
                                 true,
                                 CMICardinality.ONE,
                                 CMICardinality.ONE,
                                 true,
                                 null,
                                 (IGCIAttributeInfo[])null,
                                 (IGCINodeInfo[])null);

  /**
   * Set once by wdInitContextNode during construction and returned by both context getters.
   */
  private IPrivateCctsALVTestExternalGraphicsView.IContextNode contextNode;
        
  private void wdInitContextNode() {
    this.contextNode = new IPrivateCctsALVTestExternalGraphicsView.IContextNode(
                               this,this.infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return this.contextNode;
  }

  public IPrivateCctsALVTestExternalGraphicsView.IContextNode wdGetContext() {
    return this.contextNode;
  }

  /**
   * Looks up the "Back" action by name, which exists once the constructor has finished.
   */
  public IWDAction wdGetBackAction(){
    return this.wdAlterEgo.getAction("Back");
  }

    

  /**
   * The action is created without a name, so it can only be used through the returned reference.
   */
  public IWDAction wdCreateAction(IPrivateCctsALVTestExternalGraphicsView.WDActionEventHandler eventHandler, String text){
    return wdAlterEgo.createAction(null,eventHandler,text,null);
  }
  
  /**
   * The given name lets later getAction calls find this action.
   */
  public IWDAction wdCreateNamedAction(IPrivateCctsALVTestExternalGraphicsView.WDActionEventHandler eventHandler, String name, String text){
    return wdAlterEgo.createAction(name,eventHandler,text,null);
  }

  /**
   * The context node must exist before the delegate is created, and the "Back" action must exist
   * before wdCreateUITree looks it up for BackButton.
   */
  public InternalCctsALVTestExternalGraphicsView(IGCIView alterEgo){
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    wdInitContextNode(); 
    this.delegate = new CctsALVTestExternalGraphicsView(this); 
    // Registers "Back" with the BACK handler constant, which ends up in the "onActionBack"
    // dispatch below.
    wdAlterEgo.createAction("Back",IPrivateCctsALVTestExternalGraphicsView.WDActionEventHandler.BACK,"","");
  }

  public IWDViewController wdGetAPI(){
    return wdAlterEgo;
  }

  public void wdDoInit(){
    delegate.wdDoInit();
  }

  public void wdDoExit(){
    delegate.wdDoExit() ;
  }

  /**
   * Only "onActionBack" is recognised; it calls the delegate and returns null. Every other name
   * throws NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException{
    if ("onActionBack".equals(handlerName)){
      this.delegate.onActionBack(event);
      return null;
    }
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName()); 
  }

  /**
   * Same delegate call as the name dispatch, reached without a name lookup.
   */
  public void onActionBack(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){ 
    delegate.onActionBack( wdEvent);
  }

  /**
   * Casts the "ALV" usage's interface controller to IExternalALVInterface; a different controller
   * type throws ClassCastException.
   */
  public com.sap.ip.bi.alv.wdp.IExternalALVInterface wdGetALVInterface(){
    return (com.sap.ip.bi.alv.wdp.IExternalALVInterface)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
  }

  /**
   * Component public interface registered under "CctsALVTest", cast to IPublicCctsALVTest.
   */
  public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTest wdGetCctsALVTestController(){
    return (com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTest)wdAlterEgo.getComponentGCI().getPublicInterface("CctsALVTest");
  }


  /**
   * The root grid container receives three children in this order: the table-and-graphics row,
   * BackButton, and OrigDataContainer.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {

    com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"RootUIElementContainer");

com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);

     _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _BackButton=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class,"BackButton");

// The label comes from the localized text key, since the action's own text was registered empty.
_BackButton.setText   (this.wdAlterEgo.getLocalizedText("view.CctsALVTestExternalGraphicsView.BackButton.text"));
// Ties the button to the action registered in the constructor, which triggers onActionBack.
_BackButton.setOnAction   (this.wdAlterEgo.getAction("Back"));
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _BackButton__LayoutData=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _BackButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);

_BackButton__LayoutData.setHAlign   (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
// 7px top padding here, so the button sits closer to the row above than in the dialog view, which
// uses 15px.
_BackButton__LayoutData.setPaddingTop   ("7px");
     _RootUIElementContainer.addChild(_BackButton);
// Placeholder view container; this class does not decide which view fills it.
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _OrigDataContainer=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,"OrigDataContainer");

com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _OrigDataContainer__LayoutData=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _OrigDataContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);

_OrigDataContainer__LayoutData.setHAlign   (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
_OrigDataContainer__LayoutData.setPaddingTop   ("7px");
     _RootUIElementContainer.addChild(_OrigDataContainer);
       return _RootUIElementContainer ;
  }

  /**
   * Builds the two-column row. The ALV table is on the left with 7px right padding and the
   * graphics container on the right with 7px left padding, leaving a 14px gap.
   */
  private  com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer1() {
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"TransparentContainer1");

com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TransparentContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);

_TransparentContainer1__LayoutData.setHAlign   (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer1__Layout=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _TransparentContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);

// A column count of 2 keeps both view containers in one row, in the order they are added.
_TransparentContainer1__Layout.setColCount   (2);
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVTableContainer=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,"ALVTableContainer");

com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ALVTableContainer__LayoutData=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ALVTableContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);

_ALVTableContainer__LayoutData.setHAlign   (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
_ALVTableContainer__LayoutData.setPaddingRight   ("7px");
     _TransparentContainer1.addChild(_ALVTableContainer);
// Unlike the settings container in the dialog view, this container has no visibility binding, so
// its visibility is left at the element default.
com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _ALVGraphicsContainer=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class,"ALVGraphicsContainer");

com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ALVGraphicsContainer__LayoutData=(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ALVGraphicsContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);

_ALVGraphicsContainer__LayoutData.setHAlign   (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
_ALVGraphicsContainer__LayoutData.setPaddingLeft   ("7px");
     _TransparentContainer1.addChild(_ALVGraphicsContainer);
      return _TransparentContainer1;
  }

	public void wdDoModifyView(IWDView view,boolean firstTime){
	 	// Passes this controller and its context along with the view and first-time flag, so the
	 	// delegate can change the view with full access.
	 	delegate.wdDoModifyView(this, wdGetContext(),view,firstTime);
	}

  /**
   * Casts the untyped manager to IWDContextMenuManager before forwarding; final prevents
   * overriding.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){
        delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
      }

  /**
   * Validation before actions is left entirely to the delegate.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
        delegate.wdDoBeforeAction(validation);
      }

  public void wdFirePlugBackToSelection(){
    // An empty immutable map, because the plug is fired with no parameters.
    Map<String, Object> parameters = Collections.emptyMap();
    wdAlterEgo.navigate("BackToSelection", parameters);
  }
}
