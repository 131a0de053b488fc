/*
 * Maintains links between a whm Application (first end) and a core Characteristic (second end) in
 * the repository's associations container, under this association's metaobject id. The first end
 * is registered as 0..1 and the second with no upper bound. So each characteristic has at most one
 * application, while an application may have many characteristics. Typed wrappers forward to the
 * reflective ref* methods, which check end types, call setAssociationEnds and delegate to the
 * container; the two getters read the container directly. ___init must run before initAssociation
 * so that the id is set when the end info is registered.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.IMMRAssociation;
import com.sap.ip.mmr.mof14.generic.RefAssociation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CharacteristicApplicationComponent extends RefAssociation implements IMMRInstance, IMMRAssociation
                                                                                  , com.sap.ip.bi.core.CharacteristicApplicationComponent
{
   static final long serialVersionUID = 2071627752L;

   //constructor
   public CharacteristicApplicationComponent()
   {
      super();
      
      // initAssociation does nothing unless a repository is present, so in this constructor the
      // end info is registered only if the superclass leaves one set.
      initAssociation();
      ___init();
   }

   //constructor
   public CharacteristicApplicationComponent(com.sap.ip.mmr.IRepository rep)
   {
      super(rep);
            
      // ___init comes first so that ___mofIdMetaObject holds this association's id when
      // initAssociation hands it to the container.
      ___init();
      initAssociation();
      
   }
         
   public boolean exists( com.sap.ip.bi.whm.Application ApplicationComponent, com.sap.ip.bi.core.Characteristic Characteristic )
   {
     return refLinkExists( ApplicationComponent, Characteristic);
   }
      
   public com.sap.ip.bi.whm.Application getApplicationComponent( com.sap.ip.bi.core.Characteristic Characteristic )
   {
     // Uses the same id as ___init but skips the type check and setAssociationEnds. Returns the
     // first Application found, or null when the result is null or empty.
     Collection col = this.get___AssociationsContainer().querySecondEnd("C3042B18-6DEB-C1C7-E004-024EEC99", Characteristic); 
     com.sap.ip.bi.whm.Application o = null;
     if (col != null && col.size()>0) 
     {
       Iterator iter = col.iterator();
       o = (com.sap.ip.bi.whm.Application)iter.next();
     }
     return o;
   }
         
   public Collection getCharacteristic( com.sap.ip.bi.whm.Application ApplicationComponent )
   {
     // Returns the characteristics linked to the application as the container gives them, possibly
     // an empty collection, without a type check.
     return this.get___AssociationsContainer().queryFirstEnd("C3042B18-6DEB-C1C7-E004-024EEC99", ApplicationComponent); 
   }
         
   public boolean add( com.sap.ip.bi.whm.Application ApplicationComponent, com.sap.ip.bi.core.Characteristic Characteristic)
   {
     return refAddLink( ApplicationComponent, Characteristic);
   }

   public boolean remove( com.sap.ip.bi.whm.Application ApplicationComponent, com.sap.ip.bi.core.Characteristic Characteristic)
   {
   	 return refRemoveLink( ApplicationComponent, Characteristic);
   }
   
   private void ___init()
   {      
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[]{"bi", "core", "CharacteristicApplicationComponent"};
      
      // Every container call below uses this id through get___MofIdMetaObject, so it ties the
      // stored links to this association.
      ___mofIdMetaObject = "C3042B18-6DEB-C1C7-E004-024EEC99";
      ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
    }
    
    //cloning
    public IMMRInstance ___clone()
    {
        // The clone is created on the same repository and receives this MMR id before ___copy
        // transfers the remaining state.
        IMMRInstance mmri = new CharacteristicApplicationComponent(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    
    public boolean throwsConstraintViolations() 
    {
          return true;
    }
    /**
     * The argument is discarded, so the id from ___init cannot be replaced.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) 
    {
               //do nothing
    }
    public void initAssociation() 
    {
      if (this.get___Repository() != null)
      {
           // The second end's upper bound of -1 is the MOF value for unbounded, which lets one
           // application link to any number of characteristics; the first end stays 0..1.
           this.get___AssociationsContainer().addAssociationEndInfo(___mofIdMetaObject, this.createMultiplicityType(0,1,false,false), this.createMultiplicityType(0,-1,false,true), false, false);
      }
    }

    public Collection refQuery( javax.jmi.reflect.RefObject queryEnd, javax.jmi.reflect.RefObject queryObject )
    {
        // Runs before ___aeFirst and ___aeSecond are compared with queryEnd.
        setAssociationEnds();
        // Either end type is accepted because a query may start from either side; anything else
        // throws TypeMismatchException.
        if(!(queryObject instanceof com.sap.ip.bi.whm.Application) && !(queryObject instanceof com.sap.ip.bi.core.Characteristic))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.whm.Application.class, queryObject, queryObject.refMetaObject() );
        if( ! ((java.lang.Object)___aeFirst).equals( queryEnd ) && ! ((java.lang.Object)___aeSecond).equals( queryEnd ) )
            throw new javax.jmi.reflect.InvalidCallException( queryEnd, queryEnd.refMetaObject() );
        // queryEnd must be one of this association's two ends; the lookup then goes to the
        // name-based refQuery overload.
        return refQuery( ((javax.jmi.model.AssociationEnd)queryEnd).getName(), queryObject );
    }
    public List queryFirstEnd( javax.jmi.reflect.RefObject queryObject )
    {
        // Only an Application may be passed here; querySecondEnd below accepts only a
        // Characteristic.
        if(!(queryObject instanceof com.sap.ip.bi.whm.Application))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.whm.Application.class, queryObject, queryObject.refMetaObject() );
        this.setAssociationEnds();
        return get___AssociationsContainer().queryFirstEnd(get___MofIdMetaObject(), queryObject);
    }
    public List querySecondEnd( javax.jmi.reflect.RefObject queryObject )
    {
        if(!(queryObject instanceof com.sap.ip.bi.core.Characteristic))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.Characteristic.class, queryObject, queryObject.refMetaObject() );
        this.setAssociationEnds();
        return get___AssociationsContainer().querySecondEnd(get___MofIdMetaObject(), queryObject);
    }
    public boolean refLinkExists( javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd )
    {
        // A null end skips its type check and is handed to the container as it is.
        if( firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.Application))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.whm.Application.class, firstEnd, firstEnd.refMetaObject() );
        if( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject() );
        this.setAssociationEnds();
        return get___AssociationsContainer().refLinkExists(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refAddLink( javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd )
    {
        if( firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.Application))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.whm.Application.class, firstEnd, firstEnd.refMetaObject() );
        if( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject() );




        // Across different outermost packages the link is refused with ClosureViolationException,
        // unless both ends are IMMRInstances and at least one reports throwsConstraintViolations
        // false. For example, an Application and a Characteristic from different packages that
        // both report true are refused.
        if(firstEnd.refMetaObject().refOutermostPackage()!=secondEnd.refMetaObject().refOutermostPackage())
        {
          if (firstEnd instanceof IMMRInstance && secondEnd instanceof IMMRInstance)
          {
            if (((IMMRInstance)firstEnd).throwsConstraintViolations() && ((IMMRInstance)secondEnd).throwsConstraintViolations())
              throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
          }
          else
            throw new javax.jmi.reflect.ClosureViolationException(firstEnd, secondEnd);
        }
        this.setAssociationEnds();
        return get___AssociationsContainer().refAddLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
    public boolean refRemoveLink( javax.jmi.reflect.RefObject firstEnd, javax.jmi.reflect.RefObject secondEnd )
    {
        // Uses the same end type checks as refAddLink but skips the package closure check before
        // the container removes the link.
        if( firstEnd != null && !(firstEnd instanceof com.sap.ip.bi.whm.Application))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.whm.Application.class, firstEnd, firstEnd.refMetaObject() );
        if( secondEnd != null && !(secondEnd instanceof com.sap.ip.bi.core.Characteristic))
            throw new javax.jmi.reflect.TypeMismatchException( com.sap.ip.bi.core.Characteristic.class, secondEnd, secondEnd.refMetaObject() );
        this.setAssociationEnds();
        return get___AssociationsContainer().refRemoveLink(get___MofIdMetaObject(), firstEnd, secondEnd);
    }
}
