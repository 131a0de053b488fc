/*
 * Backs the window controller ALVSettingsControlWindow. It forwards its lifecycle, before-action
 * and modify-view hooks and the onPlugDefault event to a delegate in the settings package. Its
 * context is a single root node with no attributes or child nodes, built before the delegate is
 * constructed so the delegate sees it from the start. The window creates no UI tree of its own.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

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

public class InternalALVSettingsControlWindow extends GCIWindowController
		implements IPrivateALVSettingsControlWindow, IGCIViewDelegate {

	/**
	 * UID For Serialization
	 */
	private static final long serialVersionUID = -7207448923013668903L;

	private final IGCIView wdAlterEgo;
	private final com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControlWindow delegate;
	/**
	 * Empty root description: no attributes and no child nodes, so the window's context holds no
	 * data.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true, null,
			(IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
	private IPublicALVSettingsControlWindow.IContextNode contextNode;

	public InternalALVSettingsControlWindow(final IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context must exist before the delegate receives this controller.
		this.wdInitContextNode();
		this.delegate = new com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControlWindow(
				this);
	}

	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler,
			final String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			final WDActionEventHandler eventHandler, final String name,
			final String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	@Override
	public IWDWindowController wdGetAPI() {
		// The alter ego is stored as IGCIView, and the cast assumes it also implements
		// IWDWindowController.
		return (IWDWindowController) this.wdAlterEgo;
	}

	@Override
	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	@Override
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	private void wdInitContextNode() {
		this.contextNode = new IPublicALVSettingsControlWindow.IContextNode(
				this, this.infoContext, (Node) null);
	}

	public Object wdInvokeEventHandler(final String handlerName,
			final IWDCustomEvent event) throws NoSuchMethodException {
		// onPlugDefault is the only handler name accepted and gets the raw event. Any other name
		// throws NoSuchMethodException, naming the handler and the event.
		if ("onPlugDefault".equals(handlerName)) {
			this.delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName
				+ " not found for event " + event.getName());
	}

	@Override
	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	@Override
	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	public void onPlugDefault(final IWDCustomEvent wdEvent) {
		this.delegate.onPlugDefault(wdEvent);
	}

	@Override
	public IWDViewElement wdCreateUITree() {
		// no default view
		return null;
	}

	@Override
	public void wdDoModifyView(final IWDView view, final boolean firstTime) {
		// Unlike the view, only the view and the first-time flag reach the delegate, not the
		// controller or its context.
		this.delegate.wdDoModifyView(view, firstTime);
	}

	@Override
	public void wdDoBeforeAction(final IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}

}
