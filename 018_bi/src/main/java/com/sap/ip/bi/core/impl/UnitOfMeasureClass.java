/*
 * Acts as the class-level factory and reflective entry point for UnitOfMeasure objects held in an
 * MMR repository. New objects come from either createUnitOfMeasure overload, which builds a
 * UnitOfMeasure bound to this proxy's repository and registers it with ___addToRepository before
 * returning it. ___createInstance is the generic path: it checks a 56-element argument list type
 * by type, then unpacks it and hands it to the full factory. refSetValue and refGetValue reach
 * only three class-level features through a shared static name-to-id map that initFeatureConstants
 * fills lazily. correctConstructorArgs turns nulls into false or 0 in every position that
 * ___createInstance later unboxes into a primitive.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexMapGeoTypeKind;
import com.sap.ip.bi.core.CharacteristicTypeKind;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.PresentationKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKind;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKind;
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

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class UnitOfMeasureClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.UnitOfMeasureClass
{
   /**
    * Fixed stream id, so serialized proxies stay readable as long as this value is unchanged.
    */
   static final long serialVersionUID = -684031755L;

   /**
    * Both constructors call ___init after the superclass constructor, so every proxy gets the same
    * type metadata whether or not a repository is supplied.
    */
   public UnitOfMeasureClass()
   {
      super();
      ___init();
   }

   public UnitOfMeasureClass(IRepository repository)
   {
      super(repository);
      ___init();
   }

   /**
    * Builds an empty UnitOfMeasure on this proxy's repository. The connection must be open, and
    * the object is registered with the repository before it is returned, so callers always receive
    * an instance the repository already knows about.
    */
   public com.sap.ip.bi.core.UnitOfMeasure createUnitOfMeasure()
   {
      assertConnectionOpen("createUnitOfMeasure");

      ___checkSingleton();

      RefObject ro = new UnitOfMeasure(get___Repository());

      ___addToRepository(ro);
      // The cast is to the public interface; the repository-side object is the implementation
      // class created just above.
      return (com.sap.ip.bi.core.UnitOfMeasure) ro;
   }

   /**
    * Builds a fully populated UnitOfMeasure by passing all 56 values unchanged to the
    * implementation constructor, in the same order ___createInstance unpacks them. Primitive
    * parameters cannot be null; masterDataTimeDependent, conversionState and trexSearchEnabled are
    * wrapper types and may be.
    */
   public com.sap.ip.bi.core.UnitOfMeasure createUnitOfMeasure(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, BexDescriptionKind bexDescription, boolean referencingInfoObject, int length, int outputLength, boolean lowerCaseAllowed, BexMapGeoTypeKind geoType, boolean hasMasterData, ValueHelpQueryDefinitionKind valueHelpQueryDefinition, ValueHelpQueryRuntimeKind valueHelpQueryRuntime, Boolean masterDataTimeDependent, boolean usedAsExportDataSource, boolean hasTexts, boolean hasTimeDependentTexts, boolean hasLanguageDependentTexts, boolean hasShortText, boolean hasMiddleText, boolean hasLongText, String dataBaseRoutine, String numberRangeObject, java.lang.Integer conversionState, PresentationKind presentationType, boolean documentAttribute, boolean hasVersionDependentHierarchies, boolean hasHierarchies, boolean hasEntirelyTimeDependentHierarchy, boolean hasTimeDependentHierarchy, boolean hasTimeDependentStructure, boolean hasHierarchyPermittedIntervalls, boolean hasHierarchyReserveSign, CharacteristicTypeKind type, String masterDataReadClassName, Boolean trexSearchEnabled, boolean uuid, boolean realtimeAnalyticsEnabled)
   {
      ___checkSingleton();

      RefObject ro = new UnitOfMeasure(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, length, outputLength, lowerCaseAllowed, geoType, hasMasterData, valueHelpQueryDefinition, valueHelpQueryRuntime, masterDataTimeDependent, usedAsExportDataSource, hasTexts, hasTimeDependentTexts, hasLanguageDependentTexts, hasShortText, hasMiddleText, hasLongText, dataBaseRoutine, numberRangeObject, conversionState, presentationType, documentAttribute, hasVersionDependentHierarchies, hasHierarchies, hasEntirelyTimeDependentHierarchy, hasTimeDependentHierarchy, hasTimeDependentStructure, hasHierarchyPermittedIntervalls, hasHierarchyReserveSign, type, masterDataReadClassName, trexSearchEnabled, uuid, realtimeAnalyticsEnabled);

      ___addToRepository(ro);
      return (com.sap.ip.bi.core.UnitOfMeasure) ro;
   }

   /**
    * Returning false marks this class as non-singleton for ___checkSingleton, which every factory
    * path here calls before it creates an object.
    */
   protected boolean isSingleton()
   {
      return false;
   }

   /**
    * Not abstract, so the factories here may create instances of this type directly.
    */
   protected boolean isAbstract()
   {
      return false;
   }

   /**
    * Reflective creation from a positional list. A null or empty list yields an empty object
    * through the no-arg factory; any other size except exactly 56 throws TypeMismatchException.
    * For example, a list of 55 values is rejected before a single element is read.
    */
   protected RefObject ___createInstance(List args)
   {
      assertConnectionOpen("___createInstance(...)");

      ___checkSingleton();

      // The no-arg factory checks the connection and the singleton rule again; that repeats work
      // but changes nothing.
      if (args == null || args.size()<1)
         return createUnitOfMeasure();

      if (args.size()>0 && args.size()!=56)
         throw new javax.jmi.reflect.TypeMismatchException(null, null, null);

      // First pass: each element is only type-checked, so a wrong type anywhere, even in the last
      // slot, throws before any object is built or cast.
      java.lang.Object arg = null;
      Iterator iter = args.iterator();

      arg = iter.next();
      // A null passes every check in this pass. Slots read into primitive locals in the second
      // pass then fail with NullPointerException at unboxing instead of TypeMismatchException.
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof TlogoKind))
         throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      // Slot 4 (generated) is boolean; the exception carries the expected class only, not the slot
      // position.
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof ObjectStatusKind))
         throw new javax.jmi.reflect.TypeMismatchException(ObjectStatusKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof ObjectVersionKind))
         throw new javax.jmi.reflect.TypeMismatchException(ObjectVersionKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof OriginKind))
         throw new javax.jmi.reflect.TypeMismatchException(OriginKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof VisibilityKind))
         throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof BexDescriptionKind))
         throw new javax.jmi.reflect.TypeMismatchException(BexDescriptionKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      // Slots 24 and 25 (length, outputLength) must be Integer instances; a Long or Short is
      // rejected even though its value might fit.
      if (arg != null && !(arg instanceof java.lang.Integer))
         throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.Integer))
         throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof BexMapGeoTypeKind))
         throw new javax.jmi.reflect.TypeMismatchException(BexMapGeoTypeKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof ValueHelpQueryDefinitionKind))
         throw new javax.jmi.reflect.TypeMismatchException(ValueHelpQueryDefinitionKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof ValueHelpQueryRuntimeKind))
         throw new javax.jmi.reflect.TypeMismatchException(ValueHelpQueryRuntimeKind.class, null, null);
      arg = iter.next();
      // Slot 31 (masterDataTimeDependent) is the first Boolean slot kept as a wrapper, so a null
      // here reaches the object unchanged.
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      // Slot 41 (conversionState) is an Integer kept as a wrapper, unlike slots 24 and 25.
      if (arg != null && !(arg instanceof java.lang.Integer))
         throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof PresentationKind))
         throw new javax.jmi.reflect.TypeMismatchException(PresentationKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof CharacteristicTypeKind))
         throw new javax.jmi.reflect.TypeMismatchException(CharacteristicTypeKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
         throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      // Last check: slot 55 (realtimeAnalyticsEnabled). Together the checks cover exactly the 56
      // positions whose size was checked above.
      if (arg != null && !(arg instanceof Boolean))
         throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);

      // Second pass restarts from the beginning, so the order of the casts below must match the
      // order of the checks above and the parameter order of the full factory.
      iter = args.iterator();
      String textShort = (String) iter.next();
      String textLong = (String) iter.next();
      TlogoKind tlogo = (TlogoKind) iter.next();
      String originalLanguage = (String) iter.next();
      // Auto-unboxing here needs a non-null Boolean; the same holds for every boolean and int
      // local below.
      boolean generated = (Boolean) iter.next();
      String contentRelease = (String) iter.next();
      String contentTimeStamp = (String) iter.next();
      String componentBct = (String) iter.next();
      String lastChangeAt = (String) iter.next();
      ObjectStatusKind objectStatus = (ObjectStatusKind) iter.next();
      ObjectVersionKind objectVersion = (ObjectVersionKind) iter.next();
      String owner = (String) iter.next();
      String icon = (String) iter.next();
      String queryElementType = (String) iter.next();
      String techname = (String) iter.next();
      OriginKind origin = (OriginKind) iter.next();
      String name = (String) iter.next();
      VisibilityKind visibility = (VisibilityKind) iter.next();
      boolean isAbstract = (Boolean) iter.next();
      boolean isPrivate = (Boolean) iter.next();
      String fieldName = (String) iter.next();
      boolean attributeOnly = (Boolean) iter.next();
      BexDescriptionKind bexDescription = (BexDescriptionKind) iter.next();
      boolean referencingInfoObject = (Boolean) iter.next();
      int length = (java.lang.Integer) iter.next();
      int outputLength = (java.lang.Integer) iter.next();
      boolean lowerCaseAllowed = (Boolean) iter.next();
      BexMapGeoTypeKind geoType = (BexMapGeoTypeKind) iter.next();
      boolean hasMasterData = (Boolean) iter.next();
      ValueHelpQueryDefinitionKind valueHelpQueryDefinition = (ValueHelpQueryDefinitionKind) iter.next();
      ValueHelpQueryRuntimeKind valueHelpQueryRuntime = (ValueHelpQueryRuntimeKind) iter.next();
      // Kept as Boolean, so null stays null here.
      Boolean masterDataTimeDependent = (Boolean) iter.next();
      boolean usedAsExportDataSource = (Boolean) iter.next();
      boolean hasTexts = (Boolean) iter.next();
      boolean hasTimeDependentTexts = (Boolean) iter.next();
      boolean hasLanguageDependentTexts = (Boolean) iter.next();
      boolean hasShortText = (Boolean) iter.next();
      boolean hasMiddleText = (Boolean) iter.next();
      boolean hasLongText = (Boolean) iter.next();
      String dataBaseRoutine = (String) iter.next();
      String numberRangeObject = (String) iter.next();
      // Kept as Integer, so null stays null here.
      java.lang.Integer conversionState = (java.lang.Integer) iter.next();
      PresentationKind presentationType = (PresentationKind) iter.next();
      boolean documentAttribute = (Boolean) iter.next();
      boolean hasVersionDependentHierarchies = (Boolean) iter.next();
      boolean hasHierarchies = (Boolean) iter.next();
      boolean hasEntirelyTimeDependentHierarchy = (Boolean) iter.next();
      boolean hasTimeDependentHierarchy = (Boolean) iter.next();
      boolean hasTimeDependentStructure = (Boolean) iter.next();
      boolean hasHierarchyPermittedIntervalls = (Boolean) iter.next();
      boolean hasHierarchyReserveSign = (Boolean) iter.next();
      CharacteristicTypeKind type = (CharacteristicTypeKind) iter.next();
      String masterDataReadClassName = (String) iter.next();
      // Kept as Boolean, so null stays null here; uuid and realtimeAnalyticsEnabled below are
      // unboxed.
      Boolean trexSearchEnabled = (Boolean) iter.next();
      boolean uuid = (Boolean) iter.next();
      boolean realtimeAnalyticsEnabled = (Boolean) iter.next();

      // Goes through the full factory, so the resulting object is registered with the repository
      // in the same way as a direct call.
      return createUnitOfMeasure(textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, length, outputLength, lowerCaseAllowed, geoType, hasMasterData, valueHelpQueryDefinition, valueHelpQueryRuntime, masterDataTimeDependent, usedAsExportDataSource, hasTexts, hasTimeDependentTexts, hasLanguageDependentTexts, hasShortText, hasMiddleText, hasLongText, dataBaseRoutine, numberRangeObject, conversionState, presentationType, documentAttribute, hasVersionDependentHierarchies, hasHierarchies, hasEntirelyTimeDependentHierarchy, hasTimeDependentHierarchy, hasTimeDependentStructure, hasHierarchyPermittedIntervalls, hasHierarchyReserveSign, type, masterDataReadClassName, trexSearchEnabled, uuid, realtimeAnalyticsEnabled);
   }

 /**
  * Sets fixed metadata: the qualified type name bi.core.UnitOfMeasure, the identifier of its meta
  * object and the enclosing package path bi.core. Both constructors call it, so every proxy
  * carries the same values.
  */
 private void ___init()
   {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[] { "bi", "core", "UnitOfMeasure" };
      ___mofIdMetaObject = "A393AF5D-F6AC-5934-7282-E86AA63F";
      ___qualifiedNameImmediatePackage = new String[] { "bi", "core"};
   }

   /**
    * Copies this proxy to a new one on the same repository with the same MMR id, then lets ___copy
    * carry over the remaining state. Both objects therefore share one identity.
    */
   public IMMRInstance ___clone()
   {
      IMMRInstance mmri = new UnitOfMeasureClass(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Reports true to callers that ask whether this class raises constraint violations.
    */
   public boolean throwsConstraintViolations()
   {
     return true;
   }

   /**
    * Ignores its argument, so the meta object id set in ___init cannot be replaced through this
    * setter.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject)
   {
   }

   /**
    * Shared by all proxies of this class and left null until initFeatureConstants first runs. It
    * maps each reflectively settable feature name to one of the ids below.
    */
   private static transient Map ___mapFeatureId = null;

   /**
    * The ids are the switch labels in refSetValue and refGetValue; each must equal the value
    * stored for its name in initFeatureConstants.
    */
   public static final int ___FeatureID____description = 0;

   public static final int ___FeatureID____qualifiedNameOfType = 1;

   public static final int ___FeatureID____deployUnit = 2;

   /**
    * Fills the map only while the static field is null, so later calls from any instance reuse the
    * same three entries.
    */
   public void initFeatureConstants()
   {
      if (___mapFeatureId == null)
      {
         ___mapFeatureId = new HashMap();

         ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));

      }
   }

   /**
    * Sets one of the three class-level features by name. A null name throws InvalidNameException;
    * any name not in the map, such as "name", throws InvalidCallException. The value is cast to
    * String, so a value of another type throws ClassCastException.
    */
   public void refSetValue(String featureName, java.lang.Object value)
   {
      assertConnectionOpen("refSetValue(...)");

      if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);


      // Must run before the lookup, because the map is null until it is first built.
      initFeatureConstants();
      java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

      switch (featureId.intValue())
      {
         case ___FeatureID____description:
            set___Description((String)value);
            break;
         case ___FeatureID____qualifiedNameOfType:
            // The qualified type name arrives as one string and is turned into the stored form by
            // decodeMmrQualifiedName; refGetValue does the opposite with encodeMmrQualifiedName.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
         case ___FeatureID____deployUnit:
            set___DeployUnit((String)value);
            break;
         default:
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
   }

   /**
    * Reads one of the three class-level features by name, with the same null-name and unknown-name
    * handling as refSetValue. The qualified type name is returned in its encoded string form, not
    * in the stored form.
    */
   public java.lang.Object refGetValue(String featureName)
   {
      assertConnectionOpen("refGetValue(...)");

      if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);


      initFeatureConstants();
      java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

      java.lang.Object oReturn = null;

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
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }

      return oReturn;
   }

   /**
    * Checks that the connection is open and then returns null for any operation name and argument
    * list; no operation is dispatched.
    */
   public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException
   {
      assertConnectionOpen("refInvokeOperation(...)");

      java.lang.Object oReturn = null;
      return oReturn;
   }

   /**
    * All copying is done by the superclass; this class adds no state of its own to copy.
    */
   @Override
   public void ___copy(IMMRInstance o)
   {
      super.___copy(o);

      if (o instanceof com.sap.ip.bi.core.UnitOfMeasure) {}
   }

   /**
    * Returns null for every enum and literal name; this class resolves no enums reflectively.
    */
   public RefEnum refGetEnum(String enumName, String name)
   {
      RefEnum re = null;

      return re;
   }

   /**
    * Returns null for every struct name and parameter list, and never raises the declared
    * TypeMismatchException.
    */
   public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
   {
      RefStruct rs = null;

      return rs;
   }

   /**
    * Rebuilds a positional constructor list so that primitive positions never hold null. A null
    * list returns null. A shorter list gives a shorter result, and any elements after the 56th are
    * dropped.
    */
   protected List correctConstructorArgs(List args)
   {
      if (args == null) return null;

      // A new list is always returned, so the caller's list is never modified.
      List list = new ArrayList();
      Iterator i = args.iterator();

      // Each block reads at most one element, so position in the output always matches position in
      // the input.
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      // Position 4 (generated) becomes Boolean false when null, because ___createInstance unboxes
      // it into a boolean.
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      // Position 16 (name) keeps null as null; this block behaves the same as a plain copy.
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(null); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      // Positions 24 and 25 (length, outputLength) become Integer 0 when null. For example, an
      // input with null at 24 yields 0 there, so the int unboxing later succeeds.
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new java.lang.Integer(0)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new java.lang.Integer(0)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      // Position 31 (masterDataTimeDependent) is copied as is, because it stays a nullable
      // Boolean.
      if (i.hasNext())
         list.add(i.next());
      
      // Positions 32 to 38, the text flags from usedAsExportDataSource to hasLongText, each
      // default to false.
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      // Position 41 (conversionState) is copied as is, because the factory takes a nullable
      // Integer.
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      // Positions 43 to 50, from documentAttribute to hasHierarchyReserveSign, each default to
      // false.
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
         list.add(i.next());
      
      if (i.hasNext())
         list.add(i.next());
      
      // Position 53 (trexSearchEnabled) is copied as is, because it is a nullable Boolean.
      if (i.hasNext())
         list.add(i.next());
      
      // Positions 54 and 55 (uuid, realtimeAnalyticsEnabled) default to false and close the
      // 56-slot layout.
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      if (i.hasNext())
      {
         java.lang.Object o = i.next();
         if (o==null) list.add(new Boolean(false)); else list.add(o);
      }
      
      // For a full 56-element input, the result has the same length and no null in any position
      // that ___createInstance unboxes.
      return list;
   }

}
