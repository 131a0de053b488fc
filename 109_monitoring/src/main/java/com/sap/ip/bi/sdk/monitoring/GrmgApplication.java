/*
 * Runs a monitoring scenario that checks, through JNDI, that four remote beans are bound and that
 * each configured connector can open a relational connection, setting an OKAY or ERROR status on
 * each scenario component. runScenario first creates an initial context that both checks share.
 * The bean check reports on the BEANS component. A loop then walks every scenario component whose
 * name starts with CONNECT, looks up its connection factory, connects, asks for relational access
 * and closes the connection. The first connection that yields a relational provider is kept in the
 * two fields.
 */
package com.sap.ip.bi.sdk.monitoring;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.tc.logging.Location;
import com.sap.util.monitor.grmg.GrmgComponent;
import com.sap.util.monitor.grmg.GrmgScenario;
import com.sap.util.monitor.grmg.ScenarioDevice;
import com.torberel.connector.connection.IConnectionFactory;

import java.util.ArrayList;

import javax.naming.Context;
import javax.naming.InitialContext;

public class GrmgApplication extends ScenarioDevice {

    /**
     * BEANS is fetched by its exact name, while CONNECT is used as a prefix, so several connector
     * components such as CONNECT1 and CONNECT_JDBC are each checked.
     */
    private static String COMPONENT_BEANS = "BEANS";
    private static String COMPONENT_CONNECTOR = "CONNECT";

    /**
     * A connector factory is looked up as prefix + name + shareable + name, so a JNDI_Name of X
     * gives deployedAdapters/X/shareable/X.
     */
    private static String JNDI_NAME_PREFIX = "deployedAdapters/";
    private static String JNDI_NAME_SHAREABLE = "/shareable/";
    /**
     * All four of these bean names must resolve to non-null objects for the BEANS component to be
     * reported OKAY.
     */
    private static String JNDI_BEAN_LOGSYS = "RSSDK_LOGSYS_REMOTE_GET";
    private static String JNDI_BEAN_DATASOURCES = "RSSDK_DATASOURCES_REMOTE_GET";
    private static String JNDI_BEAN_FIELDS = "RSSDK_FIELDS_REMOTE_GET";
    private static String JNDI_BEAN_DATA = "RSSDK_DATA_REMOTE_GET";

    /**
     * Name of the component property that holds a connector's JNDI name.
     */
    private static String JNDI_CONNECTOR = "JNDI_Name";

    private static final Location loc = Location.getLocation(GrmgApplication.class.getName());

    /**
     * Recreated at the start of each runScenario and used by both the bean lookups and the
     * connector lookups.
     */
    private Context initctx = null; // JNDI initial context

    // the first successfully connected connection
    private IBIConnection selectedConnection = null;

    // the relational provider of the first successfully connected connection
    private IBIRelational relationalProvider = null;

    /**
     * errorFlag makes the BEANS component get exactly one status per run: a context failure, a
     * lookup failure or a null bean each set ERROR and suppress the later checks, and only
     * otherwise is OKAY set.
     */
    public void runScenario() {
        loc.entering("run BI UDC GRMG Scenario");
        boolean errorFlag = false;

        GrmgComponent beans = getComponent(COMPONENT_BEANS);
        loc.infoT("getComponent(BEANS):" + beans);

        try {
            // If this fails, initctx stays null, so the bean lookups are skipped and errorFlag
            // blocks the OKAY status.
            initctx = new InitialContext();
        } catch (Exception e) {
            initctx = null;
            errorFlag = true;
            loc.infoT("System Error: InitialContext is null");
            setComponentData(beans, "ERROR", "255", "RT", "363", "System Error in GRMG Application: InitialContext is null: ", e.getMessage(), "", "", "System Error in GRMG Application: InitialContext is null.");
        }

        Object logsys = null;
        Object datasource = null;
        Object fields = null;
        Object data = null;

        // check beans on server
        if (initctx != null) {
            try {
                // The lookups run in order, and the first one that throws skips the rest; the
                // catch reports that exception's message.
                logsys = initctx.lookup(JNDI_BEAN_LOGSYS);
                datasource = initctx.lookup(JNDI_BEAN_DATASOURCES);
                fields = initctx.lookup(JNDI_BEAN_FIELDS);
                data = initctx.lookup(JNDI_BEAN_DATA);
                loc.infoT("beans are deployed");
            } catch (Throwable e) {
                loc.infoT("beans are not found: " + e.getMessage());
                errorFlag = true;
                setComponentData(beans, "ERROR", "200", "RT", "363", "Beans are not deployed or not started: ", e.getMessage(), "", "", "Beans are not deployed or not started");
            }

            // Catches lookups that return null without throwing, and skips the case where the
            // catch above has already reported an error.
            if (!errorFlag && (logsys == null || datasource == null || fields == null || data == null) ) {
                errorFlag = true;
                setComponentData(beans, "ERROR", "200", "RT", "363", "Beans are not available", "", "", "", "Beans are not available");
            }
        }

        if (!errorFlag) {
            loc.infoT("Beans are available.");
            setComponentData(beans, "OKAY", "001", "RT", "363", "Beans are available", "", "", "", "Beans are available");
        }

        // check connections on server
        relationalProvider = null;

        GrmgScenario scenario = getScenario();
        ArrayList components = scenario.getComponents();
        GrmgComponent connector = null;
        String comName = null;
        String jndiValue = null;

        // for each component whose name starts with "CONNECT"
        for (int i=0; i<components.size(); i++) {
            connector = (GrmgComponent)components.get(i);
            comName = connector.getName();
            if (comName.startsWith(COMPONENT_CONNECTOR)) {
                jndiValue = connector.getPropertyByName(JNDI_CONNECTOR).getValue();
                loc.infoT("Connector:" + comName + " jndiValue:" + jndiValue);

                // A null value or "Unknown" in any letter case skips the component, so it gets no
                // status from this run.
                if (jndiValue != null && !jndiValue.equalsIgnoreCase("Unknown")) {
                    IConnectionFactory icf = null;

                    try {
                        // The catch takes any Throwable, so a failed lookup and a bound object
                        // that fails the cast are both reported as not deployed.
                        icf = (IConnectionFactory)initctx.lookup(JNDI_NAME_PREFIX + jndiValue + JNDI_NAME_SHAREABLE + jndiValue);
                        loc.infoT("Connector " + jndiValue + " is deployed.");
                    } catch (Throwable e) {
                        icf = null;
                        loc.infoT("Connector " + jndiValue + " is not deployed or not started.");
                        setComponentData(connector, "ERROR", "200", "RT", "363", "Connector " + jndiValue + " is not deployed or not started:", "", "", e.getMessage(), "Connector is not deployed or not started");
                    }

                    if (icf != null) {
                        IBIConnection con = null;
                        try {
                            // try to connect to the data source.
                            con = (IBIConnection)icf.getConnectionEx(null);

                            if (con != null) {
                                loc.infoT("connection to " + jndiValue + " success");
                                // Each outcome sets one status: OKAY when relational access is
                                // returned, ERROR when getRelational returns null, no connection
                                // is returned or connecting throws.
                                IBIRelational rel = con.getRelational();

                                if (rel != null) {
                                    loc.infoT("getRelational() of " + jndiValue + " success");

                                    // select the first connection
                                    if (relationalProvider == null) {
                                        relationalProvider = rel;
                                        selectedConnection = con;
                                    }
                                    setComponentData(connector, "OKAY", "001", "RT", "363", "Connector " + jndiValue + " is available", "", "", "", "Connected to datasource");
                                } else {
                                    loc.infoT("getRelational() of " + jndiValue + " fails");
                                    setComponentData(connector, "ERROR", "200", "RT", "363", "Connector " + jndiValue + " does not support relational access", "", "", "", "getRelational fails");
                                }
                            } else {
                                loc.infoT("connection to " + jndiValue + " fails");
                                setComponentData(connector, "ERROR", "200", "RT", "363", "Connector " + jndiValue + " can not connect", "", "", "", "Connection failed");
                            }
                        } catch (Throwable e) {
                            loc.infoT("connection to " + jndiValue + " fails: " + e.getMessage());
                            setComponentData(connector, "ERROR", "200", "RT", "363", "Connector " + jndiValue + " can not connect: ", "", "", e.getMessage(), "Connection failed");
                        } finally {
                            // Every connection that was opened is closed here, whatever its
                            // outcome, and a failure to close sets ERROR on that component after
                            // any status set above.
                            if (con != null) {
                                try {
                                    con.close();
                                } catch (Exception ex) {
                                    loc.infoT("fails to close the connection to "+ jndiValue +", reason: " + ex.getMessage());
                                    setComponentData(connector, "ERROR", "200", "RT", "363", "Cannot close the connection to " + jndiValue + " : ", "", "", ex.getMessage(), "Connection failed");
                                }
                            }
                        }
                    }
                }
            }
        }

        // Pairs with the entering call at the start of runScenario.
        loc.exiting();
    }
}
