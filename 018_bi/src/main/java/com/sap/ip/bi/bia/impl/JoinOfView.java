package com.sap.ip.bi.bia.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Association linking a JoinDqe (first end) to a ViewDqe (second end). All link operations check
 * the end types before reaching the repository's associations container.
 */
public class JoinOfView extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.bia.JoinOfView {

    static final long serialVersionUID = -909863162L;
    public JoinOfView() {
        initAssociation();
        ___init();
    }
    public JoinOfView(IRepository repository) {
        super(repository);
        ___init();
        // ___init must run before initAssociation here, because initAssociation registers the end
        // info under ___mofIdMetaObject, which ___init sets.
        initAssociation();
    }
    /**
     * performs a check if there is already a link between the two objects.
     *
     * @param joinDqe object of type JoinDqe
     * @param viewDqe object of type ViewDqe
     *
     * @return boolean - true there is a link
     *                   false there is no link
     */
    public boolean exists(com.sap.ip.bi.bia.JoinDqe joinDqe, com.sap.ip.bi.bia.ViewDqe viewDqe) {
        // The typed wrappers delegate to the ref* methods, so the same type checks apply, and for
        // add, the closure checks too.
        return refLinkExists(joinDqe, viewDqe);
    }
    /**
     *
     * All links to the second end are within a collection
     *
     * @param viewDqe object of type ViewDqe
     * @return collection[JoinDqe]
     */
    public Collection getJoinDqe(com.sap.ip.bi.bia.ViewDqe viewDqe) {
        // This literal must equal ___mofIdMetaObject in ___init. If one changes without the other,
        // the query reads a different association's links.
        return get___AssociationsContainer().querySecondEnd("831A92B8-143F-42C4-1B40-F0E738E6", viewDqe);
    }
    /**
     *
     * Add a link between a Join object and a View object
     *
     * @param joinDqe object of type JoinDqe
     * @param viewDqe object of type ViewDqe
     * @return boolean
     *      true ... link has been created
     *      false ... link has not been created. There was already a link between the
     *      two objects
     */
    public boolean add(com.sap.ip.bi.bia.JoinDqe joinDqe, com.sap.ip.bi.bia.ViewDqe viewDqe) {
        return refAddLink(joinDqe, viewDqe);
    }
    /**
     *
     * Remove a link between a Join object and a View object
     *
     * @param joinDqe object of type JoinDqe
     * @param viewDqe object of type ViewDqe
     * @return boolean
     *      true ... link has been removed
     *      false ... no link has been removed as there was no link between the two objects
     */
    public boolean remove(com.sap.ip.bi.bia.JoinDqe joinDqe, com.sap.ip.bi.bia.ViewDqe viewDqe) {
        return refRemoveLink(joinDqe, viewDqe);
    }
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi","bia","JoinOfView"};
        // The same id is used as the key for every container call in this class and as the literal
        // in getJoinDqe.
        ___mofIdMetaObject = "831A92B8-143F-42C4-1B40-F0E738E6";
        ___qualifiedNameImmediatePackage = new String[] {"bi","bia"};
    }
    
    /**
     * The clone shares this repository and keeps the same MMR id, so it identifies as the same
     * instance.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new com.sap.ip.bi.bia.impl.JoinOfView(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    /**
     * Returning true makes cross-package links with this object subject to
     * ClosureViolationException in refAddLink.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    public void initAssociation() {
        // End info is only registered once a repository is set; before that, nothing is recorded.
        if (get___Repository() != null) {
            // The first end is registered with multiplicity (0, -1) and the second with (1, 1).
            get___AssociationsContainer() .addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, -1, false, true), createMultiplicityType(1, 1, false, false), false, true);
        }
    }
    public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
        setAssociationEnds();
        // Either end type is accepted here. A null queryObject reaches refMetaObject() and throws
        // NullPointerException.
        if (!(queryObject instanceof com.sap.ip.bi.bia.JoinDqe) && !(queryObject instanceof com.sap.ip.bi.bia.ViewDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, queryObject, queryObject.refMetaObject());
        }
        if (!(___aeFirst.equals(queryEnd)) && !(___aeSecond.equals(queryEnd))) {
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        }
        return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
    }
    public List queryFirstEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.bia.JoinDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer() .queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }
    public List querySecondEnd(RefObject queryObject) {
        if (!(queryObject instanceof com.sap.ip.bi.bia.ViewDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer() .querySecondEnd(get___MofIdMetaObject(), queryObject);
    }
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
        // Null ends pass both type checks and are handed to the container as they are.
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.JoinDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd !=null && !(secondEnd instanceof com.sap.ip.bi.bia.ViewDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.JoinDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.ViewDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class, secondEnd, secondEnd.refMetaObject());
        }
        // Unlike the other link methods, a null end fails here with NullPointerException. Ends
        // from different outermost packages are refused unless both are IMMRInstance and at least
        // one returns false from throwsConstraintViolations.
        if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
            if ((firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance)) {
                if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
                    throw new ClosureViolationException(firstEnd, secondEnd);
                }
            } else {
                // If either end is not an IMMRInstance, a cross-package link is always refused.
                throw new ClosureViolationException(firstEnd, secondEnd);
            }
        }
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.bia.JoinDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.JoinDqe.class, firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bia.ViewDqe)) {
            throw new TypeMismatchException(com.sap.ip.bi.bia.ViewDqe.class, secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
