/*
 * Controller for the graphics window whose only behavior is switching the ALV controller to
 * external graphics when the window initializes. The constructor caches the generated interface,
 * its context, the window API and the component, while the exit, view, before-action and plug
 * hooks are empty.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.wdp.IPrivateALVGraphicsWindow;
import com.sap.ip.bi.alv.wdp.IPublicALVGraphicsWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVGraphicsWindow implements Serializable {

	private static final long serialVersionUID = 4021194717460198380L;

	/**
	 * The location.
	 */
	private static final Location logger = Location.getLocation(ALV.class);
	
	static {	//Version info of the WDP Controller.
		// Writes the version id string to the trace location once, at class load.
		String myVersionId = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(myVersionId);
	}
	
	private final IPrivateALVGraphicsWindow wdThis; //@visibility:public
	private final IPublicALVGraphicsWindow.IContextNode wdContext; //@visibility:public
	private final IWDWindowController wdControllerAPI; //@visibility:public
	private final IWDComponent wdComponentAPI; //@visibility:public
	
	public ALVGraphicsWindow(IPrivateALVGraphicsWindow portalThis) {
		wdThis			= portalThis;
		wdContext		= wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI  = wdThis.wdGetAPI().getComponent();
	}
	
	/**
	 * Enables the ALV controller for external graphics.
	 */
	public void wdDoInit(){
		// Goes through the generated interface to the ALV controller, takes the object its
		// getController returns under the internal API type and sets external graphics to true.
		// Nothing in this class turns the flag off again.
		IAlvApiInternal2 mRemoteAlvApi = this.wdThis.wdGetALVController().getController();
		mRemoteAlvApi.setExternalGraphics(true);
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
