/*
 * Implements the class proxy that creates Authorization objects in an MMR repository and adds each
 * one to the proxy's repository. An object is built either empty or from 19 attribute values.
 * Generic creation goes through ___createInstance: it checks the list size and the type of each
 * value by position, then unpacks the values into the 19-argument createAuthorization.
 * correctConstructorArgs can first reshape a raw list, turning null flags at positions 5 and 19
 * into false. refSetValue and refGetValue reach three proxy-level features by name through a
 * static map of feature IDs, which initFeatureConstants fills on first use. Both constructors call
 * ___init to set the type's metadata.
 */
package com.sap.ip.bi.authorization.impl;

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
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class AuthorizationClass
      extends RefClass
      implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.authorization.AuthorizationClass {

   /**
    * Fixed serialization version; changing it makes proxies serialized under the old value fail to
    * deserialize with InvalidClassException.
    */
   static final long serialVersionUID = -907872097L;

   /* ******************************** CONSTRUCTORS **********************************/
   public AuthorizationClass() {
      super();
      // Both constructors end with ___init, so each proxy carries the same type metadata whichever
      // constructor is used.
      ___init();
   }

   public AuthorizationClass(IRepository _repository) {
      super(_repository);
      ___init();
   }

   /* ******************************** METHODS **********************************/
   public com.sap.ip.bi.authorization.Authorization createAuthorization() {
      // Checks the connection before any object is built, so a closed connection leaves nothing
      // half-created.
      assertConnectionOpen("createAuthorization");
      ___checkSingleton();
      // The new object is bound to this proxy's repository, and the next step adds it to that
      // repository.
      RefObject ro = new Authorization(get___Repository());
      ___addToRepository(ro);
      return (com.sap.ip.bi.authorization.Authorization) ro;
   }

   /**
    * The parameters come in the same order as the 19 positions that ___createInstance expects in
    * its list, so the two paths stay interchangeable.
    */
   public com.sap.ip.bi.authorization.Authorization createAuthorization(
         java.lang.String textShort,
         java.lang.String textLong,
         TlogoKind tlogo,
         java.lang.String originalLanguage,
         boolean generated,
         java.lang.String contentRelease,
         java.lang.String contentTimeStamp,
         java.lang.String componentBct,
         java.lang.String lastChangeAt,
         ObjectStatusKind objectStatus,
         ObjectVersionKind objectVersion,
         java.lang.String owner,
         java.lang.String icon,
         java.lang.String queryElementType,
         java.lang.String techname,
         OriginKind origin,
         java.lang.String name,
         VisibilityKind visibility,
         boolean isAbstract) {
      ___checkSingleton();
      RefObject ro =
            new Authorization(
                  get___Repository(),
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
                  isAbstract);
      ___addToRepository(ro);
      return (com.sap.ip.bi.authorization.Authorization) ro;
   }

   /**
    * Returning false lets this proxy create any number of Authorization instances.
    */
   protected boolean isSingleton() {
      return false;
   }
   /**
    * Not abstract, so the create methods here may build instances directly.
    */
   protected boolean isAbstract() {
      return false;
   }
   /**
    * Reflective creation: a null or empty list gives a default instance, and exactly 19 values
    * give a filled one. Any other size throws TypeMismatchException; for example, 18 values fail
    * the size check before any value is read.
    */
   protected javax.jmi.reflect.RefObject ___createInstance(
         java.util.List paramValues) {
      assertConnectionOpen("___createInstance(...)");
      ___checkSingleton();
      if (paramValues == null || paramValues.size() < 1) {
         // It's the default constructor. No one has constructor parameter set. 
         return createAuthorization();
      }
      // check if all parameters to create imstance are ok
      if (paramValues.size() > 0 && paramValues.size() != 19) {
         // Every list that gets past this point has exactly 19 values, so the 19 next() calls
         // below never run out.
         throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
      }
      // This first pass only checks types by position, and null passes every check. A mismatch
      // throws with the expected class, so no instance is built from a partly valid list.
      Iterator iter = paramValues.iterator();
      java.lang.Object arg = null;
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      // Position 3 must be a TlogoKind.
      if (null != arg && !(arg instanceof TlogoKind)) {
         throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      // Position 5 may be null here, but unboxing it into generated_ below then throws
      // NullPointerException. The same holds for the last position and isAbstract_.
      // correctConstructorArgs turns a null at position 5 or 19 into false.
      arg = iter.next();
      if (null != arg && !(arg instanceof Boolean)) {
         throw new javax.jmi.reflect.TypeMismatchException(
               Boolean.class,
               null,
               null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      // Positions 10 and 11 take the status and version enums, in that order.
      if (null != arg && !(arg instanceof ObjectStatusKind)) {
         throw new javax.jmi.reflect.TypeMismatchException(
            ObjectStatusKind.class,
            null,
            null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof ObjectVersionKind)) {
         throw new javax.jmi.reflect.TypeMismatchException(
            ObjectVersionKind.class,
            null,
            null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      // Position 16 must be an OriginKind.
      if (null != arg && !(arg instanceof OriginKind)) {
         throw new javax.jmi.reflect.TypeMismatchException(OriginKind.class, null, null);
      }
      arg = iter.next();
      if (null != arg && !(arg instanceof String)) {
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
      arg = iter.next();
      // Position 18 must be a VisibilityKind.
      if (null != arg && !(arg instanceof VisibilityKind)) {
         throw new javax.jmi.reflect.TypeMismatchException(
            VisibilityKind.class,
            null,
            null);
      }
      // Position 19, the last, feeds the isAbstract flag.
      arg = iter.next();
      if (null != arg && !(arg instanceof Boolean)) {
         throw new javax.jmi.reflect.TypeMismatchException(
               Boolean.class,
               null,
               null);
      }
      // all parameters are ok, now assign them to variables
      iter = paramValues.iterator();
      // This second pass starts again from the first value. The casts cannot fail, since the first
      // pass already matched each non-null value to its type.
      java.lang.String textShort_ = (java.lang.String) iter.next();
      java.lang.String textLong_ = (java.lang.String) iter.next();
      TlogoKind tlogo_ = (TlogoKind) iter.next();
      java.lang.String originalLanguage_ = (java.lang.String) iter.next();
      boolean generated_ = ((Boolean) iter.next()).booleanValue();
      java.lang.String contentRelease_ = (java.lang.String) iter.next();
      java.lang.String contentTimeStamp_ = (java.lang.String) iter.next();
      java.lang.String componentBct_ = (java.lang.String) iter.next();
      java.lang.String lastChangeAt_ = (java.lang.String) iter.next();
      ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
      ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
      java.lang.String owner_ = (java.lang.String) iter.next();
      java.lang.String icon_ = (java.lang.String) iter.next();
      java.lang.String queryElementType_ = (java.lang.String) iter.next();
      java.lang.String techname_ = (java.lang.String) iter.next();
      OriginKind origin_ = (OriginKind) iter.next();
      java.lang.String name_ = (java.lang.String) iter.next();
      VisibilityKind visibility_ = (VisibilityKind) iter.next();
      boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
      
      // return instance with parameters
      return createAuthorization(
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
            isAbstract_);

   }

   /**
    * Records the type's qualified name and its enclosing package as name parts, along with the
    * meta object id and the generator version string.
    */
   private void ___init() { 
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[]{"bi", "authorization", "Authorization"};
      ___mofIdMetaObject = "9B175533F7BB4C6A901C5607F711F3D2";
      ___qualifiedNameImmediatePackage = new String[]{"bi", "authorization"};
   }
   /**
    * Builds a new proxy on the same repository and gives it this proxy's MMR id before ___copy
    * brings over the rest of the state.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new AuthorizationClass(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Ignores the argument; the meta object id comes only from ___init.
    */
   public void set___MofIdMetaObject(String mmrId) {
   }

   /**
    * Shared by all instances and filled once, on first use. The Integer values are the
    * ___FeatureID constants, which the switches below also use.
    */
   private static transient java.util.Map ___mapFeatureId = null;
   /**
    * These three IDs are the case labels in refSetValue and refGetValue. Each must stay distinct
    * and match its map entry.
    */
   public static final int ___FeatureID____description = 0;
   public static final int ___FeatureID____qualifiedNameOfType = 1;
   public static final int ___FeatureID____deployUnit = 2;
   
   /**
    * Fills the shared map only while it is null, so later calls do nothing. refSetValue and
    * refGetValue call this before each lookup.
    */
   public void initFeatureConstants() {
      if (___mapFeatureId == null) {
         ___mapFeatureId = new java.util.HashMap();
         
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
         
      }
   }

   /**
    * A null name throws InvalidNameException and an unknown name throws InvalidCallException; a
    * known name dispatches on its ID. The qualified name arrives as one encoded String and is
    * split into parts by decodeMmrQualifiedName before it is stored. A value of the wrong class
    * makes the cast throw ClassCastException.
    */
   public void refSetValue(java.lang.String feature, java.lang.Object value) {
      assertConnectionOpen("refSetValue(...)");
      // MMR RefObject API
      if (feature == null) {
         throw new InvalidNameException(feature);
      }
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(feature);
      if (featureId == null) {
         throw new InvalidCallException(feature, null, "refSetValue()");
      }
      switch (featureId.intValue()) {
         default :
            throw new InvalidCallException(feature, null, "refSetValue()");
 
         case ___FeatureID____description :
            set___Description((String) value);
            break;
         case ___FeatureID____qualifiedNameOfType :
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName(((String) value)));
            break;
         case ___FeatureID____deployUnit :
            set___DeployUnit((String) value);
            break;
         
      }
      return;
   }

   /**
    * Same lookup as refSetValue. The qualified name is kept as parts and returned as the single
    * String that encodeMmrQualifiedName builds from them.
    */
   public java.lang.Object refGetValue(java.lang.String feature) {
      assertConnectionOpen("refGetValue(...)");
      // MMR RefObject API
      if (feature == null) {
         throw new InvalidNameException(feature);
      }
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(feature);
      if (featureId == null) {
         throw new InvalidCallException(feature, null, "refGetValue()");
      }
      java.lang.Object oReturn = null;
      switch (featureId.intValue()) {
         default :
            throw new InvalidCallException(feature, null, "refSetValue()");
 
         case ___FeatureID____description :
            oReturn = get___Description();
            break;
         case ___FeatureID____qualifiedNameOfType :
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
         case ___FeatureID____deployUnit :
            oReturn = get___DeployUnit();
            break;
         
      }
      return oReturn;
   }

   /**
    * After the connection check this returns null for any operation name and parameter list.
    */
   public java.lang.Object refInvokeOperation(
      String requestedOperation,
      List params)
      throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   @Override
   public void ___copy(IMMRInstance o) {
      // All state copying is done by the superclass ___copy.
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.authorization.Authorization) {
      }
   }

   /**
    * Returns null for any enum name and label.
    */
   public RefEnum refGetEnum(String _enumName, String _enumLabel) {
      RefEnum re = null;
      return re;
   }

   /**
    * Returns null for any struct name and field values.
    */
   public RefStruct refCreateStruct(
         String _structName,
         List _fieldValues)
         throws TypeMismatchException {
      RefStruct rs = null;
      return rs;
   }

   /**
    * Prepares a raw argument list for ___createInstance. For example, 19 values with null at
    * positions 5 and 19 come out with Boolean false in those places, so both can be unboxed. A
    * null at any other position is kept as null.
    */
   protected java.util.List correctConstructorArgs(java.util.List args) {
      if (args == null) {
         return null; //default constructor with no parameters is used
      }
      // Copies at most 19 values in order and drops the rest. A shorter list gives an equally
      // short result; for example, 3 values in gives 3 values out.
      java.util.List list = new java.util.ArrayList();
      java.util.Iterator i = args.iterator();
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         java.lang.Object o = i.next();
         if (o == null) {
            list.add(new java.lang.Boolean(false));
         }
         else {
            list.add(o);
         }
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      if (i.hasNext()) {
         list.add(i.next());
      }
      // Position 18 is copied as is; both branches add the same value.
      if (i.hasNext()) {
         java.lang.Object o = i.next();
         if (o == null) {
            list.add(null);
         }
         else {
            list.add(o);
         }
      }
      // Position 19 maps null to Boolean false, the same as position 5.
      if (i.hasNext()) {
         java.lang.Object o = i.next();
         if (o == null) {
            list.add(new java.lang.Boolean(false));
         }
         else {
            list.add(o);
         }
      }

      return list;
   }
}
