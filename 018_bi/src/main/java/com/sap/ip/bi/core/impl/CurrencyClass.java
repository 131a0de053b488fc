/*
 * Serves as the reflective class proxy for Currency objects in a metadata repository, following
 * the javax.jmi.reflect class-proxy contract. New instances come from a typed 56-argument factory,
 * a no-argument factory, or a generic argument list that ___createInstance checks by position and
 * then hands to the typed factory; each path builds a Currency bound to this proxy's repository
 * and registers it before returning it. The proxy's own three features (___description,
 * ___qualifiedNameOfType, ___deployUnit) are read and written by name through refGetValue and
 * refSetValue. Those names are looked up in a static map that initFeatureConstants builds on first
 * use and that all proxies share. correctConstructorArgs rewrites an argument list so that nulls
 * at primitive positions become false or 0.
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
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/*#######################################################################################################################################
 **
 **   start constructors
 **
 **#######################################################################################################################################*/
public class CurrencyClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.CurrencyClass {
  /**
   * Fixed serial version, so serialized proxies stay readable while this value is unchanged.
   */
  static final long serialVersionUID = 1882086343L;
  
  /**
   * Both constructors end in ___init, so every proxy carries the same type name, package name and
   * meta-object id, whichever constructor built it.
   */
  public CurrencyClass( ) {
    super();
    ___init();
  }
  
  
  /**
   * 
   * @param Repository - Repository of mmr instance
   */
    public CurrencyClass(IRepository Repository)
  {
      // The repository goes to the supertype, and the factories read it back through
      // get___Repository when they build and register each Currency.
      super(Repository);
      ___init();
  }
  
  /**
   * Builds an instance with every attribute left unset. It is also what ___createInstance falls
   * back to when given a null or empty argument list.
   */
  public com.sap.ip.bi.core.Currency createCurrency() {
    // Fails before anything is created if the connection is closed; the string only names the
    // calling method for the check.
    assertConnectionOpen("createCurrency");
    ___checkSingleton(  );
    RefObject instance;
    // The unqualified Currency is the type in this same package, because nothing imports a type of
    // that name; it is cast to the interface of the same name on return.
    instance = new Currency(
            get___Repository());


    // Registration comes before the return, so the caller never holds an instance the repository
    // does not know.
    ___addToRepository(instance);
    return (com.sap.ip.bi.core.Currency) instance;
  }
  /**
   * Parameter order here is the contract for the reflective path: ___createInstance reads its list
   * in this order, and correctConstructorArgs keys its defaults to the same positions.
   * masterDataTimeDependent_, conversionState_ and trexSearchEnabled_ are the three wrapper
   * parameters and may be null; all other boolean and int parameters are primitives.
   */
  public com.sap.ip.bi.core.Currency createCurrency(String textShort_
                , String textLong_
                , TlogoKind tlogo_
                , String originalLanguage_
                , boolean generated_
                , String contentRelease_
                , String contentTimeStamp_
                , String componentBct_
                , String lastChangeAt_
                , ObjectStatusKind objectStatus_
                , ObjectVersionKind objectVersion_
                , String owner_
                , String icon_
                , String queryElementType_
                , String techname_
                , OriginKind origin_
                , String name_
                , VisibilityKind visibility_
                , boolean isAbstract_
                , boolean isPrivate_
                , String fieldName_
                , boolean attributeOnly_
                , BexDescriptionKind bexDescription_
                , boolean referencingInfoObject_
                , int length_
                , int outputLength_
                , boolean lowerCaseAllowed_
                , BexMapGeoTypeKind geoType_
                , boolean hasMasterData_
                , ValueHelpQueryDefinitionKind valueHelpQueryDefinition_
                , ValueHelpQueryRuntimeKind valueHelpQueryRuntime_
                , Boolean masterDataTimeDependent_
                , boolean usedAsExportDataSource_
                , boolean hasTexts_
                , boolean hasTimeDependentTexts_
                , boolean hasLanguageDependentTexts_
                , boolean hasShortText_
                , boolean hasMiddleText_
                , boolean hasLongText_
                , String dataBaseRoutine_
                , String numberRangeObject_
                , java.lang.Integer conversionState_
                , PresentationKind presentationType_
                , boolean documentAttribute_
                , boolean hasVersionDependentHierarchies_
                , boolean hasHierarchies_
                , boolean hasEntirelyTimeDependentHierarchy_
                , boolean hasTimeDependentHierarchy_
                , boolean hasTimeDependentStructure_
                , boolean hasHierarchyPermittedIntervalls_
                , boolean hasHierarchyReserveSign_
                , CharacteristicTypeKind type_
                , String masterDataReadClassName_
                , Boolean trexSearchEnabled_
                , boolean uuid_
                , boolean realtimeAnalyticsEnabled_
                
                            ){
    // No connection check is made here; ___createInstance makes one before delegating, so a direct
    // caller gets only the singleton check.
    ___checkSingleton(  );
    RefObject instance;
    instance = new Currency(
            get___Repository()

                                    ,textShort_
                                    ,textLong_
                                    ,tlogo_
                                    ,originalLanguage_
                                    ,generated_
                                    ,contentRelease_
                                    ,contentTimeStamp_
                                    ,componentBct_
                                    ,lastChangeAt_
                                    ,objectStatus_
                                    ,objectVersion_
                                    ,owner_
                                    ,icon_
                                    ,queryElementType_
                                    ,techname_
                                    ,origin_
                                    ,name_
                                    ,visibility_
                                    ,isAbstract_
                                    ,isPrivate_
                                    ,fieldName_
                                    ,attributeOnly_
                                    ,bexDescription_
                                    ,referencingInfoObject_
                                    ,length_
                                    ,outputLength_
                                    ,lowerCaseAllowed_
                                    ,geoType_
                                    ,hasMasterData_
                                    ,valueHelpQueryDefinition_
                                    ,valueHelpQueryRuntime_
                                    ,masterDataTimeDependent_
                                    ,usedAsExportDataSource_
                                    ,hasTexts_
                                    ,hasTimeDependentTexts_
                                    ,hasLanguageDependentTexts_
                                    ,hasShortText_
                                    ,hasMiddleText_
                                    ,hasLongText_
                                    ,dataBaseRoutine_
                                    ,numberRangeObject_
                                    ,conversionState_
                                    ,presentationType_
                                    ,documentAttribute_
                                    ,hasVersionDependentHierarchies_
                                    ,hasHierarchies_
                                    ,hasEntirelyTimeDependentHierarchy_
                                    ,hasTimeDependentHierarchy_
                                    ,hasTimeDependentStructure_
                                    ,hasHierarchyPermittedIntervalls_
                                    ,hasHierarchyReserveSign_
                                    ,type_
                                    ,masterDataReadClassName_
                                    ,trexSearchEnabled_
                                    ,uuid_
                                    ,realtimeAnalyticsEnabled_
                        );


    // As in the no-argument factory, the instance is registered in the repository before it is
    // handed back.
    ___addToRepository(instance);
    return (com.sap.ip.bi.core.Currency) instance; 
  }
    
    
    
    
    

  /**
   * overrides supertype    
   *
   * {@inheritDoc}
   */

  protected boolean isSingleton() {
    // Reports to the supertype that this class is not a singleton; both factories still call
    // ___checkSingleton before each creation.
    return false;
  }

  /**
   * overrides supertype    
   *
   * {@inheritDoc}
   */

  protected boolean isAbstract() {
    // The class is concrete, which is what lets the factories here create instances of it.
    return false;
  }

  /**
   * overrides supertype
   *
   * {@inheritDoc}
   */

  protected RefObject ___createInstance(List args) {
    // Turns a generic argument list into a call of the typed factory. It runs two passes over the
    // list: the first only checks each element's type, and the second casts and unpacks, so no
    // cast runs before every position has passed its check.
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton(  );
    // A null or empty list means "no attributes", so the bare factory is used, and it repeats the
    // connection and singleton checks.
    if (args == null || args.size() < 1) return createCurrency();
    // Any other length must match the 56 factory parameters exactly. A list of 55 or of 57
    // elements is rejected here with a type mismatch that names no type.
    if (args.size() > 0 && args.size() != 56)
       throw new TypeMismatchException(null, null, null);
    // The length was just fixed at 56, so the 56 calls to next in this pass cannot run past the
    // end of the list.
    Iterator iterator = args.iterator();
    java.lang.Object o;
    o = null;
    o = iterator.next();
    // Each check lets null through and rejects only a non-null value of the wrong type, naming the
    // expected class. For example, a String at position 5 fails with Boolean.class.
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof TlogoKind )) {
      throw new TypeMismatchException(TlogoKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    // Primitive boolean parameters are checked against the wrapper Boolean, since list elements
    // are objects.
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof ObjectStatusKind )) {
      throw new TypeMismatchException(ObjectStatusKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof ObjectVersionKind )) {
      throw new TypeMismatchException(ObjectVersionKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof OriginKind )) {
      throw new TypeMismatchException(OriginKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof VisibilityKind )) {
      throw new TypeMismatchException(VisibilityKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof BexDescriptionKind )) {
      throw new TypeMismatchException(BexDescriptionKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    // Positions 25 and 26 (length_ and outputLength_) must be Integer instances; a Long or Short
    // of the same value is rejected.
    if (o != null && !(o instanceof java.lang.Integer )) {
      throw new TypeMismatchException(java.lang.Integer.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof java.lang.Integer )) {
      throw new TypeMismatchException(java.lang.Integer.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof BexMapGeoTypeKind )) {
      throw new TypeMismatchException(BexMapGeoTypeKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof ValueHelpQueryDefinitionKind )) {
      throw new TypeMismatchException(ValueHelpQueryDefinitionKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof ValueHelpQueryRuntimeKind )) {
      throw new TypeMismatchException(ValueHelpQueryRuntimeKind.class, null, null);
    }
    o = iterator.next();
    // Position 32 belongs to masterDataTimeDependent_, a wrapper parameter, so a null here travels
    // through to the factory unchanged.
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    // Position 42 (conversionState_) is kept as an Integer object, so null is a valid value all
    // the way through.
    if (o != null && !(o instanceof java.lang.Integer )) {
      throw new TypeMismatchException(java.lang.Integer.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof PresentationKind )) {
      throw new TypeMismatchException(PresentationKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof CharacteristicTypeKind )) {
      throw new TypeMismatchException(CharacteristicTypeKind.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof String )) {
      throw new TypeMismatchException(String.class, null, null);
    }
    o = iterator.next();
    // Position 54 is trexSearchEnabled_, the last wrapper parameter; positions 55 and 56 are
    // primitive booleans.
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    o = iterator.next();
    if (o != null && !(o instanceof Boolean )) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    // A fresh iterator starts the second pass at position 1, because the first pass has used up
    // the old one.
    iterator = args.iterator();
    String textShort_;
    textShort_ = (String) iterator.next();
    String textLong_;
    textLong_ = (String) iterator.next();
    TlogoKind tlogo_;
    tlogo_ = (TlogoKind) iterator.next();
    String originalLanguage_;
    originalLanguage_ = (String) iterator.next();
    boolean generated_;
    // Assigning a Boolean to a primitive unboxes it, so a null that passed the first pass at a
    // primitive position throws NullPointerException here. correctConstructorArgs is the code that
    // replaces those nulls with false or 0.
    generated_ = (Boolean) iterator.next();
    String contentRelease_;
    contentRelease_ = (String) iterator.next();
    String contentTimeStamp_;
    contentTimeStamp_ = (String) iterator.next();
    String componentBct_;
    componentBct_ = (String) iterator.next();
    String lastChangeAt_;
    lastChangeAt_ = (String) iterator.next();
    ObjectStatusKind objectStatus_;
    objectStatus_ = (ObjectStatusKind) iterator.next();
    ObjectVersionKind objectVersion_;
    objectVersion_ = (ObjectVersionKind) iterator.next();
    String owner_;
    owner_ = (String) iterator.next();
    String icon_;
    icon_ = (String) iterator.next();
    String queryElementType_;
    queryElementType_ = (String) iterator.next();
    String techname_;
    techname_ = (String) iterator.next();
    OriginKind origin_;
    origin_ = (OriginKind) iterator.next();
    String name_;
    name_ = (String) iterator.next();
    VisibilityKind visibility_;
    visibility_ = (VisibilityKind) iterator.next();
    boolean isAbstract_;
    isAbstract_ = (Boolean) iterator.next();
    boolean isPrivate_;
    isPrivate_ = (Boolean) iterator.next();
    String fieldName_;
    fieldName_ = (String) iterator.next();
    boolean attributeOnly_;
    attributeOnly_ = (Boolean) iterator.next();
    BexDescriptionKind bexDescription_;
    bexDescription_ = (BexDescriptionKind) iterator.next();
    boolean referencingInfoObject_;
    referencingInfoObject_ = (Boolean) iterator.next();
    int length_;
    // Integer is unboxed to int here; a null at position 25 or 26 fails the same way a null
    // Boolean does.
    length_ = (java.lang.Integer) iterator.next();
    int outputLength_;
    outputLength_ = (java.lang.Integer) iterator.next();
    boolean lowerCaseAllowed_;
    lowerCaseAllowed_ = (Boolean) iterator.next();
    BexMapGeoTypeKind geoType_;
    geoType_ = (BexMapGeoTypeKind) iterator.next();
    boolean hasMasterData_;
    hasMasterData_ = (Boolean) iterator.next();
    ValueHelpQueryDefinitionKind valueHelpQueryDefinition_;
    valueHelpQueryDefinition_ = (ValueHelpQueryDefinitionKind) iterator.next();
    ValueHelpQueryRuntimeKind valueHelpQueryRuntime_;
    valueHelpQueryRuntime_ = (ValueHelpQueryRuntimeKind) iterator.next();
    Boolean masterDataTimeDependent_;
    // This local is declared as a Boolean object, so no unboxing occurs and null passes through.
    masterDataTimeDependent_ = (Boolean) iterator.next();
    boolean usedAsExportDataSource_;
    usedAsExportDataSource_ = (Boolean) iterator.next();
    boolean hasTexts_;
    hasTexts_ = (Boolean) iterator.next();
    boolean hasTimeDependentTexts_;
    hasTimeDependentTexts_ = (Boolean) iterator.next();
    boolean hasLanguageDependentTexts_;
    hasLanguageDependentTexts_ = (Boolean) iterator.next();
    boolean hasShortText_;
    hasShortText_ = (Boolean) iterator.next();
    boolean hasMiddleText_;
    hasMiddleText_ = (Boolean) iterator.next();
    boolean hasLongText_;
    hasLongText_ = (Boolean) iterator.next();
    String dataBaseRoutine_;
    dataBaseRoutine_ = (String) iterator.next();
    String numberRangeObject_;
    numberRangeObject_ = (String) iterator.next();
    java.lang.Integer  conversionState_;
    // Declared as Integer rather than int, matching the factory's wrapper parameter, so null is
    // allowed.
    conversionState_ = (java.lang.Integer) iterator.next();
    PresentationKind presentationType_;
    presentationType_ = (PresentationKind) iterator.next();
    boolean documentAttribute_;
    documentAttribute_ = (Boolean) iterator.next();
    boolean hasVersionDependentHierarchies_;
    hasVersionDependentHierarchies_ = (Boolean) iterator.next();
    boolean hasHierarchies_;
    hasHierarchies_ = (Boolean) iterator.next();
    boolean hasEntirelyTimeDependentHierarchy_;
    hasEntirelyTimeDependentHierarchy_ = (Boolean) iterator.next();
    boolean hasTimeDependentHierarchy_;
    hasTimeDependentHierarchy_ = (Boolean) iterator.next();
    boolean hasTimeDependentStructure_;
    hasTimeDependentStructure_ = (Boolean) iterator.next();
    boolean hasHierarchyPermittedIntervalls_;
    hasHierarchyPermittedIntervalls_ = (Boolean) iterator.next();
    boolean hasHierarchyReserveSign_;
    hasHierarchyReserveSign_ = (Boolean) iterator.next();
    CharacteristicTypeKind type_;
    type_ = (CharacteristicTypeKind) iterator.next();
    String masterDataReadClassName_;
    masterDataReadClassName_ = (String) iterator.next();
    Boolean trexSearchEnabled_;
    // Boolean object, like masterDataTimeDependent_, so a null element stays null.
    trexSearchEnabled_ = (Boolean) iterator.next();
    boolean uuid_;
    uuid_ = (Boolean) iterator.next();
    boolean realtimeAnalyticsEnabled_;
    realtimeAnalyticsEnabled_ = (Boolean) iterator.next();

    RefObject instance;
    // The unpacked values go to the typed factory in list order. That factory does the singleton
    // check again, then builds and registers the instance.
    instance = createCurrency( textShort_
                   ,textLong_
                   ,tlogo_
                   ,originalLanguage_
                   ,generated_
                   ,contentRelease_
                   ,contentTimeStamp_
                   ,componentBct_
                   ,lastChangeAt_
                   ,objectStatus_
                   ,objectVersion_
                   ,owner_
                   ,icon_
                   ,queryElementType_
                   ,techname_
                   ,origin_
                   ,name_
                   ,visibility_
                   ,isAbstract_
                   ,isPrivate_
                   ,fieldName_
                   ,attributeOnly_
                   ,bexDescription_
                   ,referencingInfoObject_
                   ,length_
                   ,outputLength_
                   ,lowerCaseAllowed_
                   ,geoType_
                   ,hasMasterData_
                   ,valueHelpQueryDefinition_
                   ,valueHelpQueryRuntime_
                   ,masterDataTimeDependent_
                   ,usedAsExportDataSource_
                   ,hasTexts_
                   ,hasTimeDependentTexts_
                   ,hasLanguageDependentTexts_
                   ,hasShortText_
                   ,hasMiddleText_
                   ,hasLongText_
                   ,dataBaseRoutine_
                   ,numberRangeObject_
                   ,conversionState_
                   ,presentationType_
                   ,documentAttribute_
                   ,hasVersionDependentHierarchies_
                   ,hasHierarchies_
                   ,hasEntirelyTimeDependentHierarchy_
                   ,hasTimeDependentHierarchy_
                   ,hasTimeDependentStructure_
                   ,hasHierarchyPermittedIntervalls_
                   ,hasHierarchyReserveSign_
                   ,type_
                   ,masterDataReadClassName_
                   ,trexSearchEnabled_
                   ,uuid_
                   ,realtimeAnalyticsEnabled_
        );
    // Returned as a RefObject; the instance was already registered inside the typed factory.
    return instance; 
  }
  /**
   * Sets the type metadata every proxy carries. The qualified name is kept as an array of parts
   * rather than one dotted string.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi","core","Currency" };
    ___mofIdMetaObject = "1C138C43-2E0D-32CF-CC7A-FD01FB90";
    // These are the first two parts of the qualified type name set above, without the final
    // "Currency".
    ___qualifiedNameImmediatePackage = new String[] {"bi","core" };
  }
  
  
/*#######################################################################################################################################
 **
 **   start class methods
 **
 **#######################################################################################################################################//*/
  /**
   * overrides superclass
   *
   * @see IMMRInstance#___clone
   */
  public IMMRInstance ___clone() {    
    // The clone is a new proxy on the same repository, not a field-by-field copy made by the
    // platform.
    IMMRInstance clone =  new CurrencyClass(get___Repository());
    // The mmr id is set before ___copy, so the clone shares its identity with the source before
    // any other state is copied over.
    clone.setMmrId(this.getMmrId());  
    clone.___copy(this);
    return clone; 
  }
  /**
   * 
   * indicates if instances throw constraint violations on set-methods 
   */
    public boolean throwsConstraintViolations() {
      // Always true for this class.
      return true;
  }
    /**
     * 
     * Ignored; the mofId of the class-metaObject is fixed in ___init.
     */     
    public void set___MofIdMetaObject(String mofId) {
    }

  /**
   * Static, so one map serves every proxy in the class loader. It stays null until the first
   * refSetValue or refGetValue call runs initFeatureConstants.
   */
  private static transient Map ___mapFeatureId = null;
  /**
   * These three ids are both the values stored in the map and the switch labels in refSetValue and
   * refGetValue, so each name must map to the id of its own case.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  /**
   * Builds the map only on the first call; later calls see it non-null and return without doing
   * anything.
   */
  public  void initFeatureConstants() {
    if ( ___mapFeatureId == null ) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
    } 
  }
    
  /**
   * 
   * 
   * @see javax.jmi.reflect.RefFeatured#refSetValue
   */    
  public void refSetValue(String refNameFeature, java.lang.Object value) {
      // Sets one of the three class-level features by name. A null name raises
      // InvalidNameException, and a name not in the map raises InvalidCallException.
      assertConnectionOpen("refSetValue(...)");
      if (refNameFeature == null)
         throw new InvalidNameException(refNameFeature);
      // Must run before the lookup, because the map is null until built and get on it would
      // otherwise fail.
      initFeatureConstants();
      java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(refNameFeature);
      if (featureId == null)
         throw new InvalidCallException(refNameFeature, null, "refSetValue()");
      switch (((java.lang.Integer)___mapFeatureId.get(refNameFeature)).intValue()) {
          case ___FeatureID____description:         
              // The value is cast without a check, so a non-String value for any of the three
              // features raises ClassCastException.
              set___Description( (String) value );
              break; 
          case ___FeatureID____qualifiedNameOfType:         
              // The qualified name comes in as one string and is decoded into the array form that
              // ___init also uses; refGetValue encodes it back, so a value read there can be
              // written here again.
              set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName( (String) value));
              break; 
          case ___FeatureID____deployUnit:         
              set___DeployUnit( (String) value );
              break; 
          // Reachable only if the map gains a name without a matching case here.
          default :
              throw new InvalidCallException(refNameFeature, null, "refSetValue()");
      }
  }
    
    
    
    
    

  /**
   * 
   * 
   * @see javax.jmi.reflect.RefFeatured#refGetValue
   */
  public java.lang.Object refGetValue(String refNameFeature) {
      // Reads one of the same three features by name, with the same null-name and unknown-name
      // failures as refSetValue.
      assertConnectionOpen("refGetValue(...)");
      if (refNameFeature == null)
         throw new InvalidNameException(refNameFeature);
      initFeatureConstants();
      java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(refNameFeature);
      if (featureId == null)
         throw new InvalidCallException(refNameFeature, null, "refGetValue()");
      java.lang.Object oReturn = null;
      switch (((java.lang.Integer)___mapFeatureId.get(refNameFeature)).intValue()) {
          case ___FeatureID____description:         
              oReturn = get___Description();
              break; 
          case ___FeatureID____qualifiedNameOfType:         
              // Encodes the stored array of name parts into the single-string form that
              // refSetValue accepts.
              oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType());
              break; 
          case ___FeatureID____deployUnit:         
              oReturn = get___DeployUnit();
              break; 
          default :
              throw new InvalidCallException(refNameFeature, null, "refSetValue()");
      }
      return oReturn;
  }
  /** 
   * 
   * 
   * @see javax.jmi.reflect.RefFeatured#refInvokeOperation
   */
  public java.lang.Object refInvokeOperation(String refNameOperation, List argList)
  throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      // Checks the connection, then returns null for every operation name and argument list.
      java.lang.Object return_value = null; //no operations for class exist 
      return return_value; 
  }
  /**
   * overrides superclass
   *
   * @see IMMRInstance#___copy
   */
  @Override
  public void ___copy(IMMRInstance toBeCopied) {
    // The copy is done by the supertype; no field declared in this class is copied here.
    super.___copy(toBeCopied);
    if (toBeCopied instanceof com.sap.ip.bi.core.Currency  ) {
    }
  }
  /** 
   * 
   * 
   * @see javax.jmi.reflect.RefClass#refGetEnum
   */
  public RefEnum refGetEnum(String refNameEnum, String enumLiteralName) {
      // Returns null for every enum name and literal, without a connection check.
      RefEnum refEnum = null;
      return refEnum; 
  }
  /** 
   * 
   * 
   * @see javax.jmi.reflect.RefClass#refCreateStruct
   */
  public RefStruct refCreateStruct(String refNameStruct, List valueList)
  throws TypeMismatchException {
      // Returns null for every struct name and value list, and raises no TypeMismatchException.
      RefStruct refStruct = null;
      return refStruct; 
  }

  /* (non-Javadoc)
   * @see com.sap.ip.mmr.mof14.generic.RefClass#correctConstructorArgs(java.util.List)
   */
  protected List correctConstructorArgs(List originalList){
    // Copies an argument list in factory order. A null at a primitive boolean position becomes
    // false and a null at a primitive int position becomes 0; every other element, null or not, is
    // copied as is. A null list gives null.
    if(originalList == null){
      return null;
    }
    // Results go into a new list, so the caller's list is never changed.
    List result = new ArrayList();
    Iterator iterator = originalList.iterator(); 
    // Positions 1 to 4 are copied unchanged. Each step asks hasNext first, so a short list simply
    // yields a shorter result without an error.
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    // Position 5 (generated_) is the first primitive boolean, so null becomes false.
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    // Position 17 (name_) is a String; null is kept, which is the same result as a plain copy.
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(null);
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) result.add(iterator.next());  
    // Positions 19 and 20 (isAbstract_, isPrivate_) are primitive booleans and default to false.
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    // Positions 25 and 26 (length_, outputLength_) are primitive ints, so null becomes Integer 0.
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new java.lang.Integer(0));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new java.lang.Integer(0));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    // Positions 30 to 32 are copied unchanged. Position 32 is masterDataTimeDependent_, a wrapper,
    // so its null is deliberately kept.
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    // Positions 33 to 39 are all primitive booleans, each defaulting to false.
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    // Positions 40 to 43 are copied unchanged, including conversionState_ at 42, whose parameter
    // is an Integer that may be null.
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    // Positions 44 to 51 are primitive booleans, each defaulting to false.
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    // Positions 52 to 54 are copied unchanged; position 54 is trexSearchEnabled_, a Boolean object
    // that may stay null.
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) result.add(iterator.next());  
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    // Position 56, the last factory parameter. Elements beyond it are never read, so they are
    // dropped from the result.
    if(iterator.hasNext()) {
      java.lang.Object arg = iterator.next();
      if(arg == null){
        result.add(new Boolean(false));
      } else {
        result.add(arg);
      }
    }  
    // The result has as many elements as the input up to 56. For example, [a, b, c, d, null]
    // becomes [a, b, c, d, false]; a 60-element list becomes 56 elements; an empty list stays
    // empty.
    return result;
  }


}
