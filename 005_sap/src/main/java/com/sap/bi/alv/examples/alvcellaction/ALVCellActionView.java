package com.sap.bi.alv.examples.alvcellaction;

import com.sap.bi.alv.examples.alvcellaction.wdp.IPrivateALVCellActionView;
import com.sap.ip.bi.alv.configuration.api.IAlvButton;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvColumnHeader;
import com.sap.ip.bi.alv.configuration.api.IAlvConfiguration;
import com.sap.ip.bi.alv.configuration.api.IAlvInputField;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.api.IAlvTextView;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbar;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbarDropDownByKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;

/**
 * View controller that builds the ALV table and toolbar once. When a row's button cell is pressed,
 * it copies the four toolbar dropdown values into that row's MetaData child.
 */
public class ALVCellActionView implements Serializable {

  private static final long serialVersionUID = -3434839374540363253L;

  /**
   * Logger
   */
  private static final Location logger = Location.getLocation(ALVCellAction.class);

  /**
   * cvs id:
   */
  static {
    // Logs the id string at info level once, when the class is loaded.
    final String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Reference to the generated wdThis-class
   */
  private final IPrivateALVCellActionView wdThis;

  /**
   * Reference to the context of the generated wdThis-class
   */
  private final IPrivateALVCellActionView.IContextNode wdContext;

  /**
   * Reference to the API of this controller
   */
  private final IWDViewController wdControllerAPI;

  /**
   * Reference to the API of this component
   */
  private final IWDComponent wdComponentAPI;

  /**
   * Constructor
   *
   * @param wdThis 
   */
  public ALVCellActionView(final IPrivateALVCellActionView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  /**
   * Hook method called to initialize controller as early as possible. It will be
   * called directly after the controller instance has been created.
   */
  public void wdDoInit() {}

  /**
   * Hook method called to cleanup controller when it's not longer required. It
   * will be called directly before the controller instance will be released.
   */
  public void wdDoExit() {}

  /**
   * Hook method called to modify view before rendering.
   *
   * @param view IWDView 
   * @param firstTime boolean 
   */
  public void wdDoModifyView(final IWDView view, final boolean firstTime) {
    // Columns and toolbar items are added only on the first render; running this again would call
    // addColumn and addToolbarItem a second time with the same names.
    if (firstTime) {
      final IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
      IAlvTable table = conf.getTable();
      // Shows ten rows at a time and lets several rows be selected at once.
      table.setVisibleNoRows(10);
      table.setSelectionMode(WDTableSelectionMode.MULTI);
      setColumns();
      setToolbar();

    }
  }

  /**
   * This hook method is called each time a Context Menu is to be displayed for
   * an element within this Context. In applications in which several Context
   * Menus are to be defined within this particular view, it is recommended to create
   * and fill them here.
   *
   * @param contextMenuManager Allows you to add standard actions, create customized
   * actions and include them in a context
   * menu. Only Actions visible at design time can be added.
   * @param contextMenuEvent Provides information on a context menu event: the action
   * that was triggered for opening the context
   * menu, and the position.
   */
  public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent contextMenuEvent) {}

  /**
   * This method is called automatically at runtime for each registered
   * validator.
   *
   * @param validation The validation request.
   */
  public void wdDoBeforeAction(final IWDBeforeAction validation) {}

  /** 
 * Generated event handler. 
*/
public void onActionCell(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement)
{
	//@@begin onActionCell(ServerEvent)
	IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
	
	// Reads the current FunctionsElements element, whose attributes the toolbar dropdowns bind to
	// in setToolbar. Each cast must match the attribute's declared type, or a ClassCastException
	// is thrown.
	WDVisibility visibility = (WDVisibility) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("Visibility");
	Boolean readonly = (Boolean) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("ReadOnly");
	WDTableCellDesign cellDesign = (WDTableCellDesign) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("CellDesign");
	WDTextViewSemanticColor semanticColor = (WDTextViewSemanticColor) wdContext.nodeFunctionsElements().currentFunctionsElementsElement().getAttributeValue("SemanticColor");
	
	// MetaData is a child node of each Data element, so the index picks the MetaData of the
	// clicked row only; other rows keep their own settings.
	IWDNode childNode = nodeElement.node().getChildNode("MetaData", nodeElement.index());
	IWDNodeElement metaDataEl = childNode.getCurrentElement();
	// Each MetaData attribute drives one column bound in setColumns: Visible drives Gender,
	// CellDesign drives Birthday, ReadOnly drives Residence and SemanticColor drives FirstName.
	// Note that "Visibility" becomes "Visible".
	metaDataEl.setAttributeValue("Visible", visibility);
	metaDataEl.setAttributeValue("CellDesign", cellDesign);
	metaDataEl.setAttributeValue("ReadOnly", readonly);
	metaDataEl.setAttributeValue("SemanticColor", semanticColor);
	
	//@@end
}
  //@@begin others
  /**
   * Creates the columns configuration.
   */
  private void setColumns() {
    // Column order here is display order. Every getColumnCellEditor cast must match the editor
    // class passed to addColumn for that column.
    final IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
    final IWDNodeInfo dataNodeInfo = wdContext.nodeData().getNodeInfo();

    IAlvTable table = conf.getTable();

    // Clears read-only for the whole table; per-row read-only for Residence comes from its
    // MetaData binding below.
    table.setReadonly(false);

    // First column e.g. 'Name'
    IAlvColumn column = table.addColumn("Name", IAlvInputField.class);

    // Get the Header and set the label
    IAlvColumnHeader columnHeader = column.getHeader();
    columnHeader.setText("Name");

    // Get the column cell editor
    IAlvInputField input = (IAlvInputField) column.getColumnCellEditor();

    // bind the value to the column/field
    input.bindValue(dataNodeInfo.getAttribute("Name"));

    // Second column e.g. 'FirstName'
    column = table.addColumn("FirstName", IAlvTextView.class);

    // Get the Header and set the label
    columnHeader = column.getHeader();
    columnHeader.setText("FirstName");

    // Get the column cell editor
    IAlvTextView textView = (IAlvTextView) column.getColumnCellEditor();
    textView.bindText(dataNodeInfo.getAttribute("FirstName"));
    // The attribute name must match the one onActionCell writes, or colour changes will not reach
    // this column.
    textView.bindSemanticColor(dataNodeInfo.getChild("MetaData").getAttribute("SemanticColor"));

    // Third column e.g. 'Birthday'
    column = table.addColumn("Birthday", IAlvTextView.class);

    // Get the Header and set the label
    columnHeader = column.getHeader();
    columnHeader.setText("Birthday");

    // Get the column cell editor
    textView = (IAlvTextView) column.getColumnCellEditor();
    textView.bindText(dataNodeInfo.getAttribute("Birthday"));
    // Cell design is bound on the column, not on the text view editor.
    column.bindCellDesign(dataNodeInfo.getChild("MetaData").getAttribute("CellDesign"));

    // Fourth column e.g. 'Residence'
    column = table.addColumn("Residence", IAlvInputField.class);

    // Get the Header and set the label
    columnHeader = column.getHeader();
    columnHeader.setText("Residence");

    // Get the column cell editor
    input = (IAlvInputField) column.getColumnCellEditor();

    // bind the value to the column/field
    input.bindValue(dataNodeInfo.getAttribute("Residence"));
    // Residence is the only column whose editability follows the row's MetaData.
    input.bindReadonly(dataNodeInfo.getChild("MetaData").getAttribute("ReadOnly"));

    column = table.addColumn("Gender", IAlvInputField.class);

    // Get the Header and set the label
    columnHeader = column.getHeader();
    columnHeader.setText("Gender");

    // Get the column cell editor
    input = (IAlvInputField) column.getColumnCellEditor();

    // bind the value to the column/field
    input.bindValue(dataNodeInfo.getAttribute("Gender"));
    // Gender is the only column whose visibility follows the row's MetaData.
    input.bindVisible(dataNodeInfo.getChild("MetaData").getAttribute("Visible"));

    column = table.addColumn("Change", IAlvButton.class);
    columnHeader = column.getHeader();
    columnHeader.setText("Change");
    IAlvButton button = (IAlvButton) column.getColumnCellEditor();
    button.setText("Change");
    button.setTooltip("Change properties on all selected entry");
	// Makes the button raise a cell action rather than an ordinary button event.
	button.setCellAction(true);

  }

  /**
   * Create the toolbar configuration
   */
  private void setToolbar() {
    // Each dropdown's item id and bound attribute name must match the strings onActionCell reads
    // from FunctionsElements.
    final IAlvConfiguration conf = wdThis.wdGetALVInterface().getConfiguration();
    final IAlvToolbar toolbar = conf.getToolbar();

    IAlvToolbarDropDownByKey dd;
    IWDAttributeInfo attr;
    dd = (IAlvToolbarDropDownByKey) toolbar.addToolbarItem("Visibility", IAlvToolbarDropDownByKey.class);
    attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("Visibility");
    // The label reads "Visible" while the item and attribute are named "Visibility".
    dd.setLabelText("Visible");
    dd.bindSelectedKey(attr);

    dd = (IAlvToolbarDropDownByKey) toolbar.addToolbarItem("ReadOnly", IAlvToolbarDropDownByKey.class);
    attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("ReadOnly");
    dd.setLabelText("ReadOnly");
    dd.bindSelectedKey(attr);
    
    dd = (IAlvToolbarDropDownByKey) toolbar.addToolbarItem("CellDesign", IAlvToolbarDropDownByKey.class);
    attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("CellDesign");
    dd.setLabelText("CellDesign");
    dd.bindSelectedKey(attr);

    dd = (IAlvToolbarDropDownByKey) toolbar.addToolbarItem("SemanticColor", IAlvToolbarDropDownByKey.class);
    attr = wdContext.nodeFunctionsElements().getNodeInfo().getAttribute("SemanticColor");
    dd.setLabelText("SemanticColor");
    dd.bindSelectedKey(attr);
  }
  //@@end
}
