/*
 * Holds one data source field as a repository metadata object. Plain fields keep its attributes,
 * per-language maps keep its short and long texts, and links in the repository's association
 * container hold its references to other objects. The attribute setters ignore writes on read-only
 * instances; otherwise they store the value, mark the instance changed and record the attribute
 * name. The reflective refSetValue and refGetValue look a feature name up in a lazily built static
 * table of numeric IDs and dispatch to the same fields or accessors, and the text getters use
 * refSetValue to spread texts loaded for the current language. Copying, cloning, deletion and
 * repository propagation also walk the component values, such as the multiplicity.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ConversionExit;
import com.sap.ip.bi.core.InfoObject;
import com.sap.ip.bi.whm.DataSourceFieldSelectionType;
import com.sap.ip.bi.whm.DataSourceFieldSelectionTypeEnum;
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

import javax.jmi.reflect.CompositionViolationException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.ChangeableKindEnum;
import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.OrderingKindEnum;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.ScopeKindEnum;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Extends the reflective repository object base, whose state, repository, open-connection check
 * and changed-names list the accessors here rely on. It implements the public field interface,
 * through which ___copy reads any source field.
 */
public class DataSourceField 
        extends RefObject
        implements Serializable, IMMRInstance,com.sap.ip.bi.whm.DataSourceField {

    /**
     * Fixed serial version, so Java serialization keeps matching as long as this value stays the
     * same; the static feature table is not part of an instance's serialized state.
     */
    static final long serialVersionUID = -839318667;

    /**
     * Creates an instance without a repository; ___init still fills in the type metadata that
     * every constructor sets.
     */
    public DataSourceField() {
        super();
        ___init();
    }

    /**
     * Passes the repository to the base class; the text accessors and association methods later
     * reach it through get___Repository.
     */
    public DataSourceField(IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * Attribut: name default is null  Rueckgabewert: String
     */
    protected String __name = null;

    /**
     * Getter for attribute <b>name</b>
     */
    public String getName() {
        // Runs the inherited open-connection check before returning the stored field, which is
        // null until set.
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * Setter for attribute <b>name</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setName(String newValue) {
        // Setter pattern shared by the attribute setters: check the connection, drop the write
        // silently when the instance is read-only, then store the value, set the state to changed
        // and hand the attribute name to add___AttributeNamesChanged.
        assertConnectionOpen("___createInstance(...)");
        // A read-only instance returns here without any exception, so a caller cannot tell from
        // this method that nothing was stored.
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __name = newValue;
        // The state and the changed-name entry are updated only on this path, after the value is
        // stored.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Getter for attribute <b>name</b>
     * no connection open check!
     */
    protected String get___NameMetamodelSpecific() {
        // Unlike getName, skips the open-connection check, so it can be used when no connection is
        // open.
        return __name;
    }

    /**
     * Attribut: visibility default is null  Rueckgabewert: VisibilityKind
     */
    protected VisibilityKind __visibility;

    /**
     * Getter for attribute <b>visibility</b>
     */
    public VisibilityKind getVisibility() {
        // Returns the stored visibility reference as it is, null until set.
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * Setter for attribute <b>visibility</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setVisibility(VisibilityKind newValue) {
        // Same read-only and change-tracking steps as setName; the value is stored without the
        // composite ownership check that setMultiplicity makes.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __visibility = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    /**
     * Generic getter for attribute <b>visibility</b> in its persistent form
     *  @return String
     */
    public String get__visibility() {
        // The persistent form is the enum's toString text; a null field gives null rather than a
        // string.
        if (__visibility == null)
            return null;
        else
            return __visibility.toString();
    }

    /**
     * Generic setter for attribute <b>visibility</b>
     *  @param value
     *            corresponding value
     */
    public void set__visibility(String value) {
        // Converts the persistent text back with VisibilityKindEnum.forName; this path skips the
        // connection check, the read-only check and change tracking, so loading a stored value
        // does not mark the instance changed.
        this.__visibility = VisibilityKindEnum.forName(value);
    }

    /**
     * Attribut: ownerScope default is null  Rueckgabewert: ScopeKind
     */
    protected ScopeKind __ownerScope = null;

    /**
     * Getter for attribute <b>ownerScope</b>
     */
    public ScopeKind getOwnerScope() {
        // Returns the owner scope as stored, null until set.
        assertConnectionOpen("___createInstance(...)");
        return __ownerScope;
    }

    /**
     * Setter for attribute <b>ownerScope</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setOwnerScope(ScopeKind newValue) {
        // Same pattern as the other attribute setters; a read-only instance keeps its old owner
        // scope.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __ownerScope = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("ownerScope");
    }

    /**
     * Generic getter for attribute <b>ownerScope</b> in its persistent form
     *  @return String
     */
    public String get__ownerScope() {
        // Null stays null; otherwise the scope's toString text is the persistent form.
        if (__ownerScope == null)
            return null;
        else
            return __ownerScope.toString();
    }

    /**
     * Generic setter for attribute <b>ownerScope</b>
     *  @param value
     *            corresponding value
     */
    public void set__ownerScope(String value) {
        // Restores the owner scope from text through ScopeKindEnum.forName, with no state change
        // or change-name entry.
        this.__ownerScope = ScopeKindEnum.forName(value);
    }

    /**
     * Attribut: changeability default is null  Rueckgabewert: ChangeableKind
     */
    protected ChangeableKind __changeability;

    /**
     * Getter for attribute <b>changeability</b>
     */
    public ChangeableKind getChangeability() {
        // Returns the stored changeability, null until set.
        assertConnectionOpen("___createInstance(...)");
        return __changeability;
    }

    /**
     * Setter for attribute <b>changeability</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setChangeability(ChangeableKind newValue) {
        // Writes are dropped on read-only instances; otherwise the instance is marked changed
        // under the name "changeability".
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __changeability = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("changeability");
    }

    /**
     * Generic getter for attribute <b>changeability</b> in its persistent form
     *  @return String
     */
    public String get__changeability() {
        // Persistent text of the changeability, or null when none is set.
        if (__changeability == null)
            return null;
        else
            return __changeability.toString();
    }

    /**
     * Generic setter for attribute <b>changeability</b>
     *  @param value
     *            corresponding value
     */
    public void set__changeability(String value) {
        // Parses the changeability text with ChangeableKindEnum.forName, bypassing the connection
        // and read-only checks.
        this.__changeability = ChangeableKindEnum.forName(value);
    }

    /**
     * Attribut: multiplicity default is null  Rueckgabewert: Multiplicity
     */
    protected Multiplicity __multiplicity = null;

    /**
     * Getter for attribute <b>multiplicity</b>
     */
    public Multiplicity getMultiplicity() {
        // Returns the multiplicity component, which this instance owns as its composite once set
        // through setMultiplicity or the constructor.
        assertConnectionOpen("___createInstance(...)");
        return __multiplicity;
    }

    /**
     * Setter for attribute <b>multiplicity</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setMultiplicity(Multiplicity newValue) {
        // The multiplicity is held as a composite component of this field, so besides the usual
        // pattern this setter enforces single ownership.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // assure a correct composition relation
        if (get___Repository() != null && newValue != null) {
            // A value already owned by another composite is rejected with
            // CompositionViolationException before any field changes; a value owned by no one or
            // by this instance is accepted, and its composite is then set to this. Without a
            // repository, both the check and the ownership update are skipped.
            if (((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != null
                    && ((javax.jmi.reflect.RefObject) newValue).refImmediateComposite() != this)
                throw new CompositionViolationException(newValue, null);
            ((IMMRInstance) newValue).set___ImmediateComposite(this);
        }
        // Reached only after the ownership check passes, so a rejected value never replaces the
        // current one.
        __multiplicity = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("multiplicity");
    }

    /**
     * Attribut: ordering default is null  Rueckgabewert: OrderingKind
     */
    protected OrderingKind __ordering = null;

    /**
     * Getter for attribute <b>ordering</b>
     */
    public OrderingKind getOrdering() {
        // Returns the stored ordering, null until set.
        assertConnectionOpen("___createInstance(...)");
        return __ordering;
    }

    /**
     * Setter for attribute <b>ordering</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setOrdering(OrderingKind newValue) {
        // Same read-only guard and change tracking as the other attribute setters.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __ordering = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("ordering");
    }

    /**
     * Generic getter for attribute <b>ordering</b> in its persistent form
     *  @return String
     */
    public String get__ordering() {
        // Persistent text of the ordering, or null.
        if (__ordering == null)
            return null;
        else
            return __ordering.toString();
    }

    /**
     * Generic setter for attribute <b>ordering</b>
     *  @param value
     *            corresponding value
     */
    public void set__ordering(String value) {
        // Restores the ordering from text through OrderingKindEnum.forName without marking the
        // instance changed.
        this.__ordering = OrderingKindEnum.forName(value);
    }

    /**
     * Attribut: targetScope default is null  Rueckgabewert: ScopeKind
     */
    protected ScopeKind __targetScope = null;

    /**
     * Getter for attribute <b>targetScope</b>
     */
    public ScopeKind getTargetScope() {
        // Returns the stored target scope, null until set.
        assertConnectionOpen("___createInstance(...)");
        return __targetScope;
    }

    /**
     * Setter for attribute <b>targetScope</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setTargetScope(ScopeKind newValue) {
        // A read-only instance silently keeps its old target scope.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __targetScope = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("targetScope");
    }

    /**
     * Generic getter for attribute <b>targetScope</b> in its persistent form
     *  @return String
     */
    public String get__targetScope() {
        // The target scope's toString text, or null when unset.
        if (__targetScope == null)
            return null;
        else
            return __targetScope.toString();
    }

    /**
     * Generic setter for attribute <b>targetScope</b>
     *  @param value
     *            corresponding value
     */
    public void set__targetScope(String value) {
        // Uses the same ScopeKindEnum.forName conversion as ownerScope; no state change is made.
        this.__targetScope = ScopeKindEnum.forName(value);
    }

    /**
     * Attribut: textShort, per language  Rueckgabewert: String
     */
    protected Map __textShort = new HashMap();

    /**
     * Getter for attribute <b>textShort</b>
     *  returns the text in the current locale
     */
    public String getTextShort() {
        // Texts are read only for the language of the repository connection's locale; entries for
        // other languages stay in the map but are never returned here.
        assertConnectionOpen("___createInstance(...)");
        // Without a repository there is no locale to key by, so the method returns null even if
        // the map already holds texts.
        if (get___Repository() != null) {
            // just single locale in MMR:
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // try to find descr in the current locale
            String desc = (String) __textShort.get(langu);
            // On a cache miss, all language-dependent texts for the current language are loaded in
            // one call. Only the "textShort" entry becomes the returned value and is cached
            // for this language. A missing short text caches null, so the next call loads again.
            if (desc == null) {
                // load all language dependent attributes for the current locale
                Map map =
                    this.get___Repository().selectTexts(this.getMmrId(), langu);
                // Example: for language "de" and a loaded map {textShort: "Amount", textLong:
                // "Amount in currency"}, desc becomes "Amount", __textShort gets de -> "Amount",
                // and refSetValue also puts the long text under "de" in __textLong.
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    // Every loaded entry name must be a feature known to refSetValue, or that call
                    // throws InvalidCallException; refSetValue also sets the state to changed, so
                    // a read that misses the cache leaves the instance marked changed.
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // compareTo equal to zero is an exact, case-sensitive match; entries with
                    // other names are not cached here but still go through refSetValue.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // add each text atribute to this instance
                    this.refSetValue(atrName, txt);
                }
            }
            // Null when the repository holds no short text for this language.
            return desc;
        }
        return null;
    }

    /**
     * get all languages in one Map
     */
    public Map getTextShortAllLanguages() throws JmiException {
        // Returns this instance's own map, keyed by language code, not a copy, so changes made by
        // the caller change the instance; no connection check is made.
        return __textShort;
    }

    /**
     * Generic getter for attribute <b>textShort</b> in its persistent form as a map
     *  @return Map
     */
    public Map get__textShort() {
        // The same map as getTextShortAllLanguages, returned unchecked for persistence code.
        return __textShort;
    }

    /**
     * Generic setter for attribute <b>textShort</b>
     *  @param data
     *            corresponding value
     */
    public void set__textShort(Map data) {
        // Merges rather than replaces: languages missing from data keep their old text, a null map
        // is ignored, and no state change is recorded.
        if (data != null)
            __textShort.putAll(data);
    }

    /**
     * Setter for attribute <b>textShort</b>
     *  @param newValue attribute to be set
     */
    public void setTextShort(String newValue) {
        // Stores the text for the current connection language only, following the read-only guard
        // of the other setters.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Recreates the map if it was set to null, so the put below cannot fail on it.
        if (__textShort == null)
            __textShort = new HashMap();
        // With no repository the text is not stored and the state is left alone, yet the attribute
        // name is still recorded below.
        if (get___Repository() != null) {
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Only the current language's entry is replaced; texts in other languages stay as they
            // were.
            __textShort.put(langu, newValue);
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textShort");
    }

    /**
     * Attribut: textLong, per language  Rueckgabewert: String
     */
    protected Map __textLong = new HashMap();

    /**
     * Getter for attribute <b>textLong</b>
     *  returns the text in the current locale
     */
    public String getTextLong() {
        // Looks up the current connection language in __textLong and loads from the repository on
        // a miss, as getTextShort does.
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null) {
            // just single locale in MMR:
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // try to find descr in the current locale
            String desc = (String) __textLong.get(langu);
            // Same lazy load as getTextShort: the "textLong" entry is returned and cached
            // for the current language, and every loaded entry goes through refSetValue.
            if (desc == null) {
                // load all language dependent attributes for the current locale
                Map map =
                    this.get___Repository().selectTexts(this.getMmrId(), langu);
                // Example: if the load returns only a textShort entry, desc stays null, nothing is
                // cached for this language in __textLong, and the next call loads again; the short
                // text is still stored through refSetValue.
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    // add each text atribute to this instance
                    this.refSetValue(atrName, txt);
                }
            }
            // Null when no long text exists for the current language.
            return desc;
        }
        return null;
    }

    /**
     * get all languages in one Map
     */
    public Map getTextLongAllLanguages() throws JmiException {
        // Returns the instance's own long-text map keyed by language, without a connection check.
        return __textLong;
    }

    /**
     * Generic getter for attribute <b>textLong</b> in its persistent form as a map
     *  @return Map
     */
    public Map get__textLong() {
        // The same map object that getTextLongAllLanguages returns.
        return __textLong;
    }

    /**
     * Generic setter for attribute <b>textLong</b>
     *  @param data
     *            corresponding value
     */
    public void set__textLong(Map data) {
        // Adds or overwrites the given languages and keeps the others; null is ignored and the
        // state stays unchanged.
        if (data != null)
            __textLong.putAll(data);
    }

    /**
     * Setter for attribute <b>textLong</b>
     *  @param newValue attribute to be set
     */
    public void setTextLong(String newValue) {
        // Long-text setter; it follows the same steps as setTextShort, against the long-text map.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        if (__textLong == null)
            __textLong = new HashMap();
        // Without a repository the text is not stored, but the name "textLong" is still recorded
        // as changed.
        if (get___Repository() != null) {
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Replaces only the current language's long text.
            __textLong.put(langu, newValue);
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");
    }

    /**
     * Attribut: length default is 0  Rueckgabewert: int
     */
    protected int __length = 0;

    /**
     * Getter for attribute <b>length</b>
     */
    public int getLength() {
        // Returns the stored length, 0 until set.
        assertConnectionOpen("___createInstance(...)");
        return __length;
    }

    /**
     * Setter for attribute <b>length</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // No range check is made; any int, including a negative one, is stored as given.
        __length = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("length");
    }

    /**
     * Attribut: outputLength default is 0  Rueckgabewert: int
     */
    protected int __outputLength = 0;

    /**
     * Getter for attribute <b>outputLength</b>
     */
    public int getOutputLength() {
        // Returns the stored output length, 0 until set.
        assertConnectionOpen("___createInstance(...)");
        return __outputLength;
    }

    /**
     * Setter for attribute <b>outputLength</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setOutputLength(int newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Stored without validation or comparison with length; for example, an output length of 10
        // for a length of 20 is accepted.
        __outputLength = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("outputLength");
    }

    /**
     * Attribut: lowerCaseAllowed default is false  Rueckgabewert: boolean
     */
    protected boolean __lowerCaseAllowed = false;

    /**
     * Getter for attribute <b>lowerCaseAllowed</b>
     */
    public boolean isLowerCaseAllowed() {
        // Returns the flag, false until set.
        assertConnectionOpen("___createInstance(...)");
        return __lowerCaseAllowed;
    }

    /**
     * Setter for attribute <b>lowerCaseAllowed</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setLowerCaseAllowed(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Stored as given once the read-only guard passes.
        __lowerCaseAllowed = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lowerCaseAllowed");
    }

    /**
     * Attribut: transfered default is false  Rueckgabewert: boolean
     */
    protected boolean __transfered = false;

    /**
     * Getter for attribute <b>transfered</b>
     */
    public boolean isTransfered() {
        // Returns the flag, false until set.
        assertConnectionOpen("___createInstance(...)");
        return __transfered;
    }

    /**
     * Setter for attribute <b>transfered</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setTransfered(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Recorded under the attribute name "transfered", spelled as the feature table spells it.
        __transfered = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("transfered");
    }

    /**
     * Attribut: keyField default is false  Rueckgabewert: boolean
     */
    protected boolean __keyField = false;

    /**
     * Attribut: extendedSelectionType default is null  Rueckgabewert: DataSourceFieldSelectionType
     */
    protected DataSourceFieldSelectionType __extendedSelectionType;

    /**
     * Getter for attribute <b>keyField</b>
     */
    public boolean isKeyField() {
        // Returns the key-field flag, false until set.
        assertConnectionOpen("___createInstance(...)");
        return __keyField;
    }

    /**
     * Setter for attribute <b>keyField</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setKeyField(boolean newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Stored as given; no other field or association is adjusted when a field becomes a key.
        __keyField = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("keyField");
    }

    /**
     * Getter for attribute <b>extendedSelectionType</b>
     */
    public DataSourceFieldSelectionType getExtendedSelectionType() {
        assertConnectionOpen("___createInstance(...)");
        // Returns the selection type reference as stored, null until set.
        return __extendedSelectionType;
    }

    /**
     * Setter for attribute <b>extendedSelectionType</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setExtendedSelectionType(DataSourceFieldSelectionType newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Stored without composite handling, although the constructor and refSetValue attach the
        // value as a component when it is a repository instance.
        __extendedSelectionType = newValue;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("extendedSelectionType");
    }

    /**
     * Generic getter for attribute <b>extendedSelectionType</b> in its persistent form
     *  @return String
     */
    public String get__extendedSelectionType() {
        // Persistent text of the selection type, or null.
        if (__extendedSelectionType == null)
            return null;
        else
            return __extendedSelectionType.toString();
    }

    /**
     * Generic setter for attribute <b>extendedSelectionType</b>
     *  @param value
     *            corresponding value
     */
    public void set__extendedSelectionType(String value) {
        // Restores the selection type from text through DataSourceFieldSelectionTypeEnum.forName,
        // with no state change.
        this.__extendedSelectionType = DataSourceFieldSelectionTypeEnum.forName(value);
    }

    /**
     * Association end: clientDependency  Rueckgabewert: Collection
     */
    public Collection getClientDependency() {
        // Many-valued association: the container is queried by the association ID with this
        // instance as the argument, and the resulting list is handed to the caller.
        assertConnectionOpen("getClientDependency");
        // get assoc container
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",
                                                                                    this);
        // For a read-only instance the list is wrapped in UnmodifiableList; otherwise it is
        // returned as is, and refSetValue adds values by calling addAll on it.
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Association end: constraint  Rueckgabewert: Collection
     */
    public Collection getConstraint() {
        // Same query-and-wrap steps as getClientDependency, for the constraint association ID.
        assertConnectionOpen("getConstraint");
        // get assoc container
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",
                                                                                    this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Association end: importer  Rueckgabewert: Collection
     */
    public Collection getImporter() {
        // Same query-and-wrap steps, for the importer association ID.
        assertConnectionOpen("getImporter");
        // get assoc container
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",
                                                                                    this);
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Association end: namespace  Rueckgabewert: Namespace
     */
    public Namespace getNamespace() {
        // Single-valued association read through the same container query; only the first element
        // of the list is used.
        assertConnectionOpen("getNamespace");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",
                                                                                    this);
        // returns null if list==null or list is empty, else the first element
        Object e = null;
        // A null or empty result gives null; if several links exist, the first in list order wins.
        if (list != null && list.size() > 0)
            e = list.iterator().next();
        return (Namespace) e;
    }

    /**
     * Setter for association end <b>namespace</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setNamespace(Namespace newValue) {
        // Adds a link through refAddLink with this instance as the first argument, matching the
        // queryFirstEnd lookup in getNamespace; unlike the attribute setters, it neither marks the
        // state changed nor records a name.
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",
                                                                 this, newValue);
    }

    /**
     * Association end: owner  Rueckgabewert: Classifier
     */
    public Classifier getOwner() {
        // Uses querySecondEnd, so this instance sits at the other end than in getNamespace;
        // setOwner passes it second to refAddLink to match.
        assertConnectionOpen("getOwner");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",
                                                                                    this);
        // returns null if list==null or list is empty, else the first element
        Object e = null;
        if (list != null && list.size() > 0)
            e = list.iterator().next();
        // Null when no owner link exists.
        return (Classifier) e;
    }

    /**
     * Setter for association end <b>owner</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setOwner(Classifier newValue) {
        // The owner goes first and this instance second in refAddLink, mirroring the
        // querySecondEnd read.
        assertConnectionOpen("setOwner");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("9DA0467C0EC8F099629FBB59CA6B7C6D",
                                                                 newValue, this);
    }

    /**
     * Association end: type  Rueckgabewert: Classifier
     */
    public Classifier getType() {
        // Reads the type through queryFirstEnd and takes the first element, or null when there is
        // none.
        assertConnectionOpen("getType");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("BE35DF4C9562113927693167AB8BEE9A",
                                                                                    this);
        // returns null if list==null or list is empty, else the first element
        Object e = null;
        if (list != null && list.size() > 0)
            e = list.iterator().next();
        return (Classifier) e;
    }

    /**
     * Setter for association end <b>type</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setType(Classifier newValue) {
        // This instance goes first in refAddLink, pairing with queryFirstEnd in getType.
        assertConnectionOpen("setType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("BE35DF4C9562113927693167AB8BEE9A",
                                                                 this, newValue);
    }

    /**
     * Association end: lastChangedBy  Rueckgabewert: User
     */
    public User getLastChangedBy() {
        // Reads the last changing user from the second end, returning null when none is linked.
        assertConnectionOpen("getLastChangedBy");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                                                                                    this);
        // returns null if list==null or list is empty, else the first element
        Object e = null;
        if (list != null && list.size() > 0)
            e = list.iterator().next();
        return (User) e;
    }

    /**
     * Setter for association end <b>lastChangedBy</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setLastChangedBy(User newValue) {
        // The user is passed first and this instance second, matching the querySecondEnd read.
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                                                                 newValue, this);
    }

    /**
     * Association end: conversionExit  Rueckgabewert: ConversionExit
     */
    public ConversionExit getConversionExit() {
        // Reads the conversion exit from the second end; a missing link gives null.
        assertConnectionOpen("getConversionExit");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("320B3E89-7B00-49B8-06BA-8E4E864C",
                                                                                    this);
        // returns null if list==null or list is empty, else the first element
        Object e = null;
        if (list != null && list.size() > 0)
            e = list.iterator().next();
        return (ConversionExit) e;
    }

    /**
     * Setter for association end <b>conversionExit</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setConversionExit(ConversionExit newValue) {
        // Links the conversion exit with this instance as the second argument; a read-only
        // instance skips the link.
        assertConnectionOpen("setConversionExit");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("320B3E89-7B00-49B8-06BA-8E4E864C",
                                                                 newValue, this);
    }

    /**
     * Association end: unitField  Rueckgabewert: com.sap.ip.bi.whm.DataSourceField
     */
    public com.sap.ip.bi.whm.DataSourceField getUnitField() {
        // Links one field to another field of the same interface type, read with queryFirstEnd;
        // null when unlinked.
        assertConnectionOpen("getUnitField");
        List list =
            this.get___Repository().getAssociationsContainer().queryFirstEnd("718E6D4C-9CD4-46DF-1314-A72EC306",
                                                                                    this);
        // returns null if list==null or list is empty, else the first element
        Object e = null;
        if (list != null && list.size() > 0)
            e = list.iterator().next();
        return (com.sap.ip.bi.whm.DataSourceField) e;
    }

    /**
     * Setter for association end <b>unitField</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setUnitField(com.sap.ip.bi.whm.DataSourceField newValue) {
        // This instance is the first argument to refAddLink, as getUnitField reads it.
        assertConnectionOpen("setUnitField");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("718E6D4C-9CD4-46DF-1314-A72EC306",
                                                                 this, newValue);
    }

    /**
     * Association end: templateInfoObject  Rueckgabewert: InfoObject
     */
    public InfoObject getTemplateInfoObject() {
        // Reads the template InfoObject from the second end, or null.
        assertConnectionOpen("getTemplateInfoObject");
        List list =
            this.get___Repository().getAssociationsContainer().querySecondEnd("B86AACAD-4979-4D20-2D42-C93EE2D1",
                                                                                    this);
        // returns null if list==null or list is empty, else the first element
        Object e = null;
        if (list != null && list.size() > 0)
            e = list.iterator().next();
        return (InfoObject) e;
    }

    /**
     * Setter for association end <b>templateInfoObject</b>
     *  @param newValue
     *            attribute to be set
     */
    public void setTemplateInfoObject(InfoObject newValue) {
        // The InfoObject is passed first and this instance second, matching the read side.
        assertConnectionOpen("setTemplateInfoObject");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("B86AACAD-4979-4D20-2D42-C93EE2D1",
                                                                 newValue, this);
    }

    /**
     * Parametrisierter Konstruktor DataSourceField
     *  @param repository
     *  @param name
     *  @param visibility
     *  @param ownerScope
     *  @param changeability
     *  @param multiplicity
     *  @param ordering
     *  @param targetScope
     *  @param textShort
     *  @param textLong
     *  @param length
     *  @param outputLength
     *  @param lowerCaseAllowed
     *  @param transfered
     *  @param keyField
     *  @param extendedSelectionType
     */
    public DataSourceField(IRepository repository, String name, VisibilityKind visibility,
                           ScopeKind ownerScope, ChangeableKind changeability,
                           Multiplicity multiplicity, OrderingKind ordering, ScopeKind targetScope,
                           String textShort, String textLong, int length, int outputLength,
                           boolean lowerCaseAllowed, boolean transfered, boolean keyField,
                           DataSourceFieldSelectionType extendedSelectionType) {
        // Fills every attribute from the arguments in one step without the setters, so no
        // connection check, read-only check or change tracking runs.
        super(repository);
        ___init();
        __name = name;
        __visibility = visibility;
        // Enum-typed values are attached as components only when they are also repository
        // instances; plain values are just stored.
        if (visibility instanceof IMMRInstance)
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        __ownerScope = ownerScope;
        if (ownerScope instanceof IMMRInstance)
            ((IMMRInstance) ownerScope).set___ImmediateComposite(this);
        __changeability = changeability;
        if (changeability instanceof IMMRInstance)
            ((IMMRInstance) changeability).set___ImmediateComposite(this);
        // Unlike setMultiplicity, no composition check is made here; the multiplicity's composite
        // is set to this directly.
        __multiplicity = multiplicity;
        if (multiplicity instanceof IMMRInstance)
            ((IMMRInstance) multiplicity).set___ImmediateComposite(this);
        __ordering = ordering;
        if (ordering instanceof IMMRInstance)
            ((IMMRInstance) ordering).set___ImmediateComposite(this);
        __targetScope = targetScope;
        if (targetScope instanceof IMMRInstance)
            ((IMMRInstance) targetScope).set___ImmediateComposite(this);
        // Both texts go under the language of the repository connection's locale, so the
        // repository and its connection must be reachable here; a null text is stored as a null
        // entry for that language.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                        textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                       textLong);
        // Primitive attributes are copied as given, with no range checks.
        __length = length;
        __outputLength = outputLength;
        __lowerCaseAllowed = lowerCaseAllowed;
        __transfered = transfered;
        __keyField = keyField;
        __extendedSelectionType = extendedSelectionType;
        if (extendedSelectionType instanceof IMMRInstance)
            ((IMMRInstance) extendedSelectionType).set___ImmediateComposite(this);
    }

    /**
     * Sets the type metadata that every constructor sets: the qualified type name, its package
     * path and the metaobject ID; each constructor calls it right after the base constructor.
     */
    private void ___init() {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType =
                new String[] { "bi", "whm", "DataSourceField" };
        ___mofIdMetaObject = "AE6B3681-4B22-45F4-20B2-ACBD54B8";
        ___qualifiedNameImmediatePackage = new String[] { "bi", "whm" };
    }

    /**
     * Makes a new instance in the same repository, gives it this instance's MMR ID and copies the
     * features with ___copy, which clones the multiplicity rather than sharing it.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new DataSourceField(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy((IMMRInstance) this);
        return mmri;
    }

    /**
     * Returns true whatever the state of the instance.
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
        // nothing, just to overwrite super
    }

    // Constants representing the features in the map ___mapFeatureId
    private static transient Map ___mapFeatureId = null;
    /**
     * Attribute IDs 0 to 14 follow declaration order; they label the switch cases in refSetValue
     * and refGetValue, so every ID must stay distinct.
     */
    public static final int ___FeatureID_name = 0;

    public static final int ___FeatureID_visibility = 1;

    public static final int ___FeatureID_ownerScope = 2;

    public static final int ___FeatureID_changeability = 3;

    public static final int ___FeatureID_multiplicity = 4;

    public static final int ___FeatureID_ordering = 5;

    public static final int ___FeatureID_targetScope = 6;

    public static final int ___FeatureID_textShort = 7;

    public static final int ___FeatureID_textLong = 8;

    public static final int ___FeatureID_length = 9;

    public static final int ___FeatureID_outputLength = 10;

    public static final int ___FeatureID_lowerCaseAllowed = 11;

    public static final int ___FeatureID_transfered = 12;

    public static final int ___FeatureID_keyField = 13;

    public static final int ___FeatureID_extendedSelectionType = 14;

    // associations
    public static final int ___FeatureID_clientDependency = 15;

    /**
     * Association IDs run from 15 to 24; their switch cases go through the association accessors
     * instead of fields.
     */
    public static final int ___FeatureID_constraint = 16;

    public static final int ___FeatureID_importer = 17;

    public static final int ___FeatureID_namespace = 18;

    public static final int ___FeatureID_owner = 19;

    public static final int ___FeatureID_type = 20;

    public static final int ___FeatureID_lastChangedBy = 21;

    public static final int ___FeatureID_conversionExit = 22;

    public static final int ___FeatureID_unitField = 23;

    public static final int ___FeatureID_templateInfoObject = 24;

    // metamodel internal features
    public static final int ___FeatureID____description = 25;

    /**
     * IDs 25 to 27 cover the base class's metadata features, whose names in the lookup table start
     * with three underscores.
     */
    public static final int ___FeatureID____qualifiedNameOfType = 26;

    public static final int ___FeatureID____deployUnit = 27;

    // mapping position of Features to ID
    public void initFeatureConstants() {
        // Builds the static name-to-ID table on the first call from refSetValue or refGetValue and
        // shares it across all instances; later calls find it non-null and do nothing.
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("name", new Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
            ___mapFeatureId.put("ownerScope", new Integer(___FeatureID_ownerScope));
            ___mapFeatureId.put("changeability", new Integer(___FeatureID_changeability));
            ___mapFeatureId.put("multiplicity", new Integer(___FeatureID_multiplicity));
            ___mapFeatureId.put("ordering", new Integer(___FeatureID_ordering));
            ___mapFeatureId.put("targetScope", new Integer(___FeatureID_targetScope));
            ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
            // Two names share ID 7, and below two share ID 8, so both spellings reach the same
            // switch case; refGetValue tells them apart by name, while refSetValue treats both as
            // a write for the current language.
            ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("length", new Integer(___FeatureID_length));
            ___mapFeatureId.put("outputLength", new Integer(___FeatureID_outputLength));
            ___mapFeatureId.put("lowerCaseAllowed", new Integer(___FeatureID_lowerCaseAllowed));
            ___mapFeatureId.put("transfered", new Integer(___FeatureID_transfered));
            ___mapFeatureId.put("keyField", new Integer(___FeatureID_keyField));
            ___mapFeatureId.put("extendedSelectionType",
                                new Integer(___FeatureID_extendedSelectionType));
            ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
            ___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
            ___mapFeatureId.put("type", new Integer(___FeatureID_type));
            ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
            ___mapFeatureId.put("conversionExit", new Integer(___FeatureID_conversionExit));
            ___mapFeatureId.put("unitField", new Integer(___FeatureID_unitField));
            ___mapFeatureId.put("templateInfoObject", new Integer(___FeatureID_templateInfoObject));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",
                                new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Sets the value of the feature with the given name.
     */
    public void refSetValue(String featureName, Object value) {
        // Reflective setter: resolves the feature name to its ID and then writes the field or
        // calls the matching accessor.
        assertConnectionOpen("refSetValue(...)");
        // A null name throws InvalidNameException; a name missing from the table, for example
        // "TextShort" with a capital T, throws InvalidCallException.
        if (featureName == null)
            throw new InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refSetValue()");
        switch (featureId.intValue()) {
        // Each attribute case first calls the matching getter and discards the result, which runs
        // the getter's open-connection check, then writes the field directly; this path neither
        // consults the read-only state nor records the attribute name, it only marks the instance
        // changed.
        case ___FeatureID_name:
            this.getName();
            this.__name = (String) value;
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_visibility:
            this.getVisibility();
            // A value of the wrong type fails the cast with ClassCastException; null passes the
            // cast and clears the field.
            this.__visibility = (VisibilityKind) value;
            if (value instanceof IMMRInstance)
                ((IMMRInstance) value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_ownerScope:
            this.getOwnerScope();
            this.__ownerScope = (ScopeKind) value;
            if (value instanceof IMMRInstance)
                ((IMMRInstance) value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_changeability:
            this.getChangeability();
            this.__changeability = (ChangeableKind) value;
            if (value instanceof IMMRInstance)
                ((IMMRInstance) value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
        // Ownership is set when the value is a repository instance, but without the
        // CompositionViolationException check that setMultiplicity makes.
        case ___FeatureID_multiplicity:
            this.getMultiplicity();
            this.__multiplicity = (Multiplicity) value;
            if (value instanceof IMMRInstance)
                ((IMMRInstance) value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_ordering:
            this.getOrdering();
            this.__ordering = (OrderingKind) value;
            if (value instanceof IMMRInstance)
                ((IMMRInstance) value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_targetScope:
            this.getTargetScope();
            this.__targetScope = (ScopeKind) value;
            if (value instanceof IMMRInstance)
                ((IMMRInstance) value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
        // Both textShort and textShortAllLanguages land in this case and store the value under the
        // current connection language only.
        case ___FeatureID_textShort:
            // per current locale
            __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                            (String) value);
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_textLong:
            // per current locale
            __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                           (String) value);
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_length:
            this.getLength();
            // Numbers and booleans arrive boxed; a null value throws NullPointerException when
            // unboxed.
            this.__length = ((Integer) value).intValue();
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_outputLength:
            this.getOutputLength();
            this.__outputLength = ((Integer) value).intValue();
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_lowerCaseAllowed:
            this.isLowerCaseAllowed();
            this.__lowerCaseAllowed = ((Boolean) value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_transfered:
            this.isTransfered();
            this.__transfered = ((Boolean) value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_keyField:
            this.isKeyField();
            this.__keyField = ((Boolean) value).booleanValue();
            set___State(StateEnum.STATE_CHANGED);
            break;
        case ___FeatureID_extendedSelectionType:
            this.getExtendedSelectionType();
            this.__extendedSelectionType = (DataSourceFieldSelectionType) value;
            if (value instanceof IMMRInstance)
                ((IMMRInstance) value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
        // Many-valued associations add every element of the given collection to the current list,
        // keeping the links that already exist.
        case ___FeatureID_clientDependency:
            this.getClientDependency().addAll((Collection) value);
            break;
        case ___FeatureID_constraint:
            this.getConstraint().addAll((Collection) value);
            break;
        case ___FeatureID_importer:
            this.getImporter().addAll((Collection) value);
            break;
        // Single-valued associations go through their typed setters, which skip the link on a
        // read-only instance.
        case ___FeatureID_namespace:
            this.setNamespace((Namespace) value);
            break;
        case ___FeatureID_owner:
            this.setOwner((Classifier) value);
            break;
        case ___FeatureID_type:
            this.setType((Classifier) value);
            break;
        case ___FeatureID_lastChangedBy:
            this.setLastChangedBy((User) value);
            break;
        case ___FeatureID_conversionExit:
            this.setConversionExit((ConversionExit) value);
            break;
        case ___FeatureID_unitField:
            this.setUnitField((com.sap.ip.bi.whm.DataSourceField) value);
            break;
        case ___FeatureID_templateInfoObject:
            this.setTemplateInfoObject((InfoObject) value);
            break;
        case ___FeatureID____description:
            this.set___Description((String) value);
            break;
        case ___FeatureID____qualifiedNameOfType:
            // The type name arrives in its encoded string form and is decoded into the array form
            // that ___init also sets.
            this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
            break;
        case ___FeatureID____deployUnit:
            this.set___DeployUnit((String) value);
            break;
        default:
            // Reached only for an ID that is in the table but has no case here.
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Returns the value of the feature with the given name.
     */
    public Object refGetValue(String featureName) {
        // Reflective getter: looks up the same ID table and returns the feature value, boxing
        // primitives.
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw new InvalidCallException(featureName, null, "refGetValue()");
        // Stays null for a text feature whose name matches neither spelling, though the table only
        // maps those two spellings here.
        Object oReturn = null;
        switch (featureId.intValue()) {
        case ___FeatureID_name:
            oReturn = this.getName();
            break;
        case ___FeatureID_visibility:
            oReturn = this.getVisibility();
            break;
        case ___FeatureID_ownerScope:
            oReturn = this.getOwnerScope();
            break;
        case ___FeatureID_changeability:
            oReturn = this.getChangeability();
            break;
        case ___FeatureID_multiplicity:
            oReturn = this.getMultiplicity();
            break;
        case ___FeatureID_ordering:
            oReturn = this.getOrdering();
            break;
        case ___FeatureID_targetScope:
            oReturn = this.getTargetScope();
            break;
        // Unlike getTextShort, this reads only the cached entry and never loads from the
        // repository, so a cache miss returns null; textShortAllLanguages returns the live map.
        case ___FeatureID_textShort:
            // per current locale
            if (featureName.compareTo("textShort") == 0)
                oReturn =
                        __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            // per map
            else if (featureName.compareTo("textShortAllLanguages") == 0)
                oReturn = __textShort;
            break;
        // Same split for long texts: the current-language entry by the plain name, the whole map
        // by the AllLanguages name.
        case ___FeatureID_textLong:
            // per current locale
            if (featureName.compareTo("textLong") == 0)
                oReturn =
                        __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            // per map
            else if (featureName.compareTo("textLongAllLanguages") == 0)
                oReturn = __textLong;
            break;
        case ___FeatureID_length:
            // Primitive attributes are boxed; for example, a length of 20 comes back as Integer 20
            // and keyField false as Boolean false.
            oReturn = new Integer(this.getLength());
            break;
        case ___FeatureID_outputLength:
            oReturn = new Integer(this.getOutputLength());
            break;
        case ___FeatureID_lowerCaseAllowed:
            oReturn = new Boolean(this.isLowerCaseAllowed());
            break;
        case ___FeatureID_transfered:
            oReturn = new Boolean(this.isTransfered());
            break;
        case ___FeatureID_keyField:
            oReturn = new Boolean(this.isKeyField());
            break;
        case ___FeatureID_extendedSelectionType:
            oReturn = this.getExtendedSelectionType();
            break;
        // Association values come straight from the association getters, including the read-only
        // wrapping of lists.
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
        case ___FeatureID_owner:
            oReturn = this.getOwner();
            break;
        case ___FeatureID_type:
            oReturn = this.getType();
            break;
        case ___FeatureID_lastChangedBy:
            oReturn = this.getLastChangedBy();
            break;
        case ___FeatureID_conversionExit:
            oReturn = this.getConversionExit();
            break;
        case ___FeatureID_unitField:
            oReturn = this.getUnitField();
            break;
        case ___FeatureID_templateInfoObject:
            oReturn = this.getTemplateInfoObject();
            break;
        case ___FeatureID____description:
            oReturn = this.get___Description();
            break;
        // Encodes the name array into the string form that refSetValue decodes.
        case ___FeatureID____qualifiedNameOfType:
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
            break;
        case ___FeatureID____deployUnit:
            oReturn = this.get___DeployUnit();
            break;
        default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        // Null is a valid result, for example for an unset name or an unlinked namespace.
        return oReturn;
    }

    public Object refInvokeOperation(String requestedOperation,
                                     List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        Object result = null;
        return result;
    }

    /**
     * Copy all features from the source object to this object.
     * The multiplicity component is cloned or copied.
     * @param source copy all features FROM this object
     */
    public void ___copy(IMMRInstance source) {
        // Base features are copied first; a source that does not implement the field interface
        // gets nothing more copied.
        super.___copy(source);
        if (!(source instanceof com.sap.ip.bi.whm.DataSourceField))
            return;
        // Values are read through the source's public getters, so the source's connection must be
        // open; the returned references are stored as they are.
        this.__name = ((com.sap.ip.bi.whm.DataSourceField) source).getName();
        this.__visibility = ((com.sap.ip.bi.whm.DataSourceField) source).getVisibility();
        this.__ownerScope = ((com.sap.ip.bi.whm.DataSourceField) source).getOwnerScope();
        this.__changeability =
                ((com.sap.ip.bi.whm.DataSourceField) source).getChangeability();
        Multiplicity otherMultiplicity =
            ((com.sap.ip.bi.whm.DataSourceField) source).getMultiplicity();
        // Three cases: a null source multiplicity clears this one; if this instance has none, the
        // source's is cloned so the two never share a component; if both exist, the source's
        // values are copied into this instance's existing object.
        if (otherMultiplicity == null)
            this.__multiplicity = null;
        else if (this.__multiplicity == null)
            this.__multiplicity =
                    (Multiplicity) ((IMMRInstance) ((com.sap.ip.bi.whm.DataSourceField) source).getMultiplicity()).___clone();
        else
            ((IMMRInstance) this.__multiplicity).___copy((IMMRInstance) otherMultiplicity);
        this.__ordering = ((com.sap.ip.bi.whm.DataSourceField) source).getOrdering();
        this.__targetScope =
                ((com.sap.ip.bi.whm.DataSourceField) source).getTargetScope();
        // Each text map is cleared before the source's map is added, so languages only this
        // instance had are dropped and the result holds exactly the source's texts.
        if (this.__textShort == null)
            this.__textShort = new HashMap();
        this.__textShort.clear();
        this.__textShort.putAll(((com.sap.ip.bi.whm.DataSourceField) source).getTextShortAllLanguages());
        if (this.__textLong == null)
            this.__textLong = new HashMap();
        this.__textLong.clear();
        this.__textLong.putAll(((com.sap.ip.bi.whm.DataSourceField) source).getTextLongAllLanguages());
        // Primitive values and the selection type are taken over directly.
        this.__length = ((com.sap.ip.bi.whm.DataSourceField) source).getLength();
        this.__outputLength =
                ((com.sap.ip.bi.whm.DataSourceField) source).getOutputLength();
        this.__lowerCaseAllowed =
                ((com.sap.ip.bi.whm.DataSourceField) source).isLowerCaseAllowed();
        this.__transfered =
                ((com.sap.ip.bi.whm.DataSourceField) source).isTransfered();
        this.__keyField = ((com.sap.ip.bi.whm.DataSourceField) source).isKeyField();
        this.__extendedSelectionType =
                ((com.sap.ip.bi.whm.DataSourceField) source).getExtendedSelectionType();
    }

    /**
     * Delete this object.
     * This means to delete the object and its complex components.
     */
    public void refDelete() {
        ((Repository) get___Repository()).setRefDeleteRunning(true);
        // Collects the component objects to delete before deleting anything, because each
        // reference is set to null through refSetValue while it is gathered.
        List list = new ArrayList();
        Iterator i = null;
        // an entry can be 'null'
        javax.jmi.reflect.RefObject ro = null;
        // get values of own class
        ro = (javax.jmi.reflect.RefObject) refGetValue("multiplicity");
        // The multiplicity is queued if present, then unset with a null write, which also marks
        // the state changed.
        if (ro != null)
            list.add(ro);
        refSetValue("multiplicity", null);
        Object text = refGetValue("textShort");
        // Only a text value that is a RefObject is queued; the null write that follows replaces
        // just the current language's entry in each text map.
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null)
            list.add(ro);
        refSetValue("textShort", null);
        text = refGetValue("textLong");
        ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
        if (ro != null)
            list.add(ro);
        refSetValue("textLong", null);
        // add itself, because composite doesn't contain itself
        list.add(this);
        // delete component list and itself
        i = list.iterator();
        // Every queued object other than this one is deleted recursively, and links are removed
        // for each entry, this instance included, which comes last in the list.
        while (i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                // equals, not a reference comparison, decides which entry is this instance.
                if (!ro.equals(this))
                    ro.refDelete(); // recursive call
                get___Repository().removeAllLinks(ro);
            }
        }
        // Only after the components and links are gone is the instance removed from its class
        // proxy; the repository's delete-running flag, raised at the start, is lowered after that.
        RefClass rcl = refClass();
        ((IRefClass) rcl).deleteInstance(this);
        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Groups the language-dependent texts under their feature names; the two text values are this
     * instance's own maps, so they reflect later edits.
     */
    public Map get___AllTextsLanguageDependent() {
        Map map = new HashMap();
        map.put("___description", this.get___Descriptions());
        map.put("textShort", this.getTextShortAllLanguages());
        map.put("textLong", this.getTextLongAllLanguages());
        return map;
    }

    /**
     * set repository instance for this instance and all recursively
     */
    public void set___Repository(IRepository repository) {
        // Passes the new repository on to every attribute value that is itself a repository
        // instance, after the base class has taken it.
        super.set___Repository(repository);
        if (this.__visibility instanceof IMMRInstance)
            ((IMMRInstance) this.__visibility).set___Repository(repository);
        if (this.__ownerScope instanceof IMMRInstance)
            ((IMMRInstance) this.__ownerScope).set___Repository(repository);
        if (this.__changeability instanceof IMMRInstance)
            ((IMMRInstance) this.__changeability).set___Repository(repository);
        if (this.__multiplicity instanceof IMMRInstance)
            ((IMMRInstance) this.__multiplicity).set___Repository(repository);
        if (this.__ordering instanceof IMMRInstance)
            ((IMMRInstance) this.__ordering).set___Repository(repository);
        if (this.__targetScope instanceof IMMRInstance)
            ((IMMRInstance) this.__targetScope).set___Repository(repository);
        if (this.__extendedSelectionType instanceof IMMRInstance)
            ((IMMRInstance) this.__extendedSelectionType).set___Repository(repository);
    }

    /**
     * clear transient attribute set for this instance and all recursively
     */
    public void clearTransientAttributes() {
        // Clears transient attributes in the base class first, then in each attribute value that
        // is a repository instance.
        super.clearTransientAttributes();
        if (this.__visibility instanceof IMMRInstance)
            ((IMMRInstance) this.__visibility).clearTransientAttributes();
        if (this.__ownerScope instanceof IMMRInstance)
            ((IMMRInstance) this.__ownerScope).clearTransientAttributes();
        if (this.__changeability instanceof IMMRInstance)
            ((IMMRInstance) this.__changeability).clearTransientAttributes();
        if (this.__multiplicity instanceof IMMRInstance)
            ((IMMRInstance) this.__multiplicity).clearTransientAttributes();
        if (this.__ordering instanceof IMMRInstance)
            ((IMMRInstance) this.__ordering).clearTransientAttributes();
        if (this.__targetScope instanceof IMMRInstance)
            ((IMMRInstance) this.__targetScope).clearTransientAttributes();
        if (this.__extendedSelectionType instanceof IMMRInstance)
            ((IMMRInstance) this.__extendedSelectionType).clearTransientAttributes();
    }

    /**
     * get all persistent attributes by value
     *  @return Map with name -> value entries
     */
    public Map get___AttributesValues() {
        // Collects the non-text attributes by name, boxing primitives; texts and associations are
        // left out, and each read runs the open-connection check through the getters.
        Map map = new HashMap();
        map.put("name", this.getName());
        map.put("visibility", this.getVisibility());
        map.put("ownerScope", this.getOwnerScope());
        map.put("changeability",
                this.getChangeability());
        map.put("multiplicity",
                this.getMultiplicity());
        map.put("ordering", this.getOrdering());
        map.put("targetScope", this.getTargetScope());
        map.put("length",
                new Integer(this.getLength()));
        map.put("outputLength",
                new Integer(this.getOutputLength()));
        map.put("lowerCaseAllowed",
                new Boolean(this.isLowerCaseAllowed()));
        map.put("transfered",
                new Boolean(this.isTransfered()));
        map.put("keyField",
                new Boolean(this.isKeyField()));
        map.put("extendedSelectionType",
                this.getExtendedSelectionType());
        return map;
    }

    /**
     * add the names of the features that are not persisted with the instance
     *  @param transientFields set to be filled
     */
    protected void ___getFieldsTransient(Set transientFields) {
        // Adds this type's transient feature names after those of the base class; associations and
        // the enum-typed attributes are listed, while name, multiplicity, the two lengths, the
        // three flags and the two text features are not.
        super.___getFieldsTransient(transientFields);
        transientFields.add("visibility");
        transientFields.add("clientDependency");
        transientFields.add("constraint");
        transientFields.add("importer");
        transientFields.add("namespace");
        transientFields.add("ownerScope");
        transientFields.add("owner");
        transientFields.add("changeability");
        transientFields.add("ordering");
        transientFields.add("targetScope");
        transientFields.add("type");
        transientFields.add("lastChangedBy");
        transientFields.add("conversionExit");
        transientFields.add("unitField");
        transientFields.add("templateInfoObject");
        transientFields.add("extendedSelectionType");
    }
}
