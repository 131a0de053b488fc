package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVTechInfoSupporterWindow
{

	/**
	 * Controller API of the window
	 */
	public IWDWindowController wdGetAPI();

	/**
	 * Context accessor
	 */
	public IContextNode wdGetContext();

	/**
	 * Forces a re-render of the entire UI of the window
	 */
	public void forceRendering();

	/**
	 * Fires the outbound plug WindowOut
	 */
	public void wdFirePlugWindowOut();

	/**
	 * Typed Node Context
	 */
	class IContextNode extends DataNode
	{

		/**
		 * GenerationType - used for serializing purposes
		 */
		private static final long serialVersionUID = -3644819885843851597L;

		/**
		 * Non-public default constructor for this node class.
		 */
		IContextNode(final InternalALVTechInfoSupporterWindow delegate, final IGCINodeInfo nodeInfo, final Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Creates a child node. Must be overridden if there are child nodes.
		 */
		protected Node createNode(IGCINodeInfo info, Node parentNode, NodeElement element)
		{
			// Node infos are compared by identity. Only the delegate's own infoContext gets a
			// typed IContextNode; any other info falls back to the untyped DataNode behaviour.
			if (info == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, info, parentNode);
			}
			return super.createNode(info, parentNode, element);
		}

		/**
		 * Used internally by createElement etc. Must be overridden if there are subnodes.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object _template)
		{
			// Elements for infoContext are always built as IContextElement. The casts in
			// createContextElement, createAndAddContextElement and currentContextElement depend on
			// this.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, _template);
		}

		/**
		 * Typed context interface
		 */
		public IWDContext wdGetAPI()
		{
			return this.getContext();
		}

		/**
		 * Typed node element creator
		 */
		public IContextElement createContextElement()
		{
			// The cast holds only when the element came from the infoContext branch of
			// doCreateElement. Otherwise it throws ClassCastException.
			return (IContextElement) createElement();
		}

		/**
		 * Typed node element creator
		 */
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Bind typed node element; null clears the node.
		 */
		public void bind(IContextElement _element)
		{
			// A null element binds an empty list, which clears the node. Any other element is
			// bound as a one-element list.
			bind(_element == null ? Collections.EMPTY_LIST : Collections.singletonList(_element));
		}

		/**
		 * Typed node element getter
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

		/**
		 * generated classes with inheritance need access to its delegate
		 */
		private InternalALVTechInfoSupporterWindow gen_delegate;
	}

	/**
	 * Typed Element for Context 
	 */
	class IContextElement extends DataNodeElement
	{

		/**
		 * GenerationType - used for serializing purposes
		 */
		private static final long serialVersionUID = -3069893364541184341L;

		/**
		 * Non-public default constructor for this node element class.
		 */
		IContextElement(final InternalALVTechInfoSupporterWindow delegate, final IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		/**
		 * generated classes with inheritance need access to its delegate
		 */
		private InternalALVTechInfoSupporterWindow gen_delegate;
	}
}
