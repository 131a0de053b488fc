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

/** Job 4 of issue 9: a dynamic grid exit vector (053_bi) on a CSV query view's pivot table. */
class ExitVectorJobTest {

  @TempDir
  static Path dir;

  @Test
  void insertOperationAddsAColumnToThePivotTable() throws Exception {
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
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));

    assertEquals(List.of("REGION|AMOUNT", "NORTH|10", "SOUTH|7", "Overall Result|17"), table(queryView));

    // the exit vector mapped to DYNAMIC_GRID (053_bi's Registrator): insert a text column after the data
    IExitVector insert = queryView.getExitVectorManager().createExitVectorByMapping("DYNAMIC_GRID");
    insert.setActive(true);
    insert.getProperties().put("OPERATION", "INSERT");
    insert.getProperties().put("ADDRESS_TYPE", "DATA");
    insert.getProperties().put("AXES", "COLUMNS_ONLY");
    insert.getProperties().put("SET_TYPE", "TEXT");
    insert.getProperties().put("SET_PARAMETER", "Note");
    queryView.getExitVectorManager().getExitVectorList().add(insert);
    assertEquals(List.of("REGION|AMOUNT|Note", "NORTH|10|Note", "SOUTH|7|Note", "Overall Result|17|Note"), table(queryView));
  }

  /** The rows of the pivot table the query view's manager builds, cells joined by "|". */
  private static List<String> table(IQueryView queryView) {
    IPivotTableManager manager = queryView.createPivotTableManager();
    manager.buildVirtualMatrix();
    IMxGridMatrix matrix = manager.getVirtualMatrix();
    matrix.initMatrix();
    List<String> rows = new ArrayList<String>();
    for (int y = 0; y < matrix.getRowCount(); y++) {
      StringBuilder line = new StringBuilder();
      for (int x = 0; x < matrix.getColumnCount(); x++) {
        IMxGridCell cell = matrix.getCell(x, y);
        line.append(x > 0 ? "|" : "").append(cell == null ? "-" : cell.toPlainText());
      }
      rows.add(line.toString());
    }
    return rows;
  }
}
