/*
 * Sets up an ALV from the test controller's "Data" context node and from application properties,
 * then has that controller load its data. wdDoInit gets the ALV settings from the used ALV
 * interface and derives editable columns and fields from the same "Data" node. It then adds sort
 * and aggregation rules named by application properties. Only after all of this does it call
 * setData, so every column, field and rule is already on the settings when data arrives. The
 * remaining lifecycle and context-menu hooks are empty.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTestDirectView;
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

public class ALVTestDirectView implements Serializable {
   
  private static final long serialVersionUID = -2498395617771402565L;

  static { String id = "$Id$"; Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); }

  //logger for this class
  private final static Location logger = Location.getLocation(ALVTest.class);
  private final IPrivateALVTestDirectView wdThis;
  private final IPrivateALVTestDirectView.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Caches the generated controller handles; wdComponentAPI is what wdDoInit later uses to reach
   * the application and its properties.
   */
  public ALVTestDirectView(IPrivateALVTestDirectView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();

  }

  public void wdDoInit() {
    ALVSettings alvSettings = wdThis.wdGetALVInterface().getALVSettings();
    // setting editable columns
    ColumnUtils.createEditableColumns(alvSettings,
        wdThis.wdGetALVTestController().wdGetContext().getChildNode("Data", -1));

    // setting fields
    FieldUtils.createFields(alvSettings,
        wdThis.wdGetALVTestController().wdGetContext().getChildNode("Data", -1));

    // setting dynamic proppertizes
    IWDApplication application = wdComponentAPI.getApplication();
    // Every application property is visited; only names starting with "Sort" or "Aggregation" add
    // rules, and all others are skipped.
    Collection coll = application.getApplicationInfo().getApplicationProperties();
    Iterator iter = coll.iterator();
    while (iter.hasNext()) {
      IWDApplicationPropertyInfo prop = (IWDApplicationPropertyInfo) iter.next();
      String value = prop.getValue();
      String name = prop.getName();
      if (name.startsWith("Sort")) {
        // The characters after "Sort" must form an integer, so "Sort2" gives 2. "Sort" alone
        // yields an empty substring and "SortA" is not numeric; either one makes parseInt throw
        // NumberFormatException, which aborts the rest of wdDoInit, including setData.
        int index = Integer.parseInt(name.substring(4));
        // Negative suffixes are clamped, so "Sort-3" becomes index 0, the same as "Sort0".
        if (index <= 0) index = 0;
        // The property value is passed as the rule's target and every rule is ascending; group
        // aggregation is switched on for each created rule.
        SortRule sortRule = ServiceUtils.createSortRule(alvSettings, value, index, ServiceUtils.SortAscending);
        sortRule.setGroupAggregation(true);
      }
      // This check is separate from the Sort check, but no name can start with both prefixes. The
      // property value goes unchanged to createAggregationRule.
      if (name.startsWith("Aggregation")) {
        ServiceUtils.createAggregationRule(alvSettings, value);
      }
    }
    
    // setting data
    wdThis.wdGetALVTestController().setData();
  }

  public void wdDoExit() {
   
  }

  public void wdDoModifyView(IPrivateALVTestDirectView wdThis, IPrivateALVTestDirectView.IContextNode wdContext, IWDView view, boolean firstTime) {
   
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
   
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
   
  }

}
