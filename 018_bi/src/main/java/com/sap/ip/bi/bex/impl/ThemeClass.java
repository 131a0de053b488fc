/*
 * Builds Theme objects in a metadata repository and registers each new object there, either blank
 * or initialised from 19 attribute values. Generic creation goes through ___createInstance, which
 * verifies a 19-value list slot by slot before delegating to the full createTheme overload.
 * correctConstructorArgs prepares such lists by defaulting the two boolean slots. Reflective
 * refGetValue and refSetValue look up three class-level feature names in a static map, built on
 * first use, that every instance shares.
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
 * Neither singleton nor abstract, so a single instance of this class can create as many Theme
 * objects as needed.
 */
public class ThemeClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.ThemeClass{

    static final long serialVersionUID = -1778363057L;

    /**
     * Both constructors call ___init last, so the Theme type metadata is in place however the
     * object was built.
     */
    public ThemeClass() {
        ___init();
    }

    public ThemeClass(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Checks the connection and singleton state, creates a Theme with no attribute values on the
     * same repository, and registers it there before handing it back.
     */
    public com.sap.ip.bi.bex.Theme createTheme() {
        assertConnectionOpen("createTheme");
        ___checkSingleton();

        RefObject theme = new com.sap.ip.bi.bex.impl.Theme(get___Repository());
        ___addToRepository(theme);
        
        return (com.sap.ip.bi.bex.Theme) theme;
    }

    /**
     * Forwards all 19 values, in order, to the Theme constructor and then registers the new
     * object. This parameter order is shared with ___createInstance and correctConstructorArgs.
     */
    public com.sap.ip.bi.bex.Theme createTheme(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
        ___checkSingleton();
        
        RefObject theme = new com.sap.ip.bi.bex.impl.Theme(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
        ___addToRepository(theme);

        return (com.sap.ip.bi.bex.Theme) theme;
    }

    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        
        return false;
    }

    /**
     * Reflective creation from an untyped list. A null or empty list falls back to createTheme();
     * any other list must be exactly 19 values matching the full overload.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if (args != null && args.size() >= 1) {
            // Size is checked first. A 20-element list, for example, is rejected here with
            // TypeMismatchException, and no element is inspected.
            if (args.size() > 0 && args.size() != 19) { throw new TypeMismatchException(null, null, null); }
            // Validation pass: each slot may be null or an instance of its declared type.
            // Everything is checked before any object is created, so a wrong type at slot 16
            // (expected OriginKind) aborts cleanly.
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
            // Slot 5 (generated) becomes a primitive boolean below, so it needs a non-null Boolean
            // to get past the unboxing.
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
            
            // Restarts iteration from the front and casts each value; after the validation pass
            // every non-null cast matches its type.
            iter = args.iterator();
            String    textShort_ = (String) iter.next();
            String    textLong_ = (String) iter.next();
            TlogoKind    tlogo_ = (TlogoKind) iter.next();
            String    originalLanguage_ = (String) iter.next();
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
            // isAbstract is unboxed like generated, so slot 19 also needs a non-null Boolean.
            boolean    isAbstract_ = (Boolean) iter.next();
        
            return createTheme(textShort_,textLong_,tlogo_,originalLanguage_,generated_,contentRelease_,contentTimeStamp_,componentBct_,lastChangeAt_,objectStatus_,objectVersion_,owner_,icon_,queryElementType_,techname_,origin_,name_,visibility_,isAbstract_);
        }
        else {
            return createTheme();
        }
    }

    /**
     * Sets the metadata naming this instance type bi.bex.Theme within package bi.bex, along with
     * the meta-object id the repository uses to refer to it.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String [] {"bi","bex","Theme"};
        ___mofIdMetaObject = "110729DD-234A-4FAF-0669-CDC472E2";
        ___qualifiedNameImmediatePackage = new String[] {"bi","bex"};
    }

    /**
     * Creates a new ThemeClass on the same repository, gives it this object's MMR id, then lets
     * ___copy transfer the rest of the state.
     */
    public IMMRInstance ___clone() {        
        
        IMMRInstance ret = new com.sap.ip.bi.bex.impl.ThemeClass(get___Repository());
        ret.setMmrId(this.getMmrId());
        ret.___copy(this);
        return ret;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The argument is discarded, so the id assigned in ___init stays fixed.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Static name-to-id table for the reflective accessors, filled by initFeatureConstants on
     * first use and shared across instances.
     */
    private static transient Map ___mapFeatureId = null;
    /**
     * Each constant is both the map value for its feature name and a case label below, so the two
     * places must stay in step.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;
   
    /**
     * Fills the table only while it is null; after that every call is a no-op.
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
     * Looks up the feature id and calls the matching setter. Null names and unknown names both
     * throw. For example, ("___deployUnit", "u") maps to id 2 and calls set___DeployUnit("u").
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
                    // Decodes the incoming single string into the String[] form that the setter
                    // expects.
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
     * Returns the value for a known feature name. Names are checked the same way as in
     * refSetValue.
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
                    // Encodes the stored String[] into a single string, the same format
                    // refSetValue decodes.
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
     * After the connection check it returns null without looking at the operation name or the
     * parameters.
     */
    public Object refInvokeOperation(String requestedOperation, List parameters) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        Object result = null;
        return result;
    }
    
    /**
     * The superclass performs the whole copy.
     */
    public void ___copy(IMMRInstance obj) {
         super.___copy(obj);
        if (obj instanceof com.sap.ip.bi.bex.Theme) {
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
     * Rebuilds a constructor argument list in the fixed 19-slot order, or returns null when given
     * null. Each slot is copied only if the input still has elements, so the output is never
     * longer than 19.
     */
    protected List correctConstructorArgs(List args) {
        if( args == null ) return null;
        List list = new ArrayList();
        Iterator iter = args.iterator();
        
		// Input shorter than 19 gives output of the same shorter length; extra input elements past
		// slot 19 are left out.
		if( iter.hasNext() ) list.add(iter.next());		// car: TextShort
		if( iter.hasNext() ) list.add(iter.next());		// car: TextLong
		if( iter.hasNext() ) list.add(iter.next());		// car: Tlogo
		if( iter.hasNext() ) list.add(iter.next());		// car: OriginalLanguage
		// The generated slot turns null into Boolean false, which keeps the later unboxing in
		// ___createInstance from failing.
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
		// A null name is carried over as null; no default is supplied.
		if( iter.hasNext() ) {
			Object o = iter.next();					 	// car: Name
			if( o == null )
				list.add(null);
			else
				list.add(o);
		}
		if( iter.hasNext() )list.add(iter.next());		// car: Visibility
		// isAbstract is defaulted to false when null, just like generated.
		if( iter.hasNext() ) {
			Object o = iter.next();					 	// car: IsAbstract
			if( o == null )
				list.add(new Boolean(false));  
			else
				list.add(o);
		}
        // The result is a new list; the caller's list is only read.
        return list;
    }
}
