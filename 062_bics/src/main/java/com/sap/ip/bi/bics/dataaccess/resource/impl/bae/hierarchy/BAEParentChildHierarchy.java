/*
 * Reads a parent-child hierarchy from the database a range of levels at a time and links the
 * returned rows into a tree of nodes and leaf members. getNodes reads from the top down to a drill
 * level, and readChildren reads below one node. Both pass the members they create to
 * setupNodesHierarchyStructure, which records nodes in nodeCache, attaches each row to its parent
 * from the current batch or the cache, and collects rows without a parent in roots.
 * alreadyReadLevel and each node's children-level-read count prevent reading the same depth twice.
 * resetCache clears all of this state, so the next getNodes starts again at level 0.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObjectMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BAEParentChildHierarchy extends BAEHierarchy {

    /**
     * Top-level members, in the order they were first linked. These are nodes without a parent
     * key, plus leaves whose parent could not be found. It is null until the first batch is linked
     * and after resetCache, and a contains check keeps duplicates out.
     */
    private List<IProviderCharacteristicMember> roots;

    /**
     * Nodes by name. Rows in a later batch use it to find a parent that was read in an earlier
     * batch, and readChildren uses it to reuse existing node objects instead of creating new ones.
     */
    private final Map<String, BAENode> nodeCache;

    /**
     * Deepest level that getNodes has already linked. The value -1 means nothing has been read, so
     * the first query starts at level 0.
     */
    private int alreadyReadLevel = -1;

    public BAEParentChildHierarchy(final BAECharacteristic characteristic, final BAEMdHierarchy mdHierarchy) {
        super(characteristic, mdHierarchy);
        this.nodeCache = new HashMap<String, BAENode>();

    }

    // -- Provider interface

    @Override
    public List<?> getNodes(int drillLevel) {

        if (drillLevel < 0) {
            throw new IllegalArgumentException("Drill level must not be less than 0 (" + drillLevel + ")");
        }
        
        // A drill level deeper than the hierarchy counts as its maximum level. For example, asking
        // for 10 on a hierarchy whose maximum level is 3 reads up to 3, and a later call asking
        // for 5 is then answered from roots without a query.
        drillLevel = Math.min(drillLevel, getMaximumLevel().getLevelNumber());

        if (drillLevel <= this.alreadyReadLevel)
            return this.roots;

        final IModifiableList<BAEInfoObjectMember> nodes = ModifiableList.createModifiableList(getSessionAnchor());
        // Only the missing levels are queried. With alreadyReadLevel 1 and drillLevel 3, the query
        // asks for levels 2 to 3.
        final int fromLevel = this.alreadyReadLevel + 1;
        final IBAESqlResultSet rs = this.hierarchyManager.getRoots(this, fromLevel, drillLevel);
        while (rs.next()) {
            final BAEInfoObjectMember member = (BAEInfoObjectMember) createMember(rs);
            nodes.add(member);
        }
        rs.closeResultSetAndStatement();
        // drillLevel is passed on as the absolute deepest level loaded, so each node can record
        // how many levels below it are now present.
        setupNodesHierarchyStructure(nodes, drillLevel);
        alreadyReadLevel = drillLevel;
        return this.roots;
    }

    @Override
    public void readChildren(final IProviderNode node, final int drillLevel) {
        BAENode baeNode = (BAENode) node;
        // Only nodes can have children, so a null node or a leaf does nothing.
        if (node == null || !node.getType().isNode())
            return;

        // Registering the node here lets rows read below it find it as their parent in nodeCache,
        // even when it did not come from getNodes.
        if (!nodeCache.containsKey(baeNode.getName())) { // In case of incremental drill down, the node needs to be added here
            nodeCache.put(baeNode.getName(), baeNode);
        }

        final int nodeLevelNumber = node.getLevel().getLevelNumber();

        // A query runs only when the requested depth goes below what getNodes loaded and beyond
        // what this node already holds. Example: a node at level 2 with alreadyReadLevel 2 and
        // drillLevel 1 gives 3 > 2, so its level-3 children are read and the node records 1 level
        // loaded; a repeat call with drillLevel 1 is then skipped.
        if ( (nodeLevelNumber + drillLevel > alreadyReadLevel) && (drillLevel > baeNode.getChildrenlevelRead())) {
            final IModifiableList<BAEInfoObjectMember> nodes = ModifiableList.createModifiableList(getSessionAnchor());

            final int fromLevel = -1 * nodeLevelNumber;
            final IBAESqlResultSet hierarchyNodeInformation = this.hierarchyManager.getChildren(this, node.getName(),
                    fromLevel, drillLevel);

            while (hierarchyNodeInformation.next()) {
                final String memberKey = hierarchyNodeInformation.getString(characteristic.getKeyColumnNameInDimension());

                // Rows for members that are already cached reuse the existing node object, so
                // children attached to it earlier are kept and no duplicate node is created.
                if (nodeCache.containsKey(memberKey)) {
                    nodes.add(this.nodeCache.get(memberKey));
                } else {
                    final BAEInfoObjectMember member = (BAEInfoObjectMember) createMember(hierarchyNodeInformation);
                    nodes.add(member);
                }
            }
            hierarchyNodeInformation.closeResultSetAndStatement();
            // The level passed on is absolute, the node's level plus the drill depth, matching
            // what getNodes passes.
            setupNodesHierarchyStructure(nodes, nodeLevelNumber + drillLevel);
        }
    }

    // -- Consumer facade interface

    public IProviderNode getParent(final IProviderCharacteristicMember member) {
        if (member != null) {
            final BAECharacteristicMember baeMember = (BAECharacteristicMember) member;
            final String parentId = baeMember.getParentKey();
            // A null or empty parent key marks a root, which has no parent, so null is returned.
            if (parentId != null && parentId.length() > 0) {
                final IProviderNode parent = (IProviderNode) this.getNode(characteristic, parentId, true);
                return parent;
            }
        }
        return null;
    }

    @Override
    public IProviderInfoObjectMember getNode(final BAEInfoObject infoObject, final String name, final boolean isNode) {
        // Node lookups are resolved through the node type of the info object, without a database
        // query.
        if (isNode) {

            BAENodeType nodeType = (BAENodeType) getNodeType(infoObject.getName());
            return nodeType.getMember(name);

        }

        // Otherwise the single member is queried and returned only when IS_LEAF is "0". A leaf row
        // or a missing row gives null, and the result set is closed on both paths.
        final IBAESqlResultSet rs = this.hierarchyManager.getNode(this, name);
        if (rs.next()) {
            final String isLeaf = rs.getString("IS_LEAF");
            if ("0".equals(isLeaf)) {
                final IProviderInfoObjectMember member = createMember(rs);
                rs.closeResultSetAndStatement();
                return member;
            }

        }
        rs.closeResultSetAndStatement();
        return null;
    }

    @Override
    public List<?> getMembers(final IProviderComponent selection, final int maxMembers) {
        final List<IProviderInfoObjectMember> members = new ArrayList<IProviderInfoObjectMember>();
        // A null selection returns an empty list without any query. maxMembers is handed to the
        // hierarchy manager to limit the rows.
        if (selection != null) {
            final IBAESqlResultSet membersResultSet = this.hierarchyManager.getMembers(selection, this, maxMembers);
            while (membersResultSet.next()) {
                final IProviderInfoObjectMember member = createMember(membersResultSet);
                members.add(member);
            }
            membersResultSet.closeResultSetAndStatement();
        }
        return members;
    }

    @Override
    public List<BAENodeType> getNodeTypes() {
        // The map is created on first use with one node type for the characteristic. A new list is
        // returned on each call, so changing it does not change the map.
        if (this.nodeTypes == null) {
            this.nodeTypes = new HashMap<String, BAENodeType>();

            final BAENodeType nodeType = createNodeType(characteristic);
            addNodeTypeInternal(nodeType);
        }
        return new ArrayList<BAENodeType>(this.nodeTypes.values());
    }

    /**
     * Links each member of a newly read batch into the tree. levelRead is the absolute deepest
     * level loaded by that read.
     */
    private void setupNodesHierarchyStructure(final IModifiableList<BAEInfoObjectMember> nodes, final int levelRead) {
        for (final BAEInfoObjectMember element : nodes) {
            if (element instanceof BAENode) {
                final BAENode baeNode = (BAENode) element;

                this.nodeCache.put(baeNode.getName(), baeNode);
                // For example, a node at level 1 with levelRead 3 records 2 levels loaded below
                // it.
                baeNode.setChildrenLevelRead(levelRead - baeNode.getLevelInHierarchy());

                String parentID = baeNode.getParentKey();
                if (parentID == null || parentID.isEmpty()) {

                    if (this.roots == null)
                        this.roots = new ArrayList<IProviderCharacteristicMember>();

                    if (!this.roots.contains(baeNode)) {
                        this.roots.add(baeNode);
                    }
                } else {

                    // The parent is looked up by key first in the current batch, then in
                    // nodeCache, so parents from earlier reads are found. A node whose parent is
                    // found in neither place is attached nowhere and is not added to roots.
                    BAENode parent = (BAENode) nodes.get(parentID);
                    if (parent == null) {
                        final IProviderCharacteristicMember foundParent = this.nodeCache.get(parentID);
                        if (foundParent != null && foundParent.getType().isNode())
                            parent = (BAENode) foundParent;
                    }
                    if (parent != null) {
                        parent.addChild(element);
                        // The parent records one more level than the child. For example, a child
                        // at level 2 with levelRead 3 gives the parent 2.
                        parent.setChildrenLevelRead(levelRead - baeNode.getLevelInHierarchy() + 1);
                        baeNode.setParent(parent);
                    }
                }

            } else {
                if (element instanceof BAECharacteristicMember) {
                    final BAECharacteristicMember member = (BAECharacteristicMember) element;
                    String parentID = member.getParentKey();
                    BAENode parent = (BAENode) nodes.get(parentID);
                    if (parent == null) {
                        final IProviderInfoObjectMember foundParent = this.nodeCache.get(parentID);
                        parent = (BAENode) foundParent;
                    }

                    // Unlike a node, a leaf whose parent cannot be found is treated as a root.
                    if (parent != null) {
                        parent.setChildrenLevelRead(levelRead - member.getLevelInHierarchy() + 1);
                        parent.addChild(member);
                    } else {
                        if (this.roots == null)
                            this.roots = new ArrayList<IProviderCharacteristicMember>();

                        if (!this.roots.contains(member))
                            this.roots.add(member);
                    }

                }
            }
        }
    }

    @Override
    public boolean isLevelBased() {
        // Parent-child hierarchies are navigated by parent keys, not by fixed levels.
        return false;
    }

    @Override
    public IProviderQvCharacteristicMember getHierarchyMember(final String tupleElementValue) {
        // A tuple value found in the node information map is resolved by its mapped member name:
        // non-leaf entries through the node type, leaves through the characteristic. Any other
        // value is used directly as a member key of the characteristic.
        HashMap<String, BAEHierarchyNodeInfo> nodeInformationMap = getNodeInformationMap();
        if (nodeInformationMap != null && nodeInformationMap.containsKey(tupleElementValue)) {
            BAEHierarchyNodeInfo baeHierarchyNodeInfo = nodeInformationMap.get(tupleElementValue);
            String memberName = baeHierarchyNodeInfo.getMemberName();

            if (!baeHierarchyNodeInfo.isLeaf()) {
                BAENodeType nodeType = (BAENodeType) getNodeType(this.characteristic.getName());
                final IProviderQvCharacteristicMember member = (IProviderQvCharacteristicMember) nodeType.getMember(memberName);
                return member;
            } else {
                final IProviderCharacteristicMember member = this.characteristic.getMember(memberName);
                return (BAEQvCharacteristicMember) member;

            }
        } 
        return (IProviderQvCharacteristicMember) this.characteristic.getMember(tupleElementValue);
    }

    @Override
    public BAENode getCachedNode(final IBAESqlResultSet baeSQLResultSet, final BAEInfoObject characteristic) {
        // Returns the node only if the node type already caches the key read from the row's key
        // column. Otherwise it returns null and runs no query.
        final BAENodeType nodeType = (BAENodeType) getNodeType(characteristic.getName());
        if (nodeType != null) {
            final String nodeId = baeSQLResultSet.getString(((BAECharacteristic) characteristic).getKeyColumnNameInDimension());
            if (nodeType.hasMemberInCache(nodeId)) {
                final IProviderInfoObjectMember member = nodeType.getMember(nodeId);
                return (BAENode) member;
            }
        }
        return null;
    }

    @Override
    public ISqlWhereCondition createWherePartForSelections() {

        // Builds one IN condition on the selected member names, expanding each selected node to
        // itself plus its subtree. For example, node A with subtree B, C together with leaf D
        // gives IN (A, B, C, D). If nothing is selected, null is returned instead of a condition.
        final List<String> membersInFilter = new ArrayList<String>();

        final List<BAECharacteristicMember> selectionMembers = this.getMembersInSelection();
        ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
        for (final BAEInfoObjectMember member : selectionMembers) {
            final BAECharacteristicMember baeMember = (BAECharacteristicMember) member;
            if (baeMember.getType().isNode()) {
                final BAENode baeNode = (BAENode) member;
                membersInFilter.add(baeNode.getName());
                final List<BAEInfoObjectMember> subtree = baeNode.getSubtree();
                for (final BAEInfoObjectMember node : subtree)
                    membersInFilter.add(node.getName());
            } else {
                membersInFilter.add(baeMember.getName());
            }
        }
        if (!membersInFilter.isEmpty()) {
            condition.addPart(builder.createWherePart(this.characteristic.getName(), WhereOperator.IN, membersInFilter));
            return condition;
        }
        return null;
    }

    @Override
    public void resetCache() {
        // Clears the in-memory tree as well as the base caches, so the next read queries the
        // database again from level 0.
        super.resetCache();
        this.alreadyReadLevel = -1;
        this.nodeCache.clear();
        this.roots = null;
    }

}
