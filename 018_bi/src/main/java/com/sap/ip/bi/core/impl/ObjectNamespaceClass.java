/*
 * Acts as the class proxy and factory for ObjectNamespace objects within one repository. Each
 * instance is built either with defaults or from seven attribute values, and is registered with
 * the repository before it is returned. The reflective path (___createInstance) checks a generic
 * argument list and then hands it to the typed factory methods. A static map, built lazily and
 * shared by all instances, turns feature names into integer ids for refSetValue and refGetValue.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespaceKind;
import com.sap.ip.bi.core.NamespaceRoleKind;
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

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Both constructors call ___init, so the type metadata is set on every instance whichever
 * constructor is used.
 */
public class ObjectNamespaceClass extends RefClass implements Serializable,  IMMRInstance,   IRefClass, com.sap.ip.bi.core.ObjectNamespaceClass
{
    /**
     * With a fixed value, instances that were serialized earlier can still be deserialized after a
     * recompile; changing it makes those streams fail with InvalidClassException.
     */
    static final long serialVersionUID = -1291317732L;


    public ObjectNamespaceClass()
    {
        super();
        // This runs after super, so the metadata fields are filled once the superclass state is in
        // place.
        ___init();
    }

    public ObjectNamespaceClass(IRepository a_Repository)
    {
        super(a_Repository);
        ___init();
    }

    public com.sap.ip.bi.core.ObjectNamespace  createObjectNamespace()
    {
         // The connection check comes before the singleton check and before any object is built.
         assertConnectionOpen("createObjectNamespace");
         ___checkSingleton();
         RefObject ro = new ObjectNamespace(get___Repository());
         // The new object is added to the repository before it is handed back, so the caller gets
         // an object that is already registered.
         ___addToRepository(ro);
         return (com.sap.ip.bi.core.ObjectNamespace)ro;
    }

    public com.sap.ip.bi.core.ObjectNamespace  createObjectNamespace(String name, VisibilityKind visibility, NamespaceKind type, NamespaceRoleKind role, boolean active, boolean allowed, boolean editable)
    {
         ___checkSingleton();
         // The arguments go to the ObjectNamespace constructor in the same order that
         // ___createInstance unpacks them.
         RefObject ro = new ObjectNamespace(get___Repository(), name, visibility, type, role, active, allowed, editable);
         ___addToRepository(ro);
         return (com.sap.ip.bi.core.ObjectNamespace)ro;
    }

    /**
     * Determines if the class is a singleton.
     * @return True if class is a singleton.
     */
    protected boolean isSingleton()
    {
        // Returning false marks ObjectNamespace as not a singleton for the checks that call this
        // method.
        return false;
    }

    /**
     * Determines if the class is abstract.
     * @return True if class is abstract.
     */
    protected boolean isAbstract()
    {
        // Returning false means the factory methods may build instances of this type directly.
        return false;
    }

    /**
     * Creates an instance using supplied parameters.
     * @param args
     * @return the created object
     */
    protected RefObject ___createInstance(List args) {
        // With a null or empty list this uses the default factory; any other list must hold
        // exactly seven entries in the order name, visibility, type, role, active, allowed,
        // editable.
        assertConnectionOpen("___createInstance(...)");

        ___checkSingleton();

        if (args == null || args.size() < 1) {
             return  createObjectNamespace( );
        } else {
           // Any size other than zero or seven is rejected; for example, a list of three entries
           // throws TypeMismatchException with no expected class.
           if (args.size() > 0 && args.size() != 7)
           {
              throw new TypeMismatchException(null, null, null);
           }
           // The first pass only checks types, so each entry may be null or an instance of its
           // expected class, and the exception names the first class that does not match.
           Iterator iter = args.iterator();
           java.lang.Object arg = null;
           arg = iter.next();
           if (arg != null && !(arg instanceof String)) {
              throw new TypeMismatchException(String.class, null, null);
           }
           arg = iter.next();
           if (arg != null && !(arg instanceof VisibilityKind)) {
              throw new TypeMismatchException(VisibilityKind.class, null, null);
           }
           arg = iter.next();
           if (arg != null && !(arg instanceof NamespaceKind)) {
              throw new TypeMismatchException(NamespaceKind.class, null, null);
           }
           arg = iter.next();
           if (arg != null && !(arg instanceof NamespaceRoleKind)) {
              throw new TypeMismatchException(NamespaceRoleKind.class, null, null);
           }
           arg = iter.next();
           if (arg != null && !(arg instanceof Boolean)) {
              throw new TypeMismatchException(Boolean.class, null, null);
           }
           arg = iter.next();
           if (arg != null && !(arg instanceof Boolean)) {
              throw new TypeMismatchException(Boolean.class, null, null);
           }
           arg = iter.next();
           if (arg != null && !(arg instanceof Boolean)) {
              throw new TypeMismatchException(Boolean.class, null, null);
           }
           // The second pass starts again from the beginning and casts the entries that were
           // already checked; the three Boolean entries are unboxed to primitives.
           iter = args.iterator();
           String name_ =  (String)iter.next();
           VisibilityKind visibility_ =  (VisibilityKind)iter.next();
           NamespaceKind type_ =  (NamespaceKind)iter.next();
           NamespaceRoleKind role_ =  (NamespaceRoleKind)iter.next();
           boolean active_ = ((Boolean)iter.next()).booleanValue();
           boolean allowed_ = ((Boolean)iter.next()).booleanValue();
           boolean editable_ = ((Boolean)iter.next()).booleanValue();
           // The typed factory does the singleton check and the repository registration.
           return  createObjectNamespace(name_, visibility_, type_, role_, active_, allowed_, editable_);
        }
    }

    /**
     * Initializes all non-transient fields with default values.
     */
    private void ___init() {
        // These fields identify the metaclass: its qualified name is bi, core, ObjectNamespace,
        // and its immediate package is bi, core.
        ___generatorVersion = "2.4.0"; //$NON-NLS-1$
        ___qualifiedNameOfType = new String[] {"bi", "core", "ObjectNamespace"}; //$NON-NLS-1$
        ___mofIdMetaObject = "175BFAEA-4090-2FA2-7AD1-EAFE39C8"; //$NON-NLS-1$
        ___qualifiedNameImmediatePackage = new String[] {"bi", "core"}; //$NON-NLS-1$
    }

    /**
     * Returns an IMMRInstance which mirrors <b>this</b> IMMRInstance.
     */
    public IMMRInstance ___clone()
    {
        // The mirror is bound to the same repository and takes the same MMR id before the state is
        // copied, so it stands for the same instance.
        IMMRInstance mmri = new ObjectNamespaceClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    /**
     * Specifies whether or not the Repository should throw
     * exceptions in case of Constraint Violations.
     */
    public boolean throwsConstraintViolations()
    {
        // Returning true tells the repository to throw an exception, rather than carry on, when
        // this class breaks a constraint.
        return true;
    }

    /**
     * Needed for IMMRInstance.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {

    }

    /**
     * The map is static, so all instances share one name-to-id table; it stays null until
     * initFeatureConstants is first called.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * These ids are the switch labels in refSetValue and refGetValue, and each must match its
     * entry in ___mapFeatureId.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * The map is built only when it is still null, so later calls do nothing; the reflective
     * accessors call this before every lookup.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(ObjectNamespaceClass.___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(ObjectNamespaceClass.___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(ObjectNamespaceClass.___FeatureID____deployUnit));
        }
    }

    /**
     * Provides setting (updating) of a value of a feature by feature name.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        // A null name throws InvalidNameException, and a name not in the map throws
        // InvalidCallException; for example, "___deployUnit" maps to 2 and reaches
        // set___DeployUnit.
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {

            case ObjectNamespaceClass.___FeatureID____description:
                set___Description((String)value);
                break;
            case ObjectNamespaceClass.___FeatureID____qualifiedNameOfType:
                // The value arrives as one encoded string and is decoded into a name array;
                // refGetValue applies the matching encode, so the two are inverses.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case ObjectNamespaceClass.___FeatureID____deployUnit:
                set___DeployUnit((String)value);
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * @see javax.jmi.reflect.RefObject#refGetValue(String)
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }

        java.lang.Object oReturn = null;
        switch (featureId.intValue()) {

            case ObjectNamespaceClass.___FeatureID____description:
                oReturn = get___Description();
                break;
            case ObjectNamespaceClass.___FeatureID____qualifiedNameOfType:
                // The stored name array is encoded back into a single string, so callers read and
                // write this feature in the same form.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ObjectNamespaceClass.___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        return oReturn;
    }
    /**
     * @see javax.jmi.reflect.RefClass#refInvokeOperation(String, List)
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        // After the connection check this returns null whatever operation name and arguments are
        // given.
        assertConnectionOpen("refInvokeOperation(...)");
        java.lang.Object o = null;
        return o;
    }

    /**
     * Copies the state of the given instance into this one.
     */
    public void ___copy(IMMRInstance ro)
    {
        // The superclass copy moves all the state this class holds.
        super.___copy(ro);
        if (ro instanceof com.sap.ip.bi.core.ObjectNamespace)
        {
        }
    }

    /**
     * Not implemented.
     */
    public RefEnum refGetEnum(String enumName, String name)
    {
        // Returns null for any enum and literal name.
        RefEnum re = null;
        return re;
    }

    /**
     * Not implemented.
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException
    {
        // Returns null for any struct name and parameter list.
        RefStruct rs = null;
        return rs;
    }

    /**
     * Copies the constructor arguments, replacing missing boolean values with false.
     */
        protected List correctConstructorArgs(List args) {
        // A null list stays null; otherwise up to seven entries are copied in order, and any
        // entries past the seventh are dropped.
        if (args == null) {
            return null;
        }
        List list = new ArrayList();
        Iterator i = args.iterator();
        // The first entry (the name) is copied as is, null included.
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null) {
                list.add(null);
            }
            else {
                list.add(o);
            }
        }
        // Entries two to four (visibility, type, role) are copied unchanged, nulls kept.
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        // A null in any of the three Boolean slots becomes Boolean false; for example, [n, v, t,
        // r, null, TRUE, null] becomes [n, v, t, r, FALSE, TRUE, FALSE].
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            }
            else {
                list.add(o);
            }
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            }
            else {
                list.add(o);
            }
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            }
            else {
                list.add(o);
            }
        }
        // A shorter input gives a shorter list, because a missing entry is never padded.
        return list;
    }
    /**
     * populates a set of transcient fields
     */
    protected void ___getFieldsTransient(Set transientFields)
    {
        // The superclass adds its names first, and then these four are added; because the target
        // is a Set, names that are already there are not duplicated.
        super.___getFieldsTransient(transientFields);
        transientFields.add("type"); //$NON-NLS-1$
        transientFields.add("role"); //$NON-NLS-1$
        transientFields.add("application"); //$NON-NLS-1$
        transientFields.add("generationNamespace"); //$NON-NLS-1$
    }

}
