/*
 * Defines a repository-backed model object with plain attributes, per-language text maps, and
 * links held in the repository's association container. Each plain setter checks that the
 * connection is open and returns silently on a read-only object. Otherwise it stores the value,
 * marks the object changed and records the attribute name; link setters add a link through the
 * container instead. refSetValue and refGetValue turn a feature name into an integer id through a
 * lazily built static table and dispatch on it, so a new attribute needs a constant, a table entry
 * and a case in both switches. Texts are cached per connection-locale language and loaded from the
 * repository on a cache miss.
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

/**
 * Implements both the repository instance contract and the bi.whm ProcessChainStarter interface;
 * ___copy accepts any implementation of that interface, so it reads the source only through the
 * interface getters.
 */
public class ProcessChainStarter extends RefObject implements Serializable , IMMRInstance, com.sap.ip.bi.whm.ProcessChainStarter {
  
// ---------------------------------------------------------------------------
  static final long serialVersionUID = -2021318019;
// ---------------------------------------------------------------------------

/**
 * Creates a <code>ProcessChainStarter</code>.
 */
public ProcessChainStarter() {
	// ___init runs in every constructor to set the type metadata; set___MofIdMetaObject ignores
	// later values, so the id set here is the one the instance keeps.
	___init();
}


/**
 * Creates a <code>ProcessChainStarter</code>.
 * Creates a ProcessChainStarter in the specified repository.
 * @param repository repository in which the ProcessChainStarter is created
 */
public ProcessChainStarter(IRepository repository) {
	super(repository);
	___init();
}


// ---------------------------------------------------------------------------
//
// Class attributes
//
// ---------------------------------------------------------------------------

// Short text of the object, per language
protected Map __textShort = new HashMap();
  
/**
 * Returns the short text for the connection locale's language, or null when there is no
 * repository. On a cache miss it asks the repository for all texts of this object in that language
 * and passes each entry to refSetValue, which also fills the textLong cache and marks the object
 * changed. Example: language "de" and a result {textShort: "A", textLong: "B"} leave both maps
 * with a "de" entry and return "A". An entry name that is not in the feature table makes
 * refSetValue throw InvalidCallException.
 */
public String getTextShort() {

	assertConnectionOpen("___createInstance(...)");

	if (get___Repository() != null) {
		// The language code of the connection's locale is the key of the per-language cache, so
		// the same object can show different texts on connections with different locales.
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String) __textShort.get(langu);
		
		if (desc == null) {
			Map map = get___Repository().selectTexts(this.getMmrId(), langu);
			for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
				String atrName = (String) iter.next();
				String txt = (String) map.get(atrName);
				// Only the "textShort" entry is cached under the language. If the repository
				// returns no such entry, null is returned, nothing is cached, and the next call
				// queries the repository again.
				if (atrName.compareTo("textShort") == 0) {
					desc = txt;
					__textShort.put(langu, desc);
				}
				// Every returned entry goes through refSetValue, not only textShort, and
				// refSetValue sets STATE_CHANGED each time, so a cache miss leaves the object in
				// the changed state.
				this.refSetValue(atrName, txt);			
			}		
		}
		return desc; 

	} else
		return null;
}
  
/**
 * Returns the live cache map keyed by language, not a copy; changes made to it by a caller become
 * this object's texts without the object being marked changed.
 */
public Map getTextShortAllLanguages() throws JmiException {
	return __textShort;
}
  
/**
 * Raw accessor for the same map; unlike getTextShortAllLanguages it makes no connection check.
 */
public Map get__textShort() {
	return __textShort;
}
  
/**
 * Merges the given entries into the existing map: languages present in both take the new value,
 * others are kept, and null is ignored. No connection check, no read-only guard and no change
 * tracking, so loading stored texts this way leaves the state as it is.
 */
public void set__textShort(Map data) {
	if (data != null) {
		__textShort.putAll(data);
	}
}
  
/**
 * Stores the value only under the current connection language; entries for other languages stay. A
 * read-only object ignores the call without error. With no repository nothing is stored and the
 * state is not changed, yet "textShort" is still recorded as a changed attribute name.
 */
public void setTextShort(String newValue) {
	assertConnectionOpen("___createInstance(...)");

	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;

	// Recreates the map if the protected field was set to null, so the put below has a map to
	// write to.
	if (__textShort == null)
		__textShort = new HashMap();

	if (get___Repository() != null) {
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		__textShort.put(langu, newValue);

		set___State(StateEnum.STATE_CHANGED);			
	}
	add___AttributeNamesChanged("textShort");
}
  
// Long text of the object, per language
protected Map __textLong = new HashMap();

/**
 * Kind value; when it is itself a repository instance, the full constructor and refSetValue make
 * this object its composite, and set___Repository and clearTransientAttributes pass through to it.
 */
protected TlogoKind __tlogo;

  
/**
 * Returns the long text for the connection language, or null without a repository. A cache miss
 * also stores the textShort entry through refSetValue and marks the object changed.
 */
public String getTextLong() {

	assertConnectionOpen("___createInstance(...)");

	if (get___Repository() != null) {
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String) __textLong.get(langu);
		
		if (desc == null) {
			// Same lazy load as getTextShort. The cached value for this map comes from the
			// "textLong" entry.
			Map map = get___Repository().selectTexts(this.getMmrId(), langu);
			for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
				String atrName = (String) iter.next();
				String txt = (String) map.get(atrName);
				if (atrName.compareTo("textLong") == 0) {
					desc = txt;
					__textLong.put(langu, desc);
				}
				this.refSetValue(atrName, txt);			
			}		
		}
		return desc; 

	} else
		return null;
}
  
/**
 * Live map keyed by language, not a copy; it is the same object get___AllTextsLanguageDependent
 * and ___copy read.
 */
public Map getTextLongAllLanguages() throws JmiException {
	return __textLong;
}
  
/**
 * Raw accessor for the long-text map with no connection check.
 */
public Map get__textLong() {
	return __textLong;
}
  
/**
 * Merges entries into the existing map, skips null, and neither checks the read-only state nor
 * marks the object changed.
 */
public void set__textLong(Map data) {
	if (data != null) {
		__textLong.putAll(data);
	}
}
  
/**
 * Same rules as setTextShort: only the current language's entry is replaced, read-only objects
 * ignore the call, and without a repository only the attribute name is recorded.
 */
public void setTextLong(String newValue) {
	assertConnectionOpen("___createInstance(...)");

	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return;

	if (__textLong == null)
		__textLong = new HashMap();

	if (get___Repository() != null) {
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		__textLong.put(langu, newValue);

		set___State(StateEnum.STATE_CHANGED);			
	}
	add___AttributeNamesChanged("textLong");
}
  
/**
 * Plain field read after the connection check; no lazy load happens for non-text attributes.
 */
public TlogoKind getTlogo() {

assertConnectionOpen("___createInstance(...)");

return __tlogo;
}
   
/**
 * Pattern shared by all plain attribute setters: the connection must be open, a read-only object
 * ignores the call with no error, otherwise the field is set, the object is marked changed and the
 * attribute name recorded. Unlike refSetValue, this setter does not make a repository-instance
 * value point back to this object as composite.
 */
public void setTlogo(TlogoKind newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__tlogo = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("tlogo");

}
   
/**
 * String form of the kind for storage; null stays null, and set__tlogo turns the string back
 * through TlogoKindEnum.forName.
 */
public String get__tlogo() {
	if (__tlogo == null)
		return null;
		
	return __tlogo.toString();
}
    
/**
 * Loads the kind from its stored name without connection check, read-only guard or change
 * tracking, so restoring stored data does not mark the object changed.
 */
public void set__tlogo(String value) {
		__tlogo = TlogoKindEnum.forName(value);
	}


protected String __originalLanguage = null;

public String getOriginalLanguage() {

assertConnectionOpen("___createInstance(...)");

return this.__originalLanguage;
}
   
public void setOriginalLanguage(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__originalLanguage = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("originalLanguage");

}
   
/**
 * Primitive flag, so it is false until set and refGetValue returns it boxed as a Boolean.
 */
protected boolean __generated = false;

public boolean isGenerated() {

assertConnectionOpen("___createInstance(...)");

return this.__generated;
}
   
/**
 * Same setter pattern; refSetValue reaches this field with a Boolean value instead of calling this
 * method.
 */
public void setGenerated(boolean newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__generated = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("generated");

}
   
protected String __contentRelease = null;

public String getContentRelease() {

assertConnectionOpen("___createInstance(...)");

return this.__contentRelease;
}
   
public void setContentRelease(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__contentRelease = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("contentRelease");

}
   
protected String __contentTimeStamp = null;

public String getContentTimeStamp() {

assertConnectionOpen("___createInstance(...)");

return this.__contentTimeStamp;
}
   
public void setContentTimeStamp(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__contentTimeStamp = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("contentTimeStamp");

}
   
protected String __componentBct = null;

public String getComponentBct() {

assertConnectionOpen("___createInstance(...)");

return this.__componentBct;
}
   
/**
 * Same setter pattern as the others.
 */
public void setComponentBct(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__componentBct = newValue;

set___State(StateEnum.STATE_CHANGED);

// The recorded name is "componentBCT", matching the feature table key and get___AttributesValues,
// not the getter's spelling.
add___AttributeNamesChanged("componentBCT");

}
   
protected String __lastChangeAt = null;

public String getLastChangeAt() {

assertConnectionOpen("___createInstance(...)");

return this.__lastChangeAt;
}
   
public void setLastChangeAt(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__lastChangeAt = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("lastChangeAt");

}
   
protected ObjectStatusKind __objectStatus = null;

protected ObjectVersionKind __objectVersion;
   
/**
 * Plain field read; the value may be null until set by a setter, the full constructor, refSetValue
 * or set__objectStatus.
 */
public ObjectStatusKind getObjectStatus() {

assertConnectionOpen("___createInstance(...)");

return this.__objectStatus;
}
   
public void setObjectStatus(ObjectStatusKind newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__objectStatus = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("objectStatus");

}
   
/**
 * String form for storage; set__objectStatus turns it back through ObjectStatusKindEnum.forName.
 */
public String get__objectStatus() {
	if (__objectStatus == null)
		return null;
		
	return __objectStatus.toString();
}
    
/**
 * Restores the status from its stored name without change tracking or read-only guard.
 */
public void set__objectStatus(String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}


public ObjectVersionKind getObjectVersion() {

assertConnectionOpen("___createInstance(...)");

return this.__objectVersion;
}
   
public void setObjectVersion(ObjectVersionKind newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__objectVersion = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("objectVersion");

}
   
/**
 * String form for storage; null stays null.
 */
public String get__objectVersion() {
	if (__objectVersion == null)
		return null;
		
	return __objectVersion.toString();
}
    
/**
 * Restores the version kind from its stored name without change tracking.
 */
public void set__objectVersion(String value) {
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}


protected String __owner = null;

public String getOwner() {

assertConnectionOpen("___createInstance(...)");

return this.__owner;
}
   
public void setOwner(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__owner = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("owner");

}
   
protected String __icon = null;

public String getIcon() {

assertConnectionOpen("___createInstance(...)");

return this.__icon;
}
   
public void setIcon(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__icon = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("icon");

}
   
protected String __queryElementType = null;

public String getQueryElementType() {

assertConnectionOpen("___createInstance(...)");

return this.__queryElementType;
}
   
public void setQueryElementType(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__queryElementType = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("queryElementType");

}
   
protected String __techname = null;

public String getTechname() {

assertConnectionOpen("___createInstance(...)");

return this.__techname;
}
   
public void setTechname(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__techname = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("techname");

}
   
protected OriginKind __origin = null;

public OriginKind getOrigin() {

assertConnectionOpen("___createInstance(...)");

return this.__origin;
}
   
public void setOrigin(OriginKind newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__origin = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("origin");

}
   
/**
 * String form for storage; set__origin reverses it with OriginKindEnum.forName.
 */
public String get__origin() {
	if (__origin == null)
		return null;
		
	return __origin.toString();
}
    
/**
 * Restores the origin from its stored name without change tracking or read-only guard.
 */
public void set__origin(String value) {
		__origin = OriginKindEnum.forName(value);
	}


protected String __name = null;

protected VisibilityKind __visibility;
  
public String getName() {

assertConnectionOpen("___createInstance(...)");

return this.__name;
}
   
public void setName(String newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__name = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("name");

}

/**
 * Returns __name directly, without the open-connection check getName performs.
 */
protected String get___NameMetamodelSpecific() {
return this.__name;
}

public VisibilityKind getVisibility() {

assertConnectionOpen("___createInstance(...)");

return this.__visibility;
}
   
public void setVisibility(VisibilityKind newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__visibility = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("visibility");

}
   
/**
 * String form of the visibility for storage; null stays null.
 */
public String get__visibility() {
	if (__visibility == null)
		return null;
		
	return __visibility.toString();
}
    
/**
 * Restores the visibility from its stored name through VisibilityKindEnum.forName, without change
 * tracking.
 */
public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}


protected boolean __isAbstract = false;

/**
 * Primitive flag, false until set; refGetValue boxes it as a Boolean.
 */
public boolean isAbstract() {

assertConnectionOpen("___createInstance(...)");

return this.__isAbstract;
}
   
public void setAbstract(boolean newValue) {

assertConnectionOpen("___createInstance(...)");

if (StateEnum.STATE_READ_ONLY.equals(get___State()))
	return;

this.__isAbstract = newValue;

set___State(StateEnum.STATE_CHANGED);

add___AttributeNamesChanged("isAbstract");

}
   
/**
 * Single-valued link: queries the association container with the fixed association id and this
 * object and returns the first element of the result, or null when the list is null or empty. With
 * several links present, the one returned is whichever the container lists first.
 */
public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object element = null;
		if (list != null && list.size() > 0)
			element = list.iterator().next();
		return (User) element;
	}
/**
 * Adds a link from newValue to this object in the container; nothing here removes an earlier link.
 * A read-only object ignores the call, and no state or attribute name is recorded because the link
 * lives only in the container.
 */
public void setLastChangedBy(User newValue) {
  assertConnectionOpen("setLastChangedBy");
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
  this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
}


/**
 * Same single-valued lookup as getLastChangedBy under its own association id: first element or
 * null.
 */
public User getResponsible() {
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object element = null;
		if (list != null && list.size() > 0)
			element = list.iterator().next();
		return (User) element;
	}
/**
 * Adds a link under the responsible association; read-only objects ignore the call and no change
 * is recorded on this object.
 */
public void setResponsible(User newValue) {
  assertConnectionOpen("setResponsible");
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
  this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
}


/**
 * First element of the container's result for this association, cast to SoftwarePackage, or null
 * when there is none.
 */
public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object element = null;
		if (list != null && list.size() > 0)
			element = list.iterator().next();
		return (SoftwarePackage) element;
	}
/**
 * Adds a link with newValue at the first position and this object at the second; read-only objects
 * ignore the call.
 */
public void setSoftwarePackage(SoftwarePackage newValue) {
  assertConnectionOpen("setSoftwarePackage");
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
  this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
}


/**
 * Multi-valued link: returns the container's list itself, so refSetValue can append to it. A
 * read-only object gets the list wrapped in an UnmodifiableList instead.
 */
public Collection getDependsOn() {
	assertConnectionOpen("getDependsOn");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

    
/**
 * Uses the same association id as getDependsOn but queries the other end, so the two are opposite
 * views of one association.
 */
public Collection getUsedBy() {
	assertConnectionOpen("getUsedBy");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

    
/**
 * Same pattern as getDependsOn: the container's list, wrapped when the object is read-only.
 */
public Collection getSendDataTo() {
	assertConnectionOpen("getSendDataTo");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

    
/**
 * Opposite end of the association getSendDataTo reads; both use the same id.
 */
public Collection getReceiveDataFrom() {
	assertConnectionOpen("getReceiveDataFrom");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

    
/**
 * Reads only the first end of its association; nothing in this class writes this association
 * except refSetValue appending to this list.
 */
public Collection getDisplayedIn() {
	assertConnectionOpen("getDisplayedIn");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

    
/**
 * Single-valued lookup: first element or null.
 */
public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd(
				"0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object element = null;
		if (list != null && list.size() > 0)
			element = list.iterator().next();
		return (TlogoObjectType) element;
	}
/**
 * Adds a link with newValue first and this object second; read-only objects ignore the call.
 */
public void setObjectType(TlogoObjectType newValue) {
  assertConnectionOpen("setObjectType");
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
  this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
}


/**
 * Same multi-valued pattern, querying the first end of its association.
 */
public Collection getClientDependency() {
	assertConnectionOpen("getClientDependency");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

public Collection getConstraint() {
	assertConnectionOpen("getConstraint");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

public Collection getImporter() {
	assertConnectionOpen("getImporter");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

/**
 * Reads the first end of the association that getOwnedElement reads from the second end, so
 * namespace and ownedElement are the two views of one containment association.
 */
public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd(
				"4DC871F51C292007848254BD1D27EC2D", this);
		Object element = null;
		if (list != null && list.size() > 0)
			element = list.iterator().next();
		return (Namespace) element;
	}
/**
 * The link arguments put this object first and newValue second, the opposite order to the other
 * link setters, matching getNamespace reading the first end.
 */
public void setNamespace(Namespace newValue) {
  assertConnectionOpen("setNamespace");
  if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
  
  this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
}


/**
 * Second-end view of the namespace association; refDelete reads it to find the parts it deletes
 * with this object.
 */
public Collection getOwnedElement() {
	assertConnectionOpen("getOwnedElement");
	List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

/**
 * Returns a List rather than a Collection; refSetValue casts its value to List for this feature,
 * and refDelete deletes every entry with this object.
 */
public List getFeature() {
	assertConnectionOpen("getFeature");
	List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		
	if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		return new UnmodifiableList(list); 
		
	return list;	
}

/**
 * Creates a <code>ProcessChainStarter</code>.
 * Creates a ProcessChainStarter in the specified repository.
 * @param repository repository in which the ProcessChainStarter is created
 */
public ProcessChainStarter(IRepository repository, 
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
  boolean isAbstract) {
	// Text arguments are stored under the connection language, so this constructor needs a
	// repository with a connection. Kind values that are repository instances get this object as
	// composite. Fields are assigned directly, so no setter runs here, the object is not marked
	// changed and no attribute names are recorded.
	super(repository);
	___init();
  __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
  __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
  this.__tlogo = tlogo;
  if (tlogo instanceof IMMRInstance)
  	((IMMRInstance)tlogo).set___ImmediateComposite(this);
  this.__originalLanguage = originalLanguage;
  this.__generated = generated;
  this.__contentRelease = contentRelease;
  this.__contentTimeStamp = contentTimeStamp;
  this.__componentBct = componentBct;
  this.__lastChangeAt = lastChangeAt;
  this.__objectStatus = objectStatus;
  if (objectStatus instanceof IMMRInstance)
  	((IMMRInstance)objectStatus).set___ImmediateComposite(this);
  this.__objectVersion = objectVersion;
  if (objectVersion instanceof IMMRInstance)
  	((IMMRInstance)objectVersion).set___ImmediateComposite(this);
  this.__owner = owner;
  this.__icon = icon;
  this.__queryElementType = queryElementType;
  this.__techname = techname;
  this.__origin = origin;
  if (origin instanceof IMMRInstance)
  	((IMMRInstance)origin).set___ImmediateComposite(this);
  this.__name = name;
  this.__visibility = visibility;
  if (visibility instanceof IMMRInstance)
  	((IMMRInstance)visibility).set___ImmediateComposite(this);
  this.__isAbstract = isAbstract;
}
  
    
//
// Sets the generator version, the meta object id and the qualified
// names of the type and of its immediate package.
//

private void ___init() {
	// Type metadata: the generator version, the qualified type name as a path array, and the path
	// of its package.
	___generatorVersion = "2.4.0";
	___qualifiedNameOfType = new String[] {
				"bi",
				"whm",
				"ProcessChainStarter"
	};
	// Fixed meta-object id; set___MofIdMetaObject ignores any other value, so this one stays.
	___mofIdMetaObject = "EE09CBFA9FDC80D17F8218C3AF955A43";
	___qualifiedNameImmediatePackage = new String[] {
				"bi",
				"whm"
	};
}

/**
 * Creates a fresh instance in the same repository, gives it this object's repository id, then lets
 * ___copy take over the attributes. The clone's text maps are separate maps filled from this
 * object's maps.
 */
public IMMRInstance ___clone() {
	IMMRInstance mmri = (IMMRInstance) new ProcessChainStarter(get___Repository());	
	mmri.setMmrId(this.getMmrId());
	((ProcessChainStarter)mmri).___copy(this);
	return mmri;		
}

 
/**
 * Returns true unconditionally for this type.
 */
public boolean throwsConstraintViolations() {
	return true;
}

/**
 * Ignores its argument so the id set by ___init cannot be replaced.
 */
public void set___MofIdMetaObject(String mofIdMetaObject)
{
	// mofIdMetaObject is already set in ___init()
}

/**
 * Static table shared by all instances, mapping each feature name to one of the ids below;
 * initFeatureConstants builds it on first use.
 */
private static transient Map ___mapFeatureId = null;
/**
 * Each id is a switch label in refSetValue and refGetValue, so ids must stay unique and every id
 * needs a case in both switches.
 */
public final static int ___FeatureID_textShort = 0;
public final static int ___FeatureID_textLong = 1;
public final static int ___FeatureID_tlogo = 2;
public final static int ___FeatureID_originalLanguage = 3;
public final static int ___FeatureID_generated = 4;
public final static int ___FeatureID_contentRelease = 5;
public final static int ___FeatureID_contentTimeStamp = 6;
public final static int ___FeatureID_componentBct = 7;
public final static int ___FeatureID_lastChangeAt = 8;
public final static int ___FeatureID_objectStatus = 9;
public final static int ___FeatureID_objectVersion = 10;
public final static int ___FeatureID_owner = 11;
public final static int ___FeatureID_icon = 12;
public final static int ___FeatureID_queryElementType = 13;
public final static int ___FeatureID_techname = 14;
public final static int ___FeatureID_origin = 15;
public final static int ___FeatureID_name = 16;
public final static int ___FeatureID_visibility = 17;
public final static int ___FeatureID_isAbstract = 18;
public final static int ___FeatureID_lastChangedBy = 19;
public final static int ___FeatureID_responsible = 20;
public final static int ___FeatureID_softwarePackage = 21;
public final static int ___FeatureID_dependsOn = 22;
public final static int ___FeatureID_usedBy = 23;
public final static int ___FeatureID_sendDataTo = 24;
public final static int ___FeatureID_receiveDataFrom = 25;
public final static int ___FeatureID_displayedIn = 26;
public final static int ___FeatureID_objectType = 27;
public final static int ___FeatureID_clientDependency = 28;
public final static int ___FeatureID_constraint = 29;
public final static int ___FeatureID_importer = 30;
public final static int ___FeatureID_namespace = 31;
public final static int ___FeatureID_ownedElement = 32;
public final static int ___FeatureID_feature = 33;
/**
 * Ids 34 to 36 cover the description, qualified type name and deploy unit values handled by
 * superclass accessors.
 */
public final static int ___FeatureID____description = 34;
public final static int ___FeatureID____qualifiedNameOfType = 35;
public final static int ___FeatureID____deployUnit = 36;

/**
 * Builds the table only when it is still null. Two names map to each text id, for example
 * "textShort" and "textShortAllLanguages" both give 0, and refGetValue tells them apart by the
 * name string. The componentBct key is spelled "componentBCT".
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

//
// Overridden methods of RefObject
//
public void refSetValue(String featureName , Object value) {
	// Sets a feature by name: a null name throws InvalidNameException and a name missing from the
	// table throws InvalidCallException. Attribute cases write the field directly and mark the
	// object changed, without the read-only check or attribute-name record the typed setters
	// perform. Link cases call the link setters or append all elements of the given collection to
	// the live link list.
	assertConnectionOpen("refSetValue(...)");

	if (featureName == null)
		throw new InvalidNameException(featureName);
    	
	initFeatureConstants();

	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	// unknown feature
	if (featureId == null)
		throw new InvalidCallException(featureName, null, "refSetValue()");

	switch (featureId.intValue()) {
		case ___FeatureID_textShort: {
	  
      // Text values go under the current language only; a null value stores null for that
      // language, which refDelete relies on to clear the text.
      __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
      set___State(StateEnum.STATE_CHANGED);
      break;
		}
		case ___FeatureID_textLong: {
	  
      __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
      set___State(StateEnum.STATE_CHANGED);
      break;
		}
		case ___FeatureID_tlogo: {
	  
		// The getter is called only for its open-connection check; its result is discarded.
		getTlogo();
			__tlogo = ((TlogoKind)(value));
		// A value that is a repository instance gets this object as its composite, as in the full
		// constructor.
		if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_originalLanguage: {
	  
		getOriginalLanguage();
			__originalLanguage = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_generated: {
	  
		isGenerated();
			// The value must be a Boolean; null throws NullPointerException and another type
			// throws ClassCastException.
			__generated = ((Boolean)value).booleanValue();

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_contentRelease: {
	  
		getContentRelease();
			__contentRelease = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_contentTimeStamp: {
	  
		getContentTimeStamp();
			__contentTimeStamp = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_componentBct: {
	  
		getComponentBct();
			__componentBct = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_lastChangeAt: {
	  
		getLastChangeAt();
			__lastChangeAt = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_objectStatus: {
	  
		getObjectStatus();
			__objectStatus = ((ObjectStatusKind)(value));
		if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_objectVersion: {
	  
		getObjectVersion();
			__objectVersion = ((ObjectVersionKind)(value));
		if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_owner: {
	  
		getOwner();
			__owner = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_icon: {
	  
		getIcon();
			__icon = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_queryElementType: {
	  
		getQueryElementType();
			__queryElementType = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_techname: {
	  
		getTechname();
			__techname = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_origin: {
	  
		getOrigin();
			__origin = ((OriginKind)(value));
		if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_name: {
	  
		getName();
			__name = ((String)(value));

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_visibility: {
	  
		getVisibility();
			__visibility = ((VisibilityKind)(value));
		if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_isAbstract: {
	  
		isAbstract();
			// Same Boolean rule as for generated.
			__isAbstract = ((Boolean)value).booleanValue();

		set___State(StateEnum.STATE_CHANGED);
		break;
		}
		case ___FeatureID_lastChangedBy: {
		// Delegates to the link setter, so a read-only object ignores the call here, unlike the
		// attribute cases.
		this.setLastChangedBy((User)value);
		break;
		}
		case ___FeatureID_responsible: {
		this.setResponsible((User)value);
		break;
		}
		case ___FeatureID_softwarePackage: {
		this.setSoftwarePackage((SoftwarePackage)value);
		break;
		}
		case ___FeatureID_dependsOn: {
		// Appends the given elements to the list the container returned; the value must be a
		// Collection.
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
		this.setObjectType((TlogoObjectType)value);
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
		this.setNamespace((Namespace)value);
		break;
		}
		case ___FeatureID_ownedElement: {
		this.getOwnedElement().addAll((Collection)value);
		break;	
		}
		case ___FeatureID_feature: {
		// The value must be a List for this feature, not just a Collection.
		this.getFeature().addAll((List)value);
		break;	
		}
		case ___FeatureID____description: {
			set___Description((String) value);
			break;		
		}
			  
		case ___FeatureID____qualifiedNameOfType: {
   // The stored string is decoded back into the name array; refGetValue encodes it with the
   // matching utility call.
   set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
   break;
		}
		case ___FeatureID____deployUnit: {
			set___DeployUnit((String) value);
			break;		
		}

	default:
		// Reached only if the table holds an id that has no case here.
		throw new InvalidCallException(featureName, null, "refSetValue()");
	}
}

public Object refGetValue(String featureName) {
	// Same name checks and table lookup as refSetValue; booleans come back boxed, and link
	// features return the single object or the collection from the link getters.
	assertConnectionOpen("refGetValue(...)");

	if (featureName == null)
		throw new InvalidNameException(featureName);

	initFeatureConstants();

	Integer featureId = (Integer) ___mapFeatureId.get(featureName);
	// unknown feature
	if (featureId == null)
		throw new InvalidCallException(featureName, null, "refGetValue()");

	Object oReturn = null;

	switch (featureId.intValue()) {
		case ___FeatureID_textShort:
 
			// "textShort" gives only the cached value for the current language, without the
			// repository load getTextShort performs on a miss; "textShortAllLanguages" gives the
			// whole live map.
			if (featureName.compareTo ("textShort") == 0)
        oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());	
      else if (featureName.compareTo ("textShortAllLanguages") == 0)
        oReturn = __textShort;	
      break;

		case ___FeatureID_textLong:
 
			// Same split for long texts: cached current-language value or the whole live map, with
			// no lazy load.
			if (featureName.compareTo ("textLong") == 0)
        oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());	
      else if (featureName.compareTo ("textLongAllLanguages") == 0)
        oReturn = __textLong;	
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

		case ___FeatureID____description: {
			oReturn = get___Description();
			break;		
		}
		case ___FeatureID____qualifiedNameOfType: {
			// Encodes the name array into its single stored string form, the reverse of the
			// decoding in refSetValue.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;		
		}
		case ___FeatureID____deployUnit: {
			oReturn = get___DeployUnit();
			break;		
		}

	// Reached only if the table holds an id with no case in this switch.
	default:
		throw new InvalidCallException(featureName, null, "refSetValue()");
	}

	return oReturn;
}

public Object refInvokeOperation(String requestedOperation , List args) throws RefException {
	// No operations are defined for this type; after the connection check every request returns
	// null, whatever its name or arguments.
	assertConnectionOpen("refInvokeOperation(...)");

	Object oReturn = null;
	return oReturn;
}

/**
 * Copy all attributes from another Instances. For attributes that reference
 * objects only the references will be copied.
 * 
 * @param o the Object (subclass) this object is copied from.
 */
public void ___copy(IMMRInstance o) {
	// Superclass state is copied first, then this type's attributes if o implements the interface;
	// for any other object only the superclass part is copied.
	super.___copy(o);
	if (o instanceof com.sap.ip.bi.whm.ProcessChainStarter) {
		// The text maps are cleared and refilled rather than shared, so later text edits on either
		// object do not affect the other; the String values themselves are shared.
		if (__textShort == null) {
			__textShort = new HashMap();
		} else {
			__textShort.clear();
		}
		__textShort.putAll(((com.sap.ip.bi.whm.ProcessChainStarter)o).getTextShortAllLanguages());
			
		if (__textLong == null) {
			__textLong = new HashMap();
		} else {
			__textLong.clear();
		}
		__textLong.putAll(((com.sap.ip.bi.whm.ProcessChainStarter)o).getTextLongAllLanguages());
		// Kind values and other references are shared, not copied. Each value is read through o's
		// public getter, which on this class asserts an open connection.
		this.__tlogo = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getTlogo();
		this.__originalLanguage = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getOriginalLanguage();
		this.__generated = ((com.sap.ip.bi.whm.ProcessChainStarter)o).isGenerated();
		this.__contentRelease = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getContentRelease();
		this.__contentTimeStamp = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getContentTimeStamp();
		this.__componentBct = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getComponentBct();
		this.__lastChangeAt = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getLastChangeAt();
		this.__objectStatus = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getObjectStatus();
		this.__objectVersion = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getObjectVersion();
		this.__owner = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getOwner();
		this.__icon = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getIcon();
		this.__queryElementType = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getQueryElementType();
		this.__techname = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getTechname();
		this.__origin = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getOrigin();
		this.__name = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getName();
		this.__visibility = ((com.sap.ip.bi.whm.ProcessChainStarter)o).getVisibility();
		this.__isAbstract = ((com.sap.ip.bi.whm.ProcessChainStarter)o).isAbstract();
	
	}
}

/**
 * Delete all objects connected through composite association recursively
 */
public void refDelete() {
	
	// mark the repository as running a delete
	((Repository)get___Repository()).setRefDeleteRunning(true);

	// Collects what to delete: text values that are reflective objects, every ownedElement and
	// feature entry, and finally this object.
	List list = new ArrayList();
	Iterator iter = null;
	javax.jmi.reflect.RefObject ro = null;
	// For the String values this class stores the instanceof test fails, so normally nothing is
	// added; setting null afterwards clears only the current language's entry.
	ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject ) refGetValue("textShort") : null;
	if (ro != null)
		list.add(ro);
	refSetValue("textShort", null);		
	ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject ) refGetValue("textLong") : null;
	if (ro != null)
		list.add(ro);
	refSetValue("textLong", null);		
	
	Collection collection = null;
	
	// Read through refGetValue, so a read-only object yields the wrapped list; it is only iterated
	// here, not changed.
	collection = (Collection) refGetValue("ownedElement");
	iter = collection.iterator();
	while (iter.hasNext()) {
		ro = (javax.jmi.reflect.RefObject ) iter.next();
		if (ro != null)
			list.add(ro);
	}
	collection = (Collection) refGetValue("feature");
	iter = collection.iterator();
	while (iter.hasNext()) {
		ro = (javax.jmi.reflect.RefObject ) iter.next();
		if (ro != null)
			list.add(ro);
	}
	// This object is added last, so its own links are removed after the parts have been deleted.
	list.add(this);
	
	for (iter = list.iterator(); iter.hasNext(); ) {
		ro = (javax.jmi.reflect.RefObject) iter.next();
		if(ro == null) continue;
		// Parts are deleted by their own refDelete, which can recurse further down; this object is
		// skipped to avoid calling itself. Every entry, this one included, then has all its
		// repository links removed.
		if (!ro.equals(this))
			ro.refDelete();
		get___Repository().removeAllLinks(ro);
	}

	// Finally the instance is removed through its reflective class's deleteInstance, after which
	// the delete-running flag on the repository is cleared.
	RefClass rcl = refClass();
	((IRefClass) rcl).deleteInstance (this);

	// delete finished
	((Repository) get___Repository()).setRefDeleteRunning(false);
}

/**
 * Collects every language map under its attribute name: the descriptions plus the two live text
 * maps, not copies.
 */
public Map get___AllTextsLanguageDependent() {

	Map map = new HashMap();
	map.put("___description", get___Descriptions());
	
	map.put("textShort", getTextShortAllLanguages());
	map.put("textLong", getTextLongAllLanguages());
	return map;
}


/**
 * Passes the new repository on to kind values that are repository instances, so composed values
 * follow this object into the repository.
 */
public void set___Repository(IRepository repository) {
	super.set___Repository(repository);
	if (__tlogo instanceof IMMRInstance)
		((IMMRInstance)__tlogo).set___Repository(repository);
	if (__objectStatus instanceof IMMRInstance)
		((IMMRInstance)__objectStatus).set___Repository(repository);
	if (__objectVersion instanceof IMMRInstance)
		((IMMRInstance)__objectVersion).set___Repository(repository);
	if (__origin instanceof IMMRInstance)
		((IMMRInstance)__origin).set___Repository(repository);
	if (__visibility instanceof IMMRInstance)
		((IMMRInstance)__visibility).set___Repository(repository);
}

/**
 * Clears transient state on the superclass part and on every kind value that is a repository
 * instance.
 */
public void clearTransientAttributes() {
	super.clearTransientAttributes();
	if (__tlogo instanceof IMMRInstance)
		((IMMRInstance)__tlogo).clearTransientAttributes();
	if (__objectStatus instanceof IMMRInstance)
		((IMMRInstance)__objectStatus).clearTransientAttributes();
	if (__objectVersion instanceof IMMRInstance)
		((IMMRInstance)__objectVersion).clearTransientAttributes();
	if (__origin instanceof IMMRInstance)
		((IMMRInstance)__origin).clearTransientAttributes();
	if (__visibility instanceof IMMRInstance)
		((IMMRInstance)__visibility).clearTransientAttributes();
}

/**
 * Snapshot of the non-text attributes keyed by their feature names, using the "componentBCT"
 * spelling. Texts come from get___AllTextsLanguageDependent and links are not included. Each
 * getter asserts an open connection.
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

protected void ___getFieldsTransient(Set transientFields) {
	// Adds every link feature name and the five kind-typed attribute names to the superclass's
	// transient set; text and plain string or boolean attributes are not added.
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
