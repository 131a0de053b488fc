/*
 * Builds the settings of a shared ALV table configuration from the options a user picks on a
 * selection view, then fires a plug to show the table. The single action handler reads the current
 * Selection context element and pushes its flags into the configuration from getConfiguration().
 * It also loads or clears the root controller's data, adds, removes or hides optional columns and
 * toolbar items, sets widths, order, fixed columns and menus, and refreshes the list when the data
 * changed. Three instance flags carry data and first-call state between successive presses.
 */
package com.sap.ip.bi.alv.testapps.alvtest2;

import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.configuration.api.AlvGraphicsType;
import com.sap.ip.bi.alv.configuration.api.AlvRowArrangementType;
import com.sap.ip.bi.alv.configuration.api.AlvViewType;
import com.sap.ip.bi.alv.configuration.api.IAlvButton;
import com.sap.ip.bi.alv.configuration.api.IAlvCaption;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvDropDownByKey;
import com.sap.ip.bi.alv.configuration.api.IAlvImage;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvLinkToAction;
import com.sap.ip.bi.alv.configuration.api.IAlvLinkToURL;
import com.sap.ip.bi.alv.configuration.api.IAlvProgressIndicator;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.api.IAlvToggleButton;
import com.sap.ip.bi.alv.configuration.api.IAlvTristateCheckbox;
import com.sap.ip.bi.alv.configuration.api.IAlvValueComparison;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenu;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuActionItem;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuCheckBox;
import com.sap.ip.bi.alv.configuration.menu.api.IAlvMenuSeparator;
import com.sap.ip.bi.alv.configuration.services.api.AlvSortOrder;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregation;
import com.sap.ip.bi.alv.configuration.services.api.IAlvCharHierarchy;
import com.sap.ip.bi.alv.configuration.services.api.IAlvGrouping;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSort;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSortRule;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButton;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarButtonChoice;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarDropDownByKey;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarInput;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarItem;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarLink;
import com.sap.ip.bi.alv.testapps.alvtest2.wdp.IPrivateALVSelectionScreen;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * View controller for the selection screen, holding the framework-supplied handles in the
 * constructor and the data-state flags in its others section; it is Serializable, so those flags
 * travel with the controller.
 */
public class ALVSelectionScreen implements Serializable {

  private static final long serialVersionUID = -7825904199313185079L;

  private static final Location logger = Location.getLocation(ALVTest2.class);

  private final IPrivateALVSelectionScreen wdThis; 
  private final IPrivateALVSelectionScreen.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Caches the private controller interface plus the context, controller API and component it
   * exposes, so the handler below can reach them without repeated lookups.
   */
  public ALVSelectionScreen(IPrivateALVSelectionScreen wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }


  public void wdDoInit(){
    //@@begin wdDoInit()
    //@@end
  }

  public void wdDoExit(){
    //@@begin wdDoExit()
    //@@end
  }

  public void wdDoModifyView(IWDView view, boolean firstTime){
    //@@begin wdDoModifyView(IWDView,boolean)
    //@@end
  }

  public final void wdOnContextMenu(IWDContextMenuManager cmManager, 
                                    IWDContextMenuEvent wdContextMenuEvent){
    //@@begin wdOnContextMenu(IWDContextMenuManager,IWDContextMenuEvent)
    //@@end
  }
  


  public void wdDoBeforeAction(IWDBeforeAction action){
    //@@begin wdDoBeforeAction(IWDBeforeAction)
    //@@end
  }




/**
 * Sukzessive Auswahlmechanismus
 */
  //@@begin javadoc:Handler(id="onActionStartALV", method=com.sap.tc.webdynpro.progmodel.api.IWDView.ACTION)
  /** Declared event handler method. */
  //@@end
  public void onActionStartALV(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
    //@@begin onActionStartALV(ServerEvent)
    IAlvConfiguration config = wdThis.wdGetALVTableInterface().getConfiguration();
    
    // Each of the following setters copies one attribute of the current Selection element into the
    // configuration on every press, so the table always reflects the latest screen state rather
    // than only the first one.
    config.getTable().setReadonly(wdContext.currentSelectionElement().getReadOnly());
    config.setColumnSelectionAllowed(wdContext.currentSelectionElement().getColumnSelectionAllowed());
    config.setGlobalSettingsAllowed(wdContext.currentSelectionElement().getGlobalSettingsAllowed());
    config.getSort().setSortAllowed(wdContext.currentSelectionElement().getSortAllowed());
    config.getTable().setFixedTableLayout(wdContext.currentSelectionElement().getFixedTableLayout());
    config.getTable().setScrollableColCount(wdContext.currentSelectionElement().getScrollableColCount());
    config.getTable().setFirstVisibleScrollCol(wdContext.currentSelectionElement().getFirstScrollableCol());
    config.getTable().setSelectionMode(wdContext.currentSelectionElement().getSelectionMode());
    config.getGraphics().setEnabled(wdContext.currentSelectionElement().getGraphicsAllowed());
    config.getExcel().setEnabled(wdContext.currentSelectionElement().getInplaceAllowed());
    config.setExportAllowed(wdContext.currentSelectionElement().getExportAllowed());
    config.setViewType(AlvViewType.valueOf(wdContext.currentSelectionElement().getInitialDisplayType()));
    config.getTable().setDisplayEmptyRows(wdContext.currentSelectionElement().getDisplayEmptyRows());
    config.getTable().setEnabled(wdContext.currentSelectionElement().getEnableTable());
    config.getTable().setCellAction(wdContext.currentSelectionElement().getCellAction());
    config.setSettingsAllowed(wdContext.currentSelectionElement().getSettingsAllowed());
    config.setPrintAllowed(wdContext.currentSelectionElement().getPrintAllowed());
    // The empty-table text is a fixed literal; only the options read from the Selection element
    // change between presses.
    config.getTable().setEmptyTableText("No data available");
    config.getExcel().setOutplaceEnabled(wdContext.currentSelectionElement().getOutplace());
    // Kontext-Knoten der Root-View
    IWDNode dataNode = wdThis.wdGetALVTest2Controller().wdGetContext().getChildNode("Data",-1);
    // Daten signalisiert ALV, dass sich ein Kontextknoten (hier "data") geändert hat
    // Falls das Fenster mit ALV aktiviert wird, muss ALVTable wissen, welcher Kontextknoten sich geändert hat
    mDataChanged = false;
    // True only when the RowArrangement option equals "Hierarchy" exactly; it is passed to setData
    // so the controller can load data suited to a hierarchy, and the same comparison picks the
    // hierarchy branch further down.
    boolean hierarchy = wdContext.currentSelectionElement().getRowArrangement().equals("Hierarchy");
    // Three cases decide the data load, using mEmptyData for what is loaded now. Data wanted while
    // empty data is loaded means reload and mark changed. Empty wanted while data is loaded means
    // clear and mark changed. Data wanted on the first press means load without marking changed.
    // Example: the first press with EmptyData unchecked has mEmptyData false and firstCall true,
    // so only the third branch runs and no refreshList follows.
    if(!wdContext.currentSelectionElement().getEmptyData() && mEmptyData) {
      wdThis.wdGetALVTest2Controller().setData(true, hierarchy);
      mDataChanged = true;
      mEmptyData = false;
    } else if (wdContext.currentSelectionElement().getEmptyData() && !mEmptyData){
      wdThis.wdGetALVTest2Controller().clearData();
      mDataChanged = true;
      mEmptyData = true;
    } else if (!wdContext.currentSelectionElement().getEmptyData() && firstCall) {
      // This branch leaves mDataChanged false, so the final refreshList is skipped on the first
      // load.
      wdThis.wdGetALVTest2Controller().setData(true, hierarchy);
    }
    
    // Eintragen von Spalten
    config.getTable().addColumns(dataNode);
    // Bei charHierarchy können die einzelnen Spalten auf hierarchical gesetzt werden
    if (config.getRowArrangement() instanceof IAlvCharHierarchy) {
      // Clears the hierarchy flag on every column of whatever char hierarchy the configuration
      // still holds, so that a switch to another arrangement does not keep hierarchical columns;
      // the CharHierarchy branch below sets them again.
      IAlvCharHierarchy charHierarchy = (IAlvCharHierarchy) config.getRowArrangement();
      List<IAlvColumn> columnList = config.getTable().getColumns();
      // Zunächst sind keine Felder als Hierarchy gesetzt       
      for (IAlvColumn alvColumn : columnList) 
        charHierarchy.setHierarchyEnabled(alvColumn, false);
    }
    // Spezialistisch für Hierarchy ...
    if (wdContext.currentSelectionElement().getRowArrangement().equals("Hierarchy")) {
      String masterColumnChoice = wdContext.currentSelectionElement().getMasterColumn();
      // The hierarchy is built by the root controller from the chosen master column and the
      // children-load option, not through createRowArrangement like the other cases.
      wdThis.wdGetALVTest2Controller().createHierarchy(masterColumnChoice,wdContext.currentSelectionElement().getChildrenLoad());
      // ... für Grouping ...
    } else if (wdContext.currentSelectionElement().getRowArrangement().equals("Grouping")) {
      config.createRowArrangement(AlvRowArrangementType.Grouping);
      IAlvGrouping grouping = (IAlvGrouping) config.getRowArrangement();
      grouping.setCounterEnabled(wdContext.currentSelectionElement().getGroupingTableEnableCounter());
      // ... für Mehrstufige Grouping ...
    } else if (wdContext.currentSelectionElement().getRowArrangement().equals("CharHierarchy")) {
      // Creates the char hierarchy arrangement and marks every current column as hierarchical,
      // then adds two sort rules with group aggregation.
      IAlvCharHierarchy charHierarchy = (IAlvCharHierarchy) config.createRowArrangement(AlvRowArrangementType.CharHierarchy);
      List<IAlvColumn> columnList = config.getTable().getColumns();
      // Setzt alle Felder als Hierarchy 
      for (IAlvColumn alvColumn : columnList) 
      charHierarchy.setHierarchyEnabled(alvColumn, true);
      
      IAlvSort sort = config.getSort();
      IWDNodeInfo dataNodeInfo = dataNode.getNodeInfo();
      // Sortiert Sex aufsteigend und Residence absteigend, jeweils mit Gruppenaggregation
      IWDAttributeInfo attr = dataNodeInfo.getAttribute("SEX");
      // Sort positions 0 and 1 make SEX the primary and RESIDENCE the secondary sort key; each
      // rule is added to the configuration's sort object, and group aggregation is switched on for
      // both.
      IAlvSortRule sortRule = sort.add(attr);
      sortRule.setSortPosition(0);
      sortRule.setGroupAggregation(true);
      sortRule.setSortOrder(AlvSortOrder.ASCENDING);
      attr = dataNodeInfo.getAttribute("RESIDENCE");
      sortRule = sort.add(attr);
      sortRule.setSortPosition(1);
      sortRule.setGroupAggregation(true);
      sortRule.setSortOrder(AlvSortOrder.DESCENDING);
    } else if (wdContext.currentSelectionElement().getRowArrangement().equals("Flat")) {
      config.createRowArrangement(AlvRowArrangementType.Flat);
    } else {
      // Any RowArrangement value not matched above falls through to Aggregation, so an unexpected
      // string still yields a valid arrangement; only here is the subtotals option applied.
      IAlvAggregation aggr = (IAlvAggregation) config.createRowArrangement(AlvRowArrangementType.Aggregation);
      aggr.setSubtotalsAllowed(wdContext.currentSelectionElement().getSubtotalsAllowed());
    }
    // Titel
    if (wdContext.currentSelectionElement().getShowTitle()) {
      config.getTable().getHeader().setText("ALV.title");
    } else {
      config.getTable().getHeader().setText("");
    }
    Column c = null;
    Field f = null;
    
    wdContext.currentSelectionElement().getGroupingAllowed();
    
    // Sets a descending preferred sort order for ENTRYDATE and WEIGHT on each press, independent
    // of the chosen row arrangement.
    IWDAttributeInfo attr = dataNode.getNodeInfo().getAttribute("ENTRYDATE");
    config.getSort().setPreferredSortOrder(attr, SortOrder.DESCENDING);
    attr = dataNode.getNodeInfo().getAttribute("WEIGHT");
    config.getSort().setPreferredSortOrder(attr, SortOrder.DESCENDING);
    
    boolean filterAllowed = wdContext.currentSelectionElement().getFilterAllowed();
    // The global filter flag is set first, then the same value is copied to each attribute the
    // data node's info iterates, so per-column filtering follows the single screen option.
    config.getFilter().setFilterAllowed(filterAllowed);
    
    IWDNodeInfo nodeInfo = dataNode.getNodeInfo();
    for (Iterator<? extends IWDAttributeInfo> attrIter = nodeInfo.iterateAttributes(); attrIter.hasNext();){
      IWDAttributeInfo attrInfo = attrIter.next();
            config.getFilter().setFilterAllowed(attrInfo,filterAllowed);
    }
        
    // The calculated Age attribute sits in the Calculated child node; the Age column is added only
    // if it is missing, but its text binding is renewed on every press.
    attr = dataNode.getNodeInfo().getChild("Calculated").getAttribute("Age");
    IAlvColumn alvColumn = config.getTable().getColumn("Age");
    if (alvColumn == null)
      alvColumn = config.getTable().addColumn("Age", IAlvTextView.class);
    IAlvTextView alvText = (IAlvTextView) alvColumn.getColumnCellEditor();
    alvText.bindText(attr);
    // Assumes a CURRENCY column exists after addColumns; getColumn returning null here would stop
    // the handler with an exception.
    config.getTable().getColumn("CURRENCY").getHeader().setText("Currency");
    
    IWDNode tableElementsNode = wdThis.wdGetALVTest2Controller().wdGetContext().nodeTableElements();
    
    // Row selectability binds to the MetaData RowSelectable attribute; passing null removes that
    // binding so every row follows the table's normal selection rules again.
    if (wdContext.currentSelectionElement().getRowSelectable()) {
      attr = dataNode.getNodeInfo().getChild("MetaData").getAttribute("RowSelectable");
      config.getTable().bindRowSelectable(attr); 
    } else {
      config.getTable().bindRowSelectable(null);      
    }
    
    // The BIRTHDAY and NAME editors are cast to IAlvInputField without a check, so these steps
    // require those columns to have input field editors.
    if(wdContext.currentSelectionElement().getColumnWiseCellAction()){
      alvColumn = config.getTable().getColumn("BIRTHDAY");
      ((IAlvInputField)alvColumn.getColumnCellEditor()).setCellAction(true);
    } else {
      alvColumn = config.getTable().getColumn("BIRTHDAY");
      ((IAlvInputField)alvColumn.getColumnCellEditor()).setCellAction(false);
    }
        
    // Binds NAME's readonly state to the MetaData CellDesign attribute only when the option is on;
    // nothing in this method unbinds it when the option is later switched off.
    if(wdContext.currentSelectionElement().getCellWiseReadonly()){
      attr = dataNode.getNodeInfo().getChild("MetaData").getAttribute("CellDesign");
      alvColumn = config.getTable().getColumn("NAME");
      ((IAlvInputField)alvColumn.getColumnCellEditor()).bindReadonly(attr);
    } 
    
    // Column-wise readonly is set explicitly true or false for NAME on every press, so turning the
    // option off resets the column.
    if(wdContext.currentSelectionElement().getColumnWiseReadOnly()) {
      alvColumn = config.getTable().getColumn("NAME");
      ((IAlvInputField)alvColumn.getColumnCellEditor()).setReadonly(true);
    } else {
      alvColumn = config.getTable().getColumn("NAME");
      ((IAlvInputField)alvColumn.getColumnCellEditor()).setReadonly(false);
    }
    
    // Binds NAME's cell design to the per-row MetaData CellDesign attribute, so each row can carry
    // its own design.
    if(wdContext.currentSelectionElement().getCellDesign()){
      attr = dataNode.getNodeInfo().getChild("MetaData").getAttribute("CellDesign");
      alvColumn = config.getTable().getColumn("NAME");
      alvColumn.bindCellDesign(attr);      
    }
    
    if(wdContext.currentSelectionElement().getCellWiseVisible()){
      // Binds the visibility of each FIRSTNAME cell to the per-row MetaData Visible attribute.
      attr = dataNode.getNodeInfo().getChild("MetaData").getAttribute("Visible");
      alvColumn = config.getTable().getColumn("FIRSTNAME");
      alvColumn.getColumnCellEditor().bindVisible(attr);
    } 
            
    if(wdContext.currentSelectionElement().getSemanticColor()){
      // Colours the Age text per row from the MetaData SemanticColor attribute; the cast holds
      // because Age is created as an IAlvTextView column above.
      attr = dataNode.getNodeInfo().getChild("MetaData").getAttribute("SemanticColor");
      alvColumn = config.getTable().getColumn("Age");
      ((IAlvTextView)alvColumn.getColumnCellEditor()).bindSemanticColor(attr);      
      } 
    
    // Optional columns and toolbar items are created here, before widths, random toolbar order,
    // column sorting and fixed positions are applied, so those later steps cover them too.
    createColumns();
    
    createToolbarFunctions();

    // The Wrapping column is created once with wrapping text and header, then only shown or hidden
    // on later presses, so its bindings survive toggling.
    if (wdContext.currentSelectionElement().getEnableWrapping()) {
      if (config.getTable().getColumn("Wrapping") == null) {
        attr = dataNode.getNodeInfo().getChild("Calculated").getAttribute("Wrapping");
        IAlvColumn column = config.getTable().addColumn("Wrapping",IAlvTextView.class);
        IAlvTextView text = (IAlvTextView) column.getColumnCellEditor();
        text.bindText(attr);
        text.setWrapping(true);
        column.getHeader().setWrapping(true);
      }
      IAlvColumn column = config.getTable().getColumn("Wrapping");
      if (column != null)
          column.setVisible(WDVisibility.VISIBLE);
     } else {
        IAlvColumn column = config.getTable().getColumn("Wrapping");
        if (column != null)
          column.setVisible(WDVisibility.NONE);              
     }
   
        
    
    nodeInfo = wdThis.wdGetALVTest2Controller().wdGetContext().nodeTableElements().getNodeInfo();
    // EnableAddRow is added to the TableElements node info at run time if absent, because
    // bindRowCreatorEnabled needs an existing attribute; the value is written to the current
    // element only.
    if (nodeInfo.getAttribute("EnableAddRow") == null) {
      nodeInfo.addAttribute("EnableAddRow", "ddic:com.sap.dictionary.boolean");
    }
    if (wdContext.currentSelectionElement().getCreateRowEnabled()) {
        wdThis.wdGetALVTest2Controller().wdGetContext().currentTableElementsElement().setAttributeValue("EnableAddRow", Boolean.TRUE);
    } else {
      wdThis.wdGetALVTest2Controller().wdGetContext().currentTableElementsElement().setAttributeValue("EnableAddRow", Boolean.FALSE);
    }
    attr = nodeInfo.getAttribute("EnableAddRow");
    config.getTable().bindRowCreatorEnabled(attr);
    
    // For each column a string attribute named "B" plus the column name is added if missing and
    // bound to the header. Example: column NAME gets attribute BNAME holding "NAME(Bound)", which
    // then shows as its header text.
    if (wdContext.currentSelectionElement().getTitleBinding()) {
      List<IAlvColumn> columnList = config.getTable().getColumns();
       for (IAlvColumn col : columnList)
       {
         nodeInfo = wdThis.wdGetALVTest2Controller().wdGetContext().nodeTableElements().getNodeInfo();
         if (nodeInfo.getAttribute("B"+col.getColumnName()) == null) {
           nodeInfo.addAttribute("B"+col.getColumnName(), "ddic:com.sap.dictionary.string");
         }
         wdThis.wdGetALVTest2Controller().wdGetContext().currentTableElementsElement().setAttributeValue("B"+col.getColumnName(), col.getColumnName()+"(Bound)");
         attr = nodeInfo.getAttribute("B"+col.getColumnName());
         col.getHeader().bindText(attr);
       }
     }
     
     List<IAlvColumn> columnList = config.getTable().getColumns();
     
     // Every column, including ones just added, gets an explanation built from its own name, e.g.
     // "This is column with name Age".
     for (IAlvColumn column1 : columnList){
       column1.setExplanation("This is column with name "+column1.getColumnName());
     }
     
       boolean prompt = wdContext.currentSelectionElement().getInputPrompt();
       alvColumn = config.getTable().getColumn("NAME");
       // The instanceof checks keep these steps from failing if NAME or FIRSTNAME carry a
       // different editor type; a null prompt clears a prompt set on an earlier press.
       if (alvColumn.getColumnCellEditor() instanceof IAlvInputField) {
         IAlvInputField input = (IAlvInputField) alvColumn.getColumnCellEditor();
         if (prompt)
         input.setInputPrompt("Prompt");
         else
         input.setInputPrompt(null);
      }
      
      boolean displayAsText = wdContext.currentSelectionElement().getDisplayAsText();
      alvColumn = config.getTable().getColumn("FIRSTNAME");
      if (alvColumn.getColumnCellEditor() instanceof IAlvInputField) {
        IAlvInputField input = (IAlvInputField) alvColumn.getColumnCellEditor();
        input.setDisplayAsText(displayAsText);
     }
     
     boolean enabled = wdContext.currentSelectionElement().getEnabled();
     alvColumn = config.getTable().getColumn("BIRTHDAY");
     // Unlike NAME and FIRSTNAME, the BIRTHDAY editor is used without a type check, since
     // setEnabled is called on the general cell editor.
     alvColumn.getColumnCellEditor().setEnabled(enabled);
     
     
     String widthMode = wdContext.currentSelectionElement().getWidthMode();

     columnList = config.getTable().getColumns();
     
     // The width is an integer share of 100. Example with 7 columns: width is 14, the first six
     // get "14%", and remaining has dropped to 16 when the last column is reached, so it gets
     // "16%" and the total is exactly 100.
     int columnCount = columnList.size();
     Iterator<IAlvColumn> columnIter = columnList.iterator();
     long remaining = 100;
     long width = 100/columnCount;

    // In percent mode each column gets an equal share, the last one takes the remainder
    if (widthMode != null) {
      // Any mode other than "Percent" and "None" gives every column a fixed "10ex"; a null mode
      // skips width setting entirely.
      if (!widthMode.equals("None")) {
        while (columnIter.hasNext()){
          IAlvColumn column1 = columnIter.next();
          if (!columnIter.hasNext()) 
            if (widthMode.equals("Percent"))
              column1.setWidth(remaining+"%");
            else
              column1.setWidth("10ex");
          else
            if (widthMode.equals("Percent"))
              column1.setWidth(width+"%");
            else
              column1.setWidth("10ex");
          // The decrement runs after the width is set, so the last column receives the remainder
          // before its own share is subtracted.
          remaining -= width;            
        }
      }
    }
       
            
    // Fills perm with 0..cnt-1 and swaps each slot with a random slot, giving a permutation of
    // positions; each toolbar item then takes perm[i] as its position and a coin-flip right or
    // left placement.
    if (wdContext.currentSelectionElement().getRandomToolbar()) {
            Collection<IAlvToolbarItem> list = config.getToolbar().getToolbarItems(); 
      int cnt = list.size();
      if (cnt > 0) {
              int[] perm = new int[cnt];
              for (int i=0;i<cnt;i++){
                  perm[i] = i;
              }
              for (int i=0;i<cnt;i++){
                  int rnd = (int) (cnt * Math.random());
                  int tmp = perm[i];
                  perm[i] = perm[rnd];
                  perm[rnd] = tmp;
              }
              int i=0;
              for (Iterator<IAlvToolbarItem> itemIter = list.iterator();itemIter.hasNext();){
                  IAlvToolbarItem func = itemIter.next();
                  boolean isRight;
                  if (Math.random() > 0.5)
                      isRight = true;
                  else
                      isRight = false;
                  // i follows the collection's iteration order, so the item at index i receives
                  // position perm[i].
                  func.setPosition(perm[i]);
                  func.setRight(isRight);
                  i++;
              }
          }
    }
        
      
    // Only "IGS" and "Flash" change the graphics type; any other value leaves the type the
    // configuration already has.
    setGraphicsType(config);
          
     
    // firstCall is cleared only after the data load above has read it, so only the first press
    // takes the load-without-refresh path.
    if (firstCall) {        
     firstCall = false;
    }
             
    
    List<IAlvColumn> list = config.getTable().getColumns();
    Iterator<IAlvColumn> colIter = null;          

    // Sorts the column list by lower-cased name and writes each index back through setPosition, so
    // the displayed order follows the sort and not only the list order.
    if (wdContext.currentSelectionElement().getColumnOrder()) {          
      Collections.sort(list,new ColumnSort());
      colIter = list.iterator();
      int pos = 0;
      while (colIter.hasNext()){
        IAlvColumn col = colIter.next(); 
        col.setPosition(pos);
        pos++;
      }          
    }   
    
    int leftFixed = wdContext.currentSelectionElement().getLeftFixedColumns();
    int rightFixed = wdContext.currentSelectionElement().getRightFixedColumns();          
    colIter = list.iterator();
    // Fixed positions count only visible columns, so hidden ones such as a hidden Caption or
    // Wrapping column do not use up a fixed slot.
    ArrayList<IAlvColumn> visibleColumns = new ArrayList<IAlvColumn>(list.size());
    while (colIter.hasNext()){     
      alvColumn = colIter.next();       
      if (alvColumn.getVisible() == WDVisibility.VISIBLE)
        visibleColumns.add(alvColumn);
    }
    int cnt = 0;
    // noColumns counts only visible columns, and cnt below steps over the same visible columns.
    int noColumns = visibleColumns.size();
    colIter = visibleColumns.iterator();       
    // The first leftFixed visible columns become LEFT and the last rightFixed become RIGHT.
    // Example with 5 visible, left 2 and right 1: columns 0 and 1 are LEFT and column 4 is RIGHT,
    // since 5-4 is 1. If the ranges overlap, RIGHT wins because it is set second.
    while (colIter.hasNext()){
      alvColumn = colIter.next();       
      if (cnt < leftFixed)      
        alvColumn.setFixedPosition(WDTableColumnFixedPosition.LEFT);     
      if (noColumns - cnt <= rightFixed)      
        alvColumn.setFixedPosition(WDTableColumnFixedPosition.RIGHT);
      cnt++;
    }                    
  
    // Toolbar can be switch off ...
    boolean toolbarEnabled = wdContext.currentSelectionElement().getEnableToolbar();
    // Enablement is set on every toolbar item, including those added or shuffled earlier in this
    // handler, while visibility below switches the whole toolbar.
    Collection<IAlvToolbarItem> items = config.getToolbar().getToolbarItems();
    Iterator<IAlvToolbarItem> itemsIter = items.iterator();
    while (itemsIter.hasNext()) {
      IAlvToolbarItem item = itemsIter.next();
      item.setEnabled(toolbarEnabled);
    }
    // or Toolbar can cannot be seen 
   if (wdContext.currentSelectionElement().getToolbarVisible()) {
     config.getToolbar().setVisible(WDVisibility.VISIBLE);
   } else 
       config.getToolbar().setVisible(WDVisibility.NONE);
    
    // Age column gets a menu
    if (wdContext.currentSelectionElement().getMenu()) {
      // The Age menu holds an action, a separator and a submenu with a second action and a
      // checkbox bound to the checked attribute of the TableElements node's Menu child; when the
      // option is off, the menu is destroyed.
      alvColumn = config.getTable().getColumn("Age");
      alvText = (IAlvTextView) alvColumn.getColumnCellEditor();
      IAlvMenu alvMenu = alvText.addMenu("Menu");
      // Es folgt ein Beispielmenü
      alvMenu.addMenuItem("Action1", "MenuAction1", IAlvMenuActionItem.class);
      alvMenu.addMenuItem("Separator", "Separator", IAlvMenuSeparator.class);
      IAlvMenu alvSubMenu = (IAlvMenu) alvMenu.addMenuItem("SubMenu","SubMenu",IAlvMenu.class);
      alvSubMenu.addMenuItem("Action2","Action2", IAlvMenuActionItem.class);
      IAlvMenuCheckBox checkBox = (IAlvMenuCheckBox) alvSubMenu.addMenuItem("CheckBox", "MenuCheckbox", IAlvMenuCheckBox.class);
      attr = tableElementsNode.getNodeInfo().getChild("Menu").getAttribute("checked");
      checkBox.bindChecked(attr);      
    } else {
      alvColumn = config.getTable().getColumn("Age");
      alvText = (IAlvTextView) alvColumn.getColumnCellEditor();
      alvText.destroyMenu();
    }
    
    // The display-only settings come after all earlier ones, so they override the selection mode,
    // sortability and readonly state set from the screen options above.
    if (wdContext.currentSelectionElement().getDisplayOnlyList()) {
      config.getTable().setSelectionMode(WDTableSelectionMode.NONE);
      config.getTable().setDesign(WDTableDesign.TRANSPARENT_WITH_GRID);
      config.getSort().setSortAllowed(false);
      config.getTable().setEmptyFooterVisible(false);
      config.getTable().setReadonly(true);
      config.getTable().setGridMode(WDTableGridMode.BOTH);
    }          
    
    // ALV wird im MainView angezeigt, also muss auch dort die Konfiguration vom ALVSelectionScreen übergeben werden
    wdThis.wdFirePlugStartALV();
    // Liste nur aktualisieren, wenn sich die Daten geändert haben
    if (mDataChanged)
      wdThis.wdGetALVTableInterface().refreshList();

    //@@end
  }	
    	

/**
 * Inbound plug handler for returning to the selection screen; it has no body, so the screen keeps
 * its previous context state.
 */
public void onPlugStartSelection(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ){
  //@@begin onPlugStartSelection(ServerEvent)
  //@@end
}
  //@@begin others
  
  private boolean firstCall = true;
  /**
   * True while the root controller holds cleared (empty) data; the start handler compares it with
   * the EmptyData option to decide whether to load or clear.
   */
  private boolean mEmptyData = false;
  /**
   * Reset at the start of each press and set only when data was loaded or cleared, so it decides
   * whether refreshList runs at the end of that press.
   */
  private boolean mDataChanged = false;
  
  static {
    // Runs once when the class loads and writes this constant string at info level to a fixed
    // logging location.
    String id ="$Id$"; //$NON-NLS-1$
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
  }
  
    
  /**
   * Orders columns by name without regard to case, using English lower-casing so the result does
   * not depend on the server locale. Example: "Caption" sorts before "CURRENCY", because "caption"
   * is less than "currency", whereas a raw comparison would put "CURRENCY" first since 'U'
   * precedes 'a'.
   */
  protected class ColumnSort implements Comparator<IAlvColumn> {
        
      public int compare(IAlvColumn c1, IAlvColumn c2) {
     
          String name1 = c1.getColumnName().toLowerCase(Locale.ENGLISH);
          String name2 = c2.getColumnName().toLowerCase(Locale.ENGLISH);
          
          return name1.compareTo(name2);
      }
      
  };

  private void setPersonalizationMode(ALVSettings settings) {
    // Only "CCM" and "RFC" map to a mode; any other value, null included, leaves the settings
    // unchanged, and the equals call on the literal avoids a null pointer.
    String personalizationModeStr = wdContext.currentSelectionElement().getPersonalizationMode();
     if ("CCM".equals(personalizationModeStr)) { //$NON-NLS-1$
       settings.setPersonalizationMode(PersonalizationMode.CCM);
     } else if ("RFC".equals(personalizationModeStr)) { //$NON-NLS-1$
       settings.setPersonalizationMode(PersonalizationMode.RFC);
     }
  }
    
  
  /**
   * Maps the screen's graphics type string onto the configuration; the literal-first equals means
   * a null value simply matches nothing.
   */
  private void setGraphicsType(IAlvConfiguration config) {
    String graphicsTypeStr = wdContext.currentSelectionElement().getGraphicsType();
     if ("IGS".equals(graphicsTypeStr)) { //$NON-NLS-1$
     config.getGraphics().setGraphicsType(AlvGraphicsType.IGS);
     } else if ("Flash".equals(graphicsTypeStr)) { //$NON-NLS-1$
         config.getGraphics().setGraphicsType(AlvGraphicsType.Flash);
     }
  }
  
  /**
   * Each optional toolbar item follows the same rule: when its option is on and no item with that
   * id exists, the item is created and set up; when off, it is removed by id. Properties such as
   * the validating flag are set only on creation, so an item that already exists keeps them.
   */
  private void createToolbarFunctions() {
    
    boolean validating = wdContext.currentSelectionElement().getValidatingAction();
    IAlvConfiguration config = wdThis.wdGetALVTableInterface().getConfiguration();
    if(wdContext.currentSelectionElement().getApplFuncLink()){
      if (config.getToolbar().getToolbarItem("FUNCLINK") == null) {
        wdThis.wdGetALVTest2Controller().wdGetContext().nodeFunctionElements().getNodeInfo();
        IAlvToolbarLink link = (IAlvToolbarLink) config.getToolbar().addToolbarItem("FUNCLINK", IAlvToolbarLink.class);
        link.setText("Link");
        link.setValidating(validating);
      }
    } else {
      config.getToolbar().removeToolbarItem("FUNCLINK");
    }
    if (wdContext.currentSelectionElement().getApplFuncInput())   {
      if (config.getToolbar().getToolbarItem("FUNCINPUT") == null) {
        IWDNodeInfo nodeInfo = wdThis.wdGetALVTest2Controller().wdGetContext().nodeFunctionElements().getNodeInfo();
        // The input field's value is bound to the Value attribute of the Input2 child of the
        // FunctionElements node, so typed text lands in the root controller's context.
        IWDAttributeInfo attr = nodeInfo.getChild("Input2").getAttribute("Value");
        IAlvToolbarInput input = (IAlvToolbarInput) config.getToolbar().addToolbarItem("FUNCINPUT", IAlvToolbarInput.class);
        input.bindValue(attr);
        input.setValidating(validating);
        input.setLabelText("Enter string");
      }
    } else {
      config.getToolbar().removeToolbarItem("FUNCINPUT");
    }
    if (wdContext.currentSelectionElement().getApplFuncDD()) {
      if (config.getToolbar().getToolbarItem("FUNCDD") == null) {
        IWDNodeInfo nodeInfo = wdThis.wdGetALVTest2Controller().wdGetContext().nodeFunctionElements().getNodeInfo();
        // The dropdown's selected key is bound to DropDownValue in the DropDown2 child of the
        // FunctionElements node.
        IWDAttributeInfo attr = nodeInfo.getChild("DropDown2").getAttribute("DropDownValue");
        IAlvToolbarDropDownByKey dd = 
            (IAlvToolbarDropDownByKey) config.getToolbar().addToolbarItem("FUNCDD", IAlvToolbarDropDownByKey.class);
        dd.bindSelectedKey(attr);
        dd.setValidating(validating);
        dd.setLabelText("Label");
      }
    } else {
      config.getToolbar().removeToolbarItem("FUNCDD");
    }
    if (wdContext.currentSelectionElement().getApplFuncButton()) {
      if (config.getToolbar().getToolbarItem("FUNCBUTTON") == null) {
        wdThis.wdGetALVTest2Controller().wdGetContext().nodeFunctionElements().getNodeInfo();
        IAlvToolbarButton button = (IAlvToolbarButton) config.getToolbar().addToolbarItem("FUNCBUTTON", IAlvToolbarButton.class);
        button.setValidating(validating);
        button.setText("Current selection");
      }
    } else {
      config.getToolbar().removeToolbarItem("FUNCBUTTON");
    }
    if (wdContext.currentSelectionElement().getApplFuncChoice()) {
      if (config.getToolbar().getToolbarItem("FUNCCHOICE") == null) {
        wdThis.wdGetALVTest2Controller().wdGetContext().nodeFunctionElements().getNodeInfo();
        IAlvToolbarButtonChoice button = (IAlvToolbarButtonChoice) config.getToolbar().addToolbarItem("FUNCCHOICE", IAlvToolbarButtonChoice.class);
        button.setValidating(validating);
        button.setText("Choice");
        // The four choices are added only when the choice button is first created, so they are not
        // duplicated on later presses.
        button.addChoice("FUNCITEM1","Item1");
        button.addChoice("FUNCITEM2","Item2");
        button.addChoice("FUNCITEM3","Item3");
        button.addChoice("FUNCITEM4","Item4");
      }
    } else {
      config.getToolbar().removeToolbarItem("FUNCCHOICE");              
    }
  }
  
  /**
   * Adds, keeps or removes optional columns, each keyed by a fixed column id: an existing column
   * is reused so its bindings stay, while horizontal alignment is reapplied on every press.
   * Several options remove an original data column when switched on, since the new column shows
   * the same attribute in another form; Caption is hidden rather than removed when switched off.
   */
  private void createColumns() {
    IAlvConfiguration config = wdThis.wdGetALVTableInterface().getConfiguration();
    IWDNodeInfo nodeInfo = wdThis.wdGetALVTest2Controller().wdGetContext().nodeData().getNodeInfo();
    if(wdContext.currentSelectionElement().getColumnDropDownByKey()){
      IAlvColumn alvColumn = config.getTable().getColumn("DropDownByKey");
      if(alvColumn == null){
        IWDAttributeInfo attr = nodeInfo.getAttribute("RESIDENCE");
        alvColumn = config.getTable().addColumn("DropDownByKey", IAlvDropDownByKey.class);
        IAlvDropDownByKey dd = (IAlvDropDownByKey) alvColumn.getColumnCellEditor();
        // Display-as-text is read once, when the dropdown column is created; later changes to the
        // option do not reach an existing dropdown column here.
        boolean displayAsText = wdContext.nodeSelection().currentSelectionElement().getDisplayAsText();
        dd.setDisplayAsText(displayAsText);
        dd.bindSelectedKey(attr);
        alvColumn.getHeader().setText("Residence (Dropdown)");
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("DropDownByKey");
    } 
    if(wdContext.currentSelectionElement().getColumnButton()){
      IAlvColumn alvColumn = config.getTable().getColumn("Button");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("Button", IAlvButton.class);
        IAlvButton alvButton = (IAlvButton) alvColumn.getColumnCellEditor();
        alvButton.setText("Get name");
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("Button");
    } 
    if(wdContext.currentSelectionElement().getColumnToggle()){
      IAlvColumn alvColumn = config.getTable().getColumn("Toggle");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("Toggle", IAlvToggleButton.class);
        alvColumn.getHeader().setText("Married");
        IAlvToggleButton toggle = (IAlvToggleButton) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getAttribute("MARRIED");
        // Both the text and the checked state of the toggle button bind to the same MARRIED
        // attribute.
        toggle.bindText(attr);
        toggle.bindChecked(attr);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("Toggle");
    } 
    if(wdContext.currentSelectionElement().getColumnProgressBar()){
      IAlvColumn alvColumn = config.getTable().getColumn("WeightPercentage");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("WeightPercentage", IAlvProgressIndicator.class);
        alvColumn.getHeader().setText("Weight Percentage");
        IAlvProgressIndicator progress = (IAlvProgressIndicator) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getChild("Calculated").getAttribute("Percentage");
        progress.bindPercentValue(attr);
        progress.setShowValue(true);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("WeightPercentage");
    } 
    if(wdContext.currentSelectionElement().getColumnLinkURL()){
      // Both the URL and the Action options remove RESIDENCE, since each shows the residence as
      // link text instead.
      config.getTable().removeColumn("RESIDENCE");
      IAlvColumn alvColumn = config.getTable().getColumn("URL");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("URL", IAlvLinkToURL.class);
        alvColumn.getHeader().setText("URL (Residence)");
        IAlvLinkToURL link = (IAlvLinkToURL) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getAttribute("RESIDENCE");
        link.bindText(attr);
        attr = nodeInfo.getChild("Calculated").getAttribute("LinkURL");
        link.bindReference(attr);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("URL");
    } 
    if(wdContext.currentSelectionElement().getColumnImage()){
      config.getTable().removeColumn("SEX");
      IAlvColumn alvColumn = config.getTable().getColumn("Image");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("Image", IAlvImage.class);
        alvColumn.getHeader().setText("Image");
        IAlvImage image = (IAlvImage) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getChild("Calculated").getAttribute("Image");
        image.bindSource(attr);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
      // The Image column shows a calculated image but filters by the SEX attribute, and this
      // filter binding is set on every press, not only on creation.
      IWDAttributeInfo attr = nodeInfo.getAttribute("SEX");
      alvColumn.filterBy(attr);
    } else {
      config.getTable().removeColumn("Image");
    } 
    if(wdContext.currentSelectionElement().getColumnLinkAction()){
      config.getTable().removeColumn("RESIDENCE");
      IAlvColumn alvColumn = config.getTable().getColumn("Action");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("Action", IAlvLinkToAction.class);
        alvColumn.getHeader().setText("Action (Residence)");
        IAlvLinkToAction link = (IAlvLinkToAction) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getAttribute("RESIDENCE");
        link.bindText(attr);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("Action");
    } 
    if(wdContext.currentSelectionElement().getColumnTriStateCheckbox()){
      config.getTable().removeColumn("MARRIED");
      IAlvColumn alvColumn = config.getTable().getColumn("TriState");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("TriState", IAlvTristateCheckbox.class);
        alvColumn.getHeader().setText("TriState (Married)");
        IAlvTristateCheckbox check = (IAlvTristateCheckbox) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getChild("Calculated").getAttribute("TriState");
        check.bindChecked(attr);
        // The tristate checkbox is bound to the calculated TriState value and set readonly at
        // creation.
        check.setReadonly(true);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("TriState");
    } 
    if(wdContext.currentSelectionElement().getColumnValueComparison()){
      config.getTable().removeColumn("WEIGHT");
      IAlvColumn alvColumn = config.getTable().getColumn("ValueComp");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("ValueComp", IAlvValueComparison.class);
        alvColumn.getHeader().setText("Weight");
        IAlvValueComparison comp = (IAlvValueComparison) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getChild("Calculated").getAttribute("ValueComparison");
        // Bar, text and marker all bind to the same calculated ValueComparison attribute; the bar
        // is 80 wide with thresholds at 55.0 and 80.0.
        comp.bindBarValue(attr);
        comp.bindText(attr);
        comp.bindMarkerValue(attr);
        comp.setWidth(80);
        comp.setLowerThresholdValue(55.0);
        comp.setUpperThresholdValue(80.0);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
    } else {
      config.getTable().removeColumn("ValueComp");
    } 
    if(wdContext.currentSelectionElement().getColumnCaption()){
      IAlvColumn alvColumn = config.getTable().getColumn("Caption");
      if(alvColumn == null){
        alvColumn = config.getTable().addColumn("Caption", IAlvCaption.class);
        alvColumn.getHeader().setText("Caption");
        IAlvCaption caption = (IAlvCaption) alvColumn.getColumnCellEditor();
        IWDAttributeInfo attr = nodeInfo.getAttribute("SEX");
        caption.bindText(attr);
        attr = nodeInfo.getChild("Calculated").getAttribute("Image");
        caption.bindImageSource(attr);
      }
      alvColumn.setHAlign(wdContext.currentSelectionElement().getColumnHAlign());
      // Visibility is set on every press because the off branch hides this column instead of
      // removing it, so it must be shown again when the option returns.
      alvColumn.setVisible(WDVisibility.VISIBLE);
    } else {
      IAlvColumn alvColumn = config.getTable().getColumn("Caption");
      if (alvColumn != null) {
        alvColumn.setVisible(WDVisibility.NONE);              
      }
    } 
  }
  
//@@end
}
