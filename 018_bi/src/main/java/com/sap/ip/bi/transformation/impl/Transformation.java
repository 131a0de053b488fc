/*
 * Represents a transformation object stored in a metadata repository and gives typed and
 * reflective access to its attributes and references. Plain attributes live in protected fields.
 * The short and long texts are maps from language code to text, keyed by the connection locale's
 * language and filled lazily from the repository's text store. References are not held on the
 * object: each getter queries the repository's associations container by an association id, and
 * each single-valued setter adds a link there. refSetValue and refGetValue turn a feature name
 * into an id through one static map shared by all instances, then reach the same fields and
 * accessors; refDelete, ___copy and ___clone build on these, and the typed setters do nothing
 * while the object is read-only.
 */
package com.sap.ip.bi.transformation.impl;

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

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Generated class: Transformation.
 */

public class Transformation extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.transformation.Transformation
{

  /**
   * Fixed serialization id, so instances serialized earlier can still be read back; any change to
   * this value makes previously serialized instances unreadable through Java serialization.
   */
  static final long serialVersionUID = 1621876521; 

    /**
     * Default Constructor for class Transformation
     */
    public Transformation()
    {
  // No repository is given here, so the object carries only the type metadata that ___init sets
  // until a repository is attached later, for example through set___Repository.
  ___init();
    } // end Transformation

    /**
     * Constructor for class Transformation
     *
     * @param repository
     */
    public Transformation( IRepository repository)
    {
  // The superclass must receive the repository before ___init runs, because the metadata fields
  // ___init fills belong to the superclass state.
  super( repository );
  ___init();
    } // end Transformation

    /**
     * Maps a language code, as returned by Locale.getLanguage(), to the short text in that
     * language, for example "en" to an English text and "de" to a German one. It serves as the
     * cache that getTextShort fills and setTextShort writes.
     */
    protected Map __textShort = new HashMap();

    /**
     * Get value of attribute <code>textShort</code>.
     *
     * @return value of <code>textShort</code>
     */
    public String getTextShort()
    {
  // Once the connection check passes, a missing repository makes the method return null without
  // looking at the cache, even when an entry for some language exists.
  assertConnectionOpen("___createInstance(...)");

  if (get___Repository() != null)
  {
      // The cache key is the language of the connection's locale, so two connections with
      // different locales read different entries of the same object.
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textShort.get(langu);
      if (desc == null)
      {
  // On a cache miss for this language, all texts stored for this object in that language are
  // loaded. Each one is pushed through refSetValue, so other text attributes are filled by the
  // same query. Only the "textShort" entry becomes the cached and returned value. If none
  // comes back, desc stays null, nothing is cached, and the next call queries again.
  Map map = get___Repository().selectTexts(getMmrId(), langu);
  Iterator iter = map.keySet().iterator();

  while (iter.hasNext())
  {
            String atrName = (String) iter.next();
            String txt = (String) map.get(atrName);

            if (atrName.compareTo("textShort") == 0)
            {
                // short text: the default text! so put it in cache!
      desc = txt;
      __textShort.put(langu, desc);
            }

      // Going through refSetValue also sets the state to STATE_CHANGED for every text loaded, so a
      // pure read that misses the cache leaves the object marked changed. A text attribute name
      // that the feature map does not know makes refSetValue throw InvalidCallException and stops
      // the loop.
      refSetValue(atrName, txt);
        }
  }

  // Null here means no stored text came back for this language; a later call queries the
  // repository again because nothing was cached.
  return desc;
  }

  return null;
    } // end getTextShort

  /**
   * Returns all translations of the attribute textShort
   */
public Map getTextShortAllLanguages() throws JmiException
{
    // Returns the live cache map rather than a copy, so a caller that changes the returned map
    // changes what getTextShort and refGetValue see.
    return __textShort;
}

public Map get__textShort()
{
    return __textShort;
}

/**
 * Merges rather than replaces: with the cache holding {"en"="A"} and data {"de"="B","en"="C"}, the
 * cache ends as {"en"="C","de"="B"}. A null argument is ignored, and neither the state nor the
 * changed-attribute list is touched.
 */
public void set__textShort(Map data)
{
    // adding the new data to the old one instead of replacing.
    if (data != null)
        __textShort.putAll(data);
}

    /**
     * Set value of attribute <code>textShort</code>.
     *
     * @param newValue new value for attribute
     */
    public void setTextShort(String newValue)
    {
  // Only the entry for the connection's current language is written; entries for other languages
  // stay as they were.
  assertConnectionOpen("___createInstance(...)");

  // A read-only object ignores the call silently, with no exception and no change to state or
  // attribute tracking.
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  // The field starts as an empty map, so this only matters if a subclass or other code has set it
  // to null.
  if (__textShort == null)
    __textShort = new HashMap();

  // Without a repository there is no language to key on, so the text is dropped and the state is
  // left as is. The attribute name is still recorded as changed below.
  if(get___Repository() != null)
  {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu,newValue);
      set___State( StateEnum.STATE_CHANGED);
  }

  add___AttributeNamesChanged("textShort");
    } // end setTextShort

    /**
     * Per-language long text, with the same layout and role as __textShort: a language code maps
     * to the long text.
     */
    protected Map __textLong = new HashMap();

    /**
     * Get value of attribute <code>textLong</code>.
     *
     * @return value of <code>textLong</code>
     */
    public String getTextLong()
    {
  // Same lazy load as getTextShort, but the entry named "textLong" is the one cached and returned.
  // The same query can also fill the short-text cache, because every returned text is passed to
  // refSetValue.
  assertConnectionOpen("___createInstance(...)");

  if (get___Repository() != null)
  {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      String desc = (String) __textLong.get(langu);
      if (desc == null)
      {
  // Only runs on a cache miss for the current language; a cached null is indistinguishable from a
  // miss, so it triggers a fresh query each time.
  Map map = get___Repository().selectTexts(getMmrId(), langu);
  Iterator iter = map.keySet().iterator();

  while (iter.hasNext())
  {
            String atrName = (String) iter.next();
            String txt = (String) map.get(atrName);

            if (atrName.compareTo("textLong") == 0)
            {
                // long text: the default text! so put it in cache!
      desc = txt;
      __textLong.put(langu, desc);
            }

      // Like the short-text getter, this marks the object STATE_CHANGED for each text loaded and
      // throws InvalidCallException for any name the feature map lacks.
      refSetValue(atrName, txt);
        }
  }

  return desc;
  }

  return null;
    } // end getTextLong

  /**
   * Returns all translations of the attribute textLong
   */
public Map getTextLongAllLanguages() throws JmiException
{
    // Live map, not a copy; changes through the returned map show up in getTextLong and in ___copy
    // of other objects that read from this one.
    return __textLong;
}

public Map get__textLong()
{
    return __textLong;
}

/**
 * Entries in data overwrite matching language keys and add new ones; existing languages absent
 * from data are kept. Null is ignored.
 */
public void set__textLong(Map data)
{
    // adding the new data to the old one instead of replacing.
    if (data != null)
        __textLong.putAll(data);
}

    /**
     * Set value of attribute <code>textLong</code>.
     *
     * @param newValue new value for attribute
     */
    public void setTextLong(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  // Read-only objects keep their long text unchanged and the call returns without error.
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  if (__textLong == null)
    __textLong = new HashMap();

  // When there is no repository, the value is not stored, but the attribute name is still added to
  // the changed list below.
  if(get___Repository() != null)
  {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu,newValue);
      set___State( StateEnum.STATE_CHANGED);
  }

  add___AttributeNamesChanged("textLong");
    } // end setTextLong

    /**
     * Holds the tlogo kind, null until set. When the value is itself a repository instance, the
     * full constructor and refSetValue make this object its immediate composite.
     */
    protected TlogoKind  __tlogo;

    /**
     * Get value of attribute <code>tlogo</code>.
     *
     * @return value of <code>tlogo</code>
     */
    public TlogoKind getTlogo()
    {
  assertConnectionOpen("___createInstance(...)");

  return __tlogo;
    } // end getTlogo

    /**
     * Set value of attribute <code>tlogo</code>.
     *
     * @param newValue new value for attribute
     */
    public void setTlogo(TlogoKind newValue)
    {
  // Same pattern for each plain typed setter: assert the connection, return quietly if read-only,
  // assign the field, mark the object STATE_CHANGED, then record the attribute name so later
  // processing knows which attribute changed.
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __tlogo = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("tlogo");
    } // end setTlogo

    /**
     * String form of the enum value, or null when unset; pairs with set__tlogo, which parses such
     * a string back through TlogoKindEnum.forName.
     */
    public String get__tlogo()
    {
  if (__tlogo == null)
      return null;

  return __tlogo.toString();
    }

    /**
     * Unlike setTlogo, this writes the field directly: it asserts no connection, ignores the
     * read-only state, and neither marks the object changed nor records the attribute name.
     */
    public void set__tlogo(String value)
    {
  this.__tlogo = TlogoKindEnum.forName(value);
    }

    protected String  __originalLanguage=null;

    /**
     * Get value of attribute <code>originalLanguage</code>.
     *
     * @return value of <code>originalLanguage</code>
     */
    public String getOriginalLanguage()
    {
  assertConnectionOpen("___createInstance(...)");

  return __originalLanguage;
    } // end getOriginalLanguage

    /**
     * Set value of attribute <code>originalLanguage</code>.
     *
     * @param newValue new value for attribute
     */
    public void setOriginalLanguage(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __originalLanguage = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("originalLanguage");
    } // end setOriginalLanguage

    /**
     * Defaults to false, so refGetValue and get___AttributesValues report Boolean.FALSE until the
     * value is set.
     */
    protected boolean  __generated=false;

    /**
     * Get value of attribute <code>generated</code>.
     *
     * @return value of <code>generated</code>
     */
    public boolean isGenerated()
    {
  assertConnectionOpen("___createInstance(...)");

  return __generated;
    } // end isGenerated

    /**
     * Set value of attribute <code>generated</code>.
     *
     * @param newValue new value for attribute
     */
    public void setGenerated(boolean newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  // Assignment happens only after the read-only check; a read-only object keeps its old flag and
  // its state.
  __generated = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("generated");
    } // end setGenerated

    protected String  __contentRelease=null;

    /**
     * Get value of attribute <code>contentRelease</code>.
     *
     * @return value of <code>contentRelease</code>
     */
    public String getContentRelease()
    {
  assertConnectionOpen("___createInstance(...)");

  return __contentRelease;
    } // end getContentRelease

    /**
     * Set value of attribute <code>contentRelease</code>.
     *
     * @param newValue new value for attribute
     */
    public void setContentRelease(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __contentRelease = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("contentRelease");
    } // end setContentRelease

    protected String  __contentTimeStamp=null;

    /**
     * Get value of attribute <code>contentTimeStamp</code>.
     *
     * @return value of <code>contentTimeStamp</code>
     */
    public String getContentTimeStamp()
    {
  assertConnectionOpen("___createInstance(...)");

  return __contentTimeStamp;
    } // end getContentTimeStamp

    /**
     * Set value of attribute <code>contentTimeStamp</code>.
     *
     * @param newValue new value for attribute
     */
    public void setContentTimeStamp(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __contentTimeStamp = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("contentTimeStamp");
    } // end setContentTimeStamp

    protected String  __componentBct=null;

    /**
     * Get value of attribute <code>componentBCT</code>.
     *
     * @return value of <code>componentBCT</code>
     */
    public String getComponentBct()
    {
  assertConnectionOpen("___createInstance(...)");

  return __componentBct;
    } // end getComponentBct

    /**
     * Set value of attribute <code>componentBCT</code>.
     *
     * @param newValue new value for attribute
     */
    public void setComponentBct(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __componentBct = newValue;
  set___State( StateEnum.STATE_CHANGED);
  // The recorded name is "componentBCT", matching the key used in the feature map and in
  // get___AttributesValues rather than the Java method name.
  add___AttributeNamesChanged("componentBCT");
    } // end setComponentBct

    protected String  __lastChangeAt=null;

    /**
     * Get value of attribute <code>lastChangeAt</code>.
     *
     * @return value of <code>lastChangeAt</code>
     */
    public String getLastChangeAt()
    {
  assertConnectionOpen("___createInstance(...)");

  return __lastChangeAt;
    } // end getLastChangeAt

    /**
     * Set value of attribute <code>lastChangeAt</code>.
     *
     * @param newValue new value for attribute
     */
    public void setLastChangeAt(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __lastChangeAt = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("lastChangeAt");
    } // end setLastChangeAt

    /**
     * Enum-valued status, null until set; like the other enum attributes, it is wired to this
     * object as composite and repository in the constructor, refSetValue and set___Repository.
     */
    protected ObjectStatusKind  __objectStatus=null;

    /**
     * Get value of attribute <code>objectStatus</code>.
     *
     * @return value of <code>objectStatus</code>
     */
    public ObjectStatusKind getObjectStatus()
    {
  assertConnectionOpen("___createInstance(...)");

  return __objectStatus;
    } // end getObjectStatus

    /**
     * Set value of attribute <code>objectStatus</code>.
     *
     * @param newValue new value for attribute
     */
    public void setObjectStatus(ObjectStatusKind newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __objectStatus = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("objectStatus");
    } // end setObjectStatus

    /**
     * Returns toString() of the status, or null when unset, so a null status never reaches the
     * parsing side.
     */
    public String get__objectStatus()
    {
  if (__objectStatus == null)
      return null;

  return __objectStatus.toString();
    }

    /**
     * Bypasses the typed setter: no connection check, no read-only check, no state change and no
     * changed-name tracking.
     */
    public void set__objectStatus(String value)
    {
  this.__objectStatus = ObjectStatusKindEnum.forName(value);
    }

    protected ObjectVersionKind  __objectVersion;

    /**
     * Get value of attribute <code>objectVersion</code>.
     *
     * @return value of <code>objectVersion</code>
     */
    public ObjectVersionKind getObjectVersion()
    {
  assertConnectionOpen("___createInstance(...)");

  return __objectVersion;
    } // end getObjectVersion

    /**
     * Set value of attribute <code>objectVersion</code>.
     *
     * @param newValue new value for attribute
     */
    public void setObjectVersion(ObjectVersionKind newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __objectVersion = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("objectVersion");
    } // end setObjectVersion

    public String get__objectVersion()
    {
  if (__objectVersion == null)
      return null;

  return __objectVersion.toString();
    }

    /**
     * Parses the string through ObjectVersionKindEnum.forName and stores the result without
     * marking the object changed.
     */
    public void set__objectVersion(String value)
    {
  this.__objectVersion = ObjectVersionKindEnum.forName(value);
    }

    protected String  __owner=null;

    /**
     * Get value of attribute <code>owner</code>.
     *
     * @return value of <code>owner</code>
     */
    public String getOwner()
    {
  assertConnectionOpen("___createInstance(...)");

  return __owner;
    } // end getOwner

    /**
     * Set value of attribute <code>owner</code>.
     *
     * @param newValue new value for attribute
     */
    public void setOwner(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __owner = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("owner");
    } // end setOwner

    protected String  __icon=null;

    /**
     * Get value of attribute <code>icon</code>.
     *
     * @return value of <code>icon</code>
     */
    public String getIcon()
    {
  assertConnectionOpen("___createInstance(...)");

  return __icon;
    } // end getIcon

    /**
     * Set value of attribute <code>icon</code>.
     *
     * @param newValue new value for attribute
     */
    public void setIcon(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __icon = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("icon");
    } // end setIcon

    protected String  __queryElementType=null;

    /**
     * Get value of attribute <code>queryElementType</code>.
     *
     * @return value of <code>queryElementType</code>
     */
    public String getQueryElementType()
    {
  assertConnectionOpen("___createInstance(...)");

  return __queryElementType;
    } // end getQueryElementType

    /**
     * Set value of attribute <code>queryElementType</code>.
     *
     * @param newValue new value for attribute
     */
    public void setQueryElementType(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __queryElementType = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("queryElementType");
    } // end setQueryElementType

    protected String  __techname=null;

    /**
     * Get value of attribute <code>techname</code>.
     *
     * @return value of <code>techname</code>
     */
    public String getTechname()
    {
  assertConnectionOpen("___createInstance(...)");

  return __techname;
    } // end getTechname

    /**
     * Set value of attribute <code>techname</code>.
     *
     * @param newValue new value for attribute
     */
    public void setTechname(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __techname = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("techname");
    } // end setTechname

    protected OriginKind  __origin=null;

    /**
     * Get value of attribute <code>origin</code>.
     *
     * @return value of <code>origin</code>
     */
    public OriginKind getOrigin()
    {
  assertConnectionOpen("___createInstance(...)");

  return __origin;
    } // end getOrigin

    /**
     * Set value of attribute <code>origin</code>.
     *
     * @param newValue new value for attribute
     */
    public void setOrigin(OriginKind newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __origin = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("origin");
    } // end setOrigin

    public String get__origin()
    {
  if (__origin == null)
      return null;

  return __origin.toString();
    }

    /**
     * Direct field write through OriginKindEnum.forName; the immediate composite of the resulting
     * value is not set here, unlike in refSetValue.
     */
    public void set__origin(String value)
    {
  this.__origin = OriginKindEnum.forName(value);
    }

    protected String  __name=null;

    /**
     * Get value of attribute <code>name</code>.
     *
     * @return value of <code>name</code>
     */
    public String getName()
    {
  assertConnectionOpen("___createInstance(...)");

  return __name;
    } // end getName

    /**
     * Set value of attribute <code>name</code>.
     *
     * @param newValue new value for attribute
     */
    public void setName(String newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __name = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("name");
    } // end setName

    /**
     * Returns the raw name field without asserting the connection, unlike getName.
     */
    protected String get___NameMetamodelSpecific()
    {
  return __name;
    }

    protected VisibilityKind  __visibility;

    /**
     * Get value of attribute <code>visibility</code>.
     *
     * @return value of <code>visibility</code>
     */
    public VisibilityKind getVisibility()
    {
  assertConnectionOpen("___createInstance(...)");

  return __visibility;
    } // end getVisibility

    /**
     * Set value of attribute <code>visibility</code>.
     *
     * @param newValue new value for attribute
     */
    public void setVisibility(VisibilityKind newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __visibility = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("visibility");
    } // end setVisibility

    public String get__visibility()
    {
  if (__visibility == null)
      return null;

  return __visibility.toString();
    }

    /**
     * Stores the parsed visibility directly, skipping the read-only check and change tracking that
     * setVisibility applies.
     */
    public void set__visibility(String value)
    {
  this.__visibility = VisibilityKindEnum.forName(value);
    }

    /**
     * Defaults to false; setAbstract records the changed attribute under "isAbstract", the feature
     * name, not the method name.
     */
    protected boolean  __isAbstract=false;

    /**
     * Get value of attribute <code>isAbstract</code>.
     *
     * @return value of <code>isAbstract</code>
     */
    public boolean isAbstract()
    {
  assertConnectionOpen("___createInstance(...)");

  return __isAbstract;
    } // end isAbstract

    /**
     * Set value of attribute <code>isAbstract</code>.
     *
     * @param newValue new value for attribute
     */
    public void setAbstract(boolean newValue)
    {
  assertConnectionOpen("___createInstance(...)");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  __isAbstract = newValue;
  set___State( StateEnum.STATE_CHANGED);
  add___AttributeNamesChanged("isAbstract");
    } // end setAbstract

    /**
     * Get value of reference <code>source</code>.
     *
     * @return value of <code>source</code>
     */
    public ModelElement getSource()
    {
  assertConnectionOpen("getSource");

  // The association is looked up with this object as argument. When several linked objects come
  // back, only the first in iteration order is returned; a null or empty result yields null.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("D0642647-7957-41D6-100B-B3C5240E", this);

  Object o = null;  //null will be over-writed
  if ((list != null) && (list.size() > 0))
  {
      o = list.iterator().next();
  }

  return (ModelElement)o;
    } // end getSource

    /**
     * Set value of reference <code>source</code>.
     *
     * @param newValue new value for reference
     */
    public void setSource(ModelElement newValue)
    {
  assertConnectionOpen("setSource");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  // Passes the new value first and this object second, the order that pairs with the
  // querySecondEnd lookup in getSource. Neither state nor changed-attribute tracking is updated,
  // since the link lives in the associations container rather than in a field.
  get___Repository().getAssociationsContainer().refAddLink("D0642647-7957-41D6-100B-B3C5240E", newValue, this);
    } // end setSource

    /**
     * Get value of reference <code>target</code>.
     *
     * @return value of <code>target</code>
     */
    public ModelElement getTarget()
    {
  assertConnectionOpen("getTarget");

  // Same single-valued lookup as getSource but on a different association id; null when no link
  // exists.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("FFEB2709-C34A-4881-06D7-AC32103E", this);

  Object o = null;  //null will be over-writed
  if ((list != null) && (list.size() > 0))
  {
      o = list.iterator().next();
  }

  return (ModelElement)o;
    } // end getTarget

    /**
     * Set value of reference <code>target</code>.
     *
     * @param newValue new value for reference
     */
    public void setTarget(ModelElement newValue)
    {
  assertConnectionOpen("setTarget");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  // Adds a link with the new target first and this object second; the read-only check above is the
  // only guard.
  get___Repository().getAssociationsContainer().refAddLink("FFEB2709-C34A-4881-06D7-AC32103E", newValue, this);
    } // end setTarget

    /**
     * Get value of reference <code>lastChangedBy</code>.
     *
     * @return value of <code>lastChangedBy</code>
     */
    public User getLastChangedBy()
    {
  assertConnectionOpen("getLastChangedBy");

  // The first user linked through this association, or null; the cast fails if the container
  // returns an object of another type.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);

  Object o = null;  //null will be over-writed
  if ((list != null) && (list.size() > 0))
  {
      o = list.iterator().next();
  }

  return (User)o;
    } // end getLastChangedBy

    /**
     * Set value of reference <code>lastChangedBy</code>.
     *
     * @param newValue new value for reference
     */
    public void setLastChangedBy(User newValue)
    {
  assertConnectionOpen("setLastChangedBy");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  // Records the user as a new link in the associations container; nothing on this object itself
  // changes.
  get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    } // end setLastChangedBy

    /**
     * Get value of reference <code>responsible</code>.
     *
     * @return value of <code>responsible</code>
     */
    public User getResponsible()
    {
  assertConnectionOpen("getResponsible");

  // Single-valued read of the responsible user; an empty or null list gives null.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);

  Object o = null;  //null will be over-writed
  if ((list != null) && (list.size() > 0))
  {
      o = list.iterator().next();
  }

  return (User)o;
    } // end getResponsible

    /**
     * Set value of reference <code>responsible</code>.
     *
     * @param newValue new value for reference
     */
    public void setResponsible(User newValue)
    {
  assertConnectionOpen("setResponsible");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    } // end setResponsible

    /**
     * Get value of reference <code>softwarePackage</code>.
     *
     * @return value of <code>softwarePackage</code>
     */
    public SoftwarePackage getSoftwarePackage()
    {
  assertConnectionOpen("getSoftwarePackage");

  // Returns the first software package linked to this object, or null when there is none.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);

  Object o = null;  //null will be over-writed
  if ((list != null) && (list.size() > 0))
  {
      o = list.iterator().next();
  }

  return (SoftwarePackage)o;
    } // end getSoftwarePackage

    /**
     * Set value of reference <code>softwarePackage</code>.
     *
     * @param newValue new value for reference
     */
    public void setSoftwarePackage(SoftwarePackage newValue)
    {
  assertConnectionOpen("setSoftwarePackage");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    } // end setSoftwarePackage

    /**
     * Get value of reference <code>dependsOn</code>.
     *
     * @return value of <code>dependsOn</code>
     */
    public Collection getDependsOn()
    {
  assertConnectionOpen("getDependsOn");

  // In read-only state the list is wrapped in UnmodifiableList; otherwise the container's list is
  // returned as is, and refSetValue adds to it with addAll.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getDependsOn

    /**
     * Get value of reference <code>usedBy</code>.
     *
     * @return value of <code>usedBy</code>
     */
    public Collection getUsedBy()
    {
  assertConnectionOpen("getUsedBy");

  // Uses the same association id as getDependsOn but queries the first end, so it reads that
  // association in the opposite direction.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getUsedBy

    /**
     * Get value of reference <code>sendDataTo</code>.
     *
     * @return value of <code>sendDataTo</code>
     */
    public Collection getSendDataTo()
    {
  assertConnectionOpen("getSendDataTo");

  // sendDataTo and receiveDataFrom share one association id: this method queries the second end
  // and getReceiveDataFrom the first.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getSendDataTo

    /**
     * Get value of reference <code>receiveDataFrom</code>.
     *
     * @return value of <code>receiveDataFrom</code>
     */
    public Collection getReceiveDataFrom()
    {
  assertConnectionOpen("getReceiveDataFrom");

  // Opposite direction of getSendDataTo on the same association; wrapped when the object is
  // read-only.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getReceiveDataFrom

    /**
     * Get value of reference <code>displayedIn</code>.
     *
     * @return value of <code>displayedIn</code>
     */
    public Collection getDisplayedIn()
    {
  assertConnectionOpen("getDisplayedIn");

  // Queries the first end of its association with this object; there is no setter, so refSetValue
  // can only add to the returned collection.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getDisplayedIn

    /**
     * Get value of reference <code>objectType</code>.
     *
     * @return value of <code>objectType</code>
     */
    public TlogoObjectType getObjectType()
    {
  assertConnectionOpen("getObjectType");

  // Returns the first linked object type or null, like the other single-valued reference getters.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);

  Object o = null;  //null will be over-writed
  if ((list != null) && (list.size() > 0))
  {
      o = list.iterator().next();
  }

  return (TlogoObjectType)o;
    } // end getObjectType

    /**
     * Set value of reference <code>objectType</code>.
     *
     * @param newValue new value for reference
     */
    public void setObjectType(TlogoObjectType newValue)
    {
  assertConnectionOpen("setObjectType");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    } // end setObjectType

    /**
     * Get value of reference <code>clientDependency</code>.
     *
     * @return value of <code>clientDependency</code>
     */
    public Collection getClientDependency()
    {
  assertConnectionOpen("getClientDependency");

  // Multi-valued read through queryFirstEnd; the read-only wrapping applies here as in every
  // collection getter.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getClientDependency

    /**
     * Get value of reference <code>constraint</code>.
     *
     * @return value of <code>constraint</code>
     */
    public Collection getConstraint()
    {
  assertConnectionOpen("getConstraint");

  // Constraints linked to this object, read-only wrapped when the object state is read-only.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getConstraint

    /**
     * Get value of reference <code>importer</code>.
     *
     * @return value of <code>importer</code>
     */
    public Collection getImporter()
    {
  assertConnectionOpen("getImporter");

  // Importers linked to this object; refSetValue adds new ones through addAll on this result.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getImporter

    /**
     * Get value of reference <code>namespace</code>.
     *
     * @return value of <code>namespace</code>
     */
    public Namespace getNamespace()
    {
  assertConnectionOpen("getNamespace");

  // Unlike source or target, this single-valued reference is read with queryFirstEnd, because
  // setNamespace stores this object on the first end.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

  Object o = null;  //null will be over-writed
  if ((list != null) && (list.size() > 0))
  {
      o = list.iterator().next();
  }

  return (Namespace)o;
    } // end getNamespace

    /**
     * Set value of reference <code>namespace</code>.
     *
     * @param newValue new value for reference
     */
    public void setNamespace(Namespace newValue)
    {
  assertConnectionOpen("setNamespace");

  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

  // The argument order is reversed compared with the other single-valued setters: this object goes
  // first and the namespace second. getOwnedElement reads the same association id from the other
  // end.
  get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    } // end setNamespace

    /**
     * Get value of reference <code>ownedElement</code>.
     *
     * @return value of <code>ownedElement</code>
     */
    public Collection getOwnedElement()
    {
  assertConnectionOpen("getOwnedElement");

  // Same association id as getNamespace, queried from the second end, so it lists the objects
  // whose namespace is this object.
  List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getOwnedElement

    /**
     * Get value of reference <code>feature</code>.
     *
     * @return value of <code>feature</code>
     */
    public List getFeature()
    {
  assertConnectionOpen("getFeature");

  // The only reference getter typed as List, matching refSetValue, which casts the incoming value
  // to List before addAll.
  List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new UnmodifiableList(list);

  return list;
    } // end getFeature



    /**
     * Constructor for class Transformation considering all attributes but without references.
     *
     * @param repository repository where object will be attached
     * @param textShort textShort
     * @param textLong textLong
     * @param tlogo tlogo
     * @param originalLanguage originalLanguage
     * @param generated generated
     * @param contentRelease contentRelease
     * @param contentTimeStamp contentTimeStamp
     * @param componentBct componentBCT
     * @param lastChangeAt lastChangeAt
     * @param objectStatus objectStatus
     * @param objectVersion objectVersion
     * @param owner owner
     * @param icon icon
     * @param queryElementType queryElementType
     * @param techname techname
     * @param origin origin
     * @param name name
     * @param visibility visibility
     * @param isAbstract isAbstract
     */
    public Transformation( IRepository repository, String  textShort, String  textLong, TlogoKind  tlogo, String  originalLanguage, boolean  generated, String  contentRelease, String  contentTimeStamp, String  componentBct, String  lastChangeAt, ObjectStatusKind  objectStatus, ObjectVersionKind  objectVersion, String  owner, String  icon, String  queryElementType, String  techname, OriginKind  origin, String  name, VisibilityKind  visibility, boolean  isAbstract)
    {
  // The repository must be passed to the superclass before the text maps are keyed, because the
  // language comes from this repository's connection locale.
  super( repository );
  ___init();
  // Only the current language receives the given texts; a null textShort still creates an entry
  // for that language.
  __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
  __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
  __tlogo = tlogo;
  // Enum values that are repository instances are told this object is their immediate composite,
  // the same wiring refSetValue performs.
  if( tlogo instanceof IMMRInstance)
  {
      ((IMMRInstance)tlogo).set___ImmediateComposite( this );
  }

  __originalLanguage = originalLanguage;
  __generated = generated;
  __contentRelease = contentRelease;
  __contentTimeStamp = contentTimeStamp;
  __componentBct = componentBct;
  __lastChangeAt = lastChangeAt;
  __objectStatus = objectStatus;
  if( objectStatus instanceof IMMRInstance)
  {
      ((IMMRInstance)objectStatus).set___ImmediateComposite( this );
  }

  __objectVersion = objectVersion;
  if( objectVersion instanceof IMMRInstance)
  {
      ((IMMRInstance)objectVersion).set___ImmediateComposite( this );
  }

  __owner = owner;
  __icon = icon;
  __queryElementType = queryElementType;
  __techname = techname;
  __origin = origin;
  if( origin instanceof IMMRInstance)
  {
      ((IMMRInstance)origin).set___ImmediateComposite( this );
  }

  __name = name;
  __visibility = visibility;
  if( visibility instanceof IMMRInstance)
  {
      ((IMMRInstance)visibility).set___ImmediateComposite( this );
  }

  // Fields are assigned directly: no read-only check, no STATE_CHANGED and no changed-attribute
  // names are recorded during construction.
  __isAbstract = isAbstract;
    } // end Transformation


  /**
   * Fills the superclass metadata that identifies this type: the generator version string, the
   * qualified type name bi.transformation.Transformation, the meta-object id and the qualified
   * name of the containing package. Every constructor calls it.
   */
  private void ___init()
  {
    this.___generatorVersion = "2.4.0";
  this.___qualifiedNameOfType = new String[] {
"bi", "transformation", "Transformation"
}
;
  this.___mofIdMetaObject = "4A59BE62-863B-4ED4-14CC-B88B9A55";
  this.___qualifiedNameImmediatePackage = new String[] {
"bi", "transformation"
}
;
  }

  /**
   * The clone lives in the same repository and gets the same MMR id, then ___copy fills its
   * attributes from this object, so original and clone refer to one repository identity.
   */
  public IMMRInstance ___clone()
  {
    IMMRInstance mmri = new Transformation( get___Repository() );
    mmri.setMmrId( getMmrId() );
    mmri.___copy( this );
    return mmri;
  }

/**
 * Reports true unconditionally for this type.
 */
public boolean throwsConstraintViolations()
{
     return true; 
}

    /**
     * The argument is ignored, so the meta-object id set in ___init stays in place.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}

//mapping to feature names
private static transient java.util.Map ___mapFeatureId = null;

//*** begin constants for feature IDs ***
public static final int ___FeatureID_textShort = 0;
/**
 * Feature ids run from 0 to 38 without gaps and are the case labels of both switch statements; the
 * map built in initFeatureConstants is the only way a feature name reaches them.
 */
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
public static final int ___FeatureID_source = 19;
public static final int ___FeatureID_target = 20;
public static final int ___FeatureID_lastChangedBy = 21;
public static final int ___FeatureID_responsible = 22;
public static final int ___FeatureID_softwarePackage = 23;
public static final int ___FeatureID_dependsOn = 24;
public static final int ___FeatureID_usedBy = 25;
public static final int ___FeatureID_sendDataTo = 26;
public static final int ___FeatureID_receiveDataFrom = 27;
public static final int ___FeatureID_displayedIn = 28;
public static final int ___FeatureID_objectType = 29;
public static final int ___FeatureID_clientDependency = 30;
public static final int ___FeatureID_constraint = 31;
public static final int ___FeatureID_importer = 32;
public static final int ___FeatureID_namespace = 33;
public static final int ___FeatureID_ownedElement = 34;
public static final int ___FeatureID_feature = 35;
/**
 * Ids 36 to 38 cover the object's description, qualified type name and deploy unit, which the
 * superclass accessors handle rather than fields of this class.
 */
public static final int ___FeatureID____description = 36;
public static final int ___FeatureID____qualifiedNameOfType = 37;
public static final int ___FeatureID____deployUnit = 38;
//*** end constants for feature IDs ***

/**
 * Init hash map which maps CWM feature names to constants defined above
 */
  public void initFeatureConstants()
  {
    // The static map is built on first use by refSetValue or refGetValue and then shared by all
    // instances.
    if (___mapFeatureId == null)
    {
      ___mapFeatureId=new java.util.HashMap();
      ___mapFeatureId.put("textShort", new Integer( ___FeatureID_textShort ));
      // "textShortAllLanguages" maps to the same id as "textShort"; refGetValue then tells the two
      // apart by comparing the name again.
      ___mapFeatureId.put("textShortAllLanguages", new Integer( ___FeatureID_textShort));
      ___mapFeatureId.put("textLong", new Integer( ___FeatureID_textLong ));
      ___mapFeatureId.put("textLongAllLanguages", new Integer( ___FeatureID_textLong));
      ___mapFeatureId.put("tlogo", new Integer( ___FeatureID_tlogo ));
      ___mapFeatureId.put("originalLanguage", new Integer( ___FeatureID_originalLanguage ));
      ___mapFeatureId.put("generated", new Integer( ___FeatureID_generated ));
      ___mapFeatureId.put("contentRelease", new Integer( ___FeatureID_contentRelease ));
      ___mapFeatureId.put("contentTimeStamp", new Integer( ___FeatureID_contentTimeStamp ));
      // The key is "componentBCT" with uppercase letters, matching the name recorded by
      // setComponentBct.
      ___mapFeatureId.put("componentBCT", new Integer( ___FeatureID_componentBct ));
      ___mapFeatureId.put("lastChangeAt", new Integer( ___FeatureID_lastChangeAt ));
      ___mapFeatureId.put("objectStatus", new Integer( ___FeatureID_objectStatus ));
      ___mapFeatureId.put("objectVersion", new Integer( ___FeatureID_objectVersion ));
      ___mapFeatureId.put("owner", new Integer( ___FeatureID_owner ));
      ___mapFeatureId.put("icon", new Integer( ___FeatureID_icon ));
      ___mapFeatureId.put("queryElementType", new Integer( ___FeatureID_queryElementType ));
      ___mapFeatureId.put("techname", new Integer( ___FeatureID_techname ));
      ___mapFeatureId.put("origin", new Integer( ___FeatureID_origin ));
      ___mapFeatureId.put("name", new Integer( ___FeatureID_name ));
      ___mapFeatureId.put("visibility", new Integer( ___FeatureID_visibility ));
      ___mapFeatureId.put("isAbstract", new Integer( ___FeatureID_isAbstract ));
      ___mapFeatureId.put("source", new Integer( ___FeatureID_source ));
      ___mapFeatureId.put("target", new Integer( ___FeatureID_target ));
      ___mapFeatureId.put("lastChangedBy", new Integer( ___FeatureID_lastChangedBy ));
      ___mapFeatureId.put("responsible", new Integer( ___FeatureID_responsible ));
      ___mapFeatureId.put("softwarePackage", new Integer( ___FeatureID_softwarePackage ));
      ___mapFeatureId.put("dependsOn", new Integer( ___FeatureID_dependsOn ));
      ___mapFeatureId.put("usedBy", new Integer( ___FeatureID_usedBy ));
      ___mapFeatureId.put("sendDataTo", new Integer( ___FeatureID_sendDataTo ));
      ___mapFeatureId.put("receiveDataFrom", new Integer( ___FeatureID_receiveDataFrom ));
      ___mapFeatureId.put("displayedIn", new Integer( ___FeatureID_displayedIn ));
      ___mapFeatureId.put("objectType", new Integer( ___FeatureID_objectType ));
      ___mapFeatureId.put("clientDependency", new Integer( ___FeatureID_clientDependency ));
      ___mapFeatureId.put("constraint", new Integer( ___FeatureID_constraint ));
      ___mapFeatureId.put("importer", new Integer( ___FeatureID_importer ));
      ___mapFeatureId.put("namespace", new Integer( ___FeatureID_namespace ));
      ___mapFeatureId.put("ownedElement", new Integer( ___FeatureID_ownedElement ));
      ___mapFeatureId.put("feature", new Integer( ___FeatureID_feature ));
      ___mapFeatureId.put("___description", new Integer( ___FeatureID____description ));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer( ___FeatureID____qualifiedNameOfType ));
      ___mapFeatureId.put("___deployUnit", new Integer( ___FeatureID____deployUnit ));
    }
  }

  /**
   * Reflective write: the feature name is turned into an id, then the matching field is set, a
   * reference setter is called or values are added to a reference collection. Text entries
   * returned by getTextShort and getTextLong arrive through here.
   */
  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");
      
    // A null name is rejected before the map lookup, since a HashMap would simply return null for
    // it.
    if (featureName == null)
    {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    // Must run before the lookup, because the static map stays null until this call builds it.
    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);

    if (featureId == null)
    {
      // Names absent from the map, including misspellings such as "componentBct", fail here with
      // InvalidCallException.
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }

    switch(featureId.intValue())
    {
      case ___FeatureID_textShort:
      {
        // Writes the current language's entry and marks the object changed, without the read-only
        // check or changed-name tracking of setTextShort. Both "textShort" and
        // "textShortAllLanguages" land here, and in both cases the value must be a String or the
        // cast fails.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_textLong:
      {
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_tlogo:
      {
        // The getter's result is discarded; calling it only repeats the connection assertion that
        // the getter performs.
        getTlogo();
        __tlogo = (com.sap.ip.bi.core.TlogoKind)value;
        if( value instanceof IMMRInstance )
        {
       	((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_originalLanguage:
      {
        getOriginalLanguage();
        __originalLanguage = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_generated:
      {
        isGenerated();
        // The value must be a Boolean: null gives a NullPointerException and any other type a
        // ClassCastException.
        __generated = ((Boolean)value).booleanValue();
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_contentRelease:
      {
        getContentRelease();
        __contentRelease = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_contentTimeStamp:
      {
        getContentTimeStamp();
        __contentTimeStamp = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_componentBct:
      {
        getComponentBct();
        __componentBct = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_lastChangeAt:
      {
        getLastChangeAt();
        __lastChangeAt = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_objectStatus:
      {
        getObjectStatus();
        __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
        if( value instanceof IMMRInstance )
        {
       	((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_objectVersion:
      {
        getObjectVersion();
        __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
        if( value instanceof IMMRInstance )
        {
       	((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_owner:
      {
        getOwner();
        __owner = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_icon:
      {
        getIcon();
        __icon = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_queryElementType:
      {
        getQueryElementType();
        __queryElementType = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_techname:
      {
        getTechname();
        __techname = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_origin:
      {
        getOrigin();
        __origin = (com.sap.ip.bi.core.OriginKind)value;
        if( value instanceof IMMRInstance )
        {
       	((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_name:
      {
        getName();
        __name = (String)value;
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_visibility:
      {
        getVisibility();
        __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
        if( value instanceof IMMRInstance )
        {
       	((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_isAbstract:
      {
        isAbstract();
        // Same boxing rule as the generated flag: pass Boolean.TRUE or Boolean.FALSE.
        __isAbstract = ((Boolean)value).booleanValue();
        set___State( StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_source:
      {
        // Single-valued references go through their typed setters, so the read-only check applies
        // and a link is added in the associations container.
        setSource( (org.omg.cwm.objectmodel.core.ModelElement)value );
        break;
      }
      case ___FeatureID_target:
      {
        setTarget( (org.omg.cwm.objectmodel.core.ModelElement)value );
        break;
      }
      case ___FeatureID_lastChangedBy:
      {
        setLastChangedBy( (com.sap.ip.bi.businessinformation.User)value );
        break;
      }
      case ___FeatureID_responsible:
      {
        setResponsible( (com.sap.ip.bi.businessinformation.User)value );
        break;
      }
      case ___FeatureID_softwarePackage:
      {
        setSoftwarePackage( (com.sap.ip.bi.softwaredeployment.SoftwarePackage)value );
        break;
      }
      case ___FeatureID_dependsOn:
      {
        // Multi-valued references add the given elements to the collection the getter returns; in
        // read-only state that is the UnmodifiableList wrapper.
        getDependsOn().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_usedBy:
      {
        getUsedBy().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_sendDataTo:
      {
        getSendDataTo().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_receiveDataFrom:
      {
        getReceiveDataFrom().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_displayedIn:
      {
        getDisplayedIn().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_objectType:
      {
        setObjectType( (com.sap.ip.bi.core.TlogoObjectType)value );
        break;
      }
      case ___FeatureID_clientDependency:
      {
        getClientDependency().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_constraint:
      {
        getConstraint().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_importer:
      {
        getImporter().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_namespace:
      {
        setNamespace( (org.omg.cwm.objectmodel.core.Namespace)value );
        break;
      }
      case ___FeatureID_ownedElement:
      {
        getOwnedElement().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_feature:
      {
        getFeature().addAll((java.util.List)value);
        break;
      }
      case ___FeatureID____description:
      {
        set___Description((String)value);
        break;
      }
      case ___FeatureID____qualifiedNameOfType:
      {
        // The qualified type name arrives as one encoded string and is decoded into its parts;
        // refGetValue encodes it the same way, so the two round-trip.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      }
      case ___FeatureID____deployUnit:
      {
        set___DeployUnit((String)value);
        break;
      }
      default:
      {
        // Every id the map holds has its own case above, so no name from the map reaches this
        // branch.
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
    }

  }

  /**
   * Reflective read with the same name-to-id lookup as refSetValue. Text features are read
   * straight from the cache maps, so unlike getTextShort they never trigger a repository load.
   */
  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
      
    if (featureName == null)
    {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    initFeatureConstants();

    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null)
    {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }

    Object oReturn = null;

    switch(featureId.intValue())
    {
      case ___FeatureID_textShort:
      {
        // For "textShort" only the current language's entry is returned, null if not cached yet;
        // for "textShortAllLanguages" the whole live map is returned.
        if (featureName.compareTo("textShort") == 0)
         oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        else if (featureName.compareTo("textShortAllLanguages") == 0)
          oReturn = __textShort;
        break;
      }
      case ___FeatureID_textLong:
      {
        if (featureName.compareTo("textLong") == 0)
         oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        else if (featureName.compareTo("textLongAllLanguages") == 0)
          oReturn = __textLong;
        break;
      }
      case ___FeatureID_tlogo:
      {
        oReturn = getTlogo();
        break;
      }
      case ___FeatureID_originalLanguage:
      {
        oReturn = getOriginalLanguage();
        break;
      }
      case ___FeatureID_generated:
      {
        // Primitive flags are boxed so that every branch can hand back an Object.
        oReturn = new Boolean(isGenerated());
        break;
      }
      case ___FeatureID_contentRelease:
      {
        oReturn = getContentRelease();
        break;
      }
      case ___FeatureID_contentTimeStamp:
      {
        oReturn = getContentTimeStamp();
        break;
      }
      case ___FeatureID_componentBct:
      {
        oReturn = getComponentBct();
        break;
      }
      case ___FeatureID_lastChangeAt:
      {
        oReturn = getLastChangeAt();
        break;
      }
      case ___FeatureID_objectStatus:
      {
        oReturn = getObjectStatus();
        break;
      }
      case ___FeatureID_objectVersion:
      {
        oReturn = getObjectVersion();
        break;
      }
      case ___FeatureID_owner:
      {
        oReturn = getOwner();
        break;
      }
      case ___FeatureID_icon:
      {
        oReturn = getIcon();
        break;
      }
      case ___FeatureID_queryElementType:
      {
        oReturn = getQueryElementType();
        break;
      }
      case ___FeatureID_techname:
      {
        oReturn = getTechname();
        break;
      }
      case ___FeatureID_origin:
      {
        oReturn = getOrigin();
        break;
      }
      case ___FeatureID_name:
      {
        oReturn = getName();
        break;
      }
      case ___FeatureID_visibility:
      {
        oReturn = getVisibility();
        break;
      }
      case ___FeatureID_isAbstract:
      {
        oReturn = new Boolean(isAbstract());
        break;
      }
      case ___FeatureID_source:
      {
        oReturn = getSource();
        break;
      }
      case ___FeatureID_target:
      {
        oReturn = getTarget();
        break;
      }
      case ___FeatureID_lastChangedBy:
      {
        oReturn = getLastChangedBy();
        break;
      }
      case ___FeatureID_responsible:
      {
        oReturn = getResponsible();
        break;
      }
      case ___FeatureID_softwarePackage:
      {
        oReturn = getSoftwarePackage();
        break;
      }
      case ___FeatureID_dependsOn:
      {
        oReturn = getDependsOn();
        break;
      }
      case ___FeatureID_usedBy:
      {
        oReturn = getUsedBy();
        break;
      }
      case ___FeatureID_sendDataTo:
      {
        oReturn = getSendDataTo();
        break;
      }
      case ___FeatureID_receiveDataFrom:
      {
        oReturn = getReceiveDataFrom();
        break;
      }
      case ___FeatureID_displayedIn:
      {
        oReturn = getDisplayedIn();
        break;
      }
      case ___FeatureID_objectType:
      {
        oReturn = getObjectType();
        break;
      }
      case ___FeatureID_clientDependency:
      {
        oReturn = getClientDependency();
        break;
      }
      case ___FeatureID_constraint:
      {
        oReturn = getConstraint();
        break;
      }
      case ___FeatureID_importer:
      {
        oReturn = getImporter();
        break;
      }
      case ___FeatureID_namespace:
      {
        oReturn = getNamespace();
        break;
      }
      case ___FeatureID_ownedElement:
      {
        oReturn = getOwnedElement();
        break;
      }
      case ___FeatureID_feature:
      {
        oReturn = getFeature();
        break;
      }
      case ___FeatureID____description:
      {
        oReturn = get___Description();
        break;
      }
      case ___FeatureID____qualifiedNameOfType:
      {
        // Returns the qualified type name as a single encoded string that refSetValue can decode
        // again.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
      }
      case ___FeatureID____deployUnit:
      {
        oReturn = get___DeployUnit();
        break;
      }
      default:
      {
        // Not reached for any name the map holds, since each of the 39 ids has a case.
        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
      }
    }

    return oReturn;
  }

  public java.lang.Object refInvokeOperation
  (
    java.lang.String requestedOperation,
    java.util.List args
  )
  throws RefException
  {
    // After the connection check, the method returns null whatever operation name and arguments
    // are passed.
    assertConnectionOpen("refInvokeOperation(...)");
      
    return null;
    
  }

  /**
   * Copies attribute state from another transformation after the superclass copy. References are
   * not copied here, since they live in the associations container.
   */
  public void ___copy( IMMRInstance o )
  {
     super.___copy( o );
     if (o instanceof com.sap.ip.bi.transformation.Transformation)
     {
         if (__textShort == null)
         __textShort = new HashMap();
       // Clearing before putAll makes this map an independent copy of the other object's texts
       // rather than a merge, and the two objects do not share a map.
       __textShort.clear();
       __textShort.putAll(((com.sap.ip.bi.transformation.Transformation)o).getTextShortAllLanguages());
         if (__textLong == null)
         __textLong = new HashMap();
       __textLong.clear();
       __textLong.putAll(((com.sap.ip.bi.transformation.Transformation)o).getTextLongAllLanguages());
         // Each value is read through the other object's getter, which asserts that object's
         // connection. Enum values are shared by reference, and their immediate composite is not
         // reassigned here.
         __tlogo = ((com.sap.ip.bi.transformation.Transformation)o).getTlogo();
         __originalLanguage = ((com.sap.ip.bi.transformation.Transformation)o).getOriginalLanguage();
         __generated = ((com.sap.ip.bi.transformation.Transformation)o).isGenerated();
         __contentRelease = ((com.sap.ip.bi.transformation.Transformation)o).getContentRelease();
         __contentTimeStamp = ((com.sap.ip.bi.transformation.Transformation)o).getContentTimeStamp();
         __componentBct = ((com.sap.ip.bi.transformation.Transformation)o).getComponentBct();
         __lastChangeAt = ((com.sap.ip.bi.transformation.Transformation)o).getLastChangeAt();
         __objectStatus = ((com.sap.ip.bi.transformation.Transformation)o).getObjectStatus();
         __objectVersion = ((com.sap.ip.bi.transformation.Transformation)o).getObjectVersion();
         __owner = ((com.sap.ip.bi.transformation.Transformation)o).getOwner();
         __icon = ((com.sap.ip.bi.transformation.Transformation)o).getIcon();
         __queryElementType = ((com.sap.ip.bi.transformation.Transformation)o).getQueryElementType();
         __techname = ((com.sap.ip.bi.transformation.Transformation)o).getTechname();
         __origin = ((com.sap.ip.bi.transformation.Transformation)o).getOrigin();
         __name = ((com.sap.ip.bi.transformation.Transformation)o).getName();
         __visibility = ((com.sap.ip.bi.transformation.Transformation)o).getVisibility();
         __isAbstract = ((com.sap.ip.bi.transformation.Transformation)o).isAbstract();
     }
  }

  /**
   * Deletes this object together with objects collected from its texts, owned elements and
   * features. A repository flag stays set during the deletion and is cleared at the end; an
   * exception in between skips the reset because there is no finally block.
   */
  public void refDelete()
  {
    ((Repository)get___Repository()).setRefDeleteRunning(true);

    List list = new ArrayList();
    java.util.Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;

  // refGetValue returns the cached current-language text, so only a value that is itself a
  // repository object would be collected for deletion.
  Object txt = refGetValue("textShort");
  ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
  if (ro != null) list.add(ro);
  // Setting the text to null stores a null entry for the current language and marks the object
  // changed.
  refSetValue("textShort", null);
  txt = refGetValue("textLong");
  ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
  if (ro != null) list.add(ro);
  refSetValue("textLong", null);
    Collection c = null;
    // Owned elements and features are collected into a list before any deletion starts, so the
    // loops over these reference collections finish before any object is deleted.
    c = (Collection)refGetValue("ownedElement");
    i = c.iterator();
    while (i.hasNext())
    {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) list.add(ro);
    }
    c = (Collection)refGetValue("feature");
    i = c.iterator();
    while (i.hasNext())
    {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) list.add(ro);
    }
    
    // This object is added last, so its links are removed only after those of every collected
    // object.
    list.add(this);
    i = list.iterator();

    while (i.hasNext())
    {
      ro = (javax.jmi.reflect.RefObject)i.next();

      if (ro != null)
      {
        // Collected objects are deleted recursively through their own refDelete; this object is
        // skipped to avoid calling itself again and is removed through its class below.
        if (!ro.equals(this))
          ro.refDelete();

        // Links are removed for every collected object, including this one, after the recursive
        // delete.
        this.get___Repository().removeAllLinks(ro);
      }
    }

    // The final removal goes through the object's class proxy, which holds the instance.
    javax.jmi.reflect.RefClass rcl = this.refClass();
    ((IRefClass)rcl).deleteInstance(this);

    ((Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Gathers the per-language maps of the description and both texts under their feature names; the
   * text maps are the live caches, not copies.
   */
  public Map get___AllTextsLanguageDependent()
  {
    Map map = new HashMap();
    map.put("___description", get___Descriptions());
  map.put("textShort", getTextShortAllLanguages());
  map.put("textLong", getTextLongAllLanguages());
    return map;
  }

    /**
     * Passes the new repository on to the five enum-valued attributes when they are repository
     * instances, the same five that the constructor and refSetValue attach as composites.
     */
    public void set___Repository(IRepository repository)
    {
	super.set___Repository( repository );

	if( __tlogo instanceof IMMRInstance )
	{
	((IMMRInstance)__tlogo).set___Repository( repository );
	}

	if( __objectStatus instanceof IMMRInstance )
	{
	((IMMRInstance)__objectStatus).set___Repository( repository );
	}

	if( __objectVersion instanceof IMMRInstance )
	{
	((IMMRInstance)__objectVersion).set___Repository( repository );
	}

	if( __origin instanceof IMMRInstance )
	{
	((IMMRInstance)__origin).set___Repository( repository );
	}

	if( __visibility instanceof IMMRInstance )
	{
	((IMMRInstance)__visibility).set___Repository( repository );
	}

    }

    /**
     * Clears transient state on the superclass and then on the same five enum-valued attributes
     * that set___Repository updates.
     */
    public void clearTransientAttributes()
    {
	super.clearTransientAttributes();

	if( __tlogo instanceof IMMRInstance )
	{
	((IMMRInstance)__tlogo).clearTransientAttributes();
	}

	if( __objectStatus instanceof IMMRInstance )
	{
	((IMMRInstance)__objectStatus).clearTransientAttributes();
	}

	if( __objectVersion instanceof IMMRInstance )
	{
	((IMMRInstance)__objectVersion).clearTransientAttributes();
	}

	if( __origin instanceof IMMRInstance )
	{
	((IMMRInstance)__origin).clearTransientAttributes();
	}

	if( __visibility instanceof IMMRInstance )
	{
	((IMMRInstance)__visibility).clearTransientAttributes();
	}

    }

  /**
   * Collects every non-text attribute under its feature name, with the two flags boxed. The texts
   * are left out because get___AllTextsLanguageDependent supplies them per language.
   */
  public Map get___AttributesValues()
  {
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
     * Adds the names of all reference features and the five enum-valued attributes to the set;
     * string attributes, flags and texts are not added.
     */
    protected void ___getFieldsTransient( Set transientFields )
    {
	super.___getFieldsTransient( transientFields );
	transientFields.add("source");
	transientFields.add("target");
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



} // end class Transformation
