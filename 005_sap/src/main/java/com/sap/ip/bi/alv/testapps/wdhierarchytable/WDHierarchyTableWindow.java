package com.sap.ip.bi.alv.testapps.wdhierarchytable;

import com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp.IPrivateWDHierarchyTableWindow;
import com.sap.ip.bi.alv.testapps.wdhierarchytable.wdp.IPublicWDHierarchyTableWindow;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;

import java.io.Serializable;

/**
 * Class <code>WDHierarchyTableWindow</code> allows window-specific &quot;life-time event&quot; handling.
 */
public class WDHierarchyTableWindow implements  Serializable {
   
   static {
      String id = "$Id$";
      // When the class loads, the "$Id$" keyword string is traced at info level to the Web Dynpro
      // location.
      Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);	
   }
	
	
   // -----------------------------------------------------------------------
   // window-specific constants
   // -----------------------------------------------------------------------
   
   private static final long serialVersionUID = -467660159564299873L;

   /**
    * This logger uses the WDHierarchyTable class location, so window output is grouped with the
    * component controller's.
    */
   private static final Location logger = Location.getLocation(WDHierarchyTable.class);
   
   
   // -----------------------------------------------------------------------
   // Handle to the window's own generated class instance
   // -----------------------------------------------------------------------
	
   private final IPrivateWDHierarchyTableWindow wdThis;
   
   private final IPublicWDHierarchyTableWindow.IContextNode wdContext;
   
   private final IWDWindowController wdControllerAPI;

   private final IWDComponent wdComponentAPI; 
   
   
  
   // -----------------------------------------------------------------------
   // Constructor
   // -----------------------------------------------------------------------

   public WDHierarchyTableWindow(final IPrivateWDHierarchyTableWindow wdThis){ 
  	  this.wdThis = wdThis;
      // The context and APIs are fetched once from the generated window controller and kept for
      // this instance's lifetime.
      this.wdContext = wdThis.wdGetContext();
      this.wdControllerAPI = wdThis.wdGetAPI();
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
   }

   
   // -----------------------------------------------------------------------
   // Lifetime functions
   // -----------------------------------------------------------------------

   /**
    * This event handler is called when the window is initialized.
    * 
    * Default: Empty: Does nothing
    */
   public void wdDoInit() {
      
   }   
    
   /**
    * This event handler is called when the window is exited.
    * 
    * Default: Empty: Does nothing 
    */
   public void wdDoExit() {
      
   }



   // -----------------------------------------------------------------------
   // Event-handling methods
   // -----------------------------------------------------------------------
   
   /**
    * This event handler is called before the window is rendered.
    *    
    * @param view
    *        The view to modify.
    * @param firstTime
    *        Whether this is the first call after the view was created.
    * Default: Empty: Does nothing
    */
   public void wdDoModifyView(IWDView view, boolean firstTime) {
      
   }
   
   /**
    * This event handler is called before an action is executed.
    * 
    * @param validation
    *            The validation parameter.
    * Default: Empty: Does nothing 
    */

   public void wdDoBeforeAction(IWDBeforeAction validation) {
      
   }

   /**
    * Handler for the default inbound plug.
    * 
    * @param wdEvent
    *           The plug event.
    *           
    * Default: Empty: Does nothing 
    */
  public void onPlugDefault(IWDCustomEvent wdEvent) {
   }


   // -----------------------------------------------------------------------
   // Event-handling methods: End
   // -----------------------------------------------------------------------

}
