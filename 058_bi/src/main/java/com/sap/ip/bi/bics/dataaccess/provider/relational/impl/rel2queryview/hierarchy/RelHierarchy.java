/*
 * Adapts a relational provider hierarchy to the provider hierarchy interface for one
 * characteristic, wrapping each provider member as a RelNode or a RelLeaf. Node types are wrapped
 * once in the constructor and looked up by provider node type. Each RelNodeType caches the nodes
 * it creates, so repeated lookups of one provider node through its node type yield the same
 * RelNode. Levels are wrapped lazily on the first getLevels call. Root and level nodes pass
 * through createMember, while member access and search calls go unchanged to the characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalLeaf;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalLevel;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNode;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy.IRelationalNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelHierarchy extends RelMdHierarchy implements IProviderHierarchy, IProviderMemberAccessSupport {

    /**
     * Holds one wrapper per provider node type, filled in the constructor and not changed
     * afterward; as a HashMap keyed by provider objects, its lookups depend on their equals and
     * hashCode.
     */
    private final Map<IRelationalNodeType, RelNodeType> nodeTypes;

    /**
     * Null until the first getLevels call builds it, then reused as is.
     */
    private List<RelLevel> levels;

    /**
     * Node types are wrapped after the super call, because each RelNodeType constructor reads the
     * characteristic that the super constructor stores.
     */
    public RelHierarchy(RelCharacteristic characteristic, IRelationalHierarchy providerHierarchy) {
        super(characteristic, providerHierarchy);

        List<? extends IRelationalNodeType> providerNodeTypes = providerHierarchy.getNodeTypes();
        this.nodeTypes = new HashMap<IRelationalNodeType, RelNodeType>(providerNodeTypes.size());
        for (IRelationalNodeType providerNodeType : providerNodeTypes) {
            nodeTypes.put(providerNodeType, new RelNodeType(this, providerNodeType));
        }
    }

    @Override
    public boolean isActive() {
        // hierarchy activation not supported
        return true;
    }

    @Override
    public void setActive(boolean active) {
        // hierarchy activation not supported
    }

    @Override
    public Date getDueDate() {
        return null;
    }

    /**
     * return: RelInfoObjectMember or {@link RelNode}
     */
    public RelInfoObjectMember createMember(IRelationalMember providerMember) {
        // A HIERARCHY_NODE member is routed to its node type, which returns its cached RelNode or
        // creates one with no parent set; if the provider node type was not registered in the
        // constructor, getNodeType returns null and the call fails.
        if (providerMember.getType() == MemberType.HIERARCHY_NODE) {
            IRelationalNode providerNode = (IRelationalNode) providerMember;
            RelNodeType nodeType = getNodeType(providerNode.getNodeType());
            return nodeType.createMember(providerNode);
        }

        // Any other member type is taken as a leaf: it must be an IRelationalLeaf or the cast
        // throws ClassCastException, and unlike nodes a new RelLeaf is built on each call.
        return new RelLeaf(getCharacteristic(), (IRelationalLeaf) providerMember);
    }

    /**
     * Builds a fresh list in provider order on each call, so node roots come from the node type
     * caches and leaf roots are new wrappers.
     */
    public List<RelInfoObjectMember> getRootNodes() {
        List<? extends IRelationalMember> rootNodes = getProviderHierarchy().getRootNodes();
        List<RelInfoObjectMember> resultMembers = new ArrayList<RelInfoObjectMember>(rootNodes.size());
        for (IRelationalMember member : rootNodes) {
            resultMembers.add(createMember(member));
        }
        return resultMembers;
    }

    @Override
    public List<RelInfoObjectMember> getNodes(int drillLevel) {
        // The drill level is ignored: every value, including 0, returns only the root members.
        return getRootNodes();
    }

    public RelLevel getMinimumLevel() {
        // With no provider levels, get(0) throws IndexOutOfBoundsException.
        return getLevels().get(0);
    }

    public RelLevel getMaximumRelLevel() {
        // Takes the last wrapped level, so with three levels it returns index 2.
        return getLevels().get(getLevels().size() - 1);
    }

    /**
     * The number is a list index, so provider level numbers must match their 0-based positions.
     * RelNode.getRelLevel relies on this.
     */
    public RelLevel getLevel(int number) {
        return getLevels().get(number);
    }

    public List<RelLevel> getLevels() {
        // Built once from the provider's level list and kept; later changes to the provider's
        // levels are not seen.
        if (levels == null) {
            List<? extends IRelationalLevel> providerLevels = getProviderHierarchy().getLevels();
            levels = new ArrayList<RelLevel>(providerLevels.size());
            for (IRelationalLevel providerLevel : providerLevels) {
                levels.add(new RelLevel(this, providerLevel));
            }
        }
        return levels;
    }

    /**
     * Scans the wrapped node types comparing names with equals and returns null when none matches;
     * if two share a name, whichever the HashMap yields first is returned.
     */
    public IProviderNodeType getNodeType(String name) {
        for (RelNodeType nodeType : nodeTypes.values()) {
            if (nodeType.getName().equals(name)) {
                return nodeType;
            }
        }
        return null;
    }

    public List<RelNodeType> getNodeTypes() {
        // A new list on each call, so callers can change it without touching the map; its order
        // follows HashMap iteration, not the provider's order.
        return new ArrayList<RelNodeType>(nodeTypes.values());
    }

    @Override
    public int getInitialDrillLevel() {
        // Fixed at 0, and setInitialDrillLevel below keeps no value, so a set call never changes
        // what this returns.
        return 0;
    }

    @Override
    public void setInitialDrillLevel(int level) {
    }

    @Override
    public Alignment getNodeAlignment() {
        return Alignment.DEFAULT;
    }

    @Override
    public void setNodeAlignment(Alignment alignment) {
        // unsupported
    }

    /**
     * Returns the hierarchy parent of a given member
     */
    public RelNode getParent(IProviderCharacteristicMember member) {
        // Only leaves resolve a parent here; a RelNode or any other member gives null even when it
        // has a parent.
        if (member instanceof RelLeaf) {
            return ((RelLeaf) member).getParent();
        }
        return null;
    }

    RelNodeType getNodeType(IRelationalNodeType providerNodeType) {
        // Exact map lookup by provider node type; returns null for a type the provider did not
        // list when this hierarchy was built.
        return nodeTypes.get(providerNodeType);
    }

    @Override
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return Selection.SelectionPresentationType.DROP_DOWN_BOX;
    }

    /**
     * This and the member access methods below pass the call unchanged to the owning
     * characteristic, so lookup and search on the hierarchy behave as on the characteristic.
     */
    public IProviderInfoObjectMember getMember(String name) {
        return getCharacteristic().getMember(name);
    }

    public List getMembers(List names) {
        return getCharacteristic().getMembers(names);
    }

    public List getMembers() {
        return getCharacteristic().getMembers();
    }

    public List getMembers(int maxMembers) {
        return getCharacteristic().getMembers(maxMembers);
    }

    public List getMembers(IProviderComponent selection) {
        return getCharacteristic().getMembers(selection);
    }

    public List getMembers(IProviderComponent selection, int maxMembers) {
        return getCharacteristic().getMembers(selection, maxMembers);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        return getCharacteristic().getMembers(spaceRestriction, searchSelection);
    }

    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        return getCharacteristic().getMembers(spaceRestriction, searchSelection, maxMembers);
    }

    public IProviderSorting getMemberAccessSorting() {
        return getCharacteristic().getMemberAccessSorting();
    }

    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
        return getCharacteristic().getMemberAccessSelectionCapabilities();
    }

    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return getCharacteristic().createSelectionComponent(componentType);
    }

    public IProviderComponentList createSelectionComponentList() {
        return getCharacteristic().createSelectionComponentList();
    }

    public IProviderLiteralMember createPresentationLiteralMember() {
        return getCharacteristic().createPresentationLiteralMember();
    }

    public boolean isCompatible(IProviderInfoObject other) {
        return getCharacteristic().isCompatible(other);
    }

    @Override
    public IProviderLevel getMaximumLevel() {
        // Satisfies the interface by returning the same level as getMaximumRelLevel.
        return getMaximumRelLevel();
    }

}
