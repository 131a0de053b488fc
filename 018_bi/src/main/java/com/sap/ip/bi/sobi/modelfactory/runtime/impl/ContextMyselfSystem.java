/*
 * Keeps links between a MyselfSystem on the first end and a Context on the second in the
 * repository's associations container, under the meta-object id that ___init assigns. The typed
 * methods exists, getMyselfSystem, getContext, add and remove lead into the reflective overrides
 * or straight into the container. Those overrides check the type of each end, call
 * setAssociationEnds, and then hand the work to the container. initAssociation reads the id when
 * it registers the end bounds, so ___init has to run before it whenever a repository is present.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.whm.MyselfSystem;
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
 * Association between a MyselfSystem and a Context.
 */
public class ContextMyselfSystem extends RefAssociation implements IMMRInstance, IMMRAssociation, com.sap.ip.bi.sobi.modelfactory.runtime.ContextMyselfSystem {

    static final long serialVersionUID = -1131041162L;

    /**
     * Builds the association with no repository given. initAssociation registers end info only if
     * get___Repository() already returns one, and ___init then sets the type names and the id.
     */
    public ContextMyselfSystem(){
        this.initAssociation();
        ___init();
    }

    /**
     * ___init runs first because initAssociation passes ___mofIdMetaObject to the container, and
     * ___init is where that field gets its value.
     */
    public ContextMyselfSystem(IRepository repository){
        super(repository);
        ___init();
        this.initAssociation();
    }

      /**  
                 * Returns true if an instance of the association with this name and with this instances of first end
                 * object class is linked with this instance of second end object class. 
                 * */            
    public boolean exists(MyselfSystem myselfSystem, com.sap.ip.bi.sobi.modelfactory.runtime.Context context){
       return this.refLinkExists( myselfSystem, context );
    }

      /**  
                 * Returns the MyselfSystem linked to the given context, or null if there is none.
                 * */            
    public MyselfSystem getMyselfSystem(com.sap.ip.bi.sobi.modelfactory.runtime.Context context)
    {
       // Asks the container directly with the same id literal that ___init stores, so the type
       // check in querySecondEnd is skipped. The result holds the MyselfSystem objects linked to
       // this context.
       Collection col =  this.get___AssociationsContainer().querySecondEnd("E1F1E602-E976-4450-067B-BF5360B6", context);
       MyselfSystem o =  null;
       // A null or empty result gives null. With several links, only the first one the iterator
       // yields is returned, which fits the 0..1 bound that initAssociation registers for the
       // first end.
       if (col != null && col.size() > 0) {
          Iterator iter = col.iterator();
          o =  (MyselfSystem) iter.next();
       }
       return o;
    }

      /**  
                 * Returns the objects of this association with this first end object.
                 * */            
    public Collection getContext(MyselfSystem myselfSystem){
      // Returns the container's collection of Contexts linked to this MyselfSystem, which may be
      // empty.
      return this.get___AssociationsContainer().queryFirstEnd("E1F1E602-E976-4450-067B-BF5360B6", myselfSystem);
    }

      /**  
                 * add the current Context object to the object of the given Myselfsystem.
                 * 
                 * */            
    public boolean add(MyselfSystem myselfSystem, com.sap.ip.bi.sobi.modelfactory.runtime.Context context)
    {
       return this.refAddLink( myselfSystem, context );
    }

      /**  
                 * remove the current  context object from the object of the given Myselfsystem.
                 * */            
    public boolean remove(MyselfSystem myselfSystem, com.sap.ip.bi.sobi.modelfactory.runtime.Context context){
       return this.refRemoveLink( myselfSystem, context );
    }

    private void ___init()
    {
       this.___generatorVersion = "2.4.0";
       this.___qualifiedNameOfType = new String[4];
           this.___qualifiedNameOfType[0] = "Sobi";
           this.___qualifiedNameOfType[1] = "ModelFactory";
           this.___qualifiedNameOfType[2] = "Runtime";
           this.___qualifiedNameOfType[3] = "ContextMyselfSystem";
           ___mofIdMetaObject = "E1F1E602-E976-4450-067B-BF5360B6";        
       this.___qualifiedNameImmediatePackage = new String[3];
           this.___qualifiedNameImmediatePackage[0] = "Sobi";
           this.___qualifiedNameImmediatePackage[1] = "ModelFactory";
           this.___qualifiedNameImmediatePackage[2] = "Runtime";     
    }

    /**
     * Makes a fresh instance on the same repository, gives it this instance's MMR id, and then
     * lets ___copy bring over the rest of the state.
     */
    public IMMRInstance ___clone()
    {
       IMMRInstance mmri =  new ContextMyselfSystem(this.get___Repository());
       mmri.setMmrId(this.getMmrId());
       mmri.___copy(this);
       return mmri;
    }

    /**
     * Always true. refAddLink calls this method on link ends that are IMMRInstance objects.
     */
    public boolean throwsConstraintViolations(){
       return true;
    }

    /**
     * Ignores its argument, so the id fixed in ___init stays in force.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject){}
      /**
       * Registers bounds 0..1 for the first end and 0 to -1 for the second, where -1 is the MOF
       * marker for no upper limit. Does nothing when there is no repository.
       */
      public void initAssociation(){
         if (this.get___Repository() != null)   {
            this.get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject,  this.createMultiplicityType( 0, 1, false, false), this.createMultiplicityType( 0, -1, false, true), false, false); 
         }
      }
    
    public Collection refQuery(RefObject queryEnd, RefObject queryObject){
        setAssociationEnds();
        if(((queryObject instanceof MyselfSystem)) ||
        ((queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context)))
        {
            // queryEnd must equal one of the two ends, and its name then picks the end in the
            // name-based overload. Any other end raises InvalidCallException.
            if(___aeFirst.equals(queryEnd) || ___aeSecond.equals(queryEnd))
                return this.refQuery(((AssociationEnd)queryEnd).getName(), queryObject);
            throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
        } else
        {
           throw new TypeMismatchException(MyselfSystem.class, queryObject, queryObject.refMetaObject());
        }
    }

    public List queryFirstEnd(RefObject queryObject){
        if(queryObject instanceof MyselfSystem)
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
        } else
        {
            throw new TypeMismatchException(MyselfSystem.class, queryObject, queryObject.refMetaObject());
        }
    }

    public List querySecondEnd(RefObject queryObject){
        if(queryObject instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context)
        {
        setAssociationEnds();
            return this.get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
        } else
        {
            throw new TypeMismatchException(MyselfSystem.class, queryObject, queryObject.refMetaObject());
        }
    }

    /**
     * A null end skips its type check and goes to the container as it is. A non-null end of the
     * wrong type raises TypeMismatchException.
     */
    public boolean refLinkExists(RefObject firstEnd, RefObject secondEnd){
        if(firstEnd != null && !(firstEnd instanceof MyselfSystem))
            throw new TypeMismatchException(MyselfSystem.class, firstEnd, firstEnd.refMetaObject());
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
        if(!(firstEnd == null) && !(firstEnd instanceof MyselfSystem))
            throw new TypeMismatchException(MyselfSystem.class, firstEnd, firstEnd.refMetaObject());
        if(!(secondEnd == null) && !(secondEnd instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))
            throw new TypeMismatchException(com.sap.ip.bi.sobi.modelfactory.runtime.Context.class, secondEnd, secondEnd.refMetaObject());
        // If the two meta-objects sit in different outermost packages, the link is refused when
        // either end is not an IMMRInstance. It is also refused when both are and both return true
        // from throwsConstraintViolations. If one of them returns false, the link is added.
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
     * Uses the same null and type rules as refLinkExists, and the boolean result comes from the
     * container.
     */
    public boolean refRemoveLink(RefObject firstEnd, RefObject secondEnd){
        if(firstEnd != null && !(firstEnd instanceof MyselfSystem))
            throw new TypeMismatchException(MyselfSystem.class, firstEnd, firstEnd.refMetaObject());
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
