/*
 * Connects the GCI view runtime to the WDHierarchyTableView logic class. The constructor keeps the
 * IGCIView and builds a root context node called "Context". It then creates the delegate and
 * passes itself in, so the delegate can reach that context and this controller's API. Init, exit,
 * view modification, context menu and before-action callbacks go straight to the delegate. Action
 * creation and the root UI tree are built here through the IGCIView, and no custom event handler
 * is ever dispatched.
 */
package com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp;

import com.sap.ip.bi.alv.testapps.wdhierarchytable.WDHierarchyTableView;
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

public class InternalWDHierarchyTableView extends GCIViewController 
	implements IPrivateWDHierarchyTableView, IGCIViewDelegate
{
	private static final long serialVersionUID = 790155706418130768L;
	private final IGCIView wdAlterEgo;
	private final WDHierarchyTableView delegate;

	/**
	 * Root node metadata: collection and selection cardinality are both ONE, and no attribute or
	 * child node infos are given. As an instance field it is set before the constructor body runs,
	 * so it is ready when wdInitContextNode needs it.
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

	private IPrivateWDHierarchyTableView.IContextNode contextNode;

	/**
	 * The null parent Node makes this the root. It must run after infoContext is set, and it does,
	 * because field initializers run first.
	 */
	private void wdInitContextNode() {
		contextNode = new IContextNode(this, infoContext, (Node)null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * A null name creates an unnamed action. wdCreateNamedAction below differs only in passing the
	 * caller's name.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return (IWDAction) wdAlterEgo.createAction(null,eventHandler,text,null); 
	}
	
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return (IWDAction) wdAlterEgo.createAction(name,eventHandler,text,null); 
	}
	
	/**
	 * Order matters here: wdAlterEgo and contextNode are assigned before the delegate is built.
	 * Any calls the delegate makes back into this object while it is being constructed therefore
	 * see both values set.
	 */
	public InternalWDHierarchyTableView(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new WDHierarchyTableView(this);
	}

	// <IWDViewController_methods>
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
	 * This view dispatches no handlers by name, so every call fails. The message names the handler
	 * and event, and a null event would throw NullPointerException instead.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Looks up the component's public interface under the name "WDHierarchyTable" and casts it. A
	 * differently typed interface causes a ClassCastException.
	 */
	public IPublicWDHierarchyTable wdGetWDHierarchyTableController() {
		return (IPublicWDHierarchyTable)wdAlterEgo.getComponentGCI().getPublicInterface("WDHierarchyTable");
	}
	// </IWDViewController_methods>

		// <IGCIViewDelegate_methods>
	public IWDViewElement wdCreateUITree() {
		// Builds the view's only root element, a 1px-wide transparent container with the ID
		// RootUIElementContainer and a matrix layout. The delegate's wdDoModifyView can add
		// children to it later.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootUIElementContainer");
		_RootUIElementContainer.setWidth("1px" );
		IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout)_RootUIElementContainer.createLayout(IWDMatrixLayout.class);
		return _RootUIElementContainer;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Hands over this controller and its root context along with the view and the first-time
		// flag, so the delegate can work on both.
		delegate.wdDoModifyView(this,wdGetContext(),view,firstTime);
	}

	/**
	 * The manager arrives as Object and is cast, so the runtime must supply an
	 * IWDContextMenuManager.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}
	
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}
	
	// </IGCIViewDelegate_methods>
}
