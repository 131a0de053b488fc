/*
 * Serves as the class proxy for the Snapshot meta-type in a metadata repository: it creates
 * Snapshot instances, either empty or from a name, visibility, current step and total step count,
 * and calls ___addToRepository on each one. ___createInstance is the list-based entry point, which
 * type-checks a four-element argument list before delegating to the typed factory. Reflective
 * refGetValue and refSetValue reach three class-level features through a shared static map from
 * feature name to integer id, built on first use. correctConstructorArgs turns stored field values
 * into a constructor argument list, and ___getFieldsTransient adds currentStep to the transient
 * field names.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Definiert eine Snapshot Instanz
 */
public class SnapshotClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.runtime.SnapshotClass {
  static final long serialVersionUID = 1970933236L;
 
    
  /** constructor for initialization in derived classes  */      
  public SnapshotClass() {
   // Both constructors call ___init, so every instance carries the same type name, package path
   // and meta-object id whether or not a repository is passed in.
   ___init();
  }

  public SnapshotClass(IRepository repository) {
    super(repository);
    ___init();
  }
  
  /** creates new Snapshot object in same package as class Snapshot  */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot createSnapshot() {
    // Only this variant checks the connection; the four-argument variant below goes straight to
    // the singleton check.
    assertConnectionOpen("createSnapshot");
    ___checkSingleton();
    
    RefObject snapshot = null;
    snapshot = new com.sap.ip.bi.sobi.modelfactory.runtime.impl.Snapshot(get___Repository());
    // The new object is passed to ___addToRepository before it is returned, so callers never
    // receive an instance that skipped that call.
    ___addToRepository(snapshot);
    return (com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot)snapshot;
  }

  /** creates new Snapshot object in same package as class Snapshot  */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot createSnapshot(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, int currentStep, int totalSteps) {
    ___checkSingleton();
    
    RefObject snapshot = null;
    // All four values go to the Snapshot constructor unchanged, and null name or visibility are
    // passed through as given.
    snapshot = new com.sap.ip.bi.sobi.modelfactory.runtime.impl.Snapshot(get___Repository(),name,visibility,currentStep,totalSteps);
    ___addToRepository(snapshot);
    return (com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot)snapshot;
  }
  

  /**
   * Neither a singleton nor abstract, so the factory methods create a fresh instance on each call.
   */
  protected boolean isSingleton() {
    return false;
  }

  protected boolean isAbstract() {
    return false;
  }

  protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    
    // A null or empty argument list falls back to the no-argument factory, which yields a default
    // Snapshot.
    if (args == null) {
      return createSnapshot();
    }
    if (args.size() < 1) {
      return createSnapshot();
    }
    // Any non-empty list must hold exactly four entries, so a list of two or five throws
    // TypeMismatchException with no type details.
    if ((args.size() > 0) && (args.size() != 4)) {
      throw new TypeMismatchException(null, null, null);
    }
    Iterator iter = args.iterator();
    Object arg = null;
    
    // The first pass only checks types and lets null through at each position; the order is name,
    // visibility, currentStep, totalSteps.
    arg = iter.next();
    if (arg != null) {
      if (!(arg instanceof String)) {
        throw new TypeMismatchException(String.class, null, null);
      }
    }
    
    arg = iter.next();
    if (arg != null) {
      if (!(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
        throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
      }
    }
    
    arg = iter.next();
    if (arg != null) {
      if (!(arg instanceof Integer)) {
        throw new TypeMismatchException(Integer.class, null, null);
      }
    }
    
    arg = iter.next();
    if (arg != null) {
      if (!(arg instanceof Integer)) {
        throw new TypeMismatchException(Integer.class, null, null);
      }
    }
    
    // A fresh iterator is needed because the checking pass consumed the first one. All types are
    // verified before any cast, so a wrong third entry surfaces as TypeMismatchException rather
    // than ClassCastException.
    iter = args.iterator();
    String name = (String)iter.next();
    org.omg.cwm.objectmodel.core.VisibilityKind visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
    int currentStep = (Integer)iter.next();
    int totalSteps = (Integer)iter.next();
    return createSnapshot(name,visibility,currentStep,totalSteps);
  }
  
  /** initialize specific attributes for this class */        
  private void ___init() {
    ___generatorVersion = "2.4.0";
    // The qualified type name extends the immediate-package path set below by the type name
    // Snapshot.
    ___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "Runtime", "Snapshot"};
    ___mofIdMetaObject ="FF15C115-5EE0-4961-1659-8275965F";
    ___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "Runtime"};
  }
  
  /** deep clone and returns the new object */
  public IMMRInstance ___clone() {
    // The clone is bound to the same repository and takes over this object's MMR id before ___copy
    // copies its state.
    IMMRInstance instance = new com.sap.ip.bi.sobi.modelfactory.runtime.impl.SnapshotClass(get___Repository());
    instance.setMmrId(getMmrId());
    instance.___copy(this);
    return instance;
  } 
  
  /** Returns true if generated class throws ConstraintViolationExceptions */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /** hook to correct meta object moved into model space */
  public void set___MofIdMetaObject(java.lang.String sMofIdMetaObject) {
    
  }  
  
  // Mapping Feature Name -> Feature ID 

  private static transient java.util.Map ___mapFeatureId = null;

  /**
   * These ids are the switch labels in refSetValue and refGetValue and the values stored in
   * ___mapFeatureId, so all three must stay distinct and in step with the map.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;



  
  /**
   * Fills the shared static map only while it is still null; both reflective accessors call this
   * first so the lookup never runs against a null map.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put( "___description",   new Integer(___FeatureID____description) );
      ___mapFeatureId.put( "___qualifiedNameOfType",   new Integer(___FeatureID____qualifiedNameOfType) );
      ___mapFeatureId.put( "___deployUnit",   new Integer(___FeatureID____deployUnit) );
    }
  }

  /**
   * Set the value of the attribute specified as <code>featureName</code> to 
   * be <code>value</code>.  
   */        
  public void refSetValue(java.lang.String featureName, java.lang.Object value) 
  {
    assertConnectionOpen("refSetValue(...)");
    // A null name throws InvalidNameException, and a name not found in the map throws
    // InvalidCallException, before any switch is reached.
    if( featureName == null ) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if( featureId == null ) throw new InvalidCallException( featureName, null, "refSetValue()" );

    // set feature value according to feature ID
    switch( featureId.intValue() ) {
      case ___FeatureID____description:
        // The value is cast directly, so a non-String value raises ClassCastException.
        set___Description( (String) value );
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded String and is decoded into the stored String
        // array; refGetValue applies the inverse encoding.
        set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String) value) );
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit( (String) value );
        break;
      default:
        throw new InvalidCallException( featureName, null, "refSetValue()" );
    }
  }

  /** returns the value of the specified attribute*/        
  public Object refGetValue(java.lang.String featureName) 
  {
    assertConnectionOpen("refGetValue(...)");
    if( featureName == null ) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if( featureId == null ) throw new InvalidCallException( featureName, null, "refGetValue()" );

    Object oReturn = null;
    // set return object
    switch( featureId.intValue() ) {
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The stored String array is encoded back into a single String, so a get after a set
        // returns the encoded form and not an array.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
        break;
      default:
        throw new InvalidCallException( featureName, null, "refSetValue()" );
    }
    // return object
    return oReturn;
  }

  /** invokes the specified operation on this object */ 
  public Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }



  /**
   * Copies the state of the given instance into this one
   * 
   */
  @Override
  public void ___copy(IMMRInstance original) {
    super.___copy(original);
    // check for correct meta type
    if (original instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Snapshot) {
      //no attribute values to be copied
    }        
  }



  public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
    javax.jmi.reflect.RefEnum refEnum = null;
    // no enums in package Runtime

    return refEnum;
  }

  public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
  throws TypeMismatchException {
    javax.jmi.reflect.RefStruct refStruct = null;
    // no structs in package Runtime

    return refStruct;
  }


  /** Get the constructor parameter list to create an initialized object of this class */
  protected java.util.List correctConstructorArgs(List fields) {
    // Copies up to four entries in constructor order. Missing step counts become Integer 0, while
    // a null name or visibility stays null. For example, ["a", v, null, 5] becomes ["a", v, 0, 5].
    // A shorter input gives a shorter list, and entries past the fourth are ignored.
    if( fields == null ) return null;
    List list = new ArrayList();
    Iterator iter = fields.iterator();
    //name
    if( iter.hasNext() ) {
      Object arg = iter.next();
      if( arg == null ) {
        list.add(null);
      } else {
        list.add(arg);
      }
    }
    //visibility
    if( iter.hasNext() ) {
      Object arg = iter.next();
      list.add(arg);
    }
    //currentStep
    if( iter.hasNext() ) {
      Object arg = iter.next();
      if( arg == null ) {
        list.add(new Integer(0));
      } else {
        list.add(arg);
      }
    }
    //totalSteps
    if( iter.hasNext() ) {
      Object arg = iter.next();
      if( arg == null ) {
        list.add(new Integer(0));
      } else {
        list.add(arg);
      }
    }
    return list;
  }

  /** Collects the names of the transient fields of this class  */
  @Override
  protected void ___getFieldsTransient(Set fieldNames) {
    super.___getFieldsTransient(fieldNames);
    // currentStep is added on top of the names the superclass contributes.
    fieldNames.add("currentStep");
  }
}
