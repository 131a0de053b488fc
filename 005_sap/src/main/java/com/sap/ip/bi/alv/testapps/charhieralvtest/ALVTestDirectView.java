package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationPropertyInfo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * This view sets up the ALV from the data node and adds sort and aggregation
 * rules taken from the application's Sort and Aggregation properties.
 *
 */

public class ALVTestDirectView implements Serializable {
       
    private static final long    serialVersionUID    = 8222630810262779982L;
 	private final static Location logger =
  		Location.getLocation(CharHierALVTest.class);
 	
 	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
 	
  // ---------------------------------------------------------------------------
  // Constructor
  // ---------------------------------------------------------------------------
  public ALVTestDirectView(com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView wdThis) {
    super();
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Hook method called to initialize controller
   */
  @SuppressWarnings("unchecked")
  public void wdDoInit() {
    ALVSettings alvSettings = 
      wdThis.wdGetALVInterface().getALVSettings();
    // Columns and fields come from the Data node before any rules are added, so the rules below
    // are added on top of them.
    ColumnUtils.createEditableColumns(alvSettings,
    						  wdThis.wdGetCharHierALVTestController().wdGetContext().getChildNode("Data",-1));
    FieldUtils.createFields(alvSettings,
    						wdThis.wdGetCharHierALVTestController().wdGetContext().getChildNode("Data",-1));
          
        
    // Properties named "Sort<n>" add sort rules, "Aggregation..." add aggregation rules
    IWDApplication application = wdComponentAPI.getApplication();
    // Rules are created in the order the application properties are returned.
    Collection coll = application.getApplicationInfo().getApplicationProperties();
    Iterator iter = coll.iterator();
    while (iter.hasNext()) {
    	IWDApplicationPropertyInfo prop = (IWDApplicationPropertyInfo)iter.next();
    	// Each property value is passed on as the name the sort or aggregation rule applies to.
    	String value = prop.getValue();
    	String name = prop.getName();
    	if (name.startsWith("Sort")) {
    		// The text after "Sort" must be an integer: "Sort3" gives 3. A bare "Sort", or a name
    		// like "SortOrder", makes parseInt throw NumberFormatException.
    		int index = Integer.parseInt(name.substring(4));
    		// Zero and negative indexes are clamped to 0, so "Sort-2" is treated like "Sort0".
    		if (index <= 0) {       			
        		index = 0;
    		}
    		// Every configured sort is ascending and also groups aggregation.
    		SortRule sortRule = ServiceUtils.createSortRule(alvSettings,value,index,ServiceUtils.SortAscending);
    		sortRule.setGroupAggregation(true);
    	}
    	// A name cannot start with both prefixes, so each property yields at most one rule.
    	// Properties with other names are ignored.
    	if (name.startsWith("Aggregation")) {
    		ServiceUtils.createAggregationRule(alvSettings,value);
    	}
    }
    
  }

  /**
   * Hook method to exit controller
   */
  public void wdDoExit() {
    
  }

  // ---------------------------------------------------------------------------
  // wdDoModifyView
  // ---------------------------------------------------------------------------
  /**
   * Hook method to control the visibility of the View
   *
   * @param wdThis the controller
   * @param wdContext the Context
   * @param view the view
   * @param  firstTime indicates whether this method is called the first time
   */
  public void wdDoModifyView(com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView wdThis, com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView.IContextNode wdContext, IWDView view , boolean firstTime){
    
  }

  // ---------------------------------------------------------------------------
  // Context menu handling
  // ---------------------------------------------------------------------------

  /**
   * Callback to the event handler method for generating an UI element specific context menu.
   * @param contextMenuManager the context menu manager
   * @param event the context menu event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
  {

  }

  // ---------------------------------------------------------------------------
  // Pre-deliver action handling
  // ---------------------------------------------------------------------------

  /**
   * Warning: Do not remove or change the method signature
   * @param validation the before-action object
   */
  public void wdDoBeforeAction(IWDBeforeAction validation)
  {

  }
  
	// ---------------------------------------------------------------------------
	// Member fields for context and controller interface
	// ---------------------------------------------------------------------------

  	private final com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView wdThis;
  	private final com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestDirectView.IContextNode wdContext;
  	private final IWDViewController wdControllerAPI;
  	private final IWDComponent wdComponentAPI;
}
