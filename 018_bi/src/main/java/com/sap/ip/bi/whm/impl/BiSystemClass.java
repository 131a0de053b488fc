/*
 * Acts as the class-level factory and reflective entry point for BiSystem objects in a metadata
 * repository. Objects are built either empty or from 25 attribute values, then registered in the
 * repository this class object belongs to. The generic path ___createInstance checks a raw
 * argument list's length and element types before unpacking it into the typed factory, and
 * correctConstructorArgs can normalise such a list so that null boolean slots become false.
 * Reflective get and set on the class object itself cover just three features, resolved through a
 * static name-to-id map that is built lazily and shared by all instances.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Class proxy for BiSystem: it holds no per-object attribute state of its own beyond what RefClass
 * keeps, and creates concrete com.sap.ip.bi.whm.impl.BiSystem objects through the interface
 * com.sap.ip.bi.whm.BiSystemClass.
 */
public class BiSystemClass extends RefClass
                           implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.BiSystemClass {
    /**
     * Fixed serialization stream id; changing it makes previously serialized instances of this
     * class unreadable by Java deserialization.
     */
    static final long serialVersionUID = -1409321566L;

    /**
     * After the superclass constructor, ___init fills in the type identity fields so the proxy
     * knows which metamodel type it stands for.
     */
    public BiSystemClass() {
        super();
        ___init();
    }

    /**
     * Same as the no-argument form but bound to the given repository, which later becomes the
     * repository of every BiSystem created here.
     */
    public BiSystemClass(IRepository refRepository ) {
        super(refRepository);
        ___init();
    }

    /* Create an instance which is managed by the container */
    public com.sap.ip.bi.whm.BiSystem createBiSystem() {
        // The connection check and then the singleton check both run before any object is built,
        // so if either throws, nothing is created or registered.
        assertConnectionOpen("createBiSystem");
        ___checkSingleton();

        // The new object shares this proxy's repository; it is only visible there after
        // ___addToRepository below.
        RefObject refObject = new com.sap.ip.bi.whm.impl.BiSystem(get___Repository());

        ___addToRepository(refObject);
        return ((com.sap.ip.bi.whm.BiSystem) refObject);
        }

    /**
     * Parameter order here is the contract shared with ___createInstance and with the BiSystem
     * constructor; reordering one without the others would silently assign values to the wrong
     * attributes.
     */
    public com.sap.ip.bi.whm.BiSystem createBiSystem(String textShort, 
                                                     String textLong, 
                                                     com.sap.ip.bi.core.TlogoKind tlogo, 
                                                     String originalLanguage, 
                                                     boolean generated, 
                                                     String contentRelease, 
                                                     String contentTimeStamp, 
                                                     String componentBct, 
                                                     String lastChangeAt, 
                                                     com.sap.ip.bi.core.ObjectStatusKind objectStatus, 
                                                     com.sap.ip.bi.core.ObjectVersionKind objectVersion, 
                                                     String owner, 
                                                     String icon, 
                                                     String queryElementType, 
                                                     String techname, 
                                                     com.sap.ip.bi.core.OriginKind origin, 
                                                     String name, 
                                                     org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
                                                     boolean isAbstract, 
                                                     boolean ctoChangeable, 
                                                     boolean apSystem, 
                                                     boolean defaultCtoActive, 
                                                     boolean contentSystem, 
                                                     com.sap.ip.bi.whm.BiSystemType type, 
                                                     boolean appendsAllowed) {
        // Unlike the no-argument overload, this one does not call assertConnectionOpen itself;
        // when reached from ___createInstance the connection has already been checked there.
        ___checkSingleton();
        RefObject refObject = new com.sap.ip.bi.whm.impl.BiSystem(get___Repository(), 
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
                                                                  ctoChangeable, 
                                                                  apSystem, 
                                                                  defaultCtoActive, 
                                                                  contentSystem, 
                                                                  type, 
                                                                  appendsAllowed);
        ___addToRepository(refObject);
        return ((com.sap.ip.bi.whm.BiSystem) refObject);
        }
    
    /**
     * Together with isAbstract, this reports that BiSystem is neither a singleton nor abstract, so
     * this proxy may create any number of instances.
     */
    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    /**
     * Generic creation from an untyped list: null or empty means the no-argument factory, exactly
     * 25 elements means the full factory, and any other size is rejected.
     */
    protected RefObject
            ___createInstance(java.util.List args) {
        /*
         * The singleton check comes before checking the argument list, so errors concerning the argument list
         * are irrelevant for a singleton.
         */
        assertConnectionOpen("___createInstance(...)");

        ___checkSingleton();

        // Example: an empty list goes to createBiSystem(), which repeats the connection and
        // singleton checks before building an object with no attribute values set.
        if (args == null || args.size() < 1) {
            // passed args is a nullarg
            return createBiSystem();
        } else {
            /*
             * Checks for argument list: if the total number of parameters is not correct, a TypeMismatchException
             * is thrown. In case of zero passed args, it is assumed that the method is a nullarg.
             */
            if (args.size() > 0 && args.size() != 25)
                throw new TypeMismatchException(null, null, null);

            /* Only check if the type is correct, it may be null. */
            java.util.Iterator iter = args.iterator();
            // Each of the 25 positions is checked against the type of the matching factory
            // parameter, in the same order; because the size is exactly 25 here, every next() call
            // has an element.
            Object arg = null;

            // A null element passes every check in this block; only a non-null element of the
            // wrong class fails. Example: an Integer at position 5 throws TypeMismatchException
            // naming Boolean.class.
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) 
                throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            // Position 5 is the boolean generated; null passes here, but the unboxing further down
            // calls booleanValue() on it, which throws NullPointerException, so callers pass
            // Boolean values or first run the list through correctConstructorArgs.
            if (arg != null && !(arg instanceof Boolean)) 
                throw new TypeMismatchException(Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) 
                throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) 
                throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) 
                throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof String)) 
                throw new TypeMismatchException(String.class, null, null);
            arg = iter.next();
            // Position 18 holds a CWM VisibilityKind from the OMG object model rather than a BI
            // type.
            if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) 
                throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
            arg = iter.next();
            // Positions 19 to 23 are the five booleans isAbstract, ctoChangeable, apSystem,
            // defaultCtoActive and contentSystem, in that order.
            if (arg != null && !(arg instanceof Boolean)) 
                throw new TypeMismatchException(Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean)) 
                throw new TypeMismatchException(Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean)) 
                throw new TypeMismatchException(Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean)) 
                throw new TypeMismatchException(Boolean.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean)) 
                throw new TypeMismatchException(Boolean.class, null, null);
            arg = iter.next();
            // Position 24 is the BiSystemType; position 25, checked next, is appendsAllowed.
            if (arg != null && !(arg instanceof com.sap.ip.bi.whm.BiSystemType)) 
                throw new TypeMismatchException(com.sap.ip.bi.whm.BiSystemType.class, null, null);
            arg = iter.next();
            if (arg != null && !(arg instanceof Boolean)) 
                throw new TypeMismatchException(Boolean.class, null, null);
            
            /* All arguments have passed all checks. */
            iter = args.iterator();
            
            // Extraction restarts the iterator so that no value is cast until the whole list has
            // passed; each cast below therefore cannot throw ClassCastException, since every
            // non-null element was already type-checked.
            String textShort_ = (String) iter.next();
            String textLong_ = (String) iter.next();
            com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
            String originalLanguage_ = (String) iter.next();
            // Unboxing turns the Boolean into the primitive the factory expects; the same pattern
            // repeats for every boolean position.
            boolean generated_ = ((Boolean) iter.next()).booleanValue();
            String contentRelease_ = (String) iter.next();
            String contentTimeStamp_ = (String) iter.next();
            String componentBct_ = (String) iter.next();
            String lastChangeAt_ = (String) iter.next();
            com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
            com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
            String owner_ = (String) iter.next();
            String icon_ = (String) iter.next();
            String queryElementType_ = (String) iter.next();
            String techname_ = (String) iter.next();
            com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
            String name_ = (String) iter.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
            boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
            boolean ctoChangeable_ = ((Boolean) iter.next()).booleanValue();
            boolean apSystem_ = ((Boolean) iter.next()).booleanValue();
            boolean defaultCtoActive_ = ((Boolean) iter.next()).booleanValue();
            boolean contentSystem_ = ((Boolean) iter.next()).booleanValue();
            com.sap.ip.bi.whm.BiSystemType type_ = (com.sap.ip.bi.whm.BiSystemType) iter.next();
            boolean appendsAllowed_ = ((Boolean) iter.next()).booleanValue();
            
            /* Create new instance. */
            return createBiSystem(textShort_, 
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
                                  ctoChangeable_, 
                                  apSystem_, 
                                  defaultCtoActive_, 
                                  contentSystem_, 
                                  type_, 
                                  appendsAllowed_);
        }
    }

    /**
     * Sets the identity of the metamodel type this proxy serves: the qualified type name
     * bi.whm.BiSystem and its enclosing package bi.whm.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";

        ___qualifiedNameOfType = new String[] { "bi", "whm", "BiSystem" };
    	
    	// Identifier of the meta-object this class proxy describes; set___MofIdMetaObject below
    	// leaves it untouched, so this value stays in place after construction.
    	___mofIdMetaObject = "CD418299-EE7E-474E-2F63-AAAA53AE";
        
        ___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};
        
    }

    /**
     * The clone is a new proxy on the same repository, takes over this object's MMR id so both
     * carry the same identity, and then receives the remaining state through ___copy.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmrInstance = new BiSystemClass(get___Repository());
        mmrInstance.setMmrId( getMmrId());
        mmrInstance.___copy( this);
        return mmrInstance;
    }
    /**
     * Reports that constraint violations surface as exceptions rather than being collected
     * silently.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }
    /**
     * The body is empty, so any id passed in is discarded and the value from ___init remains.
     */
    public void set___MofIdMetaObject( String mofIdMetaObject) {
    }

	/**
	 * Static and built once on first use by initFeatureConstants, then shared by every instance;
	 * being static it is never part of the serialized form, whatever the transient modifier says.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
    
	/**
	 * These ids serve both as map values and as switch labels in refSetValue and refGetValue, so
	 * they must stay distinct compile-time constants.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
    /**
     * Both refSetValue and refGetValue call this before looking up a name, so neither depends on
     * an earlier call having built the map.
     */
    public void initFeatureConstants() {
        if( ___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            
            ___mapFeatureId.put( "___description", new Integer( ___FeatureID____description)); // -> 0
            ___mapFeatureId.put( "___qualifiedNameOfType", new Integer( ___FeatureID____qualifiedNameOfType)); // -> 1
            ___mapFeatureId.put( "___deployUnit", new Integer( ___FeatureID____deployUnit)); // -> 2
        }
    }
    
    /**
     * Only ___description, ___qualifiedNameOfType and ___deployUnit can be set; a null name throws
     * InvalidNameException and any other name, for example "name", finds no id and throws
     * InvalidCallException.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
    	if( featureName == null)
    	    throw new InvalidNameException( featureName);;
        initFeatureConstants();
        // A null result means the feature is unknown to this class; the check just below turns
        // that into an exception instead of an unboxing failure in the switch.
        Integer featureId = (Integer) ___mapFeatureId.get( featureName);
        
        if( featureId == null)
            throw new InvalidCallException( featureName,
                                            null,
                                                    "refSetValue()");
    	
        // The value is cast to String in every case, so a non-String value throws
        // ClassCastException; the default branch cannot be reached while the map holds only ids 0
        // to 2.
        switch( featureId.intValue()) {
            case ___FeatureID____description:
                set___Description( (String) value); // -> 0
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The qualified name is stored as a name array but arrives here as one string,
                // which Utilities decodes into that array.
                set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String)  value)); // -> 1
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit( (String) value); // -> 2
                break;
            default:
                throw new InvalidCallException( featureName,
                                                null,
                                                        "refSetValue()");
        }
    }
    
    /**
     * Mirrors refSetValue: same name validation and lookup, returning the stored description or
     * deploy unit directly and the qualified name re-encoded as a single string.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if( featureName == null)
            throw new InvalidNameException( featureName);;
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get( featureName);
        
        if( featureId == null)
            throw new InvalidCallException( featureName,
                                            null,
                                                    "refGetValue()");
        
        java.lang.Object oReturn = null;
        
        switch( featureId.intValue()) {
            case ___FeatureID____description:
                oReturn = get___Description(); // -> 0
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Encoding the stored name array gives the same string form that refSetValue
                // expects for this feature.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()); // -> 1
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit(); // -> 2
                break;            default:
                throw new InvalidCallException( featureName,
                                                null,
                                                        "refSetValue()");
        }
        
        return oReturn;
    }    
	
    /**
     * No operations are defined for this class: after the connection check, every operation name
     * and argument list yields null.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");

        java.lang.Object oReturn = null;

        return oReturn;
    }

   	/**
   	 * The superclass copies the inherited state; the BiSystem branch has no statements, so nothing
   	 * type-specific is copied on top of it.
   	 */
   	public void ___copy( IMMRInstance o) {
        super.___copy( o);
        if( o instanceof com.sap.ip.bi.whm.BiSystem) {
        }
    }
    
    /**
     * No enumerations are resolved through this proxy, so every enum name and literal gives null.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum refEnum = null;
        
        return refEnum;
    }
 
    /**
     * Likewise no structure types exist here; every request returns null without looking at
     * params.
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct refStruct = null;
        
        return refStruct;
    }
    
    /**
     * Returns a new list built from up to the first 25 elements, in order, leaving the input list
     * unmodified; extra elements are dropped and a shorter input gives a shorter output. A null
     * input returns null.
     */
    protected List correctConstructorArgs( List args) {
        if( args == null)
        {
            return null;
        }
        List list = new ArrayList();
        Iterator iterator = args.iterator();
        // Positions 1 to 4 (textShort, textLong, tlogo, originalLanguage) are copied as they are,
        // null included.
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        // Position 5 is the boolean generated; a null here becomes Boolean false so that the
        // unboxing in ___createInstance does not fail.
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
	          list.add( new Boolean( false)); // type=boolean
            } else {
                list.add( element);
            }
        }
        // Positions 6 to 16 (contentRelease through origin) are plain copies with no substitution.
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        // Position 17 is name; null is carried over as null, which has the same effect as a plain
        // copy.
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
                list.add( null);
            } else {
                list.add( element);
            }
        }
        // Position 18, visibility, is copied unchanged.
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        // Positions 19 to 23 are the five booleans isAbstract, ctoChangeable, apSystem,
        // defaultCtoActive and contentSystem; each null becomes false.
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
	          list.add( new Boolean( false)); // type=boolean
            } else {
                list.add( element);
            }
        }
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
	          list.add( new Boolean( false)); // type=boolean
            } else {
                list.add( element);
            }
        }
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
	          list.add( new Boolean( false)); // type=boolean
            } else {
                list.add( element);
            }
        }
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
	          list.add( new Boolean( false)); // type=boolean
            } else {
                list.add( element);
            }
        }
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
	          list.add( new Boolean( false)); // type=boolean
            } else {
                list.add( element);
            }
        }
        // Position 24, the BiSystemType, is copied as is, so a null type stays null.
        if( iterator.hasNext())
        {
          list.add( iterator.next());
        }
        // Position 25, appendsAllowed, gets the same null-to-false rule. Example: a 25-element
        // list with nulls only at positions 5 and 25 comes back with false in both places and
        // every other element unchanged.
        if( iterator.hasNext()) {
            Object element = iterator.next();
            if( element == null) {
	          list.add( new Boolean( false)); // type=boolean
            } else {
                list.add( element);
            }
        }

        return list;
    }
       
    /**
     * Adds the field name "type" to the set, after any names the superclass has already added to
     * it.
     */
    protected void ___getFieldsTransient(java.util.Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add( "type");
    }
}
