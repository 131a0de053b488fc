package com.sap.bi.alv.examples.alvdeleteadd;

import com.sap.bi.alv.examples.alvdeleteadd.wdp.IPrivateALVDeleteAddWindow;
import com.sap.bi.alv.examples.alvdeleteadd.wdp.IPublicALVDeleteAddWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Window controller of the example. Its hooks and the default plug handler are empty, so opening
 * the window triggers no extra work here.
 */
public class ALVDeleteAddWindow implements Serializable
{
  private final static long serialVersionUID = 5697966167574759666L;
  /**
   * The logger uses the location of ALVDeleteAdd, not of this class, so its entries appear under
   * the component's location.
   */
  private static final Location logger            = Location.getLocation(ALVDeleteAdd.class);

  // hold a private reference to the window controller and API object
  private final IPrivateALVDeleteAddWindow           wdThis;
  private final IPublicALVDeleteAddWindow.IContextNode   wdContext;
  private final IWDWindowController       wdControllerAPI;
  private final IWDComponent              wdComponentAPI;

    static 
    {
      // log the version id
      String id 
      = "$Id$";
      // A static block runs once when the class loads and logs the id string at info level under
      // the same fixed location as the other controllers.
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

  /**
   * Constructor method.
   */
  public ALVDeleteAddWindow(final IPrivateALVDeleteAddWindow wdThis)
  {
    //@@begin WDJAVAConstructor(ALVDeleteAddWindow)
    this.wdThis           = wdThis;
    // The context and API references are taken once here and kept for the lifetime of this
    // controller instance.
    this.wdContext        = wdThis.wdGetContext();
    this.wdControllerAPI  = wdThis.wdGetAPI();
    this.wdComponentAPI   = wdThis.wdGetAPI().getComponent();
    //@@end
  }

  /**
   * Hook method called to initialize window controller.
   */
  public void wdDoInit()
  {
    //@@begin wdDoInit()
    //@@end
  }

  /**
   * Hook method called to clean up window controller.
   */
  public void wdDoExit()
  {
    //@@begin wdDoExit()
    //@@end
  }


  /**
   * Hook method called to modify view at runtime.
   * @param view The view you can modify at runtime.
   * @param firstTime <code>true</code> if the execution context is the first modification made to the view;
   *                  otherwise <code>false</code>.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    //@@begin wdDoModifyView()
    //@@end
  }


  /**
   * Hook method called before a window's action event handling method<br>
   * is executed.
   *
   * @param validation the (serializable) before action event object
   *
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {
    //@@begin wdDoBeforeAction()
    //@@end
  }

  /**
   * Event handler for plug PlugDefault.
   *
   * @param wdEvent the (serializable) event object
   *
   */
  public void onPlugDefault(IWDCustomEvent wdEvent)
  {
    //@@begin onPlugDefault()
    //@@end
  }

}
