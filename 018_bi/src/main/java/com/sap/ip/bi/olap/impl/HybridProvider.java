/*
 * Implements a repository-backed model object. Plain attributes live in fields, the short and long
 * texts live in per-language maps, and relationships are read and written through the repository's
 * association container under fixed association identifiers. Typed getters and setters are the
 * main path. refGetValue and refSetValue reach the same state by feature name, through a lazily
 * built static name-to-id map shared by all instances. The scalar setters return silently when the
 * state is STATE_READ_ONLY; otherwise they mark it STATE_CHANGED and record the attribute name.
 * refDelete removes owned children and their links before deleting the instance.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * Hybrid Provider.
 */
public class HybridProvider extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.olap.HybridProvider {

	/**
	 * Fixed serialization id. A serialized instance can be read back only by a class that declares
	 * the same value, so change it only when the serialized form must stop being compatible.
	 */
	static final long serialVersionUID = 1744886829L;

	/**
	 * Builds an instance with no repository argument, then lets ___init fill the type metadata.
	 * While get___Repository() returns null, the text getters return null and setTextShort and
	 * setTextLong store nothing, because both test the repository before touching the caches.
	 */
	public HybridProvider() {
		super();
		// ===========================================
		// initialization of generated instance code
		// ===========================================
		___init();

	}

	/**
	 * Repository-bound construction. ___init runs right after super(repository), so the type
	 * metadata is in place before any accessor or ___copy call; ___clone relies on this
	 * constructor.
	 */
	public HybridProvider(IRepository repository) {
		super(repository);

		// ===========================================
		// initialization of generated instance code
		// ===========================================
		___init();

	}

	/**
	 * Cache of the short text keyed by the connection locale's getLanguage() code, for example
	 * "en". getTextShort fills one entry per language on demand. setTextShort and refSetValue
	 * overwrite the entry for the current language, and ___copy replaces the whole content.
	 */
	protected Map __textShort = new HashMap();

	/**
	 * textShort
	 * Method  getTextShort
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getTextShort() {
		// A cached entry for the current language is returned directly. Otherwise selectTexts
		// loads all texts of this object for that language, and each one is pushed through
		// refSetValue. Example: language "de" and map {textShort: "Kurz", textLong: "Lang"} cache
		// "Kurz" in __textShort and "Lang" in __textLong, and the call returns "Kurz".
		assertConnectionOpen("___createInstance(...)");
		if (this.get___Repository() != null) {
			// The connection's language is the only key used, so connections with different
			// locales read and fill different entries of the same map.
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textShort.get(langu);
			if (desc == null) {
				// Every key returned by selectTexts must be a name in the feature map. refSetValue
				// throws InvalidCallException for any other name, which ends the loop and the
				// getter. Each textShort or textLong key also sets STATE_CHANGED, so a first read
				// changes the object's state.
				Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// Only the textShort entry is cached and returned. If the loaded map has
					// no such key, desc stays null, nothing is cached, and the next call queries
					// the repository again.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Runs for every loaded key, not only textShort. A textLong entry is written
					// into __textLong under the same language, so a later getTextLong finds it
					// without another query.
					refSetValue(atrName, txt);
				}
			}
			// Returns null when the repository has no textShort text for this language.
			return desc;

		}
		else {
			// Without a repository there is no connection locale to choose a language, so no cache
			// lookup or query is made.
			return null;
		}

	}

	/**
	 * Returns the cache map itself, not a copy. Entries a caller adds or removes are seen by
	 * getTextShort and refGetValue, and ___copy on another instance reads the texts through this
	 * method.
	 */
	public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textShort;
	}

	public Map get__textShort() {
		return __textShort;
	}

	/**
	 * Merges rather than replaces. Languages absent from data keep their cached text, equal keys
	 * are overwritten, and a null argument leaves the map as it was. No read-only check, state
	 * change or changed-attribute record happens here, unlike setTextShort.
	 */
	public void set__textShort(Map data) {
		if (data != null) {
			__textShort.putAll(data);
		}
	}

	public void setTextShort(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// A read-only object ignores the call without an exception, so the caller gets no signal
		// that the text was not stored.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		// Guards the write against a null field; ___copy uses the same guard before clearing the
		// map.
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		// The text is stored only when a repository exists, under the current connection language.
		// Without a repository the value is dropped and the state is left alone, yet textShort is
		// still added to the changed attribute names.
		if (this.get___Repository() != null) {
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			this.set___State(StateEnum.STATE_CHANGED);
		}
		this.add___AttributeNamesChanged("textShort");

	}

	/**
	 * Per-language long text cache. It is handled like __textShort but under the textLong key, and
	 * it is filled as a side effect of getTextShort as well.
	 */
	protected Map __textLong = new HashMap();
	/**
	 * Enumeration-valued attribute whose string form, used by get__tlogo and set__tlogo, is its
	 * toString() text.
	 */
	protected TlogoKind __tlogo;

	/**
	 * textLong
	 * Method  getTextLong
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getTextLong() {
		// Mirrors getTextShort with the two maps swapped. A miss loads all texts for the language,
		// caches textLong, and through refSetValue also refreshes the textShort cache. If the
		// loaded map has no textLong key, null is returned and nothing is cached, so every later
		// call queries the repository again.
		assertConnectionOpen("___createInstance(...)");
		if (this.get___Repository() != null) {
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textLong.get(langu);
			if (desc == null) {
				Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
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
	 * The field map itself. get___AllTextsLanguageDependent places this same object in its result,
	 * and ___copy reads it from the source instance.
	 */
	public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textLong;
	}

	public Map get__textLong() {
		return __textLong;
	}

	/**
	 * Same merge rules as set__textShort: putAll over the existing entries, a null argument
	 * ignored, and no state bookkeeping.
	 */
	public void set__textLong(Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}

	public void setTextLong(java.lang.String newValue) {
		// Stores only under the connection language. When get___Repository() is null the value is
		// lost, but textLong is still added to the changed attribute names.
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		if (__textLong == null) {
			__textLong = new HashMap();
		}
		if (this.get___Repository() != null) {
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			this.set___State(StateEnum.STATE_CHANGED);
		}
		this.add___AttributeNamesChanged("textLong");

	}

	/**
	 * tlogo
	 * Method  getTlogo
	 * Multiplicity  public com.sap.ip.bi.core.TlogoKind
	 * 
	 */

	public com.sap.ip.bi.core.TlogoKind getTlogo() {
		// Plain field read after assertConnectionOpen. refSetValue and refGetValue both call this
		// getter, so the connection check runs on those paths too.
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		// This and each scalar setter down to setVirtual share one shape: connection check, silent
		// return on STATE_READ_ONLY, assignment, STATE_CHANGED, then the attribute name as it
		// appears in the feature map. Unlike the constructor and refSetValue, setTlogo does not
		// make an IMMRInstance value point back to this object.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__tlogo = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("tlogo");

	}

	/**
	 * Converts the enumeration to its toString() text. A null field yields null rather than the
	 * text "null".
	 */
	public java.lang.String get__tlogo() {
		if (__tlogo == null)
			return null;
		else
			return __tlogo.toString();
	}

	/**
	 * Inverse of get__tlogo: the text is resolved through TlogoKindEnum.forName. This path assigns
	 * the field directly, with no connection check, no read-only check and no state change.
	 */
	public void set__tlogo(java.lang.String value) {
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}

	/**
	 * Holds a language string of its own. The text caches are keyed by the connection locale, not
	 * by this value.
	 */
	protected java.lang.String __originalLanguage = null;

	/**
	 * originalLanguage
	 * Method  getOriginalLanguage
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	public void setOriginalLanguage(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__originalLanguage = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("originalLanguage");

	}

	/**
	 * Starts as false. refGetValue boxes it as a Boolean and refSetValue casts its value to
	 * Boolean, so any other type passed there fails the cast.
	 */
	protected boolean __generated = false;

	/**
	 * generated
	 * Method  isGenerated
	 * Multiplicity  public boolean
	 * 
	 */

	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__generated = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("generated");

	}

	protected java.lang.String __contentRelease = null;

	/**
	 * contentRelease
	 * Method  getContentRelease
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	public void setContentRelease(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__contentRelease = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentRelease");

	}

	protected java.lang.String __contentTimeStamp = null;

	/**
	 * contentTimeStamp
	 * Method  getContentTimeStamp
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	public void setContentTimeStamp(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__contentTimeStamp = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentTimeStamp");

	}

	protected java.lang.String __componentBct = null;

	/**
	 * componentBCT
	 * Method  getComponentBct
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	public void setComponentBct(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__componentBct = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		// The name recorded is "componentBCT" with upper-case BCT. It matches the feature map key
		// and get___AttributesValues, not the Java method name.
		this.add___AttributeNamesChanged("componentBCT");

	}

	protected java.lang.String __lastChangeAt = null;

	/**
	 * lastChangeAt
	 * Method  getLastChangeAt
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	public void setLastChangeAt(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__lastChangeAt = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("lastChangeAt");

	}

	/**
	 * Enumeration value, initially null. When it implements IMMRInstance, the constructor and
	 * refSetValue make this object its immediate composite, and set___Repository and
	 * clearTransientAttributes are passed on to it.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
	/**
	 * No initializer, so it starts as null like the other enumeration-valued attributes.
	 */
	protected ObjectVersionKind __objectVersion;

	/**
	 * objectStatus
	 * Method  getObjectStatus
	 * Multiplicity  public com.sap.ip.bi.core.ObjectStatusKind
	 * 
	 */

	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__objectStatus = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectStatus");

	}

	/**
	 * Same null-preserving toString conversion as get__tlogo, applied to the status value.
	 */
	public java.lang.String get__objectStatus() {
		if (__objectStatus == null)
			return null;
		else
			return __objectStatus.toString();
	}

	/**
	 * Resolves the text through ObjectStatusKindEnum.forName and assigns it without marking the
	 * object changed. A value set this way does not appear in the changed-attribute bookkeeping.
	 */
	public void set__objectStatus(java.lang.String value) {
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}

	/**
	 * objectVersion
	 * Method  getObjectVersion
	 * Multiplicity  public com.sap.ip.bi.core.ObjectVersionKind
	 * 
	 */

	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__objectVersion = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectVersion");

	}

	public java.lang.String get__objectVersion() {
		if (__objectVersion == null)
			return null;
		else
			return __objectVersion.toString();
	}

	public void set__objectVersion(java.lang.String value) {
		// Resolves through ObjectVersionKindEnum.forName. Like the other string-based setters, it
		// skips the read-only check.
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}

	protected java.lang.String __owner = null;

	/**
	 * owner
	 * Method  getOwner
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	public void setOwner(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__owner = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("owner");

	}

	protected java.lang.String __icon = null;

	/**
	 * icon
	 * Method  getIcon
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	public void setIcon(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__icon = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("icon");

	}

	protected java.lang.String __queryElementType = null;

	/**
	 * queryElementType
	 * Method  getQueryElementType
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	public void setQueryElementType(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__queryElementType = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("queryElementType");

	}

	protected java.lang.String __techname = null;

	/**
	 * techname
	 * Method  getTechname
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	public void setTechname(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__techname = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("techname");

	}

	protected com.sap.ip.bi.core.OriginKind __origin = null;

	/**
	 * origin
	 * Method  getOrigin
	 * Multiplicity  public com.sap.ip.bi.core.OriginKind
	 * 
	 */

	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__origin = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("origin");

	}

	public java.lang.String get__origin() {
		if (__origin == null)
			return null;
		else
			return __origin.toString();
	}

	public void set__origin(java.lang.String value) {
		// Resolves through OriginKindEnum.forName, writing the field without a connection check.
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}

	protected java.lang.String __name = null;

	/**
	 * name
	 * Method  getName
	 * Multiplicity  public java.lang.String
	 * 
	 */

	public java.lang.String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		// The stored name is also returned by get___NameMetamodelSpecific, so a change here is
		// visible through both methods.
		this.add___AttributeNamesChanged("name");

	}

	/**
	 * Reads the field directly and skips the assertConnectionOpen call that getName makes.
	 */
	protected java.lang.String get___NameMetamodelSpecific() {
		return this.__name;
	}

	/**
	 * Typed from the CWM object model package. Its string form round-trips through
	 * VisibilityKindEnum.forName in set__visibility.
	 */
	protected VisibilityKind __visibility;

	/**
	 * visibility
	 * Method  getVisibility
	 * Multiplicity  public org.omg.cwm.objectmodel.core.VisibilityKind
	 * 
	 */

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__visibility = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("visibility");

	}

	public java.lang.String get__visibility() {
		if (__visibility == null)
			return null;
		else
			return __visibility.toString();
	}

	public void set__visibility(java.lang.String value) {
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	protected boolean __isAbstract = false;

	/**
	 * isAbstract
	 * Method  isAbstract
	 * Multiplicity  public boolean
	 * 
	 */

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__isAbstract = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		// The Java setter is setAbstract, but the name recorded is "isAbstract", the key used by
		// refGetValue, refSetValue and get___AttributesValues.
		this.add___AttributeNamesChanged("isAbstract");

	}

	protected boolean __isBiVirtual = false;

	/**
	 * isBiVirtual
	 * Method  isBiVirtual
	 * Multiplicity  public boolean
	 * 
	 */

	public boolean isBiVirtual() {
		assertConnectionOpen("___createInstance(...)");
		return __isBiVirtual;
	}

	public void setBiVirtual(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__isBiVirtual = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("isBiVirtual");

	}

	/**
	 * Addressed by name as "DataCategory" with a capital D in the feature map, the
	 * changed-attribute record and get___AttributesValues.
	 */
	protected com.sap.ip.bi.olap.TableDataCategory __dataCategory = null;

	/**
	 * DataCategory
	 * Method  getDataCategory
	 * Multiplicity  public com.sap.ip.bi.olap.TableDataCategory
	 * 
	 */

	public com.sap.ip.bi.olap.TableDataCategory getDataCategory() {
		assertConnectionOpen("___createInstance(...)");
		return __dataCategory;
	}

	public void setDataCategory(com.sap.ip.bi.olap.TableDataCategory newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__dataCategory = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("DataCategory");

	}

	public java.lang.String get__dataCategory() {
		if (__dataCategory == null)
			return null;
		else
			return __dataCategory.toString();
	}

	public void set__dataCategory(java.lang.String value) {
		// Resolves the text through TableDataCategoryEnum.forName; the toString() form from
		// get__dataCategory is the expected input.
		__dataCategory = com.sap.ip.bi.olap.TableDataCategoryEnum.forName(value);
	}

	protected boolean __isVirtual = false;

	/**
	 * isVirtual
	 * Method  isVirtual
	 * Multiplicity  public boolean
	 * 
	 */

	public boolean isVirtual() {
		assertConnectionOpen("___createInstance(...)");
		return __isVirtual;
	}

	public void setVirtual(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__isVirtual = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("isVirtual");

	}

	/**
	 * lastChangedBy
	 * Method  getLastChangedBy
	 * Multiplicity  public com.sap.ip.bi.businessinformation.User
	 * 
	 */

	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		// Single-valued association end. The container returns the objects at the second end
		// linked to this one, and the first element is taken. A null or empty list gives null, and
		// an element that is not a User raises ClassCastException at the cast.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;

	}

	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// newValue is passed first and this second, the same end order that querySecondEnd reads
		// back in getLastChangedBy. The setter adds a link but removes none, and it neither
		// changes the state nor records a changed name. The getter returns whichever linked object
		// the container lists first.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
				newValue, this);

	}

	/**
	 * responsible
	 * Method  getResponsible
	 * Multiplicity  public com.sap.ip.bi.businessinformation.User
	 * 
	 */

	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		// Same first-element lookup as getLastChangedBy under its own association id, so only one
		// User is returned even if several are linked.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;

	}

	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",
				newValue, this);

	}

	/**
	 * softwarePackage
	 * Method  getSoftwarePackage
	 * Multiplicity  public com.sap.ip.bi.softwaredeployment.SoftwarePackage
	 * 
	 */

	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		// Single-valued read like getResponsible. setSoftwarePackage writes with newValue at the
		// first end so that this query finds it.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;

	}

	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",
				newValue, this);
	}

	/**
	 * dependsOn
	 * Method  getDependsOn
	 * Multiplicity  public java.util.Collection
	 * opposite end : usedBy
	 * 
	 */

	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		// Multi-valued end read through querySecondEnd. A STATE_READ_ONLY object gets the list
		// wrapped in UnmodifiableList. Any other state gets the container's list object as is, and
		// refSetValue appends to it with addAll.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * usedBy
	 * Method  getUsedBy
	 * Multiplicity  public java.util.Collection
	 * opposite end : dependsOn
	 * 
	 */

	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		// Same association id as getDependsOn but read with queryFirstEnd, so this returns the
		// objects at the other end. The two getters are opposite views of one association.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * sendDataTo
	 * Method  getSendDataTo
	 * Multiplicity  public java.util.Collection
	 * opposite end : receiveDataFrom
	 * 
	 */

	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		// Paired with getReceiveDataFrom through one association id: the second end is read here
		// and the first end there.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * receiveDataFrom
	 * Method  getReceiveDataFrom
	 * Multiplicity  public java.util.Collection
	 * opposite end : sendDataTo
	 * 
	 */

	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * displayedIn
	 * Method  getDisplayedIn
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		// Read through queryFirstEnd, with no typed setter. It can be extended only through
		// refSetValue("displayedIn", collection), which appends with addAll.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * objectType
	 * Method  getObjectType
	 * Multiplicity  public com.sap.ip.bi.core.TlogoObjectType
	 * 
	 */

	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		// Single-valued lookup of the TlogoObjectType at the second end. setObjectType links with
		// the value first to match.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) o;

	}

	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",
				newValue, this);

	}

	/**
	 * clientDependency
	 * Method  getClientDependency
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// The read-only wrap is applied after the query, so the container is queried whatever the
		// object's state.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * constraint
	 * Method  getConstraint
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * importer
	 * Method  getImporter
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * namespace
	 * Method  getNamespace
	 * Multiplicity  public org.omg.cwm.objectmodel.core.Namespace
	 * opposite end : ownedElement
	 * 
	 */

	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// Here this object sits at the second end: the namespace is read from the first end.
		// getOwnedElement reads the same association from the other side.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;

	}

	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// The arguments are this, then newValue, the reverse of setLastChangedBy, so that
		// getNamespace's queryFirstEnd finds newValue.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",
				this, newValue);
	}

	/**
	 * ownedElement
	 * Method  getOwnedElement
	 * Multiplicity  public java.util.Collection
	 * opposite end : namespace
	 * 
	 */

	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// Objects owned through the namespace association. refDelete deletes each of them and
		// removes their links before deleting this object.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * feature
	 * Method  getFeature
	 * Multiplicity  public java.util.List
	 * 
	 */

	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		// Declared as List rather than Collection. refSetValue casts the incoming value to List
		// before addAll, and refDelete deletes each element.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * CharacteristicProperties
	 * Method  getCharacteristicProperties
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getCharacteristicProperties() {
		assertConnectionOpen("getCharacteristicProperties");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("BD047FC2-E5B6-A6AE-2A19-997F3628", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * KeyFigureProperties
	 * Method  getKeyFigureProperties
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getKeyFigureProperties() {
		assertConnectionOpen("getKeyFigureProperties");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("CBD20D7C-8BF1-D609-0204-B459515E", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * Properties
	 * Method  getProperties
	 * Multiplicity  public com.sap.ip.bi.olap.InfoProvProperties
	 * 
	 */

	public com.sap.ip.bi.olap.InfoProvProperties getProperties() {
		assertConnectionOpen("getProperties");
		// Single owned InfoProvProperties object, taken as the first element or null. refDelete
		// deletes it together with this provider.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("382E83EB-49B4-E346-F9D5-6D4721C1", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.olap.InfoProvProperties) o;

	}

	public void setProperties(com.sap.ip.bi.olap.InfoProvProperties newValue) {
		assertConnectionOpen("setProperties");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("382E83EB-49B4-E346-F9D5-6D4721C1",
				newValue, this);

	}

	/**
	 * NavigationalAttributes
	 * Method  getNavigationalAttributes
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getNavigationalAttributes() {
		assertConnectionOpen("getNavigationalAttributes");
		// Collection end read at the second end. refDelete does not include it, so its linked
		// objects are only unlinked, through removeAllLinks on this object.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7D7B1D3176B452B3128E6F8527599CEB", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * superInfoProvider
	 * Method  getSuperInfoProvider
	 * Multiplicity  public com.sap.ip.bi.olap.InfoProvider
	 * 
	 */

	public com.sap.ip.bi.olap.InfoProvider getSuperInfoProvider() {
		assertConnectionOpen("getSuperInfoProvider");
		// Single-valued lookup of a parent provider at the second end. setSuperInfoProvider passes
		// the value first to match.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A16E4D18-77C3-4A36-2A36-878B6EF7", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.olap.InfoProvider) o;

	}

	public void setSuperInfoProvider(com.sap.ip.bi.olap.InfoProvider newValue) {
		assertConnectionOpen("setSuperInfoProvider");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("A16E4D18-77C3-4A36-2A36-878B6EF7",
				newValue, this);

	}

	/**
	 * cubeDimensionAssociation
	 * Method  getCubeDimensionAssociation
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getCubeDimensionAssociation() {
		assertConnectionOpen("getCubeDimensionAssociation");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("99ACB8DC741A8F907139EEEAC75064E8", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * cubeRegion
	 * Method  getCubeRegion
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getCubeRegion() {
		assertConnectionOpen("getCubeRegion");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("BFC08D2F0DD5F688057C899D6D076A7E", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * schema
	 * Method  getSchema
	 * Multiplicity  public org.omg.cwm.analysis.olap.Schema
	 * 
	 */

	public org.omg.cwm.analysis.olap.Schema getSchema() {
		assertConnectionOpen("getSchema");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("92370F71ADD1655EC4480DE3CFE6A4AD", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.analysis.olap.Schema) o;

	}

	public void setSchema(org.omg.cwm.analysis.olap.Schema newValue) {
		assertConnectionOpen("setSchema");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// Like setNamespace, this object is passed first, matching the queryFirstEnd read in
		// getSchema.
		get___Repository().getAssociationsContainer().refAddLink("92370F71ADD1655EC4480DE3CFE6A4AD",
				this, newValue);
	}

	/**
	 * Dimensions
	 * Method  getDimensions
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getDimensions() {
		assertConnectionOpen("getDimensions");
		// Owned children: refDelete deletes each dimension, while the InfoObjects and
		// InvolvedInfoProviders ends below are left undeleted.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7FFB51E6F235089BD8734F8D2BC603AF", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * InfoObjects
	 * Method  getInfoObjects
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getInfoObjects() {
		assertConnectionOpen("getInfoObjects");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("83E093DD4CACB36A1BE03BB3F771B375", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * InvolvedInfoProviders
	 * Method  getInvolvedInfoProviders
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getInvolvedInfoProviders() {
		assertConnectionOpen("getInvolvedInfoProviders");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("AC86F1FF30A1B25C519788C680EDC9ED", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * infoObjectMapping
	 * Method  getInfoObjectMapping
	 * Multiplicity  public java.util.Collection
	 * 
	 */

	public java.util.Collection getInfoObjectMapping() {
		assertConnectionOpen("getInfoObjectMapping");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("3207543C74C5F7C64D0A65431D349133", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * Sets every attribute in one step. Both texts go into the caches under the language of the
	 * repository connection's locale, so get___Repository() must already return the repository
	 * passed in. Enumeration arguments that implement IMMRInstance get this object as immediate
	 * composite. No state change or changed-attribute names are recorded, and no associations are
	 * linked.
	 */
	public HybridProvider(IRepository repository, java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, VisibilityKind visibility, boolean isAbstract, boolean isBiVirtual, com.sap.ip.bi.olap.TableDataCategory dataCategory, boolean isVirtual) {
		super(repository);

		// ===========================================
		// initialization of generated instance code
		// ===========================================
		___init();

		// ===========================================
		// initialization of attributes
		// ===========================================
		__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Registers this provider as the immediate composite only for values that are repository
		// instances; plain enumeration values are stored as they are.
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
		__isAbstract = isAbstract;
		__isBiVirtual = isBiVirtual;
		__dataCategory = dataCategory;
		if (dataCategory instanceof IMMRInstance) {
			((IMMRInstance) dataCategory).set___ImmediateComposite(this);
		}
		__isVirtual = isVirtual;

	}

	/**
	 * Sets the inherited type metadata: the qualified type name as segments, the package segments
	 * and the meta-object id. Each constructor calls it right after super, before any attribute is
	 * assigned.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {
				"bi","olap","HybridProvider"		};
		___mofIdMetaObject = "F3FDBE34-9003-4027-0EEE-FF9EA4D9";

		___qualifiedNameImmediatePackage = new String[] {
				"bi","olap"		};

	}

	/**
	 * The new instance shares this repository and MmrId, then ___copy fills in the attributes and
	 * texts. Associations stay in the repository container and are not duplicated by this method.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new HybridProvider(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	// ===========================================
	// additional setter methods 
	// ===========================================
	public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
	}

	// ===========================================
	// constants for feature id's
	// ===========================================
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * Ids 0 to 48 cover this type's attributes and association ends in the order the switch
	 * statements list them. Ids 49 to 51 address the repository's description, qualified type name
	 * and deploy unit. Each id must stay unique, because refGetValue and refSetValue switch on it.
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
	public static final int ___FeatureID_dataCategory = 20;
	public static final int ___FeatureID_isVirtual = 21;
	public static final int ___FeatureID_lastChangedBy = 22;
	public static final int ___FeatureID_responsible = 23;
	public static final int ___FeatureID_softwarePackage = 24;
	public static final int ___FeatureID_dependsOn = 25;
	public static final int ___FeatureID_usedBy = 26;
	public static final int ___FeatureID_sendDataTo = 27;
	public static final int ___FeatureID_receiveDataFrom = 28;
	public static final int ___FeatureID_displayedIn = 29;
	public static final int ___FeatureID_objectType = 30;
	public static final int ___FeatureID_clientDependency = 31;
	public static final int ___FeatureID_constraint = 32;
	public static final int ___FeatureID_importer = 33;
	public static final int ___FeatureID_namespace = 34;
	public static final int ___FeatureID_ownedElement = 35;
	public static final int ___FeatureID_feature = 36;
	public static final int ___FeatureID_characteristicProperties = 37;
	public static final int ___FeatureID_keyFigureProperties = 38;
	public static final int ___FeatureID_properties = 39;
	public static final int ___FeatureID_navigationalAttributes = 40;
	public static final int ___FeatureID_superInfoProvider = 41;
	public static final int ___FeatureID_cubeDimensionAssociation = 42;
	public static final int ___FeatureID_cubeRegion = 43;
	public static final int ___FeatureID_schema = 44;
	public static final int ___FeatureID_dimensions = 45;
	public static final int ___FeatureID_infoObjects = 46;
	public static final int ___FeatureID_involvedInfoProviders = 47;
	public static final int ___FeatureID_infoObjectMapping = 48;
	/**
	 * The three ids after the model features have map keys that start with three underscores.
	 */
	public static final int ___FeatureID____description = 49;
	public static final int ___FeatureID____qualifiedNameOfType = 50;
	public static final int ___FeatureID____deployUnit = 51;

	public void initFeatureConstants() {
		// ===========================================
		// initialization of feature constant map
		// ===========================================
		if (___mapFeatureId == null) {
			// Built on the first call and shared by all instances through the static field. Later
			// calls find a non-null map and return at once.
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// Two names share id 0. refGetValue tells them apart by the exact string and returns
			// one language's text for textShort but the whole map for textShortAllLanguages.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));

			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));

			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));

			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));

			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));

			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));

			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));

			// Keys are case-sensitive and follow the model names. "componentBCT" reaches id 7,
			// while "componentBct" is not a key and makes refSetValue or refGetValue throw
			// InvalidCallException.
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

			___mapFeatureId.put("DataCategory", new Integer(___FeatureID_dataCategory));

			___mapFeatureId.put("isVirtual", new Integer(___FeatureID_isVirtual));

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

			___mapFeatureId.put("CharacteristicProperties", new Integer(___FeatureID_characteristicProperties));

			___mapFeatureId.put("KeyFigureProperties", new Integer(___FeatureID_keyFigureProperties));

			___mapFeatureId.put("Properties", new Integer(___FeatureID_properties));

			___mapFeatureId.put("NavigationalAttributes", new Integer(___FeatureID_navigationalAttributes));

			___mapFeatureId.put("superInfoProvider", new Integer(___FeatureID_superInfoProvider));

			___mapFeatureId.put("cubeDimensionAssociation", new Integer(___FeatureID_cubeDimensionAssociation));

			___mapFeatureId.put("cubeRegion", new Integer(___FeatureID_cubeRegion));

			___mapFeatureId.put("schema", new Integer(___FeatureID_schema));

			___mapFeatureId.put("Dimensions", new Integer(___FeatureID_dimensions));

			___mapFeatureId.put("InfoObjects", new Integer(___FeatureID_infoObjects));

			___mapFeatureId.put("InvolvedInfoProviders", new Integer(___FeatureID_involvedInfoProviders));

			___mapFeatureId.put("infoObjectMapping", new Integer(___FeatureID_infoObjectMapping));

			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

		}

	}

	/**
	 * Name-based write path. A null name throws InvalidNameException, and a name missing from the
	 * map throws InvalidCallException before any state changes. Example: refSetValue("owner", "X")
	 * looks up 11, runs getOwner, assigns __owner and sets STATE_CHANGED. Attribute cases neither
	 * skip read-only objects nor call add___AttributeNamesChanged.
	 */
	public void refSetValue(java.lang.String featureName, java.lang.Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		switch(featureId.intValue()) {
			case HybridProvider.___FeatureID_textShort:

				// Both textShort and textShortAllLanguages arrive here. Either way the value is
				// cast to String and stored only under the current connection language.
				__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_textLong:

				__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_tlogo:
				// The result of getTlogo is discarded; the call's only effect here is its
				// assertConnectionOpen check.
				this.getTlogo();

				__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_originalLanguage:
				this.getOriginalLanguage();

				__originalLanguage = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_generated:
				this.isGenerated();

				// Unboxing needs a Boolean: a null value throws NullPointerException and any other
				// type throws ClassCastException.
				__generated = ((Boolean) value).booleanValue();
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_contentRelease:
				this.getContentRelease();

				__contentRelease = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_contentTimeStamp:
				this.getContentTimeStamp();

				__contentTimeStamp = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_componentBct:
				this.getComponentBct();

				__componentBct = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_lastChangeAt:
				this.getLastChangeAt();

				__lastChangeAt = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_objectStatus:
				this.getObjectStatus();

				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_objectVersion:
				this.getObjectVersion();

				__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_owner:
				this.getOwner();

				__owner = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_icon:
				this.getIcon();

				__icon = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_queryElementType:
				this.getQueryElementType();

				__queryElementType = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_techname:
				this.getTechname();

				__techname = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_origin:
				this.getOrigin();

				__origin = (com.sap.ip.bi.core.OriginKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_name:
				this.getName();

				__name = (java.lang.String) value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_visibility:
				this.getVisibility();

				__visibility = (VisibilityKind) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_isAbstract:
				this.isAbstract();

				__isAbstract = ((Boolean) value).booleanValue();
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_isBiVirtual:
				this.isBiVirtual();

				__isBiVirtual = ((Boolean) value).booleanValue();
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_dataCategory:
				this.getDataCategory();

				__dataCategory = (com.sap.ip.bi.olap.TableDataCategory) value;
				if (value instanceof IMMRInstance) {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_isVirtual:
				this.isVirtual();

				__isVirtual = ((Boolean) value).booleanValue();
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case HybridProvider.___FeatureID_lastChangedBy:

				// Single-valued ends go through their typed setters. These cases do honour
				// STATE_READ_ONLY, and they add a link rather than replace one.
				setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
				break;
			case HybridProvider.___FeatureID_responsible:

				setResponsible((com.sap.ip.bi.businessinformation.User) value);
				break;
			case HybridProvider.___FeatureID_softwarePackage:

				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
				break;
			case HybridProvider.___FeatureID_dependsOn:

				// Collection ends append: addAll on the getter's result adds the given objects to
				// those already linked, and nothing is removed first.
				getDependsOn().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_usedBy:

				getUsedBy().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_sendDataTo:

				getSendDataTo().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_receiveDataFrom:

				getReceiveDataFrom().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_displayedIn:

				getDisplayedIn().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_objectType:

				setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
				break;
			case HybridProvider.___FeatureID_clientDependency:

				getClientDependency().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_constraint:

				getConstraint().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_importer:

				getImporter().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_namespace:

				setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
				break;
			case HybridProvider.___FeatureID_ownedElement:

				getOwnedElement().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_feature:

				getFeature().addAll((java.util.List) value);
				break;
			case HybridProvider.___FeatureID_characteristicProperties:

				getCharacteristicProperties().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_keyFigureProperties:

				getKeyFigureProperties().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_properties:

				setProperties((com.sap.ip.bi.olap.InfoProvProperties) value);
				break;
			case HybridProvider.___FeatureID_navigationalAttributes:

				getNavigationalAttributes().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_superInfoProvider:

				setSuperInfoProvider((com.sap.ip.bi.olap.InfoProvider) value);
				break;
			case HybridProvider.___FeatureID_cubeDimensionAssociation:

				getCubeDimensionAssociation().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_cubeRegion:

				getCubeRegion().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_schema:

				setSchema((org.omg.cwm.analysis.olap.Schema) value);
				break;
			case HybridProvider.___FeatureID_dimensions:

				getDimensions().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_infoObjects:

				getInfoObjects().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_involvedInfoProviders:

				getInvolvedInfoProviders().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID_infoObjectMapping:

				getInfoObjectMapping().addAll((java.util.Collection) value);
				break;
			case HybridProvider.___FeatureID____description: 
				this.set___Description((String) value);
				break;

			case HybridProvider.___FeatureID____qualifiedNameOfType: 
				// The qualified type name arrives as one string and is passed through
				// decodeMmrQualifiedName before being stored. refGetValue applies
				// encodeMmrQualifiedName to produce that string form.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;

			case HybridProvider.___FeatureID____deployUnit: 
				this.set___DeployUnit((String) value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Name-based read path with the same null and unknown-name checks as refSetValue. Each case
	 * then calls the typed getter, so association ends return exactly what their getters return,
	 * including the UnmodifiableList wrap for read-only objects.
	 */
	public java.lang.Object refGetValue(java.lang.String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch(featureId.intValue()) {
			case HybridProvider.___FeatureID_textShort:
				// Unlike getTextShort, this reads only the cache. If the current language has not
				// been loaded yet, the result is null and no repository query is made.
				if (featureName.compareTo("textShort") == 0) {
					oReturn = __textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}

				else if (featureName.compareTo("textShortAllLanguages") == 0) {
					oReturn = __textShort;
				}
				break;
			case HybridProvider.___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
					oReturn = __textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}

				else if (featureName.compareTo("textLongAllLanguages") == 0) {
					oReturn = __textLong;
				}
				break;
			case HybridProvider.___FeatureID_tlogo:
				oReturn = this.getTlogo();

				break;
			case HybridProvider.___FeatureID_originalLanguage:
				oReturn = this.getOriginalLanguage();

				break;
			case HybridProvider.___FeatureID_generated:
				// The primitive is boxed because the method returns Object; refSetValue unboxes
				// the same type for this feature.
				oReturn = new Boolean(this.isGenerated());

				break;
			case HybridProvider.___FeatureID_contentRelease:
				oReturn = this.getContentRelease();

				break;
			case HybridProvider.___FeatureID_contentTimeStamp:
				oReturn = this.getContentTimeStamp();

				break;
			case HybridProvider.___FeatureID_componentBct:
				oReturn = this.getComponentBct();

				break;
			case HybridProvider.___FeatureID_lastChangeAt:
				oReturn = this.getLastChangeAt();

				break;
			case HybridProvider.___FeatureID_objectStatus:
				oReturn = this.getObjectStatus();

				break;
			case HybridProvider.___FeatureID_objectVersion:
				oReturn = this.getObjectVersion();

				break;
			case HybridProvider.___FeatureID_owner:
				oReturn = this.getOwner();

				break;
			case HybridProvider.___FeatureID_icon:
				oReturn = this.getIcon();

				break;
			case HybridProvider.___FeatureID_queryElementType:
				oReturn = this.getQueryElementType();

				break;
			case HybridProvider.___FeatureID_techname:
				oReturn = this.getTechname();

				break;
			case HybridProvider.___FeatureID_origin:
				oReturn = this.getOrigin();

				break;
			case HybridProvider.___FeatureID_name:
				oReturn = this.getName();

				break;
			case HybridProvider.___FeatureID_visibility:
				oReturn = this.getVisibility();

				break;
			case HybridProvider.___FeatureID_isAbstract:
				oReturn = new Boolean(this.isAbstract());

				break;
			case HybridProvider.___FeatureID_isBiVirtual:
				oReturn = new Boolean(this.isBiVirtual());

				break;
			case HybridProvider.___FeatureID_dataCategory:
				oReturn = this.getDataCategory();

				break;
			case HybridProvider.___FeatureID_isVirtual:
				oReturn = new Boolean(this.isVirtual());

				break;
			case HybridProvider.___FeatureID_lastChangedBy:
				oReturn = this.getLastChangedBy();

				break;
			case HybridProvider.___FeatureID_responsible:
				oReturn = this.getResponsible();

				break;
			case HybridProvider.___FeatureID_softwarePackage:
				oReturn = this.getSoftwarePackage();

				break;
			case HybridProvider.___FeatureID_dependsOn:
				oReturn = this.getDependsOn();

				break;
			case HybridProvider.___FeatureID_usedBy:
				oReturn = this.getUsedBy();

				break;
			case HybridProvider.___FeatureID_sendDataTo:
				oReturn = this.getSendDataTo();

				break;
			case HybridProvider.___FeatureID_receiveDataFrom:
				oReturn = this.getReceiveDataFrom();

				break;
			case HybridProvider.___FeatureID_displayedIn:
				oReturn = this.getDisplayedIn();

				break;
			case HybridProvider.___FeatureID_objectType:
				oReturn = this.getObjectType();

				break;
			case HybridProvider.___FeatureID_clientDependency:
				oReturn = this.getClientDependency();

				break;
			case HybridProvider.___FeatureID_constraint:
				oReturn = this.getConstraint();

				break;
			case HybridProvider.___FeatureID_importer:
				oReturn = this.getImporter();

				break;
			case HybridProvider.___FeatureID_namespace:
				oReturn = this.getNamespace();

				break;
			case HybridProvider.___FeatureID_ownedElement:
				oReturn = this.getOwnedElement();

				break;
			case HybridProvider.___FeatureID_feature:
				oReturn = this.getFeature();

				break;
			case HybridProvider.___FeatureID_characteristicProperties:
				oReturn = this.getCharacteristicProperties();

				break;
			case HybridProvider.___FeatureID_keyFigureProperties:
				oReturn = this.getKeyFigureProperties();

				break;
			case HybridProvider.___FeatureID_properties:
				oReturn = this.getProperties();

				break;
			case HybridProvider.___FeatureID_navigationalAttributes:
				oReturn = this.getNavigationalAttributes();

				break;
			case HybridProvider.___FeatureID_superInfoProvider:
				oReturn = this.getSuperInfoProvider();

				break;
			case HybridProvider.___FeatureID_cubeDimensionAssociation:
				oReturn = this.getCubeDimensionAssociation();

				break;
			case HybridProvider.___FeatureID_cubeRegion:
				oReturn = this.getCubeRegion();

				break;
			case HybridProvider.___FeatureID_schema:
				oReturn = this.getSchema();

				break;
			case HybridProvider.___FeatureID_dimensions:
				oReturn = this.getDimensions();

				break;
			case HybridProvider.___FeatureID_infoObjects:
				oReturn = this.getInfoObjects();

				break;
			case HybridProvider.___FeatureID_involvedInfoProviders:
				oReturn = this.getInvolvedInfoProviders();

				break;
			case HybridProvider.___FeatureID_infoObjectMapping:
				oReturn = this.getInfoObjectMapping();

				break;
			case HybridProvider.___FeatureID____description: 
				oReturn = this.get___Description();
				break;

			case HybridProvider.___FeatureID____qualifiedNameOfType: 
				// Produces the single-string form that the matching refSetValue case turns back
				// through decodeMmrQualifiedName.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;

			case HybridProvider.___FeatureID____deployUnit: 
				oReturn = this.get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * After the connection check, returns null for any operation name and argument list.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	/**
	 * Copies attribute state after the base class copies its own part. Fields are copied only when
	 * o implements the HybridProvider interface; any other instance contributes only what
	 * super.___copy takes. Each value is read through o's getters, so o's connection checks run,
	 * and enumeration values are shared by reference.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.olap.HybridProvider) {
			if (__textShort == null) {
				__textShort = new HashMap();
			}
			// Clearing first makes the copy exact. If this object caches {en, de} and o caches
			// {en}, only en remains, with o's text.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.olap.HybridProvider) o).getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.olap.HybridProvider) o).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.olap.HybridProvider) o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.olap.HybridProvider) o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.olap.HybridProvider) o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.olap.HybridProvider) o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.olap.HybridProvider) o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.olap.HybridProvider) o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.olap.HybridProvider) o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.olap.HybridProvider) o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.olap.HybridProvider) o).getObjectVersion();
			__owner = ((com.sap.ip.bi.olap.HybridProvider) o).getOwner();
			__icon = ((com.sap.ip.bi.olap.HybridProvider) o).getIcon();
			__queryElementType = ((com.sap.ip.bi.olap.HybridProvider) o).getQueryElementType();
			__techname = ((com.sap.ip.bi.olap.HybridProvider) o).getTechname();
			__origin = ((com.sap.ip.bi.olap.HybridProvider) o).getOrigin();
			__name = ((com.sap.ip.bi.olap.HybridProvider) o).getName();
			__visibility = ((com.sap.ip.bi.olap.HybridProvider) o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.olap.HybridProvider) o).isAbstract();
			__isBiVirtual = ((com.sap.ip.bi.olap.HybridProvider) o).isBiVirtual();
			__dataCategory = ((com.sap.ip.bi.olap.HybridProvider) o).getDataCategory();
			__isVirtual = ((com.sap.ip.bi.olap.HybridProvider) o).isVirtual();
		}
	}

	/**
	 * Deletes this object and those it owns. The texts are cleared, and children from the owning
	 * ends are gathered into one list with this object appended last. Each child is then deleted,
	 * every gathered object has its links removed, and the class extent deletes this instance. The
	 * repository's delete-running flag is set true at the start and false at the end.
	 */
	public void refDelete() {
		((Repository) get___Repository()).setRefDeleteRunning(true);
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// A cached String is not a RefObject, so list gains an entry only when the text value is
		// one. The following refSetValue puts null into the cache for the current language and
		// marks the object changed.
		java.lang.Object txt = this.refGetValue("textShort");
		ro = txt instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) txt : null;
		if (ro != null)
			list.add(ro);
		this.refSetValue("textShort", null);

		txt = this.refGetValue("textLong");
		ro = txt instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) txt : null;
		if (ro != null)
			list.add(ro);
		this.refSetValue("textLong", null);

		java.util.Collection c = null;
		// Gathering the owned objects into a separate list first means the deletion loop never
		// iterates a collection taken from the association container while links are being
		// removed.
		c = (java.util.Collection) this.refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection) this.refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection) this.refGetValue("CharacteristicProperties");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection) this.refGetValue("KeyFigureProperties");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		// Properties is single-valued, so it is taken as one object rather than iterated.
		ro = (javax.jmi.reflect.RefObject) this.refGetValue("Properties");
		if (ro != null)
			list.add(ro);
		c = (java.util.Collection) this.refGetValue("cubeDimensionAssociation");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection) this.refGetValue("cubeRegion");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection) this.refGetValue("Dimensions");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection) this.refGetValue("infoObjectMapping");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}

		// This object goes last, so every owned object is deleted and unlinked before this
		// object's own links are removed.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// The equals test stops the loop from calling refDelete on this object, which
				// would re-enter this method.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				this.get___Repository().removeAllLinks(ro);
			}
		}
		// Removal from the class extent comes only after all collected links are gone.
		javax.jmi.reflect.RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);

		((Repository) get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Collects all language-dependent text maps by feature name: the inherited descriptions plus
	 * the two text caches. The caches are placed as they are, not copied.
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		java.util.Map map = new java.util.HashMap();
		map.put("___description", this.get___Descriptions());
		map.put("textShort", this.getTextShortAllLanguages());
		map.put("textLong", this.getTextLongAllLanguages());
		return map;
	}

	public void set___Repository(IRepository repository) {
		// After the base class takes the repository, each enumeration-valued attribute that is
		// itself a repository instance is pointed at the same repository. String and boolean
		// attributes need nothing.
		super.set___Repository(repository);

		// ===========================================
		// set repository for attributes Classes/Enums
		// ===========================================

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

		if (__dataCategory instanceof IMMRInstance) {
			((IMMRInstance) __dataCategory).set___Repository(repository);
		}

	}

	public void clearTransientAttributes() {
		// Passes clearTransientAttributes on to the same six enumeration-valued attributes that
		// set___Repository updates, after the base class clears its own.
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

		if (__dataCategory instanceof IMMRInstance) {
			((IMMRInstance) __dataCategory).clearTransientAttributes();
		}
	}

	/**
	 * Snapshot of the single-valued attributes keyed by their feature names, with booleans boxed.
	 * The two texts are absent because get___AllTextsLanguageDependent returns them per language.
	 * Each getter runs assertConnectionOpen while the map is built.
	 */
	public java.util.Map get___AttributesValues() {
		java.util.Map map = new java.util.HashMap();
		map.put("tlogo", this.getTlogo());
		map.put("originalLanguage", this.getOriginalLanguage());
		map.put("generated", new Boolean(this.isGenerated()));
		map.put("contentRelease", this.getContentRelease());
		map.put("contentTimeStamp", this.getContentTimeStamp());
		map.put("componentBCT", this.getComponentBct());
		map.put("lastChangeAt", this.getLastChangeAt());
		map.put("objectStatus", this.getObjectStatus());
		map.put("objectVersion", this.getObjectVersion());
		map.put("owner", this.getOwner());
		map.put("icon", this.getIcon());
		map.put("queryElementType", this.getQueryElementType());
		map.put("techname", this.getTechname());
		map.put("origin", this.getOrigin());
		map.put("name", this.getName());
		map.put("visibility", this.getVisibility());
		map.put("isAbstract", new Boolean(this.isAbstract()));
		map.put("isBiVirtual", new Boolean(this.isBiVirtual()));
		map.put("DataCategory", this.getDataCategory());
		map.put("isVirtual", new Boolean(this.isVirtual()));
		return map;
	}

	protected void ___getFieldsTransient(Set transientFields) {
		// Adds to the set prepared by the base class the names of all association ends and of the
		// six enumeration-valued attributes. String, boolean and text attributes are not added.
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
		transientFields.add("characteristicProperties");
		transientFields.add("dataCategory");
		transientFields.add("keyFigureProperties");
		transientFields.add("properties");
		transientFields.add("navigationalAttributes");
		transientFields.add("superInfoProvider");
		transientFields.add("cubeDimensionAssociation");
		transientFields.add("cubeRegion");
		transientFields.add("schema");
		transientFields.add("dimensions");
		transientFields.add("infoObjects");
		transientFields.add("involvedInfoProviders");
		transientFields.add("infoObjectMapping");
	}
}
