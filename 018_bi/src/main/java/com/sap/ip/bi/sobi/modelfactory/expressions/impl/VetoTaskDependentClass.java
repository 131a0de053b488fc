/*
 * Defines the abstract class-level proxy for the VetoTaskDependent type in the
 * Sobi.ModelFactory.Expressions metamodel package, worked through JMI reflection. Both
 * constructors call ___init to set the type's identity fields. refSetValue and refGetValue turn a
 * feature name into a number through a static map built on first use, then switch to the inherited
 * description, qualified-name and deploy-unit accessors. Instance creation, enum, struct and
 * operation lookups all return null. ___clone rebuilds the object on the same repository, copying
 * its id first and then its state.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions.impl;

import com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependent;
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

public class VetoTaskDependentClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependentClass {

	static final long serialVersionUID = -698123832L;

	/**
	 * Calls ___init even without a repository, so the type's identity fields are set on every
	 * construction path.
	 */
	public VetoTaskDependentClass() {
		___init();
	}

	public VetoTaskDependentClass(IRepository oRepository) {
		super(oRepository);
		___init();
	}

	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Reports the type as abstract, in line with ___createInstance returning null.
	 */
	protected boolean isAbstract() {
		return true;
	}

	protected RefObject ___createInstance(List args) {
		return null;
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		// The qualified name is kept as separate segments; refSetValue and refGetValue convert
		// between this array and one string through Utilities.
		___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoTaskDependent" };
		___mofIdMetaObject = "2B99A2F0-BDD0-4F3F-39F8-BE3FB073"; //$NON-NLS-1$
		___qualifiedNameImmediatePackage = new String[] { "Sobi", "ModelFactory", "Expressions" };
	}

	public IMMRInstance ___clone() {
		// The copy is bound to the same repository, and setMmrId runs before ___copy, so the clone
		// carries this object's MMR id as well as its state.
		IMMRInstance mmri = new VetoTaskDependentClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id set in ___init cannot be replaced through this
	 * setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// $JL-UNUSED$
	}

	/**
	 * Shared by every instance of this class; it stays null until initFeatureConstants first runs.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These numbers are the switch labels in refSetValue and refGetValue, so each must stay
	 * distinct and match its map entry.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() {
		// Builds the map only once; later calls from each reflective access cost only this null
		// check.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Steps run in order: connection check, null-name check, map lookup, dispatch. An unknown name
	 * such as "owner" throws InvalidCallException before value is read, and a value that is not a
	 * String fails the cast with ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
		case ___FeatureID____description:
			set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The incoming string is split into qualified-name segments before it is stored, the
			// reverse of what refGetValue returns.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Mirrors refSetValue: a known name returns the inherited value, and the qualified-name
	 * segments are joined back into one string.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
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

	/**
	 * Checks the connection, then returns null for any operation name and arguments.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;
		return oReturn;
	}

	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		// The type test has an empty body, so only what super.___copy copies carries over.
		if (o instanceof VetoTaskDependent) {
		}
	}

	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum refEnum = null;
		return refEnum;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct refStruct = null;
		return refStruct;
	}

	/**
	 * Keeps at most the first two arguments in a new list: null gives null, [a] gives [a], and [a,
	 * b, c] gives [a, b].
	 */
	protected List correctConstructorArgs(List args) {
		// $JL-NUM_ARGS$
		if (args == null) {
			return null;
		}
		List list = new ArrayList();
		Iterator iterator = args.iterator();
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list;
	}

	protected void ___getFieldsTransient(java.util.Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds "dependentTask" to the set after the inherited names.
		transientFields.add("dependentTask");
	}
}
