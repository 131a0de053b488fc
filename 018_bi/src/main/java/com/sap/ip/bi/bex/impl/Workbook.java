package com.sap.ip.bi.bex.impl;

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
 * Workbook
 *
 */
public class Workbook extends RefObject
        implements Serializable, IMMRInstance, com.sap.ip.bi.bex.Workbook {

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    static final long serialVersionUID = 99906970L;

    /**
     * Default constructor.
     */
    public Workbook() {
        ___init();
    }

    /**
     * Constructor.
     */
    public Workbook(IRepository repository) {
        super(repository);
        ___init();
    }

    // ----------------------------------------------------------------
    // Implementation of attributes and references
    // ----------------------------------------------------------------

    /** Language dependent data. */
    protected Map __textShort = new HashMap();

    /**
     * Gets the value of an attribute.
     *
     * @return textShort Attribute "textShort".
     */
    public String getTextShort() {

        // Texts are cached per language in __textShort, keyed by the language code of the
        // connection locale, such as "en". Only a non-null entry counts as cached, so a language
        // without text goes back to the repository on every call. Without a repository the method
        // returns null.
        assertConnectionOpen("___createInstance(...)");

        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale()
                    .getLanguage();

            String desc = (String) __textShort.get(langu);

            // On a miss, every text stored for this language is loaded and passed through
            // refSetValue. Each key returned by selectTexts must therefore be a name known to
            // ___mapFeatureId, or refSetValue throws InvalidCallException. Texts written this way
            // for textShort and textLong also set the state to STATE_CHANGED.
            if (desc == null) {
                Map map =
                        get___Repository().selectTexts(getMmrId(), langu);

                for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);

                    // The returned value is the "textShort" text, which is also cached as
                    // this language's textShort.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }

                    //Text - set information stored in repository into attribute value
                    refSetValue(atrName, txt);
                }
            }

            return desc;
        }

        return null;
    }

    /**
     * Gets all defined string values of the attribute textShort for all languages.
     *
     * @return Map with defined string values for the attribute.
     */
    public Map getTextShortAllLanguages() throws JmiException {
        // Returns the live map, not a copy. Changes made through it skip the read-only check and
        // leave the state untouched.
        return __textShort;
    }

    /**
     * Gets the values of the attribute.
     *
     * @return __textShort Attribute "textShort".
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Sets values of attribute textShort - for serialization/deserialization.
     *
     * @param data Map of language to text.
     */
    public void set__textShort(Map data) {

        // Merges into the existing map instead of replacing it, so languages absent from data keep
        // their texts. A null argument leaves the map unchanged. There is no read-only check and
        // no state change.
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue Attribute "textShort".
     */
    public void setTextShort(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        // A read-only instance ignores the call silently and records nothing.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {

            // The field is protected and may have been set to null, so it is recreated before use.
            if (__textShort == null) {
                __textShort = new HashMap();
            }

            // Without a repository there is no language to key the text by, so the value is
            // dropped. The attribute name is still recorded below whenever the instance is not
            // read-only.
            if (get___Repository() != null) {
                String langu = get___Repository().getConnection().getConnectionSpec().getLocale()
                        .getLanguage();
                __textShort.put(langu, newValue);
                set___State(StateEnum.STATE_CHANGED);
            }
        }

        add___AttributeNamesChanged("textShort");
    }

    /** Language dependent data. */
    protected Map __textLong = new HashMap();

    /**
     * Gets the value of an attribute.
     *
     * @return textLong Attribute "textLong".
     */
    public String getTextLong() {

        assertConnectionOpen("___createInstance(...)");

        // Uses the same loading scheme as getTextShort. Here the "textLong" text is cached
        // as textLong, so a miss in either getter reloads every text of the language.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale()
                    .getLanguage();

            String desc = (String) __textLong.get(langu);

            if (desc == null) {
                Map map =
                        get___Repository().selectTexts(getMmrId(), langu);

                for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);

                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }

                    //Text - set information stored in repository into attribute value
                    refSetValue(atrName, txt);
                }
            }

            return desc;
        }

        return null;
    }

    /**
     * Gets all defined string values of the attribute textLong for all languages.
     *
     * @return Map with defined string values for the attribute.
     */
    public Map getTextLongAllLanguages() throws JmiException {
        // Returns the live map, not a copy; changes through it are not tracked.
        return __textLong;
    }

    /**
     * Gets the values of the attribute.
     *
     * @return __textLong Attribute "textLong".
     */
    public Map get__textLong() {
        return __textLong;
    }

    /**
     * Sets values of attribute textLong - for serialization/deserialization.
     *
     * @param data Map of language to text.
     */
    public void set__textLong(Map data) {

        // Merges like set__textShort; a null argument is ignored and existing languages are kept.
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue Attribute "textLong".
     */
    public void setTextLong(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        // Same rules as setTextShort: read-only returns silently, and without a repository nothing
        // is stored.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {

            if (__textLong == null) {
                __textLong = new HashMap();
            }

            if (get___Repository() != null) {
                String langu = get___Repository().getConnection().getConnectionSpec().getLocale()
                        .getLanguage();
                __textLong.put(langu, newValue);
                set___State(StateEnum.STATE_CHANGED);
            }
        }

        add___AttributeNamesChanged("textLong");
    }

    /** The Tlogo Kind. */
    protected TlogoKind __tlogo;

    /**
     * The getter method.
     *
     * @return tlogo Attribute "tlogo".
     */
    public TlogoKind getTlogo() {

        assertConnectionOpen("___createInstance(...)");

        return __tlogo;
    }

    /**
     * The setter method.
     *
     * @param newValue The tlogoKind to set for attribute.
     */
    public void setTlogo(TlogoKind newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        this.__tlogo = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

    /**
     * The getter method - for serialization/deserialization.
     *
     * @return String with name of the enumeration tlogo Attribute "tlogo".
     */
    public String get__tlogo() {

        if (__tlogo == null) {
            return null;
        } else {
            return __tlogo.toString();
        }
    }

    /**
     * The setter method - for serialization/deserialization.
     */
    public void set__tlogo(String value) {
        // Bypasses the read-only check and state tracking, like the other serialization setters.
        // get__tlogo maps null to null, so an unset value survives the round trip.
        __tlogo = TlogoKindEnum.forName(value);
    }

    /** Attribute originalLanguage. */
    protected String __originalLanguage = null;

    /**
     * Gets the value of an attribute.
     *
     * @return Attribute originalLanguage.
     */
    public String getOriginalLanguage() {

        assertConnectionOpen("___createInstance(...)");

        return __originalLanguage;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue value attribute originalLanguage.
     */
    public void setOriginalLanguage(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __originalLanguage = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

    /** Attribute generated. */
    protected boolean __generated = false;

    /**
     * Gets the value of an attribute.
     *
     * @return Attribute generated.
     */
    public boolean isGenerated() {

        assertConnectionOpen("___createInstance(...)");

        return __generated;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute generated.
     */
    public void setGenerated(boolean newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __generated = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

    /** The contentRelease. */
    protected String __contentRelease = null;

    /**
     * Gets the value of an attribute.
     *
     * @return Attribute contentRelease.
     */
    public String getContentRelease() {

        assertConnectionOpen("___createInstance(...)");

        return __contentRelease;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute contentRelease.
     */
    public void setContentRelease(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __contentRelease = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }

    /** The contentTimeStamp. */
    protected String __contentTimeStamp = null;

    /**
     * Gets the value of an attribute.
     *
     * @return Attribute contentTimeStamp.
     */
    public String getContentTimeStamp() {

        assertConnectionOpen("___createInstance(...)");

        return __contentTimeStamp;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute contentTimeStamp.
     */
    public void setContentTimeStamp(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __contentTimeStamp = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }

    /** The componentBCT. */
    protected String __componentBct = null;

    /**
     * Gets the value of an attribute.
     *
     * @return Attribute componentBCT.
     */
    public String getComponentBct() {

        assertConnectionOpen("___createInstance(...)");

        return __componentBct;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute componentBCT.
     */
    public void setComponentBct(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __componentBct = newValue;
        set___State(StateEnum.STATE_CHANGED);
        // Recorded as "componentBCT", the spelling used in ___mapFeatureId and
        // get___AttributesValues, not the field's "componentBct".
        add___AttributeNamesChanged("componentBCT");
    }

    /** The lastChangeAt. */
    protected String __lastChangeAt = null;

    /**
     * Gets the value of an attribute.
     *
     * @return Attribute lastChangeAt.
     */
    public String getLastChangeAt() {

        assertConnectionOpen("___createInstance(...)");

        return __lastChangeAt;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute lastChangeAt.
     */
    public void setLastChangeAt(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __lastChangeAt = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

    /** The objectStatus. */
    protected ObjectStatusKind __objectStatus = null;

    /**
     * The getter method.
     *
     * @return objectStatus Attribute "objectStatus".
     */
    public ObjectStatusKind getObjectStatus() {

        assertConnectionOpen("___createInstance(...)");

        return __objectStatus;

    }

    /**
     * The setter method.
     *
     * @param newValue The objectStatusKind to set for attribute.
     */
    public void setObjectStatus(ObjectStatusKind newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        this.__objectStatus = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");

    }

    /**
     * The getter method - for serialization/deserialization.
     *
     * @return String with name of the enumeration __objectStatus Attribute "objectStatus".
     */
    public String get__objectStatus() {

        if (__objectStatus == null) {
            return null;
        } else {
            return __objectStatus.toString();
        }
    }

    /**
     * The setter method - for serialization/deserialization.
     */
    public void set__objectStatus(String value) {
        // Serialization setter with no read-only check and no state change.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }

    /** The objectVersion. */
    protected ObjectVersionKind __objectVersion;

    /**
     * The getter method.
     *
     * @return objectVersion Attribute "objectVersion".
     */
    public ObjectVersionKind getObjectVersion() {

        assertConnectionOpen("___createInstance(...)");

        return __objectVersion;
    }

    /**
     * The setter method.
     *
     * @param newValue The objectVersionKind to set for attribute.
     */
    public void setObjectVersion(ObjectVersionKind newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        this.__objectVersion = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");

    }

    /**
     * The getter method - for serialization/deserialization.
     *
     * @return String with name of the enumeration __objectVersion Attribute "objectVersion".
     */
    public String get__objectVersion() {
        if (__objectVersion == null) {
            return null;
        } else {
            return __objectVersion.toString();
        }
    }

    /**
     * The setter method - for serialization/deserialization.
     */
    public void set__objectVersion(String value) {
        // Serialization setter with no read-only check and no state change.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }

    /** The owner. */
    protected String __owner = null;

    /**
     * Gets the value of an attribute.
     *
     * @return owner Attribute "owner".
     */
    public String getOwner() {

        assertConnectionOpen("___createInstance(...)");

        return __owner;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute owner.
     */
    public void setOwner(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __owner = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }

    /** Icon. */
    protected String __icon = null;

    /**
     * Gets the value of an attribute.
     *
     * @return icon Attribute "icon".
     */
    public String getIcon() {

        assertConnectionOpen("___createInstance(...)");

        return __icon;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute icon.
     */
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

    /**
     * Gets the value of an attribute.
     *
     * @return queryElementType Attribute "queryElementType".
     */
    public String getQueryElementType() {

        assertConnectionOpen("___createInstance(...)");

        return __queryElementType;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute queryElementType.
     */
    public void setQueryElementType(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __queryElementType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }

    /** Technical name. */
    protected String __techname = null;

    /**
     * Gets the value of an attribute.
     *
     * @return techname Attribute "techname".
     */
    public String getTechname() {

        assertConnectionOpen("___createInstance(...)");

        return __techname;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue new value attribute techname.
     */
    public void setTechname(String newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __techname = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }

    /** The origin. */
    protected OriginKind __origin = null;

    /**
     * The getter method.
     *
     * @return origin Attribute "origin".
     */
    public OriginKind getOrigin() {

        assertConnectionOpen("___createInstance(...)");

        return __origin;

    }

    /**
     * The setter method.
     *
     * @param newValue The originKind to set for attribute.
     */
    public void setOrigin(OriginKind newValue) {

        assertConnectionOpen("___createInstance(...)");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        this.__origin = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");

    }

    /**
     * The getter method - for serialization/deserialization.
     *
     * @return String with name of the enumeration __origin Attribute "origin".
     */
    public String get__origin() {
        if (__origin == null) {
            return null;
        } else {
            return __origin.toString();
        }
    }

    /**
     * The setter method - for serialization/deserialization.
     *
     * @param value The name of enumeration __origin.
     */
    public void set__origin(String value) {
        // Serialization setter with no read-only check and no state change.
        __origin = OriginKindEnum.forName(value);
    }

    /** The name of the element. */
    protected String __name = null;

    /**
     * Gets the value of an attribute.
     *
     * @return name Attribute "name".
     */
    public String getName() {

        assertConnectionOpen("___createInstance(...)");

        return __name;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue Attribute "name".
     */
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
     * Returns the name without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }

    protected VisibilityKind __visibility;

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
     * Serialization setter with no read-only check and no state change.
     */
    public void set__visibility(String value) {
        __visibility = VisibilityKindEnum.forName(value);
    }

    /** Property indicating that this element is abstract. */
    protected boolean __isAbstract = false;

    /**
     * Gets the value of an attribute.
     *
     * @return isAbstract Attribute "isAbstract".
     */
    public boolean isAbstract() {

        assertConnectionOpen("___createInstance(...)");

        return __isAbstract;
    }

    /**
     * Sets the value of an attribute.
     *
     * @param newValue Attribute "isAbstract".
     */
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

    // ----------------------------------------------------------
    // Implementation of references
    // ----------------------------------------------------------

    /**
     * Gets the User connected by reference lastChangedBy.
     *
     * @return User - the other instance.
     */
    public User getLastChangedBy() {

        // Reads the association in which this instance sits at the second end. Returns the first
        // element found, or null when there is no link; with several links, only the first in list
        // order is returned.
        assertConnectionOpen("getLastChangedBy");

        // Gets the mofId of this association
        String mofId = "06BDF7D8-6C7A-447C-06A2-AB5F3CB6";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().querySecondEnd(mofId, this);

        // Creates the return object
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }

        return (User) o;
    }

    /**
     * Sets the other end of reference lastChangedBy.
     *
     * @param newValue The object to be connected.
     */
    public void setLastChangedBy(User newValue) {

        assertConnectionOpen("setLastChangedBy");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            // Gets the mofId of this association
            String mofId = "06BDF7D8-6C7A-447C-06A2-AB5F3CB6";

            // Adds a link without removing an earlier one, and changes neither the state nor the
            // changed attribute names. The User goes first and this instance second, matching
            // querySecondEnd in the getter.
            get___Repository().getAssociationsContainer().refAddLink(mofId, newValue, this);
        }
    }

    /**
     * Gets the User connected by reference responsible.
     *
     * @return User - the other instance.
     */
    public User getResponsible() {

        assertConnectionOpen("getResponsible");

        // Gets the mofId of this association
        String mofId = "4ADC4DC5-3A6E-4132-31EB-F959C6AF";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().querySecondEnd(mofId, this);

        // Creates the return object
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }

        return (User) o;
    }

    /**
     * Sets the other end of reference responsible.
     *
     * @param newValue The object to be connected.
     */
    public void setResponsible(User newValue) {

        assertConnectionOpen("setResponsible");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            // Gets the mofId of this association
            String mofId = "4ADC4DC5-3A6E-4132-31EB-F959C6AF";

            // Adds a link in the same argument order as setLastChangedBy; an earlier link is not
            // removed here.
            get___Repository().getAssociationsContainer().refAddLink(mofId, newValue, this);
        }
    }

    /**
     * Gets the SoftwarePackage connected by reference softwarePackage.
     *
     * @return SoftwarePackage - the other instance.
     */
    public SoftwarePackage getSoftwarePackage() {

        assertConnectionOpen("getSoftwarePackage");

        // Gets the mofId of this association
        String mofId = "7B4CB068-64DF-45FE-00F0-E3D2E446";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().querySecondEnd(mofId, this);

        // Creates the return object
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }

        return (SoftwarePackage) o;
    }

    /**
     * Sets the other end of reference softwarePackage.
     *
     * @param newValue The object to be connected.
     */
    public void setSoftwarePackage(SoftwarePackage newValue) {

        assertConnectionOpen("setSoftwarePackage");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            // Gets the mofId of this association
            String mofId = "7B4CB068-64DF-45FE-00F0-E3D2E446";

            // Adds a link without removing an earlier one; state and changed attribute names are
            // left as they are.
            get___Repository().getAssociationsContainer().refAddLink(mofId, newValue, this);
        }
    }

    /**
     * Gets the instances connected by reference dependsOn.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getDependsOn() {

        // When the instance is writable, the list from the associations container is returned
        // directly, and refSetValue adds links by calling addAll on it.
        assertConnectionOpen("getDependsOn");

        // Gets the mofId of this association
        String mofId = "A8A4E8D7-EF41-4722-2426-9347FF36";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().querySecondEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the instances connected by reference usedBy.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getUsedBy() {

        // Shares its association with getDependsOn. This method queries the first end where
        // getDependsOn queries the second, so the two return opposite directions of the same
        // links.
        assertConnectionOpen("getUsedBy");

        // Gets the mofId of this association
        String mofId = "A8A4E8D7-EF41-4722-2426-9347FF36";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the instances connected by reference sendDataTo.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getSendDataTo() {

        assertConnectionOpen("getSendDataTo");

        // Gets the mofId of this association
        String mofId = "1F05747A-1F3E-4E7E-3C81-B8924BC3";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().querySecondEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the instances connected by reference receiveDataFrom.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getReceiveDataFrom() {

        // Shares its association with getSendDataTo but queries the other end, so it returns the
        // opposite direction of the same links.
        assertConnectionOpen("getReceiveDataFrom");

        // Gets the mofId of this association
        String mofId = "1F05747A-1F3E-4E7E-3C81-B8924BC3";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the instances connected by reference displayedIn.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getDisplayedIn() {

        assertConnectionOpen("getDisplayedIn");

        // Gets the mofId of this association
        String mofId = "EF32E944-DB8F-4E51-2A71-A36DB77A";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the TlogoObjectType connected by reference objectType.
     *
     * @return TlogoObjectType - the other instance.
     */
    public TlogoObjectType getObjectType() {

        assertConnectionOpen("getObjectType");

        // Gets the mofId of this association
        String mofId = "0A78DA13-E03E-4C73-0495-EDBA9D12";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().querySecondEnd(mofId, this);

        // Creates the return object
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }

        return (TlogoObjectType) o;
    }

    /**
     * Sets the other end of reference objectType.
     *
     * @param newValue The object to be connected.
     */
    public void setObjectType(TlogoObjectType newValue) {

        assertConnectionOpen("setObjectType");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            // Gets the mofId of this association
            String mofId = "0A78DA13-E03E-4C73-0495-EDBA9D12";

            // Adds a link without removing an earlier one; the getter returns only the first
            // element of the list.
            get___Repository().getAssociationsContainer().refAddLink(mofId, newValue, this);
        }
    }

    /**
     * Gets the instances connected by reference clientDependency.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getClientDependency() {

        assertConnectionOpen("getClientDependency");

        // Gets the mofId of this association
        String mofId = "3324DF486388EE7CF6FA6E67255CC16F";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the instances connected by reference constraint.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getConstraint() {

        assertConnectionOpen("getConstraint");

        // Gets the mofId of this association
        String mofId = "E4CA6937DCEC88F89772945D6B256E1F";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the instances connected by reference importer.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getImporter() {

        assertConnectionOpen("getImporter");

        // Gets the mofId of this association
        String mofId = "4F7D5955C92F2AE023592EA6FEA7F1A2";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the Namespace connected by reference namespace.
     *
     * @return Namespace - the other instance.
     */
    public Namespace getNamespace() {

        assertConnectionOpen("getNamespace");

        // Gets the mofId of this association
        String mofId = "4DC871F51C292007848254BD1D27EC2D";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Creates the return object
        Object o = null;

        // Returns the first linked namespace, or null when there is no link.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }

        return (Namespace) o;
    }

    /**
     * Sets the other end of reference namespace.
     *
     * @param newValue The object to be connected.
     */
    public void setNamespace(Namespace newValue) {

        assertConnectionOpen("setNamespace");

        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        } else {
            // Gets the mofId of this association
            String mofId = "4DC871F51C292007848254BD1D27EC2D";

            // This instance goes first here, while the other reference setters pass it second.
            // getNamespace reads with queryFirstEnd and getOwnedElement with querySecondEnd, so
            // this argument order has to stay matched to those two queries.
            get___Repository().getAssociationsContainer().refAddLink(mofId, this, newValue);  // Switch reference-object

        }
    }

    /**
     * Gets the instances which belong to the namespace.
     *
     * @return Collection with the other instances; unmodifiable if this instance is read-only.
     */
    public Collection getOwnedElement() {

        // Shares its association with getNamespace but queries the second end, so it returns the
        // instances whose namespace link points to this one.
        assertConnectionOpen("getOwnedElement");

        // Gets the mofId of this association
        String mofId = "4DC871F51C292007848254BD1D27EC2D";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().querySecondEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    /**
     * Gets the instances connected by reference feature.
     *
     * @return the other instances; unmodifiable if this instance is read-only.
     */
    public List getFeature() {

        // Unlike the other multi-valued references this one returns a List, and refSetValue casts
        // its value to List as well.
        assertConnectionOpen("getFeature");

        // Gets the mofId of this association
        String mofId = "9DA0467C0EC8F099629FBB59CA6B7C6D";

        // Reads data from repository
        List list = get___Repository().getAssociationsContainer().queryFirstEnd(mofId, this);

        // Returns the collection
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new UnmodifiableList(list);
        } else {
            return list;
        }
    }

    // ----------------------------------------------------------------
    // MMR specific
    // ----------------------------------------------------------------

    public Workbook(IRepository repository, String textShort, String textLong,
                    TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease,
                    String contentTimeStamp, String componentBct, String lastChangeAt,
                    ObjectStatusKind objectStatus, ObjectVersionKind objectVersion,
                    String owner, String icon, String queryElementType, String techname,
                    OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {

        // Fields are assigned directly, so neither the read-only check, STATE_CHANGED nor the
        // changed attribute names apply. The repository must already have a connection, because
        // both text maps are keyed by its locale's language.
        super(repository);

        ___init();

        this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                textShort);
        this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        this.__tlogo = tlogo;

        // Enumeration values that are also repository instances become components of this
        // instance. The same five attributes are handled in refSetValue, ___copy, set___Repository
        // and clearTransientAttributes, and those lists must stay in step.
        if (tlogo instanceof IMMRInstance) {
            ((IMMRInstance) tlogo).set___ImmediateComposite(this);
        }

        this.__originalLanguage = originalLanguage;
        this.__generated = generated;
        this.__contentRelease = contentRelease;
        this.__contentTimeStamp = contentTimeStamp;
        this.__componentBct = componentBct;
        this.__lastChangeAt = lastChangeAt;
        this.__objectStatus = objectStatus;

        if (objectStatus instanceof IMMRInstance) {
            ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
        }

        this.__objectVersion = objectVersion;

        if (objectVersion instanceof IMMRInstance) {
            ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
        }

        this.__owner = owner;
        this.__icon = icon;
        this.__queryElementType = queryElementType;
        this.__techname = techname;
        this.__origin = origin;

        if (origin instanceof IMMRInstance) {
            ((IMMRInstance) origin).set___ImmediateComposite(this);
        }

        this.__name = name;
        this.__visibility = visibility;

        if (visibility instanceof IMMRInstance) {
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        }

        this.__isAbstract = isAbstract;

    }

    /**
     * Sets the identity of this type for the repository: the qualified name bi.bex.Workbook, its
     * package bi.bex and the meta-object ID. Every constructor calls this before the instance is
     * used.
     */
    private void ___init() {

        // MMR specific
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType =
                new String[]{"bi", "bex", "Workbook"};
        ___mofIdMetaObject = "0082AC8A2419CA099E6042949D75DAAF";
        ___qualifiedNameImmediatePackage = new String[]{"bi", "bex"};
    }

    /**
     * Clones the instance with the same mmrId, connected to the same repository.
     */
    public IMMRInstance ___clone() {

        // The clone shares the repository and mmrId. ___copy clears and refills its text maps, so
        // the clone gets maps of its own, while enumeration values and strings are shared by
        // reference.
        IMMRInstance mmri = new Workbook(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);

        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The meta-object ID is set by ___init; values passed here are ignored.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // NOP
    }

    // ----------------------------------------------------------------
    // MMR specific for RefObject
    // ----------------------------------------------------------------

    /** Map for feature IDs. */
    private static transient Map ___mapFeatureId = null;

    /**
     * These numbers are the switch labels in refSetValue and refGetValue and the values stored in
     * initFeatureConstants, which puts these constants, so a number changed here applies to both
     * and each name still dispatches to its own branch.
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

    // association#06BDF7D8-6C7A-447C-06A2-AB5F3CB6
    public static final int ___FeatureID_lastChangedBy = 19;

    // association#4ADC4DC5-3A6E-4132-31EB-F959C6AF
    public static final int ___FeatureID_responsible = 20;

    // association#7B4CB068-64DF-45FE-00F0-E3D2E446
    public static final int ___FeatureID_softwarePackage = 21;

    // association#A8A4E8D7-EF41-4722-2426-9347FF36
    public static final int ___FeatureID_dependsOn = 22;

    // association#A8A4E8D7-EF41-4722-2426-9347FF36
    public static final int ___FeatureID_usedBy = 23;

    // association#1F05747A-1F3E-4E7E-3C81-B8924BC3
    public static final int ___FeatureID_sendDataTo = 24;

    // association#1F05747A-1F3E-4E7E-3C81-B8924BC3
    public static final int ___FeatureID_receiveDataFrom = 25;

    // association#EF32E944-DB8F-4E51-2A71-A36DB77A
    public static final int ___FeatureID_displayedIn = 26;

    // association#0A78DA13-E03E-4C73-0495-EDBA9D12
    public static final int ___FeatureID_objectType = 27;

    // association#3324DF486388EE7CF6FA6E67255CC16F
    public static final int ___FeatureID_clientDependency = 28;

    // association#E4CA6937DCEC88F89772945D6B256E1F
    public static final int ___FeatureID_constraint = 29;

    // association#4F7D5955C92F2AE023592EA6FEA7F1A2
    public static final int ___FeatureID_importer = 30;

    // association#4DC871F51C292007848254BD1D27EC2D
    public static final int ___FeatureID_namespace = 31;

    // association#4DC871F51C292007848254BD1D27EC2D
    public static final int ___FeatureID_ownedElement = 32;

    // association#9DA0467C0EC8F099629FBB59CA6B7C6D
    public static final int ___FeatureID_feature = 33;

    // Attribute of RefObject
    public static final int ___FeatureID____description = 34;

    // Attribute of RefObject
    public static final int ___FeatureID____qualifiedNameOfType = 35;

    // Attribute of RefObject
    public static final int ___FeatureID____deployUnit = 36;

    /**
     * Intializes the internal 'feature constants'.
     */
    public void initFeatureConstants() {

        // Built on first use and shared by all instances through the static field. Two names map
        // to 0 and two to 1, so the "AllLanguages" variants reach the same switch branch; only
        // refGetValue tells them apart, by comparing the name.
        if (Workbook.___mapFeatureId == null) {
            Workbook.___mapFeatureId = new HashMap();
            Workbook.___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
            Workbook.___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
            Workbook.___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
            Workbook.___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
            Workbook.___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
            Workbook.___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
            Workbook.___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
            Workbook.___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
            Workbook.___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
            Workbook.___mapFeatureId.put("componentBCT", new Integer(___FeatureID_componentBct));
            Workbook.___mapFeatureId.put("lastChangeAt", new Integer(___FeatureID_lastChangeAt));
            Workbook.___mapFeatureId.put("objectStatus", new Integer(___FeatureID_objectStatus));
            Workbook.___mapFeatureId.put("objectVersion", new Integer(___FeatureID_objectVersion));
            Workbook.___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
            Workbook.___mapFeatureId.put("icon", new Integer(___FeatureID_icon));
            Workbook.___mapFeatureId.put("queryElementType", new Integer(___FeatureID_queryElementType));
            Workbook.___mapFeatureId.put("techname", new Integer(___FeatureID_techname));
            Workbook.___mapFeatureId.put("origin", new Integer(___FeatureID_origin));
            Workbook.___mapFeatureId.put("name", new Integer(___FeatureID_name));
            Workbook.___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
            Workbook.___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
            Workbook.___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
            Workbook.___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible));
            Workbook.___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage));
            Workbook.___mapFeatureId.put("dependsOn", new Integer(___FeatureID_dependsOn));
            Workbook.___mapFeatureId.put("usedBy", new Integer(___FeatureID_usedBy));
            Workbook.___mapFeatureId.put("sendDataTo", new Integer(___FeatureID_sendDataTo));
            Workbook.___mapFeatureId.put("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom));
            Workbook.___mapFeatureId.put("displayedIn", new Integer(___FeatureID_displayedIn));
            Workbook.___mapFeatureId.put("objectType", new Integer(___FeatureID_objectType));
            Workbook.___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
            Workbook.___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
            Workbook.___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
            Workbook.___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
            Workbook.___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
            Workbook.___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
            Workbook.___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            Workbook.___mapFeatureId
                    .put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            Workbook.___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Sets the value of a feature by its name.
     */
    public void refSetValue(String featureName, Object value) {

        // Attribute branches below assign the field directly. Unlike the typed setters, they write
        // even when the instance is read-only and never record the attribute name. Single-valued
        // associations go through the typed setters, which do check for read-only.
        assertConnectionOpen("refSetValue(...)");

        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        // Initializes the internal 'feature constants'
        initFeatureConstants();

        // Unknown names are rejected here, before the switch; the default branch is reached only
        // if the map holds an ID without a case.
        Integer featureId = (Integer) Workbook.___mapFeatureId.get(featureName);

        // if featureId is null the attribute does not exist
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        // based on feature ID
        switch (featureId.intValue()) {

            case Workbook.___FeatureID_textShort:
                // Both "textShort" and "textShortAllLanguages" reach this branch. Either way one
                // String is stored under the current language, so value must be a String and not a
                // map of languages.
                __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                        (String) value);
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_textLong:
                __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                        (String) value);
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_tlogo:
                // The result is discarded; the call only repeats the getter's connection check
                // before the field is replaced.
                getTlogo();
                __tlogo = (TlogoKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_originalLanguage:
                getOriginalLanguage();
                __originalLanguage = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_generated:
                isGenerated();
                // value must be a Boolean; a null fails when unboxed.
                __generated = ((Boolean) value).booleanValue();
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_contentRelease:
                getContentRelease();
                __contentRelease = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_contentTimeStamp:
                getContentTimeStamp();
                __contentTimeStamp = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_componentBct:
                getComponentBct();
                __componentBct = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_lastChangeAt:
                getLastChangeAt();
                __lastChangeAt = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_objectStatus:
                getObjectStatus();
                __objectStatus = (ObjectStatusKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_objectVersion:
                getObjectVersion();
                __objectVersion = (ObjectVersionKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_owner:
                getOwner();
                __owner = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_icon:
                getIcon();
                __icon = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_queryElementType:
                getQueryElementType();
                __queryElementType = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_techname:
                getTechname();
                __techname = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_origin:
                getOrigin();
                __origin = (OriginKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_name:
                getName();
                __name = (String) value;
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_visibility:
                getVisibility();
                __visibility = (VisibilityKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_isAbstract:
                isAbstract();
                // value must be a Boolean; a null fails when unboxed.
                __isAbstract = ((Boolean) value).booleanValue();
                set___State(StateEnum.STATE_CHANGED);
                break;

            case Workbook.___FeatureID_lastChangedBy:
                // via association
                setLastChangedBy((User) value);
                break;

            case Workbook.___FeatureID_responsible:
                // via association
                setResponsible((User) value);
                break;

            case Workbook.___FeatureID_softwarePackage:
                // via association
                setSoftwarePackage((SoftwarePackage) value);
                break;

            case Workbook.___FeatureID_dependsOn: {
                // via association
                Collection tmpCol = (Collection) value;
                // Adds to the existing links rather than replacing them.
                getDependsOn().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_usedBy: {
                // via association
                Collection tmpCol = (Collection) value;
                getUsedBy().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_sendDataTo: {
                // via association
                Collection tmpCol = (Collection) value;
                getSendDataTo().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_receiveDataFrom: {
                // via association
                Collection tmpCol = (Collection) value;
                getReceiveDataFrom().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_displayedIn: {
                // via association
                Collection tmpCol = (Collection) value;
                getDisplayedIn().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_objectType:
                // via association
                setObjectType((TlogoObjectType) value);
                break;

            case Workbook.___FeatureID_clientDependency: {
                // via association
                Collection tmpCol = (Collection) value;
                getClientDependency().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_constraint: {
                // via association
                Collection tmpCol = (Collection) value;
                getConstraint().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_importer: {
                // via association
                Collection tmpCol = (Collection) value;
                getImporter().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_namespace:
                // via association
                setNamespace((Namespace) value);
                break;

            case Workbook.___FeatureID_ownedElement: {
                // via association
                Collection tmpCol = (Collection) value;
                getOwnedElement().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID_feature: {
                // via association
                List tmpCol = (List) value;
                getFeature().addAll(tmpCol);

                break;
            }

            case Workbook.___FeatureID____description:
                set___Description((String) value);
                break;

            case Workbook.___FeatureID____qualifiedNameOfType:
                // The encoded string form is decoded here and produced again by
                // encodeMmrQualifiedName in refGetValue, so the two must stay inverse.
                set___QualifiedNameOfType(Utilities.getUtilities()
                        .decodeMmrQualifiedName((String) value));
                break;

            case Workbook.___FeatureID____deployUnit:
                set___DeployUnit((String) value);
                break;

            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");

        }

    }

    /**
     * Gets the value of a feature by its name.
     */
    public Object refGetValue(String featureName) {

        assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        // Initializes the internal 'feature constants'
        initFeatureConstants();

        Integer featureId = (Integer) Workbook.___mapFeatureId.get(featureName);

        // if featureId is null the attribute does not exist
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }

        // Object return value
        Object oReturn = null;

        // based on feature ID
        switch (featureId.intValue()) {

            // Reads only the cached text for the current language. Unlike getTextShort it never
            // loads from the repository, so a language not yet loaded yields null.
            case Workbook.___FeatureID_textShort:
                if (featureName.compareTo("textShort") == 0) {
                    oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale()
                            .getLanguage());
                } else if (featureName.compareTo("textShortAllLanguages") == 0) {
                    // Returns the live map itself, holding every language.
                    oReturn = __textShort;
                }
                break;

            case Workbook.___FeatureID_textLong:
                if (featureName.compareTo("textLong") == 0) {
                    oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale()
                            .getLanguage());
                } else if (featureName.compareTo("textLongAllLanguages") == 0) {
                    oReturn = __textLong;
                }
                break;

            case Workbook.___FeatureID_tlogo:
                oReturn = getTlogo();
                break;

            case Workbook.___FeatureID_originalLanguage:
                oReturn = getOriginalLanguage();
                break;

            case Workbook.___FeatureID_generated:
                // Booleans are returned boxed, matching the Boolean that refSetValue expects for
                // these features.
                oReturn = Boolean.valueOf(isGenerated());
                break;

            case Workbook.___FeatureID_contentRelease:
                oReturn = getContentRelease();
                break;

            case Workbook.___FeatureID_contentTimeStamp:
                oReturn = getContentTimeStamp();
                break;

            case Workbook.___FeatureID_componentBct:
                oReturn = getComponentBct();
                break;

            case Workbook.___FeatureID_lastChangeAt:
                oReturn = getLastChangeAt();
                break;

            case Workbook.___FeatureID_objectStatus:
                oReturn = getObjectStatus();
                break;

            case Workbook.___FeatureID_objectVersion:
                oReturn = getObjectVersion();
                break;

            case Workbook.___FeatureID_owner:
                oReturn = getOwner();
                break;

            case Workbook.___FeatureID_icon:
                oReturn = getIcon();
                break;

            case Workbook.___FeatureID_queryElementType:
                oReturn = getQueryElementType();
                break;

            case Workbook.___FeatureID_techname:
                oReturn = getTechname();
                break;

            case Workbook.___FeatureID_origin:
                oReturn = getOrigin();
                break;

            case Workbook.___FeatureID_name:
                oReturn = getName();
                break;

            case Workbook.___FeatureID_visibility:
                oReturn = getVisibility();
                break;

            case Workbook.___FeatureID_isAbstract:
                oReturn = Boolean.valueOf(isAbstract());
                break;

            case Workbook.___FeatureID_lastChangedBy:
                oReturn = getLastChangedBy();
                break;

            case Workbook.___FeatureID_responsible:
                oReturn = getResponsible();
                break;

            case Workbook.___FeatureID_softwarePackage:
                oReturn = getSoftwarePackage();
                break;

            case Workbook.___FeatureID_dependsOn:
                oReturn = getDependsOn();
                break;

            case Workbook.___FeatureID_usedBy:
                oReturn = getUsedBy();
                break;

            case Workbook.___FeatureID_sendDataTo:
                oReturn = getSendDataTo();
                break;

            case Workbook.___FeatureID_receiveDataFrom:
                oReturn = getReceiveDataFrom();
                break;

            case Workbook.___FeatureID_displayedIn:
                oReturn = getDisplayedIn();
                break;

            case Workbook.___FeatureID_objectType:
                oReturn = getObjectType();
                break;

            case Workbook.___FeatureID_clientDependency:
                oReturn = getClientDependency();
                break;

            case Workbook.___FeatureID_constraint:
                oReturn = getConstraint();
                break;

            case Workbook.___FeatureID_importer:
                oReturn = getImporter();
                break;

            case Workbook.___FeatureID_namespace:
                oReturn = getNamespace();
                break;

            case Workbook.___FeatureID_ownedElement:
                oReturn = getOwnedElement();
                break;

            case Workbook.___FeatureID_feature:
                oReturn = getFeature();
                break;

            case Workbook.___FeatureID____description:
                oReturn = get___Description();
                break;

            case Workbook.___FeatureID____qualifiedNameOfType:
                oReturn =
                        Utilities.getUtilities()
                                .encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;

            case Workbook.___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;

            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");  // wrong feature-name
        }

        return oReturn;
    }

    /**
     * Calls operation. Always returns null.
     */
    public Object refInvokeOperation(String requestedOperation, List args)
            throws RefException {

        // The type has no operations; every request yields null once the connection check passes.
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * Copies the attribute values of the given instance into this instance.
     */
    public void ___copy(IMMRInstance o) {

        // Base-class state is copied first. The remaining values are read through the source's
        // getters, so the source's connection must be open. A source not implementing the bex
        // Workbook interface contributes only the base-class state.
        super.___copy(o);

        if (o instanceof com.sap.ip.bi.bex.Workbook) {
            if (__textShort == null) {
                __textShort = new HashMap();
            }

            // Cleared before refilling, so languages missing from the source do not survive in
            // this instance.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.bex.Workbook) o).getTextShortAllLanguages());
            if (__textLong == null) {
                __textLong = new HashMap();
            }

            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.bex.Workbook) o).getTextLongAllLanguages());
            // Enumeration values are taken over by reference and, unlike in refSetValue, are not
            // made components of this instance.
            __tlogo = ((com.sap.ip.bi.bex.Workbook) o).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.bex.Workbook) o).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.bex.Workbook) o).isGenerated();
            __contentRelease = ((com.sap.ip.bi.bex.Workbook) o).getContentRelease();
            __contentTimeStamp = ((com.sap.ip.bi.bex.Workbook) o).getContentTimeStamp();
            __componentBct = ((com.sap.ip.bi.bex.Workbook) o).getComponentBct();
            __lastChangeAt = ((com.sap.ip.bi.bex.Workbook) o).getLastChangeAt();
            __objectStatus = ((com.sap.ip.bi.bex.Workbook) o).getObjectStatus();
            __objectVersion = ((com.sap.ip.bi.bex.Workbook) o).getObjectVersion();
            __owner = ((com.sap.ip.bi.bex.Workbook) o).getOwner();
            __icon = ((com.sap.ip.bi.bex.Workbook) o).getIcon();
            __queryElementType = ((com.sap.ip.bi.bex.Workbook) o).getQueryElementType();
            __techname = ((com.sap.ip.bi.bex.Workbook) o).getTechname();
            __origin = ((com.sap.ip.bi.bex.Workbook) o).getOrigin();
            __name = ((com.sap.ip.bi.bex.Workbook) o).getName();
            __visibility = ((com.sap.ip.bi.bex.Workbook) o).getVisibility();
            __isAbstract = ((com.sap.ip.bi.bex.Workbook) o).isAbstract();

        }
    }

    /**
     * Deletes the instance from the repository and removes all associations.
     */
    public void refDelete() {

        // Sets state of repository to "refDeleteRunning" (delete-cascade)
        ((Repository) get___Repository()).setRefDeleteRunning(true);

        // List with elements to delete
        List list = new ArrayList();

        // Iterator for filling the list
        Iterator i = null;

        // Help variable
        javax.jmi.reflect.RefObject ro = null;

        //textShort
        Object text = refGetValue("textShort");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;

        if (ro != null) {
            list.add(ro);
        }

        // Stores null for the current language only; texts of other languages stay in the map.
        refSetValue("textShort", null);

        // textLong
        text = refGetValue("textLong");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;

        if (ro != null) {
            list.add(ro);
        }

        refSetValue("textLong", null);

        // ownedElement
        Collection c = null;

        // composite end-object
        c = (Collection) refGetValue("ownedElement");

        // ownedElement and feature are the parts deleted along with this instance. Their members
        // are gathered into a separate list before any deletion starts, so no association list is
        // iterated while links are being removed.
        i = c.iterator();

        // fill list
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();

            if (ro != null) {
                list.add(ro);
            }
        }

        // feature
        c = (Collection) refGetValue("feature");

        i = c.iterator();

        // fill list
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();

            if (ro != null) {
                list.add(ro);
            }
        }

        // add object itself
        list.add(this);

        // This instance is last in the list, so its own links are removed only after all parts
        // have been deleted, and deleteInstance runs after that.
        i = list.iterator();

        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();

            // Calling refDelete on this instance from here would recurse without end, so for this
            // entry only the links are removed.
            if (ro != null) {

                // Taking care about recursion (e.g. self association to the same instance)
                if (!ro.equals(this)) {
                    // Calling delete method recursive
                    ro.refDelete();
                }

                // Removing loose association
                get___Repository().removeAllLinks(ro);
            }
        }

        // Delete the instance using JMI
        RefClass rcl = this.refClass();
        ((IRefClass) rcl).deleteInstance(this);

        // Sets state of repository to "refRunning=false" (delete-cascade)
        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Gets the language dependent texts: the descriptions and the texts of
     * textShort and textLong for all languages.
     *
     * @return Map of feature name to texts.
     */
    public Map get___AllTextsLanguageDependent() {

        // Maps feature names to language-to-text maps. The textShort and textLong entries are this
        // instance's live maps, not copies.
        Map map = new HashMap();

        // Puts special texts
        map.put("___description", this.get___Descriptions());

        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());

        return map;
    }

    /**
     * Sets the connection-value for this instance. Only the connection-value is set!
     * The connection is also set for direct components of this instance.
     */
    public void set___Repository(IRepository repository) {

        // Passes the repository on to the same five enumeration attributes that the full
        // constructor and refSetValue make components of this instance.
        super.set___Repository(repository);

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

    /**
     * Clears transient attributes.
     */
    public void clearTransientAttributes() {

        // Clears the same five enumeration attributes that set___Repository updates.
        super.clearTransientAttributes();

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

    /**
     * Gets a map with all non-text attributes and their values.
     */
    public Map get___AttributesValues() {

        // Holds only non-text attributes; textShort, textLong and all references are left out.
        // Booleans are boxed, and componentBct appears under "componentBCT" as in ___mapFeatureId.
        // Every getter checks the connection, so it must be open.
        Map map = new HashMap();

        map.put("tlogo", getTlogo());
        map.put("originalLanguage", getOriginalLanguage());
        map.put("generated", Boolean.valueOf(isGenerated()));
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
        map.put("isAbstract", Boolean.valueOf(isAbstract()));

        return map;
    }

    /**
     * Gets the names of the fields which are transient.
     *
     * @param transientFields Set receiving the names of the transient fields.
     */
    protected void ___getFieldsTransient(Set transientFields) {

        // Besides all references, this list holds exactly the five enumeration attributes, which
        // have string accessors such as get__tlogo and set__tlogo for serialization.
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
