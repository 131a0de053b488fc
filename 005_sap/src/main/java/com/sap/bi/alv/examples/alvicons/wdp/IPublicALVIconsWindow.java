package com.sap.bi.alv.examples.alvicons.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

/**  
  *  Interface declaring all public methods. Implemented by the generated code of the window.
  */
 
public interface IPublicALVIconsWindow {
	
	/**
	* This method returns an object through which you can access the generic APIs of the controller for a Web Dynpro Component.
	 * Using this object, you can also access the corresponding generic APIs for the context.
	 *
	 * @return {@link com.sap.tc.webdynpro.progmodel.api.IWDWindowController}
	 */
	public IWDWindowController wdGetAPI() ;
	
	/**
	* @return custom context without implied cardinality.
	 */
	public IContextNode wdGetContext();
	
	/**
	* Custom context class without implied cardinality, to be instantiated manually.
	 */
	public static class IContextNode extends DataNode {
	
	/**
	 * Serial Version UID
	 */
		private static final long serialVersionUID = 8629709965206438894L;
	    private InternalALVIconsWindow gen_delegate;
		
		IContextNode(InternalALVIconsWindow delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object element) {
			if (nodeInfo == gen_delegate.infoContext ) {
				return new IContextElement( gen_delegate, nodeInfo);
			} else {
				return super.doCreateElement(nodeInfo,element);
			}
		}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement modelObject) {
			if (nodeInfo == gen_delegate.infoContext ) {
				return new IContextNode( gen_delegate, nodeInfo, parent);
			} else {
				return super.createNode(nodeInfo, parent, modelObject);
			}
		}

		/**
		 * @return API wrapper of the context node instance.
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}
		
		/**
		 * @return current element (null, if no element current)
		 */
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
	
		/**
		 * @return created element
		 */
		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}
	
		/**
		 * @return created and added element
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}
		
		/**
		 * Bind specified element list
		 */
		public void bind(IContextElement element) {
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
}
	/**
	* Custom context element class, to be instantiated manually.
	 */
	public static class IContextElement extends DataNodeElement {
	
	/**
	 * Serial Version UID
	 */
		private static final long serialVersionUID = -2358844273496046853L;
	    private InternalALVIconsWindow gen_delegate;
		    
	    IContextElement(InternalALVIconsWindow delegate, IGCINodeInfo element) {
 			super( element );
			gen_delegate = delegate;
		}
	}
}
