/*
 * Window controller for the hotkey test with an empty root context. It owns the infoContext
 * metadata that IPublicHotkeyTestWindow.IContextNode compares against by identity to pick its
 * typed node and element classes. Lifecycle, view modification and before-action hooks are
 * forwarded to a HotkeyTestWindow instance, which the constructor creates after the context node.
 * onPlugDefault is the single event handler it dispatches, and it builds no UI tree of its own.
 */
package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.ip.bi.alv.test.hotkey.HotkeyTestWindow;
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

public class InternalHotkeyTestWindow extends GCIWindowController implements IPrivateHotkeyTestWindow, IGCIViewDelegate
{
	private static final long serialVersionUID = 7288684674245289126L;
	private final IGCIView wdAlterEgo;
	private final HotkeyTestWindow delegate;

	/**
	 * Package-visible because IContextNode and IContextElement reach it through their delegate,
	 * and replacing this instance would stop their identity check from matching.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPublicHotkeyTestWindow.IContextNode contextNode;

	private void wdInitContextNode()
	{
		// A null parent makes this the root node, and this controller becomes the delegate whose
		// infoContext the node's factories compare against.
		contextNode = new IPublicHotkeyTestWindow.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicHotkeyTestWindow.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(final IPrivateHotkeyTestWindow.WDActionEventHandler eventHandler, final String text)
	{
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(final IPrivateHotkeyTestWindow.WDActionEventHandler eventHandler, final String name, final String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalHotkeyTestWindow(final IGCIView alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// Created after wdInitContextNode so the context exists while HotkeyTestWindow's
		// constructor runs.
		delegate = new HotkeyTestWindow(this);
	}

	public IWDWindowController wdGetAPI()
	{
		// The alter ego is typed as IGCIView, so this cast assumes the object given to the
		// constructor also implements IWDWindowController, otherwise ClassCastException is thrown.
		return (IWDWindowController) wdAlterEgo;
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
		// onPlugDefault is the only handler name recognised here, and any other name throws
		// NoSuchMethodException.
		if ("onPlugDefault".equals(handlerName))
		{
			delegate.onPlugDefault(event);
			return null;
		}
		else
		{
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	public void onPlugDefault(final IWDCustomEvent wdEvent)
	{
		delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree()
	{
		// Returns null, so this window supplies no root element.
		return null;
	}

	public void wdDoModifyView(final IWDView view, final boolean firstTime)
	{
		delegate.wdDoModifyView(view, firstTime);
	}

	public void wdDoBeforeAction(final IWDBeforeAction validation)
	{
		delegate.wdDoBeforeAction(validation);
	}
}
