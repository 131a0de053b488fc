/*
 * Acts as the class-level factory for FeatureExpression objects: it creates instances with no
 * arguments or from the five attribute values and adds each one to the repository. The reflective
 * path ___createInstance validates a generic argument list and hands it to the typed factory
 * methods. Name-based feature access here covers only three base attributes, through its own
 * static table built on first use. The class offers no operations, enums or structures.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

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

public class FeatureExpressionClass
        extends RefClass
        implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.FeatureExpressionClass {

    static final long serialVersionUID = (long) -1231821814;

    public FeatureExpressionClass() {
        super();
        ___init();
    }

    public FeatureExpressionClass(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Checks the connection and the singleton rule, builds an empty instance in this class's
     * repository, and adds it there before returning it.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression createFeatureExpression() {
        assertConnectionOpen("createFeatureExpression");
        ___checkSingleton();

        RefObject ro = new com.sap.ip.bi.sobi.transformation.expressions.impl.FeatureExpression(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) ro;
    }


    /**
     * Passes all five values to the full constructor, so the new object starts with them in place
     * and a value that is a repository instance gets the object as its composite; the instance is
     * then added to the repository.
     */
    public com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression createFeatureExpression(String body, String language, String name, String logEntryId, Object value) {

        ___checkSingleton();

        RefObject ro = new com.sap.ip.bi.sobi.transformation.expressions.impl.FeatureExpression(get___Repository(), body, language, name, logEntryId, value);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) ro;
    }


    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    /**
     * A null or empty list creates an empty instance. Otherwise the list must hold exactly five
     * elements in the order body, language, name, logEntryId, value, and each of the first four
     * must be a String or null; e.g. a list of three throws TypeMismatchException.
     */
    protected RefObject ___createInstance(List args) {

        assertConnectionOpen("___createInstance(...)");
        RefObject instance = null;
        ___checkSingleton();

        if (args == null || args.size() < 1) {
            instance = createFeatureExpression();
        } else {

            if (args.size() > 0 && args.size() != 5) {
                throw new TypeMismatchException(null, null, null);
            }

            Iterator iter = args.iterator();
            Object arg = null;
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String))
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof Object))
                throw new TypeMismatchException(Object.class, null, null);

            // A fresh iterator reads the same five elements again, now that their types are known
            // to fit the casts.
            iter = args.iterator();
            String body_ = (String) iter.next();
            String language_ = (String) iter.next();
            String name_ = (String) iter.next();
            String logEntryId_ = (String) iter.next();
            Object value_ = iter.next();

            instance = createFeatureExpression(body_, language_, name_, logEntryId_, value_);
        }
        return instance;
    }

    /**
     * Uses the same type metadata as the instance type, so both report the same qualified name and
     * package path.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"Sobi", "Transformation", "Expressions", "FeatureExpression"};
        ___mofIdMetaObject = "F18E390B-1756-41A7-0EAF-8213AF71";
        ___qualifiedNameImmediatePackage = new String[]{"Sobi", "Transformation", "Expressions"};
    }

    /**
     * Creates a new class object in the same repository with the same MMR id, then ___copy carries
     * over the superclass data.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new FeatureExpressionClass(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // no use for this here
    }

    //---------------------- access via features ----------------------------

    private static transient Map ___mapFeatureId = null;


    /**
     * Ids 0–2 cover just the base attributes; the class object has none of the instance
     * attributes.
     */
    public static final int ___FeatureID____description = 0;

    public static final int ___FeatureID____qualifiedNameOfType = 1;

    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Builds this class's own static table on first use. It is separate from the table in
     * FeatureExpression, so the same name maps to different ids in the two, e.g. ___deployUnit is
     * 2 here and 7 there.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap<String, Integer>();

            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

        }
    }

    /**
     * A null name throws InvalidNameException; instance attribute names such as "body" are unknown
     * here and throw InvalidCallException.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {

            case ___FeatureID____description:
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String) value);
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");

        } // switch (featureId)
    }

    /**
     * Uses the same lookup as refSetValue; the qualified type name comes back encoded as one
     * string.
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

        } // switch (featureId)

        return oReturn;

    }
    //---------------------- access via operations ----------------------------

    public Object refInvokeOperation(String requestedOperation, List args)
            throws RefException {
        // No operations are defined; every request returns null after the connection check.
        assertConnectionOpen("refInvokeOperation(...)");

        return null;
    }

    public void ___copy(IMMRInstance o) {
        // Only the superclass copy takes effect; the type check that follows assigns nothing.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression) {
        }
    }

    /**
     * This class exposes no enumerations; the result is null for every argument.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }

    /**
     * No structures are defined, so null is returned for every name and parameter list.
     */
    public RefStruct refCreateStruct(String structName, List params)
            throws TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }

    /**
     * A null list stays null. Otherwise the method returns a new list with at most the first five
     * elements in order: a shorter list comes back shorter, and extra elements are dropped, e.g.
     * seven arguments yield five.
     */
    protected List correctConstructorArgs(List args) {

        if (args == null) {
            return null;
        }

        List list = new ArrayList();
        Iterator i = args.iterator();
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
        return list;
    }
}
