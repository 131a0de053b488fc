package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.IntersectionType;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeChildrenCountEstimateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeSubListChildrenAccessSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents one Node of the Hierarchy
 * 
 * 
 */
public class Node extends CharacteristicMember implements INode {
    protected IProviderNode providerNode;
    protected IHierarchyBase hierarchy;
    protected INode parent;
    protected INodeType nodeType;
    private String nodeName;

    /**
     * Creates the node object
     * 
     * @optlevel 0
     * 
     * @param hierarchy
     *            The corresponding hierarchy
     * @param providerNode
     *            The matching provider node object
     */
    public Node(IHierarchyBase hierarchy, IProviderNode providerNode) {
        // The member part of this node is bound to the characteristic of its hierarchy.
        super(hierarchy.getCharacteristicBase(), providerNode);
        this.providerNode = providerNode;
        this.hierarchy = hierarchy;
    }

    public boolean isLeaf() {
        return providerNode.isLeaf();
    }

    /**
     * Gets the immediate child nodes
     * 
     * @optlevel 1
     * 
     * @return The child nodes (one drill level)
     */

    @SuppressWarnings("unchecked")
    public IUnmodifiableList<ICharacteristicMember> getChildren() {
        return getChildren(1);
    }

    /**
     * Gets all nodes that are valid elements for the drill level of this node, this is children and grand-children below the current node
     * (included only if we do not reach the end of the hierarchy)
     * 
     * @optlevel 1
     * 
     * @param drillLevel
     *            The drill level in relation to the current node
     * 
     * @return The child nodes (drill level number of sub levels)
     */

    @SuppressWarnings("unchecked")
    public IUnmodifiableList<ICharacteristicMember> getChildren(int drillLevel) {
        // Both a null and an empty provider result become a new empty list, so callers never
        // receive null.
        List children = providerNode.getChildren(drillLevel);
        if (children == null || children.size() == 0) {
            return ModifiableList.createModifiableList(getSessionAnchor(), 0);
        }
        return hierarchy.getNodesFromProviderNodes(children);
    }

    /**
     * Does the node has a parent
     * 
     * @optlevel 1
     * 
     * @return boolean
     */
    public boolean hasParent() {
        return providerNode.hasParent();
    }

    /**
     * Gets the parent node
     * 
     * @optlevel 1
     * 
     * @return The parent node
     */

    public INode getParent() {
        // The parent is cached only once it is found, so for a root node hasParent is asked again
        // on every call.
        if (parent == null) {
            if (hasParent()) {
                IProviderNode providerParent = providerNode.getParent();
                // This local variable hides the nodeType field, so resolving the parent does not
                // fill this node's type cache. The parent is looked up through the node type of
                // the parent's own type name.
                INodeTypeBase nodeType = hierarchy.getNodeTypeBase(providerParent.getNodeType().getName());
                parent = nodeType.getMember(providerParent).getNode();
            }
        }
        return parent;
    }

    /**
     * Gets all parent node relative to the current node
     * 
     * @optlevel 1
     * 
     * @return The parent nodes
     */

    public IUnmodifiableList<INode> getAncestorsPathNodes() {
        IUnmodifiableList<INode> ancestorsPathNodes = hierarchy.getAncestorsPathNodes(this);
        return ancestorsPathNodes;
    }

    /**
     * Gets the level that has been defined for this node
     * 
     * @optlevel 1
     * 
     * @return The matching drill level
     */

    public ILevel getLevel() {
        // A node without a provider level has no level. Otherwise the level is matched by level
        // number.
        if (providerNode.getLevel() == null) {
            return null;
        }
        return hierarchy.getLevel(providerNode.getLevel().getLevelNumber());
    }

    /**
     * Gets the node type of this node
     * 
     * @optlevel 1
     * 
     * @return The node type
     */

    public INodeType getNodeType() {
        // Resolved by type name on first use and then cached.
        if (nodeType == null) {
            nodeType = hierarchy.getNodeType(providerNode.getNodeType().getName());
        }
        return nodeType;
    }

    /**
     * @private
     */
    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
        serializer.serializeNode(this, domWriter, mode);
    }

    /**
     * Gets the hierarchy which this node belongs to
     * 
     * @optlevel 2
     * 
     * @return The hierarchy
     */
    public IHierarchy getHierarchy() {
        return hierarchy;
    }

    /**
     * Returns the serialized node name
     * 
     * @return The node name
     */
    public String getNodeName() {
        if (nodeName == null) {
            // Cached after the first call, as a pair of node type name and node name.
            nodeName = ComponentSerializer.serialize(getNodeType().getName(), getName());
        }
        return nodeName;
    }

    /**
     * Returns the serialized member identifier which can be used without an information object.
     * 
     * @optlevel 1
     * 
     * @return The member identifier of the current element (serialized)
     */
    @Override
    public String getMemberIdentifier() {
        // Not cached, unlike the global identifier. It has three parts: the hierarchy node member
        // type, the node type name and the node name.
        return ComponentSerializer.serialize(new String[] { MemberType.HIERARCHY_NODE.getName(), getNodeType().getName(), getName() });
    }

    /**
     * Returns the serialized global (i.e. including the owning info object) member identifier.
     * 
     * @optlevel 1
     * 
     * @return The member identifier of the current element (serialized)
     */
    @Override
    public String getGlobalMemberIdentifier() {
        if (globalIdentifier == null) {
            // Adds the info object name as the second of four parts. The result is stored in the
            // inherited field on first use.
            globalIdentifier = ComponentSerializer.serialize(new String[] { MemberType.HIERARCHY_NODE.getName(),
                    getInfoObject().getName(), getNodeType().getName(), getName() });
        }
        return globalIdentifier;
    }

    /**
     * Check if the specified node is a descandant of this node in this hierarchy.
     * 
     * @optlevel 1
     * 
     * @param descendant
     *            The node to be checked for being descendant.
     * 
     * @return true, if the given node is an descandant of this node in this hierarchy, false otherwise.
     */
    public boolean isDescendantNode(INode descendant) {
        // The walk starts at the descendant's parent, so a node is never reported as its own
        // descendant. It ends with false at a node whose getParent returns null.
        if (descendant == null) {
            return false;
        }
        INode parent = descendant;
        while (true) {
            parent = parent.getParent();
            // A reference comparison against the wrapper objects returned by getParent.
            if (parent == this) {
                return true;
            }
            if (parent == null) {
                return false;
            }
        }
    }

    /**
     * Returns the total number of child nodes.
     * 
     * @optlevel 1
     * 
     * @return the total number of child nodes
     */
    public int countChildren() {
        // Without sub-list support, the provider's full child list is loaded just to count it.
        if (providerNode instanceof IProviderNodeSubListChildrenAccessSupport) {
            return ((IProviderNodeSubListChildrenAccessSupport) providerNode).countChildren();
        }
        return providerNode.getChildren().size();
    }

    /**
     * Returns an estimate of the total number of child nodes. If the count is not known by the provider, this method will return -1. Here,
     * the length of the nodelist is limited by the provider
     * 
     * @optlevel 1
     * 
     * @return the total number of child nodes or -1
     */
    public int countChildrenEstimate() {
        if (providerNode instanceof IProviderNodeChildrenCountEstimateSupport) {
            return ((IProviderNodeChildrenCountEstimateSupport) providerNode).countChildrenEstimate();
        }
        // -1 means the count is unknown.
        return -1;
    }

    /**
     * Gets all nodes that that are valid for this node of the hierarchy in the specified range. The returned list does not necessarily
     * contain indices fromIndex, fromIndex+1, ..., toIndex-1. The returned list is of the same type as a list returned by getChildren(),
     * but it is probably only a subset of the last-mentioned list.
     * 
     * @optlevel 1
     * 
     * @param fromIndex
     *            Low endpoint (inclusive) of the subList.
     * @param toIndex
     *            High endpoint (exclusive) of the subList.
     * 
     * @return The current nodes in the the specified range.
     */
    @SuppressWarnings("unchecked")
    public List<ICharacteristicMember> getChildren(int fromIndex, int toIndex) {
        List children = null;
        if (providerNode instanceof IProviderNodeSubListChildrenAccessSupport) {
            children = ((IProviderNodeSubListChildrenAccessSupport) providerNode).getChildren(fromIndex, toIndex);
        }
        else {
            // The fallback cuts the full first-level list with List.subList, for example 10
            // children and the range 2 to 5 gives the children at 2, 3 and 4. Indices outside the
            // list raise IndexOutOfBoundsException.
            children = providerNode.getChildren(1).subList(fromIndex, toIndex);
        }
        if (children == null || children.size() == 0) {
            // An empty result is a plain ArrayList, not a session-bound list as in
            // getChildren(int).
            return new ArrayList<ICharacteristicMember>(0);
        }
        return hierarchy.getNodesFromProviderNodes(children);
    }

    /**
     * Finds out whether the specified node object (which has to be a member of same hierarchy) is in a relation (subset, intersection,
     * disjoint) with the selection of the node's descandants of given resultset.
     * 
     * @optlevel 2
     * 
     * @param resultSet
     *            The resultSet of the reference
     * @return Relation of selection of child nodes to selection of the given resultSet.
     */
    public IntersectionType descendantsContainedInSelection(IComponent resultSet) {
        // A fully contained node gives CONTAINED right away. Any result other than CONTAINED or
        // PARTIALLY_CONTAINED gives NOT_CONTAINED.
        IntersectionType containedInSelection = containedInSelection(resultSet);
        if (containedInSelection == IntersectionType.CONTAINED) {
            return IntersectionType.CONTAINED;
        }
        if (containedInSelection == IntersectionType.PARTIALLY_CONTAINED) {
            containedInSelection = null;
            // Only direct children are checked, and none are examined further.
            IUnmodifiableList<ICharacteristicMember> children = getChildren();
            // All children CONTAINED gives CONTAINED, all NOT_CONTAINED gives NOT_CONTAINED, and a
            // mix or any PARTIALLY_CONTAINED child gives PARTIALLY_CONTAINED. Other child results
            // are skipped.
            for (ICharacteristicMember characteristicMember : children) {
                IntersectionType childContainedInSelection = characteristicMember.containedInSelection(resultSet);
                if (childContainedInSelection == IntersectionType.CONTAINED) {
                    if (containedInSelection == null) {
                        containedInSelection = IntersectionType.CONTAINED;
                    }
                    else if (containedInSelection == IntersectionType.NOT_CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    }
                }
                else if (childContainedInSelection == IntersectionType.NOT_CONTAINED) {
                    if (containedInSelection == IntersectionType.CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    }
                    else if (containedInSelection == null) {
                        containedInSelection = IntersectionType.NOT_CONTAINED;
                    }
                }
                else if (childContainedInSelection == IntersectionType.PARTIALLY_CONTAINED) {
                    return IntersectionType.PARTIALLY_CONTAINED;
                }
            }
            // Returned when there are no children or no child gave a recognised result.
            if (containedInSelection == null) {
                return IntersectionType.NOT_CONTAINED;
            }
            return containedInSelection;
        }
        return IntersectionType.NOT_CONTAINED;
    }

    /**
     * Finds out whether the specified node object (which has to be a member of same hierarchy) is in a relation (subset, intersection,
     * disjoint) with the selection of the node's leaves of given resultset.
     * 
     * @optlevel 2
     * 
     * @param resultSet
     *            The resultSet of the reference
     * @return Relation of selection of leaves to selection of the given resultSet.
     */
    public IntersectionType leavesContainedInSelection(IComponent resultSet) {
        // Same combining rules as descendantsContainedInSelection, but node children are checked
        // all the way down to the leaves.
        IntersectionType containedInSelection = containedInSelection(resultSet);
        if (containedInSelection == IntersectionType.CONTAINED) {
            return IntersectionType.CONTAINED;
        }
        if (containedInSelection == IntersectionType.PARTIALLY_CONTAINED) {
            containedInSelection = null;
            IUnmodifiableList<ICharacteristicMember> children = getChildren();
            for (ICharacteristicMember characteristicMember : children) {
                IntersectionType childContainedInSelection = null;
                // Child nodes recurse into their own leaves, while other members are checked
                // directly against the selection.
                if (characteristicMember.getType().isNode()) {
                    childContainedInSelection = characteristicMember.getNode().leavesContainedInSelection(resultSet);
                }
                else {
                    childContainedInSelection = characteristicMember.containedInSelection(resultSet);
                }
                if (childContainedInSelection == IntersectionType.CONTAINED) {
                    if (containedInSelection == null) {
                        containedInSelection = IntersectionType.CONTAINED;
                    }
                    else if (containedInSelection == IntersectionType.NOT_CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    }
                }
                else if (childContainedInSelection == IntersectionType.NOT_CONTAINED) {
                    if (containedInSelection == IntersectionType.CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    }
                    else if (containedInSelection == null) {
                        containedInSelection = IntersectionType.NOT_CONTAINED;
                    }
                }
                else if (childContainedInSelection == IntersectionType.PARTIALLY_CONTAINED) {
                    return IntersectionType.PARTIALLY_CONTAINED;
                }
            }
            if (containedInSelection == null) {
                return IntersectionType.NOT_CONTAINED;
            }
            return containedInSelection;
        }
        return IntersectionType.NOT_CONTAINED;
    }

    @Override
    public INode getNode() {
        // Lets callers of the member interface get this node without a cast.
        return this;
    }
}
