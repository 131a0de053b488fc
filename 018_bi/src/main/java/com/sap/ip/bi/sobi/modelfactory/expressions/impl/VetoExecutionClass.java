/*
 * Serves as the class proxy for VetoExecution, a type it declares abstract, so it never builds
 * instances. It carries the type's metadata and supports reflective reads and writes of the same
 * three class-level features, using a static name-to-id map that is built on first use. Its
 * constructors fill the metadata through ___init. When the superclass collects the names of
 * transient fields, this proxy also adds evaluateVetoPolicy to that set.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecution;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.Set;

public class VetoExecutionClass extends com.sap.ip.mmr.mof14.generic.RefClass  implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecutionClass {

    static final long serialVersionUID = 1935004010L;


    public VetoExecutionClass() {
        super();
        // Both constructors call ___init, so the type metadata is present whether or not a
        // repository was supplied.
        ___init();
    }

    public VetoExecutionClass(com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }


    protected boolean isSingleton() {
        return false;

    }

    protected boolean isAbstract() {
        // Declaring the type abstract is what makes the instance factory below return nothing.
        return true;

    }

    // abstract class: no instances are created
    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
        // Returns null for any argument list, including null, and does not check the connection.
        return null;
    }

    /**
     * Sets the qualified name, package path and meta-object id of the abstract type.
     */
    private void ___init() {

        ___generatorVersion = "2.4.0";
            java.lang.String[]      qualifiedName = {"Sobi","ModelFactory","Expressions","VetoExecution"};
        ___qualifiedNameOfType = qualifiedName;
        ___mofIdMetaObject                = "29D0FBF3-4AEB-40A6-0A55-88021E10";

        ___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","Expressions"};
    }

    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The copy is a new proxy in the same repository that takes this proxy's MMR id and then
        // receives its state through ___copy.
        com.sap.ip.mmr.IMMRInstance mmri = new VetoExecutionClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        // This proxy counts as throwing constraint violations, so under the cross-package link
        // rule it cannot be the end that permits such a link.
        return true;
    }

    /**
     * The meta-object id is fixed by ___init, and this setter ignores its argument.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * A single map shared by every instance of this proxy and filled once by initFeatureConstants;
     * as a static field it is not serialized with any object.
     */
    private static transient java.util.Map ___mapFeatureId = null;


// FeatureIDs for the reflective attributes
    public static final int ___FeatureID____description    = 0;
    public static final int ___FeatureID____qualifiedNameOfType   = 1;
    public static final int ___FeatureID____deployUnit   = 2;

    public void initFeatureConstants() {

        // The map is built only while it is still null, mapping ___description to 0,
        // ___qualifiedNameOfType to 1 and ___deployUnit to 2.
        if (___mapFeatureId == null) {

            ___mapFeatureId = new java.util.HashMap();

            ___mapFeatureId.put("___description",   new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",   new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",   new Integer(___FeatureID____deployUnit));

        }
    }

    public void refSetValue(String featureName, Object value) {

        assertConnectionOpen("refSetValue(...)");

        // A null name throws InvalidNameException, and a name missing from the map throws
        // InvalidCallException.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        switch(featureId.intValue()) {

            case VetoExecutionClass.___FeatureID____description                           : {  set___Description((java.lang.String) value);break;}

            // Splits the encoded qualified-name string into its parts; refGetValue encodes them
            // again on the way out, so a value that is read can be written back.
            case VetoExecutionClass.___FeatureID____qualifiedNameOfType                           : {  set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));break;}
            case VetoExecutionClass.___FeatureID____deployUnit                           : {  set___DeployUnit((java.lang.String) value);break;}

            default: {
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
            }

        }

    }

    public Object refGetValue(String featureName) {

        assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }

        Object oReturn = null;
        switch(featureId.intValue()) {
            case VetoExecutionClass.___FeatureID____description                    : {   oReturn = get___Description(); break;}

            // Joins the qualified-name parts into the single encoded string that refSetValue
            // accepts.
            case VetoExecutionClass.___FeatureID____qualifiedNameOfType                    : {   oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());break;}
            case VetoExecutionClass.___FeatureID____deployUnit                    : {   oReturn = get___DeployUnit(); break;}

            default: {
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
            }
        }

        return oReturn;
    }

    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
    throws javax.jmi.reflect.RefException {

        // After the connection check, null is returned for any operation name, because this type
        // declares no operations.
        assertConnectionOpen("refInvokeOperation(...)");

        // no local operations exist



        return null;


    }

    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
        // The superclass does all of the copying, and the type test that follows adds nothing.
        super.___copy(o);

        if (o instanceof VetoExecution) {
        }
    }

    public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
        // Returns null for any enum name and literal.
        javax.jmi.reflect.RefEnum re = null;

        return re;
    }

    public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
    throws javax.jmi.reflect.TypeMismatchException {
        // Returns null for any struct name and parameter list.
        javax.jmi.reflect.RefStruct rs = null;
        return rs;
    }

    protected java.util.List correctConstructorArgs(java.util.List args) {
        // A null list yields null. Otherwise only the first two elements are kept, in order, so
        // four become two and one stays one.
        if (args == null) {
            return null;
        }

        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = args.iterator();
        if (i.hasNext()) {
            list.add(i.next());                 
        }
        if (i.hasNext()) {
            list.add(i.next());                 
        }

        return list;
    }
    /**
     * In addition to the generated transient fields, the attribute evaluateVetoPolicy
     * is handled as transient.
     */
    protected void ___getFieldsTransient(Set transientFields) {
        // The superclass fills the set first; because it is a Set, adding evaluateVetoPolicy when
        // it is already present leaves a single entry.
        super.___getFieldsTransient(transientFields);
        transientFields.add("evaluateVetoPolicy");
    }

}
