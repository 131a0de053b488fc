/*
 * Acts as the framework-side controller for one view. The constructor keeps the runtime view
 * object, builds an empty root context node and then creates the ALVRowCreatorView delegate,
 * passing itself. Init, exit, modify-view, before-action and context-menu calls go unchanged to
 * that delegate, while actions are created on the runtime view object. No custom event handler is
 * resolved, and the UI tree is a root container wrapping one view container.
 */
package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.bi.alv.examples.alvrowcreator.ALVRowCreatorView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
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

/**
 * Internal implementation class of the view 'ALVRowCreatorView';
 * delegates the controller hooks to {@link ALVRowCreatorView}.
 */
public class InternalALVRowCreatorView extends GCIViewController implements IPrivateALVRowCreatorView, IGCIViewDelegate {

	private static final long serialVersionUID = 4169974082577464220L;

	/**
	 * Runtime view object from the constructor; actions and UI elements are created on it, and it
	 * is returned as the public API.
	 */
	private final IGCIView wdAlterEgo;

	private final ALVRowCreatorView delegate;

	/**
	 * Root node metadata named Context, with cardinality ONE to ONE and no attributes or child
	 * nodes. As an instance field initializer it runs after super(alterEgo) and before the
	 * constructor body, so it is already set when wdInitContextNode reads it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
        (IGCIAttributeInfo[])null, 
        (IGCINodeInfo[])null
        );
	private IContextNode contextNode;

	private void wdInitContextNode(){
		// The root node has no parent node, hence the null.
		this.contextNode = new IContextNode(this,this.infoContext,(Node)null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IContextNode wdGetContext(){
		return contextNode;
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		// Passes null as the action name; wdCreateNamedAction differs only by passing its name
		// through.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalALVRowCreatorView(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// The context node is built before the delegate, so wdGetContext() already returns it if
		// the delegate asks for it while being constructed.
		wdInitContextNode();
		delegate = new ALVRowCreatorView(this);
		
	}

	public IWDViewController wdGetAPI() {
		return wdAlterEgo;	
	}

	public void wdDoInit(){
	    delegate.wdDoInit();
	}

	public void wdDoExit(){
		delegate.wdDoExit();
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException{
			// The view resolves no handler names, so every call ends in NoSuchMethodException,
			// with the handler and event names in the message.
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());	
	}

	/**
	  * Builds the view layout: a root container holding a single view container.
	**/
	public IWDViewElement wdCreateUITree() {
		   IWDTransparentContainer _RootElement = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class,"RootElement");
		 // Gives the root container a flow layout; the returned layout object is not configured
		 // further.
		 IWDFlowLayout _RootElement__Layout = (IWDFlowLayout)_RootElement.createLayout(IWDFlowLayout.class);
		    IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class,"ViewContainerUIElement");
		 // Flow layout data for the child's place in the root's flow layout.
		 IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData)_ViewContainerUIElement.createLayoutData(IWDFlowData.class);
						   // Attaching the child puts it into the tree returned as the view's
						   // root.
						   _RootElement.addChild(_ViewContainerUIElement);
		return _RootElement;
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(view, firstTime);
	}

	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){
		// The manager arrives as Object and is cast; anything that is not an IWDContextMenuManager
		// fails with ClassCastException before the delegate runs.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

}
