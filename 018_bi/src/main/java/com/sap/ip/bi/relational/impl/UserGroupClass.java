package com.sap.ip.bi.relational.impl;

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

/**
 * Generated jmi extent source. <p>
 * This file has been generated using the MMR MetaObject UserGroupClass under the MofId 7E689C2529EF9DE8DF88E7C07549100B
 * in the MMR content bi.relational
 */
public class UserGroupClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.relational.UserGroupClass {

  // -----------------------------------------------------------------------------------------------------------------
  // Constants.
  // -----------------------------------------------------------------------------------------------------------------

   static final long serialVersionUID = 1008897156L;

   /**
   * Default Constructor.
   */
  public UserGroupClass() {
        super();
        // The metadata is set only after the base class has been constructed.
        ___init();
  }

  /**
   * Clone constructor for the ___clone method.
   * @param repository the new MMR repository.
   */
  public UserGroupClass(IRepository repository) {
        super(repository);
        // The same metadata setup is used for clones made in another repository.
        ___init();
  }

  // -----------------------------------------------------------------------------------------------------------------
  // Methods which implement the Extent interface UserGroupClass
  // -----------------------------------------------------------------------------------------------------------------

  /**
   * Create a new instance of UserGroup.
   * @param textShort Parameter for the new UserGroup instance.
   * @param textLong Parameter for the new UserGroup instance.
   * @param tlogo Parameter for the new UserGroup instance.
   * @param originalLanguage Parameter for the new UserGroup instance.
   * @param generated Parameter for the new UserGroup instance.
   * @param contentRelease Parameter for the new UserGroup instance.
   * @param contentTimeStamp Parameter for the new UserGroup instance.
   * @param componentBct Parameter for the new UserGroup instance.
   * @param lastChangeAt Parameter for the new UserGroup instance.
   * @param objectStatus Parameter for the new UserGroup instance.
   * @param objectVersion Parameter for the new UserGroup instance.
   * @param owner Parameter for the new UserGroup instance.
   * @param icon Parameter for the new UserGroup instance.
   * @param queryElementType Parameter for the new UserGroup instance.
   * @param techname Parameter for the new UserGroup instance.
   * @param origin Parameter for the new UserGroup instance.
   * @param name Parameter for the new UserGroup instance.
   * @param visibility Parameter for the new UserGroup instance.
   * @param isAbstract Parameter for the new UserGroup instance.
   * @return the newly created UserGroup instance
   */
  public com.sap.ip.bi.relational.UserGroup createUserGroup(final String textShort, final String textLong, final com.sap.ip.bi.core.TlogoKind tlogo, final String originalLanguage, final boolean generated, final String contentRelease, final String contentTimeStamp, final String componentBct, final String lastChangeAt, final com.sap.ip.bi.core.ObjectStatusKind objectStatus, final com.sap.ip.bi.core.ObjectVersionKind objectVersion, final String owner, final String icon, final String queryElementType, final String techname, final com.sap.ip.bi.core.OriginKind origin, final String name, final org.omg.cwm.objectmodel.core.VisibilityKind visibility, final boolean isAbstract) {
    // Check for singleton.
    ___checkSingleton();
    // The instance is built in this extent's repository and registered there before it is
    // returned.
    RefObject ro = new UserGroup(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
    ___addToRepository(ro);
    return (com.sap.ip.bi.relational.UserGroup)ro;
  }

  /**
   * Create an new, undefined instance of UserGroup.
   * @return the newly created, undefined instance of UserGroup.
   */
  public com.sap.ip.bi.relational.UserGroup createUserGroup() {
    // Check if connection is open.
    assertConnectionOpen("createUserGroup");
    // Check for singleton.
    ___checkSingleton();
    // This builds an instance with no attribute values. ___createInstance uses it when it is given
    // no arguments.
    RefObject ro = new UserGroup(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.relational.UserGroup)ro;
  }

  // -----------------------------------------------------------------------------------------------------------------
  // Some additional methods needed for the generic extent implementation base classes.
  // -----------------------------------------------------------------------------------------------------------------

  /**
   * Marker if this is a singleton.
   */
  protected boolean isSingleton() {
    // This returns false, so this extent is not handled as a singleton.
    return false; }

  protected boolean isAbstract() {
    // This returns false, so the extent can create instances.
    return false; }

  /**
   * Method implemented from the base class RefClass.
   */
  protected RefObject ___createInstance(final List args) {
    // Check if connection is open.
    assertConnectionOpen("___createInstance(...)");
    // Check for singleton.
    ___checkSingleton();
    // A null or empty list creates an undefined instance through the no-argument factory. Any
    // other list must hold exactly 19 arguments, in the same order as the parameters of
    // createUserGroup.
    if (args != null && args.size() >= 1) {
            // A list of any length other than 19 is rejected before any element is read, so the
            // fixed number of iter.next() calls below cannot run past the end of the list.
            if (args.size() > 0 && args.size() != 19) { throw new TypeMismatchException(null, null, null); }
    
            // First pass: it only checks types. Every element is checked before any cast or
            // creation, so a mismatch throws TypeMismatchException without adding anything to the
            // repository. Null passes every check.
            Iterator iter = args.iterator();
            Object arg = null;

        // Check if textShort is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if textLong is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if tlogo is of type TlogoKind.
            arg = iter.next();
            if (arg != null && ! (arg instanceof com.sap.ip.bi.core.TlogoKind)) { throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null); }
        // Check if originalLanguage is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if generated is of type boolean.
            arg = iter.next();
            if (arg != null && ! (arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); }
        // Check if contentRelease is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if contentTimeStamp is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if componentBct is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if lastChangeAt is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if objectStatus is of type ObjectStatusKind.
            arg = iter.next();
            if (arg != null && ! (arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) { throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null); }
        // Check if objectVersion is of type ObjectVersionKind.
            arg = iter.next();
            if (arg != null && ! (arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) { throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null); }
        // Check if owner is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if icon is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if queryElementType is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if techname is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if origin is of type OriginKind.
            arg = iter.next();
            if (arg != null && ! (arg instanceof com.sap.ip.bi.core.OriginKind)) { throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null); }
        // Check if name is of type String.
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
        // Check if visibility is of type VisibilityKind.
            arg = iter.next();
            if (arg != null && ! (arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) { throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null); }
        // Check if isAbstract is of type boolean.
            arg = iter.next();
            if (arg != null && ! (arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); }


            // Second pass: it restarts the iterator from the first element, because the checking
            // pass has used it up. The casts below cannot fail, because every element has already
            // been checked.
            iter = args.iterator();
    
            final String textShort_ = (String)iter.next();
            final String textLong_ = (String)iter.next();
            final com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
            final String originalLanguage_ = (String)iter.next();
            // The fifth argument, generated, is unboxed from Boolean to the primitive that
            // createUserGroup expects.
            final boolean generated_ = ((Boolean)iter.next()).booleanValue();
            final String contentRelease_ = (String)iter.next();
            final String contentTimeStamp_ = (String)iter.next();
            final String componentBct_ = (String)iter.next();
            final String lastChangeAt_ = (String)iter.next();
            final com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
            final com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
            final String owner_ = (String)iter.next();
            final String icon_ = (String)iter.next();
            final String queryElementType_ = (String)iter.next();
            final String techname_ = (String)iter.next();
            final com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
            final String name_ = (String)iter.next();
            final org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
            // The nineteenth argument, isAbstract, is unboxed in the same way as generated.
            final boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
    
            return createUserGroup(
                    textShort_, 
                    textLong_, 
                    tlogo_, 
                    originalLanguage_, 
                    generated_, 
                    contentRelease_, 
                    contentTimeStamp_, 
                    componentBct_, 
                    lastChangeAt_, 
                    objectStatus_, 
                    objectVersion_, 
                    owner_, 
                    icon_, 
                    queryElementType_, 
                    techname_, 
                    origin_, 
                    name_, 
                    visibility_, 
                    isAbstract_);
    } else {
             return createUserGroup();
    }
  }

  // -----------------------------------------------------------------------------------------------------------------
  // Generator specific methods.
  // -----------------------------------------------------------------------------------------------------------------

  private void ___init() {
        // These values identify the metaobject this extent belongs to. Both constructors set them
        // after super().
        ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi", "relational", "UserGroup"};
    // This must match the MofId in the class comment. set___MofIdMetaObject ignores any change, so
    // this value stays fixed.
    ___mofIdMetaObject = "7E689C2529EF9DE8DF88E7C07549100B";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "relational"};
  }

  /**
   * Interface IMMRInstance.
   * Clone an existing UserGroup instance.
   * @return a clone of this UserGroupClass instance.
   */
  public IMMRInstance ___clone() {
    // The clone is created in the same repository. It takes over this object's MMR id and then
    // copies its state from this object.
    final IMMRInstance mmri = new UserGroupClass(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }


  /**
  * True if any constraint violation will be thrown exceptionally.
  */
  public boolean throwsConstraintViolations() {
        // It returns true, so constraint violations are thrown as exceptions.
        return true;
  }

    
  // Ignores modifications to ___mofIdMetaObject.
  public void set___MofIdMetaObject(String mofIdMetaObject) {};  


  // -----------------------------------------------------------------------------------------------------------------
  // Reflective interface
  // -----------------------------------------------------------------------------------------------------------------
  private transient static Map ___mapFeatureId = null;

  /**
   * These ids are the switch labels in refSetValue and refGetValue. Each id must stay unique and
   * must match the entry put into ___mapFeatureId.
   */
  public final static int ___FeatureID____description = 0;
  public final static int ___FeatureID____qualifiedNameOfType = 1;
  public final static int ___FeatureID____deployUnit = 2;

  public void initFeatureConstants() {
    // The name-to-id map is static, so it is built once on first use and then shared by every
    // UserGroupClass. Being transient, it is not serialized and is rebuilt lazily after
    // deserialization.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }

  /**
   * Set features of instance.
   */
  public void refSetValue(final String featureName, final Object value) {
    // Check if connection is open.
    assertConnectionOpen("refSetValue(...)");
        // A null name throws InvalidNameException before the map is touched.
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // Init constants.
        initFeatureConstants();
        // Get feature id.
        final Integer featureId = (Integer)___mapFeatureId.get(featureName);
        // A feature name that is not in the map is rejected here, so the default branch below is
        // reached only if the map and the switch cases disagree.
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }        
        // Set value.
        switch (featureId.intValue()) {
        	case ___FeatureID____description:
                    set___Description((String)value);
                    break;
        	case ___FeatureID____qualifiedNameOfType:
                    // The value comes in as an encoded string and is decoded into the
                    // qualified-name array. refGetValue encodes it the same way, so a get followed
                    // by a set returns the same string.
                    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                    break;
        	case ___FeatureID____deployUnit:
                    set___DeployUnit((String)value);
                    break;
            default:
               throw new InvalidCallException(featureName, null, "refSetValue()");
        }
  }

  /**
   * Get feature of instance.
   */
  public Object refGetValue(final String featureName) {
    // Check if connection is open.
    assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // Init constants.
        initFeatureConstants();
        // Get feature id.
        final Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        // Get Value.
        Object oReturn = null;
        switch (featureId.intValue()) {
        	case ___FeatureID____description:
                    oReturn = get___Description();
                    break;
        	case ___FeatureID____qualifiedNameOfType:
                    // The qualified-name array is encoded into a single string, the reverse of the
                    // decoding done in refSetValue.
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
   * Invoke operation. This extent has no operations.
   */
  public Object refInvokeOperation(final String requestedOperation, final List args)
      throws RefException {
    // Check if connection is open.
    assertConnectionOpen("refInvokeOperation(...)");
    // This extent defines no operations. After the connection check, it always returns null for
    // any name and arguments.
    Object oReturn = null;
    return oReturn;
  }

    @Override
    public void ___copy(IMMRInstance o) {
      // All copying is left to the base class, since this extent adds no state of its own.
      super.___copy(o);
      if(o instanceof com.sap.ip.bi.relational.UserGroup) {
      }  
    }


  // -----------------------------------------------------------------------------------------------------------------
  // Implementation extent UserGroupClass
  // -----------------------------------------------------------------------------------------------------------------

  public javax.jmi.reflect.RefEnum refGetEnum(final String enumName, final String name) {
    // This extent defines no enumerations, so it always returns null for any name.
    RefEnum re = null;
        return re;
  }

  public RefStruct refCreateStruct(final String structName, final List params)
      throws TypeMismatchException {
    // This extent defines no structures, so it always returns null without reading params.
    RefStruct rs = null;
        return rs;
  }


  /**
   * Used to modify the parameter list for constructing new objects. Missing boolean arguments are replaced by false.
   */
  protected List correctConstructorArgs(final List args) {
    // It copies at most the first 19 arguments in order and drops any extra ones. For example, a
    // list of 21 elements gives 19, and a list of 3 gives 3. A null list gives null rather than an
    // empty list.
    if (args == null) return null;
    List list = new ArrayList();
    Iterator i = args.iterator();
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    if (i.hasNext()) list.add(i.next());
    // Position 5 is generated. A null here becomes Boolean false, so the later unboxing gets a
    // value.
    if (i.hasNext()) { Object o = i.next(); if (o == null) list.add(new Boolean(false)); else list.add(o); }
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
    // Position 17 is name. Null is kept as null; only the boolean positions get a default.
    if (i.hasNext()) { Object o = i.next(); if (o == null) list.add(null); else list.add(o); }
    if (i.hasNext()) list.add(i.next());
    // Position 19 is isAbstract. A null here becomes Boolean false, just like position 5.
    if (i.hasNext()) { Object o = i.next(); if (o == null) list.add(new Boolean(false)); else list.add(o); }
    return list;
  }


}
