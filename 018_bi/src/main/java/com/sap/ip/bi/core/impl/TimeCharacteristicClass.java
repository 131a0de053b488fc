/*
 * Creates TimeCharacteristic objects, binds each to this proxy's repository and registers it
 * there, either from typed arguments or from a generic list of 56 positional values. For a list,
 * ___createInstance type-checks every position, unboxes the values and hands them to the typed
 * create method; correctConstructorArgs can first turn nulls at primitive positions into false or
 * 0 so that unboxing succeeds. refGetValue and refSetValue reach three proxy-level features by
 * name through a static name-to-id map that all instances share and that is built lazily on first
 * use. Both constructors run ___init after the superclass constructor, so every proxy carries the
 * same type identity fields. ___clone and ___copy duplicate a proxy on the same repository.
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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class TimeCharacteristicClass
  extends RefClass
  implements Serializable,
             IMMRInstance,
             IRefClass,
             com.sap.ip.bi.core.TimeCharacteristicClass{

	/**
	 * Explicit serialization id, so deserialization does not depend on a default id computed from
	 * the class structure.
	 */
	static final long serialVersionUID = 77772912L;

  
  /**
   * Constructor that has no access to a repository.
   */
  public TimeCharacteristicClass(){
    super();
    // Runs after super() in both constructors, so a proxy built with or without a repository
    // carries the same type identity fields.
    ___init();
  }

  /**
   * Constructor that stores the reference to the repository.
   *
   * @param repos instance of the repository
   */
  public TimeCharacteristicClass(IRepository repos){
    super(repos);
    ___init();
  }

  /**
   * Fixed answer for every instance: this proxy is not declared a singleton.
   */
  protected boolean isSingleton(){
    return false;
  }
  
  /**
   * Fixed answer for every instance: this proxy is not declared abstract.
   */
  protected boolean isAbstract(){
    return false;
  }
  
  /**
   * Creates an instance with default attribute values. It fails early if the connection is closed,
   * applies the singleton check, builds the object on this proxy's repository and registers it
   * before returning, so the caller receives an object the repository already holds.
   */
  public com.sap.ip.bi.core.TimeCharacteristic createTimeCharacteristic(){
    assertConnectionOpen ( "createTimeCharacteristic");
    ___checkSingleton();

    RefObject ro = new com.sap.ip.bi.core.impl.TimeCharacteristic(get___Repository());
    ___addToRepository( ro);

    return (com.sap.ip.bi.core.TimeCharacteristic) ro;
  }
  
  /**
   * Uses the same check, build and register path as the no-argument variant, but passes all 56
   * attribute values to the instance constructor in declaration order. It does not call
   * assertConnectionOpen itself; when reached from ___createInstance that check has already run.
   * masterDataTimeDependent, conversionState and trexSearchEnabled are wrapper types and may be
   * null.
   */
  public com.sap.ip.bi.core.TimeCharacteristic createTimeCharacteristic(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, BexDescriptionKind bexDescription, boolean referencingInfoObject, int length, int outputLength, boolean lowerCaseAllowed, BexMapGeoTypeKind geoType, boolean hasMasterData, ValueHelpQueryDefinitionKind valueHelpQueryDefinition, ValueHelpQueryRuntimeKind valueHelpQueryRuntime, Boolean masterDataTimeDependent, boolean usedAsExportDataSource, boolean hasTexts, boolean hasTimeDependentTexts, boolean hasLanguageDependentTexts, boolean hasShortText, boolean hasMiddleText, boolean hasLongText, String dataBaseRoutine, String numberRangeObject, java.lang.Integer conversionState, PresentationKind presentationType, boolean documentAttribute, boolean hasVersionDependentHierarchies, boolean hasHierarchies, boolean hasEntirelyTimeDependentHierarchy, boolean hasTimeDependentHierarchy, boolean hasTimeDependentStructure, boolean hasHierarchyPermittedIntervalls, boolean hasHierarchyReserveSign, CharacteristicTypeKind type, String masterDataReadClassName, Boolean trexSearchEnabled, boolean uuid, boolean realtimeAnalyticsEnabled){
    ___checkSingleton();

    // The argument order must match the instance constructor's parameter order exactly. Many
    // neighbouring parameters share a type (String or boolean), so two swapped values still
    // compile and land in the wrong attributes.
    RefObject ro = new com.sap.ip.bi.core.impl.TimeCharacteristic(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, length, outputLength, lowerCaseAllowed, geoType, hasMasterData, valueHelpQueryDefinition, valueHelpQueryRuntime, masterDataTimeDependent, usedAsExportDataSource, hasTexts, hasTimeDependentTexts, hasLanguageDependentTexts, hasShortText, hasMiddleText, hasLongText, dataBaseRoutine, numberRangeObject, conversionState, presentationType, documentAttribute, hasVersionDependentHierarchies, hasHierarchies, hasEntirelyTimeDependentHierarchy, hasTimeDependentHierarchy, hasTimeDependentStructure, hasHierarchyPermittedIntervalls, hasHierarchyReserveSign, type, masterDataReadClassName, trexSearchEnabled, uuid, realtimeAnalyticsEnabled);
    ___addToRepository( ro);

    return (com.sap.ip.bi.core.TimeCharacteristic) ro;
  }
  
  /**
   * Generic creation entry point. A null or empty list yields a default instance; any other list
   * must hold exactly 56 values in the order of the long createTimeCharacteristic signature. All
   * positions are type-checked first, then read again and unboxed, and the typed overload does the
   * construction and registration.
   */
  protected RefObject ___createInstance(List args){
    assertConnectionOpen ( "___createInstance(...)");

    ___checkSingleton();

    // Example: a list of size 0 skips this block and falls through to the no-argument create. A
    // list of size 55 or 57 throws TypeMismatchException before any element is read.
    if( args != null && args.size() >= 1){
      // a non-empty argument list must supply every constructor argument
      if( args.size() > 0 && args.size() != 56 ){
        throw new TypeMismatchException(null,null,null);
      }

      // First pass: validate the runtime type at each position. null passes every check, so only a
      // non-null value of the wrong class is rejected, with the expected class named in the
      // exception. Because every position is validated before any cast, a bad value at position 56
      // is reported the same way as one at position 1, never as a ClassCastException from the
      // second pass.
      Iterator iter = args.iterator();
      java.lang.Object arg = null;
      
      // Positions 1 and 2 are the short and long texts; position 3 is the tlogo enumeration.
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      // Position 5, generated, must be a Boolean; the second pass unboxes it to a primitive
      // boolean.
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      // Positions 10 and 11 are the object status and object version enumerations.
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      // Position 16 is the origin enumeration and position 17 the name string.
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      // Position 18, visibility, is checked against the CWM VisibilityKind rather than against a
      // type from this package.
      arg = iter.next();
      if( arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind) ){
        throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.BexDescriptionKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.BexDescriptionKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      // Positions 25 and 26, length and outputLength, must be Integer values; they are unboxed to
      // int later.
      arg = iter.next();
      if( arg != null && !(arg instanceof java.lang.Integer) ){
        throw new TypeMismatchException(java.lang.Integer.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof java.lang.Integer) ){
        throw new TypeMismatchException(java.lang.Integer.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      // Position 28 is the geo type, followed by the master-data flag and the two value-help
      // enumerations at 30 and 31.
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.BexMapGeoTypeKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.BexMapGeoTypeKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.ValueHelpQueryDefinitionKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.ValueHelpQueryDefinitionKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.ValueHelpQueryRuntimeKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.ValueHelpQueryRuntimeKind.class,null,null);
      }
      
      // Position 32, masterDataTimeDependent, stays a Boolean object in the second pass, so null
      // is a legal value there.
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      // Positions 40 and 41 are the database routine and number range object strings.
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      // Position 42, conversionState, is likewise kept as a nullable Integer; position 43 is the
      // presentation type.
      arg = iter.next();
      if( arg != null && !(arg instanceof java.lang.Integer) ){
        throw new TypeMismatchException(java.lang.Integer.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.PresentationKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.PresentationKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      // Position 52 is the characteristic type. Positions 53 to 56 follow:
      // masterDataReadClassName, trexSearchEnabled (a nullable Boolean), uuid and
      // realtimeAnalyticsEnabled.
      arg = iter.next();
      if( arg != null && !(arg instanceof com.sap.ip.bi.core.CharacteristicTypeKind) ){
        throw new TypeMismatchException(com.sap.ip.bi.core.CharacteristicTypeKind.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof String) ){
        throw new TypeMismatchException(String.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      arg = iter.next();
      if( arg != null && !(arg instanceof Boolean) ){
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      // Second pass: a fresh iterator restarts at position 1. The casts cannot fail after the
      // checks above. Each booleanValue() or intValue() call dereferences its element, so
      // primitive positions must be non-null; correctConstructorArgs supplies false or 0 at
      // exactly those positions.
      iter = args.iterator();
      String textShort_ = (String)iter.next();
      String textLong_ = (String)iter.next();
      com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
      String originalLanguage_ = (String)iter.next();
      boolean generated_ = ((Boolean)iter.next()).booleanValue();
      String contentRelease_ = (String)iter.next();
      String contentTimeStamp_ = (String)iter.next();
      String componentBct_ = (String)iter.next();
      String lastChangeAt_ = (String)iter.next();
      com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
      com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
      String owner_ = (String)iter.next();
      String icon_ = (String)iter.next();
      String queryElementType_ = (String)iter.next();
      String techname_ = (String)iter.next();
      com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
      String name_ = (String)iter.next();
      org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
      boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
      boolean isPrivate_ = ((Boolean)iter.next()).booleanValue();
      String fieldName_ = (String)iter.next();
      boolean attributeOnly_ = ((Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.BexDescriptionKind bexDescription_ = (com.sap.ip.bi.core.BexDescriptionKind)iter.next();
      boolean referencingInfoObject_ = ((Boolean)iter.next()).booleanValue();
      int length_ = ((java.lang.Integer)iter.next()).intValue();
      int outputLength_ = ((java.lang.Integer)iter.next()).intValue();
      boolean lowerCaseAllowed_ = ((Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.BexMapGeoTypeKind geoType_ = (com.sap.ip.bi.core.BexMapGeoTypeKind)iter.next();
      boolean hasMasterData_ = ((Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.ValueHelpQueryDefinitionKind valueHelpQueryDefinition_ = (com.sap.ip.bi.core.ValueHelpQueryDefinitionKind)iter.next();
      com.sap.ip.bi.core.ValueHelpQueryRuntimeKind valueHelpQueryRuntime_ = (com.sap.ip.bi.core.ValueHelpQueryRuntimeKind)iter.next();
      // Wrapper-typed value is kept as is, so null reaches the constructor unchanged;
      // conversionState and trexSearchEnabled below are handled the same way.
      Boolean masterDataTimeDependent_ = (Boolean)iter.next();
      boolean usedAsExportDataSource_ = ((Boolean)iter.next()).booleanValue();
      boolean hasTexts_ = ((Boolean)iter.next()).booleanValue();
      boolean hasTimeDependentTexts_ = ((Boolean)iter.next()).booleanValue();
      boolean hasLanguageDependentTexts_ = ((Boolean)iter.next()).booleanValue();
      boolean hasShortText_ = ((Boolean)iter.next()).booleanValue();
      boolean hasMiddleText_ = ((Boolean)iter.next()).booleanValue();
      boolean hasLongText_ = ((Boolean)iter.next()).booleanValue();
      String dataBaseRoutine_ = (String)iter.next();
      String numberRangeObject_ = (String)iter.next();
      java.lang.Integer conversionState_ = (java.lang.Integer)iter.next();
      com.sap.ip.bi.core.PresentationKind presentationType_ = (com.sap.ip.bi.core.PresentationKind)iter.next();
      boolean documentAttribute_ = ((Boolean)iter.next()).booleanValue();
      boolean hasVersionDependentHierarchies_ = ((Boolean)iter.next()).booleanValue();
      boolean hasHierarchies_ = ((Boolean)iter.next()).booleanValue();
      boolean hasEntirelyTimeDependentHierarchy_ = ((Boolean)iter.next()).booleanValue();
      boolean hasTimeDependentHierarchy_ = ((Boolean)iter.next()).booleanValue();
      boolean hasTimeDependentStructure_ = ((Boolean)iter.next()).booleanValue();
      boolean hasHierarchyPermittedIntervalls_ = ((Boolean)iter.next()).booleanValue();
      boolean hasHierarchyReserveSign_ = ((Boolean)iter.next()).booleanValue();
      com.sap.ip.bi.core.CharacteristicTypeKind type_ = (com.sap.ip.bi.core.CharacteristicTypeKind)iter.next();
      String masterDataReadClassName_ = (String)iter.next();
      Boolean trexSearchEnabled_ = (Boolean)iter.next();
      boolean uuid_ = ((Boolean)iter.next()).booleanValue();
      boolean realtimeAnalyticsEnabled_ = ((Boolean)iter.next()).booleanValue();
      
      // Delegates to the typed overload, which builds, registers and returns the instance.
      return createTimeCharacteristic( textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isPrivate_, fieldName_, attributeOnly_, bexDescription_, referencingInfoObject_, length_, outputLength_, lowerCaseAllowed_, geoType_, hasMasterData_, valueHelpQueryDefinition_, valueHelpQueryRuntime_, masterDataTimeDependent_, usedAsExportDataSource_, hasTexts_, hasTimeDependentTexts_, hasLanguageDependentTexts_, hasShortText_, hasMiddleText_, hasLongText_, dataBaseRoutine_, numberRangeObject_, conversionState_, presentationType_, documentAttribute_, hasVersionDependentHierarchies_, hasHierarchies_, hasEntirelyTimeDependentHierarchy_, hasTimeDependentHierarchy_, hasTimeDependentStructure_, hasHierarchyPermittedIntervalls_, hasHierarchyReserveSign_, type_, masterDataReadClassName_, trexSearchEnabled_, uuid_, realtimeAnalyticsEnabled_);
    }

    // Reached only for a null or empty argument list.
    return createTimeCharacteristic( );
  }
  
  /**
   * Sets the identity fields for this proxy's type: the qualified type name
   * bi.core.TimeCharacteristic, its enclosing package bi.core, a metaobject id string and the
   * generator version string. set___MofIdMetaObject below ignores its argument, so this is the
   * only place in this class that assigns the id.
   */
  private void ___init() {
    this.___generatorVersion ="2.4.0";
    this.___qualifiedNameOfType = new String[] {"bi","core","TimeCharacteristic"};
    this.___mofIdMetaObject="B2B96460FE6986334A83E2BAD66610A4";
    
    this.___qualifiedNameImmediatePackage = new String[] {"bi","core"};
  }
  
  /**
   * Copies this proxy. The new object is built on the same repository, takes over this object's
   * MMR id and then receives the remaining state through ___copy, so the clone reports the same
   * MMR id as the original.
   */
  public IMMRInstance ___clone(){
    IMMRInstance mmri = new com.sap.ip.bi.core.impl.TimeCharacteristicClass(get___Repository());

    mmri.setMmrId( getMmrId());
    mmri.___copy( this);

    return mmri;
  }
  
  /**
   * Fixed answer for all instances; no instance state is consulted.
   */
  public boolean throwsConstraintViolations(){
    return true;
  }
  
  /**
   * Does nothing. The metaobject id assigned in ___init stays in effect whatever value is passed.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject){
    return;
  }
  
  /* _________________
   *  refObject methods
   */
  
  private static transient Map ___mapFeatureId = null;
  
  /**
   * Ids of the three reflective features, used as values in ___mapFeatureId and as switch labels
   * in refSetValue and refGetValue. Adding a feature needs an id here, a map entry in
   * initFeatureConstants and a case in both switches.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  
  /**
   * Builds the static name-to-id map shared by all instances on the first call; later calls find
   * it non-null and leave it as is. Keys carry the three-underscore prefix, for example
   * "___deployUnit" maps to 2.
   */
  public void initFeatureConstants(){
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put( "___description",new java.lang.Integer( ___FeatureID____description) );
      ___mapFeatureId.put( "___qualifiedNameOfType",new java.lang.Integer( ___FeatureID____qualifiedNameOfType) );
      ___mapFeatureId.put( "___deployUnit",new java.lang.Integer( ___FeatureID____deployUnit) );
    }
  }
  
  /**
   * Sets one of the three reflective features by name. The steps run in a fixed order: a null name
   * throws InvalidNameException, the map is built if needed, an unknown name throws
   * InvalidCallException, and only then is the value cast and stored.
   */
  public void refSetValue(String featureName,java.lang.Object value){
    assertConnectionOpen ( "refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    
    this.initFeatureConstants();
    
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName,null,"refSetValue()");
    }
    
    // Every case casts value to String, so a non-String value ends in ClassCastException; for
    // description and deploy unit a null value reaches the setter as null.
    switch ( featureId.intValue() ) {
      case ___FeatureID____description : 
        this.set___Description( (String)value );
        break;
      case ___FeatureID____qualifiedNameOfType : 
        // The qualified type name is not stored as the given String. Utilities decodes it first,
        // and refGetValue applies encodeMmrQualifiedName when reading it back.
        this.set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String)value) );
        break;
      case ___FeatureID____deployUnit : 
        this.set___DeployUnit( (String)value );
        break;
      default: 
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
  }
  
  /**
   * Reads one reflective feature, with the same null-name and unknown-name checks as refSetValue.
   * Description and deploy unit are returned as stored; the qualified type name is returned in
   * encoded String form.
   */
  public java.lang.Object refGetValue(String featureName){
    assertConnectionOpen ( "refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    
    this.initFeatureConstants();
    
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName,null,"refGetValue()");
    }
    
    java.lang.Object oReturn = null;
    
    // The default branch is only reached if the map holds an id without a matching case; with the
    // three entries above, every id has one.
    switch ( featureId.intValue() ) {
      case ___FeatureID____description : 
        oReturn = this.get___Description( );
        break;
      case ___FeatureID____qualifiedNameOfType : 
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit : 
        oReturn = this.get___DeployUnit( );
        break;
      default: 
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
    
    return oReturn;
  }
  
  /**
   * Checks that the connection is open, then returns null for any operation name and arguments; no
   * operation is dispatched.
   */
  public java.lang.Object refInvokeOperation(String requestedOperation,List args) throws RefException{
    assertConnectionOpen ( "refInvokeOperation(...)");;
    
    return null;
  }
  
  /**
   * All copied state comes from the superclass copy; the type test adds nothing for
   * TimeCharacteristic sources.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.TimeCharacteristic) {
      ;
    }
  }
  
  /**
   * Returns null for every enumeration and literal name; no lookup takes place.
   */
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName,String name){
    javax.jmi.reflect.RefEnum re = null;
    
    return re;
  }
  
  /**
   * Returns null for every struct name and parameter list, without reading params or throwing.
   */
  public javax.jmi.reflect.RefStruct refCreateStruct(String structName,List params) throws TypeMismatchException{
    javax.jmi.reflect.RefStruct rs = null;
    
    return rs;
  }
  
  /**
   * Normalizes a positional constructor argument list. Elements are copied in order, and at the 26
   * positions whose typed parameter is a primitive boolean or int, a null becomes false or 0. Each
   * copy is guarded by hasNext, so a list shorter than 56 yields an equally short result, and
   * elements past the 56th are dropped. Example: null at position 3 stays null, while null at
   * position 5 becomes false.
   */
  protected List correctConstructorArgs(List args) {
    if (args == null) {
      // Null input is returned as null, not as an empty list; an empty list yields an empty list.
      return null;
    }
    List list = new ArrayList();
    Iterator i = args.iterator();
    // Positions 1 to 4 are object-typed and copied unchanged.
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    // Position 5, generated, is a boolean parameter, so null is replaced with false.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    // Positions 6 to 16 are strings and enumerations and are copied unchanged.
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
    // Position 17, name: null is added as null, so this branch copies the element unchanged either
    // way.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add( null );
      } else {
        list.add(o);
      }
    }
    if (i.hasNext())
      list.add(i.next());
    // Positions 19 and 20, isAbstract and isPrivate, default to false.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext())
      list.add(i.next());
    // Positions 22 and 24, attributeOnly and referencingInfoObject, default to false; position 23
    // in between is copied as is.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    // Positions 25 and 26, length and outputLength, are int parameters and default to Integer 0.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new java.lang.Integer(0));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new java.lang.Integer(0));
      } else {
        list.add(o);
      }
    }
    // Position 27, lowerCaseAllowed, and position 29, hasMasterData, default to false; position
    // 28, the geo type, is copied as is.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    // Position 32, masterDataTimeDependent, is a nullable Boolean and is copied without a default.
    if (i.hasNext())
      list.add(i.next());
    // Positions 33 to 39, the export-source and text flags, each default to false.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    // Position 42, conversionState, is a nullable Integer and is copied as is; position 43 follows
    // unchanged.
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    // Positions 44 to 51, the document-attribute and hierarchy flags, each default to false.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    // Positions 52 and 53 are copied as is, and position 54, trexSearchEnabled, is a nullable
    // Boolean, so it gets no default either.
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    // Positions 55 and 56, uuid and realtimeAnalyticsEnabled, default to false.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      }
    }
    // Returns a new list; the input list is only iterated, never modified.
    return list;
  }
  
}
