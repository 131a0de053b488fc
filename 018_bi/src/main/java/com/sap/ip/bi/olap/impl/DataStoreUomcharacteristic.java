package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.Characteristic;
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
 * Typed wrapper over the MOF association with Characteristic on the first end and DataStore on the
 * second. The checks here mirror those of the other association classes in this package, with
 * Characteristic as the first-end type.
 */
public class DataStoreUomcharacteristic extends  RefAssociation  implements  IMMRInstance, IMMRAssociation ,  
com.sap.ip.bi.olap.DataStoreUomcharacteristic  {

    /**
     * Fixed for serialization compatibility; a new value breaks reading of instances serialized
     * with the old one.
     */
    static final long serialVersionUID = -1246549257l;
    
    /**
     * Constructor, to be used to create a non-proxy instance.
     */
    
    public DataStoreUomcharacteristic(){
        super();
        initAssociation();
     __init();
    }
    
    
    /**
     * Order matters: __init sets ___mofIdMetaObject before initAssociation uses it as the key for
     * the end info.
     */
    public DataStoreUomcharacteristic(IRepository rep){
        super(rep);
     __init();
     initAssociation();
    }
    /**
    * Returns true if a DataStore and a Characteristic are associated with 
    * each other.
    * 
    * @param Characteristic The com.sap.ip.bi.core.Characteristic object.
    * @param DataStore The com.sap.ip.bi.olap.DataStore object.
    * @return true if the objects are associated with each other, false otherwise
    * @see com.sap.ip.bi.core.Characteristic
    * @see com.sap.ip.bi.olap.DataStore
    */
    public boolean exists(
        	Characteristic Characteristic,
        	com.sap.ip.bi.olap.DataStore DataStore
    ) {
        return refLinkExists( Characteristic,  DataStore);
    }
    
    /**
     * Returns the com.sap.ip.bi.core.Characteristic objects that are associated 
     * with the passed com.sap.ip.bi.olap.DataStore
     * object. 
     * 
     * @param DataStore The com.sap.ip.bi.olap.DataStore object 
     * by which com.sap.ip.bi.core.Characteristic objects will be searched.
     * @return The Characteristic objects.
     * @see com.sap.ip.bi.core.Characteristic
     * @see com.sap.ip.bi.olap.DataStore
     */
    public Collection getCharacteristic(com.sap.ip.bi.olap.DataStore DataStore) {
    	// The hard-coded id has to match ___mofIdMetaObject from __init, since the container
    	// stores links per association id.
    	return get___AssociationsContainer().querySecondEnd("B8AB2481AC888BA6EC8470AC84908934",DataStore);
    }
    
    /** 
     * Returns the com.sap.ip.bi.olap.DataStore object associated with 
     * the passed Characteristic object. 
     * 
     * @param Characteristic The com.sap.ip.bi.core.Characteristic object 
     * for which DataStore object will be searched.
     * @return The DataStore object.
     */
    public com.sap.ip.bi.olap.DataStore getDataStore(Characteristic Characteristic) {
    	// A Characteristic sits on the first end, so querying by it returns the linked DataStores.
    	Collection col = get___AssociationsContainer().
    	queryFirstEnd("B8AB2481AC888BA6EC8470AC84908934",Characteristic);
    	com.sap.ip.bi.olap.DataStore o = null;
    	// Yields null when the container returns null or nothing. When more than one DataStore is
    	// linked, only the first in iteration order is returned, matching the 0..1 bound
    	// registered for that end.
    	if (col != null){    		
    		if (col.size() > 0){
    			Iterator iter = col.iterator();
    			o = (com.sap.ip.bi.olap.DataStore)iter.next();
    		}
    	}
    	return o;
    }
    
    /** 
     * Adds an association between a com.sap.ip.bi.olap.DataStore and 
     * com.sap.ip.bi.core.Characteristic object. 
     * 
     * @param Characteristic The com.sap.ip.bi.core.Characteristic object.
     * @param DataStore The com.sap.ip.bi.olap.DataStore object.
     * @return true if the objects are associated, false otherwise
     * @see com.sap.ip.bi.core.Characteristic
     * @see com.sap.ip.bi.olap.DataStore
     */
    public boolean add(
        	Characteristic Characteristic,
        	com.sap.ip.bi.olap.DataStore DataStore
    ) {
        return refAddLink( Characteristic,  DataStore);
    }
    
    /** 
     * Removes an association between a passed Characteristic 
     * object and the com.sap.ip.bi.olap.DataStore
     * object.  
     * 
     * @param Characteristic The com.sap.ip.bi.core.Characteristic object.
     * @param DataStore The com.sap.ip.bi.olap.DataStore object.
     * @return True if association was removed, false otherwise  
     * @see com.sap.ip.bi.core.Characteristic
     * @see com.sap.ip.bi.olap.DataStore
     */
    public boolean remove(
        	Characteristic Characteristic,
        	com.sap.ip.bi.olap.DataStore DataStore
    ) {
    	return refRemoveLink( Characteristic,  DataStore);
    }
    
    /**
     * The model name DataStore_UOMCharacteristic is kept as given and does not match the Java
     * class name.
     */
    private void __init(){
    	___generatorVersion = "2.4.0";
    	___qualifiedNameOfType = 
    	new String[]{"bi","olap","DataStore_UOMCharacteristic"} ;
    	___mofIdMetaObject = "B8AB2481AC888BA6EC8470AC84908934";
    	___qualifiedNameImmediatePackage =
    	new String[]{ "bi", "olap"};
    }
    
    /**
     * The clone is bound to the same repository and keeps this instance's MMR id before ___copy
     * fills in its state.
     */
    public  IMMRInstance ___clone(){
    	IMMRInstance mmri = new DataStoreUomcharacteristic(get___Repository());
    	mmri.setMmrId(this.getMmrId());
    	mmri.___copy(this);
    	return mmri;
    }
    
    /**
     * Concerns this association, not its ends. Only the ends' answers can relax the closure check
     * in refAddLink.
     */
    public  boolean throwsConstraintViolations(){
    	return true;
    }
    /**
     * Intentionally a no-op: the id set in __init stays fixed for the lifetime of the instance.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject){
    }
    
    /**
     * End info is registered only when a repository is present. An upper bound of -1 is unbounded
     * in MOF, giving 0..* and 0..1.
     */
    public void  initAssociation(){
    	if (get___Repository() != null){
    		get___AssociationsContainer().
    		addAssociationEndInfo(___mofIdMetaObject,  
    				createMultiplicityType(0,-1,false,true ),
    				createMultiplicityType(0,1,false,false ), 
    				false, false);
    	}
    }
 /**
  * The query object may belong to either end, a Characteristic or a DataStore. Any other type
  * fails here before queryEnd is looked at.
  */
 @ Override
 public Collection refQuery(
         RefObject queryEnd,
         RefObject queryObject
     )
         throws TypeMismatchException, InvalidCallException {
         setAssociationEnds();
         // if the passed object is not of type <objecttype> throw a TypeMismatchException
         if (!(queryObject instanceof Characteristic
)
&&
!(queryObject instanceof com.sap.ip.bi.olap.DataStore
)
)
         {
             throw new TypeMismatchException(Characteristic.class,
queryObject, queryObject.refMetaObject());
         }
         
         // if passed AssociationEnd does not belong to this object's endpoints
         // throw an InvalidCallException
         if ((!this.___aeFirst.equals(queryEnd)) && (!this.___aeSecond.equals(queryEnd)))
         {
             throw new InvalidCallException(queryEnd,
queryEnd.refMetaObject());
         }
         // queryEnd has matched one of the two ends, so the name-based query covers only this
         // association.
         return refQuery(((AssociationEnd) queryEnd).getName(), queryObject);
     }
 /**
  * Only a Characteristic can be queried from the first end; anything else raises
  * TypeMismatchException.
  */
 @ Override
 public List queryFirstEnd(RefObject queryObject){
         if ((queryObject instanceof Characteristic
))
         {
         	setAssociationEnds();
             return get___AssociationsContainer().
queryFirstEnd(get___MofIdMetaObject(),queryObject);
         }
         throw new TypeMismatchException(Characteristic.class, queryObject, queryObject.refMetaObject());
     }
 @ Override
 public List querySecondEnd(RefObject queryObject){
         if ((queryObject instanceof com.sap.ip.bi.olap.DataStore
)
)
         {
         	setAssociationEnds();
             return get___AssociationsContainer().
querySecondEnd(get___MofIdMetaObject(),queryObject);
         }
         throw new TypeMismatchException(Characteristic.class, queryObject, queryObject.refMetaObject());
     }
 /**
  * Null ends are not rejected by the type checks and are passed through to the container.
  */
 @ Override
 public boolean refLinkExists(
         RefObject firstEnd,
         RefObject secondEnd
     )
         throws TypeMismatchException {
         // if the passed object is not of type <objecttype> throw a TypeMismatchException
         if ((firstEnd != null) && !(firstEnd instanceof Characteristic
))
         {
             throw new TypeMismatchException(Characteristic.class,
firstEnd, firstEnd.refMetaObject());
         }
         if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.DataStore
))
         {
             throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, secondEnd, secondEnd.refMetaObject());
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
         if ((firstEnd != null) && !(firstEnd instanceof Characteristic
))
         {
             throw new TypeMismatchException(Characteristic.class,
firstEnd, firstEnd.refMetaObject());
         }
         if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.DataStore
))
         {
             throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class,
secondEnd, secondEnd.refMetaObject());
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
         // The container is touched only after the type and closure checks succeed, so a rejected
         // add leaves no partial link.
         setAssociationEnds();
         return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
     }
 /**
  * Null ends slip past the type checks, as in refLinkExists.
  */
 @ Override
 public boolean refRemoveLink(
         RefObject firstEnd,
         RefObject secondEnd
     )
         throws TypeMismatchException {
         // if the passed object is not of type <objecttype> throw a TypeMismatchException
         if ((firstEnd != null) && !(firstEnd instanceof Characteristic
))
         {
             throw new TypeMismatchException(Characteristic.class, firstEnd, firstEnd.refMetaObject());
         }
         if ((secondEnd != null) && !(secondEnd instanceof com.sap.ip.bi.olap.DataStore
))
         {
             throw new TypeMismatchException(com.sap.ip.bi.olap.DataStore.class, secondEnd, secondEnd.refMetaObject());
         }
         setAssociationEnds();
         return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(),
firstEnd, secondEnd);
     }
}
