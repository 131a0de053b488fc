/*
 * Pins the MDX that the OLAP query model renders for joins of member set expressions, ranking and
 * condition filters, sorts, slicer members and the command processor's initial state, and checks
 * two runs over the XMLA connector. One XmlaStandInServer, connection, first cube and all-factory
 * are set up once and shared. rows() builds each query afresh, with revenue on columns and one
 * dimension moved from the slicer to rows. rowsSet() cuts the rows set out of the generated MDX,
 * so most assertions compare only that part, and cells() flattens a data set for the execution
 * tests.
 */
package com.sap.ip.bi.sdk.dac.olap.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaManagedConnectionFactory;
import local.sdk.xmla.XmlaStandInServer;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxis;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBICompositeMemberSetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultSuppressionTypeEnum;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionTypeEnum;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BIOlapQueryRuntimeException;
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

/** The rules of the OLAP query model's MDX: joins of member set expressions, filters, sorting, the slicer and the command processor. */
class OlapQueryRulesTest {

    private static XmlaStandInServer server;
    private static IBIConnection connection;
    private static IBIOlap olap;
    private static Cube cube;
    private static IBIAllFactory factory;

    @BeforeAll
    static void connect() throws Exception {
        server = new XmlaStandInServer(OlapQueryRulesTest.class.getResourceAsStream("/local/sdk/xmla/cube.txt"));
        XmlaManagedConnectionFactory mcf = new XmlaManagedConnectionFactory();
        mcf.setURL(server.start(0));
        mcf.setDataSource("Provider=stand-in;Data Source=local");
        connection = (IBIConnection) ((IConnectionFactory) mcf.createConnectionFactory(new BIConnectionManager())).getConnection();
        olap = connection.getOlap();
        // The first cube and the all-factory are taken once here; every helper and test below
        // builds on them.
        cube = (Cube) olap.getCube().get(0);
        factory = olap.getQueryFactory().getAllFactory();
    }

    @AfterAll
    static void close() throws Exception {
        connection.close();
        server.stop();
    }

    /**
     * The lookup matches the exact name and throws IllegalArgumentException carrying the name when
     * no dimension has it.
     */
    private static Dimension dimension(String name) {
        for (Object a : cube.getCubeDimensionAssociation())
            if (((CubeDimensionAssociation) a).getDimension().getName().equals(name))
                return ((CubeDimensionAssociation) a).getDimension();
        throw new IllegalArgumentException(name);
    }

    private static Level level(Dimension dimension) {
        List levels = ((LevelBasedHierarchy) dimension.getHierarchy().iterator().next()).getHierarchyLevelAssociation();
        return ((HierarchyLevelAssociation) levels.get(levels.size() - 1)).getCurrentLevel();
    }

    /**
     * Resolves a member by name on the dimension's lowest level, the one level() picks.
     */
    private static IBIMember member(String dimension, String name) throws Exception {
        return olap.getObjectFinder().findMemberFirst(level(dimension(dimension)), name, null);
    }

    /** A query with the dimension on rows and the member set expressions added to it; revenue on columns. */
    private static IBIQuery rows(String dimension, Object... expressions) throws Exception {
        IBIQuery query = olap.createQuery(cube);
        IBICommandProcessor processor = query.getCommandProcessor();
        processor.moveDimensionToColumns(dimension("Measures"));
        processor.getAxisDimension(dimension("Measures")).getMemberSet().getMemberSetExpression().add(
            factory.createMemberList(List.of(member("Measures", "REVENUE")), IBIJoinTypeEnum.UNION));
        // The dimension starts in the slicer, so it is taken out of the slicer before going onto
        // the row axis at index 1.
        IBIAxisDimension rows = processor.getAxisDimension(dimension(dimension));
        query.getSlicer().getAxisDimension().remove(rows);
        ((IBIAxis) query.getAxis().get(1)).getAxisDimension().add(rows);
        // Expressions are added in argument order, and that order decides how they nest in the
        // MDX. With none, the rows set is the whole dimension, as in [REGION].MEMBERS.
        for (Object e : expressions)
            rows.getMemberSet().getMemberSetExpression().add(e);
        return query;
    }

    private static String rowsSet(IBIQuery query) {
        String mdx = (String) query.getNativeRepresentation();
        // 12 is the length of "ON COLUMNS, ". For "SELECT {x} ON COLUMNS, S ON ROWS FROM [SALES]"
        // the result is S. If either marker is missing, indexOf gives -1 and the substring bounds
        // go wrong.
        return mdx.substring(mdx.indexOf("ON COLUMNS, ") + 12, mdx.indexOf(" ON ROWS"));
    }

    @Test
    void selectionsJoinByTheirJoinType() throws Exception {
        IBIMember europe = member("REGION", "EUROPE");
        IBIMember asia = member("REGION", "ASIA");
        // The composite joins its children with each other, then joins that result to the set so
        // far by its own EXCEPT. Inside it, the APPEND list renders as UNION with ALL, which keeps
        // duplicates.
        IBICompositeMemberSetExpression composite = factory.createCompositeMemberSetExpression(IBIJoinTypeEnum.EXCEPT);
        composite.getMemberSetExpression().add(factory.createRange(europe, asia, IBIJoinTypeEnum.UNION));
        composite.getMemberSetExpression().add(factory.createMemberList(List.of(asia), IBIJoinTypeEnum.APPEND));
        // The first expression has nothing to join with, so its UNION is dropped and it stands
        // alone as the level's members. Each later expression wraps the set so far in its own
        // join: EXCEPT for the composite, then INTERSECT with the descendants.
        IBIQuery query = rows("REGION",
            factory.createLevelMembers(level(dimension("REGION")), IBIJoinTypeEnum.UNION),
            composite,
            factory.createDescendantsLevel(europe, level(dimension("REGION")), IBIJoinTypeEnum.INTERSECT, true, false, true));
        assertEquals("INTERSECT(EXCEPT([REGION].[REGION].MEMBERS, UNION({[REGION].[EUROPE] : [REGION].[ASIA]}, {[REGION].[ASIA]}, ALL)), "
            + "DESCENDANTS([REGION].[EUROPE], [REGION].[REGION], SELF_AND_AFTER))", rowsSet(query));

        // INITIAL discards everything before it, so the EUROPE list vanishes and only the
        // dimension's members remain.
        query = rows("REGION", factory.createMemberList(List.of(europe), IBIJoinTypeEnum.UNION),
            factory.createDimensionMembers(dimension("REGION"), IBIJoinTypeEnum.INITIAL));
        assertEquals("[REGION].MEMBERS", rowsSet(query));
    }

    @Test
    void filtersAndSortsWorkOnTheSetSoFar() throws Exception {
        IBIMember revenue = member("Measures", "REVENUE");
        // With no earlier selection, the ranking works on [REGION].MEMBERS.
        IBIQuery query = rows("REGION", factory.createRankingFilter(IBIRankTypeEnum.TOPCOUNT,
            factory.createLiteralReference(Integer.valueOf(2)), factory.createMemberReference(revenue), IBIJoinTypeEnum.UNION));
        // DESCENDING with true renders as BDESC, and the sort wraps the ranked set.
        query.getCommandProcessor().setOrderByMeasureValue(dimension("REGION"), IBISortDirectionTypeEnum.DESCENDING, true, revenue);
        assertEquals("ORDER(TOPCOUNT([REGION].MEMBERS, 2, [Measures].[REVENUE]), [Measures].[REVENUE], BDESC)", rowsSet(query));

        // A second sort replaces the first rather than nesting inside it, and ASCENDING with false
        // renders as ASC.
        query.getCommandProcessor().setOrderByAttribute(dimension("REGION"), IBISortDirectionTypeEnum.ASCENDING, false,
            factory.createAttribute("MEMBER_CAPTION", null));
        assertEquals("ORDER(TOPCOUNT([REGION].MEMBERS, 2, [Measures].[REVENUE]), [REGION].CurrentMember.Properties(\"MEMBER_CAPTION\"), ASC)",
            rowsSet(query));

        // BETWEEN becomes two inclusive comparisons joined by AND, so revenue must satisfy 100 <=
        // revenue <= 300.
        query = rows("REGION", factory.createConditionBasedFilter(
            com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorTypeEnum.BETWEEN, factory.createMemberReference(revenue),
            factory.createLiteralReference(Integer.valueOf(100)), factory.createLiteralReference(Integer.valueOf(300)), IBIJoinTypeEnum.UNION));
        assertEquals("FILTER([REGION].MEMBERS, [Measures].[REVENUE] >= 100 AND [Measures].[REVENUE] <= 300)", rowsSet(query));
    }

    @Test
    void slicerOfSeveralMembersIsASetWithoutSortAndInitialStateClearsTheAxes() throws Exception {
        IBIQuery query = rows("REGION");
        IBICommandProcessor processor = query.getCommandProcessor();
        // PRODUCT stays in the slicer, and its two members become the WHERE set.
        processor.getAxisDimension(dimension("PRODUCT")).getMemberSet().getMemberSetExpression().add(
            factory.createMemberList(List.of(member("PRODUCT", "BIKES"), member("PRODUCT", "CARS")), IBIJoinTypeEnum.UNION));
        processor.setOrderByMeasureValue(dimension("REGION"), IBISortDirectionTypeEnum.ASCENDING, false, member("Measures", "REVENUE"));
        // This sort is on a slicer dimension, and the WHERE clause carries no trace of it; the
        // REGION sort, by contrast, wraps the rows set.
        processor.setOrderByMeasureValue(dimension("PRODUCT"), IBISortDirectionTypeEnum.DESCENDING, false, member("Measures", "REVENUE"));
        assertEquals("SELECT {[Measures].[REVENUE]} ON COLUMNS, ORDER([REGION].MEMBERS, [Measures].[REVENUE], ASC) ON ROWS FROM [SALES] "
            + "WHERE {[PRODUCT].[BIKES], [PRODUCT].[CARS]}", query.getNativeRepresentation());

        // Resets the query. Afterwards both axes are empty, all three dimensions (Measures, REGION
        // and PRODUCT) are back in the slicer, and the member set expressions are cleared.
        processor.setInitialState();
        assertTrue(((IBIAxis) query.getAxis().get(0)).getAxisDimension().isEmpty());
        assertTrue(((IBIAxis) query.getAxis().get(1)).getAxisDimension().isEmpty());
        assertEquals(3, query.getSlicer().getAxisDimension().size());
        assertTrue(processor.getAxisDimension(dimension("REGION")).getMemberSet().getMemberSetExpression().isEmpty());
    }

    /** Each row of the data set: its row member's unique name and the cells of the columns. */
    private static List<String> cells(IBIDataSet dataSet) throws Exception {
        IBIAxisCursor columns = dataSet.getAxisCursor(0);
        IBIAxisCursor rows = dataSet.getAxisCursor(1);
        // Only the first row dimension is read, so this fits queries with a single dimension on
        // rows.
        IBIDimensionCursor rowMembers = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        int uniqueName = rowMembers.findColumn(IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
        int value = dataSet.findColumn(IBICursorColumn.VALUE.toString());
        List<String> cells = new ArrayList<String>();
        rows.beforeFirst();
        while (rows.next()) {
            // String.valueOf turns the totals row's null unique name into "null".
            StringBuffer line = new StringBuffer(String.valueOf(rowMembers.getString(uniqueName)));
            columns.beforeFirst();
            // The column cursor is reset for every row so each line gets all its column cells;
            // with revenue alone, that is one value.
            while (columns.next())
                line.append(' ').append(dataSet.getDouble(value));
            cells.add(line.toString());
        }
        return cells;
    }

    @Test
    void totalsOfAnAxisComeAsRowsOfTheirPosition() throws Exception {
        // Level members come in the cube's order: EUROPE, AMERICA, ASIA.
        IBIQuery query = rows("REGION", factory.createLevelMembers(level(dimension("REGION")), IBIJoinTypeEnum.UNION));
        // OFF adds the totals row, 350 + 480 + 120 = 950, which by default comes after the
        // members.
        query.getCommandProcessor().getAxisDimension(dimension("REGION")).setResultSuppression(IBIResultSuppressionTypeEnum.OFF);
        assertEquals(List.of("[REGION].[EUROPE] 350.0", "[REGION].[AMERICA] 480.0", "[REGION].[ASIA] 120.0", "null 950.0"), cells(query.execute()));

        ((IBIAxis) query.getAxis().get(1)).setResultPosition(IBIResultPositionTypeEnum.TOP);
        // TOP on the row axis moves the same totals row ahead of the members, and the members keep
        // their order.
        assertEquals(List.of("null 950.0", "[REGION].[EUROPE] 350.0", "[REGION].[AMERICA] 480.0", "[REGION].[ASIA] 120.0"), cells(query.execute()));
    }

    @Test
    void memberWithoutUniqueNameFailsTheMdx() throws Exception {
        // A member built by the member factory without a unique name. Building the query accepts
        // it; only rendering the MDX fails.
        IBIMember nameless = olap.getQueryFactory().getMemberFactory().createMember(dimension("REGION"), "EUROPE", null, null);
        IBIQuery query = rows("REGION", factory.createMemberList(List.of(nameless), IBIJoinTypeEnum.UNION));
        // The failure surfaces as a BIOlapQueryRuntimeException whose message names the missing
        // UNIQUE NAME.
        BIOlapQueryRuntimeException e = assertThrows(BIOlapQueryRuntimeException.class, () -> query.getNativeRepresentation());
        assertTrue(e.getMessage().contains("UNIQUE NAME"), e.getMessage());
    }
}
