/*
 * Implements the association proxy linking BaseInfoProvider objects, the first end, to
 * InfoObjectMapping objects, the second end, and keeps the links in the repository's associations
 * container under this association's meta-object id. exists, add and remove go through
 * refLinkExists, refAddLink and refRemoveLink. Those check the types of the ends, call
 * setAssociationEnds and forward to the container, while getInfoProvider and getInfoObjectMapping
 * query the container directly and both return collections. initAssociation registers 0..* for the
 * BaseInfoProvider end and 1..* for the InfoObjectMapping end. refAddLink adds a closure rule for
 * ends in different outermost packages.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.BaseInfoProvider;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import javax.jmi.model.AssociationEnd;

/**
 * 
 * <p>
 * Metatype {@link com.sap.ip.bi.olap.InfoObjectMappingInvolvedInfoProvider}
 * 
 * 
 */
public class InfoObjectMappingInvolvedInfoProvider extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoObjectMappingInvolvedInfoProvider {
    static final long serialVersionUID = -877776473L;

    public InfoObjectMappingInvolvedInfoProvider() {
        super();
        initAssociation();
        ___init();
    }

    public InfoObjectMappingInvolvedInfoProvider(IRepository repository) {
        super(repository);
        ___init();
        // ___init runs first so ___mofIdMetaObject is set when initAssociation registers the end
        // info under it.
        initAssociation();
    }

    /**
     * Any BaseInfoProvider subtype is accepted, since the type tests use instanceof on
     * BaseInfoProvider.
     */
    public boolean exists(BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        return refLinkExists(InfoProvider, InfoObjectMapping);
    }

    public java.util.Collection getInfoProvider(com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        // Returns every info provider linked to the mapping, not just the first; the literal id
        // must stay equal to ___mofIdMetaObject from ___init.
        return get___AssociationsContainer().querySecondEnd("A75FC624BD3E433EB2EB3C1117F0CF35", InfoObjectMapping); //$NON-NLS-1$
    }

    /**
     * Returns the collection of mappings linked to the provider; this method makes no type test
     * and no setAssociationEnds call.
     */
    public java.util.Collection getInfoObjectMapping(BaseInfoProvider InfoProvider) {
        return get___AssociationsContainer().queryFirstEnd("A75FC624BD3E433EB2EB3C1117F0CF35", InfoProvider); //$NON-NLS-1$
    }

    /**
     * Goes through refAddLink, so the type and closure checks run before the container stores the
     * link.
     */
    public boolean add(BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        return refAddLink(InfoProvider, InfoObjectMapping);
    }

    public boolean remove(BaseInfoProvider InfoProvider, com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        return refRemoveLink(InfoProvider, InfoObjectMapping);
    }

    /** initializes the qualified name */
    private void ___init() {
        ___generatorVersion = "2.4.0"; //$NON-NLS-1$
        // The registered type name has an underscore before InvolvedInfoProvider that the class
        // name lacks, so lookups by qualified name must use it as written.
        ___qualifiedNameOfType = new String[] { "bi", "olap", "InfoObjectMapping_InvolvedInfoProvider" }; //$NON-NLS-1$ //$NON-NLS-2$
        ___mofIdMetaObject = "A75FC624BD3E433EB2EB3C1117F0CF35"; //$NON-NLS-1$
        ___qualifiedNameImmediatePackage = new String[] { "bi", "olap" }; //$NON-NLS-1$ //$NON-NLS-2$

    }

    /**
     * clones the proxy into a new instance with the same repository and MMR id
     *
     * @return {@inheritDoc}
     */
    public IMMRInstance ___clone() {
        // New association proxy on the same repository, given this MMR id before ___copy copies
        // the state.
        IMMRInstance mmri = new InfoObjectMappingInvolvedInfoProvider(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * returns <code>true</code> since this element of the metamodel always throws constraint violations
     * 
     * @return <code>true</code>
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /** registers the multiplicities of both association ends */
    public void initAssociation() {
        if (get___Repository() != null) {
            // Registers the bounds in end order, with -1 meaning unbounded: 0..* for the
            // BaseInfoProvider end and 1..* for the InfoObjectMapping end; nothing is registered
            // when no repository is attached.
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, -1, false, true), createMultiplicityType(1, -1, false, true), false, false);

        }
    }

    /**
     * @see javax.jmi.reflect.RefAssociation#refQuery
     * 
     * @param queryEnd {@inheritDoc}
     * @param queryObject {@inheritDoc}
     * 
     * @return {@inheritDoc}
     */
    public java.util.Collection refQuery(final javax.jmi.reflect.RefObject queryEnd, final javax.jmi.reflect.RefObject queryObject) {
        setAssociationEnds();
        // queryObject may be of either end type; any other type throws TypeMismatchException.
        if (!(queryObject instanceof BaseInfoProvider) && !(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(BaseInfoProvider.class, queryObject, queryObject.refMetaObject());
        }
        // A queryEnd that equals neither ___aeFirst nor ___aeSecond, as set by setAssociationEnds
        // above, throws InvalidCallException; a match is forwarded by its end name.
        if (!(___aeFirst).equals(queryEnd) && !(___aeSecond).equals(queryEnd)) {
            throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
        } else {
            return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
        }

    }

    /**
     * @param queryObject {@inheritDoc}
     * 
     * @return {@inheritDoc}
     */
    public java.util.List queryFirstEnd(final javax.jmi.reflect.RefObject queryObject) {
        // Given an info provider, returns the mappings linked to it.
        if (!(queryObject instanceof BaseInfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(BaseInfoProvider.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }

    /**
     * @param queryObject {@inheritDoc}
     * 
     * @return {@inheritDoc}
     */
    public java.util.List querySecondEnd(final javax.jmi.reflect.RefObject queryObject) {
        // Given a mapping, returns the info providers linked to it.
        if (!(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(BaseInfoProvider.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }

    /**
     * @param firstEnd {@inheritDoc}
     * @param secondEnd {@inheritDoc}
     * 
     * @return {@inheritDoc}
     */
    public boolean refLinkExists(final javax.jmi.reflect.RefObject firstEnd, final javax.jmi.reflect.RefObject secondEnd) {

        // Null ends pass both type tests and reach the container unchanged.
        if (firstEnd != null && !(firstEnd instanceof BaseInfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(BaseInfoProvider.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * @param firstEnd {@inheritDoc}
     * @param secondEnd {@inheritDoc}
     * 
     * @return {@inheritDoc}
     */
    public boolean refAddLink(final javax.jmi.reflect.RefObject firstEnd, final javax.jmi.reflect.RefObject secondEnd) {
        // Type test
        if (firstEnd != null && !(firstEnd instanceof BaseInfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(BaseInfoProvider.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class, secondEnd, secondEnd.refMetaObject());
        }

        // links across different outermost packages are only allowed if one end does not throw constraint violations
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            // Reached only for ends in different outermost packages: both ends must be
            // IMMRInstance and at least one must return false from throwsConstraintViolations,
            // otherwise ClosureViolationException is thrown. Example: two such ends that both
            // return true are rejected.
            if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
                if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
                    throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
                }
            } else {
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
            }
        }


        // Reached only after every check has passed, so a rejected link never reaches the
        // container.
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * @param firstEnd {@inheritDoc}
     * @param secondEnd {@inheritDoc}
     * 
     * @return {@inheritDoc}
     */
    public boolean refRemoveLink(final javax.jmi.reflect.RefObject firstEnd, final javax.jmi.reflect.RefObject secondEnd) {
        // Type test
        if (firstEnd != null && !(firstEnd instanceof BaseInfoProvider)) {
            // Removal repeats the type tests but applies no closure rule.
            throw new javax.jmi.reflect.TypeMismatchException(BaseInfoProvider.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class, secondEnd, secondEnd.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
