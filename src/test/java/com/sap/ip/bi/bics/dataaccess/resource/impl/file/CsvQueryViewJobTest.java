/*
 * Checks the consumer query view services against CSV files and sample data. The one-time setup
 * writes three CSV files into a temporary directory, registers that directory as the file system
 * "FS", and creates one application that every test shares. Each test opens a fresh query view
 * through queryView, changes its axes, selections, sorting, result calculation or exceptions, and
 * compares the rows that the rows helper renders. fixedWidthFileTrimsItsLastColumn writes a fourth
 * file and registers a second system, "FSFIXED". The remaining tests exercise state XML round
 * trips, commands, selection copying, currency merging and cell signatures directly.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.command.ICommandParameterList;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.xml.DomReaderWriterFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.samples.simple.SimpleMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitBasedOnString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitMerger;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.ValidationGridFactory;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The consumer services: query views on a CSV file (052_bi) and on sample data (058_bi). */
class CsvQueryViewJobTest {

  /**
   * Static, so JUnit creates one directory for the whole class; the files written in setup stay
   * there for every test.
   */
  @TempDir
  static Path dir;

  /**
   * Built once in setup; each query view is a separate service of this application, so tests do
   * not share query view state.
   */
  private static IApplication application;

  /**
   * Must finish before any test, because queryView reads the application's session anchor and
   * resolves "FS" through the landscape registered here.
   */
  @BeforeAll
  static void fileSystemSystem() throws Exception {
    // The expected totals come from these records: NORTH 10+5=15, SOUTH 7+3=10, WEST 1, overall
    // 26; by product, APPLE 10+7+1=18 and PEAR 5+3=8. The trailing "" in each join makes the file
    // end with a newline after its last record.
    Files.write(dir.resolve("sales.csv"), String.join("\n",
        "<<BEGIN OF METADATA>>", "<<END OF METADATA>>",
        "REGION;PRODUCT;AMOUNT", "NORTH;APPLE;10", "NORTH;PEAR;5", "SOUTH;APPLE;7", "SOUTH;PEAR;3", "WEST;APPLE;1", "")
        .getBytes(StandardCharsets.UTF_8));
    // the same regions with a text each (role section: name, description, column, presentation, value type)
    Files.write(dir.resolve("regions.csv"), String.join("\n",
        "<<BEGIN OF METADATA>>", "<<BEGIN OF ROLESUPPORT>>", "CHARACTERISTIC;REGION;Region;1;;KEY;STRING",
        "CHARACTERISTIC;REGION;Region;2;;TEXT;STRING", "KEYFIGURE;AMOUNT;Amount;3;;VALUE;INTEGER", "<<END OF ROLESUPPORT>>",
        "<<END OF METADATA>>", "REGION;NAME;AMOUNT", "NORTH;Zeta;15", "SOUTH;Alpha;10", "WEST;Mid;1", "")
        .getBytes(StandardCharsets.UTF_8));
    // the regions with their manager as an attribute
    Files.write(dir.resolve("managers.csv"), String.join("\n",
        "<<BEGIN OF METADATA>>", "<<BEGIN OF ROLESUPPORT>>", "CHARACTERISTIC;REGION;Region;1;;KEY;STRING",
        "ATTRIBUTE;MANAGER;Manager;2;REGION;KEY;STRING", "KEYFIGURE;AMOUNT;Amount;3;;VALUE;INTEGER", "<<END OF ROLESUPPORT>>",
        "<<END OF METADATA>>", "REGION;MANAGER;AMOUNT", "NORTH;Ann;15", "SOUTH;Bob;10", "")
        .getBytes(StandardCharsets.UTF_8));
    ApplicationFactory.initializeDefaultLayers();
    IStandaloneConnectorLandscape landscape = StandaloneConnectorLandscape.init();
    Properties system = new Properties();
    // PATH is the directory, and each PATH_<name> maps a provider name to a file, so INFO_PROVIDER
    // "sales" in a test reads sales.csv.
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    system.put("PATH_sales", "sales.csv");
    system.put("PATH_regions", "regions.csv");
    system.put("PATH_managers", "managers.csv");
    // Tests reach these files only through the alias "FS", which queryView sets as the system
    // alias.
    landscape.setSystem("FS", system);
    // Created after the system is registered, so the application can see "FS" from its first query
    // view onward.
    application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
  }

  /**
   * Takes alternating property keys and values: ("SAMPLE_DATA", "X", "RS_SIZE", "20") puts two
   * entries. An odd count fails with an index error at properties[i + 1].
   */
  private static IQueryView queryView(String... properties) {
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("FS");
    for (int i = 0; i < properties.length; i += 2) {
      description.getPropertiesExt().put(properties[i], properties[i + 1]);
    }
    IQueryView queryView = (IQueryView) application.createService(description, CsvQueryViewJobTest.class, false);
    // Fails here rather than later if the service could not be created for the given properties.
    assertNotNull(queryView);
    return queryView;
  }

  /** Each row as "MEMBER ... = cell | cell ...". */
  private static List<String> rows(IQueryView queryView) {
    // Fetched on each call, so the rendered rows always reflect the query view's current axes,
    // filters and sorting.
    IResultSet resultSet = queryView.getResultSet();
    List<String> rows = new ArrayList<String>();
    // The count includes the overall result tuple, whose member renders as RESULT.
    for (int r = 0; r < resultSet.getRowsAxis().getTuplesCount(); r++) {
      IRsAxisTuple tuple = resultSet.getRowsAxis().getTuple(r);
      StringBuilder line = new StringBuilder();
      for (int e = 0; e < tuple.size(); e++) {
        line.append(tuple.getElement(e).getCharacteristicMember().getName()).append(' ');
      }
      line.append('=');
      for (int c = 0; c < resultSet.getColumnsAxis().getDataCount(); c++) {
        // the result set takes the column first
        line.append(' ').append(resultSet.getDataCell(c, r).getFormattedValue());
      }
      rows.add(line.toString());
    }
    return rows;
  }

  @Test
  void csvQueryViewAggregatesDrillsFiltersAndKeepsItsState() {
    // The new query view starts with nothing on the rows, so REGION is added before the first
    // rendering.
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    queryView.getRowsAxis().getCharacteristics().add(region);
    assertEquals(List.of("NORTH = 15", "SOUTH = 10", "WEST = 1", "RESULT = 26"), rows(queryView));

    queryView.getColumnsAxis().getCharacteristics().add(queryView.getCharacteristic("PRODUCT"));
    // With PRODUCT on the columns, each row shows APPLE, PEAR and the row result; WEST has no PEAR
    // record, so its middle cell is empty.
    assertEquals(List.of("NORTH = 10 5 15", "SOUTH = 7 3 10", "WEST = 1  1", "RESULT = 18 8 26"), rows(queryView));

    // Adding a member to an unrestricted selection narrows it to that member, so only SOUTH and a
    // result equal to SOUTH remain.
    region.getSelectionState().addMember(region.getMember("SOUTH"));
    assertEquals(List.of("SOUTH = 7 3 10", "RESULT = 7 3 10"), rows(queryView));

    // The state XML must contain the SOUTH filter; the copy below is a fresh query view that gets
    // axes and filter only from this XML.
    String state = queryView.getStateXml(0);
    assertTrue(state.contains("SOUTH"), state);
    IQueryView copy = queryView("INFO_PROVIDER", "sales");
    // The reader is opened on the "BICS_VIEW" element of the saved state, and the call reports
    // success by returning true.
    assertTrue(copy.readStateFromDom(com.sap.ip.bi.base.service.xml.DomReaderWriterFactory.createDomReader(new java.io.ByteArrayInputStream(state.getBytes(StandardCharsets.UTF_8)), "BICS_VIEW"), false));
    // Equal rows show that both drill-downs and the SOUTH filter survived the round trip.
    assertEquals(rows(queryView), rows(copy));
  }

  /** A NOT_BETWEEN range of the selection is saved with the state and read back with both its bounds. */
  @Test
  void notBetweenRangeIsKeptInTheState() {
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    // The component is built by REGION itself, so its bounds can be REGION members.
    IRange range = (IRange) region.createSelectionComponent(Selection.ComponentType.RANGE);
    range.setSign(Selection.RangeSign.INCLUDING);
    range.setOperator(Selection.RangeOperator.NOT_BETWEEN);
    range.setLow(region.getMember("NORTH"));
    range.setHigh(region.getMember("SOUTH"));
    // Replaces whatever the selection held with this single range, so exactly one component is
    // expected after restore.
    region.getSelectionState().replaceComponents(range);

    String state = queryView.getStateXml(0);
    IQueryView copy = queryView("INFO_PROVIDER", "sales");
    assertTrue(copy.readStateFromDom(DomReaderWriterFactory.createDomReader(new ByteArrayInputStream(state.getBytes(StandardCharsets.UTF_8)), "BICS_VIEW"), false));
    IComponentList restored = copy.getCharacteristic("REGION").getSelectionState();
    // The state is passed as the failure message, so a mismatch shows what was saved.
    assertEquals(1, restored.getComponents().size(), state);
    IRange copyRange = (IRange) restored.getComponents().get(0);
    // Joins operator and both bound names into one string, so a lost bound or a changed operator
    // fails in a single assertion.
    assertEquals("NOT_BETWEEN NORTH SOUTH", copyRange.getOperator() + " " + copyRange.getLow().getName() + " " + copyRange.getHigh().getName());
  }

  @Test
  void sampleQueryViewHasNineTypedFieldsAndTheAskedRows() {
    // RS_SIZE asks the sample provider for 20 records.
    IQueryView queryView = queryView("SAMPLE_DATA", "X", "RS_SIZE", "20");
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < queryView.getCharacteristics().size(); i++) {
      names.add(queryView.getCharacteristics().get(i).getName());
    }
    // Seven characteristics in this order, followed by the key figure structure "Keyfigures".
    assertEquals(List.of("CALENDAR_DAY", "DATE_TIME", "TIMESPAN", "INTEGER", "LOWERCASE", "UPPERCASE", "STRING", "Keyfigures"), names);
    List<String> keyFigures = new ArrayList<String>();
    for (int i = 0; i < queryView.getCharacteristic("Keyfigures").getMembers().size(); i++) {
      keyFigures.add(queryView.getCharacteristic("Keyfigures").getMembers().get(i).getName());
    }
    // The members of "Keyfigures" are the three sample key figures.
    assertEquals(List.of("DOUBLE", "INTEGER", "PERCENT"), keyFigures);
    // one row a record: the time stamps are distinct, plus the overall result
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("DATE_TIME"));
    // 20 records with distinct DATE_TIME values give 20 rows, plus the overall result row, which
    // makes 21.
    assertEquals(21, queryView.getResultSet().getRowsAxis().getTuplesCount());
  }

  /** Result set sorting (done by the consumer services for the CSV provider): by key, by text, by the key figure, and within each member of the outer characteristic. */
  @Test
  void resultSetSortingReordersTheRows() {
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    queryView.getRowsAxis().getCharacteristics().add(region);
    // This sorting object is reused further down, so its direction set here still applies when the
    // sort switches to the data cell.
    IQvSorting sorting = region.getResultSetSorting();
    sorting.setSortByMembersPresentation(region, Presentation.KEY);
    sorting.setDirection(Sorting.Direction.DESCENDING);
    // Keys descending: WEST, SOUTH, NORTH; the result row stays last whatever the order.
    assertEquals(List.of("WEST = 1", "SOUTH = 10", "NORTH = 15", "RESULT = 26"), rows(queryView));

    // by text descending: Zeta, Mid, Alpha
    IQueryView texts = queryView("INFO_PROVIDER", "regions");
    // regions.csv gives NORTH the text Zeta, SOUTH Alpha and WEST Mid, so text order differs from
    // key order.
    IQvCharacteristic textRegion = texts.getCharacteristic("REGION");
    texts.getRowsAxis().getCharacteristics().add(textRegion);
    textRegion.getResultSetSorting().setSortByMembersPresentation(textRegion, Presentation.TEXT);
    textRegion.getResultSetSorting().setDirection(Sorting.Direction.DESCENDING);
    assertEquals(List.of("NORTH = 15", "WEST = 1", "SOUTH = 10", "RESULT = 26"), rows(texts));

    // Still descending from above: amounts 15, 10, 1 put NORTH, SOUTH, WEST in that order.
    sorting.setSortByDataCell(queryView.getDataCells().get(0));
    assertEquals(List.of("NORTH = 15", "SOUTH = 10", "WEST = 1", "RESULT = 26"), rows(queryView));

    // the products sorted by amount ascending inside each region, the regions keep their order
    IQvCharacteristic product = queryView.getCharacteristic("PRODUCT");
    // PRODUCT becomes the inner characteristic, so each region is followed by its products and a
    // region result row.
    queryView.getRowsAxis().getCharacteristics().add(product);
    // PRODUCT has its own sorting, left ascending: PEAR 5 comes before APPLE 10 in NORTH, and PEAR
    // 3 before APPLE 7 in SOUTH.
    product.getResultSetSorting().setSortByDataCell(queryView.getDataCells().get(0));
    assertEquals(List.of("NORTH PEAR = 5", "NORTH APPLE = 10", "NORTH RESULT = 15", "SOUTH PEAR = 3", "SOUTH APPLE = 7",
        "SOUTH RESULT = 10", "WEST APPLE = 1", "WEST RESULT = 1", "RESULT RESULT = 26"), rows(queryView));
  }

  /** The median of the results skips an empty cell that comes first: WEST sorts first and has no PEAR amount. */
  @Test
  void medianSkipsALeadingEmptyCell() {
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    queryView.getRowsAxis().getCharacteristics().add(region);
    queryView.getColumnsAxis().getCharacteristics().add(queryView.getCharacteristic("PRODUCT"));
    // Descending keys put WEST first, and WEST has no PEAR value, so the first PEAR cell the
    // median meets is empty.
    region.getResultSetSorting().setSortByMembersPresentation(region, Presentation.KEY);
    region.getResultSetSorting().setDirection(Sorting.Direction.DESCENDING);
    queryView.getDataCells().get(0).setResultCalculation(DataCell.ResultCalculation.MEDIAN);
    // Row medians: SOUTH of 7 and 3 is 5; NORTH of 10 and 5 is 7.5, shown as 8. Result row: APPLE
    // of 1, 7, 10 is 7; PEAR of 3 and 5 is 4, with WEST's empty cell skipped; overall of 1, 3, 5,
    // 7, 10 is 5.
    assertEquals(List.of("WEST = 1  1", "SOUTH = 7 3 5", "NORTH = 10 5 8", "RESULT = 7 4 5"), rows(queryView));

    // a single amount after the empty cell is the median
    region.getSelectionState().addMember(region.getMember("SOUTH"));
    // The selection now holds SOUTH and WEST: APPLE median of 1 and 7 is 4, PEAR is 3 alone after
    // the empty cell, and overall of 1, 3, 7 is 3.
    region.getSelectionState().addMember(region.getMember("WEST"));
    assertEquals(List.of("WEST = 1  1", "SOUTH = 7 3 5", "RESULT = 4 3 3"), rows(queryView));
  }

  /** An exception marks the cells beyond its thresholds with their alert levels; the validation text and HTML grids print them with the result set. */
  @Test
  void exceptionMarksCellsAndTheValidationGridPrintsThem() throws Exception {
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    assertTrue(queryView.supportsExceptions());
    IQvException exception = queryView.createException();
    IQvThreshold bad = exception.createThreshold();
    bad.setAlertLevel(QvException.AlertLevel.BAD_1);
    bad.setOperator(NumberOperator.GREATER_THAN);
    // NORTH 15 and the overall 26 exceed 12 and get BAD_1.
    bad.setValue(12);
    exception.getThresholds().add(bad);
    IQvThreshold good = exception.createThreshold();
    good.setAlertLevel(QvException.AlertLevel.GOOD_2);
    good.setOperator(NumberOperator.BETWEEN);
    // WEST 1 lies between 0 and 5 and gets GOOD_2; SOUTH 10 matches neither threshold and stays
    // NORMAL.
    good.setIntervall(0, 5);
    exception.getThresholds().add(good);
    // The exception is activated and then added; the result set fetched next carries the levels.
    exception.setActive(true);
    queryView.addException(exception);
    IResultSet resultSet = queryView.getResultSet();
    List<QvException.AlertLevel> levels = new ArrayList<QvException.AlertLevel>();
    for (int r = 0; r < resultSet.getRowsAxis().getTuplesCount(); r++) {
      // Column 0 is AMOUNT, the file's only key figure, and the loop covers every row, the result
      // row included.
      levels.add(resultSet.getDataCell(0, r).getMaxAlertLevel());
    }
    assertEquals(List.of(QvException.AlertLevel.BAD_1, QvException.AlertLevel.NORMAL, QvException.AlertLevel.GOOD_2,
        QvException.AlertLevel.BAD_1), levels);
    // The text grid prints each value followed by its alert level in parentheses, padded into
    // fixed-width columns.
    String grid = ValidationGridFactory.createTextGrid(resultSet, false).getGrid();
    assertTrue(grid.contains("|NORTH              |15 (BAD 7)         |\n"), grid);
    assertTrue(grid.contains("|WEST               |1 (GOOD 2)         |\n"), grid);
    assertTrue(grid.contains("|Overall Result     |26 (BAD 7)         |\n"), grid);
    String html = ValidationGridFactory.createHtmlGrid(ValidationGridFactory.createGridModel(resultSet, false)).getGrid();
    assertTrue(html.contains("valign=\"top\">NORTH</td>\n<td nowrap bgcolor=\"#FFFFFF\" align=\"right\" valign=\"top\">15 (BAD 7)</td>"), html);

    exception.setActive(false);
    // Deactivating the exception and fetching a new result set returns NORTH, previously BAD_1, to
    // NORMAL.
    assertEquals(QvException.AlertLevel.NORMAL, queryView.getResultSet().getDataCell(0, 0).getMaxAlertLevel());
  }

  /** A set-exception command carries the selection of a single member context: the exception it sets keeps SOUTH, not NORTH. */
  @Test
  void exceptionCommandKeepsTheSingleMemberSelection() {
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    // The exception made here only serves to build the context; the command below adds its own
    // exception to the query view.
    IQvCharacteristicContext context = queryView.createException().createCharacteristicContext(region);
    context.setOperator(QvException.CharacteristicContextOperator.SINGLE_MEMBER);
    IComponentList south = region.createSelectionComponentList();
    south.addMember(region.getMember("SOUTH"));
    context.setSelection(south);
    // Processing the command adds the first exception of the query view, read back at index 0.
    queryView.processCommand(queryView.getCommandFactory().conditionExceptionCommands().setException("South", true, false,
        QvException.AxisToApplyAlertLevels.ROWS, null, new IQvCharacteristicContext[] { context },
        QvException.CharacteristicContextOperator.RESULT, null, true));
    IComponent selection = queryView.getExceptions().get(0).getCharacteristicContext().get(0).getSelection();
    assertTrue(selection.containsMember(region.getMember("SOUTH")));
    assertFalse(selection.containsMember(region.getMember("NORTH")));
    // a context without a selection sets one without a selection
    context.setSelection(null);
    queryView.processCommand(queryView.getCommandFactory().conditionExceptionCommands().setException("Any region", true, false,
        QvException.AxisToApplyAlertLevels.ROWS, null, new IQvCharacteristicContext[] { context },
        QvException.CharacteristicContextOperator.RESULT, null, true));
    assertNull(queryView.getExceptions().get(1).getCharacteristicContext().get(0).getSelection());
  }

  /** An RRI command made by the query view's command factory names its receiver, which processing looks up by that name. */
  @Test
  void rriCommandNamesItsReceiver() {
    // The proxy answers getName with "SALES_DETAIL" and returns null for every other method.
    IReceiver receiver = (IReceiver) Proxy.newProxyInstance(IReceiver.class.getClassLoader(), new Class<?>[] { IReceiver.class },
        (proxy, method, args) -> "getName".equals(method.getName()) ? "SALES_DETAIL" : null);
    ICommandParameterList command = queryView("INFO_PROVIDER", "sales").getCommandFactory().rriCommands().processRRI(receiver);
    // The default "" is returned when the parameter is missing, which would fail the comparison.
    assertEquals("SALES_DETAIL", command.getValueWithDefault(SharedMetadataParameter.RRI_RECEIVER.getName(), ""));
  }

  /** An interval of one characteristic is not copied into the selection of another: the copy fails and adds nothing. */
  @Test
  void intervalOfAnotherCharacteristicIsNotCopied() {
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    IInterval interval = (IInterval) region.createSelectionComponent(Selection.ComponentType.INTERVAL);
    interval.setLow(region.getMember("NORTH"));
    interval.setHigh(region.getMember("SOUTH"));
    IComponentList regions = region.createSelectionComponentList();
    // The interval belongs to REGION and goes into a REGION list, so the source of the copy is
    // well formed.
    regions.getComponents().add(interval);
    IComponentList products = queryView.getCharacteristic("PRODUCT").createSelectionComponentList();
    // The target list is built by PRODUCT; copying REGION content into it returns false.
    assertFalse(products.copyContent(regions));
    assertEquals(0, products.getComponents().size());
  }

  /** With fixed column widths (system parameter DETECT_FIXED_COLUMN_WIDTH) the last column is trimmed like the others, so padded keys group together. */
  @Test
  void fixedWidthFileTrimsItsLastColumn() throws Exception {
    // AMOUNT comes first so that REGION is the last column. "NORTH " carries a trailing space and
    // "NORTH" none; both must group as NORTH: 10+5=15, then SOUTH 7 and overall 22.
    Files.write(dir.resolve("padded.csv"), String.join("\n",
        "<<BEGIN OF METADATA>>", "<<END OF METADATA>>",
        "AMOUNT;REGION", "10    ;NORTH ", "5     ;NORTH", "7     ;SOUTH", "")
        .getBytes(StandardCharsets.UTF_8));
    Properties system = new Properties();
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    system.put("PATH_padded", "padded.csv");
    system.put("DETECT_FIXED_COLUMN_WIDTH", "true");
    // A separate alias keeps the fixed-width setting away from "FS", which the other tests use.
    StandaloneConnectorLandscape.init().setSystem("FSFIXED", system);
    // Built inline rather than through queryView, because that helper always sets the alias "FS".
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("FSFIXED");
    description.getPropertiesExt().put("INFO_PROVIDER", "padded");
    IQueryView queryView = (IQueryView) application.createService(description, CsvQueryViewJobTest.class, false);
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    assertEquals(List.of("NORTH = 15", "SOUTH = 7", "RESULT = 22"), rows(queryView));
  }

  /** The default result set XML leaves out the presentations that XML_MODE_ADD_RESULT_SET_PRESENTATIONS adds. */
  @Test
  void defaultResultSetXmlHasNoPresentations() {
    IQueryView queryView = queryView("INFO_PROVIDER", "sales");
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    IResultSet resultSet = queryView.getResultSet();
    // The same result set is written in both modes, so the only difference is the mode flag.
    assertTrue(resultSet.getStateXml(IResultSet.XML_MODE_ADD_RESULT_SET_PRESENTATIONS, null, null).contains("<PRESENTATIONS>"));
    assertFalse(resultSet.getStateXml(IResultSet.XML_MODE_DEFAULT, null, null).contains("<PRESENTATIONS>"));
  }

  /** A requested attribute replaced by the presentation attribute of a master data exit is no longer requested from the provider. */
  @Test
  void attributeReplacedByAPresentationAttributeLeavesTheProvidersRequest() {
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("FS");
    description.getPropertiesExt().put("INFO_PROVIDER", "managers");
    // The exit is named by its class, which is loaded as a Java class exit for this query view.
    IExitServiceDescription exit = IExitService.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor());
    exit.setType("JAVA_CLASS_NAME");
    exit.setSubTypeName(SimpleMasterDataExit.class.getName());
    description.getCustomerExitServiceDescriptions().add(exit);
    IQvCharacteristic region = ((IQueryView) application.createService(description, CsvQueryViewJobTest.class, false)).getCharacteristic("REGION");
    region.getPresentations(); // sets up the exit's presentations, here also an attribute
    // Binds the attribute presentation type for result sets, so the result set attributes changed
    // below are the ones in play.
    region.bindAttributePresentationType(PresentationType.RESULT_SET, PresentationType.RESULT_SET);
    IModifiableList<IQvAttribute> attributes = region.getResultSetAttributes();
    attributes.add((IQvAttribute) region.getAttributes().get(0));
    // Replaces the attribute just added with the second attribute, the one the exit provides.
    attributes.set(0, (IQvAttribute) region.getAttributes().get(1));
    assertEquals("CUSTOM_ALL_STANDARD_DISPLAY_PRESENTATIONS", attributes.get(0).getName());
    // The cast reaches the provider-side object of REGION; its list of requested attributes must
    // be empty after the replacement.
    assertEquals(List.of(), ((IProviderQvAttributeContainer) ((IObjectProviderAccess) region).getProviderObject()).getResultSetAttributes());
  }

  /** Currencies given as strings (providers without currency objects) merge like the others: EUR and USD, or EUR beside no currency, are mixed. */
  @Test
  void stringCurrenciesMergeIntoTheMixedSymbol() {
    IRsCurrencyUnit eur = new RsCurrencyUnitBasedOnString("EUR", "*");
    // Two different currency codes merge to a unit whose suffix is "*".
    assertEquals("*", RsCurrencyUnitMerger.merge(eur, new RsCurrencyUnitBasedOnString("USD", "*")).getSuffix());
    // A missing unit on one side also counts as a mix, so the merge with null gives "*" too.
    assertEquals("*", RsCurrencyUnitMerger.merge(null, eur).getSuffix());
  }

  @Test
  void columnSelectCellAndScalingCellHaveTheirOwnSignatures() {
    // Both cell types must have different two-character signatures, so neither can be mistaken for
    // the other.
    assertNotEquals(PivotCellType.SCALING.getTwoCharSignature(), PivotCellType.SELECT_COLUMNS.getTwoCharSignature());
  }
}
