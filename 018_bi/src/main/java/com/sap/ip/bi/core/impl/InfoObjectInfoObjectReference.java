/*
 * Manages links between two InfoObjects, a referencing one and a referenced one, kept in the
 * repository's associations container under the meta object id that ___init assigns. The typed
 * methods exists, add and remove forward to refLinkExists, refAddLink and refRemoveLink. Those
 * methods check that both ends are InfoObjects, call setAssociationEnds and then hand the pair to
 * the container. The two typed getters query the container directly. initAssociation registers the
 * end multiplicities once a repository is attached.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import javax.jmi.reflect.RefObject;

public class InfoObjectInfoObjectReference extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.InfoObjectInfoObjectReference {

	static final long serialVersionUID = 1503003985;

	/**
	 * Default constructor.
	 */
	public InfoObjectInfoObjectReference() {

		initAssociation();

		___init();
	}

	/**
	 * Constructor that references the repository instance.
	 * 
	 * @param repository
	 *            The MMRI repository instance.
	 */
	public InfoObjectInfoObjectReference(IRepository repository) {
		super(repository);

		// call initialization logic code to initialize instance
		___init();

		// Runs after ___init, so ___mofIdMetaObject, which initAssociation reads, is already set
		// when the end info is registered.
		initAssociation();
	}

	/** {@inheritDoc}
	 */
	public boolean exists(com.sap.ip.bi.core.InfoObject InfoObjectReferencing, com.sap.ip.bi.core.InfoObject InfoObjectReferenced) {
		return refLinkExists(InfoObjectReferencing, InfoObjectReferenced);
	}

	/** {@inheritDoc}
	 */
	public java.util.Collection getInfoObjectReferencing(com.sap.ip.bi.core.InfoObject InfoObjectReferenced) {
		// Queries the second end with the referenced object to get each InfoObject that references
		// it; the literal repeats the id that ___init assigns to ___mofIdMetaObject.
		return get___AssociationsContainer().querySecondEnd("A3AFA898E1A2B0AC367FF640A45A6238", InfoObjectReferenced);
	}

	/** {@inheritDoc}
	 */
	public com.sap.ip.bi.core.InfoObject getInfoObjectReferenced(com.sap.ip.bi.core.InfoObject InfoObjectReferencing) {
		// Queries the first end with the referencing object; initAssociation registers the second
		// end as 0 to 1, and this method returns only the first element the iterator yields.
		java.util.Collection col = get___AssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", InfoObjectReferencing);
		com.sap.ip.bi.core.InfoObject o = null;
		// A null or empty result skips both branches and returns null, so callers must expect no
		// referenced object.
		if (col != null) {
			if (col.size() > 0) {
				java.util.Iterator
						iter = col.iterator();
				o = (com.sap.ip.bi.core.InfoObject) iter.next();
			}
		}
		return o;
	}

	/** {@inheritDoc}
	 */
	public boolean add(com.sap.ip.bi.core.InfoObject InfoObjectReferencing, com.sap.ip.bi.core.InfoObject InfoObjectReferenced) {
		return refAddLink(InfoObjectReferencing, InfoObjectReferenced);
	}

	/** {@inheritDoc}
	 */
	public boolean remove(com.sap.ip.bi.core.InfoObject InfoObjectReferencing, com.sap.ip.bi.core.InfoObject InfoObjectReferenced) {
		return refRemoveLink(InfoObjectReferencing, InfoObjectReferenced);
	}

	/**
	 * Private method to do common initialization for all constructors.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core", "InfoObjectInfoObjectReference" };
		// This id is the key under which initAssociation registers the ends and under which the
		// container stores links.
		___mofIdMetaObject = "A3AFA898E1A2B0AC367FF640A45A6238";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
	}

	/**
	 * Clone the current MMR instance and return as an IMMRInstance.
	 * 
	 * @return The IMMRInstance interface on the cloned MMR instance.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new InfoObjectInfoObjectReference(get___Repository());
		// MMRId must be set from current instance.
		mmri.setMmrId(getMmrId());
		// Copy all the attributes.
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true if constraint violations throw exceptions, false if they
	 * just set the error list of the MMR.
	 * 
	 * @return boolean True if constraint violations throw exceptions.
	 */
	public boolean throwsConstraintViolations() {
		// Returning true makes this instance count as strict in closure checks such as the one in
		// refAddLink.
		return true;
	}

	/**
	 * Does nothing; the meta object id is fixed in the common initialization.
	 * 
	 * @param MofIdMetaObject
	 *            Ignored.
	 */
	public void set___MofIdMetaObject(String MofIdMetaObject) {
	}

	/** {@inheritDoc}
	 */
	public void initAssociation() {
		if (get___Repository() != null)
		{
			// Registers the first end as 0 to -1 (an unbounded upper bound in MOF multiplicity)
			// and the second as 0 to 1. These bounds describe one referencing InfoObject pointing
			// to at most one referenced InfoObject, while a referenced InfoObject may have many
			// referencing ones.
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, -1, false, true), createMultiplicityType(0, 1, false, false), false, false);
		}
	}

	/** {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		// Fills ___aeFirst and ___aeSecond before they are compared below.
		setAssociationEnds();
		if ((queryObject instanceof com.sap.ip.bi.core.InfoObject) || (queryObject instanceof com.sap.ip.bi.core.InfoObject)) {
			// Only this association's own two ends are accepted, and the query is forwarded by end
			// name; any other end raises InvalidCallException.
			if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)) {
				return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName(), queryObject);
			} else {
				throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
			}
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());
		}
	}

	/** {@inheritDoc}
	 */
	public java.util.List queryFirstEnd(RefObject queryObject) {
		// Both one-end queries accept only InfoObjects and look up links under this association's
		// meta object id.
		if (queryObject instanceof com.sap.ip.bi.core.InfoObject) {
			setAssociationEnds();
			return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());
		}
	}

	/** {@inheritDoc}
	 */
	public java.util.List querySecondEnd(RefObject queryObject) {
		if (queryObject instanceof com.sap.ip.bi.core.InfoObject) {
			setAssociationEnds();
			return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, queryObject, queryObject.refMetaObject());
		}
	}

	/** {@inheritDoc}
	 */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		// A null end passes the type check and goes to the container as it is; a non-null end of
		// another type raises TypeMismatchException, and the first end is checked before the
		// second.
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.core.InfoObject) {
			if (secondEnd == null || secondEnd instanceof com.sap.ip.bi.core.InfoObject) {
				setAssociationEnds();
				return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
			} else {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, secondEnd, secondEnd.refMetaObject());
			}
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
	}

	/** {@inheritDoc}
	 */
	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.core.InfoObject) {
			if (secondEnd == null || secondEnd instanceof com.sap.ip.bi.core.InfoObject) {
				// Ends whose meta objects lie in different outermost packages are rejected unless
				// both are IMMRInstances and at least one reports that constraint violations do
				// not throw. For example, two InfoObjects from different outermost packages are
				// still linked when one of them returns false from throwsConstraintViolations.
				if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
					if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
						if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
							throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
						}
					} else {
						// Across outermost packages, a pair that is not made of two IMMRInstances
						// is rejected.
						throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
					}
				}
				setAssociationEnds();
				return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
			} else {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, secondEnd, secondEnd.refMetaObject());
			}
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
	}

	/** {@inheritDoc}
	 */
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		// Checks the end types as refAddLink does, but applies no check across outermost packages.
		if (firstEnd == null || firstEnd instanceof com.sap.ip.bi.core.InfoObject) {
			if (secondEnd == null || secondEnd instanceof com.sap.ip.bi.core.InfoObject) {
				setAssociationEnds();
				return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
			} else {
				throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, secondEnd, secondEnd.refMetaObject());
			}
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
	}

} // InfoObjectInfoObjectReference
