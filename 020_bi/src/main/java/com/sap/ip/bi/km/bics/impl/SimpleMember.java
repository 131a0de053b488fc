/*
 * Represents a characteristic member known only by its key: the constructor passes the member name
 * to the superclass and keeps the characteristic the member belongs to. Value and display methods
 * all answer from that name, and the key presentation is the only one that yields a value.
 * Numeric, date, document, attribute, selection and report-to-report queries return constants,
 * null or false. Equality compares the member name and the characteristic name against any other
 * info-object member. Node access and internal ids throw UnsupportedOperationException here, while
 * the node subclass overrides getNode to return itself.
 */
package com.sap.ip.bi.km.bics.impl;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;

import java.util.Date;
import java.util.List;

public class SimpleMember extends SimpleObject implements ICharacteristicMember {

    //-------------------- fields --------------------

    private final ICharacteristic characteristic;


    //-------------------- constructors --------------------

    public SimpleMember(final String memberName, final ICharacteristic characteristic) {
        super(memberName);
        this.characteristic = characteristic;
    }

    //-------------------- IMember interface --------------------

    @Override
    public MemberType getType() {
        return MemberType.MEMBER;
    }

    //-------------------- ICharacteristicMember interface --------------------

    @Override
    public ICharacteristic getCharacteristic() {
        return characteristic;
    }

    public boolean isResult() {
        return false;
    }

    @Override
    public IAttributeMember getAttributeMember(IAttribute attribute) {
        return null;
    }

    //-------------------- IInfoObjectMember interface --------------------

    @Override
    public IInfoObject getInfoObject() {
        // The info object is the same characteristic returned by getCharacteristic, so both views
        // of the member lead to one object.
        return characteristic;
    }

    @Override
    public String getValue(Presentation selector) {
        // Only the key presentation yields the member name and every other presentation returns
        // null. The overloads that also take a presentation type, and the base-value methods,
        // ignore the extra argument and route here.
        if (selector == Presentation.KEY) {
            return getName();
        }
        return null;
    }

    @Override
    public String getValue(Presentation selector, PresentationType presentationType) {
        return getValue(selector);
    }

    @Override
    public ISelector getSelector() {
        return null;
    }

    @Override
    public boolean hasDocuments() {
        return false;
    }

    @Override
    public IBIResourceList getDocuments() {
        return null;
    }

    @Override
    public String getDisplayString() {
        return getName();
    }

    @Override
    public String getDisplayString(PresentationType presentationType) {
        return getName();
    }

    @Override
    public int getInt() {
        return 0;
    }

    @Override
    public double getDouble() {
        return 0;
    }

    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public long getTimeSpan() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof IInfoObjectMember)
        {
            IInfoObjectMember oim = (IInfoObjectMember) other;
            // Equality is name based and accepts any IInfoObjectMember, not only SimpleMember. A
            // SimpleNode or another implementation with the same member name and info-object name
            // therefore compares equal. The comparison calls getName on the stored characteristic,
            // so that characteristic has to be non-null.
            return getName().equals( oim.getName() ) &&
            characteristic.getName().equals(oim.getInfoObject().getName());
        }
        return false;
    }

    //-------------------- ISingleMember interface --------------------

    @Override
    public ISingleMember createSelection() {
        return null;
    }

    @Override
    public boolean isRRISender() {
        return false;
    }

    @Override
    public List getRRIReceivers() {
        return null;
    }

    @Override
    public boolean isGenericRRISender() {
        return false;
    }

    @Override
    public IResult processGenericRRI() {
        return null;
    }

    @Override
    public String getDisplayString( final boolean omitAttributes ) {
        return getName();
    }

    @Override
    public String getDisplayString( final PresentationType presentationType, 
            final boolean omitAttributes ) {
        return getName();
    }

    @Override
    public String getBaseValue(Presentation selector) {
        return getValue(selector);
    }

    @Override
    public String getBaseValue(Presentation selector, PresentationType presentationType) {
        return getValue(selector);
    }

    @Override
    public boolean subComponentsHaveDifferentRRIReceivers() {
        return false;
    }

    @Override
    public String getInputStringForSelection() {
        return null;
    }

    @Override
    public boolean hasInputStringForSelection() {
        return false;
    }

    @Override
    public String getMemberIdentifier() {
        return null;
    }

    @Override
    public String getGlobalMemberIdentifier() {
        return null;
    }

    //-------------------- IComponent interface --------------------

    @Override
    public Selection.IntersectionType containedInSelection(IComponent component) {
        // The one-argument form passes a null compound component identifier to the two-argument
        // form, so both give the same answer.
        return containedInSelection(component, null);
    }

    @Override
    public Selection.IntersectionType containedInSelection(IComponent component, String compoundComponentIdentifier) {
        // Whatever the component, the member reports itself as not contained in it.
        return Selection.IntersectionType.NOT_CONTAINED; // not implemented
    }

    //-------------------- node access --------------------

    @Override
    public INode getNode() {
        // A plain member has no hierarchy node. Callers can tell the cases apart by getType, which
        // returns MEMBER here and HIERARCHY_NODE in SimpleNode, where getNode returns the node
        // itself.
        throw new UnsupportedOperationException();
    }

    //-------------------- public methods --------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public SemanticValueType getSubType() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasSubType() {
        return false;
    }

    /**
     * @see com.sap.ip.bi.base.application.base.IPermaObject#isPermaObject()
     */
    @Override
    public boolean isPermaObject() {
        // Reported as a perma object, and both perma-object accessors below hand back this same
        // instance.
        return true;
    }

    /**
     * @see com.sap.ip.bi.base.application.base.IPermaObject#retrievePermaObject()
     */
    @Override
    public ICharacteristicMember retrievePermaObject() {
        // The deprecation check runs before the member returns itself; getPermaObject returns the
        // same instance without that check.
        DeprecationManager.checkRetrievePermaObject();
        return this;
    }

    /**
     * @see com.sap.ip.bi.base.application.base.IPermaObject#getPermaObject()
     */
    @Override
    public ICharacteristicMember getPermaObject() {
        return this;
    }

    @Override
    public int getInternalId() {
        // No internal id exists for this member, so every call fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

}
