package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvPropBwstat;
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
 * A subclass of the property set of info provider.
 */
public class InfoProvPropBwstatClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.InfoProvPropBwstatClass {
    /**
     * The value must stay fixed for serialized instances of this class to keep reading back.
     */
    static final long serialVersionUID = 262129941L;

    /** Default constructor. */
    public InfoProvPropBwstatClass() {
        super();

        // Both constructors end with ___init, so every instance carries the same type name and
        // meta object id.
        ___init();
    }

    /**
     * Constructor for the given repository.
     *
     * @param repository the repository
     */
    public InfoProvPropBwstatClass(IRepository repository) {
        super(repository);

        ___init();
    }

    /** always returns false to have 'multi instance' as default */
    protected boolean isSingleton() {
        return false;
    }

    /** returns true because class is abstract */
    protected boolean isAbstract() {
        return true;
    }

    /** Used for JMI only.
        Since class is abstract no instance will be created, null will be returned. */
    protected RefObject ___createInstance(List args) {
        return null;
    }

    /** initializes all helper attributes. */
    private void ___init() {
        ___generatorVersion = "2.4.0";

        // The type name is spelled InfoProvPropBWStat, which differs in case from this class name.
        // Lookups by type name use this spelling.
        ___qualifiedNameOfType = new String[] {"bi","olap","InfoProvPropBWStat"};

        ___mofIdMetaObject = "EA3B34BDB42C05E1ED280A52766C85F6";

        ___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
    }

    /** Creates a new instance with the same state (equivalent of memberwise clone of an object).  */
    public IMMRInstance ___clone() {
        IMMRInstance mmri;
        // The clone is built in the same repository and keeps this instance's MMR id.
        mmri = (IMMRInstance) new InfoProvPropBwstatClass(get___Repository());

        mmri.setMmrId(getMmrId());

        // Copying follows construction, so copied state replaces what ___init set.
        mmri.___copy(this);

        return mmri;
    }

    /** Any instance of this class throws ConstraintViolations  */
    public boolean throwsConstraintViolations() {
        return (true);
    }

    /**
     * Does nothing; the meta object id is fixed in ___init.
     *
     * @param mofIdMetaObject ignored
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /** Feature Ids needed for reflection. */
    private static transient Map ___mapFeatureId = null;

    /**
     * Ids double as switch labels and map values. Adding a feature needs a constant, a map entry
     * and a case in both refSetValue and refGetValue.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /** initializes the feature Id map. */
    public void initFeatureConstants() {
        // init only once
        if (___mapFeatureId == null)  {
            // Static map, filled on first use and shared by all instances.
            ___mapFeatureId = new HashMap();

            ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));

        }
    }

    /** Sets the value of an attribute
        @param featureName  name of the attribute
        @param value  the new value
        @see javax.jmi.reflect.RefObject#refSetValue(java.lang.String, java.lang.Object) */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");

        // A null name gets InvalidNameException, distinct from the InvalidCallException for
        // unknown names.
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();

        // Only the three ___ names are present, so every other name yields null here.
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {
            case ___FeatureID____description:
            // A non-String value fails the cast with ClassCastException.
            set___Description((String) value);

            break;

            case ___FeatureID____qualifiedNameOfType:
            // The value is the encoded string form; decoding gives the name parts that refGetValue
            // encodes again.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));

            break;

            case ___FeatureID____deployUnit:
            set___DeployUnit((String) value);

            break;

            default:
            // Reached only if a map entry holds an id without a case.
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /** Reflective operation to get value of a given attribute.
        <br><br>
        Gets the value of the attribute of the specified name. Throws InvalidCallException if there is no attribute with that name.
        @param featureName   The name of the attribute.
        @return the attribute value.
        @see javax.jmi.reflect.RefObject#refGetValue(java.lang.String)
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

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
        }

        return oReturn;
    }

    /** Invokes an operation. <br> This class has no operations, so null is always returned.
     *    <br>
     * @param requestedOperation The name of the operation
     * @param args List of input arguments to the operation
     * @exception RefException
     * @see javax.jmi.reflect.RefObject#refInvokeOperation(java.lang.String, java.util.List)
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        // Any operation name yields null once the connection check passes.
        assertConnectionOpen("refInvokeOperation(...)");

        return null;
    }

    /** copy attribute values and links
     */
    @Override
    public void ___copy(IMMRInstance o) {
        super.___copy(o);

        if (o instanceof InfoProvPropBwstat) {
        }
    }

    /** Returns a RefEnum with the literal specified. Always null, since there are no enumerations.
     * @param enumName Name of an enumeration on the metamodel side (in case of Java: fully qualified package name of the enumeration class)
     * @param name name of the enumeration literal
     * @return null
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;

        return re;
    }

    /** Returns a Struct. Always null, since there are no structs.
     * @param structName the name of the type of the struct
     * @param params the parameters to construct the struct
     * @return null
     * @exception TypeMismatchException
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct rs = null;

        return rs;
    }

    /**
     * Correct constructor parameters to fit for attribute, qualifier, composition ordering.
     * <br><br>
     * Keeps at most the first two arguments in their given order.
     *
     * @param args List of attribute/qualifier/role values. This order has to be "as specified at creation" of the instance.
     * @return returns list of attribute/qualifier/role values with corrected order.
     */
    protected List correctConstructorArgs(List args) {
        // A null list stays null; an empty list gives a new empty list.
        if (args == null) {
            return null;
        }

        List list = new ArrayList();

        Iterator i = args.iterator();
        // Example: [a, b, c] becomes [a, b]. The result is always a new list, so the caller's list
        // is not changed.
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }

        return list;
    }

}
