/*
 * Connects a generic view runtime object to a hand-written table view delegate, which holds the
 * view's actual behaviour. The constructor stores the runtime object, builds the root context node
 * from the metadata fields, and then creates the delegate. The lifecycle callbacks (init, exit,
 * modify view, before action, context menu) are each passed straight on to the delegate. The
 * context holds a root node with one mapped child, Data, whose From, Selectable and To attributes
 * come from the component's ".WDTable.Data" node.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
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

public class InternalWDTableView extends GCIViewController implements IPrivateWDTableView, IGCIViewDelegate {
  
  private static final long serialVersionUID = -2787688158397724005L;
  private final IGCIView wdAlterEgo;
  private final com.sap.ip.bi.alv.testapps.wdtable.WDTableView delegate;

	/**
	 * The child node is mapped to ".WDTable.Data" with cardinality ZERO_TO_ONE, so the view may
	 * hold no element. Each attribute maps to the source attribute of the same name. It must be
	 * declared before infoContext: field initializers run in textual order, so a later declaration
	 * would leave infoContext with a null child.
	 */
	IGCINodeInfo infoData = GCIContext.createMappedNode(
		"Data",
		null,
		CMICardinality.ZERO_TO_ONE,
		".WDTable.Data",
		true,
		true,
		new IGCIAttributeInfo[] {
			GCIContext.createMappedAttribute("From", "From", false),
			GCIContext.createMappedAttribute("Selectable", "Selectable", false),
			GCIContext.createMappedAttribute("To", "To", false)
			},
			(IGCINodeInfo[])null
	);
	/**
	 * The root node has cardinality ONE, so exactly one element always exists. It has no
	 * attributes of its own and holds infoData as its only child.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[])null,
		new IGCINodeInfo[] {
			infoData
		}
	);
  
	private IPrivateWDTableView.IContextNode contextNode;
  
	/**
	 * This reads infoContext, so it must only run after the field initializers. The constructor
	 * calls it before it creates the delegate.
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateWDTableView.IContextNode(this, infoContext, (Node)null);
	}
  
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
  
	public IPrivateWDTableView.IContextNode wdGetContext() {
		return contextNode;
	}
  
	/**
	 * The runtime object is passed a null name here, while wdCreateNamedAction passes one through.
	 */
	public IWDAction wdCreateAction(IPrivateWDTableView.WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}
  
	public IWDAction wdCreateNamedAction(IPrivateWDTableView.WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
  /**
   * The order matters: the context node is built before the delegate receives this, so
   * wdGetContext is already non-null during the delegate's construction.
   */
  public InternalWDTableView(IGCIView alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    this.wdInitContextNode();
		this.delegate = new com.sap.ip.bi.alv.testapps.wdtable.WDTableView(this);
  }

  public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
  }

  public void wdDoInit() {
		this.delegate.wdDoInit();
  }

  public void wdDoExit() {
		this.delegate.wdDoExit();
  }

  /**
   * The view declares no custom event handlers, so every handler name fails with an exception that
   * names both the handler and the event.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  /**
   * The component interface is looked up under the name "WDTable" and cast. An object of any other
   * type causes a ClassCastException.
   */
  public IPublicWDTable wdGetWDTableController() {
    return (IPublicWDTable)this.wdAlterEgo.getComponentGCI().getPublicInterface("WDTable");
  }

  /**
   * Builds a single container, RootUIElementContainer, 1px wide with a matrix layout and no child
   * elements.
   */
  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)this.wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    _RootUIElementContainer.setWidth("1px");
    IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout)_RootUIElementContainer.createLayout(IWDMatrixLayout.class);
    
    return _RootUIElementContainer;
  }

  /**
   * Passes the delegate this controller and its root context, as well as the view and the
   * first-time flag.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
		this.delegate.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
  }

  /**
   * The menu manager arrives untyped and is cast before it is handed on.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    this.delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
    this.delegate.wdDoBeforeAction(validation);
  }

}
