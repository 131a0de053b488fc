/*
 * Builds the key-figure structure of a BAE query view from catalog metadata. The constructor first
 * reads the cube's measures from BIMC_MEASURES and caches each one by key and by display text. It
 * then reads BIMC_DIMENSION_VIEW to attach currency or unit information to those measures.
 * Selection queries resolve single-member selections against the two caches, and they treat EQUAL
 * excluding ranges as removals from the full member list; any other range shape raises
 * IllegalStateException. Component lists created here report their changes to this structure,
 * which re-raises them as STATE_CHANGED events.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.BAECurrencyUnitInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAERange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEStructureSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAECurrencyUnitCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEStaticListVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEUnitCurrencyVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.util.TriStateBool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BAEKeyfigureStructure extends BAEStructure implements IProviderMemberAccessSupport,
	IProviderSelectionStateSupport {

    /**
     * Passing 0 as maxMembers means no limit, so getMembers(int) returns the whole cache.
     */
    private static final int ALL_MEMBERS = 0;
    /**
     * Holds the members in result-set order and is looked up by member name through get(String);
     * addMemberToCache fills it.
     */
    protected IModifiableList<IProviderInfoObjectMember> memberKeyCache;
    /**
     * If two members share a text, the later one replaces the earlier one in this map, while both
     * stay in memberKeyCache.
     */
    protected Map<String, IProviderInfoObjectMember> memberTextCache; // selections by display text need a cache
    // keyed by member text.
    private final SQLBuilder builder;

    /**
     * The caches must exist before initializeMembers runs. initializeCurrencyInfo must run last,
     * because it finds each row's measure in memberKeyCache by COLUMN_NAME. Both steps run SQL
     * through the selector's connection, so construction needs a working connection.
     */
    public BAEKeyfigureStructure(BAESelectionObject selector, String name, String text) {
	super(selector);
	isKeyfigureStructure = true;
	this.capabilities.add(ProviderQvCharacteristicCapability.DRILL_DOWN);
	memberKeyCache = new ModifiableList<IProviderInfoObjectMember>();
	memberTextCache = new HashMap<String, IProviderInfoObjectMember>();
	this.builder = SQLBuilder.getBuilder();
	this.name = name;
	this.text = text;
	initializeMembers();
	initializeCurrencyInfo();
    }

    /**
     * For each member that has a unit or currency assigned, this method provides the information about the returned
     * currency or unit.
     */
    private void initializeCurrencyInfo() {
	IBAESqlExecutor executor = selector.getConnection();
	ISqlSelectStatement currencyStatement = builder.newMdxSelectStatement();
	// The table name is wrapped in double quotes so that it is sent as a quoted identifier.
	currencyStatement.setFrom('"' + "BIMC_DIMENSION_VIEW" + '"');
	currencyStatement.addColumn("COLUMN_NAME");
	currencyStatement.addColumn("UNIT_COLUMN_NAME");
	currencyStatement.addColumn("SEMANTIC_TYPE");
	currencyStatement.addColumn("UNIT_TYPE");
	// add where condition
	ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
	// Both the cube and the package are derived from infoProviderName, so only rows of this
	// provider are returned.
	String cubeName = CubeUtil.extractCubeName(selector.infoProviderName);
	condition.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL, cubeName));
	String packageName = CubeUtil.extractPackageName(selector.infoProviderName);
	condition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, packageName));
	condition.addPart(builder.createWherePart("DIMENSION_TYPE", WhereOperator.EQUAL, "2"));
	currencyStatement.setWhereCondition(condition);

	IBAESqlResultSet baeSqlResultSet =
		executor.executeSQLStatement(currencyStatement, SQLStatementPurpose.GET_CURRENCY_UNIT_INFO, selector);
	while (baeSqlResultSet.next()) {
	    String attributeName = baeSqlResultSet.getString("UNIT_COLUMN_NAME");
	    String measureType = baeSqlResultSet.getString("UNIT_TYPE");
	    String semanticType = baeSqlResultSet.getString("SEMANTIC_TYPE");
	    String name = baeSqlResultSet.getString("COLUMN_NAME");
	    // Fetches the measure that initializeMembers cached for this row; the branches below
	    // attach the currency or unit info to it.
	    BAEStructureMember member = (BAEStructureMember) getMember(name);
	    // Read from the application properties for every row, but only the attribute-based infos
	    // in case A receive it.
	    String mixedText =
		    this.selector.getApplication().getProperties()
			    .getStringValue(ApplicationProperties.PROPERTY_DISPLAY_VALUE_MIXED_VALUE);
	    // The case depends on which column is filled. A unit column name alone means case A. A
	    // unit type alone means a fixed value or a parameter. If both or neither are set, the
	    // member gets no currency or unit info.
	    if (attributeName != null && measureType == null) {
		// case A: measure references an attribute
		BAECharacteristic characteristic = ((BAEQueryView) selector).getNonStructureCharacteristic(attributeName);
		if (characteristic != null) {
		    BAECurrencyUnitInfo currencyUnitInfo =
			    new BAECurrencyUnitInfo(characteristic, semanticType, member, mixedText);
		    member.setCurrencyUnitInformation(currencyUnitInfo);
		} else {
		    // there is no corresponding characteristic in the cube, so one is created on the fly
		    BAECurrencyUnitCharacteristic baeCUCharacteristic =
			    new BAECurrencyUnitCharacteristic(selector, attributeName, attributeName);
		    BAECurrencyUnitInfo currencyUnitInfo =
			    new BAECurrencyUnitInfo(baeCUCharacteristic, semanticType, member, mixedText);
		    member.setCurrencyUnitInformation(currencyUnitInfo);
		}
	    } else if (attributeName == null && measureType != null) {
		// check if measure type is parameter only (starting with $$ and ending with $$)
		boolean isParameter = measureType.startsWith("$$") && measureType.endsWith("$$");
		// measure references a constant (fixed currency/unit) or a parameter
		if (!isParameter) {
		    BAECurrencyUnitInfo currencyUnitInfo =
			    new BAECurrencyUnitInfo(measureType, semanticType, member);
		    member.setCurrencyUnitInformation(currencyUnitInfo);
		} else if ("AmountValue".equals(semanticType) || "QuantityValue".equals(semanticType)) {
		    BAEVariableProcessor processor =
			    (BAEVariableProcessor) this.selector.getVariableProcessorInternal();
		    // The lookup uses the full parameter name, including its $$ delimiters.
		    BAEVariableBase variable = processor.findVariableWithParameterName(measureType);
		    if (variable instanceof BAEUnitCurrencyVariable) {
			BAEUnitCurrencyVariable unitCcurrencyVariable = (BAEUnitCurrencyVariable) variable;
			BAECurrencyUnitInfo currencyUnitInfo =
				new BAECurrencyUnitInfo(measureType, semanticType, member,
					unitCcurrencyVariable);
			member.setCurrencyUnitInformation(currencyUnitInfo);
		    } else if (variable instanceof BAEStaticListVariable) {
			// The static list variable's current value replaces the parameter name, so the member
			// ends up with a fixed currency or unit, as in the constant case.
			measureType = variable.getValue();
			BAECurrencyUnitInfo currencyUnitInfo =
				new BAECurrencyUnitInfo(measureType, semanticType, member);
			member.setCurrencyUnitInformation(currencyUnitInfo);
		    } else {
			// the parameter must resolve to a unit or currency variable
			throw new IllegalStateException("Error in HANA model: semantic type of parameter " + measureType
				+ " must be UNIT or CURRENCY");
		    }
		}
	    }

	}
	// Releases the result set and its statement after every row has been processed.
	baeSqlResultSet.closeResultSetAndStatement();
    }

    /**
     * Turns each BIMC_MEASURES row for this cube and catalog into a member through createMember,
     * keeping the order of the result set.
     */
    private void initializeMembers() {
	IBAESqlExecutor executor = selector.getConnection();
	ISqlSelectStatement select = builder.newMdxSelectStatement();
	select.setFrom('"' + "BIMC_MEASURES" + '"'); //$NON-NLS-1$
	// add where condition
	ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
	String cubeName = CubeUtil.extractCubeName(selector.infoProviderName);
	condition.addPart(builder.createWherePart("CUBE_NAME", WhereOperator.EQUAL, cubeName));
	String packageName = CubeUtil.extractPackageName(selector.infoProviderName);
	condition.addPart(builder.createWherePart("CATALOG_NAME", WhereOperator.EQUAL, packageName));
	select.setWhereCondition(condition);

	IBAESqlResultSet baeSqlResultSet =
		executor.executeSQLStatement(select, SQLStatementPurpose.GET_STRUCTURE_MEMBERS, selector);
	while (baeSqlResultSet.next()) {
	    IProviderInfoObjectMember member = createMember(baeSqlResultSet);
	    addMemberToCache(member);
	}
	baeSqlResultSet.closeResultSetAndStatement();
    }

    @Override
    public IProviderInfoObjectMember getMember(String name) {

	// Looks the member up by key and returns null for a name that is not cached.
	return this.memberKeyCache.get(name);
    }

    /**
     * Resolves the names in order, casts each to String and skips unknown names. For example,
     * ["A","X"] with only A cached gives [A]. A repeated name gives a repeated member.
     */
    public List<IProviderInfoObjectMember> getMembers(List names) {
	List<IProviderInfoObjectMember> memberList = new ArrayList<IProviderInfoObjectMember>();
	for (Object name : names) {
	    IProviderInfoObjectMember member = getMember((String) name);
	    if (member != null) {
		memberList.add(member);
	    }
	}
	return memberList;
    }

    public List<IProviderInfoObjectMember> getMembers() {
	// Returns the cache list itself, so any change a caller makes alters this structure's members.
	return this.memberKeyCache;
    }

    protected void addMemberToCache(IProviderInfoObjectMember member) {
	this.memberKeyCache.add(member);
	// The text map is keyed by getText(), so selections made by display text can find the member.
	this.memberTextCache.put(member.getText(), member);
    }

    /**
     * Removes the member by name from the key cache only; memberTextCache is not changed.
     */
    protected void removeMember(IProviderInfoObjectMember member) {
	this.memberKeyCache.remove(member.getName());
    }

    public List<IProviderInfoObjectMember> getMembers(int maxMembers) {
	// With 5 cached members, a maxMembers of 0 or 7 returns the full list, and 3 returns the
	// subList view of the first three. A negative value makes subList throw.
	if (maxMembers == ALL_MEMBERS || maxMembers >= this.memberKeyCache.size()) {
	    return getMembers();
	}
	return this.memberKeyCache.subList(0, maxMembers);
    }

    @Override
    public String getName() {
	return this.name;
    }

    @Override
    public String getText() {
	return this.text;
    }

    public IProviderLiteralMember createPresentationLiteralMember() {
	return new BAELiteralMember(this);
    }

    @Override
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
	// Only SINGLE_MEMBER and RANGE are supported; any other type throws IllegalArgumentException.
	if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
	    BAESingleMember singleMember = new BAESingleMember(this);
	    return singleMember;
	} else if (componentType == Selection.ComponentType.RANGE) {
	    BAERange range = new BAERange(this);
	    return range;
	}
	throw new IllegalArgumentException("Illegal ComponentType " + componentType.getName());
    }

    public IProviderComponentList createSelectionComponentList() {
	BAEComponentList componentList =
		new BAEComponentList(getSessionAnchor(), this, TriStateBool.DEFAULT);
	// Registers this structure as a listener, so changes to the list reach onEvent and are
	// re-raised as STATE_CHANGED.
	componentList.registerEventListener(EventTypes.LIST_CHANGED, this);
	return componentList;
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
	return new BAEStructureSelectionCapabilities(false);
    }

    @Override
    public IProviderSorting getMemberAccessSorting() {
	// Member access offers no sorting, so this returns null.
	return null;
    }

    public List getMembers(IProviderComponent selection) {
	return getMembers(selection, ALL_MEMBERS);
    }

    /**
     * Single-member resolution is tried first, and any result it gives is returned unchanged.
     * Otherwise the result is a copy of all members minus the excluded ones. For example, with
     * members A, B and C and a list holding an excluding EQUAL range on B, the result is [A, C].
     * maxMembers applies only when the selection is null.
     */
    public List getMembers(IProviderComponent selection, int maxMembers) {
	List<IProviderInfoObjectMember> filteredMembers = new ArrayList<IProviderInfoObjectMember>();
	if (selection != null) {
	    handleSingleSelections(selection, filteredMembers);
	    if (!filteredMembers.isEmpty()) {
		return filteredMembers;
	    }
	    // Works on a copy so that removing excluded members never changes the cache.
	    filteredMembers = new ArrayList<IProviderInfoObjectMember>(this.memberKeyCache);
	    if (selection.getType() == Selection.ComponentType.RANGE) {
		extractExcludingMember(selection, filteredMembers);
	    }
	    // Every component of the list must be an excluding EQUAL range. A list that mixes single
	    // members with ranges, or whose single members all return null, reaches this point and
	    // throws on a single member.
	    if (selection instanceof IProviderComponentList) {
		IProviderComponentList list = (IProviderComponentList) selection;
		List<IProviderComponent> components = list.getComponents();
		for (IProviderComponent component : components) {
		    extractExcludingMember(component, filteredMembers);
		}
	    }
	    return filteredMembers;
	}
	return getMembers(maxMembers);
    }

    private void extractExcludingMember(IProviderComponent selection, List<IProviderInfoObjectMember> filteredMembers) {
	if (selection.getType() == Selection.ComponentType.RANGE) {
	    IProviderRange range = (IProviderRange) selection;
	    if (range.getSign() == Selection.RangeSign.EXCLUDING && range.getOperator() == Selection.RangeOperator.EQUAL) {
		// remove(Object) drops the first element that equals the range's low value; if that value
		// is not in the list, nothing changes.
		filteredMembers.remove(range.getLow());
	    } else {
		throw new IllegalStateException("Illegal range selection " + range);
	    }
	} else {
	    throw new IllegalStateException("Illegal selection type " + selection.getType());
	}
    }

    /**
     * Adds nothing unless the selection consists only of single members, possibly inside nested
     * lists. A literal in key presentation is looked up by name, any other literal by text first
     * and then by name, and a non-literal member by name. A name that is not cached adds null.
     */
    protected void handleSingleSelections(IProviderComponent selection, List<IProviderInfoObjectMember> memberList) {
	if (selection != null && containsOnlySingleMemberSelections(selection)) {
	    List<IProviderInfoObjectMember> membersContainedInSelection = new ArrayList<IProviderInfoObjectMember>();
	    // Collects the members in selection order and skips single members whose get() is null.
	    fillMembersContainedInSelection(selection, membersContainedInSelection);
	    for (IProviderInfoObjectMember member : membersContainedInSelection) {
		if (member instanceof IProviderLiteralMember) {
		    IProviderLiteralMember literal = (IProviderLiteralMember) member;
		    if (literal.getPresentation().isKeyPresentation()) {
			memberList.add(this.memberKeyCache.get(literal.getName()));
		    } else {

			String text = literal.getText();
			// Text is tried first, so a literal typed as the display text "Revenue" finds the
			// member whose text is "Revenue". If no text matches, the literal's name is used as a
			// key.
			if (this.memberTextCache.containsKey(text)) {
			    memberList.add(this.memberTextCache.get(text));
			} else {
			    memberList.add(this.memberKeyCache.get(literal.getName()));
			}
		    }
		} else {
		    memberList.add(this.memberKeyCache.get(member.getName()));
		}
	    }
	}
    }

    /**
     * Any component that is not a list is cast to IProviderSingleMember, so callers must check
     * containsOnlySingleMemberSelections first.
     */
    private void fillMembersContainedInSelection(IProviderComponent selection,
	    List<IProviderInfoObjectMember> membersContainedInSelection) {
	if (selection instanceof IProviderComponentList) {
	    IProviderComponentList list = (IProviderComponentList) selection;
	    List<IProviderComponent> components = list.getComponents();
	    for (IProviderComponent component : components) {
		fillMembersContainedInSelection(component, membersContainedInSelection);
	    }
	} else {
	    IProviderSingleMember singleMember = (IProviderSingleMember) selection;
	    IProviderInfoObjectMember infoObjectMember = singleMember.get();
	    if (infoObjectMember != null) {
		membersContainedInSelection.add(infoObjectMember);
	    }
	}
    }

    @Override
    protected boolean containsOnlySingleMemberSelections(IProviderComponent selection) {
	if (selection instanceof IProviderComponentList) {
	    IProviderComponentList list = (IProviderComponentList) selection;
	    List<IProviderComponent> components = list.getComponents();
	    for (IProviderComponent component : components) {
		if (!containsOnlySingleMemberSelections(component)) {
		    return false;
		}
	    }
	    return true;
	}
	return selection.getType() == Selection.ComponentType.SINGLE_MEMBER;
    }

    @Override
    protected void fillMemberNamesOfSingleSelections(IProviderComponent selection, List<String> memberNames) {
	if (selection instanceof IProviderComponentList) {
	    IProviderComponentList list = (IProviderComponentList) selection;
	    List<IProviderComponent> components = list.getComponents();
	    for (IProviderComponent component : components) {
		fillMemberNamesOfSingleSelections(component, memberNames);
	    }
	} else {
	    IProviderSingleMember singleMember = (IProviderSingleMember) selection;
	    IProviderInfoObjectMember infoObjectMember = singleMember.get();
	    if (infoObjectMember != null) {
		memberNames.add(infoObjectMember.getName());
	    }
	}
    }

    public Collection<IProviderInfoObjectMember> getMembersInSelection() {
	// If single members are included in the filter, return those; otherwise return all keyfigures.
	// Members excluded by an EQUAL range are removed from the result in both cases.

	IProviderMemberAccessSupport memberAccess = this;
	List<IProviderInfoObjectMember> members = memberAccess.getMembers();
	List<IProviderInfoObjectMember> includingMembers = new ArrayList<IProviderInfoObjectMember>();
	List<IProviderInfoObjectMember> allMembers = new ArrayList<IProviderInfoObjectMember>();
	List<IProviderInfoObjectMember> excludingMembers = new ArrayList<IProviderInfoObjectMember>();

	IProviderSelection selectionState =
		((IProviderSelectorSelectionStateSupport) this.getSelectionObject()).getSelectionState();
	IModifiableList<IProviderComponentList> components =
		(IModifiableList<IProviderComponentList>) selectionState.getCartesianProduct().getComponents();
	IProviderComponentList componentList = components.get(this.getName());
	List<IProviderComponent> comps = componentList.getComponents();
	// Members are compared by identity. For example, with members A, B and C and components single
	// A, single C and an excluding EQUAL range on C, the included members are [A, C] and C is
	// excluded, giving [A].
	for (IProviderInfoObjectMember member : members) {
	    allMembers.add(member);

	    for (IProviderComponent component : comps) {
		if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
		    if (member == ((IProviderSingleMember) component).get()) {
			// A member that is selected by several components is added only once.
			if (!includingMembers.contains(member)) {
			    includingMembers.add(member);
			}
		    }
		} else if (component.getType() == Selection.ComponentType.RANGE) {
		    IProviderRange range = (IProviderRange) component;
		    if (member == range.getLow()) {
			if (range.getOperator() == Selection.RangeOperator.EQUAL
				&& range.getSign() == Selection.RangeSign.EXCLUDING) {
			    excludingMembers.add(member);
			}
		    }

		}
	    }
	}

	// When no single member is included, the fallback is allMembers, a copy, so removing the
	// excluded members never touches the cache.
	List<IProviderInfoObjectMember> finalMembers = !includingMembers.isEmpty() ? includingMembers : allMembers;

	// remove the excluding member from finalMembers
	for (IProviderInfoObjectMember member : excludingMembers) {
	    if (finalMembers.contains(member)) {
		finalMembers.remove(member);
	    }
	}

	return finalMembers;
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
	// Searching within a space restriction is not supported; both overloads throw.
	throw new UnsupportedOperationException();
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
	throw new UnsupportedOperationException();
    }

    public boolean isCompatible(IProviderInfoObject other) {
	// Compatibility depends only on the names; the other info object must have a non-null name.
	return other.getName().equals(this.getName());
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
	return Selection.SelectionPresentationType.SELECTOR;
    }

    public List getSupportedCapabilities() {
	// Returns the capabilities list itself, which the constructor extended with DRILL_DOWN.
	return this.capabilities;
    }

    public boolean supports(CapabilityBase capability) {
	return this.capabilities.contains(capability);
    }

    @Override
    public String getAlternativeName() {
	return null;
    }

    @Override
    public boolean hasAlternativeName() {
	return false;
    }

    public String getBaseInfoObjectName() {
	return getName();
    }

    @Override
    public ValueType getMemberValueType() {
	return ValueType.STRING;
    }

    @Override
    public boolean haveMembersText() {
	// Text counts only when it is set and differs from the name. For example, a name and text that
	// are both "Measures" give false.
	return this.text != null && !this.text.equals(this.name);
    }

    @Override
    protected IProviderInfoObjectMember createMember(IBAESqlResultSet baeSQLResultSet) {
	// Each row becomes a BAEStructureMember read from the result set's current row.
	return new BAEStructureMember(baeSQLResultSet, this);
    }

    @Override
    protected IProviderInfoObjectMember createMember(String key, String text) {
	// Members cannot be built from a key and a text here; this always throws.
	throw new UnsupportedOperationException();
    }

    public void onEvent(IEvent event) {
	// Re-raises any event from a registered component list as STATE_CHANGED.
	raiseEvent(EventTypes.STATE_CHANGED, event);
    }

    public IProviderSelectionCapabilities getSelectionStateCapabilities() {
	return new BAEStructureSelectionCapabilities(false);
    }

    public boolean supportsSelectionState() {
	return true;
    }
}
