package com.sap.ip.bi.sdk.dac.connector.xmla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.torberel.connector.connection.IConnectionFactory;

import local.sdk.xmla.XmlaStandInServer;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociation;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/** The XMLA connector against the XMLA stand-in server on 127.0.0.1. */
class XmlaConnectorJobTest {

    private static XmlaStandInServer server;
    private static String url;

    @BeforeAll
    static void startServer() throws Exception {
        server = new XmlaStandInServer(XmlaConnectorJobTest.class.getResourceAsStream("/local/sdk/xmla/cube.txt"));
        // Port 0 lets the system pick a free port; the returned URL is what connect() gives to
        // every factory.
        url = server.start(0);
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    /**
     * Builds a new factory and connection on each call, so tests do not share connection state;
     * each caller closes its connection itself.
     */
    private static IBIConnection connect() throws Exception {
        XmlaManagedConnectionFactory mcf = new XmlaManagedConnectionFactory();
        mcf.setURL(url);
        mcf.setDataSource("Provider=stand-in;Data Source=local");
        mcf.setUserName("user");
        mcf.setPassword("secret");
        IConnectionFactory factory = (IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager());
        return (IBIConnection) factory.getConnection();
    }

    /**
     * Keeps the collection's iteration order, so the assertions check order as well as content; an
     * element that is not a ModelElement throws ClassCastException.
     */
    private static List<String> names(java.util.Collection elements) {
        List<String> names = new ArrayList<String>();
        for (Object e : elements)
            names.add(((ModelElement) e).getName());
        return names;
    }

    @Test
    void olapListsTheCubeWithDimensionsHierarchiesAndLevels() throws Exception {
        IBIConnection connection = connect();
        IBIOlap olap = connection.getOlap();
        List cubes = olap.getCube();
        assertEquals(List.of("SALES"), names(cubes));
        Cube cube = (Cube) cubes.get(0);

        List<Dimension> dimensions = new ArrayList<Dimension>();
        for (Object a : cube.getCubeDimensionAssociation())
            dimensions.add(((CubeDimensionAssociation) a).getDimension());
        // The expected order puts the measures dimension first, which is why index 0 is checked
        // with isMeasure() and index 1 is taken as REGION.
        assertEquals(List.of("Measures", "REGION", "PRODUCT"), names(dimensions));
        assertTrue(dimensions.get(0).isMeasure());

        Dimension region = dimensions.get(1);
        List hierarchies = new ArrayList(region.getHierarchy());
        assertEquals(List.of("REGION"), names(hierarchies));
        List<String> levels = new ArrayList<String>();
        for (Object a : ((LevelBasedHierarchy) hierarchies.get(0)).getHierarchyLevelAssociation())
            levels.add(((HierarchyLevelAssociation) a).getCurrentLevel().getName());
        // The levels come in association order, with the "(All)" level before the REGION level.
        assertEquals(List.of("(All)", "REGION"), levels);
        // Checks the back link: the REGION level's getDimension() must equal the dimension the
        // hierarchy was reached from.
        assertEquals(region, ((HierarchyLevelAssociation) ((LevelBasedHierarchy) hierarchies.get(0))
            .getHierarchyLevelAssociation().get(1)).getCurrentLevel().getDimension());

        // The cube's features are its measures, in the same order as they are named in the MDX
        // test below.
        assertEquals(List.of("REVENUE", "QUANTITY"), names(cube.getFeature()));
        connection.close();
    }

    @Test
    void mdxGivesTheCubesCellsOnItsAxes() throws Exception {
        IBIConnection connection = connect();
        IBIDataSet dataSet = connection.getOlap().execute(
            "SELECT {[Measures].[REVENUE], [Measures].[QUANTITY]} ON COLUMNS, [REGION].[REGION].MEMBERS ON ROWS FROM [SALES]");

        // Axis 0 is the COLUMNS axis of the query and axis 1 is the ROWS axis.
        IBIAxisCursor columns = dataSet.getAxisCursor(0);
        IBIAxisCursor rows = dataSet.getAxisCursor(1);
        IBIDimensionCursor columnMembers = (IBIDimensionCursor) columns.getDimensionCursor().get(0);
        IBIDimensionCursor rowMembers = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        // findColumn turns a column name into the index used by getString and getDouble.
        int uniqueName = columnMembers.findColumn(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
        int rowName = rowMembers.findColumn(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
        int value = dataSet.findColumn(IBICursorColumn.VALUE.toString());

        List<String> cells = new ArrayList<String>();
        rows.beforeFirst();
        while (rows.next()) {
            StringBuffer line = new StringBuffer(rowMembers.getString(rowName));
            // The column cursor is rewound for every row; without this, only the first row would
            // get any cells. The cell value depends on both cursor positions: for example, row
            // EUROPE with column REVENUE reads 350.0.
            columns.beforeFirst();
            while (columns.next())
                line.append(' ').append(columnMembers.getString(uniqueName)).append('=').append(dataSet.getDouble(value));
            cells.add(line.toString());
        }
        assertEquals(List.of(
            "[REGION].[EUROPE] [Measures].[REVENUE]=350.0 [Measures].[QUANTITY]=12.0",
            "[REGION].[AMERICA] [Measures].[REVENUE]=480.0 [Measures].[QUANTITY]=11.0",
            "[REGION].[ASIA] [Measures].[REVENUE]=120.0 [Measures].[QUANTITY]=1.0"), cells);
        connection.close();
    }

    @Test
    void mdxErrorOfTheServerComesBackAsException() throws Exception {
        IBIConnection connection = connect();
        BIResourceException e = assertThrows(BIResourceException.class,
            () -> connection.getOlap().execute("SELECT {[REGION].[MARS]} ON COLUMNS FROM [SALES]"));
        // String.valueOf keeps a null cause message from throwing here, so a null message shows up
        // as a plain assertion failure.
        assertTrue(String.valueOf(e.getCause().getMessage()).contains("unknown member [REGION].[MARS]"), e.getCause().getMessage());
        connection.close();
    }

    @Test
    void relationalViewListsTheCubeAsTable() throws Exception {
        IBIConnection connection = connect();
        IBIRelational relational = connection.getRelational();
        List tables = relational.getTable();
        assertEquals(List.of("SALES"), names(tables));
        // The dimension columns come before the measure columns, so index 2 is REVENUE and index 0
        // is REGION.
        assertEquals(List.of("[REGION].[REGION]", "[PRODUCT].[PRODUCT]", "[Measures].[REVENUE]", "[Measures].[QUANTITY]"),
            names(relational.getColumn((Table) tables.get(0))));

        IBIQuery query = relational.createQuery();
        query.getCommandProcessor().addTable((Table) tables.get(0));
        // The columns are added as REVENUE first and REGION second, so the result set has them in
        // that order. This gives rows such as "350.0|EUROPE", where the region is the short member
        // name and not the bracketed unique name.
        query.getCommandProcessor().addColumn((Column) relational.getColumn((Table) tables.get(0)).get(2));
        query.getCommandProcessor().addColumn((Column) relational.getColumn((Table) tables.get(0)).get(0));
        ResultSet rs = query.execute();
        List<String> rows = new ArrayList<String>();
        while (rs.next())
            rows.add(rs.getString(1) + "|" + rs.getString(2));
        assertEquals(List.of("350.0|EUROPE", "480.0|AMERICA", "120.0|ASIA"), rows);
        connection.close();
    }
}
