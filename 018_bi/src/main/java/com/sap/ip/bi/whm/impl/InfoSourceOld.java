/*
 * Holds one repository-backed metadata object and exposes its attributes in two ways: typed
 * getters and setters, and the name-based refGetValue/refSetValue pair, which maps a feature name
 * to an integer id and dispatches through a switch. Plain attributes live in fields. The short and
 * long texts live in per-language maps keyed by the connection locale's language code. Relations
 * are not stored in the object; they are read and written through the repository's associations
 * container under fixed key strings. Most attribute setters check the connection, return early
 * when the object is read-only, and otherwise assign the value, mark the object changed and record
 * the attribute's name. Kind-valued fields that are IMMRInstance objects are tied to this object
 * as their composite and follow it through set___Repository and clearTransientAttributes.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * Implements both the repository instance interface and the whm InfoSourceOld interface; ___copy
 * accepts any object of that interface, not only this class.
 */
public class InfoSourceOld extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.InfoSourceOld   { 

   /**
    * Fixed value so that serialized instances are matched to this class by Java serialization.
    */
   static final long serialVersionUID =  -1562418466;

   /**
    * Creates an instance without a repository; the text getters then take their null branch and
    * return null.
    */
   public InfoSourceOld() {
	  super(); 
	  ___init();
   };

   /**
    * Creates an instance of this class.
    * @param repository The Repository on which the instance is created.
    */
   public InfoSourceOld(IRepository repository) {
	  super(repository); 
	  // Each of the three constructors calls ___init, so every instance carries the qualified type
	  // name and meta object id set there.
	  ___init();  
   }



   /**
    * Short texts by language code, where the code is Locale.getLanguage(), for example "en". The
    * map is filled by getTextShort on a miss, by setTextShort, by refSetValue and by ___copy.
    * getTextShortAllLanguages and get__textShort return this same map, not a copy.
    */
   protected Map  __textShort = new HashMap();
   /**
    * Returns the short text for the connection locale's language, or null when there is no
    * repository. On a cache miss, every text that selectTexts returns for this object and language
    * is applied through refSetValue. That also sets STATE_CHANGED, and each key must be a name
    * known to ___mapFeatureId or InvalidCallException is thrown. The value returned and cached is
    * the entry named textShort.
    */
   public String getTextShort() {
	  assertConnectionOpen("___createInstance(...)");
	  if (get___Repository() != null) {
	     // Only the language part of the locale is the key, so en_US and en_GB both read and write
	     // the entry "en".
	     String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	     String desc = (String) __textShort.get(langu);
	     // A stored null counts as a miss, so a language whose text is null is read from the
	     // repository again on the next call.
	     if (desc == null) {
            Map map = get___Repository().selectTexts(getMmrId(), langu);
    	    Iterator iter = map.keySet().iterator();
 		    while(iter.hasNext()) {
				String atrName = (String) iter.next();
				String txt = (String) map.get(atrName);
				// compareTo returning 0 is plain string equality here; other keys such as textLong
				// still reach refSetValue below but are not returned.
				if (atrName.compareTo("textShort") == 0) {
				   desc = txt;
				   __textShort.put(langu,desc);
			    }

				refSetValue(atrName, txt);
		    }
	     }
	     // Still null when selectTexts returned no textShort entry.
	     return desc;
	  }
	  else {
         return null;
      }
   }
   /**
    * Returns the live map, so changes a caller makes land directly in this object's cache without
    * marking it changed.
    */
   public Map getTextShortAllLanguages() throws JmiException {

      return __textShort;
   }
   /**
    * Same live map as getTextShortAllLanguages, and without the connection check that the other
    * accessors perform.
    */
   public Map get__textShort() {

     return __textShort;
   }
   /**
    * Merges instead of replacing, so languages absent from data keep their old text; null data is
    * ignored. No connection check, no read-only check and no change tracking are applied.
    */
   public void set__textShort(java.util.Map data){

     if (data != null) {
        __textShort.putAll(data);
     }
   }
   /**
    * In the read-only state the call is silently dropped. Without a repository no language can be
    * derived, so neither the map nor the state changes, yet textShort is still recorded as a
    * changed attribute name.
    */
   public void setTextShort(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  if(__textShort == null) {
		  __textShort = new HashMap();
	  }

	  if (get___Repository() != null) {

	     String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	     __textShort.put(langu, newValue);
         set___State(StateEnum.STATE_CHANGED);
	     }
     add___AttributeNamesChanged("textShort");
	 return;
   }




   /**
    * Long texts by language code, handled exactly like the short-text map.
    */
   protected Map  __textLong = new HashMap();
   /**
    * Kind value; the full constructor and refSetValue make it this object's composite part when it
    * is an IMMRInstance.
    */
   protected com.sap.ip.bi.core.TlogoKind __tlogo ;
   /**
    * Same lookup as getTextShort(), but any textLong entry is cached in the long-text map.
    */
   public String getTextLong() {
	  assertConnectionOpen("___createInstance(...)");
	  if (get___Repository() != null) {
	     String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	     String desc = (String) __textLong.get(langu);
	     if (desc == null) {
            Map map = get___Repository().selectTexts(getMmrId(), langu);
    	    Iterator iter = map.keySet().iterator();
 		    while(iter.hasNext()) {
				String atrName = (String) iter.next();
				String txt = (String) map.get(atrName);
				if (atrName.compareTo("textLong") == 0) {
				   desc = txt;
				   __textLong.put(langu,desc);
			    }

				refSetValue(atrName, txt);
		    }
	     }
	     return desc;
	  }
	  else {
         return null;
      }
   }
   /**
    * Live long-text map, as for getTextShortAllLanguages.
    */
   public Map getTextLongAllLanguages() throws JmiException {

      return __textLong;
   }
   public Map get__textLong() {

     return __textLong;
   }
   /**
    * Same merge behaviour as set__textShort, applied to the long texts.
    */
   public void set__textLong(java.util.Map data){

     if (data != null) {
        __textLong.putAll(data);
     }
   }
   /**
    * Same rules as setTextShort; the recorded attribute name is textLong.
    */
   public void setTextLong(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  if(__textLong == null) {
		  __textLong = new HashMap();
	  }

	  if (get___Repository() != null) {

	     String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	     __textLong.put(langu, newValue);
         set___State(StateEnum.STATE_CHANGED);
	     }
     add___AttributeNamesChanged("textLong");
	 return;
   }



   /**
    * Returns the field only; unlike the text getters it never reads from the repository.
    */
   public com.sap.ip.bi.core.TlogoKind getTlogo() {
	  assertConnectionOpen("___createInstance(...)");

	  return  __tlogo;
   }
   /**
    * Pattern shared by the plain attribute setters below: check the connection, ignore the call
    * when read-only, assign, set STATE_CHANGED, then record the name. Unlike refSetValue and the
    * full constructor, it does not link an IMMRInstance value to this object as composite.
    */
   public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __tlogo = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("tlogo");
	  return;
   }

   /**
    * String form of the kind: null stays null, otherwise toString is used. set__tlogo reverses it
    * through TlogoKindEnum.forName.
    */
   public String get__tlogo() {

     if (__tlogo == null) {
         return null;
     }
     else {
         return __tlogo.toString();
     }
   }
   /**
    * Assigns directly, with no connection check, no read-only check, no state change and no
    * composite link.
    */
   public void set__tlogo(String value){

     __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
   }


   protected String  __originalLanguage = null;
   public String getOriginalLanguage() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __originalLanguage;
   }
   public void setOriginalLanguage(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __originalLanguage = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("originalLanguage");
	  return;
   }



   /**
    * Starts as false on instances built without the full constructor.
    */
   protected boolean  __generated = false;
   public boolean isGenerated() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __generated;
   }
   public void setGenerated(boolean newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __generated = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("generated");
	  return;
   }



   protected String  __contentRelease = null;
   public String getContentRelease() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __contentRelease;
   }
   public void setContentRelease(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __contentRelease = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("contentRelease");
	  return;
   }



   protected String  __contentTimeStamp = null;
   public String getContentTimeStamp() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __contentTimeStamp;
   }
   public void setContentTimeStamp(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __contentTimeStamp = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("contentTimeStamp");
	  return;
   }



   protected String  __componentBct = null;
   public String getComponentBct() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __componentBct;
   }
   /**
    * The recorded name is componentBCT with upper-case BCT, matching the key in ___mapFeatureId
    * and get___AttributesValues, although the field and the methods spell it Bct.
    */
   public void setComponentBct(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __componentBct = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("componentBCT");
	  return;
   }



   protected String  __lastChangeAt = null;
   public String getLastChangeAt() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __lastChangeAt;
   }
   public void setLastChangeAt(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __lastChangeAt = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("lastChangeAt");
	  return;
   }



   /**
    * Kind fields follow the same composite and repository rules as the tlogo field.
    */
   protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
   protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion ;
   public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
	  assertConnectionOpen("___createInstance(...)");

	  return  __objectStatus;
   }
   public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __objectStatus = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("objectStatus");
	  return;
   }

   /**
    * Same string round trip as get__tlogo, here through ObjectStatusKindEnum.
    */
   public String get__objectStatus() {

     if (__objectStatus == null) {
         return null;
     }
     else {
         return __objectStatus.toString();
     }
   }
   /**
    * Direct assignment with no checks or change tracking, like set__tlogo.
    */
   public void set__objectStatus(String value){

     __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
   }


   public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
	  assertConnectionOpen("___createInstance(...)");

	  return  __objectVersion;
   }
   public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __objectVersion = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("objectVersion");
	  return;
   }

   /**
    * String round trip through ObjectVersionKindEnum, matching get__tlogo.
    */
   public String get__objectVersion() {

     if (__objectVersion == null) {
         return null;
     }
     else {
         return __objectVersion.toString();
     }
   }
   public void set__objectVersion(String value){

     __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
   }


   protected String  __owner = null;
   public String getOwner() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __owner;
   }
   public void setOwner(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __owner = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("owner");
	  return;
   }



   protected String  __icon = null;
   public String getIcon() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __icon;
   }
   public void setIcon(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __icon = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("icon");
	  return;
   }



   protected String  __queryElementType = null;
   public String getQueryElementType() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __queryElementType;
   }
   public void setQueryElementType(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __queryElementType = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("queryElementType");
	  return;
   }



   protected String  __techname = null;
   public String getTechname() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __techname;
   }
   public void setTechname(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __techname = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("techname");
	  return;
   }



   protected com.sap.ip.bi.core.OriginKind __origin = null;
   public com.sap.ip.bi.core.OriginKind getOrigin() {
	  assertConnectionOpen("___createInstance(...)");

	  return  __origin;
   }
   public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __origin = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("origin");
	  return;
   }

   /**
    * String round trip through OriginKindEnum, matching get__tlogo.
    */
   public String get__origin() {

     if (__origin == null) {
         return null;
     }
     else {
         return __origin.toString();
     }
   }
   public void set__origin(String value){

     __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
   }


   protected String  __name = null;
   protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility ;
   public String getName() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __name;
   }
   public void setName(String newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __name = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("name");
	  return;
   }



   /**
    * Returns the name field directly, skipping the connection check that getName performs.
    */
   protected java.lang.String get___NameMetamodelSpecific() {
	  return  __name;
   }

   public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
	  assertConnectionOpen("___createInstance(...)");

	  return  __visibility;
   }
   public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __visibility = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("visibility");
	  return;
   }

   /**
    * String round trip through VisibilityKindEnum, matching get__tlogo.
    */
   public String get__visibility() {

     if (__visibility == null) {
         return null;
     }
     else {
         return __visibility.toString();
     }
   }
   public void set__visibility(String value){

     __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
   }


   protected boolean  __isAbstract = false;
   public boolean isAbstract() {
	  assertConnectionOpen("___createInstance(...)");
	  return  __isAbstract;
   }
   public void setAbstract(boolean newValue) {
	  assertConnectionOpen("___createInstance(...)");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  __isAbstract = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("isAbstract");
	  return;
   }



   /**
    * Single-valued relation read from the associations container: the first element of
    * querySecondEnd for this object, or null when the list is null or empty. Nothing is cached, so
    * every call queries again.
    */
   public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
	  assertConnectionOpen("getLastChangedBy");
      Object o = null;
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
      if (list != null && list.size() > 0) {
         o = list.iterator().next();
      }
	  return (com.sap.ip.bi.businessinformation.User) o;
   }
   /**
    * Adds a link under the key that getLastChangedBy reads, passing newValue first and this
    * second. It neither sets STATE_CHANGED nor records an attribute name, unlike the attribute
    * setters.
    */
   public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
	  assertConnectionOpen("setLastChangedBy");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	  return;
   }



   /**
    * Same single-value read as getLastChangedBy, under the key that setResponsible writes.
    */
   public com.sap.ip.bi.businessinformation.User getResponsible() {
	  assertConnectionOpen("getResponsible");
      Object o = null;
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
      if (list != null && list.size() > 0) {
         o = list.iterator().next();
      }
	  return (com.sap.ip.bi.businessinformation.User) o;
   }
   public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
	  assertConnectionOpen("setResponsible");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	  return;
   }



   /**
    * Same single-value read, under the key that setSoftwarePackage writes.
    */
   public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
	  assertConnectionOpen("getSoftwarePackage");
      Object o = null;
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
      if (list != null && list.size() > 0) {
         o = list.iterator().next();
      }
	  return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
   }
   public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
	  assertConnectionOpen("setSoftwarePackage");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	  return;
   }



   /**
    * Returns the container's list unchanged unless the object is read-only, in which case the list
    * is wrapped in UnmodifiableList. refSetValue adds to whatever this method returns.
    */
   public java.util.Collection getDependsOn() {
	  assertConnectionOpen("getDependsOn");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   /**
    * Uses the same key as getDependsOn but with queryFirstEnd, so the two methods read the
    * opposite sides of the same links.
    */
   public java.util.Collection getUsedBy() {
	  assertConnectionOpen("getUsedBy");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   /**
    * Same wrapping rule as getDependsOn; getReceiveDataFrom reads the opposite side of this key.
    */
   public java.util.Collection getSendDataTo() {
	  assertConnectionOpen("getSendDataTo");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   /**
    * Uses getSendDataTo's key with queryFirstEnd, so it reads the opposite side of those links.
    */
   public java.util.Collection getReceiveDataFrom() {
	  assertConnectionOpen("getReceiveDataFrom");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   /**
    * Read with queryFirstEnd only; no method here reads the other side of this key.
    */
   public java.util.Collection getDisplayedIn() {
	  assertConnectionOpen("getDisplayedIn");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   /**
    * Same single-value read as getLastChangedBy, under the key that setObjectType writes.
    */
   public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
	  assertConnectionOpen("getObjectType");
      Object o = null;
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
      if (list != null && list.size() > 0) {
         o = list.iterator().next();
      }
	  return (com.sap.ip.bi.core.TlogoObjectType) o;
   }
   public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
	  assertConnectionOpen("setObjectType");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	  return;
   }



   /**
    * Multi-valued read with queryFirstEnd, under the same read-only wrapping rule as getDependsOn.
    */
   public java.util.Collection getClientDependency() {
	  assertConnectionOpen("getClientDependency");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   public java.util.Collection getConstraint() {
	  assertConnectionOpen("getConstraint");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   public java.util.Collection getImporter() {
	  assertConnectionOpen("getImporter");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   /**
    * Reads with queryFirstEnd, and setNamespace passes this first and newValue second, the reverse
    * of the other single-valued setters. getOwnedElement reads the same key with querySecondEnd.
    */
   public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
	  assertConnectionOpen("getNamespace");
      Object o = null;
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
      if (list != null && list.size() > 0) {
         o = list.iterator().next();
      }
	  return (org.omg.cwm.objectmodel.core.Namespace) o;
   }
   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
	  assertConnectionOpen("setNamespace");

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return ;

	  get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	  return;
   }



   /**
    * Opposite side of the namespace key; refDelete deletes each object returned here.
    */
   public java.util.Collection getOwnedElement() {
	  assertConnectionOpen("getOwnedElement");
      java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.Collection) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return (java.util.Collection) list;  
}
   }



   /**
    * The only relation getter typed as List; the read-only wrapper is cast to List as well.
    */
   public java.util.List getFeature() {
	  assertConnectionOpen("getFeature");
      java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);

      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {  
      return (java.util.List) new com.sap.ip.mmr.foundation.UnmodifiableList(list);  
} 
else {  
      return list;  
}
   }





/**
 * Creates a new instance of this class and sets the attributes.
 * @param repository The repository to which the new object belongs. 
*/
   public InfoSourceOld(IRepository repository, java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
	  // Sets every attribute directly from the arguments, bypassing the setters: no read-only
	  // check, no STATE_CHANGED and no recorded names. Both texts go under the connection locale's
	  // language, so getTextShort serves them from the cache only under that language and only
	  // when the text is non-null.
	  super(repository); 
	  ___init();  
      __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
      __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
      __tlogo = tlogo;
      // A kind value that is a repository instance gets this object as its immediate composite, as
      // refSetValue does.
      if (tlogo instanceof  IMMRInstance) {
         ((IMMRInstance) tlogo).set___ImmediateComposite(this);
      }

      __originalLanguage = originalLanguage;
      __generated = generated;
      __contentRelease = contentRelease;
      __contentTimeStamp = contentTimeStamp;
      __componentBct = componentBct;
      __lastChangeAt = lastChangeAt;
      __objectStatus = objectStatus;
      if (objectStatus instanceof  IMMRInstance) {
         ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
      }

      __objectVersion = objectVersion;
      if (objectVersion instanceof  IMMRInstance) {
         ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
      }

      __owner = owner;
      __icon = icon;
      __queryElementType = queryElementType;
      __techname = techname;
      __origin = origin;
      if (origin instanceof  IMMRInstance) {
         ((IMMRInstance) origin).set___ImmediateComposite(this);
      }

      __name = name;
      __visibility = visibility;
      if (visibility instanceof  IMMRInstance) {
         ((IMMRInstance) visibility).set___ImmediateComposite(this);
      }

      __isAbstract = isAbstract;
   }


   /**
    * Fills the metamodel identity: generator version, qualified type name, meta object id and the
    * qualified name of the enclosing package. set___MofIdMetaObject ignores its argument, so the
    * id set here is the one that stays.
    */
   private void ___init() {

	  // initialize data relating to metamodel and factory

	  ___generatorVersion = "2.4.0";
	  ___qualifiedNameOfType = new String[] { "bi" , "whm" , "InfoSourceOld" };

	  ___mofIdMetaObject = "2C40958C-434C-46E0-37AE-C8785409" ; 
	  ___qualifiedNameImmediatePackage = new String[] { "bi" , "whm" };
   }


   /**
    * Builds a new instance on the same repository, gives it this object's MMR id, then fills it
    * through ___copy. The ___copy of this class copies attributes only and touches no links; kind
    * values end up shared by reference, while the text maps are new maps holding the same entries.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new InfoSourceOld(get___Repository());
	  mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }



   public boolean throwsConstraintViolations() {
       return true;
   }

   
   /**
    * Ignored; the meta object id of this class is fixed in ___init().
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {

   }

   

  /**
   * Maps each feature name to its id. It is built once by initFeatureConstants and shared by all
   * instances. The two AllLanguages names map to the same id as their text, so the text cases must
   * check the name to tell them apart.
   */
  private static transient Map ___mapFeatureId = null;

  /**
   * These ids, 0 through 36, are the switch labels in refSetValue and refGetValue and must stay
   * unique. A new feature needs a constant, a map entry and a case in both switches.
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
    * Called at the start of refSetValue and refGetValue; it fills the map only while the map is
    * null, so later calls do nothing.
    */
   public void initFeatureConstants() {

      if (___mapFeatureId == null) {
	    ___mapFeatureId = new HashMap();

        ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
        ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));

        ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
        ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));

        ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));

        ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));

        ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));

        ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));

        ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));

        // The key is componentBCT while the constant is ___FeatureID_componentBct; name-based
        // callers must use the upper-case key.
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

        // Names with three leading underscores reach base-class state, namely description,
        // qualified type name and deploy unit, instead of fields of this class.
        ___mapFeatureId.put("___description", new Integer(___FeatureID____description));

        ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));

        ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

      }
   }




   /**
    * Name-based write. A null name raises InvalidNameException and an unknown name raises
    * InvalidCallException. Attribute cases set STATE_CHANGED but skip the read-only check and do
    * not record changed names. Relation cases delegate to setters or add to the collection a
    * getter returns.
    */
   public void refSetValue(String featureName, Object value) {
	  assertConnectionOpen("refSetValue(...)");

      if (featureName == null) {  
         throw new InvalidNameException(featureName);
      } 
      
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      
      if (featureId == null) { 
    	  throw new InvalidCallException(featureName, null, "refSetValue()");
      }


      switch(featureId.intValue()) {

         // Also reached for textShortAllLanguages, so the value is always stored as the current
         // language's text and must be a String or null.
         case ___FeatureID_textShort:{       
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_textLong:{       
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_tlogo:{      
            // The getter's result is discarded; the call only repeats the connection check before
            // the field is overwritten.
            getTlogo(); 
            __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
		    if (value instanceof  IMMRInstance) {
               ((IMMRInstance) value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_originalLanguage:{      
            getOriginalLanguage(); 
            __originalLanguage = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_generated:{      
            isGenerated(); 
            // The value must be a non-null Boolean; null fails on the booleanValue call.
            __generated = ((Boolean) value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_contentRelease:{      
            getContentRelease(); 
            __contentRelease = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_contentTimeStamp:{      
            getContentTimeStamp(); 
            __contentTimeStamp = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_componentBct:{      
            getComponentBct(); 
            __componentBct = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_lastChangeAt:{      
            getLastChangeAt(); 
            __lastChangeAt = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_objectStatus:{      
            getObjectStatus(); 
            __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
		    if (value instanceof  IMMRInstance) {
               ((IMMRInstance) value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_objectVersion:{      
            getObjectVersion(); 
            __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
		    if (value instanceof  IMMRInstance) {
               ((IMMRInstance) value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_owner:{      
            getOwner(); 
            __owner = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_icon:{      
            getIcon(); 
            __icon = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_queryElementType:{      
            getQueryElementType(); 
            __queryElementType = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_techname:{      
            getTechname(); 
            __techname = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_origin:{      
            getOrigin(); 
            __origin = (com.sap.ip.bi.core.OriginKind) value;
		    if (value instanceof  IMMRInstance) {
               ((IMMRInstance) value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_name:{      
            getName(); 
            __name = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_visibility:{      
            getVisibility(); 
            __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
		    if (value instanceof  IMMRInstance) {
               ((IMMRInstance) value).set___ImmediateComposite(this);
            }
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_isAbstract:{      
            isAbstract(); 
            __isAbstract = ((Boolean) value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
            break; 
         }

         case ___FeatureID_lastChangedBy:{      
            // Single-valued relations go through their setters, so here the read-only check does
            // apply and no STATE_CHANGED is set.
            setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
            break; 
         }

         case ___FeatureID_responsible:{      
            setResponsible((com.sap.ip.bi.businessinformation.User) value);
            break; 
         }

         case ___FeatureID_softwarePackage:{      
            setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
            break; 
         }

         case ___FeatureID_dependsOn:{      
            // Adds all given elements to the list that getDependsOn returns; existing elements are
            // not removed first.
            getDependsOn().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_usedBy:{      
            getUsedBy().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_sendDataTo:{      
            getSendDataTo().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_receiveDataFrom:{      
            getReceiveDataFrom().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_displayedIn:{      
            getDisplayedIn().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_objectType:{      
            setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
            break; 
         }

         case ___FeatureID_clientDependency:{      
            getClientDependency().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_constraint:{      
            getConstraint().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_importer:{      
            getImporter().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_namespace:{      
            setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
            break; 
         }

         case ___FeatureID_ownedElement:{      
            getOwnedElement().addAll((java.util.Collection) value);
            break; 
         }

         case ___FeatureID_feature:{      
            // The value must be a List here, not just any Collection, because of the cast.
            getFeature().addAll((java.util.List) value);
            break; 
         }

         case ___FeatureID____description:{      
            set___Description((String) value);
            break; 
         }

         case ___FeatureID____qualifiedNameOfType:{      
            // Decodes the string form into the qualified-name array; refGetValue encodes it back
            // with encodeMmrQualifiedName.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
            break; 
         }

         case ___FeatureID____deployUnit:{      
            set___DeployUnit((String) value);
            break; 
         }

         // Reached only if ___mapFeatureId holds an id that has no case in this switch.
         default: 
    		  throw new InvalidCallException(featureName, null, "refSetValue()");

     }
   }

   
   /**
    * Name-based read with the same name validation as refSetValue. Booleans come back wrapped,
    * kinds as objects, and relations through their getters, so the read-only wrapping rules apply.
    */
   public Object refGetValue(String featureName) {
	  assertConnectionOpen("refGetValue(...)");

      if(featureName==null){

    	  throw new InvalidNameException(featureName);
      } 
    
      
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refGetValue()");
      }

      
      Object oReturn = null;
  

      switch(featureId.intValue()) {

          case ___FeatureID_textShort: { 
          // Unlike getTextShort, this reads only the cached map and never calls selectTexts, so a
          // language not yet loaded yields null.
          if (featureName.compareTo("textShort") == 0) {
			 oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          }
          else if (featureName.compareTo("textShortAllLanguages") == 0) {
             // Returns the live map of all languages, not a copy.
             oReturn = __textShort;
          }
          break;
          }

          case ___FeatureID_textLong: { 
          if (featureName.compareTo("textLong") == 0) {
			 oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          }
          else if (featureName.compareTo("textLongAllLanguages") == 0) {
             oReturn = __textLong;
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
	      // A new Boolean wrapper is created on each call, so results should be compared with
	      // equals.
	      oReturn = new Boolean(isGenerated());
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
	      oReturn = new Boolean(isAbstract());
          break;
          }

          case ___FeatureID_lastChangedBy:{
    		  oReturn = getLastChangedBy(); 
    	      break;  
    		  }

          case ___FeatureID_responsible:{
    		  oReturn = getResponsible(); 
    	      break;  
    		  }

          case ___FeatureID_softwarePackage:{
    		  oReturn = getSoftwarePackage(); 
    	      break;  
    		  }

          case ___FeatureID_dependsOn:{
    		  oReturn = getDependsOn(); 
    	      break;  
    		  }

          case ___FeatureID_usedBy:{
    		  oReturn = getUsedBy(); 
    	      break;  
    		  }

          case ___FeatureID_sendDataTo:{
    		  oReturn = getSendDataTo(); 
    	      break;  
    		  }

          case ___FeatureID_receiveDataFrom:{
    		  oReturn = getReceiveDataFrom(); 
    	      break;  
    		  }

          case ___FeatureID_displayedIn:{
    		  oReturn = getDisplayedIn(); 
    	      break;  
    		  }

          case ___FeatureID_objectType:{
    		  oReturn = getObjectType(); 
    	      break;  
    		  }

          case ___FeatureID_clientDependency:{
    		  oReturn = getClientDependency(); 
    	      break;  
    		  }

          case ___FeatureID_constraint:{
    		  oReturn = getConstraint(); 
    	      break;  
    		  }

          case ___FeatureID_importer:{
    		  oReturn = getImporter(); 
    	      break;  
    		  }

          case ___FeatureID_namespace:{
    		  oReturn = getNamespace(); 
    	      break;  
    		  }

          case ___FeatureID_ownedElement:{
    		  oReturn = getOwnedElement(); 
    	      break;  
    		  }

          case ___FeatureID_feature:{
    		  oReturn = getFeature(); 
    	      break;  
    		  }

          case ___FeatureID____description: { 
	      oReturn = get___Description();
          break;
          }

          case ___FeatureID____qualifiedNameOfType: { 
	      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
          break;
          }

          case ___FeatureID____deployUnit: { 
	      oReturn = get___DeployUnit();
          break;
          }

          default: 
              throw new InvalidCallException(featureName, null, "refSetValue()");

    
      }

      return oReturn;
   }


   public Object refInvokeOperation(String requestedOperation, java.util.List args)
	           throws RefException {
	  assertConnectionOpen("refInvokeOperation(...)");

	  Object o = null;
	  return o;
   }

   /**
    * Runs the base copy first. This class's attributes are copied only when o implements the
    * InfoSourceOld interface. Reading through o's getters applies o's connection checks.
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);

      if (o instanceof com.sap.ip.bi.whm.InfoSourceOld) {

         if(__textShort == null) {
             __textShort = new HashMap();
         }
         // Clearing first makes the result equal to o's texts; putAll alone would keep languages
         // that o lacks.
         __textShort.clear();
         __textShort.putAll(((com.sap.ip.bi.whm.InfoSourceOld) o).getTextShortAllLanguages());

         if(__textLong == null) {
             __textLong = new HashMap();
         }
         __textLong.clear();
         __textLong.putAll(((com.sap.ip.bi.whm.InfoSourceOld) o).getTextLongAllLanguages());

         // Kind values are copied by reference, so both objects share the same instances.
         __tlogo = ((com.sap.ip.bi.whm.InfoSourceOld) o).getTlogo();

         __originalLanguage = ((com.sap.ip.bi.whm.InfoSourceOld) o).getOriginalLanguage();

         __generated = ((com.sap.ip.bi.whm.InfoSourceOld) o).isGenerated();

         __contentRelease = ((com.sap.ip.bi.whm.InfoSourceOld) o).getContentRelease();

         __contentTimeStamp = ((com.sap.ip.bi.whm.InfoSourceOld) o).getContentTimeStamp();

         __componentBct = ((com.sap.ip.bi.whm.InfoSourceOld) o).getComponentBct();

         __lastChangeAt = ((com.sap.ip.bi.whm.InfoSourceOld) o).getLastChangeAt();

         __objectStatus = ((com.sap.ip.bi.whm.InfoSourceOld) o).getObjectStatus();

         __objectVersion = ((com.sap.ip.bi.whm.InfoSourceOld) o).getObjectVersion();

         __owner = ((com.sap.ip.bi.whm.InfoSourceOld) o).getOwner();

         __icon = ((com.sap.ip.bi.whm.InfoSourceOld) o).getIcon();

         __queryElementType = ((com.sap.ip.bi.whm.InfoSourceOld) o).getQueryElementType();

         __techname = ((com.sap.ip.bi.whm.InfoSourceOld) o).getTechname();

         __origin = ((com.sap.ip.bi.whm.InfoSourceOld) o).getOrigin();

         __name = ((com.sap.ip.bi.whm.InfoSourceOld) o).getName();

         __visibility = ((com.sap.ip.bi.whm.InfoSourceOld) o).getVisibility();

         __isAbstract = ((com.sap.ip.bi.whm.InfoSourceOld) o).isAbstract();

      }

   }



   /**
    * Deletes this object along with its owned elements and features. The repository is flagged as
    * deleting for the duration. Targets go into a local list first; then each target other than
    * this is deleted recursively, each collected object has all its links removed, and finally
    * this instance is removed from its class.
    */
   public void refDelete() {

      // tell the repository that a delete is in progress
      ((Repository) get___Repository()).setRefDeleteRunning(true);
      
      java.util.List list = new ArrayList();
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;

      ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;  
      if (ro != null) {
         list.add(ro);
      }

      // Stores null as the current language's short text and sets STATE_CHANGED; entries for other
      // languages stay in the map.
      refSetValue("textShort", null);

      
      ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;  
      if (ro != null) {
         list.add(ro);
      }

      refSetValue("textLong", null);

      
      java.util.Collection c = null;
      // Owned elements and features are gathered before any deletion starts, so the deletion loop
      // never iterates these query results while links are being removed.
      c = (java.util.Collection) refGetValue("ownedElement");   
      i = c.iterator();  
      while (i.hasNext()) {
		 ro = (javax.jmi.reflect.RefObject) i.next();
         if (ro != null) {  
             list.add(ro);
         }
	  }

      
      c = (java.util.Collection) refGetValue("feature");   
      i = c.iterator();  
      while (i.hasNext()) {
		 ro = (javax.jmi.reflect.RefObject) i.next();
         if (ro != null) {  
             list.add(ro);
         }
	  }

      // This object goes last so its links are removed after those of its parts. The loop skips
      // refDelete for it, which would re-enter this method.
      list.add(this);  

      i = list.iterator();  
      while (i.hasNext()) { 
		 ro = (javax.jmi.reflect.RefObject) i.next();

         if (ro != null) {   
		    // equals decides whether an element is this object; only other elements are deleted
		    // recursively.
		    if (!ro.equals((javax.jmi.reflect.RefObject) this)) { 
		       ro.refDelete();
		    }

            // Runs for every collected non-null object, this one included.
            get___Repository().removeAllLinks(ro);
         }
	  }
      
	  // The class object performs the final removal of this instance after all links are gone.
	  RefClass rcl = refClass();

      ((IRefClass) rcl).deleteInstance(this);
	  
     ((Repository) get___Repository()).setRefDeleteRunning(false);
   }



   /**
    * Returns a Map with the texts of all languages, keyed by attribute name.
    */
   public Map get___AllTextsLanguageDependent() {
     // The values are the live per-language maps, so changes made through this map reach this
     // object.
     Map map = new HashMap();
	 map.put("___description", get___Descriptions());
	 map.put("textShort", getTextShortAllLanguages());
	 map.put("textLong", getTextLongAllLanguages());
     return map;
   }


   public void set___Repository(IRepository repository) {

		// After the base class takes the new repository, each kind value that is an IMMRInstance
		// is moved to it too: the same five kinds the constructor links as composites.
		super.set___Repository(repository);

		if (__tlogo instanceof  IMMRInstance) {
           ((IMMRInstance) __tlogo).set___Repository(repository);
        }

		if (__objectStatus instanceof  IMMRInstance) {
           ((IMMRInstance) __objectStatus).set___Repository(repository);
        }

		if (__objectVersion instanceof  IMMRInstance) {
           ((IMMRInstance) __objectVersion).set___Repository(repository);
        }

		if (__origin instanceof  IMMRInstance) {
           ((IMMRInstance) __origin).set___Repository(repository);
        }

		if (__visibility instanceof  IMMRInstance) {
           ((IMMRInstance) __visibility).set___Repository(repository);
        }

   }

   public void clearTransientAttributes() {
		// Clears the base transient state first, then that of the same five kind values.
		super.clearTransientAttributes();

		if (__tlogo instanceof  IMMRInstance) {
           ((IMMRInstance) __tlogo).clearTransientAttributes();
        }

		if (__objectStatus instanceof  IMMRInstance) {
           ((IMMRInstance) __objectStatus).clearTransientAttributes();
        }

		if (__objectVersion instanceof  IMMRInstance) {
           ((IMMRInstance) __objectVersion).clearTransientAttributes();
        }

		if (__origin instanceof  IMMRInstance) {
           ((IMMRInstance) __origin).clearTransientAttributes();
        }

		if (__visibility instanceof  IMMRInstance) {
           ((IMMRInstance) __visibility).clearTransientAttributes();
        }

   }


   /**
    * Returns a Map which contains the attribute names and the attribute values of this class. 
    */
   public Map get___AttributesValues() {
     // Covers plain attributes only; the texts are in get___AllTextsLanguageDependent and
     // relations are left out. Keys follow ___mapFeatureId, hence componentBCT, and booleans are
     // wrapped.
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



   protected void ___getFieldsTransient(java.util.Set transientFields) {
	// The base class adds its names first. This class adds the kind attributes and every relation
	// name; the string attributes, the two booleans and the texts are not added.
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
