/*
 * Declares the public API of the component window: its window controller and a typed root context
 * node. The nested node compares child node info with the delegate's infoContext by identity and
 * returns typed IContextNode and IContextElement instances only on a match. Otherwise it leaves
 * node and element creation to DataNode. The typed helpers cast the results of the inherited
 * untyped methods.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicPersistServiceCompWindow {

  /* generated interface */

  IWDWindowController wdGetAPI();

  /**
   * Returns the window's root context node already typed as IContextNode.
   */
  IContextNode wdGetContext();


	/**
	 * Context type for IPublicPersistServiceCompWindow.IContextNode.
	 */
	public static class IContextNode extends DataNode {
		/**
		 * Constructor for IContextNode.
		 */
		IContextNode(InternalPersistServiceCompWindow genDelegate, IGCINodeInfo info, Node container) {
			super(info, container);
			// The delegate is kept so that later child creation can compare against its
			// infoContext.
			gen_delegate = genDelegate;
		}
		
		/**
		 * @see com.sap.tc.webdynpro.progmodel.context.Node#createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo, com.sap.tc.webdynpro.progmodel.context.Node, com.sap.tc.webdynpro.progmodel.context.NodeElement)
		 */
		@Override
		protected Node createNode(IGCINodeInfo info, Node container, NodeElement containingElement) {
			// Identity, not equality, decides the typed branch. A new child node gets the same
			// delegate and so can repeat the test further down the tree.
			if (info == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, info, container);
			}
			return super.createNode(info, container, containingElement);
		}
	
		/* (non-Javadoc)
		 * @see com.sap.tc.webdynpro.progmodel.context.Node#doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo, java.lang.Object)
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object accessor) {
			// Same identity rule for elements. A non-matching info gets DataNode's untyped
			// element, which would make the typed casts below fail.
			if (nodeInfo == gen_delegate.infoContext) { 
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, accessor);
		}
		
		public IWDContext wdGetAPI() {
			// Hands out the framework context that owns this node.
			return getContext();
		}
		
		public IContextElement createContextElement() {
			// Casts the inherited createElement result. This holds when creation went through the
			// typed branch of doCreateElement.
			return (IContextElement) createElement();
		}	
		
		// note: the cast throws a ClassCastException if the element is not of type IContextElement.
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}
		
		public void bind(IContextElement element) {
			// Passing null binds an empty list, so zero elements are bound; a non-null element
			// binds exactly one.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		// note: the cast throws a ClassCastException if the element is not of type IContextElement.
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
	
		/**
		 * Written only by the constructor; the node reads it to find infoContext.
		 */
		private InternalPersistServiceCompWindow gen_delegate;
	
		private static final long serialVersionUID = -8208688159693264783L;
	}
	
	/**
	 * Element type for IPublicPersistServiceCompWindow.IContextNode.
	 */
	 
	public static class IContextElement extends DataNodeElement {
		/**
		 * Constructor for IContextElement.
		 */
		IContextElement(InternalPersistServiceCompWindow genDelegate, IGCINodeInfo info) {
			super(info);
			// The element stores the delegate of the node that created it.
			gen_delegate = genDelegate;
		}
		
		private InternalPersistServiceCompWindow gen_delegate;
	
		private static final long serialVersionUID = 5681023895783664498L;
	}
  /* end of generated interface */
}
