/*
 * Holds one object of a metadata repository as a reflective JMI-style object. Plain attributes
 * live in fields. Texts are kept per language in maps keyed by the connection's language.
 * References live as links in the repository's associations container, each under a fixed key
 * string. The typed accessors and the reflective refGetValue/refSetValue pair reach the same
 * state, and the reflective pair dispatches through a feature-name map that is built once and
 * shared by every instance. Attribute setters check the connection, do nothing in STATE_READ_ONLY,
 * and otherwise mark the object changed and record the attribute name, while reference setters
 * only add a link.
 */
package com.sap.ip.bi.olap.impl;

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
 * The raw Map, List and Collection types used throughout this class are what this suppression
 * covers.
 */
@SuppressWarnings({ "unchecked", "rawtypes" }) 
public class ReportReportQuery extends RefObject implements
	Serializable, IMMRInstance, com.sap.ip.bi.olap.ReportReportQuery {

	static final long serialVersionUID = 451476992L;

	// Runs ___init only, so the text maps start empty and every other field holds its declared
	// default until a setter, refSetValue or ___copy fills it.
	public ReportReportQuery()  {
		___init();

	}
	// Hands the repository to RefObject before ___init, so the type metadata is set after the
	// superclass part is built.
	public ReportReportQuery(IRepository r)  {
		super(r);
		___init();

	}
	// Short text per language code as returned by Locale.getLanguage(), for example "en" or "de".
	// The map is both the cache that getTextShort fills and the store that setTextShort and
	// refSetValue write to.
	protected Map __textShort = new HashMap();
	// Returns the short text for the connection's current language. Only when the map has no entry
	// for that language are all of this object's texts loaded from the repository. Without a
	// repository it returns null at once.
	public String getTextShort() {

		assertConnectionOpen("___createInstance(...)");
		
		if(get___Repository()!=null){
			// Only the language part of the locale is the key, so locales that differ only by
			// country share one entry.
			String langu =  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();	
			String desc = (String)__textShort.get(langu);
			// If the repository returns no "textShort" entry, nothing is cached and null is
			// returned, so the next call queries again.
			if(desc==null){
				//Load multi texts from persistence
				final Map map = get___Repository().selectTexts(getMmrId(),langu);
				// Worked case: with language "en" and selectTexts returning {textShort=Sales,
				// textLong=Sales by region}, desc becomes "Sales" and is cached under "en".
				// Through refSetValue, "Sales by region" is also stored in __textLong under "en".
				final Iterator iter = map.keySet().iterator();
				while (iter.hasNext ()) {
					final String atrName = (String)iter.next();
					final String txt  = (String)map.get (atrName);
					// compareTo returning zero is an exact, case-sensitive match. A key spelled
					// differently never becomes desc, and refSetValue throws InvalidCallException
					// for any key that is not in ___mapFeatureId.
					if(atrName.compareTo("textShort")==0){
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Applies every loaded text, not just the short text, so other attributes may
					// change as a side effect of this getter.
					refSetValue (atrName, txt);    	
				}
				
			}
			// Each refSetValue call in the loop sets STATE_CHANGED, so reading a text that was not
			// yet cached leaves the object marked as changed.
			return desc;
		}
		else return null;

	}
	// Returns the live field, not a copy, so a caller's changes to the map show up in this object.
	// ___copy on another instance reads this map to refill its own.
	public Map getTextShortAllLanguages() throws JmiException {
			return __textShort;
	}
	// Same live map as getTextShortAllLanguages. It pairs with set__textShort for access to all
	// languages at once.
	public Map get__textShort() {
		return __textShort;
	}
	// Merges rather than replaces: languages absent from data keep their text, and a null data map
	// is ignored. Unlike setTextShort, it neither checks the read-only state nor marks the object
	// changed.
	public void set__textShort(final Map data) {

		if(data!=null){
			__textShort.putAll(data);
		}
	}
	// Stores the text only under the connection's current language; entries for other languages
	// are left as they are.
	public void setTextShort(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    // In STATE_READ_ONLY the call returns silently, leaving both the text and the state
	    // untouched. The same guard opens every attribute setter below.
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    // The field is initialised where it is declared, so this only matters if something set it
	    // to null; without it the put below would throw NullPointerException.
	    if(__textShort==null)
	    	__textShort = new HashMap();
	    // Without a repository no language is known, so nothing is stored and the state is not
	    // changed, but the next step still records "textShort" as changed.
	    if(get___Repository() != null){
	    	final String langu =  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    	__textShort.put(langu,newValue);
	    	set___State(StateEnum.STATE_CHANGED);
	    }
	    add___AttributeNamesChanged ("textShort");

	}
	// Long text per language code, kept the same way as __textShort and filled by the same
	// selectTexts load.
	protected Map __textLong = new HashMap();
	// Works like getTextShort for the long text. A miss for the current language triggers one
	// selectTexts call, and every entry passes through refSetValue, so this load also refreshes
	// the short text for that language.
	public String getTextLong() {

		assertConnectionOpen("___createInstance(...)");
		
		if(get___Repository()!=null){
			String langu =  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();	
			String desc = (String)__textLong.get(langu);
			if(desc==null){
				//Load multi texts from persistence
				final Map map = get___Repository().selectTexts(getMmrId(),langu);
				final Iterator iter = map.keySet().iterator();
				while (iter.hasNext ()) {
					final String atrName = (String)iter.next();
					final String txt  = (String)map.get (atrName);
					// Only the "textLong" key is cached here; a "textShort" key in the same map
					// reaches __textShort through refSetValue instead.
					if(atrName.compareTo("textLong")==0){
						desc = txt;
						__textLong.put(langu, desc);
					}
					refSetValue (atrName, txt);    	
				}
				
			}
			return desc;
		}
		else return null;

	}
	public Map getTextLongAllLanguages() throws JmiException {
			return __textLong;
	}
	public Map get__textLong() {
		return __textLong;
	}
	// Merges data into the long-text map under the same rules as set__textShort, with no state
	// change and no read-only check.
	public void set__textLong(final Map data) {

		if(data!=null){
			__textLong.putAll(data);
		}
	}
	// Same flow as setTextShort: skipped when read-only, stored for the current language only when
	// a repository is attached, and "textLong" recorded whether or not a repository was attached.
	public void setTextLong(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    if(__textLong==null)
	    	__textLong = new HashMap();
	    if(get___Repository() != null){
	    	final String langu =  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    	__textLong.put(langu,newValue);
	    	set___State(StateEnum.STATE_CHANGED);
	    }
	    add___AttributeNamesChanged ("textLong");

	}
	// Kind value. The typed getter and setter work with the object, while get__tlogo and
	// set__tlogo convert to and from its string form.
	protected TlogoKind __tlogo;
	// Returns the field directly after the connection check. Unlike the text getters, nothing is
	// loaded from the repository.
	public TlogoKind getTlogo() {

		assertConnectionOpen("___createInstance(...)");
		return __tlogo;



	}



	// Unlike the full constructor and refSetValue, this setter does not call
	// set___ImmediateComposite on the new value.
	public void setTlogo(final TlogoKind newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __tlogo = newValue;

	    // STATE_CHANGED is set even when the new value equals the old one.
	    set___State(StateEnum.STATE_CHANGED);

	    // The recorded name is the same key that ___mapFeatureId and get___AttributesValues use
	    // for this attribute.
	    add___AttributeNamesChanged ("tlogo");

	}
	// A null field gives null; otherwise the result is the kind value's toString, and set__tlogo
	// takes that string back.
	public String get__tlogo() {

		if(__tlogo==null) return null; else

		return __tlogo.toString();



	}
	// Converts a name back to a kind value through TlogoKindEnum.forName and assigns it directly.
	// This skips the connection check, the read-only guard and the change tracking that setTlogo
	// performs.
	public void set__tlogo(final String value) {
		__tlogo = TlogoKindEnum.forName(value);

	}
	protected String __originalLanguage = null;
	public String getOriginalLanguage() {

		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;



	}



	// Stores the given language code as is. It does not affect which language key the text
	// accessors use, since they take it from the connection locale.
	public void setOriginalLanguage(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __originalLanguage = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("originalLanguage");

	}
	// Primitive flag, so it is never null. refGetValue boxes it into a Boolean, and refSetValue
	// unboxes the value it is given.
	protected boolean __generated = false;
	public boolean isGenerated() {

		assertConnectionOpen("___createInstance(...)");
		return __generated;



	}



	public void setGenerated(final boolean newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __generated = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("generated");

	}
	// Stored exactly as given; this class never checks its format.
	protected String __contentRelease = null;
	public String getContentRelease() {

		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;



	}



	public void setContentRelease(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __contentRelease = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("contentRelease");

	}
	protected String __contentTimeStamp = null;
	public String getContentTimeStamp() {

		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;



	}



	// The timestamp is kept as an unparsed string and is never converted or compared here.
	public void setContentTimeStamp(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __contentTimeStamp = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("contentTimeStamp");

	}
	// The field and its accessors end in Bct, but change tracking, the feature map and
	// get___AttributesValues all use "componentBCT", so reflective callers must use that spelling.
	protected String __componentBct = null;
	public String getComponentBct() {

		assertConnectionOpen("___createInstance(...)");
		return __componentBct;



	}



	public void setComponentBct(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __componentBct = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    // Records "componentBCT", the feature-map key, rather than the Java name of the field.
	    add___AttributeNamesChanged ("componentBCT");

	}
	// A plain string. The user who made the change is a separate link, read by getLastChangedBy.
	protected String __lastChangeAt = null;
	public String getLastChangeAt() {

		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;



	}



	public void setLastChangeAt(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __lastChangeAt = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("lastChangeAt");

	}
	// Kind value with the same string round-trip as tlogo, through get__objectStatus and
	// ObjectStatusKindEnum.forName.
	protected ObjectStatusKind __objectStatus = null;
	public ObjectStatusKind getObjectStatus() {

		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;



	}



	public void setObjectStatus(final ObjectStatusKind newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __objectStatus = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("objectStatus");

	}
	// Returns null for a null field, otherwise the toString form; set__objectStatus is the inverse
	// and also skips change tracking.
	public String get__objectStatus() {

		if(__objectStatus==null) return null; else

		return __objectStatus.toString();



	}
	public void set__objectStatus(final String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);

	}
	// No initializer, so it starts as null like the other kind fields until it is set.
	protected ObjectVersionKind __objectVersion;
	public ObjectVersionKind getObjectVersion() {

		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;



	}



	public void setObjectVersion(final ObjectVersionKind newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __objectVersion = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("objectVersion");

	}
	// String form of the version kind, with null preserved; set__objectVersion converts back
	// through ObjectVersionKindEnum.forName.
	public String get__objectVersion() {

		if(__objectVersion==null) return null; else

		return __objectVersion.toString();



	}
	public void set__objectVersion(final String value) {
		__objectVersion = ObjectVersionKindEnum.forName(value);

	}
	// A plain string, separate from the User link that getResponsible returns.
	protected String __owner = null;
	public String getOwner() {

		assertConnectionOpen("___createInstance(...)");
		return __owner;



	}



	public void setOwner(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __owner = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("owner");

	}
	protected String __icon = null;
	public String getIcon() {

		assertConnectionOpen("___createInstance(...)");
		return __icon;



	}



	public void setIcon(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __icon = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("icon");

	}
	protected String __queryElementType = null;
	public String getQueryElementType() {

		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;



	}



	public void setQueryElementType(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __queryElementType = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("queryElementType");

	}
	protected String __techname = null;
	public String getTechname() {

		assertConnectionOpen("___createInstance(...)");
		return __techname;



	}



	public void setTechname(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __techname = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("techname");

	}
	// Kind value with the usual string round-trip; refSetValue and the full constructor also
	// register this object as its immediate composite.
	protected OriginKind __origin = null;
	public OriginKind getOrigin() {

		assertConnectionOpen("___createInstance(...)");
		return __origin;



	}



	public void setOrigin(final OriginKind newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __origin = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("origin");

	}
	public String get__origin() {

		if(__origin==null) return null; else

		return __origin.toString();



	}
	public void set__origin(final String value) {
		__origin = OriginKindEnum.forName(value);

	}
	// Also returned by get___NameMetamodelSpecific, which reads it without the connection check.
	protected String __name = null;
	public String getName() {

		assertConnectionOpen("___createInstance(...)");
		return __name;



	}



	public void setName(final String newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __name = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("name");

	}
	// Reads the field without assertConnectionOpen, so unlike getName it works while the
	// connection is closed.
	protected String get___NameMetamodelSpecific() {
		return __name;
	}
	protected VisibilityKind __visibility;
	public VisibilityKind getVisibility() {

		assertConnectionOpen("___createInstance(...)");
		return __visibility;



	}



	public void setVisibility(final VisibilityKind newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __visibility = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("visibility");

	}
	// String form of the visibility, with null preserved; set__visibility converts back through
	// VisibilityKindEnum.forName.
	public String get__visibility() {

		if(__visibility==null) return null; else

		return __visibility.toString();



	}
	public void set__visibility(final String value) {
		__visibility = VisibilityKindEnum.forName(value);

	}
	// Its reflective name is "isAbstract", while the typed setter is named setAbstract.
	protected boolean __isAbstract = false;
	public boolean isAbstract() {

		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;



	}



	// Records "isAbstract", the reflective name, rather than the setter's suffix.
	public void setAbstract(final boolean newValue) {

		assertConnectionOpen("___createInstance(...)");
		
	    if(StateEnum.STATE_READ_ONLY.equals(get___State ()))
	    	return;

	    __isAbstract = newValue;

	    set___State(StateEnum.STATE_CHANGED);

	    add___AttributeNamesChanged ("isAbstract");

	}
	// Queries the associations container under this key with this object on one end. It returns
	// the first element of the result, or null when the list is null or empty. If several links
	// exist, which one comes first depends on the order the container returns.
	public User getLastChangedBy ()
	{
	  assertConnectionOpen("getLastChangedBy"); 
	  final List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
	  Object element=null;
	  if (list!=null && list.size()>0) {
	    element =  list.iterator().next();  	  
	  }
	  return (User)element;
	}

	// Only adds a link through refAddLink; nothing here removes an earlier link. Unlike the
	// attribute setters, it neither sets STATE_CHANGED nor records a changed name.
	public void setLastChangedBy (final User newValue) {

    assertConnectionOpen("setLastChangedBy");
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return;
	  }
	  get___Repository().getAssociationsContainer().refAddLink ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	// Same first-element lookup as getLastChangedBy under its own key. The cast throws
	// ClassCastException if the container returns an object that is not a User.
	public User getResponsible ()
	{
	  assertConnectionOpen("getResponsible"); 
	  final List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
	  Object element=null;
	  if (list!=null && list.size()>0) {
	    element =  list.iterator().next();  	  
	  }
	  return (User)element;
	}

	// Passes newValue before this, the same argument order as every other single-valued setter
	// except setNamespace.
	public void setResponsible (final User newValue) {

    assertConnectionOpen("setResponsible");
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return;
	  }
	  get___Repository().getAssociationsContainer().refAddLink ("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	// Single-valued lookup under its own key; a null result means no link exists under that key.
	public SoftwarePackage getSoftwarePackage ()
	{
	  assertConnectionOpen("getSoftwarePackage"); 
	  final List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
	  Object element=null;
	  if (list!=null && list.size()>0) {
	    element =  list.iterator().next();  	  
	  }
	  return (SoftwarePackage)element;
	}

	public void setSoftwarePackage (final SoftwarePackage newValue) {

    assertConnectionOpen("setSoftwarePackage");
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return;
	  }
	  get___Repository().getAssociationsContainer().refAddLink ("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	// In STATE_READ_ONLY the list is wrapped in UnmodifiableList; otherwise the container's own
	// list is returned, and refSetValue adds to it with addAll.
	public Collection getDependsOn ()
	{
	  assertConnectionOpen("getDependsOn"); 
	  final List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// Shares its key with getDependsOn but reads through queryFirstEnd instead of querySecondEnd,
	// so the two return the opposite ends of one association.
	public Collection getUsedBy ()
	{
	  assertConnectionOpen("getUsedBy"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// Second-end view of its key; getReceiveDataFrom reads the first end of the same key.
	public Collection getSendDataTo ()
	{
	  assertConnectionOpen("getSendDataTo"); 
	  final List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// First-end counterpart of getSendDataTo under the shared key, with the same read-only
	// wrapping.
	public Collection getReceiveDataFrom ()
	{
	  assertConnectionOpen("getReceiveDataFrom"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// First-end view only. There is no typed setter for it, so changes go through refSetValue with
	// a collection.
	public Collection getDisplayedIn ()
	{
	  assertConnectionOpen("getDisplayedIn"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// Same single-link pattern as the User lookups, cast to TlogoObjectType.
	public TlogoObjectType getObjectType ()
	{
	  assertConnectionOpen("getObjectType"); 
	  final List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
	  Object element=null;
	  if (list!=null && list.size()>0) {
	    element =  list.iterator().next();  	  
	  }
	  return (TlogoObjectType)element;
	}

	// refSetValue routes objectType values here, so the read-only guard applies to reflective
	// writes as well.
	public void setObjectType (final TlogoObjectType newValue) {

    assertConnectionOpen("setObjectType");
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return;
	  }
	  get___Repository().getAssociationsContainer().refAddLink ("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	// Each collection getter of this shape queries the container again on every call rather than
	// caching the result.
	public Collection getClientDependency ()
	{
	  assertConnectionOpen("getClientDependency"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	public Collection getConstraint ()
	{
	  assertConnectionOpen("getConstraint"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// First-end view with read-only wrapping, the same shape as getConstraint and
	// getClientDependency.
	public Collection getImporter ()
	{
	  assertConnectionOpen("getImporter"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// Reads the key that getOwnedElement also uses, but from the first end, and returns the first
	// element or null.
	public Namespace getNamespace ()
	{
	  assertConnectionOpen("getNamespace"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
	  Object element=null;
	  if (list!=null && list.size()>0) {
	    element =  list.iterator().next();  	  
	  }
	  return (Namespace)element;
	}

	// Passes this before newValue, the reverse of every other setter here. getNamespace reads with
	// queryFirstEnd and getOwnedElement with querySecondEnd on the same key, so this argument
	// order decides which of the two sees the link.
	public void setNamespace (final Namespace newValue) {

    assertConnectionOpen("setNamespace");
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return;
	  }
	  get___Repository().getAssociationsContainer().refAddLink ("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	// The objects on the other end of the namespace key; refDelete collects and deletes each of
	// them.
	public Collection getOwnedElement ()
	{
	  assertConnectionOpen("getOwnedElement"); 
	  final List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// Returns List rather than Collection, and refSetValue casts its value to List for this
	// feature; refDelete also deletes its elements.
	public List getFeature ()
	{
	  assertConnectionOpen("getFeature"); 
	  final List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	  if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
	    return new UnmodifiableList (list);
	  } else {
	    return  list;
	  }
	}

	// Builds a fully populated instance in one step. Each value is stored directly, bypassing the
	// setters, so no changed name is recorded, and texts are stored for the connection's current
	// language only.
	public ReportReportQuery(final IRepository r
	      , final String textShort
	      , final String textLong
	      , final TlogoKind tlogo
	      , final String originalLanguage
	      , final boolean generated
	      , final String contentRelease
	      , final String contentTimeStamp
	      , final String componentBct
	      , final String lastChangeAt
	      , final ObjectStatusKind objectStatus
	      , final ObjectVersionKind objectVersion
	      , final String owner
	      , final String icon
	      , final String queryElementType
	      , final String techname
	      , final OriginKind origin
	      , final String name
	      , final VisibilityKind visibility
	      , final boolean isAbstract
	) {
	  // Must run first, because the text puts below read the language through get___Repository().
	  super(r);
	  ___init();  

	  //Localized texts are set for the current language
	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
	  __tlogo = tlogo; 
	  // Kind values that are repository instances are told this object is their immediate
	  // composite; the same step follows objectStatus, objectVersion, origin and visibility.
	  if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
	  }
	  __originalLanguage = originalLanguage; 
	  __generated = generated; 
	  __contentRelease = contentRelease; 
	  __contentTimeStamp = contentTimeStamp; 
	  __componentBct = componentBct; 
	  __lastChangeAt = lastChangeAt; 
	  __objectStatus = objectStatus; 
	  if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
	  }
	  __objectVersion = objectVersion; 
	  if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
	  }
	  __owner = owner; 
	  __icon = icon; 
	  __queryElementType = queryElementType; 
	  __techname = techname; 
	  __origin = origin; 
	  if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
	  }
	  __name = name; 
	  __visibility = visibility; 
	  if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
	    ((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
	  }
	  __isAbstract = isAbstract; 
	  }
	// Sets the type metadata every instance carries: the ___generatorVersion string, the qualified
	// type name as segments, the meta object id and the package name. All three constructors call
	// it.
	private void ___init() {
	  ___generatorVersion = "2.4.0";
	  // Kept as segments, not as one dotted string; reflective access converts them with
	  // encodeMmrQualifiedName and decodeMmrQualifiedName.
	  ___qualifiedNameOfType = new String[] {"bi", "olap", "ReportReportQuery"};
	  ___mofIdMetaObject = "71C574294B938B7DD6D46CC140CF7B1D";
	  ___qualifiedNameImmediatePackage = new String[] {"bi", "olap"};
	  
	}
	// Creates a new instance in the same repository, gives it this object's MMR id, then copies
	// attribute values through ___copy. Links live in the associations container, and the
	// overrides here do not copy them.
	public IMMRInstance ___clone(){
		IMMRInstance instance = new ReportReportQuery(get___Repository());
		instance.setMmrId(getMmrId());
		instance.___copy(this);
		return instance;
	}
	
	// Returns true for every instance of this class.
	public boolean throwsConstraintViolations() {
	  return true;
	}

	public void set___MofIdMetaObject(final String value) {
	  //ignored: the meta object id is fixed in ___init()
	
	}
	// Static, so one map is shared by all instances. initFeatureConstants builds it on first use,
	// and it maps reflective feature names to the ids below.
	private static transient Map ___mapFeatureId = null;
	// Ids run from 0 to 36 with no gaps or repeats, and every one of them has a case in both
	// switches.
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
	// Ids 34 to 36 cover values reached through the inherited ___Description,
	// ___QualifiedNameOfType and ___DeployUnit accessors rather than fields of this class.
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;
	// Fills the shared map only while it is still null, so later calls cost a single check. Its 39
	// keys map to 37 ids, because the two AllLanguages aliases reuse ids 0 and 1.
	public void initFeatureConstants() {
	  if (___mapFeatureId==null) {
	    ___mapFeatureId = new HashMap();
	    ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
	    // The alias lets refGetValue return the whole language map; the switch tells the alias and
	    // the plain name apart by comparing the name string.
	    ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
	    ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
	    ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
	    ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
	    ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
	    ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
	    ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
	    ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
	    // The capitalised key "componentBCT" is the reflective name of the componentBct field.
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
	
	// Resolves featureName to an id and writes the field directly. Unlike the typed setters, it
	// skips the read-only guard and the changed-name recording, yet it still marks attributes
	// STATE_CHANGED. Reference features are delegated to the typed setters or added to the
	// collection the typed getter returns.
	public void refSetValue(
	  final String featureName,
	  final Object value
	) {
	  assertConnectionOpen("refSetValue(...)");
	  // A null name throws InvalidNameException before the map is read; a name missing from the
	  // map throws InvalidCallException.
	  if (featureName == null)
	    throw new InvalidNameException(featureName);
	  // Must run before the lookup, since the shared map stays null until it is first built.
	  initFeatureConstants();
	  final Integer featureId = (Integer)___mapFeatureId.get(featureName);
	  if (featureId==null)
	    throw new InvalidCallException(featureName, null, "refSetValue()");
	  // Case labels are the ___FeatureID_ constants, as are the map values, so renumbering a
	  // constant changes both switches and the map with it.
	  switch (featureId.intValue()) {
	    // Writes the value for the current language only and marks the object changed; the value
	    // is cast to String, so any other type throws ClassCastException.
	    case ___FeatureID_textShort :
	      {
	    
	      //Localized text is set for the current language
	      {
	      	__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
	      	set___State(StateEnum.STATE_CHANGED);
	      }
	
	    
	      break;
	      
	      }
	    case ___FeatureID_textLong :
	      {
	    
	      //Localized text is set for the current language
	      {
	      	__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
	      	set___State(StateEnum.STATE_CHANGED);
	      }
	
	    
	      break;
	      
	      }
	    case ___FeatureID_tlogo :
	      {
	      // The getter is called only for its connection check; its result is discarded before the
	      // cast and assignment.
	      getTlogo();
	      __tlogo = (TlogoKind) value;
	      // A value that is a repository instance is registered with this object as its composite,
	      // as the full constructor does.
	      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
	        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	      }
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_originalLanguage :
	      {
	      getOriginalLanguage();
	      __originalLanguage = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_generated :
	      {
	      isGenerated();
	      // Expects a Boolean: null throws NullPointerException on unboxing, and any other type
	      // throws ClassCastException.
	      __generated = ((Boolean)value).booleanValue();
	      set___State(StateEnum.STATE_CHANGED);
	      break;
	      
	      }
	    case ___FeatureID_contentRelease :
	      {
	      getContentRelease();
	      __contentRelease = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_contentTimeStamp :
	      {
	      getContentTimeStamp();
	      __contentTimeStamp = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_componentBct :
	      {
	      getComponentBct();
	      __componentBct = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_lastChangeAt :
	      {
	      getLastChangeAt();
	      __lastChangeAt = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_objectStatus :
	      {
	      getObjectStatus();
	      __objectStatus = (ObjectStatusKind) value;
	      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
	        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	      }
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_objectVersion :
	      {
	      getObjectVersion();
	      __objectVersion = (ObjectVersionKind) value;
	      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
	        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	      }
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_owner :
	      {
	      getOwner();
	      __owner = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_icon :
	      {
	      getIcon();
	      __icon = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_queryElementType :
	      {
	      getQueryElementType();
	      __queryElementType = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_techname :
	      {
	      getTechname();
	      __techname = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_origin :
	      {
	      getOrigin();
	      __origin = (OriginKind) value;
	      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
	        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	      }
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_name :
	      {
	      getName();
	      __name = (String) value;
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_visibility :
	      {
	      getVisibility();
	      __visibility = (VisibilityKind) value;
	      if (value instanceof com.sap.ip.mmr.IMMRInstance) {
	        ((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
	      }
	      set___State(StateEnum.STATE_CHANGED);
	    
	      break;
	      
	      }
	    case ___FeatureID_isAbstract :
	      {
	      isAbstract();
	      __isAbstract = ((Boolean)value).booleanValue();
	      set___State(StateEnum.STATE_CHANGED);
	      break;
	      
	      }
	    case ___FeatureID_lastChangedBy :
	      {
	      // References go through the typed setters, so the read-only guard applies here although
	      // it does not for attributes, and no STATE_CHANGED is set.
	      setLastChangedBy((User)value);
	      }
	      break;
	    case ___FeatureID_responsible :
	      {
	      setResponsible((User)value);
	      }
	      break;
	    case ___FeatureID_softwarePackage :
	      {
	      setSoftwarePackage((SoftwarePackage)value);
	      }
	      break;
	    case ___FeatureID_dependsOn :
	      {
	      	// Adds the given elements to the list the getter returns instead of replacing it; in
	      	// STATE_READ_ONLY that list is the UnmodifiableList wrapper.
	      	final Collection collection = getDependsOn();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_usedBy :
	      {
	      	final Collection collection = getUsedBy();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_sendDataTo :
	      {
	      	final Collection collection = getSendDataTo();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_receiveDataFrom :
	      {
	      	final Collection collection = getReceiveDataFrom();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_displayedIn :
	      {
	      	final Collection collection = getDisplayedIn();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_objectType :
	      {
	      setObjectType((TlogoObjectType)value);
	      }
	      break;
	    case ___FeatureID_clientDependency :
	      {
	      	final Collection collection = getClientDependency();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_constraint :
	      {
	      	final Collection collection = getConstraint();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_importer :
	      {
	      	final Collection collection = getImporter();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_namespace :
	      {
	      setNamespace((Namespace)value);
	      }
	      break;
	    case ___FeatureID_ownedElement :
	      {
	      	final Collection collection = getOwnedElement();
	      	collection.addAll((Collection)value);
	      }
	      break;
	    case ___FeatureID_feature :
	      {
	      	final Collection collection = getFeature();
	      	// Cast to List rather than Collection, matching getFeature's return type.
	      	collection.addAll((List)value);
	      }
	      break;
	    case ___FeatureID____description :
	      {
	      	// Descriptions go through the inherited setter as a single String.
	      	set___Description((String)value);
	      }      
	      break;
	    case ___FeatureID____qualifiedNameOfType :
	      {
	      	// The value arrives as one encoded string and is decoded into segments, the inverse of
	      	// what refGetValue returns for this feature.
	      	set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName(((String)value)));
	      }      
	      break;
	    case ___FeatureID____deployUnit :
	      {
	      	set___DeployUnit((String)value);
	      }      
	      break;
	    // Names taken from the map always reach a case, so this branch is hit only by an id that
	    // is in the map without a case.
	    default :
	      throw new InvalidCallException(featureName, null, "refSetValue()");
	  }
	}
	// Resolves the name the same way refSetValue does and returns the typed getter's value, boxing
	// the two boolean attributes.
	public Object refGetValue(final String featureName) {
	  assertConnectionOpen("refGetValue(...)");
	  if (featureName == null) {
	    throw new InvalidNameException(featureName);
	  }
	  initFeatureConstants();
	  final Integer featureId = (Integer)___mapFeatureId.get(featureName);
	  if (featureId==null)
	    throw new InvalidCallException(featureName, null, "refGetValue()");
	  Object oReturn = null;
	  switch (featureId.intValue()) {
	    case ___FeatureID_textShort :
	      // For the text features the name decides the result: "textShort" gives the cached value
	      // for the current language, and the alias gives the whole map. Neither triggers the
	      // repository load that getTextShort performs.
	      if(featureName.compareTo("textShort")==0)
	        oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
	      else if(featureName.compareTo("textShortAllLanguages")==0)
	        oReturn = __textShort;
	      break;
	    case ___FeatureID_textLong :
	      if(featureName.compareTo("textLong")==0)
	        oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
	      else if(featureName.compareTo("textLongAllLanguages")==0)
	        oReturn = __textLong;
	      break;
	    case ___FeatureID_tlogo :
	      oReturn = getTlogo();
	      break;
	    case ___FeatureID_originalLanguage :
	      oReturn = getOriginalLanguage();
	      break;
	    case ___FeatureID_generated :
	      // Boxed because the method returns Object; isAbstract below is handled the same way.
	      oReturn = new Boolean(isGenerated());
	      break;
	    case ___FeatureID_contentRelease :
	      oReturn = getContentRelease();
	      break;
	    case ___FeatureID_contentTimeStamp :
	      oReturn = getContentTimeStamp();
	      break;
	    case ___FeatureID_componentBct :
	      oReturn = getComponentBct();
	      break;
	    case ___FeatureID_lastChangeAt :
	      oReturn = getLastChangeAt();
	      break;
	    case ___FeatureID_objectStatus :
	      oReturn = getObjectStatus();
	      break;
	    case ___FeatureID_objectVersion :
	      oReturn = getObjectVersion();
	      break;
	    case ___FeatureID_owner :
	      oReturn = getOwner();
	      break;
	    case ___FeatureID_icon :
	      oReturn = getIcon();
	      break;
	    case ___FeatureID_queryElementType :
	      oReturn = getQueryElementType();
	      break;
	    case ___FeatureID_techname :
	      oReturn = getTechname();
	      break;
	    case ___FeatureID_origin :
	      oReturn = getOrigin();
	      break;
	    case ___FeatureID_name :
	      oReturn = getName();
	      break;
	    case ___FeatureID_visibility :
	      oReturn = getVisibility();
	      break;
	    case ___FeatureID_isAbstract :
	      oReturn = new Boolean(isAbstract());
	      break;
	    case ___FeatureID_lastChangedBy :
	      oReturn = getLastChangedBy();
	      break;
	    case ___FeatureID_responsible :
	      oReturn = getResponsible();
	      break;
	    case ___FeatureID_softwarePackage :
	      oReturn = getSoftwarePackage();
	      break;
	    case ___FeatureID_dependsOn :
	      oReturn = getDependsOn();
	      break;
	    case ___FeatureID_usedBy :
	      oReturn = getUsedBy();
	      break;
	    case ___FeatureID_sendDataTo :
	      oReturn = getSendDataTo();
	      break;
	    case ___FeatureID_receiveDataFrom :
	      oReturn = getReceiveDataFrom();
	      break;
	    case ___FeatureID_displayedIn :
	      oReturn = getDisplayedIn();
	      break;
	    case ___FeatureID_objectType :
	      oReturn = getObjectType();
	      break;
	    case ___FeatureID_clientDependency :
	      oReturn = getClientDependency();
	      break;
	    case ___FeatureID_constraint :
	      oReturn = getConstraint();
	      break;
	    case ___FeatureID_importer :
	      oReturn = getImporter();
	      break;
	    case ___FeatureID_namespace :
	      oReturn = getNamespace();
	      break;
	    case ___FeatureID_ownedElement :
	      oReturn = getOwnedElement();
	      break;
	    case ___FeatureID_feature :
	      oReturn = getFeature();
	      break;
	    case ___FeatureID____description :
	      oReturn = get___Description();
	      break;
	    case ___FeatureID____qualifiedNameOfType :
	      // Encodes the segment array into one string; refSetValue decodes that form back.
	      oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	      break;
	    case ___FeatureID____deployUnit :
	      oReturn = get___DeployUnit();
	      break;
	    default :
	      throw new InvalidCallException(featureName, null, "refSetValue()");
	    }
	  return oReturn;
	}
	// No operations are defined: after the connection check, it returns null for any operation
	// name and arguments.
	public Object refInvokeOperation(
	  final String requestedOperation
	, final List args
	) throws RefException {
	  assertConnectionOpen("refInvokeOperation(...)");
	  return null;
	}
	// Copies attribute state from another instance. The superclass part goes first, then each text
	// map is cleared and refilled from the other's all-language map, then each attribute takes the
	// other's getter value. References are not copied here.
	public void ___copy(IMMRInstance other) {
		super.___copy(other);
		
		// If other does not implement com.sap.ip.bi.olap.ReportReportQuery, only super.___copy
		// takes effect and every block below is skipped.
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			if (__textShort == null)
			    __textShort = new HashMap();
			// Clearing first drops languages that other lacks, so the result equals other's map
			// rather than a merge of the two.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.olap.ReportReportQuery)other).getTextShortAllLanguages());
		}
		
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			if (__textLong == null)
			    __textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.olap.ReportReportQuery)other).getTextLongAllLanguages());
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			// Each getter on other runs other's connection check. Values are assigned by
			// reference, so both instances end up holding the same kind objects.
			__tlogo = ((com.sap.ip.bi.olap.ReportReportQuery)other).getTlogo();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__originalLanguage = ((com.sap.ip.bi.olap.ReportReportQuery)other).getOriginalLanguage();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__generated = ((com.sap.ip.bi.olap.ReportReportQuery)other).isGenerated();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__contentRelease = ((com.sap.ip.bi.olap.ReportReportQuery)other).getContentRelease();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__contentTimeStamp = ((com.sap.ip.bi.olap.ReportReportQuery)other).getContentTimeStamp();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__componentBct = ((com.sap.ip.bi.olap.ReportReportQuery)other).getComponentBct();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__lastChangeAt = ((com.sap.ip.bi.olap.ReportReportQuery)other).getLastChangeAt();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__objectStatus = ((com.sap.ip.bi.olap.ReportReportQuery)other).getObjectStatus();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__objectVersion = ((com.sap.ip.bi.olap.ReportReportQuery)other).getObjectVersion();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__owner = ((com.sap.ip.bi.olap.ReportReportQuery)other).getOwner();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__icon = ((com.sap.ip.bi.olap.ReportReportQuery)other).getIcon();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__queryElementType = ((com.sap.ip.bi.olap.ReportReportQuery)other).getQueryElementType();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__techname = ((com.sap.ip.bi.olap.ReportReportQuery)other).getTechname();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__origin = ((com.sap.ip.bi.olap.ReportReportQuery)other).getOrigin();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__name = ((com.sap.ip.bi.olap.ReportReportQuery)other).getName();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__visibility = ((com.sap.ip.bi.olap.ReportReportQuery)other).getVisibility();
		}
		if(other instanceof com.sap.ip.bi.olap.ReportReportQuery) {
			__isAbstract = ((com.sap.ip.bi.olap.ReportReportQuery)other).isAbstract();
		}
	}
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		
		final List list = new ArrayList();
		Iterator iter = null;
	    javax.jmi.reflect.RefObject refObject = null;
	
		Object textValue = refGetValue("textShort");
		refObject = textValue instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)textValue : null;
		if (refObject != null) {
		  list.add(refObject);
		} 
		// Writes null for the current language only: entries for other languages stay in the map,
		// and the object is marked STATE_CHANGED.
		refSetValue("textShort", null);
		textValue = refGetValue("textLong");
		refObject = textValue instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)textValue : null;
		if (refObject != null) {
		  list.add(refObject);
		} 
		refSetValue("textLong", null);
	
		Collection collection = null;
		// Children are gathered into the local list before anything is deleted, so these loops
		// finish before any link is removed.
		collection = (Collection)refGetValue("ownedElement");
		iter = collection.iterator();
		while(iter.hasNext()) {
		  refObject = (javax.jmi.reflect.RefObject)iter.next();
		  if (refObject != null) {
		    list.add(refObject);
		  } 
		}
		collection = (Collection)refGetValue("feature");
		iter = collection.iterator();
		while(iter.hasNext()) {
		  refObject = (javax.jmi.reflect.RefObject)iter.next();
		  if (refObject != null) {
		    list.add(refObject);
		  } 
		}
	
		//consider Composite is deleted as well:
		list.add(this);
	
		iter = list.iterator();
		while(iter.hasNext()) {
		  refObject = (javax.jmi.reflect.RefObject)iter.next();
		  if (refObject != null) {
		    // This object is not passed to refDelete, which would call this method again, but its
		    // links are removed just like the children's.
		    if (!refObject.equals(this)) {
		      refObject.refDelete();
	  }
		    get___Repository().removeAllLinks(refObject);
		  }
	  }
	
	    // The instance is removed through its RefClass only after every gathered object's links
	    // are gone; the delete-running flag is reset afterwards.
	    RefClass refClass = refClass();
	    ((IRefClass)refClass).deleteInstance(this);
			((Repository)get___Repository()).setRefDeleteRunning(false);
	}
	// Maps each language-dependent text name to its per-language map. The text entries are the
	// live fields, not copies.
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
	
	    map.put("___description",get___Descriptions());
	    
	    map.put("textShort",getTextShortAllLanguages());
	    
	    map.put("textLong",getTextLongAllLanguages());
	    
	    return map;
	}
	// Attaches this object to the given repository and passes the same repository on to each kind
	// value that is itself a repository instance. Links in the associations container are not
	// touched here.
	public void set___Repository(IRepository repository)  {
		super.set___Repository(repository);
	
	    if(__tlogo instanceof IMMRInstance) {
	      ((IMMRInstance)__tlogo).set___Repository(repository);
	    }
	    if(__objectStatus instanceof IMMRInstance) {
	      ((IMMRInstance)__objectStatus).set___Repository(repository);
	    }
	    if(__objectVersion instanceof IMMRInstance) {
	      ((IMMRInstance)__objectVersion).set___Repository(repository);
	    }
	    if(__origin instanceof IMMRInstance) {
	      ((IMMRInstance)__origin).set___Repository(repository);
	    }
	    if(__visibility instanceof IMMRInstance) {
	      ((IMMRInstance)__visibility).set___Repository(repository);
	    }
	    
	  }
	
	// Clears the inherited transient state, then forwards the call to the same five kind values
	// when they are repository instances.
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
	
	    if(__tlogo instanceof IMMRInstance) {
	      ((IMMRInstance)__tlogo).clearTransientAttributes();
	    }
	    if(__objectStatus instanceof IMMRInstance) {
	      ((IMMRInstance)__objectStatus).clearTransientAttributes();
	    }
	    if(__objectVersion instanceof IMMRInstance) {
	      ((IMMRInstance)__objectVersion).clearTransientAttributes();
	    }
	    if(__origin instanceof IMMRInstance) {
	      ((IMMRInstance)__origin).clearTransientAttributes();
	    }
	    if(__visibility instanceof IMMRInstance) {
	      ((IMMRInstance)__visibility).clearTransientAttributes();
	    }
	    
	  }
	
	// Snapshot of the single-valued attributes under their reflective names. Texts are left to
	// get___AllTextsLanguageDependent, and references are not included. The map is new on each
	// call, but the values in it are shared objects.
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
	// Adds 20 names to the caller's set: the 15 references and the 5 kind-valued attributes.
	// String attributes, boolean attributes and the texts are not added.
	protected void ___getFieldsTransient(final Set transientFields) {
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
