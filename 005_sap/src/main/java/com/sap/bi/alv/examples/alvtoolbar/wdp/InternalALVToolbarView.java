/*
 * Connects the framework's view callbacks to an ALVToolbarView delegate. It owns an empty root
 * context and builds the view's element tree in code. The constructor sets the alter ego and
 * context before creating the delegate. wdCreateUITree produces a transparent container that uses
 * a flow layout and holds one view container, and every lifecycle, modify, context-menu and
 * before-action hook forwards to the delegate.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.bi.alv.examples.alvtoolbar.ALVToolbarView;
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

public class InternalALVToolbarView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements com.sap.bi.alv.examples.alvtoolbar.wdp.IPrivateALVToolbarView , com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

  private static final long serialVersionUID = -3932542803376916845L;
  
  /**
   * Root context metadata with no attributes and no child nodes. The view keeps no data of its own
   * here.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode( 
                                 "Context",
                                 true, CMICardinality.ONE, CMICardinality.ONE, true, null,
                                 (IGCIAttributeInfo[]) null,
                                 (IGCINodeInfo[]) null ); 
  
  private IPrivateALVToolbarView.IContextNode contextNode;
  
  /**
   * Creates the parentless root node from infoContext, which is ready because field initializers
   * run before the constructor body.
   */
  private void wdInitContextNode() {
    contextNode = new IPrivateALVToolbarView.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPrivateALVToolbarView.IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Unnamed action. The named variant below passes the given name through instead of null.
   */
  public IWDAction wdCreateAction(IPrivateALVToolbarView.WDActionEventHandler eventHandler, String text)
  { return wdAlterEgo.createAction(null, eventHandler, text, null); }

  public IWDAction wdCreateNamedAction(IPrivateALVToolbarView.WDActionEventHandler eventHandler, String name, String text)
  { return wdAlterEgo.createAction(name, eventHandler, text, null); }
  
  /**
   * The delegate is constructed last, so it receives a controller whose alter ego and context are
   * already set.
   */
  public InternalALVToolbarView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new com.sap.bi.alv.examples.alvtoolbar.ALVToolbarView(this);
  }                                    

  private final IGCIView wdAlterEgo;    

  private final ALVToolbarView delegate;

  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  public void wdDoInit() {
    delegate.wdDoInit();
  }

  public void wdDoExit() {
    delegate.wdDoExit();
  }

  
  /**
   * The view declares no event handlers, so every call throws NoSuchMethodException, whatever the
   * handler name.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) 
   throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler " + handlerName
     + " not found for event " + event.getName()); 
  }
  
  /**
   * Builds the element tree from a root container named RootElement that has a flow layout. The
   * container holds a single ViewContainerUIElement, which gets FlowData layout data to match its
   * parent's FlowLayout, and is added as the root's only child.
   */
  public IWDViewElement wdCreateUITree() {               
    IWDTransparentContainer _RootElement = (IWDTransparentContainer)
     wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
    IWDFlowLayout _RootElement__Layout =      (IWDFlowLayout)
     _RootElement.createLayout(IWDFlowLayout.class);
    IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)
     wdAlterEgo.createElement(IWDViewContainerUIElement.class
       , "ViewContainerUIElement");
    IWDFlowData _ViewContainerUIElement__LayoutData =      (IWDFlowData)
     _ViewContainerUIElement.createLayoutData(IWDFlowData.class);
    _RootElement.addChild(_ViewContainerUIElement);
    return  _RootElement;
  }
  /**
   * Forwards each view modification, with the firstTime flag, to the delegate.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime);
  }

  // implementation of wdOnContextMenu
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    // The manager arrives typed as Object and is cast to IWDContextMenuManager. Any other type
    // causes a ClassCastException.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager,  event);
    
  }
  /**
   * Hands the validation object to the delegate before actions are processed.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
  
  

}
