package com.sap.ip.bi.bex.impl;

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
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * The class proxy for instances of type "Workbook" (bi::bex::Workbook).
 * It creates Workbook instances in its repository and gives reflective access to its own features.
 */
public class WorkbookClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.WorkbookClass {
	/**
	 * Changing this value makes earlier serialized forms of this class fail to deserialize.
	 */
	static final long serialVersionUID = 1144632318L;
	/** Constructor of an MSRInstance of type WorkbookClass. */
	public WorkbookClass() {
		// Both constructors run ___init after the super constructor, so the type metadata is set
		// whichever constructor is used.
		super();
		___init();
	}
	/** 
	 * Constructor of an MSRInstance of type WorkbookClass. 
	 * @param repository An instance of the repository which is targeted to contain this MSRInstance.
	 */
	public WorkbookClass(IRepository repository) {
		super(repository);
		___init();
	}
	/** @return A newly created MSRInstance of type "Workbook". */
	public com.sap.ip.bi.bex.Workbook createWorkbook() {
		// The connection is checked before anything is built, so a closed connection leaves the
		// repository unchanged.
		assertConnectionOpen("createWorkbook");
		___checkSingleton();
		RefObject ro = new Workbook(get___Repository());
		// The instance was created with this repository above and is registered in that same
		// repository before it is returned.
		___addToRepository(ro);
		return (com.sap.ip.bi.bex.Workbook) ro;
	}
	/**
	 * @param textShort Argument representing Text.Short.
	 * @param textLong Argument representing Text.Long.
	 * @param tlogo Argument representing TLogo.
	 * @param originalLanguage Argument representing OriginalLanguage.
	 * @param generated Argument representing Generated.
	 * @param contentRelease Argument representing ContentRelease.
	 * @param contentTimeStamp Argument representing ContentTimeStamp.
	 * @param componentBct Argument representing ComponentBct.
	 * @param lastChangeAt Argument representing LastChangeAt.
	 * @param objectStatus Argument representing ObjectStatus.
	 * @param objectVersion Argument representing ObjectVersion.
	 * @param owner Argument representing Owner.
	 * @param icon Argument representing Icon.
	 * @param queryElementType Argument representing QueryElementType.
	 * @param techname Argument representing Techname.
	 * @param origin Argument representing Origin.
	 * @param name Argument representing Name.
	 * @param visibility Argument representing Visibility.
	 * @param isAbstract Argument representing IsAbstract.
	 * @return A newly created MSRInstance of valid type "Workbook". 
	 */
	public com.sap.ip.bi.bex.Workbook createWorkbook(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		// This overload does not call assertConnectionOpen itself; ___createInstance checks the
		// connection before it delegates here.
		___checkSingleton();
		RefObject ro = new Workbook(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
		___addToRepository(ro);
		return (com.sap.ip.bi.bex.Workbook) ro;
	}
	/** @return False. */
	protected boolean isSingleton() { return false; }
	/** @return False. */
	protected boolean isAbstract() { return false; }
	/**
	 * @param args Either null or empty, to create a Workbook with the default constructor,
	 * or exactly 19 arguments in the order of the full createWorkbook method; each one null or of the matching type.
	 * @return A newly created MSRInstance of type Workbook.
	 * @throws TypeMismatchException If the number of arguments or the type of an argument is wrong.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list falls back to the default constructor, and no Workbook attributes
		// are set.
		if (args == null || args.size() < 1) return createWorkbook() ;
		Iterator iter = args.iterator();
		Object arg = null;
		// Only a list of exactly 19 elements is checked; any other size throws
		// TypeMismatchException with no expected type.
		if (args.size() <= 0 || args.size() == 19) {
			{
				// The checks follow the parameter order of the full createWorkbook: positions 3,
				// 10, 11, 16 and 18 take kinds, 5 and 19 take Booleans, and all others take
				// Strings.
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof TlogoKind)) {
					throw new TypeMismatchException(TlogoKind.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof Boolean)) {
					throw new TypeMismatchException(Boolean.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof ObjectStatusKind)) {
					throw new TypeMismatchException(ObjectStatusKind.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof ObjectVersionKind)) {
					throw new TypeMismatchException(ObjectVersionKind.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof OriginKind)) {
					throw new TypeMismatchException(OriginKind.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof String)) {
					throw new TypeMismatchException(String.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof VisibilityKind)) {
					throw new TypeMismatchException(VisibilityKind.class, null, null);
				}
			}
			{
				arg = iter.next();
				if (arg != null && !(arg instanceof Boolean)) {
					throw new TypeMismatchException(Boolean.class, null, null);
				}
			}
		} else  throw new TypeMismatchException(null, null, null);
		// Every argument is type-checked above before any is cast here, so a wrong type surfaces
		// as TypeMismatchException rather than ClassCastException partway through.
		iter = args.iterator();
		String textShort_ = (String) iter.next();
		String textLong_ = (String) iter.next();
		TlogoKind tlogo_ = (TlogoKind) iter.next();
		String originalLanguage_ = (String) iter.next();
		// Positions 5 and 19 are unboxed into primitives, so a Boolean is expected there;
		// correctConstructorArgs puts false in place of null for exactly these two positions.
		boolean generated_ = ((Boolean) iter.next()).booleanValue();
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
		boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
		return createWorkbook ( textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_ ) ;
	}
	/**
	 * Sets the generator version and the metadata identifying the type "bi::bex::Workbook".
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "bex", "Workbook"};
		// The MofId is fixed here, and set___MofIdMetaObject ignores any new value, so this is the
		// only place it is assigned.
		___mofIdMetaObject = "0082AC8A2419CA099E6042949D75DAAF";
		___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};	
	}
	/**
	 * Clone this MSRInstance of type "WorkbookClass": creates a new instance in the same repository,
	 * gives it the same MMR id and copies the values using ___copy().
	 * @return The clone of this WorkbookClass.
	 */
	public IMMRInstance ___clone() {
		// The clone is created in the same repository as this instance.
		IMMRInstance mmri = new WorkbookClass(get___Repository());
		// The clone takes this instance's MMR id before the values are copied, so both report the
		// same id.
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	/** @return True. */
	public boolean throwsConstraintViolations() { return true; }
	/**
	 * Does nothing; the MofId of the meta-object is fixed in ___init().
	 * @param mofIdMetaObject Ignored.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) { return; }
	/* A mapping containing the ids for features. */
	private static transient Map ___mapFeatureId = null;
	/* Constants defining the ids for features. */
	public static final int ___FeatureID____description = 0;
	/**
	 * The ids count up from 0 (0, 1, 2) and serve as switch case labels, so each must stay a
	 * distinct compile-time constant.
	 */
	public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description + 1;
	public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType + 1;

	/** Initialize constant for features. */
	public void initFeatureConstants() {
		// The map is static, so it is built once and shared by every instance. Both refSetValue
		// and refGetValue call this before their lookup.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();			
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	

	/**
	 * Invoke "set" on the feature passed as <code>String</code> object with given value.<br>
	 * @param featureName The name of the feature: "___description", "___qualifiedNameOfType" or "___deployUnit".
	 * @param value The new value of the feature.
	 * @throws InvalidNameException If featureName is null.
	 * @throws InvalidCallException If the feature is unknown.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before the lookup, so it never reaches the map.
		if (featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// Unknown names are rejected here, so the default branch is reached only if the map and
		// the constants disagree.
		if (featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()");
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				// The value is cast to String, so a value of another type throws
				// ClassCastException.
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name is held as a String array but exchanged as one encoded
				// String; refGetValue encodes it back in the same way.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			default: 
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	

	/**
	 * Invoke "get" on the feature passed as <code>String</code> object 
	 * @param featureName The name of the feature: "___description", "___qualifiedNameOfType" or "___deployUnit".
	 * @return the value of the feature.
	 * @throws InvalidNameException If featureName is null.
	 * @throws InvalidCallException If the feature is unknown.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()");

		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// This mirrors the decoding in refSetValue, so a value read here can be passed
				// back to refSetValue unchanged.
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
	 * No operations are defined for this class.
	 * @param requestedOperation The operation to invoke.
	 * @param args The arguments of the operation.
	 * @return Always null.
	 * @throws RefException Not thrown here.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;	
	}
	/**
	 * Copy values of another instance {@link com.sap.ip.mmr.IMMRInstance} into the current instance.<br>
	 * This class adds no attributes of its own to the ones copied by the super class.
	 * @param o An instance of the same class or of a valid subtype of the current instance.
	 */
	@Override
	public void ___copy(IMMRInstance o) {
		// Workbook adds no attributes to copy, so everything is left to the super class and the
		// type check below has no effect.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.bex.Workbook) {
		}	
	}
	/**
	 * No enumerations are defined for this class.
	 * @param enumName The qualified name of the enumeration.
	 * @param name The name of the enumeration value.
	 * @return Always null.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;

		return re;
	}
	/**
	 * No structures are defined for this class.
	 * @param structName The name of the structure.
	 * @param params The values of the structure.
	 * @return Always null.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;

		return rs;
	}
	/**
	 * Copies the constructor arguments in order, replacing a null "generated" or "isAbstract" by false.
	 */
	protected List correctConstructorArgs(List args) {
		// A null list stays null. Otherwise a new list is built and the input is left unchanged.
		if(args == null) {
			return null;
		}
		List list = new ArrayList ();
		Iterator iter = args.iterator();
		// Each position is copied only if present, so a shorter list yields a shorter result, and
		// elements beyond the 19th are dropped. For example, a 5-element list with null last
		// becomes a 5-element list ending in false.
		if(iter.hasNext()) {
			Object textShort = iter.next();
			list.add(textShort);
		}
		if(iter.hasNext()) {
			Object textLong = iter.next();
			list.add(textLong);
		}
		if(iter.hasNext()) {
			Object tlogo = iter.next();
			list.add(tlogo);
		}
		if(iter.hasNext()) {
			Object originalLanguage = iter.next();
			list.add(originalLanguage);
		}
		if(iter.hasNext()) {
			Object generated = iter.next();
			if(generated == null) {
				list.add(new java.lang.Boolean(false));
			}
			else {
				list.add(generated);
			}
		}
		if(iter.hasNext()) {
			Object contentRelease = iter.next();
			list.add(contentRelease);
		}
		if(iter.hasNext()) {
			Object contentTimeStamp = iter.next();
			list.add(contentTimeStamp);
		}
		if(iter.hasNext()) {
			Object componentBct = iter.next();
			list.add(componentBct);
		}
		if(iter.hasNext()) {
			Object lastChangeAt = iter.next();
			list.add(lastChangeAt);
		}
		if(iter.hasNext()) {
			Object objectStatus = iter.next();
			list.add(objectStatus);
		}
		if(iter.hasNext()) {
			Object objectVersion = iter.next();
			list.add(objectVersion);
		}
		if(iter.hasNext()) {
			Object owner = iter.next();
			list.add(owner);
		}
		if(iter.hasNext()) {
			Object icon = iter.next();
			list.add(icon);
		}
		if(iter.hasNext()) {
			Object queryElementType = iter.next();
			list.add(queryElementType);
		}
		if(iter.hasNext()) {
			Object techname = iter.next();
			list.add(techname);
		}
		if(iter.hasNext()) {
			Object origin = iter.next();
			list.add(origin);
		}
		if(iter.hasNext()) {
			Object name = iter.next();
			list.add(name);
		}
		if(iter.hasNext()) {
			Object visibility = iter.next();
			list.add(visibility);
		}
		if(iter.hasNext()) {
			Object isAbstract = iter.next();
			if(isAbstract == null) {
				list.add(new java.lang.Boolean(false));
			}
			else {
				list.add(isAbstract);
			}
		}
		return list;
	}
	
}
