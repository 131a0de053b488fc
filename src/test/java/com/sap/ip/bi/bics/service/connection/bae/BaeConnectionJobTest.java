package com.sap.ip.bi.bics.service.connection.bae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.dataaccess.impl.objectservices.BAEInfoAreaNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAEConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.Test;

/** Job 1 of the column-store database provider: a connection of type BAE to the stand-in database, whose views the object services list. */
class BaeConnectionJobTest {

  @Test
  void connectionFactoryOpensTheDatabaseAndObjectServicesListItsViews() throws Exception {
    // the stand-in database with the catalog view of the cubes (column views) over its schemas' views
    Connection h2 = DriverManager.getConnection("jdbc:h2:mem:bae;DB_CLOSE_DELAY=-1", "sa", "secret");
    try (Statement s = h2.createStatement()) {
      s.execute("CREATE SCHEMA SALES");
      s.execute("CREATE TABLE SALES.ORDERS (REGION VARCHAR(10), AMOUNT INT)");
      s.execute("CREATE VIEW SALES.REVENUE AS SELECT REGION, SUM(AMOUNT) AS AMOUNT FROM SALES.ORDERS GROUP BY REGION");
      s.execute("CREATE VIEW SALES.ALL_ORDERS AS SELECT * FROM SALES.ORDERS");
      s.execute("COMMENT ON TABLE SALES.REVENUE IS 'Revenue by region'");
      s.execute("CREATE VIEW BIMC_CUBES AS SELECT TABLE_SCHEMA AS CATALOG_NAME, TABLE_NAME AS CUBE_NAME, REMARKS AS DESCRIPTION"
          + " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'VIEW' AND TABLE_SCHEMA NOT IN ('INFORMATION_SCHEMA', 'PUBLIC')");
    }

    ApplicationFactory.initializeDefaultLayers();
    IStandaloneConnectorLandscape landscape = StandaloneConnectorLandscape.init();
    Properties system = new Properties();
    system.put("ConnectionType", "BAE");
    system.put("ConnectionURL", "jdbc:sap://127.0.0.1:30015/?databaseName=bae");
    system.put("UserName", "sa");
    system.put("Password", "secret");
    landscape.setSystem("HDB", system);
    IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());

    Object connection = application.getConnectionPool().getConnection("HDB", true).getConnection();
    BAEConnection baeConnection = assertInstanceOf(BAEConnection.class, connection);

    IOsProviderNode[] packages = new BAEInfoAreaNode((IApplicationBase) application, baeConnection).getProviderChildren(null);
    assertEquals(1, packages.length);
    assertEquals("SALES", packages[0].getName());
    List<String> views = new ArrayList<String>();
    for (IOsProviderNode view : packages[0].getProviderChildren(null)) {
      views.add(view.getTechnicalName() + " " + view.getText());
    }
    assertEquals(List.of("SALES/ALL_ORDERS ALL_ORDERS", "SALES/REVENUE Revenue by region"), views);
    h2.close();
  }
}
