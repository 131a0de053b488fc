/*
 * Acts as the class proxy for ReportAgentSetting objects in a repository, creating instances and
 * registering each one there. An instance is built either with default values or from nineteen
 * attribute values. The reflective ___createInstance path type-checks a positional argument list
 * and forwards it to the typed factory method, and correctConstructorArgs puts false in place of
 * null in the two boolean positions. refGetValue and refSetValue route three class-level features
 * by name through a static name-to-id map that is filled on first use. Both constructors run
 * ___init, so the type's qualified name and meta-object id are set before any other call.
 */
package com.sap.ip.bi.olap.impl;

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
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;

/**
 * Relies on inherited helpers such as assertConnectionOpen, ___checkSingleton, ___addToRepository
 * and the base ___copy, and adds only the parts specific to this type.
 */
public class ReportAgentSettingClass
	extends RefClass 
	implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.ReportAgentSettingClass
	{
	
	
	/**
	 * Fixed serialization id; changing it stops Java deserialization from reading instances
	 * serialized with the old value.
	 */
	static final long serialVersionUID = 1758504377L;

	/**
	 * ___init runs after super(), so the type metadata is set even when no repository is attached.
	 */
	public ReportAgentSettingClass() {
		super();
		___init();
	}

	public ReportAgentSettingClass(IRepository repository) {
		super(repository);
		___init();
		}

	/**
	 * Checks that the connection is open and that another instance is allowed, then builds the
	 * object against this proxy's repository and adds it there, so the caller gets an object the
	 * repository already knows.
	 */
	public com.sap.ip.bi.olap.ReportAgentSetting createReportAgentSetting() {
		assertConnectionOpen("createReportAgentSetting");
		___checkSingleton();
		RefObject newInstance = new ReportAgentSetting(get___Repository());
		___addToRepository(newInstance);
		return (com.sap.ip.bi.olap.ReportAgentSetting) newInstance;
	}
	/**
	 * ___createInstance and correctConstructorArgs both work by position, so the parameter order
	 * here must match the order they read and fill.
	 */
	public com.sap.ip.bi.olap.ReportAgentSetting createReportAgentSetting(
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
			boolean isAbstract
			) {
		
		___checkSingleton();
		RefObject newInstance = new ReportAgentSetting(get___Repository(),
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
		// The object is registered only after it is fully constructed, and the same registered
		// object is returned.
		___addToRepository(newInstance);
		return (com.sap.ip.bi.olap.ReportAgentSetting) newInstance;
	}
	
	/**
	 * False means the class allows any number of instances.
	 */
	protected boolean isSingleton() {
		return false;
	}
	
	/**
	 * Not abstract, so instances of this type can be created directly.
	 */
	protected boolean isAbstract() {
		return false;
	}
	
	/**
	 * A null or empty list yields a default instance. Otherwise the list must hold exactly 19
	 * values, each null or of the expected type, passed by position to the typed factory. For
	 * example, a list of 18 values throws TypeMismatchException before any element is inspected.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// without arguments a default instance is created
		if (args != null && args.size() >= 1) {
			// The outer condition already ensures size is at least 1, so only the count of 19
			// decides here; a list of 20 also throws.
			if (args.size() > 0 && args.size() != 19) {
				throw new TypeMismatchException(null, null, null);
			}
			// The first pass checks every position before any cast, so a wrong type at position 19
			// fails before anything is unpacked. Null passes the check at every position.
			Iterator iter = args.iterator();
			Object item = null;
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof com.sap.ip.bi.core.TlogoKind) == false) {
				throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			// A null passes this check, but the generated__ unboxing below needs a non-null
			// Boolean; correctConstructorArgs puts false in place of a null here.
			if ((item == null || item instanceof Boolean) == false) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof com.sap.ip.bi.core.ObjectStatusKind) == false) {
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof com.sap.ip.bi.core.ObjectVersionKind) == false) {
				throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof com.sap.ip.bi.core.OriginKind) == false) {
				throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof String) == false) {
				throw new TypeMismatchException(String.class, null, null);
			}
			item = iter.next();
			if ((item == null || item instanceof org.omg.cwm.objectmodel.core.VisibilityKind) == false) {
				throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
			}
			item = iter.next();
			// The nineteenth position, isAbstract, follows the same rule as the fifth: a null
			// passes here, but the unboxing below needs a Boolean.
			if ((item == null || item instanceof Boolean) == false) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			// A fresh iterator restarts at the first position; the checks above cover every cast
			// except the unboxing of a null Boolean.
			iter = args.iterator();
			String textShort__ = (String) iter.next();
			String textLong__ = (String) iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo__ = (com.sap.ip.bi.core.TlogoKind) iter.next();
			String originalLanguage__ = (String) iter.next();
			boolean generated__ = ((Boolean) iter.next()).booleanValue();
			String contentRelease__ = (String) iter.next();
			String contentTimeStamp__ = (String) iter.next();
			String componentBct__ = (String) iter.next();
			String lastChangeAt__ = (String) iter.next();
			com.sap.ip.bi.core.ObjectStatusKind objectStatus__ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
			com.sap.ip.bi.core.ObjectVersionKind objectVersion__ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
			String owner__ = (String) iter.next();
			String icon__ = (String) iter.next();
			String queryElementType__ = (String) iter.next();
			String techname__ = (String) iter.next();
			com.sap.ip.bi.core.OriginKind origin__ = (com.sap.ip.bi.core.OriginKind) iter.next();
			String name__ = (String) iter.next();
			org.omg.cwm.objectmodel.core.VisibilityKind visibility__ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
			boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
			return createReportAgentSetting( textShort__,
				textLong__,
				tlogo__,
				originalLanguage__,
				generated__,
				contentRelease__,
				contentTimeStamp__,
				componentBct__,
				lastChangeAt__,
				objectStatus__,
				objectVersion__,
				owner__,
				icon__,
				queryElementType__,
				techname__,
				origin__,
				name__,
				visibility__,
				isAbstract_
				);
			}
		// Reached only when args is null or empty.
		return createReportAgentSetting();
		}
		

	/**
	 * Sets the metadata that identifies the type: the qualified name path bi, olap,
	 * ReportAgentSetting, the meta-object id and the enclosing package path.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","olap",
			"ReportAgentSetting"};
		___mofIdMetaObject = "643C44B904979E1B0274C3FB6892D86B";		
		___qualifiedNameImmediatePackage = new String[] {"bi","olap"};
		}
	
	/**
	 * The clone uses this proxy's repository and mmr id, and ___copy then transfers state; the
	 * clone is not passed to ___addToRepository here.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance clone = null;
		clone = new ReportAgentSettingClass(get___Repository()); 
		clone.setMmrId(getMmrId());
		clone.___copy(this); 
		return clone;
		}
	
	public boolean throwsConstraintViolations() {
		return true;
		}
	
	
	/**
	 * The argument is ignored, so the meta-object id keeps the value set in ___init.
	 */
	public void set___MofIdMetaObject(String metaObjectMofId) {
	}
	/**
	 * Static map from feature name to the ids below, shared by every instance and filled on the
	 * first reflective get or set.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * These ids are both the values stored in the map and the switch labels in refGetValue and
	 * refSetValue, so they must stay distinct and match the map entries.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Only the first call builds the map; every later call finds it non-null and returns at once.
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
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException.
	 * Otherwise the value is cast to String and passed to the matching setter. For example,
	 * "___deployUnit" maps to id 2 and calls set___DeployUnit.
	 */
	public void refSetValue(String featureName,Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
			}
		// Must run before the lookup because the map starts as null.
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType :
				// The single string is decoded into the name array form that ___init stores;
				// refGetValue encodes it back into a string.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String)value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}

	/**
	 * Mirrors refSetValue: the same name checks and map lookup, then the getter for the feature,
	 * with the qualified name returned in encoded string form.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
			}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
			}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		return oReturn;
		}

	/**
	 * After the connection check, returns null whatever the operation name or arguments.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
		}
	/**
	 * Delegates to the base copy; nothing further is copied when the source is a
	 * ReportAgentSetting.
	 */
	public void ___copy(IMMRInstance source) {
		super.___copy(source);
		if (source instanceof com.sap.ip.bi.olap.ReportAgentSetting) {
			} 

		}



/**
 * Returns null for any name and value.
 */
public javax.jmi.reflect.RefEnum refGetEnum(String name, String value){
	javax.jmi.reflect.RefEnum toReturn=null;
	
	return toReturn;
}

/**
 * Returns null for any type and arguments, without throwing.
 */
public javax.jmi.reflect.RefStruct refCreateStruct(String type, List args)  throws javax.jmi.reflect.TypeMismatchException{
	javax.jmi.reflect.RefStruct toReturn=null;
	
	return toReturn;
}
		
		
		
		
		
		
	// copies the arguments, replacing missing boolean values with false
	protected List correctConstructorArgs(List args) {
		// A null list is passed back as null rather than as an empty list.
		if (args == null) {
			return null;
			}
		// Copies up to 19 elements by position into a new list, so a shorter list stays short and
		// any elements past the nineteenth are dropped. For example, a 5-element list with null
		// last comes back as 5 elements ending in Boolean false.
		List list = new ArrayList();
		Iterator iter = args.iterator();
		Object value = null;
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		// Fifth position, generated: a null becomes false, which lets the Boolean unboxing in
		// ___createInstance succeed.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) {
				list.add(new Boolean(false));
			} else {
				list.add(value);
			}
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		// Seventeenth position, name: both branches add the value unchanged, so a null stays null.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) {
				list.add(null);
			} else {
				list.add(value);
			}
			}
		
		if (iter.hasNext()) {
			list.add(iter.next());
			}
		
		// Nineteenth position, isAbstract: a null becomes false, like the fifth position.
		if (iter.hasNext()) {
			value = iter.next();
			if (value == null) {
				list.add(new Boolean(false));
			} else {
				list.add(value);
			}
			}
		return list;
		}

	}
