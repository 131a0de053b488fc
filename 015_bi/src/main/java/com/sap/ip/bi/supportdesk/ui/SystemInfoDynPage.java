/*
 * Renders the support-desk portal page that shows the engine configuration check result, the
 * action buttons and a tab strip of the collected settings, and handles the events those controls
 * fire. Each render runs getMainComponent, which checks administrator membership, then loads the
 * engine settings through readSettings only when j2eeEngineSettings is null, and builds the layout
 * from them. The settings stay cached across requests until a reload click, a version mismatch in
 * the URL or an automatic fix sets the field back to null. Most handlers only change page state
 * (tab index, first visible rows, selected rows, modes) that the next getMainComponent call reads
 * to rebuild the layout.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.checks.CheckResults;
import com.sap.ip.bi.supportdesk.j2ee.J2eeEngineSettings;
import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeVersion;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.j2ee.trace.TraceSeverities;
import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.model.IColumnMetadata;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableModelWithDetails;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.ITextualContent;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.ui.impl.CellRendererUtils;
import com.sap.ip.bi.supportdesk.ui.impl.TrafficLightCellRenderer;
import com.sap.security.api.IUser;
import com.torberel.htmlb.Button;
import com.torberel.htmlb.ButtonRow;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.FormLayout;
import com.torberel.htmlb.FormLayoutCell;
import com.torberel.htmlb.FormLayoutRow;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.GridLayoutCell;
import com.torberel.htmlb.Group;
import com.torberel.htmlb.Link;
import com.torberel.htmlb.TabStrip;
import com.torberel.htmlb.TabStripItem;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.CellVAlign;
import com.torberel.htmlb.enums.EventTrigger;
import com.torberel.htmlb.enums.TableSelectionMode;
import com.torberel.htmlb.enums.TextViewDesign;
import com.torberel.htmlb.enums.TextViewLayout;
import com.torberel.htmlb.event.Event;
import com.torberel.htmlb.event.TabSelectEvent;
import com.torberel.htmlb.event.TableNavigationEvent;
import com.torberel.htmlb.event.TableRowSelectionEvent;
import com.torberel.htmlb.table.DefaultTableViewModel;
import com.torberel.htmlb.table.ICellRenderer;
import com.torberel.htmlb.table.TableColumn;
import com.torberel.htmlb.table.TableView;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

public class SystemInfoDynPage extends SupportDeskDynPage {

  /**
   * Cached result of the last settings read; null means the next render reads the engine settings
   * again.
   */
  private J2eeEngineSettings j2eeEngineSettings;

  /**
   * First visible row of each paged table, keyed by the table view name ("table" plus display
   * order); recreated empty on every settings read, so paging resets after a reload.
   */
  private Map<String, Integer> visibleFirstRows;

  /**
   * Zero-based selected row of each master table with details, keyed like visibleFirstRows;
   * converted to the one-based TableView row when rendered.
   */
  private Map<String, Integer> selectedRowIndex;

  /**
   * Selected tab as reported by the tab strip; onAutomaticFixClicked compares it with display
   * orders, which works because tabs are added at their display order.
   */
  private int currentTabStripIndex = 1;

  /**
   * Created on each settings read from the engine's initial context; the reproduce button raises
   * and restores trace levels through it.
   */
  private TraceSeverities traceSeverities;

  /**
   * Toggled by the reproduce button; drives that button's label and disables the download button
   * while true.
   */
  private boolean reproducingError;

  /**
   * Set only by the advanced mode link; nothing in this class sets it back to false.
   */
  private boolean advancedMode;

  /**
   * Passed to the details cell renderer; keeps its previous value when the request has no
   * "internal" parameter or one other than true or false.
   */
  private boolean provideAutomaticFix;

  @Override
  public Component getMainComponent(IPortalComponentRequest portalComponentRequest) {
    // Only "true" or "false", in any letter case, change the flag, so the choice survives later
    // requests that omit the parameter.
    String internalParameterValue = portalComponentRequest.getParameter("internal");
    if ("true".equalsIgnoreCase(internalParameterValue)) {
      provideAutomaticFix = true;
    } else if ("false".equalsIgnoreCase(internalParameterValue)) {
      provideAutomaticFix = false;
    }

    J2eeProperties j2eeProperties = new J2eeProperties(portalComponentRequest);

    // Runs before readSettings so that a version mismatch clears the cache and forces a fresh read
    // in this same request.
    invalidateEngineSettingsByUrlVersion(j2eeProperties);

    GridLayout outerGridLayout = new GridLayout(3, 1);
    createTitle(portalComponentRequest, outerGridLayout, j2eeProperties);

    // Three padded rows below the title: status group, buttons, and tab strip.
    FormLayout formLayout = new FormLayout();
    outerGridLayout.addComponent(3, 1, formLayout);

    FormLayoutRow formLayoutRow1 = formLayout.addRow();
    FormLayoutCell formLayoutCell1 = formLayoutRow1.addCell();
    formLayoutCell1.setPaddingTop("4px");
    formLayoutCell1.setPaddingBottom("4px");
    formLayout.addComponent(formLayoutRow1);

    FormLayoutRow formLayoutRow2 = formLayout.addRow();
    FormLayoutCell formLayoutCell2 = formLayoutRow2.addCell();
    formLayoutCell2.setPaddingTop("4px");
    formLayoutCell2.setPaddingBottom("4px");
    formLayout.addComponent(formLayoutRow2);

    FormLayoutRow formLayoutRow3 = formLayout.addRow();
    FormLayoutCell formLayoutCell3 = formLayoutRow3.addCell();
    formLayoutCell3.setPaddingTop("4px");
    formLayoutCell3.setPaddingBottom("4px");
    formLayout.addComponent(formLayoutRow3);

    IUser user = portalComponentRequest.getUser();
    // Users in neither group get the authority error screen and the engine settings are never
    // read.
    boolean isAdministrator = user.isMemberOfGroup("GRUP.PRIVATE_DATASOURCE.un:Administrators", true)
        || user.isMemberOfGroup("GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN", true);
    if (!isAdministrator) {
      createAuhtorityErrorScreen(portalComponentRequest, formLayoutCell1, formLayoutCell2);
      return outerGridLayout;
    }

    // False means readSettings has already switched to the connection properties page, so this
    // page returns no component.
    boolean proceed = readSettings(j2eeProperties);
    if (!proceed) {
      return null;
    }

    Object checkResultsObject = j2eeEngineSettings.getSettingsMap().get(CheckResults.class.getName());
    // Defaults to RED when the settings hold no CheckResults entry; only GREEN gives the positive
    // text, so for example YELLOW still shows the not-configured message with a yellow traffic
    // light.
    Status worstStatus = Status.RED;
    boolean isGreen = false;
    if (checkResultsObject instanceof CheckResults) {
      CheckResults checkResults = (CheckResults)checkResultsObject;
      worstStatus = checkResults.getWorstStatus();
      isGreen = worstStatus.equals(Status.GREEN);
    }

    String status = null;
    if (isGreen) {
      status = "Your system is configured correctly. BEx Web, BEx Web Application Designer, BEx Report Designer and BEx Broadcaster will run properly.";
    } else {
      status = "Please note: Your system is not configured correctly. BEx Web, BEx Web Application Designer, BEx Report Designer and BEx Broadcaster will not work properly unless you adapt your configuration.";
    }
    
    Group statusGroup = new Group();
    formLayoutCell1.addComponent(statusGroup);
    GridLayout statusGridLayout = new GridLayout(3, 1);
    statusGroup.addComponent(statusGridLayout);
    
    GridLayout configurationGridLayout = new GridLayout(2, 1);
    configurationGridLayout.setCellSpacing(2);
    statusGridLayout.addComponent(1, 1, configurationGridLayout);
    TextView configurationTextView = new TextView(status);
    configurationTextView.setDesignExt(TextViewDesign.EMPHASIZED);
    configurationGridLayout.addComponent(1, 1, configurationTextView);
    
    GridLayout configurationStatusGridLayout = new GridLayout(1, 2);
    configurationStatusGridLayout.setCellSpacing(2);
    statusGridLayout.addComponent(2, 1, configurationStatusGridLayout);
    TextView currentConfigurationTextView = new TextView("Current configuration status is: ");
    currentConfigurationTextView.setDesignExt(TextViewDesign.EMPHASIZED);
    configurationStatusGridLayout.addComponent(1, 1, currentConfigurationTextView);
    Component trafficLight = TrafficLightCellRenderer.getTrafficLight(worstStatus);
    configurationStatusGridLayout.addComponent(1, 2, trafficLight);

    // The step list is filled only for RED; other statuses get a single empty text view.
    statusGridLayout.addComponent(3,1, createCommentsTextView(worstStatus));

    GridLayout buttonGridLayout = new GridLayout(1, 3);
    buttonGridLayout.setCellSpacing(2);
    formLayoutCell2.addComponent(buttonGridLayout);

    ButtonRow buttonRow = new ButtonRow();
    buttonGridLayout.addComponent(1, 1, buttonRow);

    Button reproduceErrorButton = new Button("reproduceErrorButton");
    // When starting, the click also runs a client script named after disabling the download
    // button; while reproducing, the download button is rendered disabled on the server side.
    if (reproducingError) {
      reproduceErrorButton.setText("Stop reproducing error");
    } else {
      reproduceErrorButton.setText("Start reproducing error");
      reproduceErrorButton.setClientEventExt(EventTrigger.ON_CLICK, "disableDownloadSupportInfoButton()");
    }
    reproduceErrorButton.setOnClick("reproduceErrorButtonClicked");
    buttonRow.addButton(reproduceErrorButton);

    Button downloadSupportInfoButton = new Button("downloadSupportInfoButton");
    downloadSupportInfoButton.setJsObjectNeeded(true);
    downloadSupportInfoButton.setText("Download support info");
    downloadSupportInfoButton.setOnClick("downloadSupportInfoClicked");
    if (reproducingError) {
      downloadSupportInfoButton.setEnabled(false);
    }
    buttonRow.addButton(downloadSupportInfoButton);

    Button reloadConfigurationButton = new Button("reloadConfigurationButton");
    reloadConfigurationButton.setText("Reload configuration");
    reloadConfigurationButton.setOnClick("reloadConfigurationClicked");
    buttonRow.addButton(reloadConfigurationButton);

    TabStrip tabStrip = new TabStrip("tabStrip");
    // Restores the tab the user last selected, which survives across requests in
    // currentTabStripIndex.
    tabStrip.setSelection(currentTabStripIndex);
    boolean tabStripAdded = false;

    Map settings = j2eeEngineSettings.getSettingsMap();

    // Normal mode shows the advanced mode link and at most one tab, the CheckResults content, and
    // only when the status is not GREEN.
    if (!advancedMode) {
      Link advancedModeLink = new Link("advancedModeLink", "Advanced mode");
      advancedModeLink.setOnClick("advancedModeClicked");
      buttonGridLayout.addComponent(1, 3, advancedModeLink);
      GridLayoutCell gridLayoutCell = buttonGridLayout.getCell(1, 3);
      gridLayoutCell.setVAlignmentExt(CellVAlign.BASELINE);

      if (!isGreen) {
        // The map value is cast to ITextualContent; a missing entry gives null and no tab.
        ITextualContent textualContent = (ITextualContent) settings.get(CheckResults.class.getName());
        if (textualContent != null) {
          addTabStripItem(tabStrip, textualContent);
          tabStripAdded = true;
        }
      }

    } else {

      // Advanced mode adds one tab for every entry in the settings map, each value treated as
      // ITextualContent.
      Iterator iterator = settings.keySet().iterator();
      while (iterator.hasNext()) {
        String key = (String)iterator.next();
        Object next = settings.get(key);
        ITextualContent textualContent = (ITextualContent) next;

        addTabStripItem(tabStrip, textualContent);
        tabStripAdded = true;
      }
    }

    // An empty tab strip is left out, which happens for example for a GREEN status outside
    // advanced mode.
    if (tabStripAdded) {
      formLayoutCell3.addComponent(tabStrip);
    }

    return outerGridLayout;

  }

  /**
   * Clears the cached settings when the version passed in the URL differs from the engine version
   * recorded in them; does nothing when nothing is cached or the URL gives no version.
   */
  private void invalidateEngineSettingsByUrlVersion(J2eeProperties j2Properties) {
    if (j2eeEngineSettings == null) {
      return;
    }

    if (j2Properties.urlParameterVersion == null) {
      return;
    }

    // Assumes the cached map holds a J2eeSystemInfo entry; the comparison uses J2eeVersion.equals
    // on the two parsed versions.
    J2eeVersion urlParamterVersion = J2eeVersion.getJ2eeVersion(j2Properties.urlParameterVersion);
    J2eeSystemInfo j2eeSystemInfo = (J2eeSystemInfo) j2eeEngineSettings.getSettingsMap().get(J2eeSystemInfo.class.getName());
    J2eeVersion j2eeVersion = j2eeSystemInfo.getJ2eeVersion();
    if (!j2eeVersion.equals(urlParamterVersion)) {
      j2eeEngineSettings = null;
    }
  }

  private Component createCommentsTextView(Status worstStatus) {
    // Fourteen rows are reserved though the RED branch fills twelve.
    GridLayout gridLayout = new GridLayout(14, 1);
    gridLayout.setCellSpacing(2);

    if (worstStatus == Status.RED) {
      gridLayout.addComponent(1, 1, createComment(
          "Perform the following steps to check your configuration:",
          TextViewDesign.EMPHASIZED));
      gridLayout.addComponent(2, 1, createComment(
          "-Get basic information about installation and configuration (see note 917950)"));
      gridLayout.addComponent(3,1, createComment(
          "-Check prerequisites for Template Installer (see note 983156)"));
      gridLayout.addComponent(4, 1, createComment(
          "-Download latest patches for Template Installer and LMTools (see note 923359)"));
      gridLayout.addComponent(5, 1, createComment(
          "-Execute Template Installer (see note 917950)"));
      gridLayout.addComponent(6, 1, createComment(
          "-Perform check with this tool"));
      gridLayout.addComponent(7, 1, createComment(
          "In case that not all prerequisites for Template Installer are fulfilled or not the latest patch of Template Installer was used,"));
      gridLayout.addComponent(8, 1, createComment(
          "repeat these steps and execute the Template Installer again. In case of other problems, the Template Installer can be executed again."));
      gridLayout.addComponent(9, 1, createComment(
          "If you cannot fix the problems, run this check tool to get more detailed information."));
      gridLayout.addComponent(10, 1, createComment(
          "In case of error message, please follow this procedure:", TextViewDesign.EMPHASIZED));
      gridLayout.addComponent(11, 1, createComment(
          "Read the error message. Perform the suggested solution. Perform check again."));
      gridLayout.addComponent(12, 1, createComment(
          "In general, all solutions could be fixed by a system administrator. If not, download support info and attach it to a message."));

    } else {
      gridLayout.addComponent(1, 1, createComment(""));
    }
    return gridLayout;
  }

  private Component createComment(String comment) {
    return createComment(comment, TextViewDesign.STANDARD);
  }

  /**
   * Block layout with width 400 puts each comment on its own line at a fixed width.
   */
  private Component createComment(String comment, TextViewDesign design) {
    TextView textView = new TextView(comment);
    textView.setDesignExt(design);
    textView.setLayoutExt(TextViewLayout.BLOCK);
    textView.setWidth("400");
    return textView;
  }

  /**
   * Adds one tab at the content's display order; table content becomes a paged TableView, table
   * content with details also gets a detail table for the selected row in grid row 3, and any
   * other content is shown as wrapped monospace text from toString.
   */
  private void addTabStripItem(TabStrip tabStrip, ITextualContent textualContent) {
    int displayOrder = textualContent.getDisplayOrder();
    TabStripItem tabStripItem = tabStrip.addTab(displayOrder);
    tabStripItem.setTitle(textualContent.getTitle());
    tabStripItem.setOnSelect("tabStripItemSelected");

    if (textualContent instanceof ITableModel) {
      GridLayout tabStripGridLayout = new GridLayout(3,1);
      tabStripGridLayout.setCellSpacing(5);
      tabStripItem.addComponent(tabStripGridLayout);
      ITableModel tableModel = (ITableModel) textualContent;
      DefaultTableViewModel defaultTableViewModel = createHTMLBTabelViewModel(tableModel);
      // The view name is derived from the display order, so display order 4 gives "table4" and
      // "table4details"; handlers get this name back as the component name and use it as the map
      // key.
      String tableViewName = "table" + displayOrder;
      // First render of a table starts it at row 0; later renders reuse the row stored by
      // onNavigateClicked.
      if (!visibleFirstRows.containsKey(tableViewName)) {
        visibleFirstRows.put(tableViewName, new Integer(0));
      }
      TableView tableView = new TableView(tableViewName, defaultTableViewModel);
      // Pages hold 20 rows; navigation fires navigateClicked with the new first row.
      tableView.setVisibleRowCount(20);
      tableView.setOnNavigate("navigateClicked");

      ICellRenderer tableModelCellRenderer = new TableModelCellRenderer(tableModel, false);
      tableView.setCellRenderer(tableModelCellRenderer);

      Integer visibileFirstRow = visibleFirstRows.get(tableViewName);
      tableView.setVisibleFirstRow(visibileFirstRow);
      tabStripGridLayout.addComponent(1, 1, tableView);

      if (textualContent instanceof ITableModelWithDetails) {

        tableView.setSelectionModeExt(TableSelectionMode.SINGLESELECT);
        tableView.setOnRowSelection("rowSelected");
        // Defaults to 0 so the first row is selected and its details shown on first display.
        if (!selectedRowIndex.containsKey(tableViewName)) {
          selectedRowIndex.put(tableViewName, new Integer(0)); // select the first row by default
        }

        int visibleRowIndex = selectedRowIndex.get(tableViewName).intValue();
        // TableView rows are one-based, so stored index 0 selects row 1.
        tableView.selectRow(visibleRowIndex + 1, true);

        ITableModelWithDetails tableModelWithDetails = (ITableModelWithDetails) textualContent;
        // Details are fetched by the zero-based index; the detail table is added only when it has
        // at least one data row.
        ITableModel detailsTable = tableModelWithDetails.getDetails(visibleRowIndex);
        if (detailsTable.getNumberOfDataRows() > 0) {

          DefaultTableViewModel defaultDetailsTableViewModel = createHTMLBTabelViewModel(detailsTable);
          TableView detailsTableView = new TableView(tableViewName + "details",
              defaultDetailsTableViewModel);
          // Gets the one-based parent row, matching the parentRow minus one lookup in
          // onAutomaticFixClicked.
          ICellRenderer tableModelDetailsCellRenderer = new TableModelCellRenderer(detailsTable,
              visibleRowIndex + 1, provideAutomaticFix);
          // A fixed width of 800 applies only when the model supplies no column widths of its own.
          if (!detailsTable.providesColumnWidths()) {
            detailsTableView.setWidth("800");
          }
          detailsTableView.setCellRenderer(tableModelDetailsCellRenderer);
          detailsTableView.setFooterVisible(false);
          tabStripGridLayout.addComponent(3, 1, detailsTableView);
        }
      }

    } else {
      // Non-table content is shown as monospace text with wrapping on.
      GridLayout tabStripGridLayout = new GridLayout(1,1);
      tabStripGridLayout.setCellSpacing(5);
      tabStripItem.addComponent(tabStripGridLayout);
      String textViewName = "tabTextView" + displayOrder;
      TextView textView = new TextView(textViewName);
      textView.setDesignExt(TextViewDesign.MONOSPACE);
      textView.setWrapping(true);
      textView.setText(textualContent.toString());
      tabStripGridLayout.addComponent(1, 1, textView);
    }

  }

  /**
   * Builds the HTMLB model from the string header and data, then applies column widths from
   * metadata; metadata index 0 maps to HTMLB column 1, so width 150 at index 0 sets column 1 to
   * "150", and a width of -1 keeps the default.
   */
  private DefaultTableViewModel createHTMLBTabelViewModel(ITableModel tableModel) {
    Vector<String> detailsHeader = tableModel.getStringHeader();
    Vector<Vector<String>> detailsData = tableModel.getStringData();
    DefaultTableViewModel defaultDetailsTableViewModel = new DefaultTableViewModel(detailsData,
        detailsHeader);
    IColumnMetadata[] columnMetadatas = tableModel.getColumnMetadatas();
    for (int columnIndex = 0; columnIndex < columnMetadatas.length; columnIndex++) {
      IColumnMetadata columnMetadata = columnMetadatas[columnIndex];
      TableColumn htmlbColumn = defaultDetailsTableViewModel.getColumnAt(columnIndex + 1);
      if (columnMetadata.getWidth() != -1) {
        htmlbColumn.setWidth("" + columnMetadata.getWidth());
      }
    }
    return defaultDetailsTableViewModel;
  }


  /**
   * @return true if the UI can continue, false if the connection properties page was shown instead
   */
  private boolean readSettings(J2eeProperties j2eeProperties) {
    // Cached settings are reused as is; the engine is contacted only on the first render or after
    // the cache was cleared.
    if (j2eeEngineSettings != null) {
      return true;
    }

    // Reads with no connection properties; the result stays cached even when the connection page
    // is shown, so a later call returns true at the first check.
    readSettings(j2eeProperties, null);

    WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings) j2eeEngineSettings.getSettingsMap().get(
        WebAsAbapSettings.class.getName());
    // Only when the ABAP connection failed and a manual connect is possible does control pass to
    // the connection properties page, seeded with the failure message and the properties used.
    if (webAsAbapSettings.hasConnectivityFailed() && webAsAbapSettings.isManualConnectPossible()) {
      ConnectionPropertiesDynPage dynPage = (ConnectionPropertiesDynPage) getDynPage("com.sap.ip.bi.supportdesk.ui.ConnectionPropertiesDynPage");
      dynPage.setConnectivityExceptionMessage(webAsAbapSettings.getConnectivityExceptionMessage());
      dynPage.setConnectionProperties(webAsAbapSettings.getConnectionProperties());
      setDynPage(dynPage);
      return false;
    } else {
      return true;
    }

  }

  /**
   * Connects, reads, takes the initial context for TraceSeverities before disconnecting, and
   * starts empty paging and selection maps so stale table positions from the previous read are
   * dropped.
   */
  public void readSettings(J2eeProperties j2eeProperties, Properties connectionProperties) {
    j2eeEngineSettings = new J2eeEngineSettings();
    j2eeEngineSettings.connect();
    j2eeEngineSettings.readSettings(j2eeProperties, connectionProperties);

    traceSeverities = new TraceSeverities(j2eeEngineSettings.getInitialContext());
    j2eeEngineSettings.disconnect();
    visibleFirstRows = new HashMap<String, Integer>(10);
    selectedRowIndex = new HashMap<String, Integer>(10);
  }

  /**
   * Each click flips the mode: starting raises the trace severities, stopping restores them.
   */
  public void onReproduceErrorButtonClicked(Event event) {
    reproducingError = !reproducingError;
    if (reproducingError) {
      traceSeverities.increaseTraceSeverities();
    } else {
      traceSeverities.restoreTraceSeverities();
    }
  }

  /**
   * Streams the support info zip into the servlet response; an IOException while writing is
   * rethrown as PortalRuntimeException.
   */
  public void onDownloadSupportInfoClicked(Event event) {
    IPortalComponentRequest portalComponentRequest = (IPortalComponentRequest) getPageContext()
        .getRequest();
    HttpServletResponse response = portalComponentRequest
        .getServletResponse(true);
    response.setContentType("application/zip");
    response.setHeader("Content-Disposition", "filename=supportdesk.zip");

    SupportDeskFileCreator supportDeskFileCreator = new SupportDeskFileCreator();
    try {
      OutputStream outputStream = response.getOutputStream();
      supportDeskFileCreator.createZipFile(j2eeEngineSettings, outputStream);
    } catch (IOException ioe) {
      throw new PortalRuntimeException("Error during creation of support info file", ioe);
    }
  }

  public void onReloadConfigurationClicked(Event event) {
    // Clearing the cache makes the next render reread the settings, which also resets table paging
    // and selection.
    j2eeEngineSettings = null;
  }

  public void onAdvancedModeClicked(Event event) {
    advancedMode = true;
  }

  public void onTabStripItemSelected(Event event) {
    TabSelectEvent tabSelectEvent = (TabSelectEvent) (Object) event;
    // The stored index becomes both the tab selected on the next render and the display order that
    // onAutomaticFixClicked searches for.
    currentTabStripIndex = tabSelectEvent.getSelectedIndex();
  }

  public void onNavigateClicked(Event event) {
    TableNavigationEvent tableNavigationEvent = (TableNavigationEvent) (Object) event;
    String tableViewName = tableNavigationEvent.getComponentName();
    int firstVisibleRowAfter = tableNavigationEvent.getFirstVisibleRowAfter();
    // Keyed by the component name, which is the table view name given in addTabStripItem.
    visibleFirstRows.put(tableViewName, new Integer(firstVisibleRowAfter));
  }

  public void onRowSelected(Event event) {
    TableRowSelectionEvent tableRowSelectionEvent = (TableRowSelectionEvent) (Object) event;
    if (tableRowSelectionEvent != null) {
      String tableViewName = tableRowSelectionEvent.getComponentName();
      // The event row is one-based; it is stored zero-based, so row 3 is stored as 2.
      int visibleRowIndex = tableRowSelectionEvent.getVisibleRowIndex() - 1; // arrays start with zero
      selectedRowIndex.put(tableViewName, new Integer(visibleRowIndex));
    }
  }

  /**
   * Get the event that causes this method to be called and call fix() from the corresponding IAutomaticFix.
   */
  public void onAutomaticFixClicked(Event event) {
    // The component name carries one-based parent row, row and column, each reduced by one before
    // indexing below.
    String componentName = event.getComponentName();
    int parentRow = CellRendererUtils.getParentRow(componentName);
    int row = CellRendererUtils.getRow(componentName);
    int column = CellRendererUtils.getColumn(componentName);
    // Picks the first settings list entry that is textual content and whose display order matches
    // the current tab, and treats it as a table with details.
    for (Iterator iterator = j2eeEngineSettings.getSettingsList().iterator(); iterator.hasNext();) {
      Object tableModelObject = iterator.next();
      if (!(tableModelObject instanceof ITextualContent)) {
        continue;
      }
      ITextualContent textualContent = (ITextualContent) tableModelObject;
      if (currentTabStripIndex != textualContent.getDisplayOrder()) {
        continue;
      }
      ITableModelWithDetails tableModelWithDetails = (ITableModelWithDetails) textualContent;
      ITableModel detailsTable = tableModelWithDetails.getDetails(parentRow - 1);
      ITableRow tableRowDetails = detailsTable.getData().get(row - 1);
      // The column number selects the metadata key used to read the cell from the detail row, and
      // that cell is the fix to run.
      String key = detailsTable.getColumnMetadatas()[column - 1].getKey();
      IAutomaticFix automaticFix = (IAutomaticFix) tableRowDetails.getCell(key);

      automaticFix.fix();
      // Clears the cache after the fix so the next render reads the changed configuration; break
      // stops after the first matching entry.
      j2eeEngineSettings= null;
      break;
    }
  }

}
