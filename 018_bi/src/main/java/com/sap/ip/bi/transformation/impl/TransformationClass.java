/*
 * Acts as the class proxy for Transformation objects in a metadata repository: it builds new
 * Transformation instances, registers each one with the repository, and answers reflective reads
 * and writes of its own three features. Instances come either from the two createTransformation
 * overloads or from ___createInstance, which checks a 19-element argument list and unpacks it into
 * the full overload. Both constructors end in ___init, which fixes the type's qualified name and
 * meta-object id. refSetValue and refGetValue share a lazily built static map from feature name to
 * the integer ids their switches dispatch on.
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

public class TransformationClass extends RefClass implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.transformation.TransformationClass
{
  static final long serialVersionUID = 616623055L;

  public TransformationClass()
  {
    super();
    // Runs after the superclass constructor so the identity fields it assigns are present on every
    // instance, whichever constructor built it.
    ___init();
  }

  public TransformationClass(IRepository repository)
  {
    super(repository);
    ___init();
  }

  public com.sap.ip.bi.transformation.Transformation createTransformation()
  {
    // The checks run before the object is built, so a check that throws leaves nothing added. The
    // new instance is created on this proxy's repository and registered there before it is
    // returned.
    assertConnectionOpen("createTransformation");
    ___checkSingleton();
    RefObject ro = new Transformation(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.transformation.Transformation) ro;
  }

  /**
   * Passes all nineteen attribute values straight to the Transformation constructor, in the same
   * order ___createInstance unpacks them, then registers the result like the no-argument form.
   */
  public com.sap.ip.bi.transformation.Transformation createTransformation(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract)
  {
    ___checkSingleton();
    RefObject ro = new Transformation(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    ___addToRepository(ro);
    return (com.sap.ip.bi.transformation.Transformation) ro;
  }

  protected boolean isSingleton()
  {
    return false;
  }

  protected boolean isAbstract()
  {
    return false;
  }

  /**
   * Reflective creation path: a null or empty list yields a default instance, a list of exactly 19
   * values is type-checked and forwarded to the full createTransformation, and any other size
   * fails. For example, a list of 5 values throws TypeMismatchException at the size check before
   * any element is read.
   */
  protected RefObject ___createInstance(List args)
  {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if (args == null || args.size() < 1) return createTransformation();
    if ((args != null && args.size() > 0) && args.size() != 19) throw new TypeMismatchException(null, null, null);
    // Validate the type of every argument before extracting them
    Iterator iter = args.iterator();
    Object arg = null;
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof TlogoKind)) throw new TypeMismatchException(TlogoKind.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof Boolean)) throw new TypeMismatchException(Boolean.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof ObjectStatusKind)) throw new TypeMismatchException(ObjectStatusKind.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof ObjectVersionKind)) throw new TypeMismatchException(ObjectVersionKind.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof OriginKind)) throw new TypeMismatchException(OriginKind.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) throw new TypeMismatchException(String.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof VisibilityKind)) throw new TypeMismatchException(VisibilityKind.class, null, null);
    arg = iter.next();
    if (arg != null && !(arg instanceof Boolean)) throw new TypeMismatchException(Boolean.class, null, null);
    // A fresh iterator is needed because the first one was used up by the checks. The casts below
    // cannot fail, since every non-null element has already matched its type. Unboxing the two
    // Boolean positions (the 5th and 19th) requires a non-null value there.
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
    return createTransformation(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
  }

  /**
   * Fixes the metamodel identity of the type this proxy creates: its qualified name path, the
   * meta-object id, and the enclosing package path {"bi","transformation"}.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]
    {
      "bi", "transformation", "Transformation"
    };
    ___mofIdMetaObject = "4A59BE62-863B-4ED4-14CC-B88B9A55";
    ___qualifiedNameImmediatePackage = new String[]
    {
      "bi", "transformation"
    };
  }

  public IMMRInstance ___clone()
  {
    // The copy is built on the same repository and takes this instance's MMR id before ___copy
    // transfers the remaining state.
    IMMRInstance mmri = new TransformationClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations()
  {
    return true;
  }

  /**
   * Ignores its argument, so the meta-object id assigned in ___init cannot be replaced through
   * this setter.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }

  /**
   * Shared by all instances and built once, on first need, by initFeatureConstants. The three ids
   * below are the values stored in it and the case labels the reflective switches use, so a new
   * feature needs a constant, a map entry and a case in both switches.
   */
  private static transient Map ___mapFeatureId = null;

  final public static int ___FeatureID____description = 0;
  final public static int ___FeatureID____qualifiedNameOfType = 1;
  final public static int ___FeatureID____deployUnit = 2;

  public void initFeatureConstants()
  {
    if (___mapFeatureId == null)
    {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Resolves the feature name to its id through the shared map and calls the matching setter. A
   * null name throws InvalidNameException, and any name outside the three keys throws
   * InvalidCallException. The value is cast to String in every case, so a value of any other type
   * fails with ClassCastException.
   */
  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()");
    switch (featureId.intValue())
    {
      case ___FeatureID____description:
        set___Description((String) value);
        return;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified name is held as a path array, so the incoming string is decoded into that
        // form; refGetValue performs the reverse encoding.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        return;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String) value);
        return;
    }
    throw new InvalidCallException(featureName, null, "refSetValue()");
  }

  /**
   * Mirrors refSetValue: it makes the same name checks and map lookup, then returns the matching
   * getter's value, with the qualified name encoded back into a single string.
   */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) throw new InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()");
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
    return null;
  }

  public void ___copy(IMMRInstance o)
  {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.transformation.Transformation)
    {
    }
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
   * Copies the list element by element and puts Boolean false in place of a null in the 5th and
   * 19th positions, the two boolean slots in the order ___createInstance expects. A shorter list
   * is copied only as far as it goes, elements past the 19th are dropped, and a null list returns
   * null. Example: a 19-element list with nulls at positions 5 and 19 comes back with false in
   * both, so those positions can be unboxed.
   */
  protected List correctConstructorArgs(List args)
  {
    if (args == null) return null;
    List list = new ArrayList();
    Iterator i = args.iterator();
    Object o = null;
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext())
    {
      o = i.next();
      if (o == null) list.add(new Boolean(false));
      else list.add(o);
    }
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    // The 17th element is passed through as is, null included.
    if (i.hasNext())
    {
      o = i.next();
      if (o == null) list.add(null);
      else list.add(o);
    }
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext())
    {
      o = i.next();
      if (o == null) list.add(new Boolean(false));
      else list.add(o);
    }
    return list;
  }
}
