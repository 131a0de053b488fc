package com.sap.bi.alv.examples.alvtoolbarext.wdp;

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

public interface IPrivateALVToolbarExtView
{
	public IWDViewController wdGetAPI();

	/**
	 * Typed element of the view's root context node.
	 */
	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 2229930682639077240L;
		/**
		 * Holds the view's internal delegate, which supplies the node info for the root context
		 * node.
		 */
		private InternalALVToolbarExtView gen_delegate;
		IContextElement(InternalALVToolbarExtView delegate, IGCINodeInfo elementDefInfo)
		{
			super(elementDefInfo);
			gen_delegate = delegate;
		}
	}

	class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -7296095440797106855L;

		private InternalALVToolbarExtView gen_delegate;

		/* package */ IContextNode(InternalALVToolbarExtView delegate, final IGCINodeInfo info, final Node parentNode)
		{
			super(info, parentNode);
			gen_delegate = delegate;
		}

		protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElementOfParentNode)
		{
			// Identity comparison: only the root context node's info gets the typed IContextNode.
			// Any other info falls back to the generic DataNode.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			else
			{
				return super.createNode(nodeInfo, parentNode, parentElementOfParentNode);
			}
		}

		protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object delegateElement)
		{
			// Only elements of the root context node become IContextElement. The casts in the
			// typed accessors below depend on this branch.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			else
			{
				return super.doCreateElement(nodeInfo, delegateElement);
			}
		}

		public IWDContext wdGetAPI()
		{
			return this.getContext();
		}

		public IContextElement createContextElement()
		{
			// This cast relies on doCreateElement producing IContextElement for this node's info.
			return (IContextElement) this.createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) this.createAndAddElement();
		}

		public void bind(final IContextElement newValue)
		{
			// A null argument binds an empty list, which leaves the node with no elements.
			// Otherwise the node gets exactly one element.
			this.bind(newValue == null ? Collections.EMPTY_LIST : Collections.singletonList(newValue));
		}

		public IContextElement currentContextElement()
		{
			// A null current element passes the cast unchanged.
			return (IContextElement) this.getCurrentElement();
		}
	}
	public IContextNode wdGetContext();

	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		private static final long serialVersionUID = -8608501804664221423L;

		/**
		 * Private, so only this class can create handler constants. It declares none.
		 */
		private WDActionEventHandler(String name, boolean validatesInput, Object[] parameters)
		{
			super(name, validatesInput, parameters);
		}
	}

	/**
	 * @param eventHandler The event handler the action is bound to.
	 * @param actionID The internal ID of the action instance.
	 * @return Returns the created action instance.
	 */
	public IWDAction wdCreateAction(final WDActionEventHandler eventHandler, final String actionID);

	/**
	 * @param eventHandler The event handler the action is bound to.
	 * @param actionID The internal ID of the action instance.
	 * @param actionName The name of the action.
	 * @return Returns the created action instance.
	 */
	public IWDAction wdCreateNamedAction(final WDActionEventHandler eventHandler, final String actionID, final String actionName);
}
