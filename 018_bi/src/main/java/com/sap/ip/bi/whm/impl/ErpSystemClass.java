/*
 * Serves as the class proxy for ErpSystem objects in a repository. It creates instances either
 * bare or with all 19 attributes, adds each one to the repository, and exposes three class-level
 * features by name through reflective get and set. ___createInstance takes an untyped argument
 * list, checks the type at each position in order, then unpacks the values and passes them to the
 * typed factory. correctConstructorArgs turns a null in either boolean position into false;
 * otherwise the later unboxing would fail. Feature names map to integer ids through a static map
 * that is built on the first reflective access and shared by every proxy of this class.
 */
package com.sap.ip.bi.whm.impl;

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
 * Serializable, so the fixed serialVersionUID below is what lets serialized forms written earlier
 * be read back.
 */
public  class ErpSystemClass extends RefClass implements Serializable, IMMRInstance, IRefClass,  com.sap.ip.bi.whm.ErpSystemClass {

    /**
     * Changing this value makes previously serialized proxies incompatible under standard Java
     * serialization.
     */
    static final long serialVersionUID =  2066975558L;

    /**
     * The no-arg constructor leaves the repository to the superclass default, but ___init still
     * runs so the type identity fields are set.
     */
    public ErpSystemClass() {
        ___init();
    }

    /**
     * The repository is passed to the superclass first, so get___Repository returns it when this
     * proxy later creates instances.
     */
    public ErpSystemClass(IRepository refRepository) {
        super(refRepository);
        ___init();
    }
    
    /**
     * The connection check comes first, so nothing is built on a closed connection; the new object
     * is added to the repository before it is returned, so callers always receive a registered
     * instance.
     */
    public com.sap.ip.bi.whm.ErpSystem createErpSystem() {
        assertConnectionOpen("createErpSystem");
        ___checkSingleton();
        RefObject ro = new ErpSystem(get___Repository());
        ___addToRepository(ro);		
        return (com.sap.ip.bi.whm.ErpSystem)ro;
    }

    /**
     * Takes the attributes in the same order that ___createInstance validates them and that
     * correctConstructorArgs walks them: textShort first, isAbstract nineteenth.
     */
    public com.sap.ip.bi.whm.ErpSystem createErpSystem(java.lang.String textShort,
                                                       java.lang.String textLong,
                                                       com.sap.ip.bi.core.TlogoKind tlogo,
                                                       java.lang.String originalLanguage,
                                                       boolean generated,
                                                       java.lang.String contentRelease,
                                                       java.lang.String contentTimeStamp,
                                                       java.lang.String componentBct,
                                                       java.lang.String lastChangeAt,
                                                       com.sap.ip.bi.core.ObjectStatusKind objectStatus,
                                                       com.sap.ip.bi.core.ObjectVersionKind objectVersion,
                                                       java.lang.String owner,
                                                       java.lang.String icon,
                                                       java.lang.String queryElementType,
                                                       java.lang.String techname,
                                                       com.sap.ip.bi.core.OriginKind origin,
                                                       java.lang.String name,
                                                       org.omg.cwm.objectmodel.core.VisibilityKind visibility,
                                                       boolean isAbstract) {
        ___checkSingleton();
        RefObject ro = new ErpSystem( get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
        ___addToRepository(ro);		
        return (com.sap.ip.bi.whm.ErpSystem)ro;
    }

    /**
     * Returning false tells the base class that any number of ErpSystem instances may exist.
     */
    protected  boolean isSingleton() { 
        return false;
    }

    /**
     * Not abstract, so this proxy may create instances.
     */
    protected  boolean isAbstract() { 
        return false;
    }

    /**
     * Reflective creation. A null or empty list yields a bare instance, exactly 19 values yield a
     * fully set instance, and any other size throws TypeMismatchException. For example, a list of
     * 18 values fails before any element is read.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if (args == null || args.size() < 1) {
            return createErpSystem();
        }

        //check remaining args
        if ((args.size() > 0)  && (args.size() != 19)){
            throw new TypeMismatchException(null, null, null);
        }
        
        // The first pass only checks types. Each position accepts null or its declared type:
        // position 3 TlogoKind, 5 and 19 Boolean, 10 ObjectStatusKind, 11 ObjectVersionKind, 16
        // OriginKind, 18 VisibilityKind, and String everywhere else.
        Iterator iter = args.iterator();
        Object arg = null;
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        // A null in this position passes the check but reaches the booleanValue call in the second
        // pass, which then throws NullPointerException.
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
            throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
        }
        arg = iter.next();
        if (arg != null && !(arg instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }

        //reset iterator		        
        iter = args.iterator();

        //obtain typed variables
        java.lang.String textShort_ = (String)iter.next();
        java.lang.String textLong_ = (String)iter.next();
        com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
        java.lang.String originalLanguage_ = (String)iter.next();
        // Unboxing fails on null. correctConstructorArgs replaces a null in this fifth position
        // with false.
        boolean generated_ =((Boolean)iter.next()).booleanValue();
        java.lang.String contentRelease_ = (String)iter.next();
        java.lang.String contentTimeStamp_ = (String)iter.next();
        java.lang.String componentBct_ = (String)iter.next();
        java.lang.String lastChangeAt_ = (String)iter.next();
        com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
        com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
        java.lang.String owner_ = (String)iter.next();
        java.lang.String icon_ = (String)iter.next();
        java.lang.String queryElementType_ = (String)iter.next();
        java.lang.String techname_ = (String)iter.next();
        com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
        java.lang.String name_ = (String)iter.next();
        org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
        // Same unboxing rule for the nineteenth value; a null here throws NullPointerException
        // unless it was corrected to false beforehand.
        boolean isAbstract_ =((Boolean)iter.next()).booleanValue();

        //construct refObject
        return createErpSystem( textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);

    }

    /**
     * Sets the identity fields the base class uses to describe the type: the qualified type name
     * is the path bi, whm, ErpSystem, and the immediate package is bi, whm.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{ "bi", "whm", "ErpSystem" };
		___mofIdMetaObject = "B638A45D-CDE2-4341-0E4F-F74653A4";
        ___qualifiedNameImmediatePackage = new String[]{ "bi", "whm" };
    }

    /**
     * The copy is bound to the same repository and gets the same MMR id before ___copy transfers
     * the remaining state from this proxy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new ErpSystemClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }
    
    public void set___MofIdMetaObject(String id) {
    }
    
    /**
     * Static and lazily filled, so one map serves every proxy of this class; transient keeps it
     * out of serialized state. It maps the three feature names to the ids declared below.
     */
    private static transient Map/*String,Integer*/ ___mapFeatureId = null;

    /**
     * Builds the map only while it is still null; after that, every call returns at once.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }
    /**
     * These ids are the switch labels in refSetValue and refGetValue, so each must be distinct and
     * match the value stored in the map for its name.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Sets a class-level feature by name. A null name throws InvalidNameException, and an unmapped
     * name throws InvalidCallException. For example, "___deployUnit" maps to 2 and is stored
     * through set___DeployUnit, while "techname" is not in the map and throws.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");

        //check featureName
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        //map featureName to FeatureID
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        // Every value is cast to String, so a value of any other type throws ClassCastException
        // before the setter runs.
        switch(featureId.intValue()) {
        case com.sap.ip.bi.whm.impl.ErpSystemClass.___FeatureID____description:
            set___Description( (String)value);
            break;
        case com.sap.ip.bi.whm.impl.ErpSystemClass.___FeatureID____qualifiedNameOfType:
            // The qualified name arrives as one encoded string and is decoded into the array form;
            // refGetValue applies the matching encode when reading it back.
            set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName( (String)value) );
            break;
        case com.sap.ip.bi.whm.impl.ErpSystemClass.___FeatureID____deployUnit:
            set___DeployUnit( (String)value);
            break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Reads a feature by name, applying the same null-name and unknown-name checks as refSetValue
     * before looking up the id.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");

        //check featureName
        if ( featureName == null ) {
            throw new InvalidNameException( featureName );
        }

        //map featureName to FeatureID
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if ( featureId == null ) {
            throw new InvalidCallException( featureName, null, "refGetValue()" );
        }

        // process get according to featureID
        Object oReturn = null;
        switch ( featureId.intValue() ) {
        case com.sap.ip.bi.whm.impl.ErpSystemClass.___FeatureID____description:
            oReturn = get___Description();
            break;
        case com.sap.ip.bi.whm.impl.ErpSystemClass.___FeatureID____qualifiedNameOfType:
            // Returns the qualified name as one encoded string rather than the stored array.
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
            break;
        case com.sap.ip.bi.whm.impl.ErpSystemClass.___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    public Object refInvokeOperation(String requestedOperation, List params ) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");

        return null;

    }

    public void ___copy(IMMRInstance refObject) {
        super.___copy(refObject);
        if (refObject instanceof com.sap.ip.bi.whm.ErpSystem) {
        }
    }
	
    public RefEnum refGetEnum(String enum_NAME, String enum_Literal){
        RefEnum re = null;

        return re;
    }

    public RefStruct refCreateStruct(String sname, List params) throws TypeMismatchException {
        RefStruct rs = null;

        return rs;
    }

    /**
     * Returns a new list and leaves params untouched; a null input returns null. Values are copied
     * position by position up to nineteen, so a longer list is cut to 19 and a shorter one is
     * copied as far as it goes. For example, 19 values with null at position 5 come back as the
     * same values with Boolean false there.
     */
    protected List correctConstructorArgs(List params) {
        if (params == null) {
            return null;
        }
                    
        //replace null args
        List list = new ArrayList();
        Iterator i = params.iterator();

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
        // The fifth position is the generated flag, which ___createInstance unboxes.
        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {	
                list.add(new Boolean(false));
            } else {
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
        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {	
                list.add(null);
            } else {
                list.add(o);
            }
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        // The nineteenth position is isAbstract, unboxed by ___createInstance just like the fifth.
        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {	
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }
        }

        return list;
    }
	
	/**
	 * Adds deployedSoftwareSystem to the set of transient attribute names, after the entries the
	 * superclass supplies.
	 */
	protected void ___getFieldsTransient(Set/*String*/ attrTransient){
		super.___getFieldsTransient(attrTransient);
		attrTransient.add("deployedSoftwareSystem");
	}
}
