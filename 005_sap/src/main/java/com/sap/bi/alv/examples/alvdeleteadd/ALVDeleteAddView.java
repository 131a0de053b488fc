package com.sap.bi.alv.examples.alvdeleteadd;

import com.sap.bi.alv.examples.alvdeleteadd.wdp.IPrivateALVDeleteAddView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View controller of the example. All of its hooks are empty; the table data, columns and toolbar
 * are set up in the component controller.
 */
public class ALVDeleteAddView implements Serializable
{
  private final static long serialVersionUID = 9008425485031055550L;
  /**
   * The logger uses the location of ALVDeleteAdd, not of this class, so its entries appear under
   * the component's location.
   */
  private static final Location logger            = Location.getLocation(ALVDeleteAdd.class);

  // hold a private reference to the view controller and API object
  private final IPrivateALVDeleteAddView            wdThis;
  private final IPrivateALVDeleteAddView.IContextNode    wdContext;
  private final IWDViewController         wdControllerAPI;
  private final IWDComponent              wdComponentAPI;

    static 
    {
      // log the version id
      String id 
      = "$Id$";
      // A static block runs once when the class loads and logs the id string at info level under a
      // fixed location name shared with the other controllers.
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

  /**
   * Constructor method.
   */
  public ALVDeleteAddView(final IPrivateALVDeleteAddView wdThis)
  {
    //@@begin WDJAVAConstructor(ALVDeleteAddView)
    this.wdThis           = wdThis;
    // The context and API references are taken once here and kept for the lifetime of this
    // controller instance.
    this.wdContext        = wdThis.wdGetContext();
    this.wdControllerAPI  = wdThis.wdGetAPI();
    this.wdComponentAPI   = wdThis.wdGetAPI().getComponent();
    //@@end
  }

  /**
   * Hook method called to initialize view controller.
   */
  public void wdDoInit()
  {
    //@@begin wdDoInit()
    //@@end
  }

  /**
   * Hook method called to clean up view controller.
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
   * Hook method called before associated controller's action event<br>
   * handling method is executed.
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
   * Hook method for context menu events.
   */
  public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager,
                                    final IWDContextMenuEvent event)
  {
    //@@begin wdOnContextMenu()
    //@@end
  }

}
