/*
 * Acts as the class proxy that creates InfoSetOld instances in an MMR repository and describes
 * their type. Instances come from two typed create methods, which build an InfoSetOld bound to
 * this proxy's repository and register it through ___addToRepository. The reflective
 * ___createInstance checks a nineteen-element argument list position by position and then
 * delegates to the typed factory. correctConstructorArgs can normalize such a list by turning its
 * two null boolean slots into false. Access by feature name covers only the proxy's own
 * description, qualified type name and deploy unit. These are resolved through a static name-to-id
 * map built on first use.
 */
package com.sap.ip.bi.relational.impl;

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

public class InfoSetOldClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.relational.InfoSetOldClass {

  static final long serialVersionUID = -278901659L;

  /**
   * Both constructors run ___init after the superclass constructor, so the type's qualified name
   * and meta-object id are set whichever one is used.
   */
  public InfoSetOldClass(){
    super();
    ___init();
  }

  public InfoSetOldClass(IRepository repository){
    super(repository);
    ___init();
  }

  /**
   * Creates an instance with no attribute values, bound to this proxy's repository, and registers
   * it there before returning it. The cast holds because the object built is an InfoSetOld.
   */
  public com.sap.ip.bi.relational.InfoSetOld createInfoSetOld(){
    assertConnectionOpen("createInfoSetOld");
    ___checkSingleton();
    RefObject ro = new InfoSetOld(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.relational.InfoSetOld)ro;
  }

  /**
   * Hands all nineteen values, including the enum-typed tlogo, objectStatus, objectVersion and
   * origin, to the InfoSetOld constructor with this proxy's repository. The new object is
   * registered in that repository before it is returned.
   */
  public com.sap.ip.bi.relational.InfoSetOld createInfoSetOld(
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
    boolean isAbstract){
    ___checkSingleton();
    RefObject ro = new InfoSetOld(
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
    return (com.sap.ip.bi.relational.InfoSetOld)ro;
  }

  protected boolean isSingleton(){
    return false;
  }

  protected boolean isAbstract(){
    return false;
  }

  /**
   * A null or empty list falls back to the no-argument factory. Any other list must have exactly
   * nineteen elements, in the typed factory's parameter order, and each element must be null or of
   * the declared type. All nineteen positions are checked before any value is read, so nothing is
   * created when a later position is wrong.
   */
  protected RefObject ___createInstance(List args){
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args == null || args.size() < 1) {
      return createInfoSetOld();
    }

    // Check if construction parameters are fine

    if (args.size() > 0 && args.size() != 19)throw new TypeMismatchException(null, null, null);
    // The size test just above rejects, for example, an eighteen-element list with a
    // TypeMismatchException that names no type. A nineteen-element list with a String in third
    // place fails below with TlogoKind as the expected type.
    Iterator iter = args.iterator();
    Object arg = null;

    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    // Fifth position, generated, is the first of the two Boolean slots; the other is the last one,
    // isAbstract.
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
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    // Positions ten and eleven take the status and version enums. Position sixteen takes the
    // origin enum and position eighteen the visibility kind.
    arg = iter.next();
    if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.String)) {
      throw new TypeMismatchException(java.lang.String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.Boolean)) {
      throw new TypeMismatchException(java.lang.Boolean.class, null, null);
    }

    // Get construction parameters and create instance

    iter = args.iterator();
    // Second pass re-reads the list from the start. The casts cannot fail here, because each
    // position has already matched its type or is null.
    String textShort = (String)iter.next();
    String textLong = (String)iter.next();
    TlogoKind tlogo = (TlogoKind)iter.next();
    String originalLanguage = (String)iter.next();
    // Unboxing a null Boolean throws NullPointerException, so null in position five passes the
    // type check but fails here. correctConstructorArgs replaces such a null with false.
    boolean generated = ((Boolean)iter.next()).booleanValue();
    String contentRelease = (String)iter.next();
    String contentTimeStamp = (String)iter.next();
    String componentBct = (String)iter.next();
    String lastChangeAt = (String)iter.next();
    ObjectStatusKind objectStatus = (ObjectStatusKind)iter.next();
    ObjectVersionKind objectVersion = (ObjectVersionKind)iter.next();
    String owner = (String)iter.next();
    String icon = (String)iter.next();
    String queryElementType = (String)iter.next();
    String techname = (String)iter.next();
    OriginKind origin = (OriginKind)iter.next();
    String name = (String)iter.next();
    VisibilityKind visibility = (VisibilityKind)iter.next();
    // Same unboxing rule for the nineteenth position: null is accepted by the check above but
    // cannot be converted to the primitive.
    boolean isAbstract = ((Boolean)iter.next()).booleanValue();

    return createInfoSetOld(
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
  }

  /**
   * Sets the metadata that identifies the described type: its qualified name parts bi, relational,
   * InfoSetOld, its immediate package and its meta-object id.
   */
  private void ___init(){
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi","relational","InfoSetOld"};
    ___mofIdMetaObject = "137AACA5EE0FDEFABE13522F612DE31B";
    ___qualifiedNameImmediatePackage = new String[]{"bi","relational"};
  }

  /**
   * The copy gets the same repository and MMR id. ___copy then brings over the inherited state
   * through the superclass copy.
   */
  public IMMRInstance ___clone(){
    IMMRInstance mmri = new InfoSetOldClass(get___Repository());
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
   * feature names accepted by refSetValue and refGetValue to the ids 0, 1 and 2 below. None of the
   * nineteen InfoSetOld attributes is reachable through it.
   */
  private static transient java.util.Map ___mapFeatureId = null;
  public final static int ___FeatureID____description = 0;
    public final static int ___FeatureID____qualifiedNameOfType = 1;
    public final static int ___FeatureID____deployUnit = 2;

  /**
   * Builds the map only while it is still null, so later calls reuse it. Both reflective accessors
   * call this before looking a name up.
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
   * String in every case, so a non-String value throws ClassCastException.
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
   * Mirrors refSetValue over the same three names. Description and deploy unit come back as
   * stored; the qualified name comes back encoded as a single String.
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
        // Encoding turns the stored name parts back into the single String form that refSetValue
        // decodes.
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
    if (o instanceof com.sap.ip.bi.relational.InfoSetOld) {
    }
  }

  public RefEnum refGetEnum(String enumName, String name) { RefEnum re=null; return re; }

  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException { RefStruct rs=null; return rs; }

  /**
   * Returns a new list of at most nineteen entries, taken in order from args. A null in position
   * five or nineteen becomes Boolean false, and every other entry, including nulls, is copied
   * unchanged. A null args gives null, and a shorter list stays as short.
   */
  protected List correctConstructorArgs(List args) {
    if (args == null) return null;
    List list = new ArrayList();
    Iterator i = args.iterator();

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

    // Position five, generated: a null becomes false so the unboxing in ___createInstance
    // succeeds.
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

    // Position seventeen, the name, is copied through unchanged whether it is null or not.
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

    // Position nineteen, isAbstract: a null becomes false, like generated above.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      }
      else {
        list.add(o);
      }
    }

    // Entries past the nineteenth are dropped, so twenty-one inputs give nineteen outputs and five
    // inputs give five.
    return list;
  }

}
