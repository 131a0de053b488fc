/*
 * Represents one repository-held object of the bi.whm Application type. Plain attributes live in
 * fields, short and long texts live in per-language maps keyed by the connection locale's language
 * code, and each link to another object is read from and written to the repository's associations
 * container under a fixed association id. Each public attribute setter returns silently when the
 * object is read-only; otherwise it stores the value, marks the object changed and records the
 * attribute name. refGetValue and refSetValue resolve a feature name through a lazily built static
 * name-to-id map and then switch on that id to reach the same fields, maps and link methods.
 * ___copy, ___clone, refDelete and the map-building helpers at the end reuse these accessors, so
 * they depend on the connection checks inside them.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.businessinformation.User;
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
 * The class extends the reflective base object and implements the public Application interface, so
 * callers can reach its values either through typed getters and setters or by feature name through
 * refGetValue and refSetValue.
 */
public class Application extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.Application { 

	static final long serialVersionUID = -1072845520L;

	/**
	  * Default constructor
	  */
	public Application ()	{	
		// Without a repository, only the type identity fields are set. The text maps and attribute
		// fields keep their declared defaults until they are filled through setters, refSetValue
		// or ___copy.
		___init();
	}

	/**
	  * Constructor with parameters
	  *<br>
	 * @param repository the repository the object belongs to.
	  */
	public Application (IRepository repository)	{
		// The repository must be handed to the superclass before ___init runs. Later text access
		// reads the locale language through get___Repository().
		super(repository);
		___init();
	}



    /**
     * Maps a language code, taken from the connection locale, to the short text in that language.
     * Entries accumulate across languages: setters, refSetValue and set__textShort add to the map,
     * and only ___copy clears it.
     */
    protected Map __textShort = new HashMap();

	/**
	 * Reads the text for the current locale language from the cache. On a miss it asks the
	 * repository for all texts of this object in that language and feeds every returned name and
	 * text through refSetValue. For example, with language "de" and a result of {textShort=Kunde,
	 * textLong=Kundenstamm}, both maps gain a "de" entry and "Kunde" is returned. Because loading
	 * goes through refSetValue, a cache miss also sets the state to changed.
	 */
	public String getTextShort() { assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = 
					get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textShort.get(langu);
			// A stored null counts as a miss, so a language whose short text is null is queried
			// again on every call.
			if (desc == null) {
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// Only the entry named exactly "textShort" becomes the return value. If the
					// repository returns no such entry, desc stays null and null is returned.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Every returned name, not only textShort, is passed on. That means it must be
					// a key of the feature map, or refSetValue throws InvalidCallException. A
					// single load also fills textLong for the same language.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		// Without a repository there is no locale to key on, so neither the cache nor the
		// repository is consulted.
		return null;
	}

	/**
	 * Returns the live map itself, not a copy. A caller that changes the result changes this
	 * object's texts without any state change being recorded.
	 */
	public Map getTextShortAllLanguages() throws JmiException {
		return __textShort;
	}

	/**
	 * Language dependent access to texts of attribute.
	 */
	public Map get__textShort() {
		return __textShort;
	}
	
	/**
	 * Setter for language dependent access to texts of attribute.
	 */
	public void set__textShort(Map data) {
		// A null argument is ignored. Entries are merged over the existing ones and nothing is
		// removed, so languages that are absent from data keep their previous text.
		if (data != null) {
			__textShort.putAll(data);
		}
	}
	
	
	/**
	 * In read-only state the call does nothing. Without a repository the value is not stored,
	 * because no language key can be formed, but "textShort" is still added to the changed
	 * attribute names.
	 */
	public void setTextShort(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Guards the put below against a null map, so an earlier null assignment cannot cause a
		// NullPointerException here.
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		if (get___Repository() != null) {
			String langu = 
					get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Only the current language entry is replaced. Texts already held for other languages
			// are left as they are.
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}


    /**
     * Maps a language code to the long text in that language. It is filled and read exactly like
     * __textShort.
     */
    protected Map __textLong = new HashMap();

	/**
	 * Follows the same lazy path as getTextShort. On a miss the repository is queried for the
	 * current language, every returned text goes through refSetValue, and the entry named
	 * "textLong" is returned. A stored null triggers a fresh query on each call.
	 */
	public String getTextLong() { assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = 
					get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textLong.get(langu);
			if (desc == null) {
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

	public Map getTextLongAllLanguages() throws JmiException {
		return __textLong;
	}

	/**
	 * Language dependent access to texts of attribute.
	 */
	public Map get__textLong() {
		return __textLong;
	}
	
	/**
	 * Setter for language dependent access to texts of attribute.
	 */
	public void set__textLong(Map data) {
		// A null argument is ignored, and the entries in data are merged over the existing
		// languages.
		if (data != null) {
			__textLong.putAll(data);
		}
	}
	
	
	/**
	 * Read-only state makes the call a no-op. Without a repository nothing is stored, but the
	 * attribute name is still recorded as changed.
	 */
	public void setTextLong(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		if (__textLong == null) {
			__textLong = new HashMap();
		}
		if (get___Repository() != null) {
			String langu = 
					get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Replaces only the text for the current locale language.
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}


    /**
     * Holds the enumeration value that is exposed as tlogo. set__tlogo and get__tlogo also reach
     * it in string form.
     */
    protected TlogoKind __tlogo;

	public TlogoKind getTlogo() { assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}


	/**
	 * Unlike the all-attributes constructor and refSetValue, this setter does not register the
	 * object as the value's immediate composite, even when the value is an IMMRInstance.
	 */
	public void setTlogo(TlogoKind newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}


	/**
	 * Getter of the value as string
	 */
	public String get__tlogo() {
		// A missing value yields null, not the string "null".
		if (__tlogo == null) {
			return null;
		}
		return __tlogo.toString();
	}


	/**
	 * Setter of the value from its string form
	 */
	public void set__tlogo(String value) {
		// Converts the string through the enumeration's forName. This path skips the connection
		// check, the read-only guard and the change tracking that setTlogo applies.
		__tlogo = TlogoKindEnum.forName(value);
	}



    protected String __originalLanguage = null;

	public String getOriginalLanguage() { assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	public void setOriginalLanguage(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}


    protected boolean __generated = false;

	public boolean isGenerated() { assertConnectionOpen("___createInstance(...)");
		return __generated;
	}


	public void setGenerated(boolean newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}


    protected String __contentRelease = null;

	public String getContentRelease() { assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	public void setContentRelease(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}


    protected String __contentTimeStamp = null;

	public String getContentTimeStamp() { assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	public void setContentTimeStamp(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}


    protected String __componentBct = null;

	public String getComponentBct() { assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	public void setComponentBct(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The changed-name entry is spelled "componentBCT", which matches the key in the feature
		// map and in get___AttributesValues, while the field and its accessors say Bct.
		add___AttributeNamesChanged("componentBCT");
	}


    protected String __lastChangeAt = null;

	public String getLastChangeAt() { assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	public void setLastChangeAt(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}


    /**
     * Holds the object status enumeration value. get__objectStatus and set__objectStatus convert
     * it to and from its string form.
     */
    protected ObjectStatusKind __objectStatus = null;

	public ObjectStatusKind getObjectStatus() { assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}


	public void setObjectStatus(ObjectStatusKind newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}


	/**
	 * Getter of the value as string
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) {
			return null;
		}
		return __objectStatus.toString();
	}


	/**
	 * Setter of the value from its string form
	 */
	public void set__objectStatus(String value) {
		// The string form is converted through forName without a connection check, a read-only
		// guard or change tracking.
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}


    protected ObjectVersionKind __objectVersion;

	public ObjectVersionKind getObjectVersion() { assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}


	public void setObjectVersion(ObjectVersionKind newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}


	/**
	 * Getter of the value as string
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) {
			return null;
		}
		return __objectVersion.toString();
	}


	/**
	 * Setter of the value from its string form
	 */
	public void set__objectVersion(String value) {
		// Like the other string setters, this converts through forName and does not mark the
		// object changed.
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}



    protected String __owner = null;

	public String getOwner() { assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	public void setOwner(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}


    protected String __icon = null;

	public String getIcon() { assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	public void setIcon(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}


    protected String __queryElementType = null;

	public String getQueryElementType() { assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	public void setQueryElementType(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}


    protected String __techname = null;

	public String getTechname() { assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	public void setTechname(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}


    protected OriginKind __origin = null;

	public OriginKind getOrigin() { assertConnectionOpen("___createInstance(...)");
		return __origin;
	}


	public void setOrigin(OriginKind newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}


	/**
	 * Getter of the value as string
	 */
	public String get__origin() {
		if (__origin == null) {
			return null;
		}
		return __origin.toString();
	}


	/**
	 * Setter of the value from its string form
	 */
	public void set__origin(String value) {
		// Converts through the origin enumeration's forName, bypassing state and change tracking.
		__origin = OriginKindEnum.forName(value);
	}



    protected String __name = null;

	public String getName() { assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void setName(String newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}


   /**
    * Returns the raw name field without asserting an open connection, unlike getName.
    */
   protected String get___NameMetamodelSpecific() { return __name; }

    protected VisibilityKind __visibility;

	public VisibilityKind getVisibility() { assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}


	public void setVisibility(VisibilityKind newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}


	/**
	 * Getter of the value as string
	 */
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		}
		return __visibility.toString();
	}


	/**
	 * Setter of the value from its string form
	 */
	public void set__visibility(String value) {
		// Converts through the visibility enumeration's forName. Neither the state nor the
		// changed-name list is touched.
		__visibility = VisibilityKindEnum.forName(value);
	}



    protected boolean __isAbstract = false;

	public boolean isAbstract() { assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	public void setAbstract(boolean newValue) { assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}




	 /**
	 * Navigational operation. Link management: This method gets 0..1 related elements from the repository.
	 * getLastChangedBy
	 */
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		// Looks up the association by its id with this object at the first end and collects the
		// second-end objects. Only the first element is used, so when the list holds several
		// objects the others are ignored. A null or empty list gives null.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		Object o = null;
				if (list != null && list.size()>0) {
			o = list.iterator().next();
		}
		return (User) o;
	}

	/**
	 * Navigational operation. Link management: This method sets 0..1 related elements in the repository.
	 * @param newValue the new value for LastChangedBy
	 * setLastChangedBy
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// The link is added with newValue as the first end and this object as the second, which is
		// the order the getter queries. This method neither removes an existing link itself nor
		// changes the object state.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}

	/**
	 * Navigational operation. Link management: This method gets 0..1 related elements from the repository.
	 * getResponsible
	 */
	public User getResponsible() {
		assertConnectionOpen("getResponsible");
		// Uses the same one-element pattern as getLastChangedBy, but with a different association
		// id.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		Object o = null;
				if (list != null && list.size()>0) {
			o = list.iterator().next();
		}
		return (User) o;
	}

	/**
	 * Navigational operation. Link management: This method sets 0..1 related elements in the repository.
	 * @param newValue the new value for Responsible
	 * setResponsible
	 */
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Adds the link in the order newValue, this. The read-only check is the only guard, and
		// the state is not marked changed.
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}

	/**
	 * Navigational operation. Link management: This method gets 0..1 related elements from the repository.
	 * getSoftwarePackage
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		// Returns the first second-end object of the association, or null when the container
		// returns no links.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		Object o = null;
				if (list != null && list.size()>0) {
			o = list.iterator().next();
		}
		return (SoftwarePackage) o;
	}

	/**
	 * Navigational operation. Link management: This method sets 0..1 related elements in the repository.
	 * @param newValue the new value for SoftwarePackage
	 * setSoftwarePackage
	 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getDependsOn
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		
		// In read-only state the list is wrapped in UnmodifiableList. Otherwise the container's
		// list is returned directly, and refSetValue relies on that when it calls addAll on the
		// result to add dependencies.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getUsedBy
	 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		
		// Uses the same association id as getDependsOn but queries the opposite end. usedBy lists
		// the objects whose dependsOn contains this object.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getSendDataTo
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		
		// sendDataTo and receiveDataFrom share one association id, read from opposite ends.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getReceiveDataFrom
	 */
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		
		// Queries the first end of the sendDataTo association, so the result holds the objects
		// that list this one as a data target.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getDisplayedIn
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		
		// Only the first end of this association is exposed here. The read-only wrapping follows
		// the same rule as the other collection getters.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. Link management: This method gets 0..1 related elements from the repository.
	 * getObjectType
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		// Returns the first linked object type, or null when no link exists.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		Object o = null;
				if (list != null && list.size()>0) {
			o = list.iterator().next();
		}
		return (TlogoObjectType) o;
	}

	/**
	 * Navigational operation. Link management: This method sets 0..1 related elements in the repository.
	 * @param newValue the new value for ObjectType
	 * setObjectType
	 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Links newValue as the first end and this object as the second, matching the end that
		// getObjectType queries.
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getClientDependency
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		
		// This and the next two getters query the first end of their associations. Each is wrapped
		// as unmodifiable only in read-only state.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getConstraint
	 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getImporter
	 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. Link management: This method gets 0..1 related elements from the repository.
	 * getNamespace
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// namespace and ownedElement are the two ends of one association. This object sits at the
		// second end when it is owned, so the owner is read with queryFirstEnd.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o = null;
				if (list != null && list.size()>0) {
			o = list.iterator().next();
		}
		return (Namespace) o;
	}

	/**
	 * Navigational operation. Link management: This method sets 0..1 related elements in the repository.
	 * @param newValue the new value for Namespace
	 * setNamespace
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// The argument order is reversed compared with the other link setters: this object goes
		// first and the namespace second, which is consistent with getNamespace.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}

	/**
	 * Navigational operation. This method gets related elements from the repository. may get more than one object from the repository.
	 * getOwnedElement
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		
		// Queries the second end of the namespace association, which yields the elements whose
		// namespace is this object. refDelete deletes each of them.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
	}

	/**
	 * Navigational operation. Composite association management: This method is only used to return the instances owned by this instance in the composite association.
	 * getFeature
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		// Returns the owned features of the composite association as a List. refDelete deletes
		// them together with this object.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		} else {
			return list;
		}
		
	}

	
	/**
	 * Constructor setting all attributes.
	 * 
	 * @param repository the repository which holds this object
	 */
	public Application(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract){
		// The repository must be non-null, because the lines below read its locale to key the two
		// texts. A null repository would throw a NullPointerException here.
		super(repository);
		___init();
		// Both texts are stored under the current language only. Other languages can be added
		// later through set__textShort or set__textLong.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Enumeration-typed values that are also IMMRInstance objects are told that this object is
		// their immediate composite. The same is done for objectStatus, objectVersion, origin and
		// visibility.
		if (tlogo instanceof IMMRInstance) {
			((IMMRInstance) tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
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
	}



	/**
	 * Inits the object for constructor.
	 */
	private void ___init() {
        // Sets the type identity that every constructor needs. The meta-object id set here is
        // never replaced, because set___MofIdMetaObject ignores its argument.
        ___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "whm", "Application" };
		/* initialize the references of this object to its own type and 
		   the packages it belongs to */
		___mofIdMetaObject = "09F294F88ACFEEBE8DD75D7F39BE89D5";
		___qualifiedNameImmediatePackage = 
				new String[]{"bi", "whm" };
	}

	/**
	  * Clones this object.<BR>
	  * This methods creates a new java instance only.
	  */
	public IMMRInstance ___clone() {
	    // Creates a new Java object in the same repository with the same MMR id and copies the
	    // attribute values through ___copy. Links live in the repository and are found again
	    // through the shared id, not copied.
	    IMMRInstance mmri = new Application (get___Repository());
	    mmri.setMmrId(getMmrId());
	    mmri.___copy(this);
	    return mmri;
	}
	
	public boolean throwsConstraintViolations(){
		// The answer is always true and does not depend on instance state.
		return true;
	}
	
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// the meta object id is fixed by ___init()
	}


	/**
	 * Hold all feature names in a map
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Hold all feature values in a constant.
	 */
	public static final int ___FeatureID_textShort = 0;
	/**
	 * Each feature id is a switch label in refGetValue and refSetValue, and initFeatureConstants
	 * maps names to these ids. The values must stay unique and in step with that map.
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
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;

	/**
	 * Method for filling the map where :
	 * - the key is the name of the feature.
	 * - the value is the constant used to identify this feature.
	 */
	public void initFeatureConstants(){
		// The map is static, so it is built once on the first call from any instance and then
		// shared. It has 39 names for the 37 ids, 0 to 36, because textShortAllLanguages and
		// textLongAllLanguages share the ids of textShort and textLong.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The key is "componentBCT", not "componentBct", so reflective callers must use this
			// spelling.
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
	 * Sets the value for the specified attribute or association.
	 * @param featureName the name of the attribute or association
	 * @param value the new value
	 */
	public void refSetValue(String featureName, Object value){
		// A null name throws InvalidNameException, and a name that is not in the feature map
		// throws InvalidCallException. Attribute cases below do not check read-only state or
		// record changed names, while the link cases delegate to setters that do check read-only
		// state.
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null){
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null){
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
				case ___FeatureID_textShort :
					// A non-String value throws ClassCastException. The text is stored for the
					// current locale language, and the state is set to changed in every case.
					__textShort.put(
							get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),			
						(String) value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_textLong :
					__textLong.put(
							get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),			
						(String) value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_tlogo :
					getTlogo();   // checks the connection
					__tlogo = (TlogoKind) value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance) value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_originalLanguage :
					getOriginalLanguage();   // checks the connection
					__originalLanguage = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_generated :
					isGenerated();   // checks the connection
					// The value must be a Boolean. A null value throws NullPointerException during
					// unboxing, and a value of any other type throws ClassCastException.
					__generated = ((Boolean) value).booleanValue();
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_contentRelease :
					getContentRelease();   // checks the connection
					__contentRelease = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_contentTimeStamp :
					getContentTimeStamp();   // checks the connection
					__contentTimeStamp = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_componentBct :
					getComponentBct();   // checks the connection
					__componentBct = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_lastChangeAt :
					getLastChangeAt();   // checks the connection
					__lastChangeAt = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_objectStatus :
					getObjectStatus();   // checks the connection
					__objectStatus = (ObjectStatusKind) value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance) value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_objectVersion :
					getObjectVersion();   // checks the connection
					__objectVersion = (ObjectVersionKind) value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance) value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_owner :
					getOwner();   // checks the connection
					__owner = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_icon :
					getIcon();   // checks the connection
					__icon = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_queryElementType :
					getQueryElementType();   // checks the connection
					__queryElementType = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_techname :
					getTechname();   // checks the connection
					__techname = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_origin :
					getOrigin();   // checks the connection
					__origin = (OriginKind) value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance) value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_name :
					getName();   // checks the connection
					__name = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_visibility :
					getVisibility();   // checks the connection
					__visibility = (VisibilityKind) value;
					if (value instanceof IMMRInstance) {
						((IMMRInstance) value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
				case ___FeatureID_isAbstract :
					isAbstract();   // checks the connection
					__isAbstract = ((Boolean) value).booleanValue();
					set___State(StateEnum.STATE_CHANGED);
					break;
				// Single-valued links go through their typed setters. In read-only state those
				// setters return without adding the link.
				case ___FeatureID_lastChangedBy :
					setLastChangedBy((User) value);
					break;
				case ___FeatureID_responsible :
					setResponsible((User) value);
					break;
				case ___FeatureID_softwarePackage :
					setSoftwarePackage((SoftwarePackage) value);
					break;
				case ___FeatureID_dependsOn :
					// Collection features are added to the live list returned by the getter.
					// Existing links are kept, so the call appends and does not replace.
					getDependsOn().addAll((Collection) value);
					break;
				case ___FeatureID_usedBy :
					getUsedBy().addAll((Collection) value);
					break;
				case ___FeatureID_sendDataTo :
					getSendDataTo().addAll((Collection) value);
					break;
				case ___FeatureID_receiveDataFrom :
					getReceiveDataFrom().addAll((Collection) value);
					break;
				case ___FeatureID_displayedIn :
					getDisplayedIn().addAll((Collection) value);
					break;
				case ___FeatureID_objectType :
					setObjectType((TlogoObjectType) value);
					break;
				case ___FeatureID_clientDependency :
					getClientDependency().addAll((Collection) value);
					break;
				case ___FeatureID_constraint :
					getConstraint().addAll((Collection) value);
					break;
				case ___FeatureID_importer :
					getImporter().addAll((Collection) value);
					break;
				case ___FeatureID_namespace :
					setNamespace((Namespace) value);
					break;
				case ___FeatureID_ownedElement :
					getOwnedElement().addAll((Collection) value);
					break;
				case ___FeatureID_feature :
					getFeature().addAll((List) value);
					break;
				case ___FeatureID____description :
					set___Description((String) value);
					break;
				case ___FeatureID____qualifiedNameOfType :
					// The qualified name arrives as one encoded string and is decoded back into
					// name parts. refGetValue applies the reverse encoding.
					set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
					break;
				case ___FeatureID____deployUnit :
					set___DeployUnit((String) value);
					break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");				
		}
	}

	/**
	 * Gets the value of an attribute or an association. 
	 * @param featureName the name of the attribute or association
	 * @return the value of the featureName or null if there is no value associated with it
	 */
	public Object refGetValue(String featureName){
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null){
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null){
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
		switch (featureId.intValue()) {
				case ___FeatureID_textShort :
					// textShort and textShortAllLanguages share one id, so the name decides the
					// result. "textShort" gives the current language entry, and
					// "textShortAllLanguages" gives the whole live map.
					if (featureName.compareTo("textShort") == 0) {  
						oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
						break;
					} 
					if (featureName.compareTo("textShortAllLanguages") == 0) {  
						oReturn = __textShort;
					}
					break;
				case ___FeatureID_textLong :
					if (featureName.compareTo("textLong") == 0) {  
						// The current language entry is read straight from the map. Unlike
						// getTextLong, this path does not load missing texts from the repository.
						oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
						break;
					} 
					if (featureName.compareTo("textLongAllLanguages") == 0) {  
						oReturn = __textLong;
					}
					break;
				case ___FeatureID_tlogo :
					oReturn = getTlogo();
					break;
				case ___FeatureID_originalLanguage :
					oReturn = getOriginalLanguage();
					break;
				case ___FeatureID_generated :
					// Boolean attributes are boxed, so callers always get a Boolean object, never
					// null.
					oReturn = new Boolean(isGenerated());
					break;
				case ___FeatureID_contentRelease :
					oReturn = getContentRelease();
					break;
				case ___FeatureID_contentTimeStamp :
					oReturn = getContentTimeStamp();
					break;
				case ___FeatureID_componentBct :
					oReturn = getComponentBct();
					break;
				case ___FeatureID_lastChangeAt :
					oReturn = getLastChangeAt();
					break;
				case ___FeatureID_objectStatus :
					oReturn = getObjectStatus();
					break;
				case ___FeatureID_objectVersion :
					oReturn = getObjectVersion();
					break;
				case ___FeatureID_owner :
					oReturn = getOwner();
					break;
				case ___FeatureID_icon :
					oReturn = getIcon();
					break;
				case ___FeatureID_queryElementType :
					oReturn = getQueryElementType();
					break;
				case ___FeatureID_techname :
					oReturn = getTechname();
					break;
				case ___FeatureID_origin :
					oReturn = getOrigin();
					break;
				case ___FeatureID_name :
					oReturn = getName();
					break;
				case ___FeatureID_visibility :
					oReturn = getVisibility();
					break;
				case ___FeatureID_isAbstract :
					oReturn = new Boolean(isAbstract());
					break;
				case ___FeatureID_lastChangedBy :
					oReturn = getLastChangedBy();
					break;
				case ___FeatureID_responsible :
					oReturn = getResponsible();
					break;
				case ___FeatureID_softwarePackage :
					oReturn = getSoftwarePackage();
					break;
				case ___FeatureID_dependsOn :
					oReturn = getDependsOn();
					break;
				case ___FeatureID_usedBy :
					oReturn = getUsedBy();
					break;
				case ___FeatureID_sendDataTo :
					oReturn = getSendDataTo();
					break;
				case ___FeatureID_receiveDataFrom :
					oReturn = getReceiveDataFrom();
					break;
				case ___FeatureID_displayedIn :
					oReturn = getDisplayedIn();
					break;
				case ___FeatureID_objectType :
					oReturn = getObjectType();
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
				case ___FeatureID_ownedElement :
					oReturn = getOwnedElement();
					break;
				case ___FeatureID_feature :
					oReturn = getFeature();
					break;
				case ___FeatureID____description :
					oReturn = get___Description();
					break;
				case ___FeatureID____qualifiedNameOfType :
					// Joins the qualified name parts into the string form that the matching
					// refSetValue case decodes.
					oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break;
				case ___FeatureID____deployUnit :
					oReturn = get___DeployUnit();
					break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");				
		}
		return oReturn;				
	}



	/**
	  * Allows to perform operations on this object.
	  * @param requestedOperation the requested operation
	  * @param args the arguments of the operation
	  * @return the corresponding value.
	  */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// Always returns null. No operation of this type performs any work here apart from the
		// connection check.
		return null;
	}

	/**
	 * Copies all attribute values from an object.
	 */
	@SuppressWarnings("unchecked")
	public void ___copy(IMMRInstance o) {
		// The superclass copies its own data first. The attributes below are copied only when o
		// implements the Application interface; for any other type only the superclass part
		// changes.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.Application) {
			if (__textShort == null) {
				__textShort = new HashMap();
			}
			// Clearing before putAll makes the copy hold exactly the source's languages, with no
			// leftovers from this object.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.whm.Application) o).getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.Application) o).getTextLongAllLanguages());
			// Values are copied by reference through the source's getters, so o needs an open
			// connection. Enumeration objects are shared with the source, not duplicated, and
			// links are not touched.
			__tlogo = ((com.sap.ip.bi.whm.Application) o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.Application) o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.Application) o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.Application) o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.Application) o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.Application) o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.Application) o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.Application) o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.Application) o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.Application) o).getOwner();
			__icon = ((com.sap.ip.bi.whm.Application) o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.Application) o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.Application) o).getTechname();
			__origin = ((com.sap.ip.bi.whm.Application) o).getOrigin();
			__name = ((com.sap.ip.bi.whm.Application) o).getName();
			__visibility = ((com.sap.ip.bi.whm.Application) o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.Application) o).isAbstract();
		}
	}

	/**
	  * Deletes the object from the repository.
	  * In addition to the super-method this Method implements recursive deletion for composite objects.<BR>
	  * This method collects the owned elements and features and deletes them.
	  * All object that have been found are removed from the repository after processing.
	 */
    public void refDelete() {
		((Repository) get___Repository()).setRefDeleteRunning(true);
		// Collects every object to be deleted, children first and this object last.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
		if (ro != null) {
			list.add(ro);
		}
		// Writing null stores a null text for the current language and marks the object changed
		// before deletion continues.
		refSetValue("textShort", null);
		ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
		if (ro != null) {
			list.add(ro);
		}
		refSetValue("textLong", null);
		Collection c = null;
		// Elements owned through the namespace association are deleted together with this object.
		c = (Collection) refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);				
			}
		}
		// Features of the composite association are collected in the same way.
		c = (Collection) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);				
			}
		}
		// This object is added last so that its own links are removed only after all of its
		// children have been deleted.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// The equality check prevents this object's refDelete from calling itself again.
				// Links are still removed for every collected object, this one included.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		// After all links are gone, the class proxy removes this instance. The repository's
		// delete-running flag is then switched off again.
		RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);
		((Repository) get___Repository()).setRefDeleteRunning(false);			
	}

    public Map get___AllTextsLanguageDependent() {
		// Holds three entries: the descriptions from the superclass and the live short and long
		// text maps, each keyed by language code.
		Map map = new HashMap();
		map.put("___description", get___Descriptions());			
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
       return map;
    }

	
	public void set___Repository(IRepository repository) {
		// The superclass takes the repository first. Enumeration values that are also IMMRInstance
		// objects are then moved to the same repository so they stay consistent with their
		// composite.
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
	}


	public void clearTransientAttributes() {
		// The superclass clears its own transient state first, and the same clearing is then
		// passed on to every enumeration value that is an IMMRInstance.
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
	}

	
// returns the values of all language independent attributes
    public Map get___AttributesValues() {
		// Holds the 17 language-independent attributes. Booleans are boxed, and the key for
		// componentBct is "componentBCT". The two texts are left out because
		// get___AllTextsLanguageDependent supplies them.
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

    protected void ___getFieldsTransient(Set transientFields) {
		    // Adds to the names the superclass has already collected. The list covers the five
		    // enumeration attributes and every link feature; the plain string and boolean
		    // attributes and the two text maps are not included.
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
