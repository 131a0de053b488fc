package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.Unit;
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

public class UnitClass
        extends RefClass
        implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.UnitClass {

    static final long serialVersionUID = 1505579572L;

    public UnitClass() {
        super();
        ___init();
    }

    public UnitClass(IRepository repository) {
        super(repository);
        ___init();
    }

    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return true;
    }

    protected RefObject ___createInstance(List args) {
        return null;
    }

    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{ "bi", "core", "Unit" };
        ___mofIdMetaObject = "1B340C5435E9F62E34DECCB844519B23";
        ___qualifiedNameImmediatePackage = new String[]{ "bi", "core" };
    }

    /**
     Creates a copy of this class proxy in the same repository, carrying
     over the MMR id and the copied attributes.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new UnitClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     @GENERATED
     The MOF Id meta object value is fixed in ___init; the passed value is
     ignored.
     @param mofIdMetaObject The meta model defintion MOF ID.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    //
    // ___FeatureID constants and reflection support
    //

    private transient static Map ___mapFeatureId = null;
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     @GENERATED
     This method is used to initialize the reflection map if not yet done.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     @GENERATED
     This method implements JMI compliant reflection support. It sets the
     value of an attribute.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");

        // check for correct parameters
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // initialize the feature constants
        initFeatureConstants();

        // call refSetValue for the concrete attribute
        java.lang.Integer featureId =
            (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId != null)
            switch (featureId.intValue()) {
                case ___FeatureID____description:
                    set___Description((String)value);
                    break;
                case ___FeatureID____qualifiedNameOfType:
                    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                    break;
                case ___FeatureID____deployUnit:
                    set___DeployUnit((String)value);
                    break;
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
            }
        else
            throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    /**
     @GENERATED

     This method is used by the Reflection Interface to determine the value
     of a generic feature.
     @param featureName The name of the feature.
     @return The feature's value.
     @throws javax.jmi.reflect.InvalidNameException If the passed featureName is
     null then this exception shall be thrown.
     @throws javax.jmi.reflect.InvalidCallException If there is no such feature
     available.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        java.lang.Object oReturn = null;

        // check for correct parameters
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // initialize the feature constants
        initFeatureConstants();

        // call refGetValue for the concrete attribute
        java.lang.Integer featureId =
            (java.lang.Integer)___mapFeatureId.get(featureName);
        if (featureId != null)
            switch (featureId.intValue()) {
                case ___FeatureID____description:
                    oReturn = get___Description();
                    break;
                case ___FeatureID____qualifiedNameOfType:
                    oReturn =
                            Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                    break;
                case ___FeatureID____deployUnit:
                    oReturn = get___DeployUnit();
                    break;
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
            }
        else
            throw new InvalidCallException(featureName, null, "refGetValue()");

        // done
        return oReturn;
    }

    /**
     @GENERATED
     This method implements JMI compliant reflection support for invoking
     operations. No operations are supported at this level.
     @param requestedOperation The operation name.
     @param  args The operation's arguments.
     @return Always null.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation,
                                               List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        java.lang.Object oReturn = null;

        // Not supported at that level

        // done
        return oReturn;
    }

    /**
     @GENERATED
     This method is used to copy all attributes from one instance to
     another. This class adds no attributes of its own to the copy done by
     the super class.
     @param source The object to be copied.
     */
    @Override
    public void ___copy(IMMRInstance source) {
        // call super class
        super.___copy(source);

        // internal copy
        if (source instanceof Unit) {
        }
    }

    /**
     @GENERATED
     No enum types are defined at this level.
     @param  enumName The name of the enum type.
     @param  name The name of the enum literal.
     @return Always null.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum refEnum = null;
        return refEnum;
    }

    /**
     @GENERATED
     No struct types are defined at this level.
     @param  structName The name of the struct type.
     @param  params The values for the struct.
     @return Always null.
     */
    public RefStruct refCreateStruct(String structName,
                                     List params) throws TypeMismatchException {
        RefStruct refStruct = null;
        return refStruct;
    }

    /**
     @GENERATED
     This method is used to correct the constructor arguments: null values
     of primitive arguments are replaced by defaults (false for booleans,
     0 for integers); all other arguments are passed through unchanged.
     @param args The constructor's arguments.
     @return The cooked constructor arguments.
     */
    protected List correctConstructorArgs(List args) {
        if (args == null)
            return null;

        Iterator iterator = args.iterator();
        List list = new ArrayList();
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new java.lang.Integer(0);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new java.lang.Integer(0);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext())
            list.add(iterator.next());
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        if (iterator.hasNext()) {
            java.lang.Object o = iterator.next();
            if (o == null)
                o = new Boolean(false);
            list.add(o);
        }
        return list;
    }
}
