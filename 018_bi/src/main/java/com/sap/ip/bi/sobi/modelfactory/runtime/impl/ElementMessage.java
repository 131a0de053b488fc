/*
 * Ties a logging Entry, which is the message on the first end, to an ElementWithMessage on the
 * second, with the pairs held in the repository's associations container under the meta-object id
 * from ___init. The typed methods exists, getMessage, add and remove lead into reflective
 * overrides that check that each end has the expected type, prepare the association ends and
 * delegate to the container. refAddLink also applies a closure rule between ends whose
 * meta-objects belong to different outermost packages.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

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
 * Association between a message entry and an element with message.
 */
public class ElementMessage extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.modelfactory.runtime.ElementMessage {

    static final long serialVersionUID = -1290686069L;

    /**
     * With no repository, initAssociation registers no end info, and ___init then sets the type
     * names and id.
     */
    public ElementMessage(){
        this.initAssociation();
        ___init();
    }

    /**
     * ___init runs before initAssociation, since the latter registers end info under
     * ___mofIdMetaObject, which only ___init assigns.
     */
    public ElementMessage(IRepository repository){
        super(repository);
        ___init();
        this.initAssociation();
    }

      /**  
                 * Returns true if an instance of the association with this name and with this instances of first end
                 * object class is linked with this instance of second end object class. 
                 * */            
    public boolean exists(com.sap.ip.bi.sobi.transformation.logging.Entry message, com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage element){
       // The message must be an Entry and the element an ElementWithMessage, or refLinkExists
       // throws TypeMismatchException.
       return this.refLinkExists( message, element );
    }

      /**  
                 * Returns the message entry linked to the given element, or null if there is none.
                 * */            
    public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage(com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage element)
    {
       // Queries the container directly with the literal id also stored by ___init, which skips
       // the type check in querySecondEnd. The result holds the Entry objects linked to the
       // element.
       Collection col =  this.get___AssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8", element);
       com.sap.ip.bi.sobi.transformation.logging.Entry o =  null;
       // A null or empty collection leaves the result null. With several entries, only the first
       // one the iterator returns is handed back, which matches the 0..1 bound on the first end.
       if (col != null && col.size() > 0) {
          Iterator iter = col.iterator();
          o =  (com.sap.ip.bi.sobi.transformation.logging.Entry) iter.next();
       }
       return o;
    }

      /**  
                 * Establishes a link between begin object and end object
                 * */            
    public boolean add(com.sap.ip.bi.sobi.transformation.logging.Entry message, com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage element)
    {
       // Goes through refAddLink, so both types are checked and the cross-package closure rule
       // applies.
       return this.refAddLink( message, element );
    }

      /**  
                 * Destroys a link between begin object and end object
                 * */            
    public boolean remove(com.sap.ip.bi.sobi.transformation.logging.Entry message, com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage element){
       // Whatever boolean the container returns from removing the link is passed back unchanged.
       return this.refRemoveLink( message, element );
    }

    /**
     * Sets a four-part qualified type name, a three-part package name and the id used by the
     * container calls.
     */
    private void ___init()
    {
       this.___generatorVersion = "2.4.0";
       this.___qualifiedNameOfType = new String[4];
           this.___qualifiedNameOfType[0] = "Sobi";
           this.___qualifiedNameOfType[1] = "ModelFactory";
           this.___qualifiedNameOfType[2] = "Runtime";
           this.___qualifiedNameOfType[3] = "ElementMessage";
           ___mofIdMetaObject = "16F6FFFF-1E61-49E7-2486-C2C845B8";        
       this.___qualifiedNameImmediatePackage = new String[3];
           this.___qualifiedNameImmediatePackage[0] = "Sobi";
           this.___qualifiedNameImmediatePackage[1] = "ModelFactory";
           this.___qualifiedNameImmediatePackage[2] = "Runtime";     
    }

    /**
     * Gives the new instance the same repository and MMR id, then copies the remaining state with
     * ___copy.
     */
    public IMMRInstance ___clone()
    {
       IMMRInstance mmri =  new ElementMessage(this.get___Repository());
       mmri.setMmrId(this.getMmrId());
       mmri.___copy(this);
       return mmri;
    }

    /**
     * Always true. refAddLink consults this method on ends that are IMMRInstance objects.
     */
    public boolean throwsConstraintViolations(){
       return true;
    }

    /**
     * Has no effect, so the id set by ___init cannot be overwritten.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject){}
      public void initAssociation(){
         if (this.get___Repository() != null)   {
            // Registers bounds 0..1 for the message end and 0 to -1 for the element end, where -1
            // is MOF's marker for no upper limit. Skipped when get___Repository() is null.
            this.get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,  this.createMultiplicityType( 0, 1, false, false), this.createMultiplicityType( 0, -1, false, true), false, false); 
         }
      }
    
    public Collection refQuery(RefObject queryEnd, RefObject queryObject){
        // Prepares ___aeFirst and ___aeSecond, which the comparison below relies on.
        setAssociationEnds();
        if(((queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Entry)) ||
        ((queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage)))
        {
            // A queryEnd other than the two ends raises InvalidCallException. A matching one is
            // resolved by name in the name-based refQuery.
            if(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))
                return this.refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        } else
        {
           throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Entry.class, queryObject, queryObject.refMetaObject());
        }
    }

    /**
     * Only an Entry is accepted, and the result lists the elements linked to it.
     */
    public List queryFirstEnd(RefObject queryObject){
        if(queryObject instanceof com.sap.ip.bi.sobi.transformation.logging.Entry)
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
        } else
        {
            throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Entry.class, queryObject, queryObject.refMetaObject());
        }
    }

    /**
     * Only an ElementWithMessage is accepted, and the result lists the entries linked to it.
     */
    public List querySecondEnd(RefObject queryObject){
        if(queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage)
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
        } else
        {
            throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Entry.class, queryObject, queryObject.refMetaObject());
        }
    }

    /**
     * A null end bypasses its type check and reaches the container unchanged.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd){
        if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Entry))
            throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Entry.class, firstEnd, firstEnd.refMetaObject());
        if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage))
        {
            throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage.class, secondEnd, secondEnd.refMetaObject());
        } else
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
        }
    }

    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd){
        if(!(firstEnd == null) && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Entry))
            throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Entry.class, firstEnd, firstEnd.refMetaObject());
        if(!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage))
            throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage.class, secondEnd, secondEnd.refMetaObject());
        // Closure is tested only across outermost packages. Both ends being IMMRInstance objects
        // that return true from throwsConstraintViolations causes ClosureViolationException. One
        // of them returning false lets the link through, and an end that is not an IMMRInstance
        // causes the exception.
        if(firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage())
            if(firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance)
            {
                if(((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
                    throw new ClosureViolationException(firstEnd, secondEnd);
            } else
            {
                throw new ClosureViolationException(firstEnd, secondEnd);
            }
        this.setAssociationEnds();
            return this.get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }

    /**
     * Uses the same null and type rules as refLinkExists, and the container removes the link and
     * reports the result.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd){
        if(firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.sobi.transformation.logging.Entry))
            throw new TypeMismatchException(com.sap.ip.bi.sobi.transformation.logging.Entry.class, firstEnd, firstEnd.refMetaObject());
        if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage))
        {
            throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage.class, secondEnd, secondEnd.refMetaObject());
        } else
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
        }
    }    
}
