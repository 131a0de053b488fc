package com.sap.ip.bi.datamining.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Represents an instance of a data mining Model.
 */
public class Model extends RefObject implements
			Serializable, IMMRInstance,
			com.sap.ip.bi.datamining.Model {

	/****************************************/
	/* Serialization												*/
	/****************************************/
	static final long serialVersionUID = 74517257L;


   // Constructor with no repository
   public Model() {
      ___init();
   }

   // Constructor with repository
   public Model(IRepository repository) {
      super(repository);
      ___init();
   }

	/****************************************/
	/* textShort														*/
	/****************************************/
   // Description
   protected Map __textShort = new HashMap();

   // Getter-Setter
   
   public String getTextShort() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
		// If you're asking for a text of the meta object (where you have a repository)
		if (get___Repository() != null) {
		   // Check if the hash key exists 
		   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
   		// The cache is keyed by the language of the connection locale, so a text cached under one
   		// language is not seen by a connection in another language.
   		String desc = (String) __textShort.get(langu);
   		// If the short text is not yet loaded
   		if (desc == null)  { 
   			// *****************************************************
   			// Read all the language dependent fields
   			// *****************************************************
   			Map map = get___Repository().selectTexts(getMmrId(), langu);
   			// Each entry is routed through refSetValue, so every name selectTexts returns must be
   			// a key of the feature map; an unknown name throws InvalidCallException in the middle
   			// of the load.
   			Iterator iter = map.keySet().iterator();
   			// For all the populated fields
   			while (iter.hasNext()) {
   				// Getting the attribute name
   				String atrName = (String) iter.next(); 
   				// Getting the text value from DB
   				String txt = (String) map.get(atrName);  
   				// If this is the short text field.
   				if (atrName.compareTo("textShort") == 0) {
   					// The returned text is taken only from the textShort entry. If the load
   					// has no such entry, null is returned, nothing is cached, and the next call
   					// queries the repository again.
   					desc = txt;
   					// Update local, for the called language
   					__textShort.put(langu, desc);
   				}
   				// *****************************************************
   				// Sets the text fields.
   				// *****************************************************
   				// Update local, all languages (for all objects texts)
   				refSetValue(atrName, txt); // To update local all the languages
   			}
   		}   		
		   return desc;
		}
		// No repository ... no text!!!
		return null;
   }

	public Map getTextShortAllLanguages() throws JmiException {
		// This returns the live map, so changes by the caller go straight into this object's
		// texts.
		return __textShort;
	}	
	
	/**
	 * Getter for the field
	 * This method is for performance optimization - Do not use it.
	 * It aims to get the data without triggering the DB data load.
	 */
	public Map get__textShort() {
	   // This reads the cached texts without the connection check and without loading from the
	   // repository.
	   return __textShort;
	}

	/**
	 * Setter for the field
	 * This method is for performance optimization - Do not use it.
	 * It aims to set the data without triggering the DB data load.
	 * @param data
	 */
	public void set__textShort(Map data) {
		// Entries are merged into the existing map, not replaced. A null argument is ignored.
		if (data != null) {
			__textShort.putAll(data);
		}
	}
	
   // Setter
   public void setTextShort(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
   	// Give a TextShort to an object that does not have any yet ...
   	// eg. was declared transient
   	if (__textShort == null) {
   		// A missing map, for example after deserialization of a transient field, is recreated
   		// before use.
   		__textShort = new HashMap();
   	}
   	// If you're writing a text of the meta object (where you have a repository)
   	if (get___Repository() != null) {
   	   // Without a repository no language key is known, so the value is dropped. The attribute
   	   // name is still recorded as changed.
   	   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
   		__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
   	}
		add___AttributeNamesChanged("textShort");
   }


	/****************************************/
	/* textLong														*/
	/****************************************/
   // Description
   protected Map __textLong = new HashMap();

   // Getter-Setter
   
   public String getTextLong() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
		// If you're asking for a text of the meta object (where you have a repository)
		if (get___Repository() != null) {
		   // Check if the hash key exists 
		   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
   		// The cache is keyed by the language of the connection locale, so a text cached under one
   		// language is not seen by a connection in another language.
   		String desc = (String) __textLong.get(langu);
   		// If the long text is not yet loaded
   		if (desc == null)  { 
   			// *****************************************************
   			// Read all the language dependent fields
   			// *****************************************************
   			Map map = get___Repository().selectTexts(getMmrId(), langu);
   			// Each entry is routed through refSetValue, so every name selectTexts returns must be
   			// a key of the feature map; an unknown name throws InvalidCallException in the middle
   			// of the load.
   			Iterator iter = map.keySet().iterator();
   			// For all the populated fields
   			while (iter.hasNext()) {
   				// Getting the attribute name
   				String atrName = (String) iter.next(); 
   				// Getting the text value from DB
   				String txt = (String) map.get(atrName);  
   				// If this is the long text field.
   				if (atrName.compareTo("textLong") == 0) {
   					// The returned text is taken only from the textLong entry. If the load
   					// has no such entry, null is returned, nothing is cached, and the next call
   					// queries the repository again.
   					desc = txt;
   					// Update local, for the called language
   					__textLong.put(langu, desc);
   				}
   				// *****************************************************
   				// Sets the text fields.
   				// *****************************************************
   				// Update local, all languages (for all objects texts)
   				refSetValue(atrName, txt); // To update local all the languages
   			}
   		}   		
		   return desc;
		}
		// No repository ... no text!!!
		return null;
   }

	public Map getTextLongAllLanguages() throws JmiException {
		// This returns the live map, so changes by the caller go straight into this object's
		// texts.
		return __textLong;
	}	
	
	/**
	 * Getter for the field
	 * This method is for performance optimization - Do not use it.
	 * It aims to get the data without triggering the DB data load.
	 */
	public Map get__textLong() {
	   return __textLong;
	}

	/**
	 * Setter for the field
	 * This method is for performance optimization - Do not use it.
	 * It aims to set the data without triggering the DB data load.
	 * @param data
	 */
	public void set__textLong(Map data) {
		// Entries are merged into the existing map, not replaced. A null argument is ignored.
		if (data != null) {
			__textLong.putAll(data);
		}
	}
	
   // Setter
   public void setTextLong(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
   	// Give a TextLong to an object that does not have any yet ...
   	// eg. was declared transient
   	if (__textLong == null) {
   		__textLong = new HashMap();
   	}
   	// If you're writing a text of the meta object (where you have a repository)
   	if (get___Repository() != null) {
   	   String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
   		__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
   	}
		add___AttributeNamesChanged("textLong");
   }


	/****************************************/
	/* tlogo																*/
	/****************************************/
   protected TlogoKind __tlogo;


   // Getter-Setter
   
   public TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
   	return __tlogo;
   }


   public void setTlogo(TlogoKind newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
   	      // Unlike refSetValue and the full constructor, this does not make this object the
   	      // immediate composite of the new value.
   	      __tlogo = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged("tlogo");
   }
   
	// Getter on the string representation
	public String get__tlogo() {
		// A missing value gives null rather than a string.
		if (__tlogo == null) return null;
		return __tlogo.toString();
	}
	
	// Setter on the string representation
	public void set__tlogo(String value) {
		// This bypasses the connection check and change tracking. It is used to restore the value
		// from its string form without marking the object changed.
		this.__tlogo = TlogoKindEnum.forName(value);
	}

	/****************************************/
	/*	originalLanguage												*/
	/****************************************/
   protected String __originalLanguage = null;


   // Getter-Setter
   
   public String getOriginalLanguage() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __originalLanguage;
   }

   public void setOriginalLanguage(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __originalLanguage = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
   }
	/****************************************/
	/*	generated																*/
	/****************************************/
   protected boolean __generated = false;

   
   // Getter-Setter
   
   public boolean isGenerated() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __generated;
   }

   public void setGenerated(boolean newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __generated = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
   }
	/****************************************/
	/*	contentRelease													*/
	/****************************************/
   protected String __contentRelease = null;


   // Getter-Setter
   
   public String getContentRelease() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __contentRelease;
   }

   public void setContentRelease(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __contentRelease = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
   }
	/****************************************/
	/*	contentTimeStamp												*/
	/****************************************/
   protected String __contentTimeStamp = null;


   // Getter-Setter
   
   public String getContentTimeStamp() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __contentTimeStamp;
   }

   public void setContentTimeStamp(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __contentTimeStamp = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
   }
	/****************************************/
	/*	componentBct														*/
	/****************************************/
   protected String __componentBct = null;


   // Getter-Setter
   
   public String getComponentBct() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __componentBct;
   }

   public void setComponentBct(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __componentBct = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is "componentBCT", the same key used in the feature map and in
		// get___AttributesValues; the three must stay identical.
		add___AttributeNamesChanged("componentBCT");
   }
	/****************************************/
	/*	lastChangeAt														*/
	/****************************************/
   protected String __lastChangeAt = null;


   // Getter-Setter
   
   public String getLastChangeAt() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __lastChangeAt;
   }

   public void setLastChangeAt(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __lastChangeAt = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
   }
	/****************************************/
	/*	objectStatus														*/
	/****************************************/
   protected ObjectStatusKind __objectStatus = null;

   // Getter-Setter
   
   public ObjectStatusKind getObjectStatus() {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
      return __objectStatus;
   }

   public void setObjectStatus(ObjectStatusKind newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      	__objectStatus = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
   }
   
	// Getter on the string representation
	public String get__objectStatus() {
		if (__objectStatus == null) return null;
		return __objectStatus.toString();
	}
	
	// Setter on the string representation
	public void set__objectStatus(String value) {
		this.__objectStatus = ObjectStatusKindEnum.forName(value);
	}

	/****************************************/
	/*	objectVersion														*/
	/****************************************/
   protected ObjectVersionKind __objectVersion;

   
   // Getter-Setter
   
   public ObjectVersionKind getObjectVersion() {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
      return __objectVersion;
   }

   public void setObjectVersion(ObjectVersionKind newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      	__objectVersion = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
   }
   
	// Getter on the string representation
	public String get__objectVersion() {
		if (__objectVersion == null) return null;
		return __objectVersion.toString();
	}
	
	// Setter on the string representation
	public void set__objectVersion(String value) {
		this.__objectVersion = ObjectVersionKindEnum.forName(value);
	}

	/****************************************/
	/*	owner																		*/
	/****************************************/
   protected String __owner = null;

   
   // Getter-Setter
   
   public String getOwner() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __owner;
   }

   public void setOwner(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __owner = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
   }
	/****************************************/
	/*	icon																		*/
	/****************************************/
   protected String __icon = null;

   
   // Getter-Setter
   
   public String getIcon() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __icon;
   }

   public void setIcon(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __icon = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
   }
	/****************************************/
	/*	queryElementType												*/
	/****************************************/
   protected String __queryElementType = null;


   // Getter-Setter
   
   public String getQueryElementType() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __queryElementType;
   }

   public void setQueryElementType(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __queryElementType = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
   }
	/****************************************/
	/*	techname																*/
	/****************************************/
   protected String __techname = null;

   
   // Getter-Setter
   
   public String getTechname() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __techname;
   }

   public void setTechname(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __techname = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
   }
	/****************************************/
	/*	origin																	*/
	/****************************************/
   protected OriginKind __origin = null;

   
   // Getter-Setter
   
   public OriginKind getOrigin() {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
      return __origin;
   }

   public void setOrigin(OriginKind newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      	__origin = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
   }
   
	// Getter on the string representation
	public String get__origin() {
		if (__origin == null) return null;
		return __origin.toString();
	}
	
	// Setter on the string representation
	public void set__origin(String value) {
		this.__origin = OriginKindEnum.forName(value);
	}

	/****************************************/
	/*	name																		*/
	/****************************************/
   protected String __name = null;

   
   // Getter-Setter
   
   public String getName() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __name;
   }

   public void setName(String newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __name = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
   }
	/**
	 * Returns the metamodel specific name of this object.
	 */
	protected String get___NameMetamodelSpecific() {
		// This returns the raw field, without the connection check that getName performs.
		return __name;
	}
	/****************************************/
	/*	visibility															*/
	/****************************************/
   protected VisibilityKind __visibility;

   
   // Getter-Setter
   
   public VisibilityKind getVisibility() {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
      return __visibility;
   }

   public void setVisibility(VisibilityKind newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      	__visibility = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
   }
   
	// Getter on the string representation
	public String get__visibility() {
		if (__visibility == null) return null;
		return __visibility.toString();
	}
	
	// Setter on the string representation
	public void set__visibility(String value) {
		this.__visibility = VisibilityKindEnum.forName(value);
	}
	
	/****************************************/
	/*	isAbstract															*/
	/****************************************/
   protected boolean __isAbstract = false;

   
   // Getter-Setter
   
   public boolean isAbstract() {
	   // Check exists and connection open
	   assertConnectionOpen("___createInstance(...)");
      return __isAbstract;
   }

   public void setAbstract(boolean newValue) {
   	// Check exists and connection open
   	assertConnectionOpen("___createInstance(...)");
   	// Check writable
   	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      __isAbstract = newValue;
		// Any modification become persistant
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
   }

	/****************************************/
	/* Navigability																*/
	/****************************************/
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		// Check exists and connection open
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		// Only the first linked object is returned. A null or empty result gives null.
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	/**
	 * Navigability on SecondEnd
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		// Check writable
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// This object is passed as the second end, matching the querySecondEnd lookup in the
		// getter.
		get___Repository().getAssociationsContainer().refAddLink(
				"06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	public com.sap.ip.bi.businessinformation.User getResponsible() {
		// Check exists and connection open
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	/**
	 * Navigability on SecondEnd
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		// Check writable
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		get___Repository().getAssociationsContainer().refAddLink(
				"4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		// Check exists and connection open
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}

	/**
	 * Navigability on SecondEnd
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		// Check writable
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		get___Repository().getAssociationsContainer().refAddLink(
				"7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	public java.util.Collection getDependsOn () {
		// Check exists and connection open
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		// For a read-only object the list is wrapped as unmodifiable. Otherwise the container's
		// list is returned as is.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	public java.util.Collection getUsedBy () {
		// Check exists and connection open
		assertConnectionOpen("getUsedBy");
		// The same association id as getDependsOn, queried from the opposite end.
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	public java.util.Collection getSendDataTo () {
		// Check exists and connection open
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	public java.util.Collection getReceiveDataFrom () {
		// Check exists and connection open
		assertConnectionOpen("getReceiveDataFrom");
		// The same association id as getSendDataTo, queried from the opposite end.
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	public java.util.Collection getDisplayedIn () {
		// Check exists and connection open
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	public TlogoObjectType getObjectType() {
		// Check exists and connection open
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (TlogoObjectType) o;
	}

	/**
	 * Navigability on SecondEnd
	 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		// Check writable
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		get___Repository().getAssociationsContainer().refAddLink(
				"0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	/****************************************/
	/* Navigability																*/
	/****************************************/
	public java.util.Collection getClientDependency () {
		// Check exists and connection open
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	public java.util.Collection getConstraint () {
		// Check exists and connection open
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	public java.util.Collection getImporter () {
		// Check exists and connection open
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/****************************************/
	/* Navigability																*/
	/****************************************/
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		// Check exists and connection open
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	/**
	 * Navigability on FirstEnd 
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		// Check writable
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// Here this object is the first end and the namespace the second, matching queryFirstEnd
		// in getNamespace and querySecondEnd in getOwnedElement.
		get___Repository().getAssociationsContainer().refAddLink(
				"4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	public java.util.Collection getOwnedElement () {
		// Check exists and connection open
		assertConnectionOpen("getOwnedElement");
		// The same association id as getNamespace, queried from the opposite end: the elements
		// whose namespace is this object.
		List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	/****************************************/
	/* Navigability																*/
	/****************************************/
	public List getFeature() {
		// Check exists and connection open
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * This must run in every constructor. It sets the type identity that the repository uses for
	 * this instance.
	 */
	private void ___init() {
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[]{ "bi", "datamining", "Model" };
      ___mofIdMetaObject     = "7285B634E7FF53521EA3A35C73C083DB";
		___qualifiedNameImmediatePackage = new String[]{ "bi", "datamining"};
	}

	/**
	 * Return a cloned object of the current one.
	 * The clone gets the same Id in the repository.
	 */
	public IMMRInstance ___clone() {
		// The clone keeps the same repository id, so the two objects denote the same stored
		// instance. The id is set before ___copy copies the data.
		IMMRInstance mmri = new Model(this.get___Repository());
		// Copy the object Id
		mmri.setMmrId(this.getMmrId());
		// Copy data
		mmri.___copy(this);
      return mmri;
	}	

	/**
	 * Instances of this type always report constraint violations by throwing.
	 */
	public boolean  throwsConstraintViolations()  {  return true;  }
	
	/**
	 * Constructor with parameters
	 * Only the repository is extra param. It must be 1st param. 
	 * All other params are native attributes.
	 * 
	 * @param repository
	 * @param textShort
	 * @param textLong
	 * @param tlogo 
	 * @param originalLanguage
	 * @param generated
	 * @param contentRelease
	 * @param contentTimeStamp
	 * @param componentBct
	 * @param lastChangeAt
	 * @param objectStatus 
	 * @param objectVersion 
	 * @param owner
	 * @param icon
	 * @param queryElementType
	 * @param techname
	 * @param origin 
	 * @param name
	 * @param visibility 
	 * @param isAbstract
	 */
	public Model(					IRepository repository, 
									String textShort,
									String textLong,
									TlogoKind tlogo,
									String originalLanguage,
									boolean generated,
									String contentRelease,
									String contentTimeStamp,
									String componentBct,
									String lastChangeAt,
									ObjectStatusKind objectStatus,
									ObjectVersionKind objectVersion,
									String owner,
									String icon,
									String queryElementType,
									String techname,
									OriginKind origin,
									String name,
									VisibilityKind visibility,
									boolean isAbstract
									) {
		super(repository);
		___init();
		// The language key is read from the repository connection, so this constructor needs a
		// repository with a usable connection.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		// Kind values managed by the repository get this object as their immediate composite. The
		// single-attribute setters further up do not do this.
		__tlogo = tlogo;
		// If a type is set, and that this object is managed by the MMR
		if (tlogo instanceof IMMRInstance) {
			((IMMRInstance) tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		// If a type is set, and that this object is managed by the MMR
		if (objectStatus instanceof IMMRInstance) {
			((IMMRInstance) objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		// If a type is set, and that this object is managed by the MMR
		if (objectVersion instanceof IMMRInstance) {
			((IMMRInstance) objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		// If a type is set, and that this object is managed by the MMR
		if (origin instanceof IMMRInstance) {
			((IMMRInstance) origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		// If a type is set, and that this object is managed by the MMR
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
   }
   
	

   // Hash map to handle the features of the metaobject in order to set & get generically the values of the attributes. 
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

    /**
     * These ids cover the repository-level fields and must not collide with 0 to 33 above.
     */
    public static final int ___FeatureID____description = 34;
    public static final int ___FeatureID____qualifiedNameOfType = 35;
    public static final int ___FeatureID____deployUnit = 36;

    /**
     * This is intentionally empty. The meta object id is fixed in ___init and cannot be
     * overridden.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}	

    public void initFeatureConstants() {
		// First time we pass in this method on this class loader
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// Both names share one id. refGetValue tells them apart by the name passed in.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The key spelling "componentBCT" differs from the field name. refGetValue and
			// refSetValue callers must use this spelling.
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
    * Generic setter.
    * This method contains a single code path used for all the setter methods.
    */
   public void refSetValue(String featureName, Object value) {
      assertConnectionOpen("refSetValue(...)");
      if (featureName == null) {
         throw new InvalidNameException(featureName);
      }
      initFeatureConstants();
      // The feature map is static and built only once, on first use; every name passed here must
      // be one of its keys, otherwise InvalidCallException is thrown before the switch is reached.
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refSetValue()");
      }

      // Plain attribute cases here do not check the read-only state and do not add to the changed
      // attribute names, as the typed setters do. They only mark the whole object changed.
      switch (featureId.intValue()) {

			case ___FeatureID_textShort: {
				// The value is stored under the current connection language only. Both "textShort"
				// and "textShortAllLanguages" reach this case, and both expect a single String,
				// not a map.
				this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() , (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_textLong: {
				// The value is stored under the current connection language only. Both "textLong"
				// and "textLongAllLanguages" reach this case, and both expect a single String, not
				// a map.
				this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage() , (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_tlogo: {
				// The getter's result is unused. The call is kept only for its connection check.
				// The same pattern applies to every attribute case below.
				getTlogo();
				this.__tlogo = (TlogoKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_originalLanguage: {
				getOriginalLanguage();
				this.__originalLanguage = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_generated: {
				isGenerated();
				// The value must be a non-null Boolean; null or any other type fails on the cast
				// or unboxing.
				this.__generated = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_contentRelease: {
				getContentRelease();
				this.__contentRelease = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_contentTimeStamp: {
				getContentTimeStamp();
				this.__contentTimeStamp = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_componentBct: {
				getComponentBct();
				this.__componentBct = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_lastChangeAt: {
				getLastChangeAt();
				this.__lastChangeAt = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_objectStatus: {
				getObjectStatus();
				this.__objectStatus = (ObjectStatusKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_objectVersion: {
				getObjectVersion();
				this.__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_owner: {
				getOwner();
				this.__owner = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_icon: {
				getIcon();
				this.__icon = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_queryElementType: {
				getQueryElementType();
				this.__queryElementType = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_techname: {
				getTechname();
				this.__techname = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_origin: {
				getOrigin();
				this.__origin = (OriginKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_name: {
				getName();
				this.__name = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_visibility: {
				getVisibility();
				this.__visibility = (VisibilityKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
			case ___FeatureID_isAbstract: {
				isAbstract();
				// The value must be a non-null Boolean; null or any other type fails on the cast
				// or unboxing.
				this.__isAbstract = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
         
         case ___FeatureID_lastChangedBy: {         
            setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);         
            break;
         }         
         
         case ___FeatureID_responsible: {         
            setResponsible((com.sap.ip.bi.businessinformation.User) value);         
            break;
         }         
         
         case ___FeatureID_softwarePackage: {         
            setSoftwarePackage((SoftwarePackage) value);         
            break;
         }         
         
			case ___FeatureID_dependsOn: {
				// Values are added to the current association list; existing links are kept, not
				// replaced.
				this.getDependsOn().addAll((java.util.Collection) value);
				break;
			}
         
			case ___FeatureID_usedBy: {
				this.getUsedBy().addAll((java.util.Collection) value);
				break;
			}
         
			case ___FeatureID_sendDataTo: {
				this.getSendDataTo().addAll((java.util.Collection) value);
				break;
			}
         
			case ___FeatureID_receiveDataFrom: {
				this.getReceiveDataFrom().addAll((java.util.Collection) value);
				break;
			}
         
			case ___FeatureID_displayedIn: {
				this.getDisplayedIn().addAll((java.util.Collection) value);
				break;
			}
         
         case ___FeatureID_objectType: {         
            setObjectType((TlogoObjectType) value);         
            break;
         }         
         
			case ___FeatureID_clientDependency: {
				this.getClientDependency().addAll((java.util.Collection) value);
				break;
			}
         
			case ___FeatureID_constraint: {
				this.getConstraint().addAll((java.util.Collection) value);
				break;
			}
         
			case ___FeatureID_importer: {
				this.getImporter().addAll((java.util.Collection) value);
				break;
			}
         
         case ___FeatureID_namespace: {         
            setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);         
            break;
         }         
         
			case ___FeatureID_ownedElement: {
				this.getOwnedElement().addAll((java.util.Collection) value);
				break;
			}
         
			case ___FeatureID_feature: {
				this.getFeature().addAll((java.util.List) value);
				break;
			}
         
    		case ___FeatureID____description: 
            set___Description((String) value);
    		   break;
			case ___FeatureID____qualifiedNameOfType:
            // The incoming value is the encoded string form that refGetValue produces for this
            // feature, decoded back into name segments.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
         
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");     
      }
   }


   public Object refGetValue(String featureName) {
      assertConnectionOpen("refGetValue(...)");
      if (featureName == null) {
         throw new InvalidNameException(featureName);
      }
      initFeatureConstants();
      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refGetValue()");     
      }
      Object oReturn = null;
      switch (featureId.intValue()) {

			case ___FeatureID_textShort: {
				// Both names share one feature id, so the requested name decides between the
				// current-language text and the whole language map.
				if (featureName.compareTo("textShort") == 0) {
					// The text is read from the cache only; unlike getTextShort, this never loads
					// texts from the repository.
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else if (featureName.compareTo("textShortAllLanguages") == 0) {
					oReturn = __textShort;
				}
	         break;
			}
         
			case ___FeatureID_textLong: {
				if (featureName.compareTo("textLong") == 0) {
					// The text is read from the cache only; unlike getTextLong, this never loads
					// texts from the repository.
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
				oReturn = isGenerated() ? Boolean.TRUE : Boolean.FALSE;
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
				oReturn = isAbstract() ? Boolean.TRUE : Boolean.FALSE;
				break;
			}
         
			case ___FeatureID_lastChangedBy: {
				oReturn = this.getLastChangedBy();
				break;
			}
         
			case ___FeatureID_responsible: {
				oReturn = this.getResponsible();
				break;
			}
         
			case ___FeatureID_softwarePackage: {
				oReturn = this.getSoftwarePackage();
				break;
			}
         
			case ___FeatureID_dependsOn: {
				oReturn = this.getDependsOn();
				break;
			}
         
			case ___FeatureID_usedBy: {
				oReturn = this.getUsedBy();
				break;
			}
         
			case ___FeatureID_sendDataTo: {
				oReturn = this.getSendDataTo();
				break;
			}
         
			case ___FeatureID_receiveDataFrom: {
				oReturn = this.getReceiveDataFrom();
				break;
			}
         
			case ___FeatureID_displayedIn: {
				oReturn = this.getDisplayedIn();
				break;
			}
         
			case ___FeatureID_objectType: {
				oReturn = this.getObjectType();
				break;
			}
         
			case ___FeatureID_clientDependency: {
				oReturn = this.getClientDependency();
				break;
			}
         
			case ___FeatureID_constraint: {
				oReturn = this.getConstraint();
				break;
			}
         
			case ___FeatureID_importer: {
				oReturn = this.getImporter();
				break;
			}
         
			case ___FeatureID_namespace: {
				oReturn = this.getNamespace();
				break;
			}
         
			case ___FeatureID_ownedElement: {
				oReturn = this.getOwnedElement();
				break;
			}
         
			case ___FeatureID_feature: {
				oReturn = this.getFeature();
				break;
			}
         
    		case ___FeatureID____description:
				oReturn = this.get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType: 
				// The name segments are returned as one encoded string, the form refSetValue
				// decodes again.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit: 
				oReturn = this.get___DeployUnit();
				break;
         
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
			}
      return oReturn;
   }

   /**
    * refInvokeOperation
    * No operation is supported; the returned value is always null.
    *
    * @param requestedOperation
    * @param args
    * @return null
    * @throws RefException
    */
   public Object refInvokeOperation(String requestedOperation,  List args) throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
		// No operations are defined; the result is always null once the connection check passes.
		return null;
   }
   
	// Duplicate the state (values of the attributes) of the passed in object
	public void ___copy(IMMRInstance o) {
		// Calling super copies the attributes of the super classes
		super.___copy(o);
		// Now the fields for this class
		if (o instanceof com.sap.ip.bi.datamining.Model) {
			// Texts are replaced, not merged: the map is emptied before the source's languages are
			// put in.
			if (this.__textShort == null) {
				this.__textShort = new HashMap();
			}
			this.__textShort.clear();
			this.__textShort.putAll(((com.sap.ip.bi.datamining.Model) o).getTextShortAllLanguages());
			if (this.__textLong == null) {
				this.__textLong = new HashMap();
			}
			this.__textLong.clear();
			this.__textLong.putAll(((com.sap.ip.bi.datamining.Model) o).getTextLongAllLanguages());
			// Kind values are copied by reference, and their immediate composite is not changed.
			this.__tlogo = ((com.sap.ip.bi.datamining.Model) o).getTlogo();
			this.__originalLanguage = ((com.sap.ip.bi.datamining.Model) o).getOriginalLanguage();
			this.__generated = ((com.sap.ip.bi.datamining.Model) o).isGenerated();
			this.__contentRelease = ((com.sap.ip.bi.datamining.Model) o).getContentRelease();
			this.__contentTimeStamp = ((com.sap.ip.bi.datamining.Model) o).getContentTimeStamp();
			this.__componentBct = ((com.sap.ip.bi.datamining.Model) o).getComponentBct();
			this.__lastChangeAt = ((com.sap.ip.bi.datamining.Model) o).getLastChangeAt();
			this.__objectStatus = ((com.sap.ip.bi.datamining.Model) o).getObjectStatus();
			this.__objectVersion = ((com.sap.ip.bi.datamining.Model) o).getObjectVersion();
			this.__owner = ((com.sap.ip.bi.datamining.Model) o).getOwner();
			this.__icon = ((com.sap.ip.bi.datamining.Model) o).getIcon();
			this.__queryElementType = ((com.sap.ip.bi.datamining.Model) o).getQueryElementType();
			this.__techname = ((com.sap.ip.bi.datamining.Model) o).getTechname();
			this.__origin = ((com.sap.ip.bi.datamining.Model) o).getOrigin();
			this.__name = ((com.sap.ip.bi.datamining.Model) o).getName();
			this.__visibility = ((com.sap.ip.bi.datamining.Model) o).getVisibility();
			this.__isAbstract = ((com.sap.ip.bi.datamining.Model) o).isAbstract();
		}
	}

	/**
	 * Delete this object ...
	 */
	
	public void refDelete()  {
		((Repository) get___Repository()).setRefDeleteRunning(true);
		
		// All components are gathered into this list before any delete, so the deletions cannot
		// change the lists being iterated.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Object text = null;
		
	    // List of all the component objects that have to be destroyed at the same time.
	    Collection c = null;
		
		
	    // Deleting the facets of this object 
	    // Facets are instances that have to be destroyed at the same time as the current object.

		// Texts are plain strings; only repository objects are collected for deletion
		text = refGetValue("textShort");
		if (text instanceof javax.jmi.reflect.RefObject) {list.add(text);}
		// Texts are plain strings, so the checks above never collect them; this only clears the
		// current-language entry.
		refSetValue("textShort", null);
		text = refGetValue("textLong");
		if (text instanceof javax.jmi.reflect.RefObject) {list.add(text);}
		refSetValue("textLong", null);
	   // Getting the value of the feature as a association instance.
	   c = (Collection) refGetValue("ownedElement");
		for (i = c.iterator(); i.hasNext();) {
		   ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {list.add(ro);}
	   }
	   // Getting the value of the feature as a association instance.
	   c = (Collection) refGetValue("feature");
		for (i = c.iterator(); i.hasNext();) {
		   ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {list.add(ro);}
	   }

		// Also need to remove this object from the repository...
		list.add(this);
		
	
		
	   for (i = list.iterator(); i.hasNext();) {
		   ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// This object is not deleted recursively, which would re-enter this method. Only
				// its links are removed here; the instance itself is removed through its class
				// afterwards.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
	   }

	   // The instance is removed from its class extent only after all links are gone.
	   RefClass rcl = refClass();
	   ((IRefClass)rcl).deleteInstance(this);
		
      ((Repository) get___Repository()).setRefDeleteRunning(false);
	}
	
/** 
	 * Returns the Map of language dependent texts, keyed by the name of the text field.
	 * It comprises the meta object description (key "___description") and the text attributes.
	 * 
	 * @return Map 
	 */
	public Map get___AllTextsLanguageDependent() {
		// Keys are text field names. The values are the live per-language maps, not copies.
		Map map = new HashMap();
		
		map.put("___description", get___Descriptions());
  
  		map.put("textShort", this.getTextShortAllLanguages());		
  		map.put("textLong", this.getTextLongAllLanguages());		

		return map;
	}

	/**
	 * Set the metamodel repository where the object is persisted.
	 * 
	 */
	@Override
	public void set___Repository(IRepository repository) {
		// Kind values that are repository-managed instances follow this object into the new
		// repository.
		super.set___Repository(repository);
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__tlogo instanceof IMMRInstance) {
			((IMMRInstance) this.__tlogo).set___Repository(repository);
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__objectStatus instanceof IMMRInstance) {
			((IMMRInstance) this.__objectStatus).set___Repository(repository);
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__objectVersion instanceof IMMRInstance) {
			((IMMRInstance) this.__objectVersion).set___Repository(repository);
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__origin instanceof IMMRInstance) {
			((IMMRInstance) this.__origin).set___Repository(repository);
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__visibility instanceof IMMRInstance) {
			((IMMRInstance) this.__visibility).set___Repository(repository);
		}
	}
	
	/**
	 * Clear all the transient attributes, also those of the types managed by the MMR.
	 */
	@Override
	public void clearTransientAttributes() {
		// Kind values that are repository-managed instances have their transient attributes
		// cleared together with this object.
		super.clearTransientAttributes();
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__tlogo instanceof IMMRInstance) {
			((IMMRInstance) this.__tlogo).clearTransientAttributes();
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__objectStatus instanceof IMMRInstance) {
			((IMMRInstance) this.__objectStatus).clearTransientAttributes();
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__objectVersion instanceof IMMRInstance) {
			((IMMRInstance) this.__objectVersion).clearTransientAttributes();
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__origin instanceof IMMRInstance) {
			((IMMRInstance) this.__origin).clearTransientAttributes();
		}
		// If a type is set with this object, and that the type is also managed by the MMR
		if (this.__visibility instanceof IMMRInstance) {
			((IMMRInstance) this.__visibility).clearTransientAttributes();
		}
	}
	

	
	/**
	 * Returns a Map of the language independent attributes of the instance.
	 * 
	 * @return Map java.lang.String (name of the attribute), java.lang.Object value of the attribute
	 */ 
	public Map get___AttributesValues() {
		// Keys are the feature names, including "componentBCT"; booleans are boxed. Every getter
		// checks the connection, so it must be open.
		Map map = new HashMap();
		
		map.put("tlogo", getTlogo());
		map.put("originalLanguage", getOriginalLanguage());
		map.put("generated", isGenerated() ? Boolean.TRUE : Boolean.FALSE);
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
		map.put("isAbstract", isAbstract() ? Boolean.TRUE : Boolean.FALSE);
		
		return map;
	}
	
	/**
	 * Fills the Set with the names of the fields of the object that are transient.
	 *  
	 * @param transientFields Set 
	 */
	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);
		
		// All kind-typed attributes and every association end are listed as transient; text and
		// string attributes are not.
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
// End of Model
