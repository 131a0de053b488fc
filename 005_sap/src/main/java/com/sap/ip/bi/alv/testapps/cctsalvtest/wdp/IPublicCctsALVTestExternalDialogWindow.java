/*
 * Gives callers of CctsALVTestExternalDialogWindow typed access to its window controller and root
 * context node. IContextNode keeps the InternalCctsALVTestExternalDialogWindow that built it. It
 * checks each node info against that controller's infoContext by reference, so the root's elements
 * come out as IContextElement and the typed accessors' casts hold.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public API of CctsALVTestExternalDialogWindow. Its context has only the root node, with no child
 * nodes or attributes.
 */
public interface IPublicCctsALVTestExternalDialogWindow {

	/**
	 * Returns the runtime window controller.
	 */
	IWDWindowController wdGetAPI();

	/**
	 * Returns the typed root node of the window context.
	 */
	IContextNode wdGetContext();

	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		private static final long serialVersionUID = -501021816232333153L;
		/**
		 * The owning controller, read only for its infoContext in the identity checks.
		 */
		private InternalCctsALVTestExternalDialogWindow gen_delegate;
		/**
		 * Package-private, so only code in this package can build the node.
		 */
		IContextNode(InternalCctsALVTestExternalDialogWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Only the root info gets a typed node; any other info falls back to the base class.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// Same identity test as createNode; the reference argument goes only to the base
			// class.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		public IWDContext wdGetAPI() {
			// Returns the context this node belongs to, as the base node reports it.
			return getContext();
		}

		public IContextElement createContextElement() {
			// The cast relies on doCreateElement returning IContextElement for the root info.
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			// Creates and appends an element in one call, with the same cast as
			// createContextElement.
			return (IContextElement) createAndAddElement();
		}

		/**
		 * A null element binds an empty list and clears the node. A non-null element becomes its
		 * only element.
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			// If getCurrentElement gives null, the cast returns null without error.
			return (IContextElement) getCurrentElement();
		}

	}

	/**
	 * This element carries no attributes.
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

		private static final long serialVersionUID = -301144215524979745L;
		/**
		 * Keeps the same owning controller as the node that created it.
		 */
		private InternalCctsALVTestExternalDialogWindow gen_delegate;
		IContextElement (InternalCctsALVTestExternalDialogWindow delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}

	}
}
