/*
 * Window controller for the example, holding the same kind of cached references as the other
 * controllers and doing no work of its own. Every lifecycle hook and the default inbound plug
 * handler are empty, and the trace location is shared with ALVSimpleExt.
 */
package com.sap.bi.alv.examples.alvsimpleext;

import com.sap.bi.alv.examples.alvsimpleext.wdp.IPrivateALVSimpleExtWindow;
import com.sap.bi.alv.examples.alvsimpleext.wdp.IPublicALVSimpleExtWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * This example demonstrates a simple configuration of ALV in a Web Dynpro view.
 */
public class ALVSimpleExtWindow implements Serializable {

  private static final long serialVersionUID = -3099190494611194069L;

  private static final Location logger = Location.getLocation(ALVSimpleExt.class);
  static {
      final String id = "$Id$";
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
 

  // our controller's private interface
  private final IPrivateALVSimpleExtWindow wdThis;
  
  // controller's context node
  private final IPublicALVSimpleExtWindow.IContextNode wdContext;
  
  // the public API of the controller
  private final IWDWindowController wdControllerAPI;
  
  // the API of the component
  private final IWDComponent wdComponentAPI;
  
  
  
  /**
   * Caches the window's context, its window controller API and the owning component from the
   * private interface passed in.
   */
  public ALVSimpleExtWindow(final IPrivateALVSimpleExtWindow wdThis) {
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

  public void wdDoBeforeAction(IWDBeforeAction validation){
  }

  /**
   * Handler for the default inbound plug; the event is ignored, so entering through this plug
   * changes no context data.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
  }
}
