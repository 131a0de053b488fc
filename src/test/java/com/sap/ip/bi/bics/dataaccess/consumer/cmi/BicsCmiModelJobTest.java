/*
 * Checks the common-model-interface model built over a query view that reads a CSV file. A
 * one-time setup writes the file, registers a file system named FS and creates one shared
 * application. Each test then opens a fresh query view with REGION on the rows and reads the model
 * through BicsCMIFactory: the flat result table, its column catalog, its rows and the rows axis.
 * The tests also check that navigation changes on the query view show up in the model objects
 * already fetched.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The common-model-interface model of the consumer services (051_bi) over a CSV query view. */
class BicsCmiModelJobTest {

  @TempDir
  static Path dir;

  private static IObjectFactoryBase objectFactory;

  private static IApplication application;

  @BeforeAll
  static void fileSystemSystem() throws Exception {
    // The two marker lines frame an empty metadata block, the next line names the
    // semicolon-separated columns, and the trailing empty string ends the last data row with a
    // newline.
    Files.write(dir.resolve("sales.csv"), String.join("\n",
        "<<BEGIN OF METADATA>>", "<<END OF METADATA>>",
        "REGION;PRODUCT;AMOUNT", "NORTH;APPLE;10", "NORTH;PEAR;5", "SOUTH;APPLE;7", "")
        .getBytes(StandardCharsets.UTF_8));
    objectFactory = ApplicationFactory.initializeDefaultLayers();
    // PATH names the directory, and PATH_sales maps the info provider "sales" to the file, which
    // salesByRegion asks for by INFO_PROVIDER.
    IStandaloneConnectorLandscape landscape = StandaloneConnectorLandscape.init();
    Properties system = new Properties();
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    system.put("PATH_sales", "sales.csv");
    landscape.setSystem("FS", system);
    // Created only after FS is in the landscape, which the query views of this application use.
    application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
  }

  /**
   * Every call opens a new query view on "sales" with REGION on the rows, so one test's navigation
   * does not reach another.
   */
  private static IQueryView salesByRegion() {
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("FS");
    description.getPropertiesExt().put("INFO_PROVIDER", "sales");
    IQueryView queryView = (IQueryView) application.createService(description, BicsCmiModelJobTest.class, false);
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    return queryView;
  }

  @Test
  void bundleStartsInTheBicsLayerAndPrintsItsVersion() {
    assertTrue(objectFactory.getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.bics.cmi"));
    // Replaces System.out with a buffer to capture the activator's version line, and puts the old
    // stream back in finally.
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      com.sap.ip.bi.bundle.bics.cmi.Activator.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), out.toString());
  }

  @Test
  void modelOfACsvQueryViewListsColumnsAndRows() {
    IQueryView queryView = salesByRegion();
    // The model info describes the ResultSetFlatTable class and must already know its numberOfRows
    // property.
    assertTrue(BicsCMIFactory.getGenericDataAccessModelInfo(queryView).getModelClassInfo("ResultSetFlatTable")
        .getPropertyInfo("numberOfRows") != null);
    IBicsCMIDataAccess dataAccess = BicsCMIFactory.getGenericDataAccessModelClass(queryView);
    ICMIGenericModelClass table = (ICMIGenericModelClass) dataAccess.getRelatedModelObject("ResultSetFlatTable");
    // PRODUCT is on no axis, so it is summed away. That leaves the REGION column and the AMOUNT
    // data column, and three rows: NORTH 10+5=15, SOUTH 7 and the result 22.
    assertEquals(2, table.getAttributeValue("numberOfColumns"));
    assertEquals(3, table.getAttributeValue("numberOfRows"));

    List<String> columns = new ArrayList<String>();
    for (Object column : table.getRelatedModelObjects("ColumnsCatalog")) {
      ICMIGenericModelClass description = (ICMIGenericModelClass) column;
      columns.add(description.getAttributeValue("text") + ":" + description.getAttributeValue("type"));
    }
    // Each catalog entry gives the column's text and type, in column order.
    assertEquals(List.of("REGION:Characteristic", "AMOUNT:DataCell"), columns);

    List<String> rows = new ArrayList<String>();
    for (Object element : table.getRelatedModelObjects("TableRows")) {
      ICMIGenericModelClass row = (ICMIGenericModelClass) element;
      // TableCellOfColumn_0 and TableCellOfColumn_1 are the row's cells in column order, read as
      // formatted strings.
      rows.add(((ICMIGenericModelClass) row.getRelatedModelObject("TableCellOfColumn_0")).getAttributeValue("formattedStringValue")
          + "=" + ((ICMIGenericModelClass) row.getRelatedModelObject("TableCellOfColumn_1")).getAttributeValue("formattedStringValue"));
    }
    assertEquals(List.of("NORTH=15", "SOUTH=7", "RESULT=22"), rows);

    // a change of the navigation reaches the model: the table is rebuilt from the new result set
    queryView.getCharacteristic("REGION").getSelectionState().addMember(queryView.getCharacteristic("REGION").getMember("SOUTH"));
    // The table object fetched before the filter now has only SOUTH and the result row, without
    // being fetched again.
    assertEquals(2, table.getAttributeValue("numberOfRows"));
  }

  @Test
  void numberOfRowsIsTheNumberOfTableRowsWithTwoCharacteristicsOnTheRows() {
    IQueryView queryView = salesByRegion();
    // Adding PRODUCT after REGION nests products under each region, so results per region appear.
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("PRODUCT"));
    ICMIGenericModelClass table = (ICMIGenericModelClass) BicsCMIFactory.getGenericDataAccessModelClass(queryView)
        .getRelatedModelObject("ResultSetFlatTable");
    // NORTH APPLE, PEAR, result; SOUTH APPLE, result; overall result
    assertEquals(6, table.getAttributeValue("numberOfRows"));
    // The row count attribute and the number of row objects must agree.
    assertEquals(6, table.getRelatedModelObjects("TableRows").size());
    queryView.getCharacteristic("REGION").getSelectionState().addMember(queryView.getCharacteristic("REGION").getMember("NORTH"));
    // With the filter on NORTH, the rows are NORTH APPLE, NORTH PEAR, the NORTH result and the
    // overall result, which makes four.
    assertEquals(4, table.getAttributeValue("numberOfRows"));
    assertEquals(4, table.getRelatedModelObjects("TableRows").size());
  }

  @Test
  void drillLevelReadFromTheRowsAxisCanBeWrittenBack() {
    IQueryView queryView = salesByRegion();
    ICMIGenericModelClass rowsAxis = (ICMIGenericModelClass) BicsCMIFactory.getGenericDataAccessModelClass(queryView)
        .getRelatedModelObject("RowsAxis");
    // Writing back the value just read must be accepted and must leave the attribute unchanged.
    Object level = rowsAxis.getAttributeValue("hierarchyDrillLevel");
    rowsAxis.setAttributeValue("hierarchyDrillLevel", level);
    assertEquals(level, rowsAxis.getAttributeValue("hierarchyDrillLevel"));
  }

  @Test
  void dataCellColumnReportsItsUniformValueType() {
    ICMIGenericModelClass table = (ICMIGenericModelClass) BicsCMIFactory.getGenericDataAccessModelClass(salesByRegion())
        .getRelatedModelObject("ResultSetFlatTable");
    List<Object> columns = new ArrayList<Object>(table.getRelatedModelObjects("ColumnsCatalog"));
    // Index 1 is the AMOUNT data column, after REGION at index 0.
    ICMIGenericModelClass amount = (ICMIGenericModelClass) columns.get(1);
    // hasUniformValueType must match whether uniformValueType is non-empty, whatever value the
    // column reports.
    assertEquals(!"".equals(amount.getAttributeValue("uniformValueType")), amount.getAttributeValue("hasUniformValueType"));
  }
}
