package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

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

/**
 * Interface view controller.
 */
public interface IPrivateHierarchyTestView {

	/**
	 * A typed wrapper for element 'Context' of IContextNode to make access easier.
	 */
	public class IContextElement extends DataNodeElement {

		/**
		 * The field id required for serialization
		 */
		private static final long serialVersionUID = 7237696756370017830L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTestView gen_delegate;

		/**
		 * Creates a new IContextElement
		 *
		 * @param delegate
		 *            An reference to the internal controller which created this element
		 * @param info
		 *            IGCINodeInfo on the meta data for this element
		 */
		IContextElement(InternalHierarchyTestView delegate, IGCINodeInfo info) {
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
		private static final long serialVersionUID = -8677993498356905503L;

		/**
		 * A reference to the internal controller which created this element
		 */
		private InternalHierarchyTestView gen_delegate;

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
		IContextNode(InternalHierarchyTestView delegate, IGCINodeInfo nodeInfo, Node parent) {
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
			// Node infos are compared by identity, so only the exact infoContext object of the
			// delegate yields a typed IContextNode; any other info falls through to
			// super.createNode.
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
			// Same identity test as createNode; elements of the Context node must come from here
			// for the casts in createContextElement and currentContextElement to hold.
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
			// The cast holds only while this node was built with infoContext, because then
			// doCreateElement returns IContextElement; any other info ends in ClassCastException.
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
			// A null current element passes through the cast as null; a non-null element must be
			// an IContextElement.
			return (IContextElement) getCurrentElement();
		}

	}

	/**
	 * Static action event handler type, can only be used to create actions.
	 */

	final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -8421128255714343727L;

		/**
		 * Private constructor: no code outside this class can create a handler value of this type.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}

	public IWDViewController wdGetAPI();

	public IPrivateHierarchyTestView.IContextNode wdGetContext();

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

}
