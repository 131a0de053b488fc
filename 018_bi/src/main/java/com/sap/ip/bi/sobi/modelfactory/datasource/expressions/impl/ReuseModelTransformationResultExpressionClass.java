/*
 * Acts as the class-level object that creates ReuseModelTransformationResultExpression instances
 * in a repository and answers reflective queries about itself. Both create methods pack their
 * arguments into a list, have the repository build the implementation object named by a class
 * string and qualified type name, and register the result with ___addToRepository.
 * ___createInstance accepts a generic argument list, checks its length and element types, and
 * routes it to one of the two create methods. Reflective get and set calls reach only three
 * framework features, through a static name-to-id map built on first use and shared by all objects
 * of this class.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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

public class ReuseModelTransformationResultExpressionClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionClass {
  static final long serialVersionUID = -1557254427L;

  public ReuseModelTransformationResultExpressionClass() {
    this.___init();
  }
  
  public ReuseModelTransformationResultExpressionClass(IRepository rep) {
    super(rep);
    this.___init();
  }
  
  /** 
   * Creates a new ReuseModelTransformationResultExpression object. 
   */
    
  
  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression createReuseModelTransformationResultExpression( ) {
    // The connection check and the singleton check run before the repository is asked for an
    // object, so a closed connection fails before anything is created.
    this.assertConnectionOpen("createReuseModelTransformationResultExpression");
    this.___checkSingleton();
    String[] classname = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseModelTransformationResultExpression"};
    List args = new ArrayList();
    // An empty argument list makes the repository build the object without constructor values, so
    // body, language, type and objectName start unset.
    RefObject ro = (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionImpl",classname, args, false);
    this.___addToRepository(ro);
    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression) ro;
  }
  
  /**
   * Values go into the list in the order body, language, type, objectName, which is the order
   * ___createInstance checks and unpacks; reordering these adds would make the two paths disagree.
   */
  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression createReuseModelTransformationResultExpression(java.lang.String body , java.lang.String language , com.sap.ip.bi.core.TlogoKind type , java.lang.String objectName ) {
    this.___checkSingleton();
    String[] classname = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseModelTransformationResultExpression"};
    List args = new ArrayList();
    args.add(body);
    args.add(language);
    args.add(type);
    args.add(objectName);
    RefObject ro = (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionImpl",classname, args, false);
    // Registering here means callers of ___createInstance get an object that is already added to
    // the repository.
    this.___addToRepository(ro);
    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression) ro;
  }
  
  
  /**
   * Returning false marks this class as not a singleton; isAbstract below likewise returns false,
   * so instances can be created.
   */
  protected boolean isSingleton( ) {
    return false;
  }
  
  protected boolean isAbstract( ) {
    return false;
  }
  
  /**
   * Returns a new instance built from the given constructor arguments, or an empty one if there are none.
   */
  protected RefObject ___createInstance(List args) {
    this.assertConnectionOpen("___createInstance(...)");
  	this.___checkSingleton();
	// A null or empty list skips to the no-argument create; any other size except four throws, so
	// a two-element list fails here before any type check.
	if (args != null && args.size() >= 1) {	  
	  if (args.size() > 0 && args.size() != 4) {
	    throw new TypeMismatchException(null, null, null);
	  }	  
	  Iterator iter = args.iterator();
	  Object arg = null;
	  // argument type check
	    arg = iter.next();
	    // Positions are checked in order and null passes at every position; for example ("x",
	    // null, kind, "y") is accepted, while ("x", 5, kind, "y") fails at the second element with
	    // String.class.
	    if (arg != null && !(arg instanceof String)) {
	      throw new TypeMismatchException(String.class, null, null);
	    }
	        arg = iter.next();
	    if (arg != null && !(arg instanceof String)) {
	      throw new TypeMismatchException(String.class, null, null);
	    }
	        arg = iter.next();
	    // The third position must be a TlogoKind, matching the type parameter of the four-argument
	    // create method.
	    if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
	      throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
	    }
	        arg = iter.next();
	    if (arg != null && !(arg instanceof String)) {
	      throw new TypeMismatchException(String.class, null, null);
	    }
	    
    // A fresh iterator is needed because the checks above consumed the first one; the casts cannot
    // fail once those checks have passed.
    iter = args.iterator();
	  java.lang.String body_ = (java.lang.String) iter.next();
	  java.lang.String language_ = (java.lang.String) iter.next();
	  com.sap.ip.bi.core.TlogoKind type_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
	  java.lang.String objectName_ = (java.lang.String) iter.next();
	  // Delegating to the public four-argument create means the new object is added to the
	  // repository there.
	  return this.createReuseModelTransformationResultExpression(body_, language_, type_, objectName_); 	
	}
		// no argument constructor
	  return this.createReuseModelTransformationResultExpression();	
  }
  
  /**
   * These metadata values match those set in the instance class's ___init, so class object and
   * instances report the same qualified type name and meta-object id.
   */
  private void ___init() {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseModelTransformationResultExpression"};
    this.___mofIdMetaObject = "50F7F88F-70F6-4DE2-084D-AA2422EE";
    this.___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions"};
  }

  /**
   * Returns a copy of this MMRInstance.
   */
  public IMMRInstance ___clone() {
    // The clone keeps the same MMR id and takes its state through ___copy rather than through
    // setters.
    IMMRInstance mmri = new ReuseModelTransformationResultExpressionClass(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Returns true, if methods of refposed and refset raising constraint violations are really throwing exceptions;<br>
   * false: no exceptions will be thrown.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignored; the mofIdMetaObject is fixed in ___init().
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }

  //-------------------------------------------------------------------------

  private static transient Map ___mapFeatureId = null;
  /**
   * Only framework features are mapped here; names of instance attributes such as "body" have no
   * id, so reflective access to them on this class object throws InvalidCallException.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  /**
   * Initializes mapFeatureId on first use.
   */
  public void initFeatureConstants() {
    // The map is created once and then reused for every later call on any object of this class.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap<Object, Object>();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Sets the value for the given attribute/reference, raises an exception for operations.
   *
   */
  public void refSetValue(String featureName, Object value) {
    this.assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    // The map must exist before the lookup below, otherwise reading from it would fail on a null
    // map.
    this.initFeatureConstants();

    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch(featureId.intValue()) {
      case ___FeatureID____description:
        this.set___Description((String) value); 
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is decoded into name parts;
        // refGetValue applies the reverse encoding, so a value read there can be passed back here.
        this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value)); 
        break;
      case ___FeatureID____deployUnit:
        this.set___DeployUnit((String) value); 
        break;
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Returns the value for the given attribute/reference, raises an exception for operations.
   */
  public Object refGetValue(String featureName) {
    this.assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    this.initFeatureConstants();

    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch(featureId.intValue()) {
      case ___FeatureID____description:
        oReturn = this.get___Description(); 
        break;
      case ___FeatureID____qualifiedNameOfType:
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType()); 
        break;
      case ___FeatureID____deployUnit:
        oReturn = this.get___DeployUnit(); 
        break;
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
   * Operations are not invoked reflectively; always returns null.
   *
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
  // Any operation name gives null; no operation is dispatched.
  this.assertConnectionOpen("refInvokeOperation(...)");
  return null;
  }

  /**
   * Copies the state of the given instance; this class adds no own attributes.
   */
  @Override
  public void ___copy(IMMRInstance o) {
  super.___copy(o);
    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression) {
  }
  }

  /**
   * Both this method and refCreateStruct return null for every input.
   */
  public RefEnum refGetEnum(String enumName, String name) {
	RefEnum re = null;
	return re;
  }

  public RefStruct refCreateStruct(String strStructName , java.util.List list ) throws TypeMismatchException {
	 RefStruct rs = null;
	 return rs;
  }

  /**
   * Copies at most the first four constructor arguments into a new list.
   */
  protected List correctConstructorArgs(List l) {
	// A null list yields null, which ___createInstance treats like no arguments.
	if (l == null) {
		return null;
	}
	List liArgs = new ArrayList();
	Iterator i = l.iterator();
	// Only the first four elements are copied: a five-element list comes back with four, while a
	// two-element list stays at two and is then rejected by ___createInstance because its size is
	// not four.
	if (i.hasNext()) {
		liArgs.add(i.next());
	}
			if (i.hasNext()) {
		liArgs.add(i.next());
	}
			if (i.hasNext()) {
		liArgs.add(i.next());
	}
			if (i.hasNext()) {
		liArgs.add(i.next());
	}
			return liArgs;
}

}
