package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.ip.bi.alv.testapps.wdtable.WDTable;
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

/**
 * WDTable Embedded Runtime Interface Implementation
 */
public class InternalWDTable extends GCIComponentController implements IPrivateWDTable, IGCIComponentDelegate {

	private static final long serialVersionUID = -7417722574757465959L;
	//Declaration of alter ego for call back to WDP API
	private final IGCIComponent wdAlterEgo;
	//Declaration of delegation target
	private final WDTable delegate;
	//Declaration of data and context node infos
	IGCINodeInfo infoData;
	/**
	 * Package-private so the node classes can match infos by identity against these fields.
	 */
	IGCINodeInfo infoContext;
	//Declaration of root context node
	private IPublicWDTable.IContextNode contextNode;
	
	/**
	 * Must run before WDTable is created, since the root node does not exist until the end of this
	 * method.
	 */
	private void wdInitContextNode() {
		//Initialize info structure of context
		infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
			GCIContext.createAttribute("From", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("Selectable", "ddic:com.sap.dictionary.boolean", null, null, false, null),
			GCIContext.createAttribute("To", "ddic:com.sap.dictionary.string", null, null, false, null),
		}, (IGCINodeInfo[])null);
		// infoData has to be built first because it is listed as the only child of Context.
		infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] {
			infoData,
		});
		//Initialize context node structure of context
		contextNode = new IPublicWDTable.IContextNode(this, infoContext, (Node)null);
	}
	
	/**
	 * Returns the root node of context.
	 */
	public IWDNode wdGetRootNode() {
		// The root node and the Context node are the same object.
		return contextNode;
	}
	
	/**
	 * Returns the node 'Context'.
	 */
	public IPublicWDTable.IContextNode wdGetContext() {
		return contextNode;
	}
	
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		// A null name creates an unnamed action.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	/**
	 * Embedded runtime implementation for enclosing component, plugs and controller.
	 */
	public InternalWDTable(final IGCIComponent alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		//Initialize context node structure
		wdInitContextNode();
		// WDTable is created last, after the context exists, so its constructor can already use
		// the context.
		this.delegate = new WDTable(this);
	}
	
	/* see IGCIComponentDelegate */
	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}
	
	/* see IGCIComponentDelegate */
	public void wdDoInit() {
		delegate.wdDoInit();
	}
	
	/* see IGCIComponentDelegate */
	public void wdDoExit() {
		delegate.wdDoExit();
	}
	
	/* see IGCIComponentDelegate */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}
	
	/* see IGCIComponentDelegate */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}
	
	/* see IGCIComponentDelegate */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}
	
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// The component declares no event handlers, so every handler name ends in
		// NoSuchMethodException.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}
	
	/**
	 * Empty map with capacity 0 and load factor 1.0: the component declares no invokable methods.
	 */
	private final static Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1.0f);
	/* see IGCIComponentDelegate - maps method names to constants */
	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}
	
	/* see IGCIComponentDelegate - invokes component methods by number */
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		switch(methodNr) {
			default: {
				// With no methods declared, every method number throws NoSuchMethodException.
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
			}
		}
	}
}
