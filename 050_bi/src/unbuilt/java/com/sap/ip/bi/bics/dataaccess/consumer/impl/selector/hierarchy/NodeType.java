/*
 * Describes one node type of a hierarchy and acts as the factory and lookup for its nodes.
 * Provider members become StructureNode or Node objects bound to the owning hierarchy, and literal
 * members and exits are rejected. Member lookup first asks the hierarchy's characteristic for an
 * existing member before falling back to the inherited container. Identifier lookup also accepts
 * node identifiers whose node type component names this type. A visibility flag raises a
 * state-changed event when it changes and is written to and read from the DOM before the inherited
 * state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObjectExt;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

public class NodeType extends AttributeContainer implements INodeType {

    protected Hierarchy hierarchy;

    protected IProviderNodeType providerNodeType;

    /**
     * Starts true and is reset to true whenever a DOM without the visibility attribute is read.
     */
    private boolean visible = true;

    public NodeType(Hierarchy hierarchy, IProviderNodeType providerNodeType) {
        super(providerNodeType, hierarchy.getSelector());
        this.hierarchy = hierarchy;
        this.providerNodeType = providerNodeType;
    }

    @Override
    protected IInfoObjectMember createMember(IProviderInfoObjectMember providerMember) {
        // Structure members become StructureNode. Every other provider member is cast to
        // IProviderNode, so a member that is not a provider node fails with ClassCastException.
        if (providerMember instanceof IProviderStructureMember) {
            return new StructureNode(hierarchy, (IProviderNode) providerMember);
        } else
            return new Node(hierarchy, (IProviderNode) providerMember);
    }

    @Override
    protected IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
        // Node types hold only nodes, so literal members and both kinds of exits throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    protected IInfoObjectMember createMembersExit(IProviderMembersExit providerExit) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerExit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IHierarchy getHierarchy() {
        return hierarchy;
    }

    @Override
    public boolean isTechnicalNodeType() {
        return providerNodeType.isTechnicalNodeType();
    }

    @Override
    public ICharacteristicMember getMember(IProviderInfoObjectMember providerMember) {
        // The characteristic's existing member is returned first, so the same provider member maps
        // to a single consumer object.
        ICharacteristicMember member = hierarchy.getCharacteristic().lookupMember(providerMember);
        if (member != null)
            return member;
        return (ICharacteristicMember) super.getMember(providerMember);
    }

    @Override
    public boolean isVisible() {

        return visible;
    }

    @Override
    public void setVisible(boolean visible) {

        // The event is raised only on an actual change; setting the same value is silent.
        if (visible != this.visible) {
            this.visible = visible;
            raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
        // read visibility flag 
        if (domReader.hasAttribute("visible")) {
            // A DOM without the attribute makes the type visible again, which raises an event if
            // it was hidden.
            setVisible(domReader.getAttributeBoolean("visible"));
        } else {
            setVisible(true);
        }

        // Visibility is applied before the inherited state is read, and the inherited result is
        // returned.
        return super.readStateFromDom(domReader, defaultState);
    }

    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        // write visibility flag
        domWriter.addNodeAttribute("visible", isVisible());

        super.writeStateIntoDom(domWriter, mode);
    }

    @Override
    public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] memberIdentifierComponents) {
        // node identifiers are [type, nodeTypeName, nodeName] or [type, infoObjectName, nodeTypeName, nodeName];
        // the node type name has to match this node type
        IInfoObjectMember resultMember = super.getMemberByIdentifier(memberType, memberIdentifierComponents);
        if (resultMember != null) {
            return resultMember; // super implementation already found the member 
        } else if (memberType.isNode()){
            if (memberIdentifierComponents.length == 4) {
                if (this.getName().equals(memberIdentifierComponents[2])) {
                    return this.getMember(memberIdentifierComponents[3]);
                } 
            } else if (memberIdentifierComponents.length == 3) {
                if (this.getName().equals(memberIdentifierComponents[1])) {
                    return this.getMember(memberIdentifierComponents[2]);
                }
            }
        }
        return resultMember;
    }

    @Override
    public int getId() {
        // The id is taken from the provider node type when it implements IObjectExt, and is -1
        // otherwise.
        if (providerNodeType instanceof IObjectExt) {
            IObjectExt ipo = (IObjectExt) providerNodeType;
            return ipo.getId();
        }
        return -1;
    }

}
