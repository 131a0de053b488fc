/*
 * Creates InfoSet objects in a metadata repository and gives reflective access to three
 * class-level features. Objects are made either empty or from 24 typed values. ___createInstance
 * checks a generic argument list by position and type, then hands it to one of the two
 * createInfoSet overloads, which add the new object to the repository. refGetValue and refSetValue
 * look up feature names in a static map that is built on first use and shared by all instances.
 * correctConstructorArgs turns a raw argument list into a new list in which null boolean entries
 * become false.
 */
package com.sap.ip.bi.relational.impl;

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

public class InfoSetClass
    extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.relational.InfoSetClass
{
  static final long serialVersionUID = 562559268;

  /**
   * Both constructors call ___init after super, so every instance gets the same type name, package
   * name and meta object id whichever constructor is used.
   */
  public InfoSetClass()
  {
    super();
    ___init();
  }

  public InfoSetClass(IRepository MMR)
  {
    super(MMR);
    ___init();
  }

  /**
   * Checks that the connection is open and the singleton rule before it constructs anything, so a
   * failed check leaves nothing new in the repository. The InfoSet is bound to this class's
   * repository and then added to it.
   */
  public com.sap.ip.bi.relational.InfoSet createInfoSet()
  {
    assertConnectionOpen("createInfoSet");
    ___checkSingleton();
    RefObject newInfoSet = new InfoSet(get___Repository());
    ___addToRepository(newInfoSet);
    return (com.sap.ip.bi.relational.InfoSet) newInfoSet;
  }


  /**
   * The 24 values go to the InfoSet constructor in this exact order; ___createInstance unpacks its
   * list in the same order, so reordering parameters here means changing both places.
   */
  public com.sap.ip.bi.relational.InfoSet createInfoSet(
    String TextShort,
    String TextLong,
    TlogoKind TLOGO,
    String OriginalLanguage,
    boolean isGenerated,
    String ContentRelease,
    String ContentTimeStamp,
    String ComponentBCT,
    String LastChangeAt,
    ObjectStatusKind objectStatus,
    ObjectVersionKind objectVersion,
    String owner,
    String icon,
    String QueryElementType,
    String TechName,
    OriginKind origin,
    String Name,
    VisibilityKind visibility,
    boolean isAbstract,
    boolean isBiVirtual,
    boolean isTimeDependent,
    boolean isMostRecent,
    boolean isLeftOuterOnCondition,
    boolean isLocalGrouping)
  {
    ___checkSingleton();
    RefObject newInfoSet = new InfoSet(get___Repository(),
    TextShort,
    TextLong,
    TLOGO,
    OriginalLanguage,
    isGenerated,
    ContentRelease,
    ContentTimeStamp,
    ComponentBCT,
    LastChangeAt,
    objectStatus,
    objectVersion,
    owner,
    icon,
    QueryElementType,
    TechName,
    origin,
    Name,
    visibility,
    isAbstract,
    isBiVirtual,
    isTimeDependent,
    isMostRecent,
    isLeftOuterOnCondition,
    isLocalGrouping);
    // The object is registered only after construction succeeds; a constructor exception means
    // nothing is added.
    ___addToRepository(newInfoSet);
    return (com.sap.ip.bi.relational.InfoSet) newInfoSet;
  }

  /**
   * Both flags are false, so the base class treats this class as neither singleton nor abstract.
   */
  protected boolean isSingleton()
  {
    return false;
  }
  protected boolean isAbstract()
  {
    return false;
  }


  /**
   * A null or empty list creates an empty InfoSet. Any other list must hold exactly 24 entries, or
   * TypeMismatchException is thrown. For example, 23 entries fail, and 24 entries with an Integer
   * in the fifth place fail with Boolean.class as the expected type.
   */
  protected RefObject ___createInstance(List args)
  {
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    if(null!=args && args.size()>=1)
    {
      // The size check comes before any call to next(), so a short list fails with
      // TypeMismatchException and not NoSuchElementException.
      if(args.size() > 0 && args.size() != 24)
        throw new TypeMismatchException(null, null, null);
        java.util.Iterator iter = args.iterator();
        Object  arg = null;
        arg = iter.next();
        // The first pass only checks types; a null is accepted at every position. Checking
        // everything before casting means a wrong type is reported as TypeMismatchException naming
        // the expected class, not as a ClassCastException.
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof TlogoKind))
         throw new TypeMismatchException(TlogoKind.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof Boolean))
         throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof ObjectStatusKind))
         throw new TypeMismatchException(ObjectStatusKind.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof ObjectVersionKind))
         throw new TypeMismatchException(ObjectVersionKind.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof OriginKind))
         throw new TypeMismatchException(OriginKind.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof String))
         throw new TypeMismatchException(String.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof VisibilityKind))
         throw new TypeMismatchException(VisibilityKind.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof Boolean))
         throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof Boolean))
         throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof Boolean))
         throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof Boolean))
         throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof Boolean))
         throw new TypeMismatchException(Boolean.class, null, null);
        arg = iter.next();
        if (null!=arg && !(arg instanceof Boolean))
         throw new TypeMismatchException(Boolean.class, null, null);
        // A fresh iterator restarts at the first entry for the second pass, which casts and
        // unpacks the values checked above.
        iter = args.iterator();
        String TextShort_ = (String)iter.next();
        String TextLong_ = (String)iter.next();
        TlogoKind TLOGO_ = (TlogoKind)iter.next();
        String OriginalLanguage_ = (String)iter.next();
        // A null here passed the type check but throws NullPointerException when unboxed to
        // boolean. correctConstructorArgs puts false in this position and in the six Boolean
        // positions below.
        boolean isGenerated_ = (Boolean)iter.next();
        String ContentRelease_ = (String)iter.next();
        String ContentTimeStamp_ = (String)iter.next();
        String ComponentBCT_ = (String)iter.next();
        String LastChangeAt_ = (String)iter.next();
        ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
        ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
        String owner_ = (String)iter.next();
        String icon_ = (String)iter.next();
        String QueryElementType_ = (String)iter.next();
        String TechName_ = (String)iter.next();
        OriginKind origin_ = (OriginKind)iter.next();
        String Name_ = (String)iter.next();
        VisibilityKind visibility_ = (VisibilityKind)iter.next();
        boolean isAbstract_ = (Boolean)iter.next();
        boolean isBiVirtual_ = (Boolean)iter.next();
        boolean isTimeDependent_ = (Boolean)iter.next();
        boolean isMostRecent_ = (Boolean)iter.next();
        boolean isLeftOuterOnCondition_ = (Boolean)iter.next();
        boolean isLocalGrouping_ = (Boolean)iter.next();
      return createInfoSet(
        TextShort_,
        TextLong_,
        TLOGO_,
        OriginalLanguage_,
        isGenerated_,
        ContentRelease_,
        ContentTimeStamp_,
        ComponentBCT_,
        LastChangeAt_,
        objectStatus_,
        objectVersion_,
        owner_,
        icon_,
        QueryElementType_,
        TechName_,
        origin_,
        Name_,
        visibility_,
        isAbstract_,
        isBiVirtual_,
        isTimeDependent_,
        isMostRecent_,
        isLeftOuterOnCondition_,
        isLocalGrouping_);
     }
    // Reached only when args is null or empty.
    return createInfoSet();
  }

  /**
   * Sets the metadata the base class uses to identify the type: the qualified name
   * bi.relational.InfoSet, its immediate package bi.relational, the meta object id and the
   * generator version string.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {
      "bi",
      "relational",
      "InfoSet"
    };
    ___mofIdMetaObject = "9248B7745B1207C050567AA151799133";
    ___qualifiedNameImmediatePackage = new String[] {
      "bi",
      "relational"
    };
  }

  /**
   * The clone is a new class object on the same repository. It takes this object's MMR id and then
   * its state through ___copy.
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance clone = new InfoSetClass(get___Repository());
    clone.setMmrId(getMmrId());
    clone.___copy(this);
    return clone;
  }

  public boolean throwsConstraintViolations()
  {
    return true;
  }

  /**
   * The given id is ignored, so the meta object id stays the one set in ___init.
   */
  public void set___MofIdMetaObject(String mofId)
  {
     //nothing to do
  }


  /**
   * Map for Feature id's and Names
   */
  private static transient Map ___mapFeatureId = null;

  /**
   * These values are both the map entries and the switch labels in refGetValue and refSetValue, so
   * they must stay distinct and match in both places.
   */
  public static final int ___FeatureID____description = 0x0;
  public static final int ___FeatureID____qualifiedNameOfType = 0x1;
  public static final int ___FeatureID____deployUnit = 0x2;
  /** Initializing the featureID map. */
  public void initFeatureConstants()
  {
    if (___mapFeatureId == null) {
        ___mapFeatureId = new HashMap();
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }


  /**
   * A null name throws InvalidNameException and an unknown name throws InvalidCallException. The
   * value is cast to String, so a non-String value gives ClassCastException. For example,
   * refSetValue("___description", "x") finds id 0 and calls set___Description("x").
   */
  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");

    if (featureName == null)
    {
        throw new InvalidNameException(featureName);
    }

    // The map starts as null, so it has to be built before the lookup below.
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    switch (featureId.intValue()) {
     case ___FeatureID____description:
        set___Description((String)value);
        break;
    case ___FeatureID____qualifiedNameOfType:
        // The qualified name arrives as one encoded string and is decoded into the name array that
        // the setter stores.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
    case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;
    // Only reached if the map holds an id that has no case here.
    default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    } // switch
  }


  /**
   * Uses the same name checks and map as refSetValue. The qualified name is encoded back into one
   * string, so a value read here can be passed to refSetValue unchanged.
   */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
    {
        throw new InvalidNameException(featureName);
    }

    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
        throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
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
        throw new InvalidCallException(featureName, null, "refSetValue()");
    } // switch

    return oReturn;
  }

  /**
   * After the connection check it returns null for any operation name and arguments.
   */
  public Object refInvokeOperation(String operationName, List args)
  throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }


  /**
   * Copies only what the superclass copies; the InfoSet branch adds nothing.
   */
  public void ___copy(IMMRInstance source)
  {
    super.___copy(source);

    if(source instanceof com.sap.ip.bi.relational.InfoSet)
    {

    }
  }

  /**
   * Returns null for any type and literal name; refCreateStruct below likewise returns null for
   * any input.
   */
  public RefEnum refGetEnum(String typeName, String enumLiteralName)
  {
    RefEnum refEnum=null;
    return refEnum;
  }
  public RefStruct refCreateStruct(String typeName, List fieldValues)
  throws TypeMismatchException
  {
    RefStruct refStruct = null;
    return refStruct;
  }

  /**
   * Builds a new list holding the entries of args in order. A null args gives null, a shorter list
   * gives a shorter result, and entries past the 24th are dropped. In the 5th place and in places
   * 19 to 24, a null becomes Boolean false. For example, a list whose 5th entry is null comes back
   * with false there and every other entry unchanged.
   */
  protected List correctConstructorArgs(List args)
  {
    if(null==args)
    {
      return null;
    }
    Iterator iterArgs = args.iterator();
    List list = new ArrayList();
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(Boolean.valueOf(false));
      else list.add(nextArg);
    }
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    // In the 17th place a null stays null, so this entry is copied just like the plain ones.
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(null);
      else list.add(nextArg);
    }
    if(iterArgs.hasNext()) list.add(iterArgs.next());
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(Boolean.valueOf(false));
      else list.add(nextArg);
    }
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(Boolean.valueOf(false));
      else list.add(nextArg);
    }
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(Boolean.valueOf(false));
      else list.add(nextArg);
    }
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(Boolean.valueOf(false));
      else list.add(nextArg);
    }
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(Boolean.valueOf(false));
      else list.add(nextArg);
    }
    if(iterArgs.hasNext())
    {
      Object nextArg = iterArgs.next();
      if(null==nextArg) list.add(Boolean.valueOf(false));
      else list.add(nextArg);
    }
    return list;
  }
}
