/*
 * View controller for the example's view; all ALV setup is done in the component controller, and
 * every hook here has an empty body. The constructor caches the context, the view controller API
 * and the component API taken from the private interface, and trace output goes to ALVSimpleExt's
 * location rather than this class's own.
 */
package com.sap.bi.alv.examples.alvsimpleext;

import com.sap.bi.alv.examples.alvsimpleext.wdp.IPrivateALVSimpleExtView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * This example demonstrates a simple configuration of ALV in a Web Dynpro view.
 */
public class ALVSimpleExtView implements Serializable {

  private static final long serialVersionUID = 1973768369884374744L;

  private static final Location logger = Location.getLocation(ALVSimpleExt.class);
  static {
      final String id = "$Id$";
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
 

  // our controller's private interface
  private final IPrivateALVSimpleExtView wdThis;
  
  // controller's context node
  private final IPrivateALVSimpleExtView.IContextNode wdContext;
  
  // the public API of the controller
  private final IWDViewController wdControllerAPI;
  
  // the API of the component
  private final IWDComponent wdComponentAPI;
  
  
  
  /**
   * Called with the generated private interface; wdControllerAPI is the view controller API and
   * wdComponentAPI is the component that controller belongs to.
   */
  public ALVSimpleExtView(final IPrivateALVSimpleExtView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

	
  public void wdDoInit() {
  }

  public void wdDoExit(){
  } 

  public void wdDoModifyView(final IWDView view, boolean firstTime) {
  }

  /**
   * Declared final, so a subclass cannot override context menu handling; the empty body leaves the
   * menu manager untouched.
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event){
  } 

  public void wdDoBeforeAction(IWDBeforeAction validation){
  }
}
