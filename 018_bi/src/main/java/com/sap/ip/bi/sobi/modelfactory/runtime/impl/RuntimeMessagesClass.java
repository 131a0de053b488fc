/*
 * Builds RuntimeMessages objects and gives reflective access to this class object.
 * createRuntimeMessages makes one in this object's repository and passes it to ___addToRepository.
 * ___createInstance is the list-based entry and accepts only a null or empty argument list.
 * ___init sets the same qualified name and meta-object id that RuntimeMessages instances carry.
 * Reflective get and set cover only description, qualified type name and deploy unit, found
 * through a static map shared by all instances and built on first use; requests for operations,
 * enums or structs return null.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Extends the MMR generic RefClass, so the connection check, repository access and
 * ___addToRepository are inherited.
 */
public class RuntimeMessagesClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessagesClass {

	// standard param
	static final long serialVersionUID = 517192372;

	// =======================================================================
	// METHODS
	// =======================================================================
	public RuntimeMessagesClass() {
		// Sets only the meta information; the repository form below passes the repository to super
		// first.
		___init();
	}

	public RuntimeMessagesClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Checks that the connection is open, makes the instance in this object's repository, adds it
	 * there and returns it cast to the runtime RuntimeMessages interface.
	 */
	public com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessages createRuntimeMessages() {

		// check connection state
		assertConnectionOpen("createRuntimeMessages");

		// check singleton constraint
		___checkSingleton();

		// no constructor params were specified by the user
		RefObject ro = new RuntimeMessages(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessages) ro;
	}

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Any list with one or more elements fails the zero-size test and throws
	 * TypeMismatchException(null, null, null). A null or empty list, such as new ArrayList(),
	 * creates an instance through createRuntimeMessages.
	 */
	protected RefObject ___createInstance(List args) {

		// check connection state
		assertConnectionOpen("___createInstance(...)");

		// check singleton constraint
		___checkSingleton();

		// were constructor arguments passed?
		if (args != null && args.size() >= 1) {

			// check for correct number of type arguments
			if (args.size() > 0) {

				if (!(args.size() == 0)) {
					throw new TypeMismatchException(null, null, null);
				}
			}

			// create type-specific instance without special constructor arguments
			return createRuntimeMessages();

		}

		// create type-specific instance without special constructor arguments
		return createRuntimeMessages();
	}

	/**
	 * Fills the inherited meta-information fields with the four-segment type name, the meta-object
	 * id and the three-segment package name; both constructors call it.
	 */
	private void ___init() {

		// meta information
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType =
			new String[] { "Sobi", "ModelFactory", "Runtime", "RuntimeMessages" };
		___mofIdMetaObject = "986550A5-F7B8-4D78-0B5B-A064ECC5";
		___qualifiedNameImmediatePackage =
			new String[] { "Sobi", "ModelFactory", "Runtime" };
	}

	/**
	 * @see com.sap.ip.mmr.IMMRInstance#___clone()
	 */
	public IMMRInstance ___clone() {
		// The clone shares this object's repository and MMR id, and ___copy then copies the
		// remaining state.
		IMMRInstance mmri = new RuntimeMessagesClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Discards its argument, keeping the id set in ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Static and shared by every instance; it stays null until the first call to
	 * initFeatureConstants.
	 */
	private static transient Map ___mapFeatureId = null;

	// feature IDs
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Creates the map only when it is still null, so repeated calls from refSetValue and
	 * refGetValue cost one null check each. Its values must stay equal to the ID constants used as
	 * switch labels.
	 */
	public void initFeatureConstants() {

		// create map
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException. The
	 * three known features each take value cast to String, so any other type throws
	 * ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {

		// check connection state
		assertConnectionOpen("refSetValue(...)");

		// no feature name specified
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		// initialize static attributes
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		// unknown feature name
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
			case ___FeatureID____description :
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType :
				// Decodes the string into name segments; refGetValue applies the matching encode,
				// so reading and writing round-trip.
				set___QualifiedNameOfType(
					Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			// Reached only if the map gains a key without a matching case, because the map yields
			// only IDs 0 to 2.
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Uses the same checks as refSetValue; the qualified type name is returned encoded as a single
	 * String.
	 */
	public Object refGetValue(String featureName) {

		// check connection state
		assertConnectionOpen("refGetValue(...)");

		// no feature name specified
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		// initialize static attributes
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		// unknown feature name
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn =
					Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	/**
	 * After the connection check it returns null for any operation name and arguments.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException {

		// check connection state
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Only the base-class copy has an effect; the type test has an empty body.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.RuntimeMessages) {
		}
	}

	/**
	 * This method and refCreateStruct both return null for any input.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;

		return re;
	}

	public RefStruct refCreateStruct(String structName, List params)
		throws TypeMismatchException {
		RefStruct rs = null;

		return rs;
	}

	/**
	 * Null input gives null; otherwise a new, empty list comes back whatever the input held, so
	 * ["x"] becomes []. This matches ___createInstance, which accepts no constructor arguments.
	 */
	protected List correctConstructorArgs(List args) {

		if (args == null) {
			return null;
		}

		List list = new ArrayList();

		return list;
	}

}
