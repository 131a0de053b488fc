/*
 * Runs a query view's crosstab as SQL against a cube column view and serves the results, one
 * grouping set at a time, as cached result sets. execute must run first. It runs the crosstab
 * statement under a per-run table prefix, reads an overview table to map each characteristic
 * permutation to a table number and row count, and returns a cell count. getCachedResultSet later
 * turns a grouping set into a SELECT on the matching numbered table. Plain cases go through
 * getData; active hierarchies use nested statements that join hierarchy navigation expressions and
 * hierarchy temporary tables for ordering. Key figures with a variable currency or unit are paired
 * with extra tables whose permutation adds the currency characteristic, and an optional drill
 * context narrows the hierarchy statements.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECubeInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECurrencyUnitDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAEStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.CachedSQLResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IProviderCachedResultSet;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEKeyfigureStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.IBAEColumnViewInfo;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAECalcModel;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAEColumnView;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.AggrType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLDataType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SqlJoinType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyNavigationFunctionCreator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.CrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.Permutation;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlColumnPair;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameter;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.impl.SqlPlaceholder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Holds the state that ties one execute run to the reads that follow: the temporary-table prefix,
 * the permutation-to-number and number-to-size maps filled from the overview table, and two caches
 * of result sets. None of these maps is synchronised. Each is filled lazily as grouping sets are
 * requested.
 */
public class BAECrosstabDataSource implements IProviderCrosstabDataSource {

    /**
     * Statement factory obtained once in the constructor; every statement, column, join, source
     * and where part in this class comes from it.
     */
    private final SQLBuilder builder;

    /**
     * Name prefix of this run's temporary tables, "#BICS_" followed by the current time in
     * milliseconds. execute sets it, so it is null before the first execute. Every table name is
     * this prefix with a table number appended, for example the prefix plus 0 for the overview
     * table and the prefix plus 3 for table number 3.
     */
    private String prefix;

    /**
     * Column view the crosstab statement reads. It is the query view's own column view when the
     * calc model is extended, otherwise the cube's initial column view; see setup.
     */
    private String columnViewName;

    /**
     * Schema of the cube's column view, read from the info provider in setup and passed to every
     * crosstab statement.
     */
    private String schema;

    /**
     * Drill context installed by setContext. When it is not null, it decides which hierarchy nodes
     * and focus members the hierarchy statements use, and its hash code becomes part of their
     * cache keys.
     */
    BAERsDetailAccess detailContext;

    /**
     * Cache key of the most recent hierarchy lookup in getCachedResultSet, kept so resetContext
     * can drop exactly that entry. -1 means no hierarchy lookup has happened yet.
     */
    private int detailContextHashCode = -1;

    /**
     * Wrapped result sets handed to callers, keyed by the grouping-set hash plus optional function
     * and hierarchy hashes. A stored value can be null when the currency-with-hierarchy dispatcher
     * meets a function it does not build.
     */
    private final Map<Integer, IProviderCachedResultSet> cachedResultSets;
    private final IBAESqlExecutor sqlExecutor;

    /**
     * Raw initial-view result set that getData returns for grouping sets without characteristics.
     * execute closes it right after its cache has been filled, and it stays null when execute
     * takes the non-simple branch or returns early.
     */
    private IBAESqlResultSet initialViewResultSet;
    /**
     * Cached initial-view wrapper that getCachedResultSet returns for an OVERALL_RESULT grouping
     * set without characteristics. It is only set in the simple-case branch of execute and is
     * otherwise null.
     */
    private IProviderCachedResultSet cachedInitialViewResult;

    /**
     * Map from currency/unit key to the currency infos that share it, covering only key figures
     * whose currency is not fixed. setupCurrencies creates it, so it is never null afterwards. The
     * statements below only read the first info of each list to find the currency characteristic.
     */
    private HashMap<String, List<IProviderCurrencyUnitInfo>> crosstabCurrencyUnitInformation;

    /**
     * Map from permutation to temporary table number, filled by execute. getTableSuffix turns a
     * characteristic list into a Permutation and looks it up here.
     */
    private final HashMap<Permutation, Integer> temporaryTablesSuffixInformation = new HashMap<Permutation, Integer>();
    /**
     * Map from temporary table number to row count as read from the overview table. Every
     * statement reading that table uses the count as its LIMIT and row count, and a number that
     * was never recorded yields null.
     */
    private final HashMap<Integer, Integer> temporaryTablesSizeInformation = new HashMap<Integer, Integer>();

    private final BAEQueryView queryView;
    /**
     * Key figures currently selected in the key figure structure, read once at construction. Every
     * statement builder here casts each of them to IBAECurrencyUnitDetails, so a member of another
     * type throws ClassCastException there.
     */
    private final Collection<IProviderInfoObjectMember> keyfiguresInSelection;

    /**
     * Raw result sets produced by getData, keyed by grouping-set hash with or without the function
     * hash. This is a second cache layer under cachedResultSets, which holds the wrappers built
     * around these entries.
     */
    private final HashMap<Integer, IBAESqlResultSet> results = new HashMap<Integer, IBAESqlResultSet>();

    public BAECrosstabDataSource(final BAEQueryView queryView,
            final IBAESqlExecutor sqlExecutor) {
        this.queryView = queryView;
        this.sqlExecutor = sqlExecutor;
        this.builder = SQLBuilder.getBuilder();
        this.cachedResultSets = new HashMap<Integer, IProviderCachedResultSet>();
        // setup has to run before keyfiguresInSelection is read only in the sense that both depend
        // on queryView. After construction the schema, column view and currency map are ready, but
        // no SQL has run until execute.
        this.setup();
        this.keyfiguresInSelection = queryView.getKeyFigureStructure().getMembersInSelection();
    }

    /**
     * Resolves the schema and column view the crosstab statement targets, then builds the currency
     * map. The info provider is cast to IBAECubeInfo, so a provider of another type throws
     * ClassCastException here.
     */
    private void setup() {
        final BAEQueryView baeQv = this.queryView;

        IBAECalcModel calcModel = baeQv.getCalcModel();
        IBAECubeInfo cubeInfo = (IBAECubeInfo) baeQv.getInfoProvider();
        schema = cubeInfo.getCubeColumnViewSchema();
        if (calcModel.isModelExtended()) {
            IBAEColumnView columnView = baeQv.getColumnView();
            columnViewName = columnView.getName();
        } else {
            columnViewName = cubeInfo.getInitialCubeColumnViewName();
        }
        this.setupCurrencies();
    }

    /**
     * Groups non-fixed currency/unit infos by key. Example: key figures K1 and K2 carry a variable
     * currency with key C and K3 one with key U, giving {C: [info of K1, info of K2], U: [info of
     * K3]}. Fixed infos, null infos and members without currency details are skipped. The null
     * check limits the build to the first call.
     */
    private void setupCurrencies() {
        if (this.crosstabCurrencyUnitInformation == null) {
            this.crosstabCurrencyUnitInformation = new HashMap<String, List<IProviderCurrencyUnitInfo>>();
            BAEKeyfigureStructure keyFigureStructure = this.queryView.getKeyFigureStructure();
            Collection<IProviderInfoObjectMember> members = keyFigureStructure.getMembers();
            for (IProviderInfoObjectMember m : members) {
                if (m instanceof IBAECurrencyUnitDetails) {
                    // The info is cast to BAECurrencyUnitInfo, so any other implementation of the
                    // currency info interface throws ClassCastException here.
                    BAECurrencyUnitInfo currencyUnitInformation = (BAECurrencyUnitInfo) ((IBAECurrencyUnitDetails) m).getCurrencyUnitInformation();
                    if (currencyUnitInformation != null
                            && !currencyUnitInformation.isFixMeasure()) {
                        String key = currencyUnitInformation.getKey();
                        List<IProviderCurrencyUnitInfo> list = null;
                        // The first info for a key creates its list and later ones append to it,
                        // so list order follows the iteration order of the structure's members.
                        if (this.crosstabCurrencyUnitInformation.containsKey(key)) {
                            list = this.crosstabCurrencyUnitInformation.get(key);
                            list.add(currencyUnitInformation);
                        } else {
                            list = new ArrayList<IProviderCurrencyUnitInfo>();
                            list.add(currencyUnitInformation);
                            this.crosstabCurrencyUnitInformation.put(key, list);
                        }

                    }
                }

            }
        }
    }

    @Override
    public IProviderQueryView getQueryView() {
        return queryView;
    }

    @Override
    public int execute() {
        // execute crosstab statement ..
        this.prefix = "#BICS_" + System.currentTimeMillis();

        ICrosstabStatement stmt = builder.newCrosstabStatement(queryView, this.prefix, this.schema, this.columnViewName, this.crosstabCurrencyUnitInformation);
        // An empty column list means there is nothing to query. The method returns before any SQL
        // runs and before the table maps are filled.
        if (stmt.getColumns().isEmpty()) {
            return 0;
        }
        IBAESqlResultSet crosstabResultSet = sqlExecutor.executeSQLStatement( stmt, SQLStatementPurpose.GET_CROSSTAB_DATA, queryView);

        if (crosstabResultSet == null) {
            return 0;
        }

        // For non-simple runs and for runs with currency infos, the crosstab result is replaced by
        // the overview table (prefix plus 0). Its second column is a table number and its third a
        // row count. The first result set is closed before the overview query runs.
        if (!stmt.isSimpleCase() || stmt.hasCurrencyInfos()) {

            ISqlSelectStatement overview = builder.newSelectStatement();
            overview.setFrom(this.prefix + "0");
            overview.addColumn("attribute");
            overview.addColumn("table no");
            overview.addColumn("values");

            crosstabResultSet.closeResultSetAndStatement();
            crosstabResultSet = sqlExecutor.executeSQLStatement( overview, SQLStatementPurpose.GET_OVERVIEW_TABLE, queryView);
        }

        int cellCount = 0;
        int numberOfStructureMembers = stmt.getNumberOfStructureMembers();
        // Non-simple case: each overview row describes one numbered table. Its size is recorded
        // whatever its purpose, but only DETAILS and SUBTOTAL tables add to the count. In this
        // branch initialViewResultSet and cachedInitialViewResult are not set.
        if (!stmt.isSimpleCase()) {
            while (crosstabResultSet.next()) {
                Integer suffix = crosstabResultSet.getInt(2);
                Integer tableSize = crosstabResultSet.getInt(3);

                // Overview table numbers start at 1 and are matched to the statement's
                // permutations by position. Table number 1 therefore belongs to the first
                // permutation, and a number above the permutation count throws
                // IndexOutOfBoundsException.
                temporaryTablesSuffixInformation.put(stmt.getPermutations().get(suffix - 1), suffix);
                temporaryTablesSizeInformation.put(suffix, tableSize);
                // The nested checks let only DETAILS and SUBTOTAL through. Example: 3 structure
                // members, a DETAILS table of 10 rows, a SUBTOTAL table of 4 rows and a table of
                // another purpose with 2 rows give 3*10 + 3*4 = 42.
                if (stmt.getPermutationPurpose(suffix) != Permutation.PermutationType.DETAILS) {
                    if (stmt.getPermutationPurpose(suffix) != Permutation.PermutationType.SUBTOTAL) {
                        continue;
                    }
                }
                cellCount += numberOfStructureMembers * crosstabResultSet.getInt(3);
            }
            crosstabResultSet.closeResultSetAndStatement();

            if (cellCount == 0) {
                return cellCount;
            }
            // A non-zero count gets one more set of structure-member cells, so the example above
            // ends at 42 + 3 = 45.
            cellCount += numberOfStructureMembers;
        } else {
            // Simple case with currency infos: only the first overview row is read. Its size is
            // stored under the number found in that row, while the first permutation is mapped to
            // table number 1.
            if (stmt.isSimpleCase() && stmt.hasCurrencyInfos()) {
                crosstabResultSet.next();
                Integer suffix = crosstabResultSet.getInt(2);
                Integer tableSize = crosstabResultSet.getInt(3);
                temporaryTablesSizeInformation.put(suffix, tableSize);
                temporaryTablesSuffixInformation.put(stmt.getPermutations().get(0), 1);
            }
            // Simple case without currency infos and without permutations: an empty Permutation is
            // mapped to table 1 so that a permutation without characteristics has an entry.
            if (stmt.isSimpleCase() && !stmt.hasCurrencyInfos() && stmt.getPermutations().isEmpty()) {
                Permutation perm = new Permutation();
                temporaryTablesSuffixInformation.put(perm, 1);

            }
            // When currency keys exist, the initial view is rebuilt by createCurrencyStatement for
            // an INITIAL_VIEW grouping set without characteristics. That statement reruns the
            // crosstab without currencies and combines it with the table of all currency
            // characteristics. The crosstab or overview result is then only closed, not cached.
            if (this.crosstabCurrencyUnitInformation != null && !this.crosstabCurrencyUnitInformation.isEmpty()) {

                ICrosstabGroupingSet groupingSet = new CrosstabGroupingSet(Collections.<BAECharacteristic> emptyList(), Collections.<String> emptyList(),
                        ICrosstabGroupingSet.GroupingSetFunction.INITIAL_VIEW);

                ISqlSelectStatement initialViewStatment = createCurrencyStatement(groupingSet);
                IBAESqlResultSet baeSqlResultSet = sqlExecutor.executeSQLStatement( initialViewStatment, SQLStatementPurpose.GET_OVERALL_RESULT_WC, queryView);

                baeSqlResultSet.setResultSetFunction(groupingSet.getGroupingSetFunction());

                IProviderCachedResultSet initView = new CachedSQLResultSet(baeSqlResultSet, Collections.<String> emptyList());

                this.initialViewResultSet = baeSqlResultSet;
                this.cachedInitialViewResult = initView;

                // initCache reads the rows while the result set is still open, and both result
                // sets are closed only afterwards. When initCache reports data, one set of
                // structure-member cells is added to the count.
                boolean dataAvailable = initView.initCache();
                if (dataAvailable) {
                    cellCount += numberOfStructureMembers;
                   
                }

                baeSqlResultSet.closeResultSetAndStatement();
                crosstabResultSet.closeResultSetAndStatement();
            } else {

                // Without currency keys, whichever result set is current at this point is cached
                // directly as the initial view. The query view is passed along to the cache here,
                // unlike in the other CachedSQLResultSet constructions.
                IProviderCachedResultSet initView = new CachedSQLResultSet(crosstabResultSet, Collections.<String> emptyList(), queryView );
                boolean dataAvailable = initView.initCache();
                this.initialViewResultSet = crosstabResultSet;
                this.cachedInitialViewResult = initView;

                if (dataAvailable) {
                    cellCount += numberOfStructureMembers;
                    
                }
                crosstabResultSet.closeResultSetAndStatement();
            }
        }
        return cellCount;
    }

    /**
     * Returns a raw result set for a grouping set and memoises it in results. In both paths, a
     * grouping set without characteristics gets the initial-view result set. A request counts as a
     * currency request when a currency info is passed, or, for OVERALL_RESULT and INITIAL_VIEW,
     * when any currency key exists.
     */
    private IBAESqlResultSet getData(ICrosstabGroupingSet groupingSet, IProviderCurrencyUnitInfo currencyUnitInformation) {
        int tableIndex = -1;
        IBAESqlResultSet baeSqlResultSet;
        boolean overallResultStatementWithCurrency = false;

        if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT)
                || groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.INITIAL_VIEW)) {
            overallResultStatementWithCurrency = !getCurrencyUnitInformations().isEmpty();
        }

        if (currencyUnitInformation != null || overallResultStatementWithCurrency) {

            List<String> characteristics = groupingSet.getCharacteristicNames();
            ISqlSelectStatement stmt = null;
            if (characteristics.isEmpty()) {
                return this.initialViewResultSet;
            }

            // Currency results are keyed by the grouping-set hash plus the function hash. A
            // SUB_TOTAL and a DETAILS request with equal characteristics therefore get separate
            // entries unless their sums happen to be equal.
            int groupingSetHashCode = groupingSet.hashCode() + groupingSet.getGroupingSetFunction().hashCode();
            if (!results.containsKey(groupingSetHashCode)) {
                stmt = this.createCurrencyStatement(groupingSet);
                SQLStatementPurpose purpose = SQLStatementPurpose.GET_GROUPING_SET_DATA;

                // The logged purpose follows the function: SUB_TOTAL, DETAILS and OVERALL_RESULT
                // get their currency variants, and any other function keeps GET_GROUPING_SET_DATA.
                if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.SUB_TOTAL)) {
                    purpose = SQLStatementPurpose.GET_SUB_TOTAL_WC;
                } else if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.DETAILS)) {
                    purpose = SQLStatementPurpose.GET_DETAILS_WC;
                } else if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT)) {
                    purpose = SQLStatementPurpose.GET_OVERALL_RESULT_WC;
                }

                baeSqlResultSet = sqlExecutor.executeSQLStatement( stmt, purpose, queryView);

                baeSqlResultSet.setResultSetFunction(groupingSet.getGroupingSetFunction());
                // The row count comes from the table of the grouping set's own characteristics,
                // not from the currency table that the statement also reads.
                tableIndex = this.getTableSuffix(groupingSet.getCharacteristics());
                baeSqlResultSet.setRowsCount(this.temporaryTablesSizeInformation.get(tableIndex));

                this.results.put(groupingSetHashCode, baeSqlResultSet);
                return baeSqlResultSet;

            } else {
                baeSqlResultSet = this.results.get(groupingSetHashCode);
            }

            return baeSqlResultSet;

        } else {

            List<String> characteristics = groupingSet.getCharacteristicNames();
            if (characteristics.isEmpty()) {
                return this.initialViewResultSet;
            }

            // Without currency, the function hash joins the key only for OVERALL_RESULT. For other
            // functions the key is the grouping set's own hash code.
            int groupingSetHashCode = groupingSet.hashCode();
            if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT)) {
                groupingSetHashCode += groupingSet.getGroupingSetFunction().hashCode();
            }

            if (!results.containsKey(groupingSetHashCode)) {
                // Reads the temporary table for this characteristic combination with SELECT *,
                // limited to the size recorded in execute. The same size is set as the result
                // set's row count.
                tableIndex = this.getTableSuffix(groupingSet.getCharacteristics());
                String tableName = this.prefix + tableIndex;
                Integer limit = this.temporaryTablesSizeInformation.get(tableIndex);
                ISqlSelectStatement resStatement = builder.newSelectStatement();
                resStatement.addColumn(SqlColumn.STAR_COLUMN);

                // Each multiple-key characteristic adds one column: its first part's column,
                // aliased with the composite characteristic's name. Example: composite M with
                // parts M1 and M2 adds column M1 under the alias M, next to the star columns.
                for (BAECharacteristic c : groupingSet.getCharacteristics()) {
                    if (c.isMultipleKeyCharacteristic()) {
                        BAECharacteristic firstChar = (BAECharacteristic) ((BAEMultipleKeyCharacteristic) c).getPartCharacteristics().get(0);
                        ISqlColumn compCol = builder.createColumn(firstChar.getName());
                        compCol.setColumnAlias(c.getName());
                        resStatement.addColumn(compCol);

                    }
                }

                resStatement.setFrom(tableName);
                resStatement.setGroupingSetFunction(groupingSet.getGroupingSetFunction());
                resStatement.setLimit(limit);

                // The purpose is GET_GROUPING_SET_DATA whatever the function. The function itself
                // travels on the statement through setGroupingSetFunction.
                baeSqlResultSet = sqlExecutor.executeSQLStatement( resStatement,  SQLStatementPurpose.GET_GROUPING_SET_DATA, queryView);
                
                baeSqlResultSet.setRowsCount(limit);
                results.put(groupingSetHashCode, baeSqlResultSet);
            } else {
                baeSqlResultSet = results.get(groupingSetHashCode);
            }

            return baeSqlResultSet;
        }
    }

   
    /**
     * Maps a list of characteristics to the table number that execute recorded for that
     * permutation. Composite characteristics contribute each part's key column in part order, so
     * [A, M(M1, M2)] becomes [key of A, key of M1, key of M2]. The lookup hits only when
     * Permutation equality matches a recorded key; otherwise the null map value is unboxed to int
     * and throws NullPointerException.
     */
    public int getTableSuffix(List<BAECharacteristic> characteristics) {
        int tableSuffex = 0;
        Permutation perm = new Permutation();
        List<String> names = new ArrayList<String>();
        for (BAECharacteristic c : characteristics) {
            if (c.isMultipleKeyCharacteristic()) {
                final List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic) c).getPartCharacteristics();
                for (IProviderCharacteristic part : parts) {
                    names.add(((BAECharacteristic) part).getKeyColumnNameInCube());
                }
            } else {
                names.add(c.getKeyColumnNameInCube());
            }
        }
        perm.setCharacteristicList(names);
        tableSuffex = this.temporaryTablesSuffixInformation.get(perm);
        return tableSuffex;
    }

    
    /**
     * Returns the table number of the first DETAILS permutation in HashMap iteration order, which
     * Java leaves unspecified, so several DETAILS entries give no fixed choice. Returns -1 when no
     * DETAILS permutation was recorded.
     */
    private int getTableSuffixForDetails() {
        Set<Entry<Permutation, Integer>> entrySet = temporaryTablesSuffixInformation.entrySet();
        for (Entry<Permutation, Integer> entry : entrySet) {
            if (entry.getKey().getPurpose() == Permutation.PermutationType.DETAILS) {
                return entry.getValue();
            }

        }
        return -1;
    }
    

    
    
    /**
     * Builds a SELECT that pairs each variable-currency key figure with its currency
     * characteristic through builder.createCurrencyColumn, while other key figures are selected
     * plainly. Every key figure column is aggregated with MAX. OVERALL_RESULT/INITIAL_VIEW,
     * SUB_TOTAL and DETAILS each build their own sources, and any other function gets the empty
     * statement back.
     */
    private ISqlSelectStatement createCurrencyStatement(ICrosstabGroupingSet groupingSet) {
        ISqlSelectStatement stmt = builder.newSelectStatement();

        // Overall and initial views have no characteristics to group by. Their currency side is
        // the single table of all currency characteristics together, found by taking the
        // characteristic of the first info for each currency key.
        if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT)
                || groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.INITIAL_VIEW)) {

            Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> it = this.crosstabCurrencyUnitInformation.entrySet().iterator();
            List<BAECharacteristic> allcurrencies = new ArrayList<BAECharacteristic>();
            while (it.hasNext()) {
                Entry<String, List<IProviderCurrencyUnitInfo>> next = it.next();
                IProviderCharacteristic currencyInfoCharacteristic = next.getValue().get(0).getCurrencyUnitCharacteristic();
                allcurrencies.add((BAECharacteristic) currencyInfoCharacteristic);
            }
            List<ISqlSource> sources = new ArrayList<ISqlSource>();
            ISqlSelectStatement sourceWithLimit_1 = null;

            // INITIAL_VIEW reruns the crosstab statement without the currency map and uses it as
            // the value subquery.
            if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.INITIAL_VIEW)) {
                ISqlSelectStatement initStatement = builder.newCrosstabStatement(queryView, this.prefix, this.schema, this.columnViewName, null);
                sourceWithLimit_1 = initStatement;

                // SqlPlaceholder parameters are copied to the outer statement and then dropped
                // from the inner list, so each placeholder is held only by the outer statement.
                // The copy must come first, because removeAll uses the outer list to decide what
                // to drop.
                ISqlParameters parametersPart = initStatement.getParametersPart();
                List<ISqlParameter> listOfParameters = parametersPart.getListOfParameters();
                for (int i = 0; i < listOfParameters.size(); i++) {

                    ISqlParameter parameter = listOfParameters.get(i);
                    if (parameter instanceof SqlPlaceholder) {

                        stmt.getParametersPart().addParameter(parameter);
                    }
                }
                listOfParameters.removeAll(stmt.getParametersPart().getListOfParameters());
            
                
            

             
                sourceWithLimit_1.setParnetStatement(stmt);

                

                sourceWithLimit_1.setGroupingSetFunction(groupingSet.getGroupingSetFunction());

            } else {
                // OVERALL_RESULT reads the DETAILS table as its value source. Without a recorded
                // DETAILS permutation the statement cannot be built, and IllegalStateException is
                // thrown.
                int tableSuffixForDetails = getTableSuffixForDetails();
                String overallTableValues = null;
                int overallIndexValues = -1;
                if(tableSuffixForDetails == -1)
                {
                    throw new IllegalStateException();
                }
                else 
                {
                    overallTableValues = this.prefix + tableSuffixForDetails;
                    overallIndexValues = tableSuffixForDetails;
                    sourceWithLimit_1 = builder.newSelectStatement();
                    sourceWithLimit_1.setFrom(overallTableValues);
                    sourceWithLimit_1.setGroupingSetFunction(groupingSet.getGroupingSetFunction());
                    
                    // The values subquery is limited to the recorded size of the DETAILS table; a
                    // missing size leaves the limit null.
                    Integer limitValues = temporaryTablesSizeInformation.get(overallIndexValues);
                    sourceWithLimit_1.setLimit(limitValues);

                }
            }
            
            // The currency side is the table whose permutation is exactly all currency
            // characteristics. The two subqueries become FROM sources named VALUES_TABLE and
            // Currency_Unit_Table, the names the key figure columns below use as table names.
            int overallIndex = this.getTableSuffix(allcurrencies);
            String overallTable = this.prefix + overallIndex;
            ISqlSelectStatement sourceWithLimit_2 = builder.newSelectStatement();
            sourceWithLimit_2.setFrom(overallTable);
            Integer limit = this.temporaryTablesSizeInformation.get(overallIndex);
            sourceWithLimit_2.setLimit(limit);
            ISqlSource source_1 = builder.createSource(sourceWithLimit_1, "VALUES_TABLE");
            ISqlSource source_2 = builder.createSource(sourceWithLimit_2, "Currency_Unit_Table");

            sources.add(source_1);
            sources.add(source_2);
            
            stmt.setFrom(sources);
       

            // Each selected key figure is cast to IBAECurrencyUnitDetails. Variable-currency key
            // figures combine the currency characteristic's key column from Currency_Unit_Table
            // with the key figure from VALUES_TABLE. The result is aliased with the key figure's
            // name, so readers find it under the same column name as a plain key figure.
            for (IProviderInfoObjectMember member : this.keyfiguresInSelection) {
                IBAECurrencyUnitDetails keyfigure = (IBAECurrencyUnitDetails) member;
                BAECurrencyUnitInfo currencyInfo = (BAECurrencyUnitInfo) keyfigure.getCurrencyUnitInformation();
                if (currencyInfo != null
                        && !currencyInfo.isFixMeasure()) {

                    ISqlColumn char_col = builder.createColumn(currencyInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube());
                    char_col.setTableName("Currency_Unit_Table");
                    ISqlColumn keyfigure_col = builder.createColumn(currencyInfo.getKeyfigure().getName());
                    keyfigure_col.setTableName("VALUES_TABLE");
                    keyfigure_col.setAggrType(AggrType.MAX);
                    ISqlColumn curr_col = builder.createCurrencyColumn(char_col, keyfigure_col);

                    curr_col.setColumnAlias(currencyInfo.getKeyfigure().getName());

                    stmt.addColumn(curr_col);
                } else {

                    ISqlColumn keyfigure_col = builder.createColumn(keyfigure.getName());
                    keyfigure_col.setIsKeyfigure(true);
                    keyfigure_col.setAggrType(AggrType.MAX);
                    keyfigure_col.setColumnAlias(keyfigure.getName());
                    keyfigure_col.setTableName("VALUES_TABLE");
                    stmt.addColumn(keyfigure_col);

                }
            }
        } else {

            // Subtotals start from the table of the grouping set's characteristics and group by
            // those characteristics. They then LEFT join one currency table per currency key, so
            // value rows without a matching currency row are kept.
            if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.SUB_TOTAL)) {

                int valuesIndex = this.getTableSuffix(groupingSet.getCharacteristics());
                String valuesTable = this.prefix + valuesIndex;
                Integer limit = this.temporaryTablesSizeInformation.get(valuesIndex);
                ISqlSelectStatement valuesTableStatement = builder.newSelectStatement();
                valuesTableStatement.setFrom(valuesTable);
                valuesTableStatement.setGroupingSetFunction(groupingSet.getGroupingSetFunction());
                valuesTableStatement.setLimit(limit);

                // The subquery is aliased with its own table name; the characteristic and key
                // figure columns below qualify themselves with that same name.
                valuesTableStatement.setAlias(valuesTable);
                stmt.setFrom(valuesTableStatement);

                for (String characteristic : groupingSet.getCharacteristicNames()) {
                    final ISqlColumn char_col = builder.createColumn(characteristic);
                    char_col.setTableName(valuesTable);
                    stmt.addColumn(char_col);
                    stmt.addGroupBy(char_col);

                }

                // For each currency key, the currency table is the permutation of the grouping
                // set's characteristics plus that key's currency characteristic. Example: grouping
                // set [A] with currency characteristics C and U joins the tables recorded for [A,
                // C] and [A, U].
                Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> it = this.crosstabCurrencyUnitInformation.entrySet().iterator();

                while (it.hasNext()) {
                    Entry<String, List<IProviderCurrencyUnitInfo>> next = it.next();
                    IProviderCurrencyUnitInfo currencyUnitInfo = next.getValue().get(0);

                    List<BAECharacteristic> withCurrencyChars = new ArrayList<BAECharacteristic>(groupingSet.getCharacteristics());
                    withCurrencyChars.add((BAECharacteristic) currencyUnitInfo.getCurrencyUnitCharacteristic());
                    int currencyIndex = this.getTableSuffix(withCurrencyChars);
                    String currencyTable = this.prefix + currencyIndex;

                    Integer currencyLimit = this.temporaryTablesSizeInformation.get(currencyIndex);
                    ISqlSelectStatement currencyTableStatement = builder.newSelectStatement();
                    currencyTableStatement.setFrom(currencyTable);
                    currencyTableStatement.setGroupingSetFunction(groupingSet.getGroupingSetFunction());
                    currencyTableStatement.setLimit(currencyLimit);
                    currencyTableStatement.setAlias(currencyTable);

                    final ISQLJoin join = builder.createJoin();
                    join.setJoinType(SqlJoinType.LEFT);
                    join.setJoinSelectStatement(currencyTableStatement);
                    join.setWithMultipleOnParts(true);

                    // Each join matches every grouping characteristic between the values table and
                    // the currency table, with null replacement set on both sides of every pair.
                    for (String characteristic : groupingSet.getCharacteristicNames()) {
                        final ISqlColumn char_col = builder.createColumn(characteristic);
                        char_col.setNullReplacement(true);
                        char_col.setTableName(valuesTable);

                        final SqlColumnPair pair = new SqlColumnPair();
                        pair.setLeftPart(char_col);

                        final ISqlColumn rightPart = builder.createColumn(characteristic);
                        rightPart.setTableName(currencyTable);
                        rightPart.setNullReplacement(true);
                        pair.setRightPart(rightPart);
                        join.addMultipleOnPart(pair);

                    }

                    stmt.addJoin(join);

                }

                for (IProviderInfoObjectMember member : this.keyfiguresInSelection) {
                    IBAECurrencyUnitDetails keyfigure = (IBAECurrencyUnitDetails) member;
                    BAECurrencyUnitInfo currencyInfo = (BAECurrencyUnitInfo) keyfigure.getCurrencyUnitInformation();

                    if (currencyInfo != null
                            && !currencyInfo.isFixMeasure()) {

                        // The key figure's own currency characteristic decides which joined
                        // currency table supplies its unit column. The table number is recomputed
                        // exactly as in the join loop, so both refer to the same table name.
                        ISqlColumn char_col = builder.createColumn(currencyInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube());
                        List<BAECharacteristic> withCurrencyChars = new ArrayList<BAECharacteristic>(groupingSet.getCharacteristics());

                        withCurrencyChars.add(currencyInfo.getCurrencyUnitCharacteristic());
                        int currencyIndex = this.getTableSuffix(withCurrencyChars);

                        String currencyTable = this.prefix + currencyIndex;
                        char_col.setTableName(currencyTable);
                        ISqlColumn keyfigure_col = builder.createColumn(currencyInfo.getKeyfigure().getName());
                        keyfigure_col.setTableName(valuesTable);
                        keyfigure_col.setAggrType(AggrType.MAX);
                        ISqlColumn curr_col = builder.createCurrencyColumn(char_col, keyfigure_col);

                        curr_col.setColumnAlias(currencyInfo.getKeyfigure().getName());

                        stmt.addColumn(curr_col);
                    } else {

                        ISqlColumn keyfigure_col = builder.createColumn(keyfigure.getName());
                        keyfigure_col.setIsKeyfigure(true);
                        keyfigure_col.setAggrType(AggrType.MAX);
                        keyfigure_col.setColumnAlias(keyfigure.getName());
                        keyfigure_col.setTableName(valuesTable);

                        stmt.addColumn(keyfigure_col);

                    }
                }

            } else if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.DETAILS)) {

                Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> it = this.crosstabCurrencyUnitInformation.entrySet().iterator();

                List<BAECharacteristic> allCharacteristics = new ArrayList<BAECharacteristic>(groupingSet.getCharacteristics());

                while (it.hasNext()) {
                    final Entry<String, List<IProviderCurrencyUnitInfo>> next = it.next();
                    allCharacteristics.add((BAECharacteristic) next.getValue().get(0).getCurrencyUnitCharacteristic());
                }

                int currencyIndex = this.getTableSuffix(allCharacteristics);
                int valuesIndex = this.getTableSuffix(groupingSet.getCharacteristics());

                String currencyTable = this.prefix + currencyIndex;
                String valuesTable = this.prefix + valuesIndex;

                ISqlSelectStatement valueSelectStatement = builder.newSelectStatement();
                valueSelectStatement.setFrom(valuesTable);
                Integer limit = this.temporaryTablesSizeInformation.get(valuesIndex);
                valueSelectStatement.setLimit(limit);

                valueSelectStatement.setAlias(valuesTable);

                ISqlSelectStatement currencySelectStatement = builder.newSelectStatement();
                currencySelectStatement.setFrom(currencyTable);
                Integer currencyLimit = this.temporaryTablesSizeInformation.get(currencyIndex);
                currencySelectStatement.setLimit(currencyLimit);

                currencySelectStatement.setAlias(currencyTable);
                stmt.setFrom(currencySelectStatement);

                final ISQLJoin join = builder.createJoin();
                join.setJoinType(SqlJoinType.RIGHT);
                join.setJoinSelectStatement(valueSelectStatement);
                join.setWithMultipleOnParts(true);

                // Characteristic columns and GROUP BY are taken from the values table, the side
                // the RIGHT join keeps in full. The same names also form the ON pairs with null
                // replacement on both sides.
                for (String characteristic : groupingSet.getCharacteristicNames()) {
                    final ISqlColumn char_col = builder.createColumn(characteristic);
                    char_col.setTableName(valuesTable);
                    stmt.addColumn(char_col);
                    stmt.addGroupBy(char_col);

                    final SqlColumnPair pair = new SqlColumnPair();
                    final ISqlColumn leftCol = builder.createColumn(characteristic);
                    leftCol.setTableName(valuesTable);
                    leftCol.setNullReplacement(true);
                    pair.setLeftPart(leftCol);

                    final ISqlColumn rightPart = builder.createColumn(characteristic);
                    rightPart.setTableName(currencyTable);
                    rightPart.setNullReplacement(true);
                    pair.setRightPart(rightPart);
                    join.addMultipleOnPart(pair);

                }

                stmt.addJoin(join);

                for (IProviderInfoObjectMember member : this.keyfiguresInSelection) {
                    IBAECurrencyUnitDetails keyfigure = (IBAECurrencyUnitDetails) member;
                    BAECurrencyUnitInfo currencyInfo = (BAECurrencyUnitInfo) keyfigure.getCurrencyUnitInformation();

                    if (currencyInfo != null
                            && !currencyInfo.isFixMeasure()) {

                        ISqlColumn char_col = builder.createColumn(currencyInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube());
                        char_col.setTableName(currencyTable);
                        ISqlColumn keyfigure_col = builder.createColumn(currencyInfo.getKeyfigure().getName());
                        keyfigure_col.setTableName(valuesTable);
                        keyfigure_col.setAggrType(AggrType.MAX);
                        ISqlColumn curr_col = builder.createCurrencyColumn(char_col, keyfigure_col);

                        curr_col.setColumnAlias(currencyInfo.getKeyfigure().getName());

                        stmt.addColumn(curr_col);
                    } else {

                        ISqlColumn keyfigure_col = builder.createColumn(keyfigure.getName());
                        keyfigure_col.setIsKeyfigure(true);
                        keyfigure_col.setAggrType(AggrType.MAX);
                        keyfigure_col.setColumnAlias(keyfigure.getName());
                        keyfigure_col.setTableName(valuesTable);

                        stmt.addColumn(keyfigure_col);

                    }

                }

            }

        }
        return stmt;
    }

    /**
     * Entry point without an axis. A fixed currency info is passed on as null, so such key figures
     * take the non-currency path; a variable info or null is passed through unchanged.
     */
    @Override
    public IProviderCachedResultSet getCachedResultSet(ICrosstabGroupingSet groupingSet, boolean checkForHierarchy, IProviderCurrencyUnitInfo currencyUnitInformation) {

        if (currencyUnitInformation != null) {
            if (currencyUnitInformation.isFixMeasure()) {

                return this.getCachedResultSet(null, groupingSet, checkForHierarchy, null);
            } else {

                return this.getCachedResultSet(null, groupingSet, checkForHierarchy, currencyUnitInformation);
            }
        }

        return this.getCachedResultSet(null, groupingSet, checkForHierarchy, currencyUnitInformation);
    }

    /**
     * Returns a cached wrapper for the grouping set and builds it on the first request. An
     * OVERALL_RESULT set without characteristics returns the initial-view wrapper from execute,
     * which is null after a non-simple run. Hierarchy statements are used only when
     * checkForHierarchy is true and at least one grouping characteristic has an active hierarchy;
     * otherwise getData's result is wrapped with the grouping set's characteristic names.
     */
    @Override
    public IProviderCachedResultSet getCachedResultSet(Axis axis, ICrosstabGroupingSet groupingSet, boolean checkForHierarchy,
            IProviderCurrencyUnitInfo currencyUnitInformation) {

        if (groupingSet.getCharacteristicNames().isEmpty() && groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT)) {
            return this.cachedInitialViewResult;
        }
        final List<String> charsWihoutCurrency = new ArrayList<String>(groupingSet.getCharacteristicNames());
        boolean hierarchyActive = false;

        // Without checkForHierarchy the characteristic list stays empty, so hierarchyActive stays
        // false and the plain path is taken.
        List<BAECharacteristic> characteristics = null;
        if (checkForHierarchy) {
            characteristics = groupingSet.getCharacteristics();
            for (BAECharacteristic c : characteristics) {
                if (c.isActiveHierarchyAssigned()) {
                    hierarchyActive = true;
                }
            }
        } else {
            characteristics = new ArrayList<BAECharacteristic>();
        }

        // The function hash joins the key when the grouping set has currency info or the function
        // is OVERALL_RESULT or INITIAL_VIEW. Example: a DETAILS set without currency is keyed by
        // its own hash code; the same set with currency uses its hash plus the DETAILS hash.
        int functionHashCode = 0;
        if (groupingSet.hasCurrencyInfo()) {
            functionHashCode = groupingSet.getGroupingSetFunction().hashCode();
        }
        if (groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.OVERALL_RESULT)
                || groupingSet.getGroupingSetFunction().equals(ICrosstabGroupingSet.GroupingSetFunction.INITIAL_VIEW)) {
            functionHashCode = groupingSet.getGroupingSetFunction().hashCode();
        }

        int groupingSetHashCode = groupingSet.hashCode() + functionHashCode;

        if (hierarchyActive && checkForHierarchy) {
            if (hierarchyActive && checkForHierarchy) {
                // Hierarchy entries add a constant string hash and the drill context's hash (0
                // without a context) to the key, so one grouping set gets a separate entry per
                // drill context. The key is stored in detailContextHashCode so resetContext can
                // remove that entry.
                int hierarchyHashCode = "HIERARHCY".hashCode();
                int drillContextHashCode = 0;
                if (this.detailContext != null) {
                    drillContextHashCode = this.detailContext.hashCode();
                }

                Integer hashCode = new Integer(groupingSetHashCode + hierarchyHashCode + drillContextHashCode);
                detailContextHashCode = hashCode;
                if (this.cachedResultSets.containsKey(hashCode)) {
                    return this.cachedResultSets.get(hashCode);
                } else {
                    IProviderCachedResultSet joinedTable = null;
                    // Without a currency info the plain hierarchy join is built, otherwise the
                    // currency variant. Whatever comes back, including null from the currency
                    // dispatcher, is stored and returned from the cache on later lookups.
                    if (currencyUnitInformation == null) {

                        joinedTable = joinTempTableWithHierarchyView(axis, groupingSet, characteristics, currencyUnitInformation);
                    } else {
                        joinedTable = joinTempTableWithHierarchyViewAndCurrencyInformation(axis, groupingSet, characteristics);
                    }
                    this.cachedResultSets.put(hashCode, joinedTable);
                    return joinedTable;
                }

            } else {
                return null;
            }

        } else {

            Integer hashCode = new Integer(groupingSetHashCode);
            if (this.cachedResultSets.containsKey(hashCode)) {
                return this.cachedResultSets.get(hashCode);
            } else {

                // The wrapper names only the grouping set's characteristics, even when getData's
                // statement also read currency tables.
                IBAESqlResultSet baeSQLResultSet = this.getData(groupingSet, currencyUnitInformation);

                CachedSQLResultSet rs = new CachedSQLResultSet(baeSQLResultSet, charsWihoutCurrency);
                this.cachedResultSets.put(hashCode, rs);
                return rs;
            }
        }

    }

    /**
     * Only DETAILS and SUB_TOTAL have a hierarchy-with-currency statement. Any other function
     * yields null, which the caller caches.
     */
    private IProviderCachedResultSet joinTempTableWithHierarchyViewAndCurrencyInformation(Axis axis, ICrosstabGroupingSet groupingSet, List<BAECharacteristic> characteristics) {

        if (groupingSet.getGroupingSetFunction() == ICrosstabGroupingSet.GroupingSetFunction.DETAILS) {

            return this.joinTempTableWithHierarchyViewAndCurrencyInformationForDetails(axis, groupingSet, characteristics);
        } else if (groupingSet.getGroupingSetFunction() == ICrosstabGroupingSet.GroupingSetFunction.SUB_TOTAL) {

            return this.joinTempTableWithHierarchyViewAndCurrencyInformationForSubtotal(groupingSet, characteristics);

        }

        return null;

    }

    /**
     * Builds three nested levels. values_stmt aggregates the grouping set's values table.
     * inner_stmt reads it as Main_Table and LEFT joins one currency subselect per currency key.
     * order_stmt reads inner_stmt as Not_Ordered_Result_Set, joins hierarchy temporary tables and
     * sorts. The statement is executed and its rows wrapped with the grouping set's characteristic
     * names.
     */
    private IProviderCachedResultSet joinTempTableWithHierarchyViewAndCurrencyInformationForSubtotal(ICrosstabGroupingSet groupingSet, List<BAECharacteristic> characteristics) {

        final ISqlSelectStatement order_stmt = builder.newSelectStatement();
        final ISqlSelectStatement inner_stmt = builder.newSelectStatement(order_stmt);

        final ISqlSelectStatement values_stmt = builder.newSelectStatement();

        int valuesIndex = this.getTableSuffix(groupingSet.getCharacteristics());
        String valuesTable = this.prefix + valuesIndex;
        inner_stmt.setFrom(values_stmt);
        inner_stmt.setAlias("Main_Table");

        // The parent links run from inner to outer: values_stmt points to inner_stmt and
        // inner_stmt to order_stmt, mirroring the FROM nesting set next to them.
        inner_stmt.setParnetStatement(order_stmt);

        values_stmt.setFrom(valuesTable);

        values_stmt.setParnetStatement(inner_stmt);

        order_stmt.setFrom(inner_stmt);

        order_stmt.setAlias("Not_Ordered_Result_Set");
        ISqlWhereCondition whereCondition = null;

        // The first pass over the characteristics sets grouping, hierarchy joins, ordering and
        // filters. The characteristic columns of values_stmt and inner_stmt are only added during
        // the first currency key in the loop further down.
        for (final BAECharacteristic baeChar : characteristics) {

            ISqlColumn column = null;

            // A characteristic with an active hierarchy is grouped by the hierarchy view's
            // QUERY_NODE, reached through a hierarchy expression join on the values table. Without
            // a drill context the expression covers the hierarchy's selection. With a context, the
            // join is added only when the context has an entry for this characteristic.
            if (baeChar.isActiveHierarchyAssigned()) {

                column = builder.createColumn("QUERY_NODE");

                column.setTableName(baeChar.getHierarchy().getMdHierarchy().getHierarchyViewName());
                column.setColumnAlias(baeChar.getKeyColumnNameInCube());

                ISqlColumn groupByCol = builder.createColumn("QUERY_NODE");
                groupByCol.setTableName(column.getTableName());
                values_stmt.addGroupBy(groupByCol);
                if (this.detailContext == null) {

                    this.joinWithHierarchyExpresssion(values_stmt, valuesTable, baeChar);
                } else {

                    BAEHierarchy hierarchy = baeChar.getHierarchy();

                    BAERsDetailAccessCharacteristicContext context = this.detailContext.getCharacteristicContext(baeChar);

                    if (context != null) {

                        this.joinWithHierarchyExpresssion(values_stmt, valuesTable, hierarchy, context);
                    }

                }

                // The outer level joins the hierarchy's temporary table and orders by its ORDINAL
                // column. Several hierarchy characteristics add their order-by columns in
                // characteristic order.
                this.joinWithHierarchyTemporaryTable(order_stmt, baeChar, "Not_Ordered_Result_Set");

                final ISqlColumn orderByColumn = builder.createColumn("ORDINAL");
                orderByColumn.setTableName(baeChar.getHierarchy().getTemporaryTableName());

                order_stmt.addOrderBy(orderByColumn);

            } else {

                // A flat characteristic is grouped by its key column in values_stmt, and
                // order_stmt sorts by that column.
                column = builder.createColumn(baeChar.getKeyColumnNameInCube());

                column.setColumnAlias(baeChar.getKeyColumnNameInCube());
                ISqlColumn groupByCol = builder.createColumn(baeChar.getKeyColumnNameInCube());

                values_stmt.addGroupBy(groupByCol);

                final ISqlColumn orderByColumn = builder.createColumn(baeChar.getKeyColumnNameInCube());
                order_stmt.addOrderBy(orderByColumn);

                // A flat characteristic with focus members in the drill context restricts
                // values_stmt to the first focus member. All such filters share one AND condition,
                // so focus members x on A and y on B give A = x AND B = y.
                if (this.detailContext != null) {

                    BAERsDetailAccessCharacteristicContext context = this.detailContext.getCharacteristicContext(baeChar);
                    if (context != null) {
                        if (!context.getFocusMembers().isEmpty()) {

                            if (whereCondition == null) {
                                whereCondition = builder.createWhereCondition(WhereConditionType.AND);
                            }

                            IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) context.getFocusMembers().get(0);
                            final ISqlWherePart wherePart = builder.createWherePart(baeChar.getKeyColumnNameInCube(), WhereOperator.EQUAL, member.getName());

                            whereCondition.addPart(wherePart);

                            values_stmt.setWhereCondition(whereCondition);

                        }
                    }
                }

                // now add the same column to the second inner SQL-Statement
            }

            // inner_stmt groups by each characteristic on Main_Table, because it aggregates key
            // figures across the joined currency rows; order_stmt passes the characteristic
            // through.
            ISqlColumn groupByCol = builder.createColumn(baeChar.getKeyColumnNameInCube());
            groupByCol.setTableName("Main_Table");

            inner_stmt.addGroupBy(groupByCol);

            final ISqlColumn outermostColumn = builder.createColumn(baeChar.getKeyColumnNameInCube());
            outermostColumn.setTableName("Not_Ordered_Result_Set");

            order_stmt.addColumn(outermostColumn);
        }

        final Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> it = this.crosstabCurrencyUnitInformation.entrySet().iterator();
        boolean firstCurrencyKey = true;

        while (it.hasNext()) {
            Entry<String, List<IProviderCurrencyUnitInfo>> next = it.next();
            BAECurrencyUnitInfo currencyUnitInfo = (BAECurrencyUnitInfo) next.getValue().get(0);
            List<BAECharacteristic> withCurrencyChars = new ArrayList<BAECharacteristic>(groupingSet.getCharacteristics());
            withCurrencyChars.add(currencyUnitInfo.getCurrencyUnitCharacteristic());
            int currencyIndex = this.getTableSuffix(withCurrencyChars);
            String currencyTable = this.prefix + currencyIndex;
            final ISqlSelectStatement currency_stmt = builder.newSelectStatement();

            // Each currency subselect is named after its currency characteristic's key column plus
            // _TABLE, so a key column CUR gives CUR_TABLE. The key figure loop rebuilds the same
            // name to find its unit column.
            String currencyTableAlias = currencyUnitInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube() + "_TABLE";

            currency_stmt.setAlias(currencyTableAlias);

            currency_stmt.setFrom(currencyTable);

            final ISQLJoin join = builder.createJoin();
            join.setJoinType(SqlJoinType.LEFT);
            join.setJoinSelectStatement(currency_stmt);
            join.setWithMultipleOnParts(true);

            inner_stmt.addJoin(join);

            ISqlColumn currencyColumn = builder.createColumn(currencyUnitInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube());

            // The unit column is exposed as the key column plus _KF, the name the key figure loop
            // reads from the currency subselect.
            currencyColumn.setColumnAlias(currencyUnitInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube() + "_KF");

            currencyColumn.setTableName(currencyTable);

            currency_stmt.addColumn(currencyColumn);

            ISqlColumn groupByCurrencyColumn = builder.createColumn(currencyUnitInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube());

            currency_stmt.addGroupBy(groupByCurrencyColumn);

            // The currency subselect groups by the same characteristic expressions as values_stmt,
            // hierarchy node or key column, so the ON pairs compare like with like.
            for (final BAECharacteristic baeChar : characteristics) {

                ISqlColumn column = null;

                if (baeChar.isActiveHierarchyAssigned()) {

                    column = builder.createColumn("QUERY_NODE");

                    column.setTableName(baeChar.getHierarchy().getMdHierarchy().getHierarchyViewName());
                    column.setColumnAlias(baeChar.getKeyColumnNameInCube());

                    ISqlColumn groupByCol = builder.createColumn("QUERY_NODE");
                    groupByCol.setTableName(column.getTableName());

                    currency_stmt.addGroupBy(groupByCol);

                    if (this.detailContext == null) {

                        this.joinWithHierarchyExpresssion(currency_stmt, currencyTable, baeChar);
                    } else {

                        BAEHierarchy hierarchy = baeChar.getHierarchy();

                        BAERsDetailAccessCharacteristicContext context = this.detailContext.getCharacteristicContext(baeChar);

                        if (context != null) {

                            this.joinWithHierarchyExpresssion(currency_stmt, currencyTable, hierarchy, context);
                        }

                    }

                } else {

                    column = builder.createColumn(baeChar.getKeyColumnNameInCube());

                    column.setColumnAlias(baeChar.getKeyColumnNameInCube());

                    ISqlColumn groupByCol = builder.createColumn(baeChar.getKeyColumnNameInCube());
                    currency_stmt.addGroupBy(groupByCol);

                }

                currency_stmt.addColumn(column);

                // Characteristic columns go into values_stmt and inner_stmt only during the first
                // currency key, so several currency keys do not add them twice. The same column
                // object serves both the currency subselect and values_stmt.
                if (firstCurrencyKey) {
                    values_stmt.addColumn(column);

                    final ISqlColumn inner_stmt_col = builder.createColumn(baeChar.getKeyColumnNameInCube());
                    inner_stmt_col.setTableName("Main_Table");

                    inner_stmt.addColumn(inner_stmt_col);
                }

                // Each currency join matches Main_Table and the currency subselect on every
                // grouping characteristic's key column.
                final SqlColumnPair pair = new SqlColumnPair();
                ISqlColumn leftPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
                leftPart.setTableName("Main_Table");

                ISqlColumn rightPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
                rightPart.setTableName(currencyTableAlias);

                pair.setLeftPart(leftPart);
                pair.setRightPart(rightPart);

                join.addMultipleOnPart(pair);
            }
            firstCurrencyKey = false;

        }
        // inner_stmt takes each key figure from Main_Table with MAX, combined with its currency's
        // _KF column when the currency is variable. values_stmt aggregates the key figure from the
        // temporary table with the member's aggregation mode, or with SUM when the member has no
        // structure details. order_stmt passes it through as a key figure column.
        for (IProviderInfoObjectMember member : this.keyfiguresInSelection) {
            IBAECurrencyUnitDetails keyfigure = (IBAECurrencyUnitDetails) member;
            BAECurrencyUnitInfo currencyInfo = (BAECurrencyUnitInfo) keyfigure.getCurrencyUnitInformation();

            if (currencyInfo != null && !currencyInfo.isFixMeasure()) {

                ISqlColumn char_col = builder.createColumn(currencyInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube() + "_KF");

                String currencyTableAlias = currencyInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube() + "_TABLE";

                char_col.setTableName(currencyTableAlias);

                ISqlColumn keyfigure_col = builder.createColumn(currencyInfo.getKeyfigure().getName());
                keyfigure_col.setTableName("Main_Table");

                keyfigure_col.setAggrType(AggrType.MAX);
                ISqlColumn curr_col = builder.createCurrencyColumn(char_col, keyfigure_col);

                curr_col.setColumnAlias(currencyInfo.getKeyfigure().getName());

                inner_stmt.addColumn(curr_col);

            } else {

                ISqlColumn keyfigure_col = builder.createColumn(keyfigure.getName());
                keyfigure_col.setIsKeyfigure(true);
                AggrType type = AggrType.MAX;
                keyfigure_col.setAggrType(type);
                keyfigure_col.setColumnAlias(keyfigure.getName());
                keyfigure_col.setTableName("Main_Table");
                inner_stmt.addColumn(keyfigure_col);

            }

            ISqlColumn keyfigure_col = builder.createColumn(keyfigure.getName());
            keyfigure_col.setIsKeyfigure(true);
            AggrType type = AggrType.SUM;
            if (member instanceof IBAEStructureMemberDetails) {
                type = AggrType.getType(((IBAEStructureMemberDetails) member).getAggregationMode());
            }
            keyfigure_col.setAggrType(type);
            keyfigure_col.setColumnAlias(keyfigure.getName());
            values_stmt.addColumn(keyfigure_col);

            final ISqlColumn outermostColumn = builder.createColumn(member.getName());
            outermostColumn.setIsKeyfigure(true);
            outermostColumn.setTableName("Not_Ordered_Result_Set");
            order_stmt.addColumn(outermostColumn);
        }

        // The rows are wrapped with the grouping set's characteristic names, matching the columns
        // order_stmt selects.
        IBAESqlResultSet resultSet = sqlExecutor.executeSQLStatement( order_stmt, SQLStatementPurpose.GET_SUB_TOTALS_WITH_HIERARCHY_CURRENCY, this.queryView);

        CachedSQLResultSet cachedResultSet = new CachedSQLResultSet(resultSet, groupingSet.getCharacteristicNames());

        return cachedResultSet;

    }

    /**
     * Builds currency_stmt on the table of grouping characteristics plus all currency
     * characteristics, and main_stmt on the values table. inner_stmt INNER joins them, naming them
     * Currency_Unit_Table and Main_Table, and outer_stmt wraps that as Not_Ordered_Result_Set for
     * hierarchy ordering. With a drill context it then narrows key figures and characteristics for
     * the given axis, or for rows and columns together when the axis is null.
     */
    private IProviderCachedResultSet joinTempTableWithHierarchyViewAndCurrencyInformationForDetails(Axis axis, ICrosstabGroupingSet groupingSet, List<BAECharacteristic> characteristics) {

        // The currency characteristics are collected twice: as objects to find the combined
        // currency table, and as key column names to select from it.
        Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> it = this.crosstabCurrencyUnitInformation.entrySet().iterator();
        List<BAECharacteristic> charsAndCurrencyChars = new ArrayList<BAECharacteristic>(groupingSet.getCharacteristics());
        List<String> currencyChars = new ArrayList<String>();
        while (it.hasNext()) {
            Entry<String, List<IProviderCurrencyUnitInfo>> next = it.next();
            BAECharacteristic currencyUnitCharacteristic = (BAECharacteristic) next.getValue().get(0).getCurrencyUnitCharacteristic();
            charsAndCurrencyChars.add(currencyUnitCharacteristic);
            currencyChars.add(currencyUnitCharacteristic.getKeyColumnNameInCube());

        }
        int currencyIndex = this.getTableSuffix(charsAndCurrencyChars);
        int valuesIndex = this.getTableSuffix(groupingSet.getCharacteristics());

        String currencyTable = this.prefix + currencyIndex;
        String valuesTable = this.prefix + valuesIndex;

        final ISqlSelectStatement currency_stmt = builder.newSelectStatement();

        final ISqlSelectStatement main_stmt = builder.newSelectStatement();

        final ISqlSelectStatement inner_stmt = builder.newSelectStatement();

        final ISqlSelectStatement outer_stmt = builder.newSelectStatement();

        currency_stmt.setFrom(currencyTable);

        currency_stmt.setParnetStatement(inner_stmt);
        main_stmt.setFrom(valuesTable);
        inner_stmt.setFrom(currency_stmt);
        inner_stmt.setAlias("Currency_Unit_Table");
        outer_stmt.setFrom(inner_stmt);

        inner_stmt.setParnetStatement(outer_stmt);

        outer_stmt.setAlias("Not_Ordered_Result_Set");
        main_stmt.setAlias("Main_Table");

        final ISQLJoin join = builder.createJoin();
        join.setJoinType(SqlJoinType.INNER);
        join.setJoinSelectStatement(main_stmt);
        join.setWithMultipleOnParts(true);
        inner_stmt.addJoin(join);

        for (int i = 0; i < characteristics.size(); i++) {

            final BAECharacteristic baeChar = characteristics.get(i);
            ISqlColumn column = null;

            if (baeChar.isActiveHierarchyAssigned()) {

                column = builder.createColumn("QUERY_NODE");

                column.setTableName(baeChar.getHierarchy().getMdHierarchy().getHierarchyViewName());
                column.setColumnAlias(baeChar.getKeyColumnNameInCube());

                ISqlColumn groupByCol = builder.createColumn("QUERY_NODE");
                groupByCol.setTableName(column.getTableName());

                // The same group-by object is added to both statements, so both aggregate to the
                // same hierarchy nodes and the INNER join pairs line up.
                currency_stmt.addGroupBy(groupByCol);
                main_stmt.addGroupBy(groupByCol);

                // Without a drill context both sides join the hierarchy's whole selection here.
                // With a context, the joins are added in the context pass at the end, only for
                // hierarchy characteristics the context lists.
                if (this.detailContext == null) {

                    this.joinWithHierarchyExpresssion(main_stmt, valuesTable, baeChar);
                    this.joinWithHierarchyExpresssion(currency_stmt, currencyTable, baeChar);
                }

                this.joinWithHierarchyTemporaryTable(outer_stmt, baeChar, "Not_Ordered_Result_Set");

                final ISqlColumn orderByColumn = builder.createColumn("ORDINAL");
                orderByColumn.setTableName(baeChar.getHierarchy().getTemporaryTableName());

                outer_stmt.addOrderBy(orderByColumn);

            } else {

                column = builder.createColumn(baeChar.getKeyColumnNameInCube());

                column.setColumnAlias(baeChar.getKeyColumnNameInCube());

                ISqlColumn groupByCol = builder.createColumn(baeChar.getKeyColumnNameInCube());
                currency_stmt.addGroupBy(groupByCol);
                main_stmt.addGroupBy(groupByCol);

                final ISqlColumn orderByColumn = builder.createColumn(baeChar.getKeyColumnNameInCube());
                outer_stmt.addOrderBy(orderByColumn);

            }
            // The characteristic column object is shared by main_stmt and currency_stmt;
            // inner_stmt then reads it from the currency side and groups by it.
            main_stmt.addColumn(column);
            currency_stmt.addColumn(column);

            ISqlColumn col = builder.createColumn(baeChar.getKeyColumnNameInCube());
            col.setColumnAlias(baeChar.getKeyColumnNameInCube());
            col.setTableName("Currency_Unit_Table");

            inner_stmt.addColumn(col);

            ISqlColumn groupByCol = builder.createColumn(baeChar.getKeyColumnNameInCube());
            groupByCol.setTableName("Currency_Unit_Table");

            inner_stmt.addGroupBy(groupByCol);

            // The INNER join drops values rows without a matching currency row and currency rows
            // without matching values.
            final SqlColumnPair pair = new SqlColumnPair();
            ISqlColumn leftPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
            leftPart.setTableName("Currency_Unit_Table");
            pair.setLeftPart(leftPart);
            ISqlColumn rightPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
            rightPart.setTableName("Main_Table");

            pair.setRightPart(rightPart);

            join.addMultipleOnPart(pair);

            final ISqlColumn outermostColumn = builder.createColumn(baeChar.getKeyColumnNameInCube());
            outermostColumn.setTableName("Not_Ordered_Result_Set");

            outer_stmt.addColumn(outermostColumn);
        }

        // Each currency characteristic is selected from the currency table as its key column plus
        // _KF and grouped. The key figure loop reads that name from Currency_Unit_Table.
        Iterator<String> itCuchar = currencyChars.iterator();
        while (itCuchar.hasNext()) {

            String currencyChar = itCuchar.next();
            ISqlColumn column = builder.createColumn(currencyChar);
            column.setTableName(currencyTable);
            column.setColumnAlias(currencyChar + "_KF");
            ISqlColumn groupByCol = builder.createColumn(currencyChar);
            groupByCol.setTableName(column.getTableName());

            currency_stmt.addGroupBy(groupByCol);
            currency_stmt.addColumn(column);

        }

        // main_stmt aggregates every key figure with its aggregation mode, or SUM by default.
        // inner_stmt takes it with MAX from Main_Table, paired with the _KF unit column when the
        // currency is variable. outer_stmt passes it through.
        for (IProviderInfoObjectMember member : this.keyfiguresInSelection) {
            IBAECurrencyUnitDetails keyfigure = (IBAECurrencyUnitDetails) member;

            ISqlColumn keyfigure_col = builder.createColumn(keyfigure.getName());
            keyfigure_col.setIsKeyfigure(true);
            AggrType type = AggrType.SUM;
            if (member instanceof IBAEStructureMemberDetails) {
                type = AggrType.getType(((IBAEStructureMemberDetails) member).getAggregationMode());
            }
            keyfigure_col.setAggrType(type);
            keyfigure_col.setColumnAlias(keyfigure.getName());
            main_stmt.addColumn(keyfigure_col);

            BAECurrencyUnitInfo currencyInfo = (BAECurrencyUnitInfo) keyfigure.getCurrencyUnitInformation();

            if (currencyInfo != null
                    && !currencyInfo.isFixMeasure()) {

                ISqlColumn char_col = builder.createColumn(currencyInfo.getCurrencyUnitCharacteristic().getKeyColumnNameInCube() + "_KF");

                char_col.setTableName("Currency_Unit_Table");

                ISqlColumn keyfigure_curr_col = builder.createColumn(currencyInfo.getKeyfigure().getName());
                keyfigure_curr_col.setTableName("Main_Table");
                keyfigure_curr_col.setAggrType(AggrType.MAX);

                ISqlColumn curr_col = builder.createCurrencyColumn(char_col, keyfigure_curr_col);

                curr_col.setColumnAlias(currencyInfo.getKeyfigure().getName());

                inner_stmt.addColumn(curr_col);
            } else {

                ISqlColumn keyfigure_no_curr_col = builder.createColumn(keyfigure.getName());
                keyfigure_no_curr_col.setIsKeyfigure(true);
                AggrType type_no_curr = AggrType.MAX;
                keyfigure_no_curr_col.setAggrType(type_no_curr);
                keyfigure_no_curr_col.setColumnAlias(keyfigure.getName());
                keyfigure_no_curr_col.setTableName("Main_Table");
                inner_stmt.addColumn(keyfigure_no_curr_col);

            }

            final ISqlColumn outermostColumn = builder.createColumn(keyfigure.getName());
            outermostColumn.setIsKeyfigure(true);
            outermostColumn.setTableName("Not_Ordered_Result_Set");
            outer_stmt.addColumn(outermostColumn);

        }

        if (this.detailContext != null) {

            List<IProviderRsDetailAccessCharacteristicContext> axisDetails = new ArrayList<IProviderRsDetailAccessCharacteristicContext>();
            // A null axis means the statement feeds data cells, so the details of both the ROWS
            // and the COLUMNS axis apply.
            if (axis == null) {

                List<IProviderRsDetailAccessCharacteristicContext> rowsAxisDetails = detailContext.getAxisDetails(Axis.ROWS);
                List<IProviderRsDetailAccessCharacteristicContext> columnsAxisDetails = detailContext.getAxisDetails(Axis.COLUMNS);
                axisDetails.addAll(rowsAxisDetails);
                axisDetails.addAll(columnsAxisDetails);

            } else {
                axisDetails = this.detailContext.getAxisDetails(axis);
            }

            ISqlWhereCondition whereCondition = null;
            for (int i = 0; i < axisDetails.size(); i++) {
                BAERsDetailAccessCharacteristicContext context = (BAERsDetailAccessCharacteristicContext) axisDetails.get(i);
                // A structure context with focus members keeps only the key figure whose column
                // name equals the focused member's key column name, or its name when it lacks
                // column view info. Other key figure columns are dropped from inner_stmt and
                // outer_stmt.
                if (context.getCharacteristic() instanceof BAEQvStructure) {

                    if (!context.getFocusMembers().isEmpty()) {

                        IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) context.getFocusMembers().get(0);

                        String name = member instanceof IBAEColumnViewInfo ? ((IBAEColumnViewInfo) member).getKeyColumnNameInCube() : member.getName();

                        // Columns are collected first and removed afterwards. Removing inside the
                        // index loop over a precomputed size would shift the remaining columns
                        // past the indexes still to visit.
                        List<ISqlColumn> columnsToRemove = new ArrayList<ISqlColumn>();
                        IModifiableList<ISqlColumn> columns = inner_stmt.getColumns();
                        int size = columns.size();
                        for (int j = 0; j < size; j++) {
                            ISqlColumn col = columns.get(j);
                            if (col != null && col.isKeyfigure()) {
                                if (!col.getName().equals(name)) {
                                    columnsToRemove.add(col);

                                }
                            }
                        }
                        for (ISqlColumn col : columnsToRemove) {
                            columns.remove(col);
                        }

                        // Only columns flagged as key figures are candidates, so characteristic
                        // columns stay. Example: outer columns A, K1, K2, K3 with focus member K2
                        // end as A, K2.
                        List<ISqlColumn> columnsToRemove1 = new ArrayList<ISqlColumn>();
                        IModifiableList<ISqlColumn> columns1 = outer_stmt.getColumns();
                        int size1 = columns1.size();
                        for (int j = 0; j < size1; j++) {
                            ISqlColumn col = columns1.get(j);
                            if (col != null && col.isKeyfigure()) {
                                if (!col.getName().equals(name)) {
                                    columnsToRemove1.add(col);

                                }
                            }
                        }
                        for (ISqlColumn col : columnsToRemove1) {
                            columns1.remove(col);
                        }

                    }

                } else {
                    BAEQvCharacteristic characteristic = (BAEQvCharacteristic) context.getCharacteristic();
                    // For data cells, characteristic contexts outside this grouping set are
                    // ignored; with an axis, every context of that axis is applied.
                    if (axis == null && !characteristics.contains(characteristic)) {
                        continue;
                    }

                    // A hierarchy characteristic in the context restricts both the values and the
                    // currency side through hierarchy expression joins built from the context.
                    if (characteristic.isActiveHierarchyAssigned()) {
                        BAEHierarchy hierarchy = characteristic.getHierarchy();

                        this.joinWithHierarchyExpresssion(main_stmt, valuesTable, hierarchy, context);
                        this.joinWithHierarchyExpresssion(currency_stmt, currencyTable, hierarchy, context);

                    } else if (!context.getFocusMembers().isEmpty()) {

                        if (whereCondition == null) {
                            whereCondition = builder.createWhereCondition(WhereConditionType.AND);
                        }

                        IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) context.getFocusMembers().get(0);
                        final ISqlWherePart wherePart = builder.createWherePart(characteristic.getKeyColumnNameInCube(), WhereOperator.EQUAL, member.getName());

                        whereCondition.addPart(wherePart);

                        main_stmt.setWhereCondition(whereCondition);

                    }
                }

            }
        }

        IBAESqlResultSet resultSet = sqlExecutor.executeSQLStatement( outer_stmt, SQLStatementPurpose.GET_DATA_CELLS_WITH_HIERARCHY_CURRENCY, this.queryView);

        CachedSQLResultSet cachedResultSet = new CachedSQLResultSet(resultSet, groupingSet.getCharacteristicNames());
        return cachedResultSet;
    }

    /**
     * Builds two levels. statement aggregates the grouping set's temporary table, grouping
     * hierarchy characteristics by hierarchy node. outermost reads it as Not_Ordered_Result_Set,
     * joins hierarchy temporary tables, and orders by their ORDINAL, or by key column for flat
     * characteristics. With a drill context it narrows key figures and characteristics exactly as
     * the currency details variant does.
     */
    private IProviderCachedResultSet joinTempTableWithHierarchyView(Axis axis, final ICrosstabGroupingSet groupingSet, List<BAECharacteristic> characteristics, IProviderCurrencyUnitInfo currencyUnitInformation) {

        final List<String> characteristicNames = groupingSet.getCharacteristicNames();
        final int suffix = this.getTableSuffix(groupingSet.getCharacteristics());

        // getPrefix returns the prefix field, so this local holds the same value as the field it
        // shadows.
        final String prefix = this.getPrefix();

        final String tempTableName = prefix + suffix;

        BAEKeyfigureStructure keyfigureStructure = this.queryView.getKeyFigureStructure();
        Collection<IProviderInfoObjectMember> keyfigures = keyfigureStructure.getMembersInSelection();
        ISqlSelectStatement outermost = builder.newSelectStatement();
        ISqlSelectStatement statement = builder.newSelectStatement(outermost);

        outermost.setFrom(statement);
       
        outermost.setAlias("Not_Ordered_Result_Set");

        for (int i = 0; i < characteristics.size(); i++) {

            final BAECharacteristic baeChar = characteristics.get(i);
            ISqlColumn column = null;

            if (baeChar.isActiveHierarchyAssigned()) {

                column = builder.createColumn("QUERY_NODE");

                column.setTableName(baeChar.getHierarchy().getMdHierarchy().getHierarchyViewName());
                column.setColumnAlias(baeChar.getKeyColumnNameInCube());

                ISqlColumn groupByCol = builder.createColumn("QUERY_NODE");
                groupByCol.setTableName(column.getTableName());

                statement.addGroupBy(groupByCol);

                // With a drill context the hierarchy expression join is added in the context pass
                // below, and only for hierarchy characteristics that the context lists.
                if (this.detailContext == null) {

                    this.joinWithHierarchyExpresssion(statement, tempTableName, baeChar);
                }

                this.joinWithHierarchyTemporaryTable(outermost, baeChar, "Not_Ordered_Result_Set");

                final ISqlColumn orderByColumn = builder.createColumn("ORDINAL");
                orderByColumn.setTableName(baeChar.getHierarchy().getTemporaryTableName());

                outermost.addOrderBy(orderByColumn);

            } else {

                column = builder.createColumn(baeChar.getKeyColumnNameInCube());

                column.setColumnAlias(baeChar.getKeyColumnNameInCube());

                ISqlColumn groupByCol = builder.createColumn(baeChar.getKeyColumnNameInCube());
                statement.addGroupBy(groupByCol);

                final ISqlColumn orderByColumn = builder.createColumn(baeChar.getKeyColumnNameInCube());
                outermost.addOrderBy(orderByColumn);

            }
            // A composite characteristic with an active hierarchy also exposes one node-name
            // column per part. A composite with two parts selects and groups by QUERY_NODE_NAME_1
            // and QUERY_NODE_NAME_2 from the hierarchy view, aliased with the parts' key columns,
            // and outermost adds the composite's key column.
            if (baeChar.isMultipleKeyCharacteristic() && baeChar.isActiveHierarchyAssigned()) {
                final List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic) baeChar).getPartCharacteristics();
                ISqlColumn outermostKeyColumn = builder.createColumn(baeChar.getKeyColumnNameInCube());

                outermostKeyColumn.setTableName("Not_Ordered_Result_Set");

                outermost.addColumn(outermostKeyColumn);

                int index = 0;
                for (IProviderCharacteristic part : parts) {
                    index++;
                    ISqlColumn partColumn = builder.createColumn("QUERY_NODE_NAME_" + index);

                    partColumn.setTableName(baeChar.getHierarchy().getMdHierarchy().getHierarchyViewName());
                    partColumn.setColumnAlias(((BAECharacteristic) part).getKeyColumnNameInCube());
                    statement.addColumn(partColumn);
                    ISqlColumn partGroupByCol = builder.createColumn("QUERY_NODE_NAME_" + index);
                    partGroupByCol.setTableName(partColumn.getTableName());
                    statement.addGroupBy(partGroupByCol);
                }

            }

            statement.addColumn(column);

            final ISqlColumn outermostColumn = builder.createColumn(baeChar.getKeyColumnNameInCube());
            outermostColumn.setTableName("Not_Ordered_Result_Set");

            outermost.addColumn(outermostColumn);
        }

        for (final IProviderInfoObjectMember member : keyfigures) {

            // Key figures with column view info are addressed by their key column name in the
            // cube, others by their name. The same name serves as alias and outer column, so both
            // levels agree.
            String name = member instanceof IBAEColumnViewInfo ? ((IBAEColumnViewInfo) member).getKeyColumnNameInCube() : member.getName();
            final ISqlColumn keyfigureColumn = builder.createColumn(name);

            // The aggregation is the member's own mode when it has structure details, otherwise
            // SUM.
            AggrType type = AggrType.SUM;
            if (member instanceof IBAEStructureMemberDetails) {
                type = AggrType.getType(((IBAEStructureMemberDetails) member).getAggregationMode());
            }
            keyfigureColumn.setAggrType(type);
            keyfigureColumn.setIsKeyfigure(true);

            keyfigureColumn.setColumnAlias(name);

            statement.addColumn(keyfigureColumn);

            ISqlColumn outermostColumn = builder.createColumn(name);
            outermostColumn.setIsKeyfigure(true);
            outermostColumn.setTableName("Not_Ordered_Result_Set");
            outermost.addColumn(outermostColumn);
        }
        statement.setFrom(tempTableName);

        if (this.detailContext != null) {

            // Same drill-context pass as in the currency details variant, applied to statement and
            // outermost.
            List<IProviderRsDetailAccessCharacteristicContext> axisDetails = new ArrayList<IProviderRsDetailAccessCharacteristicContext>();
            if (axis == null) {
                List<IProviderRsDetailAccessCharacteristicContext> rowsAxisDetails = detailContext.getAxisDetails(Axis.ROWS);
                List<IProviderRsDetailAccessCharacteristicContext> columnsAxisDetails = detailContext.getAxisDetails(Axis.COLUMNS);
                axisDetails.addAll(rowsAxisDetails);
                axisDetails.addAll(columnsAxisDetails);

            } else {
                axisDetails = this.detailContext.getAxisDetails(axis);
            }

            ISqlWhereCondition whereCondition = null;
            for (int i = 0; i < axisDetails.size(); i++) {
                BAERsDetailAccessCharacteristicContext context = (BAERsDetailAccessCharacteristicContext) axisDetails.get(i);
                if (context.getCharacteristic() instanceof BAEQvStructure) {

                    if (!context.getFocusMembers().isEmpty()) {

                        IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) context.getFocusMembers().get(0);

                        String name = member instanceof IBAEColumnViewInfo ? ((IBAEColumnViewInfo) member).getKeyColumnNameInCube() : member.getName();

                        // Removal waits until the scan has finished, because the scan indexes over
                        // a size fixed before it starts.
                        List<ISqlColumn> columnsToRemove = new ArrayList<ISqlColumn>();
                        IModifiableList<ISqlColumn> columns = statement.getColumns();
                        int size = columns.size();
                        for (int j = 0; j < size; j++) {
                            ISqlColumn col = columns.get(j);
                            if (col != null && col.isKeyfigure()) {
                                if (!col.getName().equals(name)) {
                                    columnsToRemove.add(col);

                                }
                            }
                        }
                        for (ISqlColumn col : columnsToRemove) {
                            columns.remove(col);
                        }

                        List<ISqlColumn> columnsToRemove1 = new ArrayList<ISqlColumn>();
                        IModifiableList<ISqlColumn> columns1 = outermost.getColumns();
                        int size1 = columns1.size();
                        for (int j = 0; j < size1; j++) {
                            ISqlColumn col = columns1.get(j);
                            if (col != null && col.isKeyfigure()) {
                                if (!col.getName().equals(name)) {
                                    columnsToRemove1.add(col);

                                }
                            }
                        }
                        for (ISqlColumn col : columnsToRemove1) {
                            columns1.remove(col);
                        }

                    }

                } else {
                    BAEQvCharacteristic characteristic = (BAEQvCharacteristic) context.getCharacteristic();
                    if (axis == null && !characteristics.contains(characteristic)) {
                        continue;
                    }

                    if (characteristic.isActiveHierarchyAssigned()) {
                        BAEHierarchy hierarchy = characteristic.getHierarchy();
                        this.joinWithHierarchyExpresssion(statement, tempTableName, hierarchy, context);
                    } else if (!context.getFocusMembers().isEmpty()) {

                        if (whereCondition == null) {
                            whereCondition = builder.createWhereCondition(WhereConditionType.AND);
                        }

                        IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) context.getFocusMembers().get(0);
                        final ISqlWherePart wherePart = builder.createWherePart(characteristic.getKeyColumnNameInCube(), WhereOperator.EQUAL, member.getName());

                        whereCondition.addPart(wherePart);

                        statement.setWhereCondition(whereCondition);

                    }
                }
            }
        }
        // A null axis marks a data-cell request and any axis an axis request. Only the logged
        // purpose differs; the statement is the same.
        SQLStatementPurpose purpose = SQLStatementPurpose.GET_DATA_CELLS_WITH_HIERARCHY;
        if (axis == null) {

            purpose = SQLStatementPurpose.GET_DATA_CELLS_WITH_HIERARCHY;
        } else {
            purpose = SQLStatementPurpose.GET_AXIS_WITH_HIERARCHY;
        }

        IBAESqlResultSet resultSet = sqlExecutor.executeSQLStatement( outermost, purpose, this.queryView);

        CachedSQLResultSet cachedResultSet = new CachedSQLResultSet(resultSet, characteristicNames);
        return cachedResultSet;
    }

    /**
     * Joins the statement with a hierarchy expression shaped from a drill context. The expression
     * is SUBTREE over HIERARCHIZE over a UNIONALL of one SUBTREE per start node, matched on the
     * hierarchy view's result node name against the temporary table's key columns cast to
     * VARCHAR_200. The characteristic is taken from the context, while the hierarchy comes from
     * the argument.
     */
    public void joinWithHierarchyExpresssion(ISqlSelectStatement statement, String tempTableName, BAEHierarchy hierarchy, BAERsDetailAccessCharacteristicContext context) {

        List<?> nodes = new ArrayList<Object>();
        BAECharacteristic characteristic = (BAECharacteristic) context.getCharacteristic();

        ISqlHierarchyExpressionSource hierarhcySource = new SqlHierarchyExpressionSource(queryView.getSystemRevision());

        hierarhcySource.setHierarchySource(builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy()));

        ISqlHierarchyNavigationFunction outermostSubtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
        hierarhcySource.setNavigationExpression(outermostSubtree);
        ISqlHierarchyNavigationFunction hierarchize = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.HIERARCHIZE);

        outermostSubtree.addSingleFunction(hierarchize);

        final ISqlHierarchyNavigationFunction unionAll = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.UNIONALL);

        hierarchize.addSingleFunction(unionAll);

        // Start nodes are the context's focus members. Without focus members they are the
        // hierarchy's selected members, and without selected members its root nodes.
        if (context.getFocusMembers().isEmpty()) {

            nodes = hierarchy.getMembersInSelection();
            if (nodes.isEmpty()) {
                nodes = hierarchy.getRootNodes();
            }

        } else {
            nodes = context.getFocusMembers();
        }

        // The bounds passed to each SUBTREE depend on omitResultAndFocusNodes. With it set, they
        // run from 1 to the context's drill level, e.g. 1 to 3 for drill level 3. Otherwise they
        // run from 0 to the smaller of the initial drill level and the context's level, e.g. 0 to
        // 2 for initial level 2 and context level 3.
        int from = 0;
        int to = 0;
        if (context.omitResultAndFocusNodes()) {
            from = 1;
            to = context.getHierarchyDrillLevel();
        } else {
            to = Math.min(characteristic.getHierarchy().getInitialDrillLevel(), context.getHierarchyDrillLevel());

        }

        int index = 0;
        for (Object node : nodes) {

            // Every start node must be a BAECharacteristicMember; any other element throws
            // ClassCastException. Its unique key in the hierarchy is the SUBTREE's first
            // parameter.
            String nodeName = ((BAECharacteristicMember) node).getUniqueKeyInHierarchy();

            final ISqlHierarchyNavigationFunction subtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
            subtree.addParameter(nodeName);
            subtree.addParameter(from);
            subtree.addParameter(to);
            // The index gives each SUBTREE its position in the UNIONALL list, in node order.
            unionAll.addFunctionToList(index++, subtree);

        }

        final ISQLJoin join = builder.createJoin();
        join.setJoinType(SqlJoinType.INNER);
        join.setJoinTable(hierarhcySource);

        // A composite characteristic joins part by part: RESULT_NODE_NAME_1 to the first part's
        // key column, RESULT_NODE_NAME_2 to the second, and so on. Otherwise a single
        // RESULT_NODE_NAME pair is used.
        if (characteristic.isMultipleKeyCharacteristic()) {

            join.setWithMultipleOnParts(true);

            final List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic) characteristic).getPartCharacteristics();
            int counter = 0;
            for (IProviderCharacteristic part : parts) {
                counter++;

                final SqlColumnPair pair = new SqlColumnPair();
                ISqlColumn leftPart = builder.createColumn("RESULT_NODE_NAME_" + counter);
                leftPart.setTableName(hierarchy.getMdHierarchy().getHierarchyViewName());
                pair.setLeftPart(leftPart);

                ISqlColumn rightPart = builder.createColumn(((BAECharacteristic) part).getKeyColumnNameInCube());
                rightPart.setCastType(SQLDataType.VARCHAR_200);
                rightPart.setTableName(tempTableName);

                pair.setRightPart(rightPart);

                join.addMultipleOnPart(pair);
            }

        } else {

            ISqlColumn leftPart = builder.createColumn("RESULT_NODE_NAME");
            leftPart.setTableName(hierarchy.getMdHierarchy().getHierarchyViewName());
            ISqlColumn rightPart = builder.createColumn(characteristic.getKeyColumnNameInCube());
            rightPart.setCastType(SQLDataType.VARCHAR_200);
            rightPart.setTableName(tempTableName);

            join.setOnLeft(leftPart);
            join.setOnRight(rightPart);
        }
        statement.addJoin(join);
    }

    /**
     * INNER joins the hierarchy's temporary table on its ORDINAL_KEY, compared with the given
     * alias's characteristic column cast to VARCHAR_200. Rows whose key has no ordinal entry drop
     * out.
     */
    public void joinWithHierarchyTemporaryTable(ISqlSelectStatement outermost, BAECharacteristic baeChar, String tableAlias) {
        BAEHierarchy hierarchy = baeChar.getHierarchy();

        final ISQLJoin join = builder.createJoin();
        join.setJoinType(SqlJoinType.INNER);
        join.setJoinTable(hierarchy.getTemporaryTableName());

        // For a composite characteristic the right side is the column named by the
        // characteristic's name; otherwise it is its key column in the cube.
        if (baeChar.isMultipleKeyCharacteristic()) {

            ISqlColumn leftPart = builder.createColumn("ORDINAL_KEY");
            leftPart.setTableName(hierarchy.getTemporaryTableName());
            ISqlColumn rightPart = builder.createColumn(baeChar.getName());
            rightPart.setCastType(SQLDataType.VARCHAR_200);
            rightPart.setTableName(tableAlias);

            join.setOnLeft(leftPart);
            join.setOnRight(rightPart);
        } else {

            ISqlColumn leftPart = builder.createColumn("ORDINAL_KEY");
            leftPart.setTableName(hierarchy.getTemporaryTableName());
            ISqlColumn rightPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
            rightPart.setCastType(SQLDataType.VARCHAR_200);
            rightPart.setTableName(tableAlias);

            join.setOnLeft(leftPart);
            join.setOnRight(rightPart);
        }

        outermost.addJoin(join);
    }

    /**
     * Context-free variant of the hierarchy expression join. Its start nodes are the hierarchy's
     * selected members, or its root nodes when nothing is selected.
     */
    public void joinWithHierarchyExpresssion(ISqlSelectStatement statement, String tempTableName, BAECharacteristic baeChar) {

        BAEHierarchy hierarchy = baeChar.getHierarchy();

        List<BAECharacteristicMember> nodes = hierarchy.getMembersInSelection();
        if (nodes.isEmpty()) {
            nodes = hierarchy.getRootNodes();
        }

        ISqlHierarchyExpressionSource hierarhcyExpressionSource = new SqlHierarchyExpressionSource(queryView.getSystemRevision());

        hierarhcyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(hierarchy.getMdHierarchy()));

        ISqlHierarchyNavigationFunction outermostSubtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
        hierarhcyExpressionSource.setNavigationExpression(outermostSubtree);

        ISqlHierarchyNavigationFunction hierarchize = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.HIERARCHIZE);
        outermostSubtree.addSingleFunction(hierarchize);

        final ISqlHierarchyNavigationFunction unionAll = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.UNIONALL);
        hierarchize.addSingleFunction(unionAll);

        int i = 0;
        for (BAECharacteristicMember node : nodes) {

            String fullName = node.getUniqueKeyInHierarchy();

            final ISqlHierarchyNavigationFunction subtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
            // Each subtree runs from level bound 0 to the hierarchy's initial drill level, e.g. 0
            // to 2 for initial drill level 2.
            subtree.addParameter(fullName);
            subtree.addParameter(0);
            subtree.addParameter(hierarchy.getInitialDrillLevel());

            unionAll.addFunctionToList(i++, subtree);

        }

        final ISQLJoin join = builder.createJoin();
        join.setJoinType(SqlJoinType.INNER);
        join.setJoinTable(hierarhcyExpressionSource);

        // The join conditions are built the same way as in the context variant: part by part for a
        // composite characteristic, one RESULT_NODE_NAME pair otherwise.
        if (baeChar.isMultipleKeyCharacteristic()) {

            join.setWithMultipleOnParts(true);
            final List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic) baeChar).getPartCharacteristics();
            int index = 0;
            for (IProviderCharacteristic part : parts) {
                index++;
                final SqlColumnPair pair = new SqlColumnPair();
                ISqlColumn leftPart = builder.createColumn("RESULT_NODE_NAME_" + index);
                leftPart.setTableName(hierarchy.getMdHierarchy().getHierarchyViewName());
                pair.setLeftPart(leftPart);

                ISqlColumn rightPart = builder.createColumn(((BAECharacteristic) part).getKeyColumnNameInCube());
                rightPart.setCastType(SQLDataType.VARCHAR_200);
                rightPart.setTableName(tempTableName);

                pair.setRightPart(rightPart);

                join.addMultipleOnPart(pair);
            }
        } else {

            ISqlColumn leftPart = builder.createColumn("RESULT_NODE_NAME");
            leftPart.setTableName(hierarchy.getMdHierarchy().getHierarchyViewName());
            ISqlColumn rightPart = builder.createColumn(baeChar.getKeyColumnNameInCube());
            rightPart.setCastType(SQLDataType.VARCHAR_200);
            rightPart.setTableName(tempTableName);

            join.setOnLeft(leftPart);
            join.setOnRight(rightPart);
        }
        statement.addJoin(join);
    }

    /**
     * Resets the data-cell cursors of every cached wrapper, skipping null entries. The
     * initial-view wrapper is held only in its own field, so its cursors are not reset here.
     */
    @Override
    public void resetAllDataCells() {

        Set<Integer> keySet = this.cachedResultSets.keySet();
        for (Integer key : keySet) {
            IProviderCachedResultSet cached = this.cachedResultSets.get(key);
            if (cached != null) {
                cached.resetAllDataCellcursors();
            }
        }

    }

    /**
     * Returns null until execute has run; afterwards it returns the prefix of the latest run.
     */
    @Override
    public String getPrefix() {

        return this.prefix;
    }

    /**
     * The context is cast to BAERsDetailAccess, so another implementation throws
     * ClassCastException. A new context changes the hash part of later hierarchy cache keys.
     */
    @Override
    public void setContext(IProviderRsDetailAccess context) {

        this.detailContext = (BAERsDetailAccess) context;
    }

    /**
     * Drops only the cache entry of the most recent hierarchy lookup, if it is still present. The
     * drill context itself stays set, and the stored key is kept.
     */
    @Override
    public void resetContext() {
        if (this.detailContextHashCode != -1 && cachedResultSets.containsKey(this.detailContextHashCode)) {
            cachedResultSets.remove(this.detailContextHashCode);
        }
    }

    /**
     * Returns the map field itself, not a copy, so a caller's changes affect the statements built
     * later.
     */
    @Override
    public HashMap<String, List<IProviderCurrencyUnitInfo>> getCurrencyUnitInformations() {

        return this.crosstabCurrencyUnitInformation;
    }

    public IBAESqlExecutor getSqlExecuter() {
        return sqlExecutor;
    }
}
