/*
 * Class proxy for InfoProvPropDataLoad objects: it builds instances on its own repository, either
 * empty or with three Boolean flags, and registers each one with that repository before returning
 * it. ___createInstance is the generic entry point; it checks an argument list and routes it to
 * one of the two factory methods, while correctConstructorArgs trims a list to the three expected
 * values. refSetValue and refGetValue reach only the three features common to repository objects,
 * through a name-to-id map that is built on first use and shared by all instances.
 */
package com.sap.ip.bi.olap.impl;

public class InfoProvPropDataLoadClass extends com.sap.ip.mmr.mof14.generic.RefClass
  implements java.io.Serializable,  com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.olap.InfoProvPropDataLoadClass

{
  static final long serialVersionUID = 1085016174;

  public InfoProvPropDataLoadClass()
  {
  	 ___init();	
  }
  public InfoProvPropDataLoadClass(com.sap.ip.mmr.IRepository repository)
  {   
  	 super(repository);
  		___init();
  }
  public com.sap.ip.bi.olap.InfoProvPropDataLoad createInfoProvPropDataLoad()
  {
  	// Checks the connection, then the singleton rule, then builds the object on this class's
  	// repository and adds it there, so the caller always gets an instance that is already
  	// registered.
  	assertConnectionOpen("createInfoProvPropDataLoad");	
  	 ___checkSingleton();
     javax.jmi.reflect.RefObject ro = new InfoProvPropDataLoad(get___Repository());
     ___addToRepository(ro);
  	 return (com.sap.ip.bi.olap.InfoProvPropDataLoad) ro;
  }
  /**
   * Same path as the no-argument factory; the three flags are passed through unchanged and any of
   * them may be null.
   */
  public com.sap.ip.bi.olap.InfoProvPropDataLoad createInfoProvPropDataLoad(Boolean automaticActivate, Boolean automaticUpdate, Boolean insertOnly)
  {
  	 ___checkSingleton();
     javax.jmi.reflect.RefObject ro = new InfoProvPropDataLoad(get___Repository(), automaticActivate, automaticUpdate, insertOnly);
     ___addToRepository(ro);
  	 return (com.sap.ip.bi.olap.InfoProvPropDataLoad) ro;
  }
  protected boolean isSingleton()
  {
    // class is not a singleton
    return false;
  }
  protected boolean isAbstract()
  {
    return false;
  }
  /**
   * Generic creation from a list of values, used instead of the typed factories when only an
   * argument list is at hand.
   */
  protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args)
  {
	  assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // A null or empty list falls back to the no-argument factory.
    if (args == null || args.size() < 1) return createInfoProvPropDataLoad();
    // Any size other than three is rejected; for example, a list of two flags throws
    // TypeMismatchException.
    if (args.size() > 0 && args.size() != 3) 
    {
       throw new javax.jmi.reflect.TypeMismatchException(null, null, null);  
    }
    java.util.Iterator iter = args.iterator(); 
    Object arg = null;
    arg = iter.next();
    // Each position must hold a Boolean or null; a String in any slot is rejected before anything
    // is created.
    if (arg != null && !(arg instanceof Boolean)) 
    {
       throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);  
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof Boolean)) 
    {
       throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);  
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof Boolean)) 
    {
       throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);  
    }
    // A fresh iterator re-reads the checked values in order; for example, [TRUE, null, FALSE]
    // gives automaticActivate TRUE, automaticUpdate null and insertOnly FALSE.
    iter = args.iterator(); 
     Boolean automaticActivate_ = (Boolean) iter.next();
    Boolean automaticUpdate_ = (Boolean) iter.next();
    Boolean insertOnly_ = (Boolean) iter.next();
    return createInfoProvPropDataLoad(automaticActivate_, automaticUpdate_, insertOnly_);
  }
  /**
   * Sets the metadata identity of the type this class produces; both constructors call it, the
   * second one after the superclass has taken the repository.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi","olap", "InfoProvPropDataLoad" };
    ___mofIdMetaObject = "40325D689614C6C49D1C04CC62556047";
    ___qualifiedNameImmediatePackage = new String[] {"bi","olap" };
  }
  /**
   * The copy shares this object's repository and MMR id; ___copy then brings over only what the
   * superclass copies, since this class adds no fields of its own.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone()
  {
    com.sap.ip.mmr.IMMRInstance mmri = new InfoProvPropDataLoadClass(get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
	  return mmri;

  }
  public boolean throwsConstraintViolations()
  { 
    return true;
  }
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }
  /**
   * Built once on first lookup and shared by every instance; the ids stored in it must match the
   * cases of the switches in refSetValue and refGetValue.
   */
  private static transient java.util.Map ___mapFeatureId = null;  
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  public void initFeatureConstants()
  {
    if (___mapFeatureId == null)
    {
      ___mapFeatureId = new java.util.HashMap(); 
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  public void refSetValue(java.lang.String featureName, java.lang.Object value)
  {
	  assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
    {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // The map starts out null, so it is filled before the lookup.
    initFeatureConstants();
    // An unknown name throws InvalidCallException, and a null name has already thrown
    // InvalidNameException.
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null)
    {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue())
    {
      case ___FeatureID____description: set___Description((String) value); break;
      // The value must be the encoded string form; it is decoded into the name parts, which
      // reverses what refGetValue does. A value of another type fails the String cast.
      case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)); break;
      case ___FeatureID____deployUnit: set___DeployUnit((String) value); break;
      default: 
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");      
    }
    return;   
  }
  public java.lang.Object refGetValue(java.lang.String featureName)
  {
	  assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
    {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null)
    {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue())
    {
      case ___FeatureID____description: oReturn = get___Description(); break;
      // Returns the qualified name as a single encoded string, so the result can be passed back to
      // refSetValue.
      case ___FeatureID____qualifiedNameOfType: oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
      case ___FeatureID____deployUnit: oReturn = get___DeployUnit(); break;
      default: 
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");      
    }
    return oReturn;    
  }
  /**
   * No operations are defined here; after the connection check, any operation name returns null.
   */
  public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
  {
	  assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
  
  public void ___copy(com.sap.ip.mmr.IMMRInstance o)
  {
  	super.___copy(o);
    if (o instanceof com.sap.ip.bi.olap.InfoProvPropDataLoad)
    {
      
    }
  }
	/**
	 * No enums or structs belong to this class, so this lookup and refCreateStruct return null for
	 * any name.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) 
	{
	  javax.jmi.reflect.RefEnum re = null;
	  return re;
	}
	public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
	  throws javax.jmi.reflect.TypeMismatchException
	{

	  javax.jmi.reflect.RefStruct rs = null;
	  return rs;
	}
	/**
	 * Keeps at most the first three elements, in order: five arguments become the first three, two
	 * stay two, and null stays null.
	 */
	protected java.util.List correctConstructorArgs(java.util.List args)
	{
		if (args == null) return null;
		java.util.Iterator i = args.iterator(); 
		java.util.List list = new java.util.ArrayList();  		
	  if (i.hasNext()) list.add(i.next()); 
	  if (i.hasNext()) list.add(i.next()); 
	  if (i.hasNext()) list.add(i.next()); 
	
	  return list;	
	}
}
