/*
 * Acts as the factory object for Number instances in a metadata repository: it builds a Number
 * either empty or from thirty attribute values, and adds each new object to the repository before
 * returning it. The reflective entry point ___createInstance accepts an untyped list, checks every
 * element's type, then casts the elements and forwards them to the typed createNumber.
 * correctConstructorArgs can turn null boolean slots into false in such a list. Reflective get and
 * set of three class-level features map each feature name to an integer id through a static map
 * that is built lazily and shared by all instances. The no-argument createNumber,
 * ___createInstance, refSetValue, refGetValue and refInvokeOperation first assert that the
 * repository connection is open.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Integer;
public class NumberClass extends com.sap.ip.mmr.mof14.generic.RefClass implements
		java.io.Serializable, com.sap.ip.mmr.IMMRInstance,
		com.sap.ip.mmr.mof14.generic.IRefClass,
		com.sap.ip.bi.core.NumberClass {

	/**
	 * Fixed so the serialized form keeps the same class identity across rebuilds.
	 */
	static final long serialVersionUID = -1915343985;

	/**
	 * Both constructors run ___init after the superclass constructor, so the type metadata strings
	 * are set before the object is used.
	 */
	public NumberClass() {
		super();
		___init();
	}

	/**
	 * Binds the factory to a repository; ___clone uses this constructor so a copy shares the
	 * original's repository.
	 */
	public NumberClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Builds a Number with no attribute values set, passing only this factory's repository, and
	 * adds it to the repository before handing it back cast to the interface type.
	 */
	public com.sap.ip.bi.core.Number createNumber() {

    	assertConnectionOpen("createNumber");
		___checkSingleton();
		javax.jmi.reflect.RefObject refObject = new com.sap.ip.bi.core.impl.Number(get___Repository());
		___addToRepository(refObject);
		return (com.sap.ip.bi.core.Number) refObject;
	}

	/**
	 * Forwards all thirty values, in declaration order, to the Number constructor together with
	 * this factory's repository. The order must match the list that ___createInstance reads. The
	 * boolean parameters are primitives, and decimalPlaces is the only boxed number, so it alone
	 * may be null.
	 */
	public com.sap.ip.bi.core.Number createNumber(
			String textShort,
			String textLong,
			com.sap.ip.bi.core.TlogoKind tlogo,
			String originalLanguage,
			boolean generated,
			String contentRelease,
			String contentTimeStamp,
			String componentBct,
			String lastChangeAt,
			com.sap.ip.bi.core.ObjectStatusKind objectStatus,
			com.sap.ip.bi.core.ObjectVersionKind objectVersion,
			String owner,
			String icon,
			String queryElementType,
			String techname,
			com.sap.ip.bi.core.OriginKind origin,
			String name,
			org.omg.cwm.objectmodel.core.VisibilityKind visibility,
			boolean isAbstract,
			boolean isPrivate,
			String fieldName,
			boolean attributeOnly,
			com.sap.ip.bi.core.BexDescriptionKind bexDescription,
			boolean referencingInfoObject,
			boolean cumulativeValue,
			com.sap.ip.bi.core.AggregationKind aggregation,
			com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation,
			java.lang.Integer decimalPlaces,
			String presentation,
			boolean maxPrecision) {

		// Runs the singleton check before construction, as the no-argument overload does.
		___checkSingleton();
		javax.jmi.reflect.RefObject refObject = new com.sap.ip.bi.core.impl.Number(get___Repository(),textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, cumulativeValue, aggregation, exceptionalAggregation, decimalPlaces, presentation, maxPrecision);
		___addToRepository(refObject);
		return (com.sap.ip.bi.core.Number) refObject;
	}

	/**
	 * Reports that this class allows more than one instance.
	 */
	protected boolean isSingleton() {

		return false;
	}

	/**
	 * Reports the class as concrete, so instances may be created.
	 */
	protected boolean isAbstract() {

		return false;
	}

	/**
	 * Turns a positional argument list into a Number. A null or empty list gives an empty Number.
	 * A list of exactly thirty elements gives a fully populated one. Any other size fails; for
	 * example, a list of 5 elements throws TypeMismatchException before any element is read.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {

    	assertConnectionOpen("___createInstance(...)");
   		___checkSingleton();
		// Checked first so that null never reaches the size comparison below.
		if (args == null || (args.size() < 1)) {

			return createNumber();
		}
		else if ((args.size() > 0) && (args.size() != 30))
			throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
		else {
			// First pass: each element may be null or an instance of the expected type, in the
			// same order as the parameters of the typed createNumber. For example, if the third
			// element is a String rather than a TlogoKind, the exception names TlogoKind.class.
			java.util.Iterator iter = args.iterator();

			// we have to check that all attributes are
			// instance of their type
			java.lang.Object arg = null;
			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						com.sap.ip.bi.core.TlogoKind.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			// A null here passes the check but fails later, because the second pass unboxes it
			// into a primitive boolean and Java throws NullPointerException on unboxing null.
			if (arg != null && !(arg instanceof Boolean))
				throw new javax.jmi.reflect.TypeMismatchException(
						Boolean.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null
					&& !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						com.sap.ip.bi.core.ObjectStatusKind.class, null, null);

			arg = iter.next();
			if (arg != null
					&& !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						com.sap.ip.bi.core.ObjectVersionKind.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null
					&& !(arg instanceof com.sap.ip.bi.core.OriginKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						com.sap.ip.bi.core.OriginKind.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null
					&& !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new javax.jmi.reflect.TypeMismatchException(
						Boolean.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new javax.jmi.reflect.TypeMismatchException(
						Boolean.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new javax.jmi.reflect.TypeMismatchException(
						Boolean.class, null, null);

			arg = iter.next();
			if (arg != null
					&& !(arg instanceof com.sap.ip.bi.core.BexDescriptionKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						com.sap.ip.bi.core.BexDescriptionKind.class,
						null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new javax.jmi.reflect.TypeMismatchException(
						Boolean.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new javax.jmi.reflect.TypeMismatchException(
						Boolean.class, null, null);

			arg = iter.next();
			if (arg != null
					&& !(arg instanceof com.sap.ip.bi.core.AggregationKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						com.sap.ip.bi.core.AggregationKind.class, null, null);

			arg = iter.next();
			if (arg != null
					&& !(arg instanceof com.sap.ip.bi.core.ExceptionalAggregationKind))
				throw new javax.jmi.reflect.TypeMismatchException(
						com.sap.ip.bi.core.ExceptionalAggregationKind.class,
						null, null);

			arg = iter.next();
			// decimalPlaces stays boxed through both passes, so a null here is passed on as null.
			if (arg != null && !(arg instanceof java.lang.Integer))
				throw new javax.jmi.reflect.TypeMismatchException(
						java.lang.Integer.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof String))
				throw new javax.jmi.reflect.TypeMismatchException(
						String.class, null, null);

			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean))
				throw new javax.jmi.reflect.TypeMismatchException(
						Boolean.class, null, null);

			// read the checked values again in order

			iter = args.iterator();
			java.lang.String textShort_ = (java.lang.String) iter.next();
			java.lang.String textLong_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
			java.lang.String originalLanguage_ = (java.lang.String) iter.next();
			// Unboxing: a null in this slot or any other boolean slot throws NullPointerException.
			boolean generated_ = (Boolean) iter.next();
			java.lang.String contentRelease_ = (java.lang.String) iter.next();
			java.lang.String contentTimeStamp_ = (java.lang.String) iter.next();
			java.lang.String componentBct_ = (java.lang.String) iter.next();
			java.lang.String lastChangeAt_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.ObjectStatusKind objectState_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
			com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
			java.lang.String owner_ = (java.lang.String) iter.next();
			java.lang.String icon_ = (java.lang.String) iter.next();
			java.lang.String queryElementType_ = (java.lang.String) iter.next();
			java.lang.String techname_ = (java.lang.String) iter.next();
			com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
			java.lang.String name_ = (java.lang.String) iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			boolean isAbstract_ = (Boolean) iter.next();
			boolean isPrivate_ = (Boolean) iter.next();
			java.lang.String fieldName_ = (java.lang.String) iter.next();
			boolean attributeOnly_ = (Boolean) iter.next();
			com.sap.ip.bi.core.BexDescriptionKind bexDescription_ = (com.sap.ip.bi.core.BexDescriptionKind) iter.next();
			boolean referencingInfoObject_ = (Boolean) iter.next();
			boolean cumulativeValue_ = (Boolean) iter.next();
			com.sap.ip.bi.core.AggregationKind aggregation_ = (com.sap.ip.bi.core.AggregationKind) iter.next();
			com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation_ = (com.sap.ip.bi.core.ExceptionalAggregationKind) iter.next();
			java.lang.Integer decimalPlaces_ = (java.lang.Integer) iter.next();
			java.lang.String presentation_ = (java.lang.String) iter.next();
			boolean maxPrecision_ = (Boolean) iter.next();

			// Delegates to the typed overload, so both construction paths share the same singleton
			// check and repository registration.
			return createNumber(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectState_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isPrivate_, fieldName_, attributeOnly_, bexDescription_, referencingInfoObject_, cumulativeValue_, aggregation_, exceptionalAggregation_, decimalPlaces_, presentation_, maxPrecision_);
		}
	}

	/**
	 * Sets the fixed metadata that identifies the Number type: its qualified name split into
	 * segments, its immediate package, and a meta-object id string.
	 */
	private void ___init() {

		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "core", "Number"};
		___mofIdMetaObject = "43D15CE9-86D9-5313-0DF1-87DF7093";
		___qualifiedNameImmediatePackage = new String[] {"bi","core"};
	}

	/**
	 * clone (copy) this instance
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {

		// Creates the copy in the same repository, then copies the MMR id before the remaining
		// state. The clone therefore carries the same id as this instance.
		com.sap.ip.mmr.IMMRInstance clone = new com.sap.ip.bi.core.impl.NumberClass(get___Repository());
		clone.setMmrId(getMmrId());
		clone.___copy(this);
		return clone;
	}

	/**
	 * return true if constraint violations (runtime exceptions) shall be thrown
	 */
	public boolean throwsConstraintViolations() {

		// Always true, so constraint violations surface as runtime exceptions.
		return true;
	}

	/**
	 * ignored; the meta object id is fixed in ___init
	 */
	public void set___MofIdMetaObject(java.lang.String ___mofIdMetaObject) {

	}

    //--------------------------------------------------------------------------------------

    private static transient java.util.Map ___mapFeatureId = null;

    /**
     * These ids are the switch labels in refSetValue and refGetValue. The map below uses the
     * same constants, so each name resolves to its own feature.
     */
    public static final int ___FeatureID____description = 0;
    /**
     * Each id must match both its map entry in initFeatureConstants and its case label in
     * refSetValue and refGetValue.
     */
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * Builds the static name-to-id map on first use only. Later calls find it non-null and do
     * nothing, so all instances share one map.
     */
    public void initFeatureConstants() {

    	if (___mapFeatureId == null) {

    		___mapFeatureId = new java.util.HashMap();
    		___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
    		___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
    		___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
    	}
    }


	/**
	 * Resolves the feature name to an id through the map, then calls the setter for that id. A
	 * null name throws InvalidNameException, and a name outside the three known features throws
	 * InvalidCallException. For example, "___deployUnit" maps to 2 and calls set___DeployUnit with
	 * the value cast to String.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {

    	assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		// Must run before the lookup so that the map exists on the first reflective call.
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		else {

			switch (featureId.intValue())
			{
				case ___FeatureID____description:
					set___Description((java.lang.String) value);
					return;

				case ___FeatureID____qualifiedNameOfType:
					// The value arrives as one encoded String and is decoded into the array form
					// that the setter stores; refGetValue performs the reverse encoding.
					set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
					return;

				case ___FeatureID____deployUnit:
					set___DeployUnit((java.lang.String) value);
					return;
			}

			// Reached only if the map holds an id that has no case above.
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Mirrors refSetValue: the same name checks and map lookup, then the getter for the resolved
	 * id. The qualified type name is returned in its encoded String form rather than as an array.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {

        assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		else {

			java.lang.Object result = null;
			switch (featureId.intValue())
			{
				case ___FeatureID____description:
					result = get___Description();
					break;

				case ___FeatureID____qualifiedNameOfType:
					result = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break;

				case ___FeatureID____deployUnit:
					result = get___DeployUnit();
					break;

				default:
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}

			return result;
		}
	}

	/**
	 * Checks the connection, then returns null for every operation name and argument list; the
	 * arguments are never read.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
		throws javax.jmi.reflect.RefException {

	    assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

    //--------------------------------------------------------------------------------------

	@Override
	public void ___copy(final com.sap.ip.mmr.IMMRInstance o) {
		// Superclass state is copied first. The check that follows returns early for sources that
		// are not Numbers.
		super.___copy(o);
		if (!(o instanceof com.sap.ip.bi.core.Number))
			return;

		// Number has no fields

	}

	/**
	 * Returns null for every enumeration and literal name.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {

		javax.jmi.reflect.RefEnum enumValue = null;
		return enumValue;
	}

	/**
	 * Returns null for every struct name and parameter list.
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {

		javax.jmi.reflect.RefStruct struct = null;
	    return struct;
	}

	/**
	 * Copies the list element by element in the thirty-parameter order of createNumber, putting
	 * Boolean false in place of null at each boolean position. Those are positions 5, 19, 20, 22,
	 * 24, 25 and 30. Without this, the unboxing casts in ___createInstance would throw
	 * NullPointerException. Null input gives null. A shorter list gives an equally short result,
	 * and elements past the thirtieth are dropped.
	 */
	protected java.util.List correctConstructorArgs(java.util.List args) {

		if (args == null)
			return null;

		java.util.List list = new java.util.ArrayList();
		java.util.Iterator iterator = args.iterator();

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		// Position 5, generated: the first boolean slot.
		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(new Boolean(false));
			else
				list.add(value);
		}

		// Positions 6 to 16 are copied unchanged, nulls included, because their parameters are
		// object types.
		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if(iterator.hasNext())
			list.add(iterator.next());

		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(null);
			else
				list.add(value);
		}

		if(iterator.hasNext())
			list.add(iterator.next());

		// Positions 19 and 20, isAbstract and isPrivate, default to false when null.
		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(new Boolean(false));
			else
				list.add(value);
		}

		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(new Boolean(false));
			else
				list.add(value);
		}

		if(iterator.hasNext())
			list.add(iterator.next());

		// Position 22, attributeOnly.
		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(new Boolean(false));
			else
				list.add(value);
		}

		if(iterator.hasNext())
			list.add(iterator.next());

		// Positions 24 and 25, referencingInfoObject and cumulativeValue.
		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(new Boolean(false));
			else
				list.add(value);
		}

		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(new Boolean(false));
			else
				list.add(value);
		}

		if(iterator.hasNext())
			list.add(iterator.next());

        if(iterator.hasNext())
            list.add(iterator.next());

        // Position 28, decimalPlaces, is copied unchanged, because the Integer parameter accepts
        // null.
        if(iterator.hasNext())
            list.add(iterator.next());

        if(iterator.hasNext())
            list.add(iterator.next());

		// Position 30, maxPrecision: the last boolean slot.
		if (iterator.hasNext()) {

			java.lang.Object value = iterator.next();
			if (value == null)
				list.add(new Boolean(false));
			else
				list.add(value);
		}

		return list;
	}
}
