/*
 * Gives the view controller a typed root context: IContextNode and IContextElement subclass the
 * framework's DataNode and DataNodeElement, and each keeps a reference to the delegate. The node's
 * factory overrides return these typed classes when asked for the delegate's infoContext, which is
 * what makes the casts in the accessor methods valid.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateALVCalculatedAttributesView 
{

	public  IWDViewController wdGetAPI();

	public  IContextNode wdGetContext();

	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
	{
		private static final long serialVersionUID = -7637523928503009175L;

		IContextElement( InternalALVCalculatedAttributesView delegate, IGCINodeInfo nodeInfo )
		{
			super( nodeInfo );
			this.gen_delegate = delegate;
		}

		private InternalALVCalculatedAttributesView gen_delegate;
	}

	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
	{
		private static final long serialVersionUID = 1726013266710245352L;

		IContextNode( InternalALVCalculatedAttributesView delegate, IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent )
		{
			super( nodeInfo, parent );
			this.gen_delegate = delegate;
		}

		/**
		 * Compares nodeInfo by identity with the delegate's infoContext; a match yields a typed
		 * IContextNode, and any other info is left to the framework default.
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
		 * Uses the same identity test, so every element created for infoContext is an
		 * IContextElement and the casts in createContextElement, createAndAddContextElement and
		 * currentContextElement succeed.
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
			// A null element binds an empty list, which leaves the node with no elements;
			// otherwise the node holds just that one element.
			bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement)getCurrentElement();
		}

		private InternalALVCalculatedAttributesView gen_delegate;
	}

	public  IWDAction wdCreateAction( WDActionEventHandler id, String text );
	public  IWDAction wdCreateNamedAction( WDActionEventHandler id, String name, String text );
	/**
	 * Its constructor is private, so only code inside this class can create handler values.
	 */
	final public static class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		private static final long serialVersionUID = -9080374392392761471L;

		private WDActionEventHandler(String aValue, boolean aProcessingValue, Object[] parameters)
		{
			super(aValue, aProcessingValue, parameters);
		}

	}//WDActionEventHandler

}
