package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * This interface describes the public API of the window.
 * Interface window controller.
 */

public interface IPublicHierarchyTestWindow {

	/**
	 * A typed wrapper for element 'Context' of IContextNode to make access easier.
	 */
	public class IContextElement extends DataNodeElement {

		/**
		 * The field id required for serialization
		 */
		private static final long serialVersionUID = 4054518283499545116L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTestWindow gen_delegate;

		/**
		 * Creates a new IContextElement
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this element
		 * @param info
		 *            IGCINodeInfo on the meta data for this element
		 */
		IContextElement(InternalHierarchyTestWindow delegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = delegate;
		}
	}

	/**
	 * A typed wrapper for node 'Context' to make access easier.
	 */
	public class IContextNode extends DataNode {

		/**
		 * The field id required for serialization
		 */
		private static final long serialVersionUID = 9092471576729711742L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTestWindow gen_delegate;

		/**
		 * Creates a new IContextNode
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this node
		 * @param nodeInfo
		 *            IGCINodeInfo on the meta data for this node
		 * @param parent
		 *            Parental node or null if this is the root node
		 */
		IContextNode(InternalHierarchyTestWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		/**
		 * Creates a child node for this typed node
		 *
		 * @param nodeInfo
		 *            The node info for which a Node should be created
		 * @param parentNode
		 *            The node which is the parent (context root), and which includes the given parent element
		 * @param parentElement
		 *            The parent element of the new node
		 *
		 * @return Either a typed IContextNode or super.createNode
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Node infos are compared by identity, so only the delegate's own infoContext yields a
			// typed IContextNode.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * Creates a new element (of class typed element) for a node without adding to it.
		 *
		 *
		 * @param nodeInfo
		 *            IGCINodeInfo of the node for which we create an element
		 * @param reference
		 *            A reference object as created by createReference() in the NodeElement (used for identification)
		 * @return Either a new instance of the typed element class or call super
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// Same identity test as createNode; the casts in createContextElement and
			// currentContextElement depend on this branch.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * Returns the public API wrapper for this class.
		 *
		 * @return Typed wrapper for this context node
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}

		/**
		 * Creates a element for this node without adding.
		 *
		 * @return The new element which can be added to the node by add
		 */
		public IContextElement createContextElement() {
			// The cast holds only while this node was built with infoContext.
			return (IContextElement) createElement();
		}

		/**
		 * Create a element for this node and adds it.
		 *
		 * @return The new element which was added to the node
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Binds the given element to this node, or an empty list if the element is null.
		 */
		public void bind(IContextElement element) {
			// A null element binds an empty list, so the node ends up with no elements instead of
			// one null entry.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Returns the current element for 'Context' of IContextNode.
		 * @see DataNode#getCurrentElement()
		 */
		public IContextElement currentContextElement() {
			// A null current element passes through the cast as null.
			return (IContextElement) getCurrentElement();
		}
	}

	public IWDWindowController wdGetAPI();

	public IContextNode wdGetContext();
	
}
