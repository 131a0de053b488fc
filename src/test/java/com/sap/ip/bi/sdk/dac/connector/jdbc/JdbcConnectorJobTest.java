/*
 * Tests the JDBC connector against an in-memory H2 database that is created once before all tests
 * and shut down after them. DB_CLOSE_DELAY=-1 and the static connection keep the database alive
 * between connections, so each connection opened through factory sees the same three tables. The
 * tests cover listing tables and columns, native SQL, queries built with the command processor,
 * LIKE and table-type filters in the object finder, and the error raised for a wrong password.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.torberel.connector.connection.IConnectionFactory;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/** The JDBC connector on an in-process H2 database. */
class JdbcConnectorJobTest {

    /**
     * A named in-memory database, shared by all connections in this JVM that use this URL.
     */
    private static final String URL = "jdbc:h2:mem:sdkjdbc;DB_CLOSE_DELAY=-1";
    private static java.sql.Connection h2;

    @BeforeAll
    static void createDatabase() throws Exception {
        // H2 creates a new database with user sa and the password given here; factory("") logs on
        // with the same empty password.
        h2 = DriverManager.getConnection(URL, "sa", "");
        Statement st = h2.createStatement();
        st.execute("CREATE TABLE SALES(ID INT PRIMARY KEY, REGION VARCHAR(20), AMOUNT DECIMAL(10,2))");
        st.execute("CREATE TABLE SALES_ARCHIVE(ID INT)");
        st.execute("CREATE TABLE REGIONS(CODE VARCHAR(4))");
        // Amounts are stored with two decimals, so 20.00 reads back from getBigDecimal as "20.00".
        st.execute("INSERT INTO SALES VALUES (1, 'EAST', 10.50), (2, 'WEST', 20.00), (3, 'NORTH', 7.25)");
    }

    @AfterAll
    static void dropDatabase() throws Exception {
        h2.createStatement().execute("SHUTDOWN");
    }

    /**
     * A new managed connection factory on each call; only the password varies, so a test can pass
     * a wrong one.
     */
    private static IConnectionFactory factory(String password) throws Exception {
        JdbcManagedConnectionFactory mcf = new JdbcManagedConnectionFactory();
        mcf.setDriverName("org.h2.Driver");
        mcf.setURL(URL);
        mcf.setUserName("sa");
        mcf.setPassword(password);
        return (IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager());
    }

    /**
     * Reads columns 1 to 3 as int, string and BigDecimal, so it fits only results shaped like ID,
     * REGION, AMOUNT; the result set is closed afterwards.
     */
    private static List<String> rows(ResultSet rs) throws Exception {
        List<String> rows = new ArrayList<String>();
        while (rs.next())
            rows.add(rs.getInt(1) + "|" + rs.getString(2) + "|" + rs.getBigDecimal(3));
        rs.close();
        return rows;
    }

    /**
     * Matches the exact name, case-sensitively; H2 stores unquoted names in upper case, so "SALES"
     * is found.
     */
    private static Table table(List tables, String name) {
        for (Object t : tables)
            if (((Table) t).getName().equals(name))
                return (Table) t;
        throw new AssertionError(name + " not listed");
    }

    @Test
    void listsTablesAndRunsNativeSqlAndQueries() throws Exception {
        IBIConnection connection = (IBIConnection) factory("").getConnection();
        IBIRelational relational = connection.getRelational();

        List tables = relational.getTable();
        // Three tables: SALES, SALES_ARCHIVE and REGIONS.
        assertEquals(3, tables.size());
        Table sales = table(tables, "SALES");
        List<String> columns = new ArrayList<String>();
        for (Object c : relational.getColumn(sales))
            columns.add(((Column) c).getName() + ":" + ((Column) c).getType().getName());
        // Types carry H2's own names, so VARCHAR is reported as CHARACTER VARYING.
        assertEquals(List.of("ID:INTEGER", "REGION:CHARACTER VARYING", "AMOUNT:DECIMAL"), columns);

        List<String> expected = List.of("1|EAST|10.50", "2|WEST|20.00", "3|NORTH|7.25");
        assertEquals(expected, rows(relational.getResultSet("SELECT ID, REGION, AMOUNT FROM SALES ORDER BY ID")));

        IBIQuery query = relational.createQuery();
        IBICommandProcessor cp = query.getCommandProcessor();
        cp.addTable(sales);
        for (Object c : sales.getFeature())
            cp.addColumn((Column) c);
        // The generated SQL quotes every identifier, qualifies the table with schema PUBLIC and
        // aliases it T1; columns follow the order in which they were added.
        assertEquals("SELECT T1.\"ID\", T1.\"REGION\", T1.\"AMOUNT\" FROM \"PUBLIC\".\"SALES\" T1",
                relational.getNativeRepresentation(query));
        assertEquals(expected, rows(query.execute()));
        connection.close();
    }

    @Test
    void findsTablesByLikePatternAndType() throws Exception {
        IBIConnection connection = (IBIConnection) factory("").getConnection();
        IBIRelational relational = connection.getRelational();
        List<String> names = new ArrayList<String>();
        for (Object t : relational.getObjectFinder().findTable((String) null, "PUBLIC", "SALES%"))
            names.add(((Table) t).getName());
        // SALES% matches both names beginning with SALES.
        assertEquals(List.of("SALES", "SALES_ARCHIVE"), names);
        // "_" stands for one character only
        assertEquals(1, relational.getObjectFinder().findTable((String) null, "PUBLIC", "REGION_").size());
        // The schema holds no views, so filtering by VIEW leaves nothing although the pattern
        // matches two tables.
        assertTrue(relational.getObjectFinder().findTable((String) null, "PUBLIC", "SALES%",
                new TableType[] { TableType.VIEW }).isEmpty());
        connection.close();
    }

    @Test
    void wrongPasswordFailsWithResourceException() throws Exception {
        IConnectionFactory factory = factory("wrong");
        // Building the factory with the wrong password succeeds; the failure comes only when a
        // connection is opened.
        BIResourceException e = assertThrows(BIResourceException.class, () -> factory.getConnection());
        // the text of message id sdk.dac.connector_1100 in the SDK's messages.properties, not the id
        assertEquals("The connection cannot be opened; check the connection properties, user and password", e.getMessage());
    }
}
