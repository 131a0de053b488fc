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
 * Association between a characteristic and its base unit of measure attribute.
 * 
 */
public class CharacteristicBaseUnitOfMeasure extends RefAssociation implements
        IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.CharacteristicBaseUnitOfMeasure {

    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize.
     */
    static final long serialVersionUID = 1509965463L;

    /**
     * Constructor without a repository.
     */
    public CharacteristicBaseUnitOfMeasure() {
        initAssociation();
        ___init();
    }

    /**
     * Constructor.
     * 
     * @param rep
     */
    public CharacteristicBaseUnitOfMeasure(IRepository rep) {
        super(rep);
        // ___init must run before initAssociation, because initAssociation registers the end info
        // under ___mofIdMetaObject, which ___init sets.
        ___init();
        initAssociation();
    }

    /**
     * Checks whether an existing association link exists between the specified objects.
     * 
     * @param BaseUnitOfMeasure
     * @param Characteristic
     * 
     * @return boolean
     * 
     * @throws TypeMismatchException
     */
    public boolean exists(com.sap.ip.bi.core.Attribute BaseUnitOfMeasure,
            com.sap.ip.bi.core.Characteristic Characteristic) {
        // Null arguments are accepted, since refLinkExists only type-checks non-null ends.
        return refLinkExists(BaseUnitOfMeasure, Characteristic);
    }

    /**
     * Retrieves the base unit of measure attribute linked to the given characteristic.
     * 
     * If no object can be retrieved, this method returns null.
     * 
     * @param Characteristic
     * 
     * @return the linked attribute, or null
     */
    public com.sap.ip.bi.core.Attribute getBaseUnitOfMeasure(
            com.sap.ip.bi.core.Characteristic Characteristic) {
        // This literal must stay equal to the id set in ___init. The call goes straight to the
        // container, so it skips querySecondEnd's type check and setAssociationEnds. The parameter
        // type takes the place of that check. Querying by the second end (the characteristic)
        // yields objects of the first end, hence the cast to Attribute.
        Collection col = get___AssociationsContainer().querySecondEnd(
                "28DC5F198F8DBEF6C3D47A5E19A1DBF1", Characteristic);
        com.sap.ip.bi.core.Attribute o = null;
        // Both ends are registered with upper bound 1, so at most one element is expected. Only
        // the first is read, and a null or empty result gives null.
        if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.core.Attribute)iter.next();
        }
        return o;
    }

    /**
     * Retrieves the characteristic linked to the given base unit of measure attribute.
     * 
     * If no object can be retrieved, this method returns null.
     * 
     * @param BaseUnitOfMeasure
     * 
     * @return the linked characteristic, or null
     */
    public com.sap.ip.bi.core.Characteristic getCharacteristic(
            com.sap.ip.bi.core.Attribute BaseUnitOfMeasure) {
        // The mirror of getBaseUnitOfMeasure: querying by the first end yields characteristics. It
        // also must use the same literal as ___init.
        Collection col = get___AssociationsContainer().queryFirstEnd(
                "28DC5F198F8DBEF6C3D47A5E19A1DBF1", BaseUnitOfMeasure);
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
     * @param BaseUnitOfMeasure
     * @param Characteristic
     */
    public boolean add(com.sap.ip.bi.core.Attribute BaseUnitOfMeasure,
            com.sap.ip.bi.core.Characteristic Characteristic) {
        // This delegates to refAddLink, so the type and closure checks apply to typed callers too.
        return refAddLink(BaseUnitOfMeasure, Characteristic);
    }

    /**
     * Deletes a linked association instance.
     * 
     * @param BaseUnitOfMeasure
     * @param Characteristic
     */
    public boolean remove(com.sap.ip.bi.core.Attribute BaseUnitOfMeasure,
            com.sap.ip.bi.core.Characteristic Characteristic) {
        return refRemoveLink(BaseUnitOfMeasure, Characteristic);
    }

    /**
     * ___mofIdMetaObject keys every container call in this class and must match the literal in
     * both getters.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi", "core",
                "CharacteristicBaseUnitOfMeasure"};
        ___mofIdMetaObject = "28DC5F198F8DBEF6C3D47A5E19A1DBF1";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
    }

    /**
     * Creates a copy of this instance.
     * 
     * @return IMMRInstance
     */
    public IMMRInstance ___clone() {
        // The copy is built on the same repository, so its constructor registers the end info
        // again. The MMR id is set before ___copy transfers the remaining state.
        IMMRInstance mmri = new CharacteristicBaseUnitOfMeasure(get___Repository());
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
        // refAddLink consults this flag on both ends. With true here, a cross-package link to this
        // instance is rejected unless the other end returns false.
        return true;
    }

    /**
     * Ignoring the setter keeps the id fixed at the ___init value, which the getters' literals
     * depend on.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Do nothing, the mofId is set in ___init()
    }

    /**
     * Registers the multiplicities of both association ends when a repository is present.
     * 
     */
    public void initAssociation() {
        // Without a repository, no end info is registered.
        if (get___Repository() != null) {
            // Both ends get lower bound 0 and upper bound 1. A characteristic has at most one base
            // unit attribute, and an attribute serves at most one characteristic.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                    createMultiplicityType(0, 1, false, false),
                    createMultiplicityType(0, 1, false, false), false, false);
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
        // Either end type passes. The exception names Attribute as the expected type even when the
        // Characteristic end was meant.
        if (!(queryObject instanceof com.sap.ip.bi.core.Attribute)
                && !(queryObject instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, queryObject,
                    queryObject.refMetaObject());
        // queryEnd must be one of this association's two ends, and equality with them decides
        // this, not the end's name.
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        // The cast is reached only after queryEnd matched ___aeFirst or ___aeSecond.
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
        // Only an Attribute is accepted here. A Characteristic throws instead of being redirected
        // to querySecondEnd.
        if (!(queryObject instanceof com.sap.ip.bi.core.Attribute))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, queryObject,
                    queryObject.refMetaObject());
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
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, queryObject,
                    queryObject.refMetaObject());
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
        // Null ends pass both type checks and reach the container unchanged.
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.core.Attribute))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, end1,
                    end1.refMetaObject());
        if (end2 != null && !(end2 instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, end2,
                    end2.refMetaObject());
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
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, end2,
                    end2.refMetaObject());
        // Closure rule: if the ends' metaobjects lie in different outermost packages, the link is
        // allowed only when both ends are IMMRInstance and at least one reports
        // throwsConstraintViolations false. For example, true and false is allowed, while true and
        // true throws. A cross-package end that is not an IMMRInstance always throws.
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
        // Removal applies only the type checks, with no closure rule.
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.core.Attribute))
            throw new TypeMismatchException(com.sap.ip.bi.core.Attribute.class, end1,
                    end1.refMetaObject());
        if (end2 != null && !(end2 instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class, end2,
                    end2.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), end1,
                end2);
    }

}
