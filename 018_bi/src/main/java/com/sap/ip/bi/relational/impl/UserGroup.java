/*
 * Represents a repository object with per-language short and long texts, plain and enum-typed
 * attributes, and links to other objects kept in the repository's associations container. The setX
 * methods first check the connection and return silently while the state is read-only. Otherwise
 * attribute setters store the value, mark the object changed and record the attribute name, with
 * the text setters storing only when a repository is set, and association setters add a link.
 * Texts are cached by the language code of the connection locale and loaded on demand through
 * selectTexts, whose results are written back through refSetValue. The generic refGetValue and
 * refSetValue turn a feature name into an id through a static map shared by all instances and then
 * dispatch to the typed members. The get__x and set__x pairs give the persist framework the raw
 * text maps and string forms of the enum values.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

/**
 * The value fields are protected and are read and written directly by the generic accessors, the
 * persist accessors, ___copy and the full constructor, not only by the typed getters and setters.
 */
public class UserGroup extends RefObject implements java.io.Serializable , com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.relational.UserGroup
 {
	static final long serialVersionUID =  -1973690028L;

	/**
	 * Passes no repository to the superclass; set___Repository can attach one later and also hands
	 * it on to the enum-typed attribute values that are repository instances.
	 */
	public UserGroup () {
		___init();
	}
	/**
	 * Constructor
	 * 
	 * @param repository Repository
	 */
	public UserGroup (com.sap.ip.mmr.IRepository repository) {
		// In each constructor ___init runs after the superclass constructor, so the type name and
		// meta-object id are set before any attribute value is assigned.
		super(repository);
		___init();
	}
	

	/**
	 * Short texts keyed by language code; for example "en" maps to the English short text.
	 * getTextShortAllLanguages, get__textShort and get___AllTextsLanguageDependent hand out this
	 * same map object, so changes made through their results change this object.
	 */
	protected java.util.Map __textShort = new java.util.HashMap();

	/**
	 * This is a language dependent attribute. Its value is determined after the language property of the repository was set.
	 */	 
	public java.lang.String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// The cache key is the language of the connection locale, not originalLanguage; a
			// connection with an English locale yields the key "en".
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textShort.get(langu);
			// On a cache miss, all texts of this object for the language are loaded and each is
			// applied through refSetValue. Only the "textShort" entry fills the cache and
			// becomes the result. An entry for textShort or textLong applied this way sets the
			// state to changed. A name with no feature id makes refSetValue throw
			// InvalidCallException. While no short text is found, the result stays null and every
			// call repeats the load.
			if (desc == null) {
				java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		else{
		    return null;
		}
	}
    /**
     * Returns the texts of all languages, keyed by language
     * @return  Map
     */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		// Returns the field itself rather than a copy, with no connection check and no load, so
		// only languages already cached or set appear in it.
		return __textShort;
	}

		/**
		 * Getter for persist framework
		 */
		public java.util.Map get__textShort(){
			// Same live map as getTextShortAllLanguages, handed to the persist framework.
			return __textShort;
		}
		/**
		 * Setter for persist framework
		 * 
		 * @param data
		 */
		public void set__textShort(java.util.Map data){
			// Merges the given entries into the existing map instead of replacing it, so languages
			// absent from data keep their texts. A null map is ignored, and the state is never
			// marked changed on this path.
			if (data != null) {
				__textShort.putAll(data);
			}
		}
	/**
	 * Setter for attribute textShort
	 *
	 * @param newValue new value
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
	    if (__textShort == null) {
	        __textShort =  new java.util.HashMap();;
	    }
		// Without a repository there is no language key, so the text is dropped and the state is
		// left unchanged, yet the attribute name below is still recorded.
		if (this.get___Repository() != null) {
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Overwrites only the entry for the current language; setting "Sales" while the locale
            // language is "de" leaves an existing "en" entry as it was.
            __textShort.put(langu, newValue);
			this.set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}
	/**
	 * Long texts keyed by language code, handled like the short texts and exposed live through the
	 * matching AllLanguages, persist and all-texts accessors.
	 */
	protected java.util.Map __textLong = new java.util.HashMap();

	/**
	 * This is a language dependent attribute. Its value is determined after the language property of the repository was set.
	 */	 
	public java.lang.String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textLong.get(langu);
			// A miss loads every text of this object for the language. Because refSetValue also
			// receives the textShort entry, a getTextLong miss fills the short-text cache too.
			// Example: with language "en" and loaded entries textShort "Group" and textLong "All
			// members", both maps gain an "en" entry, the state becomes changed and "All members"
			// is returned.
			if (desc == null) {
				java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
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
		else{
		    return null;
		}
	}
    /**
     * Returns the texts of all languages, keyed by language
     * @return  Map
     */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		// Live map, as for the short texts; no copy and no connection check.
		return __textLong;
	}

		/**
		 * Getter for persist framework
		 */
		public java.util.Map get__textLong(){
			return __textLong;
		}
		/**
		 * Setter for persist framework
		 * 
		 * @param data
		 */
		public void set__textLong(java.util.Map data){
			// Same merge behaviour as set__textShort: entries are added or overwritten per
			// language, nothing is removed, and null input is ignored.
			if (data != null) {
				__textLong.putAll(data);
			}
		}
	/**
	 * Setter for attribute textLong
	 *
	 * @param newValue new value
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
	    if (__textLong == null) {
	        __textLong =  new java.util.HashMap();;
	    }
		// As in setTextShort, a missing repository skips both storing and marking changed, but the
		// name is still recorded below.
		if (this.get___Repository() != null) {
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
			this.set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}
	/**
	 * Enum-like value. When it is also a repository instance, the full constructor and refSetValue
	 * make this object its immediate composite, and set___Repository and clearTransientAttributes
	 * are passed on to it.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	/**
	 * Setter for attribute tlogo
	 *
	 * @param newValue new value
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Unlike the full constructor and refSetValue, this setter does not make this object the
		// value's immediate composite.
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
		/**
		 * Getter for persist framework
		 */
		public java.lang.String get__tlogo() {
			// String form for persistence; a null value stays null rather than becoming the text
			// "null".
			if (__tlogo == null) {
				return null;
			}
			return __tlogo.toString();
		}
		/**
		 * Setter for persist framework
		 * 
		 * @param value string value
		 */
		public void set__tlogo(java.lang.String value) {
			// Converts the stored string back through TlogoKindEnum.forName; this path skips the
			// connection check, the read-only check and all change tracking.
			this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
		}
	/**
	 * Plain string attribute; the text caches do not use it, since their key always comes from the
	 * connection locale.
	 */
	protected java.lang.String __originalLanguage = null;

	public java.lang.String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
	/**
	 * Setter for attribute originalLanguage
	 *
	 * @param newValue new value
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	protected boolean __generated = false;

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	/**
	 * Setter for attribute generated
	 *
	 * @param newValue new value
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	protected java.lang.String __contentRelease = null;

	public java.lang.String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}
	/**
	 * Setter for attribute contentRelease
	 *
	 * @param newValue new value
	 */
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	protected java.lang.String __contentTimeStamp = null;

	public java.lang.String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}
	/**
	 * Setter for attribute contentTimeStamp
	 *
	 * @param newValue new value
	 */
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	protected java.lang.String __componentBct = null;

	public java.lang.String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
	/**
	 * Setter for attribute componentBCT
	 *
	 * @param newValue new value
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is "componentBCT", matching the key used in the feature map and in
		// get___AttributesValues rather than the spelling of the field, so
		// refGetValue("componentBct") would throw InvalidCallException.
		add___AttributeNamesChanged("componentBCT");
	}
	protected java.lang.String __lastChangeAt = null;

	public java.lang.String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}
	/**
	 * Setter for attribute lastChangeAt
	 *
	 * @param newValue new value
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// lastChangeAt is a plain string attribute set by callers; nothing here ties it to the
		// lastChangedBy link.
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
	/**
	 * Setter for attribute objectStatus
	 *
	 * @param newValue new value
	 */
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
		/**
		 * Getter for persist framework
		 */
		public java.lang.String get__objectStatus() {
			// Same null-preserving string form as get__tlogo, for the persist framework.
			if (__objectStatus == null) {
				return null;
			}
			return __objectStatus.toString();
		}
		/**
		 * Setter for persist framework
		 * 
		 * @param value string value
		 */
		public void set__objectStatus(java.lang.String value) {
			// Persist path that parses through ObjectStatusKindEnum.forName with no connection,
			// read-only or change tracking.
			this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
		}
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
	/**
	 * Setter for attribute objectVersion
	 *
	 * @param newValue new value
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
		 * Getter for persist framework
		 */
		public java.lang.String get__objectVersion() {
			// Null-preserving string form; set__objectVersion reads it back through
			// ObjectVersionKindEnum.forName without any state tracking.
			if (__objectVersion == null) {
				return null;
			}
			return __objectVersion.toString();
		}
		/**
		 * Setter for persist framework
		 * 
		 * @param value string value
		 */
		public void set__objectVersion(java.lang.String value) {
			this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
		}
	protected java.lang.String __owner = null;

	public java.lang.String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
	/**
	 * Setter for attribute owner
	 *
	 * @param newValue new value
	 */
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	protected java.lang.String __icon = null;

	public java.lang.String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}
	/**
	 * Setter for attribute icon
	 *
	 * @param newValue new value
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
	protected java.lang.String __queryElementType = null;

	public java.lang.String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}
	/**
	 * Setter for attribute queryElementType
	 *
	 * @param newValue new value
	 */
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	protected java.lang.String __techname = null;

	public java.lang.String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}
	/**
	 * Setter for attribute techname
	 *
	 * @param newValue new value
	 */
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	/**
	 * The attribute origin specifies how the actual model object has been created.
	 */	 
	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
	/**
	 * Setter for attribute origin
	 *
	 * @param newValue new value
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
		 * Getter for persist framework
		 */
		public java.lang.String get__origin() {
			if (__origin == null) {
				return null;
			}
			return __origin.toString();
		}
		/**
		 * Setter for persist framework
		 * 
		 * @param value string value
		 */
		public void set__origin(java.lang.String value) {
			// Persist path: parses with OriginKindEnum.forName and leaves the state and the
			// changed-name list untouched.
			this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
		}
	protected java.lang.String __name = null;

	/**
	 * The CWM specification defines the name property for any element in the Core package. The attribute is inherited by other CWM packages. Elements using attribute name are therefore named elements. Querying the name property returns a SME visible name of the modelled element.
	 */	 
	public java.lang.String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	/**
	 * Setter for attribute name
	 *
	 * @param newValue new value
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// The same field backs get___NameMetamodelSpecific, which reads it without a connection
		// check.
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	/** 
	  * Returns the name of the attribute. This method should only be used by
	  * MMR to be able to determine the right name of the attribute, because
	  * name is the default attribute of RefObjects. Every user call should
	  * call getName directly. 
	  * 
	  * @return        attribute name
	  */
	protected java.lang.String get___NameMetamodelSpecific() {
		return __name;
	}
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	/**
	 * The attribute visibility is used to designate the visibility of an element in a namespace. Using this attribute, modelled elements might be declared as public, private or protected. The visibility of modelled elements is modelled as the realistion between the modelling element and the namespace containing it.
	 */	 
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	/**
	 * Setter for attribute visibility
	 *
	 * @param newValue new value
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
		 * Getter for persist framework
		 */
		public java.lang.String get__visibility() {
			if (__visibility == null) {
				return null;
			}
			return __visibility.toString();
		}
		/**
		 * Setter for persist framework
		 * 
		 * @param value string value
		 */
		public void set__visibility(java.lang.String value) {
			// Parses with VisibilityKindEnum.forName and casts the result to VisibilityKind; like
			// the other persist setters it does no checks and no change tracking.
			this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)  org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
		}
	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}
	/**
	 * Setter for attribute isAbstract
	 *
	 * @param newValue new value
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// Recorded under "isAbstract", the same key that the feature map and
		// get___AttributesValues use.
		add___AttributeNamesChanged("isAbstract");
	}
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		// Queries the associations container for this object under a fixed association id and
		// returns the first element of the list; a null or empty list yields null.
		java.util.List list =
			get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Adds a link with the new value as first end and this object as second. This method
		// removes no earlier link itself, the getter returns whichever element the query lists
		// first, and nothing here marks the state changed or records a name.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		// Same single-link pattern as getLastChangedBy, under its own association id.
		java.util.List list =
			get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		// Same single-link pattern again: first element of the second-end query, or null when
		// there is none.
		java.util.List list =
			get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
			java.util.List list =
			get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		
		// In read-only state the container's list is wrapped in UnmodifiableList. Otherwise the
		// list is returned as is, and refSetValue calls addAll on what this getter returns.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
			// Uses the same association id as getDependsOn but queries the first end, so the two
			// methods read one association from opposite sides.
			java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
			// Second-end query; getReceiveDataFrom reads the same association from the first end.
			java.util.List list =
			get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
			java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
			// Only the first end of this association is queried in this class, with the same
			// read-only wrapping as the other collection getters.
			java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		java.util.List list =
			get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Same link order as setLastChangedBy: the new value first, this object second.
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
			// Like getConstraint and getImporter, a first-end query whose list is wrapped as
			// unmodifiable in read-only state.
			java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
			java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
			java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// Namespace and ownedElement share one association id. This getter queries the first end
		// and returns its first element or null, while getOwnedElement queries the second end.
		java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Here this object is passed as the first end and the namespace as the second, the reverse
		// of the argument order in the other single-link setters.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this,newValue);
	}
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
			// Second end of the namespace association; refDelete deletes every element listed here
			// before removing this object.
			java.util.List list =
			get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		// Returned as a List rather than a Collection, and refSetValue casts its value to List for
		// this feature.
		java.util.List list =
			get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}
	/**
	 * Creates a new instance of type 'UserGroup' and
	 * assigns passed values to the attributes.
	 * 
	 * @param repository                Repository
	 */
	public UserGroup (com.sap.ip.mmr.IRepository repository,
										java.lang.String textShort,
										java.lang.String textLong,
										com.sap.ip.bi.core.TlogoKind tlogo,
										java.lang.String originalLanguage,
										boolean generated,
										java.lang.String contentRelease,
										java.lang.String contentTimeStamp,
										java.lang.String componentBct,
										java.lang.String lastChangeAt,
										com.sap.ip.bi.core.ObjectStatusKind objectStatus,
										com.sap.ip.bi.core.ObjectVersionKind objectVersion,
										java.lang.String owner,
										java.lang.String icon,
										java.lang.String queryElementType,
										java.lang.String techname,
										com.sap.ip.bi.core.OriginKind origin,
										java.lang.String name,
										org.omg.cwm.objectmodel.core.VisibilityKind visibility,
										boolean isAbstract									) {
		// Assigns every attribute directly, so the setters' read-only checks, state changes and
		// changed-name records do not apply during construction.
		super(repository);
		___init();
		// Both text maps get an entry under the connection's language even when the passed text is
		// null; a null entry still counts as a miss in getTextShort and getTextLong.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Enum-like values that are also repository instances are made children of this object,
		// matching what refSetValue does for the same attributes.
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
	}
    /**
     * Sets the generator version, the qualified type name bi.relational.UserGroup, the meta-object
     * id and the package name; set___MofIdMetaObject leaves the id as set here.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
		
        ___qualifiedNameOfType = new String[]{"bi","relational","UserGroup"};
        ___mofIdMetaObject = "7E689C2529EF9DE8DF88E7C07549100B";
        ___qualifiedNameImmediatePackage = new String[]{"bi","relational"};
    }


	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// Builds a new instance on the same repository, gives it this object's MMR id and then
		// copies all state. ___copy puts the text entries into the clone's own maps, while enum
		// values and other references are shared.
		com.sap.ip.mmr.IMMRInstance mmri = (com.sap.ip.mmr.IMMRInstance) new UserGroup(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	public boolean throwsConstraintViolations() {
		return true;
	}
	/**
	 * Ignored; the MOF Id of the meta object is fixed for this type.
	 * 
	 * @param mofIdMetaObject String
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Feature name to id map, built on first use by initFeatureConstants and shared by all
	 * instances.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 36 serve as switch labels in refSetValue and refGetValue, so they must stay
	 * distinct constants; names reach them only through ___mapFeatureId.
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
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;

	/**
	 * Registers 39 names for 37 ids: textShortAllLanguages and textLongAllLanguages share the ids
	 * of textShort and textLong, and refGetValue tells them apart by name. Names are
	 * case-sensitive, so "componentBCT" resolves but "componentBct" does not.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
				___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
				___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
				___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
				___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
				___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
				___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
				___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
				___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
				___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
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
				___mapFeatureId.put("___description", new Integer(___FeatureID____description));
				___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
				___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
	
	/**
	 * Generic write path, used by the text loaders and refDelete. A null name throws
	 * InvalidNameException, an unknown name throws InvalidCallException, and a known name
	 * dispatches on its id.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		// The map is built lazily, so the first refSetValue or refGetValue call on any instance
		// fills it for all.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null,
              "refSetValue()");
		}
		switch (featureId.intValue()) {
			// Text features write only the current language's entry. refDelete passes null here,
			// which leaves a null entry that the text getters later treat as a miss.
			case ___FeatureID_textShort:
       __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
             set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_textLong:
       __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
             set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_tlogo:
				// For plain and enum-typed attributes the getter call only runs its connection
				// check and its result is discarded. Unlike the setX methods, these branches skip
				// the read-only check and do not record the attribute name.
				getTlogo();
				this.__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				this.__originalLanguage = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_generated:
				isGenerated();
				// Boolean features need a Boolean value; a null value throws NullPointerException
				// on unboxing.
				this.__generated = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_contentRelease:
				getContentRelease();
				this.__contentRelease = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_contentTimeStamp:
				getContentTimeStamp();
				this.__contentTimeStamp = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_componentBct:
				getComponentBct();
				this.__componentBct = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_lastChangeAt:
				getLastChangeAt();
				this.__lastChangeAt = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_objectStatus:
				getObjectStatus();
				this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_owner:
				getOwner();
				this.__owner = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_icon:
				getIcon();
				this.__icon = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_queryElementType:
				getQueryElementType();
				this.__queryElementType = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_techname:
				getTechname();
				this.__techname = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_origin:
				getOrigin();
				this.__origin = (com.sap.ip.bi.core.OriginKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_name:
				getName();
				this.__name = (java.lang.String) value;
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_visibility:
				getVisibility();
				this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_isAbstract:
				isAbstract();
				this.__isAbstract = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_lastChangedBy:
				// Single links delegate to the public setters, so their read-only check does apply
				// on this path.
				setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
			break;
			case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User)value);
			break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
			break;
			case ___FeatureID_dependsOn:
			  // Multi-valued features append the given collection to the list returned by the
			  // getter; entries already there are kept.
			  getDependsOn().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_usedBy:
			  getUsedBy().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_sendDataTo:
			  getSendDataTo().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_receiveDataFrom:
			  getReceiveDataFrom().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_displayedIn:
			  getDisplayedIn().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_objectType:
				setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
			break;
			case ___FeatureID_clientDependency:
			  getClientDependency().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_constraint:
			  getConstraint().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_importer:
			  getImporter().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_namespace:
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
			break;
			case ___FeatureID_ownedElement:
			  getOwnedElement().addAll(( java.util.Collection) value);
			break;
			case ___FeatureID_feature:
			  getFeature().addAll(( java.util.List) value);
			break;
		  // ___description, ___qualifiedNameOfType and ___deployUnit are handed to the superclass
		  // setters.
		  case ___FeatureID____description:
				set___Description((java.lang.String) value);
		    break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified type name arrives as one encoded string and is decoded into its
				// parts; refGetValue applies the matching encoding.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			break;
		  case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String) value);
		    break;
			default:
        // Each id held in the map has a case above, so this branch is reached only if an id is
        // added to the map without a case.
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	/**
	 * Generic read path with the same name checks as refSetValue.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null,
              "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				// Only the current language's cached entry is returned; unlike getTextShort,
				// nothing is loaded on a miss. The AllLanguages name returns the live map instead.
				if (featureName.compareTo("textShort") == 0) {
                oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); 
				}
				else if (featureName.compareTo("textShortAllLanguages") == 0) {
					oReturn = __textShort;
				}
			break;
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
                oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); 
				}
				else if (featureName.compareTo("textLongAllLanguages") == 0) {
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
				// Boolean attributes are boxed because the method returns Object.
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
				oReturn = get___Description();
			break;
			case ___FeatureID____qualifiedNameOfType:
				// Joins the qualified name parts into the single encoded string that refSetValue
				// decodes.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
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
	 * Checks the connection and returns null for any operation name and arguments.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
    /**
     * Copies the complete state of an instance to this instance.
     * 
     * @param o
     *  Instance to copy from
     */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		// The text maps and attribute values are copied only when the source implements the
		// UserGroup interface; any other source contributes only the superclass state.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.relational.UserGroup) {
			// The text maps are cleared and refilled rather than assigned, because the source's
			// AllLanguages getters return its live maps; assigning them would make both objects
			// share one map.
			if (__textShort == null) {
			  __textShort = new java.util.HashMap();
			}
			else {
			  __textShort.clear();
			}
			__textShort.putAll(((com.sap.ip.bi.relational.UserGroup)o).getTextShortAllLanguages());
			if (__textLong == null) {
			  __textLong = new java.util.HashMap();
			}
			else {
			  __textLong.clear();
			}
			__textLong.putAll(((com.sap.ip.bi.relational.UserGroup)o).getTextLongAllLanguages());
			// The remaining values are copied by reference through the source's getters; this
			// method copies no association links itself.
			__tlogo = ((com.sap.ip.bi.relational.UserGroup) o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.relational.UserGroup) o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.relational.UserGroup) o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.relational.UserGroup) o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.relational.UserGroup) o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.relational.UserGroup) o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.relational.UserGroup) o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.relational.UserGroup) o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.relational.UserGroup) o).getObjectVersion();
			__owner = ((com.sap.ip.bi.relational.UserGroup) o).getOwner();
			__icon = ((com.sap.ip.bi.relational.UserGroup) o).getIcon();
			__queryElementType = ((com.sap.ip.bi.relational.UserGroup) o).getQueryElementType();
			__techname = ((com.sap.ip.bi.relational.UserGroup) o).getTechname();
			__origin = ((com.sap.ip.bi.relational.UserGroup) o).getOrigin();
			__name = ((com.sap.ip.bi.relational.UserGroup) o).getName();
			__visibility = ((com.sap.ip.bi.relational.UserGroup) o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.relational.UserGroup) o).isAbstract();
		}
	}
	/**
	 * Removes the specified RefObject and all compositions of the specified
	 * RefObject and AssociationLinks from the repository. References to other
	 * elements (No composite elements) are not removed!
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);

		// Collects the objects to delete in one list ending with this object, so the composites
		// are handled before this object's own links are removed.
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		// texts are plain strings, only composite RefObjects are collected for deletion
		Object text = refGetValue("textShort");
		if (text instanceof javax.jmi.reflect.RefObject) {
			list.add(text);
		}
		// Writes a null entry for the current language only; texts in other languages stay in the
		// maps.
		refSetValue("textShort", null);
		text = refGetValue("textLong");
		if (text instanceof javax.jmi.reflect.RefObject) {
			list.add(text);
		}
		refSetValue("textLong", null);

		java.util.Collection c = null;
		// Owned elements and features are collected as composites; null entries are skipped.
		c = (java.util.Collection) refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		// This object goes last so its own links are removed after those of its composites.
		list.add(this);

		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Each collected object other than this one is deleted recursively before its
				// links are removed; for this object only its links are removed inside the loop.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				// removeAllLinks runs for each collected object, this one included.
				get___Repository().removeAllLinks(ro);
			}
		}
		
        // Finally the instance is removed from its class and the delete flag set at the start is
        // cleared. There is no finally block, so an exception before this point leaves the flag
        // set.
        javax.jmi.reflect.RefClass rcl = refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
        
        ((Repository) get___Repository()).setRefDeleteRunning(false);
	}
	/**
	 * Gathers the language-dependent texts under their feature names; the values are the live
	 * maps, so later edits to them show through the returned map.
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		return map;
	}
	/**
	 * Passes the repository on to the enum-typed values that are themselves repository instances,
	 * the same values the constructor and refSetValue link as composites.
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
      super.set___Repository(repository);
      if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__tlogo).set___Repository(repository);
      }
      if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___Repository(repository);
      }
      if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___Repository(repository);
      }
      if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__origin).set___Repository(repository);
      }
      if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
      }
	}
	/**
	 * Clears transient state in the superclass and then in the same enum-typed values that
	 * set___Repository updates.
	 */
	public void clearTransientAttributes() {
      super.clearTransientAttributes();
      if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
      }
      if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
      }
      if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
      }
      if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
      }
      if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
        ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
      }
	}
	/**
	 * Snapshot of the non-text attributes keyed by feature name, with booleans boxed; texts are
	 * left out and come from get___AllTextsLanguageDependent.
	 */
	public java.util.Map get___AttributesValues() {
		java.util.Map map = new java.util.HashMap();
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
     * Fills the parmeter transientFields with list of transient fields
     *
     * @param transientFields java.util.Set
     */
  	protected void ___getFieldsTransient(java.util.Set transientFields) {
		// Marks each association and the five enum-typed attributes as transient. Those five are
		// exactly the attributes with string get__x and set__x methods for the persist framework,
		// and the texts do not appear in this list.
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
