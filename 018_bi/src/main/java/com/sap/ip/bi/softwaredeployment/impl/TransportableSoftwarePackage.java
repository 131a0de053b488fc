/*
 * Maintains the links between a SoftwarePackage (first end) and Transportable objects (second
 * end), kept in the repository's associations container under the meta object id set in ___init.
 * The typed exists, add and remove methods forward to refLinkExists, refAddLink and refRemoveLink.
 * Those methods check the end types, call setAssociationEnds and then delegate to the container
 * with that id. initAssociation registers the end multiplicities only when the instance belongs to
 * a repository.
 */
package com.sap.ip.bi.softwaredeployment.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.util.Iterator;

import javax.jmi.model.AssociationEnd;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.TypeMismatchException;

public class TransportableSoftwarePackage extends com.sap.ip.mmr.mof14.generic.RefAssociation implements com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.softwaredeployment.TransportableSoftwarePackage {
	
	static final long serialVersionUID = 1607345724L;

	/**
	 * Here initAssociation runs before ___init. It registers ends only when get___Repository() is
	 * non-null.
	 */
	public TransportableSoftwarePackage()
	{
		initAssociation();
		___init();


	}

	/**
	 * The repository reaches the superclass first, and ___init assigns the meta object id before
	 * initAssociation registers the ends under it.
	 */
	public TransportableSoftwarePackage(IRepository r) {
		super(r);
		___init();
		initAssociation();
	}

	public boolean exists(com.sap.ip.bi.softwaredeployment.SoftwarePackage SoftwarePackage, com.sap.ip.bi.softwaredeployment.Transportable TransportableObject) {
		return refLinkExists(SoftwarePackage, TransportableObject);				
	
}

	/**
	 * Queries the second end with a literal id equal to the one assigned in ___init, so the two
	 * strings must stay identical. Returns the first element, or null for a null or empty result.
	 * It neither checks the argument type nor calls setAssociationEnds.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage(com.sap.ip.bi.softwaredeployment.Transportable TransportableObject) {
		java.util.Collection col =  this.get___AssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",TransportableObject);
		com.sap.ip.bi.softwaredeployment.SoftwarePackage o = null;
		if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            o = ((com.sap.ip.bi.softwaredeployment.SoftwarePackage) iter.next());
		}
		return o;
	}
	public boolean add(com.sap.ip.bi.softwaredeployment.SoftwarePackage SoftwarePackage, com.sap.ip.bi.softwaredeployment.Transportable TransportableObject) {
		return refAddLink(SoftwarePackage, TransportableObject);				
	
}

	public boolean remove(com.sap.ip.bi.softwaredeployment.SoftwarePackage SoftwarePackage, com.sap.ip.bi.softwaredeployment.Transportable TransportableObject) {
		return refRemoveLink(SoftwarePackage, TransportableObject);				
	
}


	/**
	 * The meta object id set here is the key for every container call in this class.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","SoftwareDeployment","TransportableSoftwarePackage"};
		___mofIdMetaObject = "7B4CB068-64DF-45FE-00F0-E3D2E446";
		___qualifiedNameImmediatePackage = new String[] {"bi","SoftwareDeployment"};

	}
    /**
     * Builds a copy in the same repository, carries over the MMR id, then lets ___copy transfer
     * the rest of the state.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
            com.sap.ip.mmr.IMMRInstance mmri = new TransportableSoftwarePackage(get___Repository());
            mmri.setMmrId(getMmrId());
            mmri.___copy(this);
            return mmri;
    }

	/**
	 * In cross-package checks such as the one in refAddLink, true means this instance does not by
	 * itself permit the link.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// the meta object id is fixed in ___init
	}

	/**
	 * The first end ranges 0 to 1 and the second 0 to -1, which in JMI means unbounded. So a
	 * transportable object has at most one package, while a package may hold many.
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
     * setAssociationEnds must run before ___aeFirst and ___aeSecond are compared. queryObject may
     * be of either end type, and queryEnd must be one of the two ends before the name-based
     * overload runs.
     */
    public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd,
            javax.jmi.reflect.RefObject queryObject) 
    {
        setAssociationEnds();
        if (!(queryObject instanceof com.sap.ip.bi.softwaredeployment.SoftwarePackage) && !(queryObject instanceof com.sap.ip.bi.softwaredeployment.Transportable))
            throw new TypeMismatchException(
                com.sap.ip.bi.softwaredeployment.SoftwarePackage.class,
                queryObject, queryObject.refMetaObject());
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd))
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        return refQuery(((AssociationEnd)
            queryEnd).getName(), queryObject);
    }
	
	
	public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.softwaredeployment.SoftwarePackage))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.SoftwarePackage.class,queryObject,queryObject.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
	}
	
	public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
		if (!(queryObject instanceof com.sap.ip.bi.softwaredeployment.Transportable))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.SoftwarePackage.class,queryObject,queryObject.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
	}
	
	/**
	 * A null end skips its type check and is handed to the container as is.
	 */
	public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if ( firstEnd!= null && !( firstEnd instanceof com.sap.ip.bi.softwaredeployment.SoftwarePackage))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.SoftwarePackage.class,firstEnd,firstEnd.refMetaObject());
		
		if ( secondEnd!= null && !( secondEnd instanceof com.sap.ip.bi.softwaredeployment.Transportable))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.Transportable.class,secondEnd,secondEnd.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
	}


	/**
	 * When the ends' meta objects have different outermost packages, the link is allowed only if
	 * both ends are IMMRInstance and at least one returns false from throwsConstraintViolations.
	 * Otherwise a ClosureViolationException is thrown.
	 */
	public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {

		if ( firstEnd!= null && !( firstEnd instanceof com.sap.ip.bi.softwaredeployment.SoftwarePackage))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.SoftwarePackage.class,firstEnd,firstEnd.refMetaObject());
		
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
	 * Applies the same type checks as refLinkExists but not the cross-package rule from
	 * refAddLink.
	 */
	public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
		if ( firstEnd!= null && !( firstEnd instanceof com.sap.ip.bi.softwaredeployment.SoftwarePackage))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.SoftwarePackage.class,firstEnd,firstEnd.refMetaObject());
		if ( secondEnd!= null && !( secondEnd instanceof com.sap.ip.bi.softwaredeployment.Transportable))
			throw new TypeMismatchException(com.sap.ip.bi.softwaredeployment.Transportable.class,secondEnd,secondEnd.refMetaObject());
		setAssociationEnds();
		return this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(),firstEnd,secondEnd);
	}
		
}
