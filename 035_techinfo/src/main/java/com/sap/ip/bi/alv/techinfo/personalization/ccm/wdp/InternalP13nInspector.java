/*
 * Builds a Web Dynpro component controller for personalization inspection and forwards nearly all
 * of its work to a P13nInspector delegate. Field initializers describe the context tree, the
 * constructor turns the root description into a live context node, and then it creates the
 * delegate. Lifecycle callbacks and the six interface methods are passed straight to the delegate,
 * either directly or through the name-to-index map that wdInvokeMethod switches on. Actions,
 * public interface lookup and event firing all go through the IGCIComponent given to the
 * constructor.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspector;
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

import java.util.Collections;

public class InternalP13nInspector extends GCIComponentController implements IPrivateP13nInspector, IGCIComponentDelegate {

	private static final long serialVersionUID = 8401659556736604462L;

	/**
	 * Component runtime object given to the constructor; action creation, wdGetAPI, the MainWindow
	 * lookup and the Close event all go through it.
	 */
	private final IGCIComponent wdAlterEgo;
	
	/**
	 * Created last in the constructor, after the context node exists, and given this controller so
	 * it can reach the context and API.
	 */
	private final P13nInspector delegate;

	/* Node Infos */
	IGCINodeInfo infoPersonalizationFacade = GCIContext.createMappedNode("PersonalizationFacade", null, CMICardinality.ZERO_TO_ONE, null, false, true, new IGCIAttributeInfo[] { GCIContext.createMappedAttribute("p13nFacade", "p13nFacade", false) }, (IGCINodeInfo[]) null);
	/**
	 * Attribute rows under Item, holding type, name, value and valueSource strings; cardinality
	 * MANY so an item can list any number of them.
	 */
	IGCINodeInfo infoAttributeDescriptor = GCIContext.createValueNode("AttributeDescriptor", false, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, false, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("type", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("value", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("valueSource", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[]) null);
	/**
	 * Refers back to the Item node by name, so items can nest children of the same shape to any
	 * depth.
	 */
	IGCINodeInfo infoChildItems = GCIContext.createRecursiveNode("ChildItems", "Item");
	/**
	 * Field initializers run in declaration order, so infoAttributeDescriptor and infoChildItems
	 * must be declared above this line; moving them below would pass null children into the Item
	 * description.
	 */
	IGCINodeInfo infoItem = GCIContext.createValueNode("Item", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("text", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("modelObject", "java:com.sap.tc.cm.ccm.model.api.ICcmItem", null, null, false, null) }, new IGCINodeInfo[] { infoAttributeDescriptor, infoChildItems });
	/**
	 * Flat table of selection attributes; the style attribute carries a table cell design so each
	 * row can be rendered differently.
	 */
	IGCINodeInfo infoSelectionAttributeDescriptor = GCIContext.createValueNode("SelectionAttributeDescriptor", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("value", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("type", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("valueSource", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("path", "ddic:com.sap.dictionary.string", null, null, false, null), 
			GCIContext.createAttribute("style", "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign", null, null, false, null) }, (IGCINodeInfo[]) null);
	/**
	 * Lower cardinality ONE means a Layout element is always present and selected.
	 */
	IGCINodeInfo infoLayout = GCIContext.createValueNode("Layout", true, CMICardinality.MANY, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("name", "ddic:com.sap.dictionary.string", null, null, false, null) }, (IGCINodeInfo[]) null);
	IGCINodeInfo infoExportXML = GCIContext.createValueNode("ExportXML", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("Resource", "ddic:com.sap.ide.webdynpro.uielementdefinitions.Resource", null, null, false, null), 
			GCIContext.createAttribute("InputStream", "java:com.sap.tc.webdynpro.progmodel.api.IWDInputStream", null, null, false, null) }, (IGCINodeInfo[]) null);
	IGCINodeInfo infoStatistic = GCIContext.createValueNode("Statistic", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("quantAll", "ddic:com.sap.dictionary.integer", null, null, false, null), 
			GCIContext.createAttribute("quantLocal", "ddic:com.sap.dictionary.integer", null, null, false, null), 
			GCIContext.createAttribute("quantDefault", "ddic:com.sap.dictionary.integer", null, null, false, null), 
			GCIContext.createAttribute("quantInherited", "ddic:com.sap.dictionary.integer", null, null, false, null) }, (IGCINodeInfo[]) null);
	/**
	 * Cardinality ZERO_TO_ONE holds at most one flag telling whether the tech info is shown
	 * embedded.
	 */
	IGCINodeInfo infoTechInfoEmbedded = GCIContext.createValueNode("TechInfoEmbedded", true, CMICardinality.ZERO_TO_ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] { GCIContext.createAttribute("isEmbedded", "ddic:com.sap.dictionary.boolean", null, null, false, null) }, (IGCINodeInfo[]) null);
	/**
	 * Root description, declared last because it references every other top-level node info; it
	 * has no attributes of its own.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] { infoPersonalizationFacade, infoItem, infoSelectionAttributeDescriptor, infoLayout, infoExportXML, infoStatistic, infoTechInfoEmbedded });

	
	// member variables declaration
	private IPublicP13nInspector.IContextNode contextNode;

	// init context
	private void wdInitContextNode() {
		// The root node has no parent, hence the null Node argument.
		contextNode = new IPublicP13nInspector.IContextNode(this, infoContext,
				(Node) null);

	}

	// IComponent methods
	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	/**
	 * Returns the same object as wdGetRootNode, typed to the generated context interface.
	 */
	public IPublicP13nInspector.IContextNode wdGetContext() {
		return this.contextNode;
	}

	public IWDAction wdCreateAction(
			WDActionEventHandler eventHandler, String id) {
		// A null name creates an unnamed action; wdCreateNamedAction passes the name through
		// instead.
		return wdAlterEgo.createAction(null, eventHandler, id, null);
	}

	public IWDAction wdCreateNamedAction(
			WDActionEventHandler eventHandler, String name, String id) {
		return wdAlterEgo.createAction(name, eventHandler, id, null);
	}

	/*
	 * Constructor for the Alter Ego implementation for this generated
	 * component.
	 */
	public InternalP13nInspector(IGCIComponent alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context node must exist before the delegate is built, since the delegate receives
		// this controller and its context.
		wdInitContextNode();
		delegate = new P13nInspector(this);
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

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoPostProcessing(boolean)
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	/**
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdDoBeforeNavigation(boolean)
	 */
	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
		delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	// IPrivate delegating calls
	public void fireCloseEvent() {
		delegate.fireCloseEvent();
	}

	public void invalidateAttributeDescriptor() {
		delegate.invalidateAttributeDescriptor();
	}

	public void resetLayout() {
		delegate.resetLayout();
	}

	public void reloadContext() {
		delegate.reloadContext();
	}

	public void export() {
		delegate.export();
	}

	public ALVTechInfoData getALVTechInfoData(IAlvApiInternal _alvApi) {
		return delegate.getALVTechInfoData(_alvApi);
	}

	public void supplySelectionAttributeDescriptor(
			IPublicP13nInspector.ISelectionAttributeDescriptorNode node,
			IPublicP13nInspector.IContextElement element) {
		delegate.supplySelectionAttributeDescriptor(node, element);
	}

	/*
	 * API Method dispatcher
	 * 
	 * @see com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate#wdInvokeEventHandler(java.lang.String,
	 *      com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent)
	 */
	public Object wdInvokeEventHandler(String name, IWDCustomEvent event)
			throws NoSuchMethodException {

		// No event handlers are registered, so every dispatched event fails with the handler and
		// event names in the message.
		throw new NoSuchMethodException("Eventhandler " + name
				+ " not found for event " + event.getName());
	}

	private final static java.util.Map<String, Integer> wdMethodMap;

	static {
		// Capacity 6 with load factor 1.0 lets all six entries fit without rehashing.
		wdMethodMap = new java.util.HashMap<String, Integer>(6, (float) 1.0);
		// Each index here must equal the matching case in wdInvokeMethod; a mismatch would route a
		// call to the wrong delegate method.
		wdMethodMap.put("fireCloseEvent",
				Integer.valueOf(0));
		wdMethodMap.put("invalidateAttributeDescriptor",
				Integer.valueOf(1));
		wdMethodMap.put("resetLayout",
				Integer.valueOf(2));
		wdMethodMap.put("reloadContext",
				Integer.valueOf(3));
		wdMethodMap.put("export",
				Integer.valueOf(4));
		wdMethodMap.put("getALVTechInfoData",
				Integer.valueOf(5));
	}

	public final java.util.Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	public Object wdInvokeMethod(int dispatchId, Object[] args)
			throws Throwable {
		// Stays null for the five void methods; only getALVTechInfoData sets a return value.
		Object ret = null;

		switch (dispatchId) {
		case 0: // fireCloseEvent()
			delegate.fireCloseEvent();
			break;
		case 1: // invalidateAttributeDescriptor()
			delegate.invalidateAttributeDescriptor();
			break;
		case 2: // resetLayout()
			delegate.resetLayout();
			break;
		case 3: // reloadContext()
			delegate.reloadContext();
			break;
		case 4: // export()
			delegate.export();
			break;
		case 5: // getALVTechInfoData(IAlvApiInternal)
			// The single argument is cast without a check, so a wrong type throws
			// ClassCastException and an empty array throws ArrayIndexOutOfBoundsException.
			ret = delegate.getALVTechInfoData((IAlvApiInternal) args[0]);
			break;
		default:
			// Any id outside 0 to 5 reaches this branch, for example 6, which would come from a
			// map entry added without a matching case.
			throw new NoSuchMethodException(
					"Internal Error in generated code: Method nr "
							+ dispatchId + " not found.");
		}
		return ret;
	}

	// Used Controllers and used Interface Controller
	public IPublicMainWindow wdGetMainWindowController() {
		// Looks up the used controller by its registered name and casts it; the cast fails if that
		// name is bound to another interface type.
		return (IPublicMainWindow) wdAlterEgo.getComponentGCI().getPublicInterface("MainWindow");
	}

	// GCI Fire Eventcode
	public void wdFireEventClose() {
		// The Close event carries no parameters, so an immutable empty map is enough.
		java.util.Map<String, Object> params = Collections.emptyMap();

		// Fires Close under the source name P13nInspector through the component's GCI, where
		// subscribed handlers receive it.
		wdAlterEgo.getComponentGCI().fireEvent("P13nInspector",
				"Close", params);
	}
}
