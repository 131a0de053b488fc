/*
 * Implements a repository-backed metadata object whose plain attributes live in fields, whose
 * short and long texts live in maps keyed by the connection locale's language code, and whose
 * references are links held in the repository's associations container. Most typed getters and
 * setters first assert that the connection is open. Setters do nothing in read-only state;
 * otherwise they store the value, mark the instance changed and record the attribute name. The JMI
 * reflective methods refSetValue and refGetValue turn a feature name into an integer id through a
 * static table and dispatch to the fields or the typed accessors. refDelete, ___copy, ___clone and
 * the repository and transient hooks work on these same fields and links to delete, duplicate and
 * rebind an instance.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.mof14.generic.RefObject;

public class Object extends RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.Object {

  static final long serialVersionUID = -1939501217L;

  /**
   * Builds an instance without a repository argument, though ___init still sets the type metadata.
   * While get___Repository() is null, the text getters return null and the text setters leave the
   * maps untouched.
   */
  public Object() {
    ___init();
  }


  /**
   * Binds the instance to the given repository. That repository's connection locale later selects
   * which language entry the text accessors read and write.
   */
  public
  Object(com.sap.ip.mmr.IRepository repository) {
      super(repository);
      ___init();
    }

  /**
   * Holds the short text per language, with language codes from the connection locale as keys. The
   * map is created with the instance and handed out by reference through getTextShortAllLanguages
   * and get__textShort.
   */
  protected java.util.Map __textShort = new java.util.HashMap();
  public
  String getTextShort() {
    // The label passed to assertConnectionOpen is the same fixed string in every typed accessor
    // here, so it does not identify the calling method.
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      // The cache key is the locale's language code, so a text cached for one language is never
      // returned for another. For example, a locale of German gives the key "de".
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textShort.get(langu);
      // A stored null and a missing key look the same to HashMap.get, so a language whose text is
      // null is queried again on every call.
      if (desc == null) {
        // Each returned entry is applied through refSetValue, so every attribute name in the map
        // must be in the feature table or InvalidCallException is thrown. Only the
        // "textShort" entry fills this cache. If the map has no such entry, desc stays null
        // and the next call queries again.
        java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
        java.util.Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          // compareTo returning 0 means an exact, case-sensitive match. Any other key is only
          // passed on to refSetValue below and is not cached here.
          if (atrName.compareTo("textShort") == 0) {
            desc = txt;
            __textShort.put(langu, desc);
          }
          // refSetValue runs for every returned entry, "textShort" included, so one query also
          // fills the texts of other attributes, such as textLong, for the same language.
          refSetValue(atrName, txt);
        }
      }
      // Returns the cached text, or the text just loaded, or null if neither existed.
      return desc;
    }
    // Without a repository there is no language to key by, so nothing is loaded and null is
    // returned.
    return null;
  }
  public
  java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
    // Returns the live map rather than a copy. Changes made by the caller alter this object's
    // texts without marking it changed.
    return __textShort;
  }
  public java.util.Map get__textShort() {
    // Returns the same live map as getTextShortAllLanguages but without the JmiException
    // declaration. It pairs with set__textShort.
    return __textShort;
  }

  public void set__textShort(java.util.Map data) {
    // Merges rather than replaces: languages missing from data keep their old text, and a null
    // argument is ignored. Unlike setTextShort, it neither checks the state nor marks the instance
    // changed.
    if (data != null) {
      __textShort.putAll(data);
    }
  }
  public
  void setTextShort(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // In read-only state the call returns silently: no exception is thrown, nothing changes and no
    // attribute name is recorded.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // The field starts as an empty map. This setter and ___copy both recreate it if it has become
    // null.
    if (__textShort == null) {
      __textShort = new java.util.HashMap();
    }
    // Without a repository there is no language key, so neither the map nor the state changes
    // here. The attribute name below is recorded either way.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      // Overwrites only the current language's entry. For example, with locale en and newValue
      // "Sales", the map gains or replaces "en" -> "Sales" and other languages stay as they were.
      __textShort.put(langu, newValue);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textShort");
  }

  /**
   * Holds the long text per language, keyed and shared exactly like the short-text map.
   */
  protected java.util.Map __textLong = new java.util.HashMap();
  // attribute: TextLong
  public
  String getTextLong() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textLong.get(langu);
      if (desc == null) {
        // Uses the same lazy load as getTextShort: on a cache miss every queried text is applied
        // through refSetValue, and only the "textLong" entry is cached and returned here.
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
    return null;
  }

  public
  java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
    return __textLong;
  }
  public java.util.Map get__textLong() {
    return __textLong;
  }

  public void set__textLong(java.util.Map data) {
    // Merges into the existing map like set__textShort, with no state check and no changed mark.
    if (data != null) {
      __textLong.putAll(data);
    }
  }
  public
  void setTextLong(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    if (__textLong == null) {
      __textLong = new java.util.HashMap();
    }
    // As in setTextShort, only the entry for the current connection language is written.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
  }

  /**
   * Holds a kind value. When that value is itself a repository instance, the special constructor
   * and refSetValue make this object its immediate composite. set___Repository and
   * clearTransientAttributes also pass their calls on to it.
   */
  protected com.sap.ip.bi.core.TlogoKind __tlogo;
  // attribute: Tlogo
  public
  com.sap.ip.bi.core.TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
  }

  public
  void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // The typed setter stores the value without setting the immediate composite, which refSetValue
    // and the special constructor do.
    __tlogo = newValue;
    // Every attribute setter marks the instance STATE_CHANGED and then records its feature name,
    // so both the state and the list of changed names reflect the write.
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tlogo");
  }
  public java.lang.String get__tlogo() {
    // Gives the string form of tlogo through toString, or null when unset. set__tlogo turns such a
    // string back through TlogoKindEnum.forName.
    if (__tlogo == null) {
      return null;
    } else {
      return __tlogo.toString();
    }
  }
  public void set__tlogo(java.lang.String value) {
    // Assigns directly, with no connection check, no state change and no recorded attribute name.
    __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
  }

  protected String __originalLanguage = null;
  // attribute: OriginalLanguage
  public
  String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __originalLanguage;
  }

  public
  void setOriginalLanguage(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __originalLanguage = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }

  /**
   * Defaults to false. refSetValue and refGetValue exchange this flag as a Boolean object.
   */
  protected boolean __generated = false;
  // attribute: Generated
  public
  boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
    return __generated;
  }

  public
  void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __generated = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated");
  }
  protected String __contentRelease = null;
  // attribute: ContentRelease
  public
  String getContentRelease() {
    assertConnectionOpen("___createInstance(...)");
    return __contentRelease;
  }

  public
  void setContentRelease(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __contentRelease = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease");
  }

  protected String __contentTimeStamp = null;
  // attribute: ContentTimeStamp
  public
  String getContentTimeStamp() {
    assertConnectionOpen("___createInstance(...)");
    return __contentTimeStamp;
  }

  public
  void setContentTimeStamp(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __contentTimeStamp = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp");
  }

  protected String __componentBct = null;
  // attribute: ComponentBCT
  public
  String getComponentBct() {
    assertConnectionOpen("___createInstance(...)");
    return __componentBct;
  }

  public
  void setComponentBct(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __componentBct = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    // The recorded name is spelled "componentBCT", which matches the feature table and
    // get___AttributesValues rather than the field name __componentBct.
    add___AttributeNamesChanged("componentBCT");
  }

  protected String __lastChangeAt = null;
  // attribute: LastChangeAt
  public
  String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
    return __lastChangeAt;
  }

  public
  void setLastChangeAt(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __lastChangeAt = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }

  /**
   * The status and version kinds are stored as kind objects and also exchanged as strings through
   * their get__ and set__ pairs below.
   */
  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
  // attribute: ObjectStatus
  public
  com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
  }

  public
  void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __objectStatus = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }
  public java.lang.String get__objectStatus() {
    // Returns null for an unset status; otherwise returns the kind's toString, which
    // set__objectStatus parses back.
    if (__objectStatus == null) {
      return null;
    } else {
      return __objectStatus.toString();
    }
  }
  public void set__objectStatus(java.lang.String value) {
    // Assigns directly like set__tlogo, without a state change or a recorded name.
    __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
  }

  // attribute: ObjectVersion
  public
  com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
  }

  public
  void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __objectVersion = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
  }
  public java.lang.String get__objectVersion() {
    if (__objectVersion == null) {
      return null;
    } else {
      return __objectVersion.toString();
    }
  }
  public void set__objectVersion(java.lang.String value) {
    // Parses with ObjectVersionKindEnum.forName and assigns directly, without a state change.
    __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
  }

  protected String __owner = null;
  // attribute: Owner
  public
  String getOwner() {
    assertConnectionOpen("___createInstance(...)");
    return __owner;
  }

  public
  void setOwner(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __owner = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner");
  }

  protected String __icon = null;
  // attribute: Icon
  public
  String getIcon() {
    assertConnectionOpen("___createInstance(...)");
    return __icon;
  }

  public
  void setIcon(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __icon = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon");
  }

  protected String __queryElementType = null;
  // attribute: QueryElementType
  public
  String getQueryElementType() {
    assertConnectionOpen("___createInstance(...)");
    return __queryElementType;
  }

  public
  void setQueryElementType(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __queryElementType = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType");
  }

  protected String __techname = null;
  // attribute: Techname
  public
  String getTechname() {
    assertConnectionOpen("___createInstance(...)");
    return __techname;
  }

  public
  void setTechname(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __techname = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
  }

  protected com.sap.ip.bi.core.OriginKind __origin = null;
  // attribute: Origin
  public
  com.sap.ip.bi.core.OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
    return __origin;
  }

  public
  void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __origin = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
  }
  public java.lang.String get__origin() {
    if (__origin == null) {
      return null;
    } else {
      return __origin.toString();
    }
  }
  public void set__origin(java.lang.String value) {
    // Parses with OriginKindEnum.forName and assigns directly, without a state change.
    __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
  }

  /**
   * __name is read both by getName and by get___NameMetamodelSpecific.
   */
  protected String __name = null;
  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

  public
  String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }

  public
  void setName(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __name = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

  protected String get___NameMetamodelSpecific() {
     // Returns the field directly, skipping the connection check that getName performs.
     return __name;
  }

  public
  org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }

  public
  void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __visibility = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }
  public java.lang.String get__visibility() {
    if (__visibility == null) {
      return null;
    } else {
      return __visibility.toString();
    }
  }
  public void set__visibility(java.lang.String value) {
    // The result of forName is cast to VisibilityKind, so a result of any other type throws
    // ClassCastException.
    __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
  }

  /**
   * Defaults to false. The setter records the name "isAbstract", which is the key used in the
   * feature table.
   */
  protected boolean __isAbstract = false;
  // attribute: isAbstract
  public
  boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
  }

  public
  void setAbstract(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __isAbstract = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }

  // reference: LastChangedBy
  public
  com.sap.ip.bi.businessinformation.User getLastChangedBy() {
    assertConnectionOpen("getLastChangedBy");
    // The string names the association. The list from querySecondEnd is reduced to one value: null
    // when the list is null or empty, otherwise the first element its iterator returns.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
    java.lang.Object o = null;
    if (list != null  &&  list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.businessinformation.User)o;
  }
  public
  void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setLastChangedBy");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Adds a link with newValue first and this object second, under the same association id that
    // getLastChangedBy queries. No attribute name or changed state is recorded here.
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }

  // reference: Responsible
  public
  com.sap.ip.bi.businessinformation.User getResponsible() {
    assertConnectionOpen("getResponsible");
    // Uses the same single-value reduction as getLastChangedBy, on its own association id.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
    java.lang.Object o = null;
    if (list != null  &&  list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.businessinformation.User)o;
  }
  public
  void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setResponsible");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }

  // reference: SoftwarePackage
  public
  com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");
    // Uses the same single-value reduction as getLastChangedBy, on this reference's association
    // id.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
    java.lang.Object o = null;
    if (list != null  &&  list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
  }
  public
  void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }

  // reference: DependsOn
  public
  java.util.Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");
    // Multi-valued reference: outside read-only state the container's list is returned as is, and
    // refSetValue adds links by calling addAll on it. In read-only state a new UnmodifiableList
    // wrapper is built around the list on each call.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: UsedBy
  public
  java.util.Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");
    // Shares its association id with getDependsOn but calls queryFirstEnd, so it reads the same
    // association from the opposite end.
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: SendDataTo
  public
  java.util.Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");
    // The association id is shared with getReceiveDataFrom, which queries the first end instead of
    // the second.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: ReceiveDataFrom
  public
  java.util.Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");
    // Reads the first end of the association whose second end getSendDataTo reads.
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: DisplayedIn
  public
  java.util.Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");
    // Queries the first end of its own association, with the same read-only wrapping as the other
    // multi-valued references.
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: ObjectType
  public
  com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");
    // Reduces the list to a single TlogoObjectType the same way getLastChangedBy does.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
    java.lang.Object o = null;
    if (list != null  &&  list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.core.TlogoObjectType)o;
  }
  public
  void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }

  // reference: ClientDependency
  public
  java.util.Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
    // Reads the first end of its association. The list is wrapped only in read-only state.
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: Constraint
  public
  java.util.Collection getConstraint() {
    assertConnectionOpen("getConstraint");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: Importer
  public
  java.util.Collection getImporter() {
    assertConnectionOpen("getImporter");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: Namespace
  public
  org.omg.cwm.objectmodel.core.Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
    // Shares its association id with getOwnedElement. This getter reads the first end and reduces
    // the list to one value like getLastChangedBy.
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
    java.lang.Object o = null;
    if (list != null  &&  list.size() > 0) {
      o = list.iterator().next();
    }
    return (org.omg.cwm.objectmodel.core.Namespace)o;
  }
  public
  void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
    assertConnectionOpen("setNamespace");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Here this object is passed before newValue, the reverse of the argument order in the other
    // single-valued setters.
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }

  // reference: OwnedElement
  public
  java.util.Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");
    // Reads the second end of the namespace association. refDelete deletes every element returned
    // here together with this object.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  // reference: Feature
  public
  java.util.List getFeature() {
    assertConnectionOpen("getFeature");
    // This reference is a java.util.List. refDelete deletes each of its elements, and refSetValue
    // appends to it with addAll.
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }


  // special constructor
  public
  Object(com.sap.ip.mmr.IRepository repository, java.lang.String lTextShort, java.lang.String lTextLong, com.sap.ip.bi.core.TlogoKind lTlogo, java.lang.String lOriginalLanguage, boolean lGenerated, java.lang.String lContentRelease, java.lang.String lContentTimeStamp, java.lang.String lComponentBCT, java.lang.String lLastChangeAt, com.sap.ip.bi.core.ObjectStatusKind lObjectStatus, com.sap.ip.bi.core.ObjectVersionKind lObjectVersion, java.lang.String lOwner, java.lang.String lIcon, java.lang.String lQueryElementType, java.lang.String lTechname, com.sap.ip.bi.core.OriginKind lOrigin, java.lang.String lName, org.omg.cwm.objectmodel.core.VisibilityKind lVisibility, boolean lIsAbstract) {
    super(repository);
    ___init();
    // The chain needs a repository with a connection, a connection spec and a locale. Both texts
    // are stored only under that locale's language.
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), lTextShort);
    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), lTextLong);
    __tlogo = lTlogo;
     // Kind values that are repository instances get this object as their immediate composite, and
     // later set___Repository and clearTransientAttributes calls reach them.
     if (lTlogo instanceof com.sap.ip.mmr.IMMRInstance) {
       ((com.sap.ip.mmr.IMMRInstance) lTlogo).set___ImmediateComposite(this);
    }
    // Plain attributes are assigned directly, so construction neither marks the instance changed
    // nor records attribute names, unlike the setters.
    __originalLanguage = lOriginalLanguage;
    __generated = lGenerated;
    __contentRelease = lContentRelease;
    __contentTimeStamp = lContentTimeStamp;
    __componentBct = lComponentBCT;
    __lastChangeAt = lLastChangeAt;
    __objectStatus = lObjectStatus;
     if (lObjectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
       ((com.sap.ip.mmr.IMMRInstance) lObjectStatus).set___ImmediateComposite(this);
    }
    __objectVersion = lObjectVersion;
     if (lObjectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
       ((com.sap.ip.mmr.IMMRInstance) lObjectVersion).set___ImmediateComposite(this);
    }
    __owner = lOwner;
    __icon = lIcon;
    __queryElementType = lQueryElementType;
    __techname = lTechname;
    __origin = lOrigin;
     if (lOrigin instanceof com.sap.ip.mmr.IMMRInstance) {
       ((com.sap.ip.mmr.IMMRInstance) lOrigin).set___ImmediateComposite(this);
    }
    __name = lName;
    __visibility = lVisibility;
     if (lVisibility instanceof com.sap.ip.mmr.IMMRInstance) {
       ((com.sap.ip.mmr.IMMRInstance) lVisibility).set___ImmediateComposite(this);
    }
    __isAbstract = lIsAbstract;
    }

  // own init private function
  private
  void ___init() {
    // Sets the qualified type name, its package path and a fixed meta-object id. Every constructor
    // calls this method, and set___MofIdMetaObject leaves the id unchanged.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String [] {"bi", "core", "Object"};
    ___mofIdMetaObject = "EF0ECB93D95E187CE924E65189193D0F";
    ___qualifiedNameImmediatePackage = new String [] {"bi", "core"};
  }
  // interface required by MMR
  public
  com.sap.ip.mmr.IMMRInstance ___clone() {
    // The clone is a new instance on the same repository with the same id. ___copy then fills in
    // the attributes; links are not copied here.
    com.sap.ip.mmr.IMMRInstance mmri = new Object(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public
  boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignores its argument, so the meta-object id set by ___init stays in place.
   */
  public
  void set___MofIdMetaObject(String mofIdMetaObject) {
  }

  // static field to hold a unique number per attribute and reference
  private static transient java.util.Map ___mapFeatureId = null;
  /**
   * Ids are the values put in initFeatureConstants and the case labels in refSetValue and
   * refGetValue, which name these constants, so renumbering one changes all three places.
   */
  public final static int ___FeatureID_textShort = 0;
  public final static int ___FeatureID_textLong = 1;
  public final static int ___FeatureID_tlogo = 2;
  public final static int ___FeatureID_originalLanguage = 3;
  public final static int ___FeatureID_generated = 4;
  public final static int ___FeatureID_contentRelease = 5;
  public final static int ___FeatureID_contentTimeStamp = 6;
  public final static int ___FeatureID_componentBct = 7;
  public final static int ___FeatureID_lastChangeAt = 8;
  public final static int ___FeatureID_objectStatus = 9;
  public final static int ___FeatureID_objectVersion = 10;
  public final static int ___FeatureID_owner = 11;
  public final static int ___FeatureID_icon = 12;
  public final static int ___FeatureID_queryElementType = 13;
  public final static int ___FeatureID_techname = 14;
  public final static int ___FeatureID_origin = 15;
  public final static int ___FeatureID_name = 16;
  public final static int ___FeatureID_visibility = 17;
  public final static int ___FeatureID_isAbstract = 18;
  /**
   * Ids 0 to 18 are plain attributes and ids 19 to 33 are references. refSetValue writes the
   * former into fields and hands the latter to setters or live lists.
   */
  public final static int ___FeatureID_lastChangedBy = 19;
  public final static int ___FeatureID_responsible = 20;
  public final static int ___FeatureID_softwarePackage = 21;
  public final static int ___FeatureID_dependsOn = 22;
  public final static int ___FeatureID_usedBy = 23;
  public final static int ___FeatureID_sendDataTo = 24;
  public final static int ___FeatureID_receiveDataFrom = 25;
  public final static int ___FeatureID_displayedIn = 26;
  public final static int ___FeatureID_objectType = 27;
  public final static int ___FeatureID_clientDependency = 28;
  public final static int ___FeatureID_constraint = 29;
  public final static int ___FeatureID_importer = 30;
  public final static int ___FeatureID_namespace = 31;
  public final static int ___FeatureID_ownedElement = 32;
  public final static int ___FeatureID_feature = 33;
  /**
   * Ids 34 to 36 carry repository metadata, which refSetValue and refGetValue route to the base
   * class accessors.
   */
  public final static int ___FeatureID____description = 34;
  public final static int ___FeatureID____qualifiedNameOfType = 35;
  public final static int ___FeatureID____deployUnit = 36;

  public
  void initFeatureConstants() {
    // The table is built while the static field is null and is then shared by every instance. The
    // two "AllLanguages" names map to the same ids as their texts, and refGetValue tells them
    // apart by name.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
      ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
      ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
      ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
      ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
      ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
      ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
      // The key "componentBCT" keeps the capital letters that setComponentBct records, so lookups
      // must use that spelling.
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

  public
  void refSetValue(java.lang.String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
    // A null name is rejected with InvalidNameException before the table is touched. A name
    // missing from the table raises InvalidCallException.
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // The table may not exist yet on the first reflective call, so it is built here before the
    // lookup.
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }

    // Attribute cases assign the field directly and mark the instance changed, without the
    // read-only check or the recorded name that the typed setters add. Reference cases go through
    // the setters or the live lists.
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:
        // Both "textShort" and "textShortAllLanguages" reach this case, and either way value is
        // cast to String and stored under the current language only. getTextShort's lazy load
        // fills its cache through this path.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_textLong:
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_tlogo:
        // The getter's result is discarded; the call only repeats the connection check before the
        // field is replaced.
        getTlogo();
        __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
           ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_originalLanguage:
        getOriginalLanguage();
        __originalLanguage = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_generated:
        isGenerated();
        // value must be a Boolean. A null throws NullPointerException and another type throws
        // ClassCastException, both before the field changes.
        __generated = ((Boolean) value).booleanValue();
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_contentRelease:
        getContentRelease();
        __contentRelease = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_contentTimeStamp:
        getContentTimeStamp();
        __contentTimeStamp = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_componentBct:
        getComponentBct();
        __componentBct = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_lastChangeAt:
        getLastChangeAt();
        __lastChangeAt = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_objectStatus:
        getObjectStatus();
        __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
           ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_objectVersion:
        getObjectVersion();
        __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
           ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_owner:
        getOwner();
        __owner = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_icon:
        getIcon();
        __icon = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_queryElementType:
        getQueryElementType();
        __queryElementType = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_techname:
        getTechname();
        __techname = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_origin:
        getOrigin();
        __origin = (com.sap.ip.bi.core.OriginKind) value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
           ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_name:
        getName();
        __name = (java.lang.String) value;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_visibility:
        getVisibility();
        __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
           ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_isAbstract:
        isAbstract();
        __isAbstract = ((Boolean) value).booleanValue();
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_lastChangedBy:
        // Reference setters keep their own read-only check and add a link instead of changing a
        // field.
        setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
        break;
      case ___FeatureID_responsible:
        setResponsible((com.sap.ip.bi.businessinformation.User) value);
        break;
      case ___FeatureID_softwarePackage:
        setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
        break;
      case ___FeatureID_dependsOn:
        // value must be a Collection. Its elements are added to the list getDependsOn returns,
        // which outside read-only state is the container's own list.
        getDependsOn().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_usedBy:
        getUsedBy().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_sendDataTo:
        getSendDataTo().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_receiveDataFrom:
        getReceiveDataFrom().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_displayedIn:
        getDisplayedIn().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_objectType:
        setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
        break;
      case ___FeatureID_clientDependency:
        getClientDependency().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_constraint:
        getConstraint().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_importer:
        getImporter().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_namespace:
        setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
        break;
      case ___FeatureID_ownedElement:
        getOwnedElement().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_feature:
        getFeature().addAll((java.util.List) value);
        break;
      case ___FeatureID____description:
        set___Description((java.lang.String) value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The value is an encoded qualified-name string. decodeMmrQualifiedName turns it back into
        // the array form, which refGetValue encodes again on read.
        set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((java.lang.String) value);
        break;
      default:
        // This branch is reached only if an id in the table has no case above.
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  public
  java.lang.Object refGetValue(java.lang.String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }

    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:
        // The text cases read the map directly, without getTextShort's lazy load, so a language
        // not yet loaded yields null. The "AllLanguages" name returns the whole live map.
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
        // Booleans are boxed so every result is an Object, matching the Boolean that refSetValue
        // expects for the same feature.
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
        // Encodes the name array into the single string that refSetValue decodes.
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

  // operations
  public
  java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    // No operation is dispatched: after the connection check every request returns null, whatever
    // the name or arguments.
    return null;
  }

  public
  void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // The base class copies its own state first. The attributes below are copied only when o is a
    // core Object; otherwise only the base part changes.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Object) {
      if (__textShort == null) {
        __textShort = new java.util.HashMap();
      }
      // Clearing before putAll makes the texts equal to o's, so a language this instance had but o
      // lacks is dropped.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.core.Object)o).getTextShortAllLanguages());
      if (__textLong == null) {
        __textLong = new java.util.HashMap();
      }
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.core.Object)o).getTextLongAllLanguages());
      // Values are read through o's getters, which assert that o's connection is open. Kind
      // objects end up shared by reference, and associations are not copied here.
      __tlogo = ((com.sap.ip.bi.core.Object)o).getTlogo();
      __originalLanguage = ((com.sap.ip.bi.core.Object)o).getOriginalLanguage();
      __generated = ((com.sap.ip.bi.core.Object)o).isGenerated();
      __contentRelease = ((com.sap.ip.bi.core.Object)o).getContentRelease();
      __contentTimeStamp = ((com.sap.ip.bi.core.Object)o).getContentTimeStamp();
      __componentBct = ((com.sap.ip.bi.core.Object)o).getComponentBct();
      __lastChangeAt = ((com.sap.ip.bi.core.Object)o).getLastChangeAt();
      __objectStatus = ((com.sap.ip.bi.core.Object)o).getObjectStatus();
      __objectVersion = ((com.sap.ip.bi.core.Object)o).getObjectVersion();
      __owner = ((com.sap.ip.bi.core.Object)o).getOwner();
      __icon = ((com.sap.ip.bi.core.Object)o).getIcon();
      __queryElementType = ((com.sap.ip.bi.core.Object)o).getQueryElementType();
      __techname = ((com.sap.ip.bi.core.Object)o).getTechname();
      __origin = ((com.sap.ip.bi.core.Object)o).getOrigin();
      __name = ((com.sap.ip.bi.core.Object)o).getName();
      __visibility = ((com.sap.ip.bi.core.Object)o).getVisibility();
      __isAbstract = ((com.sap.ip.bi.core.Object)o).isAbstract();
    }
  }

  // delete one instance
  public
  void refDelete() {
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);

    // Everything to delete is collected first, then deleted and unlinked in one pass. The
    // repository's refDeleteRunning flag is set for the whole run and cleared at the end.
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    java.lang.Object text = null;

    // the texts are plain strings, only repository objects are collected for deletion
    text = refGetValue("textShort");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) {
      list.add(ro);
    }
    // Clearing through refSetValue stores null under the current language only, so entries for
    // other languages stay in the map.
    refSetValue("textShort", null);

    text = refGetValue("textLong");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) {
      list.add(ro);
    }
    refSetValue("textLong", null);

    java.util.Collection c = null;


    // Owned elements and features are deleted together with this object. Null entries are skipped.
    c = (java.util.Collection) refGetValue("ownedElement");
    i = c.iterator();
    while(i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }
    
    c = (java.util.Collection) refGetValue("feature");
    i = c.iterator();
    while(i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }

    // This object is added last, so its parts are deleted and unlinked before it. For itself only
    // the links are removed, because calling refDelete again here would recurse.
    list.add(this);
    i = list.iterator();
    while(i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // equals identifies this object. Each other object runs its own refDelete, which may
        // delete its own parts in turn.
        if (!ro.equals(this)) {
          ro.refDelete();
        }
        // Links are removed after each object's own refDelete, and this object's links are removed
        // last.
        get___Repository().removeAllLinks(ro);
      }
    }

    // The instance is then removed through deleteInstance on its class object, using the IRefClass
    // cast.
    javax.jmi.reflect.RefClass rcl = refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);

    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }

  public
  java.util.Map get___AllTextsLanguageDependent() {
    // Maps each language-dependent attribute name to its language-to-text map. The short and long
    // text maps are the live fields, not copies.
    java.util.Map map = new java.util.HashMap();
    map.put("___description", get___Descriptions());
    map.put("textShort", getTextShortAllLanguages());
    map.put("textLong", getTextLongAllLanguages());
    return map;
  }

    @Override
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    // After the base class is rebound, each kind value that is itself a repository instance is
    // moved to the same repository.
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

    @Override
  public void clearTransientAttributes() {
    // The base class clears its transient state first. Each kind value that is a repository
    // instance then clears its own.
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

  public
  java.util.Map get___AttributesValues() {
    // Includes plain attributes only, keyed by their feature-table names, with booleans boxed;
    // texts and references are left out. A fresh instance gives "generated" -> false and
    // "isAbstract" -> false, with the other entries null.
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

  protected void ___getFieldsTransient(java.util.Set transientFields) {
    // Adds the name of every reference plus the kind-valued attributes tlogo, objectStatus,
    // objectVersion, origin and visibility. String and boolean attributes and the texts are not
    // added.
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
