package com.sap.ip.bi.alv.test.hotkey.wdp;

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
 * Private (internal) interface of the view 'HotkeyTestView'. It provides all
 * private methods. Application code should only use the public interface which
 * is specified by IPublicHotkeyTestView.
 */
public interface IPrivateHotkeyTestView
{
	/**
	 * Use this method it get the controller API for this View
	 */
	public IWDViewController wdGetAPI();

	/**
	 * Use this method to access the context belonging to this view
	 */
	public IContextNode wdGetContext();

	/**
	 * This method creates an action instance.You may add this action instance
	 * to an event hander.
	 */
	public IWDAction wdCreateAction( WDActionEventHandler wdEventEnum, String wdName );

	/**
	 * This method creates an action instance with a 'translatable' label.You
	 * may add this action instance to an event hander.
	 */
	public IWDAction wdCreateNamedAction( WDActionEventHandler wdEventEnum, String wdName, String wdTextResKey );

	/**
	 * A node interface for the context bound to the view.
	 */
	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = 7568951544071737494L;

		/**
		 * The constructor is package-private, so these nodes are created only by code in this
		 * package, such as createNode below.
		 */
		IContextNode( InternalHotkeyTestView delegate, IGCINodeInfo nodeinfo, Node parent )
		{
			super( nodeinfo, parent );
			gen_delegate = delegate;
		}

		/**
		 * createNode and doCreateElement dereference this delegate, so it must be set before
		 * either runs.
		 */
		private InternalHotkeyTestView gen_delegate;

		/**
		 * Info objects are compared by identity, not equality. Only the delegate's own infoContext
		 * instance yields the typed IContextNode, and every other info falls back to DataNode.
		 */
		@Override
		protected Node createNode( IGCINodeInfo info, Node parent, NodeElement lead )
		{
			if( info == gen_delegate.infoContext )
			{
				return new IContextNode( gen_delegate, info, parent );
			}
			return super.createNode( info, parent, lead );
		}

		/**
		 * This must stay in step with createNode. Otherwise createContextElement and
		 * currentContextElement would fail their casts with ClassCastException.
		 */
		@Override
		protected NodeElement doCreateElement( IGCINodeInfo info, Object accessor )
		{
			if( info == gen_delegate.infoContext )
			{
				return new IContextElement( gen_delegate, info );
			}
			return super.doCreateElement( info, accessor );
		}

		public IWDContext wdGetAPI()
		{
			return getContext();
		}

		/**
		 * Factory method: Creates an element conforming to the node.
		 */
		public IContextElement createContextElement()
		{
			// The cast holds only because doCreateElement returns an IContextElement for this
			// node's info.
			return (IContextElement) createElement();
		}

		/**
		 * Add the created element to the node at the end.
		 */
		public IContextElement createAndAddContextElement()
		{
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Set the node content, replacing any one existing element.
		 */
		public void bind( IContextElement element )
		{
			// A null element empties the node. Any other element becomes the node's only content.
			bind( element == null ? Collections.EMPTY_LIST : Collections.singletonList( element ) );
		}

		/**
		 * Return the element currently selected.
		 */
		public IContextElement currentContextElement()
		{
			return (IContextElement) getCurrentElement();
		}

	}

	/**
	 * A model element for the <code>Context</code> node.
	 */
	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = -4140375910392639133L;

		IContextElement( InternalHotkeyTestView delegate, IGCINodeInfo nodeinfo )
		{
			super( nodeinfo );
			gen_delegate = delegate;
		}

		private InternalHotkeyTestView gen_delegate;

	}

	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		/**
		 * Fixed for serialization compatibility, independent of the identically named class in the
		 * component interface.
		 */
		private static final long serialVersionUID = 6595471685314142682L;

		/**
		 * The constructor is private, so only this class can create instances.
		 */
		private WDActionEventHandler( String wdVal, boolean wdValidate, Object[] wdParams )
		{
			super( wdVal, wdValidate, wdParams );
		}

	}
}
