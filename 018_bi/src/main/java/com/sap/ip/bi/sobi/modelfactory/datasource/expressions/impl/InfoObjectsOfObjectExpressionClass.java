/*
 * Acts as the class object that creates expression instances in the repository and answers
 * reflective queries about itself. Both create methods build an argument list, ask the repository
 * to instantiate the implementation type under the five-segment qualified name, and register the
 * result through ___addToRepository before returning it. ___createInstance is the generic entry
 * point: it validates a raw argument list and dispatches to the no-argument or the four-argument
 * create method. The class object itself carries only the description, qualified type name and
 * deploy unit as reflective features.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class InfoObjectsOfObjectExpressionClass extends RefClass implements Serializable, IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionClass {
	
	static final long serialVersionUID = 1792710564;

	public InfoObjectsOfObjectExpressionClass() {
		___init();
	}

	public InfoObjectsOfObjectExpressionClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Checks the connection and the singleton rule before asking the repository for an instance
	 * with an empty argument list; the new object joins the repository before it is returned.
	 */
	public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression createInfoObjectsOfObjectExpression() {
		assertConnectionOpen("createInfoObjectsOfObjectExpression");
		___checkSingleton();

		String[] classname = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfObjectExpression"};
		List args = new ArrayList();
		RefObject ro = (RefObject)get___Repository().createInstance(
			"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionImpl",
			classname, args, false);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression)ro;
	}

	/** 
	 * Creates a InfoObjectsOfObjectExpression instance and initializes all its attributes
	 * using the verbatim parameters of this method.
	 * @param body
	 * @param language
	 * @param name
	 * @param logEntryId
	 * @return com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression
	 */
	public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression createInfoObjectsOfObjectExpression(String body, String language, String name, String logEntryId) {
		// Unlike the no-argument form, this path makes no connection check of its own before
		// ___checkSingleton.
		___checkSingleton();

		String[] classname = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfObjectExpression"};
		// The list holds the arguments in the order body, language, name, logEntryId, the same
		// order in which ___createInstance unpacks them.
		List args = new ArrayList();
		// verbatim initialization of attributes
		args.add(body);
		args.add(language);
		args.add(name);
		args.add(logEntryId);
		RefObject ro = (RefObject)get___Repository().createInstance(
			"com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionImpl",
			classname, args, false);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression)ro;
	}

	/**
	 * Both flags are false: the type is declared neither singleton nor abstract.
	 */
	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Takes a raw argument list: null or empty creates a blank instance, exactly four entries that
	 * are each null or a String go to the four-argument create, and any other size throws
	 * TypeMismatchException. For example ["x", null, "n", "7"] succeeds, a three-element list
	 * fails the size check, and ["x", 5, "n", "7"] fails on its second element with String.class
	 * as the expected type.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		if (args == null || args.size () < 1) {
			return createInfoObjectsOfObjectExpression();
		} 

		if ((args.size() > 0) && (args.size() != 4)) {
			throw new TypeMismatchException(null, null, null);
		}

		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// Now we are ready to create the object, args has valid contents
		iter = args.iterator();
		String body_ = (String)iter.next();
		String language_ = (String)iter.next();
		String name_ = (String)iter.next();
		String logEntryId_ = (String)iter.next();
		return createInfoObjectsOfObjectExpression(body_, language_, name_, logEntryId_);
	}

	/**
	 * Uses the same type metadata as the instance class, so the class object reports the
	 * expression's qualified name and not a name of its own.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "InfoObjectsOfObjectExpression"};
		___mofIdMetaObject = "EE4707B1-58A8-4040-2FE2-B5B7DE03";
		___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions"};
	}

	/**
	 * Builds a new class object in the same repository with the same MMR ID, then copies the
	 * superclass state into it.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoObjectsOfObjectExpressionClass(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Holds only the three common features; asking for body or any other attribute name throws
	 * InvalidCallException because the lookup returns null.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Filled once while null and then shared by every class object; e.g. "___deployUnit" maps to
	 * 2.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Resolves the name through the map and writes the common feature; a null name throws
	 * InvalidNameException, an unknown one InvalidCallException, and a non-string value fails at
	 * the cast.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
			case ___FeatureID____description		:
				set___Description((String) value);
			break;
			case ___FeatureID____qualifiedNameOfType		:
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
			case ___FeatureID____deployUnit		:
				set___DeployUnit((String) value);
			break;
			default		:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * The qualified type name comes back as one encoded string built from the stored segment
	 * array, the inverse of the decode in refSetValue.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description		:
				oReturn = get___Description();
			break;
			case ___FeatureID____qualifiedNameOfType		:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
			case ___FeatureID____deployUnit		:
				oReturn = get___DeployUnit();
			break;
			default		:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Defines no operations; any request returns null once the connection check passes.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
	return null;
	}

	/**
	 * Copies only the superclass state; the class object has no attributes of its own to transfer.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression) {
		}
	}

	/**
	 * Has no enumeration or struct types to resolve, so both lookups return null for any input,
	 * without a connection check.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * For example, a six-element list yields a new list of its first four, a two-element list
	 * yields a copy of both, and an empty list yields an empty list; the input list itself is not
	 * modified.
	 */
	protected List correctConstructorArgs(List args) {
		// keeps at most the first four arguments
		if (args == null) {
			return null;
		}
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
		return list;
	}

}
