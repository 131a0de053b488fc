/*
 * Represents one process chain as a repository object: plain attributes sit in protected fields,
 * and short and long texts sit in maps keyed by the language of the repository connection's
 * locale. Associations to users, packages, namespaces and other chains are not stored here; each
 * accessor asks the repository's association container for them by a fixed association id, reading
 * one end of the link or the other. The typed setters ignore calls in read-only state, mark the
 * object changed and record the attribute name. The reflective refGetValue and refSetValue turn a
 * feature name into an id through a static map built on first use, then reach the same fields and
 * accessors. The object also supports cloning, copying, cascading deletion and reporting its
 * attribute, text and transient-field names to the repository layer.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;

/**
 * Implements both the repository instance contract and the process chain interface, so repository
 * code and callers of that interface work on the same object; ___copy accepts any implementation
 * of the interface as its source.
 */
public class ProcessChain extends RefObject 
   implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.whm.ProcessChain
{
   
   /**
    * Fixes the serialization id, so a serialized instance keeps matching this class while the
    * field layout stays compatible.
    */
   static final long serialVersionUID = 2131478962L;

   /**
    * Returns the text cached under the connection's locale language. On a miss it loads every text
    * of that language from the repository. Only the textShort entry becomes the returned
    * value and is cached, but every entry, textShort included, is also passed to refSetValue.
    * A text name that is not in the feature map makes refSetValue throw InvalidCallException.
    * Without a repository the result is null.
    */
   public java.lang.String getTextShort()
   {
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository()!=null) {
         // The cache key is only the language part of the locale, so "en_US" and "en_GB" both give
         // "en" and share one cached text.
         String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         // A null result means either nothing is cached for this language yet or the cached value
         // is null; both cases go to the repository.
         String desc = (String)__textShort.get(langu);
         if (desc==null) {
            // The returned map holds attribute name to text for this object's MMR id in one
            // language, and may hold entries other than textShort.
            Map map = get___Repository().selectTexts(getMmrId(),langu);
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               // compareTo returning 0 is an exact, case-sensitive match, so only the key
               // "textShort" is taken as the result.
               if (atrName.compareTo("textShort")==0) {
                  desc = txt;
                  this.__textShort.put(langu,desc);
               }
               // For the textShort and textLong keys, refSetValue stores the text under the
               // current language and sets the state to STATE_CHANGED, so loading texts leaves the
               // object marked changed.
               refSetValue(atrName,txt);
            }
         }
         // Stays null when the loaded texts have no textShort entry; in that case the
         // repository is queried again on the next call.
         return desc;
      }
      // Reached only when no repository is set, for example on an instance built with the
      // no-argument constructor.
      return null;
   }

   /**
    * Returns the field itself, not a copy, so a change made through the returned map changes this
    * object's short texts in every language.
    */
   public Map getTextShortAllLanguages() throws JmiException
   {
      return this.__textShort;
   }
   
	/**
	 * Same map as getTextShortAllLanguages, without the JmiException in the signature.
	 */
	public Map get__textShort() {
		return this.__textShort;
	}

	/**
	 * Merges instead of replacing: keys in data overwrite matching languages and other languages
	 * stay. A null map is ignored, and unlike setTextShort neither the state nor the changed names
	 * are touched.
	 */
	public void set__textShort(Map data) {
      if (data!=null) this.__textShort.putAll(data);
	}
		   
   /**
    * In read-only state the call returns before anything is stored or recorded.
    */
   public void setTextShort(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      // Recreates the map if the field was set to null; the declaration's initializer does not
      // cover that case.
      if (this.__textShort==null) this.__textShort=new HashMap();
      // The value is stored under the current language only when a repository exists, since the
      // key comes from its connection; the changed-name record below is made either way.
      if (get___Repository()!=null) {
         String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         this.__textShort.put(langu,newValue);
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      }
      add___AttributeNamesChanged("textShort");
   }

   /**
    * Language code to short text, one entry per language; it is filled by the constructor,
    * getTextShort, setTextShort, refSetValue, set__textShort and ___copy.
    */
   protected Map __textShort = new HashMap();

   /**
    * Same lookup as getTextShort; here the textLong text is cached in the long-text map
    * under this language.
    */
   public java.lang.String getTextLong()
   {
      // Every accessor checks the connection before it reads a field or the repository.
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository()!=null) {
         String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         String desc = (String)__textLong.get(langu);
         if (desc==null) {
            // The same selectTexts call as getTextShort, so both getters reload and reapply the
            // whole text set on a cache miss.
            Map map = get___Repository().selectTexts(getMmrId(),langu);
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               // Only the exact key "textLong" is cached here; the textShort entry of the same
               // result is still applied through refSetValue below.
               if (atrName.compareTo("textLong")==0) {
                  desc = txt;
                  this.__textLong.put(langu,desc);
               }
               refSetValue(atrName,txt);
            }
         }
         return desc;
      }
      return null;
   }

   /**
    * Returns the live long-text map, so edits through it change this object.
    */
   public Map getTextLongAllLanguages() throws JmiException
   {
      return this.__textLong;
   }
   
	public Map get__textLong() {
		return this.__textLong;
	}

	/**
	 * Merges into the long-text map without changing state or recording a change, as
	 * set__textShort does.
	 */
	public void set__textLong(Map data) {
      if (data!=null) this.__textLong.putAll(data);
	}
		   
   /**
    * Follows setTextShort: nothing happens in read-only state, and the value is stored under the
    * current language only when a repository is present.
    */
   public void setTextLong(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      if (this.__textLong==null) this.__textLong=new HashMap();
      if (get___Repository()!=null) {
         String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         this.__textLong.put(langu,newValue);
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      }
      add___AttributeNamesChanged("textLong");
   }

   /**
    * Language code to long text, kept apart from the short-text map but filled by the same paths.
    */
   protected Map __textLong = new HashMap();

   public com.sap.ip.bi.core.TlogoKind getTlogo()
   {
      assertConnectionOpen("___createInstance(...)");
      return __tlogo;
   }

   /**
    * The plain setters below all share this order: return silently in read-only state, store the
    * value, set STATE_CHANGED, then record the attribute name that the repository uses as the
    * feature name.
    */
   public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__tlogo = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("tlogo");
   }

   /**
    * String form of the tlogo value via toString; a missing value stays null instead of becoming
    * "null".
    */
   public java.lang.String get__tlogo()
   {
      if ( this.__tlogo == null )
      { return null; }
        
      return this.__tlogo.toString();
   }
   
   /**
    * Parses the string form back through the enum's forName; unlike setTlogo it neither changes
    * the state nor records a change.
    */
   public void set__tlogo(java.lang.String value)
   {
      __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
   }
   
   /**
    * Kept as a transient field name by ___getFieldsTransient, so it is reported to the repository
    * layer through its string accessors.
    */
   protected com.sap.ip.bi.core.TlogoKind __tlogo;

   public java.lang.String getOriginalLanguage()
   {
      assertConnectionOpen("___createInstance(...)");
      return __originalLanguage;
   }

   public void setOriginalLanguage(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__originalLanguage = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("originalLanguage");
   }

   /**
    * Free text with no format enforced here.
    */
   protected String __originalLanguage = null ;

   public boolean isGenerated()
   {
      assertConnectionOpen("___createInstance(...)");
      return __generated;
   }

   public void setGenerated(boolean newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__generated = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("generated");
   }

   /**
    * Primitive, so it is false until set, and refGetValue and get___AttributesValues box it as a
    * Boolean.
    */
   protected boolean __generated = false ;

   public java.lang.String getContentRelease()
   {
      assertConnectionOpen("___createInstance(...)");
      return __contentRelease;
   }

   public void setContentRelease(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__contentRelease = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("contentRelease");
   }

   /**
    * Stored as a plain string; no format is checked here.
    */
   protected String __contentRelease = null ;

   public java.lang.String getContentTimeStamp()
   {
      assertConnectionOpen("___createInstance(...)");
      return __contentTimeStamp;
   }

   public void setContentTimeStamp(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__contentTimeStamp = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("contentTimeStamp");
   }

   /**
    * Kept as a string; nothing here parses or checks it as a time value.
    */
   protected String __contentTimeStamp = null ;

   public java.lang.String getComponentBct()
   {
      assertConnectionOpen("___createInstance(...)");
      return __componentBct;
   }

   public void setComponentBct(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__componentBct = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      // The recorded name is "componentBCT" with capital letters, which matches the key in the
      // feature map and in get___AttributesValues rather than the field name.
      add___AttributeNamesChanged("componentBCT");
   }

   protected String __componentBct = null ;

   public java.lang.String getLastChangeAt()
   {
      assertConnectionOpen("___createInstance(...)");
      return __lastChangeAt;
   }

   public void setLastChangeAt(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__lastChangeAt = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("lastChangeAt");
   }

   /**
    * A plain string, not a parsed time; it is not updated automatically when other setters run.
    */
   protected String __lastChangeAt = null ;

   public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
   {
      assertConnectionOpen("___createInstance(...)");
      return __objectStatus;
   }

   public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__objectStatus = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("objectStatus");
   }

   /**
    * Null-preserving string form, paired with set__objectStatus for the round trip.
    */
   public java.lang.String get__objectStatus()
   {
      if ( this.__objectStatus == null )
      { return null; }
        
      return this.__objectStatus.toString();
   }
   
   /**
    * Sets the field directly from the parsed name without a read-only check, state change or
    * change record.
    */
   public void set__objectStatus(java.lang.String value)
   {
      __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
   }
   
   /**
    * Listed as a transient field name, like the other kind-typed attributes.
    */
   protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null ;

   public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
   {
      assertConnectionOpen("___createInstance(...)");
      return __objectVersion;
   }

   public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__objectVersion = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("objectVersion");
   }

   /**
    * Returns null for a missing version instead of the text "null".
    */
   public java.lang.String get__objectVersion()
   {
      if ( this.__objectVersion == null )
      { return null; }
        
      return this.__objectVersion.toString();
   }
   
   /**
    * Inverse of get__objectVersion via the enum's forName.
    */
   public void set__objectVersion(java.lang.String value)
   {
      __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
   }
   
   protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

   public java.lang.String getOwner()
   {
      assertConnectionOpen("___createInstance(...)");
      return __owner;
   }

   public void setOwner(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__owner = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("owner");
   }

   /**
    * Plain string; no link to any user object, unlike the lastChangedBy and responsible
    * associations.
    */
   protected String __owner = null ;

   public java.lang.String getIcon()
   {
      assertConnectionOpen("___createInstance(...)");
      return __icon;
   }

   public void setIcon(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__icon = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("icon");
   }

   protected String __icon = null ;

   public java.lang.String getQueryElementType()
   {
      assertConnectionOpen("___createInstance(...)");
      return __queryElementType;
   }

   public void setQueryElementType(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__queryElementType = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("queryElementType");
   }

   /**
    * Stored as text with no check against any set of known types here.
    */
   protected String __queryElementType = null ;

   public java.lang.String getTechname()
   {
      assertConnectionOpen("___createInstance(...)");
      return __techname;
   }

   public void setTechname(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__techname = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("techname");
   }

   /**
    * Independent of name; the two fields are set by different setters and neither updates the
    * other.
    */
   protected String __techname = null ;

   public com.sap.ip.bi.core.OriginKind getOrigin()
   {
      assertConnectionOpen("___createInstance(...)");
      return __origin;
   }

   public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__origin = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("origin");
   }

   /**
    * String form of origin for the repository layer; null when unset.
    */
   public java.lang.String get__origin()
   {
      if ( this.__origin == null )
      { return null; }
        
      return this.__origin.toString();
   }
   
   /**
    * Parses via OriginKindEnum.forName and assigns without tracking.
    */
   public void set__origin(java.lang.String value)
   {
      __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
   }
   
   protected com.sap.ip.bi.core.OriginKind __origin = null ;

   public java.lang.String getName()
   {
      assertConnectionOpen("___createInstance(...)");
      return __name;
   }

   /**
    * Changes only the field; namespace membership is an association and is not updated by this
    * setter.
    */
   public void setName(java.lang.String newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__name = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("name");
   }

   /**
    * Returns the raw name without the connection check the public getter makes.
    */
   protected String get___NameMetamodelSpecific()
   {
      return __name;
   }

   protected String __name = null ;

   public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
   {
      assertConnectionOpen("___createInstance(...)");
      return __visibility;
   }

   public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__visibility = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("visibility");
   }

   /**
    * Null-safe string form used together with set__visibility.
    */
   public java.lang.String get__visibility()
   {
      if ( this.__visibility == null )
      { return null; }
        
      return this.__visibility.toString();
   }
   
   /**
    * Unlike the other string setters, the forName result is cast explicitly to VisibilityKind
    * before assignment.
    */
   public void set__visibility(java.lang.String value)
   {
      __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
   }
   
   protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

   public boolean isAbstract()
   {
      assertConnectionOpen("___createInstance(...)");
      return __isAbstract;
   }

   public void setAbstract(boolean newValue)
   {
      assertConnectionOpen("___createInstance(...)");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      this.__isAbstract = newValue;
      set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("isAbstract");
   }

   /**
    * Primitive flag, false by default; reported under the feature name "isAbstract".
    */
   protected boolean __isAbstract = false ;

   /**
    * Single-valued association read: the container returns a list for this object, and only its
    * first element is used; a null or empty list gives null.
    */
   public com.sap.ip.bi.businessinformation.User getLastChangedBy()
   {
      assertConnectionOpen("getLastChangedBy");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
      Object o=null;
      if (list!=null&&list.size()>0) o=list.iterator().next();
      return (com.sap.ip.bi.businessinformation.User)o;
   }

   /**
    * Adds a link with the new user as the first end and this object as the second; it does not set
    * the state or record a changed name, so any bookkeeping is up to the container.
    */
   public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
   {
      assertConnectionOpen("setLastChangedBy");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
   }

   /**
    * Same single-value pattern as getLastChangedBy with a different association id; extra elements
    * in the list are ignored.
    */
   public com.sap.ip.bi.businessinformation.User getResponsible()
   {
      assertConnectionOpen("getResponsible");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
      Object o=null;
      if (list!=null&&list.size()>0) o=list.iterator().next();
      return (com.sap.ip.bi.businessinformation.User)o;
   }

   /**
    * Only the link is added here; the object's state and changed names are untouched.
    */
   public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
   {
      assertConnectionOpen("setResponsible");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
   }

   /**
    * Returns the first linked package or null; the cast fails if the container returns an object
    * of another type.
    */
   public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
   {
      assertConnectionOpen("getSoftwarePackage");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
      Object o=null;
      if (list!=null&&list.size()>0) o=list.iterator().next();
      return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
   }

   /**
    * Argument order matches the other single-value setters: new value first, this object second.
    */
   public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
   {
      assertConnectionOpen("setSoftwarePackage");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
   }

   /**
    * Multi-valued association read. In read-only state the list is wrapped in the repository's
    * UnmodifiableList; otherwise the container's list is returned as it is, and refSetValue adds
    * to that list.
    */
   public java.util.Collection getDependsOn()
   {
      assertConnectionOpen("getDependsOn");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Uses the same association id as getDependsOn but queries the first end, so the two methods
    * read the same association from opposite sides.
    */
   public java.util.Collection getUsedBy()
   {
      assertConnectionOpen("getUsedBy");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Reads the second end of this association; getReceiveDataFrom reads the first end of the same
    * id.
    */
   public java.util.Collection getSendDataTo()
   {
      assertConnectionOpen("getSendDataTo");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Opposite direction of getSendDataTo over the same association id.
    */
   public java.util.Collection getReceiveDataFrom()
   {
      assertConnectionOpen("getReceiveDataFrom");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Only the first end is read for this association id; no method here reads its second end.
    */
   public java.util.Collection getDisplayedIn()
   {
      assertConnectionOpen("getDisplayedIn");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Single-valued: first element or null, cast to TlogoObjectType.
    */
   public com.sap.ip.bi.core.TlogoObjectType getObjectType()
   {
      assertConnectionOpen("getObjectType");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
      Object o=null;
      if (list!=null&&list.size()>0) o=list.iterator().next();
      return (com.sap.ip.bi.core.TlogoObjectType)o;
   }

   /**
    * Read-only state stops the link from being added; otherwise the new type goes in as the first
    * link end.
    */
   public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
   {
      assertConnectionOpen("setObjectType");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
   }

   /**
    * Multi-valued and wrapped in read-only state, like the other collection getters.
    */
   public java.util.Collection getClientDependency()
   {
      assertConnectionOpen("getClientDependency");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Same list handling as getClientDependency with another association id.
    */
   public java.util.Collection getConstraint()
   {
      assertConnectionOpen("getConstraint");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Returns the importers as read from the first end of its association.
    */
   public java.util.Collection getImporter()
   {
      assertConnectionOpen("getImporter");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Reads the first end of the association whose second end getOwnedElement reads, so a namespace
    * and its owned elements are two views of one link set.
    */
   public org.omg.cwm.objectmodel.core.Namespace getNamespace()
   {
      assertConnectionOpen("getNamespace");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
      Object o=null;
      if (list!=null&&list.size()>0) o=list.iterator().next();
      return (org.omg.cwm.objectmodel.core.Namespace)o;
   }

   /**
    * The argument order is reversed from the other setters: this object goes first and the
    * namespace second, matching getNamespace reading the first end.
    */
   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
   {
      assertConnectionOpen("setNamespace");
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
   }

   /**
    * Owned elements are collected and deleted by refDelete, so whatever this list holds is removed
    * together with this object.
    */
   public java.util.Collection getOwnedElement()
   {
      assertConnectionOpen("getOwnedElement");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Declared as a List, and refSetValue casts its feature value to List; refDelete also deletes
    * each element.
    */
   public java.util.List getFeature()
   {
      assertConnectionOpen("getFeature");
      List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
      if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      return list;
   }

   /**
    * Builds an instance with no repository; text getters then return null, while calls that read
    * the repository language or associations cannot complete without one.
    */
   public ProcessChain()
   {
      ___init();
   }

   /**
    * The usual constructor for the repository layer; ___clone uses it to create the copy.
    */
   public ProcessChain(com.sap.ip.mmr.IRepository repository)
   {
      super(repository);
      ___init();
   }

   /**
    * Sets every attribute at once without touching the state or the changed names. Both texts are
    * stored under the language of the repository connection, so a repository with a connection is
    * needed.
    */
   public ProcessChain(com.sap.ip.mmr.IRepository repository,
      java.lang.String textShort,
      java.lang.String textLong,
      com.sap.ip.bi.core.TlogoKind tlogo,
      java.lang.String originalLanguage,
      boolean generated,
      java.lang.String contentRelease,
      java.lang.String contentTimeStamp,
      java.lang.String componentBct,
      java.lang.String lastChangeAt,
      com.sap.ip.bi.core.ObjectStatusKind objectStatus,
      com.sap.ip.bi.core.ObjectVersionKind objectVersion,
      java.lang.String owner,
      java.lang.String icon,
      java.lang.String queryElementType,
      java.lang.String techname,
      com.sap.ip.bi.core.OriginKind origin,
      java.lang.String name,
      org.omg.cwm.objectmodel.core.VisibilityKind visibility,
      boolean isAbstract)
   {
      super(repository);
      ___init();
      this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
      this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
      this.__tlogo = tlogo;
      // Kind values that are repository instances are told this object is their enclosing
      // composite; plain values skip this step.
      if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
         ((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
      }
      this.__originalLanguage = originalLanguage;
      this.__generated = generated;
      this.__contentRelease = contentRelease;
      this.__contentTimeStamp = contentTimeStamp;
      this.__componentBct = componentBct;
      this.__lastChangeAt = lastChangeAt;
      this.__objectStatus = objectStatus;
      if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
         ((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
      }
      this.__objectVersion = objectVersion;
      if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
         ((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
      }
      this.__owner = owner;
      this.__icon = icon;
      this.__queryElementType = queryElementType;
      this.__techname = techname;
      this.__origin = origin;
      if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
         ((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
      }
      this.__name = name;
      this.__visibility = visibility;
      if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
         ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
      }
      this.__isAbstract = isAbstract;
   }

   /**
    * Sets the fixed type metadata: the qualified type name bi, whm, ProcessChain, the enclosing
    * package bi, whm, and the meta-object id. Every constructor calls it.
    */
   private void ___init()
   {
      ___generatorVersion = "2.4.0";
   
      this.___qualifiedNameOfType = new String[]{"bi","whm","ProcessChain"};
   
      this.___mofIdMetaObject = "EB47417D79A45BE38BFF3A8093FA89C8";

      ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};
   
   }

   /**
    * The copy lives in the same repository and gets the same MMR id, then ___copy fills its fields
    * from this object.
    */
   public IMMRInstance ___clone()
   {
      IMMRInstance mmri = new ProcessChain(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   /**
    * Returns true unconditionally.
    */
   public boolean throwsConstraintViolations()
   {
      return true;
   }

   /**
    * The argument is ignored, so the meta-object id set in ___init stays in place.
    */
   public void set___MofIdMetaObject(java.lang.String mofIdMetaObject)
   {}

   /**
    * Static and so shared by all instances; it is built on first use by initFeatureConstants.
    */
   private static transient Map ___mapFeatureId = null;

   /**
    * Ids 0 to 36 label the switch cases in refSetValue and refGetValue; the order here is the
    * order those switches follow.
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
    * Fills the map only when it does not exist yet, with 39 entries: one per id plus the aliases
    * textShortAllLanguages and textLongAllLanguages, which share ids 0 and 1.
    */
   public void initFeatureConstants()
   {
      if (___mapFeatureId == null)
      {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
         ___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
         ___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
         ___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
         ___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
         ___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
         ___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
         ___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
         ___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
         // The key is "componentBCT" while the constant ends in Bct; a lookup with "componentBct"
         // finds nothing.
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
         ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
      }
   }

   /**
    * A null name raises InvalidNameException and an unknown name raises InvalidCallException.
    * Attribute cases write the field directly, with no read-only check or changed-name record, and
    * set STATE_CHANGED. Reference cases call the typed setters, and collection cases add to the
    * current list. For example, refSetValue("textShortAllLanguages", "x") maps to id 0 and stores
    * "x" under the current language instead of replacing the map.
    */
   public void refSetValue(java.lang.String featureName, java.lang.Object value)
   {
      assertConnectionOpen("refSetValue(...)");
      if ( featureName == null )
      { throw new javax.jmi.reflect.InvalidNameException(featureName); }
        
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
      { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"); }
        
      switch(featureId.intValue() )
      {
      case ___FeatureID_textShort:
      {
         // A null value is stored as a null entry for the language; refDelete relies on that.
         this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(java.lang.String)value);
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_textLong:
      {
         this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(java.lang.String)value);
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_tlogo:
      {
         // The result is discarded; the call's effect here is the connection check inside the
         // getter.
         getTlogo();
         this.__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
         // Keeps the composite link in step with the constructor: an instance value is told this
         // object encloses it.
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
         }
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_originalLanguage:
      {
         getOriginalLanguage();
         this.__originalLanguage = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_generated:
      {
         isGenerated();
         // The value must be a Boolean: null throws NullPointerException on unboxing and any other
         // type throws ClassCastException.
         this.__generated = ((Boolean)value).booleanValue();
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_contentRelease:
      {
         getContentRelease();
         this.__contentRelease = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_contentTimeStamp:
      {
         getContentTimeStamp();
         this.__contentTimeStamp = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_componentBct:
      {
         getComponentBct();
         this.__componentBct = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_lastChangeAt:
      {
         getLastChangeAt();
         this.__lastChangeAt = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_objectStatus:
      {
         getObjectStatus();
         this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
         }
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_objectVersion:
      {
         getObjectVersion();
         this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
         }
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_owner:
      {
         getOwner();
         this.__owner = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_icon:
      {
         getIcon();
         this.__icon = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_queryElementType:
      {
         getQueryElementType();
         this.__queryElementType = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_techname:
      {
         getTechname();
         this.__techname = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_origin:
      {
         getOrigin();
         this.__origin = (com.sap.ip.bi.core.OriginKind)value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
         }
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_name:
      {
         getName();
         this.__name = (java.lang.String)value;
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_visibility:
      {
         getVisibility();
         this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
         if (value instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
         }
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_isAbstract:
      {
         isAbstract();
         // Same Boolean requirement as the generated case.
         this.__isAbstract = ((Boolean)value).booleanValue();
         set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
         break;
      }
      case ___FeatureID_lastChangedBy:
      {
         // Goes through setLastChangedBy, so read-only state blocks it there and only a link is
         // added.
         setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
         break;
      }
      case ___FeatureID_responsible:
      {
         setResponsible((com.sap.ip.bi.businessinformation.User)value);
         break;
      }
      case ___FeatureID_softwarePackage:
      {
         setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
         break;
      }
      case ___FeatureID_dependsOn:
      {
         // Adds to the existing links instead of replacing them, so passing an already linked
         // object depends on how the container handles it.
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
         setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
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
         setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
         break;
      }
      case ___FeatureID_ownedElement:
      {
         getOwnedElement().addAll((java.util.Collection)value);
         break;
      }
      case ___FeatureID_feature:
      {
         // The value must be a List, not just any Collection.
         getFeature().addAll((java.util.List)value);
         break;
      }
      case ___FeatureID____description:
      {
         // Handled by the inherited setter; it is not kept in the text maps of this class.
         set___Description((java.lang.String)value);
         break;
      }
      case ___FeatureID____qualifiedNameOfType:
      {
         // Turns the string form into the qualified-name array; refGetValue does the reverse with
         // encodeMmrQualifiedName.
         set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
         break;
      }
      case ___FeatureID____deployUnit:
      {
         set___DeployUnit((java.lang.String)value);
         break;
      }
      default:
      { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"); }
      }
   }

   /**
    * Looks up the id the same way as refSetValue and returns the matching value; booleans come
    * back boxed, and collection features come back as the lists returned by the typed getters.
    */
   public java.lang.Object refGetValue(java.lang.String featureName)
   {
      assertConnectionOpen("refGetValue(...)");
      if ( featureName == null )
      { throw new javax.jmi.reflect.InvalidNameException(featureName); }
        
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
      { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()"); }
        
      Object oReturn = null;
      switch(featureId.intValue() )
      {
      case ___FeatureID_textShort:
      {
         // Both names share id 0, so the exact name decides: "textShort" returns the text for the
         // current language and "textShortAllLanguages" returns the whole live map.
         if (featureName.compareTo("textShort")==0) {
            oReturn = this.__textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            break;
         }
         if (featureName.compareTo("textShortAllLanguages")==0) {
            oReturn = this.__textShort;
         }
         break;
      }
      case ___FeatureID_textLong:
      {
         if (featureName.compareTo("textLong")==0) {
            oReturn = this.__textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            break;
         }
         // For example, "textLongAllLanguages" gets id 1, fails the first compare, matches here
         // and returns the map itself.
         if (featureName.compareTo("textLongAllLanguages")==0) {
            oReturn = this.__textLong;
         }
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
         // Boxes the primitive so the caller gets an Object.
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
         // Returns the qualified type name as one encoded string, the form that refSetValue
         // decodes.
         oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
         break;
      }
      case ___FeatureID____deployUnit:
      {
         oReturn = get___DeployUnit();
         break;
      }
      default:
      { throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"); }
      }
      return oReturn;
   }

   /**
    * The connection is checked, then null is returned for any operation name; args are not read.
    */
   public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
      throws javax.jmi.reflect.RefException
   {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   /**
    * Copies only when o implements the process chain interface. Both text maps are cleared first,
    * so languages missing in the source are dropped, and kind values are shared by reference.
    * Associations are not copied here, and the state is not changed.
    */
   public void ___copy(IMMRInstance o)
   {
      super.___copy(o);
   if (o instanceof com.sap.ip.bi.whm.ProcessChain) {
      if (this.__textShort==null) this.__textShort=new HashMap();
      this.__textShort.clear();
      // Takes the source's live map and copies its entries; later changes to the source's map do
      // not reach this map.
      this.__textShort.putAll(((com.sap.ip.bi.whm.ProcessChain)o).getTextShortAllLanguages());
      if (this.__textLong==null) this.__textLong=new HashMap();
      this.__textLong.clear();
      this.__textLong.putAll(((com.sap.ip.bi.whm.ProcessChain)o).getTextLongAllLanguages());
      this.__tlogo = ((com.sap.ip.bi.whm.ProcessChain)o).getTlogo();
      this.__originalLanguage = ((com.sap.ip.bi.whm.ProcessChain)o).getOriginalLanguage();
      this.__generated = ((com.sap.ip.bi.whm.ProcessChain)o).isGenerated();
      this.__contentRelease = ((com.sap.ip.bi.whm.ProcessChain)o).getContentRelease();
      this.__contentTimeStamp = ((com.sap.ip.bi.whm.ProcessChain)o).getContentTimeStamp();
      this.__componentBct = ((com.sap.ip.bi.whm.ProcessChain)o).getComponentBct();
      this.__lastChangeAt = ((com.sap.ip.bi.whm.ProcessChain)o).getLastChangeAt();
      this.__objectStatus = ((com.sap.ip.bi.whm.ProcessChain)o).getObjectStatus();
      this.__objectVersion = ((com.sap.ip.bi.whm.ProcessChain)o).getObjectVersion();
      this.__owner = ((com.sap.ip.bi.whm.ProcessChain)o).getOwner();
      this.__icon = ((com.sap.ip.bi.whm.ProcessChain)o).getIcon();
      this.__queryElementType = ((com.sap.ip.bi.whm.ProcessChain)o).getQueryElementType();
      this.__techname = ((com.sap.ip.bi.whm.ProcessChain)o).getTechname();
      this.__origin = ((com.sap.ip.bi.whm.ProcessChain)o).getOrigin();
      this.__name = ((com.sap.ip.bi.whm.ProcessChain)o).getName();
      this.__visibility = ((com.sap.ip.bi.whm.ProcessChain)o).getVisibility();
      this.__isAbstract = ((com.sap.ip.bi.whm.ProcessChain)o).isAbstract();
   }
   }

   /**
    * Marks the repository as deleting for the whole cascade, clears both texts for the current
    * language, deletes owned elements and features, removes every link of each collected object,
    * and finally removes this object from its class. The cast requires the repository to be a
    * Repository.
    */
   public void refDelete()
   {
      ((Repository)this.get___Repository()).setRefDeleteRunning(true);
      List list = new ArrayList();
      Iterator i=null;
      javax.jmi.reflect.RefObject ro = null;
      // retrieve all composite objects
      ro = this.refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)this.refGetValue("textShort") : null;
      if (ro!=null) list.add(ro);
      // Stores null for the current language through refSetValue, which also sets STATE_CHANGED.
      this.refSetValue("textShort", null);
      ro = this.refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)this.refGetValue("textLong") : null;
      if (ro!=null) list.add(ro);
      this.refSetValue("textLong", null);
      Collection c = null;
      // The ownedElement value is a collection, so every member is queued for deletion.
      c = (Collection)this.refGetValue("ownedElement");
      i = c.iterator();
      while (i.hasNext()) {
         ro=(javax.jmi.reflect.RefObject)i.next();
         if (ro!=null) list.add(ro);
      }
      // Feature members are queued the same way; null entries are skipped.
      c = (Collection)this.refGetValue("feature");
      i = c.iterator();
      while (i.hasNext()) {
         ro=(javax.jmi.reflect.RefObject)i.next();
         if (ro!=null) list.add(ro);
      }
      // finally add this object to the list
      list.add(this);
      // now walk through list and delete all objects and links.
      i = list.iterator();
      // Members are deleted in collection order, ownedElement first and then feature; this object
      // comes last and is not deleted here but has its links removed.
      while (i.hasNext()) {
         ro=(javax.jmi.reflect.RefObject)i.next();
         if (ro!=null) {
            // only really delete object, if it is not the object for which refDelete() is called.
            if (!ro.equals(this)) ro.refDelete();
            // remove all links related to this object
            get___Repository().removeAllLinks(ro);
         }
      }
      // The class proxy removes this instance; the repository flag is reset only after that step.
      RefClass rcl = refClass();
      ((IRefClass)rcl).deleteInstance(this);
      ((Repository)this.get___Repository()).setRefDeleteRunning(false);
   }

   /**
    * Returns three language maps keyed "___description", "textShort" and "textLong"; the two text
    * maps are the live fields.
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
    * Passes the repository on to each kind-typed attribute that is itself a repository instance,
    * so those values stay in the same repository as this object.
    */
   public void set___Repository(IRepository repository)
   {
      super.set___Repository(repository);
      if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).set___Repository(repository);
      if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).set___Repository(repository);
      if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).set___Repository(repository);
      if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).set___Repository(repository);
      if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).set___Repository(repository);
   }

   /**
    * After clearing its own transient data, clears it on the same five kind-typed values when they
    * are repository instances.
    */
   public void clearTransientAttributes()
   {
      super.clearTransientAttributes();
      if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).clearTransientAttributes();
      if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).clearTransientAttributes();
      if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).clearTransientAttributes();
      if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).clearTransientAttributes();
      if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).clearTransientAttributes();
   }

   /**
    * Builds a new map of 17 attribute values keyed by feature name, including "componentBCT".
    * Texts are left out and returned by get___AllTextsLanguageDependent, and booleans are boxed.
    * Each getter checks the connection.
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
      return map;
   }

   /**
    * Adds the 15 association feature names and the five kind-typed attributes to the set the
    * parent class has filled; plain string, boolean and text attributes are not added.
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
   }

}
