/*
 * Acts as the class proxy that creates Integer objects in a metadata repository, either through
 * two typed factory methods or reflectively from a 30-element argument list; every new object is
 * added to the repository. The reflective path in ___createInstance first checks the type of each
 * list element, then reads the list again and passes the values on to the full factory.
 * refSetValue and refGetValue expose three class-level features by name through a static
 * name-to-id map, which initFeatureConstants fills lazily before each lookup.
 * correctConstructorArgs prepares a raw argument list by putting false in place of null boolean
 * entries.
 */
package com.sap.ip.bi.core.impl;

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
 * Implements the JMI reflective class interfaces together with the typed Integer class interface;
 * both constructors run ___init, so the type metadata fields are set before any other call.
 */
public class IntegerClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.IntegerClass {
    static final long serialVersionUID = -854744326L;

	public IntegerClass() {
		___init();
	}
	/**
	 * Binds this proxy to the repository that new Integer objects are built against and registered
	 * in.
	 */
	public IntegerClass(IRepository repository) {
		super(repository);
        ___init();
	}
	                
    /**
     * Creates an Integer with no attribute values. It fails early if the connection is closed,
     * runs the singleton check, builds the instance against this proxy's repository and adds it to
     * that repository before returning it.
     */
    public com.sap.ip.bi.core.Integer createInteger() {
    	assertConnectionOpen("createInteger");
		___checkSingleton();
		
		RefObject ro = new com.sap.ip.bi.core.impl.Integer(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.core.Integer)ro;
    }  
                 
    /**
     * Creates a fully populated Integer by passing the 30 parameters unchanged, in the same order,
     * to the implementation constructor. ___createInstance and correctConstructorArgs both depend
     * on this order. The boolean parameters are primitives, while decimalPlaces stays a boxed
     * Integer and so can be null.
     */
    public com.sap.ip.bi.core.Integer createInteger(String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, com.sap.ip.bi.core.BexDescriptionKind bexDescription, boolean referencingInfoObject, boolean cumulativeValue, com.sap.ip.bi.core.AggregationKind aggregation, com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, String presentation, boolean maxPrecision) {
        ___checkSingleton();
           
        RefObject ro = new com.sap.ip.bi.core.impl.Integer(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, cumulativeValue, aggregation, exceptionalAggregation, decimalPlaces, presentation, maxPrecision);
        ___addToRepository(ro); 
        return (com.sap.ip.bi.core.Integer)ro;
    }
              
    /**
     * Returns false, so Integer is not treated as a singleton type when ___checkSingleton runs.
     */
    protected boolean isSingleton(){
		return false;
	}
	
    /**
     * Returns false so that this proxy can create Integer instances.
     */
    protected boolean isAbstract() {
		return false; 
	}                                  
        
    
    /**
     * Reflective factory. A null or empty list gives an Integer with no attribute values, and any
     * size other than 30 is rejected with TypeMismatchException. For 30 elements, each position is
     * checked against the type of the matching createInteger parameter, with null allowed, before
     * anything is cast. A wrong type therefore fails with the expected class named, not with a
     * ClassCastException.
     */
    protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		
		if (args == null || args.size() < 1) {  
			return createInteger();
    	}
    	if (args.size() > 0) {
			// Example: a list of 29 values, one short, throws here before any element is read.
			if (args.size() != 30) {
				throw new TypeMismatchException(null, null, null);
			}

			// The first pass only validates. Because instanceof is false for null, the checks
			// accept null in every position.
			Iterator iter = args.iterator();
			java.lang.Object arg = null;
            arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
            // Position 5 (generated) is the first of seven Boolean slots.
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
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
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
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
            // Position 18 takes the object-model VisibilityKind rather than a kind type from this
            // package.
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
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.BexDescriptionKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.BexDescriptionKind.class, null, null);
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
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.AggregationKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.AggregationKind.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ExceptionalAggregationKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.ExceptionalAggregationKind.class, null, null);
			}
            // Position 28 (decimalPlaces) is the only Integer-typed slot, and it stays boxed all
            // the way to the constructor.
            arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.Integer)) {
				throw new TypeMismatchException(java.lang.Integer.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
            arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
            // The second pass starts a fresh iterator so that reading begins again at the first
            // element. The casts below cannot fail, because every position passed its check above.
            iter = args.iterator();

            String textShort_ = (String)iter.next();
            String textLong_ = (String)iter.next();
            com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
            String originalLanguage_ = (String)iter.next();
            // Boolean positions are unboxed into primitives here to match the createInteger
            // signature.
            boolean generated_ = (Boolean)iter.next();
            String contentRelease_ = (String)iter.next();
            String contentTimeStamp_ = (String)iter.next();
            String componentBct_ = (String)iter.next();
            String lastChangeAt_ = (String)iter.next();
            com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
            com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
            String owner_ = (String)iter.next();
            String icon_ = (String)iter.next();
            String queryElementType_ = (String)iter.next();
            String techname_ = (String)iter.next();
            com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
            String name_ = (String)iter.next();
            VisibilityKind visibility_ = (VisibilityKind)iter.next();
            boolean isAbstract_ = (Boolean)iter.next();
            boolean isPrivate_ = (Boolean)iter.next();
            String fieldName_ = (String)iter.next();
            boolean attributeOnly_ = (Boolean)iter.next();
            com.sap.ip.bi.core.BexDescriptionKind bexDescription_ = (com.sap.ip.bi.core.BexDescriptionKind)iter.next();
            boolean referencingInfoObject_ = (Boolean)iter.next();
            boolean cumulativeValue_ = (Boolean)iter.next();
            com.sap.ip.bi.core.AggregationKind aggregation_ = (com.sap.ip.bi.core.AggregationKind)iter.next();
            com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation_ = (com.sap.ip.bi.core.ExceptionalAggregationKind)iter.next();
            java.lang.Integer decimalPlaces_ = (java.lang.Integer)iter.next();
            String presentation_ = (String)iter.next();
            boolean maxPrecision_ = (Boolean)iter.next();

	        // Delegates to the typed factory, which runs the singleton check again and registers
	        // the new object with the repository.
	        return createInteger(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isPrivate_, fieldName_, attributeOnly_, bexDescription_, referencingInfoObject_, cumulativeValue_, aggregation_, exceptionalAggregation_, decimalPlaces_, presentation_, maxPrecision_);
		}
		else
			return createInteger();
		

	} 
          
    /**
     * Sets the metadata that identifies this proxy's type: the qualified name bi.core.Integer, its
     * immediate package bi.core, and the meta-object id string.
     */
    private void ___init() {
	    ___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi","core","Integer"}; 
		___mofIdMetaObject = "E7C858B3-75F6-8654-8C52-2F8123B5";
		___qualifiedNameImmediatePackage = new String[]{"bi","core"};
	}
                           
	/**
	 * Creates a new proxy on the same repository, gives it this proxy's id from getMmrId, and then
	 * copies state into it through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new IntegerClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	} 
		                
	/**
	 * Always returns true. refAddLink in KeyFigureAggregationCharacteristic reads this flag on
	 * both ends when deciding whether a cross-package link throws ClosureViolationException.
	 */
	public boolean throwsConstraintViolations() { return true; }
	/**
	 * Ignores its argument, so the meta-object id set by ___init cannot be replaced through this
	 * setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) { }
	/**
	 * Shared by all instances and excluded from serialization. It stays null until
	 * initFeatureConstants fills it, and it then maps each of the three feature names to one of
	 * the ids below.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	/**
	 * Fills the map only while it is still null; later calls find it non-null and return at once.
	 * refSetValue and refGetValue call this before every lookup, so the map is built by the first
	 * access through either one.
	 */
	public void initFeatureConstants() {
   		if(___mapFeatureId == null) {
	   		___mapFeatureId = new HashMap();        
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));                   
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));                   
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));              
			                        
	   	}
	}
          
	/**
	 * Sets one of the three class-level features by name. A null name throws InvalidNameException,
	 * and a name missing from the map throws InvalidCallException. The value is cast to String
	 * with no type check, so a value of another type raises ClassCastException.
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
    	if (featureName == null) {
			throw new InvalidNameException(featureName); 
		}

		initFeatureConstants();
		
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {                                                                                               
		    case ___FeatureID____description: {
		    	set___Description((String)value);
		    	break;
		    }                                   
		    case ___FeatureID____qualifiedNameOfType: {
		    	// The qualified name is held as a String array, so the incoming String is decoded
		    	// into that form here; refGetValue encodes it back to a String.
		    	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
		    	break;
		    }                                   
		    case ___FeatureID____deployUnit: {
		    	set___DeployUnit((String)value);
		    	break;
		    }                              	    
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}    
	}
	
	/**
	 * Reads a feature by name, with the same null and unknown-name checks as refSetValue. For
	 * example, "___deployUnit" maps to id 2 and returns get___DeployUnit().
	 */
	public java.lang.Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
    	if (featureName == null) {
			throw new InvalidNameException(featureName); 
		}

		initFeatureConstants();
		
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		java.lang.Object oReturn = null;
		switch (featureId.intValue()) {                                                                                               
		    case ___FeatureID____description: {
		    	oReturn = get___Description();
		    	break;
		    }                                   
		    case ___FeatureID____qualifiedNameOfType: {
		    	// Encodes the stored String array into the single String form that refSetValue
		    	// decodes.
		    	oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
		    	break;
		    }                                   
		    case ___FeatureID____deployUnit: {
		    	oReturn = get___DeployUnit();
		    	break;
		    }                              	    
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}   
		
		return oReturn;
	}	
			
	/**
	 * Defines no operations: after the connection check, it returns null for any operation name
	 * and arguments.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.core.Integer) {                 
        }                                  
    } 
    
    /**
     * Returns null for every enum name and literal name; this proxy resolves no enumerations.
     */
    public RefEnum refGetEnum(String enumName, String name) {
    	RefEnum re = null;
    	return re;
    }
    
    /**
     * Returns null for any struct name and parameter list; this proxy creates no structures.
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
    	RefStruct rs = null;
    	return rs;
    }          
	// copies the constructor arguments, replacing missing boolean values with false
	protected List correctConstructorArgs(List args) {
		// A null list comes back as null, and ___createInstance treats null like an empty list.
		if (args == null)
			return null;
			
		// The output keeps the input's order and length. Each slot is copied only while input
		// remains, so a short list gives an equally short result rather than a padded one. For
		// example, ["a","b",null,"de",null] becomes ["a","b",null,"de",false], because slot 5 is
		// generated but slot 3 is tlogo.
		List list = new ArrayList();
		Iterator i = args.iterator();

        if (i.hasNext()) list.add(i.next()); // textShort
        if (i.hasNext()) list.add(i.next()); // textLong
        if (i.hasNext()) list.add(i.next()); // tlogo
        if (i.hasNext()) list.add(i.next()); // originalLanguage
        if (i.hasNext()) {
            java.lang.Object o = i.next(); 
            if (o == null)
                list.add(new Boolean(false)); // generated
            else
                list.add(o);
        }
        if (i.hasNext()) list.add(i.next()); // contentRelease
        if (i.hasNext()) list.add(i.next()); // contentTimeStamp
        if (i.hasNext()) list.add(i.next()); // componentBct
        if (i.hasNext()) list.add(i.next()); // lastChangeAt
        if (i.hasNext()) list.add(i.next()); // objectStatus
        if (i.hasNext()) list.add(i.next()); // objectVersion
        if (i.hasNext()) list.add(i.next()); // owner
        if (i.hasNext()) list.add(i.next()); // icon
        if (i.hasNext()) list.add(i.next()); // queryElementType
        if (i.hasNext()) list.add(i.next()); // techname
        if (i.hasNext()) list.add(i.next()); // origin
        // The name slot is checked for null, but null is kept as null, so this slot behaves like
        // the plain copies around it.
        if (i.hasNext()) {
            java.lang.Object o = i.next(); 
            if (o == null)
                list.add(null); // name
            else
                list.add(o);
        }
        if (i.hasNext()) list.add(i.next()); // visibility
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add(new Boolean(false)); //isAbstract
            else
                list.add(o);
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add(new Boolean(false)); //isPrivate
            else
                list.add(o);
        }
        if (i.hasNext()) list.add(i.next()); // fieldName
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add(new Boolean(false)); //attributeOnly
            else
                list.add(o);
        }
        if (i.hasNext()) list.add(i.next()); // bexDescription
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add(new Boolean(false)); //referencingInfoObject
            else
                list.add(o);
        }
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add(new Boolean(false)); //cumulativeValue
            else
                list.add(o);
        }
        if (i.hasNext()) list.add(i.next()); // aggregation
        if (i.hasNext()) list.add(i.next()); // exceptionalAggregation
        // decimalPlaces is boxed in createInteger, so a null here is kept.
        if (i.hasNext()) list.add(i.next()); // decimalPlaces
        if (i.hasNext()) list.add(i.next()); // presentation
        // maxPrecision is the last of the seven boolean slots that get the false default. Elements
        // after the 30th are never read and so are dropped.
        if (i.hasNext()) {
            java.lang.Object o = i.next();
            if (o == null)
                list.add(new Boolean(false)); //maxPrecision
            else
                list.add(o);
        }

		return list;
	};
}
