/*
 * Creates and registers Dwbhierarchy instances in an MMR repository and answers reflective calls
 * about that type. The two typed create methods build an instance, either empty or from 20
 * attribute values, and add it to the repository, while ___createInstance takes an untyped
 * argument list, checks its size and per-position types, unpacks it and hands it to the typed
 * overload. refGetValue and refSetValue turn a feature name into an integer ID through a lazily
 * filled static map shared by all objects of this class, then switch on that ID.
 * correctConstructorArgs copies an argument list positionally and replaces null booleans at
 * positions 4 and 18 with false, so a list passed through it can be unboxed at those positions by
 * ___createInstance.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class DwbhierarchyClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.DwbhierarchyClass {

  /** 
   *  Default constructor.
   */
  public DwbhierarchyClass () {
    super();
    ___init();
  }

  /**
   * Constructor of class <br>com.sap.ip.bi.whm.impl.DwbhierarchyClass</br>.
   * 
   * @param  repos  The repository holding the instance.
   */
  public DwbhierarchyClass (IRepository repos) {
    super (repos);
    ___init();
  }

  /**
   * Creates an empty instance.
   */
  public com.sap.ip.bi.whm.Dwbhierarchy createDwbhierarchy () {
    // The connection check runs first, so a closed connection fails before any instance is built
    // or added.
    assertConnectionOpen("createDwbhierarchy");
    ___checkSingleton();
    RefObject ro = new Dwbhierarchy(get___Repository());
    // The new instance is built with this object's repository and must be registered here;
    // otherwise it would not be part of that repository.
    ___addToRepository(ro);
    return (com.sap.ip.bi.whm.Dwbhierarchy) ro;
  }

  /**
   * Creates an instance with a set of attributes.
   * 
   */
  public com.sap.ip.bi.whm.Dwbhierarchy createDwbhierarchy (
                        String textShort,
                        String textLong,
                        TlogoKind tlogo,
                        String originalLanguage,
                        boolean generated,
                        String contentRelease,
                        String contentTimeStamp,
                        String componentBct,
                        String lastChangeAt,
                        ObjectStatusKind objectStatus,
                        ObjectVersionKind objectVersion,
                        String owner,
                        String icon,
                        String queryElementType,
                        String techname,
                        OriginKind origin,
                        String name,
                        VisibilityKind visibility,
                        boolean isAbstract,
                        java.util.Collection value ) {
    // Unlike the empty overload, this one makes no connection check of its own; calls coming
    // through ___createInstance have already been checked there.
    ___checkSingleton();
    RefObject ro = new Dwbhierarchy(get___Repository(),
                                      textShort,
                                      textLong,
                                      tlogo,
                                      originalLanguage,
                                      generated,
                                      contentRelease,
                                      contentTimeStamp,
                                      componentBct,
                                      lastChangeAt,
                                      objectStatus,
                                      objectVersion,
                                      owner,
                                      icon,
                                      queryElementType,
                                      techname,
                                      origin,
                                      name,
                                      visibility,
                                      isAbstract,
                                      value );
    ___addToRepository(ro);
    return (com.sap.ip.bi.whm.Dwbhierarchy) ro;
  }

	/**
	 * Returning false declares that any number of Dwbhierarchy instances may exist.
	 */
	protected boolean isSingleton () {
		return false;
	}

	/**
	 * Returning false marks the type as concrete, so the create methods can build instances of it.
	 */
	protected boolean isAbstract () {
		return false;
	}

  protected RefObject ___createInstance(List args) {
    assertConnectionOpen ("___createInstance(...)");
    ___checkSingleton();
    // check number of arguments
    if ((args==null) || ((args.size()<1))) return createDwbhierarchy();
    
    // Only exactly 20 values are accepted, one per attribute of the full create overload; for
    // example a list of 19 values throws a TypeMismatchException carrying no type, object or
    // metaobject.
    if ((args.size()>0) && (args.size()!=20)) {
      throw new javax.jmi.reflect.TypeMismatchException( null, null, null );
    }
    // check argument types
    {
      // The first pass checks types only, position by position, in the same order as the create
      // overload's parameters; null passes every check here.
      Iterator iter = args.iterator();
      Object arg = null;
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
        throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      // Position 4 (generated) must be a Boolean; a null here passes this check, but it is unboxed
      // in the second pass, so callers must supply a value, as correctConstructorArgs does.
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.Boolean)) {
        throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
        throw new javax.jmi.reflect.TypeMismatchException(ObjectStatusKind.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
        throw new javax.jmi.reflect.TypeMismatchException(ObjectVersionKind.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      arg = iter.next();
      if (arg != null && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null); 
      }
      // Position 15 holds origin; a non-null value of another type is rejected, naming OriginKind
      // as the expected class.
      arg = iter.next();
      if (arg != null
          && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
        throw new javax.jmi.reflect.TypeMismatchException(
            com.sap.ip.bi.core.OriginKind.class, null,
            null);
      }
      arg = iter.next();
      if (arg != null
          && !(arg instanceof java.lang.String)) {
        throw new javax.jmi.reflect.TypeMismatchException(
            java.lang.String.class, null, null);
      }
      arg = iter.next();
      if (arg != null
          && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
        throw new javax.jmi.reflect.TypeMismatchException(
            org.omg.cwm.objectmodel.core.VisibilityKind.class, null,
            null);
      }
      // Position 18 (isAbstract) has the same Boolean rule as position 4, since it is unboxed
      // below.
      arg = iter.next();
      if (arg != null
          && !(arg instanceof java.lang.Boolean)) {
        throw new javax.jmi.reflect.TypeMismatchException(
            java.lang.Boolean.class, null, null);
      }
      // Position 19, the last, must be a Collection if present.
      arg = iter.next();
      if (arg != null
          && !(arg instanceof java.util.Collection)) {
        throw new javax.jmi.reflect.TypeMismatchException(
            java.util.Collection.class, null,
            null);
      }
    }
    // read arguments
    String textShort_;
    String textLong_;
    TlogoKind tlogo_;
    String originalLanguage_;
    boolean generated_;
    String contentRelease_;
    String contentTimeStamp_;
    String componentBct_;
    String lastChangeAt_;
    ObjectStatusKind objectStatus_;
    ObjectVersionKind objectVersion_;
    String owner_;
    String icon_;
    String queryElementType_;
    String techname_;
    OriginKind origin_;
    String name_;
    VisibilityKind visibility_;
    boolean isAbstract_;
    java.util.Collection value_;
    {
      // A fresh iterator reads the values again from the start; every cast below matches the type
      // already checked at that position.
      Iterator iter = args.iterator();
      textShort_ = (String) iter.next();
      textLong_ = (String) iter.next();
      tlogo_ = (TlogoKind) iter.next();
      originalLanguage_ = (String) iter.next();
      // booleanValue() needs a non-null Boolean, so a null at this position stops creation at this
      // point.
      generated_ = ((Boolean) iter.next()).booleanValue();
      contentRelease_ = (String) iter.next();
      contentTimeStamp_ = (String) iter.next();
      componentBct_ = (String) iter.next();
      lastChangeAt_ = (String) iter.next();
      objectStatus_ = (ObjectStatusKind) iter.next();
      objectVersion_ = (ObjectVersionKind) iter.next();
      owner_ = (String) iter.next();
      icon_ = (String) iter.next();
      queryElementType_ = (String) iter.next();
      techname_ = (String) iter.next();
      origin_ = (OriginKind) iter.next();
      name_ = (String) iter.next();
      visibility_ = (VisibilityKind) iter.next();
      isAbstract_ = ((Boolean) iter.next()).booleanValue();
      value_ = (java.util.Collection) iter.next();
    }
    // The typed overload builds and registers the instance, so a list-based call ends in the same
    // state as a direct call.
    return createDwbhierarchy( textShort_ ,textLong_ ,tlogo_ ,originalLanguage_ ,generated_ ,contentRelease_ ,contentTimeStamp_ ,componentBct_ ,lastChangeAt_ ,objectStatus_ ,objectVersion_ ,owner_ ,icon_ ,queryElementType_ ,techname_ ,origin_ ,name_ ,visibility_ ,isAbstract_ ,value_ );
  }

  /**
   * Sets the type's qualified name, the metaobject ID and the enclosing package; both constructors
   * call it, so every object of this class carries the same identity values.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String [] {"bi","whm","DWBHierarchy"};
    ___mofIdMetaObject  = "2CBFA8DD-AC1E-4D4C-20BA-AB2045C8";
    ___qualifiedNameImmediatePackage  = new String [] {"bi","whm"};
  }

  /**
   * The clone is built in the same repository, takes over this object's MMR ID and then copies the
   * state through ___copy.
   */
  public IMMRInstance ___clone()  {
    IMMRInstance mmri = new DwbhierarchyClass(get___Repository());
    mmri.setMmrId (getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations () {
    return true;
  }

  /**
   * The call is ignored so that the metaobject ID set in ___init cannot be changed.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) { 
    /* meta object link is fixed */
  }

  static final long serialVersionUID = -1393031150L;

  /**
   * Shared by all objects of this class and left out of serialization; it stays null until
   * initFeatureConstants first runs.
   */
  private static transient java.util.Map ___mapFeatureId = null;

  /**
   * These IDs are the map values and the switch cases in refSetValue and refGetValue; a new
   * feature needs an ID, a map entry and a case in both switches.
   */
  final static public int ___FeatureID____description         = 0;
  final static public int ___FeatureID____qualifiedNameOfType = 1;
  final static public int ___FeatureID____deployUnit = 2;

  

  /**
   * Called at the start of refSetValue and refGetValue; the first call fills the three entries,
   * and later calls find the map non-null and skip.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      
      ___mapFeatureId.put("___description",         new Integer (___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",         new Integer (___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",         new Integer (___FeatureID____deployUnit));
    }
  }

	/**
   * Set the value of the named feature of the object. 
   * Unknown feature names raise an <tt>InvalidCallException</tt>.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen ("refSetValue(...)");
    // A null name is rejected before the map lookup, with InvalidNameException rather than
    // InvalidCallException.
    if (featureName == null) throw new InvalidNameException(featureName);
    
    initFeatureConstants();
    
    // check featureName
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId==null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    
    switch (featureId.intValue())
    {
    case DwbhierarchyClass.___FeatureID____description:
      set___Description((String) value);
      break;
    case DwbhierarchyClass.___FeatureID____qualifiedNameOfType:
      // The value arrives as one encoded string and is decoded into the name array; refGetValue
      // encodes the array back, so a value read there can be set again here.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;
	case DwbhierarchyClass.___FeatureID____deployUnit:
	      set___DeployUnit((String) value);
	      break;
    default:
      throw new InvalidCallException(featureName, null, "refSetValue()");
    } 
  }

  /**
   * Get the value of the named feature of the object.
   * Unknown feature names raise an <tt>InvalidCallException</tt>.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen ("refGetValue(...)");
    Object oReturn   = null;
    if (featureName == null) throw new InvalidNameException(featureName);
    
    initFeatureConstants();
    
    // check featureName
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId==null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    
    // switch according to featureID
    switch (featureId.intValue())
    {
    case DwbhierarchyClass.___FeatureID____description:
      oReturn = get___Description();
      break;
    case DwbhierarchyClass.___FeatureID____qualifiedNameOfType:
      // Encodes the qualified-name array into the single string form that refSetValue decodes.
      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      break;
	case DwbhierarchyClass.___FeatureID____deployUnit:
	      oReturn = get___DeployUnit();
	      break;
    default:
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /**
   * No operations are defined; always returns <tt>null</tt>.
   */
  public Object refInvokeOperation(String requestedOperation, List parameterValues)
          throws javax.jmi.reflect.RefException {
    // After the connection check, null is returned whatever the operation name or parameters.
    assertConnectionOpen ("refInvokeOperation(...)");
    Object oReturn = null;
    return oReturn;
  }

  /**
   * The base class copies the shared state; Dwbhierarchy adds no values of its own, so the type
   * check has nothing to do.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.whm.Dwbhierarchy) {
      // no class-specific values to copy
    }
  }

  /**
   * Returns null for any enumeration and literal name.
   */
  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum re = null;
    return re;
  }

  /**
   * Returns null for any structure name and parameters.
   */
  public RefStruct refCreateStruct(String structName, List params) throws javax.jmi.reflect.TypeMismatchException {
    RefStruct rs = null;
    return rs;
  }

  /**
   * Copies the constructor arguments, replacing missing
   * boolean values by <tt>false</tt>.
   */
  protected List correctConstructorArgs(List args) {
    // A null list gives null; otherwise values are copied one by one in order, and a shorter list
    // is copied only as far as it goes, so three values give a three-element list.
    if (args == null)
      return null;
    List list = new ArrayList();
    Iterator i = args.iterator();
    if (i.hasNext())
      list.add(i.next());//(0) textShort
    if (i.hasNext())
      list.add(i.next());//(1) textLong
    if (i.hasNext())
      list.add(i.next());//(2) tlogo
    if (i.hasNext())
      list.add(i.next());//(3) originalLanguage
    // A null at position 4 becomes false, so a list such as [a, b, t, l, null, ...] carries false
    // for generated and can be unboxed by ___createInstance.
    if (i.hasNext()) { //(4) generated
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    if (i.hasNext())
      list.add(i.next());//(5) contentRelease
    if (i.hasNext())
      list.add(i.next());//(6) contentTimeStamp
    if (i.hasNext())
      list.add(i.next());//(7) componentBct
    if (i.hasNext())
      list.add(i.next());//(8) lastChangeAt
    if (i.hasNext())
      list.add(i.next());//(9) objectStatus
    if (i.hasNext())
      list.add(i.next());//(10) objectVersion
    if (i.hasNext())
      list.add(i.next());//(11) owner
    if (i.hasNext())
      list.add(i.next());//(12) icon
    if (i.hasNext())
      list.add(i.next());//(13) queryElementType
    if (i.hasNext())
      list.add(i.next());//(14) techname
    if (i.hasNext())
      list.add(i.next());//(15) origin
    // A null name is passed on as null; both branches add the value unchanged.
    if (i.hasNext()) {//(16) name
      Object o = i.next();
      if (o == null)
        list.add(null);
      else
        list.add(o);
    }
    if (i.hasNext())
      list.add(i.next());//(17) visibility
    // Position 18 gets the same null-to-false rule as position 4, for the same unboxing reason.
    if (i.hasNext()) //(18) isAbstract
    {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    if (i.hasNext())
      list.add(i.next());//(19) value
    return list;
  }
  

}
