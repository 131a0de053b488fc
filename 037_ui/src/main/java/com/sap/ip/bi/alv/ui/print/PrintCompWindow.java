package com.sap.ip.bi.alv.ui.print;

import com.sap.ip.bi.alv.ui.print.wdp.IPrivatePrintCompWindow;
import com.sap.ip.bi.alv.ui.print.wdp.IPublicPrintCompWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

/**
 * Window controller with no logic of its own.
 */
public class PrintCompWindow implements java.io.Serializable
{

	private static final long serialVersionUID = -5819884174307631883L;
	
	static{
		String id = "$Id$";
		( Location.getLocation( "ID.com.sap.tc.webdynpro" ) ).infoT( id );
	}
	
  	/**
  	 * Logs under PrintComp's location, not this class's.
  	 */
  	private static final Location logger = 
		Location.getLocation( PrintComp.class );

	
	private final IPrivatePrintCompWindow 				wdThis; 
	private final IPublicPrintCompWindow.IContextNode 	wdContext;
	private final IWDWindowController 					wdControllerAPI;
	private final IWDComponent							wdComponentAPI;

				    					    
	public PrintCompWindow( IPrivatePrintCompWindow wdThis )
	{
		this.wdThis = wdThis;
		this.wdContext 	= wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
								     

	public void wdDoInit()
	{
		/*
		 * called by the Web Dynpro runtime environment
		 * when this window is instantiated
		 */ 
	}
	

	public void wdDoExit()
	{
		/*
		* called by the Web Dynpro runtime environment
		* at the end of the lifetime of the window
		*/
	}
	

	/**
	 * The window's view is left as the runtime builds it, on every render.
	 */
	public void wdDoModifyView(				 
		IWDView view, 
		boolean firstTime)
	{	
		
		
	}
		
	

	public void wdDoBeforeAction( IWDBeforeAction validation )
	{
		/*
		 * called by the Web Dynpro runtime environment before the
		 * relevant action of the current request is carried out
		 */
    }
	

	/**
	 * Entry point of the window; the event carries nothing that is read.
	 */
	public void onPlugDefault( IWDCustomEvent wdEvent ){
		
		//only the plug itself is needed
	}

}
