/*
 * Controller for the ALV settings window whose only logic is in wdDoInit(). It tells the ALV
 * controller's internal API that an external settings dialog is in use; the other lifecycle hooks
 * and the default plug handler are empty.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.wdp.IPrivateALVSettingsWindow;
import com.sap.ip.bi.alv.wdp.IPublicALVSettingsWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * ALV settings window  
 */
public class ALVSettingsWindow implements Serializable
{	
	private static final long serialVersionUID = 1185193142742502920L;
	
	private static final Location logger = Location.getLocation(ALV.class);
	
	private final IPrivateALVSettingsWindow wdThis; // e.g. cast to MyComponent, if own methods are used

	static
	{
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public ALVSettingsWindow(IPrivateALVSettingsWindow wdThis)
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	private final IPublicALVSettingsWindow.IContextNode wdContext; // typed context
	private final IWDWindowController wdControllerAPI; // controller interface
	private final IWDComponent wdComponentAPI;

	public void wdDoInit()
	{
		// The flag is raised when the window initialises, and nothing in this class lowers it
		// again, since wdDoExit() is empty.
		IAlvApiInternal2 internalApi = wdThis.wdGetALVController().getController();
		// window opened
		internalApi.setExternalSettingsDialog(true);
	}

	public void wdDoExit()
	{
	}

	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
	}

	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
	}

	public void onPlugDefault(IWDCustomEvent wdEvent)
	{
	}
}
