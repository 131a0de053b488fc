/*
 * Acts as the class-level factory for schema objects: createInfoCubeSchema builds an
 * InfoCubeSchema on the same repository and registers it there, and the reflective
 * ___createInstance routes to it when no constructor arguments are given. The class object carries
 * the same type metadata, name-to-id feature map and switch dispatch as InfoCubeSchema. Enum and
 * struct lookups return null, and constructor arguments are reduced to an empty list.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.io.Serializable;

public class InfoCubeSchemaClass extends com.sap.ip.mmr.mof14.generic.RefClass
   implements Serializable,
              com.sap.ip.mmr.IMMRInstance,
              com.sap.ip.mmr.mof14.generic.IRefClass,
              com.sap.ip.bi.olap.InfoCubeSchemaClass {

    static final long serialVersionUID = 1239149108;

    public InfoCubeSchemaClass() {
        ___init();
    }

    public InfoCubeSchemaClass(IRepository repository) {
       super(repository);
       ___init();
    }

    /**
     * Connection and singleton checks come first, and the new object is added to the repository
     * before it is returned, so the caller gets a registered instance.
     */
    public com.sap.ip.bi.olap.InfoCubeSchema createInfoCubeSchema() {
        assertConnectionOpen("createInfoCubeSchema");
        ___checkSingleton();
        javax.jmi.reflect.RefObject ro = new com.sap.ip.bi.olap.impl.InfoCubeSchema(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.olap.InfoCubeSchema)ro;
    }
    /**
     * Both flags are false, so the type may have many instances and can be instantiated directly.
     */
    protected boolean isSingleton() {
        return false;
    }
    protected boolean isAbstract() {
        return false;
    }
    /**
     * A null or empty argument list creates a schema through createInfoCubeSchema, which repeats
     * both checks. Any list with at least one element ends in TypeMismatchException, since the
     * type takes no constructor arguments.
     */
    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if (args == null || args.size() < 1) 
            return createInfoCubeSchema();
        else if (args.size() > 0 && args.size() == 0 ) 
            return createInfoCubeSchema();
        else
            throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
    }

    /**
     * Uses the same type name and meta-object id as InfoCubeSchema.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","olap","InfoCubeSchema"};
        ___mofIdMetaObject = "36DAE823-B887-097F-814C-521433CE";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
    }

    /**
     * The copy shares this proxy's repository and id before ___copy transfers state.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new InfoCubeSchemaClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Separate from InfoCubeSchema's map but holding the same three names and ids; it is built on
     * the first initFeatureConstants call.
     */
    private static transient java.util.Map ___mapFeatureId = null;

    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Built once and shared by all instances. Each value is the constant of the matching case label
     * in refSetValue and refGetValue.
     */
    public void initFeatureConstants() {
        if( ___mapFeatureId == null ) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Checks run in this order: connection, null name, unknown name, then the String cast of the
     * value. The qualified name is decoded from one string into an array.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if( featureName == null ) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if( featureId == null ) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        switch( featureId.intValue() ) {
            case ___FeatureID____description:
                set___Description((String)value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String)value);
                break;
        default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Mirrors refSetValue, and the qualified name is encoded back into a single string, so values
     * read and written have the same form.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if( featureName == null ) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if( featureId == null ) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        Object oReturn = null;
        switch( featureId.intValue() ) {
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
        default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /**
     * Returns null for any operation once the connection check passes.
     */
    public Object refInvokeOperation( String requestedOperation, java.util.List args ) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * All copying happens in the superclass call; the type test after it has no effect.
     */
    public void ___copy( IMMRInstance otherMMR4Jinstance ) {
        super.___copy( otherMMR4Jinstance );
        if( otherMMR4Jinstance instanceof com.sap.ip.bi.olap.InfoCubeSchema) {
        }
    }

    /**
     * Always returns null, whatever the names.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
        javax.jmi.reflect.RefEnum re = null;
        return re;
    }

    /**
     * Always returns null, whatever the arguments.
     */
    public javax.jmi.reflect.RefStruct refCreateStruct( String structName, java.util.List params ) throws javax.jmi.reflect.TypeMismatchException {
        javax.jmi.reflect.RefStruct rs = null;
        return rs;
    }

    /**
     * Null stays null, and any other list, whatever it holds, becomes a new empty list, in line
     * with createInfoCubeSchema taking no arguments. For example, a list of two values yields an
     * empty list.
     */
    protected java.util.List correctConstructorArgs( java.util.List args ) {
        if( args==null ) return null;
        java.util.List list = new java.util.ArrayList();
        return list;
    }

}
