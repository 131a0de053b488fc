/*
 * Exposes a characteristic whose members are read through SQL from a dimension column view or from
 * the full cube view, depending on the current member access mode. Member reads build statements
 * with SQLBuilder, add conditions from the selector's selection space and selection state, run
 * them through the selector's connection, and turn the rows into members kept in a key-sorted
 * cache. The cache, the assigned hierarchy and the member access mode are shared state that most
 * reads depend on. Column names, dimensions and the member value type have to be set before
 * members are read, and the access modes are created on the first list read. The class also
 * assigns hierarchies and revalidates selections when they change, and builds transient
 * hierarchies by issuing SQL that creates hierarchy column views.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimensionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderGroupingAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderGroupingElement;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderLevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientLevel;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberCacheSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchyManager;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchyType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAELevelHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAENode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEParentChildHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy.BAEConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy.BAESelectionTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy.BAETransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvSorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.BAECharacteristicMemberResult;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEInfoObjectSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEInterval;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAERange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEAttributeValueVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableCharacteristicWithExternalValueHelp;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.BAEUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.IMembersStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereStatementPart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlUnionExpression;
import com.sap.ip.bi.util.TriStateBool;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Characteristic backed by SQL column views that implements the provider interfaces for member
 * access, selection state, hierarchies, transient hierarchies and member access modes. Members are
 * cached by key. The not-assigned, result and overall-result members are created lazily and kept
 * outside the cache.
 */
public class BAECharacteristic extends BAEInfoObject implements IProviderMultipleKeyCharacteristic,
    IProviderTransientHierarchySupport,  IProviderHierarchySupport, IProviderSelectionStateSupport,
    IProviderMdCharacteristic, IProviderQvCharacteristic, IProviderMemberAccessSupport,
    IProviderAttributeContainer, IBAECharacteristicMemberCache, IBAEColumnViewInfo,
    IProviderMdDimensionSupport, IProviderMemberAccessModeSupport  {
  /**
   * Sentinel for "no limit": getMembers(int) skips setLimit when it receives this value.
   */
  private static final int ALL_MEMBERS = 0;
  /**
   * Lazily created by getNotAssignedMember with key "#". The same instance is returned on every
   * later call, and it is never put into memberCache.
   */
  private IProviderCharacteristicMember notAssignedMember;
  /**
   * Sorted by memberValueComparator, so lookups and containsKey go through the comparator rather
   * than String.equals. Keys are member names after convertDateBasedKeys. Holds plain members;
   * resetMembersCache throws if it finds a node, and the hierarchy variant of addMemberToCache
   * does not store nodes.
   */
  private final Map<String, BAECharacteristicMember> memberCache;
  /**
   * Member names that getMember answers with the lazily created result members instead of a
   * database lookup.
   */
  private static final String RESULT = "RESULT";
  private static final String OVERALL_RESULT = "OVERALL RESULT";
  protected IModifiableListBase<BAEAttribute> attributes;
  /**
   * Attributes whose key and text columns are added to search statements. A cached member is
   * reused only if checkAttributeValues confirms it carries values for all of them.
   */
  protected IModifiableListBase<BAEAttribute> memberAccessAttributes;
  protected IModifiableList<? extends IProviderMemberAccessMode> memberAccessModes;
  protected IProviderSelectionCapabilities selectionCapabilities;
  private BAECharacteristicMemberResult resultMember = null;
  private BAECharacteristicMemberResult overallResultMember;
  private final SQLBuilder builder;
  /**
   * Cube column names are used in the fact table and posted values modes, and dimension column
   * names in the master data and dimension grouping modes. None is set in the constructor; the
   * setters must run before any member read.
   */
  private String keyColumnNameInCube;
  private String keyColumnNameInDimension;
  private String textColumnNameInCube;
  private String textColumnNameInDimension;
  private String dimensionColumnViewName;
  /**
   * Dimensions this characteristic belongs to. They drive hierarchy lookup, dimension grouping
   * filters and getMdDimension.
   */
  private final Set<BAEDimension> dimensions;
  /**
   * Current hierarchy. Null means selections are turned into SQL component by component instead of
   * through the hierarchy.
   */
  protected BAEHierarchy assignedHierarchy;
  private final BAEHierarchyManager hierarchyManager;
  private BAESorting memberAccessSorting;
  private BAEQvSorting resultSetSorting;
  /**
   * Stays -1 until setTextSqlType is called. getValueType converts it to a value type when it
   * validates literal members in text presentation.
   */
  private int textSqlType = -1;
  /**
   * The same comparator instance orders memberCache, so setMemberValueType updating it changes how
   * cache keys compare.
   */
  protected final BAEMemberKeyComparator memberValueComparator;
  private final List<BAEAttributeValueVariable> variables;
  private final List<IProviderTransientHierarchy> transientHierarchies = new ArrayList<IProviderTransientHierarchy>();
  /**
   * Resolved and cached on the first getMdDimension call and not recomputed after that.
   */
  private IProviderMdDimension mdDimension;
  // for switching member access mode
  private IProviderMemberAccessMode memberAccessMode;
  /**
   * Mode selected by createMemberAccessReadMode. It stays fixed even when setMemberAccessMode
   * switches the current mode.
   */
  private IProviderMemberAccessMode defaultMemberAccessMode;

  /**
   * Reported by supportsSelectionState. It can be switched off with setSupportsSelectionState.
   */
  private boolean supportsSelectionState = true;

  /**
   * Registers the member access sorting capability and prepares empty caches and collections. The
   * comparator has to be created before the TreeMap that takes it. Column names, dimensions and
   * access modes stay unset until the metadata loader calls the setters.
   */
  public BAECharacteristic(BAESelectionObject selectionObject, String name, String caption) {
    super(selectionObject);

    this.builder = SQLBuilder.getBuilder();
    this.name = name;
    this.text = caption;
    this.attributes = ModifiableList.createModifiableList(getSessionAnchor());
    this.memberAccessAttributes = ModifiableList.createModifiableList(getSessionAnchor());
    this.capabilities.add(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING);
    memberValueComparator = new BAEMemberKeyComparator();
    this.memberCache = new TreeMap<String, BAECharacteristicMember>(memberValueComparator);
    this.hierarchyManager = new BAEHierarchyManager(this);
    this.variables = new ArrayList<BAEAttributeValueVariable>();
    this.dimensions = new HashSet<BAEDimension>();

  }

  public IProviderMdCharacteristic getBaseMdCharacteristic() {
    return null;
  }
  public boolean isSharedCharacteristic() {
    return false;
  }

  @Override
  public boolean isStructure() {
    return false;
  }

  @Override
  public IProviderCharacteristicMember getMember(String name) {
    if ("#".equals(name)) {
      return getNotAssignedMember();
    }

    else if (RESULT.equals(name)) {
      return getResultMember();
    } else if (OVERALL_RESULT.equals(name)) {
      return getOverallResultMember();
    }
    // Conversion happens before the cache lookup so that calendar-day keys in other accepted
    // formats hit the cache entry stored in YYYY-MM-DD form.
    name = convertDateBasedKeys(getMemberValueType(), name);
    BAECharacteristicMember member = getMemberCache().get(name);
    // A cached member lacking values for the current member access attributes is not returned; the
    // code falls through and re-reads it, and the fresh row replaces the cache entry.
    if (member != null && member.checkAttributeValues(getMemberAccessAttributes())) {
      return member;
    }

    // A key that cannot be a value of the member type, such as "abc" for INTEGER, returns null
    // without issuing SQL.
    if (!isValidMember(name, getMemberValueType())) {
        return null;
    }

    // Search statement on the dimension view with an equality on the key column. The value type is
    // set on the part so the builder can format the literal for that type.
    IMembersStatement membersSelect = createMembersStatementSearch();
    ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
    ISqlWherePart part = builder.createWherePart(getKeyColumnNameInDimension(), WhereOperator.EQUAL, name);
    part.setValueType(getMemberValueType());
    condition.addPart(part);
    membersSelect.setWhereCondition(condition);

    IBAESqlResultSet baeRS = executeStatement(membersSelect);
    IProviderCharacteristicMember m = null;

    // Only the first row is used. The member created from it is cached under its own name.
    if (baeRS.next()) {
      BAECharacteristicMember baeMember = (BAECharacteristicMember) createMember(baeRS);
      getMemberCache().put(baeMember.getName(), baeMember);
      m = baeMember;
    } else {
      BAELiteralMember literalMember = new BAELiteralMember(this);
      literalMember.setValue(Presentation.TEXT, name);
      m = (IProviderCharacteristicMember) literalMember;
    }
    // Closed on both branches, after the row has been consumed into a member.
    baeRS.closeResultSetAndStatement();
    return m;
  }

  /**
   * Removes a zero time part from a provided date key and transforms the date into the format YYYY-MM-DD,
   * using the current date format, the format YYYYMMDD or the separator '/'.
   */
  public String convertDateBasedKeys(ValueType valueType, String name) {
    if (valueType == ValueType.CALENDAR_DAY) {
      final String zeroTime = " 00:00:00";
      String pattern = ".*" + zeroTime;
      // A key ending in a midnight time part, such as "YYYY-MM-DD 00:00:00", loses the 9-character
      // suffix before the date is parsed.
      if (name.matches(pattern)) {
        name = name.substring(0, name.length() - zeroTime.length());
      }

      // The session's current date format is tried first; a non-null result from BAEUtil is
      // returned as is.
      String transformedDate = BAEUtil.transformDateToJDBC(name, getCurrentDateFormat(), false);
      if (transformedDate != null) {
        return transformedDate;
      }

      //covers the case of the format YYYYMMDD
      String pattern2 = "\\d\\d\\d\\d\\d\\d\\d\\d";
      // An eight-digit key is split 4/2/2 into year, month and day with dashes. Unlike
      // checkAndTransformDateFormat, no month or day range check is made here.
      if (name.matches(pattern2)) {
        name = name.substring(0, 4) + "-" + name.substring(4, 6) + "-" + name.substring(6, 8);
      }

      //covers the case of a date in YYYY/MM/DD format
      name = name.replaceAll("/", "-");
    }

    return name;
  }

  /**
   * Delegates with ALL_MEMBERS, so no row limit is set.
   */
  public List<IProviderCharacteristicMember> getMembers() {
    return getMembers(ALL_MEMBERS);
  }

  /**
   * Negative limits throw, zero reads all rows, and a positive value limits the rows. The
   * statement's source view and conditions depend on the current member access mode.
   */
  public List getMembers(int maxMembers) {
    List<IProviderInfoObjectMember> memberList = new ArrayList<IProviderInfoObjectMember>();

    if (maxMembers < 0) {
      throw new IllegalArgumentException("maxMembers must be greater than 0");
    }

    IMembersStatement membersSelect = createMembersStatementList();

    if (maxMembers != ALL_MEMBERS) {
      membersSelect.setLimit(maxMembers);
    }
    IBAESqlResultSet rs = executeStatement(membersSelect);
    // Rows become members through the cache, so members already cached are reused rather than
    // duplicated.
    fillMemberList(memberList, rs);
    rs.closeResultSetAndStatement();
    return memberList;
  }

  /**
   * Adds each component list of the selection state's cartesian product to the where condition. In
   * dimension grouping mode, only lists for other characteristics that share a dimension with this
   * one are added; in any other mode every list is added. Components are cast to BAEComponentList.
   */
  private void enhanceMemberStatementWithSelectionState(ISqlWhereCondition whereCondition, IProviderMemberAccessMode mode) {
    IProviderSelection selectionState = selector.getSelectionState();
    final List<IProviderComponent> components = selectionState.getCartesianProduct().getComponents();
    Iterator<IProviderComponent> iterator = components.iterator();
    while(iterator.hasNext()) {
        BAEComponentList componentList = (BAEComponentList)iterator.next();
        if(BAEMemberAccessModeTypes.isDimensionGroupingMode(mode)) {
          // The equals(this) test keeps this characteristic's own selection from filtering its own
          // value help in grouping mode.
          if (containsDimension(componentList) && !(componentList.getInfoObject().equals(this)))
              addSelectionComponents(whereCondition, 0, componentList);
        } else {
          addSelectionComponents(whereCondition, 0, componentList);
        }
    }
  }

  /**
   * Returns true when any dimension of this characteristic lists an MD characteristic whose name
   * matches the component list's name, ignoring case; with no dimensions it returns false.
   */
  private boolean containsDimension(BAEComponentList list) {
    Iterator<BAEDimension> iterator = getDimensions().iterator();
    while (iterator.hasNext()) {
        BAEDimension baeDimension = iterator.next();
        for(int i =0; i < baeDimension.getMdCharacteristics().size(); i++ ) {
            if (((IProviderMdCharacteristic)baeDimension.getMdCharacteristics().get(i)).getName().equalsIgnoreCase(list.getName()))
                return true;
        }
    }
    return false;
  }

  /**
   * Adds selection space components to the where condition based on the runtime class and the
   * mode. Variable characteristics use others' selections in posted values mode and same-dimension
   * others' selections in grouping mode. Query view characteristics use every selection in posted
   * values mode, same-dimension selections in grouping mode, and only their own selection
   * otherwise. Any other class adds nothing.
   */
  private void enhanceMemberStatementWithSelectionSpace(ISqlWhereCondition whereCondition, IProviderMemberAccessMode mode) {
	    IProviderSelection selectionSpace = selector.getSelectionSpace();
	    final List<IProviderComponent> components = selectionSpace.getCartesianProduct().getComponents();
	    // An empty space leaves the where condition untouched.
	    if (components.isEmpty()) {
	      return;
	    }
	    if (this instanceof BAEVariableCharacteristic || this instanceof BAEVariableCharacteristicWithExternalValueHelp) {
	    	Iterator<IProviderComponent> iteratorComponents = components.iterator();
	    	while(iteratorComponents.hasNext()) {
	    		BAEComponentList iProviderComponent = (BAEComponentList)iteratorComponents.next();
    			if(BAEMemberAccessModeTypes.isPostedValuesMode(mode)) {
    				// Posted values for a variable characteristic are restricted by every other
    				// characteristic's space, compared by name ignoring case, but not by its own.
    				if (!iProviderComponent.getInfoObject().getName().equalsIgnoreCase(this.getName()))
    					addSelectionComponents(whereCondition, 0, iProviderComponent);
    	        } else if(BAEMemberAccessModeTypes.isDimensionGroupingMode(mode)) {
	    			// This inner pass scans the whole component list and runs again for each outer
	    			// component.
	    			for (int n=0;n<components.size();n++) {
	    		    	final BAEComponentList iProviderComponentSelection = (BAEComponentList)components.get(n);
	    				if (containsDimension(iProviderComponentSelection)) {
	    					if (!iProviderComponentSelection.getInfoObject().getName().equalsIgnoreCase(this.getName()))
    		    				addSelectionComponents(whereCondition, 0, iProviderComponentSelection);
	    				}
	    			}
	    		}
	    	}
	    } else if (this instanceof BAEQvCharacteristic) {
	    	Iterator<IProviderComponent> iteratorMemberAccess = components.iterator();
	    	while(iteratorMemberAccess.hasNext()) {
	    		BAEComponentList iProviderComponent = (BAEComponentList)iteratorMemberAccess.next();
	    		// For query view characteristics in posted values mode, every space component
	    		// restricts the fact rows, including the characteristic's own.
	    		if(BAEMemberAccessModeTypes.isPostedValuesMode(mode)) {
	    			addSelectionComponents(whereCondition, 0, iProviderComponent);
	    			} else if (BAEMemberAccessModeTypes.isDimensionGroupingMode(mode)) {
	    	        	if (containsDimension(iProviderComponent)) {
    					addSelectionComponents(whereCondition, 0, iProviderComponent);
	    	        	}
	    	        } else {
	    	        	// Master data and fact table modes fall here, and only the
	    	        	// characteristic's own space component is applied.
	    	        	BAEComponentList component = iProviderComponent;
	    	        	if (component.getInfoObject().getName().equalsIgnoreCase(this.getName())) {
	    	        		addSelectionComponents(whereCondition, 0, component);
	    	        	}
	    	        }
	    		
	    	}
	    }
	  }

  /**
   * Preparation of the statement for searching members, including the member access attributes
   */
  private IMembersStatement createMembersStatementSearch() {
    IMembersStatement membersSelect = builder.newMembersStatement(getKeyColumnNameInDimension(),
        getTextColumnNameInDimension(), getDimensionColumnViewName());

    List<BAEAttribute> attributes = getMemberAccessAttributes();
    for (BAEAttribute attribute : attributes) {
      String attrKeyColumn = attribute.getKeyColumnNameInDimension();
      membersSelect.addColumn(builder.createColumn(attrKeyColumn));

      String textColumn = attribute.getTextColumnNameInDimension();
      // An attribute whose text column equals its key column has no separate text, so the column
      // is not added twice.
      if (!textColumn.equals(attrKeyColumn)) {
        membersSelect.addColumn(textColumn);
      }
    }

    if (selector.hasVariables()) {
      BAEVariableProcessor variableContainer = (BAEVariableProcessor) selector.getVariableProcessor();
      ISqlParameters sqlParameters = membersSelect.createNewParametersPart();
      variableContainer.addSqlPlaceholderSelection(sqlParameters, getDimensionColumnViewName(), true);
    }
    return membersSelect;
  }

  /**
   * General preparation of the members statement
   */
  @SuppressWarnings("deprecation")
  protected IMembersStatement createMembersStatementList(IProviderMemberAccessMode mode) {
    IMembersStatement membersSelect;
    if (BAEMemberAccessModeTypes.isFactTableMode(mode) || BAEMemberAccessModeTypes.isPostedValuesMode(mode)){
      membersSelect = builder.newMembersStatement(getKeyColumnNameInCube(),
          getTextColumnNameInCube(), selector.getFullCubeColumnViewName());
    } else {
      membersSelect = builder.newMembersStatement(getKeyColumnNameInDimension(),
        getTextColumnNameInDimension(), getDimensionColumnViewName());
    }

    //handle selectionstates and spaces
    ISqlWhereCondition rootWhereCondition = builder.createWhereCondition(WhereConditionType.AND);
    // The space is added before the state, so the space parts come first in the AND condition.
    enhanceMemberStatementWithSelectionSpace(rootWhereCondition, mode);
    if(BAEMemberAccessModeTypes.isPostedValuesMode(mode) || BAEMemberAccessModeTypes.isDimensionGroupingMode(mode))
      enhanceMemberStatementWithSelectionState(rootWhereCondition, mode);
    membersSelect.setWhereCondition(rootWhereCondition);
    // includeVariableSelections is an overridable hook. The placeholders are bound to the
    // dimension view name even when the statement reads the cube view.
    if (includeVariableSelections() && selector.hasVariables()) {
      BAEVariableProcessor variableContainer = (BAEVariableProcessor) selector.getVariableProcessor();
      ISqlParameters sqlParameters = membersSelect.createNewParametersPart();
      variableContainer.addSqlPlaceholderSelection(sqlParameters, getDimensionColumnViewName(), true);
    }
    return membersSelect;
  }

  @Override
  protected IProviderInfoObjectMember createMember(IBAESqlResultSet rs) {
    return new BAECharacteristicMember(rs, this);
  }

  @Override
  protected IProviderInfoObjectMember createMember(String key, String text) {
    return new BAECharacteristicMember(this, key, text);
  }

  /**
   * Turns a hierarchy row into a member. When IS_LEAF is "1", it builds an ordinary member
   * carrying the parent key from NEW_PARENT and the level from LEVEL. Otherwise it returns the
   * hierarchy's cached node for the row, or a newly created node. IS_LEAF must be present in the
   * row.
   */
  private IProviderInfoObjectMember createMember(IBAESqlResultSet baeSQLResultSet, BAEHierarchy hierarchy) {
    String isLeaf = baeSQLResultSet.getString("IS_LEAF");
    if (isLeaf.equals("1")) { // we found a leaf
      // parent id is in the column NEW_PARENT
      String parentId = baeSQLResultSet.getString("NEW_PARENT");
      BAECharacteristicMember member = (BAECharacteristicMember) createMember(baeSQLResultSet);
      member.setParentKey(parentId);
      member.setHierarchyLevel(baeSQLResultSet.getInt("LEVEL"));
      return member;
    }
    BAENode node = hierarchy.getCachedNode(baeSQLResultSet, this);
    if (node != null) {
      return node;
    }
    // no node in cache with node key, but we will create new node
    node = hierarchy.createNode(baeSQLResultSet, this);
    return node;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getText() {
    return text;
  }

  // No alternative name.
  @Override
  public String getAlternativeName() {
    return null;
  }

  @Override
  public boolean hasAlternativeName() {
    return false;
  }

  // Base characteristic is itself.
  public String getBaseInfoObjectName() {
    return getName();
  }

  /**
   * True when the dimension view has a text column distinct from the key column. Both column names
   * must be set, or this throws.
   */
  @Override
  public boolean haveMembersText() {
    return !getKeyColumnNameInDimension().equals(getTextColumnNameInDimension());
  }

  public IProviderLiteralMember createPresentationLiteralMember() {
    return new BAELiteralMember(this);
  }

  @Override
  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
    if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
      return new BAESingleMember(this);
    } else if (componentType == Selection.ComponentType.RANGE) {
      return new BAERange(this);
    } else if (componentType == Selection.ComponentType.INTERVAL) {
      return new BAEInterval(this);
    } else if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
      return createSelectionComponentList();
    } else {
      throw new IllegalArgumentException("Illegal ComponentType " + componentType.getName());
    }
  }

  /**
   * The new list reports LIST_CHANGED to this characteristic, and onEvent turns that into
   * STATE_CHANGED on the characteristic.
   */
  public IProviderComponentList createSelectionComponentList() {
    BAEComponentList componentList = new BAEComponentList(getSessionAnchor(), this,
        TriStateBool.DEFAULT);
    componentList.registerEventListener(EventTypes.LIST_CHANGED, this);
    return componentList;
  }

  /**
   * A new capabilities object is created on each call, without hierarchy support.
   */
  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
    return new BAESelectionCapabilities(this, false); // without hierarchy
  }

  @Override
  public IProviderSorting getMemberAccessSorting() {
    if (this.memberAccessSorting == null) {
      this.memberAccessSorting = new BAESorting(this, Sorting.Type.MEMBERS);
      this.memberAccessSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    return this.memberAccessSorting;
  }

  /**
   * Get members for a list of keys
   *
   * If all keys are in the member cache, the cached members are returned, otherwise the members are read.
   */
  public List getMembers(List names) {
    List<IProviderInfoObjectMember> memberList = new ArrayList<IProviderInfoObjectMember>();
    boolean isNamesAllAvailableInMemberCache = true;
    Iterator<Object> iterator = names.iterator();
    while(iterator.hasNext()) {
      // Names are matched by toString without date conversion, so calendar-day keys have to be
      // passed already in cache form.
      String memberName = iterator.next().toString();
      if(!getMemberCache().containsKey(memberName)) {
        isNamesAllAvailableInMemberCache = false;
        break;
      }
      memberList.add(getMemberCache().get(memberName));
    }

    if(isNamesAllAvailableInMemberCache)
      return memberList;
    else
      memberList.clear();

    IMembersStatement membersStatement = createMembersStatementSearch();
    ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
    // No value type is set on this part, unlike the single-key lookup in getMember.
    ISqlWherePart wherePart = builder.createWherePart(getKeyColumnNameInDimension(), WhereOperator.IN, names);
    condition.addPart(wherePart);
    membersStatement.setWhereCondition(condition);
    IBAESqlResultSet rs = executeStatement(membersStatement);
    fillMemberList(memberList, rs);

    rs.closeResultSetAndStatement();

    return memberList;
  }

  public List getMembers(IProviderComponent selection) {
    return getMembers(selection, ALL_MEMBERS);
  }

  /**
   * A null selection falls back to the unrestricted read. Attribute columns referenced by the
   * selection are added first so the condition can use them. The setLimit call receives maxMembers
   * as given, including ALL_MEMBERS.
   */
  public List getMembers(IProviderComponent selection, int maxMembers) {
    if (selection == null) {
      return getMembers(maxMembers);
    }
    List<IProviderInfoObjectMember> memberList = new ArrayList<IProviderInfoObjectMember>();
    IMembersStatement membersSelect = createMembersStatementList();
    if (selection instanceof IProviderComponentList) {
      IProviderComponentList list = (IProviderComponentList) selection;
      for (Object component : list.getComponents()) {
        addAttributeColumnsForSelections(membersSelect, (IProviderComponent) component);
      }
    } else {
      addAttributeColumnsForSelections(membersSelect, selection);
    }
    membersSelect.setLimit(maxMembers);

    // An invalid selection, such as a non-numeric key for an INTEGER characteristic, returns an
    // empty list without running the statement already built.
    if (!isValidSelection(selection)) {
      return Collections.EMPTY_LIST;
    }

    // The selection becomes the first AND part with read mode 1, and the space/state condition
    // already set on the statement is appended after it.
    ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
    condition.addPart(selection, 1);

    ISqlWhereStatementPart varCondition = membersSelect.getWhereCondition();
    if (varCondition != null && !varCondition.isEmpty())
        condition.addPart(varCondition);
    membersSelect.setWhereCondition(condition);

    IBAESqlResultSet rs = executeStatement(membersSelect);
    fillMemberList(memberList, rs);

    rs.closeResultSetAndStatement();
    return memberList;
  }

  /**
   * Only attributes registered on this characteristic add columns; any other component adds
   * nothing.
   */
  private void addAttributeColumnsForSelections(IMembersStatement membersSelect, IProviderComponent selection) {
    IProviderInfoObject infoObject = selection.getInfoObject();
    if (infoObject instanceof BAEAttribute) {
      BAEAttribute attribute = (BAEAttribute) infoObject;
      if (getAttributes().contains(attribute)) {
        String attributeKeyColumn = attribute.getKeyColumnNameInDimension();
        String attributeTextColumn = attribute.getTextColumnNameInDimension();
        membersSelect.addColumn(attributeKeyColumn);

        if (!attributeKeyColumn.equals(attributeTextColumn)) {
          membersSelect.addColumn(attributeTextColumn);
        }
      }
    }
  }

  /**
   * Component lists recurse and stop at the first invalid child; a list whose children all pass
   * falls through to the final true. Pattern ranges are not checked, and other ranges check low
   * and, when present, high. Types not handled here count as valid.
   */
  public boolean isValidSelection(IProviderComponent selection) {
    IProviderComponent component = selection;
    if (selection instanceof IProviderComponentList) {
      IProviderComponentList list = (IProviderComponentList) selection;
      boolean valid = true;
      List<IProviderComponent> components = list.getComponents();
      for (IProviderComponent comp : components) {
        valid &= isValidSelection(comp);
        if (!valid) {
          return false;
        }
      }
    }
    if (component instanceof IProviderSingleMember) {
      IProviderSingleMember member = (IProviderSingleMember) component;
      IProviderInfoObjectMember infoObjectMember = member.get();
      return checkValidity(infoObjectMember);
    } else if (component instanceof BAEInterval) {
      IProviderInterval interval = (IProviderInterval) component;
      IProviderInfoObjectMember lowMember = interval.getLow();
      IProviderInfoObjectMember highMember = interval.getHigh();
      return checkValidity(lowMember) && checkValidity(highMember);
    } else if (component instanceof BAERange) {
      IProviderRange range = (IProviderRange) component;
      Selection.RangeOperator op = range.getOperator();
      if (op == Selection.RangeOperator.CONTAINS_PATTERN || op == Selection.RangeOperator.NOT_CONTAINS_PATTERN) {
        return true;
      }
      boolean valid = checkValidity(range.getLow());
      if (valid && range.getHigh() != null) {
        valid &= checkValidity(range.getHigh());
      }
      return valid;
    }
    return true;
  }

  /**
   * A null member is invalid. Otherwise the key is checked against the value type of the member's
   * own info object, which may be an attribute rather than this characteristic.
   */
  private boolean checkValidity(IProviderInfoObjectMember lowMember) {
    if (lowMember == null) {
      return false;
    }
    String memberName = lowMember.getName();
    ValueType type = lowMember.getInfoObject().getMemberValueType();
    type = getValueType(lowMember, type);
    return isValidMember(memberName, type);
  }

  /**
   * A literal member in TEXT presentation is checked against the type converted from textSqlType
   * instead of the key type, so text searches are not rejected by numeric key rules.
   */
  private ValueType getValueType(IProviderInfoObjectMember lowMember, ValueType type) {
    if (lowMember instanceof IProviderLiteralMember) {
      IProviderLiteralMember literalMember = (IProviderLiteralMember) lowMember;
      if (literalMember.getPresentation() == Presentation.TEXT) {
        type = convertMdxType(textSqlType);
      }
    }
    return type;
  }

  /**
   * "#" is valid for every type. Integers use Integer.parseInt, so "12" passes but "1.5" and
   * "3000000000" fail. Calendar days go through checkAndTransformDateFormat, timestamps and times
   * through fixed patterns, and every other type is valid.
   */
  private boolean isValidMember(String memberName, ValueType valueType) {
    if ("#".equals(memberName)) {
      return true;
    }

    if (valueType == ValueType.INTEGER) {
      try {
        Integer.parseInt(memberName);
        return true;
      } catch (NumberFormatException exc) {
        return false;
      }
    } else if (valueType == ValueType.DOUBLE) {
      try {
        Double.parseDouble(memberName);
        return true;
      } catch (NumberFormatException exc) {
        return false;
      }
    } else if (valueType == ValueType.CALENDAR_DAY) {
      return checkAndTransformDateFormat(memberName, getCurrentDateFormat()) != null;
    }else if(valueType == ValueType.DATE_TIME){
      return checkTimestamp(memberName);
    } else if(valueType == ValueType.TIME){
      return checkTime(memberName);
    } else {
      return true;
    }
  }

  /**
   * Each part needs exactly two digits: "07:05:00" passes, "7:05:00" fails.
   */
  private boolean checkTime(String memberName) {
    return memberName.matches("\\d\\d:\\d\\d:\\d\\d");
  }

  /**
   * Supported time valid pattern:
   *
   * yyyy-MM-dd HH:mm:ss
   * yyyy-MM-dd HH:mm:ss.f...
   */
  private boolean checkTimestamp(String memberName) {
    boolean shortNotation = memberName.matches("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d");
    boolean longNotation = memberName.matches("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d+");

    return shortNotation || longNotation;
  }

  /**
   * Answers single-member selections from the cache only. It returns true whenever the selection
   * is non-null and holds only single members; a cache miss clears memberList and stops. The
   * caller therefore has to treat true with an empty list as "not resolvable from cache".
   */
  protected boolean handleSingleSelections(IProviderComponent selection, List<IProviderInfoObjectMember> memberList) {
    if (selection != null && containsOnlySingleMemberSelections(selection)) {
      List<String> memberNames = new ArrayList<String>();
      fillMemberNamesOfSingleSelections(selection, memberNames);
      for (String name : memberNames) {
        // Uses the memberValueType field directly, whereas other paths call getMemberValueType.
        name = convertDateBasedKeys(memberValueType, name);
        if ("#".equals(name)) {
          memberList.add(getNotAssignedMember());
        } else if (name != null && getMemberCache().containsKey(name)) {
          memberList.add(getMemberCache().get(name));
        } else {
          memberList.clear();
          break;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Fill the member list with members read from the result set.
   *
   * @param memberList
   * @param baeSQLResultSet
   */
  private void fillMemberList(List<IProviderInfoObjectMember> memberList, IBAESqlResultSet baeSQLResultSet) {
    while (baeSQLResultSet.next()) {
      // The column is looked up again for each row; it depends only on the current mode.
      String column = getKeyColumnForReadMode();
      String memberName = baeSQLResultSet.getString(column);
      if (memberName == null) {
        memberList.add(getNotAssignedMember());
      } else {
        memberName = convertDateBasedKeys(getMemberValueType(), memberName);
        BAECharacteristicMember cachedMember = null;
        if (memberName != null) {
          cachedMember = getMemberCache().get(memberName);
        }
        if (cachedMember != null) {
          if (!memberList.contains(cachedMember)) {
            // Refreshing in place keeps the same cached instance that other lists may already
            // hold.
            if (!cachedMember.checkAttributeValues(getMemberAccessAttributes())) {
              cachedMember.setupAttributeMembers(baeSQLResultSet, this);
            }
            memberList.add(cachedMember);
          }
        } else {
          BAECharacteristicMember member = (BAECharacteristicMember) createMember(baeSQLResultSet);
          memberList.add(member);
          getMemberCache().put(member.getName(), member);
        }
      }
    }
  }

  /**
   * @return column name to read key from result set depending on members access mode
   */
  private String getKeyColumnForReadMode() {
    String mode = getMemberAccessMode().getName();
    if (mode.equals(BAEMemberAccessModeTypes.MODE_MASTER_DATA.name()) || mode.equals(BAEMemberAccessModeTypes.MODE_DIMENSION_GROUPING.name())) {
      return getKeyColumnNameInDimension();
    } else if (mode.equals(BAEMemberAccessModeTypes.MODE_FACT_TABLE.name()) || mode.equals(BAEMemberAccessModeTypes.MODE_POSTED_VALUES.name())) {
      return getKeyColumnNameInCube();
    } else {
      throw new IllegalStateException("Unknown member access mode " + mode);
    }

  }

  /**
   * The not-assigned member stays out of memberCache, so cache scans and resetMembersCache never
   * see it.
   */
  private IProviderCharacteristicMember getNotAssignedMember() {
    if (this.notAssignedMember == null) {
      this.notAssignedMember = (BAECharacteristicMember) createMember("#", BAESelectionObject.NOT_ASSIGNED_TEXT);
    }
    return this.notAssignedMember;
  }

  /**
   * Lazy; repeated RESULT lookups return the same object.
   */
  private BAECharacteristicMemberResult getResultMember() {
    if (this.resultMember == null) {
      this.resultMember = new BAECharacteristicMemberResult(this, BAECharacteristicMemberResult.Type.RESULT);
    }
    return this.resultMember;
  }

  /**
   * Lazy; separate from the result member so the two totals stay distinct.
   */
  private BAECharacteristicMemberResult getOverallResultMember() {
    if (this.overallResultMember == null) {
      this.overallResultMember = new BAECharacteristicMemberResult(this,
          BAECharacteristicMemberResult.Type.OVERALL_RESULT);
    }
    return this.overallResultMember;
  }

  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
    throw new UnsupportedOperationException();
  }

  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
    throw new UnsupportedOperationException();
  }

  /**
   * Compares names only, case-sensitively.
   */
  public boolean isCompatible(IProviderInfoObject other) {
    return other.getName().equals(getName());
  }

  public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
    return Selection.SelectionPresentationType.SELECTOR;
  }

  /**
   * Returns the live capability list, the same one supports checks.
   */
  public List<CapabilityBase> getSupportedCapabilities() {
    return capabilities;
  }

  public boolean supports(CapabilityBase capability) {
    return capabilities.contains(capability);
  }

  public IProviderSelectionCapabilities getSelectionStateCapabilities() {
    if (this.selectionCapabilities == null) {
      this.selectionCapabilities = new BAEInfoObjectSelectionCapabilities(this);
    }
    return this.selectionCapabilities;
  }

  public boolean supportsSelectionState() {
    return this.supportsSelectionState;
  }

  // forwards received events as a state change of the characteristic
  public void onEvent(IEvent event) {
    raiseEvent(EventTypes.STATE_CHANGED, event);
  }

  /**
   * Independent of the member access sorting; each is created once and listened to.
   */
  public IProviderQvSorting getResultSetSorting() {
    if (this.resultSetSorting == null) {
      this.resultSetSorting = new BAEQvSorting(this, Sorting.Type.MEMBERS);
      this.resultSetSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    return this.resultSetSorting;
  }

  public Visibility getResultVisibility() {
    return Visibility.VISIBLE;
  }

  /**
   * The change is refused and getResultVisibility keeps returning VISIBLE.
   */
  public boolean setResultVisibility(Visibility resultVisibility) {
    return false;
  }

  /**
   * Creates the attribute without registering it; addAttribute has to be called for getAttribute
   * and selections to see it.
   */
  public BAEAttribute createAttribute(String name, String caption) {
    BAEAttribute attribute = new BAEAttribute(this.selector, name, caption);
    return attribute;
  }

  /**
   * Duplicates are ignored, so repeated metadata loads do not grow the list.
   */
  public void addAttribute(BAEAttribute attribute) {
    if (!this.attributes.contains(attribute)) {
      this.attributes.add(attribute);
    }
  }

  /**
   * Read-only view of the registered attributes.
   */
  public List getAttributes() {
    return this.attributes.unmodifiableList();
  }

  public IProviderAttribute getAttribute(String name) {
    return (IProviderAttribute) this.attributes.get(name);
  }

  /**
   * Returns the modifiable list itself, so callers add member access attributes directly through
   * it.
   */
  public List getMemberAccessAttributes() {
    return this.memberAccessAttributes;
  }

  // No access-ranks for bae
  public List getMdAttributes() {
    return getAttributes();
  }

  /**
   * Runs with the GET_MEMBERS purpose; the caller owns the result set and closes it.
   */
  private IBAESqlResultSet executeStatement(ISqlSelectStatement statement) {
    IBAESqlExecutor executor = selector.getConnection();
    return executor.executeSQLStatement(statement, SQLStatementPurpose.GET_MEMBERS, this.selector);
  }

  /**
   * Key column first, then text column; when the two are equal the set holds one entry.
   */
  public Set<String> getColumnsOfDimensionColumnView() {
    Set<String> columns = new LinkedHashSet<String>();
    columns.add(this.getKeyColumnNameInDimension());
    columns.add(this.getTextColumnNameInDimension());

    return columns;
  }

  /**
   * A cached member is refreshed with attribute members from the row. An unknown or null name
   * creates a member from the row and caches it under the member's own name.
   */
  public IProviderInfoObjectMember addMemberToCache(String memberName, IBAESqlResultSet baeSQLResultSet) {
    BAECharacteristicMember member = null;
    if (memberName != null && getMemberCache().containsKey(memberName)) {
      member = this.getMemberCache().get(memberName);
    }
    if (member != null) {
      member.setupAttributeMembers(baeSQLResultSet, this);
    } else {
      member = (BAECharacteristicMember) createMember(baeSQLResultSet);
      getMemberCache().put(member.getName(), member);
    }
    return member;
  }

  /**
   * On a cache hit, a node row makes a new node that replaces the return value but not the cache
   * entry, and a leaf row updates parent and level on the cached instance. On a miss only leaves
   * are cached. Either way the returned member gets its unique key from RESULT_NODE.
   */
  public IProviderInfoObjectMember addMemberToCache(String memberName, BAEHierarchy hierarchy,
      IBAESqlResultSet baeSQLResultSet) {
    BAECharacteristicMember member = null;
    if (memberName != null && getMemberCache().containsKey(memberName)) {
      member = this.getMemberCache().get(memberName);
    }
    if (member != null) {
      boolean isLeaf = ("1" .equals(baeSQLResultSet.getString("IS_LEAF")));
      if (!isLeaf) {
        // node -> re-create it
        member = (BAECharacteristicMember) createMember(baeSQLResultSet, hierarchy);
      } else {
        String parentId = baeSQLResultSet.getString("NEW_PARENT");
        member.setParentKey(parentId);
        member.setHierarchyLevel(baeSQLResultSet.getInt("LEVEL"));
      }
    } else {
      member = (BAECharacteristicMember) createMember(baeSQLResultSet, hierarchy);
      if (member != null && !member.getType().isNode()) {
        getMemberCache().put(member.getName(), member);
      }
    }

    if (member != null) {
      member.setUniqueKeyInHierarchy(baeSQLResultSet.getString("RESULT_NODE"));
    }
    return member;
  }

  /**
   * Plain setters and getters for the column and view names used by every statement built here.
   */
  public void setKeyColumnNameInCube(String keyColumnNameInCube) {
    this.keyColumnNameInCube = keyColumnNameInCube;
  }

  public void setKeyColumnNameInDimension(String keyColumnNameInDimension) {
    this.keyColumnNameInDimension = keyColumnNameInDimension;
  }

  public void setTextColumnNameInCube(String textColumnNameInCube) {
    this.textColumnNameInCube = textColumnNameInCube;
  }

  public void setTextColumnNameInDimension(String textColumnNameInDimension) {
    this.textColumnNameInDimension = textColumnNameInDimension;
  }

  public void setDimensionColumnViewName(String dimensionColumnViewName) {
    this.dimensionColumnViewName = dimensionColumnViewName;
  }

  /**
   * The set ignores a dimension already added.
   */
  public void addDimension(BAEDimension dimension) {
      dimensions.add(dimension);
  }

  public String getKeyColumnNameInCube() {
    return keyColumnNameInCube;
  }

  public String getKeyColumnNameInDimension() {
    return keyColumnNameInDimension;
  }

  public String getTextColumnNameInCube() {
    return textColumnNameInCube;
  }

  public String getTextColumnNameInDimension() {
    return textColumnNameInDimension;
  }

  public String getDimensionColumnViewName() {
    return dimensionColumnViewName;
  }

  public Set<BAEDimension> getDimensions() {
      return dimensions;
  }

  @Override
  public BAEHierarchy getHierarchy() {
    return this.assignedHierarchy;
  }

  /**
   * Due dates are not supported; the setter ignores its argument and this always returns null.
   */
  public Date getHierarchyDueDate() {
    return null;
  }

  public boolean isActiveHierarchyMandatory() {
    return false;
  }

  public boolean isHierarchyAssigned() {
    return this.assignedHierarchy != null;
  }

  /**
   * Requires both an assigned hierarchy and its active flag.
   */
  public boolean isActiveHierarchyAssigned() {
    if (isHierarchyAssigned() && getHierarchy().isActive()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Order matters: cached hierarchy data is reset, the old hierarchy's temporary table is dropped,
   * then the new hierarchy is created, activated, given its temporary table and listened to. Only
   * afterwards is the selection state revalidated, and the state-change event comes last. Passing
   * null removes the hierarchy without revalidating selections.
   */
  public void setHierarchy(IProviderMdHierarchy hierarchy) {
    BAEHierarchy oldHierarchy = this.assignedHierarchy;
    if (this.assignedHierarchy !=  null && this.assignedHierarchy.isLevelBased()) {
        // this was a level based hierarchy. In this case the switch is a "global" action,
        // not related to the characteristic, but to the dimension.
        Collection<BAECharacteristic> dimAttributes = getDimension(this.assignedHierarchy.getName()).getAttributes();
      for (BAECharacteristic attribute : dimAttributes) {
        // Every characteristic of that dimension drops the hierarchy data from its cached members.
        attribute.resetMembersCache(true);
    }
    } else {
        resetMembersCache(true);
    }
    if (this.assignedHierarchy != null) {
      assignedHierarchy.dropTemporaryTable();
    }
    this.assignedHierarchy = null;
    if (hierarchy != null) {
      this.assignedHierarchy = createHierarchy((BAEMdHierarchy) hierarchy);
      this.assignedHierarchy.setActive(true);
      this.assignedHierarchy.createTemporaryTable();
      this.assignedHierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    if (this.assignedHierarchy != null) {
      // Selections are revalidated only when a new hierarchy is assigned.
      BAEComponentList selection = getSelectionStateComponentList();
      removeSelectionsBasedOnHierarchy(oldHierarchy, this.assignedHierarchy, selection);
    }
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * Walks nested component lists and validates each leaf component. After each list, including
   * every nested one, the assigned hierarchy's selection validity flag is set to false.
   */
  private void removeSelectionsBasedOnHierarchy(BAEHierarchy oldHierarchy, BAEHierarchy assignedHierarchy,
      BAEComponentList list) {
    List<IProviderComponent> components = list.getComponents();
    for (IProviderComponent component : components) {
      if (component instanceof BAEComponentList) {
        removeSelectionsBasedOnHierarchy(oldHierarchy, assignedHierarchy, (BAEComponentList) component);
      } else if (component instanceof BAEComponent) {
        validateSelection(oldHierarchy, assignedHierarchy, (BAEComponent) component);
      }
    }
    assignedHierarchy.setSelectionValidity(false);
  }

  /**
   * Going from no hierarchy to a hierarchy keeps only single members with operator EQUAL, which
   * are then checked in adaptSelection; every other component is marked invalid. Between two
   * different metadata hierarchies, single members are passed to adaptSelection, and other
   * components already marked invalid stay invalid. A component that is still valid and not a
   * single member ends in IllegalStateException. Switching within the same metadata hierarchy
   * changes nothing.
   */
  private void validateSelection(BAEHierarchy oldHierarchy, BAEHierarchy assignedHierarchy, BAEComponent selection) {
    if ((oldHierarchy == null) && (assignedHierarchy != null)) {
      if (selection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
        BAESingleMember singleMember = (BAESingleMember) selection;
        if (singleMember.getOperator() == Selection.RangeOperator.EQUAL) {
          adaptSelection(oldHierarchy, assignedHierarchy, singleMember);
          return;
        }
      }
      selection.setValidity(false);
    } else if ((oldHierarchy != null) && (assignedHierarchy != null)
        && !(oldHierarchy.getMdHierarchy().equals(assignedHierarchy.getMdHierarchy()))) {
      if (selection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
        adaptSelection(oldHierarchy, assignedHierarchy, (BAESingleMember) selection);
      } else if (selection.isSelectionValid()) {
        throw new IllegalStateException();
      }
    }
  }

  /**
   * The component is marked valid first and may be invalidated afterwards. A node stays valid only
   * if it comes from the same metadata hierarchy as the assigned one. A plain member becomes
   * invalid when a non-level-based assigned hierarchy holds a node with the member's name; with a
   * level-based hierarchy it stays valid.
   */
  private void adaptSelection(BAEHierarchy oldHierarchy, BAEHierarchy assignedHierarchy, BAESingleMember singleMember) {
    singleMember.setValidity(true);
    BAECharacteristicMember member = (BAECharacteristicMember) singleMember.getLow();
    boolean isNode = member.getType().isNode();
    if (isNode) {
      BAENode node = (BAENode) member;
      BAEHierarchy selectionHierarchy = node.getHierarchy();
      if (!(selectionHierarchy.getMdHierarchy().equals(assignedHierarchy.getMdHierarchy()))) {
        singleMember.setValidity(false);
      }
    } else {
      if (!assignedHierarchy.isLevelBased()) {
        IProviderInfoObjectMember assignedHierarchyNode = assignedHierarchy.getNode((BAEInfoObject) member
            .getInfoObject(), member.getName(), member.getType().isNode());
        if (assignedHierarchyNode != null) {
          singleMember.setValidity(false);
        }
      }
    }
  }

  /**
   * With a hierarchy assigned, the hierarchy's selection where part replaces all component
   * handling. Otherwise valid components are split: excluding ranges of this characteristic are
   * AND-ed, and everything else is OR-ed. For example, single members A and B plus an excluding
   * range C give (A OR B) followed by the exclusion part in rootCondition.
   */
  public void addWhereCondition(ISqlWhereCondition rootCondition, int readMode) {
    if (isHierarchyAssigned()) {
      ISqlWhereCondition wherePartForSelections = getHierarchy().createWherePartForSelections();
      if (wherePartForSelections != null) {
        rootCondition.addPart(wherePartForSelections);
      }
      return;
    }
    // following code is only used if characteristic does not have assigned hierarchy
    IProviderComponentList componentList = getSelectionStateComponentList();
    List<IProviderComponent> comps = componentList.getComponents();
    ISqlWhereCondition includings = builder.createWhereCondition(WhereConditionType.OR);
    ISqlWhereCondition excludings = builder.createWhereCondition(WhereConditionType.AND);
    for (IProviderComponent comp : comps) {
      if (!((BAEComponent) comp).isSelectionValid()) {
        continue;
      }
      // Components of other info objects are always treated as includings, whatever their sign.
      if (this == comp.getInfoObject()) {
        if (comp.getType() == Selection.ComponentType.RANGE) {
          if (((IProviderRange) comp).getSign() == Selection.RangeSign.EXCLUDING) {
            excludings.addPart(comp, readMode);
          } else {
            includings.addPart(comp, readMode);
          }
        } else if (comp.getType() == Selection.ComponentType.SINGLE_MEMBER) {
          IProviderSingleMember provMember = (IProviderSingleMember) comp;
          IProviderInfoObjectMember member = provMember.get();
          // A BAENode selection is expressed through its own hierarchy's where part rather than as
          // a key comparison; an empty part adds nothing.
          if (member.getType().isNode()) {
            IProviderNode node = (IProviderNode) member;
            if (node instanceof BAENode) {
              BAENode baeNode = (BAENode) node;
              ISqlWhereCondition wherePart = baeNode.getHierarchy().createWherePartForSelections();
              if (wherePart != null) {
                includings.addPart(wherePart);
              }
            } else {
              includings.addPart(comp, readMode);
            }
          } else {
            includings.addPart(comp, readMode);
          }
        } else {
          includings.addPart(comp, readMode);
        }
      } else {
        includings.addPart(comp, readMode);
      }
    }
    // Empty groups are skipped so no empty OR/AND clause reaches the statement.
    if (!includings.isEmpty()) {
      rootCondition.addPart(includings);
    }

    if (!excludings.isEmpty()) {
      rootCondition.addPart(excludings);
    }
  }

  /**
   * Parent-child and level metadata types map to their hierarchy classes; any other type throws.
   */
  protected BAEHierarchy createHierarchy(BAEMdHierarchy mdHierarchy) {
    if (mdHierarchy.getType() == BAEHierarchyType.PARENT_CHILD) {
      return new BAEParentChildHierarchy(this, mdHierarchy);
    } else if (mdHierarchy.getType() == BAEHierarchyType.LEVEL) {
        return new BAELevelHierarchy(this, mdHierarchy);
    } else {
      throw new IllegalArgumentException("Unsupported hierarchy type " + mdHierarchy.getType().toString());
    }
  }

  /**
   * Reuses the assigned hierarchy only when it wraps the same metadata instance (identity);
   * otherwise a new hierarchy is returned that is not assigned, activated or listened to.
   */
  public BAEHierarchy getMemberAccessHierarchy(BAEMdHierarchy mdHierarchy) {
    if (this.assignedHierarchy != null && this.assignedHierarchy.getMdHierarchy() == mdHierarchy) {
      return this.assignedHierarchy;
    } else {
      return createHierarchy(mdHierarchy);
    }
  }

  /*
   * Resets the hierarchy information of the cached members (the cache must not contain nodes),
   * or clears the whole cache.
   */
  private void resetMembersCache(boolean onlyNodes) {
    if (onlyNodes) {
      Set<Map.Entry<String, BAECharacteristicMember>> entrySet = getMemberCache().entrySet();
      Iterator<Map.Entry<String, BAECharacteristicMember>> iterator = entrySet.iterator();
      while(iterator.hasNext()) {
    	  Map.Entry<String, BAECharacteristicMember> entry = iterator.next();
    	 BAECharacteristicMember element = entry.getValue();
        if (element.getType().isNode()) {
          throw new IllegalStateException("characteristic should not cache hierarchy nodes");
        } else {
          if (element.getType() == MemberType.MEMBER) {
            element.setParentKey(null);
            element.setUniqueKeyInHierarchy(null);
            element.setHierarchyLevel(0);
          }
        }
      }
    } else {
      getMemberCache().clear();
    }
  }

  public void setHierarchyDueDate(Date dueDate) {
    // No change
  }

  /**
   * Gathers hierarchy unique names from all dimensions and resolves them through the hierarchy
   * manager; with none, it returns the shared immutable empty list.
   */
  public List getMdHierarchies() {
    List<String> hierarchyUniqueNames = new ArrayList<String>();
    Set<BAEDimension> dimensions = getDimensions();
    for(BAEDimension dimension: dimensions){
        hierarchyUniqueNames.addAll(dimension.getHierarchyUniqueNames(this));
    }
    if(!hierarchyUniqueNames.isEmpty()) {
        return hierarchyManager.getMdHierarchies(hierarchyUniqueNames);
    } else {
        return Collections.EMPTY_LIST;
    }
  }

  public IProviderMdHierarchy getMdHierarchy(String name) {
    return hierarchyManager.getMdHierarchy(name);
  }

  /**
   * Version and due date are ignored; lookup is by name alone.
   */
  public IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate) {
    return getMdHierarchy(name);
  }

  public void setTextSqlType(int textSqlType) {
    this.textSqlType = textSqlType;
  }

  /**
   * Checks whether given date string is valid with provided date format.
   *
   * Next to the given format, the pattern: yyyy-MM-dd or YYYYMMDD is supported
   *
   * For the patterns with '-' inside the date, month and date can only be as one-digit or two-digit values.
   */
  public static String checkAndTransformDateFormat(String dateString, String currentFormat) {
    String transformedDate = BAEUtil.transformDateToJDBC(dateString, currentFormat, false);
    if (transformedDate != null) {
      return transformedDate;
    } else {
      String pattern1 = "\\d\\d\\d\\d[-/]\\d\\d?[-/]\\d\\d?";
      String pattern2 = "\\d\\d\\d\\d\\d\\d\\d\\d";
      boolean matches1 = dateString.matches(pattern1);
      boolean matches2 = true;
      if (!matches1) {
        matches2 = dateString.matches(pattern2);
        if (matches2 == false) {
          return null;
        }
      }

      String monthStr = null;
      String dayStr = null;

      if (matches1) {
        // The separator is chosen by whether a dash is present; pure slash input takes the other
        // branch.
        String sep = (dateString.contains("-")) ? "-" : "/";
        String[] parts = dateString.split(sep);
        monthStr = parts[1];
        dayStr = parts[2];

        if (sep.equals("/")) {
          dateString = dateString.replaceAll("/", "-");
        }
      } else if (matches2) {
        monthStr = dateString.substring(4, 6);
        dayStr = dateString.substring(6, 8);
        dateString = dateString.substring(0, 4) + "-" + monthStr + "-" + dayStr;
      } else {
        return null;
      }

      Integer month = Integer.valueOf(monthStr);
      Integer day = Integer.valueOf(dayStr);

      if (month <= 12 && day <= 31) {
        return dateString;
      }
      return null;
    }
  }

  @Override
  public void setMemberValueType(String type, String sqlType) {
    super.setMemberValueType(type, sqlType);
    memberValueComparator.setMemberValueType(getMemberValueType());
  }

  /**
   * Attribute value variables that refer to this characteristic, kept in insertion order.
   */
  public void addRelatedVariables(BAEAttributeValueVariable variable) {
    this.variables.add(variable);
  }

  public List<BAEAttributeValueVariable> getRelatedVariables() {
    return this.variables;
  }

  /**
   * Overridable accessor; the methods here go through it, except getCachedMember, which uses the
   * field.
   */
  protected Map<String, BAECharacteristicMember> getMemberCache() {
    return memberCache;
  }

  /**
   * Hook that lets subclasses keep variable placeholders out of list statements.
   */
  protected boolean includeVariableSelections() {
    return true;
  }

  /**
   * A new list on each call, holding selection, conditional, level group and multi.
   */
  public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions() {
	  List<TransientHierarchyDefinitionType> list = new ArrayList<TransientHierarchyDefinitionType>();
	  list.add(TransientHierarchyDefinitionType.SELECTION);
	  list.add(TransientHierarchyDefinitionType.CONDITIONAL);
	  list.add(TransientHierarchyDefinitionType.LEVEL_GROUP);
	  list.add(TransientHierarchyDefinitionType.MULTI);
    return list;
  }

  public boolean supportsTransientHierarchies() {
    return true;
  }

  /**
   * The new hierarchy is not registered; addTransientHierarchy applies its definition and records
   * it.
   */
  public IProviderTransientHierarchy createTransientHierarchy(String name, String text) {
    return new BAETransientHierarchy(name, text,this);
  }

  /**
   * Only removes it from the list; views created for it are not dropped here.
   */
  public boolean deleteTransientHierarchy(IProviderTransientHierarchy transientHierarchy) {
    return transientHierarchies.remove(transientHierarchy);
  }

  /**
   * A hierarchy already in the list returns false without running SQL. Otherwise its definition is
   * applied first, so a failing SQL step leaves it unregistered.
   */
  public boolean addTransientHierarchy(IProviderTransientHierarchy transientHierarchy) {
    if (!transientHierarchies.contains(transientHierarchy)) {
      applyDefinition(transientHierarchy);
      getMdHierarchies().add(transientHierarchy);
      return transientHierarchies.add(transientHierarchy);
    }
    return false;
  }

  // creates the hierarchy view depending on the type of the hierarchy definition
  private void applyDefinition(IProviderTransientHierarchy transientHierarchy) {
    BAETransientHierarchy baeTransHierarchy = (BAETransientHierarchy) transientHierarchy;
    IProviderTransientHierarchyDefinition definition = transientHierarchy.getTransientHierarchyDefinition();
    // Selection branch: reads the selected members, asks the source hierarchy view for the
    // distinct PARENTS and RESULT_NODE pairs of their subtrees, and copies them into
    // transhiers.pred_succ_table after emptying it. The view transhiers.h1 is then dropped and
    // recreated over that table. Both names are fixed, so each call overwrites the previous
    // contents.
    if (definition.getTransientHierarchyDefinitionType() == TransientHierarchyDefinitionType.SELECTION) {


      //create parent child hierarchy based on selection.
      BAESelectionTransientHierarchyDefinition selectionDef = (BAESelectionTransientHierarchyDefinition) definition;
      String sourceHierarchyName = selectionDef.getSourceHierarchyName();
      BAEMdHierarchy sourceHierarchy = (BAEMdHierarchy) getMdHierarchy(sourceHierarchyName);
      IProviderComponent selection = selectionDef.getSelection();
      List<IProviderInfoObjectMember> selectedMembers = getMembers(selection);

      //create statement with members from selected members
      ISqlSelectStatement stmt = builder.newSelectStatement();
      String hierarchyViewName = sourceHierarchy.getHierarchyViewName();
      stmt.setDistinct(true);
      stmt.setFrom(hierarchyViewName);
      stmt.addColumn("PARENTS");
      stmt.addColumn("RESULT_NODE");


      ISqlParameters parameters = stmt.createNewParametersPart();
      ISqlUnionExpression unionExpression = parameters.createUnionExpression();
      // One subtree expression per selected member, combined into a single union.
      for (IProviderInfoObjectMember member : selectedMembers) {
        String name = member.getName();
        unionExpression.addExpression(parameters.createSubtreeExpression(name, -99, 0));
      }

      parameters.addExpression(unionExpression);

      //send statement out to the connection
      final IBAESqlExecutor executor = selector.getConnection();
      final IBAESqlResultSet baeRs = executor.executeSQLStatement(stmt, null, selector);

      executor.executeSQLStatement("delete from transhiers.pred_succ_table",selector);
      while (baeRs.next()) {
        String parent = baeRs.getString( 1);
        // An empty parent is stored as SQL null, which marks a root. Other values are quoted with
        // embedded single quotes doubled.
        if (parent.equals("")) {
          parent = "null";
        } else {
          parent = "'" + baeRs.getString(1).replace("'", "''") + "'";
        }
        String child = "'" + baeRs.getString(2).replace("'", "''") + "'";
        executor.executeSQLStatement(("insert into transhiers.pred_succ_table values (" + parent + "," + child + ")"), selector);
      }
      baeRs.closeResultSetAndStatement();
      executor.executeSQLStatement("drop view transhiers.h1",selector);

      String colViewStmt = "CREATE COLUMN VIEW transhiers.h1 TYPE HIERARCHY\t"
          + "WITH PARAMETERS ( \t"
          + "\t'hierarchyDefinition' = '"
          + "{\"nodeType\":\"string\","
          + "\"runtimeObjectType\":\"blob\","
          + "\"sourceQuery\":\" SELECT pred, succ FROM transhiers.pred_succ_table\","
          + "\"sourceQuerySchema\":\"SYSTEM\","
          + "\"sourceType\":\"RECURSIVE\"}' )";

      IBAESqlResultSet colViewRs = executor.executeSQLStatement(colViewStmt,selector);
      colViewRs.closeResultSetAndStatement();
      // Points the transient hierarchy at the recreated view as a parent-child hierarchy managed
      // by this characteristic's manager.
      baeTransHierarchy.setText(baeTransHierarchy.getHierarchyName());
      baeTransHierarchy.setCharacteristic(this);
      baeTransHierarchy.setHierarchyViewName("transhiers.h1");
      baeTransHierarchy.setManager(hierarchyManager);
      baeTransHierarchy.setType(BAEHierarchyType.PARENT_CHILD);
    } else if (definition.getTransientHierarchyDefinitionType() == TransientHierarchyDefinitionType.CONDITIONAL) {

      final IBAESqlExecutor executor = selector.getConnection();

      //create parent child hierarchy based on a key figure condition.
      BAEConditionalTransientHierarchyDefinition conditionalDef = (BAEConditionalTransientHierarchyDefinition) definition;
      String sourceHierarchyName = conditionalDef.getSourceHierarchyName();
      BAEMdHierarchy sourceHierarchy = (BAEMdHierarchy) getMdHierarchy(sourceHierarchyName);
      List<IProviderTransientHierarchyCondition> conditions = conditionalDef.getConditions();
      IProviderTransientHierarchyCondition condition = conditions.get(0);
      condition.getOperator();
      String keyfigureName = condition.getKeyfigureName();
      double value = condition.getValue();
      List<IProviderInfoObjectMember> selectedMembers = new ArrayList<IProviderInfoObjectMember>();

      // Only a query view selector is handled; for other selectors nothing is configured on the
      // hierarchy.
      if (this.selector instanceof BAEQueryView) {

        BAEQueryView qv = (BAEQueryView) this.selector;
        // The returned list is discarded; the call fills the member cache and creates the member
        // access modes if they are missing.
        getMembers();

        String colViewName = qv.getColumnView().getName();
        String schema = qv.getColumnView().getSchema();
        ISqlSelectStatement fetchMembers = builder.newSelectStatement();
        fetchMembers.setFrom(schema, colViewName);
        fetchMembers.addColumn(this.getKeyColumnNameInCube());
        // Grouping by the cube key column yields one row per key.
        fetchMembers.addGroupBy(this.getKeyColumnNameInCube());

        //get selected keyfigures from query view
        BAEQvStructureMember structureMember = (BAEQvStructureMember)qv.getKeyFigureStructure().getMember(keyfigureName);
        String structureCol = structureMember.getKeyColumnNameInCube();
        // The value is written without trailing zeros or exponent: 1500.0 becomes "1500" and 0.50
        // becomes "0.5".
        String valueString = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
        fetchMembers.setWhereCondition(builder.createWherePart(structureCol,WhereOperator.GREATER_EQUAL,valueString));
        IBAESqlResultSet fetchRs = executor.executeSQLStatement(fetchMembers,selector);
        while (fetchRs.next()) {
          String memberKey = fetchRs.getString(1);
          // Each key goes through getMember, so cached members are reused and unknown keys are
          // looked up one by one.
          selectedMembers.add(this.getMember(memberKey));
        }

        //create statement with members from selected members
        ISqlSelectStatement stmt = builder.newSelectStatement();
        String hierarchyViewName = sourceHierarchy.getHierarchyViewName();
        stmt.setDistinct(true);
        stmt.setFrom(hierarchyViewName);
        stmt.addColumn("PARENTS");
        stmt.addColumn("RESULT_NODE");


        ISqlParameters parameters = stmt.createNewParametersPart();
        ISqlUnionExpression unionExpression = parameters.createUnionExpression();
        for (IProviderInfoObjectMember member:selectedMembers) {
          String name = member.getName();
          unionExpression.addExpression(parameters.createSubtreeExpression(name,-99,0));
        }

        parameters.addExpression(unionExpression);

        //send statement out to the connection
        final IBAESqlResultSet baeRs = executor.executeSQLStatement(stmt, null, selector);

        executor.executeSQLStatement("delete from transhiers.pred_succ_table",selector);
        while (baeRs.next()) {
          String parent = baeRs.getString( 1);
          if (parent.equals("")) {
            parent = "null";
          } else {
            parent = "'" + baeRs.getString(1).replace("'", "''") + "'";
          }
          String child = "'" + baeRs.getString(2).replace("'", "''") + "'";
          executor.executeSQLStatement(("insert into transhiers.pred_succ_table values (" + parent + "," + child + ")"), selector);
        }
        baeRs.closeResultSetAndStatement();
        executor.executeSQLStatement("drop view transhiers.h1",selector);

        String colViewStmt = "CREATE COLUMN VIEW transhiers.h1 TYPE HIERARCHY\t"
          + "WITH PARAMETERS ( \t"
          + "\t'hierarchyDefinition' = '"
          + "{\"nodeType\":\"string\","
          + "\"runtimeObjectType\":\"blob\","
          + "\"sourceQuery\":\" SELECT pred, succ FROM transhiers.pred_succ_table\","
          + "\"sourceQuerySchema\":\"SYSTEM\","
          + "\"sourceType\":\"RECURSIVE\"}' )";

        IBAESqlResultSet colViewRs = executor.executeSQLStatement(colViewStmt,selector);
        colViewRs.closeResultSetAndStatement();
        baeTransHierarchy.setText(baeTransHierarchy.getHierarchyName());
        baeTransHierarchy.setCharacteristic(this);
        baeTransHierarchy.setHierarchyViewName("transhiers.h1");
        baeTransHierarchy.setManager(hierarchyManager);
        baeTransHierarchy.setType(BAEHierarchyType.PARENT_CHILD);
      }
    } else if (definition.getTransientHierarchyDefinitionType() == TransientHierarchyDefinitionType.LEVEL_GROUP) {
     //create level based hierarchy with a special hierarchy view
      IProviderLevelBasedTransientHierarchyDefinition levelBasedDefinition = (IProviderLevelBasedTransientHierarchyDefinition) definition;
      List<IProviderTransientLevel> levels = levelBasedDefinition.getLevels();
      final IBAESqlExecutor executor = selector.getConnection();

      BiStringBuilder viewNameBuffer = BiStringBuilderFactory.getNextAvailable(BAECharacteristic.class);
      viewNameBuffer.append("\"");
      // Schema and hierarchy name pass through quoteIdentifierPart so an embedded double quote
      // cannot end the quoted identifier.
      viewNameBuffer.append(quoteIdentifierPart(getSelectionObject().initialColumnViewSchema));
      viewNameBuffer.append("\"");
      viewNameBuffer.append(".");
      viewNameBuffer.append("\"");
      viewNameBuffer.append("adhoc_");
      viewNameBuffer.append(quoteIdentifierPart(transientHierarchy.getName()));
      viewNameBuffer.append("\"");
      String viewName = viewNameBuffer.resolveAndRelease();

      baeTransHierarchy.setHierarchyViewName(viewName);

      String dropSql = "DROP VIEW " + viewName;
      try {
        executor.executeSQLStatement(dropSql, this.selector);
      } catch (Exception e) {
        // we ignore it - we can not know if this was a valid command, so trying it is a valid option.
      }
      BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(BAECharacteristic.class);

      sb.append("CREATE COLUMN VIEW ");
      sb.append(viewName);
      sb.append(" TYPE hierarchy WITH PARAMETERS ( 'hierarchyDefinitionType' = 'select', " +
          "'hierarchyDefinition' = '{ \"nodeType\":\"string\", ");
      sb.append(" \"rootNode\":\"(all)\", \"runtimeObjectType\":\"tree\", \"sourceQuery\":\" ");
      sb.append(" SELECT DISTINCT ");

      boolean first = true;
      Iterator<IProviderTransientLevel> iterator = levels.iterator();
      while(iterator.hasNext()) {
    	  IProviderTransientLevel level = iterator.next();
        IProviderGroupingElement groupingElement = level.getGroupingElement();
        // Levels grouped by anything other than an attribute add no column; the first flag puts
        // commas only between emitted columns.
        if (groupingElement instanceof IProviderGroupingAttribute ) {
          if (!first) {
            sb.append(",");
          }
          IProviderGroupingAttribute groupingAttribute = (IProviderGroupingAttribute) groupingElement;
          String attributeName = groupingAttribute.getAttributeName();
          // The attribute has to be registered through addAttribute; getAttribute looks it up by
          // name.
          BAEAttribute attribute = (BAEAttribute)getAttribute(attributeName);
          String columnName = attribute.getKeyColumnNameInDimension();
          // Column names sit inside a JSON string inside SQL, so their quotes are written
          // backslash-escaped.
          sb.append("\\\"");
          sb.append(columnName);
          sb.append("\\\"");
          first=false;
        }
      }
      sb.append(" FROM ");
      // Quotes in the dimension view name are escaped the same way for the JSON source query.
      sb.append(this.getDimensionColumnViewName().replace("\"","\\\""));
      sb.append("\"");
      sb.append(" , \"sourceType\":\"LEVELED\"}' )");
      String sql = sb.resolveAndRelease();
      // Runs with the CREATE_COLUMN_VIEW purpose on the selection object's connection.
      getSelectionObject().getConnection().executeSQLStatement(sql, SQLStatementPurpose.CREATE_COLUMN_VIEW,getSelectionObject());
      String selectSql = "SELECT QUERY_NODE FROM "+viewName;
      executor.executeSQLStatement(selectSql,selector);
    } else if (definition.getTransientHierarchyDefinitionType() == TransientHierarchyDefinitionType.MULTI) {
      // Multi definitions write an empty line to standard output and create no view.
      System.out.println();
    } else {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Updates are refused and nothing changes.
   */
  public boolean updateTransientHierarchy(IProviderTransientHierarchy transientHierarchy) {
    return false;
  }

  // doubles embedded double quotes so the value stays within a quoted SQL identifier
  private static String quoteIdentifierPart(String value) {
    return value == null ? null : value.replace("\"", "\"\"");
  }

  public BAEHierarchyManager getHierarchyManager() {
    return hierarchyManager;
  }

  /**
   * Returns the first dimension whose hierarchy names, as seen for this characteristic, contain
   * the name; otherwise it throws IllegalStateException.
   */
  public BAEDimension getDimension(String hierarchyUniqueName) {
    for (BAEDimension dimension: dimensions) {
      if (dimension.getHierarchyUniqueNames(this).contains(hierarchyUniqueName)) {
        return dimension;
      }
    }
    throw new IllegalStateException("Hierarchy " + hierarchyUniqueName + " not found in dimensions of characteristic "
        + getName());
  }

  /**
   * More than one dimension, or one private dimension, maps to the selector's unclassified
   * dimension. The result is cached, so dimensions added later do not change it. At least one
   * dimension must be present, or iterator().next() throws.
   */
  public IProviderMdDimension getMdDimension() {
    if (mdDimension == null) {
      if (dimensions.size() > 1) {
        mdDimension = selector.getUnclassifiedDimension();
      } else {
        BAEDimension dimension = dimensions.iterator().next();
        if (dimension.isPrivate()) {
          mdDimension = selector.getUnclassifiedDimension();
        } else {
          mdDimension = dimension;
        }
      }
    }
    return mdDimension;
  }

  public List<? extends IProviderMemberAccessMode> getMemberAccessModes() {
    return memberAccessModes;
  }

  public void setMemberAccessModes(IModifiableListBase<? extends IProviderMemberAccessMode> memberAccessModes) {
    this.memberAccessModes = memberAccessModes;
  }

  /**
   * When the dimension view is the full cube view, ignoring case, only fact table (the default)
   * and posted values are offered. Otherwise master data is the default, followed by fact table,
   * posted values and dimension grouping. The chosen default becomes both the current and the
   * default mode.
   */
  public void createMemberAccessReadMode() {
    IModifiableListBase<IProviderMemberAccessMode> modes = ModifiableList.createModifiableList(getSessionAnchor(), 1);
    BAEMemberAccessMode memberAccessMode;
    if (dimensionColumnViewName != null && dimensionColumnViewName.equalsIgnoreCase(selector.getFullCubeColumnViewName())) {
      memberAccessMode = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_FACT_TABLE);
      modes.add(memberAccessMode);
      final BAEMemberAccessMode memberAccessModePosted = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_POSTED_VALUES);
      modes.add(memberAccessModePosted);
    } else {

        memberAccessMode = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_MASTER_DATA);
        modes.add(memberAccessMode);

        final BAEMemberAccessMode memberAccessMode2 = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_FACT_TABLE);
        modes.add(memberAccessMode2);

        final BAEMemberAccessMode memberAccessModePosted = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_POSTED_VALUES);
        modes.add(memberAccessModePosted);

        final BAEMemberAccessMode memberAccessModeDimensionGrouping = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_DIMENSION_GROUPING);
        modes.add(memberAccessModeDimensionGrouping);

    }

    setMemberAccessModes(modes);
    setMemberAccessMode(memberAccessMode);
    this.defaultMemberAccessMode = memberAccessMode;
  }

  @Override
  public IProviderInfoObjectMember getCachedMember(String value, Presentation presentation) {
    if (presentation == Presentation.KEY) {
        return memberCache.get(value);
    }
    if (memberCache.isEmpty()) {
        return null;
    }
    boolean foundInCache = false;
    int size = memberCache.size();
    @SuppressWarnings("unchecked")
    final IProviderPresentationMemberSupport[] members =
        memberCache.values().toArray(new IProviderPresentationMemberSupport[size]);
    for (int i = 0; i < size; i ++) {
      if (members[i] instanceof IProviderPresentationMemberCacheSupport) {
        foundInCache = value.equals(((IProviderPresentationMemberCacheSupport) members[i]).getCachedValue(presentation));
      } else {
        foundInCache = value.equals(members[i].getValue(presentation));
      }
      if (foundInCache) {
        return (IProviderInfoObjectMember) members[i];
      }
    }
    return null;
  }

  /**
   * Same split as addWhereCondition, with two differences: structures are skipped, and components
   * of other info objects follow the same sign rules. With a hierarchy assigned on this
   * characteristic, its where part replaces the whole component list, even when the list belongs
   * to another characteristic. Callers here pass read mode 0.
   */
  private void addSelectionComponents(ISqlWhereCondition rootWhereCondition, int readMode, IProviderComponentList components) {
    if (isHierarchyAssigned()) {

      final ISqlWhereCondition wherePartForSelections = getHierarchy().createWherePartForSelections();
      if (wherePartForSelections != null) {
          rootWhereCondition.addPart(wherePartForSelections);
      }
      return;
    }

    final ISqlWhereCondition includings = builder.createWhereCondition(WhereConditionType.OR);
    final ISqlWhereCondition excludings = builder.createWhereCondition(WhereConditionType.AND);

    final List<IProviderComponent> componentsParts = components.getComponents();
    for (IProviderComponent comp : componentsParts) {
      if (!((BAEComponent) comp).isSelectionValid()) {
        continue;
      }

      final BAEInfoObject infoObject = (BAEInfoObject)comp.getInfoObject();
      // structures are not handled as dimension key figures
      if (infoObject.isStructure()) {
        continue;
      }

      if (comp.getType() == Selection.ComponentType.RANGE) {
        if (((IProviderRange) comp).getSign() == Selection.RangeSign.EXCLUDING) {
          excludings.addPart(comp, readMode);
        } else {
          includings.addPart(comp, readMode);
        }
      } else if (comp.getType() == Selection.ComponentType.SINGLE_MEMBER) {
        final IProviderSingleMember provMember = (IProviderSingleMember)comp;
        final IProviderInfoObjectMember member = provMember.get();
        if (member.getType().isNode()) {
          final IProviderNode node = (IProviderNode) member;
          if (node instanceof BAENode) {
            BAENode baeNode = (BAENode) node;
            ISqlWhereCondition wherePart = baeNode.getHierarchy().createWherePartForSelections();
            if (wherePart != null) {
              includings.addPart(wherePart);
            }
          } else {
            includings.addPart(comp, readMode);
          }
        } else {
          includings.addPart(comp, readMode);
        }
      } else {
        includings.addPart(comp, readMode);
      }
    }

    if (!includings.isEmpty()) {
      rootWhereCondition.addPart(includings);
    }

    if (!excludings.isEmpty()) {
      rootWhereCondition.addPart(excludings);
    }

  }

  /**
   * Creates the access modes on the first call, then builds the statement for whichever mode is
   * current.
   */
  protected IMembersStatement createMembersStatementList() {
    if (memberAccessModes == null) {
      createMemberAccessReadMode();
    }
    return createMembersStatementList(getMemberAccessMode());
  }

  public IProviderMemberAccessMode getDefaultMemberAccessMode() {
    return defaultMemberAccessMode;
  }

  public IProviderMemberAccessMode getMemberAccessMode() {
    return memberAccessMode;
  }

  /**
   * Switching modes changes the source view, the key column read from rows and the selection
   * filters of later list reads.
   */
  public void setMemberAccessMode(IProviderMemberAccessMode mode) {
    memberAccessMode = mode;
  }

  public void setSupportsSelectionState(boolean supportsSelectionState) {
    this.supportsSelectionState = supportsSelectionState;
  }
  /**
   * Part characteristics are not supported; isMultipleKeyCharacteristic reports false.
   */
  public List<IProviderCharacteristic> getPartCharacteristics() {
    throw new UnsupportedOperationException();
  }

  public boolean isMultipleKeyCharacteristic() {
    return false;
  }
}
