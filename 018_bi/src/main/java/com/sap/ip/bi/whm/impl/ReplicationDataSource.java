package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

/**
 * Association between DataSource (first end) and Replication (second end). Both ends are
 * registered with multiplicity 0..*, so either side may have any number of links.
 */
public class ReplicationDataSource extends RefAssociation implements IMMRInstance, IMMRAssociation,
		com.sap.ip.bi.whm.ReplicationDataSource {
	/** Constant mainly used for serialization.
	 */
	static final long serialVersionUID = -262586063L;

	/** Constructor of ReplicationDataSource.
	 */

	public ReplicationDataSource() {
		// Here initAssociation runs before ___init. With no repository it registers nothing.
		initAssociation();
		___init();
	}

	/** Constructor of ReplicationDataSource.
	 * @param repository Repository interface.
	 */
	public ReplicationDataSource(IRepository repository) {
		super(repository);
		// ___init must come before initAssociation, which registers the end info under the
		// ___mofIdMetaObject that ___init sets.
		___init();
		initAssociation();

	}
	//Interface expected by the Association.
	public boolean exists(com.sap.ip.bi.whm.DataSource DataSource, com.sap.ip.bi.whm.Replication Replication) {
		// The typed wrappers delegate to the ref* methods, so the same type and closure checks
		// apply.
		return refLinkExists(DataSource, Replication);
	}

	//Interface expected by the Association.
	public java.util.Collection getDataSource(com.sap.ip.bi.whm.Replication Replication) {
		// This literal must equal ___mofIdMetaObject in ___init, or the query reads a different
		// association.
		return get___AssociationsContainer().querySecondEnd("59AFDA20-7FFF-598A-0D5F-7745D829",
				Replication);
	}

	//Interface expected by the Association.
	public java.util.Collection getReplication(com.sap.ip.bi.whm.DataSource DataSource) {
		return get___AssociationsContainer().queryFirstEnd("59AFDA20-7FFF-598A-0D5F-7745D829",
				DataSource);
	}

	//Interface expected by the Association.
	public boolean add(com.sap.ip.bi.whm.DataSource DataSource, com.sap.ip.bi.whm.Replication Replication) {
		return refAddLink(DataSource, Replication);
	}

	//Interface expected by the Association.
	public boolean remove(com.sap.ip.bi.whm.DataSource DataSource, com.sap.ip.bi.whm.Replication Replication) {
		return refRemoveLink(DataSource, Replication);
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "whm", "ReplicationDataSource"};
		___mofIdMetaObject = "59AFDA20-7FFF-598A-0D5F-7745D829";
		___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};

	}
	/**
	 * @return IMMRInstance as clone of IMMRInstance.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new ReplicationDataSource(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	/**
	 * @return always <code>true</code>.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	/** Ignored; the meta object id of this association is fixed.
	 * @param mofIdMetaObject Not of concern.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/** Initializing the meta information of the associations ends.
	 */
	public void initAssociation() {
		if (get___Repository() != null) {
			// Upper bound -1 means unbounded in JMI multiplicity. Registration is skipped without
			// a repository.
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
					createMultiplicityType(0, -1, false, true), createMultiplicityType(0, -1, false, true), false,
					false);
		}
	}

	/** Gets the linked objects according to the specified association end.
	* @param queryEnd AssociationEnd.
	* @param queryObject RefObject (source of the query).
	* @return a collection of <tt>RefObject</tt>, containing the linked objects.
	* @throws javax.jmi.reflect.TypeMismatchException if the source object type is not matching.
	* @throws javax.jmi.reflect.InvalidCallException if queryEnd is not an end of this association.
	*/

	public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();

		// Either end type is accepted here, since the end actually queried is chosen by queryEnd
		// below.
		if (queryObject instanceof com.sap.ip.bi.whm.DataSource || queryObject instanceof com.sap.ip.bi.whm.Replication) {
			;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, queryObject,
					queryObject.refMetaObject());
		}

		// queryEnd must be one of this association's two ends. The lookup then goes by that end's
		// name.
		if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd)) {;
		} else {
			//the queryEnd is not an end of this association.
			throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName(), queryObject);
	}

	/**
	 * Returns the objects linked to the given DataSource.
	 */
	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {

		if (queryObject instanceof com.sap.ip.bi.whm.DataSource) {;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, queryObject,
					queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}
	/**
	 * Returns the objects linked to the given Replication.
	 */
	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {

		if (queryObject instanceof com.sap.ip.bi.whm.Replication) {;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.Replication.class, queryObject,
					queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}
	/**
	 * Tells if a link between the given ends exists.
	 */
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {

		//Check both objects for Type DataSource / Replication.
		if (firstEnd == null) {;
		} else if (firstEnd instanceof com.sap.ip.bi.whm.DataSource) {;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, firstEnd,
					firstEnd.refMetaObject());
		}

		//Check both objects for Type DataSource / Replication.
		if (secondEnd == null) {;
		} else if (secondEnd instanceof com.sap.ip.bi.whm.Replication) {
			;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.Replication.class, secondEnd,
					secondEnd.refMetaObject());
		}

		setAssociationEnds();

		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);

	}
	/**
	 * Adds a link between the given ends.
	 */
	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {

		//Check both objects for Type DataSource / Replication.
		if (firstEnd == null) {;
		} else if (firstEnd instanceof com.sap.ip.bi.whm.DataSource) {;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, firstEnd,
					firstEnd.refMetaObject());
		}

		//Check both objects for Type DataSource / Replication.
		if (secondEnd == null) {;
		} else if (secondEnd instanceof com.sap.ip.bi.whm.Replication) {;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.Replication.class, secondEnd,
					secondEnd.refMetaObject());
		}

		// Composite closure handling.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) {
				if (((IMMRInstance) firstEnd).throwsConstraintViolations()
						&& ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
					throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
				}
			} else {
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
			}
		}

		setAssociationEnds();

		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);

	}
	/**
	 * Removes the link between the given ends.
	 */
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {

		//Check both objects for Type DataSource / Replication.
		if (firstEnd == null) {;
		} else if (firstEnd instanceof com.sap.ip.bi.whm.DataSource) {;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSource.class, firstEnd,
					firstEnd.refMetaObject());
		}

		//Check both objects for Type DataSource / Replication.
		if (secondEnd == null) {;
		} else if (secondEnd instanceof com.sap.ip.bi.whm.Replication) {
			;
		} else {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.Replication.class, secondEnd,
					secondEnd.refMetaObject());
		}

		// Removal makes no closure check, so a cross-package link can still be removed.
		setAssociationEnds();

		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
}
