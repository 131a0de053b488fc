/*
 * Controller for the logger popup window that only keeps references: the constructor caches the
 * generated private interface, its context, the window controller API and the component, and every
 * lifecycle hook is empty. Tracing uses the location of ALV rather than one of its own.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.wdp.IPrivateALVLoggerPopup;
import com.sap.ip.bi.alv.wdp.IPublicALVLoggerPopup;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVLoggerPopup implements Serializable {

	private static final long serialVersionUID = 5050710487493109858L;

	/**
	 * The location.
	 */
	private static final Location logger = Location.getLocation(ALV.class);
	
	static {	//Version info of the WDP Controller.
		// Runs at class load and writes the version id string to the Web Dynpro trace location.
		String myVersionId = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(myVersionId);
	}
	
	private final IPrivateALVLoggerPopup wdThis; //@visibility:public
	private final IPublicALVLoggerPopup.IContextNode wdContext; //@visibility:public
	private final IWDWindowController wdControllerAPI; //@visibility:public
	private final IWDComponent wdComponentAPI; //@visibility:public
	
	public ALVLoggerPopup(IPrivateALVLoggerPopup portalThis) {
		wdThis			= portalThis;
		wdContext		= wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI  = wdThis.wdGetAPI().getComponent();
	}
	
	public void wdDoInit(){
	}
	
	public void wdDoExit(){
	}
	
	public void wdDoModifyView(IWDView view, boolean firstTime){
	}

	public void wdDoBeforeAction(IWDBeforeAction validation){
	}
}
