/*
 * Acts as the class proxy for InfoCube objects: it creates them in this object's repository and
 * serves reflective access to three of its own features. Cubes come from the typed createInfoCube
 * overloads or reflectively from ___createInstance. That method checks a 26-element argument list
 * position by position and forwards it to the 26-argument overload, while a null or empty list
 * yields a cube from the no-argument overload. refSetValue and refGetValue turn a feature name
 * into an id through a static map that initFeatureConstants builds lazily, then switch on that id.
 * correctConstructorArgs turns nulls at the unboxed boolean positions into false.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefStruct;

public class InfoCubeClass extends RefClass
    implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.InfoCubeClass {

	static final long serialVersionUID = -925197035L;

	public InfoCubeClass() {
		___init();
	}

	public InfoCubeClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Checks the connection and ___checkSingleton before constructing, then passes the new cube to
	 * ___addToRepository before returning it.
	 */
	public com.sap.ip.bi.olap.InfoCube createInfoCube() {
		assertConnectionOpen("createInfoCube");
		___checkSingleton();
		javax.jmi.reflect.RefObject ro = new InfoCube(this.get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.InfoCube) ro;
	}

	/**
	 * Takes the 26 attribute values in the same order that ___createInstance checks and extracts
	 * them, and passes all of them to the InfoCube constructor together with this proxy's
	 * repository.
	 */
	public com.sap.ip.bi.olap.InfoCube createInfoCube(java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isBiVirtual, com.sap.ip.bi.olap.TableDataCategory dataCategory, boolean isVirtual, com.sap.ip.bi.olap.TableSizeCategory sizeCategory, java.lang.Boolean directWrite, java.lang.String partValueFrom, java.lang.String partValueTo) {
		___checkSingleton();
		javax.jmi.reflect.RefObject ro = new InfoCube(this.get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract, isBiVirtual, dataCategory, isVirtual, sizeCategory, directWrite, partValueFrom, partValueTo);
		___addToRepository(ro);
		return (com.sap.ip.bi.olap.InfoCube) ro;
	}

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Dispatches on list size: null or empty goes to the no-argument createInfoCube, exactly 26
	 * goes through the checks below, and any other size, such as 25 or 27, raises
	 * TypeMismatchException carrying no details.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		java.util.Iterator iter;
		java.lang.Object arg = null;
		if (args == null || args.size() < 1) {
			return createInfoCube();
		} else if ((args.size() > 0 && args.size() != 26)) {
			throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
		}


		// Check types BEGIN
		iter = args.iterator();
		// Each position must be null or of the listed type, in the order of the 26-argument
		// createInfoCube, and the first mismatch throws TypeMismatchException naming the expected
		// class; positions 5, 19, 20, 22 and 24 expect Boolean.
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
			throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.olap.TableDataCategory)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.TableDataCategory.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.olap.TableSizeCategory)) {
			throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.olap.TableSizeCategory.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.Boolean)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		arg = iter.next();
		if (arg != null && !(arg instanceof java.lang.String)) {
			throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class, null, null);
		}
		// Check types END

		iter = args.iterator();
		// extract parameters
		java.lang.String textShort_ = (java.lang.String) iter.next();
		java.lang.String textLong_ = (java.lang.String) iter.next();
		com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
		java.lang.String originalLanguage_ = (java.lang.String) iter.next();
		// This second pass uses a fresh iterator and casts each element; booleanValue() is called
		// at positions 5, 19, 20 and 22, so those need non-null Boolean values, while directWrite
		// at position 24 stays a Boolean object and may remain null.
		boolean generated_ = ((java.lang.Boolean) iter.next()).booleanValue();
		java.lang.String contentRelease_ = (java.lang.String) iter.next();
		java.lang.String contentTimeStamp_ = (java.lang.String) iter.next();
		java.lang.String componentBct_ = (java.lang.String) iter.next();
		java.lang.String lastChangeAt_ = (java.lang.String) iter.next();
		com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
		com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
		java.lang.String owner_ = (java.lang.String) iter.next();
		java.lang.String icon_ = (java.lang.String) iter.next();
		java.lang.String queryElementType_ = (java.lang.String) iter.next();
		java.lang.String techname_ = (java.lang.String) iter.next();
		com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
		java.lang.String name_ = (java.lang.String) iter.next();
		org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter.next();
		boolean isAbstract_ = ((java.lang.Boolean) iter.next()).booleanValue();
		boolean isBiVirtual_ = ((java.lang.Boolean) iter.next()).booleanValue();
		com.sap.ip.bi.olap.TableDataCategory dataCategory_ = (com.sap.ip.bi.olap.TableDataCategory) iter.next();
		boolean isVirtual_ = ((java.lang.Boolean) iter.next()).booleanValue();
		com.sap.ip.bi.olap.TableSizeCategory sizeCategory_ = (com.sap.ip.bi.olap.TableSizeCategory) iter.next();
		java.lang.Boolean directWrite_ = ((java.lang.Boolean) iter.next());
		java.lang.String partValueFrom_ = (java.lang.String) iter.next();
		java.lang.String partValueTo_ = (java.lang.String) iter.next();

		// Forwards the extracted values in their list order to the typed factory, which adds the
		// cube to the repository.
		return createInfoCube(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_, isBiVirtual_, dataCategory_, isVirtual_, sizeCategory_, directWrite_, partValueFrom_, partValueTo_);
	}

	/**
	 * Sets the identity fields for this type: qualified name bi, olap, InfoCube within the package
	 * bi, olap, and the metaobject id.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "olap", "InfoCube" };
		___mofIdMetaObject = "CBD4EC765AC51BA2272138BF7CEB2E59";
		___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	/**
	 * Builds a new proxy in the same repository, gives it this object's MMR id and then copies the
	 * remaining state with ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoCubeClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the id assigned in ___init cannot be replaced through this setter.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Shared by all instances and filled on first use by initFeatureConstants; keys are feature
	 * names and values are the ids declared below.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids serve both as the map values and as the switch labels in refSetValue and
	 * refGetValue, so a new feature needs a constant, a map entry and a case in both switches.
	 */
	public static final int ___FeatureID____description    = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Fills the map only while it is still null, so later calls from refSetValue and refGetValue
	 * reuse the same three entries.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}


	/**
	 * Checks the name in order: null raises InvalidNameException, a name missing from the map
	 * raises InvalidCallException, and a known id picks the setter; every value is cast to String,
	 * so a value of another type raises ClassCastException.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if(featureName==null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				set___Description((java.lang.String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The string form is decoded into a qualified name by the MMR utilities before it
				// is stored, the reverse of the encoding in refGetValue.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String) value);
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
	}

	/**
	 * Applies the same name checks as refSetValue; description and deployUnit are returned as
	 * stored, while qualifiedNameOfType is encoded into a single string.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if(featureName==null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
		}
		Object oReturn = null;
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
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Checks the connection and then returns null for every operation name and argument list.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
	    return null;	}

	@Override
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.InfoCube) {
		}
	}

	/**
	 * Returns null for any enum name and literal name.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName, java.lang.String name) {
		RefEnum re = null;
		return re;
	}

	/**
	 * Returns null for any struct name and parameter list.
	 */
	public RefStruct refCreateStruct(java.lang.String structName, java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}

	/**
	 * Returns null for null input; otherwise it builds a new list with one element per input
	 * element, up to 26 and in the same order, so a 3-element list gives 3 and a 30-element list
	 * gives 26. Nulls at generated, isAbstract, isBiVirtual and isVirtual become Boolean false,
	 * the positions that ___createInstance unboxes; every other element is copied as is. Each
	 * trailing comment names the position just handled.
	 */
	protected java.util.List correctConstructorArgs(java.util.List args) {
		if (args == null)
			return null;
		java.util.List list = new java.util.ArrayList();
		Iterator i = args.iterator();
		Object o;
		if (i.hasNext()) {
			list.add(i.next());
		}
		// textShort

		if (i.hasNext()) {
			list.add(i.next());
		}
		// textLong

		if (i.hasNext()) {
			list.add(i.next());
		}
		// tlogo

		if (i.hasNext()) {
			list.add(i.next());
		}
		// originalLanguage

		if (i.hasNext()) {
			// generated, position 5: a null here becomes Boolean false and any other value is
			// kept.
			o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		// generated

		if (i.hasNext()) {
			list.add(i.next());
		}
		// contentRelease

		if (i.hasNext()) {
			list.add(i.next());
		}
		// contentTimeStamp

		if (i.hasNext()) {
			list.add(i.next());
		}
		// componentBct

		if (i.hasNext()) {
			list.add(i.next());
		}
		// lastChangeAt

		if (i.hasNext()) {
			list.add(i.next());
		}
		// objectStatus

		if (i.hasNext()) {
			list.add(i.next());
		}
		// objectVersion

		if (i.hasNext()) {
			list.add(i.next());
		}
		// owner

		if (i.hasNext()) {
			list.add(i.next());
		}
		// icon

		if (i.hasNext()) {
			list.add(i.next());
		}
		// queryElementType

		if (i.hasNext()) {
			list.add(i.next());
		}
		// techname

		if (i.hasNext()) {
			list.add(i.next());
		}
		// origin

		if (i.hasNext()) {
			// name is added unchanged whether or not it is null.
			o = i.next();
			if (o == null) {
				list.add(null);
			} else {
				list.add(o);
			}
		}
		// name

		if (i.hasNext()) {
			list.add(i.next());
		}
		// visibility

		if (i.hasNext()) {
			// isAbstract and the following isBiVirtual both fall back to false when null.
			o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		// isAbstract

		if (i.hasNext()) {
			o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		// isBiVirtual

		if (i.hasNext()) {
			list.add(i.next());
		}
		// dataCategory

		if (i.hasNext()) {
			// isVirtual, position 22, also falls back to false when null.
			o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}
		// isVirtual

		if (i.hasNext()) {
			list.add(i.next());
		}
		// sizeCategory

		if (i.hasNext()) {
			// directWrite is kept as given, including null, because the typed factory takes it as
			// a Boolean object.
			list.add(i.next());
		}
		// directWrite

		if (i.hasNext()) {
			list.add(i.next());
		}
		// partValueFrom

		if (i.hasNext()) {
			list.add(i.next());
		}
		// partValueTo

		return list;
	}

	/**
	 * Adds four field names after the superclass's entries, so sizeCategory,
	 * partitioningTimeCharacteristic, nonCumulativeTimeChar and basicCube are reported as
	 * transient along with the inherited ones.
	 */
	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("sizeCategory");
		transientFields.add("partitioningTimeCharacteristic");
		transientFields.add("nonCumulativeTimeChar");
		transientFields.add("basicCube");
	}
}
