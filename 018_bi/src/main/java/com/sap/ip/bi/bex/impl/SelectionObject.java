/*
 * Holds the attribute values of one selection object in a metadata repository. It exposes them
 * through typed getters and setters and through JMI reflective access by feature name. Plain
 * attributes live in fields of this object, and the two texts live in per-language maps keyed by
 * the language of the connection locale. Links to other objects are never stored here; they are
 * queried from, and added to, the repository's associations container under fixed association ids.
 * Each typed setter checks the read-only state, then marks the object changed and records the
 * attribute name. refSetValue and refGetValue turn a feature name into an integer id and dispatch
 * to those same fields and methods.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;

/**
 * Repository implementation of a BEx selection object.
 */
public class SelectionObject extends RefObject
    implements java.io.Serializable,
               com.sap.ip.mmr.IMMRInstance,
               com.sap.ip.bi.bex.SelectionObject
{
 // ----------------------------------------------------------
 // ------------------- private data members -----------------
 // ----------------------------------------------------------
	static final long serialVersionUID = 1321230283L;
	

 // ----------------------------------------------------------
 // ----------------------- constructors ---------------------
 // ----------------------------------------------------------
    /**
     * Creates instance of SelectionObject without a repository.
     */
    public SelectionObject()
    {
        // Only the type metadata is filled in. Every attribute field keeps its declared default,
        // so the texts start as empty maps and each other attribute starts as null or false.
        ___init();
        // no request to the repository
    }

    /**
     * Creates instance of SelectionObject.
     * @param   pRep   IRepository
     */
    public SelectionObject(com.sap.ip.mmr.IRepository pRep)
    {
        // The repository must be stored first, because any later method that reads the connection
        // locale, or the associations container, goes through get___Repository().
        super(pRep);
        ___init();
        // no request to the repository
    }

 // ----------------- private data members -----------------
    /**
     * Holds attribute values per language
     */
    protected java.util.Map __textShort = new HashMap();
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute textShort.<br>
     * @return The attribute value.
     */
    public String getTextShort() {
        // The connection check runs before the cache or the repository is touched, so a closed
        // connection fails here and never reaches a text load.
        assertConnectionOpen("___createInstance(...)");
        String desc = null;
        String atrName = null;
        String txt = null;
        // With no repository there is no locale to key the cache by, so the method skips both the
        // cache and the load and returns null.
        if (get___Repository() != null) {
            // The cache key is only the language part of the connection locale. For example,
            // locales for German in Germany and German in Austria both key as "de" and share one
            // cached text.
            String langu = get___Repository().getConnection().getConnectionSpec().
                getLocale().getLanguage();
            desc = (String) __textShort.get(langu);
            // Only a cache miss reaches the repository. A text can already be cached without a
            // call here, because getTextLong's load also passes any "textShort" entry through
            // refSetValue, which stores it in this map.
            if (desc == null) {
                // selectTexts returns name-to-text pairs for this object's id in one language.
                // Each pair goes through refSetValue, so one load fills both text maps. A name
                // that refSetValue does not know makes it throw InvalidCallException, which ends
                // the loop part-way.
                Map map = get___Repository().selectTexts(getMmrId(),langu);
                for (Iterator iter = map.keySet().iterator();
                     iter.hasNext();) {
                    atrName = (String) iter.next();
                    txt = (String) map.get(atrName);
                    // Only the "textShort" entry becomes the return value and the cached
                    // text. Its refSetValue call below puts the same text into the cache for this
                    // language again, and it is what the next call returns.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu,desc);
                    }
                    // This runs for every loaded entry, not just the matching one. refSetValue
                    // marks the object STATE_CHANGED for each text, so a plain read that misses
                    // the cache leaves the object in the changed state.
                    refSetValue(atrName,txt);
                }
            }
        }
        // Null when there is no repository, or when the loaded texts hold no "textShort"
        // entry.
        return desc;
    }

    /**
     * Get the values of the attribute textShort in all languages.<br>
     * @return  The pairs (language + attribute value).
     * @throws  JmiException Failed to return values.
     */
    public java.util.Map getTextShortAllLanguages()
        throws javax.jmi.reflect.JmiException
    {
        // The live map is returned, not a copy. Whatever a caller puts into it goes straight into
        // this object's texts, without a state change or an entry in the changed-attribute list.
        return __textShort;
    }

    /**
     * Returns the same map object as getTextShortAllLanguages, so both accessors see the same
     * contents.
     */
    public java.util.Map get__textShort()
    {
        return __textShort;
    }

    /**
     * The data is merged rather than replacing the map. Languages missing from data keep their
     * current text, a null argument changes nothing, and neither the state nor the
     * changed-attribute list is touched.
     */
    public void set__textShort(java.util.Map data)
    {
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
     * Set the value of the attribute textShort.<br>
     * @param  newValue  The new attribute value.
     */
    public void setTextShort(String newValue) {
        // The connection check comes before the read-only test, so a closed connection fails even
        // for a read-only object.
        assertConnectionOpen("___createInstance(...)");
        // A read-only object ignores the new value without any exception, so callers cannot tell
        // from the call whether the text was stored.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Recreates the map if the field is null, so the put below has a map to write into.
        if (__textShort == null) {
            __textShort = new HashMap();
        }
        // Without a repository there is no language key. The value is then not stored and the
        // state is not changed, but the attribute name is still recorded below.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().
                getLocale().getLanguage();
            // put the value into language-dependent attributes map
            __textShort.put(langu,newValue);
            // Only this branch marks the object changed. The language-map write and the state
            // change happen together.
            set___State(StateEnum.STATE_CHANGED);
        }        
        // "textShort" is recorded whenever the object is not read-only, including the case where
        // no repository was present and nothing was stored.
        add___AttributeNamesChanged("textShort");
    }


    /**
     * Holds attribute values per language
     */
    protected java.util.Map __textLong = new HashMap();
    /**
     * Holds attribute tlogo
     */
    protected com.sap.ip.bi.core.TlogoKind __tlogo;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute textLong.<br>
     * @return The attribute value.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");
        String desc = null;
        String atrName = null;
        String txt = null;
        // The steps match getTextShort: with no repository the result is null, and a cached value
        // for the connection language skips the load.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().
                getLocale().getLanguage();
            // Same cache-then-load logic as getTextShort. Here the "textLong" entry is
            // what gets cached, now under the long-text map.
            desc = (String) __textLong.get(langu);
            if (desc == null) {
                // One load brings every language-dependent text for this language. The "textShort"
                // entry also lands in the short-text map through refSetValue, so a later
                // getTextShort call finds it cached.
                Map map = get___Repository().selectTexts(getMmrId(),langu);
                for (Iterator iter = map.keySet().iterator();
                     iter.hasNext();) {
                    atrName = (String) iter.next();
                    txt = (String) map.get(atrName);
                    // Entries are still applied through refSetValue in map order, so the
                    // "textLong" entry is stored again as the cached value for this language.
                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu,desc);
                    }
                    // Every entry is applied, and each one marks the object changed, just as in
                    // getTextShort.
                    refSetValue(atrName,txt);
                }
            }
        }
        // The result is null when there is no repository or when the load holds no "textLong"
        // entry.
        return desc;
    }

    /**
     * Get the values of the attribute textLong in all languages.<br>
     * @return  The pairs (language + attribute value).
     * @throws  JmiException Failed to return values.
     */
    public java.util.Map getTextLongAllLanguages()
        throws javax.jmi.reflect.JmiException
    {
        // This is the live long-text map, so changes made through it bypass setTextLong's
        // read-only check and state change.
        return __textLong;
    }

    /**
     * Returns the same map object as getTextLongAllLanguages.
     */
    public java.util.Map get__textLong()
    {
        return __textLong;
    }

    /**
     * Merges into the current map, so existing languages are kept unless data overwrites them. A
     * null argument is ignored.
     */
    public void set__textLong(java.util.Map data)
    {
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
     * Set the value of the attribute textLong.<br>
     * @param  newValue  The new attribute value.
     */
    public void setTextLong(String newValue) {
        // The connection check comes first and the read-only test second, in the same order as
        // setTextShort.
        assertConnectionOpen("___createInstance(...)");
        // A read-only object returns here, so neither the map nor the changed-attribute list is
        // touched.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // The map is recreated if the field is null, so the put below always has a target.
        if (__textLong == null) {
            __textLong = new HashMap();
        }
        // The text is stored under the connection language only when a repository is present, and
        // only then is the state set to changed.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().
                getLocale().getLanguage();
            // put the value into language-dependent attributes map
            __textLong.put(langu,newValue);
            set___State(StateEnum.STATE_CHANGED);
        }        
        // The name is recorded even when no repository was present and nothing was stored.
        add___AttributeNamesChanged("textLong");
    }
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute tlogo.<br>
     * @return The attribute value.
     */
    public com.sap.ip.bi.core.TlogoKind getTlogo() {
        // Returns the in-memory field directly. Unlike the texts, no repository load can happen
        // here.
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Set the value of the attribute tlogo.<br>
     * @param  newValue  The new attribute value.
     */
    public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
        // The connection check runs before anything else, as in every typed accessor of this
        // class.
        assertConnectionOpen("___createInstance(...)");
        // A read-only object keeps its current value and returns without an error.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        // Unlike refSetValue, this setter does not make the new value's immediate composite this
        // object.
        __tlogo = newValue;
        // Unlike the text setters, this setter needs no repository and always marks the object
        // changed once it is past the read-only test.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

    /**
     * Gives the string form of the value, or null when no value is set. The string comes from the
     * value's toString.
     */
    public String get__tlogo()
    {
        if (__tlogo == null) return null;
        return __tlogo.toString();
    }

    /**
     * Parses the string through TlogoKindEnum.forName. It skips the connection check, the
     * read-only test, the state change and the changed-attribute list.
     */
    public void set__tlogo(String value)
    {
        __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
    }
    /**
     * Holds attribute originalLanguage
     */
    protected java.lang.String __originalLanguage = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute originalLanguage.<br>
     * @return The attribute value.
     */
    public java.lang.String getOriginalLanguage() {
        // Returns the stored field. The text maps are keyed by the connection locale's language,
        // not by this value.
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
     * Set the value of the attribute originalLanguage.<br>
     * @param  newValue  The new attribute value.
     */
    public void setOriginalLanguage(java.lang.String newValue) {
        // Follows the same pattern as the other plain setters: connection check, read-only test,
        // then store, mark changed and record the name.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __originalLanguage = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }
    /**
     * Holds attribute generated
     */
    protected boolean __generated = false;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute generated.<br>
     * @return The attribute value.
     */
    public boolean isGenerated() {
        // The value defaults to false until it is set through setGenerated, refSetValue, the full
        // constructor or ___copy.
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
     * Set the value of the attribute generated.<br>
     * @param  newValue  The new attribute value.
     */
    public void setGenerated(boolean newValue) {
        // The primitive parameter means this setter has no null case. refSetValue unboxes a
        // Boolean to reach the same field.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __generated = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }
    /**
     * Holds attribute contentRelease
     */
    protected java.lang.String __contentRelease = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute contentRelease.<br>
     * @return The attribute value.
     */
    public java.lang.String getContentRelease() {
        // Returns the stored string, which is null until set.
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    /**
     * Set the value of the attribute contentRelease.<br>
     * @param  newValue  The new attribute value.
     */
    public void setContentRelease(java.lang.String newValue) {
        // The setter stores the string unchanged and does no validation on it.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __contentRelease = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }
    /**
     * Holds attribute contentTimeStamp
     */
    protected java.lang.String __contentTimeStamp = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute contentTimeStamp.<br>
     * @return The attribute value.
     */
    public java.lang.String getContentTimeStamp() {
        // Returns the stored string, which is null until set.
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    /**
     * Set the value of the attribute contentTimeStamp.<br>
     * @param  newValue  The new attribute value.
     */
    public void setContentTimeStamp(java.lang.String newValue) {
        // No format is checked; any string, including null, is stored as given.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __contentTimeStamp = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }
    /**
     * Holds attribute componentBCT
     */
    protected java.lang.String __componentBct = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute componentBCT.<br>
     * @return The attribute value.
     */
    public java.lang.String getComponentBct() {
        // The Java name uses "Bct" while the feature name elsewhere is "componentBCT".
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * Set the value of the attribute componentBCT.<br>
     * @param  newValue  The new attribute value.
     */
    public void setComponentBct(java.lang.String newValue) {
        // Past the read-only test, the new value is stored and the object is marked changed.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __componentBct = newValue;
        set___State(StateEnum.STATE_CHANGED);
        // The name recorded is "componentBCT", which matches the key in the feature table and in
        // get___AttributesValues rather than the field spelling.
        add___AttributeNamesChanged("componentBCT");
    }
    /**
     * Holds attribute lastChangeAt
     */
    protected java.lang.String __lastChangeAt = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute lastChangeAt.<br>
     * @return The attribute value.
     */
    public java.lang.String getLastChangeAt() {
        // Returns the stored string. Nothing in this class updates it when another attribute
        // changes.
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    /**
     * Set the value of the attribute lastChangeAt.<br>
     * @param  newValue  The new attribute value.
     */
    public void setLastChangeAt(java.lang.String newValue) {
        // This value is set only explicitly; the other setters do not touch it.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __lastChangeAt = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }
    /**
     * Holds attribute objectStatus
     */
    protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
    /**
     * Holds attribute objectVersion
     */
    protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute objectStatus.<br>
     * @return The attribute value.
     */
    public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
        // Returns the stored value, which is null by default.
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
     * Set the value of the attribute objectStatus.<br>
     * @param  newValue  The new attribute value.
     */
    public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
        // The value is stored without making this object its immediate composite, unlike the full
        // constructor and refSetValue.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __objectStatus = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }

    /**
     * Gives the string form of the status through toString, or null when no status is set.
     */
    public String get__objectStatus()
    {
        if (__objectStatus == null) return null;
        return __objectStatus.toString();
    }

    /**
     * Parses the string through ObjectStatusKindEnum.forName without the read-only test or any
     * change tracking.
     */
    public void set__objectStatus(String value)
    {
        __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
    }
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute objectVersion.<br>
     * @return The attribute value.
     */
    public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
        // The field has no initializer, so it reads as null until set.
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
     * Set the value of the attribute objectVersion.<br>
     * @param  newValue  The new attribute value.
     */
    public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
        // After the read-only test, the value is stored, the object is marked changed and
        // "objectVersion" is recorded.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __objectVersion = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }

    /**
     * Gives the string form of the version through toString, or null when no version is set.
     */
    public String get__objectVersion()
    {
        if (__objectVersion == null) return null;
        return __objectVersion.toString();
    }

    /**
     * The write goes directly through ObjectVersionKindEnum.forName and bypasses the read-only
     * state.
     */
    public void set__objectVersion(String value)
    {
        __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
    }
    /**
     * Holds attribute owner
     */
    protected java.lang.String __owner = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute owner.<br>
     * @return The attribute value.
     */
    public java.lang.String getOwner() {
        // Returns the stored string. The responsible user is a separate link handled by
        // getResponsible, not this field.
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    /**
     * Set the value of the attribute owner.<br>
     * @param  newValue  The new attribute value.
     */
    public void setOwner(java.lang.String newValue) {
        // The value is stored as given and tracked as changed under the name "owner".
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __owner = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }
    /**
     * Holds attribute icon
     */
    protected java.lang.String __icon = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute icon.<br>
     * @return The attribute value.
     */
    public java.lang.String getIcon() {
        // Returns the stored string, which is null until set.
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    /**
     * Set the value of the attribute icon.<br>
     * @param  newValue  The new attribute value.
     */
    public void setIcon(java.lang.String newValue) {
        // The setter follows the same read-only, store, mark-changed and record-name sequence as
        // the other plain attributes.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __icon = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }
    /**
     * Holds attribute queryElementType
     */
    protected java.lang.String __queryElementType = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute queryElementType.<br>
     * @return The attribute value.
     */
    public java.lang.String getQueryElementType() {
        // Returns the stored string, which is null until set.
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    /**
     * Set the value of the attribute queryElementType.<br>
     * @param  newValue  The new attribute value.
     */
    public void setQueryElementType(java.lang.String newValue) {
        // The value is stored without checking it against any list of allowed types.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __queryElementType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }
    /**
     * Holds attribute techname
     */
    protected java.lang.String __techname = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute techname.<br>
     * @return The attribute value.
     */
    public java.lang.String getTechname() {
        // Returns the stored string, which is independent of the name field.
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    /**
     * Set the value of the attribute techname.<br>
     * @param  newValue  The new attribute value.
     */
    public void setTechname(java.lang.String newValue) {
        // Changing this value does not touch the name attribute or the texts.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __techname = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }
    /**
     * Holds attribute origin
     */
    protected com.sap.ip.bi.core.OriginKind __origin = null;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute origin.<br>
     * @return The attribute value.
     */
    public com.sap.ip.bi.core.OriginKind getOrigin() {
        // Returns the stored value, which is null by default.
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
     * Set the value of the attribute origin.<br>
     * @param  newValue  The new attribute value.
     */
    public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
        // The value is stored without making this object its immediate composite, unlike
        // refSetValue.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __origin = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }

    /**
     * Gives the string form of the origin through toString, or null when no origin is set.
     */
    public String get__origin()
    {
        if (__origin == null) return null;
        return __origin.toString();
    }

    /**
     * Parses the string through OriginKindEnum.forName and bypasses change tracking.
     */
    public void set__origin(String value)
    {
        __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
    }
    /**
     * Holds attribute name
     */
    protected java.lang.String __name = null;
    /**
     * Holds attribute visibility
     */
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute name.<br>
     * @return The attribute value.
     */
    public java.lang.String getName() {
        // Returns the stored name. The language-dependent texts are kept apart in their own maps.
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * Set the value of the attribute name.<br>
     * @param  newValue  The new attribute value.
     */
    public void setName(java.lang.String newValue) {
        // Past the read-only test, the value is stored and "name" is recorded as changed.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __name = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

 // ------------------ implementation methods --------------- 
    /**
     * Gets 'non-translated' name.
     *
     * @return name
     */    
    protected java.lang.String get___NameMetamodelSpecific() {
        // The raw field is returned without the connection check that getName performs.
        return __name;
    }

 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute visibility.<br>
     * @return The attribute value.
     */
    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        // Returns the stored value; the field has no initializer, so it is null until set.
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * Set the value of the attribute visibility.<br>
     * @param  newValue  The new attribute value.
     */
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        // The value is stored as given and is not made a composite part of this object.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __visibility = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    /**
     * Gives the string form of the visibility through toString, or null when no visibility is set.
     */
    public String get__visibility()
    {
        if (__visibility == null) return null;
        return __visibility.toString();
    }

    /**
     * Parses the string through VisibilityKindEnum.forName, bypassing change tracking.
     */
    public void set__visibility(String value)
    {
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }
    /**
     * Holds attribute isAbstract
     */
    protected boolean __isAbstract = false;
 // ----------------- public methods -----------------
    /**
     * Get the value of the attribute isAbstract.<br>
     * @return The attribute value.
     */
    public boolean isAbstract() {
        // Returns the flag, which is false by default.
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * Set the value of the attribute isAbstract.<br>
     * @param  newValue  The new attribute value.
     */
    public void setAbstract(boolean newValue) {
        // The method name setAbstract differs from the feature name "isAbstract", which is the
        // name recorded below and used in the feature table.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __isAbstract = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");
    }

    /**
     * Gets the user, who changed the object last.
     *
     * @return  The user, who changed the object last.
     */
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
        // Unlike the connection checks in the attribute accessors, this one is labelled with the
        // method's own name.
        assertConnectionOpen("getLastChangedBy");
        // The user is not held in a field. The container is queried under the same association id
        // that setLastChangedBy links with, and only the first element of the result is used.
        List list = get___Repository().getAssociationsContainer().
            querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
        Object o = null;
        // The result is null when the query returns null or an empty list. When several links
        // exist, only the first one in list order is returned.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    }
    /**
     * Sets the user, who changed the object last.
     *
     * @param  newValue  The user, who changed the object last.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        // A read-only object returns without adding a link. The object state and the
        // changed-attribute list are never updated by this setter.
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Adds a link with the new user as the first argument and this object as the second. No
        // earlier link is removed, so the getter reads whichever element comes first.
        get___Repository().getAssociationsContainer().
            refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
    }


    /**
     * Gets the user responsible for object maintenance.
     *
     * @return  The user responsible for the object.
     */
    public com.sap.ip.bi.businessinformation.User getResponsible() {
        // The responsible user is read from the associations container rather than from a field.
        assertConnectionOpen("getResponsible");
        // Queries the association id that setResponsible links under, taking this object's side as
        // the known end.
        List list = get___Repository().getAssociationsContainer().
            querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
        Object o = null;
        // The result is null when there are no links; when there are several, the first in list
        // order is returned.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    }
    /**
     * Sets the user responsible for object maintenance.
     *
     * @param  newValue  The user responsible for the object.
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        // A read-only object returns without adding a link, and no change tracking is done here.
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Adds a link with the argument order new value, then this object, matching the order
        // setLastChangedBy uses.
        get___Repository().getAssociationsContainer().
            refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
    }


    /**
     * Gets the software pacakge, the object belongs to.
     *
     * @return  The software package the object belongs to.
     */
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
        // The package is looked up in the associations container; nothing is cached on this
        // object.
        assertConnectionOpen("getSoftwarePackage");
        List list = get___Repository().getAssociationsContainer().
            querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
        Object o = null;
        // The result is null when the query returns null or an empty list, and otherwise the first
        // element.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
    }
    /**
     * Sets the software pacakge, the object belongs to.
     *
     * @param  newValue  The software package the object belongs to.
     */
    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        // A read-only object returns without adding a link. Otherwise a link is added without
        // removing any earlier one.
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().
            refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
    }

    /**
     * Gets the objects this object depends on.
     * @return  The objects this object depends on.
     */
    public java.util.Collection getDependsOn() {
        // This association is read from both sides: querySecondEnd here and queryFirstEnd with the
        // same id in getUsedBy.
        assertConnectionOpen("getDependsOn");
        List list = get___Repository().getAssociationsContainer().
            querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
        // Read-only objects get the list wrapped in an UnmodifiableList. Otherwise the container's
        // list is returned as is, and refSetValue adds to it with addAll.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Reads the first end of the same association whose second end getDependsOn reads.
     */
    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
        // The wrapper is chosen by this object's state, not by the state of the objects in the
        // list.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }



    /**
     * Shares its association id with getReceiveDataFrom, which reads the other end.
     */
    public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        List list = get___Repository().getAssociationsContainer().
            querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
        // A read-only object gets the wrapped list; any other state returns the container's list
        // itself.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Reads the first end of the association whose second end getSendDataTo reads.
     */
    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
        // Same read-only wrapping rule as the other collection getters.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }




    /**
     * Gets the objects in which this object is displayed.
     * @return  The objects in which this object is displayed.
     */
    public java.util.Collection getDisplayedIn() {
        // Only the first end of this association is read here; this class has no getter for its
        // other end.
        assertConnectionOpen("getDisplayedIn");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
        // A read-only object gets an UnmodifiableList wrapper; otherwise refSetValue can add
        // entries through the returned list.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }


    /**
     * The type object is resolved through the associations container, and the first element of the
     * query is returned.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        List list = get___Repository().getAssociationsContainer().
            querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
        Object o = null;
        // The result is null when there are no links, so callers must handle a null type.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.TlogoObjectType) o;
    }

    /**
     * Adds a link with the new type first and this object second. This setter makes no state
     * change.
     */
    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        get___Repository().getAssociationsContainer().
            refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
    }





    /**
     * The dependencies are read from the first end of their association and are never stored on
     * this object.
     */
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
        // The wrapper is chosen by this object's state alone.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Only the first end of this association is read here.
     */
    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
        // Read-only objects get a wrapper; otherwise the returned list is the target of
        // refSetValue's addAll.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }


    /**
     * Gets ModelElements, that <i>import</i> this object and make it
     * available in their namespace.
     *
     * @return  <code>ModelElement</code>s that <i>import</i> this object
     */
    public java.util.Collection getImporter() {
        // Reads the first end of the import association for this object.
        assertConnectionOpen("getImporter");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
        // The usual read-only wrapping rule applies.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }


    /**
     * Reads the first end of the association whose second end getOwnedElement reads.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
        Object o = null;
        // The result is null when this object is in no namespace; the first link wins if there are
        // several.
        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.Namespace) o;
    }

    /**
     * A read-only object returns without adding a link.
     */
    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Unlike the other link setters, this one passes this object first and the namespace
        // second, matching the ends read by getNamespace and getOwnedElement.
        get___Repository().getAssociationsContainer().
            refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
    }

    /**
     * Reads the second end of the namespace association. refDelete collects these entries and
     * deletes them along with this object.
     */
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        List list = get___Repository().getAssociationsContainer().
            querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
        // The usual read-only wrapping rule applies.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }





    /**
     * Gets the <code>Features</code>, owned by the object.  It is
     * defined as a composite relationship: whenever an 
     * <code>IModelElement</code> is deleted, the features belonging 
     * to it are also deleted.
     *
     * @return  The <code>Features</code> owned by the object.
     */
    public java.util.List getFeature() {
        // Returns a List rather than a plain Collection, read from the first end of its
        // association. refDelete also deletes every entry along with this object.
        assertConnectionOpen("getFeature");
        List list = get___Repository().getAssociationsContainer().
            queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
        // The read-only wrapping applies here as well.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

 // ----------------------------------------------------------
 // ----------- constructor with attributes ------------------
 // ----------------------------------------------------------
    /**
     * Creates an instance of SelectionObject
     * with all attributes set.
     * @param   pRep   IRepository
     */
    public SelectionObject(
    com.sap.ip.mmr.IRepository pRep,
    java.lang.String textShort,
    java.lang.String textLong,
    com.sap.ip.bi.core.TlogoKind tlogo,
    java.lang.String originalLanguage,
    boolean generated,
    java.lang.String contentRelease,
    java.lang.String contentTimeStamp,
    java.lang.String componentBCT,
    java.lang.String lastChangeAt,
    com.sap.ip.bi.core.ObjectStatusKind objectStatus,
    com.sap.ip.bi.core.ObjectVersionKind objectVersion,
    java.lang.String owner,
    java.lang.String icon,
    java.lang.String queryElementType,
    java.lang.String techname,
    com.sap.ip.bi.core.OriginKind origin,
    java.lang.String name,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    boolean isAbstract)
    {
        // The superclass must store the repository first, because the text maps below are keyed by
        // the connection language read through it.
        super(pRep);
        // Runs after the superclass constructor so the type metadata is set before any attribute
        // value.
        ___init();
        // Each text is stored only under the current connection language; no other language has an
        // entry yet.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().
            getLocale().getLanguage(),textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().
            getLocale().getLanguage(),textLong);
        // Enum-typed values that are also repository instances are told this object is their
        // immediate composite; other values are just stored.
        __tlogo = tlogo;
        if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
        }
        // Fields are written directly, so no read-only test, state change or changed-attribute
        // entry happens during construction.
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBCT;
        __lastChangeAt = lastChangeAt;
        __objectStatus = objectStatus;
        if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
        }
        __objectVersion = objectVersion;
        if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
        }
        __owner = owner;
        __icon = icon;
        __queryElementType = queryElementType;
        __techname = techname;
        __origin = origin;
        if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
        }
        __name = name;
        __visibility = visibility;
        if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
        }
        // No links are created here; associations such as namespace or owner-type links have to be
        // added through their setters afterwards.
        __isAbstract = isAbstract;
    }

 // ----------------- public methods -----------------
    /**
     * Fills the internal attributes for implementation of CWM package.<br>
     */
    private void ___init()
    {
        // Every constructor calls this to fill the superclass fields that describe the type: the
        // qualified name bi.bex.SelectionObject, the package bi.bex and the meta object id.
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String []
        {
      "bi",
      "bex",
      "SelectionObject"        };
        ___mofIdMetaObject = "7C1AE597-3205-4914-1C67-B2C6660C";
        ___qualifiedNameImmediatePackage = new String [] 
        { 
          "bi",
          "bex"        };
    }

 // ------------------------- clone/copy  --------------------

    /**
     * Creates an exact copy of this instance.
     *
     * @return a copy of this instance
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {

		// The new instance is built on the same repository, then given this object's id before
		// ___copy fills in the attribute values.
		IMMRInstance mmri = new SelectionObject(get___Repository());        
        // The id is set before copying so the copy refers to the same repository object rather
        // than getting a new identity.
        mmri.setMmrId(this.getMmrId());
        // ___copy copies the text maps into the new instance's own maps and shares the other
        // values by reference. Links are not copied, because they live in the associations
        // container.
        mmri.___copy(this);
        return mmri;
    }


 // --------------------- constraint mechanism for attributes ------
    /**
     * Defines if the class must throw any constraint violations exception.
     *
     * @return  Constant for constraint violations exception.<br>
     *          false: exception is not thrown.<br>
     *          true: normal behavior in case of invalid value.
     */
    public boolean throwsConstraintViolations()
    {
        // Returns true unconditionally, so this class always reports that constraint violations
        // are thrown.
        return true;
    }


    /**
     * Sets Meta Object MofId of MofObject. 
     *
     * @param  mofIdMetaObject  mofId of Meta Object
     */
    public void set___MofIdMetaObject(java.lang.String mofIdMetaObject) {
    }



 // ------------------ Implementation for RefObject interface --------------------------------

    private static transient java.util.Map ___mapFeatureId = null;
    /**
     * Ids run without gaps from 0 to 36 and act as the switch labels in refSetValue and
     * refGetValue; each name in ___mapFeatureId must point at one of them.
     */
    public final static int ___FeatureID_textShort                   = 0;                
    public final static int ___FeatureID_textLong                    = 1;                
    public final static int ___FeatureID_tlogo                       = 2;                
    public final static int ___FeatureID_originalLanguage            = 3;                
    public final static int ___FeatureID_generated                   = 4;                
    public final static int ___FeatureID_contentRelease              = 5;                
    public final static int ___FeatureID_contentTimeStamp            = 6;                
    public final static int ___FeatureID_componentBct                = 7;                
    public final static int ___FeatureID_lastChangeAt                = 8;                
    public final static int ___FeatureID_objectStatus                = 9;                
    public final static int ___FeatureID_objectVersion               = 10;               
    public final static int ___FeatureID_owner                       = 11;               
    public final static int ___FeatureID_icon                        = 12;               
    public final static int ___FeatureID_queryElementType            = 13;               
    public final static int ___FeatureID_techname                    = 14;               
    public final static int ___FeatureID_origin                      = 15;               
    public final static int ___FeatureID_name                        = 16;               
    public final static int ___FeatureID_visibility                  = 17;               
    public final static int ___FeatureID_isAbstract                  = 18;               
    /**
     * Ids 19 to 33 are links kept in the associations container, not fields of this object.
     */
    public final static int ___FeatureID_lastChangedBy               = 19;               
    public final static int ___FeatureID_responsible                 = 20;               
    public final static int ___FeatureID_softwarePackage             = 21;               
    public final static int ___FeatureID_dependsOn                   = 22;               
    public final static int ___FeatureID_usedBy                      = 23;               
    public final static int ___FeatureID_sendDataTo                  = 24;               
    public final static int ___FeatureID_receiveDataFrom             = 25;               
    public final static int ___FeatureID_displayedIn                 = 26;               
    public final static int ___FeatureID_objectType                  = 27;               
    public final static int ___FeatureID_clientDependency            = 28;               
    public final static int ___FeatureID_constraint                  = 29;               
    public final static int ___FeatureID_importer                    = 30;               
    public final static int ___FeatureID_namespace                   = 31;               
    public final static int ___FeatureID_ownedElement                = 32;               
    public final static int ___FeatureID_feature                     = 33;               
    /**
     * Ids 34 to 36 cover description, qualified type name and deploy unit, which are handled
     * through superclass accessors.
     */
    public final static int ___FeatureID____description              = 34;
    public final static int ___FeatureID____qualifiedNameOfType      = 35;
    public final static int ___FeatureID____deployUnit               = 36;
    /**
     * Builds the shared static name-to-id table on first use. Both reflective methods call this
     * before every lookup.
     */
    public void initFeatureConstants()
    {
        // After the first call the table exists, so later calls return without work.
        if (___mapFeatureId == null)
        {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("textShort",                   new Integer(___FeatureID_textShort                     ));
            // Both textShort and textShortAllLanguages map to id 0. refGetValue tells them apart
            // by comparing the name again, while refSetValue treats either one as a
            // single-language put.
            ___mapFeatureId.put("textShortAllLanguages",       new Integer(___FeatureID_textShort                     ));
            ___mapFeatureId.put("textLong",                    new Integer(___FeatureID_textLong                      ));
            ___mapFeatureId.put("textLongAllLanguages",        new Integer(___FeatureID_textLong                      ));
            ___mapFeatureId.put("tlogo",                       new Integer(___FeatureID_tlogo                         ));
            ___mapFeatureId.put("originalLanguage",            new Integer(___FeatureID_originalLanguage              ));
            ___mapFeatureId.put("generated",                   new Integer(___FeatureID_generated                     ));
            ___mapFeatureId.put("contentRelease",              new Integer(___FeatureID_contentRelease                ));
            ___mapFeatureId.put("contentTimeStamp",            new Integer(___FeatureID_contentTimeStamp              ));
            // The key is "componentBCT", which is why the typed setter records that spelling.
            ___mapFeatureId.put("componentBCT",                new Integer(___FeatureID_componentBct                  ));
            ___mapFeatureId.put("lastChangeAt",                new Integer(___FeatureID_lastChangeAt                  ));
            ___mapFeatureId.put("objectStatus",                new Integer(___FeatureID_objectStatus                  ));
            ___mapFeatureId.put("objectVersion",               new Integer(___FeatureID_objectVersion                 ));
            ___mapFeatureId.put("owner",                       new Integer(___FeatureID_owner                         ));
            ___mapFeatureId.put("icon",                        new Integer(___FeatureID_icon                          ));
            ___mapFeatureId.put("queryElementType",            new Integer(___FeatureID_queryElementType              ));
            ___mapFeatureId.put("techname",                    new Integer(___FeatureID_techname                      ));
            ___mapFeatureId.put("origin",                      new Integer(___FeatureID_origin                        ));
            ___mapFeatureId.put("name",                        new Integer(___FeatureID_name                          ));
            ___mapFeatureId.put("visibility",                  new Integer(___FeatureID_visibility                    ));
            ___mapFeatureId.put("isAbstract",                  new Integer(___FeatureID_isAbstract                    ));
            ___mapFeatureId.put("lastChangedBy",               new Integer(___FeatureID_lastChangedBy                 ));
            ___mapFeatureId.put("responsible",                 new Integer(___FeatureID_responsible                   ));
            ___mapFeatureId.put("softwarePackage",             new Integer(___FeatureID_softwarePackage               ));
            ___mapFeatureId.put("dependsOn",                   new Integer(___FeatureID_dependsOn                     ));
            ___mapFeatureId.put("usedBy",                      new Integer(___FeatureID_usedBy                        ));
            ___mapFeatureId.put("sendDataTo",                  new Integer(___FeatureID_sendDataTo                    ));
            ___mapFeatureId.put("receiveDataFrom",             new Integer(___FeatureID_receiveDataFrom               ));
            ___mapFeatureId.put("displayedIn",                 new Integer(___FeatureID_displayedIn                   ));
            ___mapFeatureId.put("objectType",                  new Integer(___FeatureID_objectType                    ));
            ___mapFeatureId.put("clientDependency",            new Integer(___FeatureID_clientDependency              ));
            ___mapFeatureId.put("constraint",                  new Integer(___FeatureID_constraint                    ));
            ___mapFeatureId.put("importer",                    new Integer(___FeatureID_importer                      ));
            ___mapFeatureId.put("namespace",                   new Integer(___FeatureID_namespace                     ));
            ___mapFeatureId.put("ownedElement",                new Integer(___FeatureID_ownedElement                  ));
            ___mapFeatureId.put("feature",                     new Integer(___FeatureID_feature                       ));
            ___mapFeatureId.put("___description",              new Integer(___FeatureID____description                ));
            ___mapFeatureId.put("___qualifiedNameOfType",      new Integer(___FeatureID____qualifiedNameOfType        ));
            ___mapFeatureId.put("___deployUnit",               new Integer(___FeatureID____deployUnit                 ));
        }
    }

    /**
     * Modifies the value of an attribute or reference.
     *
     * @param featureName  name of feature
     * @param value        value of feature
     */
    public void refSetValue(String featureName, Object value)
    {
        // The connection check runs before the name is examined.
        assertConnectionOpen("refSetValue(...)");
        // A null name throws InvalidNameException before the table is used.
        if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        // A name missing from the table throws InvalidCallException, the same exception as the
        // default branch.
        if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");

        switch (featureId.intValue())
        {

        // The text is stored under the current connection language. This is the path getTextShort
        // and getTextLong use when they load texts.
        case ___FeatureID_textShort                 : 
             __textShort.put(get___Repository().getConnection().getConnectionSpec().
                 getLocale().getLanguage(),(java.lang.String)value);
             // The object is marked changed, but no attribute name is recorded and the read-only
             // test of setTextShort is skipped.
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_textLong                  : 
             __textLong.put(get___Repository().getConnection().getConnectionSpec().
                 getLocale().getLanguage(),(java.lang.String)value);
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_tlogo                     : 
             // The getter's result is discarded; the call only performs the connection check
             // before the field is overwritten.
             getTlogo();
             __tlogo = (com.sap.ip.bi.core.TlogoKind)value;
             // Only values that are repository instances are told this object is their immediate
             // composite.
             if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                 ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
             }
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_originalLanguage          : 
             getOriginalLanguage();
             __originalLanguage = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_generated                 : 
             isGenerated();
             // The value must be a Boolean. A null value throws NullPointerException on unboxing,
             // and any other type throws ClassCastException.
             __generated = ((java.lang.Boolean)value).booleanValue();
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_contentRelease            : 
             getContentRelease();
             __contentRelease = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_contentTimeStamp          : 
             getContentTimeStamp();
             __contentTimeStamp = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_componentBct              : 
             getComponentBct();
             __componentBct = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_lastChangeAt              : 
             getLastChangeAt();
             __lastChangeAt = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_objectStatus              : 
             getObjectStatus();
             __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
             if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                 ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
             }
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_objectVersion             : 
             getObjectVersion();
             __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
             if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                 ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
             }
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_owner                     : 
             getOwner();
             __owner = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_icon                      : 
             getIcon();
             __icon = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_queryElementType          : 
             getQueryElementType();
             __queryElementType = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_techname                  : 
             getTechname();
             __techname = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_origin                    : 
             getOrigin();
             __origin = (com.sap.ip.bi.core.OriginKind)value;
             if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                 ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
             }
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_name                      : 
             getName();
             __name = (java.lang.String)value;
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_visibility                : 
             getVisibility();
             __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
             if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                 ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
             }
             set___State(StateEnum.STATE_CHANGED);
             break;        
        case ___FeatureID_isAbstract                : 
             isAbstract();
             __isAbstract = ((java.lang.Boolean)value).booleanValue();
             set___State(StateEnum.STATE_CHANGED);
             break;        
        // Single-valued links go through their typed setters, so the read-only test applies, but
        // no state change is made.
        case ___FeatureID_lastChangedBy             : 
             setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
             break;        
        case ___FeatureID_responsible               : 
             setResponsible((com.sap.ip.bi.businessinformation.User)value);
             break;        
        case ___FeatureID_softwarePackage           : 
             setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
             break;        
        case ___FeatureID_dependsOn                 : 
             // Adds to the list returned by the getter. For a read-only object that list is an
             // UnmodifiableList wrapper, so the addAll goes through the wrapper.
             getDependsOn().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_usedBy                    : 
             getUsedBy().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_sendDataTo                : 
             getSendDataTo().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_receiveDataFrom           : 
             getReceiveDataFrom().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_displayedIn               : 
             getDisplayedIn().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_objectType                : 
             setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
             break;        
        case ___FeatureID_clientDependency          : 
             getClientDependency().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_constraint                : 
             getConstraint().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_importer                  : 
             getImporter().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_namespace                 : 
             setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
             break;        
        case ___FeatureID_ownedElement              : 
             getOwnedElement().addAll((java.util.Collection)value);
             break;        
        case ___FeatureID_feature                   : 
             // The value must be a List here, while the other multi-valued features take any
             // Collection.
             getFeature().addAll((java.util.List)value);
             break;        
        case ___FeatureID____description            : 
             set___Description((java.lang.String)value);
             break; 
        case ___FeatureID____qualifiedNameOfType    : 
             // Turns the encoded string form back into the qualified-name array; refGetValue
             // produces that form with encodeMmrQualifiedName.
             set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
             break;
        case ___FeatureID____deployUnit             : 
             set___DeployUnit((java.lang.String)value);
             break;

        default                                     : 
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
        }
    }

    /**
     * Returns the value of an attribute, element, or the extent.
     * If the referenced element type is associated with another element,
     * then the result must not contain the other element.
     *
     * @param    featureName  name of feature
     * @return               value of feature
     */
    public Object refGetValue(String featureName)
    {
        // Same entry checks as refSetValue: connection open, non-null name, known name.
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
        Object oReturn = null;

        switch (featureId.intValue())
        {

        case ___FeatureID_textShort                 : 
            // The same id covers two names. For example, "textShort" returns the text in the
            // current connection language, while "textShortAllLanguages" returns the live map of
            // every language.
            if (featureName.compareTo("textShort") == 0) {
                oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().
                getLocale().getLanguage());
            } else if (featureName.compareTo("textShortAllLanguages") == 0) {
                oReturn = __textShort;
            }
            break;             
        case ___FeatureID_textLong                  : 
            // The long texts use the same split as textShort: one text for the current language,
            // or the whole live map.
            if (featureName.compareTo("textLong") == 0) {
                oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().
                getLocale().getLanguage());
            } else if (featureName.compareTo("textLongAllLanguages") == 0) {
                oReturn = __textLong;
            }
            break;             
        case ___FeatureID_tlogo                     : 
            // Attribute reads go through the typed getters, so each one runs its connection check
            // again.
            oReturn = getTlogo();
            break;             
        case ___FeatureID_originalLanguage          : 
            oReturn = getOriginalLanguage();
            break;             
        case ___FeatureID_generated                 : 
            // The primitive flag is boxed so that it can be returned as an Object.
            oReturn = new java.lang.Boolean(isGenerated());
            break;             
        case ___FeatureID_contentRelease            : 
            oReturn = getContentRelease();
            break;             
        case ___FeatureID_contentTimeStamp          : 
            oReturn = getContentTimeStamp();
            break;             
        case ___FeatureID_componentBct              : 
            oReturn = getComponentBct();
            break;             
        case ___FeatureID_lastChangeAt              : 
            oReturn = getLastChangeAt();
            break;             
        case ___FeatureID_objectStatus              : 
            oReturn = getObjectStatus();
            break;             
        case ___FeatureID_objectVersion             : 
            oReturn = getObjectVersion();
            break;             
        case ___FeatureID_owner                     : 
            oReturn = getOwner();
            break;             
        case ___FeatureID_icon                      : 
            oReturn = getIcon();
            break;             
        case ___FeatureID_queryElementType          : 
            oReturn = getQueryElementType();
            break;             
        case ___FeatureID_techname                  : 
            oReturn = getTechname();
            break;             
        case ___FeatureID_origin                    : 
            oReturn = getOrigin();
            break;             
        case ___FeatureID_name                      : 
            oReturn = getName();
            break;             
        case ___FeatureID_visibility                : 
            oReturn = getVisibility();
            break;             
        case ___FeatureID_isAbstract                : 
            oReturn = new java.lang.Boolean(isAbstract());
            break;             
        case ___FeatureID_lastChangedBy             : 
            // Link reads return what the typed getters return, including null for an empty
            // single-valued link and a read-only wrapper for collections.
            oReturn = getLastChangedBy();
            break;             
        case ___FeatureID_responsible               : 
            oReturn = getResponsible();
            break;             
        case ___FeatureID_softwarePackage           : 
            oReturn = getSoftwarePackage();
            break;             
        case ___FeatureID_dependsOn                 : 
            oReturn = getDependsOn();
            break;             
        case ___FeatureID_usedBy                    : 
            oReturn = getUsedBy();
            break;             
        case ___FeatureID_sendDataTo                : 
            oReturn = getSendDataTo();
            break;             
        case ___FeatureID_receiveDataFrom           : 
            oReturn = getReceiveDataFrom();
            break;             
        case ___FeatureID_displayedIn               : 
            oReturn = getDisplayedIn();
            break;             
        case ___FeatureID_objectType                : 
            oReturn = getObjectType();
            break;             
        case ___FeatureID_clientDependency          : 
            oReturn = getClientDependency();
            break;             
        case ___FeatureID_constraint                : 
            oReturn = getConstraint();
            break;             
        case ___FeatureID_importer                  : 
            oReturn = getImporter();
            break;             
        case ___FeatureID_namespace                 : 
            oReturn = getNamespace();
            break;             
        case ___FeatureID_ownedElement              : 
            oReturn = getOwnedElement();
            break;             
        case ___FeatureID_feature                   : 
            oReturn = getFeature();
            break;             
        case ___FeatureID____description            : 
            oReturn = get___Description();
            break;
        case ___FeatureID____qualifiedNameOfType    : 
            // The qualified-name array is returned as one encoded string, the form refSetValue
            // decodes.
            oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
            break;
        case ___FeatureID____deployUnit             : 
            oReturn = get___DeployUnit();
            break;

        default                                     : 
            throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
        }
        // oReturn stays null only when a getter returned null.
        return oReturn;
    }

    /**
     * Invokes an operation. This class defines no operations,
     * so the result is always null.
     *
     * @param requestedOperation    name of operation
     * @param args                  operation arguments
     * @return                      always null
     * @exception RefException      Failed to return a list.
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args)
    throws javax.jmi.reflect.RefException
    {
        // No operations are defined here, so after the connection check the result is null for any
        // name and arguments.
        assertConnectionOpen("refInvokeOperation(...)");

        Object oReturn = null;

        return oReturn;
    }

    /**
     * Copies the values from other object to this object.
     *
     * @param   mmrInstance     original object
     */
    public void ___copy(com.sap.ip.mmr.IMMRInstance mmrInstance)
    {
        // Superclass fields are copied first. This class's fields are copied only when the source
        // is also a selection object; any other instance leaves them unchanged.
        super.___copy(mmrInstance);
        if (mmrInstance instanceof com.sap.ip.bi.bex.SelectionObject)
        {
            if (__textShort == null) {
                __textShort = new HashMap();
            }
            // The map is cleared before putAll, so languages found only in this object do not
            // survive the copy.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getTextShortAllLanguages());
            if (__textLong == null) {
                __textLong = new HashMap();
            }
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getTextLongAllLanguages());
            // Non-text values are shared by reference. Each source getter runs its own connection
            // check, and nothing here makes this object their immediate composite.
            __tlogo = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).isGenerated();
            __contentRelease = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getContentRelease();
            __contentTimeStamp = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getContentTimeStamp();
            __componentBct = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getComponentBct();
            __lastChangeAt = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getLastChangeAt();
            __objectStatus = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getObjectStatus();
            __objectVersion = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getObjectVersion();
            __owner = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getOwner();
            __icon = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getIcon();
            __queryElementType = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getQueryElementType();
            __techname = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getTechname();
            __origin = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getOrigin();
            __name = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getName();
            __visibility = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).getVisibility();
            __isAbstract = ((com.sap.ip.bi.bex.SelectionObject) mmrInstance).isAbstract();
        }
    }


    /**
     * Deletes the element from the extent.
     * The element is no longer referenced from inside of the repository and
     * the objects referenced from its attributes and references.
     */
    public void refDelete() {
        // stop life-cycle interceptor
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
        // get all objects to be deleted
        List list = new java.util.ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
            // The current-language text is queued only if it is a RefObject. The text is then set
            // to null through refSetValue, which marks the object changed.
            Object text = refGetValue("textShort");
            ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
            if (ro != null) {
                list.add(ro);
            }
            refSetValue("textShort", null);
            // The long text gets the same treatment: it is queued if it is a RefObject, then
            // nulled for the current language.
            text = refGetValue("textLong");
            ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
            if (ro != null) {
                list.add(ro);
            }
            refSetValue("textLong", null);
// composite without opposite
        Collection c = null;
        // Owned elements and features are queued for deletion as parts of this object. Objects on
        // other associations, such as dependencies, are not.
        c = (Collection) refGetValue("ownedElement");
        for(i=c.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        c = (Collection) refGetValue("feature");
        for(i=c.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        // This object is added last, so its own links are removed after those of its parts.
        list.add(this);
        // delete the collected objects (except this object) and remove their links
        for(i=list.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject)i.next();
            if (ro != null) {
                // Every other queued object is deleted through its own refDelete, which can
                // cascade further. This object is skipped to avoid calling itself again.
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                // Links are removed for every queued object, this one included.
                get___Repository().removeAllLinks(ro);
            }
        }
        // deleteInstance removes this object from its class extent after its parts and links are
        // gone.
        RefClass rcl = refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance((com.sap.ip.mmr.mof14.generic.RefObject) this);
        // start life-cycle interceptor
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
    }


    /**
     * Returns maps of all attributes using a language dependent text.
     * The keys of outer map are the names of the language dependent
     * attributes.
     * The keys of the inner maps are the available languages in which
     * the attributes are maintained.
     *
     * @return  The maps of attribute names, containing maps of
     *          language dependent text attribute values.
     */
    public java.util.Map get___AllTextsLanguageDependent()
    {
        // The inner maps are the live ones for textShort and textLong, so changes to them reach
        // this object.
        Map map = new HashMap();
        map.put("___description",get___Descriptions());
        map.put("textShort",getTextShortAllLanguages());
        map.put("textLong",getTextLongAllLanguages());
        return map;
    }

    /**
     * The repository is passed on to every enum-typed value that is itself a repository instance,
     * so they stay on the same repository as this object.
     */
    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
        super.set___Repository(repository);
        if (__tlogo instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__tlogo).set___Repository(repository);
        }
        if (__objectStatus instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__objectStatus).set___Repository(repository);
        }
        if (__objectVersion instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__objectVersion).set___Repository(repository);
        }
        if (__origin instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__origin).set___Repository(repository);
        }
        if (__visibility instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__visibility).set___Repository(repository);
        }

    }

    /**
     * Transient attributes are cleared on this object first, then on each enum-typed value that is
     * a repository instance.
     */
    public void clearTransientAttributes()
    {
        super.clearTransientAttributes();
        if (__tlogo instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__tlogo).clearTransientAttributes();
        }
        if (__objectStatus instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__objectStatus).clearTransientAttributes();
        }
        if (__objectVersion instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__objectVersion).clearTransientAttributes();
        }
        if (__origin instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__origin).clearTransientAttributes();
        }
        if (__visibility instanceof IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance)__visibility).clearTransientAttributes();
        }
    }

    /**
     * Only the plain and enum-typed attributes are included. The texts are in
     * get___AllTextsLanguageDependent, and links come from the container. The two flags are boxed.
     */
    public Map get___AttributesValues() {
        Map map = new HashMap();
        map.put("tlogo",getTlogo());
        map.put("originalLanguage",getOriginalLanguage());
        map.put("generated", new Boolean(isGenerated()));
        map.put("contentRelease",getContentRelease());
        map.put("contentTimeStamp",getContentTimeStamp());
        map.put("componentBCT",getComponentBct());
        map.put("lastChangeAt",getLastChangeAt());
        map.put("objectStatus",getObjectStatus());
        map.put("objectVersion",getObjectVersion());
        map.put("owner",getOwner());
        map.put("icon",getIcon());
        map.put("queryElementType",getQueryElementType());
        map.put("techname",getTechname());
        map.put("origin",getOrigin());
        map.put("name",getName());
        map.put("visibility",getVisibility());
        map.put("isAbstract", new Boolean(isAbstract()));
        return map;
    }

    /**
     * Gets the names of the attributes that should not be persisted.
     * @param transientFields the set of transient fields
     */
    protected void ___getFieldsTransient(Set transientFields)
    {
        // The names added here are every link plus the enum-typed attributes. The texts and the
        // plain string and boolean fields are not added.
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
