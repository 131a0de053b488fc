/*
 * Acts as the class object and factory for the model element: both create methods check the
 * singleton rule, construct the instance against this class's repository and register it with
 * ___addToRepository. ___createInstance is the reflective path: an empty or null argument list
 * uses the no-argument constructor, and exactly three type-checked arguments use the full one.
 * Reflective feature access covers only three internal features (description, qualified type name,
 * deploy unit), through the same static name-to-id map and switch pattern as the instance class.
 * Enum and struct lookups return null.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class ForeignKeyAssociationClass extends RefClass implements
		Serializable, IMMRInstance, IRefClass,
		com.sap.ip.bi.core.ForeignKeyAssociationClass {

	static final long serialVersionUID = -1619315550L;

	public ForeignKeyAssociationClass() {
		super();
		___init();
	}

	public ForeignKeyAssociationClass(IRepository r) {
		super(r);
		___init();
	}

	public com.sap.ip.bi.core.ForeignKeyAssociation createForeignKeyAssociation() {
		assertConnectionOpen("createForeignKeyAssociation");
		// The singleton check runs before construction, so a disallowed call fails without
		// creating an object.
		___checkSingleton();
		RefObject ro = new ForeignKeyAssociation(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.core.ForeignKeyAssociation) ro;
	}

	public com.sap.ip.bi.core.ForeignKeyAssociation createForeignKeyAssociation(
			String name, VisibilityKind visibility, boolean isAbstract) {
		// Unlike the no-argument form, this overload makes no connection assertion of its own.
		___checkSingleton();
		RefObject ro = new ForeignKeyAssociation(get___Repository(), name,
				visibility, isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.core.ForeignKeyAssociation) ro;
	}

	/**
	 * @return true, if this class represents a singleton
	 */
	protected boolean isSingleton() {
		// A false result lets ___checkSingleton accept any number of instances.
		return false;
	}

	/**
	 * @return true, if this class represents an abstract class
	 */
	protected boolean isAbstract() {
		// Refers to this class object, not to the isAbstract attribute stored on each instance.
		return false;
	}

	/**
	 * creates a new instance of the class the RefClass is responsible for
	 * 
	 * @return the new instance
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// A null or empty list falls back to the no-argument factory method.
		if (args == null || args.size() < 1)
			return createForeignKeyAssociation();

		// Any non-empty list must have exactly three elements; for example, two arguments throw
		// TypeMismatchException.
		if (args.size() > 0 && args.size() != 3)
			throw new TypeMismatchException(null, null, null);

		Iterator iter = args.iterator();
		java.lang.Object arg = null;

		// parameter for attribute name
		arg = iter.next();
		// A null argument passes each type check; only a value of the wrong type throws.
		if (arg != null && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);

		// parameter for attribute visibility
		arg = iter.next();
		if (arg != null && !(arg instanceof VisibilityKind))
			throw new TypeMismatchException(VisibilityKind.class, null, null);

		// parameter for attribute isAbstract
		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean))
			throw new TypeMismatchException(Boolean.class, null, null);

		// A fresh iterator is needed because the checks above used up the first one. The third
		// argument is unboxed, so it must be a non-null Boolean.
		iter = args.iterator();
		String name = (String) iter.next();
		VisibilityKind visibility = (VisibilityKind) iter.next();
		boolean isAbstract = ((Boolean) iter.next()).booleanValue();
		return createForeignKeyAssociation(name, visibility, isAbstract);
	}

	/**
	 * Internal construction code
	 */
	private void ___init() {
		// Sets the same type name and metaobject id as the instance class it creates.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core",
				"ForeignKeyAssociation" };
		___mofIdMetaObject = "C5FD29E0-FB72-4352-3798-9A88433F";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new ForeignKeyAssociationClass(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * @return whether an operations affecting this class throws
	 *         ConstraintViolationExcetions
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(final java.lang.String mofIdMetaObject) {

	}

	/**
	 * Holds only the three internal features; any other name makes refGetValue and refSetValue
	 * throw InvalidCallException.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/*
	 * initialize feature constants
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",
					new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Sets the values od the instance of a reflective way.
	 * 
	 * @param featureName
	 *            name of feature to alter
	 * @param value
	 *            value to set
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		// check feature name
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId
				.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		// Each id maps to the base-class setter for that internal feature; the qualified name is
		// decoded from its string form first.
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			this.set___Description((java.lang.String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			this.set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			this.set___DeployUnit((java.lang.String) value);
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Gets the value of the instance of a reflective way.
	 * 
	 * @param featureName
	 *            name of feature to read
	 * @return value of feature
	 */
	public java.lang.Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		// check feature name
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId
				.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		java.lang.Object oReturn = null;

		switch (featureId.intValue()) {
		case ___FeatureID____description:
			oReturn = this.get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					this.get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = this.get___DeployUnit();
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	public java.lang.Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object oReturn = null;

		return oReturn;
	}

	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		// No state is copied beyond the base-class copy, whatever the type of the source.
		if (o instanceof com.sap.ip.bi.core.ForeignKeyAssociation) {
		}
	}

	public RefEnum refGetEnum(String enumName, String name) {
		// Returns null for any enum name and literal.
		RefEnum re = null;
		return re;
	}

	public RefStruct refCreateStruct(String structName, List params)
			throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * @param args
	 *            to correct
	 * @return arguments with default values if arguemnt = null
	 */
	protected List correctConstructorArgs(List args) {
		// Builds a new list rather than changing the input. The first element is kept as is, null
		// included; the second is copied unchanged; a null third element becomes Boolean false.
		// For example, ["x", null, null] becomes ["x", null, false], and a shorter list is copied
		// only as far as it goes.
		if (args == null)
			return null;
		List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null)
				list.add(null);
			else
				list.add(o);
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		return list;
	}

};
