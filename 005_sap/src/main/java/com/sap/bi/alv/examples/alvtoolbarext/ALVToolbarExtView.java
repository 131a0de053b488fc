/*
 * Holds the handles a view controller works with, all taken in the constructor from the one
 * private interface object it receives, and exposes the framework's lifecycle and event callbacks
 * as methods. Every field is final, so each instance stays bound to a single wdThis. Nothing in
 * the class changes state after construction.
 */
package com.sap.bi.alv.examples.alvtoolbarext;

import com.sap.bi.alv.examples.alvtoolbarext.wdp.IPrivateALVToolbarExtView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * Controller of the ALVToolbarExt view; all lifecycle callbacks are empty.
 */
public class ALVToolbarExtView implements Serializable {
	private static final long serialVersionUID = -4885057157859169219L;
	private static final Location logger = Location.getLocation(ALVToolbarExt.class);
	private final IPrivateALVToolbarExtView wdThis;
	private final IPrivateALVToolbarExtView.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
	static {
		// Runs once when the class loads, not per instance, writing this id string at info level
		// to the location named ID.com.sap.tc.webdynpro.
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
	public ALVToolbarExtView(IPrivateALVToolbarExtView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// The component is reached through the controller API, so wdGetAPI must return non-null
		// here or construction throws a NullPointerException.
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

	/**
	 * Unlike the other hooks this one is final, so a subclass cannot override context-menu
	 * handling.
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent contextMenuEvent)
	{
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}
}
