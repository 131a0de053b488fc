/*
 * Class proxy that creates DataSourceField instances in an MMR repository and exposes three
 * class-level features by name. Instances are created either directly through the two
 * createDataSourceField overloads or reflectively through ___createInstance. That method
 * type-checks a 15-element argument list and forwards it to the full overload, and
 * correctConstructorArgs can first fill null numeric and flag arguments with 0 and false.
 * refSetValue and refGetValue share a lazily built static map from feature name to integer id and
 * switch on that id. The no-argument creator and the reflective entry points first assert that the
 * repository connection is open.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.HashMap;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefStruct;

public class DataSourceFieldClass 
    extends RefClass 
    implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.DataSourceFieldClass 
{


    /**
     * Fixed serialization id, so serialized instances stay readable as long as this value is
     * unchanged.
     */
    static final long serialVersionUID = -272984317L;

    /**
     * Creates a proxy without a repository; ___init then fills in the type's qualified name,
     * package path and meta-object id.
     */
    public DataSourceFieldClass() {
        
        super();
        ___init();
    }

    /**
     * Binds the proxy to the given repository, which each DataSourceField it creates is also
     * constructed with.
     */
    public DataSourceFieldClass(com.sap.ip.mmr.IRepository repository) {
        
        super(repository);
        ___init();
    }

    /**
     * Creates a DataSourceField with default attribute values in this proxy's repository and
     * registers it there; the connection is checked before anything is constructed.
     */
    public com.sap.ip.bi.whm.DataSourceField createDataSourceField() {
        
        assertConnectionOpen("createDataSourceField");
                                            
        ___checkSingleton();
        
        javax.jmi.reflect.RefObject ro;
        ro = new DataSourceField(get___Repository());
        ___addToRepository(ro);
        return  (com.sap.ip.bi.whm.DataSourceField) ro;
    }

    /**
     * Creates a DataSourceField with all fifteen attribute values and registers it in the
     * repository; ___createInstance forwards here after its type checks, so this parameter order
     * must match the positions it reads.
     */
    public com.sap.ip.bi.whm.DataSourceField createDataSourceField(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, org.omg.cwm.objectmodel.core.ScopeKind ownerScope, org.omg.cwm.objectmodel.core.ChangeableKind changeability, org.omg.cwm.objectmodel.core.Multiplicity multiplicity, org.omg.cwm.objectmodel.core.OrderingKind ordering, org.omg.cwm.objectmodel.core.ScopeKind targetScope, java.lang.String textShort, java.lang.String textLong, int length, int outputLength, boolean lowerCaseAllowed, boolean transfered, boolean keyField, com.sap.ip.bi.whm.DataSourceFieldSelectionType extendedSelectionType) {
        
        ___checkSingleton();
        
        javax.jmi.reflect.RefObject ro;
        ro = new  DataSourceField(get___Repository(),name, visibility, ownerScope, changeability, multiplicity, ordering, targetScope, textShort, textLong, length, outputLength, lowerCaseAllowed, transfered, keyField, extendedSelectionType);
        ___addToRepository(ro);
        return  (com.sap.ip.bi.whm.DataSourceField) ro;
    }

    /**
     * Reports this type as non-singleton; each creator calls ___checkSingleton before constructing
     * an instance.
     */
    protected boolean isSingleton() {
        return false        ;
    }

    protected boolean isAbstract() {
        return false        ;
    }

    /**
     * Reflective creation entry point: a null or empty list builds a default instance, and any
     * other list must hold exactly 15 elements. Example: a 3-element list throws
     * TypeMismatchException, while a 15-element list is checked position by position before any
     * value is cast.
     */
    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
        assertConnectionOpen("___createInstance(...)");
                
        ___checkSingleton();
        
        if (args != null && args.size() >= 1)
        {
             if (args.size() > 0 && args.size() != 15)
                throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
            java.util.Iterator iter;
            java.lang.Object arg = null;
             iter = args.iterator();
             // This first pass only checks types, and a null passes every check, so each position
             // accepts null at this stage.
             arg = iter.next();
             if (arg != null && ! (arg instanceof java.lang.String))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
                throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof org.omg.cwm.objectmodel.core.ScopeKind))
                throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ScopeKind.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof org.omg.cwm.objectmodel.core.ChangeableKind))
                throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ChangeableKind.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof org.omg.cwm.objectmodel.core.Multiplicity))
                throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.Multiplicity.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof org.omg.cwm.objectmodel.core.OrderingKind))
                throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.OrderingKind.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof org.omg.cwm.objectmodel.core.ScopeKind))
                throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ScopeKind.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof java.lang.String))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof java.lang.String))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
            arg = iter.next();
            // Positions 10 and 11 must be Integer and 12 to 14 Boolean because the second pass
            // unboxes them with intValue and booleanValue; correctConstructorArgs replaces null in
            // exactly these positions with 0 or false, so a list passed through it reaches the
            // unboxing without nulls there.
            if (arg != null && ! (arg instanceof java.lang.Integer))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof java.lang.Integer))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.Integer.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof java.lang.Boolean))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof java.lang.Boolean))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof java.lang.Boolean))
                throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && ! (arg instanceof com.sap.ip.bi.whm.DataSourceFieldSelectionType))
                throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSourceFieldSelectionType.class, null, null);
            // A fresh iterator restarts at the first element for the second pass, which casts in
            // the same order the checks used.
            iter = args.iterator();
            java.lang.String name = (java.lang.String) iter.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
            org.omg.cwm.objectmodel.core.ScopeKind ownerScope = (org.omg.cwm.objectmodel.core.ScopeKind) iter.next();
            org.omg.cwm.objectmodel.core.ChangeableKind changeability = (org.omg.cwm.objectmodel.core.ChangeableKind) iter.next();
            org.omg.cwm.objectmodel.core.Multiplicity multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity) iter.next();
            org.omg.cwm.objectmodel.core.OrderingKind ordering = (org.omg.cwm.objectmodel.core.OrderingKind) iter.next();
            org.omg.cwm.objectmodel.core.ScopeKind targetScope = (org.omg.cwm.objectmodel.core.ScopeKind) iter.next();
            java.lang.String textShort = (java.lang.String) iter.next();
            java.lang.String textLong = (java.lang.String) iter.next();
            int length = ((java.lang.Integer) iter.next()).intValue();
            int outputLength = ((java.lang.Integer) iter.next()).intValue();
            boolean lowerCaseAllowed = ((java.lang.Boolean) iter.next()).booleanValue();
            boolean transfered = ((java.lang.Boolean) iter.next()).booleanValue();
            boolean keyField = ((java.lang.Boolean) iter.next()).booleanValue();
            com.sap.ip.bi.whm.DataSourceFieldSelectionType extendedSelectionType = (com.sap.ip.bi.whm.DataSourceFieldSelectionType) iter.next();
            // Delegates to the full overload, so a reflectively created instance gets the same
            // repository registration as a direct call.
            return createDataSourceField(name, visibility, ownerScope, changeability, multiplicity, ordering, targetScope, textShort, textLong, length, outputLength, lowerCaseAllowed, transfered, keyField, extendedSelectionType);
        }
        else
            return createDataSourceField();
    }

    /**
     * Sets the type metadata read by the superclass: the three-part qualified name
     * bi.whm.DataSourceField, its package path and the meta-object id.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","whm","DataSourceField"};
        ___mofIdMetaObject = "AE6B3681-4B22-45F4-20B2-ACBD54B8";
        ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};
    }

    /**
     * Copies by creating a new proxy in the same repository, giving it this proxy's MMR id and
     * then copying the remaining state through ___copy.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        IMMRInstance mmri = new DataSourceFieldClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Marks this proxy as one whose constraint violations are raised; association refAddLink
     * methods consult this flag on IMMRInstance ends when the ends lie in different outermost
     * packages.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores the argument, so the meta-object id set in ___init cannot be replaced through this
     * setter.
     */
    public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
        
    }

    /**
     * Shared by all instances and built on first use by initFeatureConstants; being static and
     * transient it is not serialized and is rebuilt whenever it is null.
     */
    private static transient java.util.Map ___mapFeatureId=null;
    /**
     * Ids used as switch labels in refSetValue and refGetValue; each must match the id registered
     * for its feature name in initFeatureConstants.
     */
    public  static final int ___FeatureID____description = 0;
    public  static final int ___FeatureID____qualifiedNameOfType = 1;
    public  static final int ___FeatureID____deployUnit = 2;

    /**
     * Builds the name-to-id map only while the static map is still null; both reflective accessors
     * call this before every lookup.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            // Map... not instantiated => not yet initialized
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Sets a class-level feature by name: a null name throws InvalidNameException, an unknown name
     * throws InvalidCallException, and a known name casts the value to String. Example:
     * refSetValue("___deployUnit", "x") looks up id 2 and calls set___DeployUnit("x").
     */
    public void refSetValue(java.lang.String featureName, java.lang.Object value) {

        
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        initFeatureConstants();
        java.lang.Integer featureId =
            (java.lang.Integer) ___mapFeatureId.get(featureName);        
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName, null , "refSetValue()");

        switch (featureId.intValue()) {
            case ___FeatureID____description: {
            set___Description((java.lang.String) value);
            break;
            }
            case ___FeatureID____qualifiedNameOfType: {
            // The qualified name arrives as one encoded string and is decoded into the stored
            // array form, the inverse of the encoding refGetValue applies.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
            break;
            }
            case ___FeatureID____deployUnit: {
            set___DeployUnit((java.lang.String) value);
            break;
            }
            default : {
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
            }
        }
    }

    /**
     * Reads a class-level feature by name with the same name checks as refSetValue; the result is
     * null only when the stored feature itself is null.
     */
    public java.lang.Object refGetValue(java.lang.String featureName) {

        
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        
        initFeatureConstants();
        java.lang.Integer featureId =
            (java.lang.Integer) ___mapFeatureId.get(featureName);
        
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName, null , "refGetValue()");

        java.lang.Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description: {
            oReturn = (java.lang.Object) get___Description();
            break;
        }
            
            case ___FeatureID____qualifiedNameOfType: {
            // Encodes the stored qualified-name array into a single string, the same form
            // refSetValue decodes.
            oReturn = (java.lang.Object) Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
        }
            
            case ___FeatureID____deployUnit: {
            oReturn = (java.lang.Object) get___DeployUnit();
            break;
        }
            
            default : {
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
                }
        }
        
        return oReturn;
    }

    /**
     * Checks the connection and then returns null for every operation name and argument list.
     */
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {

        
        assertConnectionOpen("refInvokeOperation(...)");
        Object result = null;
        
        
        return result;
    }

    /**
     * All state copying is done by the superclass copy.
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance  o) {

        
        
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.whm.DataSourceField) {
        }
    }

    /**
     * Returns null for every enumeration name and literal name.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {

        RefEnum re = null;
        return re;
    }

    /**
     * Returns null for every struct name and field list without creating anything.
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {

        RefStruct rs = null;
        return rs;
    }

    /**
     * Normalizes a reflective constructor argument list: a null list gives null, and otherwise up
     * to the first 15 elements are copied in order, with nulls at positions 10 and 11 replaced by
     * Integer 0 and at 12 to 14 by Boolean false. Example: 15 elements with a null length yield
     * the same list with 0 there; a 4-element list yields 4 elements, and elements past the 15th
     * are dropped.
     */
    protected java.util.List correctConstructorArgs(java.util.List args) {

        
        if (args == null)
            return null;
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = args.iterator();
        if (i.hasNext()) {
            // A null name is kept as null, so only the positions backed by primitives receive
            // defaults.
            java.lang.Object o = i.next();
            if (o == null)
                list.add( null);
            else
                list.add( o);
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
            list.add(i.next());
        }
        // Position 10 is length and 11 is outputLength; each becomes 0 when null.
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add( new java.lang.Integer(0));
            else
                list.add( o);
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add( new java.lang.Integer(0));
            else
                list.add( o);
        }
        // Positions 12 to 14 are lowerCaseAllowed, transfered and keyField; each becomes false
        // when null.
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add( new java.lang.Boolean(false));
            else
                list.add( o);
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add( new java.lang.Boolean(false));
            else
                list.add( o);
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add( new java.lang.Boolean(false));
            else
                list.add( o);
        }
        // The 15th element, the selection type, is copied as is; any further elements are never
        // read.
        if (i.hasNext()) {
            list.add(i.next());
        }

        return list;
    }

    /**
     * Adds three field names after the superclass's own entries, so these fields are listed as
     * transient together with the inherited ones.
     */
    protected void ___getFieldsTransient(java.util.Set transientFields) {

        
        super.___getFieldsTransient(transientFields);
        transientFields.add( "unitField");
        transientFields.add( "templateInfoObject");
        transientFields.add( "extendedSelectionType");
    }

}
