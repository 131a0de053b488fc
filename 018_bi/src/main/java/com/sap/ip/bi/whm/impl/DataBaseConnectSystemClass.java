/*
 * Creates and describes DataBaseConnectSystem objects in a metadata repository through a
 * reflective class proxy. An object is made either with no values or with nineteen attribute
 * values. The reflective entry ___createInstance checks a raw argument list element by element and
 * then hands it to the typed creation method, which builds the object with the proxy's repository
 * and passes it to ___addToRepository. Reflective attribute access on the proxy goes through a
 * static name-to-number map that refSetValue and refGetValue fill on first use and then switch on.
 * correctConstructorArgs prepares argument lists by putting false in place of null boolean
 * entries, and __init, run by both constructors, fixes the type metadata.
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

/**
 * The creation class for DataBaseConnectSystem objects.
 */
public class DataBaseConnectSystemClass
		extends RefClass
		implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.whm.DataBaseConnectSystemClass {

	/**
	 * Serialization version for this Serializable class; changing it makes instances serialized
	 * under the old value unreadable.
	 */
	static final long serialVersionUID = 1488089690L;

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Create a DataBaseConnectSystemClass object.
	 */
	public DataBaseConnectSystemClass() {
		super();
						// Both constructors call __init right after the superclass constructor, so
						// the type metadata fields are set before the proxy is used.
						__init();
				}

	/**
	 * Create a DataBaseConnectSystemClass object.
	 * @param setRepository The repository. 
	 */
	public DataBaseConnectSystemClass(IRepository setRepository) {
		// Every object this proxy creates is built with this repository, read back through
		// get___Repository.
		super(setRepository);
						__init();
				}

    /**
     * Create a DataBaseConnectSystem object in the repository.
     * @return The newly created DataBaseConnectSystem object.
     */
	public com.sap.ip.bi.whm.DataBaseConnectSystem createDataBaseConnectSystem() {
		// The connection check runs first and the singleton check second; if either throws, no
		// object is built or passed to ___addToRepository.
		assertConnectionOpen("createDataBaseConnectSystem");
		___checkSingleton();
		RefObject instance = new DataBaseConnectSystem(get___Repository());
		___addToRepository(instance);
		return (com.sap.ip.bi.whm.DataBaseConnectSystem)instance;
		
	}
	
	/**
	 * Create a DataBaseConnectSystem object in the repository.
     * @param textShort The text short value.
     * @param textLong The text long value.
     * @param tlogo The tlogo value.
     * @param originalLanguage The original language.
     * @param generated The generated flag.
     * @param contentRelease The content release.
     * @param contentTimeStamp The content time stamp.
     * @param componentBct The content component BCT.
     * @param lastChangeAt The last change at value.
     * @param objectStatus The object status.
     * @param objectVersion The object version.
     * @param owner The owner value.
     * @param icon The icon value.
     * @param queryElementType The query element type.
     * @param techname The techname value.
     * @param origin The origin.
	 * @param name The name.
	 * @param visibility The visibility.
	 * @param isAbstract The is abstract flag.
	 * @return The newly created DataBaseConnectSystem object.
	 */
	public com.sap.ip.bi.whm.DataBaseConnectSystem createDataBaseConnectSystem(
			java.lang.String	textShort_,
			java.lang.String	textLong_,
			com.sap.ip.bi.core.TlogoKind	tlogo_,
			java.lang.String	originalLanguage_,
			boolean	generated_,
			java.lang.String	contentRelease_,
			java.lang.String	contentTimeStamp_,
			java.lang.String	componentBct_,
			java.lang.String	lastChangeAt_,
			com.sap.ip.bi.core.ObjectStatusKind	objectStatus_,
			com.sap.ip.bi.core.ObjectVersionKind	objectVersion_,
			java.lang.String	owner_,
			java.lang.String	icon_,
			java.lang.String	queryElementType_,
			java.lang.String	techname_,
			com.sap.ip.bi.core.OriginKind	origin_,
			java.lang.String	name_,
			org.omg.cwm.objectmodel.core.VisibilityKind	visibility_,
			boolean			isAbstract_
	) {
		// The nineteen values go to the constructor in parameter order, and ___createInstance
		// reads its list in this same order, so the two must be changed together.
		___checkSingleton();
		RefObject instance = new DataBaseConnectSystem(
				get___Repository(),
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
		___addToRepository(instance);
		return (com.sap.ip.bi.whm.DataBaseConnectSystem)instance;
		
	}

	/**
	 * A null or empty list gives an object with no values set, through the no-argument method; any
	 * other list must hold exactly nineteen elements in the parameter order of the full create
	 * method.
	 */
	protected RefObject ___createInstance(List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		if (args == null || args.size() < 1) {
			return createDataBaseConnectSystem( );
		}
		
		// Example: a list of 5 elements fails here with a TypeMismatchException. The size() > 0
		// test always holds at this point, because empty lists already returned above.
		if (args.size() > 0 && args.size() != 19) {
			throw new TypeMismatchException(null, null, null);
		}
		
		// The first pass checks the type of every element before any cast. A wrongly typed entry
		// therefore raises a TypeMismatchException naming the expected class instead of a later
		// ClassCastException, and no object is created. Null is accepted at every position.
		Iterator iter = args.iterator();

		Object i = null;

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		// Example: a String in the third position fails here, and the exception carries
		// TlogoKind.class.
		if (i != null && !(i instanceof com.sap.ip.bi.core.TlogoKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		// A null in this generated position passes the check, but the second pass calls
		// booleanValue on it and needs a non-null Boolean; correctConstructorArgs supplies false
		// for this slot.
		if (i != null && !(i instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof com.sap.ip.bi.core.ObjectStatusKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof com.sap.ip.bi.core.OriginKind)) {
			throw new TypeMismatchException(com.sap.ip.bi.core.OriginKind.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof java.lang.String)) {
			throw new TypeMismatchException(java.lang.String.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof org.omg.cwm.objectmodel.core.VisibilityKind)) {
			throw new TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class, null, null);
		}
	

		i = iter.next();
		
		if (i != null && !(i instanceof Boolean)) {
			throw new TypeMismatchException(Boolean.class, null, null);
		}
	


		// The second pass starts a fresh iterator and casts each element; the casts cannot fail,
		// since every type was checked above.
		iter = args.iterator();
		
		java.lang.String key_textShort = null;

		key_textShort = (java.lang.String)iter.next();
		

		java.lang.String key_textLong = null;

		key_textLong = (java.lang.String)iter.next();
		

		com.sap.ip.bi.core.TlogoKind key_tlogo = null;

		key_tlogo = (com.sap.ip.bi.core.TlogoKind)iter.next();
		

		java.lang.String key_originalLanguage = null;

		key_originalLanguage = (java.lang.String)iter.next();
		

		boolean key_generated = false;

		// Unboxes the generated flag; a null element here throws NullPointerException.
		key_generated = ((Boolean)iter.next()).booleanValue();
		

		java.lang.String key_contentRelease = null;

		key_contentRelease = (java.lang.String)iter.next();
		

		java.lang.String key_contentTimeStamp = null;

		key_contentTimeStamp = (java.lang.String)iter.next();
		

		java.lang.String key_componentBct = null;

		key_componentBct = (java.lang.String)iter.next();
		

		java.lang.String key_lastChangeAt = null;

		key_lastChangeAt = (java.lang.String)iter.next();
		

		com.sap.ip.bi.core.ObjectStatusKind key_objectStatus = null;

		key_objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)iter.next();
		

		com.sap.ip.bi.core.ObjectVersionKind key_objectVersion = null;

		key_objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)iter.next();
		

		java.lang.String key_owner = null;

		key_owner = (java.lang.String)iter.next();
		

		java.lang.String key_icon = null;

		key_icon = (java.lang.String)iter.next();
		

		java.lang.String key_queryElementType = null;

		key_queryElementType = (java.lang.String)iter.next();
		

		java.lang.String key_techname = null;

		key_techname = (java.lang.String)iter.next();
		

		com.sap.ip.bi.core.OriginKind key_origin = null;

		key_origin = (com.sap.ip.bi.core.OriginKind)iter.next();
		

		java.lang.String key_name = null;

		key_name = (java.lang.String)iter.next();
		

		org.omg.cwm.objectmodel.core.VisibilityKind key_visibility = null;

		key_visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
		

		boolean key_isAbstract = false;

		// Same unboxing rule as for generated: the nineteenth element must be a non-null Boolean.
		key_isAbstract = ((Boolean)iter.next()).booleanValue();
		

		// Delegates to the full create method, so the singleton check runs a second time after the
		// one at the start of this method.
		return createDataBaseConnectSystem(
				key_textShort,
				key_textLong,
				key_tlogo,
				key_originalLanguage,
				key_generated,
				key_contentRelease,
				key_contentTimeStamp,
				key_componentBct,
				key_lastChangeAt,
				key_objectStatus,
				key_objectVersion,
				key_owner,
				key_icon,
				key_queryElementType,
				key_techname,
				key_origin,
				key_name,
				key_visibility,
				key_isAbstract);
		
	}



	/**
	* Initialise the type metadata of `this'.
	*/
	private void __init() {
		// Sets the type metadata: qualified name bi, whm, DataBaseConnectSystem inside package bi,
		// whm, and the meta object id string kept exactly as given.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","whm","DataBaseConnectSystem"};
		___mofIdMetaObject = "1D03E140-C8B3-4F56-0A13-EF9343F2";
		___qualifiedNameImmediatePackage = new String[] {"bi","whm"};
	}

	/**
	* Create a copy of `this' in the same repository.
	*/
	public IMMRInstance ___clone() {
		// The copy gets the same repository and the same MMR id as this proxy; ___copy then brings
		// over the remaining state.
		IMMRInstance p = new DataBaseConnectSystemClass(get___Repository());
		p.setMmrId(getMmrId());
		p.___copy(this);
		return p;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}
	
		/**
		 * Ignores the given value.
		 * */
		public void set___MofIdMetaObject(String mofId) {
		
		}
	
	
	
	
	
			
	/**
	 * Static, so every proxy of this class shares one map, filled by initFeatureConstants; null
	 * means it is not filled yet.
	 */
	private static transient Map ___mapFeatureId = null;
	
		/**
		 * Feature numbers used as switch labels in refSetValue and refGetValue; each must equal
		 * the value stored for its name in ___mapFeatureId.
		 */
		public static final int ___FeatureID____description = 0;
	
		public static final int ___FeatureID____qualifiedNameOfType = 1;
	
		public static final int ___FeatureID____deployUnit = 2;
	
	
		
	/**
	 * Initialize mapping to Feature IDs.
	 */
	public void initFeatureConstants() {
		// Only a call that finds the map null fills it; later calls leave it as it is. These three
		// keys are the only feature names that refSetValue and refGetValue accept.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
		
				___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			
				___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			
				___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
			
		
			
		}
	}
	/**
	 * Set value of attribute specified using RMI name.
	 * @param featureName The name of attribute.
	 * @param value The new value of attribute.
	 */
	public void refSetValue(String featureName, Object value) {
		
		assertConnectionOpen("refSetValue(...)");
		
		// The null name is rejected before the lookup. The map is filled next, so the lookup also
		// works on the very first call.
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		
		// Any name outside the three keys, for example "name", gives null here and an
		// InvalidCallException before the switch is reached.
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		
		// Each case casts value to String, so a value of any other type raises ClassCastException.
		switch (featureId.intValue()) {
		
			case ___FeatureID____description:
				set___Description((java.lang.String)value);
				break;
			
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is split into its parts by
				// the shared Utilities instance; refGetValue encodes it back the same way.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
				break;
			
			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String)value);
				break;
			
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}	
	}
	/**
	 * Get value of attribute specified using RMI name.
	 * @param featureName The name of attribute.
	 * @return The value of attribute.
	 */
	public Object refGetValue(String featureName) {
		
		assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		
		// Same lookup as in refSetValue: names outside the map fail with InvalidCallException
		// before any getter runs.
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
				// Returns the parts of the qualified name encoded into one string, the inverse of
				// the decoding in refSetValue.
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
	 * Invoke an operation on the object identified by the operation name.
	 * This class has no operations, so nothing is invoked.
	 * 
	 * @param requestedOperation Identifies the operation to invoke.
	 * @param args The list of arguments for the operation to perform.
	 * @return Always null.
	 * @exception RefException General error
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation,
			java.util.List args)
			throws RefException {
	
	
		// The connection check is the only effect; the operation name and the arguments are not
		// read, and the result is null.
		assertConnectionOpen("refInvokeOperation(...)");
	
		return null;
	}

	@Override
	public void ___copy(IMMRInstance p) {
		super.___copy(p);
		if (p instanceof  com.sap.ip.bi.whm.DataBaseConnectSystem ) {
			
		}

	}

	/**
	 * Return Enum value
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String typeName, String name) {
		// Returns null for every type name and literal name; no enum lookup is made.
		RefEnum p = null;
		return p;
	}

	/**
	 * Return Struct value
	 * @exception TypeMismatchException - when the type of args does not match the specification
	 */
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List args) throws TypeMismatchException {
		// Returns null for every struct name; args is not inspected, so no TypeMismatchException
		// arises here.
		RefStruct p = null;
		return p;
	}
	
	/**
	 * Arguments for constructors of subclasses may contain proprietary defaults for null values.
	 * This operation replaces them.
	 * */
	protected List correctConstructorArgs(List args) {
		// A null list stays null, which ___createInstance treats as a request for an object with
		// no values.
		if (args == null) {
			return null;
		}
		// Copies at most nineteen elements in order into a new list and leaves args unchanged. A
		// shorter list yields an equally short copy, and elements past the nineteenth are dropped.
		// Example: a list of 3 gives a copy of 3, and a list of 25 gives its first 19.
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
			
		// The fifth slot is the generated flag; null becomes false, so the unboxing in
		// ___createInstance receives a Boolean.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				o = new Boolean(false);
			}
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
			
		// The seventeenth slot is the name; it is copied as it is, null included.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				o = null;
			}
			list.add(o);
		}
			
		if (i.hasNext()) {
			list.add(i.next());
		}
			
					
		// The nineteenth slot is the isAbstract flag; null becomes false, as with the generated
		// flag.
		if (i.hasNext()) {
			Object o = i.next();
			if (o == null) {
				o = new Boolean(false);
			}
			list.add(o);
		}
							
		return list;
	}	
			
}
