/*
 * Acts as the class proxy for RemoteProvider: it creates RemoteProvider objects, adds each one to
 * the repository and returns it. Creation either uses no arguments or takes 24 positional values,
 * directly or as a List passed to ___createInstance, which checks every element's type before
 * casting it and calling the full factory. Reflective get and set work on three class-level
 * features (description, qualified type name, deploy unit) through a static map from feature name
 * to int id, built once on first use. correctConstructorArgs prepares an argument list by copying
 * it and putting false in place of null boolean values.
 */
package com.sap.ip.bi.olap.impl;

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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * RemoteProviderClass:  auto-generated implementation
 */
public class RemoteProviderClass extends RefClass implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.RemoteProviderClass
{

  static final long serialVersionUID = -1862671551L;


  /**
  generated-default-constructor
  */
  public RemoteProviderClass()
  {
    ___init();
  }

  /**
  generated-input-container-constructor
  @param repository Repository
  */
  public RemoteProviderClass(IRepository repository)
  {
    super(repository);
    ___init();
  }


  /**
   * Creates an instance of com.sap.ip.bi.olap.RemoteProvider.
   */
  public com.sap.ip.bi.olap.RemoteProvider createRemoteProvider()
  {
    // The connection is checked before anything else, then the singleton check, then the new
    // object is built with this proxy's repository and registered with ___addToRepository before
    // being returned.
    assertConnectionOpen("createRemoteProvider");
    ___checkSingleton();
    RefObject ro = new RemoteProvider(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.olap.RemoteProvider) ro;
  }

  public com.sap.ip.bi.olap.RemoteProvider createRemoteProvider(String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isBiVirtual, com.sap.ip.bi.olap.TableDataCategory dataCategory, boolean isVirtual, com.sap.ip.bi.olap.RemoteProvType type, String functionModule)
  {
    // Unlike the no-argument form this one does not call assertConnectionOpen itself; the call
    // order after that is the same: singleton check, construct, add to repository.
    ___checkSingleton();
    RefObject ro = new RemoteProvider(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isBiVirtual, dataCategory, isVirtual, type, functionModule);
    ___addToRepository(ro);
    return (com.sap.ip.bi.olap.RemoteProvider)ro;
  }


  /**
  generated-is-singleton
  RemoteProviderClass
  */
  protected boolean isSingleton()
  {
    // RemoteProvider is not a singleton, so ___checkSingleton is not meant to restrict how many
    // instances are created here.
    return false;
  }

  /**
  generated-is-abstract-class
  RemoteProviderClass
  */
  protected boolean isAbstract()
  {
    // Not abstract, so the create methods may produce instances.
    return false;
  }

  /**
   * <br>see RefBaseObject</br>
   */
  protected RefObject ___createInstance(List args)
  {
      // The connection is checked here for both paths below, including the 24-argument factory,
      // which does not check it itself.
      assertConnectionOpen("___createInstance(...)");
      ___checkSingleton();

      // A null or empty list falls through to the no-argument factory at the end.
      if (args != null && args.size() >= 1)
      {
        // A non-empty list must hold exactly 24 elements, one for each constructor parameter in
        // order; for example a 3-element list throws TypeMismatchException with no type or object
        // given.
        if (args.size() > 0 && args.size() != 24)
        {
          throw new TypeMismatchException(null, null, null);
        }
        // First pass checks types only: each position may be null or an instance of its parameter
        // type, and the first mismatch throws before any value is used.
        Iterator iter = args.iterator();
        Object arg = null;
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
          throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
          throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
          throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
          throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind))
          throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
          throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
          throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
          throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.olap.TableDataCategory))
          throw new TypeMismatchException(com.sap.ip.bi.olap.TableDataCategory.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean))
          throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.olap.RemoteProvType))
          throw new TypeMismatchException(com.sap.ip.bi.olap.RemoteProvType.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof String))
          throw new TypeMismatchException(String.class, null, null);

        // Second pass starts a fresh iterator and casts each element in the same order; the
        // positions must match the parameter list of createRemoteProvider exactly.
        iter = args.iterator();
        String param_textShort = (String) iter.next();
        String param_textLong = (String) iter.next();
        com.sap.ip.bi.core.TlogoKind param_tlogo = (com.sap.ip.bi.core.TlogoKind) iter.next();
        String param_originalLanguage = (String) iter.next();
        // Boolean positions are unboxed with booleanValue(); for example Boolean.TRUE at position
        // 5 gives generated = true.
        boolean param_generated = ((Boolean) iter.next()).booleanValue();
        String param_contentRelease = (String) iter.next();
        String param_contentTimeStamp = (String) iter.next();
        String param_componentBct = (String) iter.next();
        String param_lastChangeAt = (String) iter.next();
        com.sap.ip.bi.core.ObjectStatusKind param_objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
        com.sap.ip.bi.core.ObjectVersionKind param_objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
        String param_owner = (String) iter.next();
        String param_icon = (String) iter.next();
        String param_queryElementType = (String) iter.next();
        String param_techname = (String) iter.next();
        com.sap.ip.bi.core.OriginKind param_origin = (com.sap.ip.bi.core.OriginKind) iter.next();
        String param_name = (String) iter.next();
        org.omg.cwm.objectmodel.core.VisibilityKind param_visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
        boolean param_isAbstract = ((Boolean) iter.next()).booleanValue();
        boolean param_isBiVirtual = ((Boolean) iter.next()).booleanValue();
        com.sap.ip.bi.olap.TableDataCategory param_dataCategory = (com.sap.ip.bi.olap.TableDataCategory) iter.next();
        boolean param_isVirtual = ((Boolean) iter.next()).booleanValue();
        com.sap.ip.bi.olap.RemoteProvType param_type = (com.sap.ip.bi.olap.RemoteProvType) iter.next();
        String param_functionModule = (String) iter.next();

        // The checked and cast values go to the full factory, which registers the new object in
        // the repository.
        return createRemoteProvider(param_textShort, param_textLong, param_tlogo, param_originalLanguage, param_generated, param_contentRelease, param_contentTimeStamp, param_componentBct, param_lastChangeAt, param_objectStatus, param_objectVersion, param_owner, param_icon, param_queryElementType, param_techname, param_origin, param_name, param_visibility, param_isAbstract, param_isBiVirtual, param_dataCategory, param_isVirtual, param_type, param_functionModule);
      }
      // Reached when args is null or empty.
      return createRemoteProvider();
  }

  /**
  generated-helper-method
  RemoteProviderClass
  */
  private void ___init()
  {
    // The id set here is the meta-object key this proxy reports, together with the qualified type
    // name bi.olap.RemoteProvider.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new java.lang.String[] {"bi","olap","RemoteProvider"};
    ___mofIdMetaObject = "B6605D9A2ECD2563D0550C0BC4BC7133";
    ___qualifiedNameImmediatePackage = new java.lang.String[] {"bi","olap"};
  }

  /**
   * behaviour-clone-method.<br>
   * see IMMRInstance
   */
  public IMMRInstance ___clone()
  {
    // The clone shares this proxy's repository and takes its MMR id before ___copy copies the rest
    // of its state.
    IMMRInstance mmri = new RemoteProviderClass(get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * behaviour-constraints-check.<br>
   * see IMMRInstance
   */
  public boolean throwsConstraintViolations()
  {
    // Reports that constraint violations are raised for this proxy.
    return true;
  }

  /**
  generated-setter-for-supertype-attribute
  RemoteProviderClass
  */
  public void set___MofIdMetaObject(String mofIdMetaObject)
  {
  }

  // section, global definitions for attribute constants
  private static transient Map ___mapFeatureId = null;
  /**
   * These ids are the switch cases in refSetValue and refGetValue; each must be distinct and match
   * the value stored for its name in ___mapFeatureId.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  /* <br>see ModelElement</br> */
  public void initFeatureConstants()
  {
    // The map is static and built only once, on first use, by whichever instance calls this first;
    // later calls reuse it.
    if (___mapFeatureId == null)
    {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /* <br>see Core</br> */
  public void refSetValue(String featureName, Object value)
  {
    // The connection is checked, then a null name is rejected before any map lookup.
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);

    initFeatureConstants();
    // Names are looked up with their three-underscore prefix; for example "___description" maps to
    // 0 and reaches set___Description, while "description" is not found and throws
    // InvalidCallException.
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refSetValue()");

    // value is cast to String in every branch, so a value of another type throws
    // ClassCastException.
    switch (featureId.intValue())
    {
    case ___FeatureID____description :
      set___Description((String) value);
      break;

    case ___FeatureID____qualifiedNameOfType :
      // The qualified type name arrives as a single string and is decoded into its name parts
      // before being stored; refGetValue encodes the parts back into one string.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;

    case ___FeatureID____deployUnit :
      set___DeployUnit((String) value);
      break;

    default :
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /* <br>see Core</br> */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
      throw new InvalidNameException(featureName);

    // Builds the name map if needed, so refGetValue works even if refSetValue has never been
    // called.
    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
      throw new InvalidCallException(featureName, null, "refGetValue()");

    Object oReturn = null;

    switch (featureId.intValue())
    {
    case ___FeatureID____description :
      oReturn = get___Description();
      break;

    case ___FeatureID____qualifiedNameOfType :
      // Returns the stored name parts encoded as one string, the same form that refSetValue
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

  /* <br>see Core</br> */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException
  {
    // Only the connection is checked; no operation is dispatched, so the result is null for any
    // name and arguments.
    assertConnectionOpen("refInvokeOperation(...)");
    Object returnValue = null;

    return returnValue;
  }

  /**
   * <br>see IMMRInstance</br>
   */
  @Override
  public void ___copy(IMMRInstance o)
  {
    // All copying is left to the superclass.
    super.___copy(o);

    if (o instanceof com.sap.ip.bi.olap.RemoteProvider)
    {
    }

  }

  /**
   * createRefEnum
   * to be implemented by subclass
   * <br>see RefFeatured</br>
   */
  public RefEnum refGetEnum(String enumName, String name)
  {
    // Returns null for any enum and literal name.
    RefEnum re = null;
      return re;
  }

  /**
   * createRefStruct
   * to be implemented by subclass
   * <br>see RefFeatured</br>
   */
  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
  {
    // Returns null for any struct name and parameters, and throws nothing.
    RefStruct rs = null;
    return rs;
  }

  /**
   * copies the arguments, replacing missing boolean arguments with false
   */
  protected List correctConstructorArgs(List args)
  {
    // A null list stays null rather than becoming an empty list.
    if (args == null)
      return null;
    // Each position is copied in parameter order for as long as the input has elements, so a
    // shorter input gives a shorter list and elements past the 24th are dropped.
    List list = new ArrayList();
    java.util.Iterator i = args.iterator();
    // textShort
    if (i.hasNext())
      list.add(i.next());
    // textLong
    if (i.hasNext())
      list.add(i.next());
    // tlogo
    if (i.hasNext())
      list.add(i.next());
    // originalLanguage
    if (i.hasNext())
      list.add(i.next());
    // generated
    if (i.hasNext())
    {
      // generated is the fifth position; null becomes false, so the later unboxing in
      // ___createInstance gets a value; for example [a, b, c, d, null] becomes [a, b, c, d,
      // false].
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    // contentRelease
    if (i.hasNext())
      list.add(i.next());
    // contentTimeStamp
    if (i.hasNext())
      list.add(i.next());
    // componentBct
    if (i.hasNext())
      list.add(i.next());
    // lastChangeAt
    if (i.hasNext())
      list.add(i.next());
    // objectStatus
    if (i.hasNext())
      list.add(i.next());
    // objectVersion
    if (i.hasNext())
      list.add(i.next());
    // owner
    if (i.hasNext())
      list.add(i.next());
    // icon
    if (i.hasNext())
      list.add(i.next());
    // queryElementType
    if (i.hasNext())
      list.add(i.next());
    // techname
    if (i.hasNext())
      list.add(i.next());
    // origin
    if (i.hasNext())
      list.add(i.next());
    // name
    if (i.hasNext())
    {
      // name is copied as given, null included.
      Object o = i.next();
      if (o == null)
        list.add(null);
      else
        list.add(o);
    }
    // visibility
    if (i.hasNext())
      list.add(i.next());
    // isAbstract
    if (i.hasNext())
    {
      // isAbstract, like isBiVirtual and isVirtual below, gets false in place of null.
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    // isBiVirtual
    if (i.hasNext())
    {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    // dataCategory
    if (i.hasNext())
      list.add(i.next());
    // isVirtual
    if (i.hasNext())
    {
      Object o = i.next();
      if (o == null)
        list.add(new Boolean(false));
      else
        list.add(o);
    }
    // type
    if (i.hasNext())
      list.add(i.next());
    // functionModule
    if (i.hasNext())
      list.add(i.next());
    // The result is a new list; the caller's list is not changed.
    return list;
  }

  /**
   * adds the names of the transient fields
   */
  @Override
  protected void ___getFieldsTransient(Set transientFields)
  {
    // The superclass names are added first, then "type" and "infoSource" are added to the same
    // set.
    super.___getFieldsTransient(transientFields);
    transientFields.add("type");
    transientFields.add("infoSource");
  }

}
