package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * RFC over the connector library version 3 (042_bi, 039_bi): a client call through the RFC proxy
 * reaches the product's RFC server handler, started on the connector stand-in in this JVM.
 */
class Jco3RfcTest {

    private static IApplicationBase application;

    /** The function module Z_BI_SALES of the backend, answered in the RFC server: two rows, their region the year given. */
    public static class SalesListener extends RfcFunctionModuleService {
        public void handleRequestForZ_BI_SALES(IRfcFunction function) {
            String year = function.getImportingParameters().getString("I_YEAR");
            IRfcTable sales = function.getExportTableParameter("E_T_SALES");
            for (int i = 1; i <= 2; i++) {
                sales.appendRow();
                sales.set("REGION", year + "/" + i);
                sales.set("AMOUNT", i);
            }
        }
    }

    @BeforeAll
    static void startBackendSystem() throws Exception {
        BwBackendJobTest.startBackend();
        IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
        Properties mapping = new Properties();
        mapping.put("SERVICE.RFC_FUNCTION_MODULE.Z_BI_SALES", SalesListener.class.getName());
        objectFactory.addMappings(mapping);
        IStandaloneConnectorLandscape landscape = StandaloneConnectorLandscape.init();
        landscape.setSystem("BW", BwBackendJobTest.jcoSystem());
        application = ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
        // the server's properties are those of the system, known once a connection to it was made
        assertTrue(RfcProxyFactory.createProxy(application, "BW") instanceof Jco3Proxy);
        assertTrue(((IApplication) application).getConnectionPool().startServer("BW"));
    }

    /** The application's RFC service of the system: it hands out the proxy. */
    private static IRfcProxy proxy() {
        IRfcServiceServiceDescription description = IRfcService.SERVICE_TYPE.createServiceDescription(application.getSessionAnchor());
        description.setSystemAlias("BW");
        IRfcService rfc = (IRfcService) ((IApplication) application).createService(description, Jco3RfcTest.class);
        assertTrue(rfc.getRfcProxy() instanceof Jco3Proxy, String.valueOf(rfc.getRfcProxy()));
        return rfc.getRfcProxy();
    }

    @Test
    void proxyCallIsAnsweredByTheServerHandler() {
        IRfcProxy proxy = proxy();
        IRfcFunction function = proxy.createFunction("Z_BI_SALES");
        function.getImportingParameters().set("I_YEAR", "2024");
        function.execute();
        assertNull(function.getException());
        IRfcTable sales = function.getTablesParameters().getTable("E_T_SALES");
        assertEquals(2, sales.size());
        sales.setRow(1);
        assertEquals("2024/2", sales.getString("REGION"));
        assertEquals(2, sales.getInt("AMOUNT"));
        // a function module the backend does not know gives no function
        assertNull(proxy.createFunction("Z_UNKNOWN"));
    }

    @Test
    void systemAliasCheckIsAnsweredFromTheLandscape() {
        IRfcProxy proxy = proxy();
        IRfcFunction known = proxy.createFunction("RSWR_SYSTEM_ALIAS_CHECK_PROXY");
        known.getImportingParameters().set("I_PORTAL_SYSTEM_ALIAS", "BW");
        known.execute();
        assertTrue(known.getExportingParameters().getBoolean("E_IS_AVAILABLE"));
        IRfcFunction unknown = proxy.createFunction("RSWR_SYSTEM_ALIAS_CHECK_PROXY");
        unknown.getImportingParameters().set("I_PORTAL_SYSTEM_ALIAS", "NOWHERE");
        unknown.execute();
        assertFalse(unknown.getExportingParameters().getBoolean("E_IS_AVAILABLE"));
    }

    @Test
    void activatorsPrintTheirVersions() throws Exception {
        for (String activator : new String[] { "com.sap.ip.bi.bundle.rfc.jco3.Activator",
                "com.sap.ip.bi.bundle.conv.backendaccess.Activator" }) {
            PrintStream old = System.out;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            System.setOut(new PrintStream(out));
            try {
                Class.forName(activator).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
            } finally {
                System.setOut(old);
            }
            assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), activator + ": " + out);
        }
    }
}
