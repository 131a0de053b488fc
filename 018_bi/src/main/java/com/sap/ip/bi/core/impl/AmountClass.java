/*
 * Acts as the class proxy for Amount objects in a repository-backed JMI metamodel. It creates
 * Amount instances bound to its own repository, either blank or from 31 attribute values, and adds
 * each new instance to the repository before returning it. The reflective entry point
 * ___createInstance checks a generic argument list by position and type, then passes the unpacked
 * values to the typed factory method. correctConstructorArgs can normalize such a list by turning
 * null Boolean values into false. Three class-level features are read and written by name through
 * refSetValue and refGetValue, which share one lazily built static name-to-id map. Both
 * constructors run ___init, so every proxy carries the same type name, package path and
 * meta-object id.
 */
package com.sap.ip.bi.core.impl;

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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Implements the repository-instance interface, the JMI class-proxy interface and the public
 * Amount class interface, so callers can reach it through any of them.
 */
public class AmountClass extends RefClass implements Serializable
                                                  ,com.sap.ip.mmr.IMMRInstance
                                                  ,com.sap.ip.mmr.mof14.generic.IRefClass
                                                  ,com.sap.ip.bi.core.AmountClass{
	/**
	 * Fixed serialization version; if it changes, Java serialization rejects proxies serialized
	 * under the old value.
	 */
	static final long serialVersionUID = 430868448;

	/**
	 * Relies on the superclass default constructor and only sets the type metadata.
	 */
	public AmountClass() {
		___init() ;
	}

	public AmountClass(IRepository ___repository) {
		// Binds the proxy to the given repository; createAmount and ___clone later pass that
		// repository to every object they build.
		super(___repository) ;
		___init() ;
	}

	public com.sap.ip.bi.core.Amount createAmount() {
		// Fails before any object exists if the connection is closed; the singleton check runs
		// next, and only then is an Amount built on this proxy's repository.
		assertConnectionOpen("createAmount") ;
		___checkSingleton();
		RefObject ___instance = new com.sap.ip.bi.core.impl.Amount(get___Repository()) ;
		// The instance is added to the repository before it is returned, so callers receive an
		// already registered object.
		___addToRepository(___instance) ;
		return (com.sap.ip.bi.core.Amount) ___instance ;
	}

	/**
	 * Takes all 31 attribute values in the order the Amount constructor expects. It runs the
	 * singleton check but no connection check of its own; ___createInstance performs that check
	 * before calling here.
	 */
	public com.sap.ip.bi.core.Amount createAmount(String textShort_, String textLong_, com.sap.ip.bi.core.TlogoKind tlogo_, String originalLanguage_, boolean generated_, String contentRelease_, String contentTimeStamp_, String componentBct_, String lastChangeAt_, com.sap.ip.bi.core.ObjectStatusKind objectStatus_, com.sap.ip.bi.core.ObjectVersionKind objectVersion_, String owner_, String icon_, String queryElementType_, String techname_, com.sap.ip.bi.core.OriginKind origin_, String name_, org.omg.cwm.objectmodel.core.VisibilityKind visibility_, boolean isAbstract_, boolean isPrivate_, String fieldName_, boolean attributeOnly_, com.sap.ip.bi.core.BexDescriptionKind bexDescription_, boolean referencingInfoObject_, boolean cumulativeValue_, com.sap.ip.bi.core.AggregationKind aggregation_, com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation_, java.lang.Integer decimalPlaces_, String presentation_, boolean maxPrecision_, com.sap.ip.bi.core.CurrencyCode fixedCurrency_) {
		___checkSingleton();
		RefObject ___instance = new com.sap.ip.bi.core.impl.Amount(get___Repository(), textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isPrivate_, fieldName_, attributeOnly_, bexDescription_, referencingInfoObject_, cumulativeValue_, aggregation_, exceptionalAggregation_, decimalPlaces_, presentation_, maxPrecision_, fixedCurrency_) ;
		___addToRepository(___instance) ;
		return (com.sap.ip.bi.core.Amount) ___instance ;
	}

	/**
	 * Returns false, as does isAbstract below: Amount is treated as neither a singleton nor an
	 * abstract type.
	 */
	protected boolean isSingleton() {
		return false ;
	}
	protected boolean isAbstract() {
		return false ;
	}
	/**
	 * Reflective factory. An empty argument list gives a blank Amount, and any other list must
	 * match the typed factory's signature exactly.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)") ;
		___checkSingleton();
		// A null or empty list takes the no-arg path, so the connection and singleton checks run a
		// second time inside createAmount().
		if (args == null || args.size() < 1) {
			return createAmount() ;
		} else {
			if (args.size() > 0) {
				// A non-empty list must hold exactly 31 values; a list of 30 or 32 throws
				// TypeMismatchException before any element is inspected.
				if (args.size() != 31) throw new TypeMismatchException(null, null, null) ;
			}
			Iterator iter = args.iterator() ;
			java.lang.Object arg = null ;
			// First pass checks each position against its declared type and accepts null at any
			// position. Boolean is expected at one-based positions 5, 19, 20, 22, 24, 25 and 30,
			// Integer at 28 and CurrencyCode at 31. Nothing is cast until every position has
			// passed.
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Boolean)) throw new TypeMismatchException(java.lang.Boolean.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Boolean)) throw new TypeMismatchException(java.lang.Boolean.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Boolean)) throw new TypeMismatchException(java.lang.Boolean.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Boolean)) throw new TypeMismatchException(java.lang.Boolean.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.BexDescriptionKind)) throw new TypeMismatchException(com.sap.ip.bi.core.BexDescriptionKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Boolean)) throw new TypeMismatchException(java.lang.Boolean.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Boolean)) throw new TypeMismatchException(java.lang.Boolean.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.AggregationKind)) throw new TypeMismatchException(com.sap.ip.bi.core.AggregationKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.ExceptionalAggregationKind)) throw new TypeMismatchException(com.sap.ip.bi.core.ExceptionalAggregationKind.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Integer)) throw new TypeMismatchException(java.lang.Integer.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.String)) throw new TypeMismatchException(java.lang.String.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof java.lang.Boolean)) throw new TypeMismatchException(java.lang.Boolean.class, null, null) ;
			arg = iter.next() ; if (arg != null && !(arg instanceof com.sap.ip.bi.core.CurrencyCode)) throw new TypeMismatchException(com.sap.ip.bi.core.CurrencyCode.class, null, null) ;
			// Second pass restarts the iterator and casts each value into its typed local; Boolean
			// positions are unboxed into primitives.
			iter = args.iterator() ;
			java.lang.String textShort_ = (java.lang.String) iter.next() ;
			java.lang.String textLong_ = (java.lang.String) iter.next() ;
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next() ;
			java.lang.String originalLanguage_ = (java.lang.String) iter.next() ;
			boolean generated_ = (Boolean)iter.next() ;
			java.lang.String contentRelease_ = (java.lang.String) iter.next() ;
			java.lang.String contentTimeStamp_ = (java.lang.String) iter.next() ;
			java.lang.String componentBct_ = (java.lang.String) iter.next() ;
			java.lang.String lastChangeAt_ = (java.lang.String) iter.next() ;
			com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next() ;
			com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next() ;
			java.lang.String owner_ = (java.lang.String) iter.next() ;
			java.lang.String icon_ = (java.lang.String) iter.next() ;
			java.lang.String queryElementType_ = (java.lang.String) iter.next() ;
			java.lang.String techname_ = (java.lang.String) iter.next() ;
			com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next() ;
			java.lang.String name_ = (java.lang.String) iter.next() ;
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next() ;
			boolean isAbstract_ = (Boolean)iter.next() ;
			boolean isPrivate_ = (Boolean)iter.next() ;
			java.lang.String fieldName_ = (java.lang.String) iter.next() ;
			boolean attributeOnly_ = (Boolean)iter.next() ;
			com.sap.ip.bi.core.BexDescriptionKind bexDescription_ = (com.sap.ip.bi.core.BexDescriptionKind) iter.next() ;
			boolean referencingInfoObject_ = (Boolean)iter.next() ;
			boolean cumulativeValue_ = (Boolean)iter.next() ;
			com.sap.ip.bi.core.AggregationKind aggregation_ = (com.sap.ip.bi.core.AggregationKind) iter.next() ;
			com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation_ = (com.sap.ip.bi.core.ExceptionalAggregationKind) iter.next() ;
			java.lang.Integer decimalPlaces_ = (java.lang.Integer) iter.next() ;
			java.lang.String presentation_ = (java.lang.String) iter.next() ;
			boolean maxPrecision_ = (Boolean)iter.next() ;
			com.sap.ip.bi.core.CurrencyCode fixedCurrency_ = (com.sap.ip.bi.core.CurrencyCode) iter.next() ;
			// Delegates to the typed factory, so the result is registered with the repository like
			// any other Amount.
			return createAmount(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isPrivate_, fieldName_, attributeOnly_, bexDescription_, referencingInfoObject_, cumulativeValue_, aggregation_, exceptionalAggregation_, decimalPlaces_, presentation_, maxPrecision_, fixedCurrency_) ;
		}
	}


	/**
	 * Sets the type metadata: the qualified type name bi, core, Amount, its enclosing package bi,
	 * core, and the meta-object id.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0" ;
		___qualifiedNameOfType = new String[] {"bi","core","Amount"} ;
		___mofIdMetaObject = "9CB254C4-91D3-AD55-5823-539A0CB2" ;
		___qualifiedNameImmediatePackage = new String[] {"bi","core"} ;
	}


	/**
	 * The copy uses this proxy's repository and MMR id; the id is set first, and ___copy(this)
	 * then transfers the inherited state.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance instance = new com.sap.ip.bi.core.impl.AmountClass (get___Repository()) ;
		instance.setMmrId(getMmrId()) ;
		instance.___copy(this) ;
		return instance ;
	}

	public boolean throwsConstraintViolations() {
		return true ;
	}
	/**
	 * Empty body: a value passed here is discarded, so this setter never replaces the meta-object
	 * id assigned in ___init.
	 */
	public void set___MofIdMetaObject(String aMofidMetaObject) {
	}

	 /**
	  * Static and filled lazily, so all proxies share one name-to-id table. Being static, it is
	  * not part of any serialized proxy; initFeatureConstants builds it while it is still null.
	  */
	 private static transient Map ___mapFeatureId	= null ;

	 /**
	  * These ids are the switch labels in refSetValue and refGetValue; each must equal the id that
	  * initFeatureConstants stores for its feature name.
	  */
	 public static  final int ___FeatureID____description = 0;
	 public static  final int ___FeatureID____qualifiedNameOfType = 1;
	 public static  final int ___FeatureID____deployUnit = 2;

	 /**
	  * Builds the map only on first use. Keys keep their leading underscores, so "___description"
	  * resolves to id 0 while "description" is not found.
	  */
	 public void initFeatureConstants(){
		if (___mapFeatureId==null) {
			___mapFeatureId = new HashMap() ;
			___mapFeatureId.put("___description", new java.lang.Integer (___FeatureID____description)) ;
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer (___FeatureID____qualifiedNameOfType)) ;
			___mapFeatureId.put("___deployUnit", new java.lang.Integer (___FeatureID____deployUnit)) ;
		}
	}
	/**
	 * Looks up the feature id by exact name and dispatches on it. A null name throws
	 * InvalidNameException and an unknown name throws InvalidCallException, both before the value
	 * is touched.
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)") ;
		if (featureName == null) throw new InvalidNameException(featureName) ;
		initFeatureConstants();
		java.lang.Object o = ___mapFeatureId.get(featureName) ;
		if (o == null) throw new InvalidCallException(featureName, null, "refSetValue()") ;
		switch (((java.lang.Integer)o).intValue()) {
			case ___FeatureID____description:
				 // The value is cast to String, so a value of any other type fails with
				 // ClassCastException.
				 set___Description((java.lang.String) value) ;
				break ;
			case ___FeatureID____qualifiedNameOfType:
				 // The qualified name arrives as one encoded string and is decoded by Utilities
				 // before it is stored. refGetValue applies the matching encode, so a value read
				 // there can be written back here.
				 set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value)) ;
				break ;
			case ___FeatureID____deployUnit:
				 set___DeployUnit((java.lang.String) value) ;
				break ;
			// Reached only if the map held an id other than 0, 1 or 2.
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()") ;
		}
	}

	/**
	 * Same lookup and error rules as refSetValue. Description and deploy unit are returned as
	 * stored; the qualified name is returned in its encoded string form.
	 */
	public java.lang.Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)") ;
		if (featureName == null) throw new InvalidNameException(featureName) ;
		initFeatureConstants();
		java.lang.Object o = ___mapFeatureId.get(featureName) ;
		if (o == null) throw new InvalidCallException(featureName, null, "refGetValue()") ;
		java.lang.Object oReturn = null ;
		switch (((java.lang.Integer)o).intValue()) {
			case ___FeatureID____description:
				oReturn = get___Description() ;
				break ;
			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType()) ;
				break ;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit() ;
				break ;
				default:
				throw new InvalidCallException(featureName, null, "refSetValue()") ;
		}
		return oReturn ;
	}

	/**
	 * Accepts any operation name and argument list once the connection check passes and returns
	 * null; no operation is dispatched.
	 */
	public java.lang.Object refInvokeOperation(
		String requestedOperation,
		List args)
		throws RefException {
			assertConnectionOpen("refInvokeOperation(...)") ;
			 java.lang.Object oResult = null ;
			return oResult ;
		}

public void ___copy(com.sap.ip.mmr.IMMRInstance instance) {
		// The superclass copies the inherited state, which ___clone depends on to fill the new
		// proxy.
		super.___copy(instance) ;
		if (instance instanceof com.sap.ip.bi.core.Amount) {
		}
	}
	/**
	 * Returns null for any enum name and value.
	 */
	public RefEnum refGetEnum(String name, String value) {
		RefEnum e = null;
		return e;
	}
	/**
	 * Returns null for any struct name and value list.
	 */
	public RefStruct refCreateStruct(String name, List  values)
		throws TypeMismatchException {
		RefStruct s = null;
		return s;
	}
	/**
	 * Copies up to 31 arguments by position and replaces null with Boolean false at the Boolean
	 * positions, so the list can be unboxed safely later. Example: a 31-element list with null at
	 * position 5 comes back with false at position 5 and every other element unchanged.
	 */
	@SuppressWarnings("deprecation")
	protected List correctConstructorArgs(List args) {
		// Null in gives null out; an empty list gives an empty ArrayList.
		if (args == null) return null ;
		List<java.lang.Object> argsCorrected = new ArrayList<java.lang.Object>() ;
		Iterator it = args.iterator();
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		// Position 5 is the generated flag; null becomes false here.
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(new Boolean( false )); } else argsCorrected.add(value) ; } 
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		// Position 17 keeps null as null; this branch only copies the value.
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(null ); } else argsCorrected.add(value) ; } 
		if (it.hasNext()) argsCorrected.add(it.next());
		// Positions 19, 20, 22, 24, 25 and 30 follow the same null-to-false rule as position 5.
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(new Boolean( false )); } else argsCorrected.add(value) ; } 
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(new Boolean( false )); } else argsCorrected.add(value) ; } 
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(new Boolean( false )); } else argsCorrected.add(value) ; } 
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(new Boolean( false )); } else argsCorrected.add(value) ; } 
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(new Boolean( false )); } else argsCorrected.add(value) ; } 
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) argsCorrected.add(it.next());
		if (it.hasNext()) { java.lang.Object value = it.next(); if ( value == null){ argsCorrected.add(new Boolean( false )); } else argsCorrected.add(value) ; } 
		// Last of 31 positions. Elements beyond the 31st are dropped, and a shorter list yields a
		// shorter result; for example, 10 input values give 10 outputs.
		if (it.hasNext()) argsCorrected.add(it.next());
		return argsCorrected ;
	}

	/**
	 * Adds fixedCurrency and currency after the superclass entries, so the set holds both the
	 * inherited transient names and these two.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields) ;
		transientFields.add("fixedCurrency");
		transientFields.add("currency");
	}

}
