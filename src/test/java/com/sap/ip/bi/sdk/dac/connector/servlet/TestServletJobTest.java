/*
 * Runs the TestSapq630 servlet in one embedded Jetty web app shared by the whole class and checks
 * its page for a named table and for an unknown one. The second test binds, outside the web app, a
 * connection factory for a named in-memory H2 database under java:comp/env/SDK_SAPQ, runs the
 * servlet through MinimalServletContainer into a file, and expects exactly the page Jetty served.
 */
package com.sap.ip.bi.sdk.dac.connector.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.WebAppServer;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcManagedConnectionFactory;
import com.sap.ip.bi.sdk.samples.servlet.MinimalServletContainer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.resource.Referenceable;

import local.bi.host.DeployedConnectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TestSapq630 in Jetty, bound (099's jetty-env.xml) to the JDBC connector on H2; the same servlet through MinimalServletContainer. */
class TestServletJobTest {

    private static WebAppServer jetty;

    @BeforeAll
    static void start() throws Exception {
        // The folder is resolved against the working directory, so the tests must run from the
        // directory that contains 099_servlet.
        jetty = new WebAppServer("/sdk", "099_servlet/src/main/webapp");
    }

    @AfterAll
    static void stop() throws Exception {
        jetty.stop();
    }

    @Test
    void listsTablesAndCountsTheRowsOfOne() throws Exception {
        // The parameter is lower case, but the page names the table SALES and counts its four
        // records.
        String page = jetty.get("/TestSapq630?TABLE=sales");
        assertTrue(page.contains("Table: REGIONS<br />") && page.contains("Table: SALES<br />"), page);
        assertTrue(page.contains("--- --- col:  AMOUNT<br />"), page);
        assertTrue(page.contains("For Table: SALES there are 4 records."), page);
        assertTrue(!page.contains("exception:"), page);

        page = jetty.get("/TestSapq630?TABLE=%3Cnone%3E");
        assertTrue(page.contains("--- Table &lt;none&gt; hasn't been found."), page);
    }

    @Test
    void minimalContainerWritesTheSamePageToAFile(@TempDir Path dir) throws Exception {
        // Fetched without a TABLE parameter; this page is the expected content of the file.
        String page = jetty.get("/TestSapq630");
        // outside the web app: the servlet's java:comp/env entry bound here, to the same database
        JdbcManagedConnectionFactory mcf = new JdbcManagedConnectionFactory();
        mcf.setDriverName("org.h2.Driver");
        mcf.setURL("jdbc:h2:mem:sdk_sapq;DB_CLOSE_DELAY=-1");
        mcf.setUserName("sa");
        mcf.setPassword("sdk");
        Context comp = (Context) new InitialContext().lookup("java:comp");
        comp.createSubcontext("env").bind("SDK_SAPQ",
                DeployedConnectors.deploy("SDK_SAPQ_TEST", (Referenceable) mcf.createConnectionFactory(new BIConnectionManager())));

        File file = dir.resolve("TestSapq630.html").toFile();
        MinimalServletContainer.executeServlet(new TestSapq630(), file.getPath());
        // The file is decoded as UTF-8 and must equal the page exactly, character for character.
        assertEquals(page, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
