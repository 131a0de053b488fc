package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Association with InfoObject as the first end and DataStore as the second. Links are stored in
 * the repository's associations container, keyed by this association's meta object id.
 */
public class DataStoreInfoObjects extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.DataStoreInfoObjects {
	static final long serialVersionUID = -1437805361L;

	/**
	 * Creates a new object with default values for attributes.
	 */
	public DataStoreInfoObjects() {
		super();
		initAssociation();
		___init();
	}

	/**
	 * Constructor.
	 *
	 * @param repository Repository.
	 */
	public DataStoreInfoObjects(IRepository repository) {
		super(repository);
		// ___init must run first, because initAssociation registers end info under
		// ___mofIdMetaObject, which ___init sets.
		___init();
		initAssociation();
	}

	/**
	 *  Returns true if a link exists between the objects referenced
	 *  by the given end objects in the JMI model.
	 *
	 * @param refObject1 Reference object 1.
	 * @param refObject2 Reference object 2.
	 *
	 * @return True iff a link exists between the objects.
	 */
	public boolean exists(com.sap.ip.bi.core.InfoObject refObject1, com.sap.ip.bi.olap.DataStore refObject2) {
		// Both arguments pass the end-type checks in refLinkExists, where a null end is not
		// rejected.
		return refLinkExists(refObject1, refObject2);
	}

	/**
	 * Query begin from DataStore.
	 *
	 * @param refObject OtherEndObject.
	 *
	 * @return Instances of the MetaObject or of one of its subclasses.
	 */
	public Collection getInfoObjects(com.sap.ip.bi.olap.DataStore refObject) {
		// This id literal equals the one set in ___init, so it must change with it. Querying by a
		// second-end object (a DataStore) returns the first-end objects (InfoObjects).
		return (Collection) get___AssociationsContainer().querySecondEnd("27722EA48A92DEED71FDAD87A373DBBC", refObject);
	}

	/**
	 * Query begin from InfoObject.
	 *
	 * @param refObject OtherEndObject.
	 *
	 * @return Instances of the MetaObject or of one of its subclasses.
	 */
	public Collection getDataStore(com.sap.ip.bi.core.InfoObject refObject) {
		// Uses the same id as ___init. A first-end object (an InfoObject) returns its DataStores.
		return (Collection) get___AssociationsContainer().queryFirstEnd("27722EA48A92DEED71FDAD87A373DBBC", refObject);
	}

	/**
	 *  Creates a new association instance between the objects
	 *  referenced by the given proxy objects. The JMI throws a
	 *  JmiException if multiplicity constraints are not met.
	 *
	 * @param refObject1 Reference object 1.
	 * @param refObject2 Reference object 2.
	 *
	 * @return instance of association.
	 */
	public boolean add(com.sap.ip.bi.core.InfoObject refObject1, com.sap.ip.bi.olap.DataStore refObject2) {
		return refAddLink(refObject1, refObject2);
	}

	/**
	 *  Removes the association instance between the objects
	 *  referenced by the given proxy objects. The JMI throws a
	 *  JmiException if multiplicity constraints are not met.
	 *
	 * @param refObject1 ReferenceObject1.
	 * @param refObject2 ReferenceObject2.
	 *
	 * @return instance of association.
	 */
	public boolean remove(com.sap.ip.bi.core.InfoObject refObject1, com.sap.ip.bi.olap.DataStore refObject2) {
		return refRemoveLink(refObject1, refObject2);
	}

	/*
	*  Inits a few constants of the MOF14Generator.
	*/
	private void ___init() {
		___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String[] { "bi", "olap", "DataStore_InfoObjects" };
		// getInfoObjects and getDataStore repeat this id as a literal, so it must be kept equal in
		// all three places.
		___mofIdMetaObject = "27722EA48A92DEED71FDAD87A373DBBC";
		___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	/**
	 * Creates a deep copy of this instance, including sub-objects.
	 *
	 * @return Deep copy of this instance.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance ret = new DataStoreInfoObjects(get___Repository());
		ret.setMmrId(getMmrId());
		ret.___copy(this);
		return ret;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores the given value; the meta object id is fixed.
	 *
	 * @param mofIdMetaObject MofID to be set as meta object.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		return;
	}

	public void initAssociation() {
		if (get___Repository() != null) {
			// Both ends get lower bound 0 and upper bound -1, which is unbounded in JMI. Any
			// object may have any number of links. Without a repository, nothing is registered.
			get___AssociationsContainer().addAssociationEndInfo(
				___mofIdMetaObject,
				createMultiplicityType(0, -1, false, true),
				createMultiplicityType(0, -1, false, true),
				false,
				false);
		}
	}

	public Collection refQuery(javax.jmi.reflect.RefObject fromEnd, RefObject toEndObject) {
		setAssociationEnds();
		if (!(toEndObject instanceof com.sap.ip.bi.core.InfoObject || toEndObject instanceof com.sap.ip.bi.olap.DataStore)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, toEndObject, toEndObject.refMetaObject());
		}
		// fromEnd must be one of this association's two ends. The query is then run by that end's
		// name.
		if (!___aeFirst.equals(fromEnd) && !___aeSecond.equals(fromEnd)) {
			throw new InvalidCallException(fromEnd, fromEnd.refMetaObject());
		}
		return refQuery(((AssociationEnd) fromEnd).getName(), toEndObject);
	}

	public java.util.List queryFirstEnd(RefObject refObject) {
		// Only an InfoObject is accepted as the first-end object.
		if (!(refObject instanceof com.sap.ip.bi.core.InfoObject)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, refObject, refObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), refObject);
	}

	public java.util.List querySecondEnd(RefObject refObject) {
		if (!(refObject instanceof com.sap.ip.bi.olap.DataStore)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, refObject, refObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), refObject);
	}

	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, RefObject secondEnd) {

		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}

		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.DataStore)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.DataStore)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, secondEnd, secondEnd.refMetaObject());
		}
		// Ends in the same outermost package skip the closure check. Otherwise the link is allowed
		// only if both ends are IMMRInstance and at least one of them returns false from
		// throwsConstraintViolations.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			// links across outermost packages are allowed only if one end tolerates constraint violations
			if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
				if (((IMMRInstance) firstEnd).throwsConstraintViolations()
					&& ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
					throw new ClosureViolationException(firstEnd, secondEnd);
				}
			} else {
				// An end that is not an IMMRInstance cannot report tolerance, so a cross-package
				// link to it is always refused.
				throw new ClosureViolationException(firstEnd, secondEnd);
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.core.InfoObject)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.DataStore)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
}
