/*
 * Acts as the class object and factory for Quantity instances in a repository-backed JMI model,
 * building each Quantity and registering it with that repository. Instances come from the
 * no-argument createQuantity, from the 31-parameter createQuantity, or reflectively from
 * ___createInstance, which type-checks a 31-element argument list and unpacks it into the
 * 31-parameter form. A static map, filled once by initFeatureConstants, turns three feature names
 * into int ids, and refSetValue and refGetValue switch on those ids. ___init fills the type
 * metadata in both constructors. correctConstructorArgs replaces nulls at the boolean positions of
 * an argument list with false, so the list can be unboxed by ___createInstance.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.ExceptionalAggregationKind;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.UnitCode;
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

/**
 * Class object for Quantity. It holds no per-Quantity state; everything it creates is attached to
 * the repository returned by get___Repository.
 */
public class QuantityClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.QuantityClass
{

  /**
   * Fixed stream identifier for Java serialization; changing it makes previously serialized
   * instances fail to deserialize with an InvalidClassException.
   */
  static final long serialVersionUID = -219569267L;

  /**
   * Builds the class object without a repository, then runs ___init so the type metadata is set
   * before first use.
   */
  public QuantityClass () {
    super();
    ___init();
  }

  /**
   * Binds the class object to the given repository; every Quantity it later creates is constructed
   * with, and added to, this repository.
   */
  public QuantityClass (IRepository repository) {
    super(repository);
    ___init();
  }

  /**
   * Creates a Quantity with no attribute values after checking that the connection is open, then
   * adds it to the repository before returning it. ___createInstance falls back to this method
   * when it gets no arguments.
   */
  public com.sap.ip.bi.core.Quantity createQuantity () {
    assertConnectionOpen("createQuantity");
    ___checkSingleton();
    com.sap.ip.bi.core.Quantity newQuantity =
      new com.sap.ip.bi.core.impl.Quantity(get___Repository());
    ___addToRepository(newQuantity);
    return newQuantity;
  }

  /**
   * Creates a Quantity with all 31 attributes in one step and adds it to the repository. The
   * boolean parameters are primitives, so callers coming from a list must unbox them first, as
   * ___createInstance does. decimalPlaces is an Integer and may be null.
   */
  public com.sap.ip.bi.core.Quantity createQuantity (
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
    boolean isPrivate,
    String fieldName,
    boolean attributeOnly,
    BexDescriptionKind bexDescription,
    boolean referencingInfoObject,
    boolean cumulativeValue,
    AggregationKind aggregation,
    ExceptionalAggregationKind exceptionalAggregation,
    java.lang.Integer decimalPlaces,
    String presentation,
    boolean maxPrecision,
    UnitCode fixedUnit
  ) {
    ___checkSingleton();
    com.sap.ip.bi.core.Quantity newQuantity =
      new com.sap.ip.bi.core.impl.Quantity(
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
        isAbstract,
        isPrivate,
        fieldName,
        attributeOnly,
        bexDescription,
        referencingInfoObject,
        cumulativeValue,
        aggregation,
        exceptionalAggregation,
        decimalPlaces,
        presentation,
        maxPrecision,
        fixedUnit
      );
    ___addToRepository(newQuantity);
    return newQuantity;
  }

  /**
   * Both flags are false: this class object is neither a singleton nor abstract, so createQuantity
   * may be called any number of times.
   */
  protected boolean isSingleton() {
    return false;
  }

  protected boolean isAbstract() {
    return false;
  }

  /**
   * Reflective creation from an argument list. The elements must follow the parameter order of the
   * 31-parameter createQuantity. All 31 elements are validated first, and only then cast and
   * passed on.
   */
  protected RefObject ___createInstance (List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // A null or empty list means no attributes, so the bare createQuantity is used instead of the
    // full one.
    if (args == null || args.size() < 1)
      return createQuantity();
    // Any other size is rejected. A list of 31 passes, but a list of 30 or 32 throws
    // TypeMismatchException before any element is read.
    if (args.size() > 0 && args.size() != 31)
      throw new TypeMismatchException(
            null,
            null,
            null);
    Iterator iter   = args.iterator();
    java.lang.Object arg = null;
    // check argument # 0
    arg = iter.next();
    // First pass: each element may be null or an instance of the expected type. A mismatch throws
    // TypeMismatchException carrying the expected class. For example, an Integer at position 0
    // fails here with String.class.
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 1
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 2
    arg = iter.next();
    if (arg != null && !( arg instanceof TlogoKind ))
      throw new TypeMismatchException(
            TlogoKind.class, null, null);
    // check argument # 3
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 4
    arg = iter.next();
    // Positions 4, 18, 19, 21, 23, 24 and 29 expect Boolean. These are the same positions that
    // correctConstructorArgs defaults to false when they are null.
    if (arg != null && !( arg instanceof Boolean ))
      throw new TypeMismatchException(
            Boolean.class, null, null);
    // check argument # 5
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 6
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 7
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 8
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 9
    arg = iter.next();
    if (arg != null && !( arg instanceof ObjectStatusKind ))
      throw new TypeMismatchException(
            ObjectStatusKind.class, null, null);
    // check argument # 10
    arg = iter.next();
    if (arg != null && !( arg instanceof ObjectVersionKind ))
      throw new TypeMismatchException(
            ObjectVersionKind.class, null, null);
    // check argument # 11
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 12
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 13
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 14
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 15
    arg = iter.next();
    if (arg != null && !( arg instanceof OriginKind ))
      throw new TypeMismatchException(
            OriginKind.class, null, null);
    // check argument # 16
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 17
    arg = iter.next();
    if (arg != null && !( arg instanceof VisibilityKind ))
      throw new TypeMismatchException(
            VisibilityKind.class, null, null);
    // check argument # 18
    arg = iter.next();
    if (arg != null && !( arg instanceof Boolean ))
      throw new TypeMismatchException(
            Boolean.class, null, null);
    // check argument # 19
    arg = iter.next();
    if (arg != null && !( arg instanceof Boolean ))
      throw new TypeMismatchException(
            Boolean.class, null, null);
    // check argument # 20
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 21
    arg = iter.next();
    if (arg != null && !( arg instanceof Boolean ))
      throw new TypeMismatchException(
            Boolean.class, null, null);
    // check argument # 22
    arg = iter.next();
    if (arg != null && !( arg instanceof BexDescriptionKind ))
      throw new TypeMismatchException(
            BexDescriptionKind.class, null, null);
    // check argument # 23
    arg = iter.next();
    if (arg != null && !( arg instanceof Boolean ))
      throw new TypeMismatchException(
            Boolean.class, null, null);
    // check argument # 24
    arg = iter.next();
    if (arg != null && !( arg instanceof Boolean ))
      throw new TypeMismatchException(
            Boolean.class, null, null);
    // check argument # 25
    arg = iter.next();
    if (arg != null && !( arg instanceof AggregationKind ))
      throw new TypeMismatchException(
            AggregationKind.class, null, null);
    // check argument # 26
    arg = iter.next();
    if (arg != null && !( arg instanceof ExceptionalAggregationKind ))
      throw new TypeMismatchException(
            ExceptionalAggregationKind.class, null, null);
    // check argument # 27
    arg = iter.next();
    if (arg != null && !( arg instanceof java.lang.Integer ))
      throw new TypeMismatchException(
            java.lang.Integer.class, null, null);
    // check argument # 28
    arg = iter.next();
    if (arg != null && !( arg instanceof String ))
      throw new TypeMismatchException(
            String.class, null, null);
    // check argument # 29
    arg = iter.next();
    if (arg != null && !( arg instanceof Boolean ))
      throw new TypeMismatchException(
            Boolean.class, null, null);
    // check argument # 30
    arg = iter.next();
    if (arg != null && !( arg instanceof UnitCode ))
      throw new TypeMismatchException(
            UnitCode.class, null, null);
    // Second pass with a fresh iterator, because the first one is exhausted. Since every element
    // has already passed its instanceof check, none of the casts below can throw
    // ClassCastException.
    iter = args.iterator();
    String textShort_ = (String)iter.next();
    String textLong_ = (String)iter.next();
    TlogoKind tlogo_ = (TlogoKind)iter.next();
    String originalLanguage_ = (String)iter.next();
    // The Boolean positions are unboxed with booleanValue, so they must not be null at this point.
    // The null check in the first pass does not cover this; a null here throws
    // NullPointerException.
    boolean generated_ = ((Boolean)iter.next()).booleanValue();
    String contentRelease_ = (String)iter.next();
    String contentTimeStamp_ = (String)iter.next();
    String componentBct_ = (String)iter.next();
    String lastChangeAt_ = (String)iter.next();
    ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
    ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
    String owner_ = (String)iter.next();
    String icon_ = (String)iter.next();
    String queryElementType_ = (String)iter.next();
    String techname_ = (String)iter.next();
    OriginKind origin_ = (OriginKind)iter.next();
    String name_ = (String)iter.next();
    VisibilityKind visibility_ = (VisibilityKind)iter.next();
    boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
    boolean isPrivate_ = ((Boolean)iter.next()).booleanValue();
    String fieldName_ = (String)iter.next();
    boolean attributeOnly_ = ((Boolean)iter.next()).booleanValue();
    BexDescriptionKind bexDescription_ = (BexDescriptionKind)iter.next();
    boolean referencingInfoObject_ = ((Boolean)iter.next()).booleanValue();
    boolean cumulativeValue_ = ((Boolean)iter.next()).booleanValue();
    AggregationKind aggregation_ = (AggregationKind)iter.next();
    ExceptionalAggregationKind exceptionalAggregation_ = (ExceptionalAggregationKind)iter.next();
    // decimalPlaces stays a boxed Integer, so a null here reaches the Quantity constructor
    // unchanged, unlike the boolean values.
    java.lang.Integer decimalPlaces_ = (java.lang.Integer)iter.next();
    String presentation_ = (String)iter.next();
    boolean maxPrecision_ = ((Boolean)iter.next()).booleanValue();
    UnitCode fixedUnit_ = (UnitCode)iter.next();
    // Delegates to the 31-parameter factory, so a reflectively created Quantity is also registered
    // in the repository.
    return createQuantity(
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
      isPrivate_,
      fieldName_,
      attributeOnly_,
      bexDescription_,
      referencingInfoObject_,
      cumulativeValue_,
      aggregation_,
      exceptionalAggregation_,
      decimalPlaces_,
      presentation_,
      maxPrecision_,
      fixedUnit_
    );
  }

  /**
   * Sets the metadata that describes the instance type: the qualified name bi.core.Quantity, its
   * immediate package bi.core, and the metaobject id. It is called from both constructors.
   */
  private void ___init ()
  {
    ___generatorVersion         = "2.4.0";
    ___qualifiedNameOfType      = new String[] { "bi" , "core" , "Quantity" };
    // Fixed metaobject id for this class. set___MofIdMetaObject ignores its argument, so this
    // value stays in place.
    ___mofIdMetaObject          = "6D5ED31B-ACE4-9AEA-3DD9-69EE6FC2";
    ___qualifiedNameImmediatePackage = new String[] { "bi" , "core" };
  }

  /**
   * Copies the object: a new class object on the same repository, given the same mmr id, and then
   * filled through ___copy from this one.
   */
  public IMMRInstance ___clone () {
    IMMRInstance mmri = new com.sap.ip.bi.core.impl.QuantityClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
	  return mmri;
  }

  /**
   * Always reports true to callers that ask whether constraint violations are thrown.
   */
  public boolean throwsConstraintViolations ()
  { return true; }

  /**
   * Accepts and discards the value, leaving the id from ___init unchanged.
   */
  public void set___MofIdMetaObject (String mofIdMetaObject)
  { }


  /**
   * Name-to-id lookup shared by every QuantityClass object. It is filled lazily by
   * initFeatureConstants. It is transient and static, so it is rebuilt on first use after class
   * loading.
   */
  private static transient Map ___mapFeatureId = null;

  /**
   * The three ids 0, 1 and 2 are the case labels in refSetValue and refGetValue, so a new feature
   * needs both a map entry and a case in each switch.
   */
  public static final int ___FeatureID____description = 0;

  public static final int ___FeatureID____qualifiedNameOfType = 1;

  public static final int ___FeatureID____deployUnit = 2;

  /**
   * Builds the map only while the static reference is null. Later calls return without touching
   * it, so the map is filled once per class load.
   */
  public void initFeatureConstants ()
  {
    if (com.sap.ip.bi.core.impl.QuantityClass.___mapFeatureId == null) {
      com.sap.ip.bi.core.impl.QuantityClass.___mapFeatureId = new HashMap();
      com.sap.ip.bi.core.impl.QuantityClass.___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
      com.sap.ip.bi.core.impl.QuantityClass.___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
      com.sap.ip.bi.core.impl.QuantityClass.___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Sets one of the three class-level features by name. A null name throws InvalidNameException,
   * and an unknown name throws InvalidCallException. value is cast to String, so a value of
   * another type throws ClassCastException.
   */
  public void refSetValue (String featureName, java.lang.Object value)
  {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    // Must run before the lookup: the map is null until the first call, and get on it would fail.
    initFeatureConstants();
    java.lang.Integer featureId =
      (java.lang.Integer)com.sap.ip.bi.core.impl.QuantityClass.___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refSetValue()");
    switch (featureId.intValue()) {
      case ___FeatureID____description :
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType :
        // The qualified name is stored as a String array but passed in as one encoded string, so
        // it is decoded here. refGetValue applies the matching encodeMmrQualifiedName, so a value
        // read there can be written back here.
        set___QualifiedNameOfType(
          Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit :
        set___DeployUnit((String)value);
        break;
      default :
        throw new InvalidCallException(featureName, null, "refSetValue()");
    } // end switch
  }

  /**
   * Reads a feature by name. It performs the same null-name and unknown-name checks as
   * refSetValue, and returns the description and deploy unit as stored.
   */
  public java.lang.Object refGetValue (String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    initFeatureConstants();
    java.lang.Integer featureId =
      (java.lang.Integer)com.sap.ip.bi.core.impl.QuantityClass.___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refGetValue()");
    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID____description :
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType :
        // Converts the stored name array back into the single-string form that refSetValue
        // accepts.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
           get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit :
        oReturn = get___DeployUnit();
        break;
      default :
        throw new InvalidCallException(featureName, null, "refSetValue()");
    } // end switch
    return oReturn;
  }

  /**
   * Checks that the connection is open, then returns null for any operation name and any
   * arguments.
   */
  public java.lang.Object refInvokeOperation (String requestedOperation, List args) throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  /**
   * Copies only the state handled by the superclass; the Quantity branch adds nothing for this
   * class object.
   */
  public void ___copy (IMMRInstance o)
  {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Quantity) {
    }
  }
  /**
   * Returns null for every enum name and literal.
   */
  public RefEnum refGetEnum (String enumName, String name) {
	  RefEnum re = null;
	  return re;
  }

  /**
   * Returns null for every struct name and parameter list, without examining params.
   */
  public RefStruct refCreateStruct (String structName, List params)
    throws TypeMismatchException {
	  RefStruct rs = null;
	  return rs;
  }
  /**
   * Copies an argument list for the 31-parameter constructor order, replacing null with false at
   * the Boolean positions 4, 18, 19, 21, 23, 24 and 29. All other elements are copied as they are.
   * Input longer than 31 is cut to 31, and shorter input gives a shorter list. Example: 31
   * elements with null at position 4 come back as 31 elements with false there. A null input
   * returns null, not an empty list.
   */
  protected List correctConstructorArgs (List args) {
    if (args == null) {
      return null;
    } // end if
    List list = new ArrayList();
    Iterator i = args.iterator();
    // parameter 0
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 1
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 2
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 3
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 4
    if (i.hasNext()) {
      // Defaulting to false means ___createInstance can unbox this position without a
      // NullPointerException.
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 5
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 6
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 7
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 8
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 9
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 10
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 11
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 12
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 13
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 14
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 15
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 16
    if (i.hasNext()) {
      // Both branches add the element, so a null at position 16 stays null; only the Boolean
      // positions get a default.
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(null);
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 17
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 18
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 19
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 20
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 21
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 22
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 23
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 24
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 25
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 26
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 27
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 28
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // parameter 29
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else {
        list.add(o);
      } // end if
    } // end if
    // parameter 30
    if (i.hasNext()) {
      list.add(i.next());
    } // end if
    // The result never has more than 31 elements, one per parameter read, because each position
    // reads at most one element.
    return list;
  }

 /**
  * Adds unit and fixedUnit to the transient field names collected by the superclass, so these two
  * names are reported alongside the superclass's own transient fields.
  */
 @Override
protected void ___getFieldsTransient(Set transientFields) {
    super.___getFieldsTransient(transientFields);
	transientFields.add("unit");
	transientFields.add("fixedUnit");
  }
}
