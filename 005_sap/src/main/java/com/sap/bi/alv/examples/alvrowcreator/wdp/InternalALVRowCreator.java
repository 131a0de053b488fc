/*
 * Acts as the row-creator component controller. It builds a context whose single root node holds a
 * multi-valued Data node, subscribes to the ALV table's CreateRow event, and forwards lifecycle
 * calls and that event to an ALVRowCreator it creates. The IGCIComponent given to the constructor
 * supplies actions, event subscription and the ALV component usage.
 */
package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.bi.alv.examples.alvrowcreator.ALVRowCreator;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

public class InternalALVRowCreator extends GCIComponentController implements IPrivateALVRowCreator, IGCIComponentDelegate
{

	private static final long serialVersionUID = 793146525466984656L;
	private final IGCIComponent wdAlterEgo;
	private final ALVRowCreator delegate;
	/**
	 * Data is a multi-valued node with nine attributes. Their order fixes the indexes IDataElement
	 * reads, so Name is 0, Salary 3 and Weight 8, and reordering them here would make the typed
	 * getters read the wrong attributes.
	 */
	IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, false, null, new IGCIAttributeInfo[] { GCIContext.createAttribute( "Name", "ddic:com.sap.dictionary.string", null, null, false, null  ),  GCIContext.createAttribute( "FirstName", "ddic:com.sap.dictionary.string", null, null, false, null  ),  GCIContext.createAttribute( "Birthday", "ddic:com.sap.dictionary.date", null, null, false, null  ),  GCIContext.createAttribute( "Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null  ),  GCIContext.createAttribute( "Currency", "ddic:com.sap.dictionary.string", null, null, false, null  ),  GCIContext.createAttribute( "Residence", "ddic:com.sap.dictionary.string", null, null, false, null  ),  GCIContext.createAttribute( "Gender", "ddic:com.sap.dictionary.string", null, null, false, null  ),  GCIContext.createAttribute( "Married", "ddic:com.sap.dictionary.boolean", null, null, false, null  ),  GCIContext.createAttribute( "Weight", "ddic:com.sap.dictionary.decimal", null, null, false, null  )  }, (IGCINodeInfo[])null );
	/**
	 * The root node has cardinality one and Data as its only child. It must follow infoData,
	 * because field initializers run top to bottom and infoData would otherwise still be null in
	 * this array.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[] { infoData });
		private IPublicALVRowCreator.IContextNode contextNode;
		private void wdInitContextNode(){
		// The root node has no parent. IContextNode compares node infos by identity with
		// infoContext and infoData to choose its typed nodes and elements.
		this.contextNode = new IPublicALVRowCreator.IContextNode(this, infoContext, (Node) null);
	}
	
		public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode(){
			return this.contextNode;
		}
	
		public IPublicALVRowCreator.IContextNode wdGetContext(){
			return this.contextNode;
		}
	
		/**
	 *	Create a WDAction for the given char sequence.
	 */
	public IWDAction wdCreateAction(IPrivateALVRowCreator.WDActionEventHandler eventHandler, java.lang.String text) {
		// Passes null as the action name, where wdCreateNamedAction passes the caller's name.
		return wdAlterEgo.createAction( null, eventHandler, text, null);
	}

	/**
	 * Create a WDAction for the given char sequence and name.
	 */
	public IWDAction wdCreateNamedAction(IPrivateALVRowCreator.WDActionEventHandler eventHandler, String name, java.lang.String text) {
		return wdAlterEgo.createAction( name, eventHandler, text, null);
	}

   public InternalALVRowCreator(IGCIComponent alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context node is built before ALVRowCreator receives this controller, so wdGetContext
		// is already non-null while that constructor runs.
		this.wdInitContextNode();
		delegate = new ALVRowCreator(this);
	}
	
   	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI() {
   		return wdAlterEgo;
   	}
				public void wdDoInit()
	{
		// Registers onRowCreate for the CreateRow event of the ALVTable controller in usage ALV,
		// before the delegate's own init runs. wdDoExit removes exactly these four values.
		wdAlterEgo.subscribeSelfToEvent("onRowCreate", "ALV", "ALVTable", "CreateRow");
		delegate.wdDoInit();
	}

	public void wdDoExit()
	{
		wdAlterEgo.unsubscribeSelfFromEvent("onRowCreate", "ALV", "ALVTable", "CreateRow");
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

		public java.lang.Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
		throws NoSuchMethodException {
		if ("onRowCreate".equals(handlerName)){
			// Reads the event's columnName parameter and hands it to the delegate. Any other
			// handler name falls through to a NoSuchMethodException that names both the handler
			// and the event.
			delegate.onRowCreate(event, event.getString("columnName"));
			return null;
		}
		throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}
	
		/**
		 * Created with capacity 0 and load factor 1. No method is registered by number, and
		 * wdInvokeMethod has only a default case, so every number throws NoSuchMethodException.
		 */
		private static final Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0,1f);
	
	final public Map<String,Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	public java.lang.Object wdInvokeMethod(int methodNr, Object [] args) throws Throwable {
		Object result = null;
		switch(methodNr) {
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr "+methodNr+" not found.");
		}
	}
		public void onRowCreate(IWDCustomEvent wdEvent, java.lang.String _columnName) {
		// Direct calls reach the delegate here without going through the name dispatch in
		// wdInvokeEventHandler.
		this.delegate.onRowCreate(wdEvent, _columnName);
	}
	
		public com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable wdGetALVInterface() {
		// Looks up the component usage named ALV and casts its interface controller to
		// IExternalALVTable. wdGetALVComponentUsage returns that same usage.
		return (com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
	}
	
		public IWDComponentUsage wdGetALVComponentUsage() {
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
	}
	
}
