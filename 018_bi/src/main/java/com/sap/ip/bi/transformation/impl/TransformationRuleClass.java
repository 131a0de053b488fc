/*
 * Acts as the class proxy for TransformationRule objects in a JMI-style metadata repository. It
 * builds rules, either directly or from a reflective argument list that is checked position by
 * position, and registers each new rule in the proxy's repository. It also exposes three
 * class-level features (description, qualified type name and deploy unit) by name through
 * refSetValue and refGetValue. Both methods translate the name to an integer id through a static
 * map that is built lazily and shared by all instances. ___init, run from both constructors, fixes
 * the type identity that the rest of the class reports.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType;
import com.sap.ip.bi.transformation.TransformationRuleType;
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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class TransformationRuleClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.transformation.TransformationRuleClass {
	final static long serialVersionUID = 1110728371;
	public TransformationRuleClass() {
		super();
		___init();
	}

	public TransformationRuleClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Checks the connection first, so no rule is built against a closed repository. It then
	 * creates a rule with no initial feature values in this proxy's repository and registers it
	 * there before returning it.
	 */
	public com.sap.ip.bi.transformation.TransformationRule createTransformationRule() {
		assertConnectionOpen("createTransformationRule");
		___checkSingleton();
		RefObject ro = new TransformationRule(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.transformation.TransformationRule) ro;
	}

	/**
	 * Works like the no-argument factory but passes the six feature values straight to the rule's
	 * constructor. Their order is name, visibility, aggregation, expert, type and field usage, the
	 * same order that ___createInstance accepts.
	 */
	public com.sap.ip.bi.transformation.TransformationRule createTransformationRule(String name, VisibilityKind visibility, AggregationKind aggregation, boolean expert, TransformationRuleType type, TransformationRuleSourceFieldUsageType fieldUsageType) {
		___checkSingleton();
		RefObject ro = new TransformationRule(get___Repository(), name, visibility, aggregation, expert, type, fieldUsageType);
		___addToRepository(ro);
		return (com.sap.ip.bi.transformation.TransformationRule) ro;
	}
	/**
	 * Tells the base class that rules are not a singleton and that the type is not abstract, so
	 * any number of instances can be created.
	 */
	protected boolean isSingleton() {
		return false;
	}
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Serves as the reflective factory. A null or empty list yields a rule with no values, and any
	 * size other than six raises TypeMismatchException. For example, ["r1", null, null,
	 * Boolean.TRUE, null, null] passes because null is accepted in every slot, while a String in
	 * the second slot fails with VisibilityKind reported as the expected type.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		if (args == null || args.size() < 1) {
			return createTransformationRule();
		}
		if (args.size() > 0 && args.size() != 6) {
			throw new TypeMismatchException(null, null, null);
		}
		// The first pass only validates, so nothing is cast or created unless all six elements
		// match their slot types.
		Iterator iter = args.iterator();

		Object arg = null;
		String name_ = null;
		VisibilityKind visibility_ = null;
		AggregationKind aggregation_ = null;
		Boolean expert_ = null;
		TransformationRuleType type_ = null;
		TransformationRuleSourceFieldUsageType fieldUsageType_ = null;

		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof VisibilityKind)) {
			throw new TypeMismatchException(VisibilityKind.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof AggregationKind)) {
			throw new TypeMismatchException(AggregationKind.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof TransformationRuleType)) {
			throw new TypeMismatchException(TransformationRuleType.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof TransformationRuleSourceFieldUsageType)) {
			throw new TypeMismatchException(TransformationRuleSourceFieldUsageType.class, null, null);
		}

		// A fresh iterator restarts at the first element for the casting pass.
		iter = args.iterator();

		name_ = (String) iter.next();
		visibility_ = (VisibilityKind) iter.next();
		aggregation_ = (AggregationKind) iter.next();
		expert_ = (Boolean) iter.next();
		type_ = (TransformationRuleType) iter.next();
		fieldUsageType_ = (TransformationRuleSourceFieldUsageType)iter.next();
		return createTransformationRule(name_, visibility_, aggregation_, expert_,type_, fieldUsageType_);
	}

	/**
	 * Sets the metadata identity shared by everything this proxy reports: the qualified type name,
	 * the meta-object id and the enclosing package path.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","transformation","TransformationRule"};
		___mofIdMetaObject = "9A44823C-ADA7-42A4-1897-9AF072B8";
		___qualifiedNameImmediatePackage = new String[] {"bi","transformation"};
	}

	/**
	 * The copy is created in the same repository and keeps this proxy's MMR id, so it identifies
	 * the same repository object. ___copy then transfers the remaining state.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new TransformationRuleClass (get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Association code that checks this flag, such as refAddLink in
	 * TransformationRuleConversionExit, raises ClosureViolationException across outermost packages
	 * only when both ends return true.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The argument is discarded, so the meta-object id stays the one set in ___init.
	 */
	public void set___MofIdMetaObject (String mofIdMetaObject) {
	}

	/**
	 * Maps feature names to the ___FeatureID constants below. It is static, so all instances share
	 * it, and it stays null until initFeatureConstants first runs.
	 */
	private static transient Map ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * The ids stored here are the ___FeatureID constants, which the switch cases in
	 * refSetValue and refGetValue also name.
	 */
	public void initFeatureConstants() {
		// The map is built once; later calls see it non-null and return immediately.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put ("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put ("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put ("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * A null name raises InvalidNameException, and a name absent from the map raises
	 * InvalidCallException. Every value is cast to String, so a value of any other type raises
	 * ClassCastException.
	 */
	public void refSetValue (String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException (featureName);
		}
		initFeatureConstants();

		Integer ___featureId = (Integer) ___mapFeatureId.get(featureName);
		if (___featureId == null) {
			throw new InvalidCallException (featureName, null, "refSetValue()");
		}

		switch (___featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified type name arrives as one string and is decoded into the name-array
				// form the setter stores. refGetValue encodes it back through the same utility, so
				// the two calls round-trip.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			default:
				throw new InvalidCallException (featureName, null, "refSetValue()");
		}
	}
	/**
	 * Applies the same name checks as refSetValue. It returns the stored description or deploy
	 * unit, or the encoded form of the qualified type name.
	 */
	public Object refGetValue (String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException (featureName);
		}
		initFeatureConstants();

		Integer ___featureId = (Integer) ___mapFeatureId.get(featureName);
		if (___featureId == null) {
			throw new InvalidCallException (featureName, null, "refGetValue()");
		}
		Object oReturn = null;

		switch (___featureId.intValue()) {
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
				throw new InvalidCallException (featureName, null, "refSetValue()");
		}
		return oReturn;
	}
	/**
	 * No operations are defined here; after the connection check, every request yields null.
	 */
	public Object refInvokeOperation (String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.transformation.TransformationRule) {
		}
	}

	/**
	 * No enumerations or structures are defined for this type, so this method and refCreateStruct
	 * return null for any name.
	 */
	public RefEnum refGetEnum (String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	public RefStruct refCreateStruct (String structName, List params)
	throws TypeMismatchException{
		RefStruct rs = null;
		return rs;
	}

	// Copies up to six constructor arguments; a missing boolean (fourth argument) defaults to false.
	protected List correctConstructorArgs(List args) {
		// A null list stays null. A shorter list yields a shorter copy, and elements after the
		// sixth are dropped. For example, ["r1", v, a, null, t, f] becomes ["r1", v, a, FALSE, t,
		// f], and ["r1"] stays ["r1"].
		if (args == null) {
			return null;
		}
		List list = new ArrayList();

		Iterator i = args.iterator();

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

		if (i.hasNext()) {
			list.add(i.next());
		}

		if (i.hasNext()) {
			list.add(i.next());
		}

		return list;
	}

	/**
	 * Adds this type's four transient field names to the caller's set in place, after the
	 * superclass has added its own.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("aggregation");
		transientFields.add("type");
		transientFields.add("conversionExit");
		transientFields.add("fieldUsageType");
	}
}
