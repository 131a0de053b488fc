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
 * Defines method signatures for public {@link IPublicSettingsWindow} interface instance methods. */
public interface IPublicSettingsWindow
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
		private static final long serialVersionUID = 6778017535835637882L;
		private InternalSettingsWindow gen_delegate;
		IContextNode(InternalSettingsWindow delegate, IGCINodeInfo nodeInfo, Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		
		// Allows a recursive Node creation for structure support
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode,
				NodeElement parentElement)
		{
			// Reference comparison with the delegate's infoContext. Other infos fall back to a
			// plain Node.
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
				// The root element ignores the reference; DataNodeElement keeps its own values.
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
			// Null binds an empty list and so empties the node. Otherwise exactly one element is
			// bound.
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

		private static final long serialVersionUID = 8083539761450546190L;
		private InternalSettingsWindow gen_delegate;
		IContextElement(InternalSettingsWindow delegate, IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
		

	}
}
