/*
 * Acts as the class proxy that creates WebServiceSystem instances in a repository and exposes a
 * small reflective interface over its own metadata. Instances come from the typed create methods
 * or from ___createInstance, which validates a 19-element argument list by position and forwards
 * it to the full create method. Each create path runs ___checkSingleton and ___addToRepository.
 * refSetValue and refGetValue map three metadata feature names to ids through a static map filled
 * lazily by initFeatureConstants. correctConstructorArgs normalizes argument lists by turning
 * nulls in the two boolean positions into false.
 */
package com.sap.ip.bi.whm.impl;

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

public class WebServiceSystemClass  extends  RefClass  implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.WebServiceSystemClass  {

	// Serializable:
	static final long serialVersionUID = -1031043864L;


	// Constructors:
	public WebServiceSystemClass() {
		___init();
	}
	public WebServiceSystemClass(IRepository repository) {
		super(repository);
		___init();
	}

	// RefClass:


	public com.sap.ip.bi.whm.WebServiceSystem createWebServiceSystem() {
		// Fails early when the connection is closed, before any object is built or registered.
		assertConnectionOpen("createWebServiceSystem");
		this.___checkSingleton();
		// The new object is passed to ___addToRepository before it is returned to the caller.
		RefObject ro = new WebServiceSystem(this.get___Repository());
		this.___addToRepository(ro);
		return (com.sap.ip.bi.whm.WebServiceSystem) ro;
	}


	/**
	 * Arguments go to the WebServiceSystem constructor in this order, which the positional lists
	 * of ___createInstance and correctConstructorArgs follow: generated is at position 5, name at
	 * 17 and isAbstract at 19.
	 */
	public com.sap.ip.bi.whm.WebServiceSystem createWebServiceSystem(
			java.lang.String textShort,
			java.lang.String textLong,
			com.sap.ip.bi.core.TlogoKind tlogo,
			java.lang.String originalLanguage,
			boolean generated,
			java.lang.String contentRelease,
			java.lang.String contentTimeStamp,
			java.lang.String componentBct,
			java.lang.String lastChangeAt,
			com.sap.ip.bi.core.ObjectStatusKind objectStatus,
			com.sap.ip.bi.core.ObjectVersionKind objectVersion,
			java.lang.String owner,
			java.lang.String icon,
			java.lang.String queryElementType,
			java.lang.String techname,
			com.sap.ip.bi.core.OriginKind origin,
			java.lang.String name,
			org.omg.cwm.objectmodel.core.VisibilityKind visibility,
			boolean isAbstract
		)
	{
		this.___checkSingleton();
		RefObject ro =
			new WebServiceSystem(
				this.get___Repository(),
			textShort,
			textLong,
			tlogo,
			originalLanguage,
			generated,
			contentRelease,
			contentTimeStamp,
			componentBct,
			lastChangeAt,
			objectStatus,
			objectVersion,
			owner,
			icon,
			queryElementType,
			techname,
			origin,
			name,
			visibility,
			isAbstract);
		this.___addToRepository(ro);
		return (com.sap.ip.bi.whm.WebServiceSystem) ro;
	}

	protected boolean isSingleton() {return false; }
	protected boolean isAbstract() {return false;}

	/**
	 * Builds an instance from a positional list. A null or empty list means the no-argument
	 * create, and any other list must have exactly 19 elements. Each element may be null or the
	 * declared type and is checked in a first pass before any cast, so a wrong element throws
	 * TypeMismatchException rather than ClassCastException.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		this.___checkSingleton();
				
		if (args == null || args.size() < 1) {
			return createWebServiceSystem();
		} else {
			// A list of, for example, 18 or 20 elements is rejected here with a
			// TypeMismatchException that carries no type or object.
			if (args.size() > 0 && args.size() != 19  ) {
						throw new TypeMismatchException(null, null, null);
			}

			Iterator iter = args.iterator();
			Object arg = null;
						
			// type check
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof com.sap.ip.bi.core.TlogoKind)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				// Position 5, the generated flag, must be a Boolean or null.
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.Boolean)) {
					throw new TypeMismatchException(java.lang.Boolean.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof com.sap.ip.bi.core.OriginKind)) {
					throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.String)) {
					throw new TypeMismatchException(java.lang.String.class, null, null);
				}
					
				arg = iter.next();
				if (!(arg == null || arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
					throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
				}
					
				// Position 19, isAbstract, is the second and last Boolean position.
				arg = iter.next();
				if (!(arg == null || arg instanceof java.lang.Boolean)) {
					throw new TypeMismatchException(java.lang.Boolean.class, null, null);
				}
					
			// A fresh iterator reads the checked elements a second time in the same order; the two
			// Boolean positions are unboxed with booleanValue.
			iter = args.iterator();		
			String textShort_ = (String)iter.next();
			String textLong_ = (String)iter.next();
			TlogoKind tlogo_ = (TlogoKind)iter.next();
			String originalLanguage_ = (String)iter.next();
			boolean generated_ = ((Boolean)iter.next()).booleanValue();
			String contentRelease_ = (String)iter.next();
			String contentTimeStamp_ = (String)iter.next();
			String componentBct_ = (String)iter.next();
			String lastChangeAt_ = (String)iter.next();
			ObjectStatusKind objectStatus_ = (ObjectStatusKind)iter.next();
			ObjectVersionKind objectVersion_ = (ObjectVersionKind)iter.next();
			String owner_ = (String)iter.next();
			String icon_ = (String)iter.next();
			String queryElementType_ = (String)iter.next();
			String techname_ = (String)iter.next();
			OriginKind origin_ = (OriginKind)iter.next();
			String name_ = (String)iter.next();
			VisibilityKind visibility_ = (VisibilityKind)iter.next();
			boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
						return createWebServiceSystem(

				textShort_,
			textLong_,
			tlogo_,
			originalLanguage_,
			generated_,
			contentRelease_,
			contentTimeStamp_,
			componentBct_,
			lastChangeAt_,
			objectStatus_,
			objectVersion_,
			owner_,
			icon_,
			queryElementType_,
			techname_,
			origin_,
			name_,
			visibility_,
			isAbstract_);
		}
	}

	/**
	 * Names the type that is created, WebServiceSystem rather than this class, and fixes the MOF
	 * id that identifies it.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"bi", "whm", "WebServiceSystem"};
		this.___mofIdMetaObject = "3F4CBA5D-0FB7-4F46-156A-F45B5D22";
		this.___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};
	}

	/**
	 * The clone is another class proxy on the same repository that keeps this object's MMR id.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new WebServiceSystemClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, keeping the MOF id fixed by ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	// Interface Mof:

	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids serve as switch labels in refSetValue and refGetValue, and each must equal the
	 * value stored for its name in ___mapFeatureId.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;


	/**
	 * Fills the shared static map on the first call that finds it null, and later calls leave it
	 * unchanged. Both reflective accessors call this before their lookup.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Sets one of the three metadata features by name. A null name throws InvalidNameException and
	 * an unknown name throws InvalidCallException. Values are cast to String, so a value of
	 * another type raises ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case (___FeatureID____description):
				this.set___Description((String) value);
				break;
			case (___FeatureID____qualifiedNameOfType):
				// The qualified name arrives as one encoded string and is decoded into the name
				// array, the reverse of what refGetValue returns.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case (___FeatureID____deployUnit):
				this.set___DeployUnit((String) value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}


	public Object refGetValue(String featureName) {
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
			case (___FeatureID____description):
				oReturn = this.get___Description();
				break;
			case (___FeatureID____qualifiedNameOfType):
				// The name array is encoded into a single string, the form refSetValue accepts
				// back.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			case (___FeatureID____deployUnit):
				oReturn = this.get___DeployUnit();
				break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Declares no operations: after the connection check it returns null for any name and
	 * arguments.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

    public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.WebServiceSystem){
		}
	}

	/**
	 * No enumerations or structures are defined, so this method and refCreateStruct return null
	 * for any input.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}
	public RefStruct refCreateStruct(String structName, List params)
							throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}


	/**
	 * Copies the list in order, stops when the input runs out and keeps at most 19 elements.
	 * Example: a 5-element list ending in null yields its first 4 values plus false, and a
	 * 21-element list loses its last 2 elements.
	 */
	protected List correctConstructorArgs(List args) {
	// A null list stays null instead of becoming an empty list.
	if (args == null) {
		return null;
	}
	
	List list = new ArrayList();
	Object o;
	Iterator i = args.iterator();
								   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				// Fifth element, generated: a null is replaced by
									   				// Boolean false so the flag can be unboxed later.
									   				if (i.hasNext()) {
				o = i.next();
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
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				// Seventeenth element, name: a null is kept as null.
									   				if (i.hasNext()) {
				o = i.next();
			if (o == null) {
                                 list.add(null);
				} else {
				list.add(o);
				}
				}
									   				if (i.hasNext()) {
				list.add(i.next());
				}
									   				// Nineteenth element, isAbstract: a null is replaced
									   				// by Boolean false, like position 5.
									   				if (i.hasNext()) {
				o = i.next();
			if (o == null) {
                                 list.add(new Boolean(false));
				} else {
				list.add(o);
				}
				}
									// A shorter input gives a shorter list, so its size can still
									// differ from the 19 that ___createInstance requires.
									return list;
}
}
