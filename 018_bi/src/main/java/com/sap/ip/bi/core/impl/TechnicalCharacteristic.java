/*
 * Holds one technical characteristic as a repository object. It keeps sixty attribute values in
 * fields, its short and long texts in maps keyed by the language of the connection's locale, and
 * its relations to other objects in the repository's associations container under fixed
 * association ids. Typed getters and setters run side by side with a name-based path:
 * initFeatureConstants maps each feature name to a ___FeatureID_ number, and refSetValue and
 * refGetValue switch on that number. getTextShort and getTextLong feed repository texts back in
 * through refSetValue. The typed setters return silently in STATE_READ_ONLY; most attribute
 * setters otherwise mark the instance STATE_CHANGED and record the attribute name, while link
 * setters only add a link. ___clone, ___copy, refDelete and the repository and transient hooks
 * each walk the same attribute and association set, so a new feature has to be added to every one
 * of them.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
import java.lang.Integer;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * A characteristic that is not used in multi-dimensional modeling. Source system independent equivalent of
 * ABAP_CharacteristicExt.
 */
public class TechnicalCharacteristic extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.TechnicalCharacteristic
{
  /**
   * Fixed stream version for Java serialization. While it stays unchanged, instances serialized
   * earlier can still be read after compatible edits; changing it makes reading them fail with
   * InvalidClassException.
   */
  static final long serialVersionUID = -811745736;

  /**
   * Creates an instance with no repository, then ___init sets the type metadata. Java runs the
   * field initializers, including the two text-map initializers, right after super() returns, so
   * both maps exist before ___init. Most accessors begin with assertConnectionOpen, so whether
   * they can be used on such an instance depends on that check.
   */
  public TechnicalCharacteristic() {
    super();	
  	___init();
  }
  
  /**
   * Creates an instance bound to the given repository. As in the no-argument constructor, the
   * field initializers run after super(repository) and before ___init, so the language-keyed text
   * methods can use the maps as soon as construction ends.
   */
  public TechnicalCharacteristic(com.sap.ip.mmr.IRepository repository) {
    super(repository);
  	___init();
  }
  
  /**
   * Cache of short texts, keyed by language code such as "en", with one text per language. It
   * starts empty. getTextShort fills the entry for the connection's language on first read,
   * setTextShort and refSetValue overwrite that entry, and ___copy replaces the whole content.
   * getTextShortAllLanguages and get__textShort hand out this same map object, so changes made
   * through either reference show up here.
   */
  protected Map __textShort = new HashMap();
  
  /**
   * Getter method for attribute.
   * 
   * Short text for a data element.
   */  
  public String getTextShort() {
    // Reads the short text in the connection locale's language and loads it from the repository on
    // a cache miss. Without a repository it returns null at once and sends no query. A cached
    // empty string counts as a hit, because only a null lookup result triggers a load.
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      // The cache key is the language part of the connection's locale, so the locales en_US and
      // en_GB both give the key "en". Texts cached for other languages stay in the map but are
      // never returned by this getter.
      String langu = get___Repository().getConnection().getConnectionSpec().  getLocale().getLanguage();
      String desc = (String) __textShort.get(langu);
      if (desc == null) {
        // text not cached yet: load all texts of this language from the repository
        Map  map = get___Repository().selectTexts(getMmrId(), langu);
        // Every entry of the selected map is replayed, not only textShort. Example with language
        // "en", where selectTexts returns {textShort="Cost center", textLong="Cost center of
        // posting"}: the textShort entry sets desc and caches it under "en", and the textLong
        // entry goes into __textLong under "en" through refSetValue. A later getTextLong then
        // finds its text cached without a second query. The iteration order of the returned map
        // does not change this outcome.
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          // Only the entry named textShort becomes the returned value and is cached under
          // this language. If the repository returns no such entry, null is returned and nothing
          // is cached, so the next call queries the repository again.
          if (atrName.compareTo("textShort") == 0) {
            desc = txt;
            __textShort.put(langu, desc);
          }
          // refSetValue looks the name up in the feature table, so each key returned by
          // selectTexts must be a known feature name. Any other key makes it throw
          // InvalidCallException, and the rest of the map is not processed. For textShort and
          // textLong it stores the text under the current language and sets STATE_CHANGED, so
          // loading texts also marks this instance changed. A "___description" key goes to
          // set___Description.
          refSetValue(atrName, txt);
        }       
      }
      return desc;
    } else
  	return null;
  }
  
  /**
   * Use this method to get all short texts for languages for a data element.
   * 
   * @return all texts (accross all languages)
   */  
  public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
    // Returns the cache map itself, not a copy. It holds only the languages read or set so far on
    // this instance, and writing into it changes this instance with no read-only check and no
    // state change. ___copy and get___AllTextsLanguageDependent read the texts through this
    // method.
    return __textShort;
  }
  
  public Map get__textShort() {
  	// Hands out the same live map as getTextShortAllLanguages but without the JmiException clause.
  	// It pairs with set__textShort, which merges into the map rather than replacing it.
  	return this.__textShort;
  }
  
  public void set__textShort(Map data) {
    // Merges: entries in data overwrite the same languages, and all other cached languages stay. A
    // null map is ignored. Unlike setTextShort, this method makes no read-only check, sets no
    // state and records no attribute name.
    if (data != null) {
  	  this.__textShort.putAll(data);
    }
  }
  
  /**
   * Setter method for attribute.
   * 
   * Short text for a data element.
   */  
  public void setTextShort(String newValue) {
    // Stores the short text for the connection's language only and leaves other languages in the
    // map untouched. In STATE_READ_ONLY the method returns before doing anything, including the
    // attribute-name record at the end.
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
    // Recreates the map if the protected field was set to null from a subclass or this package;
    // normally the field initializer has already created it.
    if (__textShort  == null)
	    __textShort = new java.util.HashMap();
  	// Without a repository there is no language to key on, so the text is not stored and the state
  	// is left as it was. The next line still records textShort as changed.
  	if (get___Repository() != null) {
  	  String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
  	  this.__textShort.put(langu, newValue);
  	  this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
  	}
    this.add___AttributeNamesChanged("textShort"); 
  }

  /**
   * Long-text counterpart of __textShort. It is keyed by language the same way and is filled by
   * getTextLong, setTextLong, refSetValue and ___copy.
   */
  protected Map __textLong = new HashMap();
  
  /**
   * Getter method for attribute.
   * 
   * Long text for a data element.
   */  
  public String getTextLong() {
    // Works like getTextShort, with textLong as the cached entry. A load here also stores the
    // short text through refSetValue, so after one getTextLong call a getTextShort in the same
    // language is answered from __textShort without a query.
    assertConnectionOpen("___createInstance(...)");
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().  getLocale().getLanguage();
      String desc = (String) __textLong.get(langu);
      if (desc == null) {
        // text not cached yet: load all texts of this language from the repository
        Map  map = get___Repository().selectTexts(getMmrId(), langu);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String atrName = (String) iter.next();
          String txt = (String) map.get(atrName);
          if (atrName.compareTo("textLong") == 0) {
            desc = txt;
            __textLong.put(langu, desc);
          }
          refSetValue(atrName, txt);
        }       
      }
      return desc;
    } else
  	return null;
  }
  
  /**
   * Use this method to get all long texts for languages for a data element.
   * 
   * @return all texts (accross all languages)
   */  
  public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
    // Live map of long texts per language. It is shared and not copied, in the same way as
    // getTextShortAllLanguages.
    return __textLong;
  }
  
  public Map get__textLong() {
  	return this.__textLong;
  }
  
  public void set__textLong(Map data) {
    // Merges data into the long-text map. A null map is ignored, and nothing is marked changed or
    // recorded.
    if (data != null) {
  	  this.__textLong.putAll(data);
    }
  }
  
  /**
   * Setter method for attribute.
   * 
   * Long text for a data element.
   */  
  public void setTextLong(String newValue) {
    // Same flow as setTextShort. A read-only instance returns early. The text is stored under the
    // connection language only when a repository is attached, and textLong is recorded as changed
    // in either case.
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
    if (__textLong  == null)
	    __textLong = new java.util.HashMap();
  	if (get___Repository() != null) {
  	  String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
  	  this.__textLong.put(langu, newValue);
  	  this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
  	}
    this.add___AttributeNamesChanged("textLong"); 
  }

  /**
   * Has no initializer, so it starts null. Its name is listed in ___getFieldsTransient along with
   * the other kind-typed attributes. set___Repository and clearTransientAttributes pass their
   * calls on to the value when it is an IMMRInstance.
   */
  protected com.sap.ip.bi.core.TlogoKind __tlogo;
  
  /**
   * Getter method for attribute.
   * 
   * Object type of Meta Data Repository (transient in Beans).
   */  
  public com.sap.ip.bi.core.TlogoKind getTlogo() {
    // Plain read after the connection check. The value can come from setTlogo, the all-attribute
    // constructor, refSetValue, set__tlogo or ___copy.
    assertConnectionOpen("___createInstance(...)");
  	return this.__tlogo;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Object type of Meta Data Repository (transient in Beans).
   */  
  public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	// Pattern shared by every typed attribute setter below: check the connection, drop the write
  	// silently in STATE_READ_ONLY, store the value, set STATE_CHANGED and record the feature name.
  	// The caller gets no signal that a read-only write was dropped; reading the value back with
  	// the getter is the only way to see it.
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__tlogo = newValue;
     // STATE_CHANGED is set even when newValue equals the current value, because no comparison is
     // made first.
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    // The recorded string matches this attribute's key in the feature table and in
    // get___AttributesValues.
    this.add___AttributeNamesChanged("tlogo"); 
  }
  public java.lang.String get__tlogo() {
    // String form of the kind from its toString, or null when unset. set__tlogo turns such a
    // string back into a kind through TlogoKindEnum.forName.
    if (__tlogo == null) {
      return null;
    } else {
      return __tlogo.toString();
    }
  }
  
  public void set__tlogo(java.lang.String value) {
    // Assigns the parsed value directly, with no connection assertion, read-only check,
    // STATE_CHANGED or attribute-name record. What forName returns for null or an unknown name is
    // decided by TlogoKindEnum.
    this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
  }

  /**
   * Holds any string as given; this class never checks the two-digit format mentioned in the
   * Javadoc.
   */
  protected String __originalLanguage = null;
  
  /**
   * Getter method for attribute.
   * 
   * Original lanlguage of the SAP source system in two digit format
   */  
  public String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__originalLanguage;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Original lanlguage of the SAP source system in two digit format
   */  
  public void setOriginalLanguage(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__originalLanguage = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("originalLanguage"); 
  }

  /**
   * Primitive flag that defaults to false. Through refSetValue it must arrive as a Boolean object,
   * and refGetValue hands it back as a new Boolean.
   */
  protected boolean __generated = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the Meta Data Object is the result of a Meta Data tranlation from some external meta data repository.
   */  
  public boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__generated;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the Meta Data Object is the result of a Meta Data tranlation from some external meta data repository.
   */  
  public void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__generated = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("generated"); 
  }

  /**
   * Release string stored as given. refSetValue and ___copy assign it directly, and
   * get___AttributesValues reports it under contentRelease.
   */
  protected String __contentRelease = null;
  
  /**
   * Getter method for attribute.
   * 
   * Release or patch level of the source system from which the data comes from.
   */  
  public String getContentRelease() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__contentRelease;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Release or patch level of the source system from which the data comes from.
   */  
  public void setContentRelease(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__contentRelease = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("contentRelease"); 
  }

  /**
   * Kept as an unparsed string; nothing in this class checks, converts or compares its format.
   */
  protected String __contentTimeStamp = null;
  
  /**
   * Getter method for attribute.
   * 
   * The timestamp of thesource system from where the data comes from
   */  
  public String getContentTimeStamp() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__contentTimeStamp;
  }
  
  /**
   * Setter method for attribute.
   * 
   * The timestamp of thesource system from where the data comes from
   */  
  public void setContentTimeStamp(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__contentTimeStamp = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("contentTimeStamp"); 
  }

  /**
   * The field and accessors are spelled componentBct, but the feature-table key, the key in
   * get___AttributesValues and the recorded change name are all componentBCT. refSetValue and
   * refGetValue accept only componentBCT.
   */
  protected String __componentBct = null;
  
  /**
   * Getter method for attribute.
   * 
   * Business component to which the Meta data object belongs.
   */  
  public String getComponentBct() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__componentBct;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Business component to which the Meta data object belongs.
   */  
  public void setComponentBct(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__componentBct = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    // Records the upper-case spelling, which matches the feature-table key rather than the field
    // name.
    this.add___AttributeNamesChanged("componentBCT"); 
  }

  /**
   * Held as a plain string; nothing here parses it or compares it with other timestamps.
   */
  protected String __lastChangeAt = null;
  
  /**
   * Getter method for attribute.
   * 
   * Timestamp of the last change of the Meta Data object in the repository in one TIMESTAMP field.
   */  
  public String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__lastChangeAt;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Timestamp of the last change of the Meta Data object in the repository in one TIMESTAMP field.
   */  
  public void setLastChangeAt(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__lastChangeAt = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("lastChangeAt"); 
  }

  /**
   * Kind-typed like tlogo and starts null. get__objectStatus and set__objectStatus give it a
   * string form.
   */
  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
  
  /**
   * Getter method for attribute.
   * 
   * The status of a Meta Data object in the Meta Data repository model
   */  
  public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__objectStatus;
  }
  
  /**
   * Setter method for attribute.
   * 
   * The status of a Meta Data object in the Meta Data repository model
   */  
  public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__objectStatus = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("objectStatus"); 
  }
  public java.lang.String get__objectStatus() {
    if (__objectStatus == null) {
      return null;
    } else {
      return __objectStatus.toString();
    }
  }
  
  /**
   * The string path sets this field without the read-only check of setObjectStatus and without
   * marking the instance changed.
   */
  public void set__objectStatus(java.lang.String value) {
    this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
  }

  /**
   * Declared without an initializer, which for a reference field also means null. It is set in the
   * same places as the other kind-typed attributes.
   */
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
  
  /**
   * Getter method for attribute.
   * 
   * Version ID of the data modelling component (specific to Bex tools; transient in other Meta Data Repository)
   */  
  public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__objectVersion;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Version ID of the data modelling component (specific to Bex tools; transient in other Meta Data Repository)
   */  
  public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__objectVersion = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("objectVersion"); 
  }
  public java.lang.String get__objectVersion() {
    if (__objectVersion == null) {
      return null;
    } else {
      return __objectVersion.toString();
    }
  }
  
  public void set__objectVersion(java.lang.String value) {
    this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
  }

  /**
   * Stored as given. This class does nothing to keep it in step with the User links read by
   * getLastChangedBy or getResponsible.
   */
  protected String __owner = null;
  
  /**
   * Getter method for attribute.
   * 
   * The owner of a Meta Data object.
   */  
  public String getOwner() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__owner;
  }
  
  /**
   * Setter method for attribute.
   * 
   * The owner of a Meta Data object.
   */  
  public void setOwner(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__owner = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("owner"); 
  }

  protected String __icon = null;
  
  /**
   * Getter method for attribute.
   * 
   * Generic string. Intended for example for the attribute with the icon for IOBJ in naming conventions.
   */  
  public String getIcon() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__icon;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Generic string. Intended for example for the attribute with the icon for IOBJ in naming conventions.
   */  
  public void setIcon(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__icon = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("icon"); 
  }

  /**
   * Only a label string. setQueryElementType stores any value, so nothing here enforces the list
   * of names in the Javadoc.
   */
  protected String __queryElementType = null;
  
  /**
   * Getter method for attribute.
   * 
   * Identification of the query element. May be one of the following values: "value operand", "formula", "selection", "parameter", "restrictedkeyfigure", "structure", "calculatedkeyfigure", "hierarchy", "input parameter"
   */  
  public String getQueryElementType() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__queryElementType;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Identification of the query element. May be one of the following values: "value operand", "formula", "selection", "parameter", "restrictedkeyfigure", "structure", "calculatedkeyfigure", "hierarchy", "input parameter"
   */  
  public void setQueryElementType(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__queryElementType = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("queryElementType"); 
  }

  /**
   * Stored apart from __name; neither setter copies its value into the other field.
   */
  protected String __techname = null;
  
  /**
   * Getter method for attribute.
   * 
   * Technical name of the Meta Data Object in the SAP source system.
   */  
  public String getTechname() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__techname;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Technical name of the Meta Data Object in the SAP source system.
   */  
  public void setTechname(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__techname = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("techname"); 
  }

  protected com.sap.ip.bi.core.OriginKind __origin = null;
  
  /**
   * Getter method for attribute.
   * 
   * Origin of the Meta data object in the repository
   */  
  public com.sap.ip.bi.core.OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__origin;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Origin of the Meta data object in the repository
   */  
  public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__origin = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("origin"); 
  }
  public java.lang.String get__origin() {
    if (__origin == null) {
      return null;
    } else {
      return __origin.toString();
    }
  }
  
  public void set__origin(java.lang.String value) {
    this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
  }

  /**
   * Backs both getName and get___NameMetamodelSpecific. setName records the change under the key
   * name.
   */
  protected String __name = null;
  
  /**
   * Getter method for property.
   *
   * A special representation for the name of a Meta Data Object in the given meta data repository.
   * 
   * Not all meta data repositories support this kind of naming convention. This technical name is particularly useful to identify table names, 
   * table fields, XML tag names. The name conventions are very restrictive in this case. Underscores are often not allowed to be used.
   * There are no international characters allowed and other non alpha-numerical characters as well. Name shortening is often applied.
   */
  public java.lang.String getName() {
  	assertConnectionOpen("___createInstance(...)");
    return this.__name;
  }

  /**
   * Setter method for property.
   *
   * @param newValue The new value of the attribute
   */
  public void setName(java.lang.String newValue){
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
     this.__name = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("name"); 
  }
  
  /**
   * Returns the field without calling assertConnectionOpen, unlike getName.
   */
  protected String get___NameMetamodelSpecific() {
    return this.__name;
  } 
  
  /**
   * The only kind whose type comes from the CWM object-model package rather than this package. Its
   * string form is parsed by VisibilityKindEnum from that same package.
   */
  protected VisibilityKind __visibility;
  
  /**
   * Getter method for attribute.
   *
   * A restriction of a classifier, or feature with respect to what other ModelElements can see and reference it.
   */  
  public VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__visibility;
  }
  
  /**
   * Setter method for attribute.
   *
   * A restriction of a classifier, or feature with respect to what other ModelElements can see and reference it.
   */  
  public void setVisibility(VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__visibility = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("visibility"); 
  }
  public java.lang.String get__visibility() {
    if (__visibility == null) {
      return null;
    } else {
      return __visibility.toString();
    }
  }
  
  public void set__visibility(java.lang.String value) {
    // Like the other set__ string methods, this skips the read-only check, the state change and
    // the attribute-name record.
    this.__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
  }

  /**
   * The field is __isAbstract and its feature key is isAbstract, while the accessors are
   * isAbstract() and setAbstract. refSetValue expects a Boolean for this key.
   */
  protected boolean __isAbstract = false;
  
  /**
   * Getter method for attribute.
   *
   * True indicates that objects cannot be instantiated from this element.
   */  
  public boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__isAbstract;
  }
  
  /**
   * Setter method for attribute.
   *
   * True indicates that objects cannot be instantiated from this element.
   */  
  public void setAbstract(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__isAbstract = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("isAbstract"); 
  }

  /**
   * Key isPrivate with accessors isPrivate() and setPrivate; handled like isAbstract everywhere in
   * this class.
   */
  protected boolean __isPrivate = false;
  
  /**
   * Getter method for attribute.
   *
   * If set, indicates that the Feature should be descoped from the metamodel.
   */  
  public boolean isPrivate() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__isPrivate;
  }
  
  /**
   * Setter method for attribute.
   *
   * If set, indicates that the Feature should be descoped from the metamodel.
   */  
  public void setPrivate(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__isPrivate = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("isPrivate"); 
  }

  protected String __fieldName = null;
  
  /**
   * Getter method for attribute.
   * 
   * Field name of a data element within the source system.
   */  
  public String getFieldName() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__fieldName;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Field name of a data element within the source system.
   */  
  public void setFieldName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__fieldName = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("fieldName"); 
  }

  /**
   * Defaults to false. Only setAttributeOnly, refSetValue, the all-attribute constructor and
   * ___copy change it.
   */
  protected boolean __attributeOnly = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the characteristic will only be used as navigational attribute. In this case, the characteristic can not be used in query 
   * definitions but only in front of an ATTRIBUTE element within a query.
   */  
  public boolean isAttributeOnly() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__attributeOnly;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the characteristic will only be used as navigational attribute. In this case, the characteristic can not be used in query 
   * definitions but only in front of an ATTRIBUTE element within a query.
   */  
  public void setAttributeOnly(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__attributeOnly = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("attributeOnly"); 
  }

  protected com.sap.ip.bi.core.BexDescriptionKind __bexDescription = null;
  
  /**
   * Getter method for attribute.
   * 
   * Bex Description
   */  
  public com.sap.ip.bi.core.BexDescriptionKind getBexDescription() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__bexDescription;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Bex Description
   */  
  public void setBexDescription(com.sap.ip.bi.core.BexDescriptionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__bexDescription = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("bexDescription"); 
  }
  public java.lang.String get__bexDescription() {
    if (__bexDescription == null) {
      return null;
    } else {
      return __bexDescription.toString();
    }
  }
  
  public void set__bexDescription(java.lang.String value) {
    this.__bexDescription = com.sap.ip.bi.core.BexDescriptionKindEnum.forName(value);
  }

  protected boolean __referencingInfoObject = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the thechnical characteristic references an InfoObject, which means, it uses all the technical definitions of this InfoObject. 
   * In this case, this technical characteristic related to a fundamental characteristic.
   */  
  public boolean isReferencingInfoObject() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__referencingInfoObject;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the thechnical characteristic references an InfoObject, which means, it uses all the technical definitions of this InfoObject. 
   * In this case, this technical characteristic related to a fundamental characteristic.
   */  
  public void setReferencingInfoObject(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__referencingInfoObject = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("referencingInfoObject"); 
  }

  /**
   * Stored as an int with default 0, and no range check, so negative values are kept. refSetValue
   * needs a java.lang.Integer and unboxes it, and refGetValue returns a new Integer.
   */
  protected int __length = 0;
  
  /**
   * Getter method for attribute.
   * 
   * Length of a data element within a source system or a Meta Data Repository.
   */  
  public int getLength() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__length;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Length of a data element within a source system or a Meta Data Repository.
   */  
  public void setLength(int newValue) {
    // Any int is accepted, including 0 and negative numbers; the setter validates nothing.
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__length = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("length"); 
  }

  /**
   * Independent of __length; nothing here relates the two lengths.
   */
  protected int __outputLength = 0;
  
  /**
   * Getter method for attribute.
   * 
   * Output Length of a data element within a source system or a Meta Data Repository.
   */  
  public int getOutputLength() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__outputLength;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Output Length of a data element within a source system or a Meta Data Repository.
   */  
  public void setOutputLength(int newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__outputLength = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("outputLength"); 
  }

  protected boolean __lowerCaseAllowed = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, lower case is allowed for this characteristic value.
   */  
  public boolean isLowerCaseAllowed() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__lowerCaseAllowed;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, lower case is allowed for this characteristic value.
   */  
  public void setLowerCaseAllowed(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__lowerCaseAllowed = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("lowerCaseAllowed"); 
  }

  /**
   * This class stores only the kind object and converts it through toString and
   * BexMapGeoTypeKindEnum.forName. No numeric code is read or written here.
   */
  protected com.sap.ip.bi.core.BexMapGeoTypeKind __geoType = null;
  
  /**
   * Getter method for attribute.
   * 
   * Type of BEX GEO attribute:  1 = Latitude, 2 = Longitude.
   */  
  public com.sap.ip.bi.core.BexMapGeoTypeKind getGeoType() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__geoType;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Type of BEX GEO attribute:  1 = Latitude, 2 = Longitude.
   */  
  public void setGeoType(com.sap.ip.bi.core.BexMapGeoTypeKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__geoType = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("geoType"); 
  }
  public java.lang.String get__geoType() {
    if (__geoType == null) {
      return null;
    } else {
      return __geoType.toString();
    }
  }
  
  public void set__geoType(java.lang.String value) {
    this.__geoType = com.sap.ip.bi.core.BexMapGeoTypeKindEnum.forName(value);
  }

  protected boolean __hasMasterData = false;
  
  /**
   * Getter method for attribute.
   * 
   * Has master data
   */  
  public boolean isHasMasterData() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasMasterData;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Has master data
   */  
  public void setHasMasterData(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasMasterData = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasMasterData"); 
  }

  /**
   * Kind-typed and paired in name with __valueHelpQueryRuntime below. Each of the two is set,
   * parsed and propagated on its own, and nothing here ties them together.
   */
  protected com.sap.ip.bi.core.ValueHelpQueryDefinitionKind __valueHelpQueryDefinition = null;
  
  /**
   * Getter method for attribute.
   * 
   * Value help query definition.
   */  
  public com.sap.ip.bi.core.ValueHelpQueryDefinitionKind getValueHelpQueryDefinition() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__valueHelpQueryDefinition;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Value help query definition.
   */  
  public void setValueHelpQueryDefinition(com.sap.ip.bi.core.ValueHelpQueryDefinitionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__valueHelpQueryDefinition = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("valueHelpQueryDefinition"); 
  }
  public java.lang.String get__valueHelpQueryDefinition() {
    if (__valueHelpQueryDefinition == null) {
      return null;
    } else {
      return __valueHelpQueryDefinition.toString();
    }
  }
  
  public void set__valueHelpQueryDefinition(java.lang.String value) {
    this.__valueHelpQueryDefinition = com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum.forName(value);
  }

  protected com.sap.ip.bi.core.ValueHelpQueryRuntimeKind __valueHelpQueryRuntime = null;
  
  /**
   * Getter method for attribute.
   * 
   * Value help query runtime.
   */  
  public com.sap.ip.bi.core.ValueHelpQueryRuntimeKind getValueHelpQueryRuntime() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__valueHelpQueryRuntime;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Value help query runtime.
   */  
  public void setValueHelpQueryRuntime(com.sap.ip.bi.core.ValueHelpQueryRuntimeKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__valueHelpQueryRuntime = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("valueHelpQueryRuntime"); 
  }
  public java.lang.String get__valueHelpQueryRuntime() {
    if (__valueHelpQueryRuntime == null) {
      return null;
    } else {
      return __valueHelpQueryRuntime.toString();
    }
  }
  
  public void set__valueHelpQueryRuntime(java.lang.String value) {
    this.__valueHelpQueryRuntime = com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum.forName(value);
  }

  /**
   * Boolean wrapper with three states: null when never set, TRUE and FALSE. A caller that unboxes
   * the result of isMasterDataTimeDependent gets a NullPointerException while it is null.
   */
  protected Boolean __masterDataTimeDependent = null;
  
  /**
   * Getter method for attribute.
   * 
   * Is master data time dependent
   */  
  public Boolean isMasterDataTimeDependent() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__masterDataTimeDependent;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Is master data time dependent
   */  
  public void setMasterDataTimeDependent(Boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	// Accepts null, which puts the attribute back into its unset state instead of failing.
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__masterDataTimeDependent = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("masterDataTimeDependent"); 
  }

  protected boolean __usedAsExportDataSource = false;
  
  /**
   * Getter method for attribute.
   * 
   * Used as export data source
   */  
  public boolean isUsedAsExportDataSource() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__usedAsExportDataSource;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Used as export data source
   */  
  public void setUsedAsExportDataSource(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__usedAsExportDataSource = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("usedAsExportDataSource"); 
  }

  /**
   * Defaults to false. Nothing here derives it from the text maps or from the hasShortText,
   * hasMiddleText and hasLongText flags; each flag is set on its own.
   */
  protected boolean __hasTexts = false;
  
  /**
   * Getter method for attribute.
   * 
   * When set,the characteristic has texts
   */  
  public boolean isHasTexts() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasTexts;
  }
  
  /**
   * Setter method for attribute.
   * 
   * When set,the characteristic has texts
   */  
  public void setHasTexts(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasTexts = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasTexts"); 
  }

  protected boolean __hasTimeDependentTexts = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the texts are time dependent
   */  
  public boolean isHasTimeDependentTexts() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasTimeDependentTexts;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the texts are time dependent
   */  
  public void setHasTimeDependentTexts(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasTimeDependentTexts = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasTimeDependentTexts"); 
  }

  protected boolean __hasLanguageDependentTexts = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the texts are language dependent
   */  
  public boolean isHasLanguageDependentTexts() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasLanguageDependentTexts;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the texts are language dependent
   */  
  public void setHasLanguageDependentTexts(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasLanguageDependentTexts = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasLanguageDependentTexts"); 
  }

  protected boolean __hasShortText = false;
  
  /**
   * Getter method for attribute.
   * 
   * When set, the characteristic has a short text.
   */  
  public boolean isHasShortText() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasShortText;
  }
  
  /**
   * Setter method for attribute.
   * 
   * When set, the characteristic has a short text.
   */  
  public void setHasShortText(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasShortText = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasShortText"); 
  }

  protected boolean __hasMiddleText = false;
  
  /**
   * Getter method for attribute.
   * 
   * When set, the characteristic has a middle length text.
   */  
  public boolean isHasMiddleText() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasMiddleText;
  }
  
  /**
   * Setter method for attribute.
   * 
   * When set, the characteristic has a middle length text.
   */  
  public void setHasMiddleText(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasMiddleText = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasMiddleText"); 
  }

  protected boolean __hasLongText = false;
  
  /**
   * Getter method for attribute.
   * 
   * When set, the characteristic has a long text.
   */  
  public boolean isHasLongText() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasLongText;
  }
  
  /**
   * Setter method for attribute.
   * 
   * When set, the characteristic has a long text.
   */  
  public void setHasLongText(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasLongText = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasLongText"); 
  }

  protected String __dataBaseRoutine = null;
  
  /**
   * Getter method for attribute.
   * 
   * Name of the data base routine to generate the index.
   */  
  public String getDataBaseRoutine() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__dataBaseRoutine;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Name of the data base routine to generate the index.
   */  
  public void setDataBaseRoutine(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__dataBaseRoutine = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("dataBaseRoutine"); 
  }

  protected String __numberRangeObject = null;
  
  /**
   * Getter method for attribute.
   * 
   * Name of the number range object of the characteristic
   */  
  public String getNumberRangeObject() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__numberRangeObject;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Name of the number range object of the characteristic
   */  
  public void setNumberRangeObject(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__numberRangeObject = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("numberRangeObject"); 
  }

  /**
   * Integer wrapper that is null until set. refGetValue and get___AttributesValues return it as it
   * is, so null stays null rather than becoming 0.
   */
  protected java.lang.Integer __conversionState = null;
  
  /**
   * Getter method for attribute.
   * 
   * Conversion state of legacy data. For example, used in the BI transfer structure.
   */  
  public java.lang.Integer getConversionState() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__conversionState;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Conversion state of legacy data. For example, used in the BI transfer structure.
   */  
  public void setConversionState(java.lang.Integer newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__conversionState = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("conversionState"); 
  }

  protected com.sap.ip.bi.core.PresentationKind __presentationType = null;
  
  /**
   * Getter method for attribute.
   * 
   * No sorting / Sorting by text / Sorting by key
   */  
  public com.sap.ip.bi.core.PresentationKind getPresentationType() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__presentationType;
  }
  
  /**
   * Setter method for attribute.
   * 
   * No sorting / Sorting by text / Sorting by key
   */  
  public void setPresentationType(com.sap.ip.bi.core.PresentationKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__presentationType = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("presentationType"); 
  }
  public java.lang.String get__presentationType() {
    if (__presentationType == null) {
      return null;
    } else {
      return __presentationType.toString();
    }
  }
  
  public void set__presentationType(java.lang.String value) {
    this.__presentationType = com.sap.ip.bi.core.PresentationKindEnum.forName(value);
  }

  protected boolean __documentAttribute = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the attribute represents a trusted document.
   */  
  public boolean isDocumentAttribute() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__documentAttribute;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the attribute represents a trusted document.
   */  
  public void setDocumentAttribute(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__documentAttribute = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("documentAttribute"); 
  }

  /**
   * The hierarchy flags below are independent booleans. Nothing here checks them against the links
   * returned by getHierarchies.
   */
  protected boolean __hasVersionDependentHierarchies = false;
  
  /**
   * Getter method for attribute.
   * 
   * States, if at least one version-dependent hierarchy exists.
   */  
  public boolean isHasVersionDependentHierarchies() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasVersionDependentHierarchies;
  }
  
  /**
   * Setter method for attribute.
   * 
   * States, if at least one version-dependent hierarchy exists.
   */  
  public void setHasVersionDependentHierarchies(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasVersionDependentHierarchies = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasVersionDependentHierarchies"); 
  }

  protected boolean __hasHierarchies = false;
  
  /**
   * Getter method for attribute.
   * 
   * States, if at least one hierarchy exists.
   */  
  public boolean isHasHierarchies() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasHierarchies;
  }
  
  /**
   * Setter method for attribute.
   * 
   * States, if at least one hierarchy exists.
   */  
  public void setHasHierarchies(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasHierarchies = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasHierarchies"); 
  }

  protected boolean __hasEntirelyTimeDependentHierarchy = false;
  
  /**
   * Getter method for attribute.
   * 
   * States, if at least one entirely time-dependent hierarchy exists.
   */  
  public boolean isHasEntirelyTimeDependentHierarchy() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasEntirelyTimeDependentHierarchy;
  }
  
  /**
   * Setter method for attribute.
   * 
   * States, if at least one entirely time-dependent hierarchy exists.
   */  
  public void setHasEntirelyTimeDependentHierarchy(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasEntirelyTimeDependentHierarchy = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasEntirelyTimeDependentHierarchy"); 
  }

  protected boolean __hasTimeDependentHierarchy = false;
  
  /**
   * Getter method for attribute.
   * 
   * States, if at least one time-dependent hierarchy exists.
   */  
  public boolean isHasTimeDependentHierarchy() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasTimeDependentHierarchy;
  }
  
  /**
   * Setter method for attribute.
   * 
   * States, if at least one time-dependent hierarchy exists.
   */  
  public void setHasTimeDependentHierarchy(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasTimeDependentHierarchy = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasTimeDependentHierarchy"); 
  }

  protected boolean __hasTimeDependentStructure = false;
  
  /**
   * Getter method for attribute.
   * 
   * States whether the structure of the characteristic is time-dependent.
   */  
  public boolean isHasTimeDependentStructure() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasTimeDependentStructure;
  }
  
  /**
   * Setter method for attribute.
   * 
   * States whether the structure of the characteristic is time-dependent.
   */  
  public void setHasTimeDependentStructure(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasTimeDependentStructure = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasTimeDependentStructure"); 
  }

  /**
   * Spelled Intervalls in the field, the accessors, the feature key and the change name, so any
   * rename has to cover all of them together.
   */
  protected boolean __hasHierarchyPermittedIntervalls = false;
  
  /**
   * Getter method for attribute.
   * 
   * If true, it is permitted to assign time intervals to characteristic values 
   * in the hierarchy.
   */  
  public boolean isHasHierarchyPermittedIntervalls() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasHierarchyPermittedIntervalls;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If true, it is permitted to assign time intervals to characteristic values 
   * in the hierarchy.
   */  
  public void setHasHierarchyPermittedIntervalls(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasHierarchyPermittedIntervalls = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasHierarchyPermittedIntervalls"); 
  }

  protected boolean __hasHierarchyReserveSign = false;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the POSTIV element of the hierarchy nodes is translated during the generation of BI reporting hierarchies.
   */  
  public boolean isHasHierarchyReserveSign() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__hasHierarchyReserveSign;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the POSTIV element of the hierarchy nodes is translated during the generation of BI reporting hierarchies.
   */  
  public void setHasHierarchyReserveSign(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__hasHierarchyReserveSign = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("hasHierarchyReserveSign"); 
  }

  /**
   * Field __type with feature key type. Its CharacteristicTypeKind value is parsed from strings by
   * CharacteristicTypeKindEnum.
   */
  protected com.sap.ip.bi.core.CharacteristicTypeKind __type = null;
  
  /**
   * Getter method for attribute.
   * 
   * Type of BW characteristic.
   */  
  public com.sap.ip.bi.core.CharacteristicTypeKind getType() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__type;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Type of BW characteristic.
   */  
  public void setType(com.sap.ip.bi.core.CharacteristicTypeKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__type = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("type"); 
  }
  public java.lang.String get__type() {
    if (__type == null) {
      return null;
    } else {
      return __type.toString();
    }
  }
  
  public void set__type(java.lang.String value) {
    this.__type = com.sap.ip.bi.core.CharacteristicTypeKindEnum.forName(value);
  }

  protected String __masterDataReadClassName = null;
  
  /**
   * Getter method for attribute.
   * 
   * Name of the read class for master data
   */  
  public String getMasterDataReadClassName() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__masterDataReadClassName;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Name of the read class for master data
   */  
  public void setMasterDataReadClassName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__masterDataReadClassName = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("masterDataReadClassName"); 
  }

  /**
   * Boolean wrapper like __masterDataTimeDependent. It is null until set, and refSetValue and
   * refGetValue pass it through without unboxing.
   */
  protected Boolean __trexSearchEnabled = null;
  
  /**
   * Getter method for attribute.
   * 
   * Enable search by TREX index in the value help
   */  
  public Boolean isTrexSearchEnabled() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__trexSearchEnabled;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Enable search by TREX index in the value help
   */  
  public void setTrexSearchEnabled(Boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__trexSearchEnabled = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("trexSearchEnabled"); 
  }

  /**
   * Plain boolean flag. The link read by getUuidExternalKey and written by setUuidExternalKey is
   * separate, and nothing here keeps the two consistent.
   */
  protected boolean __uuid = false;
  
  /**
   * Getter method for attribute.
   * 
   * True if the characteristic is a UUID
   */  
  public boolean isUuid() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__uuid;
  }
  
  /**
   * Setter method for attribute.
   * 
   * True if the characteristic is a UUID
   */  
  public void setUuid(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__uuid = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("uuid"); 
  }

  protected boolean __realtimeAnalyticsEnabled = false;
  
  /**
   * Getter method for attribute.
   * 
   * TRUE if realtime analytics is enabled for this characteristic
   */  
  public boolean isRealtimeAnalyticsEnabled() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__realtimeAnalyticsEnabled;
  }
  
  /**
   * Setter method for attribute.
   * 
   * TRUE if realtime analytics is enabled for this characteristic
   */  
  public void setRealtimeAnalyticsEnabled(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__realtimeAnalyticsEnabled = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("realtimeAnalyticsEnabled"); 
  }

  protected com.sap.ip.bi.core.CompoundKind __compoundState = null;
  
  /**
   * Getter method for attribute.
   * 
   * Compound attributes
   */  
  public com.sap.ip.bi.core.CompoundKind getCompoundState() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__compoundState;
  }
  
  /**
   * Setter method for attribute.
   * 
   * Compound attributes
   */  
  public void setCompoundState(com.sap.ip.bi.core.CompoundKind newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__compoundState = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("compoundState"); 
  }
  public java.lang.String get__compoundState() {
    if (__compoundState == null) {
      return null;
    } else {
      return __compoundState.toString();
    }
  }
  
  public void set__compoundState(java.lang.String value) {
    this.__compoundState = com.sap.ip.bi.core.CompoundKindEnum.forName(value);
  }

  /**
   * Arbitrary string. Like __name it uses the property-style accessor layout, with the connection
   * check before the read.
   */
  protected String __constant = null;
  
  /**
   * Getter method for property.
   *
   * Constant value
   */
  public java.lang.String getConstant() {
  	assertConnectionOpen("___createInstance(...)");
    return this.__constant;
  }

  /**
   * Setter method for property.
   *
   * @param newValue The new value of the attribute
   */
  public void setConstant(java.lang.String newValue){
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
     this.__constant = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("constant"); 
  }
  
  /**
   * Third Boolean wrapper field: null means not set, and get___AttributesValues stores that null
   * under authorizationCheckRelevant.
   */
  protected Boolean __authorizationCheckRelevant = null;
  
  /**
   * Getter method for attribute.
   * 
   * If set, the characteristic is  filled with the valid BW authorizations fields
   */  
  public Boolean isAuthorizationCheckRelevant() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__authorizationCheckRelevant;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If set, the characteristic is  filled with the valid BW authorizations fields
   */  
  public void setAuthorizationCheckRelevant(Boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__authorizationCheckRelevant = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("authorizationCheckRelevant"); 
  }

  protected String __authorizationCheckField = null;
  
  /**
   * Getter method for attribute.
   * 
   * If this field is filled, you can use the InfoObject as a field in an BW authorization object. For fields that are not 
   * filled in the authorizations object for the InfoObject, any length with the asterisk (*) can be used.
   */  
  public String getAuthorizationCheckField() {
    assertConnectionOpen("___createInstance(...)");
  	return this.__authorizationCheckField;
  }
  
  /**
   * Setter method for attribute.
   * 
   * If this field is filled, you can use the InfoObject as a field in an BW authorization object. For fields that are not 
   * filled in the authorizations object for the InfoObject, any length with the asterisk (*) can be used.
   */  
  public void setAuthorizationCheckField(String newValue) {
    assertConnectionOpen("___createInstance(...)");
  	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
  	  return;
  	}
  	 this.__authorizationCheckField = newValue;
     this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
    this.add___AttributeNamesChanged("authorizationCheckField"); 
  }

  public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
	  assertConnectionOpen("getLastChangedBy");
	
	  // Single-valued link read. It asks the associations container for the objects at the second
	  // end of a fixed association with this instance; setLastChangedBy passes the same id.
	  java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
	  Object ret = null;
	  // When several objects are linked, the first one in the list is returned. An empty or null
	  // list gives null.
	  if (list != null && list.size() > 0) {
	    ret = list.iterator().next();
	  }
	
	  // The cast throws ClassCastException if the linked object is not a User.
	  return (com.sap.ip.bi.businessinformation.User) ret;
  }
  
  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
	  assertConnectionOpen("setLastChangedBy");
	  // Link setters check read-only like the attribute setters, but then only call refAddLink.
	  // They neither set STATE_CHANGED nor record an attribute name.
	  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	      return;
	  }
	  // Passes newValue first and this second, like most link setters below; setNamespace and
	  // setReferenceInfoObject pass this first.
	  this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }
  
    
    public com.sap.ip.bi.businessinformation.User getResponsible() {
    assertConnectionOpen("getResponsible");

    // Same single-valued read as getLastChangedBy, under a different association id.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.businessinformation.User) ret;
  }
  
  public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
    assertConnectionOpen("setResponsible");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }
  
    
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
    assertConnectionOpen("getSoftwarePackage");

    // Returns the first SoftwarePackage linked at the second end, or null when none is linked.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) ret;
  }
  
  public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }
  
    
    public Collection getDependsOn() {
    assertConnectionOpen("getDependsOn");

    // Uses querySecondEnd, while getUsedBy uses queryFirstEnd with the same association id, so the
    // two methods read opposite ends of one association.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    // In STATE_READ_ONLY the list is wrapped in UnmodifiableList before it is returned; otherwise
    // the container's list is returned as it is. The dependsOn case in refSetValue calls addAll on
    // whichever of the two comes back.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public Collection getUsedBy() {
    assertConnectionOpen("getUsedBy");

    // Reads the first end of the association used by getDependsOn, with the same read-only
    // wrapping.
    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public Collection getSendDataTo() {
    assertConnectionOpen("getSendDataTo");

    // sendDataTo and receiveDataFrom share one association id, read from its second and its first
    // end respectively.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public Collection getReceiveDataFrom() {
    assertConnectionOpen("getReceiveDataFrom");

    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public Collection getDisplayedIn() {
    assertConnectionOpen("getDisplayedIn");

    // The only method in this class that reads this association; there is no matching second-end
    // getter and no setter.
    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
    assertConnectionOpen("getObjectType");

    // Single-valued like getLastChangedBy. The result is cast to TlogoObjectType, a linked object
    // of a different type from the kind value in __tlogo.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.TlogoObjectType) ret;
  }
  
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }
  
    
    public Collection getClientDependency() {
    assertConnectionOpen("getClientDependency");

    // clientDependency, constraint and importer each read the first end of their own association
    // and have no setter; refSetValue adds to them with addAll on the returned collection.
    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public Collection getConstraint() {
    assertConnectionOpen("getConstraint");

    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public Collection getImporter() {
    assertConnectionOpen("getImporter");

    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
    assertConnectionOpen("getNamespace");

    // getNamespace and getOwnedElement share one association id. getNamespace reads the first end
    // and returns its first element; getOwnedElement reads the second end and returns the whole
    // list.
    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (org.omg.cwm.objectmodel.core.Namespace) ret;
  }
  
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
    assertConnectionOpen("setNamespace");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	// Passes this before newValue, unlike most link setters in this class, which pass newValue
	// first.
	this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }
  
    
    public Collection getOwnedElement() {
    assertConnectionOpen("getOwnedElement");

    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public java.util.List getFeature() {
    assertConnectionOpen("getFeature");

    // Declared as java.util.List rather than Collection. The feature case in refSetValue casts
    // both this result and the incoming value to List before addAll.
    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public com.sap.ip.bi.core.InfoObject getReferenceInfoObject() {
    assertConnectionOpen("getReferenceInfoObject");

    // Reads the first end and returns the first linked InfoObject, or null. Nothing here ties the
    // result to the referencingInfoObject flag.
    java.util.List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.InfoObject) ret;
  }
  
  public void setReferenceInfoObject(com.sap.ip.bi.core.InfoObject newValue) {
    assertConnectionOpen("setReferenceInfoObject");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	// Like setNamespace, passes this first and newValue second.
	this.get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238", this, newValue);
  }
  
    
    public com.sap.ip.bi.datatypes.ElementaryDataType getDataType() {
    assertConnectionOpen("getDataType");

    // Returns the first ElementaryDataType at the second end, or null; the cast fails with
    // ClassCastException for any other type.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.datatypes.ElementaryDataType) ret;
  }
  
  public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue) {
    assertConnectionOpen("setDataType");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90", newValue, this);
  }
  
    
    public com.sap.ip.bi.core.ConversionExit getConversionExit() {
    assertConnectionOpen("getConversionExit");

    // Returns the first ConversionExit at the second end, or null. setConversionExit writes the
    // same association with newValue first.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("320B3E89-7B00-49B8-06BA-8E4E864C", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.ConversionExit) ret;
  }
  
  public void setConversionExit(com.sap.ip.bi.core.ConversionExit newValue) {
    assertConnectionOpen("setConversionExit");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C", newValue, this);
  }
  
    
    public com.sap.ip.bi.core.RoutineAbap getTransferRoutine() {
    assertConnectionOpen("getTransferRoutine");

    // Read-only link with no setTransferRoutine. A refSetValue call with transferRoutine reaches
    // the default branch and throws InvalidCallException, even though the name is in the feature
    // table.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("F2A2C61FC7B95E5291D74A3855117766", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.RoutineAbap) ret;
  }
  
    
    public Collection getHierarchies() {
    assertConnectionOpen("getHierarchies");

    // Multi-valued and wrapped when read-only, but refSetValue has no case for it, so name-based
    // writes are rejected, unlike dependsOn and the other lists.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("B7D32B2D850B973A18EB97760EB62D1B", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    } else {
      return list;
    }
  }
  
    
    public com.sap.ip.bi.core.Attribute getUuidExternalKey() {
    assertConnectionOpen("getUuidExternalKey");

    // Single-valued Attribute link with a matching setter. Nothing here checks it against the uuid
    // flag.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("D31C9A72-F0E7-4EE6-04CD-905B5ECC", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.Attribute) ret;
  }
  
  public void setUuidExternalKey(com.sap.ip.bi.core.Attribute newValue) {
    assertConnectionOpen("setUuidExternalKey");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("D31C9A72-F0E7-4EE6-04CD-905B5ECC", newValue, this);
  }
  
    
    public com.sap.ip.bi.core.Attribute getGeoAttribute() {
    assertConnectionOpen("getGeoAttribute");

    // Getter-only link like transferRoutine. geoAttribute has no refSetValue case either, and
    // nothing here connects it to __geoType.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("6A39F75B866DE19AD758B999BEC78B4B", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.Attribute) ret;
  }
  
    
    public com.sap.ip.bi.whm.InfoArea getInfoArea() {
    assertConnectionOpen("getInfoArea");

    // Returns the first InfoArea at the second end, or null. setInfoArea adds a link under the
    // same id.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("AFD9D1F9420093ED1E551E7759C495A2", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.whm.InfoArea) ret;
  }
  
  public void setInfoArea(com.sap.ip.bi.whm.InfoArea newValue) {
    assertConnectionOpen("setInfoArea");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("AFD9D1F9420093ED1E551E7759C495A2", newValue, this);
  }
  
    
    public com.sap.ip.bi.olap.DataStore getCheckDataStore() {
    assertConnectionOpen("getCheckDataStore");

    // checkDataStore, currencyAttribute, baseUnitOfMeasure and unitsOfMeasure are read-only links.
    // Each returns the first second-end object of its own association, and none of them has a
    // setter or a refSetValue case.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("E50C3989EAEC9EC597530ADEDA28C134", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.olap.DataStore) ret;
  }
  
    
    public com.sap.ip.bi.core.Attribute getCurrencyAttribute() {
    assertConnectionOpen("getCurrencyAttribute");

    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4A4D8C75B0A4E873634B7D55EDBA9BE5", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.Attribute) ret;
  }
  
    
    public com.sap.ip.bi.core.Attribute getBaseUnitOfMeasure() {
    assertConnectionOpen("getBaseUnitOfMeasure");

    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("28DC5F198F8DBEF6C3D47A5E19A1DBF1", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.core.Attribute) ret;
  }
  
    
    public com.sap.ip.bi.olap.DataStore getUnitsOfMeasure() {
    assertConnectionOpen("getUnitsOfMeasure");

    // Returns a DataStore, the same type as getCheckDataStore, but from a different association
    // id.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("059EB974EDF9812E45A2480533985735", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.olap.DataStore) ret;
  }
  
    
    public com.sap.ip.bi.whm.Application getApplicationComponent() {
    assertConnectionOpen("getApplicationComponent");

    // Returns the first Application at the second end, or null; setApplicationComponent passes
    // newValue first, like most link setters.
    java.util.List list = this.get___Repository().getAssociationsContainer().querySecondEnd("C3042B18-6DEB-C1C7-E004-024EEC99", this);
    Object ret = null;
    if (list != null && list.size() > 0) {
      ret = list.iterator().next();
    }

    return (com.sap.ip.bi.whm.Application) ret;
  }
  
  public void setApplicationComponent(com.sap.ip.bi.whm.Application newValue) {
    assertConnectionOpen("setApplicationComponent");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
	    return;
	}
	this.get___Repository().getAssociationsContainer().refAddLink("C3042B18-6DEB-C1C7-E004-024EEC99", newValue, this);
  }
  
/**
 * Constructor accepting all attributes
 */
 public TechnicalCharacteristic(com.sap.ip.mmr.IRepository repository, String textShort , 
 String textLong , 
 com.sap.ip.bi.core.TlogoKind tlogo , 
 String originalLanguage , 
 boolean generated , 
 String contentRelease , 
 String contentTimeStamp , 
 String componentBct , 
 String lastChangeAt , 
 com.sap.ip.bi.core.ObjectStatusKind objectStatus , 
 com.sap.ip.bi.core.ObjectVersionKind objectVersion , 
 String owner , 
 String icon , 
 String queryElementType , 
 String techname , 
 com.sap.ip.bi.core.OriginKind origin , 
 String name , 
 VisibilityKind visibility , 
 boolean isAbstract , 
 boolean isPrivate , 
 String fieldName , 
 boolean attributeOnly , 
 com.sap.ip.bi.core.BexDescriptionKind bexDescription , 
 boolean referencingInfoObject , 
 int length , 
 int outputLength , 
 boolean lowerCaseAllowed , 
 com.sap.ip.bi.core.BexMapGeoTypeKind geoType , 
 boolean hasMasterData , 
 com.sap.ip.bi.core.ValueHelpQueryDefinitionKind valueHelpQueryDefinition , 
 com.sap.ip.bi.core.ValueHelpQueryRuntimeKind valueHelpQueryRuntime , 
 Boolean masterDataTimeDependent , 
 boolean usedAsExportDataSource , 
 boolean hasTexts , 
 boolean hasTimeDependentTexts , 
 boolean hasLanguageDependentTexts , 
 boolean hasShortText , 
 boolean hasMiddleText , 
 boolean hasLongText , 
 String dataBaseRoutine , 
 String numberRangeObject , 
 java.lang.Integer conversionState , 
 com.sap.ip.bi.core.PresentationKind presentationType , 
 boolean documentAttribute , 
 boolean hasVersionDependentHierarchies , 
 boolean hasHierarchies , 
 boolean hasEntirelyTimeDependentHierarchy , 
 boolean hasTimeDependentHierarchy , 
 boolean hasTimeDependentStructure , 
 boolean hasHierarchyPermittedIntervalls , 
 boolean hasHierarchyReserveSign , 
 com.sap.ip.bi.core.CharacteristicTypeKind type , 
 String masterDataReadClassName , 
 Boolean trexSearchEnabled , 
 boolean uuid , 
 boolean realtimeAnalyticsEnabled , 
 com.sap.ip.bi.core.CompoundKind compoundState , 
 String constant , 
 Boolean authorizationCheckRelevant , 
 String authorizationCheckField) {
	// super(repository) runs first, then the field initializers, then ___init; only after those
	// steps are the text maps ready for the puts below.
	super(repository);
	___init();
	
 	// Each text goes in under the connection's language, so the repository passed in must already
 	// have a connection with a locale. A null textShort is stored as a null value under that key.
 	__textShort.put(get___Repository().getConnection().getConnectionSpec().
	            getLocale().getLanguage(), textShort);
	
 	__textLong.put(get___Repository().getConnection().getConnectionSpec().
	            getLocale().getLanguage(), textLong);
	
	 this.__tlogo = tlogo;
	// Kind values that are IMMRInstance are told this instance is their immediate composite. The
	// same check follows each of the twelve kind-typed parameters; plain values are stored without
	// it.
	if ( tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
	}
	 // Plain values are assigned directly. Unlike the setters, the constructor makes no read-only
	 // check, sets no STATE_CHANGED and records no attribute names.
	 this.__originalLanguage = originalLanguage;
	 this.__generated = generated;
	 this.__contentRelease = contentRelease;
	 this.__contentTimeStamp = contentTimeStamp;
	 this.__componentBct = componentBct;
	 this.__lastChangeAt = lastChangeAt;
	 this.__objectStatus = objectStatus;
	if ( objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
	}
	 this.__objectVersion = objectVersion;
	if ( objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
	}
	 this.__owner = owner;
	 this.__icon = icon;
	 this.__queryElementType = queryElementType;
	 this.__techname = techname;
	 this.__origin = origin;
	if ( origin instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
	}
	 this.__name = name;
	 this.__visibility = visibility;
	if ( visibility instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
	}
	 this.__isAbstract = isAbstract;
	 this.__isPrivate = isPrivate;
	 this.__fieldName = fieldName;
	 this.__attributeOnly = attributeOnly;
	 this.__bexDescription = bexDescription;
	if ( bexDescription instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) bexDescription).set___ImmediateComposite(this);
	}
	 this.__referencingInfoObject = referencingInfoObject;
	 this.__length = length;
	 this.__outputLength = outputLength;
	 this.__lowerCaseAllowed = lowerCaseAllowed;
	 this.__geoType = geoType;
	if ( geoType instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) geoType).set___ImmediateComposite(this);
	}
	 this.__hasMasterData = hasMasterData;
	 this.__valueHelpQueryDefinition = valueHelpQueryDefinition;
	if ( valueHelpQueryDefinition instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) valueHelpQueryDefinition).set___ImmediateComposite(this);
	}
	 this.__valueHelpQueryRuntime = valueHelpQueryRuntime;
	if ( valueHelpQueryRuntime instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) valueHelpQueryRuntime).set___ImmediateComposite(this);
	}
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
	if ( presentationType instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) presentationType).set___ImmediateComposite(this);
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
	if ( type instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) type).set___ImmediateComposite(this);
	}
	 this.__masterDataReadClassName = masterDataReadClassName;
	 this.__trexSearchEnabled = trexSearchEnabled;
	 this.__uuid = uuid;
	 this.__realtimeAnalyticsEnabled = realtimeAnalyticsEnabled;
	 this.__compoundState = compoundState;
	if ( compoundState instanceof com.sap.ip.mmr.IMMRInstance) {
	  ((com.sap.ip.mmr.IMMRInstance) compoundState).set___ImmediateComposite(this);
	}
	 this.__constant = constant;
	 this.__authorizationCheckRelevant = authorizationCheckRelevant;
	 this.__authorizationCheckField = authorizationCheckField;
}

/**
 * Initializes the constants of this instance.
 */
private void ___init() {
    // Sets the type metadata every constructor needs: the qualified type name split into package
    // parts and simple name, the meta-object id, and the package path.
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[] {"bi", "core", "TechnicalCharacteristic"};
    ___mofIdMetaObject = "45737659-E643-AFE6-3722-322142A9";
    ___qualifiedNameImmediatePackage = new String[] { "bi","core"};
}

public IMMRInstance ___clone() {
  // The clone is a new instance in the same repository that carries this instance's MmrId. ___copy
  // then fills in the attributes and texts; association links are not part of ___copy.
  IMMRInstance mmri = new TechnicalCharacteristic(get___Repository());
  mmri.setMmrId(this.getMmrId());
  mmri.___copy(this);
  return mmri; 
}
	
	public boolean throwsConstraintViolations() {
		return true;
	}

        /**
         * Ignores its argument, so the meta-object id set in ___init cannot be replaced through
         * this setter.
         */
        public void set___MofIdMetaObject(String mofIdMetaObject) {
          // Do nothing
        }
	
  /**
   * Shared by all instances and filled once by initFeatureConstants. Static fields are not
   * serialized, so each JVM that loads the class builds the table again on first use.
   */
  private static transient Map ___mapFeatureId = null;
 	/**
 	 * IDs run without gaps from 0 to 90: 0 to 59 are the attributes in declaration order, 60 to 87
 	 * the associations, and 88 to 90 the internal properties. Each value must stay unique, and a
 	 * new feature needs its own constant.
 	 */
 	static public final int ___FeatureID_textShort = 0;
 	static public final int ___FeatureID_textLong = 1;
 	static public final int ___FeatureID_tlogo = 2;
 	static public final int ___FeatureID_originalLanguage = 3;
 	static public final int ___FeatureID_generated = 4;
 	static public final int ___FeatureID_contentRelease = 5;
 	static public final int ___FeatureID_contentTimeStamp = 6;
 	static public final int ___FeatureID_componentBct = 7;
 	static public final int ___FeatureID_lastChangeAt = 8;
 	static public final int ___FeatureID_objectStatus = 9;
 	static public final int ___FeatureID_objectVersion = 10;
 	static public final int ___FeatureID_owner = 11;
 	static public final int ___FeatureID_icon = 12;
 	static public final int ___FeatureID_queryElementType = 13;
 	static public final int ___FeatureID_techname = 14;
 	static public final int ___FeatureID_origin = 15;
 	static public final int ___FeatureID_name = 16;
 	static public final int ___FeatureID_visibility = 17;
 	static public final int ___FeatureID_isAbstract = 18;
 	static public final int ___FeatureID_isPrivate = 19;
 	static public final int ___FeatureID_fieldName = 20;
 	static public final int ___FeatureID_attributeOnly = 21;
 	static public final int ___FeatureID_bexDescription = 22;
 	static public final int ___FeatureID_referencingInfoObject = 23;
 	static public final int ___FeatureID_length = 24;
 	static public final int ___FeatureID_outputLength = 25;
 	static public final int ___FeatureID_lowerCaseAllowed = 26;
 	static public final int ___FeatureID_geoType = 27;
 	static public final int ___FeatureID_hasMasterData = 28;
 	static public final int ___FeatureID_valueHelpQueryDefinition = 29;
 	static public final int ___FeatureID_valueHelpQueryRuntime = 30;
 	static public final int ___FeatureID_masterDataTimeDependent = 31;
 	static public final int ___FeatureID_usedAsExportDataSource = 32;
 	static public final int ___FeatureID_hasTexts = 33;
 	static public final int ___FeatureID_hasTimeDependentTexts = 34;
 	static public final int ___FeatureID_hasLanguageDependentTexts = 35;
 	static public final int ___FeatureID_hasShortText = 36;
 	static public final int ___FeatureID_hasMiddleText = 37;
 	static public final int ___FeatureID_hasLongText = 38;
 	static public final int ___FeatureID_dataBaseRoutine = 39;
 	static public final int ___FeatureID_numberRangeObject = 40;
 	static public final int ___FeatureID_conversionState = 41;
 	static public final int ___FeatureID_presentationType = 42;
 	static public final int ___FeatureID_documentAttribute = 43;
 	static public final int ___FeatureID_hasVersionDependentHierarchies = 44;
 	static public final int ___FeatureID_hasHierarchies = 45;
 	static public final int ___FeatureID_hasEntirelyTimeDependentHierarchy = 46;
 	static public final int ___FeatureID_hasTimeDependentHierarchy = 47;
 	static public final int ___FeatureID_hasTimeDependentStructure = 48;
 	static public final int ___FeatureID_hasHierarchyPermittedIntervalls = 49;
 	static public final int ___FeatureID_hasHierarchyReserveSign = 50;
 	static public final int ___FeatureID_type = 51;
 	static public final int ___FeatureID_masterDataReadClassName = 52;
 	static public final int ___FeatureID_trexSearchEnabled = 53;
 	static public final int ___FeatureID_uuid = 54;
 	static public final int ___FeatureID_realtimeAnalyticsEnabled = 55;
 	static public final int ___FeatureID_compoundState = 56;
 	static public final int ___FeatureID_constant = 57;
 	static public final int ___FeatureID_authorizationCheckRelevant = 58;
 	static public final int ___FeatureID_authorizationCheckField = 59;
 	static public final int ___FeatureID_lastChangedBy = 60;
 	static public final int ___FeatureID_responsible = 61;
 	static public final int ___FeatureID_softwarePackage = 62;
 	static public final int ___FeatureID_dependsOn = 63;
 	static public final int ___FeatureID_usedBy = 64;
 	static public final int ___FeatureID_sendDataTo = 65;
 	static public final int ___FeatureID_receiveDataFrom = 66;
 	static public final int ___FeatureID_displayedIn = 67;
 	static public final int ___FeatureID_objectType = 68;
 	static public final int ___FeatureID_clientDependency = 69;
 	static public final int ___FeatureID_constraint = 70;
 	static public final int ___FeatureID_importer = 71;
 	static public final int ___FeatureID_namespace = 72;
 	static public final int ___FeatureID_ownedElement = 73;
 	static public final int ___FeatureID_feature = 74;
 	static public final int ___FeatureID_referenceInfoObject = 75;
 	static public final int ___FeatureID_dataType = 76;
 	static public final int ___FeatureID_conversionExit = 77;
 	static public final int ___FeatureID_transferRoutine = 78;
 	static public final int ___FeatureID_hierarchies = 79;
 	static public final int ___FeatureID_uuidExternalKey = 80;
 	static public final int ___FeatureID_geoAttribute = 81;
 	static public final int ___FeatureID_infoArea = 82;
 	static public final int ___FeatureID_checkDataStore = 83;
 	static public final int ___FeatureID_currencyAttribute = 84;
 	static public final int ___FeatureID_baseUnitOfMeasure = 85;
 	static public final int ___FeatureID_unitsOfMeasure = 86;
 	static public final int ___FeatureID_applicationComponent = 87;
 	static public final int ___FeatureID____description = 88;
 	static public final int ___FeatureID____qualifiedNameOfType = 89;
 	static public final int ___FeatureID____deployUnit = 90;

  /**
   * Fills the shared name-to-ID table once, on first use. Each value is its ___FeatureID_
   * constant, on which the switches in refSetValue and refGetValue dispatch.
   */
  public void initFeatureConstants() {
    if (com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId == null) {
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId = new HashMap();
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
      // Alias: textShortAllLanguages shares the ID of textShort. refGetValue tells the two apart
      // by comparing names, while refSetValue treats both alike and stores one String under the
      // current language.
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
      // The only key spelled componentBCT. The lower-case componentBct is not in the table, so
      // refSetValue and refGetValue reject it.
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("componentBCT",new Integer(___FeatureID_componentBct));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("lastChangeAt",new Integer(___FeatureID_lastChangeAt));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("objectStatus",new Integer(___FeatureID_objectStatus));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("objectVersion",new Integer(___FeatureID_objectVersion));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("owner",new Integer(___FeatureID_owner));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("icon",new Integer(___FeatureID_icon));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("queryElementType",new Integer(___FeatureID_queryElementType));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("techname",new Integer(___FeatureID_techname));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("origin",new Integer(___FeatureID_origin));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("name",new Integer(___FeatureID_name));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("isAbstract",new Integer(___FeatureID_isAbstract));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("isPrivate",new Integer(___FeatureID_isPrivate));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("fieldName",new Integer(___FeatureID_fieldName));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("attributeOnly",new Integer(___FeatureID_attributeOnly));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("bexDescription",new Integer(___FeatureID_bexDescription));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("referencingInfoObject",new Integer(___FeatureID_referencingInfoObject));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("length",new Integer(___FeatureID_length));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("outputLength",new Integer(___FeatureID_outputLength));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("lowerCaseAllowed",new Integer(___FeatureID_lowerCaseAllowed));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("geoType",new Integer(___FeatureID_geoType));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasMasterData",new Integer(___FeatureID_hasMasterData));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("valueHelpQueryDefinition",new Integer(___FeatureID_valueHelpQueryDefinition));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("valueHelpQueryRuntime",new Integer(___FeatureID_valueHelpQueryRuntime));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("masterDataTimeDependent",new Integer(___FeatureID_masterDataTimeDependent));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("usedAsExportDataSource",new Integer(___FeatureID_usedAsExportDataSource));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasTexts",new Integer(___FeatureID_hasTexts));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasTimeDependentTexts",new Integer(___FeatureID_hasTimeDependentTexts));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasLanguageDependentTexts",new Integer(___FeatureID_hasLanguageDependentTexts));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasShortText",new Integer(___FeatureID_hasShortText));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasMiddleText",new Integer(___FeatureID_hasMiddleText));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasLongText",new Integer(___FeatureID_hasLongText));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("dataBaseRoutine",new Integer(___FeatureID_dataBaseRoutine));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("numberRangeObject",new Integer(___FeatureID_numberRangeObject));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("conversionState",new Integer(___FeatureID_conversionState));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("presentationType",new Integer(___FeatureID_presentationType));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("documentAttribute",new Integer(___FeatureID_documentAttribute));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasVersionDependentHierarchies",new Integer(___FeatureID_hasVersionDependentHierarchies));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasHierarchies",new Integer(___FeatureID_hasHierarchies));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasEntirelyTimeDependentHierarchy",new Integer(___FeatureID_hasEntirelyTimeDependentHierarchy));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasTimeDependentHierarchy",new Integer(___FeatureID_hasTimeDependentHierarchy));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasTimeDependentStructure",new Integer(___FeatureID_hasTimeDependentStructure));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasHierarchyPermittedIntervalls",new Integer(___FeatureID_hasHierarchyPermittedIntervalls));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hasHierarchyReserveSign",new Integer(___FeatureID_hasHierarchyReserveSign));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("type",new Integer(___FeatureID_type));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("masterDataReadClassName",new Integer(___FeatureID_masterDataReadClassName));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("trexSearchEnabled",new Integer(___FeatureID_trexSearchEnabled));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("uuid",new Integer(___FeatureID_uuid));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("realtimeAnalyticsEnabled",new Integer(___FeatureID_realtimeAnalyticsEnabled));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("compoundState",new Integer(___FeatureID_compoundState));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("constant",new Integer(___FeatureID_constant));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("authorizationCheckRelevant",new Integer(___FeatureID_authorizationCheckRelevant));
  	  com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("authorizationCheckField",new Integer(___FeatureID_authorizationCheckField));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("lastChangedBy",new Integer(___FeatureID_lastChangedBy));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("responsible",new Integer(___FeatureID_responsible));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("softwarePackage",new Integer(___FeatureID_softwarePackage));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("dependsOn",new Integer(___FeatureID_dependsOn));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("usedBy",new Integer(___FeatureID_usedBy));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("sendDataTo",new Integer(___FeatureID_sendDataTo));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("receiveDataFrom",new Integer(___FeatureID_receiveDataFrom));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("displayedIn",new Integer(___FeatureID_displayedIn));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("objectType",new Integer(___FeatureID_objectType));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("ownedElement",new Integer(___FeatureID_ownedElement));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("feature",new Integer(___FeatureID_feature));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("referenceInfoObject",new Integer(___FeatureID_referenceInfoObject));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("dataType",new Integer(___FeatureID_dataType));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("conversionExit",new Integer(___FeatureID_conversionExit));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("transferRoutine",new Integer(___FeatureID_transferRoutine));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("hierarchies",new Integer(___FeatureID_hierarchies));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("uuidExternalKey",new Integer(___FeatureID_uuidExternalKey));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("geoAttribute",new Integer(___FeatureID_geoAttribute));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("infoArea",new Integer(___FeatureID_infoArea));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("checkDataStore",new Integer(___FeatureID_checkDataStore));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("currencyAttribute",new Integer(___FeatureID_currencyAttribute));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("baseUnitOfMeasure",new Integer(___FeatureID_baseUnitOfMeasure));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("unitsOfMeasure",new Integer(___FeatureID_unitsOfMeasure));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("applicationComponent",new Integer(___FeatureID_applicationComponent));
      // Internal property names with three leading underscores map to IDs 88 to 90. They are
      // handled through set___ and get___ methods that are not defined in this class.
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
     }
  }
  
  public void refSetValue(String featureName,java.lang.Object value) {
  	// Name-based write, used by the text loading in getTextShort and getTextLong and by refDelete.
  	// For attributes it never checks STATE_READ_ONLY and never records an attribute name, but each
  	// attribute case still sets STATE_CHANGED.
  	assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
   	  // A null name is reported with InvalidNameException before the table is consulted.
   	  throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    
    // The first call from any instance fills the table; later calls find it non-null and return at
    // once.
    initFeatureConstants();
    
    Integer featureId = (Integer)com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.get(featureName);
    if (featureId == null) {
   	  // Names outside the table, including case variants such as componentBct, are rejected here
   	  // before the switch.
   	  throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }
    
    switch (featureId.intValue()) {
      case ___FeatureID_textShort :
        {
          // Text features bypass setTextShort. The String goes in under the connection's language
          // with no repository null check and no attribute-name record. A null value is stored as
          // null under that key, which is how refDelete clears the entry.
          this.__textShort.put(get___Repository().getConnection()
            .getConnectionSpec().getLocale().getLanguage(), (String) value);
          this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_textLong :
        {
          this.__textLong.put(get___Repository().getConnection()
            .getConnectionSpec().getLocale().getLanguage(), (String) value);
          this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_tlogo :
        {
          // In this class these getter calls only run assertConnectionOpen and discard the field
          // value. The cast on the next line is where a value of the wrong type fails, with
          // ClassCastException.
          this.getTlogo(); //initialization
          this.__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
          // Same composite linking as in the all-attribute constructor, repeated in each of the
          // twelve kind-typed cases.
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_originalLanguage :
        {
          this.getOriginalLanguage(); //initialization
          this.__originalLanguage = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_generated :
        {
          this.isGenerated(); //initialization
          // Primitive targets are cast to Boolean and unboxed, so a null value throws
          // NullPointerException and a String such as "true" throws ClassCastException. Callers
          // must pass Boolean objects.
          this.__generated = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_contentRelease :
        {
          this.getContentRelease(); //initialization
          this.__contentRelease = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_contentTimeStamp :
        {
          this.getContentTimeStamp(); //initialization
          this.__contentTimeStamp = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_componentBct :
        {
          this.getComponentBct(); //initialization
          this.__componentBct = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_lastChangeAt :
        {
          this.getLastChangeAt(); //initialization
          this.__lastChangeAt = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_objectStatus :
        {
          this.getObjectStatus(); //initialization
          this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_objectVersion :
        {
          this.getObjectVersion(); //initialization
          this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_owner :
        {
          this.getOwner(); //initialization
          this.__owner = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_icon :
        {
          this.getIcon(); //initialization
          this.__icon = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_queryElementType :
        {
          this.getQueryElementType(); //initialization
          this.__queryElementType = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_techname :
        {
          this.getTechname(); //initialization
          this.__techname = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_origin :
        {
          this.getOrigin(); //initialization
          this.__origin = (com.sap.ip.bi.core.OriginKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_name :
        {
          this.getName(); //initialization
          this.__name = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_visibility :
        {
          this.getVisibility(); //initialization
          this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_isAbstract :
        {
          this.isAbstract(); //initialization
          this.__isAbstract = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_isPrivate :
        {
          this.isPrivate(); //initialization
          this.__isPrivate = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_fieldName :
        {
          this.getFieldName(); //initialization
          this.__fieldName = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_attributeOnly :
        {
          this.isAttributeOnly(); //initialization
          this.__attributeOnly = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_bexDescription :
        {
          this.getBexDescription(); //initialization
          this.__bexDescription = (com.sap.ip.bi.core.BexDescriptionKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_referencingInfoObject :
        {
          this.isReferencingInfoObject(); //initialization
          this.__referencingInfoObject = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_length :
        {
          this.getLength(); //initialization
          // int targets need a java.lang.Integer. A Long or Short value fails the cast even when
          // the number would fit, for example Long 12.
          this.__length = ((java.lang.Integer)value).intValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_outputLength :
        {
          this.getOutputLength(); //initialization
          this.__outputLength = ((java.lang.Integer)value).intValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_lowerCaseAllowed :
        {
          this.isLowerCaseAllowed(); //initialization
          this.__lowerCaseAllowed = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_geoType :
        {
          this.getGeoType(); //initialization
          this.__geoType = (com.sap.ip.bi.core.BexMapGeoTypeKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasMasterData :
        {
          this.isHasMasterData(); //initialization
          this.__hasMasterData = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_valueHelpQueryDefinition :
        {
          this.getValueHelpQueryDefinition(); //initialization
          this.__valueHelpQueryDefinition = (com.sap.ip.bi.core.ValueHelpQueryDefinitionKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_valueHelpQueryRuntime :
        {
          this.getValueHelpQueryRuntime(); //initialization
          this.__valueHelpQueryRuntime = (com.sap.ip.bi.core.ValueHelpQueryRuntimeKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_masterDataTimeDependent :
        {
          this.isMasterDataTimeDependent(); //initialization
          // Wrapper-typed target: the Boolean is kept as it is, so null is allowed here, unlike
          // for the primitive flags.
          this.__masterDataTimeDependent = (Boolean)value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_usedAsExportDataSource :
        {
          this.isUsedAsExportDataSource(); //initialization
          this.__usedAsExportDataSource = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasTexts :
        {
          this.isHasTexts(); //initialization
          this.__hasTexts = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasTimeDependentTexts :
        {
          this.isHasTimeDependentTexts(); //initialization
          this.__hasTimeDependentTexts = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasLanguageDependentTexts :
        {
          this.isHasLanguageDependentTexts(); //initialization
          this.__hasLanguageDependentTexts = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasShortText :
        {
          this.isHasShortText(); //initialization
          this.__hasShortText = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasMiddleText :
        {
          this.isHasMiddleText(); //initialization
          this.__hasMiddleText = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasLongText :
        {
          this.isHasLongText(); //initialization
          this.__hasLongText = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_dataBaseRoutine :
        {
          this.getDataBaseRoutine(); //initialization
          this.__dataBaseRoutine = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_numberRangeObject :
        {
          this.getNumberRangeObject(); //initialization
          this.__numberRangeObject = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_conversionState :
        {
          this.getConversionState(); //initialization
          this.__conversionState = (java.lang.Integer) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_presentationType :
        {
          this.getPresentationType(); //initialization
          this.__presentationType = (com.sap.ip.bi.core.PresentationKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_documentAttribute :
        {
          this.isDocumentAttribute(); //initialization
          this.__documentAttribute = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasVersionDependentHierarchies :
        {
          this.isHasVersionDependentHierarchies(); //initialization
          this.__hasVersionDependentHierarchies = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasHierarchies :
        {
          this.isHasHierarchies(); //initialization
          this.__hasHierarchies = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasEntirelyTimeDependentHierarchy :
        {
          this.isHasEntirelyTimeDependentHierarchy(); //initialization
          this.__hasEntirelyTimeDependentHierarchy = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasTimeDependentHierarchy :
        {
          this.isHasTimeDependentHierarchy(); //initialization
          this.__hasTimeDependentHierarchy = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasTimeDependentStructure :
        {
          this.isHasTimeDependentStructure(); //initialization
          this.__hasTimeDependentStructure = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasHierarchyPermittedIntervalls :
        {
          this.isHasHierarchyPermittedIntervalls(); //initialization
          this.__hasHierarchyPermittedIntervalls = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_hasHierarchyReserveSign :
        {
          this.isHasHierarchyReserveSign(); //initialization
          this.__hasHierarchyReserveSign = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_type :
        {
          this.getType(); //initialization
          this.__type = (com.sap.ip.bi.core.CharacteristicTypeKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_masterDataReadClassName :
        {
          this.getMasterDataReadClassName(); //initialization
          this.__masterDataReadClassName = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_trexSearchEnabled :
        {
          this.isTrexSearchEnabled(); //initialization
          this.__trexSearchEnabled = (Boolean)value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_uuid :
        {
          this.isUuid(); //initialization
          this.__uuid = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_realtimeAnalyticsEnabled :
        {
          this.isRealtimeAnalyticsEnabled(); //initialization
          this.__realtimeAnalyticsEnabled = ((Boolean)value).booleanValue();
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_compoundState :
        {
          this.getCompoundState(); //initialization
          this.__compoundState = (com.sap.ip.bi.core.CompoundKind) value;
          if ( value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
          }
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_constant :
        {
          this.getConstant(); //initialization
          this.__constant = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_authorizationCheckRelevant :
        {
          this.isAuthorizationCheckRelevant(); //initialization
          this.__authorizationCheckRelevant = (Boolean)value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;
      case ___FeatureID_authorizationCheckField :
        {
          this.getAuthorizationCheckField(); //initialization
          this.__authorizationCheckField = (String) value;
	      this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);    
        }
        break;

	  case ___FeatureID_lastChangedBy:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
	    break;
	  case ___FeatureID_responsible:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setResponsible((com.sap.ip.bi.businessinformation.User)value);
	    break;
	  case ___FeatureID_softwarePackage:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
	    break;
	  case ___FeatureID_dependsOn:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getDependsOn().addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_usedBy:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getUsedBy().addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_sendDataTo:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getSendDataTo().addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_receiveDataFrom:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getReceiveDataFrom().addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_displayedIn:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getDisplayedIn().addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_objectType:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
	    break;
	  case ___FeatureID_clientDependency:
	    ((java.util.Collection) ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getClientDependency()).addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_constraint:
	    ((java.util.Collection) ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getConstraint()).addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_importer:
	    ((java.util.Collection) ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getImporter()).addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_namespace:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
	    break;
	  case ___FeatureID_ownedElement:
	    ((java.util.Collection) ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getOwnedElement()).addAll((java.util.Collection)value);
	    break;
	  case ___FeatureID_feature:
	    ((java.util.List) ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getFeature()).addAll((java.util.List)value);
	    break;
	  case ___FeatureID_referenceInfoObject:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setReferenceInfoObject((com.sap.ip.bi.core.InfoObject)value);
	    break;
	  case ___FeatureID_dataType:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setDataType((com.sap.ip.bi.datatypes.ElementaryDataType)value);
	    break;
	  case ___FeatureID_conversionExit:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setConversionExit((com.sap.ip.bi.core.ConversionExit)value);
	    break;
	  case ___FeatureID_uuidExternalKey:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setUuidExternalKey((com.sap.ip.bi.core.Attribute)value);
	    break;
	  case ___FeatureID_infoArea:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setInfoArea((com.sap.ip.bi.whm.InfoArea)value);
	    break;
	  case ___FeatureID_applicationComponent:
	    ((com.sap.ip.bi.core.TechnicalCharacteristic)this).setApplicationComponent((com.sap.ip.bi.whm.Application)value);
	    break;
	  case ___FeatureID____description:
	    // Internal properties go to setters outside this class, with no state change and no
	    // read-only check here.
	    set___Description((String)value);
	    break;
	  case ___FeatureID____qualifiedNameOfType:
	    // The qualified type name arrives as one encoded string and is split by
	    // decodeMmrQualifiedName; refGetValue applies encodeMmrQualifiedName to go back.
	    set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
	    break;
	  case ___FeatureID____deployUnit:
	    set___DeployUnit((String)value);
	    break;
      default:
   	    // Reached by names that are in the table but have no write case: transferRoutine,
   	    // hierarchies, geoAttribute, checkDataStore, currencyAttribute, baseUnitOfMeasure and
   	    // unitsOfMeasure.
   	    throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }
  }
  
  public java.lang.Object refGetValue(String featureName) {
  	// Name-based read that mirrors refSetValue: the same null-name and unknown-name checks, then
  	// one switch. Primitive values come back boxed, wrappers and kinds as stored, and links
  	// through the typed getters.
  	assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
   	  throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    
    initFeatureConstants();
    
    Integer featureId = (Integer)com.sap.ip.bi.core.impl.TechnicalCharacteristic.___mapFeatureId.get(featureName);
    if (featureId == null) {
   	  throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
    }
    
    java.lang.Object oReturn = null;
    switch (featureId.intValue()) {
      case ___FeatureID_textShort :
        {
          // Shared ID. textShort returns only the text cached for the current language and does
          // not trigger the repository load that getTextShort performs; textShortAllLanguages
          // returns the whole live map.
          if (featureName.compareTo("textShort") == 0) {
            oReturn = this.__textShort.get(get___Repository().getConnection()
              .getConnectionSpec().getLocale().getLanguage());
          }else if (featureName.compareTo("textShortAllLanguages") == 0) {
            oReturn = this.__textShort;
          }
        }
        break;
      case ___FeatureID_textLong :
        {
          if (featureName.compareTo("textLong") == 0) {
            oReturn = this.__textLong.get(get___Repository().getConnection()
              .getConnectionSpec().getLocale().getLanguage());
          }else if (featureName.compareTo("textLongAllLanguages") == 0) {
            oReturn = this.__textLong;
          }
        }
        break;
      case ___FeatureID_tlogo :
        {
          oReturn = this.getTlogo();
        }
        break;
      case ___FeatureID_originalLanguage :
        {
          oReturn = this.getOriginalLanguage();
        }
        break;
      case ___FeatureID_generated :
        {
          // A new Boolean is created on each call, so results from two calls should be compared
          // with equals, not ==.
          oReturn = new Boolean(this.isGenerated());
        }
        break;
      case ___FeatureID_contentRelease :
        {
          oReturn = this.getContentRelease();
        }
        break;
      case ___FeatureID_contentTimeStamp :
        {
          oReturn = this.getContentTimeStamp();
        }
        break;
      case ___FeatureID_componentBct :
        {
          oReturn = this.getComponentBct();
        }
        break;
      case ___FeatureID_lastChangeAt :
        {
          oReturn = this.getLastChangeAt();
        }
        break;
      case ___FeatureID_objectStatus :
        {
          oReturn = this.getObjectStatus();
        }
        break;
      case ___FeatureID_objectVersion :
        {
          oReturn = this.getObjectVersion();
        }
        break;
      case ___FeatureID_owner :
        {
          oReturn = this.getOwner();
        }
        break;
      case ___FeatureID_icon :
        {
          oReturn = this.getIcon();
        }
        break;
      case ___FeatureID_queryElementType :
        {
          oReturn = this.getQueryElementType();
        }
        break;
      case ___FeatureID_techname :
        {
          oReturn = this.getTechname();
        }
        break;
      case ___FeatureID_origin :
        {
          oReturn = this.getOrigin();
        }
        break;
      case ___FeatureID_name :
        {
          oReturn = this.getName();
        }
        break;
      case ___FeatureID_visibility :
        {
          oReturn = this.getVisibility();
        }
        break;
      case ___FeatureID_isAbstract :
        {
          oReturn = new Boolean(this.isAbstract());
        }
        break;
      case ___FeatureID_isPrivate :
        {
          oReturn = new Boolean(this.isPrivate());
        }
        break;
      case ___FeatureID_fieldName :
        {
          oReturn = this.getFieldName();
        }
        break;
      case ___FeatureID_attributeOnly :
        {
          oReturn = new Boolean(this.isAttributeOnly());
        }
        break;
      case ___FeatureID_bexDescription :
        {
          oReturn = this.getBexDescription();
        }
        break;
      case ___FeatureID_referencingInfoObject :
        {
          oReturn = new Boolean(this.isReferencingInfoObject());
        }
        break;
      case ___FeatureID_length :
        {
          // Boxed as a new Integer, so an unset length comes back as Integer 0, not null.
          oReturn = new java.lang.Integer(this.getLength());
        }
        break;
      case ___FeatureID_outputLength :
        {
          oReturn = new java.lang.Integer(this.getOutputLength());
        }
        break;
      case ___FeatureID_lowerCaseAllowed :
        {
          oReturn = new Boolean(this.isLowerCaseAllowed());
        }
        break;
      case ___FeatureID_geoType :
        {
          oReturn = this.getGeoType();
        }
        break;
      case ___FeatureID_hasMasterData :
        {
          oReturn = new Boolean(this.isHasMasterData());
        }
        break;
      case ___FeatureID_valueHelpQueryDefinition :
        {
          oReturn = this.getValueHelpQueryDefinition();
        }
        break;
      case ___FeatureID_valueHelpQueryRuntime :
        {
          oReturn = this.getValueHelpQueryRuntime();
        }
        break;
      case ___FeatureID_masterDataTimeDependent :
        {
          // The wrapper is returned directly, so a null value reaches the caller without
          // conversion.
          oReturn = this.isMasterDataTimeDependent();
        }
        break;
      case ___FeatureID_usedAsExportDataSource :
        {
          oReturn = new Boolean(this.isUsedAsExportDataSource());
        }
        break;
      case ___FeatureID_hasTexts :
        {
          oReturn = new Boolean(this.isHasTexts());
        }
        break;
      case ___FeatureID_hasTimeDependentTexts :
        {
          oReturn = new Boolean(this.isHasTimeDependentTexts());
        }
        break;
      case ___FeatureID_hasLanguageDependentTexts :
        {
          oReturn = new Boolean(this.isHasLanguageDependentTexts());
        }
        break;
      case ___FeatureID_hasShortText :
        {
          oReturn = new Boolean(this.isHasShortText());
        }
        break;
      case ___FeatureID_hasMiddleText :
        {
          oReturn = new Boolean(this.isHasMiddleText());
        }
        break;
      case ___FeatureID_hasLongText :
        {
          oReturn = new Boolean(this.isHasLongText());
        }
        break;
      case ___FeatureID_dataBaseRoutine :
        {
          oReturn = this.getDataBaseRoutine();
        }
        break;
      case ___FeatureID_numberRangeObject :
        {
          oReturn = this.getNumberRangeObject();
        }
        break;
      case ___FeatureID_conversionState :
        {
          oReturn = this.getConversionState();
        }
        break;
      case ___FeatureID_presentationType :
        {
          oReturn = this.getPresentationType();
        }
        break;
      case ___FeatureID_documentAttribute :
        {
          oReturn = new Boolean(this.isDocumentAttribute());
        }
        break;
      case ___FeatureID_hasVersionDependentHierarchies :
        {
          oReturn = new Boolean(this.isHasVersionDependentHierarchies());
        }
        break;
      case ___FeatureID_hasHierarchies :
        {
          oReturn = new Boolean(this.isHasHierarchies());
        }
        break;
      case ___FeatureID_hasEntirelyTimeDependentHierarchy :
        {
          oReturn = new Boolean(this.isHasEntirelyTimeDependentHierarchy());
        }
        break;
      case ___FeatureID_hasTimeDependentHierarchy :
        {
          oReturn = new Boolean(this.isHasTimeDependentHierarchy());
        }
        break;
      case ___FeatureID_hasTimeDependentStructure :
        {
          oReturn = new Boolean(this.isHasTimeDependentStructure());
        }
        break;
      case ___FeatureID_hasHierarchyPermittedIntervalls :
        {
          oReturn = new Boolean(this.isHasHierarchyPermittedIntervalls());
        }
        break;
      case ___FeatureID_hasHierarchyReserveSign :
        {
          oReturn = new Boolean(this.isHasHierarchyReserveSign());
        }
        break;
      case ___FeatureID_type :
        {
          oReturn = this.getType();
        }
        break;
      case ___FeatureID_masterDataReadClassName :
        {
          oReturn = this.getMasterDataReadClassName();
        }
        break;
      case ___FeatureID_trexSearchEnabled :
        {
          oReturn = this.isTrexSearchEnabled();
        }
        break;
      case ___FeatureID_uuid :
        {
          oReturn = new Boolean(this.isUuid());
        }
        break;
      case ___FeatureID_realtimeAnalyticsEnabled :
        {
          oReturn = new Boolean(this.isRealtimeAnalyticsEnabled());
        }
        break;
      case ___FeatureID_compoundState :
        {
          oReturn = this.getCompoundState();
        }
        break;
      case ___FeatureID_constant :
        {
          oReturn = this.getConstant();
        }
        break;
      case ___FeatureID_authorizationCheckRelevant :
        {
          oReturn = this.isAuthorizationCheckRelevant();
        }
        break;
      case ___FeatureID_authorizationCheckField :
        {
          oReturn = this.getAuthorizationCheckField();
        }
        break;

	  case ___FeatureID_lastChangedBy:
	     // Link features go through the typed getters, which query the associations container on
	     // every call; nothing about links is cached in this instance.
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getLastChangedBy();
	     break;
	  case ___FeatureID_responsible:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getResponsible();
	     break;
	  case ___FeatureID_softwarePackage:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getSoftwarePackage();
	     break;
	  case ___FeatureID_dependsOn:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getDependsOn();
	     break;
	  case ___FeatureID_usedBy:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getUsedBy();
	     break;
	  case ___FeatureID_sendDataTo:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getSendDataTo();
	     break;
	  case ___FeatureID_receiveDataFrom:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getReceiveDataFrom();
	     break;
	  case ___FeatureID_displayedIn:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getDisplayedIn();
	     break;
	  case ___FeatureID_objectType:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getObjectType();
	     break;
	  case ___FeatureID_clientDependency:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getClientDependency();
	     break;
	  case ___FeatureID_constraint:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getConstraint();
	     break;
	  case ___FeatureID_importer:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getImporter();
	     break;
	  case ___FeatureID_namespace:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getNamespace();
	     break;
	  case ___FeatureID_ownedElement:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getOwnedElement();
	     break;
	  case ___FeatureID_feature:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getFeature();
	     break;
	  case ___FeatureID_referenceInfoObject:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getReferenceInfoObject();
	     break;
	  case ___FeatureID_dataType:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getDataType();
	     break;
	  case ___FeatureID_conversionExit:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getConversionExit();
	     break;
	  case ___FeatureID_transferRoutine:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getTransferRoutine();
	     break;
	  case ___FeatureID_hierarchies:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getHierarchies();
	     break;
	  case ___FeatureID_uuidExternalKey:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getUuidExternalKey();
	     break;
	  case ___FeatureID_geoAttribute:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getGeoAttribute();
	     break;
	  case ___FeatureID_infoArea:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getInfoArea();
	     break;
	  case ___FeatureID_checkDataStore:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getCheckDataStore();
	     break;
	  case ___FeatureID_currencyAttribute:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getCurrencyAttribute();
	     break;
	  case ___FeatureID_baseUnitOfMeasure:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getBaseUnitOfMeasure();
	     break;
	  case ___FeatureID_unitsOfMeasure:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getUnitsOfMeasure();
	     break;
	  case ___FeatureID_applicationComponent:
	     oReturn = ((com.sap.ip.bi.core.TechnicalCharacteristic)this).getApplicationComponent();
	     break;
	  case ___FeatureID____description:
	    oReturn = get___Description();
	    break;
	  case ___FeatureID____qualifiedNameOfType:
	    oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	    break;
	  case ___FeatureID____deployUnit:
	    oReturn = get___DeployUnit();
	    break;
      default:
        // Every ID from 0 to 90 has a read case, so names from the table never get here; only a
        // new table entry without a matching case would.
        throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }
    return oReturn;
  }
  
  public java.lang.Object refInvokeOperation(String requestedOperation,java.util.List args) throws javax.jmi.reflect.RefException {
  	// After the connection check it returns null for every operation name and argument list; no
  	// operation is dispatched in this class.
  	assertConnectionOpen("refInvokeOperation(...)");
  	
    Object oReturn = null;
    return oReturn;
  }
  
	public void ___copy(IMMRInstance o) {
		// Base-class state is copied first. This type's fields follow only when the source
		// implements this type's interface; for any other source only the base part is copied.
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.core.TechnicalCharacteristic) {
      if (__textShort == null) {
        __textShort = new java.util.HashMap();
      }
      // Clearing before putAll makes the text maps exact copies of the languages the source has
      // cached; texts the source never loaded are not fetched.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.core.TechnicalCharacteristic)o).getTextShortAllLanguages());
      if (__textLong == null) {
        __textLong = new java.util.HashMap();
      }
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.core.TechnicalCharacteristic)o).getTextLongAllLanguages());
    	 // Attribute values are read through the source's getters, so the source needs an open
    	 // connection. The returned references are assigned as they are, and no composite link,
    	 // state change or attribute-name record is made on this instance.
    	 this.__tlogo = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getTlogo();
    	 this.__originalLanguage = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getOriginalLanguage();
    	 this.__generated = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isGenerated();
    	 this.__contentRelease = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getContentRelease();
    	 this.__contentTimeStamp = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getContentTimeStamp();
    	 this.__componentBct = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getComponentBct();
    	 this.__lastChangeAt = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getLastChangeAt();
    	 this.__objectStatus = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getObjectStatus();
    	 this.__objectVersion = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getObjectVersion();
    	 this.__owner = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getOwner();
    	 this.__icon = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getIcon();
    	 this.__queryElementType = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getQueryElementType();
    	 this.__techname = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getTechname();
    	 this.__origin = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getOrigin();
    	 this.__name = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getName();
    	 this.__visibility = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getVisibility();
    	 this.__isAbstract = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isAbstract();
    	 this.__isPrivate = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isPrivate();
    	 this.__fieldName = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getFieldName();
    	 this.__attributeOnly = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isAttributeOnly();
    	 this.__bexDescription = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getBexDescription();
    	 this.__referencingInfoObject = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isReferencingInfoObject();
    	 this.__length = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getLength();
    	 this.__outputLength = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getOutputLength();
    	 this.__lowerCaseAllowed = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isLowerCaseAllowed();
    	 this.__geoType = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getGeoType();
    	 this.__hasMasterData = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasMasterData();
    	 this.__valueHelpQueryDefinition = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getValueHelpQueryDefinition();
    	 this.__valueHelpQueryRuntime = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getValueHelpQueryRuntime();
    	 this.__masterDataTimeDependent = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isMasterDataTimeDependent();
    	 this.__usedAsExportDataSource = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isUsedAsExportDataSource();
    	 this.__hasTexts = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasTexts();
    	 this.__hasTimeDependentTexts = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasTimeDependentTexts();
    	 this.__hasLanguageDependentTexts = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasLanguageDependentTexts();
    	 this.__hasShortText = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasShortText();
    	 this.__hasMiddleText = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasMiddleText();
    	 this.__hasLongText = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasLongText();
    	 this.__dataBaseRoutine = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getDataBaseRoutine();
    	 this.__numberRangeObject = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getNumberRangeObject();
    	 this.__conversionState = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getConversionState();
    	 this.__presentationType = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getPresentationType();
    	 this.__documentAttribute = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isDocumentAttribute();
    	 this.__hasVersionDependentHierarchies = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasVersionDependentHierarchies();
    	 this.__hasHierarchies = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasHierarchies();
    	 this.__hasEntirelyTimeDependentHierarchy = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasEntirelyTimeDependentHierarchy();
    	 this.__hasTimeDependentHierarchy = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasTimeDependentHierarchy();
    	 this.__hasTimeDependentStructure = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasTimeDependentStructure();
    	 this.__hasHierarchyPermittedIntervalls = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasHierarchyPermittedIntervalls();
    	 this.__hasHierarchyReserveSign = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isHasHierarchyReserveSign();
    	 this.__type = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getType();
    	 this.__masterDataReadClassName = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getMasterDataReadClassName();
    	 this.__trexSearchEnabled = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isTrexSearchEnabled();
    	 this.__uuid = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isUuid();
    	 this.__realtimeAnalyticsEnabled = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isRealtimeAnalyticsEnabled();
    	 this.__compoundState = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getCompoundState();
    	 this.__constant = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getConstant();
    	 this.__authorizationCheckRelevant = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).isAuthorizationCheckRelevant();
    	 this.__authorizationCheckField = ((com.sap.ip.bi.core.TechnicalCharacteristic)o).getAuthorizationCheckField();
		}
	}

  public void refDelete()
  {
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
    // Objects to delete are collected first and deleted in a second pass. The repository's
    // refDeleteRunning flag is set to true before any of this and set back to false only at the
    // very end.
    java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;

    // Component Attribute textShort
    java.lang.Object txt = refGetValue("textShort");
    // A text is queued only if it is a RefObject; a String value is never queued.
    ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) txt : null;
    if(ro != null) list.add(ro);
    // The current language's short text is then replaced with null through refSetValue, which also
    // sets STATE_CHANGED; other languages stay in the map.
    refSetValue("textShort", (javax.jmi.reflect.RefObject) null );
    // Component Attribute textLong
    txt = refGetValue("textLong");
    ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) txt : null;
    if(ro != null) list.add(ro);
    refSetValue("textLong", (javax.jmi.reflect.RefObject) null );

    java.util.Collection c = null;
    // Component Attribute ownedElement
    c = ((java.util.Collection) refGetValue("ownedElement"));
    // Each owned element, and below each feature, is queued for deletion; null entries are
    // skipped.
    for(i = c.iterator(); i.hasNext();) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if(ro != null) list.add(ro);
    }
    // Component Attribute feature
    c = ((java.util.Collection) refGetValue("feature"));
    for(i = c.iterator(); i.hasNext();) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if(ro != null) list.add(ro);
    }

    // Component containment itself (this)
    list.add(this);

    // Each queued object other than this one gets its own refDelete first, and then all of its
    // links are removed. This instance was queued last, so its links are removed after all of its
    // parts. The instance is then removed from its RefClass and the running flag is cleared.
    for(i = list.iterator(); i.hasNext();) {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if(ro != null) {
        if(!ro.equals(this)) ro.refDelete();
        // delete associations
        ((com.sap.ip.mmr.Repository) (get___Repository())).removeAllLinks(ro);
      }
    }

    // delete instance
    javax.jmi.reflect.RefClass rcl = this.refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);

    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }
	public Map get___AllTextsLanguageDependent() {
		// Gathers the three language-dependent texts under the feature names used elsewhere: the
		// descriptions from get___Descriptions and the two live text maps, neither of them copied.
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());

		return map;
	}
	
	public void set___Repository(IRepository repository) {
		// After the base class takes the repository, each kind-typed value that is an IMMRInstance
		// gets the same repository. The list covers the same twelve attributes as the
		// constructor's composite checks.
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
		if (__geoType instanceof IMMRInstance) {
	      ((IMMRInstance) __geoType).set___Repository(repository);
	    }
		if (__valueHelpQueryDefinition instanceof IMMRInstance) {
	      ((IMMRInstance) __valueHelpQueryDefinition).set___Repository(repository);
	    }
		if (__valueHelpQueryRuntime instanceof IMMRInstance) {
	      ((IMMRInstance) __valueHelpQueryRuntime).set___Repository(repository);
	    }
		if (__presentationType instanceof IMMRInstance) {
	      ((IMMRInstance) __presentationType).set___Repository(repository);
	    }
		if (__type instanceof IMMRInstance) {
	      ((IMMRInstance) __type).set___Repository(repository);
	    }
		if (__compoundState instanceof IMMRInstance) {
	      ((IMMRInstance) __compoundState).set___Repository(repository);
	    }
	}
	
    public void clearTransientAttributes() {
		// The base class clears its own transient data first, then each of the twelve kind-typed
		// values that is an IMMRInstance clears its own. The text maps and plain fields are not
		// touched here.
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
		if (__geoType instanceof IMMRInstance) {
	      ((IMMRInstance) __geoType).clearTransientAttributes();
	    }
		if (__valueHelpQueryDefinition instanceof IMMRInstance) {
	      ((IMMRInstance) __valueHelpQueryDefinition).clearTransientAttributes();
	    }
		if (__valueHelpQueryRuntime instanceof IMMRInstance) {
	      ((IMMRInstance) __valueHelpQueryRuntime).clearTransientAttributes();
	    }
		if (__presentationType instanceof IMMRInstance) {
	      ((IMMRInstance) __presentationType).clearTransientAttributes();
	    }
		if (__type instanceof IMMRInstance) {
	      ((IMMRInstance) __type).clearTransientAttributes();
	    }
		if (__compoundState instanceof IMMRInstance) {
	      ((IMMRInstance) __compoundState).clearTransientAttributes();
	    }
	}
	
	public Map get___AttributesValues() {
		// Snapshot of every non-text attribute by feature name, built through the getters, so each
		// call checks the connection. Primitives are boxed; wrappers and kinds go in as stored and
		// may be null. textShort and textLong are left out; get___AllTextsLanguageDependent
		// reports them.
		Map map = new HashMap();

    map.put("tlogo", getTlogo());
    map.put("originalLanguage", getOriginalLanguage());
    map.put("generated", new Boolean(isGenerated()));
    map.put("contentRelease", getContentRelease());
    map.put("contentTimeStamp", getContentTimeStamp());
    // Key spelled componentBCT, matching the feature table rather than the field name.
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
    map.put("isPrivate", new Boolean(isPrivate()));
    map.put("fieldName", getFieldName());
    map.put("attributeOnly", new Boolean(isAttributeOnly()));
    map.put("bexDescription", getBexDescription());
    map.put("referencingInfoObject", new Boolean(isReferencingInfoObject()));
    map.put("length", new java.lang.Integer(getLength()));
    map.put("outputLength", new java.lang.Integer(getOutputLength()));
    map.put("lowerCaseAllowed", new Boolean(isLowerCaseAllowed()));
    map.put("geoType", getGeoType());
    map.put("hasMasterData", new Boolean(isHasMasterData()));
    map.put("valueHelpQueryDefinition", getValueHelpQueryDefinition());
    map.put("valueHelpQueryRuntime", getValueHelpQueryRuntime());
    map.put("masterDataTimeDependent", isMasterDataTimeDependent());
    map.put("usedAsExportDataSource", new Boolean(isUsedAsExportDataSource()));
    map.put("hasTexts", new Boolean(isHasTexts()));
    map.put("hasTimeDependentTexts", new Boolean(isHasTimeDependentTexts()));
    map.put("hasLanguageDependentTexts", new Boolean(isHasLanguageDependentTexts()));
    map.put("hasShortText", new Boolean(isHasShortText()));
    map.put("hasMiddleText", new Boolean(isHasMiddleText()));
    map.put("hasLongText", new Boolean(isHasLongText()));
    map.put("dataBaseRoutine", getDataBaseRoutine());
  	map.put("numberRangeObject", getNumberRangeObject());
  	map.put("conversionState", getConversionState());
  	map.put("presentationType", getPresentationType());
  	map.put("documentAttribute", new Boolean(isDocumentAttribute()));
  	map.put("hasVersionDependentHierarchies", new Boolean(isHasVersionDependentHierarchies()));
  	map.put("hasHierarchies", new Boolean(isHasHierarchies()));
  	map.put("hasEntirelyTimeDependentHierarchy", new Boolean(isHasEntirelyTimeDependentHierarchy()));
  	map.put("hasTimeDependentHierarchy", new Boolean(isHasTimeDependentHierarchy()));
  	map.put("hasTimeDependentStructure", new Boolean(isHasTimeDependentStructure()));
  	map.put("hasHierarchyPermittedIntervalls", new Boolean(isHasHierarchyPermittedIntervalls()));
  	map.put("hasHierarchyReserveSign", new Boolean(isHasHierarchyReserveSign()));
  	map.put("type", getType());
  	map.put("masterDataReadClassName", getMasterDataReadClassName());
  	map.put("trexSearchEnabled", isTrexSearchEnabled());
  	map.put("uuid", new Boolean(isUuid()));
  	map.put("realtimeAnalyticsEnabled", new Boolean(isRealtimeAnalyticsEnabled()));
  	map.put("compoundState", getCompoundState());
  	map.put("constant", getConstant());
  	map.put("authorizationCheckRelevant", isAuthorizationCheckRelevant());
  	map.put("authorizationCheckField", getAuthorizationCheckField());

		return map;
	}
	
	protected void ___getFieldsTransient(Set transientFields) {
		// Adds this type's transient names to the base class's set: all twelve kind-typed
		// attributes and all twenty-eight associations, and none of the string, boolean, number or
		// text attributes.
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
    transientFields.add("compoundState");
    transientFields.add("geoAttribute");
    transientFields.add("infoArea");
    transientFields.add("checkDataStore");
    transientFields.add("currencyAttribute");
    transientFields.add("baseUnitOfMeasure");
    transientFields.add("unitsOfMeasure");
    transientFields.add("applicationComponent");
	}
}
