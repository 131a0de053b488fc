/*
 * Creates MappingRule objects for a metadata repository and answers reflective calls about the
 * MappingRule class itself. Both constructors run ___init, which fixes the identity strings for
 * this class. Objects come from either the no-argument or the six-argument create method, and each
 * new object is added to this class's repository. ___createInstance checks a generic argument list
 * by position and type, then unpacks it into the typed create method. The feature-name table for
 * refGetValue and refSetValue is static and is filled on the first such call.
 */
package com.sap.ip.bi.fastsearchinfrastructure.impl;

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

public class MappingRuleClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.fastsearchinfrastructure.MappingRuleClass {
  static final long serialVersionUID = 1950249678;

  public MappingRuleClass() {
    ___init();
  }

  public MappingRuleClass(final com.sap.ip.mmr.IRepository it) {
    super(it);
    ___init();
  }

  /**
   * Checks that the connection is open and passes the singleton check, then builds the object
   * bound to this class's repository and registers it before returning the cast result.
   */
  public com.sap.ip.bi.fastsearchinfrastructure.MappingRule createMappingRule() {
    assertConnectionOpen("createMappingRule");
    ___checkSingleton();
    final RefObject element = new MappingRule(get___Repository());
    ___addToRepository(element);
    return (com.sap.ip.bi.fastsearchinfrastructure.MappingRule) element;
  }

  public com.sap.ip.bi.fastsearchinfrastructure.MappingRule createMappingRule(String ___description, final org.omg.cwm.objectmodel.core.VisibilityKind visibility, final com.sap.ip.bi.core.AggregationKind association, final boolean changeable, final com.sap.ip.bi.transformation.TransformationRuleType targetCharacter, final com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType sourceFields) {
    // This overload does not check the connection itself, but the reflective path through
    // ___createInstance does so before calling it.
    ___checkSingleton();
    final RefObject element = new MappingRule(get___Repository(), ___description, visibility, association, changeable, targetCharacter, sourceFields);
    ___addToRepository(element);
    return (com.sap.ip.bi.fastsearchinfrastructure.MappingRule) element;
  }

  protected boolean isSingleton() {
    return false;
  }

  protected boolean isAbstract() {
    return false;
  }

  protected RefObject ___createInstance(final List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // A null or empty list falls back to the no-argument create, so MappingRule's own defaults
    // apply.
    if (args == null || args.size() < 1) {
      return createMappingRule();
    }
    // The first test is always true, so any size other than six, for example three, throws a
    // TypeMismatchException that names no expected type.
    if (args.size() >= 0 && args.size() != 6) {
      throw new TypeMismatchException(null, null, null);
    }
    // The first pass only checks types, and null is accepted in every position. The list is walked
    // a second time below to cast the values.
    Iterator iter = args.iterator();
    Object arg = null;
    arg = iter.next();
    if (arg == null) {
    } else if (!(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if (arg == null) {
    } else if (!(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
      throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
    }
    arg = iter.next();
    if (arg == null) {
    } else if (!(arg instanceof com.sap.ip.bi.core.AggregationKind)) {
      throw new TypeMismatchException(com.sap.ip.bi.core.AggregationKind.class, null, null);
    }
    arg = iter.next();
    if (arg == null) {
    } else if (!(arg instanceof Boolean)) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    arg = iter.next();
    if (arg == null) {
    } else if (!(arg instanceof com.sap.ip.bi.transformation.TransformationRuleType)) {
      throw new TypeMismatchException(com.sap.ip.bi.transformation.TransformationRuleType.class, null, null);
    }
    arg = iter.next();
    if (arg == null) {
    } else if (!(arg instanceof com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType)) {
      throw new TypeMismatchException(com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType.class, null, null);
    }
    iter = args.iterator();
    String p___description = (String) iter.next();
    org.omg.cwm.objectmodel.core.VisibilityKind p_visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
    com.sap.ip.bi.core.AggregationKind p_association = (com.sap.ip.bi.core.AggregationKind) iter.next();
    // A null fourth element passes the check above, but unboxing it here raises
    // NullPointerException. correctConstructorArgs turns such a null into false.
    boolean p_changeable = ((Boolean) iter.next()).booleanValue();
    com.sap.ip.bi.transformation.TransformationRuleType p_targetCharacter = (com.sap.ip.bi.transformation.TransformationRuleType) iter.next();
    com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType p_sourceFields = (com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType) iter.next();
    return createMappingRule(p___description, p_visibility, p_association, p_changeable, p_targetCharacter, p_sourceFields);
  }

  /**
   * Sets the qualified type name bi/FastSearchInfrastructure/MappingRule, the containing package
   * path, the meta-object id and the generator version. These identify the class for the rest of
   * the framework.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "FastSearchInfrastructure",
        "MappingRule" };
    ___mofIdMetaObject = "B7BC8139-9A4A-4171-019B-B9FD612A";
    ___qualifiedNameImmediatePackage = new String[] { "bi",
        "FastSearchInfrastructure" };
  }

  /**
   * The copy lives in the same repository and takes this object's MMR id before ___copy transfers
   * the rest of the state.
   */
  public IMMRInstance ___clone() {
    final IMMRInstance newInstance = new com.sap.ip.bi.fastsearchinfrastructure.impl.MappingRuleClass(get___Repository());
    newInstance.setMmrId(getMmrId());
    newInstance.___copy(this);
    return newInstance;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * The argument is ignored, so the meta-object id set in ___init stays fixed.
   */
  public void set___MofIdMetaObject(final String str) {
  }

  /**
   * The table is static and transient, so it is not serialized and is rebuilt lazily on first use
   * after loading.
   */
  private static transient Map<String, Integer> ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  /**
   * Lazily builds the name-to-id table shared by all instances. The values are the
   * ___FeatureID constants used in the switches below.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap<String, Integer>();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  public void refSetValue(final String featureName, final Object value) {
    assertConnectionOpen("refSetValue(...)");
    // A null name is rejected here with InvalidNameException. Without this check, the map lookup
    // would return null and the call would be reported as an InvalidCallException instead.
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    final Integer featureId = ___mapFeatureId.get(featureName);
    // Any name other than the three registered features, for example "visibility", is refused.
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue()) {
    case ___FeatureID____description:
      set___Description((String) value);
      break;
    case ___FeatureID____qualifiedNameOfType:
      // The value must be the encoded String form of the name, which is decoded into the array
      // form. This is the inverse of the encoding in refGetValue, so a get followed by a set
      // round-trips the name.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;
    case ___FeatureID____deployUnit:
      set___DeployUnit((String) value);
      break;
    default:
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  public Object refGetValue(final String featureName) {
    assertConnectionOpen("refGetValue(...)");
    Object oReturn = null;
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    final Integer featureId = ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    switch (featureId.intValue()) {
    case ___FeatureID____description:
      oReturn = get___Description();
      break;
    case ___FeatureID____qualifiedNameOfType:
      // The stored array is returned encoded as a single String, in the same form that refSetValue
      // accepts.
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

  /**
   * After the connection check, every operation name and argument list yields null.
   */
  public Object refInvokeOperation(final String str, final List list) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    Object result = null;
    return result;
  }

  /**
   * Only the base-class state is copied, and a MappingRule source adds nothing further.
   */
  public void ___copy(IMMRInstance from) {
    super.___copy(from);
    if (from instanceof com.sap.ip.bi.fastsearchinfrastructure.MappingRule) {
    }
  }

  /**
   * Always returns null, whatever the type or enum name.
   */
  public javax.jmi.reflect.RefEnum refGetEnum(final String typePlusEnumName, final String str) {
    RefEnum refEnum = null;
    return refEnum;
  }

  /**
   * Always returns null, and no struct is created.
   */
  public javax.jmi.reflect.RefStruct refCreateStruct(final String typePlusEnumName, final List args) throws TypeMismatchException {
    RefStruct refStruct = null;
    return refStruct;
  }

  /**
   * Copies at most six leading elements, in order, and drops the rest. A null list gives null, and
   * a shorter list gives an equally short result. Only the fourth position is changed: [d, v, a,
   * null, t, s] becomes [d, v, a, false, t, s].
   */
  protected List correctConstructorArgs(final List args) {
    if (args == null) {
      return null;
    }
    final List<Object> newargs = new ArrayList<Object>();
    final Iterator it = args.iterator();
    if (it.hasNext()) {
      final Object value = it.next();
      // Both branches add the value unchanged, so a null first element stays null.
      if (value == null) {
        newargs.add(null);
      } else {
        newargs.add(value);
      }
    }
    if (it.hasNext()) {
      newargs.add(it.next());
    }
    if (it.hasNext()) {
      newargs.add(it.next());
    }
    if (it.hasNext()) {
      final Object value = it.next();
      if (value == null) {
        newargs.add(new Boolean(false));
      } else {
        newargs.add(value);
      }
    }
    if (it.hasNext()) {
      newargs.add(it.next());
    }
    if (it.hasNext()) {
      newargs.add(it.next());
    }
    return newargs;
  }
}
