/*
 * Links InfoObjectMapping objects (first end) to MultiProvider objects (second end) and stores
 * each link in the repository's associations container under this association's meta-object id.
 * Each link operation checks that the ends have the right types before delegating to the
 * container. refAddLink also refuses links whose meta-objects belong to different outermost
 * packages, unless an end allows it. initAssociation registers the end multiplicities and needs
 * ___init to have set the id first.
 */
package com.sap.ip.bi.olap.impl;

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
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Association between InfoObjectMappings and the MultiProvider they belong to.
 */
public class MultiProviderInfoObjectMapping extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.olap.MultiProviderInfoObjectMapping {
    static final long serialVersionUID = -1408761481L;
    
    /**
     * Here initAssociation runs before ___init; it registers nothing unless a repository is
     * present.
     */
    public MultiProviderInfoObjectMapping() {
        this.initAssociation();
        ___init();
    }
    
    /**
     * ___init must come first because initAssociation passes ___mofIdMetaObject to the container.
     */
    public MultiProviderInfoObjectMapping(IRepository repository) {
        super(repository);
        
        ___init();
        
        this.initAssociation();
    }
    
    // navigation methods for end 'infoObjectMapping'
    public boolean exists(com.sap.ip.bi.olap.InfoObjectMapping infoObjectMapping,com.sap.ip.bi.olap.MultiProvider multiProvider) {
        // Delegates to refLinkExists, so the same type checks apply.
        return refLinkExists(infoObjectMapping, multiProvider);
    }
    
    /**
     * References to InfoObjectMapping. 
     */
    public java.util.Collection getInfoObjectMapping(com.sap.ip.bi.olap.MultiProvider multiProvider) {
        // The literal id equals the value ___init assigns to ___mofIdMetaObject. MultiProviders
        // sit at the second end, so their mappings are found by querying from that end.
        return this.get___AssociationsContainer().querySecondEnd("3207543C74C5F7C64D0A65431D349133", multiProvider);
    }
    
    // navigation methods for end 'multiProvider'
    /**
     * The MultiProvider linked to the given InfoObjectMapping, or null if there is none.
     */
    public com.sap.ip.bi.olap.MultiProvider getMultiProvider(com.sap.ip.bi.olap.InfoObjectMapping infoObjectMapping) {
        // Returns only the first element of the query result, or null when the result is null or
        // empty.
        Collection col = this.get___AssociationsContainer().queryFirstEnd("3207543C74C5F7C64D0A65431D349133", infoObjectMapping);
        com.sap.ip.bi.olap.MultiProvider o = null;
        
        if (col != null && col.size() > 0) {
            Iterator iter = col.iterator();
            
            o = (com.sap.ip.bi.olap.MultiProvider) iter.next();
        }
        
        return o;
    }
    
    // association end navigation operations
    public boolean add(com.sap.ip.bi.olap.InfoObjectMapping infoObjectMapping,com.sap.ip.bi.olap.MultiProvider multiProvider){
        // Goes through refAddLink, so the type and closure checks run on every call.
        return refAddLink(infoObjectMapping,multiProvider);
    }
    
    public boolean remove(com.sap.ip.bi.olap.InfoObjectMapping infoObjectMapping, com.sap.ip.bi.olap.MultiProvider multiProvider){
        // Goes through refRemoveLink, so the type checks run on every call.
        return refRemoveLink(infoObjectMapping, multiProvider);
    }
    
    /**
     * Sets the qualified association name, the meta-object id that keys its links in the
     * container, and the immediate package path.
     */
    private void ___init(){
        // initialize constant fields
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] {"bi","olap","MultiProvider_InfoObjectMapping"};
        this.___mofIdMetaObject = "3207543C74C5F7C64D0A65431D349133";
        this.___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
    }
    
    /**
     * The copy shares the repository and MMR id and takes the remaining state through ___copy.
     */
    public IMMRInstance ___clone(){
        IMMRInstance mmri = new MultiProviderInfoObjectMapping(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    public boolean throwsConstraintViolations() {
        return true;
    }
    
    /**
     * Ignored, so the id used as the link key stays the one from ___init.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Ignore for MultiProviderInfoObjectMapping
    }
    
    public void initAssociation() {
        // Registers end info for this id only when a repository is available, passing one
        // multiplicity per end: (1, -1, false, true) for the first end and (0, 1, false, false)
        // for the second.
        if (this.get___Repository() != null) {
            this.get___AssociationsContainer().addAssociationEndInfo(this.___mofIdMetaObject, createMultiplicityType(1, -1, false, true), createMultiplicityType(0, 1, false, false), false, true);
        }
    }
    
    public Collection refQuery(RefObject queryEnd,RefObject queryObject) {
        // setAssociationEnds runs before ___aeFirst and ___aeSecond are compared. The query object
        // must be one of the two end types, and the end must be one of this association's two
        // ends. The query is then made by that end's name.
        setAssociationEnds();
        if (!(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping) && !(queryObject instanceof com.sap.ip.bi.olap.MultiProvider)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class,queryObject,queryObject.refMetaObject());
        }
        if (!___aeFirst.equals(queryEnd) && !___aeSecond.equals(queryEnd)) {
            throw new InvalidCallException(queryEnd,queryEnd.refMetaObject());
        }
        return refQuery(((AssociationEnd)queryEnd).getName(),queryObject);
    }
    
    public List queryFirstEnd(RefObject queryObject) {
        // Only an InfoObjectMapping may be the query object here; the container returns what is
        // linked to it under this association's id.
        if (!(queryObject instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class,queryObject,queryObject.refMetaObject());
        }
        
        this.setAssociationEnds();
        
        return this.get___AssociationsContainer().queryFirstEnd(this.get___MofIdMetaObject(), queryObject);
    }
    
    public List querySecondEnd(RefObject queryObject) {
        // Only a MultiProvider may be the query object here, the inverse of queryFirstEnd.
        if (!(queryObject instanceof com.sap.ip.bi.olap.MultiProvider)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.MultiProvider.class,queryObject,queryObject.refMetaObject());
        }
        
        this.setAssociationEnds();
        return this.get___AssociationsContainer().querySecondEnd(this.get___MofIdMetaObject(), queryObject);
    }
    
    public boolean refLinkExists(RefObject firstEnd,RefObject secondEnd) {
        // A null end passes the type checks and is handed to the container as it is.
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class,firstEnd,firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.MultiProvider)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.MultiProvider.class,secondEnd,secondEnd.refMetaObject());
        }
        
        this.setAssociationEnds();
        
        return this.get___AssociationsContainer().refLinkExists(this.get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    
    public boolean refAddLink(RefObject firstEnd,RefObject secondEnd) {
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class,firstEnd,firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.MultiProvider)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.MultiProvider.class,secondEnd,secondEnd.refMetaObject());
        }
        // When the two meta-objects have different outermost packages, the link is refused unless
        // both ends are IMMRInstance objects and at least one of them reports false from
        // throwsConstraintViolations. For example, two MMR instances that both report true get a
        // ClosureViolationException.
        RefPackage outerMostFirstEnd = firstEnd.refMetaObject().refOutermostPackage();
        RefPackage outerMostSecondEnd = secondEnd.refMetaObject().refOutermostPackage();
        
        if (outerMostFirstEnd != outerMostSecondEnd) {
            if ((!(firstEnd instanceof IMMRInstance)) || (!(secondEnd instanceof IMMRInstance))) {
                throw new ClosureViolationException(firstEnd,secondEnd);
            } else if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations()) {
                throw new ClosureViolationException(firstEnd,secondEnd);
            }
        }
        
        this.setAssociationEnds();
        
        return this.get___AssociationsContainer().refAddLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    
    public boolean refRemoveLink(RefObject firstEnd,RefObject secondEnd) {
        // Same type checks as refAddLink but without the closure check, so a link can be removed
        // whatever packages its ends belong to.
        if (firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.olap.InfoObjectMapping)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.InfoObjectMapping.class,firstEnd,firstEnd.refMetaObject());
        }
        if (secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.olap.MultiProvider)) {
            throw new TypeMismatchException(com.sap.ip.bi.olap.MultiProvider.class,secondEnd,secondEnd.refMetaObject());
        }
        
        this.setAssociationEnds();
        
        return this.get___AssociationsContainer().refRemoveLink(this.get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
