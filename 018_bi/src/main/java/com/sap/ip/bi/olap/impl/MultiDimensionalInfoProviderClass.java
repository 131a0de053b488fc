/*
 * Acts as the reflective class proxy for an abstract metamodel type: it reports itself abstract
 * and not a singleton, and its factory hook yields null. Its class-level features (description,
 * qualified type name, deploy unit) are read and written by name through refGetValue and
 * refSetValue. Both calls check the connection, lazily build a static name-to-id map shared by all
 * instances, and switch on the id. The qualified name is decoded from a string when set and
 * encoded back to a string when read. Both constructors run ___init after the superclass
 * constructor to fix the type's metadata.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.olap.MultiDimensionalInfoProvider;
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

public class MultiDimensionalInfoProviderClass extends RefClass implements Serializable, IMMRInstance, IRefClass,
		com.sap.ip.bi.olap.MultiDimensionalInfoProviderClass {

	static final long serialVersionUID = 156593569L;
	
	public MultiDimensionalInfoProviderClass() {
		super();
		___init();
	}

	public MultiDimensionalInfoProviderClass(IRepository repository) {
		super(repository);
		___init();
	}

	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Paired with ___createInstance below, which returns null, so this class never builds
	 * instances itself.
	 */
	protected boolean isAbstract() {
		return true;
	}

	/**
	 * Ignores args and returns null for any input.
	 */
	protected RefObject ___createInstance(List args) {
		return null;
	}

	/**
	 * Runs after super(...) in both constructors, so these inherited fields hold this type's
	 * values once construction ends.
	 */
	private void ___init() {		
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "olap",
				"MultiDimensionalInfoProvider" };
		___mofIdMetaObject = "EEB46C09-660A-B343-290E-DC495AF9";		
		___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	public IMMRInstance ___clone() {
		// The clone shares this object's repository; the id is set first, then the superclass
		// ___copy takes over the remaining state.
		IMMRInstance mmri = new MultiDimensionalInfoProviderClass(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The body is empty, so the value fixed in ___init cannot be replaced through this setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	

	/**
	 * Stays null until the first initFeatureConstants call; every instance then reads the same
	 * map.
	 */
	private static transient Map ___mapFeatureId = null;

	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() {
		// The null check builds the map once, so later calls from refSetValue and refGetValue
		// reuse it.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(
					___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(
					___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(
					___FeatureID____deployUnit));
		}
	}
	
	
	/**
	 * Each of the three features expects a String value, so a value of any other type fails the
	 * cast. Example: "___deployUnit" maps to 2, and the value goes to set___DeployUnit.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		this.initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// Names outside the map, and names that only differ in case, end here; the default branch
		// below is reached only if the map holds an id with no case.
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The string form is decoded into the qualified-name form the setter takes.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	
	
	/**
	 * Mirrors refSetValue step for step, so any name accepted there is accepted here.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		this.initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The stored qualified name is encoded into a single string, the same form
				// refSetValue decodes.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}
	
	
	/**
	 * Checks the connection, then returns null for any operation name and arguments.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
			throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	
	
	public void ___copy(IMMRInstance o) {
		// This class declares no instance fields, so all copying is done by the superclass call.
		super.___copy(o);
		if (o instanceof MultiDimensionalInfoProvider) {
		}
	}
	
	
	/**
	 * Returns null for any enum and literal name.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}
	
	
	/**
	 * Returns null for any struct name and parameters.
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params)
			throws javax.jmi.reflect.TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}
	
	
	// Copies the arguments in order; missing flag arguments default to false.
	protected List correctConstructorArgs(List args) {
		// A null list gives null back rather than an empty list.
		if (args == null) {
			return null;
		}	
		// A new list is built and args is left unchanged; at most 22 entries are read, later ones
		// are dropped, and absent positions are not padded, so the result has min(size, 22)
		// entries.
		List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// The 5th argument, if null, becomes Boolean false. Example: six args with null at index 4
		// give six entries with false at index 4.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// A null 17th argument stays null, so it is copied like any other position.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// The 19th, 20th and 22nd arguments get the same null-to-false rule as the 5th.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		return list;
	}
	
	
	/**
	 * The set is filled in place: the superclass's entries first, then these two field names.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("dimensions");
		transientFields.add("infoObjects");
	}
	
	
}
