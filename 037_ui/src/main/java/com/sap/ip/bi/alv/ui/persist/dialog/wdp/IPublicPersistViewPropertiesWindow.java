/*
 * Public interface of the view properties window controller, giving the controller API and a typed
 * root context. As in the component window, the root IContextNode returns its typed node or
 * element only for the exact info instance held by the InternalPersistViewPropertiesWindow
 * delegate, and generic superclass types for any other info. No attributes or child nodes are
 * exposed, so the typed classes only add casts around the inherited node methods.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicPersistViewPropertiesWindow
{

	public IWDWindowController wdGetAPI();

	public IContextNode wdGetContext();

	//Context Node Interface for node context
	public class IContextNode 
		extends DataNode 
		 {

		private static final long serialVersionUID = 7042376735436955014L;

		private InternalPersistViewPropertiesWindow gen_delegate;

		IContextNode( InternalPersistViewPropertiesWindow gen_delegate, IGCINodeInfo info, Node parent ) {
			super( info, parent );
			this.gen_delegate = gen_delegate;
		}

		//detect the node class to use
		protected Node createNode( IGCINodeInfo info, Node parent, NodeElement parentElement ) {
			// The == check on infoContext selects the typed root node; every other info falls
			// through to the superclass.
			if( info == gen_delegate.infoContext ) {
				return new IContextNode( gen_delegate, info, parent );
			}
			return super.createNode( info, parent, parentElement );
		}

		protected NodeElement doCreateElement( IGCINodeInfo info, Object model ) {
			if( info == gen_delegate.infoContext ) {
				return new IContextElement( gen_delegate, info );
			}
			return super.doCreateElement( info, model );
		}

		public IWDContext wdGetAPI() {
			return getContext();
		}

		public IContextElement createContextElement() {
			return (IContextElement)createElement();
		}

		public IContextElement createAndAddContextElement() {
			return (IContextElement)createAndAddElement();
		}

		public void bind( IContextElement contextElement ) {
			// Wraps the element in a one-element list, or uses an empty list when it is null, and
			// passes that to the list overload of bind.
			bind( contextElement == null ? Collections.EMPTY_LIST : Collections.singletonList( contextElement ) );
		}

		public IContextElement currentContextElement() {
			return (IContextElement)getCurrentElement();
		}

	}

	//Context Node Element Interface for node context
	public class IContextElement 
		extends DataNodeElement 
		 {

		private static final long serialVersionUID = 6848786917885202682L;

		private InternalPersistViewPropertiesWindow gen_delegate;

		/**
		 * Stores the delegate only; no attribute accessors are defined on this element.
		 */
		IContextElement( InternalPersistViewPropertiesWindow gen_delegate, IGCINodeInfo info ) {
			super( info );
			this.gen_delegate = gen_delegate;
		}

	}

}
