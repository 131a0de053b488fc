/*
 * Holds one model instance in a metadata repository: plain attributes live in fields, the short
 * and long texts live in maps keyed by the connection's language code, and every association is
 * read or written through the repository's associations container under a fixed id string. The
 * typed setters share one pattern: in STATE_READ_ONLY they return silently, otherwise they assign
 * the value, set STATE_CHANGED and record the attribute name. refGetValue and refSetValue give
 * access by feature name. They look the name up in a lazily built static map of integer ids and
 * switch on it, mostly delegating to the typed accessors. Enum-typed attributes that are
 * IMMRInstance objects are treated as composites that follow this object on repository changes and
 * transient clearing. ___clone, ___copy and refDelete build on these pieces to duplicate or remove
 * the instance.
 */
package com.sap.ip.bi.bex.impl;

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

/*
 * Auto generated Class CalculatedKeyFigure of meta model: bi.bex
 */

public class CalculatedKeyFigure extends RefObject 
                                 implements Serializable, IMMRInstance, com.sap.ip.bi.bex.CalculatedKeyFigure { 

  /**
   * Fixed serialization id; changing it makes instances serialized under the old value unreadable
   * by standard Java serialization.
   */
  static final long serialVersionUID            = -570874395L;

  /**
   * Creates an instance without a repository. Until one is set, getTextShort and getTextLong
   * return null, and the association accessors, which call get___Repository() directly, cannot be
   * used.
   */
  public CalculatedKeyFigure() {
    super();
    // ___init runs after super in each of the three constructors, so the type metadata fields are
    // set on every instance however it is created.
    ___init();
  }
  public CalculatedKeyFigure(IRepository _repository) {
    super(_repository);
    ___init();
  }

  // ------------------------------------------ Attribute ---------------------------------------------

  protected Map __textShort = new HashMap();
  /**
   * Returns the text for the connection's language. A cached entry is used if present; otherwise
   * every text of this object in that language is fetched from the repository. Only the
   * textShort entry is cached and returned, so while the repository holds none, every call
   * queries it again. Without a repository the result is null.
   */
  public String getTextShort() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      // The language code of the connection's locale is the cache key, so one object can show a
      // different text per connection language; a connection with a German locale, for example,
      // reads and writes the entry under "de".
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textShort.get(langu);

      // A cached null and a missing entry look the same here, so a language whose text is null is
      // fetched from the repository again on every call.
      if (desc == null) {
        // selectTexts yields attribute name to text for this object's MMR id and the current
        // language. Every entry in that map is applied to this object, not only the textShort
        // entry.
        Map map = get___Repository().selectTexts( getMmrId(), langu );
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          if ( atrName.compareTo("textShort") == 0 ) {
            desc = txt;
            __textShort.put(langu, desc);
          } 
          // Each fetched text goes through refSetValue. For textShort and textLong that stores the
          // text in its own cache and sets STATE_CHANGED, so a read that reaches the repository
          // leaves the object marked changed. A name missing from ___mapFeatureId makes
          // refSetValue throw InvalidCallException and aborts the read.
          refSetValue( atrName, txt );
        }
      }

      return desc;
    }
    return null;
  }
  /**
   * Returns the live cache map itself. ___copy and get___AllTextsLanguageDependent read it through
   * this method, and a caller that changes the returned map changes the cache.
   */
  public Map getTextShortAllLanguages() throws JmiException  {
    return __textShort;
  }
  public Map get__textShort() {
    return __textShort;
  }
  /**
   * Merges the given entries into the cache: languages absent from data keep their texts, and a
   * null argument changes nothing. Unlike setTextShort, this neither checks the read-only state
   * nor marks the object changed nor records a changed name.
   */
  public void set__textShort(Map data) {
    if (data != null) {
      __textShort.putAll(data);
    }
  }
  public void setTextShort(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // In STATE_READ_ONLY the call is ignored without an error, and no attribute name is recorded.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    // The map is recreated only if the protected field was set to null, for example by a subclass;
    // ___copy applies the same guard.
    if (__textShort == null) {
      __textShort = new HashMap();
    }
    // Without a repository there is no language key, so the new value is dropped and the state
    // stays as it was, yet the name textShort is still recorded below.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu, newValue);
      // the map put does not mark the object as changed
      set___State(StateEnum.STATE_CHANGED); 
    }
    add___AttributeNamesChanged("textShort");
  }
  /**
   * Cache for the long text, keyed by language code in the same way as __textShort and filled by
   * the same repository lookup.
   */
  protected Map __textLong = new HashMap();
  /**
   * Same lookup as getTextShort. It caches and returns the textLong entry, here under
   * __textLong.
   */
  public String getTextLong() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textLong.get(langu);

      if (desc == null) {
        Map map = get___Repository().selectTexts( getMmrId(), langu );
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          // Only the textLong entry fills this cache and becomes the result. Other entries,
          // including textShort, reach their own caches through refSetValue below, so one
          // repository round trip fills both text caches.
          if ( atrName.compareTo("textLong") == 0 ) {
            desc = txt;
            __textLong.put(langu, desc);
          } 
          refSetValue( atrName, txt );
        }
      }

      return desc;
    }
    return null;
  }
  public Map getTextLongAllLanguages() throws JmiException  {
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
  public void setTextLong(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    if (__textLong == null) {
      __textLong = new HashMap();
    }
    // Same rule as setTextShort: with no repository the value is dropped but the name textLong is
    // still recorded.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      // the map put does not mark the object as changed
      set___State(StateEnum.STATE_CHANGED); 
    }
    add___AttributeNamesChanged("textLong");
  }
  /**
   * Enum-typed attribute. The full constructor and refSetValue register an IMMRInstance value with
   * this object as its immediate composite; setTlogo does not. set___Repository and
   * clearTransientAttributes pass their calls on to such a value.
   */
  protected TlogoKind __tlogo;
  public TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
  }
  public void setTlogo(TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __tlogo = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tlogo");
  }
  /**
   * String form of the value: toString here, TlogoKindEnum.forName in set__tlogo, and a null field
   * gives null.
   */
  public String get__tlogo() {
    if (__tlogo == null) {
      return null;
    }
    return __tlogo.toString();
  }
  public void set__tlogo(String value) {
    // Assigns directly, without the connection check, read-only check, state change and
    // changed-name record that setTlogo applies.
    __tlogo = TlogoKindEnum.forName(value);
  }
  protected String __originalLanguage = null;
  public String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __originalLanguage;
  }
  public void setOriginalLanguage(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }
  protected boolean __generated = false;
  public boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
    return __generated;
  }
  public void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    // A boolean attribute; refSetValue sets it from a Boolean and refGetValue returns it boxed.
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);
    // Records "componentBCT" with capital letters, the spelling used as the key in ___mapFeatureId
    // and in get___AttributesValues, not the field's spelling.
    add___AttributeNamesChanged("componentBCT");
  }
  protected String __lastChangeAt = null;
  public String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
    return __lastChangeAt;
  }
  public void setLastChangeAt(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }
  protected ObjectStatusKind __objectStatus = null;
  public ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
  }
  public void setObjectStatus(ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }
  /**
   * Same string round trip as get__tlogo, here through ObjectStatusKindEnum.forName.
   */
  public String get__objectStatus() {
    if (__objectStatus == null) {
      return null;
    }
    return __objectStatus.toString();
  }
  public void set__objectStatus(String value) {
    // Like set__tlogo, this bypasses the state handling of setObjectStatus.
    __objectStatus = ObjectStatusKindEnum.forName(value);
  }
  protected ObjectVersionKind __objectVersion;
  public ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
  }
  public void setObjectVersion(ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
  }
  /**
   * Same string round trip, through ObjectVersionKindEnum.forName in set__objectVersion.
   */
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __origin = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
  }
  /**
   * Same string round trip, through OriginKindEnum.forName in set__origin.
   */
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
  /**
   * Visibility is the fifth enum-typed attribute treated as a composite when its value is an
   * IMMRInstance.
   */
  protected VisibilityKind __visibility;

  public String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }
  public void setName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }
  /**
   * Exposes the raw name without the connection check that getName performs.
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }
  /**
   * Same string round trip, through VisibilityKindEnum.forName in set__visibility.
   */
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
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    __isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);
    // The recorded name is isAbstract, the key used in ___mapFeatureId and get___AttributesValues,
    // although the setter is named setAbstract.
    add___AttributeNamesChanged("isAbstract");
  }


  // ------------------------------------------ Assoziations ---------------------------------------------



  /**
   * changed object(s).
   */
  public User getLastChangedBy() {
    assertConnectionOpen("getLastChangedBy");
    // Reads the links of this association id with this object as the query argument. A
    // single-valued end takes the first element, so when several links exist, the list order from
    // the container decides which one is returned.
    List list = get___Repository().getAssociationsContainer()
                                  .querySecondEnd( "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this  );
    Object o = null;
    // A null or empty list yields null rather than an exception.
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (User) o;
  } 
  public void setLastChangedBy(User newValue) {
    assertConnectionOpen("setLastChangedBy");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    // Stores newValue at the first end and this at the second, the layout getLastChangedBy reads
    // back with querySecondEnd. No earlier link is removed here, and neither STATE_CHANGED nor a
    // changed name is recorded.
    get___Repository().getAssociationsContainer()
                      .refAddLink( 
                                  "06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                                     newValue,
                                     this
                                 );
  }


  /**
   * responsible object(s).
   */
  public User getResponsible() {
    assertConnectionOpen("getResponsible");
    // Same single-valued read as getLastChangedBy under its own association id; an empty or null
    // list gives null.
    List list = get___Repository().getAssociationsContainer()
                                  .querySecondEnd( "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this  );
    Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (User) o;
  } 
  public void setResponsible(User newValue) {
    assertConnectionOpen("setResponsible");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    // Same link layout as setLastChangedBy: the user first, this object second.
    get___Repository().getAssociationsContainer()
                      .refAddLink( 
                                  "4ADC4DC5-3A6E-4132-31EB-F959C6AF",
                                     newValue,
                                     this
                                 );
  }


  /**
   * software package object(s).
   */
  public SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");
    // Same single-valued read, cast to SoftwarePackage.
    List list = get___Repository().getAssociationsContainer()
                                  .querySecondEnd( "7B4CB068-64DF-45FE-00F0-E3D2E446", this  );
    Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (SoftwarePackage) o;
  } 
  public void setSoftwarePackage(SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    // Adds a link without removing an earlier one, so getSoftwarePackage returns whichever linked
    // object comes first.
    get___Repository().getAssociationsContainer()
                      .refAddLink( 
                                  "7B4CB068-64DF-45FE-00F0-E3D2E446",
                                     newValue,
                                     this
                                 );
  }


  /**
   * dependand object(s).
   */
  public Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");
    // dependsOn and usedBy read the same association id from opposite ends: this method uses
    // querySecondEnd and getUsedBy uses queryFirstEnd.
    List list = get___Repository().getAssociationsContainer()
                                  .querySecondEnd( "A8A4E8D7-EF41-4722-2426-9347FF36", this  );

    // In STATE_READ_ONLY the list is wrapped in UnmodifiableList. Otherwise the container's list
    // is returned as is, and refSetValue adds to that returned list with addAll.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * usedby dependend object(s).
   */
  public Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");
    // Opposite end of the association read by getDependsOn, with the same read-only wrapping.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "A8A4E8D7-EF41-4722-2426-9347FF36", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * sendDataTo object(s).
   */
  public Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");
    // sendDataTo and receiveDataFrom share one association id in the same way as dependsOn and
    // usedBy; this side uses querySecondEnd.
    List list = get___Repository().getAssociationsContainer()
                                  .querySecondEnd( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * receiveDataFrom dependend object(s).
   */
  public Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");
    // Opposite end of the sendDataTo association, read with queryFirstEnd.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * displayedIn object(s).
   */
  public Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");
    // Read with queryFirstEnd under its own id; the same read-only wrapping applies.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "EF32E944-DB8F-4E51-2A71-A36DB77A", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * tlogo-object-type object(s).
   */
  public TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");
    // Single-valued end: the first element of the list, or null when the list is null or empty.
    List list = get___Repository().getAssociationsContainer()
                                  .querySecondEnd( "0A78DA13-E03E-4C73-0495-EDBA9D12", this  );
    Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (TlogoObjectType) o;
  } 
  public void setObjectType(TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    // Same link layout as the other single-valued setters: newValue first, this object second.
    get___Repository().getAssociationsContainer()
                      .refAddLink( 
                                  "0A78DA13-E03E-4C73-0495-EDBA9D12",
                                     newValue,
                                     this
                                 );
  }


  /**
   * supplier dependend object(s).
   */
  public Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
    // Collection end read with queryFirstEnd under its own id; refSetValue extends it with addAll.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "3324DF486388EE7CF6FA6E67255CC16F", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * Constraints of this object.
   */
  public Collection getConstraint() {
    assertConnectionOpen("getConstraint");
    // Constraints are a collection end read with queryFirstEnd; the same read-only wrapping
    // applies.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "E4CA6937DCEC88F89772945D6B256E1F", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * importer element(s), i.e. elements which contain (import) this element into their namespace.
   */
  public Collection getImporter() {
    assertConnectionOpen("getImporter");
    // Importers are read with queryFirstEnd and wrapped when the object is read-only.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "4F7D5955C92F2AE023592EA6FEA7F1A2", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * namespace object(s).
   */
  public Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
    // getNamespace and getOwnedElement share one association id: the namespace is found with
    // queryFirstEnd and the owned elements with querySecondEnd.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "4DC871F51C292007848254BD1D27EC2D", this  );
    Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (Namespace) o;
  } 
  public void setNamespace(Namespace newValue) {
    assertConnectionOpen("setNamespace");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) { return; }

    // Stores this object as the first end and newValue as the second, the reverse of the other
    // single-valued setters, which matches getNamespace reading with queryFirstEnd.
    get___Repository().getAssociationsContainer()
                      .refAddLink( 
                                  "4DC871F51C292007848254BD1D27EC2D",
                                     this, 
                                     newValue 
                                 );
  }


  /**
   * Elements found with this object at the second end of the namespace association. refDelete
   * queues each of them and deletes it before this object.
   */
  public Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");
    List list = get___Repository().getAssociationsContainer()
                                  .querySecondEnd( "4DC871F51C292007848254BD1D27EC2D", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }


  /**
   * Attribute parent(s).
   */
  public List getFeature() {
    assertConnectionOpen("getFeature");
    // Returned as a List rather than a Collection; refDelete also deletes each element of this
    // list before this object.
    List list = get___Repository().getAssociationsContainer()
                                  .queryFirstEnd( "9DA0467C0EC8F099629FBB59CA6B7C6D", this  );

    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    }
    return list;
  }

  // ------------------------------------------ Constructors and Helper Methods ---------------------------------------------


  public CalculatedKeyFigure(IRepository _repository,
                             String /*textShort*/ textShort,
                             String /*textLong*/ textLong,
                             TlogoKind /*tlogo*/ tlogo,
                             String /*originalLanguage*/ originalLanguage,
                             boolean /*generated*/ generated,
                             String /*contentRelease*/ contentRelease,
                             String /*contentTimeStamp*/ contentTimeStamp,
                             String /*componentBct*/ componentBct,
                             String /*lastChangeAt*/ lastChangeAt,
                             ObjectStatusKind /*objectStatus*/ objectStatus,
                             ObjectVersionKind /*objectVersion*/ objectVersion,
                             String /*owner*/ owner,
                             String /*icon*/ icon,
                             String /*queryElementType*/ queryElementType,
                             String /*techname*/ techname,
                             OriginKind /*origin*/ origin,
                             String /*name*/ name,
                             VisibilityKind /*visibility*/ visibility,
                             boolean /*isAbstract*/ isAbstract) {

    super(_repository);
   ___init();
    // The texts go into the caches under the current connection's language, so this constructor
    // needs a repository with a connection; other languages start out empty.
    __textShort.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort );
    __textLong.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong );
    __tlogo = tlogo;
    // As in refSetValue, an enum value that is an IMMRInstance gets this object as its immediate
    // composite. No state change and no changed-name record happens during construction.
    if (__tlogo instanceof IMMRInstance) {
      ((IMMRInstance)tlogo).set___ImmediateComposite(this);
    }
    __originalLanguage = originalLanguage;
    __generated = generated;
    __contentRelease = contentRelease;
    __contentTimeStamp = contentTimeStamp;
    __componentBct = componentBct;
    __lastChangeAt = lastChangeAt;
    __objectStatus = objectStatus;
    if (__objectStatus instanceof IMMRInstance) {
      ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
    }
    __objectVersion = objectVersion;
    if (__objectVersion instanceof IMMRInstance) {
      ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
    }
    __owner = owner;
    __icon = icon;
    __queryElementType = queryElementType;
    __techname = techname;
    __origin = origin;
    if (__origin instanceof IMMRInstance) {
      ((IMMRInstance)origin).set___ImmediateComposite(this);
    }
    __name = name;
    __visibility = visibility;
    if (__visibility instanceof IMMRInstance) {
      ((IMMRInstance)visibility).set___ImmediateComposite(this);
    }
    __isAbstract = isAbstract;
  }

  private void ___init() {
    // Sets the type metadata fields inherited from RefObject: the generator string, the qualified
    // type name, the meta-object id and the package path.
    ___generatorVersion = "2.4.0";

    ___qualifiedNameOfType = new String[] {"bi", "bex", "CalculatedKeyFigure"};

    ___mofIdMetaObject = "BD77F874-541A-4F54-0D39-CF8C0E1E";
    ___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};
  }

  public IMMRInstance ___clone() {
		// The clone gets the same repository and the same MMR id as this object before its
		// attributes are filled.
		IMMRInstance mmri = new CalculatedKeyFigure(get___Repository());
    mmri.setMmrId(this.getMmrId());
    // ___copy reads this object's values through its getters, so this object's connection must be
    // open while cloning.
    mmri.___copy(this);
    return mmri;
  }

  /**
   * do the setting and unsetting of links (BEX) throw
   * AssociationConstraintViolation-exception.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }
  /**
   * Ignores its argument, so ___mofIdMetaObject keeps the value ___init assigned.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }


  // ------------------------------------------ Feature ID and refSetValue ---------------------------------------------

  private static transient Map ___mapFeatureId = null;

  /**
   * Each ID is the value put into ___mapFeatureId for its name and the case label that
   * handles it in refSetValue and refGetValue; both name these constants.
   */
  public static final int ___FeatureID_textShort				= 0;
  public static final int ___FeatureID_textLong				= 1;
  public static final int ___FeatureID_tlogo				= 2;
  public static final int ___FeatureID_originalLanguage				= 3;
  public static final int ___FeatureID_generated				= 4;
  public static final int ___FeatureID_contentRelease				= 5;
  public static final int ___FeatureID_contentTimeStamp				= 6;
  public static final int ___FeatureID_componentBct				= 7;
  public static final int ___FeatureID_lastChangeAt				= 8;
  public static final int ___FeatureID_objectStatus				= 9;
  public static final int ___FeatureID_objectVersion				= 10;
  public static final int ___FeatureID_owner				= 11;
  public static final int ___FeatureID_icon				= 12;
  public static final int ___FeatureID_queryElementType				= 13;
  public static final int ___FeatureID_techname				= 14;
  public static final int ___FeatureID_origin				= 15;
  public static final int ___FeatureID_name				= 16;
  public static final int ___FeatureID_visibility				= 17;
  public static final int ___FeatureID_isAbstract				= 18;
  /**
   * Ids from 19 to 33 name association ends. refSetValue handles them through the association
   * setters or addAll instead of assigning fields.
   */
  public static final int ___FeatureID_lastChangedBy				= 19;
  public static final int ___FeatureID_responsible				= 20;
  public static final int ___FeatureID_softwarePackage				= 21;
  public static final int ___FeatureID_dependsOn				= 22;
  public static final int ___FeatureID_usedBy				= 23;
  public static final int ___FeatureID_sendDataTo				= 24;
  public static final int ___FeatureID_receiveDataFrom				= 25;
  public static final int ___FeatureID_displayedIn				= 26;
  public static final int ___FeatureID_objectType				= 27;
  public static final int ___FeatureID_clientDependency				= 28;
  public static final int ___FeatureID_constraint				= 29;
  public static final int ___FeatureID_importer				= 30;
  public static final int ___FeatureID_namespace				= 31;
  public static final int ___FeatureID_ownedElement				= 32;
  public static final int ___FeatureID_feature				= 33;
  /**
   * The last three ids stand for names that start with ___ and lead to data held by the
   * superclass: description, qualified type name and deploy unit.
   */
  public static final int ___FeatureID____description				= 34;
  public static final int ___FeatureID____qualifiedNameOfType				= 35;
  public static final int ___FeatureID____deployUnit				= 36;

  public void initFeatureConstants() {
    // The map is static, so it is built once on the first call from any instance and then shared.
    // refSetValue and refGetValue both call this method before every lookup.
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();

      ___mapFeatureId.put( "textShort", new Integer(___FeatureID_textShort) );
      // Two names share one id: textShortAllLanguages resolves to the same case as textShort, and
      // only refGetValue tells them apart by comparing the name again.
      ___mapFeatureId.put( "textShortAllLanguages", new Integer(___FeatureID_textShort) );
      ___mapFeatureId.put( "textLong", new Integer(___FeatureID_textLong) );
      ___mapFeatureId.put( "textLongAllLanguages", new Integer(___FeatureID_textLong) );
      ___mapFeatureId.put( "tlogo", new Integer(___FeatureID_tlogo) );
      ___mapFeatureId.put( "originalLanguage", new Integer(___FeatureID_originalLanguage) );
      ___mapFeatureId.put( "generated", new Integer(___FeatureID_generated) );
      ___mapFeatureId.put( "contentRelease", new Integer(___FeatureID_contentRelease) );
      ___mapFeatureId.put( "contentTimeStamp", new Integer(___FeatureID_contentTimeStamp) );
      // The key is spelled componentBCT while the constant and getter use componentBct, so a
      // lookup of "componentBct" finds nothing and is rejected.
      ___mapFeatureId.put( "componentBCT", new Integer(___FeatureID_componentBct) );
      ___mapFeatureId.put( "lastChangeAt", new Integer(___FeatureID_lastChangeAt) );
      ___mapFeatureId.put( "objectStatus", new Integer(___FeatureID_objectStatus) );
      ___mapFeatureId.put( "objectVersion", new Integer(___FeatureID_objectVersion) );
      ___mapFeatureId.put( "owner", new Integer(___FeatureID_owner) );
      ___mapFeatureId.put( "icon", new Integer(___FeatureID_icon) );
      ___mapFeatureId.put( "queryElementType", new Integer(___FeatureID_queryElementType) );
      ___mapFeatureId.put( "techname", new Integer(___FeatureID_techname) );
      ___mapFeatureId.put( "origin", new Integer(___FeatureID_origin) );
      ___mapFeatureId.put( "name", new Integer(___FeatureID_name) );
      ___mapFeatureId.put( "visibility", new Integer(___FeatureID_visibility) );
      ___mapFeatureId.put( "isAbstract", new Integer(___FeatureID_isAbstract) );
      ___mapFeatureId.put( "lastChangedBy", new Integer(___FeatureID_lastChangedBy) );
      ___mapFeatureId.put( "responsible", new Integer(___FeatureID_responsible) );
      ___mapFeatureId.put( "softwarePackage", new Integer(___FeatureID_softwarePackage) );
      ___mapFeatureId.put( "dependsOn", new Integer(___FeatureID_dependsOn) );
      ___mapFeatureId.put( "usedBy", new Integer(___FeatureID_usedBy) );
      ___mapFeatureId.put( "sendDataTo", new Integer(___FeatureID_sendDataTo) );
      ___mapFeatureId.put( "receiveDataFrom", new Integer(___FeatureID_receiveDataFrom) );
      ___mapFeatureId.put( "displayedIn", new Integer(___FeatureID_displayedIn) );
      ___mapFeatureId.put( "objectType", new Integer(___FeatureID_objectType) );
      ___mapFeatureId.put( "clientDependency", new Integer(___FeatureID_clientDependency) );
      ___mapFeatureId.put( "constraint", new Integer(___FeatureID_constraint) );
      ___mapFeatureId.put( "importer", new Integer(___FeatureID_importer) );
      ___mapFeatureId.put( "namespace", new Integer(___FeatureID_namespace) );
      ___mapFeatureId.put( "ownedElement", new Integer(___FeatureID_ownedElement) );
      ___mapFeatureId.put( "feature", new Integer(___FeatureID_feature) );
      ___mapFeatureId.put( "___description", new Integer(___FeatureID____description) );
      ___mapFeatureId.put( "___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType) );
      ___mapFeatureId.put( "___deployUnit", new Integer(___FeatureID____deployUnit) );

    }
  }


  /**
   * Writes a feature by name. Plain attributes are assigned directly and set STATE_CHANGED;
   * association ends go through their setters or addAll; the ___ features go to superclass
   * setters. Unlike the typed setters, the attribute cases skip the read-only check and record no
   * changed name.
   */
  public void refSetValue(String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
    // A null name throws InvalidNameException. An unknown name throws InvalidCallException, so
    // getTextShort fails for any fetched text name that is missing from the map.
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();

    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) { 
    	throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		
    // the getter calls check that the connection is open
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:  
	      // Both textShort and textShortAllLanguages land here. Either way the value is cast to
	      // String and stored under the current language, so a Map value throws
	      // ClassCastException.
	      __textShort.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value );
  	    set___State(StateEnum.STATE_CHANGED);
		  break;

      case ___FeatureID_textLong:  
	      __textLong.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value );
  	    set___State(StateEnum.STATE_CHANGED);
		  break;

      case ___FeatureID_tlogo:  
      		getTlogo();
		    __tlogo = (TlogoKind) value;
  		    // As in the constructor, an IMMRInstance value becomes a composite of this object; a
  		    // null value just clears the field.
  		    if (value instanceof IMMRInstance) {
  		    	((IMMRInstance)value).set___ImmediateComposite(this);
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
		    // Boolean features need a Boolean value: null throws NullPointerException on unboxing,
		    // and any other type throws ClassCastException.
		    __generated = ((Boolean) value).booleanValue();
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
  		    	((IMMRInstance)value).set___ImmediateComposite(this);
  		    }
  	    set___State(StateEnum.STATE_CHANGED);
		  break;

      case ___FeatureID_objectVersion:  
      		getObjectVersion();
		    __objectVersion = (ObjectVersionKind) value;
  		    if (value instanceof IMMRInstance) {
  		    	((IMMRInstance)value).set___ImmediateComposite(this);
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
  		    	((IMMRInstance)value).set___ImmediateComposite(this);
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
		    // Single-valued associations use the typed setters, so in STATE_READ_ONLY they are
		    // ignored, and otherwise they add a link without removing an earlier one.
		    setLastChangedBy( (User)value );
		  break;

      case ___FeatureID_responsible:  
		    setResponsible( (User)value );
		  break;

      case ___FeatureID_softwarePackage:  
		    setSoftwarePackage( (SoftwarePackage)value );
		  break;

      case ___FeatureID_dependsOn:  
		    // Collection ends are extended, never replaced: the elements of value are added to the
		    // list the getter returns, which in STATE_READ_ONLY is an UnmodifiableList.
		    getDependsOn().addAll( (Collection)value );
		  break;

      case ___FeatureID_usedBy:  
		    getUsedBy().addAll( (Collection)value );
		  break;

      case ___FeatureID_sendDataTo:  
		    getSendDataTo().addAll( (Collection)value );
		  break;

      case ___FeatureID_receiveDataFrom:  
		    getReceiveDataFrom().addAll( (Collection)value );
		  break;

      case ___FeatureID_displayedIn:  
		    getDisplayedIn().addAll( (Collection)value );
		  break;

      case ___FeatureID_objectType:  
		    setObjectType( (TlogoObjectType)value );
		  break;

      case ___FeatureID_clientDependency:  
		    getClientDependency().addAll( (Collection)value );
		  break;

      case ___FeatureID_constraint:  
		    getConstraint().addAll( (Collection)value );
		  break;

      case ___FeatureID_importer:  
		    getImporter().addAll( (Collection)value );
		  break;

      case ___FeatureID_namespace:  
		    setNamespace( (Namespace)value );
		  break;

      case ___FeatureID_ownedElement:  
		    getOwnedElement().addAll( (Collection)value );
		  break;

      case ___FeatureID_feature:  
		    getFeature().addAll( (List)value );
		  break;

      case ___FeatureID____description:
			// The description goes straight to set___Description; this case does not set
			// STATE_CHANGED.
			set___Description((String)value);
			break;
      case ___FeatureID____qualifiedNameOfType:  
      		// The string is decoded into the qualified-name form set___QualifiedNameOfType takes;
      		// refGetValue encodes it back with encodeMmrQualifiedName, so the two calls
      		// round-trip.
      		set___QualifiedNameOfType( Utilities.getUtilities().decodeMmrQualifiedName((String) value) );
  	    // no change of state
		  break;

      case ___FeatureID____deployUnit:  
      		set___DeployUnit( (String) value );
  	    // no change of state
		  break;

      default:
			// Each id put into ___mapFeatureId has its own case, so this branch is reached only by
			// an id added to the map without a matching case.
			throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }




  /**
   * Reads a feature by name, mirroring refSetValue: the name is resolved to an id, and most cases
   * return the typed getter's result, with booleans boxed into Boolean.
   */
  public java.lang.Object refGetValue(java.lang.String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();

    Integer featureId = (Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) { 
    	throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		
    java.lang.Object oReturn = null;
    // The label lets the nested ifs in the text cases leave the whole switch; break _gswitch acts
    // like a plain break here.
    _gswitch:
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:  
          // refGetValue("textShortAllLanguages") resolves to id 0, fails the first comparison,
          // matches the second and returns the whole language map. refGetValue("textShort")
          // returns only the cached entry for the connection's language and never fetches it, so
          // an uncached language gives null here where getTextShort would query the repository.
          if (featureName.compareTo("textShort") == 0) {
            oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            break _gswitch;
          } else
        if (featureName.compareTo("textShortAllLanguages") == 0) {
	          oReturn = __textShort;
          break _gswitch;
        }
      break _gswitch;

      case ___FeatureID_textLong:  
          if (featureName.compareTo("textLong") == 0) {
            oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            break _gswitch;
          } else
        if (featureName.compareTo("textLongAllLanguages") == 0) {
	          oReturn = __textLong;
          break _gswitch;
        }
      break _gswitch;

      case ___FeatureID_tlogo:  
          oReturn = getTlogo();
      break _gswitch;

      case ___FeatureID_originalLanguage:  
          oReturn = getOriginalLanguage();
      break _gswitch;

      case ___FeatureID_generated:  
          // Boxed so the result fits Object; refSetValue expects a Boolean back for the same name.
          oReturn = new Boolean( isGenerated() );
      break _gswitch;

      case ___FeatureID_contentRelease:  
          oReturn = getContentRelease();
      break _gswitch;

      case ___FeatureID_contentTimeStamp:  
          oReturn = getContentTimeStamp();
      break _gswitch;

      case ___FeatureID_componentBct:  
          oReturn = getComponentBct();
      break _gswitch;

      case ___FeatureID_lastChangeAt:  
          oReturn = getLastChangeAt();
      break _gswitch;

      case ___FeatureID_objectStatus:  
          oReturn = getObjectStatus();
      break _gswitch;

      case ___FeatureID_objectVersion:  
          oReturn = getObjectVersion();
      break _gswitch;

      case ___FeatureID_owner:  
          oReturn = getOwner();
      break _gswitch;

      case ___FeatureID_icon:  
          oReturn = getIcon();
      break _gswitch;

      case ___FeatureID_queryElementType:  
          oReturn = getQueryElementType();
      break _gswitch;

      case ___FeatureID_techname:  
          oReturn = getTechname();
      break _gswitch;

      case ___FeatureID_origin:  
          oReturn = getOrigin();
      break _gswitch;

      case ___FeatureID_name:  
          oReturn = getName();
      break _gswitch;

      case ___FeatureID_visibility:  
          oReturn = getVisibility();
      break _gswitch;

      case ___FeatureID_isAbstract:  
          oReturn = new Boolean( isAbstract() );
      break _gswitch;

      case ___FeatureID_lastChangedBy:  
          oReturn = getLastChangedBy();
      break _gswitch;

      case ___FeatureID_responsible:  
          oReturn = getResponsible();
      break _gswitch;

      case ___FeatureID_softwarePackage:  
          oReturn = getSoftwarePackage();
      break _gswitch;

      case ___FeatureID_dependsOn:  
          oReturn = getDependsOn();
      break _gswitch;

      case ___FeatureID_usedBy:  
          oReturn = getUsedBy();
      break _gswitch;

      case ___FeatureID_sendDataTo:  
          oReturn = getSendDataTo();
      break _gswitch;

      case ___FeatureID_receiveDataFrom:  
          oReturn = getReceiveDataFrom();
      break _gswitch;

      case ___FeatureID_displayedIn:  
          oReturn = getDisplayedIn();
      break _gswitch;

      case ___FeatureID_objectType:  
          oReturn = getObjectType();
      break _gswitch;

      case ___FeatureID_clientDependency:  
          oReturn = getClientDependency();
      break _gswitch;

      case ___FeatureID_constraint:  
          oReturn = getConstraint();
      break _gswitch;

      case ___FeatureID_importer:  
          oReturn = getImporter();
      break _gswitch;

      case ___FeatureID_namespace:  
          oReturn = getNamespace();
      break _gswitch;

      case ___FeatureID_ownedElement:  
          oReturn = getOwnedElement();
      break _gswitch;

      case ___FeatureID_feature:  
          oReturn = getFeature();
      break _gswitch;

      case ___FeatureID____description:  
          oReturn = get___Description();
      break _gswitch;
      case ___FeatureID____qualifiedNameOfType:  
          // Returned as one encoded string, the form refSetValue decodes for this name.
          oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
      break _gswitch;

      case ___FeatureID____deployUnit:  
          oReturn = get___DeployUnit();
      break _gswitch;

      default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }




  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
    throws RefException
  {
    // After the connection check, this returns null for every operation name and argument list;
    // args is never read.
    assertConnectionOpen("refInvokeOperation(...)");
    // this type has no operations

    java.lang.Object oReturn = null;
    
    return oReturn;
  }


	/*
	 * copy the attributes of another instance
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		// After the superclass copy, this type's attributes are overwritten only when o implements
		// the CalculatedKeyFigure interface; for any other IMMRInstance they keep their current
		// values.
		if (o instanceof com.sap.ip.bi.bex.CalculatedKeyFigure) {
			if (__textShort == null) {
        __textShort = new HashMap();
			}
			// Clearing before putAll makes the set of languages match the source: a language
			// present only here is dropped. The maps stay separate objects, and only their entries
			// are shared.
			__textShort.clear();
			__textShort.putAll( ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getTextShortAllLanguages() );
			if (__textLong == null) {
        __textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll( ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getTextLongAllLanguages() );
			// Enum values and strings are taken by reference through o's getters, which need o's
			// connection to be open. This method neither sets the composite owner of copied enum
			// values nor copies association links.
			__tlogo = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getOwner();
			__icon = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getTechname();
			__origin = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getOrigin();
			__name = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getName();
			__visibility = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.bex.CalculatedKeyFigure)o).isAbstract();
		}
	}

  /**
   * Deletes the composites and then this object while the repository's delete-running flag is set;
   * the last step clears the flag.
   */
  public void refDelete() {
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    List list = new ArrayList();
    Collection c = null;
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    Object text = null;

		// delete the composites first and then this object
    text = refGetValue("textShort");
    // A text value is queued only if refGetValue returned a RefObject. Either way, refSetValue
    // then stores null under the current language and sets STATE_CHANGED.
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) { list.add(ro); }
    refSetValue("textShort", null);
    text = refGetValue("textLong");
    ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
    if (ro != null) { list.add(ro); }
    refSetValue("textLong", null);

    // Every owned element and every feature is queued for deletion; null elements are skipped.
    c = (Collection) refGetValue("ownedElement");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) { list.add(ro); }
    }
    c = (Collection) refGetValue("feature");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) { list.add(ro); }
    }

    // This object goes last, so each composite is deleted and unlinked before this object's own
    // links are removed.
    list.add(this);
    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // Composites get their own refDelete call, which can delete their composites in turn. This
        // object is skipped because it is removed through its class below.
        if (!ro.equals(this)) {	// this object is deleted below
          ro.refDelete();
        }	
        // Links are removed for every queued object, including this one.
        get___Repository().removeAllLinks(ro);
      }
    }
    // Once its links are gone, the instance itself is removed through deleteInstance on its meta
    // class.
    RefClass rcl = this.refClass();
    ((IRefClass)rcl).deleteInstance(this);

    ((Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /*
   * get language dependend Texts fields
   */
  public Map get___AllTextsLanguageDependent() {
    // Maps each language-dependent feature name to its per-language texts: ___description from the
    // superclass and the two live text caches, passed as the maps themselves.
    Map map = new HashMap();

    map.put( "___description", get___Descriptions() );
    map.put( "textShort", getTextShortAllLanguages() );
    map.put( "textLong", getTextLongAllLanguages() );

    return map;
  }

  public void set___Repository(IRepository repository) {
    // After the superclass update, each of the five enum-typed values that is an IMMRInstance
    // moves to the same repository as this object.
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
    // Passes the clearing on to the same five composite candidates that set___Repository updates.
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
    // Snapshot of the non-text attributes, read through getters that need an open connection; the
    // texts come from get___AllTextsLanguageDependent instead. Booleans are boxed, and
    // componentBCT uses the feature-map spelling.
    Map map = new HashMap();

    map.put("tlogo", getTlogo() ); 
    map.put("originalLanguage", getOriginalLanguage() ); 
    map.put("generated", new Boolean( isGenerated() ) ); 
    map.put("contentRelease", getContentRelease() ); 
    map.put("contentTimeStamp", getContentTimeStamp() ); 
    map.put("componentBCT", getComponentBct() ); 
    map.put("lastChangeAt", getLastChangeAt() ); 
    map.put("objectStatus", getObjectStatus() ); 
    map.put("objectVersion", getObjectVersion() ); 
    map.put("owner", getOwner() ); 
    map.put("icon", getIcon() ); 
    map.put("queryElementType", getQueryElementType() ); 
    map.put("techname", getTechname() ); 
    map.put("origin", getOrigin() ); 
    map.put("name", getName() ); 
    map.put("visibility", getVisibility() ); 
    map.put("isAbstract", new Boolean( isAbstract() ) ); 

    return map;
  }
  protected void ___getFieldsTransient(Set transientFields) {
    // Adds every association end name plus the five enum-typed attributes, the ones with string
    // converters such as set__tlogo; the entries the superclass adds stay in the set.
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
