package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * public controller interface definition 
 */
public interface IPublicMainWindow {
	
	/**
	 * accessor method: get reference to the API
	 */
	public IWDWindowController wdGetAPI();

	/**
	 * accessor to the context root node
	 */
	public IContextNode wdGetContext();
	
	/**
	 * Typed root node of the window context. It creates typed children only for the delegate's
	 * "Context" metadata.
	 */
	public static class IContextNode extends DataNode {
		private InternalMainWindow gen_delegate; // access to component
	
		static private final long serialVersionUID = 7936557176503018614L; //code version identifier
	
		/**
		 * Package-private: only classes in this package create the node.
		 */
		IContextNode(InternalMainWindow gen_delegate, IGCINodeInfo info, Node parentNode) {
			super(info, parentNode);
			this.gen_delegate = gen_delegate;
		}
	
		/**
		 * creates node objects for typed node definitions
		 */
		@Override
		protected Node createNode(IGCINodeInfo info, Node parentNode, NodeElement reference) {
			// Identity comparison: only the exact infoContext object yields a typed node. Any
			// other metadata falls back to the generic node.
			if (info == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, info, parentNode);
			}
			// Nodes from other metadata are not IContextNode instances.
			return super.createNode(info, parentNode, reference);
		}
	
		/**
		 * creates element objects for typed node definitions
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo info, Object alterEgo) {
			// This branch is what makes the IContextElement casts below succeed for this node.
			if (info == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, info);
			}
			return super.doCreateElement(info, alterEgo);
		}
	
		/**
		 * Exposes the context API rather than this node.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
	
		/**
		 * create a new node element to be used in bind or add operations.
		 * The newly create node element contains default initialization
		 * values for the attributes. This node element instance is newly
		 * create and does not represent an existing node element.
		 *
		 */
		public IContextElement createContextElement() {
			// The cast holds only because doCreateElement returns IContextElement for infoContext.
			return (IContextElement) createElement();
		}
		
		/**
		 * add a new node element in this node.
		 * The newly added node element contains default initialization
		 * values for the attributes.
		 */
		public IContextElement createAndAddContextElement() {
			// Same cast rule as createContextElement, and the element is also added to the node.
			return (IContextElement) createAndAddElement();
		}
		
		/**
		 * bind a valid instance that has to be a subtype of IContextElement.
		 * If the parameter is a null reference then this node will be unbound.
		 *
		 */
		public void bind(IContextElement element) {
			// Null binds an empty list and so unbinds the node. Otherwise the node holds exactly
			// that one element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
		
		/**
		 * returns the current element of this node
		 */
		public IContextElement currentContextElement() {
			// Cast holds for elements made by this node.
			return (IContextElement) getCurrentElement();
		}
	
	}
	
	/**
	 * Typed element of the root context node, created only through IContextNode.
	 */
	public static class IContextElement extends DataNodeElement {
		static private final long serialVersionUID = 8279782891031750478L; //code version identifier
	
		private InternalMainWindow gen_delegate; //access to component
	
		/**
		 * Package-private, like the node constructor.
		 */
		IContextElement(InternalMainWindow gen_delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = gen_delegate;
		}
	
	}
}
