/*
 * Typed context node and element classes for the hierarchy window's context, plus the two
 * accessors its controller must offer. IContextNode hooks node and element creation. When the
 * framework asks for the node info that is the window controller's own infoContext, it builds
 * another IContextNode or an IContextElement carrying the same controller; otherwise it falls back
 * to DataNode. The typed create and current-element methods cast what the generic DataNode calls
 * return, which holds because of that hook.
 */
package com.sap.bi.alv.examples.alvhierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicALVHierarchyWindow {

	public static class IContextNode extends DataNode {

		private static final long serialVersionUID = -8976588841359821119L;

		/**
		 * The owning window controller, handed on to every child node and element built by the
		 * hooks below so they can test against its infoContext.
		 */
		private com.sap.bi.alv.examples.alvhierarchy.wdp.InternalALVHierarchyWindow delegate;

		IContextNode(com.sap.bi.alv.examples.alvhierarchy.wdp.InternalALVHierarchyWindow delegate,
		IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.delegate = delegate;
		}

		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Compares by identity, so only the controller's own infoContext object matches;
			// another info with the same name and settings takes the default path.
			if(nodeInfo == delegate.infoContext) {
				return new IContextNode(delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if(nodeInfo == delegate.infoContext) {
				return new IContextElement(delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, reference);
		}

		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			// The cast holds because doCreateElement returns an IContextElement for this node's
			// info.
			return (IContextElement) createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		public void bind(IContextElement element) {
			// A null element binds an empty list, leaving the node with no elements; otherwise the
			// node ends up with exactly that one element.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
	}

	public static class IContextElement extends DataNodeElement {

		private static final long serialVersionUID = 3114464526090837204L;

		private com.sap.bi.alv.examples.alvhierarchy.wdp.InternalALVHierarchyWindow delegate;

		IContextElement(com.sap.bi.alv.examples.alvhierarchy.wdp.InternalALVHierarchyWindow delegate,
		IGCINodeInfo info) {
			super(info);
			this.delegate = delegate;
		}
	}

	public IWDWindowController wdGetAPI();

	public IContextNode wdGetContext();
}
