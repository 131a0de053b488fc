/*
 * Reflective class proxy for the abstract metamodel type bi/DataTypes/BaseField. It creates no
 * instances and exposes only three inherited metadata features by name. Each constructor runs
 * ___init after super to fix the type's qualified name, meta-object id and package path.
 * refSetValue and refGetValue both first require an open connection. They then build a static
 * name-to-id table on first use through initFeatureConstants and dispatch on the id. The qualified
 * name is converted between its string form and the stored form through the Utilities encode and
 * decode helpers.
 */
package com.sap.ip.bi.datatypes.impl;

import com.sap.ip.bi.datatypes.BaseField;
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

public class BaseFieldClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.datatypes.BaseFieldClass {

	static final long serialVersionUID = 1702937199L;
		
	public BaseFieldClass() {
	    super();
	    ___init();
	}
	
	public BaseFieldClass(IRepository repository) {
	    super(repository);
	    ___init();
	}

	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Returning true marks the type as having no direct instances, which matches ___createInstance
	 * returning null.
	 */
	protected boolean isAbstract() {
		return true;
	}

	/**
	 * Never creates an object: any argument list, including null, yields null.
	 */
	protected RefObject ___createInstance(List args) {
		return null;
	}

	/**
	 * Overwrites identity fields inherited from RefClass; both constructors call it after super,
	 * so these values win over whatever the superclass constructor left there.
	 */
	private void ___init()	{
		___generatorVersion = "2.4.0";
	    ___qualifiedNameOfType = new String[]{ "bi", "DataTypes", "BaseField"};
		___mofIdMetaObject = "DA7093A2-5914-425B-36C6-E12C00FB"; 
		___qualifiedNameImmediatePackage = new String[]{ "bi", "DataTypes"};
    }
	
	/**
	 * Builds a fresh proxy bound to the same repository and carries over the MMR id explicitly. It
	 * then lets ___copy pull in the remaining state from this object.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new BaseFieldClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
	    return true;
	}
	
	/**
	 * Ignores the argument, so the meta-object id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	    // Do nothing
	}
		
	/**
	 * Maps a feature name to its Integer id and is shared by every instance of this class. It
	 * stays null until initFeatureConstants fills it.
	 */
	private static transient Map ___mapFeatureId = null;
	
	public static final int ___FeatureID____description	= 0; 
	public static final int ___FeatureID____qualifiedNameOfType	= 1; 
	public static final int ___FeatureID____deployUnit	= 2; 
	
	
	public void initFeatureConstants() {
		
		// The null check makes the three entries get built only on the first call; later calls
		// return at once.
		if (___mapFeatureId == null) {
            
			___mapFeatureId = new HashMap();
		   
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
			
		}
	    
	}

	/**
	 * Resolves the name to an id and casts value to the type the matching setter expects. For
	 * example, refSetValue("___deployUnit", "X") finds id 2 and calls set___DeployUnit("X"). A
	 * null name raises InvalidNameException, and a name missing from the map raises
	 * InvalidCallException.
	 */
	public void refSetValue(String featureName, Object value) {
		
		assertConnectionOpen("refSetValue(...)");		

		if (featureName == null) throw new InvalidNameException(featureName);

		// Must run before the lookup, because the map is null until the first call.
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		} 
		else {
		
			switch(featureId.intValue()) {
				case ___FeatureID____description:
					set___Description((String) value);
					break;
				case ___FeatureID____qualifiedNameOfType:
					// Callers pass the qualified name as a single string, so it is decoded before
					// storing; refGetValue applies the matching encode.
					set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
					break;
				case ___FeatureID____deployUnit:
					set___DeployUnit((String) value);
					break;
			
				default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
	}

	/**
	 * Mirrors refSetValue: it takes the same connection check, null-name check and lookup, then
	 * returns the getter's value for ids 0 to 2.
	 */
	public Object refGetValue(String featureName) {
		
		assertConnectionOpen("refGetValue(...)");		

		if (featureName == null) throw new InvalidNameException(featureName);
		
		initFeatureConstants();
		
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		} else {
			
			Object oReturn = null;
			switch(featureId.intValue()) {
				case ___FeatureID____description:
					oReturn = get___Description();
					break;
				case ___FeatureID____qualifiedNameOfType:
					// Returns the stored qualified name re-encoded into the string form that
					// refSetValue accepts.
					oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break;
				case ___FeatureID____deployUnit:
					oReturn = get___DeployUnit();
					break;
			
				default:
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			
			return oReturn;
		}
	}

	/**
	 * After the connection check, returns null for every operation name and argument list.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
	
		assertConnectionOpen("refInvokeOperation(...)");		
		
		return null;
	}
	
	/**
	 * Only the superclass state is copied, because this type adds no fields of its own to copy.
	 */
	public void ___copy(IMMRInstance o) {
	    super.___copy(o);
	    if (o instanceof BaseField) {
	    	// nothing to do
	    }	
	}
	
	public RefEnum refGetEnum(String enumName, String name){

		RefEnum re = null;
		return re;
		
	}

	
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException{
		
		RefStruct rs  = null;
		return rs;
		
	}

	/**
	 * Copies at most the first three arguments, putting Integer 0 for a null first or second value
	 * and Boolean false for a null third. Further arguments are dropped. For example, [null, "a",
	 * null, x] becomes [0, "a", false]. A null list returns null and an empty list returns an
	 * empty list.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null) {
			return null;
		} // if
		List list = new ArrayList();
		//process all given arguments
		Iterator i = args.iterator();
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Integer(0));
			} else {
				list.add(o);					
			} // if
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Integer(0));
			} else {
				list.add(o);					
			} // if
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);					
			} // if
		} // if
		return list;
	} // correctConstructorArgs

	/**
	 * Adds conversionExit to the set of transient field names after the superclass has added its
	 * own.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("conversionExit");
	} // ___getFieldsTransient()

}
