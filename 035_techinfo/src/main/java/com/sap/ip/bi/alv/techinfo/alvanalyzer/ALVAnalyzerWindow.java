/*
 * Window controller for the analyzer. Its lifecycle hooks and default inbound plug handler have
 * empty bodies, so all it does is cache the controller handles and log a version id when the class
 * loads.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer;

import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPrivateALVAnalyzerWindow;
import com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp.IPublicALVAnalyzerWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

public class ALVAnalyzerWindow
  implements Serializable {
 
  private static final long serialVersionUID = 6643395586314226746L;
 
  private static final Location logger = Location.getLocation(ALVAnalyzer.class);
  private final IPrivateALVAnalyzerWindow wdThis;
  private final IPublicALVAnalyzerWindow.IContextNode wdContext;
  private final IWDWindowController wdControllerAPI;
  private final IWDComponent wdComponentAPI;
 
  /**
   * Stores the window context and controller and component APIs; nothing in this class reads them
   * afterwards.
   */
  public ALVAnalyzerWindow(IPrivateALVAnalyzerWindow wdThis) {  
    this.wdThis = wdThis;  
    this.wdContext = wdThis.wdGetContext();  
    this.wdControllerAPI = wdThis.wdGetAPI();  
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
 
 
  public void wdDoInit() {
	}

  public void wdDoExit() {
	}

  public void wdDoModifyView(IWDView view, boolean firstTime) {
	}
 
  public void wdDoBeforeAction(IWDBeforeAction validation) {
	}
 
  /**
   * Handler for the default inbound plug; its body is empty, so opening the window triggers no
   * extra logic here.
   */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
  }
 
 
  // **************************************************************************************************
  //Version information
  // **************************************************************************************************
 
  private static final String id = 
    "$Id$";
  static {
    // Logs the version id string once, when the class is loaded.
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}
