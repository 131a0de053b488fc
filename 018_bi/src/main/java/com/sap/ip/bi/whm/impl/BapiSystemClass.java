/*
 * Acts as the class-level proxy for BapiSystem metadata objects in an MMR repository. It creates
 * BapiSystem instances, either empty or from nineteen attribute values, and registers each new
 * instance with the same repository. ___createInstance is the reflective entry point: it checks a
 * positional argument list element by element, then unpacks it into the typed factory. The proxy's
 * own three features (description, qualified type name, deploy unit) are read and written by name
 * through a lazily built static map from feature name to numeric id. Both constructors run
 * ___init, so every proxy carries the same type identification.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.RefClass;

import javax.jmi.reflect.RefObject;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class BapiSystemClass
    extends RefClass
    implements
        java.io.Serializable,
        com.sap.ip.mmr.IMMRInstance,
        com.sap.ip.mmr.mof14.generic.IRefClass,
        com.sap.ip.bi.whm.BapiSystemClass
{

    //
    // constructor

    public BapiSystemClass() {
        // Runs the same metadata setup as the repository constructor, so proxies built either way
        // report the same type and package names.
        ___init();
    }

    public BapiSystemClass(com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }

    //
    // generated methods

    public com.sap.ip.bi.whm.BapiSystem createBapiSystem() {
        // The connection check runs before anything is built, so a closed connection fails without
        // creating or registering an object.
        assertConnectionOpen("createBapiSystem");
        ___checkSingleton();
        // The new instance is bound to this proxy's repository, not to one supplied by the caller.
        RefObject ro = new com.sap.ip.bi.whm.impl.BapiSystem(get___Repository());
        // Registration happens before the return, so the caller always gets an object the
        // repository already tracks.
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.BapiSystem)ro;
    } 
    /**
     * Parameter order is the positional contract that ___createInstance and correctConstructorArgs
     * follow: index 4 is generated, index 15 is origin, index 17 is visibility and index 18 is
     * isAbstract.
     */
    public com.sap.ip.bi.whm.BapiSystem createBapiSystem(
        java.lang.String textShort,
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
        boolean isAbstract
    ) 
    {
        // This overload does not call assertConnectionOpen itself. When it is reached through
        // ___createInstance, that method has already made the check.
        ___checkSingleton();
        RefObject ro = new com.sap.ip.bi.whm.impl.BapiSystem(
            get___Repository(),
            textShort,
            textLong,
            tlogo,
            originalLanguage,
            generated,
            contentRelease,
            contentTimeStamp,
            componentBct,
            lastChangeAt,
            objectStatus,
            objectVersion,
            owner,
            icon,
            queryElementType,
            techname,
            origin,
            name,
            visibility,
            isAbstract
        );
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.BapiSystem)ro;
    }
    /**
     * Reports that this type is not limited to a single instance.
     */
    protected boolean isSingleton() {
        return false;
    }

    /**
     * Reports that the type is concrete, which the factory methods need in order to instantiate
     * it.
     */
    protected boolean isAbstract() {
        return false;
    }

    protected RefObject ___createInstance ( java.util.List args ) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();

        // A null or empty list selects the attribute-less factory. For example, both null and an
        // empty ArrayList return a blank BapiSystem.
        if ((args == null) || (args.size() < 1))
        {
            return createBapiSystem();
        } else if ((args.size() > 0) && (args.size() != 19)) {
            throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
        }
        // The first pass only validates. Every position accepts null, and any non-null element
        // must be an instance of the parameter type at that index.
        Object arg = null;
        java.util.Iterator iter = args.iterator();
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        // A null at this boolean position passes validation, but the second pass unboxes it with
        // booleanValue. A null here, or at index 18, therefore ends in a NullPointerException
        // rather than a TypeMismatchException.
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind))
            throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.String))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
            throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
        arg = iter.next();
        if (arg != null && !(arg instanceof java.lang.Boolean))
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
        // A fresh iterator restarts at element 0. The casts below cannot fail with
        // ClassCastException, because each element already passed its instanceof check.
        iter = args.iterator();
        return createBapiSystem(
            (String)iter.next(),
            (String)iter.next(),
            (TlogoKind)iter.next(),
            (String)iter.next(),
            ((Boolean)iter.next()).booleanValue(),
            (String)iter.next(),
            (String)iter.next(),
            (String)iter.next(),
            (String)iter.next(),
            (ObjectStatusKind)iter.next(),
            (ObjectVersionKind)iter.next(),
            (String)iter.next(),
            (String)iter.next(),
            (String)iter.next(),
            (String)iter.next(),
            (OriginKind)iter.next(),
            (String)iter.next(),
            (VisibilityKind)iter.next(),
            ((Boolean)iter.next()).booleanValue()
        );
    } /* ___createInstance */


    /**
     * Sets the metadata that identifies the described type. Qualified names are kept as arrays of
     * path segments, so the type is {"bi","whm","BapiSystem"} and its package is the first two
     * segments.
     */
    private void ___init() { 
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] { "bi", "whm", "BapiSystem" };
        this.___mofIdMetaObject = "479BC039-78BD-49CA-2924-8DD7A061";
        this.___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };
    }

    /**
     * The clone is a new proxy on the same repository. It takes this object's MMR id first, and
     * ___copy then transfers the remaining state.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.whm.impl.BapiSystemClass(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    } /* ___clone */

    /**
     * Constant true for every instance of this class.
     */
    public boolean throwsConstraintViolations() {  return true; }


    /**
     * The empty body leaves the meta-object id assigned in ___init unchanged whatever is passed.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * The mapping between features and ids.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    //
    // lists static elements
    //

    /**
     * The attribute ___description.
     */
    public final static int ___FeatureID____description = 0;

    /**
     * The attribute ___qualifiedNameOfType.
     */
    public final static int ___FeatureID____qualifiedNameOfType = 1;

    /**
     * The attribute ___deployUnit.
     */
    public final static int ___FeatureID____deployUnit = 2;

    /**
     * The map is static and built only while it is still null, so all instances share one
     * three-entry table. Each reflective accessor calls this method before its lookup.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));            
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));            
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));            
        }
    }

    //
    // methods for reflective access
    //
    public void refSetValue(
        java.lang.String featureName, 
        java.lang.Object value
    ) {
        assertConnectionOpen("refSetValue(...)");
        // A null name is rejected before the map is consulted.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        // A name outside the three registered features yields a null id and an
        // InvalidCallException naming the feature.
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description:
               // The value must be a String or null, otherwise the cast throws ClassCastException.
               this.set___Description((java.lang.String)value);
               break;
            case ___FeatureID____qualifiedNameOfType:
               // Externally the qualified name is a single encoded String. It is decoded into the
               // segment array that the setter stores.
               this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
               break;
            case ___FeatureID____deployUnit:
               this.set___DeployUnit((java.lang.String)value);
               break;
            default:
               throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    } /* refSetValue */

    public java.lang.Object refGetValue(
        java.lang.String featureName
    ) {
        assertConnectionOpen("refGetValue(...)");
        // Applies the same null-name rejection as refSetValue.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        // Unknown names fail here, exactly as they do in refSetValue.
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        java.lang.Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description:
               oReturn = this.get___Description();
               break;
            case ___FeatureID____qualifiedNameOfType:
               // The reverse of the decoding in refSetValue: the stored segment array is returned
               // as one encoded String, not as an array.
               oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
               break;
            case ___FeatureID____deployUnit:
               oReturn = this.get___DeployUnit();
               break;
            default:
               throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    } /* refGetValue */

    public java.lang.Object refInvokeOperation(
        String requestedOperation, 
        java.util.List args
    ) throws javax.jmi.reflect.RefException {
        // After the connection check, any operation name and any arguments give null.
        assertConnectionOpen("refInvokeOperation(...)");

        //
        // no operations defined in this Class object
        //

        return null;
    }

    //
    //  internal or private methods
    //

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IMMRInstance#___copy(com.sap.ip.mmr.IMMRInstance)
     */
    public void ___copy(IMMRInstance o) {
        // The parent copies the inherited state. BapiSystemClass declares no instance fields of
        // its own, so the type check below adds nothing.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.whm.BapiSystem) {
            // nothing to do
        }
    }

    public javax.jmi.reflect.RefEnum refGetEnum (
        String enumName, 
        String name 
    ) {
        // Every enumName and name combination returns null.
        javax.jmi.reflect.RefEnum re = null; 

        //
        // no enumerations defined in this Class object
        //

        return re;
    } /* refGetEnum */

    public javax.jmi.reflect.RefStruct refCreateStruct (
        java.lang.String structName,
        java.util.List params
    ) throws javax.jmi.reflect.TypeMismatchException {
        // Every structName and params combination returns null.
        javax.jmi.reflect.RefStruct rs = null; // return value

        //
        // no structures defines in this Class object
        //

        return rs;
    } /* refCreateStruct */

    /**
     * Copies the constructor arguments, filling in defaults for missing boolean values.
     */
    protected java.util.List correctConstructorArgs(java.util.List args) {
        // Null input passes through as null, not as an empty list.
        if (args == null) {
            return null;
        }
        // A new list is built, so the caller's list is never modified.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator iter = args.iterator();

        if (iter.hasNext()) { // argument 0 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 1 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 2 (TlogoKind)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 3 (String)
            list.add(iter.next());
        }
        // A null generated flag becomes Boolean false, so a later booleanValue call on this
        // position cannot fail. For example, a null at index 4 comes back as false.
        if (iter.hasNext()) { // argument 4 (boolean)
            java.lang.Object value = iter.next();
            if (value == null) {
                list.add(new Boolean(false));
            } else { 
                list.add(value);
            }
        }
        if (iter.hasNext()) { // argument 5 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 6 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 7 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 8 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 9 (ObjectStatusKind)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 10 (ObjectVersionKind)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 11 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 12 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 13 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 14 (String)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 15 (OriginKind)
            list.add(iter.next());
        }
        if (iter.hasNext()) { // argument 16 (String)
            // A null at this position is copied through as null, just like a non-null value.
            java.lang.Object value = iter.next();
            if (value == null) {
                list.add(null);
            } else { 
                list.add(value);
            }
        }
        if (iter.hasNext()) { // argument 17 (VisibilityKind)
            list.add(iter.next());
        }
        // isAbstract gets the same null-to-false default as index 4.
        if (iter.hasNext()) { // argument 18 (boolean)
            java.lang.Object value = iter.next();
            if (value == null) {
                list.add(new Boolean(false));
            } else { 
                list.add(value);
            }
        }
        // The result has at most 19 elements. A 20-element input returns its first 19, and a
        // 3-element input returns 3 elements with no padding added.
        return list;
    }

/**
 * The serial version UID for Java serialization.
 */
    static final long serialVersionUID = 1193634513L;

} /* BapiSystemClass */
