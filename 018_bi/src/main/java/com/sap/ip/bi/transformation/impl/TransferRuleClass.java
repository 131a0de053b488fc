/*
 * Factory proxy for the TransferRule metaclass: it creates TransferRule objects in the attached
 * repository, either empty or from 19 attribute values. Each new object is registered with
 * ___addToRepository before it is returned. The reflective ___createInstance entry point checks a
 * generic argument list position by position, then unpacks it and calls the typed 19-argument
 * factory. correctConstructorArgs prepares such a list by copying up to 19 values in constructor
 * order and turning null booleans into false. Class-level features go through a lazily built
 * name-to-id table keyed by three names, with a switch on the id.
 */
package com.sap.ip.bi.transformation.impl;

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

public class TransferRuleClass extends RefClass implements Serializable,
		IMMRInstance, IRefClass, com.sap.ip.bi.transformation.TransferRuleClass {

	/**
	 * Serial Version UID
	 */
	static final long serialVersionUID = -1176076271L;

	/**
	 * Default Constructor
	 */
	public TransferRuleClass() {
		super();
		___init();
	}

	public TransferRuleClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Checks the connection and singleton rule, builds an empty TransferRule bound to this
	 * repository, and registers it before returning, so the caller always gets an object already
	 * known to the repository.
	 */
	public com.sap.ip.bi.transformation.TransferRule createTransferRule() {
		assertConnectionOpen("createTransferRule");
		___checkSingleton();
		RefObject ro = new TransferRule(this.get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.transformation.TransferRule) ro;
	}

	/**
	 * Parameters are passed to the TransferRule constructor in exactly this order, the same order
	 * ___createInstance reads and correctConstructorArgs writes; reordering any of them here would
	 * shift values into the wrong attributes.
	 */
	public com.sap.ip.bi.transformation.TransferRule createTransferRule(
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
	) {
		___checkSingleton();
		RefObject ro = new TransferRule(this.get___Repository(),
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
							isAbstract
					);
		___addToRepository(ro);
		return (com.sap.ip.bi.transformation.TransferRule) ro;
	}


	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Reports the metaclass as concrete, unlike the abstract SourceTargetObject proxy.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Accepts either no arguments or exactly 19 positional values and returns the new
	 * TransferRule; the connection and singleton checks run before anything is inspected.
	 */
	protected RefObject ___createInstance (java.util.List args) {
		RefObject ref = null;
		this.assertConnectionOpen("___createInstance(...)");
		this.___checkSingleton();
		
		// A null or empty list takes the no-argument path below, so an empty list gives a
		// TransferRule with no attributes set.
		if (args != null && args.size() >= 1){
			//
			// check formal Parameter
			//
			if (args.size() > 0 && args.size() != 19) {
				throw new TypeMismatchException(null, null, null);
			}
			// First pass: each position may be null or of its declared type, and nothing is
			// created until all 19 have passed, so a bad value leaves the repository untouched.
			Iterator iter = args.iterator();
			Object arg = null;
			//
			// iterate arguments
			//
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)){
				throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			// Position 5 (generated) must be a Boolean; position 19 (isAbstract) is checked the
			// same way further down.
			if (arg != null && !(arg instanceof Boolean)){
				throw new TypeMismatchException(Boolean.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)){
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)){
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)){
				throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof java.lang.String)){
				throw new TypeMismatchException(java.lang.String.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)){
				throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)){
				throw new TypeMismatchException(java.lang.Boolean.class,null,null);
			}
			//
			// create object 
			//
			iter = args.iterator();
			String textShort_ = (java.lang.String)iter.next();
			String textLong_ = (java.lang.String)iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind)iter.next();
			String originalLanguage_ = (java.lang.String)iter.next();
			// The two boolean positions are unwrapped with booleanValue, so they must be non-null
			// at this point; correctConstructorArgs replaces null there with false.
			boolean generated_ = ((Boolean)iter.next()).booleanValue();
			String contentRelease_ = (java.lang.String)iter.next();
			String contentTimeStamp_ = (java.lang.String)iter.next();
			String componentBct_ = (java.lang.String)iter.next();
			String lastChangeAt_ = (java.lang.String)iter.next();
			com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
			com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
			String owner_ = (java.lang.String)iter.next();
			String icon_ = (java.lang.String)iter.next();
			String queryElementType_ = (java.lang.String)iter.next();
			String techname_ = (java.lang.String)iter.next();
			com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind)iter.next();
			String name_ = (java.lang.String)iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
			boolean isAbstract_ = ((Boolean)iter.next()).booleanValue();
						   
			ref = createTransferRule(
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
									isAbstract_	
								);
			return ref;

		} else {
			//
			// create with no Parameter
			//
			ref = createTransferRule(
								);
			return ref;
		}
	}


	/**
	 * Initialization
	 */
	private void ___init() {
		this.___generatorVersion   = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "bi",
				"transformation", "TransferRule" };
		this.___mofIdMetaObject = "AE0E45CBBA59A8B3489FD96E3E3A4F52";
		this.___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };

	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new TransferRuleClass(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}


	/**
	 * The argument is ignored, so the metaobject id stays as ___init set it.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
	/**
	 * Static and shared across instances; filled once by initFeatureConstants, with ids 0, 1 and 2
	 * that the switch cases below depend on.
	 */
	private static transient Map	___mapFeatureId = null;

	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() {
		if (___mapFeatureId==null)
		{
			___mapFeatureId=new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}	
	/**
	 * A null name throws InvalidNameException and a name missing from the table throws
	 * InvalidCallException. For example, "___deployUnit" maps to 2 and its value is cast to String
	 * for set___DeployUnit.
	 */
	public void refSetValue(String featureName, Object value) {
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId==null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue())
		{
			case ___FeatureID____description :
				set___Description((java.lang.String) value);
				break;
				
			case ___FeatureID____qualifiedNameOfType :
				// The incoming string is decoded into the stored name array, the inverse of the
				// encoding done in refGetValue.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
				
			case ___FeatureID____deployUnit :
				set___DeployUnit((java.lang.String) value);
				break;

			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");				
		}
	}

	/**
	 * Mirrors refSetValue; description and deploy unit come back as stored, while the qualified
	 * name is returned encoded as one string.
	 */
	public java.lang.Object refGetValue( java.lang.String featureName) {
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
	
		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId==null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
	
		switch (featureId.intValue())
		{
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
				
			case ___FeatureID____qualifiedNameOfType :
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
				
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;

			default :
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * After the connection check, any operation yields null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException {
		this.assertConnectionOpen("refInvokeOperation(...)");

			return null;
	}

	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.transformation.TransferRule) {
		}

	}

	public RefEnum refGetEnum( java.lang.String enumName, java.lang.String name) {
		RefEnum re = null;
		return re;
	}
	public RefStruct refCreateStruct( java.lang.String structName, java.util.List fieldValues) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}
	
	/**
	 * Rebuilds the list in TransferRule constructor order and never adds values. A list of 3
	 * yields those 3 values, while a list of 20 yields only the first 19, because the iterator is
	 * consulted exactly 19 times. Null stays null.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null)
		{
			return null;
		}
		List list = new ArrayList();
		Iterator i=args.iterator();
		
		// arguments in the order of the TransferRule constructor
				//java.lang.String textShort,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String textLong,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//com.sap.ip.bi.core.TlogoKind tlogo,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String originalLanguage,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//boolean generated,
				if (i.hasNext())
				{
					// generated is a primitive boolean in the constructor, so a null here becomes
					// false.
					Object o = i.next();
					if (o==null)
					{
						list.add(new Boolean(false));
					} else {
						list.add(o);
					}
				}
				//java.lang.String contentRelease,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String contentTimeStamp,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String componentBct,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String lastChangeAt,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//com.sap.ip.bi.core.ObjectStatusKind objectStatus,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//com.sap.ip.bi.core.ObjectVersionKind objectVersion,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String owner,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String icon,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String queryElementType,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String techname,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//com.sap.ip.bi.core.OriginKind origin,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//java.lang.String name,
				if (i.hasNext())
				{
					// A null name is kept as null, as at every non-boolean position.
					Object o = i.next();
					if (o==null)
					{
						list.add(null);
					} else {
						list.add(o);
					}
				}
				//org.omg.cwm.objectmodel.core.VisibilityKind visibility,
				if (i.hasNext()) {
					list.add(i.next());
				}
				//boolean isAbstract
				if (i.hasNext())
				{
					// isAbstract is also a primitive boolean, so null becomes false for the same
					// reason as generated.
					Object o = i.next();
					if (o==null)
					{
						list.add(new Boolean(false));
					} else {
						list.add(o);
					}
				}
		return list;

	}	
	
	/**
	 * Adds "infoObject" to the transient names collected by the base class.
	 */
	protected void ___getFieldsTransient(Set transientFields)
	{
		super.___getFieldsTransient(transientFields);
		transientFields.add("infoObject");
	}	

}
