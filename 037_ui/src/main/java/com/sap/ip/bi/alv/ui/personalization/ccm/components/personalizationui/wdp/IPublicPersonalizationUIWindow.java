package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public interface of the PersonalizationUI window controller. Its context as defined here has
 * only a typed root node.
 */
public interface IPublicPersonalizationUIWindow
{

	/**
	 * Root node of the window context.
	 */
	public class IContextNode extends DataNode
	{

		IContextNode(InternalPersonalizationUIWindow delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Only the root node info is mapped to a typed class, compared by identity. Any other info
		 * goes to super.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Mirrors createNode for elements. The reference argument is not used for the root
		 * element.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		private InternalPersonalizationUIWindow gen_delegate;

		private static final long serialVersionUID = -6312557079511783915L;

		public IWDContext wdGetAPI()
		{
			return this.getContext();
		}

		/**
		 * Returns a new element for this node. This element will NOT be automatically added as element to this node.
		 */
		public IContextElement createContextElement()
		{
			return (IContextElement) this.createElement();
		}

		/**
		 * Returns a new element that is added to this node.
		 */
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) this.createAndAddElement();
		}

		/**
		 * Sets the specified <code>element</code> as the single node element.
		 */
		public void bind(IContextElement element)
		{
			// A null element clears the root node. Otherwise it becomes the node's only element.
			if (element == null)
			{
				this.bind(Collections.EMPTY_LIST);
			}
			else
			{
				this.bind(Collections.singletonList(element));
			}
		}

		/**
		 * Returns the current element of this node.
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement) this.getCurrentElement();
		}
	}

	public class IContextElement extends DataNodeElement
	{

		IContextElement(InternalPersonalizationUIWindow delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}

		private InternalPersonalizationUIWindow gen_delegate;

		private static final long serialVersionUID = -9055045094081533375L;
	}

	/**
	 * Returns the window controller API, whereas the component interface returns the component
	 * API.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();

	public IContextNode wdGetContext();
}
