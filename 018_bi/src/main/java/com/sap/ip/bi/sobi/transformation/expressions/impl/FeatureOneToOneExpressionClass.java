package com.sap.ip.bi.sobi.transformation.expressions.impl;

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

/**
 * Class proxy that creates FeatureOneToOneExpression instances and registers them in the
 * repository. It is neither abstract nor a singleton.
 */
public class FeatureOneToOneExpressionClass
  extends RefClass
  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpressionClass {

  static final long serialVersionUID = 1057660965L;

  public FeatureOneToOneExpressionClass() {
    ___init();
  }

  /**
   * Creates a new instance within the specified repository.
   * @param repository The specified repository.
   */
  public FeatureOneToOneExpressionClass(IRepository repository) {

    // Create a new transient instance of the given metamodel element within the given repository 
    super(repository);

    ___init();
  }

  /**
   * Creates a new transient metamodel element in the underlying repository.
   *
   * In case of an abstract metaclass, the result is undefined.
   */
  public com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression createFeatureOneToOneExpression() {

   com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression ro = null;

    // Only the no-argument factory asserts the connection. The four-argument factory below does
    // not.
    assertConnectionOpen("createFeatureOneToOneExpression");

    ___checkSingleton();

    // Instantiates the metamodel element.
    ro = (com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression)
    new FeatureOneToOneExpression(get___Repository());

    // Register new instance at outermost composite.
    ___addToRepository(ro);

    return ro;
  }

  /**   
   * Creates a new transient metamodel element in the underlying repository.
   *
   * In case of an abstract metaclass, the result is undefined.
   */
  public com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression createFeatureOneToOneExpression(
    String body, String language, String name, String logEntryId) {

    // Any of the four values may be null. They are stored as given, without marking the object
    // CHANGED.
    com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression ro = null;

    // Check for creation of more than one object of a singleton
    ___checkSingleton();

    // Instantiates the metamodel element.
    ro =(com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression)
    new FeatureOneToOneExpression(get___Repository(), body, language, name, logEntryId);

    // Register new instance at outermost composite.
    ___addToRepository(ro);

    return ro;
  }

  /**
   * Returns true
   * * in case the corresponding metaclass has the tag singleton, and
   * * in case an instance of the corresponding metaclass exists
   * Otherwise false is returned.
   */
  protected boolean isSingleton() {

    // Always false, so ___checkSingleton never restricts how many instances can be created.
    return false;
  }

  /**
   * Returns true 
   * in case the corresponding metaclass is defined as abstract.
   * Otherwise false is returned.
   */
  protected boolean isAbstract() {

    return false;
  } 

  /**
   * Reflective factory. A null or empty args list creates a blank instance, and a list of exactly
   * four elements is passed to the four-argument factory.
   */
  protected RefObject ___createInstance(List args) {

   // Polymorphic constructor.
    
    RefObject ro = null;

    assertConnectionOpen("___createInstance(...)");

    // Check for creation of more than one object of a singleton
    ___checkSingleton();

    // An empty list counts the same as null. Both lead to an instance whose attributes are all
    // null.
    if((args == null) || (args.size() < 1)) {
      
      // No creation parameters of composite aggregation paths will be provided.
                    
      ro = createFeatureOneToOneExpression();
    }
    else {
    
      // At least the first creation parameter, ie. an attribute value will be provided. 
      
      if(   (args.size() > 0) 
         && (args.size() != 4) ) {
               
        // Following attributes are mandatory
        // - body <java.lang.String> 
        // - language <java.lang.String> 
        // - name <java.lang.String> 
        // - logEntryId <java.lang.String> 
        throw new TypeMismatchException(
          null,
          null, 
          null                          
          );  
      }
      else {
  
        // First pass: only checks the types. Null elements are accepted, and anything that is not
        // a String throws TypeMismatchException.
        Iterator iter = args.iterator();
        Object arg = null;
  
        // Checks for correct parameter types
        // - body <java.lang.String> 
        arg = iter.next();
        if(arg != null) {                                    
          if(!(arg instanceof java.lang.String)) {
    
            throw new TypeMismatchException(
              java.lang.String.class,
              null, 
              null                          
            );  
          }                                                
        }
    
        // Checks for correct parameter types
        // - language <java.lang.String> 
        arg = iter.next();
        if(arg != null) {                                    
          if(!(arg instanceof java.lang.String)) {
    
            throw new TypeMismatchException(
              java.lang.String.class,
              null, 
              null                          
            );  
          }                                                
        }
    
        // Checks for correct parameter types
        // - name <java.lang.String> 
        arg = iter.next();
        if(arg != null) {                                    
          if(!(arg instanceof java.lang.String)) {
    
            throw new TypeMismatchException(
              java.lang.String.class,
              null, 
              null                          
            );  
          }                                                
        }
    
        // Checks for correct parameter types
        // - logEntryId <java.lang.String> 
        arg = iter.next();
        if(arg != null) {                                    
          if(!(arg instanceof java.lang.String)) {
    
            throw new TypeMismatchException(
              java.lang.String.class,
              null, 
              null                          
            );  
          }                                                
        }
    
        // Second pass over a fresh iterator. The casts cannot fail, because the first pass already
        // checked every element.
        iter = args.iterator();
       
        // The order is fixed as body, language, name, logEntryId, matching the instance
        // constructor.
        String body_ = (java.lang.String)iter.next();
        String language_ = (java.lang.String)iter.next();
        String name_ = (java.lang.String)iter.next();
        String logEntryId_ = (java.lang.String)iter.next();

        ro = createFeatureOneToOneExpression(
          body_, language_, name_, logEntryId_);       
      }  
    }

    return ro;
  }

  private void ___init() {

    // Set generator version
    ___generatorVersion = "2.4.0";

    // Set the qualified name of this type
    ___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Expressions", "FeatureOneToOneExpression" };

    // Set the tag value for registration in the MMR
    ___mofIdMetaObject = "13CB7007-23CD-4530-3AC9-E6C3D0E5";

    ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Expressions" };
  }

  /**
   * Creates a copy of this instance within the same repository.
   */
  public IMMRInstance ___clone() { 

    IMMRInstance mmri = new FeatureOneToOneExpressionClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /** 
   * Indicates whether the metamodel element of this metaobject throws constraint violations on creation or modification. 
   */
  public boolean throwsConstraintViolations() {

    return true; 
  }

  /** 
   * Ignores the given MOF id of the transient meta object.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    
    //
    // An initial Mof ID has already been set in ___init().
    //
  }

  // Constants to code the access to features of the UML MetaModel type 'FeatureOneToOneExpressionClass'
  // by reflection.
  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * Ids must equal the map values below. Only the three inherited features are reachable by
   * reflection on the class object.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  /**
   * This method assigns unique ID for each feature
   */
  public void initFeatureConstants() {

    // This map is static and separate from the instance map. It is built once, on the first
    // reflective access.
    if(___mapFeatureId == null) {

      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
    }

  }

  /**
   * Accesses the feature identified by <code>featureName</code>, using
   * <code>value</code> as value for this attribute or end.
   */
  public void refSetValue(String featureName, Object value) {

    assertConnectionOpen("refSetValue(...)");

    // check whether name of feature is valid
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();

    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

    if(featureId == null) {
      throw new InvalidCallException(featureName, null/*this*/,"refSetValue()");
    }

    // depending upon the feature to be set ...
    switch(featureId.intValue()) {
      case ___FeatureID____description:
        set___Description((java.lang.String) value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Decodes the single encoded string that refGetValue produces back into the name array.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((java.lang.String) value);
        break;
      default: {
        throw new InvalidCallException(featureName, null/*this*/,"refSetValue()");
      }
    }

  }

  /**
   * Accesses the feature identified by <code>featureName</code>.
   */
  public Object refGetValue(String featureName) {

    assertConnectionOpen("refGetValue(...)");

    // check whether name of feature is valid
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();

    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

    if(featureId == null) {
      throw new InvalidCallException(featureName, null/*this*/,"refGetValue()");
    }

    Object oReturn = null;

    // depending upon the feature to be read ...
    switch(featureId.intValue()) {
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        java.lang.String qualifiedNameOfType = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        oReturn = qualifiedNameOfType;
        break;
      case ___FeatureID____deployUnit:
        java.lang.String deployUnit = get___DeployUnit();
        oReturn = deployUnit;
        break;
      default: {
        throw new InvalidCallException(featureName, null/*this*/,"refSetValue()");
      }
    }

    return oReturn;
  }

  /**
   * Invokes the operation identified by <code>operationName</code> using <code>args</code> as arguments.
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {

    // The class object declares no operations, so this always returns null once the connection is
    // open.
    assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }

  @Override
  public void ___copy(IMMRInstance source) {

    // The class object has no attributes of its own, so all copied state comes from the
    // superclass.
    super.___copy(source);

    if(source instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression) {

    }
  }

  /**
   * This type has no enumerations, so the result is always null whatever names are passed.
   */
  public RefEnum refGetEnum(String enumName, String name) {

    RefEnum re = null;

    return re;
  }

  /**
   * This type has no structures. The result is always null, and the declared exception is never
   * thrown here.
   */
  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException{

    RefStruct rs = null;

    return rs;
  }

  /**
   * Keeps at most the first four elements in their original order. For example, six args give the
   * first four, two args give those two, an empty list gives an empty list, and null gives null.
   */
  protected List correctConstructorArgs(List args) {

    List list = null;
    Iterator iterator = null;

    if(args == null) {
      return null;
    }

    list = new ArrayList();
    iterator = args.iterator();

    if(iterator.hasNext()) {
      list.add(iterator.next());
    }

    if(iterator.hasNext()) {
      list.add(iterator.next());
    }

    if(iterator.hasNext()) {
      list.add(iterator.next());
    }

    if(iterator.hasNext()) {
      list.add(iterator.next());
    }

    return list;
  }
}
