/*
 * Web Dynpro component controller that copies an ALVSettings model object into context attributes
 * for editing and writes the edited values back. wdDoInit fills the dropdown value sets for
 * design, grid mode, scrollable column count, graphics type and graphics dimension. getSettings
 * then loads the current settings element, decides which display types are offered and sets the
 * visibility flags. updateSettings reverses that mapping, and apply and reset reach these two
 * methods through the wdThis controller interface. A nested ChangeValidation reports whether the
 * client changed any of the edited context attributes.
 */
package com.sap.ip.bi.alv.ui.globals;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Chart;
import com.sap.ip.bi.alv.ui.globals.wdp.IPrivateGlobalsComp;
import com.sap.ip.bi.alv.ui.globals.wdp.IPublicGlobalsComp;
import com.sap.ip.bi.alv.ui.validation.ChangeValidation;
import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.util.Collection;

public class GlobalsComp implements Serializable {

	private static final long serialVersionUID = -6291060133865353963L;

private static final Location logger = Location.getLocation(GlobalsComp.class);

  private final IPrivateGlobalsComp wdThis; 

  private final IPublicGlobalsComp.IContextNode wdContext; 

  private final IWDComponent wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  /**
   * Caches the controller interface, its context root and the API handles, so every later method
   * reads through the same root node.
   */
  public GlobalsComp(IPrivateGlobalsComp wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
	  IPublicGlobalsComp.IALVConfigurationElement configElem = this.wdContext.currentALVConfigurationElement();
	  IPublicGlobalsComp.IContextElement contextElem = this.wdContext.currentContextElement();
	  // The graphics dimension field is hidden only when the flex client flag is set; this runs in
	  // wdDoInit, so a later change of that flag does not update the visibility.
	  if (configElem.getFlexClientActive()) {
		  contextElem.setDimensionVisibility(WDVisibility.NONE);		
	  }
	  else {
		  contextElem.setDimensionVisibility(WDVisibility.VISIBLE);		  
	  }
	  
	  IWDContext context = this.wdThis.wdGetAPI().getContext();
	  IWDTextAccessor textAccessor = this.wdThis.wdGetAPI().getComponent().getTextAccessor();
	  ISimpleTypeModifiable myType;
	  IModifiableSimpleValueSet values;
	  
	  // Each value set maps a key stored in the context to a localized label from the component's
	  // text pool; design and graphicsType are cleared before filling, while gridMode,
	  // scrollableColCount and graphicsDimension are added to without clearing.
	  myType = context.getModifiableTypeOf("design");
	  values = myType.getSVServices().getModifiableSimpleValueSet();
	  values.clear();
	  values.put(WDTableDesign.ALTERNATING, textAccessor.getText("alternating"));
	  values.put(WDTableDesign.STANDARD, textAccessor.getText("standard"));
	  values.put(WDTableDesign.TRANSPARENT, textAccessor.getText("transparent"));
	  
	  myType = context.getModifiableTypeOf("gridMode");
	  values = myType.getSVServices().getModifiableSimpleValueSet();
	  values.put(WDTableGridMode.BOTH, textAccessor.getText("both"));
	  values.put(WDTableGridMode.NONE, textAccessor.getText("none"));
	  values.put(WDTableGridMode.VERTICAL, textAccessor.getText("vertical"));
	  values.put(WDTableGridMode.HORIZONTAL, textAccessor.getText("horizontal"));
	  
	  myType = context.getModifiableTypeOf("scrollableColCount");
	  values = myType.getSVServices().getModifiableSimpleValueSet();
	  // The keys all and num are the two modes that getSettings and updateSettings translate: all
	  // is stored in the settings as -1, num uses the count held in scrollableColCountInput.
	  values.put("all", textAccessor.getText("colCountAll"));
	  values.put("num", textAccessor.getText("colCountNum"));

	  myType = context.getModifiableTypeOf("graphicsType");
	  values = myType.getSVServices().getModifiableSimpleValueSet();
	  values.clear();
	  values.put(WDBusinessGraphicsType.BARS, textAccessor.getText("bars"));
	  values.put(WDBusinessGraphicsType.COLUMNS, textAccessor.getText("columns"));
	  values.put(WDBusinessGraphicsType.AREA, textAccessor.getText("area"));
	  values.put(WDBusinessGraphicsType.LINES, textAccessor.getText("lines"));
	  values.put(WDBusinessGraphicsType.DOUGHNUT, textAccessor.getText("doughnut"));
	  values.put(WDBusinessGraphicsType.PIE, textAccessor.getText("pie"));
	  // Split pie and the stacked chart types are offered only when the flex client is not active.
	  if (!configElem.getFlexClientActive()) {
		  values.put(WDBusinessGraphicsType.SPLIT_PIE, textAccessor.getText("split_pie"));
		  values.put(WDBusinessGraphicsType.STACKED_BARS, textAccessor.getText("stacked_bars"));
		  values.put(WDBusinessGraphicsType.STACKED_COLUMNS, textAccessor.getText("stacked_columns"));
		  values.put(WDBusinessGraphicsType.STACKED_AREA, textAccessor.getText("stacked_area"));
		  values.put(WDBusinessGraphicsType.STACKED_LINES, textAccessor.getText("stacked_lines"));
	  }
	  
	  myType = context.getModifiableTypeOf("graphicsDimension");
	  values = myType.getSVServices().getModifiableSimpleValueSet();
	  values.put(WDBusinessGraphicsDimension.TWO, textAccessor.getText("two"));
	  values.put(WDBusinessGraphicsDimension.PSEUDO_THREE, textAccessor.getText("pseudo_three"));
	  values.put(WDBusinessGraphicsDimension.THREE, textAccessor.getText("three"));
  }

  public void wdDoExit() {
  }

  public void wdDoPostProcessing(boolean isCurrentRoot) {
  }

  public void wdDoBeforeNavigation(boolean isCurrentRoot) {
  }
  
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
	{
	}
  /**
   * Loads the current ALVSettings into the context. validate makes sure the ALVSettings node is
   * filled before its current element is read, and overall visibility is switched off first, so
   * the area stays hidden when there is no settings element and the method returns early.
   */
  public void getSettings() {
    this.wdContext.nodeALVSettings().validate();
    this.wdContext.currentVisElement().setVis(false);
    
    if (wdContext.nodeALVSettings().currentALVSettingsElement() == null)
    	return;

    ALVSettings settings = this.wdContext.nodeALVSettings().currentALVSettingsElement().modelObject();
    IPublicGlobalsComp.IContextElement contextElement = this.wdContext.currentContextElement();

    // The whole area becomes visible only if the settings allow global settings.
    this.wdContext.currentVisElement().setVis(settings.getGlobalSettingsAllowed());
    
    boolean displayGraphics;
    boolean displayExcelInPlace;
    
    // Graphics and in-place Excel are both turned off for a hierarchy and for a grouping table;
    // only otherwise do the settings flags decide. Example: a flat table with graphics allowed and
    // in-place not allowed gives graphics visible and Excel hidden.
    if (this.wdContext.currentHierarchyElement().getIsHierarchy())
    	displayGraphics = displayExcelInPlace = false;
    else {
        boolean displayGrouping = settings.getGroupingTableAllowed();
        if (displayGrouping) 
        	displayGraphics = displayExcelInPlace = false;
        else {
            displayGraphics = settings.getGraphicsAllowed();
            displayExcelInPlace = settings.getInplaceAllowed();
        }
    }

    this.wdContext.currentVisElement().setGraphicsVis(displayGraphics);
    this.wdContext.currentVisElement().setExcelInPlaceVis(displayExcelInPlace);

    WDVisibility vis;
    if (displayGraphics)
    	vis = WDVisibility.VISIBLE;
    else
    	vis = WDVisibility.NONE;
    contextElement.setGraphicsVisibility(vis);
	
    // The display type selector is hidden only when neither graphics nor Excel is available, since
    // Table would then be the only choice.
    if (!displayGraphics && !displayExcelInPlace)
      vis = WDVisibility.NONE;
    else
      vis = WDVisibility.VISIBLE;
    contextElement.setDisplayTypeVisibility(vis);

	// The stored display type must not be null, because equalsIgnoreCase is called on it below.
	String displayType = settings.getDisplayType();
	
	IWDTextAccessor textAccessor = this.wdThis.wdGetAPI().getComponent().getTextAccessor();
	ISimpleTypeModifiable myType = this.wdThis.wdGetAPI().getContext().getModifiableTypeOf("displayType");
	IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
	// The displayType value set is rebuilt on each call so the offered keys follow the current
	// flags; Table is always offered.
	values.clear();
  	values.put("Table", textAccessor.getText("table"));
    if (displayGraphics) {
	    values.put("TableGraphic", textAccessor.getText("tableGraphic"));
	    values.put("Graphic", textAccessor.getText("graphic"));
    }
    else {
      // A stored display type that is no longer offered falls back to Table, so the context holds
      // only a key present in the value set; for example a stored Graphic with graphics disallowed
      // becomes Table.
      if (displayType.equalsIgnoreCase("Graphic") || displayType.equalsIgnoreCase("TableGraphic"))
   		displayType = "Table";
    }
    
    if (displayExcelInPlace) {
  	  values.put("Excel", textAccessor.getText("excel"));
    }
    else {
       if (displayType.equalsIgnoreCase("Excel"))
    	   displayType = "Table";
    }

    contextElement.setDisplayType(displayType);
    // mapTableDesign folds TRANSPARENT_WITH_GRID into TRANSPARENT, because the design value set
    // offers only alternating, standard and transparent; the grid part is carried by gridMode.
    contextElement.setDesign(this.mapTableDesign(settings.getDesign()));
    contextElement.setNoVisRows(settings.getVisibleNoRows());
    contextElement.setGridMode(settings.getGridMode());
    contextElement.setGraphicsDimension(settings.getChart().getGraphicsDimension());
    contextElement.setGraphicsType(settings.getChart().getGraphicsType());
    contextElement.setGraphicsHeight(settings.getChart().getChartHeight());
    contextElement.setGraphicsWidth(settings.getChart().getChartWidth());

    // The design field is shown only when the settings are read-only.
    if (settings.getReadonly())
      contextElement.setDesignVisibility(WDVisibility.VISIBLE);
    else
      contextElement.setDesignVisibility(WDVisibility.NONE);

    // number of scrollable columns
    int colCount = settings.getScrollableColCount();
    // A positive count selects num mode with that count editable; zero or a negative count means
    // all, with the input disabled.
    if (colCount > 0) {
      contextElement.setScrollableColCount("num");
      contextElement.setScrollableColCountInput(colCount);
      contextElement.setScrollableColCountEnabled(true);
    }
    else {
      contextElement.setScrollableColCount("all");
      contextElement.setScrollableColCountInput(8); // Default if "All columns" is toggled to "n columns"
      contextElement.setScrollableColCountEnabled(false);
    }
  }
  
  /**
   * Writes the edited context values back into the current ALVSettings model object and its chart
   * in place, and does nothing when there is no current settings element.
   */
  public void updateSettings() {
    IPublicGlobalsComp.IALVSettingsElement settingsElem = this.wdContext.nodeALVSettings().currentALVSettingsElement();
    if (settingsElem == null) return;
    
    ALVSettings settings = settingsElem.modelObject();
    IPublicGlobalsComp.IContextElement contextElem = this.wdContext.currentContextElement();
    Chart chart = settings.getChart();

    settings.setDisplayType(contextElem.getDisplayType());
    settings.setVisibleNoRows(contextElem.getNoVisRows());
    // Design and grid mode are written together so a transparent design with a grid can be stored
    // as one value. After this, all mode or an input of 0 is stored as -1 and any other input as
    // that count, e.g. num with 5 stores 5.
    this.updateTableDesign(settings, contextElem.getDesign(), contextElem.getGridMode());
    
    // number of scrollable columns
    if ("all".equalsIgnoreCase(contextElem.getScrollableColCount()) || contextElem.getScrollableColCountInput() == 0) 
      settings.setScrollableColCount(-1);
    else 
      settings.setScrollableColCount(contextElem.getScrollableColCountInput());

    chart.setGraphicsDimension(contextElem.getGraphicsDimension());
    chart.setGraphicsType(contextElem.getGraphicsType());
    chart.setChartHeight(contextElem.getGraphicsHeight());
    chart.setChartWidth(contextElem.getGraphicsWidth());
  }
  
  /**
   * Applying writes the edited values back into the model through updateSettings.
   */
  public void apply() {
	  this.wdThis.updateSettings();
  }

  /**
   * Resetting discards edits by reloading the context from the model through getSettings.
   */
  public void reset() {
	  this.wdThis.getSettings();
  }
  
  /**
   * Reloads the settings into the context through getSettings, whatever columns are passed.
   */
  public void setColumns(Collection columns) {
	  this.wdThis.getSettings();
  }
  
  /**
   * Sets the display type directly, without checking it against the displayType value set built in
   * getSettings.
   */
  public void externalDisplayTypeSelection(String type) {
	  this.wdContext.currentContextElement().setDisplayType(type);
  }
  
  /**
   * Returns the one validation instance created with this controller, so reset and later
   * hasChanged checks share its state.
   */
  public IChangeValidation getChangeValidation() {
    return this.changeValidation;
  }
  
  private GlobalsChangeValidation changeValidation = new GlobalsChangeValidation();
  static {
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  /**
   * Maps a stored design to one the dropdown offers: null becomes STANDARD, TRANSPARENT_WITH_GRID
   * becomes TRANSPARENT, and every other value passes through.
   */
  private WDTableDesign mapTableDesign(WDTableDesign design) {
    if(design != null) {
      if(WDTableDesign.TRANSPARENT_WITH_GRID == design) {
        return WDTableDesign.TRANSPARENT;
      }
      return design;
    }
    return WDTableDesign.STANDARD;
  }
  
  /**
   * Inverse of mapTableDesign: TRANSPARENT with any grid mode other than NONE is stored as
   * TRANSPARENT_WITH_GRID. Example: TRANSPARENT with BOTH stores TRANSPARENT_WITH_GRID and BOTH,
   * while TRANSPARENT with NONE stays TRANSPARENT; the grid mode is stored unchanged in both
   * branches.
   */
  private void updateTableDesign(ALVSettings settings, WDTableDesign design, WDTableGridMode mode) {
    if(WDTableDesign.TRANSPARENT == design && WDTableGridMode.NONE != mode) {
      settings.setDesign(WDTableDesign.TRANSPARENT_WITH_GRID);
      settings.setGridMode(mode);
    }
    else {
      settings.setDesign(design);
      settings.setGridMode(mode);
    }
  }
  
  /**
   * Extends the base change check with the client-change flags of the context attributes edited
   * here; the list must name every attribute whose edits should count as a change.
   */
  private class GlobalsChangeValidation extends ChangeValidation {
	  private final String[] contextAttributes = new String[] {
			  "design",
			  "displayType",
			  "graphicsDimension",
			  "graphicsHeight",
			  "graphicsType",
			  "graphicsWidth",
			  "gridMode",
			  "noVisRows",
			  "scrollableColCount",
			  "scrollableColCountInput"
	  };
	  /**
	   * True as soon as the base check or any listed attribute reports a client change.
	   */
	  @Override
	  public boolean hasChanged() {
		  if (super.hasChanged()) return true;
		  for (String s : this.contextAttributes) {
			  if (wdContext.currentContextElement().isChangedByClient(s)) return true;
		  }
		  return false;
	  }
	  /**
	   * Clears the base state and the client-change flag of each listed attribute, so a later
	   * hasChanged sees only new edits.
	   */
	  @Override
	  public void reset() {
		  super.reset();
		  for (String s : this.contextAttributes) 
			  wdContext.currentContextElement().resetChangedByClient(s);
	  }
  }
}
