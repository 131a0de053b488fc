/*
 * Connects the generic window runtime object to a hand-written table window delegate, in the same
 * pattern as the view controller. The constructor stores the runtime object, builds an empty root
 * context node, and then creates the delegate, which receives the lifecycle callbacks. The one
 * inbound event it routes is "onPlugDefault", either through name dispatch or through its direct
 * method. It builds no UI tree of its own.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

public class InternalWDTableWindow extends GCIWindowController implements IPrivateWDTableWindow, IGCIViewDelegate{
  
  private static final long serialVersionUID = -4066383027109721629L;
  private final IGCIView wdAlterEgo;
	private final com.sap.ip.bi.alv.testapps.wdtable.WDTableWindow delegate;

	/**
	 * The root node has cardinality ONE and declares no attributes and no child nodes.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[])null,
		(IGCINodeInfo[])null
	);
	/**
	 * The node is typed with the public interface's node class, while the view uses the private
	 * one.
	 */
	private IPublicWDTableWindow.IContextNode contextNode;
  
	private void wdInitContextNode() {
		contextNode = new IPublicWDTableWindow.IContextNode(this, infoContext, (Node)null);
	}
  
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
  
	public IPublicWDTableWindow.IContextNode wdGetContext() {
		return contextNode;
	}
  
	public IWDAction wdCreateAction(IPrivateWDTableWindow.WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}
  
	public IWDAction wdCreateNamedAction(IPrivateWDTableWindow.WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
  /**
   * The context node is built before the delegate receives this, so wdGetContext already returns
   * it during the delegate's construction.
   */
  public InternalWDTableWindow(IGCIView alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    this.wdInitContextNode();
	  this.delegate = new com.sap.ip.bi.alv.testapps.wdtable.WDTableWindow(this);
  }

  /**
   * The cast assumes the runtime object is also a window controller; if it is not, it throws
   * ClassCastException.
   */
  public IWDWindowController wdGetAPI() {
    return (IWDWindowController)this.wdAlterEgo;
  }

  public void wdDoInit() {
	  this.delegate.wdDoInit();
  }

  public void wdDoExit() {
	  this.delegate.wdDoExit();
  }

  /**
   * The match on the name is exact and case-sensitive. For example, "onPlugDefault" is forwarded
   * and returns null, while "onplugdefault" or any other name throws NoSuchMethodException.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    if (("onPlugDefault").equals(handlerName)) {
      this.delegate.onPlugDefault(event);
      return null;
    } 
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }

  public void onPlugDefault(IWDCustomEvent wdEvent) {
	  this.delegate.onPlugDefault(wdEvent);
  }

  /**
   * A null tree means the window contributes no element tree of its own.
   */
  public IWDViewElement wdCreateUITree() {
    return null;
  }

  public void wdDoModifyView(IWDView view, boolean firstTime) {
	  this.delegate.wdDoModifyView(view, firstTime);
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
	  this.delegate.wdDoBeforeAction(validation);
  }

}
