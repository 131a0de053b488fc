/*
 * Models one repository-managed element as typed attribute fields, per-language text caches, and
 * association ends that live in the repository rather than in fields. Most typed accessors first
 * assert that the connection is open. The typed setters then return silently while the object's
 * state is read-only; otherwise they store the value, mark the state changed and record the
 * changed attribute name. Association ends are read and linked through the repository's
 * associations container under fixed association ids. Generic access goes through refGetValue and
 * refSetValue, which turn a feature name into an integer id through a lazily built static map and
 * switch on it; refDelete uses them to clear texts and cascade deletion to owned elements and
 * features.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Combines the generic reflective object base with the typed interface of the same simple name.
 * Every typed getter below has a reflective twin reached through refGetValue, and most typed
 * setters have one reached through refSetValue, so a new attribute must be added in both places.
 */
public class Hierarchy extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.Hierarchy {
  /**
   * Java serialization compares this value against the one stored in a stream, so changing it
   * makes instances serialized earlier fail to deserialize.
   */
  static final long serialVersionUID = -175853035;
  
  /**
   * Creates an instance with no repository; ___init still fills the type metadata. Without a
   * repository getTextShort and getTextLong return null, and setTextShort and setTextLong store
   * nothing.
   */
  public Hierarchy() {
    ___init();
  }
  
  
  
  /**
   * Hands the repository to the base class first, so that get___Repository() can supply the
   * connection language to the text accessors.
   */
  public Hierarchy(IRepository repository) {
    super(repository);
    ___init();
  }
  
  /**
   * Per-language cache of the short text, keyed by the language code of the connection locale (for
   * example "en" or "de"). It is filled lazily by getTextShort, directly by setTextShort and
   * refSetValue, and wholesale by set__textShort and ___copy.
   */
  protected Map __textShort = new HashMap(); //   attribute textShort
  
  
  
  /**
   * Looks up the short text for the connection's language, loading it on a cache miss. On a miss
   * it asks the repository for all texts of this object in that language and pushes each returned
   * entry through refSetValue. Any attribute name that comes back must therefore be a known
   * feature name, otherwise refSetValue throws InvalidCallException. Each pushed text also marks
   * the state as changed.
   */
  public String getTextShort() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      // Locale.getLanguage() yields the lowercase language code, so a German connection reads and
      // writes the "de" entry only; texts in other languages stay untouched.
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textShort.get(langu);
      if (desc == null) {
        // The query is keyed by this object's MMR id and the single language, so one call can
        // return several text attributes at once, for example both textShort and textLong.
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        java.util.Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          // Only the "textShort" entry fills the cache. If the repository returns none, desc
          // stays null and every later call queries the repository again.
          if (atrName.compareTo("textShort") == 0) {
            desc = txt;
            __textShort.put(langu, desc);
          }
          // Passing every entry through refSetValue also fills the other text caches. A textLong
          // entry returned here lands in __textLong, so a later getTextLong call finds it without
          // a second query.
          refSetValue(atrName, txt);
        }
      } 
      // Returns null when the repository had no textShort entry for this language, and nothing is
      // cached in that case.
      return desc;
    } else {
      return null;
    }
  } 
  
  /**
   * Returns the live cache map itself. A caller that modifies the returned map changes this
   * object's texts directly, without the read-only check or change tracking.
   */
  public Map getTextShortAllLanguages() throws JmiException {
    return __textShort;
  } 
  
  /**
   * Same live map as getTextShortAllLanguages, but without the JmiException signature.
   */
  public Map get__textShort() {
    return __textShort;
  }
  
  /**
   * Merges the given languages into the cache, so languages absent from data keep their old text.
   * A null argument leaves the map unchanged. There is no read-only check and no change tracking.
   */
  public void set__textShort(Map data) {
    if (data != null) {
      __textShort.putAll(data);
    }
  }
  
  /**
   * Writes the text only for the connection's current language. Without a repository no language
   * is known, so nothing is stored and the state is not changed. Only the attribute name is
   * recorded.
   */
  public void setTextShort(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    // In read-only state the call returns silently rather than throwing, so callers cannot tell
    // that the write was dropped.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    // Recreates the map if the field was set to null, so the put below cannot fail with a
    // NullPointerException.
    if (__textShort == null) {
      __textShort = new HashMap();
    }
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu, newValue);
      
      set___State(StateEnum.STATE_CHANGED);
    }
    // The recorded name matches the feature-map key "textShort", which keeps reflective and typed
    // access in step.
    add___AttributeNamesChanged("textShort");
  }
  
  
  /**
   * Per-language cache of the long text, handled exactly like __textShort, including the live-map
   * getters and the merging setter.
   */
  protected Map __textLong = new HashMap(); //   attribute textLong
  
  
  
  /**
   * Same caching and lazy load as getTextShort, but filled from the "textLong"
   * entry.
   */
  public String getTextLong() {
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textLong.get(langu);
      if (desc == null) {
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        java.util.Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          if (atrName.compareTo("textLong") == 0) {
            desc = txt;
            __textLong.put(langu, desc);
          }
          // Like getTextShort, this applies every returned entry, so a textShort entry from the
          // same query lands in __textShort as well.
          refSetValue(atrName, txt);
        }
      } 
      return desc;
    } else {
      return null;
    }
  } 
  
  /**
   * Returns the live map, so outside changes bypass read-only and change tracking.
   */
  public Map getTextLongAllLanguages() throws JmiException {
    return __textLong;
  } 
  
  public Map get__textLong() {
    return __textLong;
  }
  
  /**
   * Merges entries and ignores null, like set__textShort.
   */
  public void set__textLong(Map data) {
    if (data != null) {
      __textLong.putAll(data);
    }
  }
  
  /**
   * Stores only under the connection's language. Without a repository only the name "textLong" is
   * recorded.
   */
  public void setTextLong(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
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
   * Kind value whose string form is exposed through get__tlogo and set__tlogo. It is also listed
   * as transient in ___getFieldsTransient.
   */
  protected TlogoKind __tlogo; //   attribute tlogo
  
  
  
  public TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
  } 
  
  /**
   * Shows the guarded setter pattern used by every plain attribute below. First the connection is
   * asserted, then the call returns silently when read-only; otherwise the field is assigned, the
   * state becomes STATE_CHANGED, and the feature name is recorded. A null newValue is accepted and
   * stored as is.
   */
  public void setTlogo(TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __tlogo = newValue;
    set___State(StateEnum.STATE_CHANGED);
    // The recorded name must match the feature-map key, or reflective lookups by this name fail.
    add___AttributeNamesChanged("tlogo");
  }
  
  
  /**
   * Converts the kind to its string form, and gives null for an unset value instead of throwing.
   */
  public String get__tlogo() {
    if (__tlogo == null) {
      return null;
    } else {
      return __tlogo.toString();
    }
  }
  
  /**
   * Rebuilds the kind from its string form through TlogoKindEnum.forName. It has no connection
   * assertion, no read-only check and no change tracking, unlike setTlogo.
   */
  public void set__tlogo(String value) {
    __tlogo = TlogoKindEnum.forName(value);
    
  }
  
  
  /**
   * Plain string attribute, null until set.
   */
  protected String __originalLanguage = null; //   attribute originalLanguage
  
  
  
  public String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __originalLanguage;
  } 
  
  /**
   * Same guarded pattern as setTlogo. Null is stored as is.
   */
  public void setOriginalLanguage(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }
  
  
  /**
   * Defaults to false. Reflective access boxes it as a Boolean.
   */
  protected boolean __generated = false; //   attribute generated
  
  
  
  public boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
    return __generated;
  } 
  
  /**
   * Same guarded pattern. A false argument still marks the state changed even if the value was
   * already false.
   */
  public void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __generated = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated");
  }
  
  
  /**
   * Plain string attribute, null until set.
   */
  protected String __contentRelease = null; //   attribute contentRelease
  
  
  
  public String getContentRelease() {
    assertConnectionOpen("___createInstance(...)");
    return __contentRelease;
  } 
  
  /**
   * Same guarded pattern, recording "contentRelease".
   */
  public void setContentRelease(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __contentRelease = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease");
  }
  
  
  /**
   * Kept as a string, so its format is not checked here.
   */
  protected String __contentTimeStamp = null; //   attribute contentTimeStamp
  
  
  
  public String getContentTimeStamp() {
    assertConnectionOpen("___createInstance(...)");
    return __contentTimeStamp;
  } 
  
  /**
   * Same guarded pattern, recording "contentTimeStamp".
   */
  public void setContentTimeStamp(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __contentTimeStamp = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp");
  }
  
  
  /**
   * The field spelling differs from the feature name "componentBCT" that is used in the maps and
   * in change tracking.
   */
  protected String __componentBct = null; //   attribute componentBCT
  
  
  
  public String getComponentBct() {
    assertConnectionOpen("___createInstance(...)");
    return __componentBct;
  } 
  
  /**
   * Same guarded pattern. The recorded name uses the uppercase spelling "componentBCT", matching
   * initFeatureConstants and get___AttributesValues.
   */
  public void setComponentBct(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("componentBCT");
  }
  
  
  /**
   * Kept as a string and only stored, so no timestamp parsing happens here.
   */
  protected String __lastChangeAt = null; //   attribute lastChangeAt
  
  
  
  public String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
    return __lastChangeAt;
  } 
  
  /**
   * Same guarded pattern, recording "lastChangeAt".
   */
  public void setLastChangeAt(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }
  
  
  /**
   * Kind value, null until set. Its string form goes through get__objectStatus and
   * set__objectStatus.
   */
  protected ObjectStatusKind __objectStatus = null; //   attribute objectStatus
  
  
  
  public ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
  } 
  
  /**
   * Same guarded pattern as setTlogo.
   */
  public void setObjectStatus(ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }
  
  
  /**
   * Null-safe string form of the status.
   */
  public String get__objectStatus() {
    if (__objectStatus == null) {
      return null;
    } else {
      return __objectStatus.toString();
    }
  }
  
  /**
   * Parses through ObjectStatusKindEnum.forName with no guards or change tracking.
   */
  public void set__objectStatus(String value) {
    __objectStatus = ObjectStatusKindEnum.forName(value);
    
  }
  
  
  /**
   * No initializer, so it defaults to null like the other kind fields.
   */
  protected ObjectVersionKind __objectVersion; //   attribute objectVersion
  
  
  
  public ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
  } 
  
  /**
   * Same guarded pattern, recording "objectVersion".
   */
  public void setObjectVersion(ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
  }
  
  
  /**
   * Null-safe string form of the version kind.
   */
  public String get__objectVersion() {
    if (__objectVersion == null) {
      return null;
    } else {
      return __objectVersion.toString();
    }
  }
  
  /**
   * Parses through ObjectVersionKindEnum.forName. There is no read-only check.
   */
  public void set__objectVersion(String value) {
    __objectVersion = ObjectVersionKindEnum.forName(value);
    
  }
  
  
  /**
   * Plain string attribute, null until set.
   */
  protected String __owner = null; //   attribute owner
  
  
  
  public String getOwner() {
    assertConnectionOpen("___createInstance(...)");
    return __owner;
  } 
  
  /**
   * Same guarded pattern, recording "owner".
   */
  public void setOwner(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __owner = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner");
  }
  
  
  /**
   * Plain string attribute, null until set.
   */
  protected String __icon = null; //   attribute icon
  
  
  
  public String getIcon() {
    assertConnectionOpen("___createInstance(...)");
    return __icon;
  } 
  
  /**
   * Same guarded pattern, recording "icon".
   */
  public void setIcon(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __icon = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon");
  }
  
  
  /**
   * Free-form string. No values are checked here.
   */
  protected String __queryElementType = null; //   attribute queryElementType
  
  
  
  public String getQueryElementType() {
    assertConnectionOpen("___createInstance(...)");
    return __queryElementType;
  } 
  
  /**
   * Same guarded pattern, recording "queryElementType".
   */
  public void setQueryElementType(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __queryElementType = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType");
  }
  
  
  /**
   * Plain string attribute, null until set.
   */
  protected String __techname = null; //   attribute techname
  
  
  
  public String getTechname() {
    assertConnectionOpen("___createInstance(...)");
    return __techname;
  } 
  
  /**
   * Same guarded pattern, recording "techname".
   */
  public void setTechname(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __techname = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
  }
  
  
  /**
   * Kind value, null until set. Its string form goes through get__origin and set__origin.
   */
  protected OriginKind __origin = null; //   attribute origin
  
  
  
  public OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
    return __origin;
  } 
  
  /**
   * Same guarded pattern, recording "origin".
   */
  public void setOrigin(OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __origin = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
  }
  
  
  /**
   * Null-safe string form of the origin kind.
   */
  public String get__origin() {
    if (__origin == null) {
      return null;
    } else {
      return __origin.toString();
    }
  }
  
  /**
   * Parses through OriginKindEnum.forName with no guards.
   */
  public void set__origin(String value) {
    __origin = OriginKindEnum.forName(value);
    
  }
  
  
  /**
   * Plain string attribute, also returned unchecked by get___NameMetamodelSpecific.
   */
  protected String __name = null; //   attribute name
  
  
  
  public String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  } 
  
  /**
   * Same guarded pattern, recording "name".
   */
  public void setName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
    
  }
  
  /**
   * Reads the field directly without asserting the connection, so it also works when getName would
   * fail that check.
   */
  protected String get___NameMetamodelSpecific() {
    return __name;
  }
  
  
  /**
   * Kind value typed by the CWM object model. Its string form goes through get__visibility and
   * set__visibility.
   */
  protected VisibilityKind __visibility; //   attribute visibility
  
  
  
  public VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  } 
  
  /**
   * Same guarded pattern, recording "visibility".
   */
  public void setVisibility(VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }
  
  
  /**
   * Null-safe string form of the visibility.
   */
  public String get__visibility() {
    if (__visibility == null) {
      return null;
    } else {
      return __visibility.toString();
    }
  }
  
  /**
   * Parses through VisibilityKindEnum.forName with no guards.
   */
  public void set__visibility(String value) {
    __visibility = VisibilityKindEnum.forName(value);
    
  }
  
  
  /**
   * Defaults to false. Reflective access boxes it as a Boolean.
   */
  protected boolean __isAbstract = false; //   attribute isAbstract
  
  
  
  public boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
  } 
  
  /**
   * Same guarded pattern, recording "isAbstract".
   */
  public void setAbstract(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    
    
    __isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }
  
  
  
  /**
   * Single-valued association end: it queries the linked objects for this instance and returns the
   * first one, or null when the list is null or empty. If more than one link exists, which one is
   * returned depends on the list order from the container.
   */
  public User getLastChangedBy() {
    assertConnectionOpen("getLastChangedBy");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);  
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (User) o;        
  }
  
  /**
   * Adds a link with newValue as the first argument and this as the second. Unlike the attribute
   * setters, it neither changes the state nor records an attribute name here.
   */
  public void setLastChangedBy(User newValue) {
    assertConnectionOpen("setLastChangedBy");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }
  
  /**
   * Reads a different association id in the same first-element-or-null way as getLastChangedBy.
   */
  public User getResponsible() {
    assertConnectionOpen("getResponsible");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);  
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (User) o;        
  }
  
  /**
   * Links through the same association id that getResponsible reads. It is ignored when read-only.
   */
  public void setResponsible(User newValue) {
    assertConnectionOpen("setResponsible");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }
  
  /**
   * First linked package, or null when no link exists.
   */
  public SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);  
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (SoftwarePackage) o;        
  }
  
  /**
   * Adds a link for the package association. It is ignored when read-only.
   */
  public void setSoftwarePackage(SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }
  
  /**
   * Multi-valued end. When read-only, the list is wrapped in UnmodifiableList; otherwise the list
   * from the container is returned as is, and refSetValue adds links by calling addAll on it.
   */
  public java.util.Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");
    List list;
    list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Uses the same association id as getDependsOn but reads the opposite end, so the two getters
   * give the two directions of one relation.
   */
  public java.util.Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");
    List list;
    list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Reads the second end of the association that getReceiveDataFrom reads from its first end.
   */
  public java.util.Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");
    List list;
    list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Opposite end of the getSendDataTo association. It is wrapped when read-only.
   */
  public java.util.Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");
    List list;
    list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Only this end of its association is exposed here. It is wrapped when read-only.
   */
  public java.util.Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");
    List list;
    list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * First linked object-type element, or null; the cast fails if the container holds another type.
   */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);  
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (com.sap.ip.bi.core.TlogoObjectType) o;        
  }
  
  /**
   * Adds a link for the object-type association. It is ignored when read-only.
   */
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }
  
  /**
   * Collection end read through queryFirstEnd. It is wrapped when read-only.
   */
  public java.util.Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
    List list;
    list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Collection end read through queryFirstEnd. It is wrapped when read-only.
   */
  public java.util.Collection getConstraint() {
    assertConnectionOpen("getConstraint");
    List list;
    list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Collection end read through queryFirstEnd. It is wrapped when read-only.
   */
  public java.util.Collection getImporter() {
    assertConnectionOpen("getImporter");
    List list;
    list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Reads the first end of the association whose second end getOwnedElement reads, giving the
   * single namespace or null.
   */
  public Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);  
    java.lang.Object o = null;
    if (list != null && list.size() > 0) {
      o = list.iterator().next();
    }
    return (Namespace) o;        
  }
  
  /**
   * Unlike the other single-valued setters, this passes this as the first argument and newValue as
   * the second, matching the end order of its association.
   */
  public void setNamespace(Namespace newValue) {
    assertConnectionOpen("setNamespace");
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return; //illegal attempt!!!
    }
    
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }
  
  /**
   * Collection from the opposite end of the namespace association. refDelete iterates it to
   * cascade deletion to each member.
   */
  public java.util.Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");
    List list;
    list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  /**
   * Returns a List rather than a Collection, so the order from the container is kept. refDelete
   * also cascades deletion to these members.
   */
  public java.util.List getFeature() {
    assertConnectionOpen("getFeature");
    List list;
    list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);  
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return new UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
  
  /**
   * Builds a fully populated instance in one step. Unlike the setters, it neither marks the state
   * changed nor records attribute names. It needs get___Repository() to be non-null here, because
   * both texts are stored under the connection's language.
   */
  public Hierarchy(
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
    boolean isAbstract    
  ) {
    
    // The repository must be set before the text puts below, since they read the connection locale
    // through it.
    super(repository);
    ___init();
    
    // Only one language entry is created. Texts for other languages need setTextShort under
    // another locale, or set__textShort.
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);    
    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);    
    __tlogo = tlogo;
    // A kind value that is itself an IMMRInstance is told that this object is its immediate
    // composite. The same step follows each kind-typed argument.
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
    
  }   
  
  
  
  /**
   * Fills the type metadata that the base class uses: the qualified type name, the package path
   * and the meta-object id. Every constructor calls it, and set___MofIdMetaObject refuses later
   * changes to that id.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi", "core", "Hierarchy"};
    ___mofIdMetaObject = "B2DE00E3D480E1683A3F798B9B0379E6"; 
    
    ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
    
    
    
    
    
    
    
  }
  
  /**
   * Creates a new instance in the same repository under the same MMR id, then copies the attribute
   * values through ___copy. Links held in the associations container are not copied by this
   * method.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new Hierarchy(get___Repository());
    mmri.setMmrId(this.getMmrId());
    // Must follow setMmrId, so that the copy already carries the source's id while the attribute
    // state is copied.
    mmri.___copy(this);  
    return mmri;
  } 
  
 
  /**
   * Always reports true for this type.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }
  
  
  
  
  
  /**
   * Ignores its argument, so the id set in ___init stays fixed.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    //Attention: must not be changed!    
  }
  
  
  /**
   * Shared by all instances and built once, on the first initFeatureConstants call. It is static,
   * so every instance uses the same name-to-id table.
   */
  private static transient java.util.Map ___mapFeatureId = null;  
  /**
   * Each id indexes one feature in the switch statements. initFeatureConstants puts these
   * same constants, so renumbering needs no change there.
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
   * The last three ids cover framework-level features, routed to set___Description,
   * set___QualifiedNameOfType and set___DeployUnit instead of to fields.
   */
  public final static int ___FeatureID____description = 34;
  public final static int ___FeatureID____qualifiedNameOfType = 35;
  public final static int ___FeatureID____deployUnit = 36;

   
  /**
   * Builds the name-to-id table only while it is still null, so repeated calls from refGetValue
   * and refSetValue cost one null check. Keys must match the names recorded by the setters, for
   * example "componentBCT".
   */
  public void initFeatureConstants() {
    if (___mapFeatureId == null) {
      ___mapFeatureId = new HashMap();
      
      ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));  
      // The "AllLanguages" name maps to the same id as "textShort". refGetValue then compares the
      // name string again to choose between one language and the whole map.
      ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort)); 
      ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));  
      ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong)); 
      ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));  
      ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));  
      ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));  
      ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));  
      ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));  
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
  
  /**
   * Resolves the feature name to an id, throwing InvalidNameException for null and
   * InvalidCallException for an unknown name. Attribute cases assign fields directly and mark the
   * state changed, but skip the read-only check and do not record attribute names. Association
   * cases go through the typed setters, which do check read-only, or through addAll on the typed
   * collection getters.
   */
  public void refSetValue(java.lang.String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
   
    if (featureName == null) {
      throw new InvalidNameException(featureName); 
    }
    
    // Guarantees the static table exists before the lookup, since refSetValue may be the first
    // reflective call on any instance.
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
    
    
    switch(featureId.intValue()) {
    	case Hierarchy.___FeatureID_textShort: //Attribute
   	    	
   	    	// Stores the value under the current connection language only. A non-String value
   	    	// fails the cast, and null is stored as a null entry, which refDelete relies on.
   	    	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_textLong: //Attribute
   	    	
   	    	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_tlogo: //Attribute
   	    	// The getter's result is discarded; calling it only repeats the connection assertion
   	    	// before the assignment.
   	    	getTlogo();
   	    	__tlogo = (TlogoKind) value;
	    	if (value instanceof IMMRInstance) {
	    		((IMMRInstance) value).set___ImmediateComposite(this);
	    	} 
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_originalLanguage: //Attribute
   	    	getOriginalLanguage();
   	    	
    	    __originalLanguage = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_generated: //Attribute
   	    	isGenerated();
   	    	
    	    // The value must be a Boolean. Null fails when unboxed, and another type fails the
    	    // cast.
    	    __generated = ((java.lang.Boolean) value).booleanValue();
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_contentRelease: //Attribute
   	    	getContentRelease();
   	    	
    	    __contentRelease = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_contentTimeStamp: //Attribute
   	    	getContentTimeStamp();
   	    	
    	    __contentTimeStamp = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_componentBct: //Attribute
   	    	getComponentBct();
   	    	
    	    __componentBct = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_lastChangeAt: //Attribute
   	    	getLastChangeAt();
   	    	
    	    __lastChangeAt = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_objectStatus: //Attribute
   	    	getObjectStatus();
   	    	// The kind value is assigned, then adopted as a composite child when it is an
   	    	// IMMRInstance, matching the full constructor.
   	    	__objectStatus = (ObjectStatusKind) value;
	    	if (value instanceof IMMRInstance) {
	    		((IMMRInstance) value).set___ImmediateComposite(this);
	    	} 
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_objectVersion: //Attribute
   	    	getObjectVersion();
   	    	__objectVersion = (ObjectVersionKind) value;
	    	if (value instanceof IMMRInstance) {
	    		((IMMRInstance) value).set___ImmediateComposite(this);
	    	} 
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_owner: //Attribute
   	    	getOwner();
   	    	
    	    __owner = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_icon: //Attribute
   	    	getIcon();
   	    	
    	    __icon = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_queryElementType: //Attribute
   	    	getQueryElementType();
   	    	
    	    __queryElementType = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_techname: //Attribute
   	    	getTechname();
   	    	
    	    __techname = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_origin: //Attribute
   	    	getOrigin();
   	    	__origin = (OriginKind) value;
	    	if (value instanceof IMMRInstance) {
	    		((IMMRInstance) value).set___ImmediateComposite(this);
	    	} 
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_name: //Attribute
   	    	getName();
   	    	
    	    __name = (java.lang.String) value;
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_visibility: //Attribute
   	    	getVisibility();
   	    	__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
	    	if (value instanceof IMMRInstance) {
	    		((IMMRInstance) value).set___ImmediateComposite(this);
	    	} 
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	case Hierarchy.___FeatureID_isAbstract: //Attribute
   	    	isAbstract();
   	    	
    	    __isAbstract = ((java.lang.Boolean) value).booleanValue();
	    	set___State(StateEnum.STATE_CHANGED);
   	    	break;    	  
    	// Delegates to the typed setter, so a read-only instance ignores the call here as well.
    	case Hierarchy.___FeatureID_lastChangedBy: //Association end
    		setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
    		break;
    	case Hierarchy.___FeatureID_responsible: //Association end
    		setResponsible((com.sap.ip.bi.businessinformation.User) value);
    		break;
    	case Hierarchy.___FeatureID_softwarePackage: //Association end
    		setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
    		break;
    	case Hierarchy.___FeatureID_dependsOn: //Association end
    		// The value must be a Collection. Its members are added to the list returned by
    		// getDependsOn, which is wrapped in UnmodifiableList while read-only.
    		getDependsOn().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_usedBy: //Association end
    		getUsedBy().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_sendDataTo: //Association end
    		getSendDataTo().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_receiveDataFrom: //Association end
    		getReceiveDataFrom().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_displayedIn: //Association end
    		getDisplayedIn().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_objectType: //Association end
    		setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
    		break;
    	case Hierarchy.___FeatureID_clientDependency: //Association end
    		getClientDependency().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_constraint: //Association end
    		getConstraint().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_importer: //Association end
    		getImporter().addAll((java.util.Collection) value);
    		break;
    	case Hierarchy.___FeatureID_namespace: //Association end
    		setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
    		break;
    	case Hierarchy.___FeatureID_ownedElement: //Association end
    		getOwnedElement().addAll((java.util.Collection) value);
    		break;
    	// The composition end takes a List, not a Collection, matching getFeature.
    	case Hierarchy.___FeatureID_feature: //Composition 
    		getFeature().addAll((java.util.List) value);
    		break;
	    case Hierarchy.___FeatureID____description:
	        set___Description((java.lang.String) value);  
	        break;
      	case Hierarchy.___FeatureID____qualifiedNameOfType:
      	  // The incoming string is decoded into name parts; refGetValue applies the matching
      	  // encode, so the two round-trip.
      	  set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
          break;
	    case Hierarchy.___FeatureID____deployUnit:
	        set___DeployUnit((java.lang.String) value);  
	        break;
      	// Every id in the table has a case, so this branch is reached only if the table ever holds
      	// an id without one.
      	default:
        	throw new InvalidCallException(featureName, null, "refSetValue()");	
	}  
  }
  
  
  /**
   * Resolves the name like refSetValue and returns the matching value. Booleans are boxed, and
   * collection ends come back as returned by their getters. Text features read the cache only and
   * never trigger the repository load that getTextShort and getTextLong perform.
   */
  public java.lang.Object refGetValue(java.lang.String featureName) {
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
    
    switch(featureId.intValue()) {
    	case Hierarchy.___FeatureID_textShort: //Attribute
    		// For connection language "en" and a cache of {"en": "Sales", "de": "Umsatz"},
    		// "textShort" returns "Sales" and "textShortAllLanguages" returns the whole live map.
    		// A language missing from the cache returns null.
    		if (featureName.compareTo("textShort") == 0) {    	  
    			oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if (featureName.compareTo("textShortAllLanguages") == 0) {
				oReturn = __textShort;
			} 
    	    break;
    	case Hierarchy.___FeatureID_textLong: //Attribute
    		if (featureName.compareTo("textLong") == 0) {    	  
    			oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if (featureName.compareTo("textLongAllLanguages") == 0) {
				oReturn = __textLong;
			} 
    	    break;
    	case Hierarchy.___FeatureID_tlogo: //Attribute
    	    // Kind attributes are returned as the typed objects, not in the string form of
    	    // get__tlogo.
    	    oReturn = getTlogo();
    	    break;
    	case Hierarchy.___FeatureID_originalLanguage: //Attribute
    	    oReturn = getOriginalLanguage();
    	    break;
    	case Hierarchy.___FeatureID_generated: //Attribute
    	    // Boxed as a Boolean because the method returns Object.
    	    oReturn = new java.lang.Boolean(isGenerated());
    	    break;
    	case Hierarchy.___FeatureID_contentRelease: //Attribute
    	    oReturn = getContentRelease();
    	    break;
    	case Hierarchy.___FeatureID_contentTimeStamp: //Attribute
    	    oReturn = getContentTimeStamp();
    	    break;
    	case Hierarchy.___FeatureID_componentBct: //Attribute
    	    oReturn = getComponentBct();
    	    break;
    	case Hierarchy.___FeatureID_lastChangeAt: //Attribute
    	    oReturn = getLastChangeAt();
    	    break;
    	case Hierarchy.___FeatureID_objectStatus: //Attribute
    	    oReturn = getObjectStatus();
    	    break;
    	case Hierarchy.___FeatureID_objectVersion: //Attribute
    	    oReturn = getObjectVersion();
    	    break;
    	case Hierarchy.___FeatureID_owner: //Attribute
    	    oReturn = getOwner();
    	    break;
    	case Hierarchy.___FeatureID_icon: //Attribute
    	    oReturn = getIcon();
    	    break;
    	case Hierarchy.___FeatureID_queryElementType: //Attribute
    	    oReturn = getQueryElementType();
    	    break;
    	case Hierarchy.___FeatureID_techname: //Attribute
    	    oReturn = getTechname();
    	    break;
    	case Hierarchy.___FeatureID_origin: //Attribute
    	    oReturn = getOrigin();
    	    break;
    	case Hierarchy.___FeatureID_name: //Attribute
    	    oReturn = getName();
    	    break;
    	case Hierarchy.___FeatureID_visibility: //Attribute
    	    oReturn = getVisibility();
    	    break;
    	case Hierarchy.___FeatureID_isAbstract: //Attribute
    	    oReturn = new java.lang.Boolean(isAbstract());
    	    break;
    	case Hierarchy.___FeatureID_lastChangedBy: //Association end
      	    oReturn = getLastChangedBy();            
            break; 
  	    case Hierarchy.___FeatureID_responsible: //Association end
      	    oReturn = getResponsible();            
            break; 
  	    case Hierarchy.___FeatureID_softwarePackage: //Association end
      	    oReturn = getSoftwarePackage();            
            break; 
  	    case Hierarchy.___FeatureID_dependsOn: //Association end
      	    oReturn = getDependsOn();            
            break; 
  	    case Hierarchy.___FeatureID_usedBy: //Association end
      	    oReturn = getUsedBy();            
            break; 
  	    case Hierarchy.___FeatureID_sendDataTo: //Association end
      	    oReturn = getSendDataTo();            
            break; 
  	    case Hierarchy.___FeatureID_receiveDataFrom: //Association end
      	    oReturn = getReceiveDataFrom();            
            break; 
  	    case Hierarchy.___FeatureID_displayedIn: //Association end
      	    oReturn = getDisplayedIn();            
            break; 
  	    case Hierarchy.___FeatureID_objectType: //Association end
      	    oReturn = getObjectType();            
            break; 
  	    case Hierarchy.___FeatureID_clientDependency: //Association end
      	    oReturn = getClientDependency();            
            break; 
  	    case Hierarchy.___FeatureID_constraint: //Association end
      	    oReturn = getConstraint();            
            break; 
  	    case Hierarchy.___FeatureID_importer: //Association end
      	    oReturn = getImporter();            
            break; 
  	    case Hierarchy.___FeatureID_namespace: //Association end
      	    oReturn = getNamespace();            
            break; 
  	    case Hierarchy.___FeatureID_ownedElement: //Association end
      	    oReturn = getOwnedElement();            
            break; 
  	    case Hierarchy.___FeatureID_feature: //Composition 
      	    oReturn = getFeature();            
            break; 
        case Hierarchy.___FeatureID____description:
            oReturn = get___Description();  
            break;            
        case Hierarchy.___FeatureID____qualifiedNameOfType:
          // Joins the name parts into one string, the inverse of the decode used in refSetValue.
          oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());  
          break;
        case Hierarchy.___FeatureID____deployUnit:
            oReturn = get___DeployUnit();  
            break;
      	default:
        	throw new InvalidCallException(featureName, null, "refSetValue()");	
    }             
    			
    return oReturn;
  }
  
  
  /**
   * After the connection check, any requested operation returns null, because no operations are
   * dispatched here.
   */
  public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    
    return null;
  }
  
  
  
  
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    // Only the base-class state is copied when o is not of the typed Hierarchy interface.
    // Otherwise the fields below are overwritten from o's getters, each of which asserts o's
    // connection.
    if (o instanceof com.sap.ip.bi.core.Hierarchy) {    
      if (__textShort == null) {
        __textShort = new HashMap();
      } 
      // Clearing and refilling keeps this object's own map instead of sharing o's, so later text
      // edits on either object stay separate.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.core.Hierarchy) o).getTextShortAllLanguages());
      
      if (__textLong == null) {
        __textLong = new HashMap();
      } 
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.core.Hierarchy) o).getTextLongAllLanguages());
      
      
      
      
      // Kind values are copied by reference and not re-adopted through set___ImmediateComposite,
      // unlike the constructor and refSetValue.
      __tlogo = ((com.sap.ip.bi.core.Hierarchy) o).getTlogo();
      
      
      
      
      
      __originalLanguage = ((com.sap.ip.bi.core.Hierarchy) o).getOriginalLanguage();
      
      
      
      __generated = ((com.sap.ip.bi.core.Hierarchy) o).isGenerated();
      
      
      
      __contentRelease = ((com.sap.ip.bi.core.Hierarchy) o).getContentRelease();
      
      
      
      __contentTimeStamp = ((com.sap.ip.bi.core.Hierarchy) o).getContentTimeStamp();
      
      
      
      __componentBct = ((com.sap.ip.bi.core.Hierarchy) o).getComponentBct();
      
      
      
      __lastChangeAt = ((com.sap.ip.bi.core.Hierarchy) o).getLastChangeAt();
      
      
      
      __objectStatus = ((com.sap.ip.bi.core.Hierarchy) o).getObjectStatus();
      
      
      
      
      
      __objectVersion = ((com.sap.ip.bi.core.Hierarchy) o).getObjectVersion();
      
      
      
      
      
      __owner = ((com.sap.ip.bi.core.Hierarchy) o).getOwner();
      
      
      
      __icon = ((com.sap.ip.bi.core.Hierarchy) o).getIcon();
      
      
      
      __queryElementType = ((com.sap.ip.bi.core.Hierarchy) o).getQueryElementType();
      
      
      
      __techname = ((com.sap.ip.bi.core.Hierarchy) o).getTechname();
      
      
      
      
      __origin = ((com.sap.ip.bi.core.Hierarchy) o).getOrigin();
      
      
      
      
      __name = ((com.sap.ip.bi.core.Hierarchy) o).getName();
      
      
      
      
      __visibility = ((com.sap.ip.bi.core.Hierarchy) o).getVisibility();
      
      
      
      
      __isAbstract = ((com.sap.ip.bi.core.Hierarchy) o).isAbstract();
      
      
    }
  }  
  
  
  /**
   * Deletes this object and cascades through its owned elements and features. The repository's
   * refDeleteRunning flag is raised for the whole run and lowered at the end, and the cast
   * requires the repository to be a Repository.
   */
  public void refDelete() {
    ((Repository) get___Repository()).setRefDeleteRunning(true);
    
    // Targets are collected into this separate list before any deletion, so the loop below works
    // on a fixed snapshot.
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    
    
    
    // Text values come back as Strings from the cache, so the instanceof test normally fails and
    // nothing is added for them.
    ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
    if (ro != null) {
      list.add(ro);
    }
    // Sets the current-language text to null through the reflective setter, which also marks the
    // state changed.
    refSetValue("textShort", null);
    
    ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
    if (ro != null) {
      list.add(ro);
    }
    refSetValue("textLong", null);
    
    
    
    
    
    
    Collection c = null;
    
    // Each owned element is queued for deletion. A null entry is skipped.
    c = (Collection) refGetValue("ownedElement");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }    
    
    
    
    
    
    
    
    
    
    
    
    
    // Composition members are queued the same way, after the owned elements.
    c = (Collection) refGetValue("feature");
    i = c.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        list.add(ro);
      }
    }    
    
    
    // This object is added last, so its own links are removed only after every queued member has
    // been handled.
    list.add(this);
    i = list.iterator();
    while (i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if (ro != null) {
        // Skipping this avoids calling refDelete on itself again, which would recurse without end.
        if (!ro.equals(this)) {
          ro.refDelete();
        }
      
        // Runs for every queued object, including this one, so no link to a deleted object remains
        // in the repository.
        get___Repository().removeAllLinks(ro);
      }
    }  
    
    // The class proxy must be an IRefClass so that it can drop this instance from its extent.
    RefClass rcl = refClass();
    ((IRefClass) rcl).deleteInstance(this);
    
    
    ((Repository) get___Repository()).setRefDeleteRunning(false);
  }
  
  
  /**
   * Groups every language-dependent text by feature name, each value being a map from language to
   * text. The text maps are the live fields, not copies.
   */
  public Map get___AllTextsLanguageDependent() {
    Map map = new HashMap();
    
    
    
    
    // The description texts come from the base class under the framework feature name
    // "___description".
    map.put("___description", get___Descriptions());  
    
    
    
    map.put("textShort", getTextShortAllLanguages());  
    
    map.put("textLong", getTextLongAllLanguages());  
    
    return map;
  }
  
  
  
  /**
   * Propagates the new repository to each kind value that is itself an IMMRInstance, keeping
   * composite children in the parent's repository.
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
  }
  
  /**
   * Lets the base class clear its transient state, then repeats the call on each kind value that
   * is an IMMRInstance, as set___Repository does.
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
  }
  
  /**
   * Builds a fresh name-to-value map of every non-text attribute, keyed by the feature names in
   * initFeatureConstants. Texts are left out because get___AllTextsLanguageDependent supplies them
   * per language.
   */
  public java.util.Map get___AttributesValues() {
    java.util.Map map = new HashMap();
    
    
    
    map.put("tlogo", getTlogo());  
    
    map.put("originalLanguage", getOriginalLanguage());  
    
    map.put("generated", new java.lang.Boolean(isGenerated()));  
    
    map.put("contentRelease", getContentRelease());  
    
    map.put("contentTimeStamp", getContentTimeStamp());  
    
    // The key uses the uppercase spelling "componentBCT", matching the change-tracking name.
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
    
    // Both boolean attributes are boxed so that they fit into the Object-valued map.
    map.put("isAbstract", new java.lang.Boolean(isAbstract()));  
        
    return map;
  }
  
  
  
  /**
   * Adds the name of every association end (lastChangedBy through feature) to the set the base
   * class collects. It also adds the five kind-typed attributes: tlogo, objectStatus,
   * objectVersion, origin and visibility. Each of those five has a string form through its get__
   * and set__ pair.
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
