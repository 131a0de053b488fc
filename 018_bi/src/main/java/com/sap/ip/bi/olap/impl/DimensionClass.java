/*
 * Provides the class-level factory and reflective accessor for Dimension objects held in a
 * repository. New Dimension instances are built either with defaults or from 22 field values, then
 * registered with the repository. A generic argument list goes through ___createInstance, which
 * checks the type at each position in a first pass and unpacks the values in a second pass before
 * passing them to the typed factory. correctConstructorArgs can normalise such a list beforehand
 * by turning null boolean flags into false. refGetValue and refSetValue reach three class-level
 * features through a static name-to-id map that is built on first use and shared by all instances.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.InfoObjectTypeKind;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class DimensionClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.DimensionClass {

	static final long serialVersionUID = -1265072174L;

	/**
	 * Repository-less constructor; ___init still runs so the type metadata is set on every
	 * instance.
	 */
	public DimensionClass() {

		___init();
	}

	/**
	 * The superclass constructor binds the repository first, then ___init fills in the type
	 * metadata.
	 */
	public DimensionClass(IRepository repo) {

		super(repo);
		___init();
	}

	/**
	 * Name : Dimension
	 */
	public com.sap.ip.bi.olap.Dimension createDimension() {

		// Fails before any object is created if the connection is closed.
		assertConnectionOpen("createDimension");
		___checkSingleton();
		// The new Dimension is bound to this class's repository and then registered there; the
		// cast on return relies on Dimension implementing the olap interface.
		RefObject object = new Dimension(get___Repository());
		___addToRepository(object);
		return (com.sap.ip.bi.olap.Dimension) object;
	}

	/**
	 * Name : Dimension
	 */
	public com.sap.ip.bi.olap.Dimension createDimension(String textShort,
			String textLong, TlogoKind tlogo, String originalLanguage,
			boolean generated, String contentRelease,
			String contentTimeStamp, String componentBct,
			String lastChangeAt, ObjectStatusKind objectStatus,
			ObjectVersionKind objectVersion, String owner,
			String icon,  String queryElementType,
			String techname, OriginKind origin, String name,
			VisibilityKind visibility, boolean isAbstract,
			Boolean lineitem, Boolean highcard, InfoObjectTypeKind type ) {

		// Unlike the no-argument factory, this method makes no connection check itself; on the
		// ___createInstance path that check has already run.
		___checkSingleton();
		RefObject object = new Dimension(get___Repository(),
				textShort, textLong, tlogo, originalLanguage,
				generated, contentRelease,
				contentTimeStamp, componentBct,
				lastChangeAt, objectStatus,
				objectVersion, owner,
				icon,  queryElementType,
				techname, origin, name,
				visibility, isAbstract,
				lineitem, highcard, type );
		___addToRepository(object);
		return (com.sap.ip.bi.olap.Dimension) object;
	}

	/**
	 * Return true if the class is a singleton
	 *
	 * @return true if singleton
	 */
	protected boolean isSingleton() {

		// Returns false: Dimension is not declared a singleton class.
		return false;
	}

	/**
	 * Return true if the class is abstract
	 *
	 * @return true if abstract
	 */
	protected boolean isAbstract() {

		// Returns false, so Dimension is a concrete type whose instances may be created.
		return false;
	}

	/**
	 * Creates a Dimension from the 22 generic constructor arguments, or a
	 * default one if no arguments are given.
	 */
	protected RefObject ___createInstance(List args) {

		// Both create paths start with the connection and singleton checks.
		assertConnectionOpen("___createInstance(...)");

		___checkSingleton();

		// A null or empty list yields a default Dimension, e.g. args = [] goes to
		// createDimension().
		if ( (args == null) || (args.size() < 1) ) {
			return createDimension();
		} else {

			// Any non-empty list whose size is not exactly 22 is rejected, e.g. 21 elements throws
			// TypeMismatchException before any element is looked at.
			if ( (args.size() > 0) && (args.size() != 22 ) ) {

				throw new TypeMismatchException(null, null, null);
			}
			// First pass: each position is checked in declaration order, and null is accepted at
			// every position; the exception names the expected class of the first mismatch.
			Iterator iter = args.iterator();
			Object arg = null;
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof TlogoKind)) {
				throw new TypeMismatchException(TlogoKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			// Position 5 (generated) must be a Boolean; because it is unboxed below, callers must
			// pass a non-null value here, which correctConstructorArgs supplies by turning null
			// into false.
			if ((arg != null) && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof ObjectStatusKind)) {
				throw new TypeMismatchException(ObjectStatusKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof ObjectVersionKind)) {
				throw new TypeMismatchException(ObjectVersionKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof OriginKind)) {
				throw new TypeMismatchException(OriginKind.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof VisibilityKind)) {
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			}
			arg = iter.next();
			// Position 19 (isAbstract) has the same non-null requirement as position 5, since it
			// is unboxed too.
			if ((arg != null) && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			// Positions 20 and 21 (lineitem, highcard) stay as Boolean objects, so null is passed
			// through to the Dimension unchanged.
			if ((arg != null) && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			if ((arg != null) && !(arg instanceof InfoObjectTypeKind)) {
				throw new TypeMismatchException(InfoObjectTypeKind.class, null, null);
			}
			// A fresh iterator is needed because the checking pass used up the first one; the
			// casts below cannot fail, since every position was type-checked.
			iter = args.iterator();
			String textShort_ = (String)iter.next();
			String textLong_ = (String)iter.next();
			TlogoKind tlogo_ = (TlogoKind)iter.next();
			String originalLanguage_ = (String)iter.next();
			// Unboxes generated; a null here would throw NullPointerException.
			boolean generated_ = ((Boolean)iter.next()).booleanValue();
			String contentRelease_ = (String)iter.next();
			String contentTimeStamp_ = (String)iter.next();
			String componentBct_ = (String)iter.next();
			String lastChangeAt_ = (String)iter.next();
			ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
			ObjectVersionKind objectVersion_  = (ObjectVersionKind)iter.next();
			String owner_ = (String)iter.next();
			String icon_ = (String)iter.next();
			String queryElementType_  = (String)iter.next();
			String techname_ = (String)iter.next();
			OriginKind origin_ = (OriginKind)iter.next();
			String name_ = (String)iter.next();
			VisibilityKind visibility_ = (VisibilityKind)iter.next();
			// Unboxes isAbstract, with the same null requirement as generated.
			boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
			Boolean lineitem_  = (Boolean)iter.next();
			Boolean highcard_  = (Boolean)iter.next();
			InfoObjectTypeKind type_  = (InfoObjectTypeKind)iter.next();

			// The unpacked values go to the typed factory in the same order as its parameter list.
			return  createDimension(textShort_, textLong_,
					tlogo_, originalLanguage_, generated_, contentRelease_,
					contentTimeStamp_, componentBct_, lastChangeAt_,
					objectStatus_,  objectVersion_,  owner_, icon_, queryElementType_,
					techname_, origin_, name_, visibility_,
					isAbstract_, lineitem_,  highcard_, type_ );
		}
	}

	/**
	 * Initialize constants.
	 *
	 */
	private void ___init() {

		// Sets the metadata that names this type bi.olap.Dimension within package bi.olap, plus
		// the meta-object id, whose value is used as given.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "olap", "Dimension" };
		___mofIdMetaObject = "42AD00C644516B7F7E7269514AC6341F";
		___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	/**
	 * The clone shares the repository and the MMR id of the original, and ___copy then carries
	 * over the remaining state.
	 */
	public IMMRInstance ___clone() {

		IMMRInstance obj = new DimensionClass(get___Repository());
		obj.setMmrId(this.getMmrId());
		obj.___copy(this);
		return obj;
	}

	public boolean throwsConstraintViolations() {

		// Always reports true.
		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id set by ___init stays in effect.
	 */
	public void set___MofIdMetaObject(String mofID) {
	}

	/* ---- Implementation of interface javax.jmi.reflect.RefFeatured ---- */

	/** Store mapping from FeatureName name to constant for faster switch(int). */
	private static transient Map ___mapFeatureId = null;

	/**
	 * These ids are the switch keys in refGetValue and refSetValue and must match the values
	 * stored in ___mapFeatureId.
	 */
	public static final int ___FeatureID____description = 0;

	public static final int ___FeatureID____qualifiedNameOfType = 1;

	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Builds the map only once; because it is static, every instance shares it after the first
	 * call.
	 */
	public void initFeatureConstants() {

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

	/**
	 * Resolves the feature name through the map and then dispatches on its id, e.g.
	 * "___deployUnit" maps to 2, which leads to set___DeployUnit(value).
	 */
	public void refSetValue(String featureName, Object value) {

		assertConnectionOpen("refSetValue(...)");
		// A null name raises InvalidNameException, while an unknown name raises
		// InvalidCallException.
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		// Builds the map lazily before the first lookup.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
		case ___FeatureID____description:
			// The value is cast to String, so a value of any other type throws ClassCastException.
			set___Description((String) value);
			break;

		case ___FeatureID____qualifiedNameOfType:
			// The feature is written as one encoded string and decoded into the qualified-name
			// array before it is stored.
			set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;

		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;

		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see javax.jmi.reflect.RefFeatured#refGetValue(java.lang.String)
	 */
	public Object refGetValue(String featureName) {

		// Uses the same lookup and error rules as refSetValue.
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
			// Reverses the decoding done in refSetValue by encoding the stored name array back
			// into a single string.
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
	 * {@inheritDoc}
	 *
	 * @see javax.jmi.reflect.RefFeatured#refInvokeOperation(java.lang.String,
	 *      java.util.List)
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {

		// After the connection check, returns null for any operation name and any arguments.
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * @see com.sap.ip.mmr.mof14.generic.IRefClass#___copy(com.sap.ip.mmr.IMMRInstance)
	 */
	@Override
	public void ___copy(IMMRInstance source) {

		// Only the base-class state is copied, because the Dimension-specific branch has no body.
		super.___copy(source);
		if (source instanceof com.sap.ip.bi.olap.Dimension) {

		}
	}

	public RefEnum refGetEnum(String name1, String name2) {

		// Returns null for any enumeration name.
		RefEnum enumValue = null;
		return enumValue;
	}

	public RefStruct refCreateStruct(String structName, List params)
			throws TypeMismatchException {

		// Returns null for any structure name and any parameters.
		RefStruct struct = null;
		return struct;
	}

	protected List correctConstructorArgs(List args) {

		// A null list stays null. Otherwise the elements are copied in order, up to the 22 known
		// positions, and any extra elements are dropped.
		if (args == null) {
			return null;
		}
		Iterator iterator = args.iterator();
		List list = new ArrayList();
		// A shorter list gives a shorter result, since each position is copied only if it exists.
		if (iterator.hasNext())
			list.add(iterator.next()); // textShort
		if (iterator.hasNext())
			list.add(iterator.next()); // textLong
		if (iterator.hasNext())
			list.add(iterator.next()); // tlogo
		if (iterator.hasNext())
			list.add(iterator.next()); // originalLanguage
		if (iterator.hasNext()) {
			Object arg = iterator.next(); // generated
			// A null generated flag becomes false, e.g. [a, b, c, d, null, ...] yields false at
			// index 4.
			if (arg == null) {
				list.add(new Boolean(false));
			} else {
				list.add(arg);
			}
		}
		if (iterator.hasNext())
			list.add(iterator.next()); // contentRelease
		if (iterator.hasNext())
			list.add(iterator.next()); // contentTimeStamp
		if (iterator.hasNext())
			list.add(iterator.next()); // componentBct
		if (iterator.hasNext())
			list.add(iterator.next()); // lastChangeAt
		if (iterator.hasNext())
			list.add(iterator.next()); // objectStatus
		if (iterator.hasNext())
			list.add(iterator.next()); // objectVersion
		if (iterator.hasNext())
			list.add(iterator.next()); // owner
		if (iterator.hasNext())
			list.add(iterator.next()); // icon
		if (iterator.hasNext())
			list.add(iterator.next()); // queryElementType
		if (iterator.hasNext())
			list.add(iterator.next()); // techname
		if (iterator.hasNext())
			list.add(iterator.next()); // origin
		if (iterator.hasNext()) {
			Object arg = iterator.next();// name
			// Both branches add the same value, so a null name is kept as null.
			if (arg == null) {
				list.add(null);
			} else {
				list.add(arg);
			}
		}

		if (iterator.hasNext())
			list.add(iterator.next());// visibility

		if (iterator.hasNext()) { // isAbstract
			Object arg = iterator.next();
			// A null isAbstract flag also becomes false, so both flags can be safely unboxed in
			// ___createInstance.
			if (arg == null) {
				list.add(new Boolean(false));
			} else {
				list.add(arg);
			}
		}

		// InfoObject attributes
		if (iterator.hasNext()) {
			list.add(iterator.next());  // lineitem
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());  // highcard
		}
		if (iterator.hasNext()) {
			list.add(iterator.next());  // type
		}

		return list;
	}

	/**
	 * @see com.sap.ip.mmr.mof14.generic.RefClass#___getFieldsTransient(java.util.Set)
	 */
	@Override
	protected void ___getFieldsTransient(final Set transientFields) {
		// Adds "infoObjects" and "type" to the transient field names collected by the base class.
		super.___getFieldsTransient(transientFields);
		transientFields.add("infoObjects"); //$NON-NLS-1$
		transientFields.add("type"); //$NON-NLS-1$
	}
}

// End of class DimensionClass.
