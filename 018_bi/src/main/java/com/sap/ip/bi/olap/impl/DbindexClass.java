package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Class proxy and factory for DBIndex objects. It is neither singleton nor abstract, and its only
 * features are the three generic ones.
 */
public class DbindexClass extends RefClass implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.DbindexClass {

	static final long serialVersionUID = 901160676L;

	public DbindexClass() {
		___init();
	}

	public DbindexClass(IRepository __repository) {
		super(__repository);
		___init();
	}

	public com.sap.ip.bi.olap.Dbindex createDbindex() {
		assertConnectionOpen("createDbindex");
		// The check runs in each create method, so direct callers get it as well as
		// ___createInstance.
		___checkSingleton();
		RefObject ro = new Dbindex(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.Dbindex) ro;
	}

	public com.sap.ip.bi.olap.Dbindex createDbindex(java.lang.String id, java.lang.Boolean isunique) {
		___checkSingleton();
		// The new object is added to the repository, but it is not marked changed.
		RefObject ro = new Dbindex(get___Repository(), id, isunique);
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.Dbindex) ro;
	}

	/**
	 * Returns true for singleton metaclasses, else false. As a default a metaclass is not singleton.
	 * 
	 * @return true or false in case of singleton, otherwise false.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Returns true for abstract metaclasses, else false. As a default a metaclass is not abstract.
	 * 
	 * @return true or false in case of abstract, otherwise false.
	 */
	protected boolean isAbstract() {
		return false;
	}

	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		// allow just one instance in case of singleton
		___checkSingleton();
		// A null or empty list creates an object whose ID and isunique are both null.
		if (args == null || args.size() < 1)
			return createDbindex();
		// Otherwise exactly two arguments are needed. One or three arguments throw
		// TypeMismatchException.
		if (args.size() > 0 && args.size() != 2)
			throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
		Iterator iter = args.iterator();
		Object o = null;
		o = iter.next();
		// The first argument is the ID and the second is isunique. Null is accepted for either,
		// and only a non-null value of the wrong type is rejected.
		if (o != null && !(o instanceof java.lang.String))
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		o = iter.next();
		if (o != null && !(o instanceof java.lang.Boolean))
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
		// The iterator restarts so that values are only taken after both types are checked. If
		// either check fails, no object is created.
		iter = args.iterator();
		java.lang.String e0 = (java.lang.String) iter.next();
		java.lang.Boolean e1 = (java.lang.Boolean) iter.next();
		return createDbindex(e0, e1);
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "DBIndex"};
		___mofIdMetaObject = "298119480E15E777C0D98EB61A5BB1F6";
		___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	}

	/**
	 * Clones the current impl object.
	 * 
	 * @return the cloned object
	 */
	public IMMRInstance ___clone() {

		// The clone keeps the same MMR id as this proxy.
		IMMRInstance cloned = new DbindexClass(get___Repository());
		cloned.setMmrId(getMmrId());
		cloned.___copy(this);
		return cloned;
	}

	/**
	 * Is called by the generated code to determine whether a constraint violation should throw an exception or not
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignored; the meta object id is fixed in ___init()
	 */
	public void set___MofIdMetaObject(String mofId) {
		;
	}

	/**
	 * Map containing all features and their ID
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID____description = 0;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID____qualifiedNameOfType = 1;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			// ID and isunique are not listed, so on the class proxy they throw
			// InvalidCallException.
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Set the given value as value of the feature with the given name
	 * 
	 * @param featureName name of the feature to set
	 * @param value value to set
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// determine the ID of the feature
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType :
				// The qualified name arrives as one encoded string and is decoded into its name
				// array. refGetValue encodes it back.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Get the value of the feature with the given name
	 * 
	 * @param featureName name of the feature to get
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// determine the ID of the feature
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Invoke an operation
	 * 
	 * @param requestedOperationName name of the operation to invoke
	 * @param args list of arguments for the operation
	 */
	public Object refInvokeOperation(String requestedOperationName, List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object returnValue = null;
		return returnValue;
	}

	public void ___copy(IMMRInstance value) {
		super.___copy(value);
		// The class proxy holds no DBIndex attribute values, so only the superclass state is
		// copied.
		if (value instanceof com.sap.ip.bi.olap.Dbindex) {

		}
	}

	/**
	 * This type has no enums or structs, so this method and refCreateStruct always return null.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String enumLiteral) {
		RefEnum refEnum = null;
		return refEnum;
	}

	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List fieldValues) throws TypeMismatchException {
		RefStruct refStruct = null;
		return refStruct;
	}

	/**
	 * keeps at most the first two constructor arguments
	 */
	protected List correctConstructorArgs(final List arguments) {
		// Null stays null. A new list is returned and the input is left unchanged. For example,
		// [a, b, c] gives [a, b], [a] gives [a], and [] gives [].
		if (arguments == null)
			return null;
		List ret = new ArrayList();
		Iterator iter = arguments.iterator();
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		return ret;
	}

	protected void ___getFieldsTransient(java.util.Set listFields) {
		super.___getFieldsTransient(listFields);
		// Listed as transient here too, the same as for the instance class.
		listFields.add("infoObjects");
	}

}
