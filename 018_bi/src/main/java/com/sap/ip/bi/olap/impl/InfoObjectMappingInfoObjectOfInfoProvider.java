/*
 * Implements the association proxy that links InfoObjectOfInfoProvider objects, the first end, to
 * InfoObjectMapping objects, the second end, and stores every link in the repository's
 * associations container under this association's meta-object id. The typed methods exists, add
 * and remove delegate to refLinkExists, refAddLink and refRemoveLink. Those check the type of each
 * end, call setAssociationEnds and then forward to the container, while the two typed getters
 * query the container directly. initAssociation registers the end multiplicities: one to one for
 * the InfoObjectOfInfoProvider end and zero to unbounded for the InfoObjectMapping end. Of the
 * link methods, only refAddLink also applies a closure rule to ends in different outermost
 * packages.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import javax.jmi.model.AssociationEnd;

/**
 * 
 * <p>
 * Metatype {@link com.sap.ip.bi.olap.InfoObjectMappingInfoObjectOfInfoProvider}
 * 
 * 
 */
public class InfoObjectMappingInfoObjectOfInfoProvider extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.InfoObjectMappingInfoObjectOfInfoProvider {
    static final long serialVersionUID = 1786774180L;

    public InfoObjectMappingInfoObjectOfInfoProvider() {
        super();
        initAssociation();
        ___init();
    }

    public InfoObjectMappingInfoObjectOfInfoProvider(IRepository repository) {
        super(repository);
        // ___init runs before initAssociation here, so ___mofIdMetaObject is already set when the
        // end info is registered under it.
        ___init();
        initAssociation();
    }

    /**
     * Delegates to refLinkExists, so the same end type checks apply.
     */
    public boolean exists(com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider, com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        return refLinkExists(InfoObjectOfInfoProvider, InfoObjectMapping);
    }

    public com.sap.ip.bi.olap.InfoObjectOfInfoProvider getInfoObjectOfInfoProvider(com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        // The association id is a literal here and must match ___mofIdMetaObject in ___init; the
        // method takes the first InfoObjectOfInfoProvider found for the mapping and returns null
        // when the container gives null or an empty collection.
        java.util.Collection col = get___AssociationsContainer().querySecondEnd("0CE66E4E-1E1B-0936-A8F6-92F5C753", InfoObjectMapping); //$NON-NLS-1$
        com.sap.ip.bi.olap.InfoObjectOfInfoProvider o = null;
        if (col != null && col.size() > 0) {
            java.util.Iterator iter = col.iterator();
            o = (com.sap.ip.bi.olap.InfoObjectOfInfoProvider) iter.next();
        }
        return o;
    }

    /**
     * Returns the container's collection of mappings linked to the given object under the same
     * literal id; unlike queryFirstEnd, it makes no type test and no setAssociationEnds call.
     */
    public java.util.Collection getInfoObjectMapping(com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider) {
        return get___AssociationsContainer().queryFirstEnd("0CE66E4E-1E1B-0936-A8F6-92F5C753", InfoObjectOfInfoProvider); //$NON-NLS-1$
    }

    /**
     * Goes through refAddLink, so the type and closure checks run before the link is stored; the
     * boolean is whatever the container reports.
     */
    public boolean add(com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider, com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        return refAddLink(InfoObjectOfInfoProvider, InfoObjectMapping);
    }

    /**
     * Removal goes through refRemoveLink, which checks types but applies no closure rule.
     */
    public boolean remove(com.sap.ip.bi.olap.InfoObjectOfInfoProvider InfoObjectOfInfoProvider, com.sap.ip.bi.olap.InfoObjectMapping InfoObjectMapping) {
        return refRemoveLink(InfoObjectOfInfoProvider, InfoObjectMapping);
    }

    /** initializes the qualified name */
    private void ___init() {
        // Fixes the qualified type name, the package path and the meta-object id; this id is the
        // key that every container call in this proxy uses.
        ___generatorVersion = "2.4.0"; //$NON-NLS-1$
        ___qualifiedNameOfType = new String[] { "bi", "olap", "InfoObjectMappingInfoObjectOfInfoProvider" }; //$NON-NLS-1$ //$NON-NLS-2$
        ___mofIdMetaObject = "0CE66E4E-1E1B-0936-A8F6-92F5C753"; //$NON-NLS-1$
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
        IMMRInstance mmri = new InfoObjectMappingInfoObjectOfInfoProvider(get___Repository());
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

    /**
     * Left empty, so the meta-object id keeps the value set in ___init.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /** registers the multiplicities of both association ends */
    public void initAssociation() {
        // Registers only when a repository is attached; the multiplicities are passed in end order
        // as lower and upper bounds, with -1 meaning unbounded: 1..1 for the
        // InfoObjectOfInfoProvider end and 0..* for the InfoObjectMapping end.
        if (get___Repository() != null) {
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(1, 1, false, false), createMultiplicityType(0, -1, false, true), false, true);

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
        // setAssociationEnds runs first so ___aeFirst and ___aeSecond are available for the end
        // comparison below.
        setAssociationEnds();
        // queryObject may be of either end type; any other type throws TypeMismatchException.
        if (!(queryObject instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider) && !(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, queryObject, queryObject.refMetaObject());
        }
        // queryEnd must equal one of the two ends; a matching end is forwarded by its name to the
        // name-based refQuery.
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
        // Only an InfoObjectOfInfoProvider is accepted; the result lists the mappings linked to
        // it.
        if (!(queryObject instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, queryObject, queryObject.refMetaObject());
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
        // Only a mapping is accepted; the result lists the InfoObjectOfInfoProvider objects linked
        // to it.
        if (!(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, queryObject, queryObject.refMetaObject());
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

        // A null end passes both type tests and reaches the container unchanged.
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, firstEnd, firstEnd.refMetaObject());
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
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class, secondEnd, secondEnd.refMetaObject());
        }

        // links across different outermost packages are only allowed if one end does not throw constraint violations
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            // Reached only when the metaobjects of the two ends lie in different outermost
            // packages; an end that is not an IMMRInstance always causes
            // ClosureViolationException. Example: two IMMRInstance ends from different outermost
            // packages that both return true from throwsConstraintViolations are rejected, while
            // the link is allowed if either end returns false.
            if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
                if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
                    throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
                }
            } else {
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
            }
        }


        // Reached only after every check has passed, so a rejected link leaves the container
        // untouched.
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
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider)) {
            // Same type tests as refAddLink but no closure rule, so a link across outermost
            // packages can still be removed.
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectOfInfoProvider.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class, secondEnd, secondEnd.refMetaObject());
        }

        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
