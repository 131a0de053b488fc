package com.sap.ip.bi.transformation.impl;

import com.sap.ip.bi.core.InfoObject;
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

/**
 * JMI association linking an InfoObject (first end) to a TransferRule (second end). Links are kept
 * in the repository's associations container under this association's mof id.
 */
public class TransferRuleInfoObject extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.transformation.TransferRuleInfoObject {
	static final long serialVersionUID = -312305004L;
	
	/**
	 * Create a new TransferRuleInfoObject.
	 */
	public TransferRuleInfoObject() {
		// initAssociation registers end info only when get___Repository() is non-null, and it
		// reads ___mofIdMetaObject, which ___init assigns afterwards in this constructor.
		initAssociation();
		___init();
	}
	
	/**
	 * Create a new TransferRuleInfoObject in the given repository.
	 * 
	 * @param repository
	 *            the given repository
	 */
	public TransferRuleInfoObject(IRepository repository) {
		super(repository);
		___init();
		// ___init runs first here, so initAssociation registers the end info under the mof id that
		// ___init assigns.
		initAssociation();
	}
	
	/**
	 * Test whether the given AssociationEnd objects constitute a link.
	 * 
	 * @param infoObject
	 *            the infoObject
	 * @param transferRule
	 *            the transferRule
	 * 
	 * @return true, if the AssociationEnd objects constitute a link; false otherwise.
	 */
	@Override
	public boolean exists(InfoObject infoObject, com.sap.ip.bi.transformation.TransferRule transferRule) {
		// Type checking of both ends happens in refLinkExists.
		return refLinkExists(infoObject, transferRule);
	}
	
	/**
	 * Return the infoObject.
	 * 
	 * @param transferRule
	 *            the transferRule
	 * 
	 * @return the infoObject, which is linked with the given transferRule
	 */
	@Override
	public InfoObject getInfoObject(com.sap.ip.bi.transformation.TransferRule transferRule) {
		// The literal must equal ___mofIdMetaObject set in ___init; change both together. Both
		// ends are registered as 0..1, so at most one partner is expected. Returns the first
		// element, or null when the query yields null or an empty collection.
		Collection col = get___AssociationsContainer().querySecondEnd("384516B8FBFD8A3DFD525E9CA8327291", transferRule);
		InfoObject o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (InfoObject) iter.next();
		}
		return o;
	}
	
	/**
	 * Return the transferRule.
	 * 
	 * @param infoObject
	 *            the infoObject
	 * 
	 * @return the transferRule, which is linked with the given infoObject
	 */
	@Override
	public com.sap.ip.bi.transformation.TransferRule getTransferRule(InfoObject infoObject) {
		// Same id literal as in getInfoObject and ___init. Returns null when no TransferRule is
		// linked to the given infoObject.
		Collection col = get___AssociationsContainer().queryFirstEnd("384516B8FBFD8A3DFD525E9CA8327291", infoObject);
		com.sap.ip.bi.transformation.TransferRule o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.transformation.TransferRule) iter.next();
		}
		return o;
	}
	
	/**
	 * Add a link consisting of the given infoObject and transferRule.
	 * 
	 * @param infoObject
	 *            the infoObject
	 * @param transferRule
	 *            the transferRule
	 * 
	 * @return true, if addition succeeds; false otherwise
	 */
	@Override
	public boolean add(InfoObject infoObject, com.sap.ip.bi.transformation.TransferRule transferRule) {
		// Type and cross-package checks happen in refAddLink.
		return refAddLink(infoObject, transferRule);
	}
	
	/**
	 * Remove the link comprising the given infoObject and transferRule from this TransferRuleInfoObject.
	 * 
	 * @param infoObject
	 *            the infoObject of the link to be removed
	 * @param transferRule
	 *            the transferRule of the link to be removed
	 * @return true, if the link is removed; false, otherwise
	 */
	@Override
	public boolean remove(InfoObject infoObject, com.sap.ip.bi.transformation.TransferRule transferRule) {
		return refRemoveLink(infoObject, transferRule);
	}
	
	// ------------------------ Initialisation ------------------------
	/**
	 * Initialize the version, QualifiedNameOfType and mofidMetaobject.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "transformation", "TransferRuleInfoObject" };
		___mofIdMetaObject = "384516B8FBFD8A3DFD525E9CA8327291";
		___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };
	}
	
	// ------------------------ IMMRInstance implementation ---------------------------
	@Override
	public IMMRInstance ___clone() {
		// The copy is created in the same repository and takes over this instance's mmr id before
		// its state is copied.
		IMMRInstance mmri = new TransferRuleInfoObject(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	/**
	 * Returning true marks instances of this class as strict. refAddLink rejects a cross-package
	 * link when both ends return true.
	 */
	@Override
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * Empty on purpose, so the id assigned in ___init cannot be replaced from outside.
	 */
	@Override
	public void set___MofIdMetaObject(String mofIdMetaObject) {}
	
	// ------------------------ IMMRAssociation implementation
	// ---------------------------
	public void initAssociation() {
		if (get___Repository() != null) {
			// Both ends are declared with multiplicity 0..1, which is why the getters return a
			// single object.
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0, 1, false, false), createMultiplicityType(0, 1, false, false), false, false);
		}
	}
	
	// ------------------------ javax.jmi.reflect.RefAssociation implementation
	// ---------------------------
	
	/**
	 * Return a collection containing all objects linked to the given queryObject at the given queryEnd.
	 */
	@Override
	public Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		setAssociationEnds();
		// check that queryObject is instance of first or second association end of this object:
		if (!(queryObject instanceof InfoObject) && !(queryObject instanceof com.sap.ip.bi.transformation.TransferRule)) {
			// queryObject may belong to either end type. The end itself is validated on the next
			// check.
			throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
		}
		if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		// The cast holds because queryEnd has just been checked to equal ___aeFirst or
		// ___aeSecond.
		return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
	}
	
	/**
	 * Returns all objects linked to the specified object.
	 */
	@Override
	public List queryFirstEnd(RefObject queryObject) {
		if (!(queryObject instanceof InfoObject)) {
			throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}
	
	/**
	 * Returns all objects linked to the specified object.
	 * 
	 * @param queryObject
	 *            object at the second end.
	 */
	@Override
	public List querySecondEnd(RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}
	
	/**
	 * Check whether the specified link exists. The passed link partners can either be null or must have a correct type.
	 * 
	 * @param firstEnd
	 *            object at the first end or null.
	 * @param secondEnd
	 *            object at the second end or null.
	 */
	@Override
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		// A null end passes the type check and is handed to the container unchanged. A non-null
		// end of the wrong type throws TypeMismatchException.
		if (firstEnd != null && !(firstEnd instanceof InfoObject)) {
			throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(com.sap.ip.bi.transformation.TransferRule.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	
	/**
	 * Adds a new link object to the association.
	 * 
	 * @param firstEnd
	 *            instance of the first association end.
	 * @param secondEnd
	 *            instance of the second association end.
	 */
	@Override
	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof InfoObject)) {
			throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(com.sap.ip.bi.transformation.TransferRule.class, secondEnd, secondEnd.refMetaObject());
		}
		// links across outermost packages are only allowed if one end tolerates constraint violations
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			// An end that is not an IMMRInstance cannot declare tolerance, so a cross-package link
			// with such an end always throws ClosureViolationException.
			if ((firstEnd instanceof IMMRInstance) && (secondEnd instanceof IMMRInstance)) {
				if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations()) {
					throw new ClosureViolationException(firstEnd, secondEnd);
				}
			} else {
				throw new ClosureViolationException(firstEnd, secondEnd);
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	
	/**
	 * Removes one link from the association corresponding to the passed link partners. The passed link partners can either be null or they must have a correct type.
	 * 
	 * @param firstEnd
	 *            instance of first association end or null.
	 * @param secondEnd
	 *            instance of second association end or null.
	 */
	@Override
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof InfoObject)) {
			throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(com.sap.ip.bi.transformation.TransferRule.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	
}
