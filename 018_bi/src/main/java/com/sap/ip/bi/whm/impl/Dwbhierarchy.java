/*
 * Represents one hierarchy object of a metadata repository as a reflective model instance. Plain
 * fields hold its attributes, language-keyed maps hold its short and long texts, and its links to
 * users, packages, namespaces and other objects live in the repository's associations container
 * under fixed association ids. Most attribute setters do nothing in read-only state and otherwise
 * mark the object changed and record the attribute name. refSetValue and refGetValue route a
 * feature name through a shared name-to-id table to the same fields and accessors, and text
 * loading, copying and deletion all go through them. Texts load lazily from the repository per
 * connection language, and refDelete deletes owned elements and features and removes all links
 * before deleting the instance itself.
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

import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Implements both the repository-facing IMMRInstance contract and the whm Dwbhierarchy interface;
 * ___copy reads its source only through that interface, so any implementation of it can be copied
 * from.
 */
public class Dwbhierarchy extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.Dwbhierarchy {
	/**
	 * Serialized instances stay compatible only while this value is unchanged.
	 */
	final static long serialVersionUID = 1135535366L;
	
	/**
	 * Creates an instance without a repository; until one is set, both text getters return null
	 * and the text setters store no text.
	 */
	public Dwbhierarchy(){
		___init();
	}

	/**
	 * The repository is bound first, then ___init fills in the type metadata.
	 */
	public Dwbhierarchy(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Short texts keyed by the language code of the connection locale, such as en or de; a missing
	 * or null entry counts as not yet loaded.
	 */
	protected java.util.Map __textShort = new HashMap();
	/**
	 * Text is cached per connection language. On a miss, every text the repository returns for
	 * this object is pushed through refSetValue. Each name in that map must be a known feature, or
	 * refSetValue throws InvalidCallException, and the load itself marks the object changed. The
	 * value cached and returned is the one stored under "textShort". A null cached entry,
	 * including one written by setTextShort(null), triggers a reload on every call. Without a
	 * repository this returns null and leaves the cache alone.
	 */
	public String getTextShort(){
		assertConnectionOpen("___createInstance(...)");												
		if (get___Repository() != null ) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textShort.get( langu );
						if (desc == null) {
				java.util.Map map = get___Repository().selectTexts( getMmrId(), langu   );
				Iterator iter = map.keySet().iterator();
				while( iter.hasNext() ) {
					String atrName = (String) iter.next();
					String txt =(String) map.get(atrName);
					// Only the textShort entry fills this cache directly; every other entry
					// reaches its own field through refSetValue below.
					if ( atrName.compareTo("textShort") == 0 ) {
						desc = txt;
						__textShort.put(langu ,desc);
					}
					// Runs for textShort too, which stores the same value a second time under the
					// current language.
					refSetValue(atrName, txt);
				}
			}
			// If the repository returned no textShort entry, desc stays null and nothing is
			// cached, so the next call queries the repository again.
			return desc;
		}
		return null;
	
	}
	/**
	 * Returns the live cache map itself, so changes made through it alter this object's texts
	 * without touching the change state.
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException{
		return   __textShort;
	}
	/** 
	 * Only for internal use:
	 */
	public java.util.Map get__textShort() {
		return   __textShort;
	}
	/** 
	 * Only for internal use:
	 */
	public void set__textShort(java.util.Map  data) {
		// Merges into the existing cache instead of replacing it: languages absent from data keep
		// their texts, and a null map is ignored.
		if ( data != null ) {
			__textShort.putAll(data);
		}
	}
		
	/** 
	 * Set textShort for current language
	 */
	public void setTextShort(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		// A read-only object ignores the call silently, without recording the attribute as
		// changed.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Guards against the field having been set to null, so the put below cannot fail.
		if ( __textShort == null ) { 
			__textShort = new HashMap();
		}
	
		// Without a repository there is no language to key by, so the value is dropped, yet the
		// attribute name is still recorded below.
		if (get___Repository() != null ) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu,newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}
	/**
	 * Long texts, cached per connection language the same way as __textShort.
	 */
	protected java.util.Map __textLong = new HashMap();
	/**
	 * Mirrors getTextShort for the textLong entry. Example: with language en and selectTexts
	 * returning textShort A and textLong B, this returns B and caches it under en, and the same
	 * pass also stores A under en in __textShort, so a following getTextShort is answered from the
	 * cache without a query.
	 */
	public String getTextLong(){
		assertConnectionOpen("___createInstance(...)");												
		if (get___Repository() != null ) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textLong.get( langu );
						if (desc == null) {
				java.util.Map map = get___Repository().selectTexts( getMmrId(), langu   );
				Iterator iter = map.keySet().iterator();
				while( iter.hasNext() ) {
					String atrName = (String) iter.next();
					String txt =(String) map.get(atrName);
					if ( atrName.compareTo("textLong") == 0 ) {
						desc = txt;
						__textLong.put(langu ,desc);
					}
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		return null;
	
	}
	/**
	 * Returns the live map, so writes through it bypass change tracking.
	 */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException{
		return   __textLong;
	}
	/** 
	 * Only for internal use:
	 */
	public java.util.Map get__textLong() {
		return   __textLong;
	}
	/** 
	 * Only for internal use:
	 */
	public void set__textLong(java.util.Map  data) {
		// Same merge rule as set__textShort: existing languages are kept and a null map is
		// ignored.
		if ( data != null ) {
			__textLong.putAll(data);
		}
	}
		
	/** 
	 * Set textLong for current language
	 */
	public void setTextLong(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		// Same rules as setTextShort: a read-only object ignores it, and without a repository only
		// the attribute name is recorded.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		if ( __textLong == null ) { 
			__textLong = new HashMap();
		}
	
		if (get___Repository() != null ) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu,newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}
	/**
	 * Not initialised, so the kind starts as null.
	 */
	protected TlogoKind __tlogo ;
	public TlogoKind getTlogo(){
		assertConnectionOpen("___createInstance(...)");												
		return __tlogo;
	}
	/**
	 * Like the other attribute setters: in read-only state nothing happens; otherwise it replaces
	 * the field, marks the object changed and records tlogo among the changed attribute names.
	 */
	public void setTlogo(TlogoKind newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	/**
	 * Converts the kind to its string form with no connection check, read-only check or change
	 * tracking; a null kind yields null.
	 */
	public String get__tlogo(){
		if (__tlogo == null) {
			return null;
		} else {
			return ((Object) __tlogo).toString();
		}
	}
	/**
	 * Parses the string back through TlogoKindEnum.forName, also without the read-only check or
	 * change tracking, so it writes even into a read-only object.
	 */
	public void set__tlogo(String value){
		__tlogo = TlogoKindEnum.forName(value);
	}
	protected String __originalLanguage = null;
	public String getOriginalLanguage(){
		assertConnectionOpen("___createInstance(...)");												
		return __originalLanguage;
	}
	public void setOriginalLanguage(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	/**
	 * Primitive flag, false until set; refSetValue accepts only a Boolean for it.
	 */
	protected boolean __generated = false;
	public boolean isGenerated(){
		assertConnectionOpen("___createInstance(...)");												
		return __generated;
	}
	public void setGenerated(boolean newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	protected String __contentRelease = null;
	public String getContentRelease(){
		assertConnectionOpen("___createInstance(...)");												
		return __contentRelease;
	}
	public void setContentRelease(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	protected String __contentTimeStamp = null;
	public String getContentTimeStamp(){
		assertConnectionOpen("___createInstance(...)");												
		return __contentTimeStamp;
	}
	/**
	 * Stored as a plain string; the code applies no format check to it.
	 */
	public void setContentTimeStamp(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	protected String __componentBct = null;
	public String getComponentBct(){
		assertConnectionOpen("___createInstance(...)");												
		return __componentBct;
	}
	public void setComponentBct(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded attribute name is componentBCT, the same spelling as its key in the feature
		// table and in get___AttributesValues; the field spelling componentBct is not in that
		// table.
		add___AttributeNamesChanged("componentBCT");
	}
	protected String __lastChangeAt = null;
	public String getLastChangeAt(){
		assertConnectionOpen("___createInstance(...)");												
		return __lastChangeAt;
	}
	/**
	 * Also a plain string; nothing here fills it in when other setters change the object.
	 */
	public void setLastChangeAt(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	protected ObjectStatusKind __objectStatus = null;
	public ObjectStatusKind getObjectStatus(){
		assertConnectionOpen("___createInstance(...)");												
		return __objectStatus;
	}
	public void setObjectStatus(ObjectStatusKind newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	/**
	 * String round trip for objectStatus, with the same rules as get__tlogo and set__tlogo.
	 */
	public String get__objectStatus(){
		if (__objectStatus == null) {
			return null;
		} else {
			return ((Object) __objectStatus).toString();
		}
	}
	public void set__objectStatus(String value){
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}
	protected ObjectVersionKind __objectVersion ;
	public ObjectVersionKind getObjectVersion(){
		assertConnectionOpen("___createInstance(...)");												
		return __objectVersion;
	}
	/**
	 * Accepts null as well, which clears the kind.
	 */
	public void setObjectVersion(ObjectVersionKind newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	/**
	 * String round trip for objectVersion; a null kind yields null.
	 */
	public String get__objectVersion(){
		if (__objectVersion == null) {
			return null;
		} else {
			return ((Object) __objectVersion).toString();
		}
	}
	public void set__objectVersion(String value){
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}
	protected String __owner = null;
	public String getOwner(){
		assertConnectionOpen("___createInstance(...)");												
		return __owner;
	}
	/**
	 * Replaces the owner string only; the user links for lastChangedBy and responsible are
	 * separate associations.
	 */
	public void setOwner(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	protected String __icon = null;
	public String getIcon(){
		assertConnectionOpen("___createInstance(...)");												
		return __icon;
	}
	public void setIcon(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
	protected String __queryElementType = null;
	public String getQueryElementType(){
		assertConnectionOpen("___createInstance(...)");												
		return __queryElementType;
	}
	public void setQueryElementType(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	protected String __techname = null;
	public String getTechname(){
		assertConnectionOpen("___createInstance(...)");												
		return __techname;
	}
	public void setTechname(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	protected OriginKind __origin = null;
	public OriginKind getOrigin(){
		assertConnectionOpen("___createInstance(...)");												
		return __origin;
	}
	/**
	 * Same setter pattern; an OriginKind that is an IMMRInstance gets no composite link here,
	 * unlike in refSetValue and the full constructor.
	 */
	public void setOrigin(OriginKind newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	/**
	 * String round trip for origin through OriginKindEnum.forName.
	 */
	public String get__origin(){
		if (__origin == null) {
			return null;
		} else {
			return ((Object) __origin).toString();
		}
	}
	public void set__origin(String value){
		__origin = OriginKindEnum.forName(value);
	}
	protected String __name = null;
	public String getName(){
		assertConnectionOpen("___createInstance(...)");												
		return __name;
	}
	public void setName(String newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
/**
 * Returns the name field directly, without the connection check that getName performs.
 */
protected String get___NameMetamodelSpecific()
{
	return __name;
}
	protected VisibilityKind __visibility ;
	public VisibilityKind getVisibility(){
		assertConnectionOpen("___createInstance(...)");												
		return __visibility;
	}
	/**
	 * Same setter pattern for the visibility kind.
	 */
	public void setVisibility(VisibilityKind newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	/**
	 * String round trip for visibility through VisibilityKindEnum.forName.
	 */
	public String get__visibility(){
		if (__visibility == null) {
			return null;
		} else {
			return ((Object) __visibility).toString();
		}
	}
	public void set__visibility(String value){
		__visibility = VisibilityKindEnum.forName(value);
	}
	protected boolean __isAbstract = false;
	public boolean isAbstract(){
		assertConnectionOpen("___createInstance(...)");												
		return __isAbstract;
	}
	public void setAbstract(boolean newValue){
		assertConnectionOpen("___createInstance(...)");												
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
	/**
	 * Multi-valued attribute created lazily; any code that uses the field directly must call
	 * initAttribute_____value first, as getValue, setValue, ___copy and refSetValue do.
	 */
	protected java.util.Collection __value ;
	/**
	 * Creates the collection only once; later calls keep the existing collection and its contents.
	 */
	public void initAttribute_____value(){
		if (__value == null) {
			__value = createAttributeMultipleValues(createMultiplicityType(0, -1, false, false), false, this);
		}
	}
	public java.util.Collection getValue(){
		// Initialisation runs before the connection check, so the field exists even if the check
		// throws.
		initAttribute_____value();
		assertConnectionOpen("___createInstance(...)");
		// In read-only state the caller gets an UnmodifiableList built from the collection instead
		// of the collection itself.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(__value);
		}
		return  __value;
	}
	/**
	 * A null or empty argument leaves the current contents in place, so this can't empty the
	 * collection. Example: with contents a and b, setValue of an empty list keeps a and b, while
	 * setValue of a list holding c leaves only c. The object is not marked changed here.
	 */
	public void setValue(java.util.Collection newValue){
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		initAttribute_____value();
		if ( newValue != null && newValue.size() > 0 ) {
			__value.clear();
			__value.addAll(newValue);
		}
	}
	/**
	 * Single-valued association: queries the container with this object in the second-end position
	 * and returns the first match, or null when the list is null or empty.
	 */
	public User getLastChangedBy(){
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		Object o = null;
		if (list!=null && list.size()>0) {
			o= (User) list.iterator().next();
		}
		return (User) o;
	}
	/**
	 * Links newValue as first end and this object as second end, the position the getter queries
	 * with; unlike the attribute setters it neither marks the object changed nor records an
	 * attribute name.
	 */
	public void setLastChangedBy(User newValue){
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	/**
	 * Same lookup as lastChangedBy, under its own association id.
	 */
	public User getResponsible(){
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		Object o = null;
		if (list!=null && list.size()>0) {
			o= (User) list.iterator().next();
		}
		return (User) o;
	}
	/**
	 * Same linking pattern as setLastChangedBy, under the responsible association id.
	 */
	public void setResponsible(User newValue){
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	/**
	 * Returns the first linked package only, or null when none is linked.
	 */
	public SoftwarePackage getSoftwarePackage(){
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		Object o = null;
		if (list!=null && list.size()>0) {
			o= (SoftwarePackage) list.iterator().next();
		}
		return (SoftwarePackage) o;
	}
	public void setSoftwarePackage(SoftwarePackage newValue){
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	/**
	 * dependsOn and usedBy query the same association id with this object in opposite end
	 * positions: second end here, first end in getUsedBy.
	 */
	public Collection getDependsOn(){
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		// In read-only state the list is wrapped in UnmodifiableList; otherwise the container's
		// list is returned as is, and refSetValue adds to it.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	public Collection getUsedBy(){
		assertConnectionOpen("getUsedBy");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	/**
	 * sendDataTo and receiveDataFrom likewise query one shared association id from opposite end
	 * positions.
	 */
	public Collection getSendDataTo(){
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	public Collection getReceiveDataFrom(){
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	/**
	 * Queries only with this object as first end; this class has no accessor for the other
	 * position of this association.
	 */
	public Collection getDisplayedIn(){
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	/**
	 * Single-valued like lastChangedBy: the first match, or null.
	 */
	public TlogoObjectType getObjectType(){
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		Object o = null;
		if (list!=null && list.size()>0) {
			o= (TlogoObjectType) list.iterator().next();
		}
		return (TlogoObjectType) o;
	}
	/**
	 * Links the object type with the same argument order as setLastChangedBy, so getObjectType
	 * finds it.
	 */
	public void setObjectType(TlogoObjectType newValue){
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	/**
	 * clientDependency, constraint and importer are all queried with this object in the first-end
	 * position of their own association ids.
	 */
	public Collection getClientDependency(){
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	public Collection getConstraint(){
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	public Collection getImporter(){
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	public Namespace getNamespace(){
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o = null;
		if (list!=null && list.size()>0) {
			o= (Namespace) list.iterator().next();
		}
		return (Namespace) o;
	}
	/**
	 * Argument order is reversed compared with the other association setters: this object goes
	 * first and the namespace second, the position getNamespace queries with queryFirstEnd.
	 */
	public void setNamespace(Namespace newValue){
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	/**
	 * Uses the same association id as getNamespace but queries with this object in the other end
	 * position.
	 */
	public Collection getOwnedElement(){
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	/**
	 * Returned as a List, unlike the other multi-valued association getters, and refSetValue casts
	 * its argument to List for this feature.
	 */
	public java.util.List getFeature(){
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new UnmodifiableList(list);
		}
		return  list;
	}
	/**
	 * Requires a repository with an open connection, because both texts are stored under the
	 * connection's language right away. Fields are assigned directly, so the new object is not
	 * marked changed and no attribute names are recorded; kind values that are IMMRInstances get
	 * this object as their immediate composite.
	 */
	public Dwbhierarchy( IRepository repository,String textShort,String textLong,TlogoKind tlogo,String originalLanguage,boolean generated,String contentRelease,String contentTimeStamp,String componentBct,String lastChangeAt,ObjectStatusKind objectStatus,ObjectVersionKind objectVersion,String owner,String icon,String queryElementType,String techname,OriginKind origin,String name,VisibilityKind visibility,boolean isAbstract,java.util.Collection value  ) {
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort) ;
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong) ;
		__tlogo = tlogo;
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
		if (objectStatus instanceof IMMRInstance) {
			((IMMRInstance) objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance) {
			((IMMRInstance) objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance) {
			((IMMRInstance) origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
		// A non-null collection is appended through getValue, which also creates the collection
		// first.
		if ( value != null ) {
			getValue().addAll(value);
		}
	}
	/**
	 * Sets the type metadata every constructor relies on: generator version, the qualified type
	 * name bi, whm, DWBHierarchy, its meta object id and the immediate package bi, whm.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "whm", "DWBHierarchy"};
		___mofIdMetaObject = "2CBFA8DD-AC1E-4D4C-20BA-AB2045C8" ;
		___qualifiedNameImmediatePackage = new String[] { "bi", "whm"};
	}
		
	/**
	 * Creates a new instance in the same repository with the same MMR id as this object, then
	 * fills its attributes and texts through ___copy.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new Dwbhierarchy(get___Repository());
		
		mmri.setMmrId(getMmrId());
				
		mmri.___copy(this);
		
		return mmri;
	}
	public boolean throwsConstraintViolations() {
		return true;
	}
	/**
	 * Does nothing, so the meta object id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}

	/**
	 * Feature name to id table; being static, it is shared by all instances and built on first use
	 * by initFeatureConstants.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * Feature ids select the switch branches in refSetValue and refGetValue; they must stay
	 * distinct and match the entries put into the table.
	 */
	final public static int ___FeatureID_textShort =  0;
	final public static int ___FeatureID_textLong =  1;
	final public static int ___FeatureID_tlogo =  2;
	final public static int ___FeatureID_originalLanguage =  3;
	final public static int ___FeatureID_generated =  4;
	final public static int ___FeatureID_contentRelease =  5;
	final public static int ___FeatureID_contentTimeStamp =  6;
	final public static int ___FeatureID_componentBct =  7;
	final public static int ___FeatureID_lastChangeAt =  8;
	final public static int ___FeatureID_objectStatus =  9;
	final public static int ___FeatureID_objectVersion =  10;
	final public static int ___FeatureID_owner =  11;
	final public static int ___FeatureID_icon =  12;
	final public static int ___FeatureID_queryElementType =  13;
	final public static int ___FeatureID_techname =  14;
	final public static int ___FeatureID_origin =  15;
	final public static int ___FeatureID_name =  16;
	final public static int ___FeatureID_visibility =  17;
	final public static int ___FeatureID_isAbstract =  18;
	final public static int ___FeatureID_value =  19;
	final public static int ___FeatureID_lastChangedBy =  20;
	final public static int ___FeatureID_responsible =  21;
	final public static int ___FeatureID_softwarePackage =  22;
	final public static int ___FeatureID_dependsOn =  23;
	final public static int ___FeatureID_usedBy =  24;
	final public static int ___FeatureID_sendDataTo =  25;
	final public static int ___FeatureID_receiveDataFrom =  26;
	final public static int ___FeatureID_displayedIn =  27;
	final public static int ___FeatureID_objectType =  28;
	final public static int ___FeatureID_clientDependency =  29;
	final public static int ___FeatureID_constraint =  30;
	final public static int ___FeatureID_importer =  31;
	final public static int ___FeatureID_namespace =  32;
	final public static int ___FeatureID_ownedElement =  33;
	final public static int ___FeatureID_feature =  34;
	/**
	 * The ids from 35 up map the internal ___description, ___qualifiedNameOfType and ___deployUnit
	 * entries onto base-class accessors.
	 */
	final public static int ___FeatureID____description =  35;
	final public static int ___FeatureID____qualifiedNameOfType =  36;
	final public static int ___FeatureID____deployUnit =  37;
	
	
	/**
	 * Fills the table only when it is still null; 40 names map onto 38 ids because
	 * textShortAllLanguages and textLongAllLanguages share ids 0 and 1 with textShort and
	 * textLong.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId==null) {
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
							// Spelled componentBCT, so only this spelling is accepted by
							// refSetValue and refGetValue.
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
							___mapFeatureId.put("value",new Integer(___FeatureID_value));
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
	 * This method can be used to set the value to refable attributes.
	*/
	
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name fails with InvalidNameException and an unknown one with
		// InvalidCallException, so every attribute name selectTexts returns must be in the table.
		if (featureName == null) { throw new javax.jmi.reflect.InvalidNameException(featureName); }
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) { throw  new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"); }

		switch (featureId.intValue()){
			// Both textShort and textShortAllLanguages arrive here; either way the value is cast
			// to String and stored under the current language only.
			case ___FeatureID_textShort:
			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value );
			set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_textLong:
			__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value );
			set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_tlogo:
			// The getter call runs only for its connection check; its result is discarded.
			getTlogo();
			// Unlike setTlogo, these attribute branches don't check for read-only state and don't
			// record the attribute name; they only mark the object changed.
			__tlogo = (TlogoKind) value;
			if ( value instanceof IMMRInstance ) {
				((IMMRInstance) value).set___ImmediateComposite(this);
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
			// A null or non-Boolean value fails here, by NullPointerException on unboxing or by
			// ClassCastException.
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
			if ( value instanceof IMMRInstance ) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_objectVersion:
			getObjectVersion();
			__objectVersion = (ObjectVersionKind) value;
			if ( value instanceof IMMRInstance ) {
				((IMMRInstance) value).set___ImmediateComposite(this);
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
			if ( value instanceof IMMRInstance ) {
				((IMMRInstance) value).set___ImmediateComposite(this);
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
			if ( value instanceof IMMRInstance ) {
				((IMMRInstance) value).set___ImmediateComposite(this);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_isAbstract:
			isAbstract();
			__isAbstract = ((Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_value:
			// getValue is called for its side effect of creating the collection; without it
			// __value could still be null at the addAll below.
			getValue();
			// A Collection is appended element by element; any other value is passed to add as one
			// element.
			if (value instanceof Collection) {
				__value.addAll((Collection)value);
			} else {
				__value.add(value);
			}
			set___State(StateEnum.STATE_CHANGED);
			break;
			case ___FeatureID_lastChangedBy:
			// Single-valued associations go through their setters, which add a link and return
			// early in read-only state.
			setLastChangedBy((User) value);
			break;
			case ___FeatureID_responsible:
			setResponsible((User) value);
			break;
			case ___FeatureID_softwarePackage:
			setSoftwarePackage((SoftwarePackage) value);
			break;
			case ___FeatureID_dependsOn:
			// Multi-valued associations add to the list their getter returns, so the value must be
			// a Collection.
			getDependsOn().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_usedBy:
			getUsedBy().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_sendDataTo:
			getSendDataTo().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_receiveDataFrom:
			getReceiveDataFrom().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_displayedIn:
			getDisplayedIn().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_objectType:
			setObjectType((TlogoObjectType) value);
			break;
			case ___FeatureID_clientDependency:
			getClientDependency().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_constraint:
			getConstraint().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_importer:
			getImporter().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_namespace:
			setNamespace((Namespace) value);
			break;
			case ___FeatureID_ownedElement:
			getOwnedElement().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_feature:
			getFeature().addAll((java.util.List) value);
			break;
			case ___FeatureID____description:
			set___Description((java.lang.String) value);
			break;
			case ___FeatureID____qualifiedNameOfType:
			// The qualified type name arrives in its encoded string form and is decoded before
			// storing; refGetValue encodes it the same way.
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
			break;
			case ___FeatureID____deployUnit:
			set___DeployUnit((java.lang.String) value);
			break;
			default : throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	/**
	 * This method can be used to get the value of MOF attributes and
	 * associations.
	*/
	public Object refGetValue(String featureName) {
				assertConnectionOpen("refGetValue(...)");
		if (featureName == null) { throw new javax.jmi.reflect.InvalidNameException(featureName); }
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) { throw  new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()"); }
		
		Object oReturn =null;
		switch (featureId.intValue()){
			case ___FeatureID_textShort:
			// The two text names share one id, so the name is compared again: textShort returns
			// the entry for the current language, textShortAllLanguages the whole live map.
			// Example: with cache en to A and de to B and language de, textShort yields B.
			if ( featureName.compareTo( "textShort" ) == 0 ) {
				oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if ( featureName.compareTo( "textShortAllLanguages" ) == 0 ) {
				oReturn = __textShort;
			}
			break;
			case ___FeatureID_textLong:
			if ( featureName.compareTo( "textLong" ) == 0 ) {
				oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			} else if ( featureName.compareTo( "textLongAllLanguages" ) == 0 ) {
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
			// Primitive flags are boxed so they can be returned as Object.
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
			case ___FeatureID_value:
			oReturn = getValue();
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
			default : throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}	
		return oReturn;
	}
	/**
	 * This class has no operations; always returns null.
	*/
	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
		// The connection check still runs, so a closed connection fails here before null is
		// returned.
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}
	
	/**
	 * Copy all the attributes from the other object into this instance.
	*/
	public void ___copy(IMMRInstance o) {
		// Base-class state is copied first; the attribute block then runs only when o implements
		// the Dwbhierarchy interface, otherwise only the base part is copied.
		super.___copy(o);
		if ( o instanceof com.sap.ip.bi.whm.Dwbhierarchy ) {
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		// Texts are replaced wholesale: the map is cleared first, so languages missing in o are
		// dropped.
		__textShort.clear();
		__textShort.putAll(((com.sap.ip.bi.whm.Dwbhierarchy) o).getTextShortAllLanguages());

		if (__textLong == null) {
			__textLong = new HashMap();
		}
		__textLong.clear();
		__textLong.putAll(((com.sap.ip.bi.whm.Dwbhierarchy) o).getTextLongAllLanguages());

		// Kind values and strings are copied by reference, not duplicated.
		__tlogo = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getTlogo();

		__originalLanguage = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getOriginalLanguage();

		__generated = ((com.sap.ip.bi.whm.Dwbhierarchy) o).isGenerated();

		__contentRelease = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getContentRelease();

		__contentTimeStamp = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getContentTimeStamp();

		__componentBct = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getComponentBct();

		__lastChangeAt = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getLastChangeAt();

		__objectStatus = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getObjectStatus();

		__objectVersion = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getObjectVersion();

		__owner = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getOwner();

		__icon = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getIcon();

		__queryElementType = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getQueryElementType();

		__techname = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getTechname();

		__origin = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getOrigin();

		__name = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getName();

		__visibility = ((com.sap.ip.bi.whm.Dwbhierarchy) o).getVisibility();

		__isAbstract = ((com.sap.ip.bi.whm.Dwbhierarchy) o).isAbstract();

		// The collection is created if needed, and o's values are appended to whatever it holds
		// already, without clearing it first.
		initAttribute_____value();
		__value.addAll(((com.sap.ip.bi.whm.Dwbhierarchy) o).getValue());
		}
	}
	/**
	 * From interface RefObject in package javax.jmi.reflect
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// Every object to delete is gathered into this separate list first, so the deletes below
		// don't run while an association list is being iterated.
		ArrayList list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
	
		// A text is collected only if its stored value is a RefObject; it is then set to null,
		// which also marks the object changed.
		ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
		if (ro != null) {
			list.add(ro);
		}
		refSetValue("textShort", null);
	
		ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
		if (ro != null) {
			list.add(ro);
		}
		refSetValue("textLong", null);
	
		Collection c = null;	
		// Elements linked as ownedElement and as feature are gathered for deletion together with
		// this object.
		c = (Collection)refGetValue("ownedElement");
		i = c.iterator();		
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
	
		c = (Collection)refGetValue("feature");
		i = c.iterator();		
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
	
		// This object goes last, so its own links are removed after those of everything it owns.
		list.add(this);
	
		i = list.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// Every other object runs its own refDelete, which can cascade further; this
				// object only has its links removed here, since its own deletion follows below.
				if ( !ro.equals(this) ) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
	
		// Finally the instance is removed through its class object, and the repository flag raised
		// at the start is cleared again.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		(	(				Repository
			)
			get___Repository()
		).setRefDeleteRunning(false);
	}
	
	/**
	 * Collects the three language-dependent text maps under their feature names; the textShort and
	 * textLong entries are the live caches, not copies.
	 */
	public Map get___AllTextsLanguageDependent(){
		java.util.Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		return map;
	}
	
	/**
	 * After the base class takes the repository, each kind-valued attribute that is itself an
	 * IMMRInstance receives it too.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if ( __tlogo instanceof IMMRInstance ) {
			((IMMRInstance) __tlogo).set___Repository(repository);
		}
		if ( __objectStatus instanceof IMMRInstance ) {
			((IMMRInstance) __objectStatus).set___Repository(repository);
		}
		if ( __objectVersion instanceof IMMRInstance ) {
			((IMMRInstance) __objectVersion).set___Repository(repository);
		}
		if ( __origin instanceof IMMRInstance ) {
			((IMMRInstance) __origin).set___Repository(repository);
		}
		if ( __visibility instanceof IMMRInstance ) {
			((IMMRInstance) __visibility).set___Repository(repository);
		}
		
	}

	/**
	 * Clears transient state on the same kind-valued attributes that set___Repository forwards to.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if ( __tlogo instanceof IMMRInstance ) {
			((IMMRInstance) __tlogo).clearTransientAttributes();
		}
		if ( __objectStatus instanceof IMMRInstance ) {
			((IMMRInstance) __objectStatus).clearTransientAttributes();
		}
		if ( __objectVersion instanceof IMMRInstance ) {
			((IMMRInstance) __objectVersion).clearTransientAttributes();
		}
		if ( __origin instanceof IMMRInstance ) {
			((IMMRInstance) __origin).clearTransientAttributes();
		}
		if ( __visibility instanceof IMMRInstance ) {
			((IMMRInstance) __visibility).clearTransientAttributes();
		}
	}

	/**
	 * Maps the single-language attributes by feature name; the texts are left out here and come
	 * from get___AllTextsLanguageDependent. Each getter call asserts an open connection.
	 */
	public Map get___AttributesValues() {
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
			map.put("value", getValue());
		return map;
	}
	
	/**
	 * Fill the given set with the transient fields for this class of objects.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		// Adds 20 names on top of the base-class set: all 15 associations and the 5 kind-valued
		// attributes; the plain string and boolean attributes, the texts and value are not listed.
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
