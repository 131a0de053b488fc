package com.sap.ip.bi.core.impl;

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

import org.omg.cwm.objectmodel.core.MofClass;

/**
 * Association between a MofClass on the first end ("Implementation") and a TlogoObjectType on the
 * second end. The typed methods delegate to the reflective ref* methods, which check the end types
 * before reaching the associations container.
 */
public class TlogoImplementation extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.core.TlogoImplementation
{
	
	static final long serialVersionUID = 1133152657L;
	
	
	public TlogoImplementation() {
		super();
		// Here initAssociation runs before ___init. It registers end info only when a repository
		// is set.
		initAssociation();
		___init();
	}
	
	public TlogoImplementation(IRepository repository) {
		super(repository);
		// ___init must run first, because initAssociation registers end info under
		// ___mofIdMetaObject, which ___init assigns.
		___init();
		initAssociation();
	}
	
	public boolean exists(MofClass Implementation, com.sap.ip.bi.core.TlogoObjectType TlogoObject) {
		return refLinkExists(Implementation, TlogoObject);
 	}
	
	public MofClass getImplementation(com.sap.ip.bi.core.TlogoObjectType TlogoObject) {
		// This id string must stay equal to ___mofIdMetaObject in ___init, or the query looks
		// under a different association.
		Collection col = this.get___AssociationsContainer().querySecondEnd("BBE5BE4C-5C1E-43C2-20D8-E0C19A86", TlogoObject);
		MofClass o = null;
		// An empty or null result yields null. Otherwise only the first element is returned, which
		// matches the 0..1 multiplicity of the first end.
		if (col !=null && col.size()>0) {
			Iterator iter = col.iterator();
			o = (MofClass)iter.next();
		}
		return o;
	}
	
	public Collection getTlogoObject(MofClass Implementation) {
		return this.get___AssociationsContainer().queryFirstEnd("BBE5BE4C-5C1E-43C2-20D8-E0C19A86", Implementation);
	}
	
	public boolean add(MofClass Implementation, com.sap.ip.bi.core.TlogoObjectType TlogoObject) {
		return refAddLink(Implementation, TlogoObject);
	}
	
	public boolean remove(MofClass Implementation, com.sap.ip.bi.core.TlogoObjectType TlogoObject) {
		return refRemoveLink(Implementation, TlogoObject);
	}
	
	private void ___init()
	{
	    
		
		___generatorVersion = "2.4.0";
		
		___qualifiedNameOfType =
			new String[] { "bi",
			"core",
			"TlogoImplementation" };
		// Key under which the links of this association are stored in the associations container.
		___mofIdMetaObject = "BBE5BE4C-5C1E-43C2-20D8-E0C19A86";
		___qualifiedNameImmediatePackage =
			new String[] { "bi", "core" };
	
	}
	
	/**
	 * Simple method to clone an instance of
	 * this type into a new
	 * instance of the same type.
	 * @return the new cloned object.
	 */
    public IMMRInstance ___clone() {
        // The clone keeps the same MMR id as the source and then copies its state.
        IMMRInstance mmri = new TlogoImplementation(get___Repository());
        mmri.setMmrId(getMmrId());
		mmri.___copy(this);
        return mmri;
	}
    
    public boolean throwsConstraintViolations()
    {
    	// Returning true means refAddLink refuses a cross-package link when the other end also
    	// returns true.
    	return true;
    }
    
	/**
	 * The call is ignored, so the meta-object id stays the one fixed by ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		//DO NOTHING
	}
    
	public void initAssociation()
	{
    	if (get___Repository() != null) {
			// The first end allows 0..1 and the second end allows 0 up to an unbounded count (-1
			// as the upper bound).
			get___AssociationsContainer().addAssociationEndInfo(
    		___mofIdMetaObject,
        	createMultiplicityType(0,1,false,false),
        	createMultiplicityType(0,-1,false,true),
			false,
			false);
 		}
   	}
	
	

	/**
	 * Queries this association from one end.
	 */
		public Collection refQuery(RefObject queryEnd, RefObject queryObject)
		{
		setAssociationEnds();
		
		// Either end type is accepted as the query object. The end itself is checked next.
		if ((queryObject instanceof MofClass) 
		|| (queryObject instanceof com.sap.ip.bi.core.TlogoObjectType))
		{
			//ok
		} else
		{
		throw new TypeMismatchException(
		MofClass.class,
		queryObject,
		queryObject.refMetaObject());
		}
		
		// queryEnd must be one of the two ends of this association; any other end is an invalid
		// call.
		if (___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))
		{
		}
		 else
		{
		throw new InvalidCallException(
		queryEnd,
		queryEnd.refMetaObject());
		}
		
		return refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
	  
		      
		}
	
	public List queryFirstEnd(RefObject queryObject)
	{
		
		// check if it is an instance of the type we want here
		if ((queryObject instanceof MofClass 				) ) 
		{
			// ok
		} else 
		{
			throw new TypeMismatchException(
			MofClass.class,
			queryObject,
			queryObject.refMetaObject());
		}
		// ensure that the association ends are set somehow if they are not.
		setAssociationEnds();
		// find the object.
		return get___AssociationsContainer().queryFirstEnd(
		get___MofIdMetaObject(),
		queryObject);
		
	}
	
	public List querySecondEnd(RefObject queryObject)
	{
		
		// check if it is an instance of the type we want here
		if ((queryObject instanceof com.sap.ip.bi.core.TlogoObjectType 				) ) 
		{
			// ok
		} else 
		{
			throw new TypeMismatchException(
			MofClass.class,
			queryObject,
			queryObject.refMetaObject());
		}
		// ensure that the association ends are set somehow if they are not.
		setAssociationEnds();
		// find the object.
		return get___AssociationsContainer().querySecondEnd(
		get___MofIdMetaObject(),
		queryObject);
		
	}
	
	/**
	 * Null ends pass the type checks and go to the container unchanged.
	 */
	public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd)
	{
		// check if it is an instance of the type we want here
		
			if (firstEnd == null || (firstEnd instanceof MofClass )) 
			{
				// ok
			} else 
			{
				throw new TypeMismatchException(
				MofClass.class,
				firstEnd,
				firstEnd.refMetaObject());
			}
			
			if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType )) 
			{
				// ok
			} else 
			{
				throw new TypeMismatchException(
				com.sap.ip.bi.core.TlogoObjectType.class,
				secondEnd,
				secondEnd.refMetaObject());
			}
		// ensure that the association ends are set somehow if they are not.
		setAssociationEnds();
		// find the object.
		return get___AssociationsContainer().refLinkExists(
		get___MofIdMetaObject(),
		firstEnd,
		secondEnd);
		
	}
	
	
	
	/**
	 * The type checks run before the closure check, so a wrongly typed end reports
	 * TypeMismatchException first.
	 */
	public boolean refAddLink(RefObject firstEnd, RefObject secondEnd)
	{
		
		// check if it is an instance of the type we want here
		
			if (firstEnd == null || (firstEnd instanceof MofClass )) 
			{
				// ok
			} else 
			{
				throw new TypeMismatchException(
				MofClass.class,
				firstEnd,
				firstEnd.refMetaObject());
			}
			
			if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType )) 
			{
				// ok
			} else 
			{
				throw new TypeMismatchException(
				com.sap.ip.bi.core.TlogoObjectType.class,
				secondEnd,
				secondEnd.refMetaObject());
			}
		

		// Ends whose meta-objects share an outermost package always link. Otherwise the link is
		// refused unless both ends are IMMRInstances and at least one of them returns false from
		// throwsConstraintViolations().
		if (firstEnd.refMetaObject().refOutermostPackage() == secondEnd.refMetaObject().refOutermostPackage())
		{
		/* same outermost package, nothing to check. */
		}
		else
		{
			if ((firstEnd instanceof IMMRInstance)
			&& (secondEnd instanceof IMMRInstance))
			{
				if (
				((IMMRInstance)firstEnd).throwsConstraintViolations()
				  &&
				((IMMRInstance)secondEnd).throwsConstraintViolations()
				)
				throw new ClosureViolationException(
				firstEnd,
				secondEnd);
			}
			else
				throw new ClosureViolationException(
				firstEnd,
				secondEnd);
		}
				

		// ensure that the association ends are set somehow if they are not.
		setAssociationEnds();
		// find the object.
		return get___AssociationsContainer().refAddLink(
		get___MofIdMetaObject(),
		firstEnd,
		secondEnd);
		
	}
	
	public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd)
	{
		
		// check if it is an instance of the type we want here
		
			if (firstEnd == null || (firstEnd instanceof MofClass )) 
			{
				// ok
			} else 
			{
				throw new TypeMismatchException(
				MofClass.class,
				firstEnd,
				firstEnd.refMetaObject());
			}
			
			if (secondEnd == null || (secondEnd instanceof com.sap.ip.bi.core.TlogoObjectType )) 
			{
				// ok
			} else 
			{
				throw new TypeMismatchException(
				com.sap.ip.bi.core.TlogoObjectType.class,
				secondEnd,
				secondEnd.refMetaObject());
			}
		// ensure that the association ends are set somehow if they are not.
		setAssociationEnds();
		// find the object.
		return get___AssociationsContainer().refRemoveLink(
		get___MofIdMetaObject(),
		firstEnd,
		secondEnd);
		
	}
	
	
}
