package com.sap.ip.bi.alv.test.icontest.icontest;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.test.icontest.icontest.wdp.IPrivateIconTest;
import com.sap.ip.bi.alv.test.icontest.icontest.wdp.IPublicIconTest;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

/**
 * Test ALV component icon support.
 */
public class IconTest implements Serializable {

  // <-- start java-src constructor
  public IconTest(IPrivateIconTest wdThis) {
    this.wdThis = wdThis;
    // wdGetContext() returns IPublicIconTest.IContextNode, so createFields and createData reach
    // nodeData() directly.
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI() ; 
    wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
  }
  // --> end constructor
  
  /**
   * Hook method called to initialize controller.
   * @wdLifecycle.hook <b>type:</b> start
   */
  public void wdDoInit()
  {
    /*
     * Get ALV Settings for runtime configuration / initialization.
     */
    ALVSettings alvSettings = wdThis.wdGetALVInterface().getALVSettings();
    
    /*
     * Configure the ALV component usage.
     */
    configureComponent(alvSettings);
    
    /*
     * Initialize the Fields.
     */
    createFields(alvSettings);
    
    /*
     * Initialize the Columns.
     */
    createColumns(alvSettings);
    
    /*
     * Create the context (Using Application Specific data.)
     */
    createData();
  }

  /**
   * Hook method called to clean up controller.
   * @wdLifecycle.hook <b>type:</b> final
   */
  public void wdDoExit()
  {
  }

  /**
   * Hook method called to finalize view processing prior to rendering.
   * @wdLifecycle.hook <b>type:</b> end
   */
  public void wdDoPostProcessing(boolean currentRoot)
  {
  }

  /**
   * Hook method called to allow initialization actions prior to navigation.
   */
  public void wdDoBeforeNavigation(boolean currentRoot)
  {
  }

  /**
   * Hook method called to notify controller of application state change.
   * @wdLifecycle.hook
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo changeInfo, IWDApplicationStateChangeReturn changeReturn)
  {
  }

  /**
   * Always returns null, whatever element is passed. ITableElementsElement.wdGetCalculated asks
   * its delegate for a method of this name when it reads attribute index 0.
   */
  public String getTableElementsHeaderText(IPublicIconTest.ITableElementsElement element)
  {
    return null;
  }

  /**
   * Turns settings on, shown in a popup dialog, and turns filtering off.
   */
  private void configureComponent(ALVSettings alvSettings)
  {
    alvSettings.setSettingsAllowed(true);
    alvSettings.setPopupDialogSettings(true);
    alvSettings.setFilterAllowed(false);
    // Ten visible rows matches the ten elements createData adds to the Data node.
    alvSettings.setVisibleNoRows(10);
  }

  private void createFields(ALVSettings alvSettings)
  {
    // Fields are built from the Data node, so each column name used in createColumns must be an
    // attribute of IDataElement.
    FieldUtils.createFields(alvSettings, this.wdContext.nodeData());
  }

  /**
   * Each column exercises one header combination. Icon sets only image and header text.
   * Icon_Header sets both extras to null. Icon_Accessibility_Description sets only an
   * accessibility description. Icon_Tooltip sets only a tooltip. "HeaderText" matches
   * ITableElementsElement.HEADER_TEXT.
   */
  private void createColumns(ALVSettings alvSettings)
  {
    /*
     * Create columns
     */
    Column col;
    ColumnUtils.createColumnText(alvSettings, "Icon", "Icon", null);
    // The column is fetched by the same string it was created with. A spelling change must be made
    // in both calls and in the Data node attribute.
    col = ColumnUtils.getColumn(alvSettings, "Icon");
    col.setHeaderTextElementName("HeaderText");
    col.setHeaderImageSource("~sapicons/s_symmal.gif");
    
    ColumnUtils.createColumnText(alvSettings, "Icon_Header", "Icon_Header", null);
    col = ColumnUtils.getColumn(alvSettings, "Icon_Header");
    col.setHeaderImageSource("~sapicons/s_symmal.gif");
    col.setHeaderTextElementName("HeaderText");
    // The null values are set explicitly here, while the first column leaves these properties
    // untouched.
    col.setAccessibilityDescription(null);
    col.setHeaderTooltip(null);
    
    
    ColumnUtils.createColumnText(alvSettings, "Icon_Accessibility_Description", "Icon_Accessibility_Description", null);
    col = ColumnUtils.getColumn(alvSettings, "Icon_Accessibility_Description");
    col.setHeaderImageSource("~sapicons/s_symfem.gif");
    col.setHeaderTextElementName("HeaderText");
    col.setAccessibilityDescription("Accessibility Description");
    col.setHeaderTooltip(null);
    
    ColumnUtils.createColumnText(alvSettings, "Icon_Tooltip", "Icon_Tooltip", null);
    col = ColumnUtils.getColumn(alvSettings, "Icon_Tooltip");
    col.setHeaderTextElementName("HeaderText");
    col.setHeaderImageSource("~sapicons/s_symfem.gif");
    col.setAccessibilityDescription(null);
    col.setHeaderTooltip("Tooltip");
  }

  /**
   * Adds ten rows whose cell text is "Cell (column, row)", with the row counted from 1. For
   * example, i = 0 gives "Cell (1, 1)" through "Cell (4, 1)". The column number follows the order
   * of createColumns, not the attribute index order in IDataElement.
   */
  private void createData()
  {
    /*
     * TEST: Create Application Specific data.
     */
    IPublicIconTest.IDataNode dataNode = this.wdContext.nodeData();
    for (int i=0; i<10; i++)
    {
      IPublicIconTest.IDataElement elem = dataNode.createAndAddDataElement();
      elem.setIcon("Cell (1, " + (i+1) + ")");
      elem.setIcon_Header("Cell (2, " + (i+1) + ")");
      elem.setIcon_Accessibility_Description("Cell (3, " + (i+1) + ")");
      elem.setIcon_Tooltip("Cell (4, " + (i+1) + ")");
    }
  }

  // <-- start java-member-variables
  static private final Location              logger            = Location.getLocation(IconTest.class);
  private static final long                  serialVersionUID  = 4856026689933158082L;
  final private IPrivateIconTest             wdThis;             // the owned controller's private controller interface
  final private IPublicIconTest.IContextNode wdContext;          // the owned controller's context
  final private IWDComponent                 wdControllerAPI;    // the owned controller's public API interface
  final private IWDComponent                 wdComponentAPI;     // the component API of the implementing component
  // --> end java-member-variables
  static {
    // This is logged once, when the class is first loaded.
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
}
