/*
 * Holds one multi-provider model object bound to a metadata repository: plain attributes live in
 * fields, per-language texts in maps, and links to other model objects in the repository's
 * associations container, addressed by fixed association ids. The typed getters and setters assert
 * an open connection first. A setter returns at once when the object is read-only; otherwise it
 * writes the value, marks the state STATE_CHANGED and records the attribute name. The reflective
 * refGetValue and refSetValue resolve a feature name through a lazily built static map to an
 * integer id and switch on it. refDelete walks the owned associations to delete the objects they
 * hold, then unlinks everything and removes this instance.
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
import com.sap.ip.bi.olap.InfoProvider;
import com.sap.ip.bi.olap.TableDataCategory;
import com.sap.ip.bi.olap.TableDataCategoryEnum;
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

import org.omg.cwm.analysis.olap.Schema;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * The class is both a JMI-style reflective object (through the RefObject base) and the typed model
 * interface it implements. The state that decides whether writes are allowed, the repository
 * reference and the MmrId all come from the base class.
 */
public class MultiProvider
		extends
		RefObject
		implements
			Serializable,
			IMMRInstance,
		com.sap.ip.bi.olap.MultiProvider {

    /**
     * Fixed serialization id; changing it makes previously serialized instances of this class
     * unreadable.
     */
    static final long serialVersionUID = 1550591530L;

    /**
     * default constructor
     */
    public MultiProvider() {
        // Both short constructors run ___init so that the type metadata fields are set before the
        // object is used.
        ___init();
    }

    /**
     * constructor
     * @param repository
     */
    public MultiProvider(IRepository repository) {
        // The repository is handed to the base class first, so get___Repository() already returns
        // it while ___init and later calls run.
        super(repository);
        ___init();
    }

    /**
     * Per-language short texts, keyed by the language code of the connection locale (for example
     * "en"). The map serves both as a read cache for getTextShort and as the store for values set
     * through setTextShort or refSetValue.
     */
    protected Map __textShort = new HashMap();

    /**
     * Returns the short text for the connection's current language, loading it from the repository
     * on the first miss and caching it; with no repository bound it returns null.
     */
    public String getTextShort() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            // The language comes from the connection spec's locale, not from the originalLanguage
            // attribute, so switching the connection locale switches which map entry is read and
            // written.
            String langu =
                get___Repository().getConnection().getConnectionSpec().
                    getLocale().getLanguage();
            String desc = (String)__textShort.get(langu);
            // A missing entry and an entry stored as null both count as a miss here, so a null
            // text triggers a repository query on every call.
            if (desc == null) {
                // selectTexts returns the texts of this object (identified by its MmrId) for one
                // language, as a map from attribute name to text.
                Map map =
                    get___Repository().selectTexts(getMmrId(), langu);
                String atrName = null;
                String txt = null;
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    atrName = (String)iter.next();
                    txt = (String)map.get(atrName);
                    // Only the textShort entry sets the returned value; all other entries are
                    // only passed to refSetValue. If no such entry exists, the method returns
                    // null.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // Every text returned is also pushed through refSetValue, which fills the
                    // matching per-language map and sets the state to STATE_CHANGED. Example:
                    // language "en" and result {"textShort":"Sales","textLong":"Sales detail"}
                    // return "Sales" and also cache "Sales detail", so a later getTextLong answers
                    // without a query. A name in the result that is missing from the feature map
                    // makes refSetValue throw InvalidCallException.
                    refSetValue(atrName, txt);
                }
            }
            // When the repository returns no textShort entry, nothing is cached for that language,
            // so the next call queries again.
            return desc;
        }
        // Without a repository no language can be determined, so the cache is not consulted at
        // all.
        return null;
    }

    /**
     * Returns the live map rather than a copy, so a caller that edits it changes this object's
     * texts directly, without the state change or attribute-name record that setTextShort makes.
     */
    public Map getTextShortAllLanguages()
			throws
				JmiException {
        return __textShort;
    }

    /**
     * Exposes the same map instance as getTextShortAllLanguages, without the connection assertion.
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Merges the given entries into the existing map instead of replacing it, so languages missing
     * from the argument keep their old text; a null argument is ignored. No connection check and
     * no state change happen here.
     */
    public void set__textShort(Map data) {
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
     * Stores the value for the connection's current language only; the texts of other languages
     * stay untouched.
     */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            // Recreates the map if it has been set to null, so the put below cannot fail on a
            // missing map.
            if (__textShort == null)
                __textShort = new HashMap();
            // With no repository the value is dropped and the state stays as it was, yet the
            // attribute name below is still recorded.
            if (get___Repository() != null) {
                String langu =
                    get___Repository().getConnection().getConnectionSpec().
                        getLocale().getLanguage();
                __textShort.put(langu, newValue);
                set___State(StateEnum.STATE_CHANGED);
            }
        }
        // Reached only when the object is not read-only, because the read-only branch returns
        // before this line.
        add___AttributeNamesChanged("textShort");
    }

    /**
     * Per-language long texts, handled exactly like the short texts: keyed by connection language,
     * lazily filled by getTextLong, written by setTextLong and refSetValue.
     */
    protected Map __textLong = new HashMap();

    /**
     * Object-valued attribute; when the value is itself a repository instance it is made a
     * composite part of this object and receives the repository and transient-clear calls that
     * this object gets.
     */
    protected TlogoKind __tlogo;

    /**
     * Same lazy load as getTextShort, but the result is taken from the "textLong" entry of the
     * repository texts.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            String langu =
                get___Repository().getConnection().getConnectionSpec().
                    getLocale().getLanguage();
            String desc = (String)__textLong.get(langu);
            if (desc == null) {
                Map map =
                    get___Repository().selectTexts(getMmrId(), langu);
                String atrName = null;
                String txt = null;
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    atrName = (String)iter.next();
                    txt = (String)map.get(atrName);
                    // Only the textLong entry becomes the result, while every entry, including
                    // textShort, is still written through refSetValue, so this call can fill the
                    // short-text cache as well.
                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
                }
            }
            // Returns null when the repository has no textLong entry for this language; nothing is
            // cached then.
            return desc;
        }
        return null;
    }

    public Map getTextLongAllLanguages()
			throws
				JmiException {
        return __textLong;
    }

    public Map get__textLong() {
        return __textLong;
    }

    public void set__textLong(Map data) {
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
     * Mirrors setTextShort: stores the value under the current connection language and marks the
     * object changed only when a repository is bound.
     */
    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            if (__textLong == null)
                __textLong = new HashMap();
            if (get___Repository() != null) {
                String langu =
                    get___Repository().getConnection().getConnectionSpec().
                        getLocale().getLanguage();
                __textLong.put(langu, newValue);
                set___State(StateEnum.STATE_CHANGED);
            }
        }
        add___AttributeNamesChanged("textLong");
    }

    public TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Pattern shared by the single-valued attribute setters: on a read-only object the call is
     * ignored and no attribute name is recorded; otherwise the field is replaced, the state
     * becomes STATE_CHANGED and the attribute name is recorded.
     */
    public void setTlogo(TlogoKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __tlogo = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("tlogo");
    }

    /**
     * String form of the attribute for persistence, null-safe: a null value gives null instead of
     * calling toString.
     */
    public String get__tlogo() {
        if (__tlogo == null) {
            return null;
        } else {
            return __tlogo.toString();
        }
    }

    /**
     * Restores the value from its string form through TlogoKindEnum.forName; unlike setTlogo it
     * needs no open connection and leaves the state and the changed-attribute list untouched.
     */
    public void set__tlogo(String value) {
        __tlogo = TlogoKindEnum.forName(value);
    }

    /**
     * Stored as a plain string; the text maps do not use it as their key, they use the connection
     * locale's language.
     */
    protected String __originalLanguage = null;

    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __originalLanguage = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("originalLanguage");
    }

    /**
     * Primitive flag, so an unset value reads as false rather than null, and refGetValue boxes it
     * into a Boolean.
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
        } else {
            __generated = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("generated");
    }

    protected String __contentRelease = null;

    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __contentRelease = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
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
        } else {
            __contentTimeStamp = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("contentTimeStamp");
    }

    protected String __componentBct = null;

    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __componentBct = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        // The recorded name is "componentBCT", matching the feature-map key and the key used in
        // get___AttributesValues, not the field's own spelling.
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
        } else {
            __lastChangeAt = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("lastChangeAt");
    }

    /**
     * Both status and version start as null; the version field has no initializer, which for an
     * object reference gives the same null default.
     */
    protected ObjectStatusKind __objectStatus = null;

    protected ObjectVersionKind __objectVersion;

    public ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    public void setObjectStatus(ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __objectStatus = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("objectStatus");
    }

    /**
     * String form used for persistence; null stays null.
     */
    public String get__objectStatus() {
        if (__objectStatus == null) {
            return null;
        } else {
            return __objectStatus.toString();
        }
    }

    /**
     * Inverse of get__objectStatus; it bypasses the read-only check, the state change and the
     * connection assertion.
     */
    public void set__objectStatus(String value) {
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }

    public ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    public void setObjectVersion(ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __objectVersion = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("objectVersion");
    }

    public String get__objectVersion() {
        if (__objectVersion == null) {
            return null;
        } else {
            return __objectVersion.toString();
        }
    }

    /**
     * Inverse of get__objectVersion, with the same bypass of state tracking as the other
     * string-form setters.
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
        } else {
            __owner = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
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
        } else {
            __icon = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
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
        } else {
            __queryElementType = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("queryElementType");
    }

    protected String __techname = null;

    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __techname = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("techname");
    }

    /**
     * Object-valued attribute that, like tlogo, gets composite ownership and repository
     * propagation when it is a repository instance.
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
        } else {
            __origin = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("origin");
    }

    public String get__origin() {
        if (__origin == null) {
            return null;
        } else {
            return __origin.toString();
        }
    }

    /**
     * Rebuilds the origin from its string form without marking the object changed.
     */
    public void set__origin(String value) {
        __origin = OriginKindEnum.forName(value);
    }

    /**
     * The name is what get___NameMetamodelSpecific hands to the base class.
     */
    protected String __name = null;

    protected VisibilityKind __visibility;

    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __name = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("name");
    }

    /**
     * Gives the base class the name without the connection assertion that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }

    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    public void setVisibility(VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __visibility = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("visibility");
    }

    public String get__visibility() {
        if (__visibility == null) {
            return null;
        } else {
            return __visibility.toString();
        }
    }

    /**
     * Rebuilds the visibility from its string form through VisibilityKindEnum.forName without
     * touching the state.
     */
    public void set__visibility(String value) {
        __visibility = VisibilityKindEnum.forName(value);
    }

    /**
     * The three flags isAbstract, isBiVirtual and isVirtual start false and follow the common
     * setter pattern.
     */
    protected boolean __isAbstract = false;

    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __isAbstract = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("isAbstract");
    }

    protected boolean __isBiVirtual = false;

    public boolean isBiVirtual() {
        assertConnectionOpen("___createInstance(...)");
        return __isBiVirtual;
    }

    public void setBiVirtual(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __isBiVirtual = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("isBiVirtual");
    }

    protected TableDataCategory __dataCategory = null;

    public TableDataCategory getDataCategory() {
        assertConnectionOpen("___createInstance(...)");
        return __dataCategory;
    }

    public void setDataCategory(TableDataCategory newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __dataCategory = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        // The attribute name is recorded as "DataCategory" with a capital D, the same key the
        // feature map and get___AttributesValues use.
        add___AttributeNamesChanged("DataCategory");
    }

    public String get__dataCategory() {
        if (__dataCategory == null) {
            return null;
        } else {
            return __dataCategory.toString();
        }
    }

    /**
     * Rebuilds the data category from its string form through TableDataCategoryEnum.forName
     * without state tracking.
     */
    public void set__dataCategory(String value) {
        __dataCategory = TableDataCategoryEnum.forName(value);
    }

    protected boolean __isVirtual = false;

    public boolean isVirtual() {
        assertConnectionOpen("___createInstance(...)");
        return __isVirtual;
    }

    public void setVirtual(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            __isVirtual = newValue;
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("isVirtual");
    }

    /**
     * Single-valued association read: the container returns a list for this object and the fixed
     * association id, and only its first element is used; an empty or null list gives null. The
     * element is cast to User, so a link to another type would fail with ClassCastException.
     */
    public User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                                                                              this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (User)o;
    }

    /**
     * Adds a link with the new user at the first position and this object at the second; an
     * existing link is not removed here, and the getter keeps returning only the first list
     * element. Unlike the attribute setters, this neither marks the state changed nor records a
     * name.
     */
    public void setLastChangedBy(User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                                                                     newValue,
                                                                     this);
    }

    public User getResponsible() {
        assertConnectionOpen("getResponsible");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",
                                                                              this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (User)o;
    }

    public void setResponsible(User newValue) {
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",
                                                                     newValue,
                                                                     this);
    }

    public SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",
                                                                              this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (SoftwarePackage)o;
    }

    public void setSoftwarePackage(SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",
                                                                     newValue,
                                                                     this);
    }

    /**
     * Multi-valued association read: for a read-only object the container's list is wrapped in
     * UnmodifiableList, otherwise the list itself is returned; refSetValue adds to the returned
     * list through addAll.
     */
    public Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Reads the same association id as getDependsOn from the opposite end, so the two getters see
     * one association in two directions.
     */
    public Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * getSendDataTo and getReceiveDataFrom likewise share one association id and differ only in
     * which end is queried.
     */
    public Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Single-valued read like getLastChangedBy: the first element of the queried list, cast to
     * TlogoObjectType, or null.
     */
    public TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",
                                                                              this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (TlogoObjectType)o;
    }

    public void setObjectType(TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",
                                                                     newValue,
                                                                     this);
    }

    public Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getImporter() {
        assertConnectionOpen("getImporter");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Uses queryFirstEnd, while the ownedElement getter reads the same association id with
     * querySecondEnd.
     */
    public Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",
                                                                             this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (Namespace)o;
    }

    /**
     * Unlike most of the single-valued setters, this one passes this object first and the
     * namespace second, matching how getNamespace queries the link.
     */
    public void setNamespace(Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",
                                                                     this,
                                                                     newValue);
    }

    /**
     * The reverse side of the namespace association: the elements linked with this object as their
     * namespace. refDelete deletes each of them.
     */
    public Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Returns a List rather than a Collection, and refSetValue casts incoming values for this
     * feature to List.
     */
    public List getFeature() {
        assertConnectionOpen("getFeature");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getCharacteristicProperties() {
        assertConnectionOpen("getCharacteristicProperties");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("BD047FC2-E5B6-A6AE-2A19-997F3628",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getKeyFigureProperties() {
        assertConnectionOpen("getKeyFigureProperties");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("CBD20D7C-8BF1-D609-0204-B459515E",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Single-valued properties object; refDelete deletes it together with this object.
     */
    public com.sap.ip.bi.olap.InfoProvProperties getProperties() {
        assertConnectionOpen("getProperties");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("382E83EB-49B4-E346-F9D5-6D4721C1",
                                                                              this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (com.sap.ip.bi.olap.InfoProvProperties)o;
    }

    public void setProperties(com.sap.ip.bi.olap.InfoProvProperties newValue) {
        assertConnectionOpen("setProperties");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("382E83EB-49B4-E346-F9D5-6D4721C1",
                                                                     newValue,
                                                                     this);
    }

    public Collection getNavigationalAttributes() {
        assertConnectionOpen("getNavigationalAttributes");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("7D7B1D3176B452B3128E6F8527599CEB",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * First element of the queried list or null; setSuperInfoProvider adds a link without removing
     * an earlier one.
     */
    public InfoProvider getSuperInfoProvider() {
        assertConnectionOpen("getSuperInfoProvider");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("A16E4D18-77C3-4A36-2A36-878B6EF7",
                                                                              this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (InfoProvider)o;
    }

    public void setSuperInfoProvider(InfoProvider newValue) {
        assertConnectionOpen("setSuperInfoProvider");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("A16E4D18-77C3-4A36-2A36-878B6EF7",
                                                                     newValue,
                                                                     this);
    }

    public Collection getCubeDimensionAssociation() {
        assertConnectionOpen("getCubeDimensionAssociation");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("99ACB8DC741A8F907139EEEAC75064E8",
                                                                             this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getCubeRegion() {
        assertConnectionOpen("getCubeRegion");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("BFC08D2F0DD5F688057C899D6D076A7E",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Like getNamespace, the schema link is stored with this object first, so the getter uses
     * queryFirstEnd.
     */
    public Schema getSchema() {
        assertConnectionOpen("getSchema");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("92370F71ADD1655EC4480DE3CFE6A4AD",
                                                                             this);
        Object o = null;
        if (list != null && list.size() > 0)
            o = list.iterator().next();
        return (Schema)o;
    }

    /**
     * Adds the link with this object first and the schema second; a read-only object ignores the
     * call.
     */
    public void setSchema(Schema newValue) {
        assertConnectionOpen("setSchema");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        this.get___Repository().getAssociationsContainer().refAddLink("92370F71ADD1655EC4480DE3CFE6A4AD",
                                                                     this,
                                                                     newValue);
    }

    public Collection getDimensions() {
        assertConnectionOpen("getDimensions");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("7FFB51E6F235089BD8734F8D2BC603AF",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getInfoObjects() {
        assertConnectionOpen("getInfoObjects");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("83E093DD4CACB36A1BE03BB3F771B375",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getInvolvedInfoProviders() {
        assertConnectionOpen("getInvolvedInfoProviders");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("AC86F1FF30A1B25C519788C680EDC9ED",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    public Collection getInfoObjectMapping() {
        assertConnectionOpen("getInfoObjectMapping");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("3207543C74C5F7C64D0A65431D349133",
                                                                              this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * constructor
     * @param repository
     * @param textShort
     * @param textLong
     * @param tlogo
     * @param originalLanguage
     * @param generated
     * @param contentRelease
     * @param contentTimeStamp
     * @param componentBCT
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
     * @param isBiVirtual
     * @param DataCategory
     * @param isVirtual
     */
    public MultiProvider(IRepository repository, String textShort,
                         String textLong, TlogoKind tlogo,
                         String originalLanguage, boolean generated,
                         String contentRelease, String contentTimeStamp,
                         String componentBCT, String lastChangeAt,
                         ObjectStatusKind objectStatus,
                         ObjectVersionKind objectVersion, String owner,
                         String icon, String queryElementType, String techname,
                         OriginKind origin, String name,
                         VisibilityKind visibility, boolean isAbstract,
                         boolean isBiVirtual, TableDataCategory DataCategory,
                         boolean isVirtual) {
        // Full constructor: sets every attribute directly, without the read-only checks, state
        // changes or attribute-name records that the setters perform.
        super(repository);
        ___init();
        // The text maps are keyed by the language obtained through get___Repository(), so that
        // call must yield a repository with a connection here; a null text is stored as a null
        // value under that key.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                        textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                       textLong);
        __tlogo = tlogo;
        // Object-valued arguments that are repository instances get this object as their immediate
        // composite, the same rule refSetValue applies.
        if (tlogo instanceof IMMRInstance) {
            ((IMMRInstance)tlogo).set___ImmediateComposite(this);
        }
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBCT;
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
        __isBiVirtual = isBiVirtual;
        __dataCategory = DataCategory;
        if (DataCategory instanceof IMMRInstance) {
            ((IMMRInstance)DataCategory).set___ImmediateComposite(this);
        }
        __isVirtual = isVirtual;
    }

    /**
     * Fills metadata fields inherited from the base class: a version string, the qualified type
     * name split into segments, the meta-object id, and the qualified name of the owning package.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","olap","MultiProvider"};
        ___mofIdMetaObject = "EE9E6B6ED264ECA700CEBF9821B8390E";
        ___qualifiedNameImmediatePackage = new String[]{"bi","olap"};
    }

    /**
     * Builds a new instance in the same repository, gives it this object's MmrId and copies the
     * attribute values through ___copy; association links live in the container and are not
     * duplicated by this class's copy code.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri =
            new MultiProvider(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id set in ___init stays in force.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    /**
     * Static and therefore shared by all instances: built once by initFeatureConstants and read by
     * both reflective accessors.
     */
    private static transient Map ___mapFeatureId = null;

    /**
     * Feature IDs run from 0 to 51 without gaps and serve as the case labels of refSetValue and
     * refGetValue. initFeatureConstants maps the feature names to these same constants, so both
     * places follow any renumbering.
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

    /**
     * From this id up to 48 the features are associations; refSetValue forwards single-valued ones
     * to their setters and multi-valued ones to addAll on the getter's list.
     */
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
     * Ids 49 to 51 address base-class properties and are reached by the names with three leading
     * underscores.
     */
    public static final int ___FeatureID____description = 49;

    public static final int ___FeatureID____qualifiedNameOfType = 50;

    public static final int ___FeatureID____deployUnit = 51;

    /**
     * Builds the name-to-id map on first use. Lookups are case-sensitive and must match these keys
     * exactly, for example "Dimensions" and "CharacteristicProperties" with capitals;
     * refGetValue("dimensions") finds no id and throws InvalidCallException.
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
            // Two names map to each text id; refGetValue tells them apart by the name string,
            // returning one language's text or the whole per-language map.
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
     * Reflective write used by the lazy text load and by refDelete. Plain attribute cases write
     * fields and mark the object changed without the read-only check the typed setters make, and
     * they record no attribute name.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        // A null name is rejected before the map lookup, which could not resolve it anyway.
        if (featureName == null)
            throw new InvalidNameException(featureName);
        // Ensures the shared map exists before the first lookup on any instance.
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        // Names missing from the map, including wrong capitalization, end here with
        // InvalidCallException.
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        } else {
            int jmiFeatureId = featureId.intValue();
            switch (jmiFeatureId) {
                case ___FeatureID_textShort:
                    // The value is cast to String and stored for the current connection language
                    // only; null is stored as a null entry.
                    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                case ___FeatureID_textLong:
                    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute tlogo
                case ___FeatureID_tlogo:
                    getTlogo();
                    __tlogo = (TlogoKind)value;
                    // A value that is a repository instance becomes a composite part of this
                    // object, as in the full constructor.
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute originalLanguage
                case ___FeatureID_originalLanguage:
                    getOriginalLanguage();
                    __originalLanguage = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute generated
                case ___FeatureID_generated:
                    isGenerated();
                    // Boolean features need a Boolean value: null fails on unboxing with
                    // NullPointerException and any other type with ClassCastException.
                    __generated = ((Boolean)value).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute contentRelease
                case ___FeatureID_contentRelease:
                    getContentRelease();
                    __contentRelease = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute contentTimeStamp
                case ___FeatureID_contentTimeStamp:
                    getContentTimeStamp();
                    __contentTimeStamp = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute componentBct
                case ___FeatureID_componentBct:
                    getComponentBct();
                    __componentBct = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute lastChangeAt
                case ___FeatureID_lastChangeAt:
                    getLastChangeAt();
                    __lastChangeAt = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute objectStatus
                case ___FeatureID_objectStatus:
                    getObjectStatus();
                    __objectStatus = (ObjectStatusKind)value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute objectVersion
                case ___FeatureID_objectVersion:
                    getObjectVersion();
                    __objectVersion = (ObjectVersionKind)value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute owner
                case ___FeatureID_owner:
                    getOwner();
                    __owner = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute icon
                case ___FeatureID_icon:
                    getIcon();
                    __icon = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute queryElementType
                case ___FeatureID_queryElementType:
                    getQueryElementType();
                    __queryElementType = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute techname
                case ___FeatureID_techname:
                    getTechname();
                    __techname = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute origin
                case ___FeatureID_origin:
                    getOrigin();
                    __origin = (OriginKind)value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute name
                case ___FeatureID_name:
                    getName();
                    __name = (String)value;
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute visibility
                case ___FeatureID_visibility:
                    getVisibility();
                    __visibility = (VisibilityKind)value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute isAbstract
                case ___FeatureID_isAbstract:
                    isAbstract();
                    __isAbstract = ((Boolean)value).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute isBiVirtual
                case ___FeatureID_isBiVirtual:
                    isBiVirtual();
                    __isBiVirtual = ((Boolean)value).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute DataCategory
                case ___FeatureID_dataCategory:
                    getDataCategory();
                    __dataCategory = (TableDataCategory)value;
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                //editable attribute isVirtual
                case ___FeatureID_isVirtual:
                    isVirtual();
                    __isVirtual = ((Boolean)value).booleanValue();
                    set___State(StateEnum.STATE_CHANGED);
                    break;

                // Single-valued associations delegate to their typed setters, so the read-only
                // check applies there, and the link is added, not replaced.
                case ___FeatureID_lastChangedBy:
                    setLastChangedBy((User)value);
                    break;
                case ___FeatureID_responsible:
                    setResponsible((User)value);
                    break;
                case ___FeatureID_softwarePackage:
                    setSoftwarePackage((SoftwarePackage)value);
                    break;
                // Multi-valued associations add the given elements to the list the getter returns;
                // elements already linked are kept.
                case ___FeatureID_dependsOn:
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
                    getFeature().addAll((List)value);
                    break;
                case ___FeatureID_characteristicProperties:
                    getCharacteristicProperties().addAll((Collection)value);
                    break;
                case ___FeatureID_keyFigureProperties:
                    getKeyFigureProperties().addAll((Collection)value);
                    break;
                case ___FeatureID_properties:
                    setProperties((com.sap.ip.bi.olap.InfoProvProperties)value);
                    break;
                case ___FeatureID_navigationalAttributes:
                    getNavigationalAttributes().addAll((Collection)value);
                    break;
                case ___FeatureID_superInfoProvider:
                    setSuperInfoProvider((InfoProvider)value);
                    break;
                case ___FeatureID_cubeDimensionAssociation:
                    getCubeDimensionAssociation().addAll((Collection)value);
                    break;
                case ___FeatureID_cubeRegion:
                    getCubeRegion().addAll((Collection)value);
                    break;
                case ___FeatureID_schema:
                    setSchema((Schema)value);
                    break;
                case ___FeatureID_dimensions:
                    getDimensions().addAll((Collection)value);
                    break;
                case ___FeatureID_infoObjects:
                    getInfoObjects().addAll((Collection)value);
                    break;
                case ___FeatureID_involvedInfoProviders:
                    getInvolvedInfoProviders().addAll((Collection)value);
                    break;
                case ___FeatureID_infoObjectMapping:
                    getInfoObjectMapping().addAll((Collection)value);
                    break;

                //special Feature IDs
                case ___FeatureID____description:
                    // The special features are written through base-class setters, bypassing the
                    // state change.
                    set___Description((String)value);
                    break;
                case ___FeatureID____qualifiedNameOfType:
                    // The qualified name arrives as one encoded string and is split back into
                    // segments; refGetValue applies the matching encode step.
                    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                    break;
                case ___FeatureID____deployUnit:
                    set___DeployUnit((String)value);
                    break;

                // Every id the map contains has a case above, so this branch is reached only if
                // the map and the switch fall out of step.
                default:
                    throw new InvalidCallException(featureName, null, "refSetValue()");
            }
        }
    }

    /**
     * Reflective read: resolves the name like refSetValue and returns the field or getter result,
     * boxing the primitive flags into Boolean.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refGetValue()");
        int jmiFeatureId = featureId.intValue();
        Object oReturn = null;
        switch (jmiFeatureId) {
            case ___FeatureID_textShort:
                // Reads the cached map directly, without the repository load that getTextShort
                // performs, so an uncached language yields null here even where getTextShort would
                // fetch a text.
                if (featureName.compareTo("textShort")==0)
                    oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textShortAllLanguages")==0)
                    oReturn = __textShort;
                break;
            case ___FeatureID_textLong:
                if (featureName.compareTo("textLong")==0)
                    oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                else if (featureName.compareTo("textLongAllLanguages")==0)
                    oReturn = __textLong;
                break;
            //editable attribute 'tlogo'
            case ___FeatureID_tlogo:
                oReturn = getTlogo();
                break;
            //editable attribute 'originalLanguage'
            case ___FeatureID_originalLanguage:
                oReturn = getOriginalLanguage();
                break;
            //editable attribute 'generated'
            case ___FeatureID_generated:
                // The flag is wrapped in a new Boolean object, so callers must compare by value,
                // not by reference.
                oReturn = new Boolean(isGenerated());
                break;
            //editable attribute 'contentRelease'
            case ___FeatureID_contentRelease:
                oReturn = getContentRelease();
                break;
            //editable attribute 'contentTimeStamp'
            case ___FeatureID_contentTimeStamp:
                oReturn = getContentTimeStamp();
                break;
            //editable attribute 'componentBCT'
            case ___FeatureID_componentBct:
                oReturn = getComponentBct();
                break;
            //editable attribute 'lastChangeAt'
            case ___FeatureID_lastChangeAt:
                oReturn = getLastChangeAt();
                break;
            //editable attribute 'objectStatus'
            case ___FeatureID_objectStatus:
                oReturn = getObjectStatus();
                break;
            //editable attribute 'objectVersion'
            case ___FeatureID_objectVersion:
                oReturn = getObjectVersion();
                break;
            //editable attribute 'owner'
            case ___FeatureID_owner:
                oReturn = getOwner();
                break;
            //editable attribute 'icon'
            case ___FeatureID_icon:
                oReturn = getIcon();
                break;
            //editable attribute 'queryElementType'
            case ___FeatureID_queryElementType:
                oReturn = getQueryElementType();
                break;
            //editable attribute 'techname'
            case ___FeatureID_techname:
                oReturn = getTechname();
                break;
            //editable attribute 'origin'
            case ___FeatureID_origin:
                oReturn = getOrigin();
                break;
            //editable attribute 'name'
            case ___FeatureID_name:
                oReturn = getName();
                break;
            //editable attribute 'visibility'
            case ___FeatureID_visibility:
                oReturn = getVisibility();
                break;
            //editable attribute 'isAbstract'
            case ___FeatureID_isAbstract:
                oReturn = new Boolean(isAbstract());
                break;
            //editable attribute 'isBiVirtual'
            case ___FeatureID_isBiVirtual:
                oReturn = new Boolean(isBiVirtual());
                break;
            //editable attribute 'DataCategory'
            case ___FeatureID_dataCategory:
                oReturn = getDataCategory();
                break;
            //editable attribute 'isVirtual'
            case ___FeatureID_isVirtual:
                oReturn = new Boolean(isVirtual());
                break;
            // Association features return whatever the typed getter returns, including the
            // unmodifiable wrapper for read-only objects.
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
            case ___FeatureID_characteristicProperties:
                oReturn = getCharacteristicProperties();
                break;
            case ___FeatureID_keyFigureProperties:
                oReturn = getKeyFigureProperties();
                break;
            case ___FeatureID_properties:
                oReturn = getProperties();
                break;
            case ___FeatureID_navigationalAttributes:
                oReturn = getNavigationalAttributes();
                break;
            case ___FeatureID_superInfoProvider:
                oReturn = getSuperInfoProvider();
                break;
            case ___FeatureID_cubeDimensionAssociation:
                oReturn = getCubeDimensionAssociation();
                break;
            case ___FeatureID_cubeRegion:
                oReturn = getCubeRegion();
                break;
            case ___FeatureID_schema:
                oReturn = getSchema();
                break;
            case ___FeatureID_dimensions:
                oReturn = getDimensions();
                break;
            case ___FeatureID_infoObjects:
                oReturn = getInfoObjects();
                break;
            case ___FeatureID_involvedInfoProviders:
                oReturn = getInvolvedInfoProviders();
                break;
            case ___FeatureID_infoObjectMapping:
                oReturn = getInfoObjectMapping();
                break;
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Turns the segment array into the single encoded string that refSetValue decodes
                // again.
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
     * this type has no operations; always returns null
     */
    public Object refInvokeOperation(String requestedOperation, List args)
			throws
				RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * Copies attributes after the base-class copy, and only from a source that implements the
     * multi-provider interface; other sources get only the base-class part.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.olap.MultiProvider) {
            if (__textShort == null) {
                __textShort = new HashMap();
            }
            // Clearing before putAll makes this object's texts exactly the source's languages, and
            // since entries are copied into this object's own map, later edits on either side do
            // not reach the other.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.olap.MultiProvider)o).getTextShortAllLanguages());
            if (__textLong == null) {
                __textLong = new HashMap();
            }
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.olap.MultiProvider)o).getTextLongAllLanguages());
            // Object-valued attributes are shared by reference, not cloned, and their composite
            // owner is not reassigned. Each source getter asserts the source's connection is open.
            this.__tlogo = ((com.sap.ip.bi.olap.MultiProvider)o).getTlogo();
            this.__originalLanguage = ((com.sap.ip.bi.olap.MultiProvider)o).getOriginalLanguage();
            this.__generated = ((com.sap.ip.bi.olap.MultiProvider)o).isGenerated();
            this.__contentRelease = ((com.sap.ip.bi.olap.MultiProvider)o).getContentRelease();
            this.__contentTimeStamp = ((com.sap.ip.bi.olap.MultiProvider)o).getContentTimeStamp();
            this.__componentBct = ((com.sap.ip.bi.olap.MultiProvider)o).getComponentBct();
            this.__lastChangeAt = ((com.sap.ip.bi.olap.MultiProvider)o).getLastChangeAt();
            this.__objectStatus = ((com.sap.ip.bi.olap.MultiProvider)o).getObjectStatus();
            this.__objectVersion = ((com.sap.ip.bi.olap.MultiProvider)o).getObjectVersion();
            this.__owner = ((com.sap.ip.bi.olap.MultiProvider)o).getOwner();
            this.__icon = ((com.sap.ip.bi.olap.MultiProvider)o).getIcon();
            this.__queryElementType = ((com.sap.ip.bi.olap.MultiProvider)o).getQueryElementType();
            this.__techname = ((com.sap.ip.bi.olap.MultiProvider)o).getTechname();
            this.__origin = ((com.sap.ip.bi.olap.MultiProvider)o).getOrigin();
            this.__name = ((com.sap.ip.bi.olap.MultiProvider)o).getName();
            this.__visibility = ((com.sap.ip.bi.olap.MultiProvider)o).getVisibility();
            this.__isAbstract = ((com.sap.ip.bi.olap.MultiProvider)o).isAbstract();
            this.__isBiVirtual = ((com.sap.ip.bi.olap.MultiProvider)o).isBiVirtual();
            this.__dataCategory = ((com.sap.ip.bi.olap.MultiProvider)o).getDataCategory();
            this.__isVirtual = ((com.sap.ip.bi.olap.MultiProvider)o).isVirtual();
        }
    }

    /**
     * delete
     */
    public void refDelete() {
        ((Repository)this.get___Repository()).setRefDeleteRunning(true);
        // Deletion collects the objects to remove in this list and deletes them only after
        // collecting, so the association lists are not changed while they are being iterated.
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        Object t = refGetValue("textShort");
        ro = (t instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)t : null;
        if (ro != null) {
            list.add(ro);
        }
        // Stores null as the current language's text and marks the object changed; entries for
        // other languages remain in the map.
        refSetValue("textShort", null);
        t = refGetValue("textLong");
        ro = (t instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)t : null;
        if (ro != null) {
            list.add(ro);
        }
        refSetValue("textLong", null);
        Collection c = null;
        // Only the owning associations are walked: ownedElement, feature, the characteristic and
        // key-figure properties, Properties, cubeDimensionAssociation, cubeRegion, Dimensions and
        // infoObjectMapping. Objects reached only through other links, such as dependsOn or
        // namespace, are not deleted, only unlinked.
        c = (Collection)refGetValue("ownedElement");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        c = (Collection)refGetValue("feature");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        c = (Collection)refGetValue("CharacteristicProperties");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        c = (Collection)refGetValue("KeyFigureProperties");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        // Properties is single-valued, so its value is added directly when present.
        ro = (javax.jmi.reflect.RefObject)refGetValue("Properties");
        if (ro != null) {
            list.add(ro);
        }
        c = (Collection)refGetValue("cubeDimensionAssociation");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        c = (Collection)refGetValue("cubeRegion");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        c = (Collection)refGetValue("Dimensions");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        c = (Collection)refGetValue("infoObjectMapping");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        // This object is added last, so every owned object is deleted and unlinked before this
        // object's own links are removed.
        list.add(this);
        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                // Skipping this object avoids calling refDelete on itself again and recursing
                // without end.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                // Removes every link of the object, including links to objects that are not
                // deleted.
                get___Repository().removeAllLinks(ro);
            }
        }
        // Finally removes this instance from its class-level object through the IRefClass
        // interface.
        RefClass rcl = refClass();
        ((IRefClass)rcl).deleteInstance(this);
        ((Repository)this.get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * @return all texts of the class instance
     */
    public Map get___AllTextsLanguageDependent() {
        // Returns the per-language maps of the description and both texts, keyed by feature name;
        // the text maps are the live ones, not copies.
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
    }

    /**
     * The six object-valued attributes that can be composite parts are moved along to the same
     * repository, so they follow this object between repositories.
     */
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
        //propagate repository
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
        if (__dataCategory instanceof IMMRInstance) {
            ((IMMRInstance)__dataCategory).set___Repository(repository);
        }
    }

    /**
     * Propagates to the same six object-valued attributes as set___Repository, after the base
     * class has cleared its own transient state.
     */
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        //propagate clearTransientAttributes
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
        if (__dataCategory instanceof IMMRInstance) {
            ((IMMRInstance)__dataCategory).clearTransientAttributes();
        }
    }

    /**
     * Collects the single-valued attributes by feature name, with flags boxed into Boolean. Texts
     * are absent because get___AllTextsLanguageDependent provides them, and associations are
     * absent because they live in the container.
     */
    public Map get___AttributesValues() {
        Map map = new HashMap();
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

    /**
     * adds the names of the transient fields of this type
     */
    protected void ___getFieldsTransient(Set transientFields) {
        // Adds every association name and the six object-valued attributes to the inherited set;
        // the plain string and flag attributes and the text maps are not listed.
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
