/*
 * Turns the simple member into a hierarchy node with no structure. It adds a node type, reports
 * HIERARCHY_NODE as its member type and returns itself from getNode, where the parent class
 * throws. Every navigation query describes an isolated node with no children, parent, level or
 * hierarchy, answering with zero, false or null. Name, values and equality come unchanged from
 * SimpleMember.
 */
package com.sap.ip.bi.km.bics.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

import java.util.List;

public class SimpleNode extends SimpleMember implements INode {

    //-------------------- fields --------------------

    private final INodeType nodeType;

    //-------------------- constructors --------------------

    public SimpleNode(final String memberName, final INodeType nodeType, final ICharacteristic characteristic) {
        super(memberName, characteristic);
        this.nodeType = nodeType;
    }

    //-------------------- IMember interface --------------------

    @Override
    public MemberType getType() {
        return MemberType.HIERARCHY_NODE;
    }

    //-------------------- INode interface --------------------

    @Override
    public int countChildren() {
        return 0;
    }

    @Override
    public int countChildrenEstimate() {
        // Unlike countChildren, which reports exactly zero, the estimate gives -1 instead of a
        // count.
        return -1;
    }

    @Override
    public List<ICharacteristicMember> getChildren(final int fromIndex, final int toIndex) {
        // The index range is ignored and null is returned rather than an empty list, so callers
        // iterating the result have to handle null.
        return null;
    }

    @Override
    public boolean isLeaf() {
        // Though it has no children, the node does not report itself as a leaf.
        return false;
    }

    @Override
    public IUnmodifiableList getChildren() {
        return null;
    }

    @Override
    public IUnmodifiableList<ICharacteristicMember> getChildren(int drillLevel) {
        // The drill level is ignored; the result is that of getChildren(), which is null.
        return getChildren();
    }

    @Override
    public boolean isDescendantNode(INode descendant) {
        return false;
    }

    @Override
    public boolean hasParent() {
        return false;
    }

    @Override
    public INode getParent() {
        return null;
    }

    @Override
    public ILevel getLevel() {
        return null;
    }

    public int getDisplayLevel() {
        return 0;
    }

    @Override
    public INodeType getNodeType() {
        return nodeType;
    }

    public Hierarchy.DrillState getDefaultDrillState() {
        return null;
    }

    @Override
    public IHierarchy getHierarchy() {
        return null;
    }

    @Override
    public String getNodeName() {
        return null;
    }

    @Override
    public Selection.IntersectionType descendantsContainedInSelection(IComponent component) {
        return null;
    }

    @Override
    public Selection.IntersectionType leavesContainedInSelection(IComponent component) {
        return null;
    }

    @Override
    public IUnmodifiableList<INode> getAncestorsPathNodes() {
        return null;
    }

    //-------------------- public methods --------------------

    /*
     * @see com.sap.ip.bi.km.bics.impl.SimpleMember#getNode()
     */
    @Override
    public INode getNode() {
        // Replacing the parent's throwing version lets code holding an ICharacteristicMember reach
        // the INode view through getNode when the member is one of these nodes.
        return this;
    }

}
