/*
 * View controller for the hotkey test. It has an empty root context and a UI tree made of a
 * flow-layout transparent container holding one view container named ALVContainer. Lifecycle, view
 * modification, context menu and before-action callbacks are forwarded to a HotkeyTestView
 * instance, which the constructor creates after the context node exists. The view declares no
 * event handlers, so every call to wdInvokeEventHandler throws.
 */
package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.ip.bi.alv.test.hotkey.HotkeyTestView;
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

public class InternalHotkeyTestView extends GCIViewController implements IPrivateHotkeyTestView, IGCIViewDelegate
{
	private static final long serialVersionUID = 5247789562941917970L;
	private final IGCIView wdAlterEgo;
	private final HotkeyTestView delegate;

	/**
	 * Root metadata with ONE and ONE cardinality and neither attributes nor child nodes.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPrivateHotkeyTestView.IContextNode contextNode;

	private void wdInitContextNode()
	{
		// A null parent makes this node the root, with this controller as its delegate.
		contextNode = new IPrivateHotkeyTestView.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPrivateHotkeyTestView.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(final IPrivateHotkeyTestView.WDActionEventHandler eventHandler, final String text)
	{
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(final IPrivateHotkeyTestView.WDActionEventHandler eventHandler, final String name, final String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalHotkeyTestView(final IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// Created last, after wdInitContextNode, so wdGetContext already returns a node while
		// HotkeyTestView's constructor runs.
		delegate = new HotkeyTestView(this);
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

	public Object wdInvokeEventHandler(final String handlerName, final IWDCustomEvent event) throws NoSuchMethodException
	{
		// No handler names are recognised, and the message carries both the handler and the event
		// name.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public IWDViewElement wdCreateUITree()
	{
		// Elements are created through the view with the ids "RootElement" and "ALVContainer". The
		// container gets flow layout data to match the root's flow layout, is added as the root's
		// only child, and the root is returned as the tree.
		IWDTransparentContainer _RootElement = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement");
		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) _RootElement.createLayout(IWDFlowLayout.class);
		IWDViewContainerUIElement _ALVContainer = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ALVContainer");
		IWDFlowData _ALVContainer__LayoutData = (IWDFlowData) _ALVContainer.createLayoutData(IWDFlowData.class);
		_RootElement.addChild(_ALVContainer);
		return _RootElement;
	}

	public void wdDoModifyView(final IWDView view, final boolean firstTime)
	{
		// Hands the delegate this controller and its root context along with the view and the
		// first-time flag.
		delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu(final Object contextMenuManager, final IWDContextMenuEvent event)
	{
		// The framework supplies the manager as Object, and the cast throws ClassCastException if
		// it is not an IWDContextMenuManager; final keeps subclasses from changing this.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
	}

	public void wdDoBeforeAction(final IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
	}
}
