/*
 * Declares the public API of the CctsALVTestExternalGraphicsWindow controller, with fully
 * qualified type names: the window API, the root context accessor, and typed classes for the root
 * node and its element. InternalCctsALVTestExternalGraphicsWindow builds IContextNode and passes
 * itself as the delegate. When the runtime asks the node for child nodes or elements, it tests
 * each info against that delegate's infoContext and otherwise falls back to DataNode. The element
 * class carries no attributes, and the context accessor is declared below the nested classes.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

public interface IPublicCctsALVTestExternalGraphicsWindow 
{
	/**
	 * Returns the runtime window controller.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();
	
	
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = 2073833349331149624L;
		/**
		 * The owning controller, kept the same way the node keeps it.
		 */
		private com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestExternalGraphicsWindow gen_delegate;
		/**
		 * Package-private, so elements are made only inside this package, here through
		 * IContextNode.doCreateElement.
		 */
		IContextElement(com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestExternalGraphicsWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}
	
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = 4096037801302170396L;
		/**
		 * Controller whose infoContext field createNode and doCreateElement compare against.
		 */
		private com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestExternalGraphicsWindow gen_delegate;
		/**
		 * Package-private; the owning controller passes itself and the root info.
		 */
		IContextNode(com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.InternalCctsALVTestExternalGraphicsWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
		/**
		 * Only node info that is the very same object as the delegate's infoContext (compared with
		 * ==, not equals) gets the typed IContextNode. Any other info falls back to the base
		 * class's generic node.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow.IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
		/**
		 * The same identity check picks the element type. The reference argument is dropped for
		 * the context element, which holds its own data.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow.IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			// Returns the context this node belongs to, as the base node reports it.
			return getContext();
		}
		public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow.IContextElement createContextElement()
		{
			// This cast holds only while createElement goes through doCreateElement above for this
			// node's info.
			return (IContextElement)createElement();
		}
		public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow.IContextElement createAndAddContextElement()
		{
			// Creates and adds an element in one step; the cast relies on doCreateElement, as in
			// createContextElement.
			return (IContextElement)createAndAddElement();
		}
		public void bind(com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow.IContextElement element)
		{
			// A null element binds an empty list and leaves the node with no elements. Otherwise
			// the node is bound to exactly this one element.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}
		public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow.IContextElement currentContextElement()
		{
			// If getCurrentElement gives null, the cast returns null without error.
			return (IContextElement)getCurrentElement();
		}
	}
	
	/**
	 * Returns the single root node the controller built.
	 */
	public com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPublicCctsALVTestExternalGraphicsWindow.IContextNode wdGetContext();
	
}
