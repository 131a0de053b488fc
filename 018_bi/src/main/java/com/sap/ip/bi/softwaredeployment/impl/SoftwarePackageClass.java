/*
 * Class proxy for a concrete, non-singleton metamodel type that creates SoftwarePackage objects
 * and registers them in its repository. Objects come from two typed factories: one takes no
 * arguments and the other takes eight attribute values. The reflective path ___createInstance
 * checks an argument list position by position and then hands it to one of them.
 * correctConstructorArgs normalises such lists by turning null flags into false. Reflective
 * feature reads and writes go through a static name-to-id map built on first use and a switch onto
 * the inherited accessors, and ___init fixes the type's qualified name and meta-object id for both
 * constructors.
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
public class SoftwarePackageClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.softwaredeployment.SoftwarePackageClass {

  static final long serialVersionUID = 1395976249L;
  
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage createSoftwarePackage(
  ){
    // Creation needs an open connection and a passing singleton check; the new object is built
    // against this proxy's repository and added to it before it is returned.
    assertConnectionOpen("createSoftwarePackage");

 	this.___checkSingleton();
 	
    RefObject object =  new com.sap.ip.bi.softwaredeployment.impl.SoftwarePackage(get___Repository());
    this.___addToRepository(object);
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)object;
  }
  
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage createSoftwarePackage(
        java.lang.String name
        ,org.omg.cwm.objectmodel.core.VisibilityKind visibility
        ,boolean isAbstract
        ,java.lang.String textShort
        ,java.lang.String textLong
        ,com.sap.ip.bi.core.TlogoKind tlogo
        ,java.lang.String originalLanguage
        ,boolean generated
  ){
        
    this.___checkSingleton();
    	
    // Arguments are passed in the order name, visibility, isAbstract, textShort, textLong, tlogo,
    // originalLanguage, generated, the same order in which ___createInstance reads them.
    RefObject object = new com.sap.ip.bi.softwaredeployment.impl.SoftwarePackage(get___Repository(),name,visibility,isAbstract,textShort,textLong,tlogo,originalLanguage,generated);
    this.___addToRepository(object);
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)object;
  }
  

  

  @Override
  protected boolean isSingleton(){
    return false;
  }
  
  @Override
  protected boolean isAbstract() {
    // This type is concrete, so ___createInstance builds real objects.
    return false;
  }
  
  public SoftwarePackageClass() {
	  super();
	  ___init();
    
  }

  public SoftwarePackageClass(IRepository repos) {
    super(repos);
    ___init();
  }
  

/*
   * Creates an instance either without arguments or from the eight constructor arguments, after checking their types
   */ 
  protected RefObject ___createInstance( List args ) {

	assertConnectionOpen("___createInstance(...)");

    this.___checkSingleton();
    
    
    // A null or empty list falls back to the no-argument factory, so an object can be created
    // without any attribute values.
    if (args == null || args.size() < 1) return this.createSoftwarePackage();
    
    com.sap.ip.bi.softwaredeployment.SoftwarePackageClass _this = this;
    Iterator iter = null;
    Object arg = null;
    
    if (args.size() > 0) {
      // Any other length is rejected; for example, a seven-element list throws
      // TypeMismatchException with no expected type.
      if (args.size() != 8) throw new TypeMismatchException(null,null,null);
      iter = args.iterator();
        arg = null;
        arg = iter.next();
        // First pass: each position may be null or an instance of its expected type. The first
        // mismatch throws with that expected class, so nothing is created when any argument is
        // wrong.
        if (arg!=null && !(arg instanceof String)) throw new TypeMismatchException(String.class,null,null);
        arg = iter.next();
        if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
        arg = iter.next();
        if (arg!=null && !(arg instanceof Boolean)) throw new TypeMismatchException(Boolean.class,null,null);
        arg = iter.next();
        if (arg!=null && !(arg instanceof String)) throw new TypeMismatchException(String.class,null,null);
        arg = iter.next();
        if (arg!=null && !(arg instanceof String)) throw new TypeMismatchException(String.class,null,null);
        arg = iter.next();
        if (arg!=null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class,null,null);
        arg = iter.next();
        if (arg!=null && !(arg instanceof String)) throw new TypeMismatchException(String.class,null,null);
        arg = iter.next();
        if (arg!=null && !(arg instanceof Boolean)) throw new TypeMismatchException(Boolean.class,null,null);
      // Second pass restarts the iterator and casts each value already checked; the flags at
      // positions three and eight are unboxed to primitive booleans.
      iter = args.iterator();
        java.lang.String  java_name = (java.lang.String)iter.next();
        org.omg.cwm.objectmodel.core.VisibilityKind  java_visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
        boolean  java_isAbstract = ((Boolean)iter.next()).booleanValue();
        java.lang.String  java_textShort = (java.lang.String)iter.next();
        java.lang.String  java_textLong = (java.lang.String)iter.next();
        com.sap.ip.bi.core.TlogoKind  java_tlogo = (com.sap.ip.bi.core.TlogoKind)iter.next();
        java.lang.String  java_originalLanguage = (java.lang.String)iter.next();
        boolean  java_generated = ((Boolean)iter.next()).booleanValue();
        return _this.createSoftwarePackage(java_name,java_visibility,java_isAbstract,java_textShort,java_textLong,java_tlogo,java_originalLanguage,java_generated);
    }

    return null;

 
  }

  private void ___init() {
	___generatorVersion = "2.4.0";
	// The type name has three segments, and the immediate package is the same path without its
	// last segment.
	___qualifiedNameOfType = new String[]{"bi","SoftwareDeployment","SoftwarePackage"};    
	___mofIdMetaObject = "5CBD6E29-00EE-4B95-19A4-871F41F4";
    ___qualifiedNameImmediatePackage = new String[]{"bi","SoftwareDeployment"};
  }
  
  public IMMRInstance ___clone() {
   SoftwarePackageClass clone = new SoftwarePackageClass(get___Repository());
   // The clone is bound to the same repository and takes this proxy's id before the attributes are
   // copied.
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
  // The literal case labels 0x00 to 0x02 in refSetValue and refGetValue hard-code these values, so
  // they must change together.
  public static final int         ___FeatureID____description   = 0;
  public static final int         ___FeatureID____qualifiedNameOfType   = 1;  
  public static final int         ___FeatureID____deployUnit   = 2;

  public void initFeatureConstants(){
    // Built once on the first reflective access and shared by every proxy of this class, since the
    // map is static.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put( "___description"  , new Integer(___FeatureID____description));
      ___mapFeatureId.put( "___qualifiedNameOfType"  , new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put( "___deployUnit"  , new Integer(___FeatureID____deployUnit));
    }
  }


 
  public void refSetValue(String featureName, Object value){
    assertConnectionOpen("refSetValue(...)");
    // A null name throws InvalidNameException; a name outside the three map keys throws
    // InvalidCallException.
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
        // The string form is decoded into a segment array, the inverse of the encoding in
        // refGetValue.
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
        // The name array is returned in its encoded string form, so it can be passed back to
        // refSetValue unchanged.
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
    if (blob instanceof com.sap.ip.bi.softwaredeployment.SoftwarePackage) {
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
   * Copies the constructor arguments into a new list, replacing missing boolean values with false
   */ 
  protected List correctConstructorArgs(List args)
  {
    // A null list stays null. Otherwise up to eight elements are copied in order, any beyond the
    // eighth are dropped, and a shorter list yields a shorter result with no padding.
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
    if (iterator.hasNext())
    {
      o = iterator.next(); 

      // Position three is isAbstract, so [name, vis, null, ...] becomes [name, vis, false, ...];
      // nulls in the other plain positions are copied unchanged.
      if (o == null)
      {
        list.add(new Boolean(false)); 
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
    if (iterator.hasNext())
    {
      o = iterator.next(); 

      list.add( o); 
    }
    if (iterator.hasNext())
    {
      o = iterator.next(); 

      list.add( o); 
    }
    if (iterator.hasNext())
    {
      o = iterator.next(); 

      list.add( o); 
    }
    if (iterator.hasNext())
    {
      o = iterator.next(); 

      // Position eight is generated and gets the same null-to-false treatment, so both boolean
      // positions hold a Boolean when present.
      if (o == null)
      {
        list.add(new Boolean(false)); 
      }
      else
      {
        list.add( o); 
      }
    }
    return list; 
  } 






 
}
