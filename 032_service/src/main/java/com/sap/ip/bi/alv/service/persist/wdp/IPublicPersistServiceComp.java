/*
 * Declares the public API of the persistence component: the noBackend event id, an initialize call
 * taking system, query, info area, language and user name, and operations that list, save, load,
 * load-by-default and delete entries keyed by a string id. save takes an ALVSettings together with
 * a name, a default flag and a scope, and returns a String. load and loadDefault take an
 * ALVSettings as well. The nested IContextNode and IContextElement give the component's root
 * context node typed children. The node returns these typed classes only when the node info is
 * identical to the delegate's infoContext.
 */
package com.sap.ip.bi.alv.service.persist.wdp;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collection;
import java.util.Collections;

public interface IPublicPersistServiceComp {

  /* generated interface */
  static final IWDEventId WD_EVENT_NO_BACKEND = new GCIEventId(
      "noBackend", 
      "PersistServiceComp",
      "com.sap.ip.bi.alv.service.persist.PersistServiceComp");
  
  IWDComponent wdGetAPI();

  /**
   * Returns the component's root context node as the typed IContextNode.
   */
  IContextNode wdGetContext();
  
  void delete(String id) ;
  
  void load(String id,	ALVSettings settings) ;
  
  /**
   * The id, name, default flag and scope are passed separately from the settings, and the call
   * returns a String.
   */
  String save(ALVSettings settings,	String id,	String name,	boolean defaultvar, String scope);
  
  void initialize( String system, String query, String infoArea, String language, String userName) ;
	
  /**
   * Declared with the raw Collection type, so the caller must cast the elements it reads.
   */
  Collection list();
  
  /**
   * Returns a String while taking the settings object as an argument.
   */
  String loadDefault(ALVSettings settings);
	/**
	 * Context type for IPublicPersistServiceComp.IContextNode.
	 */
	public static class IContextNode extends DataNode {
		/**
		 * Constructor for IContextNode.
		 */
		IContextNode(InternalPersistServiceComp genDelegate, IGCINodeInfo info, Node container) {
			super(info, container);
			gen_delegate = genDelegate;
		}
		
		/**
		 * @see com.sap.tc.webdynpro.progmodel.context.Node#createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo, com.sap.tc.webdynpro.progmodel.context.Node, com.sap.tc.webdynpro.progmodel.context.NodeElement)
		 */
		@Override
		protected Node createNode(IGCINodeInfo info, Node container, NodeElement containingElement) {
			// Identity test against the delegate's infoContext. A match yields a typed child
			// sharing this delegate; any other info goes to DataNode.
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
			// Only elements for the node's own info are typed, and the accessor is not used in
			// that branch.
			if (nodeInfo == gen_delegate.infoContext) { 
				return new IContextElement(gen_delegate, nodeInfo);
			}
			return super.doCreateElement(nodeInfo, accessor);
		}
		
		public IWDContext wdGetAPI() {
			return getContext();
		}
		
		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}	
		
		// note: the cast throws a ClassCastException if the element is not of type IContextElement.
		public IContextElement createAndAddContextElement() {
			// The cast relies on doCreateElement having produced the typed element for this node's
			// info.
			return (IContextElement) createAndAddElement();
		}
		
		public void bind(IContextElement element) {
			// A null element binds an empty list. A non-null element binds a single-element list.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}
	
		// note: the cast throws a ClassCastException if the element is not of type IContextElement.
		public IContextElement currentContextElement() {
			return (IContextElement) getCurrentElement();
		}
	
		/**
		 * Assigned once in the constructor and read when the node creates child nodes and
		 * elements.
		 */
		private InternalPersistServiceComp gen_delegate;
	
		private static final long serialVersionUID = 5273416286340084882L;
	}
	
	/**
	 * Element type for IPublicPersistServiceComp.IContextNode.
	 */
	 
	public static class IContextElement extends DataNodeElement {
		/**
		 * Constructor for IContextElement.
		 */
		IContextElement(InternalPersistServiceComp genDelegate, IGCINodeInfo info) {
			super(info);
			gen_delegate = genDelegate;
		}
		
		private InternalPersistServiceComp gen_delegate;
	
		private static final long serialVersionUID = -8350882543642486735L;
	}
  /* end of generated interface */
}
