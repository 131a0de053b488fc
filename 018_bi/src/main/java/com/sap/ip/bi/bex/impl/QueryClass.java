/*
 * Creates Query objects in a repository and answers reflective calls about the Query type as a
 * whole. A Query is made with default values, from all 21 attribute values through the typed
 * overload, or from a list that ___createInstance checks slot by slot and then unpacks into that
 * overload. Each new object is added to the repository before it is returned. Class-level features
 * are read and written by name through a lazily built static map from name to id, shared by all
 * instances. ___clone and ___copy yield a copy on the same repository with the same MMR id.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.bex.QueryElementLayoutKind;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class QueryClass
   extends RefClass
   implements Serializable,
              IMMRInstance,
              IRefClass,
              com.sap.ip.bi.bex.QueryClass
{
   //
   // attribute representing to the serialVersionUID of the object
   //
   static final long serialVersionUID = 1799207344L;

   /**
    * Even without a repository, ___init fills the type's qualified name and meta object id so the
    * object can describe itself.
    */
   public QueryClass()
   {
      super();
      //
      // initialize class
      //
      ___init();
   }

   /**
    * Binds to the given repository, which createQuery and ___clone then pass on to the objects
    * they build.
    */
   public QueryClass(IRepository repository)
   {
      super(repository);
      //
      // initialize class
      //
      ___init();
   }

   //
   // This method establishes conformance to Query
   //
   public com.sap.ip.bi.bex.Query createQuery()
   {
      // Runs before the singleton check and before anything is built, so if it throws, nothing has
      // been added to the repository.
      assertConnectionOpen("createQuery");
      
      // Whether this restricts creation is governed by isSingleton below, which returns false for
      // this class.
      ___checkSingleton();
      
      // The new Query shares this object's repository and is registered in it before being handed
      // back.
      RefObject ro = new com.sap.ip.bi.bex.impl.Query( get___Repository() );
      ___addToRepository(ro);
      
      return (com.sap.ip.bi.bex.Query) ro;
   }
   
   /**
    * Parameters come in the same order that ___createInstance checks and unpacks. On the
    * reflective path, ___createInstance has already run the connection check before calling this.
    */
   public com.sap.ip.bi.bex.Query createQuery(
        String textShort,
        String textLong,
        TlogoKind tlogo,
        String originalLanguage,
        boolean generated,
        String contentRelease,
        String contentTimeStamp,
        String componentBct,
        String lastChangeAt,
        ObjectStatusKind objectStatus,
        ObjectVersionKind objectVersion,
        String owner,
        String icon,
        String queryElementType,
        String techname,
        OriginKind origin,
        String name,
        VisibilityKind visibility,
        boolean isAbstract,
        QueryElementLayoutKind keyFigureLayoutKind,
        String compuid
        )
   {
      ___checkSingleton();

      RefObject ro =
         new com.sap.ip.bi.bex.impl.Query(
               get___Repository() ,
                 textShort,
                 textLong,
                 tlogo,
                 originalLanguage,
                 generated,
                 contentRelease,
                 contentTimeStamp,
                 componentBct,
                 lastChangeAt,
                 objectStatus,
                 objectVersion,
                 owner,
                 icon,
                 queryElementType,
                 techname,
                 origin,
                 name,
                 visibility,
                 isAbstract,
                 keyFigureLayoutKind,
                 compuid );
         ___addToRepository(ro);
      return (com.sap.ip.bi.bex.Query)ro;
   }
   
   /**
    * Query is not a singleton type, so many instances may exist.
    */
   protected boolean isSingleton()
   {
      return false; 
   }
   
   protected boolean isAbstract()
   {
      return false; 
   }

   /**
    * Builds a Query from a reflective argument list. A null or empty list yields a Query with
    * default values. Otherwise the list must hold exactly 21 values in the typed overload's order,
    * each null or of the expected type. For example, 20 values throw TypeMismatchException with no
    * expected type, and a String in the third slot throws it with TlogoKind.class.
    */
   protected RefObject ___createInstance(List args)
   {
      assertConnectionOpen("___createInstance(...)");

      ___checkSingleton();
      
      // Null and empty lists skip every check and fall through to createQuery() at the end.
      if ( args != null && args.size() >= 1 )
      {
         //
         // check if the arguments are compatible to the required arguments
         //

         if ( args.size() > 0 && args.size() != 21)
         {
            throw new TypeMismatchException(null,null,null);
         }

         // This first pass only validates. The values are read again in a second pass, so no
         // object is built unless every slot has passed.
         Iterator iter = args.iterator();
         Object arg = null;

         //
         // check for the given attributes
         //

		arg = iter.next();
         // Null passes in every slot; only a non-null value of the wrong type is rejected.
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof TlogoKind))
            {
               throw new TypeMismatchException(TlogoKind.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		// The fifth slot holds the generated flag. It must be a Boolean, and because it is unboxed
		// below, it must also be non-null.
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof Boolean))
            {
               throw new TypeMismatchException(Boolean.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof ObjectStatusKind))
            {
               throw new TypeMismatchException(ObjectStatusKind.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof ObjectVersionKind))
            {
               throw new TypeMismatchException(ObjectVersionKind.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof OriginKind))
            {
               throw new TypeMismatchException(OriginKind.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof VisibilityKind))
            {
               throw new TypeMismatchException(VisibilityKind.class, null, null);
            }
         }
		// The nineteenth slot holds isAbstract, the second Boolean, which is also unboxed below.
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof Boolean))
            {
               throw new TypeMismatchException(Boolean.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof QueryElementLayoutKind))
            {
               throw new TypeMismatchException(QueryElementLayoutKind.class, null, null);
            }
         }
		arg = iter.next();
         if ( arg != null )
         {
            if (!( arg instanceof String))
            {
               throw new TypeMismatchException(String.class, null, null);
            }
         }

         // Restarts from the first element for the unpacking pass. These casts cannot fail,
         // because every non-null slot was type-checked above.
         iter = args.iterator();
         String textShort_ = (String) iter.next();
         String textLong_ = (String) iter.next();
         TlogoKind tlogo_ = (TlogoKind) iter.next();
         String originalLanguage_ = (String) iter.next();
         // Unboxing needs a non-null Boolean here; correctConstructorArgs turns a null in this
         // slot into false.
         boolean generated_ = ((java.lang.Boolean) iter.next()).booleanValue();
         String contentRelease_ = (String) iter.next();
         String contentTimeStamp_ = (String) iter.next();
         String componentBct_ = (String) iter.next();
         String lastChangeAt_ = (String) iter.next();
         ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
         ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
         String owner_ = (String) iter.next();
         String icon_ = (String) iter.next();
         String queryElementType_ = (String) iter.next();
         String techname_ = (String) iter.next();
         OriginKind origin_ = (OriginKind) iter.next();
         String name_ = (String) iter.next();
         VisibilityKind visibility_ = (VisibilityKind) iter.next();
         boolean isAbstract_ = ((java.lang.Boolean) iter.next()).booleanValue();
         QueryElementLayoutKind keyFigureLayoutKind_ = (QueryElementLayoutKind) iter.next();
         String compuid_ = (String) iter.next();

         return createQuery(
                 textShort_,
                 textLong_,
                 tlogo_,
                 originalLanguage_,
                 generated_,
                 contentRelease_,
                 contentTimeStamp_,
                 componentBct_,
                 lastChangeAt_,
                 objectStatus_,
                 objectVersion_,
                 owner_,
                 icon_,
                 queryElementType_,
                 techname_,
                 origin_,
                 name_,
                 visibility_,
                 isAbstract_,
                 keyFigureLayoutKind_,
                 compuid_);
      }
      
      return createQuery();
   }

   /**
    * Describes the Query type: qualified name bi.bex.Query, its meta object id and immediate
    * package bi.bex. Every constructor calls this, and set___MofIdMetaObject ignores later values,
    * so the id set here stays fixed.
    */
   private void ___init()
   {
      ___generatorVersion = "2.4.0";

      //
      // initialize the set of strings representing the qualified name
      // to the meta object for the type associated with this class
      //
      ___qualifiedNameOfType = new String[]{"bi","bex","Query"};

      //
      // initialize objects attributes
      //
      ___mofIdMetaObject = "799369ED-5FF3-9D4E-064E-AD84E539";
      ___qualifiedNameImmediatePackage = new String[]{"bi","bex"};
   }

   /**
    * Makes a new object on the same repository, gives it this object's MMR id, then fills it
    * through ___copy.
    */
   public IMMRInstance ___clone()
   {
      IMMRInstance mmri = new QueryClass(get___Repository());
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
    * Maps each reflective feature name to the id used by the switches in refSetValue and
    * refGetValue. Being static, it is built once and shared by every instance.
    */
   private static transient Map ___mapFeatureId = null;

   /**
    * These three ids must match the values put into the map in initFeatureConstants.
    */
   public static final int ___FeatureID____description = 0;
   public static final int ___FeatureID____qualifiedNameOfType = 1;
   public static final int ___FeatureID____deployUnit = 2;

   /**
    * Builds the map only while it is still null, so later calls cost one check. Both reflective
    * accessors call this before the lookup.
    */
   public void initFeatureConstants()
   {
      if (___mapFeatureId == null)
      {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
   }

   public void refSetValue(String featureName, Object value)
   {
      assertConnectionOpen("refSetValue(...)");

      // A null name is rejected with InvalidNameException before the map is consulted.
      if (featureName == null)
      {
         throw new InvalidNameException(featureName);
      }

      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      // Any name other than the three class-level features throws InvalidCallException, including
      // Query attributes such as owner.
      if (featureId == null)
      {
         throw new InvalidCallException(featureName, null, "refSetValue()");
      }

      switch (featureId.intValue())
      {
         case ___FeatureID____description:
            // The value must be a String or null; any other type fails the cast with
            // ClassCastException.
            set___Description((String) value);
            break;
         case ___FeatureID____qualifiedNameOfType:
            // The qualified name arrives as one encoded String and is decoded into the name array;
            // refGetValue does the reverse with encodeMmrQualifiedName.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
            break;
         case ___FeatureID____deployUnit:
            set___DeployUnit((String) value);
            break;
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }
   }

   /**
    * Uses the same null-name and unknown-name rules as refSetValue.
    */
   public Object refGetValue(String featureName)
   {
      assertConnectionOpen("refGetValue(...)");

      if (featureName == null)
      {
         throw new InvalidNameException(featureName);
      }
      
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null)
      {
         throw new InvalidCallException(featureName, null, "refGetValue()");
      }

      Object oReturn = null;
      switch (featureId.intValue())
      {
         case ___FeatureID____description:
            oReturn = get___Description();
            break;
         case ___FeatureID____qualifiedNameOfType:
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
         case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }
      return oReturn;
   }

   /**
    * No operations are defined, so after the connection check every request returns null and args
    * is never read.
    */
   public Object refInvokeOperation(String requestedOperation, List args)
      throws RefException
   {
      assertConnectionOpen("refInvokeOperation(...)");

      Object oReturn = null;
      //
      // if no operation is found
      //
      return oReturn;
   }

   /**
    * All state lives in the parent, so copying is left to it; the Query branch adds nothing.
    */
   @Override
   public void ___copy(IMMRInstance o)
   {
      //
      // copy all attributes of the parent
      //
      super.___copy(o);

      //
      // copy attributes to new object
      //
      if (o instanceof com.sap.ip.bi.bex.Query)
      {
         //
         // super type has already copied all necessary data
         //
      }
   }

   /**
    * @return null
    */
   public RefEnum refGetEnum(String enumName, String name)
   {
       RefEnum re = null;

       return re;
   }

   /**
    * @return null
    */
   public RefStruct refCreateStruct(String structName, List params)
       throws TypeMismatchException
   {
       RefStruct rs = null;

       return rs;
   }

   /***
    * @param args The constructor parameter
    * @return A copy of the constructor parameter with null boolean values replaced by false
    */
   protected List correctConstructorArgs(List args) {
     // A null list comes back as null rather than as an empty list.
     if (args == null) {
       return null;
     }

     // Copies up to 21 values, one slot at a time, in the typed overload's order. A shorter list
     // gives a shorter copy, and any values past the twenty-first are dropped.
     List list = new ArrayList();
     Iterator iter = args.iterator();
     Object value;

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     // Slot five is the generated flag, and a null here becomes false so the later unboxing
     // succeeds. Example: 21 values with null in this slot come back with Boolean.FALSE there and
     // every other slot unchanged.
     if (iter.hasNext()) {
       value = iter.next();
       if (value == null) {
         list.add(new Boolean(false));
       } else {
         list.add(value);
       }
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       if (value == null) {
         list.add(null);
       } else {
         list.add(value);
       }
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     // Slot nineteen, isAbstract, follows the same null-to-false rule as slot five.
     if (iter.hasNext()) {
       value = iter.next();
       if (value == null) {
         list.add(new Boolean(false));
       } else {
         list.add(value);
       }
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     if (iter.hasNext()) {
       value = iter.next();
       list.add(value);
     }

     return list;
  }

  /**
   * Adds these four field names to the transient set after the parent has added its own.
   */
  @Override
  protected void ___getFieldsTransient(Set transientFields) {
      super.___getFieldsTransient(transientFields);
      transientFields.add("keyFigureLayoutKind");
      transientFields.add("infoProvider");
      transientFields.add("keyFigures");
      transientFields.add("layout");
  }

}
