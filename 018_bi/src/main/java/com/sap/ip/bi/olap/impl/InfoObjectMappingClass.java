/*
 * Implements the class proxy for the InfoObjectMapping metatype. It builds new InfoObjectMapping
 * objects in the proxy's repository, either empty or from a name and a visibility, and gives
 * reflective JMI access to three proxy-level features by name. Both constructors call ___init,
 * which fixes the type's qualified name and meta-object id. refSetValue and refGetValue share one
 * static name-to-id map, which initFeatureConstants fills on first use, and switch on the id to
 * reach the matching accessor. Most entry points call assertConnectionOpen before doing anything
 * else.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * 
 * <p>
 * Metatype {@link com.sap.ip.bi.olap.InfoObjectMapping}
 * 
 * 
 */
public class InfoObjectMappingClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.InfoObjectMappingClass {
    /**
     * Serialization version id for this Serializable proxy; changing it makes instances serialized
     * earlier unreadable.
     */
    static final long serialVersionUID = -1871364201L;

    public InfoObjectMappingClass() {
        super();
        // Runs after super() so the identifying fields set in ___init are in place for every later
        // call, including ___clone, which uses the repository constructor.
        ___init();
    }

    public InfoObjectMappingClass(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Makes an empty mapping in this proxy's repository and registers it through
     * ___addToRepository before returning it, so callers get an object the repository already
     * holds.
     */
    public com.sap.ip.bi.olap.InfoObjectMapping createInfoObjectMapping() {
        assertConnectionOpen("createInfoObjectMapping");
        ___checkSingleton();
        RefObject ro = new InfoObjectMapping(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.olap.InfoObjectMapping) ro;
    }

    /**
     * Called directly or from ___createInstance; name and visibility may each be null when called
     * from there, because its type tests let null pass.
     */
    public com.sap.ip.bi.olap.InfoObjectMapping createInfoObjectMapping(String name, VisibilityKind visibility) {

        ___checkSingleton();
        RefObject ro = new InfoObjectMapping(get___Repository(), name, visibility);
        ___addToRepository(ro);
        return (com.sap.ip.bi.olap.InfoObjectMapping) ro;
    }

    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    /** creates an instance from an empty argument list or from (name, visibility) */
    protected RefObject ___createInstance(final java.util.List args) {
        // The argument count picks the path: a null or empty list gives an empty mapping, exactly
        // two elements give a named one, and any other count, such as one or three, throws
        // TypeMismatchException. Example: ["sales", null] passes both type tests and creates a
        // mapping named "sales" with null visibility.
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if (args == null || args.size() < 1) {
            return createInfoObjectMapping();
        }
        if (args.size() > 0 && args.size() != 2) {
            throw new TypeMismatchException(null, null, null);
        }

        // Type test
        java.util.Iterator iter = args.iterator();

        Object arg = null;
        arg = iter.next();
        // Each element is checked before any cast; null is accepted, so only a non-null value of
        // the wrong type fails here.
        if (arg != null && (!(arg instanceof String))) {
            throw new TypeMismatchException(java.lang.String.class, null, null);
        }

        arg = iter.next();
        if (arg != null && (!(arg instanceof VisibilityKind))) {
            throw new TypeMismatchException(VisibilityKind.class, null, null);
        }

        // A fresh iterator rereads the same two elements; the casts cannot fail because both
        // elements were type-tested above.
        iter = args.iterator();
        java.lang.String name_ = (java.lang.String) iter.next();
        VisibilityKind visibility_ = (VisibilityKind) iter.next();
        return createInfoObjectMapping(name_, visibility_);
    }

    /** initializes the qualified name */
    private void ___init() {
        // Fixes the qualified type name as the path bi, olap, InfoObjectMapping, the enclosing
        // package path bi, olap, and the meta-object id of this metatype.
        ___generatorVersion = "2.4.0"; //$NON-NLS-1$
        ___qualifiedNameOfType = new String[] { "bi", "olap", "InfoObjectMapping" }; //$NON-NLS-1$ //$NON-NLS-2$
        ___mofIdMetaObject = "FC056961C4ECCEA035A274CBB452B263"; //$NON-NLS-1$
        ___qualifiedNameImmediatePackage = new String[] { "bi", "olap" }; //$NON-NLS-1$ //$NON-NLS-2$

    }

    /**
     * clones the proxy into a new instance with the same repository and MMR id
     *
     * @return {@inheritDoc}
     */
    public IMMRInstance ___clone() {
        // The copy is bound to the same repository and takes this proxy's MMR id before ___copy
        // copies the state, so the original and the copy share one identity.
        IMMRInstance mmri = new InfoObjectMappingClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * returns <code>true</code> since this element of the metamodel always throws constraint violations
     * 
     * @return <code>true</code>
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Left empty, so the meta-object id keeps the value set in ___init whatever is passed.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * transient aspects : feature id
     **/
    private static transient Map ___mapFeatureId = null;

    /**
     * These values are the integers put into ___mapFeatureId and the switch cases, so each
     * name reaches its own setter or getter.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Builds the shared static map only while it is still null, so later calls reuse it; keys
     * carry the triple-underscore prefix, e.g. "___description" maps to 0 and "___deployUnit" to
     * 2.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description)); //$NON-NLS-1$
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType)); //$NON-NLS-1$
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit)); //$NON-NLS-1$
        }
    }

    public void refSetValue(final String featureName, final Object value) {
        assertConnectionOpen("refSetValue(...)");
        // A null name is rejected with InvalidNameException before the map is touched.
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        java.lang.Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        // Any name not in the map, including "description" without the prefix, ends in
        // InvalidCallException.
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()"); //$NON-NLS-1$
        }
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                // Values are cast to String, so a value of another type raises ClassCastException
                // rather than a JMI exception.
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The qualified name arrives as one encoded string and is decoded by Utilities
                // into the form set___QualifiedNameOfType takes; refGetValue applies the matching
                // encode step.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String) value);
                break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()"); //$NON-NLS-1$
        }
    }

    public Object refGetValue(final String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        java.lang.Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()"); //$NON-NLS-1$
        }

        Object oReturn = null;
        switch (featureId.intValue()) {
        case ___FeatureID____description: oReturn = get___Description(); break;
        // Returns the qualified name in the encoded string form that refSetValue expects, not as
        // the stored path.
        case ___FeatureID____qualifiedNameOfType: oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); break;
        case ___FeatureID____deployUnit: oReturn = get___DeployUnit(); break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()"); //$NON-NLS-1$
        }
        return oReturn;
    }

    /**
     * @see javax.jmi.reflect.RefObject#refInvokeOperation
     * 
     * @param requestedOperation
     * @param arguments
     * 
     * @return {@inheritDoc}
     */
    public Object refInvokeOperation(final String requestedOperation, final java.util.List arguments) throws javax.jmi.reflect.RefException {

        // The metatype defines no operations, so after the connection check every call returns
        // null whatever the name and arguments.
        assertConnectionOpen("refInvokeOperation(...)"); //$NON-NLS-1$

        // no operations defined
        return null;
    }

    /** copies a MMR object - supports copy inheritance */
    public void ___copy(final IMMRInstance o) {
        // The superclass copies all the state; the type-specific branch adds nothing more.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.olap.InfoObjectMapping) {
        }
    }

    /**
     * Required by RefObject interface; always returns <code>null</code>.
     * 
     * @see javax.jmi.reflect.RefPackage#refEnum
     * 
     * @param enumName the enums enumName
     * @param name attributes name
     * @return <code>null</code>
     */
    public javax.jmi.reflect.RefEnum refGetEnum(final String enumName, final String name) {
        javax.jmi.reflect.RefEnum re = null;
        return re;
    }

    /**
     * Required by RefObject interface; always returns <code>null</code>.
     * 
     * @param structName the struct's name
     * @param params attributes list of parameters
     * @return <code>null</code>
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(final String structName, final java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
        javax.jmi.reflect.RefStruct rs = null;
        return rs;
    }

    /**
     * copies the first two constructor arguments into a new list
     */
    protected java.util.List correctConstructorArgs(final java.util.List args) {
        // Returns null for null input; otherwise keeps at most the first two arguments in a new
        // list, e.g. [a, b, c] gives [a, b], [a] gives [a] and [] gives [].
        if (args == null) {
            return null;
        }

        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = args.iterator();

        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(null);
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            list.add(i.next());
        }
        return list;
    }

    @Override
    protected void ___getFieldsTransient(final Set transientFields) {
        // Adds the two association field names to the inherited transient set, after whatever
        // entries the superclass has already added.
        super.___getFieldsTransient(transientFields);
        transientFields.add("infoObject"); //$NON-NLS-1$
        transientFields.add("infoObjectOfInfoProvider"); //$NON-NLS-1$
    }
}
