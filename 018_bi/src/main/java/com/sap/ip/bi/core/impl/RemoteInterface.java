/*
 * Holds one remote-interface metadata object inside an MMR repository. Scalar and multi-valued
 * attributes live in protected fields, while namespace, owned-element, feature, implementation and
 * table relations are stored as links in the repository's associations container and read back by
 * querying one end of a fixed association identifier. Most accessors first assert that the
 * connection is open, and the typed setters do nothing on a read-only object, otherwise marking it
 * changed and recording the attribute name. Reflective access through refGetValue and refSetValue
 * turns a feature name into an integer id from a lazily built static table, then switches to the
 * same fields or accessors. ___copy serves ___clone, and refDelete removes the object together
 * with its owned elements, features and shared namespaces.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.core.NamespacePatternKind;
import com.sap.ip.bi.core.NamespacePatternKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;

import org.omg.cwm.objectmodel.core.MofClass;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;
import org.omg.cwm.resource.relational.Table;

/**
 * Extends the repository's RefObject base and implements IMMRInstance and the core RemoteInterface
 * contract, so the repository can clone, copy, serialize and reflectively read or write it; this
 * class's own attribute state sits in the protected fields below, links in the repository.
 */
public class RemoteInterface extends RefObject implements Serializable, IMMRInstance,
		com.sap.ip.bi.core.RemoteInterface {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize with an InvalidClassException.
	 */
	static final long serialVersionUID = 916142963L;


	/**
	 * Passes no repository to the base class; only ___init runs, so the type metadata is set but a
	 * repository must be attached separately, for example through set___Repository.
	 */
	public RemoteInterface() {
		___init();
	}


	/**
	 * Binds the instance to the given repository before ___init fills in the type metadata;
	 * ___clone builds its copy with this constructor.
	 */
	public RemoteInterface(IRepository repository) {
		super(repository);
		___init();
	}


	/**
	 * Backing field for the name, null until set; every scalar attribute of this class follows the
	 * same field, getter and setter pattern.
	 */
	protected String __name = null;

	/**
	 * Leaves it to assertConnectionOpen to reject reads while the connection is closed, then
	 * returns the field as stored.
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * Shared setter pattern: after the connection check, a read-only object ignores the call
	 * without any exception; otherwise the field is replaced, the state becomes STATE_CHANGED and
	 * the attribute name is recorded so change tracking knows which attribute moved. Example:
	 * setName("X") on a read-only object leaves getName() returning the old value.
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the name field directly, without the connection check that getName performs, so it
	 * answers even while the connection is closed.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}

	/**
	 * Visibility enum value, null by default; when the value is itself an IMMRInstance,
	 * set___Repository and clearTransientAttributes pass their calls through to it.
	 */
	protected VisibilityKind __visibility;

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Unlike the full constructor and refSetValue, this setter does not register this object as
	 * the value's immediate composite.
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Text form of the visibility via the enum's toString; a null field yields null instead of
	 * throwing a NullPointerException.
	 */
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		}
		return __visibility.toString();
	}

	/**
	 * Parses text back through VisibilityKindEnum.forName and writes the field directly, with no
	 * connection check, read-only check or change tracking, unlike setVisibility.
	 */
	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}

	/**
	 * Boolean flags from here on default to false and use the same setter pattern; this one's
	 * recorded attribute name "isAbstract" is also its key in the feature map and in
	 * get___AttributesValues, so the three strings must change together.
	 */
	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * Recorded under "hasModifiedVersion", the same string refGetValue, refSetValue and
	 * get___AttributesValues use for this flag.
	 */
	protected boolean __hasModifiedVersion = false;

	public boolean isHasModifiedVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __hasModifiedVersion;
	}

	public void setHasModifiedVersion(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__hasModifiedVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("hasModifiedVersion");
	}

	/**
	 * Flag defaulting to false; recorded under "hasDeliveryVersion" when set.
	 */
	protected boolean __hasDeliveryVersion = false;

	public boolean isHasDeliveryVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __hasDeliveryVersion;
	}

	public void setHasDeliveryVersion(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__hasDeliveryVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("hasDeliveryVersion");
	}

	/**
	 * Flag defaulting to false; like every boolean here it is boxed as a Boolean when read
	 * reflectively.
	 */
	protected boolean __hasApplicationSpecificFunctionality = false;

	public boolean isHasApplicationSpecificFunctionality() {
		assertConnectionOpen("___createInstance(...)");
		return __hasApplicationSpecificFunctionality;
	}

	public void setHasApplicationSpecificFunctionality(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__hasApplicationSpecificFunctionality = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("hasApplicationSpecificFunctionality");
	}

	/**
	 * Flag defaulting to false; refSetValue writes it only from a Boolean value, any other type
	 * failing the cast.
	 */
	protected boolean __changeableInProductiveSystem = false;

	public boolean isChangeableInProductiveSystem() {
		assertConnectionOpen("___createInstance(...)");
		return __changeableInProductiveSystem;
	}

	public void setChangeableInProductiveSystem(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__changeableInProductiveSystem = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("changeableInProductiveSystem");
	}

	/**
	 * Flag defaulting to false; recorded under "requiringAdditionalObjects" when set.
	 */
	protected boolean __requiringAdditionalObjects = false;

	public boolean isRequiringAdditionalObjects() {
		assertConnectionOpen("___createInstance(...)");
		return __requiringAdditionalObjects;
	}

	public void setRequiringAdditionalObjects(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__requiringAdditionalObjects = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("requiringAdditionalObjects");
	}

	/**
	 * Flag defaulting to false; recorded under "tenantSpecific" when set.
	 */
	protected boolean __tenantSpecific = false;

	public boolean isTenantSpecific() {
		assertConnectionOpen("___createInstance(...)");
		return __tenantSpecific;
	}

	public void setTenantSpecific(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__tenantSpecific = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tenantSpecific");
	}

	/**
	 * Integer bound defaulting to 0. No range is checked here or against upperLength:
	 * setLowerLength(10) while upperLength is 5 stores 10 as given.
	 */
	protected int __lowerLength = 0;

	public int getLowerLength() {
		assertConnectionOpen("___createInstance(...)");
		return __lowerLength;
	}

	public void setLowerLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__lowerLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lowerLength");
	}

	/**
	 * Defaults to 0; negative values are stored unchanged, since setUpperLength runs no
	 * validation.
	 */
	protected int __upperLength = 0;

	public int getUpperLength() {
		assertConnectionOpen("___createInstance(...)");
		return __upperLength;
	}

	public void setUpperLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__upperLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("upperLength");
	}

	/**
	 * Defaults to 0; set and read like the other integer bounds, boxed as an Integer by
	 * refGetValue.
	 */
	protected int __upperNamespaceLength = 0;

	public int getUpperNamespaceLength() {
		assertConnectionOpen("___createInstance(...)");
		return __upperNamespaceLength;
	}

	public void setUpperNamespaceLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__upperNamespaceLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("upperNamespaceLength");
	}

	/**
	 * Defaults to 0; refSetValue accepts only an Integer for it and fails on null when unboxing.
	 */
	protected int __upperPartnerNamespaceLength = 0;

	public int getUpperPartnerNamespaceLength() {
		assertConnectionOpen("___createInstance(...)");
		return __upperPartnerNamespaceLength;
	}

	public void setUpperPartnerNamespaceLength(int newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__upperPartnerNamespaceLength = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("upperPartnerNamespaceLength");
	}

	/**
	 * Free-text description, null by default; separate from the language-dependent ___description
	 * feature that get___AllTextsLanguageDependent reports.
	 */
	protected String __description = null;

	public String getDescription() {
		assertConnectionOpen("___createInstance(...)");
		return __description;
	}

	public void setDescription(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__description = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("description");
	}

	/**
	 * Enum value handled like visibility: text conversion through the get__/set__ pair, composite
	 * registration only in the full constructor and refSetValue.
	 */
	protected NamespacePatternKind __namespacePatternType;

	public NamespacePatternKind getNamespacePatternType() {
		assertConnectionOpen("___createInstance(...)");
		return __namespacePatternType;
	}

	public void setNamespacePatternType(NamespacePatternKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__namespacePatternType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("namespacePatternType");
	}

	/**
	 * Text form through toString; a null field yields null.
	 */
	public String get__namespacePatternType() {
		if (__namespacePatternType == null) {
			return null;
		}
		return __namespacePatternType.toString();
	}

	/**
	 * Parses through NamespacePatternKindEnum.forName and writes the field directly, bypassing the
	 * connection check and change tracking.
	 */
	public void set__namespacePatternType(String value) {
		__namespacePatternType = NamespacePatternKindEnum.forName(value);
	}

	/**
	 * Multi-valued attribute, null until initAttribute_____sharedNamespace creates it; the
	 * accessors, ___copy and refSetValue all call the initializer or a getter that does before
	 * touching the field, so those paths never dereference it while null.
	 */
	protected Collection __sharedNamespace;

	/**
	 * Creates the collection through the base-class factory with a multiplicity built from (0, -1,
	 * false, false) and this object as owner; later calls keep the existing collection.
	 */
	public void initAttribute_____sharedNamespace() {
		if (__sharedNamespace == null) {
			__sharedNamespace = createAttributeMultipleValues(createMultiplicityType(0,
					-1, false, false), false, this);
		}
	}


	/**
	 * Initializes before asserting the connection, so the field exists even if the assertion
	 * rejects the call. Read-only objects get an UnmodifiableList wrapper; otherwise the live
	 * collection is returned, and a caller's edits change this object directly without passing
	 * through set___State.
	 */
	public Collection getSharedNamespace() {
		initAttribute_____sharedNamespace();
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(__sharedNamespace);
		}
		return __sharedNamespace;

	}

	/**
	 * Replaces contents only for a non-empty argument: with [a, b] stored, setSharedNamespace([c])
	 * leaves [c], while null or an empty collection leaves [a, b]. The collection object itself is
	 * kept, so references obtained earlier from getSharedNamespace see the new contents.
	 */
	public void setSharedNamespace(Collection newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		initAttribute_____sharedNamespace();
		if (newValue != null && newValue.size() > 0) {
			__sharedNamespace.clear();
			__sharedNamespace.addAll(newValue);
		}

	}


	/**
	 * Flag defaulting to false; recorded under "appendable" when set.
	 */
	protected boolean __appendable = false;

	public boolean isAppendable() {
		assertConnectionOpen("___createInstance(...)");
		return __appendable;
	}

	public void setAppendable(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__appendable = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("appendable");
	}

	/**
	 * Same lazy multi-valued layout as sharedNamespace; its multiplicity differs only in the
	 * fourth argument, true here.
	 */
	protected Collection __lazyAssociations;

	public void initAttribute_____lazyAssociations() {
		if (__lazyAssociations == null) {
			__lazyAssociations = createAttributeMultipleValues(createMultiplicityType(0,
					-1, false, true), false, this);
		}
	}


	/**
	 * Read-only objects receive a wrapper; otherwise the returned collection is the field itself.
	 */
	public Collection getLazyAssociations() {
		initAttribute_____lazyAssociations();
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(__lazyAssociations);
		}
		return __lazyAssociations;

	}

	/**
	 * Null or empty input leaves the stored associations untouched; otherwise contents are cleared
	 * and refilled in place.
	 */
	public void setLazyAssociations(Collection newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		initAttribute_____lazyAssociations();
		if (newValue != null && newValue.size() > 0) {
			__lazyAssociations.clear();
			__lazyAssociations.addAll(newValue);
		}

	}

	/**
	 * Flag defaulting to false; recorded under "writeSupported" when set.
	 */
	protected boolean __writeSupported = false;

	public boolean isWriteSupported() {
		assertConnectionOpen("___createInstance(...)");
		return __writeSupported;
	}

	public void setWriteSupported(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__writeSupported = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("writeSupported");
	}

	/**
	 * Flag defaulting to false; recorded under "readSupported" when set.
	 */
	protected boolean __readSupported = false;

	public boolean isReadSupported() {
		assertConnectionOpen("___createInstance(...)");
		return __readSupported;
	}

	public void setReadSupported(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__readSupported = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("readSupported");
	}

	/**
	 * Flag defaulting to false; recorded under "querySupported" when set.
	 */
	protected boolean __querySupported = false;

	public boolean isQuerySupported() {
		assertConnectionOpen("___createInstance(...)");
		return __querySupported;
	}

	public void setQuerySupported(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__querySupported = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("querySupported");
	}

	/**
	 * Flag defaulting to false; recorded under "readAllSupported" when set.
	 */
	protected boolean __readAllSupported = false;

	public boolean isReadAllSupported() {
		assertConnectionOpen("___createInstance(...)");
		return __readAllSupported;
	}

	public void setReadAllSupported(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__readAllSupported = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("readAllSupported");
	}

	/**
	 * Flag defaulting to false; recorded under "readAllTextsSupported" when set.
	 */
	protected boolean __readAllTextsSupported = false;

	public boolean isReadAllTextsSupported() {
		assertConnectionOpen("___createInstance(...)");
		return __readAllTextsSupported;
	}

	public void setReadAllTextsSupported(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__readAllTextsSupported = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("readAllTextsSupported");
	}

	/**
	 * Its reflective key is "QualifiedNamesForQuery" with a capital Q, both in the feature map and
	 * in get___AttributesValues, so refGetValue("qualifiedNamesForQuery") throws
	 * InvalidCallException.
	 */
	protected Collection __qualifiedNamesForQuery;

	/**
	 * Same multiplicity arguments as lazyAssociations; the collection is created only once.
	 */
	public void initAttribute_____qualifiedNamesForQuery() {
		if (__qualifiedNamesForQuery == null) {
			__qualifiedNamesForQuery = createAttributeMultipleValues(
					createMultiplicityType(0, -1, false, true), false, this);
		}
	}


	/**
	 * Lazily creates the collection, then returns it live, or wrapped when the object is
	 * read-only.
	 */
	public Collection getQualifiedNamesForQuery() {
		initAttribute_____qualifiedNamesForQuery();
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(__qualifiedNamesForQuery);
		}
		return __qualifiedNamesForQuery;

	}

	/**
	 * Clears and refills in place only when given a non-empty collection.
	 */
	public void setQualifiedNamesForQuery(Collection newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		initAttribute_____qualifiedNamesForQuery();
		if (newValue != null && newValue.size() > 0) {
			__qualifiedNamesForQuery.clear();
			__qualifiedNamesForQuery.addAll(newValue);
		}

	}


	/**
	 * Collection-valued association read: passes a fixed association identifier and this object to
	 * queryFirstEnd on the repository's associations container. Read-only objects receive an
	 * UnmodifiableList wrapper around the query result.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"3324DF486388EE7CF6FA6E67255CC16F",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same first-end query as getClientDependency, under its own association identifier.
	 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"E4CA6937DCEC88F89772945D6B256E1F",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same first-end query pattern; the list is wrapped only for read-only objects.
	 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"4F7D5955C92F2AE023592EA6FEA7F1A2",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Single-valued read of the association setNamespace writes: the first element of the query
	 * result, or null when the list is null or empty; extra results are ignored.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"4DC871F51C292007848254BD1D27EC2D",
				this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (Namespace) o;
	}

	/**
	 * Read-only objects stay unchanged. Otherwise a link is added with this object first and the
	 * namespace second, the order getNamespace's first-end lookup reads; whether an older link is
	 * replaced is up to refAddLink.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		Namespace o = newValue;
		get___Repository().getAssociationsContainer().refAddLink(
				"4DC871F51C292007848254BD1D27EC2D",
				this,
				o);
	}

	/**
	 * Reads the namespace association from the other end: querySecondEnd returns the elements
	 * linked to this object at the second end, which is where setNamespace on another element
	 * places its namespace.
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"4DC871F51C292007848254BD1D27EC2D",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Returns a List rather than a plain Collection; refSetValue relies on this by casting its
	 * value to List for the feature case.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"9DA0467C0EC8F099629FBB59CA6B7C6D",
				this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Unlike getNamespace, this object sits at the second end here: querySecondEnd returns the
	 * linked MofClass, and the first one found, or null, is returned.
	 */
	public MofClass getTlogoImplementation() {
		assertConnectionOpen("getTlogoImplementation");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"BBE5BE4C-5C1E-43C2-20D8-E0C19A86",
				this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (MofClass) o;
	}

	/**
	 * Adds the link as (newValue, this), matching the second-end query in getTlogoImplementation;
	 * swapping the arguments would leave the getter unable to find it.
	 */
	public void setTlogoImplementation(org.omg.cwm.objectmodel.core.MofClass newValue) {
		assertConnectionOpen("setTlogoImplementation");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		MofClass o = newValue;
		get___Repository().getAssociationsContainer().refAddLink(
				"BBE5BE4C-5C1E-43C2-20D8-E0C19A86",
				o,
				this);
	}

	/**
	 * Same second-end, first-match lookup as getTlogoImplementation, under its own association
	 * identifier.
	 */
	public MofClass getTlogoCollectionImplementation() {
		assertConnectionOpen("getTlogoCollectionImplementation");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"9C5ED9C1-AFA1-46F2-092E-9B722C08",
				this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (MofClass) o;
	}

	/**
	 * Link order (newValue, this) mirrors the second-end query in the getter.
	 */
	public void setTlogoCollectionImplementation(
			org.omg.cwm.objectmodel.core.MofClass newValue) {
		assertConnectionOpen("setTlogoCollectionImplementation");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		MofClass o = newValue;
		get___Repository().getAssociationsContainer().refAddLink(
				"9C5ED9C1-AFA1-46F2-092E-9B722C08",
				o,
				this);
	}

	/**
	 * First linked Table found at the second end, or null when none is linked.
	 */
	public Table getPrimaryTable() {
		assertConnectionOpen("getPrimaryTable");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"3C47C775-2069-4F7A-07FD-EE79D01B",
				this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (Table) o;
	}

	/**
	 * Adds a link with the table first and this object second, so getPrimaryTable can find it.
	 */
	public void setPrimaryTable(org.omg.cwm.resource.relational.Table newValue) {
		assertConnectionOpen("setPrimaryTable");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		Table o = newValue;
		get___Repository().getAssociationsContainer().refAddLink(
				"3C47C775-2069-4F7A-07FD-EE79D01B",
				o,
				this);
	}

	/**
	 * First linked Table under the text-table association, or null.
	 */
	public Table getTextTable() {
		assertConnectionOpen("getTextTable");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"7A069E3B-D28C-4280-0ECD-853745B4",
				this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (Table) o;
	}

	/**
	 * Same link order as setPrimaryTable, under the text-table association identifier.
	 */
	public void setTextTable(org.omg.cwm.resource.relational.Table newValue) {
		assertConnectionOpen("setTextTable");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		Table o = newValue;
		get___Repository().getAssociationsContainer().refAddLink(
				"7A069E3B-D28C-4280-0ECD-853745B4",
				o,
				this);
	}


	/**
	 * Full constructor: attaches the repository, runs ___init, then assigns every attribute. Enum
	 * values that are IMMRInstances get this object as their immediate composite. Collections are
	 * appended into the lazily created fields through their getters, so later changes to the
	 * caller's collections do not reach this object; a null collection argument leaves its field
	 * uncreated until first use.
	 */
	public RemoteInterface(IRepository repository, String name,
			VisibilityKind visibility, boolean isAbstract, boolean hasModifiedVersion,
			boolean hasDeliveryVersion, boolean hasApplicationSpecificFunctionality,
			boolean changeableInProductiveSystem, boolean requiringAdditionalObjects,
			boolean tenantSpecific, int lowerLength, int upperLength,
			int upperNamespaceLength, int upperPartnerNamespaceLength,
			String description, NamespacePatternKind namespacePatternType,
			Collection sharedNamespace, boolean appendable, Collection lazyAssociations,
			boolean writeSupported, boolean readSupported, boolean querySupported,
			boolean readAllSupported, boolean readAllTextsSupported,
			Collection qualifiedNamesForQuery) {
		super(repository);
		___init();
		__name = name;
		__visibility = visibility;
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
		if (sharedNamespace != null) {
			getSharedNamespace().addAll(sharedNamespace);
			// Passes composite ownership to the argument collection itself when it is an
			// IMMRInstance; the other two collection arguments get no such call.
			if (sharedNamespace instanceof IMMRInstance)
				((IMMRInstance) sharedNamespace).set___ImmediateComposite(this);
		}
		__appendable = appendable;
		if (lazyAssociations != null) {
			getLazyAssociations().addAll(lazyAssociations);
		}
		__writeSupported = writeSupported;
		__readSupported = readSupported;
		__querySupported = querySupported;
		__readAllSupported = readAllSupported;
		__readAllTextsSupported = readAllTextsSupported;
		if (qualifiedNamesForQuery != null) {
			getQualifiedNamesForQuery().addAll(qualifiedNamesForQuery);
		}
	}

	/**
	 * Fills type metadata held in base-class fields: the qualified type name split into segments,
	 * the metaobject identifier and the immediate package segments; every constructor runs it
	 * first.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "core", "RemoteInterface" };
		___mofIdMetaObject = "C8BE6809-3827-4055-3E83-FF0E5C1A";
		___qualifiedNameImmediatePackage = new String[] { "bi", "core" };
	}

	/**
	 * Builds a new instance on the same repository, gives it this object's MMR id, then lets
	 * ___copy fill its attributes from this one.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new RemoteInterface(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Reports to callers that this type raises constraint violations; the answer is fixed as true.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

    /**
     * Ignores its argument, so the metaobject identifier stays the one ___init assigned.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

	
	/**
	 * Name-to-id table shared by all instances and filled once by initFeatureConstants; being
	 * static, it takes no part in instance serialization.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	
	
	/**
	 * Feature ids 0 to 36 serve as switch labels in refSetValue and refGetValue; each must be
	 * unique and equal the value stored for its name in ___mapFeatureId. Example: "lowerLength"
	 * maps to 9, which selects the lowerLength case.
	 */
	public static final int ___FeatureID_name                                 = 0;
	public static final int ___FeatureID_visibility                           = 1;
	public static final int ___FeatureID_isAbstract                           = 2;
	public static final int ___FeatureID_hasModifiedVersion                   = 3;
	public static final int ___FeatureID_hasDeliveryVersion                   = 4;
	public static final int ___FeatureID_hasApplicationSpecificFunctionality  = 5;
	public static final int ___FeatureID_changeableInProductiveSystem         = 6;
	public static final int ___FeatureID_requiringAdditionalObjects           = 7;
	public static final int ___FeatureID_tenantSpecific                       = 8;
	public static final int ___FeatureID_lowerLength                          = 9;
	public static final int ___FeatureID_upperLength                          = 10;
	public static final int ___FeatureID_upperNamespaceLength                 = 11;
	public static final int ___FeatureID_upperPartnerNamespaceLength          = 12;
	public static final int ___FeatureID_description                          = 13;
	public static final int ___FeatureID_namespacePatternType                 = 14;
	public static final int ___FeatureID_sharedNamespace                      = 15;
	public static final int ___FeatureID_appendable                           = 16;
	public static final int ___FeatureID_lazyAssociations                     = 17;
	public static final int ___FeatureID_writeSupported                       = 18;
	public static final int ___FeatureID_readSupported                        = 19;
	public static final int ___FeatureID_querySupported                       = 20;
	public static final int ___FeatureID_readAllSupported                     = 21;
	public static final int ___FeatureID_readAllTextsSupported                = 22;
	public static final int ___FeatureID_qualifiedNamesForQuery               = 23;
	public static final int ___FeatureID_clientDependency                     = 24;
	public static final int ___FeatureID_constraint                           = 25;
	public static final int ___FeatureID_importer                             = 26;
	public static final int ___FeatureID_namespace                            = 27;
	public static final int ___FeatureID_ownedElement                         = 28;
	public static final int ___FeatureID_feature                              = 29;
	public static final int ___FeatureID_tlogoImplementation                  = 30;
	public static final int ___FeatureID_tlogoCollectionImplementation        = 31;
	public static final int ___FeatureID_primaryTable                         = 32;
	public static final int ___FeatureID_textTable                            = 33;

	/**
	 * Ids 34 to 36 cover base-class features reached through set___ and get___ accessors rather
	 * than fields of this class.
	 */
	public static final int ___FeatureID____description                       = 34;
	public static final int ___FeatureID____qualifiedNameOfType               = 35;
	public static final int ___FeatureID____deployUnit                        = 36;



	
	/**
	 * Fills the table on the first call only; later calls see a non-null map and return at once.
	 * Keys are the names refGetValue and refSetValue accept, so a name missing here is rejected
	 * even when a switch case exists for its id.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("name"                                ,new java.lang.Integer(___FeatureID_name                                ));
			___mapFeatureId.put("visibility"                          ,new java.lang.Integer(___FeatureID_visibility                          ));
			___mapFeatureId.put("isAbstract"                          ,new java.lang.Integer(___FeatureID_isAbstract                          ));
			___mapFeatureId.put("hasModifiedVersion"                  ,new java.lang.Integer(___FeatureID_hasModifiedVersion                  ));
			___mapFeatureId.put("hasDeliveryVersion"                  ,new java.lang.Integer(___FeatureID_hasDeliveryVersion                  ));
			___mapFeatureId.put("hasApplicationSpecificFunctionality" ,new java.lang.Integer(___FeatureID_hasApplicationSpecificFunctionality ));
			___mapFeatureId.put("changeableInProductiveSystem"        ,new java.lang.Integer(___FeatureID_changeableInProductiveSystem        ));
			___mapFeatureId.put("requiringAdditionalObjects"          ,new java.lang.Integer(___FeatureID_requiringAdditionalObjects          ));
			___mapFeatureId.put("tenantSpecific"                      ,new java.lang.Integer(___FeatureID_tenantSpecific                      ));
			___mapFeatureId.put("lowerLength"                         ,new java.lang.Integer(___FeatureID_lowerLength                         ));
			___mapFeatureId.put("upperLength"                         ,new java.lang.Integer(___FeatureID_upperLength                         ));
			___mapFeatureId.put("upperNamespaceLength"                ,new java.lang.Integer(___FeatureID_upperNamespaceLength                ));
			___mapFeatureId.put("upperPartnerNamespaceLength"         ,new java.lang.Integer(___FeatureID_upperPartnerNamespaceLength         ));
			___mapFeatureId.put("description"                         ,new java.lang.Integer(___FeatureID_description                         ));
			___mapFeatureId.put("namespacePatternType"                ,new java.lang.Integer(___FeatureID_namespacePatternType                ));
			___mapFeatureId.put("sharedNamespace"                     ,new java.lang.Integer(___FeatureID_sharedNamespace                     ));
			___mapFeatureId.put("appendable"                          ,new java.lang.Integer(___FeatureID_appendable                          ));
			___mapFeatureId.put("lazyAssociations"                    ,new java.lang.Integer(___FeatureID_lazyAssociations                    ));
			___mapFeatureId.put("writeSupported"                      ,new java.lang.Integer(___FeatureID_writeSupported                      ));
			___mapFeatureId.put("readSupported"                       ,new java.lang.Integer(___FeatureID_readSupported                       ));
			___mapFeatureId.put("querySupported"                      ,new java.lang.Integer(___FeatureID_querySupported                      ));
			___mapFeatureId.put("readAllSupported"                    ,new java.lang.Integer(___FeatureID_readAllSupported                    ));
			___mapFeatureId.put("readAllTextsSupported"               ,new java.lang.Integer(___FeatureID_readAllTextsSupported               ));
			___mapFeatureId.put("QualifiedNamesForQuery"              ,new java.lang.Integer(___FeatureID_qualifiedNamesForQuery              ));
			___mapFeatureId.put("clientDependency"                    ,new java.lang.Integer(___FeatureID_clientDependency                    ));
			___mapFeatureId.put("constraint"                          ,new java.lang.Integer(___FeatureID_constraint                          ));
			___mapFeatureId.put("importer"                            ,new java.lang.Integer(___FeatureID_importer                            ));
			___mapFeatureId.put("namespace"                           ,new java.lang.Integer(___FeatureID_namespace                           ));
			___mapFeatureId.put("ownedElement"                        ,new java.lang.Integer(___FeatureID_ownedElement                        ));
			___mapFeatureId.put("feature"                             ,new java.lang.Integer(___FeatureID_feature                             ));
			___mapFeatureId.put("tlogoImplementation"                 ,new java.lang.Integer(___FeatureID_tlogoImplementation                 ));
			___mapFeatureId.put("tlogoCollectionImplementation"       ,new java.lang.Integer(___FeatureID_tlogoCollectionImplementation       ));
			___mapFeatureId.put("primaryTable"                        ,new java.lang.Integer(___FeatureID_primaryTable                        ));
			___mapFeatureId.put("textTable"                           ,new java.lang.Integer(___FeatureID_textTable                           ));

			___mapFeatureId.put("___description"                      ,new java.lang.Integer(___FeatureID____description                      ));
			___mapFeatureId.put("___qualifiedNameOfType"              ,new java.lang.Integer(___FeatureID____qualifiedNameOfType              ));
			___mapFeatureId.put("___deployUnit"                       ,new java.lang.Integer(___FeatureID____deployUnit                       ));
		}
	}	
	
		
	/**
	 * Reflective write. After the connection check, a null name raises InvalidNameException and an
	 * unknown one InvalidCallException. Scalar cases cast the value to the attribute's type, so a
	 * wrong type raises ClassCastException and a null Boolean or Integer a NullPointerException on
	 * unboxing; they then mark the object STATE_CHANGED.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value)  {
		assertConnectionOpen("refSetValue(...)");
		
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		
		initFeatureConstants();

		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
			
		
		
		switch (featureId.intValue()) {
		
			// Collection attributes are appended to, not replaced: with [a] stored, value [x, y]
			// gives [a, x, y], and a non-collection value z is then added as one element, giving
			// [a, x, y, z]. The getter call first creates the collection if it is still null.
			case ___FeatureID_qualifiedNamesForQuery: {
				this.getQualifiedNamesForQuery();
				if (value instanceof Collection) {
					__qualifiedNamesForQuery.addAll((Collection)value);
				}
				else
				{
					__qualifiedNamesForQuery.add(value);
				}

				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_writeSupported: {
				// The getter call runs the connection check; its result is unused, and the field
				// is then written directly.
				this.isWriteSupported();
				__writeSupported = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_readSupported: {
				this.isReadSupported();
				__readSupported = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_querySupported: {
				this.isQuerySupported();
				__querySupported = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_readAllSupported: {
				this.isReadAllSupported();
				__readAllSupported = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_readAllTextsSupported: {
				this.isReadAllTextsSupported();
				__readAllTextsSupported = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_lazyAssociations: {
				this.getLazyAssociations();
				if (value instanceof Collection) {
					__lazyAssociations.addAll((Collection)value);
				}
				else
				{
					__lazyAssociations.add(value);
				}

				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_appendable: {
				this.isAppendable();
				__appendable = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			// A null value passes the String cast and clears the description.
			case ___FeatureID_description: {
				this.getDescription();
				__description = (String)value;
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			// The cast rejects other types with ClassCastException; an IMMRInstance value also
			// gets this object as its immediate composite.
			case ___FeatureID_namespacePatternType: {
				this.getNamespacePatternType();
				__namespacePatternType = (NamespacePatternKind)value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}

				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_upperPartnerNamespaceLength: {
				this.getUpperPartnerNamespaceLength();
				// The cast requires an Integer; a null value fails on intValue().
				__upperPartnerNamespaceLength = ((java.lang.Integer)value).intValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_upperNamespaceLength: {
				this.getUpperNamespaceLength();
				__upperNamespaceLength = ((java.lang.Integer)value).intValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_upperLength: {
				this.getUpperLength();
				__upperLength = ((java.lang.Integer)value).intValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_lowerLength: {
				this.getLowerLength();
				__lowerLength = ((java.lang.Integer)value).intValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_tenantSpecific: {
				this.isTenantSpecific();
				__tenantSpecific = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_requiringAdditionalObjects: {
				this.isRequiringAdditionalObjects();
				__requiringAdditionalObjects = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_changeableInProductiveSystem: {
				this.isChangeableInProductiveSystem();
				__changeableInProductiveSystem = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_hasApplicationSpecificFunctionality: {
				this.isHasApplicationSpecificFunctionality();
				__hasApplicationSpecificFunctionality = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_hasDeliveryVersion: {
				this.isHasDeliveryVersion();
				__hasDeliveryVersion = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_hasModifiedVersion: {
				this.isHasModifiedVersion();
				__hasModifiedVersion = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_isAbstract: {
				this.isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_visibility: {
				this.getVisibility();
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}

				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_sharedNamespace: {
				this.getSharedNamespace();
				if (value instanceof Collection) {
					__sharedNamespace.addAll((Collection)value);
				}
				else
				{
					__sharedNamespace.add(value);
				}

				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			case ___FeatureID_name: {
				this.getName();
				__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);

				break;
			}
		
			// Association features hand the values to the list the association query returns; the
			// value must be a Collection, and what adding to that list does to stored links is up
			// to the associations container.
			case ___FeatureID_clientDependency: {
				getClientDependency().addAll((Collection)value);

				break;
			}
		
			case ___FeatureID_constraint: {
				getConstraint().addAll((Collection)value);

				break;
			}
		
			case ___FeatureID_importer: {
				getImporter().addAll((Collection)value);

				break;
			}
		
			// Single-valued associations go through their typed setters, so those setters'
			// read-only check and link order apply.
			case ___FeatureID_namespace: {
				this.setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
				break;
			}
		
			case ___FeatureID_ownedElement: {
				getOwnedElement().addAll((Collection)value);

				break;
			}
		
			// Requires a List, matching getFeature's return type.
			case ___FeatureID_feature: {
				getFeature().addAll((List)value);

				break;
			}
		
			case ___FeatureID_tlogoCollectionImplementation: {
				this.setTlogoCollectionImplementation((org.omg.cwm.objectmodel.core.MofClass)value);
				break;
			}
		
			case ___FeatureID_tlogoImplementation: {
				this.setTlogoImplementation((org.omg.cwm.objectmodel.core.MofClass)value);
				break;
			}
		
			case ___FeatureID_primaryTable: {
				this.setPrimaryTable((org.omg.cwm.resource.relational.Table)value);
				break;
			}
		
			case ___FeatureID_textTable: {
				this.setTextTable((org.omg.cwm.resource.relational.Table)value);
				break;
			}
		
			// Base-class features: plain strings go straight to their setters.
			case ___FeatureID____description: {
				this.set___Description((java.lang.String)value);
				break;
			}
		
			// The qualified type name arrives as one encoded string and is split into segments by
			// Utilities, the reverse of what refGetValue produces.
			case ___FeatureID____qualifiedNameOfType: {
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
				break;
			}
		
			case ___FeatureID____deployUnit: {
				this.set___DeployUnit((java.lang.String)value);
				break;
			}
					// Every id stored in the map has a case above, so this is reached only if the
					// map and the switch fall out of step.
					default: {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		
	}
	
	
			
	/**
	 * Reflective read with the same name checks as refSetValue. Primitive attributes are boxed, so
	 * a lowerLength of 5 comes back as Integer 5; collection features return whatever their
	 * getters return, a live collection or an UnmodifiableList for read-only objects.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName)  {
		
		assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		
		initFeatureConstants();
		
		java.lang.Integer featureId =  (java.lang.Integer) (___mapFeatureId.get(featureName));
		if (featureId == null ) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		
		java.lang.Object oReturn = null;
		
		
		switch (featureId.intValue()) {
			
					case ___FeatureID_qualifiedNamesForQuery: {
						oReturn = this.getQualifiedNamesForQuery();
						break;
					}
			
					case ___FeatureID_writeSupported: {
						oReturn = new java.lang.Boolean(this.isWriteSupported());
						break;
					}
			
					case ___FeatureID_readSupported: {
						oReturn = new java.lang.Boolean(this.isReadSupported());
						break;
					}
			
					case ___FeatureID_querySupported: {
						oReturn = new java.lang.Boolean(this.isQuerySupported());
						break;
					}
			
					case ___FeatureID_readAllSupported: {
						oReturn = new java.lang.Boolean(this.isReadAllSupported());
						break;
					}
			
					case ___FeatureID_readAllTextsSupported: {
						oReturn = new java.lang.Boolean(this.isReadAllTextsSupported());
						break;
					}
			
					case ___FeatureID_lazyAssociations: {
						oReturn = this.getLazyAssociations();
						break;
					}
			
					case ___FeatureID_appendable: {
						oReturn = new java.lang.Boolean(this.isAppendable());
						break;
					}
			
					case ___FeatureID_description: {
						oReturn = this.getDescription();
						break;
					}
			
					case ___FeatureID_namespacePatternType: {
						oReturn = this.getNamespacePatternType();
						break;
					}
			
					case ___FeatureID_upperPartnerNamespaceLength: {
						oReturn = new java.lang.Integer(this.getUpperPartnerNamespaceLength());
						break;
					}
			
					case ___FeatureID_upperNamespaceLength: {
						oReturn = new java.lang.Integer(this.getUpperNamespaceLength());
						break;
					}
			
					case ___FeatureID_upperLength: {
						oReturn = new java.lang.Integer(this.getUpperLength());
						break;
					}
			
					case ___FeatureID_lowerLength: {
						oReturn = new java.lang.Integer(this.getLowerLength());
						break;
					}
			
					case ___FeatureID_tenantSpecific: {
						oReturn = new java.lang.Boolean(this.isTenantSpecific());
						break;
					}
			
					case ___FeatureID_requiringAdditionalObjects: {
						oReturn = new java.lang.Boolean(this.isRequiringAdditionalObjects());
						break;
					}
			
					case ___FeatureID_changeableInProductiveSystem: {
						oReturn = new java.lang.Boolean(this.isChangeableInProductiveSystem());
						break;
					}
			
					case ___FeatureID_hasApplicationSpecificFunctionality: {
						oReturn = new java.lang.Boolean(this.isHasApplicationSpecificFunctionality());
						break;
					}
			
					case ___FeatureID_hasDeliveryVersion: {
						oReturn = new java.lang.Boolean(this.isHasDeliveryVersion());
						break;
					}
			
					case ___FeatureID_hasModifiedVersion: {
						oReturn = new java.lang.Boolean(this.isHasModifiedVersion());
						break;
					}
			
					case ___FeatureID_isAbstract: {
						oReturn = new java.lang.Boolean(this.isAbstract());
						break;
					}
			
					case ___FeatureID_visibility: {
						oReturn = this.getVisibility();
						break;
					}
			
					case ___FeatureID_sharedNamespace: {
						oReturn = this.getSharedNamespace();
						break;
					}
			
					case ___FeatureID_name: {
						oReturn = this.getName();
						break;
					}
			
					case ___FeatureID_clientDependency: {
						oReturn = this.getClientDependency();
						break;
					}
			
					case ___FeatureID_constraint: {
						oReturn = this.getConstraint();
						break;
					}
			
					case ___FeatureID_importer: {
						oReturn = this.getImporter();
						break;
					}
			
					case ___FeatureID_namespace: {
						oReturn = this.getNamespace();
						break;
					}
			
					case ___FeatureID_ownedElement: {
						oReturn = this.getOwnedElement();
						break;
					}
			
					case ___FeatureID_feature: {
						oReturn = this.getFeature();
						break;
					}
			
					case ___FeatureID_tlogoCollectionImplementation: {
						oReturn = this.getTlogoCollectionImplementation();
						break;
					}
			
					case ___FeatureID_tlogoImplementation: {
						oReturn = this.getTlogoImplementation();
						break;
					}
			
					case ___FeatureID_primaryTable: {
						oReturn = this.getPrimaryTable();
						break;
					}
			
					case ___FeatureID_textTable: {
						oReturn = this.getTextTable();
						break;
					}
			
					case ___FeatureID____description: {
						oReturn = this.get___Description();
						break;
					}
			
					// Joins the type name segments into one encoded string, the form refSetValue
					// decodes.
					case ___FeatureID____qualifiedNameOfType: {
						oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
						break;
					}
			
					case ___FeatureID____deployUnit: {
						oReturn = this.get___DeployUnit();
						break;
					}
					// Same fallback as in refSetValue, reached only if map and switch disagree.
					default: {
						throw new InvalidCallException(featureName, null, "refSetValue()");
					}
					
					
				}
			
		// Null comes back for unset object-valued attributes and for single-valued links with no
		// match.
		return oReturn;
	}
	
	
	
	/**
	 * No operations are defined: after the connection check, any operation name and argument list
	 * yields null.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation,                                        
			java.util.List args) throws javax.jmi.reflect.RefException  {
		assertConnectionOpen("refInvokeOperation(...)");
		
		
		
		
		return null;
	}
	




	


	/**
	 * Copies base-class state first, then, only when the source implements the core
	 * RemoteInterface contract, reads every attribute through its getters. Enum values are shared
	 * by reference, not duplicated. Collection contents are appended, so a fresh clone ends with
	 * equal contents, while a populated target keeps its old elements too: [a] plus source [b]
	 * gives [a, b]. A source of another type leaves this class's fields unchanged.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.RemoteInterface) {
			__name = ((com.sap.ip.bi.core.RemoteInterface) o).getName();
			__visibility = ((com.sap.ip.bi.core.RemoteInterface) o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.core.RemoteInterface) o).isAbstract();
			__hasModifiedVersion = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isHasModifiedVersion();
			__hasDeliveryVersion = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isHasDeliveryVersion();
			__hasApplicationSpecificFunctionality = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isHasApplicationSpecificFunctionality();
			__changeableInProductiveSystem = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isChangeableInProductiveSystem();
			__requiringAdditionalObjects = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isRequiringAdditionalObjects();
			__tenantSpecific = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isTenantSpecific();
			__lowerLength = ((com.sap.ip.bi.core.RemoteInterface) o).getLowerLength();
			__upperLength = ((com.sap.ip.bi.core.RemoteInterface) o).getUpperLength();
			__upperNamespaceLength = ((com.sap.ip.bi.core.RemoteInterface) o)
					.getUpperNamespaceLength();
			__upperPartnerNamespaceLength = ((com.sap.ip.bi.core.RemoteInterface) o)
					.getUpperPartnerNamespaceLength();
			__description = ((com.sap.ip.bi.core.RemoteInterface) o).getDescription();
			__namespacePatternType = ((com.sap.ip.bi.core.RemoteInterface) o)
					.getNamespacePatternType();
			initAttribute_____sharedNamespace();
			__sharedNamespace.addAll(((com.sap.ip.bi.core.RemoteInterface) o)
					.getSharedNamespace());
			__appendable = ((com.sap.ip.bi.core.RemoteInterface) o).isAppendable();

			initAttribute_____lazyAssociations();
			__lazyAssociations.addAll(((com.sap.ip.bi.core.RemoteInterface) o)
					.getLazyAssociations());

			__writeSupported = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isWriteSupported();
			__readSupported = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isReadSupported();
			__querySupported = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isQuerySupported();
			__readAllSupported = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isReadAllSupported();
			__readAllTextsSupported = ((com.sap.ip.bi.core.RemoteInterface) o)
					.isReadAllTextsSupported();

			initAttribute_____qualifiedNamesForQuery();
			__qualifiedNamesForQuery.addAll(((com.sap.ip.bi.core.RemoteInterface) o)
					.getQualifiedNamesForQuery());

		}
	}

	/**
	 * Deletes this object with its owned elements, features and shared namespaces while the
	 * repository's delete-running flag is set. Children are first gathered into a separate list,
	 * so deleting them, which may change the live query results, does not disturb iteration. Each
	 * child is deleted and then stripped of its links; this object only loses its links in the
	 * loop and is finally removed through its RefClass.
	 */
	public void refDelete() {

		((Repository) (this.get___Repository())).setRefDeleteRunning(true);

		List list = new java.util.ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;


		// Null entries are skipped here and in the next two loops.
		c = (Collection) this.refGetValue("ownedElement");
		i = c.iterator();

		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}

		c = (Collection) this.refGetValue("feature");
		i = c.iterator();

		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}

		c = (Collection) this.refGetValue("sharedNamespace");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}
		// Empties the shared-namespace collection after its members are recorded, so this object
		// no longer holds them when they are deleted below.
		c.clear();

		// This object goes last, so its own links are removed only after every child has been
		// deleted.
		list.add(this);
		i = list.iterator();

		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {

				// The equals check keeps the loop from calling refDelete on this object again,
				// which would recurse into this method.
				if (!ro.equals(this))
					ro.refDelete();
				this.get___Repository().removeAllLinks(ro);
			}
		}

		// Removal from the class extent comes only after every link of this object and its
		// children is gone.
		javax.jmi.reflect.RefClass rcl = this.refClass();
		((IRefClass) rcl).deleteInstance(this);

		((Repository) (this.get___Repository())).setRefDeleteRunning(false);

	}

	/**
	 * Reports language-dependent texts by feature name; only "___description" exists for this
	 * type, mapped to the base-class descriptions.
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		java.util.Map map = new java.util.HashMap();
		map.put("___description", this.get___Descriptions());
		return map;
	}

	/**
	 * Moves this object to another repository and carries along both enum values and the
	 * shared-namespace collection when they are IMMRInstances themselves; the other two
	 * collections are not visited.
	 */
	public void set___Repository(IRepository repository) {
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
	 * Clears transient state in the base class and in the same three dependents that
	 * set___Repository reaches.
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
	 * Snapshot of all attribute values keyed by attribute name, with booleans and ints boxed.
	 * Collection entries are the getters' results, so for a writable object the map holds the live
	 * collections, not copies; association links are not included.
	 */
	public java.util.Map get___AttributesValues() {
		java.util.Map map = new java.util.HashMap();
		map.put("name", this.getName());
		map.put("visibility", this.getVisibility());
		map.put("isAbstract", new java.lang.Boolean(this.isAbstract()));
		map.put("hasModifiedVersion", new java.lang.Boolean(this
				.isHasModifiedVersion()));
		map
				.put("hasDeliveryVersion", new java.lang.Boolean(this
						.isHasDeliveryVersion()));
		map.put("hasApplicationSpecificFunctionality", new java.lang.Boolean(this
				.isHasApplicationSpecificFunctionality()));
		map.put("changeableInProductiveSystem", new java.lang.Boolean(this
				.isChangeableInProductiveSystem()));
		map.put("requiringAdditionalObjects", new java.lang.Boolean(this
				.isRequiringAdditionalObjects()));
		map.put("tenantSpecific", new java.lang.Boolean(this.isTenantSpecific()));
		map.put("lowerLength", new java.lang.Integer(this.getLowerLength()));
		map.put("upperLength", new java.lang.Integer(this.getUpperLength()));
		map.put("upperNamespaceLength", new java.lang.Integer(this
				.getUpperNamespaceLength()));
		map.put("upperPartnerNamespaceLength", new java.lang.Integer(this
				.getUpperPartnerNamespaceLength()));
		map.put("description", this.getDescription());
		map.put("namespacePatternType", this.getNamespacePatternType());
		map.put("sharedNamespace", this.getSharedNamespace());
		map.put("appendable", new java.lang.Boolean(this.isAppendable()));
		map.put("lazyAssociations", this.getLazyAssociations());
		map.put("writeSupported", new java.lang.Boolean(this.isWriteSupported()));
		map.put("readSupported", new java.lang.Boolean(this.isReadSupported()));
		map.put("querySupported", new java.lang.Boolean(this.isQuerySupported()));
		map.put("readAllSupported", new java.lang.Boolean(this.isReadAllSupported()));
		map.put("readAllTextsSupported", new java.lang.Boolean(this
				.isReadAllTextsSupported()));
		map.put("QualifiedNamesForQuery", this.getQualifiedNamesForQuery());
		return map;
	}

	/**
	 * Adds to the caller's set the features this class treats as transient: both enum-valued
	 * attributes and every association-based feature, after the base class has contributed its
	 * own.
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
