package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.MainWindow;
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
 * self-contained private controller implementation.
 */
public class InternalMainWindow extends GCIWindowController 
		implements IPrivateMainWindow, IGCIViewDelegate {
	
	/**
	 * Fixed identifier; changing it breaks deserialization of stored instances.
	 */
	static private final long serialVersionUID = -1797256439736340249L;
	
	// context node metadata
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	// context node
	private com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicMainWindow.IContextNode contextNode;
	
	/**
	 * Must run before contextNode is read. The constructor calls it before creating the delegate.
	 */
	private void wdInitContextNode() {
		contextNode = new com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicMainWindow.IContextNode(this, infoContext, (Node) null);
	}
	
	/**
	 * for internal use only 
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	
	/**
	 * for internal use only 
	 */
	public com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicMainWindow.IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * for internal use only 
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, java.lang.String text) {
		// Passes no id; wdCreateNamedAction is the variant that supplies one.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/**
	 * for internal use only 
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, java.lang.String id, java.lang.String text) {
		return wdAlterEgo.createAction(id, eventHandler, text, null);
	}
	
	/**
	 * Kept as the view type because wdGetAPI casts it to IWDWindowController.
	 */
	private final IGCIView wdAlterEgo;
	private final MainWindow delegate;

	/**
	 * The infoContext initializer runs after super(alterEgo) and before this body, so the context
	 * node below sees its metadata.
	 */
	public  InternalMainWindow (IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// Created before MainWindow so the delegate's constructor already finds a context node.
		wdInitContextNode();
		delegate = new MainWindow(this);
	}

	/**
	 * access to the API - for internal use only 
	 */
	public IWDWindowController wdGetAPI() {
		// Requires the alter ego to also implement IWDWindowController, or this throws
		// ClassCastException.
		return (IWDWindowController) wdAlterEgo;
	}

	/**
	 * for internal use only
	 */
	public void wdDoInit() {
		// Lifecycle hooks are forwarded unchanged to MainWindow.
		delegate.wdDoInit();
	}

	/**
	 * for internal use only
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}
	
	/**
	 * Dispatches the named event handler to the delegate.
	 *  
	 * @param methodName the name of the event handler
	 * @param wdEvent the reference to the instance of the event
	 */
	public Object wdInvokeEventHandler (String methodName,IWDCustomEvent wdEvent) throws NoSuchMethodException {
		// Only onPlugDefault is dispatched. A literal-first comparison means a null method name
		// reaches the exception instead of throwing NullPointerException.
		if ("onPlugDefault".equals(methodName)) {
			delegate.onPlugDefault(wdEvent);
			return null;
		}
	
	    // Reads wdEvent.getName(), so a null event here throws NullPointerException.
	    throw new NoSuchMethodException("Eventhandler " + methodName + " not found for event " + wdEvent.getName());
	}
	
	/**
	 *  @param wdEvent
	 *  reference to the instance of the custom defined event onPlugDefault.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		delegate.onPlugDefault(wdEvent);
	}

	/**
	 * for internal use only
	 */
	public IWDViewElement wdCreateUITree() {
		// This window controller builds no UI tree of its own.
		return null;
	}
   
	/**
	 * Forwarded unchanged; firstTime is passed through as received.
	 */
	public void wdDoModifyView (IWDView viewToModify, boolean firstTime) {
		delegate.wdDoModifyView(viewToModify, firstTime);
	}
	
	public void wdDoBeforeAction (IWDBeforeAction action) {
		delegate.wdDoBeforeAction(action);
	}

}
