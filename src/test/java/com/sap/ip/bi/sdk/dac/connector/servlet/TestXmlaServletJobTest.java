/*
 * Starts an XMLA server from the cube.txt resource, publishes its URL as the system property
 * sdk.xmla.url, then starts the TestXmla630 web app; stop shuts them down in reverse order and
 * clears the property.
 */
package com.sap.ip.bi.sdk.dac.connector.servlet;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.WebAppServer;
import local.sdk.xmla.XmlaStandInServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** TestXmla630 in Jetty, bound (100's jetty-env.xml) to the XMLA connector on the XMLA stand-in server. */
class TestXmlaServletJobTest {

    private static XmlaStandInServer xmla;
    private static WebAppServer jetty;

    @BeforeAll
    static void start() throws Exception {
        xmla = new XmlaStandInServer(TestXmlaServletJobTest.class.getResourceAsStream("/local/sdk/xmla/cube.txt"));
        // start(0) binds a free port and returns the URL; the property is set before the web app
        // starts.
        System.setProperty("sdk.xmla.url", xmla.start(0));
        jetty = new WebAppServer("/xmla", "100_servlet/src/main/webapp");
    }

    @AfterAll
    static void stop() throws Exception {
        jetty.stop();
        xmla.stop();
        System.clearProperty("sdk.xmla.url");
    }

    @Test
    void listsTheSchemaOfTheStandInCube() throws Exception {
        String page = jetty.get("/TestXmla630");
        assertTrue(page.contains("schema: FOODMART<br>"), page);
        assertTrue(!page.contains("exception:"), page);
    }
}
