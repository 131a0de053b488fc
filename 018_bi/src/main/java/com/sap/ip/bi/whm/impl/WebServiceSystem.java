/*
 * Represents one metadata object of the metamodel type bi.whm.WebServiceSystem and exposes its
 * attributes and associations both through typed getters and setters and through the JMI
 * reflective calls refGetValue and refSetValue. Plain attributes live in fields, and the two texts
 * live in per-language maps keyed by the connection locale's language. Every association is read
 * from and written to the repository's associations container, addressed by an association id. The
 * shared read-only, changed-state and changed-attribute bookkeeping comes from the RefObject base
 * class. Most methods first check that the connection is open, and the text and association
 * methods need a repository to be attached.
 */
package com.sap.ip.bi.whm.impl;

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
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

/**
 * Package: com.sap.ip.bi.whm
 * WebServiceSystem
 */
public class WebServiceSystem extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.WebServiceSystem {

	/**
	 * The fixed serialVersionUID keeps Java serialization from deriving one from the class shape,
	 * so added or removed members alone do not change it.
	 */
	static final long serialVersionUID = 1204435568L;
	  
	/**
	 * ctor(), default ctor
	 * 
	 */
	public WebServiceSystem() {
		// No repository is attached here, so getTextShort and getTextLong take their null branch,
		// and association access has no container to reach, until one is set through
		// set___Repository.
		___init();
	}

	/**
	 * The repository goes to the base class before ___init runs, so the metadata fields are set on
	 * an object that is already bound.
	 */
	public WebServiceSystem(IRepository repository) {
		super(repository);
		___init();
	}
	/**
	 * Holds the short text keyed by language code, filled by getTextShort, setTextShort,
	 * refSetValue and ___copy. Only entries for languages already touched are present, so a
	 * missing key means not yet loaded rather than empty.
	 */
	protected Map __textShort = new HashMap(); 
	
	/**
	 * Reads the short text for the connection's current language, loading it from the repository
	 * on a cache miss. On a miss every text selectTexts returns for this id is pushed through
	 * refSetValue. Each attribute name returned must therefore be a key of ___mapFeatureId, or
	 * refSetValue throws InvalidCallException. Those refSetValue calls also mark the object
	 * changed. When no "textShort" entry comes back, nothing is cached and the next call
	 * queries the repository again.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if(get___Repository() != null) {
		    // The cache key is only the language part of the connection locale, so two locales
		    // with the same language but different countries share one entry.
		    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    String desc = (String) __textShort.get(langu);
		    
		    if(desc == null){
		      // selectTexts returns attribute names mapped to texts for this object's MMR id. Each
		      // pair is then written through refSetValue, so loading the short text also fills the
		      // long text and any other text attribute that comes back.
		      Map map = get___Repository().selectTexts(getMmrId(),langu);
		      Iterator iter = map.keySet().iterator();
		      while(iter.hasNext()){
		        String atrName =(String)iter.next();
		        String txt = (String)map.get(atrName);
		        // Only the "textShort" entry fills the cache and the return value. Other
		        // entries only reach the object through refSetValue.
		        if(atrName.compareTo("textShort") == 0){
		          desc = txt;
		          __textShort.put(langu,desc);
		        }
		        refSetValue(atrName,txt);
		      }
		    }
		    
		    // For example, with language "en", an empty cache and selectTexts returning
		    // {"textShort":"A","textLong":"B"}, "A" is cached under "en" and returned, and
		    // refSetValue also puts "B" into the long-text map under "en".
		    return desc;
		  }
		  else {
		    return null;
		  }
	}
	
	
	
	
	  /**
	   * Returns the live map, not a copy, so callers that change it change this object's cache
	   * directly, and no changed state is recorded.
	   */
	  public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
	    return __textShort;
	  }
	  public Map get__textShort() {
	    return __textShort;
	  }
	  /**
	   * Merges into the existing map instead of replacing it. Languages that are absent from data
	   * keep their old text, and a null map is ignored.
	   */
	  public void set__textShort(Map data) {
	    if (data != null)
	      __textShort.putAll(data);
	  }
	  /**
	   * Writes the text only for the current connection language. In read-only state the call
	   * returns before anything is stored or recorded.
	   */
	  public void setTextShort(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	      return;
	    }
	    if(__textShort==null) __textShort= new HashMap();
	    
	    // Without a repository there is no language to key on, so neither the map nor the state
	    // changes. The attribute name is still recorded as changed.
	    if (get___Repository() != null) {
	      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	      __textShort.put(langu,newValue);
	      set___State(StateEnum.STATE_CHANGED);
	    }
	    // The recorded name "textShort" matches the key used in ___mapFeatureId and in
	    // get___AllTextsLanguageDependent.
	    add___AttributeNamesChanged("textShort");
	  }
	
	/**
	 * Per-language long text, with the same filling and keying rules as the short-text map above.
	 */
	protected Map __textLong = new HashMap(); 
	
	/**
	 * Same loading path as getTextShort, but it fills the long-text map. It keys on the
	 * "textLong" entry.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if(get___Repository() != null) {
		    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    String desc = (String) __textLong.get(langu);
		    
		    // A miss triggers the same selectTexts round trip as getTextShort, so fetching the
		    // long text also refreshes the cached short text for this language.
		    if(desc == null){
		      Map map = get___Repository().selectTexts(getMmrId(),langu);
		      Iterator iter = map.keySet().iterator();
		      while(iter.hasNext()){
		        String atrName =(String)iter.next();
		        String txt = (String)map.get(atrName);
		        if(atrName.compareTo("textLong") == 0){
		          desc = txt;
		          __textLong.put(langu,desc);
		        }
		        refSetValue(atrName,txt);
		      }
		    }
		    
		    return desc;
		  }
		  else {
		    return null;
		  }
	}
	
	
	
	
	  public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
	    return __textLong;
	  }
	  public Map get__textLong() {
	    return __textLong;
	  }
	  /**
	   * Like set__textShort, this merges rather than replaces and ignores null.
	   */
	  public void set__textLong(Map data) {
	    if (data != null)
	      __textLong.putAll(data);
	  }
	  /**
	   * Mirrors setTextShort: it is skipped in read-only state, and it only stores the text and
	   * sets the changed state when a repository is attached.
	   */
	  public void setTextLong(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	      return;
	    }
	    if(__textLong==null) __textLong= new HashMap();
	    
	    if (get___Repository() != null) {
	      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	      __textLong.put(langu,newValue);
	      set___State(StateEnum.STATE_CHANGED);
	    }
	    add___AttributeNamesChanged("textLong");
	  }
	
	/**
	 * Enum-like value. When the instance is an IMMRInstance, it is treated as a composite part of
	 * this object in the constructor, in refSetValue, in set___Repository and in
	 * clearTransientAttributes.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;   
	
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	
	/**
	 * All scalar setters follow this pattern: in read-only state they silently do nothing,
	 * otherwise they assign the field, set STATE_CHANGED and record the attribute name for change
	 * tracking.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	
	/**
	 * The string form comes from toString and pairs with set__tlogo, which parses it back through
	 * TlogoKindEnum.forName. It returns null for a null field.
	 */
	public String get__tlogo() {
		if(__tlogo == null) return null;
		return (__tlogo).toString();
	}
	
	
	/**
	 * Skips the connection check, the read-only check and the change tracking, so it can restore a
	 * value without marking the object changed.
	 */
	public void set__tlogo(String value) {
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}
	
	protected String __originalLanguage = null;
	
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
	
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	
	/**
	 * Primitive flag, so it defaults to false and refGetValue boxes it into a Boolean.
	 */
	protected boolean __generated = false;   
	
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	
	protected String __contentRelease = null;
	
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}
	
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	
	protected String __contentTimeStamp = null;
	
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}
	
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	
	protected String __componentBct = null;
	
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
	
	/**
	 * The recorded name is "componentBCT", with different casing from the Java field. It matches
	 * the ___mapFeatureId key and the get___AttributesValues key, so refSetValue and refGetValue
	 * must use that spelling.
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}
	
	protected String __lastChangeAt = null;
	
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}
	
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	
	/**
	 * objectStatus starts explicitly as null, while objectVersion relies on the field default,
	 * which is also null.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;   
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;   
	
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
	
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	
	public String get__objectStatus() {
		if(__objectStatus == null) return null;
		return (__objectStatus).toString();
	}
	
	
	/**
	 * Like the other string-form setters, it bypasses state checks and change tracking.
	 */
	public void set__objectStatus(String value) {
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}
	
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
	
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	
	public String get__objectVersion() {
		if(__objectVersion == null) return null;
		return (__objectVersion).toString();
	}
	
	
	public void set__objectVersion(String value) {
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}
	
	protected String __owner = null;
	
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
	
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	
	protected String __icon = null;
	
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}
	
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
	
	protected String __queryElementType = null;
	
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}
	
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	
	protected String __techname = null;
	
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}
	
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	
	protected com.sap.ip.bi.core.OriginKind __origin = null;   
	
	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
	
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	
	public String get__origin() {
		if(__origin == null) return null;
		return (__origin).toString();
	}
	
	
	public void set__origin(String value) {
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}
	
	/**
	 * __name backs both getName and get___NameMetamodelSpecific. visibility below is stored the
	 * same way as the other enum-like attributes.
	 */
	protected String __name = null;   
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;   
	
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	
	/**
	 * Returns the raw field without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
	    return __name;
	}
	
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	
	public String get__visibility() {
		if(__visibility == null) return null;
		return (__visibility).toString();
	}
	
	
	public void set__visibility(String value) {
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}
	
	/**
	 * The field is named isAbstract, while the accessor pair is isAbstract/setAbstract. The
	 * feature key is "isAbstract".
	 */
	protected boolean __isAbstract = false;   
	
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}
	
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
	
	/**
	 * Single-valued association: it queries the container by association id with this object as
	 * the anchor and returns the first element found, or null when the list is null or empty.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if((list != null) && (list.size() > 0)) {
		  o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	
	/**
	 * Adds a link with the new user as the first end and this object as the second. Unlike the
	 * scalar setters, it neither sets the changed state nor records an attribute name, and this
	 * code removes no earlier link.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue , this);
	}
	
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if((list != null) && (list.size() > 0)) {
		  o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue , this);
	}
	
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if((list != null) && (list.size() > 0)) {
		  o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}
	
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue , this);
	}
	
	/**
	 * Multi-valued association. When the object is not read-only, the container's list is returned
	 * as is, so refSetValue adds entries through it. In read-only state the list is wrapped in
	 * UnmodifiableList.
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Uses the same association id as getDependsOn but queries the opposite end, so the two
	 * getters view one association from both sides.
	 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Shares its association id with getReceiveDataFrom; this getter reads the second end and that
	 * one reads the first.
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Only this first-end query is exposed here. No setter or opposite-end getter for this
	 * association exists in this class.
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Same first-element lookup as the other single-valued associations, returning null when no
	 * link exists.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if((list != null) && (list.size() > 0)) {
		  o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}
	
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue , this);
	}
	
	/**
	 * Multi-valued, first-end query; the same read-only wrapping rule applies.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * This first-end query uses the same association id as getOwnedElement, which reads the second
	 * end, so namespace and owned elements are the two ends of one association.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if((list != null) && (list.size() > 0)) {
		  o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}
	
	/**
	 * Here this object is passed as the first end and the namespace as the second, the reverse of
	 * the user and package setters. That order lines up with getNamespace reading the first end.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this , newValue);
	}
	
	/**
	 * The elements returned here are also gathered and deleted by refDelete.
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Declared to return a List rather than a Collection. refSetValue therefore casts the value to
	 * List for this feature, and refDelete deletes these entries too.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Builds a fully populated instance. The repository must be non-null, because the texts are
	 * keyed by its connection language. No changed state or attribute names are recorded here.
	 */
	public WebServiceSystem(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		super(repository);
		___init();
		// Each text is stored only under the current connection language. A null text is stored
		// under that key too, which getTextShort later treats as a cache miss.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
		__tlogo = tlogo;
		// Enum-like arguments that are themselves MMR instances get this object as their immediate
		// composite, so ownership is set at construction time.
		if(tlogo instanceof IMMRInstance)
		  ((IMMRInstance) tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if(objectStatus instanceof IMMRInstance)
		  ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
		__objectVersion = objectVersion;
		if(objectVersion instanceof IMMRInstance)
		  ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if(origin instanceof IMMRInstance)
		  ((IMMRInstance) origin).set___ImmediateComposite(this);
		__name = name;
		__visibility = visibility;
		if(visibility instanceof IMMRInstance)
		  ((IMMRInstance) visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;
	}
	
	/**
	 * Called by every constructor. It fixes the type metadata, meaning the qualified type name,
	 * the meta-object id and the package path, and after that set___MofIdMetaObject cannot change
	 * it.
	 */
	private void ___init() {
	
	  ___generatorVersion = "2.4.0";
	  ___qualifiedNameOfType = new String[] {"bi","whm","WebServiceSystem"};
	  ___mofIdMetaObject = "3F4CBA5D-0FB7-4F46-156A-F45B5D22";
	  ___qualifiedNameImmediatePackage = new String[]{ "bi", "whm" };
	
	
	}
	
	/**
	 * The clone shares the repository and the MMR id with this object, and ___copy then brings
	 * over the attribute values. Associations are not copied, because they live in the container.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new WebServiceSystem(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	/**
	 * Always reports true, whatever the object's state.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}
	
	/**
	 * Ignores its argument, so the meta-object id set by ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
	  // do nothing
	}
	
	  /**
	   * Static map from feature name to feature id, shared by all instances and built lazily by
	   * initFeatureConstants. It is transient, so serialization skips it and the next reflective
	   * call rebuilds it.
	   */
	  private static transient Map ___mapFeatureId = null;
	  /**
	   * The ids run from 0 to 36 without gaps and are the case labels in refSetValue and
	   * refGetValue. Each id must stay unique, or a switch would reach the wrong branch.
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
	   * Builds the map only while it is null. Both refSetValue and refGetValue call this first, so
	   * callers need not initialise it.
	   */
	  public void initFeatureConstants() {
	    if (___mapFeatureId == null) {
	      ___mapFeatureId = new HashMap() ;
	      ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort) );
	      // The AllLanguages names map to the same id as the plain text name. refGetValue tells
	      // them apart by name, but refSetValue does not, and stores the value under the current
	      // language in both cases.
	      ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort) );
	      ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong) );
	      ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong) );
	      ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo) );
	      ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage) );
	      ___mapFeatureId.put("generated", new Integer(___FeatureID_generated) );
	      ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease) );
	      ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp) );
	      // The key for the componentBct field is spelled "componentBCT". A lookup with the
	      // field's own casing finds nothing and throws InvalidCallException.
	      ___mapFeatureId.put("componentBCT", new Integer(___FeatureID_componentBct) );
	      ___mapFeatureId.put("lastChangeAt", new Integer(___FeatureID_lastChangeAt) );
	      ___mapFeatureId.put("objectStatus", new Integer(___FeatureID_objectStatus) );
	      ___mapFeatureId.put("objectVersion", new Integer(___FeatureID_objectVersion) );
	      ___mapFeatureId.put("owner", new Integer(___FeatureID_owner) );
	      ___mapFeatureId.put("icon", new Integer(___FeatureID_icon) );
	      ___mapFeatureId.put("queryElementType", new Integer(___FeatureID_queryElementType) );
	      ___mapFeatureId.put("techname", new Integer(___FeatureID_techname) );
	      ___mapFeatureId.put("origin", new Integer(___FeatureID_origin) );
	      ___mapFeatureId.put("name", new Integer(___FeatureID_name) );
	      ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility) );
	      ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract) );
	      ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy) );
	      ___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible) );
	      ___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage) );
	      ___mapFeatureId.put("dependsOn", new Integer(___FeatureID_dependsOn) );
	      ___mapFeatureId.put("usedBy", new Integer(___FeatureID_usedBy) );
	      ___mapFeatureId.put("sendDataTo", new Integer(___FeatureID_sendDataTo) );
	      ___mapFeatureId.put("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom) );
	      ___mapFeatureId.put("displayedIn", new Integer(___FeatureID_displayedIn) );
	      ___mapFeatureId.put("objectType", new Integer(___FeatureID_objectType) );
	      ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency) );
	      ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint) );
	      ___mapFeatureId.put("importer", new Integer(___FeatureID_importer) );
	      ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace) );
	      ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement) );
	      ___mapFeatureId.put("feature", new Integer(___FeatureID_feature) );
	      ___mapFeatureId.put("___description", new Integer(___FeatureID____description) );
	      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType) );
	      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit) );
	    }
	  }
	    
	    /**
	     * Reflective setter. It validates the name, looks up the feature id and dispatches on it.
	     * A null name throws InvalidNameException, and an unknown name throws
	     * InvalidCallException.
	     */
	    public void refSetValue(String featureName, Object value)
	    {
	      assertConnectionOpen("refSetValue(...)"); 
	                            
	      if (featureName == null) {
	        throw new InvalidNameException(featureName);
	      }
	      // The map must exist before the lookup below, or the first call on a fresh class would
	      // fail.
	      initFeatureConstants();
	      Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	      if (featureId == null) {
	        throw new InvalidCallException(featureName, null, "refSetValue()");
	      }
	      switch (featureId.intValue()) {
			// Unlike setTextShort, this branch does not check read-only state or record the
			// attribute name. It still sets STATE_CHANGED, and it needs a repository for the
			// language key.
			case ___FeatureID_textShort: {
					__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_textLong: {
					__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_tlogo: {
				    // The return value is discarded. The getter only runs assertConnectionOpen
				    // before returning the field, so the call acts as a connection check.
				    getTlogo();
					__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
					if(value instanceof IMMRInstance)
					  ((IMMRInstance) value).set___ImmediateComposite(this);
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_originalLanguage: {
				    getOriginalLanguage();
					__originalLanguage = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_generated: {
				    isGenerated();
					// The value must be a Boolean. Unboxing null here throws NullPointerException,
					// and any other type throws ClassCastException.
					__generated = (Boolean) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_contentRelease: {
				    getContentRelease();
					__contentRelease = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_contentTimeStamp: {
				    getContentTimeStamp();
					__contentTimeStamp = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_componentBct: {
				    getComponentBct();
					__componentBct = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_lastChangeAt: {
				    getLastChangeAt();
					__lastChangeAt = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_objectStatus: {
				    getObjectStatus();
					__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
					if(value instanceof IMMRInstance)
					  ((IMMRInstance) value).set___ImmediateComposite(this);
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_objectVersion: {
				    getObjectVersion();
					__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
					if(value instanceof IMMRInstance)
					  ((IMMRInstance) value).set___ImmediateComposite(this);
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_owner: {
				    getOwner();
					__owner = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_icon: {
				    getIcon();
					__icon = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_queryElementType: {
				    getQueryElementType();
					__queryElementType = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_techname: {
				    getTechname();
					__techname = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_origin: {
				    getOrigin();
					__origin = (com.sap.ip.bi.core.OriginKind) value;
					if(value instanceof IMMRInstance)
					  ((IMMRInstance) value).set___ImmediateComposite(this);
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_name: {
				    getName();
					__name = (String) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_visibility: {
				    getVisibility();
					__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
					if(value instanceof IMMRInstance)
					  ((IMMRInstance) value).set___ImmediateComposite(this);
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		case ___FeatureID_isAbstract: {
				    isAbstract();
					__isAbstract = (Boolean) value;
					set___State(StateEnum.STATE_CHANGED);
					break;
				  }
		// Single-valued associations delegate to their typed setter, so that setter's read-only
		// check applies, and no STATE_CHANGED is set in this branch.
		case ___FeatureID_lastChangedBy:
					setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
					break;
		case ___FeatureID_responsible:
					setResponsible((com.sap.ip.bi.businessinformation.User) value);
					break;
		case ___FeatureID_softwarePackage:
					setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
					break;
		// Collection features append all elements of value to the collection the getter returns.
		// Entries already present are not removed by this code, and value must be a Collection.
		case ___FeatureID_dependsOn: {
					getDependsOn().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_usedBy: {
					getUsedBy().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_sendDataTo: {
					getSendDataTo().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_receiveDataFrom: {
					getReceiveDataFrom().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_displayedIn: {
					getDisplayedIn().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_objectType:
					setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
					break;
		case ___FeatureID_clientDependency: {
					getClientDependency().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_constraint: {
					getConstraint().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_importer: {
					getImporter().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_namespace:
					setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
					break;
		case ___FeatureID_ownedElement: {
					getOwnedElement().addAll((Collection) value);
					break;
				  }
		case ___FeatureID_feature: {
					getFeature().addAll((List) value);
					break;
				  }
		case ___FeatureID____description:
					set___Description((String) value);
					break;
	   case ___FeatureID____qualifiedNameOfType:
		        // The stored qualified name is a String array, so the incoming string is decoded
		        // into its parts. refGetValue encodes the array back the same way.
		        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
						break;
		case ___FeatureID____deployUnit:
					set___DeployUnit((String) value);
					break;
	
	        
	        // Reached only if a name is in the map but its id has no case. That happens when a new
	        // constant and map entry are added without a matching branch.
	        default:
	          throw new InvalidCallException(featureName, null, "refSetValue()");
	      }
	    }
	    
		/**
		 * Reflective getter with the same name validation and lookup as refSetValue. Scalar values
		 * come from the typed getters, so the connection check and association queries run as they
		 * do in direct calls.
		 */
		public Object refGetValue(String featureName)
	     {
			assertConnectionOpen("refGetValue(...)");
			    
			if (featureName == null) {
				throw new InvalidNameException(featureName);
			}
			initFeatureConstants();
			Integer featureId = (Integer) ___mapFeatureId.get(featureName);
			
			if(featureId == null) {
				 throw new InvalidCallException(featureName, null,
					  										 "refGetValue()");
			}
			Object oReturn = null;
			switch (featureId.intValue()) {
				
				case ___FeatureID_textShort :
					// For example, "textShort" returns only the cached text for the current
					// language, without going through the getTextShort load, while
					// "textShortAllLanguages" skips the first test and returns the whole map.
					if(featureName.compareTo("textShort") == 0) {
						oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
						break;
					}
					if(featureName.compareTo("textShortAllLanguages") == 0) {
						oReturn = __textShort;
					}
					break;
				case ___FeatureID_textLong :
					if(featureName.compareTo("textLong") == 0) {
						oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
						break;
					}
					if(featureName.compareTo("textLongAllLanguages") == 0) {
						oReturn = __textLong;
					}
					break;
				case ___FeatureID_tlogo :
					oReturn = getTlogo();
					break;
				case ___FeatureID_originalLanguage :
					oReturn = getOriginalLanguage();
					break;
				case ___FeatureID_generated :
					// Primitive booleans are boxed so they fit the Object return type, and
					// refSetValue unboxes them with a Boolean cast.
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
				case ___FeatureID____description :
					oReturn = get___Description();
					break;
		   case ___FeatureID____qualifiedNameOfType:
		        // Flattens the qualified-name array into one string, the inverse of the decode in
		        // refSetValue.
		        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
					break;
				case ___FeatureID____deployUnit :
					oReturn = get___DeployUnit();
					break;
	
				default:
		          throw new InvalidCallException(featureName, null, "refSetValue()");
			}
		    return oReturn;
	     }
	
	     /**
	      * No operations are supported: after the connection check it returns null for any name
	      * and any arguments.
	      */
	     public Object refInvokeOperation( String requestedOperation, List args) throws RefException {
			assertConnectionOpen("refInvokeOperation(...)"); 
	
			return null;
	     }
	     
	
	    /**
	     * Copies attribute state from another WebServiceSystem after the base class copies its own
	     * part. For any other type, only the base class copy happens.
	     */
	    public void ___copy(IMMRInstance o) {
	      super.___copy(o);
	      if (o instanceof com.sap.ip.bi.whm.WebServiceSystem) {
		  	// Clearing first makes the text maps exact copies of the source, so languages that are
		  	// only present here do not survive the copy.
		  	if(__textShort==null) __textShort = new HashMap();
		  	__textShort.clear();
		  	__textShort.putAll(((com.sap.ip.bi.whm.WebServiceSystem)o).getTextShortAllLanguages());
		  	if(__textLong==null) __textLong = new HashMap();
		  	__textLong.clear();
		  	__textLong.putAll(((com.sap.ip.bi.whm.WebServiceSystem)o).getTextLongAllLanguages());
		    // Enum-like values are assigned by reference, not duplicated, and their immediate
		    // composite is not reset. The source getters must pass their own connection checks.
		    __tlogo = ((com.sap.ip.bi.whm.WebServiceSystem)o).getTlogo();
		    __originalLanguage = ((com.sap.ip.bi.whm.WebServiceSystem)o).getOriginalLanguage();
		    __generated = ((com.sap.ip.bi.whm.WebServiceSystem)o).isGenerated();
		    __contentRelease = ((com.sap.ip.bi.whm.WebServiceSystem)o).getContentRelease();
		    __contentTimeStamp = ((com.sap.ip.bi.whm.WebServiceSystem)o).getContentTimeStamp();
		    __componentBct = ((com.sap.ip.bi.whm.WebServiceSystem)o).getComponentBct();
		    __lastChangeAt = ((com.sap.ip.bi.whm.WebServiceSystem)o).getLastChangeAt();
		    __objectStatus = ((com.sap.ip.bi.whm.WebServiceSystem)o).getObjectStatus();
		    __objectVersion = ((com.sap.ip.bi.whm.WebServiceSystem)o).getObjectVersion();
		    __owner = ((com.sap.ip.bi.whm.WebServiceSystem)o).getOwner();
		    __icon = ((com.sap.ip.bi.whm.WebServiceSystem)o).getIcon();
		    __queryElementType = ((com.sap.ip.bi.whm.WebServiceSystem)o).getQueryElementType();
		    __techname = ((com.sap.ip.bi.whm.WebServiceSystem)o).getTechname();
		    __origin = ((com.sap.ip.bi.whm.WebServiceSystem)o).getOrigin();
		    __name = ((com.sap.ip.bi.whm.WebServiceSystem)o).getName();
		    __visibility = ((com.sap.ip.bi.whm.WebServiceSystem)o).getVisibility();
		    __isAbstract = ((com.sap.ip.bi.whm.WebServiceSystem)o).isAbstract();
	   }
	    }
	    
	    /**
	     * Deletes this object, its composite parts and its links while the repository flag marks a
	     * delete as running. The flag is cleared at the end.
	     */
	    public void refDelete() {
	      ((Repository) get___Repository()).setRefDeleteRunning(true);
	      
	      List list = new ArrayList();
	      
	      Iterator i = null;
	      javax.jmi.reflect.RefObject ro = null;
	      
	      // delete composites
	      Object text = refGetValue("textShort");
	      // The text values are Strings, so this test finds nothing to delete here. The texts are
	      // only cleared by the refSetValue calls that follow.
	      ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;
	      if(ro != null)
	        list.add(ro);
	      // Clearing through refSetValue puts null under the current language and marks the object
	      // changed before deletion goes on.
	      refSetValue("textShort",null);
	      text = refGetValue("textLong");
	      ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;
	      if(ro != null)
	        list.add(ro);
	      refSetValue("textLong",null);
	  	Collection c = null;
	  	// Owned elements and features are collected first, so that iterating the container's lists
	  	// does not overlap with the deletions that change them.
	  	c = (Collection) refGetValue("ownedElement");
	  	i = c.iterator();
	  	while(i.hasNext()){
	  	  ro = (javax.jmi.reflect.RefObject)i.next();
	  	  if(ro != null)
	  	    list.add(ro);
	  	  }
	  	c = (Collection) refGetValue("feature");
	  	i = c.iterator();
	  	while(i.hasNext()){
	  	  ro = (javax.jmi.reflect.RefObject)i.next();
	  	  if(ro != null)
	  	    list.add(ro);
	  	  }
	  	  // add this object so that its links are removed as well
	  	  list.add(this);
	  	  
	  	  // delete objects and links
	  	  i = list.iterator();
	  	  // Children are deleted one by one, each through its own refDelete, and their links are
	  	  // then removed. This object is skipped for refDelete, which would recurse, but its links
	  	  // are still removed.
	  	  while(i.hasNext()){
	  	    ro = (javax.jmi.reflect.RefObject)i.next();
	  	    if(ro != null){
	  	      // Equality is used rather than identity, so any element equal to this object is also
	  	      // kept from recursive deletion.
	  	      if(!ro.equals(this))
	  	        ro.refDelete();
	  	      // Runs for every collected object, this one included, so no link that names a
	  	      // deleted object is left in the container.
	  	      get___Repository().removeAllLinks(ro);
	  	    }
	  	  }
	  	  
	  	  // Removing the instance from its class comes last, after all links are gone, and then
	  	  // the running-delete flag is reset.
	  	  RefClass rcl = refClass();
	  	  ((IRefClass)rcl).deleteInstance(this);
	  	((Repository) get___Repository()).setRefDeleteRunning(false);
	    }
	
	    /**
	     * Groups every language-dependent text by attribute name. The base descriptions sit under
	     * "___description", and the two text maps are the live fields, not copies.
	     */
	    public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description",get___Descriptions());
		      map.put("textShort", getTextShortAllLanguages());
		      map.put("textLong", getTextLongAllLanguages());
		return map;
	    }
	    
	  /**
	   * The enum-like composite values that are MMR instances follow this object to the new
	   * repository, so they stay bound to the same repository as their owner.
	   */
	  public void set___Repository(IRepository repository) {
	  	super.set___Repository(repository);
	  if(__tlogo instanceof IMMRInstance)
	    ((IMMRInstance) __tlogo).set___Repository(repository);
	  if(__objectStatus instanceof IMMRInstance)
	    ((IMMRInstance) __objectStatus).set___Repository(repository);
	  if(__objectVersion instanceof IMMRInstance)
	    ((IMMRInstance) __objectVersion).set___Repository(repository);
	  if(__origin instanceof IMMRInstance)
	    ((IMMRInstance) __origin).set___Repository(repository);
	  if(__visibility instanceof IMMRInstance)
	    ((IMMRInstance) __visibility).set___Repository(repository);
	  }
	  
	  /**
	   * The same five enum-like attributes have their transient state cleared along with this
	   * object.
	   */
	  public void clearTransientAttributes() {	
	      super.clearTransientAttributes();
	  if(__tlogo instanceof IMMRInstance)
	    ((IMMRInstance) __tlogo).clearTransientAttributes();
	  if(__objectStatus instanceof IMMRInstance)
	    ((IMMRInstance) __objectStatus).clearTransientAttributes();
	  if(__objectVersion instanceof IMMRInstance)
	    ((IMMRInstance) __objectVersion).clearTransientAttributes();
	  if(__origin instanceof IMMRInstance)
	    ((IMMRInstance) __origin).clearTransientAttributes();
	  if(__visibility instanceof IMMRInstance)
	    ((IMMRInstance) __visibility).clearTransientAttributes();
	  }
	  
	  /**
	   * Snapshot of the scalar attributes only, keyed by feature name with "componentBCT" casing.
	   * Texts are left out, since they come from get___AllTextsLanguageDependent, and associations
	   * are left out too.
	   */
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
	  
	
	  /**
	   * Adds to the base class's set every association name and every enum-like attribute name, so
	   * these features are treated as transient. The plain String and boolean attributes and the
	   * texts are not added.
	   */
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
	  
	
	}
