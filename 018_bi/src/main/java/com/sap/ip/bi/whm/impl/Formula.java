/*
 * Holds one formula's metadata record inside a repository. Scalar attributes live in fields, the
 * two language-dependent texts live in maps keyed by the language code of the connection's locale,
 * and associations are read and written through the repository's associations container under
 * fixed string ids. Most attribute setters share one pattern: check the connection, return
 * silently on a read-only state, store the value, mark the state changed and record the attribute
 * name. Generic access goes through refSetValue and refGetValue, which turn a feature name into an
 * integer id using a static map built on first use. refDelete collects owned elements and
 * features, deletes them, removes their links and then removes this instance from its class.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  This class represents a formula in a query executing an arithmetic operation.
 * 
 */
public class Formula
	extends com.sap.ip.mmr.mof14.generic.RefObject
	implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.whm.Formula{ 
	
	/**
	 * Deserialization compares this id with the one stored in the stream, so changing it makes
	 * earlier serialized instances unreadable.
	 */
	static final long serialVersionUID = 987228486L;

/**
 * No repository is bound here, so the text getters return null until one is set; ___init still
 * fills the generated type metadata.
 */
public Formula() {
	super();
	___init();
}

/**
 * The superclass binds the repository before ___init runs, so the text accessors can derive a
 * language key from its connection.
 */
public Formula(com.sap.ip.mmr.IRepository  repository) {
	super(repository);
	___init();
}

/**
 *  A short language-dependent text for a formula.
 * 
 */
protected java.util.Map __textShort = new HashMap();

/**
 *  A short language-dependent text for a formula.
 * 
 */
public String getTextShort() 
{
	// Reads the cached text for the current language, and on a cache miss loads every text the
	// repository holds for this object's getMmrId() in that language.
	assertConnectionOpen("___createInstance(...)");
	// Without a repository there is no locale to key by, so the method returns null and neither
	// reads nor caches anything.
	if(get___Repository()!=null)
	{
		// Locale.getLanguage gives a code such as "en" for an English locale; setTextShort,
		// refSetValue and refGetValue build the same key, so a text stored through one is found by
		// the others.
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String) __textShort.get(langu);	
		if (desc == null)
		{
			//read from database	
			Map map =get___Repository().selectTexts(this.getMmrId(), langu);
			// Every entry returned by selectTexts goes through refSetValue, not only textShort, so
			// one read can also replace the cached long text for this language and marks the
			// object changed.
			Iterator iter = map.keySet().iterator();
					
			while (iter.hasNext()) {
				// Keys are cast to String, and each key must be a name registered in
				// initFeatureConstants, otherwise refSetValue throws InvalidCallException partway
				// through the loop.
				String atrName = (String) iter.next();
				String txt = (String) map.get(atrName);
				// Only the "textShort" entry is cached here. If it is absent, desc stays null
				// and the next call reads the database again.
				if (atrName.compareTo("textShort")==0)
				 {
					desc = txt;
					__textShort.put(langu, desc);
				 }
				// For the textShort entry this repeats the put on the previous lines, because
				// refSetValue stores the value under the same language key.
				refSetValue(atrName,txt);
											
			}
			
			
		}
		// Still null when the repository had no textShort entry for this language.
		return desc ;	
	}
	else
	{
		return null;	
	}
}

/**
 * Returns the field itself rather than a copy, so a caller's changes to this map change this
 * object's texts without any state change.
 */
public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException
{
	return __textShort;
}

/**
 * Gives the same map object as getTextShortAllLanguages.
 */
public Map get__textShort() {
	return __textShort;
}

public void set__textShort(Map data) {
	// A null argument is ignored, and data is merged in, so languages already cached but absent
	// from data keep their old text.
	if(data != null)
	{
		this.__textShort.putAll(data);	
	}
}

/**
 *  A short language-dependent text for a formula.
 * 
 */
public void setTextShort(String newValue) {
	// A read-only object drops the new value without raising an error.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 

	// Recreates the map if the field has been set to null, so the put below cannot fail.
	if (__textShort == null)
	{
		__textShort = new HashMap();
	}
	// Without a repository the value is dropped and the state stays as it was, but the attribute
	// name is still recorded below.
	if(get___Repository()!=null)
	{	
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();			
		__textShort.put(langu,newValue);
		set___State(StateEnum.STATE_CHANGED);
	}
	// Records "textShort" on every call that passes the read-only check, whether or not a language
	// key was available.
	this.add___AttributeNamesChanged("textShort");
	}

/**
 *  A long language-dependent text for a formula.
 * 
 */
protected java.util.Map __textLong = new HashMap();

/**
 *  An object type.
 * 
 */
protected com.sap.ip.bi.core.TlogoKind __tlogo;





/**
 *  A long language-dependent text for a formula.
 * 
 */
public String getTextLong() 
{
	// Works like getTextShort but caches the textLong entry; on a miss the loop also stores the
	// short text for this language.
	assertConnectionOpen("___createInstance(...)");
	if(get___Repository()!=null)
	{	
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		// A stored null counts as a miss, so a text cleared by refDelete or set to null makes the
		// next call query the repository again.
		String desc = (String) __textLong.get(langu);	
		if (desc == null)
		{
			//read from database	
			Map map =get___Repository().selectTexts(this.getMmrId(), langu);
			// Same lookup as getTextShort, including caching the "textLong" entry and
			// routing each entry through refSetValue.
			Iterator iter = map.keySet().iterator();
						
			while (iter.hasNext()) {
				String atrName = (String) iter.next();
				String txt = (String) map.get(atrName);
				if (atrName.compareTo("textLong")==0)
				{
						desc = txt;	
						__textLong.put(langu, desc);
				}
				refSetValue(atrName,txt);
				}
				
		}
		// Null when the repository returned no textLong entry for the current language.
		return desc ;	
	}
	else
	{
		return null;	
	}
}

/**
 * Gives the live map, as getTextShortAllLanguages does for the short texts.
 */
public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException
{
	return __textLong;
}

public Map get__textLong() {
	return __textLong;
}

/**
 * Merges in place: languages missing from data keep their current long text, and null data changes
 * nothing.
 */
public void set__textLong(Map data) {
	if(data != null)
	{
		this.__textLong.putAll(data);	
	}
}

/**
 *  A long language-dependent text for a formula.
 * 
 */
public void setTextLong(String newValue) {
	// Same flow as setTextShort: a read-only state returns early and a missing repository leaves
	// the value unstored.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 

	if (__textLong == null)
	{
		__textLong = new HashMap();
	}
	if(get___Repository()!=null)
	{	
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		__textLong.put(langu,newValue);
		set___State(StateEnum.STATE_CHANGED);
	}
	// Recorded even when no repository was available and nothing was stored.
	this.add___AttributeNamesChanged("textLong");
	}

/**
*  An object type.
* 
*/
public com.sap.ip.bi.core.TlogoKind getTlogo() {
	// Returns the field directly, with no repository lookup, after the connection check.
	assertConnectionOpen("___createInstance(...)");
	return __tlogo;
}

/**
*  An object type.
* 
*/
public void setTlogo(com.sap.ip.bi.core.TlogoKind   newValue) {
	// Unlike the full constructor and refSetValue, this setter does not make the value's immediate
	// composite point at this object.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__tlogo = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("tlogo");
}

/**
 * Gives the text form from toString, or null when no kind is set; set__tlogo converts it back
 * through TlogoKindEnum.forName.
 */
public String get__tlogo() {
	if (__tlogo == null)
	{
		return null;	
	}
	return __tlogo.toString();
}

/**
 * Skips the connection check, the read-only check and the change marking, so it can restore a
 * stored value without the object counting as changed.
 */
public void set__tlogo(String value) {
	__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
}

/**
 *  An original language.
 * 
 */
protected String __originalLanguage = null;

/**
 *  An original language.
 * 
 */
public String getOriginalLanguage() {
	// Returns the stored field only; the getter does not consult the texts cached per language.
	assertConnectionOpen("___createInstance(...)");
	return __originalLanguage;
}

/**
 *  An original language.
 * 
 */
public void setOriginalLanguage(String  newValue) {
	// Same setter pattern; the value is stored as given, with no check on its format.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__originalLanguage = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("originalLanguage");
}

/**
 * Primitive flag, so it starts as false until a setter, the full constructor or ___copy changes
 * it.
 */
protected boolean __generated = false;

public boolean isGenerated() {
	assertConnectionOpen("___createInstance(...)");
	return __generated;
}

/**
 * Same setter pattern; refGetValue later returns this flag boxed as a Boolean.
 */
public void setGenerated(boolean  newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__generated = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("generated");
}

protected String __contentRelease = null;

public String getContentRelease() {
	assertConnectionOpen("___createInstance(...)");
	return __contentRelease;
}

/**
 * Stores the string unchecked and marks the object changed.
 */
public void setContentRelease(String  newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__contentRelease = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("contentRelease");
}

protected String __contentTimeStamp = null;

public String getContentTimeStamp() {
	assertConnectionOpen("___createInstance(...)");
	return __contentTimeStamp;
}

/**
 * Stores the string as given; nothing here parses or checks it as a time.
 */
public void setContentTimeStamp(String  newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__contentTimeStamp = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("contentTimeStamp");
}

protected String __componentBct = null;

public String getComponentBct() {
	assertConnectionOpen("___createInstance(...)");
	return __componentBct;
}

/**
 * Same setter pattern for the component string.
 */
public void setComponentBct(String  newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__componentBct = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	// The recorded name is "componentBCT", matching the key in initFeatureConstants and
	// get___AttributesValues, even though the accessors spell it ComponentBct.
	this.add___AttributeNamesChanged("componentBCT");
}

protected String __lastChangeAt = null;

public String getLastChangeAt() {
	assertConnectionOpen("___createInstance(...)");
	return __lastChangeAt;
}

/**
 * Same setter pattern; this string field is separate from the lastChangedBy association.
 */
public void setLastChangeAt(String  newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__lastChangeAt = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("lastChangeAt");
}

/**
*  A state of an object.
* 
*/
protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

/**
*  A version of an object.
* 
*/
protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

/**
*  A state of an object.
* 
*/
public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
	assertConnectionOpen("___createInstance(...)");
	return __objectStatus;
}

/**
*  A state of an object.
* 
*/
public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind   newValue) {
	// Like setTlogo, this setter does not set the value's immediate composite, whereas refSetValue
	// does.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__objectStatus = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("objectStatus");
}

/**
 * Text form of the status kind, or null when unset; set__objectStatus reverses it through
 * ObjectStatusKindEnum.forName.
 */
public String get__objectStatus() {
	if (__objectStatus == null)
	{
		return null;	
	}
	return __objectStatus.toString();
}

/**
 * No connection or read-only check and no change marking, like the other string-based enum
 * setters.
 */
public void set__objectStatus(String value) {
	__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
}



/**
*  A version of an object.
* 
*/
public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
	assertConnectionOpen("___createInstance(...)");
	return __objectVersion;
}

/**
*  A version of an object.
* 
*/
public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind   newValue) {
	// Same setter pattern for the version kind.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__objectVersion = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("objectVersion");
}

/**
 * Text form of the version kind, or null when unset.
 */
public String get__objectVersion() {
	if (__objectVersion == null)
	{
		return null;	
	}
	return __objectVersion.toString();
}

/**
 * Converts back through ObjectVersionKindEnum.forName with no state change.
 */
public void set__objectVersion(String value) {
	__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
}



/**
 *  An owner of an object.
 * 
 */
protected String __owner = null;

/**
 *  An owner of an object.
 * 
 */
public String getOwner() {
	assertConnectionOpen("___createInstance(...)");
	return __owner;
}

/**
 *  An owner of an object.
 * 
 */
public void setOwner(String  newValue) {
	// Same setter pattern for the owner string.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__owner = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("owner");
}

/**
 *  An icon.
 * 
 */
protected String __icon = null;

/**
 *  An icon.
 * 
 */
public String getIcon() {
	assertConnectionOpen("___createInstance(...)");
	return __icon;
}

/**
 *  An icon.
 * 
 */
public void setIcon(String  newValue) {
	// Same setter pattern for the icon string.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__icon = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("icon");
}

/**
 *  A query element type.
 * 
 */
protected String __queryElementType = null;

/**
 *  A query element type.
 * 
 */
public String getQueryElementType() {
	assertConnectionOpen("___createInstance(...)");
	return __queryElementType;
}

/**
 *  A query element type.
 * 
 */
public void setQueryElementType(String  newValue) {
	// Stores the type as a plain string; no values are checked here.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__queryElementType = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("queryElementType");
}

/**
 *  A technical name.
 * 
 */
protected String __techname = null;

/**
 *  A technical name.
 * 
 */
public String getTechname() {
	assertConnectionOpen("___createInstance(...)");
	return __techname;
}

/**
 *  A technical name.
 * 
 */
public void setTechname(String  newValue) {
	// Same setter pattern; the technical name is a field separate from the name attribute.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__techname = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("techname");
}

/**
* The origin of an object.
* 
*/
protected com.sap.ip.bi.core.OriginKind __origin = null;

/**
* The origin of an object.
* 
*/
public com.sap.ip.bi.core.OriginKind getOrigin() {
	assertConnectionOpen("___createInstance(...)");
	return __origin;
}

/**
* The origin of an object.
* 
*/
public void setOrigin(com.sap.ip.bi.core.OriginKind   newValue) {
	// Same setter pattern for the origin kind.
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
	__origin = newValue; 
	set___State(StateEnum.STATE_CHANGED);
	this.add___AttributeNamesChanged("origin");
}

/**
 * Text form of the origin kind, or null when unset.
 */
public String get__origin() {
	if (__origin == null)
	{
		return null;	
	}
	return __origin.toString();
}

/**
 * Converts through OriginKindEnum.forName with no checks and no change marking.
 */
public void set__origin(String value) {
	__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
}



/**
     *  Represents the name of an object.
     * 
     */
    protected String __name = null;


/**
*  The visibility of a model element.
* 
*/
protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;


/**
 *  Represents the name of an object.
 * 
 */
public String getName() {
    assertConnectionOpen("___createInstance(...)");
     return __name;
}

/**
 * Returns the raw name without the connection check that getName performs.
 */
protected String get___NameMetamodelSpecific() {
	return __name;
}

/**
 *  Represents the name of an object.
 * 
 */
public void setName(String  newValue) {
    // Same setter pattern for the name attribute.
    assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
     __name = newValue; 
     set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("name");
}

/**
*  The visibility of a model element.
* 
*/
public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
     return __visibility;
}

/**
*  The visibility of a model element.
* 
*/
public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind   newValue) {
    // Same setter pattern for the visibility kind.
    assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
     __visibility = newValue; 
     set___State(StateEnum.STATE_CHANGED);
    this.add___AttributeNamesChanged("visibility");
}

/**
 * Text form of the visibility kind, or null when unset.
 */
public String get__visibility() {
	if (__visibility == null)
	{
		return null;	
	}
	return __visibility.toString();
}

/**
 * Converts through VisibilityKindEnum.forName with no checks and no change marking.
 */
public void set__visibility(String value) {
	__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
}



/**
    *  It defines whether a model element can be instantiated or not.
    * 
    */
    protected boolean __isAbstract = false;


/**
    *  It defines whether a model element can be instantiated or not.
    * 
    */
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

/**
    *  It defines whether a model element can be instantiated or not.
    * 
    */
    public void setAbstract(boolean  newValue) {
        // The recorded attribute name is "isAbstract", which matches its key in
        // initFeatureConstants.
        assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		 return; 
        __isAbstract = newValue; 
        set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("isAbstract");
    }

/**
 * Takes the first element of the list querySecondEnd returns for this object under the association
 * id, or null when the list is null or empty; any further elements are ignored.
 */
public com.sap.ip.bi.businessinformation.User getLastChangedBy() { 
	assertConnectionOpen("getLastChangedBy");
	java.util.List list =
		get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
	Object element = null;
	if (list != null && list.size() > 0)
	{
		element = list.iterator().next();	
	}
	return (com.sap.ip.bi.businessinformation.User) element;
}

/**
 * Passes newValue as the first argument and this as the second; the call does not mark the state
 * changed or record an attribute name.
 */
public void setLastChangedBy(com.sap.ip.bi.businessinformation.User  newValue) {
	assertConnectionOpen("setLastChangedBy");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this); 
}



/**
 * Same single-valued lookup as getLastChangedBy, under a different association id.
 */
public com.sap.ip.bi.businessinformation.User getResponsible() { 
	assertConnectionOpen("getResponsible");
	java.util.List list =
		get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
	Object element = null;
	if (list != null && list.size() > 0)
	{
		element = list.iterator().next();	
	}
	return (com.sap.ip.bi.businessinformation.User) element;
}

/**
 * Adds the link through the container; a read-only object returns first.
 */
public void setResponsible(com.sap.ip.bi.businessinformation.User  newValue) {
	assertConnectionOpen("setResponsible");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this); 
}



/**
 * First element of the second-end query, cast to SoftwarePackage, or null when there is none.
 */
public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() { 
	assertConnectionOpen("getSoftwarePackage");
	java.util.List list =
		get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
	Object element = null;
	if (list != null && list.size() > 0)
	{
		element = list.iterator().next();	
	}
	return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) element;
}

/**
 * Same link pattern as setLastChangedBy under the package association id.
 */
public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage  newValue) {
	assertConnectionOpen("setSoftwarePackage");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this); 
}



/**
 * For a read-only object the list is wrapped in UnmodifiableList; otherwise the container's list
 * is returned as it came.
 */
public java.util.Collection getDependsOn() { 
	assertConnectionOpen("getDependsOn");
	java.util.List list  =
		get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * Uses the same association id as getDependsOn but queries the first end, so it reads the same
 * association in the other direction.
 */
public java.util.Collection getUsedBy() { 
	assertConnectionOpen("getUsedBy");
	java.util.List list  =
		get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}





/**
 * Second-end query of its association id, wrapped only when read-only.
 */
public java.util.Collection getSendDataTo() { 
	assertConnectionOpen("getSendDataTo");
	java.util.List list  =
		get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * Same association id as getSendDataTo, read from the first end.
 */
public java.util.Collection getReceiveDataFrom() { 
	assertConnectionOpen("getReceiveDataFrom");
	java.util.List list  =
		get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * First-end query, wrapped only when read-only.
 */
public java.util.Collection getDisplayedIn() { 
	assertConnectionOpen("getDisplayedIn");
	java.util.List list  =
		get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * First element of the second-end query, cast to TlogoObjectType, or null.
 */
public com.sap.ip.bi.core.TlogoObjectType getObjectType() { 
	assertConnectionOpen("getObjectType");
	java.util.List list =
		get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
	Object element = null;
	if (list != null && list.size() > 0)
	{
		element = list.iterator().next();	
	}
	return (com.sap.ip.bi.core.TlogoObjectType) element;
}

/**
 * Adds a link with newValue first and this second, and returns early when read-only.
 */
public void setObjectType(com.sap.ip.bi.core.TlogoObjectType  newValue) {
	assertConnectionOpen("setObjectType");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this); 
}



/**
 * First-end query under its association id.
 */
public java.util.Collection getClientDependency() { 
	assertConnectionOpen("getClientDependency");
	java.util.List list  =
		get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * First-end query; the read-only wrapping matches the other collection getters.
 */
public java.util.Collection getConstraint() { 
	assertConnectionOpen("getConstraint");
	java.util.List list  =
		get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * First-end query under its association id.
 */
public java.util.Collection getImporter() { 
	assertConnectionOpen("getImporter");
	java.util.List list  =
		get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * Reads the first end, while the single-valued getters above read the second end.
 */
public org.omg.cwm.objectmodel.core.Namespace getNamespace() { 
	assertConnectionOpen("getNamespace");
	java.util.List list =
		get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
	Object element = null;
	if (list != null && list.size() > 0)
	{
		element = list.iterator().next();	
	}
	return (org.omg.cwm.objectmodel.core.Namespace) element;
}

/**
 * The argument order (this, newValue) is the reverse of the other single-valued setters, and it
 * pairs with getNamespace reading the first end.
 */
public void setNamespace(org.omg.cwm.objectmodel.core.Namespace  newValue) {
	assertConnectionOpen("setNamespace");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;
	get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
}



/**
 * Same association id as getNamespace, read from the second end.
 */
public java.util.Collection getOwnedElement() { 
	assertConnectionOpen("getOwnedElement");
	java.util.List list  =
		get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}



/**
 * The only association getter declared to return List; refSetValue casts its value to List to
 * match.
 */
public java.util.List getFeature() { 
	assertConnectionOpen("getFeature");
	java.util.List list  =
		get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	return list;
}






/**
 * Builds a complete instance in one step without marking it changed or recording attribute names.
 */
public Formula(com.sap.ip.mmr.IRepository  repository,
	 String textShort ,
	 String textLong ,
	com.sap.ip.bi.core.TlogoKind  tlogo ,
	 String originalLanguage ,
	boolean generated ,
	 String contentRelease ,
	 String contentTimeStamp ,
	 String componentBct ,
	 String lastChangeAt ,
	com.sap.ip.bi.core.ObjectStatusKind  objectStatus ,
	com.sap.ip.bi.core.ObjectVersionKind  objectVersion ,
	 String owner ,
	 String icon ,
	 String queryElementType ,
	 String techname ,
	com.sap.ip.bi.core.OriginKind  origin ,
	 String name ,
	org.omg.cwm.objectmodel.core.VisibilityKind  visibility ,
	boolean isAbstract )
	{
	super(repository);
	this.___init();
	// The repository must be non-null because its locale is read here; both texts are stored under
	// that one language.
	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
	this.__tlogo = tlogo;
	// Enum values that are also IMMRInstance get this object as their immediate composite;
	// set___Repository and clearTransientAttributes later reach the same five fields.
	if (tlogo instanceof IMMRInstance)
		((IMMRInstance) tlogo).set___ImmediateComposite(this);
	this.__originalLanguage = originalLanguage;
	this.__generated = generated;
	this.__contentRelease = contentRelease;
	this.__contentTimeStamp = contentTimeStamp;
	this.__componentBct = componentBct;
	this.__lastChangeAt = lastChangeAt;
	this.__objectStatus = objectStatus;
	if (objectStatus instanceof IMMRInstance)
		((IMMRInstance) objectStatus).set___ImmediateComposite(this);
	this.__objectVersion = objectVersion;
	if (objectVersion instanceof IMMRInstance)
		((IMMRInstance) objectVersion).set___ImmediateComposite(this);
	this.__owner = owner;
	this.__icon = icon;
	this.__queryElementType = queryElementType;
	this.__techname = techname;
	this.__origin = origin;
	if (origin instanceof IMMRInstance)
		((IMMRInstance) origin).set___ImmediateComposite(this);
	this.__name = name;
	this.__visibility = visibility;
	if (visibility instanceof IMMRInstance)
		((IMMRInstance) visibility).set___ImmediateComposite(this);
	this.__isAbstract = isAbstract;
	}
	

/**
 *  Initializes the generated metadata of this type.
 * 
 */
private void ___init() {

/**
 *  Specifies the version of the generator.
 * 
 */
___generatorVersion = "2.4.0";
/**
 *  Represents the fully qualified type of the object.
 * 
 */
___qualifiedNameOfType = new String [] {"bi","whm","Formula"}; 
/**
 *  The id of the metaobject.
 * 
 */
___mofIdMetaObject = "1D9CD47943BA903618FE1837A5FB4786"; 
/**
 *  The qualified name of the package, in which this metaobject is directly contained.
 * 
 */
___qualifiedNameImmediatePackage = new String [] {"bi","whm"}; 

}


/**
 * The clone is built in the same repository and takes the same getMmrId() value, then ___copy
 * brings over the field values; this class's ___copy does not touch the association container.
 */
public com.sap.ip.mmr.IMMRInstance ___clone() {
	IMMRInstance copy = new Formula(get___Repository());
	copy.setMmrId(this.getMmrId());
    copy.___copy(this);
	return copy;
}

/**
 * Returns true in every case.
 */
public boolean throwsConstraintViolations()  {
    return true; 
}

/**
 * The argument is ignored, so the metaobject id stays the one ___init assigned.
 */
public void set___MofIdMetaObject(String mofIdMetaObject) {
    //does nothing
}


/**
 * Shared by all instances and filled by initFeatureConstants on first use.
 */
private static transient Map ___mapFeatureId = null;

/**
 * These ids are the values registered in initFeatureConstants and the case labels of
 * refSetValue and refGetValue, which name these constants, so renumbering one changes all three.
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
/**
 * Ids 34 to 36 are generic metadata that refSetValue and refGetValue route to the superclass
 * accessors.
 */
public static final int ___FeatureID____description = 34;
public static final int ___FeatureID____qualifiedNameOfType = 35;
public static final int ___FeatureID____deployUnit = 36;


/**
 * The null check makes this build the map only once; both "textShort" and "textShortAllLanguages"
 * map to id 0, and refGetValue compares the name again to tell them apart.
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

		// This key uses the spelling "componentBCT", so reflective callers must use that spelling
		// and not "componentBct".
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

public void refSetValue(String featureName, Object value) {
	    // Unlike the typed setters, this path has no read-only check and records no attribute
	    // name.
	    assertConnectionOpen("refSetValue(...)");

	
	// A null name raises InvalidNameException; an unregistered name raises InvalidCallException
	// just below.
	if (featureName == null) {
		throw new javax.jmi.reflect.InvalidNameException(featureName);
	}
	initFeatureConstants();
	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	
	if (featureId == null) {
		throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
	}

	switch (featureId.intValue()) {
		case ___FeatureID_textShort: {
			// Even when called as "textShortAllLanguages" the value is cast to String and stored
			// under the current language, so a Map argument fails the cast.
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
			// The result is discarded; the call only runs getTlogo's connection check before the
			// field is replaced.
			getTlogo();
			__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
			if (value instanceof IMMRInstance)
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
			// The value must be a non-null Boolean; null fails when it is unboxed.
			__generated = ((Boolean) value).booleanValue();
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
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_objectVersion: {
			getObjectVersion();
			__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
			if (value instanceof IMMRInstance)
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
			if (value instanceof IMMRInstance)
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
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;
		}
		case ___FeatureID_isAbstract: {
			isAbstract();
			__isAbstract = ((Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			break;
		}
		// Association features go to the typed setters, so their read-only checks and link calls
		// apply here.
		case ___FeatureID_lastChangedBy: setLastChangedBy((com.sap.ip.bi.businessinformation.User) value); break;
		case ___FeatureID_responsible: setResponsible((com.sap.ip.bi.businessinformation.User) value); break;
		case ___FeatureID_softwarePackage: setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value); break;
		// Adds to whatever getDependsOn returns, which for a read-only object is the
		// UnmodifiableList wrapper.
		case ___FeatureID_dependsOn: getDependsOn().addAll((Collection) value); break;
		case ___FeatureID_usedBy: getUsedBy().addAll((Collection) value); break;
		case ___FeatureID_sendDataTo: getSendDataTo().addAll((Collection) value); break;
		case ___FeatureID_receiveDataFrom: getReceiveDataFrom().addAll((Collection) value); break;
		case ___FeatureID_displayedIn: getDisplayedIn().addAll((Collection) value); break;
		case ___FeatureID_objectType: setObjectType((com.sap.ip.bi.core.TlogoObjectType) value); break;
		case ___FeatureID_clientDependency: getClientDependency().addAll((Collection) value); break;
		case ___FeatureID_constraint: getConstraint().addAll((Collection) value); break;
		case ___FeatureID_importer: getImporter().addAll((Collection) value); break;
		case ___FeatureID_namespace: setNamespace((org.omg.cwm.objectmodel.core.Namespace) value); break;
		case ___FeatureID_ownedElement: getOwnedElement().addAll((Collection) value); break;
		// Cast to List, since getFeature returns a List.
		case ___FeatureID_feature: getFeature().addAll((List) value); break;
		case ___FeatureID____description: set___Description((String) value);break;
		// The qualified name arrives as one encoded string and is decoded to an array; refGetValue
		// applies the matching encode.
		case ___FeatureID____qualifiedNameOfType: set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value)); break;
		case ___FeatureID____deployUnit: set___DeployUnit((String) value); break;

	default:
		 throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
	}

	
}


public Object refGetValue(String featureName) {
    // Reports a failed connection before it checks the name.
    assertConnectionOpen("refGetValue(...)");

	if (featureName == null) {
		throw new javax.jmi.reflect.InvalidNameException(featureName);
	}
	initFeatureConstants();
	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	
	if (featureId == null) {
		throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
	}

	Object oReturn = null;

	switch (featureId.intValue()) {
		case ___FeatureID_textShort: 
			// For example, with a locale language of "de", "textShort" returns
			// __textShort.get("de"), while "textShortAllLanguages" returns the whole live map.
			if (featureName.compareTo("textShort")==0)
			{
				oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());	
			}
			else if (featureName.compareTo("textShortAllLanguages")==0)
			{
				oReturn = __textShort;	
			}
			
			break;
		
		case ___FeatureID_textLong: 
			// Same split as the short text: the single-language lookup or the whole map.
			if (featureName.compareTo("textLong")==0)
			{
				oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());	
			}
			else if (featureName.compareTo("textLongAllLanguages")==0)
			{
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
			// Primitive flags are boxed so they fit the Object return type.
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
		
		// Association features return what the typed getters return, including null for single
		// ends that have no link.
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
		// Encodes the array back into the single string form that refSetValue decodes.
		oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit: 
			oReturn = get___DeployUnit();
			break;

	default:
		 throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
	}

	return oReturn;

}


public Object refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
    // After the connection check it returns null for any operation name and arguments.
    assertConnectionOpen("refInvokeOperation(...)");

	return null; 
}


public void ___copy(IMMRInstance source) {
	// The superclass copies its own state first; the fields below are copied only when the source
	// implements the Formula interface.
	super.___copy(source);
	if (source instanceof com.sap.ip.bi.whm.Formula) {
		
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		// The maps are cleared before filling, so languages missing from the source are dropped,
		// unlike set__textShort, which merges.
		__textShort.clear();
		__textShort.putAll(((com.sap.ip.bi.whm.Formula) source).getTextShortAllLanguages());

		if (__textLong == null) {
			__textLong = new HashMap();
		}
		__textLong.clear();
		__textLong.putAll(((com.sap.ip.bi.whm.Formula) source).getTextLongAllLanguages());

		// Values are taken through the source's getters, which assert the source's connection, and
		// are assigned as returned with no copy made here.
		__tlogo = ((com.sap.ip.bi.whm.Formula) source).getTlogo(); 

		__originalLanguage = ((com.sap.ip.bi.whm.Formula) source).getOriginalLanguage(); 

		__generated = ((com.sap.ip.bi.whm.Formula) source).isGenerated(); 

		__contentRelease = ((com.sap.ip.bi.whm.Formula) source).getContentRelease(); 

		__contentTimeStamp = ((com.sap.ip.bi.whm.Formula) source).getContentTimeStamp(); 

		__componentBct = ((com.sap.ip.bi.whm.Formula) source).getComponentBct(); 

		__lastChangeAt = ((com.sap.ip.bi.whm.Formula) source).getLastChangeAt(); 

		__objectStatus = ((com.sap.ip.bi.whm.Formula) source).getObjectStatus(); 

		__objectVersion = ((com.sap.ip.bi.whm.Formula) source).getObjectVersion(); 

		__owner = ((com.sap.ip.bi.whm.Formula) source).getOwner(); 

		__icon = ((com.sap.ip.bi.whm.Formula) source).getIcon(); 

		__queryElementType = ((com.sap.ip.bi.whm.Formula) source).getQueryElementType(); 

		__techname = ((com.sap.ip.bi.whm.Formula) source).getTechname(); 

		__origin = ((com.sap.ip.bi.whm.Formula) source).getOrigin(); 

		__name = ((com.sap.ip.bi.whm.Formula) source).getName(); 

		__visibility = ((com.sap.ip.bi.whm.Formula) source).getVisibility(); 

		__isAbstract = ((com.sap.ip.bi.whm.Formula) source).isAbstract(); 

	}

	
}


public void refDelete() {

	((com.sap.ip.mmr.Repository) (get___Repository())).setRefDeleteRunning(true);

	// Collects the objects to delete before any deletion starts, so the loop below walks this
	// private ArrayList rather than lists from the associations container.
	java.util.List list = new java.util.ArrayList();
	
	java.util.Iterator iter = null;
    javax.jmi.reflect.RefObject  refObject = null;

	
	// The text value is kept only if it is a RefObject; in either case the text for the current
	// language is then set to null.
	refObject = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
	if (refObject != null) {
	    list.add(refObject);
	}
	// Stores null under the current language, so a later getTextShort treats it as a miss and
	// queries the repository.
	refSetValue("textShort", null);
	
	
	refObject = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
	if (refObject != null) {
	    list.add(refObject);
	}
	refSetValue("textLong", null);
	

	
	java.util.Collection collection = null;
	// Owned elements come from the second end of the namespace association; null entries are
	// skipped.
	collection = (Collection) refGetValue("ownedElement");
	iter = collection.iterator();
	while(iter.hasNext()) {
		refObject = (javax.jmi.reflect.RefObject) iter.next();
		if (refObject != null) {
		    list.add(refObject);
		}
	}
	// Features are gathered the same way, after the owned elements.
	collection = (Collection) refGetValue("feature");
	iter = collection.iterator();
	while(iter.hasNext()) {
		refObject = (javax.jmi.reflect.RefObject) iter.next();
		if (refObject != null) {
		    list.add(refObject);
		}
	}
	

	// This object is added last, so every collected element is deleted and unlinked before this
	// object's own links are removed.
	list.add(this);
	
	iter = list.iterator();
	while(iter.hasNext()) {
		refObject = (javax.jmi.reflect.RefObject) iter.next();
		if (refObject != null) {
			// This object is excluded from refDelete here, because calling it on itself would
			// start this method again.
			if (!refObject.equals(this))
			{
				refObject.refDelete();
			}
			// Runs for every collected element and for this object, after that element's own
			// refDelete.
			get___Repository().removeAllLinks(refObject);
		}
	}
	// Finally removes the instance from its class and turns off the repository's delete flag set
	// at the start.
	javax.jmi.reflect.RefClass refClassOfThis = refClass();
	((com.sap.ip.mmr.mof14.generic.IRefClass) refClassOfThis).deleteInstance(this);
	
	((com.sap.ip.mmr.Repository) (get___Repository())).setRefDeleteRunning(false);
	
}

/**
 * Groups the language-dependent texts under "___description", "textShort" and "textLong"; the two
 * text values are the live maps.
 */
public Map get___AllTextsLanguageDependent() {
Map map = new HashMap();

	map.put("___description", get___Descriptions());
	
	map.put("textShort",  this.getTextShortAllLanguages()); 
	map.put("textLong",  this.getTextLongAllLanguages()); 
	return map;
}

public void set___Repository(IRepository repository) {
	// The superclass binds the repository first, then the same five enum fields that may be
	// IMMRInstance receive it.
	super.set___Repository(repository);
	if (__tlogo instanceof IMMRInstance)
	{
		((IMMRInstance) __tlogo).set___Repository(repository);
	}
	if (__objectStatus instanceof IMMRInstance)
	{
		((IMMRInstance) __objectStatus).set___Repository(repository);
	}
	if (__objectVersion instanceof IMMRInstance)
	{
		((IMMRInstance) __objectVersion).set___Repository(repository);
	}
	if (__origin instanceof IMMRInstance)
	{
		((IMMRInstance) __origin).set___Repository(repository);
	}
	if (__visibility instanceof IMMRInstance)
	{
		((IMMRInstance) __visibility).set___Repository(repository);
	}
}

public void clearTransientAttributes(){
	// The superclass clears its transient state first, then the same five enum fields are cleared
	// when they are IMMRInstance.
	super.clearTransientAttributes();
	
	if (__tlogo instanceof IMMRInstance)
	{
		((IMMRInstance) __tlogo).clearTransientAttributes();
	}
	if (__objectStatus instanceof IMMRInstance)
	{
		((IMMRInstance) __objectStatus).clearTransientAttributes();
	}
	if (__objectVersion instanceof IMMRInstance)
	{
		((IMMRInstance) __objectVersion).clearTransientAttributes();
	}
	if (__origin instanceof IMMRInstance)
	{
		((IMMRInstance) __origin).clearTransientAttributes();
	}
	if (__visibility instanceof IMMRInstance)
	{
		((IMMRInstance) __visibility).clearTransientAttributes();
	}
}

/**
 * Holds only the scalar attributes, keyed by the names used in initFeatureConstants; texts and
 * associations are left out, and each getter asserts the connection.
 */
public Map get___AttributesValues() {
Map map = new HashMap();

	map.put("tlogo",  this.getTlogo()); 
	map.put("originalLanguage",  this.getOriginalLanguage()); 
	map.put("generated",  new Boolean (this.isGenerated())); 
	map.put("contentRelease",  this.getContentRelease()); 
	map.put("contentTimeStamp",  this.getContentTimeStamp()); 
	map.put("componentBCT",  this.getComponentBct()); 
	map.put("lastChangeAt",  this.getLastChangeAt()); 
	map.put("objectStatus",  this.getObjectStatus()); 
	map.put("objectVersion",  this.getObjectVersion()); 
	map.put("owner",  this.getOwner()); 
	map.put("icon",  this.getIcon()); 
	map.put("queryElementType",  this.getQueryElementType()); 
	map.put("techname",  this.getTechname()); 
	map.put("origin",  this.getOrigin()); 
	map.put("name",  this.getName()); 
	map.put("visibility",  this.getVisibility()); 
	map.put("isAbstract",  new Boolean (this.isAbstract())); 
	return map;
}

protected void ___getFieldsTransient(Set transientFields){
	// Adds the five enum attributes and every association name to the set the superclass filled;
	// the texts and string attributes are not added.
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
