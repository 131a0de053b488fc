/*
 * Wraps one provider hierarchy node as a member of its node type and exposes children, parent and
 * level from the provider node. Children and parents are obtained through the hierarchy's node
 * types, whose caches return the same RelNode for the same provider node. The parent is either
 * passed in when a node is created from its parent's getChildren or resolved on the first
 * getParent call and then kept.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalLevel;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNode;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.util.ArrayList;
import java.util.List;

class RelNode extends RelInfoObjectMember implements IProviderNode {

    private final RelNodeType nodeType;

    private final IRelationalNode providerNode;

    /**
     * Set by the constructor when the node is first created as a child, else null until getParent
     * resolves it.
     */
    private RelNode parentNode = null;

    RelNode(RelNodeType nodeType, IRelationalNode providerNode, RelNode parentNode) {
        super(nodeType, providerNode);
        this.nodeType = nodeType;
        this.providerNode = providerNode;
        this.parentNode = parentNode;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public List<IProviderInfoObjectMember> getChildren() {
        // Builds a new list in the provider's child order on each call; node children receive this
        // node as parent, which is recorded only if their node type had not already cached them.
        List<? extends IRelationalMember> rootNodes = providerNode.getChildren();
        List<IProviderInfoObjectMember> resultMembers = new ArrayList<IProviderInfoObjectMember>(rootNodes.size());
        for (IRelationalMember member : rootNodes) {
            resultMembers.add(createMember(member));
        }
        return resultMembers;
    }

    /**
     * Unlike RelHierarchy.createMember, non-node children are created by the characteristic's
     * createMember rather than being wrapped as RelLeaf here.
     */
    private IProviderInfoObjectMember createMember(IRelationalMember providerMember) {
        if (providerMember.getType() == MemberType.HIERARCHY_NODE) {
            IRelationalNode providerNode = (IRelationalNode) providerMember;
            return nodeType.getHierarchy().getNodeType(providerNode.getNodeType()).createMember(providerNode, this);
        }

        // map characteristic member
        return nodeType.getHierarchy().getCharacteristic().createMember(providerMember);
    }

    @Override
    public List<IProviderInfoObjectMember> getChildren(int drillLevel) {
        // we ignore the drill level and always return all children
        return getChildren();
    }

    @Override
    public boolean hasParent() {
        return this.providerNode.getParent() != null;
    }

    @Override
    public RelNode getParent() {
        if (parentNode == null && hasParent())  {
            IRelationalNode providerParent = providerNode.getParent();
            parentNode  = (RelNode) nodeType.getHierarchy().getNodeType(providerParent.getNodeType()).createMember(providerParent);
        }
        return parentNode;
    }

    public RelLevel getRelLevel() {
        IRelationalLevel level = providerNode.getLevel();
        // A provider node without a level yields null; otherwise the provider level number is used
        // as an index into the hierarchy's level list.
        if (level == null) {
            return null;
        }

        return nodeType.getHierarchy().getLevel(level.getLevelNumber());
    }

    @Override
    public RelNodeType getNodeType() {
        return nodeType;
    }

    @Override
    public MemberType getType() {
        return providerNode.getType();
    }

    @Override
    public IProviderLevel getLevel() {
        return this.getRelLevel();
    }

}
