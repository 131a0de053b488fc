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
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Information about InfoSource
 *
 */
public class InfoSourceClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.InfoSourceClass {

	/**
	 * A fixed serialVersionUID keeps serialized InfoSourceClass objects readable between builds
	 * for as long as this value stays unchanged.
	 */
	static final long serialVersionUID = 1743326319;

	/**
	 * Default constructor
	 * 
	 */
	public InfoSourceClass() {
		super();
		// ___init sets the type's meta-attributes. Both constructors call it, so every instance
		// carries the same qualified name and meta object id.
		___init();
	}

	/**
	 * 
	 * @param repository the owned repository of this object can be null if it is set later
	 */
	public InfoSourceClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * usual createInfoSource method
	 */
	public com.sap.ip.bi.whm.InfoSource createInfoSource() {
		// The connection and singleton checks run before the InfoSource is built. A refused call
		// therefore never adds an object to the repository.
		assertConnectionOpen("createInfoSource");
		___checkSingleton();
		RefObject ro = new InfoSource(get___Repository());
		// The new object is registered in the repository before it is returned, so callers always
		// receive an instance the repository already holds.
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.InfoSource) ro;
	}

	/**
	 * extended createInfoSource method
	 */
	public com.sap.ip.bi.whm.InfoSource createInfoSource(String textShort,
	        String textLong,
	        TlogoKind tlogo,
	        String originalLanguage,
	        boolean generated,
	        String contentRelease,
	        String contentTimeStamp,
	        String componentBct,
	        String lastChangeAt,
	        ObjectStatusKind objectStatus,
	        ObjectVersionKind objectVersion,
	        String owner,
	        String icon,
	        String queryElementType,
	        String techname,
	        OriginKind origin,
	        String name,
	        org.omg.cwm.objectmodel.core.VisibilityKind visibility,
	        boolean isAbstract) {
		// This follows the same check, construct and register order as the no-argument create. All
		// 19 values go to the InfoSource constructor unchanged.
		___checkSingleton();
		RefObject ro = new InfoSource(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.InfoSource) ro;
	}

	/**
	 * is this element a singleton?
	 * 
	 * @return true if this element is a singleton
	 */
	protected boolean isSingleton() {
		// InfoSource is reported to the base class as not a singleton.
		return false;
	}

	/**
	 * is this element abstract?
	 * 
	 * @return true if this element is abstract
	 */
	protected boolean isAbstract() {
		// InfoSource is reported as not abstract, so the create methods may instantiate it
		// directly.
		return false;
	}

	/**
	 * key operation createInfoSource will be redirected to:
	 * 
	 * @see     createInfoSource()
	 * @param args the argument list
	 * @return correct object
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty argument list falls back to the no-argument create, which leaves every
		// attribute unset.
		if (args == null || args.size() < 1) {
			return createInfoSource();
		}

		// start param safety checks:
		if (args.size() > 0 && args.size() != 19) {
			throw new TypeMismatchException(null, null, null);
		}

		// 1: element must be null or of the expected type
		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 2: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 3: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof TlogoKind)) {
			throw new TypeMismatchException(TlogoKind.class, null, null);
		}
		// 4: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 5: element must be null or of the expected type
		arg = iter.next();
		// Position 5 is "generated" and must be a Boolean.
		if (arg != null && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		// 6: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 7: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 8: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 9: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 10: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof ObjectStatusKind)) {
			throw new TypeMismatchException(ObjectStatusKind.class, null, null);
		}
		// 11: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof ObjectVersionKind)) {
			throw new TypeMismatchException(ObjectVersionKind.class, null, null);
		}
		// 12: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 13: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 14: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 15: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 16: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof OriginKind)) {
			throw new TypeMismatchException(OriginKind.class, null, null);
		}
		// 17: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// 18: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
			throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
		}
		// 19: element must be null or of the expected type
		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
		// end param safety checks

		// iterator now in first position on element
		iter = args.iterator();
		String textShort_ = (String) iter.next();
		String textLong_ = (String) iter.next();
		TlogoKind tlogo_ = (TlogoKind) iter.next();
		String originalLanguage_ = (String) iter.next();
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
		org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
		boolean isAbstract_ = (Boolean) iter.next();
		return createInfoSource(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);

	}

	/**
	 * initializes all meta-attributes of this class
	 * 
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		// initialize fully qualified name of this type
		___qualifiedNameOfType = new String[] { "bi", "whm", "InfoSource" };
		// set___MofIdMetaObject ignores its argument, so this meta object id stays fixed for the
		// life of the instance.
		___mofIdMetaObject = "A2E6C09F162909EC7FA027018733FEF3";
		___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };
	}

	/**
	 * create a clone of this instance
	 * 
	 * @return the cloned instance
	 */
	public IMMRInstance ___clone() {
		// The clone lives in the same repository and takes the same MMR id as the original.
		// ___copy then copies the original's state into it.
		IMMRInstance mmri = new InfoSourceClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * does this element throw constraint violations?
	 * 
	 * @return true if violations are thrown by this element
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * ignored, the mof id of the meta element is fixed
	 * 
	 * @param mofIdMetaObject the mof id
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {

		// no change
	}

	// attention generated code: do not modify
	private static transient Map ___mapFeatureId = null;

	/**
	 * These ids must match the integers stored in ___mapFeatureId by initFeatureConstants.
	 * refSetValue and refGetValue switch on them.
	 */
	public static final int ___FeatureID____description = 0;

	public static final int ___FeatureID____qualifiedNameOfType = 1;

	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * initialize the feature constants from above
	 */
	public void initFeatureConstants() {

		// The map is static and built on first use, so all instances share one name-to-id table.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			// Only these three names are accepted by reflective get and set. Any other name raises
			// InvalidCallException.
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * set the given value to the named feature
	 * 
	 * @param featureName the name of the feature
	 * @param value the object to set
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		// The map must exist before the lookup, because this call may be the first reflective
		// access.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
		case ___FeatureID____description:
			// The value is cast to String, so a non-String value raises ClassCastException.
			set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name is held as a String array but passed as one encoded string. Set
			// decodes it, and refGetValue encodes it again.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");

		}
	}

	/**
	 * get the value of the named feature
	 * 
	 * @param featureName of the feature
	 */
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
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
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
	 * Reflective access of an operation with the given name; no operations are defined, returns null
	 * 
	 * @param requestedOperation the name of the requested operation
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		// No operations are defined. After the connection check this always returns null.
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * copy the attribute values, association links and childs of the given element to this instance
	 * 
	 * @param o the object to copy
	 */
	public void ___copy(IMMRInstance o) {
		// The base class copies the inherited state. No InfoSource-specific state is copied here.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.InfoSource) {

		}
	}

	/**
	 * no enumerations are defined here
	 * 
	 * @param enumName name of the MOF enumeration type
	 * @param name of the field
	 * @return always null
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * no structs are defined here
	 * 
	 * @param structName name of the MOF struct type
	 * @param params constructor params
	 * @return always null
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * correct constructor args of the parameters of the generic constructor refCreateInstance
	 * 
	 * @param args of the constructor to correct
	 * @return the corrected arg list
	 */
	protected List correctConstructorArgs(List args) {
		// Elements are copied in order, one position at a time. At most the first 19 are kept: a
		// list of 25 yields 19 elements, and a list of 3 yields 3.
		if (args == null) {
			return null;
		}
		List list = new ArrayList();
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
		// Position 5 ("generated"): null becomes false so that ___createInstance can unbox it.
		if (i.hasNext()) {
			Object o = i.next();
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
		// Position 17 is passed through unchanged, null included.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// Position 19 ("isAbstract"): null becomes false, for the same unboxing reason as position
		// 5.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		return list;
	}

	/**
	 * is used for serialization to get the transient fields of this and the super class
	 * 
	 * @param transientFields Set of transient fields to be augmented with the transient field of this class
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		// Inherited transient names are collected first. This class then adds its own two to the
		// set.
		super.___getFieldsTransient(transientFields);
		transientFields.add("transferRules");
		transientFields.add("dataSource");
	}

}
