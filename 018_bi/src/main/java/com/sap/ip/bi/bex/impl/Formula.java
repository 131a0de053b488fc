/*
 * Holds one formula element of a metadata repository: fields for its scalar and enumeration
 * attributes, per-language maps for its two texts, and association-container lookups for its
 * links. Attribute setters check the connection, do nothing in read-only state, and otherwise mark
 * the object changed and record the attribute name. refGetValue and refSetValue map feature names
 * to integer ids through a lazily built table and dispatch to the same fields and accessors. Text
 * getters reload all texts of the current language on a cache miss and feed them through
 * refSetValue. Clone, copy, delete and repository handover also cover owned elements and
 * enumeration values.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.StateEnum;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every attribute lives in a protected field that the typed accessors, the reflective
 * refGetValue/refSetValue pair, ___copy and the constructors all read or write directly.
 * Association values are never held in fields; each access goes to the repository's associations
 * container by an association id.
 */
public class Formula extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.bex.Formula {
  /**
   * Fixed serial version, so instances written by one build stay readable by another as long as
   * the field layout stays compatible; change it only when the serialized form changes
   * incompatibly.
   */
  static final long serialVersionUID = 987228486L;

  /**
   * Leaves the repository to the superclass default; ___init still fills the type metadata that
   * every constructor must set.
   */
  public Formula() {
    super();
    ___init();
  }

  /**
   * Binds the instance to the given repository, which the text accessors and every association
   * getter and setter dereference.
   */
  public Formula(com.sap.ip.mmr.IRepository repository) {
    super(repository);
    ___init();
  }

  // *********************************************************************
  // Begin Implementation of AbstractObject (read write part)
  // *********************************************************************

  // *********************************************************************
  // Implementation of AbstractObject (Attributes)
  // *********************************************************************

  //textShort:StringType<<<
  protected java.util.Map __textShort =  new java.util.HashMap();
  // *********************************************************************
  // getter for  textShort
  // *********************************************************************

  /**
   * textShort
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   * @language-dependent
   */
  public String getTextShort() {
    // Runs the connection check before the cache or the repository is touched.
    assertConnectionOpen("___createInstance(...)");
    // With no repository there is no language to key the cache by, so null is returned without
    // looking at __textShort, even if set__textShort or ___copy has filled it.
    if (get___Repository() == null) {
      return null;
    }
    // The cache key is the language of the connection's locale, so each language is cached
    // separately and the same object answers with another entry once the connection's locale
    // changes.
    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    // A hit returns at once without a repository round trip; the cast relies on the map holding
    // only strings.
    String desc = (String) __textShort.get(langu);
    // On a cache miss every text of this object in the current language is loaded, not just this
    // one. An empty string counts as cached, but a stored null does not, so a null short text is
    // fetched again on every call.
    if (desc == null) {                              // not (fully) cached for the current locale
      //get all texts from database and set default for all texts of the object
      /*const*/Map map = get___Repository().selectTexts(getMmrId(), langu);
      // If no "textShort" row is returned, desc stays null, nothing is cached, and the next
      // call queries the repository again.
      Iterator iter = map.keySet().iterator();
      // Every loaded text, including rows for textLong or ___description, goes through
      // refSetValue, so one query fills every text cache of the object for this language.
      while(iter.hasNext()) {
        String atrName = (String) iter.next();
        // Row values are cast to String; a non-string value in the returned map throws
        // ClassCastException here.
        String txt = (String)map.get(atrName);
        // The cached value is the row named "textShort", not a row named "___description". For
        // example, with language "en" and loaded texts {"___description": "Net margin",
        // "textShort": "Margin"}, this returns "Margin" and stores it under "en".
        if (atrName.compareTo("textShort") == 0) {
          desc = txt;
          // refSetValue below puts the same value under the same language key again, so the cache
          // ends up the same either way; this put only keeps desc and the map in step.
          __textShort.put(langu, desc);
        }
        // refSetValue marks the object STATE_CHANGED for each loaded text, so a plain read that
        // misses the cache changes the object's state. A row name that is not in the feature table
        // makes refSetValue throw InvalidCallException and stops the loop.
        refSetValue(atrName, txt);
      } // while
    }
    return desc;
  }
  // *********************************************************************
  // getter for all languages for textShort
  // *********************************************************************

  public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
    // Returns the live cache map, not a copy: entries a caller adds or removes change what
    // getTextShort returns, and ___copy and get___AllTextsLanguageDependent read this same map.
    return __textShort;
  }




  // direct access to attribute __textShort (avoid mapping to hashmap)
  public java.util.Map get__textShort() {
    // Same live map as getTextShortAllLanguages, without the JmiException clause.
    return __textShort;
  }

  // direct access to attribute __textShort (avoid mapping to hashmap)
  public void set__textShort(Map data) {
    // Merges rather than replaces: a cache of {en=A} given {de=B} becomes {en=A, de=B}, and an
    // existing key is overwritten. A null map is ignored, and no connection check, state change or
    // changed-attribute record happens on this path.
    if (data != null) {
      __textShort.putAll(data);
    }
  }


  // *********************************************************************
  // setter for  textShort
  // *********************************************************************
  public void setTextShort(String newValue) {
    // Same connection check as the getter, before any state is read.
    assertConnectionOpen("___createInstance(...)");

    // In read-only state the call is a silent no-op: no exception, no cache change and no
    // changed-attribute record.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Re-creates the map if it was nulled, so the put below has a map to write to.
    if (__textShort == null) {
      __textShort = new java.util.HashMap();
    }
    // The value is stored only when a repository supplies the language; without one nothing is
    // stored and the state stays as it was, yet the attribute name is still recorded as changed.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      // Only the current language's entry is overwritten; texts in other languages stay in the
      // map.
      __textShort.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textShort");
  }

  //textShort:StringType>>>


  //textLong:StringType<<<
  protected java.util.Map __textLong =  new java.util.HashMap();
  // *********************************************************************
  // getter for  textLong
  // *********************************************************************

  /**
   * textLong
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   * @language-dependent
   */
  public String getTextLong() {
    // The long text follows exactly the cache and reload rules of getTextShort, with __textLong as
    // its cache.
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() == null) {
      return null;
    }
    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    String desc = (String) __textLong.get(langu);
    // A null entry for the current language, whether never loaded or stored as null, triggers a
    // reload of all texts of the object.
    if (desc == null) {                              // not (fully) cached for the current locale
      //get all texts from database and set default for all texts of the object
      /*const*/Map map = get___Repository().selectTexts(getMmrId(), langu);
      Iterator iter = map.keySet().iterator();
      while(iter.hasNext()) {
        String atrName = (String) iter.next();
        String txt = (String)map.get(atrName);
        // The cached value is the row named "textLong", like "textShort" in getTextShort. If no
        // such row exists, nothing is cached and the next call queries again.
        if (atrName.compareTo("textLong") == 0) {
          desc = txt;
          __textLong.put(langu, desc);
        }
        // As in getTextShort, each returned row is applied through refSetValue, so this reload
        // also refills __textShort for the same language and marks the object changed.
        refSetValue(atrName, txt);
      } // while
    }
    return desc;
  }
  // *********************************************************************
  // getter for all languages for textLong
  // *********************************************************************

  public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
    // Live map, not a copy; callers that change it change this object's long-text cache.
    return __textLong;
  }




  // direct access to attribute __textLong (avoid mapping to hashmap)
  public java.util.Map get__textLong() {
    return __textLong;
  }

  // direct access to attribute __textLong (avoid mapping to hashmap)
  public void set__textLong(Map data) {
    // Merges into the existing map; a null argument is ignored and no state change is recorded.
    if (data != null) {
      __textLong.putAll(data);
    }
  }


  // *********************************************************************
  // setter for  textLong
  // *********************************************************************
  public void setTextLong(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    // Read-only instances ignore the call without any sign to the caller.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    if (__textLong == null) {
      __textLong = new java.util.HashMap();
    }
    // Without a repository the text is dropped, but the name textLong is still recorded as changed
    // below.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
  }

  //textLong:StringType>>>


  //tlogo:com.sap.ip.bi.core.TlogoKind<<<
  protected com.sap.ip.bi.core.TlogoKind __tlogo;
      // *********************************************************************
  // getter for  tlogo
  // *********************************************************************

/**
 * tlogo Information about the object type for a workbench object GET and Set on MMRInstance
 * Enumeration (com.sap.ip.mmr.mdr.fs.EnumerationMmrAttribute)
 */
  public com.sap.ip.bi.core.TlogoKind getTlogo() {
    // Returns the field as is; unlike the text getters this never queries the repository, so the
    // value comes only from a constructor, a setter, refSetValue, ___copy or set__tlogo.
    assertConnectionOpen("___createInstance(...)");
  return __tlogo;
}

  // *********************************************************************
  // setter for  tlogo
  // *********************************************************************

  public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");

    // Silent return for read-only instances, as in every attribute setter of this class.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Unlike the full constructor and refSetValue, this setter does not call
    // set___ImmediateComposite on the new value.
    __tlogo = newValue;
    // The object is marked changed even when the new value equals the old one.
    set___State(StateEnum.STATE_CHANGED);
    // The recorded name has to match the key used in initFeatureConstants and
    // get___AttributesValues.
    add___AttributeNamesChanged("tlogo");
  }

  // direct access to attribute __tlogo as string
  public String get__tlogo() {
    // An unset value stays null instead of becoming the text null.
    if (__tlogo == null) {
      return null;
    }
    // String form of the enumeration value; set__tlogo turns such a string back into a value
    // through forName.
    return ((Object) __tlogo).toString();
  }

  // direct access to attribute __tlogo as string
  public void set__tlogo(String value) {
    // Skips the connection check, the read-only check and change tracking, so a stored value can
    // be loaded without marking the object changed.
    __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
  }

  //tlogo:com.sap.ip.bi.core.TlogoKind>>>


  //originalLanguage:StringType<<<
  protected String __originalLanguage = null;
  // *********************************************************************
  // getter for  originalLanguage
  // *********************************************************************

  /**
   * originalLanguage Language key.
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read; nothing is loaded from the repository.
  return __originalLanguage;
}

  // *********************************************************************
  // setter for  originalLanguage
  // *********************************************************************

  public void setOriginalLanguage(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // The value is stored as given; null and empty strings are accepted without checks.
    __originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }

  //originalLanguage:StringType>>>


  //generated:BooleanType<<<
  protected boolean __generated = false;
  // *********************************************************************
  // getter for  generated
  // *********************************************************************

  /**
   * generated Indicator: Object was generated.
   * BooleanType (com.sap.ip.mmr.mdr.fs.BooleanMmrAttribute)
   */
  public boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
  // Primitive boolean, so an object whose value was never set reports false rather than null.
  return __generated;
}

  // *********************************************************************
  // setter for  generated
  // *********************************************************************

  public void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // A read-only object keeps its old value; otherwise even a value equal to the current one
    // marks the object changed.
    __generated = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated");
  }

  //generated:BooleanType>>>


  //contentRelease:StringType<<<
  protected String __contentRelease = null;
  // *********************************************************************
  // getter for  contentRelease
  // *********************************************************************

  /**
   * contentRelease Technical Version of the BEx Formula namespace.
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getContentRelease() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read after the connection check; no loading or conversion.
  return __contentRelease;
}

  // *********************************************************************
  // setter for  contentRelease
  // *********************************************************************

  public void setContentRelease(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Stored as given with no format check on the string.
    __contentRelease = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease");
  }

  //contentRelease:StringType>>>


  //contentTimeStamp:StringType<<<
  protected String __contentTimeStamp = null;
  // *********************************************************************
  // getter for  contentTimeStamp
  // *********************************************************************

  /**
   * contentTimeStamp Content version of the BEx Formula namespace
   * .
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getContentTimeStamp() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read; the value is whatever was last assigned or copied.
  return __contentTimeStamp;
}

  // *********************************************************************
  // setter for  contentTimeStamp
  // *********************************************************************

  public void setContentTimeStamp(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Stored as given; no format check is applied to the string.
    __contentTimeStamp = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp");
  }

  //contentTimeStamp:StringType>>>


  //componentBct:StringType<<<
  protected String __componentBct = null;
  // *********************************************************************
  // getter for  componentBct
  // *********************************************************************

  /**
   * componentBct Bussiness Content Component.
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getComponentBct() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read after the connection check.
  return __componentBct;
}

  // *********************************************************************
  // setter for  componentBct
  // *********************************************************************

  public void setComponentBct(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);
    // Recorded as componentBCT with capital letters, the spelling used as the feature key in
    // initFeatureConstants and in get___AttributesValues, while the accessors are named
    // componentBct.
    add___AttributeNamesChanged("componentBCT");
  }

  //componentBct:StringType>>>


  //lastChangeAt:StringType<<<
  protected String __lastChangeAt = null;
  // *********************************************************************
  // getter for  lastChangeAt
  // *********************************************************************

  /**
   * lastChangeAt The last change of this object
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read; the string is not parsed here.
  return __lastChangeAt;
}

  // *********************************************************************
  // setter for  lastChangeAt
  // *********************************************************************

  public void setLastChangeAt(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Stored as given; no parsing or validation of the string happens here.
    __lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }

  //lastChangeAt:StringType>>>


  //objectStatus:com.sap.ip.bi.core.ObjectStatusKind<<<
  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
  // *********************************************************************
  // getter for  objectStatus
  // *********************************************************************

/**
 * objectStatus GET and Set on MMRInstance
 * Enumeration (com.sap.ip.mmr.mdr.fs.EnumerationMmrAttribute)
 */
  public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
  // Returns the field as is; null when never set.
  return __objectStatus;
}

  // *********************************************************************
  // setter for  objectStatus
  // *********************************************************************

  public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Unlike refSetValue and the full constructor, no composite is set on the new value here.
    __objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }

  // direct access to attribute __objectStatus as string
  public String get__objectStatus() {
    // An unset status stays null instead of becoming the text null.
    if (__objectStatus == null) {
      return null;
    }
    return ((Object) __objectStatus).toString();
  }

  // direct access to attribute __objectStatus as string
  public void set__objectStatus(String value) {
    // Direct load from a string through forName, with no connection check, read-only check or
    // change tracking.
    __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
  }

  //objectStatus:com.sap.ip.bi.core.ObjectStatusKind>>>


  //objectVersion:com.sap.ip.bi.core.ObjectVersionKind<<<
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
      // *********************************************************************
  // getter for  objectVersion
  // *********************************************************************

/**
 * objectVersion GET and Set on MMRInstance
 * Enumeration (com.sap.ip.mmr.mdr.fs.EnumerationMmrAttribute)
 */
  public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read; null when never set.
  return __objectVersion;
}

  // *********************************************************************
  // setter for  objectVersion
  // *********************************************************************

  public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // As with the other enumeration setters, no composite is set on the new value.
    __objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
  }

  // direct access to attribute __objectVersion as string
  public String get__objectVersion() {
    // Null stays null rather than becoming the text null.
    if (__objectVersion == null) {
      return null;
    }
    return ((Object) __objectVersion).toString();
  }

  // direct access to attribute __objectVersion as string
  public void set__objectVersion(String value) {
    // Direct load through forName, skipping the connection check, the read-only check and change
    // tracking.
    __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
  }

  //objectVersion:com.sap.ip.bi.core.ObjectVersionKind>>>


  //owner:StringType<<<
  protected String __owner = null;
  // *********************************************************************
  // getter for  owner
  // *********************************************************************

  /**
   * owner Responsible .
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getOwner() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read after the connection check.
  return __owner;
}

  // *********************************************************************
  // setter for  owner
  // *********************************************************************

  public void setOwner(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Stored as given; the value is not checked against any user list.
    __owner = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner");
  }

  //owner:StringType>>>


  //icon:StringType<<<
  protected String __icon = null;
  // *********************************************************************
  // getter for  icon
  // *********************************************************************

  /**
   * icon Value for an Icon id of a Formula .
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getIcon() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read; null when never set.
  return __icon;
}

  // *********************************************************************
  // setter for  icon
  // *********************************************************************

  public void setIcon(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Stored as given with no check on the string.
    __icon = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon");
  }

  //icon:StringType>>>


  //queryElementType:StringType<<<
  protected String __queryElementType = null;
  // *********************************************************************
  // getter for  queryElementType
  // *********************************************************************

  /**
   * queryElementType Formula type.
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getQueryElementType() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read after the connection check.
  return __queryElementType;
}

  // *********************************************************************
  // setter for  queryElementType
  // *********************************************************************

  public void setQueryElementType(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Stored as given; the string is not checked against any fixed set of types.
    __queryElementType = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType");
  }

  //queryElementType:StringType>>>


  //techname:StringType<<<
  protected String __techname = null;
  // *********************************************************************
  // getter for  techname
  // *********************************************************************

  /**
   * techname Technical name of the formula
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getTechname() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read; null when never set.
  return __techname;
}

  // *********************************************************************
  // setter for  techname
  // *********************************************************************

  public void setTechname(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Stored as given; uniqueness or format of the name is not checked here.
    __techname = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
  }

  //techname:StringType>>>


  //origin:com.sap.ip.bi.core.OriginKind<<<
  protected com.sap.ip.bi.core.OriginKind __origin = null;
  // *********************************************************************
  // getter for  origin
  // *********************************************************************

/**
 * origin Source of the BEx Fomula GET and Set on MMRInstance
 * Enumeration (com.sap.ip.mmr.mdr.fs.EnumerationMmrAttribute)
 */
  public com.sap.ip.bi.core.OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
  // Returns the field as is; null when never set.
  return __origin;
}

  // *********************************************************************
  // setter for  origin
  // *********************************************************************

  public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // No composite is set on the new value on this path, unlike refSetValue.
    __origin = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
  }

  // direct access to attribute __origin as string
  public String get__origin() {
    // Null stays null rather than becoming the text null.
    if (__origin == null) {
      return null;
    }
    return ((Object) __origin).toString();
  }

  // direct access to attribute __origin as string
  public void set__origin(String value) {
    // Direct load from a string through forName without change tracking.
    __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
  }

  //origin:com.sap.ip.bi.core.OriginKind>>>


  //___name:StringType<<<
  protected String __name = null;
  // *********************************************************************
  // getter for  ___name
  // *********************************************************************

  /**
   * Name of the modelling element
   * StringType (com.sap.ip.mmr.mdr.fs.StringMmrAttribute)
   */
  public String getName() {
    assertConnectionOpen("___createInstance(...)");
  // Plain field read after the connection check.
  return __name;
}

  // *********************************************************************
  // setter for  ___name
  // *********************************************************************

  public void setName(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // The name is stored as given; the same field is returned by get___NameMetamodelSpecific.
    __name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

/**
 * Returns the name field without the connection check that getName performs.
 */
protected String get___NameMetamodelSpecific() {
    return __name;
  }


  //___name:StringType>>>


  //visibility:org.omg.cwm.objectmodel.core.VisibilityKind<<<
  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
      // *********************************************************************
  // getter for  visibility
  // *********************************************************************

/**
 * visibility <<inherit>> GET and Set on MMRInstance
 * Enumeration (com.sap.ip.mmr.mdr.fs.EnumerationMmrAttribute)
 */
  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
  // Returns the field as is; null when never set.
  return __visibility;
}

  // *********************************************************************
  // setter for  visibility
  // *********************************************************************

  public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // No composite is set on the new value here, unlike the full constructor and refSetValue.
    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }

  // direct access to attribute __visibility as string
  public String get__visibility() {
    // Null stays null rather than becoming the text null.
    if (__visibility == null) {
      return null;
    }
    return ((Object) __visibility).toString();
  }

  // direct access to attribute __visibility as string
  public void set__visibility(String value) {
    // Direct load through forName, without the connection check or change tracking.
    __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
  }

  //visibility:org.omg.cwm.objectmodel.core.VisibilityKind>>>


  //isAbstract:BooleanType<<<
  protected boolean __isAbstract = false;
  // *********************************************************************
  // getter for  isAbstract
  // *********************************************************************

  /**
   * isAbstract Formula is abstract <<inherit>>.
   * BooleanType (com.sap.ip.mmr.mdr.fs.BooleanMmrAttribute)
   */
  public boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
  // Primitive boolean, so false when never set.
  return __isAbstract;
}

  // *********************************************************************
  // setter for  isAbstract
  // *********************************************************************

  public void setAbstract(boolean newValue) {
    // The setter for isAbstract is named setAbstract; reflective access uses the key isAbstract.
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }

  //isAbstract:BooleanType>>>


  // *********************************************************************
  // Implementation of AbstractObject (Associations)
  // *********************************************************************


  //lastChangedBy:com.sap.ip.bi.businessinformation.User<<<
  // *********************************************************************
  // getter for  lastChangedBy
  // *********************************************************************

/** 
  * lastChangedBy The last chage of this object is created by this User.
  */
  public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
    // The connection check carries the method name as its label, as in every association accessor.
    assertConnectionOpen("getLastChangedBy");


    // Single-valued end: null when the container returns null or an empty list, otherwise the
    // first element; further links are ignored.
    com.sap.ip.bi.businessinformation.User ret = null;
    java.util.List list = null;
    // The lookup uses the same association id that setLastChangedBy links under, with this object
    // as the known end.
    list = get___Repository().getAssociationsContainer().querySecondEnd
      ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
    if ((list != null)  &&  (list.size() > 0) ) {
      ret = (com.sap.ip.bi.businessinformation.User)list.iterator().next();
    }

    return ret;
  }

  // *********************************************************************
  // setter for  lastChangedBy
  // *********************************************************************

  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setLastChangedBy");

    // Read-only instances ignore the call; unlike attribute setters, no state change or
    // changed-attribute record follows on the other path either.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // The user is passed as the first end and this object as the second, the order the getter's
    // querySecondEnd lookup pairs with.
    com.sap.ip.bi.businessinformation.User ret = newValue;
    get___Repository().getAssociationsContainer().refAddLink
      ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",ret,this);
}

  //lastChangedBy:com.sap.ip.bi.businessinformation.User>>>


  //responsible:com.sap.ip.bi.businessinformation.User<<<
  // *********************************************************************
  // getter for  responsible
  // *********************************************************************

/** 
  * responsible The person who is responsible for this object.
  */
  public com.sap.ip.bi.businessinformation.User getResponsible() {
    assertConnectionOpen("getResponsible");


    // Same single-valued rule: null for a null or empty result, otherwise the first element.
    com.sap.ip.bi.businessinformation.User ret = null;
    java.util.List list = null;
    // Same association id as setResponsible, with this object as the known end.
    list = get___Repository().getAssociationsContainer().querySecondEnd
      ("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
    if ((list != null)  &&  (list.size() > 0) ) {
      ret = (com.sap.ip.bi.businessinformation.User)list.iterator().next();
    }

    return ret;
  }

  // *********************************************************************
  // setter for  responsible
  // *********************************************************************

  public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setResponsible");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // The user is the first end and this object the second; the change lives only in the
    // associations container.
    com.sap.ip.bi.businessinformation.User ret = newValue;
    get___Repository().getAssociationsContainer().refAddLink
      ("4ADC4DC5-3A6E-4132-31EB-F959C6AF",ret,this);
}

  //responsible:com.sap.ip.bi.businessinformation.User>>>


  //softwarePackage:com.sap.ip.bi.softwaredeployment.SoftwarePackage<<<
  // *********************************************************************
  // getter for  softwarePackage
  // *********************************************************************

/** 
  * softwarePackage Software package deployed or installed.
  */
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");


    // Null for a null or empty result, otherwise the first linked package.
    com.sap.ip.bi.softwaredeployment.SoftwarePackage ret = null;
    java.util.List list = null;
    list = get___Repository().getAssociationsContainer().querySecondEnd
      ("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
    if ((list != null)  &&  (list.size() > 0) ) {
      ret = (com.sap.ip.bi.softwaredeployment.SoftwarePackage)list.iterator().next();
    }

    return ret;
  }

  // *********************************************************************
  // setter for  softwarePackage
  // *********************************************************************

  public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // Package first, this object second, matching the other single-valued setters except
    // setNamespace.
    com.sap.ip.bi.softwaredeployment.SoftwarePackage ret = newValue;
    get___Repository().getAssociationsContainer().refAddLink
      ("7B4CB068-64DF-45FE-00F0-E3D2E446",ret,this);
}

  //softwarePackage:com.sap.ip.bi.softwaredeployment.SoftwarePackage>>>


  //dependsOn<<<
  // *********************************************************************
  // getter for  dependsOn
  // *********************************************************************

  public java.util.Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");


    java.util.List list = null;
    // dependsOn and usedBy share one association id and read it from opposite ends: querySecondEnd
    // here, queryFirstEnd in getUsedBy.
    list = get___Repository().getAssociationsContainer().querySecondEnd
      ("A8A4E8D7-EF41-4722-2426-9347FF36",this);

    // Read-only instances get a wrapper over the same list; otherwise the container's list is
    // returned as is, and refSetValue adds to it directly.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  public java.util.Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");


    java.util.List list = null;
    // Opposite end of the dependsOn association, so a link added for one side shows up from the
    // other.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("A8A4E8D7-EF41-4722-2426-9347FF36",this);

    // Same read-only wrapping as getDependsOn.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //dependsOn>>>


  //sendDataTo<<<
  // *********************************************************************
  // getter for  sendDataTo
  // *********************************************************************

  public java.util.Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");


    java.util.List list = null;
    // sendDataTo and receiveDataFrom share one association id and differ only in which end is
    // queried.
    list = get___Repository().getAssociationsContainer().querySecondEnd
      ("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);

    // Wrapped in an unmodifiable list for read-only instances; otherwise the live list is
    // returned.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  public java.util.Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");


    java.util.List list = null;
    // Opposite end of the sendDataTo association.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //sendDataTo>>>


  //displayedIn<<<
  // *********************************************************************
  // getter for  displayedIn
  // *********************************************************************

  public java.util.Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");


    java.util.List list = null;
    // Only the first-end query exists for this association in this class; no setter or opposite
    // getter is declared here.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("EF32E944-DB8F-4E51-2A71-A36DB77A",this);

    // Read-only instances get the wrapper, others the live list.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //displayedIn>>>


  //objectType:com.sap.ip.bi.core.TlogoObjectType<<<
  // *********************************************************************
  // getter for  objectType
  // *********************************************************************

/** 
  * objectType The technical type  of the workbench object .
  */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");


    com.sap.ip.bi.core.TlogoObjectType ret = null;
    java.util.List list = null;
    // Null for a null or empty result, otherwise the first linked object type.
    list = get___Repository().getAssociationsContainer().querySecondEnd
      ("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
    if ((list != null)  &&  (list.size() > 0) ) {
      ret = (com.sap.ip.bi.core.TlogoObjectType)list.iterator().next();
    }

    return ret;
  }

  // *********************************************************************
  // setter for  objectType
  // *********************************************************************

  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // Object type first, this object second, as in the other single-valued setters except
    // setNamespace.
    com.sap.ip.bi.core.TlogoObjectType ret = newValue;
    get___Repository().getAssociationsContainer().refAddLink
      ("0A78DA13-E03E-4C73-0495-EDBA9D12",ret,this);
}

  //objectType:com.sap.ip.bi.core.TlogoObjectType>>>


  //clientDependency<<<
  // *********************************************************************
  // getter for  clientDependency
  // *********************************************************************

  public java.util.Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");


    java.util.List list = null;
    // Multi-valued end read with queryFirstEnd; no setter exists, so links are added only through
    // the returned list or refSetValue.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("3324DF486388EE7CF6FA6E67255CC16F",this);

    // Same read-only wrapping as the other collection getters.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //clientDependency>>>


  //constraint<<<
  // *********************************************************************
  // getter for  constraint
  // *********************************************************************

  public java.util.Collection getConstraint() {
    assertConnectionOpen("getConstraint");


    java.util.List list = null;
    // Multi-valued end with the same read-only wrapping; additions go through the returned list.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("E4CA6937DCEC88F89772945D6B256E1F",this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //constraint>>>


  //importer<<<
  // *********************************************************************
  // getter for  importer
  // *********************************************************************

  public java.util.Collection getImporter() {
    assertConnectionOpen("getImporter");


    java.util.List list = null;
    // Multi-valued end with the same read-only wrapping; additions go through the returned list.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("4F7D5955C92F2AE023592EA6FEA7F1A2",this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //importer>>>


  //namespace:org.omg.cwm.objectmodel.core.Namespace<<<
  // *********************************************************************
  // getter for  namespace
  // *********************************************************************

  public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
    assertConnectionOpen("getNamespace");


    org.omg.cwm.objectmodel.core.Namespace ret = null;
    java.util.List list = null;
    // Namespace and ownedElement share one association id: this lookup uses queryFirstEnd, and
    // getOwnedElement reads the other end with querySecondEnd.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("4DC871F51C292007848254BD1D27EC2D",this);
    // Null for a null or empty result, otherwise the first namespace found.
    if ((list != null)  &&  (list.size() > 0) ) {
      ret = (org.omg.cwm.objectmodel.core.Namespace)list.iterator().next();
    }

    return ret;
  }

  // *********************************************************************
  // setter for  namespace
  // *********************************************************************

  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
    assertConnectionOpen("setNamespace");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // The argument order differs from the other setters: this object first, the namespace second.
    get___Repository().getAssociationsContainer().refAddLink
      ("4DC871F51C292007848254BD1D27EC2D",this,newValue);
}

  //namespace:org.omg.cwm.objectmodel.core.Namespace>>>


  //ownedElement<<<
  // *********************************************************************
  // getter for  ownedElement
  // *********************************************************************

  public java.util.Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");


    java.util.List list = null;
    // Same id as getNamespace read from the other end; refDelete deletes everything returned here.
    list = get___Repository().getAssociationsContainer().querySecondEnd
      ("4DC871F51C292007848254BD1D27EC2D",this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //ownedElement>>>


  //feature<<<
  // *********************************************************************
  // getter for  feature
  // *********************************************************************

  public java.util.List getFeature() {
    assertConnectionOpen("getFeature");


    java.util.List list = null;
    // Returned as a List, so order is kept; refDelete deletes each element returned here.
    list = get___Repository().getAssociationsContainer().queryFirstEnd
      ("9DA0467C0EC8F099629FBB59CA6B7C6D",this);

    // Read-only instances get the wrapper, others the container's list.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }

    return list;
  }

  //feature>>>


  // *********************************************************************
  // End Implementation of AbstractObject (read write part)
  // *********************************************************************

  public Formula(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
    // ___init runs before any field is set; the texts then go under the current connection
    // language with no null check on the repository, unlike getTextShort.
    super(repository);
    ___init();

    // Only the current language gets an entry; a null argument is stored as a null entry, which
    // getTextShort treats as a cache miss.
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
    __tlogo = tlogo;
    // Enumeration values that are themselves repository instances get this object as their
    // composite; plain enumeration values are stored without it.
    if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
    }  

    // Scalars are stored directly: no read-only check, no STATE_CHANGED and no changed-attribute
    // record during construction.
    __originalLanguage = originalLanguage;
    __generated = generated;
    __contentRelease = contentRelease;
    __contentTimeStamp = contentTimeStamp;
    __componentBct = componentBct;
    __lastChangeAt = lastChangeAt;
    __objectStatus = objectStatus;
    if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
    }  

    // Same composite rule as tlogo and objectStatus.
    __objectVersion = objectVersion;
    if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
    }  

    __owner = owner;
    __icon = icon;
    __queryElementType = queryElementType;
    __techname = techname;
    // Same composite rule for origin; visibility below follows it too.
    __origin = origin;
    if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
    }  

    __name = name;
    __visibility = visibility;
    if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
    }  

    // Associations are not taken by this constructor; they are added later through the setters or
    // refSetValue.
    __isAbstract = isAbstract;
  }

  /**
   * Fills the type metadata used by the superclass: the qualified type name split into segments,
   * the meta-object id and the package path; every constructor calls it right after super.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] { "bi", "bex", "Formula" };
    // Fixed meta-object id; set___MofIdMetaObject ignores later changes, so this assignment is the
    // only place it is set.
    ___mofIdMetaObject = "4C3836B1-A2B0-4D0D-3566-EAB23C3A";
    ___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};
  }

  /**
   * Creates a fresh instance in the same repository, gives it this object's id, then copies
   * attribute values through ___copy; links in the associations container are not duplicated by
   * this method.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone() {
    com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.bex.impl.Formula(get___Repository());
    // The clone and this object report the same id afterwards.
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * The answer is fixed for this type and does not depend on any state.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  public void set___MofIdMetaObject(String mofIdMetaObject) {
   // value cannot be changed at runtime any longer
  }

  /**
   * Static, so the table is shared by all instances and built once by initFeatureConstants.
   */
  private static transient java.util.Map ___mapFeatureId = null;
  // direct access to attributes
  public static final int ___FeatureID_textShort = 0;
  /**
   * Attribute ids run from 0 to 18, association ids from 19 to 33 and inherited fields from 34 to
   * 36; each must stay unique because they are switch labels in refGetValue and refSetValue.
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
  // direct access to associations
  public static final int ___FeatureID_lastChangedBy = 19;
  /**
   * Association ids continue the attribute range without gaps.
   */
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
  //direct access to super(type/classes)
  public static final int ___FeatureID____description = 34;
  /**
   * Ids 34 to 36 reach fields of the superclass through its accessors.
   */
  public static final int ___FeatureID____qualifiedNameOfType = 35;
  public static final int ___FeatureID____deployUnit = 36;

  /**
   * Builds the name-to-id table once; later calls see a non-null map and return at once. It holds
   * 39 keys for 37 ids because textShortAllLanguages and textLongAllLanguages share the ids of
   * textShort and textLong.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new java.util.HashMap();
      ___mapFeatureId.put("textShort"             , new Integer(___FeatureID_textShort));
      // Alias key: refGetValue tells the two names apart by comparing strings, while refSetValue
      // treats both alike and stores one string under the current language.
      ___mapFeatureId.put("textShortAllLanguages" , new Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textLong"             , new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("textLongAllLanguages" , new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("tlogo"             , new Integer(___FeatureID_tlogo));
      ___mapFeatureId.put("originalLanguage"             , new Integer(___FeatureID_originalLanguage));
      ___mapFeatureId.put("generated"             , new Integer(___FeatureID_generated));
      ___mapFeatureId.put("contentRelease"             , new Integer(___FeatureID_contentRelease));
      ___mapFeatureId.put("contentTimeStamp"             , new Integer(___FeatureID_contentTimeStamp));
      // The key is componentBCT, so reflective access must use that spelling; componentBct is not
      // a key and gives InvalidCallException.
      ___mapFeatureId.put("componentBCT"             , new Integer(___FeatureID_componentBct));
      ___mapFeatureId.put("lastChangeAt"             , new Integer(___FeatureID_lastChangeAt));
      ___mapFeatureId.put("objectStatus"             , new Integer(___FeatureID_objectStatus));
      ___mapFeatureId.put("objectVersion"             , new Integer(___FeatureID_objectVersion));
      ___mapFeatureId.put("owner"             , new Integer(___FeatureID_owner));
      ___mapFeatureId.put("icon"             , new Integer(___FeatureID_icon));
      ___mapFeatureId.put("queryElementType"             , new Integer(___FeatureID_queryElementType));
      ___mapFeatureId.put("techname"             , new Integer(___FeatureID_techname));
      ___mapFeatureId.put("origin"             , new Integer(___FeatureID_origin));
      ___mapFeatureId.put("name"             , new Integer(___FeatureID_name));
      ___mapFeatureId.put("visibility"             , new Integer(___FeatureID_visibility));
      ___mapFeatureId.put("isAbstract"             , new Integer(___FeatureID_isAbstract));
      // Association keys from here on are dispatched to the typed association accessors.
      ___mapFeatureId.put("lastChangedBy"             , new Integer(___FeatureID_lastChangedBy));
      ___mapFeatureId.put("responsible"             , new Integer(___FeatureID_responsible));
      ___mapFeatureId.put("softwarePackage"             , new Integer(___FeatureID_softwarePackage));
      ___mapFeatureId.put("dependsOn"             , new Integer(___FeatureID_dependsOn));
      ___mapFeatureId.put("usedBy"             , new Integer(___FeatureID_usedBy));
      ___mapFeatureId.put("sendDataTo"             , new Integer(___FeatureID_sendDataTo));
      ___mapFeatureId.put("receiveDataFrom"             , new Integer(___FeatureID_receiveDataFrom));
      ___mapFeatureId.put("displayedIn"             , new Integer(___FeatureID_displayedIn));
      ___mapFeatureId.put("objectType"             , new Integer(___FeatureID_objectType));
      ___mapFeatureId.put("clientDependency"             , new Integer(___FeatureID_clientDependency));
      ___mapFeatureId.put("constraint"             , new Integer(___FeatureID_constraint));
      ___mapFeatureId.put("importer"             , new Integer(___FeatureID_importer));
      ___mapFeatureId.put("namespace"             , new Integer(___FeatureID_namespace));
      ___mapFeatureId.put("ownedElement"             , new Integer(___FeatureID_ownedElement));
      ___mapFeatureId.put("feature"             , new Integer(___FeatureID_feature));
      // Keys with three leading underscores reach the superclass's description, qualified type
      // name and deploy unit.
      ___mapFeatureId.put("___description"             , new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType"             , new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit"             , new Integer(___FeatureID____deployUnit));
    }   //   if (___mapFeatureId == null)
  }

  // *********************************************************************
  // get/set for Attributes and Associations
  // *********************************************************************

  public void refSetValue (String featureName,Object value) {
    // Sets one feature by name; attribute cases write the field directly and mark the object
    // STATE_CHANGED, without the read-only check or changed-attribute record of the typed setters.
    assertConnectionOpen("refSetValue(...)");
    // A null name fails with InvalidNameException before the table is consulted.
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    // Ensures the shared table exists before the lookup.
    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    // Names not in the table fail here with InvalidCallException.
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    switch(featureId.intValue()) {
      // attributes
      case ___FeatureID_textShort:
        // The value is cast to String and stored under the current language only, for both
        // textShort and its alias; null stores a null entry, which refDelete uses to clear the
        // text.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value    );
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_textLong:
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value    );
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_tlogo:
        // The getter's result is discarded; the call repeats the connection check before the field
        // is overwritten.
        getTlogo();
        __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
        // Enumeration values that are repository instances get this object as composite, as in the
        // full constructor.
        if (value instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_originalLanguage:
        getOriginalLanguage();
        __originalLanguage = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_generated:
        isGenerated();
        // The value must be a Boolean: a null value throws NullPointerException on unboxing and
        // any other type throws ClassCastException.
        __generated = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_contentRelease:
        getContentRelease();
        __contentRelease = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_contentTimeStamp:
        getContentTimeStamp();
        __contentTimeStamp = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_componentBct:
        getComponentBct();
        __componentBct = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_lastChangeAt:
        getLastChangeAt();
        __lastChangeAt = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_objectStatus:
        getObjectStatus();
        __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_objectVersion:
        getObjectVersion();
        __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_owner:
        getOwner();
        __owner = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_icon:
        getIcon();
        __icon = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_queryElementType:
        getQueryElementType();
        __queryElementType = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_techname:
        getTechname();
        __techname = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_origin:
        getOrigin();
        __origin = (com.sap.ip.bi.core.OriginKind) value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_name:
        getName();
        __name = (String) value    ;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_visibility:
        getVisibility();
        __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_isAbstract:
        isAbstract();
        // Same Boolean rule as generated: null or a non-Boolean value throws.
        __isAbstract = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_lastChangedBy:
        // Single-valued associations delegate to the typed setters, so these cases do honor the
        // read-only check.
        setLastChangedBy(
          (com.sap.ip.bi.businessinformation.User)value);
        break;
      case ___FeatureID_responsible:
        setResponsible(
          (com.sap.ip.bi.businessinformation.User)value);
        break;
      case ___FeatureID_softwarePackage:
        setSoftwarePackage(
          (com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
        break;
      case ___FeatureID_dependsOn:
        // Multi-valued features add every element of the given collection to the list returned by
        // the getter; existing entries stay, and for a read-only object that list is the
        // unmodifiable wrapper.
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
        setObjectType(
          (com.sap.ip.bi.core.TlogoObjectType)value);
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
        setNamespace(
          (org.omg.cwm.objectmodel.core.Namespace)value);
        break;
      case ___FeatureID_ownedElement:
        getOwnedElement().addAll((java.util.Collection) value);
        break;
      case ___FeatureID_feature:
        // feature takes a List, matching getFeature's return type; another Collection fails the
        // cast.
        getFeature().addAll((java.util.List) value);
        break;
      // super fields
      case ___FeatureID____description:
        // Inherited fields go through the superclass setters.
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The qualified type name arrives as one encoded string and is decoded into segments;
        // refGetValue encodes it back the same way.
        set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;
      default:
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    } // switch
  }

  public Object refGetValue(String featureName) {
    // Reads one feature by name with the same null and unknown-name failures as refSetValue.
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch(featureId.intValue()) {
      // attributes
      case ___FeatureID_textShort:
        // Both alias keys share this case, so the name is compared again: textShort gives the
        // cached string for the current language without loading from the repository,
        // textShortAllLanguages gives the whole live map.
        if (featureName.compareTo("textShort") == 0) {
          oReturn = (String)__textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          break;
        } 
        if (featureName.compareTo("textShortAllLanguages") == 0) {
          oReturn = __textShort;
          break;
        } 
        break;
      case ___FeatureID_textLong:
        // Same split for the long text: the cached string for textLong, the live map for
        // textLongAllLanguages.
        if (featureName.compareTo("textLong") == 0) {
          oReturn = (String)__textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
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
        // Booleans come back boxed, matching what refSetValue expects for these keys.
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
        // Single-valued associations return the same null-or-first-element result as the typed
        // getters.
        oReturn = 
          getLastChangedBy();
        break;
      case ___FeatureID_responsible:
        oReturn = 
          getResponsible();
        break;
      case ___FeatureID_softwarePackage:
        oReturn = 
          getSoftwarePackage();
        break;
      case ___FeatureID_dependsOn:
        // Collection features return the getter's list, wrapped when the object is read-only.
        oReturn = 
          getDependsOn();
        break;
      case ___FeatureID_usedBy:
        oReturn = 
          getUsedBy();
        break;
      case ___FeatureID_sendDataTo:
        oReturn = 
          getSendDataTo();
        break;
      case ___FeatureID_receiveDataFrom:
        oReturn = 
          getReceiveDataFrom();
        break;
      case ___FeatureID_displayedIn:
        oReturn = 
          getDisplayedIn();
        break;
      case ___FeatureID_objectType:
        oReturn = 
          getObjectType();
        break;
      case ___FeatureID_clientDependency:
        oReturn = 
          getClientDependency();
        break;
      case ___FeatureID_constraint:
        oReturn = 
          getConstraint();
        break;
      case ___FeatureID_importer:
        oReturn = 
          getImporter();
        break;
      case ___FeatureID_namespace:
        oReturn = 
          getNamespace();
        break;
      case ___FeatureID_ownedElement:
        oReturn = 
          getOwnedElement();
        break;
      case ___FeatureID_feature:
        oReturn = 
          getFeature();
        break;
      // super fields
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Encodes the segments into one string, the form refSetValue decodes.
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

  public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    Object oRet = null;

    return oRet;
  }

  /**
   * Copies the inherited state first, then this type's attributes only when the source is a
   * Formula; for any other type only the superclass part is copied.
   */
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.bex.Formula)    {
      if (__textShort == null) {
        __textShort = new HashMap();
      }
      // Clears and refills the existing map instead of taking the source's map, so the two objects
      // keep separate text caches; languages missing in the source are dropped.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.bex.Formula)o).getTextShortAllLanguages());
      if (__textLong == null) {
        __textLong = new HashMap();
      }
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.bex.Formula)o).getTextLongAllLanguages());
      // Values are read through the source's getters, so the source must pass its connection
      // check; enumeration values are shared by reference and their composite is not reset here.
      __tlogo = ((com.sap.ip.bi.bex.Formula)o).getTlogo();
      __originalLanguage = ((com.sap.ip.bi.bex.Formula)o).getOriginalLanguage();
      __generated = ((com.sap.ip.bi.bex.Formula)o).isGenerated();
      __contentRelease = ((com.sap.ip.bi.bex.Formula)o).getContentRelease();
      __contentTimeStamp = ((com.sap.ip.bi.bex.Formula)o).getContentTimeStamp();
      __componentBct = ((com.sap.ip.bi.bex.Formula)o).getComponentBct();
      __lastChangeAt = ((com.sap.ip.bi.bex.Formula)o).getLastChangeAt();
      __objectStatus = ((com.sap.ip.bi.bex.Formula)o).getObjectStatus();
      __objectVersion = ((com.sap.ip.bi.bex.Formula)o).getObjectVersion();
      __owner = ((com.sap.ip.bi.bex.Formula)o).getOwner();
      __icon = ((com.sap.ip.bi.bex.Formula)o).getIcon();
      __queryElementType = ((com.sap.ip.bi.bex.Formula)o).getQueryElementType();
      __techname = ((com.sap.ip.bi.bex.Formula)o).getTechname();
      __origin = ((com.sap.ip.bi.bex.Formula)o).getOrigin();
      __name = ((com.sap.ip.bi.bex.Formula)o).getName();
      __visibility = ((com.sap.ip.bi.bex.Formula)o).getVisibility();
      __isAbstract = ((com.sap.ip.bi.bex.Formula)o).isAbstract();
    }
  }

  /**
   * Deletes this object and what it owns: texts are cleared, owned elements and features are
   * deleted recursively, links of each and of this object are removed, and finally the class
   * deletes this instance while the repository flag is raised.
   */
  public void refDelete () {
    ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
    // Collects the objects to unlink; the deletions happen only in the later loop.
    java.util.List list = new java.util.ArrayList();

    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    Object text = null;

    // cascade delete for composites (texts are plain strings and are only cleared)
    text = refGetValue("textShort");
    if (text instanceof javax.jmi.reflect.RefObject) {
      list.add(text);
    }
    // Setting null through refSetValue stores a null entry under the current language and marks
    // the object changed; entries for other languages stay.
    refSetValue("textShort", null );
    text = refGetValue("textLong");
    if (text instanceof javax.jmi.reflect.RefObject) {
      list.add(text);
    }
    refSetValue("textLong", null );
    java.util.Collection c = null;
    // Owned elements are copied into the local list before any deletion starts.
    c = (java.util.Collection) refGetValue("ownedElement");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      // Null entries are skipped so the later loop only sees real objects.
      if (ro != null) {
        list.add(ro);
      }
    }
    // Features are added after owned elements, so they are deleted in that order.
    c = (java.util.Collection) refGetValue("feature");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }
    list.add(this);         // this has to be in the list at last position
    // For two owned elements and one feature the list holds four entries: three recursive
    // refDelete calls and four removeAllLinks calls, the last for this object.
    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // This object is skipped for refDelete, which would otherwise call itself again, but its
        // links are still removed.
        if (!ro.equals(this)) {
          ro.refDelete();
        }
        get___Repository().removeAllLinks(ro);
      }
    }
    // The instance is removed through its class proxy only after all links are gone.
    javax.jmi.reflect.RefClass rcl = refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
  }

  // *********************************************************************
  // first key is the attribute name, it's value is a map, this map has the language as keys
  // and the values of these keys are the values for the texts
  // *********************************************************************
  public Map get___AllTextsLanguageDependent() {
    /*const*/Map map = new HashMap();
    // A new outer map, but its values are the live per-language maps, for example
    // {textShort={en=Margin}, textLong={...}}; changing an inner map changes this object's caches.
    map.put("___description", get___Descriptions());
    map.put("textShort", getTextShortAllLanguages());
    map.put("textLong", getTextLongAllLanguages());
    return map;
  }
  
  /**
   * Passes the new repository on to each enumeration-valued field that is itself a repository
   * instance, the same five fields that take this object as composite.
   */
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    // The superclass is updated first, then the enumeration values.
    super.set___Repository(repository);
    if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __tlogo).set___Repository(repository);
    }
    if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __objectStatus).set___Repository(repository);
    }
    if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __objectVersion).set___Repository(repository);
    }
    if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __origin).set___Repository(repository);
    }
    if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
    }
  }

  /**
   * Clears the superclass's transient state, then that of each enumeration-valued field that is a
   * repository instance.
   */
  public void clearTransientAttributes() {
    super.clearTransientAttributes();
    if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __tlogo).clearTransientAttributes();
    }
    if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __objectStatus).clearTransientAttributes();
    }
    if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __objectVersion).clearTransientAttributes();
    }
    if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __origin).clearTransientAttributes();
    }
    if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
      ((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
    }
  }

  // *********************************************************************
  // typed strings for all simple types (natures) inclusive enumerations
  // *********************************************************************
  public java.util.Map get___AttributesValues() {
    /*const*/ java.util.Map map = new java.util.HashMap();
    // Fresh map with every non-text attribute, 17 entries keyed by feature name; enumeration
    // values go in as objects and booleans boxed. Texts are left out;
    // get___AllTextsLanguageDependent supplies them.
    map.put("tlogo", getTlogo());
    map.put("originalLanguage", getOriginalLanguage());
    map.put("generated", new Boolean(isGenerated()));
    map.put("contentRelease", getContentRelease());
    map.put("contentTimeStamp", getContentTimeStamp());
    // Uses the capitalized key componentBCT, the same as the feature table.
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
   * Adds the names of all 15 associations and of the five enumeration-valued attributes after the
   * superclass's own; string, boolean and text attributes are not added.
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
