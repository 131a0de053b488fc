/*
 * Acts as the class-level factory for Mapping objects in an MMR repository, holding the type's
 * metadata and creating and registering new instances. Callers can build a Mapping with no
 * attributes or with all nineteen attribute values, either directly or through ___createInstance,
 * which checks a positional argument list and then delegates to the matching createMapping
 * overload. correctConstructorArgs fills null boolean positions in such a list with false so the
 * later unboxing succeeds. refSetValue and refGetValue reach three reflective features through a
 * static name-to-id map that is built lazily on first use and shared by every instance.
 */
package com.sap.ip.bi.fastsearchinfrastructure.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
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

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 *        Class with meta information for the Mapping.
 */
public class MappingClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.fastsearchinfrastructure.MappingClass {
    
    static final long serialVersionUID = -2095626902l;

    /**
     * Only fills in the type metadata through ___init; no repository is handed to the base class
     * here.
     */
    public MappingClass() {
        ___init();
    }

    /**
     * Binds this proxy to the repository that new Mapping objects are created in and added to.
     */
    public MappingClass(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     *        Creates an instance of the Mapping class.
     * @return           com.sap.ip.bi.fastsearchinfrastructure.Mapping
     */
    public com.sap.ip.bi.fastsearchinfrastructure.Mapping createMapping() {
        // The connection check runs before anything is created, so a closed connection fails
        // without touching the repository.
        assertConnectionOpen("createMapping"); //$NON-NLS-1$
        
        // Runs the base class's singleton check; isSingleton below returns false for this class.
        ___checkSingleton();
        
        // The new object is built against this proxy's repository and registered through
        // ___addToRepository before the caller receives it.
        RefObject ref = new Mapping(get___Repository());

        ___addToRepository(ref);
        
        return (com.sap.ip.bi.fastsearchinfrastructure.Mapping) ref;
    }

    /**
     * Parameters follow the same order that ___createInstance checks and unpacks, positions 1 to
     * 19. Unlike the no-argument overload, this one does not call assertConnectionOpen itself;
     * ___createInstance checks the connection before delegating here.
     */
    public com.sap.ip.bi.fastsearchinfrastructure.Mapping createMapping(String name, VisibilityKind visibility, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, boolean isAbstract) {
        ___checkSingleton();
        
        RefObject ref = new Mapping(get___Repository(), name, visibility, textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, isAbstract);

        ___addToRepository(ref);
        
        return (com.sap.ip.bi.fastsearchinfrastructure.Mapping) ref;
    }

    /**
     * Returning false lets the proxy create any number of Mapping instances.
     */
    protected boolean isSingleton() {
        return false;
    }

    /**
     * Refers to the proxy class being instantiable, not to the isAbstract attribute passed into
     * createMapping.
     */
    protected boolean isAbstract() {

        return false;
    }

    /**
     * A null or empty list gives an attribute-less Mapping. Any other size except 19 throws
     * TypeMismatchException, so a 3-element list fails before any element is read. Each element
     * may be null or must match the declared type of its position, otherwise the exception names
     * the expected class.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)"); //$NON-NLS-1$

        ___checkSingleton();

        if (null == args || args.size() < 1) {
            return this.createMapping();
        }

        // The size() > 0 test is always true at this point because the empty case has already
        // returned.
        if (args.size() > 0 && (args.size() != 19)){
            throw new TypeMismatchException(null, null, null);
        }

        Iterator it = args.iterator();
        Object element = null;
         // check Attribute Parameter 1
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 2
        element = it.next();
        if (null != element && !(element instanceof VisibilityKind)) {
            throw new TypeMismatchException(VisibilityKind.class, null, null);
        }
         // check Attribute Parameter 3
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 4
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 5
        element = it.next();
        if (null != element && !(element instanceof TlogoKind)) {
            throw new TypeMismatchException(TlogoKind.class, null, null);
        }
         // check Attribute Parameter 6
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 7
        element = it.next();
        if (null != element && !(element instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }
         // check Attribute Parameter 8
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 9
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 10
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 11
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 12
        element = it.next();
        if (null != element && !(element instanceof ObjectStatusKind)) {
            throw new TypeMismatchException(ObjectStatusKind.class, null, null);
        }
         // check Attribute Parameter 13
        element = it.next();
        if (null != element && !(element instanceof ObjectVersionKind)) {
            throw new TypeMismatchException(ObjectVersionKind.class, null, null);
        }
         // check Attribute Parameter 14
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 15
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 16
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 17
        element = it.next();
        if (null != element && !(element instanceof String)) {
            throw new TypeMismatchException(String.class, null, null);
        }
         // check Attribute Parameter 18
        element = it.next();
        if (null != element && !(element instanceof OriginKind)) {
            throw new TypeMismatchException(OriginKind.class, null, null);
        }
         // check Attribute Parameter 19
        element = it.next();
        if (null != element && !(element instanceof Boolean)) {
            throw new TypeMismatchException(Boolean.class, null, null);
        }

        // A fresh iterator restarts at the first element. Because every element was type-checked
        // above, the casts that follow cannot throw ClassCastException.
        it = args.iterator();
        String name_ = (String) it.next();
        VisibilityKind visibility_ = (VisibilityKind) it.next();
        String textShort_ = (String) it.next();
        String textLong_ = (String) it.next();
        TlogoKind tlogo_ = (TlogoKind) it.next();
        String originalLanguage_ = (String) it.next();
        // Unboxing needs a non-null Boolean at position 7; correctConstructorArgs substitutes
        // false for a null in this position, and likewise at position 19.
        boolean generated_ = ((Boolean) it.next()).booleanValue();
        String contentRelease_ = (String) it.next();
        String contentTimeStamp_ = (String) it.next();
        String componentBct_ = (String) it.next();
        String lastChangeAt_ = (String) it.next();
        ObjectStatusKind objectStatus_ = (ObjectStatusKind) it.next();
        ObjectVersionKind objectVersion_ = (ObjectVersionKind) it.next();
        String owner_ = (String) it.next();
        String icon_ = (String) it.next();
        String queryElementType_ = (String) it.next();
        String techname_ = (String) it.next();
        OriginKind origin_ = (OriginKind) it.next();
        boolean isAbstract_ = ((Boolean) it.next()).booleanValue();
        return this.createMapping(name_, visibility_, textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, isAbstract_);
    }

    /**
     * Sets the inherited metadata fields read by the base class. The qualified type name is the
     * package path bi, FastSearchInfrastructure followed by the type name Mapping.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0"; //$NON-NLS-1$
        ___qualifiedNameOfType = new String[] { "bi", "FastSearchInfrastructure", "Mapping" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ___mofIdMetaObject = "BFAB0D7F-F6F0-4F5E-38B9-EE6EBFC7"; //$NON-NLS-1$
        ___qualifiedNameImmediatePackage = new String[] { "bi", "FastSearchInfrastructure" }; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * The copy is a new proxy on the same repository that takes over this object's MMR id, after
     * which ___copy transfers the remaining state.
     */
    public IMMRInstance ___clone() {
        IMMRInstance cloned = new MappingClass(get___Repository());
        cloned.setMmrId(this.getMmrId());
        cloned.___copy(this);
        return cloned;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    
    /**
     * The incoming value is ignored, so the metaobject id assigned in ___init cannot be changed.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // read only
    }
    
    /**
     * Static and shared by all instances, null until initFeatureConstants first runs, and excluded
     * from serialization by transient.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * These ids are both the values stored in ___mapFeatureId and the case labels of the switches
     * below, so each pair must stay equal.
     */
    public static final int ___FeatureID____description = 0;

    public static final int ___FeatureID____qualifiedNameOfType = 1;

    public static final int ___FeatureID____deployUnit = 2;

    /*
     * HELPER METHODS: FEATURE CONSTANTS, SMOF ACCESS
     */
    public void initFeatureConstants() {
       if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description)); //$NON-NLS-1$
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType)); //$NON-NLS-1$
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit)); //$NON-NLS-1$
       } 
    }

    /**
     * A null name throws InvalidNameException, and a name missing from the map throws
     * InvalidCallException. For example, "___deployUnit" maps to 2 and calls set___DeployUnit. The
     * value is cast to String in every case, so a value of another type raises ClassCastException.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)"); //$NON-NLS-1$
        if (null == featureName) {
            throw new InvalidNameException(featureName);
        }
        // Must run before the lookup because the static map starts out null.
        initFeatureConstants();
        Integer i = (Integer)___mapFeatureId.get(featureName);
        if (null == i) {
            throw new InvalidCallException(featureName, null , "refSetValue()");
        }
        
        switch (i.intValue()) {
            case ___FeatureID____description:
                set___Description((java.lang.String) value);
                break;
            // Here the value arrives as one encoded string and is decoded into the name array kept
            // by the base class. refGetValue encodes it back again, so a value read with
            // refGetValue can be passed unchanged to refSetValue.
            case ___FeatureID____qualifiedNameOfType:
	                // encoded name in value!
	                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
	                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((java.lang.String) value);
                break;
            default:
                throw new InvalidCallException(featureName, null , "refSetValue()");
        } // end switch 
    }

    /**
     * Uses the same name checks and id lookup as refSetValue, and returns the current value of the
     * chosen feature.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)"); //$NON-NLS-1$
        if (null == featureName) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer i = (Integer)___mapFeatureId.get(featureName);
        if (null == i) {
            throw new InvalidCallException(featureName, null , "refGetValue()");
        }
        
        Object oReturn = null;
        
        switch (i.intValue()) {
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
	                // returns the encoded name
	                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
            default:
                throw new InvalidCallException(featureName, null , "refSetValue()");
        } // end switch 
        return oReturn;
    }
    
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)"); //$NON-NLS-1$
        
        return null;
    }
    
    /**
     * Copies a given source object into this object
     * @param o
     *            the object that is the source for the copy operation
     */
    @Override
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.fastsearchinfrastructure.Mapping) {            
        }        
        
    }
    
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }
    
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
       RefStruct rs = null;
       return rs;
    }
    
    /**
     * A null list gives null. Otherwise the method builds a new list by copying elements in order,
     * for at most 19 positions, so shorter lists are copied as far as they go and anything beyond
     * the nineteenth element is dropped. Example: a 19-element list with null at position 7 comes
     * back with Boolean false at index 6 and every other element unchanged.
     */
    protected List correctConstructorArgs(List args) {
        if (args == null) {
            return null;
        } 
        else {
            List result = new ArrayList();                
            Iterator iter = args.iterator();
            
            // Position 1 (name) is copied as it is, including a null value.
            if (iter.hasNext()) {
                Object val = iter.next();
                if (val == null) {
                    result.add(null);
                } 
                else {
                    result.add(val);
                }
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            // Position 7 is the generated flag. A null here becomes false so that the booleanValue
            // call in ___createInstance has a value to unbox.
            if (iter.hasNext()) {
                Object val = iter.next();
                if (val == null) {
                    result.add(new Boolean(false));
                } 
                else {
                    result.add(val);
                }
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            if (iter.hasNext()) {
                result.add(iter.next());
            }
            
            // Position 19 is the isAbstract flag and gets the same null-to-false default as
            // position 7.
            if (iter.hasNext()) {
                Object val = iter.next();
                if (val == null) {
                    result.add(new Boolean(false));
                } 
                else {
                    result.add(val);
                }
            }
                    
            // The result is always a new list; the caller's list is not modified.
            return result;
        }
    }
}
