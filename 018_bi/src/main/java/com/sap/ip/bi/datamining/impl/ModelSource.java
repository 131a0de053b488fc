/*
 * Implements a repository-backed metadata object whose plain attributes live in fields, whose
 * short and long texts are cached per language, and whose associations are not stored here but
 * read from the repository's association container by fixed association ids. Typed getters and
 * setters first assert that the connection is open. Setters return silently on read-only objects;
 * otherwise they mark the object changed and record the changed attribute name. The JMI reflective
 * calls refGetValue and refSetValue translate a feature name into an integer id through a lazily
 * built static map, then dispatch on it in a switch. refDelete cascades to owned elements and
 * features and removes their links before removing this instance from its class proxy.
 */
package com.sap.ip.bi.datamining.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Besides serialization, the class takes part in the repository's instance protocol through
 * IMMRInstance and the reflective object base class.
 */
public class ModelSource extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.datamining.ModelSource {
	//
	// constructors
	//
	/**
	 * Creates a new uninitalized Instance of the ModelSource.
	 * Use this constructor if your application does not have a repository. To
	 * acquire a
	 * new reference to an object, use the constructor with repository.
	 */
	public ModelSource() {
		// Without a repository, the language-dependent text accessors return null and the
		// association accessors cannot be used, because both need the repository.
		___init();
	}
	
	/**
	 * The repository must be handed to the base class before ___init, so the instance is attached
	 * before its type metadata is filled in.
	 */
	public ModelSource(IRepository repository) {
		super(repository);

		___init();
	}
	
	static final long serialVersionUID = -2142620540L;

    /**
     * Maps a language code, taken from the connection locale's getLanguage() such as "en" or "de",
     * to the short text in that language. It is filled lazily by getTextShort and directly by
     * setTextShort and refSetValue.
     */
    protected Map __textShort = new HashMap();
	
	/**
	 * Answers from the per-language cache when it can. On a miss it loads every text of this
	 * object for the current language in one repository call and feeds each one through
	 * refSetValue. A later call with the same language then hits the cache.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");

		// if we have a repository we execute this method according to its language
		if (get___Repository() != null) {
			// Locale.getLanguage yields a lowercase code, so the cache key for a German connection
			// is "de", whatever the country part of the locale.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			String desc = (String) __textShort.get(langu);
			// Example: the language is "de" and the cache has no "de" entry. selectTexts returns
			// {"textShort"="Kurz", "textLong"="Lang"}. Both go through refSetValue, "Kurz" is
			// cached under "de" and returned, and the long text is stored as well.
			if (desc == null) {
				// we have to read the descriptions
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				// Each key must be a feature name known to refSetValue, otherwise refSetValue
				// throws InvalidCallException and the load stops partway.
				for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// Only the "textShort" entry is cached and returned. If the repository
					// has none, desc stays null and the next call reads the repository again.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// set the value of the text attribute with its name
					refSetValue(atrName, txt);
				}
			}
			// Null means either that no repository text exists for this language or that the
			// loaded value itself was null.
			return desc;
		} else
			return null;
		
	}

	/**
	 * Returns the cache map itself, not a copy, so callers see later loads and any change they
	 * make alters this object's texts.
	 */
	public java.util.Map getTextShortAllLanguages()
		throws javax.jmi.reflect.JmiException {
	
		// just return the value
		return __textShort;
	
	}
	
	public java.util.Map get__textShort() { return __textShort; }
	/**
	 * Merges into the existing map instead of replacing it: languages missing from data keep their
	 * old text, and a null argument is ignored.
	 */
	public void set__textShort(java.util.Map data) {
		if (data != null)
			__textShort.putAll(data);
	}
	
	/**
	 * Stores the text only for the connection's current language; other languages in the map stay
	 * as they are.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Read-only objects ignore the call silently, without an exception.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		if (__textShort == null) __textShort = new HashMap();
		// Without a repository there is no language to key by, so the value is not stored and the
		// state is left alone, while the name below is still recorded.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		// The recorded name must equal the feature name used in the reflective feature map.
		add___AttributeNamesChanged("textShort");
	}
	
	/**
	 * Works the same way as the short text map, keyed by language code, but holds the long text.
	 */
	protected Map __textLong = new HashMap();
	
	/**
	 * Mirrors getTextShort: on a cache miss one selectTexts call loads every text for the
	 * language, and only the "textLong" entry is cached and returned here.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");

		// if we have a repository we execute this method according to its language
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			String desc = (String) __textLong.get(langu);
			if (desc == null) {
				// we have to read the descriptions
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// A missing "textLong" entry leaves desc null, so the next call queries the
					// repository again.
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}
					// set the value of the text attribute with its name
					refSetValue(atrName, txt);
				}
			}
			return desc;
		} else
			return null;
		
	}

	/**
	 * Returns the live per-language long-text map, not a copy.
	 */
	public java.util.Map getTextLongAllLanguages()
		throws javax.jmi.reflect.JmiException {
	
		// just return the value
		return __textLong;
	
	}
	
	public java.util.Map get__textLong() { return __textLong; }
	/**
	 * Adds or overwrites entries but never removes languages; null input is ignored.
	 */
	public void set__textLong(java.util.Map data) {
		if (data != null)
			__textLong.putAll(data);
	}
	
	/**
	 * Follows the same rules as setTextShort: it is a no-op when read-only, and without a
	 * repository the value is dropped.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		if (__textLong == null) __textLong = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}
	
	/**
	 * Kind values that are themselves repository instances are treated as composite parts of this
	 * object. The constructor, refSetValue, set___Repository and clearTransientAttributes handle
	 * them.
	 */
	protected TlogoKind __tlogo;
	
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	
	}
	
	/**
	 * Unlike refSetValue, this typed setter does not make this object the composite owner of the
	 * new value.
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	/**
	 * This string form and set__tlogo below skip the connection check and leave the state
	 * unchanged, so they work on detached instances.
	 */
	public String get__tlogo() { if (__tlogo == null) return null; else return __tlogo.toString(); }
	/**
	 * Converts the stored name back into the enumeration literal through TlogoKindEnum.forName.
	 */
	public void set__tlogo(String value) { __tlogo = TlogoKindEnum.forName(value); }
	protected String __originalLanguage = null;
	
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	
	}
	
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	/**
	 * Primitive field, so an unset value reads as false, and refGetValue boxes it into a Boolean.
	 */
	protected boolean __generated = false;
	
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	
	}
	
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	
	protected String __contentRelease = null;
	
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	
	}
	
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	protected String __contentTimeStamp = null;
	
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	
	}
	
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	protected String __componentBct = null;
	
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	
	}
	
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is "componentBCT", with capitals, because that is the key used in the
		// feature map and the attribute value map, not the field's spelling.
		add___AttributeNamesChanged("componentBCT");
	}
	protected String __lastChangeAt = null;
	
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	
	}
	
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	protected ObjectStatusKind __objectStatus = null;
	
	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	
	}
	
	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	/**
	 * Uses the same null-to-null string round trip as tlogo, resolved through
	 * ObjectStatusKindEnum.
	 */
	public String get__objectStatus() { if (__objectStatus == null) return null; else return __objectStatus.toString(); }
	public void set__objectStatus(String value) { __objectStatus = ObjectStatusKindEnum.forName(value); }
	protected ObjectVersionKind __objectVersion;
	
	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	
	}
	
	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	/**
	 * String round trip for the object version, resolved through ObjectVersionKindEnum.
	 */
	public String get__objectVersion() { if (__objectVersion == null) return null; else return __objectVersion.toString(); }
	public void set__objectVersion(String value) { __objectVersion = ObjectVersionKindEnum.forName(value); }
	protected String __owner = null;
	
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	
	}
	
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	protected String __icon = null;
	
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	
	}
	
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
	protected String __queryElementType = null;
	
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	
	}
	
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	protected String __techname = null;
	
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	
	}
	
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	protected OriginKind __origin = null;
	
	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	
	}
	
	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	/**
	 * String round trip for the origin, resolved through OriginKindEnum.
	 */
	public String get__origin() { if (__origin == null) return null; else return __origin.toString(); }
	public void set__origin(String value) { __origin = OriginKindEnum.forName(value); }
	protected String __name = null;
	
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	
	}
	
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	/**
	 * Gives the base class the plain name without the open-connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() { return __name; }
	protected VisibilityKind __visibility;
	
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	
	}
	
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	public String get__visibility() { if (__visibility == null) return null; else return __visibility.toString(); }
	/**
	 * The cast is needed because VisibilityKindEnum.forName is declared with a wider return type
	 * than VisibilityKind.
	 */
	public void set__visibility(String value) { __visibility = (VisibilityKind) VisibilityKindEnum.forName(value); }
	/**
	 * Holds the value of the reflective feature named "isAbstract", while the typed accessors are
	 * named isAbstract and setAbstract.
	 */
	protected boolean __isAbstract = false;
	
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	
	}
	
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
	/**
	 * Single-valued association end: nothing is kept in a field, and every call asks the
	 * association container again.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
	
		// The association id is fixed per association. The container looks up the links of that
		// association in which this object takes part.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		// An empty or null result yields null. When several links exist, only the first one the
		// iterator returns is used.
		if (list != null && list.size() > 0)
			o =  list.iterator().next();
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	/**
	 * Adds a link without removing any earlier one. Argument order places the new value first and
	 * this object second, which matches the querySecondEnd lookup in the getter.
	 */
	public void setLastChangedBy(
		com.sap.ip.bi.businessinformation.User newValue) {
			
		assertConnectionOpen("setLastChangedBy");
	
		// can only be set for writable objects
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		// just add the association
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
		}
	
	/**
	 * Reads the responsible user the same way as getLastChangedBy, from a different association
	 * id.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
	
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0)
			o =  list.iterator().next();
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	public void setResponsible(
		com.sap.ip.bi.businessinformation.User newValue) {
			
		assertConnectionOpen("setResponsible");
	
		// can only be set for writable objects
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		// just add the association
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
		}
	
	/**
	 * A single-valued lookup like the user associations; it returns null when no link exists.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
	
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0)
			o =  list.iterator().next();
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}
	public void setSoftwarePackage(
		com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
			
		assertConnectionOpen("setSoftwarePackage");
	
		// can only be set for writable objects
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		// just add the association
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
		}
	
	/**
	 * Multi-valued association end. The list comes straight from the association container, and
	 * refSetValue adds to it with addAll.
	 */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
	
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	
		// Read-only objects get the result wrapped in UnmodifiableList, so callers cannot change
		// it through this collection.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	/**
	 * Uses the same association id as getDependsOn but queries the opposite end, so the two
	 * collections are the two directions of one relationship.
	 */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	/**
	 * Reads one end of the data-flow association; getReceiveDataFrom below reads the other end of
	 * the same id.
	 */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
	
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	/**
	 * The opposite direction of getSendDataTo, using the same association id.
	 */
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	/**
	 * Only this end of the association is exposed here; there is no setter, and refSetValue adds
	 * through this collection.
	 */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	/**
	 * Returns the first linked object type, or null when there is none.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
	
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0)
			o =  list.iterator().next();
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}
	public void setObjectType(
		com.sap.ip.bi.core.TlogoObjectType newValue) {
			
		assertConnectionOpen("setObjectType");
	
		// can only be set for writable objects
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		// just add the association
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
		}
	
	/**
	 * The multi-valued association ends from here on use 32-character ids, unlike the hyphenated
	 * ids above.
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	/**
	 * Reads the namespace through queryFirstEnd, while getOwnedElement reads the same association
	 * id from the other end.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0)
			o =  list.iterator().next();
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}
	/**
	 * Argument order is reversed compared with the other setters (this object first), because the
	 * getter uses queryFirstEnd. The order must match for the getter to find the link.
	 */
	public void setNamespace(
		org.omg.cwm.objectmodel.core.Namespace newValue) {
			
		assertConnectionOpen("setNamespace");
	
		// can only be set for writable objects
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
	
		// just add the association
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
		}
	
	/**
	 * Owned elements are the other end of the namespace association. refDelete deletes every
	 * element returned here.
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
	
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	/**
	 * Declared as List instead of Collection, and refSetValue adds to it with a List cast.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
	
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}
	
	
	
	/** Creates new instance of ModelSource by using all possible parameters.
	 *
	 * @param repository
	 * @param textShort
	 * @param textLong
	 * @param tlogo
	 * @param originalLanguage
	 * @param generated
	 * @param contentRelease
	 * @param contentTimeStamp
	 * @param componentBct
	 * @param lastChangeAt
	 * @param objectStatus
	 * @param objectVersion
	 * @param owner
	 * @param icon
	 * @param queryElementType
	 * @param techname
	 * @param origin
	 * @param name
	 * @param visibility
	 * @param isAbstract
	 * <br>If it is desired not to pass a non-existing object, the reference to this object has to be NULL.
	 */
	public ModelSource(
		IRepository repository,
		String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		// The repository must be attached before the text maps are filled, because both put calls
		// below read the language from the repository connection.
		super(repository);
	
		// ___init must run before any attribute is assigned so the type metadata is in place.
		___init();
			
		//
		// set the attributes of the class
		// attribute type is: String
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		// attribute type is: String
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		// attribute type is: TlogoKind
		__tlogo = tlogo;
		// A kind value that is a repository instance is made a composite part of this object,
		// which set___Repository and clearTransientAttributes rely on later.
		if (tlogo instanceof IMMRInstance)
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		// attribute type is: String
		__originalLanguage = originalLanguage;
		// attribute type is: boolean
		__generated = generated;
		// attribute type is: String
		__contentRelease = contentRelease;
		// attribute type is: String
		__contentTimeStamp = contentTimeStamp;
		// attribute type is: String
		__componentBct = componentBct;
		// attribute type is: String
		__lastChangeAt = lastChangeAt;
		// attribute type is: ObjectStatusKind
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		// attribute type is: ObjectVersionKind
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		// attribute type is: String
		__owner = owner;
		// attribute type is: String
		__icon = icon;
		// attribute type is: String
		__queryElementType = queryElementType;
		// attribute type is: String
		__techname = techname;
		// attribute type is: OriginKind
		__origin = origin;
		if (origin instanceof IMMRInstance)
			((IMMRInstance)origin).set___ImmediateComposite(this);
		// attribute type is: String
		__name = name;
		// attribute type is: VisibilityKind
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		// attribute type is: boolean
		__isAbstract = isAbstract;
	}
	
	//
	// Helper methods
	//
	private void ___init() {
		// Sets the metadata that identifies this type to the repository: the qualified type name,
		// the meta-object id and the package path. Every constructor runs it before any attribute
		// is set.
		___generatorVersion = "2.4.0" ;

		// qualified name of corresponding type (itself)
		___qualifiedNameOfType = new String[] {"bi","datamining","ModelSource"};
		// mofid for corresponding type
		___mofIdMetaObject = "C9DDBF01C091719014BB6903DA65A9C9";
		// qualified name of the my own package
		___qualifiedNameImmediatePackage = new String[] {"bi","datamining"};
	}

	/**
	 * Clones an instance.
	 *
	 * @return a new instance which contains all values of the cloned object
	 */
	public IMMRInstance ___clone() {
	
		// create a new instance
		IMMRInstance mmri = new ModelSource(get___Repository());
		// set the MMR id 
		mmri.setMmrId(this.getMmrId());
	
		// copy
		mmri.___copy(this);
	
		// The clone shares the repository and MMR id with the source, and its fields are copied by
		// ___copy; associations stay in the repository and are not duplicated.
		return mmri;
	}
	
	/**
	 * Throws a constraint violations exception while calling refVerifyConstraints()? 
	 *
	 * @return true, if the violations should be thrown to the caller of refVerifyConstraints()
	 */
	public boolean throwsConstraintViolations() {
	
		// Constraint violations found by refVerifyConstraints are passed on to its caller instead
		// of being kept back.
		return true;
	
	}

	/**
	 * Calls are ignored, so the meta-object id fixed in ___init always stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}
	
	//
	// Feature Constants
	//
	private static transient Map ___mapFeatureId = null;
	/**
	 * The 37 ids run from 0 to 36 without gaps and are the switch labels in refSetValue and
	 * refGetValue. A new feature needs an id here, a map entry in initFeatureConstants and a case
	 * in both switches.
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
	public final static int ___FeatureID____description = 34;
	public final static int ___FeatureID____qualifiedNameOfType = 35;
	public final static int ___FeatureID____deployUnit = 36;
	
	/**
	 * Builds the feature-name map once, on first use by any instance. The map is static, so every
	 * instance shares it afterwards.
	 */
	public void initFeatureConstants() {
		// The map stays null until the first reflective call; both refSetValue and refGetValue
		// call this method before looking a name up.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// Two names share one id: "textShort" and "textShortAllLanguages" both map to 0, and
			// refGetValue compares the name again to decide which one it returns.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The key is spelled "componentBCT", so reflective callers must use that spelling and
			// not the field name.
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
	
	/**
	 * Looks the name up in the feature map and assigns the value for that feature. Attribute
	 * branches write the field and mark the object changed; association branches delegate to the
	 * typed setters or add to the live collections.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
	
		// check input parameters
		if (featureName == null)
			throw new InvalidNameException(featureName);
	
		// Must run before the lookup, since the map is created lazily and would otherwise be null.
		initFeatureConstants();
	
		Integer featureId = (Integer)___mapFeatureId.get(featureName); 
	
		// An unknown name, for example "Name" with a capital letter, throws InvalidCallException
		// because map keys are case-sensitive.
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
	
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				// Stores under the connection's current language. getTextShort relies on this when
				// it pushes loaded texts through here. Both "textShort" and
				// "textShortAllLanguages" land in this branch and store a single String.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter's result is discarded; the call runs the open-connection check before
				// the field is overwritten.
				getTlogo();
				__tlogo = (TlogoKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_generated:
				isGenerated();
				// The value must be a non-null Boolean; anything else fails on the cast or on
				// unboxing.
				__generated = ((java.lang.Boolean) value).booleanValue();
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
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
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
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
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
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((java.lang.Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangedBy:
				// Association features go through the typed setters, so the read-only check and
				// link creation happen there.
				setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
			break;
			case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User) value);
			break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
			break;
			case ___FeatureID_dependsOn:
				// The value must be a Collection. Its elements are added to the list from the
				// container, and existing links are kept.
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
				setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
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
				// Delegates to setNamespace, which adds the link with this object on the first
				// end.
				setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((java.util.Collection) value);
			break;
			case ___FeatureID_feature:
				getFeature().addAll((java.util.List) value);
			break;
			case ___FeatureID____description:
				set___Description((java.lang.String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives in the encoded string form and is decoded into the
				// name-segment array that ___qualifiedNameOfType holds.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((java.lang.String)value);
				break;
	
			default:
				// Unreachable for names found in the map, since every id from 0 to 36 has a case
				// above.
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	
	/**
	 * Returns the feature's value through the typed getters. Primitive booleans are boxed, and the
	 * text features come from the cache without a repository lookup.
	 */
	public Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
	
		// check input parameters
		if (featureName == null)
			throw new InvalidNameException(featureName);
	
		initFeatureConstants();
	
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
	
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
	
		// create the return value
		Object oReturn = null;
	
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
										// Example: the language is "en" and the map holds
										// {"en"="Sales", "de"="Umsatz"}. "textShort" returns
										// "Sales" and "textShortAllLanguages" returns the whole
										// map. Unlike getTextShort, a missing entry is not loaded
										// here and gives null.
										if (featureName.compareTo("textShort")==0)
									oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
								else if (featureName.compareTo ("textShortAllLanguages") == 0)
									oReturn = __textShort;
							break;
			case ___FeatureID_textLong:
										if (featureName.compareTo("textLong")==0)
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
								// Booleans are wrapped so the reflective caller always receives an
								// Object.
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
								oReturn = get___Description();
							break;
			case ___FeatureID____qualifiedNameOfType:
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
	 * No operations are supported: after the connection check, every request returns null,
	 * whatever the name or arguments.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args)
		throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
	
		return null;
	}
	
	@Override
	public void ___copy(IMMRInstance o) {
		 
		// The base class copies its own state first; the fields of this type are copied only when
		// the source really is a ModelSource.
		super.___copy(o);
		// A source of another type leaves these fields untouched, so only the base-class state is
		// taken over.
		if (o instanceof com.sap.ip.bi.datamining.ModelSource) {
		
		if (__textShort == null) __textShort = new HashMap();
		else __textShort.clear();
		// The text maps are cleared and refilled instead of shared, so the copy and the source
		// keep separate per-language maps.
		__textShort.putAll(((com.sap.ip.bi.datamining.ModelSource) o).getTextShortAllLanguages());
		if (__textLong == null) __textLong = new HashMap();
		else __textLong.clear();
		__textLong.putAll(((com.sap.ip.bi.datamining.ModelSource) o).getTextLongAllLanguages());
		// The remaining values are copied by reference through the source's getters, so the
		// source's connection must be open; kind objects end up shared between both instances.
		__tlogo = ((com.sap.ip.bi.datamining.ModelSource)o).getTlogo();
		__originalLanguage = ((com.sap.ip.bi.datamining.ModelSource)o).getOriginalLanguage();
		__generated = ((com.sap.ip.bi.datamining.ModelSource)o).isGenerated();
		__contentRelease = ((com.sap.ip.bi.datamining.ModelSource)o).getContentRelease();
		__contentTimeStamp = ((com.sap.ip.bi.datamining.ModelSource)o).getContentTimeStamp();
		__componentBct = ((com.sap.ip.bi.datamining.ModelSource)o).getComponentBct();
		__lastChangeAt = ((com.sap.ip.bi.datamining.ModelSource)o).getLastChangeAt();
		__objectStatus = ((com.sap.ip.bi.datamining.ModelSource)o).getObjectStatus();
		__objectVersion = ((com.sap.ip.bi.datamining.ModelSource)o).getObjectVersion();
		__owner = ((com.sap.ip.bi.datamining.ModelSource)o).getOwner();
		__icon = ((com.sap.ip.bi.datamining.ModelSource)o).getIcon();
		__queryElementType = ((com.sap.ip.bi.datamining.ModelSource)o).getQueryElementType();
		__techname = ((com.sap.ip.bi.datamining.ModelSource)o).getTechname();
		__origin = ((com.sap.ip.bi.datamining.ModelSource)o).getOrigin();
		__name = ((com.sap.ip.bi.datamining.ModelSource)o).getName();
		__visibility = ((com.sap.ip.bi.datamining.ModelSource)o).getVisibility();
		__isAbstract = ((com.sap.ip.bi.datamining.ModelSource)o).isAbstract();
		}
	
	}
	
	/**
	 * Deletes this object together with its owned elements and features. Their links are removed,
	 * then this instance is removed from its class proxy, with the repository's delete-running
	 * flag set for the whole run.
	 */
	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
	
		// Gathers every object to be deleted before deleting any, so the association collections
		// are not changed while being iterated.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Object txt = null;
		
		txt = refGetValue("textShort");
		if (txt instanceof javax.jmi.reflect.RefObject)
			list.add(txt);
		// Puts a null text under the current language; the entries for other languages stay in the
		// map.
		refSetValue("textShort", null);
		txt = refGetValue("textLong");
		if (txt instanceof javax.jmi.reflect.RefObject)
			list.add(txt);
		refSetValue("textLong", null);
		
		// get collections
		java.util.Collection c = null;
		// Each owned element is queued for deletion, so deleting a namespace-like object cascades
		// to what it owns.
		c = (java.util.Collection) refGetValue("ownedElement");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null)
				list.add(ro);
		}
		
		c = (java.util.Collection) refGetValue("feature");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null)
				list.add(ro);
		}
		
		
		// This object is queued last, so its links are removed after its children have been
		// handled.
		list.add(this);
		i = list.iterator();
		while(i.hasNext()) {
			
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				// This object is not passed to refDelete again, which would recurse; only its
				// links are removed here, and the class proxy deletes it below.
				if (!ro.equals(this))
					ro.refDelete();
				
				// Removes every association link in which the object takes part, including the
				// user, package and namespace links.
				get___Repository().removeAllLinks(ro);
			}
		}
	
		// The class proxy must implement IRefClass for this cast to succeed.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
	
		((Repository)get___Repository()).setRefDeleteRunning(false);
	
	}
	
	//
	// text and text collection related methods
	//

	public Map get___AllTextsLanguageDependent() {
		// Maps each language-dependent feature name to its per-language map. The "___description"
		// texts come from the base class.
		Map map = new HashMap();
		
		map.put ("___description", get___Descriptions());
		map.put ("textShort", getTextShortAllLanguages());
		map.put ("textLong", getTextLongAllLanguages());
		
		return map;
	}

	@Override
	public void set___Repository(IRepository repository) {
		// The base class is updated first, then the new repository is passed on to every kind
		// value that is itself a repository instance, matching the composite ownership set in the
		// constructor and refSetValue.
		super.set___Repository(repository);
		// propagate the ___repository to structural attributes which are IMMRInstance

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

	@Override
	public void clearTransientAttributes() {
		// Clears the base class's transient state, then the same composite kind values that
		// set___Repository updates.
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
	 * Returns all single valued attributes with their according values
	 *
	 * @return a Map with the keys values
	 */
	public Map get___AttributesValues() {
		// Collects only single-valued plain attributes; the texts and association ends are not
		// included. The keys match the feature map, so they can be fed back into refSetValue.
		Map map = new HashMap();
		
		map.put("tlogo", getTlogo());
		map.put("originalLanguage", getOriginalLanguage());
		map.put("generated", new Boolean(isGenerated()));
		map.put("contentRelease", getContentRelease());
		map.put("contentTimeStamp", getContentTimeStamp());
		// Keyed "componentBCT" to match the feature map, not the field name.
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
	
	
	@Override
	protected void ___getFieldsTransient(Set transientFields) {
		// Adds this type's names to the set the base class fills: every association end and the
		// kind-typed attributes. The plain String and boolean attributes and the text maps are not
		// listed.
		super.___getFieldsTransient(transientFields);
		// The names must match the feature names exactly, because they are stored as plain
		// strings.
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
