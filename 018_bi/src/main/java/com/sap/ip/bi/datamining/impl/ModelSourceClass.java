/*
 * Serves as the class proxy for ModelSource objects in a repository. It creates them either empty
 * or from nineteen attribute values, and registers each new object with the repository. The
 * generic path, ___createInstance, takes those values as an untyped list, checks each slot's type,
 * then unpacks the list and delegates to the typed factory. correctConstructorArgs can put
 * defaults into null boolean slots of such a list. The class's own features (description,
 * qualified type name and deploy unit) are read and written by name through refSetValue and
 * refGetValue, which share a lazily built static table that maps each name to a numeric ID.
 */
package com.sap.ip.bi.datamining.impl;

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

public class ModelSourceClass extends RefClass implements Serializable,
		IMMRInstance, IRefClass, com.sap.ip.bi.datamining.ModelSourceClass {

	static final long serialVersionUID = -1088899244L;

	public ModelSourceClass() {
		super();
		// Both constructors end with ___init, so every instance carries the same type metadata
		// whichever repository argument it was built with.
		___init();
	}

	public ModelSourceClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Checks the open connection and the singleton rule, builds the object in this proxy's
	 * repository and registers it there before returning it. The cast holds because the object is
	 * always built as the impl ModelSource.
	 */
	public com.sap.ip.bi.datamining.ModelSource createModelSource() {
		assertConnectionOpen("createModelSource");
	    ___checkSingleton();
		RefObject ro = new com.sap.ip.bi.datamining.impl.ModelSource(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.datamining.ModelSource)ro;
	}

	/**
	 * The parameter order here is the slot order that ___createInstance validates and unpacks, so
	 * the two must change together.
	 */
	public com.sap.ip.bi.datamining.ModelSource createModelSource(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
	    ___checkSingleton();
		RefObject ro = new com.sap.ip.bi.datamining.impl.ModelSource(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.datamining.ModelSource)ro;
	}

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Generic factory taking attribute values positionally: either none at all, or exactly the
	 * nineteen parameters of the typed createModelSource, in that order.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
	    ___checkSingleton();
		// A null or empty list means no attribute values, so an empty ModelSource is built instead
		// of failing.
		if (args == null || args.size() < 1)
			return createModelSource();
		// Any size other than 19 is rejected before any type is checked. For example, a list of 18
		// values throws here, so a short list can never leave trailing attributes unset.
		if (args.size() > 0 && args.size() != 19)
			throw new TypeMismatchException(null, null, null);
		Iterator iter = args.iterator();
		Object arg = null;
		// First pass only validates: each slot must be null or an instance of the declared type.
		// Nothing is read out until all nineteen slots pass, so a wrong type in the last slot
		// still fails before anything is created.
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof TlogoKind))
			throw new TypeMismatchException(TlogoKind.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof Boolean))
			throw new TypeMismatchException(Boolean.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof ObjectStatusKind))
			throw new TypeMismatchException(ObjectStatusKind.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof ObjectVersionKind))
			throw new TypeMismatchException(ObjectVersionKind.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof OriginKind))
			throw new TypeMismatchException(OriginKind.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof String))
			throw new TypeMismatchException(String.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof VisibilityKind))
			throw new TypeMismatchException(VisibilityKind.class, null, null);
		arg=iter.next();
		if((arg != null ) && !(arg instanceof Boolean))
			throw new TypeMismatchException(Boolean.class, null, null);
		// Second pass restarts the iterator and casts each slot. After the checks above, these
		// casts match the validated types slot by slot.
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
		return createModelSource(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
	}

	/**
	 * Fills the metadata fields the base class keeps: the qualified type name
	 * bi.datamining.ModelSource, its immediate package bi.datamining, and the meta-object ID
	 * string.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "datamining", "ModelSource" };
		___mofIdMetaObject = "C9DDBF01C091719014BB6903DA65A9C9";
		___qualifiedNameImmediatePackage = new String[] { "bi", "datamining" };
	}

	public IMMRInstance ___clone() {
		// The clone lives in the same repository as the original. It takes over the original's MMR
		// id first, and then its state through ___copy.
		IMMRInstance mmri = new com.sap.ip.bi.datamining.impl.ModelSourceClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Static, so the name-to-ID table is built once and shared by every instance. It stays null
	 * until the first initFeatureConstants call.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * These IDs are both the map values and the switch labels in refSetValue and refGetValue, so
	 * each must stay distinct and match its map entry.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * The null check makes every call after the first a no-op. Callers invoke this before each
	 * lookup instead of relying on construction order.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId != null) return;
	    ___mapFeatureId = new HashMap();
	    ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
	    ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
	    ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
	}

	/**
	 * Resolves the feature name through the shared table and then switches on its ID. A null name
	 * throws InvalidNameException, and a name missing from the table throws InvalidCallException.
	 * The value is cast to String, so a non-String value fails with ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		// Only the three names put into the table are accepted. Any other name yields a null ID
		// here.
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
		switch(featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified type name arrives as a single encoded string and is decoded into
				// the name array that the base class stores.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Uses the same name lookup and error rules as refSetValue, but returns the current value
	 * instead of setting one.
	 */
	public Object refGetValue(String featureName) {
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Encodes the stored name array back into one string, the reverse of the decode
				// that refSetValue applies.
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

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
		this.assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	@Override
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.datamining.ModelSource) {
		}
	}

	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException{
		RefStruct rs = null;
		return rs;
	}

	/**
	 * Copies at most the first nineteen arguments, in order, and drops any extras. A shorter list
	 * yields a shorter copy, and a null list gives null.
	 */
	protected List correctConstructorArgs(List args) {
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
		if (i.hasNext()) {
			// The fifth slot is the generated flag. A null here becomes Boolean false, so the
			// later booleanValue unboxing in ___createInstance has a value to read.
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			}
			else {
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
		// The seventeenth slot, name, is copied unchanged even when null. Only the two boolean
		// slots get a default.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(null);
			}
			else {
				list.add(o);
			}
		}
		if (i.hasNext()) {
			list.add(i.next());
		}
		// The nineteenth slot is isAbstract, defaulted to false when null, just like the fifth
		// slot.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			}
			else {
				list.add(o);
			}
		}
		// Example: nineteen values with null at positions five and nineteen come back as the same
		// list with Boolean false in those two slots. Every other element keeps its position and
		// value.
		return list;
	}

}
