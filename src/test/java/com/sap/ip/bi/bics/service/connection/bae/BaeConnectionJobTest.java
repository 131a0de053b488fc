/*
 * Tests the BAE connection type end to end. Each test registers a system in
 * StandaloneConnectorLandscape and creates an application, then either opens the connection
 * through the application's connection pool or builds a query view on the SALES/REVENUE info
 * provider. Most tests first fill an in-memory H2 database whose name matches the databaseName of
 * the system URL. It gets a SALES schema plus the VIEWS, SYS.TABLE_COLUMNS, M_DATABASE and BIMC_*
 * objects the provider reads for cubes, dimensions, measures, properties and variables. Query
 * results come back through the shared rows helper and are compared as lists of "member value"
 * strings. PropertiesDriver records the properties a connect receives and is registered with
 * DriverManager only for the length of its test.
 */
package com.sap.ip.bi.bics.service.connection.bae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.sap.ip.bi.bics.dataaccess.resource.impl.bi.BwBackendJobTest.rows;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.event.EventFactory;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.impl.objectservices.BAEInfoAreaNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAEConnectionException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchyType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEParentChildHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAEConnection;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

/**
 * The column-store database provider: a connection of type BAE to the stand-in database, whose views the
 * object services list (a wrong password named in a readable text); a query view on a column view with a placeholder.
 */
class BaeConnectionJobTest {

  /** An application whose landscape holds the BAE system of the alias on the stand-in database of the name (user sa). */
  private static IApplication application(String alias, String database, String password) {
    // Each test calls this, directly or through the helper, because JUnit runs tests in no
    // guaranteed order and each one needs the layers before the application factory is used.
    ApplicationFactory.initializeDefaultLayers();
    Properties system = new Properties();
    system.put("ConnectionType", "BAE");
    // Only the databaseName part varies between tests. For database "baepw" it yields exactly the
    // URL that the wrong-password message is expected to quote.
    system.put("ConnectionURL", "jdbc:sap://127.0.0.1:30015/?databaseName=" + database);
    system.put("UserName", "sa");
    system.put("Password", password);
    // The connection pool and each query view description look the system up by this alias, so the
    // alias given here must match the one they use later.
    StandaloneConnectorLandscape.init().setSystem(alias, system);
    // The application is created only after the landscape holds the system, so its connection pool
    // can resolve the alias.
    return (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
  }

  /**
   * Builds schema SALES with one table and two views, plus a BIMC_CUBES view that lists every view
   * outside INFORMATION_SCHEMA and PUBLIC, with its remarks as description. It expects the info
   * area node to return SALES as its single package, holding both views.
   */
  @Test
  void connectionFactoryOpensTheDatabaseAndObjectServicesListItsViews() throws Exception {
    // the stand-in database with the catalog view of the cubes (column views) over its schemas' views
    Connection h2 = DriverManager.getConnection("jdbc:h2:mem:bae;DB_CLOSE_DELAY=-1", "sa", "secret");
    // Try-with-resources closes only the statement; the H2 connection stays open so the provider
    // can still read the objects created here.
    try (Statement s = h2.createStatement()) {
      s.execute("CREATE SCHEMA SALES");
      s.execute("CREATE TABLE SALES.ORDERS (REGION VARCHAR(10), AMOUNT INT)");
      s.execute("CREATE VIEW SALES.REVENUE AS SELECT REGION, SUM(AMOUNT) AS AMOUNT FROM SALES.ORDERS GROUP BY REGION");
      s.execute("CREATE VIEW SALES.ALL_ORDERS AS SELECT * FROM SALES.ORDERS");
      // The table comment surfaces as REMARKS and so as the view's description. ALL_ORDERS has no
      // comment, and the expected list shows its text equal to its name.
      s.execute("COMMENT ON TABLE SALES.REVENUE IS 'Revenue by region'");
      // BIMC_CUBES itself is created in the default PUBLIC schema, so the NOT IN filter keeps it
      // out of its own listing.
      s.execute("CREATE VIEW BIMC_CUBES AS SELECT TABLE_SCHEMA AS CATALOG_NAME, TABLE_NAME AS CUBE_NAME, REMARKS AS DESCRIPTION"
          + " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'VIEW' AND TABLE_SCHEMA NOT IN ('INFORMATION_SCHEMA', 'PUBLIC')");
    }

    IApplication application = application("HDB", "bae", "secret");

    // The pooled entry's getConnection returns the provider-specific connection object, which must
    // be a BAEConnection for the object services below.
    Object connection = application.getConnectionPool().getConnection("HDB", true).getConnection();
    BAEConnection baeConnection = assertInstanceOf(BAEConnection.class, connection);

    // The info area node's children are the schemas; each schema's children, read the same way
    // with null, are its views.
    IOsProviderNode[] packages = new BAEInfoAreaNode((IApplicationBase) application, baeConnection).getProviderChildren(null);
    assertEquals(1, packages.length);
    assertEquals("SALES", packages[0].getName());
    List<String> views = new ArrayList<String>();
    for (IOsProviderNode view : packages[0].getProviderChildren(null)) {
      // The technical name takes the form schema/view and the text is the description, giving
      // entries such as "SALES/REVENUE Revenue by region".
      views.add(view.getTechnicalName() + " " + view.getText());
    }
    // List equality is order-sensitive, so this also fixes ALL_ORDERS before REVENUE.
    assertEquals(List.of("SALES/ALL_ORDERS ALL_ORDERS", "SALES/REVENUE Revenue by region"), views);
    // With DB_CLOSE_DELAY=-1, H2 keeps an in-memory database alive after its last connection
    // closes, which is why every test uses its own database name.
    h2.close();
  }

  @Test
  void aWrongPasswordIsReportedWithTheDatabaseUrl() throws Exception {
    // The database is created with the right password, while the system below is given "wrong", so
    // only the system's credentials differ.
    Connection h2 = DriverManager.getConnection("jdbc:h2:mem:baepw;DB_CLOSE_DELAY=-1", "sa", "secret");
    IApplication application = application("HDBPW", "baepw", "wrong");
    // The failure must surface as a BAEConnectionException from opening the pooled connection, not
    // as a raw SQLException.
    BAEConnectionException e = assertThrows(BAEConnectionException.class,
        () -> application.getConnectionPool().getConnection("HDBPW", true).getConnection());
    // the text of the exceptions' localization.properties, not "MissingResource ... key: BAE_CONNECTION_EXCEPTION"
    assertEquals("The connection to jdbc:sap://127.0.0.1:30015/?databaseName=baepw cannot be opened; check the user name and password",
        e.getMessage());
    h2.close();
  }

  /** A driver of the URLs "jdbc:tls:" that keeps the properties it is given and opens no connection. */
  static final class PropertiesDriver implements Driver {
    /**
     * Collects, in call order, each Properties object handed to connect for an accepted URL. In
     * the certificate test, index 0 is the first round's connect and index 1 the second's.
     */
    final List<Properties> given = new ArrayList<Properties>();

    /**
     * Returning null for a URL it doesn't accept follows the JDBC Driver contract, so
     * DriverManager moves on to other registered drivers.
     */
    public Connection connect(String url, Properties info) throws SQLException {
      if (!acceptsURL(url)) {
        return null;
      }
      // The properties are recorded before the throw, so they can be checked even though no
      // connection is ever made.
      given.add(info);
      // Every accepted connect fails, so the test can only inspect the properties and the
      // exception the provider wraps around this failure.
      throw new SQLException("no server");
    }

    public boolean acceptsURL(String url) {
      // Only URLs with this prefix reach this driver, so it cannot intercept the jdbc:sap and
      // jdbc:h2 URLs of the other tests.
      return url.startsWith("jdbc:tls:");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
      return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
      return 1;
    }

    public int getMinorVersion() {
      return 0;
    }

    public boolean jdbcCompliant() {
      return false;
    }

    public Logger getParentLogger() {
      return Logger.getGlobal();
    }
  }

  /** An encrypted connection checks the server's certificate unless the system turns the check off. */
  @Test
  void anEncryptedConnectionValidatesTheCertificateUnlessTheSystemSaysOtherwise() throws Exception {
    // Registration is global to DriverManager, so the finally block removes the driver again even
    // when an assertion fails.
    PropertiesDriver driver = new PropertiesDriver();
    DriverManager.registerDriver(driver);
    try {
      ApplicationFactory.initializeDefaultLayers();
      // Two rounds: null leaves validateCertificate out of the system entirely, and "false" sets
      // it explicitly. The first round checks the default, the second checks the override.
      for (String validate : new String[] { null, "false" }) {
        Properties system = new Properties();
        system.put("ConnectionType", "BAE");
        system.put("ConnectionURL", "jdbc:tls://127.0.0.1:30015/");
        system.put("UserName", "sa");
        system.put("Password", "secret");
        system.put("encrypt", "true");
        if (validate != null) {
          // The property is added only in the second round, so the first round shows what the
          // provider sends when the system is silent.
          system.put("validateCertificate", validate);
        }
        // The same alias is registered again with the second round's properties, and a fresh
        // application is created from it below.
        StandaloneConnectorLandscape.init().setSystem("HDBTLS", system);
        IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
        // The driver's SQLException must reach the caller as a BAEConnectionException, and each
        // round adds one entry to driver.given.
        assertThrows(BAEConnectionException.class, () -> application.getConnectionPool().getConnection("HDBTLS", true).getConnection());
      }
      // encrypt from the system properties is passed through unchanged to the driver.
      assertEquals("true", driver.given.get(0).getProperty("encrypt"));
      // With no validateCertificate in the system, the driver still receives "true" alongside
      // encrypt.
      assertEquals("true", driver.given.get(0).getProperty("validateCertificate"));
      assertEquals("false", driver.given.get(1).getProperty("validateCertificate"));
    } finally {
      DriverManager.deregisterDriver(driver);
    }
  }

  /**
   * The variable view defines IP_YEAR as a mandatory single value with a default, and REVENUE
   * filters SALES_YEAR by it. With the default, NORTH sums 10 + 5 = 15, SOUTH gives 7 and the
   * result is 22; the row of 100 belongs to the other year.
   */
  @Test
  void queryViewOnAColumnViewGroupsItsRowsByADimensionForThePlaceholderValue() throws Exception {
    // the column view REVENUE reads its placeholder $$IP_YEAR$$ as @IP_YEAR; the system and catalog views the provider reads
    Connection h2 = DriverManager.getConnection("jdbc:h2:mem:baeqv;DB_CLOSE_DELAY=-1", "sa", "secret");
    // The statements run in array order, so each table and schema exists before the views and BIMC
    // tables that refer to it.
    try (Statement s = h2.createStatement()) {
      for (String sql : new String[] {
          "CREATE SCHEMA SALES", "CREATE TABLE SALES.ORDERS (REGION VARCHAR(10), AMOUNT INT, SALES_YEAR INT)",
          "INSERT INTO SALES.ORDERS VALUES ('NORTH', 10, 2024), ('NORTH', 5, 2024), ('SOUTH', 7, 2024), ('NORTH', 100, 2023)",
          "CREATE VIEW SALES.REVENUE AS SELECT REGION, AMOUNT FROM SALES.ORDERS WHERE SALES_YEAR = CAST(@IP_YEAR AS INT)",
          "CREATE TABLE M_DATABASE AS SELECT '1.00.122' AS VERSION",
          "CREATE VIEW VIEWS AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME AS VIEW_NAME FROM INFORMATION_SCHEMA.VIEWS",
          "CREATE SCHEMA SYS",
          "CREATE VIEW SYS.TABLE_COLUMNS AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS",
          "CREATE TABLE BIMC_CUBES AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, '\"SALES\".\"REVENUE\"' COLUMN_OBJECT,"
              + " 'Revenue' DESCRIPTION",
          "CREATE TABLE BIMC_DIMENSIONS AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, D DIMENSION_UNIQUE_NAME, D DIMENSION_NAME,"
              + " T DIMENSION_TYPE, 0 IS_PRIVATE_ATTRIBUTE FROM (VALUES ('[REGION]', 1), ('[Measures]', 2)) V(D, T)",
          "CREATE TABLE BIMC_DIMENSION_VIEW AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, '[REGION]' DIMENSION_UNIQUE_NAME,"
              + " 'Region' DIMENSION_CAPTION, 1 DIMENSION_TYPE, 'REGION' COLUMN_NAME, 'Region' COLUMN_CAPTION, 'STRING' COLUMN_TYPE_D,"
              + " 'NVARCHAR' COLUMN_SQL_TYPE, 'REGION' KEY_COLUMN_NAME, NULL DISPLAY_COLUMN_NAME, 'REGION' DIMENSION_COLUMN_NAME,"
              + " '\"SALES\".\"REVENUE\"' COLUMNOBJECT_NAME, 'REGION' DESC_NAME, 'REGION' DIMENSION_DESC_NAME, 83 DESC_TYPE,"
              + " 'STRING' DESC_TYPE_D, 'NVARCHAR' DESC_COLUMN_SQL_TYPE, 0 IS_PRIVATE_ATTRIBUTE, NULL UNIT_COLUMN_NAME,"
              + " NULL SEMANTIC_TYPE, NULL UNIT_TYPE",
          "CREATE TABLE BIMC_MEASURES AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, 'AMOUNT' MEASURE_NAME,"
              + " '[Measures].[AMOUNT]' MEASURE_UNIQUE_NAME, 'Amount' MEASURE_CAPTION, NULL MEASURE_UNITS, 1 MEASURE_AGGREGATOR,"
              + " 3 DATA_TYPE, 10 NUMERIC_PRECISION, 0 NUMERIC_SCALE",
          "CREATE TABLE BIMC_PROPERTIES (CATALOG_NAME VARCHAR, CUBE_NAME VARCHAR, DIMENSION_UNIQUE_NAME VARCHAR,"
              + " HIERARCHY_UNIQUE_NAME VARCHAR, COLUMN_NAME VARCHAR, PROPERTY_NAME VARCHAR, ALTERNATIVE_PROPERTY_NAME VARCHAR,"
              + " HIERARCHY_KEY_ALIAS VARCHAR)",
          "CREATE TABLE BIMC_VARIABLE_VIEW AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, 'IP_YEAR' VARIABLE_NAME,"
              + " 'empty' VALUE_TYPE, NULL MODEL_ELEMENT_TYPE, NULL MODEL_ELEMENT_NAME, 1 \"ORDER\", 1 MANDATORY, 0 MULTILINE,"
              + " 'INTEGER' COLUMN_SQL_TYPE, 'INTEGER' COLUMN_TYPE_D, '2024' DEFAULT_VALUE, 'Year' DESCRIPTION,"
              + " '$$IP_YEAR$$' PLACEHOLDER_NAME, 'SingleValue' SELECTION_TYPE" }) {
        // Any statement that fails throws an SQLException, which ends the test before the query
        // view is built.
        s.execute(sql);
      }
    }
    IApplication application = application("HDBQV", "baeqv", "secret");
    // The description is created on the application's session anchor and then pointed at the
    // system alias and the provider.
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("HDBQV");
    // The provider is named as catalog/cube, matching CATALOG_NAME SALES and CUBE_NAME REVENUE in
    // the BIMC tables.
    description.getPropertiesExt().put("INFO_PROVIDER", "SALES/REVENUE");
    IQueryView queryView = (IQueryView) application.createService(description, BaeConnectionJobTest.class, false);

    // Adding REGION to the rows axis is what makes the result group by region; the amount appears
    // next to each member.
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    assertEquals(List.of("NORTH 15", "SOUTH 7", "Result 22"), rows(queryView));
    // The variable is addressed by its provider-qualified name, the info provider followed by
    // VARIABLE_NAME.
    ITextVariable year = (ITextVariable) queryView.getVariableProcessor().getVariable("SALES/REVENUE/IP_YEAR");
    year.setValue("2023");
    // The new value takes effect only after submitVariables, which must report success before the
    // result is read again.
    assertTrue(queryView.getVariableProcessor().submitVariables());
    // Now only the row of 100 matches the placeholder, so NORTH and the result are both 100 and
    // SOUTH drops out.
    assertEquals(List.of("NORTH 100", "Result 100"), rows(queryView));
    h2.close();
  }

  /** A query view on the column view REVENUE of SALES.ORDERS (REGION, AMOUNT BIGINT) with the given rows, on the stand-in database of the name. */
  private static IQueryView revenueQueryView(String database, String orders) throws Exception {
    // Builds the REVENUE catalog with AMOUNT as BIGINT and precision 19, and with
    // BIMC_VARIABLE_VIEW created empty so the view has no variables. The orders text is appended
    // raw to the INSERT, so it must be SQL value tuples such as "('NORTH', 10)".
    Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1", "sa", "secret");
    try (Statement s = h2.createStatement()) {
      for (String sql : new String[] {
          "CREATE SCHEMA SALES", "CREATE TABLE SALES.ORDERS (REGION VARCHAR(10), AMOUNT BIGINT)", "INSERT INTO SALES.ORDERS VALUES " + orders,
          "CREATE VIEW SALES.REVENUE AS SELECT REGION, AMOUNT FROM SALES.ORDERS",
          "CREATE TABLE M_DATABASE AS SELECT '1.00.122' AS VERSION",
          "CREATE VIEW VIEWS AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME AS VIEW_NAME FROM INFORMATION_SCHEMA.VIEWS",
          "CREATE SCHEMA SYS",
          "CREATE VIEW SYS.TABLE_COLUMNS AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS",
          "CREATE TABLE BIMC_CUBES AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, '\"SALES\".\"REVENUE\"' COLUMN_OBJECT,"
              + " 'Revenue' DESCRIPTION",
          "CREATE TABLE BIMC_DIMENSIONS AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, D DIMENSION_UNIQUE_NAME, D DIMENSION_NAME,"
              + " T DIMENSION_TYPE, 0 IS_PRIVATE_ATTRIBUTE FROM (VALUES ('[REGION]', 1), ('[Measures]', 2)) V(D, T)",
          "CREATE TABLE BIMC_DIMENSION_VIEW AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, '[REGION]' DIMENSION_UNIQUE_NAME,"
              + " 'Region' DIMENSION_CAPTION, 1 DIMENSION_TYPE, 'REGION' COLUMN_NAME, 'Region' COLUMN_CAPTION, 'STRING' COLUMN_TYPE_D,"
              + " 'NVARCHAR' COLUMN_SQL_TYPE, 'REGION' KEY_COLUMN_NAME, NULL DISPLAY_COLUMN_NAME, 'REGION' DIMENSION_COLUMN_NAME,"
              + " '\"SALES\".\"REVENUE\"' COLUMNOBJECT_NAME, 'REGION' DESC_NAME, 'REGION' DIMENSION_DESC_NAME, 83 DESC_TYPE,"
              + " 'STRING' DESC_TYPE_D, 'NVARCHAR' DESC_COLUMN_SQL_TYPE, 0 IS_PRIVATE_ATTRIBUTE, NULL UNIT_COLUMN_NAME,"
              + " NULL SEMANTIC_TYPE, NULL UNIT_TYPE",
          "CREATE TABLE BIMC_MEASURES AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, 'AMOUNT' MEASURE_NAME,"
              + " '[Measures].[AMOUNT]' MEASURE_UNIQUE_NAME, 'Amount' MEASURE_CAPTION, NULL MEASURE_UNITS, 1 MEASURE_AGGREGATOR,"
              + " 3 DATA_TYPE, 19 NUMERIC_PRECISION, 0 NUMERIC_SCALE",
          "CREATE TABLE BIMC_PROPERTIES (CATALOG_NAME VARCHAR, CUBE_NAME VARCHAR, DIMENSION_UNIQUE_NAME VARCHAR,"
              + " HIERARCHY_UNIQUE_NAME VARCHAR, COLUMN_NAME VARCHAR, PROPERTY_NAME VARCHAR, ALTERNATIVE_PROPERTY_NAME VARCHAR,"
              + " HIERARCHY_KEY_ALIAS VARCHAR)",
          "CREATE TABLE BIMC_VARIABLE_VIEW (CATALOG_NAME VARCHAR, CUBE_NAME VARCHAR, VARIABLE_NAME VARCHAR, VALUE_TYPE VARCHAR,"
              + " MODEL_ELEMENT_TYPE VARCHAR, MODEL_ELEMENT_NAME VARCHAR, \"ORDER\" INT, MANDATORY INT, MULTILINE INT,"
              + " COLUMN_SQL_TYPE VARCHAR, COLUMN_TYPE_D VARCHAR, DEFAULT_VALUE VARCHAR, DESCRIPTION VARCHAR, PLACEHOLDER_NAME VARCHAR,"
              + " SELECTION_TYPE VARCHAR)" }) {
        s.execute(sql);
      }
    }
    // The alias is the upper-cased database name; for example "baebig" becomes system alias
    // "BAEBIG".
    IApplication application = application(database.toUpperCase(), database, "secret");
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias(database.toUpperCase());
    description.getPropertiesExt().put("INFO_PROVIDER", "SALES/REVENUE");
    return (IQueryView) application.createService(description, BaeConnectionJobTest.class, false);
  }

  /** An amount beyond the int range is read whole, not cut to the largest int. */
  @Test
  void queryViewOnAColumnViewReadsAmountsBeyondTheIntRange() throws Exception {
    // The value 3000000000 lies above the int maximum of 2147483647, so the row and the total show
    // whether the amount is carried as a wider type.
    IQueryView queryView = revenueQueryView("baebig", "('NORTH', 3000000000), ('SOUTH', 7)");
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("REGION"));
    // The result is 3,000,000,000 + 7 = 3,000,007 short of nothing: 3,000,000,007, and the rows
    // output formats it with thousands separators.
    assertEquals(List.of("NORTH 3,000,000,000", "SOUTH 7", "Result 3,000,000,007"), rows(queryView));
  }

  /** The provider excludes the axis hierarchy display and list calculations from the consumer's features, and only those. */
  @Test
  void queryViewOnAColumnViewOffersExceptionsButNoAxisHierarchy() throws Exception {
    IQueryView queryView = revenueQueryView("baecap", "('NORTH', 10)");
    // Both checks run on a freshly created view with nothing on its axes.
    assertTrue(queryView.supportsExceptions());
    assertFalse(queryView.getRowsAxis().supportsHierarchy());
  }

  /** A variable change submitted while another hierarchy is assigned leaves that hierarchy assigned. */
  @Test
  void aSubmittedVariableChangeKeepsTheAssignedHierarchy() throws Exception {
    IQueryView queryView = revenueQueryView("baehier", "('NORTH', 10)");
    // The provider-side characteristic is reached through IQvCharacteristicInternal, which exposes
    // the BAECharacteristic behind the consumer characteristic.
    BAECharacteristic region = (BAECharacteristic) ((IQvCharacteristicInternal) queryView.getCharacteristic("REGION")).getProviderQvCharacteristic();
    // the region's hierarchies without the temporary tables, which the stand-in database can't fill
    BAECharacteristic characteristic = new BAECharacteristic(region.getSelectionObject(), "REGION", "Region") {
      public BAEComponentList getSelectionStateComponentList() {
        return region.getSelectionStateComponentList();
      }

      protected BAEHierarchy createHierarchy(BAEMdHierarchy mdHierarchy) {
        return new BAEParentChildHierarchy(this, mdHierarchy) {
          public void createTemporaryTable() {
          }

          public void dropTemporaryTable() {
          }
        };
      }
    };
    // Both metadata hierarchies belong to the subclass characteristic, so events on either can
    // affect which one it has assigned.
    BAEMdHierarchy assigned = new BAEMdHierarchy("H1", BAEHierarchyType.PARENT_CHILD, "H1", "H1", null, characteristic);
    BAEMdHierarchy other = new BAEMdHierarchy("H2", BAEHierarchyType.PARENT_CHILD, "H2", "H2", null, characteristic);
    // H1 is assigned before any event, so H1 is the state the assertions expect to survive.
    characteristic.setHierarchy(assigned);
    // The change event comes before the submit event, in the order the variable processor would
    // raise them. Here H2 has no parameters.
    other.onEvent(EventFactory.createEvent(IVariableProcessor.VARIABLE_CHANGE, (Object) null, (Object) null));
    other.onEvent(EventFactory.createEvent(IVariableProcessor.VARIABLES_SUBMITTED, (Object) null, (Object) null));
    assertSame(assigned, characteristic.getHierarchy().getMdHierarchy());
    other.getParameters().add(null); // the changed variable (null here) is now also a parameter of the other hierarchy
    // The same change-then-submit sequence is repeated now that H2 lists a parameter, and H1 must
    // still be assigned afterwards.
    other.onEvent(EventFactory.createEvent(IVariableProcessor.VARIABLE_CHANGE, (Object) null, (Object) null));
    other.onEvent(EventFactory.createEvent(IVariableProcessor.VARIABLES_SUBMITTED, (Object) null, (Object) null));
    assertSame(assigned, characteristic.getHierarchy().getMdHierarchy());
  }

  /** Sorting by hierarchy sorts the characteristic's result set by hierarchy. */
  @Test
  void sortingByHierarchySetsTheCharacteristicsSortingType() throws Exception {
    IQueryView queryView = revenueQueryView("baesort", "('NORTH', 10)");
    BAECharacteristic region = (BAECharacteristic) ((IQvCharacteristicInternal) queryView.getCharacteristic("REGION")).getProviderQvCharacteristic();
    // Sorting is applied through the query-view sorting object; the check below reads the effect
    // on the characteristic's result-set sorting.
    new BAEQvHierarchySorting(region, Sorting.Type.HIERARCHY).setSortByHierarchy();
    assertEquals(Sorting.Type.HIERARCHY, region.getResultSetSorting().getType());
  }

  /** A connect that the system asks to repeat, with no destination provider for other properties, fails instead of hanging. */
  @Test
  void aRepeatedConnectWithAWrongPasswordIsReportedWithoutADestinationProvider() throws Exception {
    Connection h2 = DriverManager.getConnection("jdbc:h2:mem:baerepeat;DB_CLOSE_DELAY=-1", "sa", "secret");
    ApplicationFactory.initializeDefaultLayers();
    Properties system = new Properties();
    system.put("ConnectionType", "BAE");
    system.put("ConnectionURL", "jdbc:sap://127.0.0.1:30015/?databaseName=baerepeat");
    system.put("UserName", "sa");
    system.put("Password", "wrong");
    // This property asks for the connect to be repeated. No destination provider is set up here to
    // supply other properties for the retry.
    system.put("connection.repeat", "true");
    StandaloneConnectorLandscape.init().setSystem("HDBREPEAT", system);
    IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
    // assertTimeoutPreemptively runs the call on another thread and aborts it after 20 seconds, so
    // a hang fails this test instead of blocking the suite.
    assertTimeoutPreemptively(Duration.ofSeconds(20), () -> assertThrows(BAEConnectionException.class,
        () -> application.getConnectionPool().getConnection("HDBREPEAT", true).getConnection()));
    h2.close();
  }

  /** Days whose text column holds no text are shown by their keys. */
  @Test
  void queryViewOnAColumnViewShowsDaysWithoutText() throws Exception {
    // The day dimension takes its text from DAY_TEXT (DESC_NAME), and both rows hold NULL there.
    Connection h2 = DriverManager.getConnection("jdbc:h2:mem:baeday;DB_CLOSE_DELAY=-1", "sa", "secret");
    try (Statement s = h2.createStatement()) {
      for (String sql : new String[] {
          "CREATE SCHEMA SALES", "CREATE TABLE SALES.ORDERS (ORDER_DAY DATE, DAY_TEXT VARCHAR(20), AMOUNT BIGINT)",
          "INSERT INTO SALES.ORDERS VALUES (DATE '2024-01-02', NULL, 10), (DATE '2024-01-03', NULL, 7)",
          "CREATE VIEW SALES.REVENUE AS SELECT ORDER_DAY, DAY_TEXT, AMOUNT FROM SALES.ORDERS",
          "CREATE TABLE M_DATABASE AS SELECT '1.00.122' AS VERSION",
          "CREATE VIEW VIEWS AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME AS VIEW_NAME FROM INFORMATION_SCHEMA.VIEWS",
          "CREATE SCHEMA SYS",
          "CREATE VIEW SYS.TABLE_COLUMNS AS SELECT TABLE_SCHEMA AS SCHEMA_NAME, TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS",
          "CREATE TABLE BIMC_CUBES AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, '\"SALES\".\"REVENUE\"' COLUMN_OBJECT,"
              + " 'Revenue' DESCRIPTION",
          "CREATE TABLE BIMC_DIMENSIONS AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, D DIMENSION_UNIQUE_NAME, D DIMENSION_NAME,"
              + " T DIMENSION_TYPE, 0 IS_PRIVATE_ATTRIBUTE FROM (VALUES ('[ORDER_DAY]', 1), ('[Measures]', 2)) V(D, T)",
          "CREATE TABLE BIMC_DIMENSION_VIEW AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, '[ORDER_DAY]' DIMENSION_UNIQUE_NAME,"
              + " 'Day' DIMENSION_CAPTION, 1 DIMENSION_TYPE, 'ORDER_DAY' COLUMN_NAME, 'Day' COLUMN_CAPTION, 'DATE' COLUMN_TYPE_D,"
              + " 'DATE' COLUMN_SQL_TYPE, 'ORDER_DAY' KEY_COLUMN_NAME, NULL DISPLAY_COLUMN_NAME, 'ORDER_DAY' DIMENSION_COLUMN_NAME,"
              + " '\"SALES\".\"REVENUE\"' COLUMNOBJECT_NAME, 'DAY_TEXT' DESC_NAME, 'DAY_TEXT' DIMENSION_DESC_NAME, 83 DESC_TYPE,"
              + " 'STRING' DESC_TYPE_D, 'NVARCHAR' DESC_COLUMN_SQL_TYPE, 0 IS_PRIVATE_ATTRIBUTE, NULL UNIT_COLUMN_NAME,"
              + " NULL SEMANTIC_TYPE, NULL UNIT_TYPE",
          "CREATE TABLE BIMC_MEASURES AS SELECT 'SALES' CATALOG_NAME, 'REVENUE' CUBE_NAME, 'AMOUNT' MEASURE_NAME,"
              + " '[Measures].[AMOUNT]' MEASURE_UNIQUE_NAME, 'Amount' MEASURE_CAPTION, NULL MEASURE_UNITS, 1 MEASURE_AGGREGATOR,"
              + " 3 DATA_TYPE, 19 NUMERIC_PRECISION, 0 NUMERIC_SCALE",
          "CREATE TABLE BIMC_PROPERTIES (CATALOG_NAME VARCHAR, CUBE_NAME VARCHAR, DIMENSION_UNIQUE_NAME VARCHAR,"
              + " HIERARCHY_UNIQUE_NAME VARCHAR, COLUMN_NAME VARCHAR, PROPERTY_NAME VARCHAR, ALTERNATIVE_PROPERTY_NAME VARCHAR,"
              + " HIERARCHY_KEY_ALIAS VARCHAR)",
          "CREATE TABLE BIMC_VARIABLE_VIEW (CATALOG_NAME VARCHAR, CUBE_NAME VARCHAR, VARIABLE_NAME VARCHAR, VALUE_TYPE VARCHAR,"
              + " MODEL_ELEMENT_TYPE VARCHAR, MODEL_ELEMENT_NAME VARCHAR, \"ORDER\" INT, MANDATORY INT, MULTILINE INT,"
              + " COLUMN_SQL_TYPE VARCHAR, COLUMN_TYPE_D VARCHAR, DEFAULT_VALUE VARCHAR, DESCRIPTION VARCHAR, PLACEHOLDER_NAME VARCHAR,"
              + " SELECTION_TYPE VARCHAR)" }) {
        s.execute(sql);
      }
    }
    IApplication application = application("HDBDAY", "baeday", "secret");
    IQvServiceDescription description = (IQvServiceDescription) IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("HDBDAY");
    description.getPropertiesExt().put("INFO_PROVIDER", "SALES/REVENUE");
    IQueryView queryView = (IQueryView) application.createService(description, BaeConnectionJobTest.class, false);
    // ORDER_DAY on the rows axis groups the amounts by day.
    queryView.getRowsAxis().getCharacteristics().add(queryView.getCharacteristic("ORDER_DAY"));
    // Each member is shown by its key because its text is empty, and the result is 10 + 7 = 17.
    assertEquals(List.of("2024-01-02 10", "2024-01-03 7", "Result 17"), rows(queryView));
    h2.close();
  }
}
