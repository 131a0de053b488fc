/*
 * Window controller logic that stores the controller interface, its context, and its controller
 * and component APIs at construction. Its lifecycle hooks and default plug handler take no action.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPrivateMainWindow;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicMainWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class MainWindow
implements Serializable {

	private static final long serialVersionUID = -1292234978218702729L;
	
	private static final Location logger = Location.getLocation(P13nInspector.class);
	
	private final IPrivateMainWindow wdThis;
	
	private final IPublicMainWindow.IContextNode wdContext;
	/**
	 * Service for accessing side-effect free APIs of controller and window
	 */
	private final IWDWindowController wdControllerAPI;
	/**
	 * Service for accessing side-effect free APIs of component
	 */
	private final IWDComponent wdComponentAPI;
	
	static 
	{
		// Runs once when the class is loaded, writing this id string at info level to the
		// ID.com.sap.tc.webdynpro location.
		String id = "$Id$";					//$JL-STATIC$
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
	public MainWindow(IPrivateMainWindow wdThis) {
		super();
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// Reaches the component through the controller API, so wdGetAPI must return a non-null
		// controller when this constructor runs.
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	
	public void wdDoInit()
	{
		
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
	
	public void onPlugDefault(IWDCustomEvent wdEvent )
	{

	}
		
	

}
