/*
 * Builds and registers Characteristic repository objects, either empty or from sixty attribute
 * values, against the repository this proxy holds. Reflective creation goes through
 * ___createInstance, which takes an empty list or exactly sixty values, type-checks all of them in
 * one pass, unpacks them in a second and calls the sixty-argument factory. correctConstructorArgs
 * can first turn nulls at primitive positions into false or 0. refGetValue and refSetValue reach
 * three class-level features through a static name-to-id map that all instances share and that is
 * filled on first use. Both constructors run ___init, which stamps the type's qualified name and
 * meta-object id.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.mof14.generic.RefClass;

public class CharacteristicClass
  extends RefClass
  implements java.io.Serializable,  com.sap.ip.mmr.IMMRInstance,  com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.core.CharacteristicClass
{
  /**
   * Fixed stream version for Java serialization; changing it makes previously serialized instances
   * of this class fail to deserialize with InvalidClassException.
   */
  static final long serialVersionUID=-1081554819L;
  /**
   * Calls the base no-argument constructor, then runs ___init so the type metadata is set exactly
   * as in the repository constructor.
   */
  public CharacteristicClass() {
    super();
    ___init();
  }
  /**
   * Binds the proxy to aRepository, which the factories later pass to each new Characteristic
   * through get___Repository and which ___clone reuses for its copy; ___init then sets the type
   * metadata.
   */
  public CharacteristicClass(com.sap.ip.mmr.IRepository aRepository) {
    super(aRepository);
    ___init();
  }

  /**
   * Creates a Characteristic with no attribute values passed, after the connection check and
   * ___checkSingleton; the object is added to the repository before it is returned, so callers
   * receive an already registered instance. ___createInstance falls back to this for a null or
   * empty list.
   */
  public com.sap.ip.bi.core.Characteristic createCharacteristic( ) {
    assertConnectionOpen("createCharacteristic");
    ___checkSingleton();
    com.sap.ip.bi.core.Characteristic ro = new com.sap.ip.bi.core.impl.Characteristic(get___Repository() );
    ___addToRepository(ro);
    
    return ro;
  }

  /**
   * Passes all sixty values, in this exact order, with the repository to the Characteristic
   * constructor, then registers the result as the no-argument variant does. Primitive parameters
   * cannot carry null, while masterDataTimeDependent, conversionState, trexSearchEnabled and
   * authorizationCheckRelevant are wrapper types and may be null.
   */
  public com.sap.ip.bi.core.Characteristic createCharacteristic( final java.lang.String  textShort,final  java.lang.String  textLong,final  com.sap.ip.bi.core.TlogoKind  tlogo,final  java.lang.String  originalLanguage,final  boolean  generated,final  java.lang.String  contentRelease,final  java.lang.String  contentTimeStamp,final  java.lang.String  componentBct,final  java.lang.String  lastChangeAt,final  com.sap.ip.bi.core.ObjectStatusKind  objectStatus,final  com.sap.ip.bi.core.ObjectVersionKind  objectVersion,final  java.lang.String  owner,final  java.lang.String  icon,final  java.lang.String  queryElementType,final  java.lang.String  techname,final  com.sap.ip.bi.core.OriginKind  origin,final  java.lang.String  name,final  org.omg.cwm.objectmodel.core.VisibilityKind  visibility,final  boolean  isAbstract,final  boolean  isPrivate,final  java.lang.String  fieldName,final  boolean  attributeOnly,final  com.sap.ip.bi.core.BexDescriptionKind  bexDescription,final  boolean  referencingInfoObject,final  int  length,final  int  outputLength,final  boolean  lowerCaseAllowed,final  com.sap.ip.bi.core.BexMapGeoTypeKind  geoType,final  boolean  hasMasterData,final  com.sap.ip.bi.core.ValueHelpQueryDefinitionKind  valueHelpQueryDefinition,final  com.sap.ip.bi.core.ValueHelpQueryRuntimeKind  valueHelpQueryRuntime,final  java.lang.Boolean  masterDataTimeDependent,final  boolean  usedAsExportDataSource,final  boolean  hasTexts,final  boolean  hasTimeDependentTexts,final  boolean  hasLanguageDependentTexts,final  boolean  hasShortText,final  boolean  hasMiddleText,final  boolean  hasLongText,final  java.lang.String  dataBaseRoutine,final  java.lang.String  numberRangeObject,final  java.lang.Integer  conversionState,final  com.sap.ip.bi.core.PresentationKind  presentationType,final  boolean  documentAttribute,final  boolean  hasVersionDependentHierarchies,final  boolean  hasHierarchies,final  boolean  hasEntirelyTimeDependentHierarchy,final  boolean  hasTimeDependentHierarchy,final  boolean  hasTimeDependentStructure,final  boolean  hasHierarchyPermittedIntervalls,final  boolean  hasHierarchyReserveSign,final  com.sap.ip.bi.core.CharacteristicTypeKind  type,final  java.lang.String  masterDataReadClassName,final  java.lang.Boolean  trexSearchEnabled,final  boolean  uuid,final  boolean  realtimeAnalyticsEnabled,final  com.sap.ip.bi.core.CompoundKind  compoundState,final  java.lang.String  constant,final  java.lang.Boolean  authorizationCheckRelevant,final  java.lang.String  authorizationCheckField) {
    ___checkSingleton();
    // Argument order here must match the Characteristic constructor and the unpacking order in
    // ___createInstance; swapping two values of the same type, such as two Strings or two
    // booleans, would still compile and store them in the wrong attributes.
    com.sap.ip.bi.core.Characteristic ro = new com.sap.ip.bi.core.impl.Characteristic(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, length, outputLength, lowerCaseAllowed, geoType, hasMasterData, valueHelpQueryDefinition, valueHelpQueryRuntime, masterDataTimeDependent, usedAsExportDataSource, hasTexts, hasTimeDependentTexts, hasLanguageDependentTexts, hasShortText, hasMiddleText, hasLongText, dataBaseRoutine, numberRangeObject, conversionState, presentationType, documentAttribute, hasVersionDependentHierarchies, hasHierarchies, hasEntirelyTimeDependentHierarchy, hasTimeDependentHierarchy, hasTimeDependentStructure, hasHierarchyPermittedIntervalls, hasHierarchyReserveSign, type, masterDataReadClassName, trexSearchEnabled, uuid, realtimeAnalyticsEnabled, compoundState, constant, authorizationCheckRelevant, authorizationCheckField);
    // Registration comes after construction, so an exception from the constructor leaves nothing
    // added to the repository.
    ___addToRepository(ro);
    
    return ro;
  }

  /**
   * Answers false, declaring Characteristic a type that may have many instances; each factory here
   * calls ___checkSingleton before creating one.
   */
  protected boolean isSingleton() {
    return false;
  }

  /**
   * Answers false, declaring Characteristic concrete, which matches the factories here
   * constructing impl.Characteristic directly.
   */
  protected boolean isAbstract() {
    return false;
  }

  /**
   * Reflective entry point that turns a positional argument list into a new Characteristic.
   * Elements are matched to parameters purely by position, in the order of the sixty-argument
   * createCharacteristic. A fifty-nine-element list fails on its length before any value is
   * inspected.
   */
  protected javax.jmi.reflect.RefObject ___createInstance(final java.util.List args) {
    // Runs the connection check before any argument is examined.
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // Null is tested first, so the size call never runs on a null list; size below one is the
    // empty-list case.
    if (args == null || args.size() < 1) {
      return createCharacteristic();
    }
    else {
      // Size zero already returned above, so args.size() > 0 always holds here and this rejects
      // every size except sixty: sixty-one values fail just as fifty-nine do, with a
      // TypeMismatchException whose details are all null.
      if (args.size() > 0 && args.size() != 60 ) {
        throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
      }
      /* check the type of every argument before any of them is used */
      java.util.Iterator iter = args.iterator();
      // Any element may be null in this pass; a non-null value must be an instance of the expected
      // type, and the first mismatch throws with that type as the expected class.
      java.lang.Object arg = null;
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      // Position 5, generated, must be a Boolean. It is later unboxed with booleanValue(), so a
      // null here passes this check but throws NullPointerException in the unpacking pass;
      // correctConstructorArgs replaces such nulls with false.
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.OriginKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.BexDescriptionKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.BexDescriptionKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      // Positions 25 and 26, length and outputLength, are the only Integer values later unboxed to
      // int; a null at either fails at intValue() unless correctConstructorArgs has put 0 there.
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Integer)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Integer)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.BexMapGeoTypeKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.BexMapGeoTypeKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.ValueHelpQueryDefinitionKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ValueHelpQueryDefinitionKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.ValueHelpQueryRuntimeKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ValueHelpQueryRuntimeKind.class, null, null);
        }
      }
      // Position 32, masterDataTimeDependent, is kept as a Boolean object all the way to the
      // factory, so null survives unchanged.
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      // Position 42, conversionState, stays a java.lang.Integer, so unlike length and outputLength
      // it may be null.
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Integer)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.PresentationKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.PresentationKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.CharacteristicTypeKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.CharacteristicTypeKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      // Position 54, trexSearchEnabled, is a wrapper Boolean and may be null; positions 55 and 56
      // after it are unboxed to boolean and must not be.
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof com.sap.ip.bi.core.CompoundKind)) {
          throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.CompoundKind.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      // Position 59, authorizationCheckRelevant, is likewise a wrapper and may be null; position
      // 60, checked last, must be a String or null.
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.Boolean)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        }
      }
      arg = iter.next();
      if (arg != null) {
        if (!(arg instanceof java.lang.String)) {
          throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
      }
      // A fresh iterator restarts at the first element. All sixty values have passed their type
      // checks by now, so every cast below succeeds and the only failure left is unboxing a null
      // into a primitive.
      iter = args.iterator();
      java.lang.String textShort_ = (java.lang.String)iter.next();
      java.lang.String textLong_ = (java.lang.String)iter.next();
      com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
      java.lang.String originalLanguage_ = (java.lang.String)iter.next();
      // booleanValue() here and on the other primitive fields needs a non-null element; for
      // example, a null at position 5 throws NullPointerException rather than
      // TypeMismatchException.
      boolean generated_ = ((java.lang.Boolean)iter.next()).booleanValue();
      java.lang.String contentRelease_ = (java.lang.String)iter.next();
      java.lang.String contentTimeStamp_ = (java.lang.String)iter.next();
      java.lang.String componentBct_ = (java.lang.String)iter.next();
      java.lang.String lastChangeAt_ = (java.lang.String)iter.next();
      com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
      com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
      java.lang.String owner_ = (java.lang.String)iter.next();
      java.lang.String icon_ = (java.lang.String)iter.next();
      java.lang.String queryElementType_ = (java.lang.String)iter.next();
      java.lang.String techname_ = (java.lang.String)iter.next();
      com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
      java.lang.String name_ = (java.lang.String)iter.next();
      org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
      boolean isAbstract_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean isPrivate_ = ((java.lang.Boolean)iter.next()).booleanValue();
      java.lang.String fieldName_ = (java.lang.String)iter.next();
      boolean attributeOnly_ = ((java.lang.Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.BexDescriptionKind bexDescription_ = (com.sap.ip.bi.core.BexDescriptionKind)iter.next();
      boolean referencingInfoObject_ = ((java.lang.Boolean)iter.next()).booleanValue();
      // intValue() applies no range check, so a negative length or output length passes through to
      // the factory as given.
      int length_ = ((java.lang.Integer)iter.next()).intValue();
      int outputLength_ = ((java.lang.Integer)iter.next()).intValue();
      boolean lowerCaseAllowed_ = ((java.lang.Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.BexMapGeoTypeKind geoType_ = (com.sap.ip.bi.core.BexMapGeoTypeKind)iter.next();
      boolean hasMasterData_ = ((java.lang.Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.ValueHelpQueryDefinitionKind valueHelpQueryDefinition_ = (com.sap.ip.bi.core.ValueHelpQueryDefinitionKind)iter.next();
      com.sap.ip.bi.core.ValueHelpQueryRuntimeKind valueHelpQueryRuntime_ = (com.sap.ip.bi.core.ValueHelpQueryRuntimeKind)iter.next();
      // Kept as a wrapper, so a null element reaches the factory as null instead of failing here.
      java.lang.Boolean masterDataTimeDependent_ = (java.lang.Boolean)iter.next();
      boolean usedAsExportDataSource_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasTexts_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasTimeDependentTexts_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasLanguageDependentTexts_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasShortText_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasMiddleText_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasLongText_ = ((java.lang.Boolean)iter.next()).booleanValue();
      java.lang.String dataBaseRoutine_ = (java.lang.String)iter.next();
      java.lang.String numberRangeObject_ = (java.lang.String)iter.next();
      java.lang.Integer conversionState_ = (java.lang.Integer)iter.next();
      com.sap.ip.bi.core.PresentationKind presentationType_ = (com.sap.ip.bi.core.PresentationKind)iter.next();
      boolean documentAttribute_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasVersionDependentHierarchies_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasHierarchies_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasEntirelyTimeDependentHierarchy_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasTimeDependentHierarchy_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasTimeDependentStructure_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasHierarchyPermittedIntervalls_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean hasHierarchyReserveSign_ = ((java.lang.Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.CharacteristicTypeKind type_ = (com.sap.ip.bi.core.CharacteristicTypeKind)iter.next();
      java.lang.String masterDataReadClassName_ = (java.lang.String)iter.next();
      java.lang.Boolean trexSearchEnabled_ = (java.lang.Boolean)iter.next();
      boolean uuid_ = ((java.lang.Boolean)iter.next()).booleanValue();
      boolean realtimeAnalyticsEnabled_ = ((java.lang.Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.CompoundKind compoundState_ = (com.sap.ip.bi.core.CompoundKind)iter.next();
      java.lang.String constant_ = (java.lang.String)iter.next();
      java.lang.Boolean authorizationCheckRelevant_ = (java.lang.Boolean)iter.next();
      java.lang.String authorizationCheckField_ = (java.lang.String)iter.next();
      // Delegates to the sixty-argument factory, which runs ___checkSingleton again, constructs
      // the Characteristic and registers it with the repository.
      return 	this. createCharacteristic     (
      textShort_,  textLong_,  tlogo_,  originalLanguage_,  generated_,  contentRelease_,  contentTimeStamp_,  componentBct_,  lastChangeAt_,  objectStatus_,  objectVersion_,  owner_,  icon_,  queryElementType_,  techname_,  origin_,  name_,  visibility_,  isAbstract_,  isPrivate_,  fieldName_,  attributeOnly_,  bexDescription_,  referencingInfoObject_,  length_,  outputLength_,  lowerCaseAllowed_,  geoType_,  hasMasterData_,  valueHelpQueryDefinition_,  valueHelpQueryRuntime_,  masterDataTimeDependent_,  usedAsExportDataSource_,  hasTexts_,  hasTimeDependentTexts_,  hasLanguageDependentTexts_,  hasShortText_,  hasMiddleText_,  hasLongText_,  dataBaseRoutine_,  numberRangeObject_,  conversionState_,  presentationType_,  documentAttribute_,  hasVersionDependentHierarchies_,  hasHierarchies_,  hasEntirelyTimeDependentHierarchy_,  hasTimeDependentHierarchy_,  hasTimeDependentStructure_,  hasHierarchyPermittedIntervalls_,  hasHierarchyReserveSign_,  type_,  masterDataReadClassName_,  trexSearchEnabled_,  uuid_,  realtimeAnalyticsEnabled_,  compoundState_,  constant_,  authorizationCheckRelevant_,  authorizationCheckField_);
    }
  }

   /**
    * Sets the metadata for the type this proxy creates: the qualified name bi.core.Characteristic
    * split into parts, its enclosing package bi.core, the meta-object id and the generator version
    * string. Both constructors call it, so every proxy of this class carries the same values.
    */
   private void ___init() {
     ___generatorVersion = "2.4.0";
     ___qualifiedNameOfType = new java.lang.String[]{"bi","core","Characteristic"};
      // In this class only ___init assigns the meta-object id; set___MofIdMetaObject ignores its
      // argument, so the value stays as set here.
      ___mofIdMetaObject = "E39D859766303032F1BAD898B4307DDA";
      ___qualifiedNameImmediatePackage = new java.lang.String[]{"bi","core"};
  }
   /**
    * Builds a copy bound to the same repository. The new proxy takes this proxy's MMR id first,
    * and ___copy then transfers the base state; ___init has already run in the new proxy's
    * constructor, so the type metadata is set before copying begins.
    */
   public com.sap.ip.mmr.IMMRInstance ___clone() {
     com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.CharacteristicClass(get___Repository());
     mmri.setMmrId(this.getMmrId());
     mmri.___copy(this);
     return mmri;
   }

   /**
    * Answers true unconditionally, so every instance gives callers the same answer.
    */
   public boolean throwsConstraintViolations(){
     return 	true;
  }
   /**
    * Ignores its argument, so the meta-object id keeps the value ___init assigned and no caller
    * can change it through this setter.
    */
   public void    set___MofIdMetaObject(final String metaObject){}

   /**
    * Static, so one map serves every proxy of this class; it stays null until initFeatureConstants
    * first runs. The transient modifier has no effect here, since static fields are never part of
    * an object's serialized form.
    */
   private static transient java.util.Map ___mapFeatureId = null;
  /**
   * Feature ids used as switch cases. initFeatureConstants puts these same constants into
   * ___mapFeatureId.
   */
  public static final int ___FeatureID____description = 0;
  /**
   * Ids must stay distinct because refGetValue and refSetValue use them as case labels; a
   * duplicate label would not compile.
   */
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
 /* Lazily builds the map from feature name to feature id*/
   public void initFeatureConstants() {
    // Only the first call builds the map; later calls find it non-null and return at once. Both
    // reflective accessors call this before each lookup, so neither depends on when a proxy was
    // constructed.
    if(CharacteristicClass.___mapFeatureId == null) {
      // Keys are feature names as callers pass them and values are boxed ids; there are three
      // entries, one per case in the accessors' switches.
      CharacteristicClass.___mapFeatureId = new java.util.HashMap();
      CharacteristicClass.___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
      CharacteristicClass.___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
      CharacteristicClass.___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
    }
  }

/*Set Value for single-valued Attribute or Reference*/
  public void refSetValue(final String featureName,final java.lang.Object value) {
    // Writes one of three class-level features by name. A null name throws InvalidNameException
    // and a name absent from the map throws InvalidCallException; the value is cast to String for
    // every feature, so a value of any other type throws ClassCastException.
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // Ensures the shared map exists before the lookup below; without it the first call would
    // dereference a null map.
    initFeatureConstants();
    java.lang.Integer featureId = ((java.lang.Integer)___mapFeatureId.get(featureName));
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    // Every id in the map has a case here, so default is reached only if the map and this switch
    // fall out of step.
    switch (featureId.intValue()) {
    case ___FeatureID____description:
        this.set___Description((java.lang.String)value);
        break;
    case ___FeatureID____qualifiedNameOfType:
        // The string value is decoded into the qualified-name parts the setter takes; refGetValue
        // applies encodeMmrQualifiedName in the opposite direction.
        this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
        break;
    case ___FeatureID____deployUnit:
        this.set___DeployUnit((java.lang.String)value);
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
    }
  }


/*Get Value for single-valued Attribute or Reference*/
  public java.lang.Object refGetValue(final String featureName) {
    // Reads a class-level feature by name with the same name checks as refSetValue: null throws
    // InvalidNameException, an unknown name throws InvalidCallException.
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = ((java.lang.Integer)___mapFeatureId.get(featureName));
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
    // Each case assigns this before its break, so it is null only when the selected getter returns
    // null.
    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {
    case ___FeatureID____description:
        oReturn = this.get___Description();
        break;
    case ___FeatureID____qualifiedNameOfType:
        // The qualified name is held as parts and returned as one encoded String, the form
        // refSetValue expects for this feature.
        oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
        break;
    case ___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit();
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
    }
    return oReturn;
  }


  /*Invoke an Operation*/
  public java.lang.Object refInvokeOperation(final java.lang.String requestedOperation,final  java.util.List args) throws javax.jmi.reflect.RefException{
    // The connection check still runs, but for any operation name and arguments the result is null
    // and args is never read.
    assertConnectionOpen("refInvokeOperation(...)");
    java.lang.Object oReturn = null;
    //assume no operations
    return oReturn;
  }

   @Override
   public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // All copying is done by the base class; this class declares no instance fields of its own to
    // transfer.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Characteristic) {
    }
   }
  /**
   * Returns null for every enum name and literal name; no lookup takes place.
   */
  public javax.jmi.reflect.RefEnum refGetEnum(final java.lang.String  enumName, final java.lang.String  name) {
    javax.jmi.reflect.RefEnum re = null; 
      
    return re;
  } 
  
  /**
   * Returns null for every struct name; args is not read and no TypeMismatchException is raised
   * here.
   */
  public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String  structName, java.util.List args) throws javax.jmi.reflect.TypeMismatchException {
    javax.jmi.reflect.RefStruct rs = null; 
      
    return rs;
  } 
  
 /* Copies the arguments, replacing missing primitive values by their defaults*/
 protected java.util.List correctConstructorArgs(final java.util.List  args) {
    // A null list stays null, which ___createInstance then treats as the no-argument case.
    if (args == null) {
      return null;
    }
    // Copies into a new ArrayList, leaving the caller's list untouched. Each step takes at most
    // one element and is guarded by hasNext, so a short list yields an equally short copy and
    // elements past the sixtieth are dropped; a three-element list gives a three-element copy,
    // which ___createInstance still rejects as not sixty.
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
// Position 5 is unboxed to a primitive boolean by ___createInstance, so a null here becomes
// Boolean false; the same rule applies at each defaulted position below.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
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
// Position 17, name, is copied as is: a null stays null, just as the plain copy steps would leave
// it.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(null);
    } else {
        list.add(o);
    }
}
if (i.hasNext()) { 
    list.add(i.next());
}
// Positions 19 and 20, isAbstract and isPrivate, default to false when null.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()) { 
    list.add(i.next());
}
// Positions 22 and 24, attributeOnly and referencingInfoObject, default to false, while positions
// 21 and 23 are copied unchanged.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()) { 
    list.add(i.next());
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
// Positions 25 and 26, length and outputLength, default to Integer 0 when null, matching their
// unboxing to int.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Integer(0));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Integer(0));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()) { 
    list.add(i.next());
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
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
// Positions 33 through 39, the export flag and the six text flags, each default to false when
// null.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
// Positions 40 to 43 are copied unchanged; conversionState at 42 is a wrapper, so its null is
// kept.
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
// Positions 44 through 51, documentAttribute and the seven hierarchy flags, each default to false
// when null.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
// Positions 52 to 54 are copied unchanged, leaving a null trexSearchEnabled in place since that
// parameter is a wrapper.
if (i.hasNext()) { 
    list.add(i.next());
}
if (i.hasNext()) { 
    list.add(i.next());
}
if (i.hasNext()) { 
    list.add(i.next());
}
// Positions 55 and 56, uuid and realtimeAnalyticsEnabled, default to false when null.
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
if (i.hasNext()){
    java.lang.Object o = i.next();
    if (o == null) {
        list.add(new java.lang.Boolean(false));
    } else {
        list.add(o);
    }
}
// The last four positions, compoundState through authorizationCheckField, are copied unchanged;
// authorizationCheckRelevant at 59 may stay null.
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
    // The result has the input's length, up to sixty, with nulls at primitive positions filled;
    // for example, a null at position 25 becomes 0.
    return list;
  }
   /**
	 * adds all transient fields for this class
	 */
  @Override
  protected void ___getFieldsTransient(java.util.Set transientFields) {
  // The base class adds its names first, then this class adds eight more; a name already present
  // is not added twice, since the collection is a Set.
  super.___getFieldsTransient(transientFields);
  transientFields.add("compoundState");
  transientFields.add("geoAttribute");
  transientFields.add("infoArea");
  transientFields.add("checkDataStore");
  transientFields.add("currencyAttribute");
  transientFields.add("baseUnitOfMeasure");
  transientFields.add("unitsOfMeasure");
  transientFields.add("applicationComponent");
  }
}
