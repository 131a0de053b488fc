/*
 * Holds one bi core model object in memory and keeps it in step with a repository. Plain fields
 * hold the attributes, two maps hold the short and long texts keyed by locale language, and links
 * to other objects are read from and added to the repository's associations container under fixed
 * association ids. The typed setters do nothing when the object is read only; otherwise they store
 * the value, mark the object changed and record the feature name. refSetValue and refGetValue give
 * access by feature name through a lazily built name-to-id map and a switch on that id, and text
 * loading replays the repository's texts through refSetValue. ___copy, ___clone, refDelete and the
 * repository and transient hooks let the surrounding framework copy, delete and serialize the
 * object.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.BexMapGeoTypeKind;
import com.sap.ip.bi.core.BexMapGeoTypeKindEnum;
import com.sap.ip.bi.core.CharacteristicTypeKind;
import com.sap.ip.bi.core.CharacteristicTypeKindEnum;
import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.PresentationKind;
import com.sap.ip.bi.core.PresentationKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKind;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKind;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum;
import com.sap.ip.bi.datatypes.ElementaryDataType;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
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
 * Gets state, repository, MMR id and changed-name tracking through inherited methods of RefObject,
 * and implements the model interface of the same simple name; that is why casts in ___copy spell
 * out com.sap.ip.bi.core.Currency in full.
 */
public class Currency
  extends RefObject
  implements Serializable, IMMRInstance, com.sap.ip.bi.core.Currency {


  /**
   * Fixed stream version for Java serialization; changing it makes instances serialized under the
   * old value fail to deserialize.
   */
  static final long serialVersionUID = 640046129L;

  // -----------------------------------------------------------------------
  // Constructors
  // -----------------------------------------------------------------------

  public Currency() {
    // Every constructor calls ___init, so the type metadata is set even on this path, which hands
    // no repository to the superclass.
    ___init();
  }

  public Currency(IRepository repository) {
    // The repository goes to RefObject first; ___init after it only fills metadata fields and does
    // not touch the repository.
    super(repository);
    ___init();
  }

  // -----------------------------------------------------------------------
  // Attributes
  // -----------------------------------------------------------------------

  protected Map __textShort = new HashMap();

    /**
     * Returns the text for the language of the repository connection's locale; for a German locale
     * the cache key is "de". Without a repository it returns null. A miss loads every text of this
     * object in that language. Each entry is replayed through refSetValue, so every key the
     * repository returns must be a known feature name or the call throws. Only the
     * "textShort" entry is cached and returned. A textShort or textLong entry replayed this
     * way sets the state to changed, so a plain read can mark the object changed.
     */
    public String getTextShort() {
      assertConnectionOpen("___createInstance(...)");
      if (this.get___Repository() != null) {
        // Only the language part of the locale is used as key, so locales that differ only by
        // country, such as de_DE and de_AT, share one cache entry.
        String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        String desc = (String)__textShort.get(langu);
        // A null entry counts as a miss, so if the repository holds no textShort for this language
        // nothing gets cached and every later call queries the repository again.
        if (desc == null) {
          // cache miss;
          Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
          // Example: with key "de" and loaded texts {textShort=Euro, textLong=Euro currency}, the
          // loop caches "Euro" here, replays both entries, fills the textLong cache for "de" as a
          // side effect and returns "Euro"; a following getTextLong for "de" is then a cache hit.
          Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
            String atrName = (String)iter.next();
            String txt = (String)map.get(atrName);
            // compareTo returning 0 is an exact, case-sensitive match, so only the key spelled
            // textShort becomes the return value.
            if (atrName.compareTo("textShort") == 0) {
              desc = txt;
              __textShort.put(langu, desc);
            }
            // Runs for every entry, the textShort one included, after the cache put, so all texts
            // the repository returned for this language end up cached.
            this.refSetValue(atrName, txt);
          }
        }
        return desc;
      }
      return null;
    }

    /**
    * Gets map of localized strings of the attribute textShort for all languages
    */
    public Map getTextShortAllLanguages() throws JmiException {
        // Returns the cache map itself, keyed by language, not a copy; a change made through it
        // changes what getTextShort returns without touching the state or the changed names.
        return __textShort;
    }

    //get the local cache
    public Map get__textShort() {
        // Same map object as getTextShortAllLanguages; both names lead to the one field.
        return __textShort;
    }
    //set the local cache
    public void set__textShort(Map data) {
        // Merges into the existing cache rather than replacing it: languages absent from data keep
        // their entries, a null argument leaves the cache as it is, and neither the state nor the
        // changed names are updated.
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
    * Sets localized strings of the attribute textShort for the current language
    */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // In read-only state the call returns before anything is stored or recorded.
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        // The field is protected and not final, so it is re-created here if it was found null,
        // before the put below needs it.
        if (__textShort == null) {
            __textShort = new HashMap();
        }
        // Without a repository there is no language to key by, so the text is dropped and the
        // state left unchanged; the feature name is still recorded below.
        if (this.get___Repository() != null) {
          // cache it
          String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

          // Replaces only the entry for the current language; entries for other languages stay
          // untouched.
          __textShort.put(langu, newValue);

          set___State(StateEnum.STATE_CHANGED);
        }
        // Recorded even when no repository was present and nothing was stored.
        add___AttributeNamesChanged("textShort");
    }

  /**
   * Language-keyed cache shaped like __textShort, filled by getTextLong, setTextLong,
   * set__textLong, the full constructor, ___copy and refSetValue.
   */
  protected Map __textLong = new HashMap();

    /**
     * Same lookup as getTextShort, against the textLong cache. The cached and returned value is
     * the "textLong" entry of the loaded texts.
     */
    public String getTextLong() {
      assertConnectionOpen("___createInstance(...)");
      if (this.get___Repository() != null) {
        String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        // An entry put here by an earlier getTextShort load counts as a hit, so no second
        // repository query runs for that language.
        String desc = (String)__textLong.get(langu);
        if (desc == null) {
          // cache miss;
          Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
          Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
            String atrName = (String)iter.next();
            String txt = (String)map.get(atrName);
            // Exact match on textLong; other keys are not returned but still replayed into their
            // own features below.
            if (atrName.compareTo("textLong") == 0) {
              desc = txt;
              __textLong.put(langu, desc);
            }
            // Each replay goes through refSetValue, which marks the object changed, so reading a
            // long text can leave the object in the changed state.
            this.refSetValue(atrName, txt);
          }
        }
        return desc;
      }
      return null;
    }

    /**
    * Gets map of localized strings of the attribute textLong for all languages
    */
    public Map getTextLongAllLanguages() throws JmiException {
        // Hands out the live cache, keyed by language; ___copy and get___AllTextsLanguageDependent
        // read it through this method or the field.
        return __textLong;
    }

    //get the local cache
    public Map get__textLong() {
        // Same map object as getTextLongAllLanguages.
        return __textLong;
    }
    //set the local cache
    public void set__textLong(Map data) {
        // Adds or overwrites the given languages only; null is ignored and no change is recorded.
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
    * Sets localized strings of the attribute textLong for the current language
    */
    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // Read-only objects ignore the call silently; callers get no sign that the text was not
        // stored.
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        // Re-created when null because the protected field may have been cleared from outside this
        // class.
        if (__textLong == null) {
            __textLong = new HashMap();
        }
        // With no repository the long text is neither cached nor marks the object changed, yet
        // textLong is still recorded as changed below.
        if (this.get___Repository() != null) {
          // cache it
          String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

          __textLong.put(langu, newValue);

          set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");
    }

  /**
   * Enum-kind attribute with no initializer, so null until set; like the other enum-kind fields it
   * is reported as transient by ___getFieldsTransient and has a String form through get__tlogo and
   * set__tlogo.
   */
  protected TlogoKind __tlogo;
    /**
     * Plain field read behind the open-connection check; unlike the text getters, nothing is
     * loaded from the repository.
     */
    public TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
    * Sets the value of the attribute tlogo
    */
    public void setTlogo(TlogoKind newValue) {
        // Pattern shared by all attribute setters of this class: return silently in read-only
        // state, else store the value, set STATE_CHANGED and record the feature name. Unlike the
        // full constructor and refSetValue, it does not make this object the immediate composite
        // of the new value.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__tlogo = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }
    
    /**
    * Get the attribute tlogo as java.lang.String
    */
    public String get__tlogo() {
        // Keeps null as null rather than producing the text "null".
        if (__tlogo == null) {
            return null;
        }
        // The String form is whatever toString of the enum value returns, the form set__tlogo
        // feeds back to TlogoKindEnum.forName.
        return __tlogo.toString();
    }
    
    /**
    * Set the attribute tlogo from a java.lang.String
    */
    public void set__tlogo(String value) {
        // Writes the field directly: no connection check, no read-only check, no state change and
        // no recorded name; the outcome for a null or unknown name is decided by
        // TlogoKindEnum.forName.
        this.__tlogo = TlogoKindEnum.forName(value);
    }

  /**
   * Nullable String attribute, null until set; refSetValue casts its value to String.
   */
  protected String __originalLanguage = null;
    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
    * Sets the value of the attribute originalLanguage
    */
    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__originalLanguage = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

  /**
   * Primitive flag, false by default; refGetValue boxes it into a new Boolean and refSetValue
   * needs a java.lang.Boolean to unbox.
   */
  protected boolean __generated = false;
    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
    * Sets the value of the attribute generated
    */
    public void setGenerated(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__generated = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

  /**
   * Nullable String, stored as given; no format is checked here.
   */
  protected String __contentRelease = null;
    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    /**
    * Sets the value of the attribute contentRelease
    */
    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__contentRelease = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }

  /**
   * Held as a String, not as a date or time type, so no parsing or validation happens in this
   * class.
   */
  protected String __contentTimeStamp = null;
    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    /**
    * Sets the value of the attribute contentTimeStamp
    */
    public void setContentTimeStamp(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__contentTimeStamp = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }

  /**
   * The feature name for this field is spelled componentBCT; that spelling, not the field name, is
   * used in ___mapFeatureId, in the changed-name record and in get___AttributesValues.
   */
  protected String __componentBct = null;
    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
    * Sets the value of the attribute componentBCT
    */
    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__componentBct = newValue;
        set___State(StateEnum.STATE_CHANGED);
        // Recorded as componentBCT, the same key as in ___mapFeatureId, so a name read back from
        // the changed list resolves in refSetValue.
        add___AttributeNamesChanged("componentBCT");
    }

  /**
   * Kept as a plain String like contentTimeStamp; nothing here derives it from changes made to the
   * object.
   */
  protected String __lastChangeAt = null;
    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    /**
    * Sets the value of the attribute lastChangeAt
    */
    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__lastChangeAt = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

  /**
   * Enum-kind attribute, explicitly null by default; refSetValue and the full constructor set this
   * object as its immediate composite when the value is an IMMRInstance.
   */
  protected ObjectStatusKind __objectStatus = null;
    public ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
    * Sets the value of the attribute objectStatus
    */
    public void setObjectStatus(ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__objectStatus = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }
    
    /**
    * Get the attribute objectStatus as java.lang.String
    */
    public String get__objectStatus() {
        // Null stays null; otherwise the enum's own toString is the String form.
        if (__objectStatus == null) {
            return null;
        }
        return __objectStatus.toString();
    }
    
    /**
    * Set the attribute objectStatus from a java.lang.String
    */
    public void set__objectStatus(String value) {
        // Direct field write with no state change or recorded name; what a null or unknown name
        // yields is up to ObjectStatusKindEnum.forName.
        this.__objectStatus = ObjectStatusKindEnum.forName(value);
    }

  /**
   * Enum-kind attribute left without an initializer, so null until a setter, the full constructor,
   * ___copy or set__objectVersion assigns it.
   */
  protected ObjectVersionKind __objectVersion;
    public ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
    * Sets the value of the attribute objectVersion
    */
    public void setObjectVersion(ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__objectVersion = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }
    
    /**
    * Get the attribute objectVersion as java.lang.String
    */
    public String get__objectVersion() {
        if (__objectVersion == null) {
            return null;
        }
        return __objectVersion.toString();
    }
    
    /**
    * Set the attribute objectVersion from a java.lang.String
    */
    public void set__objectVersion(String value) {
        // Like the other String-form setters, this skips every check and leaves the state as it
        // is.
        this.__objectVersion = ObjectVersionKindEnum.forName(value);
    }

  /**
   * Nullable String; refSetValue, ___copy and get___AttributesValues handle it like the other
   * String attributes.
   */
  protected String __owner = null;
    public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    /**
    * Sets the value of the attribute owner
    */
    public void setOwner(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__owner = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }

  protected String __icon = null;
    public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    /**
    * Sets the value of the attribute icon
    */
    public void setIcon(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__icon = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }

  protected String __queryElementType = null;
    public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    /**
    * Sets the value of the attribute queryElementType
    */
    public void setQueryElementType(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__queryElementType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }

  /**
   * Nullable String attribute; the class does not check its format or uniqueness.
   */
  protected String __techname = null;
    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    /**
    * Sets the value of the attribute techname
    */
    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__techname = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }

  /**
   * Enum-kind attribute, null by default; forwarded by set___Repository and
   * clearTransientAttributes when the value is an IMMRInstance.
   */
  protected OriginKind __origin = null;
    public OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
    * Sets the value of the attribute origin
    */
    public void setOrigin(OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__origin = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }
    
    /**
    * Get the attribute origin as java.lang.String
    */
    public String get__origin() {
        if (__origin == null) {
            return null;
        }
        return __origin.toString();
    }
    
    /**
    * Set the attribute origin from a java.lang.String
    */
    public void set__origin(String value) {
        // Converts through OriginKindEnum.forName without any connection, read-only or state
        // handling.
        this.__origin = OriginKindEnum.forName(value);
    }

  /**
   * Nullable String; also returned by get___NameMetamodelSpecific without the connection check.
   */
  protected String __name = null;
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
    * Sets the value of the attribute name
    */
    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__name = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Reads the field directly, skipping the open-connection check that getName makes.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }
    /**
     * Typed with the CWM object model VisibilityKind rather than a bi core kind; its String form
     * goes through VisibilityKindEnum.
     */
    protected VisibilityKind __visibility;
    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
    * Sets the value of the attribute visibility
    */
    public void setVisibility(VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__visibility = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }
    
    /**
    * Get the attribute visibility as java.lang.String
    */
    public String get__visibility() {
        if (__visibility == null) {
            return null;
        }
        return __visibility.toString();
    }
    
    /**
    * Set the attribute visibility from a java.lang.String
    */
    public void set__visibility(String value) {
        // Converts through VisibilityKindEnum.forName; like the other String-form setters it
        // leaves state and changed names alone.
        this.__visibility = VisibilityKindEnum.forName(value);
    }

  /**
   * The feature name is isAbstract while the setter is setAbstract; ___mapFeatureId, the
   * changed-name record and get___AttributesValues all use isAbstract.
   */
  protected boolean __isAbstract = false;
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
    * Sets the value of the attribute isAbstract
    */
    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__isAbstract = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");
    }

  /**
   * Feature name isPrivate, setter setPrivate; the same naming split as isAbstract.
   */
  protected boolean __isPrivate = false;
    public boolean isPrivate() {
        assertConnectionOpen("___createInstance(...)");
        return __isPrivate;
    }

    /**
    * Sets the value of the attribute isPrivate
    */
    public void setPrivate(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__isPrivate = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isPrivate");
    }

  protected String __fieldName = null;
    public String getFieldName() {
        assertConnectionOpen("___createInstance(...)");
        return __fieldName;
    }

    /**
    * Sets the value of the attribute fieldName
    */
    public void setFieldName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__fieldName = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("fieldName");
    }

  protected boolean __attributeOnly = false;
    public boolean isAttributeOnly() {
        assertConnectionOpen("___createInstance(...)");
        return __attributeOnly;
    }

    /**
    * Sets the value of the attribute attributeOnly
    */
    public void setAttributeOnly(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__attributeOnly = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("attributeOnly");
    }

  /**
   * Enum-kind attribute, null by default; its String form goes through BexDescriptionKindEnum.
   */
  protected BexDescriptionKind __bexDescription = null;
    public BexDescriptionKind getBexDescription() {
        assertConnectionOpen("___createInstance(...)");
        return __bexDescription;
    }

    /**
    * Sets the value of the attribute bexDescription
    */
    public void setBexDescription(BexDescriptionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__bexDescription = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("bexDescription");
    }
    
    /**
    * Get the attribute bexDescription as java.lang.String
    */
    public String get__bexDescription() {
        if (__bexDescription == null) {
            return null;
        }
        return __bexDescription.toString();
    }
    
    /**
    * Set the attribute bexDescription from a java.lang.String
    */
    public void set__bexDescription(String value) {
        this.__bexDescription = BexDescriptionKindEnum.forName(value);
    }

  protected boolean __referencingInfoObject = false;
    public boolean isReferencingInfoObject() {
        assertConnectionOpen("___createInstance(...)");
        return __referencingInfoObject;
    }

    /**
    * Sets the value of the attribute referencingInfoObject
    */
    public void setReferencingInfoObject(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__referencingInfoObject = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("referencingInfoObject");
    }

  /**
   * Primitive int, 0 by default; refSetValue needs a java.lang.Integer and refGetValue boxes the
   * value. No range check is made here, so negative values are stored as given.
   */
  protected int __length = 0;
    public int getLength() {
        assertConnectionOpen("___createInstance(...)");
        return __length;
    }

    /**
    * Sets the value of the attribute length
    */
    public void setLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__length = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("length");
    }

  /**
   * Primitive int like length, 0 by default and stored unchecked; there is no check against length
   * either.
   */
  protected int __outputLength = 0;
    public int getOutputLength() {
        assertConnectionOpen("___createInstance(...)");
        return __outputLength;
    }

    /**
    * Sets the value of the attribute outputLength
    */
    public void setOutputLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__outputLength = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("outputLength");
    }

  protected boolean __lowerCaseAllowed = false;
    public boolean isLowerCaseAllowed() {
        assertConnectionOpen("___createInstance(...)");
        return __lowerCaseAllowed;
    }

    /**
    * Sets the value of the attribute lowerCaseAllowed
    */
    public void setLowerCaseAllowed(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__lowerCaseAllowed = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lowerCaseAllowed");
    }

  /**
   * Enum-kind attribute with a String form through BexMapGeoTypeKindEnum; null by default.
   */
  protected BexMapGeoTypeKind __geoType = null;
    public BexMapGeoTypeKind getGeoType() {
        assertConnectionOpen("___createInstance(...)");
        return __geoType;
    }

    /**
    * Sets the value of the attribute geoType
    */
    public void setGeoType(BexMapGeoTypeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__geoType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("geoType");
    }
    
    /**
    * Get the attribute geoType as java.lang.String
    */
    public String get__geoType() {
        if (__geoType == null) {
            return null;
        }
        return __geoType.toString();
    }
    
    /**
    * Set the attribute geoType from a java.lang.String
    */
    public void set__geoType(String value) {
        this.__geoType = BexMapGeoTypeKindEnum.forName(value);
    }

  protected boolean __hasMasterData = false;
    public boolean isHasMasterData() {
        assertConnectionOpen("___createInstance(...)");
        return __hasMasterData;
    }

    /**
    * Sets the value of the attribute hasMasterData
    */
    public void setHasMasterData(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasMasterData = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasMasterData");
    }

  /**
   * Enum-kind attribute, null by default; forwarded by set___Repository and
   * clearTransientAttributes when it is an IMMRInstance.
   */
  protected ValueHelpQueryDefinitionKind __valueHelpQueryDefinition = null;
    public ValueHelpQueryDefinitionKind getValueHelpQueryDefinition() {
        assertConnectionOpen("___createInstance(...)");
        return __valueHelpQueryDefinition;
    }

    /**
    * Sets the value of the attribute valueHelpQueryDefinition
    */
    public void setValueHelpQueryDefinition(ValueHelpQueryDefinitionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__valueHelpQueryDefinition = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("valueHelpQueryDefinition");
    }
    
    /**
    * Get the attribute valueHelpQueryDefinition as java.lang.String
    */
    public String get__valueHelpQueryDefinition() {
        if (__valueHelpQueryDefinition == null) {
            return null;
        }
        return __valueHelpQueryDefinition.toString();
    }
    
    /**
    * Set the attribute valueHelpQueryDefinition from a java.lang.String
    */
    public void set__valueHelpQueryDefinition(String value) {
        this.__valueHelpQueryDefinition = ValueHelpQueryDefinitionKindEnum.forName(value);
    }

  /**
   * Enum-kind attribute with the same handling as valueHelpQueryDefinition, converted through
   * ValueHelpQueryRuntimeKindEnum.
   */
  protected ValueHelpQueryRuntimeKind __valueHelpQueryRuntime = null;
    public ValueHelpQueryRuntimeKind getValueHelpQueryRuntime() {
        assertConnectionOpen("___createInstance(...)");
        return __valueHelpQueryRuntime;
    }

    /**
    * Sets the value of the attribute valueHelpQueryRuntime
    */
    public void setValueHelpQueryRuntime(ValueHelpQueryRuntimeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__valueHelpQueryRuntime = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("valueHelpQueryRuntime");
    }
    
    /**
    * Get the attribute valueHelpQueryRuntime as java.lang.String
    */
    public String get__valueHelpQueryRuntime() {
        if (__valueHelpQueryRuntime == null) {
            return null;
        }
        return __valueHelpQueryRuntime.toString();
    }
    
    /**
    * Set the attribute valueHelpQueryRuntime from a java.lang.String
    */
    public void set__valueHelpQueryRuntime(String value) {
        this.__valueHelpQueryRuntime = ValueHelpQueryRuntimeKindEnum.forName(value);
    }

  /**
   * A Boolean wrapper rather than a boolean, so null is a third value meaning not set; refGetValue
   * and get___AttributesValues pass it through without boxing, possibly as null.
   */
  protected Boolean __masterDataTimeDependent = null;
    /**
     * Returns the wrapper as stored; callers that unbox it must handle null themselves.
     */
    public Boolean isMasterDataTimeDependent() {
        assertConnectionOpen("___createInstance(...)");
        return __masterDataTimeDependent;
    }

    /**
    * Sets the value of the attribute masterDataTimeDependent
    */
    public void setMasterDataTimeDependent(Boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__masterDataTimeDependent = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("masterDataTimeDependent");
    }

  protected boolean __usedAsExportDataSource = false;
    public boolean isUsedAsExportDataSource() {
        assertConnectionOpen("___createInstance(...)");
        return __usedAsExportDataSource;
    }

    /**
    * Sets the value of the attribute usedAsExportDataSource
    */
    public void setUsedAsExportDataSource(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__usedAsExportDataSource = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("usedAsExportDataSource");
    }

  /**
   * Primitive flag, false by default; the class keeps it independent of the text caches, so it is
   * not updated when texts are set or loaded.
   */
  protected boolean __hasTexts = false;
    public boolean isHasTexts() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTexts;
    }

    /**
    * Sets the value of the attribute hasTexts
    */
    public void setHasTexts(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasTexts = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTexts");
    }

  protected boolean __hasTimeDependentTexts = false;
    public boolean isHasTimeDependentTexts() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTimeDependentTexts;
    }

    /**
    * Sets the value of the attribute hasTimeDependentTexts
    */
    public void setHasTimeDependentTexts(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasTimeDependentTexts = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTimeDependentTexts");
    }

  protected boolean __hasLanguageDependentTexts = false;
    public boolean isHasLanguageDependentTexts() {
        assertConnectionOpen("___createInstance(...)");
        return __hasLanguageDependentTexts;
    }

    /**
    * Sets the value of the attribute hasLanguageDependentTexts
    */
    public void setHasLanguageDependentTexts(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasLanguageDependentTexts = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasLanguageDependentTexts");
    }

  protected boolean __hasShortText = false;
    public boolean isHasShortText() {
        assertConnectionOpen("___createInstance(...)");
        return __hasShortText;
    }

    /**
    * Sets the value of the attribute hasShortText
    */
    public void setHasShortText(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasShortText = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasShortText");
    }

  protected boolean __hasMiddleText = false;
    public boolean isHasMiddleText() {
        assertConnectionOpen("___createInstance(...)");
        return __hasMiddleText;
    }

    /**
    * Sets the value of the attribute hasMiddleText
    */
    public void setHasMiddleText(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasMiddleText = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasMiddleText");
    }

  protected boolean __hasLongText = false;
    public boolean isHasLongText() {
        assertConnectionOpen("___createInstance(...)");
        return __hasLongText;
    }

    /**
    * Sets the value of the attribute hasLongText
    */
    public void setHasLongText(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasLongText = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasLongText");
    }

  protected String __dataBaseRoutine = null;
    public String getDataBaseRoutine() {
        assertConnectionOpen("___createInstance(...)");
        return __dataBaseRoutine;
    }

    /**
    * Sets the value of the attribute dataBaseRoutine
    */
    public void setDataBaseRoutine(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__dataBaseRoutine = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("dataBaseRoutine");
    }

  protected String __numberRangeObject = null;
    public String getNumberRangeObject() {
        assertConnectionOpen("___createInstance(...)");
        return __numberRangeObject;
    }

    /**
    * Sets the value of the attribute numberRangeObject
    */
    public void setNumberRangeObject(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__numberRangeObject = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("numberRangeObject");
    }

  /**
   * Integer wrapper, so null is allowed and is the default; refSetValue casts the value straight
   * to Integer with no unboxing.
   */
  protected java.lang.Integer __conversionState = null;
    public java.lang.Integer getConversionState() {
        assertConnectionOpen("___createInstance(...)");
        return __conversionState;
    }

    /**
    * Sets the value of the attribute conversionState
    */
    public void setConversionState(java.lang.Integer newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__conversionState = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("conversionState");
    }

  /**
   * Enum-kind attribute, null by default; its String form goes through PresentationKindEnum.
   */
  protected PresentationKind __presentationType = null;
    public PresentationKind getPresentationType() {
        assertConnectionOpen("___createInstance(...)");
        return __presentationType;
    }

    /**
    * Sets the value of the attribute presentationType
    */
    public void setPresentationType(PresentationKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__presentationType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("presentationType");
    }
    
    /**
    * Get the attribute presentationType as java.lang.String
    */
    public String get__presentationType() {
        if (__presentationType == null) {
            return null;
        }
        return __presentationType.toString();
    }
    
    /**
    * Set the attribute presentationType from a java.lang.String
    */
    public void set__presentationType(String value) {
        this.__presentationType = PresentationKindEnum.forName(value);
    }

  protected boolean __documentAttribute = false;
    public boolean isDocumentAttribute() {
        assertConnectionOpen("___createInstance(...)");
        return __documentAttribute;
    }

    /**
    * Sets the value of the attribute documentAttribute
    */
    public void setDocumentAttribute(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__documentAttribute = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("documentAttribute");
    }

  protected boolean __hasVersionDependentHierarchies = false;
    public boolean isHasVersionDependentHierarchies() {
        assertConnectionOpen("___createInstance(...)");
        return __hasVersionDependentHierarchies;
    }

    /**
    * Sets the value of the attribute hasVersionDependentHierarchies
    */
    public void setHasVersionDependentHierarchies(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasVersionDependentHierarchies = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasVersionDependentHierarchies");
    }

  protected boolean __hasHierarchies = false;
    public boolean isHasHierarchies() {
        assertConnectionOpen("___createInstance(...)");
        return __hasHierarchies;
    }

    /**
    * Sets the value of the attribute hasHierarchies
    */
    public void setHasHierarchies(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasHierarchies = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasHierarchies");
    }

  protected boolean __hasEntirelyTimeDependentHierarchy = false;
    public boolean isHasEntirelyTimeDependentHierarchy() {
        assertConnectionOpen("___createInstance(...)");
        return __hasEntirelyTimeDependentHierarchy;
    }

    /**
    * Sets the value of the attribute hasEntirelyTimeDependentHierarchy
    */
    public void setHasEntirelyTimeDependentHierarchy(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasEntirelyTimeDependentHierarchy = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasEntirelyTimeDependentHierarchy");
    }

  protected boolean __hasTimeDependentHierarchy = false;
    public boolean isHasTimeDependentHierarchy() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTimeDependentHierarchy;
    }

    /**
    * Sets the value of the attribute hasTimeDependentHierarchy
    */
    public void setHasTimeDependentHierarchy(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasTimeDependentHierarchy = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTimeDependentHierarchy");
    }

  protected boolean __hasTimeDependentStructure = false;
    public boolean isHasTimeDependentStructure() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTimeDependentStructure;
    }

    /**
    * Sets the value of the attribute hasTimeDependentStructure
    */
    public void setHasTimeDependentStructure(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasTimeDependentStructure = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTimeDependentStructure");
    }

  /**
   * The feature name keeps the double l of Intervalls; ___mapFeatureId, the changed-name record
   * and get___AttributesValues all use that spelling.
   */
  protected boolean __hasHierarchyPermittedIntervalls = false;
    public boolean isHasHierarchyPermittedIntervalls() {
        assertConnectionOpen("___createInstance(...)");
        return __hasHierarchyPermittedIntervalls;
    }

    /**
    * Sets the value of the attribute hasHierarchyPermittedIntervalls
    */
    public void setHasHierarchyPermittedIntervalls(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasHierarchyPermittedIntervalls = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasHierarchyPermittedIntervalls");
    }

  protected boolean __hasHierarchyReserveSign = false;
    public boolean isHasHierarchyReserveSign() {
        assertConnectionOpen("___createInstance(...)");
        return __hasHierarchyReserveSign;
    }

    /**
    * Sets the value of the attribute hasHierarchyReserveSign
    */
    public void setHasHierarchyReserveSign(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__hasHierarchyReserveSign = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasHierarchyReserveSign");
    }

  /**
   * Enum-kind attribute of type CharacteristicTypeKind, null by default; the feature name is type.
   */
  protected CharacteristicTypeKind __type = null;
    public CharacteristicTypeKind getType() {
        assertConnectionOpen("___createInstance(...)");
        return __type;
    }

    /**
    * Sets the value of the attribute type
    */
    public void setType(CharacteristicTypeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__type = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("type");
    }
    
    /**
    * Get the attribute type as java.lang.String
    */
    public String get__type() {
        if (__type == null) {
            return null;
        }
        return __type.toString();
    }
    
    /**
    * Set the attribute type from a java.lang.String
    */
    public void set__type(String value) {
        // Direct conversion through CharacteristicTypeKindEnum.forName with no checks or state
        // change.
        this.__type = CharacteristicTypeKindEnum.forName(value);
    }

  protected String __masterDataReadClassName = null;
    public String getMasterDataReadClassName() {
        assertConnectionOpen("___createInstance(...)");
        return __masterDataReadClassName;
    }

    /**
    * Sets the value of the attribute masterDataReadClassName
    */
    public void setMasterDataReadClassName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__masterDataReadClassName = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("masterDataReadClassName");
    }

  /**
   * Boolean wrapper like masterDataTimeDependent, so null is a valid value and the default.
   */
  protected Boolean __trexSearchEnabled = null;
    public Boolean isTrexSearchEnabled() {
        assertConnectionOpen("___createInstance(...)");
        return __trexSearchEnabled;
    }

    /**
    * Sets the value of the attribute trexSearchEnabled
    */
    public void setTrexSearchEnabled(Boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__trexSearchEnabled = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("trexSearchEnabled");
    }

  /**
   * Primitive flag, false by default; it is stored separately from the uuidExternalKey link and
   * the two are not kept in step here.
   */
  protected boolean __uuid = false;
    public boolean isUuid() {
        assertConnectionOpen("___createInstance(...)");
        return __uuid;
    }

    /**
    * Sets the value of the attribute uuid
    */
    public void setUuid(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__uuid = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("uuid");
    }

  /**
   * Primitive flag, false by default; the last attribute before the relationships, with feature id
   * 55.
   */
  protected boolean __realtimeAnalyticsEnabled = false;
    public boolean isRealtimeAnalyticsEnabled() {
        assertConnectionOpen("___createInstance(...)");
        return __realtimeAnalyticsEnabled;
    }

    /**
    * Sets the value of the attribute realtimeAnalyticsEnabled
    */
    public void setRealtimeAnalyticsEnabled(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return;
        }

        this.__realtimeAnalyticsEnabled = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("realtimeAnalyticsEnabled");
    }

  // -----------------------------------------------------------------------
  // Relationships
  // -----------------------------------------------------------------------

      public User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        // Queries the links of one fixed association id, passing this object to querySecondEnd.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        java.lang.Object o = null;
        // A null or empty result yields null; when several links exist only the first one in the
        // container's list order is returned.
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (User)o;
      }
          /**
           * Adds a link with newValue first and this object last, the order used by every setter
           * here whose getter calls querySecondEnd. It sets neither STATE_CHANGED nor a changed
           * name, and whether an earlier link is replaced is left to refAddLink.
           */
          public void setLastChangedBy(User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
      }

      public User getResponsible() {
        assertConnectionOpen("getResponsible");
        // Same single-link lookup as getLastChangedBy under a different association id; the first
        // linked element is cast to User.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (User)o;
      }
          /**
           * Guarded by the read-only check like the attribute setters; the change exists only as
           * the link added to the container.
           */
          public void setResponsible(User newValue) {
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
      }

      public SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        // Single-link read; the first listed element is cast to SoftwarePackage and null comes
        // back when there is none.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (SoftwarePackage)o;
      }
          /**
           * Adds the link with this object as the last argument, matching the querySecondEnd call
           * in getSoftwarePackage.
           */
          public void setSoftwarePackage(SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
      }

      public Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        // Multi-valued link read through querySecondEnd; the list is fetched from the container on
        // every call.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        // In read-only state the list is wrapped in UnmodifiableList; otherwise the container's
        // list is returned as is, and refSetValue adds to it with addAll.
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        // Same association id as getDependsOn but read with queryFirstEnd, so the two getters see
        // one association from opposite ends.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        // Multi-valued read through querySecondEnd, wrapped only in read-only state.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        // Same association id as getSendDataTo read with queryFirstEnd, the opposite end of that
        // association.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        // Read through queryFirstEnd; no getter in this class reads the other end of this
        // association.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        // Single-link read through querySecondEnd; the first listed element is cast to the bi core
        // TlogoObjectType.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.TlogoObjectType)o;
      }
          /**
           * The read-only check comes before the link is added; the object's state is not changed
           * by this setter.
           */
          public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
      }

      public Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        // Multi-valued read through queryFirstEnd; read-only objects get an UnmodifiableList
        // wrapper.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        // Multi-valued read through queryFirstEnd under its own association id.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public Collection getImporter() {
        assertConnectionOpen("getImporter");
        // Multi-valued read through queryFirstEnd, wrapped only in read-only state.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        // Here this object is on the first end: the getter uses queryFirstEnd and setNamespace
        // passes this as the first argument of refAddLink.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (Namespace)o;
      }
          public void setNamespace(Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        // Argument order is this first and newValue second, the reverse of the setters whose
        // getters use querySecondEnd.
        this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
      }

      public Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        // Same association id as getNamespace read with querySecondEnd, so it lists the objects on
        // the other end of that association; refDelete deletes each of them together with this
        // object.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public List getFeature() {
        assertConnectionOpen("getFeature");
        // Returns a List, so order is kept; refSetValue therefore needs a List value for this
        // feature, and refDelete deletes every element.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public InfoObject getReferenceInfoObject() {
        assertConnectionOpen("getReferenceInfoObject");
        // Single-link read with this object on the first end, paired with this as the first
        // argument in setReferenceInfoObject.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (InfoObject)o;
      }
          public void setReferenceInfoObject(InfoObject newValue) {
        assertConnectionOpen("setReferenceInfoObject");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        // This object first and newValue second, matching queryFirstEnd in getReferenceInfoObject.
        this.get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238", this, newValue);
      }

      public ElementaryDataType getDataType() {
        assertConnectionOpen("getDataType");
        // Single-link read through querySecondEnd; the first element is cast to
        // ElementaryDataType.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (ElementaryDataType)o;
      }
          public void setDataType(ElementaryDataType newValue) {
        assertConnectionOpen("setDataType");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        // newValue first and this last, the order paired with querySecondEnd in getDataType.
        this.get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90", newValue, this);
      }

      public com.sap.ip.bi.core.ConversionExit getConversionExit() {
        assertConnectionOpen("getConversionExit");
        // Single-link read through querySecondEnd; the first element is cast to the bi core
        // ConversionExit.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("320B3E89-7B00-49B8-06BA-8E4E864C", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.ConversionExit)o;
      }
          public void setConversionExit(com.sap.ip.bi.core.ConversionExit newValue) {
        assertConnectionOpen("setConversionExit");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C", newValue, this);
      }

      /**
       * Read only: there is no setter, and refSetValue has no case for transferRoutine, so setting
       * it by name ends in the default branch and throws InvalidCallException.
       */
      public com.sap.ip.bi.core.RoutineAbap getTransferRoutine() {
        assertConnectionOpen("getTransferRoutine");
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("F2A2C61FC7B95E5291D74A3855117766", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.RoutineAbap)o;
      }

      public Collection getHierarchies() {
        assertConnectionOpen("getHierarchies");
        // Multi-valued read through querySecondEnd; refSetValue has no case for hierarchies, so it
        // cannot be filled by name.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("B7D32B2D850B973A18EB97760EB62D1B", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return new UnmodifiableList(list);
        }
        return list;
      }

      public com.sap.ip.bi.core.Attribute getUuidExternalKey() {
        assertConnectionOpen("getUuidExternalKey");
        // Single-link read through querySecondEnd; the first element is cast to the bi core
        // Attribute.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("D31C9A72-F0E7-4EE6-04CD-905B5ECC", this);
        java.lang.Object o = null;
        if (list != null && list.size() > 0) {
          o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.Attribute)o;
      }
          /**
           * Adds the link with this object last, matching the querySecondEnd call in
           * getUuidExternalKey.
           */
          public void setUuidExternalKey(com.sap.ip.bi.core.Attribute newValue) {
        assertConnectionOpen("setUuidExternalKey");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
          return;
        }
        this.get___Repository().getAssociationsContainer().refAddLink("D31C9A72-F0E7-4EE6-04CD-905B5ECC", newValue, this);
      }


    // -----------------------------------------------------------------------
    // Full-Constructor
    // -----------------------------------------------------------------------

    public Currency(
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

                      int length,

                      int outputLength,

                      boolean lowerCaseAllowed,

                              BexMapGeoTypeKind geoType,

                      boolean hasMasterData,

                              ValueHelpQueryDefinitionKind valueHelpQueryDefinition,

                              ValueHelpQueryRuntimeKind valueHelpQueryRuntime,

                      Boolean masterDataTimeDependent,

                      boolean usedAsExportDataSource,

                      boolean hasTexts,

                      boolean hasTimeDependentTexts,

                      boolean hasLanguageDependentTexts,

                      boolean hasShortText,

                      boolean hasMiddleText,

                      boolean hasLongText,

                      String dataBaseRoutine,

                      String numberRangeObject,

                                      java.lang.Integer conversionState,

                              PresentationKind presentationType,

                      boolean documentAttribute,

                      boolean hasVersionDependentHierarchies,

                      boolean hasHierarchies,

                      boolean hasEntirelyTimeDependentHierarchy,

                      boolean hasTimeDependentHierarchy,

                      boolean hasTimeDependentStructure,

                      boolean hasHierarchyPermittedIntervalls,

                      boolean hasHierarchyReserveSign,

                              CharacteristicTypeKind type,

                      String masterDataReadClassName,

                      Boolean trexSearchEnabled,

                      boolean uuid,

                      boolean realtimeAnalyticsEnabled
    ) {
        // Same start as the one-argument constructor: super with the repository, then ___init,
        // before any field is assigned.
        super(repository);
        ___init();

      // Both texts are keyed by the current connection language, so the repository is read before
      // any field is set; a null text is stored as a null entry, which getTextShort treats as a
      // miss.
      __textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
      __textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        // Fields are assigned directly rather than through the setters, so there is no read-only
        // check, no STATE_CHANGED and no recorded names.
        this.__tlogo = tlogo;
        // An enum value that is also an IMMRInstance is told that this object is its immediate
        // composite; the same is done for each enum-kind argument below.
        if (tlogo instanceof IMMRInstance) {
            ((IMMRInstance)tlogo).set___ImmediateComposite(this);
        }
        this.__originalLanguage = originalLanguage;
        this.__generated = generated;
        this.__contentRelease = contentRelease;
        this.__contentTimeStamp = contentTimeStamp;
        this.__componentBct = componentBct;
        this.__lastChangeAt = lastChangeAt;
        this.__objectStatus = objectStatus;
        if (objectStatus instanceof IMMRInstance) {
            ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
        }
        this.__objectVersion = objectVersion;
        if (objectVersion instanceof IMMRInstance) {
            ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
        }
        this.__owner = owner;
        this.__icon = icon;
        this.__queryElementType = queryElementType;
        this.__techname = techname;
        this.__origin = origin;
        if (origin instanceof IMMRInstance) {
            ((IMMRInstance)origin).set___ImmediateComposite(this);
        }
        this.__name = name;
        this.__visibility = visibility;
        if (visibility instanceof IMMRInstance) {
            ((IMMRInstance)visibility).set___ImmediateComposite(this);
        }
        this.__isAbstract = isAbstract;
        this.__isPrivate = isPrivate;
        this.__fieldName = fieldName;
        this.__attributeOnly = attributeOnly;
        this.__bexDescription = bexDescription;
        if (bexDescription instanceof IMMRInstance) {
            ((IMMRInstance)bexDescription).set___ImmediateComposite(this);
        }
        this.__referencingInfoObject = referencingInfoObject;
        // Both ints are stored unchecked, the same as through setLength and setOutputLength.
        this.__length = length;
        this.__outputLength = outputLength;
        this.__lowerCaseAllowed = lowerCaseAllowed;
        this.__geoType = geoType;
        if (geoType instanceof IMMRInstance) {
            ((IMMRInstance)geoType).set___ImmediateComposite(this);
        }
        this.__hasMasterData = hasMasterData;
        this.__valueHelpQueryDefinition = valueHelpQueryDefinition;
        if (valueHelpQueryDefinition instanceof IMMRInstance) {
            ((IMMRInstance)valueHelpQueryDefinition).set___ImmediateComposite(this);
        }
        this.__valueHelpQueryRuntime = valueHelpQueryRuntime;
        if (valueHelpQueryRuntime instanceof IMMRInstance) {
            ((IMMRInstance)valueHelpQueryRuntime).set___ImmediateComposite(this);
        }
        // The two Boolean wrapper arguments and the Integer conversionState may be null and are
        // stored as given.
        this.__masterDataTimeDependent = masterDataTimeDependent;
        this.__usedAsExportDataSource = usedAsExportDataSource;
        this.__hasTexts = hasTexts;
        this.__hasTimeDependentTexts = hasTimeDependentTexts;
        this.__hasLanguageDependentTexts = hasLanguageDependentTexts;
        this.__hasShortText = hasShortText;
        this.__hasMiddleText = hasMiddleText;
        this.__hasLongText = hasLongText;
        this.__dataBaseRoutine = dataBaseRoutine;
        this.__numberRangeObject = numberRangeObject;
        this.__conversionState = conversionState;
        this.__presentationType = presentationType;
        if (presentationType instanceof IMMRInstance) {
            ((IMMRInstance)presentationType).set___ImmediateComposite(this);
        }
        this.__documentAttribute = documentAttribute;
        this.__hasVersionDependentHierarchies = hasVersionDependentHierarchies;
        this.__hasHierarchies = hasHierarchies;
        this.__hasEntirelyTimeDependentHierarchy = hasEntirelyTimeDependentHierarchy;
        this.__hasTimeDependentHierarchy = hasTimeDependentHierarchy;
        this.__hasTimeDependentStructure = hasTimeDependentStructure;
        this.__hasHierarchyPermittedIntervalls = hasHierarchyPermittedIntervalls;
        this.__hasHierarchyReserveSign = hasHierarchyReserveSign;
        this.__type = type;
        if (type instanceof IMMRInstance) {
            ((IMMRInstance)type).set___ImmediateComposite(this);
        }
        this.__masterDataReadClassName = masterDataReadClassName;
        this.__trexSearchEnabled = trexSearchEnabled;
        this.__uuid = uuid;
        this.__realtimeAnalyticsEnabled = realtimeAnalyticsEnabled;
    }

  /**
   * Fills metadata kept in inherited fields: the generator version, the qualified type name
   * bi.core.Currency split into parts, the meta-object id and the package path bi.core.
   */
  private void ___init() {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi", "core", "Currency"};
    // An opaque id; set___MofIdMetaObject below ignores its argument, so it does not change this
    // value.
    ___mofIdMetaObject = "1C138C43-2E0D-32CF-CC7A-FD01FB90";
    ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
  }

  /**
   * Copies onto the same repository: a new instance, the same MMR id, then ___copy for the
   * attribute values; links are not copied by this method.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new Currency(this.get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Constant true for every instance of this class.
   */
  public boolean throwsConstraintViolations(){
    return true;
  }

  /**
   * Ignores its argument, leaving the meta-object id that ___init set.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
  }

  // -----------------------------------------------------------------------
  // JMI for Feature Access
  // -----------------------------------------------------------------------

    private static transient Map ___mapFeatureId = null;

    /**
     * Feature ids 0 to 79 in declaration order: attributes from 0 to 55, relationships from 56 to
     * 76 and three framework features from 77 to 79. They are case labels in refSetValue and
     * refGetValue, so each must stay a distinct compile-time constant.
     */
    public static final int ___FeatureID_textShort = (0);
    public static final int ___FeatureID_textLong = (1);
    public static final int ___FeatureID_tlogo = (2);
    public static final int ___FeatureID_originalLanguage = (3);
    public static final int ___FeatureID_generated = (4);
    public static final int ___FeatureID_contentRelease = (5);
    public static final int ___FeatureID_contentTimeStamp = (6);
    public static final int ___FeatureID_componentBct = (7);
    public static final int ___FeatureID_lastChangeAt = (8);
    public static final int ___FeatureID_objectStatus = (9);
    public static final int ___FeatureID_objectVersion = (10);
    public static final int ___FeatureID_owner = (11);
    public static final int ___FeatureID_icon = (12);
    public static final int ___FeatureID_queryElementType = (13);
    public static final int ___FeatureID_techname = (14);
    public static final int ___FeatureID_origin = (15);
    public static final int ___FeatureID_name = (16);
    public static final int ___FeatureID_visibility = (17);
    public static final int ___FeatureID_isAbstract = (18);
    public static final int ___FeatureID_isPrivate = (19);
    public static final int ___FeatureID_fieldName = (20);
    public static final int ___FeatureID_attributeOnly = (21);
    public static final int ___FeatureID_bexDescription = (22);
    public static final int ___FeatureID_referencingInfoObject = (23);
    public static final int ___FeatureID_length = (24);
    public static final int ___FeatureID_outputLength = (25);
    public static final int ___FeatureID_lowerCaseAllowed = (26);
    public static final int ___FeatureID_geoType = (27);
    public static final int ___FeatureID_hasMasterData = (28);
    public static final int ___FeatureID_valueHelpQueryDefinition = (29);
    public static final int ___FeatureID_valueHelpQueryRuntime = (30);
    public static final int ___FeatureID_masterDataTimeDependent = (31);
    public static final int ___FeatureID_usedAsExportDataSource = (32);
    public static final int ___FeatureID_hasTexts = (33);
    public static final int ___FeatureID_hasTimeDependentTexts = (34);
    public static final int ___FeatureID_hasLanguageDependentTexts = (35);
    public static final int ___FeatureID_hasShortText = (36);
    public static final int ___FeatureID_hasMiddleText = (37);
    public static final int ___FeatureID_hasLongText = (38);
    public static final int ___FeatureID_dataBaseRoutine = (39);
    public static final int ___FeatureID_numberRangeObject = (40);
    public static final int ___FeatureID_conversionState = (41);
    public static final int ___FeatureID_presentationType = (42);
    public static final int ___FeatureID_documentAttribute = (43);
    public static final int ___FeatureID_hasVersionDependentHierarchies = (44);
    public static final int ___FeatureID_hasHierarchies = (45);
    public static final int ___FeatureID_hasEntirelyTimeDependentHierarchy = (46);
    public static final int ___FeatureID_hasTimeDependentHierarchy = (47);
    public static final int ___FeatureID_hasTimeDependentStructure = (48);
    public static final int ___FeatureID_hasHierarchyPermittedIntervalls = (49);
    public static final int ___FeatureID_hasHierarchyReserveSign = (50);
    public static final int ___FeatureID_type = (51);
    public static final int ___FeatureID_masterDataReadClassName = (52);
    public static final int ___FeatureID_trexSearchEnabled = (53);
    public static final int ___FeatureID_uuid = (54);
    public static final int ___FeatureID_realtimeAnalyticsEnabled = (55);
    /**
     * Relationship ids start here; their refSetValue cases go through the typed setters or addAll
     * instead of writing fields.
     */
    public static final int ___FeatureID_lastChangedBy = (56);
    public static final int ___FeatureID_responsible = (57);
    public static final int ___FeatureID_softwarePackage = (58);
    public static final int ___FeatureID_dependsOn = (59);
    public static final int ___FeatureID_usedBy = (60);
    public static final int ___FeatureID_sendDataTo = (61);
    public static final int ___FeatureID_receiveDataFrom = (62);
    public static final int ___FeatureID_displayedIn = (63);
    public static final int ___FeatureID_objectType = (64);
    public static final int ___FeatureID_clientDependency = (65);
    public static final int ___FeatureID_constraint = (66);
    public static final int ___FeatureID_importer = (67);
    public static final int ___FeatureID_namespace = (68);
    public static final int ___FeatureID_ownedElement = (69);
    public static final int ___FeatureID_feature = (70);
    public static final int ___FeatureID_referenceInfoObject = (71);
    public static final int ___FeatureID_dataType = (72);
    public static final int ___FeatureID_conversionExit = (73);
    public static final int ___FeatureID_transferRoutine = (74);
    public static final int ___FeatureID_hierarchies = (75);
    public static final int ___FeatureID_uuidExternalKey = (76);
    /**
     * Names with three leading underscores are framework features, served by inherited get and set
     * methods rather than by fields of this class.
     */
    public static final int ___FeatureID____description = (77);
    public static final int ___FeatureID____qualifiedNameOfType = (78);
    public static final int ___FeatureID____deployUnit = (79);

    
    /**
     * Builds the name-to-id map once, shared by all instances through the static field, on the
     * first call from refSetValue or refGetValue; later calls stop at the null check.
     */
    public void initFeatureConstants() {
      if (___mapFeatureId == null) {
        ___mapFeatureId = new HashMap();
              ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
      // Alias: textShortAllLanguages shares id 0 with textShort. refGetValue tells the two apart
      // by comparing the name string; refSetValue does not and stores the value under the current
      // language either way.
      ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
              ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
      // Alias: textLongAllLanguages shares id 1 with textLong, resolved in refGetValue by the same
      // string comparison.
      ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
              ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
              ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
              ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
              ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
              ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
              // The key is componentBCT, not the constant's spelling componentBct, so a lookup by
              // the field-style name misses and the caller gets InvalidCallException.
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
              ___mapFeatureId.put("referencingInfoObject", new java.lang.Integer(___FeatureID_referencingInfoObject));
              ___mapFeatureId.put("length", new java.lang.Integer(___FeatureID_length));
              ___mapFeatureId.put("outputLength", new java.lang.Integer(___FeatureID_outputLength));
              ___mapFeatureId.put("lowerCaseAllowed", new java.lang.Integer(___FeatureID_lowerCaseAllowed));
              ___mapFeatureId.put("geoType", new java.lang.Integer(___FeatureID_geoType));
              ___mapFeatureId.put("hasMasterData", new java.lang.Integer(___FeatureID_hasMasterData));
              ___mapFeatureId.put("valueHelpQueryDefinition", new java.lang.Integer(___FeatureID_valueHelpQueryDefinition));
              ___mapFeatureId.put("valueHelpQueryRuntime", new java.lang.Integer(___FeatureID_valueHelpQueryRuntime));
              ___mapFeatureId.put("masterDataTimeDependent", new java.lang.Integer(___FeatureID_masterDataTimeDependent));
              ___mapFeatureId.put("usedAsExportDataSource", new java.lang.Integer(___FeatureID_usedAsExportDataSource));
              ___mapFeatureId.put("hasTexts", new java.lang.Integer(___FeatureID_hasTexts));
              ___mapFeatureId.put("hasTimeDependentTexts", new java.lang.Integer(___FeatureID_hasTimeDependentTexts));
              ___mapFeatureId.put("hasLanguageDependentTexts", new java.lang.Integer(___FeatureID_hasLanguageDependentTexts));
              ___mapFeatureId.put("hasShortText", new java.lang.Integer(___FeatureID_hasShortText));
              ___mapFeatureId.put("hasMiddleText", new java.lang.Integer(___FeatureID_hasMiddleText));
              ___mapFeatureId.put("hasLongText", new java.lang.Integer(___FeatureID_hasLongText));
              ___mapFeatureId.put("dataBaseRoutine", new java.lang.Integer(___FeatureID_dataBaseRoutine));
              ___mapFeatureId.put("numberRangeObject", new java.lang.Integer(___FeatureID_numberRangeObject));
              ___mapFeatureId.put("conversionState", new java.lang.Integer(___FeatureID_conversionState));
              ___mapFeatureId.put("presentationType", new java.lang.Integer(___FeatureID_presentationType));
              ___mapFeatureId.put("documentAttribute", new java.lang.Integer(___FeatureID_documentAttribute));
              ___mapFeatureId.put("hasVersionDependentHierarchies", new java.lang.Integer(___FeatureID_hasVersionDependentHierarchies));
              ___mapFeatureId.put("hasHierarchies", new java.lang.Integer(___FeatureID_hasHierarchies));
              ___mapFeatureId.put("hasEntirelyTimeDependentHierarchy", new java.lang.Integer(___FeatureID_hasEntirelyTimeDependentHierarchy));
              ___mapFeatureId.put("hasTimeDependentHierarchy", new java.lang.Integer(___FeatureID_hasTimeDependentHierarchy));
              ___mapFeatureId.put("hasTimeDependentStructure", new java.lang.Integer(___FeatureID_hasTimeDependentStructure));
              ___mapFeatureId.put("hasHierarchyPermittedIntervalls", new java.lang.Integer(___FeatureID_hasHierarchyPermittedIntervalls));
              ___mapFeatureId.put("hasHierarchyReserveSign", new java.lang.Integer(___FeatureID_hasHierarchyReserveSign));
              ___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
              ___mapFeatureId.put("masterDataReadClassName", new java.lang.Integer(___FeatureID_masterDataReadClassName));
              ___mapFeatureId.put("trexSearchEnabled", new java.lang.Integer(___FeatureID_trexSearchEnabled));
              ___mapFeatureId.put("uuid", new java.lang.Integer(___FeatureID_uuid));
              ___mapFeatureId.put("realtimeAnalyticsEnabled", new java.lang.Integer(___FeatureID_realtimeAnalyticsEnabled));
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
              ___mapFeatureId.put("referenceInfoObject", new java.lang.Integer(___FeatureID_referenceInfoObject));
              ___mapFeatureId.put("dataType", new java.lang.Integer(___FeatureID_dataType));
              ___mapFeatureId.put("conversionExit", new java.lang.Integer(___FeatureID_conversionExit));
              // Mapped like every other feature, but refSetValue has no case for this id or for
              // hierarchies below.
              ___mapFeatureId.put("transferRoutine", new java.lang.Integer(___FeatureID_transferRoutine));
              ___mapFeatureId.put("hierarchies", new java.lang.Integer(___FeatureID_hierarchies));
              ___mapFeatureId.put("uuidExternalKey", new java.lang.Integer(___FeatureID_uuidExternalKey));
              ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
              ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
              ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
      }
    }

  /**
   * Sets a feature by name. Attributes are written straight to their fields and the state set to
   * changed, single links go through the typed setters, and multi-valued links add each element of
   * the given collection to the current link list. A null name throws InvalidNameException; an
   * unknown name, or an id with no case, throws InvalidCallException.
   */
  public void refSetValue(String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    // Ensures the shared map exists before the lookup below.
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    // Unknown names end here, field-style spellings such as componentBct among them.
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refSetValue()"); // no feature found
    }
    
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:
            // Keyed like getTextShort; a null value stores a null entry, which refDelete uses to
            // clear the current-language text and which getTextShort then treats as a miss.
            __textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_textLong:
            // Keyed by the current language like the textShort case; the value must be a String or
            // null.
            __textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_tlogo:
          // The getter result is discarded, so the call only repeats the open-connection check.
          // Unlike setTlogo, this path has no read-only check and records no changed name, but it
          // does set the immediate composite.
          this.getTlogo();

          this.__tlogo = (TlogoKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_originalLanguage:
          this.getOriginalLanguage();

          this.__originalLanguage = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_generated:
          this.isGenerated();

          // Needs a java.lang.Boolean: null fails with a NullPointerException when unboxed, and a
          // value of another type fails the cast.
          this.__generated = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_contentRelease:
          this.getContentRelease();

          this.__contentRelease = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_contentTimeStamp:
          this.getContentTimeStamp();

          this.__contentTimeStamp = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_componentBct:
          this.getComponentBct();

          this.__componentBct = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_lastChangeAt:
          this.getLastChangeAt();

          this.__lastChangeAt = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_objectStatus:
          this.getObjectStatus();

          this.__objectStatus = (ObjectStatusKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_objectVersion:
          this.getObjectVersion();

          this.__objectVersion = (ObjectVersionKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_owner:
          this.getOwner();

          this.__owner = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_icon:
          this.getIcon();

          this.__icon = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_queryElementType:
          this.getQueryElementType();

          this.__queryElementType = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_techname:
          this.getTechname();

          this.__techname = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_origin:
          this.getOrigin();

          this.__origin = (OriginKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_name:
          this.getName();

          this.__name = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_visibility:
          this.getVisibility();

          this.__visibility = (VisibilityKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_isAbstract:
          this.isAbstract();

          this.__isAbstract = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_isPrivate:
          this.isPrivate();

          this.__isPrivate = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_fieldName:
          this.getFieldName();

          this.__fieldName = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_attributeOnly:
          this.isAttributeOnly();

          this.__attributeOnly = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_bexDescription:
          this.getBexDescription();

          this.__bexDescription = (BexDescriptionKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_referencingInfoObject:
          this.isReferencingInfoObject();

          this.__referencingInfoObject = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_length:
          this.getLength();

          // Needs a java.lang.Integer; a Long or a String fails the cast and null fails the
          // unboxing.
          this.__length = ((java.lang.Integer)value).intValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_outputLength:
          this.getOutputLength();

          this.__outputLength = ((java.lang.Integer)value).intValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_lowerCaseAllowed:
          this.isLowerCaseAllowed();

          this.__lowerCaseAllowed = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_geoType:
          this.getGeoType();

          this.__geoType = (BexMapGeoTypeKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasMasterData:
          this.isHasMasterData();

          this.__hasMasterData = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_valueHelpQueryDefinition:
          this.getValueHelpQueryDefinition();

          this.__valueHelpQueryDefinition = (ValueHelpQueryDefinitionKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_valueHelpQueryRuntime:
          this.getValueHelpQueryRuntime();

          this.__valueHelpQueryRuntime = (ValueHelpQueryRuntimeKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_masterDataTimeDependent:
          this.isMasterDataTimeDependent();

          // The Boolean wrapper fields accept null, unlike the primitive boolean cases that unbox.
          this.__masterDataTimeDependent = (Boolean)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_usedAsExportDataSource:
          this.isUsedAsExportDataSource();

          this.__usedAsExportDataSource = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasTexts:
          this.isHasTexts();

          this.__hasTexts = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasTimeDependentTexts:
          this.isHasTimeDependentTexts();

          this.__hasTimeDependentTexts = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasLanguageDependentTexts:
          this.isHasLanguageDependentTexts();

          this.__hasLanguageDependentTexts = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasShortText:
          this.isHasShortText();

          this.__hasShortText = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasMiddleText:
          this.isHasMiddleText();

          this.__hasMiddleText = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasLongText:
          this.isHasLongText();

          this.__hasLongText = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_dataBaseRoutine:
          this.getDataBaseRoutine();

          this.__dataBaseRoutine = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_numberRangeObject:
          this.getNumberRangeObject();

          this.__numberRangeObject = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_conversionState:
          this.getConversionState();

          // Cast straight to Integer without unboxing, so null is stored as null.
          this.__conversionState = (java.lang.Integer)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_presentationType:
          this.getPresentationType();

          this.__presentationType = (PresentationKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_documentAttribute:
          this.isDocumentAttribute();

          this.__documentAttribute = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasVersionDependentHierarchies:
          this.isHasVersionDependentHierarchies();

          this.__hasVersionDependentHierarchies = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasHierarchies:
          this.isHasHierarchies();

          this.__hasHierarchies = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasEntirelyTimeDependentHierarchy:
          this.isHasEntirelyTimeDependentHierarchy();

          this.__hasEntirelyTimeDependentHierarchy = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasTimeDependentHierarchy:
          this.isHasTimeDependentHierarchy();

          this.__hasTimeDependentHierarchy = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasTimeDependentStructure:
          this.isHasTimeDependentStructure();

          this.__hasTimeDependentStructure = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasHierarchyPermittedIntervalls:
          this.isHasHierarchyPermittedIntervalls();

          this.__hasHierarchyPermittedIntervalls = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_hasHierarchyReserveSign:
          this.isHasHierarchyReserveSign();

          this.__hasHierarchyReserveSign = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_type:
          this.getType();

          this.__type = (CharacteristicTypeKind)value;
            if (value instanceof IMMRInstance) {
              ((IMMRInstance)value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_masterDataReadClassName:
          this.getMasterDataReadClassName();

          this.__masterDataReadClassName = (String)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_trexSearchEnabled:
          this.isTrexSearchEnabled();

          this.__trexSearchEnabled = (Boolean)value;
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_uuid:
          this.isUuid();

          this.__uuid = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_realtimeAnalyticsEnabled:
          this.isRealtimeAnalyticsEnabled();

          this.__realtimeAnalyticsEnabled = ((java.lang.Boolean)value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
          break;
          case ___FeatureID_lastChangedBy:
    	      // Single-valued links go through the typed setter, so the read-only check applies
    	      // here, and this branch sets no STATE_CHANGED itself.
    	      setLastChangedBy((User)value);

        break;
            case ___FeatureID_responsible:
    	      setResponsible((User)value);

        break;
            case ___FeatureID_softwarePackage:
    	      setSoftwarePackage((SoftwarePackage)value);

        break;
            case ___FeatureID_dependsOn:
      // Adds every given element to the list that getDependsOn returns, so existing links stay and
      // nothing is replaced; in read-only state that list is an UnmodifiableList.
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
    	      setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);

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
    	      setNamespace((Namespace)value);

        break;
            case ___FeatureID_ownedElement:
      getOwnedElement().addAll((Collection)value);
      break;
          case ___FeatureID_feature:
      // The feature relationship is a List, so the value must be a List, not just any Collection.
      getFeature().addAll((List)value);
      break;
            case ___FeatureID_referenceInfoObject:
    	      setReferenceInfoObject((InfoObject)value);

        break;
            case ___FeatureID_dataType:
    	      setDataType((ElementaryDataType)value);

        break;
            case ___FeatureID_conversionExit:
    	      setConversionExit((com.sap.ip.bi.core.ConversionExit)value);

        break;
            case ___FeatureID_uuidExternalKey:
    	      setUuidExternalKey((com.sap.ip.bi.core.Attribute)value);

        break;
      case ___FeatureID____description:
        // Framework feature stored through the inherited setter; no state change is made in this
        // branch.
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // The value is a string in the repository's encoded qualified-name form and is decoded
        // into its parts; refGetValue encodes them back through the matching Utilities method.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;
      default:
        // Reached only by ids that have a map entry but no case above: transferRoutine and
        // hierarchies.
        throw new InvalidCallException(featureName, null, "refSetValue()"); // feature found but not handled
    }
  }

  /**
   * Gets a feature by name, resolving the name the same way as refSetValue. Attributes come
   * through their typed getters with primitives boxed, the text features read only the in-memory
   * caches, and links come from the typed relationship getters, so they query the associations
   * container on each call.
   */
  public java.lang.Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer)___mapFeatureId.get(featureName);
    if (featureId == null) {
      throw new InvalidCallException(featureName, null, "refGetValue()"); // no feature found
    }
    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID_textShort: 
            // Reads the cache for the current language without calling getTextShort, so a text
            // never loaded comes back null here instead of being fetched.
            if( featureName.compareTo( "textShort" ) == 0 )
      oReturn = __textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        else if( featureName.compareTo( "textShortAllLanguages" ) == 0 )
          oReturn = __textShort;
      
        break;
            case ___FeatureID_textLong: 
            // textLong returns the current-language entry of the cache; textLongAllLanguages
            // returns the whole live map.
            if( featureName.compareTo( "textLong" ) == 0 )
      oReturn = __textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        else if( featureName.compareTo( "textLongAllLanguages" ) == 0 )
          oReturn = __textLong;
      
        break;
            case ___FeatureID_tlogo: 
            oReturn = getTlogo();
      
        break;
            case ___FeatureID_originalLanguage: 
            oReturn = getOriginalLanguage();
      
        break;
            case ___FeatureID_generated: 
            // new Boolean makes a fresh wrapper on each call, so compare results with equals, not
            // ==.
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
            case ___FeatureID_isPrivate: 
            oReturn = new Boolean(isPrivate());
      
        break;
            case ___FeatureID_fieldName: 
            oReturn = getFieldName();
      
        break;
            case ___FeatureID_attributeOnly: 
            oReturn = new Boolean(isAttributeOnly());
      
        break;
            case ___FeatureID_bexDescription: 
            oReturn = getBexDescription();
      
        break;
            case ___FeatureID_referencingInfoObject: 
            oReturn = new Boolean(isReferencingInfoObject());
      
        break;
            case ___FeatureID_length: 
            oReturn = new java.lang.Integer(getLength());
      
        break;
            case ___FeatureID_outputLength: 
            oReturn = new java.lang.Integer(getOutputLength());
      
        break;
            case ___FeatureID_lowerCaseAllowed: 
            oReturn = new Boolean(isLowerCaseAllowed());
      
        break;
            case ___FeatureID_geoType: 
            oReturn = getGeoType();
      
        break;
            case ___FeatureID_hasMasterData: 
            oReturn = new Boolean(isHasMasterData());
      
        break;
            case ___FeatureID_valueHelpQueryDefinition: 
            oReturn = getValueHelpQueryDefinition();
      
        break;
            case ___FeatureID_valueHelpQueryRuntime: 
            oReturn = getValueHelpQueryRuntime();
      
        break;
            case ___FeatureID_masterDataTimeDependent: 
            // Returned as stored, so the result can be null.
            oReturn = isMasterDataTimeDependent();
      
        break;
            case ___FeatureID_usedAsExportDataSource: 
            oReturn = new Boolean(isUsedAsExportDataSource());
      
        break;
            case ___FeatureID_hasTexts: 
            oReturn = new Boolean(isHasTexts());
      
        break;
            case ___FeatureID_hasTimeDependentTexts: 
            oReturn = new Boolean(isHasTimeDependentTexts());
      
        break;
            case ___FeatureID_hasLanguageDependentTexts: 
            oReturn = new Boolean(isHasLanguageDependentTexts());
      
        break;
            case ___FeatureID_hasShortText: 
            oReturn = new Boolean(isHasShortText());
      
        break;
            case ___FeatureID_hasMiddleText: 
            oReturn = new Boolean(isHasMiddleText());
      
        break;
            case ___FeatureID_hasLongText: 
            oReturn = new Boolean(isHasLongText());
      
        break;
            case ___FeatureID_dataBaseRoutine: 
            oReturn = getDataBaseRoutine();
      
        break;
            case ___FeatureID_numberRangeObject: 
            oReturn = getNumberRangeObject();
      
        break;
            case ___FeatureID_conversionState: 
            oReturn = getConversionState();
      
        break;
            case ___FeatureID_presentationType: 
            oReturn = getPresentationType();
      
        break;
            case ___FeatureID_documentAttribute: 
            oReturn = new Boolean(isDocumentAttribute());
      
        break;
            case ___FeatureID_hasVersionDependentHierarchies: 
            oReturn = new Boolean(isHasVersionDependentHierarchies());
      
        break;
            case ___FeatureID_hasHierarchies: 
            oReturn = new Boolean(isHasHierarchies());
      
        break;
            case ___FeatureID_hasEntirelyTimeDependentHierarchy: 
            oReturn = new Boolean(isHasEntirelyTimeDependentHierarchy());
      
        break;
            case ___FeatureID_hasTimeDependentHierarchy: 
            oReturn = new Boolean(isHasTimeDependentHierarchy());
      
        break;
            case ___FeatureID_hasTimeDependentStructure: 
            oReturn = new Boolean(isHasTimeDependentStructure());
      
        break;
            case ___FeatureID_hasHierarchyPermittedIntervalls: 
            oReturn = new Boolean(isHasHierarchyPermittedIntervalls());
      
        break;
            case ___FeatureID_hasHierarchyReserveSign: 
            oReturn = new Boolean(isHasHierarchyReserveSign());
      
        break;
            case ___FeatureID_type: 
            oReturn = getType();
      
        break;
            case ___FeatureID_masterDataReadClassName: 
            oReturn = getMasterDataReadClassName();
      
        break;
            case ___FeatureID_trexSearchEnabled: 
            oReturn = isTrexSearchEnabled();
      
        break;
            case ___FeatureID_uuid: 
            oReturn = new Boolean(isUuid());
      
        break;
            case ___FeatureID_realtimeAnalyticsEnabled: 
            oReturn = new Boolean(isRealtimeAnalyticsEnabled());
      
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
        // In read-only state the result is the UnmodifiableList wrapper that getDependsOn builds.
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
            case ___FeatureID_referenceInfoObject: 
        oReturn = getReferenceInfoObject();
        break;
            case ___FeatureID_dataType: 
        oReturn = getDataType();
        break;
            case ___FeatureID_conversionExit: 
        oReturn = getConversionExit();
        break;
            case ___FeatureID_transferRoutine: 
        // Readable by name even though it cannot be set by name.
        oReturn = getTransferRoutine();
        break;
            case ___FeatureID_hierarchies: 
        oReturn = getHierarchies();
        break;
            case ___FeatureID_uuidExternalKey: 
        oReturn = getUuidExternalKey();
        break;
      case ___FeatureID____description:
        oReturn = this.get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Encodes the name parts into one string, the form that refSetValue decodes.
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

  /**
   * Dispatches nothing: after the connection check it returns null for any operation name and any
   * arguments.
   */
  public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  // -----------------------------------------------------------------------
  // help methods
  // -----------------------------------------------------------------------

  public void ___copy(IMMRInstance o) {
    // Inherited state is copied first; the rest runs only when o implements the bi core Currency
    // interface, otherwise only the superclass copy applies.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.core.Currency) {
      // The text maps are cleared and refilled, so this object keeps its own map instances and any
      // language that o lacks is dropped here rather than kept.
      if (__textShort == null)
        __textShort = new HashMap();
      __textShort.clear();
      // Takes o's whole cache as it stands; nothing is loaded from the repository, so languages
      // that o never loaded are not copied.
      __textShort.putAll(((com.sap.ip.bi.core.Currency)o).getTextShortAllLanguages());
      if (__textLong == null)
        __textLong = new HashMap();
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.core.Currency)o).getTextLongAllLanguages());
      // The remaining attributes are read through o's getters, each of which checks o's
      // connection; the same enum objects are assigned without cloning, and their immediate
      // composite is not reset to this object.
      this.__tlogo = (((com.sap.ip.bi.core.Currency)o).getTlogo());
          this.__originalLanguage = ((com.sap.ip.bi.core.Currency)o).getOriginalLanguage();
          this.__generated = ((com.sap.ip.bi.core.Currency)o).isGenerated();
          this.__contentRelease = ((com.sap.ip.bi.core.Currency)o).getContentRelease();
          this.__contentTimeStamp = ((com.sap.ip.bi.core.Currency)o).getContentTimeStamp();
          this.__componentBct = ((com.sap.ip.bi.core.Currency)o).getComponentBct();
          this.__lastChangeAt = ((com.sap.ip.bi.core.Currency)o).getLastChangeAt();
          this.__objectStatus = (((com.sap.ip.bi.core.Currency)o).getObjectStatus());
          this.__objectVersion = (((com.sap.ip.bi.core.Currency)o).getObjectVersion());
          this.__owner = ((com.sap.ip.bi.core.Currency)o).getOwner();
          this.__icon = ((com.sap.ip.bi.core.Currency)o).getIcon();
          this.__queryElementType = ((com.sap.ip.bi.core.Currency)o).getQueryElementType();
          this.__techname = ((com.sap.ip.bi.core.Currency)o).getTechname();
          this.__origin = (((com.sap.ip.bi.core.Currency)o).getOrigin());
          this.__name = ((com.sap.ip.bi.core.Currency)o).getName();
          this.__visibility = (((com.sap.ip.bi.core.Currency)o).getVisibility());
          this.__isAbstract = ((com.sap.ip.bi.core.Currency)o).isAbstract();
          this.__isPrivate = ((com.sap.ip.bi.core.Currency)o).isPrivate();
          this.__fieldName = ((com.sap.ip.bi.core.Currency)o).getFieldName();
          this.__attributeOnly = ((com.sap.ip.bi.core.Currency)o).isAttributeOnly();
          this.__bexDescription = (((com.sap.ip.bi.core.Currency)o).getBexDescription());
          this.__referencingInfoObject = ((com.sap.ip.bi.core.Currency)o).isReferencingInfoObject();
          this.__length = ((com.sap.ip.bi.core.Currency)o).getLength();
          this.__outputLength = ((com.sap.ip.bi.core.Currency)o).getOutputLength();
          this.__lowerCaseAllowed = ((com.sap.ip.bi.core.Currency)o).isLowerCaseAllowed();
          this.__geoType = (((com.sap.ip.bi.core.Currency)o).getGeoType());
          this.__hasMasterData = ((com.sap.ip.bi.core.Currency)o).isHasMasterData();
          this.__valueHelpQueryDefinition = (((com.sap.ip.bi.core.Currency)o).getValueHelpQueryDefinition());
          this.__valueHelpQueryRuntime = (((com.sap.ip.bi.core.Currency)o).getValueHelpQueryRuntime());
          this.__masterDataTimeDependent = ((com.sap.ip.bi.core.Currency)o).isMasterDataTimeDependent();
          this.__usedAsExportDataSource = ((com.sap.ip.bi.core.Currency)o).isUsedAsExportDataSource();
          this.__hasTexts = ((com.sap.ip.bi.core.Currency)o).isHasTexts();
          this.__hasTimeDependentTexts = ((com.sap.ip.bi.core.Currency)o).isHasTimeDependentTexts();
          this.__hasLanguageDependentTexts = ((com.sap.ip.bi.core.Currency)o).isHasLanguageDependentTexts();
          this.__hasShortText = ((com.sap.ip.bi.core.Currency)o).isHasShortText();
          this.__hasMiddleText = ((com.sap.ip.bi.core.Currency)o).isHasMiddleText();
          this.__hasLongText = ((com.sap.ip.bi.core.Currency)o).isHasLongText();
          this.__dataBaseRoutine = ((com.sap.ip.bi.core.Currency)o).getDataBaseRoutine();
          this.__numberRangeObject = ((com.sap.ip.bi.core.Currency)o).getNumberRangeObject();
          this.__conversionState = ((com.sap.ip.bi.core.Currency)o).getConversionState();
          this.__presentationType = (((com.sap.ip.bi.core.Currency)o).getPresentationType());
          this.__documentAttribute = ((com.sap.ip.bi.core.Currency)o).isDocumentAttribute();
          this.__hasVersionDependentHierarchies = ((com.sap.ip.bi.core.Currency)o).isHasVersionDependentHierarchies();
          this.__hasHierarchies = ((com.sap.ip.bi.core.Currency)o).isHasHierarchies();
          this.__hasEntirelyTimeDependentHierarchy = ((com.sap.ip.bi.core.Currency)o).isHasEntirelyTimeDependentHierarchy();
          this.__hasTimeDependentHierarchy = ((com.sap.ip.bi.core.Currency)o).isHasTimeDependentHierarchy();
          this.__hasTimeDependentStructure = ((com.sap.ip.bi.core.Currency)o).isHasTimeDependentStructure();
          this.__hasHierarchyPermittedIntervalls = ((com.sap.ip.bi.core.Currency)o).isHasHierarchyPermittedIntervalls();
          this.__hasHierarchyReserveSign = ((com.sap.ip.bi.core.Currency)o).isHasHierarchyReserveSign();
          this.__type = (((com.sap.ip.bi.core.Currency)o).getType());
          this.__masterDataReadClassName = ((com.sap.ip.bi.core.Currency)o).getMasterDataReadClassName();
          this.__trexSearchEnabled = ((com.sap.ip.bi.core.Currency)o).isTrexSearchEnabled();
          this.__uuid = ((com.sap.ip.bi.core.Currency)o).isUuid();
          this.__realtimeAnalyticsEnabled = ((com.sap.ip.bi.core.Currency)o).isRealtimeAnalyticsEnabled();

    }
  }

  /** Deletes this element together with its owned elements and features and removes their links */
  public void refDelete() {
    ((com.sap.ip.mmr.Repository)this.get___Repository()).setRefDeleteRunning(true);

    // Everything to delete is collected before anything is deleted, so the ownedElement and
    // feature lists are read while all links are still in place.
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    // A text is added only if it is a RefObject; the refSetValue call after it stores a null entry
    // for the current language and marks the object changed.
    java.lang.Object txt = this.refGetValue("textShort");
    ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
    if (ro != null)
      list.add(ro);
    this.refSetValue("textShort", null);
    txt = this.refGetValue("textLong");
    ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
    if (ro != null)
      list.add(ro);
    this.refSetValue("textLong", null);


    Collection c = null;
    // The value must be a Collection; in read-only state it is an UnmodifiableList, which is only
    // iterated here.
    c = (Collection)this.refGetValue("ownedElement");
    for (i=c.iterator(); i.hasNext();) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        list.add(ro);
      }
    }
    // Feature elements are queued after owned elements, so they are deleted in that order.
    c = (Collection)this.refGetValue("feature");
    for (i=c.iterator(); i.hasNext();) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        list.add(ro);
      }
    }

    // This object goes last, so its own links are removed only after every other collected object
    // has been deleted.
    list.add(this);

    // delete the entire structure
    for (i=list.iterator(); i.hasNext();) {
      // Null entries are skipped; equals decides which entry is this object.
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        // refDelete is not called on this object itself, which would run this method again; every
        // other collected object gets its own refDelete call before its links are removed.
        if (!ro.equals(this))
          ro.refDelete();
        // remove all links on deleted elements
        this.get___Repository().removeAllLinks(ro);
      }
    }
    // Once the links are gone, the instance is removed through its RefClass cast to IRefClass, and
    // then the delete-running flag set at the start is cleared.
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);

    ((com.sap.ip.mmr.Repository)this.get___Repository()).setRefDeleteRunning(false);
  }

    /**
     * Collects every language-keyed text map under its feature name: the descriptions from the
     * inherited get___Descriptions, and the live textShort and textLong caches, not copies.
     */
    public Map get___AllTextsLanguageDependent() {
      Map map = new HashMap();
      map.put("___description", get___Descriptions());
      map.put("textShort", getTextShortAllLanguages());
      map.put("textLong", getTextLongAllLanguages());

      return map;
    }
/**
 * Sets the repository through the superclass, then passes it on to each enum-kind attribute value
 * that is itself an IMMRInstance; strings, numbers, flags and links are not touched.
 */
public void set___Repository(IRepository repository) {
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
    if (__bexDescription instanceof IMMRInstance) {
       ((IMMRInstance)__bexDescription).set___Repository(repository);
    }
    if (__geoType instanceof IMMRInstance) {
       ((IMMRInstance)__geoType).set___Repository(repository);
    }
    if (__valueHelpQueryDefinition instanceof IMMRInstance) {
       ((IMMRInstance)__valueHelpQueryDefinition).set___Repository(repository);
    }
    if (__valueHelpQueryRuntime instanceof IMMRInstance) {
       ((IMMRInstance)__valueHelpQueryRuntime).set___Repository(repository);
    }
    if (__presentationType instanceof IMMRInstance) {
       ((IMMRInstance)__presentationType).set___Repository(repository);
    }
    if (__type instanceof IMMRInstance) {
       ((IMMRInstance)__type).set___Repository(repository);
    }
  }
  /**
   * Clears the inherited transient state first, then forwards the call to each enum-kind value
   * that is an IMMRInstance, the same fields that set___Repository handles.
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
    if (__bexDescription instanceof IMMRInstance) {
       ((IMMRInstance)__bexDescription).clearTransientAttributes();
    }
    if (__geoType instanceof IMMRInstance) {
       ((IMMRInstance)__geoType).clearTransientAttributes();
    }
    if (__valueHelpQueryDefinition instanceof IMMRInstance) {
       ((IMMRInstance)__valueHelpQueryDefinition).clearTransientAttributes();
    }
    if (__valueHelpQueryRuntime instanceof IMMRInstance) {
       ((IMMRInstance)__valueHelpQueryRuntime).clearTransientAttributes();
    }
    if (__presentationType instanceof IMMRInstance) {
       ((IMMRInstance)__presentationType).clearTransientAttributes();
    }
    if (__type instanceof IMMRInstance) {
       ((IMMRInstance)__type).clearTransientAttributes();
    }
  }
  /**
   * Snapshot of the plain attributes keyed by feature name, with primitives boxed and the nullable
   * wrappers passed as they are; the two texts are left out and come from
   * get___AllTextsLanguageDependent instead.
   */
  public Map get___AttributesValues() {
    Map map = new HashMap();

      // Each value is read through its getter, so the open-connection check runs once per entry.
      map.put("tlogo", this.getTlogo());
      map.put("originalLanguage", this.getOriginalLanguage());
      map.put("generated", new java.lang.Boolean(this.isGenerated()));
      map.put("contentRelease", this.getContentRelease());
      map.put("contentTimeStamp", this.getContentTimeStamp());
      // Keyed componentBCT as in ___mapFeatureId; every key in this map is a feature name with a
      // case in refSetValue, and each value has the type that case casts to.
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
      map.put("isAbstract", new java.lang.Boolean(this.isAbstract()));
      map.put("isPrivate", new java.lang.Boolean(this.isPrivate()));
      map.put("fieldName", this.getFieldName());
      map.put("attributeOnly", new java.lang.Boolean(this.isAttributeOnly()));
      map.put("bexDescription", this.getBexDescription());
      map.put("referencingInfoObject", new java.lang.Boolean(this.isReferencingInfoObject()));
      map.put("length", new java.lang.Integer(this.getLength()));
      map.put("outputLength", new java.lang.Integer(this.getOutputLength()));
      map.put("lowerCaseAllowed", new java.lang.Boolean(this.isLowerCaseAllowed()));
      map.put("geoType", this.getGeoType());
      map.put("hasMasterData", new java.lang.Boolean(this.isHasMasterData()));
      map.put("valueHelpQueryDefinition", this.getValueHelpQueryDefinition());
      map.put("valueHelpQueryRuntime", this.getValueHelpQueryRuntime());
      map.put("masterDataTimeDependent", this.isMasterDataTimeDependent());
      map.put("usedAsExportDataSource", new java.lang.Boolean(this.isUsedAsExportDataSource()));
      map.put("hasTexts", new java.lang.Boolean(this.isHasTexts()));
      map.put("hasTimeDependentTexts", new java.lang.Boolean(this.isHasTimeDependentTexts()));
      map.put("hasLanguageDependentTexts", new java.lang.Boolean(this.isHasLanguageDependentTexts()));
      map.put("hasShortText", new java.lang.Boolean(this.isHasShortText()));
      map.put("hasMiddleText", new java.lang.Boolean(this.isHasMiddleText()));
      map.put("hasLongText", new java.lang.Boolean(this.isHasLongText()));
      map.put("dataBaseRoutine", this.getDataBaseRoutine());
      map.put("numberRangeObject", this.getNumberRangeObject());
      map.put("conversionState", this.getConversionState());
      map.put("presentationType", this.getPresentationType());
      map.put("documentAttribute", new java.lang.Boolean(this.isDocumentAttribute()));
      map.put("hasVersionDependentHierarchies", new java.lang.Boolean(this.isHasVersionDependentHierarchies()));
      map.put("hasHierarchies", new java.lang.Boolean(this.isHasHierarchies()));
      map.put("hasEntirelyTimeDependentHierarchy", new java.lang.Boolean(this.isHasEntirelyTimeDependentHierarchy()));
      map.put("hasTimeDependentHierarchy", new java.lang.Boolean(this.isHasTimeDependentHierarchy()));
      map.put("hasTimeDependentStructure", new java.lang.Boolean(this.isHasTimeDependentStructure()));
      map.put("hasHierarchyPermittedIntervalls", new java.lang.Boolean(this.isHasHierarchyPermittedIntervalls()));
      map.put("hasHierarchyReserveSign", new java.lang.Boolean(this.isHasHierarchyReserveSign()));
      map.put("type", this.getType());
      map.put("masterDataReadClassName", this.getMasterDataReadClassName());
      map.put("trexSearchEnabled", this.isTrexSearchEnabled());
      map.put("uuid", new java.lang.Boolean(this.isUuid()));
      map.put("realtimeAnalyticsEnabled", new java.lang.Boolean(this.isRealtimeAnalyticsEnabled()));

    return map;
  }

  /**
   * Adds to the inherited set the name of every relationship and of every attribute whose type is
   * an enum kind; strings, numbers and flags are not added.
   */
  protected void ___getFieldsTransient(Set transientFields) {
    // The superclass adds its own names first, and this override only extends the set it was
    // given.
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
    transientFields.add("conversionExit");
    transientFields.add("geoType");
    transientFields.add("valueHelpQueryDefinition");
    transientFields.add("valueHelpQueryRuntime");
    transientFields.add("presentationType");
    transientFields.add("transferRoutine");
    transientFields.add("hierarchies");
    transientFields.add("type");
    transientFields.add("uuidExternalKey");
  }
} // end class definition
