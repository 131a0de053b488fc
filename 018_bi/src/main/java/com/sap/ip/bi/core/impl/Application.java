package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/** generated Impl class for XMiObject type Application */
public class Application extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.Application {
/** generated serialUID */
	static final long serialVersionUID = -1072845520;
/** generated constructor */
	public Application () {
		// Both constructors run ___init so every instance carries the fixed type metadata before
		// it is used.
		super();
		___init();
	}
/** generated constructor */
	public Application(
		IRepository repository
	) {
		super(repository);
		___init();
	}
/** generated methods and fields*/

/*
 * Attribute definitions
 */
	protected String __name = null;
	/**
	 * Symbol attribute; null means no visibility, and get__visibility then returns null as well.
	 */
	protected VisibilityKind __visibility;
	public String getName() {
		assertConnectionOpen("___createInstance(...)");

		// get attribute value
		return __name;
	}
	/**
	 * In read-only state the call returns without writing; otherwise the object is marked changed
	 * and "name" is recorded as a changed attribute.
	 */
	public void setName(
		java.lang.String newValue
	) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// set attribute value
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// mark changed attribute
		add___AttributeNamesChanged("name");
		// end set attribute value
	}
	/**
	 * Returns the raw field without the connection check that getName makes.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");

		// get attribute value
		return __visibility;
	}
	public void setVisibility(
		org.omg.cwm.objectmodel.core.VisibilityKind newValue
	) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// set attribute value
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// mark changed attribute
		add___AttributeNamesChanged("visibility");
		// end set attribute value
	}
	/** special getter for symbol attribute visibility */
	public String get__visibility() {
		// A null visibility yields null instead of its text form.
		if (__visibility == null) {
			return null;
		} else {
			return __visibility.toString();
		}
	}
	/** special setter for symbol attribute visibility */
	public void set__visibility(String value) {
		// Stores the VisibilityKindEnum value that matches the symbol text; unlike setVisibility,
		// it checks no read-only state and records no change.
		__visibility = VisibilityKindEnum.forName(value);
	}
	/**
	 * Returns the objects linked to this one at the first end of the client dependency
	 * association. In read-only state the list is wrapped in an UnmodifiableList; otherwise the
	 * container's list is returned as it is.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");

		// get aggregation
		javax.jmi.reflect.RefObject refB = this;
		java.util.List aggList =
			get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", refB);
		// end get aggregation

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(aggList);
		else
			return aggList;
	}
	/**
	 * Same pattern as getClientDependency, for constraints.
	 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");

		// get aggregation
		javax.jmi.reflect.RefObject refB = this;
		java.util.List aggList =
			get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", refB);
		// end get aggregation

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(aggList);
		else
			return aggList;
	}
	/**
	 * Same pattern as getClientDependency, for importers.
	 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");

		// get aggregation
		javax.jmi.reflect.RefObject refB = this;
		java.util.List aggList =
			get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", refB);
		// end get aggregation

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(aggList);
		else
			return aggList;
	}
	/**
	 * The association is read as a list and its first element is taken as the namespace; null is
	 * returned when the list is null or empty.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");

		// get reference (first linked element, if any)
		java.util.List refList =
			get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object result = null;
		if (refList != null && refList.size() > 0) {
			result = refList.iterator().next();
		}
		return (Namespace) result;
	}
	/**
	 * In read-only state the call is ignored. The link is added through the associations
	 * container, and no attribute name is recorded as changed.
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// assign reference
		get___Repository().getAssociationsContainer().refAddLink(
			"4DC871F51C292007848254BD1D27EC2D",
			this,
			newValue);
		// end assign reference
	}
	/** constructor for XMiObject Application with attributes*/
	public Application(

		IRepository repository,

		java.lang.String _name,
		org.omg.cwm.objectmodel.core.VisibilityKind _visibility) {
		// Attributes are assigned directly, so a new object carries no changed state or
		// changed-attribute marks.
		super(repository);
		___init();
		// set attribute value
		__name = _name;
		// set attribute value
		__visibility = _visibility;
		// A visibility that is itself a repository instance is made a part of this object.
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).set___ImmediateComposite(this);
		}
	}
	/** initializer */
	private void ___init() {
		// Fixed type metadata. set___MofIdMetaObject does nothing, so the meta object id set here
		// is kept.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core", "Application" };
		___mofIdMetaObject = "AB7CF511-7907-4A18-2EC5-BC5F8E61";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
	}
	/** clone method */
	public IMMRInstance ___clone() {
		// The clone lives in the same repository and takes this object's MMR id, so both report
		// the same id; ___copy then copies the attribute values.
		IMMRInstance mmri = new Application(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		return true;
	}

	/** does nothing - the meta object id set in ___init is kept */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	
	/**
	 * Shared by all instances and filled lazily by initFeatureConstants. The ids below must stay
	 * distinct and match the switch cases in refSetValue and refGetValue.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * static feature constant for feature: name
	 */
	public final static int ___FeatureID_name = 0;
	/**
	 * static feature constant for feature: visibility
	 */
	public final static int ___FeatureID_visibility = 1;
	/**
	 * static feature constant for feature: clientDependency
	 */
	public final static int ___FeatureID_clientDependency = 2;
	/**
	 * static feature constant for feature: constraint
	 */
	public final static int ___FeatureID_constraint = 3;
	/**
	 * static feature constant for feature: importer
	 */
	public final static int ___FeatureID_importer = 4;
	/**
	 * static feature constant for feature: namespace
	 */
	public final static int ___FeatureID_namespace = 5;
	/**
	 * static feature constant for feature: ___description
	 */
	public final static int ___FeatureID____description = 6;
	/**
	 * static feature constant for feature: ___qualifiedNameOfType
	 */
	public final static int ___FeatureID____qualifiedNameOfType = 7;
	/**
	 * static feature constant for feature: ___deployUnit
	 */
	public final static int ___FeatureID____deployUnit = 8;
	/**
	 * fills the map from feature name to feature id once
	 */
	public void initFeatureConstants() {
		// The map is filled only on the first call; later calls reuse it.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put(
				"visibility",
				new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put(
				"clientDependency",
				new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put(
				"constraint",
				new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put(
				"importer",
				new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put(
				"namespace",
				new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put(
				"___description",
				new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put(
				"___qualifiedNameOfType",
				new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put(
				"___deployUnit",
				new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
	/**
	 * sets the Object value for a given feature name. Don't use - called by MMR
	 * internally
	 */
	public void refSetValue(
		java.lang.String featureName,
		java.lang.Object value) {

		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		// Makes sure the lookup map exists; a name it does not hold gives no id and throws
		// InvalidCallException.
		initFeatureConstants();
		java.lang.Integer featureId =
				(java.lang.Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue()){
			case ___FeatureID_name:
				// The return value is unused; the call only repeats the connection check.
				getName();
				// Unlike setName, this path also writes in read-only state and records no changed
				// attribute name. A value that is not a String throws ClassCastException.
				__name = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility =
					(org.omg.cwm.objectmodel.core.VisibilityKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_clientDependency:
				// Adds the given elements to the current links instead of replacing them; value
				// must be a Collection.
				getClientDependency().addAll((java.util.Collection) value);
				break;
			case ___FeatureID_constraint:
				getConstraint().addAll((java.util.Collection) value);
				break;
			case ___FeatureID_importer:
				getImporter().addAll((java.util.Collection) value);
				break;
			case ___FeatureID_namespace :
				setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
				break;
			case ___FeatureID____description :
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType : 
				// The qualified name arrives as an MMR encoded string and is decoded into its
				// parts; refGetValue encodes it back.
				set___QualifiedNameOfType(
					com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName(
						(String) value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			default :
				throw new InvalidCallException(
					featureName,
					null,
					"refSetValue()");
		}
	}
	/**
	 * returns Object value for a given feature name. Don't use - called by MMR
	 * internally
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {

		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		java.lang.Integer featureId =
				(java.lang.Integer) ___mapFeatureId.get(featureName);

		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");

		java.lang.Object oReturn = null;
		switch (featureId.intValue()){
			case ___FeatureID_name :
				oReturn = getName();
				break;
			case ___FeatureID_visibility :
				oReturn = getVisibility();
				break;
			case ___FeatureID_clientDependency :
				oReturn = getClientDependency();
				break;
			case ___FeatureID_constraint :
				oReturn = getConstraint();
				break;
			case ___FeatureID_importer :
				oReturn = getImporter();
				break;
			case ___FeatureID_namespace :
				oReturn = getNamespace();
				break;
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType : 
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType()
				);
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
				throw new InvalidCallException(
					featureName,
					null,
					"refSetValue()");
		}
		return oReturn;
	}
	/** runs a given operation. Don't use - called by MMR internally */
	public java.lang.Object refInvokeOperation(
		java.lang.String requestedOperation,
		java.util.List args)
		throws javax.jmi.reflect.RefException {
		// This type defines no operations, so any request returns null.
		assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object returnValue = null;

		return returnValue;
	}

	/** explicit copy IMMRInstance */
	public void ___copy(IMMRInstance other) {
		super.___copy(other);
		// Name and visibility are copied by reference through the getters, which need an open
		// connection on the other object. Links are not copied here.
		if (other instanceof com.sap.ip.bi.core.Application) {

			__name = ((com.sap.ip.bi.core.Application) other).getName();
			__visibility = ((com.sap.ip.bi.core.Application) other).getVisibility();
		}
	}
	/** Deletes this Object. Don't call it.  This call is only routed back from the RefClass-Delete-Methods */
	public void refDelete() {
		// add flag that refDelete is already running
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// begin normal delete routine (delete also associated objects)
		java.util.List aggList = new java.util.ArrayList();
		java.util.Iterator iter = null;
		javax.jmi.reflect.RefObject ro = null;
		// The list holds only this object, so no other object is deleted. The loop removes this
		// object's links before the class drops the instance.
		aggList.add(this);
		iter = aggList.iterator();
		while (iter.hasNext()){
			ro = (javax.jmi.reflect.RefObject)iter.next();
			if (ro != null) {
				// call refDelete for all aggregated objects, except myself
				if (!ro.equals(this))
					ro.refDelete();
				// end Call
				get___Repository().removeAllLinks(ro);
			}
		}
		RefClass rcl = refClass();

		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		// end of normal delete routine
		// reset flag: refDelete is no longer running
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/** generated method implementation */
	public java.util.Map get___AllTextsLanguageDependent() {
		// The description is the only language dependent text.
		java.util.Map map = new java.util.HashMap();
		map.put(
			"___description",
			get___Descriptions());
		return map;
	}

	/** generated method implementation */
	public void set___Repository(
		com.sap.ip.mmr.IRepository repository) {
		super.set___Repository(repository);
		// Keeps an embedded visibility instance in the same repository as its owner.
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).set___Repository(repository);
		}
	}
	/** generated method implementation */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).clearTransientAttributes();
		}
	}
	/** generated method implementation */
	public java.util.Map get___AttributesValues() {
		java.util.Map map = new java.util.HashMap();
		map.put("name", getName());
		map.put("visibility", getVisibility());
		return map;
	}
	/** generated method implementation */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		// Visibility and all association ends are listed as transient; name is not.
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
	}
}
