/*
 * Represents one hierarchy node as a characteristic member by wrapping a provider node and
 * resolving related objects through its owning Hierarchy. Children, parent, level and node type
 * come from the provider node and are turned into consumer objects by the hierarchy. The parent,
 * node type, node name and global identifier are cached after the first lookup. Children can be
 * read in full, by drill level or by index range; the provider's sub-list and count interfaces are
 * used when the provider offers them. Identifiers are built by serializing the member type, node
 * type and name. The two containment methods combine the node's own selection result with the
 * results of its children.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.IntersectionType;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.CharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeChildrenCountEstimateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeSubListChildrenAccessSupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

public class Node extends CharacteristicMember implements INode {

    protected IProviderNode providerNode;

    /**
     * Cached parent, filled in by the first getParent call that finds a provider parent.
     */
    protected INode parent;

    /**
     * Cached on the first getNodeType call.
     */
    protected INodeType nodeType;

    protected Hierarchy hierarchy;

    /**
     * Cached serialization of the node type name and node name, built by getNodeName.
     */
    private String nodeName;

    public Node(Hierarchy hierarchy, IProviderNode providerNode) {
        // The member is registered under the hierarchy's characteristic, so a node behaves as a
        // member of that characteristic.
        super(hierarchy.getCharacteristic(), providerNode);
        this.providerNode = providerNode;
        this.hierarchy = hierarchy;
    }

    @Override
    public boolean isLeaf() {
        return providerNode.isLeaf();
    }

    @Override
    public IUnmodifiableList<ICharacteristicMember> getChildren() {
        // Drill level 1 returns only the direct children.
        return getChildren(1);
    }

    @Override
    public IUnmodifiableList<ICharacteristicMember> getChildren(int drillLevel) {
        List<IProviderNode> childrenNodes = providerNode.getChildren(drillLevel);
        // A null or empty provider result gives an empty list bound to the application, and the
        // hierarchy is not asked for conversion.
        if (childrenNodes == null || childrenNodes.size() == 0)
            return new ModifiableList<ICharacteristicMember>(getApplication(), 0);
        return hierarchy.getNodesFromProviderNodes(childrenNodes);
    }

    @Override
    public boolean hasParent() {
        return providerNode.hasParent();
    }

    @Override
    public INode getParent() {
        // The parent is resolved only once; for a root, hasParent is asked again on every call
        // because parent stays null.
        if (parent == null && hasParent()) {
            IProviderNode parentProviderNode = providerNode.getParent();
            // need to get correct node type to get correct node parent
            NodeType nodeType = hierarchy.getNodeType(parentProviderNode.getNodeType().getName());
            // NodeType.getMember first asks the characteristic for an existing member, so the
            // parent is the shared instance whenever one already exists.
            parent = nodeType.getMember(parentProviderNode).getNode();
        }

        return parent;
    }

    @Override
    public IUnmodifiableList<INode> getAncestorsPathNodes() {
        IUnmodifiableList<INode> ancestorsPathNodes = hierarchy.getAncestorsPathNodes(this);        
        return ancestorsPathNodes;
    }

    @Override
    public ILevel getLevel() {
        // The provider may supply no level, in which case the result is null; otherwise the level
        // is looked up by its number in the hierarchy.
        if (providerNode.getLevel() == null) {
            return null;
        }
        return hierarchy.getLevel(providerNode.getLevel().getLevelNumber());
    }

    @Override
    public INodeType getNodeType() {
        if (nodeType == null) {
            nodeType = hierarchy.getNodeType(providerNode.getNodeType().getName());
        }
        return nodeType;
    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        // Opens a member element with the name and type; the 4 bit of mode adds the text
        // attribute.
        domWriter.addNode(SeDomConstants.DOM_MEMBER, getName());
        domWriter.addNodeAttribute("type", getType().toString());
        if ((mode & 4L) > 0) {
            domWriter.addNodeAttribute("text", getText());
        }
        domWriter.addElement(SeDomConstants.DOM_NODE_TYPE, getNodeType().getName());
        // This block runs only when the 0x1000000 bit is set and the node type is a query view
        // node type. Node members write their node type and result set information. Plain members
        // and server-based formulas throw. All other types write a presentations block holding the
        // text.
        if ((mode & 0x1000000L) > 0 && this.getNodeType() instanceof IQvNodeType) {
            MemberType memberType = this.getType();
            if (memberType.isNode()) {
                domWriter.addElement(SeDomConstants.DOM_NODE_TYPE, getNodeType().getName());
                this.writeResultSetInformationIntoDom(domWriter, mode, this.getNodeType());
            } else if (memberType == MemberType.MEMBER || memberType == MemberType.SERVER_BASED_FORMULA) {
                // should never happen
                throw new BicsProgrammErrorException();
            } else {
                domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
                domWriter.addElement(Presentation.TEXT.getName(), getText());
                domWriter.nodeCompleted();
            }
        }
        // Closes the member element opened at the start, so each call leaves the writer at the
        // same nesting depth.
        domWriter.nodeCompleted();
    }

    @Override
    public IHierarchy getHierarchy() {
        return hierarchy;
    }

    public String getNodeName() {
        if (this.nodeName == null) {
            // Built and cached on first use; this needs the node type to be resolvable.
            nodeName = ComponentSerializer.serialize(getNodeType().getName(), getName());
        }
        return nodeName;
    }

    @Override
    public String getMemberIdentifier() {
        // Produces three components: the node member type, the node type name and the node name.
        // The global form adds the info object name as a second component, giving four;
        // NodeType.getMemberByIdentifier accepts both shapes.
        String[] components = new String[]{MemberType.HIERARCHY_NODE.getName(), getNodeType().getName(), getName()};
        return ComponentSerializer.serialize(components);
    }

    @Override
    public String getGlobalMemberIdentifier() {
        // The globalIdentifier field is inherited; it is computed once here and then reused.
        if (this.globalIdentifier == null) {
            String[] components = new String[]{MemberType.HIERARCHY_NODE.getName(),
                    this.getInfoObject().getName(), getNodeType().getName(), getName()};
            this.globalIdentifier = ComponentSerializer.serialize(components);
        }
        return this.globalIdentifier;
    }

    @Override
    public boolean isDescendantNode(INode descendant) {
        // A null candidate is never a descendant.
        if (descendant == null)
            return false;

        INode currentDescendant = descendant;
        // The walk starts at the candidate's parent, so a node is not its own descendant. Matching
        // uses identity, so it depends on parents being the same objects. For example, with the
        // chain C to B to A, A.isDescendantNode(C) visits B, then A, and returns true.
        do {
            currentDescendant = currentDescendant.getParent();
            if (currentDescendant == this) {
                return true;
            }
        } while (currentDescendant != null);
        return false;
    }

    @Override
    public int countChildren() {
        // Uses the provider's count when sub-list access is supported; otherwise it loads the full
        // list of direct children just to take its size.
        if (providerNode instanceof IProviderNodeSubListChildrenAccessSupport) {
            return ((IProviderNodeSubListChildrenAccessSupport) providerNode).countChildren();
        } else {
            return providerNode.getChildren().size();
        }
    }

    @Override
    public int countChildrenEstimate() {
        // -1 signals that no estimate is available.
        if (providerNode instanceof IProviderNodeChildrenCountEstimateSupport) {
            return ((IProviderNodeChildrenCountEstimateSupport) providerNode).countChildrenEstimate();
        }
        // Count estimate not supported
        return -1;
    }

    @Override
    public List<ICharacteristicMember> getChildren(int fromIndex, int toIndex) {
        List<IProviderNode> childrenNodes = null;
        // The fallback loads all direct children and slices them with List.subList. There,
        // fromIndex is inclusive and toIndex exclusive, and indexes out of range throw
        // IndexOutOfBoundsException.
        if (providerNode instanceof IProviderNodeSubListChildrenAccessSupport) {
            childrenNodes = ((IProviderNodeSubListChildrenAccessSupport) providerNode).getChildren(fromIndex, toIndex);
        } else {
            childrenNodes = providerNode.getChildren(1).subList(fromIndex, toIndex);
        }
        // An empty range gives a plain empty ArrayList, not an application-bound list.
        if (childrenNodes == null || childrenNodes.size() == 0)
            return new ArrayList<ICharacteristicMember>(0);
        return hierarchy.getNodesFromProviderNodes(childrenNodes);
    }

    @Override
    public IntersectionType descendantsContainedInSelection(IComponent component) {
        // A fully contained node means all its descendants are contained, and a node that is not
        // contained returns NOT_CONTAINED without looking at children. Only a partially contained
        // node goes on to inspect its direct children, each checked by its own
        // containedInSelection.
        IntersectionType nodesIntersectionType = containedInSelection(component);
        if (nodesIntersectionType == IntersectionType.CONTAINED) {
            return IntersectionType.CONTAINED;
        } else if (nodesIntersectionType == IntersectionType.PARTIALLY_CONTAINED) {
            // Null means no child has decided the result yet. If all children are CONTAINED the
            // result is CONTAINED, and if all are NOT_CONTAINED it is NOT_CONTAINED. Any mix, or
            // any partial child, gives PARTIALLY_CONTAINED; for example, children CONTAINED then
            // NOT_CONTAINED return partial at the second child. Other intersection types are
            // skipped, and if no child sets a result the answer is NOT_CONTAINED.
            nodesIntersectionType = null;
            IUnmodifiableList<ICharacteristicMember> children = this.getChildren();
            for (ICharacteristicMember childMember : children) {
                IntersectionType childIntersectionType = childMember.containedInSelection(component);
                if (childIntersectionType == IntersectionType.CONTAINED) {
                    if (nodesIntersectionType == null) {
                        nodesIntersectionType = IntersectionType.CONTAINED;
                    } else if (nodesIntersectionType == IntersectionType.NOT_CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    }
                } else if (childIntersectionType == IntersectionType.NOT_CONTAINED) {
                    if (nodesIntersectionType == IntersectionType.CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    } else if (nodesIntersectionType == null) {
                        nodesIntersectionType = IntersectionType.NOT_CONTAINED;
                    }
                } else if (childIntersectionType == IntersectionType.PARTIALLY_CONTAINED) {
                    return IntersectionType.PARTIALLY_CONTAINED;
                }
                // other intersection types are ignored
            }
            return (nodesIntersectionType == null ? IntersectionType.NOT_CONTAINED : nodesIntersectionType);
        } else {
            return IntersectionType.NOT_CONTAINED;
        }
    }

    @Override
    public IntersectionType leavesContainedInSelection(IComponent component) {
        // Combines results the same way as descendantsContainedInSelection, but node children are
        // evaluated recursively through this method. The result therefore reflects leaves at any
        // depth, while leaf children use their own containment.
        IntersectionType nodesIntersectionType = containedInSelection(component);
        if (nodesIntersectionType == IntersectionType.CONTAINED) {
            return IntersectionType.CONTAINED;
        } else if (nodesIntersectionType == IntersectionType.PARTIALLY_CONTAINED) {
            nodesIntersectionType = null;
            IUnmodifiableList<ICharacteristicMember> children = this.getChildren();
            for (ICharacteristicMember childMember : children) {
                IntersectionType childIntersectionType = null;
                if (childMember.getType().isNode()) {
                    // The recursion ends at nodes that are CONTAINED, NOT_CONTAINED or have no
                    // node children.
                    childIntersectionType = childMember.getNode().leavesContainedInSelection(component);
                } else {
                    childIntersectionType = childMember.containedInSelection(component);
                }
                if (childIntersectionType == IntersectionType.CONTAINED) {
                    if (nodesIntersectionType == null) {
                        nodesIntersectionType = IntersectionType.CONTAINED;
                    } else if (nodesIntersectionType == IntersectionType.NOT_CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    }
                } else if (childIntersectionType == IntersectionType.NOT_CONTAINED) {
                    if (nodesIntersectionType == IntersectionType.CONTAINED) {
                        return IntersectionType.PARTIALLY_CONTAINED;
                    } 
                    if (nodesIntersectionType == null) {
                        nodesIntersectionType = IntersectionType.NOT_CONTAINED;
                    }
                } else if (childIntersectionType == IntersectionType.PARTIALLY_CONTAINED) {
                    return IntersectionType.PARTIALLY_CONTAINED;
                }
                // other intersection types are ignored
            }
            return (nodesIntersectionType == null ? IntersectionType.NOT_CONTAINED : nodesIntersectionType);
        } else {
            return IntersectionType.NOT_CONTAINED;
        }
    }

    @Override
    public INode getNode() {
        // Lets code holding a characteristic member reach the node interface without a cast.
        return this;
    }    
}
