package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.testapps.charhieralvtest.ALVTestExternalGraphicsWindow;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIWindowController;

/**
 * Window controller for ALVTestExternalGraphicsWindow. It owns the context and the action factory,
 * and forwards every lifecycle and plug callback to the delegate, which holds the hand-written
 * logic.
 */
public class InternalALVTestExternalGraphicsWindow
	extends GCIWindowController
	implements IPrivateALVTestExternalGraphicsWindow, IGCIViewDelegate {

	private static final long serialVersionUID = 2557588669423058628L;
	private final IGCIView wdAlterEgo;

	private final ALVTestExternalGraphicsWindow delegate;

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Information about context node structure
	//
	IGCINodeInfo infoContext = GCIContext.createValueNode(
		"Context",
		true,
		CMICardinality.ONE,
		CMICardinality.ONE,
		true,
		null,
		(IGCIAttributeInfo[]) null,
		(IGCINodeInfo[]) null);

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Context node definition
	//
	private IPublicALVTestExternalGraphicsWindow.IContextNode contextNode;

	private void wdInitContextNode() {
		// The root node has no attributes and no child nodes, because infoContext passes null for
		// both. wdGetRootNode and wdGetContext return this same object.
		contextNode = new IPublicALVTestExternalGraphicsWindow.IContextNode(this, infoContext, (Node) null);
	}

	/** Returns context's root node. */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	/** Returns context. */
	public IPublicALVTestExternalGraphicsWindow.IContextNode wdGetContext() {
		return contextNode;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Action definitions
	//

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		// A null name leaves the action unnamed; wdCreateNamedAction passes a name through
		// instead.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	/** Creating a named action.*/
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Constructor for this class
	//
	public InternalALVTestExternalGraphicsWindow(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		// Runs after wdInitContextNode, so the delegate's constructor already sees a non-null
		// context through this controller.
		delegate = new ALVTestExternalGraphicsWindow(this);
	}

	/**
	 * Returns the window controller API if available.
	 */
	public IWDWindowController wdGetAPI() {
		// The cast throws ClassCastException if the alter ego given to the constructor does not
		// implement IWDWindowController.
		return (IWDWindowController) wdAlterEgo;
	}

	public void wdDoInit() {
		// @region CustomInitialization(wdDoInit)
		delegate.wdDoInit();
		// @endregion wdDoInit()
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Exit method
	//
	public void wdDoExit() {
		// @region CustomExit(wdDoExit)
		delegate.wdDoExit();
		// @endregion wdDoExit()
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Custom event handler
	//
	/**
	 * Dispatches a custom event to the event handler with the given name.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		// Only "onPlugDefault" is dispatched, and the match is case-sensitive. Any other name ends
		// in NoSuchMethodException. Its message reads event.getName(), so event must not be null
		// on that path.
		if ("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(event);
			return null;
		}

		throw new NoSuchMethodException(
			"Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Event handler for plug 'Default'.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		// @region TriggerOutboundPlug(onPlugDefault)
		delegate.onPlugDefault(wdEvent);
		// @endregion onPlugDefault(IWDCustomEvent)
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// View presentation method
	//
	/** The window builds no user interface of its own, so no UI tree is returned.
	 * @see com.sap.tc.webdynpro.progmodel.api.IWDViewController#wdCreateUITree() */
	public IWDViewElement wdCreateUITree() {
		return null;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// onModifyView event handler method
	//
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		// @region OnModifyView(wdDoModifyView)
		delegate.wdDoModifyView(view, firstTime);
		// @endregion wdDoModifyView(IWDView)
	}

	/**
	 * Called before an action is handled; forwards the validation to the delegate.
	 **/

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		// @region CustomActionValidator(wdDoBeforeAction)
		delegate.wdDoBeforeAction(validation);
		// @endregion wdDoBeforeAction(IWDBeforeAction)
	}

}
