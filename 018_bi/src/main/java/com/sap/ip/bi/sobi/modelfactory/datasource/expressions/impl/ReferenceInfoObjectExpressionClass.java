/*
 * Acts as the factory and class-level reflective object for the expression type. Both create
 * methods ask the repository to build an instance by type path, register it with
 * ___addToRepository and return it cast to the expression interface. ___createInstance is the
 * generic entry point: it checks a raw argument list and routes it to the no-argument or the
 * four-argument creator, while correctConstructorArgs trims a list to at most four entries.
 * Reflective get and set cover only three inherited features, through a lazily built static table
 * kept apart from the instance type's table.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;

public class ReferenceInfoObjectExpressionClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionClass

{
       static final long serialVersionUID = -2144440440L;
    public ReferenceInfoObjectExpressionClass() { 
         ___init();
    }
    public ReferenceInfoObjectExpressionClass(com.sap.ip.mmr.IRepository repository) { 
         super(repository); 
         ___init(); 
    }
   /**
    * Creates an instance with all attributes unset by passing an empty argument list, after the
    * open-connection and singleton checks.
    */
   public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression createReferenceInfoObjectExpression() {
        assertConnectionOpen("createReferenceInfoObjectExpression");
        ___checkSingleton();
        java.lang.String[] classname = new java.lang.String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReferenceInfoObjectExpression"};
        java.util.List args = new java.util.ArrayList();
        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionImpl", classname, args, false);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) ro;
    }
    /**
     * Passes the four values in the constructor order body, language, name, log entry id. This
     * order must match the one ___createInstance reads.
     */
    public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression createReferenceInfoObjectExpression(java.lang.String body, java.lang.String language, java.lang.String name, java.lang.String logEntryId) {
        ___checkSingleton();
        java.lang.String[] classname = new java.lang.String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReferenceInfoObjectExpression"};
        java.util.List args = new java.util.ArrayList();
        args.add(body); 
        args.add(language); 
        args.add(name); 
        args.add(logEntryId); 
        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionImpl", classname, args, false);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) ro;
    }
    /**
     * Reports false here, and isAbstract below also reports false, for the type handled by
     * ___checkSingleton and the create methods.
     */
    protected boolean isSingleton() {
        return false;
    }
    protected boolean isAbstract() {
        return false;
    }
    /**
     * A null or empty list creates a blank instance, and any size other than four throws
     * TypeMismatchException. Each of the four entries must be null or a String. For example, ("b",
     * null, "n", "id") creates an instance with language null. A two-entry list throws before any
     * entry is inspected, and an Integer in first place throws with String as the expected type.
     */
    protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if (args == null || (args != null && args.size() < 1)) { return createReferenceInfoObjectExpression(); }
        if (args.size() > 0 && args.size() != 4) { throw new javax.jmi.reflect.TypeMismatchException(null, null, null); }
        java.util.Iterator iter = args.iterator();
        java.lang.Object arg = null;
        arg = iter.next();
        if (arg != null && ((arg instanceof String) == false)) {
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && ((arg instanceof String) == false)) {
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && ((arg instanceof String) == false)) {
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
        arg = iter.next();
        if (arg != null && ((arg instanceof String) == false)) {
            throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
        }
        // A fresh iterator rereads the list from the start. The casts below cannot fail, because
        // every entry was checked above.
        iter = args.iterator();
        java.lang.String body_ = (java.lang.String) iter.next();
        java.lang.String language_ = (java.lang.String) iter.next();
        java.lang.String name_ = (java.lang.String) iter.next();
        java.lang.String logEntryId_ = (java.lang.String) iter.next();
        return createReferenceInfoObjectExpression(body_, language_, name_, logEntryId_);
    }
    /**
     * Uses the same type path and metaobject id as the instance type, so both objects describe the
     * same metamodel type.
     */
    private void ___init() { 
         ___generatorVersion = "2.4.0";
         ___qualifiedNameOfType = new java.lang.String[]  { "Sobi","ModelFactory","DataSource","Expressions","ReferenceInfoObjectExpression"};
         ___mofIdMetaObject = "FA650AB3-D3CD-4758-0A55-D4F7C571";
         ___qualifiedNameImmediatePackage = new java.lang.String[] { "Sobi","ModelFactory","DataSource","Expressions" };
    }
    /**
     * Clones into a new class object on the same repository, carrying over the MMR id before
     * ___copy runs.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() { 
        com.sap.ip.mmr.IMMRInstance mmri = new ReferenceInfoObjectExpressionClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri; 
    }
    public boolean throwsConstraintViolations()  { return true; }
    public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {}
    /**
     * Separate from the instance type's table. IDs 0 to 2 here name only the inherited
     * description, qualified type name and deploy unit.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    public final static int ___FeatureID____description = 0;
    public final static int ___FeatureID____qualifiedNameOfType = 1;
    public final static int ___FeatureID____deployUnit = 2;
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
         }
     }
    /**
     * Only the three inherited features can be set here. Attribute names such as "body" are absent
     * from this table and throw InvalidCallException.
     */
    public void refSetValue(java.lang.String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) { throw new javax.jmi.reflect.InvalidNameException(featureName); }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"); }
        switch (featureId.intValue())
        {
            case ___FeatureID____description: {
                set___Description((java.lang.String) value);
            }
            break;
            case ___FeatureID____qualifiedNameOfType: {
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
            }
            break;
            case ___FeatureID____deployUnit: {
                set___DeployUnit((java.lang.String) value);
            }
            break;
            default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }
    /**
     * Uses the same lookup as refSetValue; the qualified type name comes back encoded as one
     * string.
     */
    public java.lang.Object refGetValue(java.lang.String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) { throw new javax.jmi.reflect.InvalidNameException(featureName); }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (null == featureId) { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()"); }
        java.lang.Object oReturn = null;
        switch (featureId.intValue())
        {
            case ___FeatureID____description: { 
                oReturn = get___Description();
            }
            break;
            case ___FeatureID____qualifiedNameOfType: { 
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            }
            break;
            case ___FeatureID____deployUnit: { 
                oReturn = get___DeployUnit();
            }
            break;
            default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }
    /**
     * No operations are defined at class level, so the result is null.
     */
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
        throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }
    /**
     * Only the superclass copy has an effect, because the type check copies no fields: this object
     * holds no attributes.
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpression) {
        }
    }
    /**
     * Returns null for any enum request; refCreateStruct below likewise returns null for any
     * struct.
     */
    public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
    javax.jmi.reflect.RefEnum re = null;
return re; }
    public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
        throws javax.jmi.reflect.TypeMismatchException {
    javax.jmi.reflect.RefStruct rs = null;
return rs; }
    /**
     * Returns null for a null list. Otherwise it builds a new list in the same order without
     * changing the input, so six entries yield the first four and two entries yield both.
     */
    protected List correctConstructorArgs(List args) {
       if (args == null)
            return null;
       List list = new ArrayList();
       // keeps at most the first four arguments
       Iterator i = args.iterator();
       if (i.hasNext())
            list.add(i.next());
       if (i.hasNext())
            list.add(i.next());
       if (i.hasNext())
            list.add(i.next());
       if (i.hasNext())
            list.add(i.next());
         return list;
   }
}
