/*
 * Implements the reflective association between a base info provider, which is the first end, and
 * queries, which are the second end. Every link is stored in the repository's associations
 * container under this association's meta-object id. The typed methods exists, add, remove,
 * getInfoProvider and getQuery forward either to the ref* methods or directly to the container.
 * The ref* methods check each end's type, call setAssociationEnds and then delegate to the
 * container. initAssociation registers the end multiplicities, and refAddLink additionally refuses
 * links whose ends lie in different outermost packages unless the closure rule allows them.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.olap.BaseInfoProvider;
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

//
//  Generator version: 2.4.0
//
public class QueryInfoProvider extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.bex.QueryInfoProvider
{
	static final long	serialVersionUID	= -175701625L;
	
		public QueryInfoProvider()
	{
		super();
		initAssociation();
		___init();
		
	}

	/**
	 * ___init runs first so that ___mofIdMetaObject is already set when initAssociation registers
	 * the end information under it.
	 */
	public QueryInfoProvider(IRepository rep)
	{
		super(rep);
		___init();
		initAssociation();
	}
  
 
	/**
	 * The argument order matters: the provider is the first end and the query is the second.
	 */
	public boolean exists(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider, com.sap.ip.bi.bex.Query Query) {
		   return refLinkExists(InfoProvider, Query);
	}
 	
 
	public com.sap.ip.bi.olap.BaseInfoProvider getInfoProvider(com.sap.ip.bi.bex.Query Query) {
		// The literal id equals the ___mofIdMetaObject value set in ___init. This call goes to the
		// container directly and bypasses the type check in querySecondEnd.
		Collection col = get___AssociationsContainer().querySecondEnd("FE598FFC-EE91-00C2-B729-BBF92797", Query);
		com.sap.ip.bi.olap.BaseInfoProvider o = null;
		// When there is no link, the result is null; when there are several, only the first one
		// the container returns is used.
		if(col != null && col.size() > 0){
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.olap.BaseInfoProvider)iter.next();
		}
		return o;
	}
	
  
	public java.util.Collection getQuery(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider) {
		   // Returns every query linked to the provider, in the form the container returns them.
		   return get___AssociationsContainer().queryFirstEnd("FE598FFC-EE91-00C2-B729-BBF92797", InfoProvider);
	}
 	
 
	public boolean add(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider, com.sap.ip.bi.bex.Query Query) {
		   // This goes through refAddLink, so its type checks and closure checks apply.
		   return refAddLink(InfoProvider, Query);
	}
 	
 
	public boolean remove(com.sap.ip.bi.olap.BaseInfoProvider InfoProvider, com.sap.ip.bi.bex.Query Query) {
		   return refRemoveLink(InfoProvider, Query);
	}
 
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","bex","QueryInfoProvider"};
		// Every container call in the ref* methods looks links up through this id via
		// get___MofIdMetaObject.
		___mofIdMetaObject = "FE598FFC-EE91-00C2-B729-BBF92797";
		___qualifiedNameImmediatePackage = new String[] {"bi","bex"};
	}

	/**
	 * The clone is a new association in the same repository that carries this object's id.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		IMMRInstance mmri = (IMMRInstance)new QueryInfoProvider(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	
	public boolean throwsConstraintViolations()
  { 

      // Returning true makes instances of this class count in closure checks.
      return true;
  
  } 

	public void set___MofIdMetaObject(String newValue) {}





	public void initAssociation()
	{
		// Registration is skipped when no repository is set. The bounds are 1..1 for the
		// info-provider end and 0..-1 for the query end, where -1 means no upper bound.
		if (get___Repository() != null) {
			get___AssociationsContainer()
				.addAssociationEndInfo(___mofIdMetaObject ,
					createMultiplicityType(1,1,false,false), //multiplicity infoProvider
					createMultiplicityType(0,-1,false,true), //multiplicity Query
					false,
					false);
			 		 	
        }
    }

	/**
	 * The object may belong to either end type. queryEnd must be one of the two ends prepared by
	 * setAssociationEnds, and the lookup then uses that end's name.
	 */
	public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject)
	{
		setAssociationEnds();
		if (!((queryObject instanceof com.sap.ip.bi.olap.BaseInfoProvider) || (queryObject instanceof com.sap.ip.bi.bex.Query))){
			throw new TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, queryObject, queryObject.refMetaObject());
		}
		if (!(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))){
			throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
		}
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
		
	}

	public List queryFirstEnd(javax.jmi.reflect.RefObject queryObject)
	{
		// Only a provider is accepted; the type check runs before setAssociationEnds.
		if (!(queryObject instanceof com.sap.ip.bi.olap.BaseInfoProvider))
		{
			throw new TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
	}

	public List querySecondEnd(javax.jmi.reflect.RefObject queryObject)
	{
		// Only a query is accepted.
		if (!(queryObject instanceof com.sap.ip.bi.bex.Query))
		{
			throw new TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, queryObject, queryObject.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
	}

	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd)
	{
		// A null end passes the type checks and is handed to the container unchanged.
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.BaseInfoProvider)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bex.Query)) {
			throw new TypeMismatchException(com.sap.ip.bi.bex.Query.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
	}
	
	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd)
	{
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.BaseInfoProvider)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bex.Query)) {
			throw new TypeMismatchException(com.sap.ip.bi.bex.Query.class, secondEnd, secondEnd.refMetaObject());
		}
		// Closure rule: ends whose meta-objects sit in different outermost packages may be linked
		// only when both are repository instances and at least one returns false from
		// throwsConstraintViolations. For example, two repository instances that both return true,
		// as every class here does, cause a ClosureViolationException.
		if ( firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())
		{
			if ((firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance) )
			{
				if ( ((IMMRInstance)firstEnd).throwsConstraintViolations() == true
						&& ((IMMRInstance)secondEnd).throwsConstraintViolations() == true )
				{
					throw new ClosureViolationException(firstEnd, secondEnd);
				}
			}
			else
			{
				// Across packages, a pair that is not made of two repository instances is refused
				// outright.
				throw new ClosureViolationException(firstEnd, secondEnd);
			}
		}
		
		setAssociationEnds();
		return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd)
	{
		// Removal makes the same type checks as adding but no closure check.
		if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.BaseInfoProvider)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.BaseInfoProvider.class, firstEnd, firstEnd.refMetaObject());
		}
		if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.bex.Query)) {
			throw new TypeMismatchException(com.sap.ip.bi.bex.Query.class, secondEnd, secondEnd.refMetaObject());
		}
		setAssociationEnds();
		return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
	}

}
