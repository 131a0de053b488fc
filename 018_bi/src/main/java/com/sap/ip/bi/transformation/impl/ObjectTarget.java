/*
 * Implements the reflective association that links one ModelElement at the first end to
 * SourceTargetObject instances at the second end. Links live in the repository's associations
 * container, keyed by the metaobject id that ___init sets. The typed methods exists, add and
 * remove delegate to refLinkExists, refAddLink and refRemoveLink. Those check the end types, call
 * setAssociationEnds and then hand the call to the container. getTarget and the query methods read
 * back from the same container, after initAssociation has registered the end multiplicities there.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.bi.transformation.SourceTargetObject;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.ModelElement;

public class ObjectTarget extends RefAssociation implements IMMRInstance,
		IMMRAssociation, com.sap.ip.bi.transformation.ObjectTarget {

	/* serial version UID */
	static final long serialVersionUID = -1106138672L;

	public ObjectTarget() {
		super();
		this.initAssociation();
		___init();
	}

	/**
	 * ___init runs before initAssociation here, so ___mofIdMetaObject is already set when the end
	 * information is registered under it; in the no-argument constructor the order is reversed,
	 * and initAssociation registers nothing unless get___Repository returns non-null.
	 */
	public ObjectTarget(IRepository repository) {
		super(repository);
		___init();
		this.initAssociation();
	}

	/**
	 * Goes through refLinkExists rather than the container directly, so the end type checks apply
	 * to the typed API as well.
	 */
	public boolean exists(ModelElement Target, 
			SourceTargetObject Object) {
		return refLinkExists(Target, Object);
	}

	/**
	 * Asks the container for the elements linked to the given SourceTargetObject, using the same
	 * id that ___init stores in ___mofIdMetaObject. A null or empty result gives null. With the
	 * first end declared as exactly one, a single element is expected, and if several come back
	 * only the first is returned.
	 */
	public ModelElement getTarget(SourceTargetObject Object 
		) {
		Collection col = this.get___AssociationsContainer().querySecondEnd("FFEB2709-C34A-4881-06D7-AC32103E",
																		   Object);
		ModelElement o = null;
		if (col!=null && col.size()>0)
		{
			Iterator iter = col.iterator();
			o = (ModelElement)iter.next();				
		}
		return o;
	}

	/**
	 * Delegates to refAddLink, so the type and closure checks run before a link is stored.
	 */
	public boolean add(ModelElement Target, 
			SourceTargetObject Object) {
		return refAddLink(Target, Object);
	}

	public boolean remove(ModelElement Target, 
			SourceTargetObject Object) {
		return refRemoveLink(Target, Object);	
	}

	/**
	 * Initialization
	 */
	private void ___init() {
		this.___generatorVersion   = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "bi",
				"transformation", "ObjectTarget" };
		this.___mofIdMetaObject = "FFEB2709-C34A-4881-06D7-AC32103E";
		this.___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };
	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new ObjectTarget(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}


	public boolean throwsConstraintViolations() {
		return true;
	}
	/**
	 * The argument is ignored, so the id always stays as ___init set it.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Registers the first end as exactly one (1..1) and the second as zero to unbounded (0..-1);
	 * without a repository the call does nothing.
	 */
	public void initAssociation() {
		if (this.get___Repository() != null) {
			this.get___AssociationsContainer()
					.addAssociationEndInfo(
							this.___mofIdMetaObject,
							this.createMultiplicityType(1, 1, false, false),
							this.createMultiplicityType(0, -1, false, true),
							false,
							false);
		}
	}
    
	/**
	 * queryObject must be a ModelElement or a SourceTargetObject, and queryEnd must equal one of
	 * the two ends loaded by setAssociationEnds, which runs first so those ends are available for
	 * the comparison; the query then continues by the end's name.
	 */
	public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		setAssociationEnds();
		if ((!(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement)) && 
			(!(queryObject instanceof com.sap.ip.bi.transformation.SourceTargetObject))) {
			throw new TypeMismatchException(
				org.omg.cwm.objectmodel.core.ModelElement.class, 
				queryObject, 
				queryObject.refMetaObject());
		}
		if ((!___aeFirst.equals(queryEnd)) && (!___aeSecond.equals(queryEnd))) {
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		} 
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);		
	}	

    /**
     * Only a ModelElement may be queried against the first end; the lookup uses this association's
     * metaobject id.
     */
    public java.util.List queryFirstEnd(RefObject queryObject) {
		if (!(queryObject instanceof org.omg.cwm.objectmodel.core.ModelElement)) {
			throw new TypeMismatchException(
				org.omg.cwm.objectmodel.core.ModelElement.class, 
				queryObject, 
				queryObject.refMetaObject());
		}
		setAssociationEnds();
		return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
	}

	/**
	 * Mirror of queryFirstEnd: only a SourceTargetObject is accepted for the second-end lookup.
	 */
	public java.util.List querySecondEnd( RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.transformation.SourceTargetObject)) {
			throw new TypeMismatchException(
				com.sap.ip.bi.transformation.SourceTargetObject.class, 
				queryObject, 
				queryObject.refMetaObject());
		}
		setAssociationEnds();
		return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
	}
	/**
	 * A null end passes the type checks and is handed to the container as it is.
	 */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		if ((firstEnd != null) && (!(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement))) {
			throw new TypeMismatchException(
				org.omg.cwm.objectmodel.core.ModelElement.class, 
				firstEnd, 
				firstEnd.refMetaObject());
		}
		if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.transformation.SourceTargetObject))) {
			throw new TypeMismatchException(
				com.sap.ip.bi.transformation.SourceTargetObject.class, 
				secondEnd, 
				secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}


	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		if ((firstEnd != null) && (!(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement))) {
			throw new TypeMismatchException(
				org.omg.cwm.objectmodel.core.ModelElement.class, 
				firstEnd, 
				firstEnd.refMetaObject());
		}
		if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.transformation.SourceTargetObject))) {
			throw new TypeMismatchException(
				com.sap.ip.bi.transformation.SourceTargetObject.class, 
				secondEnd, 
				secondEnd.refMetaObject());
		}
		// Ends whose metaobjects belong to different outermost packages are rejected unless both
		// are IMMRInstance and at least one of them reports throwsConstraintViolations as false.
		// For example, two IMMRInstance ends where one returns false are linked, while a plain
		// RefObject at either end throws.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage() ) {
			if (!(firstEnd instanceof IMMRInstance &&
			      secondEnd instanceof IMMRInstance) ) {
			throw new ClosureViolationException(
				firstEnd,
				secondEnd);
			} else {
			  if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
				throw new ClosureViolationException(
					firstEnd,
					secondEnd);
			  }
			}
		}
		setAssociationEnds();
		return this.get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}


	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		if ((firstEnd != null) && (!(firstEnd instanceof org.omg.cwm.objectmodel.core.ModelElement))) {
			throw new TypeMismatchException(
				org.omg.cwm.objectmodel.core.ModelElement.class, 
				firstEnd, 
				firstEnd.refMetaObject());
		}
		if ((secondEnd != null) && (!(secondEnd instanceof com.sap.ip.bi.transformation.SourceTargetObject))) {
			throw new TypeMismatchException(
				com.sap.ip.bi.transformation.SourceTargetObject.class, 
				secondEnd, 
				secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
