/*
 * Builds Structure objects inside a metadata repository and registers each new one there, either
 * blank or filled from 19 attribute values. Callers can use the typed createStructure overloads
 * directly, or the generic path ___createInstance. That path type-checks a 19-element list
 * position by position and then hands the values to the full overload. correctConstructorArgs
 * normalises such a list beforehand by filling defaults for the two boolean slots. The reflective
 * getters and setters resolve three class-level feature names to numeric ids through one lazily
 * built static map that all instances share.
 */
package com.sap.ip.bi.bex.impl;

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
 * isSingleton and isAbstract both return false, so one instance of this class can keep creating
 * any number of Structure objects.
 */
public class StructureClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.StructureClass{

    static final long serialVersionUID = 670943205L;

    /**
     * Both constructors end with ___init, so the type name, package path and meta-object id are
     * set whichever constructor is used.
     */
    public StructureClass() {
        ___init();
    }

    public StructureClass(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Runs the connection and singleton checks, then creates an empty Structure on this class's
     * repository and adds it to that repository before returning it, so the caller gets an object
     * that is already registered.
     */
    public com.sap.ip.bi.bex.Structure createStructure() {
        assertConnectionOpen("createStructure");
        ___checkSingleton();

        RefObject structure = new com.sap.ip.bi.bex.impl.Structure(get___Repository());
        ___addToRepository(structure);
        
        return (com.sap.ip.bi.bex.Structure) structure;
    }

    /**
     * Passes the 19 values unchanged, in declared order, to the Structure constructor and then
     * registers the result. The same order is assumed by ___createInstance and
     * correctConstructorArgs, so all three must change together if an attribute is added or moved.
     */
    public com.sap.ip.bi.bex.Structure createStructure(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
        ___checkSingleton();
        
        RefObject structure = new com.sap.ip.bi.bex.impl.Structure(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
        ___addToRepository(structure);

        return (com.sap.ip.bi.bex.Structure) structure;
    }

    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        
        return false;
    }

    /**
     * Generic creation entry point that takes an untyped argument list. A null or empty list
     * yields a blank Structure; any other list must hold exactly 19 values whose types match the
     * full createStructure overload.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if (args != null && args.size() >= 1) {
            // Any non-empty list whose size is not 19 is rejected before a single element is read.
            // For example, an 18-element list throws TypeMismatchException with no expected type
            // given.
            if (args.size() > 0 && args.size() != 19) { throw new TypeMismatchException(null, null, null); }
            // First pass: checks every position without casting, so a bad value anywhere fails
            // before anything is created. Null is accepted at every position. A String in position
            // 3, for example, throws TypeMismatchException naming TlogoKind.
            Iterator iter = args.iterator();
            Object arg = null;
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof TlogoKind)) { throw new TypeMismatchException(TlogoKind.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            // Position 5 (generated) must hold a Boolean, and in practice a non-null one, because
            // the second pass unboxes it into a primitive boolean.
            if (arg != null && ! (arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof ObjectStatusKind)) { throw new TypeMismatchException(ObjectStatusKind.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof ObjectVersionKind)) { throw new TypeMismatchException(ObjectVersionKind.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof OriginKind)) { throw new TypeMismatchException(OriginKind.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof VisibilityKind)) { throw new TypeMismatchException(VisibilityKind.class, null, null); } 
            arg = iter.next();
            if (arg != null && ! (arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); } 
            
            // Second pass: a fresh iterator re-reads the same 19 values and casts them. The checks
            // above guarantee that every non-null value has the right type for its cast.
            iter = args.iterator();
            String    textShort_ = (String) iter.next();
            String    textLong_ = (String) iter.next();
            TlogoKind    tlogo_ = (TlogoKind) iter.next();
            String    originalLanguage_ = (String) iter.next();
            // Unboxing into a primitive boolean; the same applies to isAbstract_ below.
            boolean    generated_ = (Boolean) iter.next();
            String    contentRelease_ = (String) iter.next();
            String    contentTimeStamp_ = (String) iter.next();
            String    componentBct_ = (String) iter.next();
            String    lastChangeAt_ = (String) iter.next();
            ObjectStatusKind    objectStatus_ = (ObjectStatusKind) iter.next();
            ObjectVersionKind    objectVersion_ = (ObjectVersionKind) iter.next();
            String    owner_ = (String) iter.next();
            String    icon_ = (String) iter.next();
            String    queryElementType_ = (String) iter.next();
            String    techname_ = (String) iter.next();
            OriginKind    origin_ = (OriginKind) iter.next();
            String    name_ = (String) iter.next();
            VisibilityKind    visibility_ = (VisibilityKind) iter.next();
            boolean    isAbstract_ = (Boolean) iter.next();
        
            return createStructure(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,isAbstract_);
        }
        else {
            return createStructure();
        }
    }

    /**
     * Records the metadata that identifies the instance type as bi.bex.Structure inside package
     * bi.bex, together with the meta-object id that refers to it.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String [] {"bi","bex","Structure"};
        ___mofIdMetaObject = "876E1A20-8B2E-4F2E-362B-C1B485A5";
        ___qualifiedNameImmediatePackage = new String[] {"bi","bex"};
    }

    /**
     * The copy is built on the same repository and given this object's MMR id before ___copy fills
     * in the remaining state, so it carries the same identity as the source.
     */
    public IMMRInstance ___clone() {        
        
        IMMRInstance ret = new com.sap.ip.bi.bex.impl.StructureClass(get___Repository());
        ret.setMmrId(this.getMmrId());
        ret.___copy(this);
        return ret;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id set in ___init cannot be replaced through this
     * setter.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Maps each feature name, including its three leading underscores, to one of the ids below.
     * The map is static, so it is built once and shared by every instance.
     */
    private static transient Map ___mapFeatureId = null;
    /**
     * These values double as the switch labels in refSetValue and refGetValue, so each must match
     * the number put into the map for its name.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
   
    /**
     * Builds the map only while it is still null, so repeated calls from the reflective accessors
     * cost a single null check.
     */
    public void initFeatureConstants(){
        if (___mapFeatureId == null) { 
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }
    
    /**
     * Resolves featureName to an id and dispatches to the matching setter. A null name throws
     * InvalidNameException, and a name missing from the map throws InvalidCallException. For
     * example, ("___description", "x") resolves to id 0 and calls set___Description("x").
     */
    public void refSetValue(String featureName, Object newValue){
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        } else {
            switch (featureId.intValue()) {
                case ___FeatureID____description:
                    this.set___Description((String)newValue);
                    break;
                case ___FeatureID____qualifiedNameOfType:
                    // The qualified name arrives as one encoded string; the utility decodes it
                    // into the String[] form that the setter stores.
                    this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)newValue));
                    break;
                case ___FeatureID____deployUnit:
                    this.set___DeployUnit((String)newValue);
                    break;
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
            }
        }
    }
    
    /**
     * Mirror of refSetValue. It returns the stored value for a known feature name and applies the
     * same null and unknown-name checks.
     */
    public Object refGetValue(String featureName){
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        } else {
            Object oReturn = null;
            switch (featureId.intValue()) {
                case ___FeatureID____description:
                    oReturn = this.get___Description();
                    break;
                case ___FeatureID____qualifiedNameOfType:
                    // Turns the stored String[] back into the single encoded string, so
                    // refSetValue receives a value of the same shape that this method returns.
                    oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                    break;
                case ___FeatureID____deployUnit:
                    oReturn = this.get___DeployUnit();
                    break;
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
            }
            return oReturn;
        }
    }
    
    /**
     * Checks the connection and then returns null for any operation name; the parameters are never
     * read.
     */
    public Object refInvokeOperation(String requestedOperation, List parameters) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        Object result = null;
        return result;
    }
    
    /**
     * All state copying happens in the superclass call.
     */
    public void ___copy(IMMRInstance obj) {
         super.___copy(obj);
        if (obj instanceof com.sap.ip.bi.bex.Structure) {
         }
    }

    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum result = null;
        return result;
    }

    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct result = null;
        return result;
    }

    /**
     * Normalises a constructor argument list into the positional shape that ___createInstance
     * expects. A null list returns null. Otherwise the elements are copied one by one in the
     * 19-slot order, each slot guarded by hasNext.
     */
    protected List correctConstructorArgs(List args) {
        if( args == null ) return null;
        List list = new ArrayList();
        Iterator iter = args.iterator();
        
		// A short input gives a short output. For example, three elements give a three-element
		// list, and an empty list gives an empty list. Elements beyond the nineteenth are dropped.
		if( iter.hasNext() ) list.add(iter.next());		// car: TextShort
		if( iter.hasNext() ) list.add(iter.next());		// car: TextLong
		if( iter.hasNext() ) list.add(iter.next());		// car: Tlogo
		if( iter.hasNext() ) list.add(iter.next());		// car: OriginalLanguage
		// A null in the generated slot becomes Boolean false, so the later unboxing in
		// ___createInstance receives a real value.
		if( iter.hasNext() ) {
		    Object o = iter.next();			    	// car: Generated
		    if( o == null )
		    	list.add(new Boolean(false));  
			else
				list.add(o);
		}
		if( iter.hasNext() ) list.add(iter.next());		// car: ContentRelease
		if( iter.hasNext() ) list.add(iter.next());		// car: ContentTimeStamp
		if( iter.hasNext() ) list.add(iter.next());		// car: ComponentBct
		if( iter.hasNext() ) list.add(iter.next());		// car: LastChangeAt
		if( iter.hasNext() ) list.add(iter.next());		// car: ObjectStatus
		if( iter.hasNext() ) list.add(iter.next());		// car: ObjectVersion
		if( iter.hasNext() ) list.add(iter.next());		// car: Owner
		if( iter.hasNext() ) list.add(iter.next());		// car: Icon
		if( iter.hasNext() ) list.add(iter.next());		// car: QueryElementType
		if( iter.hasNext() ) list.add(iter.next());		// car: Techname
		if( iter.hasNext() ) list.add(iter.next());		// car: Origin
		// Name keeps null as it is, so a missing name stays absent rather than being given a
		// default.
		if( iter.hasNext() ) {
			Object o = iter.next();					 	// car: Name
			if( o == null )
				list.add(null);
			else
				list.add(o);
		}
		if( iter.hasNext() )list.add(iter.next());		// car: Visibility
		// Like generated, a null isAbstract becomes Boolean false. A 19-element list with nulls in
		// slots 5 and 19 therefore comes back with false in both slots.
		if( iter.hasNext() ) {
			Object o = iter.next();					 	// car: IsAbstract
			if( o == null )
				list.add(new Boolean(false));  
			else
				list.add(o);
		}
        return list;
    }
}
