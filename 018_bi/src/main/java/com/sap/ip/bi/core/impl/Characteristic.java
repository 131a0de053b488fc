/*
 * Keeps one characteristic's metadata as a repository object: attribute fields with typed
 * accessors, per-language short and long texts loaded on demand from the repository, and
 * association accessors that read and add links in the repository's associations container under
 * fixed ids. Typed setters check the connection, do nothing in the read-only state, and otherwise
 * mark the instance changed and record the feature name. refSetValue and refGetValue reach the
 * same fields by name through a lazily built static name-to-id map, and the text getters push
 * fetched texts back through refSetValue. Copying, deletion, repository propagation and the
 * attribute listings each enumerate the fields by hand.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.BexMapGeoTypeKind;
import com.sap.ip.bi.core.BexMapGeoTypeKindEnum;
import com.sap.ip.bi.core.CharacteristicTypeKind;
import com.sap.ip.bi.core.CharacteristicTypeKindEnum;
import com.sap.ip.bi.core.CompoundKind;
import com.sap.ip.bi.core.CompoundKindEnum;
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
import com.sap.ip.bi.olap.DataStore;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;
import com.sap.ip.bi.whm.InfoArea;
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
 * Implements the interface of the same simple name, so that interface is always written fully
 * qualified as com.sap.ip.bi.core.Characteristic, for example in ___copy, to tell it apart from
 * this class. The read-only and changed states come from the superclass and are consulted by the
 * typed setters, the association setters and the multi-valued association getters.
 */
public class Characteristic extends RefObject
  implements Serializable, IMMRInstance, com.sap.ip.bi.core.Characteristic
{

  /**
   * Java serialization compares this value with the one stored in a serialized stream and rejects
   * a mismatch, so it has to stay as it is for as long as older serialized instances must still be
   * read.
   */
  static final long serialVersionUID = -635679301L;

  /**
   * Takes no repository; ___init still fills the type metadata. The text getters return null while
   * get___Repository() is null, whereas the association methods call get___Repository() without
   * such a check.
   */
  public Characteristic()
  {
    super();
    ___init();
  }

  /**
   * Binds the instance to the given repository; the text accessors take the locale language from
   * its connection, and the association methods use its associations container.
   */
  public Characteristic(IRepository ___iRepository)
  {
    super(___iRepository);
    ___init();
  }

  /**
   * Short texts keyed by the language of the connection locale, for example "en". Written by
   * setTextShort, refSetValue, getTextShort on a fetch, the full constructor, set__textShort and
   * ___copy; refDelete stores null under the current language.
   */
  protected Map __textShort = new HashMap();
 
  public String getTextShort()
  {
    assertConnectionOpen("___createInstance(...)");
    // Without a repository there is no locale to key the cache by, so the method returns null
    // without reading or filling the cache.
    if(get___Repository() != null)
    {
     	// Because the key comes from the connection, the same instance answers with different
     	// cached texts on connections whose locales have different languages.
     	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
     	// A stored null reads the same as a missing key, so a text set to null through
     	// setTextShort or refSetValue counts as a miss and is fetched again on the next call.
     	String desc = (String) __textShort.get(langu);
     	// Cache miss. This also runs on every call after a fetch that held no "textShort"
     	// entry, because nothing was cached then.
     	if(desc == null)
     	{
// select all texts at one go
      Map map = get___Repository().selectTexts(getMmrId(),langu);
        // Every fetched entry, not just the short text, is handed to refSetValue: "textLong" lands
        // in __textLong under the same language and "___description" goes to set___Description, so
        // one fetch fills all text caches. An entry name that ___mapFeatureId does not know makes
        // refSetValue throw InvalidCallException, which ends the loop.
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) 
        {
        	String atrName = (String)iter.next();
        	// Values are cast to String, so every fetched text has to be a String or null.
        	String txt = (String) map.get(atrName);
       		// The value returned and cached as the short text is the "textShort" entry of the
       		// fetched map. Example: language "en" and a fetched map {"___description"="Customer",
       		// "textShort"="Customer no."}. The call returns "Customer no.", stores it under "en" in
       		// __textShort, and passes both entries on to refSetValue.
       		if(atrName.compareTo("textShort")== 0)
       		{
       			desc = txt;
       			__textShort.put(langu,desc);
       		}
      		refSetValue(atrName,txt);
        }
     	}
      // Null when the fetched texts held no "textShort" entry.
      return desc;
    }
    // Reached only when no repository is bound.
    return null;
  }

  /**
   * Returns the live per-language map, not a copy, so changes made by the caller alter the cache
   * directly; ___copy and get___AllTextsLanguageDependent read texts through this method. No
   * connection check and no fetch happen here, so only languages already loaded or set appear.
   */
  public Map getTextShortAllLanguages()
    throws JmiException
  {
  	return __textShort;
  }

  /**
   * Same live map as getTextShortAllLanguages; together with set__textShort it gives name-based
   * bulk access to the whole cache.
   */
  public Map get__textShort()
  {
  	return __textShort;
  }

  /**
   * Merges the given entries into the existing map rather than replacing it, so languages missing
   * from data keep their previous text. A null argument is ignored, and neither the state nor the
   * changed feature names are touched.
   */
  public void set__textShort(Map data)
  {
  	if(data !=null)
  		__textShort.putAll(data);
  }

  /**
   * Stores a text for the current language only; entries for other languages are left as they are.
   */
  public void setTextShort(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    // A read-only instance ignores the call silently, with no exception and no recorded change.
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    // Guards against the field having been set to null, since the put below needs a map.
    if(__textShort == null)
    	__textShort = new HashMap();
    if(get___Repository() != null)
    {
     	// Example: with a connection locale language of "fr", setTextShort("Client") adds or
     	// replaces the "fr" entry and leaves an existing "en" entry untouched.
     	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    	__textShort.put(langu,newValue);	
      // The changed state is set only when the text was actually stored, that is when a repository
      // is bound.
      set___State(StateEnum.STATE_CHANGED);
    }
    // "textShort" is recorded as changed even when no repository was bound and nothing was stored.
    add___AttributeNamesChanged("textShort");
  }

  /**
   * Long texts per language, kept exactly like __textShort but under the "textLong" feature name.
   */
  protected Map __textLong = new HashMap();
 
  /**
   * Same lookup as getTextShort, including fetching all texts on a cache miss. The value returned
   * and cached under the language is the "textLong" entry of the fetched map.
   */
  public String getTextLong()
  {
    assertConnectionOpen("___createInstance(...)");
    // With no repository there is no language to look up, so null comes back and the cache stays
    // untouched.
    if(get___Repository() != null)
    {
     	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
     	String desc = (String) __textLong.get(langu);
     	// As for short texts, a missing key and a stored null both count as a miss and trigger a
     	// full fetch of all texts.
     	if(desc == null)
     	{
// select all texts at one go
      Map map = get___Repository().selectTexts(getMmrId(),langu);
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) 
        {
        	String atrName = (String)iter.next();
        	String txt = (String) map.get(atrName);
       		if(atrName.compareTo("textLong")== 0)
       		{
       			desc = txt;
       			__textLong.put(langu,desc);
       		}
      		// A fetched "textShort" entry is stored in __textShort through this call, so a
      		// long-text miss also fills the short-text cache for the same language; an entry name
      		// unknown to ___mapFeatureId makes refSetValue throw InvalidCallException.
      		refSetValue(atrName,txt);
        }
     	}
      // Null when the fetched texts held no "textLong" entry, and then again on every later call
      // until a long text is stored for this language.
      return desc;
    }
    return null;
  }

  /**
   * Live map shared with the caller, with no connection check and no fetch, exactly like
   * getTextShortAllLanguages.
   */
  public Map getTextLongAllLanguages()
    throws JmiException
  {
  	return __textLong;
  }

  public Map get__textLong()
  {
  	return __textLong;
  }

  /**
   * Merges rather than replaces; null is ignored and nothing is recorded as changed.
   */
  public void set__textLong(Map data)
  {
  	if(data != null)
  		__textLong.putAll(data);
  }

  /**
   * Stores under the current language only; a read-only instance ignores the call, and without a
   * repository only the name "textLong" is recorded.
   */
  public void setTextLong(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    if(__textLong == null)
    	__textLong = new HashMap();
    if(get___Repository() != null)
    {
     	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    	__textLong.put(langu,newValue);	
      set___State(StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
  }

  /**
   * Attribute
   */
  protected TlogoKind __tlogo;

  /**
   * Typed getters in this class run the connection check and return the field as stored; none of
   * them reads from the repository, unlike getTextShort and getTextLong.
   */
  public TlogoKind getTlogo()
  {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
  }

  /**
   * Typed setters share one order: connection check, silent return when read-only, assignment,
   * STATE_CHANGED, then the feature name for change tracking. This one stores the kind as given
   * and, unlike the full constructor and refSetValue, does not call set___ImmediateComposite on
   * it.
   */
  public void setTlogo(TlogoKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __tlogo = newValue;
    // The state is set to changed even when the new value equals the old one, since no comparison
    // is made.
    set___State(StateEnum.STATE_CHANGED);
    // Recorded names are the external feature names, the same strings used as keys in
    // ___mapFeatureId and get___AttributesValues.
    add___AttributeNamesChanged("tlogo");
  }

  /**
   * String form for name-based storage: null stays null, anything else is the kind's toString.
   */
  public String get__tlogo()
  {
    if (__tlogo == null)
      return null;
    return __tlogo.toString();
  }

  /**
   * Parses a stored name back into the kind with TlogoKindEnum.forName. No connection check,
   * read-only check or change tracking happens here, so values loaded this way are not reported as
   * edits.
   */
  public void set__tlogo(String ___it)
  {
    __tlogo = TlogoKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected String __originalLanguage = null;

  /**
   * Plain String attribute, null until set; the typed setter and refSetValue both write this
   * field.
   */
  public String getOriginalLanguage()
  {
    assertConnectionOpen("___createInstance(...)");
    return __originalLanguage;
  }

  public void setOriginalLanguage(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }

  /**
   * Attribute
   */
  protected boolean __generated = false;

  /**
   * Primitive boolean, false until set; refGetValue and get___AttributesValues wrap it in a new
   * Boolean.
   */
  public boolean isGenerated()
  {
    assertConnectionOpen("___createInstance(...)");
    return __generated;
  }

  /**
   * This setter cannot receive null, whereas refSetValue reaches the same field by unboxing a
   * Boolean and throws NullPointerException when given null.
   */
  public void setGenerated(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __generated = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated");
  }

  /**
   * Attribute
   */
  protected String __contentRelease = null;

  /**
   * Free-form String; no format is checked here or in the setter.
   */
  public String getContentRelease()
  {
    assertConnectionOpen("___createInstance(...)");
    return __contentRelease;
  }

  public void setContentRelease(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __contentRelease = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease");
  }

  /**
   * Attribute
   */
  protected String __contentTimeStamp = null;

  /**
   * Kept as a String; no date parsing or validation happens anywhere in this class.
   */
  public String getContentTimeStamp()
  {
    assertConnectionOpen("___createInstance(...)");
    return __contentTimeStamp;
  }

  public void setContentTimeStamp(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __contentTimeStamp = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp");
  }

  /**
   * Attribute
   */
  protected String __componentBct = null;

  public String getComponentBct()
  {
    assertConnectionOpen("___createInstance(...)");
    return __componentBct;
  }

  /**
   * The change is recorded as "componentBCT", with upper-case BCT as in ___mapFeatureId and
   * get___AttributesValues, not under the field's spelling componentBct.
   */
  public void setComponentBct(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("componentBCT");
  }

  /**
   * Attribute
   */
  protected String __lastChangeAt = null;

  /**
   * A plain String, independent of the lastChangedBy association, which refers to a User through
   * the associations container.
   */
  public String getLastChangeAt()
  {
    assertConnectionOpen("___createInstance(...)");
    return __lastChangeAt;
  }

  public void setLastChangeAt(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }

  /**
   * Attribute
   */
  protected ObjectStatusKind __objectStatus = null;

  /**
   * Kind values are returned as the stored object; get__objectStatus gives the string form.
   */
  public ObjectStatusKind getObjectStatus()
  {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
  }

  public void setObjectStatus(ObjectStatusKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
  }

  /**
   * Null-safe string form; set__objectStatus parses it back with ObjectStatusKindEnum.forName.
   */
  public String get__objectStatus()
  {
    if (__objectStatus == null)
      return null;
    return __objectStatus.toString();
  }

  /**
   * Like the other set__ string setters, this bypasses the connection and read-only checks and
   * records no change.
   */
  public void set__objectStatus(String ___it)
  {
    __objectStatus = ObjectStatusKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected ObjectVersionKind __objectVersion;

  public ObjectVersionKind getObjectVersion()
  {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
  }

  public void setObjectVersion(ObjectVersionKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
  }

  /**
   * Null stays null; otherwise the toString of the stored kind.
   */
  public String get__objectVersion()
  {
    if (__objectVersion == null)
      return null;
    return __objectVersion.toString();
  }

  /**
   * Parsed with ObjectVersionKindEnum.forName and stored without change tracking.
   */
  public void set__objectVersion(String ___it)
  {
    __objectVersion = ObjectVersionKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected String __owner = null;

  /**
   * The full constructor fills this field from its parameter named isOwnedBy.
   */
  public String getOwner()
  {
    assertConnectionOpen("___createInstance(...)");
    return __owner;
  }

  public void setOwner(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __owner = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner");
  }

  /**
   * Attribute
   */
  protected String __icon = null;

  public String getIcon()
  {
    assertConnectionOpen("___createInstance(...)");
    return __icon;
  }

  public void setIcon(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __icon = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon");
  }

  /**
   * Attribute
   */
  protected String __queryElementType = null;

  public String getQueryElementType()
  {
    assertConnectionOpen("___createInstance(...)");
    return __queryElementType;
  }

  public void setQueryElementType(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __queryElementType = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType");
  }

  /**
   * Attribute
   */
  protected String __techname = null;

  public String getTechname()
  {
    assertConnectionOpen("___createInstance(...)");
    return __techname;
  }

  public void setTechname(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __techname = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
  }

  /**
   * Attribute
   */
  protected OriginKind __origin = null;

  public OriginKind getOrigin()
  {
    assertConnectionOpen("___createInstance(...)");
    return __origin;
  }

  public void setOrigin(OriginKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __origin = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
  }

  public String get__origin()
  {
    if (__origin == null)
      return null;
    return __origin.toString();
  }

  /**
   * Parsed with OriginKindEnum.forName; the result is stored as returned, with no change tracking.
   */
  public void set__origin(String ___it)
  {
    __origin = OriginKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected String __name = null;

  public String getName()
  {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }

  /**
   * A new name set here is seen at once by get___NameMetamodelSpecific, which reads the same
   * field.
   */
  public void setName(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }

  /**
   * Returns __name without the connection check that getName performs.
   */
  protected String get___NameMetamodelSpecific()
  {
    return __name;
  }

  /**
   * Attribute
   */
  protected VisibilityKind __visibility;

  /**
   * Uses VisibilityKind from the object-model core package rather than a bi.core kind;
   * set__visibility parses the string form with VisibilityKindEnum.forName.
   */
  public VisibilityKind getVisibility()
  {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }

  public void setVisibility(VisibilityKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }

  public String get__visibility()
  {
    if (__visibility == null)
      return null;
    return __visibility.toString();
  }

  public void set__visibility(String ___it)
  {
    __visibility = VisibilityKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected boolean __isAbstract = false;

  /**
   * The feature name is "isAbstract", prefix included, in change tracking, ___mapFeatureId and
   * get___AttributesValues, whereas most boolean attributes such as "generated" drop the prefix.
   */
  public boolean isAbstract()
  {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
  }

  public void setAbstract(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }

  /**
   * Attribute
   */
  protected boolean __isPrivate = false;

  /**
   * Also keyed with its prefix, as "isPrivate", in every name-based place.
   */
  public boolean isPrivate()
  {
    assertConnectionOpen("___createInstance(...)");
    return __isPrivate;
  }

  public void setPrivate(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __isPrivate = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isPrivate");
  }

  /**
   * Attribute
   */
  protected String __fieldName = null;

  public String getFieldName()
  {
    assertConnectionOpen("___createInstance(...)");
    return __fieldName;
  }

  public void setFieldName(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __fieldName = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("fieldName");
  }

  /**
   * Attribute
   */
  protected boolean __attributeOnly = false;

  public boolean isAttributeOnly()
  {
    assertConnectionOpen("___createInstance(...)");
    return __attributeOnly;
  }

  public void setAttributeOnly(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __attributeOnly = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("attributeOnly");
  }

  /**
   * Attribute
   */
  protected BexDescriptionKind __bexDescription = null;

  /**
   * The full constructor fills this from its parameter named description, which has nothing to do
   * with the ___description text.
   */
  public BexDescriptionKind getBexDescription()
  {
    assertConnectionOpen("___createInstance(...)");
    return __bexDescription;
  }

  public void setBexDescription(BexDescriptionKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __bexDescription = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("bexDescription");
  }

  public String get__bexDescription()
  {
    if (__bexDescription == null)
      return null;
    return __bexDescription.toString();
  }

  /**
   * Parsed with BexDescriptionKindEnum.forName; no change is recorded.
   */
  public void set__bexDescription(String ___it)
  {
    __bexDescription = BexDescriptionKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected boolean __referencingInfoObject = false;

  public boolean isReferencingInfoObject()
  {
    assertConnectionOpen("___createInstance(...)");
    return __referencingInfoObject;
  }

  public void setReferencingInfoObject(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __referencingInfoObject = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("referencingInfoObject");
  }

  /**
   * Attribute
   */
  protected int __length = 0;

  /**
   * Plain int, 0 until set; neither this getter nor setLength checks a range.
   */
  public int getLength()
  {
    assertConnectionOpen("___createInstance(...)");
    return __length;
  }

  /**
   * Accepts any int, including negative values; refSetValue sets the same field by unboxing an
   * Integer.
   */
  public void setLength(int newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __length = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("length");
  }

  /**
   * Attribute
   */
  protected int __outputLength = 0;

  public int getOutputLength()
  {
    assertConnectionOpen("___createInstance(...)");
    return __outputLength;
  }

  /**
   * As with length, any int is stored unchecked.
   */
  public void setOutputLength(int newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __outputLength = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("outputLength");
  }

  /**
   * Attribute
   */
  protected boolean __lowerCaseAllowed = false;

  public boolean isLowerCaseAllowed()
  {
    assertConnectionOpen("___createInstance(...)");
    return __lowerCaseAllowed;
  }

  public void setLowerCaseAllowed(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __lowerCaseAllowed = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lowerCaseAllowed");
  }

  /**
   * Attribute
   */
  protected BexMapGeoTypeKind __geoType = null;

  public BexMapGeoTypeKind getGeoType()
  {
    assertConnectionOpen("___createInstance(...)");
    return __geoType;
  }

  public void setGeoType(BexMapGeoTypeKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __geoType = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("geoType");
  }

  public String get__geoType()
  {
    if (__geoType == null)
      return null;
    return __geoType.toString();
  }

  /**
   * Parsed with BexMapGeoTypeKindEnum.forName and stored without change tracking.
   */
  public void set__geoType(String ___it)
  {
    __geoType = BexMapGeoTypeKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected boolean __hasMasterData = false;

  public boolean isHasMasterData()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasMasterData;
  }

  public void setHasMasterData(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasMasterData = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasMasterData");
  }

  /**
   * Attribute
   */
  protected ValueHelpQueryDefinitionKind __valueHelpQueryDefinition = null;

  public ValueHelpQueryDefinitionKind getValueHelpQueryDefinition()
  {
    assertConnectionOpen("___createInstance(...)");
    return __valueHelpQueryDefinition;
  }

  public void setValueHelpQueryDefinition(ValueHelpQueryDefinitionKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __valueHelpQueryDefinition = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("valueHelpQueryDefinition");
  }

  public String get__valueHelpQueryDefinition()
  {
    if (__valueHelpQueryDefinition == null)
      return null;
    return __valueHelpQueryDefinition.toString();
  }

  /**
   * Parsed with ValueHelpQueryDefinitionKindEnum.forName; bypasses the read-only check.
   */
  public void set__valueHelpQueryDefinition(String ___it)
  {
    __valueHelpQueryDefinition = ValueHelpQueryDefinitionKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected ValueHelpQueryRuntimeKind __valueHelpQueryRuntime = null;

  /**
   * Separate from valueHelpQueryDefinition, with its own kind type and its own enum parser in
   * set__valueHelpQueryRuntime.
   */
  public ValueHelpQueryRuntimeKind getValueHelpQueryRuntime()
  {
    assertConnectionOpen("___createInstance(...)");
    return __valueHelpQueryRuntime;
  }

  public void setValueHelpQueryRuntime(ValueHelpQueryRuntimeKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __valueHelpQueryRuntime = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("valueHelpQueryRuntime");
  }

  public String get__valueHelpQueryRuntime()
  {
    if (__valueHelpQueryRuntime == null)
      return null;
    return __valueHelpQueryRuntime.toString();
  }

  public void set__valueHelpQueryRuntime(String ___it)
  {
    __valueHelpQueryRuntime = ValueHelpQueryRuntimeKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected Boolean __masterDataTimeDependent = null;
  /**
   * @return Boolean
   */
  public Boolean isMasterDataTimeDependent()
  {
    // Object Boolean: null is a third value and the default, meaning not set. refGetValue and
    // get___AttributesValues pass it on unwrapped, so unlike the primitive flags they can yield
    // null here.
    assertConnectionOpen("___createInstance(...)");
    return __masterDataTimeDependent;
  }

  /**
   * Accepts null, which returns the attribute to its unset state.
   */
  public void setMasterDataTimeDependent(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __masterDataTimeDependent = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("masterDataTimeDependent");
  }

  /**
   * Attribute
   */
  protected boolean __usedAsExportDataSource = false;

  public boolean isUsedAsExportDataSource()
  {
    assertConnectionOpen("___createInstance(...)");
    return __usedAsExportDataSource;
  }

  public void setUsedAsExportDataSource(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __usedAsExportDataSource = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("usedAsExportDataSource");
  }

  /**
   * Attribute
   */
  protected boolean __hasTexts = false;

  /**
   * Stored flag only; it is not derived from or checked against the text maps.
   */
  public boolean isHasTexts()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasTexts;
  }

  public void setHasTexts(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasTexts = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasTexts");
  }

  /**
   * Attribute
   */
  protected boolean __hasTimeDependentTexts = false;

  public boolean isHasTimeDependentTexts()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasTimeDependentTexts;
  }

  public void setHasTimeDependentTexts(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasTimeDependentTexts = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasTimeDependentTexts");
  }

  /**
   * Attribute
   */
  protected boolean __hasLanguageDependentTexts = false;

  public boolean isHasLanguageDependentTexts()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasLanguageDependentTexts;
  }

  public void setHasLanguageDependentTexts(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasLanguageDependentTexts = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasLanguageDependentTexts");
  }

  /**
   * Attribute
   */
  protected boolean __hasShortText = false;

  /**
   * Independent of __textShort: setting or fetching a short text does not change this flag, and
   * this flag does not gate getTextShort.
   */
  public boolean isHasShortText()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasShortText;
  }

  public void setHasShortText(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasShortText = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasShortText");
  }

  /**
   * Attribute
   */
  protected boolean __hasMiddleText = false;

  public boolean isHasMiddleText()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasMiddleText;
  }

  public void setHasMiddleText(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasMiddleText = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasMiddleText");
  }

  /**
   * Attribute
   */
  protected boolean __hasLongText = false;

  public boolean isHasLongText()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasLongText;
  }

  public void setHasLongText(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasLongText = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasLongText");
  }

  /**
   * Attribute
   */
  protected String __dataBaseRoutine = null;

  public String getDataBaseRoutine()
  {
    assertConnectionOpen("___createInstance(...)");
    return __dataBaseRoutine;
  }

  public void setDataBaseRoutine(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __dataBaseRoutine = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("dataBaseRoutine");
  }

  /**
   * Attribute
   */
  protected String __numberRangeObject = null;

  public String getNumberRangeObject()
  {
    assertConnectionOpen("___createInstance(...)");
    return __numberRangeObject;
  }

  public void setNumberRangeObject(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __numberRangeObject = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("numberRangeObject");
  }

  /**
   * Attribute
   */
  protected java.lang.Integer __conversionState = null;

  /**
   * Integer rather than int, so null is allowed and is the default; refGetValue and
   * get___AttributesValues return it unwrapped.
   */
  public java.lang.Integer getConversionState()
  {
    assertConnectionOpen("___createInstance(...)");
    return __conversionState;
  }

  /**
   * Accepts null, unlike the int attributes length and outputLength.
   */
  public void setConversionState(java.lang.Integer newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __conversionState = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("conversionState");
  }

  /**
   * Attribute
   */
  protected PresentationKind __presentationType = null;

  public PresentationKind getPresentationType()
  {
    assertConnectionOpen("___createInstance(...)");
    return __presentationType;
  }

  public void setPresentationType(PresentationKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __presentationType = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("presentationType");
  }

  /**
   * Null-safe string form; set__presentationType parses it back with PresentationKindEnum.forName.
   */
  public String get__presentationType()
  {
    if (__presentationType == null)
      return null;
    return __presentationType.toString();
  }

  public void set__presentationType(String ___it)
  {
    __presentationType = PresentationKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected boolean __documentAttribute = false;

  public boolean isDocumentAttribute()
  {
    assertConnectionOpen("___createInstance(...)");
    return __documentAttribute;
  }

  public void setDocumentAttribute(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __documentAttribute = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("documentAttribute");
  }

  /**
   * Attribute
   */
  protected boolean __hasVersionDependentHierarchies = false;

  public boolean isHasVersionDependentHierarchies()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasVersionDependentHierarchies;
  }

  public void setHasVersionDependentHierarchies(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasVersionDependentHierarchies = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasVersionDependentHierarchies");
  }

  /**
   * Attribute
   */
  protected boolean __hasHierarchies = false;

  /**
   * Flag only; it is not checked against the hierarchies association that getHierarchies reads.
   */
  public boolean isHasHierarchies()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasHierarchies;
  }

  public void setHasHierarchies(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasHierarchies = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasHierarchies");
  }

  /**
   * Attribute
   */
  protected boolean __hasEntirelyTimeDependentHierarchy = false;

  public boolean isHasEntirelyTimeDependentHierarchy()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasEntirelyTimeDependentHierarchy;
  }

  public void setHasEntirelyTimeDependentHierarchy(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasEntirelyTimeDependentHierarchy = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasEntirelyTimeDependentHierarchy");
  }

  /**
   * Attribute
   */
  protected boolean __hasTimeDependentHierarchy = false;

  public boolean isHasTimeDependentHierarchy()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasTimeDependentHierarchy;
  }

  public void setHasTimeDependentHierarchy(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasTimeDependentHierarchy = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasTimeDependentHierarchy");
  }

  /**
   * Attribute
   */
  protected boolean __hasTimeDependentStructure = false;

  public boolean isHasTimeDependentStructure()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasTimeDependentStructure;
  }

  public void setHasTimeDependentStructure(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasTimeDependentStructure = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasTimeDependentStructure");
  }

  /**
   * Attribute
   */
  protected boolean __hasHierarchyPermittedIntervalls = false;

  public boolean isHasHierarchyPermittedIntervalls()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasHierarchyPermittedIntervalls;
  }

  public void setHasHierarchyPermittedIntervalls(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasHierarchyPermittedIntervalls = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasHierarchyPermittedIntervalls");
  }

  /**
   * Attribute
   */
  protected boolean __hasHierarchyReserveSign = false;

  public boolean isHasHierarchyReserveSign()
  {
    assertConnectionOpen("___createInstance(...)");
    return __hasHierarchyReserveSign;
  }

  public void setHasHierarchyReserveSign(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __hasHierarchyReserveSign = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("hasHierarchyReserveSign");
  }

  /**
   * Attribute
   */
  protected CharacteristicTypeKind __type = null;

  /**
   * Held as CharacteristicTypeKind; set__type parses its string form with
   * CharacteristicTypeKindEnum.forName.
   */
  public CharacteristicTypeKind getType()
  {
    assertConnectionOpen("___createInstance(...)");
    return __type;
  }

  public void setType(CharacteristicTypeKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __type = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("type");
  }

  public String get__type()
  {
    if (__type == null)
      return null;
    return __type.toString();
  }

  public void set__type(String ___it)
  {
    __type = CharacteristicTypeKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected String __masterDataReadClassName = null;

  public String getMasterDataReadClassName()
  {
    assertConnectionOpen("___createInstance(...)");
    return __masterDataReadClassName;
  }

  public void setMasterDataReadClassName(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __masterDataReadClassName = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("masterDataReadClassName");
  }

  /**
   * Attribute
   */
  protected Boolean __trexSearchEnabled = null;
  /**
   * @return Boolean
   */
  public Boolean isTrexSearchEnabled()
  {
    // Nullable Boolean like masterDataTimeDependent; null is the default and refGetValue returns
    // it unwrapped.
    assertConnectionOpen("___createInstance(...)");
    return __trexSearchEnabled;
  }

  public void setTrexSearchEnabled(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __trexSearchEnabled = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("trexSearchEnabled");
  }

  /**
   * Attribute
   */
  protected boolean __uuid = false;

  /**
   * Primitive flag, separate from the uuidExternalKey association read by getUuidExternalKey.
   */
  public boolean isUuid()
  {
    assertConnectionOpen("___createInstance(...)");
    return __uuid;
  }

  public void setUuid(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __uuid = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("uuid");
  }

  /**
   * Attribute
   */
  protected boolean __realtimeAnalyticsEnabled = false;

  public boolean isRealtimeAnalyticsEnabled()
  {
    assertConnectionOpen("___createInstance(...)");
    return __realtimeAnalyticsEnabled;
  }

  public void setRealtimeAnalyticsEnabled(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __realtimeAnalyticsEnabled = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("realtimeAnalyticsEnabled");
  }

  /**
   * Attribute
   */
  protected CompoundKind __compoundState = null;

  public CompoundKind getCompoundState()
  {
    assertConnectionOpen("___createInstance(...)");
    return __compoundState;
  }

  public void setCompoundState(CompoundKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __compoundState = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("compoundState");
  }

  public String get__compoundState()
  {
    if (__compoundState == null)
      return null;
    return __compoundState.toString();
  }

  /**
   * Parsed with CompoundKindEnum.forName; no change tracking.
   */
  public void set__compoundState(String ___it)
  {
    __compoundState = CompoundKindEnum.forName(___it);
  }

  /**
   * Attribute
   */
  protected String __constant = null;

  public String getConstant()
  {
    assertConnectionOpen("___createInstance(...)");
    return __constant;
  }

  public void setConstant(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __constant = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("constant");
  }

  /**
   * Attribute
   */
  protected Boolean __authorizationCheckRelevant = null;
  /**
   * @return Boolean
   */
  public Boolean isAuthorizationCheckRelevant()
  {
    // Nullable Boolean, null by default; refGetValue and get___AttributesValues may return null
    // for it.
    assertConnectionOpen("___createInstance(...)");
    return __authorizationCheckRelevant;
  }

  public void setAuthorizationCheckRelevant(Boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __authorizationCheckRelevant = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("authorizationCheckRelevant");
  }

  /**
   * Attribute
   */
  protected String __authorizationCheckField = null;

  /**
   * Plain String with no link to authorizationCheckRelevant; either can be set without the other.
   */
  public String getAuthorizationCheckField()
  {
    assertConnectionOpen("___createInstance(...)");
    return __authorizationCheckField;
  }

  public void setAuthorizationCheckField(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return;
    __authorizationCheckField = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("authorizationCheckField");
  }

  /**
   * Association getter
   */
  public User getLastChangedBy()
  {
    // Single-valued association getters take the first element of the list the associations
    // container returns for this object, and null when that list is null or empty; any further
    // elements are ignored.
    assertConnectionOpen("getLastChangedBy");
    // The association is selected by its fixed id; the second-end query here matches the setter,
    // which passes the user before this object to refAddLink.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (User)ret;
  }

  /**
   * setter
   */
  public void setLastChangedBy(User ___iri)
  {
    // Association setters only add a link through the container: they leave the state unchanged
    // and record no feature name, and in the read-only state they do nothing.
    assertConnectionOpen("setLastChangedBy");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",___iri,this);
  }

  /**
   * Association getter
   */
  public User getResponsible()
  {
    assertConnectionOpen("getResponsible");
    // Same first-element rule as getLastChangedBy, on a different association id.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (User)ret;
  }

  /**
   * setter
   */
  public void setResponsible(User ___iri)
  {
    assertConnectionOpen("setResponsible");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Passes the user first and this object second, matching the second-end query in
    // getResponsible.
    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",___iri,this);
  }

  /**
   * Association getter
   */
  public SoftwarePackage getSoftwarePackage()
  {
    assertConnectionOpen("getSoftwarePackage");
    // Returns the first linked software package, or null when there is none.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (SoftwarePackage)ret;
  }

  /**
   * setter
   */
  public void setSoftwarePackage(SoftwarePackage ___iri)
  {
    assertConnectionOpen("setSoftwarePackage");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // A read-only instance skips the link silently.
    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",___iri,this);
  }

  /**
   * Association getter
   */
  public Collection getDependsOn()
  {
    // Multi-valued getters return the container's list itself, or an UnmodifiableList wrapper when
    // the instance is read-only; refSetValue adds to the returned list with addAll.
    assertConnectionOpen("getDependsOn");
    List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public Collection getUsedBy()
  {
    assertConnectionOpen("getUsedBy");
    // Same association id as getDependsOn but queried from the first end, so the two getters give
    // the two directions of one association.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public Collection getSendDataTo()
  {
    assertConnectionOpen("getSendDataTo");
    // Second-end side of the id that getReceiveDataFrom reads from the first end.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public Collection getReceiveDataFrom()
  {
    assertConnectionOpen("getReceiveDataFrom");
    // Reverse direction of getSendDataTo, on the same association id.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public Collection getDisplayedIn()
  {
    assertConnectionOpen("getDisplayedIn");
    // Only this first-end getter exists here for this id, and refSetValue adds to its list by
    // name.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType()
  {
    assertConnectionOpen("getObjectType");
    // First linked object type or null; setObjectType adds links under the same id.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.core.TlogoObjectType)ret;
  }

  /**
   * setter
   */
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType ___iri)
  {
    assertConnectionOpen("setObjectType");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The object type is passed first and this object second, matching the second-end query in
    // getObjectType.
    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",___iri,this);
  }

  /**
   * Association getter
   */
  public Collection getClientDependency()
  {
    assertConnectionOpen("getClientDependency");
    // First-end query with no typed setter; refSetValue still adds to this list by name.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public Collection getConstraint()
  {
    assertConnectionOpen("getConstraint");
    // The read-only wrapper applies here as well; writes come only through refSetValue's addAll.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public Collection getImporter()
  {
    assertConnectionOpen("getImporter");
    // Like getConstraint, written only through refSetValue's addAll on the returned list.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Composite getter
   */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace()
  {
    assertConnectionOpen("getNamespace");
    // Owner lookup: the first element found for this id, or null when this object has no namespace
    // link.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (org.omg.cwm.objectmodel.core.Namespace)ret;
  }

  /**
   * composite setter
   */
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace ___iri)
  {
    assertConnectionOpen("setNamespace");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Passes this object first and the namespace second, the reverse of most setters here,
    // matching the first-end query in getNamespace; getOwnedElement reads the same id from the
    // second end.
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,___iri);
  }

  /**
   * Composite getter
   */
  public Collection getOwnedElement()
  {
    assertConnectionOpen("getOwnedElement");
    // Children under the namespace id, read from the second end; refDelete deletes each of them
    // together with this instance.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Composite getter
   */
  public List getFeature()
  {
    assertConnectionOpen("getFeature");
    // Declared as List unlike the other multi-valued getters, and refSetValue casts its value to
    // List; refDelete deletes these elements together with this instance.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public InfoObject getReferenceInfoObject()
  {
    assertConnectionOpen("getReferenceInfoObject");
    // First-end query, paired with a setter that passes this object first.
    List list = get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (InfoObject)ret;
  }

  /**
   * setter
   */
  public void setReferenceInfoObject(InfoObject ___iri)
  {
    assertConnectionOpen("setReferenceInfoObject");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // This object first and the reference second, matching the first-end query in
    // getReferenceInfoObject.
    get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238",this,___iri);
  }

  /**
   * Association getter
   */
  public ElementaryDataType getDataType()
  {
    assertConnectionOpen("getDataType");
    // First linked data type, or null when none is linked.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (ElementaryDataType)ret;
  }

  /**
   * setter
   */
  public void setDataType(ElementaryDataType ___iri)
  {
    assertConnectionOpen("setDataType");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The data type first and this object second, matching the second-end query in getDataType.
    get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90",___iri,this);
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.core.ConversionExit getConversionExit()
  {
    assertConnectionOpen("getConversionExit");
    // First linked conversion exit, or null.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("320B3E89-7B00-49B8-06BA-8E4E864C",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.core.ConversionExit)ret;
  }

  /**
   * setter
   */
  public void setConversionExit(com.sap.ip.bi.core.ConversionExit ___iri)
  {
    assertConnectionOpen("setConversionExit");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The conversion exit first and this object second, matching getConversionExit.
    get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C",___iri,this);
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.core.RoutineAbap getTransferRoutine()
  {
    assertConnectionOpen("getTransferRoutine");
    // Read-only in this class: no setter exists and refSetValue has no case for transferRoutine,
    // so setting it by name throws InvalidCallException, while refGetValue can still read it.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("F2A2C61FC7B95E5291D74A3855117766",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.core.RoutineAbap)ret;
  }

  /**
   * Association getter
   */
  public Collection getHierarchies()
  {
    assertConnectionOpen("getHierarchies");
    // Multi-valued and read-only in this class: refSetValue has no case for hierarchies, so
    // setting by name throws InvalidCallException instead of adding to this list.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("B7D32B2D850B973A18EB97760EB62D1B",this);
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
    return list;
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.core.Attribute getUuidExternalKey()
  {
    assertConnectionOpen("getUuidExternalKey");
    // First linked attribute or null, read from the second end.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("D31C9A72-F0E7-4EE6-04CD-905B5ECC",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.core.Attribute)ret;
  }

  /**
   * setter
   */
  public void setUuidExternalKey(com.sap.ip.bi.core.Attribute ___iri)
  {
    assertConnectionOpen("setUuidExternalKey");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The attribute first and this object second, matching the second-end query in
    // getUuidExternalKey.
    get___Repository().getAssociationsContainer().refAddLink("D31C9A72-F0E7-4EE6-04CD-905B5ECC",___iri,this);
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.core.Attribute getGeoAttribute()
  {
    assertConnectionOpen("getGeoAttribute");
    // Read-only like getTransferRoutine: no setter and no refSetValue case.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("6A39F75B866DE19AD758B999BEC78B4B",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.core.Attribute)ret;
  }

  /**
   * Association getter
   */
  public InfoArea getInfoArea()
  {
    assertConnectionOpen("getInfoArea");
    // First linked info area or null.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("AFD9D1F9420093ED1E551E7759C495A2",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (InfoArea)ret;
  }

  /**
   * setter
   */
  public void setInfoArea(InfoArea ___iri)
  {
    assertConnectionOpen("setInfoArea");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The info area first and this object second, matching the second-end query in getInfoArea.
    get___Repository().getAssociationsContainer().refAddLink("AFD9D1F9420093ED1E551E7759C495A2",___iri,this);
  }

  /**
   * Association getter
   */
  public DataStore getCheckDataStore()
  {
    assertConnectionOpen("getCheckDataStore");
    // No setter and no refSetValue case; the data store can only be read here.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("E50C3989EAEC9EC597530ADEDA28C134",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (DataStore)ret;
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.core.Attribute getCurrencyAttribute()
  {
    assertConnectionOpen("getCurrencyAttribute");
    // Returns an Attribute through its own association id; read-only in this class.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("4A4D8C75B0A4E873634B7D55EDBA9BE5",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.core.Attribute)ret;
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.core.Attribute getBaseUnitOfMeasure()
  {
    assertConnectionOpen("getBaseUnitOfMeasure");
    // Another single Attribute behind its own id, with no setter and no refSetValue case.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("28DC5F198F8DBEF6C3D47A5E19A1DBF1",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.core.Attribute)ret;
  }

  /**
   * Association getter
   */
  public DataStore getUnitsOfMeasure()
  {
    assertConnectionOpen("getUnitsOfMeasure");
    // Returns a DataStore like getCheckDataStore, but through a separate association id; also
    // read-only in this class.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("059EB974EDF9812E45A2480533985735",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (DataStore)ret;
  }

  /**
   * Association getter
   */
  public com.sap.ip.bi.whm.Application getApplicationComponent()
  {
    assertConnectionOpen("getApplicationComponent");
    // First linked application or null, from the second end.
    List list = get___Repository().getAssociationsContainer().querySecondEnd("C3042B18-6DEB-C1C7-E004-024EEC99",this);
    java.lang.Object ret = null;
    if (list!=null && list.size()>0) ret = list.iterator().next();
    return (com.sap.ip.bi.whm.Application)ret;
  }

  /**
   * setter
   */
  public void setApplicationComponent(com.sap.ip.bi.whm.Application ___iri)
  {
    assertConnectionOpen("setApplicationComponent");
    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The application first and this object second, matching the second-end query in
    // getApplicationComponent.
    get___Repository().getAssociationsContainer().refAddLink("C3042B18-6DEB-C1C7-E004-024EEC99",___iri,this);
  }

  /**
   * Builds a fully populated instance in one step: both texts go in under the repository's current
   * language and each attribute is assigned directly, so nothing is marked changed, no feature
   * name is recorded and the read-only check does not apply. The repository has to supply a
   * connection locale, since the language is read before any field is set. No association links
   * are created here.
   */
  public Characteristic(IRepository ___iRepository2, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean isGenerated, String contentRelease, String contentTimeStamp, String componentBCT, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String isOwnedBy, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, BexDescriptionKind description, boolean referencingInfoObject, int length, int outputLength, boolean lowerCaseAllowed, BexMapGeoTypeKind geoType, boolean hasMasterData, ValueHelpQueryDefinitionKind valueHelpQueryDefinition, ValueHelpQueryRuntimeKind valueHelpQueryRuntime, Boolean masterDataTimeDependent, boolean usedAsExportDataSource, boolean hasTexts, boolean hasTimeDependentTexts, boolean hasLanguageDependentTexts, boolean hasShortText, boolean hasMiddleText, boolean hasLongText, String dataBaseRoutine, String numberRangeObject, java.lang.Integer conversionState, PresentationKind presentationType, boolean documentAttribute, boolean hasVersionDependentHierarchies, boolean hasHierarchies, boolean hasEntirelyTimeDependentHierarchy, boolean hasTimeDependentHierarchy, boolean hasTimeDependentStructure, boolean hasHierarchyPermittedIntervalls, boolean hasHierarchyReserveSign, CharacteristicTypeKind type, String masterDataReadClassName, Boolean trexSearchEnabled, boolean uuid, boolean realtimeAnalyticsEnabled, CompoundKind compoundState, String constant, Boolean authorizationCheckRelevant, String authorizationCheckField)
  {
    super(___iRepository2);
    ___init();
// first initialize the texts
      __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
      __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);

    this.__tlogo = tlogo;
    // Only kind values that are repository instances are linked back to this object as their
    // owning composite; other implementations are stored as given.
    if(tlogo instanceof IMMRInstance)
    ((IMMRInstance) tlogo).set___ImmediateComposite(this);
    this.__originalLanguage = originalLanguage;
    // The parameter isGenerated feeds the field __generated.
    this.__generated = isGenerated;
    this.__contentRelease = contentRelease;
    this.__contentTimeStamp = contentTimeStamp;
    // The parameter componentBCT is stored in the field spelled componentBct.
    this.__componentBct = componentBCT;
    this.__lastChangeAt = lastChangeAt;
    this.__objectStatus = objectStatus;
    if(objectStatus instanceof IMMRInstance)
    ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
    this.__objectVersion = objectVersion;
    if(objectVersion instanceof IMMRInstance)
    ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
    // The parameter named isOwnedBy fills the owner attribute.
    this.__owner = isOwnedBy;
    this.__icon = icon;
    this.__queryElementType = queryElementType;
    this.__techname = techname;
    this.__origin = origin;
    if(origin instanceof IMMRInstance)
    ((IMMRInstance) origin).set___ImmediateComposite(this);
    this.__name = name;
    this.__visibility = visibility;
    if(visibility instanceof IMMRInstance)
    ((IMMRInstance) visibility).set___ImmediateComposite(this);
    this.__isAbstract = isAbstract;
    this.__isPrivate = isPrivate;
    this.__fieldName = fieldName;
    this.__attributeOnly = attributeOnly;
    // The parameter named description fills __bexDescription, not the ___description text.
    this.__bexDescription = description;
    if(description instanceof IMMRInstance)
    ((IMMRInstance) description).set___ImmediateComposite(this);
    this.__referencingInfoObject = referencingInfoObject;
    this.__length = length;
    this.__outputLength = outputLength;
    this.__lowerCaseAllowed = lowerCaseAllowed;
    this.__geoType = geoType;
    if(geoType instanceof IMMRInstance)
    ((IMMRInstance) geoType).set___ImmediateComposite(this);
    this.__hasMasterData = hasMasterData;
    this.__valueHelpQueryDefinition = valueHelpQueryDefinition;
    if(valueHelpQueryDefinition instanceof IMMRInstance)
    ((IMMRInstance) valueHelpQueryDefinition).set___ImmediateComposite(this);
    this.__valueHelpQueryRuntime = valueHelpQueryRuntime;
    if(valueHelpQueryRuntime instanceof IMMRInstance)
    ((IMMRInstance) valueHelpQueryRuntime).set___ImmediateComposite(this);
    // Nullable Boolean, so a null argument is stored as the unset value.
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
    // An Integer argument, which may be null.
    this.__conversionState = conversionState;
    this.__presentationType = presentationType;
    if(presentationType instanceof IMMRInstance)
    ((IMMRInstance) presentationType).set___ImmediateComposite(this);
    this.__documentAttribute = documentAttribute;
    this.__hasVersionDependentHierarchies = hasVersionDependentHierarchies;
    this.__hasHierarchies = hasHierarchies;
    this.__hasEntirelyTimeDependentHierarchy = hasEntirelyTimeDependentHierarchy;
    this.__hasTimeDependentHierarchy = hasTimeDependentHierarchy;
    this.__hasTimeDependentStructure = hasTimeDependentStructure;
    this.__hasHierarchyPermittedIntervalls = hasHierarchyPermittedIntervalls;
    this.__hasHierarchyReserveSign = hasHierarchyReserveSign;
    this.__type = type;
    if(type instanceof IMMRInstance)
    ((IMMRInstance) type).set___ImmediateComposite(this);
    this.__masterDataReadClassName = masterDataReadClassName;
    this.__trexSearchEnabled = trexSearchEnabled;
    this.__uuid = uuid;
    this.__realtimeAnalyticsEnabled = realtimeAnalyticsEnabled;
    this.__compoundState = compoundState;
    if(compoundState instanceof IMMRInstance)
    ((IMMRInstance) compoundState).set___ImmediateComposite(this);
    this.__constant = constant;
    this.__authorizationCheckRelevant = authorizationCheckRelevant;
    this.__authorizationCheckField = authorizationCheckField;
  }

  /**
   * Fills the type metadata fields inherited from the superclass: generator version, qualified
   * type name, meta object id and package path. All three constructors call it right after super,
   * so these values are present on every instance.
   */
  private void ___init()
  {
    ___generatorVersion = "2.4.0";
    ___qualifiedNameOfType = new String[]{"bi","core","Characteristic"};
    ___mofIdMetaObject = "E39D859766303032F1BAD898B4307DDA";
    ___qualifiedNameImmediatePackage = new String[]{"bi","core"};
  }

  /**
   * Creates a second instance on the same repository with the same MMR id and copies attributes
   * and text maps through ___copy; ___copy in this class does not copy association links.
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance instanceNew = new Characteristic(get___Repository());
    instanceNew.setMmrId(getMmrId());
    instanceNew.___copy(this);
    return instanceNew;
  }

  public boolean throwsConstraintViolations()
  {
    return true;
  }
  /**
   * Ignores its argument, so the meta object id stays the one ___init assigned.
   */
  public void set___MofIdMetaObject(String ___it)
  {
  }

  /**
   * Static, so all instances share one map; initFeatureConstants builds it on first use and it is
   * never rebuilt.
   */
  private static transient Map ___mapFeatureId = null;
  /**
   * Ids run from 0 to 90 without gaps and are the case labels of refSetValue and refGetValue: 0 to
   * 59 are attributes, 60 to 87 associations, 88 to 90 framework values. Two equal ids would not
   * compile as case labels in the same switch.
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
  public static final int ___FeatureID_length = 24;
  public static final int ___FeatureID_outputLength = 25;
  public static final int ___FeatureID_lowerCaseAllowed = 26;
  public static final int ___FeatureID_geoType = 27;
  public static final int ___FeatureID_hasMasterData = 28;
  public static final int ___FeatureID_valueHelpQueryDefinition = 29;
  public static final int ___FeatureID_valueHelpQueryRuntime = 30;
  public static final int ___FeatureID_masterDataTimeDependent = 31;
  public static final int ___FeatureID_usedAsExportDataSource = 32;
  public static final int ___FeatureID_hasTexts = 33;
  public static final int ___FeatureID_hasTimeDependentTexts = 34;
  public static final int ___FeatureID_hasLanguageDependentTexts = 35;
  public static final int ___FeatureID_hasShortText = 36;
  public static final int ___FeatureID_hasMiddleText = 37;
  public static final int ___FeatureID_hasLongText = 38;
  public static final int ___FeatureID_dataBaseRoutine = 39;
  public static final int ___FeatureID_numberRangeObject = 40;
  public static final int ___FeatureID_conversionState = 41;
  public static final int ___FeatureID_presentationType = 42;
  public static final int ___FeatureID_documentAttribute = 43;
  public static final int ___FeatureID_hasVersionDependentHierarchies = 44;
  public static final int ___FeatureID_hasHierarchies = 45;
  public static final int ___FeatureID_hasEntirelyTimeDependentHierarchy = 46;
  public static final int ___FeatureID_hasTimeDependentHierarchy = 47;
  public static final int ___FeatureID_hasTimeDependentStructure = 48;
  public static final int ___FeatureID_hasHierarchyPermittedIntervalls = 49;
  public static final int ___FeatureID_hasHierarchyReserveSign = 50;
  public static final int ___FeatureID_type = 51;
  public static final int ___FeatureID_masterDataReadClassName = 52;
  public static final int ___FeatureID_trexSearchEnabled = 53;
  public static final int ___FeatureID_uuid = 54;
  public static final int ___FeatureID_realtimeAnalyticsEnabled = 55;
  public static final int ___FeatureID_compoundState = 56;
  public static final int ___FeatureID_constant = 57;
  public static final int ___FeatureID_authorizationCheckRelevant = 58;
  public static final int ___FeatureID_authorizationCheckField = 59;
  /**
   * Association ids start here and end with applicationComponent at 87.
   */
  public static final int ___FeatureID_lastChangedBy = 60;
  public static final int ___FeatureID_responsible = 61;
  public static final int ___FeatureID_softwarePackage = 62;
  public static final int ___FeatureID_dependsOn = 63;
  public static final int ___FeatureID_usedBy = 64;
  public static final int ___FeatureID_sendDataTo = 65;
  public static final int ___FeatureID_receiveDataFrom = 66;
  public static final int ___FeatureID_displayedIn = 67;
  public static final int ___FeatureID_objectType = 68;
  public static final int ___FeatureID_clientDependency = 69;
  public static final int ___FeatureID_constraint = 70;
  public static final int ___FeatureID_importer = 71;
  public static final int ___FeatureID_namespace = 72;
  public static final int ___FeatureID_ownedElement = 73;
  public static final int ___FeatureID_feature = 74;
  public static final int ___FeatureID_referenceInfoObject = 75;
  public static final int ___FeatureID_dataType = 76;
  public static final int ___FeatureID_conversionExit = 77;
  public static final int ___FeatureID_transferRoutine = 78;
  public static final int ___FeatureID_hierarchies = 79;
  public static final int ___FeatureID_uuidExternalKey = 80;
  public static final int ___FeatureID_geoAttribute = 81;
  public static final int ___FeatureID_infoArea = 82;
  public static final int ___FeatureID_checkDataStore = 83;
  public static final int ___FeatureID_currencyAttribute = 84;
  public static final int ___FeatureID_baseUnitOfMeasure = 85;
  public static final int ___FeatureID_unitsOfMeasure = 86;
  public static final int ___FeatureID_applicationComponent = 87;
  /**
   * The last three ids are served by inherited accessors: set___Description,
   * set___QualifiedNameOfType, set___DeployUnit and their getters.
   */
  public static final int ___FeatureID____description = 88;
  public static final int ___FeatureID____qualifiedNameOfType = 89;
  public static final int ___FeatureID____deployUnit = 90;

  /**
   * Builds ___mapFeatureId on the first call only; refSetValue and refGetValue call it before
   * every lookup. Keys are the external feature names, which differ from field names in places:
   * componentBCT maps to the componentBct id, and textShortAllLanguages and textLongAllLanguages
   * share the ids of textShort and textLong.
   */
  public void initFeatureConstants()
  {
  	if (___mapFeatureId == null) 
  	{
  	  ___mapFeatureId = new HashMap();
  	  ___mapFeatureId.put("textShort",new java.lang.Integer(___FeatureID_textShort));
  	  // Second name for the textShort id; refGetValue tells the two names apart by string
  	  // comparison, while refSetValue treats both alike.
  	  ___mapFeatureId.put("textShortAllLanguages",new java.lang.Integer(___FeatureID_textShort));
  	  ___mapFeatureId.put("textLong",new java.lang.Integer(___FeatureID_textLong));
  	  ___mapFeatureId.put("textLongAllLanguages",new java.lang.Integer(___FeatureID_textLong));
  	  ___mapFeatureId.put("tlogo",new java.lang.Integer(___FeatureID_tlogo));
  	  ___mapFeatureId.put("originalLanguage",new java.lang.Integer(___FeatureID_originalLanguage));
  	  ___mapFeatureId.put("generated",new java.lang.Integer(___FeatureID_generated));
  	  ___mapFeatureId.put("contentRelease",new java.lang.Integer(___FeatureID_contentRelease));
  	  ___mapFeatureId.put("contentTimeStamp",new java.lang.Integer(___FeatureID_contentTimeStamp));
  	  // Upper-case BCT, the same spelling that setComponentBct records.
  	  ___mapFeatureId.put("componentBCT",new java.lang.Integer(___FeatureID_componentBct));
  	  ___mapFeatureId.put("lastChangeAt",new java.lang.Integer(___FeatureID_lastChangeAt));
  	  ___mapFeatureId.put("objectStatus",new java.lang.Integer(___FeatureID_objectStatus));
  	  ___mapFeatureId.put("objectVersion",new java.lang.Integer(___FeatureID_objectVersion));
  	  ___mapFeatureId.put("owner",new java.lang.Integer(___FeatureID_owner));
  	  ___mapFeatureId.put("icon",new java.lang.Integer(___FeatureID_icon));
  	  ___mapFeatureId.put("queryElementType",new java.lang.Integer(___FeatureID_queryElementType));
  	  ___mapFeatureId.put("techname",new java.lang.Integer(___FeatureID_techname));
  	  ___mapFeatureId.put("origin",new java.lang.Integer(___FeatureID_origin));
  	  ___mapFeatureId.put("name",new java.lang.Integer(___FeatureID_name));
  	  ___mapFeatureId.put("visibility",new java.lang.Integer(___FeatureID_visibility));
  	  ___mapFeatureId.put("isAbstract",new java.lang.Integer(___FeatureID_isAbstract));
  	  ___mapFeatureId.put("isPrivate",new java.lang.Integer(___FeatureID_isPrivate));
  	  ___mapFeatureId.put("fieldName",new java.lang.Integer(___FeatureID_fieldName));
  	  ___mapFeatureId.put("attributeOnly",new java.lang.Integer(___FeatureID_attributeOnly));
  	  ___mapFeatureId.put("bexDescription",new java.lang.Integer(___FeatureID_bexDescription));
  	  ___mapFeatureId.put("referencingInfoObject",new java.lang.Integer(___FeatureID_referencingInfoObject));
  	  ___mapFeatureId.put("length",new java.lang.Integer(___FeatureID_length));
  	  ___mapFeatureId.put("outputLength",new java.lang.Integer(___FeatureID_outputLength));
  	  ___mapFeatureId.put("lowerCaseAllowed",new java.lang.Integer(___FeatureID_lowerCaseAllowed));
  	  ___mapFeatureId.put("geoType",new java.lang.Integer(___FeatureID_geoType));
  	  ___mapFeatureId.put("hasMasterData",new java.lang.Integer(___FeatureID_hasMasterData));
  	  ___mapFeatureId.put("valueHelpQueryDefinition",new java.lang.Integer(___FeatureID_valueHelpQueryDefinition));
  	  ___mapFeatureId.put("valueHelpQueryRuntime",new java.lang.Integer(___FeatureID_valueHelpQueryRuntime));
  	  ___mapFeatureId.put("masterDataTimeDependent",new java.lang.Integer(___FeatureID_masterDataTimeDependent));
  	  ___mapFeatureId.put("usedAsExportDataSource",new java.lang.Integer(___FeatureID_usedAsExportDataSource));
  	  ___mapFeatureId.put("hasTexts",new java.lang.Integer(___FeatureID_hasTexts));
  	  ___mapFeatureId.put("hasTimeDependentTexts",new java.lang.Integer(___FeatureID_hasTimeDependentTexts));
  	  ___mapFeatureId.put("hasLanguageDependentTexts",new java.lang.Integer(___FeatureID_hasLanguageDependentTexts));
  	  ___mapFeatureId.put("hasShortText",new java.lang.Integer(___FeatureID_hasShortText));
  	  ___mapFeatureId.put("hasMiddleText",new java.lang.Integer(___FeatureID_hasMiddleText));
  	  ___mapFeatureId.put("hasLongText",new java.lang.Integer(___FeatureID_hasLongText));
  	  ___mapFeatureId.put("dataBaseRoutine",new java.lang.Integer(___FeatureID_dataBaseRoutine));
  	  ___mapFeatureId.put("numberRangeObject",new java.lang.Integer(___FeatureID_numberRangeObject));
  	  ___mapFeatureId.put("conversionState",new java.lang.Integer(___FeatureID_conversionState));
  	  ___mapFeatureId.put("presentationType",new java.lang.Integer(___FeatureID_presentationType));
  	  ___mapFeatureId.put("documentAttribute",new java.lang.Integer(___FeatureID_documentAttribute));
  	  ___mapFeatureId.put("hasVersionDependentHierarchies",new java.lang.Integer(___FeatureID_hasVersionDependentHierarchies));
  	  ___mapFeatureId.put("hasHierarchies",new java.lang.Integer(___FeatureID_hasHierarchies));
  	  ___mapFeatureId.put("hasEntirelyTimeDependentHierarchy",new java.lang.Integer(___FeatureID_hasEntirelyTimeDependentHierarchy));
  	  ___mapFeatureId.put("hasTimeDependentHierarchy",new java.lang.Integer(___FeatureID_hasTimeDependentHierarchy));
  	  ___mapFeatureId.put("hasTimeDependentStructure",new java.lang.Integer(___FeatureID_hasTimeDependentStructure));
  	  ___mapFeatureId.put("hasHierarchyPermittedIntervalls",new java.lang.Integer(___FeatureID_hasHierarchyPermittedIntervalls));
  	  ___mapFeatureId.put("hasHierarchyReserveSign",new java.lang.Integer(___FeatureID_hasHierarchyReserveSign));
  	  ___mapFeatureId.put("type",new java.lang.Integer(___FeatureID_type));
  	  ___mapFeatureId.put("masterDataReadClassName",new java.lang.Integer(___FeatureID_masterDataReadClassName));
  	  ___mapFeatureId.put("trexSearchEnabled",new java.lang.Integer(___FeatureID_trexSearchEnabled));
  	  ___mapFeatureId.put("uuid",new java.lang.Integer(___FeatureID_uuid));
  	  ___mapFeatureId.put("realtimeAnalyticsEnabled",new java.lang.Integer(___FeatureID_realtimeAnalyticsEnabled));
  	  ___mapFeatureId.put("compoundState",new java.lang.Integer(___FeatureID_compoundState));
  	  ___mapFeatureId.put("constant",new java.lang.Integer(___FeatureID_constant));
  	  ___mapFeatureId.put("authorizationCheckRelevant",new java.lang.Integer(___FeatureID_authorizationCheckRelevant));
  	  ___mapFeatureId.put("authorizationCheckField",new java.lang.Integer(___FeatureID_authorizationCheckField));
  	  ___mapFeatureId.put("lastChangedBy",new java.lang.Integer(___FeatureID_lastChangedBy));
  	  ___mapFeatureId.put("responsible",new java.lang.Integer(___FeatureID_responsible));
  	  ___mapFeatureId.put("softwarePackage",new java.lang.Integer(___FeatureID_softwarePackage));
  	  ___mapFeatureId.put("dependsOn",new java.lang.Integer(___FeatureID_dependsOn));
  	  ___mapFeatureId.put("usedBy",new java.lang.Integer(___FeatureID_usedBy));
  	  ___mapFeatureId.put("sendDataTo",new java.lang.Integer(___FeatureID_sendDataTo));
  	  ___mapFeatureId.put("receiveDataFrom",new java.lang.Integer(___FeatureID_receiveDataFrom));
  	  ___mapFeatureId.put("displayedIn",new java.lang.Integer(___FeatureID_displayedIn));
  	  ___mapFeatureId.put("objectType",new java.lang.Integer(___FeatureID_objectType));
  	  ___mapFeatureId.put("clientDependency",new java.lang.Integer(___FeatureID_clientDependency));
  	  ___mapFeatureId.put("constraint",new java.lang.Integer(___FeatureID_constraint));
  	  ___mapFeatureId.put("importer",new java.lang.Integer(___FeatureID_importer));
  	  ___mapFeatureId.put("namespace",new java.lang.Integer(___FeatureID_namespace));
  	  ___mapFeatureId.put("ownedElement",new java.lang.Integer(___FeatureID_ownedElement));
  	  ___mapFeatureId.put("feature",new java.lang.Integer(___FeatureID_feature));
  	  ___mapFeatureId.put("referenceInfoObject",new java.lang.Integer(___FeatureID_referenceInfoObject));
  	  ___mapFeatureId.put("dataType",new java.lang.Integer(___FeatureID_dataType));
  	  ___mapFeatureId.put("conversionExit",new java.lang.Integer(___FeatureID_conversionExit));
  	  ___mapFeatureId.put("transferRoutine",new java.lang.Integer(___FeatureID_transferRoutine));
  	  ___mapFeatureId.put("hierarchies",new java.lang.Integer(___FeatureID_hierarchies));
  	  ___mapFeatureId.put("uuidExternalKey",new java.lang.Integer(___FeatureID_uuidExternalKey));
  	  ___mapFeatureId.put("geoAttribute",new java.lang.Integer(___FeatureID_geoAttribute));
  	  ___mapFeatureId.put("infoArea",new java.lang.Integer(___FeatureID_infoArea));
  	  ___mapFeatureId.put("checkDataStore",new java.lang.Integer(___FeatureID_checkDataStore));
  	  ___mapFeatureId.put("currencyAttribute",new java.lang.Integer(___FeatureID_currencyAttribute));
  	  ___mapFeatureId.put("baseUnitOfMeasure",new java.lang.Integer(___FeatureID_baseUnitOfMeasure));
  	  ___mapFeatureId.put("unitsOfMeasure",new java.lang.Integer(___FeatureID_unitsOfMeasure));
  	  ___mapFeatureId.put("applicationComponent",new java.lang.Integer(___FeatureID_applicationComponent));
  	  // This is the key of the description among the texts getTextShort and getTextLong fetch.
  	  ___mapFeatureId.put("___description",new java.lang.Integer(___FeatureID____description));
  	  // The qualified type name travels as one encoded string, decoded by refSetValue and encoded
  	  // by refGetValue through Utilities.
  	  ___mapFeatureId.put("___qualifiedNameOfType",new java.lang.Integer(___FeatureID____qualifiedNameOfType));
  	  ___mapFeatureId.put("___deployUnit",new java.lang.Integer(___FeatureID____deployUnit));
  	}
  }

  /**
   * Sets any feature by name. Attributes are assigned directly and the instance is marked changed,
   * without the read-only check and without recording the feature name as the typed setters do;
   * single-valued associations go through their typed setters and multi-valued ones through addAll
   * on the getter's list. A null name throws InvalidNameException; a name missing from the map, or
   * mapped to an id with no case, throws InvalidCallException.
   */
  public void refSetValue(String feature, java.lang.Object value)
  {
    assertConnectionOpen("refSetValue(...)");
    if (feature == null) 
    {
      throw new InvalidNameException(feature);
    }
    // Ensures the static map exists before the lookup below.
    initFeatureConstants();
    java.lang.Integer index = (java.lang.Integer)___mapFeatureId.get(feature);
    if (index == null) 
    {
      throw new InvalidCallException(feature,null,"refSetValue()");
    }

    switch(index.intValue())
    {
      // Also reached for "textShortAllLanguages", which shares this id; either way the value is
      // cast to String and stored under the current language only. Example: with locale language
      // "de", refSetValue("textShort", "Kunde") sets the "de" entry to "Kunde" and leaves other
      // languages alone.
      case ___FeatureID_textShort : 
        {
           __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);	
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_textLong : 
        {
	        // Same handling for long texts, including the shared name "textLongAllLanguages".
	        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);	
           set___State(StateEnum.STATE_CHANGED);
       }
        break;
      case ___FeatureID_tlogo : 
        {
           getTlogo();
           // Unlike setTlogo, this path links a repository-instance value back to this object as
           // its composite, as the full constructor does.
           __tlogo = (TlogoKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_originalLanguage : 
        {
           getOriginalLanguage();
           // Cast to String, so a value of any other type throws ClassCastException.
           __originalLanguage = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_generated : 
        {
           isGenerated();
           // The Boolean is auto-unboxed into the primitive field, so a null value throws
           // NullPointerException; the nullable attributes such as masterDataTimeDependent accept
           // null instead.
           __generated = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_contentRelease : 
        {
           getContentRelease();
           __contentRelease = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_contentTimeStamp : 
        {
           getContentTimeStamp();
           __contentTimeStamp = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_componentBct : 
        {
           getComponentBct();
           // The componentBct field, reached through the key "componentBCT".
           __componentBct = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_lastChangeAt : 
        {
           getLastChangeAt();
           __lastChangeAt = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_objectStatus : 
        {
           getObjectStatus();
           // Kind values are cast to their interface and, when they are repository instances,
           // given this object as composite.
           __objectStatus = (ObjectStatusKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_objectVersion : 
        {
           getObjectVersion();
           __objectVersion = (ObjectVersionKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_owner : 
        {
           getOwner();
           __owner = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_icon : 
        {
           getIcon();
           __icon = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_queryElementType : 
        {
           getQueryElementType();
           __queryElementType = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_techname : 
        {
           getTechname();
           __techname = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_origin : 
        {
           getOrigin();
           __origin = (OriginKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_name : 
        {
           getName();
           // get___NameMetamodelSpecific sees the new name at once.
           __name = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_visibility : 
        {
           getVisibility();
           __visibility = (VisibilityKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_isAbstract : 
        {
           isAbstract();
           // Keyed as "isAbstract", prefix included, unlike "generated".
           __isAbstract = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_isPrivate : 
        {
           isPrivate();
           __isPrivate = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_fieldName : 
        {
           getFieldName();
           __fieldName = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_attributeOnly : 
        {
           isAttributeOnly();
           __attributeOnly = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_bexDescription : 
        {
           getBexDescription();
           __bexDescription = (BexDescriptionKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_referencingInfoObject : 
        {
           isReferencingInfoObject();
           __referencingInfoObject = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_length : 
        {
           getLength();
           // Needs an Integer: another Number such as a Long fails the cast, and null fails the
           // unboxing.
           __length = (java.lang.Integer)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_outputLength : 
        {
           getOutputLength();
           __outputLength = (java.lang.Integer)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_lowerCaseAllowed : 
        {
           isLowerCaseAllowed();
           __lowerCaseAllowed = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_geoType : 
        {
           getGeoType();
           __geoType = (BexMapGeoTypeKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasMasterData : 
        {
           isHasMasterData();
           __hasMasterData = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_valueHelpQueryDefinition : 
        {
           getValueHelpQueryDefinition();
           __valueHelpQueryDefinition = (ValueHelpQueryDefinitionKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_valueHelpQueryRuntime : 
        {
           getValueHelpQueryRuntime();
           __valueHelpQueryRuntime = (ValueHelpQueryRuntimeKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_masterDataTimeDependent : 
        {
           isMasterDataTimeDependent();
           // Object Boolean field, so null is stored as is and marks the attribute unset.
           __masterDataTimeDependent = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_usedAsExportDataSource : 
        {
           isUsedAsExportDataSource();
           __usedAsExportDataSource = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasTexts : 
        {
           isHasTexts();
           __hasTexts = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasTimeDependentTexts : 
        {
           isHasTimeDependentTexts();
           __hasTimeDependentTexts = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasLanguageDependentTexts : 
        {
           isHasLanguageDependentTexts();
           __hasLanguageDependentTexts = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasShortText : 
        {
           isHasShortText();
           __hasShortText = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasMiddleText : 
        {
           isHasMiddleText();
           __hasMiddleText = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasLongText : 
        {
           isHasLongText();
           __hasLongText = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_dataBaseRoutine : 
        {
           getDataBaseRoutine();
           __dataBaseRoutine = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_numberRangeObject : 
        {
           getNumberRangeObject();
           __numberRangeObject = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_conversionState : 
        {
           getConversionState();
           // Integer field, so a null value is kept rather than unboxed.
           __conversionState = (java.lang.Integer)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_presentationType : 
        {
           getPresentationType();
           __presentationType = (PresentationKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_documentAttribute : 
        {
           isDocumentAttribute();
           __documentAttribute = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasVersionDependentHierarchies : 
        {
           isHasVersionDependentHierarchies();
           __hasVersionDependentHierarchies = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasHierarchies : 
        {
           isHasHierarchies();
           __hasHierarchies = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasEntirelyTimeDependentHierarchy : 
        {
           isHasEntirelyTimeDependentHierarchy();
           __hasEntirelyTimeDependentHierarchy = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasTimeDependentHierarchy : 
        {
           isHasTimeDependentHierarchy();
           __hasTimeDependentHierarchy = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasTimeDependentStructure : 
        {
           isHasTimeDependentStructure();
           __hasTimeDependentStructure = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasHierarchyPermittedIntervalls : 
        {
           isHasHierarchyPermittedIntervalls();
           __hasHierarchyPermittedIntervalls = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_hasHierarchyReserveSign : 
        {
           isHasHierarchyReserveSign();
           __hasHierarchyReserveSign = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_type : 
        {
           getType();
           __type = (CharacteristicTypeKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_masterDataReadClassName : 
        {
           getMasterDataReadClassName();
           __masterDataReadClassName = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_trexSearchEnabled : 
        {
           isTrexSearchEnabled();
           // Nullable Boolean; null is kept.
           __trexSearchEnabled = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_uuid : 
        {
           isUuid();
           __uuid = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_realtimeAnalyticsEnabled : 
        {
           isRealtimeAnalyticsEnabled();
           __realtimeAnalyticsEnabled = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_compoundState : 
        {
           getCompoundState();
           __compoundState = (CompoundKind)value;
          if(value instanceof IMMRInstance)
            ((IMMRInstance) value).set___ImmediateComposite(this);
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_constant : 
        {
           getConstant();
           __constant = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_authorizationCheckRelevant : 
        {
           isAuthorizationCheckRelevant();
           __authorizationCheckRelevant = (Boolean)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_authorizationCheckField : 
        {
           getAuthorizationCheckField();
           __authorizationCheckField = (String)value;
           set___State(StateEnum.STATE_CHANGED);
        }
        break;
      case ___FeatureID_lastChangedBy : 
        // Single-valued associations go through the typed setter, which keeps its own read-only
        // check and adds a link; this path does not set the changed state.
        setLastChangedBy((User)value);
        break;
      case ___FeatureID_responsible : 
        setResponsible((User)value);
        break;
      case ___FeatureID_softwarePackage : 
        setSoftwarePackage((SoftwarePackage)value);
        break;
      case ___FeatureID_dependsOn : 
        {
          // Every element of the given collection is added to the list the getter returns;
          // existing links are not removed first, and a read-only instance hands out an
          // UnmodifiableList here.
          getDependsOn().addAll((Collection)value);
        }
        break;
      case ___FeatureID_usedBy : 
        {
          getUsedBy().addAll((Collection)value);
        }
        break;
      case ___FeatureID_sendDataTo : 
        {
          getSendDataTo().addAll((Collection)value);
        }
        break;
      case ___FeatureID_receiveDataFrom : 
        {
          getReceiveDataFrom().addAll((Collection)value);
        }
        break;
      case ___FeatureID_displayedIn : 
        {
          getDisplayedIn().addAll((Collection)value);
        }
        break;
      case ___FeatureID_objectType : 
        setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
        break;
      case ___FeatureID_clientDependency : 
        {
          getClientDependency().addAll((Collection)value);
        }
        break;
      case ___FeatureID_constraint : 
        {
          getConstraint().addAll((Collection)value);
        }
        break;
      case ___FeatureID_importer : 
        {
          getImporter().addAll((Collection)value);
        }
        break;
      case ___FeatureID_namespace : 
        // The namespace setter passes this object first, as getNamespace expects.
        setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
        break;
      case ___FeatureID_ownedElement : 
        {
          getOwnedElement().addAll((Collection)value);
        }
        break;
      case ___FeatureID_feature : 
        {
          // The value is cast to List rather than Collection for this feature.
          getFeature().addAll((List)value);
        }
        break;
      case ___FeatureID_referenceInfoObject : 
        setReferenceInfoObject((InfoObject)value);
        break;
      case ___FeatureID_dataType : 
        setDataType((ElementaryDataType)value);
        break;
      case ___FeatureID_conversionExit : 
        setConversionExit((com.sap.ip.bi.core.ConversionExit)value);
        break;
      case ___FeatureID_uuidExternalKey : 
        setUuidExternalKey((com.sap.ip.bi.core.Attribute)value);
        break;
      case ___FeatureID_infoArea : 
        setInfoArea((InfoArea)value);
        break;
      case ___FeatureID_applicationComponent : 
        setApplicationComponent((com.sap.ip.bi.whm.Application)value);
        break;
      case ___FeatureID____description:
        // Delegates to the inherited description setter; unlike the attribute cases, no changed
        // state is set here.
        set___Description((String)value);
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Decodes the single-string form into name parts before storing them.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      case ___FeatureID____deployUnit:
        set___DeployUnit((String)value);
        break;
      // Reached for mapped ids with no case above, namely transferRoutine, hierarchies,
      // geoAttribute, checkDataStore, currencyAttribute, baseUnitOfMeasure and unitsOfMeasure,
      // which can therefore be read by name but not set.
      default : 
      	throw new InvalidCallException(feature,null,"refSetValue()");
    }
  }

  /**
   * Reads any feature by name, the counterpart of refSetValue: primitive attributes come back
   * wrapped in a new Boolean or Integer, nullable Boolean and Integer attributes unwrapped,
   * association values as their getters return them. Every id from 0 to 90 has a case here,
   * including associations refSetValue cannot set. A null name throws InvalidNameException and an
   * unknown name InvalidCallException.
   */
  public java.lang.Object refGetValue(String feature)
  {
    assertConnectionOpen("refGetValue(...)");
    if (feature == null) 
    {
      throw new InvalidNameException(feature);
    }
    initFeatureConstants();
    java.lang.Integer index = (java.lang.Integer)___mapFeatureId.get(feature);
    if (index == null) 
    {
      throw new InvalidCallException(feature,null,"refGetValue()");
    }
    java.lang.Object oReturn = null;

    switch(index.intValue())
    {
      case ___FeatureID_textShort : 
          // Returns only what is already cached for the current language and never fetches, unlike
          // getTextShort, so a text not yet loaded reads as null; the "AllLanguages" name returns
          // the live map itself.
          if(feature.compareTo("textShort") == 0)
          {
            oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          }
          else if(feature.compareTo("textShortAllLanguages") == 0)
          {
            oReturn = __textShort;
          }
        break;
      case ___FeatureID_textLong : 
          // Same split between the current-language text and the whole map, for long texts.
          if(feature.compareTo("textLong") == 0)
          {
            oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          }
          else if(feature.compareTo("textLongAllLanguages") == 0)
          {
            oReturn = __textLong;
          }
        break;
      case ___FeatureID_tlogo : 
        // Kind values are returned as objects; get__tlogo gives the string form.
        oReturn = getTlogo();
        break;
      case ___FeatureID_originalLanguage : 
        oReturn = getOriginalLanguage();
        break;
      case ___FeatureID_generated : 
        // new Boolean makes a fresh wrapper on every call, so callers have to compare results with
        // equals rather than ==.
        oReturn = new Boolean(isGenerated());
        break;
      case ___FeatureID_contentRelease : 
        oReturn = getContentRelease();
        break;
      case ___FeatureID_contentTimeStamp : 
        oReturn = getContentTimeStamp();
        break;
      case ___FeatureID_componentBct : 
        oReturn = getComponentBct();
        break;
      case ___FeatureID_lastChangeAt : 
        oReturn = getLastChangeAt();
        break;
      case ___FeatureID_objectStatus : 
        oReturn = getObjectStatus();
        break;
      case ___FeatureID_objectVersion : 
        oReturn = getObjectVersion();
        break;
      case ___FeatureID_owner : 
        oReturn = getOwner();
        break;
      case ___FeatureID_icon : 
        oReturn = getIcon();
        break;
      case ___FeatureID_queryElementType : 
        oReturn = getQueryElementType();
        break;
      case ___FeatureID_techname : 
        oReturn = getTechname();
        break;
      case ___FeatureID_origin : 
        oReturn = getOrigin();
        break;
      case ___FeatureID_name : 
        oReturn = getName();
        break;
      case ___FeatureID_visibility : 
        oReturn = getVisibility();
        break;
      case ___FeatureID_isAbstract : 
        oReturn = new Boolean(isAbstract());
        break;
      case ___FeatureID_isPrivate : 
        oReturn = new Boolean(isPrivate());
        break;
      case ___FeatureID_fieldName : 
        oReturn = getFieldName();
        break;
      case ___FeatureID_attributeOnly : 
        oReturn = new Boolean(isAttributeOnly());
        break;
      case ___FeatureID_bexDescription : 
        oReturn = getBexDescription();
        break;
      case ___FeatureID_referencingInfoObject : 
        oReturn = new Boolean(isReferencingInfoObject());
        break;
      case ___FeatureID_length : 
        // The int is boxed into a new Integer on each call.
        oReturn = new java.lang.Integer(getLength());
        break;
      case ___FeatureID_outputLength : 
        oReturn = new java.lang.Integer(getOutputLength());
        break;
      case ___FeatureID_lowerCaseAllowed : 
        oReturn = new Boolean(isLowerCaseAllowed());
        break;
      case ___FeatureID_geoType : 
        oReturn = getGeoType();
        break;
      case ___FeatureID_hasMasterData : 
        oReturn = new Boolean(isHasMasterData());
        break;
      case ___FeatureID_valueHelpQueryDefinition : 
        oReturn = getValueHelpQueryDefinition();
        break;
      case ___FeatureID_valueHelpQueryRuntime : 
        oReturn = getValueHelpQueryRuntime();
        break;
      case ___FeatureID_masterDataTimeDependent : 
        // Already a Boolean, so null is returned while the attribute is unset.
        oReturn = isMasterDataTimeDependent();
        break;
      case ___FeatureID_usedAsExportDataSource : 
        oReturn = new Boolean(isUsedAsExportDataSource());
        break;
      case ___FeatureID_hasTexts : 
        oReturn = new Boolean(isHasTexts());
        break;
      case ___FeatureID_hasTimeDependentTexts : 
        oReturn = new Boolean(isHasTimeDependentTexts());
        break;
      case ___FeatureID_hasLanguageDependentTexts : 
        oReturn = new Boolean(isHasLanguageDependentTexts());
        break;
      case ___FeatureID_hasShortText : 
        oReturn = new Boolean(isHasShortText());
        break;
      case ___FeatureID_hasMiddleText : 
        oReturn = new Boolean(isHasMiddleText());
        break;
      case ___FeatureID_hasLongText : 
        oReturn = new Boolean(isHasLongText());
        break;
      case ___FeatureID_dataBaseRoutine : 
        oReturn = getDataBaseRoutine();
        break;
      case ___FeatureID_numberRangeObject : 
        oReturn = getNumberRangeObject();
        break;
      case ___FeatureID_conversionState : 
        // May be null, since conversionState is an Integer field.
        oReturn = getConversionState();
        break;
      case ___FeatureID_presentationType : 
        oReturn = getPresentationType();
        break;
      case ___FeatureID_documentAttribute : 
        oReturn = new Boolean(isDocumentAttribute());
        break;
      case ___FeatureID_hasVersionDependentHierarchies : 
        oReturn = new Boolean(isHasVersionDependentHierarchies());
        break;
      case ___FeatureID_hasHierarchies : 
        oReturn = new Boolean(isHasHierarchies());
        break;
      case ___FeatureID_hasEntirelyTimeDependentHierarchy : 
        oReturn = new Boolean(isHasEntirelyTimeDependentHierarchy());
        break;
      case ___FeatureID_hasTimeDependentHierarchy : 
        oReturn = new Boolean(isHasTimeDependentHierarchy());
        break;
      case ___FeatureID_hasTimeDependentStructure : 
        oReturn = new Boolean(isHasTimeDependentStructure());
        break;
      case ___FeatureID_hasHierarchyPermittedIntervalls : 
        oReturn = new Boolean(isHasHierarchyPermittedIntervalls());
        break;
      case ___FeatureID_hasHierarchyReserveSign : 
        oReturn = new Boolean(isHasHierarchyReserveSign());
        break;
      case ___FeatureID_type : 
        oReturn = getType();
        break;
      case ___FeatureID_masterDataReadClassName : 
        oReturn = getMasterDataReadClassName();
        break;
      case ___FeatureID_trexSearchEnabled : 
        oReturn = isTrexSearchEnabled();
        break;
      case ___FeatureID_uuid : 
        oReturn = new Boolean(isUuid());
        break;
      case ___FeatureID_realtimeAnalyticsEnabled : 
        oReturn = new Boolean(isRealtimeAnalyticsEnabled());
        break;
      case ___FeatureID_compoundState : 
        oReturn = getCompoundState();
        break;
      case ___FeatureID_constant : 
        oReturn = getConstant();
        break;
      case ___FeatureID_authorizationCheckRelevant : 
        oReturn = isAuthorizationCheckRelevant();
        break;
      case ___FeatureID_authorizationCheckField : 
        oReturn = getAuthorizationCheckField();
        break;
      case ___FeatureID_lastChangedBy : 
        oReturn = getLastChangedBy();
        break;
      case ___FeatureID_responsible : 
        oReturn = getResponsible();
        break;
      case ___FeatureID_softwarePackage : 
        oReturn = getSoftwarePackage();
        break;
      case ___FeatureID_dependsOn : 
        // For multi-valued associations the getter's list is returned, which in the read-only
        // state is the UnmodifiableList wrapper.
        oReturn = getDependsOn();
        break;
      case ___FeatureID_usedBy : 
        oReturn = getUsedBy();
        break;
      case ___FeatureID_sendDataTo : 
        oReturn = getSendDataTo();
        break;
      case ___FeatureID_receiveDataFrom : 
        oReturn = getReceiveDataFrom();
        break;
      case ___FeatureID_displayedIn : 
        oReturn = getDisplayedIn();
        break;
      case ___FeatureID_objectType : 
        oReturn = getObjectType();
        break;
      case ___FeatureID_clientDependency : 
        oReturn = getClientDependency();
        break;
      case ___FeatureID_constraint : 
        oReturn = getConstraint();
        break;
      case ___FeatureID_importer : 
        oReturn = getImporter();
        break;
      case ___FeatureID_namespace : 
        oReturn = getNamespace();
        break;
      case ___FeatureID_ownedElement : 
        oReturn = getOwnedElement();
        break;
      case ___FeatureID_feature : 
        oReturn = getFeature();
        break;
      case ___FeatureID_referenceInfoObject : 
        oReturn = getReferenceInfoObject();
        break;
      case ___FeatureID_dataType : 
        oReturn = getDataType();
        break;
      case ___FeatureID_conversionExit : 
        oReturn = getConversionExit();
        break;
      case ___FeatureID_transferRoutine : 
        // Readable by name although refSetValue rejects transferRoutine.
        oReturn = getTransferRoutine();
        break;
      case ___FeatureID_hierarchies : 
        oReturn = getHierarchies();
        break;
      case ___FeatureID_uuidExternalKey : 
        oReturn = getUuidExternalKey();
        break;
      case ___FeatureID_geoAttribute : 
        oReturn = getGeoAttribute();
        break;
      case ___FeatureID_infoArea : 
        oReturn = getInfoArea();
        break;
      case ___FeatureID_checkDataStore : 
        oReturn = getCheckDataStore();
        break;
      case ___FeatureID_currencyAttribute : 
        oReturn = getCurrencyAttribute();
        break;
      case ___FeatureID_baseUnitOfMeasure : 
        oReturn = getBaseUnitOfMeasure();
        break;
      case ___FeatureID_unitsOfMeasure : 
        oReturn = getUnitsOfMeasure();
        break;
      case ___FeatureID_applicationComponent : 
        oReturn = getApplicationComponent();
        break;
      case ___FeatureID____description:
        oReturn = get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Encodes the name parts back into the single-string form that refSetValue decodes.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
        break;
      default : 
      	throw new InvalidCallException(feature,null,"refSetValue()");
    }
    return oReturn;
  }


  /**
   * Defines no operations: after the connection check every operation name and parameter list
   * yields null, and no RefException is thrown from this code.
   */
  public java.lang.Object refInvokeOperation(String operationName, List parameters)
    throws RefException
  {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }

  /**
   * Overwrites this instance's characteristic fields with the source's values after the
   * superclass's own copy; ___clone uses it to fill a new instance.
   */
  public void ___copy(IMMRInstance mmrInstance)
  {
	  super.___copy(mmrInstance);
    // Only a source implementing the Characteristic interface is read; any other source leaves
    // this class's fields unchanged. The attributes after the texts are assigned one by one from
    // the source's public getters, each running the source's connection check. Kind values are
    // taken as returned, without the constructor's set___ImmediateComposite step, and no
    // association links are copied.
    if(mmrInstance instanceof com.sap.ip.bi.core.Characteristic)
    {
    	// language dependent short texts ...
      if(__textShort == null)
        __textShort = new HashMap();
      // Clearing first makes the result an exact copy of the source's languages rather than a
      // merge; entries are copied into this object's own map, so later edits to one map do not
      // show in the other.
      __textShort.clear();
      __textShort.putAll(((com.sap.ip.bi.core.Characteristic)mmrInstance).getTextShortAllLanguages());        
    	// language dependent long texts ...
      if(__textLong == null)
        __textLong = new HashMap();
      // The long texts are replaced the same way, with the same null guard rebuilding the map if
      // it was set to null.
      __textLong.clear();
      __textLong.putAll(((com.sap.ip.bi.core.Characteristic)mmrInstance).getTextLongAllLanguages());        
    	// Attribute tlogo ...
      __tlogo = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getTlogo();
    	// Attribute originalLanguage ...
      __originalLanguage = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getOriginalLanguage();
    	// Attribute generated ...
      __generated = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isGenerated();
    	// Attribute contentRelease ...
      __contentRelease = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getContentRelease();
    	// Attribute contentTimeStamp ...
      __contentTimeStamp = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getContentTimeStamp();
    	// Attribute componentBct ...
      __componentBct = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getComponentBct();
    	// Attribute lastChangeAt ...
      __lastChangeAt = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getLastChangeAt();
    	// Attribute objectStatus ...
      __objectStatus = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getObjectStatus();
    	// Attribute objectVersion ...
      __objectVersion = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getObjectVersion();
    	// Attribute owner ...
      __owner = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getOwner();
    	// Attribute icon ...
      __icon = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getIcon();
    	// Attribute queryElementType ...
      __queryElementType = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getQueryElementType();
    	// Attribute techname ...
      __techname = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getTechname();
    	// Attribute origin ...
      __origin = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getOrigin();
    	// Attribute name ...
      __name = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getName();
    	// Attribute visibility ...
      __visibility = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getVisibility();
    	// Attribute isAbstract ...
      __isAbstract = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isAbstract();
    	// Attribute isPrivate ...
      __isPrivate = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isPrivate();
    	// Attribute fieldName ...
      __fieldName = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getFieldName();
    	// Attribute attributeOnly ...
      __attributeOnly = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isAttributeOnly();
    	// Attribute bexDescription ...
      __bexDescription = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getBexDescription();
    	// Attribute referencingInfoObject ...
      __referencingInfoObject = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isReferencingInfoObject();
    	// Attribute length ...
      __length = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getLength();
    	// Attribute outputLength ...
      __outputLength = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getOutputLength();
    	// Attribute lowerCaseAllowed ...
      __lowerCaseAllowed = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isLowerCaseAllowed();
    	// Attribute geoType ...
      __geoType = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getGeoType();
    	// Attribute hasMasterData ...
      __hasMasterData = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasMasterData();
    	// Attribute valueHelpQueryDefinition ...
      __valueHelpQueryDefinition = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getValueHelpQueryDefinition();
    	// Attribute valueHelpQueryRuntime ...
      __valueHelpQueryRuntime = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getValueHelpQueryRuntime();
    	// Attribute masterDataTimeDependent ...
      __masterDataTimeDependent = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isMasterDataTimeDependent();
    	// Attribute usedAsExportDataSource ...
      __usedAsExportDataSource = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isUsedAsExportDataSource();
    	// Attribute hasTexts ...
      __hasTexts = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasTexts();
    	// Attribute hasTimeDependentTexts ...
      __hasTimeDependentTexts = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasTimeDependentTexts();
    	// Attribute hasLanguageDependentTexts ...
      __hasLanguageDependentTexts = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasLanguageDependentTexts();
    	// Attribute hasShortText ...
      __hasShortText = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasShortText();
    	// Attribute hasMiddleText ...
      __hasMiddleText = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasMiddleText();
    	// Attribute hasLongText ...
      __hasLongText = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasLongText();
    	// Attribute dataBaseRoutine ...
      __dataBaseRoutine = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getDataBaseRoutine();
    	// Attribute numberRangeObject ...
      __numberRangeObject = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getNumberRangeObject();
    	// Attribute conversionState ...
      __conversionState = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getConversionState();
    	// Attribute presentationType ...
      __presentationType = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getPresentationType();
    	// Attribute documentAttribute ...
      __documentAttribute = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isDocumentAttribute();
    	// Attribute hasVersionDependentHierarchies ...
      __hasVersionDependentHierarchies = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasVersionDependentHierarchies();
    	// Attribute hasHierarchies ...
      __hasHierarchies = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasHierarchies();
    	// Attribute hasEntirelyTimeDependentHierarchy ...
      __hasEntirelyTimeDependentHierarchy = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasEntirelyTimeDependentHierarchy();
    	// Attribute hasTimeDependentHierarchy ...
      __hasTimeDependentHierarchy = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasTimeDependentHierarchy();
    	// Attribute hasTimeDependentStructure ...
      __hasTimeDependentStructure = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasTimeDependentStructure();
    	// Attribute hasHierarchyPermittedIntervalls ...
      __hasHierarchyPermittedIntervalls = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasHierarchyPermittedIntervalls();
    	// Attribute hasHierarchyReserveSign ...
      __hasHierarchyReserveSign = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isHasHierarchyReserveSign();
    	// Attribute type ...
      __type = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getType();
    	// Attribute masterDataReadClassName ...
      __masterDataReadClassName = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getMasterDataReadClassName();
    	// Attribute trexSearchEnabled ...
      __trexSearchEnabled = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isTrexSearchEnabled();
    	// Attribute uuid ...
      __uuid = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isUuid();
    	// Attribute realtimeAnalyticsEnabled ...
      __realtimeAnalyticsEnabled = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isRealtimeAnalyticsEnabled();
    	// Attribute compoundState ...
      __compoundState = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getCompoundState();
    	// Attribute constant ...
      __constant = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getConstant();
    	// Attribute authorizationCheckRelevant ...
      __authorizationCheckRelevant = ((com.sap.ip.bi.core.Characteristic)mmrInstance).isAuthorizationCheckRelevant();
    	// Attribute authorizationCheckField ...
      __authorizationCheckField = ((com.sap.ip.bi.core.Characteristic)mmrInstance).getAuthorizationCheckField();
    }
  }

  /**
   * Deletes this instance together with its owned elements and features. The repository's
   * refDelete-running flag is raised first and lowered at the end; in between the objects are
   * gathered, each gathered child is deleted recursively, all repository links of each gathered
   * object and of this one are removed, and finally this instance is removed through its RefClass.
   */
  public void refDelete()
  {
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
    if(ro != null)
      list.add(ro);
    // Stores null as the current-language short text; entries for other languages stay in
    // __textShort.
    refSetValue("textShort",null);
    ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
    if(ro != null)
      list.add(ro);
    // Same for the long text: only the current language's entry becomes null.
    refSetValue("textLong",null);
    Collection c = null;
    // Children are gathered into a separate list first, so the deletions below do not run while
    // these association lists are being iterated.
    c = (Collection) refGetValue("ownedElement");
      i = c.iterator();
      while(i.hasNext())
      {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if(ro != null)
        list.add(ro);
  
      }
    // The feature list is gathered the same way, after the owned elements.
    c = (Collection) refGetValue("feature");
      i = c.iterator();
      while(i.hasNext())
      {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if(ro != null)
        list.add(ro);
  
      }
    // This instance is added last, so its own links are removed only after every child has been
    // deleted and unlinked.
    list.add(this);
    i = list.iterator();
    while(i.hasNext())
    {
      ro = (javax.jmi.reflect.RefObject) i.next();
      if(ro != null)
      {
        // Calling refDelete on this object would restart this method, so it is skipped; its links
        // are still removed on the next line.
        if(!ro.equals(this))
        ro.refDelete();
        get___Repository().removeAllLinks(ro);
      }
    }
    // The instance is removed through its RefClass only after all links are gone.
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);
    ((Repository)get___Repository()).setRefDeleteRunning(false);
}

  /**
   * Groups the language-dependent texts under the names used for fetched texts; the textShort and
   * textLong values are the live per-language maps, not copies.
   */
  public Map get___AllTextsLanguageDependent()
  {
    Map map = new HashMap();
    map.put("___description",get___Descriptions());
    map.put("textShort",getTextShortAllLanguages());
    map.put("textLong",getTextLongAllLanguages());
    return map;
  }
  /**
   * Moves this instance and each of its twelve kind-typed attribute values that is a repository
   * instance to the given repository; these are the same twelve values the full constructor links
   * back as composites.
   */
  public void set___Repository(IRepository rep)
  {
    super.set___Repository(rep);
    if((__tlogo != null) && __tlogo instanceof IMMRInstance)
    	((IMMRInstance)__tlogo).set___Repository(rep);
    if((__objectStatus != null) && __objectStatus instanceof IMMRInstance)
    	((IMMRInstance)__objectStatus).set___Repository(rep);
    if((__objectVersion != null) && __objectVersion instanceof IMMRInstance)
    	((IMMRInstance)__objectVersion).set___Repository(rep);
    if((__origin != null) && __origin instanceof IMMRInstance)
    	((IMMRInstance)__origin).set___Repository(rep);
    if((__visibility != null) && __visibility instanceof IMMRInstance)
    	((IMMRInstance)__visibility).set___Repository(rep);
    if((__bexDescription != null) && __bexDescription instanceof IMMRInstance)
    	((IMMRInstance)__bexDescription).set___Repository(rep);
    if((__geoType != null) && __geoType instanceof IMMRInstance)
    	((IMMRInstance)__geoType).set___Repository(rep);
    if((__valueHelpQueryDefinition != null) && __valueHelpQueryDefinition instanceof IMMRInstance)
    	((IMMRInstance)__valueHelpQueryDefinition).set___Repository(rep);
    if((__valueHelpQueryRuntime != null) && __valueHelpQueryRuntime instanceof IMMRInstance)
    	((IMMRInstance)__valueHelpQueryRuntime).set___Repository(rep);
    if((__presentationType != null) && __presentationType instanceof IMMRInstance)
    	((IMMRInstance)__presentationType).set___Repository(rep);
    if((__type != null) && __type instanceof IMMRInstance)
    	((IMMRInstance)__type).set___Repository(rep);
    if((__compoundState != null) && __compoundState instanceof IMMRInstance)
    	((IMMRInstance)__compoundState).set___Repository(rep);
  }

  /**
   * Runs the superclass's clearing, then clears the same twelve kind values in the same order as
   * set___Repository.
   */
  public void clearTransientAttributes()
  {
    super.clearTransientAttributes();
    if((__tlogo != null) && __tlogo instanceof IMMRInstance)
    	((IMMRInstance)__tlogo).clearTransientAttributes();
    if((__objectStatus != null) && __objectStatus instanceof IMMRInstance)
    	((IMMRInstance)__objectStatus).clearTransientAttributes();
    if((__objectVersion != null) && __objectVersion instanceof IMMRInstance)
    	((IMMRInstance)__objectVersion).clearTransientAttributes();
    if((__origin != null) && __origin instanceof IMMRInstance)
    	((IMMRInstance)__origin).clearTransientAttributes();
    if((__visibility != null) && __visibility instanceof IMMRInstance)
    	((IMMRInstance)__visibility).clearTransientAttributes();
    if((__bexDescription != null) && __bexDescription instanceof IMMRInstance)
    	((IMMRInstance)__bexDescription).clearTransientAttributes();
    if((__geoType != null) && __geoType instanceof IMMRInstance)
    	((IMMRInstance)__geoType).clearTransientAttributes();
    if((__valueHelpQueryDefinition != null) && __valueHelpQueryDefinition instanceof IMMRInstance)
    	((IMMRInstance)__valueHelpQueryDefinition).clearTransientAttributes();
    if((__valueHelpQueryRuntime != null) && __valueHelpQueryRuntime instanceof IMMRInstance)
    	((IMMRInstance)__valueHelpQueryRuntime).clearTransientAttributes();
    if((__presentationType != null) && __presentationType instanceof IMMRInstance)
    	((IMMRInstance)__presentationType).clearTransientAttributes();
    if((__type != null) && __type instanceof IMMRInstance)
    	((IMMRInstance)__type).clearTransientAttributes();
    if((__compoundState != null) && __compoundState instanceof IMMRInstance)
    	((IMMRInstance)__compoundState).clearTransientAttributes();
  }

  /**
   * Collects every plain attribute under its external feature name into a new map, boxing
   * primitives; the two texts and all associations are left out. Each value comes through its
   * getter, so each one runs the connection check; keys match ___mapFeatureId, including
   * componentBCT and isAbstract.
   */
  public Map get___AttributesValues()
  {
    Map map = new HashMap();

    map.put("tlogo",getTlogo());
    map.put("originalLanguage",getOriginalLanguage());
    map.put("generated",new Boolean(isGenerated()));
    map.put("contentRelease",getContentRelease());
    map.put("contentTimeStamp",getContentTimeStamp());
    map.put("componentBCT",getComponentBct());
    map.put("lastChangeAt",getLastChangeAt());
    map.put("objectStatus",getObjectStatus());
    map.put("objectVersion",getObjectVersion());
    map.put("owner",getOwner());
    map.put("icon",getIcon());
    map.put("queryElementType",getQueryElementType());
    map.put("techname",getTechname());
    map.put("origin",getOrigin());
    map.put("name",getName());
    map.put("visibility",getVisibility());
    map.put("isAbstract",new Boolean(isAbstract()));
    map.put("isPrivate",new Boolean(isPrivate()));
    map.put("fieldName",getFieldName());
    map.put("attributeOnly",new Boolean(isAttributeOnly()));
    map.put("bexDescription",getBexDescription());
    map.put("referencingInfoObject",new Boolean(isReferencingInfoObject()));
    map.put("length",new java.lang.Integer(getLength()));
    map.put("outputLength",new java.lang.Integer(getOutputLength()));
    map.put("lowerCaseAllowed",new Boolean(isLowerCaseAllowed()));
    map.put("geoType",getGeoType());
    map.put("hasMasterData",new Boolean(isHasMasterData()));
    map.put("valueHelpQueryDefinition",getValueHelpQueryDefinition());
    map.put("valueHelpQueryRuntime",getValueHelpQueryRuntime());
    // Can put null, since this attribute is a nullable Boolean; the same holds for
    // trexSearchEnabled, conversionState and authorizationCheckRelevant.
    map.put("masterDataTimeDependent",isMasterDataTimeDependent());
    map.put("usedAsExportDataSource",new Boolean(isUsedAsExportDataSource()));
    map.put("hasTexts",new Boolean(isHasTexts()));
    map.put("hasTimeDependentTexts",new Boolean(isHasTimeDependentTexts()));
    map.put("hasLanguageDependentTexts",new Boolean(isHasLanguageDependentTexts()));
    map.put("hasShortText",new Boolean(isHasShortText()));
    map.put("hasMiddleText",new Boolean(isHasMiddleText()));
    map.put("hasLongText",new Boolean(isHasLongText()));
    map.put("dataBaseRoutine",getDataBaseRoutine());
    map.put("numberRangeObject",getNumberRangeObject());
    map.put("conversionState",getConversionState());
    map.put("presentationType",getPresentationType());
    map.put("documentAttribute",new Boolean(isDocumentAttribute()));
    map.put("hasVersionDependentHierarchies",new Boolean(isHasVersionDependentHierarchies()));
    map.put("hasHierarchies",new Boolean(isHasHierarchies()));
    map.put("hasEntirelyTimeDependentHierarchy",new Boolean(isHasEntirelyTimeDependentHierarchy()));
    map.put("hasTimeDependentHierarchy",new Boolean(isHasTimeDependentHierarchy()));
    map.put("hasTimeDependentStructure",new Boolean(isHasTimeDependentStructure()));
    map.put("hasHierarchyPermittedIntervalls",new Boolean(isHasHierarchyPermittedIntervalls()));
    map.put("hasHierarchyReserveSign",new Boolean(isHasHierarchyReserveSign()));
    map.put("type",getType());
    map.put("masterDataReadClassName",getMasterDataReadClassName());
    map.put("trexSearchEnabled",isTrexSearchEnabled());
    map.put("uuid",new Boolean(isUuid()));
    map.put("realtimeAnalyticsEnabled",new Boolean(isRealtimeAnalyticsEnabled()));
    map.put("compoundState",getCompoundState());
    map.put("constant",getConstant());
    map.put("authorizationCheckRelevant",isAuthorizationCheckRelevant());
    map.put("authorizationCheckField",getAuthorizationCheckField());
    return map;
  }
  /**
   * Adds to the superclass's names every association of this class, ids 60 to 87, and each of the
   * twelve kind-typed attributes; plain string, number and boolean attributes and the texts are
   * not listed.
   */
  protected void ___getFieldsTransient(Set transientFields)
  {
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
