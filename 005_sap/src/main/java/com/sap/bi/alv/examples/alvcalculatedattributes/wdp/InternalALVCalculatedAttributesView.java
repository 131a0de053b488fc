/*
 * View controller with an empty root context that passes init, exit, view changes, context menus
 * and before-action checks to an ALVCalculatedAttributesView delegate. Its UI tree is one
 * transparent container with a flow layout that holds a single view container element. The view
 * declares no event handlers, so every dispatch by name fails. As in the component controller, the
 * context node exists before the delegate is constructed.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.bi.alv.examples.alvcalculatedattributes.ALVCalculatedAttributesView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalALVCalculatedAttributesView extends GCIViewController implements
    IPrivateALVCalculatedAttributesView, IGCIViewDelegate {

  private static final long serialVersionUID = 135477269504362368L;

  private final IGCIView wdAlterEgo;
  private final ALVCalculatedAttributesView delegate;

  /**
   * Root node with cardinality ONE..ONE and neither attributes nor children.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, 
      CMICardinality.ONE, CMICardinality.ONE, true, null, 
      (IGCIAttributeInfo[]) null, 
      (IGCINodeInfo[]) null);

  private IPrivateALVCalculatedAttributesView.IContextNode contextNode;
  
  private void wdInitContextNode() {
    // The null parent makes this the root node of the view's context.
    contextNode = new IPrivateALVCalculatedAttributesView.IContextNode( this, infoContext, (Node) null );
  }

  @Override
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  @Override
  public IPrivateALVCalculatedAttributesView.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateALVCalculatedAttributesView.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction( (String) null, eventHandler, text, null );
  }

  public IWDAction wdCreateNamedAction(IPrivateALVCalculatedAttributesView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction( name, eventHandler, text, null );
  }

  public InternalALVCalculatedAttributesView(final IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    // Created after wdInitContextNode, so the delegate's constructor sees the context node already
    // set.
    delegate = new ALVCalculatedAttributesView(this); 
    
  }

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();      
  }

  public void wdDoExit() {
    delegate.wdDoExit();      
  }

  public Object wdInvokeEventHandler(String handlerName, final IWDCustomEvent event) throws NoSuchMethodException {
    // No handler names are known to this view, so any name throws, and the message includes the
    // event name.
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public IWDViewElement wdCreateUITree() {
      // Builds the tree top-down: create the root container, give it a flow layout, then create
      // the child element and its flow layout data before adding the child to the root.
      IWDTransparentContainer _RootElement=(IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootElement");
        IWDFlowLayout _RootElement__Layout=(IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
        IWDViewContainerUIElement _ViewContainerUIElement=(IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class,"ViewContainerUIElement") ;
        // The layout data object is not used further; it must be a flow type to match the parent's
        // FlowLayout.
        IWDFlowData _ViewContainerUIElement__LayoutData=(IWDFlowData)_ViewContainerUIElement.createLayoutData(IWDFlowData.class);        
        // Without this call the view container element would not be part of the returned tree.
        _RootElement.addChild(_ViewContainerUIElement);
    return _RootElement;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime);
    
  }

  // ---- Event handling -----------------------------------------

  
  /**
   * Context menu entry, calls the wdOnContextMenu method of the delegate.
   */
  final public void wdOnContextMenu(final Object contextMenuManager, final IWDContextMenuEvent event) {
    // The manager arrives as Object and is cast to IWDContextMenuManager; any other type causes a
    // ClassCastException.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }
  
  @Override
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }

}
