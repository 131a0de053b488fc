package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObject;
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

/**
 * Typed wrapper over the MOF association with InfoObject on the first end and Dbindex on the
 * second. Unlike the DataStore associations, both ends are multi-valued, so both lookups return
 * collections.
 */
public class DbIndexInfoObjects extends  RefAssociation  implements  IMMRInstance, IMMRAssociation ,  
com.sap.ip.bi.olap.DbIndexInfoObjects  {

    /**
     * Changing this value breaks deserialization of instances written with the current one.
     */
    static final long serialVersionUID = -2126941934l;
    
    /**
     * Constructor, to be used to create a non-proxy instance.
     */
    
    public DbIndexInfoObjects(){
        super();
        initAssociation();
        __init();
    }
    
    
    /**
     * __init must come first so the association id is known when initAssociation registers the
     * ends.
     */
    public DbIndexInfoObjects(IRepository rep){
        super(rep);
        __init();
        initAssociation();
    }
    /**  
     * Returns true if a Dbindex and an InfoObject are associated 
     * with each other.
     * 
     * @param InfoObject The com.sap.ip.bi.core.InfoObject object.
     * @param Dbindex The com.sap.ip.bi.olap.Dbindex object.
     * @return true if the objects are associated with each other, false otherwise
     * @see com.sap.ip.bi.core.InfoObject
     * @see com.sap.ip.bi.olap.Dbindex
     */
    public boolean exists( InfoObject InfoObject, com.sap.ip.bi.olap.Dbindex Dbindex) {
        return refLinkExists( InfoObject,  Dbindex);
     }
    
    /**  
     * Returns the com.sap.ip.bi.core.InfoObject 
     * objects that are associated with the passed Dbindex
     * object. 
     * 
     * @param DbIndex The com.sap.ip.bi.olap.Dbindex object 
     * by which com.sap.ip.bi.core.InfoObject objects will be searched.
     * @return The InfoObject objects.
     */
    public Collection getInfoObject(com.sap.ip.bi.olap.Dbindex DbIndex) {
    	// The id literal duplicates ___mofIdMetaObject from __init; both must change together or
    	// the lookup hits the wrong links.
    	return get___AssociationsContainer().querySecondEnd("82B17F6BF9A6E17595F44D9B853704D2",DbIndex);
     }
    
    /** 
     * Returns the Dbindex objects that are associated with the InfoObject object. 
     * 
     * @param InfoObject The com.sap.ip.bi.core.InfoObject object.
     * @return The Dbindex objects.
     */
    public Collection getDbindex( InfoObject InfoObject) {
 
    	// Returns the full collection from the container, because the Dbindex end is multi-valued
    	// here.
    	return get___AssociationsContainer().
    	queryFirstEnd("82B17F6BF9A6E17595F44D9B853704D2",InfoObject);
    }

    /** 
     * Adds an association between a com.sap.ip.bi.olap.Dbindex and 
     * com.sap.ip.bi.core.InfoObject object. 
     * 
     * @param InfoObject The com.sap.ip.bi.core.InfoObject object.
     * @param Dbindex The com.sap.ip.bi.olap.Dbindex object.
     * @return true if the objects are associated, false otherwise
     * @see com.sap.ip.bi.core.InfoObject
     * @see com.sap.ip.bi.olap.Dbindex
     */
    public boolean add( InfoObject InfoObject, com.sap.ip.bi.olap.Dbindex Dbindex) {
 	    return refAddLink( InfoObject,  Dbindex);
    }
    
    /** 
     * Removes an association between a passed InfoObject 
     * object and the com.sap.ip.bi.olap.Dbindex
     * object.  
     * 
     * @param InfoObject The com.sap.ip.bi.core.InfoObject object.
     * @param Dbindex The com.sap.ip.bi.olap.Dbindex object.
     * @return True if association was removed, false otherwise  
     */
    public boolean remove( InfoObject InfoObject,com.sap.ip.bi.olap.Dbindex Dbindex) {
    	return refRemoveLink( InfoObject,  Dbindex);
    }
    
    /**
     * The model name DB Index_InfoObjects contains a space and an underscore and is kept exactly
     * as given.
     */
    private void __init(){
    	___generatorVersion = "2.4.0";
    	___qualifiedNameOfType = 
    	new String[]{"bi","olap","DB Index_InfoObjects"} ;
    	___mofIdMetaObject = "82B17F6BF9A6E17595F44D9B853704D2";
    	___qualifiedNameImmediatePackage =
    	new String[]{ "bi", "olap"};
    }
    
    /**
     * The clone shares this instance's repository and MMR id; ___copy transfers the rest.
     */
    public  IMMRInstance ___clone(){
    	IMMRInstance mmri = new DbIndexInfoObjects(get___Repository());
    	mmri.setMmrId(this.getMmrId());
    	mmri.___copy(this);
    	return mmri;
    }
    
    /**
     * Applies to this association. In refAddLink, a cross-package link passes only if one of the
     * ends answers false.
     */
    public  boolean throwsConstraintViolations(){
    	return true;
    }
    /**
     * Ignores its argument, leaving the id from __init in place.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject){
    }
    
    /**
     * Registered only with a repository present. With -1 as the unbounded upper limit in MOF, the
     * ends are 0..* and 1..*, so the second end is the only one with a required minimum.
     */
    public void  initAssociation(){
    	if (get___Repository() != null){
    		get___AssociationsContainer().
    		addAssociationEndInfo(___mofIdMetaObject,  
    				createMultiplicityType(0,-1,false,true ),
    				createMultiplicityType(1,-1,false,true ), 
    				false, false);
    	}
    }

 /**
  * Accepts an InfoObject or a Dbindex as the query object. A wrong type is reported before the end
  * is validated.
  */
 @ Override
 public Collection refQuery(
         RefObject queryEnd,
         RefObject queryObject
     )
         throws TypeMismatchException, InvalidCallException {
         setAssociationEnds();
         // if the passed object is not of type <objecttype> throw a TypeMismatchException
         if (!(queryObject instanceof InfoObject
)
&&!(queryObject instanceof com.sap.ip.bi.olap.Dbindex
))
         {
             throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
         }
         
         // if passed AssociationEnd does not belong to this object's endpoints
         // throw an InvalidCallException
         if ((!this.___aeFirst.equals(queryEnd)) && (!this.___aeSecond.equals(queryEnd)))
         {
             throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
         }
         // queryEnd matched one of the ends above, so the cast to AssociationEnd and the lookup by
         // name only ever cover this association.
         return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
     }
 @ Override
 public List queryFirstEnd(RefObject queryObject){
         if ((queryObject instanceof InfoObject
))
         {
         	setAssociationEnds();
             return get___AssociationsContainer().
    queryFirstEnd(get___MofIdMetaObject(),queryObject);
         }
         throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
     }
 @ Override
 public List querySecondEnd(RefObject queryObject){
         if ((queryObject instanceof com.sap.ip.bi.olap.Dbindex
)
)
         {
         	setAssociationEnds();
             return get___AssociationsContainer().
    querySecondEnd(get___MofIdMetaObject(),queryObject);
         }
         throw new TypeMismatchException(InfoObject.class, queryObject, queryObject.refMetaObject());
     }

 /**
  * A null end is let through by the type checks and reaches the container unchanged.
  */
 @ Override
 public boolean refLinkExists(
         RefObject firstEnd,
         RefObject secondEnd
     )
         throws TypeMismatchException {
         // if the passed object is not of type <objecttype> throw a TypeMismatchException
         if ((firstEnd != null) && !(firstEnd instanceof InfoObject
))
         {
             throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
         }
         if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.Dbindex
))
         {
             throw new TypeMismatchException(com.sap.ip.bi.olap.Dbindex.class, secondEnd, secondEnd.refMetaObject());
         }
         setAssociationEnds();
         return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
     }
 @ Override
 public boolean refAddLink(
         RefObject firstEnd,
         RefObject secondEnd
     )
         throws 
             TypeMismatchException,
             ClosureViolationException {
         // if the passed object is not of type <objecttype> throw a TypeMismatchException
         if ((firstEnd != null) && !(firstEnd instanceof InfoObject
))
         {
             throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
         }
         if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.Dbindex
))
         {
             throw new TypeMismatchException(com.sap.ip.bi.olap.Dbindex.class, secondEnd, secondEnd.refMetaObject());
         }
         // Linking objects from different outermost packages is a closure violation,
         // unless both are IMMRInstances and at least one does not throw constraint violations.
         if (firstEnd.refMetaObject().refOutermostPackage() != 
             secondEnd.refMetaObject().refOutermostPackage())
         {
             if ((!(firstEnd instanceof IMMRInstance)) ||
                 (!(secondEnd instanceof IMMRInstance)) ||
                 (((IMMRInstance)firstEnd).throwsConstraintViolations() &&
                  ((IMMRInstance)secondEnd).throwsConstraintViolations()))
             {
                     throw new ClosureViolationException(firstEnd, secondEnd);
             }
             
         }
         // Only pairs that pass the type and closure checks are added, so a rejected add leaves
         // the container unchanged.
         setAssociationEnds();
         return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
     }
 /**
  * As with refLinkExists, null ends pass the type checks unchanged.
  */
 @ Override
 public boolean refRemoveLink(
         RefObject firstEnd,
         RefObject secondEnd
     )
         throws TypeMismatchException {
         // if the passed object is not of type <objecttype> throw a TypeMismatchException
         if ((firstEnd != null) && !(firstEnd instanceof InfoObject
))
         {
             throw new TypeMismatchException(InfoObject.class, firstEnd, firstEnd.refMetaObject());
         }
         if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.Dbindex
))
         {
             throw new TypeMismatchException(com.sap.ip.bi.olap.Dbindex.class, secondEnd, secondEnd.refMetaObject());
         }
         setAssociationEnds();
         return get___AssociationsContainer().
    refRemoveLink(get___MofIdMetaObject(),firstEnd, secondEnd);
     }


}
