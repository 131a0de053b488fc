/*
 * Holds the Web Dynpro handles of the window's private interface, which the constructor reads once
 * into final fields; the lifecycle hooks and the default plug handler do nothing.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.wdp.IPrivateALVWindow;
import com.sap.ip.bi.alv.wdp.IPublicALVWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVWindow implements Serializable {
	private static final long serialVersionUID = -7169374502516522695L;

	
	/**
	 * Logs under the location of the ALV class rather than this class.
	 */
	private static final Location logger = Location.getLocation(ALV.class);



	static {
		// The static block runs once when the class loads and writes this identifier at info level
		// to the Web Dynpro ID location.
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}


	private final IPrivateALVWindow wdThis;
	private final IPublicALVWindow.IContextNode wdContext;
	private final IWDWindowController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	public ALVWindow(IPrivateALVWindow wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

		
	}

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}
	

	
	public void wdDoModifyView(IWDView view, boolean firstTime) {
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
		return;
	}


	public void onPlugDefault(IWDCustomEvent wdEvent )
	{
	}

}
