/*
 * Acts as the class-level factory and reflective accessor for Application repository objects. The
 * two create operations build an Application bound to this proxy's repository and register it.
 * ___createInstance turns a generic argument list into one of those two calls after checking its
 * size and element types. refGetValue and refSetValue look up a feature name in a lazily filled
 * static map and dispatch on the resulting id. Most entry points first assert that the connection
 * is open.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.TypeMismatchException;

/** generated Impl class for XMiClass type Application */
public class ApplicationClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.ApplicationClass {
	static final long serialVersionUID = -868103640;

	/**
	 * Constructor
	 */
	public ApplicationClass () {
		super();
		// Both constructors run ___init, so every proxy carries the same qualified type name,
		// package name and meta object id whichever constructor built it.
		___init();
	}

	/**
	* standard constructor
	*/
	public ApplicationClass(
		IRepository repository
	) {
		super(repository);
		___init();
	}

/*
 *  operations definition
 */
	public com.sap.ip.bi.core.Application createApplication() {
		assertConnectionOpen("createApplication");
		// The check runs before any object is built, so if it throws, no instance is created or
		// added to the repository.
		___checkSingleton();



		// The new object only gets the repository reference here; it becomes part of the
		// repository through ___addToRepository below.
		javax.jmi.reflect.RefObject ro =
			new Application(get___Repository());
		//Addition to repository
		___addToRepository(ro);
		return ((com.sap.ip.bi.core.Application) ro);
	}
	/** generated operation 'createApplication' */
	public com.sap.ip.bi.core.Application
		createApplication(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility) {
		// SINGLETON_CHECK
		___checkSingleton();

		// The attribute constructor also sets this Application as the immediate composite of
		// visibility when that value is an IMMRInstance; unlike the no-argument variant, this path
		// makes no connection check.
		javax.jmi.reflect.RefObject ro =
			 new Application(get___Repository(), name, visibility);

		//Addition to repository
		___addToRepository(ro);
		return ((com.sap.ip.bi.core.Application) ro);
	}

	/** generated method implementation */
	protected boolean isSingleton() {
		return false;
	}
	/** generated method implementation */
	protected boolean isAbstract() {
		return false;
	}
	/** generated method implementation */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		
		// A null or empty list falls back to the no-argument create, so args = [] yields an
		// Application whose name and visibility are both null.
		if (args == null || args.size() < 1) {
			return createApplication();
		}
	
		// Only a list of exactly two elements gets past here; a list of one or three elements
		// throws TypeMismatchException.
		if (args.size() > 0 && args.size() != 2) {
			throw new TypeMismatchException(null, null, null);
		}

		java.util.Iterator iter = args.iterator();
		java.lang.Object arg = null;
		arg = iter.next();
		// Null elements pass the type checks, so ["x", null] creates an Application named "x" with
		// no visibility.
		if (arg != null && !(arg instanceof java.lang.String))
			throw new TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
			throw new TypeMismatchException(
				org.omg.cwm.objectmodel.core.VisibilityKind.class,
				null,
				null);
		// end parameter type check

		// RefClass method calls
		iter = args.iterator();
		// A fresh iterator re-reads both elements, whose types were already checked, so these
		// casts cannot fail.
		java.lang.String name_ = (java.lang.String) iter.next();
		org.omg.cwm.objectmodel.core.VisibilityKind visibility_ =
			(org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
		return createApplication(name_, visibility_);

	
	}
	/** generated method implementation */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "core", "Application" };
		___mofIdMetaObject = "AB7CF511-7907-4A18-2EC5-BC5F8E61";
		___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
	}
	/** generated method implementation */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new ApplicationClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}

	/** does nothing - the meta object id set in ___init is kept */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
	/**
	 * Static, so one map is shared by every instance of this class; it stays null until
	 * initFeatureConstants first runs.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * static feature constant for feature: ___description
	 */
	public final static int ___FeatureID____description = 0;
	/**
	 * static feature constant for feature: ___qualifiedNameOfType
	 */
	public final static int ___FeatureID____qualifiedNameOfType = 1;
	/**
	 * static feature constant for feature: ___deployUnit
	 */
	public final static int ___FeatureID____deployUnit = 2;
	/**
	 * fills the map from feature name to feature id once
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put(
				"___description",
				new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put(
				"___qualifiedNameOfType",
				new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put(
				"___deployUnit",
				new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
	/**
	 * sets the Object value for a given feature name. Don't use - called by MMR
	 * internally
	 */
	public void refSetValue(
		java.lang.String featureName,
		java.lang.Object value) {

		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		// The map is filled before the lookup, so whichever of refGetValue or refSetValue is
		// called first still finds the feature ids.
		initFeatureConstants();
		java.lang.Integer featureId =
				(java.lang.Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");

		// Only the three bookkeeping features exist here; a name such as "name" has no entry in
		// the map and has already thrown above.
		switch (featureId.intValue()){
			case ___FeatureID____description :
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType : 
				// The value arrives as one encoded string and is decoded into the name array the
				// setter takes; refGetValue encodes it back, so the value round-trips.
				set___QualifiedNameOfType(
					com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName(
						(String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			default :
				throw new InvalidCallException(
					featureName,
					null,
					"refSetValue()");
		}
	}
	/**
	 * returns Object value for a given feature name. Don't use - called by MMR
	 * internally
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {

		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		java.lang.Integer featureId =
				(java.lang.Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");

		java.lang.Object oReturn = null;
		switch (featureId.intValue()){
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType : 
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType()
				);
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
				throw new InvalidCallException(
					featureName,
					null,
					"refSetValue()");
		}
		return oReturn;
	}
	/** runs a given operation. Don't use - called by MMR internally */
	public java.lang.Object refInvokeOperation(
		java.lang.String requestedOperation,
		java.util.List args)
		throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// Returns null for any operation name and arguments once the connection check passes.
		java.lang.Object returnValue = null;

		return returnValue;
	}

	/** explicit copy IMMRInstance */
	public void ___copy(IMMRInstance other) {
		super.___copy(other);
		// Only inherited state is copied, because the class proxy keeps no Application attributes
		// of its own.
		if (other instanceof com.sap.ip.bi.core.Application) {
		}
	}

	/**
	 * generated method implementation
	 * @see javax.jmi.reflect.RefClass#refGetEnum(java.lang.String, java.lang.String)
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		// Returns null for any enum name and literal.
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}

	/**
	 * generated method implementation
	 * @see javax.jmi.reflect.RefClass#refCreateStruct(java.lang.String, java.util.List)
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		// Returns null for any struct name and parameters; no exception is thrown.
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}

	/**
	 * generated method implementation
	 */
	protected java.util.List correctConstructorArgs(java.util.List args) {
		// A null list stays null; otherwise at most the first two elements are copied in order, so
		// [a, b, c] becomes [a, b]. A null first element is kept as null.
		if (args == null)
			return null;
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator iterator = args.iterator();
		if (iterator.hasNext()) {
			java.lang.Object element = iterator.next();
			if (element == null)
				list.add(null);
			else
				list.add(element);
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list;
	}
}
