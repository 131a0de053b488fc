/*
 * Typed view of the Exposes association between a Reference and the association end it exposes.
 * exists, add and remove forward to the generic link operations with the referrer first. The two
 * queries instead go through the RefersTo association, found via the model package, and then hop
 * to the opposite end within the same association.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.ModelPackage;
import javax.jmi.reflect.RefPackage;

/** MMR impl | RefPackage=Model */
public class Exposes
    extends com.sap.ip.mmr.mof14.generic.RefAssociation
    implements javax.jmi.model.Exposes
{


    /* ************************************* */
    /* Foundation                            */
    /* ************************************* */




    private static final long serialVersionUID = 5249026376905338103L;

    /** Constructor */
    public Exposes() {
        super();
    }

    /** Constructor */
    public Exposes(IRepository repository) {
        super(repository);
    }

    /** Association methods */
    public boolean exists(javax.jmi.model.Reference referrer, javax.jmi.model.AssociationEnd exposedEnd)
    {
        // referrer and exposedEnd are passed as the first and second end; add and remove use the
        // same order.
        return refLinkExists(referrer, exposedEnd);
    }

    public java.util.Collection getReferrer(javax.jmi.model.AssociationEnd exposedEnd)
    {
        Collection col = null;

        /* get the same Association for the passed AssociationEnd */
		Association association = (Association) exposedEnd.getContainer();
		// The container cast above requires an Association, and a null container ends in a null
		// result.
		if (association != null) {

            /* get the opposite AssociationEnd */
            AssociationEnd refEnd = null;
		    Iterator iter = association.getContents().iterator();
		    // Takes the first AssociationEnd that is not exposedEnd; with the usual two ends, that
		    // is the opposite one.
		    while(iter.hasNext() && refEnd == null) {
                Object element = iter.next();
                if (element instanceof AssociationEnd) {
                    if (!exposedEnd.equals(element)) {
                        refEnd = (AssociationEnd) element;
                    }
                }
            }

            /* If the opposite AssociationEnd found, get the Collection of
               Reference over the RefAssociation Refers */
            if (refEnd != null) {
                // Referrers are the References linked by RefersTo to that opposite end. If the
                // opposite end was not found, null comes back.
                col = get___AssociationsContainer().querySecondEnd(this.getRefersToMofIdMetaObject(), refEnd);
            }

        }
        return(col);
    }

    public javax.jmi.model.AssociationEnd getExposedEnd(javax.jmi.model.Reference referrer)
    {
        AssociationEnd associationEnd = null;

        /* first we need to find a refers associationend, this is exact one */
        AssociationEnd refEnd = null;
        // Starts from the RefersTo links of referrer and keeps the first AssociationEnd found.
        Collection col = get___AssociationsContainer().queryFirstEnd(this.getRefersToMofIdMetaObject(), referrer);
		Iterator iter = col.iterator();
		while(iter.hasNext() && refEnd == null) {
            Object element = iter.next();
            if (element instanceof AssociationEnd) {
                refEnd = (AssociationEnd) element;
            }
        }

        /* If the refer associationend was found, get the same Association
           for this associationend */
        if (refEnd != null) {
		    Association association = (Association) refEnd.getContainer();
		    if (association != null) {

                /* get the opposite AssociationEnd over the Association */
		        iter = association.getContents().iterator();
		        // Same hop as in getReferrer: the first end of that association other than the
		        // referenced one is the exposed end. The result is null if any step finds nothing.
		        while(iter.hasNext() && associationEnd == null) {
                    Object element = iter.next();
                    if (element instanceof AssociationEnd) {
                        if (!refEnd.equals(element)) {
                            associationEnd = (AssociationEnd) element;
                        }
                    }
                }
            }

        }
        return associationEnd;
    }

    public boolean add(javax.jmi.model.Reference referrer, javax.jmi.model.AssociationEnd exposedEnd)
    {
        return refAddLink(referrer, exposedEnd);
    }

    public boolean remove(javax.jmi.model.Reference referrer, javax.jmi.model.AssociationEnd exposedEnd)
    {
        return refRemoveLink(referrer, exposedEnd);
    }

    /** implementation */
    public String getRefersToMofIdMetaObject() {
        String mofId = null;

        /* get the meta object of the RefersTo association */
        RefPackage refRefPackage = refImmediatePackage();
        // The immediate package must be a ModelPackage. The returned id belongs to RefersTo's meta
        // object and is used as the association key by both queries.
        ModelPackage modelPackage = (ModelPackage) refRefPackage;
        mofId = ((IMMRInstance)modelPackage.getRefersTo()).get___MofIdMetaObject();

        return mofId;
    }

}
