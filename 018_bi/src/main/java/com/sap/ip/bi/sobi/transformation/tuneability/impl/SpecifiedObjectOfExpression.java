/*
 * Provides the association proxy linking a ModelElement, held on the first end, with a
 * SpecifiedObjectExpression, held on the second end. The typed methods exists, add, remove and
 * getSpecifiedObject cast their arguments and delegate to the generic ref* methods. Those methods
 * check the end types, call setAssociationEnds, and then hand the work to the repository's
 * associations container, keyed by this association's meta object id. initAssociation registers
 * the end multiplicities with that container when a repository is present.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

import org.omg.cwm.objectmodel.core.ModelElement;

public class SpecifiedObjectOfExpression
	extends com.sap.ip.mmr.mof14.generic.RefAssociation
	implements com.sap.ip.mmr.IMMRInstance,
		com.sap.ip.mmr.mof14.generic.IMMRAssociation,
		com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectOfExpression {

	static final long serialVersionUID = 2058306142L;

	public SpecifiedObjectOfExpression() {
		super();
		initAssociation();
		___init();
	}


	public SpecifiedObjectOfExpression(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		// ___init runs before initAssociation here, so ___mofIdMetaObject is already set when the
		// end information is registered under it.
		___init();
		initAssociation();
	}


	/**
	 * Returns a boolean indicating whether there is an existing link for the
	 * specified elements <code>SpecifiedObject</code> and <code>Expression</code>.
	 */
	public boolean exists(ModelElement SpecifiedObject,com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression Expression) {
		return(refLinkExists((javax.jmi.reflect.RefObject) SpecifiedObject,(javax.jmi.reflect.RefObject) Expression));
	}

	/**
	 * Returns the <code>SpecifiedObject</code> object which is associated with the specified <code>Expression</code> object.
	 */
	public ModelElement getSpecifiedObject(com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression Expression)  {
		// The container is queried with the same meta object id that ___init assigns, looking up
		// first-end objects linked to the given expression.
		java.util.Collection col = get___AssociationsContainer().querySecondEnd("34045616-5A0F-4434-2B36-E382378B",(javax.jmi.reflect.RefObject) Expression);
		ModelElement o = null;
		// A null or empty result yields null; if several objects are linked, only the first one
		// the iterator returns is given back.
		if ((col != null) && (col.size() > 0)) {
			java.util.Iterator iter = col.iterator();
			o = (ModelElement) iter.next();

		}
		return(o);
	}

	/**
	 * Adds a link to the specified elements <code>SpecifiedObject</code> and <code>Expression</code>.
	 */
	public boolean add(ModelElement SpecifiedObject,com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression Expression) {
		return(refAddLink((javax.jmi.reflect.RefObject) SpecifiedObject,(javax.jmi.reflect.RefObject) Expression));
	}

	/**
	 * Removes an existing link between the specified elements <code>SpecifiedObject</code> and <code>Expression</code>.
	 */
	public boolean remove(ModelElement SpecifiedObject,com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression Expression) {
		return(refRemoveLink((javax.jmi.reflect.RefObject) SpecifiedObject,(javax.jmi.reflect.RefObject) Expression));
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"Sobi","Transformation","Tuneability","SpecifiedObjectOfExpression"};
		___mofIdMetaObject = "34045616-5A0F-4434-2B36-E382378B";
		___qualifiedNameImmediatePackage = new java.lang.String [] {"Sobi","Transformation","Tuneability"};
	}

	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new SpecifiedObjectOfExpression(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return(mmri);
	}

	/**
	 * Returns a boolean indicating whether the constraints are checked or not.
	 */
	public boolean throwsConstraintViolations() {
		return(true);
	}


	/**
	 * Does nothing; the MOF identifier of the meta object is fixed in ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	public void initAssociation() {
		// Without a repository nothing is registered. Otherwise the first end is registered as
		// (1,1,false,false) and the second end as (0,-1,false,true).
		if (get___Repository() != null)
			get___AssociationsContainer().addAssociationEndInfo(
				___mofIdMetaObject,
				createMultiplicityType(1,1,false,false),
				createMultiplicityType(0,-1,false,true),
				false,
				false);
	}

	public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd,javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();
		// The query object must belong to one of the two end types, or a TypeMismatchException is
		// raised.
		if ((!(queryObject instanceof ModelElement)) && (!(queryObject instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)))
			throw new javax.jmi.reflect.TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
		// The end must equal one of the ends prepared by setAssociationEnds, and its name then
		// selects the by-name refQuery overload.
		if ((!___aeFirst.equals(queryEnd)) && (!___aeSecond.equals(queryEnd)))
			throw new javax.jmi.reflect.InvalidCallException(queryEnd ,queryEnd.refMetaObject());
		return(refQuery(((javax.jmi.model.AssociationEnd) queryEnd).getName(),queryObject));
	}

	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		// The first end accepts only ModelElement objects, while querySecondEnd accepts only
		// SpecifiedObjectExpression objects.
		if (!(queryObject instanceof ModelElement))
			throw new javax.jmi.reflect.TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
		setAssociationEnds();
		return(get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(),queryObject));
	}

	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression))
			throw new javax.jmi.reflect.TypeMismatchException(ModelElement.class, queryObject, queryObject.refMetaObject());
		setAssociationEnds();
		return(get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(),queryObject));
	}

	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd,javax.jmi.reflect.RefObject secondEnd) {
		// A null end skips the type check and is passed on to the container as it is.
		if ((firstEnd != null) && (!(firstEnd instanceof ModelElement)))
			throw new javax.jmi.reflect.TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
		if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)))
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression.class, secondEnd, secondEnd.refMetaObject());
		setAssociationEnds();
		return(get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(),firstEnd,secondEnd));
	}

	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd,javax.jmi.reflect.RefObject secondEnd) {
		if ((firstEnd != null) && (!(firstEnd instanceof ModelElement)))
			throw new javax.jmi.reflect.TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
		if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)))
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression.class, secondEnd, secondEnd.refMetaObject());
		// When the two ends come from different outermost packages, the link is allowed only if
		// both are IMMRInstance objects and at least one of them returns false from
		// throwsConstraintViolations. Otherwise ClosureViolationException is thrown.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if (!((firstEnd instanceof com.sap.ip.mmr.IMMRInstance) && (secondEnd instanceof com.sap.ip.mmr.IMMRInstance)))
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
			if ((((com.sap.ip.mmr.IMMRInstance) firstEnd).throwsConstraintViolations()) && (((com.sap.ip.mmr.IMMRInstance) secondEnd).throwsConstraintViolations()))
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
		}
		// The association ends are set up before the container call, just as the query and remove
		// paths do.
		setAssociationEnds();
		return(get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),firstEnd,secondEnd));
	}

	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd,javax.jmi.reflect.RefObject secondEnd) {
		if ((firstEnd != null) && (!(firstEnd instanceof ModelElement)))
			throw new javax.jmi.reflect.TypeMismatchException(ModelElement.class, firstEnd, firstEnd.refMetaObject());
		if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression)))
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression.class, secondEnd, secondEnd.refMetaObject());
		setAssociationEnds();
		// The container's result is returned directly as the outcome of the removal.
		return(get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),firstEnd,secondEnd));
	}
}
