/*
 * Models one planning-function element of a metadata repository as a JMI reflective object. Plain
 * attributes live in fields, the short and long texts live in per-language maps keyed by the
 * connection locale's language code, and links to other elements are kept in the repository's
 * associations container under fixed association ids. The typed accessors first call
 * assertConnectionOpen. Typed setters return without effect on a read-only object, and otherwise
 * store the value and record the attribute name. refGetValue and refSetValue turn a feature name
 * into an int id through a static map built on first use, then dispatch to the same fields and
 * accessors. ___copy, ___clone, refDelete and the export methods for texts and attribute values
 * all read those fields.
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
Generated implementation for metamodel entry "PlanningFunction".
 */
public class PlanningFunction extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.planning.PlanningFunction {

/**
 * Fixed serial id, so instances serialized with this class stay readable as long as the value is
 * kept unchanged.
 */
static final long serialVersionUID = -857745803L;


/** 
Constructor.
 */
public PlanningFunction() {
	// Whichever constructor is used, ___init runs after the superclass constructor, so every
	// instance carries the type name, the package name and the meta object id.
	super();
	___init(); 
	}
/** 
Constructor.
@param repository repository
 */
public PlanningFunction(IRepository repository) {
	// Use this form when texts are needed: the text accessors need a repository to get the
	// language code, and without one they return null or store nothing.
	super(repository);
	___init();
	}


/**
 * Cache of the short text per language, keyed by the connection locale's language code, for
 * example "en" to the English text. It holds only the languages that have been loaded, set or
 * copied into it.
 */
protected Map __textShort = new HashMap();

/**
Getter method for property "textShort".<br/><br/>
 * @return String
 */
public String getTextShort() {
	// Returns null when no repository is attached, without touching the cache. Otherwise a cached
	// entry for the current language is returned with no repository call.
	assertConnectionOpen("___createInstance(...)");
	
	if (get___Repository() != null) {
		//[selectTexts and cache result]
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		// A hit needs a non-null value; a language stored with a null text counts as a miss and
		// triggers the load below.
		String desc = (String) __textShort.get(langu);
		if (desc == null) {
			// On a cache miss, all text entries of this object are loaded. Only the
			// "textShort" entry fills the cache, so a language without it returns null and
			// queries again on the next call.
			Map map = get___Repository().selectTexts(getMmrId(), langu);
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()) {
				String atrName = (String)iter.next(); 
				String txt  = (String)map.get(atrName);
				if (atrName.compareTo("textShort") == 0) {
					desc = txt;
					__textShort.put(langu, desc);
					}
				// Every text entry returned is pushed through refSetValue, so a "textLong" entry
				// also fills the long-text cache for this language. Each such call also sets the
				// state to changed. A name that is not in the feature map makes refSetValue throw
				// InvalidCallException, and the loop stops there.
				refSetValue(atrName, txt); 
				}
			}
		// Null when the loaded texts had no "textShort" entry.
		return desc;
		}
	else {
		return null;
		}
	}

/**
* Returns map with all languages for PlanningFunction.getTextShort
* @return Map
*/
public Map getTextShortAllLanguages()
	throws JmiException {
	// Returns the live cache map rather than a copy, so a caller's changes alter this object's
	// texts directly. Languages never loaded or set are absent from it.
	return __textShort;
	}

/** 
Getter method for the non visible attribute __textShort.
@return java.util.Map
 */
public Map get__textShort()
	{
	// Same map object that getTextShortAllLanguages returns.
	return __textShort;
	}

/** 
Setter method for the non visible attribute __textShort.
@param data java.util.Map
 */
public void set__textShort(Map data)
	{
	// Merges rather than replaces: languages present in data overwrite their entries, other
	// languages stay. A null argument is ignored. There is no read-only check and no state change.
	if (data != null) {
		__textShort.putAll(data);
		}
	}
/**
Setter method for property "textShort".<br/><br/>
 * @param newValue String
 */
public void setTextShort(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	// A read-only object ignores the call silently, with no exception and no recorded change.
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	// Recreates the map if the protected field was set to null, so the put below cannot fail.
	if (__textShort == null) {
		__textShort = new HashMap();
		}
	// Without a repository there is no language to key by, so the text is dropped and the state
	// stays as it was.
	if (get___Repository() != null) {
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		__textShort.put(langu, newValue);
		set___State(StateEnum.STATE_CHANGED);
		}

	// The attribute name is recorded even when no repository was attached and nothing was stored.
	add___AttributeNamesChanged("textShort");
	}

/**
 * Cache of the long text per language, kept exactly like the short-text cache.
 */
protected Map __textLong = new HashMap();

/**
Getter method for property "textLong".<br/><br/>
 * @return String
 */
public String getTextLong() {
	// Same flow as getTextShort, but only the "textLong" entry fills this cache. A miss here also
	// reapplies "textShort" and any other returned entries through refSetValue.
	assertConnectionOpen("___createInstance(...)");
	
	if (get___Repository() != null) {
		//[selectTexts and cache result]
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String) __textLong.get(langu);
		if (desc == null) {
			Map map = get___Repository().selectTexts(getMmrId(), langu);
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()) {
				String atrName = (String)iter.next(); 
				String txt  = (String)map.get(atrName);
				if (atrName.compareTo("textLong") == 0) {
					desc = txt;
					__textLong.put(langu, desc);
					}
				refSetValue(atrName, txt); 
				}
			}
		return desc;
		}
	else {
		return null;
		}
	}

/**
* Returns map with all languages for PlanningFunction.getTextLong
* @return Map
*/
public Map getTextLongAllLanguages()
	throws JmiException {
	// Live map, not a copy; edits by the caller change this object's long texts.
	return __textLong;
	}

/** 
Getter method for the non visible attribute __textLong.
@return java.util.Map
 */
public Map get__textLong()
	{
	return __textLong;
	}

/** 
Setter method for the non visible attribute __textLong.
@param data java.util.Map
 */
public void set__textLong(Map data)
	{
	// Merges entries into the existing map; null is ignored, and the state is not changed.
	if (data != null) {
		__textLong.putAll(data);
		}
	}
/**
Setter method for property "textLong".<br/><br/>
 * @param newValue String
 */
public void setTextLong(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	if (__textLong == null) {
		__textLong = new HashMap();
		}
	// As with the short text, the value is stored and the state changed only when a repository
	// supplies the language code.
	if (get___Repository() != null) {
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		__textLong.put(langu, newValue);
		set___State(StateEnum.STATE_CHANGED);
		}

	add___AttributeNamesChanged("textLong");
	}

/**
 * Kind value for tlogo. The object form is used by the typed accessors, the string form by
 * get__tlogo and set__tlogo.
 */
protected TlogoKind __tlogo;

/**
Getter method for property "tlogo".<br/><br/>
 * @return TlogoKind
 */
public TlogoKind getTlogo() {
	assertConnectionOpen("___createInstance(...)");

	return __tlogo;
	}
/**
Setter method for property "tlogo".<br/><br/>
 * @param newValue TlogoKind
 */
public void setTlogo(TlogoKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	// Unlike the text setters, the value is stored and the state changed whether or not a
	// repository is attached.
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__tlogo = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("tlogo");
	}
	
/**
 * String form of tlogo, null when unset; set__tlogo turns that string back into the kind value.
 */
public String get__tlogo() {
	if (__tlogo == null) {
		return null;
		}
	else {
		return __tlogo.toString();
		}
	}
	
public void set__tlogo(String value) {
	// Resolves the name through TlogoKindEnum.forName. It skips the read-only check, the state
	// change and the changed-name record that setTlogo performs.
	this.__tlogo = TlogoKindEnum.forName(value);
	}

/**
 * Plain string attribute, null until set or copied.
 */
protected String __originalLanguage = null;

/**
Getter method for property "originalLanguage".<br/><br/>
 * @return String
 */
public String getOriginalLanguage() {
	assertConnectionOpen("___createInstance(...)");

	return __originalLanguage;
	}
/**
Setter method for property "originalLanguage".<br/><br/>
 * @param newValue String
 */
public void setOriginalLanguage(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__originalLanguage = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("originalLanguage");
	}

/**
 * Defaults to false. refSetValue expects a Boolean for it, and refGetValue returns a Boolean.
 */
protected boolean __generated = false;

/**
Getter method for property "generated".<br/><br/>
 * @return boolean
 */
public boolean isGenerated() {
	assertConnectionOpen("___createInstance(...)");

	return __generated;
	}
/**
Setter method for property "generated".<br/><br/>
 * @param newValue boolean
 */
public void setGenerated(boolean newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__generated = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("generated");
	}

/**
 * Plain string attribute, null until set.
 */
protected String __contentRelease = null;

/**
Getter method for property "contentRelease".<br/><br/>
 * @return String
 */
public String getContentRelease() {
	assertConnectionOpen("___createInstance(...)");

	return __contentRelease;
	}
/**
Setter method for property "contentRelease".<br/><br/>
 * @param newValue String
 */
public void setContentRelease(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__contentRelease = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("contentRelease");
	}

/**
 * Kept as an unparsed string; nothing here checks its format.
 */
protected String __contentTimeStamp = null;

/**
Getter method for property "contentTimeStamp".<br/><br/>
 * @return String
 */
public String getContentTimeStamp() {
	assertConnectionOpen("___createInstance(...)");

	return __contentTimeStamp;
	}
/**
Setter method for property "contentTimeStamp".<br/><br/>
 * @param newValue String
 */
public void setContentTimeStamp(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__contentTimeStamp = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("contentTimeStamp");
	}

/**
 * The field and accessors are spelled "Bct", but the feature name used in the changed-name list,
 * the feature map and get___AttributesValues is "componentBCT".
 */
protected String __componentBct = null;

/**
Getter method for property "componentBCT".<br/><br/>
 * @return String
 */
public String getComponentBct() {
	assertConnectionOpen("___createInstance(...)");

	return __componentBct;
	}
/**
Setter method for property "componentBCT".<br/><br/>
 * @param newValue String
 */
public void setComponentBct(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__componentBct = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("componentBCT");
	}

/**
 * Kept as an unparsed string, like contentTimeStamp.
 */
protected String __lastChangeAt = null;

/**
Getter method for property "lastChangeAt".<br/><br/>
 * @return String
 */
public String getLastChangeAt() {
	assertConnectionOpen("___createInstance(...)");

	return __lastChangeAt;
	}
/**
Setter method for property "lastChangeAt".<br/><br/>
 * @param newValue String
 */
public void setLastChangeAt(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__lastChangeAt = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("lastChangeAt");
	}

/**
 * Null until set. The string form goes through get__objectStatus and set__objectStatus.
 */
protected ObjectStatusKind __objectStatus = null;

/**
Getter method for property "objectStatus".<br/><br/>
 * @return ObjectStatusKind
 */
public ObjectStatusKind getObjectStatus() {
	assertConnectionOpen("___createInstance(...)");

	return __objectStatus;
	}
/**
Setter method for property "objectStatus".<br/><br/>
 * @param newValue ObjectStatusKind
 */
public void setObjectStatus(ObjectStatusKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__objectStatus = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("objectStatus");
	}
	
/**
 * Null when unset; otherwise the kind value's toString, which set__objectStatus reads back.
 */
public String get__objectStatus() {
	if (__objectStatus == null) {
		return null;
		}
	else {
		return __objectStatus.toString();
		}
	}
	
public void set__objectStatus(String value) {
	// Direct assignment with no read-only check and no state change, unlike setObjectStatus.
	this.__objectStatus = ObjectStatusKindEnum.forName(value);
	}

/**
 * No explicit initializer, so like every unassigned reference field it starts as null.
 */
protected ObjectVersionKind __objectVersion;

/**
Getter method for property "objectVersion".<br/><br/>
 * @return ObjectVersionKind
 */
public ObjectVersionKind getObjectVersion() {
	assertConnectionOpen("___createInstance(...)");

	return __objectVersion;
	}
/**
Setter method for property "objectVersion".<br/><br/>
 * @param newValue ObjectVersionKind
 */
public void setObjectVersion(ObjectVersionKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__objectVersion = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("objectVersion");
	}
	
/**
 * String form of objectVersion, null when unset.
 */
public String get__objectVersion() {
	if (__objectVersion == null) {
		return null;
		}
	else {
		return __objectVersion.toString();
		}
	}
	
public void set__objectVersion(String value) {
	// Parses the name with ObjectVersionKindEnum.forName and bypasses the state tracking done by
	// setObjectVersion.
	this.__objectVersion = ObjectVersionKindEnum.forName(value);
	}

/**
 * Stored as a plain string. It is separate from the User links kept by the associations for
 * lastChangedBy and responsible.
 */
protected String __owner = null;

/**
Getter method for property "owner".<br/><br/>
 * @return String
 */
public String getOwner() {
	assertConnectionOpen("___createInstance(...)");

	return __owner;
	}
/**
Setter method for property "owner".<br/><br/>
 * @param newValue String
 */
public void setOwner(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__owner = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("owner");
	}

protected String __icon = null;

/**
Getter method for property "icon".<br/><br/>
 * @return String
 */
public String getIcon() {
	assertConnectionOpen("___createInstance(...)");

	return __icon;
	}
/**
Setter method for property "icon".<br/><br/>
 * @param newValue String
 */
public void setIcon(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__icon = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("icon");
	}

/**
 * Plain string attribute, null until set.
 */
protected String __queryElementType = null;

/**
Getter method for property "queryElementType".<br/><br/>
 * @return String
 */
public String getQueryElementType() {
	assertConnectionOpen("___createInstance(...)");

	return __queryElementType;
	}
/**
Setter method for property "queryElementType".<br/><br/>
 * @param newValue String
 */
public void setQueryElementType(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__queryElementType = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("queryElementType");
	}

/**
 * Plain string attribute, separate from name; neither setter affects the other.
 */
protected String __techname = null;

/**
Getter method for property "techname".<br/><br/>
 * @return String
 */
public String getTechname() {
	assertConnectionOpen("___createInstance(...)");

	return __techname;
	}
/**
Setter method for property "techname".<br/><br/>
 * @param newValue String
 */
public void setTechname(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__techname = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("techname");
	}

/**
 * Null until set. The string form goes through get__origin and set__origin.
 */
protected OriginKind __origin = null;

/**
Getter method for property "origin".<br/><br/>
 * @return OriginKind
 */
public OriginKind getOrigin() {
	assertConnectionOpen("___createInstance(...)");

	return __origin;
	}
/**
Setter method for property "origin".<br/><br/>
 * @param newValue OriginKind
 */
public void setOrigin(OriginKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__origin = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("origin");
	}
	
/**
 * String form of origin, null when unset.
 */
public String get__origin() {
	if (__origin == null) {
		return null;
		}
	else {
		return __origin.toString();
		}
	}
	
public void set__origin(String value) {
	// Parses with OriginKindEnum.forName and assigns without a read-only check or state change.
	this.__origin = OriginKindEnum.forName(value);
	}

/**
 * The element's name. get___NameMetamodelSpecific also returns this field.
 */
protected String __name = null;

/**
Getter method for property "name".<br/><br/>
 * @return String
 */
public String getName() {
	assertConnectionOpen("___createInstance(...)");

	return __name;
	}
/**
Setter method for property "name".<br/><br/>
 * @param newValue String
 */
public void setName(String newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__name = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("name");
	}

/**
 * Returns the raw field without the connection check that getName makes.
 */
protected String get___NameMetamodelSpecific() {
	return __name;
	}


/**
 * Visibility as a CWM kind value. The string form goes through get__visibility and
 * set__visibility.
 */
protected VisibilityKind __visibility;

/**
Getter method for property "visibility".<br/><br/>
 * @return VisibilityKind
 */
public VisibilityKind getVisibility() {
	assertConnectionOpen("___createInstance(...)");

	return __visibility;
	}
/**
Setter method for property "visibility".<br/><br/>
 * @param newValue VisibilityKind
 */
public void setVisibility(VisibilityKind newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__visibility = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("visibility");
	}
	
/**
 * String form of visibility, null when unset.
 */
public String get__visibility() {
	if (__visibility == null) {
		return null;
		}
	else {
		return __visibility.toString();
		}
	}
	
public void set__visibility(String value) {
	// Parses with VisibilityKindEnum.forName and assigns without a read-only check or state
	// change.
	this.__visibility = VisibilityKindEnum.forName(value);
	}

/**
 * Defaults to false. It is read by isAbstract, written by setAbstract, and named "isAbstract" in
 * the feature map.
 */
protected boolean __isAbstract = false;

/**
Getter method for property "isAbstract".<br/><br/>
 * @return boolean
 */
public boolean isAbstract() {
	assertConnectionOpen("___createInstance(...)");

	return __isAbstract;
	}
/**
Setter method for property "isAbstract".<br/><br/>
 * @param newValue boolean
 */
public void setAbstract(boolean newValue) {
	assertConnectionOpen("___createInstance(...)");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}

	__isAbstract = newValue;
	set___State(StateEnum.STATE_CHANGED);

	add___AttributeNamesChanged("isAbstract");
	}


/**
Retrieve "lastChangedBy" of the element. This element has a cardinality of 0..1.
 * @return User
 */
public User getLastChangedBy() {
	assertConnectionOpen("getLastChangedBy");
	// Reads the links for this association id from the associations container and takes the first
	// element. A null or empty list yields null; with more than one element only the first is
	// returned.
	List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);

	Object o = null;
	if (list != null && list.size() > 0) {
		o = list.iterator().next();
		}
	return (User) o;
	}

/**
Set "lastChangedBy" of the element. This element has a cardinality of 0..1.
 * @param newValue User
 */
public void setLastChangedBy(User newValue) {
	assertConnectionOpen("setLastChangedBy");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}
	// Adds a link under the same association id that getLastChangedBy reads, with newValue and
	// this in that argument order. The object's state and changed-name list are not touched.
	get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

/**
Retrieve "responsible" of the element. This element has a cardinality of 0..1.
 * @return User
 */
public User getResponsible() {
	assertConnectionOpen("getResponsible");
	// Same single-value lookup as getLastChangedBy, under the responsible association id; returns
	// null when there is no link.
	List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);

	Object o = null;
	if (list != null && list.size() > 0) {
		o = list.iterator().next();
		}
	return (User) o;
	}

/**
Set "responsible" of the element. This element has a cardinality of 0..1.
 * @param newValue User
 */
public void setResponsible(User newValue) {
	assertConnectionOpen("setResponsible");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}
	// Adds a link under the responsible association id; a read-only object returns before this.
	get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

/**
Retrieve "softwarePackage" of the element. This element has a cardinality of 0..1.
 * @return SoftwarePackage
 */
public SoftwarePackage getSoftwarePackage() {
	assertConnectionOpen("getSoftwarePackage");
	// Returns the first linked software package, or null when the list is null or empty.
	List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);

	Object o = null;
	if (list != null && list.size() > 0) {
		o = list.iterator().next();
		}
	return (SoftwarePackage) o;
	}

/**
Set "softwarePackage" of the element. This element has a cardinality of 0..1.
 * @param newValue SoftwarePackage
 */
public void setSoftwarePackage(SoftwarePackage newValue) {
	assertConnectionOpen("setSoftwarePackage");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}
	// Adds a link for the softwarePackage association in the same argument order as the other
	// single-value setters.
	get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

/**
Retrieve "dependsOn" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getDependsOn() {
	assertConnectionOpen("getDependsOn");
	// Multi-valued end, read with querySecondEnd under the id that getUsedBy reads with
	// queryFirstEnd.
	List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

	// A read-only object gets the list wrapped in UnmodifiableList. Otherwise the list is returned
	// as is, and refSetValue adds to it through addAll.
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "usedBy" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getUsedBy() {
	assertConnectionOpen("getUsedBy");
	// Opposite end of the dependsOn association: same id, read through queryFirstEnd.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "sendDataTo" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getSendDataTo() {
	assertConnectionOpen("getSendDataTo");
	// Multi-valued end of the association shared with getReceiveDataFrom, read with
	// querySecondEnd.
	List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "receiveDataFrom" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getReceiveDataFrom() {
	assertConnectionOpen("getReceiveDataFrom");
	// Other end of the sendDataTo association id, read with queryFirstEnd.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "displayedIn" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getDisplayedIn() {
	assertConnectionOpen("getDisplayedIn");
	// Multi-valued, read from the first end of its association; it is wrapped only for read-only
	// objects.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "objectType" of the element. This element has a cardinality of 0..1.
 * @return TlogoObjectType
 */
public TlogoObjectType getObjectType() {
	assertConnectionOpen("getObjectType");
	// Single-valued: the first linked object type, or null when there is none.
	List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);

	Object o = null;
	if (list != null && list.size() > 0) {
		o = list.iterator().next();
		}
	return (TlogoObjectType) o;
	}

/**
Set "objectType" of the element. This element has a cardinality of 0..1.
 * @param newValue TlogoObjectType
 */
public void setObjectType(TlogoObjectType newValue) {
	assertConnectionOpen("setObjectType");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}
	// Adds the object-type link with newValue first and this second, like the other single-value
	// setters except setNamespace.
	get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

/**
Retrieve "clientDependency" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getClientDependency() {
	assertConnectionOpen("getClientDependency");
	// Multi-valued, read with queryFirstEnd; the list is wrapped for read-only objects.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "constraint" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getConstraint() {
	assertConnectionOpen("getConstraint");
	// Same pattern as getClientDependency, under the constraint association id.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "importer" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getImporter() {
	assertConnectionOpen("getImporter");
	// Same pattern again, under the importer association id.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "namespace" of the element. This element has a cardinality of 0..1.
 * @return Namespace
 */
public Namespace getNamespace() {
	assertConnectionOpen("getNamespace");
	// Reads the first end of the association whose second end getOwnedElement reads, so namespace
	// and ownedElement are the two ends of one id.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

	Object o = null;
	if (list != null && list.size() > 0) {
		o = list.iterator().next();
		}
	return (Namespace) o;
	}

/**
Set "namespace" of the element. This element has a cardinality of 0..1.
 * @param newValue Namespace
 */
public void setNamespace(Namespace newValue) {
	assertConnectionOpen("setNamespace");
	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return;
		}
	// Argument order is reversed compared with the other setters: this comes first and newValue
	// second, which matches the queryFirstEnd read in getNamespace.
	get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

/**
Retrieve "ownedElement" of the element. This element has a cardinality of *.
 * @return Collection
 */
public Collection getOwnedElement() {
	assertConnectionOpen("getOwnedElement");
	// Elements on the second end of the namespace association; refDelete deletes each of them
	// along with this object.
	List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}

/**
Retrieve "feature" of the element. This element has a cardinality of *.
 * @return List
 */
public List getFeature() {
	assertConnectionOpen("getFeature");
	// The only association returned as a List. refDelete also deletes each element found here.
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

	if (StateEnum.STATE_READ_ONLY.equals(get___State()) == true) {
		return new UnmodifiableList(list);
		}
	return list;
	}



/**
Constructor setting all attributes; the texts are stored for the language of the repository connection.
 */
public PlanningFunction(final IRepository repository, final String textShort, final String textLong, final TlogoKind tlogo, final String originalLanguage, final boolean generated, final String contentRelease, final String contentTimeStamp, final String componentBct, final String lastChangeAt, final ObjectStatusKind objectStatus, final ObjectVersionKind objectVersion, final String owner, final String icon, final String queryElementType, final String techname, final OriginKind origin, final String name, final VisibilityKind visibility, final boolean isAbstract) {
// Sets every attribute in one call. It needs a repository whose connection supplies a locale,
// since the two texts are keyed by that locale's language.
super(repository);
___init();


// Only the current connection language gets a text; other languages are absent until loaded or
// set.
__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
__tlogo = tlogo;
// A kind value that is itself a repository instance gets this object as its immediate composite.
// The same is done for objectStatus, objectVersion, origin and visibility.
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
// Fields are assigned directly, so the state is not set to changed and no attribute names are
// recorded, unlike the typed setters.
__isAbstract = isAbstract;
}


/** 
Initialisation of the generator version, type names and meta object id.
 */
private void ___init() 
	{
    ___generatorVersion = "2.4.0";
	// Type identity is fixed here: qualified name bi, planning, PlanningFunction, inside package
	// bi, planning.
	___qualifiedNameOfType = new String[] {"bi", "planning", "PlanningFunction"};
	___mofIdMetaObject = "4586A22B-9C8E-4F61-181E-9DA7CABF";
	___qualifiedNameImmediatePackage = new String[] {"bi", "planning"};
	}

/**
 * The copy is bound to the same repository and takes this object's MMR id. ___copy then copies
 * field values only; links stay in the associations container.
 */
public IMMRInstance ___clone() {
	IMMRInstance mmri = new PlanningFunction(get___Repository());
	mmri.setMmrId(getMmrId());
	mmri.___copy(this); 
	return mmri;
	}

public boolean throwsConstraintViolations() {
	// Always true for this type.
	return true;
	}

/**
 * Empty body: the meta object id stays the one assigned in ___init.
 */
public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
	}

/**
 * Static map shared by all instances, from feature name to feature id; it is built on the first
 * call to initFeatureConstants.
 */
private static transient Map ___mapFeatureId = null;

/**
 * Ids 0 to 36 act as the switch cases in refGetValue and refSetValue, so each id must stay
 * distinct and match its entry in initFeatureConstants.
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

public void initFeatureConstants() {
	// The map is built only when still null; later calls return at once.
	if (___mapFeatureId == null) {
		___mapFeatureId = new HashMap();

		___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
		// The AllLanguages names share their text's id. refGetValue tells them apart by comparing
		// the name again.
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
	}

public void refSetValue(java.lang.String featureName, java.lang.Object value) {
	assertConnectionOpen("refSetValue(...)");

	// A null name throws InvalidNameException before the map is consulted.
	if (featureName == null) {
		throw new InvalidNameException(featureName);
		}

	initFeatureConstants();

	Integer featureId = (Integer)___mapFeatureId.get(featureName);
	// A name not in the map, such as a misspelled feature, throws InvalidCallException.
	if (featureId == null) {
		throw new InvalidCallException(featureName, null, "refSetValue()");
		}

	switch (featureId.intValue()) {
    case ___FeatureID_textShort:
		// Writes the text for the current connection language and sets the state to changed. It
		// skips the read-only check and the changed-name record that setTextShort performs. This
		// branch is also what getTextShort uses while loading texts.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_textLong:
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
		set___State(StateEnum.STATE_CHANGED);
		break;
	case ___FeatureID_tlogo:
        this.getTlogo();
		__tlogo = (TlogoKind) value;
		// As in the constructor, a kind value that is a repository instance gets this object as
		// its immediate composite.
		if (value instanceof IMMRInstance) {
			((IMMRInstance) value).set___ImmediateComposite(this);
			}
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_originalLanguage:
        this.getOriginalLanguage();
		__originalLanguage = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_generated:
        this.isGenerated();
		// The value must be a Boolean; null throws NullPointerException on unboxing, and other
		// types throw ClassCastException.
		__generated = ((Boolean) value).booleanValue();
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_contentRelease:
        this.getContentRelease();
		__contentRelease = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_contentTimeStamp:
        this.getContentTimeStamp();
		__contentTimeStamp = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_componentBct:
        this.getComponentBct();
		__componentBct = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_lastChangeAt:
        this.getLastChangeAt();
		__lastChangeAt = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	case ___FeatureID_objectStatus:
        this.getObjectStatus();
		__objectStatus = (ObjectStatusKind) value;
		if (value instanceof IMMRInstance) {
			((IMMRInstance) value).set___ImmediateComposite(this);
			}
		set___State(StateEnum.STATE_CHANGED);
		break;
	case ___FeatureID_objectVersion:
        this.getObjectVersion();
		__objectVersion = (ObjectVersionKind) value;
		if (value instanceof IMMRInstance) {
			((IMMRInstance) value).set___ImmediateComposite(this);
			}
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_owner:
        this.getOwner();
		__owner = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_icon:
        this.getIcon();
		__icon = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_queryElementType:
        this.getQueryElementType();
		__queryElementType = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_techname:
        this.getTechname();
		__techname = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	case ___FeatureID_origin:
        this.getOrigin();
		__origin = (OriginKind) value;
		if (value instanceof IMMRInstance) {
			((IMMRInstance) value).set___ImmediateComposite(this);
			}
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_name:
        this.getName();
		__name = (String) value;
		set___State(StateEnum.STATE_CHANGED);
		break;
	case ___FeatureID_visibility:
        this.getVisibility();
		__visibility = (VisibilityKind) value;
		if (value instanceof IMMRInstance) {
			((IMMRInstance) value).set___ImmediateComposite(this);
			}
		set___State(StateEnum.STATE_CHANGED);
		break;
    case ___FeatureID_isAbstract:
        this.isAbstract();
		// Same Boolean requirement as generated.
		__isAbstract = ((Boolean) value).booleanValue();
		set___State(StateEnum.STATE_CHANGED);
		break;
	case ___FeatureID_lastChangedBy:
		// Single-valued associations go through their typed setters, so the read-only check
		// applies and a link is added.
		setLastChangedBy((User)value);
		break;
	case ___FeatureID_responsible:
		setResponsible((User)value);
		break;
	case ___FeatureID_softwarePackage:
		setSoftwarePackage((SoftwarePackage)value);
		break;
	case ___FeatureID_dependsOn:
		// Multi-valued associations add every element of the given collection to the current list;
		// existing links are never removed here.
		getDependsOn().addAll((Collection) value);
		break;
	case ___FeatureID_usedBy:
		getUsedBy().addAll((Collection) value);
		break;
	case ___FeatureID_sendDataTo:
		getSendDataTo().addAll((Collection) value);
		break;
	case ___FeatureID_receiveDataFrom:
		getReceiveDataFrom().addAll((Collection) value);
		break;
	case ___FeatureID_displayedIn:
		getDisplayedIn().addAll((Collection) value);
		break;
	case ___FeatureID_objectType:
		setObjectType((TlogoObjectType)value);
		break;
	case ___FeatureID_clientDependency:
		getClientDependency().addAll((Collection) value);
		break;
	case ___FeatureID_constraint:
		getConstraint().addAll((Collection) value);
		break;
	case ___FeatureID_importer:
		getImporter().addAll((Collection) value);
		break;
	case ___FeatureID_namespace:
		setNamespace((Namespace)value);
		break;
	case ___FeatureID_ownedElement:
		getOwnedElement().addAll((Collection) value);
		break;
	case ___FeatureID_feature:
		// The value must be a List here, not just a Collection.
		getFeature().addAll((List) value);
		break;
	case ___FeatureID____description:
		set___Description((String)value);
		break;
	case ___FeatureID____qualifiedNameOfType:
		// The qualified name arrives as one encoded string and is decoded into the name array;
		// refGetValue encodes it back the same way.
		set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
		break;
	case ___FeatureID____deployUnit:
		set___DeployUnit((String)value);
		break;
	default:
		// Reached only if the map holds an id that has no case here.
		throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

public java.lang.Object refGetValue(java.lang.String featureName) {
	assertConnectionOpen("refGetValue(...)");

	if (featureName == null) {
		throw new InvalidNameException(featureName);
		}

	initFeatureConstants();

	Integer featureId = (Integer)___mapFeatureId.get(featureName);
	if (featureId == null) {
		throw new InvalidCallException(featureName, null, "refGetValue()");
		}

	Object oReturn = null;

	switch (featureId.intValue()) {
	case ___FeatureID_textShort:
		// Returns the cached entry for the current language without the repository load that
		// getTextShort does, so an unloaded language gives null.
		if (featureName.compareTo("textShort") == 0) {
			oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			}
		else if (featureName.compareTo("textShortAllLanguages") == 0) {
			// The live all-languages map itself, not a copy.
			oReturn = __textShort;
			}
		break;
	case ___FeatureID_textLong:
		if (featureName.compareTo("textLong") == 0) {
			// Same cache-only lookup for the long text.
			oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			}
		else if (featureName.compareTo("textLongAllLanguages") == 0) {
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
		// The primitive is boxed, so reflective callers get a Boolean.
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
		// Association features return whatever the typed getter returns, including the read-only
		// UnmodifiableList wrapper.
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
		// Qualified name array encoded into a single string, the form refSetValue decodes.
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

/**
 * No operations exist for this type, so every operation name and argument list gives null.
 */
public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
	assertConnectionOpen("refInvokeOperation(...)");
	// no operations defined
	return null;
	}

/**
 * Copies field values from o only when o implements the planning-function interface. Any other
 * instance gets just the superclass copy.
 */
public void ___copy(IMMRInstance o) {
	super.___copy(o);
	if (o instanceof com.sap.ip.bi.planning.PlanningFunction)  {
		if (__textShort == null) {
			__textShort = new HashMap();
			}
		// Texts are replaced, not merged: the map is cleared first, so languages missing in o do
		// not survive.
		__textShort.clear();
		__textShort.putAll(((com.sap.ip.bi.planning.PlanningFunction)o).getTextShortAllLanguages());
		if (__textLong == null) {
			__textLong = new HashMap();
			}
		__textLong.clear();
		__textLong.putAll(((com.sap.ip.bi.planning.PlanningFunction)o).getTextLongAllLanguages());
		// Kind values and strings are shared by reference through o's getters. Each getter runs
		// o's connection check, so o must have an open connection.
		__tlogo =  ((com.sap.ip.bi.planning.PlanningFunction)o).getTlogo();
		__originalLanguage =  ((com.sap.ip.bi.planning.PlanningFunction)o).getOriginalLanguage();
		__generated =  ((com.sap.ip.bi.planning.PlanningFunction)o).isGenerated();
		__contentRelease =  ((com.sap.ip.bi.planning.PlanningFunction)o).getContentRelease();
		__contentTimeStamp =  ((com.sap.ip.bi.planning.PlanningFunction)o).getContentTimeStamp();
		__componentBct =  ((com.sap.ip.bi.planning.PlanningFunction)o).getComponentBct();
		__lastChangeAt =  ((com.sap.ip.bi.planning.PlanningFunction)o).getLastChangeAt();
		__objectStatus =  ((com.sap.ip.bi.planning.PlanningFunction)o).getObjectStatus();
		__objectVersion =  ((com.sap.ip.bi.planning.PlanningFunction)o).getObjectVersion();
		__owner =  ((com.sap.ip.bi.planning.PlanningFunction)o).getOwner();
		__icon =  ((com.sap.ip.bi.planning.PlanningFunction)o).getIcon();
		__queryElementType =  ((com.sap.ip.bi.planning.PlanningFunction)o).getQueryElementType();
		__techname =  ((com.sap.ip.bi.planning.PlanningFunction)o).getTechname();
		__origin =  ((com.sap.ip.bi.planning.PlanningFunction)o).getOrigin();
		__name =  ((com.sap.ip.bi.planning.PlanningFunction)o).getName();
		__visibility =  ((com.sap.ip.bi.planning.PlanningFunction)o).getVisibility();
		__isAbstract =  ((com.sap.ip.bi.planning.PlanningFunction)o).isAbstract();
		}
	}

/**
 * Sets the repository's delete-running flag, collects owned elements and features, and deletes
 * each of them recursively. It then removes all links of every collected object and of this one,
 * and finally removes this instance through its class before clearing the flag.
 */
public void refDelete() {
	((Repository) get___Repository()).setRefDeleteRunning(true);

	List list = new ArrayList();
	Iterator i = null;
	javax.jmi.reflect.RefObject ro = null;
	ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
	if (ro != null) {
		list.add(ro);
		}
	// Writing null stores a null text for the current language and sets the state to changed.
	refSetValue("textShort", null);
	ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
	if (ro != null) {
		list.add(ro);
		}
	refSetValue("textLong", null);

	Collection c = null;
	// Owned elements are collected before any deletion starts, so the loops below do not change
	// the list being read.
	c = (Collection)refGetValue("ownedElement");
	i = c.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null) {
			list.add(ro);
			}
		}
	c = (Collection)refGetValue("feature");
	i = c.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null) {
			list.add(ro);
			}
		}


	// This object goes last. The equals check below keeps it from calling its own refDelete again;
	// only its links are removed in the loop.
	list.add(this);

	i = list.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null) {
			if (ro.equals(this) == false) {
				ro.refDelete();
				}
			// Links are removed for every non-null collected object, after that object's own
			// refDelete has run.
			get___Repository().removeAllLinks(ro);
			}
		}
	// Final step: the instance is removed through its metaclass, which must be an IRefClass.
	RefClass rcl = this.refClass();
	((IRefClass) rcl).deleteInstance(this);
	
	((Repository) get___Repository()).setRefDeleteRunning(false);
	}

/**
 * Groups the language-dependent texts by feature name, each value being a language-to-text map.
 * The text maps are the live caches.
 */
public Map get___AllTextsLanguageDependent() {
	Map map = new HashMap();

	map.put("___description", get___Descriptions());
	map.put("textShort", getTextShortAllLanguages());
	map.put("textLong", getTextLongAllLanguages());

	return map;
	}

public void set___Repository(IRepository repository) {
	// After the superclass binds this object, kind values that are themselves repository instances
	// are moved to the same repository.
	super.set___Repository(repository);
	if (__tlogo instanceof IMMRInstance) {
		((IMMRInstance) __tlogo).set___Repository(repository);
		}
	if (__objectStatus instanceof IMMRInstance) {
		((IMMRInstance) __objectStatus).set___Repository(repository);
		}
	if (__objectVersion instanceof IMMRInstance) {
		((IMMRInstance) __objectVersion).set___Repository(repository);
		}
	if (__origin instanceof IMMRInstance) {
		((IMMRInstance) __origin).set___Repository(repository);
		}
	if (__visibility instanceof IMMRInstance) {
		((IMMRInstance) __visibility).set___Repository(repository);
		}
	}

public void clearTransientAttributes() {
	// Passes the clearing on to each kind value that is a repository instance, in the same order
	// as set___Repository.
	super.clearTransientAttributes();
	if (__tlogo instanceof IMMRInstance) {
		((IMMRInstance) __tlogo).clearTransientAttributes();
		}
	if (__objectStatus instanceof IMMRInstance) {
		((IMMRInstance) __objectStatus).clearTransientAttributes();
		}
	if (__objectVersion instanceof IMMRInstance) {
		((IMMRInstance) __objectVersion).clearTransientAttributes();
		}
	if (__origin instanceof IMMRInstance) {
		((IMMRInstance) __origin).clearTransientAttributes();
		}
	if (__visibility instanceof IMMRInstance) {
		((IMMRInstance) __visibility).clearTransientAttributes();
		}
	}

/**
 * Values of the plain and kind attributes by feature name; booleans are boxed. Texts and
 * associations are left out and come from get___AllTextsLanguageDependent and the associations
 * container.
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

	return map;
	}

/**
 * Adds the names of all association ends and of the five kind-typed attributes to the superclass's
 * set. The string and boolean attributes and the texts are not added.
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
