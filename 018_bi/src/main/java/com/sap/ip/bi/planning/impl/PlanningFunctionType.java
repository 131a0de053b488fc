/*
 * Holds one planning function type object of a metadata repository: plain attributes live in
 * fields, and relationships live as links in the repository's association container, keyed by
 * association id strings. Typed accessors and the reflective refGetValue/refSetValue pair reach
 * the same data; the reflective pair turns a feature name into a numeric id through one static map
 * shared by all instances and switches on that id. Attribute setters do nothing on a read-only
 * object, and otherwise store the value, set the state to changed and record the attribute name.
 * The short and long texts are kept per language, keyed by the language of the connection locale,
 * and are fetched lazily from the repository. Cloning, copying, deletion, repository reassignment
 * and transient clearing walk the same attributes and links in a fixed order.
 */
package com.sap.ip.bi.planning.impl;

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

/**
 * Implements the planning interface on top of the JMI-style RefObject base. The unchecked-warning
 * suppression is needed because every map and list here is a raw type; values are cast back by
 * hand, so a wrongly typed entry fails with ClassCastException only when it is read.
 */
@SuppressWarnings("unchecked") public class PlanningFunctionType extends RefObject 
	implements Serializable, 
	IMMRInstance,
	com.sap.ip.bi.planning.PlanningFunctionType {
/**
 * Fixed serialization id; if it is changed, instances serialized with the old value can no longer
 * be deserialized as this class.
 */
static final long serialVersionUID = 329094991L;
// ----------------------------------------------------------------------------
// default constructor
// ----------------------------------------------------------------------------
public PlanningFunctionType() {
            // No repository is attached on this path, so the text getters return null until one is
            // supplied, for example through set___Repository; ___init still fills the type
            // metadata fields.
            ___init();
      }
// ----------------------------------------------------------------------------
// constructor
// ----------------------------------------------------------------------------
public PlanningFunctionType(IRepository repository) {
            // Java requires the base constructor to run first; ___init then sets the metadata
            // fields declared above this class, and that must happen before any reflective call
            // reads them.
            super(repository);
            ___init();
      }
// ----------------------------------------------------------------------------
// methods
// ----------------------------------------------------------------------------
protected   Map __textShort = new HashMap();
/**
 * Texts are cached per language of the connection locale. On a miss, every text stored for this
 * object in that language is fetched and applied through refSetValue. Only the textShort
 * entry becomes the return value and is cached under this language. A fetched attribute name
 * missing from the feature map makes refSetValue throw InvalidCallException. A cached null cannot
 * be told apart from a miss, so the fetch repeats on every call until a non-null short text
 * arrives. Returns null when no repository is attached.
 */
public   String getTextShort() {
            // The connection check runs before the cache or the repository is touched, so a closed
            // connection stops the call with nothing fetched or cached.
            assertConnectionOpen("___createInstance(...)");
            if (get___Repository() != null) {
                  String langu =  get___Repository()
                     .getConnection()
                     .getConnectionSpec()
                     .getLocale()
                     .getLanguage();
                  // The cache key is only the language string of the connection locale, so two
                  // connections with different locales see different entries in the same map; for
                  // language "en" the lookup is __textShort.get("en").
                  String desc = (String) __textShort.get(langu);
                  if (desc == null) {
                        // On a miss, every text of this object in that language is read in one
                        // call, as a map from attribute name to text. For example
                        // {"textShort"="Copy", "textLong"="Copies values"} for "en" ends with
                        // __textShort {en=Copy} and __textLong {en=Copies values}, and "Copy" is
                        // returned.
                        Map map =  get___Repository().selectTexts(getMmrId(), langu);
                        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
                              String atrName = (String) iter.next();
                              String txt = (String) map.get(atrName);
                              // compareTo returning 0 is an exact, case-sensitive match, so a key
                              // spelled "TextShort" is passed on to refSetValue but is not taken
                              // as the return value.
                              if (atrName.compareTo("textShort") == 0) {
                                    desc = txt; 
                                    __textShort.put(langu, desc);
                              }
                              // refSetValue also runs for the textShort entry itself, writing the
                              // same text again under the current language and calling
                              // set___State(STATE_CHANGED), so a first read in a language leaves
                              // the object marked changed. A textLong entry fills the long-text
                              // cache here, so a later getTextLong hits the cache without a second
                              // fetch. An exception from refSetValue stops the loop with only the
                              // earlier entries applied.
                              refSetValue(atrName, txt);
                        }
                  }
                  // desc is still null when the fetched map had no textShort key, even if other
                  // texts were applied and cached by the loop.
                  return desc;
            }
            return null;
      }
/**
 * Returns the cache map itself, keyed by language, not a copy; a caller that writes into it
 * changes what getTextShort and refGetValue return. Unlike getTextShort, it runs no connection
 * check and never fetches, so languages not yet read are absent.
 */
public   Map getTextShortAllLanguages()
	throws JmiException{
            return __textShort;
      }
/**
 * Same live map as getTextShortAllLanguages, read without a connection check.
 */
public   Map get__textShort() {
            return __textShort;
    }
/**
 * Merges rather than replaces: a language present in data overwrites its entry, and other
 * languages stay. A null argument is ignored. Neither the state nor the changed attribute names
 * are touched.
 */
public   void set__textShort(Map data) {
            if (data != null) {
                  __textShort.putAll(data);
            }
    }
public   void setTextShort(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            // A read-only object silently ignores the write; no exception tells the caller the
            // value was dropped.
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            if (__textShort == null) {
                  __textShort = new HashMap();
            }
            // Without a repository there is no language to key on, so the value is not stored and
            // the state is not set to changed; the attribute name below is still recorded.
            if (get___Repository() != null) {
                  String langu =  get___Repository()
                     .getConnection()
                     .getConnectionSpec()
                     .getLocale()
                     .getLanguage();
                  // Only the entry for the current language is replaced; for example, with
                  // {en=Copy, de=Kopie} and language "de", setTextShort("Kopieren") gives
                  // {en=Copy, de=Kopieren}.
                  __textShort.put(langu, newValue);
                  set___State(StateEnum.STATE_CHANGED); 
            }
            // The recorded name "textShort" is the same key that initFeatureConstants maps, so
            // name-based readers of the change list can resolve it through refGetValue.
            add___AttributeNamesChanged("textShort");
      }
protected   Map __textLong = new HashMap();
/**
 * Same lookup as getTextShort, but it fills the textLong cache. The value returned is the
 * textLong text fetched for the current language, and a missing long text repeats the
 * fetch on each call.
 */
public   String getTextLong() {
            assertConnectionOpen("___createInstance(...)");
            if (get___Repository() != null) {
                  String langu =  get___Repository()
                     .getConnection()
                     .getConnectionSpec()
                     .getLocale()
                     .getLanguage();
                  // Checks only the long-text cache; a short text cached for the same language
                  // does not prevent this fetch.
                  String desc = (String) __textLong.get(langu);
                  if (desc == null) {
                        Map map =  get___Repository().selectTexts(getMmrId(), langu);
                        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
                              String atrName = (String) iter.next();
                              String txt = (String) map.get(atrName);
                              // Symmetric with getTextShort: a textShort entry in the same fetched
                              // map is written into the short-text cache by the refSetValue call
                              // below.
                              if (atrName.compareTo("textLong") == 0) {
                                    desc = txt; 
                                    __textLong.put(langu, desc);
                              }
                              refSetValue(atrName, txt);
                        }
                  }
                  // Null when the repository holds no long text in this language, in which case
                  // the next call fetches again.
                  return desc;
            }
            return null;
      }
/**
 * Live long-text map keyed by language, with no connection check and no fetch.
 */
public   Map getTextLongAllLanguages()
	throws JmiException{
            return __textLong;
      }
public   Map get__textLong() {
            return __textLong;
    }
/**
 * Merges like set__textShort: existing languages not in data survive, a null map is ignored, and
 * the state is left unchanged.
 */
public   void set__textLong(Map data) {
            if (data != null) {
                  __textLong.putAll(data);
            }
    }
public   void setTextLong(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            // Read-only objects keep their current long text without any error.
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            if (__textLong == null) {
                  __textLong = new HashMap();
            }
            if (get___Repository() != null) {
                  String langu =  get___Repository()
                     .getConnection()
                     .getConnectionSpec()
                     .getLocale()
                     .getLanguage();
                  // Replaces just the current language's entry; the other languages in the map are
                  // kept.
                  __textLong.put(langu, newValue);
                  set___State(StateEnum.STATE_CHANGED); 
            }
            // Recorded even when no repository was attached and nothing was stored above.
            add___AttributeNamesChanged("textLong");
      }
protected   TlogoKind __tlogo;
/**
 * Returns the field as it stands; unlike the texts, this attribute is never fetched lazily from
 * the repository.
 */
public   TlogoKind getTlogo() {
            assertConnectionOpen("___createInstance(...)");
            return __tlogo;
      }
/**
 * Unlike the full constructor and refSetValue, this setter does not make a value that is an
 * IMMRInstance point back to this object through set___ImmediateComposite.
 */
public   void setTlogo(TlogoKind newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __tlogo = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("tlogo");
      }
/**
 * String form of the enumeration attribute via toString, with null kept as null; it skips the
 * connection check and pairs with set__tlogo for a round trip through strings.
 */
public   String get__tlogo()	{
            if (__tlogo == null) {
                  return null;
            }
            return __tlogo.toString();
    }
/**
 * Rebuilds the value from its name with TlogoKindEnum.forName, bypassing the read-only check, the
 * state change and the changed-name record that setTlogo applies.
 */
public   void set__tlogo(String value) {
            __tlogo = TlogoKindEnum.forName(value);
    }
protected   String __originalLanguage = null;
public   String getOriginalLanguage() {
            assertConnectionOpen("___createInstance(...)");
            return __originalLanguage;
      }
/**
 * Same write pattern as every plain attribute setter here: read-only returns early, then assign,
 * set STATE_CHANGED and record the feature name, which is also the key refGetValue accepts for
 * this value.
 */
public   void setOriginalLanguage(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __originalLanguage = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("originalLanguage");
      }
protected   boolean __generated = false;
/**
 * Primitive boolean defaults to false, so an object that was never set reports false rather than
 * an unknown value.
 */
public   boolean isGenerated() {
            assertConnectionOpen("___createInstance(...)");
            return __generated;
      }
/**
 * The reflective path for this attribute needs a Boolean; refSetValue unboxes it, so a null value
 * there fails with NullPointerException, whereas this setter cannot receive null.
 */
public   void setGenerated(boolean newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __generated = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("generated");
      }
protected   String __contentRelease = null;
public   String getContentRelease() {
            assertConnectionOpen("___createInstance(...)");
            return __contentRelease;
      }
public   void setContentRelease(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __contentRelease = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("contentRelease");
      }
protected   String __contentTimeStamp = null;
public   String getContentTimeStamp() {
            assertConnectionOpen("___createInstance(...)");
            return __contentTimeStamp;
      }
public   void setContentTimeStamp(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __contentTimeStamp = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("contentTimeStamp");
      }
protected   String __componentBct = null;
public   String getComponentBct() {
            assertConnectionOpen("___createInstance(...)");
            return __componentBct;
      }
/**
 * The field is spelled componentBct, but the name recorded below is "componentBCT", which is the
 * key the feature map and get___AttributesValues use.
 */
public   void setComponentBct(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __componentBct = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("componentBCT");
      }
protected   String __lastChangeAt = null;
public   String getLastChangeAt() {
            assertConnectionOpen("___createInstance(...)");
            return __lastChangeAt;
      }
public   void setLastChangeAt(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __lastChangeAt = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("lastChangeAt");
      }
/**
 * Null until set; get__objectStatus then returns null as well.
 */
protected   ObjectStatusKind __objectStatus = null;
public   ObjectStatusKind getObjectStatus() {
            assertConnectionOpen("___createInstance(...)");
            return __objectStatus;
      }
public   void setObjectStatus(ObjectStatusKind newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __objectStatus = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("objectStatus");
      }
/**
 * String converter pair for the enumeration value, used without connection checks;
 * set__objectStatus relies on ObjectStatusKindEnum.forName to map the name back.
 */
public   String get__objectStatus()	{
            if (__objectStatus == null) {
                  return null;
            }
            return __objectStatus.toString();
    }
public   void set__objectStatus(String value) {
            __objectStatus = ObjectStatusKindEnum.forName(value);
    }
/**
 * No initializer, so the reference starts as null by Java default, the same as the fields given an
 * explicit null.
 */
protected   ObjectVersionKind __objectVersion;
public   ObjectVersionKind getObjectVersion() {
            assertConnectionOpen("___createInstance(...)");
            return __objectVersion;
      }
/**
 * Follows the common setter pattern; the composite back-reference set by refSetValue and the full
 * constructor is not set here.
 */
public   void setObjectVersion(ObjectVersionKind newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __objectVersion = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("objectVersion");
      }
public   String get__objectVersion()	{
            if (__objectVersion == null) {
                  return null;
            }
            return __objectVersion.toString();
    }
/**
 * Bypasses the read-only check and the change tracking that setObjectVersion applies.
 */
public   void set__objectVersion(String value) {
            __objectVersion = ObjectVersionKindEnum.forName(value);
    }
protected   String __owner = null;
public   String getOwner() {
            assertConnectionOpen("___createInstance(...)");
            return __owner;
      }
/**
 * Plain string attribute with the standard read-only guard and change tracking; any string,
 * including null, is accepted.
 */
public   void setOwner(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __owner = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("owner");
      }
protected   String __icon = null;
public   String getIcon() {
            assertConnectionOpen("___createInstance(...)");
            return __icon;
      }
public   void setIcon(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __icon = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("icon");
      }
protected   String __queryElementType = null;
public   String getQueryElementType() {
            assertConnectionOpen("___createInstance(...)");
            return __queryElementType;
      }
/**
 * The value is stored as given; nothing here checks it against a set of allowed element types.
 */
public   void setQueryElementType(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __queryElementType = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("queryElementType");
      }
protected   String __techname = null;
public   String getTechname() {
            assertConnectionOpen("___createInstance(...)");
            return __techname;
      }
/**
 * The recorded name "techname" matches the feature-map key, so refGetValue("techname") returns
 * what was set here.
 */
public   void setTechname(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __techname = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("techname");
      }
protected   OriginKind __origin = null;
public   OriginKind getOrigin() {
            assertConnectionOpen("___createInstance(...)");
            return __origin;
      }
/**
 * An OriginKind value is stored by reference; its composite back-reference is only set by the
 * constructor and refSetValue.
 */
public   void setOrigin(OriginKind newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __origin = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("origin");
      }
public   String get__origin()	{
            if (__origin == null) {
                  return null;
            }
            return __origin.toString();
    }
/**
 * String-to-enumeration conversion without the read-only check or change tracking.
 */
public   void set__origin(String value) {
            __origin = OriginKindEnum.forName(value);
    }
/**
 * __name backs both getName and get___NameMetamodelSpecific; __visibility is declared next to it
 * but is used independently.
 */
protected   String __name = null;
protected   VisibilityKind __visibility;
public   String getName() {
            assertConnectionOpen("___createInstance(...)");
            return __name;
      }
public   void setName(String newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __name = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("name");
      }
/**
 * Returns the raw name without the connection check, for callers in the class hierarchy that need
 * it while no connection is open.
 */
protected   String get___NameMetamodelSpecific() {
            return __name;
      }
public   VisibilityKind getVisibility() {
            assertConnectionOpen("___createInstance(...)");
            return __visibility;
      }
public   void setVisibility(VisibilityKind newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __visibility = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("visibility");
      }
public   String get__visibility()	{
            if (__visibility == null) {
                  return null;
            }
            return __visibility.toString();
    }
/**
 * The result of forName is cast to VisibilityKind, so a name resolving to another kind of object
 * fails here with ClassCastException.
 */
public   void set__visibility(String value) {
            __visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
    }
protected   boolean __isAbstract = false;
public   boolean isAbstract() {
            assertConnectionOpen("___createInstance(...)");
            return __isAbstract;
      }
/**
 * The method is setAbstract, but the recorded name is "isAbstract", the key used in the feature
 * map and in get___AttributesValues.
 */
public   void setAbstract(boolean newValue) {
            assertConnectionOpen("___createInstance(...)");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            __isAbstract = newValue;
            set___State(StateEnum.STATE_CHANGED); 
                  add___AttributeNamesChanged("isAbstract");
      }
public   User getLastChangedBy(){
            assertConnectionOpen("getLastChangedBy");

            // Reads the linked objects from the association container under this association id
            // and keeps only the first; an empty or null result gives null. The cast fails with
            // ClassCastException if the linked object is not a User.
            List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this );
            Object o = null;
            if(list != null && list.size() > 0) {
                  o = list.iterator().next();
            }
            return (User) o;
      }
/**
 * Like the other single-valued link setters, this neither sets the state nor records an attribute
 * name; the change is made only through refAddLink on the association container.
 */
public   void setLastChangedBy(User newValue){
            assertConnectionOpen("setLastChangedBy");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue , this );
      }
/**
 * Same lookup as getLastChangedBy under another association id; the first linked User or null.
 */
public   User getResponsible(){
            assertConnectionOpen("getResponsible");

            List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this );
            Object o = null;
            if(list != null && list.size() > 0) {
                  o = list.iterator().next();
            }
            return (User) o;
      }
/**
 * The read-only check is the only guard; refAddLink is called even when newValue is null.
 */
public   void setResponsible(User newValue){
            assertConnectionOpen("setResponsible");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue , this );
      }
public   SoftwarePackage getSoftwarePackage(){
            assertConnectionOpen("getSoftwarePackage");

            // Returns the first linked SoftwarePackage, or null when no link exists.
            List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this );
            Object o = null;
            if(list != null && list.size() > 0) {
                  o = list.iterator().next();
            }
            return (SoftwarePackage) o;
      }
public   void setSoftwarePackage(SoftwarePackage newValue){
            assertConnectionOpen("setSoftwarePackage");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue , this );
      }
/**
 * Multi-valued link reads return the container's list itself, so refSetValue can add to it with
 * addAll; on a read-only object the list is wrapped in UnmodifiableList instead.
 */
public   Collection getDependsOn(){
            assertConnectionOpen("getDependsOn");

            List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   Collection getUsedBy(){
            assertConnectionOpen("getUsedBy");

            // Uses the same association id as getDependsOn but queries the first end, so the two
            // methods read opposite ends of one association.
            List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   Collection getSendDataTo(){
            assertConnectionOpen("getSendDataTo");

            // Second end of its association; getReceiveDataFrom reads the first end of the same
            // id.
            List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   Collection getReceiveDataFrom(){
            assertConnectionOpen("getReceiveDataFrom");

            // Reverse view of getSendDataTo, through the same association id at the other end.
            List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   Collection getDisplayedIn(){
            assertConnectionOpen("getDisplayedIn");

            // Only the first end of this association is read here, and no setter for it exists in
            // this class; writes go through refSetValue, which calls addAll on the returned list.
            List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   TlogoObjectType getObjectType(){
            assertConnectionOpen("getObjectType");

            // Single-valued read of the object type link; the first linked object is cast to
            // TlogoObjectType, or null when none exists.
            List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this );
            Object o = null;
            if(list != null && list.size() > 0) {
                  o = list.iterator().next();
            }
            return (TlogoObjectType) o;
      }
/**
 * Guards only against read-only state; the link is added through the association container.
 */
public   void setObjectType(TlogoObjectType newValue){
            assertConnectionOpen("setObjectType");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue , this );
      }
public   Collection getClientDependency(){
            assertConnectionOpen("getClientDependency");

            // This association id and the ones below are written as plain 32-character strings,
            // unlike the hyphenated ids above; each is passed unchanged to the container.
            List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   Collection getConstraint(){
            assertConnectionOpen("getConstraint");

            List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   Collection getImporter(){
            assertConnectionOpen("getImporter");

            // Returned as the container's list unless the object is read-only, in which case it is
            // wrapped in UnmodifiableList.
            List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
public   Namespace getNamespace(){
            assertConnectionOpen("getNamespace");

            // Namespace and ownedElement share one association id: getNamespace reads the first
            // end, getOwnedElement the second end.
            List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this );
            Object o = null;
            if(list != null && list.size() > 0) {
                  o = list.iterator().next();
            }
            return (Namespace) o;
      }
public   void setNamespace(Namespace newValue){
            assertConnectionOpen("setNamespace");
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return;
            }
            // The argument order is this, then the new value, the reverse of the other link
            // setters here, which pass the value first and this second.
            get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this , newValue );
      }
public   Collection getOwnedElement(){
            assertConnectionOpen("getOwnedElement");

            // Second end of the namespace association; refDelete uses this list to find objects to
            // delete together with this one.
            List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
/**
 * Declared as List rather than Collection, and refSetValue casts its argument to List for this
 * feature; refDelete also deletes these objects with this one.
 */
public   List getFeature(){
            assertConnectionOpen("getFeature");

            List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this );
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                  return new UnmodifiableList(list); 
            }
            return list;
      }
/**
 * Sets every attribute directly from the arguments, with no read-only check, no state change and
 * no changed-name record.
 */
public              PlanningFunctionType(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
            super(repository);
            ___init();
            // Both texts are stored under the current connection language only, which needs a
            // repository reachable through get___Repository at construction time.
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
            __tlogo = tlogo;
            // An enumeration value that is an IMMRInstance is told that this object is its
            // immediate composite; the same step is repeated for the other four enumeration-valued
            // attributes.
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
 * Fills the type metadata fields inherited from the base class: the qualified name path of this
 * type, the path of its package and the meta-object id string. The fields are written on each
 * construction, not shared.
 */
private  void ___init() {
            ___generatorVersion = "2.4.0";
            ___qualifiedNameOfType = new String[]{"bi", "planning", "PlanningFunctionType"};
            ___mofIdMetaObject = "2BE727AB-C417-496A-2743-B8FF2B26";
            ___qualifiedNameImmediatePackage = new String[]{"bi", "planning"};
      }
/**
 * The clone lives in the same repository and takes the same MmrId, so both objects identify the
 * same repository entry; ___copy in this class copies attribute fields and does not copy
 * association links.
 */
public   IMMRInstance ___clone() {
            IMMRInstance mmri =  new PlanningFunctionType(get___Repository());
            mmri.setMmrId(getMmrId());
            mmri.___copy((IMMRInstance)this);
            return mmri;
      }
/**
 * Always true for this type, with no condition.
 */
public   boolean throwsConstraintViolations() {
            return true;
      }
/**
 * Ignores its argument, so the meta-object id set by ___init cannot be changed through this
 * method.
 */
public  void set___MofIdMetaObject(String mofIdMetaObject) {}
//mapFeatureId
private static transient Map ___mapFeatureId = null;
/**
 * Ids run without gaps from 0 to 36, one per feature; they serve both as map values in
 * initFeatureConstants and as case labels in refSetValue and refGetValue, so each new feature
 * needs an entry in all three places.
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
 * The last three ids cover base-class features whose names start with three underscores; their
 * cases call the base-class accessors instead of fields of this class.
 */
public static final int ___FeatureID____description = 34;
public static final int ___FeatureID____qualifiedNameOfType = 35;
public static final int ___FeatureID____deployUnit = 36;
/**
 * Builds the shared name-to-id map once, on first use, and reuses it for all instances. Each id
 * is the matching ___FeatureID constant, on which the switch in refSetValue and refGetValue
 * dispatches. The AllLanguages names share the id of their single-language text and are
 * told apart by name only in refGetValue. The key is "componentBCT", not the field spelling, so
 * "componentBct" is rejected.
 */
public       void initFeatureConstants() {
            // The map is static, so after the first build every instance reuses it and later calls
            // only perform this null check.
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
public   void refSetValue(String featureName, Object value) {
            assertConnectionOpen("refSetValue(...)");
            // A null name is rejected before the map is touched, so it never reaches the lookup
            // below.
            if (featureName == null) {
                  throw new InvalidNameException(featureName);
            }
            // Ensures the shared map exists before the first lookup, for instances that never
            // called initFeatureConstants themselves.
            initFeatureConstants();
            Integer featureId = (Integer) ___mapFeatureId.get(featureName);
            // A name that is not a key, such as the field spelling "componentBct", is rejected
            // here with InvalidCallException.
            if (featureId == null) {
                  throw new InvalidCallException(featureName, null,  "refSetValue()");
            }
            switch (featureId.intValue()) {
                  // Writes the current-language entry directly: no read-only check and no
                  // changed-name record, only set___State. "textShortAllLanguages" also lands here
                  // and also stores a single String, so passing a map fails on the cast.
                  case ___FeatureID_textShort:
                           __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                           set___State(StateEnum.STATE_CHANGED);
                     break;
                  case ___FeatureID_textLong:
                           __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                           set___State(StateEnum.STATE_CHANGED);
                     break;
                  case ___FeatureID_tlogo:
                           // The getter's result is discarded; the call only repeats the
                           // connection check before the field is overwritten. The same pattern
                           // runs in each attribute case below.
                           getTlogo();
                           __tlogo = (TlogoKind) value;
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
                           // Needs a Boolean value: Boolean.TRUE stores true, a null value throws
                           // NullPointerException on unboxing, and any other type throws
                           // ClassCastException.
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
                           __isAbstract = ((Boolean) value).booleanValue();
                           set___State(StateEnum.STATE_CHANGED);
                     break;
                  // Link features go through the typed setters, so unlike the attribute cases
                  // above they honour the read-only state.
                  case ___FeatureID_lastChangedBy:
                        setLastChangedBy((User) value);
                     break;
                  case ___FeatureID_responsible:
                        setResponsible((User) value);
                     break;
                  case ___FeatureID_softwarePackage:
                        setSoftwarePackage((SoftwarePackage) value);
                     break;
                  case ___FeatureID_dependsOn:
                        // Adds to the existing links without removing any; on a read-only object
                        // getDependsOn returns an UnmodifiableList, so addAll goes to that
                        // wrapper.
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
                        setObjectType((TlogoObjectType) value);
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
                        // The value must be a List, not just a Collection, because of this cast.
                        getFeature().addAll((List) value);
                     break;
                  case ___FeatureID____description:
                     set___Description((String) value);
                     break;
                  case ___FeatureID____qualifiedNameOfType:
                     // The value arrives as one encoded string and is decoded into the name-path
                     // form before being stored; refGetValue applies the matching encode, so a
                     // value read there can be written back here.
                     set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                     break;
                  case ___FeatureID____deployUnit:
                     set___DeployUnit(((String) value));
                     break;
                  default:
                     // Each id in the map has a case above, so this branch runs only if the map
                     // and the switch fall out of step.
                     throw new InvalidCallException(featureName, null,  "refSetValue()");
            }
      }
public   Object refGetValue(String featureName) {
            assertConnectionOpen("refGetValue(...)");
            if (featureName == null) {
                   throw new InvalidNameException(featureName);
            }
            initFeatureConstants();
            Integer featureId = (Integer) ___mapFeatureId.get(featureName);
            if (featureId == null) {
                  throw new InvalidCallException(featureName, null,  "refGetValue()");
            }
            Object oReturn = null;
            switch (featureId.intValue()) {
                  // Returns only what is already cached for the current language and never fetches
                  // from the repository, unlike getTextShort; a text never read before comes back
                  // null.
                  case ___FeatureID_textShort:
                        if (featureName.compareTo("textShort") == 0) {
                              oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                        } else  if (featureName.compareTo("textShortAllLanguages") == 0) {
                              // The AllLanguages names return the live map, not a copy, so changes
                              // made by the caller reach the cache.
                              oReturn = __textShort;
                        }
                     break;
                  case ___FeatureID_textLong:
                        if (featureName.compareTo("textLong") == 0) {
                              oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                        } else  if (featureName.compareTo("textLongAllLanguages") == 0) {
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
                           // Primitive booleans are wrapped so that the reflective result is
                           // always an Object.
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
                     // Encodes the name path into a single string, the form that the matching case
                     // in refSetValue decodes.
                     oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                     break;
                  case ___FeatureID____deployUnit:
                     oReturn = get___DeployUnit();
                     break;
                  default:
                     // Only reached if an id in the map lacks a case; each current id has one.
                     throw new InvalidCallException(featureName, null,  "refSetValue()");
            }
            return oReturn;
      }
public   Object refInvokeOperation(String requestedOperation, List args)
                  throws RefException {
            // This type has no operations: after the connection check, every request returns null
            // whatever its name or arguments.
            assertConnectionOpen("refInvokeOperation(...)");
            return null;
      }
public   void ___copy(IMMRInstance o) {
      // The base class copies its own state first; the rest runs only when the source implements
      // the planning interface, otherwise only the base fields change.
      super.___copy(o);
		if (o instanceof com.sap.ip.bi.planning.PlanningFunctionType) { 
            if (__textShort == null) {
                      __textShort = new HashMap();
            }
            // Clearing before putAll makes the texts an exact copy of the source's languages, not
            // a merge: with {en=A, de=B} here and {en=C} in the source, the result is {en=C}.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.planning.PlanningFunctionType) o).getTextShortAllLanguages());
            if (__textLong == null) {
                      __textLong = new HashMap();
            }
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.planning.PlanningFunctionType) o).getTextLongAllLanguages());
            // Values are read through the source's getters, so the source's connection check runs;
            // enumeration values are shared by reference, and their composite back-reference is
            // not moved to this object.
            __tlogo = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.planning.PlanningFunctionType) o).isGenerated();
            __contentRelease = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getContentRelease();
            __contentTimeStamp = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getContentTimeStamp();
            __componentBct = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getComponentBct();
            __lastChangeAt = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getLastChangeAt();
            __objectStatus = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getObjectStatus();
            __objectVersion = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getObjectVersion();
            __owner = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getOwner();
            __icon = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getIcon();
            __queryElementType = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getQueryElementType();
            __techname = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getTechname();
            __origin = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getOrigin();
            __name = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getName();
            __visibility = ((com.sap.ip.bi.planning.PlanningFunctionType) o).getVisibility();
            __isAbstract = ((com.sap.ip.bi.planning.PlanningFunctionType) o).isAbstract();
		}
      }
/**
 * Deletes this object together with the objects it owns: texts that are RefObjects, ownedElement
 * members and feature members, then removes their links and this object's instance from its class.
 * The repository's delete-running flag is set at the start and cleared at the end.
 */
public   void refDelete() {
            ((Repository) get___Repository()).setRefDeleteRunning(true);
            // Targets are gathered into this separate list first, so no deletion runs while an
            // association list is still being iterated.
            List list = new ArrayList();
            Iterator i = null;
            javax.jmi.reflect.RefObject ro = null;
            // A text value is queued for deletion only if it is itself a RefObject.
            Object text = refGetValue("textShort");
            if (text instanceof javax.jmi.reflect.RefObject) {
                  list.add(text);
            }
            // refSetValue stores null for the current language only; texts in other languages stay
            // in the maps, and the state is set to changed.
            refSetValue("textShort", null);
            text = refGetValue("textLong");
            if (text instanceof javax.jmi.reflect.RefObject) {
                  list.add(text);
            }
            refSetValue("textLong", null);
            Collection c = null;
            // On a read-only object this is the UnmodifiableList wrapper; it is only read here, so
            // the wrapper does not block the deletion.
            c = (Collection) refGetValue("ownedElement");
            for (i = c.iterator(); i.hasNext();) {
                  ro = (javax.jmi.reflect.RefObject) i.next();
                  if (ro != null) {
                        list.add(ro);
                  }
            }
            c = (Collection) refGetValue("feature");
            for (i = c.iterator(); i.hasNext();) {
                  ro = (javax.jmi.reflect.RefObject) i.next();
                  if (ro != null) {
                        list.add(ro);
                  }
            }
            // This object goes last, so its owned objects are deleted and unlinked before its own
            // links are removed.
            list.add(this);
            for(i = list.iterator(); i.hasNext();) {
                  ro = (javax.jmi.reflect.RefObject) i.next();
                  if (ro != null) {
                        // refDelete is not called again on this object, which would recurse; its
                        // links are still removed by removeAllLinks below.
                        if (!ro.equals(this)) {
                              ro.refDelete();
                        }
                        // Removes every link of each object in the repository, so association
                        // lists no longer list the deleted objects.
                        get___Repository().removeAllLinks(ro);
                  }
            }
            // The instance is removed from its class's set through the IRefClass cast, after all
            // links are gone.
            RefClass rcl = refClass();
            ((IRefClass) rcl).deleteInstance(this);
            ((Repository) get___Repository()).setRefDeleteRunning(false);
      }
/**
 * Maps each language-dependent feature name to its per-language map; the two text maps are the
 * live caches, not copies.
 */
public   Map get___AllTextsLanguageDependent() {
            java.util.Map map = new java.util.HashMap();
            map.put("___description", get___Descriptions());
                        map.put("textShort", getTextShortAllLanguages());
            map.put("textLong", getTextLongAllLanguages());
            return map;
      }
public   void set___Repository(IRepository repository) {
            // After the base class takes the new repository, each enumeration-valued attribute
            // that is an IMMRInstance is moved to it too, so those values never point at a
            // different repository than this object.
            super.set___Repository(repository);
            if (__tlogo  instanceof IMMRInstance) {
                  ((IMMRInstance) __tlogo ).set___Repository(repository);
            }
            if (__objectStatus  instanceof IMMRInstance) {
                  ((IMMRInstance) __objectStatus ).set___Repository(repository);
            }
            if (__objectVersion  instanceof IMMRInstance) {
                  ((IMMRInstance) __objectVersion ).set___Repository(repository);
            }
            if (__origin  instanceof IMMRInstance) {
                  ((IMMRInstance) __origin ).set___Repository(repository);
            }
            if (__visibility  instanceof IMMRInstance) {
                  ((IMMRInstance) __visibility ).set___Repository(repository);
            }
      }
public   void clearTransientAttributes() {
            // Clears the base class first, then each of the five enumeration-valued attributes
            // that are themselves IMMRInstance objects, in the same order as set___Repository.
            super.clearTransientAttributes();
            if (__tlogo  instanceof IMMRInstance) {
                  ((IMMRInstance) __tlogo ).clearTransientAttributes();
            }
            if (__objectStatus  instanceof IMMRInstance) {
                  ((IMMRInstance) __objectStatus ).clearTransientAttributes();
            }
            if (__objectVersion  instanceof IMMRInstance) {
                  ((IMMRInstance) __objectVersion ).clearTransientAttributes();
            }
            if (__origin  instanceof IMMRInstance) {
                  ((IMMRInstance) __origin ).clearTransientAttributes();
            }
            if (__visibility  instanceof IMMRInstance) {
                  ((IMMRInstance) __visibility ).clearTransientAttributes();
            }
      }
public   Map get___AttributesValues() {
            // Snapshot of the 17 plain attributes, keyed by feature name; the texts and all links
            // are left out. Each value is read through its getter, so the connection must be open,
            // and booleans are wrapped.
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
protected  void ___getFieldsTransient(Set __transientFields) {
            // Adds the 15 link feature names and the five enumeration-valued attributes, the same
            // five that have string get__/set__ converters, to the base class's transient set.
            super.___getFieldsTransient(__transientFields);
               __transientFields.add("lastChangedBy");
               __transientFields.add("tlogo");
               __transientFields.add("responsible");
               __transientFields.add("softwarePackage");
               __transientFields.add("objectStatus");
               __transientFields.add("objectVersion");
               __transientFields.add("dependsOn");
               __transientFields.add("usedBy");
               __transientFields.add("sendDataTo");
               __transientFields.add("receiveDataFrom");
               __transientFields.add("displayedIn");
               __transientFields.add("objectType");
               __transientFields.add("origin");
               __transientFields.add("visibility");
               __transientFields.add("clientDependency");
               __transientFields.add("constraint");
               __transientFields.add("importer");
               __transientFields.add("namespace");
               __transientFields.add("ownedElement");
               __transientFields.add("feature");
      }
}
