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
 * Association between a characteristic and its check data store.
 * 
 */
public class CharacteristicCheckOds extends RefAssociation implements IMMRInstance,
        IMMRAssociation, com.sap.ip.bi.core.CharacteristicCheckOds {

    /**
     * Changing this value breaks deserialization of instances serialized with the current value.
     */
    static final long serialVersionUID = 1089575409L;

    /**
     * Constructor without a repository.
     */
    public CharacteristicCheckOds() {
        initAssociation();
        ___init();
    }

    /**
     * Constructor.
     * 
     * @param rep
     */
    public CharacteristicCheckOds(IRepository rep) {
        super(rep);
        // initAssociation reads ___mofIdMetaObject, so ___init has to set it first.
        ___init();
        initAssociation();
    }

    /**
     * Checks whether an existing association link exists between the specified objects.
     * 
     * @param CheckOdsOfCharacteristic
     * @param CharacteristicWithCheckOds
     * 
     * @return boolean
     * 
     * @throws TypeMismatchException
     */
    public boolean exists(com.sap.ip.bi.olap.DataStore CheckOdsOfCharacteristic,
            com.sap.ip.bi.core.Characteristic CharacteristicWithCheckOds) {
        // The DataStore comes first and the Characteristic second, matching the end order that
        // refLinkExists checks.
        return refLinkExists(CheckOdsOfCharacteristic, CharacteristicWithCheckOds);
    }

    /**
     * Retrieves the check data store linked to the given characteristic.
     * 
     * If no object can be retrieved, this method returns null.
     * 
     * @param CharacteristicWithCheckOds
     * 
     * @return the linked data store, or null
     */
    public com.sap.ip.bi.olap.DataStore getCheckOdsOfCharacteristic(
            com.sap.ip.bi.core.Characteristic CharacteristicWithCheckOds) {
        // The literal must equal the id set in ___init. Querying by the characteristic (second
        // end) returns data stores from the first end. The container is called directly, bypassing
        // querySecondEnd's type check and setAssociationEnds.
        Collection col = get___AssociationsContainer().querySecondEnd(
                "E50C3989EAEC9EC597530ADEDA28C134", CharacteristicWithCheckOds);
        com.sap.ip.bi.olap.DataStore o = null;
        // Both ends have upper bound 1, so only the first element is taken. A null or empty
        // collection yields null.
        if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.olap.DataStore)iter.next();
        }
        return o;
    }

    /**
     * Retrieves the characteristic linked to the given check data store.
     * 
     * If no object can be retrieved, this method returns null.
     * 
     * @param CheckOdsOfCharacteristic
     * 
     * @return the linked characteristic, or null
     */
    public com.sap.ip.bi.core.Characteristic getCharacteristicWithCheckOds(
            com.sap.ip.bi.olap.DataStore CheckOdsOfCharacteristic) {
        // This queries by the data store (first end) and returns characteristics, under the same
        // literal as ___init.
        Collection col = get___AssociationsContainer().queryFirstEnd(
                "E50C3989EAEC9EC597530ADEDA28C134", CheckOdsOfCharacteristic);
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
     * @param CheckOdsOfCharacteristic
     * @param CharacteristicWithCheckOds
     */
    public boolean add(com.sap.ip.bi.olap.DataStore CheckOdsOfCharacteristic,
            com.sap.ip.bi.core.Characteristic CharacteristicWithCheckOds) {
        // Goes through refAddLink, so the closure rule applies here as well.
        return refAddLink(CheckOdsOfCharacteristic, CharacteristicWithCheckOds);
    }

    /**
     * Deletes a linked association instance.
     * 
     * @param CheckOdsOfCharacteristic
     * @param CharacteristicWithCheckOds
     */
    public boolean remove(com.sap.ip.bi.olap.DataStore CheckOdsOfCharacteristic,
            com.sap.ip.bi.core.Characteristic CharacteristicWithCheckOds) {
        return refRemoveLink(CheckOdsOfCharacteristic, CharacteristicWithCheckOds);
    }

    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi", "core", "CharacteristicCheckOds"};
        // Every container call in this class is keyed by this id, and the getters repeat it as a
        // literal.
        ___mofIdMetaObject = "E50C3989EAEC9EC597530ADEDA28C134";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
    }

    /**
     * Creates a copy of this instance.
     * 
     * @return IMMRInstance
     */
    public IMMRInstance ___clone() {
        // The copy registers its end info again through the constructor. Its MMR id is taken over
        // before ___copy runs.
        IMMRInstance mmri = new CharacteristicCheckOds(get___Repository());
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
        // On the other side of a cross-package refAddLink, true means this instance does not by
        // itself let the link through.
        return true;
    }

    /**
     * The id stays fixed at the ___init value, because the literal-based getters would stop
     * matching otherwise.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Do nothing, the mofId is set in ___init()
    }

    /**
     * Registers the multiplicities of both association ends when a repository is present.
     * 
     */
    public void initAssociation() {
        if (get___Repository() != null) {
            // Both ends have bounds 0 and 1, so each data store and each characteristic takes part
            // in at most one link.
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
        // A DataStore or a Characteristic passes. On mismatch, the exception reports DataStore as
        // the expected type regardless of which end was meant.
        if (!(queryObject instanceof com.sap.ip.bi.olap.DataStore)
                && !(queryObject instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class,
                    queryObject, queryObject.refMetaObject());
        // queryEnd is compared with the two stored ends by equality. Any other end throws
        // InvalidCallException.
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }

    /**
     * Queries all linked association instances where the queried end point refers to objects of type
     * 'DataStore'.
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
        // Only the DataStore end is queried here. A Characteristic throws rather than being routed
        // to querySecondEnd.
        if (!(queryObject instanceof com.sap.ip.bi.olap.DataStore))
            throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class,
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
        // A null end skips the type check and is passed to the container as is.
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.olap.DataStore))
            throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, end1,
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
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.olap.DataStore))
            throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, end1,
                    end1.refMetaObject());
        if (end2 != null && !(end2 instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class,
                    end2, end2.refMetaObject());
        // The ends' Java types come from different packages (olap and core). This check compares
        // the outermost packages of their metaobjects instead. If those differ, the link is
        // allowed only when both ends are IMMRInstance and at least one reports
        // throwsConstraintViolations false. Otherwise it throws ClosureViolationException.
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
        // Unlike refAddLink, removal checks only the end types.
        if (end1 != null && !(end1 instanceof com.sap.ip.bi.olap.DataStore))
            throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, end1,
                    end1.refMetaObject());
        if (end2 != null && !(end2 instanceof com.sap.ip.bi.core.Characteristic))
            throw new TypeMismatchException(com.sap.ip.bi.core.Characteristic.class,
                    end2, end2.refMetaObject());
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), end1,
                end2);
    }

}
