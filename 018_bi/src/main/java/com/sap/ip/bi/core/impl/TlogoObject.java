/*
 * Models one repository object whose plain attributes sit in fields, whose short and long texts
 * sit in maps keyed by the language of the connection's locale, and whose references to users,
 * packages, object types and other objects live as links in the repository's associations
 * container, queried from one end or the other. Attribute setters skip silently in
 * STATE_READ_ONLY, and otherwise store the value, set STATE_CHANGED and record the attribute name.
 * refSetValue and refGetValue turn a feature name into an integer id through a static table and
 * dispatch on it to the fields or the typed accessors. Copy, clone, delete, repository switching
 * and transient clearing reach the four kind-valued fields as possible composite parts. Nearly
 * every accessor first calls assertConnectionOpen.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Object;
import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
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

/**
 * The class shares its simple name with the interface com.sap.ip.bi.core.TlogoObject that it
 * implements, so that interface is always written fully qualified here, while the bare name
 * TlogoObject means this class, as in ___clone.
 */
public class TlogoObject extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.TlogoObject {

    /**
     * Fixed serialization id; changing it makes streams written with the old value fail to
     * deserialize into this class.
     */
    static final long serialVersionUID = 2072301598L;

    /**
     * Both constructors run ___init after the superclass constructor, so the type metadata fields
     * are set before any accessor is used. This form passes no repository to the superclass; the
     * text getters return null whenever get___Repository() returns null.
     */
    public TlogoObject() {
        ___init();
    }

    /**
     * Attaches the instance to the given repository through the superclass constructor; the text
     * accessors read the locale language from it and the association accessors read the
     * associations container from it.
     */
    public TlogoObject(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Short texts by language code, as returned by Locale.getLanguage() of the connection spec,
     * for example "en" -> "Revenue". Each instance starts with an empty map, and entries can hold
     * null, because the full constructor stores textShort even when it is null.
     */
    protected Map __textShort = new HashMap();

    /**
     * Text for the connection locale's language, cached in __textShort. On a cache miss, all texts
     * of this MMR id for that language are fetched, and every fetched entry is passed through
     * refSetValue, which marks the object STATE_CHANGED. Only the "textShort" entry fills the
     * cache and becomes the result. If none is returned, the result is null and the next call
     * queries again. Without a repository the result is null and nothing is fetched.
     */
    public String getTextShort() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            // Only the language code is used as key, so two locales with the same language but
            // different countries share one cached text.
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            if (desc == null) {
                // selectTexts returns attribute name to text for this MMR id and language. Every
                // key must be a name in the feature table, since refSetValue throws
                // InvalidCallException for an unknown one.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // A "textLong" entry in the same result lands in __textLong through
                    // refSetValue, so one fetch can fill both caches for the language; the
                    // "textShort" entry is written a second time there with the same value.
                    refSetValue(atrName, txt);
                }
            }
            return desc;
        }
        return null;
    }

    /**
     * Returns the cache map itself, not a copy, so a caller that changes it changes this object's
     * texts without any state change or change record.
     */
    public Map getTextShortAllLanguages() throws JmiException {
        return __textShort;
    }

    /**
     * Same map instance as getTextShortAllLanguages returns.
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Merges rather than replaces: with the cache {en=A} and data {de=B} the result is {en=A,
     * de=B}, and an entry for a language already present overwrites it. Null input is ignored, and
     * neither the state nor the changed-attribute list is touched.
     */
    public void set__textShort(Map data) {
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
     * A read-only object ignores the call without error. The text is stored under the current
     * connection language only; other languages stay as they were.
     */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // The field is protected and not final, so the map is recreated here if it was left null.
        if (__textShort == null) {
            __textShort = new HashMap();
        }
        // Without a repository no language is known, so nothing is stored and the state stays
        // unchanged, yet "textShort" is still recorded as changed below.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textShort.put(langu, newValue);
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textShort");
    }

    /**
     * Long texts by language code, kept exactly like __textShort and filled by the same repository
     * fetch.
     */
    protected Map __textLong = new HashMap();

    /**
     * Same caching and lookup as getTextShort, but the result goes into __textLong. Here, only
     * the "textLong" entry becomes the result.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            if (desc == null) {
                // Same call as in getTextShort; if the result holds a "textShort" entry,
                // refSetValue stores it in __textShort as well.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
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
        return null;
    }

    /**
     * Returns the live map, as getTextShortAllLanguages does for short texts.
     */
    public Map getTextLongAllLanguages() throws JmiException {
        return __textLong;
    }

    public Map get__textLong() {
        return __textLong;
    }

    /**
     * Merges data into the long-text cache; null is ignored and no change is recorded.
     */
    public void set__textLong(Map data) {
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
     * Same flow as setTextShort: read-only objects are skipped, the text is stored under the
     * current language only if a repository is present, and "textLong" is recorded as changed in
     * every call on an object that is not read-only.
     */
    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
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
     * Kind value of the object. Unlike most other attributes it has no initializer, which for a
     * field of object type still means null.
     */
    protected TlogoKind __tlogo;

    public TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Pattern shared by all single-value attribute setters: the read-only check comes first, so a
     * read-only object keeps both its value and its state; then the value is set, then
     * STATE_CHANGED, then the attribute name. No IMMRInstance composite link is made here, unlike
     * in the full constructor and refSetValue.
     */
    public void setTlogo(TlogoKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __tlogo = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

    /**
     * String form of the kind for storage: null stays null, otherwise toString() of the value.
     */
    public String get__tlogo() {
        if (__tlogo == null) {
            return null;
        }
        return __tlogo.toString();
    }

    /**
     * Converts back through TlogoKindEnum.forName without any read-only check, state change or
     * change record, so loading a stored value does not mark the object as changed.
     */
    public void set__tlogo(String value) {
        __tlogo = TlogoKindEnum.forName(value);
    }

    protected String __originalLanguage = null;

    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __originalLanguage = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

    /**
     * Primitive flag, so it is false until set and can never be null; reflective access boxes it
     * as Boolean.
     */
    protected boolean __generated = false;

    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    public void setGenerated(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __generated = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

    /**
     * Held as a plain string; this class neither parses nor checks it, and the same holds for the
     * timestamp and last-change fields below.
     */
    protected String __contentRelease = null;

    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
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
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __contentTimeStamp = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }

    /**
     * Recorded below as "componentBCT", with capitals, the same spelling as in the feature table
     * and in get___AttributesValues, so the field name and the feature name differ.
     */
    protected String __componentBct = null;

    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __componentBct = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("componentBCT");
    }

    protected String __lastChangeAt = null;

    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __lastChangeAt = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

    /**
     * Status kind, null until set. Like tlogo, it can be linked as composite and is stored in
     * string form through get__objectStatus and set__objectStatus.
     */
    protected ObjectStatusKind __objectStatus = null;

    public ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    public void setObjectStatus(ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __objectStatus = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }

    public String get__objectStatus() {
        if (__objectStatus == null) {
            return null;
        }
        return __objectStatus.toString();
    }

    /**
     * Loads from the string form via ObjectStatusKindEnum.forName without marking the object
     * changed.
     */
    public void set__objectStatus(String value) {
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }

    protected ObjectVersionKind __objectVersion;

    public ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    public void setObjectVersion(ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __objectVersion = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }

    /**
     * Null-safe string form, as for tlogo.
     */
    public String get__objectVersion() {
        if (__objectVersion == null) {
            return null;
        }
        return __objectVersion.toString();
    }

    /**
     * Parses through ObjectVersionKindEnum.forName, with no state change and no change record.
     */
    public void set__objectVersion(String value) {
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }

    protected String __owner = null;

    public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    public void setOwner(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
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
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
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
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __queryElementType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }

    /**
     * Plain string like owner, icon and queryElementType above; its setter follows the shared
     * setter pattern.
     */
    protected String __techname = null;

    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __techname = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }

    /**
     * Origin kind, the last of the four kind-valued fields that the constructor, refSetValue,
     * set___Repository and clearTransientAttributes treat as possible composite parts.
     */
    protected OriginKind __origin = null;

    public OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    public void setOrigin(OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __origin = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }

    public String get__origin() {
        if (__origin == null) {
            return null;
        }
        return __origin.toString();
    }

    /**
     * Loads through OriginKindEnum.forName; no read-only check and no change record.
     */
    public void set__origin(String value) {
        __origin = OriginKindEnum.forName(value);
    }

    /**
     * Looks up this object at the second end of the association with the given id and returns the
     * first element of the result, or null when the list is null or empty. An element that is not
     * a User fails the cast with ClassCastException.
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

    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Adds a link with the user at the first end and this object at the second, the end
        // getLastChangedBy queries. No field, state or changed-attribute record is touched. When
        // several links exist, the getter returns whichever comes first in the query result.
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    /**
     * Same single-valued lookup as getLastChangedBy, on its own association id.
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
     * Same link pattern as setLastChangedBy; a read-only object ignores the call without error.
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    /**
     * Single-valued lookup whose first element is cast to SoftwarePackage; null when nothing is
     * linked.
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

    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    /**
     * Queries this object at the second end of an association whose first end getUsedBy queries,
     * so dependsOn and usedBy read one association from its two directions. A read-only object
     * gets the list wrapped in UnmodifiableList; otherwise the list from the container is returned
     * as is, and refSetValue adds to it.
     */
    public java.util.Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Reverse direction of getDependsOn: same association id, first end.
     */
    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Second end of the association that getReceiveDataFrom reads from the first end.
     */
    public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * First end of the sendDataTo association, with the same read-only wrapping.
     */
    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Queries only the first end of its association; no accessor here reads the other end.
     */
    public java.util.Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Single-valued lookup like getLastChangedBy; the first element is cast to the object type
     * interface.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.TlogoObjectType) o;
    }

    /**
     * Adds a link to the object type without touching state or the changed-attribute list.
     */
    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

    /**
     * Writes all sixteen attributes straight into the fields, with no read-only check, no
     * STATE_CHANGED and no changed-attribute record.
     */
    public TlogoObject(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage,
            boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt,
            ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon,
            String queryElementType, String techname, OriginKind origin) {
        super(repository);
        ___init();
        // Reads the locale through get___Repository(), so that call must return a repository with
        // a connection here. Each text is stored only under the current language, for example "en"
        // -> textShort.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        __tlogo = tlogo;
        // A kind value that is also an IMMRInstance is told that this object is its immediate
        // composite, the same link that refSetValue makes; the same check follows for
        // objectStatus, objectVersion and origin.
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
    }

    /**
     * Sets the inherited type metadata: the qualified name as the segments bi, core, TlogoObject,
     * the meta-object id, and the enclosing package as bi, core. set___MofIdMetaObject below does
     * nothing, so the id set here is kept.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi", "core", "TlogoObject"};
        ___mofIdMetaObject = "5C16254D-EC3C-934C-08BA-12AA5A4C";
        ___qualifiedNameImmediatePackage = new String[]{"bi", "core"};
    }

    /**
     * Builds a new instance in the same repository, gives it this object's MMR id and runs
     * ___copy. The clone's text maps receive copies of the entries in its own map instances, while
     * kind values are shared by reference; this class's part of the copy adds no association
     * links.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new TlogoObject(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id stays as ___init set it.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Name-to-id table shared by all instances and built on first use by initFeatureConstants. The
     * transient modifier has no effect here, since static fields are not serialized.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * Ids 0 to 15 follow the attribute fields in declaration order, 16 to 24 are the association
     * features, and 25 to 27 are the three metadata features; refSetValue and refGetValue each
     * have a case for every one of the 28 ids.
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

    public static final int ___FeatureID_lastChangedBy = 16;

    public static final int ___FeatureID_responsible = 17;

    public static final int ___FeatureID_softwarePackage = 18;

    public static final int ___FeatureID_dependsOn = 19;

    public static final int ___FeatureID_usedBy = 20;

    public static final int ___FeatureID_sendDataTo = 21;

    public static final int ___FeatureID_receiveDataFrom = 22;

    public static final int ___FeatureID_displayedIn = 23;

    public static final int ___FeatureID_objectType = 24;

    /**
     * Metadata ids, handled through the superclass accessors for description, qualified name and
     * deploy unit.
     */
    public static final int ___FeatureID____description = 25;

    public static final int ___FeatureID____qualifiedNameOfType = 26;

    public static final int ___FeatureID____deployUnit = 27;

    /**
     * Fills the static name-to-id table once, on the first reflective access, and it is shared by
     * all instances. The values are the ___FeatureID_ constants, on which the switch
     * statements dispatch. "componentBCT" is spelled as the setter and
     * get___AttributesValues record it.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
            // "textShortAllLanguages" shares id 0 with "textShort": refSetValue stores a single
            // string under the current language for either name, while refGetValue checks the name
            // and returns either that one text or the whole map. The long-text pair works the same
            // way.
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
            ___mapFeatureId.put("lastChangedBy", new java.lang.Integer(___FeatureID_lastChangedBy));
            ___mapFeatureId.put("responsible", new java.lang.Integer(___FeatureID_responsible));
            ___mapFeatureId.put("softwarePackage", new java.lang.Integer(___FeatureID_softwarePackage));
            ___mapFeatureId.put("dependsOn", new java.lang.Integer(___FeatureID_dependsOn));
            ___mapFeatureId.put("usedBy", new java.lang.Integer(___FeatureID_usedBy));
            ___mapFeatureId.put("sendDataTo", new java.lang.Integer(___FeatureID_sendDataTo));
            ___mapFeatureId.put("receiveDataFrom", new java.lang.Integer(___FeatureID_receiveDataFrom));
            ___mapFeatureId.put("displayedIn", new java.lang.Integer(___FeatureID_displayedIn));
            ___mapFeatureId.put("objectType", new java.lang.Integer(___FeatureID_objectType));
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * A null name throws InvalidNameException and an unknown name throws InvalidCallException.
     * Attribute cases write fields directly, skip the read-only check and do not record the
     * attribute as changed, but do set STATE_CHANGED; association cases go through the typed
     * setters or the live collections.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        // Makes sure the static table exists before the lookup, since this instance may be the
        // first to use it.
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
            case ___FeatureID_textShort:
                // Stores under the current language only: language "de" and value "Umsatz" give
                // __textShort.put("de", "Umsatz"). A null value stores null for that language,
                // which is how refDelete clears the text.
                __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_textLong:
                __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_tlogo:
                // The getter's only effect is its assertConnectionOpen check; its result is
                // discarded before the field is overwritten. Each attribute case below starts the
                // same way.
                getTlogo();
                __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
                // Links the new kind value to this object as composite, like the full constructor
                // does.
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_originalLanguage:
                getOriginalLanguage();
                __originalLanguage = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_generated:
                isGenerated();
                // Expects a Boolean; a null value ends in NullPointerException on unboxing and
                // another type ends in ClassCastException.
                __generated = ((Boolean) value).booleanValue();
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentRelease:
                getContentRelease();
                __contentRelease = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentTimeStamp:
                getContentTimeStamp();
                __contentTimeStamp = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_componentBct:
                getComponentBct();
                __componentBct = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangeAt:
                getLastChangeAt();
                __lastChangeAt = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectStatus:
                getObjectStatus();
                __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectVersion:
                getObjectVersion();
                __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_owner:
                getOwner();
                __owner = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_icon:
                getIcon();
                __icon = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_queryElementType:
                getQueryElementType();
                __queryElementType = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_techname:
                getTechname();
                __techname = (java.lang.String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_origin:
                getOrigin();
                __origin = (com.sap.ip.bi.core.OriginKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;
            // Association features go through the typed setters, which add a link and, unlike the
            // attribute cases here, return silently on a read-only object.
            case ___FeatureID_lastChangedBy:
                setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_responsible:
                setResponsible((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_softwarePackage:
                setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
                break;
            case ___FeatureID_dependsOn:
                // Adds every element of the given collection to the list from getDependsOn rather
                // than replacing its contents; the value must be a Collection.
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
            case ___FeatureID____description:
                set___Description((java.lang.String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Turns the encoded string into name segments with decodeMmrQualifiedName;
                // refGetValue produces such strings with encodeMmrQualifiedName.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((java.lang.String) value);
                break;
            // Every id in the table has a case above, so this branch is reached only if the table
            // and the switch fall out of step.
            default:
                {
                    throw new InvalidCallException(featureName, null, "refSetValue()");
                }
        }
    }

    /**
     * Applies the same name checks as refSetValue; most cases return what the typed getter
     * returns.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID_textShort:
                if (featureName.compareTo("textShort") == 0) {
                    // Reads the cache only, unlike getTextShort, so a language not yet fetched
                    // gives null and nothing is loaded from the repository.
                    oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                    break;
                }
                if (featureName.compareTo("textShortAllLanguages") == 0) {
                    // Returns the live map, not a copy.
                    oReturn = __textShort;
                    break;
                }
                break;
            case ___FeatureID_textLong:
                if (featureName.compareTo("textLong") == 0) {
                    oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                    break;
                }
                if (featureName.compareTo("textLongAllLanguages") == 0) {
                    oReturn = __textLong;
                    break;
                }
                break;
            case ___FeatureID_tlogo:
                oReturn = getTlogo();
                break;
            case ___FeatureID_originalLanguage:
                oReturn = getOriginalLanguage();
                break;
            case ___FeatureID_generated:
                // Boxes the primitive flag, matching the Boolean that refSetValue expects on the
                // way in.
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
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Encodes the segment array into one string, the form that refSetValue decodes.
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
     * Offers no operations: after the connection check, every request returns null, whatever the
     * name and arguments.
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    @Override
    public void ___copy(IMMRInstance o) {
        // Superclass state is copied first, and only then the fields of this class.
        super.___copy(o);
        // A source that does not implement the interface contributes only its superclass state.
        if (o instanceof com.sap.ip.bi.core.TlogoObject) {
            if (__textShort == null) {
                __textShort = new HashMap();
            }
            // Clearing before putAll makes the result hold exactly the source's languages, so a
            // language present only in the target is dropped. The target keeps its own map
            // instance, so later changes to the source map do not reach it.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.core.TlogoObject) o).getTextShortAllLanguages());
            if (__textLong == null) {
                __textLong = new HashMap();
            }
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.core.TlogoObject) o).getTextLongAllLanguages());
            // Reads through the source's getters, so each call runs the source's
            // assertConnectionOpen. Kind values and strings are shared by reference, and no state
            // change or change record is made.
            __tlogo = ((com.sap.ip.bi.core.TlogoObject) o).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.core.TlogoObject) o).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.core.TlogoObject) o).isGenerated();
            __contentRelease = ((com.sap.ip.bi.core.TlogoObject) o).getContentRelease();
            __contentTimeStamp = ((com.sap.ip.bi.core.TlogoObject) o).getContentTimeStamp();
            __componentBct = ((com.sap.ip.bi.core.TlogoObject) o).getComponentBct();
            __lastChangeAt = ((com.sap.ip.bi.core.TlogoObject) o).getLastChangeAt();
            __objectStatus = ((com.sap.ip.bi.core.TlogoObject) o).getObjectStatus();
            __objectVersion = ((com.sap.ip.bi.core.TlogoObject) o).getObjectVersion();
            __owner = ((com.sap.ip.bi.core.TlogoObject) o).getOwner();
            __icon = ((com.sap.ip.bi.core.TlogoObject) o).getIcon();
            __queryElementType = ((com.sap.ip.bi.core.TlogoObject) o).getQueryElementType();
            __techname = ((com.sap.ip.bi.core.TlogoObject) o).getTechname();
            __origin = ((com.sap.ip.bi.core.TlogoObject) o).getOrigin();
        }
    }

    public void refDelete() {
        ((Repository) get___Repository()).setRefDeleteRunning(true);
        // The repository flag set just above brackets the whole deletion and is reset at the end;
        // get___Repository() must return a Repository for both casts.
        List list = new ArrayList();
        Iterator i;
        javax.jmi.reflect.RefObject ro = null;
        Object value = refGetValue("textShort");
        // Only values that are RefObject instances are collected for deletion; a String text is
        // not.
        ro = value instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) value : null;
        if (ro != null) {
            list.add(ro);
        }
        // Puts null under the current language and sets STATE_CHANGED; texts in other languages
        // stay in the map.
        refSetValue("textShort", null);
        value = refGetValue("textLong");
        ro = value instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) value : null;
        if (ro != null) {
            list.add(ro);
        }
        refSetValue("textLong", null);
        // This object goes last into the list, so collected values are handled before its own
        // links are removed.
        list.add(this);
        for (i = list.iterator(); i.hasNext();) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // An element equal to this is not passed to refDelete, which would re-enter this
                // method, but its links are still removed.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                // Each element loses all its links in the repository, which for this object
                // includes every association accessor's data.
                get___Repository().removeAllLinks(ro);
            }
        }
        // The class proxy must implement IRefClass for the cast below; deleteInstance removes this
        // instance after its links are gone.
        RefClass rcl = refClass();
        ((IRefClass) rcl).deleteInstance(this);
        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Collects every language-dependent text map under its feature name: the superclass
     * descriptions plus the live short and long text maps, not copies.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
    }

    @Override
    public void set___Repository(IRepository repository) {
        // The superclass goes first; then the same repository is passed to each kind value that is
        // an IMMRInstance, the parts linked as composite by the constructor and refSetValue.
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
    }

    @Override
    public void clearTransientAttributes() {
        // Same reach as set___Repository: the superclass clears its own part, then each
        // IMMRInstance kind value clears its own.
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
    }

    /**
     * Returns a fresh map of the fourteen non-text attributes keyed by feature name, with
     * "componentBCT" capitalised and the flag boxed as Boolean; texts come from
     * get___AllTextsLanguageDependent instead. Each getter runs its connection check.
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
        return map;
    }

    @Override
    protected void ___getFieldsTransient(Set transientFields) {
        // Adds to the superclass's names all nine association features and the four kind-valued
        // attributes; the string, boolean and text attributes are not added.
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
    }
}
