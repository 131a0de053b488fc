/*
 * Controller for the analyzer popup window that only holds references, since its init, exit, view,
 * before-action and default plug methods are all empty. The constructor caches the generated
 * private interface, its context, the window controller API and the owning component, and tracing
 * shares the location of ALV.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.wdp.IPrivateALVAnalyzerPopup;
import com.sap.ip.bi.alv.wdp.IPublicALVAnalyzerPopup;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVAnalyzerPopup implements Serializable {

	private static final long serialVersionUID = 5652238362037390962L;

	/**
	 * The location.
	 */
	private static final Location logger = Location.getLocation(ALV.class);
	
	static {	//Version info of the WDP Controller.
		// Writes the version id string to the Web Dynpro trace location once, when the class
		// loads.
		String myVersionId = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(myVersionId);
	}
	
	private final IPrivateALVAnalyzerPopup wdThis; //@visibility:public
	private final IPublicALVAnalyzerPopup.IContextNode wdContext; //@visibility:public
	private final IWDWindowController wdControllerAPI; //@visibility:public
	private final IWDComponent wdComponentAPI; //@visibility:public
	
	public ALVAnalyzerPopup(IPrivateALVAnalyzerPopup portalThis) {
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
	
	public void onPlugDefault(IWDCustomEvent wdEvent){ 
	}
}
