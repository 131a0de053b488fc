/*
 * View controller that drives the ALV output from the test screen: paging actions and the
 * hasNext/hasPrev getters pass straight to the ALV component interface, and Back refreshes its
 * services before returning to the selection view. The Hierarchy and Table actions edit the shared
 * ALVSettings object in place (hierarchy flags, sort rules and display type) and then call
 * refreshList so the ALV redraws with the changed settings. Table also removes every sort rule,
 * which changes what a later Hierarchy press will find.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVTestView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.Collection;

public class ALVTestView implements Serializable {
	private static final long serialVersionUID = -8349542729940859855L;
/**
 * Uses the CharHierALVTest logging location shared by the controllers shown here.
 */
private static final Location logger = Location.getLocation(CharHierALVTest.class);

  static {
    // Runs once when the class is loaded and writes the id string at info level to the Web Dynpro
    // id location.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateALVTestView           wdThis;                  // own typed reference to generated superclass
  private final IPrivateALVTestView.IContextNode wdContext;               // own typed reference to context
  private final IWDViewController                      wdControllerAPI; // own typed reference to Controller API
  private final IWDComponent                           wdComponentAPI;  // own typed reference to Component API

  /**
   * Assigns wdThis before the other fields, which are all obtained through it.
   */
  public ALVTestView(IPrivateALVTestView wcThis) {
    this.wdThis = wcThis;
    this.wdContext = this.wdThis.wdGetContext();
    this.wdControllerAPI = this.wdThis.wdGetAPI();
    this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {

  }

  public void wdDoExit() {

  }

  /**
   * Inside this method, wdThis and wdContext refer to the parameters, which shadow the fields of
   * the same name.
   */
  public void wdDoModifyView(IPrivateALVTestView wdThis, IPrivateALVTestView.IContextNode wdContext, IWDView view, boolean firstTime) {

  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {

  }
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {

  }
  
  /**
   * The element argument does not affect the answer; each element gets the same value, taken from
   * the ALV interface's current paging position.
   */
  public boolean getHasNext(IPrivateALVTestView.IContextElement element) {
    return this.wdThis.wdGetALVInterface().hasNext();
  }
  public boolean getHasPrev(IPrivateALVTestView.IContextElement element) {
    return this.wdThis.wdGetALVInterface().hasPrev();
  }
  /**
   * The ALV services are refreshed before the plug fires back to the selection view.
   */
  public void onActionBack(IWDCustomEvent wdEvent ) {
    wdThis.wdGetALVInterface().refreshServices();
    wdThis.wdFirePlugBackToSelection();
  }
  
  /**
   * The four paging actions only move the ALV interface's position; no settings are changed and
   * refreshList is not called.
   */
  public void onActionLast(IWDCustomEvent wdEvent ) {
    this.wdThis.wdGetALVInterface().last();
  }
  
  public void onActionNext(IWDCustomEvent wdEvent ) {
    this.wdThis.wdGetALVInterface().next();
  }
  
  public void onActionPrev(IWDCustomEvent wdEvent ) {
    this.wdThis.wdGetALVInterface().prev();
  }
  
  public void onActionFirst(IWDCustomEvent wdEvent ) {
    this.wdThis.wdGetALVInterface().first();
  }
  
  /**
   * Example: given columns A, B and C where only B's field has a sort rule, the loops leave only B
   * flagged, ok becomes true and the display type is Hierarchy; if no field has a sort rule, no
   * column is flagged and the display falls back to Table.
   */
  public void onActionHierarchy(IWDCustomEvent wdEvent ) {
    ALVSettings settings = this.wdThis.wdGetALVInterface().getALVSettings();
    boolean ok = false;
    Collection<Column> columnList = ColumnUtils.getColumnsSortedByPosition(settings);
    // Clearing every flag first keeps a column flagged on an earlier press from staying a
    // hierarchy column after its field has lost its sort rule.
    for(Column c : columnList) {
      c.setHierarchyColumn(false);
    }
    // columns whose field carries a sort rule become hierarchy columns
    for(Column c : columnList) {
      // The field is looked up by the column's name in the same settings, so the sort rule belongs
      // to the field that backs this column.
      Field f = ColumnUtils.getField(settings, c.getColumnName());
      if(f.getSortRule()!=null) {
        c.setHierarchyColumn(true);
        ok = true;
      }
    }
    // ok is true when at least one column was flagged.
    if(ok) {
      settings.setDisplayType("Hierarchy");
    } else {
      settings.setDisplayType("Table");
    }
    // The settings were edited in place, so refreshList is what makes the ALV show the new display
    // type and hierarchy columns.
    this.wdThis.wdGetALVInterface().refreshList();
  }
  
  /**
   * Resets to a flat table: clears every hierarchy flag, removes all sort rules and sets the
   * display type to Table before refreshing the list.
   */
  public void onActionTable(IWDCustomEvent wdEvent ) {
    ALVSettings settings = this.wdThis.wdGetALVInterface().getALVSettings();
    Collection<Column> columnList = ColumnUtils.getColumnsSortedByPosition(settings);
    for(Column c : columnList) {
      c.setHierarchyColumn(false);
    }
    // With the sort rules gone, a later Hierarchy press finds none and stays on Table unless new
    // sort rules are set first.
    ServiceUtils.removeAllSortRules(settings);
    settings.setDisplayType("Table");
    this.wdThis.wdGetALVInterface().refreshList();
  }
}
