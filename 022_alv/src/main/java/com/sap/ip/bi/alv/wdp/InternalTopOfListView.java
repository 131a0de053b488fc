package com.sap.ip.bi.alv.wdp;

import com.sap.ip.bi.alv.TopOfListView;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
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

/**
 * Generated view controller that forwards lifecycle, rendering, context-menu and before-action
 * callbacks to a TopOfListView built in the constructor.
 */
public class InternalTopOfListView
  extends GCIViewController
  implements IPrivateTopOfListView, IGCIViewDelegate {

  // <editor-fold defaultstate="collapsed" desc="generated code">this is our AlterEgo interface

  private static final long serialVersionUID = -8971644571326185791L;
  private final IGCIView wdAlterEgo;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">this is our delegate field

  private final TopOfListView delegate;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">these are our node, attribute and action definitions

  IGCINodeInfo infoALVForm = GCIContext.createMappedNode("ALVForm", null,
    CMICardinality.ZERO_TO_ONE, ".ALV.ALVForm", true, true,
    new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("Content", "TopOfList", false) },
    (IGCINodeInfo[]) null);
  /**
   * Mapped to ".ALV.ALVSettings" with ALVSettings as the node type; ZERO_TO_ONE lets it hold no
   * element.
   */
  IGCINodeInfo infoALVSettings = GCIContext.createMappedNode("ALVSettings", ALVSettings.class,
    CMICardinality.ZERO_TO_ONE, ".ALV.ALVSettings", true, true, (IGCIAttributeInfo[]) null,
    (IGCINodeInfo[]) null);
  /**
   * Must stay below infoALVForm and infoALVSettings: field initializers run in declaration order,
   * so declaring this root earlier would pass null children.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
    CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null,
    new IGCINodeInfo[] { infoALVForm, infoALVSettings });
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">root node accessor

  private IPrivateTopOfListView.IContextNode contextNode;
  private void wdInitContextNode() {
    contextNode = new IPrivateTopOfListView.IContextNode(this, infoContext, (Node) null);
  }
  /**
   * Returns the same node as wdGetContext.
   */
  public IWDNode wdGetRootNode() {
    return contextNode;
  }
  public IPrivateTopOfListView.IContextNode wdGetContext() {
    return contextNode;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">action accessors

  public IWDAction wdCreateAction(IPrivateTopOfListView.WDActionEventHandler eventHandler,
    String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }

  public IWDAction wdCreateNamedAction(IPrivateTopOfListView.WDActionEventHandler eventHandler,
    String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">this is the constructor

  public InternalTopOfListView(IGCIView alterEgo) {
    // Fields and initializers are not set until super returns, so wdAlterEgo, contextNode and the
    // node infos are still null during the superclass constructor.
    super(alterEgo);
    wdAlterEgo = alterEgo;

    // Builds the root node before the delegate is created, so TopOfListView can reach the context
    // from its constructor through this controller.
    wdInitContextNode();

    delegate = new TopOfListView(this);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">this is a link between our alterEgo and the AlterEgo IViewController

  public IWDViewController wdGetAPI() {
    // Returns the view given to the constructor; it is never replaced afterwards.
    return wdAlterEgo;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">from delegate interface

  public void wdDoInit() {
//@@begin wdDoInit()
    delegate.wdDoInit();
//@@end
  }

  public void wdDoExit() {
//@@begin wdDoExit()
    delegate.wdDoExit();
//@@end
  }

  public void render(IWDView _iView, boolean _iFirstTime) {
//@@begin render()
    delegate.render(_iView, _iFirstTime);
//@@end
  }

  /**
   * No custom event handlers exist here, so every name ends in NoSuchMethodException; the message
   * reads event.getName(), so event must not be null.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
    throws NoSuchMethodException {
//@@begin wdInvokeEventHandler()
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
//@@end
  }

  public IPublicALV wdGetALVController() {
    // Looks up the component's public interface under the name "ALV" and fails with
    // ClassCastException if that object is not an IPublicALV.
    return (IPublicALV) wdAlterEgo.getComponentGCI().getPublicInterface("ALV");
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">controller method for creating the UITree

  public IWDViewElement wdCreateUITree() {
    // structure statements
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    IWDFlowLayout _RootUIElementContainer__Layout = (IWDFlowLayout) _RootUIElementContainer.createLayout(IWDFlowLayout.class);

    // delegated creation for elements of level 1
    _RootUIElementContainer.addChild(wdCreateUITreeForTopOfList());

    return _RootUIElementContainer;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">UI tree for TopOfList

  private IWDUIElement wdCreateUITreeForTopOfList() {
    // structure statements
    IWDTransparentContainer _TopOfList = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TopOfList");
    IWDFlowData _TopOfList__LayoutData = (IWDFlowData) _TopOfList.createLayoutData(IWDFlowData.class);
    IWDFlowLayout _TopOfList__Layout = (IWDFlowLayout) _TopOfList.createLayout(IWDFlowLayout.class);

    return _TopOfList;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">modify view
  /**
   * method to add dynamically i.e. during runtime the UIElements to the
   * content container
   *
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    // Hands the delegate this controller and the root context, so its changes are made against the
    // same node wdGetContext returns.
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime );
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">context menu callback

  /**
   * Called by the framework before the context menu is opened by the UI framework.
   * @param contextMenuManager The context menu manager is used to add the menu items to the context menu.
   * @param event The context menu event contains information about the context menu being opened.
   */
  public final void wdOnContextMenu(Object contextMenuManager,  IWDContextMenuEvent event) {
    // The manager arrives as Object, and any type other than IWDContextMenuManager fails here with
    // ClassCastException.
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="generated code">callback for BeforeActions
  /**
   * method may be used to perform any action that has to be scheduled
   * in an event callback before any other action is executed
   *
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }
  // </editor-fold>

}
