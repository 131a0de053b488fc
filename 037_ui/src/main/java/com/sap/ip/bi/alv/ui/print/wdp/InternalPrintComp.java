/*
 * Web Dynpro print component controller that declares a context tree and passes its lifecycle
 * hooks and five public methods on to a PrintComp instance built with this controller. The root
 * node "Context" holds two value nodes and two mapped nodes. PrintSettings holds page layout,
 * margins, page size, orientation and header/footer fields. PrintView holds boolean flags for the
 * same slots, and the mapped nodes are ALVSettings and Vis. The framework reaches the public
 * methods either directly or by name through wdGetMethodMap, and wdInvokeMethod turns those
 * numbers back into delegate calls.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.ui.print.PrintComp;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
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

public class InternalPrintComp extends GCIComponentController implements IPrivatePrintComp, IGCIComponentDelegate {

	private static final long serialVersionUID = -4671633360871697155L;
	private final IGCIComponent wdAlterEgo;
	private final PrintComp delegate;

	/**
	 * Value node with 22 attributes, each typed by a dictionary type string. Each header and
	 * footer slot (left, center, right) has a field choice of type ALVPrintField and a matching
	 * free-text string. The four margins share the ALVPrintMargin type, and marginsUnit holds
	 * their common unit.
	 */
	IGCINodeInfo infoPrintSettings = GCIContext.createValueNode("PrintSettings", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] {
				GCIContext.createAttribute(
					"pageLayout",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"pageRepeatHeadersFitH",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"pageRepeatHeadersPoster",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"marginsUnit",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"marginTop",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"marginBottom",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"marginLeft",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"marginRight",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"pageSize",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"orientation",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerLeft",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerCenter",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerRight",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerLeft",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerRight",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerLeftFreetext",
					"ddic:com.sap.dictionary.string",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerCenterFreetext",
					"ddic:com.sap.dictionary.string",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerRightFreetext",
					"ddic:com.sap.dictionary.string",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerLeftFreetext",
					"ddic:com.sap.dictionary.string",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerCenterFreetext",
					"ddic:com.sap.dictionary.string",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerRightFreetext",
					"ddic:com.sap.dictionary.string",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerCenter",
					"ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField",
					null,
					null,
					false,
					null),
			},
			(IGCINodeInfo[]) null);
	/**
	 * Eight boolean attributes: one for each of the six header/footer slots and one for each of
	 * the two repeat-headers options that PrintSettings also carries.
	 */
	IGCINodeInfo infoPrintView = GCIContext.createValueNode("PrintView", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null,
			new IGCIAttributeInfo[] {
				GCIContext.createAttribute(
					"headerLeftEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerCenterEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"headerRightEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerLeftEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerCenterEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"footerRightEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"pageRepeatHeadersFitHEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
				GCIContext.createAttribute(
					"pageRepeatHeadersPosterEnabled",
					"ddic:com.sap.dictionary.boolean",
					null,
					null,
					false,
					null),
			},
			(IGCINodeInfo[]) null);
	/**
	 * Mapped node typed by the ALVSettings class that declares no attributes of its own, so its
	 * content comes entirely through the mapping and not from this declaration.
	 */
	IGCINodeInfo infoALVSettings = GCIContext.createMappedNode(
		"ALVSettings",
		ALVSettings.class,
		CMICardinality.ZERO_TO_ONE,
		null,
		false,
		true,
		(IGCIAttributeInfo[]) null,
		(IGCINodeInfo[]) null);
	/**
	 * Mapped node with no class, whose single attribute printVis is mapped to an attribute of the
	 * same name in its source node.
	 */
	IGCINodeInfo infoVis = GCIContext.createMappedNode(
		"Vis",
		null,
		CMICardinality.ZERO_TO_ONE,
		null,
		false,
		true,
		new IGCIAttributeInfo[] {
			GCIContext.createMappedAttribute("printVis", "printVis", false),
		},
		(IGCINodeInfo[]) null);
	/**
	 * Root node that lists the four node infos above as its children, so those fields must be
	 * declared and initialized before this one. Instance initializers run right after
	 * super(alterEgo), so infoContext is already set when the constructor calls wdInitContextNode.
	 */
	IGCINodeInfo infoContext =
		GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null,
			(IGCIAttributeInfo[]) null,
			new IGCINodeInfo[] {
				infoPrintSettings,
				infoPrintView,
				infoALVSettings,
				infoVis,
			});
	/**
	 * Root context instance, set once in the constructor and returned by both wdGetRootNode and
	 * wdGetContext.
	 */
	private IPublicPrintComp.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPublicPrintComp.IContextNode(this, infoContext, (Node) null);
	}

	@Override
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicPrintComp.IContextNode wdGetContext() {
		return contextNode;
	}

	/**
	 * Passes null as the action name and so creates an unnamed action; wdCreateNamedAction differs
	 * only in passing the given name.
	 */
	public IWDAction wdCreateAction(
		IPrivatePrintComp.WDActionEventHandler eventHandler,
		String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
		IPrivatePrintComp.WDActionEventHandler eventHandler,
		String name,
		String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	* Creates a new instance of <code>InternalPrintComp</code>.
	*/
	public InternalPrintComp(IGCIComponent alterEgo) {
		// Order matters here. wdInitContextNode depends on the field initializers that run after
		// this call. The delegate is created last, so when PrintComp receives this controller its
		// root node already exists.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		this.delegate = new PrintComp(this);
	}

	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * These lifecycle hooks only forward to the delegate, so any behaviour for them lives in
	 * PrintComp.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * The five public methods from here on match the names in wdMethodMap and forward straight to
	 * the delegate; only getChangeValidation returns a value.
	 */
	public void getSettings() {
		delegate.getSettings();
	}

	public void updateSettings() {
		delegate.updateSettings();
	}

	public void apply() {
		delegate.apply();
	}

	public void reset() {
		delegate.reset();
	}

	public IChangeValidation getChangeValidation() {
		return delegate.getChangeValidation();
	}

	/**
	 * The component declares no event handlers, so every name fails with a NoSuchMethodException
	 * that names both the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Initial capacity 5 with load factor 1 holds exactly the five entries without rehashing.
	 * Being static, the map is shared by all instances.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(5, 1F);

	static {
		// These numbers must stay in step with the cases of wdInvokeMethod, because a mismatch
		// runs the wrong delegate method or throws.
		wdMethodMap.put("getSettings", Integer.valueOf(0));
		wdMethodMap.put("updateSettings", Integer.valueOf(1));
		wdMethodMap.put("apply", Integer.valueOf(2));
		wdMethodMap.put("reset", Integer.valueOf(3));
		wdMethodMap.put("getChangeValidation", Integer.valueOf(4));

	}

	/**
	 * Returns the shared static map itself, the same object for every instance and call.
	 */
	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	/**
	 * Dispatches by number and ignores args, since none of the five methods takes parameters. For
	 * example, 4 returns the delegate's IChangeValidation, 0 to 3 run their method and return
	 * null, and 5 or any other number throws NoSuchMethodException.
	 */
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;

		switch (methodNr) {
			case 0 :
				delegate.getSettings();
				break;
			case 1 :
				delegate.updateSettings();
				break;
			case 2 :
				delegate.apply();
				break;
			case 3 :
				delegate.reset();
				break;
			case 4 :
				result = delegate.getChangeValidation();
				break;

			default :
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}

		return result;
	}

	/**
	 * Looks up the public interface registered under "PrintCompWindow" in the component and casts
	 * it, so that name must resolve to an IPublicPrintCompWindow.
	 */
	public IPublicPrintCompWindow wdGetPrintCompWindowController() {
		return (IPublicPrintCompWindow) this.wdAlterEgo.getComponentGCI().getPublicInterface("PrintCompWindow");
	}
}
