/*
 * Manages links of one association whose first end is a TemporalHierarchyJoinType and whose second
 * end is an InfoSetTemporalOnCondition. The typed exists, add and remove methods pass through
 * refLinkExists, refAddLink and refRemoveLink, which check each end's type and then forward to the
 * repository's associations container, keyed by this association's meta object id. The get and
 * query methods read either end through the same container. initAssociation registers the end
 * multiplicities with the container, and every operation calls setAssociationEnds first so the end
 * objects are ready.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.bi.core.TemporalHierarchyJoinType;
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

public class TemporalHierarchyJoinTypeInfoSetTemporalOnCondition extends RefAssociation implements IMMRInstance,IMMRAssociation, com.sap.ip.bi.relational.TemporalHierarchyJoinTypeInfoSetTemporalOnCondition{
    
    static final long serialVersionUID = 1391000349;
    
    /**
     * Here initAssociation runs before ___init; it registers nothing unless a repository is
     * already present.
     */
    public TemporalHierarchyJoinTypeInfoSetTemporalOnCondition(){
		// PROTECTEDREGION ID(TemporalHierarchyJoinTypeInfoSetTemporalOnCondition.constructor.for.instance) ENABLED START
    	initAssociation();
		// PROTECTEDREGION END
		___init();
	}
    
    public TemporalHierarchyJoinTypeInfoSetTemporalOnCondition(IRepository repository){
    		super(repository);
		// ___init must come first so that ___mofIdMetaObject is set when initAssociation registers
		// the end info under it.
		___init();		
		// PROTECTEDREGION ID(TemporalHierarchyJoinTypeInfoSetTemporalOnCondition.constructor.for.repository) ENABLED START
    	initAssociation();
		// PROTECTEDREGION END
	}
    
    /**
     * The first argument fills the first end and the second fills the second end, whatever the
     * parameter names suggest.
     */
    public boolean exists(TemporalHierarchyJoinType TemporalOnCondition,com.sap.ip.bi.relational.InfoSetTemporalOnCondition HierarchyJoinType)
	{
		boolean res = refLinkExists(TemporalOnCondition,HierarchyJoinType);
		return res;
	}
	public Collection getTemporalOnCondition(com.sap.ip.bi.relational.InfoSetTemporalOnCondition HierarchyJoinType){
		// The literal equals the ___mofIdMetaObject set in ___init; the container's collection is
		// returned as it is.
		Collection col = get___AssociationsContainer().querySecondEnd("CEC02A94-479B-492B-016F-DE6DE6B9",HierarchyJoinType);
		return col;
	}
	/**
	 * Takes only the first element of the result and returns null when the container yields null
	 * or an empty collection.
	 */
	public com.sap.ip.bi.relational.InfoSetTemporalOnCondition getHierarchyJoinType(TemporalHierarchyJoinType TemporalOnCondition){
		Collection col = get___AssociationsContainer().queryFirstEnd("CEC02A94-479B-492B-016F-DE6DE6B9",TemporalOnCondition);
		com.sap.ip.bi.relational.InfoSetTemporalOnCondition o = null;
		if (col != null && col.size() > 0){
			Iterator iter = col.iterator();
			o = (com.sap.ip.bi.relational.InfoSetTemporalOnCondition)iter.next();
		}
		return o;
	}
	/**
	 * Goes through refAddLink, so the type and closure checks there apply to typed callers too.
	 */
	public boolean add(TemporalHierarchyJoinType TemporalOnCondition,com.sap.ip.bi.relational.InfoSetTemporalOnCondition HierarchyJoinType)
	{
		boolean res = refAddLink(TemporalOnCondition,HierarchyJoinType);
		return res;
	}
	public boolean remove(TemporalHierarchyJoinType TemporalOnCondition,com.sap.ip.bi.relational.InfoSetTemporalOnCondition HierarchyJoinType)
	{
		boolean res = refRemoveLink(TemporalOnCondition,HierarchyJoinType);
		return res;
	}
	private void ___init(){
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi","relational","TemporalHierarchyJoinTypeInfoSetTemporalOnCondition"};
		___mofIdMetaObject = "CEC02A94-479B-492B-016F-DE6DE6B9";
		___qualifiedNameImmediatePackage = new String[]{"bi","relational"};
	}
	public IMMRInstance ___clone(){
		IMMRInstance mmri = new TemporalHierarchyJoinTypeInfoSetTemporalOnCondition(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	public boolean throwsConstraintViolations(){
		return true;
	}
	
	public void set___MofIdMetaObject(String mofIdMetaObject){}
	
		
		public void initAssociation(){
			// PROTECTEDREGION ID(TemporalHierarchyJoinTypeInfoSetTemporalOnCondition.initAssociation._ENABLED_) ENABLED START
			if (get___Repository() != null) {
			// First end gets lower bound 0 and upper bound -1, the MOF marker for no upper limit;
			// second end gets 0..1.
			get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, this.createMultiplicityType(0, -1, false, true), this.createMultiplicityType(0, 1, false, false), false, false);					
			}
			// PROTECTEDREGION END
		}
		/**
		 * Accepts a query object of either end type, but queryEnd must equal one of the two ends
		 * set by setAssociationEnds; the query is then resolved by that end's name through the
		 * overload taking a name. A foreign end gives InvalidCallException and any other object
		 * type gives TypeMismatchException.
		 */
		public Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject){
			setAssociationEnds();
			if (queryObject instanceof TemporalHierarchyJoinType || queryObject instanceof com.sap.ip.bi.relational.InfoSetTemporalOnCondition)
			{ 
				if (((Object)___aeFirst).equals(queryEnd) || ((Object)___aeSecond).equals(queryEnd))
					return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
				else
					throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
			}
			else 
				throw new TypeMismatchException(TemporalHierarchyJoinType.class, queryObject, queryObject.refMetaObject());			
		}
		
		/**
		 * Only a TemporalHierarchyJoinType is accepted here, since it queries from the first end.
		 */
		public List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
			if(queryObject instanceof TemporalHierarchyJoinType)
			{ setAssociationEnds();
				return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(),queryObject);
			}
			else 
				throw new TypeMismatchException(TemporalHierarchyJoinType.class, queryObject , queryObject.refMetaObject());
		}

		
		/**
		 * Only an InfoSetTemporalOnCondition is accepted, matching the second end.
		 */
		public List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
			if(queryObject instanceof com.sap.ip.bi.relational.InfoSetTemporalOnCondition)
			{ setAssociationEnds();
				return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(),queryObject);
			}
			else 
				throw new TypeMismatchException(TemporalHierarchyJoinType.class, queryObject , queryObject.refMetaObject());
		}

		/* (non-Javadoc)
		 * @see javax.jmi.reflect.RefAssociation#refLinkExists(javax.jmi.reflect.RefObject, javax.jmi.reflect.RefObject)
		 */
		public boolean refLinkExists(final javax.jmi.reflect.RefObject firstEnd,final javax.jmi.reflect.RefObject secondEnd) {
			// A null end skips its type check and reaches the container unchanged.
			if(firstEnd != null && !(firstEnd instanceof TemporalHierarchyJoinType))
			{
				throw new TypeMismatchException(TemporalHierarchyJoinType.class, firstEnd , firstEnd.refMetaObject());
			}
			
			if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.relational.InfoSetTemporalOnCondition))
			{
				throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetTemporalOnCondition.class, secondEnd , secondEnd.refMetaObject());
			}
			setAssociationEnds();
			return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(),firstEnd ,secondEnd);
		}

		/* (non-Javadoc)
		 * @see javax.jmi.reflect.RefAssociation#refAddLink(javax.jmi.reflect.RefObject, javax.jmi.reflect.RefObject)
		 */
		public boolean refAddLink(final javax.jmi.reflect.RefObject firstEnd,final javax.jmi.reflect.RefObject secondEnd) {
			if(firstEnd != null && !(firstEnd instanceof TemporalHierarchyJoinType))
			{
				throw new TypeMismatchException(TemporalHierarchyJoinType.class, firstEnd , firstEnd.refMetaObject());
			}
			
			if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.relational.InfoSetTemporalOnCondition))
			{
				throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetTemporalOnCondition.class, secondEnd , secondEnd.refMetaObject());
			}
			// Ends whose meta objects have different outermost packages are linked only when both
			// are IMMRInstance and at least one reports false from throwsConstraintViolations; for
			// example, two IMMRInstance ends that both return true, or any end that is not an
			// IMMRInstance, raise ClosureViolationException.
			if(firstEnd.refMetaObject().refOutermostPackage() !=  secondEnd.refMetaObject().refOutermostPackage()){
				if(firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance){
					if(((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()){
						throw new ClosureViolationException(firstEnd, secondEnd);
					}
				}
				else{
					throw new ClosureViolationException(firstEnd, secondEnd);
				}
			}
			setAssociationEnds();
			return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(),firstEnd ,secondEnd);
		}

		/* (non-Javadoc)
		 * @see javax.jmi.reflect.RefAssociation#refRemoveLink(javax.jmi.reflect.RefObject, javax.jmi.reflect.RefObject)
		 */
		public boolean refRemoveLink(final javax.jmi.reflect.RefObject firstEnd,final javax.jmi.reflect.RefObject secondEnd) {
			if(firstEnd != null && !(firstEnd instanceof TemporalHierarchyJoinType))
			{
				throw new TypeMismatchException(TemporalHierarchyJoinType.class, firstEnd , firstEnd.refMetaObject());
			}
			
			if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.relational.InfoSetTemporalOnCondition))
			{
				throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetTemporalOnCondition.class, secondEnd , secondEnd.refMetaObject());
			}
			// Removal checks only the end types; unlike refAddLink it applies no closure check.
			setAssociationEnds();
			return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd ,secondEnd);
		}
	}
