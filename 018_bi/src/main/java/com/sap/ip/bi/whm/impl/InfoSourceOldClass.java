/*
 * Acts as the reflective class proxy that creates InfoSourceOld objects in a repository and reads
 * or writes three class-level features by name. Objects are created in one of three ways: with no
 * arguments, with nineteen typed attribute values, or through ___createInstance. That method
 * checks a generic argument list position by position and then hands it to one of the two typed
 * creators. Every instance built here is bound to this proxy's repository and registered with it
 * before being returned. A static name-to-id map, built lazily, serves refGetValue and refSetValue
 * for all instances.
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

public class InfoSourceOldClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.InfoSourceOldClass {
	static final long serialVersionUID = 170160442L;
	
	public InfoSourceOldClass() {
		super();
		// ___init runs after the base constructor in both constructors, so every proxy carries the
		// same type name, package name and meta-object id.
		___init();
	}

	public InfoSourceOldClass(IRepository repository) {
		super(repository);
		___init();
	}
	
	/**
	 * Checks that the connection is open and runs the singleton guard. It then builds an
	 * InfoSourceOld with default attributes in this proxy's repository and registers it before
	 * returning it.
	 */
	public com.sap.ip.bi.whm.InfoSourceOld createInfoSourceOld() {
		assertConnectionOpen("createInfoSourceOld");
		___checkSingleton();
		RefObject ro = new InfoSourceOld(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.InfoSourceOld)ro;
	}
	
	
	/**
	 * Passes the nineteen values to the InfoSourceOld constructor in exactly this order, and
	 * ___createInstance unpacks its list in the same order.
	 */
	public com.sap.ip.bi.whm.InfoSourceOld createInfoSourceOld(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) { 
		___checkSingleton();
		RefObject ro = new InfoSourceOld(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract); 
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.InfoSourceOld)ro;
	}
	
	/**
	 * These fixed answers are for the base class: instances of this type may be created, and more
	 * than one.
	 */
	protected boolean isSingleton() {
		return false;
	}
	
	protected boolean isAbstract() {
		return false;
	}
	
	/**
	 * A null or empty list yields a default object. A list of exactly nineteen items is
	 * type-checked and then unpacked into the full creator, and any other size throws
	 * TypeMismatchException. For example, a three-item list throws, and a nineteen-item list with
	 * an Integer as its third item throws TypeMismatchException naming TlogoKind.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if (args == null || args.size() < 1) {
			return createInfoSourceOld();
		}
		if (args.size() <= 0 || args.size() == 19) {
			// The first pass only validates, and nothing is created until every position passes,
			// so a bad last item leaves the repository untouched. Null passes every check.
			Iterator iter = args.iterator();
			Object arg = null;
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof TlogoKind)) {
				throw new TypeMismatchException(TlogoKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			// A null here passes the check but fails when it is unboxed further down.
			// correctConstructorArgs replaces a null in this position and in the last position
			// with Boolean false.
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectStatusKind)) {
				throw new TypeMismatchException(ObjectStatusKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof ObjectVersionKind)) {
				throw new TypeMismatchException(ObjectVersionKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof OriginKind)) {
				throw new TypeMismatchException(OriginKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof String)) {
				throw new TypeMismatchException(String.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof VisibilityKind)) {
				throw new TypeMismatchException(VisibilityKind.class, null, null);
			}
			arg = iter.next();
			if (arg != null && !(arg instanceof Boolean)) {
				throw new TypeMismatchException(Boolean.class, null, null);
			}
			// The second pass restarts the iterator. The casts cannot fail now because the types
			// have already been checked, but the order must match the constructor's parameters.
			iter = args.iterator();
			String textShort_ = (String)iter.next();
			String textLong_ = (String)iter.next();
			TlogoKind tlogo_ = (TlogoKind)iter.next();
			String originalLanguage_ = (String)iter.next();
			// Unboxing throws NullPointerException if this item is null.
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
			return createInfoSourceOld(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
		} else {
			// Reached for any list size other than nineteen, since null and empty lists return
			// earlier.
			throw new TypeMismatchException(null, null, null);
		}
	}
	
	/**
	 * Sets the identity fields that the base class and repository use for this proxy: the
	 * qualified type name bi.whm.InfoSourceOld, its package bi.whm and the meta-object id.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "whm", "InfoSourceOld"};
		___mofIdMetaObject = "2C40958C-434C-46E0-37AE-C8785409";
		___qualifiedNameImmediatePackage = new String[]{"bi", "whm"};
	}

	/**
	 * The clone shares this repository and MMR id, then takes the rest of its state through
	 * ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoSourceOldClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() { 
		return true; 
	}
	
	/**
	 * The body is empty, so the meta-object id always stays the value set by ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Static and shared by every instance, this map stays null until initFeatureConstants first
	 * runs.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * These ids are the switch labels in refGetValue and refSetValue, so each must match its entry
	 * in initFeatureConstants.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Only a call that finds the map null fills it, and later calls reuse it.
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
	 * A null name throws InvalidNameException, and a name not in the map throws
	 * InvalidCallException. A value of the wrong type fails the String cast with
	 * ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId != null) {
			switch (featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives as one encoded string and is decoded into the name array. This
				// is the inverse of encodeMmrQualifiedName in refGetValue, so a value that was
				// read can be written back.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		} else {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Looks the name up in the shared map like refSetValue does. The qualified type name is
	 * returned as a single encoded string rather than an array.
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
	 * Returns null for every operation name once the connection check passes.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

   	@Override
   	public void ___copy(IMMRInstance o) {
	   // Copies only what the base class copies and adds no InfoSourceOld-specific state.
	   super.___copy(o);
	   if (o instanceof com.sap.ip.bi.whm.InfoSourceOld) {
	   }
	}

   	/**
   	 * Returns null for every enum name and literal.
   	 */
   	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * Returns null for every struct name and parameter list.
	 */
	public RefStruct refCreateStruct(String structName, List params) 
					 throws TypeMismatchException {
		RefStruct rs = null;
   		return rs;
	}

	/**
	 * Copies up to nineteen items by position into a new list and leaves the input unchanged.
	 * Items past the nineteenth are dropped, and a shorter list is copied only as far as it goes.
	 * For example, a nineteen-item list with null fifth and last items comes back with Boolean
	 * false in both places, so ___createInstance can unbox them.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null)
			return null;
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
		// The fifth item is the generated flag, and null becomes false.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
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
		// The seventeenth item, the name, is kept even when it is null.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null)
				list.add(null);
			else
				list.add(o);
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// The nineteenth item, the abstract flag, also turns null into false.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null)
				list.add(new Boolean(false));
			else
				list.add(o);
		}
		return list;
	}
}
