/*
 * Holds one extract-structure element of a metadata repository as a reflective object. Plain
 * attributes live in protected fields, and the short and long texts live in maps keyed by the
 * language of the connection's locale. Associations are not stored on the object; each one is read
 * and written through the repository's associations container under a fixed association id. Typed
 * setters do nothing in read-only state and otherwise mark the object changed and record the
 * attribute name. refSetValue and refGetValue turn a feature name into an integer id through a
 * lazily built static map and dispatch to the same fields and accessors.
 */
package com.sap.ip.bi.whm.impl;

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
import org.omg.cwm.resource.relational.SqlstructuredType;

/**
 * Extends RefObject, which supplies the state, id and connection-check methods called throughout,
 * and implements the public interface of the same simple name; that is why the interface is always
 * written fully qualified inside this class, as in ___copy.
 */
public class ExtractStructure extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.ExtractStructure {
  
  /**
   * Fixed serialization id; changing it makes previously serialized instances fail to deserialize
   * into this class.
   */
  static final long serialVersionUID =      706360850;
  
  /**
   * No-argument constructor; ___init still runs, so the type's qualified name and meta object id
   * are set on every construction path.
   */
  public ExtractStructure() {
    super();
    ___init();
  }
  
  public ExtractStructure(
    IRepository repository
  ) {
    // The text accessors, every association accessor and refDelete reach the repository through
    // get___Repository, so this is the constructor to use when the instance must work with them.
    super(repository);

    ___init(); 
  }

  /**
  * 
  * Inherited attribute: textShort public String getTextShort()
  * We get from repository the current locale and try to read all texts
  * from repository (including all translations). If we manage to get
  * them we place them in the internal datastore. At the end we return the attribute 
  * from the intenal datastore
  */
  
  protected Map __textShort =   new HashMap();
  
  /**
   * Returns the text for the connection locale's language, caching it in __textShort. On a cache
   * miss, all texts for that language are read from the repository. Each returned entry is written
   * through refSetValue, so every key must be a name known to ___mapFeatureId or refSetValue
   * throws InvalidCallException. The value returned is the "textShort" entry. Without a
   * repository the result is always null.
   */
  public String getTextShort(){
    // Each public accessor starts with this inherited connection check, before any field or
    // repository access.
    assertConnectionOpen("___createInstance(...)");
    String desc = null;
    if (get___Repository() != null) {
      // The cache key is only the language part of the connection locale, so en_US and en_GB both
      // read and write the entry "en".
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      // A stored null and a missing key both come back as null here, so either case triggers a
      // reload from the repository.
      desc = (String)__textShort.get(langu);
      if (null == desc){
        // Get texts from server
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        // If found we check for the short text and put everything into field space
        String atrName;
        String txt;
        // The map from selectTexts is keyed by feature name, and both its keys and its values are
        // cast to String below.
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()){
          atrName = (String)iter.next();
          // Every entry, not only textShort, is passed to refSetValue, which stores textShort and
          // textLong under the current language and sets the state to changed. Example: with the
          // connection in "de" and a result of {textShort: A, textLong: B}, this call returns A,
          // and __textLong also gains de to B, so a later getTextLong is answered from its cache
          // with no second query. A first read therefore also leaves the object marked changed.
          txt = (String)map.get(atrName);
          // Only the "textShort" entry is cached. If the repository returns none, null is
          // returned, nothing is cached, and the next call queries the repository again.
          if (atrName.compareTo("textShort") == 0){
            desc = txt;
            __textShort.put(langu, desc);         
          }
          //Set in the field space
          refSetValue(atrName, txt);
        }
      }
    }    
    // Null when there is no repository, or when the repository returned no textShort entry for the
    // language.
    return desc;
  }
  /**
   * Returns the live map keyed by language code, not a copy; putting into it changes this object
   * without the read-only check and without marking it changed.
   */
  public Map getTextShortAllLanguages() throws JmiException  {
    return __textShort;
  }

  /**
   * Same live map as getTextShortAllLanguages, returned without the JmiException declaration.
   */
  public Map get__textShort(){
    return __textShort;
  }
  
  /**
   * Merges rather than replaces: languages missing from data keep their current text, and a null
   * argument is ignored. Unlike setTextShort, there is no connection check, no state change and no
   * changed-attribute record.
   */
  public void set__textShort(Map data){
    if (data != null) __textShort.putAll(data);
  }
  
  public void setTextShort(String newValue){
    assertConnectionOpen("___createInstance(...)");
    // In read-only state the call returns silently: no exception, no stored value and nothing
    // recorded as changed.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The field is protected and can be reassigned, so a missing map is recreated before writing.
    if (__textShort ==  null)  __textShort = new HashMap();
    // Without a repository there is no language to key by, so the value is dropped and the state
    // stays as it was, yet the attribute name is still recorded below.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      // Only the current language's entry changes. Example: with {en: A, de: B} and a connection
      // in "de", setTextShort("C") leaves {en: A, de: C}.
      __textShort.put(langu, newValue);         
      set___State(StateEnum.STATE_CHANGED);
    }     
    add___AttributeNamesChanged("textShort"); 
  }

  /**
  * 
  * Inherited attribute: textLong public String getTextLong()
  * We get from repository the current locale and try to read all texts
  * from repository (including all translations). If we manage to get
  * them we place them in the internal datastore. At the end we return the attribute 
  * from the intenal datastore
  */
  
  protected Map __textLong =   new HashMap();
  
  /**
   * Same lookup and caching as getTextShort, but into __textLong. The value returned is the
   * "textLong" entry of the repository texts.
   */
  public String getTextLong(){
    // Same connection check and language lookup as getTextShort.
    assertConnectionOpen("___createInstance(...)");
    String desc = null;
    if (get___Repository() != null) {
      // Keyed like getTextShort: the language only, taken from the connection locale.
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      desc = (String)__textLong.get(langu);
      if (null == desc){
        // Get texts from server
        Map map = get___Repository().selectTexts(getMmrId(), langu);
        // If found we check for the long text and put everything into field space
        String atrName;
        String txt;
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()){
          atrName = (String)iter.next();
          txt = (String)map.get(atrName);
          // Only the textLong entry is cached and returned. If it is missing, null is returned,
          // nothing is cached and the next call queries again, while the loop still passes every
          // entry to refSetValue, which also fills __textShort for this language.
          if (atrName.compareTo("textLong") == 0){
            desc = txt;
            __textLong.put(langu, desc);         
          }
          //Set in the field space
          refSetValue(atrName, txt);
        }
      }
    }    
    return desc;
  }
  /**
   * Live map keyed by language code; edits to it bypass the read-only check and the changed-state
   * tracking.
   */
  public Map getTextLongAllLanguages() throws JmiException  {
    return __textLong;
  }

  public Map get__textLong(){
    return __textLong;
  }
  
  /**
   * Merges into the existing map; null is ignored, and no state change or attribute name is
   * recorded.
   */
  public void set__textLong(Map data){
    if (data != null) __textLong.putAll(data);
  }
  
  public void setTextLong(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    if (__textLong ==  null)  __textLong = new HashMap();
    // As in setTextShort, a missing repository drops the value while the attribute name is still
    // recorded.
    if (get___Repository() != null) {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);         
      set___State(StateEnum.STATE_CHANGED);
    }     
    add___AttributeNamesChanged("textLong"); 
  }

  /**
   * This and the other enum-like attributes (objectStatus, objectVersion, origin, visibility) get
   * composite, repository and transient handling whenever the value is itself an IMMRInstance.
   */
  protected TlogoKind __tlogo;
  
  /**
   * Returns the field only, with no repository access, so a value assigned by a constructor,
   * set__tlogo, refSetValue or ___copy is read back unchanged.
   */
  public TlogoKind getTlogo(){
    assertConnectionOpen("___createInstance(...)");
    return  __tlogo;
  }

  /**
   * Pattern shared by every plain attribute setter: ignore the call in read-only state, assign,
   * mark the state changed, then record the feature name, which matches the key used in
   * ___mapFeatureId.
   */
  public void setTlogo(TlogoKind newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__tlogo = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("tlogo"); 
  }

  /**
   * String form of the enum value through toString; null stays null.
   */
  public   String  get__tlogo(){
    if(__tlogo == null) return null;
    return __tlogo.toString();
    }

  /**
   * Parses through TlogoKindEnum.forName, the reverse of get__tlogo; it writes the field directly,
   * with no connection check, read-only check or state change.
   */
  public   void  set__tlogo(String value){
    __tlogo = TlogoKindEnum.forName (value);
  }
  
  protected String   __originalLanguage =   null;

  public String getOriginalLanguage(){
    assertConnectionOpen("___createInstance(...)");
    return  __originalLanguage;
  }
  public void setOriginalLanguage(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("originalLanguage"); 
  }
  
  protected boolean   __generated =   false;
  
  /**
   * Primitive field, so before any assignment the value is false rather than null.
   */
  public boolean isGenerated(){
    assertConnectionOpen("___createInstance(...)");
    return  __generated;
  }
  public void setGenerated(boolean newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__generated = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("generated"); 
  }
  
  protected String   __contentRelease =   null;
  
  public String getContentRelease(){
    assertConnectionOpen("___createInstance(...)");
    return  __contentRelease;
  }
  public void setContentRelease(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__contentRelease = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentRelease"); 
  }
  
  protected String   __contentTimeStamp =   null;
  
  public String getContentTimeStamp(){
    assertConnectionOpen("___createInstance(...)");
    return  __contentTimeStamp;
  }
  public void setContentTimeStamp(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__contentTimeStamp = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("contentTimeStamp"); 
  }
  
  protected String   __componentBct =   null;
  
  public String getComponentBct(){
    assertConnectionOpen("___createInstance(...)");
    return  __componentBct;
  }
  public void setComponentBct(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);
    // The recorded name is "componentBCT" in upper case, matching the key in ___mapFeatureId and
    // in get___AttributesValues rather than the field's spelling; refSetValue("componentBct", ...)
    // is rejected as an unknown name.
    add___AttributeNamesChanged("componentBCT"); 
  }
  
  protected String   __lastChangeAt =   null;
  
  public String getLastChangeAt(){
    assertConnectionOpen("___createInstance(...)");
    return  __lastChangeAt;
  }
  public void setLastChangeAt(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("lastChangeAt"); 
  }
  
  protected ObjectStatusKind   __objectStatus =   null;

  public ObjectStatusKind getObjectStatus(){
    assertConnectionOpen("___createInstance(...)");
    return  __objectStatus;
  }
  public void setObjectStatus(ObjectStatusKind newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectStatus"); 
  }

  /**
   * Null-tolerant string form, as for tlogo.
   */
  public   String  get__objectStatus(){
    if(__objectStatus == null) return null;
    return __objectStatus.toString();
    }

  /**
   * Parses with ObjectStatusKindEnum.forName and bypasses all state tracking.
   */
  public   void  set__objectStatus(String value){
    __objectStatus = ObjectStatusKindEnum.forName (value);
  }
  
  protected ObjectVersionKind   __objectVersion;
  
  public ObjectVersionKind getObjectVersion(){
    assertConnectionOpen("___createInstance(...)");
    return  __objectVersion;
  }
  public void setObjectVersion(ObjectVersionKind newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("objectVersion"); 
  }

  /**
   * Null-tolerant string form of the version value.
   */
  public   String  get__objectVersion(){
    if(__objectVersion == null) return null;
    return __objectVersion.toString();
    }

  /**
   * Parses with ObjectVersionKindEnum.forName; no state change is recorded.
   */
  public   void  set__objectVersion(String value){
    __objectVersion = ObjectVersionKindEnum.forName (value);
  }
  
  protected String   __owner =   null;
  
  public String getOwner(){
    assertConnectionOpen("___createInstance(...)");
    return  __owner;
  }
  public void setOwner(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__owner = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("owner"); 
  }
  
  protected String   __icon =   null;
  
  public String getIcon(){
    assertConnectionOpen("___createInstance(...)");
    return  __icon;
  }
  public void setIcon(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__icon = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("icon"); 
  }

  protected String   __queryElementType =   null;

  public String getQueryElementType(){
    assertConnectionOpen("___createInstance(...)");
    return  __queryElementType;
  }
  public void setQueryElementType(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__queryElementType = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("queryElementType"); 
  }

  protected String   __techname =   null;
  
  public String getTechname(){
    assertConnectionOpen("___createInstance(...)");
    return  __techname;
  }
  public void setTechname(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__techname = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("techname"); 
  }

  protected OriginKind   __origin =   null;

  public OriginKind getOrigin(){
    assertConnectionOpen("___createInstance(...)");
    return  __origin;
  }
  public void setOrigin(OriginKind newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__origin = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("origin"); 
  }

  /**
   * Null-tolerant string form of the origin value.
   */
  public   String  get__origin(){
    if(__origin == null) return null;
    return __origin.toString();
    }

  /**
   * Parses with OriginKindEnum.forName and writes the field directly.
   */
  public   void  set__origin(String value){
    __origin = OriginKindEnum.forName (value);
  }
  
  protected String   __name =   null;
  
  public String getName(){
    assertConnectionOpen("___createInstance(...)");
    return  __name;
  }
  public void setName(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name"); 
  }

  /**
   * Returns the field directly, without the connection check that getName performs.
   */
  protected String get___NameMetamodelSpecific() {
    return __name ;
  }

  protected VisibilityKind   __visibility;
  
  public VisibilityKind getVisibility(){
    assertConnectionOpen("___createInstance(...)");
    return  __visibility;
  }
  public void setVisibility(VisibilityKind newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility"); 
  }

  /**
   * Null-tolerant string form of the visibility value.
   */
  public   String  get__visibility(){
    if(__visibility == null) return null;
    return __visibility.toString();
    }

  /**
   * Parses with VisibilityKindEnum.forName and writes the field directly.
   */
  public   void  set__visibility(String value){
    __visibility = VisibilityKindEnum.forName (value);
  }
  
  protected boolean   __isAbstract =   false;
  
  /**
   * Backs the feature name "isAbstract"; the getter keeps the "is" prefix while the setter is
   * named setAbstract.
   */
  public boolean isAbstract(){
    assertConnectionOpen("___createInstance(...)");
    return  __isAbstract;
  }
  public void setAbstract(boolean newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract"); 
  }
  
  protected boolean   __isTemporary =   false;
  
  public boolean isTemporary(){
    assertConnectionOpen("___createInstance(...)");
    return  __isTemporary;
  }
  public void setTemporary(boolean newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__isTemporary = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isTemporary"); 
  }
  
  protected String   __temporaryScope =   null;
  
  public String getTemporaryScope(){
    assertConnectionOpen("___createInstance(...)");
    return  __temporaryScope;
  }
  public void setTemporaryScope(String newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__temporaryScope = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("temporaryScope"); 
  }
  
  protected boolean   __isSystem =   false;
  
  public boolean isSystem(){
    assertConnectionOpen("___createInstance(...)");
    return  __isSystem;
  }
  public void setSystem(boolean newValue){
    assertConnectionOpen("___createInstance(...)");
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    this.__isSystem = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isSystem"); 
  }
  
  
  /* associations */
    
  	public User getLastChangedBy(){
	    assertConnectionOpen("getLastChangedBy");        
	    // Single-valued read: querySecondEnd with this object returns the linked objects for this
	    // association id, and only the first is kept. A null or empty list yields null, and
	    // nothing is cached on the object, so every call queries the container again.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this) ;
	    Object o = null;
    	if (l != null) {
      	if (l.size() > 0) {
  				o = l.iterator().next();
      	}
    	}
    	// The cast throws ClassCastException if the container holds an object of another type at
    	// that end.
    	return (User)o;
  }
  
  public void setLastChangedBy(User newValue) {
    assertConnectionOpen("setLastChangedBy");        
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // The new value goes in the first argument and this object in the second, the order that
    // matches the getter's querySecondEnd. Unlike the attribute setters, neither a changed state
    // nor an attribute name is recorded here.
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }
  
  
  	public User getResponsible(){
	    assertConnectionOpen("getResponsible");        
	    // Same single-valued pattern as getLastChangedBy, under its own association id.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this) ;
	    Object o = null;
    	if (l != null) {
      	if (l.size() > 0) {
  				o = l.iterator().next();
      	}
    	}
    	return (User)o;
  }
  
  public void setResponsible(User newValue) {
    assertConnectionOpen("setResponsible");        
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Same argument order as setLastChangedBy, with this object second.
    get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
  }
  
  
  	public SoftwarePackage getSoftwarePackage(){
	    assertConnectionOpen("getSoftwarePackage");        
	    // Single-valued read of the software package link, first element only.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this) ;
	    Object o = null;
    	if (l != null) {
      	if (l.size() > 0) {
  				o = l.iterator().next();
      	}
    	}
    	return (SoftwarePackage)o;
  }
  
  public void setSoftwarePackage(SoftwarePackage newValue) {
    assertConnectionOpen("setSoftwarePackage");        
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Adds the link with the package first and this object second, matching querySecondEnd above.
    get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
  }
  
  
  	public Collection getDependsOn(){
	    assertConnectionOpen("getDependsOn");        
	    // Multi-valued read. In read-only state the list is wrapped in UnmodifiableList; otherwise
	    // the container's own list is returned, and refSetValue adds to this association by
	    // calling addAll on exactly this returned list.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
    }
  	public Collection getUsedBy(){
	    assertConnectionOpen("getUsedBy");        
	    // Shares the association id with getDependsOn but queries the first end, so it reads the
	    // same links in the opposite direction.
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
    }
  	public Collection getSendDataTo(){
	    assertConnectionOpen("getSendDataTo");        
	    // Multi-valued read through querySecondEnd, wrapped only in read-only state.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
    }
  	public Collection getReceiveDataFrom(){
	    assertConnectionOpen("getReceiveDataFrom");        
	    // Reads the association of getSendDataTo from the other end, giving the opposite
	    // direction.
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
    }
  	public Collection getDisplayedIn(){
	    assertConnectionOpen("getDisplayedIn");        
	    // Read through queryFirstEnd; no accessor in this class queries the other end of this
	    // association.
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
    }
  	public TlogoObjectType getObjectType(){
	    assertConnectionOpen("getObjectType");        
	    // Single-valued read of the object type, first element only.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this) ;
	    Object o = null;
    	if (l != null) {
      	if (l.size() > 0) {
  				o = l.iterator().next();
      	}
    	}
    	return (TlogoObjectType)o;
  }
  
  public void setObjectType(TlogoObjectType newValue) {
    assertConnectionOpen("setObjectType");        
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Object type first, this object second, matching the getter's querySecondEnd.
    get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
  }
  
  public Collection getClientDependency(){
	    assertConnectionOpen("getClientDependency");        
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
	}
	public Collection getConstraint(){
	    assertConnectionOpen("getConstraint");        
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
	}
	
	public Collection getImporter(){
	    assertConnectionOpen("getImporter");        
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
	}
	public Namespace getNamespace(){
	    assertConnectionOpen("getNamespace");        
	    // Namespace is read from the first end, the reverse of the single-valued getters above;
	    // setNamespace below puts this object in the first argument to match.
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this) ;
	    Object o = null;
    	if (l != null) {
      	if (l.size() > 0) {
  				o = l.iterator().next();
      	}
    	}
    	return (Namespace)o;
  }
	public void setNamespace(Namespace newValue) {
    assertConnectionOpen("setNamespace");        
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
    // Order is this object, then the namespace; getOwnedElement reads the same association id with
    // querySecondEnd, the end where setNamespace places the namespace.
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }
 	public Collection getOwnedElement(){
	    assertConnectionOpen("getOwnedElement");        
	    // Returns the objects linked with this one at the namespace end; refDelete deletes every
	    // element of this list along with this object.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
    }
	
	public List getFeature(){
	    assertConnectionOpen("getFeature");        
	    // Returned as a List rather than a Collection; refSetValue casts its value to List for
	    // this feature, and refDelete deletes these elements too.
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
	}
	
	
	public Collection getOptionScopeColumn(){
	    assertConnectionOpen("getOptionScopeColumn");        
	    // Multi-valued read through querySecondEnd, wrapped only in read-only state.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("26D43FE7A7B00A5D065766E17B7CF4D2", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
	}
	
	public SqlstructuredType getType(){
	    assertConnectionOpen("getType");        
	    // Single-valued read of the structured type, first element only.
	    List l = get___Repository().getAssociationsContainer().querySecondEnd("19D9BA7BABD7DDA16730DC2F2F8CDC78", this) ;
	    Object o = null;
    	if (l != null) {
      	if (l.size() > 0) {
  				o = l.iterator().next();
      	}
    	}
    	return (SqlstructuredType)o;
    }
    
    public void setType(SqlstructuredType newValue) {
      assertConnectionOpen("setType");        
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
      // Type first, this object second, matching the getter's querySecondEnd.
      get___Repository().getAssociationsContainer().refAddLink("19D9BA7BABD7DDA16730DC2F2F8CDC78", newValue, this);
    }
	
	public Collection getUsingTrigger(){
	    assertConnectionOpen("getUsingTrigger");        
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("C4164BC4A5CAC22D52056477264555C5", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
	}
	public List getTrigger(){
	    assertConnectionOpen("getTrigger");        
	    // Returned as a List; refSetValue casts its value to List for this feature.
	    List l = get___Repository().getAssociationsContainer().queryFirstEnd("CD37FFCDFEF8B5AAB6B589ACAFC8A94B", this) ;
		  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
		    l =  new UnmodifiableList(l);
		  }
	    return l;
	}
  /**
   * Builds a fully populated instance; the repository must not be null, because the two text puts
   * read its connection locale right after ___init.
   */
  public ExtractStructure(
    IRepository repository, 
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
    boolean isAbstract,
    boolean isTemporary,
    String temporaryScope,
    boolean isSystem    
  ) {
    super(repository);

    // Fields below are assigned directly, not through the setters, so there is no read-only check,
    // no state change and no changed-attribute record; both texts are stored under the current
    // language only.
    ___init(); 
    // Attributes
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
    this.__tlogo = tlogo;
    // An enum-like value that is itself a repository instance is told that this object is its
    // immediate composite; the same is done for objectStatus, objectVersion, origin and
    // visibility, and again in refSetValue.
    if(tlogo instanceof IMMRInstance){
      ((IMMRInstance)tlogo).set___ImmediateComposite(this);      
    }
    this.__originalLanguage = originalLanguage;
    this.__generated = generated;
    this.__contentRelease = contentRelease;
    this.__contentTimeStamp = contentTimeStamp;
    this.__componentBct = componentBct;
    this.__lastChangeAt = lastChangeAt;
    this.__objectStatus = objectStatus;
    if(objectStatus instanceof IMMRInstance){
      ((IMMRInstance)objectStatus).set___ImmediateComposite(this);      
    }
    this.__objectVersion = objectVersion;
    if(objectVersion instanceof IMMRInstance){
      ((IMMRInstance)objectVersion).set___ImmediateComposite(this);      
    }
    this.__owner = owner;
    this.__icon = icon;
    this.__queryElementType = queryElementType;
    this.__techname = techname;
    this.__origin = origin;
    if(origin instanceof IMMRInstance){
      ((IMMRInstance)origin).set___ImmediateComposite(this);      
    }
    this.__name = name;
    this.__visibility = visibility;
    if(visibility instanceof IMMRInstance){
      ((IMMRInstance)visibility).set___ImmediateComposite(this);      
    }
    this.__isAbstract = isAbstract;
    this.__isTemporary = isTemporary;
    this.__temporaryScope = temporaryScope;
    this.__isSystem = isSystem;   
  }
  
  /**
   * Sets the type metadata every constructor relies on: the qualified type name bi, whm,
   * ExtractStructure, the qualified name of its package and a fixed meta object id.
   */
  private  void ___init() {
    ___generatorVersion =
      "2.4.0"
    ;
    ___qualifiedNameOfType = 
    new String[]{
      "bi", "whm", "ExtractStructure"
    };
    
    ___mofIdMetaObject = "3344414E-DA0B-D998-F77F-8A4E88AE";
    ___qualifiedNameImmediatePackage = new String[]{"bi", "whm"};
    
  
  }
  
  /**
   * The copy shares this object's repository and the id from getMmrId, then takes the attribute
   * fields and texts through ___copy; the text maps are filled entry by entry, while enum-like
   * values are shared references.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new ExtractStructure(get___Repository());
    mmri.setMmrId(getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  public boolean throwsConstraintViolations(){
    return  true ;
  }
  public void set___MofIdMetaObject(String mofIdMetaObject) {
    // ignored; the meta object id is fixed in ___init
  }
  
  /**
   * Static and shared by all instances; it stays null until initFeatureConstants first runs, which
   * refSetValue and refGetValue call before each lookup.
   */
  private static transient Map ___mapFeatureId = null;
  /**
   * Ids 0 to 21 are the attributes, 22 to 40 the associations and 41 to 43 the base-object
   * features. The switches in refSetValue and refGetValue rely on each id being distinct, so a new
   * feature needs a new number, a map entry and a case in both.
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
  public static final int ___FeatureID_isTemporary = 19;
  public static final int ___FeatureID_temporaryScope = 20;
  public static final int ___FeatureID_isSystem = 21; 
  public static final int ___FeatureID_lastChangedBy = 22;
  public static final int ___FeatureID_responsible = 23;
  public static final int ___FeatureID_softwarePackage = 24;
  public static final int ___FeatureID_dependsOn = 25;
  public static final int ___FeatureID_usedBy = 26;
  public static final int ___FeatureID_sendDataTo = 27;
  public static final int ___FeatureID_receiveDataFrom = 28;
  public static final int ___FeatureID_displayedIn = 29;
  public static final int ___FeatureID_objectType = 30;
  public static final int ___FeatureID_clientDependency = 31;
  public static final int ___FeatureID_constraint = 32;
  public static final int ___FeatureID_importer = 33;
  public static final int ___FeatureID_namespace = 34;
  public static final int ___FeatureID_ownedElement = 35;
  public static final int ___FeatureID_feature = 36;
  public static final int ___FeatureID_optionScopeColumn = 37;
  public static final int ___FeatureID_type = 38;
  public static final int ___FeatureID_usingTrigger = 39;
  public static final int ___FeatureID_trigger = 40;
  public static final int ___FeatureID____description = 41;
  public static final int ___FeatureID____qualifiedNameOfType = 42;
  public static final int ___FeatureID____deployUnit = 43;
  
  
  
  /**
   * Two names map to each text id, for example "textShort" and "textShortAllLanguages" both to 0;
   * refGetValue tells them apart by name, while refSetValue treats them the same. Keys are the
   * names the setters record, such as "componentBCT".
   */
  public void initFeatureConstants() {
    if (___mapFeatureId==null) {
      ___mapFeatureId =new HashMap();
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
      ___mapFeatureId.put("isTemporary", new Integer(___FeatureID_isTemporary));
      ___mapFeatureId.put("temporaryScope", new Integer(___FeatureID_temporaryScope));
      ___mapFeatureId.put("isSystem", new Integer(___FeatureID_isSystem));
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
      ___mapFeatureId.put("optionScopeColumn", new Integer(___FeatureID_optionScopeColumn));
      ___mapFeatureId.put("type", new Integer(___FeatureID_type));      
      ___mapFeatureId.put("usingTrigger", new Integer(___FeatureID_usingTrigger));
      ___mapFeatureId.put("trigger", new Integer(___FeatureID_trigger));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
  }  
  

  /**
   * Reflective write. A null name throws InvalidNameException, and a name missing from
   * ___mapFeatureId throws InvalidCallException, before any value is touched.
   */
  public void refSetValue(String featureName, Object value){
    assertConnectionOpen("refSetValue(...)");
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName); 
    if (featureId == null) {
      throw new InvalidCallException( featureName, null, "refSetValue()" );
    }     
    
    switch (featureId.intValue()){
      case ___FeatureID_textShort: {
        // Also reached for "textShortAllLanguages", which shares id 0, so the value is always cast
        // to String and stored under the current language; a Map passed under that name fails the
        // cast. This path has no read-only check and records no attribute name.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_textLong: {
        // Same as the textShort case: id 1 also covers "textLongAllLanguages", and the value must
        // be a String.
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_tlogo: {
        this.getTlogo();
        // Attribute cases assign the field directly and set the state to changed, without the
        // read-only check and attribute-name record that the typed setters perform.
        this.__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
        if(value instanceof IMMRInstance){
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_originalLanguage: {
        this.getOriginalLanguage();
        this.__originalLanguage = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_generated: {
        this.isGenerated();
        // Boolean features expect a Boolean; a null value throws NullPointerException when
        // unboxed.
        this.__generated = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_contentRelease: {
        this.getContentRelease();
        this.__contentRelease = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_contentTimeStamp: {
        this.getContentTimeStamp();
        this.__contentTimeStamp = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_componentBct: {
        this.getComponentBct();
        this.__componentBct = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_lastChangeAt: {
        this.getLastChangeAt();
        this.__lastChangeAt = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_objectStatus: {
        this.getObjectStatus();
        this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
        if(value instanceof IMMRInstance){
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_objectVersion: {
        this.getObjectVersion();
        this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
        if(value instanceof IMMRInstance){
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_owner: {
        this.getOwner();
        this.__owner = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_icon: {
        this.getIcon();
        this.__icon = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_queryElementType: {
        this.getQueryElementType();
        this.__queryElementType = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_techname: {
        this.getTechname();
        this.__techname = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_origin: {
        this.getOrigin();
        this.__origin = (com.sap.ip.bi.core.OriginKind)value;
        if(value instanceof IMMRInstance){
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_name: {
        this.getName();
        this.__name = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_visibility: {
        this.getVisibility();
        this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
        if(value instanceof IMMRInstance){
          ((IMMRInstance)value).set___ImmediateComposite(this);
        }
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_isAbstract: {
        this.isAbstract();
        this.__isAbstract = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_isTemporary: {
        this.isTemporary();
        this.__isTemporary = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_temporaryScope: {
        this.getTemporaryScope();
        this.__temporaryScope = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_isSystem: {
        this.isSystem();
        this.__isSystem = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_lastChangedBy: {
        // Association cases delegate to the typed setters, so the read-only check there still
        // applies and the link goes to the associations container.
        setLastChangedBy((User)value  );
        break;
      }
      case ___FeatureID_responsible: {
        setResponsible((User)value  );
        break;
      }
      case ___FeatureID_softwarePackage: {
        setSoftwarePackage((SoftwarePackage)value  );
        break;
      }
      case ___FeatureID_dependsOn: {
        // Collection-valued features add every element of the given collection to the list
        // returned by the getter; nothing is removed, so this appends rather than replaces.
        this.getDependsOn().addAll((Collection)value);
        break;
      }
      case ___FeatureID_usedBy: {
        this.getUsedBy().addAll((Collection)value);
        break;
      }
      case ___FeatureID_sendDataTo: {
        this.getSendDataTo().addAll((Collection)value);
        break;
      }
      case ___FeatureID_receiveDataFrom: {
        this.getReceiveDataFrom().addAll((Collection)value);
        break;
      }
      case ___FeatureID_displayedIn: {
        this.getDisplayedIn().addAll((Collection)value);
        break;
      }
      case ___FeatureID_objectType: {
        setObjectType((TlogoObjectType)value  );
        break;
      }
      case ___FeatureID_clientDependency: {
        this.getClientDependency().addAll((Collection)value);
        break;
      }
      case ___FeatureID_constraint: {
        this.getConstraint().addAll((Collection)value);
        break;
      }
      case ___FeatureID_importer: {
        this.getImporter().addAll((Collection)value);
        break;
      }
      case ___FeatureID_namespace: {
        setNamespace((Namespace)value  );
        break;
      }
      case ___FeatureID_ownedElement: {
        this.getOwnedElement().addAll((Collection)value);
        break;
      }
      case ___FeatureID_feature: {
        // This feature's getter returns a List, so the value is cast to List here.
        this.getFeature().addAll((List)value);
        break;
      }
      case ___FeatureID_optionScopeColumn: {
        this.getOptionScopeColumn().addAll((Collection)value);
        break;
      }
      case ___FeatureID_type: {
        setType((SqlstructuredType)value  );
        break;
      }
      case ___FeatureID_usingTrigger: {
        this.getUsingTrigger().addAll((Collection)value);
        break;
      }
      case ___FeatureID_trigger: {
        this.getTrigger().addAll((List)value);
        break;
      }
      case ___FeatureID____description: {
        this.set___Description((String)value);
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        // The value arrives in encoded string form and is decoded into the name array; refGetValue
        // encodes it back the same way.
        this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      }
      case ___FeatureID____deployUnit: {
        this.set___DeployUnit((String)value);
        break;
      }
      // Every id in ___mapFeatureId has a case above, so this is reached only if a map entry is
      // added without one.
      default: throw new InvalidCallException( featureName, null, "refSetValue()" );
    }
  }
  
  
  /**
   * Reflective read with the same name checks as refSetValue; attribute values come back boxed,
   * and association values come back as their getters return them.
   */
  public Object refGetValue(String featureName){
    assertConnectionOpen("refGetValue(...)");
    if(featureName == null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName); 
    if (featureId == null) {
      throw new InvalidCallException( featureName, null, "refGetValue()" );
    }     
    Object oReturn = null;
    switch (featureId.intValue())   {
      case ___FeatureID_textShort: {
        // Unlike getTextShort, this reads only the cached map and never asks the repository, so it
        // returns null for a language not yet loaded or set. The "AllLanguages" name returns the
        // live map itself.
        if (featureName.compareTo("textShort") == 0) {
          oReturn = (String)__textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        }else{
          if (featureName.compareTo("textShortAllLanguages") == 0) {
            oReturn = __textShort;
          }
        }
        break;
      }
      case ___FeatureID_textLong: {
        if (featureName.compareTo("textLong") == 0) {
          oReturn = (String)__textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        }else{
          if (featureName.compareTo("textLongAllLanguages") == 0) {
            oReturn = __textLong;
          }
        }
        break;
      }
      case ___FeatureID_tlogo: {
        oReturn = this.getTlogo();
        break;
      }
      case ___FeatureID_originalLanguage: {
        oReturn = this.getOriginalLanguage();
        break;
      }
      case ___FeatureID_generated: {
        // Primitive booleans are boxed so they fit the Object result.
        oReturn = new Boolean(this.isGenerated());
        break;
      }
      case ___FeatureID_contentRelease: {
        oReturn = this.getContentRelease();
        break;
      }
      case ___FeatureID_contentTimeStamp: {
        oReturn = this.getContentTimeStamp();
        break;
      }
      case ___FeatureID_componentBct: {
        oReturn = this.getComponentBct();
        break;
      }
      case ___FeatureID_lastChangeAt: {
        oReturn = this.getLastChangeAt();
        break;
      }
      case ___FeatureID_objectStatus: {
        oReturn = this.getObjectStatus();
        break;
      }
      case ___FeatureID_objectVersion: {
        oReturn = this.getObjectVersion();
        break;
      }
      case ___FeatureID_owner: {
        oReturn = this.getOwner();
        break;
      }
      case ___FeatureID_icon: {
        oReturn = this.getIcon();
        break;
      }
      case ___FeatureID_queryElementType: {
        oReturn = this.getQueryElementType();
        break;
      }
      case ___FeatureID_techname: {
        oReturn = this.getTechname();
        break;
      }
      case ___FeatureID_origin: {
        oReturn = this.getOrigin();
        break;
      }
      case ___FeatureID_name: {
        oReturn = this.getName();
        break;
      }
      case ___FeatureID_visibility: {
        oReturn = this.getVisibility();
        break;
      }
      case ___FeatureID_isAbstract: {
        oReturn = new Boolean(this.isAbstract());
        break;
      }
      case ___FeatureID_isTemporary: {
        oReturn = new Boolean(this.isTemporary());
        break;
      }
      case ___FeatureID_temporaryScope: {
        oReturn = this.getTemporaryScope();
        break;
      }
      case ___FeatureID_isSystem: {
        oReturn = new Boolean(this.isSystem());
        break;
      }
      case ___FeatureID_lastChangedBy: {
        oReturn = getLastChangedBy();
        break;
      }
      case ___FeatureID_responsible: {
        oReturn = getResponsible();
        break;
      }
      case ___FeatureID_softwarePackage: {
        oReturn = getSoftwarePackage();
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
        oReturn = getObjectType();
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
        oReturn = getNamespace();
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
      case ___FeatureID_optionScopeColumn: {
        oReturn = this.getOptionScopeColumn();
        break;
      }
      case ___FeatureID_type: {
        oReturn = getType();
        break;
      }
      case ___FeatureID_usingTrigger: {
        oReturn = this.getUsingTrigger();
        break;
      }
      case ___FeatureID_trigger: {
        oReturn = this.getTrigger();
        break;
      }
      case ___FeatureID____description: {
        oReturn = this.get___Description();
        break;
      }
      case ___FeatureID____qualifiedNameOfType: {
        // Encoded into a single string, the form that refSetValue decodes.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
        break;
      }
      case ___FeatureID____deployUnit: {
        oReturn = this.get___DeployUnit();
        break;
      }
      default: throw new InvalidCallException( featureName, null, "refSetValue()" );
    }
    return oReturn;
    
  }
  
  
  /**
   * No operations are supported: after the connection check it returns null for any name and
   * arguments.
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    return null;
  }
  
  /**
   * Copies only when o implements the public interface; for other IMMRInstance values only the
   * superclass copy runs. Each value is read through o's getters, so o's connection must pass
   * their checks.
   */
  public void ___copy(IMMRInstance o) {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.whm.ExtractStructure) {
      if (__textShort == null)  __textShort = new HashMap();
      // Clearing first makes the result an exact copy: if this holds {en, de} and o holds {en},
      // this ends with {en} only.
      __textShort.clear();      
      __textShort.putAll(((com.sap.ip.bi.whm.ExtractStructure)o).getTextShortAllLanguages());
      if (__textLong == null)  __textLong = new HashMap();
      __textLong.clear();      
      __textLong.putAll(((com.sap.ip.bi.whm.ExtractStructure)o).getTextLongAllLanguages());
      
      
      
      // Attributes are assigned directly, with no read-only check, no state change and no
      // attribute names recorded. Enum-like values are shared, not cloned, and no association
      // links are touched here.
      this.__tlogo = ((com.sap.ip.bi.whm.ExtractStructure)o).getTlogo();
      
      
      this.__originalLanguage = ((com.sap.ip.bi.whm.ExtractStructure)o).getOriginalLanguage();
      this.__generated = ((com.sap.ip.bi.whm.ExtractStructure)o).isGenerated();
      this.__contentRelease = ((com.sap.ip.bi.whm.ExtractStructure)o).getContentRelease();
      this.__contentTimeStamp = ((com.sap.ip.bi.whm.ExtractStructure)o).getContentTimeStamp();
      this.__componentBct = ((com.sap.ip.bi.whm.ExtractStructure)o).getComponentBct();
      this.__lastChangeAt = ((com.sap.ip.bi.whm.ExtractStructure)o).getLastChangeAt();
      this.__objectStatus = ((com.sap.ip.bi.whm.ExtractStructure)o).getObjectStatus();
      
      
      this.__objectVersion = ((com.sap.ip.bi.whm.ExtractStructure)o).getObjectVersion();
      
      
      this.__owner = ((com.sap.ip.bi.whm.ExtractStructure)o).getOwner();
      this.__icon = ((com.sap.ip.bi.whm.ExtractStructure)o).getIcon();
      this.__queryElementType = ((com.sap.ip.bi.whm.ExtractStructure)o).getQueryElementType();
      this.__techname = ((com.sap.ip.bi.whm.ExtractStructure)o).getTechname();
      this.__origin = ((com.sap.ip.bi.whm.ExtractStructure)o).getOrigin();
      
      
      this.__name = ((com.sap.ip.bi.whm.ExtractStructure)o).getName();
      this.__visibility = ((com.sap.ip.bi.whm.ExtractStructure)o).getVisibility();
      
      
      this.__isAbstract = ((com.sap.ip.bi.whm.ExtractStructure)o).isAbstract();
      this.__isTemporary = ((com.sap.ip.bi.whm.ExtractStructure)o).isTemporary();
      this.__temporaryScope = ((com.sap.ip.bi.whm.ExtractStructure)o).getTemporaryScope();
      this.__isSystem = ((com.sap.ip.bi.whm.ExtractStructure)o).isSystem();
     
      
      
    }
  }
  /**
   * Sets a flag on the repository that a delete is running, collects the owned elements and
   * features, and deletes each of them. It then removes every link to them and to this object,
   * removes this instance from its class and clears the flag. The cast requires the repository to
   * be a Repository.
   */
  public void refDelete() {
    ((Repository)get___Repository()).setRefDeleteRunning(true);
    // Objects are first gathered into this separate list, so the deletions and link removals below
    // do not run while the association lists are being iterated.
    List list = new ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    //Remove all neighbors and children
    //composite  and aggregation children
    ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
      if (ro != null) list.add(ro);
    // Writing null stores null under the current language only and sets the state to changed;
    // other languages' texts stay in the map.
    refSetValue("textShort", null);
    ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
      if (ro != null) list.add(ro);
    refSetValue("textLong", null);
    Collection c = null;
    // Read through refGetValue, so in read-only state this is the unmodifiable wrapper; it is only
    // iterated here.
    c = (Collection)refGetValue("ownedElement");
    i = c.iterator();
    while(i.hasNext()){
        // Each element is cast to the JMI RefObject type; an element of another type throws
        // ClassCastException.
        ro = (javax.jmi.reflect.RefObject)i.next();
        if (ro != null) list.add(ro);
    }
    c = (Collection)refGetValue("feature");
    i = c.iterator();
    while(i.hasNext()){
        ro = (javax.jmi.reflect.RefObject)i.next();
        if (ro != null) list.add(ro);
    }
    // At last add ourselves
    list.add(this);
    //The real deletion
    //Delete collected objects other than this one
    i = list.iterator();
    // Every collected object except this one is deleted through its own refDelete, since calling
    // it on this object would re-enter this method; links are removed for all of them, this one
    // included.
    while(i.hasNext()){
        ro = (javax.jmi.reflect.RefObject)i.next();
        if (ro != null) {
          if (!ro.equals(this)){
            ro.refDelete();
          }
          //Remove all links to our objects from the space
          get___Repository().removeAllLinks(ro);
        }
    }
    // The instance is removed from its class proxy through IRefClass.deleteInstance, and only
    // after that is the running flag cleared.
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);
    ((Repository)get___Repository()).setRefDeleteRunning(false);
  }  
  /**
   * Maps each language-dependent feature name to its per-language map: ___description from the
   * base object and the two live text maps, not copies.
   */
  public Map get___AllTextsLanguageDependent(){
    Map map = new HashMap();
  map.put("___description", get___Descriptions());    map.put("textShort", getTextShortAllLanguages());
    map.put("textLong", getTextLongAllLanguages());
  
      return map;
  }  
  /**
   * The superclass takes the new repository, and each of the five enum-like attributes that is
   * itself a repository instance is moved along with it.
   */
  public void set___Repository(IRepository repository) {
    super.set___Repository(repository);
    if (__tlogo instanceof IMMRInstance){
      ((IMMRInstance)__tlogo).set___Repository(repository);
    }
    if (__objectStatus instanceof IMMRInstance){
      ((IMMRInstance)__objectStatus).set___Repository(repository);
    }
    if (__objectVersion instanceof IMMRInstance){
      ((IMMRInstance)__objectVersion).set___Repository(repository);
    }
    if (__origin instanceof IMMRInstance){
      ((IMMRInstance)__origin).set___Repository(repository);
    }
    if (__visibility instanceof IMMRInstance){
      ((IMMRInstance)__visibility).set___Repository(repository);
    }
  }  
  /**
   * Visits the same five attributes as set___Repository, clearing each one that is a repository
   * instance.
   */
  public void clearTransientAttributes(){
    super.clearTransientAttributes();
    if (__tlogo instanceof IMMRInstance){
      ((IMMRInstance)__tlogo).clearTransientAttributes();
    }
    if (__objectStatus instanceof IMMRInstance){
      ((IMMRInstance)__objectStatus).clearTransientAttributes();
    }
    if (__objectVersion instanceof IMMRInstance){
      ((IMMRInstance)__objectVersion).clearTransientAttributes();
    }
    if (__origin instanceof IMMRInstance){
      ((IMMRInstance)__origin).clearTransientAttributes();
    }
    if (__visibility instanceof IMMRInstance){
      ((IMMRInstance)__visibility).clearTransientAttributes();
    }
  }    
  /**
   * Builds a fresh map of the 20 non-text attributes, keyed by the names ___mapFeatureId uses, so
   * each entry can be passed back to refSetValue; texts are left to
   * get___AllTextsLanguageDependent. Values come from the getters, so the connection must be open.
   */
  public Map get___AttributesValues(){
    Map map = new HashMap(); 
    map.put("tlogo", getTlogo());
   
   
    map.put("originalLanguage", getOriginalLanguage());
    map.put("generated", new Boolean (isGenerated()));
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
    map.put("isAbstract", new Boolean (isAbstract()));
    map.put("isTemporary", new Boolean (isTemporary()));
    map.put("temporaryScope", getTemporaryScope());
    map.put("isSystem", new Boolean (isSystem()));
    return map;
  } 
  
  /**
   * Adds all 19 association names and the five enum-like attributes (tlogo, objectStatus,
   * objectVersion, origin, visibility) to the caller's set; String, boolean and text attributes
   * are left out. A new association or enum-like attribute belongs here as well, to keep this list
   * in line with ___mapFeatureId.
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
    transientFields.add("optionScopeColumn");
    transientFields.add("type");
    transientFields.add("usingTrigger");
    transientFields.add("trigger");
  }
}
