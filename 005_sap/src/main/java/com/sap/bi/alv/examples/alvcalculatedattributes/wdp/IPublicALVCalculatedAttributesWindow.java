/*
 * Provides the window controller's typed root context, built like the component's root but without
 * a data child: the node's factory overrides return IContextNode and IContextElement when given
 * the delegate's infoContext, so the casts in createContextElement, createAndAddContextElement and
 * currentContextElement hold.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public interface IPublicALVCalculatedAttributesWindow 
{

	public IWDWindowController wdGetAPI();

	public IContextNode wdGetContext();

	/**
	 * Stores the delegate but declares no attributes of its own.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = 5194095397009926162L;

		IContextElement( InternalALVCalculatedAttributesWindow delegate, IGCINodeInfo nodeInfo )
		{
			super( nodeInfo );
			this.gen_delegate = delegate;
		}

		private InternalALVCalculatedAttributesWindow gen_delegate;
	}

	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = 9207682005930742782L;

		IContextNode( InternalALVCalculatedAttributesWindow delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent )
		{
			super( nodeInfo, parent );
			this.gen_delegate = delegate;
		}

		/**
		 * Only an exact identity match with the delegate's infoContext yields the typed node;
		 * every other info is handed to the framework.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.Node createNode( IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, NodeElement parentElement)
		{
			if( nodeInfo == gen_delegate.infoContext)
			{
				return( new IContextNode( gen_delegate, nodeInfo, parentNode));
			}
			return(super.createNode( nodeInfo, parentNode, parentElement));
		}

		/**
		 * The element factory applies the same identity test, returning IContextElement for
		 * infoContext.
		 */
		protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement( IGCINodeInfo nodeInfo, Object reference )
		{
			if( nodeInfo == gen_delegate.infoContext)
			{
				return( new IContextElement( gen_delegate, nodeInfo));
			}
			return(super.doCreateElement( nodeInfo,  reference));
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		public IContextElement createContextElement()
		{
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement)createAndAddElement();
		}

		public void bind( IContextElement element )
		{
			// Binding null clears the node by binding an empty list; a non-null element becomes
			// its only element.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		private InternalALVCalculatedAttributesWindow gen_delegate;
	}

}
