/*
 * Sets up a Web Dynpro ALV table that exercises hotkeys and access keys, and answers each
 * triggered application function with a confirmation popup. At init, wdDoInit takes the
 * ALVSettings from the ALV interface and calls configureComponent, createFields, createColumns,
 * createData and createFunctions in that order. Each of these writes either to that one settings
 * object or to this controller's context. Fields are built from the Person node's metadata before
 * the columns that name the same attributes. The drop-down's value set is filled last, after its
 * function is created. The constructor caches the context and API handles that these steps read.
 */
package com.sap.ip.bi.alv.test.hotkey;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.FunctionUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.FunctionButton;
import com.sap.ip.bi.alv.common.model.FunctionButtonChoice;
import com.sap.ip.bi.alv.common.model.FunctionDropDownByKey;
import com.sap.ip.bi.alv.common.model.FunctionInput;
import com.sap.ip.bi.alv.common.model.FunctionLinkToAction;
import com.sap.ip.bi.alv.common.model.FunctionToggleButton;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.common.model.StandardFunction;
import com.sap.ip.bi.alv.test.hotkey.wdp.IPrivateHotkeyTest;
import com.sap.ip.bi.alv.test.hotkey.wdp.IPublicHotkeyTest;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.api.WDHotkey;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;

/**
 * The ALV hotkey test.
 */
public class HotkeyTest implements Serializable {

  // -----------------------------------------------------------------------------
  // Version info
  // -----------------------------------------------------------------------------

  private final static long serialVersionUID = -2135611258763527609L;
  /**
   * Logging location keyed to this class; the static block below logs through a separate, fixed
   * location name instead.
   */
  private static final Location logger = Location.getLocation(HotkeyTest.class);
  static {
    // Runs once, when the class is first loaded, and writes the version keyword string at info
    // level.
    String version = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(version);
  }

  // -----------------------------------------------------------------------------
  // Instance members
  // -----------------------------------------------------------------------------

  private final IPrivateHotkeyTest wdThis;
  /**
   * Root context of this component controller; createData appends Person elements under it, and
   * fillDropDownValues reads the FunctionElements node's metadata through it.
   */
  private final IPublicHotkeyTest.IContextNode wdContext;
  private final IWDComponent wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  // -----------------------------------------------------------------------------
  // Constructors
  // -----------------------------------------------------------------------------

  /**
   * Constructor
   * 
   * @param wdThis
   */
  public HotkeyTest(IPrivateHotkeyTest wdThis) {
    // All four fields are final and set only here, so every later method sees the handles taken at
    // construction.
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    // The component is reached through the controller API rather than passed in.
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  // -----------------------------------------------------------------------------
  // Lifecycle methods
  // -----------------------------------------------------------------------------

  /**
   * Initialization
   */
  public void wdDoInit() {

    // Get the ALV Settings instance.
    ALVSettings settings = wdThis.wdGetALVInterface().getALVSettings();

    // Configure the component.
    configureComponent(settings);

    // Create fields.
    createFields(settings);

    // Create columns.
    createColumns(settings);

    // Create data in the context.
    createData();

    // Create application functions.
    createFunctions(settings);

  }

  /**
   * Exit
   */
  public void wdDoExit() {

  }

  /**
   * Post processing
   * 
   * @param rootRec
   */
  public void wdDoPostProcessing(boolean rootRec) {

  }

  /**
   * Before navigation
   * 
   * @param onWindowRuntime
   */
  public void wdDoBeforeNavigation(boolean onWindowRuntime) {

  }

  /**
   * Application state change
   * 
   * @param wdParamSource
   * @param appChangedRetval
   */
  public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo wdParamSource, IWDApplicationStateChangeReturn appChangedRetval) {

  }

  /**
   * Handles the confirmation of the dialog.
   * 
   * @param event
   */
  public void dialogConfirmed(IWDCustomEvent event) {

  }

  // -----------------------------------------------------------------------------
  // Application functions eventhandler
  // -----------------------------------------------------------------------------

  /**
   * Handles all application functions
   * 
   * @param event The custom event.
   * @param key The function key that was triggered.
   */
  public void applicationFunctionTriggered(IWDCustomEvent event, String key) {
    // Every application function ends here with the same popup; for the key "Button" the text
    // reads "Function 'Button' clicked. Press OK to continue." The key is concatenated as is, so a
    // null key would appear as the word null.
    showDialog("Function '" + key + "' clicked. Press OK to continue.");
  }

  // -----------------------------------------------------------------------------
  // Implementation
  // -----------------------------------------------------------------------------

  /**
   * Shows a confirmation dialog with the given message.
   * 
   * @param msg
   */
  private void showDialog(String msg) {
    // Passed to the confirmation window as the label of its OK button, as the argument comment
    // below notes.
    String title = "OK";
    IWDWindowManager windowManager = wdThis.wdGetAPI().getWindowManager();
    // Confirming raises the DIALOG_CONFIRMED event, which dialogConfirmed receives; that handler
    // has an empty body, so the popup only pauses the user.
    IWDWindow dlg = windowManager.createConfirmationWindow(msg, IPrivateHotkeyTest.WD_EVENTHANDLER_DIALOG_CONFIRMED /* event */, title /* OK label */);
    // A new window is created and shown on each call and no reference is kept, so each triggered
    // function opens a fresh popup.
    dlg.show();
  }

  // ---------------------------------------------------------------------------------------------
  // Data
  // ---------------------------------------------------------------------------------------------

  private void createData() {
    // Ten Person elements are appended in a fixed order, with ids "0001" to "0010"; because the
    // ids are zero-padded strings, sorting them as text keeps numeric order.
    IPublicHotkeyTest.IPersonNode personNode = this.wdContext.nodePerson();
    // One variable is reused for all rows; each createAndAddPersonElement call adds a new element
    // to the node before its attributes are set.
    IPublicHotkeyTest.IPersonElement personElem;

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0001");
    personElem.setFirstName("Michael");
    personElem.setLastName("Schumacher");
    // The residence text is what the link column shows; ResidenceUrl, set next, is the link target
    // for the same row.
    personElem.setResidence("Vufflens-le-Ch\u00e2teau");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Vufflens-le-Ch%C3%A2teau");
    // Male is a boolean attribute and feeds the checkbox column.
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0002");
    personElem.setFirstName("Stefanie");
    personElem.setLastName("Graf");
    personElem.setResidence("Miami");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Miami");
    personElem.setMale(false);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0003");
    personElem.setFirstName("Michael");
    personElem.setLastName("Jordan");
    personElem.setResidence("Highland Park, Illinois");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Highland_Park%2C_Illinois");
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0004");
    personElem.setFirstName("Tiger");
    personElem.setLastName("Woods");
    personElem.setResidence("Windermere, Florida");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Windermere%2C_Florida");
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0005");
    personElem.setFirstName("Jesse");
    personElem.setLastName("Owens");
    personElem.setResidence("Deceased");
    // Rows without a residence link get an empty URL string rather than null, so the attribute is
    // set on every element.
    personElem.setResidenceUrl("");
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0006");
    personElem.setFirstName("Emil");
    personElem.setLastName("Zatopek");
    personElem.setResidence("Deceased");
    personElem.setResidenceUrl("");
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0007");
    personElem.setFirstName("Muhammad");
    personElem.setLastName("Ali");
    personElem.setResidence("Scottsdale, Arizona");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Scottsdale%2C_Arizona");
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0008");
    personElem.setFirstName("Boris");
    personElem.setLastName("Becker");
    personElem.setResidence("Schwyz, Switzerland");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Schwyz");
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0009");
    personElem.setFirstName("Pele");
    personElem.setLastName("Edison Arantes do Nascimento");
    personElem.setResidence("Brazil");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Brazil");
    personElem.setMale(true);

    personElem = personNode.createAndAddPersonElement();
    personElem.setId("0010");
    personElem.setFirstName("Franz");
    personElem.setLastName("Beckenbauer");
    personElem.setResidence("Kitzbuehel, Austria");
    personElem.setResidenceUrl("http://en.wikipedia.org/wiki/Kitzb%C3%BChel");
    personElem.setMale(true);
  }

  // ---------------------------------------------------------------------------------------------
  // Fields
  // ---------------------------------------------------------------------------------------------

  private void createFields(ALVSettings settings) {

    // Get node info.
    IWDNodeInfo nodeInfo = this.wdContext.getNodeInfo().getChild("Person");

    // Create all fields defined in the context.
    FieldUtils.createFields(settings, nodeInfo);

  }

  // ---------------------------------------------------------------------------------------------
  // Columns
  // ---------------------------------------------------------------------------------------------

  private void createColumns(ALVSettings settings) {

    // ID column.
    ColumnUtils.createColumnText(settings, "Id", "Id", "ID");

    // First name column.
    ColumnUtils.createColumnText(settings, "FirstName", "FirstName", "First Name");

    // Last name column.
    ColumnUtils.createColumnText(settings, "LastName", "LastName", "Last Name");

    // Residence column.
    ColumnUtils.createColumnLinkToURL(settings, "Residence", "Residence", "ResidenceUrl", "Residence");

    // Male column.
    ColumnUtils.createColumnCheckbox(settings, "Male", "Male", "Male");
  }

  // ---------------------------------------------------------------------------------------------
  // Configuration
  // ---------------------------------------------------------------------------------------------

  /**
   * Configure component.
   * 
   * @param settings
   */
  private void configureComponent(ALVSettings settings) {

    // Access keys.
    settings.setActivateAccessKey(true);

    // Various setting.
    settings.setTitle("WD ALV Hotkey test aplication");
    settings.setTooltip("Testcase which demonstrates and tests the hotkey feature in the Web Dynpro ALV component.");
    // Ten visible rows equal the ten Person elements that createData adds, so the whole list fits
    // without paging.
    settings.setVisibleNoRows(10);

    // Standard functions
    settings.setExportAllowed(true);
    // Allowing these standard functions happens before createFunctions, which looks each of them
    // up by key to attach hotkeys or access keys.
    settings.setPrintAllowed(true);
    settings.setGroupingTableAllowed(true);
    settings.setFilterAllowed(true);
    settings.setSettingsAllowed(true);
    settings.setPopupDialogSettings(true);
  }

  // ---------------------------------------------------------------------------------------------
  // Functions
  // ---------------------------------------------------------------------------------------------

  /**
   * Create application functions.
   * 
   * @param settings
   */
  private void createFunctions(ALVSettings settings) {

    // Enable the functions.
    StandardFunction func;

    // Export function.
    func = FunctionUtils.getStandardFunction(settings, "_EXPORT");
    // Export gets an access key but no hotkey, while the Excel entry below gets a hotkey but no
    // access key, so both variants are exercised.
    func.setActivateAccessKey(true);

    // Excel export function.
    func = FunctionUtils.getStandardFunction(settings, "_EXCEL");
    // The func variable is reused; each looked-up function is configured before the next
    // getStandardFunction call replaces the reference.
    func.setHotkey(WDHotkey.CTRL_E);

    // Print function.
    func = FunctionUtils.getStandardFunction(settings, "_PRINT");
    // Print and, further down, settings are the standard functions that carry both a hotkey and an
    // access key.
    func.setHotkey(WDHotkey.CTRL_P);
    func.setActivateAccessKey(true);

    // Group by function.
    func = FunctionUtils.getStandardFunction(settings, "_GROUPINGTABLE");
    func.setActivateAccessKey(true);

    // Settings function.
    func = FunctionUtils.getStandardFunction(settings, "_SETTINGS");
    func.setHotkey(WDHotkey.CTRL_G);
    func.setActivateAccessKey(true);

    // Separator.
    FunctionUtils.createFunctionSeparator(settings, "Separator");

    // Button. 
    FunctionButton button = FunctionUtils.createFunctionButton(settings, "Button", "Button", false);
    button.setTooltip("Button equipped with hotkey");
    button.setActivateAccessKey(true);
    // Across this method the hotkeys are all distinct: E, P and G on standard functions, B and L
    // on custom ones, and 1 to 3 on the menu items.
    button.setHotkey(WDHotkey.CTRL_B);

    // ButtonChoice.
    FunctionButtonChoice buttonChoice = FunctionUtils.createFunctionButtonChoice(settings, "ButtonChoice", "ButtonChoice", false);
    // The button choice itself gets no hotkey; the hotkeys sit on its three menu items created
    // below.
    buttonChoice.setActivateAccessKey(true);
    buttonChoice.setTooltip("ButtonChoice equipped with hotkey");

    // LinkToAction.
    FunctionLinkToAction linkToAction = FunctionUtils.createFunctionLinkToAction(settings, "LinkToAction", "LinkToAction", false, WDHotkey.CTRL_L);
    // Unlike the button, the link gets its hotkey as the last argument of the create call instead
    // of through setHotkey.
    linkToAction.setActivateAccessKey(true);
    linkToAction.setTooltip("LinkToAction equipped with hotkey");

    // Menu items in the button choice starters
    MenuActionItem item;
    // Each item is attached to buttonChoice, so the button choice has to exist before these calls;
    // the keys Item1 to Item3 separate the items.
    item = FunctionUtils.createItemForFunctionButtonChoice(settings, buttonChoice, "Item1", "Item 1");
    item.setHotkey(WDHotkey.CTRL_1);
    item = FunctionUtils.createItemForFunctionButtonChoice(settings, buttonChoice, "Item2", "Item 2");
    item.setHotkey(WDHotkey.CTRL_2);
    item = FunctionUtils.createItemForFunctionButtonChoice(settings, buttonChoice, "Item3", "Item 3");
    item.setHotkey(WDHotkey.CTRL_3);

    // Input field.
    FunctionInput input = FunctionUtils.createFunctionInput(settings, "InputField");
    // The element name is a dotted context path binding the field's value; the input, toggle and
    // drop-down get access keys but no hotkeys.
    input.setValueElementName("Input.Value");
    input.setLabelText("InputField");
    input.setActivateAccessKey(true);

    // Toggle button.
    FunctionToggleButton toggle = FunctionUtils.createFunctionToggleButton(settings, "ToggleButton");
    toggle.setText("ToggleButton");
    // Toggle.Checked is the context path bound to the toggle's checked state.
    toggle.setCheckedElementName("Toggle.Checked");
    toggle.setActivateAccessKey(true);

    // Drop down by key.
    FunctionDropDownByKey dropDown = FunctionUtils.createFunctionDropDownByKey(settings, "DropDownByKey");
    dropDown.setLabelText("DropDownByKey");
    // DropDown.Value names the same attribute whose value set fillDropDownValues fills.
    dropDown.setSelectedKeyElementName("DropDown.Value");
    dropDown.setActivateAccessKey(true);
    // Called after the drop-down is set up; it changes the bound attribute's type and leaves the
    // function object alone.
    fillDropDownValues();
  }

  // ---------------------------------------------------------------------------------------------
  // Drop down
  // ---------------------------------------------------------------------------------------------

  /**
   * Populate the drop down.
   */
  private void fillDropDownValues() {
    // The lookup goes from the FunctionElements node's metadata to its DropDown child and that
    // child's Value attribute, the one bound as DropDown.Value above.
    IWDNodeInfo nodeInfoFunctions = this.wdContext.nodeFunctionElements().getNodeInfo();
    IWDNodeInfo nodeInfoDropDown = nodeInfoFunctions.getChild("DropDown");
    IWDAttributeInfo attr = nodeInfoDropDown.getAttribute("Value");
    // The modifiable simple type is what exposes a value set that can be changed at runtime for
    // this attribute.
    ISimpleTypeModifiable modType = attr.getModifiableSimpleType();
    IModifiableSimpleValueSet values = modType.getSVServices().getModifiableSimpleValueSet();
    // Key and display text are identical, so the key stored in DropDown.Value is the shown text
    // itself, e.g. "Drop down item 2".
    values.put("Drop down item 1", "Drop down item 1");
    values.put("Drop down item 2", "Drop down item 2");
    values.put("Drop down item 3", "Drop down item 3");
  }

}
