/*
 * Declares the private contract of a view controller for an ALV dialog test screen. It gives
 * access to the controller API, the view context, the ALV component usage and its external
 * interface, and the test component controller. It can fire the outbound plug back to the
 * selection screen and handles the Back action. The nested WDActionEventHandler lists the one
 * action, BACK, from which wdGetBackAction and the two factories build IWDAction objects.
 * IContextNode and IContextElement give typed access to the root context, whose only attribute is
 * the DialogVisible visibility.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateALVTestExternalDialogView
{
	/**
	 * Ties the handler name onActionBack to this view and to the ALVTest component; BACK below
	 * uses the same handler name.
	 */
	final public static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_BACK = new GCIEventHandlerId( "onActionBack" , "ALVTestExternalDialogView" , "com.sap.ip.bi.alv.testapps.alvtest.ALVTest" );
	// original view controller
	public IWDViewController wdGetAPI();
	
	// original view context
	public IPrivateALVTestExternalDialogView.IContextNode wdGetContext();

	public void wdFirePlugBackToSelection();

	public void onActionBack( IWDCustomEvent event );

	public IExternalALVInterface wdGetALVInterface();

	public IWDComponentUsage wdGetALVComponentUsage();

	public IPublicALVTest wdGetALVTestController();


	public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
	{
		private static final long serialVersionUID = 5196052011898386450L;
		/**
		 * BACK is the only constant; true marks the action as validating, and NO_PARAMETERS gives
		 * the handler no declared parameters.
		 */
		public final static WDActionEventHandler BACK = new WDActionEventHandler("onActionBack",true,NO_PARAMETERS);
		private WDActionEventHandler(String _value, boolean _isValidating, java.lang.Object[] _declaredParameters)
		{
			super(_value, _isValidating, _declaredParameters);
		}
	}

	public IWDAction wdGetBackAction();

	public IWDAction wdCreateAction( WDActionEventHandler eventHandler , String onActionName );

	public IWDAction wdCreateNamedAction( WDActionEventHandler eventHandler , String onActionName, String actionId );


	public static class IContextNode extends DataNode
	{
		private static final long serialVersionUID = -4983271213486052515L;
		/**
		 * The view's internal implementation, kept so that createNode and doCreateElement can
		 * compare incoming node info with its infoContext.
		 */
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalALVTestExternalDialogView gen_delegate;
		/*package*/ IContextNode( com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalALVTestExternalDialogView delegate, IGCINodeInfo info, Node parentNode )
		{
			super( info, parentNode );
			gen_delegate = delegate;
		}

		protected Node createNode(IGCINodeInfo info, Node parent, NodeElement pe)
		{
			// Identity comparison: only the exact info object of the root context produces a typed
			// IContextNode, and any other info falls back to DataNode's default node.
			if (info == gen_delegate.infoContext)
			{
				return new IContextNode(gen_delegate, info, parent);
			}
			return super.createNode(info, parent, pe);
		}

		protected NodeElement doCreateElement(IGCINodeInfo info, Object element)
		{
			// Same identity test as createNode, so elements of the root context are always
			// IContextElement and the casts in the typed helpers below succeed.
			if (info == gen_delegate.infoContext)
			{
				return new IContextElement(gen_delegate, info);
			}
			return super.doCreateElement(info, element);
		}

		public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
		{
			return ( com.sap.tc.webdynpro.progmodel.api.IWDContext )getContext();
		}

		public IContextElement createContextElement()
		{
			return ( IContextElement )createElement();
		}

		public IContextElement createAndAddContextElement()
		{
			return ( IContextElement )createAndAddElement();
		}

		public void bind(IContextElement e)
		{
			// A null element binds an empty list, leaving the node with no elements; otherwise the
			// node holds exactly that one element.
			bind(e == null ? Collections.EMPTY_LIST : Collections.singletonList(e));
		}

		public IContextElement currentContextElement()
		{
			return ( IContextElement )getCurrentElement();
		}
	}

	public static class IContextElement extends DataNodeElement
	{
		private static final long serialVersionUID = 4987306831888936098L;
		private com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalALVTestExternalDialogView gen_delegate;
		/*package*/ IContextElement( com.sap.ip.bi.alv.testapps.alvtest.wdp.InternalALVTestExternalDialogView delegate, IGCINodeInfo info )
		{
			super( info );
			gen_delegate = delegate;
		}

		/**
		 * Attribute name for the getter and setter below, which address the same attribute by its
		 * index, 0.
		 */
		public final static java.lang.String DIALOG_VISIBLE = "DialogVisible";

		public com.sap.tc.webdynpro.progmodel.api.WDVisibility getDialogVisible()
		{
			// Index 0 is this element's only attribute, DialogVisible; the cast expects the stored
			// object to be a WDVisibility.
			return ( com.sap.tc.webdynpro.progmodel.api.WDVisibility )gciGetObject(0);
		}

		public void setDialogVisible( com.sap.tc.webdynpro.progmodel.api.WDVisibility value )
		{
			gciSetObject( 0, value );
		}
	}

}
