/*
 * Holds one model attribute as a repository instance. It keeps nine value features in fields
 * (name, visibility, owner and target scope, changeability, multiplicity, ordering, timeDependent,
 * valueHelpOrder) and reaches six associations (clientDependency, constraint, importer, namespace,
 * owner, type) by querying the repository's associations container with fixed association ids.
 * Typed setters skip read-only instances, then assign, mark the instance changed and record the
 * feature name. The reflective refGetValue and refSetValue map a feature name to an int id through
 * a lazily built static map and switch to the typed accessors or fields. Multiplicity is treated
 * as an owned part: its setter claims it as composite, ___copy clones it and refDelete deletes it
 * with this instance.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.HashMap;

import javax.jmi.reflect.CompositionViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

public	class Attribute
	extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.Attribute
{
	/**
	 * Fixed serialization id; serialized instances stay readable only while this value and the
	 * field layout stay compatible.
	 */
	static final long serialVersionUID = 2017053308L;

	/**
	 * Leaves the repository to the superclass default; ___init still fills the type metadata that
	 * every constructor must set.
	 */
	public Attribute()
	{
		___init();
	}

	/**
	 * The repository handed to the superclass is what get___Repository returns later, which the
	 * association accessors and the multiplicity composition check depend on.
	 */
	public Attribute(IRepository repository)
	{
		super(repository);
		___init();
	}

	/**
	 * Plain value feature, null until set; getName and get___NameMetamodelSpecific both read it.
	 */
	protected java.lang.String __name = null;
	public java.lang.String getName()
	{
		// Every typed getter first asserts that the repository connection is open, so reading a
		// feature on a closed connection fails here rather than returning a stale field.
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * Setter.
	 */
	public void setName(java.lang.String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// A read-only instance silently ignores the call: no exception is thrown and neither the
		// field nor the state changes.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__name = newValue;
		// Marks the instance changed and then records "name" through add___AttributeNamesChanged;
		// every typed value setter follows this same assign, mark, record order.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the field directly without the connection check that getName performs.
	 */
	protected java.lang.String get___NameMetamodelSpecific()
	{
		return __name;
	}

	/**
	 * No explicit initializer, but as an object field it still starts as null like the others.
	 */
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Setter.
	 */
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	// -------------------------------------------------------------------------
	// getter/setter for org.omg.cwm.objectmodel.core.VisibilityKindEnum as String
	// -------------------------------------------------------------------------
	public java.lang.String get__visibility()
	{
		// String form of the enum value; null stays null instead of failing on toString.
		if (__visibility == null)
		{
			return null;
		}
		return __visibility.toString();
	}

	public void set__visibility(java.lang.String value)
	{
		// Converts the literal through VisibilityKindEnum.forName and writes the field directly,
		// bypassing the connection check, the read-only check and the change tracking that
		// setVisibility applies.
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	/**
	 * Shares the ScopeKind type with __targetScope; the two are separate features with separate
	 * feature ids 2 and 6.
	 */
	protected org.omg.cwm.objectmodel.core.ScopeKind __ownerScope = null;
	public org.omg.cwm.objectmodel.core.ScopeKind getOwnerScope()
	{
		assertConnectionOpen("___createInstance(...)");
		return __ownerScope;
	}

	/**
	 * Setter.
	 */
	public void setOwnerScope(org.omg.cwm.objectmodel.core.ScopeKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// Same read-only short-circuit as the other value setters.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__ownerScope = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("ownerScope");
	}

	// -------------------------------------------------------------------------
	// getter/setter for org.omg.cwm.objectmodel.core.ScopeKindEnum as String
	// -------------------------------------------------------------------------
	public java.lang.String get__ownerScope()
	{
		// Null-safe string form, parallel to get__visibility.
		if (__ownerScope == null)
		{
			return null;
		}
		return __ownerScope.toString();
	}

	public void set__ownerScope(java.lang.String value)
	{
		// Writes the field directly from ScopeKindEnum.forName, without read-only check or change
		// tracking.
		__ownerScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
	}

	/**
	 * Starts as null; the typed setter and the string setter both write this field.
	 */
	protected org.omg.cwm.objectmodel.core.ChangeableKind __changeability;
	public org.omg.cwm.objectmodel.core.ChangeableKind getChangeability()
	{
		assertConnectionOpen("___createInstance(...)");
		return __changeability;
	}

	/**
	 * Setter.
	 */
	public void setChangeability(org.omg.cwm.objectmodel.core.ChangeableKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// Read-only instances keep their changeability unchanged.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__changeability = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("changeability");
	}

	// -------------------------------------------------------------------------
	// getter/setter for org.omg.cwm.objectmodel.core.ChangeableKindEnum as String
	// -------------------------------------------------------------------------
	public java.lang.String get__changeability()
	{
		// Returns null for an unset value, otherwise the enum's string form.
		if (__changeability == null)
		{
			return null;
		}
		return __changeability.toString();
	}

	public void set__changeability(java.lang.String value)
	{
		// Direct write from ChangeableKindEnum.forName with no state change.
		__changeability = org.omg.cwm.objectmodel.core.ChangeableKindEnum.forName(value);
	}

	/**
	 * The only value feature whose object is owned as a composite part; ___copy, refDelete,
	 * set___Repository and clearTransientAttributes all treat it specially.
	 */
	protected org.omg.cwm.objectmodel.core.Multiplicity __multiplicity = null;
	public org.omg.cwm.objectmodel.core.Multiplicity getMultiplicity()
	{
		assertConnectionOpen("___createInstance(...)");
		return __multiplicity;
	}

	/**
	 * Setter.
	 */
	public void setMultiplicity(org.omg.cwm.objectmodel.core.Multiplicity newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// The composition check runs only when the instance belongs to a repository; without one
		// the value is stored with no ownership bookkeeping.
		if (get___Repository() != null)
		{
			if (newValue != null)
			{
				// A multiplicity already owned by another object is rejected with
				// CompositionViolationException, while one already owned by this instance or by
				// nobody is accepted; for example, passing the same multiplicity to
				// setMultiplicity twice succeeds both times. The casts require the value to
				// implement both RefObject and IMMRInstance.
				if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != null
						&& ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this)
				{
					throw new CompositionViolationException(newValue, null);
				}
				((com.sap.ip.mmr.IMMRInstance) newValue).set___ImmediateComposite(this);
			}
		}
		// Assignment and change tracking happen only after the ownership step, so a rejected value
		// leaves the field and state untouched.
		__multiplicity = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("multiplicity");
	}

	/**
	 * Null until set through setOrdering, set__ordering, refSetValue or the full constructor.
	 */
	protected org.omg.cwm.objectmodel.core.OrderingKind __ordering = null;
	public org.omg.cwm.objectmodel.core.OrderingKind getOrdering()
	{
		assertConnectionOpen("___createInstance(...)");
		return __ordering;
	}

	/**
	 * Setter.
	 */
	public void setOrdering(org.omg.cwm.objectmodel.core.OrderingKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// Read-only instances ignore new ordering values.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__ordering = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("ordering");
	}

	// -------------------------------------------------------------------------
	// getter/setter for org.omg.cwm.objectmodel.core.OrderingKindEnum as String
	// -------------------------------------------------------------------------
	public java.lang.String get__ordering()
	{
		// Null-safe string form of the ordering kind.
		if (__ordering == null)
		{
			return null;
		}
		return __ordering.toString();
	}

	public void set__ordering(java.lang.String value)
	{
		// Direct write from OrderingKindEnum.forName, skipping read-only and change tracking.
		__ordering = org.omg.cwm.objectmodel.core.OrderingKindEnum.forName(value);
	}

	/**
	 * Separate from __ownerScope although both hold a ScopeKind.
	 */
	protected org.omg.cwm.objectmodel.core.ScopeKind __targetScope = null;
	public org.omg.cwm.objectmodel.core.ScopeKind getTargetScope()
	{
		assertConnectionOpen("___createInstance(...)");
		return __targetScope;
	}

	/**
	 * Setter.
	 */
	public void setTargetScope(org.omg.cwm.objectmodel.core.ScopeKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// Read-only instances ignore new target scope values.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__targetScope = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("targetScope");
	}

	// -------------------------------------------------------------------------
	// getter/setter for org.omg.cwm.objectmodel.core.ScopeKindEnum as String
	// -------------------------------------------------------------------------
	public java.lang.String get__targetScope()
	{
		// Null-safe string form of the target scope.
		if (__targetScope == null)
		{
			return null;
		}
		return __targetScope.toString();
	}

	public void set__targetScope(java.lang.String value)
	{
		// Direct write from ScopeKindEnum.forName, skipping read-only and change tracking.
		__targetScope = org.omg.cwm.objectmodel.core.ScopeKindEnum.forName(value);
	}

	// ---------------------------------------
	// primitive type instance variable
	// ---------------------------------------

	protected java.lang.Boolean __timeDependent = null;
	/**
	 * Boxed Boolean, so callers must handle null as well as true and false.
	 */
	public java.lang.Boolean isTimeDependent()
	{
		assertConnectionOpen("___createInstance(...)");
		return __timeDependent;
	}

	/**
	 * Setter.
	 */
	public void setTimeDependent(java.lang.Boolean newValue)
	{
		// Read-only instances keep the current flag.
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__timeDependent = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("timeDependent");
	}

	// ---------------------------------------
	// primitive type instance variable
	// ---------------------------------------

	protected java.lang.Integer __valueHelpOrder = null;
	/**
	 * Boxed Integer; null means no value has been set.
	 */
	public java.lang.Integer getValueHelpOrder()
	{
		assertConnectionOpen("___createInstance(...)");
		return __valueHelpOrder;
	}

	/**
	 * Setter.
	 */
	public void setValueHelpOrder(java.lang.Integer newValue)
	{
		// Read-only instances keep the current order value.
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__valueHelpOrder = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("valueHelpOrder");
	}

	/**
	 * Collects the objects linked to this instance on the first end of the association; a
	 * read-only instance gets an unmodifiable wrapper, any other gets the container's list as
	 * returned.
	 */
	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		// The id string is the key of this association in the associations container; the same key
		// must be used by any code that links objects to this end.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same query-and-wrap pattern as getClientDependency, on a different association id.
	 */
	public java.util.Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same query-and-wrap pattern, on the importer association id.
	 */
	public java.util.Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Single-valued association: the first queried element is returned, or null when the query
	 * yields null or an empty list; extra links beyond the first are ignored.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	/**
	 * Setter.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		// Association setters check the connection and read-only state but do not mark the
		// instance changed or record a feature name.
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// Adds a link with this instance as the first argument and the namespace as the second,
		// matching the queryFirstEnd lookup in getNamespace.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Looks this instance up on the second end, unlike namespace and type, so the owner sits on
	 * the first end of its association.
	 */
	public org.omg.cwm.objectmodel.core.Classifier getOwner()
	{
		assertConnectionOpen("getOwner");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Classifier) o;
	}

	/**
	 * Setter.
	 */
	public void setOwner(org.omg.cwm.objectmodel.core.Classifier newValue)
	{
		assertConnectionOpen("setOwner");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// The argument order is reversed relative to setNamespace and setType: the owner goes
		// first and this instance second, matching querySecondEnd in getOwner.
		get___Repository().getAssociationsContainer().refAddLink("9DA0467C0EC8F099629FBB59CA6B7C6D", newValue, this);
	}

	/**
	 * Single-valued like getNamespace: the first queried element or null.
	 */
	public org.omg.cwm.objectmodel.core.Classifier getType()
	{
		assertConnectionOpen("getType");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("BE35DF4C9562113927693167AB8BEE9A", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Classifier) o;
	}

	/**
	 * Setter.
	 */
	public void setType(org.omg.cwm.objectmodel.core.Classifier newValue)
	{
		assertConnectionOpen("setType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// Links this instance to the type on the same association id that getType queries.
		get___Repository().getAssociationsContainer().refAddLink("BE35DF4C9562113927693167AB8BEE9A", this, newValue);
	}

	/**
	 * Fills every value field directly, bypassing the setters, so no read-only check, no change
	 * tracking and no CompositionViolationException apply; ___init runs before the assignments,
	 * like in the other constructors.
	 */
	public Attribute(IRepository repository,

	java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, org.omg.cwm.objectmodel.core.ScopeKind ownerScope,
			org.omg.cwm.objectmodel.core.ChangeableKind changeability, org.omg.cwm.objectmodel.core.Multiplicity multiplicity,
			org.omg.cwm.objectmodel.core.OrderingKind ordering, org.omg.cwm.objectmodel.core.ScopeKind targetScope,
			java.lang.Boolean timeDependent, java.lang.Integer valueHelpOrder)
	{
		super(repository);
		___init();

		this.__name = name;
		this.__visibility = visibility;
		// Each kind or multiplicity value that is an IMMRInstance gets this object as its
		// immediate composite, even if it already had another owner.
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		this.__ownerScope = ownerScope;
		if (ownerScope instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((IMMRInstance) ownerScope).set___ImmediateComposite(this);
		}
		this.__changeability = changeability;
		if (changeability instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((IMMRInstance) changeability).set___ImmediateComposite(this);
		}
		this.__multiplicity = multiplicity;
		if (multiplicity instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((IMMRInstance) multiplicity).set___ImmediateComposite(this);
		}
		this.__ordering = ordering;
		if (ordering instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((IMMRInstance) ordering).set___ImmediateComposite(this);
		}
		this.__targetScope = targetScope;
		if (targetScope instanceof com.sap.ip.mmr.IMMRInstance)
		{
			((IMMRInstance) targetScope).set___ImmediateComposite(this);
		}
		// The Boolean and Integer values carry no ownership and are stored as given.
		this.__timeDependent = timeDependent;
		this.__valueHelpOrder = valueHelpOrder;
	}

	/**
	 * Fills the type metadata read by the superclass: the qualified type name parts, the
	 * containing package parts and the meta-object id; every constructor calls it.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]
		{ "bi", "core", "Attribute" };
		___mofIdMetaObject = "6067C658414A52CBBD5115BE1DF5E9A9";
		___qualifiedNameImmediatePackage = new String[]
		{ "bi", "core" };
	}

	/**
	 * Builds a new instance in the same repository with the same MMR id, then copies the features;
	 * because the new instance has no multiplicity yet, ___copy clones the source multiplicity
	 * instead of sharing it.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new Attribute(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Always true for this type.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
	}

	/**
	 * Built once by initFeatureConstants and shared by all instances; static fields are not part
	 * of serialized instance state anyway.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 17 are consecutive and must match both the keys put into ___mapFeatureId and the
	 * case labels in refSetValue and refGetValue.
	 */
	public static final int ___FeatureID_name = 0;

	public static final int ___FeatureID_visibility = 1;

	public static final int ___FeatureID_ownerScope = 2;

	public static final int ___FeatureID_changeability = 3;

	public static final int ___FeatureID_multiplicity = 4;

	public static final int ___FeatureID_ordering = 5;

	public static final int ___FeatureID_targetScope = 6;

	public static final int ___FeatureID_timeDependent = 7;

	public static final int ___FeatureID_valueHelpOrder = 8;

	public static final int ___FeatureID_clientDependency = 9;

	public static final int ___FeatureID_constraint = 10;

	public static final int ___FeatureID_importer = 11;

	public static final int ___FeatureID_namespace = 12;

	public static final int ___FeatureID_owner = 13;

	public static final int ___FeatureID_type = 14;

	public static final int ___FeatureID____description = 15;

	public static final int ___FeatureID____qualifiedNameOfType = 16;

	public static final int ___FeatureID____deployUnit = 17;

	/**
	 * Fills the map only when it is still null, so later calls are cheap; for example the name
	 * "type" maps to 14 and "___deployUnit" to 17.
	 */
	public void initFeatureConstants()
	{
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("ownerScope", new java.lang.Integer(___FeatureID_ownerScope));
			___mapFeatureId.put("changeability", new java.lang.Integer(___FeatureID_changeability));
			___mapFeatureId.put("multiplicity", new java.lang.Integer(___FeatureID_multiplicity));
			___mapFeatureId.put("ordering", new java.lang.Integer(___FeatureID_ordering));
			___mapFeatureId.put("targetScope", new java.lang.Integer(___FeatureID_targetScope));
			___mapFeatureId.put("timeDependent", new java.lang.Integer(___FeatureID_timeDependent));
			___mapFeatureId.put("valueHelpOrder", new java.lang.Integer(___FeatureID_valueHelpOrder));
			___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
			___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Reflective setter: a null name throws InvalidNameException, an unknown name throws
	 * InvalidCallException, and a known name is dispatched by its id.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
		}
		// The map must exist before the lookup, so the lazy build runs on every call.
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue())
		{
			case ___FeatureID_name:
			{
				// The getter is called only for its connection check; its result is discarded.
				// Unlike setName, this path has no read-only check and does not record the changed
				// feature name.
				getName();
				// The cast throws ClassCastException when the value has the wrong type, before any
				// state changes.
				__name = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_visibility:
			{
				getVisibility();
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
				// Ownership is taken without the CompositionViolationException check used by the
				// typed multiplicity setter.
				if (value instanceof com.sap.ip.mmr.IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_ownerScope:
			{
				getOwnerScope();
				__ownerScope = (org.omg.cwm.objectmodel.core.ScopeKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_changeability:
			{
				getChangeability();
				__changeability = (org.omg.cwm.objectmodel.core.ChangeableKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_multiplicity:
			{
				// A null value clears the multiplicity field; refDelete relies on this to detach
				// its part.
				getMultiplicity();
				__multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_ordering:
			{
				getOrdering();
				__ordering = (org.omg.cwm.objectmodel.core.OrderingKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_targetScope:
			{
				getTargetScope();
				__targetScope = (org.omg.cwm.objectmodel.core.ScopeKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_timeDependent:
			{
				isTimeDependent();
				__timeDependent = (java.lang.Boolean) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_valueHelpOrder:
			{
				getValueHelpOrder();
				__valueHelpOrder = (java.lang.Integer) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_clientDependency:
			{
				// Multi-valued associations expect a Collection whose elements are added to the
				// links already present rather than replacing them; a null value fails in addAll.
				getClientDependency().addAll((java.util.Collection) value);
				break;
			}

			case ___FeatureID_constraint:
			{
				getConstraint().addAll((java.util.Collection) value);
				break;
			}

			case ___FeatureID_importer:
			{
				getImporter().addAll((java.util.Collection) value);
				break;
			}

			// Single-valued associations go through their typed setters, which apply the read-only
			// check.
			case ___FeatureID_namespace:
				setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
				break;

			case ___FeatureID_owner:
				setOwner((org.omg.cwm.objectmodel.core.Classifier) value);
				break;

			case ___FeatureID_type:
				setType((org.omg.cwm.objectmodel.core.Classifier) value);
				break;

			case ___FeatureID____description:
				set___Description((java.lang.String) value);
				break;

			case ___FeatureID____qualifiedNameOfType:
				// The qualified type name arrives as one encoded string and is decoded into name
				// parts; refGetValue encodes the parts back the same way.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;

			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String) value);
				break;

			// Reachable only if the map holds an id without a matching case.
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Reflective getter with the same name validation as refSetValue; each case delegates to the
	 * typed getter, so the connection check and read-only wrapping still apply.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName)
	{
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		switch (featureId.intValue())
		{
			case ___FeatureID_name:
				oReturn = getName();
				break;

			case ___FeatureID_visibility:
				oReturn = getVisibility();
				break;

			case ___FeatureID_ownerScope:
				oReturn = getOwnerScope();
				break;

			case ___FeatureID_changeability:
				oReturn = getChangeability();
				break;

			case ___FeatureID_multiplicity:
				oReturn = getMultiplicity();
				break;

			case ___FeatureID_ordering:
				oReturn = getOrdering();
				break;

			case ___FeatureID_targetScope:
				oReturn = getTargetScope();
				break;

			case ___FeatureID_timeDependent:
				// Returns the boxed Boolean, which may be null.
				oReturn = isTimeDependent();
				break;

			case ___FeatureID_valueHelpOrder:
				oReturn = getValueHelpOrder();
				break;

			case ___FeatureID_clientDependency:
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

			case ___FeatureID_owner:
				oReturn = getOwner();
				break;

			case ___FeatureID_type:
				oReturn = getType();
				break;

			case ___FeatureID____description:
				oReturn = get___Description();
				break;

			case ___FeatureID____qualifiedNameOfType:
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;

			case ___FeatureID____deployUnit:
				oReturn = this.get___DeployUnit();
				break;

			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Asserts the connection and returns null for any requested operation and arguments.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Runs the superclass copy first, then copies the value features only when the source is also
	 * an Attribute; the source's getters are used, so its connection must be open.
	 */
	public void ___copy(IMMRInstance o)
	{
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.Attribute)
		{
			__name = ((com.sap.ip.bi.core.Attribute) o).getName();
			__visibility = ((com.sap.ip.bi.core.Attribute) o).getVisibility();
			__ownerScope = ((com.sap.ip.bi.core.Attribute) o).getOwnerScope();
			__changeability = ((com.sap.ip.bi.core.Attribute) o).getChangeability();
			org.omg.cwm.objectmodel.core.Multiplicity __multiplicity_ = ((com.sap.ip.bi.core.Attribute) o).getMultiplicity();
			// Multiplicity is copied deeply: a null source clears it, a missing local part becomes
			// a clone of the source, and an existing local part is overwritten in place so it
			// keeps its identity and owner.
			if (__multiplicity_ == null)
			{
				__multiplicity = null;
			}
			else
			{
				if (__multiplicity == null)
				{
					__multiplicity = (org.omg.cwm.objectmodel.core.Multiplicity) ((com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.bi.core.Attribute) o)
							.getMultiplicity()).___clone();
				}
				else
				{
					((com.sap.ip.mmr.IMMRInstance) __multiplicity).___copy((com.sap.ip.mmr.IMMRInstance) __multiplicity_);
				}
			}
			// The kind, Boolean and Integer values are shared by reference, not cloned.
			__ordering = ((com.sap.ip.bi.core.Attribute) o).getOrdering();
			__targetScope = ((com.sap.ip.bi.core.Attribute) o).getTargetScope();
			__timeDependent = ((com.sap.ip.bi.core.Attribute) o).isTimeDependent();
			__valueHelpOrder = ((com.sap.ip.bi.core.Attribute) o).getValueHelpOrder();
		}
	}

	/**
	 * Deletes the owned multiplicity, removes all links of that part and of this instance, then
	 * removes this instance from its class proxy; the repository's delete-running flag is set for
	 * the whole sequence.
	 */
	public void refDelete()
	{
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// The multiplicity must be read before it is detached, since the following refSetValue
		// clears the field.
		ro = (javax.jmi.reflect.RefObject) refGetValue("multiplicity");
		if (ro != null)
		{
			list.add(ro);
		}
		// explicitly remove composite:
		refSetValue("multiplicity", null);
		// This instance is added last so its part is deleted and unlinked before its own links are
		// removed.
		list.add(this);

		for (i = list.iterator(); i.hasNext();)
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
			{
				// Skipping refDelete on this instance avoids recursing into the method that is
				// already running.
				if (!ro.equals(this))
				{
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		// Removal from the class proxy happens after all links are gone, and the delete-running
		// flag is cleared only after that.
		RefClass rcl = this.refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * The description is the only language-dependent text, keyed by "___description".
	 */
	public java.util.Map get___AllTextsLanguageDependent()
	{
		java.util.Map map = new HashMap();
		map.put("___description", get___Descriptions());

		return map;
	}

	/**
	 * Moves the composite parts along with this instance: each kind or multiplicity value that is
	 * an IMMRInstance is assigned the same repository after the superclass update.
	 */
	public void set___Repository(IRepository repository)
	{
		super.set___Repository(repository);

		if (__visibility instanceof IMMRInstance)
		{
			((IMMRInstance) __visibility).set___Repository(repository);
		}
		if (__ownerScope instanceof IMMRInstance)
		{
			((IMMRInstance) __ownerScope).set___Repository(repository);
		}
		if (__changeability instanceof IMMRInstance)
		{
			((IMMRInstance) __changeability).set___Repository(repository);
		}
		if (__multiplicity instanceof IMMRInstance)
		{
			((IMMRInstance) __multiplicity).set___Repository(repository);
		}
		if (__ordering instanceof IMMRInstance)
		{
			((IMMRInstance) __ordering).set___Repository(repository);
		}
		if (__targetScope instanceof IMMRInstance)
		{
			((IMMRInstance) __targetScope).set___Repository(repository);
		}
	}

	/**
	 * Clears transient state on this instance through the superclass, then on each kind or
	 * multiplicity value that is an IMMRInstance.
	 */
	public void clearTransientAttributes()
	{
		super.clearTransientAttributes();

		if (__visibility instanceof IMMRInstance)
		{
			((IMMRInstance) __visibility).clearTransientAttributes();
		}
		if (__ownerScope instanceof IMMRInstance)
		{
			((IMMRInstance) __ownerScope).clearTransientAttributes();
		}
		if (__changeability instanceof IMMRInstance)
		{
			((IMMRInstance) __changeability).clearTransientAttributes();
		}
		if (__multiplicity instanceof IMMRInstance)
		{
			((IMMRInstance) __multiplicity).clearTransientAttributes();
		}
		if (__ordering instanceof IMMRInstance)
		{
			((IMMRInstance) __ordering).clearTransientAttributes();
		}
		if (__targetScope instanceof IMMRInstance)
		{
			((IMMRInstance) __targetScope).clearTransientAttributes();
		}
	}

	/**
	 * Builds a fresh map of the nine value features through their getters, so the connection must
	 * be open; unset features appear as null entries.
	 */
	public java.util.Map get___AttributesValues()
	{
		java.util.Map map = new HashMap();

		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("ownerScope", getOwnerScope());
		map.put("changeability", getChangeability());
		map.put("multiplicity", getMultiplicity());
		map.put("ordering", getOrdering());
		map.put("targetScope", getTargetScope());
		map.put("timeDependent", isTimeDependent());
		map.put("valueHelpOrder", getValueHelpOrder());

		return map;
	}

	/**
	 * Adds the names of the kind features and of all six associations to the superclass's set;
	 * name, multiplicity, timeDependent and valueHelpOrder are not added here.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields)
	{
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("ownerScope");
		transientFields.add("owner");
		transientFields.add("changeability");
		transientFields.add("ordering");
		transientFields.add("targetScope");
		transientFields.add("type");
	}
}
