/*
 * Acts as the class-level factory for ConversionExit instances: each create method builds an
 * instance in this object's repository and registers it with ___addToRepository. ___createInstance
 * is the reflective entry point. It accepts no arguments or exactly four, checks the type of each
 * argument in order, then calls the four-argument creator. Reflective get and set cover only the
 * description, qualified type name and deploy unit, and enum, struct and operation requests return
 * null.
 */
package com.sap.ip.bi.core.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class ConversionExitClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.ConversionExitClass {

   static final long serialVersionUID = -1323696540L;

   public ConversionExitClass() {
      super();
      ___init();
   }

   public ConversionExitClass(IRepository repository) {
      super(repository);
      ___init();
   }

   /**
    * Checks the connection and the singleton rule, then creates an instance with every attribute
    * at its default and registers it.
    */
   public com.sap.ip.bi.core.ConversionExit createConversionExit() {
      assertConnectionOpen("createConversionExit");
      ___checkSingleton();
      RefObject ro = new ConversionExit(get___Repository());
      ___addToRepository(ro);
      return (com.sap.ip.bi.core.ConversionExit) ro;
   }

   /**
    * Makes no assertConnectionOpen call of its own; when reached from ___createInstance, that
    * check has already run.
    */
   public com.sap.ip.bi.core.ConversionExit createConversionExit(java.lang.String name, VisibilityKind visibility, boolean isAbstract, java.lang.String textShort) {
      ___checkSingleton();
      RefObject ro = new ConversionExit(get___Repository(), name, visibility, isAbstract, textShort);
      ___addToRepository(ro);
      return (com.sap.ip.bi.core.ConversionExit) ro;
   }

   /**
    * Both this hook and isAbstract answer false, so the type is treated as neither a singleton nor
    * abstract.
    */
   protected boolean isSingleton() {
      return false;
   }

   protected boolean isAbstract() {
      return false;
   }

   /**
    * A null or empty args list gives a default instance, and any count other than four raises
    * TypeMismatchException. Each argument may be null or the type its position expects (String,
    * VisibilityKind, Boolean, String); the first mismatch throws with the expected class. For
    * example, ["X", null, Boolean.TRUE, null] passes and creates an abstract instance named X.
    */
   protected RefObject ___createInstance(List args) {
      assertConnectionOpen("___createInstance(...)");
      ___checkSingleton();
      if (args == null || args.size() < 1)
         return createConversionExit();
      if (args.size() > 0 && args.size() != 4)
         throw new TypeMismatchException(null, null, null);
      Iterator iter = args.iterator();
      java.lang.Object arg = null;
      arg = iter.next();
      if (arg != null && (!(arg instanceof java.lang.String))) {
         throw new TypeMismatchException(java.lang.String.class, null, null);
      }
      arg = iter.next();
      if (arg != null && (!(arg instanceof VisibilityKind))) {
         throw new TypeMismatchException(VisibilityKind.class, null, null);
      }
      arg = iter.next();
      if (arg != null && (!(arg instanceof java.lang.Boolean))) {
         throw new TypeMismatchException(java.lang.Boolean.class, null, null);
      }
      arg = iter.next();
      if (arg != null && (!(arg instanceof java.lang.String))) {
         throw new TypeMismatchException(java.lang.String.class, null, null);
      }
      // Starts a fresh iterator to read the values from the beginning now that every position has
      // been checked.
      iter = args.iterator();
      java.lang.String name_ = (java.lang.String) iter.next();
      VisibilityKind visibility_ = (VisibilityKind) iter.next();
      // A null in this position passes the check above but fails here on unboxing;
      // correctConstructorArgs puts false in place of such a null.
      boolean isAbstract_ = ((java.lang.Boolean) iter.next()).booleanValue();
      java.lang.String textShort_ = (java.lang.String) iter.next();
      return createConversionExit(name_, visibility_, isAbstract_, textShort_);
   }

   /**
    * Sets the same type name, meta-object ID and package path as ConversionExit's ___init.
    */
   private void ___init() {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new java.lang.String[] {
         "bi",
         "core",
         "ConversionExit"
      };
      ___mofIdMetaObject = "D14A23FF-AADB-2297-12FE-89510917";
      ___qualifiedNameImmediatePackage = new java.lang.String[] {
         "bi",
         "core"
      };
   }

   /**
    * Creates a new class object in the same repository with this object's MMR ID and copies the
    * superclass data into it.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new ConversionExitClass(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Ignores its argument, so the meta-object ID set in ___init stays in place.
    */
   public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
      return;
   }
   /**
    * This map is separate from ConversionExit's and holds only the three bookkeeping features,
    * with IDs 0-2.
    */
   private static transient Map ___mapFeatureId = null;
   public static final int ___FeatureID____description = 0;
   public static final int ___FeatureID____qualifiedNameOfType = 1;
   public static final int ___FeatureID____deployUnit = 2;

   public void initFeatureConstants() {
      if (___mapFeatureId == null) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
      }
   }

   /**
    * Only the three bookkeeping features are accepted. Any other name, including ConversionExit's
    * attribute names, raises InvalidCallException, and a null name raises InvalidNameException.
    */
   public void refSetValue(java.lang.String featureName, java.lang.Object value) {
      assertConnectionOpen("refSetValue(...)");
      if (featureName == null) {
         throw new InvalidNameException(featureName);
      } else {
         initFeatureConstants();
         java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
         if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
         } else {
            switch (featureId.intValue()) {
               case ___FeatureID____description :
                  set___Description((String) value);
                  break;
               case ___FeatureID____qualifiedNameOfType :
                  set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                  break;
               case ___FeatureID____deployUnit :
                  set___DeployUnit((String) value);
                  break;
               default :
                  throw new InvalidCallException(featureName, null, "refSetValue()");
            }
         }
      }
   }

   /**
    * Uses the same lookup and errors as refSetValue, and returns the qualified type name as one
    * encoded string.
    */
   public java.lang.Object refGetValue(java.lang.String featureName) {
      assertConnectionOpen("refGetValue(...)");
      if (featureName == null) {
         throw new InvalidNameException(featureName);
      } else {
         initFeatureConstants();
         java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
         if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
         } else {
            java.lang.Object oReturn = null;
            switch (featureId.intValue()) {
               case ___FeatureID____description :
                  oReturn = get___Description();
                  break;
               case ___FeatureID____qualifiedNameOfType :
                  oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                  break;
               case ___FeatureID____deployUnit :
                  oReturn = get___DeployUnit();
                  break;
               default :
                  throw new InvalidCallException(featureName, null, "refSetValue()");
            }
            return oReturn;
         }
      }
   }

   /**
    * No operations are defined here, so after the connection check every request returns null.
    */
   public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, List args) throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   /**
    * Only the superclass part is copied, since this class adds no fields of its own.
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.core.ConversionExit) {
      }
   }

   /**
    * Returns null for every enum and name.
    */
   public RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
      RefEnum re = null;
      return re;
   }

   /**
    * Returns null for every struct name and parameter list.
    */
   public RefStruct refCreateStruct(java.lang.String structName, List params) throws TypeMismatchException {
      RefStruct rs = null;
      return rs;
   }

   // Copies the constructor arguments, using false for a missing isAbstract value.
   protected List correctConstructorArgs(List args) {
      // A null list stays null rather than becoming an empty one.
      if (args == null)
         return null;
      // The result holds at most four entries: arguments after the fourth are dropped, and a
      // shorter input gives a shorter result. For example, ["X", null, null] becomes ["X", null,
      // false].
      List list = new ArrayList();
      Iterator i = args.iterator();
      if (i.hasNext()) {
         java.lang.Object o = i.next();
         if (o == null)
            list.add(null);
         else
            list.add(o);
      }
      if (i.hasNext())
         list.add(i.next());
      if (i.hasNext()) {
         java.lang.Object o = i.next();
         if (o == null)
            list.add(new java.lang.Boolean(false));
         else
            list.add(o);
      }
      if (i.hasNext())
         list.add(i.next());
      return list;
   }
}
