/*
 * Holds one data transfer process as a repository object: plain attributes sit in protected
 * fields, the short and long texts sit in maps keyed by the connection locale's language, and
 * references to other objects are stored as links in the repository's association container. Each
 * typed getter and setter first asserts an open connection; setters do nothing on a read-only
 * object, and otherwise store the value, set STATE_CHANGED and record the changed attribute's
 * name. The reflective refGetValue and refSetValue turn a feature name into an integer id through
 * the lazily built static ___mapFeatureId and dispatch to the same fields or accessors. ___copy,
 * ___clone, set___Repository and clearTransientAttributes carry the enum-typed fields along with
 * this object, and refDelete deletes owned elements and features before unlinking and removing
 * this object.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.whm.DataTransferProcessType;
import com.sap.ip.bi.whm.DataTransferProcessTypeEnum;
import com.sap.ip.bi.whm.ExtractionModeType;
import com.sap.ip.bi.whm.ExtractionModeTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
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

/**
 * Data transfer process definition.
 */


 
public class DataTransferProcess extends RefObject
   implements Serializable, IMMRInstance, com.sap.ip.bi.whm.DataTransferProcess
{
   
   /**
    * Fixed serialization id; changing it makes instances serialized under the old value fail to
    * deserialize with InvalidClassException.
    */
   static final long serialVersionUID = 713971418L;
   
   /**
    * ___init must run after super() so that the type's qualified name and meta object id are set
    * before any other call uses them.
    */
   public DataTransferProcess()
   {
      super();
      ___init();
   }

   /**
    * Same as the no-argument constructor, but binds the instance to a repository, which the text
    * getters and all association accessors need.
    */
   public DataTransferProcess(IRepository repository)
   {
      super(repository);
      ___init();
   }
  /**
   * Maps a language code to the short text. The constructor, setTextShort, refSetValue, ___copy
   * and a fetch in getTextShort fill it, and getTextShortAllLanguages hands out this same map
   * object.
   */
  protected Map __textShort=new HashMap();
  /**
   * Returns the short text for the connection locale's language, such as "de" or "en". The text is
   * cached per language in __textShort. On a cache miss, every text of this object for that
   * language is fetched and pushed through refSetValue. Each returned attribute name must
   * therefore be a key of ___mapFeatureId, or refSetValue throws InvalidCallException. A returned
   * "textShort" entry also sets the state to STATE_CHANGED. When the fetch has no "textShort"
   * entry, null is returned and nothing is cached, so the next call fetches again.
   */
  public String getTextShort()
  {
      assertConnectionOpen("___createInstance(...)");   
      // Without a repository no connection locale is known, so no language can be chosen and null
      // is returned.
      if( get___Repository() != null )
      {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        String desc = (String) __textShort.get( langu );
        // A key stored with a null value also reads as a miss, so a text set to null, for example
        // through refDelete, causes a fresh fetch on the next call.
        if( desc == null )
        {
          Map map = get___Repository().selectTexts( getMmrId(), langu );
          Iterator iter = map.keySet().iterator();
          while( iter.hasNext() )
          {
            String atrName = (String) iter.next();
            String txt = (String) map.get( atrName );
            // compareTo returning 0 means exact string equality, so only the key "textShort" fills
            // the cache; the other fetched keys reach the object only through refSetValue below.
            if( atrName.compareTo("textShort") == 0 )
            {
              desc = txt;
              __textShort.put( langu, desc );
            }
            refSetValue( atrName, txt );
          }
        }
        return desc; 
      }
      else
        return null;
  }
  /**
   * Returns the live cache map itself. A caller that puts into it changes this object's texts
   * without a state change or a recorded attribute name.
   */
  public Map getTextShortAllLanguages() throws JmiException
  {
     return __textShort;
  }
  /**
   * Returns the same map object as getTextShortAllLanguages; it is the string-keyed counterpart of
   * set__textShort.
   */
  public Map get__textShort()
  {
    return __textShort;
  }
  /**
   * Merges instead of replacing: with cache {de=A} and data {en=B} the result is {de=A, en=B}.
   * Languages absent from data are kept, and a null map leaves the cache as it is.
   */
  public void set__textShort( Map data )
  {
    if( data != null )
       __textShort.putAll( data );
  }
  /**
   * Writes only the text for the current connection language; texts for other languages stay
   * unchanged.
   */
  public void setTextShort( String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      // A read-only object ignores the call without an error, and the change is not recorded.
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
      // Recreates the cache if it has been nulled, so the put below does not throw
      // NullPointerException.
      if( __textShort == null )
        __textShort = new HashMap();  
      // Without a repository no language key exists, so nothing is stored and the state is not
      // changed, yet the attribute name below is still recorded as changed.
      if( get___Repository() != null )
      {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textShort.put( langu, newValue );
        set___State(StateEnum.STATE_CHANGED);
      }
      add___AttributeNamesChanged("textShort");
      
  }
  
  /**
   * Language-to-text cache for the long text. It follows the same rules as __textShort and is
   * filled by getTextLong, setTextLong, refSetValue, the constructor and ___copy.
   */
  protected Map __textLong=new HashMap();
  /**
   * Holds the value as an object. get__tlogo and set__tlogo convert it to and from its string
   * form, and the composite and repository hooks at the end of the class include it.
   */
  protected com.sap.ip.bi.core.TlogoKind __tlogo;
  /**
   * Works the same way as getTextShort. A miss here also pushes a fetched "textShort" value
   * through refSetValue, which puts that short text into __textShort for the same language.
   */
  public String getTextLong()
  {
      assertConnectionOpen("___createInstance(...)");   
      if( get___Repository() != null )
      {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        String desc = (String) __textLong.get( langu );
        if( desc == null )
        {
          Map map = get___Repository().selectTexts( getMmrId(), langu );
          Iterator iter = map.keySet().iterator();
          while( iter.hasNext() )
          {
            String atrName = (String) iter.next();
            String txt = (String) map.get( atrName );
            if( atrName.compareTo("textLong") == 0 )
            {
              desc = txt;
              __textLong.put( langu, desc );
            }
            // Each fetched attribute name must be a key of ___mapFeatureId; otherwise refSetValue
            // throws InvalidCallException and the loop stops partway through.
            refSetValue( atrName, txt );
          }
        }
        return desc; 
      }
      else
        return null;
  }
  /**
   * Returns the live long-text map; changes made to it write straight into this object.
   */
  public Map getTextLongAllLanguages() throws JmiException
  {
     return __textLong;
  }
  public Map get__textLong()
  {
    return __textLong;
  }
  /**
   * Adds the given entries to the long-text cache; null is ignored and existing languages are
   * overwritten only by matching keys.
   */
  public void set__textLong( Map data )
  {
    if( data != null )
       __textLong.putAll( data );
  }
  /**
   * Stores the long text under the current connection language; the read-only, null-map and
   * no-repository cases behave as in setTextShort.
   */
  public void setTextLong( String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
      if( __textLong == null )
        __textLong = new HashMap();  
      if( get___Repository() != null )
      {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textLong.put( langu, newValue );
        set___State(StateEnum.STATE_CHANGED);
      }
      add___AttributeNamesChanged("textLong");
      
  }
  
  /**
   * Only reads the field; the connection check is the call's single side effect, and refSetValue
   * relies on it when it calls this getter before an assignment.
   */
  public com.sap.ip.bi.core.TlogoKind getTlogo()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __tlogo;
    
  }
  /**
   * Stores the reference as given, sets STATE_CHANGED and records "tlogo" as changed.
   */
  public void setTlogo( final com.sap.ip.bi.core.TlogoKind newValue )
  {
     
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
  __tlogo = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tlogo");
    
  }
  
  /**
   * String form of the field, with null passed through, so a missing value does not turn into the
   * text "null".
   */
  public String get__tlogo()
  {
    if(__tlogo==null) return null;
    else return __tlogo.toString();
  }
  
  
  /**
   * Converts through TlogoKindEnum.forName and assigns directly, with no connection check, no
   * read-only check and no state change, unlike setTlogo.
   */
  public void set__tlogo(String value)
  {
    __tlogo=com.sap.ip.bi.core.TlogoKindEnum.forName(value);
  }
  
  /**
   * Plain string attribute; null until it is set.
   */
  protected String __originalLanguage=null;
  public String getOriginalLanguage()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __originalLanguage;
    
  }
  /**
   * This and the other simple setters below follow one pattern: they ignore the call when
   * read-only, then assign, mark STATE_CHANGED and record the feature name.
   */
  public void setOriginalLanguage( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __originalLanguage = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage");
  }
  
  /**
   * Defaults to false; refGetValue and get___AttributesValues box it as Boolean.
   */
  protected boolean __generated=false;
  public boolean isGenerated()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __generated;
    
  }
  public void setGenerated( final boolean newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __generated = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated");
  }
  
  /**
   * Plain string attribute with no format check; any string, including null, is accepted.
   */
  protected String __contentRelease=null;
  public String getContentRelease()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __contentRelease;
    
  }
  public void setContentRelease( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __contentRelease = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease");
  }
  
  /**
   * Kept as a string, and the setter does no parsing or validation of it.
   */
  protected String __contentTimeStamp=null;
  public String getContentTimeStamp()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __contentTimeStamp;
    
  }
  public void setContentTimeStamp( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __contentTimeStamp = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp");
  }
  
  /**
   * The field is named componentBct, but its feature name is "componentBCT" in this setter, in
   * ___mapFeatureId and in get___AttributesValues, so reflective access must use that spelling.
   */
  protected String __componentBct=null;
  public String getComponentBct()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __componentBct;
    
  }
  public void setComponentBct( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __componentBct = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    // Records "componentBCT" to match the ___mapFeatureId key, not the field's spelling.
    add___AttributeNamesChanged("componentBCT");
  }
  
  /**
   * Stored as a string; the setter does no parsing.
   */
  protected String __lastChangeAt=null;
  public String getLastChangeAt()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __lastChangeAt;
    
  }
  public void setLastChangeAt( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __lastChangeAt = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt");
  }
  
  /**
   * Object-valued status; get__objectStatus and set__objectStatus give its string form.
   */
  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus=null;
  /**
   * Declared without an initializer, so it starts as null like __objectStatus.
   */
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
  public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __objectStatus;
    
  }
  public void setObjectStatus( final com.sap.ip.bi.core.ObjectStatusKind newValue )
  {
     
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
  __objectStatus = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus");
    
  }
  
  /**
   * Returns null for a missing status, otherwise the value's toString form.
   */
  public String get__objectStatus()
  {
    if(__objectStatus==null) return null;
    else return __objectStatus.toString();
  }
  
  
  /**
   * Converts through ObjectStatusKindEnum.forName and writes the field directly, with no state
   * change.
   */
  public void set__objectStatus(String value)
  {
    __objectStatus=com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
  }
  
  public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __objectVersion;
    
  }
  public void setObjectVersion( final com.sap.ip.bi.core.ObjectVersionKind newValue )
  {
     
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
  __objectVersion = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion");
    
  }
  
  /**
   * String form of the version, with null passed through.
   */
  public String get__objectVersion()
  {
    if(__objectVersion==null) return null;
    else return __objectVersion.toString();
  }
  
  
  /**
   * Assigns the result of ObjectVersionKindEnum.forName without marking the object changed.
   */
  public void set__objectVersion(String value)
  {
    __objectVersion=com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
  }
  
  protected String __owner=null;
  public String getOwner()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __owner;
    
  }
  public void setOwner( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __owner = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner");
  }
  
  protected String __icon=null;
  public String getIcon()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __icon;
    
  }
  public void setIcon( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __icon = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon");
  }
  
  /**
   * Plain string attribute; the setter does not check the value against a list of allowed values.
   */
  protected String __queryElementType=null;
  public String getQueryElementType()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __queryElementType;
    
  }
  public void setQueryElementType( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __queryElementType = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType");
  }
  
  protected String __techname=null;
  public String getTechname()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __techname;
    
  }
  public void setTechname( final String newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __techname = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname");
  }
  
  /**
   * Object-valued origin; the composite and repository hooks at the end of the class include it.
   */
  protected com.sap.ip.bi.core.OriginKind __origin=null;
  public com.sap.ip.bi.core.OriginKind getOrigin()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __origin;
    
  }
  public void setOrigin( final com.sap.ip.bi.core.OriginKind newValue )
  {
     
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
  __origin = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin");
    
  }
  
  /**
   * String form of the origin; null stays null.
   */
  public String get__origin()
  {
    if(__origin==null) return null;
    else return __origin.toString();
  }
  
  
  /**
   * Converts through OriginKindEnum.forName and assigns with no state change or read-only check.
   */
  public void set__origin(String value)
  {
    __origin=com.sap.ip.bi.core.OriginKindEnum.forName(value);
  }
  
  /**
   * Backs getName and get___NameMetamodelSpecific. The visibility field declared next is converted
   * through VisibilityKindEnum.
   */
  protected String __name=null;
  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
  public String getName()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return (__name);
    
  }
   public void setName( String newValue )
  {
    
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    __name = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
    
      }
  /**
   * Reads __name without asserting an open connection, unlike getName.
   */
  protected String get___NameMetamodelSpecific() {
    return (__name);
  	
  }
  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __visibility;
    
  }
  public void setVisibility( final org.omg.cwm.objectmodel.core.VisibilityKind newValue )
  {
     
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
  __visibility = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
    
  }
  
  /**
   * String form of the visibility, or null.
   */
  public String get__visibility()
  {
    if(__visibility==null) return null;
    else return __visibility.toString();
  }
  
  
  /**
   * Converts through VisibilityKindEnum.forName; no state change is recorded.
   */
  public void set__visibility(String value)
  {
    __visibility=org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
  }
  
  /**
   * The reflective feature name is "isAbstract", while the accessors are isAbstract and
   * setAbstract.
   */
  protected boolean __isAbstract=false;
  public boolean isAbstract()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __isAbstract;
    
  }
  public void setAbstract( final boolean newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __isAbstract = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }
  
  /**
   * Object-valued process type; get__type and set__type convert it through its string form.
   */
  protected DataTransferProcessType __type=null;
  public DataTransferProcessType getType()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __type;
    
  }
  public void setType( final DataTransferProcessType newValue )
  {
     
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
  __type = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("type");
    
  }
  
  /**
   * String form of the type; null stays null.
   */
  public String get__type()
  {
    if(__type==null) return null;
    else return __type.toString();
  }
  
  
  /**
   * Converts through DataTransferProcessTypeEnum.forName and writes the field directly.
   */
  public void set__type(String value)
  {
    __type=DataTransferProcessTypeEnum.forName(value);
  }
  
  /**
   * Defaults to false; it is kept in this object and not in a repository link.
   */
  protected boolean __deltaOnlyOnce=false;
  public boolean isDeltaOnlyOnce()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __deltaOnlyOnce;
    
  }
  public void setDeltaOnlyOnce( final boolean newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __deltaOnlyOnce = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("deltaOnlyOnce");
  }
  
  /**
   * Defaults to 0. The setter accepts any int, including zero and negatives, with no range check.
   */
  protected int __packageSize=0;
  /**
   * Object-valued extraction mode, converted through ExtractionModeTypeEnum in its string
   * accessors.
   */
  protected ExtractionModeType __extractionMode;
  public int getPackageSize()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __packageSize;
    
  }
  /**
   * Stores the value as given; refSetValue reaches this same field through an Integer cast.
   */
  public void setPackageSize( final int newValue )
  {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      { 
         return;
      }
    __packageSize = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("packageSize");
  }
  
  public ExtractionModeType getExtractionMode()
  {
    
    assertConnectionOpen("___createInstance(...)");   
    
    return __extractionMode;
    
  }
  public void setExtractionMode( final ExtractionModeType newValue )
  {
     
    
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
  __extractionMode = newValue;
    
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("extractionMode");
    
  }
  
  /**
   * String form of the extraction mode; null stays null.
   */
  public String get__extractionMode()
  {
    if(__extractionMode==null) return null;
    else return __extractionMode.toString();
  }
  
  
  /**
   * Converts through ExtractionModeTypeEnum.forName and assigns with no state change.
   */
  public void set__extractionMode(String value)
  {
    __extractionMode=ExtractionModeTypeEnum.forName(value);
  }
  
  /**
   * Single-valued link: it queries the association by its id string with this object as the second
   * end and returns the first element, or null when the result is null or empty. If several links
   * exist, only the first is returned.
   */
  public com.sap.ip.bi.businessinformation.User getLastChangedBy()
  {
    
    assertConnectionOpen("getLastChangedBy");   
    
    List list=get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (com.sap.ip.bi.businessinformation.User) o;
  }
  
  /**
   * Adds a link with newValue first and this object second, matching the querySecondEnd lookup in
   * the getter. No field is written, and the state and changed-names list are not touched.
   */
  public void setLastChangedBy(final com.sap.ip.bi.businessinformation.User newValue)
  {
     
    
    assertConnectionOpen("setLastChangedBy");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
  }
  
  /**
   * Same single-valued lookup as getLastChangedBy, over a different association id.
   */
  public com.sap.ip.bi.businessinformation.User getResponsible()
  {
    
    assertConnectionOpen("getResponsible");   
    
    List list=get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (com.sap.ip.bi.businessinformation.User) o;
  }
  
  /**
   * Links newValue to this object in the order that getResponsible queries.
   */
  public void setResponsible(final com.sap.ip.bi.businessinformation.User newValue)
  {
     
    
    assertConnectionOpen("setResponsible");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
  }
  
  /**
   * First linked object of the association, or null when no link exists.
   */
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
  {
    
    assertConnectionOpen("getSoftwarePackage");   
    
    List list=get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
  }
  
  /**
   * Adds the link; on a read-only object nothing is added and no error is raised.
   */
  public void setSoftwarePackage(final com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
  {
     
    
    assertConnectionOpen("setSoftwarePackage");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
  }
  
  /**
   * Multi-valued link: the container's list is returned. On a read-only object it is wrapped in
   * UnmodifiableList; otherwise the list object from the container is returned unwrapped, and
   * refSetValue's addAll works on it.
   */
  public java.util.Collection getDependsOn()
  {
    
    assertConnectionOpen("getDependsOn");   
    
    List list= get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * Uses the same association id as getDependsOn but queries the first end, so it reads the same
   * links from the opposite side.
   */
  public java.util.Collection getUsedBy()
  {
    
    assertConnectionOpen("getUsedBy");   
    
    List list= get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * One direction of an association that getReceiveDataFrom reads from the other end.
   */
  public java.util.Collection getSendDataTo()
  {
    
    assertConnectionOpen("getSendDataTo");   
    
    List list= get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * Queries the first end of the association that getSendDataTo reads through its second end.
   */
  public java.util.Collection getReceiveDataFrom()
  {
    
    assertConnectionOpen("getReceiveDataFrom");   
    
    List list= get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * Read through the first end of its association; the read-only wrapping matches the other
   * multi-valued getters.
   */
  public java.util.Collection getDisplayedIn()
  {
    
    assertConnectionOpen("getDisplayedIn");   
    
    List list= get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * Single-valued link read like getLastChangedBy and cast to TlogoObjectType.
   */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType()
  {
    
    assertConnectionOpen("getObjectType");   
    
    List list=get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (com.sap.ip.bi.core.TlogoObjectType) o;
  }
  
  /**
   * Adds the object-type link with newValue first and this object second.
   */
  public void setObjectType(final com.sap.ip.bi.core.TlogoObjectType newValue)
  {
     
    
    assertConnectionOpen("setObjectType");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
  }
  
  /**
   * Multi-valued, read through the first end; wrapped when the object is read-only.
   */
  public java.util.Collection getClientDependency()
  {
    
    assertConnectionOpen("getClientDependency");   
    
    List list= get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  public java.util.Collection getConstraint()
  {
    
    assertConnectionOpen("getConstraint");   
    
    List list= get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  public java.util.Collection getImporter()
  {
    
    assertConnectionOpen("getImporter");   
    
    List list= get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * Unlike most single-valued getters this one queries the first end, and its setter passes this
   * object before newValue. getOwnedElement reads the same association from its second end.
   */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace()
  {
    
    assertConnectionOpen("getNamespace");   
    
    List list=get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (org.omg.cwm.objectmodel.core.Namespace) o;
  }
  
  /**
   * Argument order is this, then newValue, the reverse of the other setters, so that
   * getNamespace's queryFirstEnd finds the link.
   */
  public void setNamespace(final org.omg.cwm.objectmodel.core.Namespace newValue)
  {
     
    
    assertConnectionOpen("setNamespace");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
  }
  
  /**
   * Shares the association id with getNamespace but queries the second end; refDelete walks this
   * collection to delete owned objects.
   */
  public java.util.Collection getOwnedElement()
  {
    
    assertConnectionOpen("getOwnedElement");   
    
    List list= get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * Returns a List, not just a Collection; refDelete deletes every element of it before this
   * object.
   */
  public java.util.List getFeature()
  {
    
    assertConnectionOpen("getFeature");   
    
    List list= get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
    
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
      return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
    else
      return list;
    
    
  }
  
  /**
   * First linked element of its association, or null.
   */
  public org.omg.cwm.objectmodel.core.ModelElement getSource()
  {
    
    assertConnectionOpen("getSource");   
    
    List list=get___Repository().getAssociationsContainer().querySecondEnd("D0642647-7957-41D6-100B-B3C5240E",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (org.omg.cwm.objectmodel.core.ModelElement) o;
  }
  
  public void setSource(final org.omg.cwm.objectmodel.core.ModelElement newValue)
  {
     
    
    assertConnectionOpen("setSource");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("D0642647-7957-41D6-100B-B3C5240E",newValue,this);
  }
  
  /**
   * Single-valued lookup like getSource, over its own association id.
   */
  public org.omg.cwm.objectmodel.core.ModelElement getTarget()
  {
    
    assertConnectionOpen("getTarget");   
    
    List list=get___Repository().getAssociationsContainer().querySecondEnd("FFEB2709-C34A-4881-06D7-AC32103E",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (org.omg.cwm.objectmodel.core.ModelElement) o;
  }
  
  public void setTarget(final org.omg.cwm.objectmodel.core.ModelElement newValue)
  {
     
    
    assertConnectionOpen("setTarget");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("FFEB2709-C34A-4881-06D7-AC32103E",newValue,this);
  }
  
  /**
   * Single-valued link cast to Transformation; null when no link exists.
   */
  public com.sap.ip.bi.transformation.Transformation getTransformation()
  {
    
    assertConnectionOpen("getTransformation");   
    
    List list=get___Repository().getAssociationsContainer().querySecondEnd("FE3462D7-154D-CED9-7441-72F0E89F",this);
    Object o=null;
    if (list!=null && list.size()>0)
      o= list.iterator().next();
    
    return (com.sap.ip.bi.transformation.Transformation) o;
  }
  
  public void setTransformation(final com.sap.ip.bi.transformation.Transformation newValue)
  {
     
    
    assertConnectionOpen("setTransformation");
    if (StateEnum.STATE_READ_ONLY.equals(get___State()))
    { 
       return;
    }
    
     
    get___Repository().getAssociationsContainer().refAddLink("FE3462D7-154D-CED9-7441-72F0E89F",newValue,this);
  }
  
   
/**
 * Sets every attribute directly, with no setter, so no state change or changed-name is recorded.
 * Both texts are stored under the current connection language, which is read through the
 * repository that super(repository) binds. Each object-valued argument that is an IMMRInstance
 * gets this object as its immediate composite.
 */
public DataTransferProcess(IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, DataTransferProcessType type, boolean deltaOnlyOnce, int packageSize, ExtractionModeType extractionMode)
{
    super(repository);
    ___init();
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
  __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
  __tlogo = tlogo;
  if(tlogo instanceof IMMRInstance)
    ((IMMRInstance)tlogo).set___ImmediateComposite(this);
  __originalLanguage = originalLanguage;
  __generated = generated;
  __contentRelease = contentRelease;
  __contentTimeStamp = contentTimeStamp;
  __componentBct = componentBct;
  __lastChangeAt = lastChangeAt;
  __objectStatus = objectStatus;
  if(objectStatus instanceof IMMRInstance)
    ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
  __objectVersion = objectVersion;
  if(objectVersion instanceof IMMRInstance)
    ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
  __owner = owner;
  __icon = icon;
  __queryElementType = queryElementType;
  __techname = techname;
  __origin = origin;
  if(origin instanceof IMMRInstance)
    ((IMMRInstance)origin).set___ImmediateComposite(this);
  __name = name;
  __visibility = visibility;
  if(visibility instanceof IMMRInstance)
    ((IMMRInstance)visibility).set___ImmediateComposite(this);
  __isAbstract = isAbstract;
  __type = type;
  if(type instanceof IMMRInstance)
    ((IMMRInstance)type).set___ImmediateComposite(this);
  __deltaOnlyOnce = deltaOnlyOnce;
  __packageSize = packageSize;
  __extractionMode = extractionMode;
  if(extractionMode instanceof IMMRInstance)
    ((IMMRInstance)extractionMode).set___ImmediateComposite(this);
}

  /**
   * Sets the type metadata that the base class reads: the qualified type name, the meta object id
   * and the enclosing package name.
   */
  private void ___init()
  {
     ___generatorVersion="2.4.0"; 
   ___qualifiedNameOfType = new String[]{"bi","whm","DataTransferProcess"};
   ___mofIdMetaObject="301FBCB2-8CE5-8CA5-6358-B821FA7B";
   ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};

  }
  
   /**
    * Creates a new instance in the same repository, gives it this object's MMR id and then copies
    * the fields through ___copy. Repository links are not copied by this class.
    */
   public IMMRInstance ___clone()
   {
      IMMRInstance mmri =new DataTransferProcess(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }
   
   public boolean throwsConstraintViolations()
   {
      return true;
   }
   
   /**
    * Intentionally has no body, so the meta object id stays the value ___init set.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject)
   {
      
   }        
  /**
   * Feature name to id map shared by all instances. It stays null until the first
   * initFeatureConstants call and is declared transient.
   */
  private static transient Map ___mapFeatureId=null;
  /**
   * These ids are the case labels in refSetValue and refGetValue, so each one must stay unique.
   * Attributes come first, then associations, then the internal ___ features.
   */
  public static final int ___FeatureID_textShort=0;
  public static final int ___FeatureID_textLong=1;
  public static final int ___FeatureID_tlogo=2;
  public static final int ___FeatureID_originalLanguage=3;
  public static final int ___FeatureID_generated=4;
  public static final int ___FeatureID_contentRelease=5;
  public static final int ___FeatureID_contentTimeStamp=6;
  public static final int ___FeatureID_componentBct=7;
  public static final int ___FeatureID_lastChangeAt=8;
  public static final int ___FeatureID_objectStatus=9;
  public static final int ___FeatureID_objectVersion=10;
  public static final int ___FeatureID_owner=11;
  public static final int ___FeatureID_icon=12;
  public static final int ___FeatureID_queryElementType=13;
  public static final int ___FeatureID_techname=14;
  public static final int ___FeatureID_origin=15;
  public static final int ___FeatureID_name=16;
  public static final int ___FeatureID_visibility=17;
  public static final int ___FeatureID_isAbstract=18;
  public static final int ___FeatureID_type=19;
  public static final int ___FeatureID_deltaOnlyOnce=20;
  public static final int ___FeatureID_packageSize=21;
  public static final int ___FeatureID_extractionMode=22;
  public static final int ___FeatureID_lastChangedBy=23;
  public static final int ___FeatureID_responsible=24;
  public static final int ___FeatureID_softwarePackage=25;
  public static final int ___FeatureID_dependsOn=26;
  public static final int ___FeatureID_usedBy=27;
  public static final int ___FeatureID_sendDataTo=28;
  public static final int ___FeatureID_receiveDataFrom=29;
  public static final int ___FeatureID_displayedIn=30;
  public static final int ___FeatureID_objectType=31;
  public static final int ___FeatureID_clientDependency=32;
  public static final int ___FeatureID_constraint=33;
  public static final int ___FeatureID_importer=34;
  public static final int ___FeatureID_namespace=35;
  public static final int ___FeatureID_ownedElement=36;
  public static final int ___FeatureID_feature=37;
  public static final int ___FeatureID_source=38;
  public static final int ___FeatureID_target=39;
  public static final int ___FeatureID_transformation=40;
  public static final int ___FeatureID____description=41;
  public static final int ___FeatureID____qualifiedNameOfType=42;
  public static final int ___FeatureID____deployUnit=43;
  /**
   * Builds the name map once per class load; later calls return at once. It holds 46 keys for 44
   * ids, because "textShortAllLanguages" and "textLongAllLanguages" share the ids of their
   * single-language features.
   */
  public void initFeatureConstants()
  {
     if (___mapFeatureId==null)
     {
        ___mapFeatureId= new HashMap();
        ___mapFeatureId.put("textShort",new Integer(DataTransferProcess.___FeatureID_textShort));
        ___mapFeatureId.put("textShortAllLanguages",new Integer(DataTransferProcess.___FeatureID_textShort));
        ___mapFeatureId.put("textLong",new Integer(DataTransferProcess.___FeatureID_textLong));
        ___mapFeatureId.put("textLongAllLanguages",new Integer(DataTransferProcess.___FeatureID_textLong));
        ___mapFeatureId.put("tlogo",new Integer(DataTransferProcess.___FeatureID_tlogo));
        ___mapFeatureId.put("originalLanguage",new Integer(DataTransferProcess.___FeatureID_originalLanguage));
        ___mapFeatureId.put("generated",new Integer(DataTransferProcess.___FeatureID_generated));
        ___mapFeatureId.put("contentRelease",new Integer(DataTransferProcess.___FeatureID_contentRelease));
        ___mapFeatureId.put("contentTimeStamp",new Integer(DataTransferProcess.___FeatureID_contentTimeStamp));
        ___mapFeatureId.put("componentBCT",new Integer(DataTransferProcess.___FeatureID_componentBct));
        ___mapFeatureId.put("lastChangeAt",new Integer(DataTransferProcess.___FeatureID_lastChangeAt));
        ___mapFeatureId.put("objectStatus",new Integer(DataTransferProcess.___FeatureID_objectStatus));
        ___mapFeatureId.put("objectVersion",new Integer(DataTransferProcess.___FeatureID_objectVersion));
        ___mapFeatureId.put("owner",new Integer(DataTransferProcess.___FeatureID_owner));
        ___mapFeatureId.put("icon",new Integer(DataTransferProcess.___FeatureID_icon));
        ___mapFeatureId.put("queryElementType",new Integer(DataTransferProcess.___FeatureID_queryElementType));
        ___mapFeatureId.put("techname",new Integer(DataTransferProcess.___FeatureID_techname));
        ___mapFeatureId.put("origin",new Integer(DataTransferProcess.___FeatureID_origin));
        ___mapFeatureId.put("name",new Integer(DataTransferProcess.___FeatureID_name));
        ___mapFeatureId.put("visibility",new Integer(DataTransferProcess.___FeatureID_visibility));
        ___mapFeatureId.put("isAbstract",new Integer(DataTransferProcess.___FeatureID_isAbstract));
        ___mapFeatureId.put("type",new Integer(DataTransferProcess.___FeatureID_type));
        ___mapFeatureId.put("deltaOnlyOnce",new Integer(DataTransferProcess.___FeatureID_deltaOnlyOnce));
        ___mapFeatureId.put("packageSize",new Integer(DataTransferProcess.___FeatureID_packageSize));
        ___mapFeatureId.put("extractionMode",new Integer(DataTransferProcess.___FeatureID_extractionMode));
        ___mapFeatureId.put("lastChangedBy",new Integer(DataTransferProcess.___FeatureID_lastChangedBy));
        ___mapFeatureId.put("responsible",new Integer(DataTransferProcess.___FeatureID_responsible));
        ___mapFeatureId.put("softwarePackage",new Integer(DataTransferProcess.___FeatureID_softwarePackage));
        ___mapFeatureId.put("dependsOn",new Integer(DataTransferProcess.___FeatureID_dependsOn));
        ___mapFeatureId.put("usedBy",new Integer(DataTransferProcess.___FeatureID_usedBy));
        ___mapFeatureId.put("sendDataTo",new Integer(DataTransferProcess.___FeatureID_sendDataTo));
        ___mapFeatureId.put("receiveDataFrom",new Integer(DataTransferProcess.___FeatureID_receiveDataFrom));
        ___mapFeatureId.put("displayedIn",new Integer(DataTransferProcess.___FeatureID_displayedIn));
        ___mapFeatureId.put("objectType",new Integer(DataTransferProcess.___FeatureID_objectType));
        ___mapFeatureId.put("clientDependency",new Integer(DataTransferProcess.___FeatureID_clientDependency));
        ___mapFeatureId.put("constraint",new Integer(DataTransferProcess.___FeatureID_constraint));
        ___mapFeatureId.put("importer",new Integer(DataTransferProcess.___FeatureID_importer));
        ___mapFeatureId.put("namespace",new Integer(DataTransferProcess.___FeatureID_namespace));
        ___mapFeatureId.put("ownedElement",new Integer(DataTransferProcess.___FeatureID_ownedElement));
        ___mapFeatureId.put("feature",new Integer(DataTransferProcess.___FeatureID_feature));
        ___mapFeatureId.put("source",new Integer(DataTransferProcess.___FeatureID_source));
        ___mapFeatureId.put("target",new Integer(DataTransferProcess.___FeatureID_target));
        ___mapFeatureId.put("transformation",new Integer(DataTransferProcess.___FeatureID_transformation));
        ___mapFeatureId.put("___description",new Integer(DataTransferProcess.___FeatureID____description));
        ___mapFeatureId.put("___qualifiedNameOfType",new Integer(DataTransferProcess.___FeatureID____qualifiedNameOfType));
        ___mapFeatureId.put("___deployUnit",new Integer(DataTransferProcess.___FeatureID____deployUnit));
     
     }  
  }
  /**
   * Reflective setter. A null name raises InvalidNameException and an unknown name raises
   * InvalidCallException. Attribute cases write the field directly and always set STATE_CHANGED,
   * skipping the typed setters' read-only check and changed-name record. Single-valued
   * associations go through their setters, and multi-valued ones add to the current collection
   * without replacing it.
   */
  public void refSetValue(String featureName,Object value)
  {    
assertConnectionOpen("refSetValue(...)");

if (featureName==null)
   throw new InvalidNameException(featureName);
// Must run before the lookup, because the map is null until the first call.
initFeatureConstants();
Integer featureId=(Integer) ___mapFeatureId.get(featureName);
if (featureId==null)
  throw new InvalidCallException(featureName,null,"refSetValue()");
   
switch (featureId.intValue())
{
case ___FeatureID_textShort:
  // Stores the value under the current connection language only; texts for other languages are
  // unchanged.
  __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_textLong:
  __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_tlogo:
  // The getter's result is discarded; the call only asserts that the connection is open.
  getTlogo();
  __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
  // A composite value learns its owner here, as in the constructor, so set___Repository and
  // clearTransientAttributes reach it later.
  if (value instanceof IMMRInstance)
    ((IMMRInstance) value).set___ImmediateComposite(this);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_originalLanguage:
  getOriginalLanguage();
  __originalLanguage = (String) value;
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_generated:
  isGenerated();
  // Needs a Boolean; a null value throws NullPointerException during unboxing and any other type
  // throws ClassCastException.
  __generated = ((Boolean)value).booleanValue();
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
  __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
  if (value instanceof IMMRInstance)
    ((IMMRInstance) value).set___ImmediateComposite(this);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_objectVersion:
  getObjectVersion();
  __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
  if (value instanceof IMMRInstance)
    ((IMMRInstance) value).set___ImmediateComposite(this);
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
  __origin = (com.sap.ip.bi.core.OriginKind) value;
  if (value instanceof IMMRInstance)
    ((IMMRInstance) value).set___ImmediateComposite(this);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_name:
  getName();
  __name = (String) value;
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_visibility:
  getVisibility();
  __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
  if (value instanceof IMMRInstance)
    ((IMMRInstance) value).set___ImmediateComposite(this);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_isAbstract:
  isAbstract();
  __isAbstract = ((Boolean)value).booleanValue();
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_type:
  getType();
  __type = (DataTransferProcessType) value;
  if (value instanceof IMMRInstance)
    ((IMMRInstance) value).set___ImmediateComposite(this);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_deltaOnlyOnce:
  isDeltaOnlyOnce();
  __deltaOnlyOnce = ((Boolean)value).booleanValue();
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_packageSize:
  getPackageSize();
  // Needs an Integer, for example Integer.valueOf(500) stores 500; null throws
  // NullPointerException.
  __packageSize = ((Integer)value).intValue();
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_extractionMode:
  getExtractionMode();
  __extractionMode = (ExtractionModeType) value;
  if (value instanceof IMMRInstance)
    ((IMMRInstance) value).set___ImmediateComposite(this);
   set___State(StateEnum.STATE_CHANGED);
  break;
case ___FeatureID_lastChangedBy:
  // Goes through the typed setter, so on a read-only object no link is added.
  setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
  break;
case ___FeatureID_responsible:
  setResponsible((com.sap.ip.bi.businessinformation.User) value);
  break;
case ___FeatureID_softwarePackage:
  setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
  break;
case ___FeatureID_dependsOn:
  // Adds every element of the given collection to the current links without removing existing
  // ones, so setting [a] on a list holding [b] gives [b, a].
  getDependsOn().addAll((java.util.Collection) value);
  break;
case ___FeatureID_usedBy:
  getUsedBy().addAll((java.util.Collection) value);
  break;
case ___FeatureID_sendDataTo:
  getSendDataTo().addAll((java.util.Collection) value);
  break;
case ___FeatureID_receiveDataFrom:
  getReceiveDataFrom().addAll((java.util.Collection) value);
  break;
case ___FeatureID_displayedIn:
  getDisplayedIn().addAll((java.util.Collection) value);
  break;
case ___FeatureID_objectType:
  setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
  break;
case ___FeatureID_clientDependency:
  getClientDependency().addAll((java.util.Collection) value);
  break;
case ___FeatureID_constraint:
  getConstraint().addAll((java.util.Collection) value);
  break;
case ___FeatureID_importer:
  getImporter().addAll((java.util.Collection) value);
  break;
case ___FeatureID_namespace:
  setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
  break;
case ___FeatureID_ownedElement:
  getOwnedElement().addAll((java.util.Collection) value);
  break;
case ___FeatureID_feature:
  // Needs a List, unlike the other multi-valued cases, which accept any Collection.
  getFeature().addAll((java.util.List) value);
  break;
case ___FeatureID_source:
  setSource((org.omg.cwm.objectmodel.core.ModelElement) value);
  break;
case ___FeatureID_target:
  setTarget((org.omg.cwm.objectmodel.core.ModelElement) value);
  break;
case ___FeatureID_transformation:
  setTransformation((com.sap.ip.bi.transformation.Transformation) value);
  break;
case ___FeatureID____description:
   set___Description((String) value);
   break;
case ___FeatureID____qualifiedNameOfType:
   // The value arrives as one encoded string and is decoded into the name array that
   // set___QualifiedNameOfType takes.
   set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName(
    (String) value));
   break;
case ___FeatureID____deployUnit:  
   set___DeployUnit((String) value); 
   break;
default:  throw new InvalidCallException(featureName,null,"refSetValue()");  
}

  }
  /**
   * Reflective getter with the same name lookup and exceptions as refSetValue. Primitive
   * attributes come back boxed, and association features return what their typed getters return.
   */
  public Object refGetValue(String featureName)
  {  
assertConnectionOpen("refGetValue(...)");

if (featureName==null)
   throw new InvalidNameException(featureName);
initFeatureConstants();
Integer featureId=(Integer) ___mapFeatureId.get(featureName);
if (featureId==null)
    throw new InvalidCallException(featureName,null,"refGetValue()");

Object oReturn = null;
switch (featureId.intValue())
{
case ___FeatureID_textShort:
   // "textShort" reads only the cached entry for the current language and, unlike getTextShort,
   // never fetches on a miss, so it can return null while the repository has a text.
   // "textShortAllLanguages" returns the whole live map.
   if( featureName.compareTo( "textShort" ) == 0 )
     oReturn = __textShort.get( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() );
   else if( featureName.compareTo( "textShortAllLanguages" ) == 0 )
      oReturn = __textShort;
    break;
case ___FeatureID_textLong:
   // Same split as for textShort: one cached language, or the whole map, and no fetch.
   if( featureName.compareTo( "textLong" ) == 0 )
     oReturn = __textLong.get( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() );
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
  // Boxed so the result fits the Object return type; the same applies to the other boolean and int
  // features.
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
case ___FeatureID_type:
  oReturn = getType();
  break;
case ___FeatureID_deltaOnlyOnce:
  oReturn = new Boolean(isDeltaOnlyOnce());
  break;
case ___FeatureID_packageSize:
  oReturn = new Integer(getPackageSize());
  break;
case ___FeatureID_extractionMode:
  oReturn = getExtractionMode();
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
case ___FeatureID_source:
  oReturn = getSource();
  break;
case ___FeatureID_target:
  oReturn = getTarget();
  break;
case ___FeatureID_transformation:
  oReturn = getTransformation();
  break;
case ___FeatureID____description:
   oReturn = get___Description();
   break;
case ___FeatureID____qualifiedNameOfType:
   // Encodes the name array into one string, the inverse of the decode in refSetValue.
   oReturn = Utilities.getUtilities().encodeMmrQualifiedName(
    get___QualifiedNameOfType());
   break;
case ___FeatureID____deployUnit:  
    oReturn = get___DeployUnit();
    break;   
default:  throw new InvalidCallException(featureName,null,"refSetValue()");        
}
return oReturn;
  }
  
  public Object refInvokeOperation(String requestedOperation, java.util.List args)  throws RefException
{   
assertConnectionOpen("refInvokeOperation(...)");

  return null;
   }  
  
   /**
    * Copies attribute values from another instance after the base class copies its own. A source
    * that does not implement the process interface leaves this object's fields as they were.
    * Object-valued fields are shared, not copied, and repository links are not copied.
    */
   public void ___copy(IMMRInstance mmri)
   {
      super.___copy(mmri);
      if (mmri instanceof com.sap.ip.bi.whm.DataTransferProcess)
      {
         
              if( __textShort == null )
                __textShort = new HashMap();
              // Clearing first makes the text map an exact copy: languages absent in the source
              // are removed, not kept.
              __textShort.clear();
              __textShort.putAll( ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getTextShortAllLanguages() );
            
              if( __textLong == null )
                __textLong = new HashMap();
              __textLong.clear();
              __textLong.putAll( ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getTextLongAllLanguages() );
            
                // Reads through the source's getters, so the source's connection must also be
                // open, or the assertion there fails.
                this.__tlogo = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getTlogo();           
            
                this.__originalLanguage = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getOriginalLanguage();           
            
                this.__generated = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).isGenerated();             
            
                this.__contentRelease = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getContentRelease();           
            
                this.__contentTimeStamp = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getContentTimeStamp();           
            
                this.__componentBct = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getComponentBct();           
            
                this.__lastChangeAt = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getLastChangeAt();           
            
                this.__objectStatus = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getObjectStatus();           
            
                this.__objectVersion = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getObjectVersion();           
            
                this.__owner = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getOwner();           
            
                this.__icon = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getIcon();           
            
                this.__queryElementType = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getQueryElementType();           
            
                this.__techname = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getTechname();           
            
                this.__origin = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getOrigin();           
            
                this.__name = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getName();           
            
                this.__visibility = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getVisibility();           
            
                this.__isAbstract = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).isAbstract();             
            
                this.__type = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getType();           
            
                this.__deltaOnlyOnce = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).isDeltaOnlyOnce();             
            
                this.__packageSize = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getPackageSize();           
            
                this.__extractionMode = ((com.sap.ip.bi.whm.DataTransferProcess) mmri).getExtractionMode();           
            
      }
      
   
   }
   

/**
 * Marks the repository as running a delete, collects dependent objects, deletes them, unlinks each
 * collected object and then removes this instance through its class.
 */
public void refDelete()
{
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    List list=new ArrayList();
    Iterator i=null;
    javax.jmi.reflect.RefObject ro=null; 
    // Only a RefObject value is collected; a plain string text is not, and the next line clears
    // the text for the current language.
    ro=(refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
    if (ro!=null)
      list.add(ro);
    refSetValue("textShort",null);

    ro=(refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
    if (ro!=null)
      list.add(ro);
    refSetValue("textLong",null);

    
    Collection c=null;
    
    // Collects every owned element so that it is deleted along with this object.
    c=(Collection) refGetValue("ownedElement");
    i=c.iterator();
    while(i.hasNext())
    {
      ro=(javax.jmi.reflect.RefObject)i.next();
      if (ro!=null)
        list.add(ro);
    }
    
    // Collects every feature in the same way.
    c=(Collection) refGetValue("feature");
    i=c.iterator();
    while(i.hasNext())
    {
      ro=(javax.jmi.reflect.RefObject)i.next();
      if (ro!=null)
        list.add(ro);
    }
    
    // This object is appended last, so its children are deleted before its own links are removed.
    list.add(this);
    i=list.iterator();
    while(i.hasNext())
    {
      ro=(javax.jmi.reflect.RefObject)i.next();
      if (ro!=null)
      {
        // Skipping this object avoids calling refDelete on itself again; only its links are
        // removed here.
        if (!ro.equals(this))
          ro.refDelete();
        get___Repository().removeAllLinks(ro);
      }
    }
    
    // The class deletes the instance only after all links are removed, and the repository flag is
    // reset afterwards.
    RefClass rcl=refClass();
    ((IRefClass)rcl).deleteInstance(this);
    ((Repository)get___Repository()).setRefDeleteRunning(false);
}

  /**
   * Gathers the language-dependent texts under their feature names. The text entries are the live
   * cache maps, so changes to them reach this object.
   */
  public Map get___AllTextsLanguageDependent()
  {
      Map map = new HashMap();
      map.put("___description",get___Descriptions());
      map.put("textShort", getTextShortAllLanguages());
      map.put("textLong", getTextLongAllLanguages());
      return map;
  }
  
  
  /**
   * Passes the new repository on to every object-valued field that is itself an IMMRInstance, so
   * composite values move with this object.
   */
  public void set___Repository(IRepository repository)
  {
    super.set___Repository(repository);
    if( __tlogo instanceof IMMRInstance )
      ((IMMRInstance) __tlogo).set___Repository(repository);
    if( __objectStatus instanceof IMMRInstance )
      ((IMMRInstance) __objectStatus).set___Repository(repository);
    if( __objectVersion instanceof IMMRInstance )
      ((IMMRInstance) __objectVersion).set___Repository(repository);
    if( __origin instanceof IMMRInstance )
      ((IMMRInstance) __origin).set___Repository(repository);
    if( __visibility instanceof IMMRInstance )
      ((IMMRInstance) __visibility).set___Repository(repository);
    if( __type instanceof IMMRInstance )
      ((IMMRInstance) __type).set___Repository(repository);
    if( __extractionMode instanceof IMMRInstance )
      ((IMMRInstance) __extractionMode).set___Repository(repository);
    
  }    

  /**
   * Clears the base transient state and then that of each composite object-valued field; the same
   * seven fields are covered as in set___Repository.
   */
  public void clearTransientAttributes()
  { 
    super.clearTransientAttributes();
    
    if( __tlogo instanceof IMMRInstance )
      ((IMMRInstance) __tlogo).clearTransientAttributes();
    if( __objectStatus instanceof IMMRInstance )
      ((IMMRInstance) __objectStatus).clearTransientAttributes();
    if( __objectVersion instanceof IMMRInstance )
      ((IMMRInstance) __objectVersion).clearTransientAttributes();
    if( __origin instanceof IMMRInstance )
      ((IMMRInstance) __origin).clearTransientAttributes();
    if( __visibility instanceof IMMRInstance )
      ((IMMRInstance) __visibility).clearTransientAttributes();
    if( __type instanceof IMMRInstance )
      ((IMMRInstance) __type).clearTransientAttributes();
    if( __extractionMode instanceof IMMRInstance )
      ((IMMRInstance) __extractionMode).clearTransientAttributes();
    
  }
  /**
   * Snapshot of the attribute values keyed by feature name, including "componentBCT". Texts and
   * association features are left out, and primitives are boxed.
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
      map.put("type",getType());
      map.put("deltaOnlyOnce",new Boolean(isDeltaOnlyOnce()));
      map.put("packageSize",new Integer(getPackageSize()));
      map.put("extractionMode",getExtractionMode());
      return map;
  }
  /**
   * Adds to the base set the feature names of every association and every object-valued attribute;
   * the string attributes, primitives and texts are not listed.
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
    transientFields.add("source");
    transientFields.add("target");
    transientFields.add("type");
    transientFields.add("transformation");
    transientFields.add("extractionMode");
  }
}
