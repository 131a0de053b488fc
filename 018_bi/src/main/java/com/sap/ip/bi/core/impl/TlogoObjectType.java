/*
 * Holds one metadata instance whose seventeen attribute values live in fields, while ten further
 * features are links kept in the repository's associations container under fixed association id
 * strings. Typed getters and setters first check that the connection is open. Setters ignore
 * writes while the instance is read-only, and otherwise mark it changed and record the attribute
 * name. The reflective refGetValue and refSetValue turn a feature name into an id through one
 * static table shared by all instances, then dispatch onto the same fields and accessors.
 * refDelete gathers dependent objects, deletes them, strips links and removes this instance from
 * its class, while cloning, repository reassignment and transient clearing pass along to attribute
 * values that are themselves repository instances.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespacePatternKind;
import com.sap.ip.bi.core.NamespacePatternKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Extends the generic repository object and also implements the interface of the same simple name
 * in the parent package. ___copy reads its source only through that interface, so any object
 * implementing it can serve as a copy source.
 */
public class TlogoObjectType extends RefObject
		implements Serializable, IMMRInstance, com.sap.ip.bi.core.TlogoObjectType {

	/**
	 * Fixed so that serialized instances stay readable as long as this value and the serialized
	 * field layout do not change.
	 */
	static final long serialVersionUID = -1905552264;

	/**
	 * Leaves the repository to the superclass default. Every constructor calls ___init right after
	 * super, so each instance carries its type's qualified name and meta-object id before any
	 * field is set.
	 */
	public TlogoObjectType() {
		super();
		___init();
	}

	/**
	 * Binds the instance to the given repository with all attributes at their defaults; ___clone
	 * uses this form and then fills the fields through ___copy.
	 */
	public TlogoObjectType(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Null until set; the constructor, setName, refSetValue or ___copy may assign it.
	 */
	protected String __name = null;
	/**
	 * Kept as an object rather than a string; get__visibility and set__visibility give the string
	 * form, and ___getFieldsTransient lists it as transient.
	 */
	protected VisibilityKind __visibility;

	/**
	 * Returns the field as held, with no repository lookup; only the connection assertion can stop
	 * the call.
	 */
	public java.lang.String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * Every typed attribute setter in this class follows this pattern: assert the connection,
	 * return quietly when read-only, assign the field, mark the instance changed, then record the
	 * attribute name.
	 */
	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// A write to a read-only instance is dropped without an exception, so a caller cannot tell
		// from the call whether the value took effect.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__name = newValue;
		// The name recorded next is the same string used as the feature key in
		// initFeatureConstants and get___AttributesValues.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Gives the name without the connection assertion that getName performs, so it still answers
	 * when the connection is not open.
	 */
	protected java.lang.String get___NameMetamodelSpecific() {
		return __name;
	}

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Stores the value as given; unlike the full constructor and refSetValue, this setter does not
	 * set the value's immediate composite.
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * String form of the visibility for callers that need text; returns null when no visibility is
	 * held, otherwise the value's toString.
	 */
	public String get__visibility() {
		if (__visibility == null)
			return null;

		return __visibility.toString();
	}

	/**
	 * Parses the text through VisibilityKindEnum.forName and casts the result. It neither asserts
	 * the connection nor changes the state or the changed-names list, so the instance is not
	 * marked changed by this call.
	 */
	public void set__visibility(String value) {
		__visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
	}

	/**
	 * Defaults to false, like every boolean attribute here, so an instance from the short
	 * constructors reports false until a setter, refSetValue or ___copy changes it.
	 */
	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Same guarded pattern as setName; the recorded name is "isAbstract", matching the reflective
	 * feature key rather than the method name.
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * Default false; read through isHasModifiedVersion and also exposed under the key
	 * "hasModifiedVersion".
	 */
	protected boolean __hasModifiedVersion = false;

	public boolean isHasModifiedVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __hasModifiedVersion;
	}

	/**
	 * Guarded write: dropped when read-only, otherwise marks the instance changed and records
	 * "hasModifiedVersion".
	 */
	public void setHasModifiedVersion(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__hasModifiedVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("hasModifiedVersion");
	}

	protected boolean __hasDeliveryVersion = false;

	public boolean isHasDeliveryVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __hasDeliveryVersion;
	}

	/**
	 * Guarded write: dropped when read-only, otherwise marks the instance changed and records
	 * "hasDeliveryVersion".
	 */
	public void setHasDeliveryVersion(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__hasDeliveryVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("hasDeliveryVersion");
	}

	protected boolean __hasApplicationSpecificFunctionality = false;

	public boolean isHasApplicationSpecificFunctionality() {
		assertConnectionOpen("___createInstance(...)");
		return __hasApplicationSpecificFunctionality;
	}

	/**
	 * Guarded write with the long feature name recorded verbatim; that string must match the key
	 * in initFeatureConstants for reflective access to find it.
	 */
	public void setHasApplicationSpecificFunctionality(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__hasApplicationSpecificFunctionality = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("hasApplicationSpecificFunctionality");
	}

	protected boolean __changeableInProductiveSystem = false;

	public boolean isChangeableInProductiveSystem() {
		assertConnectionOpen("___createInstance(...)");
		return __changeableInProductiveSystem;
	}

	/**
	 * Guarded write: dropped when read-only, otherwise marks the instance changed and records
	 * "changeableInProductiveSystem".
	 */
	public void setChangeableInProductiveSystem(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__changeableInProductiveSystem = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("changeableInProductiveSystem");
	}

	protected boolean __requiringAdditionalObjects = false;

	public boolean isRequiringAdditionalObjects() {
		assertConnectionOpen("___createInstance(...)");
		return __requiringAdditionalObjects;
	}

	/**
	 * Guarded write: dropped when read-only, otherwise marks the instance changed and records
	 * "requiringAdditionalObjects".
	 */
	public void setRequiringAdditionalObjects(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__requiringAdditionalObjects = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("requiringAdditionalObjects");
	}

	protected boolean __tenantSpecific = false;

	public boolean isTenantSpecific() {
		assertConnectionOpen("___createInstance(...)");
		return __tenantSpecific;
	}

	/**
	 * Guarded write: dropped when read-only, otherwise marks the instance changed and records
	 * "tenantSpecific".
	 */
	public void setTenantSpecific(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__tenantSpecific = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tenantSpecific");
	}

	/**
	 * Defaults to 0. Nothing in this class compares it with __upperLength, so a lower value above
	 * the upper one is stored as given.
	 */
	protected int __lowerLength = 0;

	public int getLowerLength() {
		assertConnectionOpen("___createInstance(...)");
		return __lowerLength;
	}

	/**
	 * Accepts any int, including negatives; no range is enforced here.
	 */
	public void setLowerLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__lowerLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lowerLength");
	}

	/**
	 * Defaults to 0 and, like the other length fields, holds whatever int was last written.
	 */
	protected int __upperLength = 0;

	public int getUpperLength() {
		assertConnectionOpen("___createInstance(...)");
		return __upperLength;
	}

	/**
	 * Accepts any int; for example, setLowerLength(10) followed by setUpperLength(4) keeps both
	 * values unchanged.
	 */
	public void setUpperLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__upperLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("upperLength");
	}

	/**
	 * Defaults to 0; written by setUpperNamespaceLength, the full constructor, refSetValue and
	 * ___copy.
	 */
	protected int __upperNamespaceLength = 0;

	public int getUpperNamespaceLength() {
		assertConnectionOpen("___createInstance(...)");
		return __upperNamespaceLength;
	}

	/**
	 * Accepts any int; dropped when read-only, otherwise marks the instance changed and records
	 * "upperNamespaceLength".
	 */
	public void setUpperNamespaceLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__upperNamespaceLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("upperNamespaceLength");
	}

	/**
	 * Defaults to 0; written by setUpperPartnerNamespaceLength, the full constructor, refSetValue
	 * and ___copy.
	 */
	protected int __upperPartnerNamespaceLength = 0;

	public int getUpperPartnerNamespaceLength() {
		assertConnectionOpen("___createInstance(...)");
		return __upperPartnerNamespaceLength;
	}

	/**
	 * Accepts any int; dropped when read-only, otherwise marks the instance changed and records
	 * "upperPartnerNamespaceLength".
	 */
	public void setUpperPartnerNamespaceLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__upperPartnerNamespaceLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("upperPartnerNamespaceLength");
	}

	/**
	 * A plain attribute (feature 13) held in this class. It is separate from the "___description"
	 * feature (27), which refSetValue and refGetValue route to the superclass's set___Description
	 * and get___Description.
	 */
	protected String __description = null;

	public String getDescription() {
		assertConnectionOpen("___createInstance(...)");
		return __description;
	}

	/**
	 * Guarded write: dropped when read-only, otherwise marks the instance changed and records
	 * "description".
	 */
	public void setDescription(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__description = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("description");
	}

	/**
	 * Held as an object; it may itself be a repository instance, in which case the constructor and
	 * refSetValue make this instance its immediate composite and set___Repository passes the
	 * repository along.
	 */
	protected NamespacePatternKind __namespacePatternType;

	public NamespacePatternKind getNamespacePatternType() {
		assertConnectionOpen("___createInstance(...)");
		return __namespacePatternType;
	}

	/**
	 * Stores the value as given and does not set its immediate composite.
	 */
	public void setNamespacePatternType(NamespacePatternKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__namespacePatternType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("namespacePatternType");
	}

	/**
	 * Returns null when no pattern type is held, otherwise the value's toString.
	 */
	public String get__namespacePatternType() {
		if (__namespacePatternType == null)
			return null;

		return __namespacePatternType.toString();
	}

	/**
	 * Parses the text with NamespacePatternKindEnum.forName. Like set__visibility it skips the
	 * connection assertion and does not mark the instance changed.
	 */
	public void set__namespacePatternType(String value) {
		__namespacePatternType = NamespacePatternKindEnum.forName(value);
	}

	/**
	 * Null until initAttribute_____sharedNamespace runs. The getter, the setter and ___copy all
	 * call that method first, so code in this class never reads the field while it is null, except
	 * through set___Repository and clearTransientAttributes, whose instanceof checks are false for
	 * null.
	 */
	protected Collection __sharedNamespace;

	/**
	 * Creates the multi-valued attribute collection on first use and keeps it after that; later
	 * calls leave the existing collection and its entries untouched.
	 */
	public void initAttribute_____sharedNamespace() {
		if (__sharedNamespace == null)
			__sharedNamespace = createAttributeMultipleValues(
					createMultiplicityType(0, -1, false, false), false, this);
	}

	/**
	 * Runs the lazy initialisation before the connection assertion, so the field is created even
	 * when the assertion then fails. When read-only, the caller gets a wrapper that rejects
	 * changes; otherwise it gets the live collection, and changes made through it are not recorded
	 * as attribute changes.
	 */
	public Collection getSharedNamespace() {
		initAttribute_____sharedNamespace();
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(__sharedNamespace);
		return __sharedNamespace;
	}

	/**
	 * Replaces the contents only for a non-empty argument. For example, holding [a, b], passing
	 * [c] leaves [c], while passing null or [] leaves [a, b]. Unlike the other setters it neither
	 * marks the instance changed nor records a name, and in read-only state it returns before
	 * initialising the collection.
	 */
	public void setSharedNamespace(Collection newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		initAttribute_____sharedNamespace();
		if (newValue != null && newValue.size() > 0) {
			__sharedNamespace.clear();
			__sharedNamespace.addAll(newValue);
		}
	}

	/**
	 * Default false; attribute feature 16, the last of the field-backed attributes.
	 */
	protected boolean __appendable = false;

	public boolean isAppendable() {
		assertConnectionOpen("___createInstance(...)");
		return __appendable;
	}

	/**
	 * Guarded write: dropped when read-only, otherwise marks the instance changed and records
	 * "appendable".
	 */
	public void setAppendable(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__appendable = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("appendable");
	}

	/**
	 * A multi-valued association: the container is asked for this instance at the first end of the
	 * association with this id. The live list comes back unless the instance is read-only, in
	 * which case it comes wrapped against change; refSetValue appends to this list.
	 */
	public java.util.Collection getClientDependency() {

		assertConnectionOpen("getClientDependency");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"3324DF486388EE7CF6FA6E67255CC16F", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same lookup as getClientDependency under a different association id; the same read-only
	 * wrapping applies.
	 */
	public java.util.Collection getConstraint() {

		assertConnectionOpen("getConstraint");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"E4CA6937DCEC88F89772945D6B256E1F", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same lookup as getClientDependency under a different association id; the same read-only
	 * wrapping applies.
	 */
	public java.util.Collection getImporter() {

		assertConnectionOpen("getImporter");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * A single-valued association: the first element of the query result is returned, or null when
	 * the result is null or empty. Any further links under this id are ignored.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {

		assertConnectionOpen("getNamespace");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}

		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	/**
	 * Adds a link with this instance at the first end and the new value at the second.
	 * getOwnedElement queries the second end of the same association id, so namespace and owned
	 * elements are the two directions of one link set. In read-only state the call returns before
	 * touching the container.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {

		assertConnectionOpen("setNamespace");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Reads the same association as getNamespace from the opposite end, returning every object
	 * linked there; refDelete deletes each of these along with this instance.
	 */
	public java.util.Collection getOwnedElement() {

		assertConnectionOpen("getOwnedElement");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"4DC871F51C292007848254BD1D27EC2D", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * The only association returned as a List. refSetValue casts its value to List for this
	 * feature, and refDelete deletes every element.
	 */
	public java.util.List getFeature() {

		assertConnectionOpen("getFeature");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Here this instance is queried at the second end, and the matching setter passes the new
	 * value first and this instance second. The first element found is returned, or null when none
	 * is linked.
	 */
	public org.omg.cwm.objectmodel.core.MofClass getTlogoImplementation() {

		assertConnectionOpen("getTlogoImplementation");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"BBE5BE4C-5C1E-43C2-20D8-E0C19A86", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}

		return (org.omg.cwm.objectmodel.core.MofClass) o;
	}

	/**
	 * Adds the link with the new value at the first end and this instance at the second, the
	 * position getTlogoImplementation reads.
	 */
	public void setTlogoImplementation(org.omg.cwm.objectmodel.core.MofClass newValue) {

		assertConnectionOpen("setTlogoImplementation");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"BBE5BE4C-5C1E-43C2-20D8-E0C19A86", newValue, this);
	}

	/**
	 * Same single-valued lookup as getTlogoImplementation, under its own association id.
	 */
	public org.omg.cwm.objectmodel.core.MofClass getTlogoCollectionImplementation() {

		assertConnectionOpen("getTlogoCollectionImplementation");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"9C5ED9C1-AFA1-46F2-092E-9B722C08", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}

		return (org.omg.cwm.objectmodel.core.MofClass) o;
	}

	/**
	 * Link order matches getTlogoCollectionImplementation: new value first, this instance second.
	 */
	public void setTlogoCollectionImplementation(org.omg.cwm.objectmodel.core.MofClass newValue) {

		assertConnectionOpen("setTlogoCollectionImplementation");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"9C5ED9C1-AFA1-46F2-092E-9B722C08", newValue, this);
	}

	/**
	 * Single-valued lookup with this instance at the second end; returns null when no table is
	 * linked.
	 */
	public org.omg.cwm.resource.relational.Table getPrimaryTable() {

		assertConnectionOpen("getPrimaryTable");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"3C47C775-2069-4F7A-07FD-EE79D01B", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}

		return (org.omg.cwm.resource.relational.Table) o;
	}

	/**
	 * Link order matches getPrimaryTable: new value first, this instance second.
	 */
	public void setPrimaryTable(org.omg.cwm.resource.relational.Table newValue) {

		assertConnectionOpen("setPrimaryTable");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"3C47C775-2069-4F7A-07FD-EE79D01B", newValue, this);
	}

	/**
	 * Single-valued lookup with this instance at the second end; returns null when no table is
	 * linked.
	 */
	public org.omg.cwm.resource.relational.Table getTextTable() {

		assertConnectionOpen("getTextTable");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"7A069E3B-D28C-4280-0ECD-853745B4", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}

		return (org.omg.cwm.resource.relational.Table) o;
	}

	/**
	 * Link order matches getTextTable: new value first, this instance second.
	 */
	public void setTextTable(org.omg.cwm.resource.relational.Table newValue) {

		assertConnectionOpen("setTextTable");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"7A069E3B-D28C-4280-0ECD-853745B4", newValue, this);
	}

	/**
	 * Assigns the fields directly rather than through the setters, so construction neither marks
	 * the instance changed nor fills the changed-names list. No connection assertion runs, except
	 * through getSharedNamespace when a shared namespace collection is given.
	 */
	public TlogoObjectType(
			IRepository repository,
			String name,
			VisibilityKind visibility,
			boolean isAbstract,
			boolean hasModifiedVersion,
			boolean hasDeliveryVersion,
			boolean hasApplicationSpecificFunctionality,
			boolean changeableInProductiveSystem,
			boolean requiringAdditionalObjects,
			boolean tenantSpecific,
			int lowerLength,
			int upperLength,
			int upperNamespaceLength,
			int upperPartnerNamespaceLength,
			String description,
			NamespacePatternKind namespacePatternType,
			Collection sharedNamespace,
			boolean appendable) {
		super(repository);
		___init();
		__name = name;
		__visibility = visibility;
		// When the value is itself a repository instance, this instance becomes its immediate
		// composite; a plain value is stored as is.
		if (visibility instanceof IMMRInstance)
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;
		__hasModifiedVersion = hasModifiedVersion;
		__hasDeliveryVersion = hasDeliveryVersion;
		__hasApplicationSpecificFunctionality = hasApplicationSpecificFunctionality;
		__changeableInProductiveSystem = changeableInProductiveSystem;
		__requiringAdditionalObjects = requiringAdditionalObjects;
		__tenantSpecific = tenantSpecific;
		__lowerLength = lowerLength;
		__upperLength = upperLength;
		__upperNamespaceLength = upperNamespaceLength;
		__upperPartnerNamespaceLength = upperPartnerNamespaceLength;
		__description = description;
		__namespacePatternType = namespacePatternType;
		if (namespacePatternType instanceof IMMRInstance)
			((IMMRInstance) namespacePatternType).set___ImmediateComposite(this);
		// With null the collection stays uninitialised until first access. Otherwise its entries
		// are appended to the lazily created collection, and the composite link is set on the
		// argument collection itself when it is a repository instance.
		if (sharedNamespace != null) {
			getSharedNamespace().addAll(sharedNamespace);
			if (sharedNamespace instanceof IMMRInstance)
				((IMMRInstance) sharedNamespace).set___ImmediateComposite(this);
		}
		__appendable = appendable;
	}

	/**
	 * Sets the type's qualified name and the meta-object id. set___MofIdMetaObject has an empty
	 * body, so the id set here is never replaced through that method.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String[] {
				"bi", "core", "TlogoObjectType"
		};
		___mofIdMetaObject = "41D6A5AD-8BF0-4223-315C-9DF820AF";

		___qualifiedNameImmediatePackage = new String[] {
				"bi", "core"
		};
	}

	/**
	 * The copy gets the same repository and the same MmrId, then takes its attribute values
	 * through ___copy. Links held in the associations container are not copied by this method.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new TlogoObjectType(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true for every instance of this type.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	// the meta object id is fixed by ___init()
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Shared by all instances and filled once by initFeatureConstants; the static field is not
	 * part of any instance's serialized state.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 16 are the attributes held in fields, 17 to 26 the features held as links, and 27
	 * to 29 the superclass features with triple-underscore names. Each id must stay distinct and
	 * match one switch case in refSetValue and refGetValue.
	 */
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_isAbstract = 2;
	public static final int ___FeatureID_hasModifiedVersion = 3;
	public static final int ___FeatureID_hasDeliveryVersion = 4;
	public static final int ___FeatureID_hasApplicationSpecificFunctionality = 5;
	public static final int ___FeatureID_changeableInProductiveSystem = 6;
	public static final int ___FeatureID_requiringAdditionalObjects = 7;
	public static final int ___FeatureID_tenantSpecific = 8;
	public static final int ___FeatureID_lowerLength = 9;
	public static final int ___FeatureID_upperLength = 10;
	public static final int ___FeatureID_upperNamespaceLength = 11;
	public static final int ___FeatureID_upperPartnerNamespaceLength = 12;
	public static final int ___FeatureID_description = 13;
	public static final int ___FeatureID_namespacePatternType = 14;
	public static final int ___FeatureID_sharedNamespace = 15;
	public static final int ___FeatureID_appendable = 16;
	public static final int ___FeatureID_clientDependency = 17;
	public static final int ___FeatureID_constraint = 18;
	public static final int ___FeatureID_importer = 19;
	public static final int ___FeatureID_namespace = 20;
	public static final int ___FeatureID_ownedElement = 21;
	public static final int ___FeatureID_feature = 22;
	public static final int ___FeatureID_tlogoImplementation = 23;
	public static final int ___FeatureID_tlogoCollectionImplementation = 24;
	public static final int ___FeatureID_primaryTable = 25;
	public static final int ___FeatureID_textTable = 26;
	public static final int ___FeatureID____description = 27;
	public static final int ___FeatureID____qualifiedNameOfType = 28;
	public static final int ___FeatureID____deployUnit = 29;

	/**
	 * The name-to-id map is static and shared by all instances. It is built once, on the first
	 * reflective access. Every value here is the ___FeatureID constant with the same
	 * name, on which both switches dispatch.
	 */
	public void initFeatureConstants() {
		// The first reflective call builds the table; every later call finds it non-null and
		// returns at once.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("hasModifiedVersion", new java.lang.Integer(___FeatureID_hasModifiedVersion));
			___mapFeatureId.put("hasDeliveryVersion", new java.lang.Integer(___FeatureID_hasDeliveryVersion));
			___mapFeatureId.put("hasApplicationSpecificFunctionality", new java.lang.Integer(___FeatureID_hasApplicationSpecificFunctionality));
			___mapFeatureId.put("changeableInProductiveSystem", new java.lang.Integer(___FeatureID_changeableInProductiveSystem));
			___mapFeatureId.put("requiringAdditionalObjects", new java.lang.Integer(___FeatureID_requiringAdditionalObjects));
			___mapFeatureId.put("tenantSpecific", new java.lang.Integer(___FeatureID_tenantSpecific));
			___mapFeatureId.put("lowerLength", new java.lang.Integer(___FeatureID_lowerLength));
			___mapFeatureId.put("upperLength", new java.lang.Integer(___FeatureID_upperLength));
			___mapFeatureId.put("upperNamespaceLength", new java.lang.Integer(___FeatureID_upperNamespaceLength));
			___mapFeatureId.put("upperPartnerNamespaceLength", new java.lang.Integer(___FeatureID_upperPartnerNamespaceLength));
			___mapFeatureId.put("description", new java.lang.Integer(___FeatureID_description));
			___mapFeatureId.put("namespacePatternType", new java.lang.Integer(___FeatureID_namespacePatternType));
			___mapFeatureId.put("sharedNamespace", new java.lang.Integer(___FeatureID_sharedNamespace));
			___mapFeatureId.put("appendable", new java.lang.Integer(___FeatureID_appendable));
			___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
			___mapFeatureId.put("tlogoImplementation", new java.lang.Integer(___FeatureID_tlogoImplementation));
			___mapFeatureId.put("tlogoCollectionImplementation", new java.lang.Integer(___FeatureID_tlogoCollectionImplementation));
			___mapFeatureId.put("primaryTable", new java.lang.Integer(___FeatureID_primaryTable));
			___mapFeatureId.put("textTable", new java.lang.Integer(___FeatureID_textTable));
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Sets a feature by name. A null name throws InvalidNameException, and a name missing from the
	 * table throws InvalidCallException before any field is touched. Attribute cases call their
	 * getter, write the field directly and mark the instance changed; they do not consult the
	 * read-only state or update the changed-names list. Link cases go through the typed accessors.
	 */
	public void refSetValue(String featureName, java.lang.Object value) {

		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
		case ___FeatureID_name:

			getName();
			__name = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_visibility:

			getVisibility();
			__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
			// Sets the immediate composite only when the value is itself a repository instance, as
			// the full constructor does.
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_isAbstract:

			isAbstract();
			// The value must be a Boolean: null throws NullPointerException on unboxing, and any
			// other type throws ClassCastException. The same holds for the other boolean cases.
			__isAbstract = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_hasModifiedVersion:

			isHasModifiedVersion();
			__hasModifiedVersion = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_hasDeliveryVersion:

			isHasDeliveryVersion();
			__hasDeliveryVersion = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_hasApplicationSpecificFunctionality:

			isHasApplicationSpecificFunctionality();
			__hasApplicationSpecificFunctionality = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_changeableInProductiveSystem:

			isChangeableInProductiveSystem();
			__changeableInProductiveSystem = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_requiringAdditionalObjects:

			isRequiringAdditionalObjects();
			__requiringAdditionalObjects = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_tenantSpecific:

			isTenantSpecific();
			__tenantSpecific = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_lowerLength:

			getLowerLength();
			// The value must be an Integer; for example, passing Integer.valueOf(5) stores 5,
			// while a Long or String throws ClassCastException.
			__lowerLength = ((java.lang.Integer) value).intValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_upperLength:

			getUpperLength();
			__upperLength = ((java.lang.Integer) value).intValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_upperNamespaceLength:

			getUpperNamespaceLength();
			__upperNamespaceLength = ((java.lang.Integer) value).intValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_upperPartnerNamespaceLength:

			getUpperPartnerNamespaceLength();
			__upperPartnerNamespaceLength = ((java.lang.Integer) value).intValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_description:

			getDescription();
			__description = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_namespacePatternType:

			getNamespacePatternType();
			__namespacePatternType = (com.sap.ip.bi.core.NamespacePatternKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_sharedNamespace:

			// The getter call makes sure the collection exists before anything is added to the
			// field.
			getSharedNamespace();
			// A Collection value has its entries appended; any other value, null included, is
			// added as one element. For example, holding [a], the value [b, c] gives [a, b, c],
			// while a value d gives [a, d]. Existing entries are never removed here.
			if (value instanceof java.util.Collection) {
				__sharedNamespace.addAll((java.util.Collection) value);
			} else {
				__sharedNamespace.add(value);
			}
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_appendable:

			isAppendable();
			__appendable = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);

			break;

		case ___FeatureID_clientDependency:

			// The multi-valued association cases append through the list returned by the getter,
			// so the value must be a Collection (a List for feature). They neither replace
			// existing links nor mark the instance changed.
			getClientDependency().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_constraint:

			getConstraint().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_importer:

			getImporter().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_namespace:

			// Single-valued link cases delegate to the typed setters, so the read-only check
			// applies through them.
			setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			break;

		case ___FeatureID_ownedElement:

			getOwnedElement().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_feature:

			getFeature().addAll((java.util.List) value);
			break;

		case ___FeatureID_tlogoImplementation:

			setTlogoImplementation((org.omg.cwm.objectmodel.core.MofClass) value);
			break;

		case ___FeatureID_tlogoCollectionImplementation:

			setTlogoCollectionImplementation((org.omg.cwm.objectmodel.core.MofClass) value);
			break;

		case ___FeatureID_primaryTable:

			setPrimaryTable((org.omg.cwm.resource.relational.Table) value);
			break;

		case ___FeatureID_textTable:

			setTextTable((org.omg.cwm.resource.relational.Table) value);
			break;

		case ___FeatureID____description:

			// The three triple-underscore features are handled by superclass accessors, not by
			// fields of this class.
			set___Description((java.lang.String) value);
			break;

		case ___FeatureID____qualifiedNameOfType:

			// The value arrives as one encoded string and is decoded into the name array;
			// refGetValue encodes the array back with the matching method.
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities()
					.decodeMmrQualifiedName((java.lang.String) value));
			break;

		case ___FeatureID____deployUnit:

			set___DeployUnit((java.lang.String) value);
			break;

		// Every id in the table has a case, so this branch is reached only if the table and the
		// switch fall out of step.
		default:

			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Reads a feature by name, using the same checks and table as refSetValue. Primitive
	 * attributes come back boxed, and collections come back live, or wrapped when read-only,
	 * exactly as the typed getters return them.
	 */
	public java.lang.Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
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

			// Boolean attributes are boxed into a new Boolean, and int attributes below into a new
			// Integer.
			oReturn = new java.lang.Boolean(isAbstract());

			break;

		case ___FeatureID_hasModifiedVersion:

			oReturn = new java.lang.Boolean(isHasModifiedVersion());

			break;

		case ___FeatureID_hasDeliveryVersion:

			oReturn = new java.lang.Boolean(isHasDeliveryVersion());

			break;

		case ___FeatureID_hasApplicationSpecificFunctionality:

			oReturn = new java.lang.Boolean(isHasApplicationSpecificFunctionality());

			break;

		case ___FeatureID_changeableInProductiveSystem:

			oReturn = new java.lang.Boolean(isChangeableInProductiveSystem());

			break;

		case ___FeatureID_requiringAdditionalObjects:

			oReturn = new java.lang.Boolean(isRequiringAdditionalObjects());

			break;

		case ___FeatureID_tenantSpecific:

			oReturn = new java.lang.Boolean(isTenantSpecific());

			break;

		case ___FeatureID_lowerLength:

			oReturn = new java.lang.Integer(getLowerLength());

			break;

		case ___FeatureID_upperLength:

			oReturn = new java.lang.Integer(getUpperLength());

			break;

		case ___FeatureID_upperNamespaceLength:

			oReturn = new java.lang.Integer(getUpperNamespaceLength());

			break;

		case ___FeatureID_upperPartnerNamespaceLength:

			oReturn = new java.lang.Integer(getUpperPartnerNamespaceLength());

			break;

		case ___FeatureID_description:

			oReturn = getDescription();

			break;

		case ___FeatureID_namespacePatternType:

			oReturn = getNamespacePatternType();

			break;

		case ___FeatureID_sharedNamespace:

			// Returns the getter's result, so the caller receives the live collection except in
			// read-only state; refDelete relies on this and clears it.
			oReturn = getSharedNamespace();

			break;

		case ___FeatureID_appendable:

			oReturn = new java.lang.Boolean(isAppendable());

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

		case ___FeatureID_tlogoImplementation:

			oReturn = getTlogoImplementation();

			break;

		case ___FeatureID_tlogoCollectionImplementation:

			oReturn = getTlogoCollectionImplementation();

			break;

		case ___FeatureID_primaryTable:

			oReturn = getPrimaryTable();

			break;

		case ___FeatureID_textTable:

			oReturn = getTextTable();

			break;

		case ___FeatureID____description:

			oReturn = get___Description();

			break;

		case ___FeatureID____qualifiedNameOfType:

			// Gives the encoded string form of the qualified-name array; refSetValue decodes this
			// form when setting the feature.
			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());

			break;

		case ___FeatureID____deployUnit:

			oReturn = get___DeployUnit();

			break;

		default:

			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	/**
	 * Returns null for every operation name and argument list once the connection assertion
	 * passes; the arguments are not read.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args)
			throws RefException {

		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	/**
	 * The superclass copies its own state first. The attributes here are then read from the source
	 * through its interface getters, which assert the source's connection.
	 */
	public void ___copy(IMMRInstance o) {

		super.___copy(o);

		// A source that does not implement the interface contributes only what the superclass
		// copies; the fields here keep their values.
		if (o instanceof com.sap.ip.bi.core.TlogoObjectType) {
			__name = ((com.sap.ip.bi.core.TlogoObjectType) o).getName();
			__visibility = ((com.sap.ip.bi.core.TlogoObjectType) o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.core.TlogoObjectType) o).isAbstract();
			__hasModifiedVersion = ((com.sap.ip.bi.core.TlogoObjectType) o).isHasModifiedVersion();
			__hasDeliveryVersion = ((com.sap.ip.bi.core.TlogoObjectType) o).isHasDeliveryVersion();
			__hasApplicationSpecificFunctionality = ((com.sap.ip.bi.core.TlogoObjectType) o)
					.isHasApplicationSpecificFunctionality();
			__changeableInProductiveSystem = ((com.sap.ip.bi.core.TlogoObjectType) o)
					.isChangeableInProductiveSystem();
			__requiringAdditionalObjects = ((com.sap.ip.bi.core.TlogoObjectType) o)
					.isRequiringAdditionalObjects();
			__tenantSpecific = ((com.sap.ip.bi.core.TlogoObjectType) o).isTenantSpecific();
			__lowerLength = ((com.sap.ip.bi.core.TlogoObjectType) o).getLowerLength();
			__upperLength = ((com.sap.ip.bi.core.TlogoObjectType) o).getUpperLength();
			__upperNamespaceLength = ((com.sap.ip.bi.core.TlogoObjectType) o)
					.getUpperNamespaceLength();
			__upperPartnerNamespaceLength = ((com.sap.ip.bi.core.TlogoObjectType) o)
					.getUpperPartnerNamespaceLength();
			__description = ((com.sap.ip.bi.core.TlogoObjectType) o).getDescription();
			__namespacePatternType = ((com.sap.ip.bi.core.TlogoObjectType) o)
					.getNamespacePatternType();
			// Shared namespace entries are appended, not replaced. For a fresh clone the
			// collection has just been created and ends up holding the source's entries; on an
			// instance that already has entries, both sets remain.
			initAttribute_____sharedNamespace();
			__sharedNamespace.addAll(((com.sap.ip.bi.core.TlogoObjectType) o).getSharedNamespace());
			__appendable = ((com.sap.ip.bi.core.TlogoObjectType) o).isAppendable();
		}
	}

	/**
	 * Deletes owned elements, features and shared namespace entries, then this instance. The
	 * repository's delete-running flag is set at the start and cleared as the last step.
	 */
	public void refDelete() {

		((Repository) get___Repository()).setRefDeleteRunning(true);

		// Collects every object to delete before deleting any, so no iteration runs over a
		// collection that the deletions may change.
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		java.util.Collection c = null;

		// +++++
		// ownedElement
		// +++++

		c = (java.util.Collection) refGetValue("ownedElement");
		// Null entries are skipped; every non-null entry is treated as a reflective object, and
		// the cast throws if it is not one.
		i = c.iterator();

		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}

		// +++++
		// feature
		// +++++

		c = (java.util.Collection) refGetValue("feature");
		// Same collection step for the feature list.
		i = c.iterator();

		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}

		// +++++
		// sharedNamespace
		// +++++

		c = (java.util.Collection) refGetValue("sharedNamespace");
		// Same collection step for the shared namespace entries.
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		// Empties the shared namespace collection, since its entries are deleted below.
		c.clear();

		// Added last, so the links of this instance are removed only after every collected object
		// has been deleted and unlinked.
		list.add(this);

		i = list.iterator();

		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// This instance is not passed to refDelete again, which would recurse, but its
				// links are still removed on the next line.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}

		// Finally removes this instance from its class through deleteInstance.
		RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);

		((Repository) get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Language-dependent texts for this type consist only of the superclass descriptions, under
	 * the key "___description".
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		return map;
	}

	/**
	 * Passes the new repository on to the attribute values that are themselves repository
	 * instances, so they follow this instance.
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
		super.set___Repository(repository);

		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).set___Repository(repository);
		}
		if (__namespacePatternType instanceof IMMRInstance) {
			((IMMRInstance) __namespacePatternType).set___Repository(repository);
		}
		if (__sharedNamespace instanceof IMMRInstance) {
			((IMMRInstance) __sharedNamespace).set___Repository(repository);
		}
	}

	/**
	 * Clears transient state on the superclass and then on each attribute value that is itself a
	 * repository instance.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();

		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).clearTransientAttributes();
		}
		if (__namespacePatternType instanceof IMMRInstance) {
			((IMMRInstance) __namespacePatternType).clearTransientAttributes();
		}
		if (__sharedNamespace instanceof IMMRInstance) {
			((IMMRInstance) __sharedNamespace).clearTransientAttributes();
		}
	}

	/**
	 * Maps each of the seventeen attribute names to its current value, with primitives boxed.
	 * Link-based features are not included, and the shared namespace entry is the collection the
	 * getter returns.
	 */
	public java.util.Map get___AttributesValues() {
		java.util.Map map = new java.util.HashMap();
		map.put("name", this.getName());
		map.put("visibility", this.getVisibility());
		map.put("isAbstract", new Boolean(this.isAbstract()));
		map.put("hasModifiedVersion", new Boolean(this.isHasModifiedVersion()));
		map.put("hasDeliveryVersion", new Boolean(this.isHasDeliveryVersion()));
		map.put("hasApplicationSpecificFunctionality", new Boolean(
				this.isHasApplicationSpecificFunctionality()));
		map.put("changeableInProductiveSystem", new Boolean(this.isChangeableInProductiveSystem()));
		map.put("requiringAdditionalObjects", new Boolean(this.isRequiringAdditionalObjects()));
		map.put("tenantSpecific", new Boolean(this.isTenantSpecific()));
		map.put("lowerLength", new java.lang.Integer(this.getLowerLength()));
		map.put("upperLength", new java.lang.Integer(this.getUpperLength()));
		map.put("upperNamespaceLength", new java.lang.Integer(this.getUpperNamespaceLength()));
		map.put("upperPartnerNamespaceLength",
				new java.lang.Integer(this.getUpperPartnerNamespaceLength()));
		map.put("description", this.getDescription());
		map.put("namespacePatternType", this.getNamespacePatternType());
		map.put("sharedNamespace", this.getSharedNamespace());
		map.put("appendable", new Boolean(this.isAppendable()));
		return map;
	}

	/**
	 * Extends the superclass's set with the visibility and namespace pattern type attributes and
	 * with every link-based feature name, twelve names in all.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("ownedElement");
		transientFields.add("feature");
		transientFields.add("namespacePatternType");
		transientFields.add("tlogoImplementation");
		transientFields.add("tlogoCollectionImplementation");
		transientFields.add("primaryTable");
		transientFields.add("textTable");
	}

}
