package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObject;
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
 * Typed wrapper over one MOF association with InfoObject on the first end and DataStore on the
 * second. Every operation checks the end types and then delegates to the associations container
 * under this association's metaobject id.
 */
public class DataStoreKeyInfoObjects extends  RefAssociation  implements  IMMRInstance, IMMRAssociation ,  
com.sap.ip.bi.olap.DataStoreKeyInfoObjects  {

    /**
     * Kept fixed so existing serialized instances still deserialize; changing it makes old streams
     * unreadable.
     */
    static final long serialVersionUID = 999977918l;
    
    /**
     * Constructor, to be used to create a non-proxy instance.
     */
    
    public DataStoreKeyInfoObjects(){
        super();
        initAssociation();
        __init();
    }
    
    
    /**
     * __init runs first so that ___mofIdMetaObject is already set when initAssociation registers
     * the end info under it.
     */
    public DataStoreKeyInfoObjects(IRepository rep){
        super(rep);
        __init();
        initAssociation();
    }
    /**
    * Returns true if a DataStore and a KeyInfoObjects object are 
    * associated with each other.
    * 
    * @param KeyInfoObjects The com.sap.ip.bi.core.InfoObject object.
    * @param DataStore The com.sap.ip.bi.olap.DataStore object.
    * @return true if the objects are associated with each other, false otherwise
    */
    public boolean exists(
        	InfoObject KeyInfoObjects,
        	com.sap.ip.bi.olap.DataStore DataStore
    ) {
        
        return refLinkExists( KeyInfoObjects,  DataStore);
    }
    
    /** 
     * Returns the KeyInfoObjects objects that are associated with the passed 
     * com.sap.ip.bi.olap.DataStore object. 
     * 
     * @param DataStore The com.sap.ip.bi.olap.DataStore object for which 
     * com.sap.ip.bi.core.InfoObject objects will be searched.
     * @return All the KeyInfoObjects objects associated with the passed 
     * DataStore. 
     */
    public Collection getKeyInfoObjects(com.sap.ip.bi.olap.DataStore DataStore) {
    	// This literal must equal the id set in __init, because the container is keyed by it.
    	// Changing only one of them makes this query read another association's links, or none.
    	return get___AssociationsContainer().querySecondEnd("138E5444-05DE-78CE-51F3-73CB9BD9",DataStore);
    }
    
    /**
     * Returns the DataStore object associated with the passed KeyInfoObjects object.
     * @param KeyInfoObjects The DataStore object associated with this com.sap.ip.bi.core.InfoObject 
     * object will be returned.
     * @return The DataStore object associated with the 
     * passed KeyInfoObjects object.
     * @see com.sap.ip.bi.core.InfoObject
     * @see com.sap.ip.bi.olap.DataStore
     */
    public com.sap.ip.bi.olap.DataStore getDataStore(InfoObject KeyInfoObjects) {
    	// Querying by an object on the first end yields the DataStore side of its links.
    	Collection col = get___AssociationsContainer().
    	queryFirstEnd("138E5444-05DE-78CE-51F3-73CB9BD9",KeyInfoObjects);
    	com.sap.ip.bi.olap.DataStore o = null;
    	// A null or empty result gives null. If several DataStores come back, only the first in
    	// the container's iteration order is returned, in line with the 0..1 multiplicity
    	// registered in initAssociation.
    	if (col != null){    		
    		if (col.size() > 0){
    			Iterator iter = col.iterator();
    			o = (com.sap.ip.bi.olap.DataStore)iter.next();
    		}
    	}
    	return o;
    }
    
    /** 
     * Adds an association between a DataStore and com.sap.ip.bi.core.InfoObject object. 
     * 
     * @param KeyInfoObjects The com.sap.ip.bi.core.InfoObject object.
     * @param DataStore The com.sap.ip.bi.olap.DataStore object.
     * @return true if the objects are associated, false otherwise
     * @see com.sap.ip.bi.core.InfoObject
     * @see com.sap.ip.bi.olap.DataStore
     */
    public boolean add(
        	InfoObject KeyInfoObjects,
        	com.sap.ip.bi.olap.DataStore DataStore
    ) {
        return refAddLink( KeyInfoObjects,  DataStore);
    }
    
    /** 
     * Removes an association between a passed KeyInfoObjects 
     * object and the DataStore
     * object.  
     * 
     * @param KeyInfoObjects The com.sap.ip.bi.core.InfoObject object.
     * @param DataStore The com.sap.ip.bi.olap.DataStore object.
     * @return True if the association was removed, false otherwise  
     */
    public boolean remove(
        	InfoObject KeyInfoObjects,
        	com.sap.ip.bi.olap.DataStore DataStore
    ) {
    	return refRemoveLink( KeyInfoObjects,  DataStore);
    }
    
    /**
     * Identity of this association in the metamodel. Qualified names are stored as path segments,
     * e.g. bi, olap, DataStoreKeyInfoObjects.
     */
    private void __init(){
    	___generatorVersion = "2.4.0";
    	___qualifiedNameOfType = 
    	new String[]{"bi","olap","DataStoreKeyInfoObjects"} ;
    	___mofIdMetaObject = "138E5444-05DE-78CE-51F3-73CB9BD9";
    	___qualifiedNameImmediatePackage =
    	new String[]{ "bi", "olap"};
    }
    
    /**
     * The copy lives in the same repository and carries this instance's MMR id; ___copy then
     * brings over the remaining state.
     */
    public  IMMRInstance ___clone(){
    	IMMRInstance mmri = new DataStoreKeyInfoObjects(get___Repository());
    	mmri.setMmrId(this.getMmrId());
    	mmri.___copy(this);
    	return mmri;
    }
    
    /**
     * Describes this association itself. refAddLink only accepts a link across outermost packages
     * when at least one end reports false here.
     */
    public  boolean throwsConstraintViolations(){
    	return true;
    }
    /**
     * The argument is ignored, so the id fixed in __init cannot be replaced through this setter.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject){
    }
    
    /**
     * Registers nothing without a repository. In MOF terms an upper bound of -1 is unbounded, so
     * the two ends are registered as 0..* and 0..1.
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
  * Either end type is accepted as the query object. The type check runs before the end check, so
  * an object of neither type raises TypeMismatchException even when queryEnd is also foreign.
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
||(queryObject instanceof com.sap.ip.bi.olap.DataStore
)
))
         {
             throw new TypeMismatchException(InfoObject.class,
 queryObject, queryObject.refMetaObject());
         }
 		
         
         // if passed AssociationEnd does not belong to this object's endpoints
         // throw an InvalidCallException
         if ((!this.___aeFirst.equals(queryEnd)) && (!this.___aeSecond.equals(queryEnd)))
         {
             throw new InvalidCallException(queryEnd,
queryEnd.refMetaObject());
         }
         // By now queryEnd equals one of this association's two ends, so it is resolved by its end
         // name.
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
         if ((queryObject instanceof com.sap.ip.bi.olap.DataStore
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
  * A null end passes both type checks and is handed to the container unchanged.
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
         if ((firstEnd != null) && !(firstEnd instanceof InfoObject
))
         {
             throw new TypeMismatchException(InfoObject.class,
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
                     throw new ClosureViolationException(firstEnd,
secondEnd);
             }
             
         }
         // Reached only after the type and closure checks pass, so a rejected pair never changes
         // the container.
         setAssociationEnds();
         return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
     }
 /**
  * As in refLinkExists, a null end passes the type checks and goes to the container as is.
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
