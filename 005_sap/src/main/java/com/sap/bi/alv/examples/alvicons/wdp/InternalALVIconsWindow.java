/*
 * Connects a Web Dynpro window controller to the hand-written ALVIconsWindow class. The
 * constructor hands the framework's IGCIView to GCIWindowController and keeps it for actions and
 * wdGetAPI. It then builds an empty root context node and creates the ALVIconsWindow delegate with
 * this controller as its argument. Every lifecycle callback and the default plug event go
 * unchanged to that delegate, and the window supplies no UI tree of its own.
 */
package com.sap.bi.alv.examples.alvicons.wdp;

import com.sap.bi.alv.examples.alvicons.ALVIconsWindow;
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
   * This class supports the inheritance of its counterpart. All generated functionality is implemented here.
   */
public class InternalALVIconsWindow extends GCIWindowController
		implements IPrivateALVIconsWindow, IGCIViewDelegate 
	{
		/**
		 * Explicit serial version; changing it makes earlier serialized instances fail to
		 * deserialize.
		 */
		private static final long serialVersionUID = 69522317186109659L;
		/**
		 * Final and set once, so actions and the wdGetAPI result always come from the same
		 * framework object.
		 */
		private final IGCIView wdAlterEgo;
		private final ALVIconsWindow delegate;
		// start of node infos
		IGCINodeInfo infoContext = 
				GCIContext.createValueNode(
				"Context",
				true,
				CMICardinality.ONE,
				CMICardinality.ONE,
				true,
				null,
				(IGCIAttributeInfo[])null,
				(IGCINodeInfo[])null
				);
		/**
		 * Null until wdInitContextNode runs; afterwards, wdGetRootNode and wdGetContext return
		 * this same object.
		 */
		private IPublicALVIconsWindow.IContextNode contextNode;

		// private generated initialization method
		private void wdInitContextNode(
		)
		{
			// Created without a parent node from infoContext, which declares no attributes or
			// child nodes, so the window context holds no data.
			contextNode = new IPublicALVIconsWindow.IContextNode(this,infoContext,(Node)null);
		}

		public IWDNode wdGetRootNode() {
			return contextNode;
		}
	
		public IPublicALVIconsWindow.IContextNode wdGetContext() {
			return contextNode;
		}
		
		/**
		 * wdCreateAction methods for eventhandlers with WDActionEventHandler
		 */
	  	public IWDAction wdCreateAction(IPrivateALVIconsWindow.WDActionEventHandler eventHandler, String text)
		{
			// Passes a null action name. wdCreateNamedAction differs only by passing the caller's
			// name, so it behaves identically when that name is null.
			return wdAlterEgo.createAction (null, eventHandler, text, null);
		}
  	
		/**
		 * wdCreateNamedAction methods for eventhandlers with WDActionEventHandler
		 */
		public IWDAction wdCreateNamedAction(IPrivateALVIconsWindow.WDActionEventHandler eventHandler, String name, String text)
		{
			return wdAlterEgo.createAction (name, eventHandler, text, null);
		}
  			
		public  InternalALVIconsWindow(IGCIView alterEgo) {
			// Java runs this before the field assignments and the infoContext initializer, so all
			// fields here are null inside the superclass constructor.
			super(alterEgo);
			this.wdAlterEgo = alterEgo;
			// contextNode
			wdInitContextNode();
                    // The delegate is created after contextNode, so ALVIconsWindow's constructor
                    // never sees a null context.
                    delegate = new ALVIconsWindow(this);
		}
	
		public IWDWindowController wdGetAPI() {
			// The alter ego is typed IGCIView. This cast throws ClassCastException unless it also
			// implements IWDWindowController.
			return (IWDWindowController)wdAlterEgo;
		}

		/**
		 * Only forwarding happens here; init and exit behaviour belongs to ALVIconsWindow.
		 */
		public void wdDoInit() {
        delegate.wdDoInit();
		}
	
		public void wdDoExit() {
        delegate.wdDoExit();
		}
	
		public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
			// Only the exact, case-sensitive name onPlugDefault is dispatched. Calling equals on
			// the literal means a null handlerName does not throw NullPointerException here and
			// falls through to NoSuchMethodException.
			if (("onPlugDefault").equals(handlerName)) {
				delegate.onPlugDefault(event);
				// The plug handler produces no result, so dispatch returns null.
				return null;
			}
			// A null event makes event.getName() throw NullPointerException while this message is
			// built, in place of NoSuchMethodException.
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}

	 /** generated eventhandler 
	  */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
                // This is a direct entry to the same delegate method that name-based dispatch in
                // wdInvokeEventHandler reaches.
                delegate.onPlugDefault(wdEvent);
	}

	 /** the window has no UI tree of its own
	  */
	public IWDViewElement wdCreateUITree() {
	return null;
	}

	/**
	 * Arguments pass through unchanged; nothing here remembers whether the view was modified
	 * before.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
                delegate.wdDoModifyView(view, firstTime);
	}
	
	public void wdDoBeforeAction(IWDBeforeAction validation) {
                delegate.wdDoBeforeAction(validation);
    }
	
	}
