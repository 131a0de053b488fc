/*
 * Represents one planning sequence as a model object bound to a metadata repository. Plain
 * attributes live in protected fields; the short and long texts live in maps keyed by language
 * code; each association is read and written through the repository's associations container under
 * a fixed association id. Typed setters check for a read-only state, assign the value, mark the
 * object changed and record the attribute name. The reflective refSetValue and refGetValue turn a
 * feature name into an id through a lazily built static map and then switch to the matching field
 * or accessor. Most methods need an open connection and a set repository, because they assert the
 * connection and dereference get___Repository() directly.
 */
package com.sap.ip.bi.planning.impl;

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

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Every public accessor starts with assertConnectionOpen before touching state. Enum-kind
 * attributes (tlogo, objectStatus, objectVersion, origin, visibility) are tracked as composite
 * children: they get this object as their composite when assigned through the full constructor or
 * refSetValue, and they follow it in set___Repository and clearTransientAttributes.
 */
public class PlanningSequence extends RefObject implements Serializable, 
                                                           IMMRInstance,
    									    com.sap.ip.bi.planning.PlanningSequence {

    static final long serialVersionUID = -889136546L;

	/**
	 * Sets the type metadata through ___init but no repository. Until set___Repository is called,
	 * the text getters return null, and every association accessor fails when it dereferences the
	 * repository.
	 */
	public PlanningSequence() {
	  ___init();
	}
  
	/**
	 * The usual constructor for an instance tied to a repository; ___clone uses it, so a clone
	 * lives in the same repository as its source.
	 */
	public PlanningSequence(IRepository repository) {
	  super(repository);
	  ___init();
	}

	/**
	 * Maps a language code to this object's short text. The constructor, setTextShort,
	 * set__textShort, refSetValue, ___copy and the lazy load in getTextShort all write it.
	 * getTextShortAllLanguages and get__textShort hand out this same live map, so a change made by
	 * a caller changes this object.
	 */
	protected Map __textShort = new HashMap();
	
	/**
	 * The per-language cache holds only the "textShort" text. On a miss, every text of this
	 * object in the current language is loaded and each is routed through refSetValue. The value
	 * returned and cached is the "textShort" entry, not the "___description" entry.
	 */
	public String getTextShort() {
	    // Runs before the repository is read, so a closed connection fails here even when the text
	    // is already cached.
	    assertConnectionOpen("___createInstance(...)");
	    
	    if(get___Repository() != null){
	  	  
	      // The cache key is the language of the connection's locale; for example, a locale of
	      // en_US gives the key "en", so every language keeps its own entry.
	      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	      String desc = (String)this.__textShort.get(langu);
	      
	      if(desc == null){
	     	// Only a cache miss costs a repository round trip. The result maps attribute names
	     	// such as "textShort" or "textLong" to their texts in the requested language.
	     	Map map = get___Repository().selectTexts(this.getMmrId(), langu);
	    	String atrName;
	    	String txt;

	    	Iterator iter = map.keySet().iterator();
	    	while(iter.hasNext()){
	          atrName = (String)iter.next();
	          txt = (String)map.get(atrName);
	          if(atrName.compareTo("textShort")==0){
	          	desc = txt;
	          	this.__textShort.put(langu, desc);
	          }
	          // Every name in the result must be a key of the feature map, or refSetValue throws
	          // InvalidCallException. Each text call also sets the state to STATE_CHANGED, so
	          // merely reading a text that is not yet cached marks the object as changed.
	          this.refSetValue(atrName, txt);
	        }
	      }
	      
	      // If no "textShort" entry came back, null is returned and nothing is cached, so the
	      // next call queries the repository again.
	      return desc;
	    }
	    // Without a repository there is no language key, so the cache is not consulted at all.
	    return null;
	  }
	  
	  /**
	   * Returns the live cache map, not a copy; ___copy of another instance reads it through this
	   * method and get___AllTextsLanguageDependent exposes it under "textShort".
	   */
	  public Map getTextShortAllLanguages() throws JmiException{
	    return this.__textShort;
	  }
	  
	  public Map get__textShort(){
	  	return this.__textShort;
	  }
	  
	  /**
	   * Merges rather than replaces: languages that are missing from data keep their current text,
	   * and a null argument is ignored. It neither checks the read-only state nor marks the object
	   * changed.
	   */
	  public void set__textShort(Map data){
	  	if(data != null)
	  		this.__textShort.putAll(data);
	  }
	  

	/**
	 * In STATE_READ_ONLY the call returns silently. Without a repository the value is dropped and
	 * the state is left as it is, yet "textShort" is still recorded as changed.
	 */
	public void setTextShort(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	  	if(this.__textShort == null)
	  		this.__textShort =  new HashMap();
	  	if(get___Repository() != null){
	  		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	  		this.__textShort.put(langu, newValue);
	  		set___State(StateEnum.STATE_CHANGED);
	  	}

	    add___AttributeNamesChanged("textShort");
	  }

	/**
	 * Holds the long text per language code, with the same sharing and caching rules as
	 * __textShort.
	 */
	protected Map __textLong = new HashMap();
	
	/**
	 * Same lookup as getTextShort. On a miss the "textLong" text is what gets cached under
	 * this language in __textLong.
	 */
	public String getTextLong() {
	    assertConnectionOpen("___createInstance(...)");
	    
	    if(get___Repository() != null){
	      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	      String desc = (String)this.__textLong.get(langu);
	      
	      if(desc == null){
	        Map map = get___Repository().selectTexts(this.getMmrId(), langu);
	        String atrName;
	        String txt;
	      
	        Iterator iter = map.keySet().iterator();
	        while(iter.hasNext()){
	          atrName = (String)iter.next();
	          txt = (String)map.get(atrName);
	          if(atrName.compareTo("textLong")==0){
	          	desc = txt;
	          	this.__textLong.put(langu, desc);
	          }
	          // The loop routes every returned text, so a miss on the long text also fills the
	          // short-text cache for this language through refSetValue, and the reverse holds in
	          // getTextShort.
	          this.refSetValue(atrName, txt);
	        }
	      }
	      
	      // As with the short text, a missing "textLong" entry returns null and leaves the cache
	      // empty, so the next call queries again.
	      return desc;
	    }
	    return null;
	  }
	  
	  public Map getTextLongAllLanguages() throws JmiException{
	    return this.__textLong;
	  }
	  
	  public Map get__textLong(){
	  	return this.__textLong;
	  }
	  
	  public void set__textLong(Map data){
	  	if(data != null)
	  		this.__textLong.putAll(data);
	  }
	  
	/**
	 * Works like setTextShort: read-only returns silently, and without a repository only the
	 * changed-attribute name is recorded.
	 */
	public void setTextLong(String newValue) {
	    assertConnectionOpen("___createInstance(...)");
	    
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	  	if(this.__textLong == null)
	  		this.__textLong =  new HashMap();
	  	if(get___Repository() != null){
	  		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	  		this.__textLong.put(langu, newValue);
	  		set___State(StateEnum.STATE_CHANGED);
	  	}

	    add___AttributeNamesChanged("textLong");
	  }

	/**
	 * One of the five kind-typed attributes; its string form is handled by get__tlogo and
	 * set__tlogo.
	 */
	protected TlogoKind __tlogo;

	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
  
	/**
	 * Scalar setters all follow these steps: assert the connection, ignore the call in
	 * STATE_READ_ONLY, assign, set STATE_CHANGED, and record the attribute name. Unlike
	 * refSetValue, this setter does not give the new value this object as its composite.
	 */
	public void setTlogo(TlogoKind newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__tlogo = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("tlogo");
	}

	/**
	 * Null-safe string form of the kind; set__tlogo turns such a string back into a value through
	 * TlogoKindEnum.forName.
	 */
	public String get__tlogo() {
	    if (__tlogo == null) {
	        return null;
	    }
	    return __tlogo.toString();
	}
	  
	/**
	 * Writes the field directly: no connection assertion, no read-only check and no change
	 * tracking.
	 */
	public void set__tlogo(String value) {
	    __tlogo = TlogoKindEnum.forName(value);
	}
	protected String __originalLanguage = null;

	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
  
	public void setOriginalLanguage(String newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__originalLanguage = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * A primitive that defaults to false, so a fresh instance reports "not generated" until it is
	 * set.
	 */
	protected boolean __generated = false;

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
  
	public void setGenerated(boolean newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__generated = newValue;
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

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__contentRelease = newValue;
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

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__contentTimeStamp = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("contentTimeStamp");
	}

	protected String __componentBct = null;

	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
  
	/**
	 * The changed-attribute name recorded below is "componentBCT", the same spelling used as the
	 * feature-map key and in get___AttributesValues, not the field's spelling.
	 */
	public void setComponentBct(String newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__componentBct = newValue;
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

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__lastChangeAt = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("lastChangeAt");
	}

	protected ObjectStatusKind __objectStatus = null;

	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
  
	public void setObjectStatus(ObjectStatusKind newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__objectStatus = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Null-safe string form of the status; set__objectStatus reverses it without change tracking.
	 */
	public String get__objectStatus() {
	    if (__objectStatus == null) {
	        return null;
	    }
	    return __objectStatus.toString();
	}
	  
	public void set__objectStatus(String value) {
	    __objectStatus = ObjectStatusKindEnum.forName(value);
	}
	protected ObjectVersionKind __objectVersion;

	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
  
	public void setObjectVersion(ObjectVersionKind newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__objectVersion = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Null-safe string form of the version; set__objectVersion reverses it without change
	 * tracking.
	 */
	public String get__objectVersion() {
	    if (__objectVersion == null) {
	        return null;
	    }
	    return __objectVersion.toString();
	}
	  
	public void set__objectVersion(String value) {
	    __objectVersion = ObjectVersionKindEnum.forName(value);
	}
	protected String __owner = null;

	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
  
	public void setOwner(String newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__owner = newValue;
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

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__icon = newValue;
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

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__queryElementType = newValue;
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

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__techname = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("techname");
	}

	protected OriginKind __origin = null;

	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
  
	public void setOrigin(OriginKind newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__origin = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("origin");
	}

	/**
	 * Null-safe string form of the origin; set__origin reverses it without change tracking.
	 */
	public String get__origin() {
	    if (__origin == null) {
	        return null;
	    }
	    return __origin.toString();
	}
	  
	public void set__origin(String value) {
	    __origin = OriginKindEnum.forName(value);
	}
	protected String __name = null;
	protected VisibilityKind __visibility;

	  public String getName() {
	    assertConnectionOpen("___createInstance(...)");
	    return __name;
	  }
  
	  public void setName(String newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__name = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("name");
	  }
  
	  /**
	   * Gives the superclass the raw name without a connection assertion, so it works even when
	   * the connection is closed.
	   */
	  protected String get___NameMetamodelSpecific(){
	    return this.__name;
	  }

	  public VisibilityKind getVisibility() {
	    assertConnectionOpen("___createInstance(...)");
	    return __visibility;
	  }
  
	  public void setVisibility(VisibilityKind newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__visibility = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("visibility");
	  }

	  /**
	   * Null-safe string form of the visibility; set__visibility reverses it through
	   * VisibilityKindEnum.forName without change tracking.
	   */
	  public String get__visibility() {
	    if (__visibility == null) {
	        return null;
	    }
	    return __visibility.toString();
	  }
  
	  public void set__visibility(String value) {
	    __visibility = VisibilityKindEnum.forName(value);
	  }
	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}
  
	public void setAbstract(boolean newValue) {
	    assertConnectionOpen("___createInstance(...)");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    this.__isAbstract = newValue;
	    set___State(StateEnum.STATE_CHANGED);
	    add___AttributeNamesChanged("isAbstract");
	}



	  /**
	   * To-one read: asks the container for the objects at the second end linked to this object
	   * and returns the first one. A null or empty list gives null; if several links exist, only
	   * the first found is returned.
	   */
	  public User getLastChangedBy() { // many to one, 06BDF7D8-6C7A-447C-06A2-AB5F3CB6
	    assertConnectionOpen("getLastChangedBy");
	    List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
	    Object o = null;
	    if(list != null && list.size() > 0) o = list.iterator().next();
	    return (User)o;
	  }

	  /**
	   * Adds a link with newValue at the first end and this object at the second, which is the end
	   * the getter queries. No read-only state is set here; the container call does the work.
	   */
	  public void setLastChangedBy(User newValue) {
	    assertConnectionOpen("setLastChangedBy");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	  }



	  public User getResponsible() { // many to one, 4ADC4DC5-3A6E-4132-31EB-F959C6AF
	    assertConnectionOpen("getResponsible");
	    List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
	    Object o = null;
	    if(list != null && list.size() > 0) o = list.iterator().next();
	    return (User)o;
	  }

	  public void setResponsible(User newValue) {
	    assertConnectionOpen("setResponsible");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	  }



	  /**
	   * Same to-one pattern as getLastChangedBy, cast to SoftwarePackage; with no link the result
	   * is null.
	   */
	  public SoftwarePackage getSoftwarePackage() { // many to one, 7B4CB068-64DF-45FE-00F0-E3D2E446
	    assertConnectionOpen("getSoftwarePackage");
	    List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
	    Object o = null;
	    if(list != null && list.size() > 0) o = list.iterator().next();
	    return (SoftwarePackage)o;
	  }

	  public void setSoftwarePackage(SoftwarePackage newValue) {
	    assertConnectionOpen("setSoftwarePackage");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	  }



	  /**
	   * In a writable state the container's list is returned as it is, so the caller's additions
	   * and removals act on the associations; refSetValue relies on this when it adds through
	   * addAll. In STATE_READ_ONLY the list is wrapped in an UnmodifiableList.
	   */
	  public Collection getDependsOn() { // many to many, A8A4E8D7-EF41-4722-2426-9347FF36
	    assertConnectionOpen("getDependsOn");
	    List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  /**
	   * Uses the same association id as getDependsOn but reads the first end, so the two methods
	   * are opposite views of one association.
	   */
	  public Collection getUsedBy() { // many to many, A8A4E8D7-EF41-4722-2426-9347FF36
	    assertConnectionOpen("getUsedBy");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  /**
	   * Second-end view of the association that getReceiveDataFrom reads from the first end.
	   */
	  public Collection getSendDataTo() { // many to many, 1F05747A-1F3E-4E7E-3C81-B8924BC3
	    assertConnectionOpen("getSendDataTo");
	    List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  public Collection getReceiveDataFrom() { // many to many, 1F05747A-1F3E-4E7E-3C81-B8924BC3
	    assertConnectionOpen("getReceiveDataFrom");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  /**
	   * Reads the first end of its association; there is no matching getter here for the second
	   * end.
	   */
	  public Collection getDisplayedIn() { // many to many, EF32E944-DB8F-4E51-2A71-A36DB77A
	    assertConnectionOpen("getDisplayedIn");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  /**
	   * To-one like the other single-valued getters: the first element of the second end, or null
	   * when there is none.
	   */
	  public TlogoObjectType getObjectType() { // many to one, 0A78DA13-E03E-4C73-0495-EDBA9D12
	    assertConnectionOpen("getObjectType");
	    List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
	    Object o = null;
	    if(list != null && list.size() > 0) o = list.iterator().next();
	    return (TlogoObjectType)o;
	  }

	  public void setObjectType(TlogoObjectType newValue) {
	    assertConnectionOpen("setObjectType");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	  }




	  /**
	   * Reads the first end with this object on the other side; the writable list or the read-only
	   * wrapper follows the same rule as getDependsOn.
	   */
	  public Collection getClientDependency() { // many to many, 3324DF486388EE7CF6FA6E67255CC16F
	    assertConnectionOpen("getClientDependency");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  public Collection getConstraint() { // many to many, E4CA6937DCEC88F89772945D6B256E1F
	    assertConnectionOpen("getConstraint");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  public Collection getImporter() { // many to many, 4F7D5955C92F2AE023592EA6FEA7F1A2
	    assertConnectionOpen("getImporter");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }



	  /**
	   * Unlike the other to-one getters, this one reads the first end, because this object sits at
	   * the second end of the namespace association.
	   */
	  public Namespace getNamespace() { // many to one, 4DC871F51C292007848254BD1D27EC2D
	    assertConnectionOpen("getNamespace");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
	    Object o = null;
	    if(list != null && list.size() > 0) o = list.iterator().next();
	    return (Namespace)o;
	  }

	  /**
	   * Passes this object first and newValue second, the reverse of the other setters, which
	   * matches the end that getNamespace reads.
	   */
	  public void setNamespace(Namespace newValue) {
	    assertConnectionOpen("setNamespace");

	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	    
	    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	  }



	  /**
	   * The second-end view of the namespace association, so each object returned here has this
	   * object as its namespace end. refDelete deletes every object in this collection.
	   */
	  public Collection getOwnedElement() { // N/A, 4DC871F51C292007848254BD1D27EC2D
	    assertConnectionOpen("getOwnedElement");


	    List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);


	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else
	    	return list;

	  }




	/**
	 * The only association getter that returns a List, which refSetValue fills through addAll on a
	 * List; refDelete deletes every entry.
	 */
	@SuppressWarnings("unchecked")
	public List getFeature() { // many to many, 9DA0467C0EC8F099629FBB59CA6B7C6D
	    assertConnectionOpen("getFeature");
	    List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	    if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
	    	return new UnmodifiableList(list);
	    else return list;
	  }


 /**
  * Dereferences the repository at once to find the language key, so a null repository throws here.
  * Several lines hold two statements; an unbraced if governs only the first statement after it, so
  * the field assignment that follows on the same line always runs.
  */
 public PlanningSequence(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
	super(repository);
	___init();
	
	// Both texts are stored only under the connection's current language; other languages are left
	// empty until they are set or loaded.
	this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
	this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);	this.__tlogo = tlogo;
	if(tlogo instanceof IMMRInstance)
		((IMMRInstance)tlogo).set___ImmediateComposite(this);		this.__originalLanguage = originalLanguage;
	this.__generated = generated;
	this.__contentRelease = contentRelease;
	this.__contentTimeStamp = contentTimeStamp;
	this.__componentBct = componentBct;
	this.__lastChangeAt = lastChangeAt;
	this.__objectStatus = objectStatus;
	if(objectStatus instanceof IMMRInstance)
		((IMMRInstance)objectStatus).set___ImmediateComposite(this);		this.__objectVersion = objectVersion;
	if(objectVersion instanceof IMMRInstance)
		((IMMRInstance)objectVersion).set___ImmediateComposite(this);		this.__owner = owner;
	this.__icon = icon;
	this.__queryElementType = queryElementType;
	this.__techname = techname;
	this.__origin = origin;
	if(origin instanceof IMMRInstance)
		((IMMRInstance)origin).set___ImmediateComposite(this);		this.__name = name;
	this.__visibility = visibility;
	if(visibility instanceof IMMRInstance)
		((IMMRInstance)visibility).set___ImmediateComposite(this);		this.__isAbstract = isAbstract;
}

	/**
	 * Called by every constructor so each instance carries its qualified type name, package name
	 * and metaobject id before any reflective call.
	 */
	private void ___init(){

	  this.___generatorVersion = "2.4.0";
	  this.___qualifiedNameOfType = new String[]{"bi","planning","PlanningSequence"};
	  this.___mofIdMetaObject = "1ED8DFDD-8A23-462E-1FA6-D32A6E22";
	  this.___qualifiedNameImmediatePackage = new String[]{"bi","planning"};

	}

	/**
	 * The clone shares this object's repository and MMR id. ___copy then copies the fields, and
	 * the two objects keep sharing references to the same kind values and values of other types.
	 * Links are not copied, because they live in the repository's associations container.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new PlanningSequence(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy((IMMRInstance)this);
		return mmri;
	}

	public boolean throwsConstraintViolations(){ return true;}

	/**
	 * Ignores its argument, so the metaobject id set by ___init cannot be replaced through this
	 * call.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}

	/**
	 * Shared by all instances and built once by initFeatureConstants; it maps feature names to the
	 * switch ids below.
	 */
	private static transient Map ___mapFeatureId = null; 

	/**
	 * These ids are the switch labels in refSetValue and refGetValue. Each map key must lead to
	 * one of them, or the switch reaches its default case and throws.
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
	 * Builds the map on the first reflective call; once it is set, the null check returns at once.
	 * Both "textShort" and "textShortAllLanguages" lead to id 0, and both long-text names to id 1;
	 * refGetValue tells them apart by the name. Example: "componentBCT" gives id 7.
	 */
	public void initFeatureConstants() {
		if(___mapFeatureId == null) {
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
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));		}	}

	/**
	 * Resolves the name: null throws InvalidNameException, and an unknown name throws
	 * InvalidCallException. Scalar cases write the field directly and set STATE_CHANGED without a
	 * read-only check and without recording the attribute name. To-one cases go through the typed
	 * setters, which do check read-only; collection cases add to the live association list.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if(featureName == null) {
		  throw new InvalidNameException(featureName);
		}

		initFeatureConstants();
	
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) {
		  throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	
		switch(featureId.intValue()) {
			case ___FeatureID_textShort:
				// Stores the text under the current language only; a null value puts null for that
				// language and leaves the other languages as they are.
				this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
			set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_textLong:
				this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
			set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_tlogo:
				// The getter's result is discarded; the call only repeats the connection assertion
				// before the field is overwritten.
				this.getTlogo();		
				this.__tlogo = (TlogoKind)value;
				// An incoming kind value that is itself a repository instance gets this object as
				// its composite, matching the full constructor.
				if(value instanceof IMMRInstance)
				((IMMRInstance)value).set___ImmediateComposite(this);				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_originalLanguage:
				this.getOriginalLanguage();		
				this.__originalLanguage = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_generated:
				this.isGenerated();		
				// The value must be a Boolean: null throws NullPointerException when unboxed, and
				// any other type throws ClassCastException.
				this.__generated = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_contentRelease:
				this.getContentRelease();		
				this.__contentRelease = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_contentTimeStamp:
				this.getContentTimeStamp();		
				this.__contentTimeStamp = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_componentBct:
				this.getComponentBct();		
				this.__componentBct = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_lastChangeAt:
				this.getLastChangeAt();		
				this.__lastChangeAt = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_objectStatus:
				this.getObjectStatus();		
				this.__objectStatus = (ObjectStatusKind)value;
				if(value instanceof IMMRInstance)
				((IMMRInstance)value).set___ImmediateComposite(this);				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_objectVersion:
				this.getObjectVersion();		
				this.__objectVersion = (ObjectVersionKind)value;
				if(value instanceof IMMRInstance)
				((IMMRInstance)value).set___ImmediateComposite(this);				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_owner:
				this.getOwner();		
				this.__owner = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_icon:
				this.getIcon();		
				this.__icon = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_queryElementType:
				this.getQueryElementType();		
				this.__queryElementType = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_techname:
				this.getTechname();		
				this.__techname = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_origin:
				this.getOrigin();		
				this.__origin = (OriginKind)value;
				if(value instanceof IMMRInstance)
				((IMMRInstance)value).set___ImmediateComposite(this);				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_name:
				this.getName();		
				this.__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_visibility:
				this.getVisibility();		
				this.__visibility = (VisibilityKind)value;
				if(value instanceof IMMRInstance)
				((IMMRInstance)value).set___ImmediateComposite(this);				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_isAbstract:
				this.isAbstract();		
				// Same unboxing rule as "generated": only a non-null Boolean is accepted.
				this.__isAbstract = ((Boolean)value).booleanValue();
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
			// Adds to the current links rather than replacing them; a value of ["B"] adds B and
			// keeps every existing link. In STATE_READ_ONLY the target is the UnmodifiableList
			// wrapper.
			case ___FeatureID_dependsOn:
				this.getDependsOn().addAll((Collection)value);
				break;
			case ___FeatureID_usedBy:
				this.getUsedBy().addAll((Collection)value);
				break;
			case ___FeatureID_sendDataTo:
				this.getSendDataTo().addAll((Collection)value);
				break;
			case ___FeatureID_receiveDataFrom:
				this.getReceiveDataFrom().addAll((Collection)value);
				break;
			case ___FeatureID_displayedIn:
				this.getDisplayedIn().addAll((Collection)value);
				break;
			case ___FeatureID_objectType:
				this.setObjectType((TlogoObjectType)value);
				break;
			case ___FeatureID_clientDependency:
				this.getClientDependency().addAll((Collection)value);
				break;
			case ___FeatureID_constraint:
				this.getConstraint().addAll((Collection)value);
				break;
			case ___FeatureID_importer:
				this.getImporter().addAll((Collection)value);
				break;
			case ___FeatureID_namespace:
				this.setNamespace((Namespace)value);
				break;
			case ___FeatureID_ownedElement:
				this.getOwnedElement().addAll((Collection)value);
				break;
			case ___FeatureID_feature:
				this.getFeature().addAll((List)value);
				break;
			// These last three ids are superclass properties, reached through their ___ accessors.
			case ___FeatureID____description:
				set___Description((String)value);
		    						break;
			case ___FeatureID____qualifiedNameOfType:
				// The incoming string is decoded into the qualified-name array; refGetValue
				// encodes it back into a string, so a get followed by a set keeps the same value.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
		    						break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
		    						break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	
	}

	/**
	 * Uses the same name resolution and exceptions as refSetValue. Primitive attributes come back
	 * boxed as Boolean, and association features return the same collections their getters return,
	 * live or wrapped.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
	
		if(featureName == null) {
		  throw new InvalidNameException(featureName);
		}
		
		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if(featureId == null) {
		  throw new InvalidCallException(featureName, null, "refGetValue()");
		}
	
		Object oReturn = null;

		switch(featureId.intValue()) {
			case ___FeatureID_textShort:
				// Reads only the cache for the current language; unlike getTextShort it never
				// queries the repository, so a text that has not been loaded gives null.
				// "textShortAllLanguages" returns the whole live map.
				if(featureName.compareTo("textShort") == 0) oReturn = this.__textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else if(featureName.compareTo("textShortAllLanguages") == 0) oReturn = this.__textShort;
				break;
			case ___FeatureID_textLong:
				if(featureName.compareTo("textLong") == 0) oReturn = this.__textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else if(featureName.compareTo("textLongAllLanguages") == 0) oReturn = this.__textLong;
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
				// Encodes the array from get___QualifiedNameOfType into one string, the form that
				// refSetValue decodes.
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

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");

    		return null;
  	}

	
	/**
	 * The superclass copies its own state first. The rest runs only when o implements the
	 * planning-sequence interface; for any other object only the superclass part is copied.
	 * Calling o's getters asserts that o's connection is open.
	 */
	public void ___copy(IMMRInstance o) {
  
	  super.___copy(o);
	  if(o instanceof com.sap.ip.bi.planning.PlanningSequence){
	    
	    if(this.__textShort == null)
	  		this.__textShort =  new HashMap();
	    // Clearing before putAll makes the copy exact: a language that has a text here but not in
	    // o is removed. For example, {en, de} copied from {en} leaves only en.
	    this.__textShort.clear();
	    this.__textShort.putAll(((com.sap.ip.bi.planning.PlanningSequence)o).getTextShortAllLanguages());
	    
	    if(this.__textLong == null)
	  		this.__textLong =  new HashMap();
	    this.__textLong.clear();
	    this.__textLong.putAll(((com.sap.ip.bi.planning.PlanningSequence)o).getTextLongAllLanguages());
  
	    // References are copied, not values, and unlike refSetValue no composite is set, so the
	    // kind objects stay attached to o.
	    this.__tlogo =  ((com.sap.ip.bi.planning.PlanningSequence)o).getTlogo();
	  
	    this.__originalLanguage =  ((com.sap.ip.bi.planning.PlanningSequence)o).getOriginalLanguage();
	  
	    this.__generated =  ((com.sap.ip.bi.planning.PlanningSequence)o).isGenerated();
	  
	    this.__contentRelease =  ((com.sap.ip.bi.planning.PlanningSequence)o).getContentRelease();
	  
	    this.__contentTimeStamp =  ((com.sap.ip.bi.planning.PlanningSequence)o).getContentTimeStamp();
	  
	    this.__componentBct =  ((com.sap.ip.bi.planning.PlanningSequence)o).getComponentBct();
	  
	    this.__lastChangeAt =  ((com.sap.ip.bi.planning.PlanningSequence)o).getLastChangeAt();
	  
	    this.__objectStatus =  ((com.sap.ip.bi.planning.PlanningSequence)o).getObjectStatus();
	  
	    this.__objectVersion =  ((com.sap.ip.bi.planning.PlanningSequence)o).getObjectVersion();
	  
	    this.__owner =  ((com.sap.ip.bi.planning.PlanningSequence)o).getOwner();
	  
	    this.__icon =  ((com.sap.ip.bi.planning.PlanningSequence)o).getIcon();
	  
	    this.__queryElementType =  ((com.sap.ip.bi.planning.PlanningSequence)o).getQueryElementType();
	  
	    this.__techname =  ((com.sap.ip.bi.planning.PlanningSequence)o).getTechname();
	  
	    this.__origin =  ((com.sap.ip.bi.planning.PlanningSequence)o).getOrigin();
	  
	    this.__name =  ((com.sap.ip.bi.planning.PlanningSequence)o).getName();
	  
	    this.__visibility =  ((com.sap.ip.bi.planning.PlanningSequence)o).getVisibility();
	  
	    this.__isAbstract =  ((com.sap.ip.bi.planning.PlanningSequence)o).isAbstract();
	  }
	}				

	/**
	 * Marks the repository as running a delete, collects the dependent objects, deletes them,
	 * removes links and finally drops this instance from its class. The flag is reset only on the
	 * last line.
	 */
	public void refDelete(){
	  ((Repository)get___Repository()).setRefDeleteRunning(true);
	  List list = new ArrayList();
	  Iterator i = null;
	  javax.jmi.reflect.RefObject ro = null;
	  // texts are plain strings; only referenced objects are collected for deletion
	  Object textValue = null;
	  
	  //textShort
	  textValue = refGetValue("textShort"); 
	  if(textValue instanceof javax.jmi.reflect.RefObject) list.add(textValue);
	  // Puts null under the current language and sets STATE_CHANGED; texts in other languages are
	  // left as they are.
	  refSetValue("textShort",null);
	  
	  //textLong
	  textValue = refGetValue("textLong"); 
	  if(textValue instanceof javax.jmi.reflect.RefObject) list.add(textValue);
	  refSetValue("textLong",null);
	  
	  //ownedElement
	  Collection c = null;
	  // Owned elements are deleted along with this object; each non-null element is queued.
	  c = (Collection)refGetValue("ownedElement");
	  i = c.iterator();
	  while(i.hasNext()){
	  	ro = (javax.jmi.reflect.RefObject)i.next(); 
	    if(ro != null) list.add(ro);
	  }

	  
	  //feature
	  c = (Collection)refGetValue("feature");
	  i = c.iterator();
	  while(i.hasNext()){
	  	ro = (javax.jmi.reflect.RefObject)i.next(); 
	    if(ro != null) list.add(ro);
	  }

	  
	  // Added last, so the links of every dependent object are removed before those of this
	  // object.
	  list.add(this);
	
	  i = list.iterator(); 
	  while(i.hasNext()){
	    ro = (javax.jmi.reflect.RefObject)i.next(); 
	    if(ro != null) {
	      // The equals check stops the loop from calling refDelete on this object again, which
	      // would recurse without end. Every queued object, this one included, then has all its
	      // links removed.
	      if(ro.equals(this) == false) ro.refDelete();
	      get___Repository().removeAllLinks(ro);
	    }
	  }
	
	  // This object leaves its class's instances only after all links are gone.
	  RefClass rcl = this.refClass(); 
	  ((IRefClass)rcl).deleteInstance(this);
	  ((Repository)get___Repository()).setRefDeleteRunning(false);
	}
  
	/**
	 * Collects the language maps of all three text properties under their feature names; the texts
	 * themselves are not copied, so the text entries are the live caches.
	 */
	public Map get___AllTextsLanguageDependent(){
	  Map map = new HashMap();
	  map.put("___description", get___Descriptions());
	  map.put("textShort", this.getTextShortAllLanguages());
	  map.put("textLong", this.getTextLongAllLanguages());
	  return map;
	}
	
	/**
	 * Passes the new repository on to the five kind values that are repository instances, the same
	 * ones that become composite children of this object.
	 */
	public void set___Repository(IRepository repository) {
	  super.set___Repository(repository);
	  if(__tlogo instanceof IMMRInstance)
	  	((IMMRInstance)__tlogo).set___Repository(repository);
	  if(__objectStatus instanceof IMMRInstance)
	  	((IMMRInstance)__objectStatus).set___Repository(repository);
	  if(__objectVersion instanceof IMMRInstance)
	  	((IMMRInstance)__objectVersion).set___Repository(repository);
	  if(__origin instanceof IMMRInstance)
	  	((IMMRInstance)__origin).set___Repository(repository);
	  if(__visibility instanceof IMMRInstance)
	  	((IMMRInstance)__visibility).set___Repository(repository);
	}
	
	/**
	 * Clears transient data in the same five kind values as well as in this object.
	 */
	public void clearTransientAttributes() {
	  super.clearTransientAttributes();
	  if(__tlogo instanceof IMMRInstance)
	  	((IMMRInstance)__tlogo).clearTransientAttributes();
	  if(__objectStatus instanceof IMMRInstance)
	  	((IMMRInstance)__objectStatus).clearTransientAttributes();
	  if(__objectVersion instanceof IMMRInstance)
	  	((IMMRInstance)__objectVersion).clearTransientAttributes();
	  if(__origin instanceof IMMRInstance)
	  	((IMMRInstance)__origin).clearTransientAttributes();
	  if(__visibility instanceof IMMRInstance)
	  	((IMMRInstance)__visibility).clearTransientAttributes();
	}

	/**
	 * Only scalar attributes, keyed by their feature names such as "componentBCT"; texts are left
	 * to get___AllTextsLanguageDependent and associations to their getters. Primitives are boxed
	 * as Boolean.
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
	 * Adds twenty names: the fifteen associations, which are held in the repository's container,
	 * and the five kind-typed attributes that also have string-form accessors.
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
