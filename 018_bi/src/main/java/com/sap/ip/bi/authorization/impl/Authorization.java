/*
 * Holds the attribute values of an Authorization metadata object and exposes them both through
 * typed getters and setters and through the name-based refGetValue and refSetValue. Scalar
 * attributes live in protected fields. The two texts are kept in maps keyed by the language code
 * of the connection locale. Links to other objects are not stored here; they are read from and
 * written to the repository's associations container under fixed association ids. refSetValue and
 * refGetValue turn a feature name into an integer id through a static map filled on first use,
 * then dispatch on that id in a switch, while refDelete, ___copy, ___clone and the repository and
 * transient hooks walk the same fields as a group.
 */
package com.sap.ip.bi.authorization.impl;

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

public class Authorization extends com.sap.ip.mmr.mof14.generic.RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.authorization.Authorization {
  static final long serialVersionUID = -586608551L;

  /**
   * Sets only the type metadata through ___init; no repository is passed to the superclass by this
   * constructor.
   */
  public Authorization() {
    ___init();
  }

  /**
   * Hands the repository to the superclass before ___init runs, so the metadata is set on an
   * instance already tied to rep.
   */
  public Authorization(IRepository rep) {
    super(rep);
    ___init();
  }





  /**
   * Short text per language, keyed by the connection locale's language code, for example "en" to a
   * text. getTextShort fills it lazily, while setTextShort and refSetValue write the current
   * language only. set__textShort and ___copy fill it wholesale.
   */
  protected Map __textShort = new HashMap();

  /**
   * Returns the text for the connection locale's language code, or null when there is no
   * repository. On a cache miss, all texts of this object for that language are loaded. Each one
   * is applied through refSetValue, so every attribute name the repository returns must be in the
   * feature map, or InvalidCallException is raised. Only the "textShort" entry is cached and
   * returned. If the repository has none, nothing is cached and every later call queries again.
   */
  public String getTextShort() {
    assertConnectionOpen("___createInstance(...)");

    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String)__textShort.get(langu);
      if (desc == null) {
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String)iter.next();
          String txt = (String)map.get(atrName);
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
   * Returns the live map itself, so callers such as ___copy and get___AllTextsLanguageDependent
   * see every cached language. Nothing is loaded here, so a language never read through
   * getTextShort or set in some other way is absent.
   */
  public Map getTextShortAllLanguages() throws JmiException {

    return __textShort;
  }


/**
 * Raw accessor for the per-language map, paired with set__textShort. Unlike the typed getters, it
 * makes no connection check.
 */
public Map get__textShort() {
    return __textShort;
}


/**
 * Merges data into the existing map instead of replacing it, so languages missing from data keep
 * their texts, and a null argument is ignored. It applies no read-only check, sets no changed
 * state and records no changed name.
 */
public void set__textShort(Map data) {
    if (data != null) {
        __textShort.putAll(data);
    }
}

  /**
   * Stores the value under the current connection language only. For example, with locale language
   * "de", setTextShort("x") puts "de" to "x" and leaves other languages alone. Without a
   * repository the value is dropped and the state is not set to changed, yet "textShort" is still
   * recorded as a changed attribute.
   */
  public void setTextShort(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // Recreates the map if it is null, so the put below always has a target.
    if (__textShort == null) {
      __textShort = new HashMap();
    }
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textShort");
  }

  /**
   * Long text per language, handled like __textShort but under the attribute name "textLong".
   */
  protected Map __textLong = new HashMap();
  /**
   * Kept as a TlogoKind object; get__tlogo and set__tlogo convert it to and from its string form.
   */
  protected TlogoKind __tlogo;

  /**
   * On a cache miss for the current language, fetches every text of this object for that language
   * and applies each one through refSetValue, then caches and returns only the "textLong" entry. A
   * text the repository lacks is not cached, so the next call queries again.
   */
  public String getTextLong() {
    assertConnectionOpen("___createInstance(...)");

    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String)__textLong.get(langu);
      if (desc == null) {
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String)iter.next();
          String txt = (String)map.get(atrName);
          // compareTo returning 0 means an exact, case-sensitive match on the attribute name.
          if (atrName.compareTo("textLong") == 0) {
            desc = txt;
            __textLong.put(langu, desc);
          }
          // Applying every returned text through refSetValue also fills the other text's cache, so
          // one query serves later reads of both texts. As a side effect refSetValue sets the
          // state to changed.
          refSetValue(atrName, txt);
        }
      }
      return desc;
    }
    return null;
  }
  /**
   * Returns the live long-text map without loading anything, the same way getTextShortAllLanguages
   * does.
   */
  public Map getTextLongAllLanguages() throws JmiException {

    return __textLong;
  }


public Map get__textLong() {
    return __textLong;
}


/**
 * Merges data into the existing long-text map. Null is ignored, and no state or changed name is
 * recorded.
 */
public void set__textLong(Map data) {
    if (data != null) {
        __textLong.putAll(data);
    }
}

  /**
   * Writes only the current language's entry. Without a repository the value is dropped, but
   * "textLong" is still added to the changed names.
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
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
  }

  /**
   * Checks the connection and returns the field; unlike the texts, nothing is fetched from the
   * repository.
   */
  public TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");

    return __tlogo;
  }

  /**
   * Stores newValue as is. Only the full constructor and refSetValue set this object as the
   * composite of an IMMRInstance value.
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
   * String view of the field, the inverse of set__tlogo: null stays null, otherwise the result of
   * toString.
   */
  public String get__tlogo() {
      if (__tlogo == null) {
          return null;
      }
      return __tlogo.toString();
  }

  /**
   * Resolves the name through TlogoKindEnum.forName. It skips the connection check, the read-only
   * check, the changed state and the changed-name list.
   */
  public void set__tlogo(String value) {
      __tlogo = TlogoKindEnum.forName(value);
  }

  protected String __originalLanguage = null;

  public String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");

    return __originalLanguage;
  }

  /**
   * Shared shape of the scalar setters: check the connection, ignore the call in the read-only
   * state, store the value, set the state to changed and add the attribute name to the changed
   * list.
   */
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
   * A primitive boolean that starts as false; refGetValue and get___AttributesValues box it into a
   * Boolean.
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

  public void setComponentBct(String newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);
    // The recorded name is "componentBCT", with capitals. It matches the key in the feature map
    // and in get___AttributesValues, not the Java field name.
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

  /**
   * Both kind fields follow the tlogo pattern: typed accessors plus string accessors that convert
   * through their Enum class's forName.
   */
  protected ObjectStatusKind __objectStatus = null;
  protected ObjectVersionKind __objectVersion;

  public ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");

    return __objectStatus;
  }

  public void setObjectStatus(ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }


  /**
   * Returns null for a null status, otherwise its toString form, which set__objectStatus reads
   * back.
   */
  public String get__objectStatus() {
      if (__objectStatus == null) {
          return null;
      }
      return __objectStatus.toString();
  }

  /**
   * Sets the field directly from the name, with no read-only check, state change or changed-name
   * entry.
   */
  public void set__objectStatus(String value) {
      __objectStatus = ObjectStatusKindEnum.forName(value);
  }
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


  /**
   * Returns null for a null version, otherwise its toString form.
   */
  public String get__objectVersion() {
      if (__objectVersion == null) {
          return null;
      }
      return __objectVersion.toString();
  }

  /**
   * Resolves the name through ObjectVersionKindEnum.forName and bypasses the state bookkeeping the
   * typed setter does.
   */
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


  /**
   * String view of the origin for set__origin; null stays null.
   */
  public String get__origin() {
      if (__origin == null) {
          return null;
      }
      return __origin.toString();
  }

  /**
   * Resolves the name through OriginKindEnum.forName and bypasses the state bookkeeping.
   */
  public void set__origin(String value) {
      __origin = OriginKindEnum.forName(value);
  }

  protected String __name = null;
  protected VisibilityKind __visibility;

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
   * Returns the raw name without the connection check that getName makes.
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

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }


  /**
   * String view of the visibility, the inverse of set__visibility.
   */
  public String get__visibility() {
      if (__visibility == null) {
          return null;
      }
      return __visibility.toString();
  }

  /**
   * Resolves the name through VisibilityKindEnum.forName and bypasses the read-only check and the
   * state bookkeeping.
   */
  public void set__visibility(String value) {
      __visibility = VisibilityKindEnum.forName(value);
  }

  /**
   * Appears in the feature map as "isAbstract", while its setter is named setAbstract.
   */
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

  /**
   * Asks the associations container for the objects linked to this one under the association id.
   * It returns the first entry cast to User, or null when the list is null or empty. Any further
   * entries are ignored. It needs an attached repository.
   */
  public com.sap.ip.bi.businessinformation.User getLastChangedBy() {

    assertConnectionOpen("getLastChangedBy");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);

    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.businessinformation.User)o;
  }

  /**
   * Adds a link with newValue first and this object second. Unlike the scalar setters, it sets no
   * changed state and records no changed name.
   */
  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {

    assertConnectionOpen("setLastChangedBy");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }

  /**
   * Single-valued reference read like getLastChangedBy: the first linked entry, or null when there
   * is none.
   */
  public com.sap.ip.bi.businessinformation.User getResponsible() {

    assertConnectionOpen("getResponsible");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);

    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.businessinformation.User)o;
  }

  public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {

    assertConnectionOpen("setResponsible");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }

  /**
   * Single-valued reference read under its own association id. The first entry is cast to
   * SoftwarePackage.
   */
  public SoftwarePackage getSoftwarePackage() {

    assertConnectionOpen("getSoftwarePackage");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);

    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (SoftwarePackage)o;
  }

  public void setSoftwarePackage(SoftwarePackage newValue) {

    assertConnectionOpen("setSoftwarePackage");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }

  /**
   * In the read-only state the container's list is wrapped in UnmodifiableList. Otherwise the list
   * is returned as is, and refSetValue relies on that by calling addAll on it.
   */
  public Collection getDependsOn() {

    assertConnectionOpen("getDependsOn");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }

  /**
   * Uses the same association id as getDependsOn but through queryFirstEnd, so it reads the
   * opposite end of that association.
   */
  public Collection getUsedBy() {

    assertConnectionOpen("getUsedBy");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }

  /**
   * Paired with getReceiveDataFrom: both share one association id and read opposite ends.
   */
  public Collection getSendDataTo() {

    assertConnectionOpen("getSendDataTo");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }

  /**
   * The queryFirstEnd counterpart of getSendDataTo on the same association id.
   */
  public Collection getReceiveDataFrom() {

    assertConnectionOpen("getReceiveDataFrom");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }

  /**
   * Reads one end of its association through queryFirstEnd; the wrapping in the read-only state
   * follows the other collection getters.
   */
  public Collection getDisplayedIn() {

    assertConnectionOpen("getDisplayedIn");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }

  /**
   * Returns the first linked TlogoObjectType, or null when no link exists.
   */
  public TlogoObjectType getObjectType() {

    assertConnectionOpen("getObjectType");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);

    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (TlogoObjectType)o;
  }

  public void setObjectType(TlogoObjectType newValue) {

    assertConnectionOpen("setObjectType");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }



  /**
   * Collection reads from here on use association ids in a different format from the references
   * above, but they follow the same wrapping rule in the read-only state.
   */
  public Collection getClientDependency() {

    assertConnectionOpen("getClientDependency");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  public Collection getConstraint() {

    assertConnectionOpen("getConstraint");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  public Collection getImporter() {

    assertConnectionOpen("getImporter");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * Reads the namespace association through queryFirstEnd, while getOwnedElement reads the same id
   * through querySecondEnd. The first entry is returned, or null.
   */
  public Namespace getNamespace() {

    assertConnectionOpen("getNamespace");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (Namespace)o;
  }


  /**
   * Unlike the other reference setters, passes this object before newValue to refAddLink, matching
   * the end that getNamespace reads.
   */
  public void setNamespace(Namespace newValue) {

    assertConnectionOpen("setNamespace");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }


  /**
   * The opposite end of the namespace association: objects whose link puts this object on the
   * other side.
   */
  public Collection getOwnedElement() {

    assertConnectionOpen("getOwnedElement");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * Declared as a List, so refSetValue casts the incoming value to List for addAll.
   */
  public List getFeature() {

    assertConnectionOpen("getFeature");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * Fills every attribute at once without setting the changed state or recording changed names. It
   * needs rep, since both texts are stored under the language of its connection locale. Kind
   * values that are IMMRInstance get this object set as their immediate composite.
   */
  public Authorization(IRepository rep, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
    super(rep);
    ___init();


    // A null textShort is still stored as a null value under the current language, so getTextShort
    // treats it as a miss and queries the repository.
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
    __tlogo = tlogo;
    // Makes this object the immediate composite of the kind value when that value is itself an
    // IMMRInstance; the same is done for objectStatus, objectVersion, origin and visibility below.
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

  }

  /**
   * Sets the type metadata kept by the superclass: the qualified type name
   * bi.authorization.Authorization, its package path, the meta object id and the version string.
   * All three constructors call it, so every instance carries the same values.
   */
  private void ___init() {

    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi","authorization","Authorization" };
    ___mofIdMetaObject = "9B175533F7BB4C6A901C5607F711F3D2";
    ___qualifiedNameImmediatePackage = new String[] {"bi","authorization" };
  }

  /**
   * Creates a new instance in the same repository, gives it this object's MMR id, then copies
   * fields through ___copy. The texts are copied into the clone's own maps, while kind objects and
   * strings are shared by reference.
   */
  public IMMRInstance ___clone() {
   IMMRInstance mmri = new Authorization(get___Repository());

    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  /**
   * Returns true for every instance.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

  /**
   * Ignores its argument, so the meta object id set by ___init cannot be changed through this
   * method.
   */
  public void set___MofIdMetaObject(String s) {}

  
  // Feature name to feature id lookup, filled lazily
  private static transient Map ___mapFeatureId = null;
  
  /**
   * These ids are the case labels in refSetValue and refGetValue. Ids 0 to 18 are stored
   * attributes, 19 to 33 are references held in the associations container, and 34 to 36 are
   * values kept by the superclass. They must stay distinct, since duplicate case labels do not
   * compile.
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
   * Fills the shared map only while it is null. Both refSetValue and refGetValue call this before
   * each lookup, so the first call on any instance builds it for the whole class.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();

      ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
      // The all-languages name maps to the same id as "textShort"; refGetValue tells the two apart
      // by comparing the name itself.
      ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
      ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
      ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
      ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
      ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
      // The key is "componentBCT", with capitals, so refSetValue and refGetValue accept that
      // spelling and not "componentBct".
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
    // Three features kept by the superclass, reachable by name like the ones above.
    ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
    ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
    ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
 
    }
  }


  /**
   * Rejects a null name with InvalidNameException and an unknown name with InvalidCallException,
   * then dispatches on the id. The attribute cases write the field and set the changed state
   * directly, skipping the read-only check and the changed-name list of the typed setters. The
   * reference cases call the typed setter or addAll on the collection getter.
   */
  public void refSetValue(String featureName, java.lang.Object value) {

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
      case ___FeatureID_textShort:

    // Writes only the current language's entry. "textShortAllLanguages" also reaches this case, so
    // under either name the value must be a String or null.
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
    set___State(StateEnum.STATE_CHANGED);
      break;  

      case ___FeatureID_textLong:

    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
    set___State(StateEnum.STATE_CHANGED);
      break;  

      case ___FeatureID_tlogo:

        // The return value is discarded; the call only runs getTlogo's connection check before the
        // field is overwritten.
        getTlogo();
        __tlogo = (TlogoKind)value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
      break;  

      case ___FeatureID_originalLanguage:

        getOriginalLanguage();
        __originalLanguage = (String)value;
        set___State(StateEnum.STATE_CHANGED);
      break;  

      case ___FeatureID_generated:

        isGenerated();
        // value must be a non-null Boolean, because a null value fails when booleanValue is
        // called.
        __generated = ((Boolean) value).booleanValue();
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
        if (value instanceof IMMRInstance) {
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
      break;  

      case ___FeatureID_objectVersion:

        getObjectVersion();
        __objectVersion = (ObjectVersionKind)value;
        if (value instanceof IMMRInstance) {
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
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
        if (value instanceof IMMRInstance) {
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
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
        if (value instanceof IMMRInstance) {
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
      break;  

      case ___FeatureID_isAbstract:

        isAbstract();
        __isAbstract = ((Boolean) value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
      break;  

      case ___FeatureID_lastChangedBy:

    // Going through setLastChangedBy means the read-only state does stop this change, unlike the
    // attribute cases above.
    setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
      break;  

      case ___FeatureID_responsible:

    setResponsible((com.sap.ip.bi.businessinformation.User)value);
      break;  

      case ___FeatureID_softwarePackage:

    setSoftwarePackage((SoftwarePackage)value);
      break;  

      case ___FeatureID_dependsOn:

    // Appends the given elements to the current dependsOn list and keeps existing entries, so this
    // adds rather than replaces.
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

    setObjectType((TlogoObjectType)value);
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

    // Delegates to setNamespace, which links this object as the first end.
    setNamespace((Namespace)value);
      break;  

      case ___FeatureID_ownedElement:

    getOwnedElement().addAll((Collection)value);
      break;  

      case ___FeatureID_feature:

    // The value is cast to List, matching the declared type of getFeature.
    getFeature().addAll((List)value);
      break;  

      case ___FeatureID____description:
        set___Description((String)value);
      break; 

      case ___FeatureID____qualifiedNameOfType:
        // Decodes the string into the qualified-name array with Utilities; refGetValue encodes it
        // back with encodeMmrQualifiedName.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break; 

      case ___FeatureID____deployUnit:
        set___DeployUnit((String) value);
      break; 

 
      default: {
        throw new InvalidCallException(featureName, null, "refSetValue()");
      }
    }
  }

  /**
   * Uses the same name lookup as refSetValue. The text cases read the maps directly rather than
   * calling getTextShort or getTextLong, so nothing is loaded and an uncached language yields
   * null. Booleans come back boxed.
   */
  public java.lang.Object refGetValue(String featureName) {

    assertConnectionOpen("refGetValue(...)");

    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);

    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }

    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:

        // Both names share one id, so the exact name decides the result. With language "en",
        // "textShort" returns the "en" entry and "textShortAllLanguages" returns the whole live
        // map.
        if (featureName.compareTo("textShort") == 0) {
          oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        } else {
          if (featureName.compareTo("textShortAllLanguages") == 0) {
            oReturn = __textShort;
          }
        }
      break;  

      case ___FeatureID_textLong:

        if (featureName.compareTo("textLong") == 0) {
          oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        } else {
          if (featureName.compareTo("textLongAllLanguages") == 0) {
            oReturn = __textLong;
          }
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
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      break;  

      case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
      break;  

 
      default: {
        throw new InvalidCallException(featureName, null, "refSetValue()");
      }
    }

    return oReturn;
  }

  /**
   * After the connection check, returns null for any operation name and parameter list.
   */
  public java.lang.Object refInvokeOperation(String operation, List parameter) throws RefException {

    assertConnectionOpen("refInvokeOperation(...)");

   return null;
  } 

 /**
  * After the superclass part, copies fields only when the source implements the Authorization
  * interface. The text maps are cleared and refilled from the source's all-language maps, so the
  * two objects never share one map. Each source getter runs its connection check.
  */
 public void ___copy(IMMRInstance mmrinstance) {
    super.___copy(mmrinstance);

  if (mmrinstance instanceof com.sap.ip.bi.authorization.Authorization) {
      if (__textShort == null) {
        __textShort = new HashMap();
      }
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.authorization.Authorization)mmrinstance).getTextShortAllLanguages());
      if (__textLong == null) {
        __textLong = new HashMap();
      }
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.authorization.Authorization)mmrinstance).getTextLongAllLanguages());
      __tlogo = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getTlogo();
      __originalLanguage = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getOriginalLanguage();
      __generated = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).isGenerated();
      __contentRelease = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getContentRelease();
      __contentTimeStamp = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getContentTimeStamp();
      __componentBct = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getComponentBct();
      __lastChangeAt = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getLastChangeAt();
      __objectStatus = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getObjectStatus();
      __objectVersion = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getObjectVersion();
      __owner = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getOwner();
      __icon = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getIcon();
      __queryElementType = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getQueryElementType();
      __techname = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getTechname();
      __origin = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getOrigin();
      __name = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getName();
      __visibility = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).getVisibility();
      __isAbstract = ((com.sap.ip.bi.authorization.Authorization)mmrinstance).isAbstract();
  }
  }

  /**
   * Sets the repository's delete-running flag, then collects the texts that are RefObjects along
   * with every owned element and feature, nulls the current-language texts, and deletes each
   * collected object other than this one. It removes the links of each collected object and of
   * this object, deletes this instance from its class, and finally clears the flag.
   */
  public void refDelete() {

    ((Repository)get___Repository()).setRefDeleteRunning(true);

    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    Collection c = null;
    java.lang.Object text = null;

    // Texts are normally plain strings; only composite objects are collected for deletion
    text = refGetValue("textShort");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
    if (ro != null) {
      list.add(ro);
    }
    // Stores null under the current language only; entries for other languages stay in the map,
    // and the state is set to changed.
    refSetValue("textShort", null);
    text = refGetValue("textLong");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
    if (ro != null) {
      list.add(ro);
    }
    refSetValue("textLong", null);

    // Owned elements and features are gathered into a separate list before any deletion, so the
    // deletion loop works on that list rather than on an association list. The getters must return
    // non-null collections here.
    c = (Collection)refGetValue("ownedElement");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        list.add(ro);
      }
    }

    c = (Collection)refGetValue("feature");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        list.add(ro);
      }
    }

    // This object goes in last, so its links are removed after those of everything it owns; the
    // equals check below keeps refDelete from calling itself on this object.
    list.add(this);

    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
      if (!ro.equals(this)) {
        ro.refDelete();
      }
      get___Repository().removeAllLinks(ro);
    }
  }
    // The instance is removed from its class only after all links are gone, and the repository
    // flag is cleared after that.
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);

    ((Repository)get___Repository()).setRefDeleteRunning(false);
  } 

  /**
   * Bundles the language-dependent texts under their feature names: the superclass descriptions
   * and the two live per-language maps, which are not copied.
   */
  public Map get___AllTextsLanguageDependent() {
    Map map = new HashMap();
    map.put("___description", get___Descriptions());
    map.put("textShort", getTextShortAllLanguages());
    map.put("textLong", getTextLongAllLanguages());
    return map;
  }

  /**
   * Passes the repository on to each kind value that is itself an IMMRInstance, so composite
   * values follow their owner.
   */
  public void set___Repository(IRepository repos) {
    super.set___Repository(repos);
    if (__tlogo instanceof IMMRInstance) {
      ((IMMRInstance)__tlogo).set___Repository(repos);
    }
    if (__objectStatus instanceof IMMRInstance) {
      ((IMMRInstance)__objectStatus).set___Repository(repos);
    }
    if (__objectVersion instanceof IMMRInstance) {
      ((IMMRInstance)__objectVersion).set___Repository(repos);
    }
    if (__origin instanceof IMMRInstance) {
      ((IMMRInstance)__origin).set___Repository(repos);
    }
    if (__visibility instanceof IMMRInstance) {
      ((IMMRInstance)__visibility).set___Repository(repos);
    }
  }
 
  /**
   * Propagates the clearing to each kind value that is an IMMRInstance, in the same order as
   * set___Repository.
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
  }

  /**
   * Snapshot of the scalar attributes keyed by feature name, with "componentBCT" written in
   * capitals. The texts are left out and come from get___AllTextsLanguageDependent instead. Each
   * getter checks the connection, so an open connection is needed.
   */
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
    return map;
  }

  /**
   * Adds to the superclass's set the names of every reference and of the five kind-typed
   * attributes; string, boolean and text fields are not added.
   */
  protected void ___getFieldsTransient(Set fields) {
    super.___getFieldsTransient(fields);
    fields.add("lastChangedBy");
    fields.add("tlogo");
    fields.add("responsible");
    fields.add("softwarePackage");
    fields.add("objectStatus");
    fields.add("objectVersion");
    fields.add("dependsOn");
    fields.add("usedBy");
    fields.add("sendDataTo");
    fields.add("receiveDataFrom");
    fields.add("displayedIn");
    fields.add("objectType");
    fields.add("origin");
    fields.add("visibility");
    fields.add("clientDependency");
    fields.add("constraint");
    fields.add("importer");
    fields.add("namespace");
    fields.add("ownedElement");
    fields.add("feature");
  }
}
