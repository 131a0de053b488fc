/*
 * Component controller that describes the context, creates its root node and forwards each
 * lifecycle hook it implements to an ALVGrouping instance built with this controller. Construction
 * order matters: the superclass gets the alter ego, field initializers build the node
 * descriptions, the root node is made from them, and the delegate comes last. Actions and the
 * component API come from the alter ego, which also supplies the component usage named "ALV". No
 * event handlers or numbered methods are registered, so both dispatch entry points throw
 * NoSuchMethodException.
 */
package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.bi.alv.examples.alvgrouping.ALVGrouping;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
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

public class InternalALVGrouping
extends GCIComponentController
implements IPrivateALVGrouping, IGCIComponentDelegate {

	private static final long serialVersionUID = -1599630185536212073L;
	private final IGCIComponent wdAlterEgo;
	private final ALVGrouping delegate;


	/**
	 * Describes the "Data" child node: both cardinality arguments are MANY, it has eight
	 * attributes typed by dictionary types (string, date, decimal, boolean), and it has no child
	 * nodes of its own.
	 */
	IGCINodeInfo infoData =
	GCIContext.createValueNode(
	 "Data", true,
	 CMICardinality.MANY, CMICardinality.MANY, true, null,

	 new IGCIAttributeInfo[] {
	 GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
	 GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
	 GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null),
	 GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
	 GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null),
	 GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
	 GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null),
	 GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null)
	 },

	 (IGCINodeInfo[]) null);







	/**
	 * Root node description with cardinality ONE/ONE, no attributes and infoData as its only
	 * child; it must stay declared after infoData, because field initializers run in textual order
	 * and infoData would otherwise still be null here.
	 */
	IGCINodeInfo infoContext =
	GCIContext.createValueNode(
	 "Context", true,
	 CMICardinality.ONE, CMICardinality.ONE, true, null,

	 (IGCIAttributeInfo[]) null,

	 new IGCINodeInfo[] { infoData } );

	/**
	 * Assigned once by wdInitContextNode during construction; wdGetRootNode and wdGetContext
	 * return this same object under different types.
	 */
	private IPublicALVGrouping.IContextNode contextNode;

	private void wdInitContextNode(){
		contextNode = new IPublicALVGrouping.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode(){
		return contextNode;
	}

	public IPublicALVGrouping.IContextNode wdGetContext(){
		return contextNode;
	}

	/**
	 * The null name argument is what separates this from wdCreateNamedAction, which passes the
	 * given name through to the alter ego.
	 */
	public IWDAction wdCreateAction(IPrivateALVGrouping.WDActionEventHandler eventHandler,String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateALVGrouping.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVGrouping(IGCIComponent alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVGrouping(this);
	}

	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}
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


	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn){
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}


	/**
	 * This controller has no event handlers, so every handler name is rejected; the message names
	 * both the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}

	/**
	 * Empty and never filled in this class, so no method name maps to a number; this matches
	 * wdInvokeMethod, whose switch has only the default branch.
	 */
	private static final Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0,1);
	public final Map<String,Integer> wdGetMethodMap() {
		return wdMethodMap;
	}
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		switch(methodNr) {
		default:
			throw new NoSuchMethodException("Internal Error in generated code: Method nr "+methodNr+" not found.");
		}
	}

	/**
	 * Looks the "ALV" usage up on each call and casts its interface controller; a controller that
	 * does not implement IExternalALVTable raises ClassCastException.
	 */
	public IExternalALVTable wdGetALVInterface() {
		return (IExternalALVTable) wdAlterEgo.getComponentGCI()
										.getComponentUsage("ALV")
										.getInterfaceController();
	}

	/**
	 * Returns the same "ALV" usage without the cast, for callers that need the usage rather than
	 * its interface controller.
	 */
	public IWDComponentUsage wdGetALVComponentUsage() {
		return wdAlterEgo.getComponentGCI()
								.getComponentUsage("ALV");
	}
}
