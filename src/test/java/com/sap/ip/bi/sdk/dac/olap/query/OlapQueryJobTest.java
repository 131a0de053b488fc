package com.sap.ip.bi.sdk.dac.olap.query;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaManagedConnectionFactory;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaStandInServer;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.torberel.connector.connection.IConnectionFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.analysis.olap.CubeDimensionAssociation;
import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.HierarchyLevelAssociation;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;

/** J11: a query of the OLAP query model, built through the query factory, as MDX and run through the XMLA connector. */
class OlapQueryJobTest {

    private static final String MDX = "SELECT {[Measures].[REVENUE], [Measures].[QUANTITY]} ON COLUMNS, "
        + "FILTER([REGION].[REGION].MEMBERS, [Measures].[REVENUE] > 100) ON ROWS FROM [SALES] WHERE ([PRODUCT].[CARS])";

    private static XmlaStandInServer server;
    private static IBIConnection connection;
    private static IBIOlap olap;

    @BeforeAll
    static void connect() throws Exception {
        server = new XmlaStandInServer(OlapQueryJobTest.class.getResourceAsStream("/sdk/xmla/cube.txt"));
        XmlaManagedConnectionFactory mcf = new XmlaManagedConnectionFactory();
        mcf.setURL(server.start());
        mcf.setDataSource("Provider=stand-in;Data Source=local");
        connection = (IBIConnection) ((IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager())).getConnection();
        olap = connection.getOlap();
    }

    @AfterAll
    static void close() throws Exception {
        connection.close();
        server.stop();
    }

    private static Dimension dimension(Cube cube, String name) {
        for (Object a : cube.getCubeDimensionAssociation())
            if (((CubeDimensionAssociation) a).getDimension().getName().equals(name))
                return ((CubeDimensionAssociation) a).getDimension();
        throw new IllegalArgumentException(name);
    }

    /** The lowest level of the dimension. */
    private static Level level(Dimension dimension) {
        List levels = ((LevelBasedHierarchy) dimension.getHierarchy().iterator().next()).getHierarchyLevelAssociation();
        return ((HierarchyLevelAssociation) levels.get(levels.size() - 1)).getCurrentLevel();
    }

    private static IBIMember member(Dimension dimension, String name) throws Exception {
        return olap.getObjectFinder().findMemberFirst(level(dimension), name, null);
    }

    /** Revenue and quantity of the regions on rows whose revenue is over 100, for cars. */
    private static IBIQuery query() throws Exception {
        Cube cube = (Cube) olap.getCube().get(0);
        Dimension measures = dimension(cube, "Measures");
        Dimension region = dimension(cube, "REGION");
        IBIAllFactory factory = olap.getQueryFactory().getAllFactory();
        IBIQuery query = olap.createQuery(cube);
        IBICommandProcessor processor = query.getCommandProcessor();

        processor.moveDimensionToColumns(measures);
        IBIMember revenue = member(measures, "REVENUE");
        processor.getAxisDimension(measures).getMemberSet().getMemberSetExpression().add(
            factory.createMemberList(List.of(revenue, member(measures, "QUANTITY")), IBIJoinTypeEnum.UNION));

        IBIAxisDimension rows = processor.getAxisDimension(region);
        query.getSlicer().getAxisDimension().remove(rows);
        ((IBIAxis) query.getAxis().get(1)).getAxisDimension().add(rows);
        rows.getMemberSet().getMemberSetExpression().add(factory.createLevelMembers(level(region), IBIJoinTypeEnum.UNION));
        rows.getMemberSet().getMemberSetExpression().add(factory.createConditionBasedFilter(
            IBIRelationalOperatorTypeEnum.GREATERTHAN, factory.createMemberReference(revenue),
            factory.createLiteralReference(Integer.valueOf(100)), null, IBIJoinTypeEnum.INTERSECT));

        Dimension product = dimension(cube, "PRODUCT");
        processor.getAxisDimension(product).getMemberSet().getMemberSetExpression().add(
            factory.createMemberList(Collections.singletonList(member(product, "CARS")), IBIJoinTypeEnum.UNION));
        return query;
    }

    @Test
    void queryFactoryQueryGivesItsMdx() throws Exception {
        assertEquals(MDX, query().getNativeRepresentation());
    }

    @Test
    void queryRunsThroughTheXmlaConnector() throws Exception {
        IBIDataSet dataSet = query().execute();
        IBIAxisCursor columns = dataSet.getAxisCursor(0);
        IBIAxisCursor rows = dataSet.getAxisCursor(1);
        IBIDimensionCursor columnMembers = (IBIDimensionCursor) columns.getDimensionCursor().get(0);
        IBIDimensionCursor rowMembers = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        int uniqueName = columnMembers.findColumn(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
        int value = dataSet.findColumn(IBICursorColumn.VALUE.toString());
        List<String> cells = new ArrayList<String>();
        rows.beforeFirst();
        while (rows.next()) {
            StringBuffer line = new StringBuffer(rowMembers.getString(uniqueName));
            columns.beforeFirst();
            while (columns.next())
                line.append(' ').append(columnMembers.getString(uniqueName)).append('=').append(dataSet.getDouble(value));
            cells.add(line.toString());
        }
        assertEquals(List.of(
            "[REGION].[EUROPE] [Measures].[REVENUE]=250.0 [Measures].[QUANTITY]=2.0",
            "[REGION].[AMERICA] [Measures].[REVENUE]=400.0 [Measures].[QUANTITY]=3.0",
            "[REGION].[ASIA] [Measures].[REVENUE]=120.0 [Measures].[QUANTITY]=1.0"), cells);
    }
}
