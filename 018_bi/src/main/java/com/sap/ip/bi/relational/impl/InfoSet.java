/*
 * Holds one info-set metadata object for a repository connection and exposes it both through typed
 * getters and setters and through the JMI reflective calls refGetValue and refSetValue. Plain
 * attributes live in fields, short and long texts live in maps keyed by language code, and
 * associations are not fields at all: they are links in the repository's associations container,
 * looked up by an association id and the end this object sits on. refGetValue and refSetValue turn
 * a feature name into an int id through a lazily built static map and dispatch on it with a
 * switch. Every public accessor first asserts that the connection is open, and the typed setters
 * do nothing while the object is read-only.
 */
package com.sap.ip.bi.relational.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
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

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Serves both the repository's instance contract (IMMRInstance, via RefObject) and the relational
 * InfoSet interface. Its state is split between its own fields, the per-language text maps and
 * links held by the repository, so copying, deleting or re-homing an instance must handle all
 * three.
 */
public class InfoSet extends RefObject 
  implements Serializable, IMMRInstance, com.sap.ip.bi.relational.InfoSet {

  /**
   * Fixed stream id for Java serialization; changing it makes instances serialized earlier
   * unreadable.
   */
  static final long serialVersionUID = -684912460L;

  // Constructors..............................................................
    public InfoSet() {
    	// ___init sets the type metadata, and each constructor calls it so every instance carries
    	// the same qualified type name and meta object id.
    	___init();
    }

    public InfoSet(IRepository repository) {
    	// The repository given here is what get___Repository() later returns; the text accessors
    	// and all association accessors depend on it.
    	super(repository);
    	___init();
    }

  /**
   * Maps a language code, such as "en", to the short text in that language. It is filled from the
   * repository on demand by getTextShort, by setTextShort and refSetValue, or in bulk by
   * set__textShort and ___copy.
   */
  protected Map __textShort = new HashMap();

  /**
   * Short description.
   *
   * @return short description of the object
   *
   */
  public String getTextShort() {

    // Every getter and setter of this class begins with this connection check, and the label
    // passed is the same for all attribute accessors.
    assertConnectionOpen("___createInstance(...)");

    // With no repository there is no connection, so no locale and no way to load texts; null is
    // returned then, whatever the map holds.
    if (get___Repository() != null) {
      // The cache key is the language part of the connection locale only, so two locales that
      // differ only in country share one entry.
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String)__textShort.get(langu);
      // On a cache miss, all texts of this object for that language are loaded by MmrId. Only the
      // "textShort" entry becomes the returned value and is cached. If there is none, null is
      // returned and the next call queries the repository again.
      if (desc == null) {
    	// Example: locale language "de" and an empty cache; selectTexts returns
    	// {"textShort"->"Kurz", "textLong"->"Lang"}. The loop stores "Kurz" under "de" and returns
    	// it, and the refSetValue call also puts "Lang" into __textLong under "de", so a later
    	// getTextLong for "de" finds its cache filled.
    	Map map = get___Repository().selectTexts(getMmrId(), langu);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()){
          String atrName = (String)iter.next();
          String txt = (String)map.get(atrName);
          // compareTo returning 0 means an exact, case-sensitive match of the attribute name.
          if (atrName.compareTo("textShort") == 0){
        	desc = txt;
        	__textShort.put(langu, desc);
          }
          // Each loaded entry goes through refSetValue, so each sets the object's state to
          // STATE_CHANGED, and any attribute name that is not a key of the feature map makes
          // refSetValue throw InvalidCallException, which ends this getter.
          refSetValue(atrName, txt);
        }
      }
    
      return desc;
    } else
      return null;
  }
  
  /**
   * Returns the field itself rather than a copy, so changes a caller makes to the map change this
   * object's texts directly.
   */
  public Map getTextShortAllLanguages() throws JmiException {
	return __textShort;  
  }
  
  public Map get__textShort() {
   return __textShort;
  }
  
  /**
   * Merges into the existing map rather than replacing it: languages missing from data keep their
   * old texts, and a null argument leaves everything as it was.
   */
  public void set__textShort( Map data ) {
  	if (data != null){
  	  __textShort.putAll(data);
  	}
  }
  

  /**
   * Default displayed name of the object
   *
   * @param  short description of the object
   */
  public void setTextShort(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    
    // In the read-only state the call returns silently; no exception tells the caller the value
    // was dropped.
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    
    // Recreates the map if the field has been set to null, so the put below cannot fail on a null
    // map.
    if (__textShort == null)
      __textShort = new HashMap();
    
    // Without a repository the language cannot be found, so the text is not stored and the state
    // is not changed.
    if (get___Repository() != null){
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      // Only the entry for the current language is replaced; texts already held for other
      // languages stay.
      __textShort.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }
     
    // The name is recorded even when no repository was present and nothing was stored.
    add___AttributeNamesChanged("textShort");
  }

  // Attributes
  protected Map __textLong = new HashMap();

  /**
   * Long description.
   *
   * @return long description of the object
   *
   */
  public String getTextLong() {

    // Same connection check as getTextShort; getTextLong then reads through the same
    // language-keyed pattern with its own map.
    assertConnectionOpen("___createInstance(...)");

    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String)__textLong.get(langu);
      // Same lookup as getTextShort, with its own cache. The cached and returned value is
      // the "textLong" text.
      if (desc == null) {
        // This call returns every text of the object for the language, so it also fills
        // __textShort through refSetValue as a side effect.
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()){
          String atrName = (String)iter.next();
          String txt = (String)map.get(atrName);
          if (atrName.compareTo("textLong") == 0){
        	desc = txt;
        	__textLong.put(langu, desc);
          }
          // As in getTextShort, each loaded text goes through refSetValue and leaves the object in
          // STATE_CHANGED.
          refSetValue(atrName, txt);
        }
      }
      
      return desc;
    } else
      return null;
  }

  /**
   * Returns the live map, as getTextShortAllLanguages does; ___copy and
   * get___AllTextsLanguageDependent read it through this method.
   */
  public Map getTextLongAllLanguages() throws JmiException {
	return __textLong;  
  }

  public Map get__textLong() {
   return __textLong;
  }
  
  /**
   * Merges per language; a null map is ignored and entries absent from data are kept.
   */
  public void set__textLong( Map data ) {
  	if (data != null){
  	  __textLong.putAll(data);
  	}
  }

  /**
   * Long description
   *
   * @param  long description of the object

   */
  public void setTextLong(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    // A read-only object keeps its old long text and the call returns without notice.
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }
    
    if (__textLong == null)
      __textLong = new HashMap();
    
    // The long text is stored only when a repository supplies the language; otherwise only the
    // changed attribute name below is recorded.
    if (get___Repository() != null){    
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }

    add___AttributeNamesChanged("textLong");
  }

  // References
  protected TlogoKind __tlogo;

  public TlogoKind getTlogo() {

    assertConnectionOpen("___createInstance(...)");

    return __tlogo;
  }

  /**
   * Stores the value, marks the object changed and records "tlogo"; unlike the tlogo case of
   * refSetValue, this setter does not call set___ImmediateComposite on the new value.
   */
  public void setTlogo(TlogoKind newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __tlogo = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("tlogo");
  }

  // Enumeration string values
  public String get__tlogo() {
    if (__tlogo == null) {
      return null;
    }

    return __tlogo.toString();
  }

  /**
   * Parses the stored string back with TlogoKindEnum.forName. This path skips the connection
   * check, the read-only check and the state change that setTlogo applies.
   */
  public void set__tlogo(String value) {
    __tlogo = TlogoKindEnum.forName(value);
  }

  // Attributes
  protected String __originalLanguage = null;

  /**
   * Language of reference content (e.g. of Dynamic Types,
   * Messages, Help IDs).
   *
   *
   * @return language of reference content (e.g. of Dynamic Types,
   * Messages, Help IDs)
   */
  public String getOriginalLanguage() {

    // Plain field read after the connection check, with no repository lookup.
    assertConnectionOpen("___createInstance(...)");

    return __originalLanguage;
  }

  /**
   * Language of reference content (e.g. of Dynamic Types,
   * Messages, Help IDs).
   *
   * @param  language of reference content (e.g. of Dynamic Types,
   * Messages, Help IDs)
   */
  public void setOriginalLanguage(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    // Every scalar setter below follows the same three steps after this check: assign the field,
    // set STATE_CHANGED, and record the attribute name under its feature-map key.
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("originalLanguage");
  }

  // Attributes
  protected boolean __generated = false;

  /**
   * Indicates wether this object has been generated out of a BW4 or BW3
   * object (would not be possible to generate it by hand).
   *
   *
   * @return indicates wether this object has been generated out of a
   * BW4 or BW3 object (would not be possible to generate it by hand)
   */
  public boolean isGenerated() {

    // Returns the field as set; there is no lazy load for booleans.
    assertConnectionOpen("___createInstance(...)");

    return __generated;
  }

  /**
   * Indicates wether this object has been generated out of a BW4 or BW3
   * object (would not be possible to generate it by hand).
   *
   * @param  indicates wether this object has been generated out of a
   * BW4 or BW3 object (would not be possible to generate it by hand)
   */
  public void setGenerated(boolean newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // The flag is assigned before the state change and attribute-name recording, as in the other
    // setters.
    __generated = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("generated");
  }

  // Attributes
  protected String __contentRelease = null;

  /**
   * Optional Content Release (e.g. "369" for ERP6),
   * which defines syntax and interpretation of the contents.
   *
   *
   * @return optional Content Release (e.g. "369" for ERP6), which defines
   * syntax and interpretation of the contents
   */
  public String getContentRelease() {

    assertConnectionOpen("___createInstance(...)");

    // Returns the field exactly as stored, null when never set.
    return __contentRelease;
  }

  /**
   * Optional Content Release (e.g. "369" for ERP6),
   * which defines syntax and interpretation of the contents.
   *
   * @param  optional Content Release (e.g. "369" for ERP6), which defines
   * syntax and interpretation of the contents
   */
  public void setContentRelease(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __contentRelease = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("contentRelease");
  }

  // Attributes
  protected String __contentTimeStamp = null;

  /**
   * Optional TimeStamp indicating the version of the contents of the
   * repository object (not necessarily related to the TimeStamp in SAP R/3 and BW).
   *
   *
   * @return optional TimeStamp indicating the version of the contents
   * of the repository object (not necessarily related to the TimeStamp
   * in SAP R/3 and BW)
   */
  public String getContentTimeStamp() {

    assertConnectionOpen("___createInstance(...)");

    return __contentTimeStamp;
  }

  /**
   * Optional TimeStamp indicating the version of the contents of the
   * repository object (not necessarily related to the TimeStamp in SAP R/3 and BW).
   *
   * @param  optional TimeStamp indicating the version of the contents
   * of the repository object (not necessarily related to the TimeStamp
   * in SAP R/3 and BW)
   *
   */
  public void setContentTimeStamp(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      // Silently ignored while the object is read-only.
      return;
    }

    __contentTimeStamp = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("contentTimeStamp");
  }

  // Attributes
  protected String __componentBct = null;

  /**
   * Optional BCT (Business Capability Template)
   * that indicates which part of SAP this object is part of.
   *
   *
   * @return optional BCT (Business Capability Template) that indicates
   * which part of SAP this object is part of
   */
  public String getComponentBct() {

    assertConnectionOpen("___createInstance(...)");

    return __componentBct;
  }

  /**
   * Optional BCT (Business Capability Template)
   * that indicates which part of SAP this object is part of.
   *
   * @param  optional BCT (Business Capability Template)
   * that indicates which part of SAP this object is part of
   */
  public void setComponentBct(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);

    // Recorded as "componentBCT" with capital letters, the same key the feature map and
    // get___AttributesValues use; the field and accessors spell it componentBct.
    add___AttributeNamesChanged("componentBCT");
  }

  // Attributes
  protected String __lastChangeAt = null;

  /**
   * Technical timestamp in UTC of the last time that the
   * object was changed.
   *
   *
   * @return technical timestamp in UTC of the last time that the object
   * was changed
   */
  public String getLastChangeAt() {

    assertConnectionOpen("___createInstance(...)");

    return __lastChangeAt;
  }

  /**
   * Technical timestamp in UTC of the last time that the
   * object was changed.
   *
   * @param  technical timestamp in UTC of the last time that the object
   * was changed
   *
   */
  public void setLastChangeAt(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);

    // The value is kept as a plain string; no format is checked here.
    add___AttributeNamesChanged("lastChangeAt");
  }

  // References
  protected ObjectStatusKind __objectStatus = null;

  public ObjectStatusKind getObjectStatus() {

    assertConnectionOpen("___createInstance(...)");

    return __objectStatus;
  }

  /**
   * Stores the value and marks the object changed without setting this object as the value's
   * immediate composite.
   */
  public void setObjectStatus(ObjectStatusKind newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("objectStatus");
  }

  // Enumeration string values
  public String get__objectStatus() {
    // Null maps to null so that an unset status is stored as absent rather than as a string.
    if (__objectStatus == null) {
      return null;
    }

    return __objectStatus.toString();
  }

  /**
   * Conversion back from storage through ObjectStatusKindEnum.forName, with no connection or state
   * checks.
   */
  public void set__objectStatus(String value) {
    __objectStatus = ObjectStatusKindEnum.forName(value);
  }

  // References
  protected ObjectVersionKind __objectVersion;

  public ObjectVersionKind getObjectVersion() {

    assertConnectionOpen("___createInstance(...)");

    return __objectVersion;
  }

  public void setObjectVersion(ObjectVersionKind newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("objectVersion");
  }

  // Enumeration string values
  public String get__objectVersion() {
    // Same null-preserving string conversion as the other enumeration fields.
    if (__objectVersion == null) {
      return null;
    }

    return __objectVersion.toString();
  }

  /**
   * Restores the version from its string form through ObjectVersionKindEnum.forName.
   */
  public void set__objectVersion(String value) {
    __objectVersion = ObjectVersionKindEnum.forName(value);
  }

  // Attributes
  protected String __owner = null;

  /**
   * Full (long) name of the owner of the object.
   *
   *
   * @return full (long) name of the owner of the object.
   */
  public String getOwner() {

    assertConnectionOpen("___createInstance(...)");

    return __owner;
  }

  /**
   * Full (long) name of the owner of the object.
   *
   * @param  full (long) name of the owner of the object.
   */
  public void setOwner(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // Assignment is skipped only in the read-only state; a null owner is stored as given.
    __owner = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("owner");
  }

  // Attributes
  protected String __icon = null;

  /**
   * Optional Icon, which will be used to present
   * the object instead of any default icon.
   *
   *
   * @return optional Icon, which will be used to present the object
   * instead of any default icon
   */
  public String getIcon() {

    assertConnectionOpen("___createInstance(...)");

    return __icon;
  }

  /**
   * Optional Icon, which will be used to present
   * the object instead of any default icon.
   *
   * @param  optional Icon, which will be used to present the object
   * instead of any default icon
   */
  public void setIcon(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // The icon string is stored unchanged.
    __icon = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("icon");
  }

  // Attributes
  protected String __queryElementType = null;

  /**
   * Same connection check and plain field read as the documented attributes.
   */
  public String getQueryElementType() {

    assertConnectionOpen("___createInstance(...)");

    return __queryElementType;
  }

  public void setQueryElementType(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __queryElementType = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("queryElementType");
  }

  // Attributes
  protected String __techname = null;

  /**
   * Optional abbreviated English name as used in
   * technical documentation.
   *
   *
   * @return optional abbreviated English name as used in technical documentation
   */
  public String getTechname() {

    assertConnectionOpen("___createInstance(...)");

    return __techname;
  }

  /**
   * Optional abbreviated English name as used in
   * technical documentation.
   *
   * @param  optional abbreviated English name as used in technical documentation
   */
  public void setTechname(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // Stored as given; no upper-casing or trimming happens here.
    __techname = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("techname");
  }

  // References
  protected OriginKind __origin = null;

  public OriginKind getOrigin() {

    assertConnectionOpen("___createInstance(...)");

    return __origin;
  }

  public void setOrigin(OriginKind newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __origin = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("origin");
  }

  // Enumeration string values
  public String get__origin() {
    // Null-preserving string conversion for storage.
    if (__origin == null) {
      return null;
    }

    return __origin.toString();
  }

  /**
   * Restores the origin through OriginKindEnum.forName with no checks.
   */
  public void set__origin(String value) {
    __origin = OriginKindEnum.forName(value);
  }

  // Attributes
  protected String __name = null;

  /**
   * Name in UPPER CASE LETTERS
   * (stored in English or another master Language).
   *
   *
   * @return name in UPPER CASE LETTERS (stored in English or another
   * master Language)
   */
  public String getName() {

    assertConnectionOpen("___createInstance(...)");

    return __name;
  }

  /**
   * Name in UPPER CASE LETTERS
   * (stored in English or another master Language).
   *
   * @param  name in UPPER CASE LETTERS (stored in English or another master Language)
   */
  public void setName(String newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    // The name is stored exactly as passed; the documented upper-case form is not enforced here.
    __name = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("name");
  }
  
  /**
   * Returns the raw name field without the connection check that getName performs.
   */
  protected String get___NameMetamodelSpecific() {
    return __name;
  }
  
  // References
  protected VisibilityKind __visibility;

  public VisibilityKind getVisibility() {

    assertConnectionOpen("___createInstance(...)");

    return __visibility;
  }

  public void setVisibility(VisibilityKind newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("visibility");
  }

  // Enumeration string values
  public String get__visibility() {
    // Null maps to null; otherwise the enumeration's toString() form is stored.
    if (__visibility == null) {
      return null;
    }

    return __visibility.toString();
  }

  /**
   * Restores visibility through VisibilityKindEnum.forName, bypassing state tracking.
   */
  public void set__visibility(String value) {
    __visibility = VisibilityKindEnum.forName(value);
  }

  // Attributes
  protected boolean __isAbstract = false;

  /**
   * Specifies whether an instance of the Element can be
   * directly instantiated (isAbstract=false) or not
   * (isAbstract=true).
   *
   * <p>In SAP BW objects isAbstract can be used to express any restrictions
   * imposed by BW on instantiation and create-update-delete of an object</p>.
   *
   *
   * @return true if the Element cannot be directly instantiated,
   * false if it can be directly instantiated
   */
  public boolean isAbstract() {

    assertConnectionOpen("___createInstance(...)");

    return __isAbstract;
  }

  /**
   * Specifies whether an instance of the Element can be
   * directly instantiated (isAbstract=false) or not
   * (isAbstract=true).
   *
   * <p>In SAP BW objects isAbstract can be used to express any restrictions
   * imposed by BW on instantiation and create-update-delete of an object</p>.
   *
   * @param  true if the Element cannot be directly instantiated,
   * false if it can be directly instantiated
   */
  public void setAbstract(boolean newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);

    // The recorded name "isAbstract" matches the feature-map key, while the setter is named
    // setAbstract.
    add___AttributeNamesChanged("isAbstract");
  }

  // Attributes
  protected boolean __isBiVirtual = false;

  /**
   * Indicates that the data content of this object can be read from a remotely related SAP system. Will either be true for all objects of a calculation database or false for all objects of a calculation database.
   *
   *
   * @return indicates that the data content of this object can be read from
   * a remotely related SAP system.
   * Will either be true for all objects of a calculation database
   * or false for all objects of a calculation database
   */
  public boolean isBiVirtual() {

    assertConnectionOpen("___createInstance(...)");

    return __isBiVirtual;
  }

  /**
   * Indicates that the data content of this object can be read from a remotely related SAP system. Will either be true for all objects of a calculation database or false for all objects of a calculation database.
   *
   * @param  indicates that the data content of this object can be read from
   * a remotely related SAP system.
   * Will either be true for all objects of a calculation database
   * or false for all objects of a calculation database
   */
  public void setBiVirtual(boolean newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __isBiVirtual = newValue;
    set___State(StateEnum.STATE_CHANGED);

    // Recorded under "isBiVirtual", the key that refGetValue and refSetValue use.
    add___AttributeNamesChanged("isBiVirtual");
  }

  // Attributes
  protected boolean __timeDependent = false;

  /**
   * Indicates if the displayed characteristic has a timestamp.
   *
   *
   * @return indicates if the displayed characteristic has a timestamp.
   */
  public boolean isTimeDependent() {

    assertConnectionOpen("___createInstance(...)");

    return __timeDependent;
  }

  /**
   * Indicates if the displayed characteristic has a timestamp.
   *
   * @param  indicates if the displayed characteristic has a timestamp.
   */
  public void setTimeDependent(boolean newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __timeDependent = newValue;
    set___State(StateEnum.STATE_CHANGED);

    // Each setter records its own attribute name so the set of changed names lists every feature
    // touched since it was last reset.
    add___AttributeNamesChanged("timeDependent");
  }

  // Attributes
  protected boolean __mostRecent = false;

  /**
   * Chaeracteristic refere to a time in the most recent .
   *
   *
   * @return chaeracteristic refere to a time in the most recent .
   */
  public boolean isMostRecent() {

    assertConnectionOpen("___createInstance(...)");

    return __mostRecent;
  }

  /**
   * Chaeracteristic refere to a time in the most recent .
   *
   * @param  chaeracteristic refere to a time in the most recent .
   */
  public void setMostRecent(boolean newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __mostRecent = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("mostRecent");
  }

  // Attributes
  protected boolean __leftOuterOnCondition = false;

  /**
   * Set to true to indicate that the On ConditionCharacteristic
   * belongs to the left side of the On Condition.
   *
   *
   * @return set to true to indicate that the On ConditionCharacteristic
   * belongs to the left side of the On Condition
   */
  public boolean isLeftOuterOnCondition() {

    assertConnectionOpen("___createInstance(...)");

    return __leftOuterOnCondition;
  }

  /**
   * Set to true to indicate that the On ConditionCharacteristic
   * belongs to the left side of the On Condition.
   *
   * @param  set to true to indicate that the On ConditionCharacteristic
   * belongs to the left side of the On Condition
   */
  public void setLeftOuterOnCondition(boolean newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __leftOuterOnCondition = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("leftOuterOnCondition");
  }

  // Attributes
  protected boolean __localGrouping = false;

  /**
   * Local Grouping Attribute.
   *
   *
   * @return local Grouping Attribute.
   */
  public boolean isLocalGrouping() {

    assertConnectionOpen("___createInstance(...)");

    return __localGrouping;
  }

  /**
   * Local Grouping Attribute.
   *
   * @param  local Grouping Attribute.
   */
  public void setLocalGrouping(boolean newValue) {

    assertConnectionOpen("___createInstance(...)");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }

    __localGrouping = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("localGrouping");
  }

  // References
public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
    // The label here is the method name, unlike the attribute accessors.
    assertConnectionOpen("getLastChangedBy");
    // The user is not a field: it is found by looking up links of this association id in which
    // this object is at the first end and taking the other, second end. An empty or null result
    // gives null; with several links the iterator's first one is returned.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
    Object o = null;
    if (list != null && list.size() > 0)
        o = list.iterator().next();
    return (com.sap.ip.bi.businessinformation.User)o; 
}   

public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setLastChangedBy");    
    if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return;
    }    
    // Adds a link with newValue as first argument and this object second. Whether an earlier link
    // for this association is replaced depends on refAddLink; this method neither sets the
    // object's state nor records an attribute name.
    this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this); 
} 

public com.sap.ip.bi.businessinformation.User getResponsible() {
    assertConnectionOpen("getResponsible");
    // Same lookup as getLastChangedBy, under a different association id.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
    Object o = null;
    if (list != null && list.size() > 0)
        o = list.iterator().next();
    return (com.sap.ip.bi.businessinformation.User)o; 
}   

public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setResponsible");    
    if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return;
    }    
    // Links the responsible user to this object in the associations container, with the same
    // argument order as setLastChangedBy.
    this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this); 
} 

public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");
    // Returns the first linked software package, or null when none is linked.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
    Object o = null;
    if (list != null && list.size() > 0)
        o = list.iterator().next();
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o; 
}   

public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");    
    if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return;
    }    
    // Read-only objects return before this link is added.
    this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this); 
} 

public Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");
    // Returns every object linked at the second end of this association. In the read-only state
    // the list is wrapped in UnmodifiableList; otherwise the container's list is returned as is,
    // and refSetValue adds values by calling addAll on it.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");
    // Uses the same association id as getDependsOn but queries the first end, so it walks the same
    // links in the opposite direction.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");
    // Second-end lookup on the association that getReceiveDataFrom reads from its first end.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");
    // Opposite end of the getSendDataTo association.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");
    // First-end lookup; the read-only wrapping rule is the same as for the other to-many getters.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");
    // To-one lookup that returns the first linked object type or null.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
    Object o = null;
    if (list != null && list.size() > 0)
        o = list.iterator().next();
    return (com.sap.ip.bi.core.TlogoObjectType)o; 
}   

public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");    
    if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return;
    }    
    // Adds the link after the read-only check; the object's state is not changed here.
    this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this); 
} 

public Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");
    // First-end lookup for this association id; read-only objects get an UnmodifiableList.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public Collection getConstraint() {
    assertConnectionOpen("getConstraint");
    // Same pattern as getClientDependency under its own association id.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public Collection getImporter() {
    assertConnectionOpen("getImporter");
    // Collection of objects found at the first end of this association.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
    assertConnectionOpen("getNamespace");
    // The namespace is found at the first end of the association that getOwnedElement reads from
    // its second end, so one association id serves both the owner and the owned side.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
    Object o = null;
    if (list != null && list.size() > 0)
        o = list.iterator().next();
    return (org.omg.cwm.objectmodel.core.Namespace)o; 
}   

public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
    assertConnectionOpen("setNamespace");    
    if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return;
    }    
    // Unlike the other setters, this object is passed first and newValue second, matching the
    // first-end lookup in getNamespace.
    this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue); 
} 

public Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");
    // Elements this object owns, read from the second end of the namespace association.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

public List getFeature() {
    assertConnectionOpen("getFeature");
    // Returned as a List rather than a Collection, because refSetValue treats this feature as an
    // ordered sequence.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
    	return new UnmodifiableList(list);
    } 
    return list;
}

  /**
   * Builds a fully populated instance in one call. No setter runs, so the object's state is not
   * set to STATE_CHANGED and no changed attribute names are recorded.
   */
  public InfoSet(
	   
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
      
     boolean isBiVirtual, 
      
     boolean timeDependent, 
      
     boolean mostRecent, 
      
     boolean leftOuterOnCondition, 
      
     boolean localGrouping) {
   	super(repository);
	// ___init runs first so the metadata fields are set before any attribute is filled.
	___init();
	
	// The text arguments are stored only under the current connection language, so this requires
	// get___Repository() to return a repository with an open connection at construction time.
	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
     
	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
     
      __tlogo 
		= tlogo;
	  // An enumeration value that is itself a repository instance gets this object as its
	  // immediate composite; the same step is repeated for objectStatus, objectVersion, origin and
	  // visibility.
	  if (tlogo instanceof IMMRInstance)
	  	 ((IMMRInstance)tlogo).set___ImmediateComposite(this);

                                                                                     
     // The remaining scalar arguments are copied straight into their fields, with no validation.
     __originalLanguage = originalLanguage;
	  
                                                                         
     __generated = generated;
	  
                                                                         
     __contentRelease = contentRelease;
	  
                                                                         
     __contentTimeStamp = contentTimeStamp;
	  
                                                                         
     __componentBct = componentBct;
	  
                                                                         
     __lastChangeAt = lastChangeAt;
	  
      __objectStatus = objectStatus;
	  if (objectStatus instanceof IMMRInstance)
	  	 ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
	 

      __objectVersion 
		= objectVersion;
	  if (objectVersion instanceof IMMRInstance)
	  	 ((IMMRInstance)objectVersion).set___ImmediateComposite(this);

                                                                                     
     __owner = owner;
	  
                                                                         
     __icon = icon;
	  
                                                                         
     __queryElementType = queryElementType;
	  
                                                                         
     __techname = techname;
	  
      __origin = origin;
	  if (origin instanceof IMMRInstance)
	  	 ((IMMRInstance)origin).set___ImmediateComposite(this);
	 

                                                                                     
     __name = name;
	  
      __visibility = visibility;
	  if (visibility instanceof IMMRInstance)
	  	 ((IMMRInstance)visibility).set___ImmediateComposite(this);
	 

                                                                         
     __isAbstract = isAbstract;
	  
                                                                         
     __isBiVirtual = isBiVirtual;
	  
                                                                         
     __timeDependent = timeDependent;
	  
                                                                         
     __mostRecent = mostRecent;
	  
                                                                         
     __leftOuterOnCondition = leftOuterOnCondition;
	  
                                                                         
     __localGrouping = localGrouping;
	  

    

  }

  /**
   * Sets the inherited metadata: the qualified type name and its package path as name segments,
   * and the meta object id. set___MofIdMetaObject ignores its argument, so the id set here cannot
   * be changed later.
   */
  private void ___init() {

    ___generatorVersion = "2.4.0";

    ___qualifiedNameOfType = new String[] {"bi","relational","InfoSet"}; 
    ___mofIdMetaObject = "9248B7745B1207C050567AA151799133";
   ___qualifiedNameImmediatePackage = new String[] {"bi","relational"}; 

  }

  /**
   * The clone shares the repository and MmrId of this object, and ___copy then copies the field
   * values. Links in the associations container are not copied by this method.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new InfoSet(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }

  /**
   * Always true for this type.
   */
  public boolean throwsConstraintViolations() {
    return true;
  }

 

	/**
	 * Deliberately does nothing; the meta object id is fixed by ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// Parameter is not used
	
	}

  /**
   * Built once on first use by initFeatureConstants and shared by all instances; being static it
   * is never part of an instance's serialized state.
   */
  private transient static Map ___mapFeatureId = null;					       

	/**
	 * Feature ids run from 0 to 41 and serve as the case labels in refSetValue and refGetValue; a
	 * new feature needs an id, a map entry and a case in both switches.
	 */
	public static final int ___FeatureID_textShort =  0;
  
	public static final int ___FeatureID_textLong =  1;
  
	public static final int ___FeatureID_tlogo =  2;
  
	public static final int ___FeatureID_originalLanguage =  3;
  
	public static final int ___FeatureID_generated =  4;
  
	public static final int ___FeatureID_contentRelease =  5;
  
	public static final int ___FeatureID_contentTimeStamp =  6;
  
	public static final int ___FeatureID_componentBct =  7;
  
	public static final int ___FeatureID_lastChangeAt =  8;
  
	public static final int ___FeatureID_objectStatus =  9;
  
	public static final int ___FeatureID_objectVersion =  10;
  
	public static final int ___FeatureID_owner =  11;
  
	public static final int ___FeatureID_icon =  12;
  
	public static final int ___FeatureID_queryElementType =  13;
  
	public static final int ___FeatureID_techname =  14;
  
	public static final int ___FeatureID_origin =  15;
  
	public static final int ___FeatureID_name =  16;
  
	public static final int ___FeatureID_visibility =  17;
  
	public static final int ___FeatureID_isAbstract =  18;
  
	public static final int ___FeatureID_isBiVirtual =  19;
  
	public static final int ___FeatureID_timeDependent =  20;
  
	public static final int ___FeatureID_mostRecent =  21;
  
	public static final int ___FeatureID_leftOuterOnCondition =  22;
  
	public static final int ___FeatureID_localGrouping =  23;
  
	public static final int ___FeatureID_lastChangedBy =  24;
  
	public static final int ___FeatureID_responsible =  25;
  
	public static final int ___FeatureID_softwarePackage =  26;
  
	public static final int ___FeatureID_dependsOn =  27;
  
	public static final int ___FeatureID_usedBy =  28;
  
	public static final int ___FeatureID_sendDataTo =  29;
  
	public static final int ___FeatureID_receiveDataFrom =  30;
  
	public static final int ___FeatureID_displayedIn =  31;
  
	public static final int ___FeatureID_objectType =  32;
  
	public static final int ___FeatureID_clientDependency =  33;
  
	public static final int ___FeatureID_constraint =  34;
  
	public static final int ___FeatureID_importer =  35;
  
	public static final int ___FeatureID_namespace =  36;
  
	public static final int ___FeatureID_ownedElement =  37;
  
	public static final int ___FeatureID_feature =  38;
  
	public static final int ___FeatureID____description =  39;
  
	public static final int ___FeatureID____qualifiedNameOfType =  40;
  
	public static final int ___FeatureID____deployUnit =  41;
  
  
	/**
	 * Fills the static map only while it is still null, so later calls return at once.
	 */
	public void initFeatureConstants() {
  		if (___mapFeatureId == null) {
    		___mapFeatureId = new HashMap();
    		
		___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
		// Two names lead to the same id: refGetValue tells them apart by name to return either the
		// current-language text or the whole map.
		___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort)); 
		  
		___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
		___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong)); 
		  
		___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
		  
		___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
		  
		___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
		  
		___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
		  
		___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
		  
		// The key uses "componentBCT" while the constant is named componentBct, so reflective
		// callers must use the upper-case spelling.
		___mapFeatureId.put("componentBCT",new Integer(___FeatureID_componentBct));
		  
		___mapFeatureId.put("lastChangeAt",new Integer(___FeatureID_lastChangeAt));
		  
		___mapFeatureId.put("objectStatus",new Integer(___FeatureID_objectStatus));
		  
		___mapFeatureId.put("objectVersion",new Integer(___FeatureID_objectVersion));
		  
		___mapFeatureId.put("owner",new Integer(___FeatureID_owner));
		  
		___mapFeatureId.put("icon",new Integer(___FeatureID_icon));
		  
		___mapFeatureId.put("queryElementType",new Integer(___FeatureID_queryElementType));
		  
		___mapFeatureId.put("techname",new Integer(___FeatureID_techname));
		  
		___mapFeatureId.put("origin",new Integer(___FeatureID_origin));
		  
		___mapFeatureId.put("name",new Integer(___FeatureID_name));
		  
		___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
		  
		___mapFeatureId.put("isAbstract",new Integer(___FeatureID_isAbstract));
		  
		___mapFeatureId.put("isBiVirtual",new Integer(___FeatureID_isBiVirtual));
		  
		___mapFeatureId.put("timeDependent",new Integer(___FeatureID_timeDependent));
		  
		___mapFeatureId.put("mostRecent",new Integer(___FeatureID_mostRecent));
		  
		___mapFeatureId.put("leftOuterOnCondition",new Integer(___FeatureID_leftOuterOnCondition));
		  
		___mapFeatureId.put("localGrouping",new Integer(___FeatureID_localGrouping));
		  
		___mapFeatureId.put("lastChangedBy",new Integer(___FeatureID_lastChangedBy));
		  
		___mapFeatureId.put("responsible",new Integer(___FeatureID_responsible));
		  
		___mapFeatureId.put("softwarePackage",new Integer(___FeatureID_softwarePackage));
		  
		___mapFeatureId.put("dependsOn",new Integer(___FeatureID_dependsOn));
		  
		___mapFeatureId.put("usedBy",new Integer(___FeatureID_usedBy));
		  
		___mapFeatureId.put("sendDataTo",new Integer(___FeatureID_sendDataTo));
		  
		___mapFeatureId.put("receiveDataFrom",new Integer(___FeatureID_receiveDataFrom));
		  
		___mapFeatureId.put("displayedIn",new Integer(___FeatureID_displayedIn));
		  
		___mapFeatureId.put("objectType",new Integer(___FeatureID_objectType));
		  
		___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
		  
		___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
		  
		___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
		  
		___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
		  
		___mapFeatureId.put("ownedElement",new Integer(___FeatureID_ownedElement));
		  
		___mapFeatureId.put("feature",new Integer(___FeatureID_feature));
		  
		// The last three keys address features kept by the base class: description, qualified type
		// name and deploy unit.
		___mapFeatureId.put("___description",new Integer(___FeatureID____description));
		  
		___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
		  
		___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		  
		  }
	} 
	

  /**
   * Reflective setter that turns the feature name into an id and switches on it. Attribute cases
   * write the field directly; association cases delegate to the typed setters or to addAll on the
   * to-many lists.
   */
  public void refSetValue(String featureName, Object value) {
    
    assertConnectionOpen("refSetValue(...)");
    
    if (featureName == null) {
      // A null name is rejected with InvalidNameException before the feature map is consulted.
      throw new InvalidNameException(featureName);
    }

    // Ensures the static map exists before the lookup below.
    initFeatureConstants();
    
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    
    if (featureId == null) {
      // Names that are not keys of the map are rejected with InvalidCallException.
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId.intValue()) {
      
      // attributes:
      case ___FeatureID_textShort: {
      	
      	// Both "textShort" and "textShortAllLanguages" reach this case; the value is cast to
      	// String and stored only under the current language.
      	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      	__textShort.put(langu, (String)value); 
        // Attribute cases set STATE_CHANGED without checking for STATE_READ_ONLY and without
        // recording the attribute name, unlike the typed setters.
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_textLong: {
      	
      	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      	__textLong.put(langu, (String)value); 
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_tlogo: {
        // The getter call is only for its connection check; its result is discarded.
        getTlogo();
        __tlogo= (TlogoKind)value;
        // Makes this object the composite of an enumeration value that is a repository instance,
        // as the full constructor does.
        if (value instanceof IMMRInstance)
        	((IMMRInstance)value).set___ImmediateComposite(this);
	     
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_originalLanguage: {
        getOriginalLanguage();
        __originalLanguage= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_generated: {
        isGenerated();
        // The value must be a Boolean; null or another type fails on the unboxing or the cast.
        __generated= ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_contentRelease: {
        getContentRelease();
        __contentRelease= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_contentTimeStamp: {
        getContentTimeStamp();
        __contentTimeStamp= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_componentBct: {
        getComponentBct();
        __componentBct= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_lastChangeAt: {
        getLastChangeAt();
        __lastChangeAt= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_objectStatus: {
        getObjectStatus();
        __objectStatus= (ObjectStatusKind)value;
        if (value instanceof IMMRInstance)
        	((IMMRInstance)value).set___ImmediateComposite(this);
	     
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_objectVersion: {
        getObjectVersion();
        __objectVersion= (ObjectVersionKind)value;
        if (value instanceof IMMRInstance)
        	((IMMRInstance)value).set___ImmediateComposite(this);
	     
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_owner: {
        getOwner();
        __owner= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_icon: {
        getIcon();
        __icon= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_queryElementType: {
        getQueryElementType();
        __queryElementType= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_techname: {
        getTechname();
        __techname= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_origin: {
        getOrigin();
        __origin= (OriginKind)value;
        if (value instanceof IMMRInstance)
        	((IMMRInstance)value).set___ImmediateComposite(this);
	     
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_name: {
        getName();
        __name= (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_visibility: {
        getVisibility();
        __visibility= (VisibilityKind)value;
        if (value instanceof IMMRInstance)
        	((IMMRInstance)value).set___ImmediateComposite(this);
	     
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_isAbstract: {
        isAbstract();
        __isAbstract= ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_isBiVirtual: {
        isBiVirtual();
        __isBiVirtual= ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_timeDependent: {
        isTimeDependent();
        __timeDependent= ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_mostRecent: {
        isMostRecent();
        __mostRecent= ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_leftOuterOnCondition: {
        isLeftOuterOnCondition();
        __leftOuterOnCondition= ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
        case ___FeatureID_localGrouping: {
        isLocalGrouping();
        __localGrouping= ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      
      // to-one-associations: 
        case ___FeatureID_lastChangedBy: {
    // To-one associations go through the typed setter, so the read-only check applies here even
    // though it does not for attributes.
    this.setLastChangedBy(
    	(com.sap.ip.bi.businessinformation.User)value
	);
        break;                                                            
      }
        case ___FeatureID_responsible: {
    this.setResponsible(
    	(com.sap.ip.bi.businessinformation.User)value
	);
        break;                                                            
      }
        case ___FeatureID_softwarePackage: {
    this.setSoftwarePackage(
    	(com.sap.ip.bi.softwaredeployment.SoftwarePackage)value
	);
        break;                                                            
      }
      
      // to-many-associations: 
        case ___FeatureID_dependsOn: {
    // Values are appended to the existing links through addAll; links already present are not
    // removed first.
    this.getDependsOn().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_usedBy: {
    this.getUsedBy().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_sendDataTo: {
    this.getSendDataTo().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_receiveDataFrom: {
    this.getReceiveDataFrom().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_displayedIn: {
    this.getDisplayedIn().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_objectType: {
    this.setObjectType(
    	(com.sap.ip.bi.core.TlogoObjectType)value
	);
        break;                                                            
      }
        case ___FeatureID_clientDependency: {
    this.getClientDependency().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_constraint: {
    this.getConstraint().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_importer: {
    this.getImporter().addAll(  (Collection)value );
	break;                                                          
      }
        case ___FeatureID_namespace: {
    this.setNamespace(
    	(org.omg.cwm.objectmodel.core.Namespace)value
	);
        break;                                                            
      }
      
      // to-many-compositions: 
        case ___FeatureID_ownedElement: {
    this.getOwnedElement().addAll(  (Collection)value );
	break;                                                          
      }
        // The value must be a List, matching the ordered return type of getFeature.
        case ___FeatureID_feature: {  // Sequence
    this.getFeature().addAll(  (List)value );
	break;                                                          
      }
      // Special MMRFeatures:
      case ___FeatureID____description: {
        set___Description((String)value);
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        // The string form is decoded into name segments; refGetValue encodes them back with the
        // matching Utilities call.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      }
      case ___FeatureID____deployUnit: {
        set___DeployUnit((String)value);
        break;
      }
      
      // Every id in the map has a case above, so this branch is reached only if the map and the
      // switch fall out of step.
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  /**
   * Reflective getter using the same name-to-id map; attribute values come from the typed getters
   * and booleans are returned boxed.
   */
  public Object refGetValue(String featureName) {
    
    assertConnectionOpen("refGetValue(...)");

    if (featureName == null) {
      // Null names fail before the map is read.
      throw new InvalidNameException(featureName);
    }

    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);

    if (featureId == null) {
      // Unknown names fail with InvalidCallException.
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }

    Object oReturn = null;
    
    switch (featureId.intValue()) {
    	
      case ___FeatureID_textShort: {
      	 
      	// Unlike getTextShort, this reads only the cache for the current language and never
      	// queries the repository, so it returns null until the text has been loaded or set.
      	if (featureName.compareTo("textShort") == 0){
          oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
      	} else {
      		if (featureName.compareTo("textShortAllLanguages") == 0){
              // Returns the live language map itself, not a copy.
              oReturn =	__textShort;
      		}
      	}
      
      	break;
      }
        case ___FeatureID_textLong: {
       	 
      	if (featureName.compareTo("textLong") == 0){
          oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
      	} else {
      		if (featureName.compareTo("textLongAllLanguages") == 0){
              oReturn =	__textLong;
      		}
      	}
      
      	break;
      }
        case ___FeatureID_tlogo: {
       	 
      oReturn = getTlogo();
      
      	break;
      }
        case ___FeatureID_originalLanguage: {
       	 
      oReturn = getOriginalLanguage();
      
      	break;
      }
        case ___FeatureID_generated: {
       	 
      // Booleans are boxed to the shared Boolean.TRUE or Boolean.FALSE.
      oReturn = isGenerated() ? Boolean.TRUE : Boolean.FALSE;
      
      	break;
      }
        case ___FeatureID_contentRelease: {
       	 
      oReturn = getContentRelease();
      
      	break;
      }
        case ___FeatureID_contentTimeStamp: {
       	 
      oReturn = getContentTimeStamp();
      
      	break;
      }
        case ___FeatureID_componentBct: {
       	 
      oReturn = getComponentBct();
      
      	break;
      }
        case ___FeatureID_lastChangeAt: {
       	 
      oReturn = getLastChangeAt();
      
      	break;
      }
        case ___FeatureID_objectStatus: {
       	 
      oReturn = getObjectStatus();
      
      	break;
      }
        case ___FeatureID_objectVersion: {
       	 
      oReturn = getObjectVersion();
      
      	break;
      }
        case ___FeatureID_owner: {
       	 
      oReturn = getOwner();
      
      	break;
      }
        case ___FeatureID_icon: {
       	 
      oReturn = getIcon();
      
      	break;
      }
        case ___FeatureID_queryElementType: {
       	 
      oReturn = getQueryElementType();
      
      	break;
      }
        case ___FeatureID_techname: {
       	 
      oReturn = getTechname();
      
      	break;
      }
        case ___FeatureID_origin: {
       	 
      oReturn = getOrigin();
      
      	break;
      }
        case ___FeatureID_name: {
       	 
      oReturn = getName();
      
      	break;
      }
        case ___FeatureID_visibility: {
       	 
      oReturn = getVisibility();
      
      	break;
      }
        case ___FeatureID_isAbstract: {
       	 
      oReturn = isAbstract() ? Boolean.TRUE : Boolean.FALSE;
      
      	break;
      }
        case ___FeatureID_isBiVirtual: {
       	 
      oReturn = isBiVirtual() ? Boolean.TRUE : Boolean.FALSE;
      
      	break;
      }
        case ___FeatureID_timeDependent: {
       	 
      oReturn = isTimeDependent() ? Boolean.TRUE : Boolean.FALSE;
      
      	break;
      }
        case ___FeatureID_mostRecent: {
       	 
      oReturn = isMostRecent() ? Boolean.TRUE : Boolean.FALSE;
      
      	break;
      }
        case ___FeatureID_leftOuterOnCondition: {
       	 
      oReturn = isLeftOuterOnCondition() ? Boolean.TRUE : Boolean.FALSE;
      
      	break;
      }
        case ___FeatureID_localGrouping: {
       	 
      oReturn = isLocalGrouping() ? Boolean.TRUE : Boolean.FALSE;
      
      	break;
      }
        case ___FeatureID_lastChangedBy: {
      	 
        // Association cases return exactly what the typed getters return, including the
        // UnmodifiableList wrapping in the read-only state.
        oReturn = getLastChangedBy();
      	 
      	break;
      }
        case ___FeatureID_responsible: {
      	 
        oReturn = getResponsible();
      	 
      	break;
      }
        case ___FeatureID_softwarePackage: {
      	 
        oReturn = getSoftwarePackage();
      	 
      	break;
      }
        case ___FeatureID_dependsOn: {
      	 
        oReturn = getDependsOn();
      	 
      	break;
      }
        case ___FeatureID_usedBy: {
      	 
        oReturn = getUsedBy();
      	 
      	break;
      }
        case ___FeatureID_sendDataTo: {
      	 
        oReturn = getSendDataTo();
      	 
      	break;
      }
        case ___FeatureID_receiveDataFrom: {
      	 
        oReturn = getReceiveDataFrom();
      	 
      	break;
      }
        case ___FeatureID_displayedIn: {
      	 
        oReturn = getDisplayedIn();
      	 
      	break;
      }
        case ___FeatureID_objectType: {
      	 
        oReturn = getObjectType();
      	 
      	break;
      }
        case ___FeatureID_clientDependency: {
      	 
        oReturn = getClientDependency();
      	 
      	break;
      }
        case ___FeatureID_constraint: {
      	 
        oReturn = getConstraint();
      	 
      	break;
      }
        case ___FeatureID_importer: {
      	 
        oReturn = getImporter();
      	 
      	break;
      }
        case ___FeatureID_namespace: {
      	 
        oReturn = getNamespace();
      	 
      	break;
      }
        case ___FeatureID_ownedElement: {
      	 
        oReturn = getOwnedElement();
      	 
      	break;
      }
        case ___FeatureID_feature: {
      	 
        oReturn = getFeature();
      	 
      	break;
      }
      case ___FeatureID____description: {
        oReturn = get___Description();
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        // Encodes the name segments into the single string that refSetValue decodes.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      }
      case ___FeatureID____deployUnit: {
        oReturn = get___DeployUnit();
        break;
      }
     // Unreachable while every mapped id has a case.
     default: throw new InvalidCallException(featureName, null, "refSetValue()");
      
    }    

    // Null is returned for unset attributes and for to-one associations without a link.
    return oReturn;
  }

  /**
   * No operations are defined for this type, so every request returns null after the connection
   * check.
   */
  public Object refInvokeOperation(
      String requestedOperation,
      List arg
      ) throws RefException {

    assertConnectionOpen("refInvokeOperation(...)");

    return null;
  }

  /**
   * Copies the base-class state first, then, if the source implements the InfoSet interface, this
   * type's attributes. Other source types get only the base copy.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.relational.InfoSet) {
      if (__textShort == null)
        __textShort = new HashMap();
      // The maps are cleared before putAll, so languages absent from the source do not survive;
      // the entries are copied into this object's own map, so the two objects do not share a map.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.relational.InfoSet)o).getTextShortAllLanguages());
      if (__textLong == null)
        __textLong = new HashMap();
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.relational.InfoSet)o).getTextLongAllLanguages());
      // Enumeration values are copied by reference and reach the source only through its getters,
      // so the source's connection must be open.
      __tlogo = ((com.sap.ip.bi.relational.InfoSet)o).getTlogo();
      
      __originalLanguage = ((com.sap.ip.bi.relational.InfoSet)o).getOriginalLanguage();
      
      __generated = ((com.sap.ip.bi.relational.InfoSet)o).isGenerated();
      
      __contentRelease = ((com.sap.ip.bi.relational.InfoSet)o).getContentRelease();
      
      __contentTimeStamp = ((com.sap.ip.bi.relational.InfoSet)o).getContentTimeStamp();
      
      __componentBct = ((com.sap.ip.bi.relational.InfoSet)o).getComponentBct();
      
      __lastChangeAt = ((com.sap.ip.bi.relational.InfoSet)o).getLastChangeAt();
      
      __objectStatus = ((com.sap.ip.bi.relational.InfoSet)o).getObjectStatus();
      
      __objectVersion = ((com.sap.ip.bi.relational.InfoSet)o).getObjectVersion();
      
      __owner = ((com.sap.ip.bi.relational.InfoSet)o).getOwner();
      
      __icon = ((com.sap.ip.bi.relational.InfoSet)o).getIcon();
      
      __queryElementType = ((com.sap.ip.bi.relational.InfoSet)o).getQueryElementType();
      
      __techname = ((com.sap.ip.bi.relational.InfoSet)o).getTechname();
      
      __origin = ((com.sap.ip.bi.relational.InfoSet)o).getOrigin();
      
      __name = ((com.sap.ip.bi.relational.InfoSet)o).getName();
      
      __visibility = ((com.sap.ip.bi.relational.InfoSet)o).getVisibility();
      
      __isAbstract = ((com.sap.ip.bi.relational.InfoSet)o).isAbstract();
      
      __isBiVirtual = ((com.sap.ip.bi.relational.InfoSet)o).isBiVirtual();
      
      __timeDependent = ((com.sap.ip.bi.relational.InfoSet)o).isTimeDependent();
      
      __mostRecent = ((com.sap.ip.bi.relational.InfoSet)o).isMostRecent();
      
      __leftOuterOnCondition = ((com.sap.ip.bi.relational.InfoSet)o).isLeftOuterOnCondition();
      
      __localGrouping = ((com.sap.ip.bi.relational.InfoSet)o).isLocalGrouping();
      
        
    }
  }    

/**
 * Deletes this object together with its owned elements and features. The repository's
 * delete-running flag is set for the whole operation and cleared at the end.
 */
public void refDelete() {
	
	((Repository) get___Repository()).setRefDeleteRunning(true);
	
	// Children are gathered into a separate list before any deletion starts, so the loop below
	// does not walk the association lists while links are being removed.
	List list = new ArrayList();
	Iterator i = null;
	javax.jmi.reflect.RefObject ro = null;
	Object text = null;

	// get all aggregated (children) objects
	
	text = refGetValue("textShort");
	// Text values are strings, so this check only adds a child when the stored value is itself a
	// RefObject.
	ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
	if (ro != null)
		list.add(ro);
	// Clears the current-language text through refSetValue, which also sets STATE_CHANGED; other
	// languages stay in the map.
	refSetValue("textShort",null);
	
	text = refGetValue("textLong");
	ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
	if (ro != null)
		list.add(ro);
	refSetValue("textLong",null);
	
	Collection c = null;
	
	// Owned elements are collected in the order the container returns them, and null entries are
	// skipped.
	c = (Collection)refGetValue("ownedElement");
	i = c.iterator();
	while (i.hasNext())
	{ 	
		ro = (javax.jmi.reflect.RefObject)i.next();
		if (ro != null)
			list.add(ro);
	} 	
 	
	// Features are collected after owned elements and deleted in that order.
	c = (Collection)refGetValue("feature");
	i = c.iterator();
	while (i.hasNext())
	{ 	
		ro = (javax.jmi.reflect.RefObject)i.next();
		if (ro != null)
			list.add(ro);
	} 	
 	
	// This object is added last, so its own links are removed only after every child has been
	// deleted.
	list.add(this);
 	
	// delete all aggregated (children) objects
	
	i = list.iterator();
	while (i.hasNext()){
	  ro = (javax.jmi.reflect.RefObject)i.next();
	  if (ro != null) {
	    // Each child deletes itself recursively; this object is excluded to avoid calling
	    // refDelete on itself again.
	    if (!ro.equals(this)){  // recursive remove (with own removeAllLinks(ro))
	      ro.refDelete();
	    }
	    // Links are removed for each child and finally for this object.
	    get___Repository().removeAllLinks(ro);
	  }  
	}
 	  
	// After all links are gone, the class proxy removes this instance from its extent.
	RefClass rcl = refClass();
	((IRefClass)rcl).deleteInstance(this);
	
	((Repository) get___Repository()).setRefDeleteRunning(false);
} 

  /**
   * Collects the language-dependent texts by feature name: the base description map plus the live
   * short and long text maps, each mapping language code to text.
   */
  public Map get___AllTextsLanguageDependent(){
	Map map = new HashMap();
	map.put("___description", get___Descriptions());
				
				map.put("textShort", getTextShortAllLanguages()); 
				
				map.put("textLong", getTextLongAllLanguages()); 
	return map;
  }	

  /**
   * Passes the new repository on to every enumeration value that is itself a repository instance,
   * so composite children follow their owner to the new repository.
   */
  public void set___Repository(IRepository repository) {
    super.set___Repository(repository);
    if (__tlogo instanceof IMMRInstance)
        ((IMMRInstance)__tlogo).set___Repository(repository);
    if (__objectStatus instanceof IMMRInstance)
        ((IMMRInstance)__objectStatus).set___Repository(repository);
    if (__objectVersion instanceof IMMRInstance)
        ((IMMRInstance)__objectVersion).set___Repository(repository);
    if (__origin instanceof IMMRInstance)
        ((IMMRInstance)__origin).set___Repository(repository);
    if (__visibility instanceof IMMRInstance)
        ((IMMRInstance)__visibility).set___Repository(repository);
    
  }

  /**
   * After clearing the base transient state, the same call is passed on to each enumeration value
   * that is a repository instance.
   */
  public void clearTransientAttributes() {
    super.clearTransientAttributes();
    if (__tlogo instanceof IMMRInstance)
    	((IMMRInstance)__tlogo).clearTransientAttributes();
   if (__objectStatus instanceof IMMRInstance)
    	((IMMRInstance)__objectStatus).clearTransientAttributes();
   if (__objectVersion instanceof IMMRInstance)
    	((IMMRInstance)__objectVersion).clearTransientAttributes();
   if (__origin instanceof IMMRInstance)
    	((IMMRInstance)__origin).clearTransientAttributes();
   if (__visibility instanceof IMMRInstance)
    	((IMMRInstance)__visibility).clearTransientAttributes();
    

  }

  /**
   * Snapshot of the plain attributes keyed by feature name; texts and associations are left out.
   * Each getter asserts the connection, and booleans are stored as new Boolean objects.
   */
  public Map get___AttributesValues(){
	Map map = new HashMap();
	
		map.put("tlogo", getTlogo());
			
		map.put("originalLanguage", getOriginalLanguage());
			
		map.put("generated", new Boolean(isGenerated()));
			
		map.put("contentRelease", getContentRelease());
			
		map.put("contentTimeStamp", getContentTimeStamp());
			
		// The key is "componentBCT", consistent with the feature map and the recorded attribute
		// name.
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
			
		map.put("isBiVirtual", new Boolean(isBiVirtual()));
			
		map.put("timeDependent", new Boolean(isTimeDependent()));
			
		map.put("mostRecent", new Boolean(isMostRecent()));
			
		map.put("leftOuterOnCondition", new Boolean(isLeftOuterOnCondition()));
			
		map.put("localGrouping", new Boolean(isLocalGrouping()));
			
	 
	return map;
  }
  
  /**
   * After the base class adds its names, this adds the name of every association feature and of
   * the five enumeration-valued attributes; strings, booleans and text maps are not added.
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
