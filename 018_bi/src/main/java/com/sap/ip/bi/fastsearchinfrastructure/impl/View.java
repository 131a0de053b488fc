/*
 * Implements a repository-backed View object. Plain attributes live in fields, and the short and
 * long texts are kept per language in maps keyed by the language code of the connection locale.
 * Links to users, packages, namespace, dependencies and other objects are not stored here; they
 * are read and written through the repository's association container under fixed association ids.
 * The typed setters ignore calls in the read-only state; otherwise they mark the object changed
 * and record the attribute name. The reflective refSetValue and refGetValue map string feature
 * names through a lazily built name-to-id table onto the same fields and accessors. Cloning,
 * copying, deletion, repository switching and the transient-field list each walk the same
 * attributes, so they have to stay in step with that table.
 */
package com.sap.ip.bi.fastsearchinfrastructure.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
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

/**
 * Inherited members (state, repository, MMR id, changed-attribute names, connection check) carry
 * the bookkeeping used throughout, and the View interface supplies the getters that ___copy reads
 * from its source.
 */
public class View
  extends RefObject
  implements Serializable, IMMRInstance, com.sap.ip.bi.fastsearchinfrastructure.View
{
	/**
	 * Fixed serialization id; changing it makes instances serialized earlier unreadable through
	 * standard Java deserialization.
	 */
	static final long serialVersionUID = 2666181L;

	/**
	 * Creates an instance without a repository; ___init still fills in the type metadata, but the
	 * text accessors need a repository before they read or store anything.
	 */
	public View() {
		super();
		___init();
	}

	/**
	 * Both constructors run ___init after super, so the type name and meta-object id are present
	 * before any accessor is called.
	 */
	public View(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Cache of short texts keyed by language code, for example "en" or "de". It is filled by
	 * getTextShort, setTextShort, refSetValue and set__textShort, and the map object itself is
	 * handed out by getTextShortAllLanguages and get__textShort.
	 */
	protected Map __textShort = new HashMap();

	/**
	 * On a cache miss this loads every text of the current language and returns the
	 * "textShort" entry. Each returned attribute is also written through refSetValue, which
	 * marks the object changed. An unknown attribute name makes refSetValue throw. Without a
	 * repository it returns null.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// The key comes from the connection locale. For example, with a German locale the key
			// is "de", so a text cached under "en" is not found and the repository is queried.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	        String desc = (String)__textShort.get(langu);

			// If the repository has no "textShort" entry, desc stays null and nothing is
			// cached under that key, so every later call queries the repository again.
			if (desc == null) {
		        // selectTexts returns attribute name to text for this MMR id and language. A
		        // "textLong" entry in the same result reaches __textLong through refSetValue, so
		        // one call can fill both caches.
		        Map map = get___Repository().selectTexts(getMmrId(), langu);
		        Iterator iter = map.keySet().iterator();

		        while (iter.hasNext()) {
			        String atrName = (String)iter.next();
			        String txt = (String)map.get(atrName);

			        // compareTo returns 0 only for equal strings, so the match is exact and
			        // case-sensitive.
			        if (atrName.compareTo("textShort") == 0) {
				        desc = txt;
				        __textShort.put(langu, desc);
			        }

			        // This runs for every returned entry, including "textShort", which refSetValue
			        // stores under the same language key. The cache entry therefore ends up
			        // holding that same "textShort" value, whatever the map's iteration
			        // order.
			        refSetValue(atrName, txt);
		        }
	        }

			return desc;
		}

		return null;
	}

	/**
	 * Returns the field itself, not a copy. Entries a caller puts into it change this object
	 * without setting STATE_CHANGED or recording "textShort" as changed.
	 */
	public Map getTextShortAllLanguages()
	  throws JmiException {
	    return __textShort;
    }

  	/**
  	 * Returns the same map as getTextShortAllLanguages; set__textShort is its writing counterpart.
  	 */
  	public Map get__textShort() {
  		return __textShort;
  	}

  	/**
  	 * Merges rather than replaces. Languages missing from data keep their current text, and null
  	 * data is ignored. Unlike setTextShort, it changes neither the state nor the changed-attribute
  	 * names.
  	 */
  	public void set__textShort(Map data) {
  		if (data != null) {
  		    __textShort.putAll(data);
  		}
  	}

	/**
	 * In the read-only state the call returns silently. Otherwise only the entry for the current
	 * language is replaced and other languages are kept. Without a repository the map and state
	 * are left alone, yet "textShort" is still recorded as changed.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		// Recreates the map if the field is null, so the put below always has a map to write into.
		if (__textShort == null) {
		    __textShort = new HashMap();
	    }

		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textShort");
	}

	/**
	 * Long texts per language code, kept under the same rules as __textShort.
	 */
	protected Map __textLong = new HashMap();

	/**
	 * Same lazy load as getTextShort, keyed into __textLong instead. The returned value comes
	 * from the "textLong" entry.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// As in getTextShort, a "textShort" entry in the same query result is stored into
			// __textShort by refSetValue.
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
	 * The field itself, not a copy, just as for the short texts.
	 */
	public Map getTextLongAllLanguages()
	  throws JmiException {
	    return __textLong;
    }

  	public Map get__textLong() {
  		return __textLong;
  	}

  	/**
  	 * Merging setter: null data is ignored and no change is recorded.
  	 */
  	public void set__textLong(Map data) {
  		if (data != null) {
  		    __textLong.putAll(data);
  		}
  	}

	/**
	 * Same rules as setTextShort, recorded under the name "textLong".
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		if (__textLong == null) {
		    __textLong = new HashMap();
	    }

		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textLong");
	}

	/**
	 * Object-typed attribute. Its string form goes through get__tlogo and set__tlogo. When the
	 * full constructor or refSetValue stores it and it is an IMMRInstance, this object becomes its
	 * immediate composite, and set___Repository passes repository changes on to it.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;
	/**
	 * Returns the field after the connection check; unlike the text getters, there is no
	 * repository lookup.
	 */
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Setter pattern shared by the plain attributes: connection check, silent return in the
	 * read-only state, then assignment, STATE_CHANGED and the attribute name. Unlike refSetValue,
	 * this setter does not call set___ImmediateComposite on the new value.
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

	/**
	 * String form of the value: null stays null, and anything else is the value's toString.
	 */
	public String get__tlogo() {
		if (__tlogo == null) {
			return null;
		}
	    return __tlogo.toString();
	}

	/**
	 * Parses the name through TlogoKindEnum.forName and assigns it directly, with no state change
	 * or changed-attribute record, unlike setTlogo.
	 */
	public void set__tlogo(String value) {
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}

	protected String __originalLanguage = null;

	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
	 * Follows the setTlogo pattern; the recorded name is "originalLanguage", the key used in the
	 * feature table.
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

	/**
	 * Boolean attributes start false and, unlike the object-typed ones, have no get__/set__ string
	 * accessors.
	 */
	protected boolean __generated = false;

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/**
	 * Same guarded setter pattern; refSetValue writes this field too, but it passes a Boolean and
	 * skips the read-only check.
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__generated = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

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

	protected String __componentBct = null;

	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * The recorded name is "componentBCT", matching the feature table and get___AttributesValues
	 * rather than the method's spelling; code that looks up changed names must use that spelling.
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__componentBct = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}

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

	/**
	 * Object-typed status attribute, null until set, with its string form handled by
	 * get__objectStatus and set__objectStatus.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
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

	/**
	 * Returns null for no value, otherwise the toString form that set__objectStatus parses back.
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) {
			return null;
		}
	    return __objectStatus.toString();
	}

	/**
	 * Assigns the parsed value directly, with no read-only check and no change record.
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

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__objectVersion = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * String form of the version; null stays null.
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) {
			return null;
		}
	    return __objectVersion.toString();
	}

	/**
	 * Parses through ObjectVersionKindEnum.forName and assigns without recording a change.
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

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__owner = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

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

	protected com.sap.ip.bi.core.OriginKind __origin = null;

	protected String __name = null;

	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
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

	/**
	 * String form of the origin; null stays null.
	 */
	public String get__origin() {
		if (__origin == null) {
			return null;
		}
	    return __origin.toString();
	}

	/**
	 * Parses through OriginKindEnum.forName and assigns directly, with no change record.
	 */
	public void set__origin(String value) {
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}

	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * The value here is also what get___NameMetamodelSpecific returns.
	 */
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
	 * Returns the field directly, without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
	    return __name;
    }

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

	/**
	 * String form of the visibility; null stays null.
	 */
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		}
	    return __visibility.toString();
	}

	/**
	 * Parses through VisibilityKindEnum.forName and assigns directly.
	 */
	public void set__visibility(String value) {
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	protected boolean __isAbstract = false;

	protected com.sap.ip.bi.whm.DataSourceType __type;
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Recorded as "isAbstract", the feature key, even though the setter drops the "is" prefix from
	 * its name.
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

	public com.sap.ip.bi.whm.DataSourceType getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}

	public void setType(com.sap.ip.bi.whm.DataSourceType newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__type = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");
	}

	/**
	 * String form of the data source type; null stays null.
	 */
	public String get__type() {
		if (__type == null) {
			return null;
		}
	    return __type.toString();
	}

	/**
	 * Parses through DataSourceTypeEnum.forName and assigns directly, with no change record.
	 */
	public void set__type(String value) {
		__type = com.sap.ip.bi.whm.DataSourceTypeEnum.forName(value);
	}

	protected com.sap.ip.bi.whm.DirectAccessType __directAccess = null;

	protected com.sap.ip.bi.whm.ExtractionMethodType __extractionType = null;
	public com.sap.ip.bi.whm.DirectAccessType getDirectAccess() {
		assertConnectionOpen("___createInstance(...)");
		return __directAccess;
	}

	public void setDirectAccess(com.sap.ip.bi.whm.DirectAccessType newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__directAccess = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("directAccess");
	}

	/**
	 * String form of the direct-access value; null stays null.
	 */
	public String get__directAccess() {
		if (__directAccess == null) {
			return null;
		}
	    return __directAccess.toString();
	}

	/**
	 * Parses through DirectAccessTypeEnum.forName and assigns directly.
	 */
	public void set__directAccess(String value) {
		__directAccess = com.sap.ip.bi.whm.DirectAccessTypeEnum.forName(value);
	}

	public com.sap.ip.bi.whm.ExtractionMethodType getExtractionType() {
		assertConnectionOpen("___createInstance(...)");
		return __extractionType;
	}

	public void setExtractionType(com.sap.ip.bi.whm.ExtractionMethodType newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__extractionType = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("extractionType");
	}

	/**
	 * String form of the extraction type; null stays null.
	 */
	public String get__extractionType() {
		if (__extractionType == null) {
			return null;
		}
	    return __extractionType.toString();
	}

	/**
	 * Parses through ExtractionMethodTypeEnum.forName and assigns directly.
	 */
	public void set__extractionType(String value) {
		__extractionType = com.sap.ip.bi.whm.ExtractionMethodTypeEnum.forName(value);
	}

	protected boolean __reconciliation = false;

	public boolean isReconciliation() {
		assertConnectionOpen("___createInstance(...)");
		return __reconciliation;
	}

	public void setReconciliation(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__reconciliation = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("reconciliation");
	}

	protected boolean __onlyCharacterFieldsInPsa = false;

	public boolean isOnlyCharacterFieldsInPsa() {
		assertConnectionOpen("___createInstance(...)");
		return __onlyCharacterFieldsInPsa;
	}

	/**
	 * The recorded name is "onlyCharacterFieldsInPSA", the spelling used in the feature table, not
	 * the method's "Psa".
	 */
	public void setOnlyCharacterFieldsInPsa(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__onlyCharacterFieldsInPsa = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("onlyCharacterFieldsInPSA");
	}

	protected boolean __stockUpdate = false;

	public boolean isStockUpdate() {
		assertConnectionOpen("___createInstance(...)");
		return __stockUpdate;
	}

	public void setStockUpdate(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__stockUpdate = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("stockUpdate");
	}

	protected boolean __dataLanguageDependent = false;

	public boolean isDataLanguageDependent() {
		assertConnectionOpen("___createInstance(...)");
		return __dataLanguageDependent;
	}

	public void setDataLanguageDependent(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__dataLanguageDependent = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("dataLanguageDependent");
	}

	protected boolean __dataTimeDependent = false;

	public boolean isDataTimeDependent() {
		assertConnectionOpen("___createInstance(...)");
		return __dataTimeDependent;
	}

	public void setDataTimeDependent(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}

		__dataTimeDependent = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("dataTimeDependent");
	}

	/**
	 * Reads a link, not a field: the container is queried with this object for the fixed
	 * association id, and the first result is returned. The result is null when no link exists,
	 * and any further results are ignored.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	/**
	 * Adds a link with the new value at the first end and this object at the second; read-only
	 * instances ignore the call. Unlike the attribute setters, neither STATE_CHANGED nor a
	 * changed-attribute name is recorded.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	/**
	 * Same single-link lookup as getLastChangedBy, under a different association id.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	/**
	 * Same link-adding pattern as setLastChangedBy, with the same read-only guard and no change
	 * record.
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	/**
	 * Single-link lookup: returns the first linked package, or null when none exists.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
	}

	/**
	 * Adds a link with the package first and this object second; read-only instances ignore the
	 * call.
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * getDependsOn and getUsedBy query opposite ends of one association id, so a link seen from
	 * one side appears in the other's result. In the read-only state the list is wrapped in
	 * UnmodifiableList; otherwise the container's own list is returned, and refSetValue appends to
	 * that list.
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Opposite end of the dependsOn association, read through queryFirstEnd.
	 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * getSendDataTo and getReceiveDataFrom are the two ends of one association id, read through
	 * querySecondEnd and queryFirstEnd respectively.
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Multi-valued end read through queryFirstEnd; in the read-only state the result is wrapped in
	 * the same way as the other collection getters.
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Single-link lookup for the object type: first result or null.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType)o;
	}

	/**
	 * Adds a link with the value first and this object second; read-only instances ignore the
	 * call.
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

	/**
	 * Collection end read through queryFirstEnd, wrapped in the read-only state like the others.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same collection pattern as getClientDependency, under its own association id.
	 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Same collection pattern, under its own association id.
	 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Uses queryFirstEnd. getOwnedElement queries the second end of the same association id, so
	 * the namespace and the owned elements are two directions of one set of links.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace)o;
	}

	/**
	 * This object is passed as the first link end, the reverse of the other single-valued setters,
	 * which matches the queryFirstEnd lookup in getNamespace.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Second end of the namespace association. refDelete also reads this list and deletes every
	 * element found in it.
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * The only end typed as List, so its order is what the container returns. refDelete deletes
	 * these objects as well.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Collection end read through querySecondEnd, wrapped in the read-only state like the others.
	 */
	public Collection getSourceSystem() {
		assertConnectionOpen("getSourceSystem");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("2DF13BE58B7B8E0C3D662144ECD5030A", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Dereferences get___Repository() and its connection locale before anything else, so it needs
	 * a repository with a connection. Each text is stored only under that one language.
	 * Object-typed values that are IMMRInstance get this object as their immediate composite. No
	 * state change or changed-attribute names are recorded, and no links are created.
	 */
	public View(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, com.sap.ip.bi.whm.DataSourceType type, com.sap.ip.bi.whm.DirectAccessType directAccess, com.sap.ip.bi.whm.ExtractionMethodType extractionType, boolean reconciliation, boolean onlyCharacterFieldsInPsa, boolean stockUpdate, boolean dataLanguageDependent, boolean dataTimeDependent) {
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		if (tlogo instanceof IMMRInstance) {
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance) {
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance) {
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance) {
			((IMMRInstance)origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
		__type = type;
		if (type instanceof IMMRInstance) {
			((IMMRInstance)type).set___ImmediateComposite(this);
		}
		__directAccess = directAccess;
		if (directAccess instanceof IMMRInstance) {
			((IMMRInstance)directAccess).set___ImmediateComposite(this);
		}
		__extractionType = extractionType;
		if (extractionType instanceof IMMRInstance) {
			((IMMRInstance)extractionType).set___ImmediateComposite(this);
		}
		__reconciliation = reconciliation;
		__onlyCharacterFieldsInPsa = onlyCharacterFieldsInPsa;
		__stockUpdate = stockUpdate;
		__dataLanguageDependent = dataLanguageDependent;
		__dataTimeDependent = dataTimeDependent;
	}

	/**
	 * Fills the base-class metadata fields: a version string, the qualified type name split into
	 * parts, the meta-object id and the qualified name of the enclosing package.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "FastSearchInfrastructure", "View" };
		___mofIdMetaObject = "F716FD01-838F-448B-2292-823BCE70";
		___qualifiedNameImmediatePackage = new String[] { "bi", "FastSearchInfrastructure" };
	}

	/**
	 * Builds a fresh View on the same repository, gives it this object's MMR id, then copies
	 * attribute values with ___copy. The text maps are copied entry by entry into the clone's own
	 * maps, while strings and object-typed values are shared references.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new View(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Empty body: the meta-object id keeps the value ___init set, whatever a caller passes.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Feature name to id table shared by all instances; initFeatureConstants builds it on the
	 * first reflective access.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 45 are the switch labels in refSetValue and refGetValue and must stay unique. The
	 * ids for textShort and textLong are also reached through the names ending in "AllLanguages".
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

	public static final int ___FeatureID_type = 19;

	public static final int ___FeatureID_directAccess = 20;

	public static final int ___FeatureID_extractionType = 21;

	public static final int ___FeatureID_reconciliation = 22;

	public static final int ___FeatureID_onlyCharacterFieldsInPsa = 23;

	public static final int ___FeatureID_stockUpdate = 24;

	public static final int ___FeatureID_dataLanguageDependent = 25;

	public static final int ___FeatureID_dataTimeDependent = 26;

	/**
	 * Ids from here to sourceSystem address association ends handled through the container rather
	 * than fields of this class.
	 */
	public static final int ___FeatureID_lastChangedBy = 27;

	public static final int ___FeatureID_responsible = 28;

	public static final int ___FeatureID_softwarePackage = 29;

	public static final int ___FeatureID_dependsOn = 30;

	public static final int ___FeatureID_usedBy = 31;

	public static final int ___FeatureID_sendDataTo = 32;

	public static final int ___FeatureID_receiveDataFrom = 33;

	public static final int ___FeatureID_displayedIn = 34;

	public static final int ___FeatureID_objectType = 35;

	public static final int ___FeatureID_clientDependency = 36;

	public static final int ___FeatureID_constraint = 37;

	public static final int ___FeatureID_importer = 38;

	public static final int ___FeatureID_namespace = 39;

	public static final int ___FeatureID_ownedElement = 40;

	public static final int ___FeatureID_feature = 41;

	public static final int ___FeatureID_sourceSystem = 42;

	/**
	 * The last three ids address base-class properties (description, qualified type name, deploy
	 * unit), not fields of this class.
	 */
	public static final int ___FeatureID____description = 43;

	public static final int ___FeatureID____qualifiedNameOfType = 44;

	public static final int ___FeatureID____deployUnit = 45;

	/**
	 * Builds the table only while it is still null. The 48 keys map onto 46 ids because
	 * textShortAllLanguages and textLongAllLanguages share the ids of textShort and textLong. Keys
	 * use the feature spellings, such as "componentBCT" and "onlyCharacterFieldsInPSA".
	 */
	@SuppressWarnings("unchecked")
	public void initFeatureConstants()
	{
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
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("directAccess", new Integer(___FeatureID_directAccess));
			___mapFeatureId.put("extractionType", new Integer(___FeatureID_extractionType));
			___mapFeatureId.put("reconciliation", new Integer(___FeatureID_reconciliation));
			___mapFeatureId.put("onlyCharacterFieldsInPSA", new Integer(___FeatureID_onlyCharacterFieldsInPsa));
			___mapFeatureId.put("stockUpdate", new Integer(___FeatureID_stockUpdate));
			___mapFeatureId.put("dataLanguageDependent", new Integer(___FeatureID_dataLanguageDependent));
			___mapFeatureId.put("dataTimeDependent", new Integer(___FeatureID_dataTimeDependent));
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
			___mapFeatureId.put("sourceSystem", new Integer(___FeatureID_sourceSystem));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Reflective setter. Plain attribute cases assign the cast value and mark the object changed,
	 * but skip the read-only check and the changed-attribute record that the typed setters apply.
	 * Single-valued links go through the typed setters, and multi-valued ones append with addAll
	 * instead of replacing.
	 */
	public void refSetValue(String featureName, Object value)
	throws InvalidNameException, InvalidCallException
	{
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		// Every reflective call passes through here, so the table exists before the lookup below.
		this.initFeatureConstants();
		Integer featureId = (Integer)(___mapFeatureId.get(featureName));
		// Names outside the table are rejected, including case variants. For example,
		// "componentBct" fails, while "componentBCT" resolves to id 7.
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch(featureId.intValue()) {
			case ___FeatureID_textShort:
			{
        // Writes under the current language only. "textShortAllLanguages" resolves to this case
        // too, so a String must be passed for either name, and a map fails the cast.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_textLong:
			{
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_tlogo:
			{
				// The getter call is there for its connection check; its result is discarded.
				getTlogo();
				__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
				// An IMMRInstance value is tied to this object as its immediate composite, as in
				// the full constructor.
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_originalLanguage:
			{
				getOriginalLanguage();
				__originalLanguage = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_generated:
			{
				isGenerated();
				// Boolean features need a non-null Boolean: null fails on booleanValue, and any
				// other type fails the cast.
				__generated = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_contentRelease:
			{
				getContentRelease();
				__contentRelease = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_contentTimeStamp:
			{
				getContentTimeStamp();
				__contentTimeStamp = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_componentBct:
			{
				getComponentBct();
				__componentBct = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_lastChangeAt:
			{
				getLastChangeAt();
				__lastChangeAt = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_objectStatus:
			{
				getObjectStatus();
				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_objectVersion:
			{
				getObjectVersion();
				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_owner:
			{
				getOwner();
				__owner = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_icon:
			{
				getIcon();
				__icon = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_queryElementType:
			{
				getQueryElementType();
				__queryElementType = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_techname:
			{
				getTechname();
				__techname = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_origin:
			{
				getOrigin();
				__origin = (com.sap.ip.bi.core.OriginKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_name:
			{
				getName();
				__name = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_visibility:
			{
				getVisibility();
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_isAbstract:
			{
				isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_type:
			{
				getType();
				__type = (com.sap.ip.bi.whm.DataSourceType)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_directAccess:
			{
				getDirectAccess();
				__directAccess = (com.sap.ip.bi.whm.DirectAccessType)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_extractionType:
			{
				getExtractionType();
				__extractionType = (com.sap.ip.bi.whm.ExtractionMethodType)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_reconciliation:
			{
				isReconciliation();
				__reconciliation = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_onlyCharacterFieldsInPsa:
			{
				isOnlyCharacterFieldsInPsa();
				__onlyCharacterFieldsInPsa = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_stockUpdate:
			{
				isStockUpdate();
				__stockUpdate = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_dataLanguageDependent:
			{
				isDataLanguageDependent();
				__dataLanguageDependent = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_dataTimeDependent:
			{
				isDataTimeDependent();
				__dataTimeDependent = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			}
			// Single-valued links go through the typed setter, so here the read-only check does
			// apply.
			case ___FeatureID_lastChangedBy:
			setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
			break;
			case ___FeatureID_responsible:
			setResponsible((com.sap.ip.bi.businessinformation.User)value);
			break;
			case ___FeatureID_softwarePackage:
			setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
			break;
			case ___FeatureID_dependsOn:
			{
				// Appends to the association list returned by the getter; existing links stay, so
				// this adds to the links rather than replacing them.
				getDependsOn().addAll((Collection)value);
				break;
			}
			case ___FeatureID_usedBy:
			{
				getUsedBy().addAll((Collection)value);
				break;
			}
			case ___FeatureID_sendDataTo:
			{
				getSendDataTo().addAll((Collection)value);
				break;
			}
			case ___FeatureID_receiveDataFrom:
			{
				getReceiveDataFrom().addAll((Collection)value);
				break;
			}
			case ___FeatureID_displayedIn:
			{
				getDisplayedIn().addAll((Collection)value);
				break;
			}
			case ___FeatureID_objectType:
			setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
			break;
			case ___FeatureID_clientDependency:
			{
				getClientDependency().addAll((Collection)value);
				break;
			}
			case ___FeatureID_constraint:
			{
				getConstraint().addAll((Collection)value);
				break;
			}
			case ___FeatureID_importer:
			{
				getImporter().addAll((Collection)value);
				break;
			}
			case ___FeatureID_namespace:
			setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
			break;
			case ___FeatureID_ownedElement:
			{
				getOwnedElement().addAll((Collection)value);
				break;
			}
			case ___FeatureID_feature:
			{
				// The feature end takes a List, matching getFeature's return type.
				getFeature().addAll((List)value);
				break;
			}
			case ___FeatureID_sourceSystem:
			{
				getSourceSystem().addAll((Collection)value);
				break;
			}
			// These three cases write base-class properties through their setters.
			case ___FeatureID____description:
			this.set___Description((String)value);
			break;
			case ___FeatureID____qualifiedNameOfType:
			// Decodes the single-string form back into the name array; refGetValue performs the
			// inverse encoding.
			this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;
			case ___FeatureID____deployUnit:
			this.set___DeployUnit((String)value);
			break;
			default:
			{
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
	}

	/**
	 * Same name lookup and exceptions as refSetValue. Boolean attributes come back boxed, and
	 * links come from the association getters.
	 */
	public Object refGetValue(String featureName)
	throws InvalidNameException, InvalidCallException
	{
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		this.initFeatureConstants();
		Integer featureId = (Integer)(___mapFeatureId.get(featureName));
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID_textShort:
        // The shared id is split by the requested name. "textShort" gives the cached text for the
        // current language, without the repository load that getTextShort does.
        // "textShortAllLanguages" returns the map itself.
        if (featureName.compareTo("textShort") == 0){
          oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        }
        else
        if (featureName.compareTo("textShortAllLanguages") == 0){
          oReturn = __textShort;
        }
			break;
			case ___FeatureID_textLong:
        // Same split for the long texts: one language from the cache, or the whole map.
        if (featureName.compareTo("textLong") == 0){
          oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        }
        else
        if (featureName.compareTo("textLongAllLanguages") == 0){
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
			case ___FeatureID_type:
			oReturn = getType();
			break;
			case ___FeatureID_directAccess:
			oReturn = getDirectAccess();
			break;
			case ___FeatureID_extractionType:
			oReturn = getExtractionType();
			break;
			case ___FeatureID_reconciliation:
			oReturn = new Boolean(isReconciliation());
			break;
			case ___FeatureID_onlyCharacterFieldsInPsa:
			oReturn = new Boolean(isOnlyCharacterFieldsInPsa());
			break;
			case ___FeatureID_stockUpdate:
			oReturn = new Boolean(isStockUpdate());
			break;
			case ___FeatureID_dataLanguageDependent:
			oReturn = new Boolean(isDataLanguageDependent());
			break;
			case ___FeatureID_dataTimeDependent:
			oReturn = new Boolean(isDataTimeDependent());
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
			case ___FeatureID_sourceSystem:
			oReturn = getSourceSystem();
			break;
			case ___FeatureID____description:
			oReturn = this.get___Description();
			break;
			case ___FeatureID____qualifiedNameOfType:
			// Encodes the name array into one string that refSetValue can decode.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName((this.get___QualifiedNameOfType()));
			break;
			case ___FeatureID____deployUnit:
			oReturn = this.get___DeployUnit();
			break;
			default:
			{
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		}
		return oReturn;
	}

	/**
	 * Checks the connection and returns null for every operation name and argument list.
	 */
	public Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
	throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * The base class copies its state first. The View fields are copied only when the source
	 * implements the View interface, read through its getters, so the source's connection check
	 * applies. The text maps are cleared and refilled, so languages the source lacks are dropped.
	 * This method copies no association links itself.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.fastsearchinfrastructure.View) {
      if (__textShort == null) {
          __textShort = new HashMap();
      }
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.fastsearchinfrastructure.View)o).getTextShortAllLanguages());
      if (__textLong == null) {
          __textLong = new HashMap();
      }
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.fastsearchinfrastructure.View)o).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getOwner();
			__icon = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getTechname();
			__origin = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getOrigin();
			__name = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getName();
			__visibility = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).isAbstract();
			__type = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getType();
			__directAccess = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getDirectAccess();
			__extractionType = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).getExtractionType();
			__reconciliation = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).isReconciliation();
			__onlyCharacterFieldsInPsa = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).isOnlyCharacterFieldsInPsa();
			__stockUpdate = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).isStockUpdate();
			__dataLanguageDependent = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).isDataLanguageDependent();
			__dataTimeDependent = ((com.sap.ip.bi.fastsearchinfrastructure.View)o).isDataTimeDependent();
		}
	}

	/**
	 * Marks the repository as running a delete, then collects the objects to remove: owned
	 * elements and features, with this object last. Every collected object other than this is
	 * deleted through its own refDelete, and all of them, this included, lose all links. Finally
	 * this instance is removed from its class and the flag is reset.
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;
		Object v = null;
		// The text values are strings, so the instanceof test keeps them out of the list. The
		// refSetValue calls with null overwrite only the current-language entry, leaving other
		// languages in the maps.
		v = this.refGetValue("textShort");
		ro = (v instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)v : null;
		if (ro != null) {
			list.add(ro);
		}
		this.refSetValue("textShort", null);
		v = this.refGetValue("textLong");
		ro = (v instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)v : null;
		if (ro != null) {
			list.add(ro);
		}
		this.refSetValue("textLong", null);
		// The related objects are copied into a separate list before any deletion, so removing
		// links later does not disturb iteration over the container's lists.
		c = (Collection)this.refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (Collection)this.refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		// Added last so that its links are removed only after the objects it owns have been
		// handled.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				// Skipping refDelete on this object prevents this method from calling itself
				// again.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		// Removal from the class comes after all links are gone.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Maps each language-dependent attribute name to its per-language map; the two text entries
	 * are this object's own maps, not copies.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", this.getTextShortAllLanguages());
		map.put("textLong", this.getTextLongAllLanguages());
		return map;
	}

	/**
	 * Passes the new repository on to each object-typed attribute value that is itself an
	 * IMMRInstance, so those values stay with the same repository as this object.
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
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
		if (__type instanceof IMMRInstance) {
			((IMMRInstance)__type).set___Repository(repository);
		}
		if (__directAccess instanceof IMMRInstance) {
			((IMMRInstance)__directAccess).set___Repository(repository);
		}
		if (__extractionType instanceof IMMRInstance) {
			((IMMRInstance)__extractionType).set___Repository(repository);
		}
	}

	/**
	 * Clears the base-class transient state, then does the same for each object-typed attribute
	 * value that is an IMMRInstance.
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
		if (__type instanceof IMMRInstance) {
			((IMMRInstance)__type).clearTransientAttributes();
		}
		if (__directAccess instanceof IMMRInstance) {
			((IMMRInstance)__directAccess).clearTransientAttributes();
		}
		if (__extractionType instanceof IMMRInstance) {
			((IMMRInstance)__extractionType).clearTransientAttributes();
		}
	}

	/**
	 * Snapshot of the plain attributes keyed by their feature names. Texts and association ends
	 * are left out, booleans are boxed, and each getter runs the connection check.
	 */
	@SuppressWarnings("unchecked")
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
		map.put("type", getType());
		map.put("directAccess", getDirectAccess());
		map.put("extractionType", getExtractionType());
		map.put("reconciliation", new Boolean(isReconciliation()));
		map.put("onlyCharacterFieldsInPSA", new Boolean(isOnlyCharacterFieldsInPsa()));
		map.put("stockUpdate", new Boolean(isStockUpdate()));
		map.put("dataLanguageDependent", new Boolean(isDataLanguageDependent()));
		map.put("dataTimeDependent", new Boolean(isDataTimeDependent()));
		return map;
	}

	/**
	 * Adds to the base class's set the names of every association end and every object-typed
	 * attribute; strings, booleans and the text maps are not listed.
	 */
	@SuppressWarnings("unchecked")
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
		transientFields.add("sourceSystem");
		transientFields.add("type");
		transientFields.add("directAccess");
		transientFields.add("extractionType");
	}
}
