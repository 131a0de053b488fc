/*
 * Builds UpdateRule objects for a metadata repository and registers each new object with that
 * repository. Both typed factory methods do the construction. The reflective ___createInstance
 * path checks a 19-element argument list one slot at a time, then unpacks it and passes it to the
 * full factory. Reflective reads and writes of three class-level features go through one static
 * map, built lazily, that turns a feature name into an int id for a switch. correctConstructorArgs
 * copies an argument list in slot order and puts Boolean false in place of null in the two boolean
 * slots.
 */
package com.sap.ip.bi.transformation.impl;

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

public class UpdateRuleClass
  extends RefClass 
  implements Serializable, com.sap.ip.mmr.IMMRInstance, IRefClass, com.sap.ip.bi.transformation.UpdateRuleClass {
	
	
  static final long serialVersionUID = -1909616397l;
  
  /**
   * Both constructors call ___init, so the type-identity fields are set whichever constructor the
   * caller uses.
   */
  public UpdateRuleClass () {
    super ();
    ___init ();
  }

  public UpdateRuleClass (IRepository repository) {
    super (repository);
    ___init ();
  }
  
  /**
   * This is the no-argument factory and also the fallback for ___createInstance when it gets no
   * arguments. It checks that the connection is open, runs the singleton check, builds the object
   * against this class's repository and registers it before returning it. The cast holds because
   * ro is always built as the impl UpdateRule.
   */
  public com.sap.ip.bi.transformation.UpdateRule createUpdateRule () {
  	assertConnectionOpen("createUpdateRule");
  	___checkSingleton ();
    RefObject ro = new com.sap.ip.bi.transformation.impl.UpdateRule (get___Repository ());
    ___addToRepository (ro);
    return (com.sap.ip.bi.transformation.UpdateRule) ro;
  }
  
  /**
   * The parameter order here is the slot order that ___createInstance and correctConstructorArgs
   * rely on. Unlike the no-argument factory, this method does not call assertConnectionOpen
   * itself.
   */
  public com.sap.ip.bi.transformation.UpdateRule createUpdateRule (String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
    ___checkSingleton ();
    RefObject ro = new com.sap.ip.bi.transformation.impl.UpdateRule (get___Repository (), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    ___addToRepository (ro);
    return (com.sap.ip.bi.transformation.UpdateRule) ro;
  }
  
  protected boolean isSingleton(){
    return false;
  }
  
  protected boolean isAbstract () {
    return false;
  }
  
  /**
   * Reflective creation. A null or empty list gives a default object. Any other list must have
   * exactly 19 entries. For example, a 5-element list throws TypeMismatchException before any
   * object is built.
   */
  protected RefObject ___createInstance(List args){
  	assertConnectionOpen("___createInstance(...)");
  	___checkSingleton ();
    if (args==null || args.size () < 1){
      return (RefObject) createUpdateRule ();
    }
    
    // Only non-empty lists reach this check, so in practice the test is simply whether the size is
    // 19.
    if (args.size () > 0 && args.size () != 19) {
      throw new TypeMismatchException (null,null,null);
    }

    // The first pass only validates types and builds nothing, so a bad slot fails before any
    // object is created. A null passes the check in every slot.
    Iterator iter = args.iterator ();
    Object arg = null;
    
    // textShort check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // textLong check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // tlogo check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof com.sap.ip.bi.core.TlogoKind)) 
        throw new TypeMismatchException (com.sap.ip.bi.core.TlogoKind.class,null,null);
    }
    
    // originalLanguage check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // generated check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.Boolean)) 
        throw new TypeMismatchException (java.lang.Boolean.class,null,null);
    }
    
    // contentRelease check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // contentTimeStamp check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // componentBct check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // lastChangeAt check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // objectStatus check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) 
        throw new TypeMismatchException (com.sap.ip.bi.core.ObjectStatusKind.class,null,null);
    }
    
    // objectVersion check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) 
        throw new TypeMismatchException (com.sap.ip.bi.core.ObjectVersionKind.class,null,null);
    }
    
    // owner check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // icon check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // queryElementType check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // techname check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // origin check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof com.sap.ip.bi.core.OriginKind)) 
        throw new TypeMismatchException (com.sap.ip.bi.core.OriginKind.class,null,null);
    }
    
    // name check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.String)) 
        throw new TypeMismatchException (java.lang.String.class,null,null);
    }
    
    // visibility check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) 
        throw new TypeMismatchException (org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
    }
    
    // isAbstract check
    arg = iter.next ();
    if(arg!=null) {
      if(!(arg instanceof java.lang.Boolean)) 
        throw new TypeMismatchException (java.lang.Boolean.class,null,null);
    }
    
    // The second pass uses a fresh iterator and unpacks the slots in the same order as the checks
    // above. The casts cannot fail here because every slot has already been type-checked.
    iter = args.iterator ();
    String textShort_ = (String) iter.next ();
    String textLong_ = (String) iter.next ();
    TlogoKind tlogo_ = (TlogoKind) iter.next ();
    String originalLanguage_ = (String) iter.next ();
    // Unboxing needs a non-null Boolean in this slot. The same applies to isAbstract below.
    boolean generated_ = ((Boolean) iter.next ()).booleanValue ();
    String contentRelease_ = (String) iter.next ();
    String contentTimeStamp_ = (String) iter.next ();
    String componentBct_ = (String) iter.next ();
    String lastChangeAt_ = (String) iter.next ();
    ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next ();
    ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next ();
    String owner_ = (String) iter.next ();
    String icon_ = (String) iter.next ();
    String queryElementType_ = (String) iter.next ();
    String techname_ = (String) iter.next ();
    OriginKind origin_ = (OriginKind) iter.next ();
    String name_ = (String) iter.next ();
    VisibilityKind visibility_ = (VisibilityKind) iter.next ();
    boolean isAbstract_ = ((Boolean) iter.next ()).booleanValue ();
    
    // The checked values go to the full factory in declaration order.
    return createUpdateRule (textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
    
    
    
  }
  
  /**
   * Sets the type's identity: the generator version string, the qualified type path
   * bi/transformation/UpdateRule, the meta-object id and the path of the enclosing package.
   */
  private void ___init () {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String [] {
      "bi" , "transformation" , "UpdateRule"};
    ___mofIdMetaObject = "DEFD2BBA71D1DF3F9B94FB7632285644";
    ___qualifiedNameImmediatePackage = new String[] {"bi","transformation"};
  }
  
  
  /**
   * The clone is a new class object on the same repository. It takes this object's MMR id first
   * and then its state through ___copy.
   */
  public IMMRInstance ___clone () {
    IMMRInstance mmri = new UpdateRuleClass (get___Repository ());
    mmri.setMmrId (getMmrId ());
    mmri.___copy (this);
    return mmri;
  }
  
  
  public boolean throwsConstraintViolations () {
    return true;
  }
  
  public void set___MofIdMetaObject(String mofIdMetaObject){
    
  }
  
  /**
   * There is one map for all instances, filled on first use by initFeatureConstants. Static fields
   * are never written during Java serialization, so the transient modifier does not change
   * anything here.
   */
  private static transient Map ___mapFeatureId = null;
  
  
  
  
  /**
   * These ids are the switch labels in refSetValue and refGetValue. Adding a feature needs a new
   * constant, a map entry and a case in both switches.
   */
  public final static int ___FeatureID____description = 0;
  public final static int ___FeatureID____qualifiedNameOfType = 1;
  public final static int ___FeatureID____deployUnit = 2;
  
  /**
   * Lazy setup, called at the start of every reflective get and set. The Integer values are
   * the ___FeatureID_ constants used in the switch statements.
   */
  public void initFeatureConstants () {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      
      // The keys are the exact feature names that callers pass to refSetValue and refGetValue.
      // Matching is case-sensitive, as in HashMap.
      ___mapFeatureId.put ("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put ("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put ("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  
  /**
   * A null name throws InvalidNameException and a name missing from the map throws
   * InvalidCallException. For all three features the value is cast to String, so a non-String
   * value throws ClassCastException.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException (featureName);
    }
    initFeatureConstants ();
    Integer featureId = (Integer) ___mapFeatureId.get (featureName);
    if (featureId == null) {
      throw new InvalidCallException (featureName, null,"refSetValue()");
    }
    
    switch (featureId.intValue()) {
      case ___FeatureID____description :
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType :
        // The qualified name comes in as one encoded string and is decoded into its parts before
        // it is stored. refGetValue encodes it back, so a set followed by a get goes through the
        // same Utilities codec.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit :
        set___DeployUnit((String)value);
        break;
      default:
        throw new InvalidCallException (featureName, null,"refSetValue()");
    }
  }
  
  /**
   * This mirrors refSetValue: it does the same null and unknown-name checks, then reads through
   * the same feature ids.
   */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException (featureName);
    }
    initFeatureConstants ();
    Integer featureId = (Integer) ___mapFeatureId.get (featureName);
    if (featureId == null) {
      throw new InvalidCallException (featureName, null,"refGetValue()");
    }
    
    Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID____description :
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType :
        // The stored name array is returned as one encoded string, not as the array itself.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit :
        oReturn = get___DeployUnit();
        break;
      default:
        throw new InvalidCallException (featureName, null,"refSetValue()");
    }
    
    return oReturn;
  }
  
  
  /**
   * No operation name is dispatched here. After the connection check, any request returns null.
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
    
  }
  
  
  
  /**
   * All copied state comes from the superclass call, including when o is an UpdateRule.
   */
  public void ___copy (IMMRInstance o) {
    super.___copy (o);
    if (o instanceof com.sap.ip.bi.transformation.UpdateRule) {
      
    }
  }
  
  public RefEnum refGetEnum (
    String enumName,
    String name) {
    RefEnum re=null;
    
    
    return re;
  }
  
  public RefStruct refCreateStruct (
    String structName,
    List params)
    throws TypeMismatchException
  {
    RefStruct rs=null;
    
    
    return rs;
  }
  
  
  /**
   * Normalizes an argument list slot by slot in factory order. A null list gives null. Slots are
   * copied while input remains, so a 3-element list comes back with 3 elements. Input beyond slot
   * 19 is dropped.
   */
  protected List correctConstructorArgs(List args){
    if (args == null)
      return null;
    
    List list = new ArrayList();

    Iterator i = args.iterator();
    if(i.hasNext())
      list.add(i.next());  // textShort
    
    if(i.hasNext())
      list.add(i.next());  // textLong
    
    if(i.hasNext())
      list.add(i.next());  // tlogo
    
    if(i.hasNext())
      list.add(i.next());  // originalLanguage
    
    // In the generated slot, null becomes Boolean false and any other value is copied unchanged.
    // For example, a null here turns into false, which later unboxes without error in
    // ___createInstance.
    if(i.hasNext()) {
      Object o = i.next();
      if (o==null)
        list.add(new Boolean(false)); // generated
      else
        list.add(o);
    }
    if(i.hasNext())
      list.add(i.next());  // contentRelease
    
    if(i.hasNext())
      list.add(i.next());  // contentTimeStamp
    
    if(i.hasNext())
      list.add(i.next());  // componentBct
    
    if(i.hasNext())
      list.add(i.next());  // lastChangeAt
    
    if(i.hasNext())
      list.add(i.next());  // objectStatus
    
    if(i.hasNext())
      list.add(i.next());  // objectVersion
    
    if(i.hasNext())
      list.add(i.next());  // owner
    
    if(i.hasNext())
      list.add(i.next());  // icon
    
    if(i.hasNext())
      list.add(i.next());  // queryElementType
    
    if(i.hasNext())
      list.add(i.next());  // techname
    
    if(i.hasNext())
      list.add(i.next());  // origin
    
    if(i.hasNext())
      list.add(i.next());  // name
    
    // In the visibility slot, null stays null, so this slot ends up the same as a plain copy.
    if(i.hasNext()) {
      Object o = i.next();
      if (o==null)
        list.add(null);         // visibility
      else
        list.add(o);
    }
    // In the isAbstract slot, null becomes Boolean false in the same way as the generated slot.
    if(i.hasNext()) {
      Object o = i.next();
      if (o==null)
        list.add(new Boolean(false));
      // isAbstract
      else
        list.add(o);
    }
    
    return list;
  }
}
