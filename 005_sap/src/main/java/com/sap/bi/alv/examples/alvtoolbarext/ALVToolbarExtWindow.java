/*
 * Holds the handles a window controller works with, all taken in the constructor from one private
 * window interface object, and exposes the window's lifecycle callbacks and its default-plug
 * handler. The fields are final, so an instance is tied to a single wdThis for its whole life.
 */
package com.sap.bi.alv.examples.alvtoolbarext;

import com.sap.bi.alv.examples.alvtoolbarext.wdp.IPrivateALVToolbarExtWindow;
import com.sap.bi.alv.examples.alvtoolbarext.wdp.IPublicALVToolbarExtWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Controller of the ALVToolbarExt window; all callbacks are empty.
 */
public class ALVToolbarExtWindow implements Serializable {
	private static final long serialVersionUID = -8942886963973838911L;
	private static final Location logger = Location.getLocation(ALVToolbarExt.class);
	private final IPrivateALVToolbarExtWindow wdThis;
	/**
	 * Typed against the public window interface's node; the private interface extends the public
	 * one, so wdThis can supply it.
	 */
	private final IPublicALVToolbarExtWindow.IContextNode wdContext;
	private final IWDWindowController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		// Runs once at class load, logging this id string at info level to the location
		// ID.com.sap.tc.webdynpro.
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public ALVToolbarExtWindow(IPrivateALVToolbarExtWindow wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit()
	{
	}

	public void wdDoExit()
	{
	}

	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

	/**
	 * Implements the handler declared by the private window interface; its body is empty, so
	 * entering through this plug runs no code here.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent)
	{
	}
}
