/*
 * Runs the availability-monitor application on a scenario of named components and checks the alert
 * each one gets. Components with a JNDI_Name property point at connectors bound the same way the
 * data-source tests bind them, over one shared in-memory H2 database. The application fills each
 * component's message list, and status reads the first alert, or none when nothing was written.
 * The same application object is then run again on a second scenario.
 */
package com.sap.ip.bi.sdk.monitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcManagedConnectionFactory;
import com.sap.util.monitor.grmg.GrmgComponent;
import com.sap.util.monitor.grmg.GrmgMessage;
import com.sap.util.monitor.grmg.GrmgScenario;

import java.sql.DriverManager;

import javax.resource.Referenceable;

import local.bi.host.DeployedConnectors;

import org.eclipse.jetty.plus.jndi.Resource;
import org.junit.jupiter.api.Test;

/** The availability-monitor scenario over deployed and missing connectors. */
class GrmgApplicationJobTest {

    private static GrmgComponent component(GrmgScenario scenario, String name, String jndiName) {
        GrmgComponent c = new GrmgComponent(name);
        // A null jndiName adds the component without a JNDI_Name property, as for BEANS.
        if (jndiName != null)
            c.addProperty("JNDI_Name", jndiName);
        scenario.addComponent(c);
        return c;
    }

    private static String status(GrmgComponent c) {
        // Only the first message counts; none marks a component the application left without
        // messages.
        return c.getMessages().isEmpty() ? "none" : ((GrmgMessage) c.getMessages().get(0)).getAlert();
    }

    private static void deploy(String name, String password) throws Exception {
        JdbcManagedConnectionFactory mcf = new JdbcManagedConnectionFactory();
        mcf.setDriverName("org.h2.Driver");
        mcf.setURL("jdbc:h2:mem:grmg");
        mcf.setUserName("sa");
        mcf.setPassword(password);
        new Resource("deployedAdapters/" + name + "/shareable/" + name,
                DeployedConnectors.deploy(name, (Referenceable) mcf.createConnectionFactory(new BIConnectionManager())));
    }

    @Test
    void boundConnectorOkayUnboundError() throws Exception {
        // Opening the database with DB_CLOSE_DELAY=-1 keeps it alive after this unclosed
        // connection goes away, so connections through the deployed connectors find it.
        DriverManager.getConnection("jdbc:h2:mem:grmg;DB_CLOSE_DELAY=-1", "sa", "").createStatement()
                .execute("CREATE TABLE T(ID INT)");
        deploy("SDK_GRMG", "");
        // Deployed with a password other than the one the database was opened with, so the
        // connector is bound but its connection attempt fails.
        deploy("SDK_LOCKED", "wrong");

        GrmgScenario scenario = new GrmgScenario();
        GrmgComponent beans = component(scenario, "BEANS", null);
        GrmgComponent bound = component(scenario, "CONNECT_1", "SDK_GRMG");
        GrmgComponent unbound = component(scenario, "CONNECT_2", "SDK_NOT_DEPLOYED");
        GrmgComponent locked = component(scenario, "CONNECT_3", "SDK_LOCKED");
        // The results below separate the unbound cases: an unbound SDK_NOT_DEPLOYED is an error,
        // while the name unknown and the component named OTHER get no message at all.
        GrmgComponent unknown = component(scenario, "CONNECT_4", "unknown");
        GrmgComponent other = component(scenario, "OTHER", "SDK_GRMG");

        GrmgApplication application = new GrmgApplication();
        application.setScenario(scenario);
        // One run fills the message lists of all components in the scenario; the assertions then
        // read them.
        application.runScenario();

        // the remote data-source beans are not deployed here
        assertEquals("ERROR", status(beans));
        assertEquals("OKAY", status(bound));
        assertEquals("Connected to datasource", ((GrmgMessage) bound.getMessages().get(0)).getText());
        assertEquals("ERROR", status(unbound));
        assertEquals("Connector is not deployed or not started", ((GrmgMessage) unbound.getMessages().get(0)).getText());
        assertEquals("ERROR", status(locked));
        assertEquals("Connection failed", ((GrmgMessage) locked.getMessages().get(0)).getText());
        assertEquals("none", status(unknown));
        assertEquals("none", status(other));

        // a scenario without the BEANS component is answered for its connectors
        GrmgScenario connectors = new GrmgScenario();
        GrmgComponent connector = component(connectors, "CONNECT_1", "SDK_GRMG");
        application.setScenario(connectors);
        application.runScenario();
        // The second scenario reuses the application and has no BEANS component, yet its connector
        // is still checked and gets OKAY.
        assertEquals("OKAY", status(connector));
    }
}
