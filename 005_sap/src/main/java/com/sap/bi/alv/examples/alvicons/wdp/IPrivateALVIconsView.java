package com.sap.bi.alv.examples.alvicons.wdp;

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
  *  Interface declaring all private methods. Implemented by the generated code of the view or custom controller.
  */
 
public interface IPrivateALVIconsView {
	
	/**
	 * @return generic API of the view controller
	 */
	public IWDViewController wdGetAPI();
	
	/**
	* @return custom context without implied cardinality.
	 */
	public IContextNode wdGetContext();
	
	/**
	 * Handlers must be of this view's own WDActionEventHandler type, not that of the component or
	 * window.
	 */
	public IWDAction wdCreateAction(WDActionEventHandler eventhandler, String name);
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventhandler, String name, String desc);
	
	/**
	* Custom context class without implied cardinality, to be instantiated manually.
	 */
	public static class IContextNode extends DataNode {
	
	/**
	 * Serial Version UID
	 */
		private static final long serialVersionUID = 2608398544761474084L;
	    /**
	     * Holds the controller whose infoContext decides which node and element classes are
	     * created.
	     */
	    private InternalALVIconsView gen_delegate;
		
		IContextNode(InternalALVIconsView delegate, IGCINodeInfo nodeInfo, Node parent) {
			super(nodeInfo, parent);
			gen_delegate = delegate;
		}

		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object element) {
			// Node infos are compared by reference, so only this delegate's own infoContext
			// instance yields a typed IContextElement. Any other info gets the generic element.
			if (nodeInfo == gen_delegate.infoContext ) {
				return new IContextElement( gen_delegate, nodeInfo);
			} else {
				return super.doCreateElement(nodeInfo,element);
			}
		}

		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement modelObject) {
			// The same reference check picks the node class, so child nodes under infoContext stay
			// typed as IContextNode.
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
			// Returns null when no element is current. The cast throws ClassCastException if the
			// current element is not an IContextElement.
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
			// A null element becomes an empty list rather than a list that holds null. Otherwise
			// the list holds exactly that one element.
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
		private static final long serialVersionUID = -7107913218022319431L;
	    private InternalALVIconsView gen_delegate;
		    
	    /**
	     * The delegate is kept but no method in this class reads it.
	     */
	    IContextElement(InternalALVIconsView delegate, IGCINodeInfo element) {
 			super( element );
			gen_delegate = delegate;
		}
	}
	
	/**
	 * The constructor is private, so only code inside this class can create handler values.
	 */
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
 
	/**
	 * Private constructor.
	 */
		private static final long serialVersionUID = 4700137690714889346L;
	private WDActionEventHandler(String name, boolean isValidating, Object[] parameter) {
		super(name, isValidating, parameter);
	}
}
}
