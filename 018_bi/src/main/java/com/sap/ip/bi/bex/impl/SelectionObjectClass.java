/*
 * Acts as the factory and reflective access point for SelectionObject instances in an MMR
 * repository. Callers either use the typed createSelectionObject overloads or pass a positional
 * list to ___createInstance, which checks each element's type and then calls the 19-argument
 * overload. Each creation builds the object on this proxy's repository and registers it through
 * ___addToRepository before returning it. Three class-level features (description, qualified type
 * name and deploy unit) are read and written by name through a static name-to-id map that is built
 * on first use. correctConstructorArgs rebuilds a positional argument list so that null booleans
 * become false.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.IMMRInstance;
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

public class SelectionObjectClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.SelectionObjectClass {

  /**
   * Fixed stream identifier, so instances serialized under this value can only be read back by a
   * class with the same value.
   */
  static final long serialVersionUID = 1676509293L;


// instance constructors
  public SelectionObjectClass() {
    // Both constructors end with ___init so that every instance carries the same type metadata.
    ___init();
  }

  public SelectionObjectClass(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }

  /**
   * Creates an instance with no attributes set. The new object is bound to this proxy's repository
   * and registered there before the cast to the interface type is returned.
   */
  public com.sap.ip.bi.bex.SelectionObject createSelectionObject() {
    assertConnectionOpen("createSelectionObject");
    ___checkSingleton();
    RefObject ro = new SelectionObject(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.bex.SelectionObject) ro;
  }

  /**
   * Parameter order matches the positional order that ___createInstance checks and unpacks, so the
   * two must change together.
   */
  public com.sap.ip.bi.bex.SelectionObject createSelectionObject(
    java.lang.String textShort,
    java.lang.String textLong,
    com.sap.ip.bi.core.TlogoKind tlogo,
    java.lang.String originalLanguage,
    boolean generated,
    java.lang.String contentRelease,
    java.lang.String contentTimeStamp,
    java.lang.String componentBct,
    java.lang.String lastChangeAt,
    com.sap.ip.bi.core.ObjectStatusKind objectStatus,
    com.sap.ip.bi.core.ObjectVersionKind objectVersion,
    java.lang.String owner,
    java.lang.String icon,
    java.lang.String queryElementType,
    java.lang.String techname,
    com.sap.ip.bi.core.OriginKind origin,
    java.lang.String name,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    boolean isAbstract
  ) {
    
      ___checkSingleton();
    
    
      // Builds the object on the same repository as this proxy and hands all 19 values to its
      // constructor, then registers it exactly like the no-argument overload.
      RefObject ro = new SelectionObject(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
      ___addToRepository(ro);
      return (com.sap.ip.bi.bex.SelectionObject) ro;
    }

    /**
     * Reports that many instances of this type may exist. This is the setting that
     * ___checkSingleton is called under before every creation.
     */
    protected boolean isSingleton() {
      
      return false  ;
    }

    /**
     * Reports the type as concrete, so instances may be created through this proxy.
     */
    protected boolean isAbstract() {
      
      return  false  ;
    }


  // inner method (internal use only)
    protected RefObject ___createInstance(List args) {
      // Fails fast when the repository connection is closed, before any argument is examined.
      assertConnectionOpen("___createInstance(...)");
      
        
          com.sap.ip.bi.bex.SelectionObject proxy;
          ___checkSingleton();
          

          // A null or empty list selects the no-attribute factory. Any other size except 19 is
          // rejected with a bare TypeMismatchException. For example, a list of 5 values throws
          // before any element is inspected.
          if (args == null || args.size() < 1) 
            proxy = createSelectionObject();
          else
            if (args.size() > 0 && args.size() != 19) {
              throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
            }
            else {
              
                Iterator iter = args.iterator();
                Object arg = null;

                

                // First pass checks each of the 19 positions against its declared type without
                // casting anything. A null element passes every check. A wrong type throws with
                // the expected class. For example, a String in position 3 throws naming TlogoKind.
                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
                  throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof Boolean))
                  throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
                  throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
                  throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof com.sap.ip.bi.core.OriginKind))
                  throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof String))
                  throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
                  throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);

                arg = iter.next();
                if ((arg != null) && !(arg instanceof Boolean))
                  throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);

                
             // args are type-conform 

                iter = args.iterator();

                // Second pass starts a fresh iterator over the checked list and unpacks the values
                // in the same order as the parameters of the 19-argument createSelectionObject.
                String textShort_ = (String) iter.next();
String textLong_ = (String) iter.next();
com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
String originalLanguage_ = (String) iter.next();
// The Boolean is unwrapped to a primitive here, so a null element in this position, although
// accepted by the check above, would raise a NullPointerException.
boolean generated_ = ((Boolean) iter.next()).booleanValue();
String contentRelease_ = (String) iter.next();
String contentTimeStamp_ = (String) iter.next();
String componentBct_ = (String) iter.next();
String lastChangeAt_ = (String) iter.next();
com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
String owner_ = (String) iter.next();
String icon_ = (String) iter.next();
String queryElementType_ = (String) iter.next();
String techname_ = (String) iter.next();
com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
String name_ = (String) iter.next();
org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
// Same unboxing as position 5 applies to the last element.
boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();

                proxy = createSelectionObject(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
              }  // else

            
        // The created proxy is returned typed as a RefObject for the reflective caller.
        RefObject ins = (RefObject) proxy;

      return ins;
    }

  /**
   * Sets the metadata that identifies the described type as bi.bex.SelectionObject, its meta
   * object id and its enclosing package bi.bex.
   */
  private void ___init() {
    ___generatorVersion     = "2.4.0";
    ___qualifiedNameOfType  = new String[] { "bi", "bex", "SelectionObject" };
    ___mofIdMetaObject      = "7C1AE597-3205-4914-1C67-B2C6660C";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "bex" };
  }

  /**
   * Returns a new proxy on the same repository that carries this instance's MMR id. Its remaining
   * state comes from ___copy.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new SelectionObjectClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
    
  }

  /**
   * Shared by all instances and filled lazily by initFeatureConstants. While it is still null, no
   * name lookup can succeed.
   */
  private static transient Map ___mapFeatureId = null;
 
  //features
  public static final int ___FeatureID____description = 0;
  /**
   * The ids here are the switch keys in refSetValue and refGetValue, so each must stay unique and
   * match the map entries.
   */
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;


  /**
   * Builds the map only once, when it is still null. Every later call returns at once. It maps
   * each of the three feature names to its id, for example "___deployUnit" to 2.
   */
  public void initFeatureConstants() {

    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();

      //features
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  public void refSetValue(String featureName, Object value) {
    
    // Connection check first, then name validation: a null name gives InvalidNameException and an
    // unknown name gives InvalidCallException.
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    
    // Ensures the map exists before the lookup. Without this call the first lookup would hit a
    // null map.
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);

    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refSetValue()");
    
    switch (featureId.intValue()) {

  case ___FeatureID____description:
              
   {
               // The value is cast to String, so a value of any other type raises
               // ClassCastException.
               set___Description((String) value); 
                } 

 break;

                  
  case ___FeatureID____qualifiedNameOfType:
              
   {
               // The qualified name arrives as a single string and is decoded into the name array
               // form stored by set___QualifiedNameOfType. refGetValue performs the reverse
               // encoding.
               set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value)); 
                } 

 break;

                  
  case ___FeatureID____deployUnit:
              
   {
               set___DeployUnit((String) value); 
                } 

 break;

                  

      // end feature setting
      
       default: throw new InvalidCallException(featureName, null, "refSetValue()");
    }

  }

  /**
   * Mirrors refSetValue: same connection check, same name validation, same lazily built map, and
   * one switch case per feature.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refGetValue()");
    
    Object oReturn = null;
    switch (featureId.intValue()) {

  case ___FeatureID____description:
              
  {
  oReturn  = get___Description();

                } 

 break;

                  
  case ___FeatureID____qualifiedNameOfType:
              
  {
  // Encodes the stored name array back into one string, so a value read here can be passed
  // straight to refSetValue.
  oReturn  =Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());

                } 

 break;

                  
  case ___FeatureID____deployUnit:
              
  {
  oReturn  = get___DeployUnit();

                } 

 break;

                  

      // end feature getting
      
      default: throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    return oReturn;
  }

  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    // Checks the connection, but invokes no operation and always returns null.
    assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }

  @Override
  public void ___copy(IMMRInstance o) {
    // Copies the state held by the parent class. The SelectionObject branch below adds nothing
    // further.
    super.___copy(o);

    if (o instanceof com.sap.ip.bi.bex.SelectionObject) {

      
    }
  }

  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum re = null;
    
    return re;
  }

  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
    RefStruct rs = null;
    
    return rs;
  }

  /**
   * Copies the list by position, up to 19 elements. Any elements past 19 are dropped and a shorter
   * list stays shorter. A null list returns null.
   */
  protected List correctConstructorArgs(List args) {
    if (args == null) 
      return null;

   List list = new ArrayList();
   Object o;
   Iterator iter = args.iterator();

    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    
    // Position 5 holds the generated flag. A null there becomes Boolean false, so later unboxing
    // always gets a value. For example, [a, b, t, l, null] becomes [a, b, t, l, false].
    if (iter.hasNext()) {
      o = iter.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }

    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());

    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    if (iter.hasNext()) list.add(iter.next());
    
    // Position 17 is copied unchanged, so a null there stays null in the result.
    if (iter.hasNext()) {
      o = iter.next();
      if (o == null)
        list.add(null);
      else
        list.add(o);
    }


    
    if (iter.hasNext()) list.add(iter.next());
    
    // Position 19 holds the isAbstract flag and gets the same null-to-false rule as position 5.
    if (iter.hasNext()) {
      o = iter.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }

    // The result is a new list, and the caller's list is never modified.
    return list;
  }

}
