/*
 * Holds the attributes of one bi.olap Dimension metadata object and reaches its links to other
 * objects through the repository's associations container. Plain attributes live in fields, while
 * the short and long texts live in per-language maps keyed by the language of the connection's
 * locale and are loaded from the repository on first read. Attribute setters return silently in
 * read-only state; otherwise they mark the object changed and record the attribute name.
 * refSetValue and refGetValue give access by feature name, mapping each name to an integer id
 * through a static table built on first use. ___copy, ___clone and refDelete build on these
 * accessors, and refDelete deletes owned elements and features before removing this object from
 * its class.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.InfoObjectTypeKind;
import com.sap.ip.bi.core.InfoObjectTypeKindEnum;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.core.TlogoObjectType;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Extends RefObject, whose inherited members (repository, state, MmrId, changed attribute names,
 * description, deploy unit) every accessor here relies on.
 */
public class Dimension extends RefObject implements Serializable,
		IMMRInstance, com.sap.ip.bi.olap.Dimension {

	/**
	 * Fixed value, so serialized instances stay compatible as long as it is left unchanged.
	 */
	static final long serialVersionUID = 908954950L;

	// Constructor
	public Dimension() {
		// Each constructor runs ___init so the type's qualified name and meta object id are set
		// before the instance is used.
		___init();
	}

	// Constructor
	public Dimension(IRepository repository) {
		// The repository passed here is what get___Repository returns later, so the text
		// accessors, association accessors and reflective methods depend on it being non-null.
		super(repository);
		___init();
	}

	/**
	 * This map contains the textShort translations of this instance in all
	 * languages.
	 * 
	 */
	protected Map __textShort = new HashMap();

	/**
	 * Looks up the text for the language of the current connection's locale, first in the
	 * __textShort cache and then in the repository; with no repository it returns null without
	 * touching the cache.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// Locale.getLanguage gives the lowercase ISO code, so a German locale yields the key
			// "de", and texts for other languages in the map are ignored.
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textShort.get(langu);
			// If the repository has no "textShort" for this language, nothing is cached and
			// desc stays null. Every later call queries the repository again.
			if (desc == null) {
				// On a cache miss every text the repository holds for this language is loaded, and
				// each entry goes through refSetValue. Only the "textShort" entry is cached
				// here as textShort. Every attribute name returned must be a key of
				// ___mapFeatureId, or refSetValue throws InvalidCallException. A returned
				// "textShort" or "textLong" entry also marks this instance changed.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// compareTo returning 0 means an exact, case-sensitive match, so only the key
					// "textShort" fills desc; other keys such as "textLong" are still applied
					// through refSetValue below.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					refSetValue(atrName, txt);
				}
			}
			// Null when neither the cache nor the repository holds a short text for this language.
			return desc;
		}
		return null;
	}

	/**
	 * Returns the field itself rather than a copy, so changes a caller makes to the map change
	 * this instance's cached texts directly.
	 */
	public Map getTextShortAllLanguages() throws JmiException {
		return __textShort;
	}

	public Map get__textShort() {
		return __textShort;
	}

	/**
	 * Merges into the existing map: languages absent from data keep their old text. A null
	 * argument is ignored, and the object's state is not marked changed.
	 */
	public void set__textShort(Map data) {
		if (data != null) {
			__textShort.putAll(data);
		}
	}

	/**
	 * Stores the text only under the current connection's language; texts for other languages
	 * remain as they were.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		// The field is protected and may be replaced, so a null map is recreated before the put
		// instead of failing.
		if (__textShort == null) {
			__textShort = new HashMap();
		}

		// Without a repository the text is neither stored nor is the state set to changed, yet the
		// attribute name is still recorded below.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		// set statechanged flag
		this.add___AttributeNamesChanged("textShort");
	}

	/**
	 * This map contains the textLong translations of this instance in all
	 * languages.
	 * 
	 */
	protected Map __textLong = new HashMap();

	/**
	 * Works the same way as getTextShort but uses the __textLong cache and the "textLong" entry. A
	 * cache miss still applies every returned text through refSetValue, including "textShort".
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			// Null marks a cache miss; a language whose long text is absent from the repository is
			// queried again on every call.
			String desc = (String) __textLong.get(langu);
			if (desc == null) {
				// Like getTextShort, this loads its own "textLong" entry and caches it under
				// the language key of __textLong.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		return null;
	}

	/**
	 * Returns the live __textLong map keyed by language code, the same object ___copy and
	 * get___AllTextsLanguageDependent read from.
	 */
	public Map getTextLongAllLanguages() throws JmiException {
		return __textLong;
	}

	public Map get__textLong() {
		return __textLong;
	}

	/**
	 * Like set__textShort, this merges into the existing map, ignores null and leaves the state
	 * unchanged.
	 */
	public void set__textLong(Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}

	/**
	 * Mirrors setTextShort: only the current connection language's entry is written, and only when
	 * a repository is present.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		if (__textLong == null) {
			__textLong = new HashMap();
		}

		if (get___Repository() != null) {
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		// set statechanged flag
		this.add___AttributeNamesChanged("textLong");
	}

	protected TlogoKind __tlogo;

	/**
	 * Returns the cached value; unlike the text getters it never queries the repository.
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Pattern shared by every attribute setter below: no effect in read-only state; otherwise
	 * store the value, set STATE_CHANGED and add the attribute's feature name to the changed
	 * names.
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("tlogo");
	}

	/**
	 * String form of the tlogo attribute, produced by toString. Null stays null, so a value read
	 * here and written back through set__tlogo should round-trip.
	 */
	public String get__tlogo() {
		if (__tlogo == null) {
			return null;
		}
		return __tlogo.toString();
	}

	/**
	 * Converts the name back through TlogoKindEnum.forName. It skips the read-only check, the
	 * state change and the changed-name record that setTlogo performs.
	 */
	public void set__tlogo(String value) {
		__tlogo = TlogoKindEnum.forName(value);
	}

	protected String __originalLanguage = null;

	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * A primitive, so unlike the Boolean attributes below it cannot be unset and starts as false.
	 */
	protected boolean __generated = false;

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("generated");
	}

	protected String __contentRelease = null;

	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("contentRelease");
	}

	protected String __contentTimeStamp = null;

	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("contentTimeStamp");
	}

	protected String __componentBct = null;

	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * Records "componentBCT" with capital letters, the key used in ___mapFeatureId and
	 * get___AttributesValues, not the field's spelling.
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("componentBCT");
	}

	protected String __lastChangeAt = null;

	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("lastChangeAt");
	}

	protected ObjectStatusKind __objectStatus = null;

	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Same null-preserving toString conversion as get__tlogo, paired with set__objectStatus.
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) {
			return null;
		}
		return __objectStatus.toString();
	}

	/**
	 * Sets the field directly from ObjectStatusKindEnum.forName, without the read-only check or
	 * change tracking.
	 */
	public void set__objectStatus(String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}

	protected ObjectVersionKind __objectVersion;

	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Null-preserving string form of objectVersion, read back by set__objectVersion.
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) {
			return null;
		}
		return __objectVersion.toString();
	}

	public void set__objectVersion(String value) {
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}

	protected String __owner = null;

	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("owner");
	}

	protected String __icon = null;

	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("icon");
	}

	protected String __queryElementType = null;

	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("queryElementType");
	}

	protected String __techname = null;

	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("techname");
	}

	protected OriginKind __origin = null;

	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("origin");
	}

	/**
	 * Null-preserving string form of origin, read back by set__origin.
	 */
	public String get__origin() {
		if (__origin == null) {
			return null;
		}
		return __origin.toString();
	}

	public void set__origin(String value) {
		__origin = OriginKindEnum.forName(value);
	}

	protected String __name = null;

	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("name");
	}

	/**
	 * Returns __name without the connection check that getName performs.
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
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("visibility");
	}

	/**
	 * Null-preserving string form of visibility, converted back by VisibilityKindEnum.forName in
	 * set__visibility.
	 */
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		}
		return __visibility.toString();
	}

	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}

	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * A Boolean object, so null means no value has been set, separate from true and false.
	 */
	protected Boolean __lineitem = null;

	public Boolean isLineitem() {
		assertConnectionOpen("___createInstance(...)");
		return __lineitem;
	}

	/**
	 * Records the name "Lineitem" with a capital L, matching the key in ___mapFeatureId.
	 */
	public void setLineitem(Boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__lineitem = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("Lineitem");
	}

	protected Boolean __highcard = null;

	public Boolean isHighcard() {
		assertConnectionOpen("___createInstance(...)");
		return __highcard;
	}

	/**
	 * Records "Highcard" with a capital H, the key refSetValue and get___AttributesValues use for
	 * this attribute.
	 */
	public void setHighcard(Boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}
		__highcard = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("Highcard");
	}

	protected InfoObjectTypeKind __type;

	public InfoObjectTypeKind getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}

	public void setType(InfoObjectTypeKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		__type = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// set statechanged flag
		this.add___AttributeNamesChanged("type");
	}

	/**
	 * Null-preserving string form of type, paired with set__type below.
	 */
	public String get__type() {
		if (__type == null) {
			return null;
		}
		return __type.toString();
	}

	public void set__type(String value) {
		__type = InfoObjectTypeKindEnum.forName(value);
	}

	// Association ends

	public User getLastChangedBy() {
		// Single-valued association: the linked User is read from the repository on each call
		// rather than cached in a field.
		assertConnectionOpen("getLastChangedBy");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);

		Object o = null;
		// Takes the first linked object when there is one and returns null for a null or empty
		// result; any further links are ignored.
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (User) o;
	}

	/**
	 * Only adds a link in the associations container. It does not set STATE_CHANGED or record a
	 * changed attribute name as the attribute setters do.
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	public User getResponsible() {
		assertConnectionOpen("getResponsible");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);

		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (User) o;
	}

	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);

		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (SoftwarePackage) o;
	}

	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * Multi-valued association read at the second end; in read-only state the list is wrapped in
	 * UnmodifiableList before it is returned.
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Reads the first end of the same association id that getDependsOn reads at the second end, so
	 * the two methods give the two directions of one association.
	 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Second end of the association whose first end getReceiveDataFrom reads.
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Same association id as getSendDataTo, read from the opposite end.
	 */
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");

		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Only this end of the association is exposed here, read at the first end.
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"EF32E944-DB8F-4E51-2A71-A36DB77A", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Single-valued like getLastChangedBy: the first linked TlogoObjectType, or null when none is
	 * linked.
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);

		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (TlogoObjectType) o;
	}

	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

	/**
	 * Multi-valued association read at the first end; read-only state wraps the result as the
	 * other collection getters do.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"3324DF486388EE7CF6FA6E67255CC16F", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	public Collection getImporter() {
		assertConnectionOpen("getImporter");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * The single owning namespace, taken from the first end of the association that
	 * getOwnedElement reads at the second end.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"4DC871F51C292007848254BD1D27EC2D", this);

		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (Namespace) o;
	}

	/**
	 * Passes (this, newValue) to refAddLink, the reverse of the order the other association
	 * setters use; its getter reads through queryFirstEnd rather than querySecondEnd.
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink(
				"4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * The elements this object owns through the namespace association; refDelete deletes each of
	 * them along with this object.
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Returns a List rather than a Collection, and refSetValue casts its argument to List for this
	 * feature. refDelete also deletes every feature listed here.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");

		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Read at the second end of its association; refSetValue adds to this result under the name
	 * "InfoObjects".
	 */
	public Collection getInfoObjects() {
		assertConnectionOpen("getInfoObjects");

		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("1D24C068133E929EC254372568B6A54F", this);

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}

		return list;
	}

	/**
	 * Constructor setting all attributes; the texts are stored for the
	 * language of the repository connection.
	 */
	public Dimension(IRepository repository, String textShort,
			String textLong, TlogoKind tlogo, String originalLanguage,
			boolean generated, String contentRelease,
			String contentTimeStamp, String componentBct,
			String lastChangeAt, ObjectStatusKind objectStatus,
			ObjectVersionKind objectVersion, String owner, String icon,
			String queryElementType, String techname, OriginKind origin,
			String name, VisibilityKind visibility, boolean isAbstract,
			Boolean lineitem, Boolean highcard, InfoObjectTypeKind type) {
		// The texts below read the language from the repository connection, so this constructor
		// needs a repository with a connection.
		super(repository);
		___init();

		// Each text goes in under the current language only; for a locale with language "en" the
		// maps hold a single "en" entry.
		__textShort.put(get___Repository().getConnection()
				.getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection()
				.getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// A kind value that is itself a repository instance gets this object as its immediate
		// composite. The same is done for objectStatus, objectVersion, origin, visibility and
		// type.
		if (tlogo instanceof IMMRInstance) {
			((IMMRInstance) tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		// Fields are assigned directly, so this constructor leaves the state unchanged and records
		// no changed attribute names, unlike the setters.
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance) {
			((IMMRInstance) objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance) {
			((IMMRInstance) objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance) {
			((IMMRInstance) origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
		__lineitem = lineitem;
		__highcard = highcard;
		__type = type;
		if (type instanceof IMMRInstance) {
			((IMMRInstance) type).set___ImmediateComposite(this);
		}
	}

	/**
	 * Sets the inherited type metadata: the qualified type name bi.olap.Dimension, its package
	 * bi.olap, and the fixed meta object id that set___MofIdMetaObject leaves untouched.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "bi", "olap",
				"Dimension" };
		this.___mofIdMetaObject = "42AD00C644516B7F7E7269514AC6341F";
		this.___qualifiedNameImmediatePackage = new String[] { "bi", "olap" };
	}

	/**
	 * Only the (non-association) attributes are copied by this method!
	 */
	public IMMRInstance ___clone() {
		// The clone shares this object's repository and receives the same MmrId, so both instances
		// carry the same repository identity.
		IMMRInstance mmri = new com.sap.ip.bi.olap.impl.Dimension(
				get___Repository());
		mmri.setMmrId(getMmrId());
		// ___copy fills every attribute, including both text maps, from this instance.
		mmri.___copy(this);

		return mmri;
	}

	/**
	 * Whether constraint violations shall cause exceptions
	 */
	public boolean throwsConstraintViolations() {
		// Always true for this type.
		return true;
	}

	/**
	 * Does nothing; the meta object id of this class is fixed in ___init().
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	// Feature constants for refGetValue, ...
	private static transient Map ___mapFeatureId = null;

	/**
	 * These ids are the case labels in refSetValue and refGetValue and the values put in
	 * initFeatureConstants, which name these constants, so renumbering one changes all three.
	 */
	public static final int ___FeatureID_textShort = 0;

	public static final int ___FeatureID_textLong = 1;

	public static final int ___FeatureID_tlogo = 2;

	public static final int ___FeatureID_originalLanguage = 3;

	public static final int ___FeatureID_generated = 4;

	public static final int ___FeatureID_contentRelease = 5;

	public static final int ___FeatureID_contentTimeStamp = 6;

	public static final int ___FeatureID_componentBct = 7;

	public static final int ___FeatureID_lastChangeAt = 8;

	public static final int ___FeatureID_objectStatus = 9;

	public static final int ___FeatureID_objectVersion = 10;

	public static final int ___FeatureID_owner = 11;

	public static final int ___FeatureID_icon = 12;

	public static final int ___FeatureID_queryElementType = 13;

	public static final int ___FeatureID_techname = 14;

	public static final int ___FeatureID_origin = 15;

	public static final int ___FeatureID_name = 16;

	public static final int ___FeatureID_visibility = 17;

	public static final int ___FeatureID_isAbstract = 18;

	public static final int ___FeatureID_lineitem = 19;

	public static final int ___FeatureID_highcard = 20;

	public static final int ___FeatureID_type = 21;

	public static final int ___FeatureID_lastChangedBy = 22;

	public static final int ___FeatureID_responsible = 23;

	public static final int ___FeatureID_softwarePackage = 24;

	public static final int ___FeatureID_dependsOn = 25;

	public static final int ___FeatureID_usedBy = 26;

	public static final int ___FeatureID_sendDataTo = 27;

	public static final int ___FeatureID_receiveDataFrom = 28;

	public static final int ___FeatureID_displayedIn = 29;

	public static final int ___FeatureID_objectType = 30;

	public static final int ___FeatureID_clientDependency = 31;

	public static final int ___FeatureID_constraint = 32;

	public static final int ___FeatureID_importer = 33;

	public static final int ___FeatureID_namespace = 34;

	public static final int ___FeatureID_ownedElement = 35;

	public static final int ___FeatureID_feature = 36;

	public static final int ___FeatureID_infoObjects = 37;

	/**
	 * Ids 38 to 40 are features kept by the inherited RefObject members, reached through their ___
	 * accessors.
	 */
	public static final int ___FeatureID____description = 38;

	public static final int ___FeatureID____qualifiedNameOfType = 39;

	public static final int ___FeatureID____deployUnit = 40;

	/**
	 * Builds the shared name-to-id table once, on the first reflective call; later calls find it
	 * non-null and return at once.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// Alias key: it maps to the same id as "textShort", and refGetValue checks the exact
			// name to decide between the current language's text and the whole map.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// Keys here must match the names the setters record, such as "componentBCT",
			// "Lineitem", "Highcard", and "InfoObjects" for the infoObjects feature.
			___mapFeatureId.put("componentBCT", new Integer(___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt", new Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus", new Integer(___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion", new Integer(___FeatureID_objectVersion));
			___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
			___mapFeatureId.put("icon", new Integer(___FeatureID_icon));
			___mapFeatureId.put("queryElementType", new Integer(___FeatureID_queryElementType));
			___mapFeatureId.put("techname", new Integer(___FeatureID_techname));
			___mapFeatureId.put("origin", new Integer(___FeatureID_origin));
			___mapFeatureId.put("name", new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("Lineitem", new Integer(___FeatureID_lineitem));
			___mapFeatureId.put("Highcard", new Integer(___FeatureID_highcard));
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn", new Integer(___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy", new Integer(___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo", new Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn", new Integer(___FeatureID_displayedIn));
			___mapFeatureId.put("objectType", new Integer(___FeatureID_objectType));
			___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
			___mapFeatureId.put("InfoObjects", new Integer(___FeatureID_infoObjects));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Name-based setter. Unknown or null names throw, and for attribute features it skips the
	 * read-only check and changed-name recording that the typed setters perform.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		// An "…AllLanguages" name resolves to the same id as its plain text name, so writing it
		// stores a single String under the current language rather than replacing the map.
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		// The Integer is unboxed for the switch, and each case label is one of the ___FeatureID_
		// constants put into the table.
		switch (featureId) {
		case ___FeatureID_textShort:
			// A null value stores null under the current language key; refDelete uses this to
			// clear the current language's texts.
			__textShort
					.put(
							get___Repository().getConnection()
									.getConnectionSpec().getLocale()
									.getLanguage(), (String) value);
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_textLong:
			__textLong.put(get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage(),
					(String) value);
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_tlogo:
			// The getter's result is discarded; its only effect here is its connection check.
			getTlogo();
			__tlogo = (TlogoKind) value;
			if (value instanceof IMMRInstance) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_originalLanguage:
			getOriginalLanguage();
			__originalLanguage = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_generated:
			isGenerated();
			// Primitive attributes need a non-null Boolean, because unboxing null throws
			// NullPointerException; a value of the wrong type throws ClassCastException at the
			// cast.
			__generated = ((Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentRelease:
			getContentRelease();
			__contentRelease = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentTimeStamp:
			getContentTimeStamp();
			__contentTimeStamp = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_componentBct:
			getComponentBct();
			__componentBct = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangeAt:
			getLastChangeAt();
			__lastChangeAt = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectStatus:
			getObjectStatus();
			__objectStatus = (ObjectStatusKind) value;
			if (value instanceof IMMRInstance) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectVersion:
			getObjectVersion();
			__objectVersion = (ObjectVersionKind) value;
			if (value instanceof IMMRInstance) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_owner:
			getOwner();
			__owner = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_icon:
			getIcon();
			__icon = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_queryElementType:
			getQueryElementType();
			__queryElementType = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_techname:
			getTechname();
			__techname = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_origin:
			getOrigin();
			__origin = (OriginKind) value;
			if (value instanceof IMMRInstance) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_name:
			getName();
			__name = (String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_visibility:
			getVisibility();
			__visibility = (VisibilityKind) value;
			if (value instanceof IMMRInstance) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_isAbstract:
			isAbstract();
			__isAbstract = ((Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lineitem:
			isLineitem();
			__lineitem = (Boolean) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_highcard:
			isHighcard();
			__highcard = (Boolean) value;
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_type:
			getType();
			__type = (InfoObjectTypeKind) value;
			if (value instanceof IMMRInstance) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangedBy:
			// Association features are delegated to the typed setters, so these cases do honour
			// the read-only check.
			setLastChangedBy((User) value);
			break;
		case ___FeatureID_responsible:
			setResponsible((User) value);
			break;
		case ___FeatureID_softwarePackage:
			setSoftwarePackage((SoftwarePackage) value);
			break;
		case ___FeatureID_dependsOn:
			// Multi-valued features add every element of the given collection to the list the
			// getter returns; existing links are kept, not replaced.
			getDependsOn().addAll((Collection) value);
			break;
		case ___FeatureID_usedBy:
			getUsedBy().addAll((Collection) value);
			break;
		case ___FeatureID_sendDataTo:
			getSendDataTo().addAll((Collection) value);
			break;
		case ___FeatureID_receiveDataFrom:
			getReceiveDataFrom().addAll((Collection) value);
			break;
		case ___FeatureID_displayedIn:
			getDisplayedIn().addAll((Collection) value);
			break;
		case ___FeatureID_objectType:
			setObjectType((TlogoObjectType) value);
			break;
		case ___FeatureID_clientDependency:
			getClientDependency().addAll((Collection) value);
			break;
		case ___FeatureID_constraint:
			getConstraint().addAll((Collection) value);
			break;
		case ___FeatureID_importer:
			getImporter().addAll((Collection) value);
			break;
		case ___FeatureID_namespace:
			setNamespace((Namespace) value);
			break;
		case ___FeatureID_ownedElement:
			getOwnedElement().addAll((Collection) value);
			break;
		case ___FeatureID_feature:
			getFeature().addAll((List) value);
			break;
		case ___FeatureID_infoObjects:
			getInfoObjects().addAll((Collection) value);
			break;
		case ___FeatureID____description:
			set___Description((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The value arrives as the single encoded string that refGetValue produces and is
			// decoded back into the name parts.
			set___QualifiedNameOfType(Utilities.getUtilities()
					.decodeMmrQualifiedName((String) value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String) value);
			break;
		// Reached only if ___mapFeatureId holds an id that has no case in this switch.
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Name-based getter. Text features read only the cached maps, so unlike getTextShort and
	 * getTextLong a text never loaded from the repository comes back as null.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId) {
		case ___FeatureID_textShort:
			// Exact-name check: "textShort" returns the current language's entry, while
			// "textShortAllLanguages" returns the whole map.
			if (featureName.compareTo("textShort") == 0) {
				oReturn = __textShort.get(get___Repository().getConnection()
						.getConnectionSpec().getLocale().getLanguage());
				break;
			}
			if (featureName.compareTo("textShortAllLanguages") == 0) {
				oReturn = __textShort;
			}
			break;
		case ___FeatureID_textLong:
			if (featureName.compareTo("textLong") == 0) {
				oReturn = __textLong.get(get___Repository().getConnection()
						.getConnectionSpec().getLocale().getLanguage());
				break;
			}
			if (featureName.compareTo("textLongAllLanguages") == 0) {
				oReturn = __textLong;
			}
			break;
		case ___FeatureID_tlogo:
			oReturn = getTlogo();
			break;
		case ___FeatureID_originalLanguage:
			oReturn = getOriginalLanguage();
			break;
		case ___FeatureID_generated:
			// Primitive attributes are boxed, so callers always receive an Object.
			oReturn = new Boolean(isGenerated());
			break;
		case ___FeatureID_contentRelease:
			oReturn = getContentRelease();
			break;
		case ___FeatureID_contentTimeStamp:
			oReturn = getContentTimeStamp();
			break;
		case ___FeatureID_componentBct:
			oReturn = getComponentBct();
			break;
		case ___FeatureID_lastChangeAt:
			oReturn = getLastChangeAt();
			break;
		case ___FeatureID_objectStatus:
			oReturn = getObjectStatus();
			break;
		case ___FeatureID_objectVersion:
			oReturn = getObjectVersion();
			break;
		case ___FeatureID_owner:
			oReturn = getOwner();
			break;
		case ___FeatureID_icon:
			oReturn = getIcon();
			break;
		case ___FeatureID_queryElementType:
			oReturn = getQueryElementType();
			break;
		case ___FeatureID_techname:
			oReturn = getTechname();
			break;
		case ___FeatureID_origin:
			oReturn = getOrigin();
			break;
		case ___FeatureID_name:
			oReturn = getName();
			break;
		case ___FeatureID_visibility:
			oReturn = getVisibility();
			break;
		case ___FeatureID_isAbstract:
			oReturn = new Boolean(isAbstract());
			break;
		case ___FeatureID_lineitem:
			oReturn = isLineitem();
			break;
		case ___FeatureID_highcard:
			oReturn = isHighcard();
			break;
		case ___FeatureID_type:
			oReturn = getType();
			break;
		case ___FeatureID_lastChangedBy:
			oReturn = getLastChangedBy();
			break;
		case ___FeatureID_responsible:
			oReturn = getResponsible();
			break;
		case ___FeatureID_softwarePackage:
			oReturn = getSoftwarePackage();
			break;
		case ___FeatureID_dependsOn:
			oReturn = getDependsOn();
			break;
		case ___FeatureID_usedBy:
			oReturn = getUsedBy();
			break;
		case ___FeatureID_sendDataTo:
			oReturn = getSendDataTo();
			break;
		case ___FeatureID_receiveDataFrom:
			oReturn = getReceiveDataFrom();
			break;
		case ___FeatureID_displayedIn:
			oReturn = getDisplayedIn();
			break;
		case ___FeatureID_objectType:
			oReturn = getObjectType();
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
		case ___FeatureID_infoObjects:
			oReturn = getInfoObjects();
			break;
		case ___FeatureID____description:
			oReturn = get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name parts are joined into one string by encodeMmrQualifiedName, the
			// form the matching refSetValue case decodes.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
					get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = get___DeployUnit();
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * Checks the connection, then returns null for any operation name and argument list.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies every attribute, including the texts of all languages, from another Dimension. A
	 * source of any other type gets only the inherited copy.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.Dimension) {
			if (__textShort == null) {
				__textShort = new HashMap();
			}
			// The map is cleared before putAll, so languages present here but missing from the
			// source are removed rather than kept.
			__textShort.clear();
			__textShort
					.putAll(((com.sap.ip.bi.olap.Dimension) o)
							.getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.olap.Dimension) o)
					.getTextLongAllLanguages());
			// Each value is read through the source's getters, which check the source's
			// connection, and is assigned directly, so no state change or changed names are
			// recorded.
			__tlogo = ((com.sap.ip.bi.olap.Dimension) o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.olap.Dimension) o)
					.getOriginalLanguage();
			__generated = ((com.sap.ip.bi.olap.Dimension) o)
					.isGenerated();
			__contentRelease = ((com.sap.ip.bi.olap.Dimension) o)
					.getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.olap.Dimension) o)
					.getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.olap.Dimension) o)
					.getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.olap.Dimension) o)
					.getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.olap.Dimension) o)
					.getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.olap.Dimension) o)
					.getObjectVersion();
			__owner = ((com.sap.ip.bi.olap.Dimension) o).getOwner();
			__icon = ((com.sap.ip.bi.olap.Dimension) o).getIcon();
			__queryElementType = ((com.sap.ip.bi.olap.Dimension) o)
					.getQueryElementType();
			__techname = ((com.sap.ip.bi.olap.Dimension) o).getTechname();
			__origin = ((com.sap.ip.bi.olap.Dimension) o).getOrigin();
			__name = ((com.sap.ip.bi.olap.Dimension) o).getName();
			__visibility = ((com.sap.ip.bi.olap.Dimension) o)
					.getVisibility();
			__isAbstract = ((com.sap.ip.bi.olap.Dimension) o)
					.isAbstract();
			__lineitem = ((com.sap.ip.bi.olap.Dimension) o)
					.isLineitem();
			__highcard = ((com.sap.ip.bi.olap.Dimension) o)
					.isHighcard();
			__type = ((com.sap.ip.bi.olap.Dimension) o).getType();
		}
	}

	/**
	 * Deletes this object and what it owns, with the repository's delete-running flag set for the
	 * whole cascade; the repository must be a Repository for the cast to succeed.
	 */
	public void refDelete() {
		((Repository) this.get___Repository()).setRefDeleteRunning(true);

		// delete all associations and objects composed by this object (through
		// a composite association)
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// A text value is queued for deletion only when it is itself a RefObject.
		Object text = refGetValue("textShort");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text
				: null;
		if (ro != null)
			list.add(ro);
		// Clears only the current language's short text; entries for other languages stay in the
		// map.
		refSetValue("textShort", null);

		text = refGetValue("textLong");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text
				: null;
		if (ro != null)
			list.add(ro);
		refSetValue("textLong", null);

		Collection c = null;
		// Owned elements and features are collected first and deleted in a second pass, so these
		// loops finish before any link is removed.
		c = (Collection) refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}

		c = (Collection) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}

		// This object goes last, so its children are deleted before its own links are removed.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Other objects are deleted recursively through their own refDelete; this object
				// only has its links removed here, since refDelete on it would start again.
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro);
			}
		}
		// Finally removes the instance from its class proxy, after all its links are gone.
		RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);

		((Repository) this.get___Repository()).setRefDeleteRunning(false);

	}

	/**
	 * Maps each language-dependent text attribute name to its per-language map; the "textShort"
	 * and "textLong" values are the live maps, not copies.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", this.getTextShortAllLanguages());
		map.put("textLong", this.getTextLongAllLanguages());
		return map;
	}

	/**
	 * Passes the new repository on to every kind-valued attribute that is itself a repository
	 * instance, so they move together with this object.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance) __tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance) __objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance) __objectVersion).set___Repository(repository);
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance) __origin).set___Repository(repository);
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).set___Repository(repository);
		}
		if (__type instanceof IMMRInstance) {
			((IMMRInstance) __type).set___Repository(repository);
		}
	}

	/**
	 * Clears transient data here and in the same kind-valued attributes that set___Repository
	 * updates.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance) __tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance) __objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance) __objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance) __origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance) __visibility).clearTransientAttributes();
		}
		if (__type instanceof IMMRInstance) {
			((IMMRInstance) __type).clearTransientAttributes();
		}
	}

	/**
	 * @return Map with attribute name (key) and attribute value (value)
	 */
	public Map get___AttributesValues() {
		// Non-text attributes only, keyed by the same names ___mapFeatureId uses; primitives are
		// boxed, and unset values appear as null entries.
		Map map = new HashMap();
		map.put("tlogo", getTlogo());
		map.put("originalLanguage", getOriginalLanguage());
		map.put("generated", new Boolean(isGenerated()));
		map.put("contentRelease", getContentRelease());
		map.put("contentTimeStamp", getContentTimeStamp());
		map.put("componentBCT", getComponentBct());
		map.put("lastChangeAt", getLastChangeAt());
		map.put("objectStatus", getObjectStatus());
		map.put("objectVersion", getObjectVersion());
		map.put("owner", getOwner());
		map.put("icon", getIcon());
		map.put("queryElementType", getQueryElementType());
		map.put("techname", getTechname());
		map.put("origin", getOrigin());
		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("isAbstract", new Boolean(isAbstract()));
		map.put("Lineitem", isLineitem());
		map.put("Highcard", isHighcard());
		map.put("type", getType());
		return map;
	}

	/**
	 * Adds every association feature and the six kind-valued attributes, the same six that have
	 * get__ and set__ string accessors, to the inherited transient names.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("lastChangedBy");
		transientFields.add("tlogo");
		transientFields.add("responsible");
		transientFields.add("softwarePackage");
		transientFields.add("objectStatus");
		transientFields.add("objectVersion");
		transientFields.add("dependsOn");
		transientFields.add("usedBy");
		transientFields.add("sendDataTo");
		transientFields.add("receiveDataFrom");
		transientFields.add("displayedIn");
		transientFields.add("objectType");
		transientFields.add("origin");
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("ownedElement");
		transientFields.add("feature");
		transientFields.add("infoObjects");
		transientFields.add("type");
	}

}
