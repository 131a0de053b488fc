/*
 * Acts as the class-level object that creates and registers VetoOnReuse instances. Both
 * createVetoOnReuse forms ask the repository's createInstance for a new object under the
 * implementation name and the qualified type name, then register the result with
 * ___addToRepository. ___createInstance is the list-based entry: it checks that the list has zero
 * elements, or two that are each a String or null, before calling one of them. Reflective get and
 * set cover only the three metadata features. correctConstructorArgs cuts an argument list down to
 * at most its first two elements.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import java.util.Iterator;
import java.util.List;

public class VetoOnReuseClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseClass {
  /**
   *  Needed by the serializable interface. This is needed for the version control.
   */
  static final long serialVersionUID = 68145485;
  public VetoOnReuseClass() {
    super();
      ___init();
  }

  public VetoOnReuseClass(com.sap.ip.mmr.IRepository repository) {
    super(repository);
          ___init();
    
  }

  /**
   * Creates an instance without initial values: it checks the connection and singleton status,
   * then passes an empty argument list.
   */
  public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse createVetoOnReuse() {
    assertConnectionOpen("createVetoOnReuse");

    ___checkSingleton();
	
    String[] classname_ = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnReuse"};

    java.util.List args = new java.util.ArrayList();

    javax.jmi.reflect.RefObject ro =  
    (javax.jmi.reflect.RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseImpl", classname_, args, false);
    
    ___addToRepository(ro);
    
    return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse) ro;


  }
  /**
   * Puts body first and language second, the same order as the parameters of the instance's
   * three-argument constructor. Unlike the no-argument form, it makes no connection check of its
   * own.
   */
  public com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse createVetoOnReuse(String body, String language) {
  	___checkSingleton();

    String[] classname_ = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnReuse"};
    java.util.List args = new java.util.ArrayList();
    args.add(body);
    args.add(language);
    
    javax.jmi.reflect.RefObject ro =  
      (javax.jmi.reflect.RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuseImpl", classname_, args, false);

    ___addToRepository(ro);
    
    return (com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse) ro;
  }
  /**
   * As this returns false, any number of VetoOnReuse objects may be created through this class
   * object.
   */
  protected boolean isSingleton() {
    return false;
  }

  protected boolean isAbstract() {
    return false;
  }
  /**
   * A null or empty list leads to the no-argument creator. Any size other than two throws
   * TypeMismatchException. For example, ["x", null] creates an object with body "x" and no
   * language, ["x"] throws, and [1, "y"] throws at the first element check.
   */
  protected javax.jmi.reflect.RefObject ___createInstance(List args) {




    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();

    if (args == null || args.size() < 1) {
      return createVetoOnReuse();
    } else if (args.size() > 0 && args.size() != 2)  {
      throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
    }
    else {
      Iterator iter = args.iterator(); 
      Object arg = null;
    
      arg = iter.next();
      if (arg == null || arg instanceof String) {
      }
      else {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }
    
      arg = iter.next();
      if (arg == null || arg instanceof String) {
      }
      else {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      }


      // Starts a new iterator because the first one was used up by the type checks; the two values
      // are read in body-then-language order.
      iter = args.iterator();
      String body_ = (String) iter.next(); 
      String language_ = (String) iter.next(); 

      return createVetoOnReuse(body_,
                                    language_);
    }
  }
  /**
   * Sets the same metadata as the instance class, so both report the VetoOnReuse type name and
   * meta-object id.
   */
  private void ___init() {
  	 ___generatorVersion = "2.4.0";
	 ___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoOnReuse"}; 
	 ___mofIdMetaObject = "7C8EF1FC-2C83-4BC2-1A2E-C4F2C635";
	 ___qualifiedNameImmediatePackage = new String[] { "Sobi", "ModelFactory", "Expressions"};
  }
  

  /**
   * Creates the copy in the same repository with the same MMR id, then lets ___copy carry over the
   * base state.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new VetoOnReuseClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
    // do nothing for read only attribute
  }



    /**
     * This map is separate from the instance class's map. Here the metadata ids are 0 to 2 rather
     * than 3 to 5, so the ids cannot be used across the two classes.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
    public void initFeatureConstants() {
      if (___mapFeatureId == null) {
        ___mapFeatureId = new java.util.HashMap();
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
    }

    /**
     * Accepts only the three metadata names; a null name throws InvalidNameException and any other
     * name throws InvalidCallException.
     */
    public void refSetValue(String featureName, Object value) {

      // Open repository connection as thread, if not already open
      assertConnectionOpen("refSetValue(...)");

      if (featureName == null) {
        throw new javax.jmi.reflect.InvalidNameException(featureName);
      }
      initFeatureConstants();

      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }

      switch (featureId.intValue()) {

        case ___FeatureID____description :
          this.set___Description((String) value);
          break;
        case ___FeatureID____qualifiedNameOfType :
          this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
          break;
        case ___FeatureID____deployUnit :
          this.set___DeployUnit((String) value);
          break;

        default :
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
    }

    /**
     * Mirrors refSetValue: the qualified name is returned encoded as one string, and the other two
     * features are returned as stored.
     */
    public Object refGetValue(String featureName) {

      // Open repository connection as thread, if not already open
      assertConnectionOpen("refGetValue(...)");

      if (featureName == null) {
        throw new javax.jmi.reflect.InvalidNameException(featureName);
      }
      initFeatureConstants();

      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
      }

      Object oReturn = null;
      switch (featureId.intValue()) {

        case ___FeatureID____description :
          oReturn = get___Description();
          break;
        case ___FeatureID____qualifiedNameOfType :
          oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
          break;
        case ___FeatureID____deployUnit :
          oReturn = get___DeployUnit();
          break;

        default :
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
      return oReturn;
    }
    public Object refInvokeOperation(String requestedOperation, java.util.List args ) throws javax.jmi.reflect.RefException {

      // Open repository connection as thread, if not already open
      assertConnectionOpen("refInvokeOperation(...)");

      Object result = null;

      return result;
    }

  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    super.___copy(o);

    if(o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.VetoOnReuse){



    }
  }
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
    javax.jmi.reflect.RefEnum re = null;

    return re;
  }
  public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
    javax.jmi.reflect.RefStruct rs = null;

    return rs;
  }
  /**
   * A null list gives null; otherwise a new list holds at most the first two elements. For
   * example, [a, b, c] becomes [a, b], and [a] stays [a].
   */
  protected java.util.List correctConstructorArgs(java.util.List args) {
    if (args == null) return null;
    java.util.List list = new java.util.ArrayList();
    Iterator i = args.iterator();
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());

    return list;
  }
}
