/*
 * Manages links from a User (first end) to Transportable objects (second end) in the repository's
 * associations container, keyed by the meta object id assigned in ___init. exists, add and remove
 * wrap the reflective refLinkExists, refAddLink and refRemoveLink. Each reflective method
 * validates both end types, calls setAssociationEnds and passes the call to the container. The end
 * multiplicities are registered by initAssociation, and only for an instance attached to a
 * repository.
 */
package com.sap.ip.bi.softwaredeployment.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.util.Iterator;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.TypeMismatchException;

public class TransportableUser extends com.sap.ip.mmr.mof14.generic.RefAssociation implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.softwaredeployment.TransportableUser {
	
	static final long serialVersionUID = 1745729102L;

	/**
	 * initAssociation is called before ___init here. It adds end info only if get___Repository()
	 * returns non-null.
	 */
	public TransportableUser()
	{
		initAssociation();
		___init();


	}

	/**
	 * ___init sets the meta object id after super(r) and before initAssociation registers the ends
	 * with that id.
	 */
	public TransportableUser(IRepository r) {
		super(r);
		___init();
		initAssociation();
	}

	public boolean exists(com.sap.ip.bi.businessinformation.User User, com.sap.ip.bi.softwaredeployment.Transportable Transportable) {
		return refLinkExists(User, Transportable);				
	
}

	/**
	 * Uses a literal id that must match the one assigned in ___init. Returns the first user found,
	 * or null when the collection is null or empty. The argument type is not checked, and
	 * setAssociationEnds is not called.
	 */
	public com.sap.ip.bi.businessinformation.User getUser(com.sap.ip.bi.softwaredeployment.Transportable Transportable) {
		java.util.Collection col =  this.get___AssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",Transportable);
		com.sap.ip.bi.businessinformation.User o = null;
		if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = ((com.sap.ip.bi.businessinformation.User) iter.next());
		}
		return o;
	}
	public boolean add(com.sap.ip.bi.businessinformation.User User, com.sap.ip.bi.softwaredeployment.Transportable Transportable) {
		return refAddLink(User, Transportable);				
	
}

	public boolean remove(com.sap.ip.bi.businessinformation.User User, com.sap.ip.bi.softwaredeployment.Transportable Transportable) {
		return refRemoveLink(User, Transportable);				
	
}


	/**
	 * Every container call in this class uses the meta object id assigned here as its key.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","SoftwareDeployment","TransportableUser"};
		___mofIdMetaObject = "4ADC4DC5-3A6E-4132-31EB-F959C6AF";
		___qualifiedNameImmediatePackage = new String[] {"bi","SoftwareDeployment"};

	}
    /**
     * The clone shares this repository and MMR id, and ___copy fills in the remaining state.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
            com.sap.ip.mmr.IMMRInstance mmri = new TransportableUser(get___Repository());
            mmri.setMmrId(getMmrId());
            mmri.___copy(this);
            return mmri;
    }

	/**
	 * Returning true means refAddLink's cross-package rule counts this instance as one that blocks
	 * such a link.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// the meta object id is fixed in ___init
	}

	/**
	 * The first end allows 0 to 1 users and the second 0 to -1, which JMI reads as no upper bound.
	 * So each transportable object has at most one user, and a user may have many.
	 */
	public void initAssociation() {
		//Add AssociationEnds only if this Instance belongs to a Repository
		if(get___Repository()!= null){
		//Add Association-Ends
		this.get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
			this.createMultiplicityType(0,0x1,false,false),
			this.createMultiplicityType(0,-1,false,true),
			false, false);
	}
	
	}	
    /**
     * ___aeFirst and ___aeSecond are only compared after setAssociationEnds has run. queryObject
     * must be a User or Transportable, and queryEnd must be one of the two ends.
     */
    public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd,
            javax.jmi.reflect.RefObject queryObject) 
    {
        setAssociationEnds();
        if (!(queryObject instanceof com.sap.ip.bi.businessinformation.User) && !(queryObject instanceof com.sap.ip.bi.softwaredeployment.Transportable))
            throw new TypeMismatchException(
                com.sap.ip.bi.businessinformation.User.class,
                queryObject, queryObject.refMetaObject());
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        return refQuery(((AssociationEnd)
            queryEnd).getName(), queryObject);
    }
	
	
	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.businessinformation.User))
			throw new TypeMismatchException(com.sap.ip.bi.businessinformation.User.class,queryObject,queryObject.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
	}
	
	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.softwaredeployment.Transportable))
			throw new TypeMismatchException(com.sap.ip.bi.businessinformation.User.class,queryObject,queryObject.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
	}
	
	/**
	 * Each end is type-checked only when non-null. A null end goes to the container unchanged.
	 */
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if ( firstEnd!= null && !( firstEnd instanceof com.sap.ip.bi.businessinformation.User))
			throw new TypeMismatchException(com.sap.ip.bi.businessinformation.User.class,firstEnd,firstEnd.refMetaObject());
		
		if ( secondEnd!= null && !( secondEnd instanceof com.sap.ip.bi.softwaredeployment.Transportable))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.Transportable.class,secondEnd,secondEnd.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}


	/**
	 * Ends whose meta objects sit in different outermost packages can be linked only if both are
	 * IMMRInstance and not both return true from throwsConstraintViolations. Otherwise a
	 * ClosureViolationException is raised.
	 */
	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {

		if ( firstEnd!= null && !( firstEnd instanceof com.sap.ip.bi.businessinformation.User))
			throw new TypeMismatchException(com.sap.ip.bi.businessinformation.User.class,firstEnd,firstEnd.refMetaObject());
		
		if ( secondEnd!= null && !( secondEnd instanceof com.sap.ip.bi.softwaredeployment.Transportable))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.Transportable.class,secondEnd,secondEnd.refMetaObject());
		//Links across different outermost packages are only allowed if one end does not throw constraint violations
		if(firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())
		{
			if (!(firstEnd instanceof com.sap.ip.mmr.IMMRInstance) || !(secondEnd instanceof com.sap.ip.mmr.IMMRInstance))
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);

			if (((IMMRInstance) firstEnd).throwsConstraintViolations() && ((IMMRInstance) secondEnd).throwsConstraintViolations())
				throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);
			
		}
		setAssociationEnds();
		return this.get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}
		

	/**
	 * Uses the type checks of refLinkExists. The cross-package rule of refAddLink does not apply
	 * here.
	 */
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if ( firstEnd!= null && !( firstEnd instanceof com.sap.ip.bi.businessinformation.User))
			throw new TypeMismatchException(com.sap.ip.bi.businessinformation.User.class,firstEnd,firstEnd.refMetaObject());
		if ( secondEnd!= null && !( secondEnd instanceof com.sap.ip.bi.softwaredeployment.Transportable))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.Transportable.class,secondEnd,secondEnd.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(),firstEnd,secondEnd);
	}
		
}
