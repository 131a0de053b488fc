package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * @sap.bi.alv:expose
 */
public interface IPrivateALVRowCreatorView 
{

	/**
	 * @return 
	 * @sap.bi.alv:expose
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI();

	/**
	 * In the WDDoModifyView event handler context can be initialized and modified. Adjustments of 
	 * context on elements level will be lost. 
	 * This node is only for typed usage !
	 * @return
	 * @sap.bi.alv:expose
	 */
	public IContextNode wdGetContext();


	/**
	 *	Create a WDAction for the given char sequence.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, java.lang.String text);

	/**
	 * Create a WDAction for the given char sequence and name.
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, java.lang.String text);

	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {

	   private static final long serialVersionUID = -8329338654015351247L;

	   /**
	    * The constructor is private and no constants are declared, so no handler values exist for
	    * this view's wdCreateAction calls.
	    */
	   private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}
	/**
	* Typed Node: DataNodeClass
	*/
	public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {

		private static final long serialVersionUID = -7566947811985244311L;
		private InternalALVRowCreatorView gen_delegate;

		IContextNode(InternalALVRowCreatorView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			this.gen_delegate = delegate;
		}

		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
			// Compares node infos by reference. Only the root info held by the delegate gets the
			// typed node. Any other info falls back to the generic node from the superclass.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			} else {
				return super.createNode(nodeInfo, parentNode, parentElement);
			}
		}

		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			// Same rule for elements: only the root info yields an IContextElement. This is what
			// makes the casts in the typed accessors below hold.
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

		private static final long serialVersionUID = -5505909547930687027L;
		private InternalALVRowCreatorView gen_delegate;


		IContextElement(InternalALVRowCreatorView delegate, IGCINodeInfo nodeInfo) {
			super(nodeInfo);
			this.gen_delegate = delegate;
		}	

	}

}
