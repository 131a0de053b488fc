/*
 * Models a structure as a characteristic without a dimension, whose members are plain structure
 * members or hierarchy nodes. The constructor wraps each provider structure member once and stores
 * the wrapper in the inherited members map, keyed by provider member. getMembers and getMember
 * later look wrappers up there instead of creating new ones. The structure also hands out
 * sequential internal ids as members are created, and it exposes the fix hierarchy in place of the
 * inherited assigned hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy.DtHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy.DtStructureNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;

import java.util.List;

/**
 * DtObject which represents structure
 */
public class DtStructure extends DtCharacteristic implements IDtStructure {

    /**
     * The last id handed out. It starts at 0, so the first member gets 1 and
     * getMaxInternalMemberId equals the number of ids issued.
     */
    private int memberIdCounter = 0;

    /**
     * Constructor
     * @param cube Domain Cube this structure belongs to
     * @param providerStructure Provider Structure which is represented by this DtObject
     */
    DtStructure(DtCube cube, IProviderDtStructure providerStructure) {
        super(cube, providerStructure);

        List<? extends IProviderDtStructureMember> providerMembers = getProviderStructure().getMembers();
        // Wrapping follows provider order, and plain members draw their ids in that order; three
        // plain members get 1, 2 and 3.
        for(IProviderDtStructureMember providerMember : providerMembers) {
            members.put(providerMember, createMember(providerMember));
        }
    }

    @Override
    public boolean isStructure() {
        return true;
    }

    @Override
    public DtDimension getDimension() {
        return null;
    }

    @Override
    public IUnmodifiableList<IDtStructureMemberInternal> getMembers() {
        // Reads the provider members anew on each call and maps each one to the wrapper stored at
        // construction.
        List<? extends IProviderDtCharacteristicMember> providerMembers = providerObject.getMembers(0);

        IModifiableListBase<IDtStructureMemberInternal> result = ModifiableList.createModifiableList(getApplication().getSessionAnchor(), providerMembers.size());
        for(IProviderDtCharacteristicMember providerMember : providerMembers) {
            result.add((IDtStructureMemberInternal) members.get(providerMember));
        }
        // Locked before it is returned, matching the IUnmodifiableList return type.
        result.setLocked(true);
        return result;
    }

    public boolean containsKeyFigures() {
        return getProviderStructure().containsKeyFigures();
    }

    IProviderDtStructure getProviderStructure() {
        return (IProviderDtStructure) providerObject;
    }

    IDtStructureMemberInternal getMember(IProviderDtStructureMember providerMember) {
        return (IDtStructureMemberInternal) members.get(providerMember);
    }

    /**
     * Pre-increment: the first call returns 1, the second 2.
     */
    public int getNewMemberId() {
        return ++memberIdCounter;
    }

    int getMaxInternalMemberId() {
        return memberIdCounter;
    }

    @Override
    protected DtCharacteristicMember createMember(IProviderDtInfoObjectMember providerMember) {
        // Structure can contain hierarchy nodes
        if(providerMember.getType().isNode()) {
            // Nodes are built against the fix hierarchy that the overridden getAssignedHierarchy
            // below returns.
            return new DtStructureNode(this, getAssignedHierarchy(), (IProviderDtNode) providerMember);
        } else {
            return new DtStructureMember(this, (IProviderDtStructureMember) providerMember);
        }
    }

    @Override
    public DtHierarchy getAssignedHierarchy() {
        // Replaces the inherited hierarchy with its fix hierarchy, or gives null when none is
        // assigned. The inherited getter is called twice.
        if(super.getAssignedHierarchy() != null) {
            return super.getAssignedHierarchy().getFixHierarchy();
        } else {
            return null;
        }
    }
}
