/*
 * Window controller of the log display, with every lifecycle hook and the default plug handler
 * left empty. The constructor only stores the controller, its context, its API and the component
 * API for later use.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay;

import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IPrivateALVLogDisplayWindow;
import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IPublicALVLogDisplayWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVLogDisplayWindow 
	implements Serializable
{
    static 
    {
        final String sid = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(sid);
     }

	private static final long serialVersionUID = -1350090774795926857L;
	private static final Location logger = 
		Location.getLocation(ALVLogDisplayControl.class);
	
	private final IPrivateALVLogDisplayWindow wdThis;
	private final IPublicALVLogDisplayWindow.IContextNode wdContext;
	private final IWDWindowController wdControllerAPI;
	private final IWDComponent wdComponentAPI;	

	/**
	 * Context and APIs are fetched once here, so all later hooks share the same references.
	 */
	public ALVLogDisplayWindow( final IPrivateALVLogDisplayWindow wdThis )
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit()
	{
	}

	public void wdDoExit()
	{
	}

	public void wdDoModifyView( final IWDView view, final boolean firstTime )
	{
	}

	public void wdDoBeforeAction( final IWDBeforeAction beforeAction )
	{
	}

	/**
	 * Opening the window through its default plug runs no code of its own; the view's modify-view
	 * pass fills the content.
	 */
	public void onPlugDefault( final IWDCustomEvent wdEvent )
	{
	}
}
