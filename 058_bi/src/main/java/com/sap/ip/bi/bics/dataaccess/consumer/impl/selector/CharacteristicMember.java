/*
 * Wraps one provider-side characteristic member as a consumer-side member tied to its
 * characteristic. The constructor sets up the inherited info object part, keeps both references
 * and requires a non-null provider member. It then takes a fresh internal id from the
 * characteristic, except for one query-view structure result class. Member type and subtype are
 * read from the provider member, and the selector is reached through the characteristic.
 * Serialization is handed to a serializer created for the member's session anchor, and destroy
 * drops both references.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;

public class CharacteristicMember extends InfoObjectMember implements
        ICharacteristicMemberBase, IDestructible {

    /**
     * Characteristic.
     */
    protected ICharacteristicBase characteristic;

    /**
     * Provider characteristic member.
     */
    protected IProviderCharacteristicMember providerMember;

    /**
     * Member id
     */
    protected int memberId;

    /**
     * Constructor.
     * 
     * @param characteristic
     * @param providerMember
     */
    public CharacteristicMember(ICharacteristicBase characteristic,
            IProviderCharacteristicMember providerMember) {

        // Setup the info object part
        setupInfoObjectMember(characteristic, providerMember);

        // These fields keep the same objects given to setupInfoObjectMember, typed as
        // characteristic-specific interfaces so getSelector can call getSelectorBase and getType
        // can ask the provider member.
        this.characteristic = characteristic;
        this.providerMember = providerMember;

        // A null provider member ends construction with a RuntimeException; the check must stay
        // before the class-name lookup below, which calls getClass on it.
        if (providerMember == null) {
            throw new RuntimeException("Assertion: providerMember != null");
        }
        // getName gives the exact runtime class, so only instances of that one class are exempt
        // below; a subclass of it still draws an id.
        String canoncialName = providerMember.getClass().getName();

        // Query view structure member results get no member id
        if (!"com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvStructureMemberResult"
                .equals(canoncialName)) {
            // Every other member takes the next id from its characteristic; exempt members keep
            // the field default of 0, which getInternalId then returns.
            this.memberId = characteristic.getNewMemberId();
        }

    }

    @Override
    public int getInternalId() {
        return memberId;
    }

    /**
     * @see IDestructible#destroy()
     */
    @Override
    public void destroy() {

        // After destroy, getType and getSelector throw NullPointerException, getCharacteristic
        // returns null and hasSubType returns false.
        characteristic = null;
        providerMember = null;
    }

    /**
     * @see ICharacteristicMemberBase#getCharacteristic()
     */
    @Override
    public ICharacteristic getCharacteristic() {
        return characteristic;
    }

    /**
     * @see ICharacteristicMemberBase#getType()
     */
    @Override
    public MemberType getType() {
        return providerMember.getType();
    }

    /**
     * @see ICharacteristicMemberBase#getSelector()
     */
    @Override
    public ISelectorBase getSelector() {
        return characteristic.getSelectorBase();
    }

    /**
     * @see IInfoObjectMemberBase#writeStateIntoDom
     */
    @Override
    public void writeStateIntoDom(IDomWriter domWriter, long mode) {

        // Delegate to serializer
        IStateDomSerializer serializer = IStateDomSerializer.FACTORY
                .instantiateObject(getSessionAnchor());
        serializer.serializeCharacteristicMember(this, domWriter, mode);
    }

    /**
     * @see ICharacteristicMemberBase#getNode()
     */
    @Override
    public INode getNode() {
        return null;
    }

    /**
     * @see ICharacteristicMemberBase#getSubType()
     */
    @Override
    public SemanticValueType getSubType() {
        // A subtype exists only when the provider member implements the optional subtype
        // interface; hasSubType uses the same test, so false there means null here, while true can
        // still return null from the provider.
        if (providerMember instanceof IProviderInfoObjectMemberSubTypeSupport) {
            return ((IProviderInfoObjectMemberSubTypeSupport) providerMember)
                    .getSubType();
        }
        return null;
    }

    /**
     * @see ICharacteristicMemberBase#hasSubType()
     */
    @Override
    public boolean hasSubType() {
        return (providerMember instanceof IProviderInfoObjectMemberSubTypeSupport);
    }

    /**
     * @see IInfoObjectMember#retrievePermaObject()
     */
    @Override
    public ICharacteristicMember retrievePermaObject() {
        // Unlike getPermaObject, this deprecated form runs the deprecation check first; both
        // return the member itself as its own permanent object.
        DeprecationManager.checkRetrievePermaObject();
        return this;
    }

    @Override
    public ICharacteristicMember getPermaObject() {
        return this;
    }

}
