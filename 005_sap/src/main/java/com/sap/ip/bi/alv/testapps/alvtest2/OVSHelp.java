package com.sap.ip.bi.alv.testapps.alvtest2;

import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateOVSHelp;
import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPublicOVSHelp;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * Custom controller with no logic of its own. Its context holds the Input and Result nodes typed
 * in IPublicOVSHelp.
 */
public class OVSHelp implements java.io.Serializable
{
	/**
	 * Logs "$Id$" once per class load at info level to the Web Dynpro location.
	 */
	static
	{
		String version = "$Id" + "$";
		Location loc = Location.getLocation("ID.com.sap.tc.webdynpro");
		loc.infoT(version);
	}

	/**
	 * Keep this value fixed so earlier serialized instances still deserialize.
	 */
	private static final long serialVersionUID = -6751876596134497723L;
	private static final Location logger = Location.getLocation(ALVTest2.class);
	private final IPrivateOVSHelp wdThis;
  private final IPublicOVSHelp.IContextNode wdContext;//You can access the context of this controller via this field.
  private final IWDController wdControllerAPI; //Use this field to get access to other controller interfaces (e.g. used components, component usages or external controllers)
  private final IWDComponent wdComponentAPI; //Use this field to get access to the component this controller belongs to (e.g. for window management or message management)

	public OVSHelp(final IPrivateOVSHelp wdThis)
	{
		this.wdThis = wdThis;

		/*
		 * When we retrieve the context with the method wdGetContext we get a typed context controller doing the right cast. 
		 * If we do this get the context this way, we do not need to do any cast 
		 */
		wdContext = wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * This is called by the framework when the controller is initialized. 
	 */
	public void wdDoInit()
	{
		//@@begin wdDoInit()
		
		//@@end
	}

	/**
	 * Here you can interact with the context of the controller. <br> 
	 */
	public void wdDoExit()
	{
		//@@begin wdDoExit()
		
		//@@end
	}


  //@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
