/*
 * Acts as the class proxy that creates MultiProvider objects in a metadata repository and answers
 * reflective get, set and create calls for the proxy itself. Both factory methods build a
 * MultiProvider bound to this proxy's repository and register it there, while ___createInstance
 * validates a generic list of 22 positional values and routes it to one of them. The proxy's own
 * reflective features are limited to three names, resolved through a lazily built static map
 * shared by all instances. Every constructor calls ___init to fill the constant identity fields.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.olap.TableDataCategory;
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
 * Class proxy of MultiProvider. Its factory methods create multi providers,
 * optionally with initial values for their attributes.
 */
public class MultiProviderClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.MultiProviderClass {
    /**
     * Fixed serial version so serialized proxies keep a stable identifier under Java
     * serialization.
     */
    static final long serialVersionUID = -1429611154L;

    /**
     * Used without a repository; ___init still fills the constant identity fields.
     */
    public MultiProviderClass(){
        ___init();
    }

    /**
     * Binds the proxy to the repository that new MultiProviders are created in and registered
     * with.
     */
    public MultiProviderClass(IRepository repository) {
        super(repository);
        ___init();
    }
    
    /**
     * Checks that the connection is open and runs the singleton check before building the object.
     * It then adds the object to the repository before the caller receives it.
     */
    public com.sap.ip.bi.olap.MultiProvider createMultiProvider() {
        assertConnectionOpen("createMultiProvider");
        ___checkSingleton();
        RefObject multiProvider = new MultiProvider(get___Repository());
        ___addToRepository(multiProvider);
        
        return (com.sap.ip.bi.olap.MultiProvider) multiProvider;
    }
    
    /**
     * Follows the same steps as the no-argument factory except the open-connection check. It
     * passes all 22 attribute values to the MultiProvider constructor in the order declared here,
     * which is also the positional order ___createInstance expects.
     */
    public com.sap.ip.bi.olap.MultiProvider createMultiProvider(
        final java.lang.String textShort,
        final java.lang.String textLong,
        final TlogoKind tlogo,
        final java.lang.String originalLanguage,
        final boolean generated,
        final java.lang.String contentRelease,
        final java.lang.String contentTimeStamp,
        final java.lang.String componentBct,
        final java.lang.String lastChangeAt,
        final ObjectStatusKind objectStatus,
        final ObjectVersionKind objectVersion,
        final java.lang.String owner,
        final java.lang.String icon,
        final java.lang.String queryElementType,
        final java.lang.String techname,
        final OriginKind origin,
        final java.lang.String name,
        final VisibilityKind visibility,
        final boolean isAbstract,
        final boolean isBiVirtual,
        final TableDataCategory dataCategory,
        final boolean isVirtual) {
        ___checkSingleton();
        RefObject multiProvider = new MultiProvider(get___Repository(),
        textShort,
        textLong,
        tlogo,
        originalLanguage,
        generated,
        contentRelease,
        contentTimeStamp,
        componentBct,
        lastChangeAt,
        objectStatus,
        objectVersion,
        owner,
        icon,
        queryElementType,
        techname,
        origin,
        name,
        visibility,
        isAbstract,
        isBiVirtual,
        dataCategory,
        isVirtual);

        // Registration happens only after construction, so if the constructor throws, nothing is
        // added to the repository.
        ___addToRepository(multiProvider);
        
        return (com.sap.ip.bi.olap.MultiProvider) multiProvider;
    }

    /**
     * MultiProvider is reported as non-singleton here and as non-abstract below; ___checkSingleton
     * runs on every creation path.
     */
    protected boolean isSingleton() {
        return false;
    }
    
    protected boolean isAbstract() {
        return false;
    }
    
    /**
     * Entry point for generic creation. A null or empty list yields a MultiProvider with no
     * initial values; otherwise the list must hold exactly 22 values in the order of the full
     * factory's parameters. All positions are checked in one pass before any value is cast, so a
     * bad element anywhere throws a TypeMismatchException naming the expected class, and nothing
     * is created.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        
        ___checkSingleton();
        
        if (args == null || args.size() < 1) {
            return createMultiProvider();
        }
        else {
            // check type of arguments
            if (args.size() > 0 && args.size() != 22) {
                throw new TypeMismatchException(null, null, null);
            }
            
            Iterator iter = args.iterator();
            Object arg = null;
            // Each check lets null through. A wrong type, such as a String at the third position
            // where a TlogoKind belongs, throws with TlogoKind.class as the expected type.
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof TlogoKind)) {
                throw new TypeMismatchException(TlogoKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            // The fifth position is the generated flag. A null here passes this check but cannot
            // be unboxed in the second pass, so the Boolean positions (5, 19, 20 and 22) need a
            // value; correctConstructorArgs turns nulls there into false.
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean)) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectStatusKind)) {
                throw new TypeMismatchException(ObjectStatusKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof ObjectVersionKind)) {
                throw new TypeMismatchException(ObjectVersionKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof OriginKind)) {
                throw new TypeMismatchException(OriginKind.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) {
                throw new TypeMismatchException(String.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof VisibilityKind)) {
                throw new TypeMismatchException(VisibilityKind.class, null, null);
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
            if (arg != null && !(arg instanceof TableDataCategory)) {
                throw new TypeMismatchException(TableDataCategory.class, null, null);
            }
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean)) {
                throw new TypeMismatchException(Boolean.class, null, null);
            }
            
            // invoke corresponding create method
            
            iter = args.iterator();
            
            final String textShort_ = (String) iter.next();
            final String textLong_ = (String) iter.next();
            final TlogoKind tlogo_ = (TlogoKind) iter.next();
            final String originalLanguage_ = (String) iter.next();
            // Unboxing here is why a Boolean position must not be null when it reaches this point.
            final boolean generated_ = ((Boolean) iter.next()).booleanValue();
            final String contentRelease_ = (String) iter.next();
            final String contentTimeStamp_ = (String) iter.next();
            final String componentBct_ = (String) iter.next();
            final String lastChangeAt_ = (String) iter.next();
            final ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
            final ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
            final String owner_ = (String) iter.next();
            final String icon_ = (String) iter.next();
            final String queryElementType_ = (String) iter.next();
            final String techname_ = (String) iter.next();
            final OriginKind origin_ = (OriginKind) iter.next();
            final String name_ = (String) iter.next();
            final VisibilityKind visibility_ = (VisibilityKind) iter.next();
            final boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
            final boolean isBiVirtual_ = ((Boolean) iter.next()).booleanValue();
            final TableDataCategory dataCategory_ = (TableDataCategory) iter.next();
            final boolean isVirtual_ = ((Boolean) iter.next()).booleanValue();
            
            // Delegates to the full factory, so the object is built and registered the same way as
            // in a direct call.
            return createMultiProvider(
                textShort_,
                textLong_,
                tlogo_,
                originalLanguage_,
                generated_,
                contentRelease_,
                contentTimeStamp_,
                componentBct_,
                lastChangeAt_,
                objectStatus_,
                objectVersion_,
                owner_,
                icon_,
                queryElementType_,
                techname_,
                origin_,
                name_,
                visibility_,
                isAbstract_,
                isBiVirtual_,
                dataCategory_,
                isVirtual_);
        }
    }
    
    /**
     * Sets the constant identity of this proxy: the qualified type name as package path plus type,
     * the meta-object id, and the immediate package path. Both constructors call it.
     */
    private void ___init(){
        // initialize constant fields
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] {"bi","olap","MultiProvider"};
        this.___mofIdMetaObject = "EE9E6B6ED264ECA700CEBF9821B8390E";
        this.___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
    }
    
    /**
     * The copy lives in the same repository and keeps this proxy's MMR id, then takes the
     * remaining state through ___copy.
     */
    public IMMRInstance ___clone(){
        IMMRInstance mmri = new MultiProviderClass(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Always true; code such as MultiProviderInfoObjectMapping.refAddLink reads this flag on
     * IMMRInstance objects to decide whether a closure violation is thrown.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    
    /**
     * Ignores any value, so the meta-object id set in ___init cannot be replaced through this
     * setter.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Ignore for MultiProviderClass
    }
    
    // feature names and ids
    private static transient Map ___mapFeatureId = null;
    
    /**
     * These values must stay distinct and match the switch cases in refSetValue and refGetValue.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
    
    /**
     * Each map value is the constant used by the matching case in refSetValue and
     * refGetValue, so a valid feature name is dispatched to its own case.
     */
    public void initFeatureConstants(){
        // Built only once; later calls find the map already set and return.
        if (___mapFeatureId == null){
            ___mapFeatureId = new HashMap();
            this.___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            this.___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            this.___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }
    
    /**
     * Resolves the feature name through the map and dispatches on it. A null name throws
     * InvalidNameException, and an unknown name such as "name" throws InvalidCallException. Each
     * value is cast to String, so a value of another type throws ClassCastException.
     */
    public void refSetValue(String featureName, Object value){
        assertConnectionOpen("refSetValue(...)");

        if (featureName == null){
            throw new InvalidNameException(featureName);
        }
        
        initFeatureConstants();
        
        Integer featureId = (Integer)this.___mapFeatureId.get(featureName);
        
        if (featureId == null){
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch(featureId.intValue()){
            case ___FeatureID____description: this.set___Description((String)value); break;
            // The type name arrives as one encoded string and is decoded into the string-array
            // form that ___init stores.
            case ___FeatureID____qualifiedNameOfType: this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value)); break;
            case ___FeatureID____deployUnit: this.set___DeployUnit((String)value); break;
            default: throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }
    
    /**
     * Uses the same name checks as refSetValue and returns the stored description, encoded type
     * name or deploy unit.
     */
    public Object refGetValue(String featureName){
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null){
            throw new InvalidNameException(featureName);
        }
        
        initFeatureConstants();
        
        Integer featureId = (Integer)this.___mapFeatureId.get(featureName);
        
        if (featureId == null){
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        
        Object oReturn = null;
        switch(featureId.intValue()){
            case ___FeatureID____description: oReturn = this.get___Description(); break;
            // Turns the stored name array back into a single string with the same Utilities helper
            // whose decode refSetValue uses.
            case ___FeatureID____qualifiedNameOfType: oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType()); break;
            case ___FeatureID____deployUnit: oReturn = this.get___DeployUnit(); break;
            default: throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }
    
    /**
     * Checks the connection, then returns null for every operation name and argument list.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }
    
    /**
     * Copy all relevant attributes from the provided instance.
     * @param other The instance to copy from
     */
    @Override
    public void ___copy(IMMRInstance other) {
        // All copied state comes from the superclass copy.
        super.___copy(other);
        if ((other instanceof com.sap.ip.bi.olap.MultiProvider)) {
            
        }
    }

    /**
     * Returns null for any enum name and literal name.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum refEnum = null;
        
        return refEnum;
    }

    /**
     * Returns null for any struct name and parameter list.
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct refStruct = null;
        
        return refStruct;
    }
    
    /**
     * Copies the constructor arguments, replacing null values of boolean arguments by false.
     * @param args  list with constructor arguments
     * @return list with the corrected constructor arguments
     */
    protected List correctConstructorArgs(List args) {
        // A null list is returned as null rather than as an empty copy.
        if (args == null){ return null; }
        
        // Copies values position by position. A shorter list is copied up to its length, and
        // values after the 22nd are dropped. For example, a 22-element list with null at position
        // 5 comes back with Boolean false there and every other element unchanged.
        List list = new ArrayList();
        Iterator iter = args.iterator();
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        // Position 5 holds the generated flag.
        if (iter.hasNext()) {
            Object value = iter.next();
            if (value == null) {
                list.add(new Boolean(false));
            } else {
                list.add(value);
            }
        }
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {list.add(iter.next());}
        // Position 17 holds the name; a null here stays null, so both branches add the value
        // unchanged.
        if (iter.hasNext()) {
            Object value = iter.next();
            if (value == null) {
                list.add(null);
            } else {
                list.add(value);
            }
        }
        if (iter.hasNext()) {list.add(iter.next());}
        // Positions 19, 20 and 22 are the isAbstract, isBiVirtual and isVirtual flags; each
        // defaults to false when null.
        if (iter.hasNext()) {
            Object value = iter.next();
            if (value == null) {
                list.add(new Boolean(false));
            } else {
                list.add(value);
            }
        }
        if (iter.hasNext()) {
            Object value = iter.next();
            if (value == null) {
                list.add(new Boolean(false));
            } else {
                list.add(value);
            }
        }
        if (iter.hasNext()) {list.add(iter.next());}
        if (iter.hasNext()) {
            Object value = iter.next();
            if (value == null) {
                list.add(new Boolean(false));
            } else {
                list.add(value);
            }
        }
        return list;
    }

    @Override
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("involvedInfoProviders");
        transientFields.add("infoObjectMapping");
    }
}
