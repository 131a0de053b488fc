/*
 * Keeps links between a ConversionExit (the first end) and a TransformationRule (the second end)
 * in the repository's associations container, keyed by this association's meta-object id. The
 * typed methods add, remove and exists delegate to the reflective refAddLink, refRemoveLink and
 * refLinkExists. Those check the end types, call setAssociationEnds and then forward to the
 * container. getConversionExit queries the container directly. initAssociation registers the end
 * multiplicities and needs the id that ___init sets, which the repository constructor runs first.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.bi.core.ConversionExit;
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

public class TransformationRuleConversionExit extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.transformation.TransformationRuleConversionExit {
	final static long serialVersionUID = 2014311545;
		
	public TransformationRuleConversionExit() {
		super();
		initAssociation();
		___init();
	}
	
	public TransformationRuleConversionExit(IRepository repository) {
		super(repository);
		___init();
		initAssociation();
	}
	
	public boolean exists (ConversionExit _ConversionExit, com.sap.ip.bi.transformation.TransformationRule _TransformationRule) {
		return refLinkExists (_ConversionExit, _TransformationRule);
	}
	/**
	 * Asks the container for the conversion exits linked to the given rule. It returns the first
	 * one, or null when the result is null or empty; any further elements are ignored.
	 */
	public ConversionExit getConversionExit (com.sap.ip.bi.transformation.TransformationRule _TransformationRule) {
		
		Collection col = get___AssociationsContainer().querySecondEnd ("DFB67EEB-BF8C-4179-08A2-FB4805F9",_TransformationRule);
		ConversionExit o = null;

		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (ConversionExit) iter.next();
		}
		
		return o;
	}

	
	/**
	 * add and remove both go through the reflective methods below, so they get the same type
	 * checks, and add also gets the closure check.
	 */
	public boolean add (ConversionExit _ConversionExit, com.sap.ip.bi.transformation.TransformationRule _TransformationRule) {
		return refAddLink (_ConversionExit, _TransformationRule);
	}
		
	public boolean remove (ConversionExit _ConversionExit, com.sap.ip.bi.transformation.TransformationRule _TransformationRule) {
		return refRemoveLink (_ConversionExit, _TransformationRule);
	}
		
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","transformation","TransformationRuleConversionExit"};
		___mofIdMetaObject = "DFB67EEB-BF8C-4179-08A2-FB4805F9";
		___qualifiedNameImmediatePackage = new String[] {"bi","transformation"};
	}
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new TransformationRuleConversionExit (get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	 }
	public boolean throwsConstraintViolations() {
		return true;
	}
	public void set___MofIdMetaObject (String mofIdMetaObject) {
	}
	
	/**
	 * Registers the first end (conversion exit) as 0..1 and the second end (rule) as 0 to -1, the
	 * MOF marker for an unbounded upper limit. So one exit can serve many rules, while a rule has
	 * at most one exit. Without a repository nothing is registered.
	 */
	public void initAssociation() {
		if (get___Repository() != null) {
			get___AssociationsContainer().addAssociationEndInfo (___mofIdMetaObject, createMultiplicityType (0, 1, false, false), createMultiplicityType (0, -1, false, true), false, false);
		}
	}
	/**
	 * Accepts an object of either end type and an end that is one of this association's two ends,
	 * then queries by that end's name. A wrong object type raises TypeMismatchException, and an
	 * unknown end raises InvalidCallException.
	 */
	public Collection refQuery (RefObject queryEnd, RefObject queryObject) {
		// Runs before ___aeFirst and ___aeSecond are compared below.
		setAssociationEnds();
		if (!(queryObject instanceof ConversionExit) && !(queryObject instanceof com.sap.ip.bi.transformation.TransformationRule)) {
			throw new TypeMismatchException (ConversionExit.class, queryObject, queryObject.refMetaObject());
		} else if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
			throw new InvalidCallException (queryEnd, queryEnd.refMetaObject());
		} else {
			return refQuery (((AssociationEnd) queryEnd).getName(), queryObject);
		}
	}
	/**
	 * Only a conversion exit is accepted; the container's result for that object is returned as a
	 * List.
	 */
	public List queryFirstEnd (RefObject queryObject) {
		if (!(queryObject instanceof ConversionExit)) {
			throw new TypeMismatchException (ConversionExit.class, queryObject, queryObject.refMetaObject());
		} else {
			setAssociationEnds();
			return get___AssociationsContainer().queryFirstEnd (get___MofIdMetaObject(), queryObject);
		}
	}
	/**
	 * Only a rule is accepted here; the query is the one getConversionExit runs.
	 */
	public List querySecondEnd (RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.transformation.TransformationRule)) {
			throw new TypeMismatchException (ConversionExit.class, queryObject, queryObject.refMetaObject());
		} else {
			setAssociationEnds();
			return get___AssociationsContainer().querySecondEnd (get___MofIdMetaObject(), queryObject);
		}
	}
	/**
	 * A null end passes the type check and reaches the container unchanged.
	 */
	public boolean refLinkExists (RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof ConversionExit)) {
			throw new TypeMismatchException (ConversionExit.class, firstEnd, firstEnd.refMetaObject());
		} else if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.transformation.TransformationRule)) {
			throw new TypeMismatchException (com.sap.ip.bi.transformation.TransformationRule.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists (get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	public boolean refAddLink (RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof ConversionExit)) {
			throw new TypeMismatchException (ConversionExit.class, firstEnd, firstEnd.refMetaObject());
		} else if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.transformation.TransformationRule)) {
			throw new TypeMismatchException (com.sap.ip.bi.transformation.TransformationRule.class, secondEnd, secondEnd.refMetaObject());
		} else if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if( !(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance)) {
				throw new ClosureViolationException (firstEnd, secondEnd);
			} else {
				if ((((IMMRInstance) firstEnd).throwsConstraintViolations()) && 
						(((IMMRInstance) secondEnd).throwsConstraintViolations())){
					throw new ClosureViolationException (firstEnd, secondEnd);
				}
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink (get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	/**
	 * Removal applies only the type checks; there is no closure check here.
	 */
	public boolean refRemoveLink (RefObject firstEnd, RefObject secondEnd) {
		if (firstEnd != null && !(firstEnd instanceof ConversionExit)) {
			throw new TypeMismatchException (ConversionExit.class, firstEnd, firstEnd.refMetaObject());
		} else if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.transformation.TransformationRule)) {
			throw new TypeMismatchException (com.sap.ip.bi.transformation.TransformationRule.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink (get___MofIdMetaObject(), firstEnd, secondEnd);
	}
}
