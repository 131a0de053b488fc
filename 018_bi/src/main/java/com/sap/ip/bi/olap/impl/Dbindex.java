package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefClass;

/**
 * Repository-backed DBIndex object with the attributes ID and isunique and the InfoObjects
 * association. Every accessor requires an open connection.
 */
public class Dbindex extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.olap.Dbindex {

	static final long serialVersionUID = -1168256268L;

	public Dbindex() {
		___init();
	}

	public Dbindex(IRepository __repository) {
		super(__repository);
		___init();
	}

	protected String __id = null;

	public String getId() {
		assertConnectionOpen("___createInstance(...)");
		return __id;
	}

	public void setId(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// read-only objects are left unchanged
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__id = newValue;
		// Setting the same value again still marks the object changed.
		set___State(StateEnum.STATE_CHANGED);
		// observer
		add___AttributeNamesChanged("ID");

	}

	protected Boolean __isunique = null;

	public Boolean isunique() {
		assertConnectionOpen("___createInstance(...)");
		return __isunique;
	}

	public void setUnique(Boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		// read-only objects are left unchanged
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__isunique = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// observer
		add___AttributeNamesChanged("isunique");

	}

	public Collection getInfoObjects() {
		assertConnectionOpen("getInfoObjects");
		List dereferenced;
		// The association is looked up in the repository on every call and is not held in a field.
		// This is why "infoObjects" is reported as transient below.
		dereferenced = get___Repository().getAssociationsContainer().querySecondEnd("82B17F6BF9A6E17595F44D9B853704D2", this);
		// read-only objects only hand out an unmodifiable view
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(dereferenced);
		return dereferenced;
	}

	/**
	 * Values are assigned directly, so the new object is not marked changed and no attribute names
	 * are recorded.
	 */
	public Dbindex(IRepository __repository, String id, Boolean isunique) {
		super(__repository);
		___init();
		__id = id;
		__isunique = isunique;
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "olap", "DBIndex"};
		___mofIdMetaObject = "298119480E15E777C0D98EB61A5BB1F6";
		___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	}

	/**
	 * Clones the current impl object.
	 * 
	 * @return the cloned object
	 */
	public IMMRInstance ___clone() {

		IMMRInstance cloned = new Dbindex(get___Repository());
		cloned.setMmrId(getMmrId());
		// The clone gets the same MMR id as this object, then copies its state. The copy reads
		// through getters, so the connection must be open.
		cloned.___copy(this);
		return cloned;
	}

	/**
	 * Is called by the generated code to determine whether a constraint violation should throw an exception or not
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignored; the meta object id is fixed in ___init()
	 */
	public void set___MofIdMetaObject(String mofId) {
		;
	}

	/**
	 * Map containing all features and their ID
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID_id = 0;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID_isunique = 1;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID_infoObjects = 2;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID____description = 3;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID____qualifiedNameOfType = 4;

	/**
	 * For JMI generic access, generated unique integer ID for every feature
	 */
	public static final int ___FeatureID____deployUnit = 5;

	public void initFeatureConstants() {
		// The map is static and filled once, on first use, for all instances.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("ID", new Integer(___FeatureID_id));
			___mapFeatureId.put("isunique", new Integer(___FeatureID_isunique));
			___mapFeatureId.put("InfoObjects", new Integer(___FeatureID_infoObjects));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Set the given value as value of the feature with the given name
	 * 
	 * @param featureName name of the feature to set
	 * @param value value to set
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// determine the ID of the feature
		initFeatureConstants();
		// Keys are case-sensitive and must match the map exactly, for example "ID" and
		// "InfoObjects", not "id" or "infoObjects".
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		// InfoObjects (id 2) has no case here, so it falls to default and throws. It can only be
		// read.
		switch (featureId.intValue()) {
			case ___FeatureID_id :
				// The result is discarded; the call only repeats the connection check. Unlike
				// setId, this branch does not skip read-only objects and does not record "ID" as a
				// changed attribute.
				getId();
				// Null is accepted. Any non-String value fails the cast with a ClassCastException.
				__id = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isunique :
				isunique();
				// Same rules as the ID branch: the cast rejects non-Boolean values and the
				// read-only state is not checked.
				__isunique = (Boolean) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID____description :
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType :
				// The qualified name is stored as a name array but exchanged as one encoded
				// string. Set decodes it and get encodes it.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Get the value of the feature with the given name
	 * 
	 * @param featureName name of the feature to get
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// determine the ID of the feature
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID_id :
				oReturn = getId();
				break;
			case ___FeatureID_isunique :
				oReturn = isunique();
				break;
			case ___FeatureID_infoObjects :
				oReturn = getInfoObjects();
				break;
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Invoke an operation
	 * 
	 * @param requestedOperationName name of the operation to invoke
	 * @param args list of arguments for the operation
	 */
	public Object refInvokeOperation(String requestedOperationName, List args) throws javax.jmi.reflect.RefException {
		// There are no operations, so any name returns null once the connection check passes.
		assertConnectionOpen("refInvokeOperation(...)");
		Object returnValue = null;
		return returnValue;
	}

	public void ___copy(IMMRInstance value) {
		super.___copy(value);
		// A source that is not a Dbindex only has its superclass state copied.
		if (value instanceof com.sap.ip.bi.olap.Dbindex) {
			this.__id = ((com.sap.ip.bi.olap.Dbindex) value).getId();
			this.__isunique = ((com.sap.ip.bi.olap.Dbindex) value).isunique();
		}
	}

	public void refDelete() {
		// set flag in repository that deleting is running
		((Repository) get___Repository()).setRefDeleteRunning(true);
		List deleteList = new java.util.ArrayList();

		// delete all other elements in the list and remove the links of every element
		Iterator iter = null;
		javax.jmi.reflect.RefObject object = null;

		// The list only ever holds this object. The loop therefore never takes the plain-delete
		// branch and only removes this object's links before the class proxy deletes it.
		deleteList.add(this);
		iter = deleteList.iterator();

		while (iter.hasNext()) {
			object = (javax.jmi.reflect.RefObject) iter.next();
			if (object != null) {
				//this is not self - do plain delete
				if (object.equals(this) == false) {

					object.refDelete();
				}
				// remove all links of the element
				get___Repository().removeAllLinks(object);
			}
		}
		// now delete remaining element itself (which is this)
		RefClass refClass = refClass();
		((IRefClass)refClass).deleteInstance(this);
		((Repository) get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Typed accessors to read all translated texts
	 * 
	 * @return Map (key, value) of all translated texts
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		// Only the description has language-dependent texts.
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}

	/**
	 * Set the current repository
	 * 
	 * @param repository the new current repository
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {

		super.set___Repository(repository);

	}

	public void clearTransientAttributes() {
		super.clearTransientAttributes();
	}

	/**
	 * Typed accessors to read all attributes of the current impl instance (does not contain lists of
	 * association).
	 * 
	 * @return Map (key, value) of all attributes of the current impl instance (does not contain lists of association)
	 */
	public java.util.Map get___AttributesValues() {
		// Holds plain attributes only. The InfoObjects association is not included.
		java.util.Map map = new java.util.HashMap();
		map.put("ID", getId());
		map.put("isunique", isunique());
		return map;
	}

	protected void ___getFieldsTransient(java.util.Set listFields) {
		super.___getFieldsTransient(listFields);
		listFields.add("infoObjects");
	}

}
