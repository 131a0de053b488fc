/*
 * Maintains a JMI association in which both ends are DataSourceField objects, linking a field to
 * its unit field. The typed methods exists, add, remove, getField and getUnitField cast their
 * arguments to RefObject and go through the reflective overrides. Those overrides type-check the
 * ends, call setAssociationEnds and then delegate to the shared associations container, keyed by
 * this association's MOF id. End multiplicities are registered in that container by
 * initAssociation only when a repository is present.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

public class UnitField extends  RefAssociation  implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.whm.UnitField {


	// Serializable:
	static final long serialVersionUID = 1508264374L;


	// Constructors:
	public UnitField() {
		initAssociation();
		___init();
	}

	/**
	 * ___init runs before initAssociation here, so the MOF id used as the container key is already
	 * set when the end info is registered.
	 */
	public UnitField(IRepository repository) {
		super(repository);
		___init();
		initAssociation();
	}

	// RefAssociation:


	public boolean exists(
		com.sap.ip.bi.whm.DataSourceField field,
		com.sap.ip.bi.whm.DataSourceField unitField
	) {
		return refLinkExists(
			(RefObject)field,
			(RefObject)unitField
		);
	}


	/**
	 * Queries from the second end: given a unit field, it returns the fields linked to it as the
	 * container reports them.
	 */
	public Collection getField(com.sap.ip.bi.whm.DataSourceField unitField) {
		return (Collection)get___AssociationsContainer().querySecondEnd(
			"718E6D4C-9CD4-46DF-1314-A72EC306",
			(RefObject) unitField);
	}


	/**
	 * Queries from the first end and reduces the result to one object: the first element the
	 * iterator yields, or null when the result is null or empty. Example: a field with no link
	 * gives null, and a field with one link gives that unit field.
	 */
	public com.sap.ip.bi.whm.DataSourceField getUnitField(com.sap.ip.bi.whm.DataSourceField field) {
		Collection col = get___AssociationsContainer().queryFirstEnd(
		"718E6D4C-9CD4-46DF-1314-A72EC306",
		(RefObject) field);

		com.sap.ip.bi.whm.DataSourceField o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.whm.DataSourceField) iter.next();
		}
		return o;
	}

	public boolean add(
		com.sap.ip.bi.whm.DataSourceField field,
		com.sap.ip.bi.whm.DataSourceField unitField
	) {
		return refAddLink(
			(RefObject)field,
			(RefObject)unitField
		);
	}


	public boolean remove(
		com.sap.ip.bi.whm.DataSourceField field,
		com.sap.ip.bi.whm.DataSourceField unitField
	) {
		return refRemoveLink(
			(RefObject)field,
			(RefObject)unitField
		);
	}

	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"bi", "whm", "UnitField"};
		this.___mofIdMetaObject = "718E6D4C-9CD4-46DF-1314-A72EC306";
		this.___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};
	}

	public IMMRInstance ___clone() {
		// The clone uses this object's repository and MMR id and takes the rest of its state
		// through ___copy.
		IMMRInstance mmri = new UnitField(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the MOF id set in ___init stays fixed as the key used by every
	 * container call.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Registers the multiplicities (0, -1) and (0, 1) for the two ends under this association's
	 * MOF id. Nothing is registered when there is no repository.
	 */
	public void initAssociation(){
		if (this.get___Repository() != null) {
			this.get___AssociationsContainer().addAssociationEndInfo(
					  this.___mofIdMetaObject,
					  createMultiplicityType(0, -1, false, true),
					  createMultiplicityType(0, 1, false, false),
					  false,
					  false
					);
			
		}
	}

	// Overriden methods
	public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		// The end check below reads ___aeFirst and ___aeSecond, so setAssociationEnds is called
		// before it.
		setAssociationEnds();
		if (!(queryObject instanceof com.sap.ip.bi.whm.DataSourceField) &&
			!(queryObject instanceof com.sap.ip.bi.whm.DataSourceField)) {
			throw new TypeMismatchException(
			com.sap.ip.bi.whm.DataSourceField.class, queryObject, queryObject.refMetaObject());
		}
		// queryEnd must equal one of the two association ends; its name then selects the end in
		// the name-based refQuery overload.
		if (!this.___aeFirst.equals(queryEnd) &&
				!this.___aeSecond.equals(queryEnd)) {
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	}

	public List queryFirstEnd(RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.whm.DataSourceField)) {
			throw new TypeMismatchException(
			com.sap.ip.bi.whm.DataSourceField.class, queryObject, queryObject.refMetaObject());
		}
		this.setAssociationEnds();
		return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
	}

	public List querySecondEnd(RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.whm.DataSourceField)) {
			throw new TypeMismatchException(
			com.sap.ip.bi.whm.DataSourceField.class, queryObject, queryObject.refMetaObject());
		}
		this.setAssociationEnds();
		return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
	}

	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		// A null end passes the type check, and only a non-null end of another type throws
		// TypeMismatchException.
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.DataSourceField)) {
		throw new TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class,
		firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSourceField)) {
		throw new TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class,
		secondEnd, secondEnd.refMetaObject());
		}
		this.setAssociationEnds();
		return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.DataSourceField)) {
		throw new TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class,
		firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSourceField)) {
		throw new TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class,
		secondEnd, secondEnd.refMetaObject());
		}
		// When the ends' metaobjects lie in different outermost packages, the link is refused
		// unless both ends are IMMRInstance and at least one of them returns false from
		// throwsConstraintViolations.
		if (firstEnd.refMetaObject().refOutermostPackage() !=
		secondEnd.refMetaObject().refOutermostPackage()) {
		if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance))
		{
		throw new ClosureViolationException(firstEnd, secondEnd);
		}
		if (((IMMRInstance)firstEnd).throwsConstraintViolations() &&
		((IMMRInstance)secondEnd).throwsConstraintViolations())
		{
		throw new ClosureViolationException(firstEnd, secondEnd);
		}
		}
		this.setAssociationEnds();
		return this.get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.DataSourceField)) {
		throw new TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class,
		firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.DataSourceField)) {
		throw new TypeMismatchException(com.sap.ip.bi.whm.DataSourceField.class,
		secondEnd, secondEnd.refMetaObject());
		}
		this.setAssociationEnds();
		return this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
