/*
 * Represents one report object stored in an MMR repository. Plain attributes live in fields, the
 * short and long texts live in maps keyed by language code, and associated objects are reached
 * through the repository's associations container by fixed id strings. The typed setters do
 * nothing when the object is read-only; otherwise they mark it changed and record the attribute
 * name. refSetValue and refGetValue give access by feature name: each name maps to an int id in a
 * lazily built static map, and the methods switch on that id. refDelete cascades to owned elements
 * and features before it drops links and the instance itself, while ___copy, ___clone,
 * set___Repository and clearTransientAttributes keep copies and nested kind values in step with
 * this object.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;

/**
 * Each attribute follows one pattern: a protected field, a getter that asserts the connection is
 * open, and a setter guarded by the read-only state. Enum-typed attributes also get a string pair
 * get__x/set__x, and association ends are read from the associations container rather than from
 * fields.
 */
public class CrystalReport extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.bex.CrystalReport {

	/**
	 * Java serialization compares this value when reading a stored instance, so changing it makes
	 * earlier serialized forms unreadable.
	 */
	static final long serialVersionUID = 1688417258;

/**
 * Builds an instance with no repository; only the type metadata from ___init is set, so the text
 * getters return null until a repository is attached.
 */
public CrystalReport(){
    ___init();
}

/**
 * Hands the repository to the superclass first, so ___init and any later accessor see it.
 */
public CrystalReport(com.sap.ip.mmr.IRepository sapiRepositoryRepository) {
    super(sapiRepositoryRepository);
    ___init();
}

/**
 * Maps a language code to the short text in that language. It is filled by getTextShort on a cache
 * miss, by setTextShort, by refSetValue and by the full constructor. ___copy replaces its whole
 * contents.
 */
protected java.util.Map __textShort = new java.util.HashMap();
/**
 * Returns the text for the connection locale's language and caches it per language in __textShort.
 * On a cache miss, every text stored for this MMR id in that language is loaded. Each entry is
 * then passed through refSetValue, so an entry name refSetValue does not know throws
 * InvalidCallException, and a "textShort" entry marks the object STATE_CHANGED. Only the
 * "textShort" entry becomes the return value and the cached text. If no such entry comes
 * back, null is returned and the next call queries the repository again. Without a repository the
 * result is null.
 */
public String getTextShort() {
	assertConnectionOpen("___createInstance(...)");
	if (get___Repository() != null){
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String)__textShort.get(langu);
		if (desc == null){
			java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
			String atrName;
			String txt;
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()){
				atrName = (String)iter.next();
				txt = (String)map.get(atrName);
				if (atrName.compareTo("textShort") == 0){
					desc = txt;
					__textShort.put(langu, desc);
				}
				refSetValue(atrName, txt);
			}
		}
		return desc;
	}
	return null;
}

/**
 * Returns the field itself, not a copy, so a caller that edits the map also edits this object's
 * per-language texts and the getTextShort cache.
 */
public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
    return __textShort;
}

public java.util.Map get__textShort()
{
    return __textShort;
}

/**
 * Merges into the existing map rather than replacing it: languages missing from data keep their
 * old text, and a null argument is ignored.
 */
public void set__textShort(java.util.Map  data)
{
    if (data != null){
        __textShort.putAll(data);
    }
}

/**
 * The text is stored only under the connection locale's language, and only when a repository is
 * present. Without a repository the value is not stored, yet "textShort" is still recorded as
 * changed. In read-only state nothing happens at all.
 */
public void setTextShort(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	if ( __textShort == null )
	{
	   __textShort = new java.util.HashMap();
	}
	if (get___Repository() != null){
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		__textShort.put(langu, value);
	    set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	}
	add___AttributeNamesChanged( "textShort" );
}
/**
 * Maps a language code to the long text, in the same way __textShort does for the short text.
 */
protected java.util.Map __textLong = new java.util.HashMap();
/**
 * Uses the same per-language cache scheme as getTextShort, keyed on "textLong". Because every
 * loaded entry goes through refSetValue, one miss fills both caches. For example, if selectTexts
 * returns {textShort="A", textLong="B"} for "en", then __textLong gets en→B and __textShort gets
 * en→A, and the object is marked STATE_CHANGED.
 */
public String getTextLong() {
	assertConnectionOpen("___createInstance(...)");
	if (get___Repository() != null){
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String)__textLong.get(langu);
		if (desc == null){
			java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
			String atrName;
			String txt;
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()){
				atrName = (String)iter.next();
				txt = (String)map.get(atrName);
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

public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
    return __textLong;
}

public java.util.Map get__textLong()
{
    return __textLong;
}

/**
 * Merges by putAll into the existing long-text map; a null argument leaves it unchanged.
 */
public void set__textLong(java.util.Map  data)
{
    if (data != null){
        __textLong.putAll(data);
    }
}

/**
 * Mirrors setTextShort: it stores under the current language only when a repository exists, marks
 * the object changed in that case, and always records "textLong" as changed unless the object is
 * read-only.
 */
public void setTextLong(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	if ( __textLong == null )
	{
	   __textLong = new java.util.HashMap();
	}
	if (get___Repository() != null){
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		__textLong.put(langu, value);
	    set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	}
	add___AttributeNamesChanged( "textLong" );
}
/**
 * Unlike most fields it has no explicit initializer, so it starts as null.
 */
protected com.sap.ip.bi.core.TlogoKind __tlogo;

public com.sap.ip.bi.core.TlogoKind getTlogo() {
	assertConnectionOpen("___createInstance(...)");
	return __tlogo;
}

/**
 * In read-only state the call returns silently. Otherwise the field is replaced, the object is set
 * to STATE_CHANGED, and the name is recorded so that later processing knows which attribute moved.
 * Every typed attribute setter below follows these three steps.
 */
public void setTlogo(com.sap.ip.bi.core.TlogoKind value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__tlogo = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "tlogo" );
}
/**
 * Gives the string form of the kind value, or null when unset; set__tlogo turns that string back
 * through TlogoKindEnum.forName.
 */
public String get__tlogo()
{
    if (__tlogo == null) return null;
    return __tlogo.toString();
}

/**
 * Writes the field directly: there is no connection check, no read-only guard and no state change,
 * unlike setTlogo.
 */
public void set__tlogo(String value)
{
    __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
}

protected String __originalLanguage = null;

public String getOriginalLanguage() {
	assertConnectionOpen("___createInstance(...)");
	return __originalLanguage;
}

public void setOriginalLanguage(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__originalLanguage = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "originalLanguage" );
}

protected boolean __generated = false;

public boolean isGenerated() {
	assertConnectionOpen("___createInstance(...)");
	return __generated;
}

public void setGenerated(boolean value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__generated = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "generated" );
}

protected String __contentRelease = null;

public String getContentRelease() {
	assertConnectionOpen("___createInstance(...)");
	return __contentRelease;
}

public void setContentRelease(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__contentRelease = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "contentRelease" );
}

protected String __contentTimeStamp = null;

public String getContentTimeStamp() {
	assertConnectionOpen("___createInstance(...)");
	return __contentTimeStamp;
}

public void setContentTimeStamp(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__contentTimeStamp = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "contentTimeStamp" );
}

protected String __componentBct = null;

public String getComponentBct() {
	assertConnectionOpen("___createInstance(...)");
	return __componentBct;
}

/**
 * The recorded name is "componentBCT", in that spelling. It must match the key used in
 * ___mapFeatureId and get___AttributesValues, even though the field and method spell it "Bct".
 */
public void setComponentBct(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__componentBct = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "componentBCT" );
}

protected String __lastChangeAt = null;

public String getLastChangeAt() {
	assertConnectionOpen("___createInstance(...)");
	return __lastChangeAt;
}

public void setLastChangeAt(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__lastChangeAt = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "lastChangeAt" );
}

/**
 * Starts as null, and the constructor without arguments leaves it that way; get__objectStatus then
 * yields null.
 */
protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
	assertConnectionOpen("___createInstance(...)");
	return __objectStatus;
}

public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__objectStatus = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "objectStatus" );
}
/**
 * Converts the kind value to its string form; set__objectStatus parses it back with
 * ObjectStatusKindEnum.forName.
 */
public String get__objectStatus()
{
    if (__objectStatus == null) return null;
    return __objectStatus.toString();
}

public void set__objectStatus(String value)
{
    __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
}
/**
 * Starts as null; get__objectVersion and set__objectVersion give the string round trip for it.
 */
protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
	assertConnectionOpen("___createInstance(...)");
	return __objectVersion;
}

public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__objectVersion = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "objectVersion" );
}
/**
 * Returns null when no version kind is set, and otherwise the value's toString form.
 */
public String get__objectVersion()
{
    if (__objectVersion == null) return null;
    return __objectVersion.toString();
}

public void set__objectVersion(String value)
{
    __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
}
protected String __owner = null;

public String getOwner() {
	assertConnectionOpen("___createInstance(...)");
	return __owner;
}

public void setOwner(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__owner = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "owner" );
}

protected String __icon = null;

public String getIcon() {
	assertConnectionOpen("___createInstance(...)");
	return __icon;
}

public void setIcon(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__icon = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "icon" );
}

protected String __queryElementType = null;

public String getQueryElementType() {
	assertConnectionOpen("___createInstance(...)");
	return __queryElementType;
}

public void setQueryElementType(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__queryElementType = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "queryElementType" );
}

protected String __techname = null;

public String getTechname() {
	assertConnectionOpen("___createInstance(...)");
	return __techname;
}

public void setTechname(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__techname = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "techname" );
}

protected com.sap.ip.bi.core.OriginKind __origin = null;

public com.sap.ip.bi.core.OriginKind getOrigin() {
	assertConnectionOpen("___createInstance(...)");
	return __origin;
}

public void setOrigin(com.sap.ip.bi.core.OriginKind value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__origin = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "origin" );
}
/**
 * Returns the string form of the origin kind; set__origin parses it through OriginKindEnum.forName
 * without marking any state.
 */
public String get__origin()
{
    if (__origin == null) return null;
    return __origin.toString();
}

public void set__origin(String value)
{
    __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
}
protected String __name = null;
/**
 * Holds a kind value from the object model; like the other enum-typed fields, it takes this object
 * as composite parent when it is an IMMRInstance.
 */
protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

public String getName() {
	assertConnectionOpen("___createInstance(...)");
	return __name;
}

public void setName(String value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__name = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "name" );
}
/**
 * Returns __name without asserting an open connection, unlike getName.
 */
protected String get___NameMetamodelSpecific(){
    return __name;
}

public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
	assertConnectionOpen("___createInstance(...)");
	return __visibility;
}

public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__visibility = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "visibility" );
}
/**
 * Returns the visibility as a string, or null; set__visibility parses it back through
 * VisibilityKindEnum.forName.
 */
public String get__visibility()
{
    if (__visibility == null) return null;
    return __visibility.toString();
}

public void set__visibility(String value)
{
    __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
}
protected boolean __isAbstract = false;

public boolean isAbstract() {
	assertConnectionOpen("___createInstance(...)");
	return __isAbstract;
}

/**
 * The attribute name recorded is "isAbstract", which is also the key for this feature in
 * ___mapFeatureId.
 */
public void setAbstract(boolean value) {
	assertConnectionOpen("___createInstance(...)");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	__isAbstract = value;
	set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	add___AttributeNamesChanged( "isAbstract" );
}
/**
 * Reads the second end of this association for this object. An empty or null result gives null;
 * when several objects come back, only the first returned by the iterator is used.
 */
public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
	assertConnectionOpen("getLastChangedBy");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
	Object o = null;
	if (list != null && list.size() > 0)
	{
	   o = list.iterator().next();
	}
	return (com.sap.ip.bi.businessinformation.User)o;
}

/**
 * Adds a link with the user at the first end and this object at the second end, which is the end
 * getLastChangedBy queries. It neither marks the state nor records an attribute name.
 */
public void setLastChangedBy(com.sap.ip.bi.businessinformation.User value) {
	assertConnectionOpen("setLastChangedBy");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", value, this);
}
/**
 * Works like getLastChangedBy, through its own association id: the first linked user or null.
 */
public com.sap.ip.bi.businessinformation.User getResponsible() {
	assertConnectionOpen("getResponsible");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
	Object o = null;
	if (list != null && list.size() > 0)
	{
	   o = list.iterator().next();
	}
	return (com.sap.ip.bi.businessinformation.User)o;
}

public void setResponsible(com.sap.ip.bi.businessinformation.User value) {
	assertConnectionOpen("setResponsible");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", value, this);
}
/**
 * Returns the first software package linked at the second end, or null when there is none.
 */
public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
	assertConnectionOpen("getSoftwarePackage");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
	Object o = null;
	if (list != null && list.size() > 0)
	{
	   o = list.iterator().next();
	}
	return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
}

public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage value) {
	assertConnectionOpen("setSoftwarePackage");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", value, this);
}
/**
 * In read-only state the list comes wrapped in UnmodifiableList. In any other state the
 * container's list is returned as is, and refSetValue adds to it with addAll.
 */
public java.util.Collection getDependsOn() {
	assertConnectionOpen("getDependsOn");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Uses the same association id as getDependsOn but queries the first end, so it lists the objects
 * on the other side of that same association.
 */
public java.util.Collection getUsedBy() {
	assertConnectionOpen("getUsedBy");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Returns the second-end partners of this association; getReceiveDataFrom reads the first end of
 * the same id.
 */
public java.util.Collection getSendDataTo() {
	assertConnectionOpen("getSendDataTo");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Counterpart of getSendDataTo: same association id, opposite end, and the same read-only
 * wrapping.
 */
public java.util.Collection getReceiveDataFrom() {
	assertConnectionOpen("getReceiveDataFrom");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Returns only first-end partners for its association id, wrapped when read-only.
 */
public java.util.Collection getDisplayedIn() {
	assertConnectionOpen("getDisplayedIn");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Returns the first linked object type or null; the cast fails with ClassCastException if the
 * container returns another type.
 */
public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
	assertConnectionOpen("getObjectType");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
	Object o = null;
	if (list != null && list.size() > 0)
	{
	   o = list.iterator().next();
	}
	return (com.sap.ip.bi.core.TlogoObjectType)o;
}

public void setObjectType(com.sap.ip.bi.core.TlogoObjectType value) {
	assertConnectionOpen("setObjectType");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", value, this);
}
/**
 * Returns the first-end partners of its association, wrapped in UnmodifiableList when the object
 * is read-only.
 */
public java.util.Collection getClientDependency() {
	assertConnectionOpen("getClientDependency");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

public java.util.Collection getConstraint() {
	assertConnectionOpen("getConstraint");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

public java.util.Collection getImporter() {
	assertConnectionOpen("getImporter");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Queries the first end, unlike the single-valued getters above, so this object sits at the second
 * end of the namespace association.
 */
public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
	assertConnectionOpen("getNamespace");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
	Object o = null;
	if (list != null && list.size() > 0)
	{
	   o = list.iterator().next();
	}
	return (org.omg.cwm.objectmodel.core.Namespace)o;
}

/**
 * Passes this object first and the namespace second, the reverse order of the other association
 * setters. The order matches getNamespace reading the first end and getOwnedElement reading the
 * second end of the same id.
 */
public void setNamespace(org.omg.cwm.objectmodel.core.Namespace value) {
	assertConnectionOpen("setNamespace");
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals (get___State()) ) return;
	get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, value);
}
/**
 * Uses the namespace association id from the other side: it lists objects linked with this object
 * in the first position.
 */
public java.util.Collection getOwnedElement() {
	assertConnectionOpen("getOwnedElement");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Returns List rather than Collection, and refSetValue relies on that when it casts its value to
 * List for addAll.
 */
public List getFeature() {
	assertConnectionOpen("getFeature");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
	{
	   return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
	} else
	{
	   return list;
	}
}

/**
 * Assigns every field directly, not through the setters, so the new object is not marked changed
 * and no attribute names are recorded. It needs a repository with a connection, because the two
 * texts are stored under that connection's locale language.
 */
public CrystalReport(com.sap.ip.mmr.IRepository sapiRepositoryRepository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBCT, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
	super(sapiRepositoryRepository);
	___init();
	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
	__tlogo = tlogo;
	// A kind value that is also an IMMRInstance gets this report as its immediate composite
	// parent. The same step follows each enum-typed assignment below and in refSetValue.
	if (tlogo instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
	}
	__originalLanguage = originalLanguage;
	__generated = generated;
	__contentRelease = contentRelease;
	__contentTimeStamp = contentTimeStamp;
	__componentBct = componentBCT;
	__lastChangeAt = lastChangeAt;
	__objectStatus = objectStatus;
	if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
	}
	__objectVersion = objectVersion;
	if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
	}
	__owner = owner;
	__icon = icon;
	__queryElementType = queryElementType;
	__techname = techname;
	__origin = origin;
	if (origin instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
	}
	__name = name;
	__visibility = visibility;
	if (visibility instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
	}
	__isAbstract = isAbstract;
}

/**
 * Sets the type's qualified name parts, its meta-object id and the enclosing package name. Every
 * constructor calls it.
 */
private void ___init(){
	___generatorVersion = "2.4.0";
	___qualifiedNameOfType = new String[] {
		"bi",
		"bex",
		"CrystalReport" };

	___mofIdMetaObject = "EC53559BC0ECC2DF720CFA11878CEB29";
	___qualifiedNameImmediatePackage = new String[] {
		"bi",
		"bex" };

}

/**
 * Creates a new instance bound to the same repository, gives it the same MMR id, and then copies
 * the attribute values through ___copy.
 */
public com.sap.ip.mmr.IMMRInstance ___clone(){
	com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.bex.impl.CrystalReport(get___Repository());
	mmri.setMmrId(getMmrId());
	mmri.___copy(this);
	return mmri;
}

public boolean throwsConstraintViolations(){
    return true;
}

/**
 * The body is empty, so the meta-object id keeps the value ___init assigned.
 */
public void set___MofIdMetaObject(String mofIdObject){}
/**
 * Shared by all instances and built once by initFeatureConstants. Being transient, it is left out
 * of serialization and is rebuilt on the next lookup.
 */
private static transient Map ___mapFeatureId = null;
/**
 * These ids serve as the switch labels in refSetValue and refGetValue and as the values in
 * ___mapFeatureId. They must stay distinct; all three places name them, so they change together.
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
 * Returns at once if the map already exists, so every refSetValue or refGetValue call can invoke
 * it cheaply.
 */
public void initFeatureConstants(){
	if(___mapFeatureId != null) return;
	___mapFeatureId = new HashMap();
	___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
	// Two names share each text id; refGetValue tells them apart by comparing the name string
	// inside the case.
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
	___mapFeatureId.put("___description", new Integer(___FeatureID____description));
	___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
	___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
}

/**
 * A null name throws InvalidNameException, and a name absent from ___mapFeatureId throws
 * InvalidCallException before the switch is reached. The attribute cases write fields directly and
 * mark the object STATE_CHANGED without checking for read-only state, while the single-valued
 * association cases delegate to setters that do check it.
 */
public void refSetValue(String featureName, Object value){
	assertConnectionOpen("refSetValue(...)");
	if(featureName == null){
		throw new javax.jmi.reflect.InvalidNameException(featureName);
	}
	initFeatureConstants();
	Integer featureId = (Integer)___mapFeatureId.get(featureName);
	if(featureId == null){
		throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
	}
	switch(featureId.intValue()){
	    // The text is stored under the current locale's language, and a null value stores null
	    // under that key; refDelete uses this to clear the texts.
	    case ___FeatureID_textShort:
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    // The getter's result is discarded; calling it first re-asserts that the connection is
	    // open before the field is replaced.
	    case ___FeatureID_tlogo:
			getTlogo();
			__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
			    ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_originalLanguage:
			getOriginalLanguage();
			__originalLanguage = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_generated:
			isGenerated();
			// The value must be a Boolean, and a null value fails on unboxing with
			// NullPointerException.
			__generated = ((Boolean)value).booleanValue();
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_contentRelease:
			getContentRelease();
			__contentRelease = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_contentTimeStamp:
			getContentTimeStamp();
			__contentTimeStamp = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_componentBct:
			getComponentBct();
			__componentBct = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_lastChangeAt:
			getLastChangeAt();
			__lastChangeAt = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_objectStatus:
			getObjectStatus();
			__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
			    ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_objectVersion:
			getObjectVersion();
			__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
			    ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_owner:
			getOwner();
			__owner = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_icon:
			getIcon();
			__icon = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_queryElementType:
			getQueryElementType();
			__queryElementType = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_techname:
			getTechname();
			__techname = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_origin:
			getOrigin();
			__origin = (com.sap.ip.bi.core.OriginKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
			    ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_name:
			getName();
			__name = (String)value;
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_visibility:
			getVisibility();
			__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
			    ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
			}
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_isAbstract:
			isAbstract();
			__isAbstract = ((Boolean)value).booleanValue();
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED);

			break;
	    case ___FeatureID_lastChangedBy:
			// Delegates to the typed setter, so in read-only state the link is silently not added.
			setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);

			break;
	    case ___FeatureID_responsible:
			setResponsible((com.sap.ip.bi.businessinformation.User)value);

			break;
	    case ___FeatureID_softwarePackage:
			setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);

			break;
	    case ___FeatureID_dependsOn:
			// Adds every element of the given collection to the list getDependsOn returns;
			// existing partners are kept, not replaced.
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
			setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);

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
			setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);

			break;
	    case ___FeatureID_ownedElement:
			getOwnedElement().addAll((Collection)value);

			break;
	    case ___FeatureID_feature:
			getFeature().addAll((List)value);

			break;
	    case ___FeatureID____description:
			set___Description((String)value);

			break;
	    case ___FeatureID____qualifiedNameOfType:
	    	// Turns the encoded string back into name parts, the inverse of the
	    	// encodeMmrQualifiedName call in refGetValue.
	    	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
	    	break;
	    case ___FeatureID____deployUnit:
	    	set___DeployUnit((String)value);
	    	break;

		default:
	          throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
	}
}

/**
 * Uses the same name lookup and exceptions as refSetValue. Attribute cases go through the typed
 * getters, which assert the connection, and booleans are boxed.
 */
public Object refGetValue(String featureName){
	assertConnectionOpen("refGetValue(...)");
	if(featureName == null){
		throw new javax.jmi.reflect.InvalidNameException(featureName);
	}
	initFeatureConstants();
	Integer featureId = (Integer)___mapFeatureId.get(featureName);
	if(featureId == null){
		throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refGetValue()");
	}
	Object oReturn = null;
	switch(featureId.intValue()){
	    case ___FeatureID_textShort:
					// "textShort" gives the text for the current language, for example
					// __textShort.get("en"), while "textShortAllLanguages" gives the whole map.
					if (featureName.compareTo("textShort") == 0)
						oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					else if (featureName.compareTo("textShortAllLanguages") == 0)
						oReturn = __textShort;			    
			    break;
		    case ___FeatureID_textLong:
					if (featureName.compareTo("textLong") == 0)
						oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
					else if (featureName.compareTo("textLongAllLanguages") == 0)
						oReturn = __textLong;			    
			    break;
		    case ___FeatureID_tlogo:
			    oReturn = getTlogo();
			    break;
		    case ___FeatureID_originalLanguage:
			    oReturn = getOriginalLanguage();
			    break;
		    case ___FeatureID_generated:
			    // Boxes the primitive so that callers receive an Object.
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
			    // Returns the name parts of the type as one encoded string, which refSetValue
			    // accepts and decodes.
			    oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			    break;
		    case ___FeatureID____deployUnit:
			    oReturn = get___DeployUnit();
			    break;

	default:
	      throw new javax.jmi.reflect.InvalidCallException(featureName, null,"refSetValue()");
	}
	return oReturn;
}

/**
 * Asserts the connection and then returns null for any operation name and arguments.
 */
public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException{
	assertConnectionOpen("refInvokeOperation(...)");
	return null;
}

/**
 * Copies only when the source implements the report interface; for any other instance, only the
 * superclass copy runs. Association ends are not touched by this override.
 */
public void ___copy(IMMRInstance o){
	super.___copy(o);
	if (o instanceof com.sap.ip.bi.bex.CrystalReport)
	{
		if ( __textShort == null )
		{
		   __textShort = new java.util.HashMap();
		}
		// Clearing before putAll makes the copy hold exactly the source's languages. If this
		// object had {en, de} and the source has {en}, only en remains afterwards.
		__textShort.clear();
		__textShort.putAll(((com.sap.ip.bi.bex.CrystalReport)o).getTextShortAllLanguages());
		if ( __textLong == null )
		{
		   __textLong = new java.util.HashMap();
		}
		__textLong.clear();
		__textLong.putAll(((com.sap.ip.bi.bex.CrystalReport)o).getTextLongAllLanguages());
		// Kind values and strings are assigned by reference from the source's getters, so both
		// objects share the same kind instances.
		__tlogo = ((com.sap.ip.bi.bex.CrystalReport)o).getTlogo();
		__originalLanguage = ((com.sap.ip.bi.bex.CrystalReport)o).getOriginalLanguage();
		__generated = ((com.sap.ip.bi.bex.CrystalReport)o).isGenerated();
		__contentRelease = ((com.sap.ip.bi.bex.CrystalReport)o).getContentRelease();
		__contentTimeStamp = ((com.sap.ip.bi.bex.CrystalReport)o).getContentTimeStamp();
		__componentBct = ((com.sap.ip.bi.bex.CrystalReport)o).getComponentBct();
		__lastChangeAt = ((com.sap.ip.bi.bex.CrystalReport)o).getLastChangeAt();
		__objectStatus = ((com.sap.ip.bi.bex.CrystalReport)o).getObjectStatus();
		__objectVersion = ((com.sap.ip.bi.bex.CrystalReport)o).getObjectVersion();
		__owner = ((com.sap.ip.bi.bex.CrystalReport)o).getOwner();
		__icon = ((com.sap.ip.bi.bex.CrystalReport)o).getIcon();
		__queryElementType = ((com.sap.ip.bi.bex.CrystalReport)o).getQueryElementType();
		__techname = ((com.sap.ip.bi.bex.CrystalReport)o).getTechname();
		__origin = ((com.sap.ip.bi.bex.CrystalReport)o).getOrigin();
		__name = ((com.sap.ip.bi.bex.CrystalReport)o).getName();
		__visibility = ((com.sap.ip.bi.bex.CrystalReport)o).getVisibility();
		__isAbstract = ((com.sap.ip.bi.bex.CrystalReport)o).isAbstract();
	}
}

/**
 * The repository's delete-running flag is set on entry and reset at the end, around the whole
 * cascade.
 */
public void refDelete(){
	((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);
	List list = new ArrayList();
	Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    // Text values are collected for deletion only if they are RefObjects. Either way, the
    // current-language entry is then set to null through refSetValue.
    Object oText = refGetValue("textShort");
    if (oText instanceof javax.jmi.reflect.RefObject) list.add(oText);
    refSetValue("textShort", null);     
    oText = refGetValue("textLong");
    if (oText instanceof javax.jmi.reflect.RefObject) list.add(oText);
    refSetValue("textLong", null);     
	Collection c = null;
		// Collects the owned elements and the features first, so they can be deleted before this
		// object's own links are removed.
		c = (Collection)refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()){
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) list.add(ro);			
		}
 		c = (Collection)refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()){
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) list.add(ro);			
		}
	
	// This object goes last in the list: the loop calls refDelete on every other collected object
	// but not on this one, and then removes all links of each entry, this object included.
	list.add(this);
    i = list.iterator();
    while (i.hasNext()){
        ro = (javax.jmi.reflect.RefObject)i.next();
        if (ro != null){
	    	if (! ro.equals(this)){
	    		ro.refDelete();
	    	}
	    	get___Repository().removeAllLinks(ro);
		}
	}
	// After links are gone, the instance is removed from its class proxy, which completes the
	// deletion.
	RefClass rcl = refClass();
	((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
}

/**
 * Builds a fresh map from the attribute name to that attribute's per-language map. The inner text
 * maps are the live fields, not copies.
 */
public java.util.Map get___AllTextsLanguageDependent(){
	Map map = new HashMap();
	map.put("___description", get___Descriptions());	    	
	map.put("textShort", getTextShortAllLanguages());
	map.put("textLong", getTextLongAllLanguages());
	return map;
}

/**
 * Propagates the new repository to every enum-typed field that is an IMMRInstance, so nested
 * values follow the report into the new repository.
 */
public void set___Repository(com.sap.ip.mmr.IRepository sapiRepositoryRepository) {
    super.set___Repository(sapiRepositoryRepository);
	if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__tlogo).set___Repository(sapiRepositoryRepository);
	}
	if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___Repository(sapiRepositoryRepository);
	}
	if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___Repository(sapiRepositoryRepository);
	}
	if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__origin).set___Repository(sapiRepositoryRepository);
	}
	if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(sapiRepositoryRepository);
	}
}

/**
 * After the superclass clears its own transient state, the same call is passed on to every
 * enum-typed field that is an IMMRInstance.
 */
public void clearTransientAttributes(){
	super.clearTransientAttributes();
	if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
	}
	if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
	}
	if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
	}
	if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
	}
	if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
	{
	    ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
	}
}

/**
 * Collects each typed, non-text attribute under the same names refGetValue accepts, boxing the two
 * booleans. Texts and association ends are left out.
 */
public java.util.Map get___AttributesValues(){
	Map map = new HashMap();
	map.put("tlogo",getTlogo());
	map.put("originalLanguage",getOriginalLanguage());
	map.put("generated",new Boolean(isGenerated()));
	map.put("contentRelease",getContentRelease());
	map.put("contentTimeStamp",getContentTimeStamp());
	map.put("componentBCT",getComponentBct());
	map.put("lastChangeAt",getLastChangeAt());
	map.put("objectStatus",getObjectStatus());
	map.put("objectVersion",getObjectVersion());
	map.put("owner",getOwner());
	map.put("icon",getIcon());
	map.put("queryElementType",getQueryElementType());
	map.put("techname",getTechname());
	map.put("origin",getOrigin());
	map.put("name",getName());
	map.put("visibility",getVisibility());
	map.put("isAbstract",new Boolean(isAbstract()));
	return map;
}

/**
 * Adds every association end name and every enum-typed attribute to the set supplied by the
 * superclass; the enum-typed attributes are the ones that also have get__x/set__x string
 * accessors.
 */
protected void ___getFieldsTransient(Set transientFields){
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
