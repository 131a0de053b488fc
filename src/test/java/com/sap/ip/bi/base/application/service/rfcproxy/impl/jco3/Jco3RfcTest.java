package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IRfcService;
import com.sap.ip.bi.base.application.service.IRfcServiceServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcProxyFactory;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunctionModuleService;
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

    /** The backend's function templates (the stand-in knows none of its own). */
    static final class Templates implements JCo.Backend {
        public JCoFunctionTemplate getFunctionTemplate(String name) {
            JCoListMetaData imports = JCo.createListMetaData("IMPORT");
            JCoListMetaData exports = JCo.createListMetaData("EXPORT");
            JCoListMetaData tables = JCo.createListMetaData("TABLES");
            if (name.equals("RSWR_SYSTEM_ALIAS_CHECK_PROXY")) {
                imports.add("I_PORTAL_SYSTEM_ALIAS", JCoMetaData.TYPE_CHAR, 30, 0);
                exports.add("E_IS_AVAILABLE", JCoMetaData.TYPE_CHAR, 1, 0);
            } else if (name.equals("Z_BI_ECHO")) {
                imports.add("I_TEXT", JCoMetaData.TYPE_CHAR, 40, 0);
                imports.add("I_COUNT", JCoMetaData.TYPE_INT, 4, 0);
                exports.add("E_TEXT", JCoMetaData.TYPE_CHAR, 80, 0);
                JCoRecordMetaData line = JCo.createRecordMetaData("ZLINE");
                line.add("NR", JCoMetaData.TYPE_INT, 4, 0);
                line.add("TEXT", JCoMetaData.TYPE_CHAR, 40, 0);
                tables.add("E_LINES", JCoMetaData.TYPE_TABLE, line);
            } else {
                return null;
            }
            return JCo.createFunctionTemplate(name, imports, exports, null, tables, null);
        }

        public void handleRequest(JCoDestination destination, JCoFunction function) throws AbapException {
            throw new AbapException("NOT_SERVED", "the backend serves no call here");
        }
    }

    /** A function module of the test, answered in the RFC server: echoes its text, lists I_COUNT lines. */
    public static class EchoListener extends RfcFunctionModuleService {
        public void handleRequestForZ_BI_ECHO(IRfcFunction function) {
            IRfcStructure imports = function.getImportingParameters();
            String text = imports.getString("I_TEXT");
            function.getExportingParameters().set("E_TEXT", text + "/" + text);
            IRfcTable lines = function.getExportTableParameter("E_LINES");
            for (int i = 1; i <= imports.getInt("I_COUNT"); i++) {
                lines.appendRow();
                lines.set("NR", i);
                lines.set("TEXT", text + i);
            }
        }
    }

    @BeforeAll
    static void startBackendSystem() {
        JCo.setBackend(new Templates());
        IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
        Properties mapping = new Properties();
        mapping.put("SERVICE.RFC_FUNCTION_MODULE.Z_BI_ECHO", EchoListener.class.getName());
        objectFactory.addMappings(mapping);
        IStandaloneConnectorLandscape landscape = StandaloneConnectorLandscape.init();
        Properties system = new Properties();
        system.put("ConnectionType", "JCO");
        system.put("Client", "001");
        system.put("Language", "EN");
        system.put("UserName", "TESTER");
        system.put("ApplicationServer", "127.0.0.1");
        system.put("SystemNumber", "00");
        landscape.setSystem("BW", system);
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
        IRfcFunction function = proxy.createFunction("Z_BI_ECHO");
        function.getImportingParameters().set("I_TEXT", "ab");
        function.getImportingParameters().set("I_COUNT", 2);
        function.execute();
        assertNull(function.getException());
        assertEquals("ab/ab", function.getExportingParameters().getString("E_TEXT"));
        IRfcTable lines = function.getExportTableParameter("E_LINES");
        lines.setRow(1);
        assertEquals(2, lines.getInt("NR"));
        assertEquals("ab2", lines.getString("TEXT"));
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
