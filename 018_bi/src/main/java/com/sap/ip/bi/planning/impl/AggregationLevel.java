/*
 * Implements an aggregation-level object bound to a repository, with its plain attributes held in
 * fields and its relations held in the repository's association container. Each typed setter
 * checks the connection, returns silently when the object's state is read-only, and otherwise
 * stores the value, marks the state changed and records the attribute name. Short and long texts
 * are kept per language, keyed by the language code of the connection's locale, and are loaded
 * lazily from the repository on a cache miss. The reflective refGetValue and refSetValue turn a
 * feature name into an integer id through a static table and then dispatch on that id. Copying,
 * cloning, deletion, repository rebinding and the attribute map each walk the fields one by one,
 * so a new attribute is reached only where it has been added to each of them.
 */
package com.sap.ip.bi.planning.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.planning.AggregationLevelType;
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
 *             Aggregation level.
 */
public class AggregationLevel
    extends RefObject
    implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.planning.AggregationLevel {
    
    static final long serialVersionUID = 2132362722L;

    /**
     * Builds an instance with no repository; ___init fills only the type metadata. Until a
     * repository is set, getTextShort and getTextLong return null without querying anything, and
     * setTextShort and setTextLong do not store their value.
     */
    public AggregationLevel() { ___init(); }

    /**
     * Hands the repository to the superclass first, so the instance is bound to it before ___init
     * fills the type metadata.
     */
    public AggregationLevel(com.sap.ip.mmr.IRepository r) { 
        super(r); 
        ___init();
    }

    /**
    *     Short text of the object.
    */
    protected Map __textShort = new HashMap();

    /**
     * Returns the short text in the language of the connection's locale, trying the per-language
     * cache first. For example, with an English locale and a cache holding {en: "Plan"}, the key
     * is "en" and "Plan" is returned without touching the repository. Without a repository the
     * method returns null and leaves the cache unchanged.
     */
    public String getTextShort() {
        assertConnectionOpen("___createInstance(...)");
        if(get___Repository() != null) {
            // The key is only the locale's language code, so two locales that share a language,
            // such as en_US and en_GB, read and write the same cache entry.
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            // On a cache miss, every text the repository returns for this object is pushed through
            // refSetValue. Only the "textShort" entry is stored in the cache and returned. If
            // the repository has no such entry, the method returns null, and every later call
            // repeats the query.
            if(desc == null) {
                // The query asks for every text of this object in that language, found by its id,
                // not just the short text.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if(atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // Each returned name also goes through refSetValue. For text and attribute
                    // names this writes the value and sets STATE_CHANGED, so a plain read that
                    // misses the cache leaves the object in the changed state. A name missing from
                    // the feature table makes refSetValue throw InvalidCallException.
                    refSetValue(atrName, txt);                
                }
            }
            return desc;
        }
        return null;
    }

    /**
     * Returns the cache map itself, keyed by language code, not a copy. Anything a caller puts
     * into it changes this object's texts without the read-only check, the state change or the
     * changed-attribute entry that setTextShort performs.
     */
    public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
        return __textShort;
    }

    /**
     * Raw field accessor that returns the same map as getTextShortAllLanguages.
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Merges the given language entries into the existing map rather than replacing it. Languages
     * absent from data keep their old text, and a null argument is ignored. The read-only check
     * and the state change are both bypassed.
     */
    public void set__textShort(Map data) {
        if(data != null) {
            __textShort.putAll(data);                
        }
    }

    /**
     * Stores the text only under the current locale's language; entries for other languages stay
     * as they are. On a read-only object the call returns without an exception and records
     * nothing.
     */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Recreates the map when the field is null, so the put below always has a target.
        if(__textShort == null) {
            __textShort = new HashMap();
        }
        if(get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textShort.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        // The recorded name "textShort" is the same key the feature table uses for this attribute.
        add___AttributeNamesChanged("textShort");
    }

    /**
     *     Long text of the object.
     */
    protected Map __textLong = new HashMap();

    /**
     * Mirrors getTextShort for the long text. Because refSetValue handles every name the
     * repository returns, one miss fills both caches. For example, if the query for "de" returns
     * {textShort: "A", textLong: "B"}, __textShort gets "A" and __textLong gets "B" under "de",
     * and a later getTextShort with the same locale is a cache hit.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");
        if(get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            // A stored null is treated like a missing entry, so an explicit null text is queried
            // again on every call.
            if(desc == null) {
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if(atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    refSetValue(atrName, txt);                
                }
            }
            // A null result means the repository returned no "textLong" entry. Nothing is cached
            // then, so the next call repeats the query.
            return desc;
        }
        return null;
    }

    /**
     * Returns the cache map itself, as getTextShortAllLanguages does; ___copy and
     * get___AllTextsLanguageDependent both read the long texts through here.
     */
    public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
        return __textLong;
    }

    public Map get__textLong() {
        return __textLong;
    }

    /**
     * Merges the entries into the long-text map, ignores null, and bypasses the read-only check
     * and the state change, just as set__textShort does.
     */
    public void set__textLong(Map data) {
        if(data != null) {
            __textLong.putAll(data);                
        }
    }

    /**
     * Follows the same rules as setTextShort, applied to the long-text map and recorded as
     * "textLong".
     */
    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        if(__textLong == null) {
            __textLong = new HashMap();
        }
        if(get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");
    }

    /**
     *     Metaobject of Aggregation Level.
     */
    protected com.sap.ip.bi.core.TlogoKind __tlogo;

    /**
     * Returns the field directly. There is no lazy load for this attribute, so the value is
     * whatever a constructor, a setter, ___copy or set__tlogo last stored.
     */
    public com.sap.ip.bi.core.TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Needs no repository, unlike setTextShort: on any object that is not read-only it assigns the
     * field and marks the state changed. It does not make this object the value's immediate
     * composite; refSetValue and the full constructor do that.
     */
    public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __tlogo = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

        /**
         * Gives the string form used for storage by name. A null field stays null rather than
         * becoming the text "null".
         */
        public String get__tlogo() {
            if(__tlogo == null) {
                return null;
            }
            return __tlogo.toString();
        }
        /**
         * Reverses get__tlogo: the stored name becomes an enum value again through
         * TlogoKindEnum.forName. The field is written directly, with no read-only check, no state
         * change and no changed-attribute entry.
         */
        public void set__tlogo(String value) {
            __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
        }
    /**
     *     Original language.
     */
    protected String __originalLanguage = null;

    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
     * Each scalar setter from here on runs the same steps in the same order: connection check,
     * silent return when read-only, assignment, STATE_CHANGED, and then the attribute name is
     * recorded under its feature-table key.
     */
    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __originalLanguage = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

    /**
     *     Whether the object is generated.
     */
    protected boolean __generated = false;

    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
     * The field starts as false, so isGenerated returns false for an object where the flag was
     * never set; false and unset cannot be told apart.
     */
    public void setGenerated(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __generated = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

    /**
     *     Content release of the object.
     */
    protected String __contentRelease = null;

    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __contentRelease = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }

    /**
     *     Content time stamp of the object.
     */
    protected String __contentTimeStamp = null;

    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    public void setContentTimeStamp(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __contentTimeStamp = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }

    /**
     *     Assigned component.
     */
    protected String __componentBct = null;

    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * The recorded name is "componentBCT", with capitals, which matches the key in the feature
     * table and in get___AttributesValues rather than the method's own spelling. These three
     * spellings have to stay the same.
     */
    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __componentBct = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("componentBCT");
    }

    /**
     *     Time stamp of the last change.
     */
    protected String __lastChangeAt = null;

    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __lastChangeAt = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

    /**
     *     Object status.
     */
    protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

    public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __objectStatus = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }

        /**
         * Converts the object status to a string in the same way as get__tlogo, keeping null as
         * null.
         */
        public String get__objectStatus() {
            if(__objectStatus == null) {
                return null;
            }
            return __objectStatus.toString();
        }
        /**
         * Parses the name with ObjectStatusKindEnum.forName and writes the field directly, without
         * the read-only check or any state change.
         */
        public void set__objectStatus(String value) {
            __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
        }
    /**
     * Object version, held as an enum value and turned into a string or parsed back by
     * get__objectVersion and set__objectVersion.
     */
    protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

    public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __objectVersion = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }

        public String get__objectVersion() {
            if(__objectVersion == null) {
                return null;
            }
            return __objectVersion.toString();
        }
        /**
         * Writes the parsed version straight into the field, with no read-only check and no state
         * change.
         */
        public void set__objectVersion(String value) {
            __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
        }
    /**
     *     User who owns the object.
     */
    protected String __owner = null;

    public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    public void setOwner(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __owner = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }

    /**
     *     Icon of the object.
     */
    protected String __icon = null;

    public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    public void setIcon(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __icon = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }

    /**
     *     Query element type.
     */
    protected String __queryElementType = null;

    public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    public void setQueryElementType(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __queryElementType = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }

    /**
     *     Technical name.
     */
    protected String __techname = null;

    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __techname = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }

    /**
     *     Origin of the object.
     */
    protected com.sap.ip.bi.core.OriginKind __origin = null;

    public com.sap.ip.bi.core.OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __origin = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }

        /**
         * Converts the origin to a string in the same way as get__tlogo, keeping null as null.
         */
        public String get__origin() {
            if(__origin == null) {
                return null;
            }
            return __origin.toString();
        }
        /**
         * Parses the origin name with OriginKindEnum.forName and writes the field directly.
         */
        public void set__origin(String value) {
            __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
        }
    /**
     * The name field is also returned by get___NameMetamodelSpecific.
     */
    protected String __name = null;

    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __name = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Gives the superclass the raw name field without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __visibility = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

        public String get__visibility() {
            if(__visibility == null) {
                return null;
            }
            return __visibility.toString();
        }
        /**
         * Parses the stored name into a visibility value, casts it to VisibilityKind and writes
         * the field directly, with no read-only check or state change.
         */
        public void set__visibility(String value) {
            __visibility = (VisibilityKind) org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
        }
    protected boolean __isAbstract = false;

    /**
     * The field is __isAbstract and the feature key is "isAbstract", while the setter is named
     * setAbstract; refSetValue and refGetValue reach the value through the key.
     */
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __isAbstract = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");
    }

    protected com.sap.ip.bi.planning.AggregationLevelType __type;

    public com.sap.ip.bi.planning.AggregationLevelType getType() {
        assertConnectionOpen("___createInstance(...)");
        return __type;
    }

    public void setType(com.sap.ip.bi.planning.AggregationLevelType newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __type = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("type");
    }

        public String get__type() {
            if(__type == null) {
                return null;
            }
            return __type.toString();
        }
        /**
         * Parses the aggregation-level type name with AggregationLevelTypeEnum.forName and writes
         * the field directly.
         */
        public void set__type(String value) {
            __type = com.sap.ip.bi.planning.AggregationLevelTypeEnum.forName(value);
        }
    /**
     * Reads the user from the association container, not from a field. The query returns the
     * objects linked to this one, and only the first of them is returned. A null or empty list
     * gives null; with several links, the result depends on the order the container returns them
     * in.
     */
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        Object o = null;
        if(list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    } 

    /**
     * Adds a link with the user as the first argument and this object as the second, the same
     * layout getLastChangedBy reads through querySecondEnd. No state change and no
     * changed-attribute name are recorded here; the link exists only in the container.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }    

    /**
     * Follows the same single-valued pattern as getLastChangedBy, with its own association id.
     */
    public com.sap.ip.bi.businessinformation.User getResponsible() {
        assertConnectionOpen("getResponsible");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        Object o = null;
        if(list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    } 

    /**
     * Adds the link with the user first and this object second, matching getResponsible's
     * querySecondEnd.
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setResponsible");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }    

    /**
     * Returns the first linked software package, or null when the container lists none.
     */
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        Object o = null;
        if(list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
    } 

    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }    

    /**
     * Returns the container's list itself, so adding or removing items changes the stored
     * association. Only on a read-only object is the list wrapped in UnmodifiableList. refSetValue
     * relies on the live list, since it calls addAll on whatever this returns.
     */
    public java.util.Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Uses the same association id as getDependsOn but queries the first end, so it reads the
     * opposite end of the same links.
     */
    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Same live-list rule as getDependsOn; this association id is also read from the other end by
     * getReceiveDataFrom.
     */
    public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Reads the first end of the association used by getSendDataTo, so both methods look at the
     * same links from opposite sides.
     */
    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Queried from the first end; no other getter in this class reads this association's second
     * end.
     */
    public java.util.Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Returns the first linked object type, or null when the list is null or empty.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        Object o = null;
        if(list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.TlogoObjectType) o;
    } 

    /**
     * Adds the link with the new object type first and this object second, matching
     * getObjectType's querySecondEnd.
     */
    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }    

    /**
     * These three collections are read from the first end of their associations and follow the
     * same read-only wrapping rule as getDependsOn.
     */
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Unlike the other single-valued getters, this one queries the first end, so this object sits
     * at the second end of a namespace link.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        Object o = null;
        if(list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.Namespace) o;
    } 

    /**
     * Passes this object first and the namespace second, the reverse of the other setters, because
     * getNamespace reads the first end and getOwnedElement reads the second end of the same links.
     */
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }    

    /**
     * Reads the same association as getNamespace from the other end, giving the elements linked to
     * this object. refDelete deletes every element in this collection along with this object.
     */
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Typed as List instead of Collection, so the container's order is visible to callers;
     * refSetValue casts its argument to List for this feature. refDelete also deletes each element
     * returned here.
     */
    public java.util.List getFeature() {
        assertConnectionOpen("getFeature");
        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    public java.util.Collection getInfoObjects() {
        assertConnectionOpen("getInfoObjects");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("2778E4F8-728A-47D6-02C5-CA59F8FA", this);
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }
    /**
     * Returns the first linked info provider, or null when none is linked.
     */
    public com.sap.ip.bi.olap.InfoProvider getInfoProvider() {
        assertConnectionOpen("getInfoProvider");
        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0FAB7E82-50D3-491B-1D09-D4DC3156", this);
        Object o = null;
        if(list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.olap.InfoProvider) o;
    } 

    /**
     * Links the info provider first and this object second, the layout getInfoProvider reads.
     */
    public void setInfoProvider(com.sap.ip.bi.olap.InfoProvider newValue) {
        assertConnectionOpen("setInfoProvider");
        if(com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().refAddLink("0FAB7E82-50D3-491B-1D09-D4DC3156", newValue, this);
    }    

    /**
     * Sets every attribute field at once, with no read-only check, no state change and no
     * changed-attribute record. The two texts are stored only under the current locale's language,
     * so this constructor needs a repository whose connection supplies a locale. Each enum-typed
     * value that is itself an IMMRInstance gets this object as its immediate composite.
     */
    public AggregationLevel(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, com.sap.ip.bi.planning.AggregationLevelType type) {
        super(repository);
        ___init();
        // A null textShort is still stored as an explicit null entry; getTextShort treats that
        // entry like a miss and queries the repository.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
        __tlogo = tlogo;
        // Only values that implement IMMRInstance are linked back to this object; plain enum
        // values are simply stored.
        if(tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
        }
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBct;
        __lastChangeAt = lastChangeAt;
        __objectStatus = objectStatus;
        if(objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
        }
        __objectVersion = objectVersion;
        if(objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
        }
        __owner = owner;
        __icon = icon;
        __queryElementType = queryElementType;
        __techname = techname;
        __origin = origin;
        if(origin instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
        }
        __name = name;
        __visibility = visibility;
        if(visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
        }
        __isAbstract = isAbstract;
        __type = type;
        if(type instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) type).set___ImmediateComposite(this);
        }
    }
    /**
     * Sets the generator version, the qualified name of the type, the metaobject id and the
     * qualified name of the package. Every constructor calls it, and this class's
     * set___MofIdMetaObject leaves the id unchanged afterwards.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        // This three-part name is what refGetValue encodes with encodeMmrQualifiedName for the
        // "___qualifiedNameOfType" feature.
        ___qualifiedNameOfType = new String[]{"bi", "planning", "AggregationLevel"};
        ___mofIdMetaObject = "29E3E20BD198CF287ABE6AFE3FC2DCC3";
        ___qualifiedNameImmediatePackage = new String[]{"bi", "planning"};
    }
    /**
     * Creates a new instance on the same repository, gives it this object's id and copies the
     * field values through ___copy. ___copy in this class copies attribute fields only; the
     * clone's association getters query the container for the clone itself.
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.planning.impl.AggregationLevel(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    public boolean throwsConstraintViolations() { return true; }

    /**
     * Ignores its argument, so the metaobject id stays the one ___init set.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}
    /**
     * Static table from feature name to the id constants below, shared by all instances. It is
     * transient, starts as null and is filled by initFeatureConstants on the first reflective
     * access.
     */
    private static transient java.util.Map ___mapFeatureId = null;

           /**
            * Ids 0 to 19 are attributes, 20 to 36 are associations, and 37 to 39 are features read
            * and written through the superclass accessors. Each id has to be unique, because
            * refGetValue and refSetValue switch on them.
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
           public final static int ___FeatureID_type = 19;
           public final static int ___FeatureID_lastChangedBy = 20;
           public final static int ___FeatureID_responsible = 21;
           public final static int ___FeatureID_softwarePackage = 22;
           public final static int ___FeatureID_dependsOn = 23;
           public final static int ___FeatureID_usedBy = 24;
           public final static int ___FeatureID_sendDataTo = 25;
           public final static int ___FeatureID_receiveDataFrom = 26;
           public final static int ___FeatureID_displayedIn = 27;
           public final static int ___FeatureID_objectType = 28;
           public final static int ___FeatureID_clientDependency = 29;
           public final static int ___FeatureID_constraint = 30;
           public final static int ___FeatureID_importer = 31;
           public final static int ___FeatureID_namespace = 32;
           public final static int ___FeatureID_ownedElement = 33;
           public final static int ___FeatureID_feature = 34;
           public final static int ___FeatureID_infoObjects = 35;
           public final static int ___FeatureID_infoProvider = 36;
           public final static int ___FeatureID____description = 37;
           public final static int ___FeatureID____qualifiedNameOfType = 38;
           public final static int ___FeatureID____deployUnit = 39;

    /**
     * Builds the table only while it is still null, so later calls cost one check. Keys are
     * feature names, such as the capitalised "componentBCT", not getter names.
     */
    public void initFeatureConstants() {
    
        if(___mapFeatureId == null) {
             ___mapFeatureId = new java.util.HashMap();
               ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
               // "textShortAllLanguages" shares id 0 with "textShort", and the long-text pair
               // likewise shares id 1; refGetValue tells each pair apart by comparing the name
               // again.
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
               ___mapFeatureId.put("infoObjects", new Integer(___FeatureID_infoObjects));
               ___mapFeatureId.put("infoProvider", new Integer(___FeatureID_infoProvider));
               ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
               ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
               ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Sets a feature by name. A null name throws InvalidNameException, an unknown name throws
     * InvalidCallException, and otherwise the id selects the branch. For example,
     * refSetValue("owner", "U1") resolves to id 11, writes __owner and marks the state changed.
     * The attribute branches write fields directly, so unlike the typed setters they skip the
     * read-only check and record no changed-attribute name.
     */
    public void refSetValue(String featureName, Object value) {
        Integer featureId;
        assertConnectionOpen("refSetValue(...)");
        if(featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        // An unknown name leaves featureId null here, which is checked before the switch unboxes
        // it.
        featureId = (Integer)___mapFeatureId.get(featureName);
        if(featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        switch(featureId.intValue()) {
              case ___FeatureID_textShort:
                   // Stores the text under the current language only, the same key getTextShort
                   // reads; this is how getTextShort's lazy load fills the cache.
                   __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_textLong:
                   __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String) value);
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_tlogo:
                   // The getter call repeats the connection check, and its result is discarded
                   // before the field is overwritten.
                   getTlogo(); __tlogo = (com.sap.ip.bi.core.TlogoKind) value;
                   if(value instanceof com.sap.ip.mmr.IMMRInstance) {
                       ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                   }
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_originalLanguage:
                   getOriginalLanguage(); __originalLanguage = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_generated:
                   // The value has to be a Boolean: null throws NullPointerException on unboxing,
                   // and any other type throws ClassCastException.
                   isGenerated(); __generated = ((java.lang.Boolean) value).booleanValue();
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_contentRelease:
                   getContentRelease(); __contentRelease = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_contentTimeStamp:
                   getContentTimeStamp(); __contentTimeStamp = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_componentBct:
                   getComponentBct(); __componentBct = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_lastChangeAt:
                   getLastChangeAt(); __lastChangeAt = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_objectStatus:
                   getObjectStatus(); __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
                   if(value instanceof com.sap.ip.mmr.IMMRInstance) {
                       ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                   }
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_objectVersion:
                   getObjectVersion(); __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
                   if(value instanceof com.sap.ip.mmr.IMMRInstance) {
                       ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                   }
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_owner:
                   getOwner(); __owner = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_icon:
                   getIcon(); __icon = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_queryElementType:
                   getQueryElementType(); __queryElementType = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_techname:
                   getTechname(); __techname = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_origin:
                   getOrigin(); __origin = (com.sap.ip.bi.core.OriginKind) value;
                   if(value instanceof com.sap.ip.mmr.IMMRInstance) {
                       ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                   }
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_name:
                   getName(); __name = (String) value;
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_visibility:
                   getVisibility(); __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
                   if(value instanceof com.sap.ip.mmr.IMMRInstance) {
                       ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                   }
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_isAbstract:
                   // Same Boolean rule as for the generated flag: null or a non-Boolean value
                   // throws before the field changes.
                   isAbstract(); __isAbstract = ((java.lang.Boolean) value).booleanValue();
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              case ___FeatureID_type:
                   getType(); __type = (com.sap.ip.bi.planning.AggregationLevelType) value;
                   if(value instanceof com.sap.ip.mmr.IMMRInstance) {
                       ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                   }
                   set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                   break;
              // Association features delegate to the typed setters, so the read-only check does
              // apply to them, unlike the attribute branches above.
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
                   // Collection features add the given items to the live list returned by the
                   // getter. Existing links are kept, so this appends rather than replaces; on a
                   // read-only object the list is the UnmodifiableList wrapper.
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
                   setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
                   break;
              case ___FeatureID_ownedElement:
                   getOwnedElement().addAll((java.util.Collection) value);
                   break;
              case ___FeatureID_feature:
                   // The value is cast to List here, matching getFeature's return type; any other
                   // Collection throws ClassCastException.
                   getFeature().addAll((java.util.List) value);
                   break;
              case ___FeatureID_infoObjects:
                   getInfoObjects().addAll((java.util.Collection) value);
                   break;
              case ___FeatureID_infoProvider:
                   setInfoProvider((com.sap.ip.bi.olap.InfoProvider) value);
                   break;
              case ___FeatureID____description:
                   set___Description((String) value);
                   break;
              case ___FeatureID____qualifiedNameOfType:
                   // The stored string is decoded back into the qualified-name array; refGetValue
                   // applies the matching encodeMmrQualifiedName.
                   set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                   break;
              case ___FeatureID____deployUnit:
                   set___DeployUnit((String) value);
                   break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Reads a feature by name, with the same null-name and unknown-name checks as refSetValue.
     * Boolean attributes come back boxed, and collection features return the getters' results,
     * which are the live lists unless the object is read-only.
     */
    public Object refGetValue(String featureName) {
        Object oReturn;
        Integer featureId;
        assertConnectionOpen("refGetValue(...)");
        if(featureName == null) {
            throw new InvalidNameException(featureName);
        }
        initFeatureConstants();
        featureId = (Integer)___mapFeatureId.get(featureName);
        if(featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        oReturn = null;
        switch(featureId.intValue()) {
             case ___FeatureID_textShort:
                  // Unlike getTextShort, this reads only the cache, so a text that has not been
                  // loaded comes back null and is not fetched.
                  if(featureName.compareTo("textShort") == 0) {
                      oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                  } else if(featureName.compareTo("textShortAllLanguages") == 0) {
                      // The "textShortAllLanguages" name returns the whole cache map itself, keyed
                      // by language code.
                      oReturn = __textShort;
                  }
                  break;
             case ___FeatureID_textLong:
                  if(featureName.compareTo("textLong") == 0) {
                      oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                  } else if(featureName.compareTo("textLongAllLanguages") == 0) {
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
                  // Boxes the flag, because this method returns Object.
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
             case ___FeatureID_infoObjects:
                  oReturn = getInfoObjects();
                  break;
             case ___FeatureID_infoProvider:
                  oReturn = getInfoProvider();
                  break;
             case ___FeatureID____description:
                  oReturn = get___Description();
                  break;
             case ___FeatureID____qualifiedNameOfType:
                  // Encodes the qualified-name array into the single string form that refSetValue
                  // decodes.
                  oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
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
     * Supports no operations: after the connection check it returns null for every operation name
     * and argument list.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");
    return null;
}

    /**
     * Copies every attribute of the given object into this one after the superclass copy. An
     * object that does not implement the aggregation-level interface leaves this class's fields
     * unchanged.
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
    super.___copy(o);
        if(o instanceof com.sap.ip.bi.planning.AggregationLevel) {
                  if(__textShort == null) {
                      __textShort = new HashMap();
                  }
                  // The text maps are cleared before refilling, so languages present only in this
                  // object are dropped. For example, copying {de: "X"} over {en: "Y"} leaves {de:
                  // "X"}.
                  __textShort.clear();
                  __textShort.putAll(((com.sap.ip.bi.planning.AggregationLevel) o).getTextShortAllLanguages());
                  if(__textLong == null) {
                      __textLong = new HashMap();
                  }
                  __textLong.clear();
                  __textLong.putAll(((com.sap.ip.bi.planning.AggregationLevel) o).getTextLongAllLanguages());
             // The remaining values are read through the source's getters, which run its
             // connection check; enum values are shared as references, not duplicated.
             __tlogo = ((com.sap.ip.bi.planning.AggregationLevel) o).getTlogo();
             __originalLanguage = ((com.sap.ip.bi.planning.AggregationLevel) o).getOriginalLanguage();
             __generated = ((com.sap.ip.bi.planning.AggregationLevel) o).isGenerated();
             __contentRelease = ((com.sap.ip.bi.planning.AggregationLevel) o).getContentRelease();
             __contentTimeStamp = ((com.sap.ip.bi.planning.AggregationLevel) o).getContentTimeStamp();
             __componentBct = ((com.sap.ip.bi.planning.AggregationLevel) o).getComponentBct();
             __lastChangeAt = ((com.sap.ip.bi.planning.AggregationLevel) o).getLastChangeAt();
             __objectStatus = ((com.sap.ip.bi.planning.AggregationLevel) o).getObjectStatus();
             __objectVersion = ((com.sap.ip.bi.planning.AggregationLevel) o).getObjectVersion();
             __owner = ((com.sap.ip.bi.planning.AggregationLevel) o).getOwner();
             __icon = ((com.sap.ip.bi.planning.AggregationLevel) o).getIcon();
             __queryElementType = ((com.sap.ip.bi.planning.AggregationLevel) o).getQueryElementType();
             __techname = ((com.sap.ip.bi.planning.AggregationLevel) o).getTechname();
             __origin = ((com.sap.ip.bi.planning.AggregationLevel) o).getOrigin();
             __name = ((com.sap.ip.bi.planning.AggregationLevel) o).getName();
             __visibility = ((com.sap.ip.bi.planning.AggregationLevel) o).getVisibility();
             __isAbstract = ((com.sap.ip.bi.planning.AggregationLevel) o).isAbstract();
             __type = ((com.sap.ip.bi.planning.AggregationLevel) o).getType();
        }
    }
    /**
     * Deletes this object together with the objects linked as its owned elements and features.
     * With the repository's delete-running flag set, it collects any text value that is a
     * RefObject, every owned element and every feature, and appends this object. Each collected
     * object other than this is deleted recursively, and every collected object, this one
     * included, has all its links removed. Finally this object is removed from its class and the
     * flag is cleared.
     */
    public void refDelete() {
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
        List list = new java.util.ArrayList();
        java.util.Collection c;
        java.util.Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        // A text value is collected for deletion only when it is a RefObject.
        ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;
        if(ro != null) {
            list.add(ro);
        }
       // Going through refSetValue writes a null entry for the current language only; texts in
       // other languages stay in the map.
       refSetValue("textShort", null);
        ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;
        if(ro != null) {
            list.add(ro);
        }
       refSetValue("textLong", null);
        // Both collections are read into the new list before anything is deleted, so the deletion
        // loop walks that list and not the association lists that removeAllLinks changes.
        c = (java.util.Collection) refGetValue("ownedElement");
        i = c.iterator();
        while(i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if(ro != null) {
                list.add(ro);
            }
        }
        c = (java.util.Collection) refGetValue("feature");
        i = c.iterator();
        while(i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if(ro != null) {
                list.add(ro);
            }
        }
            // This object is added last, so its owned elements and features are deleted and
            // unlinked before its own links are removed.
            list.add(this);
            i = list.iterator();
            while(i.hasNext()) {
                ro = (javax.jmi.reflect.RefObject) i.next();
                if(ro != null) {
                    // This object is skipped here because calling refDelete on itself would
                    // recurse without end; it is removed through its class below.
                    if(! ro.equals(this)) {
                        ro.refDelete();
                    }
                    get___Repository().removeAllLinks(ro);
                }
            }
            javax.jmi.reflect.RefClass rcl = refClass();
            ((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
    }
    /**
     * Groups the language-dependent texts by feature name: "___description" from the superclass
     * plus the two text maps themselves, each mapping a language code to a text.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
            map.put("___description", get___Descriptions());
            map.put("textShort", getTextShortAllLanguages());
            map.put("textLong", getTextLongAllLanguages());
        return map;
    }
    /**
     * Passes the new repository to every enum-typed attribute that is itself an IMMRInstance, so
     * composite values stay bound to the same repository as this object; string and boolean fields
     * need nothing.
     */
    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
        super.set___Repository(repository);
        if(__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __tlogo).set___Repository(repository);
        }
        if(__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectStatus).set___Repository(repository);
        }
        if(__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectVersion).set___Repository(repository);
        }
        if(__origin instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __origin).set___Repository(repository);
        }
        if(__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
        }
        if(__type instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __type).set___Repository(repository);
        }
    }
    /**
     * Extends the superclass clearing to the same enum-typed fields that set___Repository visits,
     * for the values that are IMMRInstance objects.
     */
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        if(__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __tlogo).clearTransientAttributes();
        }
        if(__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectStatus).clearTransientAttributes();
        }
        if(__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __objectVersion).clearTransientAttributes();
        }
        if(__origin instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __origin).clearTransientAttributes();
        }
        if(__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
        }
        if(__type instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __type).clearTransientAttributes();
        }
    }
    /**
     * Builds a new map of the plain attribute values, keyed by feature name. The texts are left
     * out because get___AllTextsLanguageDependent carries them; booleans are boxed, and each
     * getter runs the connection check.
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
        return map;
    }
    /**
     * Adds every association feature and every enum-typed attribute (tlogo, objectStatus,
     * objectVersion, origin, visibility, type) to the superclass's set. The string, boolean and
     * text attributes are not added. Associations read from both ends appear once for each end, as
     * dependsOn and usedBy do.
     */
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("lastChangedBy"); // 06BDF7D8-6C7A-447C-06A2-AB5F3CB6
        transientFields.add("tlogo");
        transientFields.add("responsible"); // 4ADC4DC5-3A6E-4132-31EB-F959C6AF
        transientFields.add("softwarePackage"); // 7B4CB068-64DF-45FE-00F0-E3D2E446
        transientFields.add("objectStatus");
        transientFields.add("objectVersion");
        transientFields.add("dependsOn"); // A8A4E8D7-EF41-4722-2426-9347FF36
        transientFields.add("usedBy"); // A8A4E8D7-EF41-4722-2426-9347FF36
        transientFields.add("sendDataTo"); // 1F05747A-1F3E-4E7E-3C81-B8924BC3
        transientFields.add("receiveDataFrom"); // 1F05747A-1F3E-4E7E-3C81-B8924BC3
        transientFields.add("displayedIn"); // EF32E944-DB8F-4E51-2A71-A36DB77A
        transientFields.add("objectType"); // 0A78DA13-E03E-4C73-0495-EDBA9D12
        transientFields.add("origin");
        transientFields.add("visibility");
        transientFields.add("clientDependency"); // 3324DF486388EE7CF6FA6E67255CC16F
        transientFields.add("constraint"); // E4CA6937DCEC88F89772945D6B256E1F
        transientFields.add("importer"); // 4F7D5955C92F2AE023592EA6FEA7F1A2
        transientFields.add("namespace"); // 4DC871F51C292007848254BD1D27EC2D
        transientFields.add("ownedElement"); // 4DC871F51C292007848254BD1D27EC2D
        transientFields.add("feature"); // 9DA0467C0EC8F099629FBB59CA6B7C6D
        transientFields.add("infoObjects"); // 2778E4F8-728A-47D6-02C5-CA59F8FA
        transientFields.add("infoProvider"); // 0FAB7E82-50D3-491B-1D09-D4DC3156
        transientFields.add("type");
    }
}
