/*
 * Represents one hierarchy node as a characteristic member with its node type, level, parent id
 * and a cached child list. A non-negative id marks a leaf with no children, and only a negative
 * parent id counts as a parent. The hierarchy fills the child list through setChildren, which
 * stamps it with the hierarchy's child-relation mod count. getChildren and countChildren go back
 * to the hierarchy whenever that stamp no longer matches.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeSubListChildrenAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristicMember;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Collections;
import java.util.List;

/**
 * Hierarchy Node. References a ProviderHierarchy.
 */
public class ProviderNode extends ProviderCharacteristicMember implements IProviderNode, IProviderNodeSubListChildrenAccessSupport {

    /**
     * A null hierarchy falls back to the owning characteristic's hierarchy. An unknown node type
     * sid ends in BicsProgrammErrorException, which is checked only after the level has already
     * been resolved.
     */
    public ProviderNode(ProviderHierarchy hierarchy, int sid, int parentSid, int nodeTypeSid, int levelSid, ProviderCharacteristic theOwningCharacteristic) {
        super(sid, theOwningCharacteristic);
        if (hierarchy == null) {
            this.hierarchy = (ProviderHierarchy) theOwningCharacteristic.getHierarchy();
        } else {
            this.hierarchy = hierarchy;
        }
        this.nodeType = (ProviderNodeType) this.hierarchy.getNodeType(nodeTypeSid);
        this.parentId = parentSid;
        //Initialize reference based on sid of level - can change over time
        this.level = this.hierarchy.getLevel(levelSid);

        if (nodeType == null) {
            throw new BicsProgrammErrorException("Invalid node type id: " + nodeTypeSid);
        }
        this.numberOfChildren = -1;
    }

    /**
     * The cached parent is dropped only when the id actually changes, so getParent looks it up
     * anew on its next call.
     */
    public void setParentId(int newParentId) {
        if (this.parentId != newParentId) {
            this.parentId = newParentId;
            this.parent = null;
        }
    }

    public boolean isLeaf() {
        return getId() >= 0;
    }

    /**
     * Stamping with the current mod count lets later changes to the hierarchy's child relation
     * mark this list stale; the count is reset so it is taken from the new list.
     */
    void setChildren(List children) {
        childrenModCount = hierarchy.getChildRelationModCount();

        this.children = children;
        this.numberOfChildren = -1;
    }

    public List getChildren() {
        return getChildren(1);
    }

    /**
     * Leaves answer empty without asking the hierarchy. For a missing or stale list the
     * hierarchy's return value is ignored and the field is read again, so the hierarchy is relied
     * on to refill it; if it is still null, an empty list is returned. The cached list itself is
     * what comes back.
     */
    public List getChildren(int drillLevel) {
        if (getId() >= 0) {
            return Collections.EMPTY_LIST;
        }

        if ((children == null) || (hierarchy.getChildRelationModCount() != childrenModCount)) {
            hierarchy.getChildren(this, drillLevel);
        }

        if (children == null) {
            return Collections.EMPTY_LIST;
        }

        if (numberOfChildren == -1) {
            numberOfChildren = children.size();
        }

        return children;
    }

    /**
     * For example, parentId -7 gives true, while 0 or 12 gives false.
     */
    public boolean hasParent() {
        return parentId < 0;
    }

    /**
     * Looked up once through the hierarchy and kept until setParentId changes the id; returns null
     * when there is no parent.
     */
    public IProviderNode getParent() {
        if (hasParent() && parent == null) {
            parent = hierarchy.getNode(parentId);
        }
        return parent;
    }

    public int getParentId() {
        return parentId;
    }

    public IProviderLevel getLevel() {
        return level;
    }

    public IProviderNodeType getNodeType() {
        return nodeType;
    }

    /**
     * Worked case: an attribute unknown to the node type passes only when it is 0TCTVINTV, or when
     * this is the text node type and the node already holds attribute members. Every other case
     * returns null before the characteristic member lookup.
     */
    @Override
    public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute) {
        // rest node type does not support attributes at all
        if("1HIER_REST".equalsIgnoreCase(nodeType.getName())) {
            return null;
        }
        // if attributes are inherited from characteristic (for example 0TCTVINTV if text node type is used)
        // show them only if there exists a corresponding member
        if(nodeType.getAttribute(attribute.getName()) == null && !attribute.getName().equalsIgnoreCase("0TCTVINTV")) {
            if(! (nodeType.isTextNodeType() && (attributeMembers != null))) {
                return null;
            }
        }

        return super.getAttributeMember(attribute);
    }

    @Override
    protected Presentation simplifyPresentation(Presentation p) {
        if (nodeType instanceof ProviderNodeType) {
            return nodeType.simplifyPresentation(p);
        } else {
            return super.simplifyPresentation(p);
        }
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeSubListChildrenAccessSupport#countChildren()
     */
    public int countChildren() {
        // While the list is missing or stale, a count cached earlier is returned unchanged, and
        // the hierarchy is asked to count only when none is cached.
        if ((children == null) || (hierarchy.getChildRelationModCount() != childrenModCount)) {
            //children relation not fully loaded
            if (numberOfChildren == -1) {
                numberOfChildren = hierarchy.countChildren(this);
            }
            return numberOfChildren;
        }
        numberOfChildren = children.size();
        return numberOfChildren;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeSubListChildrenAccessSupport#getChildren(int, int)
     */
    public List getChildren(int fromIndex, int toIndex) {
        // The range fetched from the hierarchy is returned without being stored in this node.
        if ((children == null) || (hierarchy.getChildRelationModCount() != childrenModCount)) {
            //children relation not loaded or outdated: ask the hierarchy
            return hierarchy.getChildren(this, fromIndex, toIndex);
        }

        //otherwise, we have the children from server
        if (children.size() == 0) {
            return children;
        }

        // toIndex is capped at the size before going to subList; fromIndex 0 with toIndex at or
        // past the size returns the whole list.
        if ((fromIndex == 0) && (toIndex >= children.size())) {
            return children;
        } else {
            // With 5 children, (2, 10) gives subList(2, 5), three elements, as a view backed by
            // the cached list.
            return children.subList(fromIndex, Math.min(toIndex, children.size()));
        }
    }

    protected boolean detailsLoaded = false;
    protected ProviderNodeType nodeType;
    protected IProviderLevel level = null;

    protected ProviderHierarchy hierarchy;

    //store internal tree structure
    private List children;
    private ProviderNode parent;
    private int parentId;

    //mod count of the child relation when the children were set
    private int childrenModCount;

    /**
     * -1 means no count is known; the constructor and setChildren set it back to that value.
     */
    private int numberOfChildren;
}
