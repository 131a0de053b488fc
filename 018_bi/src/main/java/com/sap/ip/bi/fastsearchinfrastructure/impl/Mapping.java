/*
 * Represents one mapping object of a metadata repository as a reflective javax.jmi instance. Plain
 * attributes sit in fields, the short and long texts in maps keyed by the language of the
 * connection locale, and association ends in the repository's associations container. Public
 * setters check the connection, do nothing in read-only state, and otherwise mark the instance
 * changed and record the attribute name. refSetValue and refGetValue turn feature names into ids
 * through a lazily built static map and reach the same fields and accessors. ___copy, ___clone,
 * refDelete and the repository and transient hooks keep fields, enum-kind values and linked
 * objects in step with the repository.
 */
package com.sap.ip.bi.fastsearchinfrastructure.impl;

import java.io.Serializable;

/**
 *  generated instance specific facade
 */
public class Mapping extends com.sap.ip.mmr.mof14.generic.RefObject implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.fastsearchinfrastructure.Mapping {

    /**
     * Fixed serialization id; changing it stops instances serialized under the current value from
     * deserializing into this class.
     */
    static final long serialVersionUID = -1792757586L;

    /**
     * Both short constructors end in ___init, so every instance carries the same type metadata
     * whichever constructor creates it.
     */
    public Mapping() {
        ___init();
    }

    /**
     * The superclass binds the instance to the given repository before ___init runs; ___clone
     * creates its copies through this constructor.
     */
    public Mapping(com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Plain attribute fields start as null, or false for the booleans. The full constructor,
     * refSetValue and ___copy write them directly, without the read-only check the public setters
     * apply.
     */
    protected String __name = null;
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

    /**
     * Every public getter first calls assertConnectionOpen with the same label string, so reads go
     * through the same connection check as writes; the label does not name the getter that calls
     * it.
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");

        return __name;
    }

    /**
     * Pattern shared by every plain-attribute setter: check the connection, then return without
     * error when the state is STATE_READ_ONLY. Otherwise store the value as given (null included),
     * mark the instance STATE_CHANGED and record the attribute name for change tracking.
     */
    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __name = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");

    }

    /**
     * Returns the name without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }

    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");


        return __visibility;
    }

    /**
     * Same read-only guard and change tracking as setName. The value is stored by reference, so
     * the enum-kind object is shared with the caller.
     */
    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __visibility = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");

    }

    /**
     * String form of the visibility: null stays null, anything else becomes its toString text.
     * Unlike getVisibility it makes no connection check.
     */
    public String get__visibility() {
        if (__visibility == null) {
            return null;
        }
        return __visibility.toString();
    }

    /**
     * Rebuilds the visibility from a name through VisibilityKindEnum.forName. The field is written
     * directly, so read-only state is not checked and the instance is not marked changed.
     */
    public void set__visibility(String value) {
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }

    /**
     * Short texts per language. The key is the language code of the connection locale and the
     * value is the text. The map starts non-null, so it can be read before any text is loaded.
     */
    protected java.util.Map __textShort = new java.util.HashMap();

    public String getTextShort() {
        assertConnectionOpen("___createInstance(...)");

        // Without a repository there is no locale and no text store, so the getter returns null
        // and does not consult the cached map at all.
        if (get___Repository() != null) {
            // Language key for both the cache lookup and the repository query. For example, an
            // English connection locale gives the key "en", so only the "en" entry is read or
            // filled.
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);

            if (desc == null) {
                // Cache miss: fetch every text of this object for the language and push each one
                // through refSetValue. Only the "textShort" entry is cached under the
                // language key and returned. If none comes back, the result is null, and the next
                // call queries again.
                java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
                java.util.Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // compareTo equal to zero is an exact, case-sensitive match, so only the key
                    // "textShort" fills the cache; "textLong" and other keys are only routed
                    // through refSetValue.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // Each key returned by selectTexts must be a name in the feature id map, or
                    // refSetValue throws InvalidCallException. Each call also marks the instance
                    // STATE_CHANGED, so the first read of a text changes the state.
                    refSetValue(atrName, txt);

                }
            }
            // Holds the cached or freshly fetched text. It is null when the repository returns no
            // "textShort" entry for this language.
            return desc;
        } else {
            return null;
        }
    }

    /**
     * Returns the live per-language map, not a copy. ___copy and get___AllTextsLanguageDependent
     * read it this way, and changes made through it skip the read-only check and the change
     * tracking.
     */
    public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {


        return __textShort;
    }

    /**
     * Same live map as getTextShortAllLanguages, without the JmiException declaration.
     */
    public java.util.Map get__textShort() {


        return __textShort;
    }

    /**
     * Merges rather than replaces. A language already present keeps its text unless the given map
     * has the same key, and a null map is ignored. No state change is recorded.
     */
    public void set__textShort(java.util.Map data) {
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        // The field starts non-null, but this setter and ___copy recreate it when it is null so
        // that the put below cannot fail.
        if (__textShort == null) {
            __textShort = new java.util.HashMap();
        }
        // With no repository there is no language key, so the text is dropped and the state stays
        // as it was. The attribute name is still recorded below.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Replaces only the entry of the current language. With locale "de", setting "Sales"
            // leaves an existing "en" text untouched.
            __textShort.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textShort");

    }

    /**
     * Long texts per language, keyed and filled the same way as the short-text map.
     */
    protected java.util.Map __textLong = new java.util.HashMap();
    protected com.sap.ip.bi.core.TlogoKind __tlogo;

    /**
     * Takes the same cache-then-query path as getTextShort and caches only the "textLong" entry. A
     * miss here also refreshes the short text of the same language, because refSetValue stores
     * every "textShort" entry it receives.
     */
    public String getTextLong() {
        assertConnectionOpen("___createInstance(...)");

        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);

            if (desc == null) {
                // Same lookup as getTextShort. Only the "textLong" entry is cached under the
                // language key; every text is still passed to refSetValue.
                java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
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
            // Null when no repository text exists for the current language; the next call will
            // query again.
            return desc;
        } else {
            return null;
        }
    }

    /**
     * Live map of every loaded language. ___copy copies it in full and
     * get___AllTextsLanguageDependent exposes it under "textLong".
     */
    public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {


        return __textLong;
    }

    public java.util.Map get__textLong() {


        return __textLong;
    }

    /**
     * Adds the given languages to the existing map. A null map is ignored, and neither a state
     * change nor an attribute name is recorded.
     */
    public void set__textLong(java.util.Map data) {
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        if (__textLong == null) {
            __textLong = new java.util.HashMap();
        }
        // Without a repository the long text is discarded, yet "textLong" is still recorded as
        // changed.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");

    }

    /**
     * Returns the stored enum-kind value directly; the string form is available through
     * get__tlogo.
     */
    public com.sap.ip.bi.core.TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");


        return __tlogo;
    }

    public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __tlogo = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");

    }

    /**
     * String form of tlogo, null when unset. It makes no connection check.
     */
    public String get__tlogo() {
        if (__tlogo == null) {
            return null;
        }
        return __tlogo.toString();
    }

    /**
     * Parses the name through TlogoKindEnum.forName and writes the field directly, with no
     * read-only check and no change tracking.
     */
    public void set__tlogo(String value) {
        __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
    }

    /**
     * Stored as given. The text maps are never keyed by this value; their key always comes from
     * the connection locale.
     */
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
        __originalLanguage = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");

    }

    /**
     * Primitive flag, so refSetValue needs a non-null Boolean for it and refGetValue returns it
     * boxed.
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

        __generated = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");

    }

    /**
     * Free string value, stored and returned unchanged, including null.
     */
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

        __contentRelease = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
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

        __contentTimeStamp = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");

    }

    /**
     * Java field and accessors spell the name componentBct.
     */
    protected String __componentBct = null;

    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");


        return __componentBct;
    }

    public void setComponentBct(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __componentBct = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        // The change is recorded as "componentBCT", the spelling also used by the feature id map
        // and get___AttributesValues, so a lookup by "componentBct" would not match.
        add___AttributeNamesChanged("componentBCT");

    }

    /**
     * Kept as a string; no parsing or format check happens here.
     */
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
        __lastChangeAt = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");

    }

    /**
     * Enum-kind values. Like visibility, tlogo and origin, each one that is a repository instance
     * gets this object as its composite owner and follows it in set___Repository and
     * clearTransientAttributes.
     */
    protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
    protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

    public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");

        return __objectStatus;
    }

    public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __objectStatus = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");

    }

    /**
     * String form of the status, null when unset; it skips the connection check.
     */
    public String get__objectStatus() {
        if (__objectStatus == null) {
            return null;
        }
        return __objectStatus.toString();
    }

    /**
     * Parses through ObjectStatusKindEnum.forName and writes the field directly, without marking
     * the instance changed.
     */
    public void set__objectStatus(String value) {
        __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
    }

    public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");

        return __objectVersion;
    }

    public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        __objectVersion = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");

    }

    /**
     * String form of the version, null when unset.
     */
    public String get__objectVersion() {
        if (__objectVersion == null) {
            return null;
        }
        return __objectVersion.toString();
    }

    /**
     * Parses through ObjectVersionKindEnum.forName with no read-only check and no change tracking.
     */
    public void set__objectVersion(String value) {
        __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
    }

    /**
     * Plain string attribute; refSetValue and ___copy write it without going through setOwner.
     */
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
        __owner = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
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

        __icon = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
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

        __queryElementType = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");

    }

    /**
     * Plain string attribute with the usual setter pattern; no format or uniqueness check happens
     * here.
     */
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
        __techname = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");

    }

    /**
     * Enum-kind attribute, handled like objectStatus in the constructor, refSetValue,
     * set___Repository and clearTransientAttributes.
     */
    protected com.sap.ip.bi.core.OriginKind __origin = null;

    public com.sap.ip.bi.core.OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");


        return __origin;
    }

    public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __origin = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");

    }

    /**
     * String form of the origin, null when unset.
     */
    public String get__origin() {
        if (__origin == null) {
            return null;
        }
        return __origin.toString();
    }

    /**
     * Parses through OriginKindEnum.forName and writes the field directly.
     */
    public void set__origin(String value) {
        __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
    }

    protected boolean __isAbstract = false;

    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");


        return __isAbstract;
    }

    /**
     * The setter is named setAbstract, while the recorded attribute and the feature key are both
     * "isAbstract".
     */
    public void setAbstract(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        __isAbstract = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");

    }

    /**
     * Single-valued association end. The container returns the objects linked to this instance
     * under the association id, and the first one is returned, or null when the list is null or
     * empty. With several links the result depends on the order the container reports.
     */
    public org.omg.cwm.objectmodel.core.ModelElement getSource() {
        assertConnectionOpen("getSource");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("D0642647-7957-41D6-100B-B3C5240E", this);
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.ModelElement) o;
    }

    /**
     * Passes the new value first and this instance second, the order that pairs with the
     * querySecondEnd call in getSource. No earlier link is removed here, and neither STATE_CHANGED
     * nor an attribute name is recorded.
     */
    public void setSource(org.omg.cwm.objectmodel.core.ModelElement newValue) {
        assertConnectionOpen("setSource");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("D0642647-7957-41D6-100B-B3C5240E", newValue, this);
    }

    /**
     * Same first-element lookup as getSource, under its own association id.
     */
    public org.omg.cwm.objectmodel.core.ModelElement getTarget() {
        assertConnectionOpen("getTarget");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("FFEB2709-C34A-4881-06D7-AC32103E", this);
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.ModelElement) o;
    }

    /**
     * Adds a link in the same order as setSource. The only guard is the read-only check.
     */
    public void setTarget(org.omg.cwm.objectmodel.core.ModelElement newValue) {
        assertConnectionOpen("setTarget");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("FFEB2709-C34A-4881-06D7-AC32103E", newValue, this);
    }

    /**
     * Multi-valued association end. In read-only state the container's list comes back wrapped in
     * UnmodifiableList; otherwise the list itself is returned, and refSetValue sets this feature
     * by calling addAll on it.
     */
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");

        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Same multi-valued pattern as getClientDependency, under the constraint association id.
     */
    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");

        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Same multi-valued pattern, under the importer association id.
     */
    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");

        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * getNamespace and getOwnedElement read the two opposite ends of one association id:
     * queryFirstEnd here, querySecondEnd in getOwnedElement.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
        assertConnectionOpen("getNamespace");

        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);

        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (org.omg.cwm.objectmodel.core.Namespace) o;
    }

    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        // The argument order is this, then newValue, the reverse of the other setters. It pairs
        // with the queryFirstEnd call in getNamespace.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * Objects linked at the other end of the namespace association. refDelete deletes each of them
     * before this instance.
     */
    public java.util.Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Same first-element lookup as getSource. The result is cast to User, so the linked object
     * must be one.
     */
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    }

    /**
     * Links the user with the same argument order as setSource.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setLastChangedBy");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    /**
     * Same first-element lookup under the responsible association id, cast to User.
     */
    public com.sap.ip.bi.businessinformation.User getResponsible() {
        assertConnectionOpen("getResponsible");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.businessinformation.User) o;
    }

    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        assertConnectionOpen("setResponsible");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    /**
     * First linked object under the package association id, cast to SoftwarePackage, or null when
     * nothing is linked.
     */
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
    }

    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    /**
     * getDependsOn and getUsedBy read opposite ends of one association id, so an object that this
     * one depends on lists this one among its users.
     */
    public java.util.Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");

        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * getSendDataTo and getReceiveDataFrom share one association id and differ only in which end
     * they query.
     */
    public java.util.Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");

        java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Only this end of the displayedIn association is exposed here; refSetValue adds to it with
     * addAll.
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
     * First object under the object-type association, cast to TlogoObjectType, or null when none
     * is linked.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");

        java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        Object o = null;

        if (list != null && list.size() > 0) {
            o = list.iterator().next();
        }
        return (com.sap.ip.bi.core.TlogoObjectType) o;
    }

    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

    /**
     * Declared as a List rather than a Collection, so refSetValue casts the value to List before
     * addAll. refDelete deletes every element of it.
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
     * Fills every attribute at once without the setters, so there is no read-only check, no
     * STATE_CHANGED and no recorded attribute name. The texts are keyed by the connection locale's
     * language, so a repository with a connection is required.
     */
    public Mapping(
            com.sap.ip.mmr.IRepository repository,
            String name,
            org.omg.cwm.objectmodel.core.VisibilityKind visibility,
            String textShort,
            String textLong,
            com.sap.ip.bi.core.TlogoKind tlogo,
            String originalLanguage,
            boolean generated,
            String contentRelease,
            String contentTimeStamp,
            String componentBct,
            String lastChangeAt,
            com.sap.ip.bi.core.ObjectStatusKind objectStatus,
            com.sap.ip.bi.core.ObjectVersionKind objectVersion,
            String owner,
            String icon,
            String queryElementType,
            String techname,
            com.sap.ip.bi.core.OriginKind origin,
            boolean isAbstract) {

        super(repository);
        ___init();
        __name = name;
        __visibility = visibility;
        // Enum-kind values that are repository instances take this object as their immediate
        // composite. The same five fields get this treatment in refSetValue and are followed in
        // set___Repository.
        if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
        }
        // A null textShort still creates an entry mapping the language to null, which getTextShort
        // treats as a cache miss and queries again.
        __textShort.put(
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                textShort);
        __textLong.put(
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                textLong);
        __tlogo = tlogo;
        if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
        }
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBct;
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
        __isAbstract = isAbstract;

    }

    /**
     * Sets the type metadata: the qualified type name as the segments bi,
     * FastSearchInfrastructure, Mapping; its package path; and the meta-object id.
     * set___MofIdMetaObject cannot change that id afterwards.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi", "FastSearchInfrastructure", "Mapping"};
        ___mofIdMetaObject = "BFAB0D7F-F6F0-4F5E-38B9-EE6EBFC7";
        ___qualifiedNameImmediatePackage = new String[]{"bi", "FastSearchInfrastructure"};
    }


    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IMMRInstance#___clone()
     */
    public com.sap.ip.mmr.IMMRInstance ___clone() {
        // The clone shares this instance's repository and its MMR id, so both refer to the same
        // repository object; attribute values and texts come over through ___copy.
        com.sap.ip.mmr.IMMRInstance mmri = new Mapping(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IMMRInstance#throwsConstraintViolations()
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.mmr.IMMRInstance#set___MofIdMetaObject()
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // Ignores its argument, so the meta-object id set by ___init stays the same for every
        // instance.
        return;
    }

    /**
     * a map from feature names to their integer ids
     */
    private static transient java.util.Map ___mapFeatureId = null;
    /**
     * id for attribute name
     */
    public static final int ___FeatureID_name = 0;
    /**
     * id for attribute visibility
     */
    public static final int ___FeatureID_visibility = 1;
    /**
     * id for attribute textShort
     */
    public static final int ___FeatureID_textShort = 2;
    /**
     * id for attribute textLong
     */
    public static final int ___FeatureID_textLong = 3;
    /**
     * id for attribute tlogo
     */
    public static final int ___FeatureID_tlogo = 4;
    /**
     * id for attribute originalLanguage
     */
    public static final int ___FeatureID_originalLanguage = 5;
    /**
     * id for attribute generated
     */
    public static final int ___FeatureID_generated = 6;
    /**
     * id for attribute contentRelease
     */
    public static final int ___FeatureID_contentRelease = 7;
    /**
     * id for attribute contentTimeStamp
     */
    public static final int ___FeatureID_contentTimeStamp = 8;
    /**
     * id for attribute componentBct
     */
    public static final int ___FeatureID_componentBct = 9;
    /**
     * id for attribute lastChangeAt
     */
    public static final int ___FeatureID_lastChangeAt = 10;
    /**
     * id for attribute objectStatus
     */
    public static final int ___FeatureID_objectStatus = 11;
    /**
     * id for attribute objectVersion
     */
    public static final int ___FeatureID_objectVersion = 12;
    /**
     * id for attribute owner
     */
    public static final int ___FeatureID_owner = 13;
    /**
     * id for attribute icon
     */
    public static final int ___FeatureID_icon = 14;
    /**
     * id for attribute queryElementType
     */
    public static final int ___FeatureID_queryElementType = 15;
    /**
     * id for attribute techname
     */
    public static final int ___FeatureID_techname = 16;
    /**
     * id for attribute origin
     */
    public static final int ___FeatureID_origin = 17;
    /**
     * id for attribute isAbstract
     */
    public static final int ___FeatureID_isAbstract = 18;
    /**
     * id for attribute source
     */
    public static final int ___FeatureID_source = 19;
    /**
     * id for attribute target
     */
    public static final int ___FeatureID_target = 20;
    /**
     * id for attribute clientDependency
     */
    public static final int ___FeatureID_clientDependency = 21;
    /**
     * id for attribute constraint
     */
    public static final int ___FeatureID_constraint = 22;
    /**
     * id for attribute importer
     */
    public static final int ___FeatureID_importer = 23;
    /**
     * id for attribute namespace
     */
    public static final int ___FeatureID_namespace = 24;
    /**
     * id for attribute ownedElement
     */
    public static final int ___FeatureID_ownedElement = 25;
    /**
     * id for attribute lastChangedBy
     */
    public static final int ___FeatureID_lastChangedBy = 26;
    /**
     * id for attribute responsible
     */
    public static final int ___FeatureID_responsible = 27;
    /**
     * id for attribute softwarePackage
     */
    public static final int ___FeatureID_softwarePackage = 28;
    /**
     * id for attribute dependsOn
     */
    public static final int ___FeatureID_dependsOn = 29;
    /**
     * id for attribute usedBy
     */
    public static final int ___FeatureID_usedBy = 30;
    /**
     * id for attribute sendDataTo
     */
    public static final int ___FeatureID_sendDataTo = 31;
    /**
     * id for attribute receiveDataFrom
     */
    public static final int ___FeatureID_receiveDataFrom = 32;
    /**
     * id for attribute displayedIn
     */
    public static final int ___FeatureID_displayedIn = 33;
    /**
     * id for attribute objectType
     */
    public static final int ___FeatureID_objectType = 34;
    /**
     * id for attribute feature
     */
    public static final int ___FeatureID_feature = 35;
    /**
     * id for attribute ___description
     */
    public static final int ___FeatureID____description = 36;
    /**
     * id for attribute ___qualifiedNameOfType
     */
    public static final int ___FeatureID____qualifiedNameOfType = 37;
    /**
     * id for attribute ___deployUnit
     */
    public static final int ___FeatureID____deployUnit = 38;

    /**
     * Fills the map from feature names to feature ids on first use
     */
    public void initFeatureConstants() {
        // Builds the shared static map once; later calls find it non-null and do nothing. It has
        // 41 keys for the 39 ids: textShortAllLanguages shares id 2 with textShort and
        // textLongAllLanguages shares id 3 with textLong, so refGetValue has to compare the name
        // again.
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("name", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_name));
            ___mapFeatureId.put("visibility", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_visibility));
            ___mapFeatureId.put("textShort", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textShort));
            ___mapFeatureId.put("textShortAllLanguages", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textLong));
            ___mapFeatureId.put("tlogo", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_generated));
            ___mapFeatureId.put("contentRelease", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_contentTimeStamp));
            ___mapFeatureId.put("componentBCT", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_componentBct));
            ___mapFeatureId.put("lastChangeAt", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_lastChangeAt));
            ___mapFeatureId.put("objectStatus", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectStatus));
            ___mapFeatureId.put("objectVersion", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectVersion));
            ___mapFeatureId.put("owner", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_owner));
            ___mapFeatureId.put("icon", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_icon));
            ___mapFeatureId.put("queryElementType", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_queryElementType));
            ___mapFeatureId.put("techname", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_techname));
            ___mapFeatureId.put("origin", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_origin));
            ___mapFeatureId.put("isAbstract", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_isAbstract));
            ___mapFeatureId.put("source", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_source));
            ___mapFeatureId.put("target", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_target));
            ___mapFeatureId.put("clientDependency", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_constraint));
            ___mapFeatureId.put("importer", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_importer));
            ___mapFeatureId.put("namespace", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_namespace));
            ___mapFeatureId.put("ownedElement", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_ownedElement));
            ___mapFeatureId.put("lastChangedBy", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_lastChangedBy));
            ___mapFeatureId.put("responsible", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_responsible));
            ___mapFeatureId.put("softwarePackage", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_softwarePackage));
            ___mapFeatureId.put("dependsOn", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_dependsOn));
            ___mapFeatureId.put("usedBy", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_usedBy));
            ___mapFeatureId.put("sendDataTo", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_sendDataTo));
            ___mapFeatureId.put("receiveDataFrom", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_receiveDataFrom));
            ___mapFeatureId.put("displayedIn", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_displayedIn));
            ___mapFeatureId.put("objectType", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectType));
            ___mapFeatureId.put("feature", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_feature));
            ___mapFeatureId.put("___description", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____deployUnit));
        }
    }

    /**
     * Reflective setter. A null name throws InvalidNameException, and a name missing from the map
     * throws InvalidCallException. Plain attributes are written after their getter runs, ignoring
     * read-only state and recording no attribute name but marking the instance changed.
     * Associations go through their setters or addAll.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_name:
                // Calling the getter runs its connection check before the field is overwritten;
                // the returned value is discarded.
                this.getName();
                this.__name = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_visibility:
                this.getVisibility();
                this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
                // Gives an enum-kind value that is a repository instance this object as composite
                // owner, as the full constructor does.
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textShort:
                // Text writes always go to the current connection language. With locale "de",
                // refSetValue("textShort", "Umsatz") replaces only the "de" entry. A null value
                // stores a null entry, which refDelete relies on.
                this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textLong:
                this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_tlogo:
                this.getTlogo();
                this.__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_originalLanguage:
                this.getOriginalLanguage();
                this.__originalLanguage = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_generated:
                this.isGenerated();
                // The value must be a non-null Boolean: null fails on unboxing with
                // NullPointerException, and any other type fails with ClassCastException.
                this.__generated = ((Boolean) value).booleanValue();
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_contentRelease:
                this.getContentRelease();
                this.__contentRelease = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_contentTimeStamp:
                this.getContentTimeStamp();
                this.__contentTimeStamp = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_componentBct:
                this.getComponentBct();
                this.__componentBct = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_lastChangeAt:
                this.getLastChangeAt();
                this.__lastChangeAt = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectStatus:
                this.getObjectStatus();
                this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectVersion:
                this.getObjectVersion();
                this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_owner:
                this.getOwner();
                this.__owner = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_icon:
                this.getIcon();
                this.__icon = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_queryElementType:
                this.getQueryElementType();
                this.__queryElementType = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_techname:
                this.getTechname();
                this.__techname = (String) value;
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_origin:
                this.getOrigin();
                this.__origin = (com.sap.ip.bi.core.OriginKind) value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
                }
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_isAbstract:
                this.isAbstract();
                // Same Boolean requirement as the generated flag.
                this.__isAbstract = ((Boolean) value).booleanValue();
                this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_source:
                // Single-valued associations delegate to their public setters, so the read-only
                // guard applies here, unlike the plain-attribute cases above.
                setSource((org.omg.cwm.objectmodel.core.ModelElement) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_target:
                setTarget((org.omg.cwm.objectmodel.core.ModelElement) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_clientDependency:
                // Collection features add the given elements to the current links rather than
                // replacing them. The value must be a Collection, and in read-only state the
                // target is an UnmodifiableList.
                getClientDependency().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_constraint:
                getConstraint().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_importer:
                getImporter().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_namespace:
                setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_ownedElement:
                getOwnedElement().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_lastChangedBy:
                setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_responsible:
                setResponsible((com.sap.ip.bi.businessinformation.User) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_softwarePackage:
                setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_dependsOn:
                getDependsOn().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_usedBy:
                getUsedBy().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_sendDataTo:
                getSendDataTo().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_receiveDataFrom:
                getReceiveDataFrom().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_displayedIn:
                getDisplayedIn().addAll((java.util.Collection) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectType:
                setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_feature:
                // Unlike the other collection cases, the value must be a List.
                getFeature().addAll((java.util.List) value);
                break;


            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____description:
                set___Description((String) value);
                break;
            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____qualifiedNameOfType:
                // The qualified type name arrives as one encoded string and is decoded into
                // segments; refGetValue returns it in encoded form through encodeMmrQualifiedName.
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____deployUnit:
                set___DeployUnit((String) value);
                break;
            // Reached only by an id in the map that has no case here. A new feature needs an id
            // constant, a map entry and a case in both switches.
            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");


        }

    }

    /**
     * Reflective getter with the same name checks as refSetValue. Booleans come back boxed, and
     * associations come back as the object or list their getters return.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);

        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch (featureId.intValue()) {

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_name:
                oReturn = this.getName();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_visibility:
                oReturn = this.getVisibility();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textShort:
                // Reads only the cached entry for the current language and never queries the
                // repository, unlike getTextShort. With only "en" cached and locale "de", this
                // gives null, while getTextShort would query.
                if (featureName.compareTo("textShort") == 0) {
                    oReturn = this.__textShort.get(
                            this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()
                    );
                } else if (featureName.compareTo("textShortAllLanguages") == 0) {
                    // The alias name returns the live map of every language, the same object
                    // getTextShortAllLanguages returns.
                    oReturn = this.__textShort;
                }
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_textLong:
                // Same name check as for the short text: the current-language cache entry or the
                // whole live map.
                if (featureName.compareTo("textLong") == 0) {
                    oReturn = this.__textLong.get(
                            this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()
                    );
                } else if (featureName.compareTo("textLongAllLanguages") == 0) {
                    oReturn = this.__textLong;
                }
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_tlogo:
                oReturn = this.getTlogo();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_originalLanguage:
                oReturn = this.getOriginalLanguage();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_generated:
                oReturn = new Boolean(this.isGenerated());
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_contentRelease:
                oReturn = this.getContentRelease();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_contentTimeStamp:
                oReturn = this.getContentTimeStamp();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_componentBct:
                oReturn = this.getComponentBct();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_lastChangeAt:
                oReturn = this.getLastChangeAt();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectStatus:
                oReturn = this.getObjectStatus();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectVersion:
                oReturn = this.getObjectVersion();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_owner:
                oReturn = this.getOwner();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_icon:
                oReturn = this.getIcon();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_queryElementType:
                oReturn = this.getQueryElementType();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_techname:
                oReturn = this.getTechname();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_origin:
                oReturn = this.getOrigin();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_isAbstract:
                oReturn = new Boolean(this.isAbstract());
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_source:
                oReturn = this.getSource();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_target:
                oReturn = this.getTarget();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_clientDependency:
                oReturn = this.getClientDependency();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_constraint:
                oReturn = this.getConstraint();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_importer:
                oReturn = this.getImporter();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_namespace:
                oReturn = this.getNamespace();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_ownedElement:
                oReturn = this.getOwnedElement();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_lastChangedBy:
                oReturn = this.getLastChangedBy();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_responsible:
                oReturn = this.getResponsible();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_softwarePackage:
                oReturn = this.getSoftwarePackage();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_dependsOn:
                oReturn = this.getDependsOn();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_usedBy:
                oReturn = this.getUsedBy();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_sendDataTo:
                oReturn = this.getSendDataTo();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_receiveDataFrom:
                oReturn = this.getReceiveDataFrom();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_displayedIn:
                oReturn = this.getDisplayedIn();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_objectType:
                oReturn = this.getObjectType();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID_feature:
                oReturn = this.getFeature();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____description:
                oReturn = this.get___Description();
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____qualifiedNameOfType:
                // Encodes the name segments set by ___init back into the single string form that
                // refSetValue decodes.
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                break;

            case com.sap.ip.bi.fastsearchinfrastructure.impl.Mapping.___FeatureID____deployUnit:
                oReturn = this.get___DeployUnit();
                break;
            default:
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }

        return oReturn;
    }

    /**
     * No operations are defined for this type, so any operation name and arguments give null after
     * the connection check.
     */
    public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");


        /* no operations defined in this class, leaving call empty */

        return null;
    }

    /**
     * Copies the plain attributes and both text maps from another Mapping through its public
     * getters, so the source's connection check runs for each read. Values are assigned directly,
     * with no read-only check or change tracking. Associations are not copied because they live in
     * the associations container.
     */
    @Override
    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
        super.___copy(o);
        // When o is not a Mapping, only the superclass part is copied and every attribute here
        // keeps its value.
        if (o instanceof com.sap.ip.bi.fastsearchinfrastructure.Mapping) {

            this.__name = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getName();

            this.__visibility = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getVisibility();

            if (this.__textShort == null) {
                this.__textShort = new java.util.HashMap();
            }
            // Clearing before putAll makes the languages match the source exactly; otherwise
            // languages present only here would survive the copy.
            this.__textShort.clear();
            this.__textShort.putAll(((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getTextShortAllLanguages());

            if (this.__textLong == null) {
                this.__textLong = new java.util.HashMap();
            }
            this.__textLong.clear();
            this.__textLong.putAll(((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getTextLongAllLanguages());

            this.__tlogo = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getTlogo();

            this.__originalLanguage = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getOriginalLanguage();

            // Primitive flags are copied by value; enum-kind values and strings are copied by
            // reference.
            this.__generated = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).isGenerated();

            this.__contentRelease = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getContentRelease();

            this.__contentTimeStamp = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getContentTimeStamp();

            this.__componentBct = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getComponentBct();

            this.__lastChangeAt = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getLastChangeAt();

            this.__objectStatus = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getObjectStatus();

            this.__objectVersion = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getObjectVersion();

            this.__owner = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getOwner();

            this.__icon = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getIcon();

            this.__queryElementType = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getQueryElementType();

            this.__techname = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getTechname();

            this.__origin = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).getOrigin();

            this.__isAbstract = ((com.sap.ip.bi.fastsearchinfrastructure.Mapping) o).isAbstract();

        }
    }

    /**
     * Deletes this instance together with the objects it composes. It collects the owned elements
     * and features, appends itself, and then deletes every collected object except itself and
     * removes all links of each one, itself included. Last, it removes this instance from its
     * class. The repository flag marks the cascade as running and is cleared at the end.
     */
    public void refDelete() {
        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
        //create empty list of objects to delete
        java.util.List list = new java.util.ArrayList();
        //prepare iterator
        java.util.Iterator i = null;
        //prepare a RefObject
        javax.jmi.reflect.RefObject ro = null;
        //prepare a collection
        java.util.Collection c = null;


        //ownedElement

        c = (java.util.Collection) this.refGetValue("ownedElement");
        // Null entries are skipped, so the deletion loop below never reaches a null.
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                list.add(ro);
            }
        }
        //textShort

        // the text values are plain strings, so only actual RefObjects are collected
        Object text = this.refGetValue("textShort");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null) {
            list.add(ro);
        }
        // Writes a null under the current language only; texts in other languages stay in the map.
        this.refSetValue("textShort", null);
        //textLong

        text = this.refGetValue("textLong");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null) {
            list.add(ro);
        }
        this.refSetValue("textLong", null);
        //feature

        c = (java.util.Collection) this.refGetValue("feature");
        // Features are collected like owned elements and deleted with them.
        i = c.iterator();
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                list.add(ro);
            }
        }

        //delete dependencies
        list.add(this);
        // This instance is last in the list, so its own links are removed only after every child
        // has been deleted and unlinked.
        i = list.iterator();

        //run over complete list
        while (i.hasNext()) {
            //get next element
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                //refDelete for each object except this
                if (!ro.equals(this)) {
                    // Each child runs its own refDelete, so the deletion cascades down owned
                    // elements and features.
                    ro.refDelete();
                }
                //delete all links
                this.get___Repository().removeAllLinks(ro);
            }
        }
        // Removal from the class comes after removeAllLinks has run for this instance.
        javax.jmi.reflect.RefClass rcl = refClass();
        ((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);


        ((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Gathers every language-dependent text under its feature name: the inherited descriptions
     * plus the live short and long text maps. An instance with only English texts gives
     * "textShort" mapped to a map holding "en".
     */
    public java.util.Map get___AllTextsLanguageDependent() {
        java.util.Map map = new java.util.HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
    }

    @Override
    public void set___Repository(com.sap.ip.mmr.IRepository repository) {
        // After the superclass switches the repository, each of the five enum-kind values that is
        // itself a repository instance is moved to the same repository.
        super.set___Repository(repository);
        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
        }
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
    }

    @Override
    public void clearTransientAttributes() {
        // Clears transient state in the superclass and then in the same five enum-kind values that
        // set___Repository updates.
        super.clearTransientAttributes();
        if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
            ((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
        }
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
    }

    /**
     * Get all attributes of the current element as a map
     * @return map with all attributes of the current element
     */
    public java.util.Map get___AttributesValues() {
        // Only plain single-valued attributes appear; both text maps and every association are
        // left out. Booleans are boxed, and the component key is spelled componentBCT to match the
        // feature map.
        java.util.Map map = new java.util.HashMap();
        map.put("name", getName());
        map.put("visibility", getVisibility());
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
        map.put("isAbstract", new Boolean(isAbstract()));


        return map;
    }

    @Override
    protected void ___getFieldsTransient(java.util.Set transientFields) {
        // Adds every association end and the five enum-kind attributes to the set the superclass
        // started. Plain strings, booleans and the two text maps are not listed.
        super.___getFieldsTransient(transientFields);
        transientFields.add("source");
        transientFields.add("target");
        transientFields.add("visibility");
        transientFields.add("clientDependency");
        transientFields.add("constraint");
        transientFields.add("importer");
        transientFields.add("namespace");
        transientFields.add("ownedElement");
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
        transientFields.add("feature");
    }
}
