package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.ip.bi.alv.testapps.hierarchy.HierarchyTest;
import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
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

/**
 * Declaration part of class InternalHierarchyTest
 */

public class InternalHierarchyTest extends GCIComponentController implements
	IPrivateHierarchyTest,
	IGCIComponentDelegate
	{

	/**
	 * The field id required for serialization
	 */
	private static final long serialVersionUID = 3832785075499633836L;

	/**
	 * The alter ego component which has this delegate
	 */
	private final IGCIComponent wdAlterEgo;

	/**
	 * The controller implementation this class delegates to
	 */
	private final HierarchyTest delegate;

	/**
	 * Field initializers run in textual order, and each later info lists the earlier one as a
	 * child: ChildEntries, then CatalogEntry, then Context. Reordering them would pass null as a
	 * child info.
	 */
	IGCINodeInfo infoChildEntries = GCIContext.createRecursiveNode(
		"ChildEntries",
		"CatalogEntry"
		);

	/**
	 * The attribute order here fixes the *_GEN numbers in ICatalogEntryElement, and the names must
	 * equal its name constants.
	 */
	IGCINodeInfo infoCatalogEntry = GCIContext.createValueNode(
		"CatalogEntry",
		true,
		CMICardinality.MANY,
		CMICardinality.MANY,
		true,
		null,
		new IGCIAttributeInfo[] {
			GCIContext.createAttribute("ID", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("Title", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("Description", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("Available", "ddic:com.sap.dictionary.boolean", null, null, false, null),
			GCIContext.createAttribute("Type", "ddic:com.sap.dictionary.integer", null, null, false, null),
			GCIContext.createAttribute("Expanded", "ddic:com.sap.dictionary.boolean", null, null, false, null),
			GCIContext.createAttribute("Leaf", "ddic:com.sap.dictionary.boolean", null, null, false, null),
			GCIContext.createAttribute("Image", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("Quantity", "ddic:com.sap.dictionary.integer", null, null, false, null)
			},
		new IGCINodeInfo[] {
			infoChildEntries
			}
		);

	/**
	 * Context has no attributes; its only child is CatalogEntry.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[])null,
		new IGCINodeInfo[] {
			infoCatalogEntry
			}
		);

	/**
	 * Wrapped references of the controller context
	 */
	private IPublicHierarchyTest.IContextNode contextNode;

	/**
	 * Initializes the context node for context Context
	 */
	private void wdInitContextNode() {
		// A null parent marks Context as the root node. The infos above are set by field
		// initializers, which run before this constructor body.
		contextNode = new IPublicHierarchyTest.IContextNode(this, infoContext, (Node) null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdGetRootNode()
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/**
	 * Returns the context node of this controller.
	 * @return a typed wrapper for IContextNode
	 */
	public IPublicHierarchyTest.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateHierarchyTest.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateHierarchyTest.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Constructor of class InternalHierarchyTest.
	 * 
	 * @param alterEgo This is the component which has this delegate
	 */
	public InternalHierarchyTest (IGCIComponent alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context node is built before the HierarchyTest delegate, so wdGetContext already
		// returns non-null while the delegate is constructed with this.
		wdInitContextNode();
		delegate = new HierarchyTest(this);
	}

	/**
	 * Public API for this controller.
	 */
	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	/**
	 * Delegates to HierarchyTest#wdDoInit().
	 */
	public void wdDoInit(){
		delegate.wdDoInit();
	}
	
	/**
	 * Delegates to HierarchyTest#wdDoExit().
	 */
	public void wdDoExit(){
		delegate.wdDoExit();
	}
	
	/**
	 * Delegates to HierarchyTest#wdDoPostProcessing(boolean).
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot){
		delegate.wdDoPostProcessing(isCurrentRoot);
	}
	
	/**
	 * Delegates to HierarchyTest#wdDoBeforeNavigation(boolean).
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot){
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}
	
	/**
	 * Delegates to HierarchyTest#wdDoApplicationStateChange(IWDApplicationStateChangeInfo, IWDApplicationStateChangeReturn).
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn){
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	public Object wdInvokeEventHandler (java.lang.String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException {
		// Every handler name ends here and throws; wdEvent must be non-null because getName is
		// called for the message.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
	}

 	/**
	 * Returns the method map for the this controller.
	 *
	 * @return the method map which holds the assignment from outer action identifier to
	 *         inner handling logic
	 */
	private final static Map<String, Integer> wdMethodMap = new HashMap<>(0, 1.0F);
	/**
	 * The map is static and returned as is, so every instance shares it; no entries are added
	 * here.
	 */
	public final Map<String, Integer> wdGetMethodMap(){
	  	return wdMethodMap;
	}

	/*
	 * Calls the correct method depending on the number given.
	 * 
	 * @param methodNr The number of the method to call
	 * @param args     The arguments required to call the method
	 * @return Depends on the called method.
	 */
	public Object wdInvokeMethod(int methodNr, Object [] args) throws Throwable {

		Object result=null;

		// Only a default branch exists, so every methodNr throws NoSuchMethodException.
		switch ( methodNr ) {

			default :
				throw new java.lang.NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}

	/**
	 * Access to public controller for declared interfaces
	 */
	public IExternalALVInterface wdGetALVInterface() {
		// "ALV" must match the component usage name; the usage is looked up anew on each call, as
		// in wdGetALVComponentUsage.
		return (IExternalALVInterface)wdAlterEgo.getComponentGCI().getComponentUsage ("ALV").getInterfaceController();
	}

	/**
	 * Cross component access to component usage 'ALV'
	 */
	public IWDComponentUsage wdGetALVComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}

}
