/*
 * Acts as the class-level proxy for the association between InfoObject, as first end, and
 * MultiDimensionalInfoProvider, as second end. The typed methods exists, add and remove forward to
 * the ref* methods. Those methods type-check the ends, call setAssociationEnds, and then delegate
 * to the repository's association container, keyed by the meta-object id set in ___init.
 * getInfoObject and getMultiDimensionalInfoProvider query the container directly with that same id
 * as a literal. initAssociation registers end info for both ends, but only when a repository is
 * present.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.olap.MultiDimensionalInfoProvider;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.RefObject;

public class MultiDimensionalInfoProviderInfoObjects extends RefAssociation
		implements IMMRInstance, IMMRAssociation,
		com.sap.ip.bi.olap.MultiDimensionalInfoProviderInfoObjects {

	static final long serialVersionUID = 708524527L;

	public MultiDimensionalInfoProviderInfoObjects() {
		super();
		initAssociation();
		___init();

	}

	/**
	 * ___init runs first so that ___mofIdMetaObject is already set when initAssociation passes it
	 * to the container.
	 */
	public MultiDimensionalInfoProviderInfoObjects(IRepository repository) {
		super(repository);
		___init();
		initAssociation();

	}

	public boolean exists(InfoObject InfoObject,
			MultiDimensionalInfoProvider MultiDimensionalInfoProvider) {
		return refLinkExists(InfoObject, MultiDimensionalInfoProvider);
	}

	/**
	 * Passes the provider as the second-end object; unlike querySecondEnd below, it does no type
	 * check and does not call setAssociationEnds.
	 */
	public Collection getInfoObject(
			MultiDimensionalInfoProvider MultiDimensionalInfoProvider) {
		return (Collection) get___AssociationsContainer().querySecondEnd(
				"83E093DD4CACB36A1BE03BB3F771B375",
				MultiDimensionalInfoProvider);
	}

	public Collection getMultiDimensionalInfoProvider(InfoObject InfoObject) {
		return (Collection) get___AssociationsContainer().queryFirstEnd(
				"83E093DD4CACB36A1BE03BB3F771B375", InfoObject);
	}

	public boolean add(InfoObject InfoObject,
			MultiDimensionalInfoProvider MultiDimensionalInfoProvider) {
		return refAddLink(InfoObject, MultiDimensionalInfoProvider);
	}

	public boolean remove(InfoObject InfoObject,
			MultiDimensionalInfoProvider MultiDimensionalInfoProvider) {
		return refRemoveLink(InfoObject, MultiDimensionalInfoProvider);
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "olap",
				"MultiDimensionalInfoProviderInfoObjects" };
		// This id keys every container call in this class, and the literal in the two get methods
		// must stay equal to it.
		___mofIdMetaObject = "83E093DD4CACB36A1BE03BB3F771B375";		
		___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new MultiDimensionalInfoProviderInfoObjects(
				get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The body is empty, so the id from ___init stays in force.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	
	public void initAssociation() {
		// Without a repository there is no container to register with, so the call does nothing.
		if (get___Repository() != null) {
			get___AssociationsContainer()
					.addAssociationEndInfo(
							___mofIdMetaObject,
							createMultiplicityType(1, -1, false, true),
							createMultiplicityType(0, -1, false, true),
							false, false);
		}
	}

	
	public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		// Called before the comparisons so that ___aeFirst and ___aeSecond are populated.
		setAssociationEnds();
		if (!(queryObject instanceof InfoObject)
				&& !(queryObject instanceof MultiDimensionalInfoProvider)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoObject.class,
					queryObject, queryObject.refMetaObject());
		}
		if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
			throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd
					.refMetaObject());
		}
		// After both checks pass, the end's name selects the query in the name-based overload.
		return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
	}

	public java.util.List queryFirstEnd(RefObject queryObject) {
		// Any object that is not an InfoObject is rejected before the container is touched.
		if (!(queryObject instanceof InfoObject)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoObject.class,
					queryObject, queryObject.refMetaObject());
		}
		this.setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(
				this.get___MofIdMetaObject(), queryObject);
	}

	public java.util.List querySecondEnd(RefObject queryObject) {
		if (!(queryObject instanceof MultiDimensionalInfoProvider)) {
			throw new javax.jmi.reflect.TypeMismatchException(MultiDimensionalInfoProvider.class,
					queryObject, queryObject.refMetaObject());
		}
		this.setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(
				this.get___MofIdMetaObject(), queryObject);
	}

	
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		// A null end passes these type checks and reaches the container unchanged.
		if (firstEnd != null && !(firstEnd instanceof InfoObject)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoObject.class,
					firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null
				&& !(secondEnd instanceof MultiDimensionalInfoProvider)) {
			throw new javax.jmi.reflect.TypeMismatchException(
					MultiDimensionalInfoProvider.class, secondEnd, secondEnd
							.refMetaObject());
		}
		this.setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(
				this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	
	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof InfoObject)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoObject.class,
					firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null
				&& !(secondEnd instanceof MultiDimensionalInfoProvider)) {
			throw new javax.jmi.reflect.TypeMismatchException(
					MultiDimensionalInfoProvider.class, secondEnd, secondEnd
							.refMetaObject());
		}
		// Ends from different outermost packages are linked only if both are IMMRInstance and at
		// least one returns false from throwsConstraintViolations. Example: if both return true, a
		// ClosureViolationException is thrown.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd
				.refMetaObject().refOutermostPackage()) {
			if (!(firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance)) {
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd,
						secondEnd);
			}
			// if both throw constraint violations then mixture of mofclasses  not allowed. If one of them
			// doesn't throws constraint violations, we allow the mixture
			if (((IMMRInstance) firstEnd).throwsConstraintViolations()
					&& ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd,
						secondEnd);
			}
		}
		this.setAssociationEnds();
		return get___AssociationsContainer().refAddLink(
				this.get___MofIdMetaObject(), firstEnd, secondEnd);

	}

	/**
	 * Unlike refAddLink, removal makes no closure check across packages.
	 */
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof InfoObject)) {
			throw new javax.jmi.reflect.TypeMismatchException(InfoObject.class,
					firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null
				&& !(secondEnd instanceof MultiDimensionalInfoProvider)) {
			throw new javax.jmi.reflect.TypeMismatchException(
					MultiDimensionalInfoProvider.class, secondEnd, secondEnd
							.refMetaObject());
		}
		this.setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(
				this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
