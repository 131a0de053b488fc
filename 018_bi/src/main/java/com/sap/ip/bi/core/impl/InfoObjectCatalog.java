package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.InfoObjectTypeKind;
import com.sap.ip.bi.core.InfoObjectTypeKindEnum;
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
 * MMR instance of the InfoObjectCatalog type. Plain attributes live in protected fields, and
 * language-dependent texts are held in maps keyed by language code. Associations are never stored
 * in fields; they are looked up by association id in the repository's associations container on
 * every call.
 */
public class InfoObjectCatalog
	extends RefObject
	implements Serializable, IMMRInstance, com.sap.ip.bi.core.InfoObjectCatalog
{

	 /**
	  * Must stay unchanged for already serialized instances to be read back; a different value
	  * makes deserialization fail with InvalidClassException.
	  */
	 static final long serialVersionUID = 715625900L;

   // Constructors
   // ------------

   /**
    * Constructor.
    */
   public InfoObjectCatalog() {
      super();
      // Runs after super() so that the type metadata is set before any accessor is used.
      ___init();
   }
   
   /**
    * Constructor.
    */
   public InfoObjectCatalog(IRepository repository) {
      super(repository);
      ___init();
   }

   // Attributes
   // ----------
   
	/**
    * Text. 
	*/		
	protected Map __textShort = new HashMap();
		
	/**
	 * Getter.
	 */
	public String getTextShort(){
		// Returns the short text for the language of the connection locale, for example "en". On a
		// cache miss it loads every text of this object for that language through selectTexts. It
		// then pushes each returned entry through refSetValue, so one read can set several text
		// features and mark the object changed. Returns null when no repository is attached.
		assertConnectionOpen("___createInstance(...)");
		
		// Texts are loaded on first access for the current login language.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String)__textShort.get(langu);
            // The cache is keyed by language alone, and a stored null is indistinguishable from a
            // missing entry, so a language without a short text is reloaded from the repository
            // on every call.
            if (desc == null) {               
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                for (Iterator iter = map.keySet().iterator(); iter.hasNext();){
                    String atrName = (String)iter.next();
                    String txt = (String)map.get(atrName);
                    // Only the "textShort" entry is cached in this map; all other entries
                    // reach their fields only through the refSetValue call below.
                    if (atrName.compareTo("textShort") == 0){
					desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // refSetValue throws InvalidCallException for any name not registered in
                    // initFeatureConstants, so every key that selectTexts returns must be a known
                    // feature name. The "___description" entry reaches set___Description this way.
                    refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		return null;
	}
	
	/**
	 * Getter.
	 */
	public Map getTextShortAllLanguages() throws JmiException {
		// Returns the live map, not a copy. Changes made through it show up in this object without
		// a state change or a changed-attribute entry. Keys are language codes as returned by
		// Locale.getLanguage().
		return __textShort;
	}
	
	/**
	 * Getter.
	 */
	public Map get__textShort() {
		return __textShort;
	}

	/**
	 * Setter.
	 */
	public void set__textShort(Map data) {
		// Merges into the existing map, so languages absent from data keep their old text. A null
		// argument is ignored, and the object's state is not changed.
		if (data != null) {
			__textShort.putAll(data);
		}
	}
	
	/**
	 * Setter.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		
		// A read-only instance ignores the write without raising an exception.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		// Recreates the map if the field was set to null, so the put below cannot fail on it.
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		// The text is keyed by the connection language, so it is only stored while a repository is
		// attached. The attribute name below is recorded either way.
		if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		
		// Recorded even when no repository was attached and the state was not set to changed
		// above.
		add___AttributeNamesChanged("textShort");
	}
		
	/**
    * Text. 
	*/		
	protected Map __textLong = new HashMap();
		
	/**
	 * Getter.
	 */
	public String getTextLong(){
		// Works like getTextShort: the value cached here and returned is the "textLong"
		// entry that selectTexts delivers for the connection language.
		assertConnectionOpen("___createInstance(...)");
		
		// Texts are loaded on first access for the current login language.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String)__textLong.get(langu);
            if (desc == null) {               
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                for (Iterator iter = map.keySet().iterator(); iter.hasNext();){
                    String atrName = (String)iter.next();
                    String txt = (String)map.get(atrName);
                    if (atrName.compareTo("textLong") == 0){
					desc = txt;
                        __textLong.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		return null;
	}
	
	/**
	 * Getter.
	 */
	public Map getTextLongAllLanguages() throws JmiException {
		return __textLong;
	}
	
	/**
	 * Getter.
	 */
	public Map get__textLong() {
		return __textLong;
	}

	/**
	 * Setter.
	 */
	public void set__textLong(Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}
	
	/**
	 * Setter.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		if (__textLong == null) {
			__textLong = new HashMap();
		}
		if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		
		add___AttributeNamesChanged("textLong");
	}
		
	/**
	 *  Indicates which object is used for an object. Corresponds to InfoObject (0TLOGO).
	 */
	protected TlogoKind __tlogo;

	/**
	 * Getter.
	 */
	public TlogoKind getTlogo(){
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
			
	/**
	 * Setter.
	 */
	public void setTlogo(TlogoKind newValue) {
		// Pattern shared by all plain attribute setters. A read-only instance ignores the call;
		// otherwise the field is replaced, the object is marked changed, and the feature name is
		// recorded.
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

	/**
	 * String form of the enum kind; a null field yields null rather than the text "null".
	 */
	public String get__tlogo() {
		if (__tlogo == null) {
			return null;
		} else {
			return __tlogo.toString();
		}
	}
	
	/**
	 * String-based setter. Unlike setTlogo, it skips the connection check, the read-only check and
	 * change tracking; the name is resolved through TlogoKindEnum.forName.
	 */
	public void set__tlogo(String value) {
		__tlogo = TlogoKindEnum.forName(value);
	}
	
	/**
	 * Stores the language in which an object was created. The system references this language when translating
	 *  the object.
	 */
	protected String __originalLanguage = null;
		
	/**
	 * Getter.
	 */
	public String getOriginalLanguage(){
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
			
	/**
	 * Setter.
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 *  Indicates whether the object has been generated by a BI function and can change
	 */
	protected boolean __generated = false;
		
	/**
	 * Getter.
	 */
	public boolean isGenerated(){
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
			
	/**
	 * Setter.
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

	/**
	 *  Specifies the version (Support Package Stack, SP Stacks) in which the object had its last change.
	 */
	protected String __contentRelease = null;
		
	/**
	 * Getter.
	 */
	public String getContentRelease(){
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}
			
	/**
	 * Setter.
	 */
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

	/**
	 *  Specifies the time stamp (date and time), when the object was changed in the BI content (BI add-on, or BI content update)
	 */
	protected String __contentTimeStamp = null;
		
	/**
	 * Getter.
	 */
	public String getContentTimeStamp(){
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}
			
	/**
	 * Setter.
	 */
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

	/**
	 *  Specifies the component (Business Content, BCT), to which the object was last changed.
	 */
	protected String __componentBct = null;
		
	/**
	 * Getter.
	 */
	public String getComponentBct(){
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
			
	/**
	 * Setter.
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name uses the "componentBCT" spelling, matching the key in ___mapFeatureId
		// and get___AttributesValues rather than the Java member name.
		add___AttributeNamesChanged("componentBCT");
	}

	/**
	 *  Field with time stamp (date and time) of change
	 */
	protected String __lastChangeAt = null;
		
	/**
	 * Getter.
	 */
	public String getLastChangeAt(){
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}
			
	/**
	 * Setter.
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	/**
	 *  Within a change process. At any given time, an object can exist in one of two states:
   *  Active: An active object is one that is being worked on in the current change process.
   *  Delivered: A delivered object is one that has been moved to the production system as part of the 
   *  current change process.
	 */
	protected ObjectStatusKind __objectStatus = null;

	/**
	 * Getter.
	 */
	public ObjectStatusKind getObjectStatus(){
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
			
	/**
	 * Setter.
	 */
	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

	public String get__objectStatus() {
		if (__objectStatus == null) {
			return null;
		} else {
			return __objectStatus.toString();
		}
	}
	
	public void set__objectStatus(String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}
	
	/**
	 * An object can exist in two different versions: A and M. Version A is an active version in which the object 
   * can be changed. Version M is the already activated version which, for instance, can be used in queries.
	 */
	protected ObjectVersionKind __objectVersion;

	/**
	 * Getter.
	 */
	public ObjectVersionKind getObjectVersion(){
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
			
	/**
	 * Setter.
	 */
	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	public String get__objectVersion() {
		if (__objectVersion == null) {
			return null;
		} else {
			return __objectVersion.toString();
		}
	}
	
	public void set__objectVersion(String value) {
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}
	
	/**
	 * The owner of the object. The owner is the creator of the object.
	 */
	protected String __owner = null;
		
	/**
	 * Getter.
	 */
	public String getOwner(){
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
			
	/**
	 * Setter.
	 */
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

	/**
	 *  This field specifies the icon for the bex query elements.
	 */
	protected String __icon = null;
		
	/**
	 * Getter.
	 */
	public String getIcon(){
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}
			
	/**
	 * Setter.
	 */
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

	/**
	 *  This field specifies the Query Element Type of the Query Element which has created this object
   *  (only applicable for the BEx Analyzer).
	 */
	protected String __queryElementType = null;
		
	/**
	 * Getter.
	 */
	public String getQueryElementType(){
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}
			
	/**
	 * Setter.
	 */
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

	/**
	 *  The value of this field is the internal ID that ensures uniqueness throughout the MMR system.
	 */
	protected String __techname = null;
		
	/**
	 * Getter.
	 */
	public String getTechname(){
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}
			
	/**
	 * Setter.
	 */
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

	/**
	 *  Information source: Info source content import;
   *  Origin: Source system;
   *  Key: Unique ID: MMR ObjectName
   *  Business Content: delivered;
   *  Objects: R/3, BW, CRM.
   *  Origin: Source system;
   *  Key: Unique ID: MMR ObjectName
   *  Business Content: N/A (no objects);
   *  Objects: R/3, BW, CRM.
   *  Origin: Flat file: BW specific;
   *  Kay: 4-in-1 key
   *  Business Content: N/A (no objects);
   *  Objects: Data Warehousing Workbench of BW. Can be used by BW objects.
   *  Origin: Flat file: external;
   *  Key: 2-in-1 key
   *  Business Content: N/A (no objects);
   *  Objects: No BW specific information; used for external objects.
	 */
	protected OriginKind __origin = null;

	/**
	 * Getter.
	 */
	public OriginKind getOrigin(){
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
			
	/**
	 * Setter.
	 */
	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

	public String get__origin() {
		if (__origin == null) {
			return null;
		} else {
			return __origin.toString();
		}
	}
	
	public void set__origin(String value) {
		__origin = OriginKindEnum.forName(value);
	}
	
	/**
	 * Name of the instance element.
   * Note that some naming methods are generated in the MMR classes which are more
   * convenient to use than those generated by JMI.
	 */
	protected String __name = null;
		
	/**
	 * Getter.
	 */
	public String getName(){
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
			
	/**
	 * Setter.
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	/**
	 * Getter. (used inside MMR classes to avoid naming clashes)
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}
		
	/**
	 * Accesstype, referring to the object.
	 */
	protected VisibilityKind __visibility;

	/**
	 * Getter.
	 */
	public VisibilityKind getVisibility(){
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
			
	/**
	 * Setter.
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	public String get__visibility() {
		if (__visibility == null) {
			return null;
		} else {
			return __visibility.toString();
		}
	}
	
	public void set__visibility(String value) {
		__visibility = (VisibilityKind)VisibilityKindEnum.forName(value);
	}
	
	/**
	 *  Object type.
	 */
	protected InfoObjectTypeKind __type = null;

	/**
	 * Getter.
	 */
	public InfoObjectTypeKind getType(){
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}
			
	/**
	 * Setter.
	 */
	public void setType(InfoObjectTypeKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		__type = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");
	}

	public String get__type() {
		if (__type == null) {
			return null;
		} else {
			return __type.toString();
		}
	}
	
	public void set__type(String value) {
		__type = InfoObjectTypeKindEnum.forName(value);
	}
	
	// Association accessors
	// -------------
	
	/**
	 * Gets the association role User of the association BW object "last changed by".
	 */
	public User getLastChangedBy() {		
		assertConnectionOpen("getLastChangedBy");
		// Single-valued role: the first element of the query result is returned, and any further
		// links are ignored. Returns null when the list is null or empty.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		java.lang.Object element = null;
		if (list != null && list.size() > 0){
			element =  list.iterator().next();
		}
		return (User)element;
	}
	
		
	/**
	 * Setter.
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		// The link is stored in the associations container, not in a field. This setter does not
		// change the object's state or its changed-attribute list. The arguments are in the order
		// (value, this).
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	
	/**
	 * Gets the association role User of the association BW object "responsible".
	 */
	public User getResponsible() {		
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		java.lang.Object element = null;
		if (list != null && list.size() > 0){
			element =  list.iterator().next();
		}
		return (User)element;
	}
	
		
	/**
	 * Setter.
	 */
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	
	/**
	 * Gets the association role SoftwarePackage of the association BW object SW relation.
	 */
	public SoftwarePackage getSoftwarePackage() {		
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		java.lang.Object element = null;
		if (list != null && list.size() > 0){
			element =  list.iterator().next();
		}
		return (SoftwarePackage)element;
	}
	
		
	/**
	 * Setter.
	 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	
	/**
	 * Gets the association role InfoObject of the association BW object Usage relation.
	 */
	public Collection getDependsOn() {		
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		// Read-only instances get the list wrapped in UnmodifiableList. Otherwise the container's
		// list itself is returned, and refSetValue appends to it with addAll.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role InfoObject of the association BW object Usage relation.
	 */
	public Collection getUsedBy() {		
		assertConnectionOpen("getUsedBy");
		// Same association id as getDependsOn, read from the other end. sendDataTo and
		// receiveDataFrom, ownedElement and namespace, and importedElement and importer pair up
		// the same way.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role InfoObject of the association BW object Data Flow.
	 */
	public Collection getSendDataTo() {		
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role InfoObject of the association BW object Data Flow.
	 */
	public Collection getReceiveDataFrom() {		
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role TlogoObjectType of the association TlogoObjectType displayed in.
	 */
	public Collection getDisplayedIn() {		
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role TlogoObjectType of the association TlogoObjectType Object Type.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {		
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		java.lang.Object element = null;
		if (list != null && list.size() > 0){
			element =  list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType)element;
	}
	
		
	/**
	 * Setter.
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	
	/**
	 * Gets the association role Dependency of the association client/supplier.
	 */
	public Collection getClientDependency() {		
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role Constraint of the association context.
	 */
	public Collection getConstraint() {		
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role Element Import of the association ElementImport.
	 */
	public Collection getImporter() {		
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role Namespace of the association namespace/content.
	 */
	public Namespace getNamespace() {		
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		java.lang.Object element = null;
		if (list != null && list.size() > 0){
			element =  list.iterator().next();
		}
		return (Namespace)element;
	}
	
		
	/**
	 * Setter.
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return;
		}
		// Unlike the other single-valued setters, the arguments here are in the order (this,
		// value). The getter reads this role with queryFirstEnd, so the order must stay in step
		// with that query.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	
	/**
	 * Gets the association role ModelElement of the association namespace/content.
	 */
	public Collection getOwnedElement() {		
		assertConnectionOpen("getOwnedElement");
		// Same id as getNamespace but the opposite end; refDelete deletes every element returned
		// here before deleting this object.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	/**
	 * Gets the association role ModelElement of the association ElementImport.
	 */
	public Collection getImportedElement() {		
		assertConnectionOpen("getImportedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())){
			return new UnmodifiableList(list);
		}
		return list;
	}
	
	// Constructors
   // ------------

   /**
    * Constructor.
    * @param repository Instance of Repository
    * @param textShort
    * @param textLong
    * @param tlogo 
    * @param originalLanguage Stores the language in which an object was created. The system references this language when translating
 the object.
    * @param generated Indicates whether the object has been generated by a BI function and can change
    * @param contentRelease  Specifies the version (Support Package Stack, SP Stacks) in which the object had its last change.
    * @param contentTimeStamp  Specifies the time stamp (date and time), when the object was changed in the BI content (BI add-on, or BI content update)
    * @param componentBct  Specifies the component (Business Content, BCT), to which the object was last changed.
    * @param lastChangeAt  Field with time stamp (date and time) of change
    * @param objectStatus 
    * @param objectVersion 
    * @param owner The owner of the object. The owner is the creator of the object.
    * @param icon  This field specifies the icon for the bex query elements.
    * @param queryElementType  This field specifies the Query Element Type of the Query Element which has created this object
 (only applicable for the BEx Analyzer).
    * @param techname  The value of this field is the internal ID that ensures uniqueness throughout the MMR system.
    * @param origin 
    * @param name 
    * @param visibility 
    * @param type 
    */
   public InfoObjectCatalog(IRepository repository,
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
                          InfoObjectTypeKind type) {
      super(repository);
      ___init();
      
	// Texts are stored only under the language of the connection locale, so the repository passed
	// in must already have a connection.
	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
	__tlogo = tlogo;
	// Enum-kind arguments that are also MMR instances take this object as their composite, which
	// set___Repository and clearTransientAttributes rely on below.
	if (tlogo instanceof IMMRInstance){
		((IMMRInstance)tlogo).set___ImmediateComposite(this);
	}
	__originalLanguage = originalLanguage;
	__generated = generated;
	__contentRelease = contentRelease;
	__contentTimeStamp = contentTimeStamp;
	__componentBct = componentBct;
	__lastChangeAt = lastChangeAt;
	__objectStatus = objectStatus;
	if (objectStatus instanceof IMMRInstance){
		((IMMRInstance)objectStatus).set___ImmediateComposite(this);
	}
	__objectVersion = objectVersion;
	if (objectVersion instanceof IMMRInstance){
		((IMMRInstance)objectVersion).set___ImmediateComposite(this);
	}
	__owner = owner;
	__icon = icon;
	__queryElementType = queryElementType;
	__techname = techname;
	__origin = origin;
	if (origin instanceof IMMRInstance){
		((IMMRInstance)origin).set___ImmediateComposite(this);
	}
	__name = name;
	__visibility = visibility;
	if (visibility instanceof IMMRInstance){
		((IMMRInstance)visibility).set___ImmediateComposite(this);
	}
	__type = type;
	if (type instanceof IMMRInstance){
		((IMMRInstance)type).set___ImmediateComposite(this);
	}
   }
   
   private void ___init() {
      // Type metadata set on every constructor path. The qualified name here is what
      // refGetValue("___qualifiedNameOfType") encodes.
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[] {"bi", "core", "InfoObjectCatalog",};
      ___mofIdMetaObject = "E625FE5AACFFD0DA4E6F981B3CE8A3D1";
      ___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
   }
   
   
   /**
    * Service method.
    * @return Copy of this object.
    */
   public IMMRInstance ___clone() {
      // The copy lives in the same repository and keeps the same MMR id. ___copy then replaces its
      // text maps and shares references to the source's attribute values. This class's part of
      // ___copy copies attributes and texts only.
      IMMRInstance copy = new InfoObjectCatalog(get___Repository());
      copy.setMmrId(getMmrId());
      copy.___copy(this); 
      return copy;
   }
   
   
   
   /**
     * Whether constraint violations are raised.
     * @return Returns true.
     */
   public boolean throwsConstraintViolations() {
     // Always true for this type.
     return true;
   }
   
   /**
    * Ignores the argument, so the id set in ___init stays in place.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {}
   
   
   /**
    * Lazily filled map from feature name to the ___FeatureID constants. It is static, so every
    * instance shares it, and it is filled on the first refGetValue or refSetValue call.
    */
   private static transient Map ___mapFeatureId = null;
   /**
    * Each constant is the integer that initFeatureConstants stores for the matching name, and
    * refSetValue and refGetValue switch on these values. The map and both switches name the
    * constants, so renumbering one changes all three places.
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
   public static final int ___FeatureID_type = 18;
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
   public static final int ___FeatureID_importedElement = 33;
   public static final int ___FeatureID____description = 34;
   public static final int ___FeatureID____qualifiedNameOfType = 35;
   public static final int ___FeatureID____deployUnit = 36;
   public void initFeatureConstants() {
      if (___mapFeatureId == null) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
         // Both names map to the same id. refGetValue tells them apart by name, returning either
         // one language or the whole map. refSetValue treats both as a text for the current
         // connection language.
         ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
         ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
         ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
         ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
         ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
         ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
         ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
         ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
         // The key is spelled "componentBCT", unlike the constant and accessors, which use "Bct".
         // Callers of refGetValue and refSetValue must use this spelling, and setComponentBct
         // records the same spelling as changed.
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
         ___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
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
         ___mapFeatureId.put("importedElement", new java.lang.Integer(___FeatureID_importedElement));
         ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
      }

   }
   
   /**
    * Sets value of the structural feature having the specified name.
    * @param featureName java.lang.String
    * @param value java.lang.Object
    */
   public void refSetValue(String featureName, java.lang.Object value) {
      assertConnectionOpen("refSetValue(...)");
      // A null name raises InvalidNameException, and an unknown name raises InvalidCallException
      // below, so no call falls through silently.
      if (featureName == null) {
         throw new InvalidNameException(featureName);
      }
      initFeatureConstants();
      java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
      if (featureId == null) {
         throw new InvalidCallException(featureName, null, "refSetValue()");
      }
      
      switch (featureId.intValue()) {
         
         // textShort //
         case ___FeatureID_textShort: 
            // Unlike setTextShort, this write has no read-only check, and it does not record the
            // attribute name as changed.
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
            set___State(StateEnum.STATE_CHANGED);
            break;
         
         // textLong //
         case ___FeatureID_textLong: 
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
            set___State(StateEnum.STATE_CHANGED);
            break;
         
         // tlogo //
         case ___FeatureID_tlogo: 
            // The getter runs only for its connection check; its result is discarded before the
            // field is overwritten.
            getTlogo();
			__tlogo = (TlogoKind)value;
			// Enum-kind values that are also MMR instances get this object as their composite,
			// just as the full constructor does.
			if (value instanceof IMMRInstance){
				((IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // originalLanguage //
         case ___FeatureID_originalLanguage: 
            getOriginalLanguage();
			__originalLanguage = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // generated //
         case ___FeatureID_generated: 
            isGenerated();
			// Unboxing cast: a null value throws NullPointerException, and a value that is not a
			// Boolean throws ClassCastException.
			__generated = (Boolean)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // contentRelease //
         case ___FeatureID_contentRelease: 
            getContentRelease();
			__contentRelease = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // contentTimeStamp //
         case ___FeatureID_contentTimeStamp: 
            getContentTimeStamp();
			__contentTimeStamp = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // componentBct //
         case ___FeatureID_componentBct: 
            getComponentBct();
			__componentBct = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // lastChangeAt //
         case ___FeatureID_lastChangeAt: 
            getLastChangeAt();
			__lastChangeAt = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // objectStatus //
         case ___FeatureID_objectStatus: 
            getObjectStatus();
			__objectStatus = (ObjectStatusKind)value;
			if (value instanceof IMMRInstance){
				((IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // objectVersion //
         case ___FeatureID_objectVersion: 
            getObjectVersion();
			__objectVersion = (ObjectVersionKind)value;
			if (value instanceof IMMRInstance){
				((IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // owner //
         case ___FeatureID_owner: 
            getOwner();
			__owner = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // icon //
         case ___FeatureID_icon: 
            getIcon();
			__icon = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // queryElementType //
         case ___FeatureID_queryElementType: 
            getQueryElementType();
			__queryElementType = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // techname //
         case ___FeatureID_techname: 
            getTechname();
			__techname = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // origin //
         case ___FeatureID_origin: 
            getOrigin();
			__origin = (OriginKind)value;
			if (value instanceof IMMRInstance){
				((IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // name //
         case ___FeatureID_name: 
            getName();
			__name = (String)value;
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // visibility //
         case ___FeatureID_visibility: 
            getVisibility();
			__visibility = (VisibilityKind)value;
			if (value instanceof IMMRInstance){
				((IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // type //
         case ___FeatureID_type: 
            getType();
			__type = (InfoObjectTypeKind)value;
			if (value instanceof IMMRInstance){
				((IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
            break;
         
         // lastChangedBy //
         case ___FeatureID_lastChangedBy: 
            // Single-valued association features delegate to the typed setters, so the read-only
            // check and the link handling in those setters apply.
            setLastChangedBy((User)value);
            break;
         
         // responsible //
         case ___FeatureID_responsible: 
            setResponsible((User)value);
            break;
         
         // softwarePackage //
         case ___FeatureID_softwarePackage: 
            setSoftwarePackage((SoftwarePackage)value);
            break;
         
         // dependsOn //
         case ___FeatureID_dependsOn: 
            // Multi-valued association features append through addAll on the list returned by the
            // getter; existing entries are kept, not replaced.
            getDependsOn().addAll((Collection)value);
            break;
         
         // usedBy //
         case ___FeatureID_usedBy: 
            getUsedBy().addAll((Collection)value);
            break;
         
         // sendDataTo //
         case ___FeatureID_sendDataTo: 
            getSendDataTo().addAll((Collection)value);
            break;
         
         // receiveDataFrom //
         case ___FeatureID_receiveDataFrom: 
            getReceiveDataFrom().addAll((Collection)value);
            break;
         
         // displayedIn //
         case ___FeatureID_displayedIn: 
            getDisplayedIn().addAll((Collection)value);
            break;
         
         // objectType //
         case ___FeatureID_objectType: 
            setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
            break;
         
         // clientDependency //
         case ___FeatureID_clientDependency: 
            getClientDependency().addAll((Collection)value);
            break;
         
         // constraint //
         case ___FeatureID_constraint: 
            getConstraint().addAll((Collection)value);
            break;
         
         // importer //
         case ___FeatureID_importer: 
            getImporter().addAll((Collection)value);
            break;
         
         // namespace //
         case ___FeatureID_namespace: 
            setNamespace((Namespace)value);
            break;
         
         // ownedElement //
         case ___FeatureID_ownedElement: 
            getOwnedElement().addAll((Collection)value);
            break;
         
         // importedElement //
         case ___FeatureID_importedElement: 
            getImportedElement().addAll((Collection)value);
            break;
         
         // ___description //
         case ___FeatureID____description: 
            set___Description((String)value);
            break;
         
         // ___qualifiedNameOfType //
         case ___FeatureID____qualifiedNameOfType: 
            // The string form is decoded into the qualified-name array; refGetValue encodes it
            // back with encodeMmrQualifiedName.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
         
         // ___deployUnit //
         case ___FeatureID____deployUnit: 
            set___DeployUnit((String)value);
            break;
         
         default:
           throw new InvalidCallException(featureName, null, "refSetValue()");
      }
   }
   
   /**
    * Returns value of the structural feature having the specified name.
    * @param featureName java.lang.String
    * @return java.lang.Object
    */
   public java.lang.Object refGetValue(String featureName) {
      // The checks mirror refSetValue: a null name raises InvalidNameException and an unknown name
      // raises InvalidCallException.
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
      
         
         // textShort //
         case ___FeatureID_textShort:
            // The shared id is split by name: "textShort" yields the text for the connection
            // language, and "textShortAllLanguages" yields the live map of every language.
            if (featureName.compareTo("textShort") == 0){
                oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            }else if (featureName.compareTo("textShortAllLanguages") == 0){
                oReturn = __textShort;
            }
            break;
         
         // textLong //
         case ___FeatureID_textLong:
            if (featureName.compareTo("textLong") == 0){
                oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            }else if (featureName.compareTo("textLongAllLanguages") == 0){
                oReturn = __textLong;
            }
            break;
         
         // tlogo //
         case ___FeatureID_tlogo:
            oReturn = getTlogo();
            break;
         
         // originalLanguage //
         case ___FeatureID_originalLanguage:
            oReturn = getOriginalLanguage();
            break;
         
         // generated //
         case ___FeatureID_generated:
            // Boxed because refGetValue returns Object.
            oReturn = new Boolean(isGenerated());
            break;
         
         // contentRelease //
         case ___FeatureID_contentRelease:
            oReturn = getContentRelease();
            break;
         
         // contentTimeStamp //
         case ___FeatureID_contentTimeStamp:
            oReturn = getContentTimeStamp();
            break;
         
         // componentBct //
         case ___FeatureID_componentBct:
            oReturn = getComponentBct();
            break;
         
         // lastChangeAt //
         case ___FeatureID_lastChangeAt:
            oReturn = getLastChangeAt();
            break;
         
         // objectStatus //
         case ___FeatureID_objectStatus:
            oReturn = getObjectStatus();
            break;
         
         // objectVersion //
         case ___FeatureID_objectVersion:
            oReturn = getObjectVersion();
            break;
         
         // owner //
         case ___FeatureID_owner:
            oReturn = getOwner();
            break;
         
         // icon //
         case ___FeatureID_icon:
            oReturn = getIcon();
            break;
         
         // queryElementType //
         case ___FeatureID_queryElementType:
            oReturn = getQueryElementType();
            break;
         
         // techname //
         case ___FeatureID_techname:
            oReturn = getTechname();
            break;
         
         // origin //
         case ___FeatureID_origin:
            oReturn = getOrigin();
            break;
         
         // name //
         case ___FeatureID_name:
            oReturn = getName();
            break;
         
         // visibility //
         case ___FeatureID_visibility:
            oReturn = getVisibility();
            break;
         
         // type //
         case ___FeatureID_type:
            oReturn = getType();
            break;
         
         // lastChangedBy //
         case ___FeatureID_lastChangedBy:
            oReturn = getLastChangedBy();
            break;
         
         // responsible //
         case ___FeatureID_responsible:
            oReturn = getResponsible();
            break;
         
         // softwarePackage //
         case ___FeatureID_softwarePackage:
            oReturn = getSoftwarePackage();
            break;
         
         // dependsOn //
         case ___FeatureID_dependsOn:
            oReturn = getDependsOn();
            break;
         
         // usedBy //
         case ___FeatureID_usedBy:
            oReturn = getUsedBy();
            break;
         
         // sendDataTo //
         case ___FeatureID_sendDataTo:
            oReturn = getSendDataTo();
            break;
         
         // receiveDataFrom //
         case ___FeatureID_receiveDataFrom:
            oReturn = getReceiveDataFrom();
            break;
         
         // displayedIn //
         case ___FeatureID_displayedIn:
            oReturn = getDisplayedIn();
            break;
         
         // objectType //
         case ___FeatureID_objectType:
            oReturn = getObjectType();
            break;
         
         // clientDependency //
         case ___FeatureID_clientDependency:
            oReturn = getClientDependency();
            break;
         
         // constraint //
         case ___FeatureID_constraint:
            oReturn = getConstraint();
            break;
         
         // importer //
         case ___FeatureID_importer:
            oReturn = getImporter();
            break;
         
         // namespace //
         case ___FeatureID_namespace:
            oReturn = getNamespace();
            break;
         
         // ownedElement //
         case ___FeatureID_ownedElement:
            oReturn = getOwnedElement();
            break;
         
         // importedElement //
         case ___FeatureID_importedElement:
            oReturn = getImportedElement();
            break;
         
         // ___description //
         case ___FeatureID____description:
            oReturn = get___Description();
            break;
         
         // ___qualifiedNameOfType //
         case ___FeatureID____qualifiedNameOfType:
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
         
         // ___deployUnit //
         case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;
         
         default:
           throw new InvalidCallException(featureName, null, "refSetValue()");
      }
      
      return oReturn;
   
   }
   
   
   public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      
      // No operations are defined for this type; after the connection check, the result is always
      // null.
      return null;
   }
   
   
   public void ___copy(IMMRInstance source) {
      super.___copy(source);
      // Fields are copied only from another InfoObjectCatalog; for any other source, only the
      // superclass part is copied. Most getters used here check that the connection is open.
      if (source instanceof com.sap.ip.bi.core.InfoObjectCatalog) {
         
         if (__textShort == null){
			__textShort = new HashMap();
		 }
		 // Cleared before putAll so that languages present only in the target do not survive the
		 // copy.
		 __textShort.clear();
		 __textShort.putAll(((com.sap.ip.bi.core.InfoObjectCatalog)source).getTextShortAllLanguages());
         
         if (__textLong == null){
			__textLong = new HashMap();
		 }
		 __textLong.clear();
		 __textLong.putAll(((com.sap.ip.bi.core.InfoObjectCatalog)source).getTextLongAllLanguages());
         
         __tlogo = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getTlogo();
         
         __originalLanguage = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getOriginalLanguage();
         
         __generated = ((com.sap.ip.bi.core.InfoObjectCatalog)source).isGenerated();
         
         __contentRelease = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getContentRelease();
         
         __contentTimeStamp = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getContentTimeStamp();
         
         __componentBct = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getComponentBct();
         
         __lastChangeAt = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getLastChangeAt();
         
         __objectStatus = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getObjectStatus();
         
         __objectVersion = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getObjectVersion();
         
         __owner = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getOwner();
         
         __icon = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getIcon();
         
         __queryElementType = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getQueryElementType();
         
         __techname = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getTechname();
         
         __origin = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getOrigin();
         
         __name = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getName();
         
         __visibility = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getVisibility();
         
         __type = ((com.sap.ip.bi.core.InfoObjectCatalog)source).getType();
         
      }
   }
   
   
   /**
    * Deletion order matters. The repository is first flagged as deleting, then the texts and owned
    * elements are collected, and this object is appended last. Every collected target except this
    * one is deleted recursively, and each target's links are removed. Only then is this instance
    * removed from its class extent and the flag reset, so children and links are gone before the
    * owner.
    */
   public void refDelete() {
      
      ((Repository)get___Repository()).setRefDeleteRunning(true);
      
      List list = new ArrayList();
      Iterator iter = null;
      javax.jmi.reflect.RefObject target = null;
      
      java.lang.Object textValue = refGetValue("textShort");
      if (textValue instanceof javax.jmi.reflect.RefObject){
			list.add(textValue);
      	}
      refSetValue("textShort", null);
            
      textValue = refGetValue("textLong");
      if (textValue instanceof javax.jmi.reflect.RefObject){
			list.add(textValue);
      	}
      refSetValue("textLong", null);
            
      
      Collection ownedElements = null;
      ownedElements = (Collection)refGetValue("ownedElement");
      iter = ownedElements.iterator();
      while(iter.hasNext()){
      	target = (javax.jmi.reflect.RefObject)iter.next();
      	if (target != null){
      		list.add(target);
		}
      }
      
      
      // Appended last so that its own links are removed only after every owned element has been
      // deleted and unlinked.
      list.add(this);
      for (iter = list.iterator(); iter.hasNext(); ) {
         target = (javax.jmi.reflect.RefObject)iter.next();
         if (target != null){
           // This object is skipped here so refDelete does not recurse into itself; it is removed
           // by deleteInstance after the loop instead.
           if (!target.equals(this)) {
         	  
         	  // "this" will be deleted later on by RefClass.delete()
         	  // but children and associations shall be deleted first
         	  // and thereafter this by ((RefClass) classObject).deleteInstance(this);
         	  
              target.refDelete();
           }
           get___Repository().removeAllLinks(target);
         }
      }
      RefClass cls = refClass();
      ((IRefClass)cls).deleteInstance(this);
      
      ((Repository)get___Repository()).setRefDeleteRunning(false);
   }
   
   /**
    * Keyed by feature name; each value is a per-language map, and the two text entries are the
    * live maps, not copies.
    */
   public Map get___AllTextsLanguageDependent() {
      Map map = new HashMap();
      map.put("___description", get___Descriptions());
      map.put("textShort", getTextShortAllLanguages());
      map.put("textLong", getTextLongAllLanguages());
	  return map;
   }
   
   
   /**
    * Moves the composite enum-kind values into the same repository as this object. Associations
    * are not touched here.
    */
   public void set___Repository(IRepository repository) {
      super.set___Repository(repository);
      
      if (__tlogo != null && __tlogo instanceof IMMRInstance){
         ((IMMRInstance)__tlogo).set___Repository(repository);
      }
      
      if (__objectStatus != null && __objectStatus instanceof IMMRInstance){
         ((IMMRInstance)__objectStatus).set___Repository(repository);
      }
      
      if (__objectVersion != null && __objectVersion instanceof IMMRInstance){
         ((IMMRInstance)__objectVersion).set___Repository(repository);
      }
      
      if (__origin != null && __origin instanceof IMMRInstance){
         ((IMMRInstance)__origin).set___Repository(repository);
      }
      
      if (__visibility != null && __visibility instanceof IMMRInstance){
         ((IMMRInstance)__visibility).set___Repository(repository);
      }
      
      if (__type != null && __type instanceof IMMRInstance){
         ((IMMRInstance)__type).set___Repository(repository);
      }
   }
   
   /**
    * Covers the same set of composite values as set___Repository.
    */
   public void clearTransientAttributes() {
      super.clearTransientAttributes();
      
      if (__tlogo != null && __tlogo instanceof IMMRInstance){
         ((IMMRInstance)__tlogo).clearTransientAttributes();
      }
      
      if (__objectStatus != null && __objectStatus instanceof IMMRInstance){
         ((IMMRInstance)__objectStatus).clearTransientAttributes();
      }
      
      if (__objectVersion != null && __objectVersion instanceof IMMRInstance){
         ((IMMRInstance)__objectVersion).clearTransientAttributes();
      }
      
      if (__origin != null && __origin instanceof IMMRInstance){
         ((IMMRInstance)__origin).clearTransientAttributes();
      }
      
      if (__visibility != null && __visibility instanceof IMMRInstance){
         ((IMMRInstance)__visibility).clearTransientAttributes();
      }
      
      if (__type != null && __type instanceof IMMRInstance){
         ((IMMRInstance)__type).clearTransientAttributes();
      }
   }
   
   /**
    * Gives all values.
    * @return Map with Entry(AttributeName, AttributeValue)
    */
   public Map get___AttributesValues() {
      // Holds plain attributes only. Language-dependent texts come from
      // get___AllTextsLanguageDependent, and associations are left out. Keys are feature names,
      // including "componentBCT".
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
      map.put("type", getType());
      return map;
   }
   
   
   /**
    * Gives all field names which shall not be serialized (static and transient fields).
    * @param fieldsTransient the field names which shall not be serialized are added to this set
    */
   protected void ___getFieldsTransient(Set fieldsTransient) {
      // Lists every association role plus the six enum-kind attributes. The plain String and
      // boolean attributes and the text maps are not listed.
      super.___getFieldsTransient(fieldsTransient);
      fieldsTransient.add("lastChangedBy");
      fieldsTransient.add("tlogo");
      fieldsTransient.add("responsible");
      fieldsTransient.add("softwarePackage");
      fieldsTransient.add("objectStatus");
      fieldsTransient.add("objectVersion");
      fieldsTransient.add("dependsOn");
      fieldsTransient.add("usedBy");
      fieldsTransient.add("sendDataTo");
      fieldsTransient.add("receiveDataFrom");
      fieldsTransient.add("displayedIn");
      fieldsTransient.add("objectType");
      fieldsTransient.add("origin");
      fieldsTransient.add("visibility");
      fieldsTransient.add("clientDependency");
      fieldsTransient.add("constraint");
      fieldsTransient.add("importer");
      fieldsTransient.add("namespace");
      fieldsTransient.add("ownedElement");
      fieldsTransient.add("importedElement");
      fieldsTransient.add("type");
   }
   
}
