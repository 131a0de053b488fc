/*
 * Holds one repository object of the report-agent-package type: its typed attributes, its short
 * and long texts per language, and its links to other objects, which live in the repository's
 * associations container and not in fields. The attribute getters and setters check for an open
 * connection. Setters do nothing in read-only state; otherwise they store the value, mark the
 * object changed and record the attribute name. refSetValue and refGetValue give access by feature
 * name through a lazily built static table that maps names to integer ids, and a switch on those
 * ids. ___copy, ___clone, refDelete, set___Repository and the transient hooks keep fields,
 * composite enum values and links in step when the object is copied, deleted or rebound.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helper model class representing a ReportAgent package.
 */

public class ReportAgentPackage extends RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.olap.ReportAgentPackage {

    /**
     * Fixed serialization id. Changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    static final long serialVersionUID = 1333543157L;

    /** Creates an instance without a repository. */
    public ReportAgentPackage() {
        // Each of the three constructors runs ___init after the superclass constructor, so the
        // type metadata is in place however the object was created.
        super();
        ___init();
    }

    /** Creates an instance bound to the given repository. */
    public ReportAgentPackage(com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }

    /** Definition of attribute textShort for ReportAgentPackage. */
    protected java.util.Map __textShort = new HashMap();

    /**
     * Looks the text up under the language code of the connection's locale, for example "de" for a
     * German locale. Without a repository it returns null and touches neither the cache nor the
     * repository.
     */
    public String getTextShort() {
        // An open connection is a precondition here. The same check opens the other getX, isX and
        // setX accessors of attributes and association ends, but not the AllLanguages getters or
        // the double-underscore forms.
        assertConnectionOpen("___createInstance(...)");

        String desc = null;
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            desc = (String) __textShort.get(langu);
            // On a cache miss every text of the current language is loaded, and each entry is
            // passed to refSetValue. A returned name missing from the feature map therefore throws
            // InvalidCallException, and entries for this class's attributes set the state to
            // STATE_CHANGED. Only the "textShort" entry is cached and returned. If the
            // repository sends none, null is returned and the next call loads again.
            if (desc == null) {
                // load the texts of the current language from the repository
                Map map = get___Repository().selectTexts(this.getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // compareTo returning 0 means an exact, case-sensitive match, so only the key
                    // "textShort" fills the cache and the result.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // For the "textShort" key this repeats the put made just above, because
                    // refSetValue's textShort case stores the same text under the same language.
                    refSetValue(atrName, txt);
                }
            }
        }
        return desc;
    }

    /**
     * Hands out the field itself, not a copy. Changes a caller makes to this map reach this object
     * without the read-only check, a state change or a changed-name record. ___copy and
     * get___AllTextsLanguageDependent read the texts this way.
     */
    public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
        return __textShort;
    }

    /**
     * Returns the same live map as getTextShortAllLanguages; neither method checks the connection.
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Merges rather than replaces. Keys present in data overwrite, keys absent from data keep
     * their text, and a null argument leaves the map as it was. For example, {en=A} merged with
     * {de=B, en=C} gives {en=C, de=B}. No state change or changed-name record is made.
     */
    public void set__textShort(Map data) {
        if (data != null)
            __textShort.putAll(data);
    }

    /**
     * Writes only the entry for the current language; texts stored for other languages stay
     * untouched.
     */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }

        // Recreates the map if it has become null, because the put below needs a map to write
        // into.
        if (__textShort == null) {
            __textShort = new java.util.HashMap();
        }
        // Without a repository the language can't be found, so nothing is stored and the state is
        // left alone. The attribute name is still recorded as changed on the line below.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textShort.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textShort");

    }

    /** Definition of attribute textLong for ReportAgentPackage. */
    protected java.util.Map __textLong = new java.util.HashMap();

    /**
     * Works like getTextShort but fills __textLong. It takes its value from the
     * "textLong" entry.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");

        String desc = null;
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            desc = (String) __textLong.get(langu);
            if (desc == null) {
                // load the texts of the current language from the repository
                Map map = get___Repository().selectTexts(this.getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // Exact match on "textLong". Other returned keys, "textShort" included, still
                    // go through refSetValue below.
                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
                }
            }
        }
        return desc;
    }

    /**
     * Also the live field, so writes through the returned map bypass setTextLong and its read-only
     * check.
     */
    public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
        return __textLong;
    }

    public Map get__textLong() {
        return __textLong;
    }

    /**
     * Same merge rule as set__textShort: null is ignored, keys in data win, and other languages
     * remain.
     */
    public void set__textLong(Map data) {
        if (data != null)
            __textLong.putAll(data);
    }

    /**
     * Mirrors setTextShort for the long text. It records "textLong" as changed even when no
     * repository is bound and nothing was stored.
     */
    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }

        if (__textLong == null) {
            __textLong = new java.util.HashMap();
        }
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");

    }

    /**
     * Definition of attribute tlogo for ReportAgentPackage. Type: <code>TlogoKind</code>
     */
    protected com.sap.ip.bi.core.TlogoKind __tlogo;

    /**
     * The field starts out null until a setter, the full constructor, refSetValue, ___copy or
     * set__tlogo assigns it.
     */
    public com.sap.ip.bi.core.TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Unlike the full constructor and refSetValue, this setter does not make the new value's
     * immediate composite point to this object. It only stores the reference, marks the state
     * changed and records "tlogo".
     */
    public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __tlogo = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");

    }

    /**
     * String form of the enum value through toString. It has no connection check, unlike getTlogo,
     * and a null value stays null.
     */
    public String get__tlogo() {
        if (__tlogo == null)
            return null;
        else
            return __tlogo.toString();
    }

    /**
     * Converts a name back through TlogoKindEnum.forName. There is no read-only check, state
     * change or changed-name record, so the object's state is left untouched.
     */
    public void set__tlogo(String value) {
        __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
    }

    /** Definition of variable originalLanguage for ReportAgentPackage */
    protected String __originalLanguage = null;

    /**
     * Plain String attribute. The getter returns the field as stored, null by default.
     */
    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        // The read-only guard above must run before this assignment. Otherwise a read-only object
        // would take the value even though the call is meant to be ignored.
        __originalLanguage = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");

    }

    /** Definition of variable generated for ReportAgentPackage */
    protected boolean __generated = false;

    /**
     * Defaults to false until set.
     */
    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    public void setGenerated(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        // Primitive attribute: refGetValue boxes it as a Boolean, and refSetValue expects a
        // Boolean and unboxes it.
        __generated = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");

    }

    /** Definition of variable contentRelease for ReportAgentPackage */
    protected String __contentRelease = null;

    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    /**
     * Stores the String as given. No format or length is checked here.
     */
    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __contentRelease = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");

    }

    /** Definition of variable contentTimeStamp for ReportAgentPackage */
    protected String __contentTimeStamp = null;

    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    /**
     * Stored as a plain String. The value is not parsed or validated as a time.
     */
    public void setContentTimeStamp(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __contentTimeStamp = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");

    }

    /** Definition of variable componentBct for ReportAgentPackage */
    protected String __componentBct = null;

    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * Records the name as "componentBCT", capital letters included. That is the key under which
     * initFeatureConstants and get___AttributesValues list this attribute. A lookup by
     * "componentBct" through refSetValue or refGetValue would raise InvalidCallException.
     */
    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __componentBct = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("componentBCT");

    }

    /** Definition of variable lastChangeAt for ReportAgentPackage */
    protected String __lastChangeAt = null;

    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    /**
     * A plain String attribute, separate from the lastChangedBy association end, which links a
     * User object.
     */
    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __lastChangeAt = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");

    }

    /**
     * Definition of attribute objectStatus for ReportAgentPackage. Type: <code>ObjectStatusKind</code>
     */
    protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

    public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
     * Like setTlogo, this stores the enum reference without setting its immediate composite.
     * refSetValue and the full constructor do set it.
     */
    public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __objectStatus = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");

    }

    /**
     * String form for storage without a connection check; null maps to null.
     */
    public String get__objectStatus() {
        if (__objectStatus == null)
            return null;
        else
            return __objectStatus.toString();
    }

    /**
     * Parses through ObjectStatusKindEnum.forName and leaves state and changed-name records alone.
     */
    public void set__objectStatus(String value) {
        __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
    }

    /**
     * Definition of attribute objectVersion for ReportAgentPackage. Type: <code>ObjectVersionKind</code>
     */
    protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

    public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
     * Same pattern as the other enum setters: guard, assign, mark changed, record "objectVersion".
     */
    public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __objectVersion = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");

    }

    /**
     * toString of the enum value, or null when unset.
     */
    public String get__objectVersion() {
        if (__objectVersion == null)
            return null;
        else
            return __objectVersion.toString();
    }

    /**
     * Converts back with ObjectVersionKindEnum.forName, bypassing the read-only guard.
     */
    public void set__objectVersion(String value) {
        __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
    }

    /** Definition of variable owner for ReportAgentPackage */
    protected String __owner = null;

    public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    /**
     * Owner is a String attribute. It is distinct from the responsible and lastChangedBy ends,
     * which link User objects through the associations container.
     */
    public void setOwner(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __owner = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");

    }

    /** Definition of variable icon for ReportAgentPackage */
    protected String __icon = null;

    public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    /**
     * Stores whatever String is given; the icon value is not checked.
     */
    public void setIcon(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __icon = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");

    }

    /** Definition of variable queryElementType for ReportAgentPackage */
    protected String __queryElementType = null;

    public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    /**
     * Plain String attribute, recorded under "queryElementType", the same key the feature map
     * uses.
     */
    public void setQueryElementType(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __queryElementType = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");

    }

    /** Definition of variable techname for ReportAgentPackage */
    protected String __techname = null;

    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    /**
     * Recorded as "techname", matching the feature map key, so refGetValue("techname") returns
     * this field.
     */
    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __techname = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");

    }

    /**
     * Definition of attribute origin for ReportAgentPackage. Type: <code>OriginKind</code>
     */
    protected com.sap.ip.bi.core.OriginKind __origin = null;

    public com.sap.ip.bi.core.OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
     * Enum-typed like tlogo. It is also listed as transient in ___getFieldsTransient and has
     * String forms through get__origin and set__origin.
     */
    public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __origin = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");

    }

    /**
     * toString of the origin value, or null when unset; no connection check.
     */
    public String get__origin() {
        if (__origin == null)
            return null;
        else
            return __origin.toString();
    }

    /**
     * Converts back with OriginKindEnum.forName and bypasses the read-only guard.
     */
    public void set__origin(String value) {
        __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
    }

    /** Definition of variable name for ReportAgentPackage */
    protected String __name = null;

    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * setName stores the name used both by getName and by get___NameMetamodelSpecific.
     */
    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __name = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");

    }

    /**
     * Metamodel-specific name of this element; do not use it directly.
     */
    protected String get___NameMetamodelSpecific() {
        // Returns the name field directly, without the connection check that getName performs.
        return __name;
    }

    /**
     * Definition of attribute visibility for ReportAgentPackage. Type: <code>VisibilityKind</code>
     */
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * The visibility type comes from the CWM object model package, but it is handled like the
     * other enum attributes here.
     */
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __visibility = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");

    }

    /**
     * String form for storage, null when unset.
     */
    public String get__visibility() {
        if (__visibility == null)
            return null;
        else
            return __visibility.toString();
    }

    /**
     * Converts back through VisibilityKindEnum.forName, bypassing guard and state.
     */
    public void set__visibility(String value) {
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }

    /** Definition of variable isAbstract for ReportAgentPackage */
    protected boolean __isAbstract = false;

    /**
     * Reads the primitive flag, false by default.
     */
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * The changed name is recorded as "isAbstract", the same key refSetValue, refGetValue and
     * get___AttributesValues use, although the setter is named setAbstract.
     */
    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        __isAbstract = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");

    }

    // Association ends are kept in the repository's associations container, keyed by association id.

    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
        // Association ends are not stored in fields. Each getter asks the repository's
        // associations container on every call, so results reflect the container's current links.
        assertConnectionOpen("getLastChangedBy");
        // Queries the association with this fixed id at its second end, with this object as the
        // anchor.
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        com.sap.ip.bi.businessinformation.User o = null;
        // Only the first entry is used. A null or empty list yields null, and any further entries
        // are ignored.
        if (list != null && list.size() > 0)
            o = (com.sap.ip.bi.businessinformation.User) list.iterator().next();
        return o;
    }

    /**
     * Adds a link with the user as first end and this object as second end. Nothing here removes
     * an earlier link. The method neither sets STATE_CHANGED nor records an attribute name, unlike
     * the attribute setters.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setLastChangedBy");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);

    }

    /**
     * Same single-valued pattern as getLastChangedBy, over a different association id.
     */
    public com.sap.ip.bi.businessinformation.User getResponsible() {
        assertConnectionOpen("getResponsible");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        com.sap.ip.bi.businessinformation.User o = null;
        if (list != null && list.size() > 0)
            o = (com.sap.ip.bi.businessinformation.User) list.iterator().next();
        return o;
    }

    /**
     * Adds a link after the read-only guard; an existing responsible link is not removed here.
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setResponsible");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);

    }

    /**
     * Returns the first linked software package, or null when there is none.
     */
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        com.sap.ip.bi.softwaredeployment.SoftwarePackage o = null;
        if (list != null && list.size() > 0)
            o = (com.sap.ip.bi.softwaredeployment.SoftwarePackage) list.iterator().next();
        return o;
    }

    /**
     * Adds a link with the package first and this object second, like the other single-valued
     * setters except setNamespace.
     */
    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);

    }

    /**
     * In read-only state the result is wrapped in UnmodifiableList. Otherwise the container's own
     * list is returned, so callers work on that list directly.
     */
    public java.util.Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Reads the same association id as getDependsOn, but through queryFirstEnd instead of
     * querySecondEnd, so the two methods give the two opposite directions of one relation.
     */
    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Shares its association id with getReceiveDataFrom; this side queries the second end.
     */
    public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Opposite end of the association read by getSendDataTo.
     */
    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Queries the first end of its association, wrapped when read-only, like the other
     * multi-valued getters.
     */
    public java.util.Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Returns the first linked object type, or null.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        com.sap.ip.bi.core.TlogoObjectType o = null;
        if (list != null && list.size() > 0)
            o = (com.sap.ip.bi.core.TlogoObjectType) list.iterator().next();
        return o;
    }

    /**
     * Read-only guard, then a link with the object type as first end and this object as second.
     */
    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);

    }

    /**
     * Multi-valued end read through queryFirstEnd, wrapped in UnmodifiableList when read-only.
     */
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Uses queryFirstEnd, while getOwnedElement uses querySecondEnd of the same association id, so
     * namespace and owned elements are the two ends of one relation.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        org.omg.cwm.objectmodel.core.Namespace o = null;
        if (list != null && list.size() > 0)
            o = (org.omg.cwm.objectmodel.core.Namespace) list.iterator().next();
        return o;
    }

    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        // se ignora el comando en caso de estar en modo read only
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {  // set works only when changeable
            return;
        }
        // The argument order is reversed compared with the other link setters: this object is the
        // first end and the namespace the second. This pairs with the queryFirstEnd lookup in
        // getNamespace, just as setLastChangedBy pairs with querySecondEnd.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);

    }

    /**
     * Elements on the other end of the namespace association. refDelete collects and deletes them
     * along with this object.
     */
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Typed as List rather than Collection. refSetValue casts its value to List for this feature,
     * and refDelete deletes each entry.
     */
    public java.util.List getFeature() {
        assertConnectionOpen("getFeature");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) // return unmodifyable list
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Fills every attribute in one step, without read-only checks, state changes or changed-name
     * records. Both texts are stored under the language of the connection's locale, so a
     * repository with a connection must be given. Association ends are not set here.
     */
    public ReportAgentPackage(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) {
        super(repository);
        ___init();

        // The texts go in only for the current language. For example, with an English locale
        // textShort is stored under "en" and no other key.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        __tlogo = tlogo;
        // Each of the five enum-typed values that is also an IMMRInstance gets this object as its
        // immediate composite, the same link refSetValue makes.
        if (tlogo instanceof com.sap.ip.mmr.IMMRInstance)
            ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBct;
        __lastChangeAt = lastChangeAt;
        __objectStatus = objectStatus;
        if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
            ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
        __objectVersion = objectVersion;
        if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
            ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
        __owner = owner;
        __icon = icon;
        __queryElementType = queryElementType;
        __techname = techname;
        __origin = origin;
        if (origin instanceof com.sap.ip.mmr.IMMRInstance)
            ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
        __name = name;
        __visibility = visibility;
        if (visibility instanceof com.sap.ip.mmr.IMMRInstance)
            ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
        __isAbstract = isAbstract;
    }

    /**
     * Initialize instance specifice attributes e.g. the version of the generator, the Meta object mofId and the names of the
     * package and type
     */
    private void ___init() {
        // Fixes the type metadata: the qualified type name bi.olap.ReportAgentPackage, the meta
        // object id and the package path bi.olap. set___MofIdMetaObject ignores its argument, so
        // this id stays as set here.
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi", "olap", "ReportAgentPackage"};
        ___mofIdMetaObject = "7FE6E1956CBF8DF6FB35551963BAF992";
        ___qualifiedNameImmediatePackage = new String[]{"bi", "olap"};
    }

    /**
     * Attributes are copied but links are not: the new instance shares the repository and the MMR
     * id, and ___copy fills its fields.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // Uses the repository constructor so ___init has run before ___copy overwrites the fields.
        com.sap.ip.mmr.IMMRInstance mmri = new ReportAgentPackage(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * Always reports that the class ReportAgentPackage may throw constraint violations.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * The MofId of the meta object is fixed in ___init; this setter ignores its argument.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {

    }

    /**
     * Shared by all instances and null until the first call to initFeatureConstants. It maps each
     * feature name to one of the ids below.
     */
    private static transient java.util.Map ___mapFeatureId = null;
    /** Definition of the feature constants. */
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
    /**
     * These last three cover ___description, ___qualifiedNameOfType and ___deployUnit, which are
     * handled by accessors rather than by fields declared in this class.
     */
    public static final int ___FeatureID____description = 34;
    public static final int ___FeatureID____qualifiedNameOfType = 35;
    public static final int ___FeatureID____deployUnit = 36;

    /** Intialize the map of Feature names and Feature ids. */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort)); // also multilingual access
            ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong)); // also multilingual access
            ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
            ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
            // The key is "componentBCT" while the id constant and field use "componentBct";
            // callers must use the key as written here.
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
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));

        }
    }

    /**
     * Set the value of the feature with name featureName to value. This method supports all normal attributes.
     * 
     */
    public void refSetValue(String featureName, Object value) {

        // Reflective setter: every name goes through the feature map, and each id reaches the
        // field or setter for that feature.
        assertConnectionOpen("refSetValue(...)");

        // A null name is rejected with InvalidNameException before the map is touched.
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        initFeatureConstants();
        // Unknown names, such as "foo", give no id and raise InvalidCallException. The aliases
        // textShortAllLanguages and textLongAllLanguages resolve to the ids of textShort and
        // textLong.
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

        // Unlike the typed setters, none of these cases checks the read-only state or records the
        // attribute name. Attribute cases set STATE_CHANGED directly, and link cases leave the
        // state alone.
        switch (featureId.intValue()) {

        case ___FeatureID_textShort: {
            // Stores under the current language. refSetValue("textShortAllLanguages", "x")
            // therefore also writes the single String "x" for that language; it does not replace
            // the whole map.
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_textLong: {
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_tlogo: {
            // Calling the getter first runs its connection check; the value it returns is
            // discarded.
            getTlogo();
            __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
            // An IMMRInstance value gets this object as composite, as in the full constructor;
            // plain values are stored as they are.
            if (value instanceof com.sap.ip.mmr.IMMRInstance)
                ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_originalLanguage: {
            getOriginalLanguage();
            __originalLanguage = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_generated: {
            isGenerated();
            // The value must be a Boolean: null throws NullPointerException and any other type
            // throws ClassCastException.
            __generated = ((Boolean) value).booleanValue();
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_contentRelease: {
            getContentRelease();
            __contentRelease = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_contentTimeStamp: {
            getContentTimeStamp();
            __contentTimeStamp = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_componentBct: {
            getComponentBct();
            __componentBct = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_lastChangeAt: {
            getLastChangeAt();
            __lastChangeAt = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_objectStatus: {
            getObjectStatus();
            __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
            if (value instanceof com.sap.ip.mmr.IMMRInstance)
                ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_objectVersion: {
            getObjectVersion();
            __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
            if (value instanceof com.sap.ip.mmr.IMMRInstance)
                ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_owner: {
            getOwner();
            __owner = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_icon: {
            getIcon();
            __icon = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_queryElementType: {
            getQueryElementType();
            __queryElementType = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_techname: {
            getTechname();
            __techname = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_origin: {
            getOrigin();
            __origin = (com.sap.ip.bi.core.OriginKind) value;
            if (value instanceof com.sap.ip.mmr.IMMRInstance)
                ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_name: {
            getName();
            __name = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_visibility: {
            getVisibility();
            __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
            if (value instanceof com.sap.ip.mmr.IMMRInstance)
                ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_isAbstract: {
            isAbstract();
            // Same Boolean rule as the generated case: null or a non-Boolean value fails before
            // the field changes.
            __isAbstract = ((Boolean) value).booleanValue();
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
            break;

        case ___FeatureID_lastChangedBy: {
            // Single-valued association ends go through the typed setter, which applies the
            // read-only guard and adds a link.
            setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
        }
            break;

        case ___FeatureID_responsible: {
            setResponsible((com.sap.ip.bi.businessinformation.User) value);
        }
            break;

        case ___FeatureID_softwarePackage: {
            setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
        }
            break;

        case ___FeatureID_dependsOn: {
            // Multi-valued ends add every element of the given collection to the list the getter
            // returns; existing links are not removed first.
            getDependsOn().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_usedBy: {
            getUsedBy().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_sendDataTo: {
            getSendDataTo().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_receiveDataFrom: {
            getReceiveDataFrom().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_displayedIn: {
            getDisplayedIn().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_objectType: {
            setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
        }
            break;

        case ___FeatureID_clientDependency: {
            getClientDependency().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_constraint: {
            getConstraint().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_importer: {
            getImporter().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_namespace: {
            setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
        }
            break;

        case ___FeatureID_ownedElement: {
            getOwnedElement().addAll((java.util.Collection) value);
        }
            break;

        case ___FeatureID_feature: {
            // The feature end is a List, so the value must be a List, not just any Collection.
            getFeature().addAll((java.util.List) value);
        }
            break;
        
        case ___FeatureID____description: {
            // The triple-underscore features are handed to inherited accessors that are not
            // defined in this class.
            set___Description((String) value);
        }
            break;

        case ___FeatureID____qualifiedNameOfType: {
            // The incoming String is decoded into the qualified-name array by Utilities, the
            // reverse of the encoding done in refGetValue.
            set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
        }
            break;

        case ___FeatureID____deployUnit: {
            set___DeployUnit((String) value);
        }
            break;

        default:
            // Each id from 0 to 36 has a case above, so this branch runs only if the map and the
            // switch fall out of step.
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

        }
    }

    /**
     * Get the value of the feature with name featureName This method supports all normal attributes.
     * 
     */
    public Object refGetValue(String featureName) {

        // Reflective getter that resolves names exactly as refSetValue does and throws the same
        // exceptions for null or unknown names.
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

        Object oReturn = null;
        switch (featureId.intValue()) {

        case ___FeatureID_textShort:
            // Unlike getTextShort, this reads only the cached entry for the current language and
            // never loads from the repository, so it can return null where getTextShort would
            // return a text.
            if (featureName.compareTo("textShort") == 0)
                oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            else if (featureName.compareTo("textShortAllLanguages") == 0)
                oReturn = __textShort;
            break;

        case ___FeatureID_textLong:
            // Same split for the long text: the plain name gives the current language's entry, and
            // the AllLanguages alias gives the live map.
            if (featureName.compareTo("textLong") == 0)
                oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            else if (featureName.compareTo("textLongAllLanguages") == 0)
                oReturn = __textLong;
            break;

        case ___FeatureID_tlogo:
            oReturn = getTlogo();
            break;

        case ___FeatureID_originalLanguage:
            oReturn = getOriginalLanguage();
            break;

        case ___FeatureID_generated:
            // Primitive flags are boxed as Boolean, the type refSetValue expects back.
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
            // Association ends return what their getters return, including UnmodifiableList when
            // the state is read-only.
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
            // Encodes the qualified-name array into one String, which refSetValue decodes again.
            oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;

        case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
            break;

        default:
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

        }
        return oReturn;

    }

    /** Currently not implemented! */
    public Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        // Once the connection check passes, any operation name and argument list yields null.
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    
    public void ___copy(com.sap.ip.mmr.IMMRInstance o){
        // The superclass part is copied first, so the inherited fields are in place whether or not
        // o has this type.
        super.___copy(o);
        // For a source of another type only the superclass part is copied.
        if(o instanceof com.sap.ip.bi.olap.ReportAgentPackage){
        if(this.__textShort == null) this.__textShort = new java.util.HashMap();
            // Clearing first drops languages this object had but o lacks. After putAll the two
            // maps hold the same entries but remain separate objects.
            this.__textShort.clear();
            this.__textShort.putAll(((com.sap.ip.bi.olap.ReportAgentPackage) o).getTextShortAllLanguages());
            if(this.__textLong == null) this.__textLong = new java.util.HashMap();
            this.__textLong.clear();
            this.__textLong.putAll(((com.sap.ip.bi.olap.ReportAgentPackage) o).getTextLongAllLanguages());
            // Each value is read through o's getter, which checks o's connection. Enum values are
            // shared references, and their composite is not pointed at this object.
            this.__tlogo = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getTlogo();
            this.__originalLanguage = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getOriginalLanguage();
            this.__generated = ((com.sap.ip.bi.olap.ReportAgentPackage)o).isGenerated();
            this.__contentRelease = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getContentRelease();
            this.__contentTimeStamp = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getContentTimeStamp();
            this.__componentBct = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getComponentBct();
            this.__lastChangeAt = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getLastChangeAt();
            this.__objectStatus = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getObjectStatus();
            this.__objectVersion = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getObjectVersion();
            this.__owner = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getOwner();
            this.__icon = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getIcon();
            this.__queryElementType = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getQueryElementType();
            this.__techname = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getTechname();
            this.__origin = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getOrigin();
            this.__name = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getName();
            this.__visibility = ((com.sap.ip.bi.olap.ReportAgentPackage)o).getVisibility();
            this.__isAbstract = ((com.sap.ip.bi.olap.ReportAgentPackage)o).isAbstract();
        }
    }

    /**
     * Delete the element from the MMR. <br>
     * 
     * The repository's delete flag is set while running. The texts are cleared, the owned elements and features are
     * deleted, and all links of the deleted objects are removed before the instance is removed from its class.
     */
    public void refDelete() {

        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
        // Objects to delete are gathered here first and processed after all collection reads. The
        // repository's delete flag, set just above, stays on through every nested refDelete.
        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        // Only a text value that is itself a RefObject is queued for deletion.
        Object txt = refGetValue("textShort");
        if (txt instanceof javax.jmi.reflect.RefObject)
            list.add(txt);
        // Stores null for the current language only; entries for other languages remain in the
        // map.
        refSetValue("textShort", null);
        txt = refGetValue("textLong");
        if (txt instanceof javax.jmi.reflect.RefObject)
            list.add(txt);
        refSetValue("textLong", null);

        java.util.Collection c = null;
        // Copying the elements into list first means the deletions below do not run while this
        // collection is being iterated.
        c = (java.util.Collection) refGetValue("ownedElement");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }

        // Features are gathered the same way; null entries are skipped.
        c = (java.util.Collection) refGetValue("feature");
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }

        // This object is added last, so owned elements and features are deleted and unlinked
        // before its own links are removed.
        list.add(this);
        i = list.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // Skips refDelete for this object itself, which would re-enter this method; its
                // links are still removed on the next line.
                if (!ro.equals(this))
                    ro.refDelete();
                get___Repository().removeAllLinks(ro);
            }
        }

        // Finally the instance is removed from its class through IRefClass, and the repository's
        // delete flag is switched off again.
        javax.jmi.reflect.RefClass rcl = this.refClass();
        ((IRefClass) rcl).deleteInstance(this);
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * @return A map that contains for each text attribute the language tokens as keys and the corresponding text as value.
     * 
     */

    public Map get___AllTextsLanguageDependent() {
        // Keys are text attribute names and values their live language maps, for example
        // "textShort" to {en=..., de=...}; ___description comes from the inherited
        // get___Descriptions.
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", this.getTextShortAllLanguages());
        map.put("textLong", this.getTextLongAllLanguages());
        return map;

    }

    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
        // After the superclass update, each of the five enum-typed values that is an IMMRInstance
        // is moved to the same repository; null or plain values fail the instanceof test and are
        // skipped.
        super.set___Repository(repository);
        if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __tlogo).set___Repository(repository);
        }
        if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectStatus).set___Repository(repository);
        }
        if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectVersion).set___Repository(repository);
        }
        if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __origin).set___Repository(repository);
        }
        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
        }
    }

    /** Reset all transient attributes. */
    public void clearTransientAttributes() {
        // The superclass clears its part first. The same reset is then passed down to each
        // enum-typed value that is an IMMRInstance.
        super.clearTransientAttributes();

        if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __tlogo).clearTransientAttributes();
        }
        if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectStatus).clearTransientAttributes();
        }
        if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectVersion).clearTransientAttributes();
        }
        if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __origin).clearTransientAttributes();
        }
        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
        }

    }

    /**
     * @return A map that contains for each attribute its name as key and its value as value.
     * 
     */
    public Map get___AttributesValues() {
        // Texts and association ends are left out; texts are reported by
        // get___AllTextsLanguageDependent instead. Booleans are boxed, componentBct appears under
        // "componentBCT", and each getter checks the connection, so an open one is needed.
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
        return map;
    }

    /**
     * Fill the set '_transientFields' with the transient fields of this class.
     * 
     * @param _transientFields
     */

    protected void ___getFieldsTransient(java.util.Set _transientFields) {
        // Adds all fifteen association end names and the five enum-typed attributes. String and
        // boolean attributes and the texts are not listed. The enum-typed ones have String forms
        // through get__tlogo, set__tlogo and the similar pairs.
        super.___getFieldsTransient(_transientFields);
        _transientFields.add("lastChangedBy");
        _transientFields.add("tlogo");
        _transientFields.add("responsible");
        _transientFields.add("softwarePackage");
        _transientFields.add("objectStatus");
        _transientFields.add("objectVersion");
        _transientFields.add("dependsOn");
        _transientFields.add("usedBy");
        _transientFields.add("sendDataTo");
        _transientFields.add("receiveDataFrom");
        _transientFields.add("displayedIn");
        _transientFields.add("objectType");
        _transientFields.add("origin");
        _transientFields.add("visibility");
        _transientFields.add("clientDependency");
        _transientFields.add("constraint");
        _transientFields.add("importer");
        _transientFields.add("namespace");
        _transientFields.add("ownedElement");
        _transientFields.add("feature");
    }

}
