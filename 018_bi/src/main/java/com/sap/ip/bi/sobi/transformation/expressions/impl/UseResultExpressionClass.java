/*
 * Implements the class proxy that creates UseResultExpression instances and adds them to the
 * repository. The two factories can be called directly. The reflective ___createInstance checks a
 * list of arguments, which must be empty or hold exactly four values (String, String, TlogoKind,
 * String, any of which may be null), before picking a factory. Reflective feature access covers
 * only the three common metadata features, through the same lazily built name-to-id map as the
 * instance class. Enum lookup, struct creation and operation calls all return null.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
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

public class UseResultExpressionClass extends RefClass implements
		Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.UseResultExpressionClass {

	static final long serialVersionUID = 916803772L;

	public UseResultExpressionClass() {
		this.___init();
	}

	public UseResultExpressionClass(IRepository repository) {
		super(repository);
		this.___init();
	}

	// ///////////
	// factory methods
	// ///////////
	public com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression createUseResultExpression() {
		this.assertConnectionOpen("createUseResultExpression");
		// The singleton check runs before the instance is built, so a refused creation leaves
		// nothing half registered.
		this.___checkSingleton();
		RefObject ro = new UseResultExpression(this.get___Repository());
		this.___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) ro;
	}

	public com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression createUseResultExpression(String body,
			String language, TlogoKind type, String objectName) {
		// check for singleton type
		this.___checkSingleton();
		// Unlike the no-argument factory, this one makes no connection check of its own before
		// building the instance.
		RefObject ro = new UseResultExpression(this.get___Repository(), body,
				language, type, objectName);
		this.___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) ro;
	}

	// class is neither singleton nor abstract
	protected boolean isSingleton() {
		// Both flags are false, so the inherited singleton and abstract checks treat this as an
		// ordinary concrete class.
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	protected RefObject ___createInstance(List args) {
		Iterator iter = null;
		Object arg = null;
		this.assertConnectionOpen("___createInstance(...)");
		this.___checkSingleton();

		// A null or empty list selects the no-argument factory.
		if (args == null || args.size() < 1)
			return this.createUseResultExpression();
		else {
			// Any other size but four is rejected; a list of three values, for example, throws
			// TypeMismatchException.
			if (args.size() > 0 && args.size() != 4)
				throw new TypeMismatchException(null, null, null);
			iter = args.iterator();
			arg = null;
			arg = iter.next();
			// checks basicType String in dataType String
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			// checks basicType String in dataType String
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			// check instanceof in basicType Classifier
			if (arg != null && !(arg instanceof TlogoKind))
				throw new TypeMismatchException(TlogoKind.class, null, null);
			arg = iter.next();
			// checks basicType String in dataType String
			if (arg != null && !(arg instanceof String))
				throw new TypeMismatchException(String.class, null, null);
			// type checks ok assignment to factory parameters
			iter = args.iterator();
			String body_ = (String) iter.next();
			String language_ = (String) iter.next();
			TlogoKind type_ = (TlogoKind) iter.next();
			String objectName_ = (String) iter.next();
			return this.createUseResultExpression(body_, language_, type_, objectName_);
		}
	}

	private void ___init() {
		// Uses the same type metadata as the instance class, so the proxy and its instances report
		// the same qualified name.
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "Sobi", "Transformation",
				"Expressions", "UseResultExpression" };
		this.___mofIdMetaObject = "64FD12D7-B42A-4477-176B-B1DA781C";
		this.___qualifiedNameImmediatePackage = new String[] { "Sobi",
				"Transformation", "Expressions" };
	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new UseResultExpressionClass(
				this.get___Repository());
		// The clone takes the original's id before ___copy brings over the base state.
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The value is ignored, so the meta-object id set in ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String value) {
	}

	// finds feature based on its name
	private static transient Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 2 cover only the metadata features; instance attributes such as body are unknown
	 * here and cause InvalidCallException.
	 */
	public static final int ___FeatureID____description = 0;

	public static final int ___FeatureID____qualifiedNameOfType = 1;

	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Builds this class's own static map once, separate from the instance class's map.
	 */
	public void initFeatureConstants() {
		// initializing feature constants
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

	public void refSetValue(String featureName, Object value) {
		this.assertConnectionOpen("refSetValue(...)");
		// A null name fails with InvalidNameException; an unknown name fails with
		// InvalidCallException.
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			// value is a String
			this.set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// set___QualifiedNameOfType takes a String array, which is
			// passed here encoded as a single String.
			set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			// value is a String
			this.set___DeployUnit((String) value);
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		// Example: refGetValue("___deployUnit") finds id 2 and returns get___DeployUnit().
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			// type of value is String
			oReturn = this.get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// get___QualifiedNameOfType returns an array of String,
			// which is returned here encoded as a single String.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			// type of value is String
			oReturn = this.get___DeployUnit();
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	public Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		// Returns null for any operation once the connection check passes.
		this.assertConnectionOpen("refInvokeOperation(...)");
		// no operation == no body!
		return null;
	}

	public void ___copy(IMMRInstance o) {
		// Only the superclass copy has an effect. The proxy has no attributes of its own, so the
		// type check guards an empty block.
		super.___copy(o);
		// attributes
		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression) {
		}

	}

	// enumeration access
	public RefEnum refGetEnum(String enumName, String name) {
		// Returns null for every enumeration and literal name.
		RefEnum re = null;
		return re;
	}

	// struct creation
	public RefStruct refCreateStruct(String structName, List params)
			throws TypeMismatchException {
		// Returns null for every struct name and parameter list.
		RefStruct rs = null;
		return rs;
	}

	// copies at most the four constructor arguments into a new list
	protected List correctConstructorArgs(List args) {
		// A null list stays null. Otherwise up to the first four values are copied in order: six
		// values yield the first four, and two yield a list of two.
		if (args == null)
			return null;
		List list = new ArrayList();
		Iterator i = args.iterator();
		// body
		if (i.hasNext())
			list.add(i.next());
		// language
		if (i.hasNext())
			list.add(i.next());
		// type
		if (i.hasNext())
			list.add(i.next());
		// objectName
		if (i.hasNext())
			list.add(i.next());
		return list;
	}

}
