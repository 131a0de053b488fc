/*
 * Query-view structure built on QvCharacteristic: it wraps a provider structure, creates
 * QvStructureMember objects for provider members, and adds formula-member handling and a
 * zero-suppression grouping flag. The constructor loads the members at once and, when a hierarchy
 * exists, listens to its state changes. Member lookup first uses the inherited lookup and, for
 * formula-type provider members, falls back to scanning the formula members by provider-object
 * identity. State serialization goes to a session-bound IStateDomSerializer, and changing the
 * grouping flag raises a state or result-set event depending on the eventing switch.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvStructureFormulaInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.QvStructureFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;

/**
 * @brief Defines a structure for query views.
 * 
 */
public class QvStructure extends QvCharacteristic implements IQvStructureInternal {

    /**
     * Kept with its structure type so that containsKeyfigures and getProviderStructure can use
     * structure-specific provider calls directly.
     */
    private final IProviderQvStructure providerStructure;

    /*
     * This flag specifies whether grouping of empty tuples is enabled for this structure. It is initially set
     * to enabled.
     */
    private boolean zeroSuppressionGrouping = true;

    /**
     * Zero until setStructureIndex is called; this class only stores and returns it.
     */
    private int structureIndex;

    /**
     * Makes getMaxInternalMemberId load the members once before it reads the member id counter.
     */
    private boolean maxInternalMemberInitialized;

    /**
     * Constructor
     * 
     * @param queryView
     *            Back pointer to query view.
     * @param providerStructure
     *            Provider object layer object associated to this structure.
     */
    public QvStructure(IQueryViewInternal queryView, IProviderQvStructure providerStructure) {
        super(queryView, providerStructure);
        this.providerStructure = providerStructure;

        // The returned list is discarded; the call is made for the side effect of loading the
        // members during construction.
        getMembers();

        // The inherited hierarchy may be null, so the listener is only registered when one exists.
        if (hierarchy != null) {
            hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
        }
    }

    public int getStructureIndex() {
        return structureIndex;
    }

    public void setStructureIndex(int structureIndex) {
        this.structureIndex = structureIndex;
    }

    public IProviderQvStructure getProviderStructure() {
        return providerStructure;
    }

    public int getMaxInternalMemberId() {
        // Only the first call loads the members; later calls read the counter directly.
        if (!maxInternalMemberInitialized) {
            getMembers();
            maxInternalMemberInitialized = true;
        }

        return getMemberIdCounter();
    }

    @Override
    public IQvStructureMemberInternal createMember(IProviderInfoObjectMember providerMember) {

        // The provider member must implement IProviderQvCharacteristicMember, otherwise this cast
        // throws ClassCastException.
        IQvStructureMemberInternal structureMember = new QvStructureMember(this, (IProviderQvCharacteristicMember) providerMember);

        registerNewMember(structureMember);

        return structureMember;
    }

    public boolean containsKeyfigures() {
        return providerStructure.containsKeyfigures();
    }
    
    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
        serializer.serializeQvStructure(this, domWriter, mode);
    }
    
    public boolean hasGroupsTuplesForZeroSuppression() {
        return zeroSuppressionGrouping;
    }

    public void setGroupsTuplesForZeroSuppression(boolean grouped) {
        // Setting the current value again is a no-op and raises no event.
        if (zeroSuppressionGrouping != grouped) {
            zeroSuppressionGrouping = grouped;
            
            if(QvEventingSwitch.isNewEventingEnabled)
                raiseEvent(EventTypes.STATE_CHANGED);
            else
                raiseEvent(EventTypes.RESULT_SET_CHANGED);
        }
    }

    @Override
    public boolean isStructure() {
        return true;
    }

    @Override
    public IQvCharacteristicMember lookupMember(IProviderInfoObjectMember providerMember) {
        IQvCharacteristicMember qvMember = (IQvCharacteristicMember) super.lookupMember(providerMember);
        // The fallback runs only when the inherited lookup found nothing, the provider member is a
        // FORMULA and new-style formulas are supported.
        if (qvMember == null && providerMember.getType() == MemberType.FORMULA && supportsNewFormulas()) {
            // new style formula
            IModifiableList<IQvCharacteristicMember> members = this.getFormulaMembers();
            int size = members.size();

            for (int index = 0; index < size; ++index) {
                IObjectProviderAccess potentialMember = (IObjectProviderAccess) members.get(index
                );
                // Matches by reference identity of the provider object, not by equals.
                if (potentialMember.getProviderObject() == providerMember) {
                    qvMember = (IQvCharacteristicMember) potentialMember;
                    break;
                }
            }
        }
        return qvMember;
    }
    
    @Override
    public IQvStructureFormulaInternal createFormulaMember() {
        // Callers should check supportsNewFormulas first, because without it this method throws
        // UnsupportedOperationException.
        if (this.supportsNewFormulas()) {

            return new QvStructureFormula(this, this.providerFormulaSupport.createFormula(),
                                          this.providerFormulaSupport.getMemberPresentationForInputString());
        } else {
            throw new UnsupportedOperationException();
        }
    }
    
    @Override
    public IQvStructureMember getMember(String memberKey, Presentation mptype) {
        // Narrows the inherited result; a null result passes through, and a non-structure member
        // would throw ClassCastException.
        return (IQvStructureMember)super.getMember(memberKey, mptype);
    }

    @Override
    public IQvStructureMember getMember(String memberKey) {
        return (IQvStructureMember)super.getMember(memberKey);
    }

    public void setupStructure(ISelectorBase selectionObject, IProviderStructure providerObject) {
        // Always throws; a QvStructure gets its provider structure and members through its
        // constructor instead.
        throw new UnsupportedOperationException();
    }
}
