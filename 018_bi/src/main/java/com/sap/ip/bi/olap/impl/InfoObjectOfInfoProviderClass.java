package com.sap.ip.bi.olap.impl;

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
 * This is the auto-generated implementation for the metaclass <i>bi::olap::InfoObjectOfInfoProvider</i>.
 */
@SuppressWarnings("serial")
public class InfoObjectOfInfoProviderClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.InfoObjectOfInfoProviderClass {
	/**
	 * Fixed serial version; changing it makes previously serialized instances of this class
	 * unreadable.
	 */
	static final long serialVersionUID = 1680557045L;

	/**
	 * The constructor.
	 */
	public InfoObjectOfInfoProviderClass() {
		super();
		// Both constructors must call ___init after the superclass constructor, so the type name,
		// package and metaobject MOF ID are set before the object is used.
		___init();
	}

	/** 
	 * The environment constructor.
	 * @param repository The repository.
	 */
	public InfoObjectOfInfoProviderClass(IRepository repository) {
		super(repository);
		___init();
	}

	/*
	 * Implementation of constructor and operation methods.
	 */
	@Override
	public com.sap.ip.bi.olap.InfoObjectOfInfoProvider createInfoObjectOfInfoProvider() {
		// The connection and singleton checks run before anything is built, so a failed check
		// creates and registers nothing.
		assertConnectionOpen("createInfoObjectOfInfoProvider");
		___checkSingleton();
		RefObject refObject = new InfoObjectOfInfoProvider(get___Repository());
		// The new object is added to the repository before it is returned, so callers always get a
		// registered instance.
		___addToRepository(refObject);
		return (com.sap.ip.bi.olap.InfoObjectOfInfoProvider) refObject;
	}

	/** 
	 * Creates an instance of <i>bi::olap::InfoObjectOfInfoProvider</i>.
	 * @param name The initial name.
	 * @param visibility The initial visibility.
	 * @return The reference to a new instance of type <i>bi::olap::InfoObjectOfInfoProvider</i>.
	 */
	@Override
	public com.sap.ip.bi.olap.InfoObjectOfInfoProvider createInfoObjectOfInfoProvider(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility) {
		___checkSingleton();
		RefObject refObject = new InfoObjectOfInfoProvider(get___Repository(), name, visibility);
		___addToRepository(refObject);
		return (com.sap.ip.bi.olap.InfoObjectOfInfoProvider) refObject;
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
		return false;
	}

	/*
	 * Implementation of method ___createInstance
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// A null or empty argument list creates an instance with no initial name or visibility.
		if (args == null || args.size() < 1) {
			// Create empty Object
			return createInfoObjectOfInfoProvider(); 
		}		
		// A non-empty list must hold exactly two elements, name first and visibility second; one
		// or three elements throw TypeMismatchException.
		if (args.size() > 0 && args.size() != 2) {
			throw new TypeMismatchException(null, null, null);
		}
		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		// Null is accepted for either argument; only a non-null value of the wrong type is
		// rejected. Both arguments are checked before either is cast, so a type error creates
		// nothing.
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
			throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
		}
		// A fresh iterator rereads the two checked elements for the casts.
		iter = args.iterator();
		java.lang.String name = (java.lang.String) iter.next();
		org.omg.cwm.objectmodel.core.VisibilityKind visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
		return createInfoObjectOfInfoProvider(name, visibility);
	}



	/*
	 * Implementation of method ___init.
	 */
	/**
	 * Inits this object. 
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "InfoObjectOfInfoProvider"};
		// Must equal the metaobject MOF ID this class registers under; set___MofIdMetaObject
		// ignores later changes.
		___mofIdMetaObject = "136D8A046E6DF28C3C99756D65332151";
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
		IMMRInstance mmrInstance = new InfoObjectOfInfoProviderClass(get___Repository());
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
		// The map is static and built lazily, so all instances share one name-to-id table built on
		// first use.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			// Each name maps to an id used by the switches in refSetValue and refGetValue; a new
			// feature needs both a map entry and a case.
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Unknown or null feature names throw before any value is touched; the default branch only
	 * catches an id with no case.
	 */
	@Override
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");		
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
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
				// The qualified name crosses the reflective interface as one encoded string: it is
				// decoded into a name array here and encoded again in refGetValue, so both
				// directions must stay paired.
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
		if (other instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider) {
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
	 * Copies the first two constructor arguments into a new list.
	 * @param args The list of arguments.
	 * @return List of copied arguments, or null if args is null.
	 */
	protected List correctConstructorArgs(List args){
		// Only the first two elements, name and visibility, are kept; extra elements are dropped,
		// a shorter list gives a shorter result, and null elements stay null.
		if(args == null) return null;
		List list = new ArrayList();
		Iterator iterator = args.iterator();
		
		if(iterator.hasNext()){
			Object element = iterator.next();
			if(element == null){
				list.add(null);
			}else{
				list.add(element);
			}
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
		// Adds the infoObject and infoProvider references to the transient set from the
		// superclass.
		transientFields.add("infoObject");
		transientFields.add("infoProvider");
	}
	
}
