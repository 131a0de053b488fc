package com.sap.bi.alv.examples.alvaggregation;

import com.sap.bi.alv.examples.alvaggregation.wdp.IPrivateALVAggregationView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/** 
 * View controller class.
 */
 
public class ALVAggregationView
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
	
	private static final long serialVersionUID = 6162489032609735082L;
   
	/**
	 * Uses the component controller's class for its location, so this view logs under the same
	 * location as ALVAggregation.
	 */
	private static final Location logger = Location.getLocation( ALVAggregation.class );
	
	private final IPrivateALVAggregationView wdThis;
	private final IPrivateALVAggregationView.IContextNode  wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
	/**
	 * The generated view passes itself in; the context and API references are captured once here
	 * and never reassigned.
	 */
	public ALVAggregationView(IPrivateALVAggregationView wdThis){
		this.wdThis = wdThis;
		this.wdContext= wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent() ;
	}
	/**
	 * This method is intended for initialization of the view.
	 */
	public void wdDoInit(){
	}
	
	/**
	 * This method is running directly before the view is destroyed.
	 */
	public void wdDoExit(){
	}
	/**
	 * Use this method to implement the view look for layout changes. You can use
	 * this method to modify the layout and other properties of the UI elements of this view.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime){
	}
	// Callback for context menu events.
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
	}
	/**
	 * Called before an action is handled.
	 */				
	public void wdDoBeforeAction(IWDBeforeAction validation){
	}
 
}
