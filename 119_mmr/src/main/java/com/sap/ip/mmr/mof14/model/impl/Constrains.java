package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;

import javax.jmi.reflect.RefObject;

/**
 * Description of Constrains
 */
public class Constrains extends RefAssociation implements javax.jmi.model.Constrains {

	private static final long serialVersionUID = 5249026376905338103L;

	/** Empty constructor. */
	public Constrains() {
	}

	public Constrains(IRepository repository) {
		super(repository);
	}

	/** Returns whether or not the given objects are associated. */
	public boolean exists(javax.jmi.model.Constraint constraint, javax.jmi.model.ModelElement constrainedElement) {
		// The constraint is always the first end and the constrained element the second, matching
		// add and remove.
		return refLinkExists(constraint, (RefObject) constrainedElement);
	}

	/**
	 * Returns the Constraint which apply to the given ModelElement.
	 */
	public Collection getConstraint(javax.jmi.model.ModelElement constrainedElement) {
		// Looks up from the element end, so one element can yield several constraints.
		return this.querySecondEnd((RefObject) constrainedElement);
	}

	/** Returns the ModelElement to which the Constraint applies. */
	public Collection getConstrainedElement(javax.jmi.model.Constraint constraint) {
		// Looks up from the constraint end.
		return this.queryFirstEnd(constraint);
	}

	/** Associates the given current objects. */
	public boolean add(javax.jmi.model.Constraint constraint, javax.jmi.model.ModelElement constrainedElement) {
		return refAddLink(constraint, (RefObject) constrainedElement);
	}

	/** Dissociates the given current objects. */
	public boolean remove(javax.jmi.model.Constraint constraint, javax.jmi.model.ModelElement constrainedElement) {
		return refRemoveLink(constraint, (RefObject) constrainedElement);
	}
}
