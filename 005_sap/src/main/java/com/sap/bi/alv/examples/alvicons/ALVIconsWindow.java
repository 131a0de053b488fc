/*
 * Window controller whose hooks and default inbound plug handler are all empty, so entering the
 * window through its default plug runs no code here. The constructor caches the context, the
 * window controller API and the component from wdThis. The static block writes the literal "$Id$"
 * string as an info trace once, at class load.
 */
package com.sap.bi.alv.examples.alvicons;

import com.sap.bi.alv.examples.alvicons.wdp.IPrivateALVIconsWindow;
import com.sap.bi.alv.examples.alvicons.wdp.IPublicALVIconsWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVIconsWindow implements Serializable {

	private static final long serialVersionUID = 2619432703347939876L;
	private static final Location logger = Location.getLocation(ALVIcons.class);

	//@@begin javadoc:ALVIconsWindow() 
	//@@end 

	private final IPrivateALVIconsWindow wdThis;
	private final IPublicALVIconsWindow.IContextNode wdContext;
	private final IWDWindowController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	//@@begin others 
	//@@end

	public ALVIconsWindow(IPrivateALVIconsWindow wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		// wdGetAPI() is called twice: once to keep the window controller and once to reach its
		// owning component.
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public void wdDoInit() {
		//@@begin wdDoInit()
		//@@end
	}

	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
		//@@begin wdDoModifyView()
		//@@end
	}

	/**
	 * Empty, so no checks run before actions in this window are processed.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		//@@begin wdDoBeforeAction()
		//@@end
	}

	//@@begin javadoc:onPlugDefault()
	/** Handles the window's default inbound plug. */
	//@@end 
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		//@@begin onPlugDefault()
		//@@end
	}
}
