/*
 * Typed public view of a window controller's context, made of a root node class and its element
 * class. The node compares each node info with gen_delegate.infoContext by identity to decide
 * whether it builds these typed classes or the framework's generic ones. Its typed create, bind
 * and current-element helpers rely on that choice for their casts. Both classes keep the same
 * InternalCctsALVTestWindow delegate. Their package-private constructors mean only code in this
 * package can create them.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

public interface IPublicCctsALVTestWindow 
{
	/**
	 * Returns the framework's window controller API for the controller that implements this
	 * interface.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();
	
	
	/**
	 * Element type of the root context node. It adds no attributes to DataNodeElement and only
	 * keeps the delegate it was created with.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		/**
		 * Fixed serialization id. Changing it makes elements serialized earlier fail to
		 * deserialize.
		 */
		private static final long serialVersionUID = -2602135709618092069L;
		private com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestWindow gen_delegate;
		IContextElement(com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}
	
	/**
	 * Root context node. Its overrides make every element it creates for the delegate's
	 * infoContext an IContextElement.
	 */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = -4717267705883324035L;
		private com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestWindow gen_delegate;
		/**
		 * For the root node the parent is null. For nested nodes, createNode passes on the parent
		 * it receives.
		 */
		IContextNode(com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		/**
		 * The typed IContextNode is returned only when nodeInfo is the delegate's infoContext
		 * object itself (identity, not equality). All other infos get the base class's generic
		 * node.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestWindow.IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
		/**
		 * Same identity test as createNode. The reference is unused because the context element is
		 * a plain data element.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestWindow.IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
		/**
		 * Returns the context this node belongs to, as the base class's getContext() reports it.
		 */
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			return getContext();
		}
		public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestWindow.IContextElement createContextElement()
		{
			// The cast relies on createElement going through doCreateElement above for this node's
			// info.
			return (IContextElement)createElement();
		}
		public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestWindow.IContextElement createAndAddContextElement()
		{
			// The new element goes through the same doCreateElement path, so this cast holds for
			// the same reason as in createContextElement.
			return (IContextElement)createAndAddElement();
		}
		public void bind(com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestWindow.IContextElement element)
		{
			// Passing null clears the node by binding an empty list. A non-null element becomes
			// the node's only element.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
		public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestWindow.IContextElement currentContextElement()
		{
			// A null current element passes the cast unchanged. Any non-null element of this
			// node's info is an IContextElement.
			return (IContextElement)getCurrentElement();
		}
	}
	
	/**
	 * Returns the root node typed, so callers reach the create, bind and current-element helpers
	 * without casting.
	 */
	public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestWindow.IContextNode wdGetContext();
	
}
