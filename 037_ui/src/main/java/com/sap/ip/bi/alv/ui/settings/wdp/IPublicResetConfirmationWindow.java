package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 *
 * Defines method signatures for public {@link IPublicResetConfirmationWindow} interface instance methods. */
public interface IPublicResetConfirmationWindow
{

	public IWDWindowController wdGetAPI();
	/**
	 * The context node Context.
	 */
	public IContextNode wdGetContext();

	/**
	 * The context node Context.
	 */
	public class IContextNode extends DataNode
	{

		/**
		 * Keep stable; a changed value makes earlier serialized instances unreadable.
		 */
		private static final long serialVersionUID = 262057447747798464L;
		private InternalResetConfirmationWindow gen_delegate;
		IContextNode(InternalResetConfirmationWindow delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		// Allows a recursive Node creation for structure support
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode,
				NodeElement parentElement)
		{
			// Matched by reference against the delegate's infoContext. Any other info yields a
			// plain Node, not IContextNode.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
		
		// Allow recursive Element creation for structure support.
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo,
				Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext )
			{
				// The root element takes no reference and holds its own data.
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
		
		

		public IWDContext wdGetAPI()
		{
			return (IWDContext) this.getContext();
		}
		// Creates an element of this node.
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}
		// Creates an element and adds it to this node.
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}
		// Binds the given element as the content of the context node.
		public void bind(IContextElement element)
		{
			// Null clears the node by binding an empty list. Otherwise the node holds exactly one
			// element.
			bind(element == null ? Collections.EMPTY_LIST : Collections
					.singletonList(element));
		}
		/**
		 * Returns the current element from the context node. This is the instance
		 * last accessed either by iteration or using
		 * IContextNode.setCurrentElement.
		 * 
		 * @return current element or null if the current element has not been set using
		 *         IContextNode.setCurrentElement
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}
		}

	/**
	 * The context element Context.
	 */
	public class IContextElement extends DataNodeElement
	{

		private static final long serialVersionUID = 6204485713770272874L;
		private InternalResetConfirmationWindow gen_delegate;
		IContextElement(InternalResetConfirmationWindow delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
		

	}
}
