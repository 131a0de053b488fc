/*
 * Builds and registers instances of the bi.core Object metamodel type in an MMR repository, and
 * answers reflective calls about the type itself. Instances are made through createObject, either
 * with defaults or with all 19 attribute values, and each new instance is added to the repository
 * before it is returned. ___createInstance is the generic path: it type-checks a positional
 * argument list, unpacks it in the same order, and delegates to the 19-argument createObject.
 * refGetValue and refSetValue map three feature names to integer IDs through a static map that is
 * built lazily on first use, then switch on the ID. correctConstructorArgs fills defaults into a
 * raw argument list for the two boolean positions.
 */
package com.sap.ip.bi.core.impl;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefStruct;

public class ObjectClass
	extends
		com.sap.ip.mmr.mof14.generic.RefClass
	implements
		java.io.Serializable,
		com.sap.ip.mmr.IMMRInstance,
		com.sap.ip.mmr.mof14.generic.IRefClass,
		com.sap.ip.bi.core.ObjectClass {

  /**
   * Fixed serialization ID, so serialized proxies stay compatible while this value is unchanged.
   */
  final static long serialVersionUID = 364571993L;

  /**
   * Both constructors end in ___init, so the metamodel identification fields are set whichever
   * constructor is used.
   */
  public ObjectClass() {
    ___init();
  }

  public ObjectClass(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }

  /**
   * Creates the concrete instance. Metamodel attributes are intialized with their defaults.
   */
  public com.sap.ip.bi.core.Object createObject() {

    assertConnectionOpen("createObject");

    ___checkSingleton();

    // The new instance is bound to the same repository as this class proxy.
    javax.jmi.reflect.RefObject refObject = new com.sap.ip.bi.core.impl.Object(get___Repository());
    // Registration happens before the cast and return, so the caller only ever receives an
    // instance the repository already knows.
    ___addToRepository(refObject);
    return (com.sap.ip.bi.core.Object) refObject;
}

  /**
   * Creates the concrete instance with the given attribute values.
   */
  public com.sap.ip.bi.core.Object createObject(
      java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {

    ___checkSingleton();

    // Argument order must match the Object constructor exactly, because most parameters share the
    // type String and a swap would compile silently.
    javax.jmi.reflect.RefObject refObject = new com.sap.ip.bi.core.impl.Object(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    ___addToRepository(refObject);
    return (com.sap.ip.bi.core.Object) refObject;
}

/**
 * Returning false lets this class create any number of instances.
 */
protected boolean isSingleton() {
  return false;
}

/**
 * Returning false marks the type as concrete, so the create methods may produce instances of it.
 */
protected boolean isAbstract() {
  return false;
}

  /**
   * The positional list must follow the order of the 19-argument createObject: textShort first,
   * isAbstract last.
   */
  protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
    assertConnectionOpen("___createInstance(...)");

    ___checkSingleton();

    // null is accepted for every argument
    if (args == null || args.size() < 1) {
      return createObject();
    } else if (args.size() > 0 && args.size() != 19) {
      throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
    }
    
    // This first pass checks every position before anything is cast or created, so a wrong type at
    // position 10 fails without leaving a partly built instance.
    java.util.Iterator iter = args.iterator();
    
    java.lang.Object arg = null;
    // textShort
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // textLong
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // tlogo
    arg = iter.next();
    if (arg == null || arg instanceof com.sap.ip.bi.core.TlogoKind) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
    }
    // originalLanguage
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // generated
    arg = iter.next();
    // The boolean attribute arrives boxed as Boolean, because a List cannot hold primitives.
    if (arg == null || arg instanceof java.lang.Boolean) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
    }
    // contentRelease
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // contentTimeStamp
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // componentBct
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // lastChangeAt
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // objectStatus
    arg = iter.next();
    if (arg == null || arg instanceof com.sap.ip.bi.core.ObjectStatusKind) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
    }
    // objectVersion
    arg = iter.next();
    if (arg == null || arg instanceof com.sap.ip.bi.core.ObjectVersionKind) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
    }
    // owner
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // icon
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // queryElementType
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // techname
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // origin
    arg = iter.next();
    if (arg == null || arg instanceof com.sap.ip.bi.core.OriginKind) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
    }
    // name
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.String) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
    }
    // visibility
    arg = iter.next();
    if (arg == null || arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
    }
    // isAbstract
    arg = iter.next();
    if (arg == null || arg instanceof java.lang.Boolean) {
    } else {
      throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
    }
    
    
    // A fresh iterator restarts at position 0, since the checking pass has used up the first one.
    iter = args.iterator();

    java.lang.String textShort_ = (java.lang.String)iter.next();
    java.lang.String textLong_ = (java.lang.String)iter.next();
    com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
    java.lang.String originalLanguage_ = (java.lang.String)iter.next();
    // Unwraps the boxed Boolean into the primitive that createObject takes.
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

    // Delegating here means validation and registration follow the same path as a direct
    // createObject call.
    return createObject(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
  }

  // Initializes the generator version and the metamodel identification
  private void ___init() {

    // These fields identify which metamodel type this proxy stands for: qualified name
    // bi.core.Object inside package bi.core.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new java.lang.String[] {
      "bi", "core", "Object", };
    ___mofIdMetaObject = "EF0ECB93D95E187CE924E65189193D0F";
    ___qualifiedNameImmediatePackage = new java.lang.String[] {
      "bi", "core", };
  }

  /**
   * The clone shares this proxy's repository and MMR id, then copies the remaining state from this
   * object through ___copy.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {

    com.sap.ip.mmr.IMMRInstance mmrInstance = new com.sap.ip.bi.core.impl.ObjectClass(get___Repository());
    mmrInstance.setMmrId(this.getMmrId());
    mmrInstance.___copy(this);
    return mmrInstance;
  }

  /**
   * Always true for this class.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * The argument is ignored, so the meta-object id set in ___init cannot be changed from outside.
   */
  public void set___MofIdMetaObject(java.lang.String mofId) {}

////////////////////// dispatching feature-handling ////////////////////


  private static transient java.util.Map ___mapFeatureId = null;

  /**
   * These IDs are the values stored in the feature map and also the switch labels in refGetValue
   * and refSetValue; all three places must agree.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  public void initFeatureConstants() {
    // The map is static, so it is built once and then shared by every ObjectClass instance; later
    // calls skip this block.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();

      // attributes and references of super classes are registered!
      ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
      // Keys are the exact feature names that callers pass to refGetValue and refSetValue.
      ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));

    }
  }

  /**
   * Only three features can be set: description, qualifiedNameOfType and deployUnit. A null name
   * throws InvalidNameException and an unknown name throws InvalidCallException; a value of the
   * wrong type fails at the cast with ClassCastException.
   */
  public void refSetValue(java.lang.String featureName, java.lang.Object value) {

    assertConnectionOpen("refSetValue(...)");

    // Check for valid feature name
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // init feature constants
    initFeatureConstants();

    // check feature name and dispatch accordingly
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId.intValue()) {
      case ___FeatureID____description: 
          set___Description((java.lang.String) value);
          break;
      case ___FeatureID____qualifiedNameOfType: 
          // The qualified name arrives as one encoded string and is decoded into the String array
          // form that set___QualifiedNameOfType stores.
          set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
          break;
      case ___FeatureID____deployUnit: 
          set___DeployUnit((java.lang.String) value);
          break;


      default: 
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Mirrors refSetValue: the same null and unknown-name checks, the same three features.
   */
  public java.lang.Object refGetValue(java.lang.String featureName) {

    assertConnectionOpen("refGetValue(...)");

    // Check for valid feature name
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // init feature constants
    initFeatureConstants();

    // check feature name and dispatch accordingly
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }

    java.lang.Object oReturn = null;

    switch (featureId.intValue()) {
      case ___FeatureID____description: 
          oReturn = get___Description();
          break;
      case ___FeatureID____qualifiedNameOfType: 
          // The stored String array is encoded back into a single string, the inverse of the
          // decoding in refSetValue.
          oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
          break;
      case ___FeatureID____deployUnit: 
          oReturn = get___DeployUnit();
          break;



      default: 
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

    }

    // Stays null only if a getter itself returns null, since every other path either assigns it or
    // throws.
    return oReturn;
  }

  /**
   * After the connection check this returns null for every operation name and argument list.
   */
  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {

    assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }

//////////// copy method ////////////

  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // Inherited state is copied by the superclass first.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Object) {
    }
  }

  public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name){
    RefEnum refEnum = null;
    return refEnum;
  }

  public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
    RefStruct refStruct = null;
    return refStruct;
  }

  /**
   * Replaces missing values of constructor arguments that have defaults.
   * @param args arguments for constructor
   * @return correct constructor arguments
   */
  protected java.util.List correctConstructorArgs(java.util.List args) {

    if (args == null) {
      // A null input stays null, which ___createInstance treats as a request for the default
      // createObject.
      return null;
    }

    java.util.List list = new java.util.ArrayList();
    java.util.Iterator iter = args.iterator();

    // textShort
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // textLong
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // tlogo
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // originalLanguage
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // generated
    if (iter.hasNext()) {
      java.lang.Object value = iter.next();
      if (value == null) {
        // A null here becomes false, so a later booleanValue call at this position has a non-null
        // value to unwrap.
        list.add(new java.lang.Boolean(false));
      } else {
        list.add(value);
      }
    }
    // contentRelease
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // contentTimeStamp
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // componentBct
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // lastChangeAt
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // objectStatus
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // objectVersion
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // owner
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // icon
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // queryElementType
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // techname
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // origin
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // name
    if (iter.hasNext()) {
      java.lang.Object value = iter.next();
      if (value == null) {
        // Unlike the two boolean positions, a null name is kept as null.
        list.add(null);
      } else {
        list.add(value);
      }
    }
    // visibility
    if (iter.hasNext()) {
      list.add(iter.next());
    }
    // isAbstract
    if (iter.hasNext()) {
      java.lang.Object value = iter.next();
      if (value == null) {
        // Same default as generated: a null isAbstract becomes false.
        list.add(new java.lang.Boolean(false));
      } else {
        list.add(value);
      }
    }
    return list;
  }

}
