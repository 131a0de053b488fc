/*
 * A reflective factory that creates TlogoObjectType instances and registers them in the
 * repository. There is a no-argument creator and a 17-argument creator. ___createInstance takes a
 * generic argument list, checks each position's type, unboxes the values and calls the 17-argument
 * creator. refSetValue and refGetValue read and write three class-level attributes by name, using
 * a lazily built static map from names to switch constants. correctConstructorArgs puts defaults
 * in place of nulls in an argument list, position by position, in the same 17-position order.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespacePatternKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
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
 * TlogoObjectType class factory
 */
public class TlogoObjectTypeClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.TlogoObjectTypeClass {

    /**
     * Serialized forms depend on this value, so changing it stops earlier serialized instances
     * from being read back.
     */
    static final long serialVersionUID = 442052576L;

    public TlogoObjectTypeClass() {
    	super();
        ___init();
    }

    public TlogoObjectTypeClass(IRepository repository) {
    	super(repository);
        ___init();
    }




//
// begin createType implementation
//
public com.sap.ip.bi.core.TlogoObjectType createTlogoObjectType() {

    // Fails before anything is built if the connection is closed.
    assertConnectionOpen("createTlogoObjectType");

    ___checkSingleton();
    // A new instance gets the factory's repository and only becomes visible there after
    // ___addToRepository.
    RefObject ro = new TlogoObjectType(get___Repository());
    ___addToRepository(ro);
    return (com.sap.ip.bi.core.TlogoObjectType) ro;
}

public com.sap.ip.bi.core.TlogoObjectType createTlogoObjectType(String name,
                                                                                  VisibilityKind visibility,
                                                                                  boolean isAbstract,
                                                                                  boolean hasModifiedVersion,
                                                                                  boolean hasDeliveryVersion,
                                                                                  boolean hasApplicationSpecificFunctionality,
                                                                                  boolean changeableInProductiveSystem,
                                                                                  boolean requiringAdditionalObjects,
                                                                                  boolean tenantSpecific,
                                                                                  int lowerLength,
                                                                                  int upperLength,
                                                                                  int upperNamespaceLength,
                                                                                  int upperPartnerNamespaceLength,
                                                                                  String description,
                                                                                  NamespacePatternKind namespacePatternType,
                                                                                  Collection sharedNamespace,
                                                                                  boolean appendable) {
    // Unlike the no-argument creator, this one runs no assertConnectionOpen check of its own. It
    // passes every value straight to the TlogoObjectType constructor, in declaration order.
    ___checkSingleton();
    RefObject ro = new TlogoObjectType(get___Repository(), 
                                                                     name,
                                                                     visibility,
                                                                     isAbstract,
                                                                     hasModifiedVersion,
                                                                     hasDeliveryVersion,
                                                                     hasApplicationSpecificFunctionality,
                                                                     changeableInProductiveSystem,
                                                                     requiringAdditionalObjects,
                                                                     tenantSpecific,
                                                                     lowerLength,
                                                                     upperLength,
                                                                     upperNamespaceLength,
                                                                     upperPartnerNamespaceLength,
                                                                     description,
                                                                     namespacePatternType,
                                                                     sharedNamespace,
                                                                     appendable);
    ___addToRepository(ro);
    return (com.sap.ip.bi.core.TlogoObjectType) ro;
}

/**
 * Both flags are false: the type is concrete and not limited to one instance.
 */
protected boolean isSingleton() {
    return false;
}

protected boolean isAbstract() {
    return false;
}

protected RefObject ___createInstance(List args) {
    assertConnectionOpen("___createInstance(...)");
    
    ___checkSingleton();

    // A null or empty list gives a default instance, the same as createTlogoObjectType().
    if (args == null || args.size() < 1) {
       	return createTlogoObjectType();
    }
    else if (args.size() > 0 && args.size() != 17) {
        throw new TypeMismatchException(null, null, null);
    }
    // First pass checks types only; nulls pass here. Because every position is checked before any
    // cast, a wrong type surfaces as TypeMismatchException naming the expected class instead of a
    // ClassCastException partway through.
    Iterator iter = args.iterator();
    java.lang.Object arg = null;

    // Position 0, the name, must be a String.
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof VisibilityKind)) {
        throw new TypeMismatchException(VisibilityKind.class, null, null);
    }
    // Positions 2 to 8 are the seven Boolean flags, from isAbstract through tenantSpecific.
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
    arg = iter.next();
    if (arg != null && !(arg instanceof Boolean)) {
        throw new TypeMismatchException(Boolean.class, null, null);
    }
    // Positions 9 to 12 are the four Integer lengths, from lowerLength through
    // upperPartnerNamespaceLength.
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.Integer)) {
        throw new TypeMismatchException(java.lang.Integer.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.Integer)) {
        throw new TypeMismatchException(java.lang.Integer.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.Integer)) {
        throw new TypeMismatchException(java.lang.Integer.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof java.lang.Integer)) {
        throw new TypeMismatchException(java.lang.Integer.class, null, null);
    }
    // Positions 13 to 16 are description (String), namespacePatternType, sharedNamespace
    // (Collection) and appendable (Boolean).
    arg = iter.next();
    if (arg != null && !(arg instanceof String)) {
        throw new TypeMismatchException(String.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof NamespacePatternKind)) {
        throw new TypeMismatchException(NamespacePatternKind.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof Collection)) {
        throw new TypeMismatchException(Collection.class, null, null);
    }
    arg = iter.next();
    if (arg != null && !(arg instanceof Boolean)) {
        throw new TypeMismatchException(Boolean.class, null, null);
    }

    // Second pass starts over on a new iterator and converts each position into the matching
    // creator parameter; Boolean and Integer positions are unboxed here.
    iter = args.iterator();
    String name_ = (String) iter.next();
    VisibilityKind visibility_ = (VisibilityKind) iter.next();
    boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
    boolean hasModifiedVersion_ = ((Boolean) iter.next()).booleanValue();
    boolean hasDeliveryVersion_ = ((Boolean) iter.next()).booleanValue();
    boolean hasApplicationSpecificFunctionality_ = ((Boolean) iter.next()).booleanValue();
    boolean changeableInProductiveSystem_ = ((Boolean) iter.next()).booleanValue();
    boolean requiringAdditionalObjects_ = ((Boolean) iter.next()).booleanValue();
    boolean tenantSpecific_ = ((Boolean) iter.next()).booleanValue();
    int lowerLength_ = ((java.lang.Integer) iter.next()).intValue();
    int upperLength_ = ((java.lang.Integer) iter.next()).intValue();
    int upperNamespaceLength_ = ((java.lang.Integer) iter.next()).intValue();
    int upperPartnerNamespaceLength_ = ((java.lang.Integer) iter.next()).intValue();
    String description_ = (String) iter.next();
    NamespacePatternKind namespacePatternType_ = (NamespacePatternKind) iter.next();
    Collection sharedNamespace_ = (Collection) iter.next();
    boolean appendable_ = ((Boolean) iter.next()).booleanValue();
    // The arguments go in the same order as they were checked, so both passes and the creator
    // signature must stay in step.
    return createTlogoObjectType(name_,
                                      visibility_,
                                      isAbstract_,
                                      hasModifiedVersion_,
                                      hasDeliveryVersion_,
                                      hasApplicationSpecificFunctionality_,
                                      changeableInProductiveSystem_,
                                      requiringAdditionalObjects_,
                                      tenantSpecific_,
                                      lowerLength_,
                                      upperLength_,
                                      upperNamespaceLength_,
                                      upperPartnerNamespaceLength_,
                                      description_,
                                      namespacePatternType_,
                                      sharedNamespace_,
                                      appendable_);
}

//
// end createType implementation
//



    private void ___init() {
        // Describes the TlogoObjectType instances this factory creates, not the factory itself.
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String [] {"bi","core","TlogoObjectType"};
        ___mofIdMetaObject = "41D6A5AD-8BF0-4223-315C-9DF820AF";
        ___qualifiedNameImmediatePackage = new String[] {"bi","core"};
    }

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IMMRInstance#___clone()
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri;
        // The copy is bound to the same repository and gets the same MMR id before the state is
        // copied.
        mmri = new TlogoObjectTypeClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }


    /**
     * refAddLink in the associations reads this flag when it checks a link between objects from
     * different outermost packages.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Ignores its argument, so the id set in ___init cannot be replaced afterwards.
        ;
    }


    /**
     * This map is built once on first use and shared by all instances. Its names map to the
     * ___FeatureID constants, and refSetValue and refGetValue switch on the same constants, so
     * all three change together.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * Switch labels for refSetValue and refGetValue; the values must stay distinct and match the
     * map entries.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    public void initFeatureConstants() {
        // The map is built only when still null, so later calls reuse the first map for all
        // instances.
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * re-Set the value of a named attribute.
     * Sets the value of the attribute identified by <var>featureName</var>.
     *
     * The supplied new attribute value must be compatible
     * with the attribute`s type.
     *
     * @param featureName the name of the attribute
     * @param value the attribute`s new value
     * @throws javax.jmi.reflect.InvalidNameException thrown if featureName is null.
     * @throws javax.jmi.reflect.InvalidCallException thrown if featureName does not correspond
     *         to a known attribute.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // The map must be in place before the lookup, because it is static and starts as null.
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        // A name missing from the map, such as "foo", gets null here and is refused before the
        // switch.
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
        case ___FeatureID____description:
            set___Description((String) value);
            break;
        case ___FeatureID____qualifiedNameOfType:
            // The qualified name arrives in its encoded string form and is decoded into the name
            // parts that set___QualifiedNameOfType takes.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
            break;
        case ___FeatureID____deployUnit:
            set___DeployUnit((String) value);
            break;
        default:
            // Only reached if the map holds an id that has no case here.
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Retrieves the value of a named attribute.
     *
     * Returns the value of the attribute identified by <var>featureName</var>.
     *
     * If the supplied featureName does not correspond to a known attribute,
     * an exception will be thrown.
     *
     * @param featureName the name of the attribute
     * @return The Value of the attribute
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        // Same lookup as refSetValue; for example, "___description" maps to 0 and returns
        // get___Description().
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        java.lang.Object oReturn = null;
        switch (featureId.intValue()) {
        case ___FeatureID____description:
            oReturn = get___Description();
            break;
        case ___FeatureID____qualifiedNameOfType:
            // The reverse of refSetValue: the stored name parts are encoded back into a single
            // string.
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

    /**
     * Checks that the connection is open and always returns null.
     *
     * @return null
     * @param requestedOperation is the name of the requested operation
     * @param args is the set of arguments (if any) to be passed in the call
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args)
        throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }



    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        // Runs after the base-class copy; the type-specific branch is empty, so no more fields are
        // copied.
        if (o instanceof com.sap.ip.bi.core.TlogoObjectType) {
            ;
        }
    }


    /**
     * Returns null for every enumName and name.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;

        return re;
    }

    public RefStruct refCreateStruct(String structName, List params)
        throws TypeMismatchException {
        // Returns null for every structName and params, without creating a struct.
        RefStruct rs = null;

        return rs;
    }
    protected List correctConstructorArgs(List args) {
        // A null list is passed through as null instead of being filled with defaults.
        if (args == null) {
            return null;
        }
        // Builds a new list in the same 17-position order as ___createInstance. Each position is
        // read only if the input still has an element, so a 5-element input gives 5 elements and
        // anything past position 16 is dropped.
        List list = new ArrayList();

        Iterator i = args.iterator();
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // name
            if (o == null) {
                // A null name is kept as null; only Boolean and Integer positions get defaults.
                list.add(null);
            } else {
                list.add(o);
            }

        }
        // Visibility (position 1) is copied as it is, including null.
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // isAbstract
            if (o == null) {
                // A null Boolean flag becomes false; for example, [name, vis, null, ...] becomes
                // [name, vis, false, ...].
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // hasModifiedVersion
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // hasDeliveryVersion
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // hasApplicationSpecificFunctionality
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // changeableInProductiveSystem
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // requiringAdditionalObjects
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // tenantSpecific
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // lowerLength
            if (o == null) {
                // A null Integer length becomes 0, so the later unboxing in ___createInstance has
                // a value to read.
                list.add(new java.lang.Integer(0));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // upperLength
            if (o == null) {
                list.add(new java.lang.Integer(0));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // upperNamespaceLength
            if (o == null) {
                list.add(new java.lang.Integer(0));
            } else {
                list.add(o);
            }

        }
        if (i.hasNext()) {
            java.lang.Object o = i.next(); // upperPartnerNamespaceLength
            if (o == null) {
                list.add(new java.lang.Integer(0));
            } else {
                list.add(o);
            }

        }
        // Positions 13 to 15 (description, namespacePatternType, sharedNamespace) are copied as
        // they are, nulls included.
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
            java.lang.Object o = i.next(); // appendable
            if (o == null) {
                // A null appendable becomes false, the last of the 17 positions.
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }

        }



        return list;
    }


    protected void ___getFieldsTransient(Set transientFields) {
        // The base class adds its own names first; these five field names are added to the
        // transient set as well.
        super.___getFieldsTransient(transientFields);
        transientFields.add("namespacePatternType");
        transientFields.add("tlogoImplementation");
        transientFields.add("tlogoCollectionImplementation");
        transientFields.add("primaryTable");
        transientFields.add("textTable");
    }

}
