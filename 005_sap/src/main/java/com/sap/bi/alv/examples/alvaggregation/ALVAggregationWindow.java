package com.sap.bi.alv.examples.alvaggregation;

import com.sap.bi.alv.examples.alvaggregation.wdp.IPrivateALVAggregationWindow;
import com.sap.bi.alv.examples.alvaggregation.wdp.IPublicALVAggregationWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller class.
 */
 
public class ALVAggregationWindow
	implements Serializable
{
	/**
	 * Runs once on class load and writes the version keyword string at info level.
	 */
	static
	{
		String cvsId =
			"$Id$";
			Location.getLocation("ID.com.sap.tc.webdynpro").infoT(cvsId);
	}
	
	/**
	 * Serialization version UID.
	 */
	private static final long serialVersionUID = 871158362830497840L;
	
	/**
	 * Logger, shared with the component controller's location.
	 */
	private static final Location logger = Location.getLocation( ALVAggregation.class );
	
	/**
	 * Reference to implementation class of window.
	 */
	private final IPrivateALVAggregationWindow wdThis;
	
	/**
	 * Reference to context of window.
	 */
	private final IPublicALVAggregationWindow.IContextNode  wdContext;
	
	/**
	 * Reference to window controller interface.
	 */
	private final IWDWindowController wdControllerAPI;
	
	/**
	 * Reference to component interface.
	 */
	private final IWDComponent wdComponentAPI;
	
	/**
	 * The generated window passes itself in; the references below are set once here and are final.
	 */
	public ALVAggregationWindow(IPrivateALVAggregationWindow wdThis){
		this.wdThis = wdThis;
		this.wdContext= wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent() ;
	}
	
	/**
	 * No window-level setup is needed; the ALV is created and filled in the component controller's
	 * wdDoInit.
	 */
	public void wdDoInit(){
	}
	public void wdDoExit(){
	}
	/**
	 * Use this method to implement the window look for layout changes. You can use
	 * this method to modify the layout and other properties of the UI elements of this window.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime){
	}
	public void wdDoBeforeAction(IWDBeforeAction validation){
	}
	/**
	 * Left empty: starting the window through this plug runs no code of its own.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent ){
	}
 
}
