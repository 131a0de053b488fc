/*
 * Repository-backed metadata object that keeps its own attribute values in fields, while its links
 * to users, a software package, a namespace and other model elements live in the repository's
 * associations container under fixed association keys. Attribute values come in three kinds: plain
 * values, enum-kind values, and short and long texts held as maps from language code to text. The
 * typed getters and setters all run a connection check first. The attribute setters do nothing on
 * a read-only object; otherwise they mark the object changed and record the attribute's name,
 * though the text setters mark it changed only when a repository is attached. refSetValue and
 * refGetValue give access by feature name through a lazily built static name-to-number table and a
 * switch that mostly delegates to the typed accessors. ___copy, ___clone, refDelete and the other
 * ___ hooks let the repository framework copy, cascade-delete, re-home and persist instances.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;

/**
* <code>TemporalHierarchyJoinType</code> is the implementation of the meta object 
* <code>com::sap::ip::bi::core::TemporalHierarchyJoinType</code>.
*/
public class TemporalHierarchyJoinType 
extends com.sap.ip.mmr.mof14.generic.RefObject
implements Serializable, IMMRInstance, com.sap.ip.bi.core.TemporalHierarchyJoinType {

	/**
	 * Fixed serial version, so serialized instances stay compatible with this class as long as the
	 * constant is unchanged.
	 */
	static final long serialVersionUID = 1446137271L;

	/**
	 * Leaves the repository unset, so until set___Repository supplies one, getTextShort and
	 * getTextLong return null and setTextShort and setTextLong store nothing.
	 */
	public TemporalHierarchyJoinType() {
		___init();
	}
	/**
	 * The base constructor runs first and ___init runs after it, so the meta attributes set there
	 * are the ones that remain on the instance.
	 */
	public TemporalHierarchyJoinType(IRepository repository) {
		super(repository);
		___init();
	}

	//*** Attributes
	// * textShort
	protected Map __textShort = new HashMap();
	/**
	 * Returns the short text for the language of the repository connection's locale. A hit in
	 * __textShort is returned directly. On a miss, selectTexts fetches every text of this object
	 * for that language. For example, a reply of {textShort=A, textLong=B} caches both texts,
	 * returns A, and lets a later getTextLong hit its cache without another query. Any text name
	 * in the reply that is missing from the feature table makes refSetValue throw
	 * InvalidCallException.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository()!=null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textShort.get(langu);
			if (desc==null) {
				Iterator iter;
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				desc = null;
				String atrName;
				String txt;
				iter = map.keySet().iterator();
				while (iter.hasNext()) {
					atrName = (String)iter.next();
					txt = (String)map.get(atrName);
					// Only the "textShort" entry is kept as the returned value and cached
					// under the current language. If the repository has no such entry, null is
					// returned, nothing is cached, and the next call queries again.
					if (atrName.compareTo("textShort")==0) {
						desc = txt;
						__textShort.put(langu,desc);
					}
					// Every fetched entry is written through refSetValue, not only textShort, so
					// one query fills the other text caches too. That path also sets
					// STATE_CHANGED, so a first read of a text marks the object changed.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		} else {
			return null;
		}
	}
	/**
	 * Returns the field itself, not a copy, so edits through the returned map change this object's
	 * texts without any state change or changed-attribute record.
	 */
	public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textShort;
	}	// for persister
	/**
	 * Persister read access to the same live language-to-text map.
	 */
	public Map get__textShort() {
		return __textShort;
	}
	// for persister
	public void set__textShort(Map data) {
		if (data != null) {
			__textShort.putAll(data);
		}
	}
	/**
	 * Sets the text only for the current connection language; entries for other languages are left
	 * as they are. Without a repository the text is dropped and the state stays unchanged, yet
	 * textShort is still added to the changed attribute names.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		if (__textShort==null) {
			__textShort = new HashMap();
		}
		if (get___Repository()!=null) {
			//--save the state
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Keyed by the same language code that getTextShort reads, so the next getTextShort in
			// this language returns newValue without querying the repository.
			__textShort.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}

	// * textLong
	protected Map __textLong = new HashMap();
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository()!=null) {
			// This is the same lazy load as in getTextShort. The value returned and cached here
			// comes from the "textLong" entry, keyed by the current language.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);
			if (desc==null) {
				Iterator iter;
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				desc = null;
				String atrName;
				String txt;
				iter = map.keySet().iterator();
				while (iter.hasNext()) {
					atrName = (String)iter.next();
					txt = (String)map.get(atrName);
					if (atrName.compareTo("textLong")==0) {
						desc = txt;
						__textLong.put(langu,desc);
					}
					// As in getTextShort, every entry in the reply goes through refSetValue, so a
					// textShort entry fills its cache and the object is marked changed.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		} else {
			return null;
		}
	}
	/**
	 * The live long-text map, not a copy; ___copy and get___AllTextsLanguageDependent read it
	 * through this method.
	 */
	public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textLong;
	}	// for persister
	public Map get__textLong() {
		return __textLong;
	}
	// for persister
	public void set__textLong(Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}
	/**
	 * Same rules as setTextShort: only the current language's entry changes, and with no
	 * repository nothing is stored, but textLong is still recorded as changed.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		if (__textLong==null) {
			__textLong = new HashMap();
		}
		if (get___Repository()!=null) {
			//--save the state
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	// * tlogo
	protected com.sap.ip.bi.core.TlogoKind __tlogo;
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	/**
	 * Assigns the value as given. Unlike the full constructor and refSetValue, it does not make
	 * this object the value's immediate composite.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__tlogo = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	// for persister
	public String get__tlogo() {
		if (__tlogo==null) {
			return null;
		} else {
			return __tlogo.toString();
		}
	}
	// for persister
	public void set__tlogo(String value) {
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}

	// * originalLanguage
	protected String __originalLanguage = null;
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
	/**
	 * Same contract as every scalar setter in this class. It is a silent no-op on a read-only
	 * object; otherwise it assigns the value, sets STATE_CHANGED and records the feature name that
	 * the reflective table also uses.
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__originalLanguage = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	// * generated
	protected boolean __generated = false;
	/**
	 * Starts false until set by a setter, the full constructor, refSetValue or ___copy.
	 */
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__generated = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

	// * contentRelease
	protected String __contentRelease = null;
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentRelease = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

	// * contentTimeStamp
	protected String __contentTimeStamp = null;
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentTimeStamp = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

	// * componentBct
	protected String __componentBct = null;
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
	/**
	 * Follows the common setter pattern; note the recorded feature name below.
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__componentBct = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		// Recorded as componentBCT, the same spelling used as the key in initFeatureConstants and
		// get___AttributesValues, which differs from the field and method spelling.
		add___AttributeNamesChanged("componentBCT");
	}

	// * lastChangeAt
	protected String __lastChangeAt = null;
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__lastChangeAt = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	// * objectStatus
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectStatus = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	// for persister
	public String get__objectStatus() {
		if (__objectStatus==null) {
			return null;
		} else {
			return __objectStatus.toString();
		}
	}
	// for persister
	public void set__objectStatus(String value) {
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}

	// * objectVersion
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectVersion = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	// for persister
	public String get__objectVersion() {
		if (__objectVersion==null) {
			return null;
		} else {
			return __objectVersion.toString();
		}
	}
	// for persister
	public void set__objectVersion(String value) {
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}

	// * owner
	protected String __owner = null;
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__owner = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

	// * icon
	protected String __icon = null;
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__icon = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

	// * queryElementType
	protected String __queryElementType = null;
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}		
		__queryElementType = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

	// * techname
	protected String __techname = null;
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}		
		__techname = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

	// * origin
	protected com.sap.ip.bi.core.OriginKind __origin = null;
	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}		
		__origin = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	// for persister
	public String get__origin() {
		if (__origin==null) {
			return null;
		} else {
			return __origin.toString();
		}
	}
	// for persister
	public void set__origin(String value) {
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}

	// * name
	protected String __name = null;
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}		
		__name = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	/**
	 * Hands the framework the raw name field, without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}

	// * visibility
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}		
		__visibility = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	// for persister
	public String get__visibility() {
		if (__visibility==null) {
			return null;
		} else {
			return __visibility.toString();
		}
	}
	// for persister
	public void set__visibility(String value) {
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	// * isAbstract
	protected boolean __isAbstract = false;
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}
	/**
	 * Recorded under the feature name isAbstract, matching the reflective table and
	 * get___AttributesValues.
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}		
		__isAbstract = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	//*** Associations
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		java.lang.Object o = null;
		List list;
		// Single-valued association. The container is asked for the partners of this object at the
		// second end, and only the first element is returned; a null or empty list gives null.
		list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		if (list!=null && list.size()>0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Adds a link with the new user at the first end and this object at the second, matching
		// the end that getLastChangedBy queries. No earlier link is removed here, so if several
		// exist the getter returns whichever one the container lists first.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		java.lang.Object o = null;
		List list;
		// Same pattern as getLastChangedBy, under its own association key: first partner at the
		// other end, or null when none.
		list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		if (list!=null && list.size()>0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Adds a link with the user first and this object second; nothing already linked is
		// removed and no object state is changed.
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		java.lang.Object o = null;
		List list;
		// Returns the first software package linked to this object, or null when the container's
		// list is null or empty.
		list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		if (list!=null && list.size()>0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Adds the package link in the same end order that getSoftwarePackage reads; read-only
		// objects return before touching the container.
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		List list;
		// Multi-valued association. For a writable object the container's list is returned as is,
		// which is what lets refSetValue append to it with addAll; a read-only object gets an
		// UnmodifiableList wrapper instead.
		list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		List list;
		// Same association key as getDependsOn, queried with this object at the first end, so it
		// yields the other direction of those links.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		List list;
		// Outgoing side of the data-flow association; getReceiveDataFrom reads the same key from
		// the first end.
		list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list;
		// Same key as getSendDataTo but queried from the first end, giving the objects that send
		// data to this one.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		List list;
		// Returns the live list for writable objects and a read-only wrapper for read-only ones,
		// like the other multi-valued getters.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		java.lang.Object o = null;
		List list;
		// First linked object type, or null when there is none.
		list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		if (list!=null && list.size()>0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}		
		// Adds the object-type link in the order that getObjectType reads; it does not mark this
		// object changed.
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list;
		// Multi-valued, with the same live-or-wrapped rule; these association keys have a
		// different format from the ones above, but they are used in the same way.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list;
		// Returns the constraints linked to this object, live or wrapped depending on the
		// read-only state.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list;
		// Returns the importer partners of this object, following the same live-or-wrapped rule.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		java.lang.Object o = null;
		List list;
		// Here this object is queried at the first end and the namespace sits at the second, the
		// reverse of the user and package links; getOwnedElement reads the same key from the other
		// end.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (list!=null && list.size()>0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// The argument order (this, newValue) must stay in step with getNamespace's queryFirstEnd.
		// Swapping only one side would make the namespace show up among getOwnedElement's results
		// instead.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		List list;
		// Elements owned by this object; refDelete deletes each of them recursively.
		list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		List list;
		// Returned as a List rather than a Collection; refDelete deletes every feature in it along
		// with this object.
		list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);	//make the list unmodifiable
		} else {
			return list;
		}
	}

	/**
	 * Populates the fields directly, without the setters, so no STATE_CHANGED and no changed
	 * attribute names are recorded. The repository must be non-null, because both texts are stored
	 * under the language of its connection's locale. Association links are not created here and
	 * must be added through the association setters afterwards.
	 */
	public TemporalHierarchyJoinType(
	com.sap.ip.mmr.IRepository repository,
	/*textShort*/ 	String textShort,
	/*textLong*/ 	String textLong,
	/*tlogo*/ 	com.sap.ip.bi.core.TlogoKind tlogo,
	/*originalLanguage*/ 	String originalLanguage,
	/*generated*/ 	boolean generated,
	/*contentRelease*/ 	String contentRelease,
	/*contentTimeStamp*/ 	String contentTimeStamp,
	/*componentBCT*/ 	String componentBct,
	/*lastChangeAt*/ 	String lastChangeAt,
	/*objectStatus*/ 	com.sap.ip.bi.core.ObjectStatusKind objectStatus,
	/*objectVersion*/ 	com.sap.ip.bi.core.ObjectVersionKind objectVersion,
	/*owner*/ 	String owner,
	/*icon*/ 	String icon,
	/*queryElementType*/ 	String queryElementType,
	/*techname*/ 	String techname,
	/*origin*/ 	com.sap.ip.bi.core.OriginKind origin,
	/*name*/ 	String name,
	/*visibility*/ 	org.omg.cwm.objectmodel.core.VisibilityKind visibility,
	/*isAbstract*/ 	boolean isAbstract
	) {
		super(repository);
		___init();
		
		//*** attributes
		// textShort
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
		// textLong
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
		// tlogo
		__tlogo = tlogo;
		// Enum-kind arguments that are themselves IMMRInstance objects get this object as their
		// immediate composite; the same step follows for status, version, origin and visibility.
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		// originalLanguage
		__originalLanguage = originalLanguage;
		// generated
		__generated = generated;
		// contentRelease
		__contentRelease = contentRelease;
		// contentTimeStamp
		__contentTimeStamp = contentTimeStamp;
		// componentBCT
		__componentBct = componentBct;
		// lastChangeAt
		__lastChangeAt = lastChangeAt;
		// objectStatus
		__objectStatus = objectStatus;
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		// objectVersion
		__objectVersion = objectVersion;
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		// owner
		__owner = owner;
		// icon
		__icon = icon;
		// queryElementType
		__queryElementType = queryElementType;
		// techname
		__techname = techname;
		// origin
		__origin = origin;
		if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
		}
		// name
		__name = name;
		// visibility
		__visibility = visibility;
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
		}
		// isAbstract
		__isAbstract = isAbstract;
	}

	/**
	 * Fills the framework meta attributes that every constructor needs: the type's qualified name
	 * and its package as path segments, and the meta-object id. set___MofIdMetaObject leaves that
	 * id unchanged afterwards.
	 */
	private void ___init() {
		//*** MMR meta attributes
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType= new String[] {"bi", "core", "TemporalHierarchyJoinType"};
		___mofIdMetaObject = "633DCFEA-59FC-45F1-1B80-9E033C4B";		
		___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
	}
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		// The clone shares this object's repository and MMR id, and ___copy then brings over the
		// attribute values; association links are not copied here.
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.TemporalHierarchyJoinType(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	/**
	 * Returns true in every case for this type.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	/**
	 * Empty body, so the meta-object id set in ___init stays in place whatever is passed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Name-to-feature-number table shared by all instances and built on the first reflective
	 * access; being static and transient, it is never serialized.
	 */
	private static transient Map ___mapFeatureId = null;
	// * feature numbers
	public static final int ___FeatureID_textShort = 0;
	/**
	 * These feature numbers, starting at zero for textShort, serve as switch labels in refSetValue
	 * and refGetValue. They must stay distinct constants, and every name registered in
	 * initFeatureConstants must map to one of them.
	 */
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
	 * The three ___ features are framework meta attributes that are made reachable by name in the
	 * same way as the model features.
	 */
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;
	/**
	 * Builds the table only while it is still null. textShort and textShortAllLanguages both map
	 * to the same number, as do the two textLong names, and refGetValue tells them apart by the
	 * name itself.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId==null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
			___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
			___mapFeatureId.put("componentBCT", new java.lang.Integer(___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt", new java.lang.Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus", new java.lang.Integer(___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion", new java.lang.Integer(___FeatureID_objectVersion));
			___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
			___mapFeatureId.put("icon", new java.lang.Integer(___FeatureID_icon));
			___mapFeatureId.put("queryElementType", new java.lang.Integer(___FeatureID_queryElementType));
			___mapFeatureId.put("techname", new java.lang.Integer(___FeatureID_techname));
			___mapFeatureId.put("origin", new java.lang.Integer(___FeatureID_origin));
			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("lastChangedBy", new java.lang.Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible", new java.lang.Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage", new java.lang.Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn", new java.lang.Integer(___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy", new java.lang.Integer(___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo", new java.lang.Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom", new java.lang.Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn", new java.lang.Integer(___FeatureID_displayedIn));
			___mapFeatureId.put("objectType", new java.lang.Integer(___FeatureID_objectType));
			___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
	public void refSetValue(String featureName,  java.lang.Object value) 
	throws javax.jmi.reflect.InvalidNameException, javax.jmi.reflect.InvalidCallException {
		
		assertConnectionOpen("refSetValue(...)");

		// A null name is rejected with InvalidNameException before the table is consulted.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);		
		}

		// The table must exist before the lookup, so it is built here on first use.
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

		// Names missing from the table, for example a text name returned by selectTexts that this
		// type does not know, fail with InvalidCallException.
		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
		// Writes straight into the map under the current language. This skips setTextShort's
		// read-only check and does not record textShort as changed, and it is the path that the
		// lazy text loading uses. Both textShort and textShortAllLanguages land here, and either
		// way the value must be a String or null.
		case ___FeatureID_textShort:
			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_textLong:
			__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_tlogo:
			// The getter call serves only for its connection check. The value is then assigned
			// directly, so unlike setTlogo this path ignores the read-only state and records no
			// attribute name; the other scalar cases below follow the same pattern.
			getTlogo();
			__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_originalLanguage:
			getOriginalLanguage();
			__originalLanguage = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_generated:
			isGenerated();
			// The value must be a non-null Boolean: null makes the unboxing call throw
			// NullPointerException, and any other type throws ClassCastException.
			__generated = ((Boolean)value).booleanValue();
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentRelease:
			getContentRelease();
			__contentRelease = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentTimeStamp:
			getContentTimeStamp();
			__contentTimeStamp = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_componentBct:
			getComponentBct();
			__componentBct = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangeAt:
			getLastChangeAt();
			__lastChangeAt = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectStatus:
			getObjectStatus();
			__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectVersion:
			getObjectVersion();
			__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_owner:
			getOwner();
			__owner = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_icon:
			getIcon();
			__icon = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_queryElementType:
			getQueryElementType();
			__queryElementType = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_techname:
			getTechname();
			__techname = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_origin:
			getOrigin();
			__origin = (com.sap.ip.bi.core.OriginKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_name:
			getName();
			__name = (String)value;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_visibility:
			getVisibility();
			__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_isAbstract:
			isAbstract();
			// Like generated, the value must be a non-null Boolean.
			__isAbstract = ((Boolean)value).booleanValue();
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		// Single-valued association features delegate to their typed setters, which do return
		// early on a read-only object.
		case ___FeatureID_lastChangedBy:
			setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
			break;
		case ___FeatureID_responsible:
			setResponsible((com.sap.ip.bi.businessinformation.User)value);
			break;
		case ___FeatureID_softwarePackage:
			setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
			break;
		// Multi-valued features append the given collection to the list the getter returns;
		// nothing already linked is removed. For a read-only object that list is the
		// UnmodifiableList wrapper.
		case ___FeatureID_dependsOn:
			getDependsOn().addAll((Collection)value);
			break;
		case ___FeatureID_usedBy:
			getUsedBy().addAll((Collection)value);
			break;
		case ___FeatureID_sendDataTo:
			getSendDataTo().addAll((Collection)value);
			break;
		case ___FeatureID_receiveDataFrom:
			getReceiveDataFrom().addAll((Collection)value);
			break;
		case ___FeatureID_displayedIn:
			getDisplayedIn().addAll((Collection)value);
			break;
		case ___FeatureID_objectType:
			setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
			break;
		case ___FeatureID_clientDependency:
			getClientDependency().addAll((Collection)value);
			break;
		case ___FeatureID_constraint:
			getConstraint().addAll((Collection)value);
			break;
		case ___FeatureID_importer:
			getImporter().addAll((Collection)value);
			break;
		case ___FeatureID_namespace:
			setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
			break;
		case ___FeatureID_ownedElement:
			getOwnedElement().addAll((Collection)value);
			break;
		case ___FeatureID_feature:
			getFeature().addAll((List)value);
			break;
		case ___FeatureID____description:
			// Framework meta attributes are passed to the base-class setters as Strings.
			this.set___Description((String)value); 
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The qualified name arrives in its encoded string form and is decoded into segments;
			// refGetValue encodes it back the same way.
			this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;
		case ___FeatureID____deployUnit:
			this.set___DeployUnit((String)value); 
			break;
		// Reached only if a table entry maps to a number that has no case here.
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	/**
	 * Reflective read counterpart of refSetValue, with the same exceptions for a null name or an
	 * unknown name.
	 */
	public java.lang.Object refGetValue(String featureName) 
	throws  javax.jmi.reflect.InvalidNameException, 
	javax.jmi.reflect.InvalidCallException 
	{
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);		
		}

		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		}

		java.lang.Object oReturn = null;

		switch (featureId.intValue()) {
		case ___FeatureID_textShort:
			// Reads only the cached entry for the current language and does not trigger
			// getTextShort's lazy load, so a text that has not been fetched yet reads as null
			// here. The AllLanguages name returns the whole live map instead.
			if (featureName.compareTo("textShort")==0) {
				oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else
				if (featureName.compareTo("textShortAllLanguages")==0) {
					oReturn = __textShort;
				}
			break;
		case ___FeatureID_textLong:
			if (featureName.compareTo("textLong")==0) {
				oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else
				if (featureName.compareTo("textLongAllLanguages")==0) {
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
			// Boolean attributes are boxed for the Object return type; isAbstract below is handled
			// the same way.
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
			// Association features are read through their typed getters, so multi-valued ones come
			// back live or wrapped depending on the read-only state.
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
			// Encodes the segment array into the single-string form that refSetValue decodes.
			oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType()); 
			break;
		case ___FeatureID____deployUnit:
			oReturn = this.get___DeployUnit();
			break;
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}
	/**
	 * No operations are defined for this type: after the connection check, every request returns
	 * null whatever its name or arguments.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation,  List args)
	throws javax.jmi.reflect.RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies attribute values from another instance of the interface type; any other object gets
	 * only the base-class copy. The values are read through the source's getters, so the source
	 * must pass its connection check. Enum-kind values are shared by reference and are not
	 * re-parented to this object.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.TemporalHierarchyJoinType) {

			//*** attributes

			// textShort
			if (__textShort==null) __textShort = new HashMap();
			// Clearing before putAll makes this object's language set match the source exactly,
			// while it keeps its own map instance.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getTextShortAllLanguages());

			// textLong
			if (__textLong==null) __textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getTextLongAllLanguages());

			// tlogo
			__tlogo = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getTlogo();

			// originalLanguage
			__originalLanguage = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getOriginalLanguage();

			// generated
			__generated = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).isGenerated();

			// contentRelease
			__contentRelease = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getContentRelease();

			// contentTimeStamp
			__contentTimeStamp = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getContentTimeStamp();

			// componentBCT
			__componentBct = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getComponentBct();

			// lastChangeAt
			__lastChangeAt = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getLastChangeAt();

			// objectStatus
			__objectStatus = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getObjectStatus();

			// objectVersion
			__objectVersion = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getObjectVersion();

			// owner
			__owner = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getOwner();

			// icon
			__icon = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getIcon();

			// queryElementType
			__queryElementType = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getQueryElementType();

			// techname
			__techname = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getTechname();

			// origin
			__origin = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getOrigin();

			// name
			__name = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getName();

			// visibility
			__visibility = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).getVisibility();

			// isAbstract
			__isAbstract = ((com.sap.ip.bi.core.TemporalHierarchyJoinType)o).isAbstract();
		}
	}

	/**
	* recursively removes all relations and links for the object and its 
	* composites
	*/
	public void refDelete() {
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
		// Every object to delete is gathered into this list before any deletion starts, so the
		// loops over ownedElement and feature finish before any link is removed.
		List list = new ArrayList();
		javax.jmi.reflect.RefObject ro;
		Iterator i = null;

		//*** get all details
		//*** each attribute
		ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
		if (ro!=null) list.add(ro);
		// Clearing stores null under the current language only and marks the object changed; texts
		// in other languages stay in the map.
		this.refSetValue("textShort", null);
		ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
		if (ro!=null) list.add(ro);
		this.refSetValue("textLong", null);
		//*** all aggregates
		Collection c=null;
		// Owned elements and features are composites of this object, so they are collected here
		// and deleted recursively below.
		c = (java.util.Collection)refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro!=null) list.add(ro);
		}
		c = (java.util.List)refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro!=null) list.add(ro);
		}

		//*** add oneself
		list.add(this);

		//*** delete
		i = list.iterator();
		// Each collected object other than this one is first deleted recursively and then loses
		// all its links. This object only loses its links in the loop; its instance is removed
		// from its class afterwards, and then the repository's delete flag is cleared.
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro!=null) {
				// Skipping this object prevents refDelete from calling itself without end.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				//--delete all relations
				get___Repository().removeAllLinks(ro);
			}
		}

		//*** delete oneself
		RefClass rcl = this.refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Groups the language-dependent texts by feature name. The two text maps are the live fields,
	 * so edits to them change this object.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description",get___Descriptions());
		map.put("textShort",getTextShortAllLanguages());
		map.put("textLong",getTextLongAllLanguages());
		return map;
	}
	/**
	 * Enum-kind values that are themselves IMMRInstance objects move to the new repository
	 * together with this object.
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
	* the meta model objects will need to clear transient attributes
	*/
	public void clearTransientAttributes() {
		// Passes the clearing on to any enum-kind value that is itself an IMMRInstance, after the
		// base class has cleared its own transient attributes.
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
	 * Snapshot of the language-independent attributes keyed by feature name, with componentBCT in
	 * its table spelling. The texts come from get___AllTextsLanguageDependent instead. Booleans
	 * are boxed, and each getter runs the connection check.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
		map.put("tlogo",this.getTlogo());
		map.put("originalLanguage",this.getOriginalLanguage());
		map.put("generated",new Boolean(this.isGenerated()));
		map.put("contentRelease",this.getContentRelease());
		map.put("contentTimeStamp",this.getContentTimeStamp());
		map.put("componentBCT",this.getComponentBct());
		map.put("lastChangeAt",this.getLastChangeAt());
		map.put("objectStatus",this.getObjectStatus());
		map.put("objectVersion",this.getObjectVersion());
		map.put("owner",this.getOwner());
		map.put("icon",this.getIcon());
		map.put("queryElementType",this.getQueryElementType());
		map.put("techname",this.getTechname());
		map.put("origin",this.getOrigin());
		map.put("name",this.getName());
		map.put("visibility",this.getVisibility());
		map.put("isAbstract",new Boolean(this.isAbstract()));
		return map;
	}

	/**
	 * Adds the enum-kind attributes and every association to the base set. Each enum kind listed
	 * here also has a string get__/set__ pair marked for the persister, and the association
	 * members live in the container rather than in fields.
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
