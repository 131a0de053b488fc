package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Private interface of the view 'ALVTestExternalGraphicsView' of component
 * 'CharHierALVTest': context, used controllers, plugs and actions.
 */
public interface IPrivateALVTestExternalGraphicsView
{

	/** Returns the API of this view controller. */
	public IWDViewController wdGetAPI();

	
	/** Returns the root node of the controller's context. */
	public IContextNode wdGetContext();
	
	
	/** Fires the outbound plug <code>BackToSelection</code>. */
	public void wdFirePlugBackToSelection();

	
	/** Id of the event handler for the action <code>Back</code>. */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK =
		new GCIEventHandlerId("onActionBack", "ALVTestExternalGraphicsView", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");

	/** Event handler for the action <code>Back</code>. */
	public void onActionBack(final IWDCustomEvent wdEvent);

	
	/** Returns the interface controller of the used ALV component. */
	public IExternalALVInterface wdGetALVInterface();

	
	/** Returns the component controller <code>CharHierALVTest</code>. */
	public IPublicCharHierALVTest wdGetCharHierALVTestController();
	
	
	/**
	 * Getter for view controller's action <code>BACK</code>.
	 */
	public IWDAction wdGetBackAction();
	
	
	/**
	 * Creates an instance of the given action.
	 *
	 * @param eventHandler
	 *      one of the action references of this controller
	 * @param id
	 *      the id of the action
	 */
	public IWDAction wdCreateAction(
		IPrivateALVTestExternalGraphicsView.WDActionEventHandler eventHandler,
		String id);

	/**
	 * Creates an instance of the given action with a name.
	 *
	 * @param eventHandler
	 *      one of the action references of this controller
	 * @param id
	 *      the id of the action
	 * @param name	
	 *      the name of the action
	 */
	public IWDAction wdCreateNamedAction(
		IPrivateALVTestExternalGraphicsView.WDActionEventHandler eventHandler,
		String id,
		String name);


	/**
	 * Typed wrapper of the context root node 'context'.
	 * Its elements are of type <code>IContextElement</code>.
	 * @see #createContextElement() createContextElement()!
	 */
	public static class IContextNode extends DataNode
	{
		/** Serialization id. */
		private static final long serialVersionUID = -7358712637668391015L;

		// back reference to generated owner object
		private InternalALVTestExternalGraphicsView gen_delegate;
		
		/**
		 * Package-private, so only the generated controller in this package creates the typed root
		 * node. It passes itself so the node can compare node info against its infoContext.
		 */
		IContextNode (InternalALVTestExternalGraphicsView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo,
				Node parentNode, NodeElement parentElement) {
			// This is a reference comparison. Only the exact info object held by the controller
			// gives a typed node; other info, such as a child's, gets the superclass node.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else {
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// The same identity test applies to elements. The casts in createContextElement,
			// createAndAddContextElement and currentContextElement rely on root elements being
			// built here as IContextElement.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else {
				return super.doCreateElement(nodeInfo, reference);
			}
		}

		/**
		 * Returns the controller's context to which the node belongs.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
		
		/**
		 * Create a transient node element based on the node information. 
		 * Does not add the new element to the node. 
		 *
		 * @see #createAndAddContextElement() createAndAddContextElement()!
		 */
		public IContextElement createContextElement() {
			// This throws ClassCastException when this node's info is not the controller's
			// infoContext, because the superclass then builds the element.
			return (IContextElement) createElement();
		}

		/**
		 * Create a new node element based on the node information and add it to
		 * the node. 
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Bind the given element to this node; <i>null</i> binds an empty list.
		 */
		public void bind(IContextElement element) {
			// Null clears the node via an empty list instead of binding a null entry. Otherwise
			// the node ends up with exactly one element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		/**
		 * @return the current node element as <code>IContextElement</code>.
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
		
	}


	/**
	 * Typed element of the context root node 'context'.
	 */
	public static class IContextElement extends DataNodeElement
	{
		/** Serialization id. */
		private static final long serialVersionUID = -77797704434329729L;

		// back reference to generated owner object
		private InternalALVTestExternalGraphicsView gen_delegate;

		/**
		 * Package-private; instances come only from doCreateElement above.
		 */
		IContextElement (InternalALVTestExternalGraphicsView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}

	/**
	 * Enumeration type for the actions of controller <code>ALVTestExternalGraphicsView</code>.
	 */
	public final static class WDActionEventHandler
		extends GCIActionEventHandlerEnum
	{
		/** Serialization id. */
		private static final long serialVersionUID = -5814691755600612619L;

		/**
		 * The private constructor makes BACK below the only instance. Its value onActionBack
		 * matches the handler method and WD_EVENTHANDLER_ON_ACTION_BACK, so all three must be
		 * renamed together.
		 */
		private WDActionEventHandler(
			final String value,
			final boolean isValidating,
			final Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

		/** Action <code>BACK</code> of controller <code>ALVTestExternalGraphicsView</code>. */
		public final static WDActionEventHandler BACK =
			new WDActionEventHandler("onActionBack", true, WDActionEventHandler.NO_PARAMETERS);
		
	}
	
}
