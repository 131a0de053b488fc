package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Association between a characteristic and its currency attribute.
 * 
 */
public class CharacteristicCurrencyAttribute extends RefAssociation implements
        IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.CharacteristicCurrencyAttribute {

    /**
     * Changing this value invalidates instances serialized with the current value.
     */
    static final long serialVersionUID = 1358437648L;

    /**
     * Constructor without a repository.
     */
    public CharacteristicCurrencyAttribute() {
        initAssociation();
        ___init();
    }

    /**
     * Constructor.
     * 
     * @param rep
     */
    public CharacteristicCurrencyAttribute(IRepository rep) {
        super(rep);
        // The order matters: initAssociation registers under ___mofIdMetaObject, which ___init
        // assigns.
        ___init();
        initAssociation();
    }

    /**
     * Checks whether an existing association link exists between the specified objects.
     * 
     * @param CurrencyAttribute
     * @param Characteristic
     * 
     * @return boolean
     * 
     * @throws TypeMismatchException
     */
    public boolean exists(com.sap.ip.bi.core.Attribute CurrencyAttribute,
            com.sap.ip.bi.core.Characteristic Characteristic) {
        // Nulls are allowed through, since refLinkExists checks only non-null ends.
        return refLinkExists(CurrencyAttribute, Characteristic);
    }

    /**
     * Retrieves the currency attribute linked to the given characteristic.
     * 
     * If no object can be retrieved, this method returns null.
     * 
     * @param Characteristic
     * 
     * @return the linked attribute, or null
     */
    public com.sap.ip.bi.core.Attribute getCurrencyAttribute(
            com.sap.ip.bi.core.Characteristic Characteristic) {
        // This must use the same literal as ___init. Querying by the characteristic (second end)
        // gives attributes from the first end. The container is called directly, so
        // querySecondEnd's type check and setAssociationEnds are skipped.
        Collection col = get___AssociationsContainer().querySecondEnd(
                "4A4D8C75B0A4E873634B7D55EDBA9BE5", Characteristic);
        com.sap.ip.bi.core.Attribute o = null;
        // Upper bounds are 1, so only the first element is used. Null or empty gives null.
        if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.core.Attribute)iter.next();
        }
        return o;
    }

    /**
     * Retrieves the characteristic linked to the given currency attribute.
     * 
     * If no object can be retrieved, this method returns null.
     * 
     * @param CurrencyAttribute
     * 
     * @return the linked characteristic, or null
     */
    public com.sap.ip.bi.core.Characteristic getCharacteristic(
            com.sap.ip.bi.core.Attribute CurrencyAttribute) {
        // This queries by the attribute (first end) and returns characteristics under the same
        // literal.
        Collection col = get___AssociationsContainer().queryFirstEnd(
                "4A4D8C75B0A4E873634B7D55EDBA9BE5", CurrencyAttribute);
        com.sap.ip.bi.core.Characteristic o = null;
        if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.core.Characteristic)iter.next();
        }
        return o;
    }

    /**
     * Creates a linked association instance.
     * 
     * @param CurrencyAttribute
     * @param Characteristic
     */
    public boolean add(com.sap.ip.bi.core.Attribute CurrencyAttribute,
            com.sap.ip.bi.core.Characteristic Characteristic) {
        // Delegates to refAddLink, so type and closure checks apply.
        return refAddLink(CurrencyAttribute, Characteristic);
    }

    /**
     * Deletes a linked association instance.
     * 
     * @param CurrencyAttribute
     * @param Characteristic
     */
    public boolean remove(com.sap.ip.bi.core.Attribute CurrencyAttribute,
            com.sap.ip.bi.core.Characteristic Characteristic) {
        return refRemoveLink(CurrencyAttribute, Characteristic);
    }

    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi", "core",
                "CharacteristicCurrencyAttribute"};
        // This id keys all container calls here and is repeated as a literal in both getters.
        ___mofIdMetaObject = "4A4D8C75B0A4E873634B7D55EDBA9BE5";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
    }

    /**
     * Creates a copy of this instance.
     * 
     * @return IMMRInstance
     */
    public IMMRInstance ___clone() {
        // The constructor registers the end info again for the copy. The MMR id is set before
        // ___copy transfers the rest.
        IMMRInstance mmri = new CharacteristicCurrencyAttribute(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Indicates whether this instance throws constraint violations; always true.
     * 
     * @return boolean
     * 
     */
    public boolean throwsConstraintViolations() {
        // refAddLink reads this flag from both ends. true here blocks a cross-package link unless
        // the other end returns false.
        return true;
    }

    /**
     * The id stays at the ___init value so the getters' literals keep matching.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Do nothing, the mofId is set in ___init()
    }

    /**
     * Registers the multiplicities of both association ends when a repository is present.
     * 
     */
    public void initAssociation() {
        // No repository means no end info is registered.
        if (get___Repository() != null) {
            // Unlike the other characteristic associations, the second end (the characteristic)
            // gets lower bound 1, while the first end stays 0 to 1.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                    createMultiplicityType(0, 1, false, false),
                    createMultiplicityType(1, 1, false, false), false, false);
        }
    }

    /**
     * Queries all linked association instances starting from the given query object.
     * 
     * @param queryEnd
     * @param queryObject
     * 
     * @return Collection
     * 
     * @throws TypeMismatchException,InvalidCallException
     */
    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        // Either end type is accepted. A mismatch reports Attribute as expected even if the
        // Characteristic end was intended.
        if (!(queryObject instanceof com.sap.ip.bi.core.Attribute)
                && !(queryObject instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class,
                    queryObject, queryObject.refMetaObject());
        // Only the two stored ends are valid, and equality decides.
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }

    /**
     * Queries all linked association instances where the queried end point refers to objects of type
     * 'Attribute'.
     * 
     * Returns a collection of all linked association instances where the query object is the first
     * endpoint.
     * 
     * @param queryObject
     * 
     * @return List
     * 
     * @throws TypeMismatchException
     */
    public List queryFirstEnd(RefObject queryObject) {
        // Only an Attribute is accepted. A Characteristic throws instead of being sent to
        // querySecondEnd.
        if (!(queryObject instanceof com.sap.ip.bi.core.Attribute))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class,
                    queryObject, queryObject.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(),
                queryObject);
    }

    /**
     * Queries all linked association instances where the queried end point refers to objects of type
     * 'Characteristic'.
     * 
     * Returns a collection of all linked association instances where the query object is the second
     * endpoint.
     * 
     * @param queryObject
     * 
     * @return List
     * 
     * @throws TypeMismatchException
     */
    public List querySecondEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class,
                    queryObject, queryObject.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(),
                queryObject);
    }

    /**
     * Checks whether an existing association link exists between the specified objects.
     * 
     * @param end1
     * @param end2
     * 
     * @return boolean
     * 
     * @throws TypeMismatchException
     */
    public boolean refLinkExists(RefObject end1, RefObject end2) {
        // Null ends skip the checks and go to the container unchanged.
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.core.Attribute))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, end1,
                    end1.refMetaObject());
        if (end2 != null && !(end2 instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class,
                    end2, end2.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), end1,
                end2);
    }

    /**
     * Creates a linked association instance.
     * 
     * @param end1
     * @param end2
     * 
     * @return boolean
     * 
     * @throws TypeMismatchException
     * @throws ClosureViolationException
     */
    public boolean refAddLink(RefObject end1, RefObject end2) {
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.core.Attribute))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, end1,
                    end1.refMetaObject());
        if (end2 != null && !(end2 instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class,
                    end2, end2.refMetaObject());
        // Different outermost metaobject packages are allowed only if both ends are IMMRInstance
        // and not both report throwsConstraintViolations true. For example, true and false passes,
        // while true and true throws. A cross-package end that is not an IMMRInstance always
        // throws.
        if (end1.refMetaObject().refOutermostPackage() != end2.refMetaObject()
                .refOutermostPackage()) {
            if (end1 instanceof IMMRInstance && end2 instanceof IMMRInstance) {
                if (((IMMRInstance)end1).throwsConstraintViolations()
                        && ((IMMRInstance)end2).throwsConstraintViolations()) {
                    throw new ClosureViolationException(end1, end2);
                }
            } else {
                throw new ClosureViolationException(end1, end2);
            }
        }
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), end1,
                end2);
    }

    /**
     * Deletes a linked association instance.
     * 
     * @param end1
     * @param end2
     * 
     * @return boolean
     * 
     * @throws TypeMismatchException
     */
    public boolean refRemoveLink(RefObject end1, RefObject end2) {
        // Removal applies the type checks but not the closure rule.
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.core.Attribute))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, end1,
                    end1.refMetaObject());
        if (end2 != null && !(end2 instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class,
                    end2, end2.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), end1,
                end2);
    }

}
