/*
 * Represents one InfoPackage object held in a metadata repository. Plain attributes live in
 * fields, while the short and long texts live in maps keyed by language code and are filled from
 * the repository on first read. References to users, packages, namespaces and other objects are
 * not stored here; each accessor queries the repository's association container by a fixed
 * association id. Typed setters do nothing in the read-only state; otherwise they mark the object
 * changed and record the attribute name. The reflective refGetValue/refSetValue pair routes
 * feature names through a shared static name-to-id map to the same fields and accessors, and
 * refDelete uses it to cascade deletion.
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
 * Repository instance of an InfoPackage.
 **/
public class InfoPackage extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.InfoPackage {

   /**
    * The class is Serializable, so changing this value makes instances serialized under the old
    * value fail to deserialize.
    */
   static final long serialVersionUID = -1110831208;

   /**
	Constructor without parameters.
	**/
	public InfoPackage() { 
		// Only the type metadata is set. No repository is attached, so setTextShort and
		// setTextLong record the attribute name but store no text until a repository is present.
		___init(); 
	}

	/**
	Constructor with initial repository.
	@param repository
	**/
	public InfoPackage(IRepository repository) {
		// The base class must receive the repository first; ___init only fills the type metadata
		// fields and does not touch the repository.
		super(repository);
		___init();
	}

   /**
	 * (Short) text for the object. Corresponds to the text in the language stored in the session / context.
	 **/
	protected Map __textShort = new HashMap();

	/**
	 * Texts are cached per language, keyed by the language code of the connection locale. On a
	 * cache miss, every text stored for that language is loaded and passed through refSetValue. So
	 * a name outside the feature map throws InvalidCallException, and attribute-named entries mark
	 * the object as changed. Only the "textShort" entry is cached here. If it is absent,
	 * nothing is cached and the next call loads again. Without a repository the result is null.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");

		if (get___Repository() != null) {
				// The cache key is only the language part of the locale, so locales such as en_US
				// and en_GB read and write the same entry "en".
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				String desc = (String)__textShort.get(langu);
				// not cached yet: load the texts of this language from the repository
				if (desc == null) {
					// The query returns every text of this object for one language, keyed by
					// attribute name; an empty map skips the loop and leaves desc null.
					Map map = get___Repository().selectTexts(this.getMmrId(), langu);
					Iterator iter = map.keySet().iterator();
					while (iter.hasNext()) {
						String atrName = (String)iter.next();
						String txt = (String)map.get(atrName);
						if (atrName.compareTo("textShort") == 0) {
							desc = txt;
							__textShort.put(langu, desc);
						
						}
						// Every entry goes through refSetValue, including textShort itself. For
						// example, with {textShort:"A", textLong:"B"} for "de", __textShort gets
						// "A" under "de" twice, __textLong gets "B", and the state becomes
						// changed, so one read also fills the long-text cache.
						this.refSetValue(atrName, txt);
					}
				}
				// Null is returned when the repository holds no textShort entry for the current
				// language.
				return desc;
		}
		return null;
	}
	
	/**
	 * This is the cache map itself, not a copy; whatever a caller puts into or removes from it
	 * changes what getTextShort returns.
	 */
	public Map getTextShortAllLanguages() throws JmiException {
		return __textShort;
	}
	
	/**
	 * Returns the same map object as getTextShortAllLanguages, without the connection check the
	 * typed getters run.
	 */
	public Map get__textShort() {
		return __textShort;
	}
	
	/**
	 * Entries are merged into the existing map rather than replacing it: languages missing from
	 * data keep their old text. A null argument is ignored, and the object state is not changed.
	 */
	public void set__textShort(Map data) {
		if (data != null)
			__textShort.putAll(data);
	}
	
	/**
	 * In the read-only state the call returns silently. Without a repository the value is dropped,
	 * yet the attribute name is still recorded as changed and the state is not set.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// The field is initialised at declaration, but it can be reassigned, so an empty map is
		// created before the put.
		if (__textShort == null) __textShort = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			// The changed state is set only when the text was actually stored, that is, only when
			// a repository is present.
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}

   /**
	 * Notes on a business object used to provide additional information or documentation for a model element.
	 **/
	protected Map __textLong = new HashMap();

	/**
	 * This uses the same load-and-cache scheme as getTextShort. The value cached here is
	 * taken from the "textLong" entry.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");

		if (get___Repository() != null) {
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				String desc = (String)__textLong.get(langu);
				// not cached yet: load the texts of this language from the repository
				if (desc == null) {
					Map map = get___Repository().selectTexts(this.getMmrId(), langu);
					Iterator iter = map.keySet().iterator();
					while (iter.hasNext()) {
						String atrName = (String)iter.next();
						String txt = (String)map.get(atrName);
						if (atrName.compareTo("textLong") == 0) {
							desc = txt;
							__textLong.put(langu, desc);
						
						}
						this.refSetValue(atrName, txt);
					}
				}
				return desc;
		}
		return null;
	}
	
	public Map getTextLongAllLanguages() throws JmiException {
		return __textLong;
	}
	
	public Map get__textLong() {
		return __textLong;
	}
	
	/**
	 * Works like set__textShort: the given languages are merged in, null is ignored, and the state
	 * is not changed.
	 */
	public void set__textLong(Map data) {
		if (data != null)
			__textLong.putAll(data);
	}
	
	/**
	 * Follows setTextShort exactly. The text is stored under the current language only with a
	 * repository present, but the name "textLong" is always recorded unless the object is
	 * read-only.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		if (__textLong == null) __textLong = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

   /**
	 * Object type of a Textual Logical Object.
	 **/
	protected TlogoKind __tlogo;

	/**
	 * Returns the field directly; unlike the texts, this attribute is never loaded lazily from the
	 * repository.
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");

		return __tlogo;
	}

	/**
	 * Every typed attribute setter below follows this order: check the connection, return silently
	 * when read-only, assign the field, set the changed state, and record the feature name. That
	 * name must match the key used in initFeatureConstants.
	 */
	public void setTlogo(TlogoKind  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

	/**
	 * Gives the string form of the enum value, or null when none is set; set__tlogo performs the
	 * reverse conversion.
	 */
	public String get__tlogo() { 
		if (__tlogo == null) return null;
		return __tlogo.toString();
	}

	/**
	 * Converts the string through TlogoKindEnum.forName. Unlike setTlogo, this skips the read-only
	 * check, the changed state and the recorded attribute name.
	 */
	public void set__tlogo(String value) {
		__tlogo = TlogoKindEnum.forName(value);
	}

   /**
	 * Language for the (long) text.
	 **/
	protected String __originalLanguage = null;

	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");

		return __originalLanguage;
	}

	public void setOriginalLanguage(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}


   /**
	 * Flag indicating whether an object was generated.
	 **/
	protected boolean __generated = false;

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");

		return __generated;
	}

	/**
	 * The primitive field defaults to false, so an object that was never set reads as not
	 * generated rather than as unknown.
	 */
	public void setGenerated(boolean  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}


   /**
	 * Release an object is delivered with.
	 **/
	protected String __contentRelease = null;

	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");

		return __contentRelease;
	}

	public void setContentRelease(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}


   /**
	 * Time stamp of the object content.
	 **/
	protected String __contentTimeStamp = null;

	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");

		return __contentTimeStamp;
	}

	public void setContentTimeStamp(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}


   /**
	 * Content component of the object.
	 **/
	protected String __componentBct = null;

	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");

		return __componentBct;
	}

	public void setComponentBct(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is spelled "componentBCT", unlike the Java field, because that
		// spelling is the key in the feature map and in get___AttributesValues.
		add___AttributeNamesChanged("componentBCT");
	}


   /**
	 * Date/Time stamp of the last change to an object.
	 **/
	protected String __lastChangeAt = null;

	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");

		return __lastChangeAt;
	}

	public void setLastChangeAt(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}


   /**
	 * Attribute with the status of an object.
	 **/
	protected ObjectStatusKind __objectStatus = null;

	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");

		return __objectStatus;
	}

	public void setObjectStatus(ObjectStatusKind  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Gives the string form of the status, or null when none is set; set__objectStatus converts it
	 * back through ObjectStatusKindEnum.forName without touching state.
	 */
	public String get__objectStatus() { 
		if (__objectStatus == null) return null;
		return __objectStatus.toString();
	}

	public void set__objectStatus(String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}

   /**
	 * Version of an object.
	 **/
	protected ObjectVersionKind __objectVersion;

	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");

		return __objectVersion;
	}

	public void setObjectVersion(ObjectVersionKind  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Gives the string form of the version, or null when none is set; set__objectVersion converts
	 * it back through ObjectVersionKindEnum.forName without touching state.
	 */
	public String get__objectVersion() { 
		if (__objectVersion == null) return null;
		return __objectVersion.toString();
	}

	public void set__objectVersion(String value) {
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}

   /**
	 * Owner of the object.
	 **/
	protected String __owner = null;

	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");

		return __owner;
	}

	public void setOwner(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}


   /**
	 * Name of the icon used for the modeling element.
	 **/
	protected String __icon = null;

	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");

		return __icon;
	}

	public void setIcon(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}


   /**
	 * Type (class) of query elements.
	 **/
	protected String __queryElementType = null;

	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");

		return __queryElementType;
	}

	public void setQueryElementType(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}


   /**
	 * Technical name of an object.
	 **/
	protected String __techname = null;

	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");

		return __techname;
	}

	public void setTechname(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}


   /**
	 * Origin of an object.
	 **/
	protected OriginKind __origin = null;

	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");

		return __origin;
	}

	public void setOrigin(OriginKind  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

	/**
	 * Gives the string form of the origin, or null when none is set; set__origin converts it back
	 * through OriginKindEnum.forName.
	 */
	public String get__origin() { 
		if (__origin == null) return null;
		return __origin.toString();
	}

	public void set__origin(String value) {
		__origin = OriginKindEnum.forName(value);
	}

   /**
	 * Name of the modeling element.
	 **/
	protected String __name = null;

	public String getName() {
		assertConnectionOpen("___createInstance(...)");

		return __name;
	}

	public void setName(String  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the raw name field without the open-connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}


   /**
	 * Visibility of a modeling element.
	 **/
	protected VisibilityKind __visibility;

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");

		return __visibility;
	}

	public void setVisibility(VisibilityKind  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Gives the string form of the visibility, or null when none is set; set__visibility converts
	 * it back through VisibilityKindEnum.forName.
	 */
	public String get__visibility() { 
		if (__visibility == null) return null;
		return __visibility.toString();
	}

	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}

   /**
	 * Flag indicating whether a model element is abstract (true) or not (false).
	 **/
	protected boolean __isAbstract = false;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");

		return __isAbstract;
	}

	public void setAbstract(boolean  newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		this.__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * The user is not stored here but found by querying one end of the association for this
	 * object. Only the first element of the result is used, and a null or empty result yields
	 * null.
	 */
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");

	 	List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
	 	Object o = null;
	 	if (list != null && list.size() > 0) o = list.iterator().next();
	 	return(User)o;
	}

	/**
	 * Only an association link is added. The object state is not set and no attribute name is
	 * recorded, unlike the plain attribute setters. The read-only check still applies.
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// The order of the two objects given to refAddLink matches the end that getLastChangedBy
		// queries. The order differs per association, as setNamespace shows, so a setter and its
		// getter must be kept in step when either changes.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}

	/**
	 * Resolves the responsible user in the same way as getLastChangedBy: the first element of the
	 * query result, or null when there is none.
	 */
	public User getResponsible() {
		assertConnectionOpen("getResponsible");

	 	List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
	 	Object o = null;
	 	if (list != null && list.size() > 0) o = list.iterator().next();
	 	return(User)o;
	}

	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}

	/**
	 * Resolves the software package from its own association, returning the first element of the
	 * query result or null.
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");

	 	List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
	 	Object o = null;
	 	if (list != null && list.size() > 0) o = list.iterator().next();
	 	return(SoftwarePackage)o;
	}

	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}

	/**
	 * This method and getUsedBy query opposite ends of the same association, so they list the two
	 * directions of one relation. When the object is writable the repository's list is returned as
	 * is, and refSetValue adds new members through it.
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");

	 	List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	/**
	 * This is the opposite end of the association used by getDependsOn; in the read-only state the
	 * result is wrapped in UnmodifiableList.
	 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	/**
	 * This method and getReceiveDataFrom read the two ends of one association, second end and
	 * first end respectively.
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");

	 	List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	/**
	 * Only the first end of this association is exposed, and no setter exists for it.
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	/**
	 * Resolves the object type from its association, returning the first element or null;
	 * setObjectType adds the link in the same argument order as setLastChangedBy.
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");

	 	List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
	 	Object o = null;
	 	if (list != null && list.size() > 0) o = list.iterator().next();
	 	return(TlogoObjectType)o;
	}

	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}

	/**
	 * The same pattern holds for the collections below: query one end by association id, and wrap
	 * the result only in the read-only state.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	public Collection getImporter() {
		assertConnectionOpen("getImporter");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	/**
	 * This method and getOwnedElement query opposite ends of the same association, so this
	 * object's namespace and the elements it owns come from one relation.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
	 	Object o = null;
	 	if (list != null && list.size() > 0) o = list.iterator().next();
	 	return(Namespace)o;
	}

	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// The argument order here is the reverse of setLastChangedBy because the matching getter
		// queries the first end, not the second.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}

	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");

	 	List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}

	/**
	 * Unlike the other multi-valued accessors, this one is typed as a List, and refSetValue casts
	 * its value to List for this feature.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");

	 	List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
 		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(list);
 		else return list;
	}


	/**
	 * A repository is required here, because both texts are stored under its current language. No
	 * changed state or attribute names are recorded, so a new object built this way does not start
	 * as modified.
	 */
	public InfoPackage(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);

		__tlogo = tlogo;
		// Values that are themselves repository instances are given this object as their immediate
		// composite; the same is done below for status, version, origin and visibility.
		if (tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;

		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).set___ImmediateComposite(this);

		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;

		__origin = origin;
		if (origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).set___ImmediateComposite(this);
		__name = name;

		__visibility = visibility;
		if (visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;

	}

	/**
	 * Fills the metadata the base class uses to identify the type: the qualified type name
	 * bi.whm.InfoPackage, its package path bi.whm, and the meta-object id.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi", "whm", "InfoPackage" };
		___mofIdMetaObject = "4BFC10FE52FD3DC95EB3008557C19718";
		___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };
	}

	/**
	 * The copy shares the repository and the repository id of this object. ___copy then fills the
	 * text maps and attribute fields; association links stay in the repository and are not copied
	 * here.
	 */
	public IMMRInstance ___clone() { 
		IMMRInstance mmri = new InfoPackage(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri; 
	}

	public boolean throwsConstraintViolations() { return true; }	
	/**
	 * The argument is ignored, so the meta-object id set in ___init cannot be replaced.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}

	/**
	 * This map is shared by all instances and built lazily by initFeatureConstants; every
	 * reflective call relies on it being filled first.
	 */
	private transient static Map ___mapFeatureId = null;
	/**
	 * These ids are the case labels in refSetValue and refGetValue. The text ids are each reached
	 * by two names, and the ids from 34 onward address base-class metadata.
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
	 * Runs at the start of each reflective call, but builds the map only on the first one; later
	 * calls return at once.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId != null) return;

		___mapFeatureId = new HashMap();
		___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort)); // LanguageDependent
		// Both names map to the same id, so refGetValue separates them by comparing the name,
		// while refSetValue treats both alike.
		___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
		___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong)); // LanguageDependent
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
	  // Names beginning with three underscores reach the description, the qualified type name and
	  // the deploy unit that the base class keeps.
	  ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
		___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
		___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
	}


	/**
	 * The steps run in order: connection check, InvalidNameException for a null name,
	 * InvalidCallException for an unknown name, then dispatch by id. Plain attributes are written
	 * straight to their fields, without the read-only check or the recorded attribute name that
	 * the typed setters apply.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
			// setTextShort
			case ___FeatureID_textShort:
			  // A repository is required to find the language. "textShortAllLanguages" lands here
			  // as well, so refSetValue("textShortAllLanguages", "x") stores "x" as the
			  // current-language short text.
			  __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setTextLong
			case ___FeatureID_textLong:
			  __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setTlogo
			case ___FeatureID_tlogo:
			  // The getter's result is discarded; the call only repeats the connection check
			  // before the field is written.
			  this.getTlogo();
				__tlogo = (TlogoKind)value;
				if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setOriginalLanguage
			case ___FeatureID_originalLanguage:
			  this.getOriginalLanguage();
				__originalLanguage = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setGenerated
			case ___FeatureID_generated:
			  this.isGenerated();
				// The value must be a non-null Boolean; null throws NullPointerException on
				// unboxing, and any other type throws ClassCastException.
				__generated = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setContentRelease
			case ___FeatureID_contentRelease:
			  this.getContentRelease();
				__contentRelease = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setContentTimeStamp
			case ___FeatureID_contentTimeStamp:
			  this.getContentTimeStamp();
				__contentTimeStamp = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setComponentBct
			case ___FeatureID_componentBct:
			  this.getComponentBct();
				__componentBct = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setLastChangeAt
			case ___FeatureID_lastChangeAt:
			  this.getLastChangeAt();
				__lastChangeAt = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setObjectStatus
			case ___FeatureID_objectStatus:
			  this.getObjectStatus();
				__objectStatus = (ObjectStatusKind)value;
				if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setObjectVersion
			case ___FeatureID_objectVersion:
			  this.getObjectVersion();
				__objectVersion = (ObjectVersionKind)value;
				if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setOwner
			case ___FeatureID_owner:
			  this.getOwner();
				__owner = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setIcon
			case ___FeatureID_icon:
			  this.getIcon();
				__icon = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setQueryElementType
			case ___FeatureID_queryElementType:
			  this.getQueryElementType();
				__queryElementType = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setTechname
			case ___FeatureID_techname:
			  this.getTechname();
				__techname = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setOrigin
			case ___FeatureID_origin:
			  this.getOrigin();
				__origin = (OriginKind)value;
				if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setName
			case ___FeatureID_name:
			  this.getName();
				__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setVisibility
			case ___FeatureID_visibility:
			  this.getVisibility();
				__visibility = (VisibilityKind)value;
				if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setAbstract
			case ___FeatureID_isAbstract:
			  this.isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
	  			break;
			// setLastChangedBy
			case ___FeatureID_lastChangedBy:
				// Single-valued references are passed to their typed setters, so those cases do
				// honour the read-only state.
				setLastChangedBy((User)value);
	  			break;
			// setResponsible
			case ___FeatureID_responsible:
				setResponsible((User)value);
	  			break;
			// setSoftwarePackage
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((SoftwarePackage)value);
	  			break;
			// getDependsOn
			case ___FeatureID_dependsOn:
			  // New members are added to the current list; existing links are not removed, so this
			  // appends rather than replaces.
			  getDependsOn().addAll((Collection)value);
	  			break;
			// getUsedBy
			case ___FeatureID_usedBy:
			  getUsedBy().addAll((Collection)value);
	  			break;
			// getSendDataTo
			case ___FeatureID_sendDataTo:
			  getSendDataTo().addAll((Collection)value);
	  			break;
			// getReceiveDataFrom
			case ___FeatureID_receiveDataFrom:
			  getReceiveDataFrom().addAll((Collection)value);
	  			break;
			// getDisplayedIn
			case ___FeatureID_displayedIn:
			  getDisplayedIn().addAll((Collection)value);
	  			break;
			// setObjectType
			case ___FeatureID_objectType:
				setObjectType((TlogoObjectType)value);
	  			break;
			// getClientDependency
			case ___FeatureID_clientDependency:
			  getClientDependency().addAll((Collection)value);
	  			break;
			// getConstraint
			case ___FeatureID_constraint:
			  getConstraint().addAll((Collection)value);
	  			break;
			// getImporter
			case ___FeatureID_importer:
			  getImporter().addAll((Collection)value);
	  			break;
			// setNamespace
			case ___FeatureID_namespace:
				setNamespace((Namespace)value);
	  			break;
			// getOwnedElement
			case ___FeatureID_ownedElement:
			  getOwnedElement().addAll((Collection)value);
	  			break;
			// getFeature
			case ___FeatureID_feature:
			  getFeature().addAll((List)value);
	  			break;
		  case ___FeatureID____description:
				set___Description((String)value);
	 			break;
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives as an encoded string and is decoded into a name array;
				// refGetValue encodes it again, so the two calls round-trip.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
	 			break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
	 			break;
			// Every id in the feature map has a case above, so this branch is reached only if the
			// map and the switch fall out of step.
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Uses the same order of checks as refSetValue and the same name-to-id lookup; primitive
	 * values come back boxed.
	 */
	public Object refGetValue(String featureName) {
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
			// getTextShort
			case ___FeatureID_textShort:
				// The cache is read directly without the repository load that getTextShort
				// performs, so a language not yet loaded yields null here even when the repository
				// holds a text for it.
				if (featureName.compareTo("textShort") == 0) {
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else if (featureName.compareTo("textShortAllLanguages") == 0) {
						// The live map of all languages is returned, the same object
						// getTextShortAllLanguages gives.
						oReturn = __textShort;
				}
	  			break;
			// getTextLong
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else if (featureName.compareTo("textLongAllLanguages") == 0) {
						oReturn = __textLong;
				}
	  			break;
			// getTlogo
			case ___FeatureID_tlogo:
				oReturn = this.getTlogo();
	  			break;
			// getOriginalLanguage
			case ___FeatureID_originalLanguage:
				oReturn = this.getOriginalLanguage();
	  			break;
			// isGenerated
			case ___FeatureID_generated:
				oReturn = new Boolean(this.isGenerated());
	  			break;
			// getContentRelease
			case ___FeatureID_contentRelease:
				oReturn = this.getContentRelease();
	  			break;
			// getContentTimeStamp
			case ___FeatureID_contentTimeStamp:
				oReturn = this.getContentTimeStamp();
	  			break;
			// getComponentBct
			case ___FeatureID_componentBct:
				oReturn = this.getComponentBct();
	  			break;
			// getLastChangeAt
			case ___FeatureID_lastChangeAt:
				oReturn = this.getLastChangeAt();
	  			break;
			// getObjectStatus
			case ___FeatureID_objectStatus:
				oReturn = this.getObjectStatus();
	  			break;
			// getObjectVersion
			case ___FeatureID_objectVersion:
				oReturn = this.getObjectVersion();
	  			break;
			// getOwner
			case ___FeatureID_owner:
				oReturn = this.getOwner();
	  			break;
			// getIcon
			case ___FeatureID_icon:
				oReturn = this.getIcon();
	  			break;
			// getQueryElementType
			case ___FeatureID_queryElementType:
				oReturn = this.getQueryElementType();
	  			break;
			// getTechname
			case ___FeatureID_techname:
				oReturn = this.getTechname();
	  			break;
			// getOrigin
			case ___FeatureID_origin:
				oReturn = this.getOrigin();
	  			break;
			// getName
			case ___FeatureID_name:
				oReturn = this.getName();
	  			break;
			// getVisibility
			case ___FeatureID_visibility:
				oReturn = this.getVisibility();
	  			break;
			// isAbstract
			case ___FeatureID_isAbstract:
				oReturn = new Boolean(this.isAbstract());
	  			break;
			// getLastChangedBy
			case ___FeatureID_lastChangedBy:
				oReturn = getLastChangedBy();
	  			break;
			// getResponsible
			case ___FeatureID_responsible:
				oReturn = getResponsible();
	  			break;
			// getSoftwarePackage
			case ___FeatureID_softwarePackage:
				oReturn = getSoftwarePackage();
	  			break;
			// getDependsOn
			case ___FeatureID_dependsOn:
				oReturn = getDependsOn();
	  			break;
			// getUsedBy
			case ___FeatureID_usedBy:
				oReturn = getUsedBy();
	  			break;
			// getSendDataTo
			case ___FeatureID_sendDataTo:
				oReturn = getSendDataTo();
	  			break;
			// getReceiveDataFrom
			case ___FeatureID_receiveDataFrom:
				oReturn = getReceiveDataFrom();
	  			break;
			// getDisplayedIn
			case ___FeatureID_displayedIn:
				oReturn = getDisplayedIn();
	  			break;
			// getObjectType
			case ___FeatureID_objectType:
				oReturn = getObjectType();
	  			break;
			// getClientDependency
			case ___FeatureID_clientDependency:
				oReturn = getClientDependency();
	  			break;
			// getConstraint
			case ___FeatureID_constraint:
				oReturn = getConstraint();
	  			break;
			// getImporter
			case ___FeatureID_importer:
				oReturn = getImporter();
	  			break;
			// getNamespace
			case ___FeatureID_namespace:
				oReturn = getNamespace();
	  			break;
			// getOwnedElement
			case ___FeatureID_ownedElement:
				oReturn = getOwnedElement();
	  			break;
			// getFeature
			case ___FeatureID_feature:
				oReturn = getFeature();
	  			break;
	  			
		  case ___FeatureID____description:
				oReturn = get___Description();
	 			break;
			case ___FeatureID____qualifiedNameOfType:
				// The name array is joined into the encoded string form that the qualified-name
				// case in refSetValue decodes.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	 			break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
	 			break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	};

	/**
	 * After the connection check, null is returned for every operation name and argument list.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	/**
	 * Runs only when the source also implements the InfoPackage interface; the base part is copied
	 * either way.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.whm.InfoPackage) {
			if (__textShort == null) { __textShort = new HashMap(); }
			// Clearing first keeps languages that the source lacks from surviving in this object's
			// maps.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.whm.InfoPackage)o).getTextShortAllLanguages());
			if (__textLong == null) { __textLong = new HashMap(); }
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.InfoPackage)o).getTextLongAllLanguages());
			// Attribute values are taken from the source's getters, so the source's connection
			// check applies and objects are shared by reference, not duplicated.
			__tlogo = ((com.sap.ip.bi.whm.InfoPackage)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.InfoPackage)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.InfoPackage)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.InfoPackage)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.InfoPackage)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.InfoPackage)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.InfoPackage)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.InfoPackage)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.InfoPackage)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.InfoPackage)o).getOwner();
			__icon = ((com.sap.ip.bi.whm.InfoPackage)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.InfoPackage)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.InfoPackage)o).getTechname();
			__origin = ((com.sap.ip.bi.whm.InfoPackage)o).getOrigin();
			__name = ((com.sap.ip.bi.whm.InfoPackage)o).getName();
			__visibility = ((com.sap.ip.bi.whm.InfoPackage)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.InfoPackage)o).isAbstract();
		}
	}

	/**
	 * The repository's delete-running flag stays set from here until the instance is removed from
	 * its class extent at the end.
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);

		// collect the composites to delete
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// language dependent attributes
		Object txt = this.refGetValue("textShort");
		ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
		if (ro != null) {
			list.add(ro);
		}

		this.refSetValue("textShort", null);
		txt = this.refGetValue("textLong");
		ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txt : null;
		if (ro != null) {
			list.add(ro);
		}

		this.refSetValue("textLong", null);
		// composites (aggregation)
		Collection c = null;
		// Owned elements and features are gathered into a separate list before anything is
		// deleted, so the loop below works on a fixed set even while links are being removed.
		c = (Collection)this.refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}

		}

		c = (Collection)this.refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				list.add(ro);
			}

		}

		// This object goes last, so its own links are removed after those of its children.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				// skip this object itself to avoid an endless loop
				if (((Object)ro).equals(this) == false) {
					ro.refDelete();
				}
				
				get___Repository().removeAllLinks(ro);
				
			} // ro not null
		} // iteration through list

		// Last of all, the instance is removed from its class extent through IRefClass.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}


	/**
	 * Maps each language-dependent attribute name to its map of language code to text, with
	 * ___description taken from the base class. The maps are the live caches, not copies.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
	map.put("___description", get___Descriptions());
	map.put("textShort", getTextShortAllLanguages());
	map.put("textLong", getTextLongAllLanguages());
		return map;
	}

	/**
	 * The new repository is passed on to each enum-valued attribute that is itself a repository
	 * instance, mirroring the composite links set in the constructor and in refSetValue.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).set___Repository(repository);
		if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).set___Repository(repository);
		if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).set___Repository(repository);
		if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).set___Repository(repository);
		if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).set___Repository(repository);
	}

	/**
	 * Transient data is cleared on the same enum-valued attributes that set___Repository reaches.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (this.__tlogo instanceof IMMRInstance) ((IMMRInstance)this.__tlogo).clearTransientAttributes();
		if (this.__objectStatus instanceof IMMRInstance) ((IMMRInstance)this.__objectStatus).clearTransientAttributes();
		if (this.__objectVersion instanceof IMMRInstance) ((IMMRInstance)this.__objectVersion).clearTransientAttributes();
		if (this.__origin instanceof IMMRInstance) ((IMMRInstance)this.__origin).clearTransientAttributes();
		if (this.__visibility instanceof IMMRInstance) ((IMMRInstance)this.__visibility).clearTransientAttributes();
	}

	/**
	 * Collects the non-text attributes under their feature names, such as "componentBCT", with
	 * booleans boxed. Texts are left out because get___AllTextsLanguageDependent supplies them.
	 * Each getter runs its connection check.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
map.put("tlogo", getTlogo());
map.put("originalLanguage", getOriginalLanguage());
map.put("generated", new Boolean(this.isGenerated()));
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
map.put("isAbstract", new Boolean(this.isAbstract()));
		return map;
	}

	/**
	 * The names added are the association-backed features and the enum-valued attributes; the base
	 * class adds its own entries first.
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
