/*
 * Provides the class proxy for the SpecifiedObjectExpression metamodel type, which asks the
 * repository to build instances of a named implementation class. There are two factories: one
 * creates an empty object, the other passes body, language, type and object name as constructor
 * arguments. The generic ___createInstance checks a raw argument list and routes it to one of
 * them. refSetValue and refGetValue resolve a feature name to an integer id through a static map
 * that is filled lazily. They then switch on that id to reach the description, qualified-name and
 * deploy-unit accessors.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

import com.sap.ip.bi.core.TlogoKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class SpecifiedObjectExpressionClass
	extends com.sap.ip.mmr.mof14.generic.RefClass
	implements java.io.Serializable,
	com.sap.ip.mmr.IMMRInstance,
	com.sap.ip.mmr.mof14.generic.IRefClass,
	com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpressionClass {

	static final long serialVersionUID = -1679151L;

	/**
	 * Both constructors call ___init after the superclass constructor, so every proxy carries the
	 * type's qualified name and meta object id.
	 */
	public SpecifiedObjectExpressionClass() {
		super();
		___init();
	}

	public SpecifiedObjectExpressionClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Creates and returns a new instance.
	 */
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression createSpecifiedObjectExpression() {
		assertConnectionOpen("createSpecifiedObjectExpression");
		___checkSingleton();
		// The metamodel path of the type is passed to the repository alongside the implementation
		// class name that it should instantiate.
		String[] classname = {
			"Sobi",
			"Transformation",
			"Tuneability",
			"SpecifiedObjectExpression" };
		// An empty list asks the repository for an object built without constructor values.
		java.util.List args = new java.util.ArrayList();
		Object ro =
			get___Repository().createInstance(
				"com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedObjectExpressionImpl",
				classname,
				args,
				false);
		___addToRepository((javax.jmi.reflect.RefObject) ro);
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression) ro;
	}

	/**
	 * Creates and returns a new instance.
	 */
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression createSpecifiedObjectExpression(
		String body,
		String language,
		com.sap.ip.bi.core.TlogoKind type,
		String objectName) {
		___checkSingleton();
		String[] classname = {
			"Sobi",
			"Transformation",
			"Tuneability",
			"SpecifiedObjectExpression" };
		// The argument order body, language, type, objectName must match the order that
		// ___createInstance checks and unpacks.
		java.util.List args = new java.util.ArrayList();
		args.add(body);
		args.add(language);
		args.add(type);
		args.add(objectName);
		Object ro =
			get___Repository().createInstance(
				"com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedObjectExpressionImpl",
				classname,
				args,
				false);
		___addToRepository((javax.jmi.reflect.RefObject) ro);
		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression) ro;

	}

	protected boolean isSingleton() {
		return false;
	}
	protected boolean isAbstract() {
		return false;
	}
	/**
	 * Creates an instance from the given constructor arguments (body, language, type, object name).
	 * Without arguments an instance is created by the no-argument factory method.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list falls back to the no-argument factory instead of failing.
		if ((args == null) || (args.size() < 1))
			return createSpecifiedObjectExpression();
		// Any other size than exactly four is rejected, so lists of three or five arguments both
		// throw TypeMismatchException.
		if (args.size() > 0 && args.size() != 4)
			throw new javax.jmi.reflect.TypeMismatchException(null, null,null);
		// This first pass only checks types, and null is accepted at every position, so a list of
		// "x", null, a TlogoKind and "y" passes.
		java.util.Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		if (arg != null && !(arg instanceof String))
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg != null && !(arg instanceof String))
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		arg = iter.next();
		if (arg != null && !(arg instanceof TlogoKind))
			throw new javax.jmi.reflect.TypeMismatchException(TlogoKind.class, null, null);
		arg = iter.next();
		if (arg != null && !(arg instanceof String))
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		
		
		// The list is read a second time only after all four checks have passed, so the casts
		// below cannot fail.
		iter = args.iterator();
		String body = (String) iter.next();
		String language = (String) iter.next();
		com.sap.ip.bi.core.TlogoKind type = (com.sap.ip.bi.core.TlogoKind) iter.next();
		String objectName = (String) iter.next();
		return createSpecifiedObjectExpression(body, language, type, objectName);
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"Sobi","Transformation","Tuneability","SpecifiedObjectExpression"};
		___mofIdMetaObject = "9460991C-17E2-4DA3-394F-C10F80F8";
		___qualifiedNameImmediatePackage = new java.lang.String [] {"Sobi","Transformation","Tuneability"};
	}

	/**
	 * The clone shares this proxy's repository and MMR id, and ___copy then transfers the
	 * attributes.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new SpecifiedObjectExpressionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Always returns true, so constraint violations are reported.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The call is ignored, so the meta object id set in ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}


	/**
	 * The map is shared by all instances and stays null until the first initFeatureConstants call
	 * fills it.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * These ids are both the values in the feature map and the case labels in refSetValue and
	 * refGetValue, so the two must stay in step.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}

	}

	/**
	* Sets the value of the feature specified by the <code>String</code>.
	*
	* @param featureName   The name of the feature for which a value is to be set.
	* @param value          The new value of the feature.
	*
	* @exception javax.jmi.reflect.InvalidNameException if the given feature name is null.
	* @exception javax.jmi.reflect.InvalidCallException if the given feature name is unknown.
	*/
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName);

		// The map must be filled before the lookup, because it starts as null.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// A non-null name with no entry in the map, such as "body", raises InvalidCallException.
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, (javax.jmi.reflect.RefObject) null, "refSetValue()");
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				set___Description((java.lang.String) value);
				break;
			case ___FeatureID____qualifiedNameOfType :
				// The qualified name is stored as a String array, so the incoming string is
				// decoded here, and refGetValue encodes it again on the way out.
				set___QualifiedNameOfType(
					com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((java.lang.String) value);
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(
					featureName,
					(javax.jmi.reflect.RefObject) null,
					"refSetValue()");
		}
	}

	/**
	* Gets value of the feature specified by the <code>String</code>.
	*
	* @param featureName   The name of the feature for which a value is to be retrieved.
	* @return                      The value of the requested feature.
	* @exception javax.jmi.reflect.InvalidNameException if the given feature name is null.
	* @exception javax.jmi.reflect.InvalidCallException if the given feature name is unknown.
	*/
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName);

		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, (javax.jmi.reflect.RefObject) null, "refGetValue()");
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
				throw new javax.jmi.reflect.InvalidCallException(
					featureName,
					(javax.jmi.reflect.RefObject) null,
					"refSetValue()");
		}
		return oReturn;
	}

	/**
	* This class defines no operations; always returns null.
	*/
	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies the attributes from the source object.
	 *
	 * @param source the source object
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance source) {
		super.___copy(source);
		if (source instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression) {
		}
	}
	/**
	 * No enumerations are defined for this type, so null is returned for any name.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * No structures are defined for this type, so null is returned for any name and parameters.
	 */
	public RefStruct refCreateStruct(String structName, List params)
		throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}




	// keeps at most the first four constructor arguments
	protected List correctConstructorArgs(List args) {
		// A null list stays null; otherwise a new list is built, so five arguments become the
		// first four and two arguments stay two.
		if (args == null)
			return null;
		List list = new ArrayList();
		Iterator iter = args.iterator();
		if (iter.hasNext())
			list.add(iter.next());
		if (iter.hasNext())
			list.add(iter.next());
		if (iter.hasNext())
			list.add(iter.next());
		if (iter.hasNext())
			list.add(iter.next());
		return list;
	}

	protected void ___getFieldsTransient(Set transientSet) {
		super.___getFieldsTransient(transientSet);
		// The specifiedObject field is added to the transient names collected by the superclass.
		transientSet.add("specifiedObject");
	}
}
