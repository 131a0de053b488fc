/*
 * Types the window controller's context, which holds only the root node Context, with no child
 * nodes handled here. IContextNode overrides node and element creation so that the framework
 * builds IContextNode and IContextElement objects for the Context info, and the casts in the typed
 * accessors rely on that.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**
 * Public Interface
 */
public interface IPublicWDTableWindow {

	/**
	 * This class represents the elements of the context node 'Context'.
	 */
	public class IContextElement extends DataNodeElement {
	
		private static final long serialVersionUID = -4747901627891435395L;
		private final InternalWDTableWindow gen_delegate;
	
		IContextElement(final InternalWDTableWindow gen_delegate, final IGCINodeInfo gen_info) {
			super(gen_info);
			this.gen_delegate = gen_delegate;
		}
	
	}

	public class IContextNode extends DataNode {
	
		private static final long serialVersionUID = 1439418225747795912L;
		private final InternalWDTableWindow gen_delegate;
	
		IContextNode(final InternalWDTableWindow gen_delegate, final IGCINodeInfo gen_info, final Node gen_parent) {
			super(gen_info, gen_parent);
			this.gen_delegate = gen_delegate;
		}
	
		protected Node createNode(final IGCINodeInfo nodeInfo, final Node parentNode, final NodeElement parentElement) {
			// Matches by reference on the info object held by the window delegate; any other info
			// object falls through to the default node.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
	
		protected NodeElement doCreateElement(final IGCINodeInfo nodeInfo, final  Object mappedElement) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, mappedElement);
		}
	
		public IWDContext wdGetAPI() {
			return getContext();
		}
	
		public IContextElement createContextElement() {
			// The cast holds because doCreateElement returns an IContextElement for this node's
			// info.
			return (IContextElement )createElement();
		}
	
		public IContextElement createAndAddContextElement() {
			return (IContextElement )createAndAddElement();
		}
	
		public void bind(final IContextElement contextElement) {
			// A null element binds an empty list instead of a list holding null; otherwise a
			// one-element list is bound.
			bind(contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList(contextElement));
		}
	
		public IContextElement currentContextElement() {
			return (IContextElement )getCurrentElement();
		}
	
	}

//$$begin IContextNode - getter$$
	IPublicWDTableWindow.IContextNode wdGetContext();
//$$end IContextNode - getter$$

	IWDWindowController wdGetAPI();

}
