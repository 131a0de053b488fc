/*
 * Maintains the links between InfoProvider characteristic properties and their InfoProvider as a
 * JMI association. Its first end holds InfoProvCharacteristicProperties objects and its second end
 * holds InfoProvider objects. The typed methods exists, add and remove forward to refLinkExists,
 * refAddLink and refRemoveLink. Each of those checks the type of both ends, calls
 * setAssociationEnds and then delegates to the shared associations container, keyed by this
 * association's meta-object id. The two getters query the container directly, using the same id as
 * a literal, and initAssociation registers the end multiplicities with the container at
 * construction.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvCharacteristicProperties;
import com.sap.ip.bi.olap.InfoProvider;
import com.sap.ip.mmr.IRepository;

import java.util.Iterator;

/**
 * Association between InfoProvider characteristic properties and their InfoProvider.
**/
public class InfoProviderCharacteristicProperties extends com.sap.ip.mmr.mof14.generic.RefAssociation
    implements com.sap.ip.mmr.IMMRInstance, 
    com.sap.ip.mmr.mof14.generic.IMMRAssociation, com.sap.ip.bi.olap.InfoProviderCharacteristicProperties {   
    static final long serialVersionUID = -335564499L;
    
    // constructor 
    public InfoProviderCharacteristicProperties () {
        super();
        // initAssociation registers nothing here unless get___Repository() already returns a
        // non-null repository.
        initAssociation();
        ___init();
    }
    
    // constructor 
    public InfoProviderCharacteristicProperties (IRepository repository) {
        super(repository);
        // ___init runs first in this constructor, so ___mofIdMetaObject is set before
        // initAssociation hands it to the container.
        ___init();
        initAssociation();
    }

    /**
     * is there a link between the both objects ?
     * @param CharacteristicProperties  object on [0..*] side
     * @param InfoProvider  object on [1..1] side
     * @return true if Link exists else false
    **/
    public boolean exists(InfoProvCharacteristicProperties CharacteristicProperties, InfoProvider InfoProvider) {
        return refLinkExists(CharacteristicProperties, InfoProvider);
    }
    
    /**
     * gets the [0..*] related objects from [1..1] side
     * @param  InfoProvider  object on [1..1] side
     * @return collection of  objects on [0..*] side
    **/
    public java.util.Collection getCharacteristicProperties(com.sap.ip.bi.olap.InfoProvider InfoProvider) {
        // The literal must stay equal to the id ___init assigns to ___mofIdMetaObject, because
        // refAddLink stores links under that id. The InfoProvider, which belongs to the second
        // end, is the query key.
        return (java.util.Collection) get___AssociationsContainer().querySecondEnd("BD047FC2-E5B6-A6AE-2A19-997F3628", InfoProvider);
    }

    /**
     * gets the [1..1] related object from [0..*] side
     * @param  CharacteristicProperties  object on [0..*] side
     * @return single object on [1..1] side
    **/
    public com.sap.ip.bi.olap.InfoProvider getInfoProvider(com.sap.ip.bi.olap.InfoProvCharacteristicProperties CharacteristicProperties) {
        // Reduces the container's answer to a single object: its first element if there is one,
        // otherwise null. Example: when no link exists for these properties, the result is null
        // rather than an empty collection.
        java.util.Collection col = (java.util.Collection) get___AssociationsContainer().queryFirstEnd("BD047FC2-E5B6-A6AE-2A19-997F3628", CharacteristicProperties);
        com.sap.ip.bi.olap.InfoProvider o = null;
        if ((col != null) && (col.size() > 0)) {
            Iterator iter = col.iterator();
            o = (com.sap.ip.bi.olap.InfoProvider)iter.next();
        }
        return o;
    }

    
    /**
     * add a link between the both objects
     * 
     * @param CharacteristicProperties  object on [0..*] side
     * @param InfoProvider  object on [1..1] side
    **/
    public boolean add(InfoProvCharacteristicProperties CharacteristicProperties, InfoProvider InfoProvider) {
        // Goes through refAddLink, so its type and cross-package checks apply; the boolean comes
        // straight from the container.
        return refAddLink(CharacteristicProperties, InfoProvider);
    }

    /**
     * remove a link between the both objects
     * 
     * @param CharacteristicProperties  object on [0..*] side
     * @param InfoProvider  object on [1..1] side
    **/
    public boolean remove(InfoProvCharacteristicProperties CharacteristicProperties, InfoProvider InfoProvider) {
        return refRemoveLink(CharacteristicProperties, InfoProvider);
    }


   /**
    * Sets the type name, the package path and the meta-object id that every container call in this
    * class uses as its key.
    */
   private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new java.lang.String[]{"bi", "olap", "InfoProviderCharacteristicProperties"};
        ___mofIdMetaObject = "BD047FC2-E5B6-A6AE-2A19-997F3628";
        ___qualifiedNameImmediatePackage = new java.lang.String[] {"bi", "olap"};
    }

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new InfoProviderCharacteristicProperties(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    public boolean throwsConstraintViolations() {
        return true;
    }
    /**
     * The argument is ignored, so the id from ___init stays in effect.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }
    /**
     * Registers both ends with the container. The first end allows 0 up to an unbounded count (-1)
     * and the second end exactly 1, matching the [0..*] and [1..1] sides in the docs above.
     */
    public void initAssociation() {
        if (get___Repository() != null) {
            get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,
                    createMultiplicityType(0, -1, false, true), 
                    createMultiplicityType(1, 1, false, false),
                    false,
                    true);
        }            
    }
    /**
     * setAssociationEnds runs first, so ___aeFirst and ___aeSecond are set before queryEnd is
     * compared with them. The query object must be of either end type and queryEnd must be one of
     * this association's two ends; the query is then forwarded using that end's name.
     */
    public java.util.Collection refQuery(javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject) {
        setAssociationEnds();
        if ((!(queryObject instanceof InfoProvCharacteristicProperties) &&
        !(queryObject instanceof InfoProvider))) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            queryObject, queryObject.refMetaObject());
        }
        if (!___aeFirst.equals(queryEnd) &&
            !___aeSecond.equals(queryEnd)) {
            throw new javax.jmi.reflect.InvalidCallException(queryEnd, queryEnd.refMetaObject());            
        }
        return refQuery(((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject);
    }
    /**
     * Accepts only objects of the first end type and queries the container under this
     * association's id.
     */
    public java.util.List queryFirstEnd(javax.jmi.reflect.RefObject queryObject) {
        if (!(queryObject instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            queryObject, queryObject.refMetaObject());
        }      
    
        setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }
    /**
     * Accepts only InfoProvider objects, which belong to the second end.
     */
    public java.util.List querySecondEnd(javax.jmi.reflect.RefObject queryObject) {
        if (!(queryObject instanceof InfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            queryObject, queryObject.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }
    /**
     * A null end passes its type check; a non-null end of the wrong type raises
     * TypeMismatchException naming the class that end expects.
     */
    public boolean refLinkExists(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof InfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvider.class,
            secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refAddLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {    
        if (firstEnd != null && !(firstEnd instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof InfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvider.class,
            secondEnd, secondEnd.refMetaObject());
        }
        // links across outermost packages are refused when both ends enforce constraints
        if (firstEnd.refMetaObject().refOutermostPackage()
            != secondEnd.refMetaObject().refOutermostPackage()) {
            // A cross-package link is also refused if either end is not an IMMRInstance. If
            // exactly one end returns false from throwsConstraintViolations, the link is allowed.
            if((!(firstEnd instanceof com.sap.ip.mmr.IMMRInstance))||(!(secondEnd instanceof com.sap.ip.mmr.IMMRInstance)))
                  throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);
            if(((com.sap.ip.mmr.IMMRInstance)firstEnd).throwsConstraintViolations()
                  && ((com.sap.ip.mmr.IMMRInstance)secondEnd).throwsConstraintViolations())
                  throw new javax.jmi.reflect.ClosureViolationException(firstEnd,secondEnd);
        }    
        // The link is added only after every check has passed, so a refused call leaves the
        // container unchanged.
        setAssociationEnds();
        return get___AssociationsContainer().refAddLink(
            get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    /**
     * Applies the same end-type checks as refAddLink, but no package check, before removing the
     * link from the container.
     */
    public boolean refRemoveLink(javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd) {    
        if (firstEnd != null && !(firstEnd instanceof InfoProvCharacteristicProperties)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvCharacteristicProperties.class,
            firstEnd, firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof InfoProvider)) {
            throw new javax.jmi.reflect.TypeMismatchException(InfoProvider.class,
            secondEnd, secondEnd.refMetaObject());
        }
        setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    
    
    
    
}
