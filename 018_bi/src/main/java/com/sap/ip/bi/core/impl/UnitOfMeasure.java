/*
 * Holds one unit-of-measure object in a metadata repository. Attributes live in fields, and
 * associations are stored as links in the repository's association container, keyed by association
 * id. The typed getters check that the connection is open. The typed setters do nothing in
 * read-only state; otherwise they mark the object changed and record the attribute name. The two
 * texts are maps from language code to text, loaded lazily for the connection locale's language.
 * Access by feature name runs through a lazily built static name-to-id map and the two switches in
 * refSetValue and refGetValue, which the text loaders and refDelete also use.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.BexDescriptionKind;
import com.sap.ip.bi.core.BexDescriptionKindEnum;
import com.sap.ip.bi.core.BexMapGeoTypeKind;
import com.sap.ip.bi.core.BexMapGeoTypeKindEnum;
import com.sap.ip.bi.core.CharacteristicTypeKind;
import com.sap.ip.bi.core.CharacteristicTypeKindEnum;
import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.PresentationKind;
import com.sap.ip.bi.core.PresentationKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKind;
import com.sap.ip.bi.core.ValueHelpQueryDefinitionKindEnum;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKind;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKindEnum;
import com.sap.ip.bi.datatypes.ElementaryDataType;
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
 * Repository implementation of {@link com.sap.ip.bi.core.UnitOfMeasure}.
 */
public class UnitOfMeasure
        extends RefObject
        implements Serializable, IMMRInstance, com.sap.ip.bi.core.UnitOfMeasure {

    /**
     * Fixed serialization id. Java compares it when an instance is deserialized, so changing it
     * makes streams already written with this class unreadable.
     */
    static final long serialVersionUID = 48704067L;

    /**
     * Leaves the repository to the base class default and only sets the type metadata through
     * ___init. The text maps start empty because of their field initialisers.
     */
    public UnitOfMeasure() {
        ___init();
    }

    /**
     * Binds the instance to the given repository before ___init runs. The text accessors later
     * read the connection locale through that repository.
     */
    public UnitOfMeasure(IRepository repository) {
        super(repository);
        ___init();
    }


    /**
     * Short texts keyed by the language part of the connection locale, for example "de" for a
     * German locale. setTextShort, refSetValue, set__textShort and the loading loop in
     * getTextShort all write here. A stored null counts as a missing entry, because the getter
     * tests the result of get for null.
     */
    protected Map __textShort = new HashMap();

    /**
     * Returns the short text for the current language and loads it on a cache miss. Example: with
     * language "en" and an empty cache, selectTexts returns {"textShort"->"Kilogram"}. The loop
     * caches "en"->"Kilogram" and returns it, and a second call finds the entry and skips the
     * repository. Without a repository the method returns null and leaves the cache untouched.
     */
    public String getTextShort() {
        // The connection check runs before the cache lookup, so a closed connection fails the call
        // even when the text is already cached.
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            // The cache key is only the language of the connection locale, so two connections with
            // different locales read different entries of the same map.
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            // Only a non-null cached value avoids the repository. If the loaded map has no
            // "textShort" entry, nothing is cached, and every later call queries selectTexts
            // again.
            if (desc == null) {
                // Load the texts of the current language from the repository on first access.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                // Every loaded entry goes through refSetValue, not only the short text, so one
                // load also refreshes the long text and the ___description value. A key that is
                // not a registered feature name makes refSetValue throw InvalidCallException,
                // which ends the loop early.
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // The value returned and cached here comes from the "textShort" entry,
                    // not from the "___description" entry. The "textShort" entry also
                    // writes into this cache through the refSetValue call below, under the same
                    // language key.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // For the "textShort" and "textLong" entries, refSetValue also calls
                    // set___State(STATE_CHANGED). Loading therefore changes the object state as
                    // well as the caches.
                    refSetValue(atrName, txt);
                }
            }
            // May be null when the loaded map has no "textShort" entry.
            return desc;
        }
        // With no repository there is no connection locale to key by, so no lookup is made.
        return null;
    }

    /**
     * Instantiation helper that hands out the live map itself. Writes through it bypass the
     * read-only check and state handling of setTextShort.
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Merges the given entries into the map without clearing it and without touching the state. A
     * null argument is ignored. Example: a cache {"en"->"kg"} merged with {"de"->"Kilogramm"}
     * holds both keys afterwards.
     */
    public void set__textShort(Map data) {
        if (data != null) __textShort.putAll(data);
    }

    /**
     * Returns the same live map as get__textShort. ___copy and get___AllTextsLanguageDependent
     * read all languages through this method.
     */
    public Map getTextShortAllLanguages() throws JmiException {
        return __textShort;
    }

    /**
     * Stores the text under the current language only and leaves entries for other languages as
     * they are.
     */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // A read-only object ignores the call without an exception and without recording the
        // attribute name.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        // Replaces a map that was set to null, so the put below has a map to write into.
        if (__textShort == null) __textShort = new HashMap();
        // Without a repository there is no language key, so the value is dropped and the state
        // stays as it was. The attribute name is still recorded below.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textShort.put(langu, newValue);
            set___State(StateEnum.STATE_CHANGED);
        }
        // The recorded name must match the key used in initFeatureConstants, because the same
        // spelling identifies the feature by name elsewhere.
        add___AttributeNamesChanged("textShort");
    }

    /**
     * Long texts keyed by language code, kept by the same rules as __textShort.
     */
    protected Map __textLong = new HashMap();

    /**
     * Loads texts the same way as getTextShort and shares its rules. The returned value
     * comes from the "textLong" entry, and a first call to either getter fills entries for
     * both text attributes.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            // Same miss rule as getTextShort. A missing or null entry for the language sends the
            // call back to the repository.
            if (desc == null) {
                // Load the texts of the current language from the repository on first access.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // The "textLong" entry fills the __textLong cache. The same entry
                    // writes into it as well, through refSetValue.
                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
                }
            }
            // Null when the loaded map had no "textLong" entry; the next call then queries the
            // repository again.
            return desc;
        }
        return null;
    }

    public Map get__textLong() {
        return __textLong;
    }

    /**
     * Same merge rule as set__textShort: adds or overwrites the given keys, keeps the others and
     * ignores null.
     */
    public void set__textLong(Map data) {
        if (data != null) __textLong.putAll(data);
    }

    /**
     * Live map, the same object returned by get__textLong and by
     * refGetValue("textLongAllLanguages").
     */
    public Map getTextLongAllLanguages() throws JmiException {
        return __textLong;
    }

    /**
     * Follows setTextShort step for step: silent return when read-only, map rebuilt if null, value
     * stored only when a repository supplies the language, and "textLong" recorded whenever the
     * object is not read-only.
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
     * Kind-typed attribute. When the value is an IMMRInstance, the full constructor and
     * refSetValue make this object its immediate composite, and set___Repository and
     * clearTransientAttributes forward to it.
     */
    protected TlogoKind __tlogo;

    /**
     * The scalar getters only run the connection check and return the field. Unlike the text
     * getters, nothing is loaded from the repository.
     */
    public TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * The scalar setters here and below share one sequence: connection check, silent return in
     * read-only state, assignment, STATE_CHANGED, and the name added to the changed list. The
     * value is not checked, so null is accepted. This setter does not set the immediate composite
     * of the new value, which refSetValue does.
     */
    public void setTlogo(TlogoKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __tlogo = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

    /** Instantiation helper, not for client usage. */
    public String get__tlogo() {
        // String form for instantiation code. Null stays null; otherwise the kind's toString(),
        // which set__tlogo turns back through TlogoKindEnum.forName.
        if (__tlogo==null) return null;
        return __tlogo.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__tlogo(String value) {
        // Assigns directly, without the connection check, state change or changed-name record that
        // setTlogo performs.
        __tlogo = TlogoKindEnum.forName(value);
    }

    /**
     * Plain string attribute, null until set. The name "originalLanguage" is both the feature key
     * and the changed-name record.
     */
    protected String __originalLanguage = null;

    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __originalLanguage = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

    /**
     * Primitive flag, false by default. refSetValue unboxes a Boolean into it, so a null value
     * there throws NullPointerException.
     */
    protected boolean __generated = false;

    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    public void setGenerated(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __generated = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

    /**
     * Free-form string. Nothing here checks or parses its content.
     */
    protected String __contentRelease = null;

    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __contentRelease = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }

    /**
     * Stored as a string; no time format is parsed or checked in this class.
     */
    protected String __contentTimeStamp = null;

    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    public void setContentTimeStamp(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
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
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __componentBct = newValue;
        set___State(StateEnum.STATE_CHANGED);
        // The recorded name is "componentBCT" with capitals, matching the keys in
        // initFeatureConstants and get___AttributesValues, while the Java members spell it "Bct".
        add___AttributeNamesChanged("componentBCT");
    }

    /**
     * String field like the other content fields. refSetValue casts the value to String, so any
     * other type throws ClassCastException.
     */
    protected String __lastChangeAt = null;

    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __lastChangeAt = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

    /**
     * Kind-typed and null by default. Its String form passes through get__objectStatus and
     * set__objectStatus.
     */
    protected ObjectStatusKind __objectStatus = null;

    public ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    public void setObjectStatus(ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __objectStatus = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }

    /** Instantiation helper, not for client usage. */
    public String get__objectStatus() {
        if (__objectStatus==null) return null;
        return __objectStatus.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__objectStatus(String value) {
        // Same string round trip as set__tlogo, through ObjectStatusKindEnum.forName.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }

    protected ObjectVersionKind __objectVersion;

    public ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    public void setObjectVersion(ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __objectVersion = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }

    /** Instantiation helper, not for client usage. */
    public String get__objectVersion() {
        if (__objectVersion==null) return null;
        return __objectVersion.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__objectVersion(String value) {
        // Converts the stored string back to a kind through ObjectVersionKindEnum.forName; the
        // state is not changed.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }

    /**
     * Plain string attribute, null until set.
     */
    protected String __owner = null;

    public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    public void setOwner(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __owner = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }

    public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    public void setIcon(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __icon = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }
    /**
     * Declared after its accessors; the order of field and methods has no effect, and it starts as
     * null like the other string fields.
     */
    protected String __icon = null;

    public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    public void setQueryElementType(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __queryElementType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }
    protected String __queryElementType = null;

    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __techname = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }
    protected String __techname = null;

    public OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    public void setOrigin(OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __origin = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }

    /** Instantiation helper, not for client usage. */
    public String get__origin() {
        if (__origin==null) return null;
        return __origin.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__origin(String value) {
        // Turns the string back into a kind with OriginKindEnum.forName; no connection check and
        // no state change.
        __origin = OriginKindEnum.forName(value);
    }
    protected OriginKind __origin = null;

    /**
     * The name of the ModelElement.
     */
    protected String __name = null;

    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __name = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Returns the raw name without the connection check that getName performs, so it also answers
     * while the connection is closed.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }

    /**
     * Indicates the kind of visibility of the ModelElement.
     */
    protected VisibilityKind __visibility;

    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    public void setVisibility(VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __visibility = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    /** Instantiation helper, not for client usage. */
    public String get__visibility() {
        if (__visibility==null) return null;
        return __visibility.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__visibility(String value) {
        // The result of VisibilityKindEnum.forName is cast to VisibilityKind before it is
        // assigned.
        __visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
    }
    /**
     * Specifies whether or not it does make sense to directly instantiate the instance.
     */
    protected boolean __isAbstract = false;

    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __isAbstract = newValue;
        set___State(StateEnum.STATE_CHANGED);
        // The recorded name keeps the "is" prefix, "isAbstract", as in the feature map, although
        // the setter is called setAbstract. The same holds for "isPrivate".
        add___AttributeNamesChanged("isAbstract");
    }
    /**
     * If set to true then the instance can only be visible within the namespace that directly owns it.
     */
    protected boolean __isPrivate = false;

    public boolean isPrivate() {
        assertConnectionOpen("___createInstance(...)");
        return __isPrivate;
    }

    public void setPrivate(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __isPrivate = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isPrivate");
    }

    /**
     * Plain string, assigned as given by setFieldName and refSetValue.
     */
    protected String __fieldName = null;

    public String getFieldName() {
        assertConnectionOpen("___createInstance(...)");
        return __fieldName;
    }

    public void setFieldName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __fieldName = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("fieldName");
    }

    protected boolean __attributeOnly = false;

    public boolean isAttributeOnly() {
        assertConnectionOpen("___createInstance(...)");
        return __attributeOnly;
    }

    public void setAttributeOnly(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __attributeOnly = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("attributeOnly");
    }

    protected BexDescriptionKind __bexDescription = null;

    public BexDescriptionKind getBexDescription() {
        assertConnectionOpen("___createInstance(...)");
        return __bexDescription;
    }

    public void setBexDescription(BexDescriptionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __bexDescription = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("bexDescription");
    }

    /** Instantiation helper, not for client usage. */
    public String get__bexDescription() {
        if (__bexDescription==null) return null;
        return __bexDescription.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__bexDescription(String value) {
        // Same string round trip as the other kind helpers, through
        // BexDescriptionKindEnum.forName.
        __bexDescription = BexDescriptionKindEnum.forName(value);
    }

    protected boolean __referencingInfoObject = false;

    public boolean isReferencingInfoObject() {
        assertConnectionOpen("___createInstance(...)");
        return __referencingInfoObject;
    }

    public void setReferencingInfoObject(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __referencingInfoObject = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("referencingInfoObject");
    }

    /**
     * Primitive int, 0 by default. refGetValue returns it as a new Integer.
     */
    protected int __length = 0;

    public int getLength() {
        assertConnectionOpen("___createInstance(...)");
        return __length;
    }

    /**
     * No range check: any int, including zero or a negative number, is stored as given.
     */
    public void setLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __length = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("length");
    }

    /**
     * Primitive int, 0 by default, with no relation to __length enforced here.
     */
    protected int __outputLength = 0;

    public int getOutputLength() {
        assertConnectionOpen("___createInstance(...)");
        return __outputLength;
    }

    public void setOutputLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __outputLength = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("outputLength");
    }
    /**
     * This flag signals if the contents of the info object may be in non-uppercase text.
     */
    protected boolean __lowerCaseAllowed = false;

    public boolean isLowerCaseAllowed() {
        assertConnectionOpen("___createInstance(...)");
        return __lowerCaseAllowed;
    }

    public void setLowerCaseAllowed(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __lowerCaseAllowed = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lowerCaseAllowed");
    }
    /**
     * Indicates that the info object is a geographic property or geographic navigation attribute (for example, Latitude or Longitude).
     */
    protected BexMapGeoTypeKind __geoType = null;

    public BexMapGeoTypeKind getGeoType() {
        assertConnectionOpen("___createInstance(...)");
        return __geoType;
    }

    public void setGeoType(BexMapGeoTypeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __geoType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("geoType");
    }

    /** Instantiation helper, not for client usage. */
    public String get__geoType() {
        if (__geoType==null) return null;
        return __geoType.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__geoType(String value) {
        // Converts the stored name through BexMapGeoTypeKindEnum.forName without marking the
        // object changed.
        __geoType = BexMapGeoTypeKindEnum.forName(value);
    }

    protected boolean __hasMasterData = false;

    public boolean isHasMasterData() {
        assertConnectionOpen("___createInstance(...)");
        return __hasMasterData;
    }

    public void setHasMasterData(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasMasterData = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasMasterData");
    }

    protected ValueHelpQueryDefinitionKind __valueHelpQueryDefinition = null;

    public ValueHelpQueryDefinitionKind getValueHelpQueryDefinition() {
        assertConnectionOpen("___createInstance(...)");
        return __valueHelpQueryDefinition;
    }

    public void setValueHelpQueryDefinition(ValueHelpQueryDefinitionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __valueHelpQueryDefinition = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("valueHelpQueryDefinition");
    }

    /** Instantiation helper, not for client usage. */
    public String get__valueHelpQueryDefinition() {
        if (__valueHelpQueryDefinition==null) return null;
        return __valueHelpQueryDefinition.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__valueHelpQueryDefinition(String value) {
        // Converts through ValueHelpQueryDefinitionKindEnum.forName, with the same rules as the
        // other kind helpers.
        __valueHelpQueryDefinition = ValueHelpQueryDefinitionKindEnum.forName(value);
    }

    protected ValueHelpQueryRuntimeKind __valueHelpQueryRuntime = null;

    public ValueHelpQueryRuntimeKind getValueHelpQueryRuntime() {
        assertConnectionOpen("___createInstance(...)");
        return __valueHelpQueryRuntime;
    }

    public void setValueHelpQueryRuntime(ValueHelpQueryRuntimeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __valueHelpQueryRuntime = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("valueHelpQueryRuntime");
    }

    /** Instantiation helper, not for client usage. */
    public String get__valueHelpQueryRuntime() {
        if (__valueHelpQueryRuntime==null) return null;
        return __valueHelpQueryRuntime.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__valueHelpQueryRuntime(String value) {
        __valueHelpQueryRuntime = ValueHelpQueryRuntimeKindEnum.forName(value);
    }
    /**
     * This attribute indicates whether the master data table of this info object is time dependent.
     * NULL value means that it was not yet determined if it is time dependent or not.
     */
    protected Boolean __masterDataTimeDependent = null;

    /**
     * Returns the boxed value as is, so callers must handle null. refGetValue and
     * get___AttributesValues pass it on without wrapping.
     */
    public Boolean isMasterDataTimeDependent() {
        assertConnectionOpen("___createInstance(...)");
        return __masterDataTimeDependent;
    }

    public void setMasterDataTimeDependent(Boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __masterDataTimeDependent = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("masterDataTimeDependent");
    }

    protected boolean __usedAsExportDataSource = false;

    public boolean isUsedAsExportDataSource() {
        assertConnectionOpen("___createInstance(...)");
        return __usedAsExportDataSource;
    }

    public void setUsedAsExportDataSource(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __usedAsExportDataSource = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("usedAsExportDataSource");
    }
    /**
     * This indicator is set if an InfoObject already has text records.
     */
    protected boolean __hasTexts = false;

    public boolean isHasTexts() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTexts;
    }

    public void setHasTexts(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasTexts = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTexts");
    }

    protected boolean __hasTimeDependentTexts = false;

    public boolean isHasTimeDependentTexts() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTimeDependentTexts;
    }

    public void setHasTimeDependentTexts(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasTimeDependentTexts = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTimeDependentTexts");
    }
    /**
     * Indicates whether texts have been maintained in a language-specific manner.
     */
    protected boolean __hasLanguageDependentTexts = false;

    public boolean isHasLanguageDependentTexts() {
        assertConnectionOpen("___createInstance(...)");
        return __hasLanguageDependentTexts;
    }

    public void setHasLanguageDependentTexts(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasLanguageDependentTexts = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasLanguageDependentTexts");
    }
    /**
     * Transactional InfoObject Text
- has short text.
     */
    protected boolean __hasShortText = false;

    public boolean isHasShortText() {
        assertConnectionOpen("___createInstance(...)");
        return __hasShortText;
    }

    public void setHasShortText(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasShortText = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasShortText");
    }
    /**
     * Transactional InfoObject Text
- has middle text.
     */
    protected boolean __hasMiddleText = false;

    public boolean isHasMiddleText() {
        assertConnectionOpen("___createInstance(...)");
        return __hasMiddleText;
    }

    public void setHasMiddleText(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasMiddleText = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasMiddleText");
    }
    /**
     * Transactional InfoObject Text
- has long text.
     */
    protected boolean __hasLongText = false;

    public boolean isHasLongText() {
        assertConnectionOpen("___createInstance(...)");
        return __hasLongText;
    }

    public void setHasLongText(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasLongText = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasLongText");
    }

    protected String __dataBaseRoutine = null;

    public String getDataBaseRoutine() {
        assertConnectionOpen("___createInstance(...)");
        return __dataBaseRoutine;
    }

    public void setDataBaseRoutine(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __dataBaseRoutine = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("dataBaseRoutine");
    }

    protected String __numberRangeObject = null;

    public String getNumberRangeObject() {
        assertConnectionOpen("___createInstance(...)");
        return __numberRangeObject;
    }

    public void setNumberRangeObject(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __numberRangeObject = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("numberRangeObject");
    }

    /**
     * Boxed Integer, so unlike __length it can be null. refSetValue casts it without unboxing and
     * stores null as given.
     */
    protected java.lang.Integer __conversionState = null;

    public java.lang.Integer getConversionState() {
        assertConnectionOpen("___createInstance(...)");
        return __conversionState;
    }

    public void setConversionState(java.lang.Integer newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __conversionState = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("conversionState");
    }

    protected PresentationKind __presentationType = null;

    public PresentationKind getPresentationType() {
        assertConnectionOpen("___createInstance(...)");
        return __presentationType;
    }

    public void setPresentationType(PresentationKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __presentationType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("presentationType");
    }

    /** Instantiation helper, not for client usage. */
    public String get__presentationType() {
        if (__presentationType==null) return null;
        return __presentationType.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__presentationType(String value) {
        // Converts through PresentationKindEnum.forName, with no connection check and no state
        // change.
        __presentationType = PresentationKindEnum.forName(value);
    }
    /**
     * InfoObject is used as a document attribute.
     */
    protected boolean __documentAttribute = false;

    public boolean isDocumentAttribute() {
        assertConnectionOpen("___createInstance(...)");
        return __documentAttribute;
    }

    public void setDocumentAttribute(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __documentAttribute = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("documentAttribute");
    }

    protected boolean __hasVersionDependentHierarchies = false;

    public boolean isHasVersionDependentHierarchies() {
        assertConnectionOpen("___createInstance(...)");
        return __hasVersionDependentHierarchies;
    }

    public void setHasVersionDependentHierarchies(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasVersionDependentHierarchies = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasVersionDependentHierarchies");
    }

    protected boolean __hasHierarchies = false;

    public boolean isHasHierarchies() {
        assertConnectionOpen("___createInstance(...)");
        return __hasHierarchies;
    }

    public void setHasHierarchies(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasHierarchies = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasHierarchies");
    }

    protected boolean __hasEntirelyTimeDependentHierarchy = false;

    public boolean isHasEntirelyTimeDependentHierarchy() {
        assertConnectionOpen("___createInstance(...)");
        return __hasEntirelyTimeDependentHierarchy;
    }

    public void setHasEntirelyTimeDependentHierarchy(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasEntirelyTimeDependentHierarchy = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasEntirelyTimeDependentHierarchy");
    }

    protected boolean __hasTimeDependentHierarchy = false;

    public boolean isHasTimeDependentHierarchy() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTimeDependentHierarchy;
    }

    public void setHasTimeDependentHierarchy(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasTimeDependentHierarchy = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTimeDependentHierarchy");
    }

    protected boolean __hasTimeDependentStructure = false;

    public boolean isHasTimeDependentStructure() {
        assertConnectionOpen("___createInstance(...)");
        return __hasTimeDependentStructure;
    }

    public void setHasTimeDependentStructure(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasTimeDependentStructure = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasTimeDependentStructure");
    }

    protected boolean __hasHierarchyPermittedIntervalls = false;

    public boolean isHasHierarchyPermittedIntervalls() {
        assertConnectionOpen("___createInstance(...)");
        return __hasHierarchyPermittedIntervalls;
    }

    public void setHasHierarchyPermittedIntervalls(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasHierarchyPermittedIntervalls = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasHierarchyPermittedIntervalls");
    }

    protected boolean __hasHierarchyReserveSign = false;

    public boolean isHasHierarchyReserveSign() {
        assertConnectionOpen("___createInstance(...)");
        return __hasHierarchyReserveSign;
    }

    public void setHasHierarchyReserveSign(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __hasHierarchyReserveSign = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("hasHierarchyReserveSign");
    }

    /**
     * Kind-typed. Its feature name "type" is among those that ___getFieldsTransient reports.
     */
    protected CharacteristicTypeKind __type = null;

    public CharacteristicTypeKind getType() {
        assertConnectionOpen("___createInstance(...)");
        return __type;
    }

    public void setType(CharacteristicTypeKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __type = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("type");
    }

    /** Instantiation helper, not for client usage. */
    public String get__type() {
        if (__type==null) return null;
        return __type.toString();
    }

    /** Instantiation helper, not for client usage. */
    public void set__type(String value) {
        // Converts through CharacteristicTypeKindEnum.forName, with the same rules as the other
        // kind helpers.
        __type = CharacteristicTypeKindEnum.forName(value);
    }
    /**
     * Class for the read access to the master data (and text).
     */
    protected String __masterDataReadClassName = null;

    public String getMasterDataReadClassName() {
        assertConnectionOpen("___createInstance(...)");
        return __masterDataReadClassName;
    }

    public void setMasterDataReadClassName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __masterDataReadClassName = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("masterDataReadClassName");
    }
    /**
     * This indicator specifies whether an InfoObject is to be indexed in TREX.
     */
    protected Boolean __trexSearchEnabled = null;

    /**
     * Returns a Boolean that may be null; refGetValue passes it through unwrapped.
     */
    public Boolean isTrexSearchEnabled() {
        assertConnectionOpen("___createInstance(...)");
        return __trexSearchEnabled;
    }

    public void setTrexSearchEnabled(Boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __trexSearchEnabled = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("trexSearchEnabled");
    }

    /**
     * Plain flag, separate from the uuidExternalKey association further down.
     */
    protected boolean __uuid = false;

    public boolean isUuid() {
        assertConnectionOpen("___createInstance(...)");
        return __uuid;
    }

    public void setUuid(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __uuid = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("uuid");
    }
    /**
     * Defines whether real-time data acquisition is supported.
     */
    protected boolean __realtimeAnalyticsEnabled = false;

    public boolean isRealtimeAnalyticsEnabled() {
        assertConnectionOpen("___createInstance(...)");
        return __realtimeAnalyticsEnabled;
    }

    public void setRealtimeAnalyticsEnabled(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        __realtimeAnalyticsEnabled = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("realtimeAnalyticsEnabled");
    }

    /**
     * Single-valued association. The container is asked for the objects linked to this one under
     * the association id, and the first element is returned, or null when the result is null or
     * empty. When several links exist, only the first element of the list counts.
     */
    public User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (User) o;
    }
    /**
     * Adds a link with the new value as the first argument and this object second, the order that
     * the querySecondEnd call in getLastChangedBy reads back. Read-only objects ignore the call.
     * Neither set___State nor add___AttributeNamesChanged runs, because the change lives in the
     * association container.
     */
    public void setLastChangedBy(User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    /**
     * Same single-value pattern as getLastChangedBy, under its own association id.
     */
    public User getResponsible() {
        assertConnectionOpen("getResponsible");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (User) o;
    }
    /**
     * New value first and this object second, matching the querySecondEnd read in getResponsible.
     */
    public void setResponsible(User newValue) {
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    /**
     * Same single-value pattern. A null or empty result from the container gives null.
     */
    public SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (SoftwarePackage) o;
    }
    /**
     * Link argument order matches getSoftwarePackage; read-only objects ignore the call.
     */
    public void setSoftwarePackage(SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    /**
     * Many-valued association. In read-only state the list is wrapped in UnmodifiableList;
     * otherwise the container's list itself is returned. refSetValue adds to whatever this method
     * returns.
     */
    public Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }
    /**
     * Reads the other direction of the association used by getDependsOn: same id, but
     * queryFirstEnd instead of querySecondEnd.
     */
    public Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    /**
     * Many-valued, with the same read-only wrapping as getDependsOn.
     */
    public Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }
    /**
     * Reverse direction of getSendDataTo, reading the same association id with queryFirstEnd.
     */
    public Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    /**
     * No setter exists for this association. Writes by name go through refSetValue, which calls
     * addAll on the collection returned here.
     */
    public Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    /**
     * Single-valued, read with querySecondEnd like the other links whose setters pass the new
     * value first.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (com.sap.ip.bi.core.TlogoObjectType) o;
    }
    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

    /**
     * Many-valued and read with queryFirstEnd, like getConstraint and getImporter below, with the
     * same read-only wrapping.
     */
    public Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    public Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    public Collection getImporter() {
        assertConnectionOpen("getImporter");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    /**
     * Reads with queryFirstEnd. setNamespace accordingly writes with this object first, the
     * reverse of the argument order in setLastChangedBy.
     */
    public Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (Namespace) o;
    }
    public void setNamespace(Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        // This object goes before the new value here; swapping the two would store the link in the
        // direction that getNamespace does not read.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * Same association as getNamespace, read in the other direction, giving the elements this
     * object owns. refDelete deletes each element returned here.
     */
    public Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    /**
     * Typed as List, so the read-only wrapper is cast to List. refDelete also deletes each element
     * returned here.
     */
    public List getFeature() {
        assertConnectionOpen("getFeature");
        List c;
        List list;
        list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (List) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    /**
     * Read with queryFirstEnd; setReferenceInfoObject therefore passes this object first.
     */
    public InfoObject getReferenceInfoObject() {
        assertConnectionOpen("getReferenceInfoObject");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (InfoObject) o;
    }
    public void setReferenceInfoObject(InfoObject newValue) {
        assertConnectionOpen("setReferenceInfoObject");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        // This object first, then the new value, the order matching queryFirstEnd in
        // getReferenceInfoObject.
        get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238", this, newValue);
    }

    /**
     * Single-valued association read with querySecondEnd; setDataType passes the new value first.
     */
    public ElementaryDataType getDataType() {
        assertConnectionOpen("getDataType");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (ElementaryDataType) o;
    }
    public void setDataType(ElementaryDataType newValue) {
        assertConnectionOpen("setDataType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90", newValue, this);
    }

    /**
     * Same single-value pattern, read with querySecondEnd.
     */
    public com.sap.ip.bi.core.ConversionExit getConversionExit() {
        assertConnectionOpen("getConversionExit");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("320B3E89-7B00-49B8-06BA-8E4E864C", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (com.sap.ip.bi.core.ConversionExit) o;
    }
    public void setConversionExit(com.sap.ip.bi.core.ConversionExit newValue) {
        assertConnectionOpen("setConversionExit");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C", newValue, this);
    }

    /**
     * Read-only association: there is no setter, and refSetValue has no case for transferRoutine,
     * so a write by name reaches its default branch and throws InvalidCallException.
     */
    public com.sap.ip.bi.core.RoutineAbap getTransferRoutine() {
        assertConnectionOpen("getTransferRoutine");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("F2A2C61FC7B95E5291D74A3855117766", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (com.sap.ip.bi.core.RoutineAbap) o;
    }

    /**
     * Many-valued with read-only wrapping. refSetValue has no case for hierarchies either, so a
     * write by name throws InvalidCallException.
     */
    public Collection getHierarchies() {
        assertConnectionOpen("getHierarchies");
        Collection c;
        List list;
        list = get___Repository().getAssociationsContainer().querySecondEnd("B7D32B2D850B973A18EB97760EB62D1B", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) c = (Collection) new UnmodifiableList(list);
        else c = list;
        return c;
    }

    /**
     * Single-valued link, distinct from the plain uuid flag.
     */
    public com.sap.ip.bi.core.Attribute getUuidExternalKey() {
        assertConnectionOpen("getUuidExternalKey");
        java.lang.Object o = null;
        List set;
        set = get___Repository().getAssociationsContainer().querySecondEnd("D31C9A72-F0E7-4EE6-04CD-905B5ECC", this);
        if (set!=null && set.size()>0) o = set.iterator().next();
        return (com.sap.ip.bi.core.Attribute) o;
    }
    public void setUuidExternalKey(com.sap.ip.bi.core.Attribute newValue) {
        assertConnectionOpen("setUuidExternalKey");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
        get___Repository().getAssociationsContainer().refAddLink("D31C9A72-F0E7-4EE6-04CD-905B5ECC", newValue, this);
    }
    /**
     * Builds a fully populated instance in one step. Fields are assigned directly, so no setter
     * logic runs: no connection check, no read-only check, no STATE_CHANGED and no changed-name
     * records. Associations cannot be passed here and have to be linked afterwards with their
     * setters.
     */
    public UnitOfMeasure(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, BexDescriptionKind bexDescription, boolean referencingInfoObject, int length, int outputLength, boolean lowerCaseAllowed, BexMapGeoTypeKind geoType, boolean hasMasterData, ValueHelpQueryDefinitionKind valueHelpQueryDefinition, ValueHelpQueryRuntimeKind valueHelpQueryRuntime, Boolean masterDataTimeDependent, boolean usedAsExportDataSource, boolean hasTexts, boolean hasTimeDependentTexts, boolean hasLanguageDependentTexts, boolean hasShortText, boolean hasMiddleText, boolean hasLongText, String dataBaseRoutine, String numberRangeObject, java.lang.Integer conversionState, PresentationKind presentationType, boolean documentAttribute, boolean hasVersionDependentHierarchies, boolean hasHierarchies, boolean hasEntirelyTimeDependentHierarchy, boolean hasTimeDependentHierarchy, boolean hasTimeDependentStructure, boolean hasHierarchyPermittedIntervalls, boolean hasHierarchyReserveSign, CharacteristicTypeKind type, String masterDataReadClassName, Boolean trexSearchEnabled, boolean uuid, boolean realtimeAnalyticsEnabled) {
        super(repository);
        ___init();
        // The language comes through get___Repository() without the null check that setTextShort
        // makes. Each text map receives one entry, under the current language.
        this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
        this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        this.__tlogo = tlogo;
        // A kind value that is itself an IMMRInstance gets this object as its immediate composite.
        // The same step follows each kind-typed argument below.
        if (tlogo instanceof IMMRInstance) ((IMMRInstance) tlogo).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__originalLanguage = originalLanguage;
        this.__generated = generated;
        this.__contentRelease = contentRelease;
        this.__contentTimeStamp = contentTimeStamp;
        this.__componentBct = componentBct;
        this.__lastChangeAt = lastChangeAt;
        this.__objectStatus = objectStatus;
        if (objectStatus instanceof IMMRInstance) ((IMMRInstance) objectStatus).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__objectVersion = objectVersion;
        if (objectVersion instanceof IMMRInstance) ((IMMRInstance) objectVersion).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__owner = owner;
        this.__icon = icon;
        this.__queryElementType = queryElementType;
        this.__techname = techname;
        this.__origin = origin;
        if (origin instanceof IMMRInstance) ((IMMRInstance) origin).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__name = name;
        this.__visibility = visibility;
        if (visibility instanceof IMMRInstance) ((IMMRInstance) visibility).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__isAbstract = isAbstract;
        this.__isPrivate = isPrivate;
        this.__fieldName = fieldName;
        this.__attributeOnly = attributeOnly;
        this.__bexDescription = bexDescription;
        if (bexDescription instanceof IMMRInstance) ((IMMRInstance) bexDescription).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__referencingInfoObject = referencingInfoObject;
        this.__length = length;
        this.__outputLength = outputLength;
        this.__lowerCaseAllowed = lowerCaseAllowed;
        this.__geoType = geoType;
        if (geoType instanceof IMMRInstance) ((IMMRInstance) geoType).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__hasMasterData = hasMasterData;
        this.__valueHelpQueryDefinition = valueHelpQueryDefinition;
        if (valueHelpQueryDefinition instanceof IMMRInstance) ((IMMRInstance) valueHelpQueryDefinition).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__valueHelpQueryRuntime = valueHelpQueryRuntime;
        if (valueHelpQueryRuntime instanceof IMMRInstance) ((IMMRInstance) valueHelpQueryRuntime).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__masterDataTimeDependent = masterDataTimeDependent;
        this.__usedAsExportDataSource = usedAsExportDataSource;
        this.__hasTexts = hasTexts;
        this.__hasTimeDependentTexts = hasTimeDependentTexts;
        this.__hasLanguageDependentTexts = hasLanguageDependentTexts;
        this.__hasShortText = hasShortText;
        this.__hasMiddleText = hasMiddleText;
        this.__hasLongText = hasLongText;
        this.__dataBaseRoutine = dataBaseRoutine;
        this.__numberRangeObject = numberRangeObject;
        this.__conversionState = conversionState;
        this.__presentationType = presentationType;
        if (presentationType instanceof IMMRInstance) ((IMMRInstance) presentationType).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__documentAttribute = documentAttribute;
        this.__hasVersionDependentHierarchies = hasVersionDependentHierarchies;
        this.__hasHierarchies = hasHierarchies;
        this.__hasEntirelyTimeDependentHierarchy = hasEntirelyTimeDependentHierarchy;
        this.__hasTimeDependentHierarchy = hasTimeDependentHierarchy;
        this.__hasTimeDependentStructure = hasTimeDependentStructure;
        this.__hasHierarchyPermittedIntervalls = hasHierarchyPermittedIntervalls;
        this.__hasHierarchyReserveSign = hasHierarchyReserveSign;
        this.__type = type;
        if (type instanceof IMMRInstance) ((IMMRInstance) type).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this);
        this.__masterDataReadClassName = masterDataReadClassName;
        this.__trexSearchEnabled = trexSearchEnabled;
        this.__uuid = uuid;
        this.__realtimeAnalyticsEnabled = realtimeAnalyticsEnabled;

    }

    /**
     * Sets the type metadata: generator version, qualified type name, package name and meta object
     * id. Each of the three constructors calls it right after the base class has been set up.
     */
    private void ___init() {
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] {"bi", "core", "UnitOfMeasure"};
        this.___mofIdMetaObject = "A393AF5D-F6AC-5934-7282-E86AA63F";
        this.___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
    }

    /**
     * Creates a second instance in the same repository with the same MMR id, then copies the
     * attribute fields through ___copy. The code in this class copies no association links.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new UnitOfMeasure(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Returns true for every instance of this class.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The body is empty, so a call has no effect and the meta object id stays the one ___init set.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Feature name to id, shared by all instances and built on the first call to
     * initFeatureConstants. Being static, it is not part of any instance's serialized form.
     */
    private static transient Map ___mapFeatureId = null;
    /**
     * These ids are the case labels of both switch statements and must stay unique. Renumbering
     * one also changes the map entry and both switches.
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
    public final static int ___FeatureID_isPrivate = 19;
    public final static int ___FeatureID_fieldName = 20;
    public final static int ___FeatureID_attributeOnly = 21;
    public final static int ___FeatureID_bexDescription = 22;
    public final static int ___FeatureID_referencingInfoObject = 23;
    public final static int ___FeatureID_length = 24;
    public final static int ___FeatureID_outputLength = 25;
    public final static int ___FeatureID_lowerCaseAllowed = 26;
    public final static int ___FeatureID_geoType = 27;
    public final static int ___FeatureID_hasMasterData = 28;
    public final static int ___FeatureID_valueHelpQueryDefinition = 29;
    public final static int ___FeatureID_valueHelpQueryRuntime = 30;
    public final static int ___FeatureID_masterDataTimeDependent = 31;
    public final static int ___FeatureID_usedAsExportDataSource = 32;
    public final static int ___FeatureID_hasTexts = 33;
    public final static int ___FeatureID_hasTimeDependentTexts = 34;
    public final static int ___FeatureID_hasLanguageDependentTexts = 35;
    public final static int ___FeatureID_hasShortText = 36;
    public final static int ___FeatureID_hasMiddleText = 37;
    public final static int ___FeatureID_hasLongText = 38;
    public final static int ___FeatureID_dataBaseRoutine = 39;
    public final static int ___FeatureID_numberRangeObject = 40;
    public final static int ___FeatureID_conversionState = 41;
    public final static int ___FeatureID_presentationType = 42;
    public final static int ___FeatureID_documentAttribute = 43;
    public final static int ___FeatureID_hasVersionDependentHierarchies = 44;
    public final static int ___FeatureID_hasHierarchies = 45;
    public final static int ___FeatureID_hasEntirelyTimeDependentHierarchy = 46;
    public final static int ___FeatureID_hasTimeDependentHierarchy = 47;
    public final static int ___FeatureID_hasTimeDependentStructure = 48;
    public final static int ___FeatureID_hasHierarchyPermittedIntervalls = 49;
    public final static int ___FeatureID_hasHierarchyReserveSign = 50;
    public final static int ___FeatureID_type = 51;
    public final static int ___FeatureID_masterDataReadClassName = 52;
    public final static int ___FeatureID_trexSearchEnabled = 53;
    public final static int ___FeatureID_uuid = 54;
    public final static int ___FeatureID_realtimeAnalyticsEnabled = 55;
    public final static int ___FeatureID_lastChangedBy = 56;
    public final static int ___FeatureID_responsible = 57;
    public final static int ___FeatureID_softwarePackage = 58;
    public final static int ___FeatureID_dependsOn = 59;
    public final static int ___FeatureID_usedBy = 60;
    public final static int ___FeatureID_sendDataTo = 61;
    public final static int ___FeatureID_receiveDataFrom = 62;
    public final static int ___FeatureID_displayedIn = 63;
    public final static int ___FeatureID_objectType = 64;
    public final static int ___FeatureID_clientDependency = 65;
    public final static int ___FeatureID_constraint = 66;
    public final static int ___FeatureID_importer = 67;
    public final static int ___FeatureID_namespace = 68;
    public final static int ___FeatureID_ownedElement = 69;
    public final static int ___FeatureID_feature = 70;
    public final static int ___FeatureID_referenceInfoObject = 71;
    public final static int ___FeatureID_dataType = 72;
    public final static int ___FeatureID_conversionExit = 73;
    public final static int ___FeatureID_transferRoutine = 74;
    public final static int ___FeatureID_hierarchies = 75;
    public final static int ___FeatureID_uuidExternalKey = 76;
    /**
     * These three ids cover repository-level features whose names start with three underscores,
     * such as the "___description" text entry applied by getTextShort.
     */
    public final static int ___FeatureID____description = 77;
    public final static int ___FeatureID____qualifiedNameOfType = 78;
    public final static int ___FeatureID____deployUnit = 79;

    /**
     * Builds the map only once; later calls find it non-null and return. Each text has two names
     * for one id: "textShort" and "textShortAllLanguages" both map to 0, and refGetValue tells
     * them apart by name. The key "componentBCT" differs in case from the constant's name.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId==null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
            ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
            ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
            ___mapFeatureId.put("componentBCT", new java.lang.Integer(___FeatureID_componentBct));
            ___mapFeatureId.put("lastChangeAt", new java.lang.Integer(___FeatureID_lastChangeAt));
            ___mapFeatureId.put("objectStatus", new java.lang.Integer(___FeatureID_objectStatus));
            ___mapFeatureId.put("objectVersion", new java.lang.Integer(___FeatureID_objectVersion));
            ___mapFeatureId.put("owner", new java.lang.Integer(___FeatureID_owner));
            ___mapFeatureId.put("icon", new java.lang.Integer(___FeatureID_icon));
            ___mapFeatureId.put("queryElementType", new java.lang.Integer(___FeatureID_queryElementType));
            ___mapFeatureId.put("techname", new java.lang.Integer(___FeatureID_techname));
            ___mapFeatureId.put("origin", new java.lang.Integer(___FeatureID_origin));
            ___mapFeatureId.put("name", new java.lang.Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new java.lang.Integer(___FeatureID_visibility));
            ___mapFeatureId.put("isAbstract", new java.lang.Integer(___FeatureID_isAbstract));
            ___mapFeatureId.put("isPrivate", new java.lang.Integer(___FeatureID_isPrivate));
            ___mapFeatureId.put("fieldName", new java.lang.Integer(___FeatureID_fieldName));
            ___mapFeatureId.put("attributeOnly", new java.lang.Integer(___FeatureID_attributeOnly));
            ___mapFeatureId.put("bexDescription", new java.lang.Integer(___FeatureID_bexDescription));
            ___mapFeatureId.put("referencingInfoObject", new java.lang.Integer(___FeatureID_referencingInfoObject));
            ___mapFeatureId.put("length", new java.lang.Integer(___FeatureID_length));
            ___mapFeatureId.put("outputLength", new java.lang.Integer(___FeatureID_outputLength));
            ___mapFeatureId.put("lowerCaseAllowed", new java.lang.Integer(___FeatureID_lowerCaseAllowed));
            ___mapFeatureId.put("geoType", new java.lang.Integer(___FeatureID_geoType));
            ___mapFeatureId.put("hasMasterData", new java.lang.Integer(___FeatureID_hasMasterData));
            ___mapFeatureId.put("valueHelpQueryDefinition", new java.lang.Integer(___FeatureID_valueHelpQueryDefinition));
            ___mapFeatureId.put("valueHelpQueryRuntime", new java.lang.Integer(___FeatureID_valueHelpQueryRuntime));
            ___mapFeatureId.put("masterDataTimeDependent", new java.lang.Integer(___FeatureID_masterDataTimeDependent));
            ___mapFeatureId.put("usedAsExportDataSource", new java.lang.Integer(___FeatureID_usedAsExportDataSource));
            ___mapFeatureId.put("hasTexts", new java.lang.Integer(___FeatureID_hasTexts));
            ___mapFeatureId.put("hasTimeDependentTexts", new java.lang.Integer(___FeatureID_hasTimeDependentTexts));
            ___mapFeatureId.put("hasLanguageDependentTexts", new java.lang.Integer(___FeatureID_hasLanguageDependentTexts));
            ___mapFeatureId.put("hasShortText", new java.lang.Integer(___FeatureID_hasShortText));
            ___mapFeatureId.put("hasMiddleText", new java.lang.Integer(___FeatureID_hasMiddleText));
            ___mapFeatureId.put("hasLongText", new java.lang.Integer(___FeatureID_hasLongText));
            ___mapFeatureId.put("dataBaseRoutine", new java.lang.Integer(___FeatureID_dataBaseRoutine));
            ___mapFeatureId.put("numberRangeObject", new java.lang.Integer(___FeatureID_numberRangeObject));
            ___mapFeatureId.put("conversionState", new java.lang.Integer(___FeatureID_conversionState));
            ___mapFeatureId.put("presentationType", new java.lang.Integer(___FeatureID_presentationType));
            ___mapFeatureId.put("documentAttribute", new java.lang.Integer(___FeatureID_documentAttribute));
            ___mapFeatureId.put("hasVersionDependentHierarchies", new java.lang.Integer(___FeatureID_hasVersionDependentHierarchies));
            ___mapFeatureId.put("hasHierarchies", new java.lang.Integer(___FeatureID_hasHierarchies));
            ___mapFeatureId.put("hasEntirelyTimeDependentHierarchy", new java.lang.Integer(___FeatureID_hasEntirelyTimeDependentHierarchy));
            ___mapFeatureId.put("hasTimeDependentHierarchy", new java.lang.Integer(___FeatureID_hasTimeDependentHierarchy));
            ___mapFeatureId.put("hasTimeDependentStructure", new java.lang.Integer(___FeatureID_hasTimeDependentStructure));
            ___mapFeatureId.put("hasHierarchyPermittedIntervalls", new java.lang.Integer(___FeatureID_hasHierarchyPermittedIntervalls));
            ___mapFeatureId.put("hasHierarchyReserveSign", new java.lang.Integer(___FeatureID_hasHierarchyReserveSign));
            ___mapFeatureId.put("type", new java.lang.Integer(___FeatureID_type));
            ___mapFeatureId.put("masterDataReadClassName", new java.lang.Integer(___FeatureID_masterDataReadClassName));
            ___mapFeatureId.put("trexSearchEnabled", new java.lang.Integer(___FeatureID_trexSearchEnabled));
            ___mapFeatureId.put("uuid", new java.lang.Integer(___FeatureID_uuid));
            ___mapFeatureId.put("realtimeAnalyticsEnabled", new java.lang.Integer(___FeatureID_realtimeAnalyticsEnabled));
            ___mapFeatureId.put("lastChangedBy", new java.lang.Integer(___FeatureID_lastChangedBy));
            ___mapFeatureId.put("responsible", new java.lang.Integer(___FeatureID_responsible));
            ___mapFeatureId.put("softwarePackage", new java.lang.Integer(___FeatureID_softwarePackage));
            ___mapFeatureId.put("dependsOn", new java.lang.Integer(___FeatureID_dependsOn));
            ___mapFeatureId.put("usedBy", new java.lang.Integer(___FeatureID_usedBy));
            ___mapFeatureId.put("sendDataTo", new java.lang.Integer(___FeatureID_sendDataTo));
            ___mapFeatureId.put("receiveDataFrom", new java.lang.Integer(___FeatureID_receiveDataFrom));
            ___mapFeatureId.put("displayedIn", new java.lang.Integer(___FeatureID_displayedIn));
            ___mapFeatureId.put("objectType", new java.lang.Integer(___FeatureID_objectType));
            ___mapFeatureId.put("clientDependency", new java.lang.Integer(___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new java.lang.Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer", new java.lang.Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace", new java.lang.Integer(___FeatureID_namespace));
            ___mapFeatureId.put("ownedElement", new java.lang.Integer(___FeatureID_ownedElement));
            ___mapFeatureId.put("feature", new java.lang.Integer(___FeatureID_feature));
            ___mapFeatureId.put("referenceInfoObject", new java.lang.Integer(___FeatureID_referenceInfoObject));
            ___mapFeatureId.put("dataType", new java.lang.Integer(___FeatureID_dataType));
            ___mapFeatureId.put("conversionExit", new java.lang.Integer(___FeatureID_conversionExit));
            ___mapFeatureId.put("transferRoutine", new java.lang.Integer(___FeatureID_transferRoutine));
            ___mapFeatureId.put("hierarchies", new java.lang.Integer(___FeatureID_hierarchies));
            ___mapFeatureId.put("uuidExternalKey", new java.lang.Integer(___FeatureID_uuidExternalKey));
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));

        }
    }

    /**
     * Writes a feature by name. The name is resolved to an id through the map, then the field is
     * assigned. Unlike the typed setters, it has no read-only check at the top and records no
     * changed name. The scalar cases set STATE_CHANGED themselves, while the association cases go
     * to the typed setters or to addAll.
     */
    public void refSetValue(String featureName, java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");
        // A null name throws InvalidNameException; a name that is not in the map throws
        // InvalidCallException two lines below.
        if (featureName==null) throw new InvalidNameException(featureName);
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()");

        switch (featureId.intValue()) {
	    case ___FeatureID_textShort:
                // Both text names arrive here. Example: refSetValue("textShortAllLanguages", aMap)
                // throws ClassCastException because the value is cast to String, while a String
                // value is stored under the current language as for "textShort".
                __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
                set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_textLong:
                __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
                set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_tlogo:
                // The getter is called only for its connection check, and its result is discarded.
                // The new value becomes this object's immediate composite when it is an
                // IMMRInstance.
                getTlogo(); __tlogo = (TlogoKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_originalLanguage:
                getOriginalLanguage(); __originalLanguage = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_generated:
                // The primitive flags unbox a Boolean. Null throws NullPointerException and
                // another type throws ClassCastException, and in both cases the field keeps its
                // old value.
                isGenerated(); __generated = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_contentRelease:
                getContentRelease(); __contentRelease = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_contentTimeStamp:
                getContentTimeStamp(); __contentTimeStamp = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_componentBct:
                getComponentBct(); __componentBct = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_lastChangeAt:
                getLastChangeAt(); __lastChangeAt = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_objectStatus:
                getObjectStatus(); __objectStatus = (ObjectStatusKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_objectVersion:
                getObjectVersion(); __objectVersion = (ObjectVersionKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_owner:
                getOwner(); __owner = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_icon:
                getIcon(); __icon = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_queryElementType:
                getQueryElementType(); __queryElementType = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_techname:
                getTechname(); __techname = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_origin:
                getOrigin(); __origin = (OriginKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_name:
                getName(); __name = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_visibility:
                getVisibility(); __visibility = (VisibilityKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_isAbstract:
                isAbstract(); __isAbstract = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_isPrivate:
                isPrivate(); __isPrivate = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_fieldName:
                getFieldName(); __fieldName = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_attributeOnly:
                isAttributeOnly(); __attributeOnly = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_bexDescription:
                getBexDescription(); __bexDescription = (BexDescriptionKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_referencingInfoObject:
                isReferencingInfoObject(); __referencingInfoObject = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_length:
                // Integer unboxing: refSetValue("length", Integer.valueOf(13)) stores 13, while a
                // Long or String value throws ClassCastException.
                getLength(); __length = ((java.lang.Integer) value).intValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_outputLength:
                getOutputLength(); __outputLength = ((java.lang.Integer) value).intValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_lowerCaseAllowed:
                isLowerCaseAllowed(); __lowerCaseAllowed = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_geoType:
                getGeoType(); __geoType = (BexMapGeoTypeKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasMasterData:
                isHasMasterData(); __hasMasterData = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_valueHelpQueryDefinition:
                getValueHelpQueryDefinition(); __valueHelpQueryDefinition = (ValueHelpQueryDefinitionKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_valueHelpQueryRuntime:
                getValueHelpQueryRuntime(); __valueHelpQueryRuntime = (ValueHelpQueryRuntimeKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_masterDataTimeDependent:
                // The boxed Boolean is assigned without unboxing, so null is stored.
                isMasterDataTimeDependent(); __masterDataTimeDependent = (Boolean) value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_usedAsExportDataSource:
                isUsedAsExportDataSource(); __usedAsExportDataSource = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasTexts:
                isHasTexts(); __hasTexts = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasTimeDependentTexts:
                isHasTimeDependentTexts(); __hasTimeDependentTexts = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasLanguageDependentTexts:
                isHasLanguageDependentTexts(); __hasLanguageDependentTexts = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasShortText:
                isHasShortText(); __hasShortText = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasMiddleText:
                isHasMiddleText(); __hasMiddleText = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasLongText:
                isHasLongText(); __hasLongText = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_dataBaseRoutine:
                getDataBaseRoutine(); __dataBaseRoutine = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_numberRangeObject:
                getNumberRangeObject(); __numberRangeObject = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_conversionState:
                getConversionState(); __conversionState = (java.lang.Integer)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_presentationType:
                getPresentationType(); __presentationType = (PresentationKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_documentAttribute:
                isDocumentAttribute(); __documentAttribute = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasVersionDependentHierarchies:
                isHasVersionDependentHierarchies(); __hasVersionDependentHierarchies = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasHierarchies:
                isHasHierarchies(); __hasHierarchies = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasEntirelyTimeDependentHierarchy:
                isHasEntirelyTimeDependentHierarchy(); __hasEntirelyTimeDependentHierarchy = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasTimeDependentHierarchy:
                isHasTimeDependentHierarchy(); __hasTimeDependentHierarchy = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasTimeDependentStructure:
                isHasTimeDependentStructure(); __hasTimeDependentStructure = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasHierarchyPermittedIntervalls:
                isHasHierarchyPermittedIntervalls(); __hasHierarchyPermittedIntervalls = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_hasHierarchyReserveSign:
                isHasHierarchyReserveSign(); __hasHierarchyReserveSign = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_type:
                getType(); __type = (CharacteristicTypeKind)value; if (value instanceof IMMRInstance) ((IMMRInstance)value).set___ImmediateComposite((com.sap.ip.bi.core.UnitOfMeasure) this); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_masterDataReadClassName:
                getMasterDataReadClassName(); __masterDataReadClassName = (String)value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_trexSearchEnabled:
                isTrexSearchEnabled(); __trexSearchEnabled = (Boolean) value; set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_uuid:
                isUuid(); __uuid = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_realtimeAnalyticsEnabled:
                isRealtimeAnalyticsEnabled(); __realtimeAnalyticsEnabled = ((Boolean) value).booleanValue(); set___State(StateEnum.STATE_CHANGED);
		break;

	    case ___FeatureID_lastChangedBy:
                // The association cases delegate to the typed setters, which check read-only state
                // and do not set STATE_CHANGED.
                setLastChangedBy((User)value);
		break;

	    case ___FeatureID_responsible:
                setResponsible((User)value);
		break;

	    case ___FeatureID_softwarePackage:
                setSoftwarePackage((SoftwarePackage)value);
		break;

	    case ___FeatureID_dependsOn:
                // Many-valued features add every given element to the live association collection
                // instead of replacing it, so existing links remain. In read-only state the
                // collection returned is an UnmodifiableList.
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
                setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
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
                // The value must be a List here, while the other many-valued cases accept any
                // Collection.
                getFeature().addAll((List)value);
		break;

	    case ___FeatureID_referenceInfoObject:
                setReferenceInfoObject((InfoObject)value);
		break;

	    case ___FeatureID_dataType:
                setDataType((ElementaryDataType)value);
		break;

	    case ___FeatureID_conversionExit:
                setConversionExit((com.sap.ip.bi.core.ConversionExit)value);
		break;

	    case ___FeatureID_uuidExternalKey:
                setUuidExternalKey((com.sap.ip.bi.core.Attribute)value);
		break;

	    case ___FeatureID____description:
                // Repository-level text. getTextShort and getTextLong pass the "___description"
                // entry of their loaded map through this case.
                set___Description((String)value);
		break;

	    case ___FeatureID____qualifiedNameOfType:
                // The stored string is turned back into the name array by decodeMmrQualifiedName,
                // the counterpart of the encodeMmrQualifiedName call in refGetValue.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
		break;

	    case ___FeatureID____deployUnit:
                set___DeployUnit((String)value);
		break;

	    default:
                // Reached for the ids in the map that have no case here, transferRoutine and
                // hierarchies.
                throw new InvalidCallException(featureName, null, "refSetValue()");
	}
    }

    /**
     * Reads a feature by name, with the same name checks as refSetValue. Each case calls the typed
     * getter, so the connection check runs again. Primitives come back boxed.
     */
    public java.lang.Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName==null) throw new InvalidNameException(featureName);
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()");

        java.lang.Object oReturn = null;
        switch (featureId.intValue()) {
	    case ___FeatureID_textShort:
                // Reads only the cache for the current language and never calls selectTexts, so it
                // can return null where getTextShort would load the text. The
                // "textShortAllLanguages" name returns the live map instead.
                if (featureName.compareTo("textShort")==0) oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textShortAllLanguages")==0) oReturn = __textShort;
		break;

	    case ___FeatureID_textLong:
                // Same split as for the short text: "textLong" reads the cached entry for the
                // current language, and "textLongAllLanguages" returns the whole live map.
                if (featureName.compareTo("textLong")==0) oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textLongAllLanguages")==0) oReturn = __textLong;
		break;

	    case ___FeatureID_tlogo:
                oReturn = getTlogo();
		break;

	    case ___FeatureID_originalLanguage:
                oReturn = getOriginalLanguage();
		break;

	    case ___FeatureID_generated:
                // A new Boolean is made on every call, so two results are equal under equals() but
                // are distinct objects.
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

	    case ___FeatureID_isPrivate:
                oReturn = new Boolean(isPrivate());
		break;

	    case ___FeatureID_fieldName:
                oReturn = getFieldName();
		break;

	    case ___FeatureID_attributeOnly:
                oReturn = new Boolean(isAttributeOnly());
		break;

	    case ___FeatureID_bexDescription:
                oReturn = getBexDescription();
		break;

	    case ___FeatureID_referencingInfoObject:
                oReturn = new Boolean(isReferencingInfoObject());
		break;

	    case ___FeatureID_length:
                oReturn = new java.lang.Integer(getLength());
		break;

	    case ___FeatureID_outputLength:
                oReturn = new java.lang.Integer(getOutputLength());
		break;

	    case ___FeatureID_lowerCaseAllowed:
                oReturn = new Boolean(isLowerCaseAllowed());
		break;

	    case ___FeatureID_geoType:
                oReturn = getGeoType();
		break;

	    case ___FeatureID_hasMasterData:
                oReturn = new Boolean(isHasMasterData());
		break;

	    case ___FeatureID_valueHelpQueryDefinition:
                oReturn = getValueHelpQueryDefinition();
		break;

	    case ___FeatureID_valueHelpQueryRuntime:
                oReturn = getValueHelpQueryRuntime();
		break;

	    case ___FeatureID_masterDataTimeDependent:
                // Passed through unwrapped, so the result can be null.
                oReturn = isMasterDataTimeDependent();
		break;

	    case ___FeatureID_usedAsExportDataSource:
                oReturn = new Boolean(isUsedAsExportDataSource());
		break;

	    case ___FeatureID_hasTexts:
                oReturn = new Boolean(isHasTexts());
		break;

	    case ___FeatureID_hasTimeDependentTexts:
                oReturn = new Boolean(isHasTimeDependentTexts());
		break;

	    case ___FeatureID_hasLanguageDependentTexts:
                oReturn = new Boolean(isHasLanguageDependentTexts());
		break;

	    case ___FeatureID_hasShortText:
                oReturn = new Boolean(isHasShortText());
		break;

	    case ___FeatureID_hasMiddleText:
                oReturn = new Boolean(isHasMiddleText());
		break;

	    case ___FeatureID_hasLongText:
                oReturn = new Boolean(isHasLongText());
		break;

	    case ___FeatureID_dataBaseRoutine:
                oReturn = getDataBaseRoutine();
		break;

	    case ___FeatureID_numberRangeObject:
                oReturn = getNumberRangeObject();
		break;

	    case ___FeatureID_conversionState:
                oReturn = getConversionState();
		break;

	    case ___FeatureID_presentationType:
                oReturn = getPresentationType();
		break;

	    case ___FeatureID_documentAttribute:
                oReturn = new Boolean(isDocumentAttribute());
		break;

	    case ___FeatureID_hasVersionDependentHierarchies:
                oReturn = new Boolean(isHasVersionDependentHierarchies());
		break;

	    case ___FeatureID_hasHierarchies:
                oReturn = new Boolean(isHasHierarchies());
		break;

	    case ___FeatureID_hasEntirelyTimeDependentHierarchy:
                oReturn = new Boolean(isHasEntirelyTimeDependentHierarchy());
		break;

	    case ___FeatureID_hasTimeDependentHierarchy:
                oReturn = new Boolean(isHasTimeDependentHierarchy());
		break;

	    case ___FeatureID_hasTimeDependentStructure:
                oReturn = new Boolean(isHasTimeDependentStructure());
		break;

	    case ___FeatureID_hasHierarchyPermittedIntervalls:
                oReturn = new Boolean(isHasHierarchyPermittedIntervalls());
		break;

	    case ___FeatureID_hasHierarchyReserveSign:
                oReturn = new Boolean(isHasHierarchyReserveSign());
		break;

	    case ___FeatureID_type:
                oReturn = getType();
		break;

	    case ___FeatureID_masterDataReadClassName:
                oReturn = getMasterDataReadClassName();
		break;

	    case ___FeatureID_trexSearchEnabled:
                oReturn = isTrexSearchEnabled();
		break;

	    case ___FeatureID_uuid:
                oReturn = new Boolean(isUuid());
		break;

	    case ___FeatureID_realtimeAnalyticsEnabled:
                oReturn = new Boolean(isRealtimeAnalyticsEnabled());
		break;

	    case ___FeatureID_lastChangedBy:
                // Association features return what the typed getter returns: the first linked
                // object or null, or the live or wrapped collection.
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

	    case ___FeatureID_referenceInfoObject:
                oReturn = getReferenceInfoObject();
		break;

	    case ___FeatureID_dataType:
                oReturn = getDataType();
		break;

	    case ___FeatureID_conversionExit:
                oReturn = getConversionExit();
		break;

	    case ___FeatureID_transferRoutine:
                oReturn = getTransferRoutine();
		break;

	    case ___FeatureID_hierarchies:
                oReturn = getHierarchies();
		break;

	    case ___FeatureID_uuidExternalKey:
                oReturn = getUuidExternalKey();
		break;

	    case ___FeatureID____description:
                oReturn = get___Description();
		break;

	    case ___FeatureID____qualifiedNameOfType:
                // Returns the qualified type name in its encoded string form; refSetValue decodes
                // it back into an array.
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
     * No operations are defined. After the connection check, every operation name and argument
     * list gives null.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * Copies attribute values from another instance after the base class copy. The values are read
     * through o's getters, so o's connection has to be open. Kind values are taken by reference,
     * and their immediate composite is left as it was. If o is not a UnitOfMeasure, only the base
     * copy runs.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.core.UnitOfMeasure) {
            if (this.__textShort==null) this.__textShort=new HashMap();
            // Clearing first makes the texts an exact copy, so a language present here but missing
            // in o is dropped. Example: this {"en"->"a","de"->"b"} and o {"en"->"c"} give
            // {"en"->"c"}.
            this.__textShort.clear();
            this.__textShort.putAll(((com.sap.ip.bi.core.UnitOfMeasure)o).getTextShortAllLanguages());
            if (this.__textLong==null) this.__textLong=new HashMap();
            this.__textLong.clear();
            this.__textLong.putAll(((com.sap.ip.bi.core.UnitOfMeasure)o).getTextLongAllLanguages());
            this.__tlogo = ((com.sap.ip.bi.core.UnitOfMeasure)o).getTlogo();
            this.__originalLanguage = ((com.sap.ip.bi.core.UnitOfMeasure)o).getOriginalLanguage();
            this.__generated = ((com.sap.ip.bi.core.UnitOfMeasure)o).isGenerated();
            this.__contentRelease = ((com.sap.ip.bi.core.UnitOfMeasure)o).getContentRelease();
            this.__contentTimeStamp = ((com.sap.ip.bi.core.UnitOfMeasure)o).getContentTimeStamp();
            this.__componentBct = ((com.sap.ip.bi.core.UnitOfMeasure)o).getComponentBct();
            this.__lastChangeAt = ((com.sap.ip.bi.core.UnitOfMeasure)o).getLastChangeAt();
            this.__objectStatus = ((com.sap.ip.bi.core.UnitOfMeasure)o).getObjectStatus();
            this.__objectVersion = ((com.sap.ip.bi.core.UnitOfMeasure)o).getObjectVersion();
            this.__owner = ((com.sap.ip.bi.core.UnitOfMeasure)o).getOwner();
            this.__icon = ((com.sap.ip.bi.core.UnitOfMeasure)o).getIcon();
            this.__queryElementType = ((com.sap.ip.bi.core.UnitOfMeasure)o).getQueryElementType();
            this.__techname = ((com.sap.ip.bi.core.UnitOfMeasure)o).getTechname();
            this.__origin = ((com.sap.ip.bi.core.UnitOfMeasure)o).getOrigin();
            this.__name = ((com.sap.ip.bi.core.UnitOfMeasure)o).getName();
            this.__visibility = ((com.sap.ip.bi.core.UnitOfMeasure)o).getVisibility();
            this.__isAbstract = ((com.sap.ip.bi.core.UnitOfMeasure)o).isAbstract();
            this.__isPrivate = ((com.sap.ip.bi.core.UnitOfMeasure)o).isPrivate();
            this.__fieldName = ((com.sap.ip.bi.core.UnitOfMeasure)o).getFieldName();
            this.__attributeOnly = ((com.sap.ip.bi.core.UnitOfMeasure)o).isAttributeOnly();
            this.__bexDescription = ((com.sap.ip.bi.core.UnitOfMeasure)o).getBexDescription();
            this.__referencingInfoObject = ((com.sap.ip.bi.core.UnitOfMeasure)o).isReferencingInfoObject();
            this.__length = ((com.sap.ip.bi.core.UnitOfMeasure)o).getLength();
            this.__outputLength = ((com.sap.ip.bi.core.UnitOfMeasure)o).getOutputLength();
            this.__lowerCaseAllowed = ((com.sap.ip.bi.core.UnitOfMeasure)o).isLowerCaseAllowed();
            this.__geoType = ((com.sap.ip.bi.core.UnitOfMeasure)o).getGeoType();
            this.__hasMasterData = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasMasterData();
            this.__valueHelpQueryDefinition = ((com.sap.ip.bi.core.UnitOfMeasure)o).getValueHelpQueryDefinition();
            this.__valueHelpQueryRuntime = ((com.sap.ip.bi.core.UnitOfMeasure)o).getValueHelpQueryRuntime();
            this.__masterDataTimeDependent = ((com.sap.ip.bi.core.UnitOfMeasure)o).isMasterDataTimeDependent();
            this.__usedAsExportDataSource = ((com.sap.ip.bi.core.UnitOfMeasure)o).isUsedAsExportDataSource();
            this.__hasTexts = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasTexts();
            this.__hasTimeDependentTexts = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasTimeDependentTexts();
            this.__hasLanguageDependentTexts = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasLanguageDependentTexts();
            this.__hasShortText = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasShortText();
            this.__hasMiddleText = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasMiddleText();
            this.__hasLongText = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasLongText();
            this.__dataBaseRoutine = ((com.sap.ip.bi.core.UnitOfMeasure)o).getDataBaseRoutine();
            this.__numberRangeObject = ((com.sap.ip.bi.core.UnitOfMeasure)o).getNumberRangeObject();
            this.__conversionState = ((com.sap.ip.bi.core.UnitOfMeasure)o).getConversionState();
            this.__presentationType = ((com.sap.ip.bi.core.UnitOfMeasure)o).getPresentationType();
            this.__documentAttribute = ((com.sap.ip.bi.core.UnitOfMeasure)o).isDocumentAttribute();
            this.__hasVersionDependentHierarchies = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasVersionDependentHierarchies();
            this.__hasHierarchies = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasHierarchies();
            this.__hasEntirelyTimeDependentHierarchy = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasEntirelyTimeDependentHierarchy();
            this.__hasTimeDependentHierarchy = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasTimeDependentHierarchy();
            this.__hasTimeDependentStructure = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasTimeDependentStructure();
            this.__hasHierarchyPermittedIntervalls = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasHierarchyPermittedIntervalls();
            this.__hasHierarchyReserveSign = ((com.sap.ip.bi.core.UnitOfMeasure)o).isHasHierarchyReserveSign();
            this.__type = ((com.sap.ip.bi.core.UnitOfMeasure)o).getType();
            this.__masterDataReadClassName = ((com.sap.ip.bi.core.UnitOfMeasure)o).getMasterDataReadClassName();
            this.__trexSearchEnabled = ((com.sap.ip.bi.core.UnitOfMeasure)o).isTrexSearchEnabled();
            this.__uuid = ((com.sap.ip.bi.core.UnitOfMeasure)o).isUuid();
            this.__realtimeAnalyticsEnabled = ((com.sap.ip.bi.core.UnitOfMeasure)o).isRealtimeAnalyticsEnabled();
        }
    }

    /**
     * Deletes this object together with its owned elements and features. The repository's
     * refDeleteRunning flag is set while this runs. Children are deleted recursively, every
     * collected object loses all its links, and finally the class proxy removes this instance.
     */
    public void refDelete() {
        ((Repository) get___Repository()).setRefDeleteRunning(true);
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        // A text value is collected only when it is a RefObject. The text is then cleared for the
        // current language through refSetValue, which stores null and marks the object changed.
        ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
        if (ro!=null) list.add(ro);
        refSetValue("textShort", null);
        ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
        if (ro!=null) list.add(ro);
        refSetValue("textLong", null);
        // The elements are first copied into a separate list, so the deletion loop below does not
        // walk the association collections while links are being removed.
        Collection c = null;
        c = (Collection) refGetValue("ownedElement");
        for (i=c.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro!=null) list.add(ro);
        }
        c = (Collection) refGetValue("feature");
        for (i=c.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro!=null) list.add(ro);
        }

        // This object is added last, so the owned elements and features are deleted and unlinked
        // before its own links are removed.
        list.add(this);
        for (i=list.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro!=null) {
                // Every other object deletes itself and its own children. This object is skipped,
                // because calling refDelete on itself would re-enter this method without end, but
                // its links are still removed.
                if (!ro.equals(this)) ro.refDelete();
                get___Repository().removeAllLinks(ro);
            }
        }
        // The instance leaves its class proxy only after all links have been removed.
        RefClass rcl = refClass();
        ((IRefClass) rcl).deleteInstance(this);

        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Collects the language maps of the three language-dependent texts by feature name:
     * ___description from the base class, and the live short and long text maps.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
    }

    /**
     * Forwards the new repository to each kind-typed value that is an IMMRInstance. These are the
     * same eleven fields for which the full constructor sets the immediate composite.
     */
    public  void set___Repository(IRepository repository) {
        super.set___Repository(repository);
        if (__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).set___Repository(repository);
        if (__objectStatus instanceof IMMRInstance) ((IMMRInstance)__objectStatus).set___Repository(repository);
        if (__objectVersion instanceof IMMRInstance) ((IMMRInstance)__objectVersion).set___Repository(repository);
        if (__origin instanceof IMMRInstance) ((IMMRInstance)__origin).set___Repository(repository);
        if (__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).set___Repository(repository);
        if (__bexDescription instanceof IMMRInstance) ((IMMRInstance)__bexDescription).set___Repository(repository);
        if (__geoType instanceof IMMRInstance) ((IMMRInstance)__geoType).set___Repository(repository);
        if (__valueHelpQueryDefinition instanceof IMMRInstance) ((IMMRInstance)__valueHelpQueryDefinition).set___Repository(repository);
        if (__valueHelpQueryRuntime instanceof IMMRInstance) ((IMMRInstance)__valueHelpQueryRuntime).set___Repository(repository);
        if (__presentationType instanceof IMMRInstance) ((IMMRInstance)__presentationType).set___Repository(repository);
        if (__type instanceof IMMRInstance) ((IMMRInstance)__type).set___Repository(repository);
    }

    /**
     * Covers the same eleven kind-typed fields as set___Repository, after the base class has
     * cleared its own part.
     */
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        if (__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).clearTransientAttributes();
        if (__objectStatus instanceof IMMRInstance) ((IMMRInstance)__objectStatus).clearTransientAttributes();
        if (__objectVersion instanceof IMMRInstance) ((IMMRInstance)__objectVersion).clearTransientAttributes();
        if (__origin instanceof IMMRInstance) ((IMMRInstance)__origin).clearTransientAttributes();
        if (__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).clearTransientAttributes();
        if (__bexDescription instanceof IMMRInstance) ((IMMRInstance)__bexDescription).clearTransientAttributes();
        if (__geoType instanceof IMMRInstance) ((IMMRInstance)__geoType).clearTransientAttributes();
        if (__valueHelpQueryDefinition instanceof IMMRInstance) ((IMMRInstance)__valueHelpQueryDefinition).clearTransientAttributes();
        if (__valueHelpQueryRuntime instanceof IMMRInstance) ((IMMRInstance)__valueHelpQueryRuntime).clearTransientAttributes();
        if (__presentationType instanceof IMMRInstance) ((IMMRInstance)__presentationType).clearTransientAttributes();
        if (__type instanceof IMMRInstance) ((IMMRInstance)__type).clearTransientAttributes();
    }

    /**
     * Snapshot of the scalar attribute values by feature name, taken through the getters, so the
     * connection must be open. Texts and associations are left out; the texts come from
     * get___AllTextsLanguageDependent. Primitives are boxed, while the Boolean and Integer fields
     * can put null into the map.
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
        map.put("isPrivate", new Boolean(isPrivate()));
        map.put("fieldName", getFieldName());
        map.put("attributeOnly", new Boolean(isAttributeOnly()));
        map.put("bexDescription", getBexDescription());
        map.put("referencingInfoObject", new Boolean(isReferencingInfoObject()));
        map.put("length", new java.lang.Integer(getLength()));
        map.put("outputLength", new java.lang.Integer(getOutputLength()));
        map.put("lowerCaseAllowed", new Boolean(isLowerCaseAllowed()));
        map.put("geoType", getGeoType());
        map.put("hasMasterData", new Boolean(isHasMasterData()));
        map.put("valueHelpQueryDefinition", getValueHelpQueryDefinition());
        map.put("valueHelpQueryRuntime", getValueHelpQueryRuntime());
        map.put("masterDataTimeDependent", isMasterDataTimeDependent());
        map.put("usedAsExportDataSource", new Boolean(isUsedAsExportDataSource()));
        map.put("hasTexts", new Boolean(isHasTexts()));
        map.put("hasTimeDependentTexts", new Boolean(isHasTimeDependentTexts()));
        map.put("hasLanguageDependentTexts", new Boolean(isHasLanguageDependentTexts()));
        map.put("hasShortText", new Boolean(isHasShortText()));
        map.put("hasMiddleText", new Boolean(isHasMiddleText()));
        map.put("hasLongText", new Boolean(isHasLongText()));
        map.put("dataBaseRoutine", getDataBaseRoutine());
        map.put("numberRangeObject", getNumberRangeObject());
        map.put("conversionState", getConversionState());
        map.put("presentationType", getPresentationType());
        map.put("documentAttribute", new Boolean(isDocumentAttribute()));
        map.put("hasVersionDependentHierarchies", new Boolean(isHasVersionDependentHierarchies()));
        map.put("hasHierarchies", new Boolean(isHasHierarchies()));
        map.put("hasEntirelyTimeDependentHierarchy", new Boolean(isHasEntirelyTimeDependentHierarchy()));
        map.put("hasTimeDependentHierarchy", new Boolean(isHasTimeDependentHierarchy()));
        map.put("hasTimeDependentStructure", new Boolean(isHasTimeDependentStructure()));
        map.put("hasHierarchyPermittedIntervalls", new Boolean(isHasHierarchyPermittedIntervalls()));
        map.put("hasHierarchyReserveSign", new Boolean(isHasHierarchyReserveSign()));
        map.put("type", getType());
        map.put("masterDataReadClassName", getMasterDataReadClassName());
        map.put("trexSearchEnabled", isTrexSearchEnabled());
        map.put("uuid", new Boolean(isUuid()));
        map.put("realtimeAnalyticsEnabled", new Boolean(isRealtimeAnalyticsEnabled()));
        return map;
    }

    /**
     * Adds to the base class set the name of every association and of every kind-typed attribute.
     * String, number, flag and text attributes are not added.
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
        transientFields.add("bexDescription");
        transientFields.add("referenceInfoObject");
        transientFields.add("dataType");
        transientFields.add("conversionExit");
        transientFields.add("geoType");
        transientFields.add("valueHelpQueryDefinition");
        transientFields.add("valueHelpQueryRuntime");
        transientFields.add("presentationType");
        transientFields.add("transferRoutine");
        transientFields.add("hierarchies");
        transientFields.add("type");
        transientFields.add("uuidExternalKey");
    }
}
