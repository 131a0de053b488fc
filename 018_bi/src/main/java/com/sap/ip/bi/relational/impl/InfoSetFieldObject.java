/*
 * Holds one field of an info set as a repository-backed metadata object. Ten plain attributes live
 * in fields, while client dependencies, constraints, importers and the namespace are links kept in
 * the repository's associations container and looked up by a fixed association id. Each typed
 * setter checks the connection, does nothing in read-only state, and otherwise stores the value,
 * marks the object changed and records the attribute name. refSetValue and refGetValue reach the
 * same features by name through a static name-to-id map that initFeatureConstants fills lazily.
 * Visibility and type values that are MMR instances are treated as composites of this object,
 * following it on repository changes and transient clearing.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.bi.relational.InfoSetTableObjectTypeEnum;
import com.sap.ip.mmr.mof14.generic.IRefClass;

import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class InfoSetFieldObject extends
		com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable,
		com.sap.ip.mmr.IMMRInstance,
		com.sap.ip.bi.relational.InfoSetFieldObject {
	static final long serialVersionUID = -823334011;

	/**
	 * Default constructor.
	 * 
	 * Constructs an object which is not associated with any repository.
	 */
	public InfoSetFieldObject() {
		super();
		// ___init sets the metatype identity fields, so each constructor must call it right after
		// super.
		___init();
	};

	/**
	 * Constructs with specified repository.
	 * 
	 * @param repository
	 *            the repository of the object
	 */
	public InfoSetFieldObject(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	};

	// attribute name

	protected String __name = null;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getName
	 */
	public String getName() {
		// Reads go through the same connection check as writes, even though the value is held in
		// this object's own field.
		assertConnectionOpen("___createInstance(...)");
		return this.__name;
	}

	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// In read-only state the write is dropped silently: the field keeps its old value, and
		// there is no exception, no state change and no changed-name record.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__name = newValue;
		// The recorded name matches the key used for this attribute in the feature map and in
		// get___AttributesValues; each setter records its own attribute name the same way.
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	};

	/**
	 * Hands the name to the base class's metamodel-specific hook without the connection check that
	 * getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return this.__name;
	}

	// attribute visibility

	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getVisibility
	 */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return this.__visibility;
	}

	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__visibility = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	};

	/**
	 * Returns the visibility in its string form, or null if none is set.
	 */
	public String get__visibility() {
		// An unset visibility stays null instead of being turned into a string.
		if (this.__visibility == null) {
			return null;
		}
		return ((Object) this.__visibility).toString();
	}

	/**
	 * Sets the visibility from its string form.
	 */
	public void set__visibility(String value) {
		// Writes the field directly from VisibilityKindEnum.forName, with no connection check, no
		// read-only check and no change marking, unlike setVisibility.
		this.__visibility = VisibilityKindEnum.forName(value);
	}

	// attribute aliasname

	protected String __aliasName = null;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getAliasName
	 */
	public String getAliasName() {
		assertConnectionOpen("___createInstance(...)");
		return this.__aliasName;
	}

	public void setAliasName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__aliasName = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("aliasName");
	};

	// attribute type

	protected com.sap.ip.bi.relational.InfoSetTableObjectType __type;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getType
	 */
	public com.sap.ip.bi.relational.InfoSetTableObjectType getType() {
		assertConnectionOpen("___createInstance(...)");
		return this.__type;
	}

	public void setType(com.sap.ip.bi.relational.InfoSetTableObjectType newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__type = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");
	};

	/**
	 * Returns the type in its string form, or null if none is set.
	 */
	public String get__type() {
		// Same null handling as get__visibility: an unset type gives null, not a string.
		if (this.__type == null) {
			return null;
		}
		return ((Object) this.__type).toString();
	}

	/**
	 * Sets the type from its string form.
	 */
	public void set__type(String value) {
		// Like set__visibility, this bypasses the connection, read-only and change-marking steps
		// of setType.
		this.__type = InfoSetTableObjectTypeEnum.forName(value);
	}

	// attribute referencealiasname

	protected String __referenceAliasName = null;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getReferenceAliasName
	 */
	public String getReferenceAliasName() {
		assertConnectionOpen("___createInstance(...)");
		return this.__referenceAliasName;
	}

	public void setReferenceAliasName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__referenceAliasName = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("referenceAliasName");
	};

	// attribute key

	protected boolean __key = false;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#isKey
	 */
	public boolean isKey() {
		// The three flags default to false until set by a setter, the full constructor,
		// refSetValue or ___copy.
		assertConnectionOpen("___createInstance(...)");
		return this.__key;
	}

	public void setKey(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__key = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("key");
	};

	// attribute bexenabled

	protected boolean __bexEnabled = false;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#isBexEnabled
	 */
	public boolean isBexEnabled() {
		assertConnectionOpen("___createInstance(...)");
		return this.__bexEnabled;
	}

	public void setBexEnabled(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__bexEnabled = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("bexEnabled");
	};

	// attribute additionalfield

	protected boolean __additionalField = false;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#isAdditionalField
	 */
	public boolean isAdditionalField() {
		assertConnectionOpen("___createInstance(...)");
		return this.__additionalField;
	}

	public void setAdditionalField(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__additionalField = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("additionalField");
	};

	// attribute textlong

	protected String __textLong = null;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getTextLong
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		return this.__textLong;
	}

	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__textLong = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("textLong");
	};

	// attribute internalinfoobjectname

	protected String __internalInfoObjectName = null;

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getInternalInfoObjectName
	 */
	public String getInternalInfoObjectName() {
		assertConnectionOpen("___createInstance(...)");
		return this.__internalInfoObjectName;
	}

	public void setInternalInfoObjectName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		this.__internalInfoObjectName = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("internalInfoObjectName");
	};

	// association clientdependency

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getClientDependency
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// The associations container returns the objects linked at the first end of the
		// association named by the fixed id; each association getter passes its own id.
		java.util.List result = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"3324DF486388EE7CF6FA6E67255CC16F", this);
		// Read-only objects get the result wrapped in an UnmodifiableList; in any other state the
		// list from the container is returned unwrapped.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(
					result);
		}
		return result;
	}

	// association constraint

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getConstraint
	 */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		java.util.List result = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"E4CA6937DCEC88F89772945D6B256E1F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(
					result);
		}
		return result;
	}

	// association importer

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getImporter
	 */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		java.util.List result = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(
					result);
		}
		return result;
	}

	// association namespace

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#getNamespace
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// Uses the same container query as the multi-valued associations, but the namespace is
		// single-valued.
		java.util.List result = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		// Only the first linked object is returned; a null or empty result gives null, and a list
		// with two namespaces would still yield just the first.
		if (result != null && result.size() > 0) {
			o = result.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	/**
	 * @see com.sap.ip.bi.relational.InfoSetFieldObject#setNamespace
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY
				.equals(get___State())) {
			return;
		}
		// The namespace is kept as a link from this object to newValue, not in a field, so
		// getNamespace reads it back through the same association id.
		get___Repository()
				.getAssociationsContainer().refAddLink(
						"4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * <p>
	 * Constructs with specified repository and attribute values.
	 * </p>
	 * 
	 */
	public InfoSetFieldObject(com.sap.ip.mmr.IRepository repository,
			String name,
			org.omg.cwm.objectmodel.core.VisibilityKind visibility,
			String aliasName,
			com.sap.ip.bi.relational.InfoSetTableObjectType type,
			String referenceAliasName, boolean key, boolean bexEnabled,
			boolean additionalField, String textLong, String internalInfoObjectName) {
		// Values go straight into the fields: no connection check, no read-only check and no
		// change marking happen while constructing.
		super(repository);
		___init();
		this.__name = name;
		this.__visibility = visibility;
		// A visibility or type that is itself an MMR instance is told this object is its immediate
		// composite; plain values are stored as they are.
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) visibility)
					.set___ImmediateComposite(this);
		}
		this.__aliasName = aliasName;
		this.__type = type;
		if (type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) type).set___ImmediateComposite(this);
		}
		this.__referenceAliasName = referenceAliasName;
		this.__key = key;
		this.__bexEnabled = bexEnabled;
		this.__additionalField = additionalField;
		this.__textLong = textLong;
		this.__internalInfoObjectName = internalInfoObjectName;
	}

	private void ___init() {
		// Fixes the type's qualified name parts, its meta object id and its immediate package; the
		// empty set___MofIdMetaObject keeps the id from being replaced later.
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "bi", "relational",
				"InfoSetFieldObject" };
		this.___mofIdMetaObject = "EC3CC3CD-D705-4974-114E-CF597F7F";
		this.___qualifiedNameImmediatePackage = new String[] { "bi",
				"relational" };
	}

	/**
	 * Creates a new instance in the same repository with the same MMR id and
	 * the attribute values of this object copied over.
	 * 
	 * @return a clone of the original object
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// The clone starts empty in the same repository, takes this object's MMR id, and then
		// ___copy pulls the ten attribute values through this object's getters.
		com.sap.ip.mmr.IMMRInstance mmri = new InfoSetFieldObject(
				get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	// the meta object id is fixed by ___init
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	// fields for feature constants
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue: 0 to 9 are attributes, 10 to
	 * 13 associations, and 14 to 16 base-class properties with three-underscore names.
	 */
	public final static int ___FeatureID_name = 0;
	public final static int ___FeatureID_visibility = 1;
	public final static int ___FeatureID_aliasName = 2;
	public final static int ___FeatureID_type = 3;
	public final static int ___FeatureID_referenceAliasName = 4;
	public final static int ___FeatureID_key = 5;
	public final static int ___FeatureID_bexEnabled = 6;
	public final static int ___FeatureID_additionalField = 7;
	public final static int ___FeatureID_textLong = 8;
	public final static int ___FeatureID_internalInfoObjectName = 9;
	public final static int ___FeatureID_clientDependency = 10;
	public final static int ___FeatureID_constraint = 11;
	public final static int ___FeatureID_importer = 12;
	public final static int ___FeatureID_namespace = 13;
	public final static int ___FeatureID____description = 14;
	public final static int ___FeatureID____qualifiedNameOfType = 15;
	public final static int ___FeatureID____deployUnit = 16;

	/**
	 * Initialize feature constants.
	 */
	public void initFeatureConstants() {
		// The map is static, so the first call from any instance fills it and every later call on
		// any instance reuses it; its keys are the exact feature names accepted by name.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("name", new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new Integer(
					___FeatureID_visibility));
			___mapFeatureId.put("aliasName", new Integer(___FeatureID_aliasName));
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("referenceAliasName", new Integer(
					___FeatureID_referenceAliasName));
			___mapFeatureId.put("key", new Integer(___FeatureID_key));
			___mapFeatureId.put("bexEnabled", new Integer(
					___FeatureID_bexEnabled));
			___mapFeatureId.put("additionalField", new Integer(
					___FeatureID_additionalField));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("internalInfoObjectName", new Integer(
					___FeatureID_internalInfoObjectName));
			___mapFeatureId.put("clientDependency", new Integer(
					___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
			___mapFeatureId.put("___description", new Integer(
					___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(
					___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(
					___FeatureID____deployUnit));
		}
	}

	/**
	 * Set an attribute or association of the object by its name.
	 */
	public void refSetValue(String refFeatureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name raises InvalidNameException, while an unknown but non-null name raises
		// InvalidCallException below.
		if (refFeatureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(refFeatureName);
		}
		initFeatureConstants();
		// For example "bexEnabled" maps to 6, so the switch runs the bexEnabled case; the lookup
		// is case-sensitive, so "bexenabled" is rejected.
		Integer id = (Integer) ___mapFeatureId.get(refFeatureName);
		if (id == null) {
			throw new javax.jmi.reflect.InvalidCallException(refFeatureName,
					null, "refSetValue()");
		}
		switch (id.intValue()) {
		case ___FeatureID_name: {
			// The getter is called only for its connection check and its result is discarded; the
			// field is then written directly, without the read-only check or changed-name record
			// that setName performs.
			getName();
			String casted = (String) value;
			__name = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_visibility: {
			getVisibility();
			org.omg.cwm.objectmodel.core.VisibilityKind casted = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
			__visibility = casted;
			// As in the full constructor, an MMR-instance visibility gets this object as its
			// immediate composite.
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value)
						.set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_aliasName: {
			getAliasName();
			String casted = (String) value;
			__aliasName = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_type: {
			getType();
			com.sap.ip.bi.relational.InfoSetTableObjectType casted = (com.sap.ip.bi.relational.InfoSetTableObjectType) value;
			__type = casted;
			// The type value gets the same composite parenting as visibility.
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value)
						.set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_referenceAliasName: {
			getReferenceAliasName();
			String casted = (String) value;
			__referenceAliasName = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_key: {
			isKey();
			// The value must be a Boolean: null fails with a NullPointerException on unboxing and
			// any other type with a ClassCastException.
			boolean casted = ((Boolean) value).booleanValue();
			__key = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_bexEnabled: {
			isBexEnabled();
			boolean casted = ((Boolean) value).booleanValue();
			__bexEnabled = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_additionalField: {
			isAdditionalField();
			boolean casted = ((Boolean) value).booleanValue();
			__additionalField = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_textLong: {
			getTextLong();
			String casted = (String) value;
			__textLong = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_internalInfoObjectName: {
			getInternalInfoObjectName();
			String casted = (String) value;
			__internalInfoObjectName = casted;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_clientDependency:
			// Multi-valued associations are extended, not replaced: every element of the given
			// collection is appended to the list returned by getClientDependency.
			getClientDependency().addAll((java.util.Collection) value);
			break;
		case ___FeatureID_constraint:
			// Same append behaviour as clientDependency, here on the constraint list.
			getConstraint().addAll((java.util.Collection) value);
			break;
		case ___FeatureID_importer:
			// Same append behaviour, here on the importer list.
			getImporter().addAll((java.util.Collection) value);
			break;
		case ___FeatureID_namespace:
			// The namespace goes through setNamespace, so here the read-only check does apply.
			setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			break;
		case ___FeatureID____description:
			set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name arrives as one string and Utilities decodes it into the name
			// parts stored by the base class.
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities
					.getUtilities().decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;
		// Every id in the map has a case, so this branch is reached only if the map gains an id
		// without one.
		default:
			throw new javax.jmi.reflect.InvalidCallException(refFeatureName,
					null, "refSetValue()");
		}
	}

	/**
	 * Get an attribute or reference value of the object by its name.
	 */
	public Object refGetValue(String refFeatureName) {
		assertConnectionOpen("refGetValue(...)");
		if (refFeatureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(refFeatureName);
		}
		// Same lazy map fill and name lookup as in refSetValue, with the same exceptions for null
		// and unknown names.
		initFeatureConstants();
		Integer id = (Integer) ___mapFeatureId.get(refFeatureName);
		if (id == null) {
			throw new javax.jmi.reflect.InvalidCallException(refFeatureName,
					null, "refGetValue()");
		}
		// Each case delegates to the public getter, so every attribute read also passes the
		// connection check.
		Object oReturn = null; // to return any result
		switch (id.intValue()) {
		case ___FeatureID_name:
			oReturn = getName();
			break;
		case ___FeatureID_visibility:
			oReturn = getVisibility();
			break;
		case ___FeatureID_aliasName:
			oReturn = getAliasName();
			break;
		case ___FeatureID_type:
			oReturn = getType();
			break;
		case ___FeatureID_referenceAliasName:
			oReturn = getReferenceAliasName();
			break;
		case ___FeatureID_key:
			// Boolean flags are boxed because the method returns Object.
			oReturn = new Boolean(isKey());
			break;
		case ___FeatureID_bexEnabled:
			oReturn = new Boolean(isBexEnabled());
			break;
		case ___FeatureID_additionalField:
			oReturn = new Boolean(isAdditionalField());
			break;
		case ___FeatureID_textLong:
			oReturn = getTextLong();
			break;
		case ___FeatureID_internalInfoObjectName:
			oReturn = getInternalInfoObjectName();
			break;
		case ___FeatureID_clientDependency:
			// Association reads return the same possibly wrapped list the typed getter gives, not
			// a snapshot built here.
			oReturn = getClientDependency();
			break;
		case ___FeatureID_constraint:
			oReturn = getConstraint();
			break;
		case ___FeatureID_importer:
			oReturn = getImporter();
			break;
		case ___FeatureID_namespace:
			oReturn = getNamespace();
			break;
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name parts are encoded into a single string by Utilities, the string
			// form that refSetValue decodes.
			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities()
					.encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();
			break;
		default:
			throw new javax.jmi.reflect.InvalidCallException(refFeatureName,
					null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Invoke an operation of the object on itself. No operations are defined,
	 * so the result is always null.
	 */
	public Object refInvokeOperation(String operationName, java.util.List args)
			throws javax.jmi.reflect.RefException {
		// No operation names are recognised: the connection is checked, the name and arguments are
		// ignored, and null is returned.
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;
		return oReturn;
	}

	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		// The base-class part is copied first; the attributes are copied only when o implements
		// the relational InfoSetFieldObject interface.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.relational.InfoSetFieldObject) {
			// Values are read through o's getters, so o must pass its own connection check;
			// visibility and type references are shared with o and not reparented to this object.
			this.__name = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.getName();
			__visibility = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.getVisibility();
			this.__aliasName = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.getAliasName();
			__type = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.getType();
			this.__referenceAliasName = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.getReferenceAliasName();
			this.__key = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.isKey();
			this.__bexEnabled = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.isBexEnabled();
			this.__additionalField = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.isAdditionalField();
			this.__textLong = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.getTextLong();
			this.__internalInfoObjectName = ((com.sap.ip.bi.relational.InfoSetFieldObject) o)
					.getInternalInfoObjectName();
		}
	}

	/**
	 * @see javax.jmi.reflect.RefObject#refDelete
	 */
	public void refDelete() {
		((com.sap.ip.mmr.Repository) get___Repository())
				.setRefDeleteRunning(true);
		// The repository's delete-running flag is set before this loop and cleared after the
		// instance is removed from its class.
		java.util.List l = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// The list holds only this object, so the loop removes this object's links and never calls
		// refDelete on another object.
		l.add(this);
		i = l.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Skipping this object keeps refDelete from calling itself.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}

		// After its links are gone, the object is removed through its class proxy.
		javax.jmi.reflect.RefClass rcl = refClass();
		((IRefClass) rcl)
				.deleteInstance(this);
		((com.sap.ip.mmr.Repository) get___Repository())
				.setRefDeleteRunning(false);
	}

	/**
	 * @see com.sap.ip.mmr.IMMRInstance#get___AllTextsLanguageDependent
	 */
	public Map get___AllTextsLanguageDependent() {
		Map texts = new java.util.HashMap();

		// Only the description carries language-dependent texts here; the name, alias and long
		// text are not included.
		texts.put("___description", get___Descriptions());
		return texts;
	}

	/**
	 * @see com.sap.ip.mmr.IMMRInstance#set___Repository(IRepository)
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
		// The repository is pushed down to composite visibility and type values so that they stay
		// in the same repository as their parent.
		super.set___Repository(repository);
		if (this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) this.__visibility)
					.set___Repository(repository);
		}
		if (this.__type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) this.__type)
					.set___Repository(repository);
		}
	}

	/**
	 * Clears the transient attributes of this object and of its composite
	 * visibility and type values.
	 */
	public void clearTransientAttributes() {
		// Composite visibility and type values are cleared along with the base-class state; plain
		// values are skipped.
		super.clearTransientAttributes();
		if (this.__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) this.__visibility)
					.clearTransientAttributes();
		}
		if (this.__type instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) this.__type)
					.clearTransientAttributes();
		}
	}

	public Map get___AttributesValues() {
		// Keys match the feature names in the map, booleans are boxed, and association values are
		// left out because they are links rather than fields.
		Map attributeValues = new java.util.HashMap();

		attributeValues.put("name", getName());
		attributeValues.put("visibility", getVisibility());
		attributeValues.put("aliasName", getAliasName());
		attributeValues.put("type", getType());
		attributeValues.put("referenceAliasName", getReferenceAliasName());
		attributeValues.put("key", new Boolean(isKey()));
		attributeValues.put("bexEnabled", new Boolean(isBexEnabled()));
		attributeValues
				.put("additionalField", new java.lang.Boolean(isAdditionalField()));
		attributeValues.put("textLong", getTextLong());
		attributeValues.put("internalInfoObjectName",
				getInternalInfoObjectName());
		return attributeValues;
	}

	protected void ___getFieldsTransient(Set fields) {
		// Adds visibility, type and the four associations to the transient field names collected
		// by the base class; visibility and type have string forms through get__visibility and
		// get__type.
		super.___getFieldsTransient(fields);
		fields.add("visibility");
		fields.add("clientDependency");
		fields.add("constraint");
		fields.add("importer");
		fields.add("namespace");
		fields.add("type");		
	}
}
