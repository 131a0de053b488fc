/*
 * Starts the trial area web application in Jetty once for the class and posts form parameters to
 * its servlets as a browser would. Each test checks fragments of the returned HTML: the system,
 * table and column steps, the JDBC and UD query pages, and error pages. Another checks how many H2
 * sessions remain after failed queries. All requests go to the same server and database.
 */
package com.sap.ip.bi.sdk.trialarea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.WebAppServer;
import com.sap.ip.bi.sdk.trialarea.connector.servlet.model.JDBCModel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The trial area (110) in Jetty, SDK_H2 bound by its jetty-env.xml: systems, tables, columns, query rows. */
class TrialAreaJobTest {

    private static WebAppServer jetty;

    @BeforeAll
    static void start() throws Exception {
        // The web app directory is relative, so the tests must run from the directory that holds
        // 110_servlet.
        jetty = new WebAppServer("/trialarea", "110_servlet/src/main/webapp");
    }

    @AfterAll
    static void stop() throws Exception {
        jetty.stop();
    }

    /**
     * A missing fragment fails with the whole page as the message.
     */
    private static void contains(String page, String... parts) {
        for (String part : parts)
            assertTrue(page.contains(part), part + " not in:\n" + page);
    }

    @Test
    void systemsTablesColumnsAndRowsPageByPage() throws Exception {
        // Control1 lists systems and posts to Control2, which lists the chosen system's tables;
        // Control3 then lists a table's columns with their SQL types.
        contains(jetty.get("/Control1"), "<option value=\"SDK_H2\">SDK_H2</option>", "action=\"Control2\"");
        contains(jetty.post("/Control2", "sys_jdbc=SDK_H2"),
                "<option value=\"CUSTOMERS\">CUSTOMERS</option>", "<option value=\"ORDERS\">ORDERS</option>");
        String step3 = jetty.post("/Control3", "sys_jdbc=SDK_H2&tableName=ORDERS");
        contains(step3, "value=\"AMOUNT\"> AMOUNT (DECIMAL)", "value=\"CREATED\"> CREATED (TIMESTAMP)");
        // H2 knows no SET ROWCOUNT: no row limit offered
        assertTrue(!step3.contains("numberOfRows"), step3);

        // The generated SELECT quotes each chosen column and the table, HTML-escaped as &quot;,
        // and result rows alternate even and odd classes.
        contains(jetty.post("/TestJDBCConnection", "sys_jdbc=SDK_H2&tableName=CUSTOMERS&some=x&columns=NAME&columns=CITY"),
                "<code>SELECT &quot;NAME&quot;, &quot;CITY&quot; FROM &quot;CUSTOMERS&quot;</code>",
                "<td class=\"even\">Miller</td><td class=\"even\">Boston</td>",
                "<td class=\"odd\">Novak</td>", "Columns of CUSTOMERS:\nID, NAME, CITY");
        // A query parameter is run as entered rather than generated; ORDERS holds 3 rows.
        contains(jetty.post("/TestJDBCConnection", "sys_jdbc=SDK_H2&tableName=CUSTOMERS&query=SELECT+COUNT(*)+FROM+ORDERS"),
                "(as entered)", "<td class=\"even\">3</td>");
        // %3F decodes to '?', so the literal comes back as Paid?.
        contains(jetty.post("/TestJDBCConnection", "sys_jdbc=SDK_H2&tableName=CUSTOMERS&query=SELECT+'Paid%3F'+FROM+ORDERS"),
                "<td class=\"even\">Paid?</td>");
        // The UD connection qualifies the table with schema PUBLIC and alias T1, and AMOUNT keeps
        // its two decimals.
        contains(jetty.post("/TestUDConnection", "sys_jdbc=SDK_H2&tableName=ORDERS&columns=ID&columns=AMOUNT"),
                "Generated query: <code>SELECT T1.&quot;ID&quot;, T1.&quot;AMOUNT&quot; FROM &quot;PUBLIC&quot;.&quot;ORDERS&quot; T1</code>",
                "<td class=\"even\">10</td><td class=\"even\">250.00</td>");
    }

    /** The H2 sessions open on the trial area's database. */
    private static int sessions(Connection h2) throws Exception {
        ResultSet rs = h2.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        rs.next();
        return rs.getInt(1);
    }

    @Test
    void failedColumnAndRowLimitQueriesLeaveTheConnectionToBeClosedAtSessionEnd() throws Exception {
        // H2 rejects SET ROWCOUNT, and a table it does not hold fails the column query
        jetty.post("/Control3", "sys_jdbc=SDK_H2&tableName=ORDERS");
        jetty.post("/Control3", "sys_jdbc=SDK_H2&tableName=NO_SUCH_TABLE");
        // Opens its own session on the same in-memory database, so the counts include it.
        // closeAllConnections must end exactly one other session, the connection left open by the
        // failed Control3 requests.
        try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:trialarea", "sa", "sdk")) {
            int open = sessions(h2);
            JDBCModel.closeAllConnections();
            assertEquals(open - 1, sessions(h2));
        }
    }

    @Test
    void unknownTableAndEmptyQueryGoToTheErrorPage() throws Exception {
        // An unknown table and an empty query both render the error page with a specific message.
        contains(jetty.post("/Control3", "sys_jdbc=SDK_H2&tableName=NO_SUCH_TABLE"), "<h2>Error</h2>", "NO_SUCH_TABLE");
        contains(jetty.post("/TestJDBCConnection", "sys_jdbc=SDK_H2&tableName=CUSTOMERS&query="),
                "<h2>Error</h2>", "Please enter a SQL query to test.");
    }
}
