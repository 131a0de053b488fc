/*
 * Creates and describes CommunicationStructure objects inside a metadata repository. There are
 * three ways to create one: a typed method with nineteen attributes, a no-argument method, and the
 * reflective ___createInstance, which checks a generic argument list and then calls the typed
 * method. The constructors call ___init, which fills the inherited fields that name the type, its
 * package and its meta-object id. refSetValue and refGetValue share a lazily built static map from
 * feature names to the integer ids used in their switch statements. correctConstructorArgs turns a
 * raw argument list into one in which null boolean flags become false.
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

public class CommunicationStructureClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.transformation.CommunicationStructureClass 
{

  static final long serialVersionUID = 2130383131L;


  /**
   * Checks the singleton rule, builds the object in this proxy's repository and registers it
   * before returning it. The method makes no connection check of its own; ___createInstance makes
   * that check before it delegates here.
   */
  public com.sap.ip.bi.transformation.CommunicationStructure createCommunicationStructure(java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) 
  {
    ___checkSingleton();
    RefObject ro = new CommunicationStructure(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    // Registers the new object so the repository knows about it before the caller receives it.
    ___addToRepository(ro);
    return (com.sap.ip.bi.transformation.CommunicationStructure)ro;
  }


  /**
   * Builds an object with only the repository set. Unlike the typed variant, it first asserts that
   * the connection is open.
   */
  public com.sap.ip.bi.transformation.CommunicationStructure createCommunicationStructure() 
  {
    // Only if repository is open, create element
    assertConnectionOpen("createCommunicationStructure");
    ___checkSingleton();
    RefObject ro = new CommunicationStructure(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.transformation.CommunicationStructure)ro;
  }

  
  /**
   * Tells the generic base class that many instances of this class may exist.
   */
  protected boolean isSingleton() {
    return false;
  }

  /**
   * Marks the class as concrete, so instances can be created from it.
   */
  protected boolean isAbstract() {
    return false;
  }
  
  /**
   * A proxy made this way has no repository passed in; ___init still sets the type metadata.
   */
  public CommunicationStructureClass() 
  {
    // Initialize Secondary values of this Class 
    ___init();     
  }

  /**
   * Binds the proxy to a repository; get___Repository then supplies it to each created object and
   * to ___clone.
   */
  public CommunicationStructureClass(IRepository repository) 
  {
    super(repository);
    // Initialize Secondary values of this Class 
    ___init();     
  }


  /**
   * Method creates new instance within current repository.
   * 
   * @param args Arguments used to initialize the attributes of the new instance.
   * @return Newly generated instance.
   * @throws javax.jmi.reflect.TypeMismatchException Some arguments passed don't fit.
   */

  protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
    // Only if repository is open, create element
    assertConnectionOpen("___createInstance(...)");
    ___checkSingleton();
    // A null or empty list is not treated as an error; it yields an object created by the
    // no-argument factory.
    if (    (args == null) 
         || (args.size() < 1)
       ) {
        return createCommunicationStructure();
    }
    // Check of arguments    
    if  (   (args.size() > 0) &&
             (args.size() != 19) ) {
      throw new TypeMismatchException(null, null, null);
    }   
    // The first pass walks the list in declaration order and checks each element against its
    // declared type. A null is accepted at every position, including the two boolean positions.
    Iterator iter = args.iterator( );
    Object arg = null;
    // Check argument 1 = String         java.lang.String textShort
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 2 = String         java.lang.String textLong
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 3 = TlogoKind      com.sap.ip.bi.core.TlogoKind tlogo
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof TlogoKind) ) 
      {
       throw new TypeMismatchException(TlogoKind.class, null,null);
      }
    }
    // Check argument 4 = String         java.lang.String originalLanguage
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 5 = Boolean        boolean generated
    arg = iter.next();
    // Boolean flags arrive boxed, because a generic list cannot hold primitives.
    if  (arg != null)
    {
      if (! (arg instanceof Boolean) ) 
      {
       throw new TypeMismatchException(Boolean.class, null,null);
      }
    }
    // Check argument 6 = String         java.lang.String contentRelease
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 7 = String         java.lang.String contentTimeStamp
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 8 = String         java.lang.String componentBct
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 9 = String         java.lang.String lastChangeAt
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 10 = ObjectStatusKind         com.sap.ip.bi.core.ObjectStatusKind objectStatus
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof ObjectStatusKind) ) 
      {
       throw new TypeMismatchException(ObjectStatusKind.class, null,null);
      }
    }
    // Check argument 11 = ObjectVersionKind         com.sap.ip.bi.core.ObjectVersionKind objectVersion
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof ObjectVersionKind) ) 
      {
       throw new TypeMismatchException(ObjectVersionKind.class, null,null);
      }
    }
    // Check argument 12 = String         java.lang.String owner
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 13 = String         java.lang.String icon
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 14 = String         java.lang.String queryElementType
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 15 = String         java.lang.String techname
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 16 = OriginKind         com.sap.ip.bi.core.OriginKind origin
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof OriginKind) ) 
      {
       throw new TypeMismatchException(OriginKind.class, null,null);
      }
    }
    // Check argument 17 = String         java.lang.String name
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof String) ) 
      {
       throw new TypeMismatchException(String.class, null,null);
      }
    }
    // Check argument 18 = VisibilityKind         org.omg.cwm.objectmodel.core.VisibilityKind visibility
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof VisibilityKind) ) 
      {
       throw new TypeMismatchException(VisibilityKind.class, null,null);
      }
    }
    // Check argument 19 = Boolean         boolean isAbstract
    arg = iter.next();
    if  (arg != null)
    {
      if (! (arg instanceof Boolean) ) 
      {
       throw new TypeMismatchException(Boolean.class, null,null);
      }
    }
    // Typecast all arguments
    iter= args.iterator();
    String p_textShort = (String)iter.next();
    String p_textLong = (String)iter.next();
    TlogoKind p_tlogo = (TlogoKind)iter.next();
    String p_originalLanguage = (String)iter.next();
    boolean p_generated = ((Boolean)iter.next()).booleanValue();
    String p_contentRelease = (String)iter.next();
    String p_contentTimeStamp = (String)iter.next();
    String p_componentBct = (String)iter.next();
    String p_lastChangeAt = (String)iter.next();
    ObjectStatusKind p_objectStatus = (ObjectStatusKind)iter.next();
    ObjectVersionKind p_objectVersion = (ObjectVersionKind)iter.next();
    String p_owner = (String)iter.next();
    String p_icon = (String)iter.next();
    String p_queryElementType = (String)iter.next();
    String p_techname = (String)iter.next();
    OriginKind p_origin = (OriginKind)iter.next();
    String p_name = (String)iter.next();
    VisibilityKind p_visibility = (VisibilityKind)iter.next();
    boolean p_isAbstract = ((Boolean)iter.next()).booleanValue();
    // Create the instance
    return createCommunicationStructure(p_textShort, p_textLong, p_tlogo, p_originalLanguage, p_generated, p_contentRelease, p_contentTimeStamp, p_componentBct, p_lastChangeAt, p_objectStatus, p_objectVersion, p_owner, p_icon, p_queryElementType, p_techname, p_origin, p_name, p_visibility, p_isAbstract);
  }

  /**
   * Sets the inherited metadata fields. The type's qualified name is given as the path bi,
   * transformation, CommunicationStructure, and its immediate package as bi, transformation.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "transformation",
        "CommunicationStructure" };
    ___mofIdMetaObject = "E507354A796D2148B68A9DD653C9F1A9";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };
  }

  /**
   * The copy gets the same repository and the same MMR id as this proxy, and then takes over the
   * remaining state through ___copy.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new CommunicationStructureClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  // Returns true if during creation a closure violation should be thrown
  // of classes and associations.
  public boolean throwsConstraintViolations() {
    // Returning true matters in ObjectSource.refAddLink: a link between ends from different
    // outermost packages throws ClosureViolationException when both ends return true here.
    return true;
  }

  /**
   * The argument is ignored, so the meta-object id keeps the value set by ___init.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }
  /**
   * Static, so every instance shares one map. It stays null until initFeatureConstants first runs.
   */
  private static transient Map ___mapFeatureId = null;
  /**
   * These ids are the case labels in refSetValue and refGetValue, so each value must stay unique
   * and must match what the map stores.
   */
  public static final int ___FeatureID____description = 0;
  public static final int ___FeatureID____qualifiedNameOfType = 1;
  public static final int ___FeatureID____deployUnit = 2;
  
  public void initFeatureConstants() {
    // The map is filled only on the first call; later calls see it non-null and do nothing.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
   }
  }
  
  /**
   * Sets one of exactly three features by name. A null name throws InvalidNameException, and a
   * name missing from the map throws InvalidCallException. The value is cast to String, so any
   * other type causes a ClassCastException.
   */
  public void refSetValue(String featureName,  Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    
    // Must run before the lookup, or the map could still be null on the first reflective call.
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
          // The qualified name is stored as a String array but set here from one encoded string;
          // refGetValue performs the reverse encoding.
          set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
          break;
      case ___FeatureID____deployUnit: 
          set___DeployUnit((String)value);
          break;
      // The map holds only the three ids handled above, so this branch is reached only if the map
      // and the switch stop matching.
      default:
          throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }
  
  /**
   * Mirrors refSetValue: it applies the same name checks, looks the name up in the same map and
   * returns the matching value.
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
      case ___FeatureID____description: 
          oReturn = get___Description();
          break;
      case ___FeatureID____qualifiedNameOfType: 
          // Turns the stored name array into one string, so that refSetValue can read the returned
          // value back in through decodeMmrQualifiedName.
          oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
          break;
      case ___FeatureID____deployUnit: 
          oReturn = get___DeployUnit();
          break;
      default:
          // The message names refSetValue even though this is the getter.
          throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    
    return (oReturn);
  }

  /**
   * Checks the connection and then returns null for every operation name and argument list.
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  /**
   * The parent copies the shared state. The type check that follows has an empty body, so this
   * class adds nothing to the copy.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.transformation.CommunicationStructure) {
    }
  }

  /**
   * Returns null for every enum name and literal.
   */
  public RefEnum refGetEnum(String enumName, String name) {
    RefEnum re = null;
    return re;
  }
  
  /**
   * Returns null for every struct name and parameter list, and never throws.
   */
  public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
    RefStruct rs = null;
    return rs;
  }

  /**
   * Copies at most 19 elements in declaration order and stops as soon as the input runs out, so a
   * shorter list gives a shorter result and extra elements are dropped. For example, a 5-element
   * list whose fifth element is null gives a 5-element list ending in Boolean false.
   */
  protected List correctConstructorArgs(List args) {
    // A null list stays null; ___createInstance then treats it as a request for a default object.
    if (args == null) {
      return null;
    }
    List list = new ArrayList();
    Iterator i = args.iterator();
    // textShort, // String : String
    if (i.hasNext()) {
      list.add(i.next()); // textShort 
    }
    // textLong,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // textLong 
    }
    // tlogo,  // TlogoKind : TlogoKind
    if (i.hasNext()) {
      list.add(i.next()); // tlogo 
    }
    // originalLanguage,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // originalLanguage 
    }
    // generated,  // Boolean : boolean
    if (i.hasNext()) {
      // A null generated flag becomes false so that later unboxing gets a real value.
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false)); // generated
      } else {
        list.add(o); // generated 
      }
    }
    // contentRelease,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // contentRelease 
    }
    // contentTimeStamp,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // contentTimeStamp 
    }
    // componentBct,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // componentBct 
    }
    // lastChangeAt,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // lastChangeAt 
    }
    // objectStatus,  // ObjectStatusKind : ObjectStatusKind
    if (i.hasNext()) {
      list.add(i.next()); // objectStatus 
    }
    // objectVersion,  // ObjectVersionKind : ObjectVersionKind
    if (i.hasNext()) {
      list.add(i.next()); // objectVersion 
    }
    // owner,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // owner 
    }
    // icon,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // icon 
    }
    // queryElementType,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // queryElementType 
    }
    // techname,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // techname 
    }
    // origin,  // OriginKind : OriginKind
    if (i.hasNext()) {
      list.add(i.next()); // origin 
    }
    // name,  // String : String
    if (i.hasNext()) {
      list.add(i.next()); // name 
    }
    // visibility,  // VisibilityKind : VisibilityKind
    if (i.hasNext()) {
      // visibility is an enum reference, so a null is passed on unchanged rather than given a
      // default.
      Object o = i.next();
      if (o == null) {
        list.add(null); // visibility
      } else {
        list.add(o); // visibility 
      }
    }
    // isAbstract = false)  // Boolean : boolean
    if (i.hasNext()) {
      // isAbstract gets the same treatment as generated: null becomes false.
      Object o = i.next();
      if (o == null) {
        list.add(new Boolean(false)); // isAbstract
      } else {
        list.add(o); // isAbstract 
      }
    }

    return list;
  }

}
