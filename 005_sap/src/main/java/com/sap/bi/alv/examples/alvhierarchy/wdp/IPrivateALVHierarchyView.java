/*
 * Declares the typed controller API of the ALVHierarchyView view: access to its view controller
 * and root context node, and creation of actions bound to WDActionEventHandler entries. The nested
 * IContextNode and IContextElement extend the context's DataNode and DataNodeElement. When a node
 * or element is built for the delegate's infoContext, these typed classes are produced, and any
 * other info falls through to the base class. Both keep the same InternalALVHierarchyView
 * delegate, which supplies the info object they compare against.
 */
package com.sap.bi.alv.examples.alvhierarchy.wdp;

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
 * Private ALVHierarchyView
 */
public interface IPrivateALVHierarchyView {
	
	public IWDViewController wdGetAPI();
	
	public IContextNode wdGetContext();
	
	// ------------------------- actions -------------------------
	
  /** 
   * Creates an action bound to the given action event handler.
   */
    IWDAction wdCreateAction(WDActionEventHandler actionEvH, String label); 
   
	/** 
	 * Creates a named action bound to the given action event handler.
	 */
		public IWDAction wdCreateNamedAction(WDActionEventHandler ehId, String label, String ifDescId);
	   
	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum { 		    
  		    
  		    private  WDActionEventHandler(String name, boolean assistEnabled, Object[] args) {
  		    	super(name, assistEnabled, args);
  		    }
  		    
  		    private static final long serialVersionUID = 9021699561739111614L;
  		}
	
	public static class IContextNode extends DataNode {
  		
  		private InternalALVHierarchyView gen_delegate;
  		
  		/**
  		 * Package-private, so only code in this package builds the root node; the delegate is kept
  		 * for the info checks in createNode and doCreateElement.
  		 */
  		IContextNode (InternalALVHierarchyView delegate, IGCINodeInfo nodeInfo, Node parentNode) {
  			super(nodeInfo, parentNode);
  			this.gen_delegate = delegate;
  		}
  		
  		protected Node createNode(IGCINodeInfo childNode, Node parent, NodeElement parentElement) {
  			
  			// Infos are matched by identity, not by name; a child info that is infoContext yields
  			// another IContextNode sharing this delegate.
  			if (childNode == gen_delegate.infoContext) { // generate Node on demand
  				return new IContextNode(gen_delegate, childNode, parent);
  			}
  			
  			return super.createNode(childNode, parent, parentElement);
  		}
  		
  		protected NodeElement doCreateElement(IGCINodeInfo childNode, Object key) { 
  			
  			if (childNode == gen_delegate.infoContext) { // generate Node on demand
  				return new IContextElement(gen_delegate, childNode);
  			}
  			
  			return super.doCreateElement(childNode, key);
  		}
  		
  		public IWDContext wdGetAPI(){ 
  			return getContext(); 
  		}
  		  		
  		/**
  		 * The cast relies on the element having been made for this node's info, for which
  		 * doCreateElement above returns an IContextElement.
  		 */
  		public IContextElement createContextElement() {
  			return (IContextElement)createElement();
  		}
  		
  		public IContextElement createAndAddContextElement() {
  			return (IContextElement)createAndAddElement();
  		}
  		
  		/**
  		 * Passing null binds an empty list and so clears the node; any other element becomes the
  		 * node's only element.
  		 */
  		public void bind(IContextElement element) {
  			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
  		}
  		
  		public IContextElement currentContextElement() {
  			return (IContextElement)getCurrentElement();
  		}
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = -5817491362094243083L;
  	}
  	
  	public static class IContextElement extends DataNodeElement {
  		
  		private InternalALVHierarchyView gen_delegate;
  		
  		IContextElement (InternalALVHierarchyView delegate, IGCINodeInfo ni) {
  			super(ni);
  			this.gen_delegate = delegate;
  		}
  		
  		/** generated serial version UID */
  		private static final long serialVersionUID = 499146056241166176L;
  	}
}
