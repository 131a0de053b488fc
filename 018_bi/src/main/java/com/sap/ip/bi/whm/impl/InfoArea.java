/*
 * Holds one InfoArea model element of a metadata repository: scalar attributes live in fields, the
 * short and long texts live in per-language maps keyed by the connection locale's language code,
 * and relationships live as links in the repository's association container, found by fixed
 * association ids. The typed getters assert an open connection; the typed setters also ignore
 * writes in the read-only state, mark the object changed and record the changed attribute name.
 * The reflective refGetValue and refSetValue turn a feature name into an integer id through a
 * lazily built static map and dispatch to the typed accessors or the fields. ___copy, ___clone,
 * refDelete, set___Repository and clearTransientAttributes extend the base RefObject versions so
 * that the texts, the enum-typed attributes and the owned parts follow the object.
 */
package com.sap.ip.bi.whm.impl;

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
 * Instances are bound to a repository, and the language of that repository's connection decides
 * which text entry the text accessors read and write; with no repository the text getters return
 * null and the text setters store no value.
 */
public class InfoArea extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.InfoArea {

   /**
    * Fixed so that serialized instances stay readable while this value is unchanged; altering it
    * makes Java reject earlier serialized streams with InvalidClassException.
    */
   static final long serialVersionUID = (long)242026107;

   /**
    * Each of the three constructors calls ___init, so the type's qualified name and meta-object id
    * are set before any caller can read them.
    */
   public InfoArea() {
      super();
      this.___init();
   }

   /**
    * The two text maps already exist here because field initializers run before the constructor
    * body.
    */
   public InfoArea(IRepository repository) {
      super(repository);
      this.___init();
   }

   /**
    * Cache of the short text by language code, for example "en" mapped to the English text. It is
    * filled lazily by getTextShort and directly by setTextShort, refSetValue, set__textShort and
    * ___copy.
    */
   protected Map __textShort = new HashMap();

   /**
    * On a cache miss this asks the repository for all texts of this object's id in the current
    * language and walks every returned row. Example: language "de", cache empty, the query returns
    * textShort mapped to "Sales" and textLong mapped to "Sales area"; "Sales" is cached under "de"
    * and returned, and both rows also pass through refSetValue, which fills both text maps and
    * sets the state to changed.
    */
   public String getTextShort() {
      this.assertConnectionOpen("___createInstance(...)");
      if(this.get___Repository() != null) {
         // The language code is the cache key, so after the connection locale changes, texts
         // cached for the old language are not returned for the new one.
         String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         String desc = (String)this.__textShort.get(langu);
         if(desc == null) {
            // The result maps attribute names to their text in the given language; one query
            // serves every language-dependent attribute of this object.
            Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
            Iterator iter = map.keySet().iterator();

            while(iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               if(atrName.compareTo("textShort") == 0) {
                  desc = txt;
                  this.__textShort.put(langu, desc);
               }

               // Every row, not just the short text, is written through refSetValue, so one query
               // also fills the long text; a row whose name is missing from the feature map makes
               // refSetValue throw InvalidCallException and ends the loop.
               this.refSetValue(atrName, txt);
            }
         }

         // Only the "textShort" row fills the cache. If the query has no such row, null is
         // returned and nothing is cached, so the next call queries again.
         return desc;
      } else {
         // Without a repository there is no language to key on, so nothing is read or cached.
         return null;
      }
   }

   /**
    * Returns the field itself, so changes a caller makes to this map land in the cache directly,
    * with no state change and no changed-attribute record.
    */
   public Map getTextShortAllLanguages() throws JmiException {
      return this.__textShort;
   }

   /**
    * Same live map as getTextShortAllLanguages; together with set__textShort it gives raw access
    * to all languages at once.
    */
   public Map get__textShort() {
      return this.__textShort;
   }

   /**
    * Merges rather than replaces: languages present in data overwrite their entries, other
    * languages stay, and a null argument does nothing; unlike setTextShort it neither checks nor
    * changes the state.
    */
   public void set__textShort(Map data) {
      if(data != null) {
         this.__textShort.putAll(data);
      }

   }

   /**
    * Writes only the entry of the current connection language; in the read-only state the call
    * returns silently. The map is recreated if it was set to null, since the field is protected
    * and can be reassigned.
    */
   public void setTextShort(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         if(this.__textShort == null) {
            this.__textShort = new HashMap();
         }

         // With no repository the value is dropped and the state stays as it was, yet the
         // attribute name below is still recorded as changed.
         if(this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            this.__textShort.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
         }

         this.add___AttributeNamesChanged("textShort");
      }
   }

   /**
    * Long text per language code, kept and filled exactly like the short text map.
    */
   protected Map __textLong = new HashMap();
   /**
    * Enum-typed value; get__tlogo and set__tlogo give its string form.
    */
   protected TlogoKind __tlogo;

   /**
    * Same lookup as getTextShort, but only the "textLong" row is cached here; the other rows of
    * the same query still reach their maps through refSetValue. As with the short text, a missing
    * row leaves this language uncached.
    */
   public String getTextLong() {
      this.assertConnectionOpen("___createInstance(...)");
      if(this.get___Repository() != null) {
         String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         String desc = (String)this.__textLong.get(langu);
         if(desc == null) {
            Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
            Iterator iter = map.keySet().iterator();

            while(iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               if(atrName.compareTo("textLong") == 0) {
                  desc = txt;
                  this.__textLong.put(langu, desc);
               }

               this.refSetValue(atrName, txt);
            }
         }

         return desc;
      } else {
         return null;
      }
   }

   /**
    * Live map of all languages, not a copy; ___copy and get___AllTextsLanguageDependent read it
    * through this method or the field.
    */
   public Map getTextLongAllLanguages() throws JmiException {
      return this.__textLong;
   }

   public Map get__textLong() {
      return this.__textLong;
   }

   /**
    * Same merge rule as set__textShort: entries are added or overwritten, nothing is removed, null
    * is ignored.
    */
   public void set__textLong(Map data) {
      if(data != null) {
         this.__textLong.putAll(data);
      }

   }

   /**
    * Same write path as setTextShort: current language only, ignored when read-only, and no stored
    * value without a repository.
    */
   public void setTextLong(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         if(this.__textLong == null) {
            this.__textLong = new HashMap();
         }

         if(this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            this.__textLong.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
         }

         this.add___AttributeNamesChanged("textLong");
      }
   }

   /**
    * Returns the field with no repository lookup; only the connection check is done.
    */
   public TlogoKind getTlogo() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__tlogo;
   }

   /**
    * Setter pattern shared by the scalar attributes: assert the connection, skip silently when
    * read-only, store the value, mark the object changed and add the attribute name to the changed
    * set kept by the base class.
    */
   public void setTlogo(TlogoKind newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__tlogo = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("tlogo");
      }
   }

   /**
    * String form of the enum for persistence; null stays null.
    */
   public String get__tlogo() {
      return this.__tlogo == null?null:this.__tlogo.toString();
   }

   /**
    * Restores the enum from its string through forName, bypassing the connection check, the
    * read-only check and change tracking.
    */
   public void set__tlogo(String value) {
      this.__tlogo = TlogoKindEnum.forName(value);
   }

   /**
    * Plain string attribute, null until set.
    */
   protected String __originalLanguage = null;

   public String getOriginalLanguage() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__originalLanguage;
   }

   /**
    * Stores the string as given; nothing here validates it as a language code.
    */
   public void setOriginalLanguage(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__originalLanguage = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("originalLanguage");
      }
   }

   /**
    * Defaults to false; refGetValue and get___AttributesValues box it as a Boolean.
    */
   protected boolean __generated = false;

   public boolean isGenerated() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__generated;
   }

   public void setGenerated(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__generated = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("generated");
      }
   }

   protected String __contentRelease = null;

   /**
    * Returns the stored string; like the other scalar getters it neither loads nor converts
    * anything.
    */
   public String getContentRelease() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__contentRelease;
   }

   public void setContentRelease(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__contentRelease = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("contentRelease");
      }
   }

   protected String __contentTimeStamp = null;

   public String getContentTimeStamp() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__contentTimeStamp;
   }

   public void setContentTimeStamp(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__contentTimeStamp = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("contentTimeStamp");
      }
   }

   /**
    * Field of the attribute recorded and mapped as "componentBCT".
    */
   protected String __componentBct = null;

   public String getComponentBct() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__componentBct;
   }

   /**
    * The changed-attribute name is "componentBCT", matching the feature map key and
    * get___AttributesValues rather than the Java field name.
    */
   public void setComponentBct(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__componentBct = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("componentBCT");
      }
   }

   /**
    * Kept as an uninterpreted string; no date parsing or formatting happens in this class.
    */
   protected String __lastChangeAt = null;

   public String getLastChangeAt() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__lastChangeAt;
   }

   public void setLastChangeAt(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__lastChangeAt = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("lastChangeAt");
      }
   }

   /**
    * Enum-typed attribute, string form through get__objectStatus and set__objectStatus.
    */
   protected ObjectStatusKind __objectStatus = null;
   /**
    * Enum-typed attribute, string form through get__objectVersion and set__objectVersion.
    */
   protected ObjectVersionKind __objectVersion;

   public ObjectStatusKind getObjectStatus() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__objectStatus;
   }

   public void setObjectStatus(ObjectStatusKind newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__objectStatus = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("objectStatus");
      }
   }

   public String get__objectStatus() {
      return this.__objectStatus == null?null:this.__objectStatus.toString();
   }

   /**
    * Like set__tlogo, this bypasses the state checks and change tracking of setObjectStatus.
    */
   public void set__objectStatus(String value) {
      this.__objectStatus = ObjectStatusKindEnum.forName(value);
   }

   public ObjectVersionKind getObjectVersion() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__objectVersion;
   }

   public void setObjectVersion(ObjectVersionKind newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__objectVersion = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("objectVersion");
      }
   }

   public String get__objectVersion() {
      return this.__objectVersion == null?null:this.__objectVersion.toString();
   }

   /**
    * Converts the stored string back to the enum without touching the state.
    */
   public void set__objectVersion(String value) {
      this.__objectVersion = ObjectVersionKindEnum.forName(value);
   }

   /**
    * Plain string; the responsible user is a separate link, see getResponsible.
    */
   protected String __owner = null;

   public String getOwner() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__owner;
   }

   public void setOwner(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__owner = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("owner");
      }
   }

   protected String __icon = null;

   public String getIcon() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__icon;
   }

   public void setIcon(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__icon = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("icon");
      }
   }

   /**
    * Plain string attribute with the usual setter pattern.
    */
   protected String __queryElementType = null;

   public String getQueryElementType() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__queryElementType;
   }

   public void setQueryElementType(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__queryElementType = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("queryElementType");
      }
   }

   protected String __techname = null;

   public String getTechname() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__techname;
   }

   public void setTechname(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__techname = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("techname");
      }
   }

   /**
    * Enum-typed attribute whose value, if it implements IMMRInstance, is also handled by
    * set___Repository and clearTransientAttributes.
    */
   protected OriginKind __origin = null;

   public OriginKind getOrigin() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__origin;
   }

   public void setOrigin(OriginKind newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__origin = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("origin");
      }
   }

   public String get__origin() {
      return this.__origin == null?null:this.__origin.toString();
   }

   /**
    * Converts the stored string back to the enum without touching the state.
    */
   public void set__origin(String value) {
      this.__origin = OriginKindEnum.forName(value);
   }

   protected String __name = null;
   /**
    * Enum-typed; like the other four enum-typed fields it is forwarded the repository and
    * transient clearing when it implements IMMRInstance.
    */
   protected VisibilityKind __visibility;

   public String getName() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__name;
   }

   public void setName(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__name = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("name");
      }
   }

   /**
    * Returns the name without the connection check that getName performs.
    */
   protected String get___NameMetamodelSpecific() {
      return this.__name;
   }

   public VisibilityKind getVisibility() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__visibility;
   }

   public void setVisibility(VisibilityKind newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__visibility = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("visibility");
      }
   }

   public String get__visibility() {
      return this.__visibility == null?null:this.__visibility.toString();
   }

   /**
    * Converts the stored string back to the enum without touching the state.
    */
   public void set__visibility(String value) {
      this.__visibility = VisibilityKindEnum.forName(value);
   }

   protected boolean __isAbstract = false;

   public boolean isAbstract() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__isAbstract;
   }

   /**
    * Records "isAbstract" as the changed attribute, the key refSetValue and get___AttributesValues
    * also use.
    */
   public void setAbstract(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__isAbstract = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("isAbstract");
      }
   }

   /**
    * Queries the association container for the opposite end of the link with this object,
    * identified by a fixed association id. A null or empty result yields null; when several links
    * come back, only the first of the list is returned.
    */
   public User getLastChangedBy() {
      this.assertConnectionOpen("getLastChangedBy");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
      Object o = null;
      if(list != null && list.size() > 0) {
         o = list.iterator().next();
      }

      return (User)o;
   }

   /**
    * Writes no field and no state here; the link exists only in the association container, and the
    * read-only state skips the call without an error.
    */
   public void setLastChangedBy(User newValue) {
      this.assertConnectionOpen("setLastChangedBy");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
      }
   }

   /**
    * Same single-valued link lookup as getLastChangedBy, with its own association id.
    */
   public User getResponsible() {
      this.assertConnectionOpen("getResponsible");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
      Object o = null;
      if(list != null && list.size() > 0) {
         o = list.iterator().next();
      }

      return (User)o;
   }

   /**
    * Adds the link in the container; whether an earlier link is replaced is up to refAddLink, not
    * this method.
    */
   public void setResponsible(User newValue) {
      this.assertConnectionOpen("setResponsible");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
      }
   }

   /**
    * Single-valued link lookup; a null or empty container result gives null.
    */
   public SoftwarePackage getSoftwarePackage() {
      this.assertConnectionOpen("getSoftwarePackage");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
      Object o = null;
      if(list != null && list.size() > 0) {
         o = list.iterator().next();
      }

      return (SoftwarePackage)o;
   }

   public void setSoftwarePackage(SoftwarePackage newValue) {
      this.assertConnectionOpen("setSoftwarePackage");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
      }
   }

   /**
    * dependsOn and usedBy share one association id: this method reads the second end and getUsedBy
    * the first. In the read-only state the list is wrapped in UnmodifiableList; otherwise the
    * container's list is returned as is, and refSetValue appends to it.
    */
   public Collection getDependsOn() {
      this.assertConnectionOpen("getDependsOn");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   public Collection getUsedBy() {
      this.assertConnectionOpen("getUsedBy");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * sendDataTo and receiveDataFrom share one association id, this method reading the second end
    * and getReceiveDataFrom the first.
    */
   public Collection getSendDataTo() {
      this.assertConnectionOpen("getSendDataTo");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   public Collection getReceiveDataFrom() {
      this.assertConnectionOpen("getReceiveDataFrom");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * Reads only the first end of its association; there is no matching getter for the other end in
    * this class.
    */
   public Collection getDisplayedIn() {
      this.assertConnectionOpen("getDisplayedIn");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * Single-valued link lookup returning the first element or null.
    */
   public TlogoObjectType getObjectType() {
      this.assertConnectionOpen("getObjectType");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
      Object o = null;
      if(list != null && list.size() > 0) {
         o = list.iterator().next();
      }

      return (TlogoObjectType)o;
   }

   public void setObjectType(TlogoObjectType newValue) {
      this.assertConnectionOpen("setObjectType");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
      }
   }

   /**
    * Multi-valued link lookup; read-only state wraps the result in UnmodifiableList.
    */
   public Collection getClientDependency() {
      this.assertConnectionOpen("getClientDependency");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   public Collection getConstraint() {
      this.assertConnectionOpen("getConstraint");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * Multi-valued link lookup with the same read-only wrapping as the other collection getters.
    */
   public Collection getImporter() {
      this.assertConnectionOpen("getImporter");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * namespace and ownedElement share one association id: this method reads the first end with
    * this object as the other end, getOwnedElement reads the second end.
    */
   public Namespace getNamespace() {
      this.assertConnectionOpen("getNamespace");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
      Object o = null;
      if(list != null && list.size() > 0) {
         o = list.iterator().next();
      }

      return (Namespace)o;
   }

   /**
    * Passes this object first and the namespace second, the reverse argument order of the other
    * link setters in this class.
    */
   public void setNamespace(Namespace newValue) {
      this.assertConnectionOpen("setNamespace");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
      }
   }

   public Collection getOwnedElement() {
      this.assertConnectionOpen("getOwnedElement");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * Returns a List rather than a Collection, and refSetValue casts its value to List for this
    * feature.
    */
   public List getFeature() {
      this.assertConnectionOpen("getFeature");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
      return StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list;
   }

   /**
    * Sets every attribute in one call without change tracking. The language is read from
    * get___Repository() with no null check, so the repository must have a connection spec before
    * the texts are stored.
    */
   public InfoArea(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
      super(repository);
      this.___init();
      this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
      this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
      this.__tlogo = tlogo;
      // Only a value that implements IMMRInstance learns this object as its immediate composite; a
      // plain enum constant is stored as is.
      if(tlogo instanceof IMMRInstance) {
         ((IMMRInstance)tlogo).set___ImmediateComposite(this);
      }

      this.__originalLanguage = originalLanguage;
      this.__generated = generated;
      this.__contentRelease = contentRelease;
      this.__contentTimeStamp = contentTimeStamp;
      this.__componentBct = componentBct;
      this.__lastChangeAt = lastChangeAt;
      this.__objectStatus = objectStatus;
      if(objectStatus instanceof IMMRInstance) {
         ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
      }

      this.__objectVersion = objectVersion;
      if(objectVersion instanceof IMMRInstance) {
         ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
      }

      this.__owner = owner;
      this.__icon = icon;
      this.__queryElementType = queryElementType;
      this.__techname = techname;
      this.__origin = origin;
      if(origin instanceof IMMRInstance) {
         ((IMMRInstance)origin).set___ImmediateComposite(this);
      }

      this.__name = name;
      this.__visibility = visibility;
      if(visibility instanceof IMMRInstance) {
         ((IMMRInstance)visibility).set___ImmediateComposite(this);
      }

      this.__isAbstract = isAbstract;
   }

   /**
    * Sets the type identity fields kept by the base class: the qualified type name, its package
    * path and the meta-object id; set___MofIdMetaObject is empty, so that id cannot be changed
    * afterwards.
    */
   private void ___init() {
      this.___generatorVersion = "2.4.0";
      this.___qualifiedNameOfType = new String[]{"bi", "whm", "InfoArea"};
      this.___mofIdMetaObject = "CDFA8687A8D33F316499C5F174B7855F";
      this.___qualifiedNameImmediatePackage = new String[]{"bi", "whm"};
   }

   /**
    * The copy shares this object's MMR id, so both refer to the same repository object; only what
    * ___copy transfers is copied, and links stay in the association container.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new InfoArea(this.get___Repository());
      mmri.setMmrId(this.getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Returns true unconditionally for this type.
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Empty on purpose of the id set in ___init staying fixed for this type.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {}

   /**
    * Shared by every instance and built on the first refGetValue or refSetValue; the transient
    * modifier has no effect because static fields are never serialized.
    */
   private static transient Map ___mapFeatureId = null;
   /**
    * These ids are the case labels of refSetValue and refGetValue. Renumbering one also changes
    * the map and both switches.
    */
   public static final int ___FeatureID_textShort = 0;
   public static final int ___FeatureID_textLong = 1;
   /**
    * Ids 2 to 18 name values kept in fields of this object, while ids 0 and 1 name the
    * per-language text maps.
    */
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
    * Ids 19 to 33 name links kept in the association container rather than in fields.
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
    * Ids 34 to 36 name base-class features, reached through the base class's description,
    * qualified-name and deploy-unit accessors.
    */
   public static final int ___FeatureID____description = 34;
   public static final int ___FeatureID____qualifiedNameOfType = 35;
   public static final int ___FeatureID____deployUnit = 36;

   /**
    * Fills the name-to-id map once. Two names lead to each text id, for example "textShort" and
    * "textShortAllLanguages" both to 0, so refGetValue compares the name again. Keys follow the
    * feature names: "componentBCT" gives 7, while "componentBct" is absent and makes the
    * reflective calls throw InvalidCallException.
    */
   public void initFeatureConstants() {
      if(___mapFeatureId == null) {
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

   /**
    * A null name throws InvalidNameException and an unmapped name InvalidCallException. The scalar
    * cases write the field directly, without the read-only check or the changed-attribute record
    * of the typed setters; association cases delegate to the typed setters or append to the live
    * link lists.
    */
   public void refSetValue(String featureName, Object value) {
      this.assertConnectionOpen("refSetValue(...)");
      if(featureName == null) {
         throw new InvalidNameException(featureName);
      } else {
         this.initFeatureConstants();
         Integer featureId = (Integer)___mapFeatureId.get(featureName);
         if(featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
         } else {
            switch(featureId.intValue()) {
            case ___FeatureID_textShort:
               // The value must be a String or null, otherwise the cast throws ClassCastException;
               // it is stored under the current language only, and refDelete and getTextShort rely
               // on this path.
               this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_textLong:
               this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_tlogo:
               // The getter's result is discarded; the call serves only for its open-connection
               // assertion.
               this.getTlogo();
               this.__tlogo = (TlogoKind)value;
               // As in the full constructor, a value implementing IMMRInstance gets this object as
               // its immediate composite.
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_originalLanguage:
               this.getOriginalLanguage();
               this.__originalLanguage = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_generated:
               this.isGenerated();
               // Unboxing needs a Boolean: null throws NullPointerException and any other type
               // ClassCastException.
               this.__generated = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_contentRelease:
               this.getContentRelease();
               this.__contentRelease = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_contentTimeStamp:
               this.getContentTimeStamp();
               this.__contentTimeStamp = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_componentBct:
               this.getComponentBct();
               this.__componentBct = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_lastChangeAt:
               this.getLastChangeAt();
               this.__lastChangeAt = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_objectStatus:
               this.getObjectStatus();
               this.__objectStatus = (ObjectStatusKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_objectVersion:
               this.getObjectVersion();
               this.__objectVersion = (ObjectVersionKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_owner:
               this.getOwner();
               this.__owner = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_icon:
               this.getIcon();
               this.__icon = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_queryElementType:
               this.getQueryElementType();
               this.__queryElementType = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_techname:
               this.getTechname();
               this.__techname = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_origin:
               this.getOrigin();
               this.__origin = (OriginKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_name:
               this.getName();
               this.__name = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_visibility:
               this.getVisibility();
               this.__visibility = (VisibilityKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_isAbstract:
               this.isAbstract();
               this.__isAbstract = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               return;
            case ___FeatureID_lastChangedBy:
               // Delegating keeps the read-only check of setLastChangedBy for this feature.
               this.setLastChangedBy((User)value);
               return;
            case ___FeatureID_responsible:
               this.setResponsible((User)value);
               return;
            case ___FeatureID_softwarePackage:
               this.setSoftwarePackage((SoftwarePackage)value);
               return;
            case ___FeatureID_dependsOn:
               // Appends the given elements to the link list instead of replacing it; a
               // non-Collection value throws ClassCastException.
               this.getDependsOn().addAll((Collection)value);
               return;
            case ___FeatureID_usedBy:
               this.getUsedBy().addAll((Collection)value);
               return;
            case ___FeatureID_sendDataTo:
               this.getSendDataTo().addAll((Collection)value);
               return;
            case ___FeatureID_receiveDataFrom:
               this.getReceiveDataFrom().addAll((Collection)value);
               return;
            case ___FeatureID_displayedIn:
               this.getDisplayedIn().addAll((Collection)value);
               return;
            case ___FeatureID_objectType:
               this.setObjectType((TlogoObjectType)value);
               return;
            case ___FeatureID_clientDependency:
               this.getClientDependency().addAll((Collection)value);
               return;
            case ___FeatureID_constraint:
               this.getConstraint().addAll((Collection)value);
               return;
            case ___FeatureID_importer:
               this.getImporter().addAll((Collection)value);
               return;
            case ___FeatureID_namespace:
               this.setNamespace((Namespace)value);
               return;
            case ___FeatureID_ownedElement:
               this.getOwnedElement().addAll((Collection)value);
               return;
            case ___FeatureID_feature:
               // Requires a List because getFeature returns one.
               this.getFeature().addAll((List)value);
               return;
            case ___FeatureID____description:
               this.set___Description((String)value);
               return;
            case ___FeatureID____qualifiedNameOfType:
               // The string is decoded into the qualified-name array, the inverse of the encoding
               // done in refGetValue.
               this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
               return;
            case ___FeatureID____deployUnit:
               this.set___DeployUnit((String)value);
               return;
            default:
               throw new InvalidCallException(featureName, null, "refSetValue()");
            }
         }
      }
   }

   /**
    * Mirrors refSetValue: the same null and unknown-name exceptions, primitives boxed as Boolean,
    * and the qualified name returned in encoded string form.
    */
   public Object refGetValue(String featureName) {
      this.assertConnectionOpen("refGetValue(...)");
      if(featureName == null) {
         throw new InvalidNameException(featureName);
      } else {
         this.initFeatureConstants();
         Integer featureId = (Integer)___mapFeatureId.get(featureName);
         if(featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
         } else {
            Object oReturn = null;
            switch(featureId.intValue()) {
            case ___FeatureID_textShort:
               // The plain name returns only the cached entry of the current language and never
               // queries the repository, unlike getTextShort; the AllLanguages name returns the
               // live map.
               if(featureName.compareTo("textShort") == 0) {
                  oReturn = this.__textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                  break;
               }

               if(featureName.compareTo("textShortAllLanguages") == 0) {
                  oReturn = this.__textShort;
               }
               break;
            case ___FeatureID_textLong:
               // Same split as the short text: cached current-language value or the whole live
               // map.
               if(featureName.compareTo("textLong") == 0) {
                  oReturn = this.__textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                  break;
               }

               if(featureName.compareTo("textLongAllLanguages") == 0) {
                  oReturn = this.__textLong;
               }
               break;
            case ___FeatureID_tlogo:
               oReturn = this.getTlogo();
               break;
            case ___FeatureID_originalLanguage:
               oReturn = this.getOriginalLanguage();
               break;
            case ___FeatureID_generated:
               // Boxed so the primitive fits the Object return type; the same is done for
               // isAbstract.
               oReturn = new Boolean(this.isGenerated());
               break;
            case ___FeatureID_contentRelease:
               oReturn = this.getContentRelease();
               break;
            case ___FeatureID_contentTimeStamp:
               oReturn = this.getContentTimeStamp();
               break;
            case ___FeatureID_componentBct:
               oReturn = this.getComponentBct();
               break;
            case ___FeatureID_lastChangeAt:
               oReturn = this.getLastChangeAt();
               break;
            case ___FeatureID_objectStatus:
               oReturn = this.getObjectStatus();
               break;
            case ___FeatureID_objectVersion:
               oReturn = this.getObjectVersion();
               break;
            case ___FeatureID_owner:
               oReturn = this.getOwner();
               break;
            case ___FeatureID_icon:
               oReturn = this.getIcon();
               break;
            case ___FeatureID_queryElementType:
               oReturn = this.getQueryElementType();
               break;
            case ___FeatureID_techname:
               oReturn = this.getTechname();
               break;
            case ___FeatureID_origin:
               oReturn = this.getOrigin();
               break;
            case ___FeatureID_name:
               oReturn = this.getName();
               break;
            case ___FeatureID_visibility:
               oReturn = this.getVisibility();
               break;
            case ___FeatureID_isAbstract:
               oReturn = new Boolean(this.isAbstract());
               break;
            case ___FeatureID_lastChangedBy:
               oReturn = this.getLastChangedBy();
               break;
            case ___FeatureID_responsible:
               oReturn = this.getResponsible();
               break;
            case ___FeatureID_softwarePackage:
               oReturn = this.getSoftwarePackage();
               break;
            case ___FeatureID_dependsOn:
               oReturn = this.getDependsOn();
               break;
            case ___FeatureID_usedBy:
               oReturn = this.getUsedBy();
               break;
            case ___FeatureID_sendDataTo:
               oReturn = this.getSendDataTo();
               break;
            case ___FeatureID_receiveDataFrom:
               oReturn = this.getReceiveDataFrom();
               break;
            case ___FeatureID_displayedIn:
               oReturn = this.getDisplayedIn();
               break;
            case ___FeatureID_objectType:
               oReturn = this.getObjectType();
               break;
            case ___FeatureID_clientDependency:
               oReturn = this.getClientDependency();
               break;
            case ___FeatureID_constraint:
               oReturn = this.getConstraint();
               break;
            case ___FeatureID_importer:
               oReturn = this.getImporter();
               break;
            case ___FeatureID_namespace:
               oReturn = this.getNamespace();
               break;
            case ___FeatureID_ownedElement:
               oReturn = this.getOwnedElement();
               break;
            case ___FeatureID_feature:
               oReturn = this.getFeature();
               break;
            case ___FeatureID____description:
               oReturn = this.get___Description();
               break;
            case ___FeatureID____qualifiedNameOfType:
               // Encoding the array as a string lets the value round-trip through refSetValue.
               oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
               break;
            case ___FeatureID____deployUnit:
               oReturn = this.get___DeployUnit();
               break;
            default:
               throw new InvalidCallException(featureName, null, "refSetValue()");
            }

            return oReturn;
         }
      }
   }

   /**
    * No operations exist on this type: after the connection check it returns null for any
    * operation name and arguments.
    */
   public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
      this.assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   /**
    * Runs the base copy first, then copies the fields only when the source implements the InfoArea
    * interface. The text maps are cleared and refilled, so they end up equal to the source: this
    * having "en" and "de" entries and the source only "en" leaves just "en". Enum values are
    * shared by reference, no state is set and links are not copied.
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);
      if(o instanceof com.sap.ip.bi.whm.InfoArea) {
         if(this.__textShort == null) {
            this.__textShort = new HashMap();
         }

         this.__textShort.clear();
         // Reading through the source's getters asserts the source's connection is open.
         this.__textShort.putAll(((com.sap.ip.bi.whm.InfoArea)o).getTextShortAllLanguages());
         if(this.__textLong == null) {
            this.__textLong = new HashMap();
         }

         this.__textLong.clear();
         this.__textLong.putAll(((com.sap.ip.bi.whm.InfoArea)o).getTextLongAllLanguages());
         this.__tlogo = ((com.sap.ip.bi.whm.InfoArea)o).getTlogo();
         this.__originalLanguage = ((com.sap.ip.bi.whm.InfoArea)o).getOriginalLanguage();
         this.__generated = ((com.sap.ip.bi.whm.InfoArea)o).isGenerated();
         this.__contentRelease = ((com.sap.ip.bi.whm.InfoArea)o).getContentRelease();
         this.__contentTimeStamp = ((com.sap.ip.bi.whm.InfoArea)o).getContentTimeStamp();
         this.__componentBct = ((com.sap.ip.bi.whm.InfoArea)o).getComponentBct();
         this.__lastChangeAt = ((com.sap.ip.bi.whm.InfoArea)o).getLastChangeAt();
         this.__objectStatus = ((com.sap.ip.bi.whm.InfoArea)o).getObjectStatus();
         this.__objectVersion = ((com.sap.ip.bi.whm.InfoArea)o).getObjectVersion();
         this.__owner = ((com.sap.ip.bi.whm.InfoArea)o).getOwner();
         this.__icon = ((com.sap.ip.bi.whm.InfoArea)o).getIcon();
         this.__queryElementType = ((com.sap.ip.bi.whm.InfoArea)o).getQueryElementType();
         this.__techname = ((com.sap.ip.bi.whm.InfoArea)o).getTechname();
         this.__origin = ((com.sap.ip.bi.whm.InfoArea)o).getOrigin();
         this.__name = ((com.sap.ip.bi.whm.InfoArea)o).getName();
         this.__visibility = ((com.sap.ip.bi.whm.InfoArea)o).getVisibility();
         this.__isAbstract = ((com.sap.ip.bi.whm.InfoArea)o).isAbstract();
      }

   }

   /**
    * Marks the repository as deleting, collects the owned parts, deletes them, drops all links,
    * removes this instance from its class proxy and clears the mark. The repository must be a
    * Repository and refClass an IRefClass for the casts to succeed.
    */
   public void refDelete() {
      ((Repository)this.get___Repository()).setRefDeleteRunning(true);
      List list = new ArrayList();
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      ro = this.refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)this.refGetValue("textShort") : null;
      if(ro != null) {
         list.add(ro);
      }

      // Clears only the current-language entry through refSetValue, which also sets the state to
      // changed; entries of other languages stay in the map.
      this.refSetValue("textShort", (Object)null);
      ro = this.refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)this.refGetValue("textLong") : null;
      if(ro != null) {
         list.add(ro);
      }

      this.refSetValue("textLong", (Object)null);
      Collection c = null;
      // Owned elements and features are collected here so that each receives its own refDelete in
      // the loop below.
      c = (Collection)this.refGetValue("ownedElement");
      i = c.iterator();

      while(i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if(ro != null) {
            list.add(ro);
         }
      }

      c = (Collection)this.refGetValue("feature");
      i = c.iterator();

      while(i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if(ro != null) {
            list.add(ro);
         }
      }

      // This object is added last so its links are removed after those of its parts.
      list.add(this);
      i = list.iterator();

      // deletes the collected composites, then drops the links of each including this object
      while(i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if(ro != null) {
            // Skipping this object keeps refDelete from being re-entered on itself.
            if(!ro.equals(this)) {
               ro.refDelete();
            }

            this.get___Repository().removeAllLinks(ro);
         }
      }

      // Removal from the class proxy comes after the link cleanup, so no link still points at the
      // removed instance.
      RefClass rcl = this.refClass();
      ((IRefClass)rcl).deleteInstance(this);
      ((Repository)this.get___Repository()).setRefDeleteRunning(false);
   }

   /**
    * Bundles the language-dependent texts by feature name; the two text entries are the live maps,
    * not copies.
    */
   public Map get___AllTextsLanguageDependent() {
      Map map = new HashMap();
      map.put("___description", this.get___Descriptions());
      map.put("textShort", this.getTextShortAllLanguages());
      map.put("textLong", this.getTextLongAllLanguages());
      return map;
   }

   /**
    * Forwards the repository to each of the five enum-typed values that implement IMMRInstance,
    * keeping them in the same repository as this object.
    */
   public void set___Repository(IRepository repository) {
      super.set___Repository(repository);
      if(this.__tlogo instanceof IMMRInstance) {
         ((IMMRInstance)this.__tlogo).set___Repository(repository);
      }

      if(this.__objectStatus instanceof IMMRInstance) {
         ((IMMRInstance)this.__objectStatus).set___Repository(repository);
      }

      if(this.__objectVersion instanceof IMMRInstance) {
         ((IMMRInstance)this.__objectVersion).set___Repository(repository);
      }

      if(this.__origin instanceof IMMRInstance) {
         ((IMMRInstance)this.__origin).set___Repository(repository);
      }

      if(this.__visibility instanceof IMMRInstance) {
         ((IMMRInstance)this.__visibility).set___Repository(repository);
      }

   }

   /**
    * Same five enum-typed fields as set___Repository; strings and the text maps have nothing to
    * clear here.
    */
   public void clearTransientAttributes() {
      super.clearTransientAttributes();
      if(this.__tlogo instanceof IMMRInstance) {
         ((IMMRInstance)this.__tlogo).clearTransientAttributes();
      }

      if(this.__objectStatus instanceof IMMRInstance) {
         ((IMMRInstance)this.__objectStatus).clearTransientAttributes();
      }

      if(this.__objectVersion instanceof IMMRInstance) {
         ((IMMRInstance)this.__objectVersion).clearTransientAttributes();
      }

      if(this.__origin instanceof IMMRInstance) {
         ((IMMRInstance)this.__origin).clearTransientAttributes();
      }

      if(this.__visibility instanceof IMMRInstance) {
         ((IMMRInstance)this.__visibility).clearTransientAttributes();
      }

   }

   /**
    * Snapshot of the scalar attributes keyed by feature name, with booleans boxed; the texts come
    * from get___AllTextsLanguageDependent instead, and links are not included. Each getter asserts
    * the connection is open.
    */
   public Map get___AttributesValues() {
      Map map = new HashMap();
      map.put("tlogo", this.getTlogo());
      map.put("originalLanguage", this.getOriginalLanguage());
      map.put("generated", new Boolean(this.isGenerated()));
      map.put("contentRelease", this.getContentRelease());
      map.put("contentTimeStamp", this.getContentTimeStamp());
      map.put("componentBCT", this.getComponentBct());
      map.put("lastChangeAt", this.getLastChangeAt());
      map.put("objectStatus", this.getObjectStatus());
      map.put("objectVersion", this.getObjectVersion());
      map.put("owner", this.getOwner());
      map.put("icon", this.getIcon());
      map.put("queryElementType", this.getQueryElementType());
      map.put("techname", this.getTechname());
      map.put("origin", this.getOrigin());
      map.put("name", this.getName());
      map.put("visibility", this.getVisibility());
      map.put("isAbstract", new Boolean(this.isAbstract()));
      return map;
   }

   /**
    * After the base class's names, adds the fifteen link features and the five enum-typed
    * attributes; the texts and plain string attributes are not added.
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
