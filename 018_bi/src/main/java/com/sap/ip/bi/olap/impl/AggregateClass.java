/*
 * Acts as the class proxy for Aggregate objects in the "bi.olap" package. It creates Aggregate
 * instances in the repository and handles a small set of reflective features. Creation takes one
 * of two paths. One path calls a typed create method directly. The other goes through
 * ___createInstance, which type-checks a 20-element argument list and then forwards it to the
 * 20-parameter factory. refSetValue and refGetValue share a lazily built static map from feature
 * name to an int id, and a switch on that id reaches the matching accessor. correctConstructorArgs
 * turns a raw argument list into the form that ___createInstance checks.
 */
package com.sap.ip.bi.olap.impl;

import java.util.List;

import javax.jmi.reflect.TypeMismatchException;

public class AggregateClass
    extends com.sap.ip.mmr.mof14.generic.RefClass
    implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.olap.AggregateClass
{
  /**
   * Fixed explicitly so that serialized instances keep the same identifier after recompilation.
   */
  static final long serialVersionUID = -1011071207L;  

  public AggregateClass()
  {
    ___init();        
  }     

  /**
   * Binds to the repository through super before ___init sets the identity fields.
   */
  public AggregateClass(com.sap.ip.mmr.IRepository repository)
  {               
    super(repository);
    ___init();
  }

  /**
   * Builds an Aggregate with no attributes set and registers it with the repository, which
   * ___addToRepository does before it returns.
   */
  public com.sap.ip.bi.olap.Aggregate createAggregate()
  {
    // Fails fast when the repository connection is closed, before any object is built.
    assertConnectionOpen("createAggregate");    
    // Runs before construction, so a failed singleton check leaves nothing half-added to the
    // repository.
    ___checkSingleton();
    
    javax.jmi.reflect.RefObject ro = null;
    ro = new com.sap.ip.bi.olap.impl.Aggregate(get___Repository());
    ___addToRepository(ro);

    return (com.sap.ip.bi.olap.Aggregate)ro;
  }

  /**
   * Passes the twenty attribute values to the Aggregate constructor in the same order they are
   * declared here. The object is then registered the same way as the no-argument form.
   */
  public com.sap.ip.bi.olap.Aggregate createAggregate(String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isBiVirtual)
  {        
	  javax.jmi.reflect.RefObject ro = null;
    ___checkSingleton();
      
    ro = new com.sap.ip.bi.olap.impl.Aggregate(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isBiVirtual);
    ___addToRepository(ro);

    return (com.sap.ip.bi.olap.Aggregate)ro;
  }

  /**
   * Returns false, so ___checkSingleton places no limit on how many Aggregates this proxy creates.
   */
  protected boolean isSingleton()
  {
    return false;
  }

  /**
   * Returns false, so Aggregate counts as a concrete type that these factories may instantiate.
   */
  protected boolean isAbstract()
  {
    return false;
  }

  /**
   * Dispatches on the size of the list. A null or empty list creates a bare Aggregate, a list of
   * exactly 20 creates a fully initialised one, and any other size throws TypeMismatchException.
   */
  protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args)
  {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    
    // A null list and a size of 0 both end up here, before the 20-argument branch is tested.
    if (args == null || args.size() < 1) 
    { 
      return createAggregate();
    }
    else if (args.size() == 0 || args.size() == 20) { // constructor with attributes    
      java.util.Iterator iter = args.iterator();
      Object arg = null;
      arg = iter.next();
      // The first pass only checks types. Null passes every check, and a non-null value of the
      // wrong class throws TypeMismatchException naming the class that was expected.
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) 
        throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      // Position 5 must be a Boolean. The same check applies at positions 19 and 20.
      if (arg != null && !(arg instanceof Boolean)) 
        throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
	        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) 
        throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) 
        throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) 
        throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof String)) 
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) 
        throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean)) 
        throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
      arg = iter.next();
      if (arg != null && !(arg instanceof Boolean)) 
        throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);

      // A second iterator walks the list from the start, so values are cast only after all twenty
      // types have passed.
      iter = args.iterator();

      String textShort_ = (String)iter.next();
      String textLong_ = (String)iter.next();
      com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
      String originalLanguage_ = (String)iter.next();
      // Unboxing needs a non-null Boolean here and at positions 19 and 20. A null in those slots
      // would throw NullPointerException, even though the type check above accepted it.
      boolean generated_ = ((Boolean)iter.next()).booleanValue();
      String contentRelease_ = (String)iter.next();
      String contentTimeStamp_ = (String)iter.next();
      String componentBct_ = (String)iter.next();
      String lastChangeAt_ = (String)iter.next();
      com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
      com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
      String owner_ = (String)iter.next();
      String icon_ = (String)iter.next();
      String queryElementType_ = (String)iter.next();
      String techname_ = (String)iter.next();
      com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
      String name_ = (String)iter.next();
      org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
      boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
      boolean isBiVirtual_ = ((Boolean)iter.next()).booleanValue();      

      return createAggregate(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isBiVirtual_);
    }
    else { // wrong number of arguments
      // Reached for any size other than 0, 1 or 20 that has no handling of its own. For example, a
      // list of 5 elements lands here.
      throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
    }
  }

  /**
   * Sets the fixed identity: the type "bi.olap.Aggregate", its enclosing package "bi.olap" and the
   * meta-object id.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";    
	  ___qualifiedNameOfType = new String[] {"bi", "olap", "Aggregate"};
	  ___mofIdMetaObject = "66512E3331D0E1C345E87DC3BD0B31DC";
	  ___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
  }

  /**
   * The copy shares the repository and MMR id of the original, and ___copy then transfers the
   * remaining state.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() 
  {
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.olap.impl.AggregateClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);    
    return mmri;
  }
  
  public boolean throwsConstraintViolations()
  {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {}    
  
  /**
   * Static, so every AggregateClass instance shares one map, which is filled the first time
   * initFeatureConstants runs. Because it is transient, it is not serialized and is rebuilt after
   * deserialization.
   */
  private static transient java.util.Map ___mapFeatureId   = null;

  /**
   * These ids are the case labels that refSetValue and refGetValue switch on. Each must stay equal
   * to the value stored for its name in initFeatureConstants.
   */
  public static final int ___FeatureID____description						= 0;
  public static final int ___FeatureID____qualifiedNameOfType					= 1;
  public static final int ___FeatureID____deployUnit						= 2;


  /**
   * Fills the map only while it is null. Every reflective getter and setter calls this first, so
   * the map is ready before any lookup.
   */
  public void initFeatureConstants() {
  	if(___mapFeatureId == null) {
  		___mapFeatureId = new java.util.HashMap();
  	                       
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      
  	}
  }
  
  /**
   * Rejects a null name with InvalidNameException and an unknown name with InvalidCallException,
   * before any value is touched. A value that is not a String makes the cast in the chosen case
   * throw ClassCastException.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if(featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);
    initFeatureConstants();
  	// The map only holds names with the three leading underscores. For example, "___deployUnit"
  	// maps to 2, while "deployUnit" maps to nothing and fails just below.
  	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if(featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    
    switch(featureId.intValue()) {
			case ___FeatureID____description: {
				set___Description((String) value); 
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				 // The qualified name travels as a single String. It is decoded into the array
				 // form the setter takes, and refGetValue encodes it back.
				 set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value)); 
				break;
			}
			case ___FeatureID____deployUnit: {
				set___DeployUnit((String) value); 
				break;
			}

      default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Uses the same lookup and error rules as refSetValue, then reads the feature that the id
   * selects.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if(featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);
    initFeatureConstants();
  	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if(featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

    Object oReturn = null;
    
    switch(featureId.intValue()) {
			case ___FeatureID____description: {
				oReturn = get___Description(); 
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				// Encodes the stored array back into one String, so a name set through refSetValue
				// reads back in String form.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}
			case ___FeatureID____deployUnit: {
				oReturn = get___DeployUnit(); 
				break;
			}
      default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    
    return oReturn;
  }  
  
  /**
   * Checks the connection, then returns null for any operation name. No operation of this proxy
   * has behaviour of its own.
   */
  public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
  {    
    assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }
  

  /**
   * The superclass ___copy carries all copied state, because this class declares no instance
   * fields of its own.
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o)
  {          
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.olap.Aggregate) { 	
    }                      
  } 

  /**
   * Returns null for any name, because no enumerations are resolved through this proxy.
   */
  public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) 
  {
    javax.jmi.reflect.RefEnum re = null;
    return re;
  }  

  /**
   * Returns null for any struct name and any parameters.
   */
  public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException 
  { 
    javax.jmi.reflect.RefStruct rs = null;
    return rs; 
  } 

  /**
   * Copies up to twenty arguments in order and stops early if the input runs out, so a list of 7
   * yields 7 elements. Any input past the twentieth element is dropped, and a null input returns
   * null.
   */
  protected java.util.List correctConstructorArgs(java.util.List args) 
  { 
    if (args == null) return null;
    java.util.List list = new java.util.ArrayList();
    Object o = null;
    java.util.Iterator i = args.iterator();
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
    // Position 5 is the generated flag, and a null there becomes Boolean false. This lets the cast
    // and unboxing in ___createInstance succeed for that slot.
    if (i.hasNext()) 
    { o = i.next();
                 if (o==null)
                 list.add(new java.lang.Boolean(false));
                 else list.add(o); }
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
      if (i.hasNext())
    list.add(i.next());
    // Position 17 is name, and a null there is kept as null. Strings need no default to pass the
    // type check.
    if (i.hasNext()) 
    { o = i.next();
                 if (o==null)
                 list.add(null);
                 else list.add(o); }
      if (i.hasNext())
    list.add(i.next());
    // Positions 19 and 20 are isAbstract and isBiVirtual, and a null in either becomes Boolean
    // false, as at position 5.
    if (i.hasNext()) 
    { o = i.next();
                 if (o==null)
                 list.add(new java.lang.Boolean(false));
                 else list.add(o); }
    if (i.hasNext()) 
    { o = i.next();
                 if (o==null)
                 list.add(new java.lang.Boolean(false));
                 else list.add(o); }
      // The result is a new list, so the caller's list is not changed.
      return list;
  }

}
