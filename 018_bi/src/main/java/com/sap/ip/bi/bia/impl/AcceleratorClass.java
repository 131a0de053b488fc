/*
 * Acts as the class proxy that creates Accelerator objects in the repository. Both create methods
 * run ___checkSingleton, build an Accelerator bound to this proxy's repository and register it
 * with ___addToRepository before returning it. ___createInstance is the reflective entry point: it
 * validates an untyped argument list and then calls one of the two create methods. refSetValue and
 * refGetValue turn a feature name into an integer id through a static map that all instances share
 * and is built on first use, then switch on that id. Only the three bookkeeping features
 * (description, qualified type name, deploy unit) are known.
 */
package com.sap.ip.bi.bia.impl;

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

public class AcceleratorClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bia.AcceleratorClass {

  
  static final long serialVersionUID = 879748589L;
  
  /**
   * Constructor for an instance of 'AcceleratorClass'
   */
  public AcceleratorClass () {
    // Both constructors call ___init, so type metadata is set however the proxy is created.
    ___init();
  }
  
  public AcceleratorClass (IRepository repository) {
    super (repository);
    ___init();
  }
  
  /**
   * parameterless creation method
   */
  public com.sap.ip.bi.bia.Accelerator createAccelerator () {
    // The connection check runs before the singleton check and before any object is built.
    assertConnectionOpen("createAccelerator");
    ___checkSingleton();
    RefObject ro = new com.sap.ip.bi.bia.impl.Accelerator (get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.bia.Accelerator) ro;
  }
    
  /**
   * factory method taking the initial attribute values
   */
  public com.sap.ip.bi.bia.Accelerator createAccelerator (String name, VisibilityKind visibility, com.sap.ip.bi.bia.Scheduler scheduler) {
    // Arguments go through unchanged, and null values are allowed, because ___createInstance only
    // type-checks arguments that are not null.
    ___checkSingleton();
    RefObject ro = new com.sap.ip.bi.bia.impl.Accelerator (get___Repository(), name, visibility, scheduler);
    ___addToRepository(ro);
    return (com.sap.ip.bi.bia.Accelerator) ro;
  }
  
  /**
   * Tells the superclass that this type may have many instances and is not abstract, so creation
   * is permitted.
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
    // ***** if no arguments are given, call the parameterless creation method
    if ((args == null) || (args.size() < 1)) {
      return createAccelerator();
    // ***** otherwise exactly three arguments are expected
    } else {
      // ***** check for correct type of each argument, only if it is not null
      if (args.size() > 0 && args.size() != 3)
        throw new TypeMismatchException(null, null, null);
      // From here on the list has exactly three elements; sizes 1, 2 or 4 were rejected above.
      // Each non-null element must match its position's type, so ["x", null, s] passes.
      Iterator iter = args.iterator();
      Object arg = null;
      arg = iter.next();
      if (arg != null && !(arg instanceof String))
        throw new TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof VisibilityKind))
        throw new TypeMismatchException(VisibilityKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.bia.Scheduler))
        throw new TypeMismatchException(com.sap.ip.bi.bia.Scheduler.class, null, null);
      // ***** invoke factory method with the arguments
      iter = args.iterator();
      String name_ = (String) iter.next();
      VisibilityKind visibility_ = (VisibilityKind) iter.next();
      com.sap.ip.bi.bia.Scheduler scheduler_ = (com.sap.ip.bi.bia.Scheduler) iter.next();
      return createAccelerator (name_, visibility_, scheduler_);
    }
  }
  
  /**
   * Sets the generator version, the type's qualified name path bi.bia.Accelerator, its meta-object
   * id and its package path.
   */
  private void ___init() { 
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String [] {"bi", "bia", "Accelerator"};
    ___mofIdMetaObject = "8ABA9818-356C-41DD-303E-C3FA58F6";
    ___qualifiedNameImmediatePackage = new String [] {"bi", "bia"};
  }

  /**
   * Clones an instance of this class, incl. all instance data
   */
  public IMMRInstance ___clone() {
    // The clone lives in the same repository and keeps the same MmrId. ___copy then brings over
    // the remaining instance data.
    IMMRInstance mmri = new AcceleratorClass (get___Repository()); 
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  public boolean throwsConstraintViolations() { return true; }
  
	/**
	 * Empty on purpose, so the meta-object id set by ___init cannot be replaced through this
	 * setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}

  // add infrastructure for refGetValue / refSetValue / refInvokeOperation
  private static transient Map ___mapFeatureId = null;
 
  /**
   * These ids are the switch labels in refSetValue and refGetValue. Each must match the value
   * stored for its name in initFeatureConstants.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
 
  
 /**
  * Builds the static name-to-id map only while it is null, so later calls reuse the same map.
  */
 public void initFeatureConstants() {
    if (___mapFeatureId == null) {
    ___mapFeatureId = new HashMap();   
    ___mapFeatureId .put("___description", new Integer(___FeatureID____description));
    ___mapFeatureId .put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
    ___mapFeatureId .put("___deployUnit", new Integer(___FeatureID____deployUnit));
   }
 }
 
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    // A null name raises InvalidNameException. A name that is not in the map raises
    // InvalidCallException below.
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch ( featureId .intValue()) {
    
	case ___FeatureID____description:
			set___Description((String) value);
   				break;
	case ___FeatureID____qualifiedNameOfType:
			// The value arrives as one encoded string and is decoded into the name-part array.
			// refGetValue applies the reverse encoding.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
   				break;
	case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
   				break;
	
        default: throw new InvalidCallException(featureName, null, "refSetValue()");
    } // switch
  }
  
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch ( featureId .intValue()) {
 	case ___FeatureID____description:
			oReturn = get___Description();  
			break;
	case ___FeatureID____qualifiedNameOfType:
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); 
			break;
	case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();  
			break;
   default: throw new InvalidCallException(featureName, null, "refSetValue()");
    } // switch
		return oReturn;
  }
  
  /**
   * After the connection check this returns null for every operation name and argument list.
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
      return null;
  }
  
  
  
 /**
  * Only superclass data is copied, because this proxy holds no attributes of its own.
  */
 public void ___copy(IMMRInstance o) {
    super.___copy (o);
   if (o instanceof com.sap.ip.bi.bia.Accelerator) {
   }
 }
  
  
  
  
  public RefEnum refGetEnum (String enumName, String name) {
    RefEnum re = null;
      return re;
  }
  
  public RefStruct refCreateStruct (String structName, List params) throws TypeMismatchException {
    RefStruct rs = null;
      return rs;
  }
  
  /**
   * Copies at most the first three elements into a new list and drops the rest, so [a, b, c, d]
   * becomes [a, b, c] and [] stays empty. A null argument list returns null.
   */
  protected List correctConstructorArgs (List args) {
    if (args == null) return null;
    List list = new ArrayList();
    Iterator i = args.iterator();
    if (i .hasNext()) {
      Object o = i .next();
      if (o == null) list.add(null);
      else list.add(o);
    }
    if (i .hasNext()) list.add(i .next());
    if (i .hasNext()) list.add(i .next());
    return list;
  }
  
  
}
