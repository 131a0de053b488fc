package com.sap.ip.bi.alv.test.p13ntest.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDSectionHeader;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * WebDynpro UIController View Implementation
 * 
 */
public class InternalP13NWDALVView extends GCIViewController implements
   com.sap.ip.bi.alv.test.p13ntest.wdp.IPrivateP13NWDALVView,
   com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

  private static final long serialVersionUID = 6295370098146654954L;

  private final IGCIView wdAlterEgo;

  private final com.sap.ip.bi.alv.test.p13ntest.P13NWDALVView delegate;

  /**
   * Root context metadata: a value node named "Context" with cardinality exactly one and no
   * attributes or child nodes. Field initializers run right after super(), so this is already set
   * when the constructor calls wdInitContextNode.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
        "Context", true,  CMICardinality.ONE, 
        CMICardinality.ONE, true, null,
        (IGCIAttributeInfo[]) null,
        (IGCINodeInfo[]) null);
  /**
   * Stays null until wdInitContextNode runs in the constructor. wdGetRootNode and wdGetContext
   * both return this same node.
   */
  private IContextNode contextNode;

  private void wdInitContextNode() {
    // A null parent makes this the root node of the view context.
    contextNode = new IContextNode(this, infoContext, (Node) null);
  }
  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IContextNode wdGetContext() {
    return contextNode;
  }

  
  /**
   * No name is passed, so the action is unnamed. Use wdCreateNamedAction when the action needs a
   * name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction( null, eventHandler, text, null);
  }
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction( name, eventHandler, text, null);
  }
  public InternalP13NWDALVView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    
    // This must come after wdAlterEgo is set and before the delegate is built. Otherwise the
    // delegate would get a null context through this reference while it is constructed.
    wdInitContextNode();
    // The delegate receives this controller as its private interface. Every framework callback
    // below forwards to it.
    delegate = new com.sap.ip.bi.alv.test.p13ntest.P13NWDALVView(
       (com.sap.ip.bi.alv.test.p13ntest.wdp.IPrivateP13NWDALVView) this);
  }

  /**
  * Provides access to view API layer.
  * @return wrapper to access view programming model from controller program
  */
  public IWDViewController wdGetAPI() {
    return wdAlterEgo;
  }

  /**
   * Framework callback for view initialization.
   */
  public void wdDoInit() {
    delegate.wdDoInit();
  }

  /**
   * Framework callback for view exit.
   */
  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * wdInvokeEventHandler calls corresponding event handler
   * depending on the event name
   *
   * @param eventName The name of the event handler to be called
   * @param wdEvent   The event passed to the handler
   * @return ret      return object of called eventhandler
   */
  public Object wdInvokeEventHandler(String eventName, 
     com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
    throws java.lang.NoSuchMethodException{
    // Only "onPlugIn" is dispatched. Any other name throws NoSuchMethodException, and that message
    // reads wdEvent.getName(), so wdEvent must be non-null on that path.
    if ("onPlugIn".equals(eventName))
  {
      delegate.onPlugIn(wdEvent);
    // The handler returns void, so the call result is always null.
    return null;
  }
    else
    {
      throw new NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());
    }
  }

  /**
   * Signature for onPlugIn Event handler call
   *
   * @param wdEvent the event passed to the handler
   */
  public void onPlugIn(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    // This has the same target as the "onPlugIn" branch of wdInvokeEventHandler, so direct and
    // dispatched calls behave alike.
    delegate.onPlugIn(wdEvent);
  }

  /**
   * Internal usage. Creates the UI Element tree of the view.
   * @return An IWDViewElement element which represents the outermost UI
   *         container
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
    
    // create root element
    IWDTransparentContainer view_RootElement =
      (IWDTransparentContainer)
      wdAlterEgo.createElement(
        IWDTransparentContainer.class,
        "RootElement"
      );
    
    // create layout for root element
    IWDFlowLayout view_RootElement__Layout =
      (IWDFlowLayout)view_RootElement.createLayout(IWDFlowLayout.class);
    
    // create element P13NTestCaseHeader
    IWDSectionHeader view_P13NTestCaseHeader =
      (IWDSectionHeader)
      wdAlterEgo.createElement(
        IWDSectionHeader.class,
        "P13NTestCaseHeader"
      );
    
    // The header text is looked up by resource key. Renaming the key needs a matching text entry.
    view_P13NTestCaseHeader.setText(wdAlterEgo.getLocalizedText("view.P13NWDALVView.P13NTestCaseHeader.Property.text.value"));
    
    // create layout data for P13NTestCaseHeader
    IWDFlowData view_P13NTestCaseHeader__LayoutData =
      (IWDFlowData)view_P13NTestCaseHeader.createLayoutData(IWDFlowData.class);
    
    // add child element P13NTestCaseHeader to root element
    view_RootElement.addChild(view_P13NTestCaseHeader);
    
    // create element HorizontalGutter
    IWDHorizontalGutter view_HorizontalGutter =
      (IWDHorizontalGutter)
      wdAlterEgo.createElement(
        IWDHorizontalGutter.class,
        "HorizontalGutter"
      );
    
    // create layout data for HorizontalGutter
    IWDFlowData view_HorizontalGutter__LayoutData =
      (IWDFlowData)view_HorizontalGutter.createLayoutData(IWDFlowData.class);
    
    // add child element HorizontalGutter to root element
    view_RootElement.addChild(view_HorizontalGutter);
    
    // create element InvisibleElement
    IWDInvisibleElement view_InvisibleElement =
      (IWDInvisibleElement)
      wdAlterEgo.createElement(
        IWDInvisibleElement.class,
        "InvisibleElement"
      );
    
    // create layout data for InvisibleElement
    IWDFlowData view_InvisibleElement__LayoutData =
      (IWDFlowData)view_InvisibleElement.createLayoutData(IWDFlowData.class);
    
    // add child element InvisibleElement to root element
    view_RootElement.addChild(view_InvisibleElement);
    
    // create element WDALVContainer
    IWDViewContainerUIElement view_WDALVContainer =
      (IWDViewContainerUIElement)
      wdAlterEgo.createElement(
        IWDViewContainerUIElement.class,
        "WDALVContainer"
      );
    
    // create layout data for WDALVContainer
    IWDFlowData view_WDALVContainer__LayoutData =
      (IWDFlowData)view_WDALVContainer.createLayoutData(IWDFlowData.class);
    
    // add child element WDALVContainer to root element
    view_RootElement.addChild(view_WDALVContainer);
     
    // The flow layout places children in the order they were added: header, gutter, invisible
    // element, then the WDALVContainer view container. Reordering the addChild calls changes what
    // is shown first.
    return view_RootElement;
  }

  /**
   * Framework callback for the view relayout.
   * @param view the view being modified
   * @param firstTime true if the view is modified for the first time
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // This controller and its root context are passed on, so the delegate works on the same node
    // that wdGetContext returns.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * Context menu handler for the contextMenu opening event.
   * @param contextMenuManager Instance of the type IWDContextMenuManager
   * @param contextMenuEvent Instance of the type IWDContextMenuEvent
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent contextMenuEvent) {
    // The manager arrives as Object and is cast here. Any other type fails with
    // ClassCastException.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, contextMenuEvent);
  }

  /**
   * Framework callback called before an action is handled.
   * @param validation object for registering validators
   */
  public void  wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }

}
