/*
 * Models a repository-backed metadata object whose scalar attributes live in protected fields,
 * whose short and long texts live in maps keyed by the connection locale's language, and whose
 * associations are read from and written to the repository's associations container on every call.
 * Public setters return early on a read-only instance, assign the field, set the state to CHANGED
 * and record the attribute name. refSetValue and refGetValue turn a feature name into a numeric ID
 * through a static map built lazily by initFeatureConstants, then dispatch to the matching field
 * or accessor. refDelete collects owned elements and features, deletes them and removes their
 * links, then removes this instance through its RefClass.
 */
package com.sap.ip.bi.authorization.impl;

import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;

/**
 * Keeps attribute values in fields but caches no association data: every association getter
 * queries get___Repository().getAssociationsContainer() again, so link values always come from the
 * container.
 */
public class Role extends RefObject implements java.io.Serializable,  com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.authorization.Role {
  /**
   * Fixed serialization id; changing it makes previously serialized instances fail to deserialize
   * with an InvalidClassException.
   */
  static final long serialVersionUID = 2552982L;
  
  /**
   * Creates an instance without a repository, so until one is set the text getters return null and
   * the text setters store nothing.
   */
  public Role()
  {
    super();
    ___init();
  }
  
  /**
   * ___init must run after super so that the type metadata fields are set on every instance,
   * whichever constructor is used.
   */
  public Role(com.sap.ip.mmr.IRepository repository)
  {
    super(repository);
    ___init();
  }
  /** 
	 * @label Short text
	 */
  protected java.util.Map __textShort=new java.util.HashMap();
  /**
   * Returns the short text for the connection locale's language, loading it from the repository
   * when it is not cached. With no repository it reads nothing and returns null. The value cached
   * and returned is the one stored under "textShort". Every fetched text is also applied
   * through refSetValue, so a name that is not a known feature throws InvalidCallException. A
   * "textShort" entry writes this cache and sets the state to CHANGED, even though this is a read.
   */
  public String getTextShort() {
      // Runs assertConnectionOpen before reading anything, as every public accessor in the class
      // does.
      assertConnectionOpen("___createInstance(...)");
      
      String desc=null;
      
      if (get___Repository()!=null){
         String langu = 
         get___Repository().getConnection()
         .getConnectionSpec().getLocale().getLanguage();
         
         // HashMap.get returns null both for a missing key and for a key stored with a null value,
         // so a language whose text was set to null (refDelete does this) is fetched from the
         // repository again on the next call.
         desc=(String)__textShort.get(langu);         
         if (desc==null){
           // selectTexts is keyed by this object's MmrId and the language; its keys are attribute
           // names and its values are texts, and the loop walks all of them, not only the short
           // text.
           java.util.Map map=get___Repository().selectTexts(getMmrId(), langu);
           java.util.Iterator iter=map.keySet().iterator();
           while(iter.hasNext()){
             String atrName=(String)iter.next();
             String txt=(String)map.get(atrName);
             // compareTo returning 0 matches exactly "textShort"; if the fetched map has no such
             // key, desc stays null, null is returned and the next call fetches again.
             if (atrName.compareTo("textShort")==0){
                desc=txt;
                __textShort.put(langu,desc);
             }
             // For other keys such as "textLong" this fills the matching feature, so one call here
             // also loads the long text for the same language; a "___description" key goes to
             // set___Description.
             refSetValue(atrName,txt);
           }             
         }

      }
      return desc;                
    }
    public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
      // Returns the field itself rather than a copy, so a caller changing the map changes this
      // object's texts without any state change or name recording.
      return __textShort;
    }
    /**
     * Same reference as getTextShortAllLanguages, but with no connection assertion.
     */
    public java.util.Map get__textShort() {
      return __textShort;
    }
    /**
     * Merges rather than replaces: languages absent from data keep their current text, a null
     * argument is ignored, and neither the state nor the changed-name list is touched.
     */
    public void set__textShort(java.util.Map data) {
       if (data!=null){
         __textShort.putAll(data);
       }
    }
    /**
     * Stores newValue only under the current connection language; texts for other languages stay
     * as they are.
     */
    public void setTextShort(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      // Do nothing if instance is READ ONLY.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return;
      }



      // The field is initialised at its declaration; this guard recreates it if it is null, so the
      // put below cannot throw a NullPointerException.
      if (this.__textShort==null){
        this.__textShort=new java.util.HashMap();
      }
      
      // Without a repository there is no language to key by, so the value is dropped and the state
      // stays as it was.
      if (get___Repository()!=null){
        String langu = 
        get___Repository().getConnection()
        .getConnectionSpec().getLocale().getLanguage();
        this.__textShort.put(langu,newValue);
        
        set___State(StateEnum.STATE_CHANGED);
      }

      // Runs outside the repository check, so "textShort" is recorded as changed even when nothing
      // was stored.
      add___AttributeNamesChanged("textShort");
    }
  
  /** 
   * @label Long text
   */
  protected java.util.Map __textLong=new java.util.HashMap();
  /**
   * Same lookup as getTextShort for the long text. The fetched "textLong" value is cached in
   * the long-text map, and every fetched text is applied through refSetValue.
   */
  public String getTextLong() {
      assertConnectionOpen("___createInstance(...)");
      
      String desc=null;
      
      if (get___Repository()!=null){
         String langu = 
         get___Repository().getConnection()
         .getConnectionSpec().getLocale().getLanguage();
         
         // Looks up only the cache; a missing or null entry for the current language triggers the
         // repository fetch below.
         desc=(String)__textLong.get(langu);         
         if (desc==null){
           java.util.Map map=get___Repository().selectTexts(getMmrId(), langu);
           java.util.Iterator iter=map.keySet().iterator();
           while(iter.hasNext()){
             String atrName=(String)iter.next();
             String txt=(String)map.get(atrName);
             // Only the "textLong" entry fills desc and this cache; other fetched keys, such as
             // "textShort", still go through refSetValue into their own maps.
             if (atrName.compareTo("textLong")==0){
                desc=txt;
                __textLong.put(langu,desc);
             }
             refSetValue(atrName,txt);
           }             
         }

      }
      return desc;                
    }
    /**
     * Returns the live map, so callers that change it change this object directly.
     */
    public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
      return __textLong;
    }
    public java.util.Map get__textLong() {
      return __textLong;
    }
    /**
     * Merges the given entries into the existing map; null is ignored and no change tracking
     * happens.
     */
    public void set__textLong(java.util.Map data) {
       if (data!=null){
         __textLong.putAll(data);
       }
    }
    /**
     * Writes only under the current language; read-only instances are left untouched.
     */
    public void setTextLong(String newValue) {
      assertConnectionOpen("___createInstance(...)");
      // Do nothing if instance is READ ONLY.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return;
      }



      if (this.__textLong==null){
        this.__textLong=new java.util.HashMap();
      }
      
      // With no repository nothing is stored and the state is left alone, yet the attribute name
      // is still recorded afterwards.
      if (get___Repository()!=null){
        String langu = 
        get___Repository().getConnection()
        .getConnectionSpec().getLocale().getLanguage();
        this.__textLong.put(langu,newValue);
        set___State(StateEnum.STATE_CHANGED);
      }

      add___AttributeNamesChanged("textLong");
    }
  
  /** 
   * @associates TlogoKind
   * @label Tlogo
   */
  protected com.sap.ip.bi.core.TlogoKind __tlogo;
  public com.sap.ip.bi.core.TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
  }
  /**
   * Unlike the tlogo case in refSetValue, this setter does not call set___ImmediateComposite on
   * the new value.
   */
  public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__tlogo = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("tlogo");
    
  }
  /**
   * String form of the value via toString; a null field gives null rather than the text "null".
   */
  public String get__tlogo(){
    if (__tlogo==null){
      return null;
    }
    else{
      return __tlogo.toString();
    }
  }
  /**
   * Resolves the name through TlogoKindEnum.forName and writes the field directly, with no
   * read-only check, no state change, no recorded name and no composite link.
   */
  public void set__tlogo(String value){
    __tlogo=com.sap.ip.bi.core.TlogoKindEnum.forName(value);
  }
  
  /** 
   * @label Original Language
   */
  protected String __originalLanguage=null;
  public String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __originalLanguage;
  }
  /**
   * Scalar setters share one order after the read-only return: assign the field, set the state to
   * CHANGED, then record the feature name; that name must match the key used in
   * initFeatureConstants and get___AttributesValues.
   */
  public void setOriginalLanguage(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__originalLanguage = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("originalLanguage");
    
  }
  
  /**
   * Primitive flag defaulting to false; refGetValue boxes it into a Boolean and refSetValue
   * unboxes, so passing null there for "generated" throws a NullPointerException.
   */
  protected boolean __generated=false;
  public boolean isGenerated() {
      assertConnectionOpen("___createInstance(...)");
      return __generated;
    }
  public void setGenerated(boolean newValue) {
      assertConnectionOpen("___createInstance(...)");
      // Do nothing if instance is READ ONLY.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return;
      }


      this.__generated = newValue;
      set___State(StateEnum.STATE_CHANGED);

      add___AttributeNamesChanged("generated");
    }
  
  /**
   * Held as a plain string; nothing in this class parses or checks its format.
   */
  protected String __contentRelease=null;
  public String getContentRelease() {
    assertConnectionOpen("___createInstance(...)");
    return __contentRelease;
  }
  public void setContentRelease(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__contentRelease = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("contentRelease");
    
  }
  
  /**
   * Stored as an unparsed string; no setter here fills it automatically.
   */
  protected String __contentTimeStamp=null;
  public String getContentTimeStamp() {
    assertConnectionOpen("___createInstance(...)");
    return __contentTimeStamp;
  }
  public void setContentTimeStamp(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__contentTimeStamp = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("contentTimeStamp");
    
  }
  
  /** 
   * @label Component BCT
   */
  protected String __componentBct=null;
  public String getComponentBct() {
    assertConnectionOpen("___createInstance(...)");
    return __componentBct;
  }
  /**
   * The field and methods spell Bct, but the recorded name below is "componentBCT", which is the
   * same key used in initFeatureConstants and get___AttributesValues; a rename has to change all
   * three together.
   */
  public void setComponentBct(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__componentBct = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("componentBCT");
    
  }
  
  /** 
   * @label Last change
   */
  protected String __lastChangeAt=null;
  /**
   * None of the setters in this class updates this value when another attribute changes; it only
   * changes through its own setter, refSetValue, the constructor or ___copy.
   */
  public String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
    return __lastChangeAt;
  }
  public void setLastChangeAt(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__lastChangeAt = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("lastChangeAt");
    
  }
  
  /** 
   * @associates ObjectStatusKind
   * @label Status
   */
  protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus=null;
  /**
   * Returns the enum object itself; get__objectStatus gives its string form.
   */
  public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
  }
  public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__objectStatus = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("objectStatus");
    
  }
  /**
   * toString of the stored value, or null when nothing is set.
   */
  public String get__objectStatus(){
    if (__objectStatus==null){
      return null;
    }
    else{
      return __objectStatus.toString();
    }
  }
  /**
   * Writes the field from the name via ObjectStatusKindEnum.forName, bypassing the read-only check
   * and change tracking.
   */
  public void set__objectStatus(String value){
    __objectStatus=com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
  }
  
  /** 
   * @associates ObjectVersionKind
   * @label Version
   */
  protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
  public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
  }
  public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__objectVersion = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("objectVersion");
    
  }
  /**
   * String form for the version attribute; null stays null.
   */
  public String get__objectVersion(){
    if (__objectVersion==null){
      return null;
    }
    else{
      return __objectVersion.toString();
    }
  }
  /**
   * Direct write through ObjectVersionKindEnum.forName with no state change and no composite link.
   */
  public void set__objectVersion(String value){
    __objectVersion=com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
  }
  
  /** 
   * @label Owner
   */
  protected String __owner=null;
  public String getOwner() {
    assertConnectionOpen("___createInstance(...)");
    return __owner;
  }
  /**
   * Plain string attribute; nothing here relates it to the responsible or lastChangedBy
   * associations.
   */
  public void setOwner(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__owner = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("owner");
    
  }
  
  /** 
   * @label Icon
   */
  protected String __icon=null;
  public String getIcon() {
    assertConnectionOpen("___createInstance(...)");
    return __icon;
  }
  public void setIcon(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__icon = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("icon");
    
  }
  
  /**
   * Plain string attribute with the usual setter steps; no value range is checked.
   */
  protected String __queryElementType=null;
  public String getQueryElementType() {
    assertConnectionOpen("___createInstance(...)");
    return __queryElementType;
  }
  public void setQueryElementType(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__queryElementType = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("queryElementType");
    
  }
  
  /** 
   * @label Techname
   */
  protected String __techname=null;
  public String getTechname() {
    assertConnectionOpen("___createInstance(...)");
    return __techname;
  }
  /**
   * The technical name is kept separately from the name attribute and nothing here keeps the two
   * in step.
   */
  public void setTechname(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__techname = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("techname");
    
  }
  
  /** 
   * @associates OriginKind
   * @label Origin
   */
  protected com.sap.ip.bi.core.OriginKind __origin=null;
  public com.sap.ip.bi.core.OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
    return __origin;
  }
  public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__origin = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("origin");
    
  }
  /**
   * String form of the origin value, null when unset.
   */
  public String get__origin(){
    if (__origin==null){
      return null;
    }
    else{
      return __origin.toString();
    }
  }
  /**
   * Resolves the origin from its name through OriginKindEnum.forName and assigns it directly,
   * skipping the read-only check.
   */
  public void set__origin(String value){
    __origin=com.sap.ip.bi.core.OriginKindEnum.forName(value);
  }
  
  /** 
   * @label Name
   */
  protected String __name=null;
  public String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }
  public void setName(String newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__name = newValue;
    set___State(StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
    
  }
  /**
   * Returns the same field as getName but without the connection assertion, so it can be used when
   * no connection check is wanted.
   */
  protected String get___NameMetamodelSpecific(){
      return __name;
  }
  
  /** 
   * @associates VisibilityKind
   * @label Visibility
   */
  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }
  public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__visibility = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("visibility");
    
  }
  public String get__visibility(){
    if (__visibility==null){
      return null;
    }
    else{
      return __visibility.toString();
    }
  }
  /**
   * The forName result is cast to VisibilityKind before being stored; no state change or read-only
   * check happens here.
   */
  public void set__visibility(String value){
    __visibility=(org.omg.cwm.objectmodel.core.VisibilityKind)org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
  }
  
  /** 
   * @label Abstract class
   */
  protected boolean __isAbstract=false;
  public boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
  }
  /**
   * The feature name recorded below is "isAbstract", matching the key in initFeatureConstants,
   * while the accessors are named isAbstract and setAbstract.
   */
  public void setAbstract(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    // Do nothing if instance is READ ONLY.
    if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
      return;
    }


    this.__isAbstract = newValue;
    set___State(StateEnum.STATE_CHANGED);

    add___AttributeNamesChanged("isAbstract");
    
  }
  
  /**
   * Asks the associations container for the second end under this getter's key on every call and
   * returns the first element, or null when the list is null or empty; further elements, if any,
   * are ignored.
   */
  public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
      assertConnectionOpen("getLastChangedBy");
      // get___Repository() is dereferenced without a null check, unlike in the text getters, so
      // association access needs a repository.
      java.util.List list= get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
      java.lang.Object o=null;
      if ((list!=null) && (list.size()>0)){
          o=list.iterator().next();
      }
      return (com.sap.ip.bi.businessinformation.User)o;
    }
  /**
   * Passes newValue first and this second to refAddLink, under the same key the getter queries.
   */
  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
      assertConnectionOpen("setLastChangedBy");
    //Operation 'setLast changed by' does nothing if instance is READ ONLY
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return;
      }
      
      get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }
  /**
   * Single-valued lookup: the first element of the second-end list, or null when none exists.
   */
  public com.sap.ip.bi.businessinformation.User getResponsible() {
      assertConnectionOpen("getResponsible");
      java.util.List list= get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
      java.lang.Object o=null;
      if ((list!=null) && (list.size()>0)){
          o=list.iterator().next();
      }
      return (com.sap.ip.bi.businessinformation.User)o;
    }
  /**
   * Read-only instances return before the container is touched; otherwise newValue and this are
   * linked under the getter's key.
   */
  public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
      assertConnectionOpen("setResponsible");
    //Operation 'setResponsible' does nothing if instance is READ ONLY
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return;
      }
      
      get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }
  /**
   * Same single-valued pattern; the cast throws ClassCastException if the container returns an
   * element of another type.
   */
  public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
      assertConnectionOpen("getSoftwarePackage");
      java.util.List list= get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
      java.lang.Object o=null;
      if ((list!=null) && (list.size()>0)){
          o=list.iterator().next();
      }
      return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
    }
  public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
      assertConnectionOpen("setSoftwarePackage");
    //Operation 'setSoftware package' does nothing if instance is READ ONLY
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return;
      }
      
      get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }
  /**
   * getUsedBy queries the first end under the same key, so these two getters read opposite ends of
   * one set of links.
   */
  public java.util.Collection getDependsOn() {
      assertConnectionOpen("getDependsOn");
      java.util.List list= get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
      // A read-only instance gets the list wrapped in UnmodifiableList; otherwise the container's
      // list is returned as is, and refSetValue adds to it with addAll.
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Opposite end of the key used by getDependsOn.
   */
  public java.util.Collection getUsedBy() {
      assertConnectionOpen("getUsedBy");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Shares its key with getReceiveDataFrom, which reads the first end instead of the second.
   */
  public java.util.Collection getSendDataTo() {
      assertConnectionOpen("getSendDataTo");
      java.util.List list= get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Reads the first end of the key used by getSendDataTo.
   */
  public java.util.Collection getReceiveDataFrom() {
      assertConnectionOpen("getReceiveDataFrom");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Reads only the first end of its key; no getter in this class reads the other end.
   */
  public java.util.Collection getDisplayedIn() {
      assertConnectionOpen("getDisplayedIn");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Single-valued lookup returning the first element of the second-end list, or null.
   */
  public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
      assertConnectionOpen("getObjectType");
      java.util.List list= get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
      java.lang.Object o=null;
      if ((list!=null) && (list.size()>0)){
          o=list.iterator().next();
      }
      return (com.sap.ip.bi.core.TlogoObjectType)o;
    }
  /**
   * Links newValue and this under the getter's key unless the instance is read-only.
   */
  public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
      assertConnectionOpen("setObjectType");
    //Operation 'setObject type' does nothing if instance is READ ONLY
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return;
      }
      
      get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }
  /**
   * Multi-valued first-end lookup with the same read-only wrapping as the other collection
   * getters.
   */
  public java.util.Collection getClientDependency() {
      assertConnectionOpen("getClientDependency");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Collection read from the first end; wrapped when the instance is read-only.
   */
  public java.util.Collection getConstraint() {
      assertConnectionOpen("getConstraint");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Collection read from the first end of its key, wrapped on read-only instances.
   */
  public java.util.Collection getImporter() {
      assertConnectionOpen("getImporter");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Reads the first end of the key whose second end getOwnedElement reads, so the namespace and
   * owned elements are two sides of one set of links.
   */
  public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
      assertConnectionOpen("getNamespace");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
      java.lang.Object o=null;
      if ((list!=null) && (list.size()>0)){
          o=list.iterator().next();
      }
      return (org.omg.cwm.objectmodel.core.Namespace)o;
    }
  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
      assertConnectionOpen("setNamespace");
    //Operation 'setNamespace' does nothing if instance is READ ONLY
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return;
      }
      
      // Argument order is this then newValue, the reverse of the other setters, matching
      // getNamespace reading the first end.
      get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }
  /**
   * Second end of the namespace key; refDelete collects these elements and deletes them with this
   * object.
   */
  public java.util.Collection getOwnedElement() {
      assertConnectionOpen("getOwnedElement");
      java.util.List list= get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Returns a List rather than a Collection; refSetValue casts its value to List for this feature,
   * and refDelete deletes these elements too.
   */
  public java.util.List getFeature() {
      assertConnectionOpen("getFeature");
      java.util.List list= get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
      if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
      }
      return list;
    }
  /**
   * Builds a fully populated instance; the text arguments become the entries for the connection's
   * current language only.
   */
  public Role(
    com.sap.ip.mmr.IRepository repository,
    String textShort,
    String textLong,
    com.sap.ip.bi.core.TlogoKind tlogo,
    String originalLanguage,
    boolean generated,
    String contentRelease,
    String contentTimeStamp,
    String componentBct,
    String lastChangeAt,
    com.sap.ip.bi.core.ObjectStatusKind objectStatus,
    com.sap.ip.bi.core.ObjectVersionKind objectVersion,
    String owner,
    String icon,
    String queryElementType,
    String techname,
    com.sap.ip.bi.core.OriginKind origin,
    String name,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    boolean isAbstract
  )
  {
    super(repository);
    ___init();
    // Reads the language through get___Repository(), so the repository passed in must be usable
    // here; a null text is stored as a null entry, which HashMap permits.
    this.__textShort.put(get___Repository().getConnection()
    .getConnectionSpec().getLocale().getLanguage(),textShort);
    this.__textLong.put(get___Repository().getConnection()
    .getConnectionSpec().getLocale().getLanguage(),textLong);
    this.__tlogo = tlogo;
    // instanceof is false for null, so a null value skips the composite link.
    if (tlogo instanceof com.sap.ip.mmr.IMMRInstance){
    	((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
    }    
    this.__originalLanguage = originalLanguage;
    this.__generated = generated;
    this.__contentRelease = contentRelease;
    this.__contentTimeStamp = contentTimeStamp;
    this.__componentBct = componentBct;
    this.__lastChangeAt = lastChangeAt;
    this.__objectStatus = objectStatus;
    if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance){
    	((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
    }    
    this.__objectVersion = objectVersion;
    if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance){
    	((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
    }    
    this.__owner = owner;
    this.__icon = icon;
    this.__queryElementType = queryElementType;
    this.__techname = techname;
    this.__origin = origin;
    if (origin instanceof com.sap.ip.mmr.IMMRInstance){
    	((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
    }    
    this.__name = name;
    this.__visibility = visibility;
    if (visibility instanceof com.sap.ip.mmr.IMMRInstance){
    	((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
    }    
    // None of these assignments sets the state to CHANGED or records attribute names, unlike the
    // public setters.
    this.__isAbstract = isAbstract;
  }
  /**
   * Sets the type metadata inherited from RefObject: generator version, qualified type name path,
   * meta-object id and package path; every constructor calls it.
   */
  private void ___init(){
    this.___generatorVersion="2.4.0";
    this.___qualifiedNameOfType=new String[]{"bi","authorization","Role"};
    this.___mofIdMetaObject="C136A712BD131BBCE0EEDA39BA9F8ADF";
    this.___qualifiedNameImmediatePackage=new String[]{"bi","authorization"};
  }
  /**
   * The copy lives in the same repository, carries the same MmrId as this instance, and gets its
   * attribute values from ___copy.
   */
  public com.sap.ip.mmr.IMMRInstance ___clone(){
  	com.sap.ip.mmr.IMMRInstance mmri=new com.sap.ip.bi.authorization.impl.Role(get___Repository());
  	mmri.setMmrId(getMmrId());
  	mmri.___copy(this);
  	return mmri;
  }
  
  /**
   * Always reports true for this type.
   */
  public boolean throwsConstraintViolations(){
    return true;
  }
  /**
   * Ignores its argument, so the meta-object id set by ___init cannot be replaced through this
   * method.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Do nothing for static meta object.
  }
  /**
   * Shared by all instances because it is static; it stays null until the first call to
   * initFeatureConstants fills it.
   */
  private static transient java.util.Map ___mapFeatureId=null;
/**
 * IDs run from 0 to 36, one per feature; the switch statements in refSetValue and refGetValue need
 * them to be distinct compile-time constants.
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
   * Builds the name-to-ID map on first use and reuses it afterwards; it holds 39 names for 37 IDs
   * because the two all-languages names share IDs with the text features.
   */
  public void initFeatureConstants() {
    if (___mapFeatureId==null) {
  	___mapFeatureId=new java.util.HashMap();

	___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
	// Alias: "textShortAllLanguages" resolves to the same ID as "textShort", and refGetValue then
	// tells them apart by comparing the name again.
	___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
	___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
	___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
	___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
	___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
	___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
	___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
	___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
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

	// Names with three leading underscores map to inherited features handled by set___Description,
	// set___QualifiedNameOfType and set___DeployUnit.
	___mapFeatureId.put("___description",new Integer(___FeatureID____description));
	___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
	___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));

	}
  }
    
  /**
   * A null name throws InvalidNameException and an unmapped name throws InvalidCallException; the
   * default branch is reached only if the map holds an ID that has no case.
   */
  public void refSetValue(String featureName, java.lang.Object value) {
    assertConnectionOpen("refSetValue(...)"); 

    if (featureName==null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId=(Integer)___mapFeatureId.get(featureName);
    if (featureId==null) {
      throw new InvalidCallException(featureName, null, "refSetValue()");
    }
      
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:{
        // Writes under the current language only, and the value must be a String; since
        // "textShortAllLanguages" also lands here, passing a Map under that name throws
        // ClassCastException.
        this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_textLong:{
        this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_tlogo:{
        // The getter result is discarded; the call only repeats the connection assertion. Plain
        // attribute cases here skip the read-only check and do not record attribute names, unlike
        // the public setters.
        this.getTlogo();
        this.__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
        // Only values implementing IMMRInstance get this object as their immediate composite.
        if (value instanceof com.sap.ip.mmr.IMMRInstance){
        	((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
        }    
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_originalLanguage:{
        this.getOriginalLanguage();
        this.__originalLanguage = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_generated:{
        this.isGenerated();
        // Unboxing means value must be a non-null Boolean; anything else throws ClassCastException
        // or NullPointerException.
        this.__generated = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_contentRelease:{
        this.getContentRelease();
        this.__contentRelease = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_contentTimeStamp:{
        this.getContentTimeStamp();
        this.__contentTimeStamp = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_componentBct:{
        this.getComponentBct();
        this.__componentBct = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_lastChangeAt:{
        this.getLastChangeAt();
        this.__lastChangeAt = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_objectStatus:{
        this.getObjectStatus();
        this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance){
        	((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
        }    
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_objectVersion:{
        this.getObjectVersion();
        this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance){
        	((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
        }    
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_owner:{
        this.getOwner();
        this.__owner = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_icon:{
        this.getIcon();
        this.__icon = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_queryElementType:{
        this.getQueryElementType();
        this.__queryElementType = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_techname:{
        this.getTechname();
        this.__techname = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_origin:{
        this.getOrigin();
        this.__origin = (com.sap.ip.bi.core.OriginKind)value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance){
        	((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
        }    
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_name:{
        this.getName();
        this.__name = (String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_visibility:{
        this.getVisibility();
        this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
        if (value instanceof com.sap.ip.mmr.IMMRInstance){
        	((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
        }    
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_isAbstract:{
        this.isAbstract();
        this.__isAbstract = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
      }
      case ___FeatureID_lastChangedBy:{
        // Association cases delegate to the public setters, so they do return early on a read-only
        // instance.
        this.setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
        break;
      }
      case ___FeatureID_responsible:{
        this.setResponsible((com.sap.ip.bi.businessinformation.User)value);
        break;
      }
      case ___FeatureID_softwarePackage:{
        this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
        break;
      }
      case ___FeatureID_dependsOn:{
        // Adds the given elements to the collection the getter returns; on a read-only instance
        // that collection is an UnmodifiableList.
        this.getDependsOn().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_usedBy:{
        this.getUsedBy().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_sendDataTo:{
        this.getSendDataTo().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_receiveDataFrom:{
        this.getReceiveDataFrom().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_displayedIn:{
        this.getDisplayedIn().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_objectType:{
        this.setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
        break;
      }
      case ___FeatureID_clientDependency:{
        this.getClientDependency().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_constraint:{
        this.getConstraint().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_importer:{
        this.getImporter().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_namespace:{
        this.setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
        break;
      }
      case ___FeatureID_ownedElement:{
        this.getOwnedElement().addAll((java.util.Collection)value);
        break;
      }
      case ___FeatureID_feature:{
        // The value is cast to List because getFeature returns a List.
        this.getFeature().addAll((java.util.List)value);
        break;
      }
      case ___FeatureID____description:{
        this.set___Description((String)value);
        break;
      }
      case ___FeatureID____qualifiedNameOfType:{
        // The string is turned by decodeMmrQualifiedName into the form set___QualifiedNameOfType
        // takes; refGetValue applies encodeMmrQualifiedName on the way out.
        this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
        break;
      }
      case ___FeatureID____deployUnit:{
        this.set___DeployUnit((String)value);
        break;
      }
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }      
  }
      
  /**
   * Uses the same name-to-ID lookup and the same exceptions as refSetValue before dispatching to
   * the getters.
   */
  public java.lang.Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)"); 

    if (featureName==null) {
      throw new InvalidNameException(featureName);
    }
    initFeatureConstants();
    Integer featureId=(Integer)___mapFeatureId.get(featureName);
    if (featureId==null) {
      throw new InvalidCallException(featureName, null, "refGetValue()");
    }
    java.lang.Object oReturn=null;      
    switch (featureId.intValue()) {
      case ___FeatureID_textShort:{
          // Both text names share ID 0, so the name is compared again; for example
          // "textShortAllLanguages" skips the first branch and returns the whole language map.
          if (featureName.compareTo("textShort")==0){
            // Reads the cache only; unlike getTextShort it never fetches from the repository, so
            // an uncached language yields null.
            oReturn=this.__textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          }else if(featureName.compareTo("textShortAllLanguages")==0){
            oReturn=this.__textShort;
          }
          break;        
    }      
      case ___FeatureID_textLong:{
          if (featureName.compareTo("textLong")==0){
            oReturn=this.__textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
          }else if(featureName.compareTo("textLongAllLanguages")==0){
            oReturn=this.__textLong;
          }
          break;        
    }      
      case ___FeatureID_tlogo:{
        oReturn=this.getTlogo();
        break;
      }
      case ___FeatureID_originalLanguage:{
        oReturn=this.getOriginalLanguage();
        break;
      }
      case ___FeatureID_generated:{
        // Boxes the primitive flag so it can be returned as an Object.
        oReturn=new Boolean(this.isGenerated());
        break;
      }
      case ___FeatureID_contentRelease:{
        oReturn=this.getContentRelease();
        break;
      }
      case ___FeatureID_contentTimeStamp:{
        oReturn=this.getContentTimeStamp();
        break;
      }
      case ___FeatureID_componentBct:{
        oReturn=this.getComponentBct();
        break;
      }
      case ___FeatureID_lastChangeAt:{
        oReturn=this.getLastChangeAt();
        break;
      }
      case ___FeatureID_objectStatus:{
        oReturn=this.getObjectStatus();
        break;
      }
      case ___FeatureID_objectVersion:{
        oReturn=this.getObjectVersion();
        break;
      }
      case ___FeatureID_owner:{
        oReturn=this.getOwner();
        break;
      }
      case ___FeatureID_icon:{
        oReturn=this.getIcon();
        break;
      }
      case ___FeatureID_queryElementType:{
        oReturn=this.getQueryElementType();
        break;
      }
      case ___FeatureID_techname:{
        oReturn=this.getTechname();
        break;
      }
      case ___FeatureID_origin:{
        oReturn=this.getOrigin();
        break;
      }
      case ___FeatureID_name:{
        oReturn=this.getName();
        break;
      }
      case ___FeatureID_visibility:{
        oReturn=this.getVisibility();
        break;
      }
      case ___FeatureID_isAbstract:{
        oReturn=new Boolean(this.isAbstract());
        break;
      }
      case ___FeatureID_lastChangedBy:{
        oReturn=this.getLastChangedBy();
        break;
      }
      case ___FeatureID_responsible:{
        oReturn=this.getResponsible();
        break;
      }
      case ___FeatureID_softwarePackage:{
        oReturn=this.getSoftwarePackage();
        break;
      }
      case ___FeatureID_dependsOn:{
        oReturn=this.getDependsOn();
        break;
      }
      case ___FeatureID_usedBy:{
        oReturn=this.getUsedBy();
        break;
      }
      case ___FeatureID_sendDataTo:{
        oReturn=this.getSendDataTo();
        break;
      }
      case ___FeatureID_receiveDataFrom:{
        oReturn=this.getReceiveDataFrom();
        break;
      }
      case ___FeatureID_displayedIn:{
        oReturn=this.getDisplayedIn();
        break;
      }
      case ___FeatureID_objectType:{
        oReturn=this.getObjectType();
        break;
      }
      case ___FeatureID_clientDependency:{
        oReturn=this.getClientDependency();
        break;
      }
      case ___FeatureID_constraint:{
        oReturn=this.getConstraint();
        break;
      }
      case ___FeatureID_importer:{
        oReturn=this.getImporter();
        break;
      }
      case ___FeatureID_namespace:{
        oReturn=this.getNamespace();
        break;
      }
      case ___FeatureID_ownedElement:{
        oReturn=this.getOwnedElement();
        break;
      }
      case ___FeatureID_feature:{
        oReturn=this.getFeature();
        break;
      }
      case ___FeatureID____description:{
        oReturn=this.get___Description();
        break;
      }
      case ___FeatureID____qualifiedNameOfType:{
        // Turns the stored qualified name into its string encoding, the reverse direction of the
        // refSetValue case.
        oReturn=com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
        break;
      }
      case ___FeatureID____deployUnit:{
        oReturn=this.get___DeployUnit();
        break;
      }
      default:
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }      
    return oReturn;
  }

  /**
   * Returns null for every operation name; the arguments are not read.
   */
  public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
    assertConnectionOpen("refInvokeOperation(...)"); 

    return null;
  }

  @Override
  public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    // The superclass copies its own state first; the Role fields follow only when the source is a
    // Role, so any other source leaves them unchanged.
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.authorization.Role) {
      if (this.__textShort==null){
        this.__textShort=new java.util.HashMap();
      }
      this.__textShort.clear();
      // putAll copies entries into this object's own map, so the two instances do not share text
      // maps; each getter called on o runs its connection assertion on o.
      this.__textShort.putAll(((com.sap.ip.bi.authorization.Role)o).getTextShortAllLanguages());
      if (this.__textLong==null){
        this.__textLong=new java.util.HashMap();
      }
      this.__textLong.clear();
      this.__textLong.putAll(((com.sap.ip.bi.authorization.Role)o).getTextLongAllLanguages());
      // Enum and string values are shared by reference and the composite link is not reset; only
      // attribute fields are copied in this override, with no state change and no recorded names.
      this.__tlogo = ((com.sap.ip.bi.authorization.Role)o).getTlogo();
      this.__originalLanguage = ((com.sap.ip.bi.authorization.Role)o).getOriginalLanguage();
      this.__generated = ((com.sap.ip.bi.authorization.Role)o).isGenerated();
      this.__contentRelease = ((com.sap.ip.bi.authorization.Role)o).getContentRelease();
      this.__contentTimeStamp = ((com.sap.ip.bi.authorization.Role)o).getContentTimeStamp();
      this.__componentBct = ((com.sap.ip.bi.authorization.Role)o).getComponentBct();
      this.__lastChangeAt = ((com.sap.ip.bi.authorization.Role)o).getLastChangeAt();
      this.__objectStatus = ((com.sap.ip.bi.authorization.Role)o).getObjectStatus();
      this.__objectVersion = ((com.sap.ip.bi.authorization.Role)o).getObjectVersion();
      this.__owner = ((com.sap.ip.bi.authorization.Role)o).getOwner();
      this.__icon = ((com.sap.ip.bi.authorization.Role)o).getIcon();
      this.__queryElementType = ((com.sap.ip.bi.authorization.Role)o).getQueryElementType();
      this.__techname = ((com.sap.ip.bi.authorization.Role)o).getTechname();
      this.__origin = ((com.sap.ip.bi.authorization.Role)o).getOrigin();
      this.__name = ((com.sap.ip.bi.authorization.Role)o).getName();
      this.__visibility = ((com.sap.ip.bi.authorization.Role)o).getVisibility();
      this.__isAbstract = ((com.sap.ip.bi.authorization.Role)o).isAbstract();
    }
  }

  /**
   * Order matters: collect dependants, clear the texts, collect owned elements and features,
   * append this, delete and unlink each, then remove the instance from its class, with the
   * repository's delete flag set around the whole run.
   */
  public void refDelete() {
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
    java.util.List list=new java.util.ArrayList();
    java.util.Iterator i=null;
    javax.jmi.reflect.RefObject ro=null;
    java.lang.Object value=null;
    // texts are plain strings, only composite objects are collected for deletion
    value=refGetValue("textShort");
    if (value instanceof javax.jmi.reflect.RefObject){
      list.add(value);
    }
    // Sets the current-language entry to null; entries for other languages stay in the map.
    refSetValue("textShort", null);
    value=refGetValue("textLong");
    if (value instanceof javax.jmi.reflect.RefObject){
      list.add(value);
    }
    refSetValue("textLong", null);
    java.util.Collection c=null;
    // Owned elements are the second end of the namespace key, so every element whose namespace is
    // this object is deleted with it.
    c=(java.util.Collection)refGetValue("ownedElement");
    i=c.iterator();
    while (i.hasNext()){
      ro=(javax.jmi.reflect.RefObject)i.next();
      if (ro!=null){
        list.add(ro);
      }
    }
    c=(java.util.Collection)refGetValue("feature");
    i=c.iterator();
    while (i.hasNext()){
      ro=(javax.jmi.reflect.RefObject)i.next();
      if (ro!=null){
        list.add(ro);
      }
    }
    // Appending this last means all dependants are deleted and unlinked before this object's own
    // links are removed.
    list.add(this);
    i=list.iterator();
    while (i.hasNext()){
      ro=(javax.jmi.reflect.RefObject)i.next();
      if (ro!=null){
        // Skipping refDelete on this avoids calling this method again from inside itself;
        // removeAllLinks still runs for this object.
        if (!ro.equals(this)){
          ro.refDelete();
        }
        get___Repository().removeAllLinks(ro);
      }
    }
    // Removal from the class happens only after all links are gone; the flag is then reset to
    // false.
    javax.jmi.reflect.RefClass rcl=refClass();
    ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * The map is new on each call, but its values are the live text maps and whatever
   * get___Descriptions returns, so changes to them reach this object.
   */
  public java.util.Map get___AllTextsLanguageDependent() {
    java.util.Map map=new java.util.HashMap();
    map.put("___description", get___Descriptions());
    map.put("textShort", getTextShortAllLanguages());
    map.put("textLong", getTextLongAllLanguages());
    return map;
  }

  /**
   * After the superclass stores the repository, each enum-valued field that implements
   * IMMRInstance gets the same repository.
   */
  @Override
  public void set___Repository(com.sap.ip.mmr.IRepository repository) {
    super.set___Repository(repository);
    if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__tlogo).set___Repository(repository);
    }
    if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___Repository(repository);
    }
    if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___Repository(repository);
    }
    if (__origin instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__origin).set___Repository(repository);
    }
    if (__visibility instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
    }
  }

  /**
   * Forwards the clear to each enum-valued field implementing IMMRInstance after the superclass
   * has cleared its own.
   */
  @Override
  public void clearTransientAttributes() {
    super.clearTransientAttributes();
    if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
    }
    if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
    }
    if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
    }
    if (__origin instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
    }
    if (__visibility instanceof com.sap.ip.mmr.IMMRInstance){
      ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
    }
  }

  /**
   * Collects the scalar attributes under their feature names, with "componentBCT" spelled as in
   * the feature map; texts and associations are left out, the texts being returned by
   * get___AllTextsLanguageDependent instead.
   */
  public java.util.Map get___AttributesValues() {
    java.util.Map map=new java.util.HashMap();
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
   * Adds every association name and the five enum-valued attribute names to the caller's set, 20
   * names in all, after the superclass has added its own.
   */
  @Override
  protected void ___getFieldsTransient(java.util.Set transientFields) {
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
