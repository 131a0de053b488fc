/*
 * Calls the remote API as plain Java against a CSV file. Setup sets system properties that keep
 * remote objects in this JVM and name the naming context, registers the file as system "FS", and
 * creates one remote instance that all tests share. Most calls take a stateless connection info
 * naming "FS\\sales"; a stateful sequence takes the handle from beginStateful and must be closed
 * with endStateful. Most responses report failures in their own exception and message fields,
 * which tests check for null. getPivotTablePreview is the exception here: it throws
 * RemoteException. The rows helper flattens pivot tables into strings for comparison.
 */
package com.sap.ip.bi.bics.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.remote.elements.WsAxisCharacteristic;
import com.sap.ip.bi.bics.remote.elements.WsCharacteristic;
import com.sap.ip.bi.bics.remote.elements.WsData;
import com.sap.ip.bi.bics.remote.elements.WsDataRestriction;
import com.sap.ip.bi.bics.remote.elements.WsDesignTimeInfo;
import com.sap.ip.bi.bics.remote.elements.WsException;
import com.sap.ip.bi.bics.remote.elements.WsLabel;
import com.sap.ip.bi.bics.remote.elements.WsMessage;
import com.sap.ip.bi.bics.remote.elements.WsResponse;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoBase;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateful;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateless;
import com.sap.ip.bi.bics.remote.elements.filter.WsFilter;
import com.sap.ip.bi.bics.remote.elements.os.WsDataSources;
import com.sap.ip.bi.bics.remote.elements.os.WsSystemLandscape;
import com.sap.ip.bi.bics.remote.elements.preview.WsPtPreviewFilter;
import com.sap.ip.bi.bics.remote.elements.resultset.WsAxis;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPivotTable;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCell;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtCellFull;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtPageOperation;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtPageSize;
import com.sap.ip.bi.bics.remote.elements.resultset.WsPtRow;
import com.sap.ip.bi.bics.remote.impl.rmi.ConnectionContextCache;
import com.sap.ip.bi.bics.remote.impl.rmi.IConnectionContextCache;
import com.sap.ip.bi.bics.remote.jndi.IBicsRemoteNames;
import com.sap.ip.bi.bics.remote.trc.MethodRecording;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The remote API (043_bi, 055_bi), called as plain Java on a file-system system with a CSV file. */
class BicsRemoteJobTest {

  /**
   * Static, so one directory serves the whole class, and sales.csv stays there for every test.
   */
  @TempDir
  static Path dir;

  /**
   * Shared by every test; created at the end of setup, after the system properties and the file
   * system are in place.
   */
  private static IBicsRemote remote;

  @BeforeAll
  static void fileSystemSystem() throws Exception {
    // the host: remote objects stay in this JVM, the cache is bound in the remote bean's naming context
    System.setProperty("javax.rmi.CORBA.PortableRemoteObjectClass", "local.rmi.InProcessPortableRemoteObject");
    System.setProperty("jndi.component.context", IBicsRemoteNames.JNDI_PATH_730);
    // AMOUNT sums are NORTH 15, SOUTH 10, WEST 1, overall 26; QUANTITY sums are NORTH 2+1=3, SOUTH
    // 3+1=4, WEST 1, overall 8. By product, APPLE has 18 and 6, PEAR 8 and 2.
    Files.write(dir.resolve("sales.csv"), String.join("\n",
        "<<BEGIN OF METADATA>>", "<<END OF METADATA>>",
        "REGION;PRODUCT;AMOUNT;QUANTITY", "NORTH;APPLE;10;2", "NORTH;PEAR;5;1", "SOUTH;APPLE;7;3", "SOUTH;PEAR;3;1",
        "WEST;APPLE;1;1", "")
        .getBytes(StandardCharsets.UTF_8));
    ApplicationFactory.initializeDefaultLayers();
    Properties system = new Properties();
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    system.put("PATH_sales", "sales.csv");
    // The alias "FS" is the system part of every data provider name used below.
    StandaloneConnectorLandscape.init().setSystem("FS", system);
    remote = BicsRemoteImplFactory.createBicsRemote("u", null);
  }

  /**
   * Returns a new object on each call, so no test's connection info carries over to another; the
   * doubled backslash is one backslash between system alias and provider.
   */
  private static WsConnectionInfoStateless sales() {
    WsConnectionInfoStateless con = new WsConnectionInfoStateless();
    con.setDataProviderName("FS\\sales");
    return con;
  }

  /**
   * Builds an axis holding one characteristic; the safety-belt test reuses only its
   * characteristics array.
   */
  private static WsAxis axis(int type, String characteristic) {
    WsAxisCharacteristic c = new WsAxisCharacteristic();
    c.setName(characteristic);
    WsAxis axis = new WsAxis();
    axis.setType(type);
    axis.setCharacteristics(new WsAxisCharacteristic[] { c });
    return axis;
  }

  private static List<String> names(WsLabel[] labels) {
    List<String> names = new ArrayList<String>();
    for (WsLabel label : labels) {
      names.add(label.getName());
    }
    return names;
  }

  /** Each row of the table as its cell values joined by "|". */
  private static List<String> rows(WsPivotTable table) {
    List<String> rows = new ArrayList<String>();
    for (WsPtRow row : table.getRows()) {
      StringBuilder line = new StringBuilder();
      // Plain tables carry cells and full tables carry full cells, so this renders both kinds the
      // same way and makes them comparable.
      for (WsPtCell cell : row.getCells() != null ? row.getCells() : row.getFullCells()) {
        line.append(line.length() > 0 ? "|" : "").append(cell.getValue());
      }
      rows.add(line.toString());
    }
    return rows;
  }

  /**
   * Captures what a main method prints. The finally block puts the old System.out back even if
   * main throws. The (Object) cast passes the empty array as the one argument instead of spreading
   * it as varargs.
   */
  private static String run(String mainClass) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      Class.forName(mainClass).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    } finally {
      System.setOut(old);
    }
    // Trimmed so that the line end after the printed version does not break the pattern match.
    return out.toString().trim();
  }

  @Test
  void systemLandscapeListsTheFileSystemSystem() throws Exception {
    WsSystemLandscape landscape = remote.getSystemLandscape(new WsConnectionInfoBase());
    assertNull(landscape.getException());
    List<String> aliases = names(landscape.getSystemAliases());
    assertTrue(aliases.contains("FS"), aliases.toString());
    // The "*" pattern lists every data source of "FS"; the only one is sales.csv.
    WsDataSources dataSources = remote.getDataSources(new WsConnectionInfoBase(), "FS", "*");
    assertNull(dataSources.getException(), String.valueOf(dataSources.getException()));
    assertEquals(List.of("sales.csv"), names(dataSources.getDataSources()));
  }

  @Test
  void dataOfTheCsvFileAsPivotTableAndItsPages() throws Exception {
    WsDataRestriction restriction = new WsDataRestriction();
    restriction.setRowsAxis(axis(WsAxis.AXIS_ROWS, "REGION"));
    WsData data = remote.getData(sales(), restriction);
    assertNull(data.getException(), String.valueOf(data.getException()));
    // The first row holds the key figure headers and the second names the rows characteristic with
    // empty cells; the region rows and the overall result follow.
    assertEquals(List.of("Key Figures|AMOUNT|QUANTITY", "REGION|null|null", "NORTH|15|3", "SOUTH|10|4", "WEST|1|1",
        "Overall Result|26|8"), rows(data.getPivotTable()));
    // a filter on a region the file does not hold: the result set state's text comes from SharedText's localization.properties
    WsFilter east = new WsFilter();
    east.setName("REGION");
    east.setInputString("EAST");
    restriction.setFilter(new WsFilter[] { east });
    WsMessage[] messages = remote.getData(sales(), restriction).getMessages();
    // The last message holds the result set state, while the first one reports the unknown filter
    // value.
    WsMessage state = messages[messages.length - 1];
    assertEquals("NO_DATA_AVAILABLE No data available", state.getCatalogId() + " " + state.getShortText());
    assertEquals("Value EAST is not in the master data of REGION", messages[0].getShortText());
    // The filter is cleared, so the stateful call below must give the same table as the first one.
    restriction.setFilter(null);

    // the same in a stateful sequence
    WsConnectionInfoStateful handle = remote.beginStateful(sales()).getConInfo();
    data = remote.getData(handle, restriction);
    assertNull(data.getException(), String.valueOf(data.getException()));
    assertEquals(List.of("Key Figures|AMOUNT|QUANTITY", "REGION|null|null", "NORTH|15|3", "SOUTH|10|4", "WEST|1|1",
        "Overall Result|26|8"), rows(data.getPivotTable()));
    assertNull(remote.endStateful(handle).getException());

    // a page two columns wide: the header column and one key figure; paging right gives the next
    restriction = new WsDataRestriction();
    WsPtPageSize size = new WsPtPageSize();
    size.setWidth(2);
    size.setHeight(10);
    restriction.setPivotTablePageSize(size);
    WsPivotTable page = remote.getData(sales(), restriction).getPivotTable();
    // Width 2 holds the header column and AMOUNT only; isRight then reports more columns to the
    // right.
    assertEquals(List.of("Key Figures|AMOUNT", "null", "null|26"), rows(page));
    assertTrue(page.isRight());
    WsPtPageOperation right = new WsPtPageOperation();
    right.setWidth(2);
    right.setHeight(10);
    // The anchor of the first page tells the paging call where to move from, and the width and
    // height match the first page.
    right.setAnchor(page.getAnchor());
    right.setPageOperation(WsPtPageOperation.PAGE_RIGHT);
    page = remote.doPivotTablePaging(sales(), right);
    assertNull(page.getException(), String.valueOf(page.getException()));
    // Paging right shows the next key figure, QUANTITY, with its total of 8.
    assertEquals(List.of("Key Figures|QUANTITY", "null", "null|8"), rows(page));
  }

  @Test
  void anUnknownDataProviderIsNamedInTheErrorText() throws Exception {
    WsConnectionInfoStateless nosuch = new WsConnectionInfoStateless();
    nosuch.setDataProviderName("FS\\nosuch");
    // getData reports the failure in the response instead of throwing.
    WsException exception = remote.getData(nosuch, new WsDataRestriction()).getException();
    // the text of the remote API's localization.properties, not "MissingResource ... key: QUERY_INSTANTIATION_ERR"
    assertTrue(exception.getText().startsWith("Data provider nosuch cannot be opened."), exception.getText());
  }

  @Test
  void aDebugMessageOfAnExceptionTakesTheExceptionsClassAsItsCategory() {
    assertEquals("java.lang.IllegalStateException",
        new com.sap.ip.bi.bics.remote.impl.rmi.msg.DebugMessage("u", new IllegalStateException("x")).getCategory());
  }

  @Test
  void aFailingCallIsAnsweredWithItsErrorTicket() throws Exception {
    // the ticket of a failed call takes the call's method recording as its trace; its text goes to the caller
    WsConnectionInfoStateless nosuch = new WsConnectionInfoStateless();
    nosuch.setDataProviderName("FS\\nosuch");
    // Unlike getData, this call throws, and the message carries the error text.
    RemoteException e = assertThrows(RemoteException.class, () -> remote.getPivotTablePreview(nosuch, null));
    assertTrue(e.getMessage().startsWith("Data provider nosuch cannot be opened."), e.getMessage());
  }

  @Test
  void aStatefulSequenceLeavesNoContextInTheCache() throws Exception {
    IConnectionContextCache cache = ConnectionContextCache.getInstance();
    // Counted before the sequence begins, so only contexts opened by this test can change the
    // count.
    int contexts = cache.getConnectionContextViews().length;
    WsConnectionInfoStateful handle = remote.beginStateful(sales()).getConInfo();
    assertNull(remote.endStateful(handle).getException());
    assertEquals(contexts, cache.getConnectionContextViews().length);
  }

  @Test
  void previewPutsACharacteristicOfTheFreeAxisOnTheRows() throws Exception {
    WsPivotTable preview = remote.getPivotTablePreviewWithAxes(sales(), null, axis(WsAxis.AXIS_ROWS, "REGION"), null);
    assertNull(preview.getException(), String.valueOf(preview.getException()));
    List<String> firstColumn = new ArrayList<String>();
    for (String row : rows(preview)) {
      // Keeps the text up to the first "|", which is the row header of each row.
      firstColumn.add(row.substring(0, row.indexOf('|')));
    }
    // the layout with sample members
    assertEquals(List.of("Key Figures", "REGION", "REGION_0_DISPLAY_KEY", "REGION_1_DISPLAY_KEY", "REGION_2_DISPLAY_KEY",
        "REGION_3_DISPLAY_KEY", "REGION_4_DISPLAY_KEY"), firstColumn);

    // the full preview: the same layout in full cells that name their quadrant (0 title, 1 column, 2 row header)
    WsPivotTable full = remote.getFullPivotTablePreviewWithAxes(sales(), null, axis(WsAxis.AXIS_ROWS, "REGION"), null);
    assertNull(full.getException(), String.valueOf(full.getException()));
    assertEquals(rows(preview), rows(full));
    List<Integer> quadrants = new ArrayList<Integer>();
    for (WsPtCellFull cell : full.getRows()[0].getFullCells()) {
      quadrants.add(cell.getPivotTableQuadrant());
    }
    quadrants.add(full.getRows()[2].getFullCells()[0].getPivotTableQuadrant());
    // The three cells of the first row and the first cell of the third row.
    assertEquals(List.of(0, 1, 1, 2), quadrants);

    // without axes the query's own layout: the key figures of the CSV on the columns, a filter keeps the first one
    preview = remote.getPivotTablePreview(sales(), null);
    assertNull(preview.getException(), String.valueOf(preview.getException()));
    assertEquals(List.of("Key Figures|AMOUNT|QUANTITY", "null|null|null", "null|null|null"), rows(preview));
    WsPtPreviewFilter filter = new WsPtPreviewFilter();
    filter.setName("Keyfigures");
    // One member of the key figure structure is kept, the first, AMOUNT.
    filter.setMembersCount(1);
    assertEquals(List.of("Key Figures|AMOUNT", "null|null", "null|null"),
        rows(remote.getPivotTablePreview(sales(), new WsPtPreviewFilter[] { filter })));
  }

  @Test
  void previewCutAtItsSafetyBeltStillNamesTheOuterMembers() throws Exception {
    // four characteristics on the rows
    List<WsAxisCharacteristic> characteristics = new ArrayList<WsAxisCharacteristic>();
    for (String name : new String[] { "REGION", "PRODUCT", "AMOUNT", "QUANTITY" }) {
      // The key figure columns AMOUNT and QUANTITY are placed on the rows here as characteristics
      // as well.
      characteristics.add(axis(WsAxis.AXIS_ROWS, name).getCharacteristics()[0]);
    }
    WsAxis rows = axis(WsAxis.AXIS_ROWS, "REGION");
    rows.setCharacteristics(characteristics.toArray(new WsAxisCharacteristic[0]));
    WsPivotTable preview = remote.getPivotTablePreviewWithAxes(sales(), null, rows, null);
    assertNull(preview.getException(), String.valueOf(preview.getException()));
    // 2 header rows and 5^4 member rows, cut at 200 rows: REGION_0 spans the first 125 member rows, REGION_1 the rest
    List<String> lines = rows(preview);
    // Five members for each of four characteristics give 5^4 = 625 member rows; the cut keeps 200
    // rows, that is 2 header rows and 198 member rows.
    assertEquals(200, lines.size());
    assertEquals("REGION_0_DISPLAY_KEY|PRODUCT_0_DISPLAY_KEY|AMOUNT_0_DISPLAY_KEY|QUANTITY_0_DISPLAY_KEY|null|null", lines.get(2));
    // The last line is member row 197 (counted from 0); 197 - 125 = 72 = 2*25 + 4*5 + 2, giving
    // PRODUCT_2, AMOUNT_4 and QUANTITY_2 under REGION_1.
    assertEquals("REGION_1_DISPLAY_KEY|PRODUCT_2_DISPLAY_KEY|AMOUNT_4_DISPLAY_KEY|QUANTITY_2_DISPLAY_KEY|null|null", lines.get(199));
  }

  @Test
  void designTimeInfoNamesTheCharacteristicsAndKeyFiguresOfTheCsvFile() throws Exception {
    WsDesignTimeInfo info = remote.getDesignTimeInfo(sales());
    assertNull(info.getException(), String.valueOf(info.getException()));
    // The key figure columns also appear as characteristics, followed by the structure
    // "Keyfigures".
    assertEquals(List.of("REGION", "PRODUCT", "AMOUNT", "QUANTITY", "Keyfigures"),
        names(info.getSelectableCharacteristics()));
    assertEquals(List.of(), names(info.getRowsAxis().getCharacteristics()));
    assertEquals(List.of("Keyfigures"), names(info.getColumnsAxis().getCharacteristics()));
    assertEquals(List.of("REGION", "PRODUCT", "AMOUNT", "QUANTITY"), names(info.getFreeAxis().getCharacteristics()));
    // the presentations' texts come from the constants' localization.properties, not "MissingResource ..."
    WsCharacteristic region = info.getSelectableCharacteristics()[0];
    // Keys and descriptions are parallel arrays; the description is read at the index of
    // DISPLAY_KEY, and a missing key would give index -1 and an exception.
    assertEquals("Key", region.getPropertiesDesc()[Arrays.asList(region.getPropertiesKey()).indexOf("DISPLAY_KEY")]);
  }

  @Test
  void recordedCallsReplayToTheSameResult() throws Exception {
    IConnectionContextCache cache = ConnectionContextCache.getInstance();
    // Returns the id of the trace that collects this user's calls until it is stopped.
    String trace = cache.startTraceRecording("u");
    WsDataRestriction restriction = new WsDataRestriction();
    restriction.setRowsAxis(axis(WsAxis.AXIS_ROWS, "PRODUCT"));
    WsData recorded = remote.getData(sales(), restriction);
    assertTrue(cache.stopTraceRecording(trace));
    MethodRecording[] recordings = cache.getMethodRecordings4Trace(trace);
    // Exactly one call, the getData above, was recorded.
    assertEquals(1, recordings.length);
    final List<WsResponse> replayed = new ArrayList<WsResponse>();
    // The callback collects each replayed response in order, so index 0 holds the answer to the
    // recorded getData.
    remote.replay(recordings, (total, actual, recording, response) -> replayed.add(response));
    assertEquals(List.of("Key Figures|AMOUNT|QUANTITY", "PRODUCT|null|null", "APPLE|18|6", "PEAR|8|2", "Overall Result|26|8"),
        rows(recorded.getPivotTable()));
    assertEquals(rows(recorded.getPivotTable()), rows(((WsData) replayed.get(0)).getPivotTable()));
  }

  @Test
  void activatorsPrintTheirVersions() throws Exception {
    for (String bundle : new String[] { "bics.remote.xc", "core.bics.remote.xc" }) {
      // Each activator's main must print "VERSION:" followed by four dot-separated groups of
      // digits.
      assertTrue(run("com.sap.ip.bi.bundle." + bundle + ".Activator").matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), bundle);
    }
  }
}
