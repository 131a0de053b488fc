/*
 * Builds one query of the OLAP query model through the command processor and the all-factory, then
 * checks both its MDX text and the cells it returns over the XMLA connector. One XmlaStandInServer
 * and one connection serve the whole class, opened in connect and closed in close. The helpers
 * find a dimension of the first cube by name, that dimension's lowest level, and a member on that
 * level through the object finder. query() is rebuilt for each test, so the two tests run the same
 * query without sharing its state.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaManagedConnectionFactory;
import local.sdk.xmla.XmlaStandInServer;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.torberel.connector.connection.IConnectionFactory;

import java.util.ArrayList;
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

/**
 * A query of the OLAP query model (a member range, a ranking filter, a filter, a sort and totals), built through
 * the query factory, as MDX and run through the XMLA connector against the XMLA stand-in server; the cells are the
 * sums of the cube file's facts.
 */
class OlapQueryJobTest {

    /**
     * The text query() must render: on columns, the measures list sorted by caption; on rows, the
     * TOPCOUNT of the EUROPE to ASIA range crossed with the products whose revenue is over 200.
     */
    private static final String MDX = "SELECT ORDER({[Measures].[REVENUE], [Measures].[QUANTITY]}, "
        + "[Measures].CurrentMember.Properties(\"MEMBER_CAPTION\"), ASC) ON COLUMNS, "
        + "CROSSJOIN(TOPCOUNT({[REGION].[EUROPE] : [REGION].[ASIA]}, 2, [Measures].[REVENUE]), "
        + "FILTER([PRODUCT].MEMBERS, [Measures].[REVENUE] > 200)) ON ROWS FROM [SALES]";

    private static XmlaStandInServer server;
    private static IBIConnection connection;
    private static IBIOlap olap;

    @BeforeAll
    static void connect() throws Exception {
        server = new XmlaStandInServer(OlapQueryJobTest.class.getResourceAsStream("/local/sdk/xmla/cube.txt"));
        XmlaManagedConnectionFactory mcf = new XmlaManagedConnectionFactory();
        mcf.setURL(server.start(0));
        mcf.setDataSource("Provider=stand-in;Data Source=local");
        // The connection and its IBIOlap are kept in static fields for every test and helper.
        connection = (IBIConnection) ((IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager())).getConnection();
        olap = connection.getOlap();
    }

    @AfterAll
    static void close() throws Exception {
        connection.close();
        server.stop();
    }

    /**
     * A linear search of the cube's dimension associations by exact name; an unknown name throws
     * IllegalArgumentException carrying that name.
     */
    private static Dimension dimension(Cube cube, String name) {
        for (Object a : cube.getCubeDimensionAssociation())
            if (((CubeDimensionAssociation) a).getDimension().getName().equals(name))
                return ((CubeDimensionAssociation) a).getDimension();
        throw new IllegalArgumentException(name);
    }

    /** The lowest level of the dimension. */
    private static Level level(Dimension dimension) {
        // Relies on the first hierarchy being a LevelBasedHierarchy with at least one level
        // association; otherwise the cast or get(size - 1) fails.
        List levels = ((LevelBasedHierarchy) dimension.getHierarchy().iterator().next()).getHierarchyLevelAssociation();
        return ((HierarchyLevelAssociation) levels.get(levels.size() - 1)).getCurrentLevel();
    }

    private static IBIMember member(Dimension dimension, String name) throws Exception {
        return olap.getObjectFinder().findMemberFirst(level(dimension), name, null);
    }

    /**
     * Quantity and revenue (sorted by caption) of the two regions of highest revenue in the range
     * of regions from Europe to Asia, with their total, for the products of revenue over 200.
     */
    private static IBIQuery query() throws Exception {
        // Every later lookup goes through this first cube; its name, SALES, becomes the FROM
        // clause of the MDX.
        Cube cube = (Cube) olap.getCube().get(0);
        Dimension measures = dimension(cube, "Measures");
        Dimension region = dimension(cube, "REGION");
        Dimension product = dimension(cube, "PRODUCT");
        IBIAllFactory factory = olap.getQueryFactory().getAllFactory();
        IBIQuery query = olap.createQuery(cube);
        IBICommandProcessor processor = query.getCommandProcessor();

        // Measures reach the columns in one call. REGION and PRODUCT are moved by hand below,
        // removed from the slicer and then added to the row axis, so no dimension sits in both
        // places.
        processor.moveDimensionToColumns(measures);
        IBIMember revenue = member(measures, "REVENUE");
        // The column members are revenue and then quantity. The sort below makes quantity come
        // first in the data, as the expected cells show.
        processor.getAxisDimension(measures).getMemberSet().getMemberSetExpression().add(
            factory.createMemberList(List.of(revenue, member(measures, "QUANTITY")), IBIJoinTypeEnum.UNION));
        // Sorts the measures ascending by their MEMBER_CAPTION attribute. Passing false keeps the
        // plain ASC direction; the rules test shows that true gives a B-prefixed direction such as
        // BDESC.
        processor.setOrderByAttribute(measures, IBISortDirectionTypeEnum.ASCENDING, false, factory.createAttribute("MEMBER_CAPTION", null));

        // Index 1 is the row axis and index 0 the column axis, matching axis cursors 1 and 0 in
        // the data set.
        IBIAxis rowAxis = (IBIAxis) query.getAxis().get(1);
        IBIAxisDimension regions = processor.getAxisDimension(region);
        query.getSlicer().getAxisDimension().remove(regions);
        rowAxis.getAxisDimension().add(regions);
        regions.getMemberSet().getMemberSetExpression().add(
            factory.createRange(member(region, "EUROPE"), member(region, "ASIA"), IBIJoinTypeEnum.UNION));
        // Because it is added after the range, TOPCOUNT ranks the range rather than all regions.
        // Of EUROPE (350), AMERICA (480) and ASIA (120) in revenue, it keeps AMERICA and EUROPE.
        regions.getMemberSet().getMemberSetExpression().add(factory.createRankingFilter(IBIRankTypeEnum.TOPCOUNT,
            factory.createLiteralReference(Integer.valueOf(2)), factory.createMemberReference(revenue), IBIJoinTypeEnum.UNION));
        // OFF adds the totals row, which appears as "null null" in the cells.
        regions.setResultSuppression(IBIResultSuppressionTypeEnum.OFF);

        IBIAxisDimension products = processor.getAxisDimension(product);
        query.getSlicer().getAxisDimension().remove(products);
        rowAxis.getAxisDimension().add(products);
        // With no earlier product selection, the filter works on all product members. Only CARS
        // passes, with revenue 400 and 250 for the two regions.
        products.getMemberSet().getMemberSetExpression().add(factory.createConditionBasedFilter(
            IBIRelationalOperatorTypeEnum.GREATERTHAN, factory.createMemberReference(revenue),
            factory.createLiteralReference(Integer.valueOf(200)), null, IBIJoinTypeEnum.INTERSECT));
        return query;
    }

    @Test
    void queryFactoryQueryGivesItsMdx() throws Exception {
        assertEquals(MDX, query().getNativeRepresentation());
    }

    @Test
    void queryRunsThroughTheXmlaConnector() throws Exception {
        // query() builds a fresh query, so this run does not depend on the MDX test.
        IBIDataSet dataSet = query().execute();
        IBIAxisCursor columns = dataSet.getAxisCursor(0);
        IBIAxisCursor rows = dataSet.getAxisCursor(1);
        IBIDimensionCursor columnMembers = (IBIDimensionCursor) columns.getDimensionCursor().get(0);
        IBIDimensionCursor regions = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        IBIDimensionCursor products = (IBIDimensionCursor) rows.getDimensionCursor().get(1);
        // The unique-name column index is found on the column dimension cursor and reused on both
        // row cursors. All three dimension cursors are therefore read with the same column layout.
        int uniqueName = columnMembers.findColumn(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
        int value = dataSet.findColumn(IBICursorColumn.VALUE.toString());
        List<String> cells = new ArrayList<String>();
        // Moving the row axis cursor moves both row dimension cursors. The column cursor is reset
        // for every row so that each row reads both measures, and getDouble reads the cell at the
        // current row and column.
        rows.beforeFirst();
        while (rows.next()) {
            StringBuffer line = new StringBuffer(regions.getString(uniqueName) + " " + products.getString(uniqueName));
            columns.beforeFirst();
            while (columns.next())
                line.append(' ').append(columnMembers.getString(uniqueName)).append('=').append(dataSet.getDouble(value));
            cells.add(line.toString());
        }
        // In the totals row, quantity is 3 + 2 = 5 and revenue is 400 + 250 = 650. Its member
        // names are null, which string concatenation prints as null.
        assertEquals(List.of(
            "[REGION].[AMERICA] [PRODUCT].[CARS] [Measures].[QUANTITY]=3.0 [Measures].[REVENUE]=400.0",
            "[REGION].[EUROPE] [PRODUCT].[CARS] [Measures].[QUANTITY]=2.0 [Measures].[REVENUE]=250.0",
            "null null [Measures].[QUANTITY]=5.0 [Measures].[REVENUE]=650.0"), cells);
    }
}
