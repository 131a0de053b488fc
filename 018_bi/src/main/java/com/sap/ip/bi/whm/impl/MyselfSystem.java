/*
 * Models one repository object with plain attributes, per-language texts and links to other
 * repository objects, and offers them both through typed getters and setters and through the
 * reflective refGetValue and refSetValue calls of the JMI API. Plain attributes live in protected
 * fields; their setters check the open connection, do nothing in the read-only state, and
 * otherwise store the value, mark the instance changed and record the attribute name. Short and
 * long texts sit in maps keyed by the connection locale's language and are filled lazily from the
 * repository through refSetValue. References and collections are not held here at all: each call
 * asks the repository's associations container by association id. A static name-to-id map drives
 * the reflective calls, and refDelete removes contained parts, their links and then the instance
 * itself.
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
import com.sap.ip.bi.whm.BiSystemType;
import com.sap.ip.bi.whm.BiSystemTypeEnum;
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
 * Extends RefObject, which supplies the repository, the state, the connection check and the
 * changed-attribute bookkeeping used throughout. Also implements the interface that declares the
 * typed accessors. Associations and the six enum-like attributes are reported as transient by
 * ___getFieldsTransient at the end of the class.
 */
public class MyselfSystem extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.MyselfSystem {
   /**
    * Fixes the serialized form's version id, so changing it stops instances serialized with the
    * current value from being read back.
    */
   static final long serialVersionUID = 1740685159;

   /**
    * Creates an instance with no repository passed in; ___init still fills in the type metadata,
    * and the repository can be attached later through set___Repository.
    */
   public MyselfSystem() {
      this.___init();
   }

   /**
    * Hands the repository to RefObject first. Field initializers run after that super call, so
    * both text maps already exist before ___init and any later text access.
    */
   public MyselfSystem(IRepository repository) {
      super(repository);
      this.___init();
   }

   /**
    * Language code to short text, for example "en" mapped to a label. The map is created up front
    * so getTextShort can look up a key without a null check. It is shared with callers through
    * getTextShortAllLanguages and get__textShort.
    */
   protected Map __textShort = new HashMap();

   /**
    * Returns the short text for the connection's language. On a cache miss it loads every text of
    * that language for this MMR id from the repository. Returns null when no repository is
    * attached or no "textShort" text exists for the language.
    */
   public String getTextShort() {
      // The language key is read fresh from the connection's locale on every call. Switching the
      // connection locale therefore selects a different cache entry without touching the map.
      this.assertConnectionOpen("___createInstance(...)");
      // With no repository attached there is no language to key on, so null is returned and the
      // cache is left untouched.
      if(this.get___Repository() != null) {
         String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         String desc = (String)this.__textShort.get(langu);
         // A missing key and a cached null look the same here, so both lead to a query. If the
         // repository has no "textShort" row for the language, desc stays null and the next call
         // queries again.
         if(desc == null) {
            // load the texts of the current language from the repository
            Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
            Iterator iter = map.keySet().iterator();

            // Worked case: language "en" and a repository map {textShort: "A", textLong: "B"}.
            // Both entries go through refSetValue, so __textShort and __textLong each gain an "en"
            // entry, and "A" is returned. A later getTextLong then finds "B" cached and issues no
            // query.
            while(iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               // Exact, case-sensitive match on the attribute name. Only this entry becomes the
               // return value; the other entries are stored but not returned.
               if(atrName.compareTo("textShort") == 0) {
                  desc = txt;
                  this.__textShort.put(langu, desc);
               }

               // Every returned text, including this one, is routed through refSetValue. Names
               // absent from the feature map make refSetValue throw InvalidCallException, and each
               // accepted text also sets the state to changed. A "___description" entry lands in
               // set___Description.
               this.refSetValue(atrName, txt);
            }
         }

         return desc;
      } else {
         return null;
      }
   }

   /**
    * Returns the live map, not a copy, so a caller that edits it changes this instance directly
    * and no state or changed-attribute bookkeeping happens.
    */
   public Map getTextShortAllLanguages() throws JmiException {
      return this.__textShort;
   }

   /**
    * Same live map as getTextShortAllLanguages, under the double-underscore accessor name.
    */
   public Map get__textShort() {
      return this.__textShort;
   }

   /**
    * Merges rather than replaces: languages missing from data keep their text, matching keys are
    * overwritten, and a null argument is ignored. No connection check, read-only guard or change
    * tracking runs here.
    */
   public void set__textShort(Map data) {
      if(data != null) {
         this.__textShort.putAll(data);
      }

   }

   /**
    * Stores the text only under the current connection language; entries for other languages stay
    * as they are. A read-only instance ignores the call without any error.
    */
   public void setTextShort(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         // Recreates the map if a subclass or caller left the protected field null, so the put
         // below cannot fail on it.
         if(this.__textShort == null) {
            this.__textShort = new HashMap();
         }

         // The value and the changed state are only set when a repository supplies the language
         // key. The attribute name below is recorded in either case.
         if(this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            this.__textShort.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
         }

         this.add___AttributeNamesChanged("textShort");
      }
   }

   /**
    * Language code to long text, kept and loaded exactly like __textShort.
    */
   protected Map __textLong = new HashMap();
   /**
    * Enum-like attribute; its string form is exchanged through get__tlogo and set__tlogo.
    */
   protected TlogoKind __tlogo;

   /**
    * Mirrors getTextShort but caches under __textLong. Because the load runs every returned text
    * through refSetValue, a miss here also fills the short text for the same language.
    */
   public String getTextLong() {
      this.assertConnectionOpen("___createInstance(...)");
      if(this.get___Repository() != null) {
         String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         String desc = (String)this.__textLong.get(langu);
         if(desc == null) {
            // load the texts of the current language from the repository
            Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
            Iterator iter = map.keySet().iterator();

            while(iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               if(atrName.compareTo("textLong") == 0) {
                  // Only the "textLong" entry becomes the return value and is cached here; the
                  // others are stored by refSetValue below.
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
    * Live map of all loaded or set long texts, keyed by language; no copy is made.
    */
   public Map getTextLongAllLanguages() throws JmiException {
      return this.__textLong;
   }

   public Map get__textLong() {
      return this.__textLong;
   }

   /**
    * Merges into the existing map without change tracking; null is ignored.
    */
   public void set__textLong(Map data) {
      if(data != null) {
         this.__textLong.putAll(data);
      }

   }

   /**
    * Same rules as setTextShort: only the current language's entry changes, and a read-only
    * instance ignores the call.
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
    * Returns the stored field; unlike the texts, nothing is loaded from the repository here.
    */
   public TlogoKind getTlogo() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__tlogo;
   }

   /**
    * Stores the reference as given. The composite back-link to this instance is set only by the
    * full constructor and by refSetValue.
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
    * String form of the enum value for callers that exchange attributes as text; null stays null.
    */
   public String get__tlogo() {
      return this.__tlogo == null?null:this.__tlogo.toString();
   }

   /**
    * Parses a name through TlogoKindEnum.forName. It skips the connection check, the read-only
    * guard and change tracking, so the state is left as it was.
    */
   public void set__tlogo(String value) {
      this.__tlogo = TlogoKindEnum.forName(value);
   }

   /**
    * Plain string attribute, null until set. Its getter and setter follow the common pattern:
    * connection check, read-only guard, store, mark changed, record the name.
    */
   protected String __originalLanguage = null;

   public String getOriginalLanguage() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__originalLanguage;
   }

   /**
    * A read-only instance ignores the call silently. Otherwise the state becomes changed and
    * "originalLanguage" is added to the changed-attribute names.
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
    * Primitive flag defaulting to false. refGetValue boxes it into a Boolean, and refSetValue
    * unboxes it.
    */
   protected boolean __generated = false;

   public boolean isGenerated() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__generated;
   }

   /**
    * Same pattern as the other attribute setters; the recorded name "generated" matches the
    * feature map key.
    */
   public void setGenerated(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__generated = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("generated");
      }
   }

   /**
    * Plain string attribute, null until set.
    */
   protected String __contentRelease = null;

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

   /**
    * Plain string attribute, null until set; nothing here checks its format.
    */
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
    * Plain string attribute. Its recorded and mapped name is spelled "componentBCT", unlike the
    * field and accessors.
    */
   protected String __componentBct = null;

   public String getComponentBct() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__componentBct;
   }

   public void setComponentBct(String newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__componentBct = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         // The recorded name uses the spelling "componentBCT", which is also the only key in the
         // feature map for this attribute. refSetValue("componentBct") therefore throws
         // InvalidCallException, while refSetValue("componentBCT") works.
         this.add___AttributeNamesChanged("componentBCT");
      }
   }

   /**
    * Plain string attribute, null until set; the value is stored as given.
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
    * Enum-like attributes with string forms; the full constructor and refSetValue link them back
    * to this instance when they are IMMRInstance objects.
    */
   protected ObjectStatusKind __objectStatus = null;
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

   /**
    * String form of the status; null stays null.
    */
   public String get__objectStatus() {
      return this.__objectStatus == null?null:this.__objectStatus.toString();
   }

   /**
    * Parses through ObjectStatusKindEnum.forName with no connection check, read-only guard or
    * change tracking.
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

   /**
    * String form of the version; null stays null.
    */
   public String get__objectVersion() {
      return this.__objectVersion == null?null:this.__objectVersion.toString();
   }

   /**
    * Parses through ObjectVersionKindEnum.forName without change tracking.
    */
   public void set__objectVersion(String value) {
      this.__objectVersion = ObjectVersionKindEnum.forName(value);
   }

   /**
    * Plain string attribute, null until set.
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

   /**
    * Plain string attribute, null until set.
    */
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
    * Plain string attribute, null until set.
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

   /**
    * Plain string attribute, null until set.
    */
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
    * Enum-like attribute with string accessors get__origin and set__origin.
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

   /**
    * String form of the origin; null stays null.
    */
   public String get__origin() {
      return this.__origin == null?null:this.__origin.toString();
   }

   /**
    * Parses through OriginKindEnum.forName without change tracking.
    */
   public void set__origin(String value) {
      this.__origin = OriginKindEnum.forName(value);
   }

   /**
    * The name value, also returned raw by get___NameMetamodelSpecific; visibility below is
    * enum-like.
    */
   protected String __name = null;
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
    * Returns the raw field without the connection check that getName performs.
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

   /**
    * String form of the visibility; null stays null.
    */
   public String get__visibility() {
      return this.__visibility == null?null:this.__visibility.toString();
   }

   /**
    * Parses through VisibilityKindEnum.forName without change tracking.
    */
   public void set__visibility(String value) {
      this.__visibility = VisibilityKindEnum.forName(value);
   }

   /**
    * Flag whose recorded and mapped name is "isAbstract", while the accessors are isAbstract and
    * setAbstract.
    */
   protected boolean __isAbstract = false;

   public boolean isAbstract() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__isAbstract;
   }

   /**
    * Records "isAbstract", the same key used in the feature map, so a reflective set and this
    * setter refer to one attribute.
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
    * Primitive flags defaulting to false, each handled by the same get, set and reflective
    * pattern.
    */
   protected boolean __ctoChangeable = false;

   public boolean isCtoChangeable() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__ctoChangeable;
   }

   public void setCtoChangeable(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__ctoChangeable = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("ctoChangeable");
      }
   }

   protected boolean __apSystem = false;

   public boolean isApSystem() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__apSystem;
   }

   public void setApSystem(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__apSystem = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("apSystem");
      }
   }

   protected boolean __defaultCtoActive = false;

   public boolean isDefaultCtoActive() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__defaultCtoActive;
   }

   public void setDefaultCtoActive(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__defaultCtoActive = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("defaultCtoActive");
      }
   }

   /**
    * contentSystem is a plain flag; type is enum-like with string accessors.
    */
   protected boolean __contentSystem = false;
   protected BiSystemType __type;

   public boolean isContentSystem() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__contentSystem;
   }

   public void setContentSystem(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__contentSystem = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("contentSystem");
      }
   }

   public BiSystemType getType() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__type;
   }

   public void setType(BiSystemType newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__type = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("type");
      }
   }

   /**
    * String form of the type; null stays null.
    */
   public String get__type() {
      return this.__type == null?null:this.__type.toString();
   }

   /**
    * Parses through BiSystemTypeEnum.forName without change tracking.
    */
   public void set__type(String value) {
      this.__type = BiSystemTypeEnum.forName(value);
   }

   /**
    * Primitive flag defaulting to false.
    */
   protected boolean __appendsAllowed = false;

   public boolean isAppendsAllowed() {
      this.assertConnectionOpen("___createInstance(...)");
      return this.__appendsAllowed;
   }

   public void setAppendsAllowed(boolean newValue) {
      this.assertConnectionOpen("___createInstance(...)");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.__appendsAllowed = newValue;
         this.set___State(StateEnum.STATE_CHANGED);
         this.add___AttributeNamesChanged("appendsAllowed");
      }
   }

   /**
    * Nothing is cached; each call queries the associations container with this association id. It
    * returns the first element of the result, or null when the list is null or empty. The call
    * needs an attached repository.
    */
   public User getLastChangedBy() {
      this.assertConnectionOpen("getLastChangedBy");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
      Object o = null;
      if(list != null && list.size() > 0) {
         o = list.iterator().next();
      }

      // The cast assumes the container returns User objects for this association; any other
      // element type fails with ClassCastException.
      return (User)o;
   }

   /**
    * Adds a link through the associations container instead of storing a field. Unlike the
    * attribute setters, it neither sets the state to changed nor records an attribute name. A
    * read-only instance ignores the call.
    */
   public void setLastChangedBy(User newValue) {
      this.assertConnectionOpen("setLastChangedBy");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
      }

   }

   /**
    * Same single-valued lookup as getLastChangedBy, with its own association id; it returns null
    * when no link exists.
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
    * Adds a link with the given user as the first argument to refAddLink; a read-only instance
    * ignores the call.
    */
   public void setResponsible(User newValue) {
      this.assertConnectionOpen("setResponsible");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
      }

   }

   /**
    * Single-valued lookup: the first linked element, or null when none.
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

   /**
    * Adds a link via the associations container; no state change or attribute name is recorded.
    */
   public void setSoftwarePackage(SoftwarePackage newValue) {
      this.assertConnectionOpen("setSoftwarePackage");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
      }

   }

   /**
    * getDependsOn and getUsedBy read opposite ends of the same association id. In the read-only
    * state the result is wrapped in UnmodifiableList; otherwise the container's list itself is
    * returned. refSetValue adds to collections by calling addAll on that returned list.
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
    * getSendDataTo and getReceiveDataFrom likewise read the two ends of one shared association id.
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
    * Reads the first end of its association only; this class has no accessor for the opposite end.
    */
   public Collection getDisplayedIn() {
      this.assertConnectionOpen("getDisplayedIn");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * Single-valued lookup: the first linked element, or null when none.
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

   /**
    * Adds a link via the associations container; a read-only instance ignores the call.
    */
   public void setObjectType(TlogoObjectType newValue) {
      this.assertConnectionOpen("setObjectType");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
      }

   }

   /**
    * clientDependency, constraint and importer are read-only-wrapped collections taken from the
    * first end of their associations; refSetValue adds to them through addAll.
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

   public Collection getImporter() {
      this.assertConnectionOpen("getImporter");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * getNamespace reads the first end and getOwnedElement the second end of the same association
    * id. setNamespace passes this instance before the new value to refAddLink, the reverse of the
    * other setters' argument order.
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

   public void setNamespace(Namespace newValue) {
      this.assertConnectionOpen("setNamespace");
      if(!StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
         this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
      }

   }

   /**
    * Owned elements are among the parts that refDelete collects and deletes before removing this
    * instance.
    */
   public Collection getOwnedElement() {
      this.assertConnectionOpen("getOwnedElement");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * Returns a List rather than a Collection, and refSetValue casts its value to List for this
    * feature. Features are also deleted along with this instance by refDelete.
    */
   public List getFeature() {
      this.assertConnectionOpen("getFeature");
      List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
      return StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list;
   }

   /**
    * Collection from the second end of its association, wrapped when read-only.
    */
   public Collection getDeployedSoftwareSystem() {
      this.assertConnectionOpen("getDeployedSoftwareSystem");
      List list = this.get___Repository().getAssociationsContainer().querySecondEnd("04BE2218-13B7-415F-32BC-B88EE0BE", this);
      return (Collection)(StateEnum.STATE_READ_ONLY.equals(this.get___State())?new UnmodifiableList(list):list);
   }

   /**
    * Requires a repository, because the two text puts read the language from its connection. Both
    * texts are stored under that one language. Fields are assigned directly, so no state change or
    * changed-attribute names are recorded.
    */
   public MyselfSystem(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean ctoChangeable, boolean apSystem, boolean defaultCtoActive, boolean contentSystem, BiSystemType type, boolean appendsAllowed) {
      super(repository);
      this.___init();
      this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
      this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
      this.__tlogo = tlogo;
      // Enum-like values that are themselves repository instances get this object as their
      // immediate composite; the same is done for status, version, origin, visibility and type
      // below.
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
      this.__ctoChangeable = ctoChangeable;
      this.__apSystem = apSystem;
      this.__defaultCtoActive = defaultCtoActive;
      this.__contentSystem = contentSystem;
      this.__type = type;
      if(type instanceof IMMRInstance) {
         ((IMMRInstance)type).set___ImmediateComposite(this);
      }

      this.__appendsAllowed = appendsAllowed;
   }

   /**
    * Called by every constructor to set the metadata that identifies this type: the qualified name
    * bi.whm.MyselfSystem, its package bi.whm and the meta-object id.
    */
   private void ___init() {
      this.___generatorVersion = "2.4.0";
      this.___qualifiedNameOfType = new String[]{"bi", "whm", "MyselfSystem"};
      this.___mofIdMetaObject = "9BAE8822-43BC-4786-101E-9CD0574B";
      this.___qualifiedNameImmediatePackage = new String[]{"bi", "whm"};
   }

   /**
    * The copy shares the repository and MMR id, and ___copy transfers the attributes and text
    * maps. Links stay in the associations container and are not duplicated here.
    */
   public IMMRInstance ___clone() {
      MyselfSystem mmri = new MyselfSystem(this.get___Repository());
      mmri.setMmrId(this.getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Returns true in every case for this type.
    */
   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Empty body, so the meta-object id set in ___init cannot be changed through this method.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
   }

   /**
    * Built once, on the first reflective call, and shared by all instances because it is static.
    */
   private static transient Map ___mapFeatureId = null;
   /**
    * These ids are the integers stored in initFeatureConstants. refSetValue and
    * refGetValue use these constants as case labels, and initFeatureConstants uses the same
    * constants, so renumbering a constant needs no change to the map.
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
   public static final int ___FeatureID_ctoChangeable = 19;
   public static final int ___FeatureID_apSystem = 20;
   public static final int ___FeatureID_defaultCtoActive = 21;
   public static final int ___FeatureID_contentSystem = 22;
   public static final int ___FeatureID_type = 23;
   public static final int ___FeatureID_appendsAllowed = 24;
   /**
    * Ids 25 to 40 belong to associations; refSetValue routes them to the typed setters or to
    * addAll rather than to fields.
    */
   public static final int ___FeatureID_lastChangedBy = 25;
   public static final int ___FeatureID_responsible = 26;
   public static final int ___FeatureID_softwarePackage = 27;
   public static final int ___FeatureID_dependsOn = 28;
   public static final int ___FeatureID_usedBy = 29;
   public static final int ___FeatureID_sendDataTo = 30;
   public static final int ___FeatureID_receiveDataFrom = 31;
   public static final int ___FeatureID_displayedIn = 32;
   public static final int ___FeatureID_objectType = 33;
   public static final int ___FeatureID_clientDependency = 34;
   public static final int ___FeatureID_constraint = 35;
   public static final int ___FeatureID_importer = 36;
   public static final int ___FeatureID_namespace = 37;
   public static final int ___FeatureID_ownedElement = 38;
   public static final int ___FeatureID_feature = 39;
   public static final int ___FeatureID_deployedSoftwareSystem = 40;
   /**
    * Ids 41 to 43 cover values kept by RefObject: description, qualified type name and deploy
    * unit.
    */
   public static final int ___FeatureID____description = 41;
   public static final int ___FeatureID____qualifiedNameOfType = 42;
   public static final int ___FeatureID____deployUnit = 43;

   /**
    * Fills 46 keys that map to 44 ids, because "textShortAllLanguages" and "textLongAllLanguages"
    * share the ids of their base texts. A null check guards the static map, so later calls return
    * at once.
    */
   public void initFeatureConstants() {
      if(___mapFeatureId == null) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
         // The alias shares id 0, so refGetValue compares the name string to choose between one
         // language and the whole map. refSetValue treats the alias exactly like "textShort".
         ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
         ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
         ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
         ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
         ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
         ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
         ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
         ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
         // The attribute's only key uses the spelling "componentBCT"; "componentBct" is not
         // mapped.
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
         ___mapFeatureId.put("ctoChangeable", new Integer(___FeatureID_ctoChangeable));
         ___mapFeatureId.put("apSystem", new Integer(___FeatureID_apSystem));
         ___mapFeatureId.put("defaultCtoActive", new Integer(___FeatureID_defaultCtoActive));
         ___mapFeatureId.put("contentSystem", new Integer(___FeatureID_contentSystem));
         ___mapFeatureId.put("type", new Integer(___FeatureID_type));
         ___mapFeatureId.put("appendsAllowed", new Integer(___FeatureID_appendsAllowed));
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
         ___mapFeatureId.put("deployedSoftwareSystem", new Integer(___FeatureID_deployedSoftwareSystem));
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }

   }

   /**
    * Resolves the name through the feature map and switches on the id. A null name throws
    * InvalidNameException and an unmapped name throws InvalidCallException. Attribute cases have
    * no read-only guard, set the state to changed, and record no attribute names; getTextShort and
    * getTextLong rely on this to store loaded texts.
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
               // The value goes under the current connection language only, and it must be a
               // String or null, or the cast throws ClassCastException.
               this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_textLong:
               this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_tlogo:
               // The discarded getter call repeats the connection check before the field is
               // overwritten.
               this.getTlogo();
               this.__tlogo = (TlogoKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_originalLanguage:
               this.getOriginalLanguage();
               this.__originalLanguage = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_generated:
               this.isGenerated();
               // The value must be a Boolean; for example refSetValue("generated", null) throws
               // NullPointerException when booleanValue is called.
               this.__generated = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_contentRelease:
               this.getContentRelease();
               this.__contentRelease = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_contentTimeStamp:
               this.getContentTimeStamp();
               this.__contentTimeStamp = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_componentBct:
               this.getComponentBct();
               this.__componentBct = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_lastChangeAt:
               this.getLastChangeAt();
               this.__lastChangeAt = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_objectStatus:
               this.getObjectStatus();
               this.__objectStatus = (ObjectStatusKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_objectVersion:
               this.getObjectVersion();
               this.__objectVersion = (ObjectVersionKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_owner:
               this.getOwner();
               this.__owner = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_icon:
               this.getIcon();
               this.__icon = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_queryElementType:
               this.getQueryElementType();
               this.__queryElementType = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_techname:
               this.getTechname();
               this.__techname = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_origin:
               this.getOrigin();
               this.__origin = (OriginKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_name:
               this.getName();
               this.__name = (String)value;
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_visibility:
               this.getVisibility();
               this.__visibility = (VisibilityKind)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_isAbstract:
               this.isAbstract();
               this.__isAbstract = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_ctoChangeable:
               this.isCtoChangeable();
               this.__ctoChangeable = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_apSystem:
               this.isApSystem();
               this.__apSystem = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_defaultCtoActive:
               this.isDefaultCtoActive();
               this.__defaultCtoActive = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_contentSystem:
               this.isContentSystem();
               this.__contentSystem = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_type:
               this.getType();
               this.__type = (BiSystemType)value;
               if(value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }

               this.set___State(StateEnum.STATE_CHANGED);
               break;
            case ___FeatureID_appendsAllowed:
               this.isAppendsAllowed();
               this.__appendsAllowed = ((Boolean)value).booleanValue();
               this.set___State(StateEnum.STATE_CHANGED);
               break;
            // Single-valued references go through the typed setters, so here the read-only guard
            // does apply.
            case ___FeatureID_lastChangedBy:
               this.setLastChangedBy((User)value);
               break;
            case ___FeatureID_responsible:
               this.setResponsible((User)value);
               break;
            case ___FeatureID_softwarePackage:
               this.setSoftwarePackage((SoftwarePackage)value);
               break;
            case ___FeatureID_dependsOn:
               // Adds every element of the given collection to the live list; existing links are
               // never removed, so this extends rather than replaces.
               this.getDependsOn().addAll((Collection)value);
               break;
            case ___FeatureID_usedBy:
               this.getUsedBy().addAll((Collection)value);
               break;
            case ___FeatureID_sendDataTo:
               this.getSendDataTo().addAll((Collection)value);
               break;
            case ___FeatureID_receiveDataFrom:
               this.getReceiveDataFrom().addAll((Collection)value);
               break;
            case ___FeatureID_displayedIn:
               this.getDisplayedIn().addAll((Collection)value);
               break;
            case ___FeatureID_objectType:
               this.setObjectType((TlogoObjectType)value);
               break;
            case ___FeatureID_clientDependency:
               this.getClientDependency().addAll((Collection)value);
               break;
            case ___FeatureID_constraint:
               this.getConstraint().addAll((Collection)value);
               break;
            case ___FeatureID_importer:
               this.getImporter().addAll((Collection)value);
               break;
            case ___FeatureID_namespace:
               this.setNamespace((Namespace)value);
               break;
            case ___FeatureID_ownedElement:
               this.getOwnedElement().addAll((Collection)value);
               break;
            case ___FeatureID_feature:
               // The value must be a List here, matching getFeature's return type.
               this.getFeature().addAll((List)value);
               break;
            case ___FeatureID_deployedSoftwareSystem:
               this.getDeployedSoftwareSystem().addAll((Collection)value);
               break;
            case ___FeatureID____description:
               this.set___Description((String)value);
               break;
            case ___FeatureID____qualifiedNameOfType:
               // The name arrives as one encoded string and is split into the array form;
               // refGetValue encodes it back.
               this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
               break;
            case ___FeatureID____deployUnit:
               this.set___DeployUnit((String)value);
               break;
            // Each id 0 to 43 has a case, so this branch is reached only if the map holds an id
            // without one.
            default:
               throw new InvalidCallException(featureName, null, "refSetValue()");
            }

         }
      }
   }

   /**
    * Uses the same lookup and exceptions as refSetValue. Attribute values come from the typed
    * getters, with booleans boxed into Boolean. Texts are read straight from the maps, so no lazy
    * load happens here.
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
               // For "textShort" it returns the cached text for the current language, or null if
               // none is cached yet. For "textShortAllLanguages" it returns the live map itself.
               if(featureName.compareTo("textShort") == 0) {
                  oReturn = this.__textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
               } else if(featureName.compareTo("textShortAllLanguages") == 0) {
                  oReturn = this.__textShort;
               }
               break;
            case ___FeatureID_textLong:
               if(featureName.compareTo("textLong") == 0) {
                  oReturn = this.__textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
               } else if(featureName.compareTo("textLongAllLanguages") == 0) {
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
               // Primitive flags are returned as new Boolean objects so they fit the Object return
               // type.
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
            case ___FeatureID_ctoChangeable:
               oReturn = new Boolean(this.isCtoChangeable());
               break;
            case ___FeatureID_apSystem:
               oReturn = new Boolean(this.isApSystem());
               break;
            case ___FeatureID_defaultCtoActive:
               oReturn = new Boolean(this.isDefaultCtoActive());
               break;
            case ___FeatureID_contentSystem:
               oReturn = new Boolean(this.isContentSystem());
               break;
            case ___FeatureID_type:
               oReturn = this.getType();
               break;
            case ___FeatureID_appendsAllowed:
               oReturn = new Boolean(this.isAppendsAllowed());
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
            case ___FeatureID_deployedSoftwareSystem:
               oReturn = this.getDeployedSoftwareSystem();
               break;
            case ___FeatureID____description:
               oReturn = this.get___Description();
               break;
            case ___FeatureID____qualifiedNameOfType:
               // Joins the qualified-name array into one string, the inverse of the decode in
               // refSetValue.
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
    * Only checks the connection. The arguments are ignored and null is returned for any operation
    * name.
    */
   public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
      this.assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   /**
    * RefObject's part is copied first. Type-specific fields are copied only when the source
    * implements this type's interface. Text maps are cleared and refilled, so entries unique to
    * this instance are dropped. Enum-like values are shared by reference and their composite
    * back-link is not changed.
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);
      if(o instanceof com.sap.ip.bi.whm.MyselfSystem) {
         if(this.__textShort == null) {
            this.__textShort = new HashMap();
         }

         this.__textShort.clear();
         // The source's entries are copied into this instance's own map, so later edits to either
         // map do not affect the other.
         this.__textShort.putAll(((com.sap.ip.bi.whm.MyselfSystem)o).getTextShortAllLanguages());
         if(this.__textLong == null) {
            this.__textLong = new HashMap();
         }

         this.__textLong.clear();
         this.__textLong.putAll(((com.sap.ip.bi.whm.MyselfSystem)o).getTextLongAllLanguages());
         // Each value is read through the source's getter, so the source's connection must also be
         // open.
         this.__tlogo = ((com.sap.ip.bi.whm.MyselfSystem)o).getTlogo();
         this.__originalLanguage = ((com.sap.ip.bi.whm.MyselfSystem)o).getOriginalLanguage();
         this.__generated = ((com.sap.ip.bi.whm.MyselfSystem)o).isGenerated();
         this.__contentRelease = ((com.sap.ip.bi.whm.MyselfSystem)o).getContentRelease();
         this.__contentTimeStamp = ((com.sap.ip.bi.whm.MyselfSystem)o).getContentTimeStamp();
         this.__componentBct = ((com.sap.ip.bi.whm.MyselfSystem)o).getComponentBct();
         this.__lastChangeAt = ((com.sap.ip.bi.whm.MyselfSystem)o).getLastChangeAt();
         this.__objectStatus = ((com.sap.ip.bi.whm.MyselfSystem)o).getObjectStatus();
         this.__objectVersion = ((com.sap.ip.bi.whm.MyselfSystem)o).getObjectVersion();
         this.__owner = ((com.sap.ip.bi.whm.MyselfSystem)o).getOwner();
         this.__icon = ((com.sap.ip.bi.whm.MyselfSystem)o).getIcon();
         this.__queryElementType = ((com.sap.ip.bi.whm.MyselfSystem)o).getQueryElementType();
         this.__techname = ((com.sap.ip.bi.whm.MyselfSystem)o).getTechname();
         this.__origin = ((com.sap.ip.bi.whm.MyselfSystem)o).getOrigin();
         this.__name = ((com.sap.ip.bi.whm.MyselfSystem)o).getName();
         this.__visibility = ((com.sap.ip.bi.whm.MyselfSystem)o).getVisibility();
         this.__isAbstract = ((com.sap.ip.bi.whm.MyselfSystem)o).isAbstract();
         this.__ctoChangeable = ((com.sap.ip.bi.whm.MyselfSystem)o).isCtoChangeable();
         this.__apSystem = ((com.sap.ip.bi.whm.MyselfSystem)o).isApSystem();
         this.__defaultCtoActive = ((com.sap.ip.bi.whm.MyselfSystem)o).isDefaultCtoActive();
         this.__contentSystem = ((com.sap.ip.bi.whm.MyselfSystem)o).isContentSystem();
         this.__type = ((com.sap.ip.bi.whm.MyselfSystem)o).getType();
         this.__appendsAllowed = ((com.sap.ip.bi.whm.MyselfSystem)o).isAppendsAllowed();
      }

   }

   public void refDelete() {
      ((Repository)this.get___Repository()).setRefDeleteRunning(true);
      // collect composite parts and this instance, then delete them and their links
      List list = new ArrayList();
      // Parts are gathered into a separate list before any deletion, so the deletes and link
      // removals below iterate that list rather than the collections returned by refGetValue.
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      // A text is collected only if it is a RefObject. refSetValue then stores null for the
      // current language, and the other languages keep their entries.
      ro = this.refGetValue("textShort") instanceof javax.jmi.reflect.RefObject?(javax.jmi.reflect.RefObject)this.refGetValue("textShort"):null;
      if(ro != null) {
         list.add(ro);
      }

      this.refSetValue("textShort", (Object)null);
      ro = this.refGetValue("textLong") instanceof javax.jmi.reflect.RefObject?(javax.jmi.reflect.RefObject)this.refGetValue("textLong"):null;
      if(ro != null) {
         list.add(ro);
      }

      this.refSetValue("textLong", (Object)null);
      Object c = null;
      // Owned elements are collected as composed parts; null entries are skipped.
      c = (Collection)this.refGetValue("ownedElement");
      i = ((Collection)c).iterator();

      while(i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if(ro != null) {
            list.add(ro);
         }
      }

      // Features are collected the same way as owned elements.
      c = (Collection)this.refGetValue("feature");
      i = ((Collection)c).iterator();

      while(i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if(ro != null) {
            list.add(ro);
         }
      }

      // This instance goes last, so its own links are removed only after every part has been
      // deleted and unlinked.
      list.add(this);
      i = list.iterator();

      while(i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if(ro != null) {
            // Parts are deleted recursively, while this instance is not, to avoid re-entering this
            // method. removeAllLinks runs for every collected entry, including this one.
            if(!ro.equals(this)) {
               ro.refDelete();
            }

            this.get___Repository().removeAllLinks(ro);
         }
      }

      // The instance is dropped from its class proxy only after all parts and links are gone, and
      // the delete-running flag set at the start is then cleared.
      RefClass rcl = this.refClass();
      ((IRefClass)rcl).deleteInstance(this);
      ((Repository)this.get___Repository()).setRefDeleteRunning(false);
   }

   /**
    * Returns the three language-dependent text maps keyed by attribute name. They are the live
    * maps, so edits to them reach the instance.
    */
   public Map get___AllTextsLanguageDependent() {
      HashMap map = new HashMap();
      map.put("___description", this.get___Descriptions());
      map.put("textShort", this.getTextShortAllLanguages());
      map.put("textLong", this.getTextLongAllLanguages());
      return map;
   }

   /**
    * Passes the new repository on to each enum-like attribute that is itself a repository
    * instance, keeping composites in the same repository as this object.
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

      if(this.__type instanceof IMMRInstance) {
         ((IMMRInstance)this.__type).set___Repository(repository);
      }

   }

   /**
    * Clears this object's transient data and that of the same six enum-like attributes when they
    * are repository instances.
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

      if(this.__type instanceof IMMRInstance) {
         ((IMMRInstance)this.__type).clearTransientAttributes();
      }

   }

   /**
    * Builds a fresh map of the 23 plain attributes, ids 2 to 24, keyed by their feature names with
    * booleans boxed. Texts are reported separately by get___AllTextsLanguageDependent, and
    * associations are left out. Each getter runs the connection check.
    */
   public Map get___AttributesValues() {
      HashMap map = new HashMap();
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
      map.put("ctoChangeable", new Boolean(this.isCtoChangeable()));
      map.put("apSystem", new Boolean(this.isApSystem()));
      map.put("defaultCtoActive", new Boolean(this.isDefaultCtoActive()));
      map.put("contentSystem", new Boolean(this.isContentSystem()));
      map.put("type", this.getType());
      map.put("appendsAllowed", new Boolean(this.isAppendsAllowed()));
      return map;
   }

   /**
    * Adds 22 names to the base set: the 16 associations and the six enum-like attributes. Those
    * six are exactly the attributes that have get__ and set__ string accessors.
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
      transientFields.add("deployedSoftwareSystem");
      transientFields.add("type");
   }
}
