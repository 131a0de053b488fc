/*
 * Holds one repository-backed metadata object: plain attributes live in fields here, the short and
 * long texts live in maps keyed by the connection locale's language code, and links to other
 * objects are read and written through the repository's associations container under fixed
 * association ids. The typed setters such as setName check that the connection is open, return
 * silently when the object is read-only, and otherwise set STATE_CHANGED and add the feature name
 * to the changed attribute names. refSetValue and refGetValue give reflective access by feature
 * name; they turn names into numeric feature ids through a lazily built static map and then reach
 * the same fields and accessors. refDelete first collects owned elements and features, then
 * deletes them and strips their links before removing this instance, with the repository's
 * delete-running flag set for the whole run.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKindEnum;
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

import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Combines the base RefObject behaviour with the IMMRInstance runtime contract and the whm
 * InfoPackageGroup interface; ___copy reads its source only through that interface, so any
 * implementation of it can be copied from.
 */
public class InfoPackageGroup extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.InfoPackageGroup  {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	static final long serialVersionUID = -257559097l;

	/**
	 * Each constructor calls ___init after the super constructor, so the type's qualified name,
	 * package name and meta-object id are set whichever constructor is used. This one leaves the
	 * repository unset, and after their connection check the text getters then return null without
	 * any lookup.
	 */
	public InfoPackageGroup() {
		super();
		___init();
	}

	/**
	 * Binds the instance to the given repository; the text getters and setters take the current
	 * language from this repository's connection locale.
	 */
	public InfoPackageGroup(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Reads the short text for the connection locale's language code (Locale.getLanguage, for
	 * example "de"). A cached entry is returned directly. On a miss, selectTexts fetches every
	 * text of this object for that language, and each entry goes to refSetValue, which stores it
	 * under the same language and sets STATE_CHANGED. A cache miss therefore changes the state
	 * even though the caller only read. An attribute name that refSetValue does not know makes
	 * that call throw InvalidCallException.
	 */
	public java.lang.String getTextShort() {
	  assertConnectionOpen("___createInstance(...)");
	  if ( get___Repository() != null ) {
	    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    // A language mapped to null counts as a miss here, the same as a language that is absent.
	    String desc = (String) __textShort.get(langu);
	    if ( desc == null ) {
	      Map map = get___Repository().selectTexts(getMmrId(), langu);
	      Iterator iter = map.keySet().iterator();
	      while ( iter.hasNext() ) {
	        String atrName = (String)iter.next();
	        String txt = (String)map.get(atrName);
	        // Only the "textShort" entry is cached. If none comes back, desc stays null and
	        // the next call queries the repository again.
	        if ( atrName.compareTo("textShort") == 0 ) {
	          desc = txt;
	          __textShort.put(langu, desc);
	        }
	        // Every returned text, including textLong, goes through refSetValue, so one lookup
	        // also fills the long-text cache for this language.
	        refSetValue(atrName, txt);
	      }
	    }
	    return desc;
	  }
	  return null;
	}
	
  /**
   * Returns the field itself, not a copy. Callers see later updates, and changes they make alter
   * this object's texts with no state tracking. ___copy and get___AllTextsLanguageDependent read
   * texts through this method.
   */
  public java.util.Map getTextShortAllLanguages() throws JmiException {
    return __textShort;
  }

  /**
   * Same live map as getTextShortAllLanguages, with no connection check.
   */
  public java.util.Map get__textShort() {
    return __textShort;
  }
  
  /**
   * Merges data into the existing map: languages present in data overwrite their entries, all
   * other languages keep their text, and null data is ignored. Unlike setTextShort it checks
   * neither the connection nor the read-only state and records no change.
   */
  public void set__textShort(java.util.Map data) {
    if ( data != null ) {
      __textShort.putAll(data);
    }
  }
  
	/**
	 * Writes the short text for the current language only, and other languages keep their entries.
	 * For example, with a German locale and the map {"en":"Sales"}, setTextShort("Umsatz") gives
	 * {"en":"Sales","de":"Umsatz"}. Without a repository the text is not stored and the state is
	 * left alone, yet "textShort" is still added to the changed attribute names.
	 */
	public void setTextShort(java.lang.String newValue) {
	  assertConnectionOpen("___createInstance(...)");
	  if ( StateEnum.STATE_READ_ONLY.equals(get___State())  ) { return; }
	  // Recreates the map if the field was set to null, so the put below always has a map to write
	  // into.
	  if ( __textShort == null ) {
	    __textShort = new HashMap();
	  }
	  if ( get___Repository() != null ) {
	    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    __textShort.put(langu, newValue);
	    set___State(StateEnum.STATE_CHANGED);
	  }
	  add___AttributeNamesChanged("textShort");
	}
	
	/**
	 * Same lookup as getTextShort, here for the "textLong" entry. The repository fallback pushes
	 * every returned text through refSetValue, so a miss here also refreshes the short-text cache
	 * and marks the object changed.
	 */
	public java.lang.String getTextLong() {
	  assertConnectionOpen("___createInstance(...)");
	  if ( get___Repository() != null ) {
	    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    String desc = (String) __textLong.get(langu);
	    if ( desc == null ) {
	      Map map = get___Repository().selectTexts(getMmrId(), langu);
	      Iterator iter = map.keySet().iterator();
	      while ( iter.hasNext() ) {
	        String atrName = (String)iter.next();
	        String txt = (String)map.get(atrName);
	        if ( atrName.compareTo("textLong") == 0 ) {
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
	
  public java.util.Map getTextLongAllLanguages() throws JmiException {
    return __textLong;
  }
  
  public java.util.Map get__textLong() {
    return __textLong;
  }
  
  public void set__textLong(java.util.Map data) {
    if ( data != null ) {
      __textLong.putAll(data);
    }
  }
  
	/**
	 * Works like setTextShort for the long text: it uses the same current-language key and records
	 * the change as "textLong".
	 */
	public void setTextLong(java.lang.String newValue) {
	  assertConnectionOpen("___createInstance(...)");
	  if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
	  if ( __textLong == null ) {
	    __textLong = new HashMap();
	  }
	  if ( get___Repository() != null ) {
	    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    __textLong.put(langu, newValue);
	    set___State(StateEnum.STATE_CHANGED);
	  }
	  add___AttributeNamesChanged("textLong");
	}
	
	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * The typed attribute setters below share one pattern: a connection check, a silent return in
	 * STATE_READ_ONLY, the assignment, STATE_CHANGED, and the feature name added to the changed
	 * attribute names. The old value is never compared, so setting an equal value still marks the
	 * object changed.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

	/**
	 * String form of the tlogo kind for callers that handle attributes as text; null stays null.
	 */
	public String get__tlogo() {
	  if ( __tlogo == null ) { return null; }
	  return __tlogo.toString();
	}
	/**
	 * Looks the kind up through TlogoKindEnum.forName. This path skips the connection and
	 * read-only checks and records no change, so assigning through it leaves the state and the
	 * changed names as they were.
	 */
	public void set__tlogo ( String value ) {
	  __tlogo = TlogoKindEnum.forName(value);
	}
	
	public java.lang.String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	public void setOriginalLanguage(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

	public java.lang.String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	public void setContentRelease(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

	public java.lang.String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	public void setContentTimeStamp(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

	public java.lang.String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * Records the changed name as "componentBCT", with capitals that differ from the method name.
	 * The feature map and get___AttributesValues use the same spelling, so all three must stay in
	 * step.
	 */
	public void setComponentBct(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}

	public java.lang.String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	public void setLastChangeAt(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Same string conversion as get__tlogo, here for the object status; set__objectStatus parses
	 * with ObjectStatusKindEnum.forName and likewise bypasses every check.
	 */
	public String get__objectStatus() {
	  if ( __objectStatus == null ) { return null; }
	  return __objectStatus.toString();
	}
	public void set__objectStatus ( String value ) {
	  __objectStatus = ObjectStatusKindEnum.forName(value);
	}
	
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * String view of the object version, with null kept as null; set__objectVersion parses through
	 * ObjectVersionKindEnum.forName with no checks or change tracking.
	 */
	public String get__objectVersion() {
	  if ( __objectVersion == null ) { return null; }
	  return __objectVersion.toString();
	}
	public void set__objectVersion ( String value ) {
	  __objectVersion = ObjectVersionKindEnum.forName(value);
	}
	
	public java.lang.String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	public void setOwner(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

	public java.lang.String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	public void setIcon(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

	public java.lang.String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	public void setQueryElementType(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

	public java.lang.String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	public void setTechname(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

	/**
	 * String view of the origin; set__origin reverses it through OriginKindEnum.forName and, like
	 * the other set__ methods, leaves the state untouched.
	 */
	public String get__origin() {
	  if ( __origin == null ) { return null; }
	  return __origin.toString();
	}
	public void set__origin ( String value ) {
	  __origin = OriginKindEnum.forName(value);
	}
	
	public java.lang.String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	
  /**
   * Returns __name directly, without the connection check that getName makes.
   */
  protected String get___NameMetamodelSpecific() {
    return __name;
  }
	
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * String view of the visibility; set__visibility reverses it through
	 * VisibilityKindEnum.forName with no checks.
	 */
	public String get__visibility() {
	  if ( __visibility == null ) { return null; }
	  return __visibility.toString();
	}
	public void set__visibility ( String value ) {
	  __visibility = VisibilityKindEnum.forName(value);
	}
	
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * Reads a single-valued association: the container query for this association id yields a
	 * list, and only its first element is returned, or null when the list is null or empty. The
	 * element is cast to User, so a link to any other type throws ClassCastException here.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		Object o = null;
		if ( list != null && list.size() > 0 ) { o = list.iterator().next(); }
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	/**
	 * Adds a link with newValue as the first end and this as the second, the layout that
	 * getLastChangedBy's querySecondEnd call reads. Unlike the attribute setters it neither sets
	 * STATE_CHANGED nor records a changed name, and this method removes no earlier link.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue, this);
	}

	/**
	 * Same first-element read as getLastChangedBy, under a separate association id; setResponsible
	 * adds links with the same end order.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		Object o = null;
		if ( list != null && list.size() > 0 ) { o = list.iterator().next(); }
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue, this);
	}

	/**
	 * Same single-element pattern, cast to SoftwarePackage; setSoftwarePackage below puts newValue
	 * first and this second, like the other user-facing single-valued setters.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		Object o = null;
		if ( list != null && list.size() > 0 ) { o = list.iterator().next(); }
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}

	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue, this);
	}

	/**
	 * Reads a multi-valued association. In STATE_READ_ONLY the container's list is wrapped in
	 * UnmodifiableList; otherwise that list is returned as is, and refSetValue appends to it with
	 * addAll.
	 */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	/**
	 * Uses the same association id as getDependsOn but queries the other end, so dependsOn and
	 * usedBy are the two directions of one association.
	 */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	/**
	 * sendDataTo and receiveDataFrom likewise share one association id and differ only in the end
	 * that is queried.
	 */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	/**
	 * Only this direction of the association is exposed, and it has no setter; refSetValue can
	 * only add to the list returned here.
	 */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	/**
	 * Same single-element read as getLastChangedBy, cast to TlogoObjectType; setObjectType adds a
	 * link in the same end order.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		Object o = null;
		if ( list != null && list.size() > 0 ) { o = list.iterator().next(); }
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}

	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue, this);
	}

	/**
	 * clientDependency, constraint and importer follow the same wrap-when-read-only pattern, each
	 * queried from the first end of its own association.
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	/**
	 * Takes the first element from queryFirstEnd on the namespace association, or null when there
	 * is none.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o = null;
		if ( list != null && list.size() > 0 ) { o = list.iterator().next(); }
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	/**
	 * Unlike the other single-valued setters, this one passes this as the first end and the
	 * namespace as the second. That matches getNamespace's queryFirstEnd and getOwnedElement's
	 * querySecondEnd on the same id.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return; }
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}

	/**
	 * Shares the namespace association id but reads the other end; refDelete deletes every element
	 * returned here along with this object.
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	/**
	 * Declared as List rather than Collection; refSetValue casts its value to List for this
	 * feature, and refDelete deletes each element returned here.
	 */
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) ) { return new UnmodifiableList(list); }
		return list;
	}

	/**
	 * Builds a fully populated instance. Both texts are stored under the repository connection's
	 * current language, so construction needs a usable repository. Direct field assignment means
	 * no STATE_CHANGED and no changed attribute names are recorded.
	 */
	public InfoPackageGroup(
		IRepository repository,
		java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Only values that are IMMRInstance objects get this object as their immediate composite;
		// other values are stored without that step. The same rule is applied to the four other
		// enum-typed arguments below.
		if ( tlogo instanceof IMMRInstance ) {
  		((IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if ( objectStatus instanceof IMMRInstance ) {
  		((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if ( objectVersion instanceof IMMRInstance ) {
  		((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if ( origin instanceof IMMRInstance ) {
  		((IMMRInstance)origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if ( visibility instanceof IMMRInstance ) {
  		((IMMRInstance)visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
	}

	/**
	 * Maps language code to short text. It is created at construction, and the text getters read
	 * it without a null check.
	 */
	protected Map __textShort = new HashMap();
	/**
	 * Enum-typed attributes such as this one each have a string view through a get__/set__ pair
	 * and are listed in ___getFieldsTransient.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;
	protected String __originalLanguage = null;
	protected boolean __generated = false;
	protected java.lang.String __contentRelease = null;
	protected java.lang.String __contentTimeStamp = null;
	protected java.lang.String __componentBct = null;
	protected java.lang.String __lastChangeAt = null;
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
	protected java.lang.String __owner = null;
	protected java.lang.String __icon = null;
	protected java.lang.String __queryElementType = null;
	protected java.lang.String __techname = null;
	protected com.sap.ip.bi.core.OriginKind __origin = null;
	protected java.lang.String __name = null;
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	protected boolean __isAbstract = false;
	/**
	 * Maps language code to long text and is handled exactly like __textShort.
	 */
	protected Map __textLong = new HashMap();

	/**
	 * Fills the type-identity fields inherited from the base class: the qualified type name as
	 * path segments, its package segments, and the meta-object id.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "whm", "InfoPackageGroup"};
		___mofIdMetaObject = "7C2AA22D4C7959885C45B59FCF1C6722";
		___qualifiedNameImmediatePackage = new String[]{"bi","whm"};
	}

	/**
	 * Creates a new instance in the same repository, gives it this object's MmrId and copies
	 * attribute values through ___copy. The text maps are copied entry by entry into the clone's
	 * own maps, while enum values and strings are shared references. This class's ___copy does not
	 * touch association links.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new InfoPackageGroup(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Always true for this type.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id stays the one ___init assigned.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}

	/**
	 * Lookup from feature name to feature id, shared by all instances and built on the first call
	 * to initFeatureConstants. Being static, it is not part of any instance's serialized state.
	 */
	transient private static Map ___mapFeatureId = null;

  /**
   * Numeric ids used as case labels in refSetValue and refGetValue, so each must be unique and a
   * compile-time constant. Ids 0 to 18 are attributes, 19 to 33 are associations, and 34 to 36 are
   * the three ___ properties reached by name.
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
   * Builds the map once; later calls find it non-null and return at once. Each text id has two
   * names: "textShort" and "textShortAllLanguages" both map to 0, and refGetValue tells them apart
   * by the name itself.
   */
  public void initFeatureConstants() {
		if ( ___mapFeatureId == null ) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort",  new Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textShortAllLanguages",  new Integer(___FeatureID_textShort));
      ___mapFeatureId.put("textLong",  new Integer(___FeatureID_textLong));
      ___mapFeatureId.put("textLongAllLanguages",  new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo",  new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage",  new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated",  new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease",  new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp",  new Integer(___FeatureID_contentTimeStamp));
			// The key is spelled "componentBCT" to match setComponentBct's changed name and
			// get___AttributesValues.
			___mapFeatureId.put("componentBCT",  new Integer(___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt",  new Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus",  new Integer(___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion",  new Integer(___FeatureID_objectVersion));
			___mapFeatureId.put("owner",  new Integer(___FeatureID_owner));
			___mapFeatureId.put("icon",  new Integer(___FeatureID_icon));
			___mapFeatureId.put("queryElementType",  new Integer(___FeatureID_queryElementType));
			___mapFeatureId.put("techname",  new Integer(___FeatureID_techname));
			___mapFeatureId.put("origin",  new Integer(___FeatureID_origin));
			___mapFeatureId.put("name",  new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility",  new Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract",  new Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("lastChangedBy",  new Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible",  new Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage",  new Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn",  new Integer(___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy",  new Integer(___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo",  new Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom",  new Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn",  new Integer(___FeatureID_displayedIn));
			___mapFeatureId.put("objectType",  new Integer(___FeatureID_objectType));
			___mapFeatureId.put("clientDependency",  new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint",  new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer",  new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace",  new Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement",  new Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature",  new Integer(___FeatureID_feature));
      ___mapFeatureId.put("___description",  new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType",  new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit",  new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Reflective write by feature name. A null name throws InvalidNameException, and a name
	 * missing from the feature map throws InvalidCallException. Attribute cases assign the field
	 * directly and set STATE_CHANGED; unlike the typed setters, they skip the read-only check and
	 * add nothing to the changed attribute names. Single-valued association cases delegate to the
	 * typed setters, which do check the read-only state.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if ( featureName == null ) { throw new InvalidNameException(featureName); }
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if ( featureId == null ) { throw new InvalidCallException(featureName,null,"refSetValue()");}
		switch ( featureId.intValue() ) {
			// Both "textShort" and "textShortAllLanguages" land here. The value is always cast to
			// String and stored under the current language, so passing a Map under the
			// all-languages name fails with ClassCastException.
			case ___FeatureID_textShort:
  			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((java.lang.String) value));        
        set___State(StateEnum.STATE_CHANGED);
        break;
      case ___FeatureID_textLong:
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((java.lang.String) value));        
        set___State(StateEnum.STATE_CHANGED);
        break;
			// The getter's result is discarded. The new value is then assigned and, if it is an
			// IMMRInstance, takes this object as its composite.
			case ___FeatureID_tlogo:
					getTlogo();
					__tlogo = ((com.sap.ip.bi.core.TlogoKind) value);
					if ( value instanceof IMMRInstance ) {
  				  ((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_originalLanguage:
					getOriginalLanguage();
					__originalLanguage = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			// The value must be a Boolean; a null value fails when booleanValue is called on it.
			case ___FeatureID_generated:
					isGenerated();
					__generated = ((java.lang.Boolean) value).booleanValue();        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_contentRelease:
					getContentRelease();
					__contentRelease = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_contentTimeStamp:
					getContentTimeStamp();
					__contentTimeStamp = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_componentBct:
					getComponentBct();
					__componentBct = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_lastChangeAt:
					getLastChangeAt();
					__lastChangeAt = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_objectStatus:
					getObjectStatus();
					__objectStatus = ((com.sap.ip.bi.core.ObjectStatusKind) value);
					if ( value instanceof IMMRInstance ) {
  				  ((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_objectVersion:
					getObjectVersion();
					__objectVersion = ((com.sap.ip.bi.core.ObjectVersionKind) value);
					if ( value instanceof IMMRInstance ) {
  				  ((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_owner:
					getOwner();
					__owner = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_icon:
					getIcon();
					__icon = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_queryElementType:
					getQueryElementType();
					__queryElementType = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_techname:
					getTechname();
					__techname = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_origin:
					getOrigin();
					__origin = ((com.sap.ip.bi.core.OriginKind) value);
					if ( value instanceof IMMRInstance ) {
  				  ((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_name:
					getName();
					__name = ((java.lang.String) value);        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_visibility:
					getVisibility();
					__visibility = ((org.omg.cwm.objectmodel.core.VisibilityKind) value);
					if ( value instanceof IMMRInstance ) {
  				  ((IMMRInstance)value).set___ImmediateComposite(this);
					}
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_isAbstract:
					isAbstract();
					__isAbstract = ((java.lang.Boolean) value).booleanValue();        
					set___State(StateEnum.STATE_CHANGED);
					break;
			case ___FeatureID_lastChangedBy:
					setLastChangedBy(((com.sap.ip.bi.businessinformation.User) value));
					break;
			case ___FeatureID_responsible:
					setResponsible(((com.sap.ip.bi.businessinformation.User) value));
					break;
			case ___FeatureID_softwarePackage:
					setSoftwarePackage(((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value));
					break;
			// Collection features are extended with addAll rather than replaced, so existing
			// entries stay.
			case ___FeatureID_dependsOn:
					getDependsOn().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_usedBy:
					getUsedBy().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_sendDataTo:
					getSendDataTo().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_receiveDataFrom:
					getReceiveDataFrom().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_displayedIn:
					getDisplayedIn().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_objectType:
					setObjectType(((com.sap.ip.bi.core.TlogoObjectType) value));
					break;
			case ___FeatureID_clientDependency:
					getClientDependency().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_constraint:
					getConstraint().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_importer:
					getImporter().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_namespace:
					setNamespace(((org.omg.cwm.objectmodel.core.Namespace) value));
					break;
			case ___FeatureID_ownedElement:
					getOwnedElement().addAll(((java.util.Collection) value));
					break;
			case ___FeatureID_feature:
					getFeature().addAll(((java.util.List) value));
					break;
			// The three ___ features write base-class properties. The qualified type name arrives
			// as one encoded string and is decoded into segments, the reverse of the encoding in
			// refGetValue.
			case ___FeatureID____description:        
			  set___Description((java.lang.String)value);
			  break;
			case ___FeatureID____qualifiedNameOfType:
			  set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
			  break;
			case ___FeatureID____deployUnit:
			  set___DeployUnit((java.lang.String)value);
			  break;
			default:
					throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}

	/**
	 * Reflective read with the same name checks as refSetValue. Attributes come from the typed
	 * getters, with booleans boxed, and the text features read only the cache.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if ( featureName == null ) { throw new InvalidNameException(featureName); }
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if ( featureId == null ) { throw new InvalidCallException(featureName,null,"refGetValue()");}
		Object oReturn = null;
		switch ( featureId.intValue() ) {
			// Unlike getTextShort, "textShort" here returns the cached current-language entry with
			// no repository fallback, so it can be null where getTextShort would load a value.
			// "textShortAllLanguages" returns the live map.
			case ___FeatureID_textShort:
			    if ( featureName.compareTo("textShort") == 0 ) {
			      oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			    } else {
			      if ( featureName.compareTo("textShortAllLanguages") == 0 ) {
			        oReturn = __textShort;
			      }
			    }
					break;
      case ___FeatureID_textLong:
        if ( featureName.compareTo("textLong") == 0 ) {
          oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
        } else {
          if ( featureName.compareTo("textLongAllLanguages") == 0 ) {
            oReturn = __textLong;
          }
        }
        break;
			case ___FeatureID_tlogo:
					oReturn = getTlogo();        
					break;
			case ___FeatureID_originalLanguage:
					oReturn = getOriginalLanguage();        
					break;
			case ___FeatureID_generated:
					oReturn = new java.lang.Boolean(isGenerated());        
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
					oReturn = new java.lang.Boolean(isAbstract());        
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
        oReturn=get___Description();
        break;
      case ___FeatureID____qualifiedNameOfType:
        // Encodes the segment array into one string, which refSetValue decodes back.
        oReturn= Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
			case ___FeatureID____deployUnit:
			  oReturn=get___DeployUnit();
			  break;
			default:
					throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}

	/**
	 * The type defines no operations: after the connection check every request returns null, and
	 * args are ignored.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies attribute values from any implementation of the whm InfoPackageGroup interface; for
	 * other types only super.___copy runs. Text maps are cleared before they are refilled, so a
	 * language present here but absent in o is dropped. Values are read through o's public
	 * getters, so o's connection checks apply. Enum values are shared with o, and their composite
	 * owner is not changed.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if ( o instanceof com.sap.ip.bi.whm.InfoPackageGroup ) {
  		  if ( __textShort == null ) { __textShort = new HashMap(); }
  		  __textShort.clear();
  		  __textShort.putAll(((com.sap.ip.bi.whm.InfoPackageGroup)o).getTextShortAllLanguages());
  	      if ( __textLong == null ) { __textLong = new HashMap(); }
  	      __textLong.clear();
  	      __textLong.putAll(((com.sap.ip.bi.whm.InfoPackageGroup)o).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.InfoPackageGroup)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getOwner();
			__icon = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getTechname();
			__origin = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getOrigin();
			__name = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getName();
			__visibility = ((com.sap.ip.bi.whm.InfoPackageGroup)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.InfoPackageGroup)o).isAbstract();
		}
	}

	/**
	 * Deletes this object and what it owns, with the repository's delete-running flag set at the
	 * start and cleared at the end.
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		java.util.Iterator<javax.jmi.reflect.RefObject> i = null;
		javax.jmi.reflect.RefObject ro = null;
		// A text value is queued for deletion only if it is a RefObject. The text is then set to
		// null for the current language, which also marks the object changed, while other
		// languages keep their entries.
		Object text = refGetValue("textShort");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
		if ( ro != null ) {
			list.add(ro);
		}
		refSetValue("textShort", null);
		text = refGetValue("textLong");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
		if ( ro != null ) {
			list.add(ro);
		}
		refSetValue("textLong", null);
		java.util.Collection c = null;
		// Owned elements and features are collected into the local list before anything is
		// deleted, so the loops below never walk container lists while links are being removed.
		c = (java.util.Collection)refGetValue("ownedElement");
		i = c.iterator();
		while ( i.hasNext() ) {
			ro = i.next();
			if ( ro != null ) { list.add(ro); }
		}
		c = (java.util.Collection)refGetValue("feature");
		i = c.iterator();
		while ( i.hasNext() ) {
			ro = i.next();
			if ( ro != null ) { list.add(ro); }
		}
		// This object goes last, so its links are removed after those of everything it owns, and
		// the equals check keeps refDelete from calling itself again.
		list.add(this);
		i = list.iterator();
		while ( i.hasNext() ) {
			ro = i.next();
			if ( ro != null ) {
				if ( !ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}
		// Once all links are gone, the instance is passed to its RefClass's deleteInstance.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Groups all language-dependent texts by feature name: the base-class descriptions plus the
	 * two live text maps. The values in the returned map are therefore not copies.
	 */
	public Map get___AllTextsLanguageDependent() {
	  Map map = new HashMap();
	  map.put("___description", get___Descriptions());
    map.put("textShort", getTextShortAllLanguages());
    map.put("textLong", getTextLongAllLanguages());
	  return map;
	}
	
	/**
	 * Passes the repository on to each enum-typed attribute that is itself an IMMRInstance, so
	 * those nested objects are bound to the same repository as this one.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if ( __tlogo instanceof IMMRInstance ) {
			((IMMRInstance)__tlogo).set___Repository(repository);
		}
		if ( __objectStatus instanceof IMMRInstance ) {
			((IMMRInstance)__objectStatus).set___Repository(repository);
		}
		if ( __objectVersion instanceof IMMRInstance ) {
			((IMMRInstance)__objectVersion).set___Repository(repository);
		}
		if ( __origin instanceof IMMRInstance ) {
			((IMMRInstance)__origin).set___Repository(repository);
		}
		if ( __visibility instanceof IMMRInstance ) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}

	/**
	 * Same traversal as set___Repository: the base class clears its own transient data, then each
	 * enum-typed attribute that is an IMMRInstance clears its own.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if ( __tlogo instanceof IMMRInstance ) {
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if ( __objectStatus instanceof IMMRInstance ) {
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if ( __objectVersion instanceof IMMRInstance ) {
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if ( __origin instanceof IMMRInstance ) {
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if ( __visibility instanceof IMMRInstance ) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}

	/**
	 * Snapshot of the language-independent attributes, keyed by the names refSetValue accepts
	 * (note "componentBCT"), so each entry can be written back through it. Texts are left to
	 * get___AllTextsLanguageDependent, associations are not included, and booleans are boxed.
	 */
	public Map get___AttributesValues() {
			Map map = new HashMap();
							map.put("tlogo", getTlogo());
							map.put("originalLanguage", getOriginalLanguage());
							map.put("generated", new java.lang.Boolean(isGenerated()));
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
							map.put("isAbstract", new java.lang.Boolean(isAbstract()));
						return map;
	}

	/**
	 * Adds to the base class's set the names of all fifteen association features and of the five
	 * enum-typed attributes; the string, boolean and text attributes are not listed.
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
