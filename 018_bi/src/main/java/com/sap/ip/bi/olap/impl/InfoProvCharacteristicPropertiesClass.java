package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.InfoProvCharacteristicProperties;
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

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * This is the auto-generated implementation for the metaclass <i>bi::olap::InfoProvCharacteristicProperties</i>.
 */
@SuppressWarnings("serial")
public class InfoProvCharacteristicPropertiesClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.InfoProvCharacteristicPropertiesClass {
	/**
	 * Fixed serial version; changing it makes previously serialized instances of this class
	 * unreadable.
	 */
	static final long serialVersionUID = -1671337261L;

	/**
	 * The constructor.
	 */
	public InfoProvCharacteristicPropertiesClass() {
		super();
		___init();
	}

	/** 
	 * The environment constructor.
	 * @param repository The repository.
	 */
	public InfoProvCharacteristicPropertiesClass(IRepository repository) {
		super(repository);
		___init();
	}

	/*
	 * Implementation of method isSingleton. 
	 */
	/**
	 * Returns if this metaobject is of singleton type.
	 * @return <code>True</code> if it is of singleton type; <code>False</code> if it is not.
	 */
	@Override
	protected boolean isSingleton() {
		return false;
	}

	/*
	 * Implementation of method isAbstract.
	 */
	protected boolean isAbstract() {
		// The metaclass is abstract: it has no create methods, and ___createInstance returns null
		// for any arguments.
		return true;
	}

	/*
	 * Implementation of method ___createInstance
	 */
	protected RefObject ___createInstance(List args) {
		// Abstract metaclass: no instances are created.
		return null;
	}



	/*
	 * Implementation of method ___init.
	 */
	/**
	 * Inits this object. 
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "InfoProvCharacteristicProperties"};
		// Must equal the metaobject MOF ID this class registers under; set___MofIdMetaObject
		// ignores later changes.
		___mofIdMetaObject = "AAB4718B1902DB647024B65E058805C2";
		___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	}

	/*
	 * Implementation of method ___clone.
	 */
	/**
	 * Creates a copy of the instance with the same MMR id.
	 * @return The cloned instance.
	 */
	@Override
	public IMMRInstance ___clone() {
		// The clone keeps the same MMR id and repository, and ___copy fills in the fields.
		IMMRInstance mmrInstance = new InfoProvCharacteristicPropertiesClass(get___Repository());
		mmrInstance.setMmrId(getMmrId());
		mmrInstance.___copy(this);
		return mmrInstance;
	}

	/*
	 * Implementation of method throwsConstraintViolations.
	 */
	/** 
	 * Returns whether this instance throws ClosureViolationExceptions on constraint violations.
	 * @return always true.
	 */
	@Override
	public boolean throwsConstraintViolations() {
		return true;
	}

	/*
	 * Implementation of method set___MofIdMetaObject
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// Intentionally empty: the metaobject MOF ID is fixed in ___init.
	}

	/*
	 * Implementation of reflective interface.
	 */
	/**
	 * Maps feature names to feature ids for the reflective interface.
	 */
	private static transient Map ___mapFeatureId = null;
	
	/**
	 * Feature id of ___description.
	 */
	public static final int ___FeatureID____description = 0;
	/**
	 * Feature id of ___qualifiedNameOfType.
	 */
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	/**
	 * Feature id of ___deployUnit.
	 */
	public static final int ___FeatureID____deployUnit = 2;
	
	/**
	 * Initializes the constants for reflective interface.
	 */
	public void initFeatureConstants() {
		// The map is static and built lazily, so all instances share one name-to-id table; each
		// entry needs a matching case in refSetValue and refGetValue.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	@Override
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");		
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		// Unknown or null feature names throw before any value is read or written.
		Integer featureId = (Integer) (___mapFeatureId.get(featureName));
		if (featureId== null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description: {
				set___Description((java.lang.String) value);
				break;
			}			
			case ___FeatureID____qualifiedNameOfType: {
				// The qualified name is decoded from one encoded string here and encoded again in
				// refGetValue, so both directions must stay paired.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
				break;
			}			
			case ___FeatureID____deployUnit: {
				set___DeployUnit((java.lang.String) value);
				break;
			}			
			default: 
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");				
		}
	}

	@Override
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");				
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) (___mapFeatureId.get(featureName));
		if (featureId== null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description: {
				oReturn = get___Description();
				break;
			}			

			case ___FeatureID____qualifiedNameOfType: {
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}			

			case ___FeatureID____deployUnit: {
				oReturn = get___DeployUnit();
				break;
			}			

			default: 
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");				
		}
		return oReturn;
	}

	@Override
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");	
		// The metaclass has no operations; after the connection check this always returns null.
		return null;
	}

	/**
	 * Copies all fields of the instance.
	 * @param other The source instance.
	 */ 
	public void ___copy(IMMRInstance other) {
		super.___copy(other);
		// The class has no fields of its own, so only the superclass copy does any work.
		if (other instanceof InfoProvCharacteristicProperties) {
			;
		}
	}

	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum refEnum = null;
		/* none in model */
		return refEnum;
	}
	

	/**
	 * No structs exist in the model.
	 * @param structName The qualified struct name.
	 * @param params The parameters of the struct.
	 * @return always null.
	 */
	public RefStruct refCreateStruct(String structName, List params) 
		throws TypeMismatchException 
	{
		RefStruct refStruct = null;
		/* none in model */
		return refStruct;
	}



	/**
	 * Copies up to five constructor arguments into a new list.
	 * @param args The list of arguments.
	 * @return List of copied arguments, or null if args is null.
	 */
	protected List correctConstructorArgs(List args){
		// At most the first five elements are kept in order; extra elements are dropped, and a
		// shorter list gives a shorter result.
		if(args == null) return null;
		List list = new ArrayList();
		Iterator iterator = args.iterator();
		
		if(iterator.hasNext()){
			list.add(iterator.next());
		}
		if(iterator.hasNext()){
			list.add(iterator.next());
		}
		if(iterator.hasNext()){
			list.add(iterator.next());
		}
		if(iterator.hasNext()){
			list.add(iterator.next());
		}
		if(iterator.hasNext()){
			list.add(iterator.next());
		}
		return list;
	} 


	/**
	 * declares all transient attributes and references.
	 */
	protected void ___getFieldsTransient(Set transientFields){
		super.___getFieldsTransient(transientFields);
		// Adds these five names to the transient set from the superclass.
		transientFields.add("presentationKind");
		transientFields.add("navigationKind");
		transientFields.add("valueHelpKind");
		transientFields.add("selectionKind");
		transientFields.add("characteristic");
	}
	
}
