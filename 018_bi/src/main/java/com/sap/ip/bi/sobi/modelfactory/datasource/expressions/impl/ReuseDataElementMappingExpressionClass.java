/*
 * A class proxy that creates ReuseDataElementMappingExpression instances and checks their
 * constructor arguments. Both create methods ask the repository to build an instance from an
 * implementation class name and the type's qualified name, then register the result with
 * ___addToRepository. ___createInstance picks one of them by argument count. An empty or null list
 * gives the plain instance, exactly four arguments that pass the type checks give a filled
 * instance, and any other count is rejected. The reflective accessors cover only the three
 * base-class features.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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

@SuppressWarnings({"unchecked", "unused"})
public  class ReuseDataElementMappingExpressionClass
extends RefClass
implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpressionClass {

  // GeneratorVersion: 2.4.0

    // SerialVersionUID: 682922416
    final static long serialVersionUID = 682922416L;

  /** constructor */
  public ReuseDataElementMappingExpressionClass()
  {
    super();
    ___init();
  }

  /** constructor */
  public ReuseDataElementMappingExpressionClass(IRepository repos)
  {
    super(repos);
    ___init();
  }

  
  
  /**
   * --CREATEMETHOD-CODE-- Div
   * @return new instance
   */
  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression createReuseDataElementMappingExpression(){
    // The open-connection check and the singleton check both run before the repository is asked
    // for an instance with an empty argument list.
    assertConnectionOpen("createReuseDataElementMappingExpression");

    ___checkSingleton();

    String[] classname = new String []{ "Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseDataElementMappingExpression"};
    List args = new ArrayList();
    RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions" + ".ReuseDataElementMappingExpressionImpl", classname, args, false);
    ___addToRepository(ro);

    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression) ro;
  }
  /**
   * --PRECONSTRUCTOR-CODE-- Div
   *
   *  mandatory: body, language, type, objectName
   *
   * --CREATEMETHOD-CODE-- Div
   * @return new instance
   */
  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression createReuseDataElementMappingExpression(
      String body_,
      String language_,
      TlogoKind type_,
      String objectName_
  ){
    // Unlike the no-argument variant, this does not check the connection itself. The arguments are
    // passed in the order body, language, type, objectName, which must match the four-argument
    // constructor.
    ___checkSingleton();

    String[] classname = new String []{ "Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseDataElementMappingExpression"};
    List args = new ArrayList();
    args.add(body_);
    args.add(language_);
    args.add(type_);
    args.add(objectName_);
    RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions" + ".ReuseDataElementMappingExpressionImpl", classname, args, false);
    ___addToRepository(ro);

    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression) ro;
  }


  protected boolean isSingleton()
  {
    // Returns false: instances of this type are not limited to one.
    return false;
  }

  // Returns true when this CInterface is Abstract.
  protected boolean isAbstract()
  {
    // Returns false, so the type is not abstract.
    return false;
  }

  /**
   * --CREATEINSTANCE-CODE--
   */
  protected RefObject ___createInstance(List args)
  {
    assertConnectionOpen("___createInstance(...)");

    ___checkSingleton();

    // no args -> no constructor
    if (args == null || args.size () < 1)
    {
    // A null or empty list falls through to the no-argument create method.
    return createReuseDataElementMappingExpression();
    }

    // fill mandatory attributes
    Object arg = null;
    Iterator iter = null; 
    // Any non-empty list whose size is not four is rejected. For example, three arguments or five
    // arguments both throw TypeMismatchException.
    if (args.size() > 0 && args.size() != 4) throw new TypeMismatchException(null, null, null);
    iter = args.iterator();
    
    // Each position is checked against its expected type, in constructor order, before anything is
    // cast. A null passes every check.
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);}
    
    
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);}
    
    
    arg = iter.next();
    if (arg != null && !(arg instanceof TlogoKind)) {
      throw new TypeMismatchException(TlogoKind.class, null, null);}
    
    
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);}
    
    // The first iterator has been used up by the checks, so a fresh one is taken to read the four
    // validated values.
    iter = args.iterator();


    String body_ = (String) iter.next();
	    
	    String language_ = (String) iter.next();
	    
	    TlogoKind type_ = (TlogoKind) iter.next();
	    
	    String objectName_ = (String) iter.next();
	    

    // call constructor
    return createReuseDataElementMappingExpression(
                             body_,
                             language_,
                             type_,
                             objectName_
    );
  }

  private void ___init()
  {
    // Sets the same qualified name and meta-object id as the instance type. The proxy does not
    // carry a separate name for itself.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]  {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseDataElementMappingExpression"};
    ___mofIdMetaObject = "F44E934B-6231-460A-267C-920E0F56";
    ___qualifiedNameImmediatePackage = new String[]  {"Sobi", "ModelFactory", "DataSource", "Expressions"};
  }


  /**
   * clone
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance mmRInstance;
	 // The copy is a new proxy in the same repository with the same MMR id. ___copy then carries
	 // over its base state.
	 mmRInstance = new com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl.ReuseDataElementMappingExpressionClass(this.get___Repository());
    mmRInstance.setMmrId(getMmrId());
    mmRInstance.___copy(this);
    return mmRInstance;
  }

  // helper method for JMI / ConstraintsViolations

  
  /**
   * ThrowsConstraintsViolation
   */
  public boolean throwsConstraintViolations(){
    // Always returns true.
    return true;
    
  }
    
  /**
   * ___MofIdMetaObject
   */
  public void set___MofIdMetaObject(String mofIdMetaObject){
    // The argument is ignored, so the meta-object id set by ___init stays as it is.
    return;
    
  }

  // feature id for objects of this type
  private static transient Map ___mapFeatureId = null;
  // The proxy knows only the three base-class features. Names such as "body" are not in the map,
  // so refGetValue("body") on the proxy throws InvalidCallException.
  public static final int ___FeatureID____description =  0;
  public static final int ___FeatureID____qualifiedNameOfType =  1;
  public static final int ___FeatureID____deployUnit =  2;

  /**
   * Initialise feature constants.
   */
  public void initFeatureConstants() {
    // The static map is built only when it is still null, and every proxy of this class shares it.
    if(___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description",  new Integer( ___FeatureID____description ));
      ___mapFeatureId.put("___qualifiedNameOfType",  new Integer( ___FeatureID____qualifiedNameOfType ));
      ___mapFeatureId.put("___deployUnit",  new Integer( ___FeatureID____deployUnit ));
    }
  }

  /**
   * refSetValue
   */
  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");

    // simple checks
    if (featureName == null)
      throw new InvalidNameException(featureName);

    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refSetValue()");

    switch(featureId.intValue()) {
    case ___FeatureID____description:
      set___Description((String) value);
      break;

    case ___FeatureID____qualifiedNameOfType:
      // Decodes the encoded string into the array form. refGetValue encodes it back.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;

    case ___FeatureID____deployUnit:
      set___DeployUnit((String) value);
      break;

    default:
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

  }

  /**
   * refGetValue
   */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");

    // simple checks
    if (featureName == null)
      throw new InvalidNameException(featureName);

    initFeatureConstants();

    Object oReturn = null;
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refGetValue()");

    switch(featureId.intValue()) {
    case ___FeatureID____description:
      oReturn = get___Description();
      break;

    case ___FeatureID____qualifiedNameOfType:
      // Returns the qualified name in the encoded string form that refSetValue accepts.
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
   * refInvokeOperation
   */
  public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException
  {
    // Always returns null after the connection check, whatever the operation name.
    assertConnectionOpen("refInvokeOperation(...)");

    Object oReturn = null;

    return oReturn;
  }

  public void ___copy(IMMRInstance o)
  {
    // Only the base state is copied. The branch for this type is empty, because the proxy has no
    // attributes of its own.
    super.___copy(o);

    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression) {
    }
  }

  public RefEnum refGetEnum(String enumName, String name){
    // no enumerations are defined; always returns null
    RefEnum re = null;

    // Always returns null, whatever names are given.
    return re;
  }

  /**
   * No structures are defined; always returns null.
   */
  public RefStruct refCreateStruct(String structName, List params)
    throws TypeMismatchException{

    // Always returns null, and the parameters are not read.
    RefStruct rs = null;

    return rs;
  }

  /**
   * correct constructor args.
   * -----------------------------------------------------
   *
   * Keeps only the first four args, which belong to the constructor.
   * -----------------------------------------------------
   */
  protected List correctConstructorArgs(List args){
    // A null list gives null. Otherwise a new list is returned. For example, [a, b, c, d, e]
    // becomes [a, b, c, d], and [a, b] stays [a, b], because each element is added only while the
    // iterator has one.
    if (args == null)return null;
    List list = new ArrayList();
    Iterator i = args.iterator();
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    
    return list;
  }
}
