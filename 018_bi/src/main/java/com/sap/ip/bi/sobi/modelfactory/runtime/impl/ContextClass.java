/*
 * Acts as the class proxy for Context objects in a metadata repository, creating them and giving
 * reflective access to a few class-level features. A Context is built either with no attributes or
 * with fifteen typed attribute values, and in both cases is added to the repository. The
 * reflective path ___createInstance checks a generic argument list type by type, then unboxes it
 * and hands it to the fifteen-argument factory. correctConstructorArgs fills nulls in the
 * primitive-backed positions of that same list layout with false or 0. A lazily built static map,
 * shared by every instance, turns feature names into switch cases for refSetValue and refGetValue.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.core.NamespaceKind;
import com.sap.ip.bi.core.NamespaceRoleKind;
import com.sap.ip.bi.sobi.modelfactory.runtime.ContextFlavorType;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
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

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class ContextClass
  extends RefClass
  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.runtime.ContextClass
{
  static final long serialVersionUID = 1255148841;

  /**
   * The no-argument form has no repository; both constructors run ___init last so the type
   * metadata is set either way.
   */
  public ContextClass() {
    this.___init();
  }

  public ContextClass(IRepository repository) {
    super(repository);
    this.___init();
  }

  /**
   * Builds a Context with no attribute values in this proxy's repository and registers it there
   * before returning it.
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Context createContext() {
    this.assertConnectionOpen("createContext");
    this.___checkSingleton();

    RefObject ro = new Context(this.get___Repository());
    this.___addToRepository(ro);
    return (com.sap.ip.bi.sobi.modelfactory.runtime.Context)ro;
  }

  /**
   * The parameter order here is the order that ___createInstance unpacks its argument list in, so
   * changing one needs the other changed too.
   */
  public com.sap.ip.bi.sobi.modelfactory.runtime.Context createContext(String name, VisibilityKind visibility, NamespaceKind type, NamespaceRoleKind role, boolean active, boolean allowed, boolean editable, ContextFlavorType flavor, boolean withProgress, String runtimeVersion, boolean profileMode, String language, Collection applicableTargetTypes, int logLevel, boolean simulationMode)
  {
    this.___checkSingleton();

    RefObject ro = new Context(this.get___Repository(), name, visibility, type, role, active, allowed, editable, flavor, withProgress, runtimeVersion, profileMode, language, applicableTargetTypes, logLevel, simulationMode);
    this.___addToRepository(ro);
    return (com.sap.ip.bi.sobi.modelfactory.runtime.Context)ro;
  }

  /**
   * With both flags false, Contexts can be created any number of times and directly from this
   * proxy.
   */
  protected boolean isSingleton()
  {
    return false;
  }

  protected boolean isAbstract() {
    return false;
  }

  /**
   * Reflective creation. A null or empty list gives a Context with no attributes. Any other size
   * except 15 throws TypeMismatchException. The first pass checks each position's type and allows
   * null, and the second pass casts and unboxes.
   */
  protected RefObject ___createInstance(List args)
  {
    this.assertConnectionOpen("___createInstance(...)");
    this.___checkSingleton();

    if ((args == null) || (args.size() < 1)) {
      return this.createContext();
    }

    // The size is known to be at least 1 here, so any list that does not hold exactly fifteen
    // elements is rejected before the iterator is read.
    if ((args.size() > 0) && (args.size() != 15)) {
      throw new TypeMismatchException(null, null, null);
    }

    // Positions in order are name, visibility, type, role, active, allowed, editable, flavor,
    // withProgress, runtimeVersion, profileMode, language, applicableTargetTypes, logLevel and
    // simulationMode.
    Iterator iter = args.iterator();
    Object arg = null;

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof String))) {
      throw new TypeMismatchException(String.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof VisibilityKind))) {
      throw new TypeMismatchException(VisibilityKind.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof NamespaceKind))) {
      throw new TypeMismatchException(NamespaceKind.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof NamespaceRoleKind))) {
      throw new TypeMismatchException(NamespaceRoleKind.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Boolean))) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Boolean))) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Boolean))) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof ContextFlavorType))) {
      throw new TypeMismatchException(ContextFlavorType.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Boolean))) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof String))) {
      throw new TypeMismatchException(String.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Boolean))) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof String))) {
      throw new TypeMismatchException(String.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Collection))) {
      throw new TypeMismatchException(Collection.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Integer))) {
      throw new TypeMismatchException(Integer.class, null, null);
    }

    arg = iter.next();
    if ((arg != null) && (!(arg instanceof Boolean))) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }

    // A fresh iterator restarts at the first element, because the checking pass has used up the
    // first one.
    iter = args.iterator();

    String name_ = (String)iter.next();
    VisibilityKind visibility_ = (VisibilityKind)iter.next();
    NamespaceKind type_ = (NamespaceKind)iter.next();
    NamespaceRoleKind role_ = (NamespaceRoleKind)iter.next();
    // A null that passed the Boolean check above throws NullPointerException here on unboxing, and
    // the same is true of the Integer logLevel position.
    boolean active_ = ((Boolean)iter.next()).booleanValue();
    boolean allowed_ = ((Boolean)iter.next()).booleanValue();
    boolean editable_ = ((Boolean)iter.next()).booleanValue();
    ContextFlavorType flavor_ = (ContextFlavorType)iter.next();
    boolean withProgress_ = ((Boolean)iter.next()).booleanValue();
    String runtimeVersion_ = (String)iter.next();
    boolean profileMode_ = ((Boolean)iter.next()).booleanValue();
    String language_ = (String)iter.next();
    Collection applicableTargetTypes_ = (Collection)iter.next();
    int logLevel_ = ((Integer)iter.next()).intValue();
    boolean simulationMode_ = ((Boolean)iter.next()).booleanValue();

    return this.createContext(name_, visibility_, type_, role_, active_, allowed_, editable_, flavor_, withProgress_, runtimeVersion_, profileMode_, language_, applicableTargetTypes_, logLevel_, simulationMode_);
  }

  /**
   * Records the qualified name parts of the Context type, its package path and the id of its meta
   * object. The base class uses these to identify the type.
   */
  private void ___init() {
    this.___generatorVersion = "2.4.0";
    this.___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory", "Runtime", "Context" };
    this.___mofIdMetaObject = "9740F14F-4752-4B93-22A6-B8783B03";
    this.___qualifiedNameImmediatePackage = new String[] { "Sobi", "ModelFactory", "Runtime" };
  }

  /**
   * Makes a new proxy in the same repository, gives it this proxy's MMR id, and then copies this
   * proxy's state into it through ___copy.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new ContextClass(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations()
  {
    return true;
  }

  public void set___MofIdMetaObject(String mofId)
  {
  }

  /**
   * Static and shared by all instances; it stays null until initFeatureConstants first runs.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  /**
   * Fills the map only when it is still null, so the name-to-id entries are created at most once
   * per loaded class.
   */
  public void initFeatureConstants() { if (___mapFeatureId == null)
      {
        ___mapFeatureId = new HashMap();
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
  }

  /**
   * Sets one of the three class-level features by name. A null name throws InvalidNameException,
   * and a name not in the map throws InvalidCallException. A value that is not a String fails the
   * cast with ClassCastException.
   */
  public void refSetValue(String featureName, Object value)
  {
    this.assertConnectionOpen("refSetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    this.initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue()) {
    case ___FeatureID____description:

      this.set___Description((String)value);

      break;
    case ___FeatureID____qualifiedNameOfType:

      // The qualified name arrives as one encoded String and is split into its name parts before
      // storing, which mirrors the encoding done in refGetValue.
      this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));

      break;
    case ___FeatureID____deployUnit:

      this.set___DeployUnit((String)value);

      break;
    default:
    
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Reads a feature by name with the same name checks as refSetValue. The qualified name of the
   * type is returned as a single encoded String instead of the stored array.
   */
  public Object refGetValue(String featureName)
  {
    this.assertConnectionOpen("refGetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    this.initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue()) {
    case ___FeatureID____description:

      oReturn = this.get___Description();

      break;
    case ___FeatureID____qualifiedNameOfType:

      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());

      break;
    case ___FeatureID____deployUnit:

      oReturn = this.get___DeployUnit();

      break;
    default:
    
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    return oReturn;
  }

  public Object refInvokeOperation(String requestedOperation, List args) throws RefException
  {
    this.assertConnectionOpen("refInvokeOperation(...)");
    Object oReturn = null;

    return oReturn;
  }

  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if ((o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Context))
      ;
  }

  public RefEnum refGetEnum(String enumName, String name)
  {
    RefEnum re = null;

    return re;
  }

  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
  {
    RefStruct rs = null;

    return rs;
  }

  /**
   * Copies up to fifteen arguments in the ___createInstance layout. A null at the Boolean
   * positions (5, 6, 7, 9, 11, 15) becomes false, and a null at the Integer position 14 becomes 0.
   * Other positions are copied as they are. A null list gives null, and a shorter list gives a
   * shorter result. For example, fifteen nulls give nulls at positions 1 to 4, 8, 10, 12 and 13,
   * false at the six Boolean positions, and 0 at position 14.
   */
  protected List correctConstructorArgs(List args) {
    if (args == null) {
      return null;
    }
    List list = new ArrayList();
    Iterator i = args.iterator();

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(null);
      else {
        list.add(o);
      }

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

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else {
        list.add(o);
      }

    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else {
        list.add(o);
      }

    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else {
        list.add(o);
      }

    }

    if (i.hasNext()) {
      list.add(i.next());
    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else {
        list.add(o);
      }

    }

    if (i.hasNext()) {
      list.add(i.next());
    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else {
        list.add(o);
      }

    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(null);
      else {
        list.add(o);
      }

    }

    if (i.hasNext()) {
      list.add(i.next());
    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(new Integer(0));
      else {
        list.add(o);
      }

    }

    if (i.hasNext()) {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else {
        list.add(o);
      }

    }

    return list;
  }

  /**
   * Adds four field names to the ones collected by the superclass, so the base class can treat
   * them as transient.
   */
  protected void ___getFieldsTransient(Set transientFields)
  {
    super.___getFieldsTransient(transientFields);

    transientFields.add("flavor");
    transientFields.add("myselfSystem");
    transientFields.add("log");

    transientFields.add("objectNamespace");
  }
}
