/*
 * Represents one schema object in a metadata repository and exposes three features (description,
 * qualified type name and deploy unit) through the name-based calls refSetValue and refGetValue.
 * Both calls resolve the name to an integer through a static map built on first use, then switch
 * on it to the typed accessor, converting the qualified name between one string and a string
 * array. Cloning binds a new instance to the same repository and copies its id and state.
 * refDelete removes the instance's links and then the instance itself while a repository-wide
 * delete flag is set.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;

public class InfoCubeSchema extends RefObject
   implements Serializable,
              com.sap.ip.mmr.IMMRInstance,
              com.sap.ip.bi.olap.InfoCubeSchema {

    static final long serialVersionUID = 1833612708;

    public InfoCubeSchema() {
        ___init();
    }

    public InfoCubeSchema(IRepository repository) {
       super(repository);
       ___init();
    }

    /**
     * Sets the type metadata: the type name as three segments and its package as two;
     * InfoCubeSchemaClass assigns the same values.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","olap","InfoCubeSchema"};
        ___mofIdMetaObject = "36DAE823-B887-097F-814C-521433CE";
        ___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
    }

    /**
     * The copy is bound to the same repository and takes this object's repository id before
     * ___copy transfers state, so both report the same id.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new InfoCubeSchema(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Returning true makes InfoCubeTimeCharacteristic.refAddLink reject a link across outermost
     * packages when the other end also returns true.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Maps feature name to Integer id; stays null until the first initFeatureConstants call, then
     * is reused by every instance.
     */
    private static transient java.util.Map ___mapFeatureId = null;

    /**
     * These ids are the switch labels in refSetValue and refGetValue, so they must stay distinct
     * and match the map entries.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Built once and shared by all instances. Each value is the constant of the case label that
     * handles the same name in refSetValue and refGetValue.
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
     * Checks run in this order: connection, then a null name (InvalidNameException), then an
     * unknown name (InvalidCallException), and only then is the value cast. Each feature takes a
     * String, so any other value type fails the cast with ClassCastException.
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
     * Uses the same lookup and checks as refSetValue and returns the typed getter's value, or an
     * encoded string for the qualified name.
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
                // Encoding the array into one string gives the form that refSetValue decodes, so a
                // value read here can be written back unchanged.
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
     * No operations are dispatched: after the connection check it returns null for any name and
     * arguments.
     */
    public Object refInvokeOperation( String requestedOperation, java.util.List args ) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    public void ___copy( IMMRInstance otherMMR4Jinstance ) {
        super.___copy( otherMMR4Jinstance );
        if( otherMMR4Jinstance instanceof com.sap.ip.bi.olap.InfoCubeSchema) {
        }
    }

    /**
     * The repository's delete flag is set first and cleared last. The list holds only this object,
     * so the loop skips the recursive refDelete through equals(this) and only removes this
     * object's links; then the instance is removed from its class proxy.
     */
    public void refDelete() {
        ((Repository)get___Repository()).setRefDeleteRunning(true);
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator iterator = null;
        javax.jmi.reflect.RefObject ro = null;
        list.add(this);
        iterator = list.iterator();
        while (iterator.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) iterator.next();
            if ((ro!= null)) {
                if (!ro.equals(this)) ro.refDelete();
                get___Repository().removeAllLinks(ro);
            }
        }
        javax.jmi.reflect.RefClass cls = refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass)cls).deleteInstance(this);
       ((Repository)get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Maps the one language-dependent feature name to all of its texts, as returned by
     * get___Descriptions.
     */
    public java.util.Map get___AllTextsLanguageDependent() {
       java.util.Map map = new java.util.HashMap();
       map.put("___description",get___Descriptions());
       return map;
    }

    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
    }

    public void clearTransientAttributes() {
        super.clearTransientAttributes();
    }

    public java.util.Map get___AttributesValues() {
       java.util.Map map = new java.util.HashMap();
       return map;
    }

}
