package com.sap.bi.alv.examples.alvcalculatedattributes;

import com.sap.bi.alv.examples.alvcalculatedattributes.wdp.IPrivateALVCalculatedAttributesWindow;
import com.sap.bi.alv.examples.alvcalculatedattributes.wdp.IPublicALVCalculatedAttributesWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller with no logic of its own; every hook and the default plug are left empty.
 */
public class ALVCalculatedAttributesWindow
    implements Serializable
{
  private static final long serialVersionUID = 1780950238948551960L;
  private static final Location logger = Location.getLocation(ALVCalculatedAttributes.class);

  private final IPrivateALVCalculatedAttributesWindow   wdThis;                     // Generated reference to corresponding controller API
  private final IPublicALVCalculatedAttributesWindow.IContextNode wdContext;                 // Generated reference to the controller context
  private final IWDWindowController               wdControllerAPI;            // Generated reference to the Web Dynpro API of this controller
  private final IWDComponent                      wdComponentAPI;             // generated reference to the Web Dynpro API of this component
  
  static 
  {
    // Logged once when the class is loaded, under the ID.com.sap.tc.webdynpro location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  /**
   * Caches the generated controller, context and component references.
   */
  public ALVCalculatedAttributesWindow(IPrivateALVCalculatedAttributesWindow wdThis)
  {
    this.wdThis = wdThis;
    wdContext                  = wdThis.wdGetContext();    
    wdControllerAPI            = wdThis.wdGetAPI();
    wdComponentAPI             = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit()
  {
    //@@begin wdDoInit()
    //@@end
  }
  
  public void wdDoExit()
  {
    //@@begin wdDoExit()
    //@@end
  }

  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    //@@begin wdDoModifyView()
    //@@end
  }
  
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    //@@begin wdDoBeforeAction()
       //@@end
  }

  /**
   * Entering through the default plug needs no extra handling.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent )
  {
    //@@begin onDefault()
    //@@end
  }
}
