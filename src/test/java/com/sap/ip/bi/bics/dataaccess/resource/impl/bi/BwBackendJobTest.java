/*
 * Integration tests that start a JCo backend from the files of the 048_bi/backend folder. They
 * build one application whose master system BW is reached over RFC, and add a file system FS over
 * a CSV written to a temporary folder. The helpers salesQuery and rows open the SALESQ query view
 * and flatten its result set to one string per row, which most tests compare with expected cells.
 * Each test changes a query view by adding characteristics to an axis, selecting members or
 * submitting a variable, then reads the result set again. Every test shares the application that
 * backendSystem creates once.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsCurrencyUnitContainer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsDataCells;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.BWOsProvider;
import com.sap.ip.bi.bics.persistence.views.impl.ViewPersistenceService;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoCustomDestination;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGateway;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerNode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.persistence.views.IView;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceService;
import com.sap.ip.bi.bics.persistence.views.IViewPersistenceServiceDescription;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.io.TempDir;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.BicsCMIFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIDataAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaConstant;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaOperator;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import local.bi.backend.BiBackendSystem;

/** The backend-system parts (048, 053, 054, 057): bundles, and the backend system (stand-in BiBackendSystem) reached through the RFC proxy. */
public class BwBackendJobTest {

  /**
   * Created once in backendSystem and used by every test; each test opens its own query view on
   * it.
   */
  private static IApplication application;

  @TempDir
  static Path dir;

  /** A backend system reached over RFC; its RFC server registers as BI_SERVER at the gateway 127.0.0.1, sapgw00. */
  public static Properties jcoSystem() {
    // Connection properties for the alias BW: a JCo connection whose RFC server is found through
    // the gateway host, gateway port and program id set below, the same values serverCaller uses.
    Properties system = new Properties();
    system.put("ConnectionType", "JCO");
    system.put("Client", "001");
    system.put("Language", "EN");
    system.put("UserName", "TESTER");
    system.put("ApplicationServer", "127.0.0.1");
    system.put("SystemNumber", "00");
    system.put("GatewayHost", "127.0.0.1");
    system.put("GatewayPort", "sapgw00");
    system.put("JcoServerProgramId", "BI_SERVER");
    return system;
  }

  /** The backend's side of a call of the system's RFC server: a destination naming the server's program id at its gateway. */
  public static JCoDestination serverCaller() throws JCoException {
    // Copies the CALLER destination and points it at the gateway host, gateway service and program
    // id that jcoSystem gives the RFC server, so a call through this destination goes to that
    // server.
    JCoCustomDestination caller = JCoDestinationManager.getDestination("CALLER").createCustomDestination();
    caller.getProperties().put("jco.client.gwhost", "127.0.0.1");
    caller.getProperties().put("jco.client.gwserv", "sapgw00");
    caller.getProperties().put("jco.client.tpname", "BI_SERVER");
    return caller;
  }

  /** A new backend system of the example folder, registered the way -Djco.backend=local.bi.backend.BiBackendSystem -Dbi.backend.dir=048_bi/backend registers it. */
  public static void startBackend() throws Exception {
    // The backend class and its data folder are passed in through system properties;
    // JCo.setBackend(null) makes JCo choose its backend again, and the assert checks that it chose
    // BiBackendSystem.
    System.setProperty("jco.backend", BiBackendSystem.class.getName());
    System.setProperty("bi.backend.dir", "048_bi/backend");
    try {
      JCo.setBackend(null);
      assertTrue(JCo.getBackend() instanceof BiBackendSystem);
    } finally {
      // Cleared in finally, so the two properties do not stay set for later code even when the
      // assert fails.
      System.clearProperty("jco.backend");
      System.clearProperty("bi.backend.dir");
    }
  }

  /** An application on a new backend system BW, reached over RFC, as its master system. */
  static IApplication application() throws Exception {
    // The backend is started and the default layers initialized before BW is registered in the
    // landscape and the application is created with BW as its master alias.
    startBackend();
    ApplicationFactory.initializeDefaultLayers();
    StandaloneConnectorLandscape.init().setSystem("BW", jcoSystem());
    IApplicationServiceDescription applicationDescription = ApplicationFactory.createApplicationServiceDescription();
    applicationDescription.setMasterSystemAlias("BW");
    return (IApplication) ApplicationFactory.createApplication(applicationDescription);
  }

  /** The query view of SALESQ on the system BW. */
  static IQueryView salesQuery(IApplication application) {
    // The QUERY property names the query on BW. For a query the backend does not know,
    // createService returns null (see the NOWHERE case), so the assert fails the test here.
    IQvServiceDescription description = IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    description.getPropertiesExt().put("QUERY", "SALESQ");
    IQueryView queryView = (IQueryView) application.createService(description, BwBackendJobTest.class, false);
    assertNotNull(queryView);
    return queryView;
  }

  @BeforeAll
  static void backendSystem() throws Exception {
    // The file has an empty metadata block, then a header line and three fact rows; the trailing
    // empty string makes the join end in a newline. Its totals are NORTH 10 + 5 = 15 and SOUTH 7.
    Files.write(dir.resolve("sales.csv"), String.join("\n", "<<BEGIN OF METADATA>>", "<<END OF METADATA>>",
        "REGION;PRODUCT;AMOUNT", "NORTH;APPLE;10", "NORTH;PEAR;5", "SOUTH;APPLE;7", "").getBytes(StandardCharsets.UTF_8));
    application = application();
    Properties files = new Properties();
    files.put("ConnectionType", "FILE");
    files.put("PATH", dir.toString());
    files.put("PATH_sales", "sales.csv");
    // FS is a file system whose PATH is the temporary folder; PATH_sales maps the info provider
    // name sales, which the persistence test opens, to sales.csv.
    StandaloneConnectorLandscape.init().setSystem("FS", files);
  }

  /**
   * Same as salesQuery but for any description; the test fails when createService returns null.
   */
  private static IQueryView queryView(IQvServiceDescription description) {
    IQueryView queryView = (IQueryView) application.createService(description, BwBackendJobTest.class, false);
    assertNotNull(queryView);
    return queryView;
  }

  /** Each row of the result set as its member and its cells. */
  public static List<String> rows(IQueryView queryView) {
    // Each row string is the name of the first member of the row tuple, followed by the formatted
    // value of every data column, each value after one space. An empty cell gives an empty string,
    // so it shows as two spaces, as in "SOUTH 7  7".
    IResultSet resultSet = queryView.getResultSet();
    List<String> rows = new ArrayList<String>();
    for (int r = 0; r < resultSet.getRowsAxis().getTuplesCount(); r++) {
      StringBuilder line = new StringBuilder(resultSet.getRowsAxis().getTuple(r).getElement(0).getCharacteristicMember().getName());
      for (int c = 0; c < resultSet.getColumnsAxis().getDataCount(); c++) {
        line.append(' ').append(resultSet.getDataCell(c, r).getFormattedValue());
      }
      rows.add(line.toString());
    }
    return rows;
  }

  @Test
  void backendQueryViewComputesItsCellsFromTheFactsAndFollowsDrillDownFilterAndVariable() throws Exception {
    IQueryView queryView = salesQuery(application);
    // a fresh query view tells its name and design time, from the query's file
    assertEquals("SALESQ", queryView.getName());
    IQvDesignTimeInfo designTime = queryView.getDesignTimeInfo();
    assertEquals("Sales query SALESCUBE 3", designTime.getText() + " " + designTime.getInfoProvider().getName() + " "
        + designTime.getCharacteristics().size());
    Path query = Path.of("048_bi/backend/SALESQ.query");
    // The design time's update time and user come from the query file's modification time and
    // owner; both times are compared in whole seconds.
    assertEquals(Files.getLastModifiedTime(query).toMillis() / 1000, designTime.getUpdatedOn().getTime() / 1000);
    assertEquals(Files.getOwner(query).getName(), designTime.getUpdatedBy());
    assertEquals("REGION", queryView.getRowsAxis().getCharacteristics().get(0).getName());
    // With REGION on the rows and one data column: NORTH 15, SOUTH 7, WEST 1, and a result row of
    // 15 + 7 + 1 = 23.
    assertEquals(List.of("NORTH 15", "SOUTH 7", "WEST 1", "RESULT 23"), rows(queryView));

    IQvCharacteristic product = queryView.getCharacteristic("PRODUCT");
    // PRODUCT goes to index 0 of the columns, which gives APPLE, PEAR and a result column. NORTH
    // is 10 + 5 = 15, SOUTH has no PEAR cell and WEST has no APPLE cell. The result row is 17 + 6
    // = 23.
    queryView.getColumnsAxis().getCharacteristics().add(0, product);
    assertEquals(List.of("NORTH 10 5 15", "SOUTH 7  7", "WEST  1 1", "RESULT 17 6 23"), rows(queryView));
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    // Selecting SOUTH leaves only SOUTH and the result row. SOUTH has no PEAR data, so only the
    // APPLE column and the result column remain.
    region.getSelectionState().addMember(region.getMember("SOUTH"));
    assertEquals(List.of("SOUTH 7 7", "RESULT 7 7"), rows(queryView));

    IDoubleVariable scale = (IDoubleVariable) queryView.getVariableProcessor().getVariable("VSCALE");
    assertEquals(1.0, scale.getValue());
    // The new value is submitted before the result set is read again; a scale of 2 doubles SOUTH 7
    // to 14.
    scale.setValue(2);
    assertTrue(queryView.getVariableProcessor().submitVariables());
    assertEquals(List.of("SOUTH 14 14", "RESULT 14 14"), rows(queryView));

    // a query the backend does not know opens no query view
    IQvServiceDescription description = IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    description.getPropertiesExt().put("QUERY", "NOWHERE");
    assertNull(application.createService(description, BwBackendJobTest.class, false));
  }

  @Test
  void cursorResultSetReadsTheCellsColumnByColumn() {
    IQueryView queryView = salesQuery(application);
    queryView.getColumnsAxis().getCharacteristics().add(0, queryView.getCharacteristic("PRODUCT"));
    // The CURSOR result set is read column by column: c runs over APPLE, PEAR and the result
    // column, r over NORTH, SOUTH, WEST and RESULT. The list is therefore the drill-down table
    // read down each column, starting 10, 7, empty, 17.
    IResultSet resultSet = queryView.getResultSet(IQueryView.ResultSetType.CURSOR);
    List<String> cells = new ArrayList<String>();
    for (int c = 0; c < 3; c++) {
      for (int r = 0; r < 4; r++) {
        cells.add(resultSet.getDataCell(c, r).getFormattedValue());
      }
    }
    assertEquals(List.of("10", "7", "", "17", "5", "", "1", "6", "15", "7", "1", "23"), cells);
  }

  /** The cursor result set is reused after a filter and counts its cells of the new axes. */
  @Test
  void cursorResultSetCountsItsCellsAgainAfterAFilter() {
    IQueryView queryView = salesQuery(application);
    queryView.getColumnsAxis().getCharacteristics().add(0, queryView.getCharacteristic("PRODUCT"));
    // 3 columns (APPLE, PEAR, result) times 4 rows gives 12 cells.
    assertEquals(12, queryView.getResultSet(IQueryView.ResultSetType.CURSOR).getResultSetSize());
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    region.getSelectionState().addMember(region.getMember("SOUTH"));
    // After the SOUTH filter the axes are 2 columns (APPLE, result) by 2 rows (SOUTH, RESULT), so
    // the count is 4 and not the 12 from before.
    assertEquals(4, queryView.getResultSet(IQueryView.ResultSetType.CURSOR).getResultSetSize());
  }

  /** The direct-access data cells keep each cell's table row, so a cell reads its own row. */
  @Test
  void directAccessDataCellsReadTheRowOfTheirCell() throws Exception {
    IQueryView queryView = salesQuery(application);
    queryView.getColumnsAxis().getCharacteristics().add(0, queryView.getCharacteristic("PRODUCT"));
    // Reading the result set once builds the provider result set that the reflection below reaches
    // through the provider object.
    queryView.getResultSet();
    ProviderResultSet rs = ((ProviderQueryView) ((QueryView) queryView).getProviderObject()).getResultSet();
    // The direct-access cells class is loaded by name from the package of ProviderResultSet. Its
    // constructor takes the result set and its currency-unit container, and it is made accessible
    // together with the two fields below.
    Constructor<?> constructor = Class.forName(ProviderResultSet.class.getPackage().getName() + ".ProviderRsDataCellsDirectAccess")
        .getDeclaredConstructor(ProviderResultSet.class, ProviderRsCurrencyUnitContainer.class);
    constructor.setAccessible(true);
    Field cells = ProviderResultSet.class.getDeclaredField("dataCells"), units = ProviderResultSet.class.getDeclaredField("currencyUnit");
    cells.setAccessible(true);
    units.setAccessible(true);
    ProviderRsDataCells direct = (ProviderRsDataCells) constructor.newInstance(rs, units.get(rs));
    // The new cells replace the result set's dataCells before execute, so execute fills these
    // cells.
    cells.set(rs, direct);
    rs.execute();
    // Column 0 is APPLE and row 1 is SOUTH, so this cell holds 7.0. Column 1 of row 1 is SOUTH
    // with PEAR, which has no data.
    assertEquals(7.0, direct.getDataCell(0, 1).getValue());
    // the backend sends no row for an empty cell
    assertEquals(ResultSet.ValueException.NULL, direct.getDataCell(1, 1).getValueException());
  }

  @Test
  void variableProcessorOfAFreshQueryViewTellsItHasNoStateVariables() {
    // A fresh SALESQ query view reports no state variables, although it has the variable VSCALE.
    assertFalse(salesQuery(application).getVariableProcessor().hasStateVariables());
  }

  /** The formula parser through the query view: the calculator visitor turns the parsed formula into formula elements. */
  @Test
  void formulaOnTheKeyFigureStructureIsBuiltByTheCalculatorVisitor() {
    // The formula member is created through the formula capabilities of the KEYFIGURES
    // characteristic.
    IQvFormulaCapabilities structure = salesQuery(application).getCharacteristic("KEYFIGURES").getFormulaCapabilities();
    assertTrue(structure.supportsNewFormulas());
    IQvFormula formula = structure.createFormulaMember();
    // setInputString returns true when the string parses. The root is the + operator because *
    // binds tighter, giving Amount + (Amount * 2).
    assertTrue(formula.setInputString("Amount + Amount * 2"));
    IQvFormulaOperator plus = (IQvFormulaOperator) formula.getRootElement();
    assertEquals(FormulaOperator.SUMMATION, plus.getOperator());
    // The member operand is named AMOUNT even though the input spells it Amount.
    assertEquals("AMOUNT", ((IQvFormulaCharacteristicMember) plus.getOperands().get(0)).getMember().getName());
    IQvFormulaOperator times = (IQvFormulaOperator) plus.getOperands().get(1);
    assertEquals(FormulaOperator.MULTIPLICATION, times.getOperator());
    assertEquals(2.0, ((Number) ((IQvFormulaConstant) times.getOperands().get(1)).getValue()).doubleValue());
    // a broken formula and a member the structure does not have leave the formula as it was
    assertFalse(formula.setInputString("Amount +"));
    assertFalse(formula.setInputString("Amount + Cost"));
    assertEquals(plus, formula.getRootElement());
  }

  /** The text of a new formula has an empty expression; a bracketed function of two arguments prints both of them. */
  @Test
  void formulaTextOfANewFormulaAndOfATwoArgumentFunction() {
    IQvFormula formula = salesQuery(application).getCharacteristic("KEYFIGURES").getFormulaCapabilities().createFormulaMember();
    // A new formula prints with empty brackets at the end; the second argument shows the whole
    // text when the check fails.
    assertTrue(formula.toString().endsWith(" []"), formula.toString());
    assertTrue(formula.setInputString("DIV(Amount ; 3)"));
    assertEquals(FormulaOperator.DIV, ((IQvFormulaOperator) formula.getRootElement()).getOperator());
    // The printed form quotes the member name and keeps the semicolon between the two arguments.
    assertTrue(formula.toString().endsWith(" [DIV('Amount' ; 3)]"), formula.toString());
  }

  /** The web UI framework model (051_bi): a variable of the model is set and the model's table follows. */
  @Test
  void modelOfABackendQueryViewSetsItsVariable() {
    IQueryView queryView = salesQuery(application);
    // The CMI model wraps the query view; its variable processor and its flat result table are
    // reached as related model objects by name.
    IBicsCMIDataAccess dataAccess = BicsCMIFactory.getGenericDataAccessModelClass(queryView);
    IBicsCMIVariableProcessor processor = (IBicsCMIVariableProcessor) dataAccess.getRelatedModelObject("VariableProcessor");
    IBicsCMIVariable scale = (IBicsCMIVariable) processor.getRelatedModelObjects("Variables").iterator().next();
    assertEquals("VSCALE", scale.getAttributeValue("name"));
    // The variable is set through its inputString attribute and submitted on the wrapped variable
    // processor. A scale of 3 turns NORTH 15 into 45 in the first cell of the first table row.
    scale.setAttributeValue("inputString", "3");
    assertTrue(processor.getBicsVariableProcessor().submitVariables());
    ICMIGenericModelClass table = (ICMIGenericModelClass) dataAccess.getRelatedModelObject("ResultSetFlatTable");
    ICMIGenericModelClass north = (ICMIGenericModelClass) table.getRelatedModelObjects("TableRows").iterator().next();
    assertEquals("45", ((ICMIGenericModelClass) north.getRelatedModelObject("TableCellOfColumn_0")).getAttributeValue("formattedStringValue"));
    // VSCALE is set back to 1, the value the first test reads from a fresh query view.
    scale.setAttributeValue("inputString", "1");
    assertTrue(processor.getBicsVariableProcessor().submitVariables());
  }

  @Test
  void relationalQueryViewReadsTheTableOfABackendFunctionModule() {
    IQvServiceDescription description = IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("BW");
    // Instead of a query, the description names a function module and the table it returns; I_YEAR
    // is one more property of the description.
    description.getPropertiesExt().put("FUNCTION_MODULE_NAME", "Z_BI_SALES");
    description.getPropertiesExt().put("DATA_TABLE_NAME", "E_T_SALES");
    description.getPropertiesExt().put("I_YEAR", "2024");
    IQueryView queryView = queryView(description);
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    // With REGION on the rows: NORTH 29, SOUTH 7, and a result row of 29 + 7 = 36.
    assertEquals(List.of("NORTH 29", "SOUTH 7", "RESULT 36"), rows(queryView));
  }

  @Test
  void viewPersistenceSavesTheStateOfAQueryViewInTheBackendAndReadsItBack() throws Exception {
    IQvServiceDescription description = IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    // This query view is on the FS file system, while the persistence service below is created on
    // BW.
    description.setSystemAlias("FS");
    description.getPropertiesExt().put("INFO_PROVIDER", "sales");
    IQueryView queryView = queryView(description);
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    queryView.getRowsAxis().getCharacteristics().add(region);
    region.getSelectionState().addMember(region.getMember("SOUTH"));
    assertEquals(List.of("SOUTH 7", "RESULT 7"), rows(queryView));

    IViewPersistenceServiceDescription persistenceDescription =
        IViewPersistenceService.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor());
    persistenceDescription.setSystemAlias("BW");
    IViewPersistenceService persistence = (IViewPersistenceService) application.createService(persistenceDescription, this, false);
    assertTrue(persistence.saveView("SOUTH_SALES", "Sales of the south", false, queryView, false));
    assertNull(persistence.getView("NOWHERE"));
    // the backend keeps a saved view unless it may overwrite it
    assertFalse(persistence.saveView("SOUTH_SALES", "Other", false, queryView, false));

    IView view = persistence.getView("SOUTH_SALES");
    assertEquals("Sales of the south", view.getText());
    // The saved view keeps the query view's system alias FS, so the copy opens on the CSV again.
    assertEquals("FS", view.getServiceDescription().getSystemAlias());
    IQueryView copy = queryView((IQvServiceDescription) view.getServiceDescription());
    // The definition is the saved state held in a ByteArrayOutputStream. It is read back as a
    // BICS_VIEW DOM into the new query view, which then shows the same SOUTH filter.
    byte[] definition = ((ByteArrayOutputStream) view.getDefinition()).toByteArray();
    assertTrue(copy.readStateFromDom(DomReaderWriterFactory.createDomReader(new ByteArrayInputStream(definition), "BICS_VIEW"), false));
    assertEquals(List.of("SOUTH 7", "RESULT 7"), rows(copy));
  }

  @Test
  void objectServicesListTheInfoProvidersOfTheBackend() {
    IOsConsumerGateway gateway = (IOsConsumerGateway) application.createService(
        IOsConsumerGateway.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor()), this, false);
    // The top-level children of the BW system node are the folders walked below.
    IOsConsumerNode system = gateway.getSystemNode("BW");
    OsNodeType[] infoProviders = { OsNodeTypeLeaf.INFOPROVIDER };
    IOsConsumerNode infoAreas = null;
    // each folder lists what its view holds in the files: no history, favorites, roles, workspaces; the query cubes of the queries
    List<String> folders = new ArrayList<String>();
    for (IOsConsumerNode top : system.getChildren()) {
      // Holds the last top node of the info-area type seen so far; it stays null until one is met.
      infoAreas = top.getType() == OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL ? top : infoAreas;
      // For each top folder, only its children of type QUERY are listed, each as folder type, name
      // and text.
      for (IOsConsumerNode child : top.getChildren(new OsNodeType[] { OsNodeTypeLeaf.QUERY })) {
        folders.add(top.getType() + ": " + child.getName() + " " + child.getText());
      }
    }
    assertEquals(List.of("SystemInfoareaTopLevel: SALES Sales", "SystemMdxQueriesTopLevel: SALESQ Sales query"), folders);
    // Filtering the info-area folder to info providers gives the single area SALES, whose own info
    // providers are a cube and a DataStore object.
    IOsConsumerNode[] areas = infoAreas.getChildren(infoProviders);
    assertEquals(1, areas.length);
    assertEquals("SALES", areas[0].getName());
    List<String> names = new ArrayList<String>();
    for (IOsConsumerNode provider : areas[0].getChildren(infoProviders)) {
      names.add(provider.getName() + " " + provider.getText() + " " + provider.getType());
    }
    assertEquals(List.of("SALESCUBE Sales cube Infocube", "SALESDSO Sales orders DatastoreObject"), names);
  }

  @Test
  void activatorsPrintTheirVersionsAndBundlesRegisterTheBackendServices() throws Exception {
    for (String bundle : new String[] { "conv.dac.res.bi", "conv.dac.res.bi.os", "bics.modules", "service.bics" }) {
      // System.out is swapped for a buffer while each bundle's Activator main runs, and restored
      // in finally even if main throws.
      PrintStream old = System.out;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      System.setOut(new PrintStream(out));
      try {
        Class.forName("com.sap.ip.bi.bundle." + bundle + ".Activator").getMethod("main", String[].class)
            .invoke(null, (Object) new String[0]);
      } finally {
        System.setOut(old);
      }
      // The captured output must be a single line of the form VERSION: followed by four
      // dot-separated numbers.
      assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), bundle + ": " + out);
    }
    // initializeDefaultLayers returns the object factory, whose registrations map the service
    // types for BW to the provider classes checked below.
    IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
    assertEquals(ProviderQueryView.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_QUERY_VIEW", "BW"));
    assertEquals(BWOsProvider.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_OBJECT_SERVICES", "BW"));
    assertEquals(ViewPersistenceService.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PERSISTENCE_VIEWS"));
    assertTrue(objectFactory.getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.bics.modules"));
  }
}
