/*
 * Holds one repository-backed system object. Plain attributes live in fields, and per-language
 * short and long texts live in maps keyed by the language of the connection locale. References are
 * read and written through the repository's association container, using fixed association
 * identifiers. Typed setters check the connection, ignore writes on read-only objects, mark the
 * state changed and record the changed attribute name. refSetValue and refGetValue give name-based
 * access by looking each feature name up in a lazily built static table of numeric IDs and
 * switching on that ID. ___copy, ___clone, refDelete and the repository and transient hooks carry
 * the same attribute set through copying, cascade deletion and persistence.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.whm.BiSystemType;
import com.sap.ip.bi.whm.BiSystemTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;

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
import javax.jmi.reflect.RefObject;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Implementation class for BiSystem
 */
public class BiSystem extends com.sap.ip.mmr.mof14.generic.RefObject 
	  implements java.io.Serializable
     , com.sap.ip.mmr.IMMRInstance
	 , com.sap.ip.bi.whm.BiSystem
{
	
	/**
	 * Fixed stream version for Java serialization of this Serializable class; changing it makes
	 * instances written under the old value fail to deserialize.
	 */
	static final long serialVersionUID = 251477366L;
	
		
		
    
    /** Default constructor, may be used by the applications */
    public BiSystem() {
      // Fills in the type metadata every instance needs (qualified type name, package path,
      // meta-object ID); each constructor shown here calls it.
      ___init();
   }
    
    /**
     * Constructor with repository
     * @param repository
     */
    public BiSystem(IRepository repository) {
       // The repository is handed to the base class first, so ___init and any later accessor run
       // on an instance already bound to it.
       super(repository);
         ___init();
    }
  
	
	  // Get/set methods for BiSystem
	  // *****************************
	  
	  protected Map __textShort = new HashMap();
			  
	     /*
	     * This method returns a short text of the object. If the language is not already
	     * stored internally it will be retrieved from the persistent storage.
	     */
	  public java.lang.String getTextShort()  {
       // Like every accessor in this class, it runs the connection check before any field or
       // repository access.
       assertConnectionOpen("___createInstance(...)"); 
       // Without a repository there is no connection locale to key the cache, so nothing is loaded
       // and null is returned.
       if (get___Repository()!= null) {
    	   // The cache key is only the language part of the connection locale, for example "de"; a
    	   // text stored under "de" is not found by a session whose locale language is "en".
    	   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    	   String desc = (String) __textShort.get(langu);
    	   // A missing entry and an entry stored as null both count as a miss, so a language
    	   // cached with null is queried from the repository again.
    	   if (desc == null) {
              // On a miss, all stored texts of this object in that language are loaded, and each
              // is applied through refSetValue under its attribute name. Only the "textShort"
              // entry is cached and returned.
              Map map = get___Repository().selectTexts(getMmrId(), langu );
              for (Iterator iter = map.keySet().iterator(); iter.hasNext() ; ) {
            	  String atrName = (String) iter.next();
            	  String txt = (String) map.get(atrName);
            	  // Exact, case-sensitive match, so only the key "textShort" fills this cache
            	  // directly.
            	  if (atrName.compareTo("textShort") == 0) {
            		  desc = txt;
            		  __textShort.put(langu, desc);
            	  }
            	  // Each loaded text goes through refSetValue, so "textShort" is stored again
            	  // under the same language and "textLong" fills the long-text cache as a side
            	  // effect. Each such call also sets the state to changed, even though this is a
            	  // read. A name missing from the feature table makes refSetValue throw
            	  // InvalidCallException, and the remaining entries are not applied.
            	  refSetValue(atrName , txt);
              }
    	   }
           // If the loaded texts contain no "textShort" entry, null is returned and nothing
           // is cached, so the next call queries the repository again.
           return desc;
       } else {
    	   	   return null;	   
       }
	 }
	  
		 
	   /**
	    * Returns the cache map itself, keyed by language code, not a copy. It holds only languages
	    * that were set, loaded or merged in, and changes made through the returned map change this
	    * object.
	    */
	   public Map getTextShortAllLanguages() throws JmiException {
	   	   return __textShort;		  
		 }
	
		 /**
		  * The same live map as getTextShortAllLanguages, under the accessor name for the raw
		  * field.
		  */
		 public Map  get__textShort() {
			   return __textShort;
		 }
		 
		 /**
		  * Merges rather than replaces: languages in data overwrite existing entries, languages
		  * absent from data keep their text, and a null argument changes nothing. No state change
		  * and no changed attribute name are recorded.
		  */
		 public void set__textShort(Map data) {
		 	 if (data != null) {
	     	  	__textShort.putAll(data);
		 	 }
		 	   
		 }
 
 
	 
	  /*
	     * Set/change short Text of an object in the current login language.  
	     * 
	     * @param newValue new textShort 
	     */
	  public void setTextShort(java.lang.String newValue)   {
       assertConnectionOpen("___createInstance(...)");
       // On a read-only object the call returns silently: no exception, no state change and no
       // recorded name.
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
       
       // Recreates the map if the field was set to null, so the put below cannot fail on a null
       // map.
       if (__textShort == null) {
    	   __textShort = new HashMap();
       }
       
       if (get___Repository()!= null) {
    	   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    	   // Only the entry for the current session language is added or replaced. For example,
    	   // with locale language "en", setTextShort("Plant") leaves the "de" text as it was.
    	   __textShort.put(langu,newValue) ;
         set___State(StateEnum.STATE_CHANGED); 
       }
      // Runs even when there was no repository and nothing was stored, so the name can be recorded
      // without a matching stored value.
      add___AttributeNamesChanged("textShort") ;
	  }
	  

	  /**
	   * Long-text cache keyed by language code, filled by getTextLong, setTextLong, set__textLong,
	   * refSetValue and ___copy.
	   */
	  protected  Map __textLong = new HashMap();
	  
	  	 /*
	     * This method returns a long text of the object. If the language is not already
	     * stored internally it will be retrieved from the persistent storage.
	     */
	  public java.lang.String getTextLong()  {
        // Same lookup as getTextShort, using the long-text cache. It is filled from the
        // "textLong" entry.
        assertConnectionOpen("___createInstance(...)"); 
        if (get___Repository()!= null) {
     	   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
     	   String desc = (String) __textLong.get(langu);
     	   if (desc == null) {
                Map map = get___Repository().selectTexts(getMmrId(), langu );
                for (Iterator iter = map.keySet().iterator(); iter.hasNext() ; ) {
             	  String atrName = (String) iter.next();
             	  String txt = (String) map.get(atrName);
             	  if (atrName.compareTo("textLong") == 0) {
             		  desc = txt;
             		  __textLong.put(langu, desc);
             	  }
             	  // As in getTextShort, every loaded text is applied here, so a long-text miss
             	  // also refreshes the short-text entry for the same language.
             	  refSetValue(atrName , txt);
                }
     	   }
            return desc;
        } else {
     	   	   return null;	   
        }	    
      }
	  
		 
	   /**
	    * Returns the live long-text map, not a copy; edits through it change this object.
	    */
	   public Map getTextLongAllLanguages() throws JmiException {
	   	   return __textLong;		  
		 }
	
		 public Map  get__textLong() {
			   return __textLong;
		 }
		 
		 /**
		  * Same merge rule as set__textShort: a null argument is ignored, languages not in data
		  * keep their text, and no change is recorded.
		  */
		 public void set__textLong(Map data) {
		 	 if (data != null) {
	     	  	__textLong.putAll(data);
		 	 }
		 	   
		 }
	 
	  /*
	     * Set/change long Text of an object in the current login language.  
	     *  
	     * @param newValue new textLong 
	     */
	  public void setTextLong(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       // Read-only objects ignore the call without error.
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

       if (__textLong == null) {
    	   __textLong = new HashMap();
       }
       
       if (get___Repository()!= null) {
    	   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    	   // Replaces only the current language's long text; other languages stay as they were.
    	   __textLong.put(langu,newValue) ;
         set___State(StateEnum.STATE_CHANGED); 
       }
      add___AttributeNamesChanged("textLong") ;
	  }
	  

	   /**
	    * Returns the field directly, with no repository lookup. It stays null until a setter, the
	    * full constructor, refSetValue, set__tlogo or ___copy assigns it.
	    */
	   public TlogoKind getTlogo()  {
        assertConnectionOpen("___createInstance(...)"); 
        return __tlogo;
     }
	   
	  public void setTlogo(TlogoKind newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       // Every simple setter keeps this order: connection check, silent return when read-only,
       // assignment, state set to changed, then the attribute name recorded.
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __tlogo = newValue;
       set___State(StateEnum.STATE_CHANGED); 
      // The recorded name matches the key used in the feature table and in get___AttributesValues;
      // renaming one without the others separates change tracking from name-based access.
      add___AttributeNamesChanged("tlogo") ;
	  }
 
 
	    /**
	     * Enumeration-typed attribute. ___getFieldsTransient lists it among the fields that are
	     * not stored persistently, and it is exchanged as text through get__tlogo and set__tlogo.
	     */
	    protected  TlogoKind __tlogo;
	    
	    /**
	     * gets attribute tlogo, in XMI notation as string
	     * @return
	     */
	    public java.lang.String get__tlogo() {
	        // String form for XMI; a null field stays null instead of becoming the text "null".
	        return (__tlogo == null) ? null : __tlogo.toString();
	    }
	    
	    /**
	     * sets attribute tlogo, in XMI notation as string
	     * @param  value new attribute value
	     */
        public void set__tlogo (java.lang.String value) {
	      
	        // Parses the XMI text through the enumeration's forName. Unlike setTlogo, it checks
	        // neither the connection nor the read-only state and records no change.
	        __tlogo = TlogoKindEnum.forName(value); 
	    	
       }
	
	  /**
	   * Plain field read; no per-language lookup is done for this attribute.
	   */
	  public java.lang.String getOriginalLanguage()  {
        assertConnectionOpen("___createInstance(...)"); 
        return __originalLanguage;
     }
	   
	  public void setOriginalLanguage(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       // A read-only object keeps its old value without error.
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __originalLanguage = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("originalLanguage") ;
	  }
 
 
	    /**
	     * Stays null until assigned, and no repository lookup fills it.
	     */
	    protected java.lang.String __originalLanguage = null;
	  
	  /**
	   * Indicates if this BiSystem was generated.
	   */
	  public boolean isGenerated() {
         assertConnectionOpen("___createInstance(...)"); 
         // Returns the primitive field, so an object that was never set reports false.
         return __generated;
      }
		  
	  /*
	  * Sets the generated indicator.
	  * 
	  * @param  newValue new generated indicator 
	  */
	  public void setGenerated(boolean newValue)  {
	     assertConnectionOpen("___createInstance(...)"); 
	     if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	     
         __generated = newValue;
        set___State(StateEnum.STATE_CHANGED); 
        // The name recorded here is "generated", the feature name, not the accessor name
        // isGenerated.
        add___AttributeNamesChanged("generated") ;
	  }

	  
	    /**
	     * Primitive default false; refSetValue and refGetValue box it as a Boolean.
	     */
	    protected boolean __generated = false;
    
	  public java.lang.String getContentRelease()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Plain field read; null until assigned.
        return __contentRelease;
     }
	   
	  public void setContentRelease(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // The value is stored as given; no format or range is checked.
       __contentRelease = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("contentRelease") ;
	  }
 
 
	    /**
	     * Null until assigned by a setter, the full constructor, refSetValue or ___copy.
	     */
	    protected java.lang.String __contentRelease = null;
	  
	   public java.lang.String getContentTimeStamp()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Plain field read with the same connection check as the other getters.
        return __contentTimeStamp;
     }
	   
	  public void setContentTimeStamp(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // Stored as plain text; no timestamp format is checked.
       __contentTimeStamp = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("contentTimeStamp") ;
	  }
 
 
	    /**
	     * Null until assigned.
	     */
	    protected java.lang.String __contentTimeStamp = null;
	  
	  

      public java.lang.String getComponentBct()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Plain field read; null until assigned.
        return __componentBct;
     }
	   
	  public void setComponentBct(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __componentBct = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      // The recorded name is "componentBCT" with capitals, matching the feature table and
      // get___AttributesValues rather than the field or method spelling.
      add___AttributeNamesChanged("componentBCT") ;
	  }
 
 
	    /**
	     * Null until assigned; its feature key is "componentBCT".
	     */
	    protected java.lang.String __componentBct = null;
	  
	 /*
	  * Date of last change of this object.
	  */ 
	  public java.lang.String getLastChangeAt()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Returned as stored text; no date is parsed.
        return __lastChangeAt;
     }
	   
	  public void setLastChangeAt(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // Any string is accepted; nothing checks that it holds a date.
       __lastChangeAt = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("lastChangeAt") ;
	  }
 
 
	    /**
	     * Null until assigned.
	     */
	    protected java.lang.String __lastChangeAt = null;
  
	 /*
      * Get object status of this object.
      */
	  public ObjectStatusKind getObjectStatus()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Returns the field; null until assigned.
        return __objectStatus;
     }
	   
	  public void setObjectStatus(ObjectStatusKind newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // The new value is not attached as a composite child here; only the full constructor and
       // refSetValue do that for values that are IMMRInstance.
       __objectStatus = newValue;
       set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("objectStatus") ;
	  }
 
 
	    /**
	     * Enumeration attribute, listed as not stored persistently and exchanged as XMI text
	     * through the two accessors below.
	     */
	    protected  ObjectStatusKind __objectStatus = null;
	    
	    /**
	     * gets attribute objectStatus, in XMI notation as string
	     * @return
	     */
	    public java.lang.String get__objectStatus() {
	        // Null stays null; otherwise the enumeration's string form is returned.
	        return (__objectStatus == null) ? null : __objectStatus.toString();
	    }
	    
	    /**
	     * sets attribute objectStatus, in XMI notation as string
	     * @param  value new attribute value
	     */
        public void set__objectStatus (java.lang.String value) {
	      
	        // Parses through forName without a connection check, read-only check or change record.
	        __objectStatus = ObjectStatusKindEnum.forName(value); 
	    	
       }
  
	 /*
	  * Get actual version of this object.
       */
	  public ObjectVersionKind getObjectVersion()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Returns the field; null until assigned.
        return __objectVersion;
     }
	   
	  public void setObjectVersion(ObjectVersionKind newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // As with the other enumeration setters, no composite link is set here.
       __objectVersion = newValue;
       set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("objectVersion") ;
	  }
 
 
	    /**
	     * Enumeration attribute; Java initializes it to null.
	     */
	    protected  ObjectVersionKind __objectVersion;
	    
	    /**
	     * gets attribute objectVersion, in XMI notation as string
	     * @return
	     */
	    public java.lang.String get__objectVersion() {
	        // Null-safe string form for XMI.
	        return (__objectVersion == null) ? null : __objectVersion.toString();
	    }
	    
	    /**
	     * sets attribute objectVersion, in XMI notation as string
	     * @param  value new attribute value
	     */
        public void set__objectVersion (java.lang.String value) {
	      
	        // Parses through the enumeration's forName; no change is recorded.
	        __objectVersion = ObjectVersionKindEnum.forName(value); 
	    	
       }
   
	   public java.lang.String getOwner()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Plain field read; null until assigned.
        return __owner;
     }
	   
	  public void setOwner(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // Stored as given; nothing checks it against the user reached through getResponsible or
       // getLastChangedBy.
       __owner = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("owner") ;
	  }
 
 
	    /**
	     * Null until assigned.
	     */
	    protected java.lang.String __owner = null;
	  
	  public java.lang.String getIcon()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Plain field read; null until assigned.
        return __icon;
     }
	   
	  public void setIcon(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __icon = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("icon") ;
	  }
 
 
	    /**
	     * Null until assigned.
	     */
	    protected java.lang.String __icon = null;
	  
	 /*
      * Get the query element type
      */
     
	   public java.lang.String getQueryElementType()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Plain field read; null until assigned.
        return __queryElementType;
     }
	   
	  public void setQueryElementType(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __queryElementType = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("queryElementType") ;
	  }
 
 
	    /**
	     * Null until assigned.
	     */
	    protected java.lang.String __queryElementType = null;
	 
	 /*
      * Technical name of the object.
	  */
	 
	   public java.lang.String getTechname()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Plain field read; it is separate from the name field returned by getName.
        return __techname;
     }
	   
	  public void setTechname(java.lang.String newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // Stored as given; no uniqueness or format check is done here.
       __techname = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("techname") ;
	  }
 
 
	    /**
	     * Null until assigned.
	     */
	    protected java.lang.String __techname = null;
	 
      /*
      * This method returns the origin of the object.
	  */
	   
	   public OriginKind getOrigin()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Returns the field; null until assigned.
        return __origin;
     }
	   
	  public void setOrigin(OriginKind newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // As with the other enumeration setters, the value is not attached as a composite child
       // here.
       __origin = newValue;
       set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("origin") ;
	  }
 
 
	    /**
	     * Enumeration attribute, listed as not stored persistently.
	     */
	    protected  OriginKind __origin = null;
	    
	    /**
	     * gets attribute origin, in XMI notation as string
	     * @return
	     */
	    public java.lang.String get__origin() {
	        // Null-safe string form for XMI.
	        return (__origin == null) ? null : __origin.toString();
	    }
	    
	    /**
	     * sets attribute origin, in XMI notation as string
	     * @param  value new attribute value
	     */
        public void set__origin (java.lang.String value) {
	      
	        // Parses through the enumeration's forName; no change is recorded.
	        __origin = OriginKindEnum.forName(value); 
	    	
       }
	  
	/* attribute name */
	  protected  java.lang.String __name = null;
	
	  /**
	   * Returns the name field; null until assigned.
	   */
	  public java.lang.String getName()  {
       assertConnectionOpen("___createInstance(...)"); 
       return __name;
    }
	    
	 /**
	  * sets attribute name 
	  * @param  value new attribute value
	  */
	  public void setName (java.lang.String value) { 
      assertConnectionOpen("___createInstance(...)"); 
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      
      // Stored as given; the technical name field is left as it is.
      __name = value;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("name") ;
  	}

	/**
	 * Returns the raw name field without the connection check that getName performs.
	 */
	protected java.lang.String get___NameMetamodelSpecific() {
			 return __name;
		 }	 
  
	   
    /**
     * Enumeration attribute; Java initializes it to null. It is listed as not stored persistently.
     */
    protected VisibilityKind __visibility;
	
    public VisibilityKind getVisibility()  {
		assertConnectionOpen("___createInstance(...)"); 
	    // Returns the field directly; null until assigned.
	    return __visibility;
	}
	
	public void setVisibility(VisibilityKind newValue)  {
		assertConnectionOpen("___createInstance(...)"); 
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    // The assignment happens after the read-only check, so read-only objects keep their old
	    // value.
	    __visibility = newValue;

		set___State(StateEnum.STATE_CHANGED); 
		add___AttributeNamesChanged("visibility") ;
  	}
	
	/**
	 * gets attribute visibility, in XMI notation as string
	 * @return
	 */
	public java.lang.String get__visibility() {
		// Null-safe string form for XMI.
		return (__visibility == null) ? null : __visibility.toString();
	}
	
	/**
	 * sets attribute visibility, in XMI notation as string
	 * @param value
	 */
	public void set__visibility(java.lang.String value) {

		// Parses through the enumeration's forName without connection, read-only or change
		// tracking.
		__visibility = VisibilityKindEnum.forName(value); 		
	}
	
	/**
	 * Primitive flag, false by default.
	 */
	protected  boolean __isAbstract = false;
	
    /*
	 * Abstract indicator of the object
	 */
	 
	public boolean  isAbstract() {
        assertConnectionOpen("___createInstance(...)"); 
        // Returns the primitive field; false until set.
        return __isAbstract;
     }
    
	  public void setAbstract(boolean newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __isAbstract = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      // Recorded as "isAbstract", the feature name, while the setter is named setAbstract.
      add___AttributeNamesChanged("isAbstract") ;
	  }

	   
	/**
	 * Primitive flag, false by default.
	 */
	protected boolean __ctoChangeable = false;
		
   /**
	 * CTO-changeable indicator of the object.
	 */ 
	public boolean isCtoChangeable()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Returns the primitive field; false until set.
        return __ctoChangeable;
     }
    
	  public void setCtoChangeable(boolean newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __ctoChangeable = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("ctoChangeable") ;
	  }
	  
	   /**
	    * Primitive flag, false by default, with accessors that follow the same pattern as the
	    * other flags.
	    */
	   protected boolean __apSystem = false;
	   public boolean  isApSystem() {
	       assertConnectionOpen("___createInstance(...)"); 
	       return __apSystem;
	   }
	   
	   public void setApSystem(boolean newValue)  {
	       assertConnectionOpen("___createInstance(...)"); 
	       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	       // Assigned only after the read-only check has passed.
	       __apSystem = newValue;
	       set___State(StateEnum.STATE_CHANGED); 
	       add___AttributeNamesChanged("apSystem") ;
		  }
	   
	 /**
	  * Indicates if CTO is active by default.
	  */
	public boolean isDefaultCtoActive() {
		 assertConnectionOpen("___createInstance(...)");
		 // Returns the primitive field; false until set.
		 return __defaultCtoActive;
	 }	
	
	public void setDefaultCtoActive(boolean newValue) {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       __defaultCtoActive = newValue;
         set___State(StateEnum.STATE_CHANGED); 
      // Recorded under the feature name used by the feature table.
      add___AttributeNamesChanged("defaultCtoActive") ;
	  }
	
    /**
     * Primitive flag, false by default.
     */
    protected  boolean __defaultCtoActive = false;

 
	/**
	 * Indicates if this BiSystem is a content system.
	 * @return true if it is a content system
	 */
	  public boolean isContentSystem()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Returns the primitive field; false until set.
        return __contentSystem;
     }

	  /**
	   * Specification of content system. 
	   * @param newValue new content system indicator
	   */
	   public void setContentSystem(boolean newValue)  {
        assertConnectionOpen("___createInstance(...)"); 
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
   
        __contentSystem = newValue;
          set___State(StateEnum.STATE_CHANGED); 
       // Recorded under the feature name "contentSystem".
       add___AttributeNamesChanged("contentSystem") ;
 	  }
  
	    /**
	     * Primitive flag, false by default.
	     */
	    protected  boolean __contentSystem = false;
	  
	    
	   public BiSystemType getType()  {
        assertConnectionOpen("___createInstance(...)"); 
        // Returns the field; null until assigned.
        return __type;
     }
    
	  public void setType(BiSystemType newValue)  {
       assertConnectionOpen("___createInstance(...)"); 
       if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
       // As with the other enumeration setters, the value is not attached as a composite child
       // here.
       __type = newValue;
       set___State(StateEnum.STATE_CHANGED); 
      add___AttributeNamesChanged("type") ;
	  }
 
 
	    /**
	     * Enumeration attribute; Java initializes it to null. It is listed as not stored
	     * persistently.
	     */
	    protected  BiSystemType __type;
	    
	    /**
	     * gets attribute type, in XMI notation as string
	     * @return
	     */
	    public java.lang.String get__type() {
	        // Null-safe string form for XMI.
	        return (__type == null) ? null : __type.toString();
	    }
	    
	    /**
	     * sets attribute type, in XMI notation as string
	     * @param  value new attribute value
	     */
        public void set__type (java.lang.String value) {
	      
	        // Parses through the enumeration's forName; no change is recorded.
	        __type = BiSystemTypeEnum.forName(value); 
	    	
       }
     

	/**
	 * Indicates if appends are allowed.
	 * 
	 * @return appendsAllowed indicator
	 */
	public boolean isAppendsAllowed() {
		assertConnectionOpen("___createInstance(...)");
		// Returns the primitive field; false until set.
		return __appendsAllowed;
	}

	  public void setAppendsAllowed(boolean newValue)  {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__appendsAllowed = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// Recorded under the feature name "appendsAllowed".
		add___AttributeNamesChanged("appendsAllowed");
	}


	/**
	 * Primitive flag, false by default.
	 */
	protected boolean __appendsAllowed = false;


      // Get - Set - Methods for aggregations and associations
	  // *****************************************************
	  
       public com.sap.ip.bi.businessinformation.User getLastChangedBy(){

      // The label passed to the connection check names this method, unlike the label used by the
      // attribute accessors.
      assertConnectionOpen("getLastChangedBy"); 
      // Asks the association container for the ends linked to this object at the second position
      // of the given association identifier.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this) ;
          
      // Returns only the first element of the result; an empty or null result gives null.
      Object o = null;
      if (list != null && list.size()>0)
          o = list.iterator().next();
      
      return    (com.sap.ip.bi.businessinformation.User   )o;
	
   }

   /**
    * The setter places the new user at the first end and this object at the second end, the same
    * position the getter queries.
    */
   public   void setLastChangedBy( com.sap.ip.bi.businessinformation.User  newValue)  {

      assertConnectionOpen("setLastChangedBy"); 
      

      // Read-only objects keep their links unchanged, without error.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      // Adds a link; no earlier link is removed here, and the getter returns only the first
      // element of its query result.
      get___Repository().getAssociationsContainer().
          refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this) ;

   }

   
       public com.sap.ip.bi.businessinformation.User getResponsible(){

      assertConnectionOpen("getResponsible"); 
      // Same single-valued lookup pattern as getLastChangedBy, with a different association
      // identifier.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this) ;
          
      Object o = null;
      // Null when no link exists.
      if (list != null && list.size()>0)
          o = list.iterator().next();
      
      return    (com.sap.ip.bi.businessinformation.User   )o;
	
   }

   public   void setResponsible( com.sap.ip.bi.businessinformation.User  newValue)  {

      assertConnectionOpen("setResponsible"); 
      

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      // This object is again the second end, matching the querySecondEnd call in the getter.
      get___Repository().getAssociationsContainer().
          refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this) ;

   }

   
       public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage(){

      assertConnectionOpen("getSoftwarePackage"); 
      // Single-valued lookup; the first element of the query result is returned, or null when
      // there is none.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this) ;
          
      Object o = null;
      if (list != null && list.size()>0)
          o = list.iterator().next();
      
      return    (com.sap.ip.bi.softwaredeployment.SoftwarePackage   )o;
	
   }

   public   void setSoftwarePackage( com.sap.ip.bi.softwaredeployment.SoftwarePackage  newValue)  {

      assertConnectionOpen("setSoftwarePackage"); 
      

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      // Adds a link with this object at the second end; earlier links are not removed here.
      get___Repository().getAssociationsContainer().
          refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this) ;

   }

   
       public Collection getDependsOn(){

      assertConnectionOpen("getDependsOn"); 
      // Uses the same association identifier as getUsedBy, but queries the opposite end, so the
      // two methods show the two sides of one association.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this) ;
          
      // Read-only objects get a wrapper around the list; otherwise the container's list is
      // returned as is.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Collection getUsedBy(){

      assertConnectionOpen("getUsedBy"); 
      // Opposite end of the dependsOn association: this object is looked up at the first position.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this) ;
          
      // Same read-only wrapping rule as getDependsOn.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Collection getSendDataTo(){

      assertConnectionOpen("getSendDataTo"); 
      // Shares its association identifier with getReceiveDataFrom and queries the other end.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this) ;
          
      // Read-only objects get the list wrapped; otherwise the container's list is returned
      // directly.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Collection getReceiveDataFrom(){

      assertConnectionOpen("getReceiveDataFrom"); 
      // Opposite end of the sendDataTo association.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this) ;
          
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Collection getDisplayedIn(){

      assertConnectionOpen("getDisplayedIn"); 
      // Multi-valued lookup at the first position; there is no matching setter, so links are added
      // through refSetValue or the returned list.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this) ;
          
      // Same read-only wrapping rule as the other collection getters.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public com.sap.ip.bi.core.TlogoObjectType getObjectType(){

      assertConnectionOpen("getObjectType"); 
      // Single-valued lookup; null when no link exists.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this) ;
          
      Object o = null;
      if (list != null && list.size()>0)
          o = list.iterator().next();
      
      return    (com.sap.ip.bi.core.TlogoObjectType   )o;
	
   }

   public   void setObjectType( com.sap.ip.bi.core.TlogoObjectType  newValue)  {

      assertConnectionOpen("setObjectType"); 
      

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      // Adds a link with this object at the second end; no earlier link is removed here.
      get___Repository().getAssociationsContainer().
          refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this) ;

   }

   
       public Collection getClientDependency(){

      assertConnectionOpen("getClientDependency"); 
      // Multi-valued lookup with no setter; the list or its read-only wrapper is returned.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this) ;
          
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Collection getConstraint(){

      assertConnectionOpen("getConstraint"); 
      // Multi-valued lookup at the first position.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this) ;
          
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Collection getImporter(){

      assertConnectionOpen("getImporter"); 
      // Multi-valued lookup at the first position.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this) ;
          
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Namespace getNamespace(){

      assertConnectionOpen("getNamespace"); 
      // Shares its identifier with getOwnedElement: here this object is at the first position, and
      // the container returns the namespace that owns it.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this) ;
          
      // Null when this object has no namespace link.
      Object o = null;
      if (list != null && list.size()>0)
          o = list.iterator().next();
      
      return    (Namespace   )o;
	
   }

   public   void setNamespace( Namespace  newValue)  {

      assertConnectionOpen("setNamespace"); 
      

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

      // this object is the first end of the namespace link
      get___Repository().getAssociationsContainer().
          refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue) ;

   }

   
       public Collection getOwnedElement(){

      assertConnectionOpen("getOwnedElement"); 
      // Second-end lookup on the namespace association, so it returns the objects whose namespace
      // is this object.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this) ;
          
      // Read-only objects get a wrapper; refDelete reads this list to find children to delete.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public List getFeature(){

      assertConnectionOpen("getFeature"); 
      // Returned as a List rather than a Collection; refDelete also collects these elements for
      // deletion.
      List list = get___Repository().getAssociationsContainer().
          queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this) ;
          
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   
       public Collection getDeployedSoftwareSystem(){

      assertConnectionOpen("getDeployedSoftwareSystem"); 
      // Multi-valued lookup at the second position with no matching setter.
      List list = get___Repository().getAssociationsContainer().
          querySecondEnd("04BE2218-13B7-415F-32BC-B88EE0BE",this) ;
          
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);

      return list;
	}

   

	   // Constructor setting all attribute values
	   public BiSystem(IRepository repository, final java.lang.String textShort, 
			  final java.lang.String textLong, final TlogoKind tlogo, 
			  final java.lang.String originalLanguage, 
			  final boolean generated, final java.lang.String contentRelease, 
			  final java.lang.String contentTimeStamp, final java.lang.String componentBct, 
			  final java.lang.String lastChangeAt, final ObjectStatusKind objectStatus, 
			  final ObjectVersionKind objectVersion, final java.lang.String owner, 
			  final java.lang.String icon, final java.lang.String queryElementType, 
			  final java.lang.String techname, final OriginKind origin, 
			  final java.lang.String name, final VisibilityKind visibility, 
			  final boolean isAbstract, final boolean ctoChangeable, 
			  final boolean apSystem, final boolean defaultCtoActive, 
			  final boolean contentSystem, final BiSystemType type, 
			  final boolean appendsAllowed) {
       // The repository is bound before the texts are stored, because the text keys come from its
       // connection locale.
       super(repository);
	   // ___init must run before the attribute assignments so the type metadata is already in
	   // place.
	   ___init();
       // Both texts are stored under the current session language only; other languages start
       // empty.
       __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
       __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
       // Fields are assigned directly, so no read-only check, state change or changed-name record
       // happens during construction.
       __tlogo = tlogo;
       // Enumeration values that are also repository instances get this object set as their
       // immediate composite; other values are stored without that link.
       if (tlogo instanceof IMMRInstance) {
          ((IMMRInstance)tlogo).set___ImmediateComposite(this);
       }
        
       __originalLanguage = originalLanguage;
       __generated = generated;
       __contentRelease = contentRelease;
       __contentTimeStamp = contentTimeStamp;
       __componentBct = componentBct;
       __lastChangeAt = lastChangeAt;
       __objectStatus = objectStatus;
       if (objectStatus instanceof IMMRInstance) {
          ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
       }
        
       __objectVersion = objectVersion;
       if (objectVersion instanceof IMMRInstance) {
          ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
       }
        
       __owner = owner;
       __icon = icon;
       __queryElementType = queryElementType;
       __techname = techname;
       __origin = origin;
       if (origin instanceof IMMRInstance) {
          ((IMMRInstance)origin).set___ImmediateComposite(this);
       }
        
       __name = name;
       __visibility = visibility;
       if (visibility instanceof IMMRInstance) {
          ((IMMRInstance)visibility).set___ImmediateComposite(this);
       }
        
       __isAbstract = isAbstract;
       __ctoChangeable = ctoChangeable;
       __apSystem = apSystem;
       __defaultCtoActive = defaultCtoActive;
       __contentSystem = contentSystem;
       __type = type;
       if (type instanceof IMMRInstance) {
          ((IMMRInstance)type).set___ImmediateComposite(this);
       }
        
       // No references are set by this constructor; links have to be added afterwards through the
       // reference setters or refSetValue.
       __appendsAllowed = appendsAllowed;
	   
     }
	   
		 
    /**
     * Sets identity metadata shared by every instance of this type: the qualified type name as
     * path segments, the package path and the meta-object ID.
     */
    private void ___init() {
  	  this.___generatorVersion = "2.4.0";
  	  this.___qualifiedNameOfType = new String[]{"bi","whm","BiSystem"};
      this.___mofIdMetaObject = "CD418299-EE7E-474E-2F63-AAAA53AE" ;
	  this.___qualifiedNameImmediatePackage = new String[]{"bi","whm"} ;

    } 
    
	  /**
	   * 
	   * Copies all the values from this instance into another
	   * @return clone of this
	   */
	  public IMMRInstance ___clone() {
       // Creates a new instance in the same repository, gives it this object's MMR ID and then
       // copies the attribute values into it, so the clone carries the same identity.
       IMMRInstance mmri = new BiSystem(get___Repository());
       mmri.setMmrId(getMmrId());
       mmri.___copy(this);
       return mmri; 
     }

	  
	   public boolean throwsConstraintViolations() {
	     // Always true for this type.
	     return true;
	   }
 
	   /**
	    * Empty on purpose in effect: the meta-object ID set in ___init cannot be replaced through
	    * this method.
	    */
	   public void set___MofIdMetaObject(String mofIdMetaObject) {
	   }

	   
	   /**
	    * Shared by all instances and built on first use by initFeatureConstants; it maps feature
	    * names to the IDs below.
	    */
	   private static transient Map ___mapFeatureId = null;
		
	   /**
	    * Feature IDs 0 to 43 are the case labels in refSetValue and refGetValue; each must stay
	    * unique and match its entry in the map.
	    */
	   public final static int ___FeatureID_textShort = 0 ;

	   public final static int ___FeatureID_textLong = 1 ;

	   public final static int ___FeatureID_tlogo = 2 ;

	   public final static int ___FeatureID_originalLanguage = 3 ;

	   public final static int ___FeatureID_generated = 4 ;

	   public final static int ___FeatureID_contentRelease = 5 ;

	   public final static int ___FeatureID_contentTimeStamp = 6 ;

	   public final static int ___FeatureID_componentBct = 7 ;

	   public final static int ___FeatureID_lastChangeAt = 8 ;

	   public final static int ___FeatureID_objectStatus = 9 ;

	   public final static int ___FeatureID_objectVersion = 10 ;

	   public final static int ___FeatureID_owner = 11 ;

	   public final static int ___FeatureID_icon = 12 ;

	   public final static int ___FeatureID_queryElementType = 13 ;

	   public final static int ___FeatureID_techname = 14 ;

	   public final static int ___FeatureID_origin = 15 ;

	   public final static int ___FeatureID_name = 16 ;

	   public final static int ___FeatureID_visibility = 17 ;

	   public final static int ___FeatureID_isAbstract = 18 ;

	   public final static int ___FeatureID_ctoChangeable = 19 ;

	   public final static int ___FeatureID_apSystem = 20 ;

	   public final static int ___FeatureID_defaultCtoActive = 21 ;

	   public final static int ___FeatureID_contentSystem = 22 ;

	   public final static int ___FeatureID_type = 23 ;

	   public final static int ___FeatureID_appendsAllowed = 24 ;

	   /**
	    * IDs 25 to 40 are reference features, handled through association lookups instead of
	    * fields.
	    */
	   public final static int ___FeatureID_lastChangedBy = 25 ;

	   public final static int ___FeatureID_responsible = 26 ;

	   public final static int ___FeatureID_softwarePackage = 27 ;

	   public final static int ___FeatureID_dependsOn = 28 ;

	   public final static int ___FeatureID_usedBy = 29 ;

	   public final static int ___FeatureID_sendDataTo = 30 ;

	   public final static int ___FeatureID_receiveDataFrom = 31 ;

	   public final static int ___FeatureID_displayedIn = 32 ;

	   public final static int ___FeatureID_objectType = 33 ;

	   public final static int ___FeatureID_clientDependency = 34 ;

	   public final static int ___FeatureID_constraint = 35 ;

	   public final static int ___FeatureID_importer = 36 ;

	   public final static int ___FeatureID_namespace = 37 ;

	   public final static int ___FeatureID_ownedElement = 38 ;

	   public final static int ___FeatureID_feature = 39 ;

	   public final static int ___FeatureID_deployedSoftwareSystem = 40 ;

	   /**
	    * IDs 41 to 43 address base-class metadata rather than attributes declared in this class.
	    */
	   public final static int ___FeatureID____description = 41 ;

	   public final static int ___FeatureID____qualifiedNameOfType = 42 ;

	   public final static int ___FeatureID____deployUnit = 43 ;

	   
	   
	   /**
	    * Fills the map only once, while it is still null; both refSetValue and refGetValue call
	    * this method before each lookup.
	    */
	   public void initFeatureConstants() {
		   
		   if (___mapFeatureId == null) {
		
			___mapFeatureId = new HashMap();
			   
		   ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
		   // The "AllLanguages" name shares the single-text ID. refGetValue tells the two names
		   // apart, while refSetValue treats both the same way.
		   ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));

		   ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
		   ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));

		   ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));

		   ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));

		   ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));

		   ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));

		   ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));

		   // The key keeps the capitalised "componentBCT", the same spelling used for change
		   // recording.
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

		   // The three-underscore names reach base-class metadata through the same name-based
		   // access.
		   ___mapFeatureId.put("___description", new Integer(___FeatureID____description));

		   ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));

		   ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

	   
		}

    }
		   
	   // Start of RefObject
	
		   /**
		    * Sets value(s) for a structural feature of an object.
		    * In case of a language dependent field, two Maps have to be accessed
		    * (for short and for long text), where the key of the map is the language 
		    * @param featureName  reference name of feature, as specified in metamodel
		    * @param value        a simple object (for attributes) or Collection of RefObjects (for references)
		    * @exception JmiException Details on the throwing and semantic of exceptions are described in the
		    *                         JMI specification. 
		    */
		public void refSetValue(String featureName, Object value) {
			
			// Runs the connection check before looking up the name, so a closed connection is
			// reported even for an unknown name.
			assertConnectionOpen("refSetValue(...)"); 
			
			if (featureName == null) {
				// A null name throws InvalidNameException, which is a JMI exception.
				throw new InvalidNameException(featureName); 
			}
		
			initFeatureConstants();
			Integer featureId = (Integer)___mapFeatureId.get(featureName);
			if (featureId == null) {
				// Names not in the table throw InvalidCallException before any state is touched.
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
			
		  switch (featureId.intValue()) {

		case ___FeatureID_textShort:
			// The value is cast to String and stored under the current language. Passing a Map
			// through "textShortAllLanguages" lands here too and fails with a ClassCastException.
			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
			// Unlike the typed setters, the name-based path does not check the read-only state and
			// records no changed attribute name; it only sets the state.
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_textLong:
			__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_tlogo:
			// The getter's result is discarded; calling it runs the getter's connection check.
			getTlogo();
			__tlogo = (TlogoKind) value ;
			
               // Mirrors the full constructor: an enumeration value that is a repository instance
               // gets this object as its composite owner.
               if (value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }
                
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_originalLanguage:
			getOriginalLanguage();
			__originalLanguage = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_generated:
			isGenerated();
			// Boolean features need a Boolean value: null fails with a NullPointerException when
			// unboxed, and any other type fails with a ClassCastException.
			__generated = ((Boolean) value).booleanValue() ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_contentRelease:
			getContentRelease();
			__contentRelease = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_contentTimeStamp:
			getContentTimeStamp();
			__contentTimeStamp = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_componentBct:
			getComponentBct();
			__componentBct = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_lastChangeAt:
			getLastChangeAt();
			__lastChangeAt = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_objectStatus:
			getObjectStatus();
			__objectStatus = (ObjectStatusKind) value ;
			
               if (value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }
                
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_objectVersion:
			getObjectVersion();
			__objectVersion = (ObjectVersionKind) value ;
			
               if (value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }
                
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_owner:
			getOwner();
			__owner = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_icon:
			getIcon();
			__icon = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_queryElementType:
			getQueryElementType();
			__queryElementType = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_techname:
			getTechname();
			__techname = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_origin:
			getOrigin();
			__origin = (OriginKind) value ;
			
               if (value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }
                
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_name:
			getName();
			__name = (String) value ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_visibility:
			getVisibility();
			__visibility = (VisibilityKind) value ;
			
               if (value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }
                
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_isAbstract:
			isAbstract();
			__isAbstract = ((Boolean) value).booleanValue() ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_ctoChangeable:
			isCtoChangeable();
			__ctoChangeable = ((Boolean) value).booleanValue() ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_apSystem:
			isApSystem();
			__apSystem = ((Boolean) value).booleanValue() ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_defaultCtoActive:
			isDefaultCtoActive();
			__defaultCtoActive = ((Boolean) value).booleanValue() ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_contentSystem:
			isContentSystem();
			__contentSystem = ((Boolean) value).booleanValue() ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_type:
			getType();
			__type = (BiSystemType) value ;
			
               if (value instanceof IMMRInstance) {
                  ((IMMRInstance)value).set___ImmediateComposite(this);
               }
                
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_appendsAllowed:
			isAppendsAllowed();
			__appendsAllowed = ((Boolean) value).booleanValue() ;
			
			set___State(StateEnum.STATE_CHANGED); 

			break;

		case ___FeatureID_lastChangedBy:
			// Single-valued references delegate to their setters, which do honour the read-only
			// state and add a link.
			setLastChangedBy	((com.sap.ip.bi.businessinformation.User) value);
			break;

		case ___FeatureID_responsible:
			setResponsible	((com.sap.ip.bi.businessinformation.User) value);
			break;

		case ___FeatureID_softwarePackage:
			setSoftwarePackage	((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
			break;

		case ___FeatureID_dependsOn:
			// Values are added to the collection the getter returns; nothing is cleared first, so
			// existing entries stay. In the read-only state that collection is the wrapper.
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
			setObjectType	((com.sap.ip.bi.core.TlogoObjectType) value);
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
			setNamespace	((org.omg.cwm.objectmodel.core.Namespace) value);
			break;

		case ___FeatureID_ownedElement:
			getOwnedElement().addAll((Collection)value);
			break;

		case ___FeatureID_feature:
			// The feature reference expects a List, matching getFeature's return type; another
			// Collection fails the cast.
			getFeature().addAll((List)value);
			break;

		case ___FeatureID_deployedSoftwareSystem:
			getDeployedSoftwareSystem().addAll((Collection)value);
			break;

		case ___FeatureID____description:
               set___Description((java.lang.String) value);
			break;

		case ___FeatureID____qualifiedNameOfType:
               // The qualified type name arrives as one encoded string and is decoded into path
               // segments; refGetValue does the reverse encoding.
               set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName( (java.lang.String) value));
			break;

		case ___FeatureID____deployUnit:
               set___DeployUnit( (java.lang.String) value);
			break;

		default:
			// Reached only if the map holds an ID without a case here.
			throw new InvalidCallException(featureName, null, "refSetValue()"); 

			}
		}

		   
		/**
		 * Returns value of a structural feature.
		 * @param  featureName  reference name of feature, as specified in metamodel
		 * @return the value of the feature
		 * @exception JmiException Details on the throwing and semantic of exceptions are described in 
		 *                         the JMI specification. 
		 */
		public Object refGetValue(String featureName) {
	
			// Same order as refSetValue: connection check, null-name check, then table lookup.
			assertConnectionOpen("refGetValue(...)"); 

			if (featureName == null) {
				throw new InvalidNameException(featureName); 
			}

			initFeatureConstants();
			Integer featureId = (Integer)___mapFeatureId.get(featureName);
			if (featureId == null) {
				throw new InvalidCallException(featureName, null, "refGetValue()");
			}

			Object oReturn = null;
			switch (featureId.intValue()) {

				case ___FeatureID_textShort:
			     // The requested name decides the result: "textShort" gives the current language's
			     // cached text or null, and "textShortAllLanguages" gives the whole live map.
			     // Unlike getTextShort, a miss is not loaded from the repository.
			     if (featureName.compareTo("textShort") == 0) {
			    	// get single translation of text
				    oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			     } else if (featureName.compareTo("textShortAllLanguages") == 0) {
			    	// get all translations of text
		            oReturn = __textShort;			         	 
			     }
			     break;
				case ___FeatureID_textLong:
				     // Same split as for the short text; a missing long text is not loaded here.
				     if (featureName.compareTo("textLong") == 0) {
				    	// get single translation of text
					    oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				     } else if (featureName.compareTo("textLongAllLanguages") == 0) {
				    	// get all translations of text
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
				// Primitive flags are boxed so they fit the Object return type.
				oReturn = Boolean.valueOf(isGenerated());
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
				oReturn = Boolean.valueOf(isAbstract());
				break;
				case ___FeatureID_ctoChangeable:
				oReturn = Boolean.valueOf(isCtoChangeable());
				break;
				case ___FeatureID_apSystem:
				oReturn = Boolean.valueOf(isApSystem());
				break;
				case ___FeatureID_defaultCtoActive:
				oReturn = Boolean.valueOf(isDefaultCtoActive());
				break;
				case ___FeatureID_contentSystem:
				oReturn = Boolean.valueOf(isContentSystem());
				break;
				case ___FeatureID_type:
				oReturn = getType();
				break;
				case ___FeatureID_appendsAllowed:
				oReturn = Boolean.valueOf(isAppendsAllowed());
				break;
				case ___FeatureID_lastChangedBy:
				// Reference features return what their getters return: a single object or null, or
				// a list that is wrapped when read-only.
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
				case ___FeatureID_deployedSoftwareSystem:
				oReturn = getDeployedSoftwareSystem();
				break;
				case ___FeatureID____description:
               oReturn = get___Description();
				break;
				case ___FeatureID____qualifiedNameOfType:
               // Encodes the path segments into the single-string form that refSetValue decodes.
               oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
				case ___FeatureID____deployUnit:
               oReturn = get___DeployUnit();
				break;
				default:
				throw new InvalidCallException(featureName, null, "refSetValue()"); 

			}
			
			// May be null for attributes never set and for single references without a link.
			return oReturn;
		}
		   
		   public Object refInvokeOperation(String requestedOperation, List args) 
			  throws RefException{
				  assertConnectionOpen("refInvokeOperation(...)"); 
				  // This type defines no operations here: after the connection check, every
				  // request returns null, whatever the arguments.
				  return null;
	     }
 
	 	  
		/**
		 * copies all attribute values of the given class instance into this class instance
		 * @param  o       class instance whose attribute values are copied
		 */
		@Override
		public void ___copy(IMMRInstance o)
		{
			
			// The base class copies its own state first; the attribute copy below runs only for
			// sources that implement this type's interface.
			super.___copy(o);
			
			// A source of another type leaves every attribute declared here unchanged.
			if (o instanceof com.sap.ip.bi.whm.BiSystem){ 
				
				
				if (this.__textShort == null) {
					this.__textShort = new HashMap();
				}
		        // Clearing before putAll replaces the map: a language present only in this object
		        // is dropped, so the result holds exactly the source's languages.
		        this.__textShort.clear();
		        this.__textShort.putAll(((com.sap.ip.bi.whm.BiSystem)o).getTextShortAllLanguages());
				
				if (this.__textLong == null) {
					this.__textLong = new HashMap();
				}
				this.__textLong.clear();
				this.__textLong.putAll(((com.sap.ip.bi.whm.BiSystem)o).getTextLongAllLanguages());
				
				// Enumeration values are copied by reference, so both objects then hold the same
				// value objects. The composite link is not set again here.
				__tlogo = ((com.sap.ip.bi.whm.BiSystem)o).getTlogo();
				
				__originalLanguage = ((com.sap.ip.bi.whm.BiSystem)o).getOriginalLanguage();
				
				__generated = ((com.sap.ip.bi.whm.BiSystem)o).isGenerated();
				
				__contentRelease = ((com.sap.ip.bi.whm.BiSystem)o).getContentRelease();
				
				__contentTimeStamp = ((com.sap.ip.bi.whm.BiSystem)o).getContentTimeStamp();
				
				__componentBct = ((com.sap.ip.bi.whm.BiSystem)o).getComponentBct();
				
				__lastChangeAt = ((com.sap.ip.bi.whm.BiSystem)o).getLastChangeAt();
				
				__objectStatus = ((com.sap.ip.bi.whm.BiSystem)o).getObjectStatus();
				
				__objectVersion = ((com.sap.ip.bi.whm.BiSystem)o).getObjectVersion();
				
				__owner = ((com.sap.ip.bi.whm.BiSystem)o).getOwner();
				
				__icon = ((com.sap.ip.bi.whm.BiSystem)o).getIcon();
				
				__queryElementType = ((com.sap.ip.bi.whm.BiSystem)o).getQueryElementType();
				
				__techname = ((com.sap.ip.bi.whm.BiSystem)o).getTechname();
				
				__origin = ((com.sap.ip.bi.whm.BiSystem)o).getOrigin();
				
				__name = ((com.sap.ip.bi.whm.BiSystem)o).getName();
				
				__visibility = ((com.sap.ip.bi.whm.BiSystem)o).getVisibility();
				
				__isAbstract = ((com.sap.ip.bi.whm.BiSystem)o).isAbstract();
				
				__ctoChangeable = ((com.sap.ip.bi.whm.BiSystem)o).isCtoChangeable();
				
				__apSystem = ((com.sap.ip.bi.whm.BiSystem)o).isApSystem();
				
				__defaultCtoActive = ((com.sap.ip.bi.whm.BiSystem)o).isDefaultCtoActive();
				
				__contentSystem = ((com.sap.ip.bi.whm.BiSystem)o).isContentSystem();
				
				__type = ((com.sap.ip.bi.whm.BiSystem)o).getType();
				
				// Only attributes are copied in this block; references are not touched.
				__appendsAllowed = ((com.sap.ip.bi.whm.BiSystem)o).isAppendsAllowed();
				
		 
			}
		}
		
		
		/**
		 * Deletes this BiSystem together with its owned elements and features
		 * and removes all their links.
		 */
		public void refDelete()
		{
      // set the cascade delete in progress
         ((Repository)get___Repository()).setRefDeleteRunning(true);

			// Collects the objects to delete: each owned element and feature, plus any text value
			// that is itself a RefObject.
			List list = new ArrayList();
			Iterator i = null;
			RefObject ro = null;
		
			{

			// String texts are not queued, because only RefObject values are added.
			Object txt = refGetValue("textShort"); 
			if (txt instanceof RefObject) {
				list.add(txt);
			}
			// Stores null for the current language only; texts of other languages remain in the
			// map.
			refSetValue("textShort", null);

			txt = refGetValue("textLong"); 
			if (txt instanceof RefObject) {
				list.add(txt);
			}
			refSetValue("textLong", null);

			Collection c = null;
			// Owned elements are gathered before any deletion, while their links to this object
			// still exist.
			c = (Collection)refGetValue("ownedElement");
			for (i = c.iterator(); i.hasNext(); ) {
				ro = (RefObject)i.next();
				if (ro != null) {
					list.add(ro);
				}
			}

			// Features are gathered the same way before any links are removed.
			c = (Collection)refGetValue("feature");
			for (i = c.iterator(); i.hasNext(); ) {
				ro = (RefObject)i.next();
				if (ro != null) {
					list.add(ro);
				}
			}

		    }

		    // This object goes last, so the links of its children are removed before its own.
		    list.add(this);
		    for (i = list.iterator(); i.hasNext(); ) {
		       ro = (RefObject)i.next();
             if (ro != null) {
			  	 // Every queued object except this one is deleted on its own; this object is
			  	 // skipped to avoid calling refDelete on itself again.
			  	 if (!ro.equals(this)) {
		       	 	 ro.refDelete();
		         }
		       	 // Links are removed for each queued object, this one included.
		       	 get___Repository().removeAllLinks(ro);
		    }
		    }
		    
		    // After the links are gone, the instance is removed from its class through the class
		    // object's deleteInstance.
		    RefClass rcl = refClass();
		    ((IRefClass)rcl).deleteInstance(this);
          // reset the cascade delete flag
             ((Repository)get___Repository()).setRefDeleteRunning(false);
	   }

 
   // End of RefObject


		    
			public Map get___AllTextsLanguageDependent() {
				// Keys are feature names and values are the per-language maps, so a caller gets
				// descriptions and both text caches in one call.
				Map map = new HashMap();
				map.put("___description",get___Descriptions()); 
				// The values are the live cache maps, not copies.
				map.put("textShort",getTextShortAllLanguages());
				map.put("textLong",getTextLongAllLanguages());
				return map;
			}
	        /**
	         * The base class rebinds first; then each enumeration value that is also a repository
	         * instance is moved to the same repository.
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
	             if (__type instanceof IMMRInstance) {
	                ((IMMRInstance)__type).set___Repository(repository);
	             }
	        }

	        /**
	         * Clears this object's transient state through the base class, then that of each
	         * enumeration value that is a repository instance.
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
	              if (__type instanceof IMMRInstance) {
	                ((IMMRInstance)__type).clearTransientAttributes();
	              }
	        }


	        /**
	         * Every attribute except the texts, keyed by feature name, with flags boxed as Boolean
	         * and enumeration values kept as objects.
	         */
	        public Map get___AttributesValues() {
	            Map map = new HashMap();
	            map.put("tlogo", getTlogo());
	            map.put("originalLanguage", getOriginalLanguage());
	            map.put("generated", Boolean.valueOf(isGenerated()));
	            map.put("contentRelease", getContentRelease());
	            map.put("contentTimeStamp", getContentTimeStamp());
	            // Uses the "componentBCT" spelling, matching the feature table.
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
	            map.put("isAbstract", Boolean.valueOf(isAbstract()));
	            map.put("ctoChangeable", Boolean.valueOf(isCtoChangeable()));
	            map.put("apSystem", Boolean.valueOf(isApSystem()));
	            map.put("defaultCtoActive", Boolean.valueOf(isDefaultCtoActive()));
	            map.put("contentSystem", Boolean.valueOf(isContentSystem()));
	            map.put("type", getType());
	            map.put("appendsAllowed", Boolean.valueOf(isAppendsAllowed()));
	            return map;
	        }

     // collects all feature names which are not stored persistently (like enumeration attributes
     // and references)
     protected void ___getFieldsTransient(Set transientFields)
     {
       // The base class adds its own names first; this class then adds the six enumeration
       // attributes and all sixteen reference features, leaving plain strings, flags and texts
       // out.
       super.___getFieldsTransient(transientFields);
	   transientFields.add("lastChangedBy") ;
	   transientFields.add("tlogo") ;
	   transientFields.add("responsible") ;
	   transientFields.add("softwarePackage") ;
	   transientFields.add("objectStatus") ;
	   transientFields.add("objectVersion") ;
	   transientFields.add("dependsOn") ;
	   transientFields.add("usedBy") ;
	   transientFields.add("sendDataTo") ;
	   transientFields.add("receiveDataFrom") ;
	   transientFields.add("displayedIn") ;
	   transientFields.add("objectType") ;
	   transientFields.add("origin") ;
	   transientFields.add("visibility") ;
	   transientFields.add("clientDependency") ;
	   transientFields.add("constraint") ;
	   transientFields.add("importer") ;
	   transientFields.add("namespace") ;
	   transientFields.add("ownedElement") ;
	   transientFields.add("feature") ;
	   transientFields.add("deployedSoftwareSystem") ;
	   transientFields.add("type") ;
     }
}
