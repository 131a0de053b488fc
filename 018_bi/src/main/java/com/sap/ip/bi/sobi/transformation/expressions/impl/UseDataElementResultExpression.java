/*
 * Represents one expression element held in a metadata repository, with four attributes (body,
 * language, type, objectName) kept in fields and a link to a logging Entry kept in the
 * repository's associations container instead. The typed setters check the connection and ignore
 * writes while the object is read-only; otherwise they mark the state changed and record the
 * attribute name. The reflective refSetValue and refGetValue path maps a feature name to an
 * integer id through a lazily built static map and reaches the same fields. When type is itself a
 * repository instance it is treated as owned: it gets this object as its composite and follows
 * repository changes and transient clears. Copying, cloning and the attribute-value map all read
 * through the getters.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

public class UseDataElementResultExpression extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression {

	static final long serialVersionUID = -1994146624;

	public UseDataElementResultExpression() {
		super();
		// ___init runs after super in every constructor, so each instance carries its qualified
		// type name and meta-object id whichever constructor built it.
		___init();
	}

	public UseDataElementResultExpression(final com.sap.ip.mmr.IRepository repository) {
		super( repository);
		___init();
	}

	public String getBody() {
		assertConnectionOpen("___createInstance(...)");
		return __body;
	}

	/**
	 * A read-only instance keeps its old value without an exception or state change; otherwise the
	 * state becomes changed and "body" is added to the changed-attribute names.
	 */
	public void setBody(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__body = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("body");

	}

	/**
	 * Starts null; written by setBody, the full constructor, refSetValue and ___copy.
	 */
	protected String __body = null;

	public String getLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __language;
	}

	public void setLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__language = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("language");

	}

	protected String __language = null;

	public com.sap.ip.bi.core.TlogoKind getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}

	public void setType(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__type = (newValue);
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");

	}

	protected com.sap.ip.bi.core.TlogoKind __type;

	/**
	 * String form of type for callers that handle text: null when unset, otherwise the TlogoKind's
	 * toString; unlike getType it makes no connection check.
	 */
	public String get__type() {
		if (__type == null) {
			return null;
		}

		return __type.toString();
	}
	/**
	 * Converts text back through TlogoKindEnum.forName and assigns it directly, with no read-only
	 * check and no change tracking.
	 */
	public void set__type(String value) {

		__type = (com.sap.ip.bi.core.TlogoKindEnum.forName(value));
	}

	public String getObjectName() {
		assertConnectionOpen("___createInstance(...)");
		return __objectName;
	}

	public void setObjectName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectName = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectName");

	}

	protected String __objectName = null;

	/**
	 * The link is found by querying the repository's associations container with this object as
	 * the first end; only the first result is returned, and null when the list is null or empty.
	 */
	public com.sap.ip.bi.sobi.transformation.logging.Entry getMessage() {
		assertConnectionOpen("getMessage");
		java.util.List resultList = get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8", this);
		com.sap.ip.bi.sobi.transformation.logging.Entry result = null;
		if (resultList != null && resultList.size() > 0) {
			result = (com.sap.ip.bi.sobi.transformation.logging.Entry)resultList.iterator().next();
		}
		return result;
	}

	/**
	 * Adds a link in the associations container rather than storing a field; unlike the attribute
	 * setters it leaves the state flag and changed-attribute names untouched.
	 */
	public void setMessage(com.sap.ip.bi.sobi.transformation.logging.Entry newValue) {
		assertConnectionOpen("setMessage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8", newValue, this);
	}

	public org.omg.cwm.objectmodel.core.ModelElement lookupReuse(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask task, org.omg.cwm.objectmodel.core.Namespace log, java.util.List liType, com.sap.ip.bi.sobi.modelfactory.runtime.Context context) {
		assertConnectionOpen("lookupReuse");
         return null;
	}

	/**
	 * Fields are assigned directly, so a freshly built object has no changed state or
	 * changed-attribute names; an IMMRInstance type is made a child of this object.
	 */
	public UseDataElementResultExpression(final com.sap.ip.mmr.IRepository repository,
 final String body,
 final String language,
 final com.sap.ip.bi.core.TlogoKind type,
 final String objectName) {
		super( repository);
		___init();
		__body = body;
		__language = language;
		__type = type;
		if (type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) type).set___ImmediateComposite(this);
		}
		__objectName = objectName;

	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {  "Sobi",   "Transformation",   "Expressions",   "UseDataElementResultExpression"  };
		___mofIdMetaObject = "9643200E-B20F-487F-0821-BDD6969F";
		___qualifiedNameImmediatePackage = new String[] {   "Sobi",   "Transformation",   "Expressions"  };
	}

	/**
	 * The copy lives in the same repository and keeps the same MMR id; ___copy then fills the four
	 * attributes, while the message link stays in the associations container and is not
	 * duplicated.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance newInstance = new UseDataElementResultExpression( get___Repository());
		newInstance.setMmrId( this.getMmrId());
		newInstance.___copy( this);
		return newInstance;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mof_id) {
	}

	/**
	 * Shared by every instance and built on first use by initFeatureConstants; its values are the
	 * switch labels used in refSetValue and refGetValue.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	public final static int ___FeatureID_body = 0;
	public final static int ___FeatureID_language = 1;
	public final static int ___FeatureID_type = 2;
	public final static int ___FeatureID_objectName = 3;
	public final static int ___FeatureID_message = 4;
	public final static int ___FeatureID____description = 5;
	public final static int ___FeatureID____qualifiedNameOfType = 6;
	public final static int ___FeatureID____deployUnit = 7;

	public void initFeatureConstants() { if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("body", new Integer(___FeatureID_body));
			___mapFeatureId.put("language", new Integer(___FeatureID_language));
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("objectName", new Integer(___FeatureID_objectName));
			___mapFeatureId.put("message", new Integer(___FeatureID_message));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Reflective write: a null name gives InvalidNameException and an unknown name gives
	 * InvalidCallException; for example "language" maps to 1 and sets __language. Attribute cases
	 * mark the state changed but skip the read-only check and the changed-attribute names.
	 */
	public void refSetValue(String featureName, Object value) {

		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			case ___FeatureID_body: {
				getBody();
				__body = (String) value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_language: {
				getLanguage();
				__language = (String) value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_type: {
				getType();
				__type = (com.sap.ip.bi.core.TlogoKind) value;
				// Same ownership rule as the full constructor: a repository-instance type gets
				// this object as its composite.
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_objectName: {
				getObjectName();
				__objectName = (String) value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_message: {
				// Delegates to setMessage, so the read-only check applies to the link.
				setMessage((com.sap.ip.bi.sobi.transformation.logging.Entry)value);
				break;
			}
			case ___FeatureID____description: {
				set___Description((String)value);
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				// The qualified name arrives as one encoded string and is decoded into its name
				// parts before storing.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			}
			case ___FeatureID____deployUnit: {
				set___DeployUnit((String)value);
				break;
			}
			default: {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
	}

	}

	/**
	 * Reflective read using the same name-to-id map; the qualified name is returned encoded as one
	 * string, the counterpart of the decoding in refSetValue.
	 */
	public Object refGetValue(String featureName) {

		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID_body: {
				oReturn=getBody();
				break;
			}
			case ___FeatureID_language: {
				oReturn=getLanguage();
				break;
			}
			case ___FeatureID_type: {
				oReturn=getType();
				break;
			}
			case ___FeatureID_objectName: {
				oReturn=getObjectName();
				break;
			}
			case ___FeatureID_message: {
				oReturn=getMessage();
				break;
			}
			case ___FeatureID____description: {
				oReturn=get___Description();
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
				oReturn=com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}
			case ___FeatureID____deployUnit: {
				oReturn=get___DeployUnit();
				break;
			}
			default: {
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
	}

	public Object refInvokeOperation(String get___operation, java.util.List arguments) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object result = null;
		return result;
	}

	/**
	 * After the inherited copy, the four attributes are read through the source's getters when it
	 * implements the expression interface; the type object is then shared by reference, not
	 * duplicated.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance instance) {
		super.___copy(instance);
		if(instance instanceof com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression) {
			__body = ((com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression)instance).getBody();
			__language = ((com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression)instance).getLanguage();
			__type = ((com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression)instance).getType();
			__objectName = ((com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression)instance).getObjectName();
		}
	}

	/**
	 * The repository's delete-running flag is set for the whole deletion. The list holds only this
	 * object, so the loop removes this object's links without recursing into it; the metaclass
	 * then deletes the instance and the flag is cleared.
	 */
	public void refDelete() {
		com.sap.ip.mmr.Repository repos = (com.sap.ip.mmr.Repository)get___Repository();
		repos.setRefDeleteRunning( true);
		java.util.List composedObjects = new java.util.ArrayList();
		java.util.Iterator childrenIterator = null;
		javax.jmi.reflect.RefObject refChild = null;
		composedObjects.add( this);
		// delete the collected objects first, then this object itself
		childrenIterator = composedObjects.iterator();
		while ( childrenIterator.hasNext()) {
			refChild = (javax.jmi.reflect.RefObject)childrenIterator.next();
			if (refChild != null) {
				// this object is deleted below, not here
				if ( !refChild.equals(this)) {
					refChild.refDelete();
				}
				// delete associations of the object
				get___Repository().removeAllLinks(refChild);
			}
		}
		// delete this object itself
		javax.jmi.reflect.RefClass metaclass = this.refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)metaclass).deleteInstance(this);
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
	}

	public java.util.Map get___AllTextsLanguageDependent() {

		java.util.Map allTexts = new java.util.HashMap();

		// Only the description texts are language-dependent; the four attributes are not included.
		allTexts.put( "___description", get___Descriptions());

		return allTexts;
	}

	/**
	 * Keeps an owned type in the same repository as this object.
	 */
	public void set___Repository( final com.sap.ip.mmr.IRepository value) {
		super.set___Repository(value);
		if ( __type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)__type).set___Repository(value);
		}
	}

	/**
	 * Clears the owned type's transient attributes together with this object's own.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if ( __type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)__type).clearTransientAttributes();
		}
	}

	/**
	 * Holds the four attribute values by name; the message link is not part of the map.
	 */
	public java.util.Map get___AttributesValues(){
		java.util.Map map = new java.util.HashMap();
		map.put("body", getBody());
		map.put("language", getLanguage());
		map.put("type", getType());
		map.put("objectName", getObjectName());
		return map;
	}

	/**
	 * Adds the names message, type and lookupReuse to the caller's set after the inherited
	 * entries.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		super.___getFieldsTransient(transientFields);
			transientFields.add("message");
			transientFields.add("type");
			transientFields.add("lookupReuse");

  }

}
