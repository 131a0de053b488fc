/*
 * Class-level proxy that creates PersistantStagingArea objects in the metadata repository, either
 * empty or with a name and visibility, and registers each new object there. ___createInstance is
 * the reflective entry point: it checks a generic argument list and passes it to one of the two
 * factory methods. refSetValue and refGetValue look up a feature name in a lazily built static
 * map, get an integer id, and switch on it to reach three class-level attributes. Both
 * constructors end in ___init, which sets the type's qualified name, package and meta-object id.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * This class implements the JMI interface com.sap.ip.bi.whm.PersistantStagingAreaClass.
 * (class bi:whm:PersistantStagingAreaClass)
 */
public class PersistantStagingAreaClass extends RefClass implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.whm.PersistantStagingAreaClass   {
    /**
     * Fixed serial version, so serialized instances stay readable by this class as long as the
     * value is left unchanged.
     */
    static final long serialVersionUID = 1159212227L;

    /**  Constructor. */
    public PersistantStagingAreaClass() {
        super();
        // Both constructors finish with ___init, so the type metadata is set whichever constructor
        // is used.
        ___init();
    }

    public PersistantStagingAreaClass(com.sap.ip.mmr.IRepository repository) {
        // Repository-bound form; ___clone uses it so that a copy belongs to the same repository as
        // the original.
        super(repository);
        ___init();
    }


    /**
     * Instantiates a new instance of the class and adds it to the repository.
     */
    public com.sap.ip.bi.whm.PersistantStagingArea createPersistantStagingArea() {
        // The connection check runs first, so nothing is built or registered on a closed
        // connection; ___checkSingleton then runs before the object exists.
        assertConnectionOpen("createPersistantStagingArea");
        ___checkSingleton();
        // The new object is bound to this class's repository and registered by ___addToRepository
        // before it is returned, so callers always receive an already-registered instance.
        javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) new PersistantStagingArea(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.whm.PersistantStagingArea) ro;

    }



    // Factory method taking the initial attribute values
    public com.sap.ip.bi.whm.PersistantStagingArea createPersistantStagingArea(String name, VisibilityKind visibility) {
            // Follows the same path as the no-argument factory, but hands name and visibility to
            // the instance constructor; either one may be null.
            ___checkSingleton();
            javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) new PersistantStagingArea(get___Repository(), name, visibility);
            ___addToRepository(ro);
            return (com.sap.ip.bi.whm.PersistantStagingArea) ro;

    }

    /**
     * Reports the class as not a singleton; ___checkSingleton is called on each create path here.
     */
    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        // A null or empty list takes the no-argument factory. Any other list must hold exactly two
        // elements, otherwise a TypeMismatchException with no details is thrown.
        if (args == null || args.size() < 1)
            return (javax.jmi.reflect.RefObject) createPersistantStagingArea();
        else {
            if (args.size() > 0 && args.size() != 2)
                throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
            java.util.Iterator iter = args.iterator();
            Object arg = null;
            // arg 0 : <name> of type String
            arg = iter.next();
            // Each check accepts null or the expected type, so a list of [null, null] passes and
            // yields an object with no name and no visibility.
            if (arg != null && !(arg instanceof String))
                throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            // arg 1 : <visibility> of type org.omg.cwm.objectmodel.core.VisibilityKind
            arg = iter.next();
            if (arg != null && !(arg instanceof VisibilityKind))
                throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
            // A fresh iterator re-reads the list from the start. Both elements have already been
            // type-checked, so the casts below cannot fail.
            iter = args.iterator();
            String name_ = (String) iter.next();
            VisibilityKind visibility_ = (VisibilityKind) iter.next();
            return (javax.jmi.reflect.RefObject) createPersistantStagingArea(name_, visibility_);
        }
    }

    /**
     * Records the identity of the described type: qualified name parts bi, whm,
     * PersistantStagingArea, the immediate package bi, whm, and the meta-object id string.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[] {"bi","whm","PersistantStagingArea"};
        ___mofIdMetaObject = "B6A860E3-5194-4024-3A37-EE895DD1";
        ___qualifiedNameImmediatePackage = new String[] {"bi","whm"};
    }



    /**
     * The copy gets the same repository and the same MMR id as this object, and then ___copy pulls
     * over the remaining state.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new PersistantStagingAreaClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id keeps the value that ___init set.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    // Each feature has a String representation and an Integer
    // constant as a unique identifier for fast reflective access.
    private static transient Map ___mapFeatureId = null;
    /**
     * These ids are the switch labels in refSetValue and refGetValue and must match the values
     * registered in initFeatureConstants.
     */
    public static final int ___FeatureID____description                                =   0;
    public static final int ___FeatureID____qualifiedNameOfType                         =   1;
    public static final int ___FeatureID____deployUnit                                  =   2;


    /**
     * Builds the name-to-id map on first use. Because the map is static, every instance shares one
     * copy.
     */
    public void initFeatureConstants() {
        if ( ___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description"                                               ,  new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType"                                        ,  new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit"                                                 ,  new Integer(___FeatureID____deployUnit));

        }
    }

    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        // A null name raises InvalidNameException; a name not present in the map raises
        // InvalidCallException.
        if ( featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if ( featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                set___Description((java.lang.String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The value arrives as one encoded string and is decoded into the name array the
                // setter takes. For example, refSetValue("___deployUnit", s) finds id 2 and calls
                // set___DeployUnit(s).
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value) );
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((java.lang.String) value);
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()");
        }
    }

    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if ( featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if ( featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Encodes the name array into a single string, so callers get back the same form
                // that refSetValue accepts.
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException( featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        // After the connection check, returns null for every operation name and argument list.
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    public void ___copy(com.sap.ip.mmr.IMMRInstance o)
    {
        // Only the superclass copy does any work; the branch for PersistantStagingArea sources
        // adds nothing.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.whm.PersistantStagingArea)
        {
        }
    }

    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
        // Returns null for any enum name and literal.
        javax.jmi.reflect.RefEnum re = null;
        return re;
    }

    public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException{
        // Returns null for any struct name and parameter list.
        javax.jmi.reflect.RefStruct rs = null;
        return rs;
    }

    /**
     * Corrects a list of constructor arguments passed as Java objects.
     */
    protected java.util.List correctConstructorArgs(java.util.List args) {
        // A null list stays null. Otherwise only the first two elements are copied, in order, into
        // a new list: a null first element stays null, and any later elements are dropped.
        if (args == null)
            return null;

        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = args.iterator();
        Object o;
        if (i.hasNext()) {
            o = i.next();
            if (o == null) {
                list.add(null);
            }
            else list.add(o);
        }
        if (i.hasNext()) {
            list.add(i.next());
        }

        return list;
    }
}
