/*
 * Exposes the allowed values of one static list variable as a characteristic whose members are
 * read from the BIMC_VARIABLE_VALUE table. Members are loaded once, on first access through
 * readMembers, into a map keyed by member name, and each lookup method reads from that map
 * afterwards. A lookup with a selection can run a second query built from the same base statement
 * and adds the rows it returns to the same map. Name and text are read from the wrapped variable
 * on each call. The two capability objects are created on first request and then reused.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAELiteralMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessModeTypes;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.util.TriStateBool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static List characteristic. This characteristic is only used for static list variables.
 */
public class BAEStaticListCharacteristic extends BAEQvCharacteristic {

    /**
     * Variable whose name, text and technical name give this characteristic its identity and
     * restrict the member query.
     */
    private final BAEStaticListVariable staticListVariable;
    /**
     * Member cache keyed by member name; null means not yet loaded. Once loaded it stays non-null
     * even when empty, so readMembers queries the table at most once per instance.
     */
    private Map<String, BAECharacteristicMember> staticListMembers;
    /**
     * Created by getSelectionStateCapabilities on first call and returned on every later call.
     */
    private BAEStaticListVariableSelectionStateCapabilities staticListSelectionStateCapabilities;
    /**
     * Created by getMemberAccessSelectionCapabilities on first call and returned on every later
     * call.
     */
    private BAEStaticListVariableMemberAccessCapabilities staticListMemberAccessCapabilities;

    /**
     * Shared by all instances to create statements, columns and where parts.
     */
    private static SQLBuilder builder = SQLBuilder.getBuilder();

    public BAEStaticListCharacteristic(BAESelectionObject baeSelectionObject, BAEStaticListVariable staticListVariable) {
        super(baeSelectionObject, staticListVariable.getName(), staticListVariable.getText());
        this.staticListVariable = staticListVariable;

        // by default set the member access mode to master data
        @SuppressWarnings("unchecked")
        IModifiableListBase<IProviderMemberAccessMode> modes =
                ModifiableList.createModifiableList(getSessionAnchor(),1);
        // Master data is the only access mode offered: it is set as the active mode and as the
        // single entry of the supported modes list.
        BAEMemberAccessMode masterDataMode = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_MASTER_DATA);
        setMemberAccessMode(masterDataMode);
        modes.add(masterDataMode);
        setMemberAccessModes(modes);
    }

    @Override
    protected Map<String, BAECharacteristicMember> getMemberCache() {
        // Loads the cache first, so callers of getMemberCache never receive null.
        readMembers();
        return staticListMembers;
    }

    /**
     * Fills the cache from the database only while it is null. Each row's NAME becomes the key and
     * DESCRIPTION the text, and a later row with the same NAME replaces the earlier one. The map
     * is ordered by memberValueComparator, so iteration follows that comparator rather than the
     * ORDER column the statement sorts by.
     */
    private void readMembers() {
        if (staticListMembers == null) {
            staticListMembers = new TreeMap<String, BAECharacteristicMember>(memberValueComparator);
            ISqlSelectStatement selectStatement = createGetMembersStatement();
            IBAESqlResultSet sqlResultSet =
                    selector.getConnection().executeSQLStatement(selectStatement, SQLStatementPurpose.READ_STATIC_LIST_VALUES, selector);
            while (sqlResultSet.next()) {
                String key = sqlResultSet.getString("NAME");
                String text = sqlResultSet.getString("DESCRIPTION");
                // create member
                staticListMembers.put(key, new BAECharacteristicMember(this, key, text));
            }
            // An empty result only logs an info message; the empty map stays cached, so later
            // calls do not query again.
            if (staticListMembers.isEmpty()) {
                BAELogger.logInfoMessage(getSelectionObject(), "EMPTY_MESSAGE", "No members for static list found.");
            }
        }
    }

    /**
     * Builds the base query shared by readMembers and the filtered getMembers: name, description
     * and identifying columns, sorted by ORDER. Catalog and cube names are both derived from the
     * info provider name, and the variable is matched by its technical name, not its display name.
     */
    private ISqlSelectStatement createGetMembersStatement() {
        ISqlSelectStatement selectStatement = builder.newMdxSelectStatement();
        selectStatement.setFrom("BIMC_VARIABLE_VALUE");
        selectStatement.addOrderBy(builder.createColumn("ORDER"));
        selectStatement.addColumn("NAME");
        selectStatement.addColumn("DESCRIPTION");
        selectStatement.addColumn("CUBE_NAME");
        selectStatement.addColumn("CATALOG_NAME");
        selectStatement.addColumn("VARIABLE_NAME");
        // AND means a row must match catalog, cube and variable at once; getMembers with a
        // selection appends one more part to a fresh copy of this condition.
        ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
        String infoProviderName = selector.getInfoProvider().getName();
        condition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL,
                CubeUtil.extractPackageName(infoProviderName)));
        condition.addPart(builder
                .createWherePart("CUBE_NAME", WhereOperator.EQUAL, CubeUtil.extractCubeName(infoProviderName)));
        condition
                .addPart(builder.createWherePart("VARIABLE_NAME", WhereOperator.EQUAL, staticListVariable.getTechnicalName()));
        selectStatement.setWhereCondition(condition);
        return selectStatement;
    }

    @Override
    public ValueType getMemberValueType() {
        // Set by the owning variable through setMemberValueType while it is being constructed.
        return memberValueType;
    }

    @Override
    public boolean haveMembersText() {
        // Returns true because every member is created with the DESCRIPTION column as its text.
        return true;
    }

    @Override
    public String getBaseInfoObjectName() {
        // No separate base info object exists, so the characteristic's own name is used.
        return getName();
    }

    @Override
    public String getName() {
        return staticListVariable.getName();
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public String getText() {
        return staticListVariable.getText();
    }

    @Override
    public IProviderMdCharacteristic getBaseMdCharacteristic() {
        // No metadata characteristic backs a static list, so callers get null.
        return null;
    }

    @Override
    public IProviderComponentList createSelectionComponentList() {
        // Each call creates a new component list bound to this characteristic and its session
        // anchor.
        BAEComponentList componentList = new BAEComponentList(getSessionAnchor(),this, TriStateBool.DEFAULT);
        return componentList;
    }

    @Override
    public boolean isSharedCharacteristic() {
        return false;
    }

    @Override
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        // Not supported for static lists; a call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEvent(IEvent event) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the cached members whose names appear in names, in the order of names. Names without
     * a cached member are skipped, and a name listed twice yields its member twice. Only the
     * initial load is queried; no extra SQL runs.
     */
    @Override
    public List getMembers(List names) {
        readMembers();
        List<IProviderCharacteristicMember> filteredMembers = new ArrayList<IProviderCharacteristicMember>();
        for (Object name : names) {
            IProviderCharacteristicMember member = staticListMembers.get(name);
            if (member != null) {
                filteredMembers.add(member);
            }
        }
        return filteredMembers;
    }

    @Override
    public List getMembers() {
        // Zero means no limit, so all cached members are returned.
        return getMembers(0);
    }

    /**
     * Example: with 10 cached members, maxMembers 3 returns the first 3 in map order, while 0 or
     * 20 returns all 10. The result is always a new list, so changing it leaves the cache
     * untouched.
     */
    @Override
    public List getMembers(int maxMembers) {
        readMembers();
        // if maxMembers is set return sublist of static members
        if (maxMembers != 0 && maxMembers < staticListMembers.size()) {
            return new ArrayList<BAECharacteristicMember>(staticListMembers.values()).subList(0, maxMembers);
        }
        return new ArrayList<BAECharacteristicMember>(staticListMembers.values());
    }

    @Override
    public List getMembers(IProviderComponent selection) {
        return getMembers(selection, 0);
    }

    /**
     * Null selection falls back to the cached list. Otherwise handleSingleSelections is given the
     * empty result list; if it adds members, they are returned as they are. If it reports no
     * single selections, a query with the selection added runs, and each row is both cached,
     * replacing any entry of the same name, and returned. If it reports single selections but adds
     * nothing, an empty list comes back.
     */
    @Override
    public List getMembers(IProviderComponent selection, int maxMembers) {
        if (selection == null) {
            return getMembers(maxMembers);
        }
        List<IProviderInfoObjectMember> memberList = new ArrayList<IProviderInfoObjectMember>();
        boolean singleSelections = handleSingleSelections(selection, memberList);
        
        // members resolved from single selections are returned directly
        if(!memberList.isEmpty()) {
            return memberList;
        }
        
        // no single selections: read the matching members with a SQL call
        if(!singleSelections) {
            // Makes sure the cache map exists before rows are put into it below.
            readMembers();
            // A fresh statement is built so the selection is added to a new condition, leaving the
            // base query used by readMembers unchanged.
            ISqlSelectStatement stmt = createGetMembersStatement();
            ISqlWhereCondition condition = (ISqlWhereCondition) stmt.getWhereCondition();
            condition.addPart(selection, 1);
            stmt.setWhereCondition(condition);
            
            IBAESqlResultSet sqlResultSet =
                    selector.getConnection().executeSQLStatement(stmt, SQLStatementPurpose.GET_MEMBERS_OF_STATIC_LIST, selector);
            while(sqlResultSet.next()){
                String key = sqlResultSet.getString("NAME");
                String text = sqlResultSet.getString("DESCRIPTION");
                BAECharacteristicMember newMember = new BAECharacteristicMember(this, key, text);
                // add to local cache
                staticListMembers.put(key, newMember);
                memberList.add(newMember);
            }
            return memberList;
        }
        
        // Reached only when single selections were reported but none resolved to a member.
        return Collections.EMPTY_LIST;
    }

    @Override
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        // Lookups with a space restriction are not supported; both overloads throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        if (staticListMemberAccessCapabilities == null) {
            staticListMemberAccessCapabilities = new BAEStaticListVariableMemberAccessCapabilities(this);
        }
        return staticListMemberAccessCapabilities;
    }

    @Override
    public IProviderLiteralMember createPresentationLiteralMember() {
        return new BAELiteralMember(this);
    }

    @Override
    public boolean isCompatible(IProviderInfoObject other) {
        // Compatibility is decided by name equality alone.
        return other.getName().equals(getName());
    }

    @Override
    public boolean isStructure() {
        return false;
    }

    @Override
    public IProviderCharacteristicMember getMember(String name) {
        // first try to read members because member might be located in static list member cache
        readMembers();
        // Returns null when no cached member has this name; members added earlier by a selection
        // query are found here too.
        return staticListMembers.get(name);       
    }

    @Override
    public IProviderSelectionCapabilities getSelectionStateCapabilities() {
        if (staticListSelectionStateCapabilities == null) {
            staticListSelectionStateCapabilities = new BAEStaticListVariableSelectionStateCapabilities(this);
        }
        return staticListSelectionStateCapabilities;
    }

    @Override
    public String getKeyColumnNameInDimension() {
        // Same column that readMembers uses as the member key.
        return "NAME";
    }

    @Override
    public String getTextColumnNameInDimension() {
        return "DESCRIPTION";
    }
}
