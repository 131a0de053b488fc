/*
 * Drives the three remote data-source beans directly through their synchronous message listener,
 * the way the RFC adapter would. A one-time setup creates an in-memory H2 database, wraps it in
 * the JDBC connector and binds it under the adapter naming path, next to a binding that is not a
 * connector. The call helper builds a request record from name/value pairs and a response record
 * holding two proxy tables. Each bean's output rows and message rows are thereby captured as plain
 * maps, and the tests check them column by column.
 */
package com.sap.ip.bi.sdk.datasource.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcManagedConnectionFactory;

import java.lang.reflect.Proxy;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

import javax.resource.Referenceable;

import local.bi.host.DeployedConnectors;

import org.eclipse.jetty.plus.jndi.Resource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The remote data-source beans called as the RFC adapter calls them, with SDK_UDC deployed (JDBC connector on H2). */
class UDConnectBeansJobTest {

    /** The RFC adapter's records: parameters by name, tables as result sets of rows. */
    static class Record extends HashMap implements MappedRecord {
        /**
         * The name is fixed and both setters are no-ops, so a record's whole content is its map
         * entries.
         */
        public String getRecordName() { return "RFC"; }
        public void setRecordName(String name) { }
        public String getRecordShortDescription() { return null; }
        public void setRecordShortDescription(String description) { }
        public Object clone() { return super.clone(); }
    }

    /** A table parameter: moveToInsertRow, updateString and insertRow append a row. */
    static ResultSet table(List<Map<String, String>> rows) {
        // A one-element array lets the lambda replace the row in progress. It is shared by every
        // call on this proxy, so calling updateString before the first moveToInsertRow throws
        // NullPointerException on the null row.
        Map<String, String>[] row = new Map[1];
        return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class[] { ResultSet.class },
                (proxy, method, args) -> {
                    // Any other ResultSet method fails loudly, so a bean that reads or navigates a
                    // table is caught instead of silently getting null back.
                    switch (method.getName()) {
                    case "moveToInsertRow": row[0] = new LinkedHashMap<String, String>(); return null;
                    case "updateString": row[0].put((String) args[0], (String) args[1]); return null;
                    // The map that was built is added itself, not copied, so further updateString
                    // calls without a new moveToInsertRow would change a row already in the list.
                    case "insertRow": rows.add(row[0]); return null;
                    default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @BeforeAll
    static void deployConnector() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after this connection is
        // dropped, so the connector's own connections to jdbc:h2:mem:udc still see these tables.
        java.sql.Connection h2 = DriverManager.getConnection("jdbc:h2:mem:udc;DB_CLOSE_DELAY=-1", "sa", "");
        h2.createStatement().execute("CREATE TABLE ORDERS(ID INT, QTY SMALLINT, PRICE DECIMAL(9,2), ITEM VARCHAR(30), CREATED TIMESTAMP)");
        h2.createStatement().execute("CREATE TABLE ORDER_ITEMS(ID INT)");
        // Two tables and a view share the ORDER prefix, so the wildcard search below must return
        // both kinds of object.
        h2.createStatement().execute("CREATE VIEW ORDER_VIEW AS SELECT ID FROM ORDERS");
        JdbcManagedConnectionFactory mcf = new JdbcManagedConnectionFactory();
        mcf.setDriverName("org.h2.Driver");
        mcf.setURL("jdbc:h2:mem:udc");
        mcf.setUserName("sa");
        mcf.setPassword("");
        // Binds the connector factory under deployedAdapters/<name>/shareable/<name>; the
        // logical-system bean is expected to list SDK_UDC from this binding.
        new Resource("deployedAdapters/SDK_UDC/shareable/SDK_UDC",
                DeployedConnectors.deploy("SDK_UDC", (Referenceable) mcf.createConnectionFactory(new BIConnectionManager())));
        // A binding that holds a plain string instead of a connector factory; the system list must
        // leave it out.
        new Resource("deployedAdapters/OTHER/shareable/OTHER", "not an SDK connector");
    }

    /**
     * request is read as alternating name, value pairs, e.g. (I_QSYSTEMNAME, SDK_UDC,
     * I_DATASOURCE, ORDERS) gives two parameters. An odd count throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    private static List<Map<String, String>> call(Object bean, String table, String... request) {
        Record req = new Record();
        for (int i = 0; i < request.length; i += 2)
            req.put(request[i], request[i + 1]);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        List<Map<String, String>> messages = new ArrayList<Map<String, String>>();
        Record resp = new Record();
        resp.put(table, table(rows));
        resp.put("E_T_MESSAGE", table(messages));
        ((com.sap.mw.jco.jra.SynchronousMessageListener) bean).onMessage(req, resp, null);
        // Message rows are appended after any data rows. A call that fails with no data therefore
        // returns only its messages, which the error test compares as whole lists.
        if (!messages.isEmpty())
            rows.addAll(messages);
        return rows;
    }

    /**
     * Takes one column from each row in order and adds null where a row lacks it, so mixed-in
     * message rows give null entries.
     */
    private static List<String> column(List<Map<String, String>> rows, String name) {
        List<String> values = new ArrayList<String>();
        for (Map<String, String> row : rows)
            values.add(row.get(name));
        return values;
    }

    @Test
    void logicalSystemsDataSourcesAndFields() {
        List<Map<String, String>> systems = call(new RSSDK_LOGSYS_REMOTE_GET_Server(), "E_T_SYSTEMS", "I_RESADAPTERNM", "RA");
        assertTrue(systems.contains(Map.of("QSYSTEMNAME", "SDK_UDC", "RESADAPTERNM", "RA", "TXTLG", "SDK_UDC")), systems.toString());
        // The OTHER binding, which is not a connector, must not show up as a system.
        assertTrue(!column(systems, "QSYSTEMNAME").contains("OTHER"));

        // "*" is the wildcard; tables and views of every schema
        assertEquals(List.of("ORDERS", "ORDER_ITEMS", "ORDER_VIEW"), column(call(new RSSDK_DATASOURCES_REMOTE_GET_Server(),
                "E_T_DST", "I_QSYSTEMNAME", "SDK_UDC", "I_DATASOURCE_NAME", "ORDER*"), "DATASOURCE"));
        // A bare wildcard may list further objects of the database, so only containment is checked
        // here.
        assertTrue(column(call(new RSSDK_DATASOURCES_REMOTE_GET_Server(), "E_T_DST", "I_QSYSTEMNAME", "SDK_UDC",
                "I_DATASOURCE_NAME", "*"), "DATASOURCE").containsAll(List.of("ORDERS", "ORDER_ITEMS", "ORDER_VIEW")));

        List<String> fields = new ArrayList<String>();
        for (Map<String, String> f : call(new RSSDK_FIELDS_REMOTE_GET_Server(), "E_T_DSFIELDS",
                "I_QSYSTEMNAME", "SDK_UDC", "I_DATASOURCE", "ORDERS"))
            fields.add(f.get("POSIT") + " " + f.get("FIELDNM") + " " + f.get("INTTYPE") + " " + f.get("INTLEN") + " " + f.get("DECIMALS"));
        // The TIMESTAMP column comes back as two fields, a date part and a time part, with the
        // suffixed names shown. CREATED, the fifth column, therefore fills positions 4 and 5.
        assertEquals(List.of("0 ID I 32 0", "1 QTY s 16 0", "2 PRICE P 9 2", "3 ITEM C 30 0",
                "4 CREATED_D* D 8 0", "5 CREATED_T* T 6 0"), fields);
    }

    @Test
    void errorsGoToTheMessageTable() {
        // Without I_QSYSTEMNAME the bean writes no data rows and exactly one message, number 100.
        assertEquals(List.of(Map.of("MSGID", "RSSDK", "MSGNO", "100", "TEXT", "No system name given")),
                call(new RSSDK_DATASOURCES_REMOTE_GET_Server(), "E_T_DST", "I_DATASOURCE_NAME", "*"));
        assertEquals(List.of(Map.of("MSGID", "RSSDK", "MSGNO", "200", "TEXT", "Table: NOPE not found")),
                call(new RSSDK_FIELDS_REMOTE_GET_Server(), "E_T_DSFIELDS", "I_QSYSTEMNAME", "SDK_UDC", "I_DATASOURCE", "NOPE"));
        // A system name that is not bound also yields message 100. Its text starts with the
        // connect failure and may go on with details, so only the prefix is compared.
        List<Map<String, String>> rows = call(new RSSDK_FIELDS_REMOTE_GET_Server(), "E_T_DSFIELDS",
                "I_QSYSTEMNAME", "SDK_NONE", "I_DATASOURCE", "ORDERS");
        assertEquals("100", rows.get(0).get("MSGNO"));
        assertTrue(rows.get(0).get("TEXT").startsWith("Cannot connect to SDK_NONE"), rows.toString());
    }
}
