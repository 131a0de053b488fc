/*
 * Implements a repository-backed metadata object of type Event: plain attribute values live in
 * fields, while relationships are links held in the repository's association container and looked
 * up by association id. Setters such as setName assert an open connection, return without effect
 * while the state is read-only, and otherwise mark the object changed and record the attribute
 * name. Short and long texts are cached per language code, taken from the connection's locale, and
 * loaded from the repository on a cache miss. refSetValue and refGetValue map a feature name to an
 * integer id through a lazily built static table and dispatch to the same fields and accessors.
 * refDelete uses them to collect contained objects, delete them, remove their links, and finally
 * unregister this instance.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.Repository;

/**
 * Generated from meta model,  DO NOT CHANGE 
 */

public  class Event
          extends com.sap.ip.mmr.mof14.generic.RefObject
          implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.whm.Event {

  /**
   * Fixes the serialization id, so serialized instances stay readable as long as this number is
   * unchanged.
   */
  static final long serialVersionUID = 67338874;

  /**
   *  Generated from meta model,  DO NOT CHANGE 
   */
  public Event() {
    // ___init runs in every constructor, so each instance carries the same type name, meta object
    // id and package path whichever constructor created it.
    ___init();
  }

  /**
   *  Generated from meta model,  DO NOT CHANGE 
   */
  public Event(com.sap.ip.mmr.IRepository repository) {
    // The repository handed to the base class here is what get___Repository returns later; the
    // text getters return null without one, and the association accessors call into it directly.
    super(repository);
    ___init();
  }


  /*
   * Short texts, keyed by language. Texts missing for the current language are read on demand from the repository.
   */
  protected java.util.Map __textShort = new java.util.HashMap();

  /**
   * Looks up the text under the language code of the connection's locale, for example "de" for a
   * German locale, and queries the repository only when that entry is missing.
   */
  public java.lang.String getTextShort() {
    assertConnectionOpen("___createInstance(...)");
    // Without a repository there is no language to key by and nothing to load from, so null is
    // returned and the cache is left as it is.
    if (get___Repository()==null) return null;
    java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    // A stored null entry counts as missing too, so a text set to null is loaded again from the
    // repository on the next read.
    java.lang.String desc = (java.lang.String)__textShort.get(langu);
    // On demand reads of the language dependent attributes
    if (desc==null) {
      // Runs only on a cache miss for the current language. Every attribute the repository returns
      // is also applied through refSetValue. A name missing from the feature map therefore throws
      // InvalidCallException, and a textShort or textLong entry also marks this object as changed.
      // The text returned and cached is the "textShort" entry. If the reply has none, nothing
      // is cached and the next call queries the repository again.
      java.util.Map map = get___Repository().selectTexts (getMmrId(), langu);
      java.util.Iterator iter = map.keySet().iterator();
      while( iter.hasNext()) {
        java.lang.String atrName = (String)iter.next();
	    java.lang.String txt = (String)map.get(atrName);
        // An exact, case-sensitive key match. Because every entry also goes through refSetValue
        // below, a textLong entry in the same reply also fills the long-text cache under this
        // language, which can spare getTextLong its own query.
        if (atrName.compareTo("textShort") ==0) {
          desc = txt;
          __textShort.put( langu, desc);
        }
        // For the textShort key this stores the same value again under the same language, so the
        // explicit put above and this call agree.
        refSetValue( atrName, txt);
      }
    }
    // Null when neither the cache nor the repository reply holds a short text for this language.
    return desc;
  }

  /**
   * Returns the live per-language map, not a copy, so entries a caller puts into it land in this
   * object without marking it changed or recording a changed attribute.
   */
  public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
    return __textShort;
  }

  /**
   * Returns the same map object as getTextShortAllLanguages.
   */
  public java.util.Map get__textShort() {
    return __textShort;
  }
  /**
   * Merges rather than replaces: keys already present but absent from data are kept, a null
   * argument changes nothing, and neither the state nor the changed-attribute list is touched.
   */
  public void set__textShort(java.util.Map data) {
    if (data != null)
      __textShort.putAll(data);
  }

  /**
   * Stores the text only for the current locale's language; texts in other languages are left as
   * they are.
   */
  public void setTextShort(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // A read-only object ignores the write without any exception, so callers cannot tell from the
    // return that nothing happened.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Recreates the map if it has been set to null, so the put below always has a map to write
    // into.
    if (__textShort == null) __textShort = new java.util.HashMap();
    // Without a repository the value is dropped, since no language is available to key it by, yet
    // the attribute name is still recorded as changed below.
    if (get___Repository()!=null) {
      java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put( langu, newValue);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textShort");
  }



  /*
   * Long texts, keyed by language. Texts missing for the current language are read on demand from the repository.
   */
  protected java.util.Map __textLong = new java.util.HashMap();

  /**
   * Works like getTextShort, but keyed into the long-text map; a short text arriving in the same
   * reply lands in the short-text cache as a side effect of refSetValue.
   */
  public java.lang.String getTextLong() {
    assertConnectionOpen("___createInstance(...)");
    // No repository means no language and no source, so null is returned.
    if (get___Repository()==null) return null;
    java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    java.lang.String desc = (java.lang.String)__textLong.get(langu);
    // On demand reads of the language dependent attributes
    if (desc==null) {
      // This is the same on-demand load as in getTextShort. Here the "textLong" entry is
      // what gets cached in the long-text map and returned.
      java.util.Map map = get___Repository().selectTexts (getMmrId(), langu);
      java.util.Iterator iter = map.keySet().iterator();
      while( iter.hasNext()) {
        java.lang.String atrName = (String)iter.next();
	    java.lang.String txt = (String)map.get(atrName);
        // Only this exact key is cached in the long-text map and returned; all other keys in the
        // reply are handled by refSetValue below.
        if (atrName.compareTo("textLong") ==0) {
          desc = txt;
          __textLong.put( langu, desc);
        }
        refSetValue( atrName, txt);
      }
    }
    // Null when neither the cache nor the repository reply has a long text for the current
    // language.
    return desc;
  }

  /**
   * Hands out the live map of long texts by language, so callers see later changes and can change
   * it without change tracking.
   */
  public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
    return __textLong;
  }

  public java.util.Map get__textLong() {
    return __textLong;
  }
  /**
   * Adds the given entries to the existing long-text map; a null argument is ignored and no change
   * state is set.
   */
  public void set__textLong(java.util.Map data) {
    if (data != null)
      __textLong.putAll(data);
  }

  /**
   * Changes only the entry for the current locale's language; the other languages keep their
   * texts.
   */
  public void setTextLong(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Guards against a map that has been set to null, so the put below does not fail.
    if (__textLong == null) __textLong = new java.util.HashMap();
    // With no repository the new text is not stored, but the changed-attribute list still receives
    // textLong below.
    if (get___Repository()!=null) {
      java.lang.String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put( langu, newValue);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
  }


  /**
   * Holds the kind object itself; get__tlogo and set__tlogo convert it to and from its string
   * form.
   */
  protected com.sap.ip.bi.core.TlogoKind __tlogo;
  /**
   * Unlike the text getters there is no on-demand loading: this returns whatever the constructor,
   * setTlogo, refSetValue, set__tlogo or ___copy last stored.
   */
  public  com.sap.ip.bi.core.TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
  }

  /**
   * Assigns and marks the object changed even when the new value equals the old one; the recorded
   * name tlogo matches the key in the reflective feature table.
   */
  public  void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__tlogo=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tlogo");
  }

  /**
   * String form of the kind: null stays null, otherwise the value's toString, which set__tlogo
   * turns back into a kind through TlogoKindEnum.forName.
   */
  public java.lang.String get__tlogo() {
    if (__tlogo==null) return null;
    return this.__tlogo.toString();
  }
  /**
   * Skips the connection check, the read-only check and change tracking, so filling the field this
   * way leaves the state and the changed-attribute list as they were.
   */
  public void set__tlogo(java.lang.String value) {
    this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName( value);
  }


  /**
   * Null until set; the constructor with all attributes, the setter, refSetValue or ___copy fill
   * it.
   */
  protected java.lang.String __originalLanguage = null;
  public  java.lang.String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __originalLanguage;
  }

  /**
   * Same order as the other plain setters: connection check, silent return when read-only,
   * assignment, STATE_CHANGED, then the attribute name added to the changed list.
   */
  public  void setOriginalLanguage(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__originalLanguage=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }


  /**
   * False unless set; refGetValue and get___AttributesValues wrap it in a Boolean, since their
   * maps and results hold objects.
   */
  protected boolean __generated = false;
  public  boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
    return __generated;
  }

  /**
   * Sets the flag and marks the object changed; a read-only object keeps its old value without
   * notice.
   */
  public  void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__generated=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated");
  }


  /**
   * Null until set; the value is kept as given, with no format check.
   */
  protected java.lang.String __contentRelease = null;
  public  java.lang.String getContentRelease() {
    assertConnectionOpen("___createInstance(...)");
    return __contentRelease;
  }

  public  void setContentRelease(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__contentRelease=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease");
  }


  /**
   * Held as a plain string; this class does not parse or check it.
   */
  protected java.lang.String __contentTimeStamp = null;
  public  java.lang.String getContentTimeStamp() {
    assertConnectionOpen("___createInstance(...)");
    return __contentTimeStamp;
  }

  public  void setContentTimeStamp(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__contentTimeStamp=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp");
  }


  /**
   * The Java field is spelled componentBct, but the name recorded for changes and the key in the
   * feature table use componentBCT.
   */
  protected java.lang.String __componentBct = null;
  public  java.lang.String getComponentBct() {
    assertConnectionOpen("___createInstance(...)");
    return __componentBct;
  }

  public  void setComponentBct(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__componentBct=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    // This spelling, with capitals, is the one refSetValue and refGetValue accept; passing
    // componentBct there fails with InvalidCallException.
    add___AttributeNamesChanged("componentBCT");
  }


  /**
   * Held as a plain string; setLastChangeAt stores whatever it is given.
   */
  protected java.lang.String __lastChangeAt = null;
  public  java.lang.String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
    return __lastChangeAt;
  }

  public  void setLastChangeAt(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__lastChangeAt=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }

  /**
   * Kind-typed, like tlogo, with a string form through get__objectStatus and set__objectStatus.
   */
  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
  public  com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
  }

  public  void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__objectStatus=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }

  /**
   * Null stays null; otherwise the kind's toString, readable again by ObjectStatusKindEnum.forName
   * in set__objectStatus.
   */
  public java.lang.String get__objectStatus() {
    if (__objectStatus==null) return null;
    return this.__objectStatus.toString();
  }
  /**
   * Writes the field directly, with no connection check, read-only check or change tracking.
   */
  public void set__objectStatus(java.lang.String value) {
    this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName( value);
  }


  /**
   * Kind-typed attribute; the constructor, refSetValue and the string setter below all assign it.
   */
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
  public  com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
  }

  public  void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__objectVersion=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
  }

  /**
   * Returns the kind's toString, or null when the field is empty.
   */
  public java.lang.String get__objectVersion() {
    if (__objectVersion==null) return null;
    return this.__objectVersion.toString();
  }
  /**
   * Parses the string through ObjectVersionKindEnum.forName without marking the object changed.
   */
  public void set__objectVersion(java.lang.String value) {
    this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName( value);
  }


  /**
   * Null until set; no format is imposed by this class.
   */
  protected java.lang.String __owner = null;
  public  java.lang.String getOwner() {
    assertConnectionOpen("___createInstance(...)");
    return __owner;
  }

  public  void setOwner(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__owner=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner");
  }


  /**
   * Held as a plain string, stored as given.
   */
  protected java.lang.String __icon = null;
  public  java.lang.String getIcon() {
    assertConnectionOpen("___createInstance(...)");
    return __icon;
  }

  public  void setIcon(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__icon=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon");
  }


  /**
   * Held as a plain string, stored as given.
   */
  protected java.lang.String __queryElementType = null;
  public  java.lang.String getQueryElementType() {
    assertConnectionOpen("___createInstance(...)");
    return __queryElementType;
  }

  public  void setQueryElementType(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__queryElementType=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType");
  }


  /**
   * Held as a plain string; setTechname records the change under the name techname.
   */
  protected java.lang.String __techname = null;
  public  java.lang.String getTechname() {
    assertConnectionOpen("___createInstance(...)");
    return __techname;
  }

  public  void setTechname(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__techname=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
  }

  /**
   * Kind-typed attribute; when a value is itself a repository instance, the constructor and
   * refSetValue make this object its immediate composite.
   */
  protected com.sap.ip.bi.core.OriginKind __origin = null;
  public  com.sap.ip.bi.core.OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
    return __origin;
  }

  public  void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__origin=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
  }

  /**
   * String form of the origin kind, null when unset.
   */
  public java.lang.String get__origin() {
    if (__origin==null) return null;
    return this.__origin.toString();
  }
  /**
   * Converts the string with OriginKindEnum.forName and stores it without marking a change.
   */
  public void set__origin(java.lang.String value) {
    this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName( value);
  }


  protected java.lang.String __name = null;
  /**
   * Returns the field as stored; there is no fallback to any text attribute.
   */
  public  java.lang.String getName() {

    assertConnectionOpen("___createInstance(...)");
    return __name;


  }

  /**
   * Read-only objects keep their old name; otherwise the name is replaced and recorded as changed
   * under name.
   */
  public  void setName(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;

    this.__name=newValue;

    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");


  }

  /**
   * Reads the name field without the open-connection assertion that getName performs.
   */
  protected java.lang.String get___NameMetamodelSpecific() {
    return __name;
  }

  /**
   * Kind-typed attribute with a string form through get__visibility and set__visibility.
   */
  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
  public  org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }

  public  void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__visibility=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }

  /**
   * Returns the kind's toString, or null when no visibility is set.
   */
  public java.lang.String get__visibility() {
    if (__visibility==null) return null;
    return this.__visibility.toString();
  }
  /**
   * Converts the string with VisibilityKindEnum.forName; state and change list stay untouched.
   */
  public void set__visibility(java.lang.String value) {
    this.__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName( value);
  }


  /**
   * The field keeps the is prefix, and so do the change name and the feature-table key,
   * isAbstract, while the accessors are isAbstract and setAbstract.
   */
  protected boolean __isAbstract = false;
  public  boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
  }

  public  void setAbstract(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__isAbstract=newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }

  /**
   * Reads a to-one association: the container returns a list of partners for this object under the
   * association id, and the first element is returned, or null for a null or empty list.
   */
  public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
    assertConnectionOpen("getLastChangedBy");
    // This id identifies the association in the container; setLastChangedBy passes the same id to
    // refAddLink, so the two must change together.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
    Object o = null;
    // Only the first element is used; any further linked objects are ignored.
    if (list!=null && list.size()>0) o = list.iterator().next();
    return (com.sap.ip.bi.businessinformation.User) o;
  }

  /**
   * Adds a link with newValue as the first end and this object as the second; any effect on an
   * older link is left to the container, and no change state or attribute name is recorded here.
   */
  public void setLastChangedBy( com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setLastChangedBy");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    get___Repository().getAssociationsContainer().refAddLink( "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }

  /**
   * Same to-one pattern as getLastChangedBy, under its own association id.
   */
  public com.sap.ip.bi.businessinformation.User getResponsible() {
    assertConnectionOpen("getResponsible");
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
    Object o = null;
    if (list!=null && list.size()>0) o = list.iterator().next();
    return (com.sap.ip.bi.businessinformation.User) o;
  }

  /**
   * Links newValue and this object in that order; read-only objects keep their links.
   */
  public void setResponsible( com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setResponsible");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    get___Repository().getAssociationsContainer().refAddLink( "4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }

  /**
   * Returns the first linked software package, or null when the container reports none.
   */
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
    Object o = null;
    if (list!=null && list.size()>0) o = list.iterator().next();
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
  }

  /**
   * Uses the same association id as getSoftwarePackage, so the new link becomes visible there.
   */
  public void setSoftwarePackage( com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    get___Repository().getAssociationsContainer().refAddLink( "7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }

  /**
   * Returns the partners found by querySecondEnd; for a read-only object the list is wrapped in an
   * UnmodifiableList, otherwise the list from the container is handed out as is.
   */
  public java.util.Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Uses the same association id as getDependsOn but queries the other end, so dependsOn and
   * usedBy are two views of one set of links.
   */
  public java.util.Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Read-only objects get the list wrapped as unmodifiable; others get the container's list
   * directly.
   */
  public java.util.Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Same association id as getSendDataTo, queried from the first end, so each link appears in both
   * directions.
   */
  public java.util.Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Queried from the first end; as elsewhere, read-only objects receive an unmodifiable wrapper.
   */
  public java.util.Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * To-one association: the first partner, or null when the list is null or empty.
   */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
    Object o = null;
    if (list!=null && list.size()>0) o = list.iterator().next();
    return (com.sap.ip.bi.core.TlogoObjectType) o;
  }

  /**
   * Adds a link with newValue first and this object second; the state is not set to changed here.
   */
  public void setObjectType( com.sap.ip.bi.core.TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    get___Repository().getAssociationsContainer().refAddLink( "0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }

  /**
   * Collection of partners at the first end, wrapped as unmodifiable only when this object is
   * read-only.
   */
  public java.util.Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Same to-many pattern as getClientDependency, under its own association id.
   */
  public java.util.Collection getConstraint() {
    assertConnectionOpen("getConstraint");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Same to-many pattern, under its own association id.
   */
  public java.util.Collection getImporter() {
    assertConnectionOpen("getImporter");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * To-one association read from the first end; returns the first partner, or null.
   */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
    Object o = null;
    if (list!=null && list.size()>0) o = list.iterator().next();
    return (org.omg.cwm.objectmodel.core.Namespace) o;
  }

  public void setNamespace( org.omg.cwm.objectmodel.core.Namespace newValue) {
    assertConnectionOpen("setNamespace");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The argument order is this object first and newValue second, the reverse of the other to-one
    // setters in this class, matching the queryFirstEnd lookup in getNamespace.
    get___Repository().getAssociationsContainer().refAddLink( "4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }

  /**
   * Uses the namespace association id from the other end, so the objects listed here are those
   * linked to this object in the opposite role; refDelete deletes each of them.
   */
  public java.util.Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Returns a List rather than a Collection, and refSetValue casts its value for this feature to
   * List accordingly.
   */
  public java.util.List getFeature() {
    assertConnectionOpen("getFeature");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    return list;
  }

  /**
   * Creates an object and sets its attributes.
   */
  public Event(
        com.sap.ip.mmr.IRepository repository,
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
        boolean isAbstract) {
      // The base class receives the repository before ___init and the texts below, which reach the
      // repository through get___Repository.
      super(repository);
      ___init();
    // Unlike setTextShort, there is no null-repository check here and the object is not marked
    // changed; each text goes only under the current locale's language.
    __textShort.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
    __textLong.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
    this.__tlogo = tlogo;
    // A value that is itself a repository instance gets this object as its immediate composite;
    // the same step follows each kind-typed value below.
    if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
    this.__originalLanguage = originalLanguage;
    // Primitive attributes are copied directly; string attributes are kept as given, including
    // null.
    this.__generated = generated;
    this.__contentRelease = contentRelease;
    this.__contentTimeStamp = contentTimeStamp;
    this.__componentBct = componentBct;
    this.__lastChangeAt = lastChangeAt;
    this.__objectStatus = objectStatus;
    if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
    this.__objectVersion = objectVersion;
    if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
    this.__owner = owner;
    this.__icon = icon;
    this.__queryElementType = queryElementType;
    this.__techname = techname;
    this.__origin = origin;
    if (origin instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
    this.__name = name;
    this.__visibility = visibility;
    if (visibility instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
    this.__isAbstract = isAbstract;
    }


  /**
   * Sets the type metadata of this instance.
   */
  private void ___init() {
    // Metadata for the base class: qualified type name bi.whm.Event, package bi.whm, and a fixed
    // meta object id that set___MofIdMetaObject does not change.
    ___generatorVersion ="2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "whm", "Event" };
    ___mofIdMetaObject = "FA44B57465263D4F488E6D44122D17C5";
    ___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };
  }

  /**
   * Creates a copy of this instance with the same mmrId.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
      // The copy shares the repository and gets the same mmrId, and ___copy transfers the
      // attributes; links in the association container are not copied by this method.
      com.sap.ip.mmr.IMMRInstance mmri = new Event(get___Repository());
      // Same mmrId as this instance
      mmri.setMmrId(getMmrId());
      // Copy the attributes of this instance
      mmri.___copy(this);
      return mmri;
  }
  /**
   * Returns true for every call; this class makes no condition on it.
   */
  public boolean throwsConstraintViolations() { return true;}

  public void set___MofIdMetaObject( java.lang.String mofIdMetaObject) {
    // Ignored; the meta object id is fixed in ___init().
  }


  /**
   * Code for handling of reflective interface:
   */
  private static transient java.util.Map	___mapFeatureId = null;

  // feature constants for language neutral names of this instance 
  public static final int ___FeatureID_textShort = 0;
  /**
   * Ids run from 0 upward in the order of the attribute declarations; the switch statements in
   * refSetValue and refGetValue match on these constants, so each id must stay unique.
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
  /**
   * Ids 19 to 33 are associations; refSetValue hands the to-one ones to their link setters and
   * adds to the lists of the to-many ones.
   */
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
   * The last three ids reach metadata kept by the base class, not fields of this class.
   */
  public static final int ___FeatureID____description = 34;
  public static final int ___FeatureID____qualifiedNameOfType = 35;
  public static final int ___FeatureID____deployUnit = 36;




  //----------------------------------------------------------------------------------------------------------------
  

  public void initFeatureConstants() {
    // The table is static, so all instances share it; it is filled on the first reflective call,
    // not when the class loads.
    if( ___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();

      // Two names map to the id for short texts; refGetValue tells them apart by the name itself.
      ___mapFeatureId.put( "textShort", new Integer(___FeatureID_textShort));
      ___mapFeatureId.put( "textShortAllLanguages", new Integer(___FeatureID_textShort));  // for reflective get only
      ___mapFeatureId.put( "textLong", new Integer(___FeatureID_textLong));
      ___mapFeatureId.put( "textLongAllLanguages", new Integer(___FeatureID_textLong));  // for reflective get only
      ___mapFeatureId.put( "tlogo", new Integer(___FeatureID_tlogo));
      ___mapFeatureId.put( "originalLanguage", new Integer(___FeatureID_originalLanguage));
      ___mapFeatureId.put( "generated", new Integer(___FeatureID_generated));
      ___mapFeatureId.put( "contentRelease", new Integer(___FeatureID_contentRelease));
      ___mapFeatureId.put( "contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
      // The key is spelled componentBCT, so reflective callers must use that spelling, not the
      // field's componentBct.
      ___mapFeatureId.put( "componentBCT", new Integer(___FeatureID_componentBct));
      ___mapFeatureId.put( "lastChangeAt", new Integer(___FeatureID_lastChangeAt));
      ___mapFeatureId.put( "objectStatus", new Integer(___FeatureID_objectStatus));
      ___mapFeatureId.put( "objectVersion", new Integer(___FeatureID_objectVersion));
      ___mapFeatureId.put( "owner", new Integer(___FeatureID_owner));
      ___mapFeatureId.put( "icon", new Integer(___FeatureID_icon));
      ___mapFeatureId.put( "queryElementType", new Integer(___FeatureID_queryElementType));
      ___mapFeatureId.put( "techname", new Integer(___FeatureID_techname));
      ___mapFeatureId.put( "origin", new Integer(___FeatureID_origin));
      ___mapFeatureId.put( "name", new Integer(___FeatureID_name));
      ___mapFeatureId.put( "visibility", new Integer(___FeatureID_visibility));
      ___mapFeatureId.put( "isAbstract", new Integer(___FeatureID_isAbstract));
      ___mapFeatureId.put( "lastChangedBy", new Integer(___FeatureID_lastChangedBy));
      ___mapFeatureId.put( "responsible", new Integer(___FeatureID_responsible));
      ___mapFeatureId.put( "softwarePackage", new Integer(___FeatureID_softwarePackage));
      ___mapFeatureId.put( "dependsOn", new Integer(___FeatureID_dependsOn));
      ___mapFeatureId.put( "usedBy", new Integer(___FeatureID_usedBy));
      ___mapFeatureId.put( "sendDataTo", new Integer(___FeatureID_sendDataTo));
      ___mapFeatureId.put( "receiveDataFrom", new Integer(___FeatureID_receiveDataFrom));
      ___mapFeatureId.put( "displayedIn", new Integer(___FeatureID_displayedIn));
      ___mapFeatureId.put( "objectType", new Integer(___FeatureID_objectType));
      ___mapFeatureId.put( "clientDependency", new Integer(___FeatureID_clientDependency));
      ___mapFeatureId.put( "constraint", new Integer(___FeatureID_constraint));
      ___mapFeatureId.put( "importer", new Integer(___FeatureID_importer));
      ___mapFeatureId.put( "namespace", new Integer(___FeatureID_namespace));
      ___mapFeatureId.put( "ownedElement", new Integer(___FeatureID_ownedElement));
      ___mapFeatureId.put( "feature", new Integer(___FeatureID_feature));
      // Names with three leading underscores address base-class metadata through the same
      // reflective calls.
      ___mapFeatureId.put( "___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put( "___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put( "___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }
  //----------------------------------------------------------------------------------------------------------------

  /**
   *  Generated from meta model,  DO NOT CHANGE 
   */
  public void refSetValue(java.lang.String featureName, java.lang.Object value) {
    // Sets one feature by name and dispatches on the id from the feature table.
    assertConnectionOpen("refSetValue(...)");
    // A null name fails before the table lookup; an unknown name fails right after it with
    // InvalidCallException.
    if (featureName == null)   throw new javax.jmi.reflect.InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId.intValue()) {

    case ___FeatureID_textShort:
      
      // Writes straight into the map for the current language, without the read-only check or the
      // changed-attribute entry that setTextShort makes; a null value stores a null entry, which
      // getTextShort treats as missing.
      __textShort.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      
      break;

    case ___FeatureID_textLong:
      
      // Same direct write for long texts; getTextLong's on-demand load calls this for each text
      // key it receives.
      __textLong.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      
      break;

    case ___FeatureID_tlogo:
      // The getter is called only for its open-connection check; its result is discarded before
      // the field is overwritten, and there is no read-only check on this path.
      getTlogo();
      __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;

    case ___FeatureID_originalLanguage:
      getOriginalLanguage();
      __originalLanguage = (java.lang.String) value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;

    case ___FeatureID_generated:
      isGenerated();
      // The value must be a Boolean; it is unboxed into the primitive field, so a null value
      // throws NullPointerException and any other type fails the cast.
      __generated = (java.lang.Boolean) value;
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
      if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;

    case ___FeatureID_objectVersion:
      getObjectVersion();
      __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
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
      if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;

    case ___FeatureID_name:
      // As in the other attribute cases, the getter only asserts the connection, and the cast
      // requires a String or null.
      getName();
      __name = (java.lang.String) value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;

    case ___FeatureID_visibility:
      getVisibility();
      __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
      if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;

    case ___FeatureID_isAbstract:
      isAbstract();
      // Same unboxing rule as for generated: a Boolean is required, and null throws
      // NullPointerException.
      __isAbstract = (java.lang.Boolean) value;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      break;

    case ___FeatureID_lastChangedBy:
      // association with a navigability of one from this side - solved by handing over to second end
      setLastChangedBy( (com.sap.ip.bi.businessinformation.User) value);
      break;

    case ___FeatureID_responsible:
      // association with a navigability of one from this side - solved by handing over to second end
      setResponsible( (com.sap.ip.bi.businessinformation.User) value);
      break;

    case ___FeatureID_softwarePackage:
      // association with a navigability of one from this side - solved by handing over to second end
      setSoftwarePackage( (com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
      break;

    // For to-many associations the value must be a Collection whose elements are added to the list
    // from getDependsOn; existing links stay, so this adds links rather than replacing them.
    case ___FeatureID_dependsOn:
      // association with a navigability of many from this side
      getDependsOn().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_usedBy:
      // association with a navigability of many from this side
      getUsedBy().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_sendDataTo:
      // association with a navigability of many from this side
      getSendDataTo().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_receiveDataFrom:
      // association with a navigability of many from this side
      getReceiveDataFrom().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_displayedIn:
      // association with a navigability of many from this side
      getDisplayedIn().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_objectType:
      // association with a navigability of one from this side - solved by handing over to second end
      setObjectType( (com.sap.ip.bi.core.TlogoObjectType) value);
      break;

    case ___FeatureID_clientDependency:
      // association with a navigability of many from this side
      getClientDependency().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_constraint:
      // association with a navigability of many from this side
      getConstraint().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_importer:
      // association with a navigability of many from this side
      getImporter().addAll( (java.util.Collection) value);
      break;

    case ___FeatureID_namespace:
      // association with a navigability of one from this side - solved by handing over to second end
      setNamespace( (org.omg.cwm.objectmodel.core.Namespace) value);
      break;

    case ___FeatureID_ownedElement:
      // association with a navigability of many from this side
      getOwnedElement().addAll( (java.util.Collection) value);
      break;

    // The value must be a List here, matching the return type of getFeature.
    case ___FeatureID_feature:
      // association with a navigability of many from this side
      getFeature().addAll( (java.util.List) value);
      break;

    case ___FeatureID____description:
        set___Description( (java.lang.String) value);
        break;

    case ___FeatureID____qualifiedNameOfType:
         // Decodes the stored string into the qualified-name array; refGetValue encodes it back
         // with encodeMmrQualifiedName, so the two conversions must stay paired.
         set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)
        value));
         break;

    case ___FeatureID____deployUnit:
        set___DeployUnit( (java.lang.String) value);
        break;

    // Reached only if a name is in the feature table but its id has no case above.
    default:
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }	

  /**
   *  Generated from meta model,  DO NOT CHANGE 
   */
  public java.lang.Object refGetValue(java.lang.String featureName) {
    // Reads one feature by name; both checks mirror refSetValue, null name first and then unknown
    // name.
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)   throw new javax.jmi.reflect.InvalidNameException(featureName);
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }

    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {

    case ___FeatureID_textShort:
      // Two names share this id, so the name picks the result: textShort returns only the cached
      // entry for the current language, without the on-demand load getTextShort performs, and
      // textShortAllLanguages returns the whole live map.
      if ( featureName.compareTo("textShort")==0) {
         oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
         break;
	  }
      if ( featureName.compareTo("textShortAllLanguages")==0)
        oReturn = __textShort;
      break;
    case ___FeatureID_textLong:
      // Same split as for short texts: the single cached entry for the current language, or the
      // live map for textLongAllLanguages.
      if ( featureName.compareTo("textLong")==0) {
         oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
         break;
	  }
      if ( featureName.compareTo("textLongAllLanguages")==0)
        oReturn = __textLong;
      break;
  
    case ___FeatureID_tlogo:
      oReturn = getTlogo();
      break;

   case ___FeatureID_originalLanguage:
      oReturn = getOriginalLanguage();
      break;

  case ___FeatureID_generated:
      // The primitive is wrapped, since the method returns an Object.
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
      // Association values come from the same getters used directly, so to-many results are
      // unmodifiable when the object is read-only.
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
         // Encodes the base class's qualified-name array into one string, the form refSetValue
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
   * Calls an operation on this object. Not supported.
   */
  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
    // Checks the connection and then returns null for every operation name and argument list.
    assertConnectionOpen("refInvokeOperation(...)");
    java.lang.Object oReturn = null;
    return oReturn;
  }
  
  // Copy all non association, attributes.
  public void ___copy( com.sap.ip.mmr.IMMRInstance o) {
    // The base class copies its part first; when the source is not an Event, only that part is
    // copied.
    super.___copy(o);
    if( o instanceof com.sap.ip.bi.whm.Event) {
      if (__textShort == null) __textShort = new java.util.HashMap();
      // The text maps are cleared before refilling, so languages present here but absent in the
      // source are dropped; entries are copied, and the maps stay separate objects.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.whm.Event)o).getTextShortAllLanguages());
      if (__textLong == null) __textLong = new java.util.HashMap();
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.whm.Event)o).getTextLongAllLanguages());
      // The source getters assert its connection; kind values are shared by reference, and unlike
      // the constructor no immediate composite is set on them.
      __tlogo = ((com.sap.ip.bi.whm.Event)o).getTlogo();
      __originalLanguage = ((com.sap.ip.bi.whm.Event)o).getOriginalLanguage();
      __generated = (java.lang.Boolean) ((com.sap.ip.bi.whm.Event)o).isGenerated();
      __contentRelease = ((com.sap.ip.bi.whm.Event)o).getContentRelease();
      __contentTimeStamp = ((com.sap.ip.bi.whm.Event)o).getContentTimeStamp();
      __componentBct = ((com.sap.ip.bi.whm.Event)o).getComponentBct();
      __lastChangeAt = ((com.sap.ip.bi.whm.Event)o).getLastChangeAt();
      __objectStatus = ((com.sap.ip.bi.whm.Event)o).getObjectStatus();
      __objectVersion = ((com.sap.ip.bi.whm.Event)o).getObjectVersion();
      __owner = ((com.sap.ip.bi.whm.Event)o).getOwner();
      __icon = ((com.sap.ip.bi.whm.Event)o).getIcon();
      __queryElementType = ((com.sap.ip.bi.whm.Event)o).getQueryElementType();
      __techname = ((com.sap.ip.bi.whm.Event)o).getTechname();
      __origin = ((com.sap.ip.bi.whm.Event)o).getOrigin();
      __name = (java.lang.String) ((com.sap.ip.bi.whm.Event)o).getName();
      __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) ((com.sap.ip.bi.whm.Event)o).getVisibility();
      __isAbstract = (boolean) ((com.sap.ip.bi.whm.Event)o).isAbstract();
    }
    
    // The state of this object is not changed by copying, and no attribute names are recorded.
    return;
  }
  
/**
 * Deletes this object together with the objects it contains, with the repository's delete-running
 * flag set for the duration.
 */
public void refDelete() {
        ((Repository)get___Repository()).setRefDeleteRunning(true);

        java.util.List			list = new java.util.ArrayList();
	java.util.Iterator			i = null;
	javax.jmi.reflect.RefObject ro = null;
		
        // Texts in this class are strings, so they are collected for deletion only if a value is a
        // RefObject; either way both texts are then cleared for the current language.
        java.lang.Object txt = refGetValue("textShort");
        ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) txt : null;
    if (ro != null)
        list.add(ro);
	// Setting null through refSetValue stores a null entry for the current language and marks the
	// object changed.
	refSetValue("textShort", null);
        txt = refGetValue("textLong");
        ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) txt : null;
    if (ro != null)
        list.add(ro);
	refSetValue("textLong", null);
	java.util.Collection c = null;
	// Owned elements and features are gathered into a separate list first, so the deletions below
	// do not run while these collections are being iterated.
	c = (java.util.Collection) refGetValue("ownedElement");
	i = c.iterator();
	while(i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null)
			list.add(ro);
	}
	c = (java.util.Collection) refGetValue("feature");
	i = c.iterator();
	while(i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null)
			list.add(ro);
	}
	// This object is added last, so every collected object is handled before it.
	list.add(this);
	
	i = list.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null) {
			// Every collected object other than this one is deleted through its own refDelete; all
			// of them, this one included, then lose their links through removeAllLinks.
			if (!ro.equals(this))
				ro.refDelete();
			// Delete all links for this object
			get___Repository().removeAllLinks(ro);
		
		}
	}

        // Finally the instance is removed through its class object's deleteInstance, after which
        // the flag is reset.
        javax.jmi.reflect.RefClass rcl = refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);

        ((Repository)get___Repository()).setRefDeleteRunning(false);

    }

  /**
   * Get Map of Maps of attributes with all the possible texts.
   */ 
  public java.util.Map get___AllTextsLanguageDependent() {
    // Maps each language-dependent attribute name to its map of texts by language; the text
    // entries are this object's live maps, not copies.
    java.util.Map map = new java.util.HashMap();
    map.put( "___description", get___Descriptions());
    map.put( "textShort", getTextShortAllLanguages());
    map.put( "textLong", getTextLongAllLanguages());
    return map;
  }
  

  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    // Passes the new repository on to each kind value that is itself a repository instance, so
    // those values follow their owner.
    super.set___Repository(repository);
    if(__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__tlogo).set___Repository(repository);
    if(__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___Repository(repository);
    if(__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___Repository(repository);
    if(__origin instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__origin).set___Repository(repository);
    if(__visibility instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
  }

  public void clearTransientAttributes() {
    // After the base class, clears the transient attributes of each kind value that is itself a
    // repository instance.
    super.clearTransientAttributes();
    if(__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
    if(__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
    if(__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
    if(__origin instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
    if(__visibility instanceof com.sap.ip.mmr.IMMRInstance)
      ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
  }

  public java.util.Map get___AttributesValues() {
    // Collects the attributes that are not texts through their getters, so the connection must be
    // open; texts and associations are left out, and componentBCT uses the feature-table spelling.
    java.util.Map map = new java.util.HashMap();
    map.put( "tlogo", getTlogo());
    map.put( "originalLanguage", getOriginalLanguage());
    map.put( "generated", new Boolean(isGenerated()));
    map.put( "contentRelease", getContentRelease());
    map.put( "contentTimeStamp", getContentTimeStamp());
    map.put( "componentBCT", getComponentBct());
    map.put( "lastChangeAt", getLastChangeAt());
    map.put( "objectStatus", getObjectStatus());
    map.put( "objectVersion", getObjectVersion());
    map.put( "owner", getOwner());
    map.put( "icon", getIcon());
    map.put( "queryElementType", getQueryElementType());
    map.put( "techname", getTechname());
    map.put( "origin", getOrigin());
    map.put( "name", getName());
    map.put( "visibility", getVisibility());
    map.put( "isAbstract", new Boolean(isAbstract()));
    return map;
  }


  protected void ___getFieldsTransient( java.util.Set transientFields) {
    // Adds the association names and the kind-typed attribute names to the set the base class
    // fills; plain string and boolean attributes and the texts are not added.
    super.___getFieldsTransient(transientFields);
    transientFields.add( "lastChangedBy");
    transientFields.add( "tlogo");
    transientFields.add( "responsible");
    transientFields.add( "softwarePackage");
    transientFields.add( "objectStatus");
    transientFields.add( "objectVersion");
    transientFields.add( "dependsOn");
    transientFields.add( "usedBy");
    transientFields.add( "sendDataTo");
    transientFields.add( "receiveDataFrom");
    transientFields.add( "displayedIn");
    transientFields.add( "objectType");
    transientFields.add( "origin");
    transientFields.add( "visibility");
    transientFields.add( "clientDependency");
    transientFields.add( "constraint");
    transientFields.add( "importer");
    transientFields.add( "namespace");
    transientFields.add( "ownedElement");
    transientFields.add( "feature");
  }

}
