/*
 * Acts as the class proxy for ReportReportCube objects in the metadata repository. It creates
 * instances, either empty or from nineteen attribute values, and registers each with its
 * repository. It also answers reflective reads and writes of its own three class-level features.
 * Generic creation goes through ___createInstance, which validates a nineteen-element list by
 * position and unpacks it into the parameterised factory, while correctConstructorArgs separately
 * rebuilds such a list with null booleans turned into false. Feature access by name relies on a
 * lazily built static map from name to integer id, shared by all instances, so
 * initFeatureConstants runs before each lookup.
 */
package com.sap.ip.bi.olap.impl;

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

/**
 * <code>ReportReportCubeClass</code> is a generated class that represents the
 * mmr meta object 'ReportReportCube'.
 */
public class ReportReportCubeClass extends RefClass
        implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.ReportReportCubeClass {

  /**
   * Fixed serialization version, so serialized instances stay readable by this class as long as
   * the value is unchanged.
   */
  final static long serialVersionUID = -1898719365L;

  /** Creates new ReportReportCubeClass Object. */
  public ReportReportCubeClass() {
    // Fills in the fields naming the meta object this proxy stands for.
    ___init();
  }

  /**
   * Creates a new ReportReportCubeClass Object for the given repository.
   */
  public ReportReportCubeClass(IRepository repository) {
    super(repository);
    // The superclass stores the repository first, then the same identifying fields as in the
    // default constructor are set.
    ___init();
  }

  /**
   * Factory method to create ReportReportCube objects (default
   * constructor). Calling this method ensures that the resulting object has a
   * valid repository connection.
   * 
   * @return A valid proxy instance of a newly created ReportReportCube.
   */
  public com.sap.ip.bi.olap.ReportReportCube createReportReportCube() {
    // Fails before anything is built when the repository connection is closed.
    assertConnectionOpen("createReportReportCube");
    ___checkSingleton();
    RefObject ro = new ReportReportCube(get___Repository());
    // The new object gets this proxy's repository and is added to it before being returned, so
    // callers receive a registered instance.
    ___addToRepository(ro);
    return (com.sap.ip.bi.olap.ReportReportCube) ro;
  }

  /**
   * Factory method to create ReportReportCube objects (parameterised
   * constructor).
   * 
   * @return A valid proxy instance of a newly created ReportReportCube.
   */
  public com.sap.ip.bi.olap.ReportReportCube createReportReportCube(String textShort, 
      String textLong, TlogoKind tlogo, 
      String originalLanguage, boolean generated, 
      String contentRelease, String contentTimeStamp, 
      String componentBct, String lastChangeAt, 
      ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, 
      String owner, String icon, 
      String queryElementType, String techname, 
      OriginKind origin, String name, 
      VisibilityKind visibility, boolean isAbstract) {
    ___checkSingleton();
    // The nineteen values reach the object constructor in parameter order; ___createInstance
    // relies on that same order when it unpacks its list.
    RefObject ro = new ReportReportCube(get___Repository(), 
        textShort, textLong, tlogo, originalLanguage, generated, contentRelease, 
        contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, 
        owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    ___addToRepository(ro);
    return (com.sap.ip.bi.olap.ReportReportCube) ro;
  }

  /** {@inheritDoc} */
  protected boolean isSingleton() {
    // Reports that ReportReportCube is not a singleton type.
    return false;
  }

  /** {@inheritDoc} */
  protected boolean isAbstract() {
    // Reports a concrete type; the factories here construct ReportReportCube objects directly.
    return false;
  }
 
  /** {@inheritDoc} */
  @SuppressWarnings("unchecked")
  protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // A null or empty list falls back to the no-argument factory, so an empty list yields a blank
    // ReportReportCube.
    if ((args == null) || (args.size() < 1)) {
      return createReportReportCube();
    }
    // Any length other than nineteen is rejected; for example a list of 18 values throws
    // TypeMismatchException before any element is examined.
    if ((args.size() > 0) && (args.size() != 19)) {
      throw new TypeMismatchException(null, null, null);
    }
    // check types:
    Iterator iter = args.iterator();
    // First pass only validates: each position must be null or an instance of the type the
    // parameterised factory expects there, and the exception carries that expected type.
    Object arg = null;
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof TlogoKind)) {
      throw new TypeMismatchException(TlogoKind.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    // Fifth position is the generated flag, checked against Boolean because list elements are
    // objects.
    arg = iter.next();
    if ((arg != null) && !(arg instanceof Boolean)) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof ObjectStatusKind)) {
      throw new TypeMismatchException(ObjectStatusKind.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof ObjectVersionKind)) {
      throw new TypeMismatchException(ObjectVersionKind.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof OriginKind)) {
      throw new TypeMismatchException(OriginKind.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof String)) {
      throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if ((arg != null) && !(arg instanceof VisibilityKind)) {
      throw new TypeMismatchException(VisibilityKind.class, null, null);
    }
    // Nineteenth position is the isAbstract flag, also boxed as Boolean.
    arg = iter.next();
    if ((arg != null) && !(arg instanceof Boolean)) {
      throw new TypeMismatchException(Boolean.class, null, null);
    }
    // Second pass starts a fresh iterator and casts by the same positions, so the checks above
    // rule out a ClassCastException here.
    iter = args.iterator();
    String textShort_ = (String) iter.next();
    String textLong_ = (String) iter.next();
    TlogoKind tlogo_ = (TlogoKind) iter.next();
    String originalLanguage_ = (String) iter.next();
    boolean generated_ = ((Boolean) iter.next()).booleanValue();
    String contentRelease_ = (String) iter.next();
    String contentTimeStamp_ = (String) iter.next();
    String componentBct_ = (String) iter.next();
    String lastChangeAt_ = (String) iter.next();
    ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
    ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
    String owner_ = (String) iter.next();
    String icon_ = (String) iter.next();
    String queryElementType_ = (String) iter.next();
    String techname_ = (String) iter.next();
    OriginKind origin_ = (OriginKind) iter.next();
    String name_ = (String) iter.next();
    VisibilityKind visibility_ = (VisibilityKind) iter.next();
    boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
    // Delegates to the parameterised factory, which creates and registers the object.
    return createReportReportCube(textShort_, textLong_, 
        tlogo_, originalLanguage_, generated_, contentRelease_, 
        contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, 
        objectVersion_, owner_, icon_, queryElementType_, 
        techname_, origin_, name_, visibility_, isAbstract_);
  } 
    
  /** Initializes the RefClass. */
  private void ___init() {
    // The qualified name of the type and of its immediate package are stored as segment arrays,
    // alongside a fixed meta object id.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "olap", "ReportReportCube" };
    ___mofIdMetaObject = "3231A034189B328C965FDA861B40F80C";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
  }

  /** {@inheritDoc} */
  public IMMRInstance ___clone() {
    // The copy is built on the same repository, takes over this proxy's MMR id, and then receives
    // the remaining state through ___copy.
    IMMRInstance mmri = new ReportReportCubeClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /** {@inheritDoc} */
  public boolean throwsConstraintViolations() {
    // Tells callers that this proxy reports constraint violations by throwing.
    return true;
  }

  /** {@inheritDoc} */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    // the meta object id is fixed in ___init()
  }

  /**
   * Built on first use by initFeatureConstants and, being static, shared by every instance; it
   * maps a feature name to one of the three ids below.
   */
  private static transient Map ___mapFeatureId = null;
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;

  /** Initializes the feature constants. */
  public void initFeatureConstants() {
    // The null check means the map is filled once; later calls return without work.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(
              ___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(
              ___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(
              ___FeatureID____deployUnit));
    }
  }

  /** {@inheritDoc} */
  public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);

    // The map can still be null on the first reflective call, so it is built before the lookup.
    initFeatureConstants();
    // A name missing from the map yields null and is rejected as not a feature of this class
    // proxy; a null name was rejected separately just above.
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refSetValue()");

    switch (featureId.intValue()) {
      case ___FeatureID____description :
        set___Description((String) value);
        break;
      case ___FeatureID____qualifiedNameOfType :
        // The qualified name arrives as one encoded string and is stored as its segment array;
        // refGetValue performs the reverse encoding.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        break;
      case ___FeatureID____deployUnit :
        set___DeployUnit((String) value);
        break;
    default :
     throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /** {@inheritDoc} */
  public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);

    // Same lazy build as in refSetValue, needed because either method may be the first to run.
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refGetValue()");

    Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID____description :
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType :
        // Returns the segment array encoded back into one string, the same form refSetValue
        // accepts.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit :
        oReturn = get___DeployUnit();
        break;

      default :
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  /** {@inheritDoc} */
  public Object refInvokeOperation(String requestedOperation, List args)
          throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void ___copy(IMMRInstance o) {
    // The superclass copies the inherited state; this class declares no instance fields of its own
    // to copy.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.olap.ReportReportCube) {
    }
  }

  /** {@inheritDoc} */
  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum re = null;
    return re;
  }

  /** {@inheritDoc} */
  public RefStruct refCreateStruct(String structName, List params)
          throws TypeMismatchException {
    RefStruct rs = null;
    return rs;
  }

  /** {@inheritDoc} */
  protected List correctConstructorArgs(List args) {
    // A null list stays null rather than becoming empty.
    if (args == null)
      return null;
    // Copies up to nineteen elements by position into a new list, leaving the caller's list as it
    // was; elements past the nineteenth are dropped and a shorter input simply stops early.
    List list = new ArrayList();
    Iterator i = args.iterator();
    Object o = null;
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      {
      // Position five is the generated flag: a null becomes Boolean false, so [a, b, t, "EN",
      // null] yields [a, b, t, "EN", false].
      o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else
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
    if (i.hasNext())
      {
      // Position seventeen is taken over as it stands, null included.
      o = i.next();
      if (o == null) {
        list.add(null);
      } else
        list.add(o);
      }
    if (i.hasNext())
      list.add(i.next());
    if (i.hasNext())
      {
      // Position nineteen is the isAbstract flag, defaulted to false in the same way when null.
      o = i.next();
      if (o == null) {
        list.add(new Boolean(false));
      } else
        list.add(o);
      }
    // The result has fewer than nineteen entries when the input did, so ___createInstance would
    // still reject it by length.
    return list;
  }
}
