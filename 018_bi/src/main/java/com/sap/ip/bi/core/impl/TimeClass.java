/*
 * Acts as the class proxy that creates Time objects in a repository and exposes three reflective
 * features of the proxy itself. Both createTime overloads build a Time bound to this proxy's
 * repository, register it with ___addToRepository and return it. ___createInstance is the
 * list-based route: it checks and unpacks 30 positional arguments, then calls the full overload.
 * refGetValue and refSetValue turn a feature name into an id through a static map built on first
 * use. correctConstructorArgs rewrites an argument list so that null boolean slots become false.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.ExceptionalAggregationKind;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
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
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class TimeClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.core.TimeClass {

	static final long serialVersionUID = 2014527115L;



	/**
	 * Both constructors run ___init after the superclass constructor, so the type name, package
	 * name and meta-object id are set whichever constructor is used.
	 */
	public TimeClass() {
		super();
		___init();
		
	}

	public TimeClass(IRepository repository) {
		super(repository);
		___init();
		
	}


    /**
     * Creates a Time with no attribute values; the connection check runs before the singleton
     * check, and the new object is added to the repository before it is returned.
     */
    public com.sap.ip.bi.core.Time createTime() {
        assertConnectionOpen("createTime");
		___checkSingleton();
		RefObject ro = new Time(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.core.Time) ro;
    }

    /**
     * Passes all 30 values to the Time constructor in declared order. Unlike the no-argument
     * overload it makes no assertConnectionOpen call of its own, so when reached through
     * ___createInstance that check has already been done there.
     */
    public com.sap.ip.bi.core.Time createTime(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, BexDescriptionKind bexDescription, boolean referencingInfoObject, boolean cumulativeValue, AggregationKind aggregation, ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, String presentation, boolean maxPrecision) {
		___checkSingleton();
		RefObject ro = new Time(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isPrivate, fieldName, attributeOnly, bexDescription, referencingInfoObject, cumulativeValue, aggregation, exceptionalAggregation, decimalPlaces, presentation, maxPrecision);
		___addToRepository(ro);
		return (com.sap.ip.bi.core.Time) ro;
    }


	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}


	 /**
	  * Reflective creation from a positional list. A null or empty list means the no-argument
	  * createTime, and any size other than 30 throws TypeMismatchException. Otherwise every
	  * element is type-checked against its slot before any is unpacked. For example, a 29-element
	  * list fails at the size test, and a list whose third element is a String fails with
	  * TlogoKind as the expected type.
	  */
	 protected RefObject ___createInstance(List args) {
	 	assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if ((args == null) || (args.size()< 1))
			return  createTime();
		if ((args.size()> 0) && (args.size() != 30))
			throw new TypeMismatchException(null, null, null); // info missing
		java.lang.Object arg = null;
		Iterator iter = args.iterator();
		arg = iter.next();
		// Each check accepts null, so only a value of the wrong type is rejected here; the order
		// of checks mirrors the parameter order of the full createTime.
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof TlogoKind)))
			throw new TypeMismatchException(TlogoKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		// Boolean slots also accept null at this stage, but the second pass unboxes them with
		// booleanValue(), so a null there throws NullPointerException rather than
		// TypeMismatchException; correctConstructorArgs replaces such nulls with false.
		if ((arg != null) && (!(arg instanceof Boolean)))
			throw new TypeMismatchException(Boolean.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof ObjectStatusKind)))
			throw new TypeMismatchException(ObjectStatusKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof ObjectVersionKind)))
			throw new TypeMismatchException(ObjectVersionKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof OriginKind)))
			throw new TypeMismatchException(OriginKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof VisibilityKind)))
			throw new TypeMismatchException(VisibilityKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof Boolean)))
			throw new TypeMismatchException(Boolean.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof Boolean)))
			throw new TypeMismatchException(Boolean.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof Boolean)))
			throw new TypeMismatchException(Boolean.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof BexDescriptionKind)))
			throw new TypeMismatchException(BexDescriptionKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof Boolean)))
			throw new TypeMismatchException(Boolean.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof Boolean)))
			throw new TypeMismatchException(Boolean.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof AggregationKind)))
			throw new TypeMismatchException(AggregationKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof ExceptionalAggregationKind)))
			throw new TypeMismatchException(ExceptionalAggregationKind.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof java.lang.Integer)))
			throw new TypeMismatchException(java.lang.Integer.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof String)))
			throw new TypeMismatchException(String.class, null, null); // info missing
		arg =  iter.next();
		if ((arg != null) && (!(arg instanceof Boolean)))
			throw new TypeMismatchException(Boolean.class, null, null); // info missing
		// A fresh iterator restarts at the first element for the unpacking pass; the casts cannot
		// fail because every non-null element already passed its instanceof check.
		iter = args.iterator();
		String textShort_ =(String)iter.next();
		String textLong_ =(String)iter.next();
		TlogoKind tlogo_ =(TlogoKind)iter.next();
		String originalLanguage_ =(String)iter.next();
		boolean generated_ = ((Boolean)iter.next()).booleanValue();
		String contentRelease_ =(String)iter.next();
		String contentTimeStamp_ =(String)iter.next();
		String componentBct_ =(String)iter.next();
		String lastChangeAt_ =(String)iter.next();
		ObjectStatusKind objectStatus_ =(ObjectStatusKind)iter.next();
		ObjectVersionKind objectVersion_ =(ObjectVersionKind)iter.next();
		String owner_ =(String)iter.next();
		String icon_ =(String)iter.next();
		String queryElementType_ =(String)iter.next();
		String techname_ =(String)iter.next();
		OriginKind origin_ =(OriginKind)iter.next();
		String name_ =(String)iter.next();
		VisibilityKind visibility_ =(VisibilityKind)iter.next();
		boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
		boolean isPrivate_ = ((Boolean)iter.next()).booleanValue();
		String fieldName_ =(String)iter.next();
		boolean attributeOnly_ = ((Boolean)iter.next()).booleanValue();
		BexDescriptionKind bexDescription_ =(BexDescriptionKind)iter.next();
		boolean referencingInfoObject_ = ((Boolean)iter.next()).booleanValue();
		boolean cumulativeValue_ = ((Boolean)iter.next()).booleanValue();
		AggregationKind aggregation_ =(AggregationKind)iter.next();
		ExceptionalAggregationKind exceptionalAggregation_ =(ExceptionalAggregationKind)iter.next();
		// decimalPlaces stays an Integer, so unlike the boolean slots a null here is passed on as
		// null.
		java.lang.Integer decimalPlaces_ =(java.lang.Integer)iter.next();
		String presentation_ =(String)iter.next();
		boolean maxPrecision_ = ((Boolean)iter.next()).booleanValue();
	    return createTime(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isPrivate_, fieldName_, attributeOnly_, bexDescription_, referencingInfoObject_, cumulativeValue_, aggregation_, exceptionalAggregation_, decimalPlaces_, presentation_, maxPrecision_);
	}

	/**
	 * Fills the inherited metadata fields: the qualified type name bi.core.Time, its immediate
	 * package bi.core and the meta-object id string.
	 */
	private void  ___init() {
		 ___generatorVersion =  "2.4.0";
		 ___qualifiedNameOfType = new String[] {"bi", "core", "Time"};
		 ___mofIdMetaObject = "0A0BA0A0-134A-2759-2A68-A50C93D7";
		 ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
		
	}

	/**
	 * Produces a proxy in the same repository with the same MMR id, then lets ___copy transfer the
	 * remaining state from this one.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = (IMMRInstance) new TimeClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returning true matters to association code that checks both ends, such as refAddLink in
	 * TlogoCollectionImplementation, which raises ClosureViolationException for a cross-package
	 * link only when both ends return true.
	 */
	public boolean throwsConstraintViolations(){
        return true;
	}

	/**
	 * Ignores its argument, so the meta-object id remains the value assigned in ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
		 
	/**
	 * Shared by all instances and filled lazily by initFeatureConstants; it maps each of the three
	 * feature names to one of the ids below, which the switches in refSetValue and refGetValue
	 * dispatch on.
	 */
	private static transient Map  ___mapFeatureId = null;
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	

	/**
	 * Builds the map only while it is still null, so repeated calls from refSetValue and
	 * refGetValue reuse the same map.
	 */
	public void initFeatureConstants() {
		    
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * A null name throws InvalidNameException, and a name missing from the map throws
	 * InvalidCallException, before any setter runs. Values are cast to String, so a value of
	 * another type throws ClassCastException.
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		 initFeatureConstants();

		 java.lang.Integer  featureId =(java.lang.Integer) ___mapFeatureId.get(featureName);
		 if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");

		 switch (featureId.intValue()) {
			case ___FeatureID____description:
 				set___Description((String)value);
 				break;

			case ___FeatureID____qualifiedNameOfType:
 				// The qualified name arrives as one encoded string and is decoded into the array
 				// form the setter takes; refGetValue applies the matching encode, so a value read
 				// there can be written back here.
 				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
 				break;

			case ___FeatureID____deployUnit:
 				set___DeployUnit((String)value);
 				break;

			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Applies the same name checks as refSetValue and returns the description, the encoded
	 * qualified name or the deploy unit.
	 */
	public java.lang.Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		 initFeatureConstants();

		 java.lang.Integer  featureId =(java.lang.Integer) ___mapFeatureId.get(featureName);
		 if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");

	     java.lang.Object oReturn = null;
		 switch (featureId.intValue()) {
			case ___FeatureID____description:
 				oReturn = get___Description();
 				break;

			case ___FeatureID____qualifiedNameOfType:
 				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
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
     * Dispatches no operation: after the connection check it returns null for any name and
     * argument list.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args)
        throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
		return null;
    }


	/**
	 * Only the superclass copy runs; no Time-specific state is transferred here.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.Time){
		}
	}

	/**
	 * Returns null for every enum name and literal.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName,
			java.lang.String literalName) {
		javax.jmi.reflect.RefEnum re = null;
		return re;
	}

	/**
	 * Returns null for any struct name and parameter list.
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(
			java.lang.String structName, java.util.List params)
			throws javax.jmi.reflect.TypeMismatchException {
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}

	/**
	 * Copies up to the first 30 elements of args into a new list and leaves the caller's list
	 * unchanged. Elements past the thirtieth are dropped, and a shorter list yields a shorter
	 * result. A null input returns null.
	 */
	protected List correctConstructorArgs(List args) {

		if (args == null) return null;
		boolean bFunctionCalled = false;
		List list = new ArrayList();
		Iterator i = args.iterator();
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		// The fifth slot, generated, becomes Boolean false when null. The same rule applies to the
		// other six boolean slots (isAbstract, isPrivate, attributeOnly, referencingInfoObject,
		// cumulativeValue, maxPrecision), so ___createInstance can unbox every boolean. For
		// example, a list whose fifth element is null comes back with false there and all other
		// elements unchanged.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(new Boolean(bFunctionCalled));
			else list.add(o);
		}
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		// The seventeenth slot, name, adds null for null, so it is passed through like the plain
		// slots.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(null);
			else list.add(o);
		}
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(new Boolean(bFunctionCalled));
			else list.add(o);
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(new Boolean(bFunctionCalled));
			else list.add(o);
		}
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(new Boolean(bFunctionCalled));
			else list.add(o);
		}
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(new Boolean(bFunctionCalled));
			else list.add(o);
		}
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(new Boolean(bFunctionCalled));
			else list.add(o);
		}
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		if (i.hasNext()) list.add(i.next());
		// The thirtieth slot, maxPrecision, is the last one examined; any further elements are not
		// read.
		if (i.hasNext()) {
			java.lang.Object o = i.next();
			if (o == null) list.add(new Boolean(bFunctionCalled));
			else list.add(o);
		}
		return list;
	}
}
