/*
 * View controller for the icon test view: it owns an empty root context node, builds the view's
 * element tree, and forwards init, exit, modify, context-menu and before-action calls to an
 * IconTestView created in the constructor. The tree is a transparent container with a flow layout,
 * holding a header text view and a view container named ALVContainer. Custom event dispatch has no
 * handlers and always throws NoSuchMethodException.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.ip.bi.alv.test.icontest.icontest.IconTestView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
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

public class InternalIconTestView extends GCIViewController implements IPrivateIconTestView, IGCIViewDelegate {

  private static final long serialVersionUID = 7497003507479564310L;
  private final IGCIView wdAlterEgo;

  private final IconTestView delegate;

  /**
   * Root node metadata with no attributes and no children, so the view's context carries no data
   * of its own.
   */
  IGCINodeInfo                   infoContext      = GCIContext.createValueNode("Context", //$NON-NLS-1$
                                                        true,
                                                        CMICardinality.ONE,
                                                        CMICardinality.ONE,
                                                        true,
                                                        null,
                                                        (IGCIAttributeInfo[])null,
                                                        (IGCINodeInfo[])null);

  private IPrivateIconTestView.IContextNode contextNode;

  private void wdInitContextNode() {
    contextNode = new IPrivateIconTestView.IContextNode(this, infoContext, (Node)null);
  }

  public IWDNode wdGetRootNode() {
    return contextNode;
  }

  public IPrivateIconTestView.IContextNode wdGetContext() {
    return contextNode;
  }

  public IWDAction wdCreateAction(IPrivateIconTestView.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateIconTestView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }

  /**
   * Field initializers build infoContext, the root node is created from it, and only then is
   * IconTestView constructed, so the delegate can already reach wdGetContext.
   */
  public InternalIconTestView(IGCIView alterEgo) {
    super(alterEgo);
    wdAlterEgo = alterEgo;
    wdInitContextNode();
    delegate = new IconTestView(this);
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

  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * Creates new elements on every call. Children appear in the order they are added, so the header
   * text sits before ALVContainer in the flow layout. Each child also gets a flow layout data
   * object, with none of its settings changed.
   */
  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement"); //$NON-NLS-1$
    IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
    IWDTextView _DefaultTextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView"); //$NON-NLS-1$
    // The design is resolved by name through valueOf, and the text comes from a localized text key
    // rather than a literal, so changing the wording means editing the text entry for that key.
    _DefaultTextView.setDesign(WDTextViewDesign.valueOf("header2")); //$NON-NLS-1$
    _DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.IconTestView.DefaultTextView.text")); //$NON-NLS-1$
    IWDFlowData _DefaultTextView__LayoutData = (IWDFlowData)_DefaultTextView.createLayoutData(IWDFlowData.class);
    _RootElement.addChild(_DefaultTextView);
    IWDViewContainerUIElement _ALVContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ALVContainer"); //$NON-NLS-1$
    IWDFlowData _ALVContainer__LayoutData = (IWDFlowData)_ALVContainer.createLayoutData(IWDFlowData.class);
    _RootElement.addChild(_ALVContainer);
    return _RootElement;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Besides the view and the first-time flag, the delegate receives this controller and its
    // typed root node.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * The framework passes the manager as Object; the cast throws ClassCastException if it is not an
   * IWDContextMenuManager.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }

}
