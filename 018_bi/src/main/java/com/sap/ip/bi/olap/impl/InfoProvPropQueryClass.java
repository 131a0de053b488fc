/*
 * Acts as the class-level factory for InfoProvPropQuery objects in a repository. Each factory call
 * builds a new instance bound to this object's repository and registers it with
 * ___addToRepository. Callers create instances either through the typed create methods or
 * reflectively through ___createInstance, which validates a generic argument list and forwards it
 * to the matching typed method. The object's own features (description, qualified type name,
 * deploy unit) are read and written by name through refGetValue and refSetValue, which turn names
 * into integer ids through a static map shared by all instances.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.CacheDelayKind;
import com.sap.ip.bi.olap.CacheModeKind;
import com.sap.ip.bi.olap.PersistenceModeKind;
import com.sap.ip.bi.olap.ReadModeKind;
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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * The factories cast each new InfoProvPropQuery to the interface
 * com.sap.ip.bi.olap.InfoProvPropQuery, so that implementation must keep implementing it or
 * creation fails with ClassCastException.
 */
public class InfoProvPropQueryClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.InfoProvPropQueryClass {
  static final long serialVersionUID = -2133868918L;

  /**
   * Both constructors run ___init after the superclass constructor, so the type metadata is set on
   * every instance; only the second form hands a repository to the superclass.
   */
  public InfoProvPropQueryClass() {
    super();
    ___init();
    return;
  }

  public InfoProvPropQueryClass(IRepository repository) {
    super(repository);
    ___init();
    return;
  }

  /**
   * Fails through assertConnectionOpen when the connection is closed, then builds an instance with
   * no settings on this object's repository and registers it before returning it.
   */
  public com.sap.ip.bi.olap.InfoProvPropQuery createInfoProvPropQuery() {
    assertConnectionOpen("createInfoProvPropQuery");
    ___checkSingleton();
    RefObject ro = new InfoProvPropQuery(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.olap.InfoProvPropQuery)ro;
  }

  /**
   * Builds an instance carrying the four given settings; any of them may be null, since
   * ___createInstance passes null entries through unchanged.
   */
  public com.sap.ip.bi.olap.InfoProvPropQuery createInfoProvPropQuery(
    ReadModeKind readMode,
    CacheModeKind cacheMode,
    CacheDelayKind cacheDelay,
    PersistenceModeKind persistenceMode) {
    ___checkSingleton();
    RefObject ro =
      new InfoProvPropQuery(
        get___Repository(),
        readMode,
        cacheMode,
        cacheDelay,
        persistenceMode);
    ___addToRepository(ro);
    return (com.sap.ip.bi.olap.InfoProvPropQuery)ro;
  }

  protected boolean isSingleton() {
    return false;
  }

  protected boolean isAbstract() {
    return false;
  }

  /**
   * Reflective creation path. A null or empty list selects the no-argument factory; any other list
   * must hold exactly four entries, in the order read mode, cache mode, cache delay, persistence
   * mode, each null or of that type. For example a three-entry list throws TypeMismatchException,
   * while [null, null, null, null] yields an instance with all four settings null.
   */
  protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    com.sap.ip.bi.olap.ReadModeKind readMode_;
    com.sap.ip.bi.olap.CacheModeKind cacheMode_;
    com.sap.ip.bi.olap.CacheDelayKind cacheDelay_;
    com.sap.ip.bi.olap.PersistenceModeKind persistenceMode_;

    if ((args == null) || (args.size() < 1)) {
      return createInfoProvPropQuery();
    } else {
      // Here the list is non-empty, so this rejects every size but four, which keeps the four
      // unconditional next() calls below from running past the end.
      if ((args.size() > 0) && (args.size() != 4)) {
        throw new TypeMismatchException(null, null, null);
      }
      Iterator iter = args.iterator();
      Object arg = null;

      arg = iter.next();

      // Validation pass: all four entries are checked before any is cast, so a wrong entry fails
      // with a TypeMismatchException naming the expected type instead of a ClassCastException.
      if ((arg != null) && !(arg instanceof ReadModeKind)) {
        throw new TypeMismatchException(ReadModeKind.class, null, null);
      }

      arg = iter.next();

      if ((arg != null) && !(arg instanceof CacheModeKind)) {
        throw new TypeMismatchException(CacheModeKind.class, null, null);
      }

      arg = iter.next();

      if ((arg != null) && !(arg instanceof CacheDelayKind)) {
        throw new TypeMismatchException(CacheDelayKind.class, null, null);
      }

      arg = iter.next();

      if ((arg != null) && !(arg instanceof PersistenceModeKind)) {
        throw new TypeMismatchException(PersistenceModeKind.class, null, null);
      }

      // A fresh iterator is needed for the casting pass because the first one is already used up.
      iter = args.iterator();

      readMode_ = (com.sap.ip.bi.olap.ReadModeKind)iter.next();
      cacheMode_ = (com.sap.ip.bi.olap.CacheModeKind)iter.next();
      cacheDelay_ = (com.sap.ip.bi.olap.CacheDelayKind)iter.next();
      persistenceMode_ = (com.sap.ip.bi.olap.PersistenceModeKind)iter.next();

      return createInfoProvPropQuery(
        readMode_,
        cacheMode_,
        cacheDelay_,
        persistenceMode_);
    }
  }

  /**
   * Sets the metadata that names the described type bi.olap.InfoProvPropQuery inside package
   * bi.olap.
   */
  private void ___init() {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType =
      new String[] { "bi", "olap", "InfoProvPropQuery" };
    this.___mofIdMetaObject = "10EBCF08B3C05575301782DFC3E42C96";
    this.___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
    return;
  }

  /**
   * The copy shares this object's repository and MMR id; ___copy then brings over the inherited
   * state.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new InfoProvPropQueryClass(get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignores its argument, so the meta-object id set in ___init cannot be replaced through this
   * method.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }

  /**
   * Static, so it is not part of any serialized instance; initFeatureConstants fills it on first
   * use.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  public void initFeatureConstants() {
    // The map is built once and shared by all instances. Its values are the constants of the case
    // labels in refSetValue and refGetValue, so each name maps to its own feature.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * A null name throws InvalidNameException and an unknown name InvalidCallException; the value
   * must be a String, otherwise the cast throws ClassCastException.
   */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId.intValue()) {
      case ___FeatureID____description :
        this.set___Description((String)value);
        break;

      // The value arrives in the encoded string form and is decoded by Utilities, the counterpart
      // of the encoding refGetValue applies, before it is passed to the setter.
      case ___FeatureID____qualifiedNameOfType :
        this.set___QualifiedNameOfType(
          Utilities.getUtilities().decodeMmrQualifiedName((String)value));

        break;

      case ___FeatureID____deployUnit :
        this.set___DeployUnit((String)value);
        break;

      default :
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Uses the same name checks as refSetValue; the qualified type name comes back encoded as a
   * single String instead of in the form get___QualifiedNameOfType returns.
   */
  public Object refGetValue(String featureName) {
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

    switch (featureId.intValue()) {
      case ___FeatureID____description :
        oReturn = this.get___Description();
        break;

      case ___FeatureID____qualifiedNameOfType :
        oReturn =
          Utilities.getUtilities().encodeMmrQualifiedName(
            this.get___QualifiedNameOfType());

        break;

      case ___FeatureID____deployUnit :
        oReturn = this.get___DeployUnit();
        break;

      default :
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    return oReturn;
  }

  /**
   * Only checks the connection; the result is null for every operation name and argument list.
   */
  public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    Object oReturn = null;

    return oReturn;
  }

  public void ___copy(IMMRInstance o) {
    super.___copy(o);

    if (o instanceof com.sap.ip.bi.olap.InfoProvPropQuery) {
    }
  }

  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum re = null;

    return re;
  }

  public RefStruct refCreateStruct(String structName, List params)
    throws TypeMismatchException {
    RefStruct rs = null;

    return rs;
  }

  /**
   * Keeps at most the first four entries in their order; shorter lists are not padded and a null
   * list stays null. For example a six-entry list yields its first four entries, while a two-entry
   * list keeps both.
   */
  protected List correctConstructorArgs(List args) {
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

    if (i.hasNext()) {
      list.add(i.next());
    }

    return list;
  }

  /**
   * Adds the names of the four settings taken by the four-argument factory after the superclass
   * has added its own transient fields.
   */
  protected void ___getFieldsTransient(Set transientFields) {
    super.___getFieldsTransient(transientFields);

    transientFields.add("readMode");
    transientFields.add("cacheMode");
    transientFields.add("cacheDelay");
    transientFields.add("persistenceMode");

    return;
  }

}
