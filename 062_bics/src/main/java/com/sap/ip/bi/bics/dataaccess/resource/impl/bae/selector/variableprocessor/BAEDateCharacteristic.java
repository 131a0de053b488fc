/*
 * Exposes a date variable as a characteristic whose members are calendar days read from the
 * DATE_SQL column of the _SYS_BI.M_TIME_DIMENSION table. Each lookup builds a select statement
 * with the shared SQLBuilder, runs it through the inherited selector's connection, and wraps each
 * date string as a member whose key and text are both that string. Members are cached in
 * dateMembers by date, so repeated lookups return the same member object, and getMember queries
 * only on a cache miss. Only single-member selections are supported, through one lazily created
 * capabilities object shared by selection state and member access, and several query-view
 * operations throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAELiteralMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessModeTypes;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESingleMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.AggrType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.util.TriStateBool;

import java.util.ArrayList;
import java.util.List;

public class BAEDateCharacteristic extends BAEQvCharacteristic implements IProviderCharacteristic,IProviderMemberAccessSupport {
    /**
     * Column name used both as the selected column and as the column in every where condition
     * below.
     */
    private static final String DATE_SQL = "DATE_SQL";
    private final BAEDateVariable baeDateVariable;
    /**
     * Cache of members created so far, looked up by date string; getMembers and getMember add to
     * it and nothing here removes entries, so it grows with each distinct date found.
     */
    private final IModifiableList<IProviderCharacteristicMember> dateMembers;
    /**
     * Null until getSelectionStateCapabilities first runs.
     */
    private BAEDateVariableSelectionCapabilities dateSelectionCapabilities;
    /**
     * One builder shared by all instances, used only to create statements and where parts.
     */
    private static SQLBuilder builder =SQLBuilder.getBuilder();
    
    public BAEDateCharacteristic(BAESelectionObject baeSelectionObject, BAEDateVariable baeCurrencyVariable) {
        super(baeSelectionObject, baeCurrencyVariable.getName(), baeCurrencyVariable.getText());
        // Kept so that getName and getText delegate to the variable instead of the values passed
        // to the superclass.
        baeDateVariable=baeCurrencyVariable;
        dateMembers = new ModifiableList<IProviderCharacteristicMember>();
        
        // Master data is the only access mode: it is set as the current mode and is the sole entry
        // of the mode list, created with capacity 1.
        IModifiableListBase<IProviderMemberAccessMode> modes = ModifiableList.createModifiableList(getSessionAnchor(), 1);
        BAEMemberAccessMode masterDataMode = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_MASTER_DATA);
        setMemberAccessMode(masterDataMode);
        modes.add(masterDataMode);
        setMemberAccessModes(modes);
        
    }

    @Override
    public ValueType getMemberValueType() {
        // BAEDateVariable.getValueType reports this same type.
        return ValueType.CALENDAR_DAY;
    }

    @Override
    public boolean haveMembersText() {
        return false;
    }

    @Override
    public String getBaseInfoObjectName() {
        return this.getName();
    }

    @Override
    public String getName() {
        return baeDateVariable.getName();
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
        return baeDateVariable.getText();
    }

    @Override
    public IProviderMdCharacteristic getBaseMdCharacteristic() {
        // No metadata characteristic backs this object, so callers get null.
        return null;
    }

    @Override
    public IProviderComponentList createSelectionComponentList() {
        BAEComponentList componentList = new BAEComponentList(this.getSessionAnchor(), this,TriStateBool.DEFAULT);
        return componentList;
    }

    @Override
    public boolean isSharedCharacteristic() {
        return false;
    }

    @Override
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEvent(IEvent event) {
        throw new UnsupportedOperationException();
    }

    /**
     * Fetches all requested dates with one IN query. Names missing from the table are dropped, and
     * order follows the result set rather than names, so for names A and B where only B exists the
     * result is just the member for B.
     */
    @Override
    public List getMembers(List names) {
        List<IProviderCharacteristicMember> memberList = new ArrayList<IProviderCharacteristicMember>();
        ISqlSelectStatement select = builder.newSelectStatement();
        select.setFrom("_SYS_BI", "M_TIME_DIMENSION");
        select.addColumn(DATE_SQL);
        select.setWhereCondition(builder.createWherePart(DATE_SQL, WhereOperator.IN, names));
        IBAESqlExecutor connection = selector.getConnection();
        IBAESqlResultSet rs =connection.executeSQLStatement(select,SQLStatementPurpose.GET_DATE,selector);
        IProviderCharacteristicMember member=null;
        while(rs.next()){
            String date = rs.getString(1);
            // The assignment inside the test leaves member holding either the cached entry or
            // null, in which case a new member is created and cached.
            if((member =dateMembers.get(date)) ==null) {
                member = (IProviderCharacteristicMember)createMember(date,date);
                dateMembers.add(member);
            }
            memberList.add(member);
        }
        return  memberList;
    }

    @Override
    public List getMembers() {
        throw new UnsupportedOperationException(); //QueryView-InfoObject cant return all members. Use getMembers(int maxMembers) optional parameter to limit number of results.
    }

    /**
     * Same query as the name-based lookup but with no where condition, so it returns table rows in
     * whatever order the database yields.
     */
    @Override
    public List getMembers(int maxMembers) {
        List<IProviderCharacteristicMember> memberList = new ArrayList<IProviderCharacteristicMember>();
        ISqlSelectStatement select = builder.newSelectStatement();
        select.setFrom("_SYS_BI", "M_TIME_DIMENSION");
        select.addColumn(DATE_SQL);
        // Zero or a negative value means no limit.
        if (maxMembers>0){
            select.setLimit(maxMembers);
        }
        IBAESqlExecutor connection = selector.getConnection();
        IBAESqlResultSet rs =connection.executeSQLStatement(select,SQLStatementPurpose.GET_DATE,selector);
        IProviderCharacteristicMember member=null;
        while(rs.next()){
            String date = rs.getString(1);
            if((member =dateMembers.get(date)) ==null) {
                member = (IProviderCharacteristicMember)createMember(date,date);
                dateMembers.add(member);
            }
            memberList.add(member);
        }
        return  memberList;
    }

    @Override
    public List getMembers(IProviderComponent selection) {
        // Zero means unlimited, as handled by getMembers(int).
        return getMembers(selection, 0);
    }

    @Override
    public List getMembers(IProviderComponent selection, int maxMembers) {
        // A null selection falls back to the unrestricted listing; otherwise maxMembers is ignored
        // and the result holds at most one member.
        if(selection== null){
            return getMembers(maxMembers);
        }
        String memberName=getSelectedSingleMember(selection);

        List<IProviderCharacteristicMember> memberList = new ArrayList<IProviderCharacteristicMember>();
        IProviderCharacteristicMember member = getMember(memberName);
        if(member != null){
            memberList.add(member);
        }
        return  memberList;
    }

    @Override
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        // Returns the same object as getSelectionStateCapabilities, so both views report only
        // single-member support.
        return getSelectionStateCapabilities();
    }

    @Override
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        // Only single members can be built; any other component type throws
        // IllegalArgumentException.
        if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
            BAESingleMember singleMember = new BAESingleMember(this);
            return singleMember;
        } else {
            throw new IllegalArgumentException("Illegal ComponentType " + componentType.getName());
        }
    }

    @Override
    public IProviderLiteralMember createPresentationLiteralMember() {
        return new BAELiteralMember(this);
    }

    @Override
    public boolean isCompatible(IProviderInfoObject other) {
        // Compatibility is plain name equality; a null other throws NullPointerException.
        return other.getName().equals(getName());
    }

    @Override
    public boolean isStructure() {
        return false;
    }

    @Override
    public IProviderCharacteristicMember getMember(String name) {
        // Normalizes the name to the current date format; a null result from the helper is treated
        // as an unknown date and returns null.
        name = checkAndTransformDateFormat(name,getCurrentDateFormat());
        if(name == null){
            return null;
        }
        // A cached date returns without any SQL; only a miss runs the COUNT query.
        if(dateMembers.get(name) == null){
            ISqlSelectStatement select = builder.newSelectStatement();
            select.setFrom("_SYS_BI", "M_TIME_DIMENSION");
            ISqlColumn dateSql = select.addColumn(DATE_SQL);
            // Counting makes the query yield one row whether or not the date exists.
            dateSql.setAggrType(AggrType.COUNT);
            ISqlWherePart condition = builder.createWherePart(DATE_SQL, WhereOperator.EQUAL, name);
            // Marks the compared value as a calendar day for the builder.
            condition.setValueType(ValueType.CALENDAR_DAY);
            select.setWhereCondition(condition);
            IBAESqlExecutor connection = selector.getConnection();
            IBAESqlResultSet rs =connection.executeSQLStatement(select,SQLStatementPurpose.GET_DATE,selector);
            // An aggregate without grouping returns exactly one row, so next is called once
            // without testing its result.
            rs.next();
            int count = rs.getInt(1);
            // For a count of 1 a member is created and cached; for 0 null is returned and nothing
            // is cached, so the same unknown date is queried again on the next call.
            if(count > 0){
                // Key and text are both the normalized date string.
                BAECharacteristicMember member = (BAECharacteristicMember)createMember(name,name);
                dateMembers.add(member);
                return member;
            }else{
                return null;
            }
        }else{
            return dateMembers.get(name);
        }
    }
    
    @Override
    public IProviderSelectionCapabilities getSelectionStateCapabilities() {
        // Created on first use and reused afterwards.
        if (dateSelectionCapabilities == null) {
          dateSelectionCapabilities = new BAEDateVariableSelectionCapabilities( this );        
        }
        return dateSelectionCapabilities;
    }
    
    /**
     * Unwraps a component list holding at most one component: more than one throws
     * IllegalArgumentException, an empty list returns null. The remaining component must be a
     * single member, otherwise IllegalArgumentException; its member's name is returned. Static, so
     * it needs no characteristic instance.
     */
    public static String getSelectedSingleMember(IProviderComponent component) {
        if (component instanceof IProviderComponentList) {
            IProviderComponentList list = (IProviderComponentList) component;
            List<IProviderComponent> components = list.getComponents();
            if (components.size() > 1) {
                throw new IllegalArgumentException("Illegal component size: " + components.size());
            }
            if (components.isEmpty()) {
                return null;
            }
            // Replaces the argument with its only element so the type check below applies to that
            // element.
            component = components.get(0);
        }
        if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
            IProviderSingleMember singleMember = (IProviderSingleMember) component;
            return singleMember.get().getName();
        } else {
            throw new IllegalArgumentException("Illegal selection type " + component.getType());
        }
    }
}
