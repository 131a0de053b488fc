/*
 * Serves as the class proxy that creates InfoSetTemporalOnCondition model instances in a
 * repository and exposes the proxy's own description, qualified type name and deploy unit as
 * reflective features. Instances come from the no-argument creator, from the 23-argument creator,
 * or from ___createInstance, which checks a 23-element list position by position and then unpacks
 * it into the 23-argument creator. Each path builds the instance against this proxy's repository
 * and registers it there. refGetValue and refSetValue resolve a feature name through one lazily
 * built static map to an integer ID and switch on it. correctConstructorArgs rewrites an argument
 * list so the two boolean positions, 5 and 19, never hold null.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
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
 * Implements the generic reflective interfaces and the model-specific proxy interface of the same
 * simple name. The latter must therefore be fully qualified.
 */
public class InfoSetTemporalOnConditionClass extends RefClass
                                               implements Serializable,
                                                          IMMRInstance,
                                                          IRefClass,
                                                          com.sap.ip.bi.relational.InfoSetTemporalOnConditionClass {

    /**
     * Fixed value that keeps serialized proxies compatible for as long as it stays unchanged.
     */
    static final long serialVersionUID = -2103874318L;


    /**
     * No repository reaches the superclass here. ___init still sets the type name, package path
     * and meta-object ID.
     */
    public InfoSetTemporalOnConditionClass() {
        ___init();

    }


    /**
     * Binds the proxy to a repository. ___clone relies on this constructor to keep a copy in the
     * same repository.
     */
    public InfoSetTemporalOnConditionClass(IRepository repository) {
        super(repository);
        ___init();

    }


    /**
     * Checks that the connection is open and runs the singleton check. It then creates an empty
     * instance on this proxy's repository and adds it to the repository before returning it.
     */
    public com.sap.ip.bi.relational.InfoSetTemporalOnCondition createInfoSetTemporalOnCondition() {
        assertConnectionOpen ("createInfoSetTemporalOnCondition");
        ___checkSingleton();
        RefObject ro = new InfoSetTemporalOnCondition( get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.relational.InfoSetTemporalOnCondition)ro;
    }
    /**
     * Parameter order must match the order ___createInstance unpacks its list, and the order
     * correctConstructorArgs assumes. generated is the 5th parameter and isAbstract the 19th.
     * Unlike the no-argument form, this method does not call assertConnectionOpen itself.
     */
    public com.sap.ip.bi.relational.InfoSetTemporalOnCondition createInfoSetTemporalOnCondition( String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType type, String tableAliasName, String correspondingAliasName, com.sap.ip.bi.relational.InfoSetTimeShiftType timeShiftType) {
        ___checkSingleton();
        RefObject ro = new InfoSetTemporalOnCondition( get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, type, tableAliasName, correspondingAliasName, timeShiftType);
        ___addToRepository(ro);
        return (com.sap.ip.bi.relational.InfoSetTemporalOnCondition)ro;
    }

    /**
     * Neither flag is set, so instances of this concrete, non-singleton type can be created
     * through this proxy.
     */
    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    /**
     * A null or empty list goes to the no-argument creator. Otherwise the list must have exactly
     * 23 elements, each null or of the class expected at its position. The list is read twice:
     * once to check types and once to unpack values.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen ("___createInstance(...)");
        ___checkSingleton();
        if( args == null || args.size () < 1) {
            return createInfoSetTemporalOnCondition ();
        } else {
            // The list is non-empty in this branch, so any size other than 23 throws
            // TypeMismatchException with no expected class. A list of 22 fails here before any
            // element is read.
            if( args.size () > 0 && args.size () != 23) {
                throw new TypeMismatchException(null, null, null);
            }
            // All 23 positions are checked before anything is created, so a wrong class anywhere
            // throws TypeMismatchException naming the expected class. For example, a String at
            // position 3 reports TlogoKind.
            java.util.Iterator iter = args.iterator();
            Object arg = null;
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.core.TlogoKind)){
                throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            // Position 5, generated, accepts a Boolean or null. A null still passes this check but
            // cannot be unboxed later.
            arg = iter.next();
            if( arg != null && !( arg instanceof Boolean)){
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.core.ObjectStatusKind)){
                throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.core.ObjectVersionKind)){
                throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.core.OriginKind)){
                throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)){
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
            }
            // Position 19, isAbstract, is the second boolean slot and has the same null handling
            // as position 5.
            arg = iter.next();
            if( arg != null && !( arg instanceof Boolean)){
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType)){
                throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if( arg != null && !( arg instanceof String)){
                throw new TypeMismatchException(String.class, null, null);
            }
            // Position 23, timeShiftType, is the last element. Once it passes, every position has
            // been checked.
            arg = iter.next();
            if( arg != null && !( arg instanceof com.sap.ip.bi.relational.InfoSetTimeShiftType)){
                throw new TypeMismatchException(com.sap.ip.bi.relational.InfoSetTimeShiftType.class, null, null);
            }
            // The second pass reuses the list with a new iterator. The object-typed casts cannot
            // fail after the checks above, and nulls pass through as null arguments.
            iter = args.iterator();
            String textShort_ = (String) iter.next();
            String textLong_ = (String) iter.next();
            com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
            String originalLanguage_ = (String) iter.next();
            // Unboxing a null here throws NullPointerException. correctConstructorArgs replaces
            // null with false at this position and at position 19.
            boolean generated_ = ((Boolean) iter.next()).booleanValue();
            String contentRelease_ = (String) iter.next();
            String contentTimeStamp_ = (String) iter.next();
            String componentBct_ = (String) iter.next();
            String lastChangeAt_ = (String) iter.next();
            com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
            com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
            String owner_ = (String) iter.next();
            String icon_ = (String) iter.next();
            String queryElementType_ = (String) iter.next();
            String techname_ = (String) iter.next();
            com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
            String name_ = (String) iter.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
            // Same unboxing as position 5: a null isAbstract element throws NullPointerException
            // unless the list was first passed through correctConstructorArgs.
            boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
            com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType type_ = (com.sap.ip.bi.relational.InfoSetTemporalOnConditionOperandType) iter.next();
            String tableAliasName_ = (String) iter.next();
            String correspondingAliasName_ = (String) iter.next();
            com.sap.ip.bi.relational.InfoSetTimeShiftType timeShiftType_ = (com.sap.ip.bi.relational.InfoSetTimeShiftType) iter.next();
            return createInfoSetTemporalOnCondition( textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, type_, tableAliasName_, correspondingAliasName_, timeShiftType_);
        }
    }

    /**
     * Sets the inherited identity fields: type path bi/relational/InfoSetTemporalOnCondition,
     * package path bi/relational, and the meta-object ID string.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] { "bi", "relational", "InfoSetTemporalOnCondition" };
        ___mofIdMetaObject = "09878D1B-3DDC-4604-23F9-E1AD7E59";
        ___qualifiedNameImmediatePackage = new String[] { "bi", "relational" };
    }


    /**
     * Creates a proxy on the same repository, copies this proxy's MMR ID into it, and then copies
     * state into it through ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new InfoSetTemporalOnConditionClass( get___Repository());
        mmri.setMmrId( getMmrId() );
        mmri.___copy(this);
        return mmri;
    }


    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the ID set by ___init stays as it is.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }


    /**
     * One map shared across all instances of this class. It stays null until initFeatureConstants
     * runs, which both refGetValue and refSetValue do before reading it.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * Switch labels for refSetValue and refGetValue. Each must equal the value mapped to its name
     * in initFeatureConstants.
     */
    public static final int ___FeatureID____description  = 0;
    public static final int ___FeatureID____qualifiedNameOfType  = 1;
    public static final int ___FeatureID____deployUnit  = 2;

    /**
     * Fills the map only while it is null, so repeated calls are cheap. Keys keep the
     * triple-underscore prefix, so "___qualifiedNameOfType" maps to 1.
     */
    public void initFeatureConstants() {

        if( ___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put( "___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put( "___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put( "___deployUnit", new Integer(___FeatureID____deployUnit));
        }

    } 


    /**
     * A null name throws InvalidNameException, and an unknown name throws InvalidCallException.
     * Every value is cast to String, so another type throws ClassCastException. Example:
     * ("___description", "d") resolves to ID 0 and calls set___Description("d").
     */
    public void refSetValue( String featureName, Object value) {
        assertConnectionOpen ("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get( featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        

        switch( featureId.intValue() ) {
        
        
        case ___FeatureID____description:
            set___Description((String)value);
            break;
        
        
        
        case ___FeatureID____qualifiedNameOfType:
            // The incoming value is one encoded string that is decoded into the name array.
            // refGetValue applies the matching encode call, so callers see the same string form in
            // both directions.
            set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
        
        
        
        case ___FeatureID____deployUnit:
            set___DeployUnit((String)value);
            break;
        
        
        // Only IDs 0 to 2 are ever stored, so this branch runs only if the map and the constants
        // fall out of step.
        default:
    		throw new InvalidCallException(featureName, null, "refSetValue()"); 
        }
    }


    /**
     * Uses the same null and unknown-name checks as refSetValue, then returns the current value.
     * The qualified name comes back as an encoded string.
     */
    public Object refGetValue( String featureName) {
        assertConnectionOpen ("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get( featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch( featureId.intValue() ) {
        
        case ___FeatureID____description:
            oReturn = get___Description();
            break;
        
        
        
        case ___FeatureID____qualifiedNameOfType:
            oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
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
     * After the connection check, this method returns null without examining the operation name or
     * the arguments.
     */
    public Object refInvokeOperation( String requestedOperation, List args) throws RefException {
        assertConnectionOpen ("refInvokeOperation(...)");
        return null;
    }

    /**
     * Delegates entirely to the superclass copy, because the type-specific branch is empty.
     */
    @Override
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.relational.InfoSetTemporalOnCondition) {
        }
    }


    /**
     * Returns null for every enum and literal name.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }
    
    /**
     * Returns null for every struct name and parameter list.
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params) throws javax.jmi.reflect.TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    // no type checking for 'final boolean' and 'final char' constructor args ->
    // eliminate Null values
    protected List correctConstructorArgs( List args) {
        // A null list yields null, not an empty list.
        if (args == null)
            return null;
        
        // Copies up to 23 elements in order and ignores any extras. Only positions 5 and 19, the
        // generated and isAbstract booleans, change: a null there becomes Boolean false. For
        // example, a null at position 5 comes out as false, so the later unboxing in
        // ___createInstance succeeds.
        List list = new ArrayList();
        Iterator i = args.iterator();
        if (i.hasNext())
            // field 1
            list.add( i.next());
        if (i.hasNext())
            // field 2
            list.add( i.next());
        if (i.hasNext())
            // field 3
            list.add( i.next());
        if (i.hasNext())
            // field 4
            list.add( i.next());
        if (i.hasNext()) {
            // field 5
            Object o = i.next();
            if (o == null)
                list.add( new Boolean( false));
            else
                list.add( o);
        }
        if (i.hasNext())
            // field 6
            list.add( i.next());
        if (i.hasNext())
            // field 7
            list.add( i.next());
        if (i.hasNext())
            // field 8
            list.add( i.next());
        if (i.hasNext())
            // field 9
            list.add( i.next());
        if (i.hasNext())
            // field 10
            list.add( i.next());
        if (i.hasNext())
            // field 11
            list.add( i.next());
        if (i.hasNext())
            // field 12
            list.add( i.next());
        if (i.hasNext())
            // field 13
            list.add( i.next());
        if (i.hasNext())
            // field 14
            list.add( i.next());
        if (i.hasNext())
            // field 15
            list.add( i.next());
        if (i.hasNext())
            // field 16
            list.add( i.next());
        // Position 17, name, keeps null as null, so this branch leaves the element as it was.
        if (i.hasNext()) {
            // field 17
            Object o = i.next();
            if (o == null)
                list.add( null);
            else
                list.add( o);
        }
        if (i.hasNext())
            // field 18
            list.add( i.next());
        // Position 19 maps null to false, as position 5 does. Every other position is copied
        // unchanged.
        if (i.hasNext()) {
            // field 19
            Object o = i.next();
            if (o == null)
                list.add( new Boolean( false));
            else
                list.add( o);
        }
        if (i.hasNext())
            // field 20
            list.add( i.next());
        if (i.hasNext())
            // field 21
            list.add( i.next());
        if (i.hasNext())
            // field 22
            list.add( i.next());
        if (i.hasNext())
            // field 23
            list.add( i.next());
        // The returned list is new, so changes to it do not affect the caller's list.
        return list;
    }

    /**
     * Adds "type", "timeShiftType" and "derivationType" to the base class's set of transient field
     * names. The first two are also creation arguments; derivationType is not among the 23
     * arguments.
     */
    @Override
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("type");
        transientFields.add("timeShiftType");
        transientFields.add("derivationType");
    }


}
