/*
 * View controller for the log display that forwards every user action to the ALVLogDisplayControl
 * component controller and keeps no state of its own. Each modify-view pass triggers render, which
 * rebuilds the log nodes through display. Selecting a log refills the message table, Export builds
 * and downloads the XML, and Close fires the controller's close event.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay;

import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IPrivateALVLogDisplayView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class ALVLogDisplayView 
	implements Serializable
{
    static 
    {
        final String sid = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(sid);
     }

	private static final long serialVersionUID = -8236344794301510223L;
	private static final Location logger = 
		Location.getLocation(ALVLogDisplayControl.class);
	
	private final IPrivateALVLogDisplayView wdThis;
	private final IPrivateALVLogDisplayView.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;	
	
	public ALVLogDisplayView( IPrivateALVLogDisplayView wdThis )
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
	
	public void wdDoModifyView( 
			final IPrivateALVLogDisplayView wdThis, 
			final IPrivateALVLogDisplayView.IContextNode wdContext, 
			final IWDView view,
			final boolean firstTime )
	{
		// render is called through the controller interface on every pass, whatever firstTime is,
		// so the nodes are rebuilt on each round trip.
		wdThis.render();
	}

	public final void wdOnContextMenu( 
			final IWDContextMenuManager contextMenu, 
			final IWDContextMenuEvent contextMenuEvent )
	{
	}

	public void wdDoBeforeAction( final IWDBeforeAction beforeAction )
	{
	}
	
	public void render()
	{
		// display also refreshes the message table, so render needs no separate call to
		// onLogSelection.
		wdThis.wdGetALVLogDisplayControlController().display();
	}
	
	public void onActionClose( final IWDCustomEvent wdEvent )
	{
		wdThis.wdGetALVLogDisplayControlController().close();
	}
	
	public void onActionSelectLog( final IWDCustomEvent wdEvent )
	{
		// Only the message table is refilled; the Msgs node keeps its elements and the new lead
		// selection.
		wdThis.wdGetALVLogDisplayControlController().onLogSelection();
	}
	
	public void onActionExport( final IWDCustomEvent wdEvent )
	{
		wdThis.wdGetALVLogDisplayControlController().export();
	}	
}
