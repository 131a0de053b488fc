/*
 * Acts as the class proxy that creates InfoSetFieldObject instances in an MMR repository and
 * describes their type. Instances come from two typed create methods, which build an
 * InfoSetFieldObject bound to this proxy's repository and register it through ___addToRepository.
 * The reflective ___createInstance checks a ten-element argument list position by position and
 * then delegates to the typed factory. correctConstructorArgs can normalize such a list by turning
 * null boolean slots into false. Access by feature name covers three features: description,
 * qualified type name and deploy unit. These are resolved through a static name-to-id map that is
 * built on first use.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.bi.relational.InfoSetTableObjectType;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class InfoSetFieldObjectClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.relational.InfoSetFieldObjectClass {

  static final long serialVersionUID = -1908066061L;

  /**
   * Both constructors run ___init after the superclass constructor, so the type's qualified name
   * and meta-object id are set whichever constructor is used.
   */
  public InfoSetFieldObjectClass(){
    super();
    ___init();
  }

  public InfoSetFieldObjectClass(IRepository repository){
    super(repository);
    ___init();
  }

  /**
   * Creates an instance with no attribute values, bound to this proxy's repository, and registers
   * it there before returning it. The cast holds because the object built is an
   * InfoSetFieldObject.
   */
  public com.sap.ip.bi.relational.InfoSetFieldObject createInfoSetFieldObject(){
    assertConnectionOpen("createInfoSetFieldObject");
    ___checkSingleton();
    RefObject ro = new InfoSetFieldObject(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.relational.InfoSetFieldObject)ro;
  }

  /**
   * Passes all ten attribute values straight to the InfoSetFieldObject constructor along with this
   * proxy's repository, then registers the result in that repository before returning it.
   */
  public com.sap.ip.bi.relational.InfoSetFieldObject createInfoSetFieldObject(
    String name,
    VisibilityKind visibility,
    String aliasName,
    InfoSetTableObjectType type,
    String referenceAliasName,
    boolean key,
    boolean bexEnabled,
    boolean additionalField,
    String textLong,
    String internalInfoObjectName){
    ___checkSingleton();
    RefObject ro = new InfoSetFieldObject(
      get___Repository(),
      name,
      visibility,
      aliasName,
      type,
      referenceAliasName,
      key,
      bexEnabled,
      additionalField,
      textLong,
      internalInfoObjectName);
    ___addToRepository(ro);
    return (com.sap.ip.bi.relational.InfoSetFieldObject)ro;
  }

  protected boolean isSingleton(){
    return false;
  }

  protected boolean isAbstract(){
    return false;
  }

  /**
   * A null or empty list falls back to the no-argument factory. Any other list must have exactly
   * ten elements, in the same order as the typed factory's parameters, and each element must be
   * either null or of the declared type. Every position is checked before any value is read, so a
   * bad element in position seven fails before anything is created.
   */
  protected RefObject ___createInstance(List args){
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args == null || args.size() < 1) {
      return createInfoSetFieldObject();
    }

    // Check if construction parameters are fine

    if (args.size() > 0 && args.size() != 10)throw new TypeMismatchException(null, null, null);
    // The size test just above rejects, for example, a nine-element list with a
    // TypeMismatchException that names no type. A ten-element list with an Integer first fails
    // below with String as the expected type.
    Iterator iter = args.iterator();
    Object arg = null;

    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof com.sap.ip.bi.relational.InfoSetTableObjectType)) {
      throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetTableObjectType.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    // Positions six to eight are the key, bexEnabled and additionalField flags and must be Boolean
    // objects; null still passes this check.
    if (arg != null && !(arg instanceof java.lang.Boolean)) {
      throw new TypeMismatchException(java.lang.Boolean.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.Boolean)) {
      throw new TypeMismatchException(java.lang.Boolean.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.Boolean)) {
      throw new TypeMismatchException(java.lang.Boolean.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }

    // Get construction parameters and create instance

    iter = args.iterator();
    // Second pass re-reads the list from the start. The casts cannot fail here, because each
    // position has already matched its type or is null.
    String instname = (String)iter.next();
    VisibilityKind visibility = (VisibilityKind)iter.next();
    String aliasName = (String)iter.next();
    InfoSetTableObjectType type = (InfoSetTableObjectType)iter.next();
    String referenceAliasName = (String)iter.next();
    // Unboxing a null Boolean throws NullPointerException, so a list with null in positions six to
    // eight passes the type checks but fails here. correctConstructorArgs replaces such nulls with
    // false.
    boolean key = ((Boolean)iter.next()).booleanValue();
    boolean bexEnabled = ((Boolean)iter.next()).booleanValue();
    boolean additionalField = ((Boolean)iter.next()).booleanValue();
    String textLong = (String)iter.next();
    String internalInfoObjectName = (String)iter.next();

    return createInfoSetFieldObject(
      instname,
      visibility,
      aliasName,
      type,
      referenceAliasName,
      key,
      bexEnabled,
      additionalField,
      textLong,
      internalInfoObjectName);
  }

  /**
   * Sets the metadata that identifies the described type: its qualified name parts bi, relational,
   * InfoSetFieldObject, its immediate package and its meta-object id.
   */
  private void ___init(){
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi","relational","InfoSetFieldObject"};
    ___mofIdMetaObject = "EC3CC3CD-D705-4974-114E-CF597F7F";
    ___qualifiedNameImmediatePackage = new String[]{"bi","relational"};
  }

  /**
   * The copy gets the same repository and MMR id. ___copy then brings over the inherited state
   * through the superclass copy.
   */
  public IMMRInstance ___clone(){
    IMMRInstance mmri = new InfoSetFieldObjectClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations(){ return true; }

  /**
   * Ignores its argument, so the meta-object id set in ___init stays as it is.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject){}

  /**
   * Shared by all instances of this class and filled by initFeatureConstants. It maps the three
   * feature names accepted by refSetValue and refGetValue to the ids 0, 1 and 2 below.
   */
  private static transient java.util.Map ___mapFeatureId = null;
  public final static int ___FeatureID____description = 0;
    public final static int ___FeatureID____qualifiedNameOfType = 1;
    public final static int ___FeatureID____deployUnit = 2;

  /**
   * Builds the map only while it is still null, so later calls reuse it. Both reflective accessors
   * call this before their lookup.
   */
  public void initFeatureConstants(){
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Only ___description, ___qualifiedNameOfType and ___deployUnit can be set. A null name throws
   * InvalidNameException, and any other unknown name throws InvalidCallException. value is cast to
   * String in all three cases, so a non-String value throws ClassCastException.
   */
  public void refSetValue(String featureName, Object value){
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) throw new InvalidCallException(featureName,null,"refSetValue()");
    switch (featureId.intValue()) {
      case ___FeatureID____description:
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded String and is decoded by Utilities into the
        // name parts held by the proxy. refGetValue applies the matching encoding.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;
      default:
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
  }

  /**
   * Mirrors refSetValue: the same three names are readable. The qualified name is returned encoded
   * as a single String rather than as its parts.
   */
  public Object refGetValue(String featureName){
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) throw new InvalidCallException(featureName,null,"refGetValue()");
    Object oReturn = null;
    switch (featureId.intValue()) {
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
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
    return oReturn;
  }

  public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
    assertConnectionOpen("refInvokeOperation(...)");
    Object oReturn = null;
    return oReturn;
  }

  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.relational.InfoSetFieldObject) {
    }
  }

  public RefEnum refGetEnum(String enumName, String name) { RefEnum re=null; return re; }

  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException { RefStruct rs=null; return rs; }

  /**
   * Returns a new list of at most ten entries, taken in order from args. A null in positions six
   * to eight becomes Boolean false, and every other entry is copied as is. Shorter lists stay
   * short and entries past the tenth are dropped: three inputs give three outputs, twelve give
   * ten. A null args gives null.
   */
  protected List correctConstructorArgs(List args) {
    if (args == null) return null;
    List list = new ArrayList();
    Iterator i = args.iterator();

    // The first position, the name, is copied through unchanged whether it is null or not.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(null);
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

    // Key flag: a null becomes false so that later unboxing in ___createInstance succeeds. The
    // next two blocks do the same for bexEnabled and additionalField.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      }
      else {
        list.add(o);
      }
    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      }
      else {
        list.add(o);
      }
    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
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

    return list;
  }

  /**
   * Adds type to the set of field names the superclass reports as transient.
   */
  protected void ___getFieldsTransient(Set transientFields) {
    super.___getFieldsTransient(transientFields);
    transientFields.add("type");
  }

}
