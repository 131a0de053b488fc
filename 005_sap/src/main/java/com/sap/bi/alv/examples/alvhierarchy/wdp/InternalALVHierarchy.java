/*
 * Component controller that declares a tree-shaped context and forwards lifecycle hooks and the
 * onChildrenLoad event to an ALVHierarchy delegate. The root Context node holds exactly one
 * element, whose Data child lists the rows. Each row carries person attributes, a MetaData child
 * with three tree-state flags, and a recursive HierData child that repeats the Data structure, so
 * rows can nest to any depth. Field initializers build the node infos before the constructor body
 * runs; the constructor then creates the root node and then the delegate. The two ALV accessors
 * reach the embedded component through the usage named "ALV".
 */
package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.bi.alv.examples.alvhierarchy.ALVHierarchy;
import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

public class InternalALVHierarchy extends GCIComponentController implements
	IPrivateALVHierarchy, IGCIComponentDelegate {

	/**
	 * <code>IGCIComponent</code> implementation that receives and delegates all calls from this class
	 */
	private final IGCIComponent wdAlterEgo;

	/**
	 * external delegate
	 */
	private final ALVHierarchy delegate;

	/**
	 * Per-row tree state: Expanded, IsLeaf and ChildrenLoaded, all booleans with no initial or
	 * default value and no children of their own.
	 */
	IGCINodeInfo infoMetaData = GCIContext.createValueNode("MetaData",
		false, // isHeterogeneous
		CMICardinality.ONE, // minCard
		CMICardinality.ZERO_TO_ONE, // maxCard
		true, // isContext
		null, // config

		// attributeInfos
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("Expanded",
				"ddic:com.sap.dictionary.boolean",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("IsLeaf",
				"ddic:com.sap.dictionary.boolean",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("ChildrenLoaded",
				"ddic:com.sap.dictionary.boolean",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
		}, // attributeInfos
		null); // childInfos

	/**
	 * Recursion point: a HierData node inside a Data element has the same structure as Data
	 * itself. Each row may therefore hold a child list of rows, and those rows their own, with no
	 * depth limit in this declaration.
	 */
	IGCINodeInfo infoHierData = GCIContext.createRecursiveNode("HierData","Data");

	/**
	 * Must stay below infoMetaData and infoHierData. Field initializers run in textual order, and
	 * the childInfos array reads both fields, which would still be null if they were declared
	 * later.
	 */
	IGCINodeInfo infoData = GCIContext.createValueNode("Data",
		true, // isHeterogeneous
		CMICardinality.MANY, // minCard
		CMICardinality.MANY, // maxCard
		true, // isContext
		null, // config

		// attributeInfos
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("Name",
				"ddic:com.sap.dictionary.string",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("FirstName",
				"ddic:com.sap.dictionary.string",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Birthday",
				"ddic:com.sap.dictionary.date",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Salary",
				"ddic:com.sap.dictionary.decimal",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Currency",
				"ddic:com.sap.dictionary.string",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Residence",
				"ddic:com.sap.dictionary.string",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Gender",
				"ddic:com.sap.dictionary.string",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Married",
				"ddic:com.sap.dictionary.boolean",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Weight",
				"ddic:com.sap.dictionary.decimal",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
			GCIContext.createAttribute("Icon",
				"ddic:com.sap.dictionary.string",
				null, // initial
				null, // defaultValue
				false, // shadowed
				null), // genericType
		}, // attributeInfos

		// childInfos
		new IGCINodeInfo[] { infoMetaData, infoHierData });

	/**
	 * Root info with one element and no attributes; like infoData, it depends on the fields above
	 * it being initialized first.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
		true, // isHeterogeneous
		CMICardinality.ONE, // minCard
		CMICardinality.ONE, // maxCard
		true, // isContext
		null, // config
		null, // attributeInfos
		new IGCINodeInfo[] { infoData }); // childInfos

	/**
	 * Set once in the constructor; both accessors return this same instance.
	 */
	private IPublicALVHierarchy.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPublicALVHierarchy.IContextNode(this, infoContext, null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicALVHierarchy.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateALVHierarchy.WDActionEventHandler eventHandler,
		String text) {
		// Unnamed action: passes null for the name, whereas wdCreateNamedAction passes the
		// caller's name; both pass null as the last argument.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateALVHierarchy.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Constructs the component and initializes it.
	 */
	public InternalALVHierarchy(IGCIComponent alterEgo) {
		// Order matters: the alter ego and root context node are set before the delegate is built
		// with this, so a delegate that reads them while constructing finds them ready.
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ALVHierarchy(this);
	}

	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	private static final long serialVersionUID = 5742218314938977778L;

	/**
	 * Each lifecycle hook below only calls the same-named delegate method with the same arguments.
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

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
		IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {

		// The only handler this component dispatches. It takes the event's "iData" parameter as a
		// node element, hands both to the delegate and returns null; any other name throws
		// NoSuchMethodException naming the handler and the event.
		if("onChildrenLoad".equals(handlerName)) {
			delegate.onChildrenLoad(event, (IWDNodeElement)event.getObject("iData", IWDNodeElement.class));
			return null;
		}

		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event "
			+ event.getName());
	}

	/**
	 * Empty map with capacity 0 and load factor 1.0, shared by all instances. No method names are
	 * registered, so wdInvokeMethod only reaches its default branch, which throws for every
	 * number.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0,1.0F);

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		switch(methodNr) {
		default:
			throw new NoSuchMethodException("Internal Error in generated code: Method nr "
				+ methodNr + " not found.");
		}
	}

	/**
	 * Same delegate call as the event path, for callers that invoke the handler directly.
	 */
	public void onChildrenLoad(IWDCustomEvent wdEvent, IWDNodeElement _iData) {
		delegate.onChildrenLoad(wdEvent, _iData);
	}

	public IExternalALVTable wdGetALVInterface() {
		// Looks up the component usage named "ALV" and casts its interface controller to
		// IExternalALVTable. The name must match the usage declared for this component, as in
		// wdGetALVComponentUsage.
		return (IExternalALVTable) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}

	public IWDComponentUsage wdGetALVComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}
}
