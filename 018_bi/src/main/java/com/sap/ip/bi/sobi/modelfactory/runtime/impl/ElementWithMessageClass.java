/*
 * Represents the class-level object for the ElementWithMessage type in the metadata repository. It
 * declares the type abstract and not a singleton, so it never creates instances. Each constructor
 * calls ___init after the superclass constructor to fill in the type's name path, meta-object id
 * and package path. Reflective get and set by feature name go through a lazily built static
 * name-to-id map and then a switch over three generic features. ___clone builds a new object in
 * the same repository, then sets its id, then copies state through ___copy.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.List;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * ElementWithMessageClass - 
 * An Element With Message Instance
 *
 */
public class ElementWithMessageClass extends RefClass implements java.io.Serializable,  com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass,  com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessageClass {

	/**
	 * Fixed serialization id, so serialized forms stay compatible while this value is unchanged.
	 */
	final static long serialVersionUID =-53840749 ;

	/**
	 * ElementWithMessageClass - 
	 * constructor
	 *
	 */
	
	public ElementWithMessageClass() {
		super();
		// Runs after super() so that the type metadata set here is in place before the object is
		// used.
		___init();		
	}
	
	/**
	 * ElementWithMessageClass - 
	 * constructor
	 * 
	 * @param IRepository repository
	 */
	public ElementWithMessageClass(IRepository repository) {
		super(repository);	
		// Same metadata setup as the no-argument constructor, but the object is bound to the given
		// repository.
		___init();
	}

	 /**
	  * isSingleton - 
	  * 
	  * @return boolean
	  */
	protected boolean isSingleton() {
		// Not a singleton: the repository may hold more than one object of this kind.
		return false;
	}
	
	        
	 /**
	  * isAbstract - 
	  * 
	  * @return boolean
	  */
	protected boolean isAbstract() {
		// Abstract, which is consistent with ___createInstance returning no object.
		return true;
	}
	
	        
	 /**
	  * ___createInstance - Returns null, the class is abstract
	  * 
	  * @param java.util.List arguments
	  * @return javax.jmi.reflect.RefObject
	  */
	protected RefObject ___createInstance (List arguments) {
		// Returns null for any argument list, because an abstract type has no instances to build.
		return null;
	}
	
	
	private void ___init() {				
		//Set class properties
		___generatorVersion = "2.4.0";				
		// Four-segment path whose last segment is the type name; the package path set below is the
		// same path without that last segment.
		___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "Runtime", "ElementWithMessage"};
		___mofIdMetaObject = "43768B22-B060-4535-0007-A6691A7D";								
		___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "Runtime"};			
		
	}

	/**
	 * Order matters: the repository is passed to the constructor, then the id is set, then ___copy
	 * pulls the remaining state from this object.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {				
		com.sap.ip.mmr.IMMRInstance mmri = new ElementWithMessageClass(get___Repository());
		mmri.setMmrId(getMmrId());		
		mmri.___copy(this);
		return mmri;
	}
	
	
	/**
	 * throwsConstraintViolations - 
	 * 
	 * @return boolean
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * Ignores its argument, so the meta-object id assigned in ___init cannot be replaced.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	} //Empty method because ___mofIdMetaObject is constant
	
	
	/**
	 * Shared by all objects of this class and built only on first reflective access by
	 * initFeatureConstants; marked transient and not serialized.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These ids are the switch cases in refSetValue and refGetValue, and each one must match the
	 * value mapped to its name below.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
    
    public void initFeatureConstants() {
    	// Builds the map only once; each key carries the triple-underscore prefix, so a plain name
    	// such as "description" is not found.
    	if (___mapFeatureId == null) {    	    	
	    	___mapFeatureId = new java.util.HashMap();   	     	   	    	    	    	    	    	    	    
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));			
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));			
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));			   							
    	}    	
    }
    
    /**
	 * refSetValue - 
	 * 
	 * @param featureName, String
	 * @param value, Object
	 */
    public void refSetValue(java.lang.String featureName, java.lang.Object value) {
    	// Checks happen in a fixed order: open connection first, then a null name
    	// (InvalidNameException), then an unknown name (InvalidCallException). For example,
    	// ("___deployUnit", "X") maps to id 2 and calls set___DeployUnit("X").
    	assertConnectionOpen("refSetValue(...)");
   		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refSetValue()");		
		switch (featureId.intValue()) {
					  			case ___FeatureID____description:
					  				set___Description((String)value);
					  				break;			  
			  			case ___FeatureID____qualifiedNameOfType:
			  				// The qualified name arrives as one encoded string and is decoded into
			  				// the name array; refGetValue encodes it back the same way.
			  				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
					  		break;			  
			  			case ___FeatureID____deployUnit:
					  		set___DeployUnit((String)value);
					  		break;			  
			  	   		  
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}
    }
    
    
	/**
	 * refGetValue - 
	 * 
	 * @param featureName, String
	 * @return Object
	 */
    public java.lang.Object refGetValue(java.lang.String featureName) {
    	// Mirrors refSetValue: the same checks and the same name-to-id lookup, but it reads the
    	// value instead of setting it.
    	assertConnectionOpen("refGetValue(...)");
   		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refGetValue()");
		Object oReturn = null;
		
		switch (featureId.intValue()) {
					  			case ___FeatureID____description:
					  				oReturn = get___Description();
					  				break;			  
			  			case ___FeatureID____qualifiedNameOfType:
					  			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					  			break;			  
			  			case ___FeatureID____deployUnit:
					  			oReturn = get___DeployUnit();
					  			break;			  
			  	   		  
			default:
				throw new InvalidCallException(featureName,null,"refSetValue()");
		}

	  return oReturn;  
    }
    
    
    /**
	 * refInvokeOperation - 
	 * 
	 * @param requestedOperation, String
	 * @param args, List
	 * @return Object
	 * @throws RefException
	 */
    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
    	assertConnectionOpen("refInvokeOperation(...)");
		// Checks the connection, then returns null for any operation name and any arguments.
		return null;
    }

	 /**
	  * ___copy - 
	  * 
	  * @param com.sap.ip.mmr.IMMRInstance o
	  */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		// After the superclass copy there is nothing type-specific left to copy, so this branch is
		// empty.
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage) {
		}		
	}	
	
	/**
	 * correctConstructorArgs - 
	 * 
	 * @param args, List
	 * @return List
	 */
	protected java.util.List correctConstructorArgs(java.util.List args) {
		// A null input gives null; any other input gives a new empty list, whatever arguments it
		// held.
		if (args == null) return null;
		List list = new java.util.ArrayList();
										
		return list;
	}

    /**
	 * refGetEnum - 
	 * 
	 * @param enumName, String
	 * @param value, String
	 */
    public RefEnum refGetEnum(String enumName, String value) {
    	RefEnum re = null;
        // Always null; this type defines no enums.
        return re;
    }
    
	/**
	 * refCreateStruct - 
	 * 
	 * @param structTypeName, String
	 * @param fieldValues, List
	 * @throws TypeMismatchException
	 * @return RefStruct
	 */
    public RefStruct refCreateStruct(String structTypeName, List fieldValues) throws TypeMismatchException {
    	RefStruct re = null;
        // Always null; this type defines no structs.
        return re;
    }
	
    protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds "message" to the set after the superclass has added its own transient field names.
		transientFields.add("message");
	}
    
    
}
