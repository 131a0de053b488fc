/*
 * Builds a SQL select on a column view from a query view's crosstab layout. The constructor runs
 * setup, which sets the FROM source, the key-figure and characteristic columns, the WHERE
 * condition and the variable parameters. getSpecialGroupingSets later renders the GROUP BY
 * GROUPING SETS clause from createGroupingSetsByList. That method builds prefix sets per axis,
 * crosses rows with columns, then appends member-fetch and currency sets. Each set is a
 * Permutation tagged DETAILS, SUBTOTAL, MEMBERINFO or CURRENCY and kept in a field, so callers can
 * map a 1-based set index back to its purpose.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAEStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCurrencyUnitInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEKeyfigureStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.IBAEColumnViewInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.AggrType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.Permutation.PermutationType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Holds the state shared between the two phases: setup fills the inherited builder's source,
 * columns and conditions, and the grouping-set code reads those columns, the sorting map and the
 * axis counts again.
 */
public class CrosstabQueryStatement extends SqlSelectStatement implements ICrosstabStatement {

    /**
     * Cast to BAEQueryView in the constructor, so any other IProviderQueryView implementation
     * fails there with a ClassCastException.
     */
    protected BAEQueryView                      queryView;

    /**
     * Written between single quotes into the OVERVIEW PREFIX part of the grouping-sets clause, and
     * returned unchanged by getPrefix.
     */
    private final String                         prefix;

    /**
     * Selection components of the query view's cartesian product, looked up by characteristic
     * name; setup reads the key-figure structure's entry to decide whether a structure on the free
     * axis contributes columns.
     */
    private final IModifiableList<IProviderComponentList> querySelComponents;

    /**
     * Result-set sorting for each single-key characteristic column, keyed by the very column
     * object added to the statement, so each grouping set's ORDER BY can find it again;
     * multiple-key part columns and currency columns have no entry and get no direction.
     */
    private final HashMap<ISqlColumn, IProviderQvSorting> sortingInformation = new HashMap<ISqlColumn, IProviderQvSorting>();

    /**
     * Combined with columnViewSchema into the FROM source in setup.
     */
    private final String                                   columnViewName;

    /**
     * 1-based indices of the grouping-set permutations that fetch the members of a single characteristic.
     */
    private final List<Integer>                     memberFetchIndices   = new ArrayList<Integer>();

    private final String                            columnViewSchema;

    /**
     * Counts every key-figure column added from a structure's selected members, including those
     * from a structure on the free axis.
     */
    private int                                     numberOfStructureMembers;

    /**
     * May be null or empty, in which case no currency column or currency grouping set is added;
     * only the first info of each value list is read, so every list must hold at least one
     * element.
     */
    private final HashMap<String, List<IProviderCurrencyUnitInfo>> crosstabCurrencyUnitInformation;

    /**
     * Stays true only if every column present after the axes are processed is a key figure; the
     * currency columns added afterwards do not change it.
     */
    private boolean                             simpleCase;

    /**
     * Becomes true once setup adds at least one currency or unit column whose info is not a fixed
     * measure.
     */
    private boolean                             hasCurrencyInfos;
    
    /**
     * Grouping sets in the order they are rendered in SQL; null until getSpecialGroupingSets runs,
     * and replaced each time it runs.
     */
    private List<Permutation> permutations;

    /**
     * Characteristics on the columns axis, minus one if that axis holds any structure; -1 until
     * setup has run.
     */
    private int nonStructureCharacteristicsOnColumn = -1;

    /**
     * Same count for the rows axis; the sum of both is the size a grouping set needs to be tagged
     * DETAILS.
     */
    private int nonStructureCharacteristicsOnRows = -1;
    

    /**
     * Needs a query view that is a BAEQueryView and also supports selection state, since both
     * casts below are unchecked. The last statement calls setup, so every field setup reads is
     * assigned before it.
     */
    public CrosstabQueryStatement(final IProviderQueryView queryView, final String prefix, final String schema, final String columnViewName,
            final HashMap<String, List<IProviderCurrencyUnitInfo>> crosstabCurrencyUnitInformation) {
        super();
        this.crosstabCurrencyUnitInformation = crosstabCurrencyUnitInformation;
        this.queryView = (BAEQueryView) queryView;
        this.prefix = prefix;
        this.columnViewSchema = schema;
        this.columnViewName = columnViewName;
        this.numberOfStructureMembers = 0;
        this.simpleCase = true;
        this.hasCurrencyInfos = false;
        
        // Read before setup is called because setup looks up the key-figure structure's components
        // in this list.
        IProviderSelection selectionState = ((IProviderSelectorSelectionStateSupport) this.queryView).getSelectionState();
        this.querySelComponents = (IModifiableList<IProviderComponentList>) selectionState.getCartesianProduct().getComponents();

        setup();
    }

    /**
     * Used when creating the modifiable list of grouping columns in getSpecialGroupingSets.
     */
    public ISessionAnchor getApplication() {
        return this.queryView.getSessionAnchor();
    }

    /**
     * Adds the parts in a fixed order: key-figure structure on the free axis, free-axis filters,
     * rows, columns, then variables, so the select list holds row columns before column-axis
     * columns.
     */
    @Override
    protected void setup() {

        // Example: a columns axis holding a key-figure structure and two characteristics has size
        // 3, reduced to 2 below; only one is subtracted however many structures the axis holds.
        nonStructureCharacteristicsOnColumn = queryView.getAxis(Axis.COLUMNS).getCharacteristics().size();
        nonStructureCharacteristicsOnRows = queryView.getAxis(Axis.ROWS).getCharacteristics().size();

        if (isStructureOnAxis(this.queryView.getAxis(Axis.COLUMNS))) {
            nonStructureCharacteristicsOnColumn--;
        }

        if (isStructureOnAxis(this.queryView.getAxis(Axis.ROWS))) {
            nonStructureCharacteristicsOnRows--;
        }



        // The FROM clause is the view named by schema and column view name.
        this.setFrom(this.builder.createSourceWithSchema(this.columnViewSchema, this.columnViewName));

        List<IProviderQvCharacteristic> rowChars = this.queryView.getAxis(Axis.ROWS).getCharacteristics();
        
        

        ISqlWhereCondition rootCondition = this.builder.createWhereCondition(WhereConditionType.AND);
        IProviderQvStructure keyFigures = getKeyFigureStructure(queryView);
        // A key-figure structure on the free axis adds columns only when its selection is exactly
        // one single member, so the select still aggregates that one measure; otherwise free-axis
        // structures add nothing.
        boolean onFreeAxis = this.queryView.getAxis(Axis.FREE).getCharacteristics().contains(keyFigures);

        if(onFreeAxis){
           IProviderComponentList componentList = querySelComponents.get(keyFigures.getName());
           List<IProviderComponent> comps = componentList.getComponents();
           if(comps.size() == 1){
               IProviderComponent providerComponent = comps.get(0);
               if(providerComponent.getType().equals(Selection.ComponentType.SINGLE_MEMBER)){
                   addCharacteristicsFromAxis(keyFigures, rootCondition);
               }
           }
        }

        //Handle Free Axis
        List<IProviderQvCharacteristic> freeChars = this.queryView.getAxis(Axis.FREE).getCharacteristics();

        // Free-axis characteristics only restrict the data: they add WHERE conditions but no
        // columns, so they never appear in a grouping set. Entries that are not BAECharacteristic
        // are skipped.
        for (final IProviderQvCharacteristic characteristic : freeChars) {
            if (characteristic instanceof BAECharacteristic) {
                BAECharacteristic baec = (BAECharacteristic) characteristic;
                baec.addWhereCondition(rootCondition, 0);
            }
        }


        //Handle rows axis
        for (final IProviderQvCharacteristic characteristic : rowChars) {
            // Each row characteristic adds either its filter and grouping columns or, for a
            // structure, its key-figure columns; the columns axis below is handled the same way.
            addCharacteristicsFromAxis(characteristic, rootCondition);
        }

        //Handle column axis
        List<IProviderQvCharacteristic> colChars = this.queryView.getAxis(Axis.COLUMNS).getCharacteristics();

        for (final IProviderQvCharacteristic characteristic : colChars) {
            addCharacteristicsFromAxis(characteristic, rootCondition);
        }

        //If the queryview has variables, add their condition
        if (this.queryView.hasVariables()) {
            BAEVariableProcessor variableContainer = (BAEVariableProcessor) this.queryView.getVariableProcessor();
            ISqlWhereCondition variableCondition = variableContainer.getSqlSelection(0);
            // The variable condition is attached only when it is non-empty, so no empty part joins
            // the AND.
            if (!variableCondition.isEmpty()) {
                rootCondition.addPart(variableCondition);
            }
        }


        // The condition is set only after all axes and variables have added their parts to it.
        this.setWhereCondition(rootCondition);


        // add variables parameterized
        if (this.queryView.hasVariables()) {
            BAEVariableProcessor variableContainer = (BAEVariableProcessor) this.queryView.getVariableProcessor();
            // Apart from the WHERE part, variable values are also added as SQL placeholders in a
            // new parameters part of the statement.
            ISqlParameters sqlParameters = this.createNewParametersPart();
            variableContainer.addSqlPlaceholderSelection(sqlParameters, null, false);
        }

        
        
        
        
        
        // Runs before the currency columns are added, so it judges only the axis columns; the
        // first non-key-figure column ends the scan.
        for (ISqlColumn col : this.columns) {
            if(!col.isKeyfigure()){
                simpleCase = false;
                break;
            }
        }
        // One column per map entry, named after the currency-unit characteristic of the entry's
        // first info, skipped when that info is a fixed measure; no aggregation type is set on
        // these columns here.
        if(  (crosstabCurrencyUnitInformation != null) && !crosstabCurrencyUnitInformation.isEmpty()) {
            Set<Entry<String, List<IProviderCurrencyUnitInfo>>> entrySet = crosstabCurrencyUnitInformation.entrySet();
            for (Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> iterator = entrySet.iterator(); iterator.hasNext();) {
                Entry<String, List<IProviderCurrencyUnitInfo>> next = iterator.next();
                IProviderCurrencyUnitInfo currencyUnitInfo = next.getValue().get(0);
                if(!currencyUnitInfo.isFixMeasure()){
                    ISqlColumn col = builder.createColumn(currencyUnitInfo.getCurrencyUnitCharacteristic().getName());
                    this.addColumn(col);
                    hasCurrencyInfos = true;
                }
            }
        }
    }

    /**
     * Returns the first characteristic of the view that is a structure containing key figures, or
     * null if there is none; any later key-figure structure is ignored.
     */
    private IProviderQvStructure getKeyFigureStructure(IProviderQueryView queryView) {
        List<IProviderQvCharacteristic> characteristics = queryView.getCharacteristics();
        for (IProviderQvCharacteristic characteristic : characteristics) {
            if(characteristic instanceof IProviderQvStructure){
                if(((IProviderQvStructure) characteristic).containsKeyfigures()){
                    return (IProviderQvStructure) characteristic;
                }
            }
        }
        return null;
    }

    /**
     * A structure contributes one aggregated key-figure column per selected member; a
     * BAECharacteristic contributes its filter and plain grouping columns; anything else adds
     * nothing. A structure must be a BAEKeyfigureStructure, as the cast is unchecked.
     */
    private void addCharacteristicsFromAxis(final IProviderQvCharacteristic characteristic, final ISqlWhereCondition rootCondition) {
        if (characteristic instanceof IProviderQvStructure) {

            Collection<IProviderInfoObjectMember> finalMembers = ((BAEKeyfigureStructure) characteristic).getMembersInSelection();

            for (IProviderInfoObjectMember member : finalMembers) {

                String name = null;
                // The SQL column is the member's key column in the cube when the member exposes
                // one, while the alias stays the member name, so results are labelled by member
                // whatever the physical column is.
                if(member instanceof IBAEColumnViewInfo){
                    IBAEColumnViewInfo viewInfo = (IBAEColumnViewInfo)member;
                    name = viewInfo.getKeyColumnNameInCube();
                }else{
                    name = member.getName();
                }
                ISqlColumn col = this.builder.createColumn(name);
                AggrType type = AggrType.SUM; //default when the member has no aggregation details
                // Members with aggregation details get their mode mapped through AggrType.getType
                // instead of the default.
                if (member instanceof IBAEStructureMemberDetails){
                    type = AggrType.getType(((IBAEStructureMemberDetails) member).getAggregationMode());
                }
                
                col.setIsKeyfigure(true);
                // Having an aggregation type is what keeps these columns out of the grouping
                // elements collected in getSpecialGroupingSets.
                col.setAggrType(type);
                col.setColumnAlias(member.getName());
                this.addColumn(col);
                numberOfStructureMembers++;
            }
        } else if (characteristic instanceof BAECharacteristic) {

            ((BAECharacteristic) characteristic).addWhereCondition(rootCondition,0);
            // Add a sort order to the column

            if (!((BAECharacteristic) characteristic).isMultipleKeyCharacteristic()) {
                // Single-key characteristic: one grouping column, with its result-set sorting
                // remembered for the ORDER BY of each grouping set.
                IProviderQvSorting resultSetSorting = characteristic.getResultSetSorting();
                ISqlColumn col = this.builder.createColumn(((BAECharacteristic) characteristic).getKeyColumnNameInCube());
                sortingInformation.put(col, resultSetSorting);
                this.addColumn(col);
            } else {
                // Multiple-key characteristic: one column per part, in part order and without
                // sorting; createGroupingSetsByList later looks the parts up by their own names.
                List<IProviderCharacteristic> partCharacteristics = ((BAEMultipleKeyCharacteristic) characteristic).getPartCharacteristics();
                for (IProviderCharacteristic part : partCharacteristics) {
                    ISqlColumn col = this.builder.createColumn(((BAECharacteristic) part).getKeyColumnNameInCube());
                    this.addColumn(col);
                }
            }
        }
    }

    /**
     * Recomputes the grouping sets on every call, stores them in permutations and renders them.
     * Returns an empty string when no set results, as with no characteristic on rows or columns
     * and no currency information.
     */
    @Override
    protected String getSpecialGroupingSets() {

        final BiStringBuilder builder = BiStringBuilderFactory.getNextAvailable(CrosstabQueryStatement.class);

        // Cleared because createGroupingSetsByList appends to it; indices left from an earlier
        // call would point at the wrong sets.
        memberFetchIndices.clear();

        IModifiableList<ISqlColumn> groupingElements = ModifiableList.createModifiableList(this.getApplication());

        int size = this.columns.size();
        for (int i = 0; i < size; i++) {

            ISqlColumn col = this.columns.get(i);

            // Key-figure columns carry an aggregation type, so only characteristic and similar
            // plain columns become grouping elements.
            if (col.getAggrType() == null) {
                groupingElements.add(col);
            }

        }

        permutations = createGroupingSetsByList(groupingElements, queryView);

        // Example with sets [A,B] and [A]: the text after the prefix is ((A,B) ORDER BY A,B),((A)
        // ORDER BY A)) where each ORDER BY column is followed by its direction when sorting is
        // known.
        if (!permutations.isEmpty()) {
            builder.append(" GROUP BY GROUPING SETS WITH SUBTOTAL STRUCTURED RESULT WITH OVERVIEW PREFIX '").append(this.prefix).append("' (");

            for (Iterator<Permutation> iterator = permutations.iterator(); iterator.hasNext();) {

                Permutation innerSet = iterator.next();

                builder.append("((");
                // Separate pooled builder for the comma-joined column list; resolveAndRelease
                // returns its text and releases it.
                BiStringBuilder subPart = BiStringBuilderFactory.getNextAvailable(CrosstabQueryStatement.class);
                Iterator<ISqlColumn> nameIt = innerSet.columns.iterator();
                while (nameIt.hasNext()) {
                    ISqlColumn column = nameIt.next();
                    String part = column.generatePart();
                    subPart.append(part);
                    if (nameIt.hasNext()) {
                        subPart.append(",");
                    }
                }
                builder.append(subPart.resolveAndRelease());
                builder.append(") ORDER BY ");

                nameIt = innerSet.columns.iterator();
                while (nameIt.hasNext()) {

                    ISqlColumn column = nameIt.next();
                    String part = column.generatePart();
                    builder.append(part);

                    // Write the order by
                    IProviderQvSorting sorting = sortingInformation.get(column);
                    if (sorting != null) {
                        String direction = sorting.getDirection().getName();
                        String sqlDirection = OrderType.getOrderType(direction).toString();
                        builder.append(sqlDirection);
                    }

                    if (nameIt.hasNext()) {
                        builder.append(",");
                    }
                }

                builder.append(")");
                if (iterator.hasNext()) {
                    builder.append(",");
                }
            }

            builder.append(")");

        }

        String statement = builder.resolveAndRelease();
        return statement;
    }

    /**
     * Builds the grouping sets defined by the axes of the query view.
     *
     * @param list the grouping columns, looked up by characteristic name
     * @param queryView the query view whose row and column axes are used
     * @return the permutations forming the grouping sets
     */
    private List<Permutation> createGroupingSetsByList(IModifiableList<ISqlColumn> list, IProviderQueryView queryView) {
        // Shared accumulator that grows along one axis, so each emitted set is a prefix of that
        // axis's characteristics; it is cleared before the rows axis is processed.
        List<ISqlColumn> tmpList = new ArrayList<ISqlColumn>();
        List<IProviderQvCharacteristic> columnCharacteristics = queryView.getAxis(Axis.COLUMNS).getCharacteristics();
        List<IProviderQvCharacteristic> rowCharacteristics = queryView.getAxis(Axis.ROWS).getCharacteristics();

        // list of permutations on columns axis. each permutation just has columns from row and
        // columns from it axis, so combine later will be needed
        ArrayList<Permutation> columnList = new ArrayList<Permutation>();

        // An axis-only set is tagged DETAILS only when that axis alone covers all non-structure
        // characteristics, i.e. the other axis has none.
        int allCharacteristics = nonStructureCharacteristicsOnRows + nonStructureCharacteristicsOnColumn;

        // Counts extra columns from multiple-key parts so that size minus delta is the number of
        // characteristics in the prefix. Example: a two-part characteristic then a plain one gives
        // 3 columns and delta 1, so 2 characteristics.
        int columnDelta = 0;
        for (int i = 0; i < columnCharacteristics.size(); i++) {
            IProviderQvCharacteristic characteristic = columnCharacteristics.get(i);
            if (isNoStructure(characteristic)) {

                if(characteristic instanceof BAEMultipleKeyCharacteristic){
                    List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic)characteristic).getPartCharacteristics();
                    columnDelta += parts.size() -1;
                    for (IProviderCharacteristic part : parts) {
                        tmpList.add(list.get(part.getName()));
                    }
                }else{
                    tmpList.add(list.get(characteristic.getName()));
                }
                // A prefix becomes a set only if the next non-structure characteristic shows
                // results; the last one always yields its set. Example: C1, C2, C3 with C2 hidden
                // gives [C1,C2] and [C1,C2,C3] but not [C1].
                if (resultsOfNextCharacteristicAreVisible(columnCharacteristics, i)) {

                    ArrayList<ISqlColumn> toAdd = new ArrayList<ISqlColumn>();
                    // Copied because tmpList keeps growing with the following characteristics.
                    toAdd.addAll(tmpList);
                    Permutation perm = new Permutation(toAdd);
                    if (toAdd.size() - columnDelta == allCharacteristics) {
                        perm.setPurpose(PermutationType.DETAILS);
                    } else {
                        perm.setPurpose(PermutationType.SUBTOTAL);
                    }
                    columnList.add(perm);

                }else{
                    System.out.println();
                }
            }

        }
        // list of permutations on row axis. each permutation just has columns from row and
        // columns from it axis, so combine later will be needed
        ArrayList<Permutation> rowList = new ArrayList<Permutation>();

        // The rows axis gets the same prefix construction, with its own delta.
        tmpList.clear();
        int rowDelta = 0;
        for (int i = 0; i < rowCharacteristics.size(); i++) {

            IProviderQvCharacteristic characteristic = rowCharacteristics.get(i);
            if (isNoStructure(characteristic)) {
                if(characteristic instanceof BAEMultipleKeyCharacteristic){
                    List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic)characteristic).getPartCharacteristics();
                    rowDelta += parts.size() -1;
                    for (IProviderCharacteristic part : parts) {
                        tmpList.add(list.get(part.getName()));
                    }
                }else{
                    tmpList.add(list.get(characteristic.getName()));
                }
                if (resultsOfNextCharacteristicAreVisible(rowCharacteristics, i)) {
                    ArrayList<ISqlColumn> toAdd = new ArrayList<ISqlColumn>();
                    toAdd.addAll(tmpList);
                    Permutation perm = new Permutation(toAdd);

                    if (toAdd.size()-rowDelta == allCharacteristics) {
                        perm.setPurpose(PermutationType.DETAILS);
                    } else {
                        perm.setPurpose(PermutationType.SUBTOTAL);
                    }
                    rowList.add(perm);
                }
            }

        }

        //Combine axes
        List<ArrayList<Permutation>> input = new ArrayList<ArrayList<Permutation>>();
        input.add(rowList);
        input.add(columnList);
        // The full delta of both axes lets calculatePermutations compare crossed sets against the
        // total characteristic count.
        int delta = rowDelta + columnDelta;

        List<Permutation> calculatePermutations = calculatePermutations(input, delta);


        // Adds a MEMBERINFO set holding just one row characteristic's columns, unless rowList
        // already holds an equal set by Permutation's equality, so that characteristic's members
        // can be fetched on their own.
        for (int i = 0; i < rowCharacteristics.size(); i++) {
            IProviderQvCharacteristic characteristic = rowCharacteristics.get(i);
            if (isNoStructure(characteristic)) {
                ArrayList<ISqlColumn> toAdd = new ArrayList<ISqlColumn>();
                if(characteristic instanceof BAEMultipleKeyCharacteristic){
                    List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic)characteristic).getPartCharacteristics();
                    for (IProviderCharacteristic part : parts) {
                        String charName = part.getName();
                        ISqlColumn sqlColumn = list.get(charName);
                        toAdd.add(sqlColumn);
                    }
                }else{
                    String charName = characteristic.getName();
                    ISqlColumn sqlColumn = list.get(charName);
                    toAdd.add(sqlColumn);
                }
                Permutation perm = new Permutation(toAdd);
                perm.setPurpose(PermutationType.MEMBERINFO);
                if (!rowList.contains(perm)) {
                    calculatePermutations.add(perm);
                    BAELogger.logDebugMessage(queryView, "EMPTY_MESSAGE", "Fetch members for characterictic " + characteristic.getName());
                    // The list size right after adding equals the new set's 1-based position, the
                    // same numbering getPermutationPurpose takes.
                    memberFetchIndices.add(calculatePermutations.size());
                }
            }
        }

        // Same member-fetch sets for column characteristics, compared against columnList only.
        for (int i = 0; i < columnCharacteristics.size(); i++) {
            IProviderQvCharacteristic characteristic = columnCharacteristics.get(i);
            if (isNoStructure(characteristic)) {
                String charName = characteristic.getName();
                ArrayList<ISqlColumn> toAdd = new ArrayList<ISqlColumn>();
                if(characteristic instanceof BAEMultipleKeyCharacteristic){
                    List<IProviderCharacteristic> parts = ((BAEMultipleKeyCharacteristic)characteristic).getPartCharacteristics();
                    for (IProviderCharacteristic part : parts) {
                        toAdd.add(list.get(part.getName()));
                    }
                }else{
                    toAdd.add(list.get(charName));
                }
                Permutation perm = new Permutation(toAdd);
                perm.setPurpose(PermutationType.MEMBERINFO);
                if (!columnList.contains(perm)) {
                    calculatePermutations.add(perm);
                    BAELogger.logDebugMessage(queryView, "EMPTY_MESSAGE", "Fetch members for characterictic " + charName);
                    memberFetchIndices.add(calculatePermutations.size());
                }
            }

        }

        // Currency sets are appended after all others, so the recorded member-fetch positions stay
        // valid. Every map entry is used here, reading only its first info.
        if(crosstabCurrencyUnitInformation != null && !crosstabCurrencyUnitInformation.isEmpty()){

            Set<Entry<String, List<IProviderCurrencyUnitInfo>>> entrySet = crosstabCurrencyUnitInformation.entrySet();

            List<Permutation> currencyPermutations = new ArrayList<Permutation>();
            for (Permutation permutation : calculatePermutations) {

                // Each DETAILS set gets one CURRENCY copy extended by all currency columns;
                // MEMBERINFO and CURRENCY sets add nothing.
                if(permutation.getPurpose() == PermutationType.DETAILS){
                    Permutation perm = new Permutation(permutation.columns);

                    perm.setPurpose(PermutationType.CURRENCY);
                    for (Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> iterator = entrySet.iterator(); iterator.hasNext();) {
                        Entry<String, List<IProviderCurrencyUnitInfo>> next = iterator.next();
                        String name = next.getValue().get(0).getCurrencyUnitCharacteristic().getName();
                        ISqlColumn col = new SqlColumn(name);
                        perm.columns.add(col);
                    }
                    if(!currencyPermutations.contains(perm)){
                        currencyPermutations.add(perm);
                    }
                }else if(permutation.getPurpose() == PermutationType.SUBTOTAL){
                    // Each SUBTOTAL set gets one CURRENCY copy per map entry, each extended by
                    // that entry's column alone.
                    for (Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> iterator = entrySet.iterator(); iterator.hasNext();) {
                        Entry<String, List<IProviderCurrencyUnitInfo>> next = iterator.next();
                        String name = next.getValue().get(0).getCurrencyUnitCharacteristic().getName();
                        ISqlColumn col = new SqlColumn(name);
                        Permutation perm = new Permutation(permutation.columns);
                        perm.setPurpose(PermutationType.CURRENCY);	
                        perm.columns.add(col);
                        if( !currencyPermutations.contains(perm) ){
                            currencyPermutations.add(perm);
                        }
                    }
                }
                
                
            }
            
            
            // Finally a set made of the currency columns alone; the map is non-empty here, so the
            // loop runs at least once and sets the purpose.
            Permutation perm = new Permutation();
            for (Iterator<Entry<String, List<IProviderCurrencyUnitInfo>>> iterator = entrySet.iterator(); iterator.hasNext();) {
                Entry<String, List<IProviderCurrencyUnitInfo>> next = iterator.next();
                String name = next.getValue().get(0).getCurrencyUnitCharacteristic().getName();
                ISqlColumn col = new SqlColumn(name);
                perm.addColumn(col);
                perm.setPurpose(PermutationType.CURRENCY);
            }
            if( !currencyPermutations.contains(perm) ){
                currencyPermutations.add(perm);
            }
            

            // Sets already present, by Permutation's equality, are not added twice.
            for (Permutation permutation : currencyPermutations) {
                if(!calculatePermutations.contains(permutation)){
                    calculatePermutations.add(permutation);
                }
            }
        }

        return calculatePermutations;
    }


    /**
     * True as soon as any characteristic on the axis is a structure.
     */
    private boolean isStructureOnAxis(final IProviderQvAxis axis) {

        List<IProviderCharacteristic> characteristics = axis.getCharacteristics();
        IProviderCharacteristic next;
        for (int i = 0; i < characteristics.size(); i++) {
            next = characteristics.get(i);
            if (next instanceof IProviderQvStructure) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans forward from position i to the first non-structure characteristic and reports whether
     * its results are not HIDDEN; if nothing but structures follows, the result is true.
     */
    private boolean resultsOfNextCharacteristicAreVisible(final List<IProviderQvCharacteristic> axisCharacteristics, final int i) {
        for (int j = i + 1; j <= axisCharacteristics.size() - 1; j++) {

            // only the next non-structure characteristic decides
            if (isNoStructure(axisCharacteristics.get(j))) {
                return axisCharacteristics.get(j).getResultVisibility() != Visibility.HIDDEN;
            }
        }

        return true;
    }

    private boolean isNoStructure(final IProviderQvCharacteristic characteristic) {
        return !(characteristic instanceof IProviderQvStructure);
    }

    /**
     * Crosses every row set with every column set, row columns first, then appends the row-only
     * and column-only sets. Example: rows [R1],[R1,R2] and columns [C1] give [R1,C1] SUBTOTAL,
     * [R1,R2,C1] DETAILS, then [R1], [R1,R2], [C1].
     */
    private List<Permutation> calculatePermutations(final List<ArrayList<Permutation>> input, final int delta) {
        List<Permutation> result = new ArrayList<Permutation>();
        ArrayList<Permutation> rowList = input.get(0);
        ArrayList<Permutation> colList = input.get(1);
        // With one axis list empty, the other axis's own list object is returned, so later
        // additions to the result go into that list.
        if (rowList.size() == 0) {
            return colList;
        } else if (colList.size() == 0) {
            return rowList;
        } else {

            for (int i = 0; i < rowList.size(); i++) {
                for (int j = 0; j < colList.size(); j++) {
                    ArrayList<ISqlColumn> temp = new ArrayList<ISqlColumn>();
                    temp.addAll(rowList.get(i).columns);
                    temp.addAll(colList.get(j).columns);
                    Permutation perm = new Permutation(temp);
                    // A crossed set is DETAILS only when its size minus the full delta of both
                    // axes equals the total count of non-structure characteristics.
                    if (this.nonStructureCharacteristicsOnColumn + this.nonStructureCharacteristicsOnRows == temp.size() - delta) {
                        perm.setPurpose(PermutationType.DETAILS);
                    } else {
                        perm.setPurpose(PermutationType.SUBTOTAL);
                    }
                    result.add(perm);
                }
            }
        }
        // Axis-only sets keep the purpose they got when built in createGroupingSetsByList.
        result.addAll(rowList);
        result.addAll(colList);
        return result;
    }

    /**
     * Count from setup; rebuilding the grouping sets does not change it.
     */
    public int getNumberOfStructureMembers() {
        return this.numberOfStructureMembers;
    }

    /**
     * Takes the 1-based grouping-set position, as stored in memberFetchIndices;
     * getSpecialGroupingSets must have run first, and a position outside 1 to the set count fails
     * in the list lookup.
     */
    public PermutationType getPermutationPurpose(int index) {
        index--;
        Permutation permutation = permutations.get(index);
        PermutationType purpose = permutation.getPurpose();
        return purpose;
    }

    public String getPrefix() {
        return this.prefix;
    }

    /**
     * True when the axes contributed only key-figure columns.
     */
    public boolean isSimpleCase() {
        return this.simpleCase ;
    }

    public boolean hasCurrencyInfos() {
        return this.hasCurrencyInfos;
    }

    /**
     * Returns the list built by the last getSpecialGroupingSets call itself, or null before the
     * first call.
     */
    public List<Permutation> getPermutations() {
        return this.permutations;
    }

}
