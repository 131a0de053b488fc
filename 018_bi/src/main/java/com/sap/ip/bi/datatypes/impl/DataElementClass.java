/*
 * Class proxy for the concrete type bi/DataTypes/DataElement that creates DataElement objects and
 * registers each one with the repository. Objects come from the no-argument factory, from the
 * twelve-argument factory, or from ___createInstance. ___createInstance type-checks a generic list
 * of twelve values in a fixed order and forwards them to the twelve-argument factory. Access to
 * features by name covers only three inherited metadata features and works as in BaseFieldClass,
 * through a static name-to-id map built on first use. correctConstructorArgs pads the two boolean
 * positions of an argument list with false.
 */
package com.sap.ip.bi.datatypes.impl;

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

public class DataElementClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.datatypes.DataElementClass {

	static final long serialVersionUID = -1793462074L;
		
	public DataElementClass() {
	    super();
	    ___init();
	}
	
	public DataElementClass(IRepository repository) {
	    super(repository);
	    ___init();
	}

	/**
	 * Runs the connection and singleton checks before constructing anything, so a failed check
	 * leaves the repository unchanged. The new element is registered before it is returned.
	 */
	public com.sap.ip.bi.datatypes.DataElement createDataElement() {

		assertConnectionOpen("createDataElement");

		// singleton?
		___checkSingleton();
	        // The element is bound to this proxy's repository at construction, and
	        // ___addToRepository then records it there.
	        RefObject ro = new DataElement(get___Repository());
        	___addToRepository(ro);
        	return (com.sap.ip.bi.datatypes.DataElement) ro;
		
	}

	/**
	 * Passes all twelve values to the DataElement constructor in the order of its parameters. On
	 * the ___createInstance path, the connection has already been checked before this call.
	 */
	public com.sap.ip.bi.datatypes.DataElement createDataElement(com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String textShort, String textLong, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, String labelShort, String labelMiddle, String labelLong, String labelHeader) {

		// singleton?
		___checkSingleton();
	        RefObject ro = new DataElement(get___Repository(), tlogo, originalLanguage, generated, textShort, textLong, name, visibility, isAbstract, labelShort, labelMiddle, labelLong, labelHeader);
        	___addToRepository(ro);
        	return (com.sap.ip.bi.datatypes.DataElement) ro;
		
	}

	protected boolean isSingleton() {
		return false;
	}

	/**
	 * False, so this proxy is expected to produce instances, unlike BaseFieldClass.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * A null or empty args list falls back to the no-argument factory. Otherwise exactly twelve
	 * values are required, in the order tlogo, originalLanguage, generated, textShort, textLong,
	 * name, visibility, isAbstract, labelShort, labelMiddle, labelLong, labelHeader. For example,
	 * a list of eleven values is rejected with TypeMismatchException before any element is read.
	 */
	protected RefObject ___createInstance(List args) {

		assertConnectionOpen("___createInstance(...)");

		// singleton?
		___checkSingleton();

		// argument checking
		if (args == null || args.size() < 1) {

                	return createDataElement();

       		} else {

	                // The size > 0 test always holds here because the empty case returned above;
	                // only the count of twelve decides.
	                if ( args.size() > 0 && args.size() != 12 ) {
        	          throw new TypeMismatchException(null, null, null);
	                }
			// This first pass only validates each position's type without keeping values, so a
			// wrong type anywhere rejects the call before anything is created.
			Iterator iter = args.iterator();
			Object arg = null;

			//tlogo
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
				throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
			}
			//originalLanguage
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			//generated
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			//textShort
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			//textLong
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			//name
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			//visibility
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
				throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
			}
			//isAbstract
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			//labelShort
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			//labelMiddle
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			//labelLong
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			//labelHeader
			arg = iter.next();
			// Null is valid! 
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			// arguments OK
			iter = args.iterator();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
			String originalLanguage_ = (String) iter.next();
			boolean generated_ = ((Boolean) iter.next()).booleanValue();
			String textShort_ = (String) iter.next();
			String textLong_ = (String) iter.next();
			String name_ = (String) iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
			String labelShort_ = (String) iter.next();
			String labelMiddle_ = (String) iter.next();
			String labelLong_ = (String) iter.next();
			String labelHeader_ = (String) iter.next();
			// The element is created and registered through the typed factory, so both creation
			// paths share the same checks and registration.
			return createDataElement(tlogo_, originalLanguage_, generated_, textShort_, textLong_, name_, visibility_, isAbstract_, labelShort_, labelMiddle_, labelLong_, labelHeader_);

		} // if
		
	}

	/**
	 * Sets the identity metadata for DataElement; both constructors call it after super so these
	 * values overwrite the inherited defaults.
	 */
	private void ___init()	{
		___generatorVersion = "2.4.0";
	    ___qualifiedNameOfType = new String[]{ "bi", "DataTypes", "DataElement"};
		___mofIdMetaObject = "AF6B6A64-84A9-4642-2FF1-9A1011C0"; 
		___qualifiedNameImmediatePackage = new String[]{ "bi", "DataTypes"};
    }
	
	/**
	 * Creates a proxy on the same repository, copies the MMR id, and then copies the remaining
	 * state through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new DataElementClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
	    return true;
	}
	
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	    // Do nothing
	}
		
	/**
	 * This static map belongs to DataElementClass alone and is separate from the map in
	 * BaseFieldClass, though it holds the same three names and ids.
	 */
	private static transient Map ___mapFeatureId = null;
	
	public static final int ___FeatureID____description	= 0; 
	public static final int ___FeatureID____qualifiedNameOfType	= 1; 
	public static final int ___FeatureID____deployUnit	= 2; 
	
	
	public void initFeatureConstants() {
		
		if (___mapFeatureId == null) {
            
			___mapFeatureId = new HashMap();
		   
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
			
		}
	    
	}

	/**
	 * Maps the name to an id and calls the setter for that id after casting value. An unknown name
	 * raises InvalidCallException and a null name raises InvalidNameException.
	 */
	public void refSetValue(String featureName, Object value) {
		
		assertConnectionOpen("refSetValue(...)");		

		if (featureName == null) throw new InvalidNameException(featureName);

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
					// The string value is decoded into the stored qualified-name form; refGetValue
					// encodes it back.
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
	 * Uses the same lookup as refSetValue and returns the getter result for ids 0 to 2.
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
					// Encodes the stored qualified name into the single string form that
					// refSetValue decodes.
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
	 * Checks the connection only; the result is null for every request.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
	
		assertConnectionOpen("refInvokeOperation(...)");		
		
		return null;
	}
	
	/**
	 * Copies superclass state only; the DataElement branch adds nothing.
	 */
	public void ___copy(IMMRInstance o) {
	    super.___copy(o);
	    if (o instanceof com.sap.ip.bi.datatypes.DataElement) {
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
	 * Copies up to twelve arguments position by position. Only the third (generated) and eighth
	 * (isAbstract) positions replace null with Boolean false; every other null is kept, and
	 * anything past the twelfth argument is dropped. For example, [t, "de", null, ...] yields [t,
	 * "de", false, ...]. A null list returns null.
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
			list.add(o);
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);					
			} // if
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		// For the sixth position (name), both branches add o unchanged, so a null stays null.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);					
			} // if
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);					
			} // if
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		if (i.hasNext()) {
			Object o = i.next();
			list.add(o);
		} // if
		return list;
	} // correctConstructorArgs

	/**
	 * Marks dataType and domain as transient in addition to the names the superclass registers.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("dataType");
		transientFields.add("domain");
	} // ___getFieldsTransient()

}
