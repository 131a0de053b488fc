package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

import java.util.Collections;

/**
 * Private interface of the view 'ALVTestDirectView' of component
 * 'CharHierALVTest': context, used controllers and actions.
 */
public interface IPrivateALVTestDirectView
{

	/** Returns the API of this view controller. */
	public IWDViewController wdGetAPI();

	
	/** Returns the root node of the controller's context. */
	public IContextNode wdGetContext();
	
	
	/** Returns the interface controller of the used ALV component. */
	public IExternalALVInterface wdGetALVInterface();

	
	/** Returns the component controller <code>CharHierALVTest</code>. */
	public IPublicCharHierALVTest wdGetCharHierALVTestController();
	
	
	/**
	 * Creates an instance of the given action.
	 *
	 * @param eventHandler
	 *      one of the action references of this controller
	 * @param id
	 *      the id of the action
	 */
	public IWDAction wdCreateAction(
		IPrivateALVTestDirectView.WDActionEventHandler eventHandler,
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
		IPrivateALVTestDirectView.WDActionEventHandler eventHandler,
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
		private static final long serialVersionUID = 1201935558113522952L;

		// back reference to generated owner object
		private InternalALVTestDirectView gen_delegate;
		
		/**
		 * Package-private, so only the generated controller in this package builds the typed root
		 * node. It passes itself so the node can later compare node info against the controller's
		 * infoContext.
		 */
		IContextNode (InternalALVTestDirectView delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo,
				Node parentNode, NodeElement parentElement) {
			// This is a reference comparison. Only the exact info object held by the controller
			// yields a typed node; any other info, such as a child's, gets the untyped node from
			// the superclass.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else {
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// The same identity test applies to elements. The casts in createContextElement,
			// createAndAddContextElement and currentContextElement work only because elements of
			// the root info are built here as IContextElement.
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
			// This throws ClassCastException if this node's info is not the controller's
			// infoContext, because the superclass then builds a plain element.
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
			// Null clears the node by binding an empty list instead of a list that holds null. Any
			// other argument leaves the node with exactly one element.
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
		private static final long serialVersionUID = 3955717491221702508L;

		// back reference to generated owner object
		private InternalALVTestDirectView gen_delegate;

		/**
		 * Package-private like the node constructor; instances come only from doCreateElement
		 * above.
		 */
		IContextElement (InternalALVTestDirectView delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}

	/**
	 * Enumeration type for the actions of controller <code>ALVTestDirectView</code>.
	 */
	public final static class WDActionEventHandler
		extends GCIActionEventHandlerEnum
	{
		/** Serialization id. */
		private static final long serialVersionUID = 1015250915674253424L;

		/**
		 * The private constructor limits actions to constants declared in this class. None are
		 * declared, so this view has no action value to pass to wdCreateAction or
		 * wdCreateNamedAction.
		 */
		private WDActionEventHandler(
			final String value,
			final boolean isValidating,
			final Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}
	}
	
}
