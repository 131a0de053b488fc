/*
 * Backs the component controller named ALVSettingsControl. It describes the component context,
 * builds the root context node from that description, and forwards each lifecycle hook it
 * overrides, plus controlFunction, to a delegate in the settings package. The delegate gets this
 * controller in its constructor, so the context already exists when the delegate first sees it.
 * Calls made by number go through wdInvokeMethod, and wdGetMethodMap supplies the numbers from its
 * name table.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

public class InternalALVSettingsControl extends GCIComponentController implements
		IPrivateALVSettingsControl, IGCIComponentDelegate {

	/**
	 * UID For Serialization
	 */
	private static final long serialVersionUID = 5857571592651035274L;

	private final IGCIComponent wdAlterEgo;
	private final com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl delegate;
	/**
	 * Must stay declared before infoContext, which lists it as its only child node. The Functions
	 * node itself has no attributes and no child nodes.
	 */
	IGCINodeInfo infoFunctions = GCIContext.createValueNode("Functions", true,
			CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
			(IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);
	/**
	 * Root node description with two string attributes, User and App, and a long attribute,
	 * timerLifetime. The view reaches these attributes through mapping paths.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true,
			CMICardinality.ONE, CMICardinality.ONE, true, null,
			new IGCIAttributeInfo[] {
					GCIContext.createAttribute("User",
							"ddic:com.sap.dictionary.string", null, null,
							false, null),
					GCIContext.createAttribute("App",
							"ddic:com.sap.dictionary.string", null, null,
							false, null),
					GCIContext.createAttribute("timerLifetime",
							"ddic:com.sap.dictionary.long", null, null, false,
							null), }, new IGCINodeInfo[] { infoFunctions });
	private IPublicALVSettingsControl.IContextNode contextNode;

	public InternalALVSettingsControl(final IGCIComponent alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context is built before the delegate is constructed, because the delegate receives
		// this controller and may read the context. The field initializers for infoContext have
		// already run by this point.
		this.wdInitContextNode();
		this.delegate = new com.sap.ip.bi.alv.techinfo.settings.ALVSettingsControl(
				this);
	}

	@Override
	public void controlFunction(final String _fCode) {
		this.delegate.controlFunction(_fCode);
	}

	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler,
			final String text) {
		// A null name leaves the action unnamed; wdCreateNamedAction is the variant that passes a
		// name.
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			final WDActionEventHandler eventHandler, final String name,
			final String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	@Override
	public IWDComponent wdGetAPI() {
		return this.wdAlterEgo;
	}

	@Override
	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	@Override
	public IWDNode wdGetRootNode() {
		// Returns the same object as wdGetContext, so the typed and untyped accessors reach one
		// node.
		return this.contextNode;
	}

	private void wdInitContextNode() {
		this.contextNode = new IPublicALVSettingsControl.IContextNode(this,
				this.infoContext, (Node) null);
	}

	public Object wdInvokeEventHandler(final String handlerName,
			final IWDCustomEvent event) throws NoSuchMethodException {
		// This controller has no event handlers, so every lookup fails with an error that names
		// the handler and the event.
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

	@Override
	public void wdDoPostProcessing(final boolean isCurrentRoot) {
		this.delegate.wdDoPostProcessing(isCurrentRoot);
	}

	@Override
	public void wdDoBeforeNavigation(final boolean isCurrentRoot) {
		this.delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	@Override
	public void wdDoApplicationStateChange(
			final IWDApplicationStateChangeInfo stateChangeInfo,
			final IWDApplicationStateChangeReturn stateChangeReturn) {
		this.delegate
				.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * For Implementation Lookup on Methods
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(
			1, 1);

	static {
		// The number 0 must match the case in wdInvokeMethod, so any name added here needs a
		// matching case there.
		wdMethodMap.put("controlFunction", Integer.valueOf(0));
	}

	public final Map<String, Integer> wdGetMethodMap() {
		return InternalALVSettingsControl.wdMethodMap;
	}

	/**
	 * invoke method on interface implementation
	 */
	public Object wdInvokeMethod(final int methodNr, final Object[] args)
			throws Throwable {
		Object result = null;
		switch (methodNr) {
		case 0: // controlFunction
			// args[0] must be a String or null, and an empty args array throws
			// ArrayIndexOutOfBoundsException. For example, number 0 with {"X"} passes "X" to the
			// delegate, while number 1 reaches the default branch.
			this.delegate.controlFunction((String) args[0]);
			break;

		default:
			throw new NoSuchMethodException(
					"Internal Error in generated code: Method nr " + methodNr
							+ " not found.");
		}
		// Always null here, because controlFunction returns nothing.
		return result;
	}
}
