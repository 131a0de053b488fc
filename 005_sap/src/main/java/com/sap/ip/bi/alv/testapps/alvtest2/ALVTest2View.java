package com.sap.ip.bi.alv.testapps.alvtest2;

import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.services.api.IAlvHierarchy;
import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateALVTest2View;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

/**
 * View controller of ALVTest2. Every action handler forwards to the ALVTest2 component controller.
 * The class is Serializable, so its instance fields, including the mNewData toggle, are part of
 * the serialized state.
 */
public class ALVTest2View implements java.io.Serializable
{
	/**
	 * Runs once per class load. The concatenation yields "$Id$", which is logged at info level to
	 * the Web Dynpro location.
	 */
	static
	{
		String version = "$Id" + "$";
		Location loc = Location.getLocation("ID.com.sap.tc.webdynpro");
		loc.infoT(version);
	}

	/**
	 * Changing this value makes earlier serialized instances of the view fail to deserialize.
	 */
	private static final long serialVersionUID = 4594644849385194492L;
	/**
	 * Logs under the ALVTest2 location, not under this class.
	 */
	private static final Location logger = Location.getLocation(ALVTest2.class);
	private final IPrivateALVTest2View wdThis;
  private final IPrivateALVTest2View.IContextNode wdContext;//You can access the context of the view via this field.
  private final IWDViewController wdControllerAPI; //Use this field to get access to other controller interfaces (e.g. used components, component usages or external controllers)
  private final IWDComponent wdComponentAPI; //Use this field to get access to the component this view is contained in (e.g. for window manager or message manager)

	public ALVTest2View(final IPrivateALVTest2View view)
	{
		this.wdThis = view;

		/*
		 * When we retrieve the context with the method wdGetContext we get a typed context controller doing the right cast. 
		 * If we do this get the context this way, we do not need to do any cast 
		 */
		wdContext = view.wdGetContext();
		// Both API fields come from wdGetAPI(). The component is reached through the view
		// controller.
		wdControllerAPI = view.wdGetAPI();
		wdComponentAPI = view.wdGetAPI().getComponent();
	}

	/**
	 * Here you can interact with the context of the view. <br> 
	 */
	public void wdDoInit()
	{
		//@@begin wdDoInit()
		
		//@@end
	}

	/**
	 * Here you can interact with the context of the view. <br> 
	 */
	public void wdDoExit()
	{
		//@@begin wdDoExit()
		
		//@@end
	}

	/**
	 * Here you can interact with the context of the view. <br> 
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime)
	{
		//@@begin wdDoModifyView(IWDView view, boolean firstTime)
		
		//@@end
	}

  /**
   * Hook for adding own context menu entries and/or overriding the standard ones.
   *
   * @param  contextMenuManager the context menu manager
   * @param  contextMenuEvent the context menu event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
                                    IWDContextMenuEvent contextMenuEvent)
  {
    
  }

	/**
	 * Here you can interact with the context of the view. <br> 
	 */
	public void wdDoBeforeAction(IWDBeforeAction action)
	{
		//@@begin wdDoBeforeAction(IWDBeforeAction action)
		
		//@@end
	}

	/**
	 * The method to handle the action Visible.
	 * Forwards request to the component controller.
	 *
	 * @param wdEvent IWDCustomEvent
	 */
	public void onActionVisible(IWDCustomEvent wdEvent)
	{
		//@@begin onActionVisible(ServerEvent)
		wdThis.wdGetALVTest2Controller().visible(); //forwards to controller
		//@@end
	}

	/**
	 * The method to handle the action Sort.
	 * Forwards request to the component controller.
	 *
	 * @param wdEvent IWDCustomEvent
	 */
	public void onActionSort(IWDCustomEvent wdEvent)
	{
		//@@begin onActionSort(ServerEvent)
		wdThis.wdGetALVTest2Controller().sort(); //forwards to controller
		//@@end
	}

  /**
   * Toggle for onActionNewData. It is false before the first call and is flipped on every call.
   */
  protected boolean mNewData = false;
  protected boolean mHierarchy = false;
	/**
	 * The method to handle the action NewData.
	 * Toggles between the two data sets and forwards request to the component controller.
	 *
	 * @param wdEvent IWDCustomEvent
	 */
	public void onActionNewData(IWDCustomEvent wdEvent)
	{
		//@@begin onActionNewData(ServerEvent)
    IAlvConfiguration conf = wdThis.wdGetALVTableInterface().getConfiguration();
    // True only when the configured row arrangement is an IAlvHierarchy. It is passed to setData
    // so the new data fits the current arrangement.
    boolean hierarchy = conf.getRowArrangement() instanceof IAlvHierarchy;
		// Data is cleared before every reload in both branches. The first call passes false to
		// setData, the second passes true, the third false again.
		if (!mNewData) {
      wdThis.wdGetALVTest2Controller().clearData();
      wdThis.wdGetALVTest2Controller().setData(false, hierarchy);
      mNewData = true;
    }
    else {
      wdThis.wdGetALVTest2Controller().clearData();
      wdThis.wdGetALVTest2Controller().setData(true, hierarchy);
      mNewData = false;
    }
		//@@end
	}
  /**
	 * The method to handle the action ChangeRowArrangement.
	 * Forwards request to the component controller.
	 *
	 * @param wdEvent IWDCustomEvent
	 */
	public void onActionChangeRowArrangement(IWDCustomEvent wdEvent)
	{
		//@@begin onActionChangeRowArrangement(ServerEvent)
    String rowArrangement = wdContext.currentSelectionScreenElement().getRowArrangement();
    // The arrangement name is read from the current SelectionScreen element when the action fires.
    wdThis.wdGetALVTest2Controller().changeRowArrangement(rowArrangement); //forwards to controller
		//@@end
	}
	/**
	 * The method to handle the action Filter.
	 * Forwards request to the component controller.
	 *
	 * @param wdEvent IWDCustomEvent
	 */
	public void onActionFilter(IWDCustomEvent wdEvent)
	{
		//@@begin onActionFilter(ServerEvent)
		wdThis.wdGetALVTest2Controller().filter(); //forwards to controller
		//@@end
	}


  //@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
