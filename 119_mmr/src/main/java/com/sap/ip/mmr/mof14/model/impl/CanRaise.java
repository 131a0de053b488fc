package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

/**
 * Description of CanRaise
 */
public class CanRaise extends RefAssociation implements javax.jmi.model.CanRaise {

	private static final long serialVersionUID = 5249026376905338103L;

	/** Empty constructor. */
	public CanRaise() {
	}

	public CanRaise(IRepository repository) {
		super(repository);
	}

	/** Returns whether or not the given objects are associated. */
	public boolean exists(javax.jmi.model.Operation operation, javax.jmi.model.MofException except) {
		return refLinkExists(operation, except);
	}

	/**
	 * Returns the Operations that can raise the given MofException.
	 */
	public Collection getOperation(javax.jmi.model.MofException except) {
		// Looks up from the MofException end. The operation is always the first end and the
		// exception the second, as in add, exists and remove.
		return this.querySecondEnd(except);
	}

	/** Returns the MofException raisable by the given Operation. */
	public List getExcept(javax.jmi.model.Operation operation) {
		// Looks up from the Operation end.
		return this.queryFirstEnd(operation);
	}

	/** Associates the given current objects. */
	public boolean add(javax.jmi.model.Operation operation, javax.jmi.model.MofException except) {
		return refAddLink(operation, except);
	}

	/** Dissociates the given current objects. */
	public boolean remove(javax.jmi.model.Operation operation, javax.jmi.model.MofException except) {
		return refRemoveLink(operation, except);
	}
}
