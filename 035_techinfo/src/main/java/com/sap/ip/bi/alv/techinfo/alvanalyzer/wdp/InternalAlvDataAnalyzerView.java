/*
 * Generated Web Dynpro view controller that gives the analyzer view its context and UI tree and
 * forwards its lifecycle and event hooks to an AlvDataAnalyzerView instance. The context is a
 * single root value node whose only child, "data", is mapped to ".ALVAnalyzer.data" in the
 * ALVAnalyzer component controller. wdCreateUITree builds one table bound to that child, so the
 * table shows whatever rows the component controller holds there. Init, exit, modify-view,
 * context-menu and before-action calls all go to the delegate. Actions, UI elements and the
 * component lookup are all made through the framework view object passed to the constructor.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.AlvDataAnalyzerView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalAlvDataAnalyzerView extends GCIViewController implements IPrivateAlvDataAnalyzerView, IGCIViewDelegate {
	private static final long serialVersionUID = -7053736056883496839L;

	/**
	 * Framework-side view object passed to the constructor; every UI element, action and component
	 * lookup goes through it, and wdGetAPI returns it as this controller's public API.
	 */
	private final IGCIView wdAlterEgo;

	private final AlvDataAnalyzerView delegate;

	// -------- Attributes -----------------------------------------------------

	IGCINodeInfo infoData = GCIContext.createMappedNode(
		"data",
		null,
		CMICardinality.MANY,
		".ALVAnalyzer.data",
		true,
		true,
		(IGCIAttributeInfo[]) null,
		(IGCINodeInfo[]) null);

	/**
	 * Root node with cardinality ONE on both bounds whose only child is infoData;
	 * wdInitContextNode builds the runtime node from it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[]) null,
		new IGCINodeInfo[] { infoData });

	// /\/\/\/ Begin Context

	private void wdInitContextNode() {
		// Passing a null parent makes this the root node that wdGetRootNode and wdGetContext
		// return.
		contextNode = new IContextNode(this, infoContext, (Node) null);
	}

	private IContextNode contextNode;

	@Override
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IContextNode wdGetContext() {
		return this.contextNode;
	}

	// --- Actions ---

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		// Passes null as the action name, unlike wdCreateNamedAction, and no further argument
		// beyond the handler and text.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	// --- End Actions ---

	public InternalAlvDataAnalyzerView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// Field initializers have already run after super, so infoContext exists here; the context
		// is built before the delegate so that wdGetContext already returns it when the delegate
		// receives this.
		wdInitContextNode();

		delegate = new AlvDataAnalyzerView(this);
	}

	@Override
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	// -------- Standard Methods -----------------------------------------------

	/**
	 * Delegates <code>IGCIViewDelegate.wdDoInit()</code>.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}

	/**
	 * Delegates <code>IGCIViewDelegate.wdDoExit()</code>.
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * No event handlers are defined; always throws.
	 * 
	 * @param handlerName
	 * @param customEvent
	 * @return Object
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent customEvent) throws NoSuchMethodException {
		// Reached for any handler name, so a caller always gets NoSuchMethodException naming both
		// the handler and the event.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + customEvent.getName()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// -------- Used Component Controllers -------------------------------------

	/**
	 * Returns the public interface of the ALVAnalyzer component controller.
	 * 
	 * @return IPublicALVAnalyzer
	 */
	public IPublicALVAnalyzer wdGetALVAnalyzerController() {
		// Looks the used component controller up by the name "ALVAnalyzer" and casts it; the same
		// name appears in the data node's mapping path.
		return (IPublicALVAnalyzer) wdAlterEgo.getComponentGCI().getPublicInterface("ALVAnalyzer"); //$NON-NLS-1$
	}

	// -------- Standard Methods for View Customizing --------------------------

	/**
	 * Creates the root element.
	 * 
	 * @return IWDViewElement
	 */
	public IWDViewElement wdCreateUITree() {
		// The root container gets a flow layout, and the table is its only child.
		IWDTransparentContainer _RootElement = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootElement"); //$NON-NLS-1$

		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) _RootElement.createLayout(IWDFlowLayout.class);

		IWDTable _Table = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table"); //$NON-NLS-1$
		_Table.setVisibleRowCount(10);
		_Table.setWidth("100%"); //$NON-NLS-1$
		// Binding to "data" makes each element of the mapped node one table row; at most 10 rows
		// are shown at once across the full width.
		_Table.bindDataSource("data"); //$NON-NLS-1$

		IWDFlowData _Table__LayoutData = (IWDFlowData) _Table.createLayoutData(IWDFlowData.class);

		_RootElement.addChild(_Table);

		return _RootElement;
	}

	/**
	 * This method allows custom view manipulations. Delegates to the view implementation.
	 */
	public void wdDoModifyView(IWDView wdView, boolean wdViewIsInvalid) {
		// Hands the delegate this controller and its context as well as the view, so the delegate
		// can reach context and UI in one call.
		delegate.wdDoModifyView(this, this.wdGetContext(), wdView, wdViewIsInvalid);
	}

	/**
	 * Delegates context menu handling to the view implementation.
	 */
	public final void wdOnContextMenu(Object contextMenu, IWDContextMenuEvent wdEvent) {
		// The framework supplies the menu as Object; the cast assumes it is a context menu
		// manager.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenu, wdEvent);
	}

	public void wdDoBeforeAction(IWDBeforeAction _wdBeforeActionInfo) {
		delegate.wdDoBeforeAction(_wdBeforeActionInfo);
	}
}
