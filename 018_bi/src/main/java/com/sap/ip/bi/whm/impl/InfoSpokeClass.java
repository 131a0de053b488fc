/*
 * Creates InfoSpoke objects in a metadata repository and answers reflective calls for the
 * InfoSpoke class itself. New instances come from no arguments or from exactly 19 attribute
 * values, and each one is registered with this class's repository. The list-based path checks the
 * type at every position first, then makes a second pass that casts the values in the same order
 * and hands them to the typed factory. Class-level attributes are read and written by name through
 * a static name-to-id map that is built on first use. Both constructors run ___init so the type
 * metadata is present before any other call.
 */
package com.sap.ip.bi.whm.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * The generated class for the InfoSpokeClass class type.
 */
public class InfoSpokeClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.InfoSpokeClass {
  /**
   * Fixed serialization id, so serialized forms stay compatible as long as this value is
   * unchanged.
   */
  static final long serialVersionUID = 1834374586L;
  
  /**
   * Builds an instance without a repository; ___init still fills in the type metadata.
   */
  public InfoSpokeClass() {
    super();
    ___init();
  }
  
  /**
   * Binds the class object to the given repository, which new InfoSpoke instances and clones also
   * receive.
   */
  public InfoSpokeClass(IRepository repo) {
    super(repo);
    ___init();
  }
  
  /**
   * This method is used to create an instance of com.sap.ip.bi.whm::InfoSpoke.
   */
  public com.sap.ip.bi.whm.InfoSpoke createInfoSpoke() {
    // The base class is told this type is not a singleton, but the check still runs before
    // anything is built.
    assertConnectionOpen("createInfoSpoke");
    ___checkSingleton();
    
    // The new object shares this class's repository, so it belongs to the same store as its class
    // object.
    RefObject ro = new com.sap.ip.bi.whm.impl.InfoSpoke(get___Repository());
    
    
    // Registration comes before the return, so the caller only ever receives an object the
    // repository already tracks; the cast holds because ro was built as the impl InfoSpoke.
    ___addToRepository(ro);
    return (com.sap.ip.bi.whm.InfoSpoke) ro;
  }
  
  /**
   * This method is used to create an instance of com.sap.ip.bi.whm::InfoSpoke.
   */
  public com.sap.ip.bi.whm.InfoSpoke createInfoSpoke(String textShort,String textLong,TlogoKind tlogo,String originalLanguage,boolean generated,String contentRelease,String contentTimeStamp,String componentBct,String lastChangeAt,ObjectStatusKind objectStatus,ObjectVersionKind objectVersion,String owner,String icon,String queryElementType,String techname,OriginKind origin,String name,VisibilityKind visibility,boolean isAbstract) {
    // Passes all 19 attribute values to the InfoSpoke constructor in declared order, then
    // registers the result exactly as the no-argument form does.
    ___checkSingleton();
    
    RefObject ro = new com.sap.ip.bi.whm.impl.InfoSpoke(get___Repository(),textShort,textLong,tlogo,originalLanguage,generated,contentRelease,contentTimeStamp,componentBct,lastChangeAt,objectStatus,objectVersion,owner,icon,queryElementType,techname,origin,name,visibility,isAbstract);
    
    ___addToRepository(ro);
    return (com.sap.ip.bi.whm.InfoSpoke) ro;
  }
  
  /**
   * Returns false; the base class's singleton check reads this.
   */
  protected boolean isSingleton() {
    return false;
  }
  
  /**
   * Returns false, so the type counts as concrete and instances may be created.
   */
  protected boolean isAbstract() {
    return false;
  }
  
  /**
   * Creates an InfoSpoke from either no arguments or exactly 19 constructor arguments.
   */
  protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    
    ___checkSingleton();
    
    // A null or empty list is not an error; it falls back to the no-argument factory.
    if (args == null || args.size() < 1) {
      return createInfoSpoke();
    }
    else {
      // Only the exact count of 19 is accepted, so a list of 18 entries throws before any element
      // is looked at.
      if (args.size() > 0 && args.size() != 19) {
        throw new TypeMismatchException(null,null,null);
      }
      
      Iterator iter = args.iterator();
      Object arg = null;
      
      // First pass: each position is checked against its declared type, and null passes at every
      // position; a wrong type, such as an Integer at position 3 where TlogoKind is expected,
      // throws before anything is created.
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof TlogoKind)) {
        throw new TypeMismatchException(TlogoKind.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean)) {
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof ObjectStatusKind)) {
        throw new TypeMismatchException(ObjectStatusKind.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof ObjectVersionKind)) {
        throw new TypeMismatchException(ObjectVersionKind.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof OriginKind)) {
        throw new TypeMismatchException(OriginKind.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof VisibilityKind)) {
        throw new TypeMismatchException(VisibilityKind.class,null,null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean)) {
        throw new TypeMismatchException(Boolean.class,null,null);
      }
      
      // A fresh iterator restarts at position 1 for the second pass, and every cast below matches
      // a type already checked above.
      iter = args.iterator();
      
      // The local names do not follow the parameter names; only position decides where a value
      // goes, for example the first entry becomes textShort.
      String shortDescription_ = (String) iter.next();
      String description_ = (String) iter.next();
      TlogoKind tLogo_ = (TlogoKind) iter.next();
      String developmentLanguage_ = (String) iter.next();
      // Position 5 is unwrapped from Boolean to a primitive and passed as generated.
      boolean version_ = ((Boolean) iter.next()).booleanValue();
      String releaseID_ = (String) iter.next();
      String timestamp_ = (String) iter.next();
      String packageId_ = (String) iter.next();
      String modificationDate_ = (String) iter.next();
      ObjectStatusKind status_ = (ObjectStatusKind) iter.next();
      ObjectVersionKind revisionKey_ = (ObjectVersionKind) iter.next();
      String createdBy_ = (String) iter.next();
      String icon_ = (String) iter.next();
      String objectSubtype_ = (String) iter.next();
      String namespace_ = (String) iter.next();
      OriginKind originClass_ = (OriginKind) iter.next();
      String localName_ = (String) iter.next();
      VisibilityKind visibility_ = (VisibilityKind) iter.next();
      // Position 19 is unwrapped and passed as isAbstract.
      boolean isRootElement_ = ((Boolean) iter.next()).booleanValue();
      
      return createInfoSpoke(shortDescription_,description_,tLogo_,developmentLanguage_,version_,releaseID_,timestamp_,packageId_,modificationDate_,status_,revisionKey_,createdBy_,icon_,objectSubtype_,namespace_,originClass_,localName_,visibility_,isRootElement_);
    }
  }
    
  /**
   * Sets the base-class fields that identify the type: its qualified name parts, its meta-object
   * id and its enclosing package.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi","whm","InfoSpoke"};
    ___mofIdMetaObject = "D60FDC85EB0A6FD8605EE5406E122C28";
    ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};
  }

  /**
   * The clone lives in the same repository and takes the same MMR id, and ___copy then carries
   * over the state, so it is not registered as a separate object.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new com.sap.ip.bi.whm.impl.InfoSpokeClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Always returns true.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignores its argument, so the meta-object id keeps the value that ___init set.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {

  }

  /**
   * Shared by every instance and filled only once, by initFeatureConstants, so all lookups see the
   * same mapping.
   */
  private static transient Map ___mapFeatureId = null;

  /**
   * These ids are the switch labels in refGetValue and refSetValue and must stay equal to the
   * values stored in the map.
   */
  public static final int ___FeatureID____description = 0;
  
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  
  public static final int ___FeatureID____deployUnit = 2;
  
  public void initFeatureConstants() {
    // The map is built only while it is still null, so later calls reuse it.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
    }
  }
  
  /**
   * Sets the value of an attribute of this RefClass.
   *
   * @param featureName The name of the attribute.
   * @param value The value of the attribute you want to set.
   */
  public void refSetValue(String featureName,Object value) {
    // Steps run in order: open connection, non-null name, known name, then the write. An unknown
    // name throws InvalidCallException, and a value that is not a String fails on the cast with a
    // ClassCastException.
    assertConnectionOpen("refSetValue(...)");
    
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    
    // The map is built lazily, so it must exist before the lookup below.
    initFeatureConstants();
    
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName,null,"refSetValue()");
    }
    
    switch (featureId.intValue()) {
      case ___FeatureID____description:
        set___Description((String) value);
      break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is decoded into the array form
        // stored by the base class; refGetValue encodes it back, so a get followed by a set
        // round-trips.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String) value);
      break;
      default:
        throw new InvalidCallException(featureName,null,"refSetValue()");
    }
  }
  
  /**
   * Returns the attribute values for this RefClass.
   *
   * @param featureName The name of the attribute.
   * @return the value of the requested attribute.
   */
  public Object refGetValue(String featureName) {
    // Follows the same order of checks as refSetValue and returns the stored values for the three
    // known names.
    assertConnectionOpen("refGetValue(...)");
    
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    
    initFeatureConstants();
    
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName,null,"refGetValue()");
    }
    
    Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID____description:
        oReturn = get___Description();
      break;
      case ___FeatureID____qualifiedNameOfType:
        // The stored name array is encoded into a single string for callers, the inverse of the
        // decode in refSetValue.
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
  
  /**
   * This RefClass defines no operations; always returns null.
   *
   * @param requestedOperation The name of the operation you want to invoke.
   * @param args Any arguments passed in the call.
   * @return null.
   * @see javax.jmi.reflect.RefObject#refInvokeOperation(String, List)
   */
  public Object refInvokeOperation(String requestedOperation,List args) throws RefException {
    // Still fails when the connection is closed, even though no operation exists to run.
    assertConnectionOpen("refInvokeOperation(...)");
    
    return null;
  }
  
  /**
   * Copies the attribute values of another JMI instance into this one.
   *
   * @param o the other JMI instance.
   */
  @Override
  public void ___copy(IMMRInstance o) {
    // Base-class state is copied first; the InfoSpoke-specific branch adds nothing, so no further
    // fields are copied.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.whm.InfoSpoke) {
    }
  }
  
  /**
   * No enum types are defined here; always returns null.
   */
  public RefEnum refGetEnum(String enumName,String name) {
    RefEnum re = null;
    
    return re;
  }
  
  /**
   * No struct types are defined here; always returns null.
   */
  public RefStruct refCreateStruct(String structName,List params) throws TypeMismatchException {
    RefStruct rs = null;
    
    return rs;
  }
  
  /**
   * Copies the constructor arguments, replacing missing values with defaults.
   */
  protected List correctConstructorArgs(List args) {
    // A null list stays null. Otherwise up to 19 entries are copied by position, a shorter list
    // gives a shorter result and entries past 19 are dropped. For example, five entries ending in
    // null come back as five entries ending in Boolean false.
    if (args == null) {
      return null;
    }
    else {
      List list = new ArrayList();
      Iterator i = args.iterator();
      
      if (i.hasNext()) { // textShort
        list.add(i.next());
      }
      if (i.hasNext()) { // textLong
        list.add(i.next());
      }
      if (i.hasNext()) { // tlogo
        list.add(i.next());
      }
      if (i.hasNext()) { // originalLanguage
        list.add(i.next());
      }
      // A null generated value is replaced by Boolean false, so a later Boolean unwrap of this
      // position has a value.
      if (i.hasNext()) { // generated
        Object o = i.next();
        if (o==null) {
          list.add(new Boolean(false));
        }
        else {
          list.add(o);
        }
      }
      if (i.hasNext()) { // contentRelease
        list.add(i.next());
      }
      if (i.hasNext()) { // contentTimeStamp
        list.add(i.next());
      }
      if (i.hasNext()) { // componentBct
        list.add(i.next());
      }
      if (i.hasNext()) { // lastChangeAt
        list.add(i.next());
      }
      if (i.hasNext()) { // objectStatus
        list.add(i.next());
      }
      if (i.hasNext()) { // objectVersion
        list.add(i.next());
      }
      if (i.hasNext()) { // owner
        list.add(i.next());
      }
      if (i.hasNext()) { // icon
        list.add(i.next());
      }
      if (i.hasNext()) { // queryElementType
        list.add(i.next());
      }
      if (i.hasNext()) { // techname
        list.add(i.next());
      }
      if (i.hasNext()) { // origin
        list.add(i.next());
      }
      if (i.hasNext()) { // name
        // Both branches add the entry unchanged, so a null name is kept as null.
        Object o = i.next();
        if (o==null) {
          list.add(null);
        }
        else {
          list.add(o);
        }
      }
      if (i.hasNext()) { // visibility
        list.add(i.next());
      }
      if (i.hasNext()) { // isAbstract
        // A null isAbstract value becomes Boolean false, the same default that is used for
        // generated.
        Object o = i.next();
        if (o==null) {
          list.add(new Boolean(false));
        }
        else {
          list.add(o);
        }
      }
      
      return list;
    }
  }
}
