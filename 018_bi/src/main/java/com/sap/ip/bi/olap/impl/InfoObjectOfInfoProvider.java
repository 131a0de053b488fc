/*
 * Holds a named model element whose name and visibility live in fields. Its namespace, InfoObject,
 * BaseInfoProvider, client dependencies, constraints and importers live as links in the
 * repository's associations container, each keyed by its association's meta-object id. The typed
 * accessors first assert an open connection, and setters do nothing in the read-only state. The
 * reflective refGetValue and refSetValue turn a feature name into an id through a lazily built
 * static table and dispatch to the same accessors. Repository changes, transient clearing and
 * copying are also passed on to the visibility value when it is itself an IMMRInstance.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class InfoObjectOfInfoProvider extends RefObject
		implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.olap.InfoObjectOfInfoProvider {
	final static long serialVersionUID = 2101905219;

	public InfoObjectOfInfoProvider() {
		super();
		___init();
	}

	public InfoObjectOfInfoProvider(IRepository rep) {
		super(rep);
		___init();
	}

	/**
	 * Plain field values: the getters return them after the connection check, while ___copy,
	 * refSetValue and the value constructor write them directly.
	 */
	protected String __name = null;
	protected VisibilityKind __visibility;

	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * A read-only instance ignores the call. Otherwise the value is stored, the state becomes
	 * STATE_CHANGED and "name" is added to the changed-attribute names.
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__name = newValue;
		;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	protected java.lang.String get___NameMetamodelSpecific() {
		return __name;
	}

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__visibility = newValue;
		;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * String form of the visibility: null stays null, and any other value becomes its toString.
	 * set__visibility goes the other way through VisibilityKindEnum.forName.
	 */
	public String get__visibility() {
		if (__visibility == null)
			return null;
		return __visibility.toString();
	}

	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}

	/**
	 * Returns the container's list of linked elements. In the read-only state the list is wrapped
	 * in UnmodifiableList; otherwise the container's list itself is returned.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Same pattern as getClientDependency, for the constraint association.
	 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Same pattern as getClientDependency, for the importer association.
	 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Single-valued reference: returns the first element of the container's list, or null when the
	 * list is null or empty.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",
				this);
		Object result = null;
		if (list != null && list.size() > 0) {
			result = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) result;
	}

	/**
	 * Adds a link with this element as first end and the namespace as second end. No existing
	 * namespace link is removed here, and getNamespace returns whichever link comes first.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	public com.sap.ip.bi.core.InfoObject getInfoObject() {
		assertConnectionOpen("getInfoObject");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("CF6A5B199F91D4FDADFA1B03BBD8326A",
				this);
		Object result = null;
		if (list != null && list.size() > 0) {
			result = list.iterator().next();
		}
		return (com.sap.ip.bi.core.InfoObject) result;
	}

	/**
	 * Here this element is the second end and the InfoObject the first, which is why getInfoObject
	 * queries by the second end.
	 */
	public void setInfoObject(com.sap.ip.bi.core.InfoObject newValue) {
		assertConnectionOpen("setInfoObject");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("CF6A5B199F91D4FDADFA1B03BBD8326A", newValue, this);
	}

	public com.sap.ip.bi.olap.BaseInfoProvider getInfoProvider() {
		assertConnectionOpen("getInfoProvider");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A67D6A80-2097-921C-C4AE-AD724D89",
				this);
		Object result = null;
		if (list != null && list.size() > 0) {
			result = list.iterator().next();
		}
		return (com.sap.ip.bi.olap.BaseInfoProvider) result;
	}

	/**
	 * Same end order as setInfoObject: the provider is the first end and this element the second.
	 */
	public void setInfoProvider(com.sap.ip.bi.olap.BaseInfoProvider newValue) {
		assertConnectionOpen("setInfoProvider");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("A67D6A80-2097-921C-C4AE-AD724D89", newValue, this);
	}

	/**
	 * Fields are assigned directly, not through the setters, so no state change or
	 * changed-attribute name is recorded. A visibility that is an IMMRInstance gets this element
	 * as its immediate composite.
	 */
	public InfoObjectOfInfoProvider(IRepository r, String name, VisibilityKind visibility) {

		super(r);
		___init();

		__name = name;
		__visibility = visibility;

		if (visibility instanceof IMMRInstance)
			((IMMRInstance) visibility).set___ImmediateComposite(this);
	}

	private void ___init() {

		___generatorVersion = "2.4.0";
		// set attribute ___qualifiedNameOfType
		this.___qualifiedNameOfType = new String[] { "bi", "olap", "InfoObjectOfInfoProvider" };

		// set attribute ___mofIdMetaObject
		this.___mofIdMetaObject = "136D8A046E6DF28C3C99756D65332151";

		this.___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };

	}

	public IMMRInstance ___clone() {

		IMMRInstance mmri = new InfoObjectOfInfoProvider(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String complexMofId) {

	}

	/**
	 * Shared by all instances and filled once by initFeatureConstants. It maps feature names to
	 * the ___FeatureID_ constants below, which are also the case labels in refGetValue and
	 * refSetValue.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	public static final int ___FeatureID_name = 0;

	public static final int ___FeatureID_visibility = 1;

	public static final int ___FeatureID_clientDependency = 2;

	public static final int ___FeatureID_constraint = 3;

	public static final int ___FeatureID_importer = 4;

	public static final int ___FeatureID_namespace = 5;

	public static final int ___FeatureID_infoObject = 6;

	public static final int ___FeatureID_infoProvider = 7;

	public static final int ___FeatureID____description = 8;

	public static final int ___FeatureID____qualifiedNameOfType = 9;

	public static final int ___FeatureID____deployUnit = 10;

	public void initFeatureConstants() {
		if (___mapFeatureId == null) {

			___mapFeatureId = new java.util.HashMap();

			___mapFeatureId.put("name", new Integer(___FeatureID_name));

			___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));

			___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));

			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));

			___mapFeatureId.put("importer", new Integer(___FeatureID_importer));

			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));

			// The two reference features are keyed with capitalised names. So
			// refGetValue("InfoObject") reaches getInfoObject, while "infoObject" is not a key and
			// raises InvalidCallException.
			___mapFeatureId.put("InfoObject", new Integer(___FeatureID_infoObject));

			___mapFeatureId.put("InfoProvider", new Integer(___FeatureID_infoProvider));

			___mapFeatureId.put("___description", new Integer(___FeatureID____description));

			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));

			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * A null name raises InvalidNameException, and a name missing from the table raises
	 * InvalidCallException, both before any value is touched.
	 */
	public void refSetValue(String attrName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (attrName == null) {
			throw new InvalidNameException(attrName);
		}

		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(attrName);
		if (featureId == null) {
			throw new InvalidCallException(attrName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {

		case ___FeatureID_name: {
			// Called only for its connection check; the value is then stored directly. Unlike
			// setName, this path neither skips read-only instances nor records the changed
			// attribute.
			getName();

			__name = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		}

		case ___FeatureID_visibility: {
			getVisibility();

			__visibility = (VisibilityKind) value;
			// Mirrors the value constructor: a visibility that is an IMMRInstance is given this
			// element as its composite.
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;
		}

		case ___FeatureID_clientDependency: {
			// The given collection's elements go to addAll on the list from the getter. Nothing is
			// removed first, so existing entries stay alongside the new ones.
			getClientDependency().addAll((Collection) value);
			;break;
		}

		case ___FeatureID_constraint: {
			getConstraint().addAll((Collection) value);
			;break;
		}

		case ___FeatureID_importer: {
			getImporter().addAll((Collection) value);
			;break;
		}

		case ___FeatureID_namespace: {

			setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			break;
		}

		case ___FeatureID_infoObject: {

			setInfoObject((com.sap.ip.bi.core.InfoObject) value);
			break;
		}

		case ___FeatureID_infoProvider: {

			setInfoProvider((com.sap.ip.bi.olap.BaseInfoProvider) value);
			break;
		}

		case ___FeatureID____description: {

			set___Description((String) value);
			break;
		}

		case ___FeatureID____qualifiedNameOfType: {

			// The string is decoded into the name-part array by Utilities. refGetValue encodes it
			// back with the matching encode method.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
		}

		case ___FeatureID____deployUnit: {

			set___DeployUnit((String) value);
			break;
		}

		default:
			throw new InvalidCallException(attrName, null, "refSetValue()");

		}

	}

	/**
	 * Every branch reads through the typed getter, so the same connection check and read-only
	 * wrapping apply as for direct calls.
	 */
	public Object refGetValue(String attrName) {
		assertConnectionOpen("refGetValue(...)");
		if (attrName == null) {
			throw new InvalidNameException(attrName);
		}

		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(attrName);
		if (featureId == null) {
			throw new InvalidCallException(attrName, null, "refGetValue()");
		}

		Object oReturn = null;
		switch (featureId.intValue()) {

		case ___FeatureID_name: {
			oReturn = getName();

			break;
		}

		case ___FeatureID_visibility: {
			oReturn = getVisibility();

			break;
		}

		case ___FeatureID_clientDependency: {

			oReturn = getClientDependency();
			break;
		}

		case ___FeatureID_constraint: {

			oReturn = getConstraint();
			break;
		}

		case ___FeatureID_importer: {

			oReturn = getImporter();
			break;
		}

		case ___FeatureID_namespace: {

			oReturn = getNamespace();
			break;
		}

		case ___FeatureID_infoObject: {

			oReturn = getInfoObject();
			break;
		}

		case ___FeatureID_infoProvider: {

			oReturn = getInfoProvider();
			break;
		}

		case ___FeatureID____description: {

			oReturn = get___Description();
			break;
		}

		case ___FeatureID____qualifiedNameOfType: {

			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
		}

		case ___FeatureID____deployUnit: {

			oReturn = get___DeployUnit();
			break;
		}

		default:
			throw new InvalidCallException(attrName, null, "refSetValue()");
		}

		return oReturn;

	}

	public Object refInvokeOperation(String nameOfOperation, java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	/**
	 * Copies the base state first. Name and visibility are then taken through the original's
	 * getters only when the original has this interface type. The visibility reference is shared,
	 * not duplicated.
	 */
	public void ___copy(IMMRInstance original) {
		super.___copy(original);
		if (original instanceof com.sap.ip.bi.olap.InfoObjectOfInfoProvider) {
			this.__name = ((com.sap.ip.bi.olap.InfoObjectOfInfoProvider) original).getName();
			this.__visibility = ((com.sap.ip.bi.olap.InfoObjectOfInfoProvider) original).getVisibility();
		}
	}

	// deleting instance
	public void refDelete() {
		((Repository) (this.get___Repository())).setRefDeleteRunning(true);

		// The list holds only this element, so the loop just removes this element's links without
		// a recursive refDelete. Any other entry would be deleted first and then unlinked.
		java.util.List data = new ArrayList(); // data is list of instances
												// which will be deleted

		java.util.Iterator it = null;
		javax.jmi.reflect.RefObject value = null;

		data.add(this);

		// delete all instances in the list
		it = data.iterator();
		while (it.hasNext()) {
			value = (javax.jmi.reflect.RefObject) it.next();

			if (value != null) {
				if (!value.equals(this)) {
					value.refDelete();
				}

				this.get___Repository().removeAllLinks(value);
			}
		}

		// After its links are gone, the instance is removed from its class proxy, and the
		// repository's delete-running flag set at the start is cleared.
		javax.jmi.reflect.RefClass refClass = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass) refClass).deleteInstance(this);

		((Repository) (this.get___Repository())).setRefDeleteRunning(false);
	}

	/**
	 * For this type the description is the only language-dependent text.
	 */
	public Map get___AllTextsLanguageDependent() {

		Map map = new HashMap();

		map.put("___description", get___Descriptions());

		return map;
	}

	/**
	 * Keeps the visibility value in the same repository as this element when it is itself an
	 * IMMRInstance.
	 */
	public void set___Repository(IRepository repository) {

		super.set___Repository(repository);

		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).set___Repository(repository);

	}

	public void clearTransientAttributes() {

		super.clearTransientAttributes();

		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).clearTransientAttributes();

	}

	/**
	 * Reads through the getters, so it needs an open connection.
	 */
	public Map get___AttributesValues() {

		Map map = new HashMap();
		map.put("name", getName());
		map.put("visibility", getVisibility());
		return map;
	}

	/**
	 * Visibility and every link-backed feature are added to the transient set; name is the only
	 * feature of this type left out.
	 */
	protected void ___getFieldsTransient(Set _transientFields) {

		super.___getFieldsTransient(_transientFields);

		_transientFields.add("visibility");
		_transientFields.add("clientDependency");
		_transientFields.add("constraint");
		_transientFields.add("importer");
		_transientFields.add("namespace");
		_transientFields.add("infoObject");
		_transientFields.add("infoProvider");

	}
}
