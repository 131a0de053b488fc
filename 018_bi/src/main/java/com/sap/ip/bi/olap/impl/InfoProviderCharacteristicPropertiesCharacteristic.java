/*
 * Maintains the links between characteristics and their InfoProvider characteristic properties as
 * a JMI association. Its first end holds Characteristic objects and its second end holds
 * InfoProvCharacteristicProperties objects. exists, add and remove forward to the reflective
 * refLinkExists, refAddLink and refRemoveLink, which validate each end's type, call
 * setAssociationEnds and delegate to the shared associations container under this association's
 * meta-object id. The two typed getters query the container directly with that id written as a
 * literal. initAssociation tells the container the multiplicity of each end when the object is
 * built.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.Characteristic;
import com.sap.ip.bi.olap.InfoProvCharacteristicProperties;
import com.sap.ip.mmr.IRepository;

import java.util.Iterator;

/**
 * Association between characteristics and their InfoProvider characteristic properties.
**/
public class InfoProviderCharacteristicPropertiesCharacteristic extends com.sap.ip.mmr.mof14.generic.RefAssociation
    implements com.sap.ip.mmr.IMMRInstance, 
    com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.olap.InfoProviderCharacteristicPropertiesCharacteristic {   
    static final long serialVersionUID = -605819864L;
    
    // constructor 
    public InfoProviderCharacteristicPropertiesCharacteristic () {
        super();
        // With no repository available, initAssociation does nothing, since it acts only when
        // get___Repository() is non-null.
        initAssociation();
        ___init();
    }
    
    // constructor 
    public InfoProviderCharacteristicPropertiesCharacteristic (IRepository repository) {
        super(repository);
        // ___init must come before initAssociation in this constructor, because initAssociation
        // passes ___mofIdMetaObject to the container.
        ___init();
        initAssociation();
    }

    /**
     * is there a link between the both objects ?
     * @param Characteristic  object on [0..*] side
     * @param InfoProviderCharacteristicProperties  object on [1..1] side
     * @return true if Link exists else false
    **/
    public boolean exists(Characteristic Characteristic, InfoProvCharacteristicProperties InfoProviderCharacteristicProperties) {
        return refLinkExists(Characteristic, InfoProviderCharacteristicProperties);
    }
    
    /**
     * gets the [0..*] related objects from [1..1] side
     * @param  InfoProviderCharacteristicProperties  object on [1..1] side
     * @return collection of  objects on [0..*] side
    **/
    public java.util.Collection getCharacteristic(com.sap.ip.bi.olap.InfoProvCharacteristicProperties InfoProviderCharacteristicProperties) {
        // The literal has to match the id ___init assigns to ___mofIdMetaObject, which is the key
        // refAddLink stores links under. The properties object, which belongs to the second end,
        // is the query key.
        return (java.util.Collection) get___AssociationsContainer().querySecondEnd("9D4E200B92642BFB9107A83375953950", InfoProviderCharacteristicProperties);
    }

    /**
     * gets the [1..1] related object from [0..*] side
     * @param  Characteristic  object on [0..*] side
     * @return single object on [1..1] side
    **/
    public com.sap.ip.bi.olap.InfoProvCharacteristicProperties getInfoProviderCharacteristicProperties(com.sap.ip.bi.core.Characteristic Characteristic) {
        // Returns the first element of the container's answer, or null when the answer is null or
        // empty. Example: a characteristic with no stored link yields null.
        java.util.Collection col = (java.util.Collection) get___AssociationsContainer().queryFirstEnd("9D4E200B92642BFB9107A83375953950", Characteristic);
        com.sap.ip.bi.olap.InfoProvCharacteristicProperties o = null;
        if ((col != null) && (col.size() > 0)) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.olap.InfoProvCharacteristicProperties)iter.next();
        }
        return o;
    }

    
    /**
     * add a link between the both objects
     * 
     * @param Characteristic  object on [0..*] side
     * @param InfoProviderCharacteristicProperties  object on [1..1] side
    **/
    public boolean add(Characteristic Characteristic, InfoProvCharacteristicProperties InfoProviderCharacteristicProperties) {
        // Delegates to refAddLink, so the type and cross-package checks run before the container
        // is changed.
        return refAddLink(Characteristic, InfoProviderCharacteristicProperties);
    }

    /**
     * remove a link between the both objects
     * 
     * @param Characteristic  object on [0..*] side
     * @param InfoProviderCharacteristicProperties  object on [1..1] side
    **/
    public boolean remove(Characteristic Characteristic, InfoProvCharacteristicProperties InfoProviderCharacteristicProperties) {
        // Delegates to refRemoveLink, which checks end types only; the container's boolean is
        // returned unchanged.
        return refRemoveLink(Characteristic, InfoProviderCharacteristicProperties);
    }


   /**
    * Sets the type name, the package path and the meta-object id used as the key for every
    * container call in this class.
    */
   private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new java.lang.String[]{"bi", "olap", "InfoProviderCharacteristicPropertiesCharacteristic"};
        ___mofIdMetaObject = "9D4E200B92642BFB9107A83375953950";
        ___qualifiedNameImmediatePackage = new java.lang.String[] {"bi", "olap"};
    }

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new InfoProviderCharacteristicPropertiesCharacteristic(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    public boolean throwsConstraintViolations() {
        return true;
    }
    /**
     * Ignores its argument; the id set in ___init is kept.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    /**
     * The first end is registered as 0 to unbounded (-1) and the second as exactly 1, the [0..*]
     * and [1..1] sides named in the docs above. The last flag is false here, unlike the
     * characteristic-properties-to-InfoProvider association.
     */
    public void initAssociation() {
        if (get___Repository() != null) {
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                    createMultiplicityType(0, -1, false, true), 
                    createMultiplicityType(1, 1, false, false),
                    false,
                    false);
        }            
    }
    /**
     * setAssociationEnds has to run before ___aeFirst and ___aeSecond are compared with queryEnd.
     * The query object must be a Characteristic or an InfoProvCharacteristicProperties, and
     * queryEnd must be one of the two ends; the call then continues with the end's name.
     */
    public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
        setAssociationEnds();
        if ((!(queryObject instanceof Characteristic) &&
        !(queryObject instanceof InfoProvCharacteristicProperties))) {
            throw new javax.jmi.reflect.TypeMismatchException(Characteristic.class,
            queryObject, queryObject.refMetaObject());
        }
        if (!___aeFirst.equals(queryEnd) &&
            !___aeSecond.equals(queryEnd)) {
            throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());            
        }
        return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
    }
    /**
     * Only Characteristic objects, the first end type, are accepted; the container is queried
     * under this association's id.
     */
    public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
        if (!(queryObject instanceof Characteristic)) {
            throw new javax.jmi.reflect.TypeMismatchException(Characteristic.class,
            queryObject, queryObject.refMetaObject());
        }      
    
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }
    /**
     * Only InfoProvCharacteristicProperties objects, the second end type, are accepted before the
     * container query.
     */
    public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
        if (!(queryObject instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(Characteristic.class,
            queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }
    /**
     * Null ends pass the type checks; a non-null end of the wrong type raises
     * TypeMismatchException naming the class expected at that end.
     */
    public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof Characteristic)) {
            throw new javax.jmi.reflect.TypeMismatchException(Characteristic.class,
            firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {    
        if (firstEnd != null && !(firstEnd instanceof Characteristic)) {
            throw new javax.jmi.reflect.TypeMismatchException(Characteristic.class,
            firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            secondEnd, secondEnd.refMetaObject());
        }
        // links across outermost packages are refused when both ends enforce constraints
        if (firstEnd.refMetaObject().refOutermostPackage()
            != secondEnd.refMetaObject().refOutermostPackage()) {
            // Across packages, an end that is not an IMMRInstance always causes a refusal. If both
            // are IMMRInstance objects and only one of them returns true from
            // throwsConstraintViolations, the link goes ahead.
            if((!(firstEnd instanceof com.sap.ip.mmr.IMMRInstance))||(!(secondEnd instanceof com.sap.ip.mmr.IMMRInstance)))
                  throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);
            if(((com.sap.ip.mmr.IMMRInstance)firstEnd).throwsConstraintViolations()
                  && ((com.sap.ip.mmr.IMMRInstance)secondEnd).throwsConstraintViolations())
                  throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);
        }    
        // The container is changed only after all checks succeed, so a rejected link leaves it
        // unchanged.
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(
            get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    /**
     * Checks end types as refAddLink does, but applies no package rule before removing the link.
     */
    public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {    
        if (firstEnd != null && !(firstEnd instanceof Characteristic)) {
            throw new javax.jmi.reflect.TypeMismatchException(Characteristic.class,
            firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    
    
    
    
}
