package com.sap.ip.bi.olap.impl;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/** 
  * Class ReportReportCube   
  */
public class ReportReportCube
  extends com.sap.ip.mmr.mof14.generic.RefObject
  implements java.io.Serializable,
             IMMRInstance,
             com.sap.ip.bi.olap.ReportReportCube
{
   // Serial Version UID
   static final long serialVersionUID = -1094232067;
  
   /** 
     * no args constructor.
     */
   public ReportReportCube()
   {
      ___init();
   }
   
   /** 
     * Constructor bound to a repository.
     */
   public ReportReportCube(com.sap.ip.mmr.IRepository repository)
   {
      super(repository);
      ___init();
   }

   /**
     * * Bundled language dependent porperty 'textShort'
     */
   protected Map __textShort = new HashMap();
	
   /**
    * Selects the instance of the attribute for the language of the connection,
    * loading the texts from the repository if not cached yet.
    * Expects connection to be open.
    *  
    */
   public String getTextShort()
   {
      // The text is cached per language, keyed by the language of the connection's locale. A call
      // on a connection with another locale misses the cache and queries the repository again.
      assertConnectionOpen("___createInstance(...)");
      com.sap.ip.mmr.IRepository db = get___Repository();
      if(db != null)
	  {
          java.lang.String langu = db.getConnection().getConnectionSpec().getLocale().getLanguage();
          java.lang.String desc = (java.lang.String)__textShort.get(langu);
          // A null entry means either "never loaded" or "the repository had no textShort for
          // this language". Either way the repository is queried, so a language without a
          // short text is re-read on every call.
          if(desc == null)
          {
	          // Each key in the returned map is applied through refSetValue below. It must
	          // therefore be a feature name registered in initFeatureConstants; any other key
	          // makes refSetValue throw InvalidCallException.
	          java.util.Map map = db.selectTexts( getMmrId(), langu );
	          java.util.Iterator iter = map.keySet().iterator();
	          while ( iter.hasNext() )
	          {
	              String atrName = ( String ) iter.next();
	              String txt = ( String ) map.get( atrName );
                  // Only the "textShort" entry becomes the cached short text for this
                  // language. The other entries are applied but not returned.
                  if ( atrName.compareTo("textShort") == 0 )
                  {
                     desc = txt;
                     __textShort.put(langu, desc);
                  }
		          refSetValue( atrName, txt ); 
	          }           	          
          }              
          // Returns null when the repository delivered no textShort entry.
          return desc;
	  }
  	  // Without a repository there is no language to key on, so the cache is not consulted at all.
  	  return null;
   }  	

   /**
    * Returns all values of this attribute  
    * in a map.
    *
    * @return
    * Map of language/value for this attribute.  
    *  
    * @throws javax.jmi.reflect.JmiException
    */
   public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException
   {
      // This is the live cache map, not a copy. Changes made by the caller alter the texts this
      // instance returns and copies.
      return __textShort;      
   }
   
  	
  	/**
	  * Returns all values of this attribute  
    * in a map. Is used as internal getter for eclipse tools.
    *  
    * @return
    * Map of language/value for this attribute.  
	   */
	  public java.util.Map get__textShort()
	  {
	      return __textShort;
	  }
  	
	  /**
	   * Merges rather than replaces. Languages missing from data keep their old text, and a null
	   * map is ignored. This path skips the connection check, the read-only check and change
	   * tracking.
	   */
	  public void set__textShort( java.util.Map data)
	  {
        if ( data != null )
	           __textShort.putAll(data);
	  }   		
	 
   /*
    * Method for the language dependent porperty 'textShort'
    */
   public void setTextShort(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
	  // Writes to a read-only instance are silently dropped. The same rule applies to every setter
	  // in this class.
	  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return;
	   // Recreates the map if it was nulled, so the put below cannot fail.
	   if ( __textShort == null )
	  { 
         __textShort = new HashMap();
	   }     
	  com.sap.ip.mmr.IRepository db = get___Repository();
      if(db != null)
      {
         // The value is stored only for the current connection language. Texts in other languages
         // are left as they are.
         java.lang.String langu = db.getConnection().getConnectionSpec().getLocale().getLanguage();
         __textShort.put(langu, newValue);
         set___State( StateEnum.STATE_CHANGED );
      }

      add___AttributeNamesChanged("textShort");
   }
   /**
     * * Bundled language dependent porperty 'textLong'
     */
   protected Map __textLong = new HashMap();
	
   /**
    * Selects the instance of the attribute for the language of the connection,
    * loading the texts from the repository if not cached yet.
    * Expects connection to be open.
    *  
    */
   public String getTextLong()
   {
      assertConnectionOpen("___createInstance(...)");
      com.sap.ip.mmr.IRepository db = get___Repository();
      if(db != null)
	  {
          java.lang.String langu = db.getConnection().getConnectionSpec().getLocale().getLanguage();
          java.lang.String desc = (java.lang.String)__textLong.get(langu);
          if(desc == null)
          {
	          java.util.Map map = db.selectTexts( getMmrId(), langu );
	          java.util.Iterator iter = map.keySet().iterator();
	          while ( iter.hasNext() )
	          {
	              String atrName = ( String ) iter.next();
	              String txt = ( String ) map.get( atrName );
                  if ( atrName.compareTo("textLong") == 0 )
                  {
                     desc = txt;
                     __textLong.put(langu, desc);
                  }
		          refSetValue( atrName, txt ); 
	          }           	          
          }              
          return desc;
	  }
  	  return null;
   }  	

   /**
    * Returns all values of this attribute  
    * in a map.
    *
    * @return
    * Map of language/value for this attribute.  
    *  
    * @throws javax.jmi.reflect.JmiException
    */
   public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException
   {
      return __textLong;      
   }
   
  	
  	/**
	  * Returns all values of this attribute  
    * in a map. Is used as internal getter for eclipse tools.
    *  
    * @return
    * Map of language/value for this attribute.  
	   */
	  public java.util.Map get__textLong()
	  {
	      return __textLong;
	  }
  	
	  public void set__textLong( java.util.Map data)
	  {
        if ( data != null )
	           __textLong.putAll(data);
	  }   		
	 
   /*
    * Method for the language dependent porperty 'textLong'
    */
   public void setTextLong(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
	  if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return;
	   if ( __textLong == null )
	  { 
         __textLong = new HashMap();
	   }     
	  com.sap.ip.mmr.IRepository db = get___Repository();
      if(db != null)
      {
         java.lang.String langu = db.getConnection().getConnectionSpec().getLocale().getLanguage();
         __textLong.put(langu, newValue);
         set___State( StateEnum.STATE_CHANGED );
      }

      add___AttributeNamesChanged("textLong");
   }
   /**
    * Enumeration-valued attributes such as this one are also listed as transient in
    * ___getFieldsTransient. They are forwarded the repository and transient clearing in
    * set___Repository and clearTransientAttributes.
    */
   protected TlogoKind __tlogo;
   
   /**
    * Returns an attribute of the kind Tlogokind.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of TlogoKind.
    *  
    */
   public TlogoKind getTlogo()
   {
      assertConnectionOpen("___createInstance(...)");
      return __tlogo;
   }

   /**
    * Sets an attribute of the kind TlogoKind.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the Tlogo attribute.
    *  
    */
   public void setTlogo(TlogoKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      // Every typed setter follows the same order: connection check, read-only guard, assignment,
      // then STATE_CHANGED and the recorded attribute name. The recorded name is the key used in
      // ___mapFeatureId.
      __tlogo = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("tlogo");
   } 
   
   /**
    * String form of the enumeration value, used by tools. A null attribute maps to null rather
    * than to a string.
    */
   public java.lang.String get__tlogo()
   {
   	if(__tlogo == null)
   	 return null;
   	 
   	return __tlogo.toString();
   }
   	
   /**
    * Restores the attribute from its string form through TlogoKindEnum.forName. It bypasses the
    * connection check, the read-only guard and change tracking.
    */
   public void set__tlogo(java.lang.String value)
   {
   	__tlogo = TlogoKindEnum.forName(value);
   }

   protected String __originalLanguage = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getOriginalLanguage()
   {
      assertConnectionOpen("___createInstance(...)");
      return __originalLanguage;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the OriginalLanguage attribute.
    *  
    */
   public void setOriginalLanguage(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __originalLanguage = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("originalLanguage");
   } 
   /**
    * Primitive attributes default to false. They can never be null, unlike the object attributes
    * around them.
    */
   protected boolean __generated = false;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of boolean.
    *  
    */
   public boolean isGenerated()
   {
      assertConnectionOpen("___createInstance(...)");
      return __generated;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the Generated attribute.
    *  
    */
   public void setGenerated(boolean newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __generated = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("generated");
   } 
   protected String __contentRelease = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getContentRelease()
   {
      assertConnectionOpen("___createInstance(...)");
      return __contentRelease;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the ContentRelease attribute.
    *  
    */
   public void setContentRelease(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __contentRelease = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("contentRelease");
   } 
   protected String __contentTimeStamp = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getContentTimeStamp()
   {
      assertConnectionOpen("___createInstance(...)");
      return __contentTimeStamp;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the ContentTimeStamp attribute.
    *  
    */
   public void setContentTimeStamp(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __contentTimeStamp = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("contentTimeStamp");
   } 
   protected String __componentBct = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getComponentBct()
   {
      assertConnectionOpen("___createInstance(...)");
      return __componentBct;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the ComponentBct attribute.
    *  
    */
   public void setComponentBct(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __componentBct = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      // The recorded name uses the spelling "componentBCT", matching the key in ___mapFeatureId
      // and get___AttributesValues. It differs from the Java property name.
      add___AttributeNamesChanged("componentBCT");
   } 
   protected String __lastChangeAt = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getLastChangeAt()
   {
      assertConnectionOpen("___createInstance(...)");
      return __lastChangeAt;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the LastChangeAt attribute.
    *  
    */
   public void setLastChangeAt(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __lastChangeAt = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("lastChangeAt");
   } 
   protected ObjectStatusKind __objectStatus = null;
   
   /**
    * Returns an attribute of the kind Objectstatuskind.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of ObjectStatusKind.
    *  
    */
   public ObjectStatusKind getObjectStatus()
   {
      assertConnectionOpen("___createInstance(...)");
      return __objectStatus;
   }

   /**
    * Sets an attribute of the kind ObjectStatusKind.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the ObjectStatus attribute.
    *  
    */
   public void setObjectStatus(ObjectStatusKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __objectStatus = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("objectStatus");
   } 
   
   public java.lang.String get__objectStatus()
   {
   	if(__objectStatus == null)
   	 return null;
   	 
   	return __objectStatus.toString();
   }
   	
   public void set__objectStatus(java.lang.String value)
   {
   	__objectStatus = ObjectStatusKindEnum.forName(value);
   }

   protected ObjectVersionKind __objectVersion;
   
   /**
    * Returns an attribute of the kind Objectversionkind.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of ObjectVersionKind.
    *  
    */
   public ObjectVersionKind getObjectVersion()
   {
      assertConnectionOpen("___createInstance(...)");
      return __objectVersion;
   }

   /**
    * Sets an attribute of the kind ObjectVersionKind.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the ObjectVersion attribute.
    *  
    */
   public void setObjectVersion(ObjectVersionKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __objectVersion = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("objectVersion");
   } 
   
   public java.lang.String get__objectVersion()
   {
   	if(__objectVersion == null)
   	 return null;
   	 
   	return __objectVersion.toString();
   }
   	
   public void set__objectVersion(java.lang.String value)
   {
   	__objectVersion = ObjectVersionKindEnum.forName(value);
   }

   protected String __owner = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getOwner()
   {
      assertConnectionOpen("___createInstance(...)");
      return __owner;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the Owner attribute.
    *  
    */
   public void setOwner(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __owner = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("owner");
   } 
   protected String __icon = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getIcon()
   {
      assertConnectionOpen("___createInstance(...)");
      return __icon;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the icon attribute.
    *  
    */
   public void setIcon(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __icon = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("icon");
   } 
   protected String __queryElementType = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getQueryElementType()
   {
      assertConnectionOpen("___createInstance(...)");
      return __queryElementType;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the QueryElementType attribute.
    *  
    */
   public void setQueryElementType(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __queryElementType = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("queryElementType");
   } 
   protected String __techname = null;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getTechname()
   {
      assertConnectionOpen("___createInstance(...)");
      return __techname;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the techname attribute.
    *  
    */
   public void setTechname(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __techname = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("techname");
   } 
   protected OriginKind __origin = null;
   
   /**
    * Returns an attribute of the kind Originkind.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of OriginKind.
    *  
    */
   public OriginKind getOrigin()
   {
      assertConnectionOpen("___createInstance(...)");
      return __origin;
   }

   /**
    * Sets an attribute of the kind OriginKind.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the Origin attribute.
    *  
    */
   public void setOrigin(OriginKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __origin = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("origin");
   } 
   
   public java.lang.String get__origin()
   {
   	if(__origin == null)
   	 return null;
   	 
   	return __origin.toString();
   }
   	
   public void set__origin(java.lang.String value)
   {
   	__origin = OriginKindEnum.forName(value);
   }

   protected String __name = null;
   protected VisibilityKind __visibility;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of String.
    *  
    */
   public String getName()
   {
      assertConnectionOpen("___createInstance(...)");
      return __name;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the Name attribute.
    *  
    */
   public void setName(String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __name = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("name");
   } 
   /**
    * Returns the name of instances of this class.  
    *
    * @return  
    * Name of this instance. 
    *  
    */
   
   protected String get___NameMetamodelSpecific()
   {
      // Reads the field directly with no connection check, so the name is available even when the
      // connection is closed.
      return __name;
   }

   
   /**
    * Returns an attribute of the kind VisibilityKind.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of VisibilityKind.
    *  
    */
   public VisibilityKind getVisibility()
   {
      assertConnectionOpen("___createInstance(...)");
      return __visibility;
   }

   /**
    * Sets an attribute of the kind VisibilityKind.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the Visibility attribute.
    *  
    */
   public void setVisibility(VisibilityKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __visibility = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("visibility");
   } 
   
   public java.lang.String get__visibility()
   {
   	if(__visibility == null)
   	 return null;
   	 
   	return __visibility.toString();
   }
   	
   public void set__visibility(java.lang.String value)
   {
   	__visibility = VisibilityKindEnum.forName(value);
   }

   protected boolean __isAbstract = false;
   
   /**
    * Returns an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * Instance of boolean.
    *  
    */
   public boolean isAbstract()
   {
      assertConnectionOpen("___createInstance(...)");
      return __isAbstract;
   }

   /**
    * Sets an attribute.
    * Expects connection to be open.
    *  
    *  
    *
    * @param newValue
    * The new value of the Abstract attribute.
    *  
    */
   public void setAbstract(boolean newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      __isAbstract = newValue;
      
      set___State( StateEnum.STATE_CHANGED );
      add___AttributeNamesChanged("isAbstract");
   } 
   /**
    * Navigates the association to retrieve the referenced co-instance.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public User getLastChangedBy()
   {
      assertConnectionOpen("getLastChangedBy");
      // A to-one end is read from a list. Only the first element is used, and a null or empty list
      // yields null.
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd( "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this );
      Object o = null;
      if ( list != null && list.size() > 0 )
         o = list.iterator().next(); 

      return (User) o;
   }
   
   /**
    * Navigates the association to set the referenced co-instance.
    * Expects connection to be open.
    *  
    *  
    * @param newValue
    * The new value of the role element.
    */
   public void setLastChangedBy(User newValue)
   {
      assertConnectionOpen("setLastChangedBy");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      // The new value is passed as the first link end and this instance as the second. That
      // pairing is what querySecondEnd in the getter navigates, so the argument order must stay in
      // step with the getter. This setter changes neither the state nor the recorded attribute
      // names.
      get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
   }
   /**
    * Navigates the association to retrieve the referenced co-instance.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public User getResponsible()
   {
      assertConnectionOpen("getResponsible");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd( "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this );
      Object o = null;
      if ( list != null && list.size() > 0 )
         o = list.iterator().next(); 

      return (User) o;
   }
   
   /**
    * Navigates the association to set the referenced co-instance.
    * Expects connection to be open.
    *  
    *  
    * @param newValue
    * The new value of the role element.
    */
   public void setResponsible(User newValue)
   {
      assertConnectionOpen("setResponsible");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
   }
   /**
    * Navigates the association to retrieve the referenced co-instance.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * the co-type of the end.
    */
   public SoftwarePackage getSoftwarePackage()
   {
      assertConnectionOpen("getSoftwarePackage");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd( "7B4CB068-64DF-45FE-00F0-E3D2E446", this );
      Object o = null;
      if ( list != null && list.size() > 0 )
         o = list.iterator().next(); 

      return (SoftwarePackage) o;
   }
   
   /**
    * Navigates the association to set the referenced co-instance.
    * Expects connection to be open.
    *  
    *  
    * @param newValue
    * The new value of the role element.
    */
   public void setSoftwarePackage(SoftwarePackage newValue)
   {
      assertConnectionOpen("setSoftwarePackage");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getDependsOn()
   {
      assertConnectionOpen("getDependsOn");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd( "A8A4E8D7-EF41-4722-2426-9347FF36", this );
      // In read-only state the list is wrapped as unmodifiable. Otherwise the live list from the
      // associations container is returned, and refSetValue adds to it directly.
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getUsedBy()
   {
      assertConnectionOpen("getUsedBy");
      // Same association as getDependsOn, read from the opposite end.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "A8A4E8D7-EF41-4722-2426-9347FF36", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getSendDataTo()
   {
      assertConnectionOpen("getSendDataTo");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getReceiveDataFrom()
   {
      assertConnectionOpen("getReceiveDataFrom");
      // Same association as getSendDataTo, read from the opposite end.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getDisplayedIn()
   {
      assertConnectionOpen("getDisplayedIn");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "EF32E944-DB8F-4E51-2A71-A36DB77A", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instance.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * the co-type of the end.
    */
   public TlogoObjectType getObjectType()
   {
      assertConnectionOpen("getObjectType");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd( "0A78DA13-E03E-4C73-0495-EDBA9D12", this );
      Object o = null;
      if ( list != null && list.size() > 0 )
         o = list.iterator().next(); 

      return (TlogoObjectType) o;
   }
   
   /**
    * Navigates the association to set the referenced co-instance.
    * Expects connection to be open.
    *  
    *  
    * @param newValue
    * The new value of the role element.
    */
   public void setObjectType(TlogoObjectType newValue)
   {
      assertConnectionOpen("setObjectType");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getClientDependency()
   {
      assertConnectionOpen("getClientDependency");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "3324DF486388EE7CF6FA6E67255CC16F", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getConstraint()
   {
      assertConnectionOpen("getConstraint");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "E4CA6937DCEC88F89772945D6B256E1F", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getImporter()
   {
      assertConnectionOpen("getImporter");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "4F7D5955C92F2AE023592EA6FEA7F1A2", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instance.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public Namespace getNamespace()
   {
      assertConnectionOpen("getNamespace");
      // Unlike the other to-one getters, this one uses queryFirstEnd. It matches setNamespace,
      // which passes this instance as the first link end.
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "4DC871F51C292007848254BD1D27EC2D", this );
      Object o = null;
      if ( list != null && list.size() > 0 )
         o = list.iterator().next(); 

      return (Namespace) o;
   }
   
   /**
    * Navigates the association to set the referenced co-instance.
    * Expects connection to be open.
    *
    * @param newValue
    * The new value of the role element.
    */
   public void setNamespace(Namespace newValue)
   {
      assertConnectionOpen("setNamespace");
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;

      // This instance is the first end and the namespace the second. Swapping the arguments would
      // break getNamespace and the other side's getOwnedElement.
      get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *
    * @return
    * the co-type of the end.
    */
   public java.util.Collection getOwnedElement()
   {
      assertConnectionOpen("getOwnedElement");
      // Same association as getNamespace, read from the other end. It yields the elements whose
      // namespace is this instance.
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd( "4DC871F51C292007848254BD1D27EC2D", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Navigates the association to retrieve the referenced co-instances.
    * Expects connection to be open.
    *  
    *  
    *
    * @return
    * the co-type of the end.
    */
   public java.util.List getFeature()
   {
      assertConnectionOpen("getFeature");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd( "9DA0467C0EC8F099629FBB59CA6B7C6D", this );
      if (StateEnum.STATE_READ_ONLY.equals(get___State()))
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);

      return list;
   }
   /**
    * Full argument constructor.
    * Expects connection to be open.
    *  
    * @param aTextShort
    * of type String
    * @param aTextLong
    * of type String
    * @param aTlogo
    * of type Tlogokind
    * @param aOriginalLanguage
    * of type String
    * @param aGenerated
    * of type boolean
    * @param aContentRelease
    * of type String
    * @param aContentTimeStamp
    * of type String
    * @param aComponentBct
    * of type String
    * @param aLastChangeAt
    * of type String
    * @param aObjectStatus
    * of type ObjectStatusKind
    * @param aObjectVersion
    * of type Objectversionkind
    * @param aOwner
    * of type String
    * @param aIcon
    * of type String
    * @param aQueryElementType
    * of type String
    * @param aTechname
    * of type String
    * @param aOrigin
    * of type Originkind
    * @param aName
    * of type String
    * @param aVisibility
    * of type Visibilitykind
    * @param aIsAbstract
    * of type boolean
    */
   public ReportReportCube(com.sap.ip.mmr.IRepository repository,String aTextShort ,String aTextLong ,TlogoKind aTlogo ,String aOriginalLanguage ,boolean aGenerated ,String aContentRelease ,String aContentTimeStamp ,String aComponentBct ,String aLastChangeAt ,ObjectStatusKind aObjectStatus ,ObjectVersionKind aObjectVersion ,String aOwner ,String aIcon ,String aQueryElementType ,String aTechname ,OriginKind aOrigin ,String aName ,VisibilityKind aVisibility ,boolean aIsAbstract )
   {
      // The repository must be non-null with a connection. The text puts below read its locale
      // immediately.
      super(repository);
      
      ___init();
      
      // Both texts are stored under the connection's current language only.
      __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), aTextShort);
      __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), aTextLong);
      this.__tlogo=aTlogo;
      // Enumeration values that are themselves MMR instances get this object as their immediate
      // composite. The same pattern is used in refSetValue.
      if (aTlogo instanceof IMMRInstance)
         ((IMMRInstance)aTlogo).set___ImmediateComposite(this);
      this.__originalLanguage=aOriginalLanguage;
      this.__generated=aGenerated;
      this.__contentRelease=aContentRelease;
      this.__contentTimeStamp=aContentTimeStamp;
      this.__componentBct=aComponentBct;
      this.__lastChangeAt=aLastChangeAt;
      this.__objectStatus=aObjectStatus;
      if (aObjectStatus instanceof IMMRInstance)
         ((IMMRInstance)aObjectStatus).set___ImmediateComposite(this);
      this.__objectVersion=aObjectVersion;
      if (aObjectVersion instanceof IMMRInstance)
         ((IMMRInstance)aObjectVersion).set___ImmediateComposite(this);
      this.__owner=aOwner;
      this.__icon=aIcon;
      this.__queryElementType=aQueryElementType;
      this.__techname=aTechname;
      this.__origin=aOrigin;
      if (aOrigin instanceof IMMRInstance)
         ((IMMRInstance)aOrigin).set___ImmediateComposite(this);
      this.__name=aName;
      this.__visibility=aVisibility;
      if (aVisibility instanceof IMMRInstance)
         ((IMMRInstance)aVisibility).set___ImmediateComposite(this);
      this.__isAbstract=aIsAbstract;

   }
   
   /** 
    * Sets the metamodel specific information of this instance.
    */
   private void ___init()
   {
      // Metamodel identity of the type, read by the base class. Every constructor calls this so
      // that the identity is set even without a repository.
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = 
         new String[]{"bi", "olap", "ReportReportCube"};
      ___mofIdMetaObject = "3231A034189B328C965FDA861B40F80C";
      ___qualifiedNameImmediatePackage = 
         new String[]{"bi", "olap"};
   }
   
   /**
    * Generates a clone of this MMR instance.
    *  
    *
    * @return
    * Clone of this instance.
    */
   public IMMRInstance ___clone()
   {
      // The clone is bound to the same repository and receives the same MmrId. It is then filled
      // from this instance by ___copy.
      IMMRInstance mmri = new ReportReportCube(get___Repository());
      mmri.setMmrId(getMmrId());
    
      // Copies attributes only. Association links are not duplicated.
      mmri.___copy(this);
    
      return mmri; 
   } 
   
   /**
    * Marks instance to throw constraint violations.
    *  
    *
    * @return
    * Always true.
    */
   public boolean throwsConstraintViolations()
   {
      // Always true for this type.
      return true;
   }
   
   /**
    * dummy implementation.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject)
   {
   }

   /** 
    * <code>Map</code> of the feature names and their ids. 
    */

   private static transient Map ___mapFeatureId = null; 

   /**
    * Switch keys for refSetValue and refGetValue. Each value must be unique and must match the
    * entries put in initFeatureConstants.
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
    * Initialize relationship between id and name of features
    */

   public void initFeatureConstants()
   {
      // Built lazily on first reflective access and shared by all instances through the static
      // field.
      if (___mapFeatureId == null) 
      {
         ___mapFeatureId = new HashMap();
          
         ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort)); 
         // The AllLanguages alias maps to the same id as textShort. refGetValue distinguishes the
         // two by name.
         ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort)); 
         ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong)); 
         ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong)); 
         ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo)); 
         ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage)); 
         ___mapFeatureId.put("generated", new Integer(___FeatureID_generated)); 
         ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease)); 
         ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp)); 
         // The key is spelled "componentBCT", so refSetValue and refGetValue must be called with
         // that spelling.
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
    * value setting method
    */
          
   public void refSetValue(String featureName,Object value)
   {
      assertConnectionOpen("refSetValue(...)");
      // A null name is rejected before any lookup. An unknown name fails right after the lookup
      // with InvalidCallException.
      if (featureName == null)
         throw new javax.jmi.reflect.InvalidNameException(featureName);

      initFeatureConstants();
       Integer featureId = (Integer)___mapFeatureId.get(featureName);
       if (featureId == null)
       throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");

       switch (featureId.intValue())
       {
         case ___FeatureID_textShort:
            // Stores under the current connection language. This is the path the repository texts
            // loaded in getTextShort take.
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_textLong:
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_tlogo:
            // The getter result is discarded. The call only repeats the connection check. Unlike
            // the typed setters, these attribute branches neither check STATE_READ_ONLY nor record
            // the attribute name.
            getTlogo();
            this.__tlogo=(TlogoKind)value;
            if (value instanceof IMMRInstance)
               ((IMMRInstance)value).set___ImmediateComposite(this);
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_originalLanguage:
            getOriginalLanguage();
            this.__originalLanguage=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_generated:
            isGenerated();
            // The value must be a non-null Boolean. A null value throws NullPointerException, and
            // another type throws ClassCastException.
            this.__generated=((Boolean)value).booleanValue();
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_contentRelease:
            getContentRelease();
            this.__contentRelease=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_contentTimeStamp:
            getContentTimeStamp();
            this.__contentTimeStamp=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_componentBct:
            getComponentBct();
            this.__componentBct=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_lastChangeAt:
            getLastChangeAt();
            this.__lastChangeAt=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_objectStatus:
            getObjectStatus();
            this.__objectStatus=(ObjectStatusKind)value;
            if (value instanceof IMMRInstance)
               ((IMMRInstance)value).set___ImmediateComposite(this);
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_objectVersion:
            getObjectVersion();
            this.__objectVersion=(ObjectVersionKind)value;
            if (value instanceof IMMRInstance)
               ((IMMRInstance)value).set___ImmediateComposite(this);
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_owner:
            getOwner();
            this.__owner=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_icon:
            getIcon();
            this.__icon=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_queryElementType:
            getQueryElementType();
            this.__queryElementType=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_techname:
            getTechname();
            this.__techname=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_origin:
            getOrigin();
            this.__origin=(OriginKind)value;
            if (value instanceof IMMRInstance)
               ((IMMRInstance)value).set___ImmediateComposite(this);
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_name:
            getName();
            this.__name=(String)value;
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_visibility:
            getVisibility();
            this.__visibility=(VisibilityKind)value;
            if (value instanceof IMMRInstance)
               ((IMMRInstance)value).set___ImmediateComposite(this);
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_isAbstract:
            isAbstract();
            this.__isAbstract=((Boolean)value).booleanValue();
            set___State( StateEnum.STATE_CHANGED );
            break;
         case ___FeatureID_lastChangedBy:
         // To-one associations delegate to the typed setters, which keep the read-only guard and
         // the link-end order.
         setLastChangedBy((User)value);
         break;
         case ___FeatureID_responsible:
         setResponsible((User)value);
         break;
         case ___FeatureID_softwarePackage:
         setSoftwarePackage((SoftwarePackage)value);
         break;
         case ___FeatureID_dependsOn:
            // Adds to the existing links; existing elements are not removed. The collection getter
            // returns an unmodifiable list in read-only state.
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
         setObjectType((TlogoObjectType)value);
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
            getFeature().addAll((List)value);
            break;
         case ___FeatureID____description:
            set___Description((java.lang.String)value);
            break;
         case ___FeatureID____qualifiedNameOfType:
            // The qualified name arrives as one encoded string. refGetValue encodes it back with
            // encodeMmrQualifiedName.
            set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
            break;
         case ___FeatureID____deployUnit:
            set___DeployUnit((java.lang.String)value);
            break;
         default:
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
      }
   }
   
   /**
    * Value getting method
    */

   public java.lang.Object refGetValue(String featureName)
   {
      assertConnectionOpen("refGetValue(...)");
      if (featureName == null)
         throw new javax.jmi.reflect.InvalidNameException(featureName);

      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");

      java.lang.Object oReturn = null;
      switch (featureId.intValue())
      {
         case ___FeatureID_textShort:
            // For "textShort" only the cache for the current language is read. Unlike
            // getTextShort, nothing is loaded from the repository, so an uncached language yields
            // null.
            if ( featureName.compareTo("textShort") == 0 )
               oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            else if ( featureName.compareTo("textShortAllLanguages") == 0 )
               oReturn = __textShort;
            
            break;
         case ___FeatureID_textLong:
            if ( featureName.compareTo("textLong") == 0 )
               oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            else if ( featureName.compareTo("textLongAllLanguages") == 0 )
               oReturn = __textLong;
            
            break;
         case ___FeatureID_tlogo:
            oReturn = getTlogo();
            break;
         case ___FeatureID_originalLanguage:
            oReturn = getOriginalLanguage();
            break;
         case ___FeatureID_generated:
            // Primitive booleans are boxed because the reflective interface returns Object.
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
         case ___FeatureID____description:
            oReturn = get___Description();
            break;
         case ___FeatureID____qualifiedNameOfType:
            // Returns the encoded string form that refSetValue accepts for the same feature.
            oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
         case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
         default:
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
      }
      return oReturn;   
   }
   /**
    * operation invocation
    */

   public java.lang.Object refInvokeOperation(String requestedOperation, List args)
   throws javax.jmi.reflect.RefException
   {
       assertConnectionOpen("refInvokeOperation(...)");
       // After the connection check this always returns null, whatever operation or arguments are
       // given.
       return null;
   }

   /**
    * Copy the content of the other instance into this instance.
    * Only own attributes are copied.
    *
    * @param o
    * instance to copy.
    */
   @Override
   public void ___copy(IMMRInstance o)
   {
      // The base class copies its own state first. The attributes below are copied only when o is
      // of this interface type.
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.olap.ReportReportCube)
      {
         
   	 // The maps are cleared, not merged. Languages present here but absent in o are dropped, so
   	 // the copy matches o exactly.
   	 if(__textShort == null)
	     __textShort = new HashMap();
	 else 
	     __textShort.clear(); 	  
         // Entries are copied into this instance's own map, so later changes to o's map do not
         // show here.
         __textShort.putAll(((com.sap.ip.bi.olap.ReportReportCube)o).getTextShortAllLanguages());
    	 if(__textLong == null)
	     __textLong = new HashMap();
	 else 
	     __textLong.clear(); 	  
         __textLong.putAll(((com.sap.ip.bi.olap.ReportReportCube)o).getTextLongAllLanguages());
         // Enumeration values are assigned by reference, and the same objects are now held by both
         // instances.
         this.__tlogo = ((com.sap.ip.bi.olap.ReportReportCube)o).getTlogo();
         this.__originalLanguage = ((com.sap.ip.bi.olap.ReportReportCube)o).getOriginalLanguage();
         this.__generated = ((com.sap.ip.bi.olap.ReportReportCube)o).isGenerated();
         this.__contentRelease = ((com.sap.ip.bi.olap.ReportReportCube)o).getContentRelease();
         this.__contentTimeStamp = ((com.sap.ip.bi.olap.ReportReportCube)o).getContentTimeStamp();
         this.__componentBct = ((com.sap.ip.bi.olap.ReportReportCube)o).getComponentBct();
         this.__lastChangeAt = ((com.sap.ip.bi.olap.ReportReportCube)o).getLastChangeAt();
         this.__objectStatus = ((com.sap.ip.bi.olap.ReportReportCube)o).getObjectStatus();
         this.__objectVersion = ((com.sap.ip.bi.olap.ReportReportCube)o).getObjectVersion();
         this.__owner = ((com.sap.ip.bi.olap.ReportReportCube)o).getOwner();
         this.__icon = ((com.sap.ip.bi.olap.ReportReportCube)o).getIcon();
         this.__queryElementType = ((com.sap.ip.bi.olap.ReportReportCube)o).getQueryElementType();
         this.__techname = ((com.sap.ip.bi.olap.ReportReportCube)o).getTechname();
         this.__origin = ((com.sap.ip.bi.olap.ReportReportCube)o).getOrigin();
         this.__name = ((com.sap.ip.bi.olap.ReportReportCube)o).getName();
         this.__visibility = ((com.sap.ip.bi.olap.ReportReportCube)o).getVisibility();
         this.__isAbstract = ((com.sap.ip.bi.olap.ReportReportCube)o).isAbstract();
      }
   }

   
   public void refDelete() 
   {
      ((Repository)get___Repository()).setRefDeleteRunning(true);
      List list = new ArrayList();
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      Collection c = null;
      
      // collect the owned composites
      ro = refGetValue( "textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue( "textShort") : null;
      // Only non-null values are collected for deletion.
      if ( null != ro ) 
         list.add(ro);
      // Clears the text for the current connection language before deletion.
      refSetValue( "textShort", null);
      ro = refGetValue( "textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue( "textLong") : null;
      if ( null != ro ) 
         list.add(ro);
      refSetValue( "textLong", null);
      // Owned elements and features are composites of this instance, so they are deleted along
      // with it.
      c = (Collection)refGetValue( "ownedElement");
      for ( i = c.iterator(); i.hasNext() ;)
      {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if ( null != ro ) 
            list.add(ro);
      }
      c = (Collection)refGetValue( "feature");
      for ( i = c.iterator(); i.hasNext() ;)
      {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if ( null != ro ) 
            list.add(ro);
      }
      // add this instance in order to delete it at last
      list.add(this);

      // delete the composites and remove the links of all collected objects
      for ( i = list.iterator(); i.hasNext() ;)
      {
         // Everything is collected into a separate list first. That way the live association lists
         // are not iterated while refDelete and removeAllLinks change them.
         ro = (javax.jmi.reflect.RefObject)i.next();
         if ( null != ro ) 
         {
            // this instance itself is deleted below
            if ( !ro.equals(this) )
               ro.refDelete();
            // remove all relationships
            get___Repository().removeAllLinks(ro);					
         }
      }
      
      // delete this instance from its class proxy
      RefClass rcl = refClass();
      ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
      ((Repository)get___Repository()).setRefDeleteRunning(false);
   }
   
   /**
    * The keys are feature names. The values are the live per-language maps, not copies.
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
    * Set function to pass the repository object to all associated objects  
    * 
    * @param repository
    *                instance of the repository
    */
    @Override
    public void set___Repository(IRepository repository) {
        // The repository is passed on to enumeration values that are MMR instances, since they
        // belong to this instance as composites.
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
    }   

   /**
    * Recursively clears the transient attributes
    */    
   @Override
   public void clearTransientAttributes() {
      // The base class is cleared first, then each enumeration value that is an MMR instance.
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
   }
   
   public Map get___AttributesValues()
   {
      Map map = new HashMap();
      
         // Covers the plain and enumeration attributes only. The language-dependent texts are in
         // get___AllTextsLanguageDependent, and associations are not included.
         map.put("tlogo", getTlogo());

         map.put("originalLanguage", getOriginalLanguage());

         map.put("generated", new Boolean(isGenerated()));

         map.put("contentRelease", getContentRelease());

         map.put("contentTimeStamp", getContentTimeStamp());

         // The key is "componentBCT", matching the recorded attribute name and ___mapFeatureId.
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
    * Get all transient fields
    */    
   @Override
   protected void ___getFieldsTransient(java.util.Set transientFields) {
      // Names are feature names. They cover every association and every enumeration-valued
      // attribute, after the base class has added its own.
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
