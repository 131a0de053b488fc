/*
 * Acts as the association proxy that links Entry objects (first end) to Log objects (second end).
 * The links themselves live in the repository's associations container, keyed by this
 * association's MOF id. The typed methods exists, add and remove pass through to refLinkExists,
 * refAddLink and refRemoveLink, which check both end types, call setAssociationEnds and then query
 * or change the container. getEntries and getLog query the container directly. initAssociation
 * registers both end multiplicities with the container when a repository is present.
 */
package com.sap.ip.bi.sobi.transformation.logging.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.List;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.ClosureViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

public class LogEntries
	extends RefAssociation
	implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.transformation.logging.LogEntries {
	
	static final long serialVersionUID = -1620188980;
	
	public LogEntries () {
		// Without a repository passed in, initAssociation registers nothing unless
		// get___Repository already returns a value.
		initAssociation();
		___init();
	}

	public LogEntries (IRepository repository) {
		super(repository);
		// ___init must run before initAssociation so that ___mofIdMetaObject, the key passed to
		// addAssociationEndInfo, is already set.
		___init();
		initAssociation();
	}
	
	/**
	 * The Entry comes first and the Log second, matching the first and second association ends.
	 */
	public boolean exists(com.sap.ip.bi.sobi.transformation.logging.Entry Entries,com.sap.ip.bi.sobi.transformation.logging.Log Log){
		return refLinkExists(Entries,Log);
	}

	public java.util.Collection getEntries(com.sap.ip.bi.sobi.transformation.logging.Log Log){
		// The literal id is the same value ___init assigns to ___mofIdMetaObject; the two must
		// change together. This returns the Entries linked to the given Log.
		return (java.util.Collection)get___AssociationsContainer().querySecondEnd("77F51F93-5BF4-4C7A-3B2B-DFCAED07",Log);
	}

	/**
	 * Returns a collection because an Entry may be linked to several Logs; both ends allow an
	 * unbounded upper limit.
	 */
	public java.util.Collection getLog(com.sap.ip.bi.sobi.transformation.logging.Entry Entries){
		return (java.util.Collection)get___AssociationsContainer().queryFirstEnd("77F51F93-5BF4-4C7A-3B2B-DFCAED07",Entries);
	}

	/**
	 * Goes through refAddLink, so the type checks and the closure check apply to typed adds as
	 * well.
	 */
	public boolean add(com.sap.ip.bi.sobi.transformation.logging.Entry Entries,com.sap.ip.bi.sobi.transformation.logging.Log Log){
		return refAddLink(Entries,Log);
	}

	public boolean remove(com.sap.ip.bi.sobi.transformation.logging.Entry Entries,com.sap.ip.bi.sobi.transformation.logging.Log Log){
		return refRemoveLink(Entries,Log);
	}

	private void ___init () {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"Sobi","Transformation","Logging","LogEntries"};
		___mofIdMetaObject = "77F51F93-5BF4-4C7A-3B2B-DFCAED07";
		___qualifiedNameImmediatePackage = new String[] {"Sobi","Transformation","Logging"};
	}

	public IMMRInstance ___clone(){
		IMMRInstance mmri = new LogEntries(get___Repository());
		mmri.setMmrId( this.getMmrId() );
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true if operations of the meta-object-facility do perform the
	 * integrity constraint validation
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores the given MofID; the MofID of the meta object is fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Initializes the associations.
	 */
	public void initAssociation() {
		if ( get___Repository() != null ) { 
			// Both ends get the same multiplicity arguments: a lower bound of 0 and an upper bound
			// of -1, which JMI uses for an unbounded upper limit.
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, createMultiplicityType(0,  -1, false, true), createMultiplicityType(0,  -1, false, true), false, false );
		}
	}


	/**
	 * Queries the association end object via the existing link pairs
	 */
	public java.util.Collection refQuery(RefObject queryEnd, RefObject queryObject) {
		// setAssociationEnds runs first so that ___aeFirst and ___aeSecond are set before queryEnd
		// is compared with them. The query object may be of either end type.
		setAssociationEnds();
		if ( !( ( queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Entry) || ( queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Log) ) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Entry.class, queryObject, queryObject
		.refMetaObject());

		if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))) {
			throw new InvalidCallException(queryEnd, queryEnd
				.refMetaObject());
		}
		
		// Delegates to the name-based refQuery with the end's name.
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	}


	/**
	 * EndName: Entries. Searches for all objects, which are linked to the given end object.
	 */
	public List queryFirstEnd(RefObject queryObject) {
		// Only an Entry is accepted here; the result is the set of objects found through the
		// container's first-end lookup for that Entry.
		if ( !( queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Entry) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Entry.class, queryObject, queryObject
		.refMetaObject());

		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);

	}

	/**
	 * EndName: Log. Searches for all objects, which are linked to the given end object.
	 */
	public List querySecondEnd(RefObject queryObject) {
		// Only a Log is accepted; the container's second-end lookup returns the objects linked to
		// it.
		if ( !( queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Log) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Log.class, queryObject, queryObject
		.refMetaObject());

		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);

	}


	/**
	 * Checks if a link already exists.
	 */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd) {
		// A null end skips its type check and is handed to the container unchanged.
		if ( ( firstEnd != null )&&
		  (!(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Entry)) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Entry.class, firstEnd, firstEnd
		.refMetaObject());

		if ( ( secondEnd != null )&&
		  (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Log)) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Log.class, secondEnd, secondEnd
		.refMetaObject());

		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);

	}



	/**
	 * Creates the link between the both association ends.
	 */
	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd) {
		if ( ( firstEnd != null )&&
		  (!(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Entry)) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Entry.class, firstEnd, firstEnd
		.refMetaObject());

		if ( ( secondEnd != null )&&
		  (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Log)) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Log.class, secondEnd, secondEnd
		.refMetaObject());

		// Ends whose meta-objects sit under different outermost packages can be linked only when
		// both are IMMRInstance and at least one returns false from throwsConstraintViolations; if
		// both return true, the link is refused.
		if (firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage()) {
			if (!(firstEnd instanceof IMMRInstance) || !(secondEnd instanceof IMMRInstance))
				throw new ClosureViolationException(firstEnd, secondEnd);
			if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
				throw new ClosureViolationException(firstEnd, secondEnd);	
		}

		
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	/**
	 * Removes the link between the both association ends.
	 */
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd) {
		if ( ( firstEnd != null )&&
		  (!(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Entry)) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Entry.class, firstEnd, firstEnd
		.refMetaObject());

		if ( ( secondEnd != null )&&
		  (!(secondEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Log)) )
			throw new TypeMismatchException( com.sap.ip.bi.sobi.transformation.logging.Log.class, secondEnd, secondEnd
		.refMetaObject());

		// Removal applies the same type checks as adding but skips the closure check.
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);

	}

}
