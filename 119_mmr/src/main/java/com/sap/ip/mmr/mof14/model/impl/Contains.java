package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;

/**
 * Description of Contains
 */
public class Contains extends RefAssociation implements javax.jmi.model.Contains {

	private static final long serialVersionUID = 5249026376905338103L;

	/** Empty constructor. */
	public Contains() {
	}

	public Contains(IRepository repository) {
		super(repository);
	}

	/** Returns whether or not the given objects are associated. */
	public boolean exists(javax.jmi.model.Namespace container, javax.jmi.model.ModelElement containedElement) {
		return refLinkExists(container, (RefObject) containedElement);
	}

	/**
	 * Returns the Namespace in which a ModelElement is defined. In case there
	 * is more than one Namespace as container, only the first is returned. If
	 * there is no container associated to this element, returns null.
	 */
	public javax.jmi.model.Namespace getContainer(javax.jmi.model.ModelElement containedElement) {
		// Stays null when nothing is found, which is what callers get for an element with no
		// container.
		javax.jmi.model.Namespace namespace = null;
		Collection col = this.querySecondEnd((RefObject) containedElement);
		// A null query result is treated like an empty one.
		if (col != null) {
			Iterator iter = col.iterator();
			// Non-Namespace objects on the other end are skipped. The loop stops at the first
			// Namespace, so any further containers are ignored.
			while (iter.hasNext() && namespace == null) {
				RefObject ro = (RefObject) iter.next();
				if (ro instanceof javax.jmi.model.Namespace) {
					namespace = (javax.jmi.model.Namespace) ro;
				}
			}
		}
		return namespace;
	}

	/**
	 * Returns the ModelElements directly declared in the namespace.
	 */
	public List getContainedElement(javax.jmi.model.Namespace container) {
		return this.queryFirstEnd(container);
	}

	/** Associates the given current objects. */
	public boolean add(javax.jmi.model.Namespace container, javax.jmi.model.ModelElement containedElement) {
		// The container is always the first end and the contained element the second, as in exists
		// and remove.
		return refAddLink(container, (RefObject) containedElement);
	}

	/** Dissociates the given current objects. */
	public boolean remove(javax.jmi.model.Namespace container, javax.jmi.model.ModelElement containedElement) {
		return refRemoveLink(container, (RefObject) containedElement);
	}
}
