/*
 * Serves as the class object for the veto expression: it creates instances through the repository
 * and exposes by name only the three inherited features. Both create methods build the
 * five-segment qualified type name and an argument list, ask the repository's createInstance for
 * an object of the implementation name, and register the result with ___addToRepository.
 * ___createInstance is the generic entry point: it checks a raw argument list and sends it to
 * either the no-argument or the two-String create method. The feature map and the ___init identity
 * follow the same pattern as the instance class, but this class has its own static map.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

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
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class VetoOnNoCharacteristicsOrKeyFiguresClass extends RefClass implements
    Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresClass {
  static final long serialVersionUID = -360154697L;

  public VetoOnNoCharacteristicsOrKeyFiguresClass() {
    super();
    ___init();
  }

  public VetoOnNoCharacteristicsOrKeyFiguresClass(IRepository repository) {
    super(repository);
    ___init();
  }

  /**
   * ___checkSingleton runs before creation. The repository then receives an empty argument list,
   * so no body or language values are passed in.
   */
  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures createVetoOnNoCharacteristicsOrKeyFigures() {
    assertConnectionOpen("createVetoOnNoCharacteristicsOrKeyFigures");
    ___checkSingleton();
    String[] classname =
        new String[] {
            "Sobi",
            "ModelFactory",
            "DataSource",
            "Expressions",
            "VetoOnNoCharacteristicsOrKeyFigures" };
    List args = new ArrayList();

    // The result is cast to RefObject and later to the expression interface, so a repository
    // object of any other type fails with ClassCastException.
    RefObject ro =
        (RefObject) get___Repository().createInstance(
            "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresImpl",
            classname, args, false);

    // The new object is registered with ___addToRepository before it is returned to the caller.
    ___addToRepository(ro);
    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures) ro;

  }

  public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures createVetoOnNoCharacteristicsOrKeyFigures(
      java.lang.String body, java.lang.String language) {
    ___checkSingleton();

    String[] classname =
        new String[] {
            "Sobi",
            "ModelFactory",
            "DataSource",
            "Expressions",
            "VetoOnNoCharacteristicsOrKeyFigures" };
    List args = new ArrayList();
    // Body goes in first and language second, the same order in which ___createInstance and
    // correctConstructorArgs read them.
    args.add(body);
    args.add(language);
    RefObject ro =
        (RefObject) get___Repository()
            .createInstance(
                "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFiguresImpl",
                classname, args, false);

    ___addToRepository(ro);

    return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures) ro;

  }

  /**
   * Together with isAbstract, this reports the type as a concrete one that is not a singleton.
   */
  protected boolean isSingleton() {
    return false;

  }

  protected boolean isAbstract() {
    return false;
  }

  /**
   * Null or empty args go to the no-argument create, exactly two args go to the two-String create,
   * and any other count, such as 1 or 3, throws TypeMismatchException. Each of the two must be a
   * String or null, so ["x", null] is accepted while ["x", 5] throws.
   */
  @SuppressWarnings("unchecked")
  protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args == null || args.size() < 1)
        return createVetoOnNoCharacteristicsOrKeyFigures();
    if (args.size() > 0 && args.size() != 2) {
      throw new TypeMismatchException(null, null, null);
    }
    Iterator iter = args.iterator();
    Object arg = null;
    arg = iter.next();
    if (arg != null && !(arg instanceof String))
        throw new TypeMismatchException(String.class, null, null);

    arg = iter.next();
    if (arg != null && !(arg instanceof String))
        throw new TypeMismatchException(String.class, null, null);
    // The iterator is restarted so that both values, already checked, can be read again in order.
    iter = args.iterator();

    String body_ = (String) iter.next();

    String language_ = (String) iter.next();

    return createVetoOnNoCharacteristicsOrKeyFigures(body_, language_);

  }

  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType =
        new String[] {
            "Sobi",
            "ModelFactory",
            "DataSource",
            "Expressions",
            "VetoOnNoCharacteristicsOrKeyFigures" };
    ___mofIdMetaObject = "3A477EC4-4515-45DB-0E48-E2A6414E";
    ___qualifiedNameImmediatePackage =
        new String[] { "Sobi", "ModelFactory", "DataSource", "Expressions" };
  }

  /**
   * Creates a new class object on the same repository with this one's MmrId, then ___copy fills in
   * the inherited state.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new VetoOnNoCharacteristicsOrKeyFiguresClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
    // no-op: the mof id is fixed in ___init()
  }

   /**
    * Returns null for every enum name and literal; refCreateStruct below likewise returns null
    * without reading its parameters.
    */
   public RefEnum refGetEnum(String enumName, String name) {
      RefEnum re = null;

      return re;
      }
      public RefStruct refCreateStruct(String structName, java.util.List params)
          throws TypeMismatchException {
          RefStruct rs = null;
          return rs;
      }
  
  /**
   * Kept apart from the instance class's map and holds only ids 0 to 2. Looking up "body" or
   * "language" here finds no id and throws InvalidCallException.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  @SuppressWarnings("unchecked")
  public void initFeatureConstants() {
    if (___mapFeatureId==null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

    }
  }

  @SuppressWarnings({ "unchecked", "incomplete-switch" })
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
        throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);

    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId) {
      case ___FeatureID____description: {
        set___Description((java.lang.String) value);
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        // Decodes the string into the qualified-name array; refGetValue applies the matching
        // encode, so a value read there can be set back here.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        break;
      }
      case ___FeatureID____deployUnit: {
        set___DeployUnit((java.lang.String) value);
        break;
      }
      default: {
        throw new InvalidCallException(featureName, null, "refSetValue()");
      }
    }
  }

  @SuppressWarnings({ "unchecked", "incomplete-switch" })
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
        throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) { 
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }  
    Object oReturn = null; 
    switch (featureId) {
      case ___FeatureID____description: {
        oReturn = get___Description();
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType());
        break;
      }
      case ___FeatureID____deployUnit: {
        oReturn = get___DeployUnit();
        break;
      }
      default: {
        throw new InvalidCallException(featureName, null, "refSetValue()");
      }
    }
    return oReturn;
  }

  /**
   * Returns null for any operation name and argument list once the connection check has run.
   */
  public Object refInvokeOperation(String s, java.util.List args)
      throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");

    return null;

  }
        

  public void ___copy(IMMRInstance o) {
    super.___copy(o);

    if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.VetoOnNoCharacteristicsOrKeyFigures) {
    }
  }
  
  /**
   * Keeps at most the first two entries, in order, in a new list. For example, [body, language,
   * extra] becomes [body, language], a one-element list stays one element, and null stays null.
   */
  protected java.util.List correctConstructorArgs(java.util.List args) {
    if (args==null)
      return null;
    List list = new ArrayList();

    
    Iterator i = args.iterator();

    
    if (i.hasNext())
      list.add(i.next());

    if (i.hasNext())
      list.add(i.next());

    return list;
  }

}
