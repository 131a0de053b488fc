/*
 * Builds Progress objects in an MMR repository and gives reflective access to this class object. A
 * Progress can be made with no arguments or with seven values: name, visibility, value, unit,
 * type, creationDate and effectiveDate. Each new instance is passed to ___addToRepository before
 * it is returned. ___createInstance is the list-based entry: it checks the list's length and
 * element types, unpacks the elements and hands them to the typed createProgress. Reflective get
 * and set cover only three features (description, qualified type name and deploy unit), found
 * through a static name-to-ID map that all instances share and that is built on first use.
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
import java.util.Iterator;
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
 * Extends the MMR generic RefClass, so assertConnectionOpen, get___Repository and
 * ___addToRepository are inherited, while callers work through the runtime ProgressClass
 * interface.
 */
public class ProgressClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.runtime.ProgressClass {

	// standard param
	static final long serialVersionUID = 1554021163;

	// =======================================================================
	// METHODS
	// =======================================================================
	public ProgressClass() {
		// Sets only the meta information and gives no repository to the base class; the repository
		// form below passes one to super before ___init runs.
		___init();
	}

	public ProgressClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Makes a Progress bound to this object's repository with its no-argument constructor, adds it
	 * to the repository and returns it cast to the runtime Progress interface. ___createInstance
	 * falls back to this form when it gets a null or empty list.
	 */
	public com.sap.ip.bi.sobi.modelfactory.runtime.Progress createProgress() {

		// check connection state
		assertConnectionOpen("createProgress");

		// check singleton constraint
		___checkSingleton();

		// no constructor params were specified by the user
		RefObject ro = new Progress(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.modelfactory.runtime.Progress) ro;
	}

	/**
	 * Passes the seven values straight to the Progress constructor in the same order, then adds
	 * the new instance to the repository; value is a primitive float here.
	 */
	public com.sap.ip.bi.sobi.modelfactory.runtime.Progress createProgress(
			String name,
			org.omg.cwm.objectmodel.core.VisibilityKind visibility,
			float value,
			String unit,
			String type,
			String creationDate,
			String effectiveDate) {

		// check singleton constraint
		___checkSingleton();

		RefObject ro =
			new Progress(get___Repository(), name, visibility, value, unit, type, creationDate, effectiveDate);

		// everything went fine -> add instance to repository and return it
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.modelfactory.runtime.Progress) ro;
	}

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * A null or empty list gives the no-argument Progress. Any other list must hold exactly seven
	 * elements, each either null or of the expected type, in the order String, VisibilityKind,
	 * Float, String, String, String, String. For example, a six-element list throws
	 * TypeMismatchException(null, null, null) before any element is looked at.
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

				if (!(args.size() == 7)) {
					throw new TypeMismatchException(null, null, null);
				}
			}

			// check if all arguments have the correct type
			Iterator iter = args.iterator();
			// Elements are checked in position order and null is accepted at every position; the
			// first mismatch throws a TypeMismatchException that names the expected class.
			Object arg = null;

			arg = iter.next();
			if (arg != null) {
				if (!((arg instanceof String))) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			arg = iter.next();
			if (arg != null) {
				if (!((arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))) {
					throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
				}
			}
			arg = iter.next();
			if (arg != null) {
				if (!((arg instanceof Float))) {
					throw new TypeMismatchException(Float.class, null, null);
				}
			}
			arg = iter.next();
			if (arg != null) {
				if (!((arg instanceof String))) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			arg = iter.next();
			if (arg != null) {
				if (!((arg instanceof String))) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			arg = iter.next();
			if (arg != null) {
				if (!((arg instanceof String))) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			arg = iter.next();
			if (arg != null) {
				if (!((arg instanceof String))) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}

			// parameters have passed the check -> build final param values
			iter = args.iterator();
			// A fresh iterator starts again at the first element, because the checking pass above
			// has used up all seven.
			String name_ = (String) iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ =
				(org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			// Unboxes the Float, so Float.valueOf(2.5f) becomes 2.5f; a null third element passes
			// the check above but throws NullPointerException here, while correctConstructorArgs
			// would have turned it into 0.
			float value_ = (Float) iter.next();
			String unit_ = (String) iter.next();
			String type_ = (String) iter.next();
			String creationDate_ = (String) iter.next();
			String effectiveDate_ = (String) iter.next();

			// create type-specific instance with specified constructor arguments
			return createProgress(
				name_,
				visibility_,
				value_,
				unit_,
				type_,
				creationDate_,
				effectiveDate_);

		}

		// create type-specific instance without special constructor arguments
		return createProgress();
	}

	/**
	 * Fills the inherited meta-information fields: the type's qualified name as four segments, its
	 * meta-object id, and the three-segment name of its package. Both constructors call it.
	 */
	private void ___init() {

		// meta information
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType =
			new String[] { "Sobi", "ModelFactory", "Runtime", "Progress" };
		___mofIdMetaObject = "85007A26-1AD7-430B-35B1-EA8F3C5D";
		___qualifiedNameImmediatePackage =
			new String[] { "Sobi", "ModelFactory", "Runtime" };
	}

	/**
	 * @see com.sap.ip.mmr.IMMRInstance#___clone()
	 */
	public IMMRInstance ___clone() {
		// The copy lives in the same repository and takes this object's MMR id before ___copy
		// brings over the remaining state.
		IMMRInstance mmri = new ProgressClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Discards its argument, so ___mofIdMetaObject keeps the value that ___init set.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Static, so all instances share one lookup table. It stays null until initFeatureConstants
	 * first runs.
	 */
	private static transient Map ___mapFeatureId = null;

	// feature IDs
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Builds ___mapFeatureId on the first call, mapping each of the three feature names to the ID
	 * constant above; later calls find it non-null and do nothing. The IDs double as the switch
	 * labels in refSetValue and refGetValue, so both must change together.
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
	 * Looks up featureName in the map and writes the matching inherited attribute. value is cast
	 * to String in every case, so any other type throws ClassCastException. A null name throws
	 * InvalidNameException, and a name outside the three keys throws InvalidCallException; for
	 * example, "name" is rejected.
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
				// The MMR utilities decode the string into name segments; refGetValue applies the
				// matching encode, so a value read there can be written back here.
				set___QualifiedNameOfType(
					Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			// The map yields only IDs 0 to 2, all handled above, so this is reached only if a key
			// is added to the map without a matching case.
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Uses the same null and unknown-name checks as refSetValue. The qualified type name comes
	 * back encoded as one String, not as the segment array.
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
	 * After the connection check it returns null for any operation name and argument list.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException {

		// check connection state
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Only the base-class copy has an effect; the Progress type test has an empty body.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.Progress) {
		}
	}

	/**
	 * This method and refCreateStruct both return null whatever they are given.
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
	 * Normalises a list position by position for the seven Progress parameters. Null input gives
	 * null, and elements are copied in order, except that a null third (value) element becomes
	 * Float 0. Copying stops at the shorter of the input length and seven, so ["p", null, null]
	 * becomes ["p", null, 0.0f], and an eight-element list loses its last element.
	 */
	protected List correctConstructorArgs(List args) {

		if (args == null) {
			return null;
		}

		List list = new ArrayList();
		Iterator i = args.iterator();

		Object o = null;

		// name (String)
		if (i.hasNext()) {
			o = i.next();
			// Both branches add the same element, and the same holds for the two date positions
			// below.
			if (o == null) {
				list.add(null);
			}
			else {
				list.add(o);
			}
		}

		// visibility (VisibilityKind)
		if (i.hasNext()) {
			list.add(i.next());
		}

		// value (float)
		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				// fill up missing/null value for primitive type
				list.add(new Float(0));
			}
			else {
				list.add(o);
			}
		}

		// unit (String)
		if (i.hasNext()) {
			list.add(i.next());
		}

		// type (String)
		if (i.hasNext()) {
			list.add(i.next());
		}

		// creationDate (String)
		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				list.add(null);
			}
			else {
				list.add(o);
			}
		}

		// effectiveDate (String)
		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				list.add(null);
			}
			else {
				list.add(o);
			}
		}

		return list;
	}

}
