/*
 * Window controller for the grouping table window. It caches the controller references from wdThis
 * when it is constructed, and every lifecycle hook and the default plug handler has an empty body.
 * Opening or leaving the window therefore runs no code of its own here.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable;

import com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPrivateWDGroupingTableWindow;
import com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp.IPublicWDGroupingTableWindow;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Custom controller code of the window <code>WDGroupingTableWindow</code>.
 */
public class WDGroupingTableWindow implements Serializable {
	private static final long serialVersionUID = 3018222021940561812L;
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
			.getLocation(WDGroupingTable.class);
	static {
		final String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro")
				.infoT(id);
	}
	/**
	 * Taken from wdThis once; wdContext is typed through the public window interface, not the
	 * private one.
	 */
	private final IPrivateWDGroupingTableWindow wdThis;
	private final IPublicWDGroupingTableWindow.IContextNode wdContext;
	private final IWDWindowController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	public WDGroupingTableWindow(IPrivateWDGroupingTableWindow wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}

	public void wdDoModifyView(final IWDView view, final boolean firstTime) {
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

	/**
	 * Handler for the default inbound plug, registered under WD_EVENTHANDLER_ON_PLUG_DEFAULT; its
	 * body is empty, so entering the window runs no code here.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
	}
}
