package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.reflect.RefObject;

/**
 * Association with the Reference as first end and the AssociationEnd it refers to as second end.
 */
public class RefersTo extends RefAssociation implements javax.jmi.model.RefersTo {

    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 5249026376905338103L;

/**
     * Standard constructor.
     */
    public RefersTo() {
            super();
    }
    
    /**
     * Default constructor
     * @param repository The repository to which the object is added.
     */
    public RefersTo(IRepository repository) {
            super(repository);
    }

    /**
     * Method exists checks for existence of the association
     *
     * @param referent     Object for which the reference is queried    
     * @param referencedEnd  Object to which the reference points
     * @return boolean   indicates if the link exists already
     */
    public boolean exists(
        javax.jmi.model.Reference referent, 
        javax.jmi.model.AssociationEnd referencedEnd) {
        // True only if the exact link between these two objects exists.
        return super.refLinkExists(referent, referencedEnd);
    }
    
    /**
     * Method getReferent navigates the association
     *
     * @param referencedEnd  Object to which the reference points
     * @return Collection of references pointing to the given end
     */
    public Collection getReferent(javax.jmi.model.AssociationEnd referencedEnd) {
        // Queries from the second-end side; the result can hold several references pointing to the
        // same end.
        return super.querySecondEnd(referencedEnd);
    }
    
    /**
     * Method getReferencedEnd navigates the association
     *
     * @param referent  Object to which the reference belongs
     * @return javax.jmi.model.AssociationEnd   object to which the reference points
     */
    public javax.jmi.model.AssociationEnd getReferencedEnd(
        javax.jmi.model.Reference referent) {
        // Stays null if the query returns null, is empty, or holds no AssociationEnd.
        javax.jmi.model.AssociationEnd associationEnd = null;
        Collection col =
            super.queryFirstEnd(referent);
        if (col != null) {
            Iterator iter = col.iterator();
    
            // Stops at the first AssociationEnd. If there are several links, the collection's
            // iteration order decides which one is returned.
            while (iter.hasNext() && associationEnd == null) {
                RefObject ro = (RefObject) iter.next();
                if (ro instanceof javax.jmi.model.AssociationEnd) {
                    associationEnd = (javax.jmi.model.AssociationEnd) ro;
                }
            }
        }
        return associationEnd;
    }
    
    /**
     * Method add creates the link
     *
     * @param referent  the reference
     * @param referencedEnd   the association end the reference points to
     * @return boolean result of adding the link
     */
    public boolean add(
        javax.jmi.model.Reference referent, 
        javax.jmi.model.AssociationEnd referencedEnd) {
        // Argument order is referent first, end second, matching the association's end order.
        return super.refAddLink(referent, referencedEnd);
    }

    /**
     * Method remove deletes the link
     *
     * @param referent  the reference
     * @param referencedEnd   the association end the reference points to
     * @return boolean result of removing the link
     */
    public boolean remove(
        javax.jmi.model.Reference referent, 
        javax.jmi.model.AssociationEnd referencedEnd) {
        return super.refRemoveLink(referent, referencedEnd);
    }
}
