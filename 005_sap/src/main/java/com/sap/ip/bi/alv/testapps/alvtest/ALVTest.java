/*
 * Controls a Web Dynpro test screen for an ALV table component. wdDoInit writes defaults and ALV
 * settings into the SelectionScreen context element, registers dropdown value sets, builds top and
 * end of list form content and adds a value-help extension through the ALV interface. setData,
 * setData1 and setHierData fill the Data node with flat or hierarchical sample rows and record in
 * two flags which kind was loaded, so invalidate can empty the node and reload that kind. Event
 * handlers report through functionButton when SelectionScreen flags allow it, dataCheck validates
 * client edits, and the getCalculated methods derive Calculated attributes from the parent Data
 * element.
 */
package com.sap.ip.bi.alv.testapps.alvtest;

import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.alvforms.ALVFormFlowLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormGridLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormIcon;
import com.sap.ip.bi.alv.common.alvforms.ALVFormLabel;
import com.sap.ip.bi.alv.common.alvforms.ALVFormText;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IMessageALVTest;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTest;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTest;
import com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicOVSHelp;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Iterator;

/**
 * This class contains the implementation of the
 * web dynpro component interface of a web dynpro component.
 * An instance of this class represents the 
 * controller of the web dynpro component interface view.
 */
public class ALVTest implements Serializable {
	private static final long serialVersionUID = 837614136244566480L; //NOSONAR - Generated value
  private static final Location logger = Location.getLocation(ALVTest.class);

  /**
   * a reference to the generated private interface of this controller
   */
  private final com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTest wdThis;

  /**
   * a reference to the generated public interface of the context of this controller
   */
  private final com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTest.IContextNode  wdContext;

  /** 
   * a reference to the custom controller API 
   */
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdControllerAPI;
  
  /** 
   * a reference to the component controller API 
   */
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;

  /**
   * Creates the controller for the given generated private interface.
   *
   * @param wdThis a reference to the generated private interface of this controller
   */
  public ALVTest(com.sap.ip.bi.alv.testapps.alvtest.wdp.IPrivateALVTest wdThis)
  {
    // The private interface is the single source for the other three references, which are fetched
    // once here and reused by every handler; wdComponentAPI is the one dataCheck uses to reach the
    // message manager for salary messages.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component API is taken from the controller API of the same private interface, so both
    // references belong to the same component instance for the lifetime of this controller.
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

    static { 
        // Runs once when the class is loaded, independent of any controller instance: the id
        // string is written at info level to a logging location whose name is the prefix ID.
        // joined with the framework package name.
        String id = "$Id$";
        Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
    }

  /** Hook method called to initialize controller. */
  public void wdDoInit()
  {
    // Settings come from the ALV component's interface controller. The flags copied from them
    // below mirror what the ALV itself allows, while every other SelectionScreen flag in this
    // method is a fixed default of the test screen. The object is only read here, never written
    // back.
    ALVSettings alvSettings = wdThis.wdGetALVInterface().getALVSettings();
    // Every setter goes through currentSelectionScreenElement(), so the SelectionScreen node must
    // already have a current element when wdDoInit runs; otherwise each call would fail on a null
    // element. The setters only write context attributes that the views and the ALV configuration
    // read later.
    wdContext.currentSelectionScreenElement().setReadOnly(true);
    wdContext.currentSelectionScreenElement().setAggregationAllowed(true);
    wdContext.currentSelectionScreenElement().setSubtotalsAllowed(true);
    wdContext.currentSelectionScreenElement().setColumnSelectionAllowed(true);
    wdContext.currentSelectionScreenElement().setGlobalSettingsAllowed(true);
    wdContext.currentSelectionScreenElement().setPopupDialogSettings(false);
    wdContext.currentSelectionScreenElement().setSortAllowed(true);
    wdContext.currentSelectionScreenElement().setFixedTableLayout(false);
    wdContext.currentSelectionScreenElement().setScrollableColCount(-1);
    wdContext.currentSelectionScreenElement().setToolbarPopin(false);
    // The value 0 matches the Integer key registered below for the dataCheck attribute with the
    // text on Check Event, so validation starts in check-event mode and its dropdown shows that
    // entry selected; 1 would pick on Cell Event.
    wdContext.currentSelectionScreenElement().setDataCheck(0);
    wdContext.currentSelectionScreenElement().setCellWiseReadonly(false);
    wdContext.currentSelectionScreenElement().setGroupingAllowed(true);
    wdContext.currentSelectionScreenElement().setVisibleOriginalData(WDVisibility.NONE);
    wdContext.currentSelectionScreenElement().setEnabled(true);
    wdContext.currentSelectionScreenElement().setCellDesign(false);
    wdContext.currentSelectionScreenElement().setCellWiseVisible(false);
    // MULTI selection lets the user select several rows at once; the handlers in this controller
    // only ever read the lead selection through currentDataElement, so further selected rows are
    // not looked at here.
    wdContext.currentSelectionScreenElement().setSelectionMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode.MULTI);
    wdContext.currentSelectionScreenElement().setNextPrevButtons(WDVisibility.NONE);
    wdContext.currentSelectionScreenElement().setSapicons(true);
	// From here on, flags such as graphics, inplace, export, personalization, broadcasting and
	// grouping table are copied one to one from the ALV settings, so the test screen starts with
	// exactly the capabilities the ALV reports.
	wdContext.currentSelectionScreenElement().setGraphicsAllowed(alvSettings.getGraphicsAllowed());
    wdContext.currentSelectionScreenElement().setInplaceAllowed(alvSettings.getInplaceAllowed());
	wdContext.currentSelectionScreenElement().setExportAllowed(alvSettings.getExportAllowed());
    wdContext.currentSelectionScreenElement().setPersonalizationAllowed(alvSettings.getPersonalizationAllowed());
    wdContext.currentSelectionScreenElement().setBroadcastingAllowed(alvSettings.getBroadcastingAllowed());
    wdContext.currentSelectionScreenElement().setGroupingTableAllowed(alvSettings.getGroupingTableAllowed());
    wdContext.currentSelectionScreenElement().setFilterAllowed(true);
    // Table is one of the four keys registered below for initialDisplayType, so this starting
    // value appears as a valid entry in the dropdown bound to the attribute.
    wdContext.currentSelectionScreenElement().setInitialDisplayType("Table");
    wdContext.currentSelectionScreenElement().setEmptyData(false);
    wdContext.currentSelectionScreenElement().setColumnWiseReadOnly(false);
    wdContext.currentSelectionScreenElement().setShowTitle(false);
    wdContext.currentSelectionScreenElement().setGroupingTableEnableCounter(false);
    wdContext.currentSelectionScreenElement().setDisplayEmptyRows(true);
    wdContext.currentSelectionScreenElement().setWidthMode("None");
    wdContext.currentSelectionScreenElement().setRowSelectable(false);
    wdContext.currentSelectionScreenElement().setEnableTable(true);
    

    wdContext.currentSelectionScreenElement().setEnableToolbar(true);
    // Cell action is also taken from the ALV settings; onCellAction further down only shows its
    // popup when the separate EventCellAction flag of SelectionScreen is on.
    wdContext.currentSelectionScreenElement().setCellAction(alvSettings.getCellAction());
    wdContext.currentSelectionScreenElement().setHierarchy(false);
    // Text is one of the four masterColumn keys registered below; the master column matters for
    // hierarchy display, which stays off here until the user switches Hierarchy on.
    wdContext.currentSelectionScreenElement().setMasterColumn("Text");
    wdContext.currentSelectionScreenElement().setSemanticColor(false);
    wdContext.currentSelectionScreenElement().setChildrenLoad(false);
    // The editing flags append, check, insert, delete, undo, print, analyzer and settings are all
    // copied from the ALV settings, so the toolbar of the test screen starts with the same editing
    // rights the ALV grants.
    wdContext.currentSelectionScreenElement().setAppendAllowed(alvSettings.getAppendAllowed());
    wdContext.currentSelectionScreenElement().setCheckAllowed(alvSettings.getCheckAllowed());
    wdContext.currentSelectionScreenElement().setInsertAllowed(alvSettings.getInsertAllowed());
    wdContext.currentSelectionScreenElement().setDeleteAllowed(alvSettings.getDeleteAllowed());
    wdContext.currentSelectionScreenElement().setUndowAllowed(alvSettings.getUndoAllowed());
    wdContext.currentSelectionScreenElement().setPrintAllowed(alvSettings.getPrintAllowed());
    wdContext.currentSelectionScreenElement().setBexAnalyzerAllowed(alvSettings.getBexAnalyzerAllowed());
    wdContext.currentSelectionScreenElement().setSettingsAllowed(alvSettings.getSettingsAllowed());
    wdContext.currentSelectionScreenElement().setMenu(false);
    wdContext.currentSelectionScreenElement().setOutplace(alvSettings.getOutplace());

    wdContext.currentSelectionScreenElement().setDisplayOnlyList(false);
    wdContext.currentSelectionScreenElement().setColumnGrouping(false);
    wdContext.currentSelectionScreenElement().setEmptyIcons(false);
    wdContext.currentSelectionScreenElement().setTitleBinding(false);
    wdContext.currentSelectionScreenElement().setPersonalizationMode("CCM");
    wdContext.currentSelectionScreenElement().setColumnHAlign(WDTableColumnHAlign.BEGIN_OF_LINE);
    wdContext.currentSelectionScreenElement().setValidatingAction(true);
    wdContext.currentSelectionScreenElement().setGraphicsType("IGS");

    // The ALV setting is a visibility value while SelectionScreen stores a boolean: only NONE maps
    // to false, and every other visibility value maps to true, not just VISIBLE.
    if (alvSettings.getToolbarVisible() == WDVisibility.NONE) {
      wdContext.currentSelectionScreenElement().setToolbarVisible(false);
    }
    else {
      wdContext.currentSelectionScreenElement().setToolbarVisible(true);
    }

    // Value sets: each attribute's modifiable simple type receives key and text pairs that become
    // the entries of dropdowns bound to that attribute. Every block has its own try, so a
    // ContextException for one attribute skips only that attribute's entries, and the exception is
    // dropped without a message.
    IWDNodeInfo nodeInfo = wdContext.nodeSelectionScreen().getNodeInfo();
    IWDAttributeInfo attr;
    ISimpleType myType;
    IModifiableSimpleValueSet values;
    try {
      // Keys must equal the strings written into masterColumn, such as Text from setMasterColumn
      // above; the second argument is the text the user sees in the dropdown.
      attr = nodeInfo.getAttribute("masterColumn");
      myType = attr.getModifiableSimpleType();
      values = myType.getSVServices().getModifiableSimpleValueSet();
      values.put("Text", "Master column with text");
      values.put("Image", "Master column with image");
      values.put("Caption", "Master column with caption");
      values.put("Input", "Master column with input");
    }
    catch (com.sap.tc.webdynpro.progmodel.context.ContextException ce) {}
    try {
      attr = nodeInfo.getAttribute("dataCheck");
      myType = attr.getModifiableSimpleType();
      values = myType.getSVServices().getModifiableSimpleValueSet();
      // Keys are Integer objects because the attribute takes the int written by setDataCheck; 1
      // stands for checking on cell events and 0 for checking on the check event, per the texts
      // given here.
      values.put(new Integer(1), "on Cell Event");
      values.put(new Integer(0), "on Check Event");
    }
    catch (com.sap.tc.webdynpro.progmodel.context.ContextException ce) {}
    try {
      // Keys Table, TableGraphic, Graphic and Excel are the strings that setInitialDisplayType
      // accepts through the dropdown; Table is the one chosen above as start value.
      attr = nodeInfo.getAttribute("initialDisplayType");
      myType = attr.getModifiableSimpleType();
      values = myType.getSVServices().getModifiableSimpleValueSet();
      values.put("Table", "Table");
      values.put("TableGraphic", "Table and graphic");
      values.put("Graphic", "Graphic");
      values.put("Excel", "Excel inplace");
    }
    catch (com.sap.tc.webdynpro.progmodel.context.ContextException ce) {}
    try {
      // The keys name table columns by their header or attribute spelling; Sales and SALES differ
      // only in letter case and are put as two separate entries, so both appear in the dropdown.
      attr = nodeInfo.getAttribute("firstScrollableCol");
      myType = attr.getModifiableSimpleType();
      values = myType.getSVServices().getModifiableSimpleValueSet();
      values.put("Sales", "Sales");
      values.put("SALES", "SALES");
      values.put("Age", "Age");
    }
    catch (com.sap.tc.webdynpro.progmodel.context.ContextException ce) {}

    // nodeInfo is reused for the FunctionElements node; DropDown2 is a child of it, so its
    // attribute info is reached through getChild on the parent info rather than through the
    // context root.
    nodeInfo = wdContext.nodeFunctionElements().getNodeInfo();
    IWDNodeInfo nodeInfoDropDown = nodeInfo.getChild("DropDown2");
    try {
      attr = nodeInfoDropDown.getAttribute("DropDownValue");
      myType = attr.getModifiableSimpleType();
      values = myType.getSVServices().getModifiableSimpleValueSet();
      // Key and text are the same string for all three entries, so FUNCDD in applFunction reports
      // exactly the text the user picked.
      values.put("Drop down2 entry 0", "Drop down2 entry 0");
      values.put("Drop down2 entry 1", "Drop down2 entry 1");
      values.put("Drop down2 entry 2", "Drop down2 entry 2");
    }
    catch (com.sap.tc.webdynpro.progmodel.context.ContextException ce) {}
      
    
    // One ALVForm element is created and bound to the ALVForm node; the two ALVFormContent objects
    // hang off it as top-of-list and end-of-list content, and everything created on them
    // afterwards is reached only through these references.
    com.sap.ip.bi.alv.testapps.alvtest.wdp.IPublicALVTest.IALVFormElement alvForm = wdContext.nodeALVForm().createALVFormElement();
    wdContext.nodeALVForm().bind(alvForm);
    ALVFormContent topContent = new ALVFormContent();
    com.sap.ip.bi.alv.common.alvforms.ALVFormContent endContent = new ALVFormContent();
    alvForm.setTopOfList(topContent);
    alvForm.setEndOfList(endContent);
    
    // Both list areas share one structure: a grid made by createGrid(2), with four flow layouts
    // placed at the coordinate pairs (0,0), (1,0), (1,1) and (2,1), holding a header with icon, a
    // text with icon, a label with text and an action.
    ALVFormGridLayout topGridLayout = topContent.createGrid(2);
    ALVFormFlowLayout topFlowLayout0 = topGridLayout.createFlow(0, 0);
    // Icon names appear in two families, plain file names and names under the ~sapicons/ prefix;
    // getCalculatedImage switches between the same two families depending on the Sapicons flag.
    ALVFormIcon icon0 = topFlowLayout0.createIcon("ico12_v_pag_last_page.gif"); //NOSONAR -- Sample Code
    icon0.setHAlign(WDInputFieldAlignment.CENTER);
    // Header, text, label and action are all created on the flow layout, so each flow keeps its
    // items in creation order.
    topFlowLayout0.createHeader("This is the top of list area"); //NOSONAR -- Sample Code

    ALVFormFlowLayout topFlowLayout1 = topGridLayout.createFlow(1, 0);
    topFlowLayout1.createIcon("~sapicons/s_symfem.gif"); //NOSONAR -- Sample Code
    topFlowLayout1.createText("Top of list"); //NOSONAR -- Sample Code
    
    ALVFormFlowLayout topFlowLayout2 = topGridLayout.createFlow(1, 1); //NOSONAR -- Sample Code
    // setLabelFor below ties this label to the text created beside it in the same flow; the text
    // is end-aligned only in the top area, the end area keeps the default alignment.
    ALVFormLabel label2 = topFlowLayout2.createLabel("Label"); //NOSONAR -- Sample Code
    ALVFormText text2 = topFlowLayout2.createText("Text"); //NOSONAR -- Sample Code
    text2.setHAlign(WDInputFieldAlignment.END_OF_LINE);
    label2.setLabelFor(text2);
    
    ALVFormFlowLayout topFlowLayout3 = topGridLayout.createFlow(2, 1); //NOSONAR -- Sample Code
    // Only the label string is passed; this controller has no handler that refers to the action by
    // name.
    topFlowLayout3.createAction("Action"); //NOSONAR -- Sample Code

    // The end area repeats the top area's layout with the two icons swapped between the first two
    // flows and without the alignment changes.
    ALVFormGridLayout endGridLayout = endContent.createGrid(2); //NOSONAR -- Sample Code
    ALVFormFlowLayout endFlowLayout0 = endGridLayout.createFlow(0, 0); //NOSONAR -- Sample Code
    endFlowLayout0.createIcon("~sapicons/s_symfem.gif"); //NOSONAR -- Sample Code
    endFlowLayout0.createHeader("This is the end of list area"); //NOSONAR -- Sample Code
    ALVFormFlowLayout endFlowLayout1 = endGridLayout.createFlow(1, 0); //NOSONAR -- Sample Code
    endFlowLayout1.createIcon("ico12_v_pag_last_page.gif"); //NOSONAR -- Sample Code
    endFlowLayout1.createText("End of list"); //NOSONAR -- Sample Code
    ALVFormFlowLayout endFlowLayout2 = endGridLayout.createFlow(1, 1); //NOSONAR -- Sample Code
    ALVFormLabel label6 = endFlowLayout2.createLabel("Label"); //NOSONAR -- Sample Code
    ALVFormText text6 = endFlowLayout2.createText("Text"); //NOSONAR -- Sample Code
    // Same label binding as in the top area, so both areas render a labelled text in the flow at
    // (1,1).
    label6.setLabelFor(text6);
    ALVFormFlowLayout endFlowLayout3 = endGridLayout.createFlow(2, 1); //NOSONAR -- Sample Code
    endFlowLayout3.createAction("Action"); //NOSONAR -- Sample Code
    
    // The value help covers one attribute, RESIDENCE of the Data node, so the array has exactly
    // one entry. It is registered under the title Value Help with the Input and Result nodes of
    // the OVSHelp controller's context and a new OVSContextListener for the callbacks.
    IWDAttributeInfo [] infos = new IWDAttributeInfo[1]; //NOSONAR -- Sample Code
    infos[0] = wdContext.nodeData().getNodeInfo().getAttribute("RESIDENCE"); //NOSONAR -- Sample Code
    IPublicOVSHelp.IContextNode node = wdThis.wdGetOVSHelpController().wdGetContext();
    wdThis.wdGetALVInterface().addOVSExtension1("Value Help",infos, node.nodeInput(), node.nodeResult(), new OVSContextListener());

    // TableElements starts with the SEX column hidden and the RESIDENCE column shown; these are
    // start values the user can change on the screen.
    wdContext.nodeTableElements().currentTableElementsElement().setVisibleSex(WDVisibility.NONE);
    wdContext.nodeTableElements().currentTableElementsElement().setVisibleResidence(WDVisibility.VISIBLE);
  }

  /** Hook method called to clean up controller. */
  public void wdDoExit()
  {
  }

  /** Hook method called to modify output before rendering. */
  public void wdDoPostProcessing(boolean isCurrentRoot)
  {
  }

  /** Hook method called before outbound plug is fired during navigation. */
  public void wdDoBeforeNavigation(boolean isCurrentRoot)
  {
  }

  /** Hook method called before and after application states are changed. */
  public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn)
  {
  }

  /** Event handler for event onBeforeService. */
  public void onBeforeService(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
    // All ALV event handlers share one pattern: a per-event boolean in SelectionScreen decides
    // whether a confirmation window reports the event. Here the flag is the only work done; the
    // event object itself is not read.
    if (wdContext.currentSelectionScreenElement().getEventBeforeService()) {
        functionButton("Event fired: BeforeService");
    }
  }

  /** Event handler for event onAfterStdFunction. */
  public void onAfterStdFunction(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String functionId )
  {
    // functionId is not looked at, so the same message appears for every standard function;
    // compare applFunction, which branches on the id.
    if (wdContext.currentSelectionScreenElement().getEventAfterStd()) {
        functionButton("Event fired: AfterStdFunction");
    }
  }

  /** Event handler for event onBeforeStdFunction. */
  public void onBeforeStdFunction(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String functionId )
  {
    // Same as onAfterStdFunction but for the before-event, with its own flag EventBeforeStd, so
    // the two can be switched on separately.
    if (wdContext.currentSelectionScreenElement().getEventBeforeStd()) {
        functionButton("Event fired: BeforeStdFunction");
    }
  }

  /** Event handler for event onLeadSelection. */
  public void onLeadSelection(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
    // Reports a change of lead selection only when EventLeadSelection is on; the new lead element
    // is not read here.
    if (wdContext.currentSelectionScreenElement().getEventLeadSelection()) {
        functionButton("Event fired: LeadSelection");
    }
  }

  /** Event handler for event onDataCheck. */
  public void onDataCheck(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
    // Unlike the other handlers, work continues whether or not the flag is set: the popup is
    // optional and is queued first, and the validation below always runs.
    if (wdContext.currentSelectionScreenElement().getEventDataCheck()) {
       functionButton("Event fired: DataCheck");
    }

    // The check starts at the top-level Data node; dataCheck descends into HierData children by
    // itself, so hierarchical data is covered without extra calls here.
    dataCheck(wdContext.nodeData());
  }

  /** Event handler for event onCellAction. */
  public void onCellAction(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.Object iValue,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement iData,java.lang.String iColumnName,int iIndex)
  {
    // The event popup and the column-specific popup below are separate calls, so one click can
    // open two windows when EventCellAction is on.
    if (wdContext.currentSelectionScreenElement().getEventCellAction()) {
      functionButton("Event fired: Cell action");
    }
    // The column name picks the reaction: Button reports the row's first and last name, Action
    // reports its RESIDENCE text; any other column only gets the optional event popup. iValue and
    // iIndex are not used.
    if (iColumnName.equals("Button")) {
      String name = iData.getAttributeAsText("FIRSTNAME") + " " + iData.getAttributeAsText("NAME");
      String text = "Cell Action: The name is " + name;
      functionButton(text);
    }
    else if (iColumnName.equals("Action")) {
      String text = "Cell Action: Clicked on action link. The link is " + iData.getAttributeAsText("RESIDENCE");
      functionButton(text);
    }
  }

  /** Event handler for event onHeaderClick. */
  public void onHeaderClick(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,String columnName,boolean multiSelected )
  {
    // multiSelected is appended in parentheses as true or false after the column name; the click
    // itself changes nothing in the context.
    if (wdContext.currentSelectionScreenElement().getEventHeaderClick()) {
       functionButton("Event fired: HeaderClick on column " + columnName + "(" + multiSelected + ")");
    }
  }

  /** Event handler of the Ok button of the confirmation window functionButton opens. */
  public void dialogOk(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
  }

  /** Hides the external dialog. */
  public void CloseDialog(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
    // Hiding sets the ExternalDialog visibility to NONE; DialogOpen sets VISIBLE on the same
    // attribute, so the pair toggles one shared flag.
    wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.NONE);
  }

  /** Shows the external dialog. */
  public void DialogOpen(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
    wdContext.currentExternalDialogElement().setDialogVisible(WDVisibility.VISIBLE);
  }

  /**
   * Reports negative salaries and changed marital status for elements
   * changed by the client, descending into the hierarchy children.
   *
   * @param node
   *            the affected node to be checked.
   **/
  protected void dataCheck(com.sap.tc.webdynpro.progmodel.api.IWDNode node)
  {
    // size is read once before the loop; the loop only reads elements and reports messages, so the
    // element count does not change while it runs.
    int size = node.size();
    for (int i = 0; i < size; i++) {
      IWDNodeElement elem = node.getElementAt(i);
      // isChangedByClient limits the check to values the user edited in the current round trip;
      // values written by the loaders or by appendRows do not count as client changes.
      if (elem.isChangedByClient("SALARY"))
      {
    	// The cast expects SALARY to hold a BigDecimal. A null salary is skipped, and signum() < 0
    	// means strictly negative: 0 passes, while -0.01 is reported.
    	java.math.BigDecimal bd = (java.math.BigDecimal) elem.getAttributeValue("SALARY");
    	if (bd != null && bd.signum() < 0)
    	{  
          com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo attr = node.getNodeInfo().getAttribute("SALARY");
          // The message goes through the component's message manager and is attached to this
          // element's SALARY attribute pointer. Its parameter is i as text, the index within the
          // current node, so a child at index 1 and a top-level row at index 1 both report 1.
          wdComponentAPI.getMessageManager().reportContextAttributeMessage(elem.getAttributePointer(attr.getName()), IMessageALVTest.NEGATIVE_SALARY, new String[] {"" + i });
    	}
      }
      // A change of MARRIED is always reported, whatever the new value; no condition on true or
      // false is checked.
      if (elem.isChangedByClient("MARRIED")) {
        com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo attr = node.getNodeInfo().getAttribute("MARRIED");
        // MARRIED messages go through the ALV interface's fireMessage with the element and the
        // attribute info, not through the message manager used for SALARY; the parameter is again
        // the index within the node.
        wdThis.wdGetALVInterface().fireMessage(elem, attr, IMessageALVTest.MARRIED_CHANGED, new String[] {"" + i });
      }
      // Recursion: each element's HierData child node is checked with the same rules, depth first,
      // before the loop moves to the next sibling; where getChildNode yields null there is nothing
      // below and that branch ends.
      IWDNode child = elem.node().getChildNode("HierData",elem.index());
      if(child!=null) {
          dataCheck(child);
      }
    }
  }



  /** Handles application defined toolbar functions. */
  public void applFunction(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,java.lang.String functionId )
  {
    // Only this handler checks the current SelectionScreen element for null. The nested if has no
    // braces, so the flag is read only when the element exists, and the function-id branches below
    // run in both cases.
    IPublicALVTest.ISelectionScreenElement currentEl = wdContext.currentSelectionScreenElement();
    if (currentEl != null)
      if (currentEl.getEventApplFunction()) {
      	functionButton("Event fired: ApplFunction");
      }

    // Function ids are compared exactly and case-sensitively; an id that matches no branch only
    // gets the optional event popup and changes nothing.
    if (functionId.equals("FUNCBUTTON")) {
      IPublicALVTest.IDataElement dataEl = wdContext.currentDataElement();
      // empty remains the reported name when the Data node has no current element, for example
      // when no rows are loaded or none is selected.
      String name = "empty";
      if (dataEl != null) {
        name = wdContext.currentDataElement().getFIRSTNAME() + " " + wdContext.currentDataElement().getNAME();
      }
      String text = "Current selection is " + name;
      functionButton(text);
    }
    else if (functionId.equals("AppRows")) {
      // Appends as many rows as FunctionElements.RowAppend currently holds; with 0 nothing is
      // added and the lead selection stays where it was.
      appendRows();
    }
    else if (functionId.equals("FUNCINPUT")) {
      // Input2 is a context node separate from FunctionElements; its Value attribute is quoted
      // into the message as entered, with null shown as the word null.
      String name = wdContext.currentInput2Element().getValue();
      String text = "The text '" + name + "' was entered.";
      functionButton(text);
    }
    else if (functionId.equals("FUNCDD")) {
      // The selection comes from the DropDown2 child of the current FunctionElements element,
      // whose entries were registered in wdDoInit.
      String name = wdContext.currentFunctionElementsElement().currentDropDown2Element().getDropDownValue();
      String text = "The entry '" + name + "' was selected.";
      functionButton(text);
    }
    else if (functionId.equals("FUNCLINK")) {
      String text = "The link on the toolbar was selected.";
      functionButton(text);
    }
    else if (functionId.equals("FUNCITEM1")) {
      String text = "Item1 on the toolbar was selected.";
      functionButton(text);
    }
    else if (functionId.equals("FUNCITEM2")) {
      String text = "Item2 on the toolbar was selected.";
      functionButton(text);
    }
    else if (functionId.equals("FUNCITEM3")) {
      String text = "Item3 on the toolbar was selected.";
      functionButton(text);
    }
    else if (functionId.equals("FUNCITEM4")) {
      String text = "Item4 on the toolbar was selected.";
      functionButton(text);
    }
  }

  /** Handles clicks on buttons and links inside the table. */
  public void tableButtonClick(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,java.lang.Object iValue,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement iData,java.lang.String iColumnName )
  {
    // Same structure as onCellAction, with its own flag EventClick and texts without the Cell
    // Action prefix, so the two handlers can be told apart by the popup.
    if (wdContext.currentSelectionScreenElement().getEventClick()) {
      functionButton("Event fired: Click");
    }

    if (iColumnName.equals("Button")) {
      String name = iData.getAttributeAsText("FIRSTNAME") + " " + iData.getAttributeAsText("NAME");
      String text = "The name is " + name;
      functionButton(text);
    }
    else if (iColumnName.equals("Action")) {
      String text = "Clicked on action link. The link is " + iData.getAttributeAsText("RESIDENCE");
      functionButton(text);
    }
  }

  /** Handles menu clicks inside the table. */
  public void onMenuClick(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ,java.lang.String iFunctionCode,java.lang.Object iValue,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement iData,java.lang.String iColumnName,int iIndex)
  {
    // The whole message exists only when EventMenu is on; iValue and iIndex are concatenated, so a
    // null value prints as null. No menu function is executed here.
    if (wdContext.currentSelectionScreenElement().getEventMenu()) {
      String text = "Event fired: Menu click with functionCode=" + iFunctionCode + " in line " + iIndex + " with value"
                       + " "+ iValue + " in column " + iColumnName;
      functionButton(text);
    }
  }

  /** Appends a single row. */
  public void onCreateRow(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,java.lang.String columnName )
  {
    // RowAppend is overwritten with 1 and keeps that value afterwards, so a later AppRows toolbar
    // function also appends one row until the user changes the count again; columnName is not
    // used.
    wdContext.currentFunctionElementsElement().setRowAppend(1);
    appendRows();
  }

  /** Loads one child element below the given hierarchy element. */
  public void onChildrenLoad(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent,com.sap.tc.webdynpro.progmodel.api.IWDNodeElement iData )
  {
    // The popup text is built from the clicked parent element; the loading below runs whether or
    // not the flag is on.
    if (wdContext.currentSelectionScreenElement().getEventChildrenLoad()) {
      String name = iData.getAttributeAsText("FIRSTNAME") + " " + iData.getAttributeAsText("NAME");
      String text = "Children Load: The name is " + name;
      functionButton(text);
    }

    IWDNode metaData;
    java.util.Date today = new java.util.Date();
    java.sql.Date bday;
    java.math.BigDecimal weightDec;

    // Calendar.getInstance starts at the current moment; set(year, month, day) later changes only
    // those three fields, so the stored time of day is the current one.
    java.util.Calendar c = java.util.Calendar.getInstance();

    // The new child goes into the HierData node of the clicked element, found through the
    // element's own node and index; each call appends exactly one element there.
    IWDNode node = iData.node().getChildNode("HierData",iData.index());

    IWDNodeElement el = node.createAndAddElement();
    el.setAttributeValue("NAME", "Koehler");
    el.setAttributeValue("FIRSTNAME", "Horst");
    // Calendar months are zero-based, so month index 7 is August; the birthday becomes a
    // java.sql.Date built from the resulting milliseconds.
    c.set(1938,7,25);
    el.setAttributeValue("SALARY", new BigDecimal(15643.56));
    el.setAttributeValue("CURRENCY", "EUR");
    bday = new java.sql.Date(c.getTimeInMillis());
    el.setAttributeValue("BIRTHDAY", bday);
    el.setAttributeValue("RESIDENCE", "Berlin");
    el.setAttributeValue("SEX", "MALE");
    el.setAttributeValue("MARRIED", Boolean.valueOf(true));
    // WEIGHT uses the String constructor, so the value is exactly 85.9 with one decimal place.
    weightDec = new java.math.BigDecimal("85.9");
    el.setAttributeValue("WEIGHT", weightDec);
    // Entry date: c is reset to now, then one calendar field is rolled back by one. roll changes
    // only that field and wraps inside its range instead of borrowing from a larger field.
    c.setTime(today);
    c.roll(6,-1);
    bday = new java.sql.Date(c.getTimeInMillis());
    el.setAttributeValue("ENTRYDATE", bday);

    // The new child's MetaData is set by name: IsLeaf false together with ChildrenLoaded false
    // marks it as an inner node whose own children are not loaded yet, and Expanded false keeps it
    // collapsed.
    metaData = el.node().getChildNode("MetaData",el.index());
    metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.valueOf(true));
    metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
    metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
    metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.valueOf(false));
    metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.POSITIVE);
    metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.valueOf(false));
    metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.valueOf(false));
    
    // The clicked parent is marked as loaded through element 0 of its MetaData child node, then
    // the ALV interface is asked to refresh its list so the new child is picked up.
    metaData = iData.node().getChildNode("MetaData",iData.index());
    metaData.getElementAt(0).setAttributeValue("ChildrenLoaded", Boolean.valueOf(true));
    wdThis.wdGetALVInterface().refreshList();
  }

  /** Shows the given text in a confirmation window. */
  private void functionButton(java.lang.String text )
  {
		// Each call creates and shows a new confirmation window with one Ok button wired to the
		// dialogOk event handler, which does nothing; several calls in one round trip open several
		// windows.
		String okLabel = "Ok";
		com.sap.tc.webdynpro.services.session.api.IWDWindow dialog;
	    IWDWindowManager windowManager = wdThis.wdGetAPI().getWindowManager();
	    dialog = windowManager.createConfirmationWindow(text,
	    		IPrivateALVTest.WD_EVENTHANDLER_DIALOG_OK,
	    		okLabel);
	    dialog.show();
  }

  /** Appends the configured number of rows and selects the last one. */
  private void appendRows()
  {
    // rows comes from FunctionElements.RowAppend; zero or a negative count skips the loop, leaves
    // lastIndex at -1 and changes no selection.
    int rows = wdContext.currentFunctionElementsElement().getRowAppend();
    
    java.util.Calendar c = java.util.Calendar.getInstance();
    int lastIndex = -1;
 
    for(int i=0; i< rows;i++) {
    
      // Elements are created detached, filled, added with addElement, and only then get their
      // MetaData flags; every appended row is read-only, visible and drawn with the NEGATIVE cell
      // design.
      IPublicALVTest.IDataElement el = wdContext.createDataElement();
      // The loop index makes rows distinct. For i = 2 the first name gets the suffix 2, the
      // birthday gets year 1968+2 with month index 2 and day 2, and SALARY becomes 1123*2 = 2246;
      // row 0 gets salary 0.
      el.setFIRSTNAME("Horst junior" + i);
      el.setNAME("Koehler");
      c.set(1968+i,i,i);
      el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
      el.setCURRENCY("EUR");
      el.setSALARY(new BigDecimal(1123*i));
      el.setRESIDENCE("Berlin");
      el.setSEX("MALE");
      el.setMARRIED(true);
      el.setWEIGHT(new BigDecimal("85.3"));
          
      wdContext.nodeData().addElement(el);
      el.currentMetaDataElement().setReadOnly(true);
      el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
      el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
		// index() is read after addElement, so it is the row's position in the Data node; after
		// the loop it holds the last appended row.
		lastIndex = el.index();
    }
	// Lead selection moves to the last appended row, which makes it the current Data element that
	// FUNCBUTTON reports.
	if(lastIndex >= 0)
		wdContext.nodeData().setLeadSelection(lastIndex);
  }

	/**
	 * Together with oldData this records which loader ran last, and invalidate reads both: setData
	 * leaves (false, true), setData1 (false, false) and setHierData (true, false).
	 */
	private boolean hierarchy = false;
	
	/**
	 * Starts true, so before any loader has run invalidate falls back to setData.
	 */
	private boolean oldData = true;

  /** Fills the Data node with the full flat sample list. */
  public void setData()
  {
    // Loads 23 flat top-level rows. createAndAddDataElement appends, so rows already in the node
    // stay; invalidate and clearData are the paths that empty the node before loading.
    hierarchy = false;
    oldData = true;
    java.util.Calendar c = java.util.Calendar.getInstance();
    
    // Every row follows the same order: typed setters for the person attributes, ENTRYDATE
    // computed relative to now, then the row's MetaData flags RowSelectable, ReadOnly, Visible,
    // CellDesign and SemanticColor, which vary from row to row.
    IPublicALVTest.IDataElement el = wdContext.createAndAddDataElement();
    el.setFIRSTNAME("Marc");
    el.setNAME("Homster");
    // The month argument is zero-based; only year, month and day are replaced, the time of day
    // stays that of getInstance.
    c.set(1956,12,11);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("489.67"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Den Haag");
    el.setSEX("MALE");
    el.setMARRIED(true);
    
    // ENTRYDATE is derived from the current time with a rolled field, so this column changes from
    // run to run, while BIRTHDAY depends only on the fixed year, month and day plus the time of
    // day.
    c.setTime(new java.util.Date());
    c.roll(6,-2);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.setWEIGHT(new BigDecimal("75.6"));		
	// This first row is editable and not selectable by row, with STANDARD semantic color; the
	// following rows vary each flag so that every combination used by the ALV shows up in the
	// list.
	el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);
    
    el = wdContext.createAndAddDataElement();
    el.setNAME("DeYork");
    el.setFIRSTNAME("Martha");
    c.set(1973,5,6);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    // SALARY strings keep their scale: 4766.8 carries one decimal place while values such as
    // 5609.80 carry two, which shows in how BigDecimal values print.
    el.setSALARY(new BigDecimal("4766.8"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Brussels");
    el.setSEX("FEMALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("57.8"));

    c.setTime(new java.util.Date());
    c.roll(6,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));

    // The MetaData element is reached through currentMetaDataElement of the row, so each row has
    // its own flags.
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Lester");
    el.setNAME("Huygenes");
    c.set(1975,2,14);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("4010.29"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Brussels");
    el.setSEX("MALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("82.3"));
    
    c.setTime(new java.util.Date());
    // Rolling the same field by -10, -11 and -12 on neighbouring rows spreads their entry dates
    // apart.
    c.roll(6,-10);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.DIMINISHED);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Marcel");
    el.setNAME("Portier");
    c.set(1972,2,14);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("4321.01"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Paris");
    el.setSEX("MALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("95.7"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-11);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED1);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Nadine");
    el.setNAME("Marot");
    c.set(1964,3,20);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("5341.53"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Paris");
    el.setSEX("FEMALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("64.7"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-12);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED2);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Claude");
    el.setNAME("Guerenot");
    c.set(1973,12,7);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("15441.67"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Paris");
    el.setSEX("MALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("84.4"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.NEGATIVE);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Solange-Julie");
    el.setNAME("Mercone");
    c.set(1973,2,20);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("1541.23"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Paris");
    el.setSEX("FEMALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("61.3"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-2);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.POSITIVE);

    // The eighth and last EUR row; rows 9 to 18 use USD and rows 19 to 23 JPY, so the currency
    // column forms three consecutive blocks.
    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Perry");
    el.setNAME("Momster");
    c.set(1978,2,14);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("5609.80"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Den Haag");
    el.setSEX("MALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("80.8"));
    
    c.setTime(new java.util.Date());
    // A positive roll moves this entry date forward from now instead of back.
    c.roll(6,1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);

    // The first of nine rows in setData whose MetaData Visible is NONE, a per-row flag separate
    // from the column visibility set in TableElements.
    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Momster-Tomster");
    el.setFIRSTNAME("Lisa");
    c.set(1949,3,29);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("429.40"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("New York");
    el.setSEX("FEMALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("67.4"));
    
    c.setTime(new java.util.Date());
    // A different calendar field is rolled here than for most rows, by +2, so this entry date
    // moves within another range than the day-based offsets around it.
    c.roll(10,2);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Alf");
    el.setNAME("Tomster-Momster");
    c.set(1966,7,19);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("10987.45"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("San Francisco");
    el.setSEX("MALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("87.2"));
    
    c.setTime(new java.util.Date());
    c.roll(6,3);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.DIMINISHED);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Pamela");
    el.setNAME("Beroti");
    c.set(1916,7,19);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("955.67"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("San Francisco");
    el.setSEX("FEMALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("65.3"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED1);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Timothy");
    el.setNAME("Clark");
    c.set(1954,4,26);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("3955.67"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("San Francisco");
    el.setSEX("MALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("85.3"));
    
    c.setTime(new java.util.Date());
    // Another field is rolled here, so this row's entry date differs from now in a different unit
    // than its neighbours.
    c.roll(1,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.NEGATIVE);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED2);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Beroti");
    el.setFIRSTNAME("Tomas");
    c.set(1950,3,31);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("5556.7"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("New York");
    el.setSEX("MALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("74.6"));
    
    c.setTime(new java.util.Date());
    c.roll(3,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.POSITIVE);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.NEGATIVE);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Homer");
    el.setNAME("Simpson");
    c.set(1973,5,11);
    // BIRTHDAY is set further down than in earlier rows, but c already holds the date set just
    // above, so the order of setters has no effect on the value.
    el.setSALARY(new BigDecimal("1257.8"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("San Francisco");
    el.setSEX("MALE");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("78.6"));
    
    c.setTime(new java.util.Date());
    // Field and amount differ again, producing an entry date apart from the other rows.
    c.roll(2,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.POSITIVE);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Fred");
    el.setNAME("Larrington");
    c.set(1970,3,12);
    el.setSALARY(new BigDecimal("11245.3"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("San Francisco");
    el.setSEX("MALE");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("82.6"));
    
    c.setTime(new java.util.Date());
    c.roll(2,-2);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Mollins");
    el.setFIRSTNAME("Thekla");
    c.set(1982,6,21);
    el.setSALARY(new BigDecimal(6234.78));
    el.setCURRENCY("USD");
    el.setRESIDENCE("New York");
    el.setSEX("FEMALE");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("73.9"));
    
    c.setTime(new java.util.Date());
    c.roll(3,1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Smith");
    el.setFIRSTNAME("Sarah");
    c.set(1964,5,7);
    el.setSALARY(new BigDecimal("1454.78"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("New York");
    el.setSEX("FEMALE");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("70.2"));
    
    c.setTime(new java.util.Date());
    c.roll(10,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.DIMINISHED);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Forester");
    el.setFIRSTNAME("Mike");
    c.set(1967,8,9);
    el.setSALARY(new BigDecimal("12456.56"));
    el.setCURRENCY("USD");
    el.setRESIDENCE("New York");
    el.setSEX("MALE");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("85.9"));
    
    c.setTime(new java.util.Date());
    c.roll(3,-2);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED1);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Li");
    el.setNAME("Wong");
    c.set(1971,6,12);
    // JPY amounts are whole numbers with no decimal places.
    el.setSALARY(new BigDecimal("12678"));
    el.setCURRENCY("JPY");
    el.setRESIDENCE("Tokio");
    el.setSEX("FEMALE");
    el.setMARRIED(false);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setWEIGHT(new BigDecimal("66.4"));
    
    c.setTime(new java.util.Date());
    c.roll(2,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.CRITICALVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED2);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Lang");
    el.setFIRSTNAME("Sin");
    c.set(1956,4,21);
    el.setSALARY(new BigDecimal("62347"));
    el.setCURRENCY("JPY");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setRESIDENCE("Tokio");
    el.setSEX("MALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("78.6"));
    
    c.setTime(new java.util.Date());
    // No roll here, so ENTRYDATE is the current moment when the loader runs.
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    // The JPY rows are all hidden by their MetaData Visible flag and all read-only except the
    // first of them.
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.NEGATIVE);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Hong");
    el.setFIRSTNAME("Wu");
    c.set(1952,6,22);
    el.setSALARY(new BigDecimal("62544"));
    el.setCURRENCY("JPY");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setRESIDENCE("Tokio");
    el.setSEX("MALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("75.3"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));

    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.POSITIVE);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Sing");
    el.setFIRSTNAME("Lan");
    c.set(1973,8,2);
    el.setSALARY(new BigDecimal("4563"));
    el.setCURRENCY("JPY");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setRESIDENCE("Tokio");
    el.setSEX("FEMALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("57.3"));
    
    c.setTime(new java.util.Date());
    c.roll(6,4);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setNAME("Wang");
    el.setFIRSTNAME("Lu");
    c.set(1970,18,3);
    el.setSALARY(new BigDecimal("14563"));
    el.setCURRENCY("JPY");
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setRESIDENCE("Tokio");
    el.setSEX("MALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("68.3"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-5);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.NONE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);
  }

  /** Removes the recursive HierData node and all elements of the Data node. */
  public void clearData()
  {
        // Looks up the Data node info through the context root. Removing the HierData child info
        // first drops the recursive node setHierData may have added, so a later flat loader finds
        // a plain Data node again.
        IWDNodeInfo nodeInfo = wdContext.getNodeInfo().getChild("Data");
        IWDNodeInfo hierDataNodeInfo = nodeInfo.getChild("HierData");

        // When no hierarchy was ever loaded there is no HierData info, getChild yields null and
        // this step is skipped.
        if (hierDataNodeInfo != null) {
            hierDataNodeInfo.remove();
        }
        // Removes from the last index down to 0, so each removal leaves the indices still to visit
        // unchanged. Going upward with three rows would remove index 0, then index 1, which is by
        // then the original third row, and leave one behind.
        for (int i = wdContext.nodeData().size()-1; i >= 0; i--) {
            IWDNodeElement el = wdContext.nodeData().getElementAt(i);
            wdContext.nodeData().removeElement(el);
        }
        // Binding an empty list leaves the node with no elements. The flags hierarchy and oldData
        // are not touched, so a later invalidate reloads the last data set.
        wdContext.nodeData().bind(Collections.EMPTY_LIST);
  }

  /** Fills the Data node with hierarchical sample data using the recursive HierData node. */
  public void setHierData()
  {
    // Flags are set before any element is created, so invalidate reloads hierarchical data even if
    // this method stops part way.
    hierarchy = true;
    oldData = false;
    IWDNodeElement el1;
    
	java.util.Calendar c = java.util.Calendar.getInstance();
	// First top-level row; its MetaData marks it expanded, not a leaf and with children already
	// loaded. Expanded true is set only on this root, the three later roots start collapsed.
	IPublicALVTest.IDataElement root = wdContext.createAndAddDataElement();
	root.setFIRSTNAME("Marc");
	root.setNAME("Homster");
	c.set(1956,12,11);
	root.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
	root.setSALARY(new BigDecimal("489.67"));
	root.setCURRENCY("EUR");
	root.setRESIDENCE("Den Haag");
	root.setSEX("MALE");
	root.setMARRIED(true);
	root.setWEIGHT(new BigDecimal("75.6"));

	c.setTime(new java.util.Date());
	c.roll(6,-2);
	root.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));

	root.currentMetaDataElement().setReadOnly(false);
	root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	root.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	root.currentMetaDataElement().setExpanded(true);
	root.currentMetaDataElement().setIsLeaf(false);
	root.currentMetaDataElement().setChildrenLoaded(true);
	root.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);

	// The recursive HierData child of the Data node info is added only if missing, so repeated
	// calls do not add it twice. It must exist before the first getChildNode call for HierData
	// below; clearData removes it again.
	IWDNodeInfo nodeInfo = wdContext.getNodeInfo().getChild("Data");
	if (nodeInfo.getChild("HierData") == null)
	{
		// addRecursiveChild makes HierData repeat the structure of the Data node itself, so each
		// HierData element has the same attributes and its own MetaData and HierData children, to
		// any depth.
		nodeInfo.addRecursiveChild("HierData", nodeInfo);
	}
	
	IWDNode metaData;
	// Child elements have no generated typed class, so attributes are set by name with
	// setAttributeValue and the MetaData child node is fetched through getChildNode with the
	// element's index.
	IWDNode node = root.node().getChildNode("HierData",root.index());
	IWDNodeElement el = node.createAndAddElement();
	el.setAttributeValue("NAME", "DeYork");
	el.setAttributeValue("FIRSTNAME", "Martha");
	c.set(1973,5,6);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("4766.8"));
	el.setAttributeValue("CURRENCY", "EUR");
	el.setAttributeValue("RESIDENCE", "Brussels");
	el.setAttributeValue("SEX", "FEMALE");
	el.setAttributeValue("MARRIED", Boolean.FALSE);
	el.setAttributeValue("WEIGHT", new BigDecimal("57.8"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	// The new element's MetaData node is reached through its own node and index, and its current
	// element receives the display flags by name.
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.FALSE);
	// IsLeaf false with ChildrenLoaded false: this child has no children yet but is not a leaf,
	// which is the state onChildrenLoad handles by adding one child and setting ChildrenLoaded.
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.FALSE);
		
	// node is fetched again for the same root before each sibling, so all three children of the
	// first root land in one HierData list in creation order.
	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Lester");
	el.setAttributeValue("NAME", "Huygenes");
	c.set(1975,2,14);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("4010.29"));
	el.setAttributeValue("CURRENCY", "EUR");
	el.setAttributeValue("RESIDENCE", "Brussels");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("82.3"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.GOODVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.DIMINISHED);
	// Leaves carry IsLeaf true and ChildrenLoaded true, so there is nothing left to load below
	// them.
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Marcel");
	el.setAttributeValue("NAME", "Portier");
	c.set(1972,2,14);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("4321.01"));
	el.setAttributeValue("CURRENCY", "EUR");
	el.setAttributeValue("RESIDENCE", "Paris");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("95.7"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED1);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

// level 0 element 2
	root = wdContext.nodeData().createAndAddDataElement();
	// Second top-level row: two children, the second of which has two children of its own, the
	// only third level in this data set.
	root.setFIRSTNAME("Nadine");
	root.setNAME("Marot");
	c.set(1964,3,20);
	root.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
	root.setSALARY(new BigDecimal("5341.53"));
	root.setCURRENCY("EUR");
	root.setRESIDENCE("Paris");
	root.setSEX("FEMALE");
	root.setMARRIED(true);
	root.setWEIGHT(new BigDecimal("64.7"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	// ENTRYDATE is written by name with setAttributeValue although the typed setter exists; both
	// address the same attribute.
	root.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	root.currentMetaDataElement().setReadOnly(false);
	root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	root.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	root.currentMetaDataElement().setExpanded(false);
	root.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED2);
	root.currentMetaDataElement().setIsLeaf(false);
	root.currentMetaDataElement().setChildrenLoaded(true);
			

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Claude");
	el.setAttributeValue("NAME", "Guerenot");
	c.set(1973,12,7);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("15441.67"));
	el.setAttributeValue("CURRENCY", "EUR");
	el.setAttributeValue("RESIDENCE", "Paris");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.FALSE);
	el.setAttributeValue("WEIGHT", new BigDecimal("84.4"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.NEGATIVE);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);
	
	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Solange");
	el.setAttributeValue("NAME", "Mercone");
	c.set(1973,2,20);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("1541.23"));
	el.setAttributeValue("CURRENCY", "EUR");
	el.setAttributeValue("RESIDENCE", "Paris");
	el.setAttributeValue("SEX", "FEMALE");
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("61.3"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.POSITIVE);
	// This child is not a leaf and its children count as loaded: the next two elements are created
	// in its own HierData node, one level deeper.
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	// el.node() is the root's HierData node and el.index() this child's position in it, so the
	// result is the grandchild list.
	node = el.node().getChildNode("HierData",el.index());
	el1 = node.createAndAddElement();
	el1.setAttributeValue("FIRSTNAME", "Perry");
	el1.setAttributeValue("NAME", "Momster");
	c.set(1978,2,14);
	el1.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el1.setAttributeValue("SALARY", new BigDecimal("5609.80"));
	el1.setAttributeValue("CURRENCY", "EUR");
	el1.setAttributeValue("RESIDENCE", "Den Haag");
	el1.setAttributeValue("SEX", "MALE");
	el1.setAttributeValue("MARRIED", Boolean.FALSE);
	el1.setAttributeValue("WEIGHT", new BigDecimal("80.8"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el1.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el1.node().getChildNode("MetaData",el1.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.GOODVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = el.node().getChildNode("HierData",el.index());
	el1 = node.createAndAddElement();
	el1.setAttributeValue("NAME", "Momster");
	el1.setAttributeValue("FIRSTNAME", "Lisa");
	c.set(1949,3,29);
	el1.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el1.setAttributeValue("SALARY", new BigDecimal("429.40"));
	el1.setAttributeValue("CURRENCY", "USD");
	el1.setAttributeValue("RESIDENCE", "New York");
	el1.setAttributeValue("SEX", "FEMALE");
	el1.setAttributeValue("MARRIED", Boolean.FALSE);
	el1.setAttributeValue("WEIGHT", new BigDecimal("67.4"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el1.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el1.node().getChildNode("MetaData",el1.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.STANDARD);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

// level 0 element 3
	root = wdContext.nodeData().createAndAddDataElement();
	// Third top-level row, read-only and collapsed, with six leaf children; every child's entry
	// date is rolled back by one in the same way.
	root.setFIRSTNAME("Alf");
	root.setNAME("Tomster");
	c.set(1966,7,19);
	root.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
	root.setSALARY(new BigDecimal("10987.45"));
	root.setCURRENCY("USD");
	root.setRESIDENCE("San Francisco");
	root.setSEX("MALE");
	root.setMARRIED(true);
	root.setWEIGHT(new BigDecimal("87.2"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	root.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	root.currentMetaDataElement().setReadOnly(true);
	root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	root.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	root.currentMetaDataElement().setExpanded(false);
	root.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.DIMINISHED);
	root.currentMetaDataElement().setIsLeaf(false);
	root.currentMetaDataElement().setChildrenLoaded(true);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Pamela");
	el.setAttributeValue("NAME", "Beroti");
	c.set(1916,7,19);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("955.67"));
	el.setAttributeValue("CURRENCY", "USD");
	el.setAttributeValue("RESIDENCE", "San Francisco");
	el.setAttributeValue("SEX", "FEMALE");
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("65.3"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.NEGATIVE);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED1);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Timothy");
	el.setAttributeValue("NAME", "Clark");
	c.set(1954,4,26);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("3955.67"));
	el.setAttributeValue("CURRENCY", "USD");
	el.setAttributeValue("RESIDENCE", "San Francisco");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.FALSE);
	el.setAttributeValue("WEIGHT", new BigDecimal("85.3"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.NEGATIVE);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED2);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("NAME", "Beroti");
	el.setAttributeValue("FIRSTNAME", "Tomas");
	c.set(1950,3,31);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("SALARY", new BigDecimal("5556.7"));
	el.setAttributeValue("CURRENCY", "USD");
	el.setAttributeValue("RESIDENCE", "New York");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("74.6"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.POSITIVE);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.NEGATIVE);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Homer");
	el.setAttributeValue("NAME", "Simpson");
	c.set(1973,5,11);
	el.setAttributeValue("SALARY", new BigDecimal("1257.8"));
	el.setAttributeValue("CURRENCY", "USD");
	el.setAttributeValue("RESIDENCE", "San Francisco");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("78.6"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.STANDARD);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.POSITIVE);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Fred");
	el.setAttributeValue("NAME", "Larrington");
	c.set(1970,3,12);
	el.setAttributeValue("SALARY", new BigDecimal("11245.3"));
	el.setAttributeValue("CURRENCY", "USD");
	el.setAttributeValue("RESIDENCE", "San Francisco");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("82.6"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.STANDARD);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("NAME", "Mollins");
	el.setAttributeValue("FIRSTNAME", "Thekla");
	c.set(1982,6,21);
	el.setAttributeValue("SALARY", new BigDecimal("6234.78"));
	el.setAttributeValue("CURRENCY", "USD");
	el.setAttributeValue("RESIDENCE", "New York");
	el.setAttributeValue("SEX", "FEMALE");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("73.9"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.STANDARD);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

// level 0 element 4
	root = wdContext.nodeData().createAndAddDataElement();
	// Fourth top-level row, read-only and collapsed, with six leaf children that use JPY apart
	// from the first.
	root.setNAME("Smith");
	root.setFIRSTNAME("Sarah");
	c.set(1964,5,7);
	root.setSALARY(new BigDecimal("1454.78"));
	root.setCURRENCY("USD");
	root.setRESIDENCE("New York");
	root.setSEX("FEMALE");
	root.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
	root.setMARRIED(false);
	root.setWEIGHT(new BigDecimal("70.2"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	root.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	root.currentMetaDataElement().setReadOnly(true);
	root.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
	root.currentMetaDataElement().setCellDesign(WDTableCellDesign.STANDARD);
	root.currentMetaDataElement().setExpanded(false);
	root.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.DIMINISHED);
	root.currentMetaDataElement().setIsLeaf(false);
	root.currentMetaDataElement().setChildrenLoaded(true);
    
	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("NAME", "Forester");
	el.setAttributeValue("FIRSTNAME", "Mike");
	c.set(1967,8,9);
	el.setAttributeValue("SALARY", new BigDecimal("12456.56"));
	el.setAttributeValue("CURRENCY", "USD");
	el.setAttributeValue("RESIDENCE", "New York");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("85.9"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.VISIBLE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.STANDARD);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED1);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("FIRSTNAME", "Li");
	el.setAttributeValue("NAME", "Wong");
	c.set(1971,6,12);
	el.setAttributeValue("SALARY", new BigDecimal("12678"));
	el.setAttributeValue("CURRENCY", "JPY");
	el.setAttributeValue("RESIDENCE", "Tokio");
	el.setAttributeValue("SEX", "FEMALE");
	el.setAttributeValue("MARRIED", Boolean.FALSE);
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("WEIGHT", new BigDecimal("66.4"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.CRITICALVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED2);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("NAME", "Lang");
	el.setAttributeValue("FIRSTNAME", "Sin");
	c.set(1956,4,21);
	el.setAttributeValue("SALARY", new BigDecimal("62347"));
	el.setAttributeValue("CURRENCY", "JPY");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("RESIDENCE", "Tokio");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("78.6"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.NEGATIVE);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("NAME", "Hong");
	el.setAttributeValue("FIRSTNAME", "Wu");
	c.set(1952,6,22);
	el.setAttributeValue("SALARY", new BigDecimal("62544"));
	el.setAttributeValue("CURRENCY", "JPY");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("RESIDENCE", "Tokio");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.FALSE);
	el.setAttributeValue("WEIGHT", new BigDecimal("75.3"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.POSITIVE);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	node = root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("NAME", "Sing");
	el.setAttributeValue("FIRSTNAME", "Lan");
	c.set(1973,8,2);
	el.setAttributeValue("SALARY", new BigDecimal("4563"));
	el.setAttributeValue("CURRENCY", "JPY");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("RESIDENCE", "Tokio");
	el.setAttributeValue("SEX", "FEMALE");
	el.setAttributeValue("MARRIED", Boolean.TRUE);
	el.setAttributeValue("WEIGHT", new BigDecimal("57.3"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);

	// The return value is dropped; node still refers to the fourth root's HierData node from the
	// previous block, so the last child is appended to the same list as its siblings.
	root.node().getChildNode("HierData",root.index());
	el = node.createAndAddElement();
	el.setAttributeValue("NAME", "Wang");
	el.setAttributeValue("FIRSTNAME", "Lu");
	c.set(1970,18,3);
	el.setAttributeValue("SALARY", new BigDecimal("14563"));
	el.setAttributeValue("CURRENCY", "JPY");
	el.setAttributeValue("BIRTHDAY", new java.sql.Date(c.getTimeInMillis()));
	el.setAttributeValue("RESIDENCE", "Tokio");
	el.setAttributeValue("SEX", "MALE");
	el.setAttributeValue("MARRIED", Boolean.FALSE);
	el.setAttributeValue("WEIGHT", new BigDecimal("68.3"));
	c.setTime(new java.util.Date());
	c.roll(6,-1);
	el.setAttributeValue("ENTRYDATE", new java.sql.Date(c.getTimeInMillis()));
	metaData = el.node().getChildNode("MetaData",el.index());
	metaData.getCurrentElement().setAttributeValue("ReadOnly", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("Visible", WDVisibility.NONE);
	metaData.getCurrentElement().setAttributeValue("CellDesign", WDTableCellDesign.BADVALUE_DARK);
	metaData.getCurrentElement().setAttributeValue("Expanded", Boolean.FALSE);
	metaData.getCurrentElement().setAttributeValue("SemanticColor", com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);
	metaData.getCurrentElement().setAttributeValue("IsLeaf", Boolean.TRUE);
	metaData.getCurrentElement().setAttributeValue("ChildrenLoaded", Boolean.TRUE);
  }
  
  
  /** Invalidates the Data node and refills it with the data set last loaded. */
  public void invalidate()
  {
    // invalidate discards the Data node's elements, then the flags choose the loader: hierarchy
    // true goes to setHierData, otherwise oldData false goes to setData1 and true to setData. Each
    // loader writes the flags back to the values that chose it.
    wdContext.nodeData().invalidate();
    if (hierarchy)
      setHierData();
    else if (!oldData)
      setData1();
    else
      setData();
  }
  
  /** Soft refresh of the ALV. */
  public void refreshData()
  {
	// The three refresh methods only delegate to the ALV interface in soft, list and full
	// variants; none of them changes the context.
	wdThis.wdGetALVInterface().refreshSoft();
  }

  /** Refreshes the ALV list. */
  public void refreshList()
  {
	wdThis.wdGetALVInterface().refreshList();
  }

  /** Full refresh of the ALV. */
  public void refreshFull()
  {
	wdThis.wdGetALVInterface().refreshFull();
  }

  /** Fills the Data node with a short flat sample list. */
  public void setData1()
  {
    // Loads the first six rows of setData with the same values, entry-date offsets and MetaData
    // flags, and sets oldData to false so invalidate reloads this shorter list.
    hierarchy = false;
    oldData = false; 
    
    java.util.Calendar c = java.util.Calendar.getInstance();
    
    IPublicALVTest.IDataElement el = wdContext.createAndAddDataElement();
    el.setFIRSTNAME("Marc");
    el.setNAME("Homster");
    c.set(1956,12,11);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("489.67"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Den Haag");
    el.setSEX("MALE");
    el.setMARRIED(true);
    
    c.setTime(new java.util.Date());
    c.roll(6,-2);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));

    el.setWEIGHT(new BigDecimal("75.6"));		
	el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.STANDARD);
    
    el = wdContext.createAndAddDataElement();
    el.setNAME("DeYork");
    el.setFIRSTNAME("Martha");
    c.set(1973,5,6);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("4766.8"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Brussels");
    el.setSEX("FEMALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("57.8"));

    c.setTime(new java.util.Date());
    c.roll(6,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));

    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(true);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.CRITICAL);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Lester");
    el.setNAME("Huygenes");
    c.set(1975,2,14);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("4010.29"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Brussels");
    el.setSEX("MALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("82.3"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-10);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.GOODVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.DIMINISHED);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Marcel");
    el.setNAME("Portier");
    c.set(1972,2,14);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("4321.01"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Paris");
    el.setSEX("MALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("95.7"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-11);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(true);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED1);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Nadine");
    el.setNAME("Marot");
    c.set(1964,3,20);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("5341.53"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Paris");
    el.setSEX("FEMALE");
    el.setMARRIED(true);
    el.setWEIGHT(new BigDecimal("64.7"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-12);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.MARKED2);

    el = wdContext.nodeData().createAndAddDataElement();
    el.setFIRSTNAME("Claude");
    el.setNAME("Guerenot");
    c.set(1973,12,7);
    el.setBIRTHDAY(new java.sql.Date(c.getTimeInMillis()));
    el.setSALARY(new BigDecimal("15441.67"));
    el.setCURRENCY("EUR");
    el.setRESIDENCE("Paris");
    el.setSEX("MALE");
    el.setMARRIED(false);
    el.setWEIGHT(new BigDecimal("84.4"));
    
    c.setTime(new java.util.Date());
    c.roll(6,-1);
    el.setENTRYDATE(new java.sql.Date(c.getTimeInMillis()));
    
    el.currentMetaDataElement().setRowSelectable(false);
    el.currentMetaDataElement().setReadOnly(false);
    el.currentMetaDataElement().setVisible(WDVisibility.VISIBLE);
    el.currentMetaDataElement().setCellDesign(WDTableCellDesign.BADVALUE_DARK);
	el.currentMetaDataElement().setSemanticColor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor.NEGATIVE);
  }
  
  /**
   * Age in whole years from the parent Data element's BIRTHDAY: the difference to now in seconds
   * divided by 31,536,000 (365 × 24 × 3600) and truncated. A missing birthday is replaced by the
   * current time, which gives 0. Worked: 630,720,000 seconds give exactly 20.
   */
  public int getCalculatedAge(IPublicALVTest.ICalculatedElement element) {
    java.sql.Date d = (java.sql.Date)element.node().getParentElement().getAttributeValue("BIRTHDAY");
    if (d == null)
      d = new java.sql.Date(System.currentTimeMillis());
    java.util.Date today = new java.util.Date();
    java.util.Calendar c = java.util.Calendar.getInstance();
    // Both instants pass through the same Calendar only to read getTimeInMillis, which equals the
    // milliseconds of the given Date.
    c.setTime(d);
    long m1 = c.getTimeInMillis();
    c.setTime(today);
    long m2 = c.getTimeInMillis();
    // seconds per year of 365 days
    long yearInMillis = 365*24*3600L;
    // Integer division turns the millisecond difference into whole seconds; a birthday in the
    // future makes it negative, and the final division then truncates toward zero.
    long diff = ((m2-m1)/1000L);
      
    return (int)(diff/yearInMillis);
  }
  
  /**
   * Maps the parent's RESIDENCE to a fixed web page address for ten known residence strings. The
   * comparison is exact and case-sensitive, so a null residence or any other spelling returns
   * null.
   */
  public String getCalculatedLinkURL(IPublicALVTest.ICalculatedElement element) {
    java.lang.String residence = (String)element.node().getParentElement().getAttributeValue("RESIDENCE");
    if (residence == null)
      return null;
    if (residence.equals("New York"))
      return "http://de.wikipedia.org/wiki/New_York_City";
    else if (residence.equals("San Francisco"))
      return "http://de.wikipedia.org/wiki/San_francisco";
    else if (residence.equals("Den Haag"))
      return "http://de.wikipedia.org/wiki/Den_Haag";
    else if (residence.equals("Berlin"))
      return "http://de.wikipedia.org/wiki/Berlin";
    else if (residence.equals("Paris"))
      return "http://de.wikipedia.org/wiki/Paris";
    else if (residence.equals("Brussels"))
      return "http://de.wikipedia.org/wiki/Br%C3%BCssel";
    else if (residence.equals("Tokio"))
      return "http://de.wikipedia.org/wiki/Tokio";
    else if (residence.equals("Madrid"))
      return "http://de.wikipedia.org/wiki/Madrid";
    else if (residence.equals("Rome"))
      return "http://de.wikipedia.org/wiki/Rom";
    else if (residence.equals("Prague"))
      return "http://de.wikipedia.org/wiki/Prag";
    else
      return null;
  }

  
  /**
   * Chooses an icon name from the parent's SEX and two SelectionScreen flags: Sapicons picks the
   * icon family, EmptyIcons blanks the icon for non-female rows.
   */
  public String getCalculatedImage(IPublicALVTest.ICalculatedElement element) {
    if (wdContext.currentSelectionScreenElement().getSapicons()) {
      // With Sapicons on, the parent row at index 3 of its node gets an empty image name whatever
      // its SEX; the same index in a HierData list is affected too.
      if (element.node().getParentElement().index() == 3)
        return "";
      java.lang.String sex = (String)element.node().getParentElement().getAttributeValue("SEX");
      // A null SEX gets the same icon as FEMALE.
      if (sex == null)
        return "~sapicons/s_symfem.gif";
      if (sex.equals("FEMALE"))
        return "~sapicons/s_symfem.gif";
      else {
        // Any SEX other than FEMALE gets the second icon unless EmptyIcons is on, in which case
        // the name is empty.
        if (!wdContext.currentSelectionScreenElement().getEmptyIcons())
          return "~sapicons/s_symmal.gif";
        else
          return "";
      }
    }
    else {
      // Without Sapicons the plain file names are used and the index-3 rule does not apply; a null
      // SEX here gets the icon used for non-female rows.
      java.lang.String sex = (String)element.node().getParentElement().getAttributeValue("SEX");
      if (sex == null)
        return "ico12_v_pag_last_page.gif";
      if (sex.equals("FEMALE"))
			return "ico12_v_pag_first_page.gif";
      else {
        if (!wdContext.currentSelectionScreenElement().getEmptyIcons())
          return "ico12_v_pag_last_page.gif";
        else
          return "";
      }
    }
    
  }


  /**
   * Percentage of the parent element's WEIGHT in the total WEIGHT of all elements in the same
   * node, so children are measured against their siblings, not against the whole table.
   */
  public int getCalculatedPercentage(IPublicALVTest.ICalculatedElement element) {
    IWDNode parentNode = element.node().getParentElement().node();
    BigDecimal totalWeight = new BigDecimal("0");
    
    BigDecimal weight = null;
    IWDNodeElement el;
    // Missing weights count as 0 in the sum, so they lower no other row's share.
    for (int i = 0; i < parentNode.size(); i++) {
      el = parentNode.getElementAt(i);
      weight = (BigDecimal)el.getAttributeValue("WEIGHT");
      if (weight == null)
        weight = new BigDecimal("0");
      totalWeight = totalWeight.add(weight);
    }
    // Worked: sibling weights 75.6, 57.8 and 82.3 sum to 215.7; the first gives 100 × 75.6 / 215.7
    // = 35.05, plus 0.5 and truncated, 35. When all weights are 0 the division yields NaN, and the
    // cast to int turns it into 0.
    weight = (BigDecimal)element.node().getParentElement().getAttributeValue("WEIGHT");
    if (weight == null)
      weight = new BigDecimal("0");
    // rounded share of this element's weight in percent
    int share = (int)((100*weight.doubleValue())/totalWeight.doubleValue() + 0.5);
    
    return share;  
  }

  /**
   * Maps MARRIED to a tri-state value for the parent row; null, and every row whose index in its
   * node leaves remainder 2 when divided by 5, are shown as UNDECIDED.
   */
  public WDTriState getCalculatedTriState(IPublicALVTest.ICalculatedElement element) {
    Boolean married = (Boolean)element.node().getParentElement().getAttributeValue("MARRIED");
    if (married == null)
      return WDTriState.UNDECIDED;
    // Rows at index 2, 7, 12 and so on show UNDECIDED even when MARRIED is set.
    if (element.node().getParentElement().index() % 5 == 2)
      return WDTriState.UNDECIDED;
    
    if (married.equals(Boolean.TRUE))
      return WDTriState.TRUE;
    if (married.equals(Boolean.FALSE))
      return WDTriState.FALSE;
    return WDTriState.UNDECIDED;
  }

  /**
   * Joins the values of all parent attributes, each with a leading space, in the order the node
   * info iterates them; attributes whose name contains Wrapping are left out. Worked: values x and
   * null give the text " x null".
   */
  public java.lang.String getCalculatedWrapping(IPublicALVTest.ICalculatedElement element) {
    IWDNodeInfo nodeInfo = element.node().getNodeInfo().getParent();
    String s = ""; 
    IWDNodeElement parentEl = element.node().getParentElement();
    Iterator iterAttr = nodeInfo.iterateAttributes();
    while (iterAttr.hasNext()) {
      IWDAttributeInfo attr = (IWDAttributeInfo)iterAttr.next();
      if (attr.getName().indexOf("Wrapping") < 0)
        s += " " + parentEl.getAttributeValue(attr.getName());
    }
    return s;
  }

  /**
   * Returns the parent's WEIGHT as a double for comparison display, with 0 when WEIGHT is missing.
   */
  public double getCalculatedValueComparison(IPublicALVTest.ICalculatedElement element)
  {
	  IWDNodeElement parentEl = element.node().getParentElement();
	  java.math.BigDecimal d = (java.math.BigDecimal)parentEl.getAttributeValue("WEIGHT");
	  if (d != null)
	    return d.doubleValue();
    return 0d;
  }

  /**
   * Buckets the Age attribute of the same Calculated element: under 18 falls in the first label,
   * 18 to 29 in the second, 30 to 49 in the third, 50 to 69 in the fourth, and 70 or more in the
   * last. Worked: age 29 gets the second label, age 30 the third.
   */
  public java.lang.String getCalculatedAgeCategory(IPublicALVTest.ICalculatedElement element) {
    int age = element.getAge();
    if (age < 18)
      return "Age from 01 to 18";
    else if (age < 30)
      return "Age from 19 to 30";
    else if (age < 50)
      return "Age from 31 to 50";
    else if (age < 70)
      return "Age from 51 to 70";
    else return "Age from 71 to 99";
  }


}
