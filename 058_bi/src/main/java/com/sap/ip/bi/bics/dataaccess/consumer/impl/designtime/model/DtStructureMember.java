/*
 * Wraps a provider structure member. It takes an internal id from its structure when constructed
 * and creates its key figure wrapper the first time one is asked for.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructureMember;

/**
 * DtObject which represents structure member
 */
public class DtStructureMember extends DtCharacteristicMember implements IDtStructureMemberInternal {

    /**
     * Set once from DtStructure.getNewMemberId. Ids are unique within the structure as long as
     * they come only from that counter.
     */
    private final int internalId;

    private DtKeyFigure keyFigure;

    DtStructureMember(DtStructure structure, IProviderDtStructureMember providerMember) {
        super(structure, providerMember);

        internalId = structure.getNewMemberId();
    }

    @Override
    public int getInternalId() {
        return internalId;
    }

    @Override
    public boolean hasKeyFigure() {
        return ((IProviderDtStructureMember) providerObject).getKeyFigure() != null;
    }

    @Override
    public DtKeyFigure getKeyFigure() {

        // Created on the first call and cached. While the provider has no key figure, null is
        // returned and the provider is asked again on each call.
        if(keyFigure == null) {
            IProviderDtKeyFigure providerKeyFigure = ((IProviderDtStructureMember) providerObject).getKeyFigure();
            if(providerKeyFigure != null) {
                keyFigure = new DtKeyFigure(providerKeyFigure);
            }
        }
        return keyFigure;
    }
}
