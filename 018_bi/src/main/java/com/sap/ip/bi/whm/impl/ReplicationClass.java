package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefObject;

/**
 * Class proxy for Replication. It is neither singleton nor abstract, so each create call returns a
 * new, separately registered instance.
 */
public class ReplicationClass extends RefClass implements java.io.Serializable, IMMRInstance, IRefClass,
		com.sap.ip.bi.whm.ReplicationClass {
	/** Constant mainly used for serialization.
	 */
	static final long serialVersionUID = -360450772L;
	/** Constructor of ReplicationClass.
	 */
	public ReplicationClass() {
		// Only the fixed type identity is set here. This constructor gets no repository, so
		// instances it makes are bound to whatever repository the superclass default gives.
		___init();
	}
	/** Constructor of ReplicationClass.
	 * @param repository Repository interface.
	 */
	public ReplicationClass(IRepository repository) {
		super(repository);
		___init();
	}
	/**Creator for the instances of the class type Replication.
	* @return the corresponding reference object.
	*/
	public com.sap.ip.bi.whm.Replication createReplication() {
		// Check if the Reference Connection is OPEN.
		assertConnectionOpen("createReplication");
		// Check the singleton constraint of this class.
		___checkSingleton();
		// Creating the new instance of class Replication.
		RefObject ro;
		// The instance shares this proxy's repository, and it is registered there before the
		// caller sees it.
		ro = new Replication(get___Repository());
		// Register the new object in the repository.
		___addToRepository(ro);

		return (com.sap.ip.bi.whm.Replication) ro;
	}
	/**Creator for the instances of the class type Replication with all attribute values.
	* @return the corresponding reference object.
	*/
	public com.sap.ip.bi.whm.Replication createReplication(String textShort, String textLong,
			com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease,
			String contentTimeStamp, String componentBct, String lastChangeAt,
			com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion,
			String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin,
			String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		// Check the singleton constraint of this class.
		___checkSingleton();
		// Creating the new instance of class Replication.
		RefObject ro;
		// Arguments go to the Replication constructor in declaration order, so swapping two String
		// parameters compiles but silently exchanges the attributes.
		ro = new Replication(get___Repository(), textShort, textLong, tlogo, originalLanguage, generated,
				contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon,
				queryElementType, techname, origin, name, visibility, isAbstract);

		// Register the new object in the repository.
		___addToRepository(ro);
		return (com.sap.ip.bi.whm.Replication) ro;
	}
	/** Tells if this class is a isSingleton.
	 * @return true if class is a isSingleton, false otherwise.
	 */
	protected boolean isSingleton() {
		// Returning false makes ___checkSingleton let any number of instances be created.
		return false;
	}
	/** Tells if this class is a abstract.
	 * @return true if class is a abstract, false otherwise.
	 */
	protected boolean isAbstract() {
		return false;
	}
	/** Creates an instance either without arguments or from the 19 attribute values given in args.
	 * @param args The constructor parameters, or null or empty for a default instance.
	 * @return the new Replication object.
	 */
	protected RefObject ___createInstance(java.util.List args) {
		// Check if the Reference Connection is OPEN.
		assertConnectionOpen("___createInstance(...)");
		// Check the singleton constraint of this class.
		___checkSingleton();
		// A null or empty list yields a default instance through the no-argument creator.
		if (args == null || args.size() < 1) {
			return createReplication();
		} else {
			// Any count other than 0 or 19 is rejected with no type detail. A list of 18 or 20
			// fails here, even if every element is well typed.
			if (args.size() > 0 && args.size() != 19) {
				throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
			}
			// First pass: each position is checked before any cast, so a wrong type raises
			// TypeMismatchException rather than ClassCastException. A null passes at every
			// position.
			Iterator iter = args.iterator();
			Object arg = null;
			//Checking the given arguments of the create with arguments 
			//to fit with the attribute types of type Replication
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
				// Position 5 (generated) must be a Boolean or null.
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
					throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectStatusKind.class, null,
							null);
				}
			
				arg = iter.next();
				if (arg != null && !(arg instanceof com.sap.ip.bi.core.ObjectVersionKind)) {
					throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.core.ObjectVersionKind.class, null,
							null);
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
					throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,
							null, null);
				}
			
				arg = iter.next();
				if (arg != null && !(arg instanceof java.lang.Boolean)) {
					throw new javax.jmi.reflect.TypeMismatchException(java.lang.Boolean.class, null, null);
				}
			

			// Second pass with a fresh iterator. The 19 positions must follow the order of the
			// full createReplication signature.
			iter = args.iterator();
			//Assign the values of the constructor parameters to the Variables.
			String textShort_ = (String) iter.next();
			String textLong_ = (String) iter.next();
			com.sap.ip.bi.core.TlogoKind tlogo_ = (com.sap.ip.bi.core.TlogoKind) iter.next();
			String originalLanguage_ = (String) iter.next();
			// A null here passed the check but throws NullPointerException on unboxing.
			// correctConstructorArgs maps a null at this position to false.
			boolean generated_ = (Boolean) iter.next();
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
			org.omg.cwm.objectmodel.core.VisibilityKind visibility_ = (org.omg.cwm.objectmodel.core.VisibilityKind) iter
					.next();
			// Same unboxing rule as position 5. A null isAbstract fails unless it was first
			// replaced by correctConstructorArgs.
			boolean isAbstract_ = (Boolean) iter.next();
			// Creating the new instance of class Replication.
			return createReplication(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_,
					contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_,
					queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
		}
	}
	private void ___init() {
		// The meta object id is fixed per type and must not change. Qualified names are kept as
		// separate parts, e.g. {"bi", "whm", "Replication"}.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "whm", "Replication"};
		___mofIdMetaObject = "E209D2AF-BE06-1C35-5844-25272D42";
		___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};

	}
	/**
	 * @return IMMRInstance as clone of IMMRInstance.
	 */
	public IMMRInstance ___clone() {
		// The clone gets the same repository and the same MMR id, so it stands for the same
		// object, not a new one.
		IMMRInstance mmri = new ReplicationClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	/**
	 * @return always <code>true</code>.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	/** Ignored; the meta object id of this class proxy is fixed.
	 * @param mofIdMetaObject Not of concern.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	/**
	 * This map is shared by all instances and built on first use. Keys are feature names, and
	 * values are the feature constants below.
	 */
	private static transient Map ___mapFeatureId = null;
	//Declaration of the constants.
	public static final int ___FeatureID____description = 0; //___description
	public static final int ___FeatureID____qualifiedNameOfType = 1; //___qualifiedNameOfType
	public static final int ___FeatureID____deployUnit = 2; //___deployUnit

	/** Initializing Map with feature constant values used for generic refXXX operations.
	*/
	public void initFeatureConstants() {
		// The map is built only once. Later calls leave it unchanged.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	/**
	* Sets the  value of the feature <code>featureName</code> to the value given by <code>value</code>.
	* <p>featureName:</p>
	*  <ul>
	*    <li>___description: String.</li> 
	*    <li>___qualifiedNameOfType: String, encoded qualified name.</li> 
	*    <li>___deployUnit: String.</li> 
	*  </ul>. 
	* @param featureName a <String> to specify the feature. 
	* @param value the new value to set. Must be typed according to
	* the specified feature.
	* @exception javax.jmi.reflect.InvalidNameException if the feature name is null.
	* @exception javax.jmi.reflect.InvalidCallException if the feature is not known.
	*/
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {

		assertConnectionOpen("refSetValue(...)");
		// A null name is a naming error. An unknown name is a call error, thrown below.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		// The map must exist before the lookup, since it starts out null.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		//If no feature can be retrieved, the Exception javax.jmi.reflect.InvalidCallException is thrown. 
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID____description : {
				set___Description((java.lang.String) value);
				break;
			}
			case ___FeatureID____qualifiedNameOfType : {
				// The value arrives as one encoded String and is stored as a String[] of name
				// parts. refGetValue encodes it back. A non-String value throws
				// ClassCastException.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
				break;
			}
			case ___FeatureID____deployUnit : {
				set___DeployUnit((java.lang.String) value);
				break;
			}

			default : {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
		}
	}
	/**
	* Returns the value of the feature <code>featureName</code>.
	* <p>featureName:</p>
	*  <ul>
	*    <li>___description: String.</li> 
	*    <li>___qualifiedNameOfType: String, encoded qualified name.</li> 
	*    <li>___deployUnit: String.</li> 
	* </ul>. 
	* @param featureName a <String> to specify the feature. 
	* @return the attribute value according to the specified feature. 
	* @exception javax.jmi.reflect.InvalidCallException if the feature is not known.
	* @exception javax.jmi.reflect.InvalidNameException if the feature name is null.
	*/
	public Object refGetValue(java.lang.String featureName) {

		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID____description : {
				oReturn = get___Description();
				break;
			}
			case ___FeatureID____qualifiedNameOfType : {
				// This returns the encoded form, so the result can be passed back to refSetValue
				// unchanged.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}
			case ___FeatureID____deployUnit : {
				oReturn = get___DeployUnit();
				break;
			}
			default : {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
	}
	/**
	* This class proxy defines no operations; the call always returns null.
	*  @param requestedOperation a <String> to specify the requested operation.
	*  @param args the arguments of the operation.
	*  @return always null.
	*/
	public Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
			throws javax.jmi.reflect.RefException {

		// The connection is checked even though no operation exists, so a closed connection still
		// fails here.
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;
		return oReturn;
	}
	public void ___copy(IMMRInstance o) {
		// All copied state comes from the superclass. This class proxy adds no fields of its own.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.Replication) {
		}
	}
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		// No enums are defined on this class proxy, so every name yields null.
		javax.jmi.reflect.RefEnum re = null;
		return re;

	}
	public javax.jmi.reflect.RefStruct refCreateStruct(String structName, List params)
			throws javax.jmi.reflect.TypeMismatchException {
		// No structs are defined on this class proxy, so every name yields null.
		javax.jmi.reflect.RefStruct rs = null;
		return rs;
	}
	/**
	 * Copies at most the first 19 elements in order, and drops any beyond that. A null list stays
	 * null, and a shorter list stays shorter. Example: 19 all-null elements give 19 elements with
	 * false at positions 5 and 19, and null everywhere else.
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
			// Position 5 (generated): null becomes false, so unboxing in ___createInstance cannot
			// fail.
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

		// Position 17 (name): null stays null, the same as a plain copy.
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

		if (i.hasNext()) {
			// Position 19 (isAbstract): null becomes false, as for position 5.
			Object o = i.next();
			if (o == null) {
				list.add(new Boolean(false));
			} else {
				list.add(o);
			}
		}

		return list;
	}
protected void ___getFieldsTransient(Set transientFields) {
super.___getFieldsTransient(transientFields);
		// These names are added to the set the superclass fills, not put in its place.
		transientFields.add("sourceSystem");
		transientFields.add("dataSources");

	}
}
