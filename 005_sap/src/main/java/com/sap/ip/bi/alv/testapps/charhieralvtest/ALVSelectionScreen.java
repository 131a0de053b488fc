/*
 * Turns the choices on the selection screen into an ALV configuration and then starts the ALV. The
 * single event handler reads each flag from the current element of the Selection context node and
 * writes it into the shared ALVSettings object from the ALV interface. It then rebuilds columns
 * and fields from the Data node of the CharHierALVTest controller and adds, hides or removes extra
 * columns and toolbar functions. It also sets positions, fixed columns, hierarchy columns and sort
 * rules, and last fires the StartALV plug. The order matters: fields must exist before columns
 * that bind to them, and every column must exist before the loops that style, order and fix them.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.FunctionUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ApplicationFunction;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnButton;
import com.sap.ip.bi.alv.common.model.ColumnCaption;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.ColumnTriStateCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSelectionState;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

/**
 * Selection screen that configures the ALV settings from the user's choices
 * and then starts the ALV.
 *
 */

public class ALVSelectionScreen implements Serializable  {

    /**
     * Fixed serial version so that serialized instances of this Serializable controller stay
     * compatible when the class is recompiled.
     */
    final static private long    serialVersionUID    = -1428706164863126473L;
  // ---------------------------------------------------------------------------
  // Constructor
  // ---------------------------------------------------------------------------
  public ALVSelectionScreen(com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVSelectionScreen wdThis) {
    // Caches the context node and the controller and component APIs from the generated controller.
    // wdThis must not be null, since every later call goes through these fields.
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
    // begin-developer-block: wdDoInit
    // end-developer-block
  }

  /**
   * Hook method to exit controller
   */
  public void wdDoExit() {
    // begin-developer-block: wdDoExit
    // end-developer-block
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
  public void wdDoModifyView(com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVSelectionScreen wdThis, com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVSelectionScreen.IContextNode wdContext, IWDView view , boolean firstTime) {
    // begin-developer-block: wdDoModifyView
    // end-developer-block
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
  // Event handling
  // ---------------------------------------------------------------------------
/**
   * Event triggered for performing ALV activation with the curent settings.
   * 
   * @param wdEvent
   *            custom event
   */
  public void onActionStartALV(IWDCustomEvent wdEvent ) {
    //   @start-developer-block=C113efbac11e80df04e5fa2a0_D_onActionStartALV
    ALVSettings alvSettings = 
      wdThis.wdGetALVInterface().getALVSettings();

    // Each setting is read from the Selection node's current element at the moment the action
    // fires, so the ALV gets whatever the user last entered. The ALVSettings object is the same on
    // every call, so anything not reset below carries over to the next run.
    alvSettings.setReadonly(wdContext.currentSelectionElement().getReadOnly());
    alvSettings.setAggregationsAllowed(wdContext.currentSelectionElement().getAggregationAllowed());
    alvSettings.setSubtotalsAllowed(wdContext.currentSelectionElement().getSubtotalsAllowed());
    alvSettings.setColumnSelectionAllowed(wdContext.currentSelectionElement().getColumnSelectionAllowed());
    alvSettings.setGlobalSettingsAllowed(wdContext.currentSelectionElement().getGlobalSettingsAllowed());
    alvSettings.setPopupDialogSettings(wdContext.currentSelectionElement().getPopupDialogSettings());
    alvSettings.setSortAllowed(wdContext.currentSelectionElement().getSortAllowed());
    alvSettings.setFixedTableLayout(wdContext.currentSelectionElement().getFixedTableLayout());
    alvSettings.setScrollableColCount(wdContext.currentSelectionElement().getScrollableColCount());
    alvSettings.setFirstVisibleScrollCol(wdContext.currentSelectionElement().getFirstScrollableCol());
    alvSettings.setDataCheck(wdContext.currentSelectionElement().getDataCheck());
    alvSettings.setSelectionMode(wdContext.currentSelectionElement().getSelectionMode());
    alvSettings.setGraphicsAllowed(wdContext.currentSelectionElement().getGraphicsAllowed());
    alvSettings.setInplaceAllowed(wdContext.currentSelectionElement().getInplaceAllowed());
    alvSettings.setPersonalizationAllowed(wdContext.currentSelectionElement().getPersonalizationAllowed());
    alvSettings.setExportAllowed(wdContext.currentSelectionElement().getExportAllowed());
    // The display type taken here is later overwritten by the fixed value Hierarchy near the end
    // of this handler.
    alvSettings.setDisplayType(wdContext.currentSelectionElement().getInitialDisplayType());
    
    // Rebuild the columns and fields from the data node
    ColumnUtils.deleteAllColumns(alvSettings);
    // Columns are rebuilt from the Data node of the test controller's context right after all
    // existing columns are removed. The option handling below then adds, hides or deletes the
    // extra columns on top of this fresh set.
    ColumnUtils.createEditableColumns(alvSettings,wdThis.wdGetCharHierALVTestController().wdGetContext().getChildNode("Data",-1));
	Column c = null;
	Field f = null;

	// Read once up front and used in the field loop below.
	boolean groupAllowed = wdContext.currentSelectionElement().getGroupingAllowed();
	
	// Fields must exist before columns that bind to them, such as the Age column bound to
	// Calculated.Age. The calculated fields are created only when getField returns null, so
	// repeated runs do not add duplicates.
	FieldUtils.createFields(alvSettings,wdThis.wdGetCharHierALVTestController().wdGetContext().getChildNode("Data",-1));
	f = FieldUtils.getField(alvSettings,"Calculated.Age");
	if (f == null)
		FieldUtils.createField(alvSettings,wdThis.wdGetCharHierALVTestController().wdGetContext().getChildNode("Data",-1),"Calculated.Age");
	f = FieldUtils.getField(alvSettings,"Calculated.Percentage");
	if (f == null)
		FieldUtils.createField(alvSettings,wdThis.wdGetCharHierALVTestController().wdGetContext().getChildNode("Data",-1),"Calculated.Percentage");
		
	// The field collection is read after the calculated fields are added, so they also receive the
	// grouping and filter settings.
	Collection fieldList = alvSettings.getFields();
	boolean filterAllowed = wdContext.currentSelectionElement().getFilterAllowed();
	Iterator iter = fieldList.iterator();
	while (iter.hasNext()) {
		f = (Field)iter.next();
		// Grouping is only ever switched off here. A field that already disallows grouping stays
		// that way even when the screen allows grouping.
		if (f.getGroupingAllowed() && ! groupAllowed)
			f.setGroupingAllowed(groupAllowed);
		f.setFilterAllowed(filterAllowed);
	}	
		
	// Requires the Calculated.Age field created above.
	ColumnUtils.createColumnText(alvSettings,"Age","Calculated.Age","Age");
	// Requires that the Data node produces a column named CURRENCY, because the header text is set
	// on the result without a null check.
	c = ColumnUtils.getColumn(alvSettings,"CURRENCY");
	c.setHeaderText("Currency");
	
	if (wdContext.currentSelectionElement().getCellWiseReadonly()) {
 		// The cast requires the BIRTHDAY column's cell editor to be a ColumnInput. Read-only state
 		// then comes per row from the MetaData.ReadOnly field.
 		c = ColumnUtils.getColumn(alvSettings,"BIRTHDAY");
 		((ColumnInput)c.getColumnCellEditor()).setReadonlyFieldName("MetaData.ReadOnly");
	}	

	if (wdContext.currentSelectionElement().getCellDesign()) {
 		c = ColumnUtils.getColumn(alvSettings,"NAME");
 		c.setCellDesignFieldName("MetaData.CellDesign");
	}
 	if (wdContext.currentSelectionElement().getCellWiseVisible()) {
 		c = ColumnUtils.getColumn(alvSettings,"FIRSTNAME");
 		c.getColumnCellEditor().setVisibleFieldName("MetaData.Visible");
	}
 	// Top and end of list become NONE rather than keeping a leftover value, because the settings
 	// object is reused between runs.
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
 	if (wdContext.currentSelectionElement().getApplFuncLink()) {
 		
 		// Each toolbar function follows one pattern. If its flag is set, it is created only when
 		// findInApplicationFunctions finds no function with that id. If the flag is cleared, it is
 		// deleted, so toggling the option on and off across runs never leaves a duplicate.
 		if (alvSettings.findInApplicationFunctions("FUNCLINK") == null) {
			FunctionLinkToAction link = FunctionUtils.createFunctionLinkToAction(alvSettings,
																				 "FUNCLINK");
			link.setText("Link");
 		}
	} else {
		FunctionUtils.deleteApplicationFunction(alvSettings,"FUNCLINK");
	}
	if (wdContext.currentSelectionElement().getApplFuncInput()) {
 		if (alvSettings.findInApplicationFunctions("FUNCINPUT") == null) {
			FunctionInput input = FunctionUtils.createFunctionInput(alvSettings,
																	"FUNCINPUT");
			
			// The input's value is bound to the context element named Input.
			input.setValueElementName("Input");
			input.setLabelText("Enter string:");
 		}	
	} else {
		FunctionUtils.deleteApplicationFunction(alvSettings,"FUNCINPUT");
	}		
	if (wdContext.currentSelectionElement().getApplFuncDD()) {
 		if (alvSettings.findInApplicationFunctions("FUNCDD") == null) {
			FunctionDropDownByKey dd = FunctionUtils.createFunctionDropDownByKey(alvSettings,
																				 "FUNCDD");
			
			dd.setSelectedKeyElementName("DropDown");

 		}	
	} else {
		FunctionUtils.deleteApplicationFunction(alvSettings,"FUNCDD");
	}

	if (wdContext.currentSelectionElement().getApplFuncButton()) {
 		if (alvSettings.findInApplicationFunctions("FUNCBUTTON") == null) {
			FunctionUtils.createFunctionButton(alvSettings,
										   "FUNCBUTTON",
										   "Current selection");
 		}
	} else {
		FunctionUtils.deleteApplicationFunction(alvSettings,"FUNCBUTTON");
	}	


	// The button column is created only if no column named Button exists yet, and it is deleted
	// when the option is off.
	if (wdContext.currentSelectionElement().getColumnButton()) {
		if (ColumnUtils.getColumn(alvSettings,"Button") == null) {
			ColumnButton butCol = ColumnUtils.createColumnButton(alvSettings,"Button");
			butCol.getColumn().setHeaderText("Button");
			butCol.setText("Get name");
		}
	} else {
		ColumnUtils.deleteColumn(alvSettings,"Button");
	}
	
	// Unlike the neighbouring options, this one creates the column without first checking for an
	// existing one. It binds to the Calculated.Percentage field created earlier.
	if (wdContext.currentSelectionElement().getColumnProgressBar()) {
		ColumnProgressIndicator progress = 
			ColumnUtils.createColumnProgressIndicator(alvSettings,
				"WeightPercentage",
				"Calculated.Percentage",
				"Weight Percentage");
		progress.setShowValue(true);
	} 

	// The URL column replaces RESIDENCE. If the link-action option is also set, both the URL and
	// the Action columns are added.
	if (wdContext.currentSelectionElement().getColumnLinkURL()) {
		ColumnUtils.deleteColumn(alvSettings,"RESIDENCE");
		if (ColumnUtils.getColumn(alvSettings,"URL") == null) { 
			ColumnUtils.createColumnLinkToURL(alvSettings,
				 "URL",
				 "RESIDENCE",
				 "Calculated.LinkURL" ,
				 "URL (Residence)");
		}
  	}
  	
	if (wdContext.currentSelectionElement().getColumnImage()) {
		ColumnUtils.deleteColumn(alvSettings,"SEX");
		// Calculated.Image may not exist yet, because only Age and Percentage are created up
		// front. It must exist before the image column binds to it.
		f = FieldUtils.getField(alvSettings,"Calculated.Image");
		if (f == null) {
			FieldUtils.createField(alvSettings,
				wdThis.wdGetCharHierALVTestController().wdGetContext().getChildNode("Data",-1),
				"Calculated.Image");
		}
		if (ColumnUtils.getColumn(alvSettings, "Image") == null) {
			ColumnUtils.createColumnImage(alvSettings,
								  "Image",
								  "Calculated.Image",
								  "Image (Sex)");
			Column column = ColumnUtils.getColumn(alvSettings, "Image");
			// The image column filters on the SEX field instead of on its own calculated image
			// field.
			column.setFilterFieldName("SEX");
		}			
	}
  	
	if (wdContext.currentSelectionElement().getColumnLinkAction()) {
		ColumnUtils.deleteColumn(alvSettings,"RESIDENCE");
		if (ColumnUtils.getColumn(alvSettings,"Action") == null) {  		
			ColumnUtils.createColumnLinkToAction(alvSettings, 
				 "Action",
				 "RESIDENCE",
				 "Action (Residence)");
		}
  	}

	if (wdContext.currentSelectionElement().getColumnTriStateCheckbox()) {
		// The tri-state column replaces MARRIED and is made read-only.
		ColumnUtils.deleteColumn(alvSettings,"MARRIED");
		if (ColumnUtils.getColumn(alvSettings,"TriState") == null) {  		
			ColumnTriStateCheckbox cts = ColumnUtils.createColumnTriStateCheckbox(alvSettings, 
						 "TriState",
						 "Calculated.TriState",
						 "TriState (Married)");
			cts.setReadonly(true);
		}
  	}

	if (wdContext.currentSelectionElement().getColumnValueComparison()) {
		// The value comparison column replaces WEIGHT. With thresholds at 55.0 and 80.0, a marker
		// value such as 60.0 lies between them. The marker, text and value all read from
		// Calculated.ValueComparison.
		ColumnUtils.deleteColumn(alvSettings,"WEIGHT");
		if (ColumnUtils.getColumn(alvSettings,"ValueComp") == null) {  		
			ColumnValueComparison valueComp = ColumnUtils.createColumnValueComparison(alvSettings,
				"ValueComp",
				"Calculated.ValueComparison",
				"ValueComp (Weight)");
			valueComp.setWidth(80);
			valueComp.setLowerThresholdValue(55.0);
			valueComp.setUpperThresholdValue(80.0);
			valueComp.setMarkerValueFieldName("Calculated.ValueComparison");
			valueComp.setTextFieldName("Calculated.ValueComparison");
		}
  	}   	

	// Caption and Wrapping columns are hidden rather than deleted when their options are cleared.
	// A column made in an earlier run is shown again when the option returns.
	if (wdContext.currentSelectionElement().getColumnCaption()) {
		if (ColumnUtils.getColumn(alvSettings,"Caption") == null) {
			ColumnCaption caption = ColumnUtils.createColumnCaption(alvSettings,
				"Caption",
				"SEX",
				"Caption (Sex)");
			caption.setImageSourceFieldName("Calculated.Image");		
		}
		// getColumn is called again to show the column whether it was just created or already
		// existed.
		if (ColumnUtils.getColumn(alvSettings,"Caption") != null) {
			ColumnUtils.getColumn(alvSettings,"Caption").setVisible(WDVisibility.VISIBLE);
		}
	} else {
		if (ColumnUtils.getColumn(alvSettings,"Caption") != null) {
			ColumnUtils.getColumn(alvSettings,"Caption").setVisible(WDVisibility.NONE);
		}
	}
	 	
 	if (wdContext.currentSelectionElement().getEnableWrapping()) {
 		if (ColumnUtils.getColumn(alvSettings,"Wrapping") == null) {
			ColumnText text = ColumnUtils.createColumnText(alvSettings,
										 "Wrapping",
										 "Calculated.Wrapping",
										 "Wrapping");

			// The text column wraps its text.
			text.setWrapping(true);
		}	
		if (ColumnUtils.getColumn(alvSettings,"Wrapping") != null) {
			ColumnUtils.getColumn(alvSettings,"Wrapping").setVisible(WDVisibility.VISIBLE);
		}
	} else {
		if (ColumnUtils.getColumn(alvSettings,"Wrapping") != null) {
			ColumnUtils.getColumn(alvSettings,"Wrapping").setVisible(WDVisibility.NONE);
		}
	}
	 	


	if (wdContext.currentSelectionElement().getToolbarInsert()) {
 		if (alvSettings.findInApplicationFunctions("AppRows") == null) {
			// The append function reads its count from the RowAppend element and takes up to 4
			// characters of input.
			FunctionInput funcInput =  FunctionUtils.createFunctionInput(alvSettings, "AppRows");
			funcInput.setValueElementName("RowAppend");
			funcInput.setLabelText("Append");
			funcInput.setLength(4);
			funcInput.setTooltip("Append new rows");
		}    
     } else {
 		FunctionUtils.deleteApplicationFunction(alvSettings, "AppRows");
	 }
	 	
	
	// Give every column an explanation naming the column
	Collection columnList = alvSettings.getColumns();
	// Runs after all columns are added, so every column, including the extras, gets an explanation
	// built from its own name.
	Iterator columnIter = columnList.iterator();
	while (columnIter.hasNext()) {
		c = (Column)columnIter.next();
		c.setExplanation("This is column with name " + c.getColumnName());
	}
	
 	// The same enabled flag goes to every column's cell editor, extra columns included.
 	boolean enabled = wdContext.currentSelectionElement().getEnabled();
	columnIter = alvSettings.getColumns().iterator();
	while (columnIter.hasNext()) {
			c = (Column)columnIter.next();
		c.getColumnCellEditor().setEnabled(enabled);
	}	

	// Shuffle the toolbar functions into random positions and sides
  	if (wdContext.currentSelectionElement().getRandomToolbar()) {
	 	// cnt counts standard plus application functions. The list sorted by position is read by
	 	// index up to cnt, so it must hold at least cnt entries.
	 	int cnt = (FunctionUtils.getStandardFunctionsCount() + 
	 		      FunctionUtils.getApplicationFunctionCount(alvSettings));
	 	int[] perm = new int[cnt];
	 	for (int i=0; i < cnt; i++) 
	 		perm[i] = i;
	 	int rnd, tmp;
	 	// Builds a permutation by swapping each slot with a random slot. For example, with cnt 3
	 	// and perm [0,1,2], a draw of rnd 2 at i 0 gives [2,1,0]. Each value 0 to cnt-1 stays
	 	// exactly once, so no two functions share a position.
	 	for (int i=0; i < cnt; i++) {
				rnd = (int)(cnt*Math.random());
				tmp = perm[i]; perm[i] = perm[rnd]; perm[rnd] = tmp;
		}
		
		ArrayList sfList = FunctionUtils.getAllFunctionsSortedByPosition(alvSettings);
		for (int i=0; i < cnt; i++) {
			Object func = sfList.get(i);
			boolean isRight;
			// Each function is put on the right side with probability about one half,
			// independently of the others.
			if (Math.random() > 0.5) {
				isRight = true;
			} else {
				isRight =  false;
			}
			
			// The list mixes both function types. Anything that is not a StandardFunction is
			// assumed to be an ApplicationFunction, and the cast fails otherwise.
			if (func instanceof StandardFunction) {
				StandardFunction stdFunc = (StandardFunction)func;
				stdFunc.setPosition(perm[i]);	
				stdFunc.setIsRight(isRight);	
			} else {
				ApplicationFunction appFunc = (ApplicationFunction)func;
				appFunc.setPosition(perm[i]);	
				appFunc.setIsRight(isRight);	
			}
		}
	 } 
	  	
	if (firstCall ) {
		firstCall = false;
	}
	
	ArrayList list = ColumnUtils.getColumnsSortedByPosition(alvSettings);
	// Alphabetic ordering replaces the existing order. For example, columns NAME, Age and CURRENCY
	// get positions 0 (Age), 1 (CURRENCY) and 2 (NAME).
	if (wdContext.currentSelectionElement().getColumnOrder()) {
		Collections.sort(list,new ColumnSort());
		for (int i=0; i < list.size(); i++) {
			Column column = (Column)list.get(i);
			column.setPosition(i);
		}	
	}	

	// Fix the requested number of columns to the left and right edges
	int leftFixed = wdContext.currentSelectionElement().getLeftFixedColumns();
	// Only visible columns are counted for noColumns, but the loop below walks every column in
	// getColumns order. For example, with 5 visible columns, leftFixed 2 and rightFixed 1, the
	// columns at count 0 and 1 are fixed left and those at count 4 and above are fixed right.
	// Hidden columns raise the count past 5, so they are also fixed right.
	int rightFixed = wdContext.currentSelectionElement().getRightFixedColumns();
	columnIter = columnList.iterator();
	
	ArrayList visibleColumns = new ArrayList();
	while (columnIter.hasNext()) {
		c = (Column)columnIter.next();
		if (c.getVisible() == WDVisibility.VISIBLE )
			visibleColumns.add(c);
	}
	
	int cnt = 0;
	int noColumns = visibleColumns.size();
	columnIter = columnList.iterator();
	while (columnIter.hasNext()) {
		c = (Column)columnIter.next();
		if ( cnt < leftFixed )
			c.setFixedPosition( WDTableColumnFixedPosition.LEFT ); 
		// This check comes after the left one. A column that meets both conditions, such as one
		// with leftFixed 3, rightFixed 3 and 4 columns, ends up fixed right.
		if ( noColumns - cnt <= rightFixed )
			c.setFixedPosition( WDTableColumnFixedPosition.RIGHT ); 
		cnt++;
	
	}

	// NOT_SELECTED lets the user select columns. NOT_SELECTABLE blocks column selection
	// altogether.
	if (wdContext.currentSelectionElement().getColumnSelection()) {
		ColumnUtils.setAllColumnsSelectionState(alvSettings,
											WDTableColumnSelectionState.NOT_SELECTED);
	} else {
		ColumnUtils.setAllColumnsSelectionState(alvSettings,
											WDTableColumnSelectionState.NOT_SELECTABLE);
	}

	// Always switches to hierarchy display, whatever initial display type was chosen above.
	alvSettings.setDisplayType("Hierarchy");
	
	// RESIDENCE or SEX may have been deleted by the link or image options, so each is marked as a
	// hierarchy column only if it still exists.
	Column column = ColumnUtils.getColumn(alvSettings, "RESIDENCE");
	if (column != null)
		column.setHierarchyColumn(true);
	column = ColumnUtils.getColumn(alvSettings, "SEX");
	if (column != null)
		column.setHierarchyColumn(true);

	 // Sorts by RESIDENCE first and then by BIRTHDAY, with the positions set explicitly. Each run
	 // creates these rules again on the shared settings.
	 SortRule s = ServiceUtils.createSortRule(alvSettings,"RESIDENCE");
	 s.setSortPosition(1);
	 s = ServiceUtils.createSortRule(alvSettings,"BIRTHDAY");
	 s.setSortPosition(2);
	 
	 // Append, delete, insert, check and undo are enabled on every run, whatever the read-only
	 // flag says.
	 alvSettings.setAppendAllowed(true);
	 alvSettings.setDeleteAllowed(true);
	 alvSettings.setInsertAllowed(true);
	 alvSettings.setCheckAllowed(true);
	 alvSettings.setUndoAllowed(true);
	 
    // Start the ALV with the modified settings
    wdThis.wdFirePlugStartALV();
   //   @end-developer-block
  }
 
  // ---------------------------------------------------------------------------
  // Plug handling
  // ---------------------------------------------------------------------------

  public void onPlugStartSelection(IWDCustomEvent wdEvent ) {
    //   @start-developer-block=C113efbac11e80df04e5fa2a0_D_onPlugStartSelection
   //   @end-developer-block
  }

	// ---------------------------------------------------------------------------
	// Miscellaneous
	// ---------------------------------------------------------------------------

	private boolean firstCall = true;
	
	/**
	 * Logger for this test application's controller class.
	 */
	private final static Location logger =
			Location.getLocation(CharHierALVTest.class);

	static {
		// Runs once when the class loads and logs the id string at info level to the Web Dynpro
		// location.
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	// ---------------------------------------------------------------------------
	// Member fields for context and controller interface
	// ---------------------------------------------------------------------------

	private final com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVSelectionScreen wdThis;
	/**
	 * Context of this view, read in the handler through currentSelectionElement.
	 */
	private final com.sap.ip.bi.alv.testapps.charhieralvtest.wdp.IPrivateALVSelectionScreen.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
	/**
	 * Orders columns by name, ignoring case. For example, Age comes before CURRENCY because "age"
	 * is less than "currency". Both arguments must be Column objects with non-null names.
	 */
	protected class ColumnSort implements Comparator
	{
		public int compare(Object o1, Object o2) {
			Column c1 = (Column) o1;
			Column c2 = (Column) o2;
			String name1 = c1.getColumnName().toLowerCase(Locale.ENGLISH);
			String name2 = c2.getColumnName().toLowerCase(Locale.ENGLISH);
			// Plain String comparison of the lowercased names, so names that differ only in case
			// count as equal.
			return name1.compareTo(name2);
		}
	}		
	
}
