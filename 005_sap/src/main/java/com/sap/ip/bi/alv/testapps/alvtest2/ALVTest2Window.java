package com.sap.ip.bi.alv.testapps.alvtest2;

import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateALVTest2Window;
import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicALVTest2Window;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

/**
 * Window controller of ALVTest2. All hooks and the default plug handler are empty, so opening the
 * window runs no code of its own here.
 */
public class ALVTest2Window implements java.io.Serializable
{
	/**
	 * Runs once per class load and logs "$Id$" at info level to the Web Dynpro location.
	 */
	static
	{
		String version = "$Id" + "$";
		Location loc = Location.getLocation("ID.com.sap.tc.webdynpro");
		loc.infoT(version);
	}

	/**
	 * Keep this value fixed, or earlier serialized window instances fail to deserialize.
	 */
	private static final long serialVersionUID = 6805913685537508986L;
	/**
	 * Logs under the ALVTest2 location, not under this class.
	 */
	private static final Location logger = Location.getLocation(ALVTest2.class);
	private final IPrivateALVTest2Window wdThis;
  private final IPublicALVTest2Window.IContextNode wdContext;//You can access the context of the window via this field.
  private final IWDWindowController wdControllerAPI; //Use this field to get access to other controller interfaces (e.g. used components, component usages or external controllers)
  private final IWDComponent wdComponentAPI; //Use this field to get access to the component this window is contained in (e.g. for window manager or message manager)

	public ALVTest2Window(final IPrivateALVTest2Window wdThis)
	{
		this.wdThis = wdThis;

		/*
		 * When we retrieve the context with the method wdGetContext we get a typed context controller doing the right cast. 
		 * If we do this get the context this way, we do not need to do any cast 
		 */
		wdContext = wdThis.wdGetContext();
		// Both API fields come from wdGetAPI(). The component is reached through the window
		// controller.
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Here you can interact with the context of the window. <br> 
	 */
	public void wdDoInit()
	{
		//@@begin wdDoInit()
		
		//@@end
	}

	/**
	 * Here you can interact with the context of the window. <br> 
	 */
	public void wdDoExit()
	{
		//@@begin wdDoExit()
		
		//@@end
	}

	/**
	 * Here you can interact with the context of the window. <br> 
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		//@@begin wdDoModifyView(IWDView view, boolean firstTime)
		
		//@@end
	}

	/**
	 * Here you can interact with the context of the window. <br> 
	 */
	public void wdDoBeforeAction(IWDBeforeAction action)
	{
		//@@begin wdDoBeforeAction(IWDBeforeAction action)
		
		//@@end
	}


	/**
	 * The handler for the default inbound plug of the window.
	 *
	 * @param wdEvent - Web Dynpro event object
	 *
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent)
	{
		//@@begin onPlugDefault(ServerEvent)
		
		//@@end
	}


  //@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
