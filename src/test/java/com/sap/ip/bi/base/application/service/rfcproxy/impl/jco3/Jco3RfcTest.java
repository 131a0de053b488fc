/*
 * Checks both directions of RFC over the version 3 connector against one backend started once for
 * the class. Calls made on the server caller destination are dispatched to the handler mapped for
 * the function module, while calls made through the application's RFC proxy go to the backend
 * itself. startBackendSystem must run first. It starts the backend, maps SalesListener for
 * Z_BI_SALES, puts the backend's system under BW in the landscape, builds the shared application,
 * opens a proxy and only then starts the server. callServer drives the inbound path with raw
 * connector calls and proxy() builds the outbound path; all tests share the static application and
 * the running server.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;
import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IRfcService;
import com.sap.ip.bi.base.application.service.IRfcServiceServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcProxyFactory;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunctionModuleService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.BwBackendJobTest;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Iterator;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * RFC over the connector library version 3 (042_bi, 039_bi): a call naming the program id of the
 * system's RFC server, started on the connector stand-in in this JVM, reaches the product's server
 * handler; the calls through the RFC proxy reach the backend.
 */
class Jco3RfcTest {

    /**
     * Shared by all tests: set once in startBackendSystem and read by proxy().
     */
    private static IApplicationBase application;

    /** The function module Z_BI_SALES of the backend, answered in the RFC server: two rows, their region the year given. */
    public static class SalesListener extends RfcFunctionModuleService {
        /**
         * Reached by the server dispatch for Z_BI_SALES, since the mapping in startBackendSystem
         * names this class for that module. A year of NONE raises the ABAP exception NO_SALES. Any
         * other year fills exactly two rows, so for 2024 the rows are 2024/1 with amount 1 and
         * 2024/2 with amount 2.
         */
        public void handleRequestForZ_BI_SALES(IRfcFunction function) {
            String year = function.getImportingParameters().getString("I_YEAR");
            if ("NONE".equals(year)) {
                function.setException("NO_SALES");
                // The early return leaves E_T_SALES empty, so the caller gets only the exception
                // key.
                return;
            }
            IRfcTable sales = function.getExportTableParameter("E_T_SALES");
            // Rows count from 1, so the loop index is both the amount and the suffix of REGION.
            for (int i = 1; i <= 2; i++) {
                sales.appendRow();
                sales.set("REGION", year + "/" + i);
                sales.set("AMOUNT", i);
            }
        }
    }

    @BeforeAll
    static void startBackendSystem() throws Exception {
        // The backend is started before jcoSystem() below is read for the landscape and before any
        // connection is made.
        BwBackendJobTest.startBackend();
        IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
        Properties mapping = new Properties();
        // The key is SERVICE.RFC_FUNCTION_MODULE followed by the function module name; the object
        // factory maps it to the listener class that answers that module.
        mapping.put("SERVICE.RFC_FUNCTION_MODULE.Z_BI_SALES", SalesListener.class.getName());
        objectFactory.addMappings(mapping);
        IStandaloneConnectorLandscape landscape = StandaloneConnectorLandscape.init();
        landscape.setSystem("BW", BwBackendJobTest.jcoSystem());
        application = ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
        // the server's properties are those of the system, known once a connection to it was made
        assertTrue(RfcProxyFactory.createProxy(application, "BW") instanceof Jco3Proxy);
        // startServer answers true once the server for BW is up; it comes after the proxy
        // connection for the reason given above.
        assertTrue(((IApplication) application).getConnectionPool().startServer("BW"));
    }

    /** The application's RFC service of the system: it hands out the proxy. */
    private static IRfcProxy proxy() {
        // The description names the alias BW, so the service created from it in the application's
        // session hands out the proxy for that system.
        IRfcServiceServiceDescription description = IRfcService.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor());
        description.setSystemAlias("BW");
        IRfcService rfc = (IRfcService) ((IApplication) application).createService(description, Jco3RfcTest.class);
        // The message prints the proxy found, so a failure shows which implementation was handed
        // out.
        assertTrue(rfc.getRfcProxy() instanceof Jco3Proxy, String.valueOf(rfc.getRfcProxy()));
        return rfc.getRfcProxy();
    }

    /** A call of the system's RFC server, as the backend makes it: on a destination naming the server's program id. */
    private static JCoFunction callServer(String name, String parameter, String value) throws Exception {
        // This destination names the server's program id, so the call reaches the RFC server in
        // this JVM rather than the backend; the function's metadata comes from that destination's
        // repository.
        JCoDestination caller = BwBackendJobTest.serverCaller();
        JCoFunction function = caller.getRepository().getFunction(name);
        function.getImportParameterList().setValue(parameter, value);
        // execute returns once the call is answered, with exports and tables filled; an exception
        // set by the handler surfaces here as AbapException.
        function.execute(caller);
        return function;
    }

    @Test
    void callOfTheProgramIdIsAnsweredByTheServerHandlerAndTheSystemsOwnCallByTheBackend() throws Exception {
        JCoTable sales = callServer("Z_BI_SALES", "I_YEAR", "2024").getTableParameterList().getTable("E_T_SALES");
        assertEquals(2, sales.getNumRows());
        // setRow is zero-based, so row 1 is the listener's second row, 2024/2 with amount 2.
        sales.setRow(1);
        assertEquals("2024/2", sales.getString("REGION"));
        assertEquals(2, sales.getInt("AMOUNT"));
        // the proxy's call of the same function module goes to the backend while the server runs
        IRfcProxy proxy = proxy();
        IRfcFunction function = proxy.createFunction("Z_BI_SALES");
        function.getImportingParameters().set("I_YEAR", "2024");
        function.execute();
        assertNull(function.getException());
        IRfcTable table = function.getTablesParameters().getTable("E_T_SALES");
        // The backend answers with three rows, not the listener's two, which shows the proxy call
        // did not loop back into the server.
        assertEquals(3, table.size());
        table.firstRow();
        assertEquals("NORTH 24", table.getString("REGION") + " " + table.getInt("AMOUNT"));
        // a function module the backend does not know gives no function
        assertNull(proxy.createFunction("Z_UNKNOWN"));
    }

    @Test
    void exceptionTextSetByTheServiceReachesTheCaller() {
        // NONE is the year the listener turns into the NO_SALES exception, so execute throws
        // instead of returning rows.
        AbapException e = assertThrows(AbapException.class, () -> callServer("Z_BI_SALES", "I_YEAR", "NONE"));
        assertEquals("NO_SALES", e.getKey());
    }

    @Test
    void rowsRemovedThroughTheIteratorAreAllGone() {
        IRfcFunction function = proxy().createFunction("Z_BI_SALES");
        function.getImportingParameters().set("I_YEAR", "2024");
        function.execute();
        IRfcTable table = function.getTablesParameters().getTable("E_T_SALES");
        // The preemptive timeout turns a loop whose hasNext never becomes false into a failure
        // after ten seconds instead of a hung build.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            for (Iterator<?> it = table.iterator(); it.hasNext();) {
                it.next();
                it.remove();
            }
        });
        assertEquals(0, table.size());
    }

    @Test
    void systemAliasCheckIsAnsweredFromTheLandscape() throws Exception {
        // The server answers the alias check from the landscape: BW was set in startBackendSystem,
        // so it reports X, while NOWHERE is unknown and leaves the flag blank.
        JCoFunction known = callServer("RSWR_SYSTEM_ALIAS_CHECK_PROXY", "I_PORTAL_SYSTEM_ALIAS", "BW");
        assertEquals("X", known.getExportParameterList().getString("E_IS_AVAILABLE"));
        JCoFunction unknown = callServer("RSWR_SYSTEM_ALIAS_CHECK_PROXY", "I_PORTAL_SYSTEM_ALIAS", "NOWHERE");
        // trim lets a blank flag padded with spaces compare equal to the empty string.
        assertEquals("", unknown.getExportParameterList().getString("E_IS_AVAILABLE").trim());
    }

    @Test
    void activatorsPrintTheirVersions() throws Exception {
        for (String activator : new String[] { "com.sap.ip.bi.bundle.rfc.jco3.Activator",
                "com.sap.ip.bi.bundle.conv.backendaccess.Activator" }) {
            // System.out is swapped to capture what main prints and restored in finally, so a
            // failing activator cannot leave the capture in place for later tests.
            PrintStream old = System.out;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            System.setOut(new PrintStream(out));
            try {
                Class.forName(activator).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
            } finally {
                System.setOut(old);
            }
            // The output must be a single VERSION: line of four dot-separated numbers; the message
            // shows the activator and what it printed.
            assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), activator + ": " + out);
        }
    }
}
