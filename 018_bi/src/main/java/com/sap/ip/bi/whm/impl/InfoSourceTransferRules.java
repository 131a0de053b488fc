/*
 * Manages links between transfer rules on the first end and info sources on the second end, stored
 * in the repository's association container under this association's meta-object id. The typed
 * methods exists, add and remove hand off to refLinkExists, refAddLink and refRemoveLink. Each of
 * these checks the end types, calls setAssociationEnds and then calls the container.
 * initAssociation registers the end bounds, (0,-1) for the first end and (0,1) for the second,
 * which is why getInfoSource returns at most one object.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.transformation.TransferRule;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Iterator;

import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.TypeMismatchException;

public class InfoSourceTransferRules extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.whm.InfoSourceTransferRules {

	static final long serialVersionUID = 923228099L;
	
	public InfoSourceTransferRules() {
		super();
		initAssociation();
		___init();
	}
	
	/**
	 * ___init must run before initAssociation here, because the end info is registered under
	 * ___mofIdMetaObject, which ___init sets.
	 */
	public InfoSourceTransferRules(IRepository repository) {
		super(repository);		
		___init();	
		initAssociation();
	}
	
	/*
	 * Default Association Methods
	 */
	public boolean exists(com.sap.ip.bi.transformation.TransferRule TransferRules, com.sap.ip.bi.whm.InfoSource InfoSource) {
		return refLinkExists(TransferRules, InfoSource);
	}

	public java.util.Collection getTransferRules(com.sap.ip.bi.whm.InfoSource InfoSource) {
		// The id is written out as a literal and must stay equal to the value set in ___init, or
		// the query misses the links.
		return get___AssociationsContainer().querySecondEnd("0B161A982B8BFED0869B5E1276794A58" , InfoSource);
	}

	public com.sap.ip.bi.whm.InfoSource getInfoSource(com.sap.ip.bi.transformation.TransferRule TransferRules) {
		// Returns the first match, or null when the result is null or empty; the second end's
		// upper bound of one allows a single match at most.
		java.util.Collection col = get___AssociationsContainer().queryFirstEnd("0B161A982B8BFED0869B5E1276794A58" , TransferRules);
		com.sap.ip.bi.whm.InfoSource o = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.whm.InfoSource) iter.next(); 
		}
		return o;
	}

	/**
	 * Goes through refAddLink, so the type and closure checks apply.
	 */
	public boolean add(com.sap.ip.bi.transformation.TransferRule TransferRules, com.sap.ip.bi.whm.InfoSource InfoSource) {
		return refAddLink(TransferRules, InfoSource);
	}

	public boolean remove(com.sap.ip.bi.transformation.TransferRule TransferRules, com.sap.ip.bi.whm.InfoSource InfoSource) {
		return refRemoveLink(TransferRules, InfoSource);
	}

	
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "whm", "InfoSourceTransferRules"};
		___mofIdMetaObject = "0B161A982B8BFED0869B5E1276794A58";
		___qualifiedNameImmediatePackage = new String[]{"bi", "whm"};
	}
	
	/**
	 * The clone shares this repository and MMR id, and ___copy supplies the remaining state.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance assoc = new InfoSourceTransferRules(get___Repository());
		assoc.setMmrId(getMmrId());
		assoc.___copy(this);
		return assoc;
	}
	
	public boolean throwsConstraintViolations() { 
		return true; 
	}
	
	/**
	 * The body is empty, so the id set by ___init is never replaced.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Does nothing without a repository, since the associations container belongs to the
	 * repository.
	 */
	public void initAssociation() {
		if(get___Repository() != null)
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0,-1,false,true), createMultiplicityType(0,1,false,false), false, false);
	}
	
	/**
	 * Either end type is accepted as the query object. setAssociationEnds runs first so that
	 * ___aeFirst and ___aeSecond are set before queryEnd is compared with them. The query is then
	 * repeated by the end's name.
	 */
	public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
		setAssociationEnds();
		if(!(queryObject instanceof com.sap.ip.bi.transformation.TransferRule) && !(queryObject instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(TransferRule.class, queryObject, queryObject.refMetaObject());
		}

		if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
	}

	/**
	 * Only a TransferRule is accepted, and matches are looked up under this association's own
	 * meta-object id.
	 */
	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		if(!(queryObject instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(TransferRule.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}

	/**
	 * Only an InfoSource is accepted, and the lookup runs against the second end.
	 */
	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		if(!(queryObject instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(TransferRule.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}

	/**
	 * A null end passes the type checks and goes to the container as it is.
	 */
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(TransferRule.class, firstEnd, firstEnd.refMetaObject());
		}
		if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.InfoSource.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(TransferRule.class, firstEnd, firstEnd.refMetaObject());
		}
		if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.InfoSource.class, secondEnd, secondEnd.refMetaObject());
		}

		// The closure check runs only when the ends' meta-objects come from different outermost
		// packages. In that case both ends must be IMMRInstance, and the link is refused if both
		// report throwsConstraintViolations as true. It is allowed if at least one reports false.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance))
				throw new ClosureViolationException(firstEnd, secondEnd);
			if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
				throw new ClosureViolationException(firstEnd, secondEnd);
			}
		}
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	/**
	 * Performs the same end-type checks as refAddLink but no closure check before removing the
	 * link.
	 */
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.transformation.TransferRule)) {
			throw new TypeMismatchException(TransferRule.class, firstEnd, firstEnd.refMetaObject());
		}
		if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.whm.InfoSource)) {
			throw new TypeMismatchException(com.sap.ip.bi.whm.InfoSource.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd); 
	}
}
