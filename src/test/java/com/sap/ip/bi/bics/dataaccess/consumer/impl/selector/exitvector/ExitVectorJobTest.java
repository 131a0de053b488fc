/*
 * Checks the DYNAMIC_GRID exit vector on the pivot table of a query view that reads a CSV file.
 * Every test builds its own application and query view, either inline or through regionsQueryView.
 * addDynamicGrid creates an active exit vector from name and value pairs and adds it to the query
 * view's exit vector list. table then builds a new pivot table manager and renders its virtual
 * matrix row by row, so each call sees the exit vectors and navigation in force at that moment.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVector;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A dynamic grid exit vector (053_bi) on a CSV query view's pivot table. */
class ExitVectorJobTest {

  /**
   * Static and shared by all tests. regionsQueryView rewrites the same file each time, so the
   * content is the same in every test.
   */
  @TempDir
  static Path dir;

  @Test
  void insertOperationAddsAColumnToThePivotTable() throws Exception {
    // Builds the query view inline with the same steps that regionsQueryView(true) takes.
    Files.write(dir.resolve("regions.csv"), String.join("\n", "<<BEGIN OF METADATA>>", "<<END OF METADATA>>",
        "REGION;AMOUNT", "NORTH;10", "SOUTH;7", "").getBytes(StandardCharsets.UTF_8));
    ApplicationFactory.initializeDefaultLayers();
    Properties system = new Properties();
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    system.put("PATH_regions", "regions.csv");
    // Registers the file directory under the system alias EV. PATH_regions maps the info provider
    // "regions" to the file.
    StandaloneConnectorLandscape.init().setSystem("EV", system);
    IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("EV");
    description.getPropertiesExt().put("INFO_PROVIDER", "regions");
    IQueryView queryView = (IQueryView) application.createService(description, ExitVectorJobTest.class, false);
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));

    // The baseline before any exit vector: a header row, one row per region, and Overall Result
    // 10+7=17.
    assertEquals(List.of("REGION|AMOUNT", "NORTH|10", "SOUTH|7", "Overall Result|17"), table(queryView));

    // the exit vector mapped to DYNAMIC_GRID (053_bi's Registrator): insert a text column after the data
    IExitVector insert = queryView.getExitVectorManager().createExitVectorByMapping("DYNAMIC_GRID");
    // The properties are filled in before the vector is added to the list, so it takes effect with
    // its full settings.
    insert.setActive(true);
    insert.getProperties().put("OPERATION", "INSERT");
    insert.getProperties().put("ADDRESS_TYPE", "DATA");
    insert.getProperties().put("AXES", "COLUMNS_ONLY");
    insert.getProperties().put("SET_TYPE", "TEXT");
    insert.getProperties().put("SET_PARAMETER", "Note");
    queryView.getExitVectorManager().getExitVectorList().add(insert);
    // A DATA insert restricted to columns appends one new last column, and the text appears in
    // every row, the header included.
    assertEquals(List.of("REGION|AMOUNT|Note", "NORTH|10|Note", "SOUTH|7|Note", "Overall Result|17|Note"), table(queryView));
  }

  @Test
  void insertedHeaderRowWithoutRowCharacteristicsGetsATemplateCell() throws Exception {
    IQueryView queryView = regionsQueryView(false);
    // With no characteristic on the rows, the table is just the AMOUNT header and the single total
    // 17.
    assertEquals(List.of("AMOUNT", "17"), table(queryView));

    addDynamicGrid(queryView, "OPERATION", "INSERT", "ADDRESS_TYPE", "HEADER", "AXES", "ROWS_ONLY",
        "SET_TYPE", "TEXT", "SET_PARAMETER", "Note");
    // A HEADER insert restricted to rows puts a new row after the header and before the value.
    assertEquals(List.of("AMOUNT", "Note", "17"), table(queryView));
  }

  @Test
  void formulaWithAConstantOperandKeepsTheConstant() throws Exception {
    IQueryView queryView = regionsQueryView(true);

    addDynamicGrid(queryView, "OPERATION", "INSERT", "ADDRESS_TYPE", "DATA", "AXES", "COLUMNS_ONLY",
        "SET_TYPE", "FORMULA", "SET_PARAMETER", "=A1+5");
    // The relative reference A1 is rewritten for each new cell: row 1 gets =C1+5 and row 4 gets
    // =C4+5, while the constant 5 stays as it is.
    assertEquals(List.of("REGION|AMOUNT|=C1+5", "NORTH|10|=C2+5", "SOUTH|7|=C3+5", "Overall Result|17|=C4+5"),
        table(queryView));
  }

  @Test
  void bottomCellSourceInTheLastRowReadsNothing() throws Exception {
    IQueryView queryView = regionsQueryView(true);

    // the last row has no cell below it, so its operand is 0 and the ELSE branch applies
    addDynamicGrid(queryView, "OPERATION", "CHANGE", "ADDRESS_TYPE", "DATA", "AXES", "COLUMNS_ONLY",
        "SET_TYPE", "IF_THEN_ELSE", "IF_OPERATOR_1_TYPE", "VALUE", "IF_OPERATOR_1_SOURCE", "BOTTOM_CELL",
        "IF_OPERATION", "GREATER_THAN", "IF_OPERATOR_2_TYPE", "VALUE", "IF_OPERATOR_2_SOURCE", "NON",
        "IF_OPERATOR_2_PARAMETER", "5", "THEN_TYPE", "TEXT", "THEN_PARAMETER", "big", "ELSE_TYPE", "TEXT",
        "ELSE_PARAMETER", "small");
    // NORTH's cell below is 7, and SOUTH's is 17. Both are greater than 5, so both become big.
    // Because the address type is DATA, the header row is not touched.
    assertEquals(List.of("REGION|AMOUNT", "NORTH|big", "SOUTH|big", "Overall Result|small"), table(queryView));
  }

  /** A query view on the regions CSV file, with REGION on the rows if asked. */
  private static IQueryView regionsQueryView(boolean regionOnRows) throws Exception {
    // Rewrites the file and initialises the layers, the landscape and a new application on each
    // call, so no two tests share a query view or its exit vectors.
    Files.write(dir.resolve("regions.csv"), String.join("\n", "<<BEGIN OF METADATA>>", "<<END OF METADATA>>",
        "REGION;AMOUNT", "NORTH;10", "SOUTH;7", "").getBytes(StandardCharsets.UTF_8));
    ApplicationFactory.initializeDefaultLayers();
    Properties system = new Properties();
    system.put("ConnectionType", "FILE");
    system.put("PATH", dir.toString());
    system.put("PATH_regions", "regions.csv");
    StandaloneConnectorLandscape.init().setSystem("EV", system);
    IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("EV");
    description.getPropertiesExt().put("INFO_PROVIDER", "regions");
    IQueryView queryView = (IQueryView) application.createService(description, ExitVectorJobTest.class, false);
    if (regionOnRows) {
      queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    }
    return queryView;
  }

  /** Adds an active DYNAMIC_GRID exit vector with the given property names and values. */
  private static void addDynamicGrid(IQueryView queryView, String... properties) {
    IExitVector exitVector = queryView.getExitVectorManager().createExitVectorByMapping("DYNAMIC_GRID");
    exitVector.setActive(true);
    // Reads the arguments as name and value pairs. An odd count throws
    // ArrayIndexOutOfBoundsException when it reaches the last name.
    for (int i = 0; i < properties.length; i += 2) {
      exitVector.getProperties().put(properties[i], properties[i + 1]);
    }
    // The vector takes effect only once it is in the manager's list, after its properties are set.
    queryView.getExitVectorManager().getExitVectorList().add(exitVector);
  }

  /** The rows of the pivot table the query view's manager builds, cells joined by "|". */
  private static List<String> table(IQueryView queryView) {
    // A new manager per call, built, fetched and then initialised in that order, so the matrix
    // reflects the current state of the query view.
    IPivotTableManager manager = queryView.createPivotTableManager();
    manager.buildVirtualMatrix();
    IMxGridMatrix matrix = manager.getVirtualMatrix();
    matrix.initMatrix();
    List<String> rows = new ArrayList<String>();
    for (int y = 0; y < matrix.getRowCount(); y++) {
      StringBuilder line = new StringBuilder();
      for (int x = 0; x < matrix.getColumnCount(); x++) {
        // getCell takes the column x first and then the row y. A missing cell is printed as "-",
        // so gaps stay visible in the joined row.
        IMxGridCell cell = matrix.getCell(x, y);
        line.append(x > 0 ? "|" : "").append(cell == null ? "-" : cell.toPlainText());
      }
      rows.add(line.toString());
    }
    return rows;
  }
}
