/*
 * Serves as the class proxy that creates AggregationLevel instances in a repository and exposes
 * three reflective features on itself. Creation goes through the typed createAggregationLevel
 * overloads or through ___createInstance, which checks a positional list of twenty values and
 * forwards them to the full overload. correctConstructorArgs can prepare such lists by turning
 * null booleans into false. refSetValue and refGetValue map a feature name to a numeric id through
 * a static map that initFeatureConstants builds lazily and that every instance shares. Both
 * constructors call ___init to set the type metadata.
 */
package com.sap.ip.bi.planning.impl;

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

public class AggregationLevelClass extends RefClass implements Serializable, IMMRInstance, IRefClass,
                                                               com.sap.ip.bi.planning.AggregationLevelClass
{
  static final long serialVersionUID = 1282658486L;

  public AggregationLevelClass()
  {
    super();
    // ___init runs after the superclass constructor, so the type metadata is set before the new
    // proxy is used.
    ___init();

  }

  public AggregationLevelClass(IRepository repository)
  {
    super(repository);
    ___init();
  }

  /**
   * Creates an AggregationLevel with no attributes set, bound to this proxy's repository, and
   * registers it there before returning it. The connection must be open.
   */
  public com.sap.ip.bi.planning.AggregationLevel createAggregationLevel()
  {
    assertConnectionOpen("createAggregationLevel");
    ___checkSingleton();
    RefObject refObject = new AggregationLevel(this.get___Repository());
    // Constructing the object alone is not enough; ___addToRepository registers it with this
    // proxy's repository before it is handed out.
    this.___addToRepository(refObject);
    return (com.sap.ip.bi.planning.AggregationLevel)refObject;
  }
 
  /**
   * Creates an AggregationLevel with all twenty attributes given in one call. ___createInstance
   * forwards here with the values it unpacked, in this same order, so the parameter order and the
   * positional list order must stay aligned.
   */
  public com.sap.ip.bi.planning.AggregationLevel createAggregationLevel(
          java.lang.String textShort,
          java.lang.String textLong,
          com.sap.ip.bi.core.TlogoKind tlogo,
          java.lang.String originalLanguage,
          boolean generated,
          java.lang.String contentRelease,
          java.lang.String contentTimeStamp,
          java.lang.String componentBct,
          java.lang.String lastChangeAt,
          com.sap.ip.bi.core.ObjectStatusKind objectStatus,
          com.sap.ip.bi.core.ObjectVersionKind objectVersion,
          java.lang.String owner,
          java.lang.String icon,
          java.lang.String queryElementType,
          java.lang.String techname,
          com.sap.ip.bi.core.OriginKind origin,
          java.lang.String name,
          org.omg.cwm.objectmodel.core.VisibilityKind visibility,
          boolean isAbstract,
          com.sap.ip.bi.planning.AggregationLevelType type
          )
  {
    ___checkSingleton();
    RefObject refObject = new AggregationLevel(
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
            type
                );
    ___addToRepository(refObject);
    return (com.sap.ip.bi.planning.AggregationLevel)refObject;
  }

  /**
   * Reports that this type is not a singleton, so more than one AggregationLevel may be created.
   */
  protected boolean isSingleton() {
    return false;
  }

  /**
   * Reports the type as concrete, so instances can be created from it.
   */
  protected boolean isAbstract() {
    return false;
  }

  /**
   * Generic creation entry point that takes attribute values by position, in the order of the full
   * createAggregationLevel overload. A null or empty list creates a bare instance. Any size other
   * than twenty is rejected before any element is read.
   */
  protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args == null || args.size() < 1) {
      return this.createAggregationLevel();
    }
    else
    {
      // args.size() > 0 always holds in this branch, so only the count matters: 19 values throw,
      // and so do 21, even if the first twenty would fit.
      if (args.size() > 0 && args.size() != 20)
      {
        throw new TypeMismatchException(null, null, null);
      }
      // The first pass only validates. Each position may be null or an instance of its declared
      // type, and a mismatch throws TypeMismatchException naming the expected class. No object is
      // created until all twenty positions pass.
      Object arg = null;
      Iterator iter = args.iterator();
      //textShort of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //textLong of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //tlogo of type com.sap.ip.bi.core.TlogoKind
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
      {
          throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
      }
      //originalLanguage of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //generated of type boolean
      arg = iter.next();
      // Boolean positions are checked against the wrapper type because list elements are objects,
      // so callers pass Boolean values here.
      if (arg != null && !(arg instanceof Boolean))
      {
          throw new TypeMismatchException(Boolean.class, null, null);
      }
      //contentRelease of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //contentTimeStamp of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //componentBct of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //lastChangeAt of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //objectStatus of type com.sap.ip.bi.core.ObjectStatusKind
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
      {
          throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
      }
      //objectVersion of type com.sap.ip.bi.core.ObjectVersionKind
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
      {
          throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
      }
      //owner of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //icon of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //queryElementType of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //techname of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //origin of type com.sap.ip.bi.core.OriginKind
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind))
      {
          throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
      }
      //name of type java.lang.String
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
      {
          throw new TypeMismatchException(String.class, null, null);
      }
      //visibility of type org.omg.cwm.objectmodel.core.VisibilityKind
      arg = iter.next();
      if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
      {
          throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
      }
      //isAbstract of type boolean
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
      {
          throw new TypeMismatchException(Boolean.class, null, null);
      }
      //type of type com.sap.ip.bi.planning.AggregationLevelType
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.planning.AggregationLevelType))
      {
          throw new TypeMismatchException(com.sap.ip.bi.planning.AggregationLevelType.class, null, null);
      }
      // The first iterator is exhausted after the checks, so a fresh one reads the values again in
      // the same order for the casts below.
      iter = args.iterator();
      // get parameters from args
      //textShort
      String textShort_ = (String)iter.next();
      //textLong
      String textLong_ = (String)iter.next();
      //tlogo
      com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
      //originalLanguage
      String originalLanguage_ = (String)iter.next();
      //generated
      boolean generated_ = ((Boolean)iter.next()).booleanValue();
      //contentRelease
      String contentRelease_ = (String)iter.next();
      //contentTimeStamp
      String contentTimeStamp_ = (String)iter.next();
      //componentBct
      String componentBct_ = (String)iter.next();
      //lastChangeAt
      String lastChangeAt_ = (String)iter.next();
      //objectStatus
      com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
      //objectVersion
      com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
      //owner
      String owner_ = (String)iter.next();
      //icon
      String icon_ = (String)iter.next();
      //queryElementType
      String queryElementType_ = (String)iter.next();
      //techname
      String techname_ = (String)iter.next();
      //origin
      com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
      //name
      String name_ = (String)iter.next();
      //visibility
      org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
      //isAbstract
      boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
      //type
      com.sap.ip.bi.planning.AggregationLevelType type_ = (com.sap.ip.bi.planning.AggregationLevelType)iter.next();
      // Delegates to the full overload, which performs the singleton check and registers the new
      // object in the repository.
      return this.createAggregationLevel(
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
              type_
            );
    }
  }

  /**
   * Sets the proxy's identifying metadata: the generator version string, the qualified type name
   * split into the segments bi, planning and AggregationLevel, the meta-object id, and the name
   * path of the enclosing package.
   */
  private void ___init()
  {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[]{"bi", "planning", "AggregationLevel"};
    this.___mofIdMetaObject = "29E3E20BD198CF287ABE6AFE3FC2DCC3";
    this.___qualifiedNameImmediatePackage = new String[]{"bi", "planning"};
  }

  /**
   * Makes a new proxy in the same repository, gives it this object's MMR id, then copies state
   * into it through ___copy. The clone and the original therefore carry the same id.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new AggregationLevelClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Returning true counts this object as constraint-enforcing in checks such as refAddLink of an
   * association. That check rejects a cross-package link only when both ends return true.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignores its argument, so this setter cannot replace the meta-object id set by ___init.
   */
  public void set___MofIdMetaObject(String MofIdMetaObject) {
  }

  /**
   * Maps feature names to the ids below. Because the field is static, one map serves all
   * instances, and it stays null until initFeatureConstants first runs.
   */
  private static transient Map ___mapFeatureId = null;


  /**
   * Feature ids used as switch cases in refSetValue and refGetValue. They must match the values
   * stored in ___mapFeatureId.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;


  public void initFeatureConstants()
  {
    // Builds the map only on the first call; later calls leave it as is. Each of the three names
    // maps to its constant, for example "___deployUnit" to 2.
    if(___mapFeatureId == null)
    {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }

  }

  /**
   * Sets one of three reflective features by name. A null name throws InvalidNameException and an
   * unknown name throws InvalidCallException. Each value is cast to String, so a value of another
   * type fails with ClassCastException.
   */
  public void refSetValue(
    String featureName,
    Object value
  ) {
    assertConnectionOpen("refSetValue(...)");
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }
    // Must run before the lookup, because the map is created lazily and would still be null on the
    // first call.
    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if(featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    // The loop body runs once: the break after the switch leaves it, and the default case throws.
    for ( ;; ) {
      // The Integer id is unboxed for the switch. The earlier null check keeps this from failing.
      switch(featureId)
      {
      case ___FeatureID____description:
        this.set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified type name is held as a String array but exchanged as one String. It is
        // decoded here and encoded again in refGetValue, so the two must stay symmetric.
        this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        this.set___DeployUnit((String)value);
        break;
      default:
        throw new  InvalidCallException(featureName, null, "refSetValue()");
      }
      break;
    }
  }

  /**
   * Reads one of the same three features, with the same null-name and unknown-name checks as
   * refSetValue.
   */
  public Object refGetValue(
    String featureName
  ) {
    assertConnectionOpen("refGetValue(...)");
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if(featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;

    for ( ;; ) {
      switch(featureId)
      {
      case ___FeatureID____description:
        oReturn = this.get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Encodes the String array back into the single-String form that refSetValue accepts.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit();
        break;
      default:
        throw new  InvalidCallException(featureName, null, "refSetValue()");
      }
      break;
    }
    return oReturn;
  }

  /**
   * After confirming the connection is open, returns null for every operation name and argument
   * list.
   */
  public java.lang.Object refInvokeOperation(
    java.lang.String requestedOperation,
    java.util.List args
  ) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  public void ___copy(IMMRInstance o) {
    // All copied state comes from the superclass copy.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.planning.AggregationLevel) {
    }
  }

  /**
   * Returns null for every enum name and literal name.
   */
  public RefEnum refGetEnum(
    String enumName,
    String name
  ) {
    RefEnum refEnum = null;

    return refEnum;
  }

  /**
   * Returns null without reading the struct name or the parameters.
   */
  public RefStruct refCreateStruct(
    String structName,
    List params
  ) throws TypeMismatchException {
    RefStruct refStruct = null;

    return refStruct;
  }

  /**
   * Transforms a parameters list into the format, which can be processed
   * in a generic manner
   */
  protected List correctConstructorArgs(List args) {
    // A null list is returned as null rather than as an empty list.
    if (args == null) {
      return null;
    }
    // Copies up to twenty elements in order into a new list. Elements past the twentieth are
    // dropped and a shorter list stays short: 25 values give 20, and 3 give 3.
    List list = new ArrayList();
    Iterator iterator = args.iterator();
    //textShort of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //textLong of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //tlogo of type com.sap.ip.bi.core.TlogoKind
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //originalLanguage of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //generated of type boolean
    if (iterator.hasNext()) {
      // A null in a boolean position becomes Boolean false, so a later booleanValue() call on it
      // has a value. isAbstract below gets the same treatment.
      Object element = iterator.next();
      if (element == null) {
        list.add(new Boolean(false));
      }
      else {
        list.add(element);
      }
    }
    //contentRelease of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //contentTimeStamp of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //componentBct of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //lastChangeAt of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //objectStatus of type com.sap.ip.bi.core.ObjectStatusKind
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //objectVersion of type com.sap.ip.bi.core.ObjectVersionKind
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //owner of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //icon of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //queryElementType of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //techname of type java.lang.String
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //origin of type com.sap.ip.bi.core.OriginKind
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //name of type java.lang.String
    if (iterator.hasNext()) {
      // Null and non-null names are both copied unchanged.
      Object element = iterator.next();
      if (element == null) {
        list.add(null);
      }
      else {
        list.add(element);
      }
    }
    //visibility of type org.omg.cwm.objectmodel.core.VisibilityKind
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    //isAbstract of type boolean
    if (iterator.hasNext()) {
      Object element = iterator.next();
      if (element == null) {
        list.add(new Boolean(false));
      }
      else {
        list.add(element);
      }
    }
    //type of type com.sap.ip.bi.planning.AggregationLevelType
    if (iterator.hasNext()) {
      list.add(iterator.next());
    }
    return list;
  }

  /**
   * Adds the names infoObjects, infoProvider and type to the set of transient field names that the
   * superclass fills.
   */
  protected void ___getFieldsTransient(java.util.Set aSet) {
    super.___getFieldsTransient(aSet);
    aSet.add("infoObjects");
    aSet.add("infoProvider");
    aSet.add("type");

  }

}
