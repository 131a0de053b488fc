/*
 * Keeps one repository object's scalar attributes in fields and its relationships as links in the
 * repository's associations container, and exposes both through typed accessors and through
 * name-based reflection (refGetValue, refSetValue). Every typed field setter follows one pattern:
 * assert an open connection, return silently in read-only state, store the value, mark the object
 * changed and record the attribute name. Short and long texts are kept per language in maps keyed
 * by the connection locale's language code and are loaded lazily from the repository, which feeds
 * each loaded entry back through refSetValue. refSetValue and refGetValue turn a feature name into
 * a numeric id through a static table built on first use, then dispatch on that id. Copying,
 * deletion, repository propagation and the attribute and transient-field lists each name the
 * features explicitly, so a new attribute has to be added in each of those places.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.AggregationKind;
import com.sap.ip.bi.core.AggregationKindEnum;
import com.sap.ip.bi.core.BaseCharacteristic;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.ExceptionalAggregationKind;
import com.sap.ip.bi.core.ExceptionalAggregationKindEnum;
import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.datatypes.ElementaryDataType;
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
 * Because this class is itself named Integer, every use of the boxed number type in it has to be
 * written as java.lang.Integer; a bare Integer here means this class, and ___clone relies on that
 * to build a new instance of it.
 */
public class Integer extends RefObject
    implements Serializable, IMMRInstance, com.sap.ip.bi.core.Integer {

  /**
   * Maps every feature name accepted by refSetValue and refGetValue to one of the ids below; it is
   * static, so one table serves all instances, and it stays null until initFeatureConstants fills
   * it.
   */
  private static transient Map ___mapFeatureId = null;
  /**
   * These ids are the case labels of the switches in refSetValue and refGetValue: 0 to 29 are
   * attributes held in fields of this class, 30 to 47 are association ends stored as repository
   * links, and 48 to 50 reach properties of the base class.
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
  public static final int ___FeatureID_isPrivate = 19;
  public static final int ___FeatureID_fieldName = 20;
  public static final int ___FeatureID_attributeOnly = 21;
  public static final int ___FeatureID_bexDescription = 22;
  public static final int ___FeatureID_referencingInfoObject = 23;
  public static final int ___FeatureID_cumulativeValue = 24;
  public static final int ___FeatureID_aggregation = 25;
  public static final int ___FeatureID_exceptionalAggregation = 26;
  public static final int ___FeatureID_decimalPlaces = 27;
  public static final int ___FeatureID_presentation = 28;
  public static final int ___FeatureID_maxPrecision = 29;

  public static final int ___FeatureID_lastChangedBy = 30;
  public static final int ___FeatureID_responsible = 31;
  public static final int ___FeatureID_softwarePackage = 32;
  public static final int ___FeatureID_dependsOn = 33;
  public static final int ___FeatureID_usedBy = 34;
  public static final int ___FeatureID_sendDataTo = 35;
  public static final int ___FeatureID_receiveDataFrom = 36;
  public static final int ___FeatureID_displayedIn = 37;
  public static final int ___FeatureID_objectType = 38;
  public static final int ___FeatureID_clientDependency = 39;
  public static final int ___FeatureID_constraint = 40;
  public static final int ___FeatureID_importer = 41;
  public static final int ___FeatureID_namespace = 42;
  public static final int ___FeatureID_ownedElement = 43;
  public static final int ___FeatureID_feature = 44;
  public static final int ___FeatureID_referenceInfoObject = 45;
  public static final int ___FeatureID_dataType = 46;
  public static final int ___FeatureID_aggregationCharacteristic = 47;
  public static final int ___FeatureID____description = 48;
  public static final int ___FeatureID____qualifiedNameOfType = 49;
  public static final int ___FeatureID____deployUnit = 50;

  /**
   * Fixed stream version for Java serialization; changing it makes previously serialized instances
   * fail to deserialize with InvalidClassException.
   */
  static final long serialVersionUID = -672261858L;

  /**
   * No repository is passed to the base class here; ___init still sets the type metadata, as it
   * does in every constructor.
   */
  public Integer() {
    ___init();
  }

  public Integer(IRepository repository) {
    super(repository);
    ___init();
  }

  /**
   * Short texts keyed by language code, for example "en" to a text; read and written by the text
   * accessors, refSetValue, refGetValue, ___copy and get___AllTextsLanguageDependent.
   */
  protected Map __textShort = new HashMap();
  /**
   * Returns the short text for the connection locale's language code, for example "en". On a cache
   * miss it loads every text of that language for this object's MMR id and applies each entry
   * through refSetValue. The entry named "textShort" is the one cached here and returned. If
   * the loaded map has no such entry, the result is null and the next call loads again. Without a
   * repository the result is null.
   */
  public String getTextShort() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      // The locale's language code keys the cache, so connections with different locales read
      // different entries of the same map.
      String langu =
          get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textShort.get(langu);
      // A text stored as null, for example by refSetValue("textShort", null) during refDelete,
      // counts as a miss just like an absent language and triggers another load.
      if (desc == null) {
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          if (atrName.compareTo("textShort") == 0) {
            desc = txt;
            __textShort.put(langu, desc);
          }
          // Each loaded entry, not only textShort, goes through refSetValue, which also fills the
          // long-text map when a "textLong" entry is present and marks this object changed; an
          // entry whose name is missing from the feature table makes refSetValue throw
          // InvalidCallException.
          refSetValue(atrName, txt);
        }
      }
      return desc;
    } else {
      return null;
    }
  }
  /**
   * Returns the live map, not a copy, so any change a caller makes to it shows up in this object.
   */
  public Map getTextShortAllLanguages() throws JmiException {
    return __textShort;
  }
  public Map get__textShort() {
    return __textShort;
  }
  /**
   * Merges into the existing map instead of replacing it: languages absent from data keep their
   * texts, a null argument is ignored, and no state change or attribute name is recorded.
   */
  public void set__textShort(Map data) {
    if (data != null) {
      __textShort.putAll(data);
    }
  }
  /**
   * Stores the text only for the current language. Without a repository no language code is known,
   * so nothing is stored and the state stays unchanged, yet "textShort" is still recorded as a
   * changed attribute name.
   */
  public void setTextShort(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // The state check comes first, so a read-only object records neither the value nor the
    // attribute name.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    // Recreates the map if it has been set to null, so the put below always has a map to write to.
    if (__textShort == null) {
      __textShort = new HashMap();
    }
    if (get___Repository() != null) {
      String langu =
          get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textShort");
  }

  /**
   * Long texts keyed by language code, handled exactly like the short-text map.
   */
  protected Map __textLong = new HashMap();
  /**
   * Same loading as getTextShort, except that the "textLong" entry is cached in the
   * long-text map.
   */
  public String getTextLong() {
    assertConnectionOpen("___createInstance(...)");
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
          // As in getTextShort every entry is applied, so a long-text miss also refreshes the
          // short-text cache: a load returning textShort "A" and textLong "B" for "en" leaves "A"
          // and "B" cached under "en".
          refSetValue(atrName, txt);
        }
      }
      return desc;
    } else {
      return null;
    }
  }
  public Map getTextLongAllLanguages() throws JmiException {
    return __textLong;
  }
  public Map get__textLong() {
    return __textLong;
  }
  public void set__textLong(Map data) {
    if (data != null) {
      __textLong.putAll(data);
    }
  }
  /**
   * Same rules as setTextShort, applied to the long-text map and the "textLong" attribute name.
   */
  public void setTextLong(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    if (__textLong == null) {
      __textLong = new HashMap();
    }
    if (get___Repository() != null) {
      String langu =
          get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
  }

  /**
   * One of the eight kind-valued fields, with objectStatus, objectVersion, origin, visibility,
   * bexDescription, aggregation and exceptionalAggregation, that the constructor, refSetValue,
   * set___Repository and clearTransientAttributes treat as owned parts whenever the value is an
   * IMMRInstance.
   */
  protected TlogoKind __tlogo;
  public TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
  }
  /**
   * Unlike refSetValue and the full constructor, this setter does not make this object the
   * immediate composite of the new value; it only stores it and tracks the change.
   */
  public void setTlogo(TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __tlogo = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tlogo");
  }
  /**
   * String bridge for the kind: returns its toString form, or null when unset, and set__tlogo
   * parses that form back through TlogoKindEnum.forName.
   */
  public String get__tlogo() {
    if (__tlogo == null) {
      return null;
    }
    return __tlogo.toString();
  }
  /**
   * Writes the field directly, with no connection assertion, no read-only check and no change
   * tracking; the other double-underscore kind setters below behave the same.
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }

  /**
   * Primitive flag that starts false; refSetValue unboxes a Boolean into it, so a null value
   * passed there throws NullPointerException.
   */
  protected boolean __generated = false;
  public boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
    return __generated;
  }
  public void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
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
   * The recorded name is "componentBCT" with upper-case BCT, matching the feature table and
   * get___AttributesValues; refSetValue("componentBCT", v) works, while
   * refSetValue("componentBct", v) is not in the table and throws InvalidCallException.
   */
  public void setComponentBct(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }

  protected ObjectStatusKind __objectStatus = null;
  public ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
  }
  /**
   * Same setter pattern as setTlogo; the string bridge below converts through
   * ObjectStatusKindEnum.forName.
   */
  public void setObjectStatus(ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }
  public String get__objectStatus() {
    if (__objectStatus == null) {
      return null;
    }
    return __objectStatus.toString();
  }
  public void set__objectStatus(String value) {
    __objectStatus = ObjectStatusKindEnum.forName(value);
  }

  protected ObjectVersionKind __objectVersion;
  public ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
  }
  public void setObjectVersion(ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
  }
  public String get__objectVersion() {
    if (__objectVersion == null) {
      return null;
    }
    return __objectVersion.toString();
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __techname = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
  }

  protected OriginKind __origin = null;
  public OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
    return __origin;
  }
  public void setOrigin(OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __origin = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
  }
  public String get__origin() {
    if (__origin == null) {
      return null;
    }
    return __origin.toString();
  }
  public void set__origin(String value) {
    __origin = OriginKindEnum.forName(value);
  }

  protected String __name = null;
  public String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }
  public void setName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

  /**
   * Returns the raw name field and skips the open-connection assertion that getName makes.
   */
  protected String get___NameMetamodelSpecific() {

    return __name;
  }

  /**
   * The visibility kind comes from the object-model core package rather than from the core package
   * of this class, but it is handled like the other seven kind fields.
   */
  protected VisibilityKind __visibility;
  public VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }
  public void setVisibility(VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }
  public String get__visibility() {
    if (__visibility == null) {
      return null;
    }
    return __visibility.toString();
  }
  public void set__visibility(String value) {
    __visibility = VisibilityKindEnum.forName(value);
  }

  protected boolean __isAbstract = false;
  public boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
  }
  public void setAbstract(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }

  protected boolean __isPrivate = false;
  public boolean isPrivate() {
    assertConnectionOpen("___createInstance(...)");
    return __isPrivate;
  }
  public void setPrivate(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __isPrivate = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isPrivate");
  }

  protected String __fieldName = null;
  public String getFieldName() {
    assertConnectionOpen("___createInstance(...)");
    return __fieldName;
  }
  public void setFieldName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __fieldName = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("fieldName");
  }

  protected boolean __attributeOnly = false;
  public boolean isAttributeOnly() {
    assertConnectionOpen("___createInstance(...)");
    return __attributeOnly;
  }
  public void setAttributeOnly(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __attributeOnly = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("attributeOnly");
  }

  protected BexDescriptionKind __bexDescription = null;
  public BexDescriptionKind getBexDescription() {
    assertConnectionOpen("___createInstance(...)");
    return __bexDescription;
  }
  public void setBexDescription(BexDescriptionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __bexDescription = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("bexDescription");
  }
  public String get__bexDescription() {
    if (__bexDescription == null) {
      return null;
    }
    return __bexDescription.toString();
  }
  public void set__bexDescription(String value) {
    __bexDescription = BexDescriptionKindEnum.forName(value);
  }

  protected boolean __referencingInfoObject = false;
  public boolean isReferencingInfoObject() {
    assertConnectionOpen("___createInstance(...)");
    return __referencingInfoObject;
  }
  public void setReferencingInfoObject(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __referencingInfoObject = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("referencingInfoObject");
  }

  protected boolean __cumulativeValue = false;
  public boolean isCumulativeValue() {
    assertConnectionOpen("___createInstance(...)");
    return __cumulativeValue;
  }
  public void setCumulativeValue(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __cumulativeValue = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("cumulativeValue");
  }

  protected AggregationKind __aggregation;
  public AggregationKind getAggregation() {
    assertConnectionOpen("___createInstance(...)");
    return __aggregation;
  }
  public void setAggregation(AggregationKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __aggregation = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("aggregation");
  }
  public String get__aggregation() {
    if (__aggregation == null) {
      return null;
    }
    return __aggregation.toString();
  }
  public void set__aggregation(String value) {
    __aggregation = AggregationKindEnum.forName(value);
  }

  protected ExceptionalAggregationKind __exceptionalAggregation;
  public ExceptionalAggregationKind getExceptionalAggregation() {
    assertConnectionOpen("___createInstance(...)");
    return __exceptionalAggregation;
  }
  public void setExceptionalAggregation(ExceptionalAggregationKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __exceptionalAggregation = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("exceptionalAggregation");
  }
  public String get__exceptionalAggregation() {
    if (__exceptionalAggregation == null) {
      return null;
    }
    return __exceptionalAggregation.toString();
  }
  public void set__exceptionalAggregation(String value) {
    __exceptionalAggregation = ExceptionalAggregationKindEnum.forName(value);
  }

  /**
   * Boxed java.lang.Integer, so unlike the boolean fields it can be null, which is also its
   * starting value; refSetValue casts its argument to java.lang.Integer.
   */
  protected java.lang.Integer __decimalPlaces = null;
  public java.lang.Integer getDecimalPlaces() {
    assertConnectionOpen("___createInstance(...)");
    return __decimalPlaces;
  }
  public void setDecimalPlaces(java.lang.Integer newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __decimalPlaces = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("decimalPlaces");
  }

  protected String __presentation = null;
  public String getPresentation() {
    assertConnectionOpen("___createInstance(...)");
    return __presentation;
  }
  public void setPresentation(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __presentation = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("presentation");
  }

  protected boolean __maxPrecision = false;
  public boolean isMaxPrecision() {
    assertConnectionOpen("___createInstance(...)");
    return __maxPrecision;
  }
  public void setMaxPrecision(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    __maxPrecision = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("maxPrecision");
  }

  /**
   * Reads a single-valued link: querySecondEnd on this association id, matching setLastChangedBy,
   * which passes this as the second argument of refAddLink. The first object of the result is
   * returned, or null when the list is null or empty; a linked object that is not a User fails the
   * cast with ClassCastException.
   */
  public User getLastChangedBy() {
    assertConnectionOpen("getLastChangedBy");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (User) o;
  }
  /**
   * The association id string must stay identical to the one in getLastChangedBy. No earlier link
   * is removed here, and the getter returns the first object the query lists.
   */
  public void setLastChangedBy(User newValue) {
    assertConnectionOpen("setLastChangedBy");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }

  /**
   * Same single-valued pattern as lastChangedBy, on its own association id.
   */
  public User getResponsible() {
    assertConnectionOpen("getResponsible");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (User) o;
  }
  public void setResponsible(User newValue) {
    assertConnectionOpen("setResponsible");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }

  /**
   * Same single-valued pattern; the setter again passes newValue first and this second.
   */
  public SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (SoftwarePackage) o;
  }
  public void setSoftwarePackage(SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }

  /**
   * Multi-valued end. In read-only state the list comes back wrapped in UnmodifiableList;
   * otherwise the container's list itself is returned, and refSetValue appends to it with addAll.
   */
  public Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  /**
   * Reads the same association id as getDependsOn, but from the first end instead of the second.
   */
  public Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  /**
   * Same multi-valued pattern; getReceiveDataFrom reads this association id from its other end.
   */
  public Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  /**
   * The first-end counterpart of getSendDataTo on the same association id.
   */
  public Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  /**
   * Only a getter exists for this end; read from the first end like getUsedBy.
   */
  public Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  /**
   * Single-valued like getLastChangedBy, with this passed second to refAddLink by the setter.
   */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.core.TlogoObjectType) o;
  }
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }

  /**
   * Multi-valued and read from the first end; no setter exists, so elements are added through the
   * returned list, as refSetValue does with addAll.
   */
  public Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  public Collection getConstraint() {
    assertConnectionOpen("getConstraint");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  public Collection getImporter() {
    assertConnectionOpen("getImporter");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  /**
   * Here this object takes the first position: setNamespace passes this before newValue and the
   * getter uses queryFirstEnd, the reverse of lastChangedBy, responsible, softwarePackage,
   * objectType, dataType and aggregationCharacteristic.
   */
  public Namespace getNamespace() {
    assertConnectionOpen("getNamespace");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (Namespace) o;
  }
  public void setNamespace(Namespace newValue) {
    assertConnectionOpen("setNamespace");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }

  /**
   * Same association id as getNamespace, read from the second end, so it lists objects linked with
   * this in the position that setNamespace gives to newValue; refDelete deletes each of them along
   * with this object.
   */
  public Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (Collection) new UnmodifiableList(list);
    } else {
      return (Collection) list;
    }
  }

  /**
   * The only multi-valued end typed as List rather than Collection; refDelete also deletes every
   * element it holds.
   */
  public List getFeature() {
    assertConnectionOpen("getFeature");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return (List) new UnmodifiableList(list);
    } else {
      return list;
    }
  }

  /**
   * Like getNamespace, this object takes the first position both in the query and in refAddLink.
   */
  public InfoObject getReferenceInfoObject() {
    assertConnectionOpen("getReferenceInfoObject");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (InfoObject) o;
  }
  public void setReferenceInfoObject(InfoObject newValue) {
    assertConnectionOpen("setReferenceInfoObject");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("A3AFA898E1A2B0AC367FF640A45A6238", this, newValue);
  }

  /**
   * Single-valued; the setter passes newValue first and this second, matching querySecondEnd here.
   */
  public ElementaryDataType getDataType() {
    assertConnectionOpen("getDataType");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (ElementaryDataType) o;
  }
  public void setDataType(ElementaryDataType newValue) {
    assertConnectionOpen("setDataType");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("B8817DBA-A564-44CC-1918-843D7D90", newValue, this);
  }

  /**
   * Single-valued with the same argument order as getDataType.
   */
  public BaseCharacteristic getAggregationCharacteristic() {
    assertConnectionOpen("getAggregationCharacteristic");

    List list =
        get___Repository()
            .getAssociationsContainer()
            .querySecondEnd("4368FC69-C90B-DD4D-7004-2D773CD1", this);
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (BaseCharacteristic) o;
  }
  public void setAggregationCharacteristic(BaseCharacteristic newValue) {
    assertConnectionOpen("setAggregationCharacteristic");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository()
        .getAssociationsContainer()
        .refAddLink("4368FC69-C90B-DD4D-7004-2D773CD1", newValue, this);
  }

  /**
   * Fully populated constructor. Both texts are read under the language code obtained through
   * get___Repository(), so a repository with a connection must be available at this point. Fields
   * are assigned directly, so neither the state nor the changed-attribute names are touched.
   */
  public Integer(
      IRepository repository,
      String textShort,
      String textLong,
      TlogoKind tlogo,
      String originalLanguage,
      boolean generated,
      String contentRelease,
      String contentTimeStamp,
      String componentBct,
      String lastChangeAt,
      ObjectStatusKind objectStatus,
      ObjectVersionKind objectVersion,
      String owner,
      String icon,
      String queryElementType,
      String techname,
      OriginKind origin,
      String name,
      VisibilityKind visibility,
      boolean isAbstract,
      boolean isPrivate,
      String fieldName,
      boolean attributeOnly,
      BexDescriptionKind bexDescription,
      boolean referencingInfoObject,
      boolean cumulativeValue,
      AggregationKind aggregation,
      ExceptionalAggregationKind exceptionalAggregation,
      java.lang.Integer decimalPlaces,
      String presentation,
      boolean maxPrecision) {
    super(repository);
    ___init();
    // Both texts go under the same language code that is current at construction time; other
    // languages start empty.
    __textShort.put(
        get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
        textShort);
    __textLong.put(
        get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
    __tlogo = tlogo;
    // Only kind values that are IMMRInstance objects get this object as their immediate composite;
    // the same test is repeated for each of the eight kind fields.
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
    __isPrivate = isPrivate;
    __fieldName = fieldName;
    __attributeOnly = attributeOnly;
    __bexDescription = bexDescription;
    if (bexDescription instanceof IMMRInstance) {
      ((IMMRInstance) bexDescription).set___ImmediateComposite(this);
    }
    __referencingInfoObject = referencingInfoObject;
    __cumulativeValue = cumulativeValue;
    __aggregation = aggregation;
    if (aggregation instanceof IMMRInstance) {
      ((IMMRInstance) aggregation).set___ImmediateComposite(this);
    }
    __exceptionalAggregation = exceptionalAggregation;
    if (exceptionalAggregation instanceof IMMRInstance) {
      ((IMMRInstance) exceptionalAggregation).set___ImmediateComposite(this);
    }
    __decimalPlaces = decimalPlaces;
    __presentation = presentation;
    __maxPrecision = maxPrecision;
  }

  /**
   * Sets the type metadata that every constructor needs: the qualified type name bi.core.Integer,
   * its package path and the meta-object id, which set___MofIdMetaObject below leaves in place.
   */
  private void ___init() {

    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi", "core", "Integer"};
    ___mofIdMetaObject = "E7C858B3-75F6-8654-8C52-2F8123B5";
    ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
  }

  /**
   * The clone shares this object's repository and MMR id, so its text getters load the same
   * repository texts. This class's ___copy then copies the texts into the clone's own maps and the
   * scalar attributes by reference; association links stay in the repository rather than in
   * fields.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new Integer(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignores its argument, so the meta-object id set in ___init cannot be replaced.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {}

  /**
   * Fills the static table on the first call; later calls see a non-null map and return at once.
   * Both refSetValue and refGetValue call it before each lookup.
   */
  public void initFeatureConstants() {

    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();

      ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
      // The alias shares the id of textShort; refGetValue tells the two apart by name and returns
      // the whole map for the alias.
      ___mapFeatureId.put(
          "textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));

      ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
      ___mapFeatureId.put(
          "textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));

      ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));

      ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));

      ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));

      ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));

      ___mapFeatureId.put(
          "contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));

      // Key with upper-case BCT, matching setComponentBct and get___AttributesValues rather than
      // the field name.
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

      ___mapFeatureId.put("isPrivate", new java.lang.Integer(___FeatureID_isPrivate));

      ___mapFeatureId.put("fieldName", new java.lang.Integer(___FeatureID_fieldName));

      ___mapFeatureId.put("attributeOnly", new java.lang.Integer(___FeatureID_attributeOnly));

      ___mapFeatureId.put("bexDescription", new java.lang.Integer(___FeatureID_bexDescription));

      ___mapFeatureId.put(
          "referencingInfoObject", new java.lang.Integer(___FeatureID_referencingInfoObject));

      ___mapFeatureId.put("cumulativeValue", new java.lang.Integer(___FeatureID_cumulativeValue));

      ___mapFeatureId.put("aggregation", new java.lang.Integer(___FeatureID_aggregation));

      ___mapFeatureId.put(
          "exceptionalAggregation", new java.lang.Integer(___FeatureID_exceptionalAggregation));

      ___mapFeatureId.put("decimalPlaces", new java.lang.Integer(___FeatureID_decimalPlaces));

      ___mapFeatureId.put("presentation", new java.lang.Integer(___FeatureID_presentation));

      ___mapFeatureId.put("maxPrecision", new java.lang.Integer(___FeatureID_maxPrecision));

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

      ___mapFeatureId.put(
          "referenceInfoObject", new java.lang.Integer(___FeatureID_referenceInfoObject));

      ___mapFeatureId.put("dataType", new java.lang.Integer(___FeatureID_dataType));

      ___mapFeatureId.put(
          "aggregationCharacteristic", new java.lang.Integer(___FeatureID_aggregationCharacteristic));

      // The triple-underscore keys reach properties handled by base-class methods (description,
      // qualified type name, deploy unit) rather than fields declared here.
      ___mapFeatureId.put(
          "___description", new java.lang.Integer(___FeatureID____description));

      ___mapFeatureId.put(
          "___qualifiedNameOfType",
          new java.lang.Integer(___FeatureID____qualifiedNameOfType));

      ___mapFeatureId.put(
          "___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));

    }
  }

  /**
   * Sets a feature by name: a null name throws InvalidNameException and an unknown name throws
   * InvalidCallException. Field cases write directly, with no read-only check, and always mark the
   * object changed, but unlike the typed setters they record no attribute name; association cases
   * go through typed setters or addAll.
   */
  public void refSetValue(String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    // Names outside the table are rejected here, so the default branch below is reached only if
    // the table holds an id that has no case.
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    // Unboxes the id and dispatches on it; for example "owner" maps to 11 and lands in the
    // ___FeatureID_owner case.
    switch (featureId) {
      // Both textShort and its alias textShortAllLanguages land here, and the value is stored only
      // under the current language.
      case ___FeatureID_textShort:
        __textShort.put(
            get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
            (String) value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_textLong:
        __textLong.put(
            get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
            (String) value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_tlogo:
        // The getter is called only for its open-connection assertion; its result is discarded.
        // The other field cases repeat this step.
        getTlogo();
        __tlogo = (TlogoKind) value;
        // Makes this object the owner of a kind value that is itself a repository instance, as the
        // full constructor does.
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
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
        // Unboxes a Boolean: a null value throws NullPointerException and a value of any other
        // type throws ClassCastException.
        __generated = (java.lang.Boolean) value;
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
        __objectStatus = (ObjectStatusKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_objectVersion:
        getObjectVersion();
        __objectVersion = (ObjectVersionKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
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
        __origin = (OriginKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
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
        __visibility = (VisibilityKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_isAbstract:
        isAbstract();
        __isAbstract = (java.lang.Boolean) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_isPrivate:
        isPrivate();
        __isPrivate = (java.lang.Boolean) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_fieldName:
        getFieldName();
        __fieldName = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_attributeOnly:
        isAttributeOnly();
        __attributeOnly = (java.lang.Boolean) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_bexDescription:
        getBexDescription();
        __bexDescription = (BexDescriptionKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_referencingInfoObject:
        isReferencingInfoObject();
        __referencingInfoObject = (java.lang.Boolean) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_cumulativeValue:
        isCumulativeValue();
        __cumulativeValue = (java.lang.Boolean) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_aggregation:
        getAggregation();
        __aggregation = (AggregationKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_exceptionalAggregation:
        getExceptionalAggregation();
        __exceptionalAggregation = (ExceptionalAggregationKind) value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance) value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_decimalPlaces:
        getDecimalPlaces();
        __decimalPlaces = (java.lang.Integer) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_presentation:
        getPresentation();
        __presentation = (String) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_maxPrecision:
        isMaxPrecision();
        __maxPrecision = (java.lang.Boolean) value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_lastChangedBy:
        // Single-valued association features delegate to the typed setters, which keep the
        // read-only check and the refAddLink argument order.
        setLastChangedBy((User) value);
        break;
      case ___FeatureID_responsible:
        setResponsible((User) value);
        break;
      case ___FeatureID_softwarePackage:
        setSoftwarePackage((SoftwarePackage) value);
        break;
      case ___FeatureID_dependsOn:
        // Appends through addAll on the list from getDependsOn; elements already linked stay, so
        // this adds rather than replaces, and in read-only state the target is an
        // UnmodifiableList.
        getDependsOn().addAll((Collection) value);
        break;
      case ___FeatureID_usedBy:
        getUsedBy().addAll((Collection) value);
        break;
      case ___FeatureID_sendDataTo:
        getSendDataTo().addAll((Collection) value);
        break;
      case ___FeatureID_receiveDataFrom:
        getReceiveDataFrom().addAll((Collection) value);
        break;
      case ___FeatureID_displayedIn:
        getDisplayedIn().addAll((Collection) value);
        break;
      case ___FeatureID_objectType:
        setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
        break;
      case ___FeatureID_clientDependency:
        getClientDependency().addAll((Collection) value);
        break;
      case ___FeatureID_constraint:
        getConstraint().addAll((Collection) value);
        break;
      case ___FeatureID_importer:
        getImporter().addAll((Collection) value);
        break;
      case ___FeatureID_namespace:
        setNamespace((Namespace) value);
        break;
      case ___FeatureID_ownedElement:
        getOwnedElement().addAll((Collection) value);
        break;
      case ___FeatureID_feature:
        getFeature().addAll((List) value);
        break;
      case ___FeatureID_referenceInfoObject:
        setReferenceInfoObject((InfoObject) value);
        break;
      case ___FeatureID_dataType:
        setDataType((ElementaryDataType) value);
        break;
      case ___FeatureID_aggregationCharacteristic:
        setAggregationCharacteristic((BaseCharacteristic) value);
        break;
      case ___FeatureID____description:
        // The three triple-underscore features pass through to base-class setters.
        set___Description((String) value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The incoming string is decoded into the qualified-name parts; refGetValue encodes them
        // back with encodeMmrQualifiedName, so a value read by refGetValue can be written back
        // unchanged.
        set___QualifiedNameOfType(
            Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String) value);
        break;
      default:
        {
          throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }
  }

  /**
   * Reads a feature by name with the same null and unknown-name checks as refSetValue. Booleans
   * come back boxed, and associations come back as the typed getters return them.
   */
  public java.lang.Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }

    java.lang.Object oReturn = null;

    switch (featureId) {
      case ___FeatureID_textShort:
        {
          // Texts are read straight from the map for the current language, without the repository
          // load that getTextShort performs, so a text never loaded reads as null here; the alias
          // returns the live map itself.
          if (featureName.compareTo("textShort") == 0) {
            oReturn =
                (java.lang.Object)
                    __textShort.get(
                        get___Repository()
                            .getConnection()
                            .getConnectionSpec()
                            .getLocale()
                            .getLanguage());
          } else if (featureName.compareTo("textShortAllLanguages") == 0) {
            oReturn = (java.lang.Object) __textShort;
          }
        }
        break;
      case ___FeatureID_textLong:
        {
          if (featureName.compareTo("textLong") == 0) {
            oReturn =
                (java.lang.Object)
                    __textLong.get(
                        get___Repository()
                            .getConnection()
                            .getConnectionSpec()
                            .getLocale()
                            .getLanguage());
          } else if (featureName.compareTo("textLongAllLanguages") == 0) {
            oReturn = (java.lang.Object) __textLong;
          }
        }
        break;
      case ___FeatureID_tlogo:
        // Field features go through the typed getters, each of which asserts the open connection
        // again.
        oReturn = (java.lang.Object) getTlogo();
        break;
      case ___FeatureID_originalLanguage:
        oReturn = (java.lang.Object) getOriginalLanguage();
        break;
      case ___FeatureID_generated:
        // Boxed so that the primitive flag fits the Object return type; the other boolean cases do
        // the same.
        oReturn = (java.lang.Object) new java.lang.Boolean(isGenerated());
        break;
      case ___FeatureID_contentRelease:
        oReturn = (java.lang.Object) getContentRelease();
        break;
      case ___FeatureID_contentTimeStamp:
        oReturn = (java.lang.Object) getContentTimeStamp();
        break;
      case ___FeatureID_componentBct:
        oReturn = (java.lang.Object) getComponentBct();
        break;
      case ___FeatureID_lastChangeAt:
        oReturn = (java.lang.Object) getLastChangeAt();
        break;
      case ___FeatureID_objectStatus:
        oReturn = (java.lang.Object) getObjectStatus();
        break;
      case ___FeatureID_objectVersion:
        oReturn = (java.lang.Object) getObjectVersion();
        break;
      case ___FeatureID_owner:
        oReturn = (java.lang.Object) getOwner();
        break;
      case ___FeatureID_icon:
        oReturn = (java.lang.Object) getIcon();
        break;
      case ___FeatureID_queryElementType:
        oReturn = (java.lang.Object) getQueryElementType();
        break;
      case ___FeatureID_techname:
        oReturn = (java.lang.Object) getTechname();
        break;
      case ___FeatureID_origin:
        oReturn = (java.lang.Object) getOrigin();
        break;
      case ___FeatureID_name:
        oReturn = (java.lang.Object) getName();
        break;
      case ___FeatureID_visibility:
        oReturn = (java.lang.Object) getVisibility();
        break;
      case ___FeatureID_isAbstract:
        oReturn = (java.lang.Object) new java.lang.Boolean(isAbstract());
        break;
      case ___FeatureID_isPrivate:
        oReturn = (java.lang.Object) new java.lang.Boolean(isPrivate());
        break;
      case ___FeatureID_fieldName:
        oReturn = (java.lang.Object) getFieldName();
        break;
      case ___FeatureID_attributeOnly:
        oReturn = (java.lang.Object) new java.lang.Boolean(isAttributeOnly());
        break;
      case ___FeatureID_bexDescription:
        oReturn = (java.lang.Object) getBexDescription();
        break;
      case ___FeatureID_referencingInfoObject:
        oReturn = (java.lang.Object) new java.lang.Boolean(isReferencingInfoObject());
        break;
      case ___FeatureID_cumulativeValue:
        oReturn = (java.lang.Object) new java.lang.Boolean(isCumulativeValue());
        break;
      case ___FeatureID_aggregation:
        oReturn = (java.lang.Object) getAggregation();
        break;
      case ___FeatureID_exceptionalAggregation:
        oReturn = (java.lang.Object) getExceptionalAggregation();
        break;
      case ___FeatureID_decimalPlaces:
        oReturn = (java.lang.Object) getDecimalPlaces();
        break;
      case ___FeatureID_presentation:
        oReturn = (java.lang.Object) getPresentation();
        break;
      case ___FeatureID_maxPrecision:
        oReturn = (java.lang.Object) new java.lang.Boolean(isMaxPrecision());
        break;
      case ___FeatureID_lastChangedBy:
        // Single-valued associations yield the first linked object or null; multi-valued ones
        // yield the list, wrapped when the object is read-only.
        oReturn = (java.lang.Object) getLastChangedBy();
        break;
      case ___FeatureID_responsible:
        oReturn = (java.lang.Object) getResponsible();
        break;
      case ___FeatureID_softwarePackage:
        oReturn = (java.lang.Object) getSoftwarePackage();
        break;
      case ___FeatureID_dependsOn:
        oReturn = (java.lang.Object) getDependsOn();
        break;
      case ___FeatureID_usedBy:
        oReturn = (java.lang.Object) getUsedBy();
        break;
      case ___FeatureID_sendDataTo:
        oReturn = (java.lang.Object) getSendDataTo();
        break;
      case ___FeatureID_receiveDataFrom:
        oReturn = (java.lang.Object) getReceiveDataFrom();
        break;
      case ___FeatureID_displayedIn:
        oReturn = (java.lang.Object) getDisplayedIn();
        break;
      case ___FeatureID_objectType:
        oReturn = (java.lang.Object) getObjectType();
        break;
      case ___FeatureID_clientDependency:
        oReturn = (java.lang.Object) getClientDependency();
        break;
      case ___FeatureID_constraint:
        oReturn = (java.lang.Object) getConstraint();
        break;
      case ___FeatureID_importer:
        oReturn = (java.lang.Object) getImporter();
        break;
      case ___FeatureID_namespace:
        oReturn = (java.lang.Object) getNamespace();
        break;
      case ___FeatureID_ownedElement:
        oReturn = (java.lang.Object) getOwnedElement();
        break;
      case ___FeatureID_feature:
        oReturn = (java.lang.Object) getFeature();
        break;
      case ___FeatureID_referenceInfoObject:
        oReturn = (java.lang.Object) getReferenceInfoObject();
        break;
      case ___FeatureID_dataType:
        oReturn = (java.lang.Object) getDataType();
        break;
      case ___FeatureID_aggregationCharacteristic:
        oReturn = (java.lang.Object) getAggregationCharacteristic();
        break;
      case ___FeatureID____description:
        oReturn = (java.lang.Object) get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        oReturn =
            (java.lang.Object)
                Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = (java.lang.Object) get___DeployUnit();
        break;
      default:
        {
          throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }
    return oReturn;
  }

  /**
   * No operation is dispatched: after the connection check every request returns null, and args is
   * not read.
   */
  public java.lang.Object refInvokeOperation(String requestedOperation, List args)
      throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  /**
   * Copies only when o implements the bi.core.Integer interface; otherwise only the base-class
   * copy runs. Texts are copied entry by entry into this object's own maps, while kind values and
   * strings are shared by reference, and each getter called on o runs its own connection
   * assertion.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Integer) {

      if (__textShort == null) {
        __textShort = new HashMap();
      }
      // Clearing first makes the result mirror o: if this object held "en" and "de" texts and o
      // holds only "en", afterwards only "en" remains.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.core.Integer) o).getTextShortAllLanguages());
      if (__textLong == null) {
        __textLong = new HashMap();
      }
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.core.Integer) o).getTextLongAllLanguages());
      __tlogo = ((com.sap.ip.bi.core.Integer) o).getTlogo();
      __originalLanguage = ((com.sap.ip.bi.core.Integer) o).getOriginalLanguage();
      __generated = ((com.sap.ip.bi.core.Integer) o).isGenerated();
      __contentRelease = ((com.sap.ip.bi.core.Integer) o).getContentRelease();
      __contentTimeStamp = ((com.sap.ip.bi.core.Integer) o).getContentTimeStamp();
      __componentBct = ((com.sap.ip.bi.core.Integer) o).getComponentBct();
      __lastChangeAt = ((com.sap.ip.bi.core.Integer) o).getLastChangeAt();
      __objectStatus = ((com.sap.ip.bi.core.Integer) o).getObjectStatus();
      __objectVersion = ((com.sap.ip.bi.core.Integer) o).getObjectVersion();
      __owner = ((com.sap.ip.bi.core.Integer) o).getOwner();
      __icon = ((com.sap.ip.bi.core.Integer) o).getIcon();
      __queryElementType = ((com.sap.ip.bi.core.Integer) o).getQueryElementType();
      __techname = ((com.sap.ip.bi.core.Integer) o).getTechname();
      __origin = ((com.sap.ip.bi.core.Integer) o).getOrigin();
      __name = ((com.sap.ip.bi.core.Integer) o).getName();
      __visibility = ((com.sap.ip.bi.core.Integer) o).getVisibility();
      __isAbstract = ((com.sap.ip.bi.core.Integer) o).isAbstract();
      __isPrivate = ((com.sap.ip.bi.core.Integer) o).isPrivate();
      __fieldName = ((com.sap.ip.bi.core.Integer) o).getFieldName();
      __attributeOnly = ((com.sap.ip.bi.core.Integer) o).isAttributeOnly();
      __bexDescription = ((com.sap.ip.bi.core.Integer) o).getBexDescription();
      __referencingInfoObject = ((com.sap.ip.bi.core.Integer) o).isReferencingInfoObject();
      __cumulativeValue = ((com.sap.ip.bi.core.Integer) o).isCumulativeValue();
      __aggregation = ((com.sap.ip.bi.core.Integer) o).getAggregation();
      __exceptionalAggregation = ((com.sap.ip.bi.core.Integer) o).getExceptionalAggregation();
      __decimalPlaces = ((com.sap.ip.bi.core.Integer) o).getDecimalPlaces();
      __presentation = ((com.sap.ip.bi.core.Integer) o).getPresentation();
      __maxPrecision = ((com.sap.ip.bi.core.Integer) o).isMaxPrecision();
    }
  }

  /**
   * Deletes this object together with the repository objects it owns: owned elements and features
   * are deleted recursively, every collected object including this one loses all its links, and
   * finally the class removes this instance. setRefDeleteRunning brackets the whole run.
   */
  public void refDelete() {
    ((Repository) get___Repository()).setRefDeleteRunning(true);
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;

    // text values are plain strings; only repository objects are collected for deletion
    java.lang.Object text = refGetValue("textShort");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) {
      list.add(ro);
    }
    // Stores null only for the current language; texts in other languages stay in the map.
    refSetValue("textShort", null);
    text = refGetValue("textLong");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) {
      list.add(ro);
    }
    refSetValue("textLong", null);

    Collection c = null;
    // In read-only state these lists are unmodifiable wrappers, which is enough here because they
    // are only iterated.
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

    // This object goes last, so the links of the objects it owns are removed before its own.
    list.add(this);
    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // The equality check stops refDelete from calling itself on this object; the others are
        // deleted recursively first.
        if (!ro.equals(this)) {
          ro.refDelete();
        }
        // Every collected object, this one included, has its links removed, even after a recursive
        // delete has already run on it.
        get___Repository().removeAllLinks(ro);
      }
    }

    // Removal from the class's instances comes only after all links are gone.
    RefClass rcl = refClass();
    ((IRefClass) rcl).deleteInstance(this);
    ((Repository) get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Returns the live text maps, not copies, keyed by feature name; the description entry comes
   * from the base class.
   */
  public Map get___AllTextsLanguageDependent() {
    Map map = new HashMap();
    map.put("___description", get___Descriptions());
    map.put("textShort", getTextShortAllLanguages());
    map.put("textLong", getTextLongAllLanguages());
    return map;
  }

  /**
   * Passes the new repository on to each of the eight kind fields that are IMMRInstance objects,
   * so owned parts follow this object; linked objects are not touched here.
   */
  public void set___Repository(IRepository repository) {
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
    if (__bexDescription instanceof IMMRInstance) {
      ((IMMRInstance) __bexDescription).set___Repository(repository);
    }
    if (__aggregation instanceof IMMRInstance) {
      ((IMMRInstance) __aggregation).set___Repository(repository);
    }
    if (__exceptionalAggregation instanceof IMMRInstance) {
      ((IMMRInstance) __exceptionalAggregation).set___Repository(repository);
    }
  }

  /**
   * Same propagation as set___Repository, applied to clearing transient attributes of the eight
   * kind fields.
   */
  public void clearTransientAttributes() {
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
    if (__bexDescription instanceof IMMRInstance) {
      ((IMMRInstance) __bexDescription).clearTransientAttributes();
    }
    if (__aggregation instanceof IMMRInstance) {
      ((IMMRInstance) __aggregation).clearTransientAttributes();
    }
    if (__exceptionalAggregation instanceof IMMRInstance) {
      ((IMMRInstance) __exceptionalAggregation).clearTransientAttributes();
    }
  }

  /**
   * Snapshot of the field-held attributes in a new map keyed by feature name, with booleans boxed.
   * Texts and associations are left out, and componentBct appears under the key "componentBCT".
   */
  public Map get___AttributesValues() {
    Map map = new HashMap();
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
    map.put("isPrivate", new java.lang.Boolean(isPrivate()));
    map.put("fieldName", getFieldName());
    map.put("attributeOnly", new java.lang.Boolean(isAttributeOnly()));
    map.put("bexDescription", getBexDescription());
    map.put("referencingInfoObject", new java.lang.Boolean(isReferencingInfoObject()));
    map.put("cumulativeValue", new java.lang.Boolean(isCumulativeValue()));
    map.put("aggregation", getAggregation());
    map.put("exceptionalAggregation", getExceptionalAggregation());
    map.put("decimalPlaces", getDecimalPlaces());
    map.put("presentation", getPresentation());
    map.put("maxPrecision", new java.lang.Boolean(isMaxPrecision()));
    return map;
  }

  /**
   * Adds every association feature and the eight kind-valued attributes to the base class's names;
   * the string, boolean and decimalPlaces attributes and the texts are not listed.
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
    transientFields.add("bexDescription");
    transientFields.add("referenceInfoObject");
    transientFields.add("dataType");
    transientFields.add("aggregation");
    transientFields.add("exceptionalAggregation");
    transientFields.add("aggregationCharacteristic");
  }
}
