/*
 * View controller for DoubleALVView1. It holds an empty root context, forwards the init, exit,
 * modify-view, before-action and context-menu hooks to a DoubleALVView1 delegate, and builds the
 * view's UI tree itself. The tree is a root transparent container with a flow layout holding, in
 * add order, a text view and two view container elements. The view handles no events:
 * wdInvokeEventHandler throws for every handler name.
 */
package com.sap.ip.bi.alv.testapps.doublealv.wdp;

import com.sap.ip.bi.alv.testapps.doublealv.DoubleALVView1;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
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

public class InternalDoubleALVView1 extends GCIViewController implements IPrivateDoubleALVView1,
    IGCIViewDelegate
{
  private static final long serialVersionUID = -244771233170302657L;

  private final IGCIView wdAlterEgo;

  private final com.sap.ip.bi.alv.testapps.doublealv.DoubleALVView1 delegate;

  /**
   * Root node with exactly one element, no attributes and no child nodes.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
      CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

  private IPrivateDoubleALVView1.IContextNode contextNode;

  private void wdInitContextNode()
  {
    this.contextNode = new IPrivateDoubleALVView1.IContextNode(this, infoContext, (Node) null);
  }

  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }

  public IPrivateDoubleALVView1.IContextNode wdGetContext()
  {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateDoubleALVView1.WDActionEventHandler eventHandler,
      String text)
  {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateDoubleALVView1.WDActionEventHandler eventHandler,
      String name, String text)
  {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  public InternalDoubleALVView1(IGCIView alterEgo)
  {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();

    // Created last, after the context node exists, so wdGetContext returns a node when the
    // delegate receives this controller.
    delegate = new DoubleALVView1(this);
  }

  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  public void wdDoExit()
  {
    delegate.wdDoExit();
  }

  /**
   * No handler names are recognised, so any event routed here ends in NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
      throws NoSuchMethodException
  {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
        + event.getName());

  }

  public IWDViewElement wdCreateUITree()

  {
    // The element IDs passed to createElement are the names under which these UI elements are
    // identified in the view.
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");

    // The flow layout places the children in the order of the addChild calls below.
    IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout) _RootUIElementContainer.createLayout(IWDFlowLayout.class);

    IWDTextView _DefaultTextView = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");

    // The label text is read from the localized resources under this key rather than being fixed
    // here.
    _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.DoubleALVView1.DefaultTextView.text"));

    // Each child receives FlowData layout data to match the parent's FlowLayout; the returned
    // objects are not configured further.
    IWDFlowData _DefaultTextView__LayoutData = (IWDFlowData) _DefaultTextView.createLayoutData(IWDFlowData.class);

    _RootUIElementContainer.addChild(_DefaultTextView);
    
    // First of two view container elements; each can show another view inside this one.
    IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement");

    IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData) _ViewContainerUIElement.createLayoutData(IWDFlowData.class);

    _RootUIElementContainer.addChild(_ViewContainerUIElement);
    
    IWDViewContainerUIElement _ViewContainerUIElement1 = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement1");

    IWDFlowData _ViewContainerUIElement1__LayoutData = (IWDFlowData) _ViewContainerUIElement1.createLayoutData(IWDFlowData.class);

    _RootUIElementContainer.addChild(_ViewContainerUIElement1);
    // The container returned here becomes the root of this view's element tree.
    return _RootUIElementContainer;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    // Unlike the window controller, passes this controller and its root context to the delegate
    // along with the framework arguments.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    // The framework hands the manager over as Object; the cast throws ClassCastException if it is
    // not an IWDContextMenuManager.
    delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    delegate.wdDoBeforeAction(validation);
  }


}
