/*
 * Acts as the class proxy for PlanningFunctionType objects in a metadata repository: it creates
 * instances, either with default attributes or from nineteen attribute values, and adds each one
 * to the repository the proxy was built with. Reflective callers reach creation through
 * ___createInstance, which checks a 19-element argument list position by position before unpacking
 * it into the typed factory method. correctConstructorArgs rewrites such a list, replacing null at
 * the two boolean positions with false. A lazily built static map from feature names to three
 * integer ids lets refGetValue and refSetValue dispatch on description, qualified type name and
 * deploy unit. No operations, enums or structs are defined at this level, so those reflective
 * hooks return null.
 */
package com.sap.ip.bi.planning.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class PlanningFunctionTypeClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.planning.PlanningFunctionTypeClass {
	
	static final long serialVersionUID = -587572375;
	
	public PlanningFunctionTypeClass() {
		super();
		// Sets the type's qualified name, meta-object id and package path; both constructors call
		// it so every proxy carries the same identity.
		___init();
	}
	
	public PlanningFunctionTypeClass(IRepository repository) {
		super(repository);
		___init();
	}
	
	/**
	 * assertConnectionOpen and the singleton check run before anything is built; the new object is
	 * registered in this proxy's repository before it is returned.
	 */
	public com.sap.ip.bi.planning.PlanningFunctionType createPlanningFunctionType() {
		assertConnectionOpen("createPlanningFunctionType");
		___checkSingleton();

		RefObject ro = new PlanningFunctionType(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.planning.PlanningFunctionType) ro;
	}
	
	/**
	 * Passes all nineteen values straight to the PlanningFunctionType constructor in this order,
	 * the same order ___createInstance checks and correctConstructorArgs walks.
	 */
	public com.sap.ip.bi.planning.PlanningFunctionType createPlanningFunctionType(java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo,java.lang.String originalLanguage, boolean generated,java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct,java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion,java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname,com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		
		___checkSingleton();
 
		RefObject ro = new PlanningFunctionType( get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType,techname, origin, name, visibility,isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.planning.PlanningFunctionType) ro;
	}
	
	
	/**
	 * Reported to the base class: this proxy allows many instances and can be instantiated
	 * directly.
	 */
	protected boolean isSingleton() { return false; }
	
	protected boolean isAbstract() { return false; }
	
	/**
	 * Builds an instance from a reflective argument list: a null or empty list gives a default
	 * instance, a list of exactly 19 values gives a fully populated one, and any other size is
	 * rejected.
	 */
	@SuppressWarnings("unchecked")
	protected RefObject ___createInstance(List args) {
		
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		
		// create empty instance
		if (args == null || args.size() < 1) { // constructor empty 
			return createPlanningFunctionType();
		}
		
		// Example: a list of 18 or 20 values throws TypeMismatchException with no expected type
		// before any element is read, so the iter.next() calls below never run past the end.
		if ((args.size() > 0) && (args.size() != 19)) { throw new TypeMismatchException(null, null, null); }
		Iterator iter = args.iterator();
		Object arg = null;
		// The first pass only checks types. Each element may be null or an instance of the type
		// expected at that position, so a mismatch throws before anything is created.
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof TlogoKind)) { throw new TypeMismatchException(TlogoKind.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof ObjectStatusKind)) { throw new TypeMismatchException(ObjectStatusKind.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof ObjectVersionKind)) { throw new TypeMismatchException(ObjectVersionKind.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof OriginKind)) { throw new TypeMismatchException(OriginKind.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) { throw new TypeMismatchException(String.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof VisibilityKind)) { throw new TypeMismatchException(VisibilityKind.class, null, null); }
		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) { throw new TypeMismatchException(Boolean.class, null, null); }
		
		// The second pass starts a fresh iterator and casts; these casts cannot fail because the
		// first pass already checked every position.
		iter = args.iterator();
		
		String textShort_ = (String) iter.next();
		String textLong_ = (String) iter.next();
		TlogoKind tlogo_ = (TlogoKind) iter.next();
		String originalLanguage_ = (String) iter.next();
		// Unboxing needs a non-null Boolean here and at isAbstract, although the check above let
		// null through; correctConstructorArgs turns null into false for exactly these two
		// positions.
		boolean generated_ = (Boolean) iter.next();
		String contentRelease_ = (String) iter.next();
		String contentTimeStamp_ = (String) iter.next();
		String componentBct_ = (String) iter.next();
		String lastChangeAt_ = (String) iter.next();
		ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
		ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
		String owner_ = (String) iter.next();
		String icon_ = (String) iter.next();
		String queryElementType_ = (String) iter.next();
		String techname_ = (String) iter.next();
		OriginKind origin_ = (OriginKind) iter.next();
		String name_ = (String) iter.next();
		VisibilityKind visibility_ = (VisibilityKind) iter.next();
		boolean isAbstract_ = (Boolean) iter.next();
		
		return createPlanningFunctionType(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
		
	}
	
	
	// METHODS  for MMRInstance interface
	
	private void ___init() {
		// Identity of the proxied type: qualified name bi.planning.PlanningFunctionType inside the
		// immediate package bi.planning.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","planning","PlanningFunctionType"};
		___mofIdMetaObject = "2BE727AB-C417-496A-2743-B8FF2B26";
		___qualifiedNameImmediatePackage = new String[]{"bi","planning"};
	}
	
	/**
	 * Builds a fresh proxy on the same repository, gives it this object's MMR id, then lets
	 * ___copy bring over the remaining state.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new PlanningFunctionTypeClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() { return true; }
	
	/**
	 * Ignores its argument, so the meta-object id keeps the value set in ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		
	}
	
	
	// feature name to id map for refGetValue and refSetValue
	private static transient Map ___mapFeatureId = null;
	
	/**
	 * These ids must match the switch cases in refSetValue and refGetValue; a name missing from
	 * the map is rejected before the switch is reached.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
	
	
	/**
	 * Builds the map only while it is still null, so later calls reuse it; refSetValue and
	 * refGetValue call this before every lookup.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap ();
			
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
			
		}
	}
	
	/**
	 * Looks the feature name up in the map and writes through the matching setter. A null name
	 * throws InvalidNameException and an unknown name throws InvalidCallException. value is cast
	 * to String in every case, so a value of another type throws ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) { throw new InvalidNameException(featureName); }
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)  { throw new InvalidCallException(featureName, null, "refSetValue()"); }
		
		switch (featureId.intValue()) {
			
			case ___FeatureID____description: {
				set___Description((String) value);
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				// The qualified name arrives as a single String and is decoded into the String[]
				// form that the setter takes.
				set___QualifiedNameOfType (Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			}
			case ___FeatureID____deployUnit: {
				set___DeployUnit ((String) value);
				break;
			}
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		
	}
	
	/**
	 * Uses the same name checks as refSetValue and returns the stored value for the feature.
	 */
	public Object refGetValue(String featureName) {
		
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) { throw new InvalidNameException(featureName); }
		
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)  { throw new InvalidCallException(featureName, null, "refGetValue()"); }
		
		Object oReturn = null;
		switch (featureId.intValue()) {
			
			case ___FeatureID____description: {
				oReturn = get___Description();
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				// Encodes the stored String[] back into one String, the same form that refSetValue
				// decodes.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType ());
				break;
			}
			case ___FeatureID____deployUnit: {
				oReturn = get___DeployUnit();
				break;
			}
			default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
		
	}
	
	/**
	 * No operations exist on this proxy, so any name and arguments give null after the connection
	 * check.
	 */
	public Object refInvokeOperation(String operationName, List args) throws RefException {
		
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;
		
		
		
		return oReturn;
		
	}
	
	
	
	/**
	 * Copies only through the base class; neither outcome of the type check adds any fields here.
	 */
	public void ___copy(IMMRInstance source) {
		
		super.___copy(source);
		
		if (!(source instanceof com.sap.ip.bi.planning.PlanningFunctionType)) { return; }
		
		
	}
	
	/**
	 * No enums are declared at this level, so every lookup returns null.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		
		RefEnum re = null;
		
		
		
		return re;
	}
	
	// Struct instances
	public RefStruct refCreateStruct(String structName,List params) throws TypeMismatchException {
		
		// No structs are declared at this level, so every request returns null whatever the
		// parameters.
		RefStruct rs = null;
		
		
		
		return rs;
	}
	
	// correct the constructor args 
	protected List correctConstructorArgs(List args) {
		
		// A null list is passed through as null rather than becoming an empty list.
		if (args == null) { return null; }
		
		// Copies elements in order, one per position, up to nineteen. Extra elements are dropped
		// and short lists stay short: 20 values give 19, and 3 values give 3, which
		// ___createInstance would then reject for its size.
		List list = new ArrayList();
		Iterator i = args.iterator();
		
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		// The fifth position is the generated flag; null becomes Boolean false so that the
		// unboxing in ___createInstance succeeds.
		if (i.hasNext()) { Object o = i.next(); if (o == null) { list.add(new Boolean (false)); } else { list.add(o); } }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { list.add(i.next()); }
		if (i.hasNext()) { Object o = i.next(); if (o == null) { list.add(null); } else { list.add(o); } }
		if (i.hasNext()) { list.add(i.next()); }
		// The nineteenth position is isAbstract, and null is defaulted to false in the same way.
		if (i.hasNext()) { Object o = i.next(); if (o == null) { list.add(new Boolean (false)); } else { list.add(o); } }
		
		return list;
	}
	
	
}
