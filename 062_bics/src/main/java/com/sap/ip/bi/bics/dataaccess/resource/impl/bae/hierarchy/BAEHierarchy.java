/*
 * Abstract base for a hierarchy on one characteristic whose data is read over a BAE SQL
 * connection. The levels and their minimum and maximum are built once, on demand, from the
 * hierarchy manager's level map. Node types are kept by name and attached to nodes as result-set
 * rows are turned into cached members. Per-row node information builds a parent/child tree that
 * later answers display level and drill state. Selections are read from the characteristic's
 * component list and cached until a LIST_CHANGED event clears the cache. Nodes that lie inside
 * other selected nodes are dropped through a generated hierarchy SQL query.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy.BAETransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.BAERsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESingleMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyNavigationFunctionCreator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Raises STATE_CHANGED through EventSource when active, drill level or alignment change. It
 * listens to the characteristic's selection component list so that a list change forces the cached
 * selection to be rebuilt.
 */
public abstract class BAEHierarchy extends EventSource implements IEventListener, IProviderHierarchy, IProviderMemberAccessSupport
{
    protected final BAEMdHierarchy mdHierarchy;
    protected final BAEHierarchyManager hierarchyManager;
    protected final BAECharacteristic characteristic;
    /**
     * Starts at the metadata default drill level. It is changed only through setInitialDrillLevel,
     * and it is compared against absolute node levels in getMemberDrillState.
     */
    private int initialDrillLevel;
    HashMap<String, BAELevel> levelMap;
    /**
     * Stays null until the first getLevels call fills it. Every level accessor calls getLevels
     * first, so this field must not be read directly before that.
     */
    protected List<BAELevel> levels = null;
    /**
     * Both bounds are set only while getLevels builds the list. They stay null if the manager
     * reports no levels.
     */
    private BAELevel maxLevel = null;
    private BAELevel minLevel = null;
    private Alignment alignment;
    private boolean active;
    // node types of this hierarchy, by name
    protected HashMap<String, BAENodeType> nodeTypes = null;
    /**
     * Set by createTemporaryTable and used by dropTemporaryTable, so a drop must follow a create
     * on the same instance.
     */
    private String temporaryTableName;
    /**
     * Marks membersInSelection as current. It is set true by updateMembersInSelection, set false
     * on LIST_CHANGED, and can be set either way through setSelectionValidity.
     */
    private boolean selectionIsValid = false;
    /**
     * Maps each single-member selection component to its member, after invalid, foreign-hierarchy
     * and redundant entries are removed.
     */
    private HashMap<BAESingleMember, BAECharacteristicMember> membersInSelection = null;
    protected final static SQLBuilder builder = SQLBuilder.getBuilder();
    /**
     * Taken from the connection of the characteristic's selection object. All temporary-table and
     * redundancy statements run through it.
     */
    IBAESqlExecutor executor;

    // information about nodes returned from the server
    private HashMap<String, BAEHierarchyNodeInfo> nodeInformationMap = null;

    /**
     * The characteristic must be assigned before registerOnComponentList runs, because
     * registration reads its component list. The drill level is copied from the metadata default,
     * and alignment starts at TOP.
     */
    public BAEHierarchy(BAECharacteristic characteristic, BAEMdHierarchy mdHierarchy)
    {
        this.mdHierarchy = mdHierarchy;
        this.hierarchyManager = mdHierarchy.getHierarchyManager();
        this.characteristic = characteristic;
        this.initialDrillLevel = mdHierarchy.getDefaultDrillLevel();
        this.alignment = Alignment.TOP;
        membersInSelection = new HashMap<BAESingleMember, BAECharacteristicMember>();
        registerOnComponentList();
        this.executor = this.characteristic.getSelectionObject().getConnection();
    }

    /**
     * This method registers the hierarchy to get notified when the component list changes.
     */
    protected void registerOnComponentList()
    {
        BAEComponentList componentList = characteristic.getSelectionStateComponentList();
        componentList.registerEventListener(EventTypes.LIST_CHANGED, this);
    }

    public BAECharacteristic getCharacteristic()
    {
        return this.characteristic;
    }

    public String getAlternativeName()
    {
        return mdHierarchy.getAlternativeName();
    }

    public String getName()
    {
        return mdHierarchy.getName();
    }

    public String getText()
    {
        return mdHierarchy.getText();
    }
    
    public boolean hasAlternativeName() {
    	return mdHierarchy.hasAlternativeName();
    }

    /**
     * Not used for BAE hierarchies, so returns null.
     */
    public Date getDueDate()
    {
        return null;
    }

    public int getInitialDrillLevel()
    {
        return initialDrillLevel;
    }

    /**
     * Scans the lazily built level list for a matching level number and returns null when there is
     * none.
     */
    public IProviderLevel getLevel(int number)
    {
        getLevels();
        for (BAELevel level : levels)
        {
            if (level.getLevelNumber() == number)
                return level;
        }
        return null;
    }

    /**
     * Builds one BAELevel per entry of the manager's map from level number to level name, keeping
     * the lowest and highest numbers as min and max. For example, keys {0,1,2} give min 0 and max
     * 2. List order follows the HashMap key iteration, not the level number, so callers needing a
     * level by number should use getLevel.
     */
    public List<BAELevel> getLevels()
    {
        if (levels == null)
        {
            levels = new ArrayList<BAELevel>();
            HashMap<Integer, String> hierarchyLevelInfo = null;
            if (mdHierarchy instanceof BAETransientHierarchy)
            {
                hierarchyLevelInfo = hierarchyManager.getHierarchyLevelInfo(mdHierarchy);
            }
            else
            {
                hierarchyLevelInfo = hierarchyManager.getHierarchyLevelInfo(mdHierarchy);
            }
            Set<Integer> levelNumbers = hierarchyLevelInfo.keySet();
            for (int i : levelNumbers)
            {
                String levelName = hierarchyLevelInfo.get(i);
                BAELevel l = new BAELevel(i, levelName, this);
                if (maxLevel == null || maxLevel.getLevelNumber() < l.getLevelNumber())
                {
                    maxLevel = l;
                }
                if (minLevel == null || minLevel.getLevelNumber() > l.getLevelNumber())
                {
                    minLevel = l;
                }
                levels.add(l);
            }
        }
        return levels;
    }

    /**
     * Calls getLevels only for its side effect of setting maxLevel. The result is null when the
     * hierarchy has no levels.
     */
    public IProviderLevel getMaximumLevel()
    {
        getLevels();
        return maxLevel;
    }

    public IProviderLevel getMinimumLevel()
    {
        getLevels();
        return minLevel;
    }

    public Alignment getNodeAlignment()
    {
        return alignment;
    }

    /**
     * Calls the abstract getNodeTypes first so that nodeTypes is filled before the lookup. An
     * unknown name gives null.
     */
    public IProviderNodeType getNodeType(String name)
    {
        getNodeTypes();
        if (nodeTypes.containsKey(name))
        {
            return nodeTypes.get(name);
        }
        else
        {
            return null;
        }
    }

    public abstract List<BAENodeType> getNodeTypes();

    public abstract List getNodes(int levelNumber);

    public abstract void readChildren(IProviderNode node, int level);

    /**
     * Turns one result-set row into a cached member. Level-based hierarchies take the key from
     * RESULT_NODE_NAME. The special "(all)" row becomes an all node built by the level hierarchy,
     * gets node type 0HIER_NODE, and returns early without touching the attribute cache. Other
     * hierarchies take the key from the attribute's dimension key column. The member is added to
     * the attribute's cache, and when it is a node it is tied to the node type named after the
     * attribute and registered with that type.
     */
    public IProviderInfoObjectMember createAndCacheMember(IBAESqlResultSet rs, BAECharacteristic attribute)
    {
        IProviderInfoObjectMember member = null;
        String nodeId;
        if (isLevelBased())
        {
            nodeId = rs.getString("RESULT_NODE_NAME");
            if ("(all)".equals(nodeId))
            {
                // create all node
                member = ((BAELevelHierarchy)this).createAllNode(rs);
                BAENodeType nodeType = (BAENodeType)getNodeType("0HIER_NODE");
                ((BAENode)member).setNodeType(nodeType);
                nodeType.addMember((BAENode)member);
                return member;
            }
        }
        else
            nodeId = rs.getString(attribute.getKeyColumnNameInDimension());
        member = attribute.addMemberToCache(nodeId, this, rs);
        if (member != null && member.getType().isNode())
        {
            BAENodeType nodeType = (BAENodeType)getNodeType(attribute.getName());
            ((BAENode)member).setNodeType(nodeType);
            nodeType.addMember((BAENode)member);
        }
        return member;
    }

    public abstract boolean isLevelBased();

    /**
     * This method is used to create a node corresponding to the information available in the result
     * set.
     */
    protected IProviderInfoObjectMember createMember(IBAESqlResultSet hierarchyNodeInformation)
    {
        // uses the characteristic of this hierarchy as the attribute
        return createAndCacheMember(hierarchyNodeInformation, characteristic);
    }

    /**
     * Internal method for adding node types to the hierarchy. Returns false if a node type with
     * the same name is already present.
     */
    protected boolean addNodeTypeInternal(BAENodeType nodeType)
    {
        boolean returnValue = false;
        String name = nodeType.getName();
        getNodeTypes();
        if (nodeTypes.containsKey(name) == false)
        {
            nodeTypes.put(name, nodeType);
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Root nodes are taken to be the nodes of level number 0.
     */
    public List getRootNodes()
    {
        return getNodes(0);
    }

    public boolean isActive()
    {
        return active;
    }

    /**
     * Raises STATE_CHANGED only on a real change, so setting the same value twice fires no event.
     * The same pattern holds for drill level and alignment.
     */
    public void setActive(boolean active)
    {
        if (active != this.active)
        {
            this.active = active;
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    public void setInitialDrillLevel(int drillLevel)
    {
        if (drillLevel != this.initialDrillLevel)
        {
            this.initialDrillLevel = drillLevel;
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    public void setNodeAlignment(Alignment alignment)
    {
        if (alignment != this.alignment)
        {
            this.alignment = alignment;
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    /**
     * Returns 0.
     */
    public int getDefaultDrillLevel()
    {
        return 0;
    }

    public String getHierarchyName()
    {
        return this.getName();
    }

    public Date getValidFrom()
    {
        return null;
    }

    public Date getValidTo()
    {
        return null;
    }

    /**
     * Returns null as the hierarchy version is not supported.
     */
    public String getVersion()
    {
        return null;
    }

    public List getSupportedCapabilities()
    {
        return mdHierarchy.getSupportedCapabilities();
    }

    public boolean supports(CapabilityBase capability)
    {
        return mdHierarchy.supports(capability);
    }

    /**
     * Subclasses look up a node for the given info object and key. allowCreate decides whether a
     * missing node may be created.
     */
    public abstract IProviderInfoObjectMember getNode(BAEInfoObject infoObject, String key, boolean allowCreate);

    // The following methods delegate to the characteristic

    public IProviderLiteralMember createPresentationLiteralMember()
    {
        return characteristic.createPresentationLiteralMember();
    }

    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
    {
        return characteristic.createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList()
    {
        return characteristic.createSelectionComponentList();
    }

    public IProviderInfoObjectMember getMember(String name)
    {
        return characteristic.getMember(name);
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
    {
        return BAEHierarchySelectionCapabilities.getInstance();
    }

    /**
     * Sorting is not offered for member access, so any caller gets UnsupportedOperationException.
     */
    public IProviderSorting getMemberAccessSorting()
    {
        throw new UnsupportedOperationException();
    }

    public List getMembers(List names)
    {
        return characteristic.getMembers(names);
    }

    public List getMembers()
    {
        return characteristic.getMembers();
    }

    public List getMembers(int maxMembers)
    {
        return characteristic.getMembers(maxMembers);
    }

    /**
     * Forwards to the abstract variant, passing 0 as maxMembers.
     */
    public List getMembers(IProviderComponent selection)
    {
        return getMembers(selection, 0);
    }

    abstract public List getMembers(IProviderComponent selection, int maxMembers);

    /**
     * The space restriction is not used. Only the search selection reaches the abstract
     * getMembers.
     */
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
    {
        return getMembers(searchSelection);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
    {
        return getMembers(searchSelection, maxMembers);
    }

    public boolean isCompatible(IProviderInfoObject other)
    {
        return characteristic.isCompatible(other);
    }

    public Selection.SelectionPresentationType getDefaultSelectorPresentation()
    {
        return Selection.SelectionPresentationType.SELECTOR;
    }

    /**
     * Returns the session anchor.
     * 
     * @return the session anchor
     */
    public ISessionAnchor getSessionAnchor()
    {
        return characteristic.getSessionAnchor();
    }

    public BAEMdHierarchy getMdHierarchy()
    {
        return mdHierarchy;
    }

    protected BAENodeType createNodeType(BAECharacteristic characteristic)
    {
        return new BAENodeType(this, characteristic);
    }

    public BAENode createNode(IBAESqlResultSet rs, BAECharacteristic characteristic)
    {
        return new BAENode(rs, this, characteristic);
    }
    
    public BAENode createNode(BAEHierarchy hierarchy, BAECharacteristic characteristic, String alternativeNodeKey, String alternativeText)
    {
    	return new BAENode(hierarchy, characteristic, alternativeNodeKey, alternativeText);
    }

    /**
     * This method returns a qv member in a hierarchy corresponding to attribute name.
     */
    public abstract IProviderQvCharacteristicMember getHierarchyMember(String attributeName);

    public String getTemporaryTableName()
    {
        return this.temporaryTableName;
    }

    /**
     * Depends on temporaryTableName set by an earlier createTemporaryTable call.
     */
    public void dropTemporaryTable()
    {
        String dropStatement = "DROP TABLE " + temporaryTableName;
        executeStatement(dropStatement);
    }

    /**
     * Creates a local temporary table of ordinal and key, then fills it with a SELECT ... INTO
     * that reads ORDINAL and a node column, aliased ORDINAL_KEY, from the hierarchy source with
     * placeholder, ordered by ORDINAL. Single-key characteristics use RESULT_NODE and multiple-key
     * ones use QUERY_NODE. The create runs first because the fill inserts into the table.
     */
    public void createTemporaryTable()
    {
        // The name is unique only to the millisecond. Two creates in the same millisecond would
        // produce the same table name.
        temporaryTableName = "#HIERARCHY_BICS_" + System.currentTimeMillis();
        ISqlSelectStatement fillStatement = null;
        String createStmt;
        if (!this.characteristic.isMultipleKeyCharacteristic())
        {
            createStmt = "CREATE LOCAL TEMPORARY TABLE " + temporaryTableName + " (ordinal INTEGER, " + "ORDINAL_KEY" + " VARCHAR(200) )";
            fillStatement = builder.newSelectStatement();
            fillStatement.addColumn("ORDINAL");
            ISqlColumn resCol = builder.createColumn("RESULT_NODE");
            resCol.setColumnAlias("ORDINAL_KEY");
            fillStatement.addColumn(resCol);

            // now add hierarchy with placeholder
            ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(this.mdHierarchy);
            fillStatement.setFrom(sourceWithPlaceholder);
            fillStatement.addOrderBy(builder.createOrderBy("ORDINAL", OrderType.ASC));

            // now add into table
            fillStatement.addIntoTable(temporaryTableName);
        }
        else
        {
            createStmt = "CREATE LOCAL TEMPORARY TABLE " + temporaryTableName + " (ordinal INTEGER, " + "ORDINAL_KEY" + " VARCHAR(200) )";
            fillStatement = builder.newSelectStatement();
            fillStatement.addColumn("ORDINAL");
            ISqlColumn resCol = builder.createColumn("QUERY_NODE");
            resCol.setColumnAlias("ORDINAL_KEY");
            fillStatement.addColumn(resCol);

            // now add hierarchy with placeholder
            ISqlSource sourceWithPlaceholder = builder.createSourceWithPlaceholder(this.mdHierarchy);
            fillStatement.setFrom(sourceWithPlaceholder);
            fillStatement.addOrderBy(builder.createOrderBy("ORDINAL", OrderType.ASC));

            // now add into table
            fillStatement.addIntoTable(temporaryTableName);
        }
        // Both statements run against the characteristic's selection object. The fill goes through
        // the statement-object overload of the executor.
        executeStatement(createStmt);
        executor.executeSQLStatement(fillStatement, this.characteristic.getSelectionObject());
    }

    /**
     * Looks the member up by its unique hierarchy key in the node information tree built by
     * createHierarchyInformationForResultSet. The display level is the parent's display level plus
     * one, or 0 for a node without a parent, so parents must be asked before children. For
     * example, root gives 0 and then its child gives 1, while a child asked first sees the
     * parent's -1 and gets 0. Unknown members give -2.
     */
    public int getMemberLevelInHierarchy(IProviderQvCharacteristicMember characteristicMember)
    {
        // in order to return the level of the member in the hierarchy we need
        // to find it in the map which is filled at the last read (hierarchy serialization)
        String uniqueKeyInHierarchy = ((BAECharacteristicMember)characteristicMember).getUniqueKeyInHierarchy();
        if (getNodeInformationMap() != null && getNodeInformationMap().containsKey(uniqueKeyInHierarchy))
        {
            BAEHierarchyNodeInfo nodeInfo = getNodeInformationMap().get(uniqueKeyInHierarchy);
            if (nodeInfo.getParent() == null)
                nodeInfo.setDisplayLevel(0);
            else
                nodeInfo.setDisplayLevel(nodeInfo.getParent().getDisplayLevel() + 1);
            return nodeInfo.getDisplayLevel();
        }
        else
            return -2;
    }

    /**
     * Leaves stay LEAF. A non-leaf starts as COLLAPSED and becomes EXPANDED when its children were
     * read and it is not the focus node, so a focus node with read children stays COLLAPSED. When
     * its children are unread, it is reported as LEAF if it has no read level and its absolute
     * level is below the initial drill level. It is also LEAF if its parent's read level plus the
     * parent's absolute level exceeds its own. For example, a parent at level 1 with read level 2
     * gives 3, which is above 2 for a node at level 2, so that node is LEAF. Members missing from
     * the map are LEAF.
     */
    public Hierarchy.DrillState getMemberDrillState(IProviderQvCharacteristicMember characteristicMember)
    {
        Hierarchy.DrillState drillState = Hierarchy.DrillState.LEAF;
        String fullName = ((BAECharacteristicMember)characteristicMember).getUniqueKeyInHierarchy();
        if (getNodeInformationMap() != null && getNodeInformationMap().containsKey(fullName))
        {
            BAEHierarchyNodeInfo nodeInfo = getNodeInformationMap().get(fullName);
            if (nodeInfo.isLeaf() == false)
            {
                drillState = Hierarchy.DrillState.COLLAPSED;
                if (nodeInfo.isChildrenRead() && nodeInfo.isFocusNode() == false)
                {
                    drillState = Hierarchy.DrillState.EXPANDED;
                }
                else if (nodeInfo.isChildrenRead() == false)
                {
                    if (nodeInfo.getReadLevel() == -1 && nodeInfo.getAbsoluteLevel() < this.getInitialDrillLevel())
                    {
                        drillState = Hierarchy.DrillState.LEAF;
                    }
                    else
                    {
                        BAEHierarchyNodeInfo parent = nodeInfo.getParent();
                        if (parent != null && parent.getReadLevel() > -1)
                        {

                            if (parent.getReadLevel() + parent.getAbsoluteLevel() > nodeInfo.getAbsoluteLevel())
                                return Hierarchy.DrillState.LEAF;
                        }
                    }
                }
            }
            else
                drillState = Hierarchy.DrillState.LEAF;
        }
        return drillState;
    }

    private IBAESqlResultSet executeStatement(String createStmt)
    {
        return executor.executeSQLStatement(createStmt, this.characteristic.getSelectionObject());
    }

    /**
     * Created on first use. Callers can rely on a non-null map, which accumulates over all
     * processed rows.
     */
    public HashMap<String, BAEHierarchyNodeInfo> getNodeInformationMap()
    {
        if (nodeInformationMap == null)
            nodeInformationMap = new HashMap<String, BAEHierarchyNodeInfo>();
        return nodeInformationMap;
    }

    /**
     * Records one result row as a node info keyed by RESULT_NODE. A parent found under NEW_PARENT
     * is marked as having read children and is linked both ways, so rows must arrive parent before
     * child for the tree to form. The focus check uses only the first focus member and runs before
     * this row is stored, so a focus node is flagged only while a later row is processed.
     */
    public void createHierarchyInformationForResultSet(IBAESqlResultSet rs, BAERsDetailAccessCharacteristicContext context)
    {
        String memberFullName = rs.getString("RESULT_NODE");
        String memberName = rs.getString("RESULT_NODE_NAME");
        int level = rs.getInt("LEVEL");
        boolean isLeaf = "1".equals(rs.getString("IS_LEAF"));
        String parentName = rs.getString("NEW_PARENT");
        BAEHierarchyNodeInfo parentNodeInfo = null;
        if (getNodeInformationMap().containsKey(parentName))
        {
            parentNodeInfo = getNodeInformationMap().get(parentName);
            parentNodeInfo.setChildrenRead(true);
        }

        BAEHierarchyNodeInfo nodeInfo = new BAEHierarchyNodeInfo(memberName, memberFullName, level, isLeaf);
        if (parentNodeInfo != null)
        {
            parentNodeInfo.addKid(nodeInfo);
            nodeInfo.setParent(parentNodeInfo);
        }

        // now check the focus
        if (context != null && !context.getFocusMembers().isEmpty() && context.getFocusMembers().get(0) instanceof BAENode)
        {
            BAENode focusNode = (BAENode)context.getFocusMembers().get(0);
            String focusNodeName = focusNode.getUniqueKeyInHierarchy();
            if (getNodeInformationMap().containsKey(focusNodeName))
            {
                BAEHierarchyNodeInfo focusNodeInfo = getNodeInformationMap().get(focusNodeName);
                focusNodeInfo.setIsFocusNode(true);
            }

        }
        getNodeInformationMap().put(memberFullName, nodeInfo);
    }

    public abstract BAENode getCachedNode(IBAESqlResultSet rs, BAEInfoObject infoObject);

    public abstract ISqlWhereCondition createWherePartForSelections();

    // get all valid single members from selection
    public List<BAESingleMember> getSelectionComponents()
    {
        if (this.selectionIsValid)
        {
            return new ArrayList<BAESingleMember>(membersInSelection.keySet());
        }
        updateMembersInSelection();
        return new ArrayList<BAESingleMember>(membersInSelection.keySet());
    }

    // get all members from selection
    // remove all members from selections that are not valid
    // remove all nodes that are contained in a node selection
    // do not check the exclude of selections
    public List<BAECharacteristicMember> getMembersInSelection()
    {
        if (this.selectionIsValid == false && this.characteristic.supportsSelectionState())
        {
            updateMembersInSelection();
            return new ArrayList<BAECharacteristicMember>(membersInSelection.values());
        }
        return new ArrayList<BAECharacteristicMember>(membersInSelection.values());
    }

    /**
     * With no components, the cache is cleared and marked valid. Otherwise, the first pass skips
     * non-single-member and invalid components. It removes node selections defined on another
     * metadata hierarchy from the component list itself, through the iterator. It then keys each
     * remaining member by its unique hierarchy key, so two members with the same key keep only the
     * later one. The second pass maps every single-member component whose member survived the
     * redundancy check.
     */
    private void updateMembersInSelection()
    {
        IProviderComponentList componentList = characteristic.getSelectionStateComponentList();
        List<IProviderComponent> comps = componentList.getComponents();
        if (comps.isEmpty())
        {
            this.membersInSelection.clear();
            selectionIsValid = true;
            return;
        }

        BAELogger.logDebugMessage(this.characteristic.getSelectionObject(), "START_CHECK_FOR_REDUNDANT_NODES");
        this.membersInSelection.clear();
        HashMap<String, BAECharacteristicMember> listForCheck = new HashMap<String, BAECharacteristicMember>();
        Iterator<IProviderComponent> it = comps.iterator();
        while (it.hasNext())
        {

            IProviderComponent comp = it.next();
            if (comp.getType() != Selection.ComponentType.SINGLE_MEMBER)
                continue;
            BAESingleMember baeSingleMember = (BAESingleMember)comp;
            // do not use invalid selections
            if (baeSingleMember.isSelectionValid() == false)
            {
                continue;
            }
            BAECharacteristicMember member = (BAECharacteristicMember)baeSingleMember.getLow();
            if (member.getType().isNode())
            {
                BAEMdHierarchy selectionMdHierarchy = ((BAENode)member).getHierarchy().getMdHierarchy();
                if (selectionMdHierarchy.equals(this.getMdHierarchy()) == false)
                {
                    // This removes the component from the list returned by getComponents, which
                    // changes the selection state rather than only this cache.
                    it.remove();
                    // the corresponding selection is not valid, because it is defined
                    // on a different hierarchy
                    continue;
                }
            }
            String uniqueKeyInHierarchy = null;
            // use unique hierarchy key for node type, otherwise use name
            uniqueKeyInHierarchy = member.getUniqueKeyInHierarchy();
            if (uniqueKeyInHierarchy == null)
            {
                if (this.isLevelBased())
                {
                    // Reading the nodes of the deepest level fills in the member's unique
                    // hierarchy key, which is then read again.
                    getNodes(this.getMaximumLevel().getLevelNumber());
                    uniqueKeyInHierarchy = member.getUniqueKeyInHierarchy();
                }
                else
                {
                    uniqueKeyInHierarchy = member.getName();
                }
            }
            listForCheck.put(uniqueKeyInHierarchy, member);
        }

        List<BAECharacteristicMember> validMembers;
        // if there are nodes for removals do it
        if (listForCheck.isEmpty() == false && listForCheck.size() > 1)
        {
            validMembers = removeRedundantNodes(listForCheck);
        }
        else
        {
            validMembers = new ArrayList<BAECharacteristicMember>(listForCheck.values());
        }

        // Several components that point to the same valid member are all kept in the map.
        for (IProviderComponent comp : comps)
        {
            if (comp.getType() != Selection.ComponentType.SINGLE_MEMBER)
                continue;
            BAECharacteristicMember member = (BAECharacteristicMember)((BAESingleMember)comp).getLow();
            if (validMembers.contains(member))
                membersInSelection.put((BAESingleMember)comp, member);
        }

        selectionIsValid = true;
        BAELogger.logDebugMessage(this.characteristic.getSelectionObject(), "END_CHECK_FOR_REDUNDANT_NODES");
    }

    public void setSelectionValidity(boolean validity)
    {
        this.selectionIsValid = validity;
    }

    /**
     * This method is used to remove nodes from hierarchy selection which are contained in other
     * nodes, because they do not add value to the filter.
     * 
     * @param listForCheck
     *          - the map which has as a key the node unique name in hierarchy and as a value the
     *          characteristic member
     * @return list of members which do not have a parent in the set. returns an empty list if no
     *         valid members are found
     */
    private List<BAECharacteristicMember> removeRedundantNodes(HashMap<String, BAECharacteristicMember> listForCheck)
    {
        List<BAECharacteristicMember> result = new ArrayList<BAECharacteristicMember>();
        if (listForCheck.isEmpty())
            return result;

        ISqlHierarchyExpressionSource hierarhcyExpressionSource = new SqlHierarchyExpressionSource(this.characteristic.getSelectionObject().getSystemRevision());
        hierarhcyExpressionSource.setHierarchySource(builder.createSourceWithPlaceholder(mdHierarchy));
        ISqlHierarchyNavigationFunction hierarchize = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.HIERARCHIZE);
        hierarhcyExpressionSource.setNavigationExpression(hierarchize);
        ISqlHierarchyNavigationFunction difference = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.DIFFERENCE);
        hierarchize.addSingleFunction(difference);
        ISqlHierarchyNavigationFunction nodes = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.NODES);
        Iterator<Map.Entry<String, BAECharacteristicMember>> it = listForCheck.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, BAECharacteristicMember> next = it.next();
            BAECharacteristicMember member = next.getValue();
            String uniqueKeyInHierarchy = member.getUniqueKeyInHierarchy();
            // Level-based hierarchies keep a null key here. Other hierarchies fall back to the
            // member name, matching the keys chosen in updateMembersInSelection.
            if (uniqueKeyInHierarchy == null && !this.isLevelBased())
            {
                uniqueKeyInHierarchy = member.getName();
            }
            nodes.addParameter(uniqueKeyInHierarchy);
        }
        // DIFFERENCE takes the plain node set as its first argument and the subtree set as its
        // second. The same NODES object is reused as the first parameter of SUBTREE.
        difference.addFunctionToList(1, nodes);
        ISqlHierarchyNavigationFunction subtree = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
        difference.addFunctionToList(2, subtree);
        subtree.addParameter(nodes);
        subtree.addParameter(1);
        ISqlSelectStatement statement = builder.newSelectStatement();
        statement.setFrom(hierarhcyExpressionSource);
        IBAESqlResultSet rs = executeStatement(statement.generate());
        while (rs.next())
        {
            String memberName = rs.getString("RESULT_NODE");
            BAECharacteristicMember validMember = listForCheck.get(memberName);
            result.add(validMember);
        }
        return result;
    }

    /**
     * Matches the key against each level's text, not its name or number. It returns null when no
     * level matches.
     */
    protected BAELevel getLevel(String key)
    {
        List<BAELevel> levels = getLevels();
        for (BAELevel level : levels)
        {
            if (key.equals(level.getLevelText()))
            {
                return level;
            }
        }
        return null;
    }

    /**
     * Only LIST_CHANGED clears the cache. The rebuild waits until the next getSelectionComponents
     * or getMembersInSelection call.
     */
    public void onEvent(IEvent event)
    {
        // invalidate the cache as the selection in the component list has changed
        if (event.getType().equals(EventTypes.LIST_CHANGED))
        {
            this.selectionIsValid = false;
        }
    }

    public String toString()
    {
        return getName();
    }

    /**
     * Per-node data from one result row. It holds the absolute level, the leaf flag, a parent link
     * and children for tree walks, read and display levels (-1 until set) and a focus flag.
     */
    public class BAEHierarchyNodeInfo
    {
        private final int absoluteLevel;
        private final boolean isLeaf;
        private final String memberName;
        private final List<String> membersName;
        private boolean isChildrenRead;
        private int readLevel;
        private int displayLevel;
        private List<BAEHierarchyNodeInfo> kids = null;
        private BAEHierarchyNodeInfo parent = null;
        private String uniqueKeyInHierarchy = null;
        private boolean isFocusNode = false;

        public BAEHierarchyNodeInfo(String memberName, String uniqueKeyInHierarchy, int level, boolean isLeaf)
        {
            this.memberName = memberName;
            this.membersName = null;
            this.absoluteLevel = level;
            this.isLeaf = isLeaf;
            isChildrenRead = false;
            readLevel = -1;
            displayLevel = -1;
            this.uniqueKeyInHierarchy = uniqueKeyInHierarchy;
        }

        /**
         * Here memberName is null and membersName starts as an empty list.
         */
        public BAEHierarchyNodeInfo(List<String> membersName, String uniqueKeyInHierarchy, int level, boolean isLeaf)
        {
            this.memberName = null;
            this.membersName = new ArrayList<String>();
            this.absoluteLevel = level;
            this.isLeaf = isLeaf;
            isChildrenRead = false;
            readLevel = -1;
            displayLevel = -1;
            this.uniqueKeyInHierarchy = uniqueKeyInHierarchy;
        }

        public void setIsFocusNode(boolean isFocusNode)
        {
            this.isFocusNode = isFocusNode;
        }

        public boolean isFocusNode()
        {
            return isFocusNode;
        }

        public int getAbsoluteLevel()
        {
            return absoluteLevel;
        }

        public boolean isLeaf()
        {
            return isLeaf;
        }

        public String getMemberName()
        {
            return memberName;
        }

        public boolean isChildrenRead()
        {
            return isChildrenRead;
        }

        public void setChildrenRead(boolean isChildrenRead)
        {
            this.isChildrenRead = isChildrenRead;
        }

        public void addKid(BAEHierarchyNodeInfo nodeInfo)
        {
            if (this.kids == null)
                kids = new ArrayList<BAEHierarchyNodeInfo>();
            kids.add(nodeInfo);
        }

        public BAEHierarchyNodeInfo getParent()
        {
            return parent;
        }

        public void setParent(BAEHierarchyNodeInfo parent)
        {
            this.parent = parent;
        }

        /**
         * Pushes the read level down the subtree, one less per generation, and stops at -1. For
         * example, setReadLevel(2) gives the node 2, its children 1 and its grandchildren 0. The
         * great-grandchildren receive -1 and keep their default of -1.
         */
        public void setReadLevel(int absoluteLevel)
        {
            // -1 means no read level; kids get one level less
            if (absoluteLevel == -1)
                return;
            this.readLevel = absoluteLevel;
            if (kids != null && kids.isEmpty() == false)
            {
                for (BAEHierarchyNodeInfo kid : kids)
                {
                    kid.setReadLevel(absoluteLevel - 1);
                }
            }
        }

        public int getReadLevel()
        {
            return readLevel;
        }

        public int getDisplayLevel()
        {
            return displayLevel;
        }

        public void setDisplayLevel(int displayLevel)
        {
            this.displayLevel = displayLevel;
        }

        public String getUniqueKeyInHierarchy()
        {
            return uniqueKeyInHierarchy;
        }

        public List<String> getMembersName()
        {
            return membersName;
        }

    }

    /**
     * Clears the member cache of every node type returned by the abstract getNodeTypes. Levels,
     * node information and the selection cache are left as they are.
     */
    public void resetCache()
    {
        List<BAENodeType> nodeTypes = getNodeTypes();
        for (BAENodeType baeNodeType : nodeTypes)
        {
            baeNodeType.resetMemberCache();
        }
        
    }
    
}
