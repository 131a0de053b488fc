/*
 * Implements an Aggregate object stored in a model repository. Scalar attributes live in protected
 * fields on the instance. Links to users, packages, namespaces and other objects are kept in the
 * repository's associations container under fixed association ids and are queried on each call.
 * Attribute setters such as setName check the connection, return with no effect when the object is
 * STATE_READ_ONLY, store the value, mark the object STATE_CHANGED and record the changed attribute
 * name. The short and long texts are kept per language, keyed by the connection locale's language
 * code, and are loaded lazily from the repository. refSetValue and refGetValue turn a feature name
 * into an integer id through a static table built on first use and dispatch to the same fields and
 * accessors; refDelete and ___copy build on that layer.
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
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Relies on the inherited RefObject machinery for the repository, connection checks, object state
 * and changed-attribute tracking, and adds the Aggregate attributes and associations on top. The
 * interface of the same simple name is always written fully qualified in this file to keep the two
 * apart.
 */
public class Aggregate extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.olap.Aggregate {

	  /**
	   * Fixed serialization id. Changing it makes instances serialized under the old value
	   * incompatible with this class.
	   */
	  static final long serialVersionUID = -2115822177;

	/**
	 * Both constructors call ___init after super so that the type-identifying fields are set
	 * whichever constructor is used.
	 */
	public Aggregate() {
		super();
		___init();
	}

	public Aggregate(IRepository repository) {
		super(repository);
		___init();
	}

	// texts in classes are language dependent
	protected Map __textShort = new HashMap();

	/**
	 * Returns the short text for the language of the current connection locale. The per-language
	 * cache is checked first. Without a repository the method returns null and leaves the cache
	 * untouched.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// The key is Locale.getLanguage, so locales that differ only by country, such as de_DE
			// and de_AT, share one entry under "de".
			String langu=get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc=(String)__textShort.get(langu);
			// On a cache miss all texts of the current language are fetched. The result is cached
			// only when a "textShort" entry exists; otherwise null is returned and the
			// repository is queried again on every call.
			if (desc==null) {
				// selectTexts returns texts keyed by attribute name for this object's id and
				// language, so one call can bring back textShort, textLong and other texts
				// together.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter=map.keySet().iterator();
				while(iter.hasNext()) {
					String atrName=(String)iter.next();
					String txt=(String)map.get(atrName);
					// The value returned and cached as textShort is the "textShort" text, not
					// a text stored under the name "___description".
					if (atrName.compareTo("textShort")==0) {
						desc=txt;
						__textShort.put(langu, desc);
					}
					// Every fetched text goes through refSetValue, not only the short text. That
					// call marks this object STATE_CHANGED and throws InvalidCallException for any
					// name missing from ___mapFeatureId.
					refSetValue(atrName,txt);
				}
			}
			// Stays null when the repository holds no textShort for this language, so the next
			// call queries again.
			return desc;
		}
		return null;
	}// getTextShort

	/**
	 * read values for all languages
	 */
	public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		// Returns the live map, not a copy. Writing to it changes this object's cache without
		// marking the state or recording a changed attribute.
		return __textShort;
	}

	/**
	 * @exclude internal method for fast get
	 */
	public Map get__textShort() {
		// The same live map as getTextShortAllLanguages, but without the connection check.
		return __textShort;
	}// get__textShort

	/**
	 * @exclude internal method for fast set
	 */
	public void set__textShort( Map data ) {
		// Merges rather than replaces: languages missing from data keep their old entries, and a
		// null argument does nothing. No state change or changed-attribute name is recorded.
		if (data!=null) {
			__textShort.putAll(data);
		}
	}//set__textShort

	
	/**
	 * Stores the text only under the current connection language. The map write and STATE_CHANGED
	 * depend on a repository being present, while the attribute name is recorded as changed either
	 * way.
	 */
	public void setTextShort(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// The field is created at declaration, so this only rebuilds the map when the field has
		// been set to null.
		if (__textShort == null) __textShort=new HashMap();
		if (get___Repository() != null) {
			String langu=get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, value);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}// setTextShort	
	
	// texts in classes are language dependent
	protected Map __textLong = new HashMap();
	
	/**
	 * Mirrors getTextShort over __textLong, with the same cache check, lazy fetch and null result
	 * when no repository is present.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu=get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc=(String)__textLong.get(langu);
			// Same lazy load as getTextShort. The "textLong" text is what gets cached under
			// textLong for the current language.
			if (desc==null) {
				// A miss here also refreshes the short text, because every fetched text, including
				// "textShort", is passed to refSetValue in the loop below. A read can therefore
				// leave the object in STATE_CHANGED.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				java.util.Iterator iter=map.keySet().iterator();
				while(iter.hasNext()) {
					String atrName=(String)iter.next();
					String txt=(String)map.get(atrName);
					if (atrName.compareTo("textLong")==0) {
						desc=txt;
						__textLong.put(langu, desc);
					}
					refSetValue(atrName,txt);
				}
			}
			return desc;
		}
		return null;
	}// getTextLong

	/**
	 * read values for all languages
	 */
	public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		// Live map of every loaded or set long text, keyed by language code.
		return __textLong;
	}

	/**
	 * @exclude internal method for fast get
	 */
	public Map get__textLong() {
		return __textLong;
	}// get__textLong

	/**
	 * @exclude internal method for fast set
	 */
	public void set__textLong( Map data ) {
		// Merging load with no state change. A null map is ignored and existing languages absent
		// from data survive.
		if (data!=null) {
			__textLong.putAll(data);
		}
	}//set__textLong

	
	/**
	 * Same rules as setTextShort: only the current language's entry changes, and only when a
	 * repository is present, but "textLong" is always recorded as changed.
	 */
	public void setTextLong(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		if (__textLong == null) __textLong=new HashMap();
		if (get___Repository() != null) {
			String langu=get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, value);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}// setTextLong	
	
	/**
	 * Kind-valued attribute. The fast accessors below convert it to and from its string name.
	 */
	protected TlogoKind __tlogo;

		/**
		 * Plain field read after the connection check. Nothing is loaded lazily, unlike the texts.
		 */
		public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	
	/**
	 * Stores the reference as given. Unlike the full constructor and refSetValue, this setter does
	 * not call set___ImmediateComposite on the new value.
	 */
	public void setTlogo(TlogoKind value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__tlogo=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}//setTlogo

	/**
	 * @exclude internal method for fast get
	 */
	public String get__tlogo() {
		// Returns the kind's toString form, or null when the attribute is unset. set__tlogo
		// accepts this string form.
		if (__tlogo == null) return null;
		else return __tlogo.toString();
	}// get__tlogo

	/**
	 * @exclude internal method for fast set
	 */
	public void set__tlogo( String name ) {
		// Resolves the name through TlogoKindEnum.forName. It skips the connection check, the
		// read-only guard and change tracking.
		__tlogo=TlogoKindEnum.forName(name);
	}//set__tlogo



	protected String __originalLanguage = null;
	/**
	 * Plain read of the stored language value; no lookup through the repository happens here.
	 */
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}// getOriginalLanguage

	
	/**
	 * Follows the common scalar setter pattern: connection check, silent return when read-only,
	 * assignment, STATE_CHANGED, then the attribute name recorded for change tracking.
	 */
	public void setOriginalLanguage(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__originalLanguage=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}//setOriginalLanguage


	/**
	 * Defaults to false for new instances until set by a setter, the full constructor, ___copy or
	 * refSetValue.
	 */
	protected boolean __generated = false;
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}// isGenerated

	
	/**
	 * Primitive boolean, so false cannot be told apart from "never set". refSetValue sets it
	 * through a Boolean instead.
	 */
	public void setGenerated(boolean value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__generated=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}//setGenerated


	protected String __contentRelease = null;
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}// getContentRelease

	
	/**
	 * Stored as an opaque string; no format is checked here.
	 */
	public void setContentRelease(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentRelease=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}//setContentRelease


	protected String __contentTimeStamp = null;
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}// getContentTimeStamp

	
	/**
	 * The timestamp is kept as a string and is not parsed or validated here.
	 */
	public void setContentTimeStamp(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentTimeStamp=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}//setContentTimeStamp


	protected String __componentBct = null;
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}// getComponentBct

	
	/**
	 * The recorded attribute name is "componentBCT", with upper-case BCT, which matches the key
	 * used in ___mapFeatureId and get___AttributesValues rather than the Java spelling of the
	 * accessor.
	 */
	public void setComponentBct(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__componentBct=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}//setComponentBct


	protected String __lastChangeAt = null;
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}// getLastChangeAt

	
	/**
	 * Changing this value does not touch the lastChangedBy association. The two are kept
	 * separately.
	 */
	public void setLastChangeAt(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__lastChangeAt=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}//setLastChangeAt

	/**
	 * Kind-valued attribute, handled like tlogo, with string conversion through
	 * ObjectStatusKindEnum in the fast accessors.
	 */
	protected ObjectStatusKind __objectStatus = null;

		public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	
	public void setObjectStatus(ObjectStatusKind value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__objectStatus=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}//setObjectStatus

	/**
	 * @exclude internal method for fast get
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) return null;
		else return __objectStatus.toString();
	}// get__objectStatus

	/**
	 * @exclude internal method for fast set
	 */
	public void set__objectStatus( String name ) {
		// Loading path with no guard and no change tracking, like the other set__ methods.
		__objectStatus=ObjectStatusKindEnum.forName(name);
	}//set__objectStatus



	/**
	 * Kind-valued attribute, handled like tlogo, with string conversion through
	 * ObjectVersionKindEnum.
	 */
	protected ObjectVersionKind __objectVersion;

		public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	
	public void setObjectVersion(ObjectVersionKind value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__objectVersion=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}//setObjectVersion

	/**
	 * @exclude internal method for fast get
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) return null;
		else return __objectVersion.toString();
	}// get__objectVersion

	/**
	 * @exclude internal method for fast set
	 */
	public void set__objectVersion( String name ) {
		// Sets the field from its string name without marking the object changed.
		__objectVersion=ObjectVersionKindEnum.forName(name);
	}//set__objectVersion



	/**
	 * A plain string attribute, separate from the responsible association, which links to a User
	 * object.
	 */
	protected String __owner = null;
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}// getOwner

	
	public void setOwner(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__owner=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}//setOwner


	protected String __icon = null;
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}// getIcon

	
	public void setIcon(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__icon=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}//setIcon


	/**
	 * Plain string attribute. Its values are not checked against any list here.
	 */
	protected String __queryElementType = null;
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}// getQueryElementType

	
	public void setQueryElementType(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__queryElementType=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}//setQueryElementType


	/**
	 * Plain string attribute, distinct from name; each is recorded under its own attribute name.
	 */
	protected String __techname = null;
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}// getTechname

	
	public void setTechname(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__techname=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}//setTechname

	/**
	 * Kind-valued attribute converted through OriginKindEnum in the fast accessors.
	 */
	protected OriginKind __origin = null;

		public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	
	public void setOrigin(OriginKind value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__origin=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}//setOrigin

	/**
	 * @exclude internal method for fast get
	 */
	public String get__origin() {
		if (__origin == null) return null;
		else return __origin.toString();
	}// get__origin

	/**
	 * @exclude internal method for fast set
	 */
	public void set__origin( String name ) {
		__origin=OriginKindEnum.forName(name);
	}//set__origin



	/**
	 * Name attribute. It is also exposed unchecked through get___NameMetamodelSpecific.
	 */
	protected String __name = null;
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}// getName

	
	public void setName(String value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__name=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}//setName
	/**
	 * Returns the raw field without the connection check made by getName.
	 */
	protected String get___NameMetamodelSpecific(){
		return __name;
	}// get___NameMetamodelSpecific

	/**
	 * Kind-valued attribute typed by the imported VisibilityKind and converted through
	 * VisibilityKindEnum.
	 */
	protected VisibilityKind __visibility;

		public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	
	public void setVisibility(VisibilityKind value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__visibility=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}//setVisibility

	/**
	 * @exclude internal method for fast get
	 */
	public String get__visibility() {
		if (__visibility == null) return null;
		else return __visibility.toString();
	}// get__visibility

	/**
	 * @exclude internal method for fast set
	 */
	public void set__visibility( String name ) {
		__visibility=VisibilityKindEnum.forName(name);
	}//set__visibility



	/**
	 * The recorded attribute and feature name is "isAbstract", while the accessors drop the "is"
	 * prefix on the setter side.
	 */
	protected boolean __isAbstract = false;
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}// isAbstract

	
	public void setAbstract(boolean value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__isAbstract=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}//setAbstract


	protected boolean __isBiVirtual = false;
	public boolean isBiVirtual() {
		assertConnectionOpen("___createInstance(...)");
		return __isBiVirtual;
	}// isBiVirtual

	
	/**
	 * Recorded as "isBiVirtual", the same key that ___mapFeatureId and get___AttributesValues use.
	 */
	public void setBiVirtual(boolean value) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__isBiVirtual=value;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isBiVirtual");
	}//setBiVirtual


	/**
	 * Single-valued association: querySecondEnd is asked for links of this association id that
	 * involve this object, and only the first element is used. A null or empty list yields null.
	 * If several links exist, the one returned depends on the order of the container's list.
	 */
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		java.util.List list=get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		Object o=null;
		if (list!=null && list.size()>0) {
			o=list.iterator().next();
		}
		return (User)o;
	}

	/**
	 * Adds a link with value first and this object second, the layout the getter queries. No
	 * STATE_CHANGED and no changed-attribute name are recorded; the read-only check is the only
	 * guard.
	 */
	public void setLastChangedBy(User value) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",value,this);
	}

	/**
	 * Same single-link lookup as getLastChangedBy under a different association id.
	 */
	public User getResponsible() {
		assertConnectionOpen("getResponsible");
		java.util.List list=get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		Object o=null;
		if (list!=null && list.size()>0) {
			o=list.iterator().next();
		}
		return (User)o;
	}

	/**
	 * Link is added in the same argument order as setLastChangedBy.
	 */
	public void setResponsible(User value) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",value,this);
	}

	/**
	 * Returns the first linked package, or null when there is no link.
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		java.util.List list=get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		Object o=null;
		if (list!=null && list.size()>0) {
			o=list.iterator().next();
		}
		return (SoftwarePackage)o;
	}

	/**
	 * Adds a package link with the same read-only guard and no state change.
	 */
	public void setSoftwarePackage(SoftwarePackage value) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",value,this);
	}

	/**
	 * Multi-valued association. For a read-only object the list is wrapped in UnmodifiableList;
	 * otherwise the container's list is returned as is. refSetValue adds to whatever this returns.
	 */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		java.util.List list=get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	/**
	 * Uses the same association id as getDependsOn but queries the first end, so the two methods
	 * read the two directions of one association.
	 */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	/**
	 * Reads one direction of an association whose other direction getReceiveDataFrom reads.
	 */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		java.util.List list=get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	/**
	 * Same association id as getSendDataTo, queried from the first end.
	 */
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	/**
	 * Only this direction of its association is exposed here, through queryFirstEnd.
	 */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	/**
	 * Returns the first linked object type, or null when no link exists.
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		java.util.List list=get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		Object o=null;
		if (list!=null && list.size()>0) {
			o=list.iterator().next();
		}
		return (TlogoObjectType)o;
	}

	/**
	 * Adds a link in the value-then-this order used by the other single-valued setters.
	 */
	public void setObjectType(TlogoObjectType value) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",value,this);
	}

	/**
	 * Read-only objects get the wrapped list, others the container's list, as in the other
	 * collection getters.
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	/**
	 * Single-valued lookup through queryFirstEnd, unlike the other single-valued getters, which
	 * use querySecondEnd. getOwnedElement reads the other direction of the same association.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o=null;
		if (list!=null && list.size()>0) {
			o=list.iterator().next();
		}
		return (Namespace)o;
	}

	/**
	 * The argument order is this then value, the reverse of the other setters, matching the
	 * getter's use of queryFirstEnd.
	 */
	public void setNamespace(Namespace value) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,value);
	}

	/**
	 * Queries the second end of the namespace association, so it returns the objects whose
	 * namespace link points at this object.
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		java.util.List list=get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	/**
	 * Declared as a List rather than a Collection. refSetValue casts its input to List to match.
	 */
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		java.util.List list=get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
		return list;
	}

	// constructor setting all attributes
	public Aggregate( IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isBiVirtual) {
		// Needs a non-null repository, because both texts are stored at once under the connection
		// language. Kind values that are themselves repository instances are told this object is
		// their immediate composite. No STATE_CHANGED or changed-attribute name is recorded.
		super(repository);
		___init();
		// A null textShort still creates an entry mapping the language to null, which getTextShort
		// treats as a miss and reloads.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort); 
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong); 
		__tlogo=tlogo;
		if (tlogo instanceof IMMRInstance) ((IMMRInstance)tlogo).set___ImmediateComposite(this);
		__originalLanguage=originalLanguage;
		__generated=generated;
		__contentRelease=contentRelease;
		__contentTimeStamp=contentTimeStamp;
		__componentBct=componentBct;
		__lastChangeAt=lastChangeAt;
		__objectStatus=objectStatus;
		if (objectStatus instanceof IMMRInstance) ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		__objectVersion=objectVersion;
		if (objectVersion instanceof IMMRInstance) ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		__owner=owner;
		__icon=icon;
		__queryElementType=queryElementType;
		__techname=techname;
		__origin=origin;
		if (origin instanceof IMMRInstance) ((IMMRInstance)origin).set___ImmediateComposite(this);
		__name=name;
		__visibility=visibility;
		if (visibility instanceof IMMRInstance) ((IMMRInstance)visibility).set___ImmediateComposite(this);
		__isAbstract=isAbstract;
		__isBiVirtual=isBiVirtual;
	}//Aggregate


 	/**
 	 * Sets the identifying metadata: the qualified type name bi.olap.Aggregate, its package
 	 * bi.olap, and the meta object id. Every constructor runs this.
 	 */
 	private void ___init(){
 		___generatorVersion="2.4.0";
 		___qualifiedNameOfType=new String[] {"bi", "olap", "Aggregate"};
 		___mofIdMetaObject="66512E3331D0E1C345E87DC3BD0B31DC"; 
 		___qualifiedNameImmediatePackage=new String[] {"bi", "olap"};
 	}//___init


	/**
	 * Creates a new instance in the same repository, gives it the same id, then copies state
	 * through ___copy. Within this class that copy covers fields only, not association links.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri=new Aggregate(this.get___Repository());
		mmri.setMmrId(this.getMmrId()); 
		mmri.___copy(this);
		return mmri;
	}//___clone

	/**
	 * Constant true for this class.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}//throwsConstraintViolations
    
	// ignored: the meta object id is fixed by ___init
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}//set___MofIdMetaObject


	/**
	 * Name-to-id table shared by all instances. It is filled once by initFeatureConstants, and
	 * refSetValue and refGetValue both call that method before any lookup.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 34 follow the attributes and associations above; 35 to 37 cover the inherited
	 * description, qualified type name and deploy unit. The switch statements in refSetValue and
	 * refGetValue rely on the ids being distinct.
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
	public static final int ___FeatureID_isBiVirtual = 19;
	public static final int ___FeatureID_lastChangedBy = 20;
	public static final int ___FeatureID_responsible = 21;
	public static final int ___FeatureID_softwarePackage = 22;
	public static final int ___FeatureID_dependsOn = 23;
	public static final int ___FeatureID_usedBy = 24;
	public static final int ___FeatureID_sendDataTo = 25;
	public static final int ___FeatureID_receiveDataFrom = 26;
	public static final int ___FeatureID_displayedIn = 27;
	public static final int ___FeatureID_objectType = 28;
	public static final int ___FeatureID_clientDependency = 29;
	public static final int ___FeatureID_constraint = 30;
	public static final int ___FeatureID_importer = 31;
	public static final int ___FeatureID_namespace = 32;
	public static final int ___FeatureID_ownedElement = 33;
	public static final int ___FeatureID_feature = 34;
	public static final int ___FeatureID____description = 35;
	public static final int ___FeatureID____qualifiedNameOfType = 36;
	public static final int ___FeatureID____deployUnit = 37;

	/**
	 * Two names map to each text id: "textShort" and "textShortAllLanguages" both give 0, and
	 * refGetValue separates them by comparing the name again. Lookups are case-sensitive, so only
	 * "componentBCT" is found for id 7, not "componentBct".
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId==null){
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
			___mapFeatureId.put("isBiVirtual", new Integer(___FeatureID_isBiVirtual));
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
	}//initFeatureConstants

	
	/**
	 * A null name raises InvalidNameException and an unknown name raises InvalidCallException.
	 * Scalar features bypass the public setters, so there is no read-only check and no
	 * changed-attribute name, but STATE_CHANGED is always set. Association features go through the
	 * setters or through addAll on the current collection.
	 */
	public void refSetValue(String name,Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (name==null) 
			throw new InvalidNameException(name);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(name);
		
		if (featureId==null) 
			throw new InvalidCallException(name,null,"refSetValue()");
		
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				// Only the current language's entry is written. A null value stores a null entry,
				// which is how refDelete clears the text. "textShortAllLanguages" also lands here
				// and must then be a String.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;

			case ___FeatureID_tlogo:
				// The getter call only performs the connection check; its result is discarded
				// before the field is overwritten.
				getTlogo(); 
				__tlogo=(TlogoKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage(); 
				__originalLanguage=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_generated:
				isGenerated(); 
				// Needs a non-null Boolean: null fails with NullPointerException and any other
				// type fails with ClassCastException.
				__generated=((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_contentRelease:
				getContentRelease(); 
				__contentRelease=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_contentTimeStamp:
				getContentTimeStamp(); 
				__contentTimeStamp=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_componentBct:
				getComponentBct(); 
				__componentBct=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_lastChangeAt:
				getLastChangeAt(); 
				__lastChangeAt=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_objectStatus:
				getObjectStatus(); 
				// The value must be an ObjectStatusKind or null; anything else fails the cast
				// before the field changes.
				__objectStatus=(ObjectStatusKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion(); 
				__objectVersion=(ObjectVersionKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_owner:
				getOwner(); 
				__owner=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_icon:
				getIcon(); 
				__icon=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_queryElementType:
				getQueryElementType(); 
				__queryElementType=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_techname:
				getTechname(); 
				__techname=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_origin:
				getOrigin(); 
				__origin=(OriginKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_name:
				getName(); 
				__name=(String)value;
				set___State(StateEnum.STATE_CHANGED); 
			break;
			case ___FeatureID_visibility:
				getVisibility(); 
				__visibility=(VisibilityKind)value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_isAbstract:
				isAbstract(); 
				// Same Boolean rule as generated: a null value fails with NullPointerException.
				__isAbstract=((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_isBiVirtual:
				isBiVirtual(); 
				__isBiVirtual=((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED); 
				break;
			case ___FeatureID_lastChangedBy:
				// Delegates to the setter, so the read-only guard applies here, unlike in the
				// scalar cases.
				this.setLastChangedBy((User)value); 
			break;
			case ___FeatureID_responsible:
				this.setResponsible((User)value); 
			break;
			case ___FeatureID_softwarePackage:
				this.setSoftwarePackage((SoftwarePackage)value); 
			break;
			case ___FeatureID_dependsOn:
				// Adds the given elements to the current collection instead of replacing it. For a
				// read-only object the target is the UnmodifiableList wrapper rather than the
				// container's list.
				getDependsOn().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_usedBy:
				getUsedBy().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_sendDataTo:
				getSendDataTo().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_receiveDataFrom:
				getReceiveDataFrom().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_displayedIn:
				getDisplayedIn().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_objectType:
				this.setObjectType((TlogoObjectType)value); 
			break;
			case ___FeatureID_clientDependency:
				getClientDependency().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_constraint:
				getConstraint().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_importer:
				getImporter().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_namespace:
				// The namespace is set through setNamespace, whose link order is the reverse of
				// the other single-valued setters.
				this.setNamespace((Namespace)value); 
			break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((java.util.Collection)value); 
			break;
			case ___FeatureID_feature:
				// The value must be a List here, not just a Collection, because of the cast.
				getFeature().addAll((java.util.List)value); 
			break;
			case ___FeatureID____description:
				set___Description((String)value);
			break;
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives as a single encoded string and is decoded into the name array
				// stored by the base class; refGetValue encodes it back the same way.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
			break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
			break;
			default:
				throw new InvalidCallException(name,null,"refSetValue()");
		}
	}//refSetValue

	
	/**
	 * Uses the same id table and error rules as refSetValue. Booleans come back boxed, and
	 * association features come back from the public getters, so a read-only object yields wrapped
	 * collections.
	 */
	public Object refGetValue(String name) {
		assertConnectionOpen("refGetValue(...)");
		if (name==null) 
			throw new InvalidNameException(name);
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(name);
		if (featureId==null) 
			throw new InvalidCallException(name,null,"refGetValue()");
		Object oReturn=null;
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				// Both text names share id 0, so the name is compared again. "textShort" returns
				// only the cached entry for the current language, without the lazy load in
				// getTextShort, so it can be null while the repository has a text.
				// "textShortAllLanguages" returns the whole live map.
				if (name.compareTo("textShort")==0)
					oReturn =__textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else
					if (name.compareTo("textShortAllLanguages")==0)
						oReturn =__textShort;
				break;
			case ___FeatureID_textLong:
				// The same split as for the short text: cached entry for the current language, or
				// the full live map for "textLongAllLanguages".
				if (name.compareTo("textLong")==0)
					oReturn =__textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else
					if (name.compareTo("textLongAllLanguages")==0)
						oReturn =__textLong;
				break;
			case ___FeatureID_tlogo:
				oReturn =getTlogo();
				break;
			case ___FeatureID_originalLanguage:
				oReturn =getOriginalLanguage();
				break;
			case ___FeatureID_generated:
				// Boxed so the result fits the Object return type. The other two boolean features
				// are handled the same way.
				oReturn =new Boolean( isGenerated());
				break;
			case ___FeatureID_contentRelease:
				oReturn =getContentRelease();
				break;
			case ___FeatureID_contentTimeStamp:
				oReturn =getContentTimeStamp();
				break;
			case ___FeatureID_componentBct:
				oReturn =getComponentBct();
				break;
			case ___FeatureID_lastChangeAt:
				oReturn =getLastChangeAt();
				break;
			case ___FeatureID_objectStatus:
				oReturn =getObjectStatus();
				break;
			case ___FeatureID_objectVersion:
				oReturn =getObjectVersion();
				break;
			case ___FeatureID_owner:
				oReturn =getOwner();
				break;
			case ___FeatureID_icon:
				oReturn =getIcon();
				break;
			case ___FeatureID_queryElementType:
				oReturn =getQueryElementType();
				break;
			case ___FeatureID_techname:
				oReturn =getTechname();
				break;
			case ___FeatureID_origin:
				oReturn =getOrigin();
				break;
			case ___FeatureID_name:
				oReturn =getName();
				break;
			case ___FeatureID_visibility:
				oReturn =getVisibility();
				break;
			case ___FeatureID_isAbstract:
				oReturn =new Boolean( isAbstract());
				break;
			case ___FeatureID_isBiVirtual:
				oReturn =new Boolean( isBiVirtual());
				break;
			case ___FeatureID_lastChangedBy:
				oReturn =this.getLastChangedBy();
				break;
			case ___FeatureID_responsible:
				oReturn =this.getResponsible();
				break;
			case ___FeatureID_softwarePackage:
				oReturn =this.getSoftwarePackage();
				break;
			case ___FeatureID_dependsOn:
				oReturn =this.getDependsOn();
				break;
			case ___FeatureID_usedBy:
				oReturn =this.getUsedBy();
				break;
			case ___FeatureID_sendDataTo:
				oReturn =this.getSendDataTo();
				break;
			case ___FeatureID_receiveDataFrom:
				oReturn =this.getReceiveDataFrom();
				break;
			case ___FeatureID_displayedIn:
				oReturn =this.getDisplayedIn();
				break;
			case ___FeatureID_objectType:
				oReturn =this.getObjectType();
				break;
			case ___FeatureID_clientDependency:
				oReturn =this.getClientDependency();
				break;
			case ___FeatureID_constraint:
				oReturn =this.getConstraint();
				break;
			case ___FeatureID_importer:
				oReturn =this.getImporter();
				break;
			case ___FeatureID_namespace:
				oReturn =this.getNamespace();
				break;
			case ___FeatureID_ownedElement:
				oReturn =this.getOwnedElement();
				break;
			case ___FeatureID_feature:
				oReturn =this.getFeature();
				break;
			case ___FeatureID____description:
				oReturn = get___Description();
			break;
			case ___FeatureID____qualifiedNameOfType:
				// Returns the qualified type name as one encoded string, the form refSetValue
				// decodes.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
			break;
			default:
				throw new InvalidCallException(name,null,"refSetValue()");
		}
		return oReturn;
	}//refGetValue

	
	/**
	 * No operations are defined. After the connection check it returns null for any name and
	 * arguments.
	 */
	public Object refInvokeOperation(String name, java.util.List argsIn) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn=null;
		return oReturn;
	}//refInvokeOperation

	/**
	 * Runs the base copy first. Then, only when the source implements the Aggregate interface, it
	 * replaces both text maps and copies each scalar through the source's getters, which make
	 * their own connection checks. Kind values are assigned, not duplicated, and no state change
	 * is recorded.
	 */
	public  void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.Aggregate) {
			if (__textShort==null) __textShort=new HashMap();
			// Clearing first drops languages the source lacks, unlike set__textShort, which
			// merges.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.olap.Aggregate)o).getTextShortAllLanguages());
			if (__textLong==null) __textLong=new HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.olap.Aggregate)o).getTextLongAllLanguages());
			__tlogo=((com.sap.ip.bi.olap.Aggregate)o).getTlogo();
			__originalLanguage=((com.sap.ip.bi.olap.Aggregate)o).getOriginalLanguage();
			__generated=((com.sap.ip.bi.olap.Aggregate)o).isGenerated();
			__contentRelease=((com.sap.ip.bi.olap.Aggregate)o).getContentRelease();
			__contentTimeStamp=((com.sap.ip.bi.olap.Aggregate)o).getContentTimeStamp();
			__componentBct=((com.sap.ip.bi.olap.Aggregate)o).getComponentBct();
			__lastChangeAt=((com.sap.ip.bi.olap.Aggregate)o).getLastChangeAt();
			__objectStatus=((com.sap.ip.bi.olap.Aggregate)o).getObjectStatus();
			__objectVersion=((com.sap.ip.bi.olap.Aggregate)o).getObjectVersion();
			__owner=((com.sap.ip.bi.olap.Aggregate)o).getOwner();
			__icon=((com.sap.ip.bi.olap.Aggregate)o).getIcon();
			__queryElementType=((com.sap.ip.bi.olap.Aggregate)o).getQueryElementType();
			__techname=((com.sap.ip.bi.olap.Aggregate)o).getTechname();
			__origin=((com.sap.ip.bi.olap.Aggregate)o).getOrigin();
			__name=((com.sap.ip.bi.olap.Aggregate)o).getName();
			__visibility=((com.sap.ip.bi.olap.Aggregate)o).getVisibility();
			__isAbstract=((com.sap.ip.bi.olap.Aggregate)o).isAbstract();
			__isBiVirtual=((com.sap.ip.bi.olap.Aggregate)o).isBiVirtual();
		}// if

	  }//  ___copy


	/**
	 * Remove the MMRInstance.
	 */
	public void refDelete(){
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// Collects the objects whose links must go: texts are cleared first, then owned elements
		// and features are gathered, and this object is added last.
		java.util.List list = new ArrayList();
		java.util.Collection c = null;
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// texts are plain strings; only composite objects are collected for deletion
		Object text = refGetValue("textShort");
		if (text instanceof javax.jmi.reflect.RefObject) list.add(text);
		// Clears only the current language's entry; texts stored under other languages stay in the
		// map.
		refSetValue("textShort",null);
		text = refGetValue("textLong");
		if (text instanceof javax.jmi.reflect.RefObject) list.add(text);
		refSetValue("textLong",null);
		// The collection is read before anything is deleted. Null elements are skipped.
		c = (java.util.Collection)refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro!=null) list.add(ro);
		}
		c = (java.util.Collection)refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro!=null) list.add(ro);
		}
		// This object goes last, so its parts are deleted and unlinked first. For itself only the
		// links are removed here, because refDelete is not called on this object again.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro!=null) {   
				// Each collected part is deleted through its own refDelete, and then any links
				// that remain on it are removed.
				if (!(ro.equals(this))) ro.refDelete();
				get___Repository().removeAllLinks(ro);
			}
		}
		// After every link is gone, this object is removed from its class's instance set, and then
		// the repository's delete flag is cleared.
		javax.jmi.reflect.RefClass rcl=this.refClass();
		((IRefClass)rcl).deleteInstance(this);
		
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}//refDelete


  /**
   * Groups the per-language texts by attribute name: whatever get___Descriptions returns, plus the
   * two live text maps rather than copies.
   */
  public Map get___AllTextsLanguageDependent(){
    Map map=new HashMap();
    map.put("___description", get___Descriptions());
    map.put("textShort", this.getTextShortAllLanguages());
    map.put("textLong", this.getTextLongAllLanguages());
    return map;
  }
  
	/**
	 * Passes the new repository on to each kind value that is itself a repository instance, so
	 * those values follow this object into the new repository.
	 */
	public void set___Repository(IRepository IRepository){
		super.set___Repository(IRepository);
		if (__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).set___Repository(IRepository);
		if (__objectStatus instanceof IMMRInstance) ((IMMRInstance)__objectStatus).set___Repository(IRepository);
		if (__objectVersion instanceof IMMRInstance) ((IMMRInstance)__objectVersion).set___Repository(IRepository);
		if (__origin instanceof IMMRInstance) ((IMMRInstance)__origin).set___Repository(IRepository);
		if (__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).set___Repository(IRepository);
	}// set___Repository

	/**
	 * Forwards the clear to the same five kind-valued attributes that set___Repository updates.
	 */
	public void clearTransientAttributes(){
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).clearTransientAttributes();
		if (__objectStatus instanceof IMMRInstance) ((IMMRInstance)__objectStatus).clearTransientAttributes();
		if (__objectVersion instanceof IMMRInstance) ((IMMRInstance)__objectVersion).clearTransientAttributes();
		if (__origin instanceof IMMRInstance) ((IMMRInstance)__origin).clearTransientAttributes();
		if (__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).clearTransientAttributes();
	}// clearTransientAttributes


	/**
	 * Snapshot of the scalar attributes keyed by attribute name. Texts and associations are left
	 * out, booleans are boxed, and each getter makes its own connection check.
	 */
	public Map get___AttributesValues(){
		Map map=new HashMap();
		map.put("tlogo",getTlogo());
		map.put("originalLanguage",getOriginalLanguage());
		map.put("generated", new Boolean(isGenerated()));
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
		map.put("isAbstract", new Boolean(isAbstract()));
		map.put("isBiVirtual", new Boolean(isBiVirtual()));
		return map;
	}// get___AttributesValues



	/**
	 * Adds to the caller's set every association name plus the five kind-valued attributes tlogo,
	 * objectStatus, objectVersion, origin and visibility, the same five that set___Repository and
	 * clearTransientAttributes forward to.
	 */
	protected void ___getFieldsTransient(Set fieldsTransient) {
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
		fieldsTransient.add("feature");
	}//___getFieldsTransient

	


} //Aggregate
