/*
 * Connects the GCI window runtime to the WDHierarchyTableWindow logic class. It follows the same
 * pattern as the view adapter: keep the IGCIView, build a single-element root context node, then
 * create the delegate with this object. Lifecycle callbacks are forwarded to the delegate. The one
 * handler resolvable by name is "onPlugDefault", and the window supplies no UI tree of its own.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

import com.sap.ip.bi.alv.testapps.wdhierarchytable.WDHierarchyTableWindow;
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

public class InternalWDHierarchyTableWindow extends GCIWindowController 
	implements IPrivateWDHierarchyTableWindow, IGCIViewDelegate
{
	private static final long serialVersionUID = 3147173604882429396L;
	private final IGCIView wdAlterEgo;
	private final WDHierarchyTableWindow delegate;

	/**
	 * Root node metadata is identical to the view's: ONE/ONE cardinality and no attribute or child
	 * infos.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",		// name
		true,		// containsAttributes
		CMICardinality.ONE,		// collectionCardinality
		CMICardinality.ONE,	// selectionCardinality
		true,		// isSingleton
		null,		// type
		(IGCIAttributeInfo[])null, 	// attributeInfos
		(IGCINodeInfo[])null 		// childNodeInfos
	);

	private IPublicWDHierarchyTableWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPublicWDHierarchyTableWindow.IContextNode(this, infoContext, (Node)null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicWDHierarchyTableWindow.IContextNode wdGetContext() {
		return contextNode;
	}
	
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return (IWDAction) wdAlterEgo.createAction(null,eventHandler,text,null); 
	}
	
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return (IWDAction) wdAlterEgo.createAction(name,eventHandler,text,null); 
	}
	
	/**
	 * The alter ego and context are set before the delegate exists, so the delegate's constructor
	 * can read them.
	 */
	public InternalWDHierarchyTableWindow(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new WDHierarchyTableWindow(this);
	}

	// <IWDViewController_methods>
	public IWDWindowController wdGetAPI() {
		// The same IGCIView is returned, cast to the window controller type, and the runtime must
		// supply an object that implements it.
		return (IWDWindowController)wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Dispatches by exact, case-sensitive name. For example, "onPlugDefault" reaches the delegate
	 * and yields null, while "OnPlugDefault" or a null name falls through to the exception.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * This is a direct entry point for the same plug, and it forwards just like the name-based
	 * route above.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		delegate.onPlugDefault(wdEvent);
	}
	// </IWDViewController_methods>

		// <IGCIViewDelegate_methods>
	public IWDViewElement wdCreateUITree() {
		// No root element is created, so the window contributes no UI tree.
		return null;
	}

	/**
	 * Unlike the view adapter, this passes only the view and the flag, without the controller or
	 * context.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		delegate.wdDoModifyView(view,firstTime);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

	// </IGCIViewDelegate_methods>
}
