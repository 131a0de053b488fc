/*
 * Describes the class-level proxy for ExtractStructure objects in a metadata repository: it
 * creates instances, clones itself and exposes three class-level features through string-keyed
 * reflective get/set calls. Instances are created either directly with typed arguments or through
 * ___createInstance. That method takes a positional list of 22 values, checks every value's type
 * first, then casts them and delegates to the full-argument factory. Each factory method builds an
 * ExtractStructure bound to this object's repository and registers it there before returning it.
 * correctConstructorArgs normalises such a positional list by replacing null boolean entries with
 * false.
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

public class ExtractStructureClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.ExtractStructureClass {
  
  static final long serialVersionUID = 1584496262L;
  
  /**
   * Builds a proxy without a repository argument; ___init still fills in the type's qualified
   * names and meta-object id.
   */
  public ExtractStructureClass() 
  {
      
      ___init();
  }

   public ExtractStructureClass (IRepository repository)
   {
      
      super(repository);
      // ___init runs after the superclass constructor so the type metadata is set on top of
      // whatever the base setup leaves.
      ___init();
    
   }
   
   /**
    * Creates an ExtractStructure with no attribute values. The connection and singleton checks run
    * before construction, so a failing check creates and registers nothing.
    */
   public com.sap.ip.bi.whm.ExtractStructure createExtractStructure() {

    assertConnectionOpen("createExtractStructure");
    ___checkSingleton();
    // The new object shares this proxy's repository, and ___addToRepository registers it there
    // before the cast and return.
    RefObject ro = new ExtractStructure(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.whm.ExtractStructure) ro;
    
  }
  
  /**
   * Creates an ExtractStructure with all 22 attribute values passed straight to its constructor,
   * in the same order ___createInstance reads them from a list.
   */
  public com.sap.ip.bi.whm.ExtractStructure createExtractStructure(java.lang.String  textShort, java.lang.String  textLong, TlogoKind  tlogo, java.lang.String  originalLanguage, boolean  generated, java.lang.String  contentRelease, java.lang.String  contentTimeStamp, java.lang.String  componentBct, java.lang.String  lastChangeAt, ObjectStatusKind  objectStatus, ObjectVersionKind  objectVersion, java.lang.String  owner, java.lang.String  icon, java.lang.String  queryElementType, java.lang.String  techname, OriginKind  origin, java.lang.String  name, VisibilityKind  visibility, boolean  isAbstract, boolean  isTemporary, java.lang.String  temporaryScope, boolean  isSystem){

    ___checkSingleton();
    RefObject ro = new ExtractStructure(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isTemporary, temporaryScope, isSystem);
    ___addToRepository(ro);
    return (com.sap.ip.bi.whm.ExtractStructure) ro;
    
  }
  
  /**
   * Returning false marks this class as non-singleton, so many ExtractStructure instances may
   * coexist.
   */
  protected boolean isSingleton()
  {
      return false;
  }
  
  /**
   * Not abstract, so the factory methods here are allowed to instantiate the type.
   */
  protected boolean isAbstract()
    {
        return false;
    }
  
  /**
   * Reflective creation entry point. A null or empty list gives a default instance. Otherwise the
   * list must hold exactly 22 values in the order of the full-argument factory's parameters.
   */
  protected RefObject ___createInstance(List  args)
  {
      
      
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // Both null and a zero-length list fall through to the no-argument factory, so no attribute
    // values are applied.
    if ((args == null) || (args.size() < 1)) {
      return createExtractStructure();
    } else {
      // Any count other than 22 is rejected, for example a 3-element list throws
      // TypeMismatchException with no expected type. At this point args.size() is always above 0,
      // so the first half of the test always holds.
      if ((args.size() > 0) && (args.size() != 22)) {
        throw new TypeMismatchException(null, 
                                        null, null);
      }

      Iterator iter = args.iterator();
      Object arg = null;
      java.lang.String textShort_;
      java.lang.String textLong_;
      TlogoKind tlogo_;
      java.lang.String originalLanguage_;
      boolean generated_;
      java.lang.String contentRelease_;
      java.lang.String contentTimeStamp_;
      java.lang.String componentBct_;
      java.lang.String lastChangeAt_;
      ObjectStatusKind objectStatus_;
      ObjectVersionKind objectVersion_;
      java.lang.String owner_;
      java.lang.String icon_;
      java.lang.String queryElementType_;
      java.lang.String techname_;
      OriginKind origin_;
      java.lang.String name_;
      VisibilityKind visibility_;
      boolean isAbstract_;
      boolean isTemporary_;
      java.lang.String temporaryScope_;
      boolean isSystem_;
      
      // first pass: type checks only, null entries are accepted
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof TlogoKind))
      {
        throw new TypeMismatchException(TlogoKind.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      // Boolean slots (positions 5, 19, 20 and 22) only check the wrapper type here. A null passes
      // this pass, so callers must supply real Boolean objects for these slots.
      if (arg != null && !(arg instanceof Boolean))
      {
        throw new TypeMismatchException(Boolean.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof ObjectStatusKind))
      {
        throw new TypeMismatchException(ObjectStatusKind.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof ObjectVersionKind))
      {
        throw new TypeMismatchException(ObjectVersionKind.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof OriginKind))
      {
        throw new TypeMismatchException(OriginKind.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof VisibilityKind))
      {
        throw new TypeMismatchException(VisibilityKind.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
      {
        throw new TypeMismatchException(Boolean.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
      {
        throw new TypeMismatchException(Boolean.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String))
      {
        throw new TypeMismatchException(String.class, 
                                        null, null);
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean))
      {
        throw new TypeMismatchException(Boolean.class, 
                                        null, null);
      }
      
      // Second pass: the iterator restarts at the head of the list. Every value is now known to
      // have the right type or to be null, so the casts below cannot fail.
      iter = args.iterator();
      textShort_ = (java.lang.String) iter.next();
      textLong_ = (java.lang.String) iter.next();
      tlogo_ = (TlogoKind) iter.next();
      originalLanguage_ = (java.lang.String) iter.next();
      // booleanValue() needs a non-null Boolean here. correctConstructorArgs produces that by
      // turning null into false.
      generated_ = ((Boolean) iter.next()).booleanValue();
      contentRelease_ = (java.lang.String) iter.next();
      contentTimeStamp_ = (java.lang.String) iter.next();
      componentBct_ = (java.lang.String) iter.next();
      lastChangeAt_ = (java.lang.String) iter.next();
      objectStatus_ = (ObjectStatusKind) iter.next();
      objectVersion_ = (ObjectVersionKind) iter.next();
      owner_ = (java.lang.String) iter.next();
      icon_ = (java.lang.String) iter.next();
      queryElementType_ = (java.lang.String) iter.next();
      techname_ = (java.lang.String) iter.next();
      origin_ = (OriginKind) iter.next();
      name_ = (java.lang.String) iter.next();
      visibility_ = (VisibilityKind) iter.next();
      isAbstract_ = ((Boolean) iter.next()).booleanValue();
      isTemporary_ = ((Boolean) iter.next()).booleanValue();
      temporaryScope_ = (java.lang.String) iter.next();
      isSystem_ = ((Boolean) iter.next()).booleanValue();
      // Delegates to the typed factory, so list-based and direct creation produce identically
      // built and registered objects.
      return createExtractStructure(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isTemporary_, temporaryScope_, isSystem_);
    }
  }
  
  /**
   * Sets the descriptive metadata shared by every constructor: the type's qualified name path, its
   * immediate package path and the meta-object id used to identify the type.
   */
  private void ___init() {
    ___generatorVersion     = "2.4.0";
    ___qualifiedNameOfType  = new String[] {"bi", "whm", "ExtractStructure"};
    // Opaque identifier of this type's meta-object, kept exactly as written.
    ___mofIdMetaObject             = "3344414E-DA0B-D998-F77F-8A4E88AE";
    ___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};
  }
  
  /** 
   * @return a clone of this MetaObject instance
   */
  public IMMRInstance ___clone() {
    // The clone gets the same repository and the same MMR id. It then copies the remaining state
    // from this object through ___copy.
    IMMRInstance mmri = new ExtractStructureClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  /**
   * Tells whether constraints should be tested.
   * @return boolean whether constraints should be tested
   */
  public boolean throwsConstraintViolations() {
    // Returning true means constraint checks on this class report violations by throwing.
    return true;
  }
  
  /**
   * Intentionally does nothing for this class.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }
  
  /**
   * Lookup from feature name to the integer ids below. It is static and built lazily by
   * initFeatureConstants, so all instances share one map. Being transient, it is never serialised
   * and is rebuilt on first use.
   */
  private static transient Map            ___mapFeatureId         = null;
  
  /**
   * These ids serve both as the map values and as the switch labels in refSetValue and
   * refGetValue, so renumbering one changes both places.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  
  /**
   * Fills the shared map once. Later calls see a non-null map and return at once, so refSetValue
   * and refGetValue can call this every time.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  
  /**
   * Sets one class-level feature by name. A null name throws InvalidNameException, and a name
   * missing from the map throws InvalidCallException. The value is cast to String, so other types
   * fail with ClassCastException.
   */
  public void refSetValue(java.lang.String  featureName, Object  value)
  {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue()) {
      case ___FeatureID____description:
        set___Description((java.lang.String)value);
        return;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is decoded into the String[] form
        // stored by set___QualifiedNameOfType. It is the reverse of the encoding in refGetValue.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        return;
      case ___FeatureID____deployUnit:
        set___DeployUnit((java.lang.String)value);
        return;
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }
  
  /**
   * Reads one class-level feature by name, with the same null and unknown-name handling as
   * refSetValue. The connection check runs before any lookup.
   */
  public Object refGetValue(java.lang.String  featureName)
  {
    Object oReturn = null;
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    switch (featureId.intValue()) {
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The stored String[] qualified name is encoded into a single string. Passing that string
        // back to refSetValue restores the same name.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
        break;
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }
  
  /**
   * Answers every operation name with null after the connection check. The name and args are never
   * inspected.
   */
  public Object refInvokeOperation(String  requestedOperation, List args) throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
    // no operations are defined for this class
    return null;
  }
  
  @Override
  public void ___copy(IMMRInstance o) {
    // All copying is done by the superclass; the type test adds no extra fields for
    // ExtractStructure sources.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.whm.ExtractStructure) {
    }
  }
  
  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum re = null;
    return re;
  }
  
  public RefStruct refCreateStruct(String structName, List  params)
    throws TypeMismatchException
  {
    RefStruct rs = null;
    return rs;
  }

    /**
     * Order, size and type of the elements in the List must correlate with the
     * attribute and composition-end definition of the type in the meta model.
     */
    protected List correctConstructorArgs(List args)
    {
      // A null list stays null, so ___createInstance later takes its default-instance path.
      if (args == null) return null;
      List list = new ArrayList();
    Iterator i = args.iterator();
    // Builds a new list in the 22-slot order ___createInstance expects, leaving the caller's list
    // untouched. Each slot is copied only if the input still has an element, so a shorter input
    // yields an equally short output.
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    // Slot 5, generated, is a boolean, so null becomes Boolean false. A list whose fifth entry is
    // null gets false there, and its other entries are copied unchanged.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) list.add(new Boolean(false)); else list.add(o);
    }
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    // Slot 17 holds a VisibilityKind, which is an object reference, so a null value is kept as
    // null.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) list.add(null); else list.add(o);
    }
    if (i.hasNext()) list.add(i.next());
    // Slots 19 and 20, isAbstract and isTemporary, are booleans and get the same null-to-false
    // replacement as slot 5.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) list.add(new Boolean(false)); else list.add(o);
    }
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) list.add(new Boolean(false)); else list.add(o);
    }
    if (i.hasNext()) list.add(i.next());
    // Slot 22, isSystem, is also a boolean and defaults to false. Entries beyond the 22nd are
    // dropped because no further element is read.
    if (i.hasNext()) {
      Object o = i.next();
      if (o == null) list.add(new Boolean(false)); else list.add(o);
    }
	  return list;
  }
  

}
