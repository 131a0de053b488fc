/*
 * Declares the public interface of the component's window controller: its runtime API and a typed
 * root context. The root node recognises only the delegate's infoContext and passes every other
 * node info to the generic base behaviour. Its element declares no attributes.
 */
package com.sap.ip.bi.alv.ui.globals.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicGlobalsCompWindow {

	public IWDWindowController wdGetAPI();
	public IContextNode wdGetContext();
	/**
	 * Root context node of the window; it builds typed instances only for the delegate's root
	 * info.
	 */
	public static class IContextNode extends DataNode {

		private static final long serialVersionUID = 7719990278346982614L;
		private InternalGlobalsCompWindow delegate;

		IContextNode(InternalGlobalsCompWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.delegate = delegate;
		}

		/**
		 * Compares by identity with the delegate's infoContext; any other info gets a generic
		 * node.
		 */
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			if( nodeInfo == delegate.infoContext ) {
				return new IContextNode(delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		/**
		 * The root element ignores the reference argument, since it is a plain data element.
		 */
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if( nodeInfo == delegate.infoContext ) {
				return new IContextElement(delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * A null element clears the node by binding an empty list; otherwise the node is bound to
		 * that one element.
		 */
		public void bind(IContextElement element) {
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList(element) );
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}

	}
	/**
	 * Root element with no typed attributes.
	 */
	public static class IContextElement extends DataNodeElement {
	
		private static final long serialVersionUID = -5550961016082206899L;
		private InternalGlobalsCompWindow delegate;
	
		IContextElement(InternalGlobalsCompWindow delegate, IGCINodeInfo info) {
			super(info);
			this.delegate = delegate;
		}
	
	}

}
