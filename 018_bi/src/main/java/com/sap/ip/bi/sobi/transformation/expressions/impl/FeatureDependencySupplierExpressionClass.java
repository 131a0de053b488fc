/*
 * Acts as the class proxy that creates FeatureDependencySupplierExpression objects in its
 * repository and registers them there. An object can be made empty, made with its four string
 * attributes, or made through ___createInstance, which checks a generic argument list for size and
 * element types and then calls one of those two factory methods. Reflective access here covers
 * only the three base-class features, using a static map separate from the one in the object
 * class. The type is neither singleton nor abstract, and it defines no operations, structs or
 * enums.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import java.util.List;

/**
 * This expression marks a feature to be a <code>FeatureDependencySupplier</code> for a feature dependency.
 */
public class FeatureDependencySupplierExpressionClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpressionClass {

  static final long serialVersionUID = 1188074067L;

  /**
   * Default constructor is nessessary to create an instance not connected to a repository
   */
  public FeatureDependencySupplierExpressionClass() {
    super();
    // Sets the same type metadata as the object class, so the proxy and its instances report one
    // qualified name and meta-object id.
    ___init();
  }

  /**
   * Creates an instance associated with repository
   */
  public FeatureDependencySupplierExpressionClass(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }


  /**
   * Create new instance
   */
  public com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression createFeatureDependencySupplierExpression() {
    // Creation order: check the connection, apply the singleton rule, build the object in this
    // proxy's repository, and register it there before returning it.
    assertConnectionOpen("createFeatureDependencySupplierExpression");
    ___checkSingleton();
    javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.sobi.transformation.expressions.impl.FeatureDependencySupplierExpression(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression) ro;
  }

  /**
   * Create new instance and set its attribute values
   */
  public com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression createFeatureDependencySupplierExpression(String body, String language, String name, String logEntryId) {
    ___checkSingleton();
    // The four values go to the object's constructor, which assigns them directly and does not
    // record them as changed attribute names.
    javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.sobi.transformation.expressions.impl.FeatureDependencySupplierExpression(get___Repository(), body, language, name, logEntryId);
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression) ro;
  }


  /**
   * Flags read by the base class: this type may have many instances and can be instantiated.
   */
  protected boolean isSingleton() {return false;}
  protected boolean isAbstract() {return false;}

  
  protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    
    // A null or empty list yields an object whose four attributes are all null.
    if ( args == null || args.size() < 1 ) {
      return createFeatureDependencySupplierExpression();
    }
    //Check whether constructor parameters (attributes) have correct types
    if (args.size() > 0 && args.size() != 4) {
      throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
    }
    java.util.Iterator iter = args.iterator();
    Object arg = null;
    arg = iter.next();
    // Each argument must be null or a String, and a null leaves that attribute unset.
    if (arg != null && !(arg instanceof String)) {
      throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
      throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
      throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
      throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
    }

    //Creation of instance with attributes and links
    iter = args.iterator();
    String body_ = (String)iter.next();
    String language_ = (String)iter.next();
    String name_ = (String)iter.next();
    String logEntryId_ = (String)iter.next();

    return createFeatureDependencySupplierExpression(body_, language_, name_, logEntryId_);
  }

  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{ "Sobi", "Transformation", "Expressions", "FeatureDependencySupplierExpression" };
    ___mofIdMetaObject = "9DFDC9D8-E253-4E97-16F5-FE145E7B";
    ___qualifiedNameImmediatePackage = new String[]{ "Sobi", "Transformation", "Expressions" };
  }

  /**
   * Clone the object
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    // The copy is a new proxy in the same repository that takes this proxy's MMR id.
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.expressions.impl.FeatureDependencySupplierExpressionClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);

    return mmri;
  }

  /**
   * Determine whether attribute modification can generate constraint violation handling call<br>
   */
  public boolean throwsConstraintViolations() {
    return true;
  }
  /**
   * for internal use only
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }


  /** Map featureName to it's int ID */
  private static transient java.util.Map ___mapFeatureId = null;

  /** Feature IDs */
  public static final int ___FeatureID____description = 0;
  /**
   * These IDs, 0 to 2, belong to this proxy's own map and are unrelated to IDs 4 to 6 in the
   * object class.
   */
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  
  /**
   * Cache the feature IDs
   */
  public void initFeatureConstants() {
    // Built once on the first reflective call, with no attribute names, only the three base-class
    // features.
    if ( ___mapFeatureId == null ) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Set attribute to passed value.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      throw new javax.jmi.reflect.InvalidNameException(featureName);

    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    // Any name outside the three keys, including "body" or "name", is rejected here.
    if(featureId == null)
      throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");

    switch (featureId.intValue()) {
      case ___FeatureID____description:
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The encoded string is decoded into the array form that refGetValue encodes again.
        set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }

    
  }

  /**
   * Retrieve current value of attribute.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new javax.jmi.reflect.InvalidNameException(featureName);

    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if(featureId == null)
      throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");

    Object oReturn = null;

    switch (featureId.intValue()) {
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
        break;
      case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }
    return oReturn;    
  }

  /**
   * Perform operation, if available.
   */
  public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException{
    assertConnectionOpen("refInvokeOperation(...)");
    // No operations exist on this proxy, so null is returned for any request.
    Object oReturn = null;


    return oReturn;  
  }


  /**
   * Copy other instance into this instance
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // The proxy has no attributes of its own, so only the base copy has any effect.
    super.___copy(o);

    if(o instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression) {
    }
  }


  /**
   * Create struct instance by name
   */
  public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
    // The type declares no struct types, so any name returns null.
    javax.jmi.reflect.RefStruct rs = null;


   return rs;
  }


  /**
   * Get enumeration value
   */
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
    // No enumerations are declared, so null comes back for any name.
    javax.jmi.reflect.RefEnum re = null;


    return re;
  }


  /**
   * Copy at most the first four constructor arguments into a new list
   * 
   * @param args
   * 
   */
  protected List correctConstructorArgs(java.util.List args) {
    // Returns the first elements, up to four, in their original order. A list of six gives its
    // first four, a list of two gives both, and null gives null.
    if (args == null) {
      return null;
    }
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = args.iterator();
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    return list;
  }

}
