/*
 * Reflective class proxy for an abstract repository metamodel type that owns no instances: it
 * reports itself abstract and non-singleton, and its instance factory returns null. Both
 * constructors run ___init, which fixes the type's qualified name, its meta-object id and its
 * enclosing package. Reflective reads and writes turn a feature name into an integer id through a
 * static map that is built on first use. They then switch onto the inherited typed accessors,
 * converting qualified names between string and segment-array form.
 */
package com.sap.ip.bi.softwaredeployment.impl;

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

@SuppressWarnings({"cast","unchecked","restriction","unused"})
public class ScopeClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.softwaredeployment.ScopeClass {

  // Fixed serialization id; changing it makes proxies serialized earlier unreadable.
  static final long serialVersionUID = 1776233380L;

  @Override
  protected boolean isSingleton(){
    return false;
  }
  
  @Override
  protected boolean isAbstract() {
    // Declares the type abstract, which matches ___createInstance returning null instead of an
    // object.
    return true;
  }
  
  public ScopeClass() {
	  super();
	  // Runs after the superclass constructor in both constructors, so every proxy carries the
	  // same type identity whichever constructor built it.
	  ___init();
    
  }

  public ScopeClass(IRepository repos) {
    super(repos);
    ___init();
  }
  
  // Scope is abstract, so no instances are created
  protected RefObject ___createInstance( List args ) {


    return null;

 
  }

  private void ___init() {
	___generatorVersion = "2.4.0";
	// The type name has three segments; the immediate package below is the same path without its
	// last segment.
	___qualifiedNameOfType = new String[]{"bi","SoftwareDeployment","Scope"};    
	___mofIdMetaObject = "085EBDA1-2A9D-44A6-2DAA-82610502";
    ___qualifiedNameImmediatePackage = new String[]{"bi","SoftwareDeployment"};
  }
  
  public IMMRInstance ___clone() {
   ScopeClass clone = new ScopeClass(get___Repository());
   // The repository id is copied before the attributes, so the clone carries the same id as the
   // original.
   clone.setMmrId(this.getMmrId());
   clone.___copy(this);
   return clone;
  }
  
  public boolean throwsConstraintViolations(){
	return true;
  }
  
  @Override
  public void set___MofIdMetaObject(String moiIdMetaObject) {
    return; // meta objects cannot be changed
  }
  
  
    // FeatureIDs are used in the ___mapFeatureId table
  private static transient Map    ___mapFeatureId               = null;
  // These values match the literal case labels 0x00 to 0x02 in refSetValue and refGetValue, so
  // renumbering a constant also needs the matching case changed.
  public static final int         ___FeatureID____description   = 0;
  public static final int         ___FeatureID____qualifiedNameOfType   = 1;  
  public static final int         ___FeatureID____deployUnit   = 2;

  public void initFeatureConstants(){
    // The map is static, so it is built once on the first reflective access and then shared by
    // every proxy of this class.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put( "___description"  , new Integer(___FeatureID____description));
      ___mapFeatureId.put( "___qualifiedNameOfType"  , new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put( "___deployUnit"  , new Integer(___FeatureID____deployUnit));
    }
  }


 
  public void refSetValue(String featureName, Object value){
    assertConnectionOpen("refSetValue(...)");
    // A null name fails with InvalidNameException, and a name missing from the map fails with
    // InvalidCallException, both before any value is touched.
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) throw new InvalidCallException(featureName,null,"refSetValue()");
    switch (featureId){
      case 0x00:{
        // The value is cast to String, so a value of another type fails with ClassCastException.
        set___Description((String)value);
      }
      break;
      case 0x01:{
        // The string form is decoded into a name array; refGetValue encodes it back, so a value
        // read there can be written here unchanged.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
      }
      break;
      case 0x02:{
        set___DeployUnit((String)value);
      }
      break;      
      
      default:  throw new InvalidCallException(featureName,null,"refSetValue()");
    }
  }

  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) throw new InvalidCallException(featureName,null,"refGetValue()");
    Object oReturn = null;
    switch (featureId){
      case 0x00: {
        oReturn = get___Description();
      }
      break;
      case 0x01: {
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      }
      break;
      case 0x02: {
        oReturn = get___DeployUnit();
      }
      break;      
     
      default:  throw new InvalidCallException(featureName,null,"refSetValue()");
    }
    return oReturn;
  }

  public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
	  assertConnectionOpen("refInvokeOperation(...)");
    // Any operation name and argument list yield null once the connection check passes.
    return null;
  }


  /*
   * this method duplicates the attributes of blob to currentObject implementation, thus the same values applied
   */   
  public void ___copy(IMMRInstance blob){
    
    // Only the superclass copy transfers values; the type test that follows copies nothing
    // further.
    super.___copy(blob);
    if (blob instanceof com.sap.ip.bi.softwaredeployment.Scope) {
    }
  }
  
  /*
   * This type defines no enums
   */   
  public RefEnum refGetEnum(String enumName,String name) {
    RefEnum enumValue = null;

    return enumValue;
  }
  
  /*
   * This type defines no structs
   */       
  public RefStruct refCreateStruct(String structName ,List params) throws TypeMismatchException {
    RefStruct structValue = null;
    return structValue;
  } 



  /*
   * Copies the first two constructor arguments into a new list
   */ 
  protected List correctConstructorArgs(List args)
  {
    // A null list stays null. Otherwise at most the first two elements are kept, in order:
    // arguments a, b, c give [a, b], a single argument a gives [a], and a null first element stays
    // null.
    if (args == null)
    {	    
    	return null;
    }
    List list = new ArrayList();
    Iterator iterator = args.iterator();
    
    Object o = null; 
    if (iterator.hasNext())
    {
      o = iterator.next(); 

      if (o == null)
      {
        list.add(null); 
      }
      else
      {
        list.add( o); 
      }
    }
    if (iterator.hasNext())
    {
      o = iterator.next(); 

      list.add( o); 
    }
    
    return list; 
  } 






 
}
