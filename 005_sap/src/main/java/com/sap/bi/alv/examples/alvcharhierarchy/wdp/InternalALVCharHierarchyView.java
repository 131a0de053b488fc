/*
 * Connects a Web Dynpro view controller to the hand-written ALVCharHierarchyView class. The
 * constructor builds an empty root context node and then an ALVCharHierarchyView delegate bound to
 * this controller. Lifecycle calls, view modification, before-action validation and context-menu
 * requests all go straight to that delegate. wdCreateUITree builds the view's fixed layout, a
 * transparent container holding one view container element, through the IGCIView alter ego, which
 * also creates actions and serves as the view's API. No event handler is exposed, so name-based
 * dispatch always fails.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

import com.sap.bi.alv.examples.alvcharhierarchy.ALVCharHierarchyView;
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
   * This class supports the inheritance of its counterpart. All generated functionality is implemented here.
   */
public class InternalALVCharHierarchyView extends GCIViewController
		implements IPrivateALVCharHierarchyView, IGCIViewDelegate 
	{
		/**
		 * Explicit serial version; changing it makes earlier serialized instances fail to
		 * deserialize.
		 */
		private static final long serialVersionUID = 655622889904821517L;
		/**
		 * The framework view used for element creation in wdCreateUITree and for actions, and
		 * returned as it is by wdGetAPI.
		 */
		private final IGCIView wdAlterEgo;
		/**
		 * Receives every lifecycle, modify-view, before-action and context-menu call; it is final
		 * and assigned once in the constructor.
		 */
		private final ALVCharHierarchyView delegate;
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
		 * Built from an infoContext that has no attributes and no child nodes, so this view holds
		 * no context data of its own.
		 */
		private IPrivateALVCharHierarchyView.IContextNode contextNode;

		// private generated initialization method
		private void wdInitContextNode(
		)
		{
			contextNode = new IPrivateALVCharHierarchyView.IContextNode(this,infoContext,(Node)null);
		}

		public IWDNode wdGetRootNode() {
			return contextNode;
		}
	
		public IPrivateALVCharHierarchyView.IContextNode wdGetContext() {
			return contextNode;
		}
		
		/**
		 * wdCreateAction methods for eventhandlers with WDActionEventHandler
		 */
	  	public IWDAction wdCreateAction(IPrivateALVCharHierarchyView.WDActionEventHandler eventHandler, String text)
		{
			return wdAlterEgo.createAction (null, eventHandler, text, null);
		}
  	
		/**
		 * wdCreateNamedAction methods for eventhandlers with WDActionEventHandler
		 */
		public IWDAction wdCreateNamedAction(IPrivateALVCharHierarchyView.WDActionEventHandler eventHandler, String name, String text)
		{
			return wdAlterEgo.createAction (name, eventHandler, text, null);
		}
  			
		public  InternalALVCharHierarchyView(IGCIView alterEgo) {
			// Runs before the field assignments and the infoContext initializer, so every field
			// here is still null while the superclass constructor runs.
			super(alterEgo);
			this.wdAlterEgo = alterEgo;
			// contextNode
			wdInitContextNode();
                    // The delegate is created after contextNode, so ALVCharHierarchyView's constructor
                    // cannot see a null context.
                    delegate = new ALVCharHierarchyView(this);
		}
	
		/**
		 * Unlike the window controllers, no cast is needed here: the return compiles only because
		 * IGCIView is itself an IWDViewController.
		 */
		public IWDViewController wdGetAPI() {
			return wdAlterEgo;
		}

		public void wdDoInit() {
                delegate.wdDoInit();
		}
	
		public void wdDoExit() {
                delegate.wdDoExit();
		}
	
		/**
		 * With a null event, event.getName() throws NullPointerException while this message is
		 * built, so the caller sees that instead of NoSuchMethodException.
		 */
		public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
			// This view declares no event handlers, so every handler name is rejected.
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}

	public IWDViewElement wdCreateUITree() {
		// Builds a fixed tree: RootElement, a transparent container with a flow layout, holding
		// the single ViewContainerUIElement. Both names are passed to createElement, so renaming
		// one renames the element.
		IWDTransparentContainer _RootElement = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,"RootElement");
		// Gives RootElement a flow layout, and that choice fixes the layout data type its child
		// must create below.
		IWDFlowLayout _RootElement__Layout = (IWDFlowLayout) _RootElement.createLayout(IWDFlowLayout.class);
		// Created on its own and placed in the tree only by the addChild call further down.
		IWDViewContainerUIElement _ViewContainerUIElement = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class,"ViewContainerUIElement");
		// Layout data must match the parent's layout kind. A flow layout parent takes IWDFlowData,
		// so changing the layout means changing this too.
		IWDFlowData _ViewContainerUIElement__LayoutData = (IWDFlowData) _ViewContainerUIElement.createLayoutData(IWDFlowData.class);
		// Only this call links the two elements; without it, the returned tree would hold
		// RootElement alone.
		_RootElement.addChild((IWDViewElement)_ViewContainerUIElement );
		return (IWDViewElement) _RootElement;
	}

	/**
	 * view and firstTime pass through unchanged to the delegate's wdDoModifyView.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
                delegate.wdDoModifyView(view, firstTime);
	}
	
	/**
	 * Declared final, so a subclass cannot replace this forwarding.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
                // The manager arrives typed as Object. Anything other than an
                // IWDContextMenuManager throws ClassCastException here.
                delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
		}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
                delegate.wdDoBeforeAction(validation);
    }
	
	}
