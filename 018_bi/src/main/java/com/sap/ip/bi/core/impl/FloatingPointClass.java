/*
 * Creates and describes FloatingPoint objects held in a metadata repository, acting as their
 * class-level factory. A FloatingPoint is made either through a typed create method or
 * reflectively through ___createInstance. The reflective path first checks a list of 30 values
 * against the parameter types, then hands them in the same order to the full create method. Each
 * create path runs the singleton check, builds the object against this class's repository and
 * registers it there. Three class-level features (description, qualified name, deploy unit) are
 * read and written by name through a static name-to-id map that is built on first use and shared
 * by every instance.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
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
 * Class proxy for the FloatingPoint type; objects it creates are returned as
 * com.sap.ip.bi.core.FloatingPoint and belong to the repository this proxy was built with.
 */
public class FloatingPointClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.FloatingPointClass {

    /**
     * Fixed so that serialized forms stay readable across recompiles as long as this value is
     * unchanged.
     */
    static final long serialVersionUID = -985452914L;

    /**
     * Builds a proxy with no repository argument; ___init still fills in the type metadata so the
     * object can describe itself.
     */
    public FloatingPointClass() {
        super();
        ___init();
    }

    /**
     * Binds the proxy to the given repository; ___clone uses this so the copy stays in the same
     * repository.
     */
    public FloatingPointClass(IRepository ___repository) {
        super(___repository);
        ___init();
    }

   /**
     * Create an instance of FloatingPoint (default constructor).
     * @return A new instance.
      */
    public com.sap.ip.bi.core.FloatingPoint createFloatingPoint() {
        // The connection is asserted first, so nothing is built or registered while the connection
        // is closed; the string names the calling operation.
        this.assertConnectionOpen("createFloatingPoint");
        // The singleton check runs before construction, so a refused creation leaves nothing
        // behind in the repository.
        ___checkSingleton();

        // Created with this proxy's repository and then registered; the cast on return holds
        // because the object was built as FloatingPoint.
        RefObject refObject = new FloatingPoint(get___Repository());
        ___addToRepository(refObject);
        return (com.sap.ip.bi.core.FloatingPoint)refObject;
    }

   /**
     * Create an instance of FloatingPoint with all attributes.
     * @return A new instance.
      */
    public com.sap.ip.bi.core.FloatingPoint createFloatingPoint( java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isPrivate, java.lang.String fieldName, boolean attributeOnly, com.sap.ip.bi.core.BexDescriptionKind bexDescription, boolean referencingInfoObject, boolean cumulativeValue, com.sap.ip.bi.core.AggregationKind aggregation, com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, java.lang.String presentation, boolean maxPrecision) {
        // Parameter order here is the same as the order of the 30 list positions that
        // ___createInstance checks and unpacks. When this method is reached through
        // ___createInstance, that method has already asserted the connection.
        this.___checkSingleton();

        // The booleans are primitives at this point, so each one has a definite true or false
        // value.
        RefObject refObject = new FloatingPoint(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, cumulativeValue, aggregation, exceptionalAggregation, decimalPlaces, presentation, maxPrecision);
        ___addToRepository(refObject);
        return (com.sap.ip.bi.core.FloatingPoint)refObject;
    }



    /**
     * @return singleton:
     * <p> false
     */
    protected boolean isSingleton() {
        // Returning false lets any number of FloatingPoint objects be created through this proxy.
        return false;
    }

    /**
     * @return isAbstract
     */
    protected boolean isAbstract() {
        // Returning false marks the type as instantiable, which the create methods need.
        return  false;
    }

    /**
     * Reflective creation. A null or empty list gives a default object. Any other list must have
     * exactly 30 entries in the full create method's order. A first pass only checks types, and
     * nulls pass it. A second pass casts and unboxes the values, then delegates. For example, a
     * list of 29 values throws TypeMismatchException before any value is read.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // A missing or empty argument list falls back to the no-argument create method.
        if(args == null || args.size() < 1) {
            return createFloatingPoint();
        }

        // check amount of args
        Object arg = null;
        int size = args.size();
        // Since empty lists have already returned, size > 0 always holds here; only the count of
        // 30 decides. For example, 31 entries throw just like 5 do.
        if (size > 0 && size != 30) {
            // invalid sizeof args
            throw new TypeMismatchException(null, null, null);
        }
        // Type-checking pass: nothing is cast yet, so a wrong type at any position throws before
        // an object exists.
        Iterator iter = args.iterator();
        // Each step advances one position; null is accepted at every position in this pass.
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        // Position 5 (generated) must be a Boolean or null.
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new TypeMismatchException(java.lang.Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
            throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
            throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind))
            throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        // The visibility position takes the CWM VisibilityKind type, not a type from the bi.core
        // package.
        if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
            throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new TypeMismatchException(java.lang.Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new TypeMismatchException(java.lang.Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new TypeMismatchException(java.lang.Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.BexDescriptionKind))
            throw new TypeMismatchException(com.sap.ip.bi.core.BexDescriptionKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new TypeMismatchException(java.lang.Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new TypeMismatchException(java.lang.Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.AggregationKind))
            throw new TypeMismatchException(com.sap.ip.bi.core.AggregationKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ExceptionalAggregationKind))
            throw new TypeMismatchException(com.sap.ip.bi.core.ExceptionalAggregationKind.class, null, null);
        arg = iter.next();
        // decimalPlaces is checked as Integer and stays boxed later, so a null here reaches
        // creation unchanged.
        if (arg != null && !(arg instanceof java.lang.Integer))
            throw new TypeMismatchException(java.lang.Integer.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        // The last position (maxPrecision); with exactly 30 entries the iterator is now exhausted.
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new TypeMismatchException(java.lang.Boolean.class, null, null);

        // get all args
        iter = args.iterator();

        java.lang.String textShort = (java.lang.String) iter.next();

        java.lang.String textLong = (java.lang.String) iter.next();

        com.sap.ip.bi.core.TlogoKind tlogo = (com.sap.ip.bi.core.TlogoKind) iter.next();

        java.lang.String originalLanguage = (java.lang.String) iter.next();

        // Boolean positions are unboxed here, so they need non-null values by this point;
        // correctConstructorArgs puts false in place of null at each Boolean position.
        boolean generated = ((java.lang.Boolean) iter.next()).booleanValue();

        java.lang.String contentRelease = (java.lang.String) iter.next();

        java.lang.String contentTimeStamp = (java.lang.String) iter.next();

        java.lang.String componentBct = (java.lang.String) iter.next();

        java.lang.String lastChangeAt = (java.lang.String) iter.next();

        com.sap.ip.bi.core.ObjectStatusKind objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();

        com.sap.ip.bi.core.ObjectVersionKind objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();

        java.lang.String owner = (java.lang.String) iter.next();

        java.lang.String icon = (java.lang.String) iter.next();

        java.lang.String queryElementType = (java.lang.String) iter.next();

        java.lang.String techname = (java.lang.String) iter.next();

        com.sap.ip.bi.core.OriginKind origin = (com.sap.ip.bi.core.OriginKind) iter.next();

        java.lang.String name = (java.lang.String) iter.next();

        org.omg.cwm.objectmodel.core.VisibilityKind visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();

        boolean isAbstract = ((java.lang.Boolean) iter.next()).booleanValue();

        boolean isPrivate = ((java.lang.Boolean) iter.next()).booleanValue();

        java.lang.String fieldName = (java.lang.String) iter.next();

        boolean attributeOnly = ((java.lang.Boolean) iter.next()).booleanValue();

        com.sap.ip.bi.core.BexDescriptionKind bexDescription = (com.sap.ip.bi.core.BexDescriptionKind) iter.next();

        boolean referencingInfoObject = ((java.lang.Boolean) iter.next()).booleanValue();

        boolean cumulativeValue = ((java.lang.Boolean) iter.next()).booleanValue();

        com.sap.ip.bi.core.AggregationKind aggregation = (com.sap.ip.bi.core.AggregationKind) iter.next();

        com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation = (com.sap.ip.bi.core.ExceptionalAggregationKind) iter.next();

        // Kept as an Integer rather than unboxed, matching the full create method's parameter.
        java.lang.Integer decimalPlaces = (java.lang.Integer) iter.next();

        java.lang.String presentation = (java.lang.String) iter.next();

        boolean maxPrecision = ((java.lang.Boolean) iter.next()).booleanValue();


        // Values are passed in the same order they were read, so the list order must match the
        // parameter order exactly.
        return createFloatingPoint(textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, cumulativeValue, aggregation, exceptionalAggregation, decimalPlaces, presentation, maxPrecision);
    }

    /**
     * Called from both constructors, so every proxy carries its type path bi.core.FloatingPoint,
     * its package path bi.core and a fixed meta-object id before any other call.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi", "core", "FloatingPoint"};
        ___mofIdMetaObject = "0409EB19-B83B-CB5B-AD22-E308528A";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
    }

    /**
     * Copies this proxy into a new one in the same repository. The MMR id is set before ___copy
     * pulls over this object's state.
     */
    public IMMRInstance ___clone() {
        IRepository repositoryClone = get___Repository();
        IMMRInstance instanceClone = new FloatingPointClass(repositoryClone);
        instanceClone.setMmrId(getMmrId());
        instanceClone.___copy(this);
        return instanceClone;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    // the meta object id is fixed in ___init and is not changed here
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

   /**
     * static variables that contain feature ids used by refSetValue and refGetValue.
     */

    private static transient Map ___mapFeatureId = null;

    /**
     * These ids are the map values and the switch cases in refSetValue and refGetValue. A new
     * feature needs a constant, a map entry and a case in both switches.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * The map is static and built on first use, then shared by every instance of this class. Each
     * Integer is the matching ___FeatureID constant, which the switch in refSetValue and
     * refGetValue also uses.
     */
    public void initFeatureConstants() {
        // Built only while the static map is null, so later calls and other instances reuse the
        // same map.
        if(___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();

            // Keys are the exact feature names callers pass, leading underscores included.
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
             ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
             ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
         }
    }

   /**
     * Sets a class-level feature by its name.
     */
    public void refSetValue(String featureName, Object value) {
        // Setting by name: a null name throws InvalidNameException, and a name missing from the
        // map throws InvalidCallException. For example, "___deployUnit" maps to 2, which calls
        // set___DeployUnit.
        this.assertConnectionOpen("refSetValue(...)");
        if(featureName == null)
            throw new InvalidNameException(featureName);

        // Must run before the lookup, because the map may not exist yet.
        initFeatureConstants();

        // Lookup is exact and case-sensitive; "___Description" would not match.
        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if(featureId == null)
            throw new InvalidCallException(featureName, null, "refSetValue()");

        switch(featureId.intValue()) {
            // The value is cast to String, so a value of another type fails with
            // ClassCastException.
            case ___FeatureID____description : set___Description((java.lang.String)value); break;
            // The qualified name comes in as one encoded String and is decoded into its part form;
            // refGetValue encodes it back, so the two calls use the same string form.
            case ___FeatureID____qualifiedNameOfType : set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value)); break;
            case ___FeatureID____deployUnit : set___DeployUnit((java.lang.String)value); break;
             
        // Every id in the map has its own case, so this branch is reached only if the map and the
        // switch fall out of step.
        default: throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }
        /**
    * Returns a class-level feature by its name.
    */
    public Object refGetValue(String featureName) {
        // Reading by name follows the same checks as refSetValue: null name, then lazy map setup,
        // then lookup.
        this.assertConnectionOpen("refGetValue(...)");
        if(featureName == null)
            throw new InvalidNameException(featureName);

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
        if(featureId == null)
            throw new InvalidCallException(featureName, null, "refGetValue()");

        java.lang.Object oReturn = null;
        switch(featureId.intValue()) {
            case ___FeatureID____description : oReturn = get___Description();
                                                break;
            // The stored name parts are encoded into the single-string form that refSetValue
            // accepts.
            case ___FeatureID____qualifiedNameOfType : oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                                                break;
            case ___FeatureID____deployUnit : oReturn = get___DeployUnit();
                                                break;
             
            default: throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /**
     * After the connection check, returns null for every operation name and argument list.
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException{
        this.assertConnectionOpen("refInvokeOperation(...)");
       Object retObj = null;
            return retObj;
        }

    @Override
    public void ___copy(IMMRInstance instance) {
        // Only what the superclass copies is transferred; the FloatingPoint type check adds
        // nothing.
        super.___copy(instance);
        if (instance instanceof com.sap.ip.bi.core.FloatingPoint) {}
    }

    /**
     * Returns null for any enum name and literal.
     */
    public RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
        RefEnum refEnum = null;

        return refEnum;
    }

    /**
     * Returns null for any structure name; params is not read.
     */
    public RefStruct refCreateStruct(java.lang.String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
        RefStruct refStruct = null;

        return refStruct;
    }

    /**
     * Copies up to 30 constructor values in order. At each of the 7 Boolean positions a null
     * becomes Boolean false; every other position is copied as it is, null included. A null list
     * gives null. A shorter list gives a shorter result, and entries past position 30 are dropped.
     * For example, ["a", null, null, "DE", null] gives ["a", null, null, "DE", false].
     */
    protected List correctConstructorArgs(List args) {
        if(args == null) {
            return null;
        }
        // A new list is filled, so the caller's list is not changed.
        List result = new ArrayList();

        Iterator iter = args.iterator();
        Object dummy = null;

        // copies the args; missing values at the checked positions get a default
        // textShort:String
        if(iter.hasNext())
            result.add(iter.next());
        // textLong:String
        if(iter.hasNext())
            result.add(iter.next());
        // tlogo:TlogoKind
        if(iter.hasNext())
            result.add(iter.next());
        // originalLanguage:String
        if(iter.hasNext())
            result.add(iter.next());
        // generated:Boolean
        if(iter.hasNext()) {
            // Position 5 (generated) is the first Boolean position that gets a default.
            dummy = iter.next();
            if(dummy == null)
                result.add(new Boolean(false));
            else
                result.add(dummy);
        }
        // contentRelease:String
        if(iter.hasNext())
            result.add(iter.next());
        // contentTimeStamp:String
        if(iter.hasNext())
            result.add(iter.next());
        // componentBct:String
        if(iter.hasNext())
            result.add(iter.next());
        // lastChangeAt:String
        if(iter.hasNext())
            result.add(iter.next());
        // objectStatus:ObjectStatusKind
        if(iter.hasNext())
            result.add(iter.next());
        // objectVersion:ObjectVersionKind
        if(iter.hasNext())
            result.add(iter.next());
        // owner:String
        if(iter.hasNext())
            result.add(iter.next());
        // icon:String
        if(iter.hasNext())
            result.add(iter.next());
        // queryElementType:String
        if(iter.hasNext())
            result.add(iter.next());
        // techname:String
        if(iter.hasNext())
            result.add(iter.next());
        // origin:OriginKind
        if(iter.hasNext())
            result.add(iter.next());
        // name:String
        if(iter.hasNext()) {
            // The name position copies null as null, so it behaves the same as a plain copy.
            dummy = iter.next();
            if(dummy == null)
                result.add(null);
            else
                result.add(dummy);
        }
        // visibility:VisibilityKind
        if(iter.hasNext())
            result.add(iter.next());
        // isAbstract:Boolean
        if(iter.hasNext()) {
            // isAbstract position: null becomes false.
            dummy = iter.next();
            if(dummy == null)
                result.add(new Boolean(false));
            else
                result.add(dummy);
        }
        // isPrivate:Boolean
        if(iter.hasNext()) {
            // isPrivate position: null becomes false.
            dummy = iter.next();
            if(dummy == null)
                result.add(new Boolean(false));
            else
                result.add(dummy);
        }
        // fieldName:String
        if(iter.hasNext())
            result.add(iter.next());
        // attributeOnly:Boolean
        if(iter.hasNext()) {
            // attributeOnly position: null becomes false.
            dummy = iter.next();
            if(dummy == null)
                result.add(new Boolean(false));
            else
                result.add(dummy);
        }
        // bexDescription:BexDescriptionKind
        if(iter.hasNext())
            result.add(iter.next());
        // referencingInfoObject:Boolean
        if(iter.hasNext()) {
            // referencingInfoObject position: null becomes false.
            dummy = iter.next();
            if(dummy == null)
                result.add(new Boolean(false));
            else
                result.add(dummy);
        }
        // cumulativeValue:Boolean
        if(iter.hasNext()) {
            // cumulativeValue position: null becomes false.
            dummy = iter.next();
            if(dummy == null)
                result.add(new Boolean(false));
            else
                result.add(dummy);
        }
        // aggregation:AggregationKind
        if(iter.hasNext())
            result.add(iter.next());
        // exceptionalAggregation:ExceptionalAggregationKind
        if(iter.hasNext())
            result.add(iter.next());
        // decimalPlaces:Integer
        if(iter.hasNext())
            result.add(iter.next());
        // presentation:String
        if(iter.hasNext())
            result.add(iter.next());
        // maxPrecision:Boolean
        if(iter.hasNext()) {
            // maxPrecision, the 30th position, is the last Boolean that gets a default.
            dummy = iter.next();
            if(dummy == null)
                result.add(new Boolean(false));
            else
                result.add(dummy);
        }
        // The result holds as many entries as the input, up to 30, with nulls at Boolean positions
        // replaced by false.
        return result;
    }
}
