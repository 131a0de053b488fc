package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

/**
 * @sap.bi.alv:expose
 */
public interface IPublicALVRowCreatorWindow 
{

	/**
	 * @return 
	 * @sap.bi.alv:expose
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();

	/**
	 * In the WDDoModifyView event handler context can be initialized and modified. Adjustments of 
	 * context on elements level will be lost. 
	 * This node is only for typed usage !
	 * @return
	 * @sap.bi.alv:expose
	 */
	public IContextNode wdGetContext();


	/**
	 * Typed Node: DataNodeClass
	 */
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		private static final long serialVersionUID = 6896218721800564218L;
		private InternalALVRowCreatorWindow gen_delegate;

		IContextNode(InternalALVRowCreatorWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Only the root info of the window is typed. Any other info gets a generic node from
			// the superclass.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else {
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// Root elements become IContextElement, which the casts in createContextElement and
			// currentContextElement rely on.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			} else {
				return super.doCreateElement(nodeInfo, reference);
			}
		}


		public IWDContext wdGetAPI() {
			return this.getContext();
		}


		/**
		 * 	Creates new <i>not managed</i> element for this node. <code>IContextElement<code> itself will extend this GCI object and<p>
		 * 	provides typed access to the concrete <code>IContextElement(Generated)<code> definition.
		 */
		public IContextElement createContextElement() {
			// The cast relies on doCreateElement returning IContextElement for this node's info.
			return (IContextElement) this.createElement();
		}


		/**
		 * 	Creates new <i>managed</i> element for this node. <code>IContextElement<code> itself will extend this GCI object and<p>
		 * 	provides typed access to the concrete <code>IContextElement(Generated)<code> definition.
		 */
		public IContextElement createAndAddContextElement() {
			return  (IContextElement) this.createAndAddElement();
		}


		/**
		 * Binds a list with given NodeElements. In this new list<p>
		 * all given elements are addded as <b>managed NodeElements</b> at the end of the n-cardinal node.
		 */
		public void bind(IContextElement element) {
			// A null element binds an empty list, leaving the node without elements. Otherwise the
			// node holds exactly this one element.
			this.bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
		}


		/**
		 * 	get the current cardinal node element
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) this.getCurrentElement();
		}

	}

	/**
	 * Typed NodeElement: DataNodeElementClass
	 */
	public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {

		private static final long serialVersionUID = 6086926040454176298L;
		private InternalALVRowCreatorWindow gen_delegate;


		IContextElement(InternalALVRowCreatorWindow delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			this.gen_delegate = delegate;
		}	

	}

}
