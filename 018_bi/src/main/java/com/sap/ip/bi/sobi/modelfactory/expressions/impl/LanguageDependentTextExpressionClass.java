/*
 * Acts as the class proxy that builds LanguageDependentTextExpression objects and answers
 * reflective reads and writes of its own three class-level features. Both factory overloads
 * construct the object against this proxy's repository and register it with ___addToRepository
 * before returning it. ___createInstance is the generic, list-based entry point: it validates its
 * arguments and then hands off to one of those overloads. Both constructors call ___init to set
 * the type's qualified name, package path and meta-object id. refSetValue and refGetValue share a
 * static name-to-id map that initFeatureConstants builds on first use.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.mmr.foundation.Utilities;

public class LanguageDependentTextExpressionClass extends com.sap.ip.mmr.mof14.generic.RefClass  implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpressionClass {

    static final long serialVersionUID = -1416821012L;


    public LanguageDependentTextExpressionClass() {
        super();
        // Both constructors run ___init, so a proxy has the same type metadata whether or not it
        // was given a repository.
        ___init();
    }

    public LanguageDependentTextExpressionClass(com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }


    /**
     * Creates an instance of the LanguageDependentTextExpression class.
     */
    public com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression createLanguageDependentTextExpression() {
        // The connection check comes first, then ___checkSingleton, so a closed connection fails
        // before any object is built; isSingleton returns false for this type.
        assertConnectionOpen("createLanguageDependentTextExpression");

        ___checkSingleton();

        javax.jmi.reflect.RefObject ro = new LanguageDependentTextExpression(get___Repository());
        // The new object only becomes part of the repository once it is added here; the value
        // returned is that same object, cast to the interface.
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression) ro;
    }
    /**
     * Creates an instance of the LanguageDependentTextExpression class.
     */
    public com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression createLanguageDependentTextExpression(String  body, String  language, String  name, String  logEntryId) {

        // The four strings go to the instance constructor in the order body, language, name,
        // logEntryId, and none of them is checked for null at this level.
        ___checkSingleton();
        javax.jmi.reflect.RefObject ro = new LanguageDependentTextExpression(get___Repository(), body, language, name, logEntryId);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression) ro;
    }


    protected boolean isSingleton() {
        return false;

    }

    protected boolean isAbstract() {
        return false;

    }

    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
        // Arguments arrive as a generic list, so each element's type is checked by hand before the
        // typed factory is called.
        assertConnectionOpen("___createInstance(...)");

        ___checkSingleton();
        // A null or empty list falls back to the no-argument factory, which creates an instance
        // with default values.
        if ((args == null || args.size() < 1)) {
            return createLanguageDependentTextExpression();
        }

        // exactly four String arguments (body, language, name, logEntryId) are expected
        if ((args.size() > 0)) {
            // Any size other than four fails before an element is read; a list of three, for
            // example, throws here. This guarantees that the four next() calls below cannot run
            // past the end.
            if((args.size() != 4)) {
                throw new javax.jmi.reflect.TypeMismatchException((java.lang.Class) null,
                        (javax.jmi.reflect.RefObject) null, (javax.jmi.reflect.RefObject) null);
            }
        }
        java.util.Iterator iter = args.iterator();
        Object arg = null;
        arg = iter.next();
        // A null element passes, so a null body, language, name or logEntryId is allowed; only a
        // non-String value such as an Integer is rejected.
        if (arg != null) {
            if (!(arg instanceof String )) {
                throw new javax.jmi.reflect.TypeMismatchException(String.class, (javax.jmi.reflect.RefObject) null, (javax.jmi.reflect.RefObject) null);
            }
        }
        arg = iter.next();
        if (arg != null) {
            if (!(arg instanceof String )) {
                throw new javax.jmi.reflect.TypeMismatchException(String.class, (javax.jmi.reflect.RefObject) null, (javax.jmi.reflect.RefObject) null);
            }
        }
        arg = iter.next();
        if (arg != null) {
            if (!(arg instanceof String )) {
                throw new javax.jmi.reflect.TypeMismatchException(String.class, (javax.jmi.reflect.RefObject) null, (javax.jmi.reflect.RefObject) null);
            }
        }
        arg = iter.next();
        if (arg != null) {
            if (!(arg instanceof String )) {
                throw new javax.jmi.reflect.TypeMismatchException(String.class, (javax.jmi.reflect.RefObject) null, (javax.jmi.reflect.RefObject) null);
            }
        }
                // A fresh iterator is needed because the checks above used up the first one, and
                // the casts cannot fail because each element was already found to be a String or
                // null.
                iter = args.iterator();
        String  body_ = (String)iter.next();
        String  language_ = (String)iter.next();
        String  name_ = (String)iter.next();
        String  logEntryId_ = (String)iter.next();
        return createLanguageDependentTextExpression(

body_, 
language_, 
name_, 
logEntryId_);

}

    /**
     * Fills the metadata fields that identify this type: its qualified name split into parts, its
     * meta-object id and the path of its enclosing package.
     */
    private void ___init() {

        ___generatorVersion = "2.4.0";
            java.lang.String[]      qualifiedName = {"Sobi","ModelFactory","Expressions","LanguageDependentTextExpression"};
        ___qualifiedNameOfType = qualifiedName;
        ___mofIdMetaObject                = "4287CF06-AEB3-4177-1176-B362B101";

        ___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","Expressions"};
    }

    /**
     * The copy is a new proxy in the same repository that takes this proxy's MMR id and then
     * receives its state through ___copy.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new LanguageDependentTextExpressionClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Returning true matters for the cross-package link rule in the association proxies, which
     * allows such a link only when at least one end returns false.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The meta-object id is fixed by ___init, and this setter ignores its argument.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * A single map shared by every instance and built lazily; as a static field it is not part of
     * any serialized object.
     */
    private static transient java.util.Map ___mapFeatureId = null;


// FeatureIDs for the reflective attributes
    public static final int ___FeatureID____description    = 0;
    public static final int ___FeatureID____qualifiedNameOfType   = 1;
    public static final int ___FeatureID____deployUnit   = 2;

    public void initFeatureConstants() {

        // The map is built only while it is still null, so later calls return at once; its three
        // keys map to the ids that the switch statements use.
        if (___mapFeatureId == null) {

            ___mapFeatureId = new java.util.HashMap();

            ___mapFeatureId.put("___description",   new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",   new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",   new Integer(___FeatureID____deployUnit));

        }
    }

    public void refSetValue(String featureName, Object value) {

        assertConnectionOpen("refSetValue(...)");

        // A null name throws InvalidNameException, while an unknown name such as "___foo" finds no
        // id in the map and throws InvalidCallException.
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        switch(featureId.intValue()) {

            case LanguageDependentTextExpressionClass.___FeatureID____description                           : {  set___Description((java.lang.String) value);break;}

            // The qualified name arrives as one encoded string and is decoded into its parts.
            // refGetValue applies the matching encoding, so a value that is read can be written
            // back unchanged.
            case LanguageDependentTextExpressionClass.___FeatureID____qualifiedNameOfType                           : {  set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));break;}
            case LanguageDependentTextExpressionClass.___FeatureID____deployUnit                           : {  set___DeployUnit((java.lang.String) value);break;}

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
            case LanguageDependentTextExpressionClass.___FeatureID____description                    : {   oReturn = get___Description(); break;}

            // Encodes the qualified-name parts back into the single string form that refSetValue
            // accepts.
            case LanguageDependentTextExpressionClass.___FeatureID____qualifiedNameOfType                    : {   oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());break;}
            case LanguageDependentTextExpressionClass.___FeatureID____deployUnit                    : {   oReturn = get___DeployUnit(); break;}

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
        // The superclass does all of the copying; the type test below adds nothing, because this
        // class has no fields of its own.
        super.___copy(o);

        if (o instanceof com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression) {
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
        // A null list yields null. Otherwise a new list keeps at most the first four elements in
        // their order, so six elements are cut to four and two stay two.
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
        if (i.hasNext()) {
            list.add(i.next());                 
        }
        if (i.hasNext()) {
            list.add(i.next());                 
        }

        return list;
    }
}
