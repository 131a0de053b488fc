/*
 * Acts as the class proxy that creates and reflectively describes ModelTransformationExecution
 * objects in an MMR repository. Both typed factories call ___checkSingleton, build the object
 * against this proxy's repository, register it with ___addToRepository and return it as the
 * interface type. ___createInstance is the reflective entry: it checks a list of nine arguments by
 * type, then unpacks them into the nine-argument factory. refGetValue and refSetValue reach only
 * three class-level features, found by name in a static map that initFeatureConstants fills once
 * and all instances share. ___init stamps the same type metadata on every instance.
 */
package com.sap.ip.bi.sobi.transformation.runtime.impl;

import com.sap.ip.bi.sobi.transformation.runtime.TransformationMode;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * MMR generated class {@code ModelTransformationExecutionClass}.
 */
public class ModelTransformationExecutionClass extends RefClass implements Serializable, IMMRInstance, IRefClass,
		com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecutionClass {

	/** Serial version UID */
	static final long serialVersionUID = 230875218L;

	public ModelTransformationExecutionClass() {
		super();
		// Both constructors end with ___init, so an instance gets the same type metadata whichever
		// constructor built it.
		___init();
	}

	public ModelTransformationExecutionClass(final IRepository repository) {
		super(repository);
		___init();

	}

	/**
	 * @see #createModelTransformationExecution(String, VisibilityKind, String,
	 *      String, boolean, Boolean, Expression, boolean, TransformationMode).
	 */
	public com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution createModelTransformationExecution() {
		assertConnectionOpen("createModelTransformationExecution");
		___checkSingleton();
		// The object is built against the repository of this proxy and registered before the cast
		// hands it back as the interface type.
		final RefObject ro = new ModelTransformationExecution(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro;
	}

	/**
	 * The following feature is a signature for a constructor.
	 * 
	 * Allows the initialization of {@code ModelTransformationExecution} object
	 * features.
	 * 
	 * @return {@code ModelTransformationExecution} object.
	 */
	public com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution createModelTransformationExecution(
			final String name, final VisibilityKind visibility, final String startDate, final String endDate,
			final boolean inProgress, final Boolean successful, final Expression status, final boolean withEsrReferences,
			final TransformationMode transformationMode) {
		___checkSingleton();
		// inProgress and withEsrReferences are primitive booleans, while successful is a Boolean
		// and may be null.
		final RefObject ro = new ModelTransformationExecution(get___Repository(), name, visibility, startDate, endDate,
				inProgress, successful, status, withEsrReferences, transformationMode);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) ro;
	}

	/**
	 * @see javax.jmi.reflect.ExtentCapability#isSingleton().
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * @see javax.jmi.reflect.ExtentCapability#isAbstract().
	 */
	protected boolean isAbstract() {
		return false;
	}

	protected RefObject ___createInstance(final List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list falls back to the no-argument factory, which yields an object with
		// no initial feature values.
		if ((args == null) || (args.size() < 1)) {
			return createModelTransformationExecution();
		}
		// Any size other than nine is rejected. For example, a list of eight elements throws
		// TypeMismatchException, and the exception carries no type detail.
		if ((args.size() > 0) && (args.size() != 9)) {
			throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
		}
		// The first pass only checks each position against its constructor type, in the order
		// name, visibility, startDate, endDate, inProgress, successful, status, withEsrReferences
		// and transformationMode. A null passes every check.
		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		if (!((arg == null) || (arg instanceof String))) {
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof VisibilityKind))) {
			throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof String))) {
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof String))) {
			throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof Boolean))) {
			throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof Boolean))) {
			throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof Expression))) {
			throw new javax.jmi.reflect.TypeMismatchException(Expression.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof Boolean))) {
			throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
		}
		arg = iter.next();
		if (!((arg == null) || (arg instanceof TransformationMode))) {
			throw new javax.jmi.reflect.TypeMismatchException(TransformationMode.class, null, null);
		}
		// The second pass restarts the iterator to cast and unpack. This is safe because every
		// position has already passed its type check.
		iter = args.iterator();
		final String name_ = (String) iter.next();
		final VisibilityKind visibility_ = (VisibilityKind) iter.next();
		final String startDate_ = (String) iter.next();
		final String endDate_ = (String) iter.next();
		// A null in this position, or in the withEsrReferences position, passes the checks above
		// but throws NullPointerException when it is unboxed here. correctConstructorArgs maps
		// nulls in those two positions to false.
		final boolean inProgress_ = (Boolean) iter.next();
		final Boolean successful_ = (Boolean) iter.next();
		final Expression status_ = (Expression) iter.next();
		final boolean withEsrReferences_ = (Boolean) iter.next();
		final TransformationMode transformationMode_ = (TransformationMode) iter.next();
		return createModelTransformationExecution(name_, visibility_, startDate_, endDate_, inProgress_, successful_,
				status_, withEsrReferences_, transformationMode_);
	}

	private void ___init() {
		// Metadata identifying the generated type and its meta object.
		___generatorVersion = "2.4.0";
		// The type's qualified name is the package path set below plus the type's own name.
		___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Runtime", "ModelTransformationExecution" };
		___mofIdMetaObject = "4A709CEF-E988-452C-257C-F4250FAD";
		___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Runtime" };
	}

	public IMMRInstance ___clone() {
		// The copy gets its own proxy in the same repository. It keeps this instance's MMR id, and
		// ___copy then brings over the remaining state.
		IMMRInstance mmri = new ModelTransformationExecutionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(((IMMRInstance) this));
		return mmri;
	}

	/**
	 * @see IMMRInstance#throwsConstraintViolations().
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Intentionally empty; the meta object id is fixed in {@code ___init()}.
	 */
	public void set___MofIdMetaObject(final String mofIdMetaObject) {

	}

	/**
	 * This map is filled lazily by initFeatureConstants and is static, so every instance shares
	 * it. The three ids below are its only values, and the switches in refSetValue and refGetValue
	 * use them as case labels.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * @see #initFeatureConstants
	 */
	public static final int ___FeatureID____description = 0;

	/**
	 * @see #initFeatureConstants
	 */
	public static final int ___FeatureID____qualifiedNameOfType = 1;

	/**
	 * @see #initFeatureConstants
	 */
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * The map is built only on the first call, because later calls find it non-null. refSetValue
	 * and refGetValue call this before every lookup so the map exists first.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

		}
	}

	public void refSetValue(final String featureName, final Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name throws InvalidNameException. A name missing from the map throws
		// InvalidCallException below.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		final Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name arrives as one encoded string and is decoded into the array form
			// the setter takes. refGetValue encodes it back, so a value it returns can be passed
			// here again.
			set___QualifiedNameOfType(((Utilities.getUtilities()).decodeMmrQualifiedName((String) value)));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;
		// This case cannot be reached while the map holds only the three ids handled above.
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(final String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		final Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The array form is encoded into one string, mirroring the decoding in refSetValue.
			oReturn = (Utilities.getUtilities()).encodeMmrQualifiedName(get___QualifiedNameOfType());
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
	 * @see RefObject#refInvokeOperation(String, List).
	 */
	public Object refInvokeOperation(final String requestedOperation, final List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// The class defines no operations, so every request returns null once the connection check
		// passes.
		return null;
	}

	/**
	 * @hidden
	 * @see IMMRInstance#___copy(IMMRInstance).
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.transformation.runtime.ModelTransformationExecution) {

		}
	}

	/**
	 * This class defines no enums, so {@code null} is always returned.
	 * 
	 * @param enumName
	 *            The qualified name of the enum.
	 * @param name
	 *            The literal name of the enum.
	 * @return {@code null}.
	 */
	public RefEnum refGetEnum(final String enumName, final String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * This class defines no structs, so {@code null} is always returned.
	 * 
	 * @param structName
	 *            The qualified name of the struct.
	 * @param params
	 *            The list of parameter values.
	 * @return {@code null}.
	 */
	public RefStruct refCreateStruct(final String structName, final List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * Copies up to nine leading elements into a new list in order, and elements past nine are
	 * dropped. Positions five and eight (inProgress and withEsrReferences) get Boolean false in
	 * place of null so they can later be unboxed, while other nulls stay null. For example, [n, v,
	 * s, e, null, null, x, null, m] becomes [n, v, s, e, false, null, x, false, m]. A null list
	 * returns null.
	 */
	protected List correctConstructorArgs(final List li) {
		if (li == null) {
			return null;
		}
		final List list = new ArrayList();
		final Iterator iterator = li.iterator();
		if (iterator.hasNext()) {
			final Object o = iterator.next();
			// Both branches add the element unchanged, so a null name stays null.
			if (o == null) {

				list.add(null);
			} else {
				list.add(o);
			}
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());

		}
		if (iterator.hasNext()) {
			final Object o = iterator.next();
			if (o == null) {

				list.add(null);
			} else {
				list.add(o);
			}
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());

		}
		if (iterator.hasNext()) {
			final Object o = iterator.next();
			if (o == null) {

				// Defaulting to false lets the inProgress value be unboxed into the primitive
				// constructor parameter.
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());

		}
		if (iterator.hasNext()) {
			list.add(iterator.next());

		}
		if (iterator.hasNext()) {
			final Object o = iterator.next();
			if (o == null) {

				// Defaulting to false lets the withEsrReferences value be unboxed into the
				// primitive constructor parameter.
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());

		}
		return list;
	}

	protected void ___getFieldsTransient(final Set fields) {
		// The three names below are added on top of whatever transient field names the superclass
		// contributes.
		super.___getFieldsTransient(fields);
		fields.add("log");
		fields.add("transformationMode");
		fields.add("sourceModel");
	}

}
