/*
 * Declares the public contract of the hotkey test window controller and the typed context node and
 * element classes that its root context uses. IContextNode is a DataNode whose two factory methods
 * compare the incoming metadata by identity with the owning InternalHotkeyTestWindow's
 * infoContext. Matching metadata yields IContextNode and IContextElement instances, and any other
 * metadata falls back to the DataNode defaults. The typed accessors cast what the base
 * createElement, createAndAddElement and getCurrentElement return, so they depend on that factory
 * routing.
 */
package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicHotkeyTestWindow
{
	IWDWindowController wdGetAPI();

	IContextNode wdGetContext();

	class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -1985575715708629465L;
		private InternalHotkeyTestWindow gen_delegate;
	
		IContextNode(final InternalHotkeyTestWindow delegate, final IGCINodeInfo nodeInfo, final Node parent)
		{
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}
	
		protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement)
		{
			// Reference comparison, not equals: only the exact infoContext instance held by the
			// delegate window gets the typed node class.
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			else
			{
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final Object reference)
		{
			if (nodeInfo == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, nodeInfo);
			}
			else
			{
				return super.doCreateElement(nodeInfo, reference);
			}
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		/**
		 * The cast relies on doCreateElement above producing an IContextElement for this node's
		 * own metadata.
		 */
		public IContextElement createContextElement()
		{
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		public void bind(final IContextElement element)
		{
			// A null argument binds an empty list instead of passing null on, and any other
			// element is bound as a one-item list.
			bind((element == null) ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}
	}

	class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 8645919346480005102L;
		private InternalHotkeyTestWindow gen_delegate;
	
		IContextElement(final InternalHotkeyTestWindow delegate, final IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	}
}
