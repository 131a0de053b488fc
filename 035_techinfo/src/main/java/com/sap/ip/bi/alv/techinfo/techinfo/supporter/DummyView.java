package com.sap.ip.bi.alv.techinfo.techinfo.supporter;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPrivateDummyView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

/**
 * View with no content of its own. It fires its outbound plug on every render and on every inbound
 * navigation, so it only passes navigation on.
 */
public class DummyView implements java.io.Serializable
{
	private static final long serialVersionUID = -2749322365697647717L;
	private static final com.sap.tc.logging.Location logger =
		com.sap.tc.logging.Location.getLocation(ALVTechInfoSupporter.class);

	private final IPrivateDummyView wdThis;
	private final IPrivateDummyView.IContextNode wdContext;

	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static
	{
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public DummyView(IPrivateDummyView wdThis)
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Method called at init time of this controller.
	 */
	public void wdDoInit()
	{
	}

	/**
	 * Method called on termination of this controller.
	 */
	public void wdDoExit()
	{
	}

	/**
	 * Hook method for modifying the view; fires the outbound plug.
	 * @param wdThis - access to controller's context, elements and methods as defined in this
	 *                 view's declaration, be aware that this parameter refers to
	 *                 the controller instance related to this view
	 * @param wdContext - direct typed access to this view's context
	 * @param view - provides access to the element of the current view
	 * @param firstTime - Is this the first call of this view after a new rendering?
	 */
	public void wdDoModifyView(final IPrivateDummyView wdThis, final IPrivateDummyView.IContextNode wdContext,
		IWDView view, boolean firstTime)
	{
		// Fired on every render, not just the first one; firstTime is ignored.
		wdThis.wdFirePlugViewOut();
	}

	/**
	 * Event handler that gets called when a context menu selection occurs on a UI Element the end-user triggered
	 * a context menu on. Add your control logic in here.
	 *
	 * @param contextMenuManager the IWDContextMenuManager instance that allows you to define menu items in order to build the context menu.
	 * @param event the IWDContextMenuEvent instance that gives you information about the UI Element context menu
	 *        has been triggered from.
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
	{
	}

	/**
	 * Hook method called by the framework before processing an event to perform some checks that have to be done before the event gets processed.
	 * Use this method to check, if this controller works in a correct state.
	 * @param validation - helper class for performing consistency checks
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
	}

	/**
	 * Event handler method for custom event 'onPlugViewIn'.
	 * @param wdEvent
	 */
	public void onPlugViewIn(IWDCustomEvent wdEvent)
	{
		// Reaching the inbound plug immediately leads on to the outbound plug.
		wdThis.wdFirePlugViewOut();
	}
}
