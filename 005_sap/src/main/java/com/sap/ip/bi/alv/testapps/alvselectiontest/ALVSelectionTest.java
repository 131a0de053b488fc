package com.sap.ip.bi.alv.testapps.alvselectiontest;

import com.sap.ip.bi.alv.testapps.alvselectiontest.wdp.IPrivateALVSelectionTest;
import com.sap.ip.bi.alv.testapps.alvselectiontest.wdp.IPublicALVSelectionTest;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

public class ALVSelectionTest implements Serializable {

  /**
   * Fixed so that serialized controller state still loads after recompiling; changing it makes
   * earlier serialized instances unreadable.
   */
  private static final long serialVersionUID = -5640862711965946483L;

  static {
    // Runs once per class load and writes this id string at info level to the shared
    // "ID.com.sap.tc.webdynpro" location.
    final String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  private static final Location logger = Location.getLocation(ALVSelectionTest.class);

  final private IPrivateALVSelectionTest wdThis; // own controller
  final private IPublicALVSelectionTest.IContextNode wdContext; // controller context
  final private IWDComponent wdControllerAPI; // controller API
  final private IWDComponent wdComponentAPI; // component API

  /**
   * Init of component controller <br>
   */
  public ALVSelectionTest(IPrivateALVSelectionTest wdThis) {
    // The component controller's API is the component itself, so this field and wdComponentAPI end
    // up holding the same object.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Hook (method is automatically called by framework). Implement application-specific init
   * operations of component controller here.
   */
  public void wdDoInit() {
    // Starting with some data
    for(int i = 0; i < 10; i++) {
      // Builds rows "Text0".."Text9" with keys "Key0".."Key9". delete() depends on that one-digit
      // key format to find the source row.
      IPublicALVSelectionTest.IDataElement nodeEl = wdContext.nodeData().createAndAddDataElement();
      nodeEl.setText("Text" + i);
      nodeEl.setKey("Key" + i);
      // The loop bound must not exceed the 10 slots in mSelected.
      mSelected[i] = false;
    }

    // MULTI selection on both ALVs lets add() and delete() see several marked rows through
    // isMultiSelected.
    wdThis.wdGetALV1Interface().getALVSettings().setSelectionMode(WDTableSelectionMode.MULTI);
    wdThis.wdGetALV2Interface().getALVSettings().setSelectionMode(WDTableSelectionMode.MULTI);
  }

  /**
   * Hook (method is automatically called by framework). Implement application-specific finish
   * operations of component controller here.
   */
  public void wdDoExit() {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework).
   */
  @SuppressWarnings("unused")
  public void wdDoPostProcessing(boolean isCurrentRoot) {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework).
   */
  @SuppressWarnings("unused")
  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
    // empty default implementation
  }

  /**
   * Hook (method is automatically called by framework).
   */
  @SuppressWarnings("unused")
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
                                         IWDApplicationStateChangeReturn stateChangeReturn) {
    // empty default implementation
  }

  /**
   * Copy selected data from first to second table
   */
  public void add() {
    // Size and lead are read once, before any element is added to the second table.
    final int size = wdContext.nodeData().size();
    final int lead = wdContext.nodeData().getLeadSelection();
    for(int i = 0; i < size; i++) {
      // A row counts as chosen if it is multi-selected or is the lead selection, so a single click
      // with no multi-selection is still copied.
      if(wdContext.nodeData().isMultiSelected(i) || lead == i) {
        IPublicALVSelectionTest.IDataElement nodeEl = wdContext.nodeData().getDataElementAt(i);

        // If it already exists don't add, else create new element in second table
        if(!mSelected[i]) {
          IPublicALVSelectionTest.ISelectedDataElement selectedEl = wdContext.nodeSelectedData()
              .createAndAddSelectedDataElement();
          selectedEl.setKey(nodeEl.getKey());
          selectedEl.setText(nodeEl.getText());
        }
        // Every source row index must be below 10, the length of mSelected, or this throws.
        mSelected[i] = true;
      }
    }
  }

  /**
   * Shift selected element back to first table
   */
  public void delete() {
    // Backwards iteration keeps the unvisited indices valid, because removeElement shifts every
    // later element down by one.
    int size = wdContext.nodeSelectedData().size();
    // The lead is captured before removals shift positions.
    final int lead = wdContext.nodeSelectedData().getLeadSelection();

    // Going backwards, otherwise indices get messed :)
    for(int i = size - 1; i >= 0; i--) {
      if(wdContext.nodeSelectedData().isMultiSelected(i) || lead == i) {
        IPublicALVSelectionTest.ISelectedDataElement selectedEl = wdContext.nodeSelectedData().getSelectedDataElementAt(i);

        // Gets the source row from the key's fourth character: "Key7" gives 7. This only works
        // while keys are "Key" plus a single digit.
        int index = Integer.parseInt(selectedEl.getKey().substring(3, 4));
        mSelected[index] = false;
        // The returned row is selected again in the first table.
        wdContext.nodeData().setSelected(index, true);

        wdContext.nodeSelectedData().removeElement(selectedEl);
      }
    }
  }

  // To be able to remove elements from second table we need to know from where
  // they were taken.
  private boolean[] mSelected = new boolean[10];
}
