/*
 * Implements the class proxy for Date model elements in a metadata repository. It creates Date
 * instances, either empty or from thirty attribute values, registers each new instance with the
 * repository, and answers reflective get and set calls for three class-level features.
 * ___createInstance is the generic, list-driven entry point: it type-checks the list and then
 * forwards to one of the two createDate overloads. refSetValue and refGetValue share a static
 * name-to-id map that initFeatureConstants builds on first use. Both constructors run ___init
 * after the superclass constructor, so the type name, package path and meta-object id are set
 * before the proxy is used.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.ExceptionalAggregationKind;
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

public class DateClass
  extends RefClass
  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.DateClass
{
  /**
   * Assigned in the static initializer at the end of the class rather than at its declaration.
   */
  static final long serialVersionUID;
  
  public DateClass() {
    super();
    ___init();
  }
  
  public DateClass(IRepository repository) {
    super(repository);
    ___init();
  }
  
  /**
   * Creates a Date with no attribute values set. It checks the connection and the singleton rule,
   * builds the instance against this proxy's repository, and registers it there before returning
   * it. The unqualified Date is the implementation class from this package, while the result is
   * returned through the interface type com.sap.ip.bi.core.Date.
   */
  public com.sap.ip.bi.core.Date createDate() {
    assertConnectionOpen("createDate");
    ___checkSingleton();
    RefObject ro = new Date(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.core.Date)ro;
  }
  
  /**
   * Follows the same steps as the no-argument form, but passes every attribute to the Date
   * constructor in declaration order, and makes no connection check here; ___createInstance makes
   * that check before calling this overload. Because the booleans are primitives, no boolean
   * attribute can be left unset on this path, while decimalPlaces, being an Integer, may be null.
   */
  public com.sap.ip.bi.core.Date createDate(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, BexDescriptionKind bexDescription, boolean referencingInfoObject, boolean cumulativeValue, AggregationKind aggregation, ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, String presentation, boolean maxPrecision) {
    ___checkSingleton();
    RefObject ro = new Date(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, cumulativeValue, aggregation, exceptionalAggregation, decimalPlaces, presentation, maxPrecision);
    ___addToRepository(ro);
    return (com.sap.ip.bi.core.Date)ro;
  }
  
  /**
   * Declares that Date is not a singleton type, so this proxy may create more than one instance.
   */
  protected boolean isSingleton() {
    return false;
  }
  
  /**
   * Date is concrete, so instances can be created through this proxy.
   */
  protected boolean isAbstract() {
    return false;
  }
  
  /**
   * Builds a Date from a positional argument list. A null or empty list yields an empty Date
   * through createDate(). A list of exactly thirty elements is checked and converted, and any
   * other size, for example twenty-nine, throws TypeMismatchException with no expected type.
   */
  protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args != null && args.size() >= 1)
      {
        if (args.size() <= 0 || args.size() == 30)
          {
            // The first pass only validates: each element must be null or an instance of the type
            // of the matching createDate parameter, in that parameter's order, so nothing is
            // created if any element fails.
            Iterator iter = args.iterator();
            java.lang.Object arg = null;
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof TlogoKind))
              {
                throw new TypeMismatchException((TlogoKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean))
              {
                throw new TypeMismatchException((Boolean.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectStatusKind))
              {
                throw new TypeMismatchException((ObjectStatusKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectVersionKind))
              {
                throw new TypeMismatchException((ObjectVersionKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof OriginKind))
              {
                throw new TypeMismatchException((OriginKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof VisibilityKind))
              {
                throw new TypeMismatchException((VisibilityKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean))
              {
                throw new TypeMismatchException((Boolean.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean))
              {
                throw new TypeMismatchException((Boolean.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean))
              {
                throw new TypeMismatchException((Boolean.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof BexDescriptionKind))
              {
                throw new TypeMismatchException((BexDescriptionKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean))
              {
                throw new TypeMismatchException((Boolean.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean))
              {
                throw new TypeMismatchException((Boolean.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof AggregationKind))
              {
                throw new TypeMismatchException((AggregationKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof ExceptionalAggregationKind))
              {
                throw new TypeMismatchException((ExceptionalAggregationKind.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof java.lang.Integer))
              {
                throw new TypeMismatchException((java.lang.Integer.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
              {
                throw new TypeMismatchException((String.class),(null),(null));
              } 
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean))
              {
                throw new TypeMismatchException((Boolean.class),(null),(null));
              } 
            // The second pass starts a fresh iterator and converts. A null in one of the seven
            // Boolean slots passes the first pass but throws NullPointerException at
            // booleanValue(); correctConstructorArgs replaces such nulls with false.
            iter = args.iterator();
            String textShort_ = (String)iter.next();
            String textLong_ = (String)iter.next();
            TlogoKind tlogo_ = (TlogoKind)iter.next();
            String originalLanguage_ = (String)iter.next();
            boolean generated_ = ((Boolean)iter.next()).booleanValue();
            String contentRelease_ = (String)iter.next();
            String contentTimeStamp_ = (String)iter.next();
            String componentBct_ = (String)iter.next();
            String lastChangeAt_ = (String)iter.next();
            ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
            ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
            String owner_ = (String)iter.next();
            String icon_ = (String)iter.next();
            String queryElementType_ = (String)iter.next();
            String techname_ = (String)iter.next();
            OriginKind origin_ = (OriginKind)iter.next();
            String name_ = (String)iter.next();
            VisibilityKind visibility_ = (VisibilityKind)iter.next();
            boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
            boolean isPrivate_ = ((Boolean)iter.next()).booleanValue();
            String fieldName_ = (String)iter.next();
            boolean attributeOnly_ = ((Boolean)iter.next()).booleanValue();
            BexDescriptionKind bexDescription_ = (BexDescriptionKind)iter.next();
            boolean referencingInfoObject_ = ((Boolean)iter.next()).booleanValue();
            boolean cumulativeValue_ = ((Boolean)iter.next()).booleanValue();
            AggregationKind aggregation_ = (AggregationKind)iter.next();
            ExceptionalAggregationKind exceptionalAggregation_ = (ExceptionalAggregationKind)iter.next();
            java.lang.Integer decimalPlaces_ = (java.lang.Integer)iter.next();
            String presentation_ = (String)iter.next();
            boolean maxPrecision_ = ((Boolean)iter.next()).booleanValue();
            // Goes through the full createDate overload, so the new instance is registered exactly
            // as a direct call would register it.
            return createDate(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isPrivate_, fieldName_, attributeOnly_, bexDescription_, referencingInfoObject_, cumulativeValue_, aggregation_, exceptionalAggregation_, decimalPlaces_, presentation_, maxPrecision_);
          } 
        throw new TypeMismatchException((null),(null),(null));
      } 
        // Reached for a null or empty list.
        return createDate();
  }
  
  /**
   * Sets the inherited metadata that describes this proxy's type: the qualified name bi.core.Date,
   * its immediate package bi.core and the meta-object id string.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "core", "Date" };
    ___mofIdMetaObject = "DF1093DE-6ECE-FCB2-43CD-33249B42";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
  }
  
  /**
   * Makes a new proxy in the same repository, gives it this proxy's repository id, and then copies
   * state through ___copy, which adds nothing beyond the superclass copy for this class.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = (new DateClass(get___Repository()));
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
  public boolean throwsConstraintViolations() {
    return true;
  }
  
  /**
   * Ignores its argument, so the meta-object id set by ___init cannot be replaced through this
   * setter.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    return;
  }
  
  /**
   * Maps each reflective feature name to its id below. It stays null until initFeatureConstants
   * first runs, and because it is static it is shared by all instances.
   */
  private static transient Map ___mapFeatureId;

  /**
   * These values are those put into ___mapFeatureId and the case labels in refSetValue and
   * refGetValue, which name these constants.
   */
  public static final int ___FeatureID____description = 0;

  public static final int ___FeatureID____qualifiedNameOfType = 1;

  public static final int ___FeatureID____deployUnit = 2;
  
  /**
   * Fills the map only while it is still null, so the repeated calls from refSetValue and
   * refGetValue build it once.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null)
      {
        ___mapFeatureId = new HashMap();
        ___mapFeatureId.put("___description",(new java.lang.Integer(___FeatureID____description)));
        ___mapFeatureId.put("___qualifiedNameOfType",(new java.lang.Integer(___FeatureID____qualifiedNameOfType)));
        ___mapFeatureId.put("___deployUnit",(new java.lang.Integer(___FeatureID____deployUnit)));
      } 
        }
  
  /**
   * Sets one of the three class-level features by name. A null name throws InvalidNameException
   * and an unknown name throws InvalidCallException. The value is cast to String, so a value of
   * any other non-null type fails with ClassCastException.
   */
  public void refSetValue(String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      {
        throw new InvalidNameException(featureName);
      } 
        initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      {
        throw new InvalidCallException(featureName,null,"refSetValue()");
      } 
    switch (featureId.intValue()) {
    case ___FeatureID____description: 
      set___Description((String)value);
      break;
    case ___FeatureID____qualifiedNameOfType: 
      // The qualified name is stored as a string array, so the single encoded string given here is
      // decoded into its parts; refGetValue applies the matching encode step on read.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
      break;
    case ___FeatureID____deployUnit: 
      set___DeployUnit((String)value);
      break;
    default: 
      throw new InvalidCallException(featureName,null,"refSetValue()");
    } 
  }
  
  /**
   * Reads a class-level feature by name, with the same name checks as refSetValue. The description
   * and the deploy unit are returned as stored.
   */
  public java.lang.Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      {
        throw new InvalidNameException(featureName);
      } 
        initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      {
        throw new InvalidCallException(featureName,null,"refGetValue()");
      } 
    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {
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
      throw new InvalidCallException(featureName,null,"refSetValue()");
    } 
    return oReturn;
  }
  
  /**
   * Checks that the connection is open, then returns null for any operation name and arguments,
   * since no operations are dispatched here.
   */
  public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
  /**
   * Delegates to the superclass copy; the Date check has no body, so no further state is copied.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Date)
      {
      } 
        }
  /**
   * Always returns null, because no enumeration is resolved by name through this proxy.
   */
  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum re = null;
    return re;
  }
  /**
   * Returns null for every struct name and parameter list.
   */
  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
    RefStruct rs = null;
    return rs;
  }
  // Copies the arguments, replacing missing boolean values with false
  protected List correctConstructorArgs(List args) {
    // A null list stays null. Otherwise a new list is built and the input is left unchanged.
    if (args == null)
      return null;
    List list = new ArrayList();
    java.util.Iterator i = args.iterator();
    // Each step copies at most one element. A shorter list, say three elements, is copied as is,
    // and any elements after the thirtieth are dropped.
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    // Slot five, generated, is the first Boolean slot; a null here becomes false.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    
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
    // The name slot keeps a null as null, unlike the Boolean slots.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(null);
      else
        list.add(o);
    }
    
    if (i.hasNext())
      list.add(i.next());
    // This is isAbstract, and the next slot is isPrivate; in both, a null becomes false.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    
    if (i.hasNext())
      list.add(i.next());
    // attributeOnly follows the same null-to-false rule, as do referencingInfoObject and
    // cumulativeValue below.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    // maxPrecision is the last of the thirty slots.
    if (i.hasNext()) {
      java.lang.Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    
    return list;
  }
  static {
    // The feature map starts as null, so initFeatureConstants builds it lazily.
    serialVersionUID = 1729005130L;
    ___mapFeatureId = null;
  }
}
