/*
 * Web Dynpro window controller with an empty root context that builds no UI tree of its own. It
 * forwards lifecycle calls, forceRendering and the default plug handler to an
 * ALVTechInfoSupporterWindow delegate. The constructor builds the context before creating the
 * delegate and registers no actions.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporterWindow;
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

import java.util.Collections;
import java.util.Map;

/**
 * <B>ALV Technical Information Supporter Window</B>
 * <br>
 * Window controller that forwards lifecycle calls and the default plug to {@link ALVTechInfoSupporterWindow}.
 */
public class InternalALVTechInfoSupporterWindow extends GCIWindowController
		implements IPrivateALVTechInfoSupporterWindow, IGCIViewDelegate {
	/** Serial Version UID */
	private static final long serialVersionUID = 8152371380324713614L;
	
	private final IGCIView wdAlterEgo;
	private final ALVTechInfoSupporterWindow delegate;

	/**
	 * Root node with cardinality ONE and no attributes or child nodes.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE,
			CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPublicALVTechInfoSupporterWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		this.contextNode = new IPublicALVTechInfoSupporterWindow.IContextNode(
				this, this.infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IPublicALVTechInfoSupporterWindow.IContextNode wdGetContext() {
		return this.contextNode;
	}

	public IWDAction wdCreateAction(IPrivateALVTechInfoSupporterWindow.WDActionEventHandler eventHandler,
			String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateALVTechInfoSupporterWindow.WDActionEventHandler eventHandler,
			String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The context is built before the delegate, so the delegate receives a controller whose
	 * context node is already set.
	 */
	public InternalALVTechInfoSupporterWindow(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();

		this.delegate = new ALVTechInfoSupporterWindow(this);
		

	}

	public IWDWindowController wdGetAPI() {
		// The framework view object is cast to the window API; a non-window object would raise
		// ClassCastException.
		return (IWDWindowController) this.wdAlterEgo;
	}

	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	public void forceRendering() {
		this.delegate.forceRendering();
	}

	/**
	 * "onPlugDefault" is the only handler name accepted; any other name throws
	 * NoSuchMethodException.
	 */
	public Object wdInvokeEventHandler(String handlerName,
			IWDCustomEvent event) throws NoSuchMethodException {
		if("onPlugDefault".equals(handlerName)) {
			this.delegate.onPlugDefault(event);
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		this.delegate.onPlugDefault(wdEvent);
	}

	/**
	 * A window has no UI elements here, so null is returned.
	 */
	public IWDViewElement wdCreateUITree() {

		return null;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// Unlike the view controller, only the view and firstTime are passed on.
		this.delegate.wdDoModifyView(view, firstTime);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}

	/**
	 * Fires the "WindowOut" outbound plug with an immutable empty parameter map.
	 */
	public void wdFirePlugWindowOut() {
		Map<String, Object> parameters = Collections.emptyMap();
		this.wdAlterEgo.navigate("WindowOut", parameters);
	}

}
