/*
 * Hosts the OLAP provider query view as the service manager would. Each query-view test serves the
 * cube file from a local XMLA server and connects the XMLA connector to it. It wraps that
 * connection in a hand-made system description and builds a BIProviderQueryView for schema
 * FOODMART and cube SALES. Moving characteristics between the FREE, ROWS and COLUMNS axes before
 * getResultSet decides the result's shape. Connection and server are closed in finally blocks. The
 * last two tests check that BIMetadata member ids built from a parent id equal ids built from
 * their parts.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryViewServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaManagedConnectionFactory;
import local.sdk.xmla.XmlaStandInServer;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQueryView;
import com.torberel.connector.connection.IConnectionFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The SDK converters (007_bi): the OLAP provider query view over the SDK XMLA connector
 * and its stand-in server. The test is the host: it creates the provider query view as the
 * service manager does for a system whose connection (here the XMLA connection) the landscape
 * gives, and asks for its result.
 */
class SdkOlapQueryViewJobTest {

    @Test
    void olapQueryViewShowsTheCubesCells() throws Exception {
        // The cube file is read from the class path, so this test does not depend on the working
        // directory.
        XmlaStandInServer server = new XmlaStandInServer(SdkOlapQueryViewJobTest.class.getResourceAsStream("/local/sdk/xmla/cube.txt"));
        XmlaManagedConnectionFactory mcf = new XmlaManagedConnectionFactory();
        // The address returned by start becomes the connector URL, so the connector talks to this
        // server.
        mcf.setURL(server.start(0));
        mcf.setDataSource("Provider=stand-in;Data Source=local");
        final IBIConnection connection = (IBIConnection) ((IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager())).getConnection();
        try {
            // Default layers are initialized before the application is created; both query-view
            // tests repeat this.
            ApplicationFactory.initializeDefaultLayers();
            IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
            // The system is the master system with alias XMLA and hands out the open connection;
            // its connection container and capability service are null, so only getConnection
            // supplies anything.
            IServiceResourceDescription system = new IServiceResourceDescription() {
                public boolean isMasterSystem() { return true; }
                public String getSystemAlias() { return "XMLA"; }
                public Object getConnection() { return connection; }
                public IConnectionContainer getConnectionContainer() { return null; }
                public ICapabilityService getCapabilityService() { return null; }
            };
            IProviderQueryViewServiceDescription description =
                IProviderQueryView.SERVICE_TYPE_QUERY_VIEW.createServiceDescription(application.getSessionAnchor());
            // SCHEMA and INFO_PROVIDER select the cube; both values reappear as the second and
            // third parts of every member name checked below.
            description.getProperties().put("SCHEMA", "FOODMART");
            description.getProperties().put("INFO_PROVIDER", "SALES");
            BIProviderQueryView queryView = new BIProviderQueryView(system, description, (IApplicationBase) application);
            // isApplicable is asked first, and initialization runs before any axis is read.
            assertTrue(queryView.isApplicable());
            queryView.initialization();

            // REGION is found by its name suffix; if several characteristics match, the last one
            // wins, and if none matches, region stays null.
            IProviderQvCharacteristic region = null;
            for (Object c : queryView.getAxis(Axis.FREE).getCharacteristics())
                if (((IProviderQvCharacteristic) c).getName().endsWith(":REGION"))
                    region = (IProviderQvCharacteristic) c;
            // Moving REGION from the free axis to the rows before getResultSet makes the result
            // one row per region.
            queryView.getAxis(Axis.FREE).getCharacteristics().remove(region);
            queryView.getAxis(Axis.ROWS).getCharacteristics().add(region);

            IProviderResultSet result = queryView.getResultSet();
            List<String> rows = new ArrayList<String>();
            // Each line is the name of the row tuple's first element followed by one value per
            // column tuple; getDataCell takes the column index first, then the row.
            for (int r = 0; r < result.getAxis(Axis.ROWS).getTuples().size(); r++) {
                IProviderRsAxisTuple tuple = result.getAxis(Axis.ROWS).getTuples().get(r);
                StringBuilder line = new StringBuilder(((IProviderRsAxisTupleElement) tuple.getElements().get(0)).getCharacteristicMember().getName());
                for (int c = 0; c < result.getAxis(Axis.COLUMNS).getTuples().size(); c++)
                    line.append(' ').append(result.getDataCell(c, r).getValue());
                rows.add(line.toString());
            }
            // A member name joins MEM, schema, cube, dimension, member and unique name with
            // colons, as in MEM:FOODMART:SALES:REGION:AMERICA:[REGION].[AMERICA]; two column
            // tuples give two values per region.
            assertEquals(List.of(
                "MEM:FOODMART:SALES:REGION:AMERICA:[REGION].[AMERICA] 11.0 480.0",
                "MEM:FOODMART:SALES:REGION:ASIA:[REGION].[ASIA] 1.0 120.0",
                "MEM:FOODMART:SALES:REGION:EUROPE:[REGION].[EUROPE] 12.0 350.0"), rows);
        } finally {
            // The connection is closed before the server stops, even when an assertion has failed.
            connection.close();
            server.stop();
        }
    }

    @Test
    void allCharacteristicsOnTheRowsGiveOneCellPerRow() throws Exception {
        XmlaStandInServer server = new XmlaStandInServer(SdkOlapQueryViewJobTest.class.getResourceAsStream("/local/sdk/xmla/cube.txt"));
        XmlaManagedConnectionFactory mcf = new XmlaManagedConnectionFactory();
        mcf.setURL(server.start(0));
        mcf.setDataSource("Provider=stand-in;Data Source=local");
        final IBIConnection connection = (IBIConnection) ((IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager())).getConnection();
        try {
            ApplicationFactory.initializeDefaultLayers();
            IApplication application = (IApplication) ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
            IServiceResourceDescription system = new IServiceResourceDescription() {
                public boolean isMasterSystem() { return true; }
                public String getSystemAlias() { return "XMLA"; }
                public Object getConnection() { return connection; }
                public IConnectionContainer getConnectionContainer() { return null; }
                public ICapabilityService getCapabilityService() { return null; }
            };
            IProviderQueryViewServiceDescription description =
                IProviderQueryView.SERVICE_TYPE_QUERY_VIEW.createServiceDescription(application.getSessionAnchor());
            description.getProperties().put("SCHEMA", "FOODMART");
            description.getProperties().put("INFO_PROVIDER", "SALES");
            BIProviderQueryView queryView = new BIProviderQueryView(system, description, (IApplicationBase) application);
            queryView.initialization();

            // region and then the measures on the rows, nothing on the columns: the data set
            // comes with its axes swapped
            for (Object c : new ArrayList<Object>(queryView.getAxis(Axis.FREE).getCharacteristics()))
                if (((IProviderQvCharacteristic) c).getName().endsWith(":REGION")) {
                    // The loop walks a copy of the free axis list, so removing from the real list
                    // inside it does not break the iteration.
                    queryView.getAxis(Axis.FREE).getCharacteristics().remove(c);
                    queryView.getAxis(Axis.ROWS).getCharacteristics().add((IProviderQvCharacteristic) c);
                }
            // Every characteristic on the columns moves after REGION on the rows, leaving the
            // columns empty.
            for (Object c : new ArrayList<Object>(queryView.getAxis(Axis.COLUMNS).getCharacteristics())) {
                queryView.getAxis(Axis.COLUMNS).getCharacteristics().remove(c);
                queryView.getAxis(Axis.ROWS).getCharacteristics().add((IProviderQvCharacteristic) c);
            }

            IProviderResultSet result = queryView.getResultSet();
            // Three regions times two measures give 6 row tuples.
            assertEquals(6, result.getAxis(Axis.ROWS).getTuples().size());
            List<Double> values = new ArrayList<Double>();
            for (Object cell : result.getDataCells())
                values.add(((IProviderRsDataCell) cell).getValue());
            // getDataCells lists one cell per row in row order: AMERICA 11.0 and 480.0, ASIA 1.0
            // and 120.0, EUROPE 12.0 and 350.0. These are the same values the first test reads as
            // a 3 by 2 grid.
            assertEquals(List.of(11.0, 480.0, 1.0, 120.0, 12.0, 350.0), values);
        } finally {
            connection.close();
            server.stop();
        }
    }

    @Test
    void nameWithABackslashKeepsItInTheIdOfAChildMember() {
        // A member id built straight from its parts must equal one built from the dimension id of
        // those parts, so the backslash in the second part must come back unchanged from the
        // dimension id.
        assertEquals(BIMetadata.getMemberId("S", "C\\D", "E", "M", "U"),
            BIMetadata.getMemberId(BIMetadata.getDimensionId("S", "C\\D", "E"), "M", "U"));
    }

    @Test
    void memberWithoutUniqueNameOrEndingInAnEscapedCharacterIsTheParentOfAChildMember() {
        // Each assertion builds a parent member id, then a child id from it, and expects the id
        // built directly from the parts. The cases are a parent with an empty unique name, a colon
        // inside the second part, and a parent unique name ending in a colon. The child keeps only
        // schema, cube and dimension from its parent.
        assertEquals(BIMetadata.getMemberId("S", "C", "E", "N", "U"),
            BIMetadata.getMemberId(BIMetadata.getMemberId("S", "C", "E", "M", ""), "N", "U"));
        assertEquals(BIMetadata.getMemberId("S", "C:D", "E", "N", "U"),
            BIMetadata.getMemberId(BIMetadata.getMemberId("S", "C:D", "E", "M", ""), "N", "U"));
        assertEquals(BIMetadata.getMemberId("S", "C", "E", "N", "U"),
            BIMetadata.getMemberId(BIMetadata.getMemberId("S", "C", "E", "M", "[E].[M:]:"), "N", "U"));
    }
}
