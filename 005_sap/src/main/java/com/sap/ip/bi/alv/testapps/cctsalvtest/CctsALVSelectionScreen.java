/*
 * View controller for the selection screen: its lifecycle hooks are empty, and its one working
 * method turns the flags of the current Selection context element into ALV settings and then fires
 * the StartALV plug. onActionStartALV edits the ALVSettings object returned by the ALV interface
 * in place. It rebuilds columns and fields from the CctsALVTest controller's Data node, and it
 * adds or removes toolbar application functions by fixed IDs. Each application function is looked
 * up by its ID before it is created, so repeated StartALV actions do not add a second copy.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.testapps.cctsalvtest.wdp.IPrivateCctsALVSelectionScreen;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 *  View controller class. <br/>
 */
public class CctsALVSelectionScreen
  implements Serializable
{
  private static final long serialVersionUID = -5049584209394255971L;
  /**
   * Logs under the location of CctsALVTest, not under this class.
   */
  private static final Location logger = Location.getLocation(CctsALVTest.class);
  private final IPrivateCctsALVSelectionScreen wdThis;
  /**
   * useful reference to the context node <br/>
   */
  private final IPrivateCctsALVSelectionScreen.IContextNode wdContext;
  /**
   * useful reference to the controller API <br/>
   */
  private final IWDViewController wdControllerAPI;
  /**
   * useful reference to the component API <br/>
   */
  private final IWDComponent wdComponentAPI;
  
  /**
   * Runs once when the class is loaded and writes the id string at info level to a shared
   * location.
   */
  static
  {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  

  /**
   * Caches the context, the controller API and the component API from wdThis, so wdThis must
   * already provide all three when this object is built.
   */
  public CctsALVSelectionScreen(IPrivateCctsALVSelectionScreen wdThis)
  {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  

  public void wdDoInit() {}
  

  public void wdDoExit() {}
  

  public void wdDoModifyView(IPrivateCctsALVSelectionScreen wdThis, IPrivateCctsALVSelectionScreen.IContextNode wdContext, IWDView view, boolean firstTime) {}
  

  /**
   * @param contextMenuManager - context menu manager
   * @param event - context menu event
   */
  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {}
  

  public void wdDoBeforeAction(IWDBeforeAction validation) {}
  

  /**
   * Handles the StartALV action: applies the selection to the ALV settings and fires the StartALV plug.
   */
  public void onActionStartALV(IWDCustomEvent wdEvent)
  {
    // Every change below is made on this one object, so any value this method does not set keeps
    // whatever the settings already held.
    ALVSettings alvSettings = wdThis.wdGetALVInterface().getALVSettings();
    
    // These flags are copied one for one from the current Selection element.
    alvSettings.setReadonly(wdContext.currentSelectionElement().getReadOnly());
    alvSettings.setAggregationsAllowed(wdContext.currentSelectionElement().getAggregationAllowed());
    alvSettings.setSubtotalsAllowed(wdContext.currentSelectionElement().getSubtotalsAllowed());
    alvSettings.setColumnSelectionAllowed(wdContext.currentSelectionElement().getColumnSelectionAllowed());
    alvSettings.setGlobalSettingsAllowed(wdContext.currentSelectionElement().getGlobalSettingsAllowed());
    alvSettings.setPopupDialogSettings(wdContext.currentSelectionElement().getPopupDialogSettings());
    alvSettings.setSortAllowed(wdContext.currentSelectionElement().getSortAllowed());
    alvSettings.setFixedTableLayout(wdContext.currentSelectionElement().getFixedTableLayout());
    alvSettings.setScrollableColCount(wdContext.currentSelectionElement().getScrollableColCount());
    alvSettings.setDataCheck(wdContext.currentSelectionElement().getDataCheck());
    alvSettings.setSelectionMode(wdContext.currentSelectionElement().getSelectionMode());
    alvSettings.setGraphicsAllowed(wdContext.currentSelectionElement().getGraphicsAllowed());
    alvSettings.setExportAllowed(wdContext.currentSelectionElement().getExportAllowed());
    alvSettings.setInplaceAllowed(wdContext.currentSelectionElement().getInplaceAllowed());
    alvSettings.setGroupingTableAllowed(wdContext.currentSelectionElement().getGroupingTableAllowed());
    // Editing functions are switched on only for an editable table; when ReadOnly is true, these
    // five flags are left as they were, not set to false.
    if (!wdContext.currentSelectionElement().getReadOnly()) {
      alvSettings.setCheckAllowed(true);
      alvSettings.setAppendAllowed(true);
      alvSettings.setUndoAllowed(true);
      alvSettings.setDeleteAllowed(true);
      alvSettings.setInsertAllowed(true);
    }
    // Columns are rebuilt from the CctsALVTest controller's Data node on each run: editable
    // columns when the table is not read-only, plain ones otherwise.
    com.sap.ip.bi.alv.common.ColumnUtils.deleteAllColumns(alvSettings);
    if (!wdContext.currentSelectionElement().getReadOnly()) {
      com.sap.ip.bi.alv.common.ColumnUtils.createEditableColumns(alvSettings, wdThis.wdGetCctsALVTestController().wdGetContext().getChildNode("Data", -1));
    } else {
      com.sap.ip.bi.alv.common.ColumnUtils.createColumns(alvSettings, wdThis.wdGetCctsALVTestController().wdGetContext().getChildNode("Data", -1));
    }
    Column c = null;
    com.sap.ip.bi.alv.common.model.Field f = null;
    
    // Fields come from the same Data node, and grouping is only ever removed here. With
    // GroupingAllowed false, a field that allowed grouping is set to false; with it true, every
    // field keeps its own value.
    boolean groupAllowed = wdContext.currentSelectionElement().getGroupingAllowed();
    com.sap.ip.bi.alv.common.FieldUtils.createFields(alvSettings, wdThis.wdGetCctsALVTestController().wdGetContext().getChildNode("Data", -1));
    
    Collection fieldList = alvSettings.getFields();
    Iterator iter = fieldList.iterator();
    while (iter.hasNext())
    {
      f = (com.sap.ip.bi.alv.common.model.Field)iter.next();
      if ((f.getGroupingAllowed()) && (!groupAllowed))
      {
        f.setGroupingAllowed(groupAllowed);
      }
    }
    if (wdContext.currentSelectionElement().getCellWiseReadonly())
    {
      // This needs a column named DATE whose cell editor is a ColumnInput, otherwise the cast
      // throws; its read-only state is then bound to the field MetaData.ReadOnly.
      c = com.sap.ip.bi.alv.common.ColumnUtils.getColumn(alvSettings, "DATE");
      ((ColumnInput)c.getColumnCellEditor()).setReadonlyFieldName("MetaData.ReadOnly");
    }
    
    if (wdContext.currentSelectionElement().getCellDesign())
    {
      // NAME takes its cell design from the field MetaData.CellDesign.
      c = com.sap.ip.bi.alv.common.ColumnUtils.getColumn(alvSettings, "NAME");
      c.setCellDesignFieldName("MetaData.CellDesign");
    }
    if (wdContext.currentSelectionElement().getCellWiseVisible())
    {
      // DESCRIPTION's editor takes its visibility from MetaData.Visible.
      c = com.sap.ip.bi.alv.common.ColumnUtils.getColumn(alvSettings, "DESCRIPTION");
      c.getColumnCellEditor().setVisibleFieldName("MetaData.Visible");
    }
    // Both list areas map true to VISIBLE and false to NONE.
    if (wdContext.currentSelectionElement().getTopOfList()) {
      alvSettings.setTopOfListVisible(WDVisibility.VISIBLE);
    } else {
      alvSettings.setTopOfListVisible(WDVisibility.NONE);
    }
    if (wdContext.currentSelectionElement().getEndOfList()) {
      alvSettings.setEndOfListVisible(WDVisibility.VISIBLE);
    } else {
      alvSettings.setEndOfListVisible(WDVisibility.NONE);
    }
    
    // Each application function below follows one pattern: when its flag is true it is created
    // only if no function with that ID exists, and when its flag is false it is deleted. For
    // example, two runs with ApplFuncLink true leave one FUNCLINK, and a later run with it false
    // removes it.
    if (wdContext.currentSelectionElement().getApplFuncLink())
    {
      if (alvSettings.findInApplicationFunctions("FUNCLINK") == null)
      {
        FunctionLinkToAction link = com.sap.ip.bi.alv.common.FunctionUtils.createFunctionLinkToAction(alvSettings, "FUNCLINK");
        link.setText("Link");
      }
    }
    else {
      com.sap.ip.bi.alv.common.FunctionUtils.deleteApplicationFunction(alvSettings, "FUNCLINK");
    }
    
    if (wdContext.currentSelectionElement().getApplFuncInput())
    {


      if (alvSettings.findInApplicationFunctions("FUNCINPUT") == null)
      {
        FunctionInput input = com.sap.ip.bi.alv.common.FunctionUtils.createFunctionInput(alvSettings, "FUNCINPUT");
        // The input reads its value from the element named Input.
        input.setValueElementName("Input");
        input.setLabelText("Enter string:");
      }
    }
    else {
      com.sap.ip.bi.alv.common.FunctionUtils.deleteApplicationFunction(alvSettings, "FUNCINPUT");
    }
    
    if (wdContext.currentSelectionElement().getApplFuncDD())
    {


      if (alvSettings.findInApplicationFunctions("FUNCDD") == null)
      {
        FunctionDropDownByKey dd = com.sap.ip.bi.alv.common.FunctionUtils.createFunctionDropDownByKey(alvSettings, "FUNCDD");
        // The dropdown's selected key is bound to the element named DropDown.
        dd.setSelectedKeyElementName("DropDown");
      }
    }
    else {
      com.sap.ip.bi.alv.common.FunctionUtils.deleteApplicationFunction(alvSettings, "FUNCDD");
    }
    
    if (wdContext.currentSelectionElement().getApplFuncButton())
    {
      if (alvSettings.findInApplicationFunctions("FUNCBUTTON") == null)
      {
        com.sap.ip.bi.alv.common.FunctionUtils.createFunctionButton(alvSettings, "FUNCBUTTON", "Current selection");
      }
    } else {
      com.sap.ip.bi.alv.common.FunctionUtils.deleteApplicationFunction(alvSettings, "FUNCBUTTON");
    }
    
    if (wdContext.currentSelectionElement().getToolbarInsert())
    {
      if (alvSettings.findInApplicationFunctions("AppRows") == null)
      {
        // ToolbarInsert adds an input, not a button, with ID AppRows, bound to RowAppend and
        // limited to length 4.
        FunctionInput funcInput = com.sap.ip.bi.alv.common.FunctionUtils.createFunctionInput(alvSettings, "AppRows");
        funcInput.setValueElementName("RowAppend");
        funcInput.setLabelText("Append");
        funcInput.setLength(4);
        funcInput.setTooltip("Append new rows");
      }
    }
    else {
      com.sap.ip.bi.alv.common.FunctionUtils.deleteApplicationFunction(alvSettings, "AppRows");
    }
    
    Iterator columnIter;
    // Every column gets an explanation built from its name, so a column called NAME gets This is
    // column with name NAME.
    for (columnIter = alvSettings.getColumns().iterator(); columnIter.hasNext();)
    {

      c = (Column)columnIter.next();
      c.setExplanation("This is column with name " + c.getColumnName());
    }
    // The Enabled flag is applied to the cell editor of every column, including the ones
    // configured above.
    boolean enabled = wdContext.currentSelectionElement().getEnabled();
    for (columnIter = alvSettings.getColumns().iterator(); columnIter.hasNext();)
    {

      c = (Column)columnIter.next();
      c.getColumnCellEditor().setEnabled(enabled);
    }
    
    // firstCall is false after the first StartALV action and stays false for the life of this
    // controller.
    if (firstCall) {
      firstCall = false;
    }
    // Fired last, after every setting is applied, so the target of the plug sees the finished
    // settings.
    wdThis.wdFirePlugStartALV();
  }
  

  public void onPlugStartSelection(IWDCustomEvent wdEvent) {}
  
  private boolean firstCall = true;
}
