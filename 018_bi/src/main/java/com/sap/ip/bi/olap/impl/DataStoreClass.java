/*
 * Builds DataStore objects in a metadata repository and adds each new one to it, either with
 * default values or from 27 attribute values. Reflective creation goes through ___createInstance,
 * which type-checks every positional argument in one pass, reads them again in the same order, and
 * hands them to the full createDataStore. refGetValue and refSetValue resolve a feature name
 * through a static name-to-id map that initFeatureConstants fills on first use, then switch on
 * that id. correctConstructorArgs replaces null with false at the positions later unboxed to
 * primitive boolean.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class DataStoreClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.olap.DataStoreClass {
	/**
	 * Fixed stream id for Serializable; changing it stops instances serialized with the current
	 * value from deserializing.
	 */
	static final long serialVersionUID = -236146559L;

	/**
	 * Creates a new object with default values for attributes.
	 *
	 */
	public DataStoreClass() {
		super();
		// Both constructors call ___init after super, so an instance from either path carries the
		// same qualified type name and meta object id.
		___init();
	}

	/**
	 * Constructor.
	 *
	 * @param repository Repository.
	 */
	public DataStoreClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Creates an instance of <code>
	 * RefClass</code> which represents the
	 * <code>DataStore</code> class.
	 *
	 * @return The <code>RefObject</code> instance.
	 */
	public com.sap.ip.bi.olap.DataStore createDataStore() {
		// Runs before the singleton test and the allocation, so nothing reaches ___addToRepository
		// if this check rejects the call.
		assertConnectionOpen("createDataStore");

		___checkSingleton();

		// The new object is bound to the same repository as this proxy, the one it is then added
		// to.
		RefObject arg = new com.sap.ip.bi.olap.impl.DataStore(get___Repository());
		// Added before returning, so the caller gets an object already held by the repository.
		___addToRepository(arg);
		return (com.sap.ip.bi.olap.DataStore) arg;
	}

	/**
	 * Creates an instance of <code>RefClass</code> which represents the <code>DataStore</code>
	 * class. This <code>createDataStore</code> method supports the MOF feature, default values.
	 *
	 * @param textShort
	 * @param textLong
	 * @param tlogo
	 * @param originalLanguage
	 * @param generated
	 * @param contentRelease
	 * @param contentTimeStamp
	 * @param componentBct
	 * @param lastChangeAt
	 * @param objectStatus
	 * @param objectVersion
	 * @param owner
	 * @param icon
	 * @param queryElementType
	 * @param techname
	 * @param origin
	 * @param name
	 * @param visibility
	 * @param isAbstract
	 * @param isBiVirtual
	 * @param dataCategory
	 * @param isReportable
	 * @param sizeCategory
	 * @param insertOnly InsertOnly.
	 * @param type
	 * @param dbIndexes DBIndexes.
	 * @param withExportDataSource WithExportDataSource.
	 *
	 * @return The <code>RefObject</code> instance.
	 */
	public com.sap.ip.bi.olap.DataStore createDataStore(String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isBiVirtual, com.sap.ip.bi.olap.TableDataCategory dataCategory, Boolean isReportable, com.sap.ip.bi.olap.TableSizeCategory sizeCategory, Boolean insertOnly, com.sap.ip.bi.olap.DataStoreType type, Collection dbIndexes, boolean withExportDataSource) {
		// Unlike the no-argument overload, this one does no connection check itself; calls that
		// come through ___createInstance have already made it there.
		___checkSingleton();

		// Values go through unchanged and in parameter order, so this order must match the
		// DataStore constructor's parameter order.
		RefObject arg =
			new DataStore(
				get___Repository(),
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
				isAbstract,
				isBiVirtual,
				dataCategory,
				isReportable,
				sizeCategory,
				insertOnly,
				type,
				dbIndexes,
				withExportDataSource
			);
		___addToRepository(arg);
		return (com.sap.ip.bi.olap.DataStore) arg;
	}

	/**
	 * Returns <code>
	 * false
	 * </code>.
	 */
	protected boolean isSingleton() {
		return false;
	}

	/**
	 * Returns <code>
	 * false
	 * </code>.
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Returns an instance of <code>
	 * RefObject
	 * </code>
	 * representing the object of this class. The given list contains attribute values representing
	 * constructors for the instance.
	 */
	protected RefObject ___createInstance(List args) {
		// The connection and singleton checks run before any argument is inspected, even for a
		// list that later fails validation.
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();

		// A null or empty list means no attribute values, so the object gets default values
		// through the no-argument overload.
		if (args == null || args.size() < 1) {
			return createDataStore();
		}

		RefObject result;
		Object arg;
		Iterator iter;

		// Past the empty check, only a list of exactly 27 entries is accepted, one per parameter
		// of the full createDataStore; for example, 26 entries throw TypeMismatchException with no
		// expected type.
		if (args.size() > 0 && args.size() != 27) {
			throw new TypeMismatchException(null, null, null);
		}
		iter = args.iterator();
		arg = null;

		// First pass checks types only: null is accepted at every position, and a wrong type
		// throws TypeMismatchException naming the class expected at that position.
		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.TlogoKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof String)) {
			throw new TypeMismatchException(String.class, null, null);
		}

		// Position 5 must be a Boolean; positions 19, 20, 22, 24 and 27 are checked the same way
		// further down.
		arg = iter.next();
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
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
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
		if (arg != null && !(arg instanceof com.sap.ip.bi.core.OriginKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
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

		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.olap.TableDataCategory)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.TableDataCategory.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.olap.TableSizeCategory)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.TableSizeCategory.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof com.sap.ip.bi.olap.DataStoreType)) {
			throw new TypeMismatchException(com.sap.ip.bi.olap.DataStoreType.class, null, null);
		}

		// Position 26 may be any Collection; its elements are not checked.
		arg = iter.next();
		if (arg != null && !(arg instanceof Collection)) {
			throw new TypeMismatchException(Collection.class, null, null);
		}

		arg = iter.next();
		if (arg != null && !(arg instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}

		// Second pass restarts from the first entry; every non-null entry has already matched its
		// type, so these casts do not fail on type.
		iter = args.iterator();
		String textShort_ = (String) iter.next();
		String textLong_ = (String) iter.next();
		com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
		String originalLanguage_ = (String) iter.next();
		// booleanValue needs a non-null entry here and at positions 19, 20 and 27;
		// correctConstructorArgs supplies false for nulls at exactly these four positions.
		boolean generated_ = ((Boolean) iter.next()).booleanValue();
		String contentRelease_ = (String) iter.next();
		String contentTimeStamp_ = (String) iter.next();
		String componentBct_ = (String) iter.next();
		String lastChangeAt_ = (String) iter.next();
		com.sap.ip.bi.core.ObjectStatusKind objectStatus_ = (com.sap.ip.bi.core.ObjectStatusKind) iter.next();
		com.sap.ip.bi.core.ObjectVersionKind objectVersion_ = (com.sap.ip.bi.core.ObjectVersionKind) iter.next();
		String owner_ = (String) iter.next();
		String icon_ = (String) iter.next();
		String queryElementType_ = (String) iter.next();
		String techname_ = (String) iter.next();
		com.sap.ip.bi.core.OriginKind origin_ = (com.sap.ip.bi.core.OriginKind) iter.next();
		String name_ = (String) iter.next();
		VisibilityKind visibility_ = (VisibilityKind) iter.next();
		boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();

		boolean isBiVirtual_ = ((Boolean) iter.next()).booleanValue();

		com.sap.ip.bi.olap.TableDataCategory dataCategory_ = (com.sap.ip.bi.olap.TableDataCategory) iter.next();
		// isReportable and insertOnly stay Boolean objects, so a null entry reaches the DataStore
		// as null rather than false.
		Boolean isReportable_ = (Boolean) iter.next();
		com.sap.ip.bi.olap.TableSizeCategory sizeCategory_ = (com.sap.ip.bi.olap.TableSizeCategory) iter.next();
		Boolean insertOnly_ = (Boolean) iter.next();
		com.sap.ip.bi.olap.DataStoreType type_ = (com.sap.ip.bi.olap.DataStoreType) iter.next();
		Collection dbIndexes_ = (Collection) iter.next();

		boolean withExportDataSource_ = ((Boolean) iter.next()).booleanValue();

		// Arguments follow the list order, which matches the full createDataStore's parameter
		// order one for one.
		result =
			createDataStore(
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
				isAbstract_,
				isBiVirtual_,
				dataCategory_,
				isReportable_,
				sizeCategory_,
				insertOnly_,
				type_,
				dbIndexes_,
				withExportDataSource_
			);

		return result;
	}

	/*
	*  Inits a few constants of the MOF14Generator.
	*/
	private void ___init() {
		// Sets the type-identifying fields; set___MofIdMetaObject ignores its argument, so the
		// meta object id assigned here is not replaced through that setter.
		___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String[] { "bi", "olap", "DataStore" };
		___mofIdMetaObject = "0CB0A2421D8983BCB56B4E38B83A7673";
		___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	/**
	 * Creates a deep copy of this instance, including sub-objects.
	 *
	 * @return Deep copy of this instance.
	 */
	public IMMRInstance ___clone() {
		// The copy is created on the same repository and given the same MMR id before ___copy
		// fills in state, which here only delegates to the superclass.
		IMMRInstance ret = new DataStoreClass(get___Repository());
		ret.setMmrId(getMmrId());
		ret.___copy(this);
		return ret;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores the given value; the meta object id is fixed.
	 *
	 * @param mofIdMetaObject MofID to be set as meta object.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		return;
	}

	/** Maps feature names to feature ids for fast access.*/
	private static transient Map ___mapFeatureId = null;

	/** Constant for fast access.*/
	public static final int ___FeatureID____description = 0;

	/** Constant for fast access.*/
	public static final int ___FeatureID____qualifiedNameOfType = 1;

	/** Constant for fast access.*/
	public static final int ___FeatureID____deployUnit = 2;

	/**
	 * Fills the shared name-to-id map on first use. Each id is the matching ___FeatureID
	 * constant, which the switches in refGetValue and refSetValue also use.
	 */
	public void initFeatureConstants() {
		// The map is static, so it is built once by the first instance that calls this and then
		// shared by every instance.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	public void refSetValue(final String featureName, final Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected with InvalidNameException before the map lookup.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		this.initFeatureConstants();
		// Names not in the map give null and are rejected; for example, "___deployUnit" maps to 2
		// and dispatches to set___DeployUnit.
		final Integer featureId = (Integer) this.___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {

			case ___FeatureID____description :
				this.set___Description((String) value);
				break;

			case ___FeatureID____qualifiedNameOfType :
				// The qualified name arrives as one encoded string and is decoded into a name
				// array; refGetValue encodes it the same way, so a value read there can be written
				// back here.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;

			case ___FeatureID____deployUnit :
				this.set___DeployUnit((String) value);
				break;

			// Reached only if the map held an id with no case; each of its three entries has one.
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(final String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		this.initFeatureConstants();
		final Integer featureId = (Integer) this.___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}

		Object returnValue = null;

		switch (featureId.intValue()) {

			case ___FeatureID____description :
				returnValue = this.get___Description();
				break;

			case ___FeatureID____qualifiedNameOfType :
				// Encodes the stored name array into the single string form that refSetValue
				// decodes.
				returnValue = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;

			case ___FeatureID____deployUnit :
				returnValue = this.get___DeployUnit();
				break;

			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return returnValue;
	}

	public Object refInvokeOperation(final String requestedOperation, final java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object result = null;

		return result;
	}

	public void ___copy(IMMRInstance instance) {
		super.___copy(instance);
		if (instance instanceof com.sap.ip.bi.olap.DataStore) {
		}
	}

	/**
	 *  Returns reference to the specified enum type. Returns <code>null</code> if the enum does not exist in the model.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		RefEnum refEnum = null;

		return refEnum;
	}

	/**
	 *  Returns reference to the specified struct type. Always returns <code>null</code>.
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List args) throws javax.jmi.reflect.TypeMismatchException {
		RefStruct refStruct = null;

		return refStruct;
	}

	/**
	 * Copies constructor arguments by position and fills in defaults where a null would break
	 * ___createInstance.
	 */
	protected List correctConstructorArgs(List constructorArgs) {
		// A null list passes through as null; ___createInstance treats null like an empty list and
		// uses default values.
		if (constructorArgs == null) {
			return null;
		}
		List ret = new ArrayList();
		Iterator iter = constructorArgs.iterator();
		// Each position is copied only if present, so a shorter list gives an equally short result
		// with no padding, and entries past the 27th are dropped.
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		// Position 5 is unboxed to a primitive boolean in ___createInstance, so a null here
		// becomes false.
		if (iter.hasNext()) {
			Object tmp = iter.next();
			if (tmp == null) {
				ret.add(new Boolean(false));
			} else {
				ret.add(tmp);
			}
		}
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		// Position 17, the name, is copied as is; null stays null.
		if (iter.hasNext()) {
			Object tmp = iter.next();
			if (tmp == null) {
				ret.add(null);
			} else {
				ret.add(tmp);
			}
		}
		if (iter.hasNext())
			ret.add(iter.next());
		// Positions 19 and 20 are also unboxed to primitive booleans, so nulls become false.
		if (iter.hasNext()) {
			Object tmp = iter.next();
			if (tmp == null) {
				ret.add(new Boolean(false));
			} else {
				ret.add(tmp);
			}
		}
		if (iter.hasNext()) {
			Object tmp = iter.next();
			if (tmp == null) {
				ret.add(new Boolean(false));
			} else {
				ret.add(tmp);
			}
		}
		// Positions 21 through 26 are copied as is; 22 and 24 are Boolean objects where null is
		// allowed.
		if (iter.hasNext())
			ret.add(iter.next()); 
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		if (iter.hasNext())
			ret.add(iter.next());
		// Position 27 is the last primitive boolean; with 5, 19 and 20 it completes the four
		// positions where null becomes false.
		if (iter.hasNext()) {
			Object tmp = iter.next();
			if (tmp == null) {
				ret.add(new Boolean(false));
			} else {
				ret.add(tmp);
			}
		}
		return ret;
	}

	/**
	 * The superclass adds its names first, and these five are added to the caller's set after
	 * them, so inherited entries are kept.
	 */
	protected void ___getFieldsTransient(Set result) {
		super.___getFieldsTransient(result);
		result.add("sizeCategory");
		result.add("uomcharacteristic");
		result.add("type");
		result.add("keyInfoObjects");
		result.add("dataInfoObjects");
	}

}
