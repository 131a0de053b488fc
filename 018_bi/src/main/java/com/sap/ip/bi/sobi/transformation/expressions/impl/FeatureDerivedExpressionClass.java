/*
 * Acts as the class proxy for the abstract FeatureDerivedExpression type. It reports itself
 * abstract and returns null from ___createInstance, so it never builds objects. Reflective get and
 * set cover only the three base-class features, through a static name-to-ID map that is built
 * lazily. It defines no operations, structs or enums, and it adds "deriveFeatureValue" to the base
 * class's transient field set.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import java.util.List;

/**
 * Class proxy of the abstract <code>FeatureDerivedExpression</code> type; it creates no instances.
 */
public class FeatureDerivedExpressionClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpressionClass {

  static final long serialVersionUID = -1003690919L;

  /**
   * Default constructor is nessessary to create an instance not connected to a repository
   */
  public FeatureDerivedExpressionClass() {
    super();
    // Both constructors stamp this type's qualified name and meta-object id through ___init.
    ___init();
  }

  /**
   * Creates an instance associated with repository
   */
  public FeatureDerivedExpressionClass(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }





  protected boolean isSingleton() {return false;}
  /**
   * Being abstract is what leaves this type without instances of its own.
   */
  protected boolean isAbstract() {return true;}

  
  protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
    // Returns null for any argument list, without checking the connection or the arguments.
    return null;
  }

  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{ "Sobi", "Transformation", "Expressions", "FeatureDerivedExpression" };
    ___mofIdMetaObject = "D8C778F4-97CE-47C6-39C4-A12C9A95";
    ___qualifiedNameImmediatePackage = new String[]{ "Sobi", "Transformation", "Expressions" };
  }

  /**
   * Clone the object
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    // The copy is a new proxy in the same repository with the same MMR id, and ___copy then adds
    // the base state.
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.expressions.impl.FeatureDerivedExpressionClass(get___Repository());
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
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  
  /**
   * Cache the feature IDs
   */
  public void initFeatureConstants() {
    // The check makes construction happen once, and later calls leave the map as it is.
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
    // Unknown names, and null names handled just above, both raise errors before any value is
    // touched.
    if(featureId == null)
      throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");

    switch (featureId.intValue()) {
      case ___FeatureID____description:
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Decoding here and encoding in refGetValue let the qualified name round-trip as a single
        // string.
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

    // Each case reads a base-class accessor, so this proxy adds no state of its own.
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
    // No operations are defined, so any request returns null.
    Object oReturn = null;


    return oReturn;  
  }


  /**
   * Copy other instance into this instance
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // With no attributes of its own, only the base copy has any effect, and the type check below
    // adds nothing.
    super.___copy(o);

    if(o instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpression) {
    }
  }


  /**
   * Create struct instance by name
   */
  public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
    // No struct types are declared, so null is returned for any name.
    javax.jmi.reflect.RefStruct rs = null;


   return rs;
  }


  /**
   * Get enumeration value
   */
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
    // No enumerations are declared, so null is returned for any name.
    javax.jmi.reflect.RefEnum re = null;


    return re;
  }
  /**
   * collect fields that should not be persisted
   * 
   * @param transientFields
   */
  protected void ___getFieldsTransient(java.util.Set transientFields) {
    // The base class adds its own fields first, and because the argument is a Set, adding a name
    // that is already there changes nothing.
    super.___getFieldsTransient(transientFields);
      transientFields.add("deriveFeatureValue");
  }
  /**
   * Copy at most the first four constructor arguments into a new list
   * 
   * @param args
   * 
   */
  protected List correctConstructorArgs(java.util.List args) {
    // Copies the first elements, up to four, in order. A list of five gives four, a list of one
    // gives one, and null gives null.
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
