/*
 * A Web Dynpro view controller that shows the records of a multi-element Data node in an editable
 * table, adds a row of three refresh buttons, and passes every lifecycle callback and action to a
 * CctsALVTestOriginalData delegate. The constructor first builds the root context node from the
 * node descriptions held in fields, then creates the delegate, then registers the three named
 * actions that the button row later fetches by name. The context maps the Data node, a nested
 * MetaData node per element and one visibility flag onto the CctsALVTest component controller, so
 * rows and visibility come from that controller and are not stored here. wdCreateUITree builds the
 * element tree through the private builders. Its editors bind to context paths such as
 * "Data.NAME", which must match the local attribute names declared in infoData.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTestOriginalData;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButtonRow;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumnGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

/**
 * Extends the generic GCIViewController and implements both the private view interface and
 * IGCIViewDelegate. Apart from building the context and the UI tree, each callback here passes its
 * arguments on to the delegate unchanged or adapted.
 */
public class InternalCctsALVTestOriginalData
  extends GCIViewController
  implements IPrivateCctsALVTestOriginalData, IGCIViewDelegate
{
  private static final long serialVersionUID = 3954238623131502444L;

  /**
   * The generic view object passed to the constructor. It creates UI elements and actions,
   * resolves localized texts, and is what wdGetAPI hands out as this controller's API.
   */
  private final IGCIView wdAlterEgo;
  /**
   * Holds the behaviour behind the callbacks. It is created once in the constructor with this
   * controller as argument and is final, so every forwarded call reaches the same instance.
   */
  private final CctsALVTestOriginalData delegate;

  /**
   * Order matters here. After super runs, Java runs the field initializers for infoMetaData,
   * infoData and infoContext, so the node descriptions exist before wdInitContextNode reads
   * infoContext.
   */
  public InternalCctsALVTestOriginalData(IGCIView _wdThis)
  {
    // The base class receives the same view object that is kept in wdAlterEgo, so both work on
    // _wdThis.
    super(_wdThis);
    wdAlterEgo = _wdThis;
    // Builds the context before the delegate exists, so if the delegate's constructor calls
    // wdGetContext through this controller, it gets a node and not null.
    this.wdInitContextNode();
    // Passing this gives the delegate the private interface, including wdGetContext and the action
    // getters.
    delegate = new CctsALVTestOriginalData(this);
    
    // Registers the actions under the names that ButtonRow and the wdGetOn...Action getters look
    // up, so these strings and those lookups must stay identical. Only onRefreshData gets a
    // localized text. The other two get an empty text, and their buttons set their own captions.
    _wdThis.createAction("onRefreshData", WDActionEventHandler.ON_REFRESH_DATA, 
      _wdThis.getLocalizedText("action.CctsALVTestOriginalData.onRefreshData"), "");
    _wdThis.createAction("onRefreshList", WDActionEventHandler.ON_REFRESH_LIST, "", "");
    _wdThis.createAction("onRefreshFull", WDActionEventHandler.ON_REFRESH_FULL, "", "");
  }
  
  /**
   * Returns the generic view object rather than this controller as the view controller API.
   */
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }

  /**
   * Forwards straight to the delegate. Nothing is set up here because the context was already
   * built in the constructor.
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }

  /**
   * Forwarded unchanged, so any cleanup lives in the delegate.
   */
  public void wdDoExit() {
    delegate.wdDoExit();
  }

  /**
   * Dispatches by string comparison from a handler name to the matching delegate method, and
   * returns null because the handlers are void. The names are handler names such as
   * "onActionOnRefreshData", not the action names registered in the constructor.
   */
  public Object wdInvokeEventHandler(String eventHandler, IWDCustomEvent event) throws NoSuchMethodException {
    if ("onActionOnRefreshData".equals(eventHandler)) {
      delegate.onActionOnRefreshData(event);
      return null;
    }

    if ("onActionOnRefreshList".equals(eventHandler)) {
      delegate.onActionOnRefreshList(event);
      return null;
    }

    if ("onActionOnRefreshFull".equals(eventHandler)) {
      delegate.onActionOnRefreshFull(event);
      return null;
    }

		// Any other handler name ends here. The message carries both the handler name and
		// event.getName(), for example "Eventhandler foo not found for event bar".
		throw new NoSuchMethodException("Eventhandler "+ eventHandler + " not found for event " + event.getName());
  }

  /**
   * The typed entry points for the same three handlers each pass their event on unchanged. They
   * and wdInvokeEventHandler end in the same delegate methods.
   */
  public void onActionOnRefreshData(IWDCustomEvent wdEvent)
  {
    delegate.onActionOnRefreshData(wdEvent);
  }

  public void onActionOnRefreshList(IWDCustomEvent wdEvent)
  {
    delegate.onActionOnRefreshList(wdEvent);
  }

  public void onActionOnRefreshFull(IWDCustomEvent wdEvent)
  {
    delegate.onActionOnRefreshFull(wdEvent);
  }
  // use specific controller API

   public IPublicCctsALVTest wdGetCctsALVTestController()
   {
      // Looks up the component's public interface registered as "CctsALVTest" and casts it. The
      // cast throws ClassCastException if that name resolves to an object of another type.
      return (IPublicCctsALVTest) wdAlterEgo.getComponentGCI().getPublicInterface("CctsALVTest");
   } 

  /**
   * Builds a new element tree on each call through RootUIElementContainer and returns that
   * container as the view's root element.
   */
  public IWDViewElement wdCreateUITree()
  {
    IWDViewElement layoutElement = RootUIElementContainer();
    return layoutElement;
  }
  
  /**
   * Creates the root container with a grid layout and adds the table before the button row, so the
   * table comes first in the grid.
   */
  private IWDTransparentContainer RootUIElementContainer()
  {
    IWDTransparentContainer RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    // Setting a grid layout here is what gives the IWDGridData that Table and ButtonRow create for
    // themselves a matching container layout.
    IWDGridLayout RootUIElementContainer_layout = (IWDGridLayout) RootUIElementContainer.createLayout(IWDGridLayout.class);
    
    RootUIElementContainer.addChild(Table());
    RootUIElementContainer.addChild(ButtonRow());
    return RootUIElementContainer;
  }
  
  /**
   * Builds the table bound to the Data node. The first column group has 18 editable columns for
   * the record fields, and the second group has 3 columns for each row's MetaData child. On
   * screen, columns follow the addColumn calls (DATE first), not the attribute order in infoData
   * (NAME first).
   */
  private IWDTable Table()
  {
    IWDTable Table = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table");
    // Shows 15 rows at a time at the full width of the container.
    Table.setVisibleRowCount(15);
    Table.setWidth("100%");
    // The data source is the Data node, which infoData maps to the controller's .CctsALVTest.Data
    // with cardinality MANY, so each element there becomes one table row.
    Table.bindDataSource("Data");
    // Visibility follows the root attribute visibleOriginalData, which is mapped to the
    // controller's SelectionScreen node. The button row uses the same binding, so the table and
    // the buttons show and hide together.
    Table.bindVisible("visibleOriginalData");
    IWDGridData Table_layout = (IWDGridData) Table.createLayoutData(IWDGridData.class);
    Table_layout.setHAlign(WDCellHAlign.valueOf("left"));
    
    // The first column group. Every column below follows one pattern: create the column with an
    // id, attach a caption whose text comes from a localized key, create an editor bound to
    // "Data.<attribute>", and register it as the cell editor. The ids, such as "DATE",
    // "DATE_header" and "DATE_editor", are all distinct here, and new columns should keep them so.
    // In this group the widths add up to 96%: five columns at 8%, two at 6% and eleven at 4%.
    IWDTableColumnGroup OutgoingAggregation_DataDATA = (IWDTableColumnGroup) wdAlterEgo.createElement(IWDTableColumnGroup.class, "Data");
    IWDCaption OutgoingAggregation_DataDATA_OutgoingAggregationHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Data_header");
    OutgoingAggregation_DataDATA_OutgoingAggregationHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Header.AggregatedObject.Data_header.text"));
    OutgoingAggregation_DataDATA.setHeader(OutgoingAggregation_DataDATA_OutgoingAggregationHeader);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectDATE = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "DATE");
    OutgoingAggregation_DataDATA_AggregatedObjectDATE.setWidth("8%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectDATEHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "DATE_header");
    OutgoingAggregation_DataDATA_AggregatedObjectDATEHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.DATE.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectDATE.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectDATEHeader);
    // The editor width mirrors the column width. The path "Data.DATE" starts at the root context
    // node, so in each row it resolves to that row's element of Data.
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectDATEEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "DATE_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectDATEEditor.setWidth("8%");
    OutgoingAggregation_DataDATA_AggregatedObjectDATEEditor.bindValue("Data.DATE");
    OutgoingAggregation_DataDATA_AggregatedObjectDATE.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectDATEEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectDATE);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTION = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "DESCRIPTION");
    OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTION.setWidth("8%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTIONHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "DESCRIPTION_header");
    OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTIONHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.DESCRIPTION.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTION.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTIONHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTIONEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "DESCRIPTION_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTIONEditor.setWidth("8%");
    OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTIONEditor.bindValue("Data.DESCRIPTION");
    OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTION.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTIONEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectDESCRIPTION);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectNAME = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "NAME");
    OutgoingAggregation_DataDATA_AggregatedObjectNAME.setWidth("8%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectNAMEHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "NAME_header");
    OutgoingAggregation_DataDATA_AggregatedObjectNAMEHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.NAME.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectNAME.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectNAMEHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectNAMEEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "NAME_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectNAMEEditor.setWidth("8%");
    OutgoingAggregation_DataDATA_AggregatedObjectNAMEEditor.bindValue("Data.NAME");
    OutgoingAggregation_DataDATA_AggregatedObjectNAME.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectNAMEEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectNAME);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectAMOUNT = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "AMOUNT");
    OutgoingAggregation_DataDATA_AggregatedObjectAMOUNT.setWidth("6%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectAMOUNTHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "AMOUNT_header");
    OutgoingAggregation_DataDATA_AggregatedObjectAMOUNTHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.AMOUNT.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectAMOUNT.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectAMOUNTHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectAMOUNTEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "AMOUNT_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectAMOUNTEditor.setWidth("6%");
    OutgoingAggregation_DataDATA_AggregatedObjectAMOUNTEditor.bindValue("Data.AMOUNT");
    OutgoingAggregation_DataDATA_AggregatedObjectAMOUNT.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectAMOUNTEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectAMOUNT);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectTEXT = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "TEXT");
    OutgoingAggregation_DataDATA_AggregatedObjectTEXT.setWidth("8%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectTEXTHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "TEXT_header");
    OutgoingAggregation_DataDATA_AggregatedObjectTEXTHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.TEXT.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectTEXT.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectTEXTHeader);
    // TEXT is edited with a dropdown rather than an input field. bindSelectedKey ties the chosen
    // key to Data.TEXT, and a DropDownByKey takes its selectable keys from the value set of that
    // attribute.
    IWDDropDownByKey OutgoingAggregation_DataDATA_AggregatedObjectTEXTEditor = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "TEXT_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectTEXTEditor.setWidth("8%");
    OutgoingAggregation_DataDATA_AggregatedObjectTEXTEditor.bindSelectedKey("Data.TEXT");
    OutgoingAggregation_DataDATA_AggregatedObjectTEXT.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectTEXTEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectTEXT);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectMEASURE = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "MEASURE");
    OutgoingAggregation_DataDATA_AggregatedObjectMEASURE.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectMEASUREHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "MEASURE_header");
    OutgoingAggregation_DataDATA_AggregatedObjectMEASUREHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.MEASURE.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectMEASURE.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectMEASUREHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectMEASUREEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "MEASURE_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectMEASUREEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectMEASUREEditor.bindValue("Data.MEASURE");
    OutgoingAggregation_DataDATA_AggregatedObjectMEASURE.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectMEASUREEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectMEASURE);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectTIME = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "TIME");
    OutgoingAggregation_DataDATA_AggregatedObjectTIME.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectTIMEHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "TIME_header");
    OutgoingAggregation_DataDATA_AggregatedObjectTIMEHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.TIME.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectTIME.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectTIMEHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectTIMEEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "TIME_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectTIMEEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectTIMEEditor.bindValue("Data.TIME");
    OutgoingAggregation_DataDATA_AggregatedObjectTIME.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectTIMEEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectTIME);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectDATETIME = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "DATETIME");
    OutgoingAggregation_DataDATA_AggregatedObjectDATETIME.setWidth("8%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectDATETIMEHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "DATETIME_header");
    OutgoingAggregation_DataDATA_AggregatedObjectDATETIMEHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.DATETIME.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectDATETIME.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectDATETIMEHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectDATETIMEEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "DATETIME_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectDATETIMEEditor.setWidth("8%");
    OutgoingAggregation_DataDATA_AggregatedObjectDATETIMEEditor.bindValue("Data.DATETIME");
    OutgoingAggregation_DataDATA_AggregatedObjectDATETIME.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectDATETIMEEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectDATETIME);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectDURATION = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "DURATION");
    OutgoingAggregation_DataDATA_AggregatedObjectDURATION.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectDURATIONHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "DURATION_header");
    OutgoingAggregation_DataDATA_AggregatedObjectDURATIONHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.DURATION.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectDURATION.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectDURATIONHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectDURATIONEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "DURATION_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectDURATIONEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectDURATIONEditor.bindValue("Data.DURATION");
    OutgoingAggregation_DataDATA_AggregatedObjectDURATION.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectDURATIONEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectDURATION);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectPERCENT = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "PERCENT");
    OutgoingAggregation_DataDATA_AggregatedObjectPERCENT.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectPERCENTHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "PERCENT_header");
    OutgoingAggregation_DataDATA_AggregatedObjectPERCENTHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.PERCENT.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectPERCENT.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectPERCENTHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectPERCENTEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "PERCENT_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectPERCENTEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectPERCENTEditor.bindValue("Data.PERCENT");
    OutgoingAggregation_DataDATA_AggregatedObjectPERCENT.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectPERCENTEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectPERCENT);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectNUMERIC = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "NUMERIC");
    OutgoingAggregation_DataDATA_AggregatedObjectNUMERIC.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectNUMERICHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "NUMERIC_header");
    OutgoingAggregation_DataDATA_AggregatedObjectNUMERICHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.NUMERIC.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectNUMERIC.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectNUMERICHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectNUMERICEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "NUMERIC_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectNUMERICEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectNUMERICEditor.bindValue("Data.NUMERIC");
    OutgoingAggregation_DataDATA_AggregatedObjectNUMERIC.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectNUMERICEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectNUMERIC);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectVALUE = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "VALUE");
    OutgoingAggregation_DataDATA_AggregatedObjectVALUE.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectVALUEHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "VALUE_header");
    OutgoingAggregation_DataDATA_AggregatedObjectVALUEHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.VALUE.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectVALUE.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectVALUEHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectVALUEEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "VALUE_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectVALUEEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectVALUEEditor.bindValue("Data.VALUE");
    OutgoingAggregation_DataDATA_AggregatedObjectVALUE.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectVALUEEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectVALUE);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIER = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "IDENTIFIER");
    OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIER.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIERHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "IDENTIFIER_header");
    OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIERHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.IDENTIFIER.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIER.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIERHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIEREditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "IDENTIFIER_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIEREditor.setWidth("4%");
    // This editor binds to the context attribute IDENTITFIER, the local name that infoData maps to
    // the controller attribute IDENTIFIER. The path uses the local name, so the string here and
    // the first name in infoData have to be changed together.
    OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIEREditor.bindValue("Data.IDENTITFIER");
    OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIER.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIEREditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectIDENTIFIER);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectINDICATOR = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "INDICATOR");
    OutgoingAggregation_DataDATA_AggregatedObjectINDICATOR.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectINDICATORHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "INDICATOR_header");
    OutgoingAggregation_DataDATA_AggregatedObjectINDICATORHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.INDICATOR.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectINDICATOR.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectINDICATORHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectINDICATOREditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "INDICATOR_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectINDICATOREditor.setWidth("4%");
    // The local attribute is INDICTAOR, which infoData maps to the controller's INDICATOR, and the
    // binding again uses the local name.
    OutgoingAggregation_DataDATA_AggregatedObjectINDICATOREditor.bindValue("Data.INDICTAOR");
    OutgoingAggregation_DataDATA_AggregatedObjectINDICATOR.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectINDICATOREditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectINDICATOR);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectCODE = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "CODE");
    OutgoingAggregation_DataDATA_AggregatedObjectCODE.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectCODEHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "CODE_header");
    OutgoingAggregation_DataDATA_AggregatedObjectCODEHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.CODE.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectCODE.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectCODEHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectCODEEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "CODE_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectCODEEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectCODEEditor.bindValue("Data.CODE");
    // CODE is the only editor in the table given a formatting option: presentationMode "code" on
    // its "value" property.
    wdAlterEgo.setFormattingOption(OutgoingAggregation_DataDATA_AggregatedObjectCODEEditor, "value", "presentationMode", "code");
    OutgoingAggregation_DataDATA_AggregatedObjectCODE.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectCODEEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectCODE);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectNOTE = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "NOTE");
    OutgoingAggregation_DataDATA_AggregatedObjectNOTE.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectNOTEHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "NOTE_header");
    OutgoingAggregation_DataDATA_AggregatedObjectNOTEHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.NOTE.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectNOTE.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectNOTEHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectNOTEEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "NOTE_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectNOTEEditor.setWidth("4%");
    OutgoingAggregation_DataDATA_AggregatedObjectNOTEEditor.bindValue("Data.NOTE");
    OutgoingAggregation_DataDATA_AggregatedObjectNOTE.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectNOTEEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectNOTE);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectQUANTITY = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "QUANTITY");
    OutgoingAggregation_DataDATA_AggregatedObjectQUANTITY.setWidth("6%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectQUANTITYHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "QUANTITY_header");
    OutgoingAggregation_DataDATA_AggregatedObjectQUANTITYHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.QUANTITY.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectQUANTITY.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectQUANTITYHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectQUANTITYEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "QUANTITY_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectQUANTITYEditor.setWidth("6%");
    OutgoingAggregation_DataDATA_AggregatedObjectQUANTITYEditor.bindValue("Data.QUANTITY");
    OutgoingAggregation_DataDATA_AggregatedObjectQUANTITY.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectQUANTITYEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectQUANTITY);
    IWDTableColumn OutgoingAggregation_DataDATA_AggregatedObjectRATIO = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "RATIO");
    OutgoingAggregation_DataDATA_AggregatedObjectRATIO.setWidth("4%");
    IWDCaption OutgoingAggregation_DataDATA_AggregatedObjectRATIOHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "RATIO_header");
    OutgoingAggregation_DataDATA_AggregatedObjectRATIOHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Data.OutgoingAggregation.Columns.AggregatedObject.RATIO.Header.text"));
    OutgoingAggregation_DataDATA_AggregatedObjectRATIO.setHeader(OutgoingAggregation_DataDATA_AggregatedObjectRATIOHeader);
    IWDInputField OutgoingAggregation_DataDATA_AggregatedObjectRATIOEditor = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "RATIO_editor");
    OutgoingAggregation_DataDATA_AggregatedObjectRATIOEditor.bindValue("Data.RATIO");
    OutgoingAggregation_DataDATA_AggregatedObjectRATIO.setTableCellEditor(OutgoingAggregation_DataDATA_AggregatedObjectRATIOEditor);
    OutgoingAggregation_DataDATA.addColumn(OutgoingAggregation_DataDATA_AggregatedObjectRATIO);
    // Adds the finished group to the table. The Data group is added before the MetaData group.
    Table.addGroupedColumn(OutgoingAggregation_DataDATA);
    // The second group, bound through Data.MetaData. MetaData is a ZERO_TO_ONE child of each Data
    // element, so these three cells show the MetaData values of their own row. The widths here are
    // 4%, 6% and 8%, 18% in total.
    IWDTableColumnGroup OutgoingAggregation_MetaDataMetaData = (IWDTableColumnGroup) wdAlterEgo.createElement(IWDTableColumnGroup.class, "MetaData");
    IWDCaption OutgoingAggregation_MetaDataMetaData_OutgoingAggregationHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "MetaData_header");
    OutgoingAggregation_MetaDataMetaData_OutgoingAggregationHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Header.AggregatedObject.MetaData_header.text"));
    OutgoingAggregation_MetaDataMetaData.setHeader(OutgoingAggregation_MetaDataMetaData_OutgoingAggregationHeader);
    IWDTableColumn OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnly = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "ReadOnly");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnly.setWidth("4%");
    IWDCaption OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnlyHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "ReadOnly_header");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnlyHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.ReadOnly.Header.text"));
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnly.setHeader(OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnlyHeader);
    IWDCheckBox OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnlyEditor = (IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "ReadOnly_editor");
    // ReadOnly is a checkbox, so its attribute is bound through the checked property rather than a
    // value.
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnlyEditor.bindChecked("Data.MetaData.ReadOnly");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnly.setTableCellEditor(OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnlyEditor);
    OutgoingAggregation_MetaDataMetaData.addColumn(OutgoingAggregation_MetaDataMetaData_AggregatedObjectReadOnly);
    IWDTableColumn OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisible = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Visible");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisible.setWidth("6%");
    IWDCaption OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisibleHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Visible_header");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisibleHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.Visible.Header.text"));
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisible.setHeader(OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisibleHeader);
    IWDDropDownByKey OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisibleEditor = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "Visible_editor");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisibleEditor.setWidth("6%");
    // Visible and CellDesign both use dropdowns bound by selected key, like TEXT in the first
    // group.
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisibleEditor.bindSelectedKey("Data.MetaData.Visible");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisible.setTableCellEditor(OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisibleEditor);
    OutgoingAggregation_MetaDataMetaData.addColumn(OutgoingAggregation_MetaDataMetaData_AggregatedObjectVisible);
    IWDTableColumn OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesign = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "CellDesign");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesign.setWidth("8%");
    IWDCaption OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesginHeader = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "CellDesgin_header");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesginHeader.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.MetaData.OutgoingAggregation.Columns.AggregatedObject.CellDesign.Header.text"));
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesign.setHeader(OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesginHeader);
    IWDDropDownByKey OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesignEditor = (IWDDropDownByKey) wdAlterEgo.createElement(IWDDropDownByKey.class, "CellDesign_editor");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesignEditor.setWidth("8%");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesignEditor.bindSelectedKey("Data.MetaData.CellDesign");
    OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesign.setTableCellEditor(OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesignEditor);
    OutgoingAggregation_MetaDataMetaData.addColumn(OutgoingAggregation_MetaDataMetaData_AggregatedObjectCellDesign);
    Table.addGroupedColumn(OutgoingAggregation_MetaDataMetaData);
    return Table;
  }
  
  /**
   * Builds the button row with three buttons wired to the actions registered in the constructor.
   * Each setOnAction looks its action up by name, so the constructor must already have created it
   * when this runs.
   */
  private IWDButtonRow ButtonRow()
  {
    IWDButtonRow ButtonRow = (IWDButtonRow) wdAlterEgo.createElement(IWDButtonRow.class, "ButtonRow");
    // Bound to the same visibleOriginalData flag as the table, so all three buttons hide with the
    // row.
    ButtonRow.bindVisible("visibleOriginalData");
    IWDGridData ButtonRow_layout = (IWDGridData) ButtonRow.createLayoutData(IWDGridData.class);
    ButtonRow_layout.setHAlign(WDCellHAlign.valueOf("left"));
    
    // The element ids RefreshData, RefreshList and RefreshFull are separate from the action names
    // onRefreshData, onRefreshList and onRefreshFull that the buttons attach to.
    IWDButton OutgoingAggregation_ButtonsRefreshData = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "RefreshData");
    OutgoingAggregation_ButtonsRefreshData.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshData.text"));
    // RefreshData also binds its own visibility to the flag. The other two buttons rely only on
    // the row's binding.
    OutgoingAggregation_ButtonsRefreshData.bindVisible("visibleOriginalData");
    // Clicking this button triggers the onRefreshData action, created with
    // WDActionEventHandler.ON_REFRESH_DATA as its handler.
    OutgoingAggregation_ButtonsRefreshData.setOnAction(wdAlterEgo.getAction("onRefreshData"));
    IWDGridData OutgoingAggregation_ButtonsRefreshData_layout = 
      (IWDGridData) OutgoingAggregation_ButtonsRefreshData.createLayoutData(IWDGridData.class);
    OutgoingAggregation_ButtonsRefreshData_layout.setHAlign(WDCellHAlign.valueOf("left"));
    // This button gets left alignment plus a 15px top padding. RefreshList gets left alignment
    // only.
    OutgoingAggregation_ButtonsRefreshData_layout.setPaddingTop("15px");
    ButtonRow.addButton(OutgoingAggregation_ButtonsRefreshData);
    IWDButton OutgoingAggregation_ButtonsRefreshList = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "RefreshList");
    OutgoingAggregation_ButtonsRefreshList.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshList.text"));
    OutgoingAggregation_ButtonsRefreshList.setOnAction(wdAlterEgo.getAction("onRefreshList"));
    IWDGridData OutgoingAggregation_ButtonsRefreshList_layout = 
      (IWDGridData) OutgoingAggregation_ButtonsRefreshList.createLayoutData(IWDGridData.class);
    OutgoingAggregation_ButtonsRefreshList_layout.setHAlign(WDCellHAlign.valueOf("left"));
    ButtonRow.addButton(OutgoingAggregation_ButtonsRefreshList);
    IWDButton OutgoingAggregation_ButtonsRefreshFull = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "RefreshFull");
    OutgoingAggregation_ButtonsRefreshFull.setText(wdAlterEgo.getLocalizedText("view.CctsALVTestOriginalData.ButtonRow.OutgoingAggregation.Buttons.AggregatedObject.RefreshFull.text"));
    // Unlike the other two buttons, RefreshFull is added without any IWDGridData.
    OutgoingAggregation_ButtonsRefreshFull.setOnAction(wdAlterEgo.getAction("onRefreshFull"));
    ButtonRow.addButton(OutgoingAggregation_ButtonsRefreshFull);
    
    return ButtonRow;
  }
  

  /**
   * Forwards to the delegate together with this controller and its context, so the delegate can
   * read the context while changing the view. firstTime is passed through unchanged.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime) {
    delegate.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }

  /**
   * Declared final, so subclasses cannot change this routing. The manager arrives as an Object and
   * is cast, which throws ClassCastException for any other type.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }

  /**
   * Hands the pending action to the delegate before the action is handled.
   */
  public void wdDoBeforeAction(IWDBeforeAction action) {
    delegate.wdDoBeforeAction(action);
  }

  /**
   * Describes the MetaData node: at most one element (ZERO_TO_ONE) mapped to
   * .CctsALVTest.Data.MetaData, with three attributes whose local names equal the mapped names,
   * and no children. These info fields are initialized in declaration order. infoMetaData must
   * therefore stay above infoData, which embeds it, and infoData above infoContext, or a null
   * would be embedded.
   */
  IGCINodeInfo infoMetaData = GCIContext.createMappedNode(
    "MetaData", 
    null, 
    CMICardinality.ZERO_TO_ONE, 
    ".CctsALVTest.Data.MetaData", 
    true,  
    true,
    new IGCIAttributeInfo[] {
      GCIContext.createMappedAttribute("ReadOnly", "ReadOnly", false),
      GCIContext.createMappedAttribute("Visible", "Visible", false),
      GCIContext.createMappedAttribute("CellDesign", "CellDesign", false)
    },
    null  // child nodes
  );
  
  /**
   * Describes the Data node: MANY elements mapped to .CctsALVTest.Data, 18 attributes and the
   * MetaData child. In each createMappedAttribute, the first string is the local name used by the
   * table bindings and the second is the controller name. They are equal except IDENTITFIER to
   * IDENTIFIER and INDICTAOR to INDICATOR. The attribute order here does not set the column order.
   */
  IGCINodeInfo infoData = GCIContext.createMappedNode(
      "Data", 
      null, 
      CMICardinality.MANY, 
      ".CctsALVTest.Data", 
      true,  
      true,
      new IGCIAttributeInfo[] {
        GCIContext.createMappedAttribute("NAME", "NAME", false),
        GCIContext.createMappedAttribute("DESCRIPTION", "DESCRIPTION", false),
        GCIContext.createMappedAttribute("AMOUNT", "AMOUNT", false),
        GCIContext.createMappedAttribute("TEXT", "TEXT", false),
        GCIContext.createMappedAttribute("MEASURE", "MEASURE", false),
        GCIContext.createMappedAttribute("DATE", "DATE", false),
        GCIContext.createMappedAttribute("TIME", "TIME", false),
        GCIContext.createMappedAttribute("DATETIME", "DATETIME", false),
        GCIContext.createMappedAttribute("NUMERIC", "NUMERIC", false),
        GCIContext.createMappedAttribute("PERCENT", "PERCENT", false),
        GCIContext.createMappedAttribute("DURATION", "DURATION", false),
        GCIContext.createMappedAttribute("CODE", "CODE", false),
        GCIContext.createMappedAttribute("IDENTITFIER", "IDENTIFIER", false),
        GCIContext.createMappedAttribute("INDICTAOR", "INDICATOR", false),
        GCIContext.createMappedAttribute("VALUE", "VALUE", false),
        GCIContext.createMappedAttribute("NOTE", "NOTE", false),
        GCIContext.createMappedAttribute("QUANTITY", "QUANTITY", false),
        GCIContext.createMappedAttribute("RATIO", "RATIO", false),
      },
      new IGCINodeInfo[] {
          infoMetaData
      } 
    );
  
  /**
   * The root value node named Context, with exactly one element (ONE to ONE). Its single
   * attribute, visibleOriginalData, is mapped to the controller's
   * .CctsALVTest.SelectionScreen.visibleOriginalData and drives the visibility of the table and
   * the buttons. Data hangs under this node, so paths like "Data.X" resolve from here.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode(
      "Context", 
      true, 
      CMICardinality.ONE, 
      CMICardinality.ONE, 
      true, 
      null, 
      new IGCIAttributeInfo[] { 
        GCIContext.createMappedAttribute("visibleOriginalData", ".CctsALVTest.SelectionScreen.visibleOriginalData", false)
      }, 
      new IGCINodeInfo[] {
        infoData
      } 
    );
  
  /**
   * The single root node of this view's context. It is set once during construction and returned
   * by both wdGetRootNode and wdGetContext.
   */
  private IContextNode contextNode;
  /**
   * Creates the root node from infoContext with this controller as owner and a null parent node.
   * It is called only from the constructor, before the delegate exists.
   */
  private void wdInitContextNode(){
    contextNode = new IContextNode(this, infoContext, (Node) null);
  }
  
  /**
   * The untyped accessor seen through IWDNode. It returns the same object as wdGetContext, which
   * gives the typed IContextNode.
   */
  public IWDNode wdGetRootNode(){
    return contextNode;
  }

  public IContextNode wdGetContext() {
    return contextNode;
  }

  /**
   * Looks the action up by name on every call rather than keeping it. The three names match the
   * constructor's createAction calls.
   */
  public IWDAction wdGetOnRefreshDataAction()
  {
    return wdAlterEgo.getAction("onRefreshData");
  }

  public IWDAction wdGetOnRefreshListAction()
  {
    return wdAlterEgo.getAction("onRefreshList");
  }

  public IWDAction wdGetOnRefreshFullAction()
  {
    return wdAlterEgo.getAction("onRefreshFull");
  }

  /**
   * Creates an action for the given handler and text with a null name and a null description.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, String text)
  {
    return wdAlterEgo.createAction(null, handler, text, null);
  }

  /**
   * Like wdCreateAction but with a name, which getAction lookups such as those in ButtonRow
   * compare against.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String text)
  {
    return wdAlterEgo.createAction(name, handler, text, null);
  }
}
