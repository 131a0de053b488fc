/*
 * Represents one transfer-structure object in a metadata repository. It holds plain attribute
 * fields, per-language short and long texts, and association ends whose links live in the
 * repository's association container. The public attribute setters share one pattern: check the
 * connection, return silently in read-only state, otherwise assign the field, mark the object
 * STATE_CHANGED and record the changed attribute name. refSetValue and refGetValue give name-based
 * access by looking up an integer feature ID in a shared static map and switching on it; the text
 * getters load missing texts back through refSetValue. The rest handles string conversion of kind
 * values, copying, cloning, deletion and passing repository state down to contained kind objects.
 */
package com.sap.ip.bi.transformation.impl;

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
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.List;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Implements the TransferStructure interface on top of RefObject. The repository, the object state
 * and the set of changed attribute names all live in the base class; this class reads and writes
 * them through get___Repository, get___State/set___State and add___AttributeNamesChanged.
 */
public class TransferStructure extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.transformation.TransferStructure {

    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
     * serialized instances stay readable while this value is unchanged.
     */
    static final long serialVersionUID = 1086557608L;
    
    /**
     * Leaves the repository unset. Until set___Repository is called, getTextShort and getTextLong
     * return null and the text setters store no value. The association accessors, the text
     * branches of refSetValue and the full constructor all call get___Repository() without a null
     * check.
     */
    public TransferStructure() {
        super();
        ___init();
    }

    /**
     * ___init runs after super(repository), so the identification fields are set before any caller
     * can use the object.
     */
    public TransferStructure(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * short texts of the object, keyed by language code
     */
    protected java.util.Map __textShort = new java.util.HashMap();

    /**
     * Returns the short text for the connection locale's language, using __textShort as a cache.
     * On a miss, it loads every text of this object in that language with selectTexts and pushes
     * each entry through refSetValue. A key that is not a feature name therefore throws
     * InvalidCallException. Keys such as textShort or textLong mark the object STATE_CHANGED even
     * though this is a read. Only the "textShort" entry becomes the return value and is
     * cached.
     */
    public String getTextShort() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            // The map key is the locale's language code as Locale.getLanguage returns it; for
            // example an English locale gives "en", so texts are cached per language and not per
            // country variant.
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            if (desc == null) {
                // selectTexts returns a map from feature name to text for this object's MMR id in
                // one language. That is why the loop below can route each entry by its key.
                java.util.Map map = get___Repository().selectTexts(this.getMmrId(), langu);
                java.util.Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        // refSetValue("textShort", txt) on the next line writes the same text
                        // under the same language key, so this put and the generic call leave the
                        // map consistent whichever runs last.
                        __textShort.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
                }
            }
            // Still null when the repository holds no "textShort" for this language. Nothing
            // is cached in that case, so the next call queries again.
            return desc;
        }
        return null;
    }

    /**
     * Returns the field itself, not a copy. A caller that edits this map changes the object's
     * texts directly, with no read-only check, no state change and no changed-attribute entry.
     */
    public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
        return __textShort;
    }

    /**
     * Gives the same live map as getTextShortAllLanguages, and skips the connection check those
     * JMI-facing getters perform.
     */
    public java.util.Map get__textShort() {
        return __textShort;
    }

    /**
     * Merges instead of replacing. For example, a current map {en=A} plus data {de=B} gives {en=A,
     * de=B}, and an existing key is overwritten. A null argument is ignored. There is no
     * connection check, read-only check or state change.
     */
    public void set__textShort(java.util.Map data) {
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
     * In read-only state the call returns without error and changes nothing. Otherwise the text
     * goes under the connection's language only, and entries for other languages stay as they are.
     */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        if (__textShort == null)
            __textShort = new java.util.HashMap();
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // For example, with an "en" locale, setTextShort("X") changes only the "en" entry. A
            // null newValue is stored as a null value, not removed.
            __textShort.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        // This runs even when there is no repository, so the name "textShort" can be recorded as
        // changed although no text was stored and the state was not set to STATE_CHANGED.
        add___AttributeNamesChanged("textShort");
    }

    /**
     * long texts of the object, keyed by language code
     */
    protected java.util.Map __textLong = new java.util.HashMap();

    /**
     * Mirrors getTextShort for the "textLong" key. A cache miss loads every text of the
     * connection's language through refSetValue, with the same state side effects, and only
     * "textLong" is cached and returned. If the repository holds no long text, null is returned
     * and the next call queries again.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            if (desc == null) {
                java.util.Map map = get___Repository().selectTexts(this.getMmrId(), langu);
                java.util.Iterator iter = map.keySet().iterator();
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
        return null;
    }

    /**
     * Returns the live long-text map, keyed by language code. It is the same object that ___copy
     * and get___AllTextsLanguageDependent hand out.
     */
    public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
        return __textLong;
    }

    public java.util.Map get__textLong() {
        return __textLong;
    }

    /**
     * Merges data into the existing long texts, key by key, with the same rules as set__textShort:
     * null is ignored and no checks or state changes happen.
     */
    public void set__textLong(java.util.Map data) {
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
     * Long-text counterpart of setTextShort: the same read-only return, the same per-language
     * store that needs a repository, and the same unconditional recording of the attribute name.
     */
    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        if (__textLong == null)
            __textLong = new java.util.HashMap();
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");
    }

    /**
     * Has no initializer, so it is null until a setter, refSetValue, the full constructor,
     * set__tlogo or ___copy assigns it.
     */
    protected TlogoKind __tlogo;

    public TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Public attribute setters in this class follow this shape. Unlike the full constructor and
     * refSetValue, this setter does not mark the new value as contained by this object through
     * set___ImmediateComposite.
     */
    public void setTlogo(TlogoKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__tlogo = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

    /**
     * String form of the kind value for storage, paired with set__tlogo. A null field gives null;
     * otherwise the value's toString() is returned. There is no connection check.
     */
    public String get__tlogo() {
        if (__tlogo == null) {
            return null;
        }
        return __tlogo.toString();
    }

    /**
     * Converts the stored name back with TlogoKindEnum.forName. It writes the field directly, with
     * no connection or read-only check, no state change and no changed-attribute entry, so it
     * suits loading and not user edits.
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
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__originalLanguage = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

    /**
     * Defaults to false. refGetValue boxes it into a Boolean, and refSetValue unboxes the incoming
     * value.
     */
    protected boolean __generated = false;

    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    public void setGenerated(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__generated = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

    protected String __contentRelease = null;

    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__contentRelease = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }

    protected String __contentTimeStamp = null;

    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    public void setContentTimeStamp(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__contentTimeStamp = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }

    protected String __componentBct = null;

    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * The recorded attribute name is "componentBCT", with capitals, because it must match the
     * feature-map key and the name used in get___AttributesValues, not the Java method name.
     */
    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__componentBct = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("componentBCT");
    }

    protected String __lastChangeAt = null;

    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__lastChangeAt = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

    protected ObjectStatusKind __objectStatus = null;

    public ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    public void setObjectStatus(ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__objectStatus = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }

    /**
     * Returns null for an unset status, or the status's toString() for storage; set__objectStatus
     * reverses it.
     */
    public String get__objectStatus() {
        if (__objectStatus == null) {
            return null;
        }
        return __objectStatus.toString();
    }

    /**
     * Looks the name up with ObjectStatusKindEnum.forName and assigns it without any check or
     * state change.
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
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__objectVersion = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }

    public String get__objectVersion() {
        if (__objectVersion == null) {
            return null;
        }
        return __objectVersion.toString();
    }

    /**
     * Restores the version kind from its stored name, bypassing the connection check, the
     * read-only guard and change tracking, as the other set__ converters do.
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
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__owner = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }

    protected String __icon = null;

    public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    public void setIcon(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__icon = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }

    protected String __queryElementType = null;

    public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    public void setQueryElementType(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__queryElementType = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }

    protected String __techname = null;

    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__techname = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }

    protected OriginKind __origin = null;

    public OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    public void setOrigin(OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__origin = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }

    public String get__origin() {
        if (__origin == null) {
            return null;
        }
        return __origin.toString();
    }

    /**
     * Rebuilds the origin kind from its stored name with OriginKindEnum.forName. Nothing is marked
     * changed.
     */
    public void set__origin(String value) {
        __origin = OriginKindEnum.forName(value);
    }

    /**
     * The property specifies the name of a model element.
     */
    protected String __name = null;

    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__name = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Returns the name field without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return this.__name;
    }

    /**
     * The property specifies the visibility (scope) of the model element, that
     * is, where the element can be referenced.
     */
    protected VisibilityKind __visibility;

    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    public void setVisibility(VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__visibility = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    public String get__visibility() {
        if (__visibility == null) {
            return null;
        }
        return __visibility.toString();
    }

    /**
     * Converts a stored visibility name back through VisibilityKindEnum.forName, writing the field
     * directly.
     */
    public void set__visibility(String value) {
        __visibility = VisibilityKindEnum.forName(value);
    }

    /**
     * The property indicates whether the model element is abstract (true) or
     * not (false).
     */
    protected boolean __isAbstract = false;

    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * Records the attribute name as "isAbstract", the feature-map key, even though the Java
     * accessor is named isAbstract/setAbstract.
     */
    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        this.__isAbstract = newValue;
        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");
    }

    /**
     * Reads the linked user through the repository's association container. If the query returns
     * null or an empty list the result is null; otherwise the first element in the list's
     * iteration order is cast to User.
     */
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    }

    /**
     * In read-only state nothing happens. Otherwise a link with newValue is added under this
     * association id; nothing here removes an earlier link, marks the object changed or records an
     * attribute name.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    /**
     * Same lookup shape as getLastChangedBy but with its own association id: the first element of
     * the second-end query, or null when the query gives null or nothing.
     */
    public com.sap.ip.bi.businessinformation.User getResponsible() {
        assertConnectionOpen("getResponsible");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    }

    /**
     * Adds a responsible-user link unless the object is read-only. Like the other association
     * setters, it leaves the object state and the changed-attribute set untouched.
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setResponsible");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    /**
     * Returns the first software package found on the second end of its association, or null if
     * the query gives null or an empty list.
     */
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
    }

    /**
     * Adds a link to the given package with the usual read-only return and no change tracking.
     */
    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    /**
     * Returns the queried list as is in writable state, so callers, refSetValue included, add
     * elements to it directly. In read-only state the list is wrapped in UnmodifiableList.
     */
    public java.util.Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Uses the same association id as getDependsOn but queries the first end, so the two methods
     * read the opposite ends of one association.
     */
    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Second end of the association whose first end getReceiveDataFrom reads; wrapped in
     * UnmodifiableList when read-only.
     */
    public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * First-end counterpart of getSendDataTo, sharing its association id.
     */
    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Reads only the first end of its association; no method in this class reads the other end.
     */
    public java.util.Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Returns the first linked object type from the second-end query, or null when there is none.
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
     * Adds an object-type link unless the object is read-only; the object state is not changed.
     */
    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

    /**
     * First-end query with read-only wrapping, the same shape as the other collection getters.
     */
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Uses the association id that getOwnedElement queries from the second end, so namespace and
     * owned elements are the two ends of one association. The result is the first element, or
     * null.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        Object o = null;
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.Namespace) o;
    }

    /**
     * Passes this before newValue to refAddLink, the reverse of the other link setters here, to
     * match the end that getNamespace reads.
     */
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * Second-end query on the namespace association; callers can add to the returned list unless
     * the object is read-only.
     */
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Declared as List, not Collection, so order is part of the contract; refSetValue accordingly
     * casts incoming values to List.
     */
    public java.util.List getFeature() {
        assertConnectionOpen("getFeature");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Requires a non-null repository, because the text keys come from its connection locale. All
     * values go straight into fields, so there is no read-only check, no STATE_CHANGED and no
     * changed-attribute entry.
     */
    public TransferStructure(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
        super(repository);
        ___init();
        // With an "en" locale, textShort lands under "en" only; a null textShort is stored as a
        // null value under that key.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        this.__tlogo = tlogo;
        // set the info that tlogo is now contained by this object to enable a complete cloning of 
        // all contained elements
        if (tlogo instanceof IMMRInstance)
            ((IMMRInstance) tlogo).set___ImmediateComposite(this);
        this.__originalLanguage = originalLanguage;
        this.__generated = generated;
        this.__contentRelease = contentRelease;
        this.__contentTimeStamp = contentTimeStamp;
        this.__componentBct = componentBct;
        this.__lastChangeAt = lastChangeAt;
        this.__objectStatus = objectStatus;
        // set the info that objectStatus is now contained by this object to enable a complete cloning of 
        // all contained elements
        if (objectStatus instanceof IMMRInstance)
            ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
        this.__objectVersion = objectVersion;
        // set the info that objectVersion is now contained by this object to enable a complete cloning of 
        // all contained elements
        if (objectVersion instanceof IMMRInstance)
            ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
        this.__owner = owner;
        this.__icon = icon;
        this.__queryElementType = queryElementType;
        this.__techname = techname;
        this.__origin = origin;
        // set the info that origin is now contained by this object to enable a complete cloning of 
        // all contained elements
        if (origin instanceof IMMRInstance)
            ((IMMRInstance) origin).set___ImmediateComposite(this);
        this.__name = name;
        this.__visibility = visibility;
        // set the info that visibility is now contained by this object to enable a complete cloning of 
        // all contained elements
        if (visibility instanceof IMMRInstance)
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        this.__isAbstract = isAbstract;
    }

    /**
     * initializes the internal data elements<br>
     * needs to be called from every constructor implementation
     */
    private void ___init() {
        // These fields identify the object's metamodel type: a three-part qualified name, its
        // package path (the first two parts), and a meta-object id that set___MofIdMetaObject
        // never changes.
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] { "bi", "transformation", "TransferStructure" };
        this.___mofIdMetaObject = "F38BDEA86D839DAB32B851AB319D1EAA";
        this.___qualifiedNameImmediatePackage = new String[] { "bi", "transformation" };
    }

    /**
     * Builds a new instance on the same repository, gives it this object's MMR id, then copies
     * attributes with ___copy. The clone and the original therefore share an id. Associations are
     * not copied in this class.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new com.sap.ip.bi.transformation.impl.TransferStructure(this.get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Reports true for every instance of this class.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The argument is ignored, so the meta-object id stays as ___init set it.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    // Map containing mapping between featureName and featureID
    private static transient java.util.Map ___mapFeatureId = null;

    // FeatureID of attribute textShort
    public static final int ___FeatureID_textShort = 0;

    // FeatureID of attribute textLong
    public static final int ___FeatureID_textLong = 1;

    // FeatureID of attribute tlogo
    public static final int ___FeatureID_tlogo = 2;

    // FeatureID of attribute originalLanguage
    public static final int ___FeatureID_originalLanguage = 3;

    // FeatureID of attribute generated
    public static final int ___FeatureID_generated = 4;

    // FeatureID of attribute contentRelease
    public static final int ___FeatureID_contentRelease = 5;

    // FeatureID of attribute contentTimeStamp
    public static final int ___FeatureID_contentTimeStamp = 6;

    // FeatureID of attribute componentBCT
    public static final int ___FeatureID_componentBct = 7;

    // FeatureID of attribute lastChangeAt
    public static final int ___FeatureID_lastChangeAt = 8;

    // FeatureID of attribute objectStatus
    public static final int ___FeatureID_objectStatus = 9;

    // FeatureID of attribute objectVersion
    public static final int ___FeatureID_objectVersion = 10;

    // FeatureID of attribute owner
    public static final int ___FeatureID_owner = 11;

    // FeatureID of attribute icon
    public static final int ___FeatureID_icon = 12;

    // FeatureID of attribute queryElementType
    public static final int ___FeatureID_queryElementType = 13;

    // FeatureID of attribute techname
    public static final int ___FeatureID_techname = 14;

    // FeatureID of attribute origin
    public static final int ___FeatureID_origin = 15;

    // FeatureID of attribute name
    public static final int ___FeatureID_name = 16;

    // FeatureID of attribute visibility
    public static final int ___FeatureID_visibility = 17;

    // FeatureID of attribute isAbstract
    public static final int ___FeatureID_isAbstract = 18;

    // FeatureID of attribute lastChangedBy
    public static final int ___FeatureID_lastChangedBy = 19;

    // FeatureID of attribute responsible
    public static final int ___FeatureID_responsible = 20;

    // FeatureID of attribute softwarePackage
    public static final int ___FeatureID_softwarePackage = 21;

    // FeatureID of attribute dependsOn
    public static final int ___FeatureID_dependsOn = 22;

    // FeatureID of attribute usedBy
    public static final int ___FeatureID_usedBy = 23;

    // FeatureID of attribute sendDataTo
    public static final int ___FeatureID_sendDataTo = 24;

    // FeatureID of attribute receiveDataFrom
    public static final int ___FeatureID_receiveDataFrom = 25;

    // FeatureID of attribute displayedIn
    public static final int ___FeatureID_displayedIn = 26;

    // FeatureID of attribute objectType
    public static final int ___FeatureID_objectType = 27;

    // FeatureID of attribute clientDependency
    public static final int ___FeatureID_clientDependency = 28;

    // FeatureID of attribute constraint
    public static final int ___FeatureID_constraint = 29;

    // FeatureID of attribute importer
    public static final int ___FeatureID_importer = 30;

    // FeatureID of attribute namespace
    public static final int ___FeatureID_namespace = 31;

    // FeatureID of attribute ownedElement
    public static final int ___FeatureID_ownedElement = 32;

    // FeatureID of attribute feature
    public static final int ___FeatureID_feature = 33;

    // FeatureID of attribute ___description
    public static final int ___FeatureID____description = 34;

    // FeatureID of attribute ___qualifiedNameOfType
    public static final int ___FeatureID____qualifiedNameOfType = 35;

    // FeatureID of attribute ___deployUnit
    public static final int ___FeatureID____deployUnit = 36;

    /**
     * fills the map containing mapping between feature name and feature ID
     */
    public void initFeatureConstants() {
        // Fills the static map only on first use; later calls and all instances share it. It maps
        // 39 names to 37 IDs, because "textShortAllLanguages" and "textLongAllLanguages" reuse the
        // IDs of "textShort" and "textLong".
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("textShort", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_textShort));
            // The alias shares ID 0, so the switches in refSetValue and refGetValue route it to
            // the textShort case; only refGetValue then tells the two names apart by string
            // comparison.
            ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_textLong));
            ___mapFeatureId.put("tlogo", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_generated));
            ___mapFeatureId.put("contentRelease", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_contentTimeStamp));
            // The key is spelled "componentBCT" while the constant is ___FeatureID_componentBct.
            // Callers must use the key spelling: "componentBct" is not in the map and throws
            // InvalidCallException.
            ___mapFeatureId.put("componentBCT", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_componentBct));
            ___mapFeatureId.put("lastChangeAt", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_lastChangeAt));
            ___mapFeatureId.put("objectStatus", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_objectStatus));
            ___mapFeatureId.put("objectVersion", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_objectVersion));
            ___mapFeatureId.put("owner", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_owner));
            ___mapFeatureId.put("icon", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_icon));
            ___mapFeatureId.put("queryElementType", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_queryElementType));
            ___mapFeatureId.put("techname", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_techname));
            ___mapFeatureId.put("origin", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_origin));
            ___mapFeatureId.put("name", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_name));
            ___mapFeatureId.put("visibility", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_visibility));
            ___mapFeatureId.put("isAbstract", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_isAbstract));
            ___mapFeatureId.put("lastChangedBy", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_lastChangedBy));
            ___mapFeatureId.put("responsible", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_responsible));
            ___mapFeatureId.put("softwarePackage", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_softwarePackage));
            ___mapFeatureId.put("dependsOn", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_dependsOn));
            ___mapFeatureId.put("usedBy", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_usedBy));
            ___mapFeatureId.put("sendDataTo", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_sendDataTo));
            ___mapFeatureId.put("receiveDataFrom", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_receiveDataFrom));
            ___mapFeatureId.put("displayedIn", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_displayedIn));
            ___mapFeatureId.put("objectType", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_objectType));
            ___mapFeatureId.put("clientDependency", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_constraint));
            ___mapFeatureId.put("importer", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_importer));
            ___mapFeatureId.put("namespace", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_namespace));
            ___mapFeatureId.put("ownedElement", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_ownedElement));
            ___mapFeatureId.put("feature", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID_feature));
            ___mapFeatureId.put("___description", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(com.sap.ip.bi.transformation.impl.TransferStructure.___FeatureID____deployUnit));
        }
    }

    /**
     * sets the feature value<br>
     * method is needed for generic access to the data elements, e.g. used for
     * loading of objects
     * 
     * @param featureName
     *            name of the feature
     * @param value
     *            value of object feature <br>
     *            this parameter has always to be of the right data type
     */
    public void refSetValue(String featureName, Object value) {
        // A null name throws InvalidNameException and an unknown name throws InvalidCallException.
        // For example, refSetValue("owner", "X") finds ID 11, takes the owner case, assigns the
        // field and sets STATE_CHANGED.
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        // Called on every access so the map exists before the lookup; after the first call the
        // null check makes it a no-op.
        this.initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        // Switch depending on FeatureID and set value
        switch (featureId.intValue()) {
            // Both "textShort" and "textShortAllLanguages" arrive here, and the value is cast to
            // String and stored under the current language. Attribute cases skip the read-only
            // check and record no changed-attribute name, so loading through this method works on
            // any state.
            case ___FeatureID_textShort:
                __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_textLong:
                __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_tlogo:
                // The getter's result is discarded; the call only repeats its connection check
                // before the field is overwritten.
                getTlogo();
                this.__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
                // The instanceof test also skips null, so a null kind clears the field without any
                // composite marking.
                if (value instanceof IMMRInstance)
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_originalLanguage:
                getOriginalLanguage();
                this.__originalLanguage = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_generated:
                isGenerated();
                // The value must be a non-null Boolean; a null value fails on booleanValue() with
                // a NullPointerException before the field or state changes.
                this.__generated = ((java.lang.Boolean) value).booleanValue();
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentRelease:
                getContentRelease();
                this.__contentRelease = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentTimeStamp:
                getContentTimeStamp();
                this.__contentTimeStamp = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_componentBct:
                getComponentBct();
                this.__componentBct = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangeAt:
                getLastChangeAt();
                this.__lastChangeAt = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectStatus:
                getObjectStatus();
                this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
                if (value instanceof IMMRInstance)
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectVersion:
                getObjectVersion();
                this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
                if (value instanceof IMMRInstance)
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_owner:
                getOwner();
                this.__owner = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_icon:
                getIcon();
                this.__icon = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_queryElementType:
                getQueryElementType();
                this.__queryElementType = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_techname:
                getTechname();
                this.__techname = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_origin:
                getOrigin();
                this.__origin = (com.sap.ip.bi.core.OriginKind) value;
                if (value instanceof IMMRInstance)
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_name:
                getName();
                this.__name = (java.lang.String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_visibility:
                getVisibility();
                this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
                if (value instanceof IMMRInstance)
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_isAbstract:
                isAbstract();
                this.__isAbstract = ((java.lang.Boolean) value).booleanValue();
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangedBy:
                // Association cases delegate to the public setters, so unlike the attribute cases
                // above they honor the read-only state and do not set STATE_CHANGED.
                this.setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_responsible:
                this.setResponsible((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_softwarePackage:
                this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
                break;
            case ___FeatureID_dependsOn:
                // Adds every element of the given Collection to the list getDependsOn returns. In
                // read-only state that list is an UnmodifiableList wrapper.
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
                this.setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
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
                this.setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
                break;
            case ___FeatureID_ownedElement:
                getOwnedElement().addAll((java.util.Collection) value);
                break;
            case ___FeatureID_feature:
                // The feature end is ordered, so the value is cast to List and its elements are
                // appended in their given order.
                getFeature().addAll((java.util.List) value);
                break;
            case ___FeatureID____description:
                set___Description((java.lang.String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                // The stored form is one string; Utilities decodes it into the name parts, and
                // refGetValue encodes them back with encodeMmrQualifiedName.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((java.lang.String) value);
                break;
            // Reached only if the feature map holds an ID with no case here; each of the 37 IDs
            // currently has one.
            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * gets the feature value<br>
     * method is needed for generic access to the data elements, e.g. used for
     * storing of objects
     * 
     * @param featureName
     *            name of the feature
     * @return feature value<br>
     *         this parameter may be type cast to the respective type of the
     *         given attribute
     */
    public Object refGetValue(String featureName) {
        // Uses the same name lookup and exceptions as refSetValue. For example,
        // refGetValue("generated") finds ID 4 and returns a Boolean wrapping the field.
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        this.initFeatureConstants();
        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        java.lang.Object oReturn = null;
        // Switch depending on FeatureID and get value
        switch (featureId.intValue()) {
            case ___FeatureID_textShort:
                // "textShort" returns only the cached text for the current language and, unlike
                // getTextShort, never loads from the repository, so an uncached text gives null.
                // "textShortAllLanguages" returns the live map.
                if (featureName.compareTo("textShort") == 0)
                    oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textShortAllLanguages") == 0)
                    oReturn = __textShort;
                break;
            case ___FeatureID_textLong:
                // The same split for long texts: the cached current-language entry for "textLong",
                // the whole live map for "textLongAllLanguages".
                if (featureName.compareTo("textLong") == 0)
                    oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textLongAllLanguages") == 0)
                    oReturn = __textLong;
                break;
            case ___FeatureID_tlogo:
                oReturn = this.getTlogo();
                break;
            case ___FeatureID_originalLanguage:
                oReturn = this.getOriginalLanguage();
                break;
            case ___FeatureID_generated:
                // Boolean attributes come back boxed, matching the Boolean that refSetValue
                // expects for the same feature.
                oReturn = new java.lang.Boolean(this.isGenerated());
                break;
            case ___FeatureID_contentRelease:
                oReturn = this.getContentRelease();
                break;
            case ___FeatureID_contentTimeStamp:
                oReturn = this.getContentTimeStamp();
                break;
            case ___FeatureID_componentBct:
                oReturn = this.getComponentBct();
                break;
            case ___FeatureID_lastChangeAt:
                oReturn = this.getLastChangeAt();
                break;
            case ___FeatureID_objectStatus:
                oReturn = this.getObjectStatus();
                break;
            case ___FeatureID_objectVersion:
                oReturn = this.getObjectVersion();
                break;
            case ___FeatureID_owner:
                oReturn = this.getOwner();
                break;
            case ___FeatureID_icon:
                oReturn = this.getIcon();
                break;
            case ___FeatureID_queryElementType:
                oReturn = this.getQueryElementType();
                break;
            case ___FeatureID_techname:
                oReturn = this.getTechname();
                break;
            case ___FeatureID_origin:
                oReturn = this.getOrigin();
                break;
            case ___FeatureID_name:
                oReturn = this.getName();
                break;
            case ___FeatureID_visibility:
                oReturn = this.getVisibility();
                break;
            case ___FeatureID_isAbstract:
                oReturn = new java.lang.Boolean(this.isAbstract());
                break;
            case ___FeatureID_lastChangedBy:
                oReturn = this.getLastChangedBy();
                break;
            case ___FeatureID_responsible:
                oReturn = this.getResponsible();
                break;
            case ___FeatureID_softwarePackage:
                oReturn = this.getSoftwarePackage();
                break;
            case ___FeatureID_dependsOn:
                oReturn = this.getDependsOn();
                break;
            case ___FeatureID_usedBy:
                oReturn = this.getUsedBy();
                break;
            case ___FeatureID_sendDataTo:
                oReturn = this.getSendDataTo();
                break;
            case ___FeatureID_receiveDataFrom:
                oReturn = this.getReceiveDataFrom();
                break;
            case ___FeatureID_displayedIn:
                oReturn = this.getDisplayedIn();
                break;
            case ___FeatureID_objectType:
                oReturn = this.getObjectType();
                break;
            case ___FeatureID_clientDependency:
                oReturn = this.getClientDependency();
                break;
            case ___FeatureID_constraint:
                oReturn = this.getConstraint();
                break;
            case ___FeatureID_importer:
                oReturn = this.getImporter();
                break;
            case ___FeatureID_namespace:
                oReturn = this.getNamespace();
                break;
            case ___FeatureID_ownedElement:
                oReturn = this.getOwnedElement();
                break;
            case ___FeatureID_feature:
                oReturn = this.getFeature();
                break;
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Joins the qualified-name parts into the single string form that refSetValue
                // decodes.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /**
     * invokes the operation<br>
     * method is needed for generic access to the operations, e.g. used for
     * operation invocation
     * 
     * @param requestedOperation
     *            name of the operation
     * @param args
     *            list containing the operation parameters
     * @return return value of the operation
     * @throws javax.jmi.reflect.RefException
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        java.lang.Object oReturn = null;
        return oReturn;
    }

    /**
     * initializes the model element with the values of another model element
     * 
     * @param o
     *            model element with attribute values to which needs to be
     *            initialized
     */
    public void ___copy(IMMRInstance o) {
        // The base class copies its own state first. The attribute block runs only when o
        // implements the TransferStructure interface, and it reads through o's getters, so o's
        // connection must be open.
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.transformation.TransferStructure) {
            if (__textShort == null)
                __textShort = new java.util.HashMap();
            // Clearing first means languages present here but absent in o do not remain. For
            // example, this {en, de} copied from o {en} ends as {en} with o's text.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.transformation.TransferStructure) o).getTextShortAllLanguages());
            if (__textLong == null)
                __textLong = new java.util.HashMap();
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.transformation.TransferStructure) o).getTextLongAllLanguages());
            // Kind objects are assigned by reference, as o's getters return them; unlike the
            // constructor, nothing calls set___ImmediateComposite on them. Links in the
            // association container are not copied here.
            this.__tlogo = ((com.sap.ip.bi.transformation.TransferStructure) o).getTlogo();
            this.__originalLanguage = ((com.sap.ip.bi.transformation.TransferStructure) o).getOriginalLanguage();
            this.__generated = ((com.sap.ip.bi.transformation.TransferStructure) o).isGenerated();
            this.__contentRelease = ((com.sap.ip.bi.transformation.TransferStructure) o).getContentRelease();
            this.__contentTimeStamp = ((com.sap.ip.bi.transformation.TransferStructure) o).getContentTimeStamp();
            this.__componentBct = ((com.sap.ip.bi.transformation.TransferStructure) o).getComponentBct();
            this.__lastChangeAt = ((com.sap.ip.bi.transformation.TransferStructure) o).getLastChangeAt();
            this.__objectStatus = ((com.sap.ip.bi.transformation.TransferStructure) o).getObjectStatus();
            this.__objectVersion = ((com.sap.ip.bi.transformation.TransferStructure) o).getObjectVersion();
            this.__owner = ((com.sap.ip.bi.transformation.TransferStructure) o).getOwner();
            this.__icon = ((com.sap.ip.bi.transformation.TransferStructure) o).getIcon();
            this.__queryElementType = ((com.sap.ip.bi.transformation.TransferStructure) o).getQueryElementType();
            this.__techname = ((com.sap.ip.bi.transformation.TransferStructure) o).getTechname();
            this.__origin = ((com.sap.ip.bi.transformation.TransferStructure) o).getOrigin();
            this.__name = ((com.sap.ip.bi.transformation.TransferStructure) o).getName();
            this.__visibility = ((com.sap.ip.bi.transformation.TransferStructure) o).getVisibility();
            this.__isAbstract = ((com.sap.ip.bi.transformation.TransferStructure) o).isAbstract();
        }
    }

    /**
     * deletes the object
     */
    public void refDelete() {
        // remove all data elements and links contained in this object
        // and then remove this object
        ((Repository) get___Repository()).setRefDeleteRunning(true);
        // Objects to delete are gathered first, so no association list is iterated while links are
        // being removed below.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        // Only a text that is a RefObject is queued for deletion; String texts are not.
        java.lang.Object text = refGetValue("textShort");
        if (text instanceof javax.jmi.reflect.RefObject)
            list.add(text);
        // Stores null under the current language and marks the object changed; texts for other
        // languages stay in the map.
        refSetValue("textShort", null);
        text = refGetValue("textLong");
        if (text instanceof javax.jmi.reflect.RefObject)
            list.add(text);
        refSetValue("textLong", null);
        java.util.Collection c = null;
        // Owned elements are queued so they are deleted along with this object; null entries are
        // skipped.
        c = (java.util.Collection) refGetValue("ownedElement");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }
        c = (java.util.Collection) refGetValue("feature");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }
        // This object goes last, so its links are removed only after every queued child has been
        // deleted and unlinked.
        list.add(this);
        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // Skipping this object avoids recursing into refDelete; it is removed through its
                // ref class after the loop instead.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                // Runs for every queued object, this one included, so no link to any of them
                // survives in the repository.
                get___Repository().removeAllLinks(ro);
            }
        }
        javax.jmi.reflect.RefClass rcl = this.refClass();
        ((IRefClass) rcl).deleteInstance(this);
        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * get a map containing all languagedependent text of the object Map
     * contains the structure <featurename, texts of features for all languages>
     */
    public java.util.Map get___AllTextsLanguageDependent() {
        // Keyed by feature name; each value is a map from language code to text. The textShort and
        // textLong values are the live maps, not copies.
        java.util.Map map = new java.util.HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
    }

    public void set___Repository(IRepository repository) {
        // The base class is updated first; then each of the five kind-valued fields that is itself
        // an IMMRInstance gets the same repository, so contained objects follow this one.
        super.set___Repository(repository);
        // pass the repository on to the contained attribute objects
        if (this.__tlogo instanceof IMMRInstance) {
            ((IMMRInstance) this.__tlogo).set___Repository(repository);
        }
        if (this.__objectStatus instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectStatus).set___Repository(repository);
        }
        if (this.__objectVersion instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectVersion).set___Repository(repository);
        }
        if (this.__origin instanceof IMMRInstance) {
            ((IMMRInstance) this.__origin).set___Repository(repository);
        }
        if (this.__visibility instanceof IMMRInstance) {
            ((IMMRInstance) this.__visibility).set___Repository(repository);
        }
    }

    public void clearTransientAttributes() {
        // After the base class clears its own transient state, the same call is passed to each
        // kind-valued field that is an IMMRInstance; null fields are skipped by instanceof.
        super.clearTransientAttributes();
        // clear the transient attributes of the contained attribute objects
        if (this.__tlogo instanceof IMMRInstance) {
            ((IMMRInstance) this.__tlogo).clearTransientAttributes();
        }
        if (this.__objectStatus instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectStatus).clearTransientAttributes();
        }
        if (this.__objectVersion instanceof IMMRInstance) {
            ((IMMRInstance) this.__objectVersion).clearTransientAttributes();
        }
        if (this.__origin instanceof IMMRInstance) {
            ((IMMRInstance) this.__origin).clearTransientAttributes();
        }
        if (this.__visibility instanceof IMMRInstance) {
            ((IMMRInstance) this.__visibility).clearTransientAttributes();
        }
    }

    public java.util.Map get___AttributesValues() {
        // Returns the 17 single-valued attributes under their feature-map keys; texts and
        // associations are left out. It reads through the public getters, so the connection must
        // be open, and the two booleans are boxed.
        java.util.Map map = new java.util.HashMap();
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

    protected void ___getFieldsTransient(java.util.Set transientFields) {
        // Adds 20 names after the base class's entries. They include every association end plus
        // the five kind-valued attributes; since the argument is a Set, a name the base already
        // added is not duplicated.
        super.___getFieldsTransient(transientFields);
        // associations and enumeration-typed attributes are treated as transient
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
