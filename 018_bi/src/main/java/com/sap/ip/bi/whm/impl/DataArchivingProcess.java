/*
 * Holds one data archiving process object as a repository instance. Plain attributes live in
 * fields, the short and long texts live in maps keyed by language code, and every association is
 * read and written through the repository's associations container by association id rather than
 * kept in a field. The typed attribute setters ignore calls in read-only state; otherwise they
 * store the value, mark the object changed and record the attribute name. refSetValue and
 * refGetValue turn a feature name into an integer id through a lazily built static map and switch
 * on it, mostly delegating to the typed accessors. refDelete gathers owned elements and features,
 * deletes them, strips their links and then removes this object from its class extent.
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
 * Methods called but not defined here, such as get___State, set___State and
 * add___AttributeNamesChanged, are inherited through RefObject. ___copy reads another instance
 * only through the whm-level DataArchivingProcess interface.
 */
public class DataArchivingProcess extends RefObject implements Serializable, IMMRInstance,com.sap.ip.bi.whm.DataArchivingProcess {

	static final long serialVersionUID = 1810819162l;

	/**
	 * Builds an instance with no repository; ___init still fills in the type metadata, and both
	 * text getters return null while no repository is set.
	 */
	public DataArchivingProcess () {
		___init();
	}

	/**
	 * Binds the instance to the given repository before ___init fills in the type metadata;
	 * attribute fields keep their declared defaults.
	 */
	public DataArchivingProcess (IRepository repository) {
		super(repository);
		___init();
	}

	// METHODS for accessing attributes

	// Attribute ____Description can be found in RefObject
	protected Map __textShort = new HashMap();
	/**
	 * The map above caches short texts per language code. The text is looked up under the
	 * connection locale's language; on a miss all texts of that language are fetched with
	 * selectTexts and fed through refSetValue, so one fetch fills both the short and the long text
	 * cache. For example, a fetched map {textShort=A, textLong=B} under language de leaves A in
	 * __textShort and B in __textLong and returns A. If the fetched map has no textShort entry,
	 * null is returned and the next call fetches again; a key unknown to the feature map makes
	 * refSetValue throw InvalidCallException.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String desc = null;
			// Language code of the connection locale, such as en; it is the key for both text
			// caches and the argument to selectTexts.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			desc = (String)__textShort.get(langu);
			//interface Map<K,V>
			//get(Object key) : V - Returns the value to which the specified key is mapped, or null if this map contains no mapping for the key.
			if (desc == null) {
				// not cached yet: load the texts of the current language from the repository
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				//interface Map<K,V>
				//keySet() : Set<K> - Returns a Set view of the keys contained in this map.

				Iterator iter = map.keySet().iterator();
				//interface Iterator<E>
				//hasNext() : boolean - Returns true if the iteration has more elements.
				while (iter.hasNext()) {
					String atrName = (String)iter.next();
					//interface Iterator<E>
					//next() : E - Returns the next element in the iteration.
					String txt = (String)map.get(atrName);
					// compareTo equal to zero is an exact, case-sensitive match; only the
					// textShort entry becomes the returned value, while every entry is still
					// stored by the call below.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Stores the text under the current language through the feature switch in
					// refSetValue, which also sets the state to changed.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}

		else {
			// Without a repository there is no language to key on, so the cache is skipped and
			// null is returned even if texts were stored.
			return null;
		}
		// end of getTextShort
	}

	/**
	 * Returns the live cache, not a copy: it holds every language loaded or set so far, and
	 * changes made by the caller go straight into this object's texts. ___copy and
	 * get___AllTextsLanguageDependent read the texts through here.
	 */
	public Map getTextShortAllLanguages() throws JmiException {
		return __textShort;
	}

	/**
	 * Same live map as getTextShortAllLanguages, without the JmiException declaration.
	 */
	public Map get__textShort() {
		return  __textShort;
	}
	
	/**
	 * Merges the given entries into the cache, overwriting languages present in both and keeping
	 * the rest; null is ignored. No read-only check, state change or changed-name entry happens
	 * here.
	 */
	public void set__textShort(Map data) {
		if (data != null)
			__textShort.putAll(data);
	}


	/**
	 * Stores the text for the connection language only. In read-only state the call does nothing.
	 * Without a repository the text is not stored and the state is left as it was, yet textShort
	 * is still recorded as a changed attribute.
	 */
	public void setTextShort (String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Guards against a null cache field, so the put below cannot fail.
		if(__textShort == null)
			__textShort = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Replaces any earlier text for this language; texts of other languages stay cached.
			__textShort.put(langu, newValue);

			set___State(StateEnum.STATE_CHANGED);


		}
		add___AttributeNamesChanged("textShort");
	} // end of setTextShort
	/**
	 * Per-language cache for long texts, filled and read the same way as __textShort.
	 */
	protected Map __textLong = new HashMap();
	/**
	 * On a cache miss the fetch also fills __textShort, since every fetched entry goes through
	 * refSetValue; only the textLong entry is returned, and a missing one leaves null and causes a
	 * fresh fetch on the next call.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String desc = null;
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			desc = (String)__textLong.get(langu);
			//interface Map<K,V>
			//get(Object key) : V - Returns the value to which the specified key is mapped, or null if this map contains no mapping for the key.
			if (desc == null) {
				// not cached yet: load the texts of the current language from the repository
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				//interface Map<K,V>
				//keySet() : Set<K> - Returns a Set view of the keys contained in this map.

				Iterator iter = map.keySet().iterator();
				//interface Iterator<E>
				//hasNext() : boolean - Returns true if the iteration has more elements.
				while (iter.hasNext()) {
					String atrName = (String)iter.next();
					//interface Iterator<E>
					//next() : E - Returns the next element in the iteration.
					String txt = (String)map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}

		else {
			return null;
		}
		// end of getTextLong
	}

	/**
	 * Live map of all cached long texts, shared with ___copy and get___AllTextsLanguageDependent.
	 */
	public Map getTextLongAllLanguages() throws JmiException {
		return __textLong;
	}

	public Map get__textLong() {
		return  __textLong;
	}
	
	/**
	 * Merges the entries, overwriting languages present in both; null is ignored and there is no
	 * state change or read-only check.
	 */
	public void set__textLong(Map data) {
		if (data != null)
			__textLong.putAll(data);
	}


	/**
	 * Works like setTextShort: a no-op when read-only, stored under the connection language only
	 * when a repository exists, and textLong recorded as changed on every call that is not
	 * read-only.
	 */
	public void setTextLong (String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		if(__textLong == null)
			__textLong = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);

			set___State(StateEnum.STATE_CHANGED);


		}
		add___AttributeNamesChanged("textLong");
	} // end of setTextLong
	/**
	 * Enumeration-typed attribute; get__tlogo and set__tlogo give and take its string form.
	 */
	protected TlogoKind __tlogo;
	/**
	 * Attribute getters only check the connection and return the field; they never consult the
	 * repository.
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	} 
	/**
	 * Pattern shared by every typed attribute setter below: check the connection, return silently
	 * in read-only state, assign, mark the object changed, then record the attribute's feature
	 * name. The state is marked changed even when the new value equals the old one.
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("tlogo");
		return;
	} // end of setTlogo

	/**
	 * String form of tlogo via toString, or null when unset; set__tlogo turns such a string back
	 * into a value with TlogoKindEnum.forName.
	 */
	public String get__tlogo() {
		if (__tlogo == null)
			return null;
		return ((Object)__tlogo).toString();
	}
	/**
	 * Assigns directly, with no connection check, no read-only check and no change tracking, so
	 * the object's state is left as it was.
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
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("originalLanguage");
		return;
	} // end of setOriginalLanguage
	/**
	 * Primitive flag defaulting to false; refSetValue expects a Boolean for it and unboxes it.
	 */
	protected boolean __generated = false;
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	} 
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("generated");
		return;
	} // end of setGenerated
	protected String __contentRelease = null;
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	} 
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("contentRelease");
		return;
	} // end of setContentRelease
	protected String __contentTimeStamp = null;
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	} 
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("contentTimeStamp");
		return;
	} // end of setContentTimeStamp
	protected String __componentBct = null;
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	} 
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// The recorded name is componentBCT, not componentBct, matching the key used in the
		// feature map and in get___AttributesValues; refSetValue and refGetValue accept only that
		// spelling.
		add___AttributeNamesChanged("componentBCT");
		return;
	} // end of setComponentBct
	protected String __lastChangeAt = null;
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	} 
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("lastChangeAt");
		return;
	} // end of setLastChangeAt
	/**
	 * Enumeration-typed, with a string form through get__objectStatus and set__objectStatus, the
	 * latter using ObjectStatusKindEnum.forName.
	 */
	protected ObjectStatusKind __objectStatus = null;
	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	} 
	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectStatus");
		return;
	} // end of setObjectStatus

	/**
	 * Null when unset, otherwise the toString form of the value.
	 */
	public String get__objectStatus() {
		if (__objectStatus == null)
			return null;
		return ((Object)__objectStatus).toString();
	}
	public void set__objectStatus(String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}

	/**
	 * Like objectStatus, but without an initializer, so it starts as null by default.
	 */
	protected ObjectVersionKind __objectVersion;
	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	} 
	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectVersion");
		return;
	} // end of setObjectVersion

	public String get__objectVersion() {
		if (__objectVersion == null)
			return null;
		return ((Object)__objectVersion).toString();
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
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("owner");
		return;
	} // end of setOwner
	protected String __icon = null;
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	} 
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("icon");
		return;
	} // end of setIcon
	protected String __queryElementType = null;
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	} 
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("queryElementType");
		return;
	} // end of setQueryElementType
	protected String __techname = null;
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	} 
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("techname");
		return;
	} // end of setTechname
	/**
	 * Enumeration-typed; get__origin and set__origin convert it to and from a string with
	 * OriginKindEnum.forName.
	 */
	protected OriginKind __origin = null;
	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	} 
	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("origin");
		return;
	} // end of setOrigin

	public String get__origin() {
		if (__origin == null)
			return null;
		return ((Object)__origin).toString();
	}
	public void set__origin(String value) {
		__origin = OriginKindEnum.forName(value);
	}

	/**
	 * __name backs getName and get___NameMetamodelSpecific; __visibility is declared here but is
	 * used only by the visibility accessors below.
	 */
	protected String __name = null;
	protected VisibilityKind __visibility;
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	} 
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("name");
		return;
	} // end of setName

	/**
	 * Returns the raw name without the open-connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	} 
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("visibility");
		return;
	} // end of setVisibility

	/**
	 * Null when unset, otherwise the toString form; set__visibility parses with
	 * VisibilityKindEnum.forName and bypasses change tracking.
	 */
	public String get__visibility() {
		if (__visibility == null)
			return null;
		return ((Object)__visibility).toString();
	}
	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}

	/**
	 * The feature name is isAbstract while the accessors are isAbstract and setAbstract;
	 * refSetValue, refGetValue and the changed-name list use isAbstract.
	 */
	protected boolean __isAbstract = false;
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	} 
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("isAbstract");
		return;
	} // end of setAbstract

	// METHODS for accessing associations

	/**
	 * 	lastChangedBy
	 * 	Last Change By
	 */
	public User getLastChangedBy() {
		// No field backs this association: each call queries the associations container with this
		// association id and this object, and returns the first result as a User, or null if the
		// list is null or empty. With several links only the first one the list yields is
		// returned.
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		//querySecondEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject) : java.util.List - Returns a list of all links for an association for which the reference is evaluated for "second" end and the refObject is one occurrence of the "first" end.
		Object o = null;
		if (list != null) {
		if (list.size() > 0) {
		o = list.iterator().next();
		}
		}
		return (User)o;
	} // getLastChangedBy

	/**
	 * 	lastChangedBy
		 * 	Last Change By
		 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Adds a link under the same association id that getLastChangedBy queries, with the new
		// value before this object. A read-only instance returns before the container is reached,
		// and neither the state nor the changed-name list is touched.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	} // setLastChangedBy




	/**
	 * 	responsible
		 * 	Owner
		 * 	Owner of the Object
		 */
	public User getResponsible() {
		// Same single-valued lookup as getLastChangedBy under its own association id; null when
		// nothing is linked.
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		//querySecondEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject) : java.util.List - Returns a list of all links for an association for which the reference is evaluated for "second" end and the refObject is one occurrence of the "first" end.
		Object o = null;
		if (list != null) {
		if (list.size() > 0) {
		o = list.iterator().next();
		}
		}
		return (User)o;
	} // getResponsible

	/**
	 * 	responsible
		 * 	Owner
		 * 	Owner of the Object
		 */
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Passes the new User before this object, the same argument order as the other
		// single-valued setters except setNamespace.
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	} // setResponsible




	/**
	 *	softwarePackage
	 * 	Software Package
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		// First linked SoftwarePackage, or null when the list is null or empty.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		//querySecondEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject) : java.util.List - Returns a list of all links for an association for which the reference is evaluated for "second" end and the refObject is one occurrence of the "first" end.
		Object o = null;
		if (list != null) {
		if (list.size() > 0) {
		o = list.iterator().next();
		}
		}
		return (SoftwarePackage)o;
	} // getSoftwarePackage

	/**
	 * 	softwarePackage
		 * 	Software Package
		 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		// Read-only instances return here, so no link is added.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	} // setSoftwarePackage




	/**
	 *	dependsOn
	 * 	Depends On
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		// Multi-valued association: the container's list is returned as is, or wrapped in
		// UnmodifiableList when this object is read-only. refSetValue adds to the collection
		// returned here.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		//querySecondEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getDependsOn


	/**
	 * 	usedBy
	 * 	Dependent Used by
	 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		// Queries the other end of the association id used by getDependsOn, so usedBy and
		// dependsOn read one association from opposite sides.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getUsedBy


	/**
	 *	sendDataTo
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		// sendDataTo and receiveDataFrom share one association id and read it from opposite ends;
		// read-only instances get an UnmodifiableList.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		//querySecondEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getSendDataTo


	/**
	 *	receiveDataFrom
	 */
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		// Reads the opposite end of the association queried by getSendDataTo.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getReceiveDataFrom


	/**
	 *	importer
	 * 	Importer
	 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		// Multi-valued, read with queryFirstEnd; wrapped in UnmodifiableList when read-only.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getImporter



	/**
	 * 	displayedIn
	 * 	Relation Homepage Object - Assigned Object
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		// Multi-valued, read with queryFirstEnd; wrapped in UnmodifiableList when read-only.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getDisplayedIn


	/**
	 *	objectType
	 * 	Type of TLOGO object
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		// Single-valued lookup of the TlogoObjectType; the first result or null.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		//querySecondEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject) : java.util.List - Returns a list of all links for an association for which the reference is evaluated for "second" end and the refObject is one occurrence of the "first" end.
		Object o = null;
		if (list != null) {
		if (list.size() > 0) {
		o = list.iterator().next();
		}
		}
		return (TlogoObjectType)o;
	} // getObjectType

	/**
	 * 	objectType
		 * 	Type of TLOGO object
		 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Same argument order as the other single-valued setters: the new value first, this object
		// second.
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	} // setObjectType





	/**
	 *	clientDependency
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// Multi-valued, read with queryFirstEnd; wrapped in UnmodifiableList when read-only.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getClientDependency


	/**
	 *	constraint
	 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		// Multi-valued, read with queryFirstEnd; wrapped in UnmodifiableList when read-only.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getConstraint


	/**
	 *	namespace
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// Unlike the other single-valued getters, this one uses queryFirstEnd; its association id
		// is the one getOwnedElement queries with querySecondEnd.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject) : java.util.List - Returns a list of all links for an association for which the reference is evaluated for "first" end and the refObject is one occurrence of the "second" end.
		Object o = null;
		if (list != null) {
		if (list.size() > 0) {
		o = list.iterator().next();
		}
		}
		return (Namespace)o;
  	} // getNamespace

	/**
	 * 	namespace
		 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// This object goes before the new value here, the reverse of the other single-valued
		// setters.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	} // setNamespace




	/**
	 *	ownedElement
	 * 	Opposite direction: Namespace
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// Elements on the other side of the namespace association; refDelete deletes each of them
		// along with this object.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		//querySecondEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject)
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
	} // getOwnedElement


	/**
	 *	feature
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		// Returned as an ordered List; refDelete deletes each feature found here as well.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		//queryFirstEnd(java.lang.String associationFeatureId, javax.jmi.reflect.RefObject refObject) : java.util.List - Returns a list of all links for an association for which the reference is evaluated for "first" end and the refObject is one occurrence of the "second" end.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		return list;
  	} // getFeature
   
	// CONSTRUCTORS

	// Constructor for objects without aggregates
	public DataArchivingProcess (IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		// The texts are keyed by the language read from the repository's connection, so a
		// repository must be given; for example, textShort A with locale language de leaves {de=A}
		// in __textShort. The state is not marked changed and no attribute names are recorded,
		// unlike with the setters.
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Enumeration values that are themselves repository instances get this object as their
		// immediate composite; plain values skip this step.
		if (tlogo instanceof IMMRInstance)
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance)
			((IMMRInstance)origin).set___ImmediateComposite(this);
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;
	}

	private void ___init() {
		// Sets the type metadata: qualified type name bi, whm, DataArchivingProcess, immediate
		// package bi, whm, and the meta-object id. Every constructor calls it, and
		// set___MofIdMetaObject cannot change the id later.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "whm", "DataArchivingProcess"};
		___mofIdMetaObject = "A1568EE0-DB44-4A2B-3EA1-916FA21F";
		___qualifiedNameImmediatePackage = new String[]{"bi", "whm"};
	}

	public IMMRInstance ___clone() {
		// The copy keeps the same repository and MMR id; ___copy transfers only the field values
		// and text maps, and associations are not fields here, so links are not duplicated by this
		// method.
		IMMRInstance mmri = new DataArchivingProcess(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true unconditionally for this type.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores the argument, so the meta-object id set by ___init stays fixed.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	   // readonly
	}

	/**
	 * Feature-name-to-id map shared by all instances; it is null until initFeatureConstants first
	 * runs.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	/**
	 * Switch labels for refSetValue and refGetValue, ids 0 to 36: attributes first, then
	 * associations, then the three base features with ___ names. The map and both switches must
	 * agree on every value.
	 */
	public static final int
		 ___FeatureID_textShort = 0,
		 ___FeatureID_textLong = 1,
		 ___FeatureID_tlogo = 2,
		 ___FeatureID_originalLanguage = 3,
		 ___FeatureID_generated = 4,
		 ___FeatureID_contentRelease = 5,
		 ___FeatureID_contentTimeStamp = 6,
		 ___FeatureID_componentBct = 7,
		 ___FeatureID_lastChangeAt = 8,
		 ___FeatureID_objectStatus = 9,
		 ___FeatureID_objectVersion = 10,
		 ___FeatureID_owner = 11,
		 ___FeatureID_icon = 12,
		 ___FeatureID_queryElementType = 13,
		 ___FeatureID_techname = 14,
		 ___FeatureID_origin = 15,
		 ___FeatureID_name = 16,
		 ___FeatureID_visibility = 17,
		 ___FeatureID_isAbstract = 18,
		 ___FeatureID_lastChangedBy = 19,
		 ___FeatureID_responsible = 20,
		 ___FeatureID_softwarePackage = 21,
		 ___FeatureID_dependsOn = 22,
		 ___FeatureID_usedBy = 23,
		 ___FeatureID_sendDataTo = 24,
		 ___FeatureID_receiveDataFrom = 25,
		 ___FeatureID_displayedIn = 26,
		 ___FeatureID_objectType = 27,
		 ___FeatureID_clientDependency = 28,
		 ___FeatureID_constraint = 29,
		 ___FeatureID_importer = 30,
		 ___FeatureID_namespace = 31,
		 ___FeatureID_ownedElement = 32,
		 ___FeatureID_feature = 33,
		 ___FeatureID____description = 34,
		 ___FeatureID____qualifiedNameOfType = 35,
		 ___FeatureID____deployUnit = 36
		 ;

	public void initFeatureConstants() {
		// Builds the map only once; later calls find it non-null and return. Both textShort and
		// textShortAllLanguages map to id 0, and textLong and textLongAllLanguages to 1, which is
		// why refGetValue compares the name again inside those cases.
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
			// Spelled with capital BCT: refGetValue("componentBCT") resolves to id 7, while
			// "componentBct" throws InvalidCallException.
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
	/*
	 *
	 *  Behaviour for javax.jmi.reflect.RefObject
	 *
	 */

	public void refSetValue(String featureName, Object value) {
		// A null name throws InvalidNameException and an unknown one InvalidCallException. For
		// example, refSetValue("generated", Boolean.TRUE) maps to id 4, so __generated becomes
		// true and the state changed; null or a non-Boolean value fails on unboxing or the cast.
		// Attribute cases assign the field directly and, unlike the typed setters, neither check
		// read-only state nor record the attribute name. Single-valued associations go through
		// their setters, and multi-valued ones add to the current collection.
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch (featureId.intValue()) {
			// Stores the value under the connection language only; the name textShortAllLanguages
			// lands here too through id 0 and is treated the same way.
			case ___FeatureID_textShort:
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter's result is discarded; the call only repeats the open-connection
				// check.
				getTlogo();
				__tlogo = (TlogoKind)value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);

				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String)value;
				set___State(StateEnum.STATE_CHANGED);

				break;
			case ___FeatureID_generated:
				isGenerated();
				// Unboxing needs a non-null Boolean.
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
				__objectStatus = (ObjectStatusKind)value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);

				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (ObjectVersionKind)value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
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
				__origin = (OriginKind)value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);

				break;
			case ___FeatureID_name:
				getName();
				__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);

				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (VisibilityKind)value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);

				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);

				break;
			case ___FeatureID_lastChangedBy:
				// Single-valued associations delegate to their setters, which return early when
				// read-only.
				setLastChangedBy((User) value);
				break;
			case ___FeatureID_responsible:
				setResponsible((User) value);
				break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((SoftwarePackage) value);
				break;
			case ___FeatureID_dependsOn:
				// Adds every element of the given collection to the list from getDependsOn, which
				// is an UnmodifiableList in read-only state; the other multi-valued cases below
				// work the same way.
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
			case ___FeatureID_importer:
				getImporter().addAll((Collection)value);
				break;
			case ___FeatureID_displayedIn:
				getDisplayedIn().addAll((Collection)value);
				break;
			case ___FeatureID_objectType:
				setObjectType((TlogoObjectType) value);
				break;
			case ___FeatureID_clientDependency:
				getClientDependency().addAll((Collection)value);
				break;
			case ___FeatureID_constraint:
				getConstraint().addAll((Collection)value);
				break;
			case ___FeatureID_namespace:
				setNamespace((Namespace) value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((Collection)value);
				break;
			case ___FeatureID_feature:
				getFeature().addAll((List)value);
				break;

			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The value is an encoded qualified-name string, decoded by the repository
				// utilities; refGetValue uses the matching encode call.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				// Not reached while every id in the map has a case; it guards against a map entry
				// that has no case.
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Reflective read with the same name checks as refSetValue, and booleans come back boxed. Text
	 * features read only the in-memory cache, so unlike getTextShort they return null for a
	 * language not yet loaded instead of fetching it.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				// Shared id 0: the plain name yields the current language's text, and the
				// AllLanguages name yields the live map of every language.
				if (featureName.compareTo("textShort") == 0) {
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					break;
				}
				if (featureName.compareTo("textShortAllLanguages") == 0) {
					oReturn = __textShort;
				}
				break;
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					break;
				}
				if (featureName.compareTo("textLongAllLanguages") == 0) {
					oReturn = __textLong;
				}
				break;
			case ___FeatureID_tlogo:
				// The remaining cases delegate to typed getters, so each runs its own
				// open-connection check.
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
			case ___FeatureID_importer:
				oReturn = getImporter();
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
				// The qualified name comes back as one encoded string, the form refSetValue
				// decodes.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return(oReturn);
	}

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// No operations are supported through reflection here; after the connection check the
		// result is always null.
		return(null);
	}

	//copy
	public void ___copy(IMMRInstance o) {
		// The base state is copied first. The rest runs only when the source implements the whm
		// DataArchivingProcess interface. Text maps are cleared and refilled, so languages absent
		// from the source vanish here. Other values are taken by reference through the source's
		// getters, each of which checks the source's connection.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.DataArchivingProcess ) {
			if (__textShort == null)
				__textShort = new HashMap();
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.whm.DataArchivingProcess)o).getTextShortAllLanguages());
			if (__textLong == null)
				__textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.DataArchivingProcess)o).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.DataArchivingProcess)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getOwner();
			__icon = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getTechname();
			__origin = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getOrigin();
			__name = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getName();
			__visibility = ((com.sap.ip.bi.whm.DataArchivingProcess)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.DataArchivingProcess)o).isAbstract();
		}
	}

	//refDelete
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// The repository is flagged as running a delete until the end. The list collects the
		// objects to delete: the texts only if they are RefObjects, then owned elements and
		// features, then this object last. Each other object gets refDelete and then has all its
		// links removed; this object only has its links removed in the loop and is then removed
		// from its class extent.
		List list = new ArrayList();
		// List other objects for deletion
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;


		// texts are plain strings; only repository objects are queued for deletion
		Object text = refGetValue("textShort");
		if (text instanceof javax.jmi.reflect.RefObject) {
			list.add(text);
		}
		// Storing null through refSetValue clears only the current language's entry; other
		// languages stay in the cache, and the object is marked changed.
		refSetValue("textShort", null);
		text = refGetValue("textLong");
		if (text instanceof javax.jmi.reflect.RefObject) {
			list.add(text);
		}
		refSetValue("textLong", null);
		Collection c = null;
		// refGetValue returns the container's list, wrapped when read-only; the loop only reads it
		// and skips null elements.
		c = (Collection)refGetValue("ownedElement");
		for (i = c.iterator(); i.hasNext(); ) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (Collection)refGetValue("feature");
		for (i = c.iterator(); i.hasNext(); ) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		// For all composites start refDelete(), remove object from all associations
  		list.add(this);
		for (i = list.iterator(); i.hasNext();) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				// Skips calling refDelete on this object again, which would start this method
				// over.
				if (!ro.equals(this))
					ro.refDelete();
				// Links are removed for each entry, including this object, after any recursive
				// delete of that entry.
				get___Repository().removeAllLinks(ro);
			}
		}
		// Remove this object from the extent
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	public java.util.Map get___AllTextsLanguageDependent() {
		// Maps each text feature name to its per-language map; the textShort and textLong values
		// are the live caches.
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		return map;
	}

	public void set___Repository(IRepository repository) {
		// Propagates the repository to enumeration-typed values that are themselves repository
		// instances; plain values are left alone.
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

	public void clearTransientAttributes() {
		// Clears transient attributes in the same enumeration-typed values after the base class
		// has cleared its own.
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


	public Map get___AttributesValues() {
		// Snapshot of the plain and enumeration attributes by feature name; texts and associations
		// are not included. Booleans are boxed, and componentBct appears under the key
		// componentBCT.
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
		// Adds to the superclass's set the name of every association plus the enumeration-typed
		// attributes tlogo, objectStatus, objectVersion, origin and visibility; string attributes,
		// the two flags and the texts are not added.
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
