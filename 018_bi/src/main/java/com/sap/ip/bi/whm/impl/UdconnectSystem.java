/*
 * Represents one metadata object held in a model repository: plain attributes live in fields,
 * language-dependent texts live in maps keyed by language code, and references to other objects
 * are read from and written to the repository's associations container. Every typed setter checks
 * that the connection is open, returns silently when the object is read-only, marks the object
 * STATE_CHANGED and records the changed attribute name. The reflective refSetValue and refGetValue
 * look a feature name up in a static table built on first use, then branch on the resulting
 * integer id to the typed accessors or fields. Texts are loaded from the repository the first time
 * they are asked for in the connection's language and are cached after that. refDelete gathers
 * owned elements and features, deletes them and their links, and then removes this instance from
 * its class.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;

public class UdconnectSystem extends RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.whm.UdconnectSystem {
	/**
	 * A fixed stream identifier, so serialized instances stay readable only while it keeps this
	 * value.
	 */
	static final long serialVersionUID = -857011862L;

	/**
	 * Builds an instance without repository arguments; ___init still fills the type metadata that
	 * every constructor sets.
	 */
	public UdconnectSystem() {
		super();
		___init();  
	}

	/**
	 * Binds the instance to a repository before ___init runs, so accessors that reach through
	 * get___Repository() have a target.
	 */
	public UdconnectSystem(IRepository repository) {
		super(repository);
		___init();  
	}


	/**
	 * Maps a language code to the short text in that language. getTextShort, setTextShort,
	 * refSetValue, set__textShort, the full constructor and ___copy all write to it, so it may
	 * hold several languages at once.
	 */
	protected java.util.Map __textShort = new java.util.HashMap();

	/**
	 * Returns the short text for the connection's language and loads it on a cache miss. For
	 * example, with a cached entry "en" -> "Sys A" and an English locale, the cached value comes
	 * back with no repository call. If the entry is missing, selectTexts returns every text of
	 * this object in that language, such as {"textShort": "Sys A", "textLong": "Long A"}, and "Sys
	 * A" is returned.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// Locale.getLanguage gives only the language code, so a locale of en_US produces the
			// key "en", and regional variants share a single entry.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textShort.get(langu);
			if (desc == null) {
				// Texts are fetched by this object's MMR id, so the id has to be set before the
				// first lookup.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
				while(iter.hasNext()) {

					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);

					// An exact, case-sensitive match on the key. Only this entry sets the result,
					// even though the loop writes every entry back.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}

					// Every loaded entry, not only the short text, is written back through
					// refSetValue. That call marks the object STATE_CHANGED and throws for any
					// name missing from the feature table.
					refSetValue(atrName, txt);
				}
			}
			// The result is taken only from the textShort entry. If none is loaded, null is
			// returned and nothing is cached, so the next call queries the repository again.
			return desc;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the cache map itself and not a copy. Callers who change it change this object's
	 * texts without any state change being recorded.
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textShort;
	}
	
	
	public Map get__textShort() {
		return __textShort;
	}
	
	/**
	 * Merges the entries into the existing map: languages that are not in data keep their old
	 * text, and a null argument changes nothing.
	 */
	public void set__textShort(Map data) {
	
		if (data!=null) {
			__textShort.putAll(data);
		}
	}



	/**
	 * Stores the text under the connection's current language only. When the object is read-only
	 * the call does nothing. When no repository is set, the map and the state stay unchanged, yet
	 * the attribute name is still recorded at the end.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
		if ( __textShort == null ) 
			__textShort = new java.util.HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}

	/**
	 * Maps a language code to the long text, in the same way that __textShort works for the short
	 * text.
	 */
	protected java.util.Map __textLong = new java.util.HashMap();
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	/**
	 * Works the same way as getTextShort but picks the "textLong" entry. Each loaded entry still
	 * goes through refSetValue, so one cache miss here also caches the short text for the same
	 * language.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);
			if (desc == null) {
				// Loads every text in the current language, not only the long one. A null result
				// would fail on the keySet call.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
				while(iter.hasNext()) {

					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);

					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}

					refSetValue(atrName, txt);
				}
			}
			// Null when the repository sent no textLong entry. In that case nothing is cached and
			// the next call queries again.
			return desc;
		} else {
			return null;
		}
	}
	
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textLong;
	}
	
	
	public Map get__textLong() {
		return __textLong;
	}
	
	public void set__textLong(Map data) {
	
		if (data!=null) {
			__textLong.putAll(data);
		}
	}



	/**
	 * Follows setTextShort: the text is stored under the current language only, and the attribute
	 * name "textLong" is recorded even when no repository is set.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
		if ( __textLong == null ) 
			__textLong = new java.util.HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	/**
	 * Returns the field as stored. Unlike the texts, no repository lookup happens here.
	 */
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Assigns the value without linking it back as a composite. Only the full constructor and
	 * refSetValue call set___ImmediateComposite on an IMMRInstance value.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	
	/**
	 * Gives the string form of the enum value and keeps null as null. It skips the connection
	 * check, so it also works on an object with no open connection.
	 */
	public String get__tlogo() {
		if (__tlogo == null) {
			return null;
		}
		else {
			return __tlogo.toString();
		}
	}
	
	/**
	 * Sets the value by name through TlogoKindEnum.forName, which undoes get__tlogo. It does not
	 * change the state and records no changed attribute name.
	 */
	public void set__tlogo(String value) {
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}
	
	protected String __originalLanguage = null;

	/**
	 * Typed attribute accessors from here on all follow one pattern: getters check the connection
	 * and return the field, and setters add the read-only guard, the STATE_CHANGED mark and the
	 * recorded name.
	 */
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	
	/**
	 * A primitive field, so it starts as false and can never be null. refSetValue needs a non-null
	 * Boolean for it.
	 */
	protected boolean __generated = false;

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	
	protected String __contentRelease = null;

	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	
	protected String __contentTimeStamp = null;

	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	
	protected String __componentBct = null;

	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * The recorded name "componentBCT" is spelled with capitals, unlike the field. It matches the
	 * key in the feature table, so refSetValue and refGetValue have to be called with that
	 * spelling.
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}
	
	protected String __lastChangeAt = null;

	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	
	/**
	 * Enum-kind attributes. Each also has a string form that stores it by name through the
	 * matching Enum.forName.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	
	/**
	 * Gives the toString form of the status, or null, and does so without a connection check or
	 * any state change.
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) {
			return null;
		}
		else {
			return __objectStatus.toString();
		}
	}
	
	/**
	 * Sets the status from its string name, through ObjectStatusKindEnum.forName, without changing
	 * the state.
	 */
	public void set__objectStatus(String value) {
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}
	

	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	
	/**
	 * Gives the toString form of the version, or null, with no connection check.
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) {
			return null;
		}
		else {
			return __objectVersion.toString();
		}
	}
	
	/**
	 * Sets the version from its string name, through ObjectVersionKindEnum.forName, without
	 * changing the state.
	 */
	public void set__objectVersion(String value) {
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}
	
	protected String __owner = null;

	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	
	protected String __icon = null;

	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
	
	protected String __queryElementType = null;

	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	
	protected String __techname = null;

	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	
	/**
	 * Gives the toString form of the origin, or null, with no connection check.
	 */
	public String get__origin() {
		if (__origin == null) {
			return null;
		}
		else {
			return __origin.toString();
		}
	}
	
	/**
	 * Sets the origin from its string name, through OriginKindEnum.forName, without changing the
	 * state.
	 */
	public void set__origin(String value) {
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}
	
	protected String __name = null;
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the stored name with no connection check, unlike getName.
	 */
	protected String get___NameMetamodelSpecific()  {
		return __name;
	}

	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		}
		else {
			return __visibility.toString();
		}
	}
	
	/**
	 * Sets the visibility from its string name, through VisibilityKindEnum.forName, without
	 * changing the state.
	 */
	public void set__visibility(String value) {
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}
	

	/**
	 * The field is named __isAbstract, while its accessors are isAbstract and setAbstract. The
	 * feature key is "isAbstract".
	 */
	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
	
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
	
	/**
	 * Reads a single-valued reference from the associations container. When the query finds more
	 * than one link, only the first element is returned; with none, or with a null list, the
	 * result is null.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	/**
	 * Adds a link with newValue at the first position and this object at the second. That matches
	 * the querySecondEnd call in the getter. Neither the state nor the recorded attribute names
	 * change here.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}

	/**
	 * Single-valued reference read in the same way as getLastChangedBy, but under its own
	 * association key.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}

	/**
	 * Single-valued reference read under its own key. The first element found is cast to
	 * SoftwarePackage.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
	}

	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}

	/**
	 * A multi-valued reference. A read-only object gets the result wrapped in UnmodifiableList;
	 * otherwise the container's own list comes back, and refSetValue adds to that list in place.
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	/**
	 * Uses the same association key as getDependsOn but queries the other end, so the two methods
	 * read the same links from opposite directions.
	 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}


	/**
	 * A multi-valued reference, paired with getReceiveDataFrom through one shared association key.
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	/**
	 * Reads the end opposite to getSendDataTo under the same key.
	 */
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	/**
	 * A multi-valued reference read from the first end only. No method here queries its other end.
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	/**
	 * A single-valued reference. The first element found is cast to TlogoObjectType, and the
	 * result is null when nothing is found.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType)o;
	}

	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}

	/**
	 * The multi-valued references from here to getFeature use 32-digit keys without hyphens, but
	 * they are read in the same way as the ones above.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	/**
	 * getNamespace and getOwnedElement query opposite ends of one key. Unlike the other setters,
	 * setNamespace passes this object in the first position and the value in the second.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace)o;
	}

	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) 
			return; 
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}

	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	/**
	 * The only reference that returns a java.util.List type. In the read-only case it is also
	 * wrapped in UnmodifiableList.
	 */
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else {
			return list;
		}
	}

	/**
	 * Sets every attribute directly, without the setters, so the object is not marked changed and
	 * no attribute names are recorded. Both texts are stored under the language of the
	 * repository's connection locale, so the repository and its connection are used right away.
	 * Any enum-kind value that is also an IMMRInstance gets this object as its immediate
	 * composite.
	 */
	public UdconnectSystem(IRepository repository, 
		String textShort, 
		String textLong, 
		com.sap.ip.bi.core.TlogoKind tlogo, 
		String originalLanguage, 
		boolean generated, 
		String contentRelease, 
		String contentTimeStamp, 
		String componentBct, 
		String lastChangeAt, 
		com.sap.ip.bi.core.ObjectStatusKind objectStatus, 
		com.sap.ip.bi.core.ObjectVersionKind objectVersion, 
		String owner, 
		String icon, 
		String queryElementType, 
		String techname, 
		com.sap.ip.bi.core.OriginKind origin, 
		String name, 
		org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
		boolean isAbstract) {
			super(repository);
			___init();
			this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
	
			this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
	
			this.__tlogo = tlogo;
			if (tlogo instanceof IMMRInstance) {
				((IMMRInstance)tlogo).set___ImmediateComposite(this);
			}
	
			this.__originalLanguage = originalLanguage;
	
			this.__generated = generated;
	
			this.__contentRelease = contentRelease;
	
			this.__contentTimeStamp = contentTimeStamp;
	
			this.__componentBct = componentBct;
	
			this.__lastChangeAt = lastChangeAt;
	
			this.__objectStatus = objectStatus;
			if (objectStatus instanceof IMMRInstance) {
				((IMMRInstance)objectStatus).set___ImmediateComposite(this);
			}
	
			this.__objectVersion = objectVersion;
			if (objectVersion instanceof IMMRInstance) {
				((IMMRInstance)objectVersion).set___ImmediateComposite(this);
			}
	
			this.__owner = owner;
	
			this.__icon = icon;
	
			this.__queryElementType = queryElementType;
	
			this.__techname = techname;
	
			this.__origin = origin;
			if (origin instanceof IMMRInstance) {
				((IMMRInstance)origin).set___ImmediateComposite(this);
			}
	
			this.__name = name;
	
			this.__visibility = visibility;
			if (visibility instanceof IMMRInstance) {
				((IMMRInstance)visibility).set___ImmediateComposite(this);
			}
	
			this.__isAbstract = isAbstract;
		}

	/**
	 * Sets the metadata the repository uses to identify the type: the generator marker, the
	 * qualified type name, the meta-object id and the name of the containing package.
	 */
	private void ___init() {
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {   			 "bi" ,  			 "whm" ,  			 "UDConnectSystem"     			}; 
		this.___mofIdMetaObject = "39EEFF7C-13CA-40EB-06B0-CB603C0C"; 
		this.___qualifiedNameImmediatePackage = new String[] {   			 "bi" ,  			 "whm"     			}; 
	}

	/**
	 * Builds a new instance in the same repository and with the same MMR id, then copies the state
	 * across with ___copy. Links stay in the repository's associations container.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new UdconnectSystem(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	/**
	 * Always reports true, so the caller of this method treats this type as one that raises
	 * constraint violations.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}


	/**
	 * Ignores its argument. The meta-object id stays as ___init set it.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}
	/**
	 * Feature name to Integer id. It is static, so it is shared by every instance, and it stays
	 * null until the first call to initFeatureConstants.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * These ids have to equal the counter values that initFeatureConstants hands out, because both
	 * reflective switches branch on them.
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
	 * Builds the table once by counting featureId up from 0 in insertion order. For example,
	 * "tlogo" is the third counted entry and gets 2, which equals ___FeatureID_tlogo. The two
	 * "AllLanguages" keys reuse ids 0 and 1 without moving the counter, so the 39 keys map onto
	 * ids 0 to 36. Inserting or reordering a counted line shifts every later id away from its
	 * constant.
	 */
	public void initFeatureConstants() {
		int featureId = 0;
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("textShort", new Integer(featureId++));
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(featureId++));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(featureId++)); 
			___mapFeatureId.put("originalLanguage", new Integer(featureId++)); 
			___mapFeatureId.put("generated", new Integer(featureId++)); 
			___mapFeatureId.put("contentRelease", new Integer(featureId++)); 
			___mapFeatureId.put("contentTimeStamp", new Integer(featureId++)); 
			___mapFeatureId.put("componentBCT", new Integer(featureId++)); 
			___mapFeatureId.put("lastChangeAt", new Integer(featureId++)); 
			___mapFeatureId.put("objectStatus", new Integer(featureId++)); 
			___mapFeatureId.put("objectVersion", new Integer(featureId++)); 
			___mapFeatureId.put("owner", new Integer(featureId++)); 
			___mapFeatureId.put("icon", new Integer(featureId++)); 
			___mapFeatureId.put("queryElementType", new Integer(featureId++)); 
			___mapFeatureId.put("techname", new Integer(featureId++)); 
			___mapFeatureId.put("origin", new Integer(featureId++)); 
			___mapFeatureId.put("name", new Integer(featureId++)); 
			___mapFeatureId.put("visibility", new Integer(featureId++)); 
			___mapFeatureId.put("isAbstract", new Integer(featureId++));  
			___mapFeatureId.put("lastChangedBy", new Integer(featureId++)); 
			___mapFeatureId.put("responsible", new Integer(featureId++)); 
			___mapFeatureId.put("softwarePackage", new Integer(featureId++)); 
			___mapFeatureId.put("dependsOn", new Integer(featureId++)); 
			___mapFeatureId.put("usedBy", new Integer(featureId++)); 
			___mapFeatureId.put("sendDataTo", new Integer(featureId++)); 
			___mapFeatureId.put("receiveDataFrom", new Integer(featureId++)); 
			___mapFeatureId.put("displayedIn", new Integer(featureId++)); 
			___mapFeatureId.put("objectType", new Integer(featureId++)); 
			___mapFeatureId.put("clientDependency", new Integer(featureId++)); 
			___mapFeatureId.put("constraint", new Integer(featureId++)); 
			___mapFeatureId.put("importer", new Integer(featureId++)); 
			___mapFeatureId.put("namespace", new Integer(featureId++)); 
			___mapFeatureId.put("ownedElement", new Integer(featureId++)); 
			___mapFeatureId.put("feature", new Integer(featureId++)); 
			___mapFeatureId.put("___description", new Integer(featureId++)); 
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(featureId++)); 
			___mapFeatureId.put("___deployUnit", new Integer(featureId++)); 
		}
	}

	/**
	 * Sets a feature by name. A null name throws InvalidNameException and an unknown name throws
	 * InvalidCallException. Attribute cases write the fields directly and mark STATE_CHANGED
	 * without checking for read-only. Reference cases go through the typed setters or addAll, and
	 * those respect the read-only checks shown above.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");  
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}    
		initFeatureConstants(); 
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}     

		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				// Stores the value only under the connection's current language. Other languages
				// in the map stay as they were.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter result is discarded. The call only repeats the getter's connection
				// check before the field is written.
				getTlogo();
				__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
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
				// The value has to be a non-null Boolean; any other value fails the cast or the
				// unboxing.
				__generated = ((Boolean)value).booleanValue();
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
				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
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
				__origin = (com.sap.ip.bi.core.OriginKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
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
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			// Single-valued references are delegated to their setters, which add a link and leave
			// the object's state alone.
			case ___FeatureID_lastChangedBy:
				setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
				break;
			case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User) value);
				break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
				break;
			case ___FeatureID_dependsOn:
				// Adds every element of the given collection to the list the getter returns, so
				// the value must be a Collection.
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
				setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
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
				setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((java.util.Collection)value);
				break;

			case ___FeatureID_feature:
				getFeature().addAll((java.util.List)value);
				break;

			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name comes in as one encoded string and is split back into parts
				// by Utilities. refGetValue does the reverse.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;

			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	
		}
	}


	/**
	 * Reads a feature by name, with the same null and unknown-name checks as refSetValue.
	 * Primitive attributes come back boxed as Boolean.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");  
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}    
		initFeatureConstants(); 
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;

		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				 
					// Ids 0 and 1 are each shared by two names, so the name itself decides the
					// result. For example, "textShort" returns the entry for the current language,
					// while "textShortAllLanguages" returns the whole map.
					if (featureName.compareTo("textShort") == 0) {
						// Reads only the cache. Unlike getTextShort, no repository load happens on
						// a miss, so this can return null even when the repository holds a text.
						oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					} 
					else 
					if (featureName.compareTo("textShortAllLanguages") == 0) {
						oReturn = __textShort;
					}
					
				break;
			case ___FeatureID_textLong:
				 
					if (featureName.compareTo("textLong") == 0) {
						oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					} 
					else 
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
				// accepts.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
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
	 * After the connection check this returns null for every operation name and argument list.
	 */
	public Object refInvokeOperation(String operationName, java.util.List queryParms) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");  

 
		return null;
	}


	/**
	 * Copies attributes from o, but only when o implements the UdconnectSystem interface. The text
	 * maps are cleared and refilled, so languages missing from o are dropped. The other values are
	 * taken by reference through o's getters, which need o's connection to be open.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o); 
		if (o instanceof com.sap.ip.bi.whm.UdconnectSystem) {
 
			if ( __textShort == null ) __textShort = new java.util.HashMap();
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.whm.UdconnectSystem) o).getTextShortAllLanguages());
 
			if ( __textLong == null ) __textLong = new java.util.HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.UdconnectSystem) o).getTextLongAllLanguages());
 


			__tlogo = ((com.sap.ip.bi.whm.UdconnectSystem) o).getTlogo();
 


			__originalLanguage = ((com.sap.ip.bi.whm.UdconnectSystem) o).getOriginalLanguage();
 


			__generated = ((com.sap.ip.bi.whm.UdconnectSystem) o).isGenerated();
 


			__contentRelease = ((com.sap.ip.bi.whm.UdconnectSystem) o).getContentRelease();
 


			__contentTimeStamp = ((com.sap.ip.bi.whm.UdconnectSystem) o).getContentTimeStamp();
 


			__componentBct = ((com.sap.ip.bi.whm.UdconnectSystem) o).getComponentBct();
 


			__lastChangeAt = ((com.sap.ip.bi.whm.UdconnectSystem) o).getLastChangeAt();
 


			__objectStatus = ((com.sap.ip.bi.whm.UdconnectSystem) o).getObjectStatus();
 


			__objectVersion = ((com.sap.ip.bi.whm.UdconnectSystem) o).getObjectVersion();
 


			__owner = ((com.sap.ip.bi.whm.UdconnectSystem) o).getOwner();
 


			__icon = ((com.sap.ip.bi.whm.UdconnectSystem) o).getIcon();
 


			__queryElementType = ((com.sap.ip.bi.whm.UdconnectSystem) o).getQueryElementType();
 


			__techname = ((com.sap.ip.bi.whm.UdconnectSystem) o).getTechname();
 


			__origin = ((com.sap.ip.bi.whm.UdconnectSystem) o).getOrigin();
 


			__name = (String) ((com.sap.ip.bi.whm.UdconnectSystem) o).getName();
 


			__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) ((com.sap.ip.bi.whm.UdconnectSystem) o).getVisibility();
 


			__isAbstract = ((com.sap.ip.bi.whm.UdconnectSystem) o).isAbstract();
 
		}
	}


	/**
	 * Deletes this object together with its owned elements and features. The repository's
	 * delete-running flag is set for the whole operation and reset only when the method reaches
	 * its end.
	 */
	public void refDelete() {
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;
		ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
		if (ro != null) {
			list.add(ro);
		}		
		// Stores null as the text for the current language and marks the object changed. Texts in
		// other languages are kept.
		refSetValue("textShort", null);
		ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
		if (ro != null) {
			list.add(ro);
		}		
		refSetValue("textLong", null);
		// The owned elements and features are copied into a separate list first. The deletion loop
		// then walks that snapshot and not the lists the associations container returned.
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
		// This object is added last, so each child is deleted before this object's own links are
		// removed.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Children are deleted recursively through their own refDelete. For this object
				// only the links are removed here, and the class removes the instance afterwards.
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro); 
			}
		}

		// deleteInstance is reached through a cast to IRefClass, so refClass must return that
		// type.
		RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Collects every language-dependent text under its feature name. Each value is a map from
	 * language to text, and the text maps are returned as they are, not as copies.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put ("textShort", getTextShortAllLanguages());
		map.put ("textLong", getTextLongAllLanguages());
		return map;
	}


	/**
	 * Passes the new repository on to each enum-kind attribute that is also an IMMRInstance, so
	 * those values follow this object between repositories.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance)__tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance)__objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance)__objectVersion).set___Repository(repository);
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance)__origin).set___Repository(repository);
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}

	/**
	 * Clears this object's transient attributes and then those of each enum-kind attribute that is
	 * an IMMRInstance.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}

	/**
	 * Gives the plain attributes only, under their feature names, including "componentBCT" with
	 * capitals. Texts and references are not included, and every getter used here needs an open
	 * connection.
	 */
	public Map get___AttributesValues() {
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

		return map;
	}

	/**
	 * Adds to the caller's set the feature names this type treats as transient: every reference
	 * and the enum-kind attributes. Plain strings, booleans and the texts are not added.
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
	}

}
