/*
 * Gives typed access to the window controller's context. The root node's createNode and
 * doCreateElement check the incoming node info by identity against the delegate's infoContext. A
 * match gives an IContextNode or IContextElement; any other info is handled by the superclass. The
 * root element here declares no attributes, so the root node mostly serves for creating, binding
 * and reading its lead-selected element.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

public interface IPublicALVCellActionWindow
{

	IWDWindowController wdGetAPI();

	IContextNode wdGetContext();

	public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode 
	{	
		private static final long serialVersionUID = 3986912028254677740L;
		private InternalALVCellActionWindow gen_delegate;

		IContextNode( InternalALVCellActionWindow arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, com.sap.tc.webdynpro.progmodel.context.Node parent )
		{
			super( nodeinfo, parent	);
			gen_delegate = arg_delegate;
		}

		@Override
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement)
		{
			// This is the only typed branch. Every other node info falls through to the superclass
			// and yields an untyped node.
			if ( nodeinfo == gen_delegate.infoContext )
			{
				return new IContextNode(gen_delegate, nodeinfo, parentNode);
			}
			return super.createNode(nodeinfo, parentNode, parentElement);
		}

		@Override
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeinfo, java.lang.Object membToken)
		{
			// Mirrors createNode: only infoContext gives a typed element, and membToken reaches
			// only the superclass fallback.
			if ( nodeinfo == gen_delegate.infoContext )
			{
				return new IContextElement(gen_delegate, nodeinfo);
			}
			return super.doCreateElement(nodeinfo, membToken);
		}

		public IWDContext wdGetAPI()
		{
			return this.getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement) super.createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) super.createAndAddElement();
		}

		public void bind( IContextElement element )
		{
			// Binding null clears the node. Any other element becomes its single element.
			super.bind( (element == null) ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element) );
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) super.getCurrentElement();
		}

	}

	public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
	{
		private static final long serialVersionUID = -2265117366889936633L;
		private InternalALVCellActionWindow gen_delegate;

		IContextElement( InternalALVCellActionWindow arg_delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo arg_info )
		{
			super(arg_info);
			gen_delegate = arg_delegate;
		}

	}

}
