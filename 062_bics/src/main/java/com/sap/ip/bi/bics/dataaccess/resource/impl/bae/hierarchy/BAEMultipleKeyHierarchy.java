/*
 * Reads a hierarchy over a compound characteristic whose key is made of several part
 * characteristics, by building SQL against the hierarchy view and one dimension view and turning
 * the rows into nodes and leaf members. getNodes is the entry point. It caps the requested drill
 * level and, when that level is deeper than anything read so far, runs getRootsSqlResult (which
 * may first call getRootNames), makes a member from each row with createMember, and links them in
 * setupNodesHierarchyStructure, which fills the shared roots list and nodeCache.
 * createHierarchyInformationForResultSet and getHierarchyMember work on the base class's node
 * information map for result-set rows. Several navigation methods throw
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.BAERsDetailAccessCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSourceWithPlaceholder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLDataType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SqlJoinType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyNavigationFunction;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyExpressionSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.impl.SqlHierarchyNavigationFunctionCreator;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.impl.SqlColumnPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hierarchy for a multiple-key characteristic, read level range by level range and kept in memory
 * between calls.
 */
public class BAEMultipleKeyHierarchy extends BAEHierarchy {

    /**
     * The same object as characteristic, cast to the multiple-key type. It supplies the ordered
     * part characteristics whose key columns build the select list and the dimension join; a
     * characteristic of another type fails the cast in the constructor.
     */
    protected final BAEMultipleKeyCharacteristic compoundCharacteristic;

    /**
     * Deepest drill level already fetched; -1 means nothing was read, so the first fetch starts at
     * level 0.
     */
    private int alreadyReadLevel = -1;

    /**
     * Members with no resolvable parent. It stays null until the first root is found, so getNodes
     * returns null if no read has produced a root.
     */
    private List<IProviderCharacteristicMember> roots;

    /**
     * Nodes keyed by name, kept across reads so that nodes fetched in a later, deeper read can
     * find parents fetched earlier.
     */
    private final Map<String, BAENode> nodeCache;

    public BAEMultipleKeyHierarchy(final BAECharacteristic characteristic, final IProviderMdHierarchy hierarchy) {
        super(characteristic, (BAEMdHierarchy) hierarchy);

        this.compoundCharacteristic = (BAEMultipleKeyCharacteristic) characteristic;
        this.nodeCache = new HashMap<>();
    }

    /**
     * Left empty, so the base class's registration step does nothing for this type.
     */
    @Override
    protected void registerOnComponentList() {}

    @Override
    public List getNodes(int drillLevel) {
        // Negative levels are rejected before any caching or SQL.
        if (drillLevel < 0) {
            throw new IllegalArgumentException("Drill level must not be less than 0 (" + drillLevel + ")");
        }
        // Requests beyond the hierarchy depth are capped; with a maximum level of 3, a request for
        // 5 reads up to 3.
        drillLevel = Math.min(drillLevel, getMaximumLevel().getLevelNumber());
        // Already covered: if levels 0 to 2 were read, a request for 1 or 2 returns the cached
        // roots without running SQL.
        if (drillLevel <= alreadyReadLevel) {
            return roots;
        }

        IModifiableList<BAEInfoObjectMember> nodes = ModifiableList.createModifiableList(getSessionAnchor());
        // Only the unread levels are fetched; the first call always starts at 0, and after reading
        // to 2 the next read starts at 3.
        final int fromLevel = alreadyReadLevel + 1;

        IBAESqlResultSet rs = getRootsSqlResult(fromLevel, drillLevel);
        while (rs.next()) {
            final BAEInfoObjectMember member = (BAEInfoObjectMember) createMember(rs);
            nodes.add(member);
        }
        // The result set is closed before the structure is built, because the members hold
        // everything the linking step needs.
        rs.closeResultSetAndStatement();

        // Linking must run before alreadyReadLevel moves up, because it computes each node's
        // children level read from the new depth.
        setupNodesHierarchyStructure(nodes, drillLevel);
        alreadyReadLevel = drillLevel;

        return roots;
    }

    @Override
    protected IProviderInfoObjectMember createMember(final IBAESqlResultSet rs) {
        String nodeId = null;
        IProviderInfoObjectMember member = null;
        // isLevelBased returns false in this class, so the member is always taken from the
        // characteristic's cache under its QUERY_NODE value.
        if (!isLevelBased()) {
            nodeId = rs.getString("QUERY_NODE");
            member = characteristic.addMemberToCache(nodeId, this, rs);
        }
        // Node members are also registered with the node type named after the characteristic,
        // which is where getHierarchyMember and getCachedNode look them up later.
        if (member != null && member.getType().isNode()) {
            final BAENodeType nodeType = (BAENodeType) getNodeType(characteristic.getName());
            ((BAENode) member).setNodeType(nodeType);
            nodeType.addMember((BAENode) member);
        }
        return member;
    }

    /**
     * Builds and runs the main select: for each part, its key column, its text column when
     * different, and RESULT_NODE_NAME_n, followed by the level, leaf and parent columns, a left
     * join to a parent lookup and a join to the dimension view.
     */
    private IBAESqlResultSet getRootsSqlResult(final int fromLevel, final int drillLevel) {
        List<String> rootNames = null;
        // Root names are needed only for the level-range query, so the single-level case avoids
        // this extra statement.
        if (fromLevel != drillLevel) {
            rootNames = getRootNames();
        }
        ISqlSelectStatement stmt = builder.newSelectStatement();
        stmt.setDistinct(true);
        // Parts are numbered from 1, giving RESULT_NODE_NAME_1..n; the dimension join loop and
        // createHierarchyInformationForResultSet use the same numbering and part order.
        int x = 0;
        List<IProviderCharacteristic> partCharacteristics = compoundCharacteristic.getPartCharacteristics();
        for (IProviderCharacteristic baeCharacteristic : partCharacteristics) {
            x++;
            String keyColumn = ((BAECharacteristic) baeCharacteristic).getKeyColumnNameInDimension();
            String textColumn = ((BAECharacteristic) baeCharacteristic).getTextColumnNameInDimension();
            stmt.addColumn(keyColumn);
            // A part whose key and text share one column adds it only once.
            if (!keyColumn.equals(textColumn)) {
                stmt.addColumn(textColumn);
            }
            stmt.addColumn("RESULT_NODE_NAME_" + x);
        }
        stmt.addColumn("LEVEL");
        stmt.addColumn("LEVEL_NAME");
        stmt.addColumn("IS_LEAF");
        stmt.addColumn("NEW_PARENT");
        stmt.addColumn("RESULT_NODE");

        ISqlColumn joinColumn; // select from table or sub select?

        // Range read: one SUBTREE(root, fromLevel, drillLevel) per root, combined with UNIONALL.
        // For example, two roots read from 0 to 2 give two SUBTREE calls, each covering levels 0
        // to 2.
        if (fromLevel != drillLevel) {

            ISqlHierarchyExpressionSource hierarhcyExpressionSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
            ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(mdHierarchy);
            hierarhcyExpressionSource.setAlias("HierView");
            hierarhcyExpressionSource.setHierarchySource(sourceWithPlaceholder);

            // Rows from the subtree expression are joined to their parent through RESULT_NODE,
            // whereas the single-level branch joins through QUERY_NODE.
            joinColumn = builder.createColumn("RESULT_NODE");
            joinColumn.setTableName("HierView");

            ISqlHierarchyNavigationFunction unionAll = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.UNIONALL);

            for (int i = 0; i < rootNames.size(); i++) {
                final ISqlHierarchyNavigationFunction subtreeFunction = SqlHierarchyNavigationFunctionCreator
                        .create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
                subtreeFunction.addParameter(rootNames.get(i));
                subtreeFunction.addParameter(fromLevel);
                subtreeFunction.addParameter(drillLevel);
                unionAll.addParameter(subtreeFunction);
            }

            hierarhcyExpressionSource.setNavigationExpression(unionAll);
            stmt.setFrom(hierarhcyExpressionSource);

        } else {
            // Single-level read: fromLevel equals drillLevel, so a plain LEVEL filter on the
            // hierarchy source is enough; the first call with drill level 0 takes this branch.
            ISqlWherePart wherePart = builder.createWherePart("LEVEL", WhereOperator.EQUAL, fromLevel + "");
            stmt.setWhereCondition(wherePart);

            joinColumn = builder.createColumn("QUERY_NODE");
            joinColumn.setTableName("HierView");

            ISqlSourceWithPlaceholder sourceWithPlaceholder = builder.createSourceWithPlaceholder(mdHierarchy);
            sourceWithPlaceholder.setAlias("HierView");
            stmt.setFrom(sourceWithPlaceholder);
        }

        stmt.addColumn(joinColumn);

        // Parent lookup subquery mapping each QUERY_NODE to its RESULT_NODE, exposed as NEW_PARENT
        // for the outer select and later read by createHierarchyInformationForResultSet.
        ISqlSelectStatement parentSelect = builder.newSelectStatement();
        parentSelect.setAlias("parentTable");
        parentSelect.addColumn("QUERY_NODE");
        ISqlColumn newParentCol = builder.createColumn("RESULT_NODE");
        newParentCol.setColumnAlias("NEW_PARENT");
        parentSelect.addColumn(newParentCol);

        ISqlHierarchyExpressionSource parentSource = new SqlHierarchyExpressionSource(characteristic.getSelectionObject().getSystemRevision());
        parentSelect.setFrom(parentSource);
        parentSource.setHierarchySource(builder.createSourceWithPlaceholder(mdHierarchy));

        final ISqlHierarchyNavigationFunction parentNavigationFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.SUBTREE);
        parentSource.setNavigationExpression(parentNavigationFunction);

        final ISqlHierarchyNavigationFunction membersFunction = SqlHierarchyNavigationFunctionCreator.create(SqlHierarchyNavigationFunctionCreator.NavigationFunctionName.MEMBERS);
        parentNavigationFunction.addParameter(membersFunction);
        parentNavigationFunction.addParameter(-1);
        parentNavigationFunction.addParameter(-1);

        ISQLJoin parentColumnJoin = builder.createJoin();
        // A left outer join keeps rows that have no match in the parent lookup; their NEW_PARENT
        // is null.
        parentColumnJoin.setJoinType(SqlJoinType.LEFT_OUTER);
        parentColumnJoin.setJoinSelectStatement(parentSelect);
        ISqlColumn parentRightPart = builder.createColumn("QUERY_NODE");
        parentRightPart.setTableName("parentTable");
        parentColumnJoin.setOnLeft(joinColumn);
        parentColumnJoin.setOnRight(parentRightPart);

        stmt.addJoin(parentColumnJoin);

        // Every part is joined against the dimension view of the first part, under the alias
        // DimView.
        String dimensionViewName = ((BAECharacteristic) compoundCharacteristic.getPartCharacteristics().get(0)).getDimensionColumnViewName();

        ISQLJoin join = builder.createJoin();
        ISqlSource dimView = builder.createSource(dimensionViewName, "DimView");
        join.setJoinTable(dimView);
        join.setWithMultipleOnParts(true);
        int index = 0;

        // Each RESULT_NODE_NAME_n must equal the key of part n, cast to VARCHAR_200 so that it
        // compares as text with the hierarchy column; all pairs together form the join condition.
        for (IProviderCharacteristic baeCharacteristic : partCharacteristics) {
            index++;
            SqlColumnPair pair = new SqlColumnPair();
            ISqlColumn resNode = builder.createColumn("RESULT_NODE_NAME_" + index);
            resNode.setTableName("HierView");
            pair.setLeftPart(resNode);

            ISqlColumn keyCol = builder.createColumn(((BAECharacteristic) baeCharacteristic).getKeyColumnNameInDimension());
            keyCol.setTableName("DimView");
            keyCol.setCastType(SQLDataType.VARCHAR_200);
            pair.setRightPart(keyCol);
            join.addMultipleOnPart(pair);
        }
        stmt.addJoin(join);

        IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
        return executor.executeSQLStatement(stmt, characteristic.getSelectionObject());
    }

    /**
     * Returns the RESULT_NODE values at level 0 in the order the database returns them; these are
     * the starting points for the SUBTREE calls.
     */
    private List<String> getRootNames() {
        List<String> rootNames = new ArrayList<String>();
        ISqlSelectStatement stmt = builder.newSelectStatement();
        ISqlColumn resultNode = builder.createColumn("RESULT_NODE");
        String roots = "ROOTS";
        resultNode.setColumnAlias(roots);
        stmt.addColumn(resultNode);
        stmt.setWhereCondition(builder.createWherePart("LEVEL", WhereOperator.EQUAL, "0"));
        stmt.setFrom(builder.createSourceWithPlaceholder(mdHierarchy));

        IBAESqlExecutor executor = characteristic.getSelectionObject().getConnection();
        IBAESqlResultSet result = executor.executeSQLStatement(stmt, SQLStatementPurpose.GET_ROOT_NAMES, characteristic.getSelectionObject());

        // When wasNull reports true, the rows are not read and the list stays empty.
        if (!result.wasNull()) {
            while (result.next()) {
                final String rootId = result.getString(roots);
                rootNames.add(rootId);
            }
            result.closeResultSetAndStatement();
        }
        return rootNames;
    }

    /**
     * Links freshly read members into parent-child structure and collects roots. The parent is
     * looked up first among this batch, then in nodeCache for nodes from earlier reads.
     */
    private void setupNodesHierarchyStructure(final IModifiableList<BAEInfoObjectMember> nodes, final int levelRead) {
        for (BAEInfoObjectMember element : nodes) {
            BAENode baeNode;
            if (element instanceof BAENode) {
                baeNode = (BAENode) element;
                // The node is cached before linking so that later elements in this batch and later
                // reads can resolve it as a parent.
                nodeCache.put(baeNode.getName(), baeNode);
                // Levels below this node that are now loaded; reading up to level 3 gives a node
                // at level 1 the value 2.
                baeNode.setChildrenLevelRead(levelRead - baeNode.getLevelInHierarchy());
                String parentID = baeNode.getParentKey();
                if ((parentID != null) && (!parentID.isEmpty())) {
                    BAENode parent = (BAENode) nodes.get(parentID);
                    if (parent == null) {
                        final IProviderCharacteristicMember foundParent = nodeCache.get(parentID);
                        if (foundParent != null && foundParent.getType().isNode()) {
                            parent = (BAENode) foundParent;
                        }
                    }
                    if (parent != null) {
                        parent.addChild(element);
                        // The parent's value is one more than the child's share; with levelRead 3
                        // and a child at level 2, the parent gets 2, the same as its own node
                        // computation gives for level 1.
                        parent.setChildrenLevelRead(levelRead - baeNode.getLevelInHierarchy() + 1);
                        baeNode.setParent(parent);
                    }
                } else {

                    // A null or empty parent key makes the node a root; the contains check keeps a
                    // root that is read again from being listed twice.
                    if (roots == null) {
                        roots = new ArrayList<IProviderCharacteristicMember>();
                    }
                    if (!roots.contains(baeNode)) {
                        roots.add(baeNode);
                    }
                }
            } else if (element instanceof BAECharacteristicMember) {
                // Leaf members are resolved like nodes but without a check for an empty parent
                // key, and a parent found in nodeCache is cast to BAENode without a type check. An
                // unresolved leaf becomes a root.
                final BAECharacteristicMember member = (BAECharacteristicMember) element;
                String parentID = member.getParentKey();
                BAENode parent = (BAENode) nodes.get(parentID);
                if (parent == null) {
                    IProviderInfoObjectMember foundParent = nodeCache.get(parentID);
                    parent = (BAENode) foundParent;
                }
                if (parent != null) {
                    parent.setChildrenLevelRead(levelRead - member.getLevelInHierarchy() + 1);
                    parent.addChild(member);
                } else {
                    if (roots == null) {
                        roots = new ArrayList<IProviderCharacteristicMember>();
                    }
                    if (!roots.contains(member)) {
                        roots.add(member);
                    }
                }
            }
        }
    }

    /**
     * Always returns null; parents are linked on the members themselves in
     * setupNodesHierarchyStructure.
     */
    public IProviderNode getParent(final IProviderCharacteristicMember member) {
        return null;
    }

    @Override
    public List<BAENodeType> getNodeTypes() {
        // On first use, creates a single node type for the characteristic; each call returns a new
        // list copied from the map.
        if (nodeTypes == null) {
            nodeTypes = new HashMap<String, BAENodeType>();
            final BAENodeType nodeType = createNodeType(characteristic);
            addNodeTypeInternal(nodeType);
        }
        return new ArrayList<BAENodeType>(nodeTypes.values());
    }

    /**
     * Records one result-set row as node information keyed by RESULT_NODE, joining the part names
     * RESULT_NODE_NAME_1..n in part order.
     */
    @Override
    public void createHierarchyInformationForResultSet(final IBAESqlResultSet rs, final BAERsDetailAccessCharacteristicContext context) {
        String memberFullName = rs.getString("RESULT_NODE");
        List<IProviderCharacteristic> parts = compoundCharacteristic.getPartCharacteristics();
        int index = 0;
        List<String> membersName = new ArrayList<String>();

        for (IProviderCharacteristic part : parts) {
            index++;
            String memberName = rs.getString("RESULT_NODE_NAME_" + index);
            membersName.add(memberName);
        }

        int level = rs.getInt("LEVEL");
        // Only the string "1" marks a leaf; null or any other value gives a non-leaf.
        boolean isLeaf = "1".equals(rs.getString("IS_LEAF"));
        String parentName = rs.getString("NEW_PARENT");
        BAEHierarchy.BAEHierarchyNodeInfo parentNodeInfo = null;

        // A parent is linked only if its row was recorded earlier, so rows must arrive with
        // parents before children. A parent that gains a child is marked as having its children
        // read.
        if (getNodeInformationMap().containsKey(parentName)) {
            parentNodeInfo = getNodeInformationMap().get(parentName);
            parentNodeInfo.setChildrenRead(true);
        }

        BAEHierarchyNodeInfo nodeInfo = new BAEHierarchyNodeInfo(membersName, memberFullName, level, isLeaf);

        if (parentNodeInfo != null) {
            parentNodeInfo.addKid(nodeInfo);
            nodeInfo.setParent(parentNodeInfo);
        }

        // Only the first focus member is considered, and only when it is a node; its entry is
        // flagged if it is already in the map.
        if (context != null && !context.getFocusMembers().isEmpty() && context.getFocusMembers().get(0) instanceof BAENode) {

            BAENode focusNode = (BAENode) context.getFocusMembers().get(0);
            String focusNodeName = focusNode.getUniqueKeyInHierarchy();

            if (getNodeInformationMap().containsKey(focusNodeName)) {
                BAEHierarchy.BAEHierarchyNodeInfo focusNodeInfo = getNodeInformationMap().get(focusNodeName);
                focusNodeInfo.setIsFocusNode(true);
            }
        }

        // Stored last, so a repeated RESULT_NODE replaces the earlier entry, while parents keep
        // any reference they already added.
        getNodeInformationMap().put(memberFullName, nodeInfo);
    }

    @Override
    public void readChildren(final IProviderNode node, final int drillLevel) {
        // Child loading is not supported here; deeper levels come through getNodes.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isLevelBased() {
        return false;
    }

    @Override
    public IProviderInfoObjectMember getNode(final BAEInfoObject infoObject, final String name, final boolean isNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getMembers(final IProviderComponent selection, final int maxMembers) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getMembers() {
        throw new UnsupportedOperationException();
    }

    @Override
    public IProviderQvCharacteristicMember getHierarchyMember(final String tupleElementValue) {
        HashMap<String, BAEHierarchyNodeInfo> nodeInformationMap = getNodeInformationMap();

        // Values found in the node information map are resolved by their unique key; any other
        // value falls through to a direct characteristic lookup.
        if (nodeInformationMap != null && nodeInformationMap.containsKey(tupleElementValue)) {

            final BAEHierarchyNodeInfo baeHierarchyNodeInfo = nodeInformationMap.get(tupleElementValue);
            baeHierarchyNodeInfo.getMemberName();
            IProviderQvCharacteristicMember member;
            // Non-leaves are looked up in the node type filled by createMember, and leaves in the
            // characteristic itself.
            if (!baeHierarchyNodeInfo.isLeaf()) {
                final BAENodeType nodeType = (BAENodeType) getNodeType(characteristic.getName());
                member = (IProviderQvCharacteristicMember) nodeType.getMember(baeHierarchyNodeInfo.getUniqueKeyInHierarchy());
            } else {
                member = (BAEQvCharacteristicMember) characteristic.getMember(baeHierarchyNodeInfo.getUniqueKeyInHierarchy());
            }
            return member;
        }

        return (IProviderQvCharacteristicMember) characteristic.getMember(tupleElementValue);
    }

    @Override
    public BAENode getCachedNode(IBAESqlResultSet baeSQLResultSet, final BAEInfoObject characteristic) {
        // Reads the node id from the characteristic's dimension key column in the current row and
        // returns the cached node only if the node type already holds it; otherwise the result is
        // null.
        BAENodeType nodeType = (BAENodeType) getNodeType(characteristic.getName());
        if (nodeType != null) {
            String nodeId = baeSQLResultSet.getString(((BAECharacteristic) characteristic).getKeyColumnNameInDimension());
            if (nodeType.hasMemberInCache(nodeId)) {
                IProviderInfoObjectMember member = nodeType.getMember(nodeId);
                return (BAENode) member;
            }
        }
        return null;
    }

    @Override
    public ISqlWhereCondition createWherePartForSelections() {
        // Returns null, so this hierarchy adds no where condition for selections.
        return null;
    }
}
