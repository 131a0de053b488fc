package com.sap.ip.bi.alv.test.icontest.icontest;

import com.sap.ip.bi.alv.test.icontest.icontest.wdp.IPrivateIconTestView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * View Controller for 'IconTest'
 */
public class IconTestView implements Serializable {

  // <-- start java-src constructor
  public IconTestView(IPrivateIconTestView wdThis) {
    this.wdThis = wdThis;
    // The view context is typed by IPrivateIconTestView, not by a public interface.
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI() ; 
    // The component API is taken from the view controller API, so both refer to the same owning
    // component.
    wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
  }
  // --> end constructor
  
  /**
   * Hook method called to initialize controller/view.
   * @wdLifecycle.hook <b>type:</b> start
   */
  public void wdDoInit()
  {
  }

  /**
   * Hook method called to clean up controller/view.
   * @wdLifecycle.hook <b>type:</b> final
   */
  public void wdDoExit()
  {
  }

  /**
   * Hook method called to finalize submit processing.
   * @wdLifecycle.hook <b>type:</b> end
   */
  public void wdDoModifyView(IPrivateIconTestView wdThis, IPrivateIconTestView.IContextNode wdContext, IWDView view, boolean firstTime)
  {
  }

  /**
   * This method is final and empty, so context menu events are ignored here and cannot be handled
   * by overriding.
   */
  public final void wdOnContextMenu(IWDContextMenuManager wdManager,IWDContextMenuEvent wdEvent) {
  }

  /**
   * Hook method called to allow data correction prior to validation actions.
   */
  public void wdDoBeforeAction(IWDBeforeAction wdAction)
  {
  }

  // <-- start java-member-variables
  private static final long serialVersionUID = -659069465882698897L;
  static private final Location logger = Location.getLocation(IconTest.class);
  final private IPrivateIconTestView wdThis;           // the owned controller's private controller interface
  final private IPrivateIconTestView.IContextNode wdContext;        // the owned controller's context
  final private IWDViewController wdControllerAPI;   // the owned controller's public API interface
  final private IWDComponent wdComponentAPI;         // the component API of the implementing component
  // --> end java-member-variables
  static {
    String id = "$Id$";
    // This is logged once, when the class is first loaded; the same ID location is used by the
    // other controllers.
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}
