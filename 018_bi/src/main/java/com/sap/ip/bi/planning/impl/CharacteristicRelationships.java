package com.sap.ip.bi.planning.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * 
 * <p>CWM instance implementation for class "CharacteristicRelationships".</p>
 * 
 * <p>Generator version: 2.4.0</p>
 *
 */
public class CharacteristicRelationships extends RefObject implements java.io.Serializable,IMMRInstance,com.sap.ip.bi.planning.CharacteristicRelationships
{
    
/**
 * 
 * <p>  Serial Version UID for serializable instances of class: CharacteristicRelationships </p>
 * 
 */
    static final long serialVersionUID = 1909758784L; 

 /**
  * <p> Default constructor without parameters
 * implements interface com.sap.ip.bi.planning.CharacteristicRelationships</p>
 * 
  */
    public CharacteristicRelationships () {
        super();
        // Every constructor calls this after super, so each instance carries the same type name,
        // meta object id and package path whichever constructor built it.
        ___init();
    }

 /**
  * <p> Default constructor with non-transient context parameter
 * implements interface com.sap.ip.bi.planning.CharacteristicRelationships</p>
 * 
 * @param newRepository non-transient context parameter
  */
    public CharacteristicRelationships (IRepository newRepository)
    {
        // This repository is what the text accessors and every association accessor reach through
        // get___Repository.
        super(newRepository);
        ___init();
    }

//
// Fields section (class body)
//

    /** 
     * Attribute "__textShort": texts of attribute textShort, keyed by language
     */
	protected Map __textShort = new HashMap();
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "textShort".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getTextShort() {
	
     // Returns the short text for the language of the connection locale. A cached entry is
     // returned as is. Otherwise all texts of this instance for that language are read from the
     // repository.
     assertConnectionOpen("___createInstance(...)");
     
     String langu=null;
     String desc=null;
     // Without a repository there is no language to key on, so null is returned and the map is
     // left untouched.
     if (!(get___Repository()==null)) 
     {
       // Only the language part of the locale is the key, so en_US and en_GB share one entry.
       langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
       desc = (String) __textShort.get(langu);
       // A missing entry and an entry stored as null look the same here. Either one triggers the
       // repository read again on every call until a short text is found.
       if (desc == null)
       {
       		// The returned map is keyed by attribute name, and each entry is applied through
       		// refSetValue. A "textShort" or "textLong" entry therefore lands in the matching map
       		// under the current language, and the instance state becomes changed.
       		Map map = get___Repository().selectTexts(getMmrId(),langu);
       		Iterator iter = map.keySet().iterator();
       		while (iter.hasNext()){
       	    	String atrName = (String)iter.next();
       	    	String txt = (String)map.get(atrName);
       	    	// Only the "textShort" entry becomes the result and is cached under the
       	    	// language. If the map has none, null is returned.
       	    	if (atrName.compareTo("textShort")==0){
       	    			desc = txt;
       	    			__textShort.put(langu,desc);
       	    	}
       			// The description entry also passes through here and so reaches set___Description.
       			refSetValue(atrName,txt);
       		}
       }
       return desc;
     }
     return null;}
     /**
     * Getter for all available languages
     */
     public java.util.Map getTextShortAllLanguages() throws JmiException
     {
     	// This is the live map, not a copy. Changes made through it skip the read-only check and
     	// the state change that setTextShort performs.
     	return __textShort;
     }

    /**
     * Returns the same live map as getTextShortAllLanguages.
     */
    public java.util.Map get__textShort()
    {
    	return __textShort;
    }
    public void set__textShort(java.util.Map data)
    {
    	// Merges into the existing map rather than replacing it. Languages absent from data keep
    	// their texts, and a null argument changes nothing.
    	if (data != null)	
    		__textShort.putAll(data);
    }

     /** 
  * Specifies the setter for attribute 'textShort' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "textShort".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setTextShort(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     // A read-only instance ignores the call silently, with no exception and no changed-name
     // entry.
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  	  
     String langu=null;
     // Guards against a null map, since the field is protected and can be reassigned.
     if (__textShort == null) __textShort = new HashMap(); 
     // Without a repository there is no language key. The value is then dropped and the state
     // stays as it was, but the attribute name is still recorded as changed below.
     if (!(get___Repository()==null)) 
     {
     	langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
     	__textShort.put(langu, newValue);
     	set___State(StateEnum.STATE_CHANGED);
     }
     add___AttributeNamesChanged("textShort");
 }
 /** 
     * Attribute "__textLong": texts of attribute textLong, keyed by language
     */
	protected Map __textLong = new HashMap();
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "textLong".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getTextLong() {
	
     // Same lazy per-language lookup as getTextShort, with the long text cached in
     // __textLong.
     assertConnectionOpen("___createInstance(...)");
     
     String langu=null;
     String desc=null;
     if (!(get___Repository()==null)) 
     {
       langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
       desc = (String) __textLong.get(langu);
       if (desc == null)
       {
       		Map map = get___Repository().selectTexts(getMmrId(),langu);
       		Iterator iter = map.keySet().iterator();
       		while (iter.hasNext()){
       	    	String atrName = (String)iter.next();
       	    	String txt = (String)map.get(atrName);
       	    	if (atrName.compareTo("textLong")==0){
       	    			desc = txt;
       	    			__textLong.put(langu,desc);
       	    	}
       			refSetValue(atrName,txt);
       		}
       }
       return desc;
     }
     return null;}
     /**
     * Getter for all available languages
     */
     public java.util.Map getTextLongAllLanguages() throws JmiException
     {
     	return __textLong;
     }

    public java.util.Map get__textLong()
    {
    	return __textLong;
    }
    public void set__textLong(java.util.Map data)
    {
    	// Merges like set__textShort; a null argument is ignored.
    	if (data != null)	
    		__textLong.putAll(data);
    }

     /** 
  * Specifies the setter for attribute 'textLong' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "textLong".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setTextLong(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     // Same rules as setTextShort. A read-only instance makes this a silent no-op, and without a
     // repository only the changed name is recorded.
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  	  
     String langu=null;
     if (__textLong == null) __textLong = new HashMap(); 
     if (!(get___Repository()==null)) 
     {
     	langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
     	__textLong.put(langu, newValue);
     	set___State(StateEnum.STATE_CHANGED);
     }
     add___AttributeNamesChanged("textLong");
 }
 /** 
     * Attribute "__tlogo": __tlogo is the name of an MMR internal representation for composite
attribute tlogo
     */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;
    /** 
     * Specifies the getter for composite of class 'CharacteristicRelationships' : "tlogo".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
	
     assertConnectionOpen("___createInstance(...)");
     return __tlogo;}
     /** 
  * Specifies the setter for attribute 'tlogo' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "tlogo".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
     assertConnectionOpen("___createInstance(...)");
     // Unlike the full constructor and refSetValue, this setter does not register this instance as
     // the immediate composite of the new value.
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__tlogo=newValue;
     	// The state becomes changed even when the new value equals the old one.
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("tlogo");
 }
  /**
  * Used for String encoding/decoding for instances of type
com.sap.ip.bi.core.TlogoKind; <p></p>
  * @see com.sap.ip.bi.core.TlogoKindEnum#forName
  */
     public String get__tlogo()
    {
       // Null encodes to null. Otherwise the string written here is what set__tlogo hands to
       // TlogoKindEnum.forName.
       if(__tlogo == null) {
           return null;
       }
       return __tlogo.toString();
    }
         /**
    * Used for String encoding/decoding for instances of type
com.sap.ip.bi.core.TlogoKind; <p></p>
    * @see com.sap.ip.bi.core.TlogoKindEnum#forName
     */
      public void set__tlogo(String value)
      {
          // Bypasses the connection check, the read-only check and the state change. How null or
          // an unknown name is handled is up to TlogoKindEnum.forName.
          this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
      }
 /**
     * Attribute "__originalLanguage": __originalLanguage is the name of an MMR internal
representation for attribute originalLanguage
     */
	protected String __originalLanguage = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "originalLanguage".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getOriginalLanguage() {
	
     assertConnectionOpen("___createInstance(...)");
     return __originalLanguage;}
     /** 
  * Specifies the setter for attribute 'originalLanguage' of class
'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "originalLanguage".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setOriginalLanguage(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__originalLanguage=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("originalLanguage");
 }
 /**
     * Attribute "__generated": __generated is the name of an MMR internal representation for
attribute generated
     */
	protected boolean __generated = false;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "generated".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public boolean isGenerated() {
	
     assertConnectionOpen("___createInstance(...)");
     return __generated;}
     /** 
  * Specifies the setter for attribute 'generated' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "generated".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setGenerated(boolean newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__generated=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("generated");
 }
 /**
     * Attribute "__contentRelease": __contentRelease is the name of an MMR internal
representation for attribute contentRelease
     */
	protected String __contentRelease = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "contentRelease".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getContentRelease() {
	
     assertConnectionOpen("___createInstance(...)");
     return __contentRelease;}
     /** 
  * Specifies the setter for attribute 'contentRelease' of class
'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "contentRelease".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setContentRelease(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__contentRelease=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("contentRelease");
 }
 /**
     * Attribute "__contentTimeStamp": __contentTimeStamp is the name of an MMR internal
representation for attribute contentTimeStamp
     */
	protected String __contentTimeStamp = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "contentTimeStamp".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getContentTimeStamp() {
	
     assertConnectionOpen("___createInstance(...)");
     return __contentTimeStamp;}
     /** 
  * Specifies the setter for attribute 'contentTimeStamp' of class
'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "contentTimeStamp".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setContentTimeStamp(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__contentTimeStamp=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("contentTimeStamp");
 }
 /**
     * Attribute "__componentBct": __componentBct is the name of an MMR internal
representation for attribute componentBCT
     */
	protected String __componentBct = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "componentBct".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getComponentBct() {
	
     assertConnectionOpen("___createInstance(...)");
     return __componentBct;}
     /** 
  * Specifies the setter for attribute 'componentBct' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "componentBct".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setComponentBct(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__componentBct=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     // The changed-name entry is "componentBCT", matching the key in the feature map and in
     // get___AttributesValues, not the Java property name.
     add___AttributeNamesChanged("componentBCT");
 }
 /**
     * Attribute "__lastChangeAt": __lastChangeAt is the name of an MMR internal
representation for attribute lastChangeAt
     */
	protected String __lastChangeAt = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "lastChangeAt".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getLastChangeAt() {
	
     assertConnectionOpen("___createInstance(...)");
     return __lastChangeAt;}
     /** 
  * Specifies the setter for attribute 'lastChangeAt' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "lastChangeAt".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setLastChangeAt(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__lastChangeAt=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("lastChangeAt");
 }
 /**
     * Attribute "__objectStatus": __objectStatus is the name of an MMR internal representation
for composite attribute objectStatus
     */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
    /** 
     * Specifies the getter for composite of class 'CharacteristicRelationships' : "objectStatus".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
	
     assertConnectionOpen("___createInstance(...)");
     return __objectStatus;}
     /** 
  * Specifies the setter for attribute 'objectStatus' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "objectStatus".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__objectStatus=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("objectStatus");
 }
  /**
  * Used for String encoding/decoding for instances of type
com.sap.ip.bi.core.ObjectStatusKind; <p></p>
  * @see com.sap.ip.bi.core.ObjectStatusKindEnum#forName
  */
     public String get__objectStatus()
    {
       if(__objectStatus == null) {
           return null;
       }
       return __objectStatus.toString();
    }
         /**
    * Used for String encoding/decoding for instances of type
com.sap.ip.bi.core.ObjectStatusKind; <p></p>
    * @see com.sap.ip.bi.core.ObjectStatusKindEnum#forName
     */
      public void set__objectStatus(String value)
      {
          // Decodes with ObjectStatusKindEnum.forName, without the connection check, read-only
          // check or state change.
          this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
      }
 /**
     * Attribute "__objectVersion": __objectVersion is the name of an MMR internal
representation for composite attribute objectVersion
     */
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
    /** 
     * Specifies the getter for composite of class 'CharacteristicRelationships' : "objectVersion".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
	
     assertConnectionOpen("___createInstance(...)");
     return __objectVersion;}
     /** 
  * Specifies the setter for attribute 'objectVersion' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "objectVersion".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__objectVersion=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("objectVersion");
 }
  /**
  * Used for String encoding/decoding for instances of type
com.sap.ip.bi.core.ObjectVersionKind; <p></p>
  * @see com.sap.ip.bi.core.ObjectVersionKindEnum#forName
  */
     public String get__objectVersion()
    {
       if(__objectVersion == null) {
           return null;
       }
       return __objectVersion.toString();
    }
         /**
    * Used for String encoding/decoding for instances of type
com.sap.ip.bi.core.ObjectVersionKind; <p></p>
    * @see com.sap.ip.bi.core.ObjectVersionKindEnum#forName
     */
      public void set__objectVersion(String value)
      {
          // Decodes with ObjectVersionKindEnum.forName, without the connection check, read-only
          // check or state change.
          this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
      }
 /**
     * Attribute "__owner": __owner is the name of an MMR internal representation for attribute owner
     */
	protected String __owner = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "owner".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getOwner() {
	
     assertConnectionOpen("___createInstance(...)");
     return __owner;}
     /** 
  * Specifies the setter for attribute 'owner' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "owner".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setOwner(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__owner=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("owner");
 }
 /**
     * Attribute "__icon": __icon is the name of an MMR internal representation for attribute icon
     */
	protected String __icon = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "icon".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getIcon() {
	
     assertConnectionOpen("___createInstance(...)");
     return __icon;}
     /** 
  * Specifies the setter for attribute 'icon' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "icon".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setIcon(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__icon=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("icon");
 }
 /**
     * Attribute "__queryElementType": __queryElementType is the name of an MMR internal
representation for attribute queryElementType
     */
	protected String __queryElementType = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "queryElementType".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getQueryElementType() {
	
     assertConnectionOpen("___createInstance(...)");
     return __queryElementType;}
     /** 
  * Specifies the setter for attribute 'queryElementType' of class
'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "queryElementType".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setQueryElementType(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__queryElementType=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("queryElementType");
 }
 /**
     * Attribute "__techname": __techname is the name of an MMR internal representation for
attribute techname
     */
	protected String __techname = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "techname".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getTechname() {
	
     assertConnectionOpen("___createInstance(...)");
     return __techname;}
     /** 
  * Specifies the setter for attribute 'techname' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "techname".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setTechname(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__techname=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("techname");
 }
 /**
     * Attribute "__origin": __origin is the name of an MMR internal representation for
composite attribute origin
     */
	protected com.sap.ip.bi.core.OriginKind __origin = null;
    /** 
     * Specifies the getter for composite of class 'CharacteristicRelationships' : "origin".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public com.sap.ip.bi.core.OriginKind getOrigin() {
	
     assertConnectionOpen("___createInstance(...)");
     return __origin;}
     /** 
  * Specifies the setter for attribute 'origin' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "origin".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__origin=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("origin");
 }
  /**
  * Used for String encoding/decoding for instances of type com.sap.ip.bi.core.OriginKind;
<p></p>
  * @see com.sap.ip.bi.core.OriginKindEnum#forName
  */
     public String get__origin()
    {
       if(__origin == null) {
           return null;
       }
       return __origin.toString();
    }
         /**
    * Used for String encoding/decoding for instances of type com.sap.ip.bi.core.OriginKind;
<p></p>
    * @see com.sap.ip.bi.core.OriginKindEnum#forName
     */
      public void set__origin(String value)
      {
          // Decodes with OriginKindEnum.forName, without the connection check, read-only check or
          // state change.
          this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
      }
 /**
     * Attribute "__name": __name is the name of an MMR internal representation for attribute name
     */
	protected String __name = null;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "name".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public java.lang.String getName() {
	
     assertConnectionOpen("___createInstance(...)");
     return __name;}
     /** 
  * Specifies the setter for attribute 'name' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "name".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setName(java.lang.String newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__name=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("name");
 }
 /**
     * Returns the value of attribute name
     */
    protected String get___NameMetamodelSpecific() {
        // Reads the field directly, without the connection check that getName performs.
        return __name;
    }
 /**
     * Attribute "__visibility": __visibility is the name of an MMR internal representation
for composite attribute visibility
     */
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
    /** 
     * Specifies the getter for composite of class 'CharacteristicRelationships' : "visibility".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
	
     assertConnectionOpen("___createInstance(...)");
     return __visibility;}
     /** 
  * Specifies the setter for attribute 'visibility' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "visibility".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__visibility=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     add___AttributeNamesChanged("visibility");
 }
  /**
  * Used for String encoding/decoding for instances of type
org.omg.cwm.objectmodel.core.VisibilityKind; <p></p>
  * @see org.omg.cwm.objectmodel.core.VisibilityKindEnum#forName
  */
     public String get__visibility()
    {
       if(__visibility == null) {
           return null;
       }
       return __visibility.toString();
    }
         /**
    * Used for String encoding/decoding for instances of type
org.omg.cwm.objectmodel.core.VisibilityKind; <p></p>
    * @see org.omg.cwm.objectmodel.core.VisibilityKindEnum#forName
     */
      public void set__visibility(String value)
      {
          // Decodes with VisibilityKindEnum.forName, without the connection check, read-only check
          // or state change.
          this.__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
      }
 /**
     * Attribute "__isAbstract": __isAbstract is the name of an MMR internal representation for
attribute isAbstract
     */
	protected boolean __isAbstract = false;
    /** 
     * Specifies the getter for attribute of class 'CharacteristicRelationships' : "isAbstract".
     * 
     * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
     */
	public boolean isAbstract() {
	
     assertConnectionOpen("___createInstance(...)");
     return __isAbstract;}
     /** 
  * Specifies the setter for attribute 'isAbstract' of class 'CharacteristicRelationships'.
  *
  * @param newValue new value for attribute "isAbstract".
  * 
  * implements interface com.sap.ip.bi.planning.CharacteristicRelationships
  */
 public void setAbstract(boolean newValue) {
     assertConnectionOpen("___createInstance(...)");
     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
 		__isAbstract=newValue;
     	set___State(StateEnum.STATE_CHANGED);
     
     
     // Recorded under "isAbstract", the feature name, although the setter is named setAbstract.
     add___AttributeNamesChanged("isAbstract");
 }

/**Association-Getter for association: "06BDF7D8-6C7A-447C-06A2-AB5F3CB6"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return instance from class 'User'
* @see User
*/ 
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() 
      {
        assertConnectionOpen("getLastChangedBy");
        // Single-valued association: the first linked object is returned, and an empty or null
        // result gives null. The cast fails if the linked object is not a User.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        Object o = null;
        if(list != null && list.size() > 0)
        {
        	o = list.iterator().next();
        }
        return (User)o;
   }
    
/**Association-Setter for association: "06BDF7D8-6C7A-447C-06A2-AB5F3CB6"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @param newValue instance from class 'User'
* @see User
*/ 
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setLastChangedBy");
        // Read-only instances ignore the call. The link is added through the associations
        // container, and this instance's state and changed-name list are not touched.
        if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// The new value goes before this instance in the argument list; setNamespace uses the
		// opposite order.
		this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

/**Association-Getter for association: "4ADC4DC5-3A6E-4132-31EB-F959C6AF"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return instance from class 'User'
* @see User
*/ 
    public com.sap.ip.bi.businessinformation.User getResponsible() 
      {
        assertConnectionOpen("getResponsible");
        // Same single-valued rule as getLastChangedBy: first linked object, or null for an empty
        // or null result.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        Object o = null;
        if(list != null && list.size() > 0)
        {
        	o = list.iterator().next();
        }
        return (User)o;
   }
    
/**Association-Setter for association: "4ADC4DC5-3A6E-4132-31EB-F959C6AF"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @param newValue instance from class 'User'
* @see User
*/ 
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setResponsible");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

/**Association-Getter for association: "7B4CB068-64DF-45FE-00F0-E3D2E446"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return instance from class 'SoftwarePackage'
* @see com.sap.ip.bi.softwaredeployment.SoftwarePackage
*/ 
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() 
      {
        assertConnectionOpen("getSoftwarePackage");
        // First linked object or null; the cast fails if the linked object is not a
        // SoftwarePackage.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        Object o = null;
        if(list != null && list.size() > 0)
        {
        	o = list.iterator().next();
        }
        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
   }
    
/**Association-Setter for association: "7B4CB068-64DF-45FE-00F0-E3D2E446"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @param newValue instance from class 'SoftwarePackage'
* @see com.sap.ip.bi.softwaredeployment.SoftwarePackage
*/ 
    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

/**Association-Getter for association: "A8A4E8D7-EF41-4722-2426-9347FF36"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getDependsOn() 
    {
        assertConnectionOpen("getDependsOn");
        // The list comes from the associations container. Only a read-only instance wraps it as
        // unmodifiable; otherwise it is returned as the container gave it.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "A8A4E8D7-EF41-4722-2426-9347FF36"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getUsedBy() 
    {
        assertConnectionOpen("getUsedBy");
        // Reads the first end of the association whose second end getDependsOn reads, so each
        // direction of the dependency is one call.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "1F05747A-1F3E-4E7E-3C81-B8924BC3"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getSendDataTo() 
    {
        assertConnectionOpen("getSendDataTo");
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "1F05747A-1F3E-4E7E-3C81-B8924BC3"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getReceiveDataFrom() 
    {
        assertConnectionOpen("getReceiveDataFrom");
        // Reads the first end of the association whose second end getSendDataTo reads.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "EF32E944-DB8F-4E51-2A71-A36DB77A"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getDisplayedIn() 
    {
        assertConnectionOpen("getDisplayedIn");
        // Reads the first end of this association; no accessor in this class reads the other end.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "0A78DA13-E03E-4C73-0495-EDBA9D12"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return instance from class 'TlogoObjectType'
* @see com.sap.ip.bi.core.TlogoObjectType
*/ 
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() 
      {
        assertConnectionOpen("getObjectType");
        // First linked object or null; the cast fails if the linked object is not a
        // TlogoObjectType.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        Object o = null;
        if(list != null && list.size() > 0)
        {
        	o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.TlogoObjectType)o;
   }
    
/**Association-Setter for association: "0A78DA13-E03E-4C73-0495-EDBA9D12"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @param newValue instance from class 'TlogoObjectType'
* @see com.sap.ip.bi.core.TlogoObjectType
*/ 
    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

/**Association-Getter for association: "3324DF486388EE7CF6FA6E67255CC16F"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getClientDependency() 
    {
        assertConnectionOpen("getClientDependency");
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "E4CA6937DCEC88F89772945D6B256E1F"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getConstraint() 
    {
        assertConnectionOpen("getConstraint");
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "4F7D5955C92F2AE023592EA6FEA7F1A2"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getImporter() 
    {
        assertConnectionOpen("getImporter");
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "4DC871F51C292007848254BD1D27EC2D"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return instance from class 'Namespace'
* @see org.omg.cwm.objectmodel.core.Namespace
*/ 
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() 
      {
        assertConnectionOpen("getNamespace");
        // Reads the first end of the association whose second end getOwnedElement lists.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        Object o = null;
        if(list != null && list.size() > 0)
        {
        	o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.Namespace)o;
   }
    
/**Association-Setter for association: "4DC871F51C292007848254BD1D27EC2D"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @param newValue instance from class 'Namespace'
* @see org.omg.cwm.objectmodel.core.Namespace
*/ 
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// This instance is passed before the new value, the reverse of the other association
		// setters. getNamespace and getOwnedElement both read this same association.
		this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

/**Association-Getter for association: "4DC871F51C292007848254BD1D27EC2D"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.Collection getOwnedElement() 
    {
        assertConnectionOpen("getOwnedElement");
        // refDelete deletes every element listed here, together with this instance.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }
/**Association-Getter for association: "9DA0467C0EC8F099629FBB59CA6B7C6D"
* 
* <p> Class: 'CharacteristicRelationships' </p>
* 
* @return the linked instances, unmodifiable if this instance is read-only
*/ 
	public java.util.List getFeature() 
    {
        assertConnectionOpen("getFeature");
        // Unlike the other many-valued getters, this one is typed as a List, and refSetValue casts
        // its value to List to match. refDelete deletes every feature listed here.
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
        	return new UnmodifiableList(list); 
        }
        else
        { 
      return list;
        }
  }

 /**
  * <p> Constructor that sets all attributes
 * implements interface com.sap.ip.bi.planning.CharacteristicRelationships</p>
 * 
* @param newRepository base parameter
* @param newtextShort value for attribute textShort
* @param newtextLong value for attribute textLong
* @param newtlogo value for composite attribute tlogo
* @param neworiginalLanguage value for attribute originalLanguage
* @param newgenerated value for attribute generated
* @param newcontentRelease value for attribute contentRelease
* @param newcontentTimeStamp value for attribute contentTimeStamp
* @param newcomponentBCT value for attribute componentBCT
* @param newlastChangeAt value for attribute lastChangeAt
* @param newobjectStatus value for composite attribute objectStatus
* @param newobjectVersion value for composite attribute objectVersion
* @param newowner value for attribute owner
* @param newicon value for attribute icon
* @param newqueryElementType value for attribute queryElementType
* @param newtechname value for attribute techname
* @param neworigin value for composite attribute origin
* @param newname value for attribute name
* @param newvisibility value for composite attribute visibility
* @param newisAbstract value for attribute isAbstract
  */
 public CharacteristicRelationships (IRepository newRepository, String newtextShort, String newtextLong, com.sap.ip.bi.core.TlogoKind newtlogo, String neworiginalLanguage, boolean newgenerated, String newcontentRelease, String newcontentTimeStamp, String newcomponentBCT, String newlastChangeAt, com.sap.ip.bi.core.ObjectStatusKind newobjectStatus, com.sap.ip.bi.core.ObjectVersionKind newobjectVersion, String newowner, String newicon, String newqueryElementType, String newtechname, com.sap.ip.bi.core.OriginKind neworigin, String newname, org.omg.cwm.objectmodel.core.VisibilityKind newvisibility, boolean newisAbstract) {

		// newRepository must not be null here, because the text values are stored under the
		// language read through it.
		super(newRepository);
        ___init();
     
    	// Only one language entry is created for each text, keyed by the connection locale's
    	// language.
    	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), newtextShort);
    	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), newtextLong);
    	__tlogo = newtlogo;
    	// A composite value that is itself an MMR instance gets this instance as its immediate
    	// composite. Other values are stored as they are.
    	if (newtlogo instanceof IMMRInstance) ((IMMRInstance)newtlogo).set___ImmediateComposite(this);
    	__originalLanguage = neworiginalLanguage;
    	__generated = newgenerated;
    	__contentRelease = newcontentRelease;
    	__contentTimeStamp = newcontentTimeStamp;
    	__componentBct = newcomponentBCT;
    	__lastChangeAt = newlastChangeAt;
    	__objectStatus = newobjectStatus;
    	if (newobjectStatus instanceof IMMRInstance) ((IMMRInstance)newobjectStatus).set___ImmediateComposite(this);
    	__objectVersion = newobjectVersion;
    	if (newobjectVersion instanceof IMMRInstance) ((IMMRInstance)newobjectVersion).set___ImmediateComposite(this);
    	__owner = newowner;
    	__icon = newicon;
    	__queryElementType = newqueryElementType;
    	__techname = newtechname;
    	__origin = neworigin;
    	if (neworigin instanceof IMMRInstance) ((IMMRInstance)neworigin).set___ImmediateComposite(this);
    	__name = newname;
    	__visibility = newvisibility;
    	if (newvisibility instanceof IMMRInstance) ((IMMRInstance)newvisibility).set___ImmediateComposite(this);
    	// This constructor only assigns fields. The state is not set to changed and no changed
    	// names are recorded.
    	__isAbstract = newisAbstract;
 
}
 /** 
     * Initializer method for field defaults
     */
    private void ___init() {
    	// Fixed metadata for this type. set___MofIdMetaObject ignores any later value, so the meta
    	// object id set here stays.
    	___generatorVersion = "2.4.0";
    	___qualifiedNameOfType = new String[] { "bi", "planning", "CharacteristicRelationships" };
    	___mofIdMetaObject = "57BAE711-81B4-4E61-09CC-85EFC1D5";
    	___qualifiedNameImmediatePackage = new String[] { "bi", "planning" };
 	}

/** 
     * Creates a copy of this instance with the same MMR id in the same repository.
     */
	public IMMRInstance ___clone(){
 // The copy shares the MMR id and the repository with this instance; ___copy then takes over the
 // attribute values.
 IMMRInstance mmri = new CharacteristicRelationships(get___Repository());
 mmri.setMmrId(getMmrId());
 mmri.___copy(this);
 return mmri;
	}

/**
 * Returns <code>true</code> if a check should be made.
	 * 
 * @return <code>true</code> if a check should be made.
 */
	public boolean throwsConstraintViolations() {
		// Always true for this class.
		return true;}

/**
 * Does nothing; the MOF id of the meta object is set in ___init().
	 * 
 * @param mofIdMetaObject ignored
 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

/** feature IDs, and the map from feature names to them */
		
    private static transient Map ___mapFeatureId = null;

/**
 * Each constant is a switch label in refSetValue and refGetValue, and it must equal the number
 * stored for its name in initFeatureConstants. Ids 34 to 36 cover the base features handled
 * through the ___ accessors.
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
public static final int ___FeatureID____description = 34;
public static final int ___FeatureID____qualifiedNameOfType = 35;
public static final int ___FeatureID____deployUnit = 36;

	
/**
 * Builds the shared name-to-id map once, on first use by any instance. Both reflective accessors
 * call this before looking a name up.
 */
public void initFeatureConstants() {

	if (___mapFeatureId == null) {
		___mapFeatureId = new HashMap();
___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
// The all-languages names share the id of their single-language feature. refGetValue tells them
// apart by name, while refSetValue treats both as a write to the current language.
___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
// The key is "componentBCT". The name "componentBct" is not in the map and fails the lookup.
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
 * Sets the value of a named feature (attribute, reference, or composite component). 
 * If the feature name is null, an InvalidNameException is thrown; if it is not 
 * recognized, an InvalidCallException is thrown. 
	 * 
* @param featureName The name of the attribute, reference, or composite component to be set.
* @param value The value to set. 
 */
	
public void refSetValue(String featureName, Object value){
        assertConnectionOpen("refSetValue(...)");

         // A null name is rejected before the map is built or read.
         if (featureName == null) {
             throw new  InvalidNameException(featureName); 
         }
         initFeatureConstants();
Integer featureId = (Integer)___mapFeatureId.get(featureName);
// An unknown name fails here, so the default branch below is reached only if the map holds an id
// without a case.
if (featureId == null) {
    throw new javax.jmi.reflect.InvalidCallException(  featureName, null, "refSetValue()" );
}
switch (featureId.intValue()) {
    // Unlike the typed setters, the attribute cases apply no read-only check and record no changed
    // attribute name. They only set the state to changed.
    case ___FeatureID_textShort : {
        // Writes only the current language's entry. A null value is stored under that key, and
        // other languages keep their texts.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_textLong : {
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_tlogo : {
        // The getter runs only for its connection check and its result is ignored; the same holds
        // for the other attribute cases.
        getTlogo();
        __tlogo = (com.sap.ip.bi.core.TlogoKind)value;
        		// As in the full constructor, a composite value that is an MMR instance is
        		// registered with this instance as its immediate composite.
        		if (value instanceof IMMRInstance){
        				((IMMRInstance)value).set___ImmediateComposite(this);
        		}
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_originalLanguage : {
        getOriginalLanguage();
        __originalLanguage = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_generated : {
        isGenerated();
        // The value must be a Boolean; a null value fails on unboxing.
        __generated = ((Boolean)value).booleanValue();
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_contentRelease : {
        getContentRelease();
        __contentRelease = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_contentTimeStamp : {
        getContentTimeStamp();
        __contentTimeStamp = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_componentBct : {
        getComponentBct();
        __componentBct = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_lastChangeAt : {
        getLastChangeAt();
        __lastChangeAt = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_objectStatus : {
        getObjectStatus();
        __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
        		if (value instanceof IMMRInstance){
        				((IMMRInstance)value).set___ImmediateComposite(this);
        		}
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_objectVersion : {
        getObjectVersion();
        __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
        		if (value instanceof IMMRInstance){
        				((IMMRInstance)value).set___ImmediateComposite(this);
        		}
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_owner : {
        getOwner();
        __owner = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_icon : {
        getIcon();
        __icon = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_queryElementType : {
        getQueryElementType();
        __queryElementType = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_techname : {
        getTechname();
        __techname = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_origin : {
        getOrigin();
        __origin = (com.sap.ip.bi.core.OriginKind)value;
        		if (value instanceof IMMRInstance){
        				((IMMRInstance)value).set___ImmediateComposite(this);
        		}
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_name : {
        getName();
        __name = (String)value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_visibility : {
        getVisibility();
        __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
        		if (value instanceof IMMRInstance){
        				((IMMRInstance)value).set___ImmediateComposite(this);
        		}
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_isAbstract : {
        isAbstract();
        // The value must be a Boolean; a null value fails on unboxing.
        __isAbstract = ((Boolean)value).booleanValue();
		set___State(StateEnum.STATE_CHANGED);
		break;
	}
case ___FeatureID_lastChangedBy : {
        // Single-valued associations go through the typed setters, so the read-only check still
        // applies to them.
        setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
		break;
	}
case ___FeatureID_responsible : {
        setResponsible((com.sap.ip.bi.businessinformation.User)value);
		break;
	}
case ___FeatureID_softwarePackage : {
        setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
		break;
	}
case ___FeatureID_dependsOn : {
        // Many-valued associations are extended, not replaced: the given collection is added to
        // the current links. On a read-only instance the target is the unmodifiable wrapper.
        getDependsOn().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_usedBy : {
        getUsedBy().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_sendDataTo : {
        getSendDataTo().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_receiveDataFrom : {
        getReceiveDataFrom().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_displayedIn : {
        getDisplayedIn().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_objectType : {
        setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
		break;
	}
case ___FeatureID_clientDependency : {
        getClientDependency().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_constraint : {
        getConstraint().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_importer : {
        getImporter().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_namespace : {
        setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
		break;
	}
case ___FeatureID_ownedElement : {
        getOwnedElement().addAll((java.util.Collection)value);
		break;
	}
case ___FeatureID_feature : {
        getFeature().addAll((java.util.List)value);
		break;
	}
   case ___FeatureID____description :{set___Description((String)value);
		break;
	}
   // The qualified type name arrives as an encoded string and is decoded to its name parts;
   // refGetValue encodes it the same way.
   case ___FeatureID____qualifiedNameOfType :{set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
		break;
	}
   case ___FeatureID____deployUnit :{set___DeployUnit((String)value);
		break;
	}
	
    default: {
    throw new javax.jmi.reflect.InvalidCallException(  featureName, null, "refSetValue()" );
    }
}

}


/** 
 * Retrieves the value of a named feature (attribute, reference, or composite component). 
 * If the feature name is null, an InvalidNameException is thrown; if it is not 
 * recognized, an InvalidCallException is thrown. 
 * 
 * @param featureName The name of the attribute, reference, or composite component to be retrieved.
 */
	
public Object refGetValue(String featureName){
        assertConnectionOpen("refGetValue(...)");
 
         if (featureName == null) {
             throw new  InvalidNameException(featureName); 
         }
         initFeatureConstants();
Integer featureId = (Integer)___mapFeatureId.get(featureName);
if (featureId == null) {
    throw new javax.jmi.reflect.InvalidCallException(  featureName, null, "refGetValue()" );
}
Object oReturn = null;
 
 
 
switch (featureId.intValue()) {
    case ___FeatureID_textShort : {      	
    		// The plain name yields the current language's text straight from the map, without the
    		// repository lookup that getTextShort does. The all-languages name yields the whole
    		// live map.
    		if (featureName.compareTo("textShort")==0){		
        oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
    		}
				else
					if (featureName.compareTo("textShortAllLanguages")==0){
        oReturn = __textShort;
    		}
	break;
	}
 	case ___FeatureID_textLong : {      	
    		if (featureName.compareTo("textLong")==0){		
        oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
    		}
				else
					if (featureName.compareTo("textLongAllLanguages")==0){
        oReturn = __textLong;
    		}
	break;
	}
 	case ___FeatureID_tlogo : {      
        oReturn =getTlogo();
		break;
	}
 	case ___FeatureID_originalLanguage : {      
        oReturn =getOriginalLanguage();
		break;
	}
 	case ___FeatureID_generated : {      
        // Boolean attributes are boxed because the reflective result is an Object.
        oReturn =new Boolean(isGenerated());
		break;
	}
 	case ___FeatureID_contentRelease : {      
        oReturn =getContentRelease();
		break;
	}
 	case ___FeatureID_contentTimeStamp : {      
        oReturn =getContentTimeStamp();
		break;
	}
 	case ___FeatureID_componentBct : {      
        oReturn =getComponentBct();
		break;
	}
 	case ___FeatureID_lastChangeAt : {      
        oReturn =getLastChangeAt();
		break;
	}
 	case ___FeatureID_objectStatus : {      
        oReturn =getObjectStatus();
		break;
	}
 	case ___FeatureID_objectVersion : {      
        oReturn =getObjectVersion();
		break;
	}
 	case ___FeatureID_owner : {      
        oReturn =getOwner();
		break;
	}
 	case ___FeatureID_icon : {      
        oReturn =getIcon();
		break;
	}
 	case ___FeatureID_queryElementType : {      
        oReturn =getQueryElementType();
		break;
	}
 	case ___FeatureID_techname : {      
        oReturn =getTechname();
		break;
	}
 	case ___FeatureID_origin : {      
        oReturn =getOrigin();
		break;
	}
 	case ___FeatureID_name : {      
        oReturn =getName();
		break;
	}
 	case ___FeatureID_visibility : {      
        oReturn =getVisibility();
		break;
	}
 	case ___FeatureID_isAbstract : {      
        oReturn =new Boolean(isAbstract());
		break;
	}
 	case ___FeatureID_lastChangedBy : {      
        oReturn =getLastChangedBy();
		break;
	}
 	case ___FeatureID_responsible : {      
        oReturn =getResponsible();
		break;
	}
 	case ___FeatureID_softwarePackage : {      
        oReturn =getSoftwarePackage();
		break;
	}
 	case ___FeatureID_dependsOn : {      
        oReturn =getDependsOn();
		break;
	}
 	case ___FeatureID_usedBy : {      
        oReturn =getUsedBy();
		break;
	}
 	case ___FeatureID_sendDataTo : {      
        oReturn =getSendDataTo();
		break;
	}
 	case ___FeatureID_receiveDataFrom : {      
        oReturn =getReceiveDataFrom();
		break;
	}
 	case ___FeatureID_displayedIn : {      
        oReturn =getDisplayedIn();
		break;
	}
 	case ___FeatureID_objectType : {      
        oReturn =getObjectType();
		break;
	}
 	case ___FeatureID_clientDependency : {      
        oReturn =getClientDependency();
		break;
	}
 	case ___FeatureID_constraint : {      
        oReturn =getConstraint();
		break;
	}
 	case ___FeatureID_importer : {      
        oReturn =getImporter();
		break;
	}
 	case ___FeatureID_namespace : {      
        oReturn =getNamespace();
		break;
	}
 	case ___FeatureID_ownedElement : {      
        oReturn =getOwnedElement();
		break;
	}
 	case ___FeatureID_feature : {      
        oReturn =getFeature();
		break;
	}
  case ___FeatureID____description :{ oReturn = get___Description();
	break;
	}
  case ___FeatureID____qualifiedNameOfType :{ oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	break;
	}
  case ___FeatureID____deployUnit :{ oReturn = get___DeployUnit();
	break;
	}
	
    default: {
    throw new javax.jmi.reflect.InvalidCallException(  featureName, null, "refSetValue()" );
    }
}
// Reaching here always means a known name, but the value may still be null.
return oReturn;
}

/** 
 * This class defines no operations; always returns <code>null</code>.
 * 
 * @param requestedOperation The name of the operation to be invoked.
 * @param args parameter values for the operation. 
 */
	
public Object refInvokeOperation(String requestedOperation, List args) throws RefException{

        assertConnectionOpen("refInvokeOperation(...)");
 
 
        // No operations are defined, so any name and arguments give null after the connection
        // check.
        return null;
	}

 /** 
 * Method that copies all information from the specified instance into this object.
  * <p>Implements interface com.sap.ip.bi.planning.CharacteristicRelationships</p>
  * 
  *@param o instance that is being copied into this object.
  */
	public void ___copy(IMMRInstance o){
		// The superclass copies its own state first. The fields of this class are copied only when
		// o implements the CharacteristicRelationships interface. Reading them calls o's getters,
		// which check o's connection.
		super.___copy(o);
 		if (o instanceof com.sap.ip.bi.planning.CharacteristicRelationships){
 			// The text maps are refilled entry by entry, so this instance keeps its own map
 			// objects, and later changes to o's maps do not show here.
 			if (__textShort == null) __textShort = new java.util.HashMap();
 			__textShort.clear();
 			__textShort.putAll(((com.sap.ip.bi.planning.CharacteristicRelationships)o).getTextShortAllLanguages());
 			if (__textLong == null) __textLong = new java.util.HashMap();
 			__textLong.clear();
 			__textLong.putAll(((com.sap.ip.bi.planning.CharacteristicRelationships)o).getTextLongAllLanguages());
     		// The remaining values are assigned by reference. Composite values end up shared with
     		// o and are not re-registered to this instance. Associations are not copied here.
     		__tlogo = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getTlogo();
     		__originalLanguage = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getOriginalLanguage();
     		__generated = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).isGenerated();
     		__contentRelease = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getContentRelease();
     		__contentTimeStamp = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getContentTimeStamp();
     		__componentBct = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getComponentBct();
     		__lastChangeAt = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getLastChangeAt();
     		__objectStatus = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getObjectStatus();
     		__objectVersion = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getObjectVersion();
     		__owner = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getOwner();
     		__icon = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getIcon();
     		__queryElementType = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getQueryElementType();
     		__techname = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getTechname();
     		__origin = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getOrigin();
     		__name = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getName();
     		__visibility = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).getVisibility();
     		__isAbstract = ((com.sap.ip.bi.planning.CharacteristicRelationships)o).isAbstract();
 		}
	}

/** 
 *
 * The instance is deleted from the repository, together with its owned elements 
 * and features.
 *
 */

    public void refDelete() {
    	
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);

        // The repository's delete-running flag covers this whole method. Everything to delete is
        // collected in one list, with this instance last, then deleted and unlinked in that order
        // before this instance is removed from its class.
        java.util.List list = new java.util.ArrayList();
           Iterator i = null;
           javax.jmi.reflect.RefObject ro = null;
           // The text features hold strings, so a text is added to the list only if its value is a
           // RefObject. Each text is then cleared for the current language only.
           Object text = refGetValue("textShort");
           ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
           if(ro != null)
           {
               list.add(ro);
           }
           refSetValue("textShort",null);
           text = refGetValue("textLong");
           ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
           if(ro != null)
           {
               list.add(ro);
           }
           refSetValue("textLong",null);
           java.util.Collection c = null;
           // Owned elements and features are collected before any deletion starts, so no
           // collection is iterated while objects are being deleted.
           c = (java.util.Collection)refGetValue("ownedElement");
           i = c.iterator();
           while(i.hasNext())
           {
               ro = (javax.jmi.reflect.RefObject)i.next();
               if(ro != null)
               {
                   list.add(ro);
               }
           }

           c = (java.util.Collection)refGetValue("feature");
           i = c.iterator();
           while(i.hasNext())
           {
               ro = (javax.jmi.reflect.RefObject)i.next();
               if(ro != null)
               {
                   list.add(ro);
               }
           }

           // This instance goes last. It is not deleted in the loop, since its own refDelete would
           // call itself again, but its links are removed like those of the others.
           list.add(this);
           i = list.iterator();
           while(i.hasNext())
           {
               ro = (javax.jmi.reflect.RefObject)i.next();
               if(ro != null)
               {
               	// Each collected object deletes itself through its own refDelete before its links
               	// are removed.
               	if (!ro.equals(this)){
		               ro.refDelete();
               	}
               	get___Repository().removeAllLinks(ro);
               }
           }

            // Only after all links are gone is this instance removed through its class proxy.
            RefClass rcl=refClass();
            ((IRefClass)rcl).deleteInstance(this);
    		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
	}

/**
 * Keys are feature names and values are the live per-language maps, plus the descriptions under
 * "___description".
 */
public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		//add description to the map 
		map.put("___description",get___Descriptions());

    	map.put("textShort",getTextShortAllLanguages());
 
    	map.put("textLong",getTextLongAllLanguages());
    	 
return map;
	}


	public void set___Repository(IRepository repository) {
		// Composite values that are MMR instances follow this instance into the new repository.
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).set___Repository(repository);
		if (__objectStatus instanceof IMMRInstance) ((IMMRInstance)__objectStatus).set___Repository(repository);
		if (__objectVersion instanceof IMMRInstance) ((IMMRInstance)__objectVersion).set___Repository(repository);
		if (__origin instanceof IMMRInstance) ((IMMRInstance)__origin).set___Repository(repository);
		if (__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).set___Repository(repository);
	
	}	

	public void clearTransientAttributes() {
	
		// Composite values that are MMR instances have their transient attributes cleared together
		// with this instance.
		super.clearTransientAttributes();
		if(__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).clearTransientAttributes();
		if(__objectStatus instanceof IMMRInstance) ((IMMRInstance)__objectStatus).clearTransientAttributes();
		if(__objectVersion instanceof IMMRInstance) ((IMMRInstance)__objectVersion).clearTransientAttributes();
		if(__origin instanceof IMMRInstance) ((IMMRInstance)__origin).clearTransientAttributes();
		if(__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).clearTransientAttributes();
	}


/**
 * Attribute values keyed by feature name. The language-dependent texts and all associations are
 * left out, and booleans are boxed.
 */
public Map get___AttributesValues() {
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

	return map;
	}

 	protected void ___getFieldsTransient(Set transients) {
 		// Adds the association names and the composite-valued attributes to the set. The string
 		// and boolean attributes and the texts are not listed.
 		super.___getFieldsTransient(transients);
 		transients.add("lastChangedBy");
 		transients.add("tlogo");
 		transients.add("responsible");
 		transients.add("softwarePackage");
 		transients.add("objectStatus");
 		transients.add("objectVersion");
 		transients.add("dependsOn");
 		transients.add("usedBy");
 		transients.add("sendDataTo");
 		transients.add("receiveDataFrom");
 		transients.add("displayedIn");
 		transients.add("objectType");
		transients.add("origin");
		transients.add("visibility");
 		transients.add("clientDependency");
 		transients.add("constraint");
 		transients.add("importer");
 		transients.add("namespace");
 		transients.add("ownedElement");
 		transients.add("feature");
 		
	}
 
    } // public class CharacteristicRelationships
