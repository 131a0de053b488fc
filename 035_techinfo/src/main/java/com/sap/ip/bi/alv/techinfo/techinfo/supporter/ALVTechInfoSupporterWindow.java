package com.sap.ip.bi.alv.techinfo.techinfo.supporter;

import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPrivateALVTechInfoSupporterWindow;
import com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp.IPublicALVTechInfoSupporterWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

/**
 * Window controller whose only behavior is forceRendering. The other hooks are empty.
 */
public class ALVTechInfoSupporterWindow implements java.io.Serializable
{
	private static final long serialVersionUID = 2295556441579117560L;
	private static final com.sap.tc.logging.Location logger =
		com.sap.tc.logging.Location.getLocation(ALVTechInfoSupporter.class);

	private final IPrivateALVTechInfoSupporterWindow wdThis;
	private final IPublicALVTechInfoSupporterWindow.IContextNode wdContext;

	private final IWDWindowController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/**
	 * Logs the $Id$ keyword at info level once, when the class is loaded.
	 */
	static
	{
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public ALVTechInfoSupporterWindow(IPrivateALVTechInfoSupporterWindow wdThis)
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
	 * will be always called each time the Window is build
	 * @param view - provides access to the view
	 * @param firstTime - will be true, if the window will opened
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime)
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
	 * Event handler method for custom event 'onPlugDefault'.
	 * @param wdEvent
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent)
	{
	}

	/**
	 * forces rendering
	 */
	public void forceRendering()
	{
		// Rendering is forced by navigating through the window's outbound plug.
		wdThis.wdFirePlugWindowOut();
	}
}
