/*
 * Holds the metadata of one repository object of type bi.transformation.CommunicationStructure and
 * exposes it through typed getters and setters and through the name-based refGetValue and
 * refSetValue. Plain and kind-valued attributes live in fields. The short and long texts live in
 * maps keyed by the connection locale's language. Relationships are not stored here at all: they
 * are read and linked through the repository's associations container under fixed association
 * strings. Attribute setters return silently when read-only; otherwise they store the value, set
 * STATE_CHANGED and record the feature name. The reflective methods resolve a name through a
 * lazily built static name-to-id table and dispatch to the typed members, and refDelete, ___copy,
 * set___Repository and clearTransientAttributes walk the same features.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements both the repository instance contract IMMRInstance and the domain interface of the
 * same simple name from the parent package; ___copy casts its source to that interface, so the
 * source can be any implementation of it, not only this class.
 */
public class CommunicationStructure extends RefObject
implements Serializable, IMMRInstance, com.sap.ip.bi.transformation.CommunicationStructure {

	//-----------------------------------------------------------------------------------------
	// IMMRInstance
	//-----------------------------------------------------------------------------------------

	/**
	 * Declaration of own Serial Number
	 */
	static final long serialVersionUID = 2016057949L;

	/**
	 * Both constructors run ___init right after the superclass constructor, so the qualified type
	 * name and meta-object id are set before the object is first used.
	 */
	public CommunicationStructure() {
		super();
		___init();
	}

	/**
	 * Used by ___clone with the source's repository; unlike the operation constructor it fills no
	 * attribute, so the text maps start empty and every field keeps its declared default.
	 */
	public CommunicationStructure(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}



	//-----------------------------------------------------------------------------------------
	// DOMAIN METHODS TEXT
	//-----------------------------------------------------------------------------------------

	/**
	 * __textShort -> Caching
	 */
	protected Map __textShort = new HashMap();

	/**
	 * Getter operation for Attribute __textShort
	 */
	public String getTextShort() {
		// Serves the text for the connection locale's language from __textShort. On a miss, it
		// loads every text of this object in that language and feeds each entry to refSetValue. So
		// every returned key must be a name from initFeatureConstants, or InvalidCallException is
		// thrown. Only the "textShort" entry is cached. If none comes back, desc stays null
		// and the next call queries the repository again. Without a repository the result is null.
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// The cache key is only the language, not the full locale, so two connection locales
			// with the same language, such as en_US and en_GB, read and write one shared entry.
			String desc = (String)__textShort.get(langu);
			if (desc == null) {
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);
					// compareTo returning 0 is an exact, case-sensitive match, so only the key
					// spelled exactly textShort is taken as the result and cached here.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu,desc);
					}
					// For text keys refSetValue stores the value again under the current language
					// and sets STATE_CHANGED, so reading a text that was not yet cached leaves the
					// object marked as changed; the textLong key also fills the long-text cache as
					// a side effect.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		return null;
	}

	/**
	 * Getter operation for Attribute __textShort
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
                // Returns the cache map itself, not a copy, so a caller that puts into it changes
                // this object's texts without the read-only check, STATE_CHANGED or a changed-name
                // record.
                return __textShort;
	}

	/**
	 * Raw accessor without the connection check; it hands out the same live map as
	 * getTextShortAllLanguages.
	 */
	public java.util.Map get__textShort() {
		return __textShort;
	}

	/**
	 * Merges rather than replaces: languages already cached but absent from data keep their text,
	 * and a null argument is ignored. Neither the state nor the changed-name list is touched.
	 */
	public void set__textShort(java.util.Map data) {
		if (data != null) {
			__textShort.putAll(data);
		}
	}

	/**
	 * Setter operation for Attribute __textShort
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// A write on a read-only object is ignored silently, with no exception, so the caller
		// cannot tell it failed.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// The field is protected and assignable, so the map is re-created here before use if it
		// has been set to null.
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		// Without a repository there is no language to key by, so the text is dropped and the
		// state is left as is, yet textShort is still recorded as changed below.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu,newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}

	/**
	 * __textLong -> Caching
	 */
	protected Map __textLong = new HashMap();

	// __tlogo (role within association child, multiplicity [0..1])
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	/**
	 * Getter operation for Attribute __textLong
	 */
	public String getTextLong() {
		// Same flow as getTextShort, but only the textLong entry is cached and returned; since
		// every loaded text also goes through refSetValue, one miss fills both the short and the
		// long cache for the current language.
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);
			if (desc == null) {
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu,desc);
					}
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		return null;
	}

	/**
	 * Getter operation for Attribute __textLong
	 */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		// Live map, as with getTextShortAllLanguages; ___copy and get___AllTextsLanguageDependent
		// read it through this method.
		return __textLong;
	}

	public java.util.Map get__textLong() {
		return __textLong;
	}

	/**
	 * Merges into the existing map like set__textShort; null is ignored and no state change is
	 * recorded.
	 */
	public void set__textLong(java.util.Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}

	/**
	 * Setter operation for Attribute __textLong
	 */
	public void setTextLong(String newValue) {
		// Same steps as setTextShort: silent return when read-only, and with no repository only
		// the changed name textLong is recorded.
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		if (__textLong == null) {
			__textLong = new HashMap();
		}
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	/**
	 * Getter operation for the role __tlogo, which is target of an association
	 * pointing to the feature tlogo.
	 */
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		// Returns the stored kind object as is; no repository query is made.
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Setter operation for the role __tlogo, which is target of an association
	 * pointing to the feature tlogo.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Unlike the operation constructor and refSetValue, this setter does not make the new
		// value's immediate composite this object.
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

	/**
	 * String form of the kind for storage: its toString, or null when unset. set__tlogo maps a
	 * string back through TlogoKindEnum.forName; neither method checks the connection, the
	 * read-only state or records a change.
	 */
	public String get__tlogo() {
		if (__tlogo == null) return null;
		else return __tlogo.toString();
	}

	public void set__tlogo(String value) {
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}


	//-----------------------------------------------------------------------------------------
	// DOMAIN METHODS ATTRIBUTES
	//-----------------------------------------------------------------------------------------

	/**
	 * Attribute __originalLanguage
	 */
	protected String __originalLanguage = null;

	/**
	 * Getter operation for Attribute __originalLanguage
	 */
	public String getOriginalLanguage() {
		// Like the other plain attribute getters it runs the connection check and then returns the
		// field, with no repository query.
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
	 * Setter operation for Attribute __originalLanguage
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// The value is not validated and null clears it; the recorded name is the one the feature
		// table and refGetValue accept.
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * Attribute __generated
	 */
	protected boolean __generated = false;

	/**
	 * Getter operation for Attribute __generated
	 */
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		// Boolean feature: refGetValue wraps it in a Boolean and refSetValue unwraps one.
		return __generated;
	}

	/**
	 * Setter operation for Attribute __generated
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Plain assignment; a repeated call with the same value still sets STATE_CHANGED.
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

	/**
	 * Attribute __contentRelease
	 */
	protected String __contentRelease = null;

	/**
	 * Getter operation for Attribute __contentRelease
	 */
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	/**
	 * Setter operation for Attribute __contentRelease
	 */
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Kept as an uninterpreted string; no release format is checked here.
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

	/**
	 * Attribute __contentTimeStamp
	 */
	protected String __contentTimeStamp = null;

	/**
	 * Getter operation for Attribute __contentTimeStamp
	 */
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	/**
	 * Setter operation for Attribute __contentTimeStamp
	 */
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// The time stamp is stored as a string and is neither parsed nor compared with
		// lastChangeAt.
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

	/**
	 * Attribute __componentBct
	 */
	protected String __componentBct = null;

	/**
	 * Getter operation for Attribute __componentBct
	 */
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * Setter operation for Attribute __componentBct
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is componentBCT, with upper-case BCT, matching the feature table and
		// get___AttributesValues; refGetValue("componentBct") in the field's own spelling throws
		// InvalidCallException.
		add___AttributeNamesChanged("componentBCT");
	}

	/**
	 * Attribute __lastChangeAt
	 */
	protected String __lastChangeAt = null;

	/**
	 * Getter operation for Attribute __lastChangeAt
	 */
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/**
	 * Setter operation for Attribute __lastChangeAt
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Stored as a plain string; no date format is enforced.
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	// __objectStatus (role within association parent, multiplicity [0..1])
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
	// __objectVersion (role within association parent, multiplicity [0..1])
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

	/**
	 * Getter operation for the role __objectStatus, which is source of an
	 * association pointing to the feature objectStatus.
	 */
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	/**
	 * Setter operation for the role __objectStatus, which is source of an
	 * association pointing to the feature objectStatus.
	 */
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// As with setTlogo, the typed setter does not make the new kind value's immediate
		// composite this object; only the constructor and refSetValue do.
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Same string round trip as get__tlogo, through ObjectStatusKindEnum.forName on the way back.
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) return null;
		else return __objectStatus.toString();
	}

	public void set__objectStatus(String value) {
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}


	/**
	 * Getter operation for the role __objectVersion, which is source of an
	 * association pointing to the feature objectVersion.
	 */
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/**
	 * Setter operation for the role __objectVersion, which is source of an
	 * association pointing to the feature objectVersion.
	 */
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Same string round trip as get__tlogo, through ObjectVersionKindEnum.forName.
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) return null;
		else return __objectVersion.toString();
	}

	public void set__objectVersion(String value) {
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}


	/**
	 * Attribute __owner
	 */
	protected String __owner = null;

	/**
	 * Getter operation for Attribute __owner
	 */
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/**
	 * Setter operation for Attribute __owner
	 */
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Plain string attribute with the usual read-only, STATE_CHANGED and changed-name steps.
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

	/**
	 * Attribute __icon
	 */
	protected String __icon = null;

	/**
	 * Getter operation for Attribute __icon
	 */
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	/**
	 * Setter operation for Attribute __icon
	 */
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

	/**
	 * Attribute __queryElementType
	 */
	protected String __queryElementType = null;

	/**
	 * Getter operation for Attribute __queryElementType
	 */
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	/**
	 * Setter operation for Attribute __queryElementType
	 */
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Plain string attribute; its feature name queryElementType is also used as the map key in
		// get___AttributesValues.
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

	/**
	 * Attribute __techname
	 */
	protected String __techname = null;

	/**
	 * Getter operation for Attribute __techname
	 */
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	/**
	 * Setter operation for Attribute __techname
	 */
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Plain string attribute; nothing ties techname to name, and both can be set
		// independently.
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

	// __origin (role within association parent, multiplicity [0..1])
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	/**
	 * Getter operation for the role __origin, which is source of an
	 * association pointing to the feature origin.
	 */
	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	/**
	 * Setter operation for the role __origin, which is source of an
	 * association pointing to the feature origin.
	 */
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

	/**
	 * Same string round trip as get__tlogo, through OriginKindEnum.forName.
	 */
	public String get__origin() {
		if (__origin == null) return null;
		else return __origin.toString();
	}

	public void set__origin(String value) {
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}


	/**
	 * Attribute __name
	 */
	protected String __name = null;

	// __visibility (role within association parent, multiplicity [0..1])
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	/**
	 * Getter operation for Attribute __name
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");

		// Same field as get___NameMetamodelSpecific, which reads it without this connection check.
		return __name;
	}

	/**
	 * Setter operation for Attribute __name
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
	 * Attribute __name - used to get the attribute value directly
	 * and not via feature name string
	 */
	protected String get___NameMetamodelSpecific() {
		// Reads the field straight, without the connection check that getName runs and without the
		// name lookup of refGetValue.
		return __name;
	}

	/**
	 * Getter operation for the role __visibility, which is source of an
	 * association pointing to the feature visibility.
	 */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Setter operation for the role __visibility, which is source of an
	 * association pointing to the feature visibility.
	 */
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Same string round trip as get__tlogo, through VisibilityKindEnum.forName.
	 */
	public String get__visibility() {
		if (__visibility == null) return null;
		else return __visibility.toString();
	}

	public void set__visibility(String value) {
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}


	/**
	 * Attribute __isAbstract
	 */
	protected boolean __isAbstract = false;

	/**
	 * Getter operation for Attribute __isAbstract
	 */
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Setter operation for Attribute __isAbstract
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Stored under the feature name isAbstract, which is also the key refSetValue and
		// refGetValue use.
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}


	//-----------------------------------------------------------------------------------------
	// DOMAIN METHODS RELATIONSHIPS
	//-----------------------------------------------------------------------------------------

	/**
	 * Relationship role __lastChangedBy
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		// Queries the association string with this object as the known end. A null or empty list
		// yields null, and with several hits only the first is returned. Unlike the text getters,
		// this assumes a repository is set.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		com.sap.ip.bi.businessinformation.User o = null;
		if (list != null && list.size() > 0) {
			o = (com.sap.ip.bi.businessinformation.User)list.iterator().next();
		}
		return o;
	}

	/**
	 * Relationship role __lastChangedBy
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Adds a link with newValue first and this object second; no field, STATE_CHANGED or
		// changed-name entry is touched, because the relationship lives only in the associations
		// container.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}

	/**
	 * Relationship role __responsible
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		// Same single-valued read as getLastChangedBy, under its own association string.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		com.sap.ip.bi.businessinformation.User o = null;
		if (list != null && list.size() > 0) {
			o = (com.sap.ip.bi.businessinformation.User)list.iterator().next();
		}
		return o;
	}

	/**
	 * Relationship role __responsible
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Same link order as setLastChangedBy: newValue first, this object second.
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}

	/**
	 * Relationship role __softwarePackage
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		// Single-valued read of the software package; first hit or null.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		com.sap.ip.bi.softwaredeployment.SoftwarePackage o = null;
		if (list != null && list.size() > 0) {
			o = (com.sap.ip.bi.softwaredeployment.SoftwarePackage)list.iterator().next();
		}
		return o;
	}

	/**
	 * Relationship role __softwarePackage
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}

	/**
	 * Relationship role __dependsOn
	 */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		// dependsOn and usedBy share one association string and are read from opposite ends:
		// querySecondEnd here, queryFirstEnd in getUsedBy. When read-only the list is wrapped in
		// UnmodifiableList; otherwise the repository's list is returned, and refSetValue calls
		// addAll on it.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __usedBy
	 */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		// Other end of the dependsOn association; same read-only wrapping.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __sendDataTo
	 */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		// sendDataTo and receiveDataFrom also share one association string, read from opposite
		// ends.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __receiveDataFrom
	 */
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __displayedIn
	 */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		// No other role here uses this association string, and there is no setter; additions go
		// through refSetValue.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __objectType
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		// Single-valued read under the objectType association string; first hit or null.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		com.sap.ip.bi.core.TlogoObjectType o = null;
		if (list != null && list.size() > 0) {
			o = (com.sap.ip.bi.core.TlogoObjectType)list.iterator().next();
		}
		return o;
	}

	/**
	 * Relationship role __objectType
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}

	/**
	 * Relationship role __clientDependency
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// Multi-valued and read through queryFirstEnd; like constraint and importer it has no
		// typed setter, so refSetValue's addAll is the only write path here.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __constraint
	 */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __importer
	 */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __namespace
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// namespace and ownedElement share one association string: this getter reads it with
		// queryFirstEnd and returns the first hit or null, while getOwnedElement reads the other
		// end.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		org.omg.cwm.objectmodel.core.Namespace o = null;
		if (list != null && list.size() > 0) {
			o = (org.omg.cwm.objectmodel.core.Namespace)list.iterator().next();
		}
		return o;
	}

	/**
	 * Relationship role __namespace
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// The argument order is reversed compared to the other relationship setters: this object
		// goes first and newValue second, the end that getNamespace reads back with queryFirstEnd.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}

	/**
	 * Relationship role __ownedElement
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// The elements returned here are deleted together with this object in refDelete.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Relationship role __feature
	 */
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		// Declared as List, not Collection; refSetValue casts its value to List for this feature,
		// and refDelete deletes each element along with this object.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/**
	 * Operation constructor
	 */
	public CommunicationStructure(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		// Needs a non-null repository, since both texts are stored under its connection locale's
		// language right away. This constructor itself calls neither set___State nor
		// add___AttributeNamesChanged: all values go straight into the fields.
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
		__tlogo = tlogo;
		// Kind values that also implement IMMRInstance get this object as their immediate
		// composite; the same is done for objectStatus, objectVersion, origin and visibility
		// below.
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
	}

	/**
	 * Sets the type identity the repository layer reads: qualified type name, meta-object id and
	 * package path. set___MofIdMetaObject ignores later writes, so the id set here stays.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","transformation","CommunicationStructure"};
		___mofIdMetaObject = "E507354A796D2148B68A9DD653C9F1A9";
		___qualifiedNameImmediatePackage = new String[] {"bi","transformation"};
	}


	/**
	 * Clone an instance of CommunicationStructure
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// Builds a bare instance in the same repository with the same MmrId, then fills it through
		// ___copy; the clone gets its own text maps, but kind objects are shared by reference.
		com.sap.ip.mmr.IMMRInstance mmri = new CommunicationStructure(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Switch for throwing constraint violation exception: true = exception is thrown
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
		// should not be changed - can be ignored
	}


	//-----------------------------------------------------------------------------------------
	// DOMAIN REFLECTION METHODS
	//-----------------------------------------------------------------------------------------

	// Integer constants by name referring to the feature ID for value access
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refSetValue and refGetValue and must stay distinct. Names
	 * reach them only through ___mapFeatureId, so a new feature needs a constant, a table entry
	 * and a case in both switches.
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
	public static final int ___FeatureID_lastChangedBy = 19;
	public static final int ___FeatureID_responsible = 20;
	public static final int ___FeatureID_softwarePackage = 21;
	public static final int ___FeatureID_dependsOn = 22;
	public static final int ___FeatureID_usedBy = 23;
	public static final int ___FeatureID_sendDataTo = 24;
	public static final int ___FeatureID_receiveDataFrom = 25;
	public static final int ___FeatureID_displayedIn = 26;
	public static final int ___FeatureID_objectType = 27;
	public static final int ___FeatureID_clientDependency = 28;
	public static final int ___FeatureID_constraint = 29;
	public static final int ___FeatureID_importer = 30;
	public static final int ___FeatureID_namespace = 31;
	public static final int ___FeatureID_ownedElement = 32;
	public static final int ___FeatureID_feature = 33;
	/**
	 * The last three ids cover values held by the superclass; both reflective methods forward them
	 * to its accessors.
	 */
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;

	/**
	 * Initializes feature constants.
	 */
	public void initFeatureConstants() {
		// Fills the static table once, on the first reflective call of any instance. Two names map
		// to each text id, e.g. textShort and textShortAllLanguages both give 0; refGetValue tells
		// them apart by the name string.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
			// The key is componentBCT while the constant is ___FeatureID_componentBct; reflective
			// callers must use the key spelling.
			___mapFeatureId.put("componentBCT",new Integer(___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt",new Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus",new Integer(___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion",new Integer(___FeatureID_objectVersion));
			___mapFeatureId.put("owner",new Integer(___FeatureID_owner));
			___mapFeatureId.put("icon",new Integer(___FeatureID_icon));
			___mapFeatureId.put("queryElementType",new Integer(___FeatureID_queryElementType));
			___mapFeatureId.put("techname",new Integer(___FeatureID_techname));
			___mapFeatureId.put("origin",new Integer(___FeatureID_origin));
			___mapFeatureId.put("name",new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract",new Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("lastChangedBy",new Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible",new Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage",new Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn",new Integer(___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy",new Integer(___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo",new Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom",new Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn",new Integer(___FeatureID_displayedIn));
			___mapFeatureId.put("objectType",new Integer(___FeatureID_objectType));
			___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement",new Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature",new Integer(___FeatureID_feature));
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Resolves a feature name to an id and writes the value. The field-backed cases check no
	 * read-only state, unlike the typed setters; relationship cases go through the typed setters
	 * or the lists their getters return.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			// A null name throws InvalidNameException and an unknown name throws
			// InvalidCallException, both before anything is changed.
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// Called before the lookup because the static table is only built on first use.
		this.initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(
						featureName,null,"refSetValue()");
		}

		switch(featureId.intValue()) {
			case ___FeatureID_textShort:
				// Stores under the current locale language, so a repository is required;
				// getTextShort and getTextLong use this while loading texts, and refDelete uses it
				// with null.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter's result is discarded; the call only repeats the connection check
				// before the field is overwritten. A value of another type fails the cast with
				// ClassCastException.
				getTlogo();__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_generated:
				isGenerated();
				// Expects a Boolean: refSetValue("generated", Boolean.TRUE) sets the flag to true,
				// while a null value fails when it is unboxed.
				__generated = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_contentRelease:
				getContentRelease();
				__contentRelease = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_contentTimeStamp:
				getContentTimeStamp();
				__contentTimeStamp = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_componentBct:
				getComponentBct();
				__componentBct = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangeAt:
				getLastChangeAt();
				__lastChangeAt = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectStatus:
				getObjectStatus();
				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_owner:
				getOwner();
				__owner = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_icon:
				getIcon();
				__icon = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_queryElementType:
				getQueryElementType();
				__queryElementType = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_techname:
				getTechname();
				__techname = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_origin:
				getOrigin();
				__origin = (com.sap.ip.bi.core.OriginKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_name:
				getName();
				__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangedBy:
				// Single-valued relationships delegate to their typed setters, which return
				// silently when read-only and otherwise only add a link.
				setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
				break;
			case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User)value);
				break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
				break;
			case ___FeatureID_dependsOn:
				// Multi-valued relationships add the given collection to the list the getter
				// returns, which is the UnmodifiableList wrapper when read-only. Nothing is
				// removed first, so the call appends rather than replaces.
				getDependsOn().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_usedBy:
				getUsedBy().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_sendDataTo:
				getSendDataTo().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_receiveDataFrom:
				getReceiveDataFrom().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_displayedIn:
				getDisplayedIn().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_objectType:
				setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
				break;
			case ___FeatureID_clientDependency:
				getClientDependency().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_constraint:
				getConstraint().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_importer:
				getImporter().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_namespace:
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_feature:
				getFeature().addAll((java.util.List)value);
				break;
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is decoded into the name
				// array, the reverse of what refGetValue returns for it.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				// Reached only by an id that is in the table but has no case above.
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
	}

	/**
	 * Mirrors refSetValue: the same name resolution and exceptions, then each id reads through its
	 * typed getter, so every relationship read is a fresh repository query.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		this.initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(
						featureName,null,"refGetValue()");
		}

		Object oReturn = null;

		switch(featureId.intValue()) {
			case ___FeatureID_textShort:
				// Id 0 serves two names. textShort returns only the cached text for the current
				// language and never loads it as getTextShort would. For example, with only de
				// cached and the locale language en, the result is null. textShortAllLanguages
				// returns the live map.
				if (featureName.compareTo("textShort") == 0) {
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					break;
				}
				if (featureName.compareTo("textShortAllLanguages") == 0) {
					oReturn = __textShort;
					break;
				}
				break;
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					break;
				}
				if (featureName.compareTo("textLongAllLanguages") == 0) {
					oReturn = __textLong;
					break;
				}
				break;
			case ___FeatureID_tlogo:
				oReturn = getTlogo();
				break;
			case ___FeatureID_originalLanguage:
				oReturn = getOriginalLanguage();
				break;
			case ___FeatureID_generated:
				// Booleans are boxed so that the Object result can carry them.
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
			case ___FeatureID____description:
				oReturn = this.get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Encodes the name array into one string, which refSetValue decodes back.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = this.get___DeployUnit();
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;

	}

	/**
	 * No operations are defined for this type: after the connection check any requested name
	 * returns null, whatever args holds.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copy all values from object to yourself.
	 */
	public void ___copy(IMMRInstance o) {
		// Superclass state is copied first; the fields below are copied only when o implements the
		// domain interface.
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.transformation.CommunicationStructure) {
			// The text maps are cleared and refilled rather than assigned, so this object keeps
			// its own maps and later changes to o's texts do not show up here.
			if (__textShort == null) {
				__textShort = new HashMap();
			}
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.transformation.CommunicationStructure)o).getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.transformation.CommunicationStructure)o).getTextLongAllLanguages());
			// The remaining values are copied by reference, kind objects included, and their
			// immediate composite is not reset to this object. No links are copied here.
			__tlogo = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.transformation.CommunicationStructure)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getOwner();
			__icon = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getTechname();
			__origin = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getOrigin();
			__name = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getName();
			__visibility = ((com.sap.ip.bi.transformation.CommunicationStructure)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.transformation.CommunicationStructure)o).isAbstract();
		}
	}

	/**
	 * Delete this object, its owned elements and features on repository.
	 */
	public void refDelete() {
		(((com.sap.ip.mmr.Repository)get___Repository())).setRefDeleteRunning(true);

		// Gathering the texts, owned elements and features into a local list first means the
		// deletions below do not walk the repository's lists while links are removed. The
		// repository's delete-running flag stays set until the last line.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;
		Object text = null;

		// texts are plain strings; only repository objects are collected for deletion
		text = refGetValue("textShort");
		if (text instanceof javax.jmi.reflect.RefObject) {
			list.add(text);
		}
		// Writes null under the current language only and marks the object changed; texts in other
		// languages stay in the map.
		refSetValue("textShort",null);

		text = refGetValue("textLong");
		if (text instanceof javax.jmi.reflect.RefObject) {
			list.add(text);
		}
		refSetValue("textLong",null);

		// The result is the repository's list, or an UnmodifiableList wrapper when read-only; it
		// is only read here, so either works.
		c = (Collection) refGetValue("ownedElement");

		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (Collection) refGetValue("feature");

		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		// This object is added last, so it is handled after its children. The equals test keeps
		// refDelete from recursing into itself, but its links are removed like the others'.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				if (!ro.equals(this)) {
					// Each child's own refDelete runs before its links are removed, so the child
					// can delete its own owned elements and features in turn.
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		// The class proxy drops this instance only after all gathered objects and their links are
		// gone.
		javax.jmi.reflect.RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		(((com.sap.ip.mmr.Repository)get___Repository())).setRefDeleteRunning(false);
	}

	// All values which are language/locale dependent (Map by locale/language as returned by get method):
	public Map get___AllTextsLanguageDependent() {
		// Maps each language-dependent feature name to its language-to-text map; the two text maps
		// are the live fields, and the description map comes from the superclass.
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		return map;
	}

	/**
	 * Set the repository, also on the composite attribute values.
	 */
	public void set___Repository(IRepository repository) {
		// After the superclass records the repository, each kind field whose value is itself a
		// repository instance gets the same repository; string and boolean attributes need
		// nothing.
		super.set___Repository(repository);
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectVersion).set___Repository(repository);
		}
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __origin).set___Repository(repository);
		}
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
		}
	}

	/**
	 * Clear transient attributes, also on the composite attribute values.
	 */
	public void clearTransientAttributes() {
		// Clears the same five kind fields that set___Repository updates, after the superclass has
		// cleared its own.
		super.clearTransientAttributes();

		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __origin).clearTransientAttributes();
		}
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
		}
	}


	/**
	 * Get-Method to read all attributes at once (identified by name of attribute, values containing
	 * values of attributes).
	 */
	public Map get___AttributesValues() {
		// Collects plain and kind attributes by feature name through the getters, so each read
		// runs the connection check. Texts and relationships are left out, booleans are boxed, and
		// keys use the feature-table spelling, e.g. componentBCT.
		Map map = new HashMap();

		// Attributes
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

		return map;
	}


	/**
	 * For transient features: get a Set containing the feature name of all transient features.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		// Adds to the superclass's set the names of all fifteen relationships and of the five
		// kind-valued attributes; plain string and boolean attributes and the texts are not added.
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
	}
}
