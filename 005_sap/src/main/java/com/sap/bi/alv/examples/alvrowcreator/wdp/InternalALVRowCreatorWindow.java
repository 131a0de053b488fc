/*
 * Acts as the framework-side controller for one window and follows the same pattern as the view
 * controller. The constructor keeps the runtime view object, creates an empty root context node
 * and then the ALVRowCreatorWindow delegate. Init, exit, modify-view and before-action calls go
 * straight to the delegate. The only handler name it resolves is onPlugDefault, which reaches the
 * delegate whether the runtime dispatches by name or calls the method directly; the window builds
 * no UI tree.
 */
package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.bi.alv.examples.alvrowcreator.ALVRowCreatorWindow;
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
 * Internal implementation class of the window 'ALVRowCreatorWindow';
 * delegates the controller hooks and plug events to {@link ALVRowCreatorWindow}.
 */
public class InternalALVRowCreatorWindow extends GCIWindowController implements IPrivateALVRowCreatorWindow, IGCIViewDelegate {

	private static final long serialVersionUID = 4525676309119398780L;

	private final IGCIView wdAlterEgo;

	private final ALVRowCreatorWindow delegate;

	/**
	 * Root node metadata with cardinality ONE to ONE and no attributes or children. It is
	 * initialized before the constructor body, so wdInitContextNode can use it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
        (IGCIAttributeInfo[])null, 
        (IGCINodeInfo[])null
        );
	private IPublicALVRowCreatorWindow.IContextNode contextNode;

	private void wdInitContextNode(){
		this.contextNode = new IPublicALVRowCreatorWindow.IContextNode(this,this.infoContext,(Node)null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IPublicALVRowCreatorWindow.IContextNode wdGetContext(){
		return contextNode;
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVRowCreatorWindow(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context comes first and the delegate second, so the delegate sees a non-null context
		// if it reads it while being constructed.
		wdInitContextNode();
		delegate = new ALVRowCreatorWindow(this);
		
	}

	public IWDWindowController wdGetAPI() {
		// The alter ego is held as IGCIView and cast here; a runtime object that is not a window
		// controller fails with ClassCastException.
		return (IWDWindowController) wdAlterEgo;	
	}

	public void wdDoInit(){
	    delegate.wdDoInit();
	}

	public void wdDoExit(){
		delegate.wdDoExit();
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException{
		// The literal is compared first, so a null handlerName falls through to the exception
		// instead of failing on this comparison.
		if ("onPlugDefault".equals(handlerName)){
			delegate.onPlugDefault(event);
			// This handler always yields null as its result.
			return null;
		}
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());	
	}

	public void onPlugDefault(IWDCustomEvent wdEvent){
		delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree() {
		// The window has no element tree of its own here, so it returns null.
		return null;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

}
