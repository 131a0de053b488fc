/*
 * Implements a repository-backed model element with three stored attributes (name, visibility,
 * isAbstract) and six association ends that live in the repository's associations container rather
 * than in fields. Typed getters and setters first assert an open connection. Setters silently do
 * nothing on a read-only object; otherwise they mark the object changed and record the attribute
 * name. Reflective access goes through refGetValue and refSetValue, which map a feature name to an
 * integer id in a lazily built static map and then switch to the typed accessor. refDelete
 * collects owned and feature children, deletes them, removes every link, then deletes this
 * instance through its class object.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class ForeignKeyAssociation extends RefObject implements Serializable,
		IMMRInstance, com.sap.ip.bi.core.ForeignKeyAssociation {

	static final long serialVersionUID = -1092215178L;

	public ForeignKeyAssociation() {
		super();
		___init();
	}

	public ForeignKeyAssociation(IRepository r) {
		super(r);
		___init();
	}

	protected String __name = null;

	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// if this object is readonly --> all modifications return without any
		// status info
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;

		// Assign first, then mark the object changed, then record "name" as changed; the recorded
		// string must match the key used in the feature map and in get___AttributesValues.
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the raw field without the connection assertion that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}

	protected VisibilityKind __visibility;

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		// if this object is readonly --> all modifications return without any
		// status info
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;

		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * String form of the visibility: null when no visibility is set, otherwise the enum's
	 * toString.
	 */
	public String get__visibility() {
		if (__visibility == null)
			return null;
		return __visibility.toString();
	}

	public void set__visibility(String value) {
		// Converts the name through VisibilityKindEnum.forName and assigns it directly, with no
		// connection assertion, no read-only check and no change of state.
		__visibility = VisibilityKindEnum.forName(value);
	}

	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		// if this object is readonly --> all modifications return without any
		// status info
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;

		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// Each association getter follows one pattern: it queries the container by that
		// association's id with this object as the key. A read-only object gets the result wrapped
		// in UnmodifiableList; otherwise the list comes back as the container returned it.
		java.util.List list = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// getNamespace and getOwnedElement use the same association id, read from opposite ends
		// (queryFirstEnd here, querySecondEnd there).
		java.util.List list = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object o = null;
		// A null or empty query result yields null; otherwise only the first linked element is
		// returned.
		if ((list != null) && (list.size() > 0)) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return;
		// Adds a link through the container instead of setting a field, so no attribute name is
		// recorded and the object state is not changed here.
		get___Repository().getAssociationsContainer().refAddLink(
				"4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// Reads the other end of the association that getNamespace reads.
		java.util.List list = get___Repository()
				.getAssociationsContainer().querySecondEnd(
						"4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		java.util.List list = get___Repository()
				.getAssociationsContainer().queryFirstEnd(
						"9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	// full constructor
	public ForeignKeyAssociation(IRepository r, String p_name,
			VisibilityKind p_visibility, boolean p_isAbstract) {
		// ___init runs before the attributes are assigned, so the type metadata is in place for
		// every construction path.
		super(r);
		___init();
		__name = p_name;
		__visibility = p_visibility;
		// A visibility value that is itself a repository instance gets this object as its
		// immediate composite, matching the refSetValue path for visibility.
		if (p_visibility instanceof IMMRInstance)
			((IMMRInstance) p_visibility).set___ImmediateComposite(this);
		__isAbstract = p_isAbstract;
	}

	/**
	 * Internal construction code
	 */
	private void ___init() {
		// Every constructor calls this method, so each instance carries the same type name,
		// metaobject id and package name.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core",
				"ForeignKeyAssociation" };
		___mofIdMetaObject = "C5FD29E0-FB72-4352-3798-9A88433F";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
	}

	public IMMRInstance ___clone() {
		// The clone shares this repository and MMR id, and ___copy then transfers the three stored
		// attributes.
		IMMRInstance mmri = new ForeignKeyAssociation(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * @return whether an operations affecting this class throws
	 *         ConstraintViolationExcetions
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The argument is ignored, so the metaobject id assigned in ___init cannot be replaced.
	 */
	public void set___MofIdMetaObject(final java.lang.String mofIdMetaObject) {

	}

	/**
	 * Static and built on first use by initFeatureConstants, so all instances share one name-to-id
	 * table.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These ids are the case labels in refGetValue and refSetValue; each must match the integer
	 * stored under its name in the map.
	 */
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_isAbstract = 2;
	public static final int ___FeatureID_clientDependency = 3;
	public static final int ___FeatureID_constraint = 4;
	public static final int ___FeatureID_importer = 5;
	public static final int ___FeatureID_namespace = 6;
	public static final int ___FeatureID_ownedElement = 7;
	public static final int ___FeatureID_feature = 8;
	public static final int ___FeatureID____description = 9;
	public static final int ___FeatureID____qualifiedNameOfType = 10;
	public static final int ___FeatureID____deployUnit = 11;

	/*
	 * initialize feature constants
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",
					new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Sets the values od the instance of a reflective way.
	 * 
	 * @param featureName
	 *            name of feature to alter
	 * @param value
	 *            value to set
	 */
	public void refSetValue(String featureName, java.lang.Object value) {
		// A null name throws InvalidNameException, and a name missing from the map throws
		// InvalidCallException, before any value is touched.
		assertConnectionOpen("refSetValue(...)");
		// check feature name
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId
				.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
		case ___FeatureID_name:
			// The getter's result is discarded; its effect here is the connection assertion.
			// Unlike the typed setters, the attribute branches skip the read-only check and do not
			// record the changed attribute name.
			getName();
			__name = ((String) value);
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_visibility:
			getVisibility();
			__visibility = ((org.omg.cwm.objectmodel.core.VisibilityKind) value);
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_isAbstract:
			isAbstract();
			// The value must be a Boolean; it is unboxed before assignment.
			__isAbstract = ((Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_clientDependency:
			// Collection features are merged with addAll into whatever the getter returns, not
			// replaced; a read-only object's getter hands back an UnmodifiableList.
			getClientDependency().addAll((java.util.Collection) value);
			break;
		case ___FeatureID_constraint:
			getConstraint().addAll((java.util.Collection) value);
			break;
		case ___FeatureID_importer:
			getImporter().addAll((java.util.Collection) value);
			break;
		case ___FeatureID_namespace:
			setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			break;
		case ___FeatureID_ownedElement:
			getOwnedElement().addAll((java.util.Collection) value);
			break;
		case ___FeatureID_feature:
			getFeature().addAll((java.util.List) value);
			break;
		case ___FeatureID____description:
			set___Description((java.lang.String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name arrives as one encoded string and is decoded into its parts;
			// refGetValue encodes it back with the matching Utilities method.
			this.set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			this.set___DeployUnit((java.lang.String) value);
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Gets the value of the instance of a reflective way.
	 * 
	 * @param featureName
	 *            name of feature to read
	 * @return value of feature
	 */
	public java.lang.Object refGetValue(String featureName) {
		// Uses the same lookup and failure rules as refSetValue, then delegates to the typed
		// getter for the resolved id.
		assertConnectionOpen("refGetValue(...)");
		// check feature name
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId
				.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		java.lang.Object oReturn = null;

		switch (featureId.intValue()) {
		case ___FeatureID_name:
			oReturn = getName();
			break;
		case ___FeatureID_visibility:
			oReturn = getVisibility();
			break;
		case ___FeatureID_isAbstract:
			// isAbstract is boxed so the method can return Object.
			oReturn = new Boolean(isAbstract());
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
		case ___FeatureID_ownedElement:
			oReturn = getOwnedElement();
			break;
		case ___FeatureID_feature:
			oReturn = getFeature();
			break;
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					this.get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = this.get___DeployUnit();
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	public java.lang.Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		// After the connection assertion this method returns null for any operation name and
		// arguments.
		assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object oReturn = null;

		return oReturn;
	}

	public void ___copy(IMMRInstance o) {
		// Attributes are read through the source's getters, so a source of this type also runs its
		// connection assertion; the visibility reference is assigned as is.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.ForeignKeyAssociation) {
			this.__name = ((com.sap.ip.bi.core.ForeignKeyAssociation) o)
					.getName();
			this.__visibility = ((com.sap.ip.bi.core.ForeignKeyAssociation) o)
					.getVisibility();
			this.__isAbstract = ((com.sap.ip.bi.core.ForeignKeyAssociation) o)
					.isAbstract();
		}
	}

	/**
	 * Deletes the object from the repository
	 */
	public void refDelete() {
		((com.sap.ip.mmr.Repository) get___Repository())
				.setRefDeleteRunning(true);
		// The repository's delete-running flag is set for the whole cascade and cleared at the
		// end.
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		java.util.Collection c = null;

		// Children are gathered into a separate list first, because they are found through
		// association queries on this object and its links are removed later in the loop.
		c = (java.util.Collection) this.refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}
		c = (java.util.Collection) this.refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}

		// This object goes last in the list, so its own links are removed after those of its
		// children.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Skipping this object avoids calling refDelete on itself; it is removed from its
				// class object once the loop ends.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				// Links are removed for every collected object, including this one.
				get___Repository().removeAllLinks(ro);
			}
		}

		// The class object removes the instance only after every link is gone.
		javax.jmi.reflect.RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository) get___Repository())
				.setRefDeleteRunning(false);
	}

	public java.util.Map get___AllTextsLanguageDependent() {
		// Only the description is language dependent; it is returned under the same
		// "___description" key used by the feature map.
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}

	public void set___Repository(final IRepository repository) {
		// Visibility is not serialized, so a visibility that is a repository instance must be
		// given the new repository as well.
		super.set___Repository(repository);
		// also set repository for transient class attributes!!
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).set___Repository(repository);
	}

	public void clearTransientAttributes() {
		// Clears the transient state of a visibility that is a repository instance, alongside this
		// object's own.
		super.clearTransientAttributes();
		// also clear transient class attributes!!
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).clearTransientAttributes();
	}

	public java.util.Map get___AttributesValues() {
		// The keys match the feature-map names of the three stored attributes; isAbstract is
		// boxed.
		java.util.Map map = new java.util.HashMap();
		map.put("name", this.getName());
		map.put("visibility", this.getVisibility());
		map.put("isAbstract", new Boolean(this.isAbstract()));
		return map;
	}

	/**
	 * Adds the names of the features that are not serialized with this
	 * instance.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		// Visibility and all six association ends are excluded from serialization; the ends live
		// in the container, not in this object.
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("ownedElement");
		transientFields.add("feature");
	}

};
