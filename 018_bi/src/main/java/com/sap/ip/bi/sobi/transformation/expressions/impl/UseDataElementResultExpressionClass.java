/*
 * Acts as the metaclass and factory for the expression objects: each create method builds an
 * instance in this object's repository and registers it through ___addToRepository.
 * ___createInstance takes an untyped argument list, checks its size and element types, and then
 * calls the four-argument creator in the order body, language, type, objectName. Its own
 * reflective features are only description, qualified name and deploy unit, looked up through a
 * lazily built static map like the instance class. ___init gives it the same qualified name and
 * meta-object id as the instances it creates.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

public class UseDataElementResultExpressionClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.mmr.mof14.generic.IRefClass, com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpressionClass {

	static final long serialVersionUID = -816384872;

	public UseDataElementResultExpressionClass() {
		super();
		___init();
	}

	public UseDataElementResultExpressionClass(final com.sap.ip.mmr.IRepository repository) {
		super( repository);
		___init();
	}

	/**
	 * Checks the connection and the singleton rule, then creates an empty instance and registers
	 * it with the repository.
	 */
	public com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression createUseDataElementResultExpression() {
		assertConnectionOpen("createUseDataElementResultExpression");
		___checkSingleton();
		UseDataElementResultExpression newObject = new UseDataElementResultExpression( get___Repository());
		___addToRepository( newObject);
		return newObject;
	}

	/**
	 * Builds a fully populated instance whose fields are set by the constructor, so it starts
	 * without changed state; this overload makes no connection check of its own.
	 */
	public com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression createUseDataElementResultExpression(
 final String body,
 final String language,
 final com.sap.ip.bi.core.TlogoKind type,
 final String objectName) {
		___checkSingleton();
		UseDataElementResultExpression newObject = new UseDataElementResultExpression( get___Repository(),  body,  language,  type,  objectName);
		___addToRepository( newObject);
		return newObject;
	}

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * A null or empty list gives an empty instance. Any other size than four throws
	 * TypeMismatchException, for example a two-element list. Each element may be null or of its
	 * expected type, so ["x", null, kind, "n"] passes.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if (args == null || args.size() < 1) {
			return createUseDataElementResultExpression();
		}
		java.util.Iterator iter = null;
		Object arg = null;
		// The size is known to be at least one here, so any length but four is rejected.
		if (args.size() > 0 && args.size()!= 4) {
			throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
		}
		iter = args.iterator();
		arg = iter.next();
		if (arg !=null && ! (arg instanceof String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null );
		}
		arg = iter.next();
		if (arg !=null && ! (arg instanceof String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null );
		}
		arg = iter.next();
		if (arg !=null && ! (arg instanceof com.sap.ip.bi.core.TlogoKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null );
		}
		arg = iter.next();
		if (arg !=null && ! (arg instanceof String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null );
		}
		// The list is walked a second time for the casts only after every element has passed its
		// check, so no instance is created from a bad list.
		iter = args.iterator();
		final String body_ = (String)iter.next();
		final String language_ = (String)iter.next();
		final com.sap.ip.bi.core.TlogoKind type_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
		final String objectName_ = (String)iter.next();
		return createUseDataElementResultExpression(body_, language_, type_, objectName_);
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {  "Sobi",   "Transformation",   "Expressions",   "UseDataElementResultExpression"  };
		___mofIdMetaObject = "9643200E-B20F-487F-0821-BDD6969F";
		___qualifiedNameImmediatePackage = new String[] {   "Sobi",   "Transformation",   "Expressions"  };
	}

	/**
	 * The clone shares this object's repository and MMR id before ___copy fills it.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance newInstance = new UseDataElementResultExpressionClass( get___Repository());
		newInstance.setMmrId( this.getMmrId());
		newInstance.___copy( this);
		return newInstance;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mof_id) {
	}

	/**
	 * Static and shared across all metaclass objects; built on first use by initFeatureConstants.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	public final static int ___FeatureID____description = 0;
	public final static int ___FeatureID____qualifiedNameOfType = 1;
	public final static int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() { if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Only description, qualified name and deploy unit can be set; any other name throws
	 * InvalidCallException, and a null name throws InvalidNameException.
	 */
	public void refSetValue(String featureName, Object value) {

		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description: {
				set___Description((String)value);
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			}
			case ___FeatureID____deployUnit: {
				set___DeployUnit((String)value);
				break;
			}
			default: {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
	}

	}

	/**
	 * Mirrors refSetValue: the qualified name is returned encoded as one string, and unknown names
	 * throw InvalidCallException.
	 */
	public Object refGetValue(String featureName) {

		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID____description: {
				oReturn=get___Description();
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				oReturn=com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}
			case ___FeatureID____deployUnit: {
				oReturn=get___DeployUnit();
				break;
			}
			default: {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
	}

	public Object refInvokeOperation(String get___operation, java.util.List arguments) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object result = null;
		return result;
	}

	public void ___copy(com.sap.ip.mmr.IMMRInstance instance) {
		// The metaclass holds no attributes of its own, so the inherited copy does all the work.
		super.___copy(instance);
		if(instance instanceof com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression) {
		}
	}

	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		javax.jmi.reflect.RefEnum objEnum = null;
		return objEnum;
	}

	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
		javax.jmi.reflect.RefStruct returnObj = null;
		return returnObj;
	}

	/**
	 * Keeps at most the first four arguments in order in a new list: a five-element list loses its
	 * fifth, a three-element list stays three long, and null stays null.
	 */
	protected java.util.List correctConstructorArgs(java.util.List aArgs) {
		if (aArgs == null) {
			return null;
		}
		java.util.List argsReturn = new java.util.ArrayList();
		java.util.Iterator iter = aArgs.iterator();
		if(iter.hasNext()) {
			Object o = iter.next();
			argsReturn.add(o);
		}
		if(iter.hasNext()) {
			Object o = iter.next();
			argsReturn.add(o);
		}
		if(iter.hasNext()) {
			Object o = iter.next();
			argsReturn.add(o);
		}
		if(iter.hasNext()) {
			Object o = iter.next();
			argsReturn.add(o);
		}
		return argsReturn;
	}

}
