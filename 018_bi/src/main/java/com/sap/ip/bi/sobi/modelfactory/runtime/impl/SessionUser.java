/*
 * Implements the JMI association that links a User (first end) to a Session (second end). Links
 * are stored in the repository's associations container under this association's meta-object id.
 * exists, add and remove are typed wrappers over refLinkExists, refAddLink and refRemoveLink. Each
 * of those checks the end types, calls setAssociationEnds and delegates to the container, while
 * getUser queries the container directly. The id set in ___init has to be in place before
 * initAssociation registers the end multiplicities.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;

import javax.jmi.reflect.RefObject;

public class SessionUser extends RefAssociation implements IMMRInstance, IMMRAssociation, 
    com.sap.ip.bi.sobi.modelfactory.runtime.SessionUser {
    
    static final long serialVersionUID = 1645432673L;
    
    public SessionUser() {
        super();
        initAssociation();
        ___init();
    }
    
    /**
     * ___init precedes initAssociation so the multiplicities are registered under this
     * association's id.
     */
    public SessionUser(IRepository repository) {
        super(repository);
        ___init();
        initAssociation();
    }
    
    public boolean exists(User user, com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        return refLinkExists(user, session);
    }
    
    /**
     * Asks the container for the users linked to the session, using the same id that ___init
     * assigns. It returns the first one, or null when the result is null or empty, in line with
     * the 0..1 bound on the user end.
     */
    public User getUser(com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        Collection col = get___AssociationsContainer().querySecondEnd("E09E8900-030B-477F-38A1-84E3B463", session);
        User o = null;
        if (col != null && col.size() > 0) {
            java.util.Iterator iter = col.iterator();
            o = (com.sap.ip.bi.businessinformation.User)iter.next();
        }
        return o;
    }
    
    /**
     * Delegates to refAddLink, so a wrong end type or a closure violation throws instead of
     * returning false.
     */
    public boolean add(User user, com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        return refAddLink(user, session);
    }
    
    public boolean remove(User user, com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        return refRemoveLink(user, session);
    }
    
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "Runtime", "SessionUser"};
        ___mofIdMetaObject = "E09E8900-030B-477F-38A1-84E3B463";                                         
        ___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "Runtime", };
    }
    
    /**
     * The copy is created on the same repository, which runs ___init and initAssociation again. It
     * then receives this instance's MMR id before ___copy transfers the remaining state.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.runtime.impl.SessionUser(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    /**
     * refAddLink checks this on both ends. Returning true makes a cross-package link fail whenever
     * the other end returns true as well.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    
    /**
     * A fixed id keeps every container call on the key that initAssociation registered.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Ignored: the meta object id is set in ___init().
    }
    
    /**
     * This does nothing without a repository. Otherwise it declares the user end as 0..1 and the
     * session end as 0..-1, where -1 is JMI's unbounded upper limit.
     */
    public void initAssociation() {
        if (get___Repository() != null) {
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
            createMultiplicityType(0, 1, false, false),
            createMultiplicityType(0, -1, false, true),
            false, false);
        }
    }
    
    /**
     * The query object may be a User or a Session, and queryEnd must match one of the ends
     * prepared by setAssociationEnds, otherwise InvalidCallException is raised. The work is then
     * passed to the name-based refQuery using that end's name.
     */
    public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        if (!((queryObject instanceof com.sap.ip.bi.businessinformation.User) ||
        (queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session))) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, queryObject, queryObject.refMetaObject());
        }
        if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))) {
            throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }
        return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
    }
    
    /**
     * A non-User argument is rejected before setAssociationEnds is called.
     */
    public java.util.List queryFirstEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.businessinformation.User)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }
    
    public java.util.List querySecondEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Session.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }
    
    /**
     * Null is allowed for either end, and only a non-null argument of the wrong type throws
     * TypeMismatchException.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        if ((firstEnd != null) && !(firstEnd instanceof com.sap.ip.bi.businessinformation.User)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, firstEnd, firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Session.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    
    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if ((firstEnd != null) && !(firstEnd instanceof com.sap.ip.bi.businessinformation.User)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, firstEnd, firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Session.class, secondEnd, secondEnd.refMetaObject());
        }
        // When the outermost packages of the two ends' meta objects differ, the link needs both
        // ends to be IMMRInstance and at least one to return false from
        // throwsConstraintViolations. For example, a User and a Session from different packages
        // that both return true raise ClosureViolationException. Ends that share an outermost
        // package skip this rule entirely.
        if ((firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())) {
            if (!((firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance))) {
                throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);   
            } else {
                if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) { 
                    throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
                }
            }
        }
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    
    /**
     * Removal checks only the end types and does not apply the closure rule used by refAddLink.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        if ((firstEnd != null) && !(firstEnd instanceof com.sap.ip.bi.businessinformation.User)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.businessinformation.User.class, firstEnd, firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Session.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
