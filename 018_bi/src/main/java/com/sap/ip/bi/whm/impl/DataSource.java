/*
 * Holds one repository object whose type name is bi, whm, DataSource. It combines three kinds of
 * state: plain attribute fields kept in memory, short and long texts cached per language code, and
 * associations that exist only in the repository's associations container and are queried or
 * linked on every call. Typed getters and setters, the name-based refGetValue/refSetValue pair and
 * the bulk methods (___copy, get___AttributesValues, get___AllTextsLanguageDependent) all read and
 * write the same protected fields. Each typed setter checks that the connection is open and does
 * nothing in the read-only state; otherwise it marks the object changed and records the feature
 * name. Feature names resolve to integer ids through a lazily built static map shared by all
 * instances, and refDelete deletes owned elements and features before removing this object.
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
import com.sap.ip.bi.whm.DataSourceType;
import com.sap.ip.bi.whm.DataSourceTypeEnum;
import com.sap.ip.bi.whm.DirectAccessType;
import com.sap.ip.bi.whm.DirectAccessTypeEnum;
import com.sap.ip.bi.whm.ExtractionMethodType;
import com.sap.ip.bi.whm.ExtractionMethodTypeEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Extends the repository base object and also implements the bi.whm DataSource interface, which
 * has the same simple name, so code in this class refers to that interface by its fully qualified
 * name, as in ___copy.
 */
public class DataSource extends RefObject
	implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.whm.DataSource {

	static final long serialVersionUID = -1029031803;

	/**
	 * Both short constructors only run ___init and leave every attribute at its default; the
	 * repository can be supplied later through set___Repository, and nearly every accessor first
	 * calls assertConnectionOpen.
	 */
	public DataSource() {
		___init();
	}

	public DataSource(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Maps a language code, taken from the connection spec's locale via getLanguage(), to the
	 * short text in that language; a missing or null value counts as not yet loaded. The field is
	 * protected and not final, so setTextShort and ___copy re-create the map if it is null.
	 */
	protected Map __textShort = new HashMap();

	/**
	 * Returns the text for the connection locale's language and caches it per language in
	 * __textShort. On a miss, all texts of this object in that language are fetched with
	 * selectTexts. The "textShort" entry becomes the result and is cached. Every entry is
	 * also passed to refSetValue, so each key must be a known feature name or InvalidCallException
	 * is thrown.
	 */
	public String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			// The cache key is the language of the current connection locale, so switching the
			// connection locale reads or fills a different entry rather than replacing the stored
			// texts.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textShort.get(langu);
			// A null value, whether absent or stored as null, triggers a fetch, so a language
			// whose short text is null is fetched from the repository again on every call.
			if (desc == null) {
				// Example: with locale language "de", an empty cache and selectTexts returning
				// {"textShort": "A", "textLong": "B"}, the loop caches "A" under "de", refSetValue
				// writes "A" again and stores "B" in __textLong under "de", and "A" is returned.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String)map.get(atrName);
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Because refSetValue handles text and attribute features, a miss here also
					// fills the other text cache for the same language, so a following getTextLong
					// finds its entry without a fetch. Every refSetValue call here also sets the
					// state to STATE_CHANGED.
					refSetValue(atrName, txt);					 	
				}
			}
			// If the fetched map has no "textShort" entry, desc stays null, nothing is cached, and
			// null is returned.
			return desc;
		} else
 			return null;
	}

	/**
	 * Returns the cache map itself, not a copy, so changes made by the caller alter this object's
	 * texts; ___copy and get___AllTextsLanguageDependent read the same map.
	 */
	public Map getTextShortAllLanguages() throws JmiException {
		return __textShort;
	}

	/**
	 * Same live map as getTextShortAllLanguages, but without the JmiException declaration.
	 */
	public Map get__textShort() {
		return __textShort;
	}

	/**
	 * Merges into the existing map: languages missing from data keep their texts, and a null
	 * argument is ignored. Neither this method nor get__textShort checks the connection, the
	 * read-only state or the change state.
	 */
	public void set__textShort(Map data) {
		if (data != null) {
			__textShort.putAll(data);
		}
	}

	/**
	 * Stores the text only under the current connection language and leaves the other languages
	 * untouched. Without a repository nothing is stored and the state is not changed, yet
	 * "textShort" is still recorded as a changed attribute name.
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}

	/**
	 * Uses the same language-code keys and the same rule that a null value means not loaded as
	 * __textShort.
	 */
	protected Map __textLong = new HashMap();

	/**
	 * Same scheme as getTextShort, except that the "textLong" entry is cached in __textLong.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);
			if (desc == null) {
				// On a miss the fetched "textShort" entry also passes through refSetValue, so a
				// getTextLong miss fills __textShort for this language as well.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String)map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}
					refSetValue(atrName, txt);					 	
				}
			}
			// Returns null without caching when the fetched map has no "textLong" entry, so such a
			// language is fetched again on every call.
			return desc;
		} else
 			return null;
	}

	/**
	 * Returns the live __textLong map, as getTextShortAllLanguages does for short texts.
	 */
	public Map getTextLongAllLanguages() throws JmiException {
		return __textLong;
	}

	public Map get__textLong() {
		return __textLong;
	}

	/**
	 * Merges into the existing map the same way as set__textShort and ignores null.
	 */
	public void set__textLong(Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}

	/**
	 * Applies the same read-only, repository and changed-name rules as setTextShort, but to
	 * __textLong under the current connection language.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		if (__textLong == null) {
			__textLong = new HashMap();
		}
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	/**
	 * __tlogo and the other enum-typed fields (objectStatus, objectVersion, origin, visibility,
	 * type, directAccess, extractionType) are the values that the full constructor, refSetValue,
	 * set___Repository and clearTransientAttributes treat as possible nested IMMRInstance objects.
	 */
	protected TlogoKind __tlogo;

	/**
	 * Attribute getters follow one pattern: a connection check, then the field as stored; no
	 * repository read happens.
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Each attribute setter from here down to setDataTimeDependent follows this pattern: a
	 * connection check, a silent return in STATE_READ_ONLY, the assignment, STATE_CHANGED and the
	 * feature name added to the changed list. Unlike refSetValue, this setter does not make the
	 * new value's immediate composite point to this object.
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
	 * Gives the string form of tlogo, which is the value's toString or null when unset.
	 */
	public String get__tlogo() {
		if (__tlogo == null) {
			return null;
		} else {
			return __tlogo.toString();
		}
	}

	/**
	 * Resolves a name back to a value through TlogoKindEnum.forName and writes the field directly,
	 * without a connection check, read-only test or change tracking.
	 */
	public void set__tlogo(String value) {
		__tlogo = TlogoKindEnum.forName(value);
	}

	/**
	 * String and boolean attribute fields start as null or false and are assigned by the typed
	 * setters, refSetValue, ___copy and the full constructor.
	 */
	protected String __originalLanguage = null;

	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
	 * Follows the setter pattern described at setTlogo.
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	protected boolean __generated = false;

	/**
	 * Returns false until a setter, refSetValue, ___copy or the full constructor assigns the flag.
	 */
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/**
	 * The flag is primitive, so refSetValue has to receive a Boolean for this feature, while this
	 * setter takes the unboxed value.
	 */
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

	/**
	 * Records "contentRelease", which is the same spelling used as the key in the feature map.
	 */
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

	/**
	 * Follows the same pattern as the other attribute setters and records "contentTimeStamp".
	 */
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

	/**
	 * The recorded name is "componentBCT", spelled as in the feature map and in
	 * get___AttributesValues rather than as the Java property componentBct.
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}

	protected String __lastChangeAt = null;

	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/**
	 * Records "lastChangeAt". This string attribute is separate from the lastChangedBy
	 * association, which is stored as a link and not as a field.
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	/**
	 * Starts as null explicitly, while __objectVersion, __visibility and __type rely on Java's
	 * default null; both give the same initial value.
	 */
	protected ObjectStatusKind __objectStatus = null;

	protected ObjectVersionKind __objectVersion;

	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	/**
	 * Stores the status value as given. Unlike the refSetValue path, this setter does not make the
	 * value's immediate composite point to this object.
	 */
	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Returns the toString form of the status, or null when unset, as a counterpart to
	 * set__objectStatus.
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) {
			return null;
		} else {
			return __objectStatus.toString();
		}
	}

	/**
	 * Writes the field directly through ObjectStatusKindEnum.forName and bypasses the read-only
	 * test, STATE_CHANGED and the changed-name list.
	 */
	public void set__objectStatus(String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}

	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/**
	 * Follows the same setter pattern as setObjectStatus and records "objectVersion".
	 */
	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Uses the same string form as get__objectStatus: toString of the value, or null.
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) {
			return null;
		} else {
			return __objectVersion.toString();
		}
	}

	/**
	 * Resolves the name through ObjectVersionKindEnum.forName and writes the field without change
	 * tracking.
	 */
	public void set__objectVersion(String value) {
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}

	protected String __owner = null;

	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/**
	 * Records "owner". The owner string is independent of the responsible and lastChangedBy
	 * associations, which are kept as links.
	 */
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

	/**
	 * Follows the same setter pattern and records "icon".
	 */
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

	/**
	 * Follows the same setter pattern and records "queryElementType".
	 */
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

	/**
	 * Follows the same setter pattern and records "techname"; the name field set by setName is a
	 * separate attribute.
	 */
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

	/**
	 * Stores the origin without making its immediate composite point to this object; only the full
	 * constructor and refSetValue do that.
	 */
	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

	/**
	 * Gives the string form of origin, which is toString of the value or null.
	 */
	public String get__origin() {
		if (__origin == null) {
			return null;
		} else {
			return __origin.toString();
		}
	}

	/**
	 * Resolves the name through OriginKindEnum.forName and writes the field directly, without
	 * change tracking.
	 */
	public void set__origin(String value) {
		__origin = OriginKindEnum.forName(value);
	}

	/**
	 * __name is also exposed through get___NameMetamodelSpecific, which skips the connection
	 * check.
	 */
	protected String __name = null;

	protected VisibilityKind __visibility;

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
	 * Returns __name directly and, unlike getName, does not call assertConnectionOpen.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}

	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Follows the same setter pattern as the other enum-typed attributes and records "visibility".
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Gives the string form of visibility, which is toString of the value or null.
	 */
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		} else {
			return __visibility.toString();
		}
	}

	/**
	 * Resolves the name through VisibilityKindEnum.forName and casts the result to VisibilityKind
	 * before writing the field directly.
	 */
	public void set__visibility(String value) {
		__visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
	}

	protected boolean __isAbstract = false;

	protected DataSourceType __type;

	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Records "isAbstract", which is the feature-map key, although the Java accessor pair is named
	 * isAbstract and setAbstract.
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	public DataSourceType getType() {
		assertConnectionOpen("___createInstance(...)");
		return __type;
	}

	/**
	 * Follows the same setter pattern and records "type", the key that get___AttributesValues and
	 * the feature map also use.
	 */
	public void setType(DataSourceType newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__type = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("type");
	}

	/**
	 * Gives the string form of the type value, which is toString or null.
	 */
	public String get__type() {
		if (__type == null) {
			return null;
		} else {
			return __type.toString();
		}
	}

	/**
	 * Resolves the name through DataSourceTypeEnum.forName and writes the field without change
	 * tracking.
	 */
	public void set__type(String value) {
		__type = DataSourceTypeEnum.forName(value);
	}

	protected DirectAccessType __directAccess = null;

	public DirectAccessType getDirectAccess() {
		assertConnectionOpen("___createInstance(...)");
		return __directAccess;
	}

	/**
	 * Follows the same setter pattern and records "directAccess".
	 */
	public void setDirectAccess(DirectAccessType newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__directAccess = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("directAccess");
	}

	/**
	 * Gives the string form of directAccess, which is toString of the value or null.
	 */
	public String get__directAccess() {
		if (__directAccess == null) {
			return null;
		} else {
			return __directAccess.toString();
		}
	}

	/**
	 * Resolves the name through DirectAccessTypeEnum.forName and writes the field directly.
	 */
	public void set__directAccess(String value) {
		__directAccess = DirectAccessTypeEnum.forName(value);
	}

	protected ExtractionMethodType __extractionType = null;

	public ExtractionMethodType getExtractionType() {
		assertConnectionOpen("___createInstance(...)");
		return __extractionType;
	}

	/**
	 * Follows the same setter pattern and records "extractionType".
	 */
	public void setExtractionType(ExtractionMethodType newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__extractionType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("extractionType");
	}

	/**
	 * Gives the string form of the extraction type, which is toString or null.
	 */
	public String get__extractionType() {
		if (__extractionType == null) {
			return null;
		} else {
			return __extractionType.toString();
		}
	}

	/**
	 * Resolves the name through ExtractionMethodTypeEnum.forName and writes the field directly.
	 */
	public void set__extractionType(String value) {
		__extractionType = ExtractionMethodTypeEnum.forName(value);
	}

	protected boolean __reconciliation = false;

	public boolean isReconciliation() {
		assertConnectionOpen("___createInstance(...)");
		return __reconciliation;
	}

	/**
	 * Follows the same setter pattern for a primitive flag and records "reconciliation".
	 */
	public void setReconciliation(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__reconciliation = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("reconciliation");
	}

	protected boolean __onlyCharacterFieldsInPsa = false;

	public boolean isOnlyCharacterFieldsInPsa() {
		assertConnectionOpen("___createInstance(...)");
		return __onlyCharacterFieldsInPsa;
	}

	/**
	 * Records "onlyCharacterFieldsInPSA", which matches the upper-case spelling of the feature-map
	 * key rather than the Java property name.
	 */
	public void setOnlyCharacterFieldsInPsa(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__onlyCharacterFieldsInPsa = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("onlyCharacterFieldsInPSA");
	}

	protected boolean __stockUpdate = false;

	public boolean isStockUpdate() {
		assertConnectionOpen("___createInstance(...)");
		return __stockUpdate;
	}

	/**
	 * Follows the same setter pattern and records "stockUpdate".
	 */
	public void setStockUpdate(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__stockUpdate = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("stockUpdate");
	}

	protected boolean __dataLanguageDependent = false;

	public boolean isDataLanguageDependent() {
		assertConnectionOpen("___createInstance(...)");
		return __dataLanguageDependent;
	}

	/**
	 * Follows the same setter pattern and records "dataLanguageDependent".
	 */
	public void setDataLanguageDependent(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__dataLanguageDependent = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("dataLanguageDependent");
	}

	protected boolean __dataTimeDependent = false;

	public boolean isDataTimeDependent() {
		assertConnectionOpen("___createInstance(...)");
		return __dataTimeDependent;
	}

	/**
	 * This is the last setter using the attribute pattern. The accessors below work on
	 * associations in the repository's container and keep no fields.
	 */
	public void setDataTimeDependent(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		__dataTimeDependent = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("dataTimeDependent");
	}

	/**
	 * Reads a single-valued association. The container returns a list for this association id with
	 * this object as the query end, and the first element is returned; the result is null when the
	 * list is null or empty, and further links are ignored. The cast throws ClassCastException if
	 * the linked object is not a User.
	 */
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (User) o;
	}

	/**
	 * Adds a link with the new value in the first position and this object in the second, which
	 * matches querySecondEnd in the getter. This method itself removes no earlier link and records
	 * neither STATE_CHANGED nor a changed name; in the read-only state it does nothing.
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	/**
	 * Reads the association the same way as getLastChangedBy, with its own association id: it
	 * returns the first linked object or null.
	 */
	public User getResponsible() {
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (User) o;
	}

	/**
	 * Links the new value first and this object second, as setLastChangedBy does, and does nothing
	 * in the read-only state.
	 */
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	/**
	 * Reads the first linked SoftwarePackage at the second end, or returns null when there is
	 * none.
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (SoftwarePackage) o;
	}

	/**
	 * Adds a link with the package first and this object second; in the read-only state nothing is
	 * linked.
	 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * Reads a multi-valued association. dependsOn and usedBy share one association id: dependsOn
	 * queries with this object at the second end and usedBy at the first, so they view the same
	 * links from opposite sides. In the read-only state the list is wrapped in UnmodifiableList;
	 * otherwise the container's list itself is returned, and refSetValue appends to it.
	 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		// Queries the first end of the association id shared with getDependsOn.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * sendDataTo and receiveDataFrom are the two ends of one association id and are read the same
	 * way as dependsOn and usedBy.
	 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * For this association id the class has only a first-end query and no opposite accessor.
	 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * Reads the single TlogoObjectType linked at the second end, or returns null when there is no
	 * link.
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (TlogoObjectType) o;
	}

	/**
	 * Links the value first and this object second; in the read-only state nothing happens.
	 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

	/**
	 * clientDependency, constraint and importer query the first end of their association ids and
	 * have no typed setter; they change only through refSetValue's addAll path.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * Reads the namespace through the first-end query on the association id that it shares with
	 * ownedElement, and returns the first match or null.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (Namespace) o;
	}

	/**
	 * Links this object in the first position and the namespace in the second, the reverse of the
	 * other single-valued setters, which matches getNamespace's queryFirstEnd. A second-end query
	 * on this id, like getOwnedElement, therefore finds this object under its namespace.
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Returns the objects linked to this object at the second end of the namespace association.
	 * refDelete collects these objects and deletes them before this object.
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * Declared as List rather than Collection, and refSetValue casts its input to List before
	 * calling addAll. refDelete also deletes every element.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * Reads the source-system links with this object at the second end; in the read-only state the
	 * list is wrapped as unmodifiable.
	 */
	public Collection getSourceSystem() {
		assertConnectionOpen("getSourceSystem");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("2DF13BE58B7B8E0C3D662144ECD5030A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		else
			return list;
	}

	/**
	 * Sets every attribute from the arguments without the read-only test, STATE_CHANGED or the
	 * changed-name list. Both texts are stored under the language of the connection locale, read
	 * through get___Repository(), so that call chain has to succeed while the constructor runs;
	 * ___init runs first.
	 */
	public DataSource(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, DataSourceType type, DirectAccessType directAccess, ExtractionMethodType extractionType, boolean reconciliation, boolean onlyCharacterFieldsInPsa, boolean stockUpdate, boolean dataLanguageDependent, boolean dataTimeDependent) {
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Each enum-typed argument that is itself an IMMRInstance gets this object as its
		// immediate composite, the same step that refSetValue takes for these features.
		if (tlogo instanceof IMMRInstance) {
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance) {
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance) {
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance) {
			((IMMRInstance)origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance) {
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
		__type = type;
		if (type instanceof IMMRInstance) {
			((IMMRInstance)type).set___ImmediateComposite(this);
		}
		__directAccess = directAccess;
		if (directAccess instanceof IMMRInstance) {
			((IMMRInstance)directAccess).set___ImmediateComposite(this);
		}
		__extractionType = extractionType;
		if (extractionType instanceof IMMRInstance) {
			((IMMRInstance)extractionType).set___ImmediateComposite(this);
		}
		__reconciliation = reconciliation;
		__onlyCharacterFieldsInPsa = onlyCharacterFieldsInPsa;
		__stockUpdate = stockUpdate;
		__dataLanguageDependent = dataLanguageDependent;
		__dataTimeDependent = dataTimeDependent;
	}

	/**
	 * Sets the identity metadata that every constructor needs: the qualified type name as the
	 * parts bi, whm and DataSource, the MOF id of the metaobject, and the immediate package as the
	 * parts bi and whm.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "whm", "DataSource"};
		___mofIdMetaObject = "9199B2916E939A3CEE410E1A2529A19B";
		___qualifiedNameImmediatePackage = new String[]{"bi", "whm"};
	}

	/**
	 * Creates a new instance in the same repository, gives it this object's MMR id, and then
	 * copies the attributes with ___copy. The texts end up in the clone's own maps, while the enum
	 * values are shared references.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new com.sap.ip.bi.whm.impl.DataSource(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Returns true unconditionally; nothing else in this class reads it.
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the metaobject id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	// Constants for feature ids
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * Ids run from 0 to 45 without gaps and serve as the case labels of both switches in
	 * refSetValue and refGetValue. Adding a feature needs a new id, an entry in
	 * initFeatureConstants and a case in both switches. Ids 43 to 45 cover the inherited
	 * description, qualified type name and deploy unit.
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
	public static final int ___FeatureID_type = 19;
	public static final int ___FeatureID_directAccess = 20;
	public static final int ___FeatureID_extractionType = 21;
	public static final int ___FeatureID_reconciliation = 22;
	public static final int ___FeatureID_onlyCharacterFieldsInPsa = 23;
	public static final int ___FeatureID_stockUpdate = 24;
	public static final int ___FeatureID_dataLanguageDependent = 25;
	public static final int ___FeatureID_dataTimeDependent = 26;
	public static final int ___FeatureID_lastChangedBy = 27;
	public static final int ___FeatureID_responsible = 28;
	public static final int ___FeatureID_softwarePackage = 29;
	public static final int ___FeatureID_dependsOn = 30;
	public static final int ___FeatureID_usedBy = 31;
	public static final int ___FeatureID_sendDataTo = 32;
	public static final int ___FeatureID_receiveDataFrom = 33;
	public static final int ___FeatureID_displayedIn = 34;
	public static final int ___FeatureID_objectType = 35;
	public static final int ___FeatureID_clientDependency = 36;
	public static final int ___FeatureID_constraint = 37;
	public static final int ___FeatureID_importer = 38;
	public static final int ___FeatureID_namespace = 39;
	public static final int ___FeatureID_ownedElement = 40;
	public static final int ___FeatureID_feature = 41;
	public static final int ___FeatureID_sourceSystem = 42;
	public static final int ___FeatureID____description = 43;
	public static final int ___FeatureID____qualifiedNameOfType = 44;
	public static final int ___FeatureID____deployUnit = 45;

	/**
	 * Builds the shared name-to-id map the first time refSetValue or refGetValue needs it. The map
	 * holds 48 keys for 46 ids, because textShortAllLanguages and textLongAllLanguages are aliases
	 * for ids 0 and 1. The keys use the metamodel spelling, so refGetValue("componentBct") throws
	 * InvalidCallException while "componentBCT" works.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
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
			___mapFeatureId.put("type", new Integer(___FeatureID_type));
			___mapFeatureId.put("directAccess", new Integer(___FeatureID_directAccess));
			___mapFeatureId.put("extractionType", new Integer(___FeatureID_extractionType));
			___mapFeatureId.put("reconciliation", new Integer(___FeatureID_reconciliation));
			___mapFeatureId.put("onlyCharacterFieldsInPSA", new Integer(___FeatureID_onlyCharacterFieldsInPsa));
			___mapFeatureId.put("stockUpdate", new Integer(___FeatureID_stockUpdate));
			___mapFeatureId.put("dataLanguageDependent", new Integer(___FeatureID_dataLanguageDependent));
			___mapFeatureId.put("dataTimeDependent", new Integer(___FeatureID_dataTimeDependent));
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
			___mapFeatureId.put("sourceSystem", new Integer(___FeatureID_sourceSystem));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Writes a feature by name: a null name throws InvalidNameException and an unknown name throws
	 * InvalidCallException. Attribute cases assign the field directly and set STATE_CHANGED, but
	 * they skip the read-only test and the changed-name list. Association cases call the typed
	 * setters or append to a getter's list. A value of the wrong type fails at its cast with
	 * ClassCastException.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		} else {
			initFeatureConstants();
			Integer featureId = (Integer)___mapFeatureId.get(featureName);
			if (featureId == null) {
				throw new InvalidCallException(featureName, null, "refSetValue()");
			} else {
				switch (featureId) {
					// The plain name and its AllLanguages alias both reach this case. Either way
					// the value must be a String, and it is stored only under the current
					// connection language.
					case ___FeatureID_textShort:
						__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_textLong:
						__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_tlogo:
						// Calling the getter here only performs its connection check; the result
						// is discarded before the field is overwritten. Every scalar case below
						// does the same.
						getTlogo();
						__tlogo = (TlogoKind) value;
						// As in the full constructor, a value that is an IMMRInstance gets this
						// object as its immediate composite.
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_originalLanguage:
						getOriginalLanguage();
						__originalLanguage = (String) value;
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_generated:
						isGenerated();
						// Requires a Boolean: null throws NullPointerException at booleanValue(),
						// and any other type throws ClassCastException. The other boolean cases
						// follow the same rule.
						__generated = ((Boolean)value).booleanValue();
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
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_objectVersion:
						getObjectVersion();
						__objectVersion = (ObjectVersionKind) value;
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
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
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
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
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_isAbstract:
						isAbstract();
						__isAbstract = ((Boolean)value).booleanValue();
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_type:
						getType();
						__type = (DataSourceType) value;
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_directAccess:
						getDirectAccess();
						__directAccess = (DirectAccessType) value;
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_extractionType:
						getExtractionType();
						__extractionType = (ExtractionMethodType) value;
						if (value instanceof IMMRInstance) {
							((IMMRInstance)value).set___ImmediateComposite(this);
						}
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_reconciliation:
						isReconciliation();
						__reconciliation = ((Boolean)value).booleanValue();
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_onlyCharacterFieldsInPsa:
						isOnlyCharacterFieldsInPsa();
						__onlyCharacterFieldsInPsa = ((Boolean)value).booleanValue();
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_stockUpdate:
						isStockUpdate();
						__stockUpdate = ((Boolean)value).booleanValue();
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_dataLanguageDependent:
						isDataLanguageDependent();
						__dataLanguageDependent = ((Boolean)value).booleanValue();
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_dataTimeDependent:
						isDataTimeDependent();
						__dataTimeDependent = ((Boolean)value).booleanValue();
						set___State(StateEnum.STATE_CHANGED);
						break;
					case ___FeatureID_lastChangedBy:
						// Single-valued associations go through the typed setters, so the
						// read-only test applies here, unlike in the attribute cases above.
						setLastChangedBy((User)value);
						break;
					case ___FeatureID_responsible:
						setResponsible((User)value);
						break;
					case ___FeatureID_softwarePackage:
						setSoftwarePackage((SoftwarePackage)value);
						break;
					case ___FeatureID_dependsOn:
						// Appends every element of the given collection to the list from
						// getDependsOn, without clearing the existing entries first. In the
						// read-only state that list is the UnmodifiableList wrapper.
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
						setObjectType((TlogoObjectType)value);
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
						setNamespace((Namespace)value);
						break;
					case ___FeatureID_ownedElement:
						getOwnedElement().addAll((Collection)value);
						break;
					case ___FeatureID_feature:
						// The value has to be a List here, not just any Collection, because of
						// this cast.
						getFeature().addAll((List)value);
						break;
					case ___FeatureID_sourceSystem:
						getSourceSystem().addAll((Collection)value);
						break;
					case ___FeatureID____description:
						set___Description((String)value);
						break;
					case ___FeatureID____qualifiedNameOfType:
						// Takes the encoded string form that refGetValue returns for this feature
						// and decodes it back into the qualified name parts.
						set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
						break;
					case ___FeatureID____deployUnit:
						set___DeployUnit((String)value);
						break;
					// Every id in the feature map has a case above, so a name that passed the map
					// lookup never reaches this branch.
					default:
						throw new InvalidCallException(featureName, null, "refSetValue()");
				}
			}
		}
	}

	/**
	 * Reads a feature by name and throws the same exceptions for a null or unknown name as
	 * refSetValue. Booleans come back boxed, and associations come back as the getters' lists or
	 * single objects.
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		} else {
			initFeatureConstants();
			Integer featureId = (Integer)___mapFeatureId.get(featureName);
			if (featureId == null) {
				throw new InvalidCallException(featureName, null, "refGetValue()");
			} else {
				Object oReturn = null;
				switch (featureId) {
					case ___FeatureID_textShort:
						// Reads only the cache. Unlike getTextShort, an unloaded language yields
						// null without calling selectTexts. Example: with locale language "en" and
						// __textShort = {"de": "X"}, "textShort" gives null, while
						// "textShortAllLanguages" gives the whole map holding "de".
						if (featureName.compareTo("textShort") == 0) {
							oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
						} else if (featureName.compareTo("textShortAllLanguages") == 0) {
							oReturn = __textShort;
						}
						break;
					case ___FeatureID_textLong:
						if (featureName.compareTo("textLong") == 0) {
							// Uses the same cache-only rule as the textShort case: "textLong"
							// gives the current language's entry, and the alias gives the whole
							// live map.
							oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
						} else if (featureName.compareTo("textLongAllLanguages") == 0) {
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
					case ___FeatureID_type:
						oReturn = getType();
						break;
					case ___FeatureID_directAccess:
						oReturn = getDirectAccess();
						break;
					case ___FeatureID_extractionType:
						oReturn = getExtractionType();
						break;
					case ___FeatureID_reconciliation:
						oReturn = new Boolean(isReconciliation());
						break;
					case ___FeatureID_onlyCharacterFieldsInPsa:
						oReturn = new Boolean(isOnlyCharacterFieldsInPsa());
						break;
					case ___FeatureID_stockUpdate:
						oReturn = new Boolean(isStockUpdate());
						break;
					case ___FeatureID_dataLanguageDependent:
						oReturn = new Boolean(isDataLanguageDependent());
						break;
					case ___FeatureID_dataTimeDependent:
						oReturn = new Boolean(isDataTimeDependent());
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
					case ___FeatureID_sourceSystem:
						oReturn = getSourceSystem();
						break;
					case ___FeatureID____description:
						oReturn = get___Description();
						break;
					case ___FeatureID____qualifiedNameOfType:
						// Encodes the qualified name parts into the single string form that the
						// matching refSetValue case decodes.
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
		}
	}

	public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies attributes only when the source implements the bi.whm DataSource interface; otherwise
	 * only the base-class copy runs. Every read goes through the source's getters, each of which
	 * asserts that the source's connection is open, and associations are not copied by this
	 * method.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.whm.DataSource) {
			if (__textShort == null) {
				__textShort = new HashMap();
			}
			// The map is cleared before the source's texts are added, so no language from the old
			// content survives the copy.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.whm.DataSource)o).getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.DataSource)o).getTextLongAllLanguages());
			// Enum values are shared by reference, and unlike the full constructor, this copy does
			// not make their immediate composite point to this object.
			__tlogo = ((com.sap.ip.bi.whm.DataSource)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.DataSource)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.DataSource)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.DataSource)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.DataSource)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.DataSource)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.DataSource)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.DataSource)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.DataSource)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.DataSource)o).getOwner();
			__icon = ((com.sap.ip.bi.whm.DataSource)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.DataSource)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.DataSource)o).getTechname();
			__origin = ((com.sap.ip.bi.whm.DataSource)o).getOrigin();
			__name = ((com.sap.ip.bi.whm.DataSource)o).getName();
			__visibility = ((com.sap.ip.bi.whm.DataSource)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.DataSource)o).isAbstract();
			__type = ((com.sap.ip.bi.whm.DataSource)o).getType();
			__directAccess = ((com.sap.ip.bi.whm.DataSource)o).getDirectAccess();
			__extractionType = ((com.sap.ip.bi.whm.DataSource)o).getExtractionType();
			__reconciliation = ((com.sap.ip.bi.whm.DataSource)o).isReconciliation();
			__onlyCharacterFieldsInPsa = ((com.sap.ip.bi.whm.DataSource)o).isOnlyCharacterFieldsInPsa();
			__stockUpdate = ((com.sap.ip.bi.whm.DataSource)o).isStockUpdate();
			__dataLanguageDependent = ((com.sap.ip.bi.whm.DataSource)o).isDataLanguageDependent();
			__dataTimeDependent = ((com.sap.ip.bi.whm.DataSource)o).isDataTimeDependent();
		}
	}

	/**
	 * Deletes this object together with its owned elements and features. The repository flag marks
	 * the deletion as running and is reset only on normal completion, so an exception thrown along
	 * the way propagates with the flag still set.
	 */
	public void refDelete() {
		((Repository) get___Repository()).setRefDeleteRunning(true);

		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// The instanceof test admits a text value only if it is a RefObject, which the String
		// texts written by the setters never are. Setting null afterwards clears only the current
		// language's entry, and other languages remain in the maps.
		Object txtVal = refGetValue("textShort");
		ro = (txtVal instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txtVal : null;
		if (ro != null) { list.add(ro); };
		refSetValue("textShort", null);
		txtVal = refGetValue("textLong");
		ro = (txtVal instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txtVal : null;
		if (ro != null) { list.add(ro); };
		refSetValue("textLong", null);

		Collection c = null;
		// Both lists are fully read into the local list before anything is deleted, so the
		// deletions below never run while these collections are being iterated.
		c = (Collection)refGetValue("ownedElement");
		i = c.iterator();
		while ( i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) { list.add(ro); };
		}

		c = (Collection)refGetValue("feature");
		i = c.iterator();
		while ( i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) { list.add(ro); };
		}

		// This object is added last. Each collected object other than this one is deleted
		// recursively and then has all its links removed, and this object's links are removed at
		// the end.
		list.add(this);
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				// The equals test keeps the loop from calling this object's own refDelete a second
				// time.
				if (!ro.equals(this)) {
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}
		}

		// The class proxy removes the instance, and refClass() must return an IRefClass or the
		// cast throws.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);

		((Repository) get___Repository()).setRefDeleteRunning(false);
	}


	/**
	 * Gathers the per-language text maps under their feature names, plus the inherited
	 * descriptions under "___description". The textShort and textLong entries are the live field
	 * maps.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		return map;
	}

	/**
	 * Passes the new repository to each enum-typed field that is itself an IMMRInstance, after the
	 * base class has taken it; string and boolean fields are left as they are.
	 */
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
		if (__type instanceof IMMRInstance) {
			((IMMRInstance)__type).set___Repository(repository);
		}
		if (__directAccess instanceof IMMRInstance) {
			((IMMRInstance)__directAccess).set___Repository(repository);
		}
		if (__extractionType instanceof IMMRInstance) {
			((IMMRInstance)__extractionType).set___Repository(repository);
		}
	}

	/**
	 * Follows the same order as set___Repository: the base class first, then each enum-typed field
	 * that is an IMMRInstance.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
		if (__type instanceof IMMRInstance) {
			((IMMRInstance)__type).clearTransientAttributes();
		}
		if (__directAccess instanceof IMMRInstance) {
			((IMMRInstance)__directAccess).clearTransientAttributes();
		}
		if (__extractionType instanceof IMMRInstance) {
			((IMMRInstance)__extractionType).clearTransientAttributes();
		}
	}

	/**
	 * Returns a snapshot of the 25 non-text attributes, keyed with the feature-map spelling and
	 * with booleans boxed. The texts and associations are excluded; the texts come from
	 * get___AllTextsLanguageDependent. Each getter call asserts that the connection is open.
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
		map.put("type", getType());
		map.put("directAccess", getDirectAccess());
		map.put("extractionType", getExtractionType());
		map.put("reconciliation", new Boolean(isReconciliation()));
		map.put("onlyCharacterFieldsInPSA", new Boolean(isOnlyCharacterFieldsInPsa()));
		map.put("stockUpdate", new Boolean(isStockUpdate()));
		map.put("dataLanguageDependent", new Boolean(isDataLanguageDependent()));
		map.put("dataTimeDependent", new Boolean(isDataTimeDependent()));
		return map;
	}

	/**
	 * Adds 24 names to the set filled by the base class: all 16 association features and the 8
	 * enum-typed attributes. The string, boolean and text attributes are not added.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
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
		transientFields.add("sourceSystem");
		transientFields.add("type");
		transientFields.add("directAccess");
		transientFields.add("extractionType");
	}

}
