/*
 * Implements the JMI association that links a CWM ModelElement (first end) to a Session (second
 * end). Links are kept in the repository's associations container, keyed by this association's
 * meta-object id. The typed methods exists, add and remove forward to refLinkExists, refAddLink
 * and refRemoveLink. Those methods check each end's type, call setAssociationEnds and then
 * delegate to the container, and getSourceModel asks the container directly. ___init has to set
 * the id before initAssociation registers the end multiplicities under it.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;

import javax.jmi.reflect.RefObject;

import org.omg.cwm.objectmodel.core.ModelElement;

public class SessionSourceModel extends RefAssociation implements IMMRInstance, IMMRAssociation, 
    com.sap.ip.bi.sobi.modelfactory.runtime.SessionSourceModel {
    
    static final long serialVersionUID = -85785736L;
    
    public SessionSourceModel() {
        super();
        initAssociation();
        ___init();
    }
    
    /**
     * ___init runs first so that initAssociation registers the end info under this association's
     * id and not under an unset one.
     */
    public SessionSourceModel(IRepository repository) {
        super(repository);
        ___init();
        initAssociation();
    }
    
    public boolean exists(ModelElement sourceModel, com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        return refLinkExists(sourceModel, session);
    }
    
    /**
     * Queries by the session end with the same id that ___init assigns and returns the first
     * element found. It returns null when the container gives back null or an empty collection,
     * and a single result matches the 0..1 bound registered for the first end in initAssociation.
     */
    public ModelElement getSourceModel(com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        Collection col = get___AssociationsContainer().querySecondEnd("A04667F4-575B-4865-39A7-C8C6E67C", session);
        ModelElement o = null;
        if (col != null && col.size() > 0) {
            java.util.Iterator iter = col.iterator();
            o = (org.omg.cwm.objectmodel.core.ModelElement)iter.next();
        }
        return o;
    }
    
    /**
     * Goes through refAddLink, so both the type checks and the closure rule apply; the result is
     * the container's boolean.
     */
    public boolean add(ModelElement sourceModel, com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        return refAddLink(sourceModel, session);
    }
    
    public boolean remove(ModelElement sourceModel, com.sap.ip.bi.sobi.modelfactory.runtime.Session session) {
        return refRemoveLink(sourceModel, session);
    }
    
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "Runtime", "SessionSourceModel"};
        ___mofIdMetaObject = "A04667F4-575B-4865-39A7-C8C6E67C";                                         
        ___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "Runtime", };
    }
    
    /**
     * The new instance is built on the same repository, which reruns ___init and initAssociation.
     * It then takes over this instance's MMR id before ___copy brings over the rest of the state.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new com.sap.ip.bi.sobi.modelfactory.runtime.impl.SessionSourceModel(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    /**
     * refAddLink reads this on both ends. Because it returns true, a link to an end from a
     * different outermost package is refused whenever that other end also returns true.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    
    /**
     * Keeping the id fixed means every query and link call passes the same key that
     * initAssociation registered.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Ignored: the meta object id is set in ___init().
    }
    
    /**
     * End info is registered only when a repository is present: the first end gets 0..1 and the
     * second end gets 0..-1, where an upper bound of -1 means unbounded in JMI.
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
     * The queried object may be of either end type, and queryEnd must equal one of the two ends
     * prepared by setAssociationEnds. The call then delegates to the name-based refQuery with that
     * end's name, and any other end raises InvalidCallException.
     */
    public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        if (!((queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement) ||
        (queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session))) {
            throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, queryObject, queryObject.refMetaObject());
        }
        if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))) {
            throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }
        return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
    }
    
    /**
     * The type check runs before setAssociationEnds, so a wrong argument fails before the ends are
     * prepared.
     */
    public java.util.List queryFirstEnd(RefObject queryObject) {
        if (!(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement)) {
            throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, queryObject, queryObject.refMetaObject());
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
     * Null passes through on either end, and only a non-null end of the wrong type raises
     * TypeMismatchException; the container decides the result.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        if ((firstEnd != null) && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)) {
            throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Session.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    
    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if ((firstEnd != null) && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)) {
            throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Session.class, secondEnd, secondEnd.refMetaObject());
        }
        // Closure rule: when the two ends' meta objects have different outermost packages, the
        // link is refused unless both ends are IMMRInstance and at least one returns false from
        // throwsConstraintViolations. For example, a ModelElement and a Session from different
        // packages, both IMMRInstance and both returning true, raise ClosureViolationException. If
        // either returns false, the link is added.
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
     * Unlike refAddLink, removal applies no closure rule, only the two end type checks.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        if ((firstEnd != null) && !(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement)) {
            throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ModelElement.class, firstEnd, firstEnd.refMetaObject());
        }
        if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Session)) {
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Session.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
