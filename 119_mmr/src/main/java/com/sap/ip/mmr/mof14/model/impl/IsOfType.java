package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.reflect.RefObject;

/**
 * Links Classifiers (the type end) with TypedElements; every call passes the Classifier first and
 * the typed element second.
 */
public class IsOfType extends RefAssociation implements javax.jmi.model.IsOfType {

    private static final long serialVersionUID = 5249026376905338103L;

    public IsOfType() {
        super();
    }

    /* Generated constructors full, no-arg, etc. */
    public IsOfType(IRepository v) {
        super(v);
    }

    /**
     * Generated method exists(IsOfType)
     *
     * @param aType
     *            javax.jmi.model.Classifier
     * @param aTypedElements
     *            javax.jmi.model.TypedElement
     * @returns boolean
     */
    public boolean exists(javax.jmi.model.Classifier aType, javax.jmi.model.TypedElement aTypedElements) {
        // Argument order must match add and remove, or a stored link is not found.
        return refLinkExists(aType, (RefObject) aTypedElements);
    }

    /**
     * Generated method getType(TypedElement)
     *
     * @param typedElement
     *            javax.jmi.model.TypedElement
     * @returns javax.jmi.model.Classifier
     */
    public javax.jmi.model.Classifier getType(javax.jmi.model.TypedElement typedElement) {
        javax.jmi.model.Classifier classifier = null;
        Collection col = querySecondEnd((RefObject) typedElement);
        if (col != null) {
            Iterator iter = col.iterator();
            // Stops at the first Classifier among the second-end results and skips entries of any
            // other kind; returns null when the query yields null or no Classifier.
            while (iter.hasNext() && classifier == null) {
                RefObject ro = (RefObject) iter.next();
                if (ro instanceof javax.jmi.model.Classifier) {
                    classifier = (javax.jmi.model.Classifier) ro;
                }
            }
        }
        return classifier;
    }

    /**
     * Generated method getTypedElements(IsOfType)
     *
     * @param aType
     *            javax.jmi.model.Classifier
     * @returns java.util.Collection
     */
    public Collection getTypedElements(javax.jmi.model.Classifier aType) {
        // Mirrors getType: the type is passed to queryFirstEnd, while getType passes the typed
        // element to querySecondEnd. Keep this pairing if either changes.
        return queryFirstEnd(aType);
    }

    /**
     * Generated method add(IsOfType)
     *
     * @param aType
     *            javax.jmi.model.Classifier
     * @param aTypedElements
     *            javax.jmi.model.TypedElement
     * @returns boolean
     */
    public boolean add(javax.jmi.model.Classifier aType, javax.jmi.model.TypedElement aTypedElements) {
        // Classifier first, typed element second, the same order exists and remove use.
        return refAddLink(aType, (RefObject) aTypedElements);
    }

    /**
     * Generated method remove(IsOfType)
     *
     * @param aType
     *            javax.jmi.model.Classifier
     * @param aTypedElements
     *            javax.jmi.model.TypedElement
     * @returns boolean
     */
    public boolean remove(javax.jmi.model.Classifier aType, javax.jmi.model.TypedElement aTypedElements) {
        return refRemoveLink(aType, (RefObject) aTypedElements);
    }
}
