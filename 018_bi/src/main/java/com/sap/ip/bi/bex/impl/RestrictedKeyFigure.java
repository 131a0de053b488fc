/*
 * Holds one repository object whose type is named {"bi","bex","RestrictedKeyFigure"} and exposes
 * it through typed getters and setters plus the reflective refGetValue, refSetValue and refDelete
 * calls. Plain attributes live in protected double-underscore fields, and the short and long texts
 * live in maps keyed by the language code of the connection locale. Links to other objects are not
 * held in fields; they are read and written in the repository's associations container under fixed
 * association id strings. Typed attribute setters return silently in STATE_READ_ONLY; otherwise
 * they store the value, mark the object STATE_CHANGED and record the attribute name for change
 * tracking, though the text setters store and mark only when a repository is set. refGetValue and
 * refSetValue turn a feature name into an integer id through a static table built on first use,
 * then switch on that id and often delegate to the typed accessors.
 */
package com.sap.ip.bi.bex.impl;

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
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Implements the public interface of the same simple name on top of RefObject, so callers can work
 * with it through the typed interface or through JMI reflection. Attribute state is kept in the
 * fields below, and association state is kept in the repository, so copying or serializing this
 * object carries attributes but not links.
 */
public class RestrictedKeyFigure extends RefObject
    implements Serializable, IMMRInstance, com.sap.ip.bi.bex.RestrictedKeyFigure {
    /**
     * A fixed serial version lets Java serialization read streams written by any build that
     * declares the same value.
     */
    static final long serialVersionUID = 1449895912;
  /**
   * Leaves the repository unset, so the text getters return null and the link accessors, which
   * call get___Repository() with no null check, need a repository assigned before use.
   */
  public RestrictedKeyFigure() {
  	super();
        ___init();
  }
  /**
   * ___init must run after super so the type metadata fields it fills are not overwritten by the
   * base constructor.
   */
  public RestrictedKeyFigure(IRepository __Repository) {
  	super(__Repository);
        ___init();
  }
  /**
   * Per-language cache of the short text, keyed by Locale.getLanguage() values such as "en". It is
   * filled lazily by getTextShort and directly by setTextShort, refSetValue, set__textShort,
   * ___copy and the full constructor.
   */
  protected java.util.Map __textShort = new java.util.HashMap();
  /**
   * Looks up the text for the connection's language in the cache first and goes to the repository
   * only on a miss. Example: locale language "de", empty cache, selectTexts returns
   * {"textShort"="A","textLong"="B"}; "A" is cached and returned, and the refSetValue calls also
   * store "B" in __textLong, so a later getTextLong for "de" is served from its cache.
   */
  public java.lang.String getTextShort() {
    assertConnectionOpen("___createInstance(...)");
if(get___Repository() != null) {
String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
String desc = (String)__textShort.get(langu);
if (desc == null) {
	// The returned map is iterated without a null check, so selectTexts must return a map; an
	// empty map skips the loop and the method returns null.
	Map map = get___Repository().selectTexts(this.getMmrId(), langu);
	Iterator iter = map.keySet().iterator();
	while (iter.hasNext()) {
		String atrName = (String)iter.next();
		String txt  = (String)map.get(atrName);
		// Only the "textShort" entry becomes the returned value and the cached text. If no
		// such entry comes back, the method returns null and the next call queries the repository
		// again.
		if (atrName.compareTo("textShort") == 0){
			desc = txt;
			__textShort.put(langu,desc);
		}
		// Every returned entry goes through refSetValue, which marks the object STATE_CHANGED even
		// on a pure load. A key that is not in the feature table makes refSetValue throw
		// InvalidCallException, which ends this getter with that exception.
		this.refSetValue(atrName, txt);
	}
}
return desc;
} else {
// Without a repository there is no connection locale to pick a language from, so null comes back
// even when the cache holds entries.
return null;
}
    }
/**
 * Returns the live cache map itself, with no connection check, so changes a caller makes to it
 * change this object's texts directly.
 */
public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
	return (__textShort);
}
/**
 * Raw access to the same map, used where the object is read field by field rather than through the
 * typed API.
 */
public Map get__textShort() {
  return (__textShort);
}
/**
 * Merges the given entries into the existing cache instead of replacing it; null is ignored, and
 * neither the state nor the changed-attribute list is touched.
 */
public void set__textShort(Map data) {
if (data != null) {
__textShort.putAll(data);
}
}
/**
 * Writes only the current language's entry, leaving other languages in the map as they are.
 * Without a repository nothing is stored and the state is not changed, yet "textShort" is still
 * added to the changed-attribute names.
 */
public void setTextShort(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
// Recreates the map if it was set to null, so the put below always has a target.
if (__textShort == null) {
__textShort = new java.util.HashMap();
}
if(get___Repository() != null) {
String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    __textShort.put(langu,newValue);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
}
add___AttributeNamesChanged("textShort");
 
      
    }
  /**
   * Per-language cache of the long text, filled the same ways as __textShort.
   */
  protected java.util.Map __textLong = new java.util.HashMap();
  /**
   * Same lazy load as getTextShort; a load triggered here also fills __textShort through the
   * refSetValue calls in the loop.
   */
  public java.lang.String getTextLong() {
    assertConnectionOpen("___createInstance(...)");
if(get___Repository() != null) {
String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
String desc = (String)__textLong.get(langu);
if (desc == null) {
	Map map = get___Repository().selectTexts(this.getMmrId(), langu);
	Iterator iter = map.keySet().iterator();
	while (iter.hasNext()) {
		String atrName = (String)iter.next();
		String txt  = (String)map.get(atrName);
		// As in getTextShort, its own entry, "textLong", is what gets returned and cached, here
		// under __textLong.
		if (atrName.compareTo("textLong") == 0){
			desc = txt;
			__textLong.put(langu,desc);
		}
		this.refSetValue(atrName, txt);
	}
}
return desc;
} else {
return null;
}
    }
/**
 * Returns the live long-text map, not a copy, and skips the connection check.
 */
public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
	return (__textLong);
}
public Map get__textLong() {
  return (__textLong);
}
/**
 * Merges into the existing long-text map; a null argument leaves it unchanged.
 */
public void set__textLong(Map data) {
if (data != null) {
__textLong.putAll(data);
}
}
/**
 * Same rules as setTextShort: read-only returns early, the value lands under the current language
 * only when a repository is set, and "textLong" is recorded either way.
 */
public void setTextLong(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
if (__textLong == null) {
__textLong = new java.util.HashMap();
}
if(get___Repository() != null) {
String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    __textLong.put(langu,newValue);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
}
add___AttributeNamesChanged("textLong");
 
      
    }
  /**
   * Kind value with no initializer, so it stays null until a setter, refSetValue, ___copy or the
   * full constructor assigns it.
   */
  protected TlogoKind __tlogo;
  /**
   * Returns the field as held, with no load from the repository, unlike the text getters.
   */
  public TlogoKind getTlogo() {
    assertConnectionOpen("___createInstance(...)");
    return __tlogo;
      
    }
/**
 * Needs no repository, unlike the text setters. In read-only state it returns before assigning, so
 * the field, the state and the changed-attribute list all stay as they were. Unlike refSetValue
 * and the full constructor, it does not call set___ImmediateComposite on the new value.
 */
public void setTlogo(TlogoKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __tlogo = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("tlogo");
 
      
    }
/**
 * String form of the kind for storage, null-safe so an unset kind gives null instead of failing in
 * toString.
 */
public java.lang.String get__tlogo() {
    return __tlogo == null ? null : __tlogo.toString();
}
/**
 * Parses a stored name back through TlogoKindEnum.forName; it skips the read-only check, state
 * change, change tracking and composite linking that the typed setter or refSetValue perform.
 */
public void set__tlogo(java.lang.String value) {
    __tlogo = TlogoKindEnum.forName(value);
}
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __originalLanguage = null;
  public java.lang.String getOriginalLanguage() {
    assertConnectionOpen("___createInstance(...)");
    return __originalLanguage;
      
    }
/**
 * Same pattern as setTlogo; the recorded name "originalLanguage" matches the feature-table key, so
 * change tracking and reflection use one name.
 */
public void setOriginalLanguage(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __originalLanguage = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("originalLanguage");
 
      
    }
  /**
   * Primitive flag, so it can never be null; it reads false until set, and refGetValue boxes it as
   * a Boolean.
   */
  protected boolean __generated = false;
  public boolean isGenerated() {
    assertConnectionOpen("___createInstance(...)");
    return __generated;
      
    }
/**
 * Follows the setTlogo pattern; refSetValue needs a Boolean for this feature because it unboxes
 * the value.
 */
public void setGenerated(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __generated = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("generated");
 
      
    }
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __contentRelease = null;
  public java.lang.String getContentRelease() {
    assertConnectionOpen("___createInstance(...)");
    return __contentRelease;
      
    }
/**
 * Follows the setTlogo pattern, recording "contentRelease".
 */
public void setContentRelease(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __contentRelease = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("contentRelease");
 
      
    }
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __contentTimeStamp = null;
  public java.lang.String getContentTimeStamp() {
    assertConnectionOpen("___createInstance(...)");
    return __contentTimeStamp;
      
    }
/**
 * Follows the setTlogo pattern, recording "contentTimeStamp".
 */
public void setContentTimeStamp(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __contentTimeStamp = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("contentTimeStamp");
 
      
    }
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __componentBct = null;
  public java.lang.String getComponentBct() {
    assertConnectionOpen("___createInstance(...)");
    return __componentBct;
      
    }
/**
 * Follows the setTlogo pattern, recording "componentBCT".
 */
public void setComponentBct(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __componentBct = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
// The recorded name is spelled "componentBCT", matching the key in ___mapFeatureId and
// get___AttributesValues rather than the field or method name; a lookup with "componentBct" finds
// no feature.
add___AttributeNamesChanged("componentBCT");
 
      
    }
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __lastChangeAt = null;
  public java.lang.String getLastChangeAt() {
    assertConnectionOpen("___createInstance(...)");
    return __lastChangeAt;
      
    }
/**
 * Follows the setTlogo pattern, recording "lastChangeAt".
 */
public void setLastChangeAt(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __lastChangeAt = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("lastChangeAt");
 
      
    }
  /**
   * Kind value, null until assigned; when it is an IMMRInstance it is tied to this object as
   * composite by refSetValue and the full constructor.
   */
  protected ObjectStatusKind __objectStatus = null;
  public ObjectStatusKind getObjectStatus() {
    assertConnectionOpen("___createInstance(...)");
    return __objectStatus;
      
    }
/**
 * Follows the setTlogo pattern, recording "objectStatus".
 */
public void setObjectStatus(ObjectStatusKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __objectStatus = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("objectStatus");
 
      
    }
/**
 * Null-safe string form for storage.
 */
public java.lang.String get__objectStatus() {
    return __objectStatus == null ? null : __objectStatus.toString();
}
/**
 * Parses a stored name through ObjectStatusKindEnum.forName without state change or change
 * tracking.
 */
public void set__objectStatus(java.lang.String value) {
    __objectStatus = ObjectStatusKindEnum.forName(value);
}
  /**
   * Kind value with no initializer, so null until assigned.
   */
  protected ObjectVersionKind __objectVersion;
  public ObjectVersionKind getObjectVersion() {
    assertConnectionOpen("___createInstance(...)");
    return __objectVersion;
      
    }
/**
 * Follows the setTlogo pattern, recording "objectVersion".
 */
public void setObjectVersion(ObjectVersionKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __objectVersion = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("objectVersion");
 
      
    }
/**
 * Null-safe string form for storage.
 */
public java.lang.String get__objectVersion() {
    return __objectVersion == null ? null : __objectVersion.toString();
}
/**
 * Parses a stored name through ObjectVersionKindEnum.forName without state change or change
 * tracking.
 */
public void set__objectVersion(java.lang.String value) {
    __objectVersion = ObjectVersionKindEnum.forName(value);
}
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __owner = null;
  public java.lang.String getOwner() {
    assertConnectionOpen("___createInstance(...)");
    return __owner;
      
    }
/**
 * Follows the setTlogo pattern, recording "owner".
 */
public void setOwner(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __owner = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("owner");
 
      
    }
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __icon = null;
  public java.lang.String getIcon() {
    assertConnectionOpen("___createInstance(...)");
    return __icon;
      
    }
/**
 * Follows the setTlogo pattern, recording "icon".
 */
public void setIcon(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __icon = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("icon");
 
      
    }
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __queryElementType = null;
  public java.lang.String getQueryElementType() {
    assertConnectionOpen("___createInstance(...)");
    return __queryElementType;
      
    }
/**
 * Follows the setTlogo pattern, recording "queryElementType".
 */
public void setQueryElementType(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __queryElementType = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("queryElementType");
 
      
    }
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __techname = null;
  public java.lang.String getTechname() {
    assertConnectionOpen("___createInstance(...)");
    return __techname;
      
    }
/**
 * Follows the setTlogo pattern, recording "techname".
 */
public void setTechname(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __techname = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("techname");
 
      
    }
  /**
   * Kind value, null until assigned; tied to this object as composite when it is an IMMRInstance.
   */
  protected OriginKind __origin = null;
  public OriginKind getOrigin() {
    assertConnectionOpen("___createInstance(...)");
    return __origin;
      
    }
/**
 * Follows the setTlogo pattern, recording "origin".
 */
public void setOrigin(OriginKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __origin = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("origin");
 
      
    }
/**
 * Null-safe string form for storage.
 */
public java.lang.String get__origin() {
    return __origin == null ? null : __origin.toString();
}
/**
 * Parses a stored name through OriginKindEnum.forName without state change or change tracking.
 */
public void set__origin(java.lang.String value) {
    __origin = OriginKindEnum.forName(value);
}
  /**
   * Plain string attribute, null until assigned.
   */
  protected java.lang.String __name = null;
  public java.lang.String getName() {
    assertConnectionOpen("___createInstance(...)");
    return __name;
      
    }
/**
 * Follows the setTlogo pattern, recording "name".
 */
public void setName(java.lang.String newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __name = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("name");
 
      
    }
/**
 * Gives the name field to the base class without the connection assertion that getName makes.
 */
protected java.lang.String get___NameMetamodelSpecific() {
    return (__name);
}
  /**
   * Kind value with no initializer, so null until assigned.
   */
  protected VisibilityKind __visibility;
  public VisibilityKind getVisibility() {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
      
    }
/**
 * Follows the setTlogo pattern, recording "visibility".
 */
public void setVisibility(VisibilityKind newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __visibility = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("visibility");
 
      
    }
/**
 * Null-safe string form for storage.
 */
public java.lang.String get__visibility() {
    return __visibility == null ? null : __visibility.toString();
}
/**
 * Parses a stored name through VisibilityKindEnum.forName without state change or change tracking.
 */
public void set__visibility(java.lang.String value) {
    __visibility = VisibilityKindEnum.forName(value);
}
  /**
   * Primitive flag, false by default; the feature and change-tracking name is "isAbstract" while
   * the accessors are isAbstract and setAbstract.
   */
  protected boolean __isAbstract = false;
  public boolean isAbstract() {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
      
    }
/**
 * Follows the setTlogo pattern, recording "isAbstract".
 */
public void setAbstract(boolean newValue) {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
    } 
 
    __isAbstract = newValue;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("isAbstract");
 
      
    }
/**
 * Single-valued link read from the associations container: the first element of the query result
 * is returned, and a null or empty result gives null. Example: a result list holding two users
 * returns only the first; the cast to User requires the container to hold that type at this end.
 */
public User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
        Object o = null;
        if (list != null && list.size() > 0) o = list.iterator().next();
        return (User)o;

     
}
/**
 * Adds a link with newValue as the first end and this object as the second, which is the end
 * getLastChangedBy queries. No field, state or changed-attribute name is touched here, since the
 * link lives only in the associations container.
 */
public void setLastChangedBy(User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
        }
  

        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
     
}
/**
 * Same single-valued read as getLastChangedBy under its own association id.
 */
public User getResponsible() {
        assertConnectionOpen("getResponsible");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
        Object o = null;
        if (list != null && list.size() > 0) o = list.iterator().next();
        return (User)o;

     
}
/**
 * Same link write as setLastChangedBy, this object again passed as the second end.
 */
public void setResponsible(User newValue) {
        assertConnectionOpen("setResponsible");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
        }
  

        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
     
}
/**
 * Same single-valued read, cast to SoftwarePackage.
 */
public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
        Object o = null;
        if (list != null && list.size() > 0) o = list.iterator().next();
        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;

     
}
/**
 * Same link write as setLastChangedBy under the software package association id.
 */
public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
        }
  

        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
     
}
/**
 * Multi-valued link read. In read-only state the list is wrapped in UnmodifiableList; otherwise
 * the container's list comes back as is, which is what lets refSetValue add elements with addAll.
 */
public java.util.Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Uses the same association id as getDependsOn but queries the other end, so this gives the
 * inverse view of that association.
 */
public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Multi-valued read; shares its association id with getReceiveDataFrom, which queries the opposite
 * end.
 */
public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Inverse of getSendDataTo over the same association id.
 */
public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Multi-valued read over its own association id, with the same read-only wrapping.
 */
public java.util.Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Single-valued read, cast to TlogoObjectType; null when no link exists.
 */
public TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
        Object o = null;
        if (list != null && list.size() > 0) o = list.iterator().next();
        return (TlogoObjectType)o;

     
}
/**
 * Same link write as setLastChangedBy under the object type association id.
 */
public void setObjectType(TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
        }
  

        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
     
}
/**
 * Multi-valued read with the same read-only wrapping as getDependsOn.
 */
public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Multi-valued read with the same read-only wrapping as getDependsOn.
 */
public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Multi-valued read with the same read-only wrapping as getDependsOn.
 */
public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Reads through queryFirstEnd, where the other single-valued getters use querySecondEnd; the
 * matching setter accordingly passes this as the first end.
 */
public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
        Object o = null;
        if (list != null && list.size() > 0) o = list.iterator().next();
        return (org.omg.cwm.objectmodel.core.Namespace)o;

     
}
/**
 * This object is the first argument and newValue the second, the reverse of the other link
 * setters, matching the queryFirstEnd lookup in getNamespace.
 */
public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return ;
        }
  

        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
     
}
/**
 * Same association id as the namespace link, queried at the other end, so it lists the objects
 * whose namespace link points at this one.
 */
public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Returns a List rather than a Collection, and refSetValue passes it a List to addAll; read-only
 * state wraps it as usual.
 */
public java.util.List getFeature() {
        assertConnectionOpen("getFeature");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
  if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
        return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
  else {
        return list;
  }

     
}
/**
 * Fills every attribute directly, without state change or change tracking, so a new object does
 * not start marked as changed. The texts go under the connection's language, so a non-null
 * repository with an open connection is required here.
 */
public RestrictedKeyFigure(IRepository __Repository, java.lang.String textShort, java.lang.String textLong, TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, OriginKind origin, java.lang.String name, VisibilityKind visibility, boolean isAbstract) {
          super(__Repository);
        ___init();
          __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
          __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
          __tlogo = tlogo;
                  // A kind value that is itself a repository instance gets this object as its
                  // immediate composite; the same step repeats for each kind-valued argument and
                  // in refSetValue.
                  if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
                  }
          __originalLanguage = originalLanguage;
          __generated = generated;
          __contentRelease = contentRelease;
          __contentTimeStamp = contentTimeStamp;
          __componentBct = componentBct;
          __lastChangeAt = lastChangeAt;
          __objectStatus = objectStatus;
                  if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
                  }
          __objectVersion = objectVersion;
                  if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
                  }
          __owner = owner;
          __icon = icon;
          __queryElementType = queryElementType;
          __techname = techname;
          __origin = origin;
                  if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
                  }
          __name = name;
          __visibility = visibility;
                  if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
                  }
          __isAbstract = isAbstract;
  }
  /**
   * Sets the type metadata held by the base class, including the qualified type name that
   * refGetValue encodes for "___qualifiedNameOfType". Every constructor calls it after super.
   */
  private void ___init() {
	___generatorVersion = "2.4.0";
___qualifiedNameOfType = new String[]{"bi","bex","RestrictedKeyFigure"};
___mofIdMetaObject = "0894339C-0D96-4BB8-0E23-F311671A";
___qualifiedNameImmediatePackage = new String[]{"bi","bex"};
  }	
/**
 * Builds a new instance in the same repository, gives it this object's MMR id, then copies
 * attribute and text values through ___copy; association links are not copied by this code.
 */
public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.bex.impl.RestrictedKeyFigure(get___Repository());
        mmri.setMmrId(this.getMmrId());
	mmri.___copy(this);
	return mmri;
    }
/**
 * Always reports true.
 */
public boolean throwsConstraintViolations() {return true;}
public void set___MofIdMetaObject(String mofIdMetaObject){}
      /**
       * Feature-name table shared by all instances, built once by initFeatureConstants and read on
       * every reflective get and set.
       */
      private static transient Map ___mapFeatureId = null;
      /**
       * Switch labels for refGetValue and refSetValue; the ids run from 0 to 36 without gaps and
       * each must stay unique and match its entry in ___mapFeatureId.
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
 * Builds the table only when it is still null, so later calls cost a single check. Two names map
 * to one id for each text: "textShort" and "textShortAllLanguages" both give 0, and refGetValue
 * then compares the name again to choose between one language's value and the whole map.
 */
public void initFeatureConstants() {
  if (___mapFeatureId ==null){
    ___mapFeatureId = new HashMap();
      
      // Keys are the names callers pass in; "componentBCT" is the key for the component attribute,
      // so "componentBct" is not found and raises InvalidCallException.
      ___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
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
      ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
  }
}
/**
 * Resolves the name, then assigns attribute fields directly and marks the object STATE_CHANGED
 * without the read-only check the typed setters make; link cases go through the typed setters or
 * addAll on the live link lists. A null name raises InvalidNameException and an unknown one
 * InvalidCallException.
 */
public void refSetValue(String featureName, Object value) {
    assertConnectionOpen("refSetValue(...)");
    
    if (featureName == null){
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // init features constants
    initFeatureConstants();
    // The table is only read after initFeatureConstants has built it.
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null){
      throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
    }
   
   switch (featureId.intValue()) {

     case ___FeatureID_textShort:
          // Stores the text under the current language only, as setTextShort does, but without
          // recording a changed-attribute name.
          __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(java.lang.String) value);
                  
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_textLong:
          __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(java.lang.String) value);
                  
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_tlogo:
          // The getter's result is discarded; the call runs its connection assertion before the
          // field is overwritten, and the same step repeats in the other attribute cases.
          this.getTlogo();
          __tlogo = (TlogoKind) value;
                  if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                  }
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_originalLanguage:
          this.getOriginalLanguage();
          __originalLanguage = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_generated:
          this.isGenerated();
          // The value must be a Boolean; a null value fails on unboxing.
          __generated = ((Boolean) value).booleanValue();
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_contentRelease:
          this.getContentRelease();
          __contentRelease = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_contentTimeStamp:
          this.getContentTimeStamp();
          __contentTimeStamp = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_componentBct:
          this.getComponentBct();
          __componentBct = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_lastChangeAt:
          this.getLastChangeAt();
          __lastChangeAt = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_objectStatus:
          this.getObjectStatus();
          __objectStatus = (ObjectStatusKind) value;
                  if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                  }
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_objectVersion:
          this.getObjectVersion();
          __objectVersion = (ObjectVersionKind) value;
                  if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                  }
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_owner:
          this.getOwner();
          __owner = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_icon:
          this.getIcon();
          __icon = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_queryElementType:
          this.getQueryElementType();
          __queryElementType = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_techname:
          this.getTechname();
          __techname = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_origin:
          this.getOrigin();
          __origin = (OriginKind) value;
                  if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                  }
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_name:
          this.getName();
          __name = (java.lang.String) value;
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_visibility:
          this.getVisibility();
          __visibility = (VisibilityKind) value;
                  if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                  }
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_isAbstract:
          this.isAbstract();
          __isAbstract = ((Boolean) value).booleanValue();
           set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
     break;

     case ___FeatureID_lastChangedBy:        
          // Delegates to the typed setter, so in read-only state this link case silently does
          // nothing.
          setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
    
     break;

     case ___FeatureID_responsible:        
          setResponsible((com.sap.ip.bi.businessinformation.User) value);
    
     break;

     case ___FeatureID_softwarePackage:        
          setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
    
     break;

     case ___FeatureID_dependsOn:        
          // Adds to the list returned by the getter, which in writable state is the container's
          // own list, so the new elements become links.
          this.getDependsOn().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_usedBy:        
          this.getUsedBy().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_sendDataTo:        
          this.getSendDataTo().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_receiveDataFrom:        
          this.getReceiveDataFrom().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_displayedIn:        
          this.getDisplayedIn().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_objectType:        
          setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
    
     break;

     case ___FeatureID_clientDependency:        
          this.getClientDependency().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_constraint:        
          this.getConstraint().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_importer:        
          this.getImporter().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_namespace:        
          setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
    
     break;

     case ___FeatureID_ownedElement:        
          this.getOwnedElement().addAll((java.util.Collection)value);
                  
     break;

     case ___FeatureID_feature:        
          // The feature list is passed a List, matching the List type getFeature returns.
          this.getFeature().addAll((java.util.List)value);
                  
     break;

     case ___FeatureID____description:
	// The description is handed to the base class setter rather than stored in a field here.
	set___Description((String) value);
     break;
     case ___FeatureID____qualifiedNameOfType:
		// The incoming string is decoded into the qualified-name array; refGetValue runs the
		// reverse encoding for the same feature.
		this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));		
     break;
	 case ___FeatureID____deployUnit:
		// Passed through to the base class setter as a string.
		this.set___DeployUnit((String)value);		
     break;
     default:
       throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
   }
}
/**
 * Mirrors refSetValue: it resolves the name to an id, then reads the field or calls the typed
 * getter. Booleans come back boxed, and link features return what the typed getters return,
 * including UnmodifiableList wrappers in read-only state.
 */
public Object refGetValue(String featureName) {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null){
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }
    // init features constants
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    if (featureId == null){
      throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
    }
   
    Object oReturn = null;
   switch (featureId.intValue()) {

     case ___FeatureID_textShort:
// Reads only the cache, without the repository load that getTextShort performs. Example: locale
// "en" with no cached "en" entry gives null here, while getTextShort would query selectTexts.
if (featureName.compareTo("textShort") == 0) {
oReturn =  __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
}
else if (featureName.compareTo("textShortAllLanguages") == 0){
    // Returns the live map of all languages, as getTextShortAllLanguages does.
    oReturn = __textShort;
	}
     break;

     case ___FeatureID_textLong:
if (featureName.compareTo("textLong") == 0) {
oReturn =  __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
}
else if (featureName.compareTo("textLongAllLanguages") == 0){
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
        // The type name array set by ___init is encoded into a single string, the form refSetValue
        // decodes.
        oReturn =  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	break;
	case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
	break;
	default:
       throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
   }

   
   
   return oReturn;
}
public Object refInvokeOperation(String requestedOperation,java.util.List args) throws javax.jmi.reflect.RefException {
    assertConnectionOpen("refInvokeOperation(...)");
    
 
   return null;
}
/**
 * Copies the base part first, then this type's values only when the source implements the public
 * interface. Text maps are cleared before refilling so no language from the old state survives.
 * Kind values are taken over by reference without a new composite link, and the source's getters
 * assert its own connection.
 */
public void ___copy(com.sap.ip.mmr.IMMRInstance o){
   super.___copy(o);
// A source of another type copies only what the base class copies.
if (o instanceof com.sap.ip.bi.bex.RestrictedKeyFigure) {
if (__textShort == null){
__textShort = new java.util.HashMap();
}
__textShort.clear();
__textShort.putAll(((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getTextShortAllLanguages());
if (__textLong == null){
__textLong = new java.util.HashMap();
}
__textLong.clear();
__textLong.putAll(((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getTextLongAllLanguages());
__tlogo = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getTlogo();
    __originalLanguage = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getOriginalLanguage();
    __generated = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).isGenerated();
    __contentRelease = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getContentRelease();
    __contentTimeStamp = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getContentTimeStamp();
    __componentBct = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getComponentBct();
    __lastChangeAt = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getLastChangeAt();
__objectStatus = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getObjectStatus();
__objectVersion = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getObjectVersion();
    __owner = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getOwner();
    __icon = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getIcon();
    __queryElementType = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getQueryElementType();
    __techname = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getTechname();
__origin = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getOrigin();
    __name = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getName();
__visibility = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).getVisibility();
    __isAbstract = ((com.sap.ip.bi.bex.RestrictedKeyFigure)o).isAbstract();
}
  }
   /**
    * Deletes this object together with the objects reached through ownedElement and feature. The
    * repository's delete flag is raised for the whole run and lowered at the end.
    */
   public void refDelete() {
 
        ((Repository)get___Repository()).setRefDeleteRunning(true);
        List list = new java.util.ArrayList();
    Iterator i = null;
    javax.jmi.reflect.RefObject ro = null;
    // The text values are Strings from the cache, so the RefObject test decides whether anything
    // from here joins the delete list.
    ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
    if (ro != null) list.add(ro);
    // Clears the current-language text entry, which through refSetValue also marks the object
    // STATE_CHANGED.
    refSetValue("textShort",null);
        ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
    if (ro != null) list.add(ro);
    refSetValue("textLong",null);
    Collection c = null;
            // Contained objects are collected into a separate list first, so iteration over the
            // live link lists ends before any refDelete or removeAllLinks runs.
            c = (Collection)refGetValue("ownedElement");
        for (i = c.iterator(); i.hasNext();) {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if (ro != null) {
            list.add(ro);
        }
    }
            c = (Collection)refGetValue("feature");
        for (i = c.iterator(); i.hasNext();) {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if (ro != null) {
            list.add(ro);
        }
    }
    // This object goes last so its own links are removed after every child has been handled.
    list.add(this);
    for (i = list.iterator(); i.hasNext();) {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if (ro != null)  {
                      // Deleting this object here would re-enter refDelete, so only the others are
                      // deleted, while links are removed for every entry, this one included.
                      if (!ro.equals(this)) ro.refDelete();
                      get___Repository().removeAllLinks(ro);
            
           }
    }
    // The object is finally removed through its class proxy, cast to IRefClass for deleteInstance.
    javax.jmi.reflect.RefClass rcl = this.refClass();
    ((IRefClass)rcl).deleteInstance(this);
        ((Repository)get___Repository()).setRefDeleteRunning(false);
 
   }
    /**
     * Gathers every language-dependent text per feature name: the base description plus the live
     * short and long text maps, each keyed by language.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description",get___Descriptions());
	map.put("textShort",getTextShortAllLanguages());
	map.put("textLong",getTextLongAllLanguages());
        return map;
    }
/**
 * Passes the new repository on to each kind value that is itself a repository instance, the same
 * values tied to this object as composite elsewhere.
 */
@Override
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
/**
 * Clears transient state on this object and then on each kind value that is a repository instance,
 * in the same order as set___Repository.
 */
@Override
public void clearTransientAttributes() {
    super.clearTransientAttributes();
        if (__tlogo instanceof IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
        }
        if (__objectStatus instanceof IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
        }
        if (__objectVersion instanceof IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
        }
        if (__origin instanceof IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
        }
        if (__visibility instanceof IMMRInstance) {
          ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
        }
}

  /**
   * Collects the non-text attribute values under their feature names, using "componentBCT" for the
   * component and boxed Booleans for flags. Texts are left out; they come from
   * get___AllTextsLanguageDependent. Each getter asserts the connection, so this needs an open
   * connection.
   */
  public Map get___AttributesValues() {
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
   * Adds to the set, after the base class names, every link feature name and the five kind-valued
   * attributes; plain string and boolean attributes and the texts are not added.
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
