/*
 * Runs query views from the SDK relational converter against an in-memory H2 database. A static
 * setup fills a SALES table, registers it as system H2 in the standalone connector landscape and
 * creates one application that every test shares. Query views come from that application through a
 * service description naming the system and a TABLE or SQL_STRING property. Their results are
 * flattened into text lines for comparison. Other tests call DataSourceFactory and RelHierarchy
 * directly, the latter with proxy objects that answer by method name, and one captures the bundle
 * activator's printout.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.State;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy.RelHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNode;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.DataSourceFactory;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URRuntimeException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The SDK converters (007_bi): query views over an SDK JDBC connection to H2, and the bundle's version. */
class SdkRelationalQueryViewJobTest {

  /**
   * DB_CLOSE_DELAY=-1 keeps the in-memory database alive across connections until SHUTDOWN, so
   * connections opened elsewhere see the table created here.
   */
  private static final String URL = "jdbc:h2:mem:udirelqv;DB_CLOSE_DELAY=-1";
  /**
   * Held open for the whole class; SHUTDOWN runs on it after all tests.
   */
  private static Connection h2;
  private static IApplication application;

  @BeforeAll
  static void databaseAndSystem() throws Exception {
    h2 = DriverManager.getConnection(URL, "sa", "");
    Statement st = h2.createStatement();
    st.execute("CREATE TABLE SALES(REGION VARCHAR(10), PRODUCT VARCHAR(10), AMOUNT INT)");
    // AMOUNT sums per region to NORTH 15, SOUTH 10 and WEST 1, with a total of 26, and per product
    // to APPLE 18 and PEAR 8; WEST has no PEAR row.
    st.execute("INSERT INTO SALES VALUES ('NORTH','APPLE',10), ('NORTH','PEAR',5), ('SOUTH','APPLE',7), ('SOUTH','PEAR',3), ('WEST','APPLE',1)");
    ApplicationFactory.initializeDefaultLayers();
    // The landscape is initialized and given the system before the application is created; the
    // alias H2 is the one every service description below names.
    IStandaloneConnectorLandscape landscape = StandaloneConnectorLandscape.init();
    Properties system = new Properties();
    system.put("ConnectionType", "UDI");
    system.put("DriverClassName", "org.h2.Driver");
    system.put("ConnectionURL", URL);
    system.put("UserName", "sa");
    system.put("Password", "");
    landscape.setSystem("H2", system);
    application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
  }

  @AfterAll
  static void dropDatabase() throws Exception {
    h2.createStatement().execute("SHUTDOWN");
  }

  /**
   * For callers that need a view, since createQueryView can return null, as it does when TABLE and
   * SQL_STRING are given together.
   */
  private static IQueryView queryView(String name, String value) {
    IQueryView queryView = createQueryView(name, value);
    assertNotNull(queryView);
    return queryView;
  }

  /**
   * Properties come as name and value pairs; an odd count throws ArrayIndexOutOfBoundsException on
   * the last name.
   */
  private static IQueryView createQueryView(String... properties) {
    IQvServiceDescription description = IQueryView.SERVICE_TYPE_QUERY_VIEW
        .createServiceDescription(application.getSessionAnchor());
    description.setSystemAlias("H2");
    for (int i = 0; i < properties.length; i += 2) {
      description.getPropertiesExt().put(properties[i], properties[i + 1]);
    }
    return (IQueryView) application.createService(description, SdkRelationalQueryViewJobTest.class, false);
  }

  /** Each row as "MEMBER ... = cell | cell ...", as the CSV query view test reads it. */
  private static List<String> rows(IQueryView queryView) {
    IResultSet resultSet = queryView.getResultSet();
    List<String> rows = new ArrayList<String>();
    for (int r = 0; r < resultSet.getRowsAxis().getTuplesCount(); r++) {
      IRsAxisTuple tuple = resultSet.getRowsAxis().getTuple(r);
      StringBuilder line = new StringBuilder();
      for (int e = 0; e < tuple.size(); e++) {
        // A space follows each member name, then '=' is added, and a space precedes each cell, so
        // one region and one cell give "NORTH = 15"; an empty formatted value leaves two spaces,
        // as in "WEST = 1  1".
        line.append(tuple.getElement(e).getCharacteristicMember().getName()).append(' ');
      }
      line.append('=');
      for (int c = 0; c < resultSet.getColumnsAxis().getDataCount(); c++) {
        line.append(' ').append(resultSet.getDataCell(c, r).getFormattedValue());
      }
      rows.add(line.toString());
    }
    return rows;
  }

  private static void sameAsTheCsvQueryView(IQueryView queryView) {
    // With REGION alone on the rows there is one data column, plus a RESULT row summing all
    // regions to 26.
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    queryView.getRowsAxis().getCharacteristics().add(region);
    assertEquals(List.of("NORTH = 15", "SOUTH = 10", "WEST = 1", "RESULT = 26"), rows(queryView));

    // PRODUCT on the columns gives APPLE, PEAR and a result column; WEST has no PEAR, so its
    // middle cell is empty.
    queryView.getColumnsAxis().getCharacteristics().add(queryView.getCharacteristic("PRODUCT"));
    assertEquals(List.of("NORTH = 10 5 15", "SOUTH = 7 3 10", "WEST = 1  1", "RESULT = 18 8 26"), rows(queryView));

    // Selecting SOUTH keeps only its row, and RESULT then sums just that selection.
    region.getSelectionState().addMember(region.getMember("SOUTH"));
    assertEquals(List.of("SOUTH = 7 3 10", "RESULT = 7 3 10"), rows(queryView));
  }

  @Test
  void tableQueryViewGivesTheCsvResult() {
    sameAsTheCsvQueryView(queryView("TABLE", "SALES"));
  }

  @Test
  void sqlQueryViewGivesTheCsvResult() {
    sameAsTheCsvQueryView(queryView("SQL_STRING", "select REGION, PRODUCT, AMOUNT from SALES"));
  }

  @Test
  void twoFilteredMembersAreJoinedByOr() {
    IQueryView queryView = queryView("TABLE", "SALES");
    IQvCharacteristic region = queryView.getCharacteristic("REGION");
    queryView.getRowsAxis().getCharacteristics().add(region);
    // With two members selected, both rows stay, SOUTH 10 and WEST 1, and RESULT sums only those
    // to 11.
    region.getSelectionState().addMember(region.getMember("SOUTH"));
    region.getSelectionState().addMember(region.getMember("WEST"));
    assertEquals(List.of("SOUTH = 10", "WEST = 1", "RESULT = 11"), rows(queryView));
  }

  @Test
  void aFailingFirstRowFetchIsAnErrorAndNoEmptyResult() throws Exception {
    // A separate connection is closed after the query, so the result set's first fetch fails while
    // the shared connection and the database stay open. getRelationalResultSet must throw
    // URRuntimeException rather than give an empty result.
    Connection dropped = DriverManager.getConnection(URL, "sa", "");
    ResultSet rows = dropped.createStatement().executeQuery("select * from SALES");
    dropped.close();
    assertThrows(URRuntimeException.class, () -> DataSourceFactory.getRelationalResultSet(rows, List.of()));
  }

  @Test
  void aFilterValueThatCannotBeConvertedGivesNoData() {
    // what the provider builds, without a query, when a filter value does not fit its field
    assertEquals(State.NO_DATA_AVAILABLE, DataSourceFactory.getRelationalResultSet(null, List.of()).getState());
  }

  @Test
  void tableAndSqlStringTogetherGiveNoQueryView() {
    // Giving both TABLE and SQL_STRING makes createService return null instead of a query view.
    assertNull(createQueryView("TABLE", "SALES", "SQL_STRING", "select * from SALES"));
  }

  /** A provider object giving each named method the value after its name, and null to all others. */
  private static <T> T stub(Class<T> type, Object... answers) {
    Map<Object, Object> map = new HashMap<Object, Object>();
    for (int i = 0; i < answers.length; i += 2) {
      map.put(answers[i], answers[i + 1]);
    }
    // equals and hashCode answer by identity, because a map lookup would give null and unboxing
    // that into their primitive results throws. Two stubs built alike, such as country and city,
    // therefore stay distinct. Any other method with a primitive result must be named, or it fails
    // the same way.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
        method.getName().equals("equals") ? proxy == args[0]
            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : map.get(method.getName())));
  }

  private static IRelationalNodeType nodeType() {
    // A node type with no presentations and a key field of string type.
    return stub(IRelationalNodeType.class, "getPresentations", List.of(), "getKeyField", stub(IField.class, "getValueType", ValueType.STRING));
  }

  @Test
  void parentAndChildOfAnotherNodeTypeAreTheNodesOfTheirOwnType() {
    // RelHierarchy needs a real RelCharacteristic, taken here from REGION in a table query view.
    IQvCharacteristicInternal region = (IQvCharacteristicInternal) queryView("TABLE", "SALES").getCharacteristic("REGION");
    IRelationalNodeType country = nodeType();
    IRelationalNodeType city = nodeType();
    // The list is filled only after the child exists, because the child's stub points at the
    // parent and the parent's stub at this list.
    List<IRelationalNode> children = new ArrayList<IRelationalNode>();
    IRelationalNode parent = stub(IRelationalNode.class, "getType", MemberType.HIERARCHY_NODE, "getNodeType", country, "getChildren", children);
    IRelationalNode child = stub(IRelationalNode.class, "getType", MemberType.HIERARCHY_NODE, "getNodeType", city, "getParent", parent);
    children.add(child);
    RelHierarchy hierarchy = new RelHierarchy((RelCharacteristic) region.getProviderQvCharacteristic(),
        stub(IRelationalHierarchy.class, "getNodeTypes", List.of(country, city)));
    // The child is of type city and its parent of type country. createMember on the parent must
    // give the very object that is the child node's parent, and that parent's first child must be
    // the child node again.
    IProviderNode node = (IProviderNode) hierarchy.createMember(child);
    assertSame(hierarchy.createMember(parent), node.getParent());
    assertSame(node, node.getParent().getChildren().get(0));
  }

  @Test
  void activatorPrintsItsVersion() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // System.out is swapped for a buffer while main runs and restored in finally, so later output
    // reaches the console even if main throws.
    System.setOut(new PrintStream(out));
    try {
      com.sap.ip.bi.bundle.conv.dac.res.oqqv.Activator.main(new String[0]);
    } finally {
      System.setOut(stdout);
    }
    assertTrue(out.toString().contains("VERSION: 1.0.0.0"), out.toString());
  }
}
