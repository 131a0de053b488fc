/*
 * Holds the attribute values of one repository object in fields and stores its links to other
 * objects in the repository's association container, each under a fixed association id. Every
 * typed setter first checks the connection and does nothing on a read-only instance. Otherwise it
 * stores the value, marks the state changed and records the attribute name. The short and long
 * texts are kept per language, keyed by the connection locale's language code, and are loaded
 * lazily from the repository on first read. refSetValue and refGetValue give name-based access by
 * mapping each feature name to an int id through a static map that initFeatureConstants fills
 * once. ___copy, ___clone, refDelete and the bulk map getters all build on these same accessors.
 */
package com.sap.ip.bi.whm.impl;

import java.util.Map;
import java.util.Set;

/**
 * Extends the generic reflective object base with typed attributes; association ends are not held
 * in fields here but are queried from the repository's association container on every call.
 */
public  class InfoSpoke
extends com.sap.ip.mmr.mof14.generic.RefObject
implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.whm.InfoSpoke {

	/**
	 * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize
	 * with an InvalidClassException.
	 */
	static final long serialVersionUID = -1070551458L;

	/**
	 * Detached constructor; ___init still runs, so even an instance without a repository reports
	 * its qualified type name and meta object id.
	 */
	public InfoSpoke() {
		super();
		___init();
	}

	/**
	 * Binds the repository before ___init; the text getters and setters need that repository to
	 * pick the language key.
	 */
	public InfoSpoke(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Short text per language: the key is the language code of the connection locale and the value
	 * is the text. The map is the read cache for getTextShort and the store written by
	 * setTextShort, refSetValue, set__textShort and ___copy.
	 */
	protected java.util.Map __textShort = new java.util.HashMap();
	public java.lang.String getTextShort() {
		// The argument is the same fixed string that every attribute accessor here passes to
		// assertConnectionOpen.
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// Locale.getLanguage gives the lowercase language code, e.g. "fr" for a French locale;
			// that code keys both the cache lookup and the store.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textShort.get(langu);
			// Cache miss, including the case where a null text was stored for this language: every
			// text of this object in that language is fetched in one call.
			if (desc == null) {
				// selectTexts returns attribute name to text, and the loop walks every entry, not
				// only the one asked for.
				java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);
					// Only the entry named "textShort" becomes the return value and goes into
					// the cache. If the repository returns no such entry, the result is null and
					// the next call queries again.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Each entry, matching or not, is also passed to refSetValue. A "textLong"
					// entry in the same result therefore fills __textLong for this language too,
					// and every such call marks the instance changed. An attribute name that is
					// not in the feature map makes refSetValue throw InvalidCallException.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		} else {
			// Without a repository there is no language key, so nothing is read and null is
			// returned even if the map already holds texts.
			return null;
		}
	}

	/**
	 * Returns the field map itself, so a caller who edits it changes this instance without the
	 * read-only check and without marking it changed.
	 */
	public java.util.Map getTextShortAllLanguages ()
		throws javax.jmi.reflect.JmiException
	{
		return __textShort;
	}

		/**
		 * The same map as getTextShortAllLanguages, with no connection check.
		 */
		public Map get__textShort() {
			return __textShort;
		
		}


		/**
		 * Merges rather than replaces: languages missing from data keep their text, languages
		 * present in data are overwritten, and null data is ignored. The state is not touched.
		 */
		public void set__textShort(Map data) {
			if (data != null) {
				__textShort.putAll(data);
			}
		
		}

	/**
	 * Writes only the entry for the current connection language; texts in other languages stay as
	 * they are.
	 */
	public void setTextShort(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// A read-only instance ignores the call without throwing.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// Recreates the map if the field is null, so the put below cannot fail.
		if (__textShort == null) {
			__textShort = new java.util.HashMap();
		}
		// With no repository the value is dropped and the state is left alone, yet the attribute
		// name is still recorded below.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		// The recorded name is the same string used as the feature-map key in
		// initFeatureConstants.
		add___AttributeNamesChanged("textShort");
	}

	/**
	 * Long text per language, with the same keying and cache role as __textShort.
	 */
	protected java.util.Map __textLong = new java.util.HashMap();
	/**
	 * Same lazy loading as getTextShort. The value cached and returned here is the one stored
	 * under "textLong".
	 */
	public java.lang.String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);
			if (desc == null) {
				java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}
					// As in getTextShort, every returned entry goes through refSetValue, so a
					// "textShort" entry fills __textShort for this language as well.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		} else {
			return null;
		}
	}

	/**
	 * Returns the field map itself, not a copy, just as getTextShortAllLanguages does.
	 */
	public java.util.Map getTextLongAllLanguages ()
		throws javax.jmi.reflect.JmiException
	{
		return __textLong;
	}

		public Map get__textLong() {
			return __textLong;
		
		}


		/**
		 * Merges into the existing map, and null data is ignored, as in set__textShort.
		 */
		public void set__textLong(Map data) {
			if (data != null) {
				__textLong.putAll(data);
			}
		
		}

	/**
	 * Same rules as setTextShort: the read-only instance is skipped, only the current language is
	 * written, and the state changes only when a repository is present.
	 */
	public void setTextLong(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		if (__textLong == null) {
			__textLong = new java.util.HashMap();
		}
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	/**
	 * No initializer, so the field is null until it is set; get__tlogo then returns null.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;
	/**
	 * A plain field read after the connection check, with no lazy load from the repository as the
	 * texts have.
	 */
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo; 
	}

	/**
	 * Stores the value as given, null included, and marks the instance changed even when the new
	 * value equals the old one.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__tlogo = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

		/**
		 * String form of the enum value: null stays null, and any other value becomes its
		 * toString.
		 */
		public String get__tlogo() {
			if (__tlogo == null) return null;
			return __tlogo.toString();
		
		}


		/**
		 * Parses the string through TlogoKindEnum.forName and writes the field directly. It skips
		 * the connection check, the read-only check and change tracking.
		 */
		public void set__tlogo(String value) {
			__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
		
		}

	/**
	 * A plain string attribute; the string and boolean attributes that follow use the same getter
	 * and setter pattern as tlogo, without the string-conversion pair.
	 */
	protected java.lang.String __originalLanguage = null;
	public java.lang.String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage; 
	}

	/**
	 * Same steps as setTlogo: connection check, read-only skip, store, mark changed, record
	 * "originalLanguage".
	 */
	public void setOriginalLanguage(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__originalLanguage = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * Primitive boolean, false by default. refGetValue boxes it into a Boolean and refSetValue
	 * unboxes it, so a null value there throws NullPointerException.
	 */
	protected boolean __generated = false;
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated; 
	}

	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__generated = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

	/**
	 * Held as an unparsed string; nothing in this class checks its format.
	 */
	protected java.lang.String __contentRelease = null;
	public java.lang.String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease; 
	}

	public void setContentRelease(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentRelease = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

	/**
	 * Also held as an unparsed string, with no check of its format.
	 */
	protected java.lang.String __contentTimeStamp = null;
	public java.lang.String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp; 
	}

	public void setContentTimeStamp(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentTimeStamp = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

	/**
	 * The field and accessors use "Bct", but the feature name is "componentBCT".
	 */
	protected java.lang.String __componentBct = null;
	public java.lang.String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct; 
	}

	public void setComponentBct(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__componentBct = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		// The change is recorded under "componentBCT", which matches the feature-map key and
		// get___AttributesValues rather than the field name.
		add___AttributeNamesChanged("componentBCT");
	}

	/**
	 * Held as a string; nothing here parses it.
	 */
	protected java.lang.String __lastChangeAt = null;
	public java.lang.String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt; 
	}

	public void setLastChangeAt(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__lastChangeAt = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	/**
	 * Enum-valued attribute with a string-conversion pair through ObjectStatusKindEnum.forName,
	 * built like tlogo.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus; 
	}

	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__objectStatus = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

		/**
		 * A null value gives null, and any other value gives its toString.
		 */
		public String get__objectStatus() {
			if (__objectStatus == null) return null;
			return __objectStatus.toString();
		
		}


		/**
		 * Writes the field directly, with no connection, read-only or change tracking.
		 */
		public void set__objectStatus(String value) {
			__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
		
		}

	/**
	 * No initializer, so the field is null until set, as tlogo is.
	 */
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion; 
	}

	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__objectVersion = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

		/**
		 * A null value gives null, and any other value gives its toString.
		 */
		public String get__objectVersion() {
			if (__objectVersion == null) return null;
			return __objectVersion.toString();
		
		}


		/**
		 * Direct field write, parsed through ObjectVersionKindEnum.forName.
		 */
		public void set__objectVersion(String value) {
			__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
		
		}

	/**
	 * Plain string attribute with the standard getter and setter pattern.
	 */
	protected java.lang.String __owner = null;
	public java.lang.String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner; 
	}

	public void setOwner(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__owner = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

	protected java.lang.String __icon = null;
	public java.lang.String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon; 
	}

	public void setIcon(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__icon = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

	/**
	 * Plain string attribute; only this class's accessors and the reflective paths write it.
	 */
	protected java.lang.String __queryElementType = null;
	public java.lang.String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType; 
	}

	public void setQueryElementType(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__queryElementType = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

	/**
	 * Plain string attribute recorded as "techname" when set.
	 */
	protected java.lang.String __techname = null;
	public java.lang.String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname; 
	}

	public void setTechname(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__techname = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

	/**
	 * Enum-valued attribute; it is one of the five whose values are told about their composite and
	 * passed on to set___Repository and clearTransientAttributes.
	 */
	protected com.sap.ip.bi.core.OriginKind __origin = null;
	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin; 
	}

	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__origin = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

		public String get__origin() {
			if (__origin == null) return null;
			return __origin.toString();
		
		}


		/**
		 * Direct field write, parsed through OriginKindEnum.forName.
		 */
		public void set__origin(String value) {
			__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
		
		}

	/**
	 * Plain string attribute that also feeds get___NameMetamodelSpecific below.
	 */
	protected java.lang.String __name = null;
	public java.lang.String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name; 
	}

	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__name = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	/**
	 * Hands the name to the base class through this hook, reading the field directly without the
	 * connection check that getName makes.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}

	/**
	 * Typed by the object model's VisibilityKind, and converted from a string through
	 * VisibilityKindEnum.forName.
	 */
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility; 
	}

	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__visibility = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

		public String get__visibility() {
			if (__visibility == null) return null;
			return __visibility.toString();
		
		}


		/**
		 * Direct field write with no connection, read-only or change tracking.
		 */
		public void set__visibility(String value) {
			__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
		
		}

	/**
	 * The field is __isAbstract and the feature key is "isAbstract", but the accessors are named
	 * isAbstract and setAbstract.
	 */
	protected boolean __isAbstract = false;
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract; 
	}

	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__isAbstract = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * Single-valued link: the association container is asked, through querySecondEnd with this
	 * object, for the objects linked under the fixed association id. The first one is returned, or
	 * null when there is none. A result that is not a User fails with ClassCastException.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", (javax.jmi.reflect.RefObject)this);
		Object o = null;
		// Only the first element is used; when several links exist, which one is first depends on
		// the order of the list the container returns.
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	/**
	 * Adds a link with the user as first argument and this object as second, the order that
	 * getLastChangedBy's querySecondEnd reads. This method only adds a link; it removes none
	 * already present.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	/**
	 * Same single-link read as getLastChangedBy, on its own association id.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", (javax.jmi.reflect.RefObject)this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	/**
	 * Same add-link order as setLastChangedBy: the user first, then this object.
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	/**
	 * Single-link read that returns the first linked package or null.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", (javax.jmi.reflect.RefObject)this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
	}

	/**
	 * Adds a link only; the read-only check is the only guard.
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * Multi-valued end. A read-only instance gets the container's list wrapped in an
	 * UnmodifiableList, and any other instance gets the list itself; refSetValue adds to whatever
	 * list this returns.
	 */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Uses the same association id as getDependsOn but queryFirstEnd, so the two methods read the
	 * two directions of one link set.
	 */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Multi-valued end read with querySecondEnd; getReceiveDataFrom reads the same association
	 * with queryFirstEnd.
	 */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * The other direction of the association used by getSendDataTo.
	 */
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Read with queryFirstEnd; this class has no method that reads the other direction of this
	 * association.
	 */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Single-link read returning the first linked object type or null.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", (javax.jmi.reflect.RefObject)this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType)o;
	}

	/**
	 * The object type is passed first and this object second, like the other single-link setters
	 * except setNamespace.
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

	/**
	 * Multi-valued end read with queryFirstEnd, wrapped only for read-only instances.
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Same multi-valued pattern as getClientDependency, on its own association id.
	 */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Same multi-valued pattern as getClientDependency.
	 */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Single-valued, but read with queryFirstEnd, unlike the other single-link getters.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", (javax.jmi.reflect.RefObject)this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace)o;
	}

	/**
	 * Unlike the other single-link setters, this object is passed first and the namespace second,
	 * matching the queryFirstEnd read in getNamespace.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Reads the association used by getNamespace through querySecondEnd, so the owned elements and
	 * the namespace are the two sides of one link set.
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	/**
	 * Returns a List, which keeps order, where the other multi-valued ends are typed as
	 * Collection; a read-only instance gets it wrapped.
	 */
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", (javax.jmi.reflect.RefObject)this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		} else {
			return list;
		}
	}

	
	/**
	 * Sets every attribute at once by writing the fields directly. There is no read-only check, no
	 * state change and no changed-attribute name, unlike the setters.
	 */
	public InfoSpoke(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		super(repository);
		___init();
		// Both texts are stored under the connection language of the repository just bound, as
		// setTextShort does; a null text still becomes an entry.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// An enum value that is also a repository instance is told this object is its immediate
		// composite. The same check follows for objectStatus, objectVersion, origin and
		// visibility.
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
	 * Called by every constructor; it sets the qualified type name, the meta object id and the
	 * package path that the base class reports.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] { "bi", "whm", "InfoSpoke" };
		this.___mofIdMetaObject = "D60FDC85EB0A6FD8605EE5406E122C28";
		this.___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };
	}

	/**
	 * The clone is built on the same repository and takes this object's mmr id before ___copy
	 * fills its attributes, so the texts land in the clone's own maps.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.whm.impl.InfoSpoke(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true unconditionally.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// the meta object id is fixed by ___init()
	}

/**
 * Static map from feature name to the int ids below, shared by every instance and filled on first
 * use by initFeatureConstants; being static, it is never part of an instance's serialized form.
 */
private static transient java.util.Map ___mapFeatureId = null;
/**
 * Switch labels for refSetValue and refGetValue. Ids 0 to 18 are attributes, 19 to 33 association
 * ends, and 34 to 36 properties reached through the base class's ___ accessors. For example,
 * "componentBCT" maps to 7 and runs the componentBct case.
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
 * Builds the name-to-id map on the first call, and later calls return at once. Each text id gets
 * two names, the plain one and the AllLanguages one, and refGetValue tells them apart by comparing
 * the name again.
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
		// The key is "componentBCT", matching what setComponentBct records.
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
 * Writes one feature by name: a null name throws InvalidNameException and an unknown name throws
 * InvalidCallException. Attributes are written straight into fields, so this path skips the
 * read-only check and records no attribute name, though it still marks the state changed.
 * Association ends go through their typed setters or through addAll.
 */
public void refSetValue(String featureName, Object value) {
	assertConnectionOpen("refSetValue(...)");
	if (featureName == null) {
		throw new javax.jmi.reflect.InvalidNameException(featureName);
	}
	// Must run before the lookup, because the static map is null until it is first filled.
	initFeatureConstants();
	Integer featureId = (Integer)___mapFeatureId.get(featureName);
	if (featureId == null) {
		throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	}
	switch (featureId.intValue()) {
		case ___FeatureID_textShort:
			// Both "textShort" and "textShortAllLanguages" land here. The value is always cast to
			// String and stored for the current language only, so passing a whole map throws
			// ClassCastException.
			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_textLong:
			__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_tlogo:
			// The getter's result is discarded; calling it runs its connection check before the
			// field is replaced, and the same is done in each attribute case below.
			getTlogo();
			__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
			// As in the full constructor, a value that is also a repository instance gets this
			// object as its composite.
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
			// Requires a Boolean: null throws NullPointerException on unboxing, and any other type
			// throws ClassCastException.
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
			__isAbstract = ((Boolean)value).booleanValue();
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangedBy:
			// Single-valued ends go through their setters, which keep the read-only check and add
			// a link.
			setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
			break;
		case ___FeatureID_responsible:
			setResponsible((com.sap.ip.bi.businessinformation.User)value);
			break;
		case ___FeatureID_softwarePackage:
			setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
			break;
		case ___FeatureID_dependsOn:
			// Multi-valued ends add every element of the given collection to the list the getter
			// returns; for a read-only instance that list is the UnmodifiableList wrapper.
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
			// The value must be a List here, not just a Collection, because of the cast.
			getFeature().addAll((java.util.List)value);
			break;
		case ___FeatureID____description:
			set___Description((String)value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// The stored form is one encoded string, decoded here into the name-part array; it is
			// the inverse of the encoding in refGetValue.
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String)value);
			break;
		// Every id in the map has a case, so this branch is reached only if an id is added to the
		// map without a matching case.
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	}
}

/**
 * Reads one feature by name with the same name checks as refSetValue. Boolean attributes come back
 * boxed, the texts come back as one language's text or the whole map, and association ends come
 * back through their typed getters.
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
			// Both names share id 0, so the name is compared again. This reads the map only and
			// never loads from the repository, unlike getTextShort, so a text not yet loaded
			// yields null.
			if (featureName.compareTo("textShort") == 0) {
				oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if (featureName.compareTo("textShortAllLanguages") == 0) {
				oReturn = __textShort;
			}
			break;
		case ___FeatureID_textLong:
			if (featureName.compareTo("textLong") == 0) {
				oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if (featureName.compareTo("textLongAllLanguages") == 0) {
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
			// Boxes the primitive, so a caller always gets a non-null Boolean here.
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
			// Encodes the qualified-name array into the single string form that refSetValue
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
	 * This type defines no operations: once the connection check passes, any requested name gives
	 * null and the arguments are not read.
	 */
	public Object refInvokeOperation (
		java.lang.String requestedOperation,
		java.util.List args) throws javax.jmi.reflect.RefException {

		assertConnectionOpen("refInvokeOperation(...)");

		// no operations
		return null;

	}

/**
 * Copies base-class state first. If the source implements the InfoSpoke interface, both text maps
 * are refilled from it and each attribute is copied through the source's getters, which run the
 * source's connection check. Enum values end up as shared references, and a source of any other
 * type gets only the base-class copy.
 */
public void ___copy(	com.sap.ip.mmr.IMMRInstance	o) {
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.whm.InfoSpoke) {
			if (__textShort == null) {
				__textShort = new java.util.HashMap();
			}
			// Clearing before putAll stops languages found only in this object's old map from
			// surviving the copy.
			__textShort.clear();
			// The source's map is read without loading, so only the texts the source already has
			// cached are copied.
			__textShort.putAll(((com.sap.ip.bi.whm.InfoSpoke)o).getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new java.util.HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.InfoSpoke)o).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.whm.InfoSpoke)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.InfoSpoke)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.InfoSpoke)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.InfoSpoke)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.InfoSpoke)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.InfoSpoke)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.InfoSpoke)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.InfoSpoke)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.InfoSpoke)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.InfoSpoke)o).getOwner();
			__icon = ((com.sap.ip.bi.whm.InfoSpoke)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.InfoSpoke)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.InfoSpoke)o).getTechname();
			__origin = ((com.sap.ip.bi.whm.InfoSpoke)o).getOrigin();
			__name = ((com.sap.ip.bi.whm.InfoSpoke)o).getName();
			__visibility = ((com.sap.ip.bi.whm.InfoSpoke)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.InfoSpoke)o).isAbstract();
		}
	}

/**
 * Deletes this object together with its owned elements and features, with the repository's
 * refDeleteRunning flag set for the duration. Objects are gathered first, every other object is
 * deleted recursively, every link of each is removed, and then the class proxy drops this
 * instance.
 */
public void refDelete() {
	((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
	java.util.List list = new java.util.ArrayList();
	java.util.Iterator i = null;
	java.util.Collection c = null;
	javax.jmi.reflect.RefObject ro = null;
	ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
	if (ro != null) list.add(ro);
	// Writing null through refSetValue leaves a null entry for the current language instead of
	// removing the key, and marks the state changed.
	refSetValue("textShort", null);
	ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
	if (ro != null) list.add(ro);
	refSetValue("textLong", null);
	// The owned elements and features are gathered first and deleted in a second loop, so no
	// deletion happens while these collections are being iterated.
	c = (java.util.Collection)refGetValue("ownedElement");
	i = c.iterator();
	for (; i.hasNext() ;) {
		ro = (javax.jmi.reflect.RefObject)i.next();
		if (ro != null) list.add(ro);
	}
	c = (java.util.Collection)refGetValue("feature");
	i = c.iterator();
	for (; i.hasNext() ;) {
		ro = (javax.jmi.reflect.RefObject)i.next();
		if (ro != null) list.add(ro);
	}
	// This object is added last, so its own links are removed after those of everything gathered
	// before it.
	list.add(this);
	i = list.iterator();
	for (; i.hasNext() ;) {
		ro = (javax.jmi.reflect.RefObject)i.next();
		if (ro!= null) {
			// Other objects get their own refDelete, which handles their children; this object is
			// skipped so the method does not call itself again.
			if (!ro.equals(this))
				ro.refDelete();
			// Runs for this object as well, so its links are gone before the class proxy deletes
			// it.
			get___Repository().removeAllLinks (ro);
		}
	}
	// After every link is removed, the instance is removed from its class and the delete flag is
	// cleared.
	javax.jmi.reflect.RefClass rcl = refClass();
	((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
	((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
}
 

/**
 * Collects the three language-dependent texts keyed by feature name, each as a map from language
 * to text; the two text maps are the live fields, not copies.
 */
public Map get___AllTextsLanguageDependent() {
	java.util.Map map = new java.util.HashMap();
	map.put("___description", get___Descriptions());
	map.put("textShort", getTextShortAllLanguages());
	map.put("textLong", getTextLongAllLanguages());
	return map;
}

/**
 * Rebinding is passed on to each of the five enum-valued attributes that is itself a repository
 * instance, so these values follow their composite.
 */
public void set___Repository(com.sap.ip.mmr.IRepository	repository) {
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
 * Passes the call on to the same five enum-valued attributes that set___Repository updates, after
 * the base class has cleared its own.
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
 * Attribute values keyed by feature name. The two texts are left out
 * (get___AllTextsLanguageDependent returns them) and so are the association ends. The booleans are
 * boxed, and the component key is "componentBCT".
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
 * Adds, after the base class's names, every association end and the five enum-valued attributes,
 * twenty names in all; the texts and the plain string and boolean attributes are not added.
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
