/*
 * Connects the Web Dynpro runtime to an ALVTechInfoSupporter instance that holds the actual
 * handler code. The constructor builds the root context from the node metadata fields, then
 * creates the delegate with this controller as its argument. Lifecycle callbacks and the public
 * tip*, selectionChanged and downloadTrace methods forward directly to the delegate. The runtime
 * can also reach those eight methods by name through wdGetMethodMap and by number through
 * wdInvokeMethod, so the map and the switch must stay in step. Actions, the component usage and
 * the window controller are all obtained through the alter-ego component.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.corecomp.techinfo.extensions.IInfoTextWriter;
import com.sap.tc.webdynpro.corecomp.techinfo.extensions.ITechnicalInfoServices;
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
 * GCI Proxy Implementation class for ALVTechInfoSupporter
 */
public class InternalALVTechInfoSupporter extends GCIComponentController implements IPrivateALVTechInfoSupporter,
		IGCIComponentDelegate
{

	/**
	 * GenerationType - used for serializing purposes
	 */
	private static final long serialVersionUID = -3446625064659397621L;

	/**
	 * alter ego field
	 */
	private final IGCIComponent wdAlterEgo;

	/**
	 * delegate which contains the implementation of the handlers from outside
	 */
	private final ALVTechInfoSupporter delegate;

	/**
	 * context node metadata
	 */
	IGCINodeInfo infoTechnicalInfoContext = GCIContext.createMappedNode("TechnicalInfoContext", null,
			CMICardinality.ONE, null, false, true, new IGCIAttributeInfo[] {
					GCIContext.createMappedAttribute("nodeElement", "nodeElement", false),
					GCIContext.createMappedAttribute("viewElement", "viewElement", false) }, (IGCINodeInfo[]) null);
	/**
	 * Single ProviderInfo element (ONE/ONE) holding the tab title and description strings plus the
	 * invisible, disabled and providesInfoText flags.
	 */
	IGCINodeInfo infoProviderInfo = GCIContext.createValueNode("ProviderInfo", true, CMICardinality.ONE,
			CMICardinality.ONE, true, null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("tabTitle", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("description", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("invisible", "ddic:com.sap.dictionary.boolean", null, null, false, null),
					GCIContext.createAttribute("disabled", "ddic:com.sap.dictionary.boolean", null, null, false, null),
					GCIContext.createAttribute("providesInfoText", "ddic:com.sap.dictionary.boolean", null, null,
							false, null) }, (IGCINodeInfo[]) null);
	/**
	 * Any number of UsedComponents elements. The "java:" types hold a component usage object and
	 * view container info rather than dictionary values.
	 */
	IGCINodeInfo infoUsedComponents = GCIContext.createValueNode("UsedComponents", true, CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("ComponentName", "ddic:com.sap.dictionary.string", null, null, false,
							null),
					GCIContext.createAttribute("TabName", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("ComponentUsage",
							"java:com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage", null, null, false, null),
					GCIContext.createAttribute("ViewContainerInfo",
							"java:com.sap.tc.webdynpro.progmodel.repository.IWDViewContainerInfo", null, null, false,
							null),
					GCIContext.createAttribute("objectPath", "ddic:com.sap.dictionary.string", null, null, false, null) },
			(IGCINodeInfo[]) null);
	IGCINodeInfo infoStatus = GCIContext.createValueNode("Status", true, CMICardinality.ONE,
			CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("ContextInfoChanged", "ddic:com.sap.dictionary.boolean", null, null,
							false, null) }, (IGCINodeInfo[]) null);
	/**
	 * Must be declared before infoGeneralInfo, which lists it as its only child; a field
	 * initializer cannot refer to a field declared below it.
	 */
	IGCINodeInfo infoGeneralInfoData = GCIContext.createValueNode("GeneralInfoData", false, CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("Name", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("Value", "ddic:com.sap.dictionary.string", null, null, false, null) },
			(IGCINodeInfo[]) null);
	/**
	 * GeneralInfo groups header text, tooltip and an expanded flag, with GeneralInfoData
	 * name/value rows beneath each group.
	 */
	IGCINodeInfo infoGeneralInfo = GCIContext.createValueNode("GeneralInfo", true, CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("HeaderText", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("HeaderTooltip", "ddic:com.sap.dictionary.string", null, null, false,
							null),
					GCIContext.createAttribute("Expanded", "ddic:com.sap.dictionary.boolean", null, null, false, null) },
			new IGCINodeInfo[] { infoGeneralInfoData });
	/**
	 * Root node with no attributes of its own; it is declared last because it references all five
	 * child metadata fields above.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
			null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] { infoTechnicalInfoContext, infoProviderInfo,
					infoUsedComponents, infoStatus, infoGeneralInfo });

	/**
	 * context
	 */
	private IPublicALVTechInfoSupporter.IContextNode contextNode;

	/**
	 * creates the root context node
	 */
	private void wdInitContextNode()
	{
		// The null parent makes this the root node, the same object that wdGetRootNode and
		// wdGetContext return.
		contextNode = new IPublicALVTechInfoSupporter.IContextNode(this, infoContext, null);
	}

	/**
	 * Returns null only if called before the constructor has run wdInitContextNode.
	 */
	public IWDNode wdGetRootNode()
	{
		return contextNode;
	}

	public IPublicALVTechInfoSupporter.IContextNode wdGetContext()
	{
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateALVTechInfoSupporter.WDActionEventHandler eventHandler, String actionData)
	{
		// Differs from wdCreateNamedAction only in passing a null action name.
		return wdAlterEgo.createAction(null, eventHandler, actionData, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateALVTechInfoSupporter.WDActionEventHandler eventHandler,
			String actionName, String actionData)
	{
		return wdAlterEgo.createAction(actionName, eventHandler, actionData, null);
	}

	/**
	 * constructor, creates the context and the delegate
	 */
	public InternalALVTechInfoSupporter(IGCIComponent alterEgo)
	{
		super(alterEgo);
		// Stored so that wdGetAPI, action creation and usage lookups all go through the same
		// component object.
		wdAlterEgo = alterEgo;
		// The context is built before the delegate so that it already exists when
		// ALVTechInfoSupporter's constructor receives this.
		wdInitContextNode();

		/* instantiate the delegate */
		delegate = new ALVTechInfoSupporter(this);
	}

	/**
	 * Component API
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDComponent wdGetAPI()
	{
		return wdAlterEgo;
	}

	//methods

	/**
	 * delegation to wdDoInit event
	 */
	public void wdDoInit()
	{
		// The lifecycle hooks below pass their arguments unchanged to the delegate.
		delegate.wdDoInit();
	}

	/**
	 * delegation to wdDoExit event
	 */
	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	/**
	 * delegation to wdDoPostProcessing event
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot)
	{
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	/**
	 * delegation to wdDoBeforeNavigation event
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot)
	{
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	/**
	 * delegation to wdDoApplicationStateChange event
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn)
	{
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * delegation to tipContextInfoChanged method
	 */
	public void tipContextInfoChanged()
	{
		delegate.tipContextInfoChanged();
	}

	/**
	 * delegation to tipSupplyData method
	 */
	public void tipSupplyData()
	{
		delegate.tipSupplyData();
	}

	/**
	 * delegation to tipDisposeData method
	 */
	public void tipDisposeData()
	{
		delegate.tipDisposeData();
	}

	/**
	 * delegation to tipInit method
	 */
	public void tipInit(com.sap.tc.webdynpro.corecomp.techinfo.extensions.ITechnicalInfoServices _technicalInfoServices)
	{
		delegate.tipInit(_technicalInfoServices);
	}

	/**
	 * delegation to tipExit method
	 */
	public void tipExit()
	{
		delegate.tipExit();
	}

	/**
	 * delegation to tipWriteInfoText method
	 */
	public void tipWriteInfoText(
			com.sap.tc.webdynpro.corecomp.techinfo.extensions.IInfoTextWriter _infoText)
	{
		delegate.tipWriteInfoText(_infoText);
	}

	/**
	 * delegation to selectionChanged method
	 */
	public void selectionChanged(int _indexOfTab)
	{
		delegate.selectionChanged(_indexOfTab);
	}

	/**
	 * delegation to downloadTrace method
	 */
	public void downloadTrace()
	{
		delegate.downloadTrace();
	}

	//events
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// No custom event handlers are declared, so every call fails with both the handler name
		// and the event name in the message.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * A capacity of 8 with load factor 1 gives a resize threshold of 8 * 1 = 8, so the eight
	 * entries fit without rehashing.
	 */
	private final static Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(8, 1);
	static
	{
		// Each number must match a case label in wdInvokeMethod; for example, "tipInit" maps to 3,
		// and case 3 calls tipInit with _params[0].
		wdMethodMap.put("tipContextInfoChanged", Integer.valueOf(0));
		wdMethodMap.put("tipSupplyData", Integer.valueOf(1));
		wdMethodMap.put("tipDisposeData", Integer.valueOf(2));
		wdMethodMap.put("tipInit", Integer.valueOf(3));
		wdMethodMap.put("tipExit", Integer.valueOf(4));
		wdMethodMap.put("tipWriteInfoText", Integer.valueOf(5));
		wdMethodMap.put("selectionChanged", Integer.valueOf(6));
		wdMethodMap.put("downloadTrace", Integer.valueOf(7));
	}

	/**
	 * Returns the shared static map itself, not a copy.
	 */
	public final Map<String, Integer> wdGetMethodMap()
	{
		return wdMethodMap;
	}

	public Object wdInvokeMethod(int _methodNr, Object[] _params) throws Throwable
	{
		// Stays null because none of the eight dispatched methods returns a value.
		Object wdGeneratedMethodInvocationHelper = null; /* for return value, if any */
		switch (_methodNr)
		{
			case 0:
				delegate.tipContextInfoChanged();
				break;
			case 1:
				delegate.tipSupplyData();
				break;
			case 2:
				delegate.tipDisposeData();
				break;
			case 3:
				// The first parameter must be an ITechnicalInfoServices, otherwise the cast throws
				// ClassCastException.
				delegate.tipInit((ITechnicalInfoServices) _params[0]);
				break;
			case 4:
				delegate.tipExit();
				break;
			case 5:
				// Same rule as case 3: _params[0] must be an IInfoTextWriter.
				delegate.tipWriteInfoText((IInfoTextWriter) _params[0]);
				break;
			case 6:
				// Casting to Number accepts a boxed Integer or any other numeric box; a Long 5
				// becomes tab index 5.
				delegate.selectionChanged(((Number) _params[0]).intValue());
				break;
			case 7:
				delegate.downloadTrace();
				break;
			// Any number outside 0 to 7, such as 8 or -1, reaches this branch.
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + _methodNr
						+ " not found.");
		}
		return wdGeneratedMethodInvocationHelper;
	}

	//public component usages
	public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetALVTechInfoSupplierComponentUsage()
	{
		// Looks up the usage by the name "ALVTechInfoSupplier" on every call instead of caching
		// it.
		return wdAlterEgo.getComponentGCI().getComponentUsage("ALVTechInfoSupplier");
	}

	public IPublicALVTechInfoSupporterWindow wdGetALVTechInfoSupporterWindowController()
	{
		// Fetches the window's public interface by name and casts it to the typed window
		// controller interface.
		return (IPublicALVTechInfoSupporterWindow) wdAlterEgo.getComponentGCI().getPublicInterface("ALVTechInfoSupporterWindow");
	}
}
