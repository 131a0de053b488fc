/*
 * Wires a Web Dynpro component controller to an ALVToolbarExt delegate that holds the behaviour.
 * The framework calls lifecycle hooks and event handlers here, and each one is forwarded to the
 * delegate. Field initializers build a context metadata tree: a root Context whose children are
 * Data, which nests MetaData, and FunctionsElements. The constructor turns that tree into the root
 * node before it creates the delegate. Initialization subscribes to the ApplFunction event of the
 * ALV usage's ALVTable interface controller, so toolbar function calls reach onToolbarEvent
 * through wdInvokeEventHandler, and exit removes that subscription.
 */
package com.sap.bi.alv.examples.alvtoolbarext.wdp;

import com.sap.bi.alv.examples.alvtoolbarext.ALVToolbarExt;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

import java.util.HashMap;
import java.util.Map;

public class InternalALVToolbarExt
	extends GCIComponentController
	implements IPrivateALVToolbarExt, IGCIComponentDelegate
{
	private final static long serialVersionUID = 3539584082180896908L;
	private final IGCIComponent wdAlterEgo;
	/**
	 * Created last in the constructor, after the context node exists, so its constructor can
	 * already read the context through this controller.
	 */
	private final ALVToolbarExt delegate;
	/**
	 * Declaration order matters here. These initializers run before the constructor body, and each
	 * node info must exist before a later one lists it as a child, so MetaData comes before Data,
	 * and both children come before Context.
	 */
	IGCINodeInfo infoMetaData = GCIContext.createValueNode("MetaData", false, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {GCIContext.createAttribute("ReadOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Visible", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("CellDesign", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign", null, null, false, null), GCIContext.createAttribute("SemanticColor", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor", null, null, false, null)}, null);
	IGCINodeInfo infoData = GCIContext.createValueNode("Data", true, CMICardinality.MANY, CMICardinality.MANY, true, null, new IGCIAttributeInfo[] {GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Birthday", "ddic:com.sap.dictionary.date", null, null, false, null), GCIContext.createAttribute("Salary", "ddic:com.sap.dictionary.decimal", null, null, false, null), GCIContext.createAttribute("Currency", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Residence", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Gender", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Married", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Weight", "ddic:com.sap.dictionary.decimal", null, null, false, null)}, new IGCINodeInfo[] {infoMetaData});
	IGCINodeInfo infoFunctionsElements = GCIContext.createValueNode("FunctionsElements", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {GCIContext.createAttribute("Visibility", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", null, null, false, null), GCIContext.createAttribute("ReadOnly", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("CellDesign", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign", null, null, false, null), GCIContext.createAttribute("SemanticColor", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextViewSemanticColor", null, null, false, null)}, null);
	/**
	 * The root info has no attributes of its own; it only carries the Data and FunctionsElements
	 * children.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, null, new IGCINodeInfo[] {infoData, infoFunctionsElements});
	private IPublicALVToolbarExt.IContextNode contextNode;
	
	private void wdInitContextNode()
	{
		// The root node is built once from infoContext with no parent, and wdGetRootNode and
		// wdGetContext both hand out this same instance.
		contextNode = new IPublicALVToolbarExt.IContextNode(this, infoContext, null);
	}
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}
	public IPublicALVToolbarExt.IContextNode wdGetContext()
	{
		return contextNode;
	}
	public IWDAction wdCreateAction(IPrivateALVToolbarExt.WDActionEventHandler eventHandler, String text)
	{
		// Passes null where wdCreateNamedAction passes a name; everything else goes unchanged to
		// the alter ego.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateALVToolbarExt.WDActionEventHandler eventHandler, String name, String text)
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	public InternalALVToolbarExt(IGCIComponent alterEgo)
	{ 
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// Must run before the delegate is created, because the delegate receives this controller
		// and may reach the context through it.
		wdInitContextNode();
		delegate = new ALVToolbarExt(this);
	}

	
	
	
	

	public IWDComponent wdGetAPI()
	{
		return wdAlterEgo;
	}

	
		public void wdDoInit() 
		{
			// Subscribes this controller's onToolbarEvent handler to the ApplFunction event of
			// ALVTable in the ALV usage before the delegate's init runs, so the subscription
			// already exists while the delegate initializes.
			wdAlterEgo.subscribeSelfToEvent("onToolbarEvent", "ALV", "ALVTable", "ApplFunction");
			delegate.wdDoInit();
		}

		public void wdDoExit() 
		{
			// Uses the same four arguments as the subscription in wdDoInit; changing one without
			// the other would leave that subscription in place.
			wdAlterEgo.unsubscribeSelfFromEvent("onToolbarEvent", "ALV", "ALVTable", "ApplFunction");
			delegate.wdDoExit();
		}

		public void wdDoPostProcessing(boolean isCurrentRoot) 
		{
			delegate.wdDoPostProcessing(isCurrentRoot);
		}

		public void wdDoBeforeNavigation(boolean isCurrentRoot) 
		{
			delegate.wdDoBeforeNavigation(isCurrentRoot);
		}

		public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
		{
			delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
		}

	/**
	 * An empty map with initial capacity 0 and load factor 1, shared by all instances; it lists no
	 * methods, which matches wdInvokeMethod having no cases.
	 */
	private static final  Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(0,1);
	public final Map<String,Integer> wdGetMethodMap()
	{
		return wdMethodMap;
	}
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// Dispatch is by exact handler name. The event's "functionId" parameter is read as a
		// string and passed to the delegate, and null is returned because the handler yields no
		// value. Any other name throws NoSuchMethodException naming both the handler and the
		// event.
		if ("onToolbarEvent".equals(handlerName)) {
			delegate.onToolbarEvent(event, (java.lang.String)event.getString("functionId"));
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable
	{
		Object result = null;
		// With only a default branch, every method number, for example 0, throws
		// NoSuchMethodException, so result is never returned.
		switch(methodNr){
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}
	
		
	   			
		public void onToolbarEvent(IWDCustomEvent wdEvent, java.lang.String _functionId) 
		{
			// Direct-call counterpart of the dispatch in wdInvokeEventHandler; both paths reach
			// the same delegate method.
			delegate.onToolbarEvent(wdEvent, _functionId);
			return;
		}


		
		public com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable wdGetALVInterface()
		{
			// Looks up the usage named "ALV" through the component's GCI and casts its interface
			// controller to IExternalALVTable; the cast throws ClassCastException if that
			// controller has another type.
			return (com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable)wdAlterEgo.getComponentGCI().getComponentUsage("ALV").getInterfaceController();
		}
			
		public IWDComponentUsage wdGetALVComponentUsage()
		{
			// Same usage lookup as wdGetALVInterface, but returns the usage itself rather than its
			// interface controller.
			return wdAlterEgo.getComponentGCI().getComponentUsage("ALV");
		}
			
	}
