/*
 * Creates SpecifiedNameExpression objects in a repository and gives reflective access to a few
 * class-level features. There are two factories: one with no arguments, and one taking body,
 * language and prefix strings. Both ask the repository to build the implementation class under the
 * qualified type name and then register the result with ___addToRepository. ___createInstance is
 * the reflective entry point: it checks a raw argument list and routes it to one of the two
 * factories. refSetValue and refGetValue map a feature name to an id through a static map that is
 * filled on first use. That map covers only description, qualified name of type and deploy unit.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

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

public class SpecifiedNameExpressionClass
  extends RefClass
  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpressionClass
{
  static final long serialVersionUID = 1221549061L;
  
  public SpecifiedNameExpressionClass()
  {
    // Both constructors run ___init, so the type name, package name and metaobject id are set
    // before any factory or reflective call reads them.
    ___init();
  }
  
  public SpecifiedNameExpressionClass(IRepository repository)
  {
    super(repository);
    ___init();
  }
  
  public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression createSpecifiedNameExpression()
  {
    assertConnectionOpen("createSpecifiedNameExpression");
    ___checkSingleton();
    
    // This path is the same one ___init stores as ___qualifiedNameOfType, and the repository
    // builds the instance under it.
    String[] classname = { "Sobi", "Transformation", "Tuneability", "SpecifiedNameExpression" };
    List args = new ArrayList();
    RefObject ro = 
      (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedNameExpressionImpl", classname, args, false);
    
    // The new object is registered with ___addToRepository before it is returned.
    ___addToRepository(ro);
    
    return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression)ro;
  }
  
  public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression createSpecifiedNameExpression(String body, String language, String prefix)
  {
    ___checkSingleton();
    
    String[] classname = { "Sobi", "Transformation", "Tuneability", "SpecifiedNameExpression" };
    List args = new ArrayList();
    // The list order is body, language, prefix, the same order ___createInstance reads its three
    // elements in.
    args.add(body);
    args.add(language);
    args.add(prefix);
    RefObject ro = 
      (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedNameExpressionImpl", classname, args, false);
    
    ___addToRepository(ro);
    
    return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression)ro;
  }
  
  /**
   * Tells the inherited logic that this class is concrete and that more than one instance is
   * allowed.
   */
  protected boolean isSingleton()
  {
    return false;
  }
  
  protected boolean isAbstract()
  {
    return false;
  }
  
  protected RefObject ___createInstance(List args)
  {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // A null or empty list takes the no-argument factory, so the attributes are left unset.
    if ((args == null) || (args.size() < 1))
    {
      return createSpecifiedNameExpression();
    }
    
    // Any non-empty list whose size is not exactly 3 is rejected before its elements are read; for
    // example, a list of 2 strings throws TypeMismatchException.
    if ((args.size() > 0) && (args.size() != 3)) {
      throw new TypeMismatchException(null, null, null);
    }
    Iterator iter = args.iterator();
    Object arg = null;
    
    // Each element may be null or a String; an Integer in the second slot throws
    // TypeMismatchException that names String.class as the expected type.
    arg = iter.next();
    if ((arg != null) && (!(arg instanceof String))) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && (!(arg instanceof String))) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && (!(arg instanceof String))) {
      throw new TypeMismatchException(String.class, null, null);
    }
    // A fresh iterator rereads the list from the start; the casts below cannot fail because every
    // element passed the checks above.
    iter = args.iterator();
    String body_ = (String)iter.next();
    String language_ = (String)iter.next();
    String prefix_ = (String)iter.next();
    return createSpecifiedNameExpression(body_, language_, prefix_);
  }
  
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    
    ___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Tuneability", "SpecifiedNameExpression" };
    
    ___mofIdMetaObject = "A0C4A177-6A6B-4C64-31C2-82D7513A";
    
    ___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Tuneability" };
  }
  
  public IMMRInstance ___clone()
  {
    // The copy is built in the same repository and takes this object's MMR id, so both carry the
    // same identity; ___copy then copies the inherited state.
    IMMRInstance mmri = new SpecifiedNameExpressionClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  public boolean throwsConstraintViolations()
  {
    return true;
  }

  /**
   * The setter ignores its argument, so the metaobject id set by ___init cannot be replaced.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {}
  
  /**
   * One map is shared by all instances of the class; it stays null until initFeatureConstants
   * first runs.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  
  public void initFeatureConstants()
  {
    // The null check means the map is built only on the first call; later calls reuse it.
    if (___mapFeatureId == null)
    {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  
  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");
    // A null name is rejected before the lookup; a name not in the map, such as "body", fails at
    // the next check with InvalidCallException.
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue())
    {
    case ___FeatureID____description: 
      set___Description((String)value);
      break;
    case ___FeatureID____qualifiedNameOfType: 
      // The qualified name arrives as one encoded string and is decoded into its parts;
      // refGetValue encodes the parts back into a string, so the two calls round-trip.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
      
      break;
    case ___FeatureID____deployUnit: 
      set___DeployUnit((String)value);
      break;
    default: 
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }
  
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue())
    {
    case ___FeatureID____description: 
      oReturn = get___Description();
      break;
    case ___FeatureID____qualifiedNameOfType: 
      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      
      break;
    case ___FeatureID____deployUnit: 
      oReturn = get___DeployUnit();
      break;
    default: 
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }
  
  public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
    // This class has no operations, so after the connection check the call returns null whatever
    // the name or arguments.
    return null;
  }
  
  public void ___copy(IMMRInstance o)
  {
    super.___copy(o);
    // No type-specific fields exist here, so the inherited copy does all the work.
    if ((o instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression)) {}
  }
  
  public RefEnum refGetEnum(String enumName, String name)
  {
    RefEnum re = null;
    return re;
  }
  
  public RefStruct refCreateStruct(String structName, List params)
    throws TypeMismatchException
  {
    RefStruct rs = null;
    return rs;
  }
  
  /**
   * Keeps at most the first three elements in order: a 5-element list yields its first 3, a
   * 2-element list yields both, and null yields null.
   */
  protected List correctConstructorArgs(List args)
  {
    if (args == null) {
      return null;
    }
    List list = new ArrayList();
    
    Iterator i = args.iterator();
    if (i.hasNext()) {
      list.add(i.next());
    }
    if (i.hasNext()) {
      list.add(i.next());
    }
    if (i.hasNext()) {
      list.add(i.next());
    }
    return list;
  }
}
