/*
 * Manages links that have a BaseCharacteristic on the first end and a QueryElementLayout on the
 * second. The links are kept in the repository's associations container under this association's
 * meta object id. The typed methods add, remove, exists and getQueryElement go straight to the
 * reflective ref* methods or to the container. The reflective methods check each end's type, call
 * setAssociationEnds, and then ask the container. initAssociation registers the end multiplicities
 * with that same container, and both steps depend on the id that ___init sets.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.core.BaseCharacteristic;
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

public class QueryElementCharacteristic
   extends RefAssociation
   implements
      IMMRInstance,
      IMMRAssociation,
      com.sap.ip.bi.bex.QueryElementCharacteristic
{
   //
   // attribute representing to the serialVersionUID of the object
   //
   static final long serialVersionUID = 1355817967L;

   /**
    * Here initAssociation runs before ___init. It does nothing unless get___Repository() is
    * non-null, and its registration reads ___mofIdMetaObject, which only ___init sets.
    */
   public QueryElementCharacteristic()
   {
      super();
      initAssociation();
      //
      // initialize class
      //
      ___init();
   }

   /**
    * ___init runs first, so the meta object id is already set when initAssociation registers the
    * ends under it.
    */
   public QueryElementCharacteristic(IRepository repository)
   {
      super(repository);
      //
      // initialize class
      //
      ___init();
      initAssociation();
   }

   //
   // This method establishes conformance to QueryElementCharacteristic
   //
      public boolean exists (
                                                   BaseCharacteristic Characteristic,
                                                   com.sap.ip.bi.bex.QueryElementLayout QueryElement )
      {
         return refLinkExists (
                  (RefObject) Characteristic,
                  (RefObject) QueryElement );
      }

      /**
       * Looks up from the layout side and returns the first characteristic found, or null when
       * there is none. Since the first end is registered as exactly one, any further entries are
       * ignored.
       */
      public BaseCharacteristic getCharacteristic (
                                                   com.sap.ip.bi.bex.QueryElementLayout QueryElement )
      {
         // This id is the same value that ___init assigns to ___mofIdMetaObject.
         Collection col = get___AssociationsContainer().querySecondEnd(
                         "080E78E315DDE83EE32F8496240EC265", (RefObject) QueryElement);
         BaseCharacteristic result = null;
         
         if ( col != null && col.size() > 0)
         {
            Iterator iter = col.iterator();
            
            result = (BaseCharacteristic) iter.next();
         }
         
         return result;
      }

      /**
       * Returns every layout linked to the characteristic, just as the container gives them back.
       */
      public Collection getQueryElement (
                                                   BaseCharacteristic Characteristic )
      {
         return get___AssociationsContainer().queryFirstEnd(
                           "080E78E315DDE83EE32F8496240EC265", (RefObject) Characteristic);
      }

   /**
    * Both typed mutators go through the reflective methods, so they get the same type and closure
    * checks.
    */
   public boolean add (BaseCharacteristic Characteristic,
                                          com.sap.ip.bi.bex.QueryElementLayout QueryElement )
   {
      return refAddLink(Characteristic, QueryElement);
   }

   public boolean remove (
                                            BaseCharacteristic Characteristic,
                                            com.sap.ip.bi.bex.QueryElementLayout QueryElement )
   {
      return refRemoveLink(Characteristic, QueryElement);
   }

   private void ___init()
   {
      ___generatorVersion = "2.4.0";

      //
      // initialize the set of strings representing the qualified name
      // to the meta object for the type associated with this class
      //
      ___qualifiedNameOfType = new String[]{"bi","bex","QueryElementCharacteristic"};

      //
      // initialize objects attributes
      //
      ___mofIdMetaObject = "080E78E315DDE83EE32F8496240EC265";
      ___qualifiedNameImmediatePackage = new String[]{"bi","bex"};
   }

   public IMMRInstance ___clone()
   {
      IMMRInstance mmri = new QueryElementCharacteristic(get___Repository());
      mmri.setMmrId(getMmrId());
      //
      // copy all data to new object
      //
      mmri.___copy(this);
      return mmri;
   }

   public boolean throwsConstraintViolations()
   {
      return true;
   }

   public void set___MofIdMetaObject(String mofIdMetaObject)
   {
      // ignored; the meta object id is set in ___init()
   }

   /**
    * Registers the first end as exactly one (1,1) and the second as zero or more, with -1 as the
    * unbounded upper limit. The only flag that differs between the two ends is the fourth
    * argument, which is true for the second end.
    */
   public void initAssociation()
   {
      if (get___Repository() != null)
      {
         get___AssociationsContainer().addAssociationEndInfo(
                  ___mofIdMetaObject,
                  createMultiplicityType( 1, 1, false, false ),
                                          createMultiplicityType( 0, -1, false, true ) ,
                  false,
                  false   );
      }
   }

   /**
    * Accepts an object of either end type and an end equal to ___aeFirst or ___aeSecond, then
    * delegates by the end's name. setAssociationEnds runs first so both fields are filled before
    * the comparison.
    */
   public Collection refQuery(
      RefObject queryEnd,
      RefObject queryObject)
   {
      setAssociationEnds();
      if ( ( ! (queryObject instanceof BaseCharacteristic) ) && ( ! (queryObject instanceof com.sap.ip.bi.bex.QueryElementLayout) ) )
      {
         throw new TypeMismatchException(BaseCharacteristic .class, queryObject, queryObject.refMetaObject());
      }
      if ( ( ! ((Object) ___aeFirst).equals(queryEnd) ) && ( ! ((Object) ___aeSecond).equals(queryEnd) ) )
      {
         throw new InvalidCallException(queryEnd, queryEnd.refMetaObject());
      }
      return refQuery( ((AssociationEnd )queryEnd).getName(), queryObject );
   }

   /**
    * Given a characteristic, lists the linked layouts; the type check comes before
    * setAssociationEnds.
    */
   public List queryFirstEnd(RefObject queryObject)
   {
      if ( ! (queryObject instanceof BaseCharacteristic) )
      {
         throw new TypeMismatchException(BaseCharacteristic .class, queryObject, queryObject.refMetaObject());
      }
      setAssociationEnds();
      return get___AssociationsContainer().queryFirstEnd(
                         get___MofIdMetaObject(), queryObject);
   }

   /**
    * Given a layout, lists the linked characteristics.
    */
   public List querySecondEnd(RefObject queryObject)
   {
      if ( ! (queryObject instanceof com.sap.ip.bi.bex.QueryElementLayout) )
      {
         throw new TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout .class, queryObject, queryObject.refMetaObject());
      }
      setAssociationEnds();
      return get___AssociationsContainer().querySecondEnd(
                        get___MofIdMetaObject(), queryObject);
   }

   /**
    * Null ends pass the type checks and go to the container unchanged.
    */
   public boolean refLinkExists(
      RefObject firstEnd,
      RefObject secondEnd)
   {
      if ( ( firstEnd != null ) && ( ! (firstEnd instanceof BaseCharacteristic) ) )
      {
         throw new TypeMismatchException(BaseCharacteristic .class, firstEnd, firstEnd.refMetaObject());
      }
      if ( ( secondEnd != null ) && ( ! (secondEnd instanceof com.sap.ip.bi.bex.QueryElementLayout) ) )
      {
         throw new TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout .class, secondEnd, secondEnd.refMetaObject());
      }
      setAssociationEnds();
      return get___AssociationsContainer().refLinkExists(
                        get___MofIdMetaObject(), firstEnd, secondEnd);
   }

   public boolean refAddLink(
      RefObject firstEnd,
      RefObject secondEnd)
   {
      if ( ( firstEnd != null ) && ( ! (firstEnd instanceof BaseCharacteristic) ) )
      {
         throw new TypeMismatchException(BaseCharacteristic .class, firstEnd, firstEnd.refMetaObject());
      }
      if ( ( secondEnd != null ) && ( ! (secondEnd instanceof com.sap.ip.bi.bex.QueryElementLayout) ) )
      {
         throw new TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout .class, secondEnd, secondEnd.refMetaObject());
      }
      // Ends whose meta objects lie in different outermost packages are accepted only if both are
      // IMMRInstance and at least one reports no constraint violations. Example: two IMMRInstance
      // ends from different packages, both returning true from throwsConstraintViolations, throw
      // ClosureViolationException.
      if ( firstEnd.refMetaObject().refOutermostPackage() != secondEnd.refMetaObject().refOutermostPackage() )
      {
         if (!( ( firstEnd  instanceof IMMRInstance ) &&
                  ( secondEnd instanceof IMMRInstance )   ) )
         {
            throw new ClosureViolationException(firstEnd, secondEnd);
         }
         if (((IMMRInstance) firstEnd).throwsConstraintViolations() &&
                  ((IMMRInstance) secondEnd).throwsConstraintViolations() )
         {
            throw new ClosureViolationException(firstEnd, secondEnd);
         }
      }
      setAssociationEnds();
      return get___AssociationsContainer().refAddLink(
                        get___MofIdMetaObject(), firstEnd, secondEnd);
   }

   /**
    * Removal runs the type checks but no package check.
    */
   public boolean refRemoveLink(
      RefObject firstEnd,
      RefObject secondEnd)
   {
      if ( ( firstEnd != null ) && ( ! (firstEnd instanceof BaseCharacteristic) ) )
      {
         throw new TypeMismatchException(BaseCharacteristic .class, firstEnd, firstEnd.refMetaObject());
      }
      if ( ( secondEnd != null ) && ( ! (secondEnd instanceof com.sap.ip.bi.bex.QueryElementLayout) ) )
      {
         throw new TypeMismatchException(com.sap.ip.bi.bex.QueryElementLayout .class, secondEnd, secondEnd.refMetaObject());
      }
      setAssociationEnds();
      return get___AssociationsContainer().refRemoveLink(
                        get___MofIdMetaObject(), firstEnd, secondEnd);
   }
}
