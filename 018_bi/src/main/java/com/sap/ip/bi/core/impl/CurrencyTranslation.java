package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * <p>This class was generated. Do not edit the generated code! If there are some changes required, the generator has to be changed.</p>
 *
 */
public  class CurrencyTranslation
     extends RefObject
   implements Serializable, IMMRInstance, com.sap.ip.bi.core.CurrencyTranslation 
{
	/**
	 * automatically generated version identifier
	 */
	static final long serialVersionUID = 1594977728;
	
	/**
	 * Default constructor
	 */
	public CurrencyTranslation() {
		___init() ;
	}
	
	/**
	 * Creates an instance bound to the given repository.
	 * @param r
	 */
	public CurrencyTranslation(IRepository r) {
		super(r);
		___init();
	}


//##NockSkipSegmentTextShort
   /**
    * short text of a metamodel object (language-dependent) */
	/** attribute textShort 
	 */
	protected Map __textShort = new HashMap();

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getTextShort() {
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository() != null) {
         String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         String desc = (String)__textShort.get(langu);
         if (desc == null) {
            Map map = get___Repository().selectTexts(this.getMmrId(), langu);
            Iterator iter = map.keySet().iterator();
            while(iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               if (atrName.compareTo("textShort") == 0) {
                  desc = txt;
                  __textShort.put(langu, desc);
               }
               // not load other lang from db
               refSetValue(atrName, txt);
            }
         }
         return desc;
      }
      return null;
 	}
   
	/** get all languagedependent values
    * 
	 * @return Map
	 */
	public Map getTextShortAllLanguages() throws JmiException {
		return __textShort;
	}

	/** 
	 * @return java.util.Map
	 */
	public Map get__textShort() {
		return __textShort;
	}
   
   /** 
	 * @param data
	 * @generated
	 */
	public void set__textShort(Map data) {
		if (data != null) {
			__textShort.putAll(data);
		}
	}
   
	/** setter 
	 * @param newValue
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
         
		if (__textShort == null)
			__textShort = new HashMap(); 
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();         
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}
//##NockEndSkipSegmentTextShort

//##NockSkipSegmentTextLong
   /**
    * long text of a metamodel object (language-dependent) */
	/** attribute textLong 
	 */
	protected Map __textLong = new HashMap();

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getTextLong() {
      assertConnectionOpen("___createInstance(...)");
      if (get___Repository() != null) {
         String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();         
         String desc = (String)__textLong.get(langu);
         if (desc == null) {
            Map map = get___Repository().selectTexts(this.getMmrId(), langu);
            Iterator iter = map.keySet().iterator();
            while(iter.hasNext()) {
               String atrName = (String)iter.next();
               String txt = (String)map.get(atrName);
               if (atrName.compareTo("textLong") == 0) {
                  desc = txt;
                  __textLong.put(langu, desc);
               }
               // not load other lang from db
               refSetValue(atrName, txt);
            }
         }
         return desc;
      }
      return null;
	}
   
	/** get all languagedependent values
    * 
	 * @return Map
	 */
	public Map getTextLongAllLanguages() throws JmiException {
		return __textLong;
	}

	/** 
	 * @return java.util.Map
	 */
	public Map get__textLong() {
		return __textLong;
	}
   
   /** 
	 * @param data
	 * @generated
	 */
	public void set__textLong(Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}
   
	/** setter 
	 * @param newValue
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
         
		if (__textLong == null)
			__textLong = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();          
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}
//##NockEndSkipSegmentTextLong

//##NockSkipSegmentTlogo
   /**
    * the TLOGO object type */
	/** attribute tlogo 
	 */
	protected TlogoKind __tlogo;
	/** getter 
	 * @return com.sap.ip.bi.core.TlogoKind
	 * @generated
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	
	/** setter 
	 * @param newValue
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	
	public String get__tlogo(){
	      if (__tlogo == null)
	    	 return null;
	      return __tlogo.toString();
	}

	public void set__tlogo(String value){
	      __tlogo = TlogoKindEnum.forName(value);
	}
//##NockEndSkipSegmentTlogo

//##NockSkipSegmentOriginalLanguage
   /**
    * Original Language
    */
	/** attribute originalLanguage 
	 */
	protected String __originalLanguage = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

//##NockEndSkipSegmentOriginalLanguage

//##NockSkipSegmentGenerated
   /**
    * Determines if the object is generated
    */
	/** attribute generated 
	 */
	protected boolean __generated = false;

	/** getter 
	 * @return boolean
	 * @generated
	 */
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

//##NockEndSkipSegmentGenerated

//##NockSkipSegmentContentRelease
   /**
    * A string identifying the release in which an object has been defined and created.
    */
	/** attribute contentRelease 
	 */
	protected String __contentRelease = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

//##NockEndSkipSegmentContentRelease

//##NockSkipSegmentContentTimeStamp
   /**
    * Timestamp of the contents of metamodel objects
    */
	/** attribute contentTimeStamp 
	 */
	protected String __contentTimeStamp = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

//##NockEndSkipSegmentContentTimeStamp

//##NockSkipSegmentComponentBCT
   /**
    * This software component is the source of this object
    */
	/** attribute componentBCT 
	 */
	protected String __componentBct = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}

//##NockEndSkipSegmentComponentBCT

//##NockSkipSegmentLastChangeAt
   /**
    * Timestamp of a metamodel object (of the last change)
    */
	/** attribute lastChangeAt 
	 */
	protected String __lastChangeAt = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

//##NockEndSkipSegmentLastChangeAt

//##NockSkipSegmentObjectStatus
   /**
    * Status of the metamodel object
    */
	/** attribute objectStatus 
	 */
	protected ObjectStatusKind __objectStatus = null;
	/** getter 
	 * @return com.sap.ip.bi.core.ObjectStatusKind
	 * @generated
	 */
	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
	
	/** setter 
	 * @param newValue
	 */
	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	
	public String get__objectStatus(){
	      if (__objectStatus == null)
	    	 return null;
	      return __objectStatus.toString();
	}

	public void set__objectStatus(String value){
	      __objectStatus = ObjectStatusKindEnum.forName(value);
	}
//##NockEndSkipSegmentObjectStatus

//##NockSkipSegmentObjectVersion
   /**
    * State of the metamodel object
    */
	/** attribute objectVersion 
	 */
	protected ObjectVersionKind __objectVersion;
	/** getter 
	 * @return com.sap.ip.bi.core.ObjectVersionKind
	 * @generated
	 */
	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
	
	/** setter 
	 * @param newValue
	 */
	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	
	public String get__objectVersion(){
	      if (__objectVersion == null)
	    	 return null;
	      return __objectVersion.toString();
	}

	public void set__objectVersion(String value){
	      __objectVersion = ObjectVersionKindEnum.forName(value);
	}
//##NockEndSkipSegmentObjectVersion

//##NockSkipSegmentOwner
   /**
    * The (technical) ID of the metamodel object's owner
    */
	/** attribute owner 
	 */
	protected String __owner = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

//##NockEndSkipSegmentOwner

//##NockSkipSegmentIcon
   /**
    * An icon assigned to the object in various locations
    */
	/** attribute icon 
	 */
	protected String __icon = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

//##NockEndSkipSegmentIcon

//##NockSkipSegmentQueryElementType
   /**
    * The element to which this element refers, if it represents a query element
    */
	/** attribute queryElementType 
	 */
	protected String __queryElementType = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

//##NockEndSkipSegmentQueryElementType

//##NockSkipSegmentTechname
   /**
    * Technical name of the metamodel object.
    */
	/** attribute techname 
	 */
	protected String __techname = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

//##NockEndSkipSegmentTechname

//##NockSkipSegmentOrigin
   /**
    * This attribute indicates the origin of an object
    */
	/** attribute origin 
	 */
	protected OriginKind __origin = null;
	/** getter 
	 * @return com.sap.ip.bi.core.OriginKind
	 * @generated
	 */
	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
	
	/** setter 
	 * @param newValue
	 */
	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	
	public String get__origin(){
	      if (__origin == null)
	    	 return null;
	      return __origin.toString();
	}

	public void set__origin(String value){
	      __origin = OriginKindEnum.forName(value);
	}
//##NockEndSkipSegmentOrigin

//##NockSkipSegmentName
   /**
    * database saved name of the object
    */
	/** attribute name 
	 */
	protected String __name = null;

	/** getter 
	 * @return String
	 * @generated
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	
	protected String get___NameMetamodelSpecific() {
		return __name;
	}
//##NockEndSkipSegmentName

//##NockSkipSegmentVisibility
   /**
    * The visibility attribute defines the scope within which the model element is
    * visible.
    */
	/** attribute visibility 
	 */
	protected VisibilityKind __visibility;
	/** getter 
	 * @return org.omg.cwm.objectmodel.core.VisibilityKind
	 * @generated
	 */
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	
	/** setter 
	 * @param newValue
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	
	public String get__visibility(){
	      if (__visibility == null)
	    	 return null;
	      return __visibility.toString();
	}

	public void set__visibility(String value){
	      __visibility = VisibilityKindEnum.forName(value);
	}
//##NockEndSkipSegmentVisibility

//##NockSkipSegmentIsAbstract
   /**
    * If true, the model element is abstract.
    */
	/** attribute isAbstract 
	 */
	protected boolean __isAbstract = false;

	/** getter 
	 * @return boolean
	 * @generated
	 */
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
 	}
	/** setter 
	 * @param newValue
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

//##NockEndSkipSegmentIsAbstract

//##NockSkipSegmentlastChangedBy
   /**
    * The user, who changed this metamodel object most recently
    */
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
			o = list.iterator().next();
		return (User)o;
	}
	
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;
		
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
//##NockEndSkipSegmentlastChangedBy

//##NockSkipSegmentresponsible
   /**
    * The responsible person of this metamodel object
    */
	public User getResponsible() {
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
			o = list.iterator().next();
		return (User)o;
	}
	
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;
		
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
//##NockEndSkipSegmentresponsible

//##NockSkipSegmentsoftwarePackage
   /**
    * The software package, which delivers this transported metamodel object
    */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
			o = list.iterator().next();
		return (SoftwarePackage)o;
	}
	
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;
		
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
//##NockEndSkipSegmentsoftwarePackage

//##NockSkipSegmentdependsOn
   /**
    * This metamodel object depends on the related objects
    */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentdependsOn

//##NockSkipSegmentusedBy
   /**
    * Related object uses this metamodel object
    */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentusedBy

//##NockSkipSegmentsendDataTo
   /**
    * This metamodel object sends data to the related objects
    */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentsendDataTo

//##NockSkipSegmentreceiveDataFrom
   /**
    * Metamodel object receives the data of the related object
    */
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentreceiveDataFrom

//##NockSkipSegmentdisplayedIn
   /**
    * Metamodel object is displayed in the related object
    */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentdisplayedIn

//##NockSkipSegmentobjectType
   /**
    * The type of the metamodel object
    */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
			o = list.iterator().next();
		return (com.sap.ip.bi.core.TlogoObjectType)o;
	}
	
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;
		
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
//##NockEndSkipSegmentobjectType

//##NockSkipSegmentclientDependency
   /**
    * This association will return those dependencies in which this model
    * element is the client element.
    */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentclientDependency

//##NockSkipSegmentconstraint
   /**
    * This association supports the ability to examine constraints
    */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentconstraint

//##NockSkipSegmentimporter
   /**
    * This association supports the ability to examine elements that are
    * importers of this model element.
    */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentimporter

//##NockSkipSegmentnamespace
   /**
    * This association supports the ability to examine and modify
    * the namespace that directly owns this modelElement.
    */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object o = null;
		if (list != null && list.size() > 0)
			o = list.iterator().next();
		return (Namespace)o;
	}
	
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return;
		
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
//##NockEndSkipSegmentnamespace

//##NockSkipSegmentownedElement
   /**
    * This association supports the ability to examine and modify
    * the elements directly owned by a namespace.
    */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentownedElement

//##NockSkipSegmentfeature
   /**
    * The features of this classifier.
    */
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		    return new UnmodifiableList(list);
		return list;
	}
//##NockEndSkipSegmentfeature

//##NockSkipStdConstructor
   /**
    * Constructor. */
	public CurrencyTranslation(IRepository repository, 
                              java.lang.String textShort, 
                              java.lang.String textLong, 
                              TlogoKind tlogo, 
                              java.lang.String originalLanguage, 
                              boolean generated, 
                              java.lang.String contentRelease, 
                              java.lang.String contentTimeStamp, 
                              java.lang.String componentBct, 
                              java.lang.String lastChangeAt, 
                              ObjectStatusKind objectStatus, 
                              ObjectVersionKind objectVersion, 
                              java.lang.String owner, 
                              java.lang.String icon, 
                              java.lang.String queryElementType, 
                              java.lang.String techname, 
                              OriginKind origin, 
                              java.lang.String name, 
                              VisibilityKind visibility, 
                              boolean isAbstract) {
		super(repository);
      ___init();
      __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
      __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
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
	}
//##NockEndSkipStdConstructor

	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "core", "CurrencyTranslation"};
		___mofIdMetaObject = "F12E630B02E7BA6284C191B3510C0C1E";
		___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.IMMRInstance#___clone()
	 */
	//##NockSkipSegmentClone
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new CurrencyTranslation(get___Repository()); 
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	//##NockEndSkipSegmentClone

	/* 
	 * @see com.sap.ip.mmr.IMMRInstance#throwsConstraintViolations()
	 */ 
	public boolean throwsConstraintViolations() {
		return true;
	}

//##NockSkipSegmentSetMofIdMetaObject	
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// the meta object id is fixed by ___init()
	}
//##NockEndSkipSegmentSetMofIdMetaObject	

	// ==============================================
	// Mapping logical name -> feature-id
	//
	private static transient Map ___mapFeatureId = null;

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

	/*
	 * @see com.sap.ip.mmr.IMMRInstance#initFeatureConstants()
	 */
	//##NockSkipSegmentInitFeatureConstants
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId =  new HashMap();
			___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
			___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
			___mapFeatureId.put("componentBCT", new java.lang.Integer(___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt", new java.lang.Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus", new java.lang.Integer(___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion", new java.lang.Integer(___FeatureID_objectVersion));
			___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
			___mapFeatureId.put("icon", new java.lang.Integer(___FeatureID_icon));
			___mapFeatureId.put("queryElementType", new java.lang.Integer(___FeatureID_queryElementType));
			___mapFeatureId.put("techname", new java.lang.Integer(___FeatureID_techname));
			___mapFeatureId.put("origin", new java.lang.Integer(___FeatureID_origin));
			___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("lastChangedBy", new java.lang.Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible", new java.lang.Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage", new java.lang.Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn", new java.lang.Integer(___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy", new java.lang.Integer(___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo", new java.lang.Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom", new java.lang.Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn", new java.lang.Integer(___FeatureID_displayedIn));
			___mapFeatureId.put("objectType", new java.lang.Integer(___FeatureID_objectType));
			___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
			___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));		
		}
	}
	//##NockEndSkipSegmentInitFeatureConstants

	/**
	 * Sets the value of a feature.
	 * 
	 * @param java.lang.String featureName
	 * @param java.lang.Object value
	 */
	//##NockSkipSegmentrefSetValue
	public void refSetValue (String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
	
		initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		
		switch(featureId.intValue()) {
			case ___FeatureID_textShort:
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value); 
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_tlogo:
				getTlogo();
				__tlogo = (TlogoKind) value;
            if (value instanceof IMMRInstance) {
		         ((IMMRInstance)value).set___ImmediateComposite(this);
            }
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String) value;
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_generated:
				isGenerated();
				__generated = ((Boolean) value).booleanValue();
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
				__objectStatus = (ObjectStatusKind) value;
            if (value instanceof IMMRInstance) {
		         ((IMMRInstance)value).set___ImmediateComposite(this);
            }
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (ObjectVersionKind) value;
            if (value instanceof IMMRInstance) {
		         ((IMMRInstance)value).set___ImmediateComposite(this);
            }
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
				__origin = (OriginKind) value;
            if (value instanceof IMMRInstance) {
		         ((IMMRInstance)value).set___ImmediateComposite(this);
            }
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_name:
				getName();
				__name = (String) value;
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (VisibilityKind) value;
            if (value instanceof IMMRInstance) {
		         ((IMMRInstance)value).set___ImmediateComposite(this);
            }
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);            
				break;
			case ___FeatureID_lastChangedBy:
				this.setLastChangedBy((User)value);
				break;
			case ___FeatureID_responsible:
				this.setResponsible((User)value);
				break;
			case ___FeatureID_softwarePackage:
				this.setSoftwarePackage((SoftwarePackage)value);
				break;
			case ___FeatureID_dependsOn:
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
				this.setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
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
				this.setNamespace((Namespace)value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((Collection)value);
				break;
			case ___FeatureID_feature:
				getFeature().addAll((java.util.List)value);
				break;
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	//##NockEndSkipSegmentrefSetValue

	/**
	 * @param java.lang.String featureName
	 * @return java.lang.Object
	 */
	//##NockSkipSegmentrefGetValue
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
        initFeatureConstants();
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		
		java.lang.Object oReturn = null;
		
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				if (featureName.compareTo("textShort") == 0) {
			      oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			   } else if (featureName.compareTo("textShortAllLanguages") == 0) {
				   oReturn = __textShort;
				}
				break;
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
			      oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			   } else if (featureName.compareTo("textLongAllLanguages") == 0) {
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
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}
	//##NockEndSkipSegmentrefGetValue

	/**
	 * @param String requestedOperation
	 * @param List args
	 * @return java.lang.Object
	 * @throws RefException
	 */
	//##NockSkipSegmentrefInvokeOperation
	public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	//##NockEndSkipSegmentrefInvokeOperation

	/* (non-Javadoc)
	 * @see com.sap.ip.mmr.IMMRInstance#___copy(com.sap.ip.mmr.IMMRInstance)
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		
		// copy the features of this class
//##NockSkipMmrCopy
		if (o instanceof com.sap.ip.bi.core.CurrencyTranslation) {
			if (__textShort == null)
				__textShort = new HashMap();
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.core.CurrencyTranslation)o).getTextShortAllLanguages()) ;
			if (__textLong == null)
				__textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.core.CurrencyTranslation)o).getTextLongAllLanguages()) ;
			__tlogo = ((com.sap.ip.bi.core.CurrencyTranslation)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.core.CurrencyTranslation)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.core.CurrencyTranslation)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.core.CurrencyTranslation)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.core.CurrencyTranslation)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.core.CurrencyTranslation)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.core.CurrencyTranslation)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.core.CurrencyTranslation)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.core.CurrencyTranslation)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.core.CurrencyTranslation)o).getOwner();
			__icon = ((com.sap.ip.bi.core.CurrencyTranslation)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.core.CurrencyTranslation)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.core.CurrencyTranslation)o).getTechname();
			__origin = ((com.sap.ip.bi.core.CurrencyTranslation)o).getOrigin();
			__name = ((com.sap.ip.bi.core.CurrencyTranslation)o).getName();
			__visibility = ((com.sap.ip.bi.core.CurrencyTranslation)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.core.CurrencyTranslation)o).isAbstract();
		}
	}
//##NockEndSkipMmrCopy

	
//##NockSkipSegmentOverwritten_refDelete
	/* (non-Javadoc)
	 * @see javax.jmi.reflect.RefObject#refDelete()
	 */
	public void refDelete() {
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		
		ro = (this.refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)this.refGetValue("textShort") : null;
		if (ro != null)
			list.add(ro);
		this.refSetValue("textShort",null);
		ro = (this.refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)this.refGetValue("textLong") : null;
		if (ro != null)
			list.add(ro);
		this.refSetValue("textLong",null);
		Collection c = null;
		c = (Collection)this.refGetValue("ownedElement");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null)
				list.add(ro);
		}
		c = (Collection)this.refGetValue("feature");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null)
				list.add(ro);
		}
		
		list.add(this);
		
		i = list.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro);
			}
		}
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
	}
//##NockEndSkipSegmentOverwritten_refDelete

	/* 
	 * @see com.sap.ip.mmr.IMMRInstance#get___AllTextsLanguageDependent()
	 */
	//##NockSkipSegmentProgramModel
	public Map get___AllTextsLanguageDependent(){
		Map map = new HashMap();
      
      // object | texts
      map.put("___description", get___Descriptions());
      map.put("textShort", getTextShortAllLanguages());
      map.put("textLong", getTextLongAllLanguages());
		
		return map;
	}
	//##NockEndSkipSegmentProgramModel

	/* 
	 * @see com.sap.ip.mmr.IMMRInstance#set___Repository(com.sap.ip.mmr.IRepository)
	 */
	//##NockSkipSegmentProgramModelOverwritten_set___Repository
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
	}
	//##NockEndSkipSegmentProgramModelOverwritten_set___Repository

	/* 
	 * @see com.sap.ip.mmr.IMMRInstance#clearTransientAttributes()
	 */
	//##NockSkipSegmentProgramModelOverwritten_clearTransientAttributes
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
	}
	//##NockEndSkipSegmentProgramModelOverwritten_clearTransientAttributes

	/* 
	 * @see com.sap.ip.mmr.IMMRInstance#get___AttributesValues()
	 */
	//##NockSkipSegmentProgramModel
	public Map get___AttributesValues(){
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
	//##NockEndSkipSegmentProgramModel

	//##NockSkipSegmentProgramModelOverwritten_getFieldsTransient	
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
	//##NockEndSkipSegmentProgramModelOverwritten_getFieldsTransient

}
