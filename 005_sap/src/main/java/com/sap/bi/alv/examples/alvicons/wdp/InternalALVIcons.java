package com.sap.bi.alv.examples.alvicons.wdp;

import com.sap.bi.alv.examples.alvicons.ALVIcons;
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

/**  
 *  Generated component controller that delegates its lifecycle calls to the custom controller class ALVIcons.
 *  It also provides typed context and component usage accessors.
 */

 
public class InternalALVIcons extends GCIComponentController implements IPrivateALVIcons, IGCIComponentDelegate {
 
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -3531956519281107085L;
	/**
	 * The generic component API; actions and component usages are reached through it.
	 */
	private final IGCIComponent wdAlterEgo;
	/**
	 * Created once in the constructor; every lifecycle hook below forwards to it.
	 */
	private final ALVIcons delegate;
		/**
		 * infoData must be declared before infoContext, because infoContext lists it as its only
		 * child. These fields are package-private so the typed node classes can compare against
		 * them by reference.
		 */
		IGCINodeInfo
			infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, true, null, new IGCIAttributeInfo[]{
							 GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
							 GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
							 GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null),
							 GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null),
							 GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null),
							 GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null),
							 GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null),
							 GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null),
							 GCIContext.createAttribute("Icon", "ddic:com.sap.dictionary.string", null, null, false, null)
							}, null),
			infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null, new IGCINodeInfo[] {
								infoData
							});
 
	/**
	 * Root of the context; it has no parent node.
	 */
	private IPublicALVIcons.IContextNode contextNode;
 
 
	private void wdInitContextNode() {
		// The root must be built from infoContext, the same instance IContextNode compares
		// against; otherwise no typed child nodes are created.
		contextNode = new IPublicALVIcons.IContextNode(this, infoContext, null);
	}
	
	/**
	 * @return root node of the context
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	
	/**
	 * @return custom context:
	 */
	public IPublicALVIcons.IContextNode wdGetContext() {
		return contextNode;
	}
	
	public IWDAction wdCreateAction(IPrivateALVIcons.WDActionEventHandler eventHandler, String text) {
		// A null name gives an action without a name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(IPrivateALVIcons.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	/**
	 * Common constructor.
	 * @param alterEgo The API object corresponding to this 'real' implementation class instance.
	 */
	public InternalALVIcons(IGCIComponent alterEgo)  {
		super(alterEgo);
		wdAlterEgo    = alterEgo;
		// The context is built before the custom controller is created, so wdGetContext never
		// returns null from the moment ALVIcons is constructed.
		wdInitContextNode();
		
		// The custom controller receives this instance, which is not yet fully constructed:
		// delegate is still null at this point.
		delegate = new ALVIcons(this);
		
	}
	
	/**
	 * @return generic API of the component
	 */
	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}
	
	/**
	 * Delegates initialization to the custom controller.
	 */
	public void wdDoInit(){
		// Initialization goes only to the custom controller; nothing is set up here first.
		delegate.wdDoInit();
	}
	/**
	 * Delegates cleanup to the custom controller.
	 */
	public void wdDoExit(){
		
		delegate.wdDoExit();
	}
	
	/**
	 * Delegates post processing to the custom controller.
	 */
	public void wdDoPostProcessing(boolean isComponentRoot){
		delegate.wdDoPostProcessing(isComponentRoot);
	}
	
	/**
	 * Delegates the before-navigation hook to the custom controller.
	 */
	public void wdDoBeforeNavigation(boolean isComponentRoot){
		delegate.wdDoBeforeNavigation(isComponentRoot);
	}	
	
	/**
	 * Delegates application state changes to the custom controller.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}
	

	/**
	 * The component declares no event handlers, so every call fails.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent) throws java.lang.NoSuchMethodException {
	   // A null wdEvent raises NullPointerException instead, because its name is read for the
	   // message.
	   throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
	}
	
	/**
	 * Initial capacity 0 with load factor 1; nothing here adds to the map, so it stays empty and
	 * is shared by all instances.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);
	
	/**
	 * @return map of invokable method names to their numbers
	 */
	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}
	
	/**
	 * The component declares no invokable methods, so every call fails.
	 */
	public Object wdInvokeMethod(int wdMethodNr, Object[] args) throws Throwable {
		// No case exists, so every method number, including 0, throws NoSuchMethodException.
		Object results = null;
		switch (wdMethodNr) {
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + wdMethodNr + " not found.");
		}
	}
	
	
	/** 
	 * The component usage declaration for "ALV".
	 * @return The controller usage instance.
	 */
	public IExternalALVTable wdGetALVInterface() {
		// The usage name must match the declared usage "ALV". The interface controller is cast to
		// IExternalALVTable, so a usage of another component type throws ClassCastException.
		return (IExternalALVTable) wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}
	
	/** 
	 * The component usage declaration for "ALV".
	 * @return The component usage instance.
	 */
	public IWDComponentUsage wdGetALVComponentUsage() {
		// The usage is looked up by name again on each call rather than kept in a field.
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}
	
}
