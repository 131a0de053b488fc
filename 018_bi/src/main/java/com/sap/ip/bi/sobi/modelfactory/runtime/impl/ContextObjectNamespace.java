/*
 * Records which ObjectNamespace each Context is linked to, storing the pairs in the repository's
 * associations container under one meta-object id set by ___init. Calls go from the typed methods
 * (exists, getObjectNamespace, add, remove) to the reflective overrides, which check types,
 * prepare the association ends and then delegate to the container. The constructors differ only in
 * whether a repository is passed and in the order of ___init and initAssociation; end info is
 * registered only when a repository exists.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.core.ObjectNamespace;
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
 * Association between an ObjectNamespace and a Context.
 */
public class ContextObjectNamespace extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.modelfactory.runtime.ContextObjectNamespace {

    static final long serialVersionUID = -65453235L;

    /**
     * Without a repository, initAssociation registers nothing, and ___init fills in the names and
     * id afterwards.
     */
    public ContextObjectNamespace(){
        this.initAssociation();
        ___init();
    }

    /**
     * The id has to be in place before initAssociation hands it to the container, so ___init comes
     * first here.
     */
    public ContextObjectNamespace(IRepository repository){
        super(repository);
        ___init();
        this.initAssociation();
    }

      /**  
                 * Returns true if an instance of the association with this name and with this instances of first end
                 * object class is linked with this instance of second end object class. 
                 * */            
    public boolean exists(ObjectNamespace objectNamespace, com.sap.ip.bi.sobi.modelfactory.runtime.Context context){
       // refLinkExists checks both argument types before the container is consulted.
       return this.refLinkExists( objectNamespace, context );
    }

      /**  
                 * Returns the ObjectNamespace linked to the given context, or null if there is none.
                 * */            
    public ObjectNamespace getObjectNamespace(com.sap.ip.bi.sobi.modelfactory.runtime.Context context)
    {
       // Goes straight to the container with the id literal also set in ___init, and gets back the
       // namespaces linked to this context.
       Collection col =  this.get___AssociationsContainer().querySecondEnd("E6FBEDF2-7F6A-4897-3BD2-B67E97E6", context);
       ObjectNamespace o =  null;
       // Returns null when nothing is linked. When more than one is linked, the first element of
       // the collection wins.
       if (col != null && col.size() > 0) {
          Iterator iter = col.iterator();
          o =  (ObjectNamespace) iter.next();
       }
       return o;
    }

      /**  
                 * Create link between two targets
                 * */            
    public boolean add(ObjectNamespace objectNamespace, com.sap.ip.bi.sobi.modelfactory.runtime.Context context)
    {
       // A cross-package pair can make refAddLink throw ClosureViolationException.
       return this.refAddLink( objectNamespace, context );
    }

      /**  
                 * Remove link between two targets
                 * */            
    public boolean remove(ObjectNamespace objectNamespace, com.sap.ip.bi.sobi.modelfactory.runtime.Context context){
       return this.refRemoveLink( objectNamespace, context );
    }

    private void ___init()
    {
       this.___generatorVersion = "2.4.0";
       this.___qualifiedNameOfType = new String[4];
           this.___qualifiedNameOfType[0] = "Sobi";
           this.___qualifiedNameOfType[1] = "ModelFactory";
           this.___qualifiedNameOfType[2] = "Runtime";
           this.___qualifiedNameOfType[3] = "ContextObjectNamespace";
           ___mofIdMetaObject = "E6FBEDF2-7F6A-4897-3BD2-B67E97E6";        
       this.___qualifiedNameImmediatePackage = new String[3];
           this.___qualifiedNameImmediatePackage[0] = "Sobi";
           this.___qualifiedNameImmediatePackage[1] = "ModelFactory";
           this.___qualifiedNameImmediatePackage[2] = "Runtime";     
    }

    /**
     * The copy shares this instance's repository and MMR id, and ___copy brings over everything
     * else.
     */
    public IMMRInstance ___clone()
    {
       IMMRInstance mmri =  new ContextObjectNamespace(this.get___Repository());
       mmri.setMmrId(this.getMmrId());
       mmri.___copy(this);
       return mmri;
    }

    public boolean throwsConstraintViolations(){
       return true;
    }

    /**
     * The setter discards its input, so the id assigned in ___init cannot be changed this way.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject){}
      public void initAssociation(){
         if (this.get___Repository() != null)   {
            // The first end is limited to 0..1 and the second to 0 to -1, which under MOF means an
            // unbounded upper limit.
            this.get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,  this.createMultiplicityType( 0, 1, false, false), this.createMultiplicityType( 0, -1, false, true), false, false); 
         }
      }
    
    public Collection refQuery(RefObject queryEnd, RefObject queryObject){
        // setAssociationEnds must run before ___aeFirst and ___aeSecond are compared.
        setAssociationEnds();
        if(((queryObject instanceof ObjectNamespace)) ||
        ((queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context)))
        {
            // Only these two ends are accepted, and the end's name chooses the side for the
            // name-based refQuery.
            if(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))
                return this.refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        } else
        {
           throw new TypeMismatchException(ObjectNamespace.class, queryObject, queryObject.refMetaObject());
        }
    }

    /**
     * Accepts only an ObjectNamespace and returns the Contexts linked to it.
     */
    public List queryFirstEnd(RefObject queryObject){
        if(queryObject instanceof ObjectNamespace)
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
        } else
        {
            throw new TypeMismatchException(ObjectNamespace.class, queryObject, queryObject.refMetaObject());
        }
    }

    /**
     * Accepts only a Context and returns the ObjectNamespaces linked to it.
     */
    public List querySecondEnd(RefObject queryObject){
        if(queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context)
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
        } else
        {
            throw new TypeMismatchException(ObjectNamespace.class, queryObject, queryObject.refMetaObject());
        }
    }

    /**
     * Either end may be null and is then passed on unchecked. The container decides what such a
     * partial pattern matches.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd){
        if(firstEnd != null && !(firstEnd instanceof ObjectNamespace))
            throw new TypeMismatchException(ObjectNamespace.class, firstEnd, firstEnd.refMetaObject());
        if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))
        {
            throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Context.class, secondEnd, secondEnd.refMetaObject());
        } else
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
        }
    }

    public boolean refAddLink(RefObject firstEnd, RefObject secondEnd){
        if(!(firstEnd == null) && !(firstEnd instanceof ObjectNamespace))
            throw new TypeMismatchException(ObjectNamespace.class, firstEnd, firstEnd.refMetaObject());
        if(!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))
            throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Context.class, secondEnd, secondEnd.refMetaObject());
        // The closure rule is checked only when the outermost packages differ. For example, two
        // IMMRInstance ends that both return true from throwsConstraintViolations raise
        // ClosureViolationException. If one returns false, the link goes ahead. If either end is
        // not an IMMRInstance, the exception is thrown as well.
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
     * Applies the same type rules as refLinkExists before asking the container to drop the link.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd){
        if(firstEnd != null && !(firstEnd instanceof ObjectNamespace))
            throw new TypeMismatchException(ObjectNamespace.class, firstEnd, firstEnd.refMetaObject());
        if(secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))
        {
            throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Context.class, secondEnd, secondEnd.refMetaObject());
        } else
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
        }
    }    
}
