package com.sap.ip.bi.sobi.transformation.tuneability.impl;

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

public class TuneabilityExpressionClass extends RefClass implements
		com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpressionClass, Serializable, IMMRInstance,
		IRefClass {
	
	static final long serialVersionUID = 773923150;
	
	/**
	 * Class constructor
	 */
	public TuneabilityExpressionClass(){
		super();
		___init();
	}

	/**
	 * @param repository
	 * 			  repository
	 */
	public TuneabilityExpressionClass(IRepository repository){
		super(repository);
		___init();
	}

	/**
	 * Create method for: TuneabilityExpression
	 */
	public com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression createTuneabilityExpression() {
		assertConnectionOpen("createTuneabilityExpression");
		___checkSingleton();
		/* Create implementation instance */
		RefObject refObject = new TuneabilityExpression(get___Repository());
		// The new instance is registered in the repository before the caller receives it.
		___addToRepository(refObject);
		return (com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression) refObject;
	}

	/**
	 * Create method with _attributes for: TuneabilityExpression
	 */
	public com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression createTuneabilityExpression(java.lang.String body, java.lang.String language) {
		___checkSingleton();
		/* Create implementation instance */
		RefObject refObject = new com.sap.ip.bi.sobi.transformation.tuneability.impl.TuneabilityExpression(get___Repository(), body, language);
		___addToRepository(refObject);
		return (com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression) refObject;
	}
	

	/**
	 * Hook for singleton-mapping
	 */
	protected boolean isSingleton(){
		return false;
	}
	
	/**
	 * flag, if class is abstract
	 */
	protected boolean isAbstract(){
		return false;
	}

	protected RefObject ___createInstance(List args){
		/**
		 * note: the amount of valid list entries depends on the amount of constructor attributes of the class 
		 */
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list falls back to the no-argument create, leaving body and language
		// unset. Any size other than exactly two is rejected.
		if( args == null || args.size()<1 ) return createTuneabilityExpression();
	
		if(args.size() != 2){
			throw new TypeMismatchException(null,null,null);
		}

		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		// Argument order is body, then language. Null is accepted for either, but any non-String
		// value throws before an instance is created.
		if( arg != null && !(arg instanceof java.lang.String )) {
			throw new TypeMismatchException(java.lang.String.class,null,null);
		}
		arg = iter.next();
		if( arg != null && !(arg instanceof java.lang.String )) {
			throw new TypeMismatchException(java.lang.String.class,null,null);
		}

		// The first pass consumed the iterator, so a fresh one reads the checked values in the
		// same order.
		iter = args.iterator();
		java.lang.String body = (java.lang.String) iter.next();
		java.lang.String language = (java.lang.String) iter.next();
		return createTuneabilityExpression(body, language);
	}

	/**
	 * Ignores the given meta object id; class objects keep their own.
	 */
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject){
	}
	
	/** Initializer */
	private void ___init(){
		// Both constructors run this after super, so the type identity is set before any create
		// call.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new java.lang.String [] {"Sobi", "Transformation", "Tuneability", "TuneabilityExpression"};
		___mofIdMetaObject = "1FE32587-E1E0-4BAB-331A-FDDA3383";
		___qualifiedNameImmediatePackage = new java.lang.String [] {"Sobi", "Transformation", "Tuneability"};
	}
	
	
	/**
	 * A null list stays null instead of becoming empty, and the result is always a new list. For
	 * example, [a, b, c] gives [a, b], and [a] gives [a].
	 */
	protected List correctConstructorArgs(List args){
		// keeps at most the first two constructor arguments
		if(args == null) return null;
		List list = new ArrayList();
		Iterator iter = args.iterator();
		if(iter.hasNext()) list.add(iter.next());
		if(iter.hasNext()) list.add(iter.next());
		return list;
	}
	
	/**
	 * @see IMMRInstance#___clone()
	 */
	public IMMRInstance ___clone(){
		// The clone shares this object's repository and MMR id, and ___copy then transfers the
		// remaining state.
		IMMRInstance copy = new TuneabilityExpressionClass(get___Repository());
		copy.setMmrId( getMmrId() );
		copy.___copy(this);
		return copy;
	}
	
	/**
	 * Switch for constraint violation support.
	 * If a class does not use constraints this method may be
	 * overwritten to return false.
	 */
	public boolean throwsConstraintViolations(){
		return true;
	}

	/**********  this section contains methods necessary generic access **********/

	private static transient Map ___mapFeatureId = null; // maps string, representing featurename, to int features constants
	
	/**
	 * These IDs must match the Integer values stored in initFeatureConstants and the case labels
	 * in refSetValue and refGetValue.
	 */
	public final static int ___FeatureID____description = 0;
	public final static int ___FeatureID____qualifiedNameOfType = 1;
	public final static int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants(){
		// The map is static, so it is built once and shared by all instances; both generic
		// accessors call this before every lookup.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * method to set value of a feature specified by the feature name
	 */
	public void refSetValue(String featureName, Object value )
	{
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		//initialize string feature constants if not done yet
		initFeatureConstants();
		 // try to map featureName to int constant and then dispatch according to feature content
		Integer  featureId = (Integer) ___mapFeatureId.get(featureName);
		// Unknown names end here, while a null name was already rejected above with
		// InvalidNameException.
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description : //...... code for feature 0 , attribute ___description
				// The cast is unchecked, so a non-String value throws ClassCastException.
				this.set___Description((java.lang.String)value);
				break;
			case ___FeatureID____qualifiedNameOfType : //...... code for feature 1 , attribute ___qualifiedNameOfType
				// The qualified name crosses generic access as one encoded string. It is decoded
				// to a String array on set and re-encoded on get, so both branches must stay
				// symmetric.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit : //...... code for feature 2 , attribute ___deployUnit
				this.set___DeployUnit((java.lang.String)value);
				break;
			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 *  Method to retrieve value of feature specified by the feature name.
	 */
	public java.lang.Object  refGetValue(String featureName) {

		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		//initialize string feature constants if not done yet
		initFeatureConstants();
		// try to map featureName to int constant and then dispatch according to featureId content 
		java.lang.Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		//return the feature value according to the requested feature
		switch(featureId.intValue()) {
			case ___FeatureID____description :    oReturn = get___Description();
						break;
			case ___FeatureID____qualifiedNameOfType :    oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
						break;
			case ___FeatureID____deployUnit :    oReturn = get___DeployUnit();
						break;
			default :
						throw new InvalidCallException(featureName, null, "refSetValue()");
		}					
		return oReturn;
	}

	/**
	 * jmi method refInvokeOperation
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
				throws RefException
	{
		// Always returns null once the connection check passes; this class defines no operations.
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	
	/**
	 * jmi method refGetEnum
	 */
	public RefEnum refGetEnum(String enumName, String name){
		RefEnum re = null;
		return re;
	}

	/**
	 * jmi method refCreateStruct
	 */
	public RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
				throws TypeMismatchException
	{
		RefStruct rs = null;
		return rs;
	}
	
	/**
	 * @see RefClass
	 */
	@Override
	public void ___copy(IMMRInstance instance){
		super.___copy(instance);
		if(instance instanceof com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityExpression) {
		}
	}
}
