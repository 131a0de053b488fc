/*
 * Models a repository-backed metadata object. Plain attributes are held in fields. Short and long
 * texts are cached per language in maps keyed by the connection locale's language. Links to other
 * objects are kept in the repository's associations container under fixed key strings. Typed
 * setters check that the connection is open and do nothing in read-only state; otherwise they
 * assign, mark the object changed and record the attribute name. refSetValue and refGetValue reach
 * the same data by feature name through a static name-to-id map that initFeatureConstants builds
 * lazily, and refDelete removes owned children, features, links and finally this instance.
 */
package com.sap.ip.bi.authorization.impl;

import java.lang.Object;
import com.sap.ip.mmr.IMMRInstance;

/**
 * Attribute values live in this object's fields and are copied by ___copy. Every association is
 * read and written through get___Repository().getAssociationsContainer(), so the association
 * accessors and the locale-based text accessors need a repository. Kind-typed attributes that are
 * IMMRInstance objects are given this object as their immediate composite, and set___Repository
 * and clearTransientAttributes pass their calls on to them.
 */
public class User extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.authorization.User {

  /**
   * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize
   * with InvalidClassException.
   */
  static final long serialVersionUID = 2645995L;

  /**
   * No repository is passed here, so only the base class setup and ___init run.
   */
  public User() {
    super();
    ___init();
  }

  
  
  
  /**
   * The repository goes to the base class before ___init, so the locale-based text accessors can
   * use it straight away.
   */
  public User(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }
  

              
  /**
   * Short text per language code, keyed by the value of Locale.getLanguage() for the connection,
   * such as "en". It serves as the cache for getTextShort and as the store for setTextShort and
   * refSetValue. getTextShortAllLanguages and get__textShort hand out this same map object, so
   * changes made through them change the cache.
   */
  protected java.util.Map __textShort = new java.util.HashMap();
  /**
   * Looks up the current language in __textShort and returns that entry when present. With no
   * repository it returns null without touching the cache, even if entries exist. Example: "de" is
   * missing and selectTexts returns {"textShort":"Kurz","textLong":"Lang"}. The loop caches "Kurz"
   * under "de", and refSetValue also writes "Lang" into __textLong under "de" and marks the object
   * CHANGED. "Kurz" is returned.
   */
  public java.lang.String getTextShort() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      // Only the language part of the locale is the key, so for example en_US and en_GB read and
      // write one shared entry.
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String)__textShort.get(langu);
      if (desc == null) {
        // On a cache miss every text returned for the language is passed to refSetValue, so each
        // returned key must be a name in ___mapFeatureId, or InvalidCallException is thrown
        // partway through the loop. Only the "textShort" entry is cached and returned. If
        // that entry never comes back, desc stays null and the next call queries the repository
        // again.
        java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
        for (java.util.Iterator iter = map.keySet().iterator(); iter.hasNext();) {
          String atrName = (String)iter.next();
          String txt = (String)map.get(atrName);
          // compareTo returning 0 means the names are equal. refSetValue below writes the same
          // text under the same language again, so both puts store one value.
          if (atrName.compareTo("textShort") == 0) {
            desc = txt;
            __textShort.put(langu, desc);
          }
          refSetValue(atrName, txt);
        }
      }
		  return desc;
    }
    return null;
  }
  /**
   * Returns the live map of all languages, not a copy; ___copy and get___AllTextsLanguageDependent
   * read the texts through here.
   */
  public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
	  return __textShort;
  }
  /**
   * Raw access to the same map, without the connection check that getTextShort performs.
   */
  public java.util.Map get__textShort() {
    return __textShort;
  }
  /**
   * Merges the given entries into the existing map: languages absent from data keep their texts,
   * and a null argument leaves the map unchanged. No state change or changed-attribute name is
   * recorded.
   */
  public void set__textShort(java.util.Map data) {
    if (data != null) {
      __textShort.putAll(data);
    }
  }
  
  /**
   * In read-only state it returns before any change. Otherwise the value is stored only when a
   * repository exists, because the language key comes from its connection locale, and only then is
   * the state set to CHANGED. "textShort" is added to the changed-attribute names in both cases. A
   * null newValue is stored as a null entry, which getTextShort treats as a cache miss.
   */
  public void setTextShort(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	if (__textShort == null)
  	  __textShort = new java.util.HashMap();
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu, newValue);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
	add___AttributeNamesChanged("textShort");
	return;
  }
              
  /**
   * Long text per language code, handled like __textShort but under the name "textLong".
   */
  protected java.util.Map __textLong = new java.util.HashMap();
  /**
   * __tlogo holds the kind value behind getTlogo and setTlogo. getTextLong mirrors getTextShort. A
   * cache miss for the current language calls selectTexts and passes every returned text to
   * refSetValue, but only the "textLong" entry is cached and returned. The same rules about
   * unknown text names and entries that never come back therefore apply.
   */
  protected com.sap.ip.bi.core.TlogoKind __tlogo;public java.lang.String getTextLong() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String)__textLong.get(langu);
      if (desc == null) {
        java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
        for (java.util.Iterator iter = map.keySet().iterator(); iter.hasNext();) {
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
   * Returns the live map, not a copy, as getTextShortAllLanguages does for short texts.
   */
  public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
	  return __textLong;
  }
  public java.util.Map get__textLong() {
    return __textLong;
  }
  /**
   * Merges rather than replaces, and ignores null, with no change tracking.
   */
  public void set__textLong(java.util.Map data) {
    if (data != null) {
      __textLong.putAll(data);
    }
  }
  
  /**
   * Same flow as setTextShort: read-only returns early, and the value is stored and CHANGED set
   * only when a repository exists. "textLong" is recorded as changed either way.
   */
  public void setTextLong(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	if (__textLong == null)
  	  __textLong = new java.util.HashMap();
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
	add___AttributeNamesChanged("textLong");
	return;
  }
  

  public com.sap.ip.bi.core.TlogoKind getTlogo() {
	assertConnectionOpen("___createInstance(...)");
	return __tlogo;
  }
  
  /**
   * The plain attribute setters below all follow this order: connection check, silent return in
   * read-only state, assignment, CHANGED state, then the attribute name for change tracking. The
   * recorded name is the same string used as the key in initFeatureConstants.
   */
  public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__tlogo = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("tlogo");
	return;
  }
  
  /**
   * String form of the kind for raw access: null stays null, anything else goes through toString.
   * There is no connection check; set__tlogo is the counterpart.
   */
  public java.lang.String get__tlogo() {
	if (__tlogo == null)
		return null;
	return __tlogo.toString();
  }
  
  /**
   * Rebuilds the kind from its name via TlogoKindEnum.forName and assigns it directly. This
   * bypasses the read-only check, the CHANGED state, change tracking and the composite link that
   * the full constructor and refSetValue set.
   */
  public void set__tlogo(java.lang.String value) {
	__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);  
  }
  
              
  /**
   * __originalLanguage is a plain string with no tie to the keys of __textShort and __textLong,
   * which come from the connection locale instead.
   */
  protected java.lang.String __originalLanguage = null;public java.lang.String getOriginalLanguage() {
	assertConnectionOpen("___createInstance(...)");
	return __originalLanguage;
  }
  
  public void setOriginalLanguage(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__originalLanguage = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("originalLanguage");
	return;
  }
  
              
  /**
   * __generated defaults to false; refSetValue and refGetValue carry it as a boxed Boolean.
   */
  protected boolean __generated = false;public boolean isGenerated() {
	assertConnectionOpen("___createInstance(...)");
	return __generated;
  }
  
  public void setGenerated(boolean newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__generated = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("generated");
	return;
  }
  
              
  /**
   * Stored and returned as given; nothing here checks the string's format.
   */
  protected java.lang.String __contentRelease = null;public java.lang.String getContentRelease() {
	assertConnectionOpen("___createInstance(...)");
	return __contentRelease;
  }
  
  public void setContentRelease(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__contentRelease = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("contentRelease");
	return;
  }
  
              
  protected java.lang.String __contentTimeStamp = null;public java.lang.String getContentTimeStamp() {
	assertConnectionOpen("___createInstance(...)");
	return __contentTimeStamp;
  }
  
  public void setContentTimeStamp(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__contentTimeStamp = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("contentTimeStamp");
	return;
  }
  
              
  /**
   * The setter below records the name "componentBCT", the same spelling used as the key in
   * initFeatureConstants and get___AttributesValues. Reflective access must use that spelling,
   * because "componentBct" is not in the map and refSetValue would throw InvalidCallException for
   * it.
   */
  protected java.lang.String __componentBct = null;public java.lang.String getComponentBct() {
	assertConnectionOpen("___createInstance(...)");
	return __componentBct;
  }
  
  public void setComponentBct(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__componentBct = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("componentBCT");
	return;
  }
  
              
  /**
   * Kept as a string; no date parsing or format check happens here.
   */
  protected java.lang.String __lastChangeAt = null;public java.lang.String getLastChangeAt() {
	assertConnectionOpen("___createInstance(...)");
	return __lastChangeAt;
  }
  
  public void setLastChangeAt(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__lastChangeAt = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("lastChangeAt");
	return;
  }
  
              
  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
  /**
   * __objectStatus starts as null. __objectVersion has no initializer, so it is also null until
   * set.
   */
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
	assertConnectionOpen("___createInstance(...)");
	return __objectStatus;
  }
  
  public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__objectStatus = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("objectStatus");
	return;
  }
  
  /**
   * Same string round trip as get__tlogo and set__tlogo, using ObjectStatusKindEnum.forName, and
   * with the same bypass of the connection check and change tracking.
   */
  public java.lang.String get__objectStatus() {
	if (__objectStatus == null)
		return null;
	return __objectStatus.toString();
  }
  
  public void set__objectStatus(java.lang.String value) {
	__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);  
  }
  
  public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
	assertConnectionOpen("___createInstance(...)");
	return __objectVersion;
  }
  
  public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__objectVersion = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("objectVersion");
	return;
  }
  
  /**
   * Same round trip for the version kind via ObjectVersionKindEnum.forName.
   */
  public java.lang.String get__objectVersion() {
	if (__objectVersion == null)
		return null;
	return __objectVersion.toString();
  }
  
  public void set__objectVersion(java.lang.String value) {
	__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);  
  }
  
              
  /**
   * Owner is a plain string here; it is separate from the responsible association further down.
   */
  protected java.lang.String __owner = null;public java.lang.String getOwner() {
	assertConnectionOpen("___createInstance(...)");
	return __owner;
  }
  
  public void setOwner(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__owner = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("owner");
	return;
  }
  
              
  protected java.lang.String __icon = null;public java.lang.String getIcon() {
	assertConnectionOpen("___createInstance(...)");
	return __icon;
  }
  
  public void setIcon(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__icon = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("icon");
	return;
  }
  
              
  protected java.lang.String __queryElementType = null;public java.lang.String getQueryElementType() {
	assertConnectionOpen("___createInstance(...)");
	return __queryElementType;
  }
  
  public void setQueryElementType(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__queryElementType = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("queryElementType");
	return;
  }
  
              
  /**
   * Plain string field, assigned directly by the full constructor and by refSetValue as well as by
   * the setter.
   */
  protected java.lang.String __techname = null;public java.lang.String getTechname() {
	assertConnectionOpen("___createInstance(...)");
	return __techname;
  }
  
  public void setTechname(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__techname = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("techname");
	return;
  }
  
              
  /**
   * __origin starts as null; like the other kind fields, an IMMRInstance value becomes a composite
   * child in the full constructor and in refSetValue.
   */
  protected com.sap.ip.bi.core.OriginKind __origin = null;public com.sap.ip.bi.core.OriginKind getOrigin() {
	assertConnectionOpen("___createInstance(...)");
	return __origin;
  }
  
  public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__origin = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("origin");
	return;
  }
  
  /**
   * Same round trip via OriginKindEnum.forName.
   */
  public java.lang.String get__origin() {
	if (__origin == null)
		return null;
	return __origin.toString();
  }
  
  public void set__origin(java.lang.String value) {
	__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);  
  }
  
              
  protected java.lang.String __name = null;
  /**
   * __visibility holds a VisibilityKind and has no initializer, so it is null until set. getName
   * returns __name after the connection check.
   */
  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;public java.lang.String getName() {
	assertConnectionOpen("___createInstance(...)");
	return __name;
  }
  
  public void setName(java.lang.String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__name = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("name");
	return;
  }
  
  /**
   * Protected accessor that returns __name without the connection check that getName performs.
   */
  protected java.lang.String get___NameMetamodelSpecific() {
  	return __name;
  }
  
  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
	assertConnectionOpen("___createInstance(...)");
	return __visibility;
  }
  
  public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__visibility = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("visibility");
	return;
  }
  
  /**
   * Same round trip via VisibilityKindEnum.forName.
   */
  public java.lang.String get__visibility() {
	if (__visibility == null)
		return null;
	return __visibility.toString();
  }
  
  public void set__visibility(java.lang.String value) {
	__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);  
  }
  
              
  /**
   * The attribute is exposed under the feature name "isAbstract", while its setter is named
   * setAbstract.
   */
  protected boolean __isAbstract = false;public boolean isAbstract() {
	assertConnectionOpen("___createInstance(...)");
	return __isAbstract;
  }
  
  public void setAbstract(boolean newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	__isAbstract = newValue;
	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged("isAbstract");
	return;
  }
  
 
  

 /**
  * Single-valued association read. querySecondEnd with this object returns the linked objects, and
  * a null or empty list yields null. With more than one link only the first in the list is
  * returned. The element is cast to businessinformation.User, so a link to another type throws
  * ClassCastException. The key string must be identical to the one setLastChangedBy passes to
  * refAddLink.
  */
 public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
    assertConnectionOpen("getLastChangedBy");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
	Object o = null;
    if ((list == null) || (list.size() <= 0)) {
    } else {
      o = list.iterator().next();
    }
    com.sap.ip.bi.businessinformation.User reference = (com.sap.ip.bi.businessinformation.User)(o);
    return reference;
  }
  
  /**
   * Adds a link with newValue in the first position and this object in the second, which matches
   * querySecondEnd in the getter. In read-only state it returns without linking. Unlike the
   * attribute setters, no CHANGED state or changed-attribute name is recorded.
   */
  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
  	assertConnectionOpen("setLastChangedBy");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
  		return;
	get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }
  
 /**
  * Same single-valued read as getLastChangedBy under its own key string, returning the first
  * linked object or null.
  */
 public com.sap.ip.bi.businessinformation.User getResponsible() {
    assertConnectionOpen("getResponsible");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
	Object o = null;
    if ((list == null) || (list.size() <= 0)) {
    } else {
      o = list.iterator().next();
    }
    com.sap.ip.bi.businessinformation.User reference = (com.sap.ip.bi.businessinformation.User)(o);
    return reference;
  }
  
  /**
   * Links newValue first and this second under the key used by getResponsible, and skips the link
   * in read-only state.
   */
  public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
  	assertConnectionOpen("setResponsible");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
  		return;
	get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }
  
 /**
  * Single-valued read cast to SoftwarePackage, with the same empty-list and first-element rules as
  * getLastChangedBy.
  */
 public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
	Object o = null;
    if ((list == null) || (list.size() <= 0)) {
    } else {
      o = list.iterator().next();
    }
    com.sap.ip.bi.softwaredeployment.SoftwarePackage reference = (com.sap.ip.bi.softwaredeployment.SoftwarePackage)(o);
    return reference;
  }
  
  /**
   * Paired with getSoftwarePackage through the same key string and the same argument order.
   */
  public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
  	assertConnectionOpen("setSoftwarePackage");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
  		return;
	get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }
  
 /**
  * Multi-valued read. In read-only state the list is wrapped in UnmodifiableList; otherwise the
  * container's own list is returned, and refSetValue adds to it with addAll.
  */
 public java.util.Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
  /**
   * Uses the same key string as getDependsOn but queries the first end, so the two methods read
   * the two directions of one association.
   */
  public java.util.Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
 /**
  * Multi-valued read from the second end; getReceiveDataFrom reads the other direction of the same
  * key.
  */
 public java.util.Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
  /**
   * Same key as getSendDataTo, read from the first end.
   */
  public java.util.Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
 /**
  * Queries the first end only. There is no setter, so refSetValue adds through the list returned
  * here.
  */
 public java.util.Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
 /**
  * Single-valued read cast to TlogoObjectType; a null or empty list gives null.
  */
 public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
	Object o = null;
    if ((list == null) || (list.size() <= 0)) {
    } else {
      o = list.iterator().next();
    }
    com.sap.ip.bi.core.TlogoObjectType reference = (com.sap.ip.bi.core.TlogoObjectType)(o);
    return reference;
  }
  
  /**
   * Links newValue first and this second, matching querySecondEnd in getObjectType.
   */
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
  	assertConnectionOpen("setObjectType");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
  		return;
	get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }
  
 /**
  * First-end read with no setter; the read-only wrapping matches the other multi-valued getters.
  */
 public java.util.Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
  /**
   * First-end read with no setter, wrapped in UnmodifiableList when read-only.
   */
  public java.util.Collection getConstraint() {
    assertConnectionOpen("getConstraint");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
 /**
  * First-end read with no setter, wrapped in UnmodifiableList when read-only.
  */
 public java.util.Collection getImporter() {
    assertConnectionOpen("getImporter");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
 /**
  * Unlike the other single-valued associations, this one queries the first end, and setNamespace
  * passes this first and newValue second to match.
  */
 public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
	Object o = null;
    if ((list == null) || (list.size() <= 0)) {
    } else {
      o = list.iterator().next();
    }
    org.omg.cwm.objectmodel.core.Namespace reference = (org.omg.cwm.objectmodel.core.Namespace)(o);
    return reference;
  }
  
  /**
   * The argument order is reversed relative to the other setters: this goes first, so getNamespace
   * finds the link through queryFirstEnd.
   */
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
  	assertConnectionOpen("setNamespace");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
  		return;
	get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }
  
 /**
  * Reads the other direction of the key used by getNamespace and setNamespace. refDelete deletes
  * each object listed here before deleting this one.
  */
 public java.util.Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");
	java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  
  /**
   * Declared as List rather than Collection. refSetValue adds to it through a List cast, and
   * refDelete deletes each element.
   */
  public java.util.List getFeature() {
    assertConnectionOpen("getFeature");
	java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
  }
  


  /**
   * Full constructor. After ___init it stores both texts under the current connection language, so
   * get___Repository() must be non-null here. Kind values that are IMMRInstance objects get this
   * object as their immediate composite, as refSetValue does. Fields are assigned directly, so no
   * CHANGED state or changed-attribute names are recorded.
   */
  public User(com.sap.ip.mmr.IRepository repository, java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
    super(repository);
    ___init();
	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
	__tlogo = tlogo;
	if (tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
	__originalLanguage = originalLanguage;
	__generated = generated;
	__contentRelease = contentRelease;
	__contentTimeStamp = contentTimeStamp;
	__componentBct = componentBct;
	__lastChangeAt = lastChangeAt;
	__objectStatus = objectStatus;
	if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
	__objectVersion = objectVersion;
	if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
	__owner = owner;
	__icon = icon;
	__queryElementType = queryElementType;
	__techname = techname;
	__origin = origin;
	if (origin instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
	__name = name;
	__visibility = visibility;
	if (visibility instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
	__isAbstract = isAbstract;
  }

  /**
   * Sets the type metadata fields held by the base class: ___generatorVersion, the qualified type
   * name split into path parts, ___mofIdMetaObject and the package path. Every constructor calls
   * it right after super.
   */
  private void ___init() {
	___generatorVersion = "2.4.0";
	___qualifiedNameOfType = new java.lang.String[] {"bi", "authorization", "User"};
	___mofIdMetaObject = "E1F4665255BD4D35D099E84D84F86E72";
	___qualifiedNameImmediatePackage = new java.lang.String[] {"bi", "authorization"};
  }

  /**
   * Builds a new User in the same repository and gives it this object's MmrId. ___copy then copies
   * the fields and texts; associations live in the associations container and are not duplicated
   * here.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new User(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
	return mmri;
  }
  public boolean throwsConstraintViolations() {
	return true;
  }

  /**
   * Empty body: the argument is ignored, so ___mofIdMetaObject keeps the value set by ___init.
   */
  public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
  }

  /**
   * Maps each feature name to an Integer id. It is shared by all instances and filled once by
   * initFeatureConstants; being static, it is not part of any instance's serialized state.
   */
  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * Ids 0 to 36 run in declaration order and serve as the case labels in refSetValue and
   * refGetValue. Each id must be unique, or the switches would not compile.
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
   * Ids 34 to 36 stand for ___description, ___qualifiedNameOfType and ___deployUnit, which
   * refSetValue and refGetValue route to the base-class accessors.
   */
  public static final int ___FeatureID____description = 34;
  public static final int ___FeatureID____qualifiedNameOfType = 35;
  public static final int ___FeatureID____deployUnit = 36;

  /**
   * Builds the map only while it is null, so later calls return at once. Two names map to each
   * text id: "textShort" and "textShortAllLanguages" both give 0, and refGetValue tells them apart
   * by comparing the name again. Attribute keys use the same spelling as the changed-attribute
   * names, including "componentBCT".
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
   * Sets a feature by name. A null name throws InvalidNameException, and a name missing from the
   * map throws InvalidCallException. Plain attributes are assigned directly and marked CHANGED,
   * without the read-only check or change tracking that the typed setters apply. Single-valued
   * associations go through the typed setters, which do check read-only. Multi-valued ones add the
   * given collection to the list the getter returns, so existing links are kept. A value of the
   * wrong type throws ClassCastException.
   */
  public void refSetValue(java.lang.String featureName, java.lang.Object value) {
	assertConnectionOpen("refSetValue(...)");
	if (featureName == null)
		throw new javax.jmi.reflect.InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
		throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    // featureId was checked for null above, so unboxing it for the switch cannot throw. The case
    // labels are the ___FeatureID_ constants, and the map in initFeatureConstants holds the same
    // constants, so the two stay in step.
    switch (featureId) {
   	// Writes under the current language only, so a repository is required. A null value is stored
   	// as a null entry, which getTextShort later treats as a miss and reloads.
   	case ___FeatureID_textShort:
  	  __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
  	  set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  	  break;
   	case ___FeatureID_textLong:
  	  __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
  	  set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
  	  break;
	   // The getTlogo result is discarded; in the shown code its only effect is another connection
	   // check. The new value becomes this object's composite child when it is an IMMRInstance.
	   case ___FeatureID_tlogo:
	  	getTlogo();
	  	__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
	  	if (value instanceof com.sap.ip.mmr.IMMRInstance)
	  		((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_originalLanguage:
	  	getOriginalLanguage();
	  	__originalLanguage = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   // value must be a non-null Boolean, because calling booleanValue() on null throws
	   // NullPointerException.
	   case ___FeatureID_generated:
	  	isGenerated();
	  	__generated = ((java.lang.Boolean)value).booleanValue();
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_contentRelease:
	  	getContentRelease();
	  	__contentRelease = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_contentTimeStamp:
	  	getContentTimeStamp();
	  	__contentTimeStamp = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_componentBct:
	  	getComponentBct();
	  	__componentBct = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_lastChangeAt:
	  	getLastChangeAt();
	  	__lastChangeAt = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   // Same pattern as tlogo: a discarded getter call, a cast, the composite link for
	   // IMMRInstance values, then CHANGED.
	   case ___FeatureID_objectStatus:
	  	getObjectStatus();
	  	__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
	  	if (value instanceof com.sap.ip.mmr.IMMRInstance)
	  		((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_objectVersion:
	  	getObjectVersion();
	  	__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
	  	if (value instanceof com.sap.ip.mmr.IMMRInstance)
	  		((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_owner:
	  	getOwner();
	  	__owner = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_icon:
	  	getIcon();
	  	__icon = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_queryElementType:
	  	getQueryElementType();
	  	__queryElementType = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_techname:
	  	getTechname();
	  	__techname = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_origin:
	  	getOrigin();
	  	__origin = (com.sap.ip.bi.core.OriginKind)value;
	  	if (value instanceof com.sap.ip.mmr.IMMRInstance)
	  		((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_name:
	  	getName();
	  	__name = (java.lang.String)value;
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   case ___FeatureID_visibility:
	  	getVisibility();
	  	__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
	  	if (value instanceof com.sap.ip.mmr.IMMRInstance)
	  		((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
	   // Like generated, this needs a non-null Boolean value.
	   case ___FeatureID_isAbstract:
	  	isAbstract();
	  	__isAbstract = ((java.lang.Boolean)value).booleanValue();
	  	set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	  	break;
   	// Delegates to setLastChangedBy, so a read-only object ignores the call and no CHANGED state
   	// is set here.
   	case ___FeatureID_lastChangedBy:
		setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);    	
    	break;
   	case ___FeatureID_responsible:
		setResponsible((com.sap.ip.bi.businessinformation.User)value);    	
    	break;
   	case ___FeatureID_softwarePackage:
		setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);    	
    	break;
	   // Adds every element of value through the list getDependsOn returns, which in read-only
	   // state is an UnmodifiableList wrapper.
	   case ___FeatureID_dependsOn:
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
		// The last three ids go to base-class accessors. The qualified name arrives as one string
		// and is split by decodeMmrQualifiedName; refGetValue uses encodeMmrQualifiedName for the
		// other direction.
		case ___FeatureID____description:
			set___Description((String)value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;
		case ___FeatureID____deployUnit:
			set___DeployUnit((String)value);
			break;
		// Reached only if the map holds an id that has no case label here.
		default:
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Reads a feature by name, with the same null-name and unknown-name exceptions as refSetValue.
   * Booleans are boxed and associations go through their getters. Texts are read straight from the
   * maps, so unlike getTextShort there is no repository load on a miss, and a missing language
   * gives null.
   */
  public java.lang.Object refGetValue(java.lang.String featureName) {
	assertConnectionOpen("refGetValue(...)");
	if (featureName == null)
		throw new javax.jmi.reflect.InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
		throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
  	java.lang.Object oReturn = null;
    switch (featureId) {
   	// Id 0 serves two names. Example: "textShortAllLanguages" maps to 0, fails the first
   	// compareTo, matches the second and returns the whole map. "textShort" returns only the
   	// current-language entry.
   	case ___FeatureID_textShort:
        if (featureName.compareTo("textShort") == 0) {
          oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          break;
        }
        if (featureName.compareTo("textShortAllLanguages") == 0) {
          oReturn = __textShort;
          break;
        }
  	  // Only the two names above carry this id, so this break leaves oReturn null only for a name
  	  // that matches neither.
  	  break;
   	// Same two-name split as id 0, for "textLong" and "textLongAllLanguages".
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
		oReturn = new java.lang.Boolean(isGenerated());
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
		oReturn = new java.lang.Boolean(isAbstract());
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
			// Joins the path parts of the qualified type name into one string with
			// encodeMmrQualifiedName, the form that refSetValue decodes.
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
   * Checks the connection and returns null for any operation name and arguments; no operation is
   * dispatched.
   */
  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
	assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  /**
   * Runs the base copy first. Then, only for sources implementing authorization.User, it replaces
   * both text maps with the source's entries and takes every attribute through the source's
   * getters, each of which asserts the source connection is open. Kind values are shared by
   * reference, and associations are left untouched.
   */
  public void ___copy(IMMRInstance o) {
  	super.___copy(o);
  	if (o instanceof com.sap.ip.bi.authorization.User) {
	    if (__textShort == null) {
	  	  __textShort = new java.util.HashMap();
	    }
	   	// clear followed by putAll makes this map mirror the source, so languages only this object
	   	// had are dropped. The entries go into this object's own map rather than sharing the
	   	// source's map.
	   	__textShort.clear();
	   	__textShort.putAll(((com.sap.ip.bi.authorization.User)o).getTextShortAllLanguages());
	    if (__textLong == null) {
	  	  __textLong = new java.util.HashMap();
	    }
	   	__textLong.clear();
	   	__textLong.putAll(((com.sap.ip.bi.authorization.User)o).getTextLongAllLanguages());
	  	__tlogo = ((com.sap.ip.bi.authorization.User)o).getTlogo();
	  	__originalLanguage = ((com.sap.ip.bi.authorization.User)o).getOriginalLanguage();
	  	__generated = ((com.sap.ip.bi.authorization.User)o).isGenerated();
	  	__contentRelease = ((com.sap.ip.bi.authorization.User)o).getContentRelease();
	  	__contentTimeStamp = ((com.sap.ip.bi.authorization.User)o).getContentTimeStamp();
	  	__componentBct = ((com.sap.ip.bi.authorization.User)o).getComponentBct();
	  	__lastChangeAt = ((com.sap.ip.bi.authorization.User)o).getLastChangeAt();
	  	__objectStatus = ((com.sap.ip.bi.authorization.User)o).getObjectStatus();
	  	__objectVersion = ((com.sap.ip.bi.authorization.User)o).getObjectVersion();
	  	__owner = ((com.sap.ip.bi.authorization.User)o).getOwner();
	  	__icon = ((com.sap.ip.bi.authorization.User)o).getIcon();
	  	__queryElementType = ((com.sap.ip.bi.authorization.User)o).getQueryElementType();
	  	__techname = ((com.sap.ip.bi.authorization.User)o).getTechname();
	  	__origin = ((com.sap.ip.bi.authorization.User)o).getOrigin();
	  	__name = ((com.sap.ip.bi.authorization.User)o).getName();
	  	__visibility = ((com.sap.ip.bi.authorization.User)o).getVisibility();
	  	__isAbstract = ((com.sap.ip.bi.authorization.User)o).isAbstract();
	}
  }
  
  /**
   * Sets the repository's delete flag and clears the current-language texts. Owned elements and
   * features are collected into a local list with this object last. Each collected object other
   * than this is deleted recursively and has all its links removed. Finally the class drops this
   * instance and the flag is reset.
   */
  public void refDelete() {
	((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
  	java.util.List list = new java.util.ArrayList();
  	java.util.Iterator i = null;
  	javax.jmi.reflect.RefObject ro = null;
	// refGetValue returns the cached text for the current language, which is kept for deletion
	// only if it is a RefObject. refSetValue then stores null under that language and marks the
	// object CHANGED.
	java.lang.Object txt = refGetValue("textShort");
	ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
	if (ro != null)
		list.add(ro);
	refSetValue("textShort", null);
	txt = refGetValue("textLong");
	ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
	if (ro != null)
		list.add(ro);
	refSetValue("textLong", null);
  	
  	java.util.Collection c = null;
    // refGetValue returns the container's list or its UnmodifiableList wrapper. The elements are
    // copied into the local list first, so the deletions below iterate only that local list.
    c = (java.util.Collection)refGetValue("ownedElement");
    for (i = c.iterator(); i.hasNext();) {
    	ro = (javax.jmi.reflect.RefObject)i.next();
    	if (ro != null)
    		list.add(ro);
	}
    c = (java.util.Collection)refGetValue("feature");
    for (i = c.iterator(); i.hasNext();) {
    	ro = (javax.jmi.reflect.RefObject)i.next();
    	if (ro != null)
    		list.add(ro);
	}

    // Added last so that this object's own links are removed after every child has been deleted
    // and unlinked.
    list.add(this);
    
	for (i = list.iterator(); i.hasNext();) {
		ro = (javax.jmi.reflect.RefObject)i.next();
		if (ro != null) {
			// The equals check keeps the loop from calling refDelete on this object again, which
			// would restart the whole sequence.
			if (!ro.equals(this))
				ro.refDelete();
			get___Repository().removeAllLinks(ro);
		}
	}
	// The class object from refClass is cast to IRefClass to remove the instance; a class object
	// of another type throws ClassCastException.
	javax.jmi.reflect.RefClass rcl = refClass();
	((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
	((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }
  
  /**
   * Groups the language-dependent texts by attribute name: "___description" from the base class,
   * plus the live short and long text maps, each keyed by language.
   */
  public java.util.Map get___AllTextsLanguageDependent() {
  	java.util.Map map = new java.util.HashMap();
  	map.put("___description", get___Descriptions());
	map.put("textShort", getTextShortAllLanguages());
	map.put("textLong", getTextLongAllLanguages());
	return map;
  }
  
  /**
   * After the base class takes the new repository, every kind attribute that is an IMMRInstance is
   * moved to it as well, so composite children follow this object.
   */
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
  	super.set___Repository(repository);
	if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__tlogo).set___Repository(repository);
	if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___Repository(repository);
	if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___Repository(repository);
	if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__origin).set___Repository(repository);
	if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
  }

  /**
   * Clears the base transient state, then passes the call on to each kind attribute that is an
   * IMMRInstance; these are the same five fields handled by set___Repository.
   */
  public void clearTransientAttributes() {
  	super.clearTransientAttributes();
	if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
	if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
	if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
	if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
	if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
		((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
  }
  
  /**
   * Snapshot of the plain attribute values keyed by feature name. Texts and associations are left
   * out, booleans are boxed, and each getter asserts the connection is open. The map is new on
   * each call, but the enum and string values in it are shared.
   */
  public java.util.Map get___AttributesValues() {
  	java.util.Map map = new java.util.HashMap();
	map.put("tlogo", getTlogo());
	map.put("originalLanguage", getOriginalLanguage());
	map.put("generated", new java.lang.Boolean(isGenerated()));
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
	map.put("isAbstract", new java.lang.Boolean(isAbstract()));
	return map;
  }
  
  /**
   * Adds to the caller's set, after the base-class entries, every association name and the five
   * kind-typed attributes. The plain string and boolean attributes are not listed.
   */
  protected void ___getFieldsTransient(java.util.Set transientFields) {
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
