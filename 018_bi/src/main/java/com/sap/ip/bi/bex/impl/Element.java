/*
 * Holds one repository metadata element with three kinds of data. Short and long texts are kept
 * per language, scalar and enum attributes sit in plain fields, and relations live in the
 * repository's associations container under fixed association keys. Typed getters and setters
 * check the connection, ignore writes on read-only instances and mark the instance changed.
 * refSetValue and refGetValue expose the same data by feature name, through a lazily built static
 * name-to-ID table and a switch. Texts are loaded on demand for the connection language, and every
 * loaded entry is routed back through refSetValue. refDelete collects owned elements and features,
 * deletes them recursively, unlinks everything and then removes this instance through its
 * metaclass.
 */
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
 * Generated class <i>Element</i>
 *
 */
public class Element
    extends RefObject
    implements Serializable, IMMRInstance, com.sap.ip.bi.bex.Element {

    /**
     * Fixed stream version for Serializable; changing it makes instances serialized earlier
     * unreadable by this class.
     */
    static final long serialVersionUID = 1816284L;

    /**
     * Constructor
     */
    public Element() {
        // Every constructor runs ___init, so the type name, package path and metaobject ID are set
        // before any other method is used.
        this.___init();
    }

    /**
     * Constructor
     * @param repository Repository in which the instance should be stored.
     */
    public Element(IRepository repository) {
        // The repository goes to the superclass first; ___init runs afterwards and only sets type
        // metadata, never the repository.
        super(repository);
        this.___init(); 
    }

    /**
     * Create an attribute
     */
    protected Map __textShort = new HashMap();

    /**
     * Getter of attribute <i>textShort</i>
     * @return Returns the textShort.
     */
    public String getTextShort() {
        // Returns the short text in the language of the connection locale, checking the
        // per-language cache map first. On a miss it loads all texts of this instance for that
        // language with selectTexts and passes each entry to refSetValue, which stores textShort
        // and textLong under the current language and marks the instance changed. Example:
        // language "en", empty cache, selectTexts returns {textShort=Rev, textLong=Revenue}; both
        // maps gain an "en" entry and "Rev" is returned.
        this.assertConnectionOpen("___createInstance(...)");
        // Without a repository there is no language to look up, so null is returned even when the
        // cache already holds entries.
        if (this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String)__textShort.get(langu);
            if ( desc == null) {
                // A name in the returned map that is not a known feature makes refSetValue throw
                // InvalidCallException. If no textShort entry comes back, desc stays null, nothing
                // is cached and the next call queries the repository again.
                Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
                for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // refSetValue below stores the same value again under the same language key,
                    // so the two puts always agree.
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    refSetValue(atrName, txt);
                }
            }
            return desc;
        }
        return null;
    }

    /**
     * Get the values for all languages
     */
    public Map getTextShortAllLanguages()
        throws JmiException {
            // Hands out the live language-to-text map itself, so changes made by the caller go
            // straight into this instance without any state change or changed-attribute record.
            return __textShort;
    }

    /**
     * Method to read values from deployment data
     */
    public Map get__textShort() {
        // The same live map as getTextShortAllLanguages, read when deployment data is written out.
        return __textShort;
    }

    /**
     * Method to write values from deployment data
     */
    public void set__textShort( Map data) {
        // Merges rather than replaces: languages absent from data keep their current text, and a
        // null map is ignored. No state change or changed-attribute record is made, so loading
        // deployment data leaves the instance state as it was.
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
     * Setter of attribute <i>textShort</i>
     * @param newValue The textShort to set.
     */
    public void setTextShort(String newValue) {
        // Writes the text for the connection language only; entries for other languages in the map
        // are left untouched.
        this.assertConnectionOpen("___createInstance(...)");
        // A read-only instance drops the write silently, with no exception and no change record.
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        // Recreates the map if it is null, since the field is protected and may have been reset by
        // other code in the package or a subclass.
        if (__textShort == null) __textShort = new HashMap();
        // With no repository the text is not stored and the state is not changed, yet textShort is
        // still recorded below as a changed attribute.
        if (this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textShort.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textShort");
    }

    /**
     * Create an attribute
     */
    protected Map __textLong = new HashMap();

    /**
     * Getter of attribute <i>textLong</i>
     * @return Returns the textLong.
     */
    public String getTextLong() {
        // Works like getTextShort but caches under the textLong name. A single selectTexts call
        // fills both maps through refSetValue, so a later getTextShort for the same language finds
        // its value cached without another query.
        this.assertConnectionOpen("___createInstance(...)");
        if (this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String)__textLong.get(langu);
            if ( desc == null) {
                Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
                for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    // Only the textLong entry becomes the return value; a textShort entry in the
                    // same result still lands in its own map through refSetValue.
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
     * Get the values for all languages
     */
    public Map getTextLongAllLanguages()
        throws JmiException {
            // Live language-to-text map, returned without copying, exactly as for the short text.
            return __textLong;
    }

    /**
     * Method to read values from deployment data
     */
    public Map get__textLong() {
        return __textLong;
    }

    /**
     * Method to write values from deployment data
     */
    public void set__textLong( Map data) {
        // Same merge rule as set__textShort: existing languages not present in data survive, and
        // null is ignored.
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
     * Setter of attribute <i>textLong</i>
     * @param newValue The textLong to set.
     */
    public void setTextLong(String newValue) {
        // Same per-language write as setTextShort, recording textLong as the changed attribute.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        if (__textLong == null) __textLong = new HashMap();
        if (this.get___Repository() != null) {
            // The key is the locale's language code, so a German locale stores the text under "de"
            // and an English one under "en".
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");
    }

    /**
     * Create an attribute
     */
    protected TlogoKind __tlogo;

    /**
     * Getter of attribute <i>tlogo</i>
     * @return Returns the tlogo.
     */
    public TlogoKind getTlogo() {
        // A plain field read behind the connection check; unlike the texts, nothing is loaded
        // lazily from the repository.
        this.assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Setter of attribute <i>tlogo</i>
     * @param newValue The tlogo to set.
     */
    public void setTlogo(TlogoKind newValue) {
        // Shared setter pattern for the scalar attributes: connection check, silent return when
        // read-only, assignment, STATE_CHANGED, then the attribute name is recorded. Unlike
        // refSetValue and the full constructor, it does not make this instance the immediate
        // composite of the new value.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __tlogo = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

    /**
     *  Method to read values from deployment data
     */
    public String get__tlogo() {
        // Turns the enum into text for deployment data via toString; set__tlogo reads that text
        // back with TlogoKindEnum.forName, so the two form a round trip.
        if (__tlogo == null) {
            return null;
        }
        return __tlogo.toString();
    }

    /**
     *  Method to write values from deployment data
     */
    public void set__tlogo(String value) {
        // Deployment path: no connection check, no read-only check, no state change and no
        // changed-attribute entry, so loading leaves the instance unchanged in state.
        __tlogo = TlogoKindEnum.forName(value);
    }

    /**
     * Create an attribute
     */
    protected String __originalLanguage = null;

    /**
     * Getter of attribute <i>originalLanguage</i>
     * @return Returns the originalLanguage.
     */
    public String getOriginalLanguage() {
        // Returned as stored; it is not compared with the connection language that keys the text
        // maps.
        this.assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
     * Setter of attribute <i>originalLanguage</i>
     * @param newValue The originalLanguage to set.
     */
    public void setOriginalLanguage(String newValue) {
        // A null value is stored as is and still counts as a change.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __originalLanguage = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

    /**
     * Create an attribute
     */
    protected boolean __generated = false;

    /**
     * Getter of attribute <i>generated</i>
     * @return Returns the generated.
     */
    public boolean isGenerated() {
        // Stays false, from the field initializer, until a setter, refSetValue, ___copy or the
        // full constructor assigns it.
        this.assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
     * Setter of attribute <i>generated</i>
     * @param newValue The generated to set.
     */
    public void setGenerated(boolean newValue) {
        // Setting the same value again still marks the instance changed; the setter never compares
        // old and new values.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __generated = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

    /**
     * Create an attribute
     */
    protected String __contentRelease = null;

    /**
     * Getter of attribute <i>contentRelease</i>
     * @return Returns the contentRelease.
     */
    public String getContentRelease() {
        this.assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    /**
     * Setter of attribute <i>contentRelease</i>
     * @param newValue The contentRelease to set.
     */
    public void setContentRelease(String newValue) {
        // Kept as an uninterpreted string; no format is checked on assignment.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __contentRelease = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }

    /**
     * Create an attribute
     */
    protected String __contentTimeStamp = null;

    /**
     * Getter of attribute <i>contentTimeStamp</i>
     * @return Returns the contentTimeStamp.
     */
    public String getContentTimeStamp() {
        this.assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    /**
     * Setter of attribute <i>contentTimeStamp</i>
     * @param newValue The contentTimeStamp to set.
     */
    public void setContentTimeStamp(String newValue) {
        // Like the other string setters, any text is accepted, including null or empty.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __contentTimeStamp = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }

    /**
     * Create an attribute
     */
    protected String __componentBct = null;

    /**
     * Getter of attribute <i>componentBCT</i>
     * @return Returns the componentBCT.
     */
    public String getComponentBct() {
        this.assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * Setter of attribute <i>componentBCT</i>
     * @param newValue The componentBCT to set.
     */
    public void setComponentBct(String newValue) {
        // The recorded name is componentBCT with capitals, matching the key in
        // initFeatureConstants and get___AttributesValues rather than the field name.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __componentBct = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("componentBCT");
    }

    /**
     * Create an attribute
     */
    protected String __lastChangeAt = null;

    /**
     * Getter of attribute <i>lastChangeAt</i>
     * @return Returns the lastChangeAt.
     */
    public String getLastChangeAt() {
        this.assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    /**
     * Setter of attribute <i>lastChangeAt</i>
     * @param newValue The lastChangeAt to set.
     */
    public void setLastChangeAt(String newValue) {
        // The value is a string set by the caller; nothing here updates it automatically when
        // other attributes change.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __lastChangeAt = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

    /**
     * Create an attribute
     */
    protected ObjectStatusKind __objectStatus = null;

    /**
     * Getter of attribute <i>objectStatus</i>
     * @return Returns the objectStatus.
     */
    public ObjectStatusKind getObjectStatus() {
        this.assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
     * Setter of attribute <i>objectStatus</i>
     * @param newValue The objectStatus to set.
     */
    public void setObjectStatus(ObjectStatusKind newValue) {
        // Accepts any ObjectStatusKind value, including null; no transition between statuses is
        // checked.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __objectStatus = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }

    /**
     *  Method to read values from deployment data
     */
    public String get__objectStatus() {
        // An unset status yields null rather than text, so deployment data shows it as absent.
        if (__objectStatus == null) {
            return null;
        }
        return __objectStatus.toString();
    }

    /**
     *  Method to write values from deployment data
     */
    public void set__objectStatus(String value) {
        // ObjectStatusKindEnum.forName turns deployment text back into the enum value; like the
        // other deployment setters it leaves the state untouched.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }

    /**
     * Create an attribute
     */
    protected ObjectVersionKind __objectVersion;

    /**
     * Getter of attribute <i>objectVersion</i>
     * @return Returns the objectVersion.
     */
    public ObjectVersionKind getObjectVersion() {
        this.assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
     * Setter of attribute <i>objectVersion</i>
     * @param newValue The objectVersion to set.
     */
    public void setObjectVersion(ObjectVersionKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __objectVersion = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }

    /**
     *  Method to read values from deployment data
     */
    public String get__objectVersion() {
        // Same null-preserving text conversion as for objectStatus, paired with set__objectVersion
        // below.
        if (__objectVersion == null) {
            return null;
        }
        return __objectVersion.toString();
    }

    /**
     *  Method to write values from deployment data
     */
    public void set__objectVersion(String value) {
        // Bypasses the read-only check, so deployment loading can fill read-only instances.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }

    /**
     * Create an attribute
     */
    protected String __owner = null;

    /**
     * Getter of attribute <i>owner</i>
     * @return Returns the owner.
     */
    public String getOwner() {
        // A plain string field; the User objects for lastChangedBy and responsible are held as
        // separate associations, not here.
        this.assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    /**
     * Setter of attribute <i>owner</i>
     * @param newValue The owner to set.
     */
    public void setOwner(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __owner = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }

    /**
     * Create an attribute
     */
    protected String __icon = null;

    /**
     * Getter of attribute <i>icon</i>
     * @return Returns the icon.
     */
    public String getIcon() {
        this.assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    /**
     * Setter of attribute <i>icon</i>
     * @param newValue The icon to set.
     */
    public void setIcon(String newValue) {
        // Stored and recorded under the name icon; nothing here checks the string.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __icon = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }

    /**
     * Create an attribute
     */
    protected String __queryElementType = null;

    /**
     * Getter of attribute <i>queryElementType</i>
     * @return Returns the queryElementType.
     */
    public String getQueryElementType() {
        this.assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    /**
     * Setter of attribute <i>queryElementType</i>
     * @param newValue The queryElementType to set.
     */
    public void setQueryElementType(String newValue) {
        // Recorded as queryElementType, the same key refSetValue and get___AttributesValues use.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __queryElementType = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }

    /**
     * Create an attribute
     */
    protected String __techname = null;

    /**
     * Getter of attribute <i>techname</i>
     * @return Returns the techname.
     */
    public String getTechname() {
        this.assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    /**
     * Setter of attribute <i>techname</i>
     * @param newValue The techname to set.
     */
    public void setTechname(String newValue) {
        // No uniqueness check is made here; any string is accepted.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __techname = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }

    /**
     * Create an attribute
     */
    protected OriginKind __origin = null;

    /**
     * Getter of attribute <i>origin</i>
     * @return Returns the origin.
     */
    public OriginKind getOrigin() {
        this.assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
     * Setter of attribute <i>origin</i>
     * @param newValue The origin to set.
     */
    public void setOrigin(OriginKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __origin = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }

    /**
     *  Method to read values from deployment data
     */
    public String get__origin() {
        // Same null-preserving conversion as the other enum deployment getters, paired with
        // OriginKindEnum.forName below.
        if (__origin == null) {
            return null;
        }
        return __origin.toString();
    }

    /**
     *  Method to write values from deployment data
     */
    public void set__origin(String value) {
        __origin = OriginKindEnum.forName(value);
    }

    /**
     * Create an attribute
     */
    protected String __name = null;

    /**
     * Getter of attribute <i>name</i>
     * @return Returns the name.
     */
    public String getName() {
        // Connection-checked read of the same field that get___NameMetamodelSpecific returns.
        this.assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * Setter of attribute <i>name</i>
     * @param newValue The name to set.
     */
    public void setName(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __name = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Returns the name as defined by the metamodel.
     */
    protected String get___NameMetamodelSpecific() {
        // Returns the field directly, without the assertConnectionOpen call that getName makes.
        return __name;
    }

    /**
     * Create an attribute
     */
    protected VisibilityKind __visibility;

    /**
     * Getter of attribute <i>visibility</i>
     * @return Returns the visibility.
     */
    public VisibilityKind getVisibility() {
        this.assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * Setter of attribute <i>visibility</i>
     * @param newValue The visibility to set.
     */
    public void setVisibility(VisibilityKind newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __visibility = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    /**
     *  Method to read values from deployment data
     */
    public String get__visibility() {
        // VisibilityKind values are written as their toString text and read back with
        // VisibilityKindEnum.forName.
        if (__visibility == null) {
            return null;
        }
        return __visibility.toString();
    }

    /**
     *  Method to write values from deployment data
     */
    public void set__visibility(String value) {
        __visibility = VisibilityKindEnum.forName(value);
    }

    /**
     * Create an attribute
     */
    protected boolean __isAbstract = false;

    /**
     * Getter of attribute <i>isAbstract</i>
     * @return Returns the isAbstract.
     */
    public boolean isAbstract() {
        this.assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * Setter of attribute <i>isAbstract</i>
     * @param newValue The isAbstract to set.
     */
    public void setAbstract(boolean newValue) {
        // The setter is named setAbstract, but the changed-attribute record and the feature table
        // both use the name isAbstract.
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        __isAbstract = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");
    }

    /**
     * Queries the second end of the association for this instance and returns the first element,
     * or null when the list is null or empty; any further entries are ignored.
     */
    public User getLastChangedBy(){
        this.assertConnectionOpen("getLastChangedBy");
        List list = this.get___Repository().
                       getAssociationsContainer().querySecondEnd(
                           "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        Object found = null;
        if ((list != null) && (list.size() > 0)) {
             found = list.iterator().next();
        }
        return (User)found;
    }

    /**
     * Adds a link with the user on the first end and this instance on the second end, the side
     * getLastChangedBy queries. This method does not remove earlier links itself.
     */
    public void setLastChangedBy(User newValue) {
        this.assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        this.get___Repository().
            getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
            newValue, this);
    }

    /**
     * Same single-value lookup as getLastChangedBy, on its own association key.
     */
    public User getResponsible(){
        this.assertConnectionOpen("getResponsible");
        List list = this.get___Repository().
                       getAssociationsContainer().querySecondEnd(
                           "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        Object found = null;
        if ((list != null) && (list.size() > 0)) {
             found = list.iterator().next();
        }
        return (User)found;
    }

    /**
     * Ignored when read-only; otherwise the link goes into the container directly, with no state
     * change or changed-attribute record on this instance.
     */
    public void setResponsible(User newValue) {
        this.assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        this.get___Repository().
            getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",
            newValue, this);
    }

    /**
     * Returns null when no package is linked.
     */
    public SoftwarePackage getSoftwarePackage(){
        this.assertConnectionOpen("getSoftwarePackage");
        List list = this.get___Repository().
                       getAssociationsContainer().querySecondEnd(
                           "7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        Object found = null;
        if ((list != null) && (list.size() > 0)) {
             found = list.iterator().next();
        }
        return (SoftwarePackage)found;
    }

    /**
     * Link order is (package, this), matching the second-end query in getSoftwarePackage.
     */
    public void setSoftwarePackage(SoftwarePackage newValue) {
        this.assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        this.get___Repository().
            getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",
            newValue, this);
    }

    /**
     * dependsOn and usedBy read one association from opposite ends: this method takes the second
     * end, getUsedBy the first. When read-only the list is wrapped in UnmodifiableList; otherwise
     * the container's list itself is returned, and refSetValue appends to it directly.
     */
    public Collection getDependsOn(){
        this.assertConnectionOpen("getDependsOn");
        List list = this.get___Repository().
                       getAssociationsContainer().querySecondEnd(
                           "A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Reads the first end of the association that getDependsOn reads from the second end.
     */
    public Collection getUsedBy(){
        this.assertConnectionOpen("getUsedBy");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Pairs with getReceiveDataFrom over one association key: second end here, first end there.
     */
    public Collection getSendDataTo(){
        this.assertConnectionOpen("getSendDataTo");
        List list = this.get___Repository().
                       getAssociationsContainer().querySecondEnd(
                           "1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * The other side of the getSendDataTo association.
     */
    public Collection getReceiveDataFrom(){
        this.assertConnectionOpen("getReceiveDataFrom");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Reads only the first end of an association key that no other method in this class uses.
     */
    public Collection getDisplayedIn(){
        this.assertConnectionOpen("getDisplayedIn");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Single-valued: the first linked object is cast to TlogoObjectType, or null is returned when
     * there is none.
     */
    public TlogoObjectType getObjectType(){
        this.assertConnectionOpen("getObjectType");
        List list = this.get___Repository().
                       getAssociationsContainer().querySecondEnd(
                           "0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        Object found = null;
        if ((list != null) && (list.size() > 0)) {
             found = list.iterator().next();
        }
        return (TlogoObjectType)found;
    }

    /**
     * Link order is (type, this), matching the second-end query in getObjectType.
     */
    public void setObjectType(TlogoObjectType newValue) {
        this.assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        this.get___Repository().
            getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",
            newValue, this);
    }

    /**
     * Collection of the first end of its association; like the other collection getters it returns
     * the raw list unless the instance is read-only.
     */
    public Collection getClientDependency(){
        this.assertConnectionOpen("getClientDependency");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "3324DF486388EE7CF6FA6E67255CC16F", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Read-only instances get an UnmodifiableList wrapper; others get the container's list as is.
     */
    public Collection getConstraint(){
        this.assertConnectionOpen("getConstraint");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "E4CA6937DCEC88F89772945D6B256E1F", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Same collection pattern on its own association key.
     */
    public Collection getImporter(){
        this.assertConnectionOpen("getImporter");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Reads the first end of the association that getOwnedElement reads from the second end, so
     * containment is one association seen from both sides.
     */
    public Namespace getNamespace(){
        this.assertConnectionOpen("getNamespace");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "4DC871F51C292007848254BD1D27EC2D", this);
        Object found = null;
        if ((list != null) && (list.size() > 0)) {
             found = list.iterator().next();
        }
        return (Namespace)found;
    }

    /**
     * Arguments are (this, newValue), the reverse of the other link setters, because this instance
     * sits on the first end of this association, as getNamespace expects.
     */
    public void setNamespace(Namespace newValue) {
        this.assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
             return;
        }
        this.get___Repository().
            getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",
            this, newValue);
    }

    /**
     * refDelete reads this list to find the children it deletes together with this instance.
     */
    public Collection getOwnedElement(){
        this.assertConnectionOpen("getOwnedElement");
        List list = this.get___Repository().
                       getAssociationsContainer().querySecondEnd(
                           "4DC871F51C292007848254BD1D27EC2D", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Returns a List rather than a Collection; refSetValue casts its value to List before addAll,
     * and refDelete deletes each entry.
     */
    public List getFeature(){
        this.assertConnectionOpen("getFeature");
        List list = this.get___Repository().
                       getAssociationsContainer().queryFirstEnd(
                           "9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            return new UnmodifiableList(list);
        }
        return list;
    }

    /**
     * Builds a fully populated instance in one step. Texts are stored under the connection
     * language of the repository, and enum-typed values that are themselves repository instances
     * get this element as their immediate composite. No state change or changed-attribute record
     * is made, unlike in the setters.
     */
    public Element(IRepository repository,  String textShort,
                    String textLong,  TlogoKind tlogo,
                    String originalLanguage,  boolean generated,
                    String contentRelease,  String contentTimeStamp,
                    String componentBct,  String lastChangeAt,
                    ObjectStatusKind objectStatus,  ObjectVersionKind objectVersion,
                    String owner,  String icon,
                    String queryElementType,  String techname,
                    OriginKind origin,  String name,
                    VisibilityKind visibility,  boolean isAbstract ) {
        super(repository);
        this.___init();
        // The language key comes from the repository's connection, so the repository passed in
        // must already be reachable through get___Repository at this point.
        __textShort.put(this.get___Repository().getConnection().
                          getConnectionSpec().getLocale().getLanguage(), textShort);
        __textLong.put(this.get___Repository().getConnection().
                          getConnectionSpec().getLocale().getLanguage(), textLong);
        __tlogo = tlogo;
        // The composite back-pointer is set only on values that are repository instances; plain
        // enum values are stored as they are.
        if (tlogo instanceof IMMRInstance) {
            ((IMMRInstance)tlogo).set___ImmediateComposite(this);
        }
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBct;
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
    }

	/**
	 * Fills the type metadata fields declared in the superclass: the qualified type name, its
	 * package path and the ID assigned to ___mofIdMetaObject.
	 */
	private void ___init()
	{

		___generatorVersion = "2.4.0";

		// The type name array is the package array with Element appended.
		___qualifiedNameOfType =
			new String[]{
				"bi",
				"bex",
				"Element"};

		___mofIdMetaObject = "E9AF6250472D5A5AE902FA71A8BAD7F6";

		___qualifiedNameImmediatePackage =
			new String[]{
				"bi",
				"bex"};

	}

 	/**
	 * Clone itself (shallow copy)
	 */
	public IMMRInstance ___clone() {
		// Creates a new instance in the same repository, gives it this instance's MMR ID, then
		// copies attribute values with ___copy. The text maps become new maps with the same
		// entries, while enum values and strings are shared references. This class's part of
		// ___copy copies only attribute fields, not associations.
		IMMRInstance copy = new Element(this.get___Repository());
		copy.setMmrId(this.getMmrId());
		copy.___copy(this);
		return copy;
	}



    public boolean throwsConstraintViolations() {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }


	//~ AttributeId-Konstanten for reflective methods ===================================

    private static transient Map ___mapFeatureId = null;

    /**
     * Feature IDs number the reflective features 0 to 36; they are the switch labels in
     * refSetValue and refGetValue and the values in ___mapFeatureId, so any renumbering must
     * change all three together.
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

    /**
     * IDs 19 to 33 are associations, held in the associations container rather than in fields.
     */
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

    // Reflective Handling of general RefObject attributes

    public static final int ___FeatureID____description = 34;

    /**
     * IDs 34 to 36 reach superclass attributes through the set___ and get___ accessors.
     */
    public static final int ___FeatureID____qualifiedNameOfType = 35;

    public static final int ___FeatureID____deployUnit = 36;



	/**
	 * Builds the static name-to-ID table on first use and reuses it for every instance afterwards.
	 * Two names can share an ID: textShortAllLanguages maps to the textShort ID, and refGetValue
	 * tells them apart by name. Names missing from the table are rejected by both reflective
	 * methods.
	 */
	public void initFeatureConstants()  {

		if (___mapFeatureId == null) {

			___mapFeatureId = new HashMap();

			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));

			// Alias entry; refSetValue treats it exactly like textShort and stores the value as
			// one string for the current language.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));

			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));

			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));

			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));

			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));

			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));

			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));

			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));

			// Key spelled componentBCT, matching the changed-attribute name and
			// get___AttributesValues.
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

			// Names with three leading underscores map to the superclass description, type name
			// and deploy unit.
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));

			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));

			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

		}
	}


    /**
     * Sets a feature by name. Attribute cases call the getter for its connection check, write the
     * field directly and set STATE_CHANGED. They skip the read-only check and the
     * changed-attribute record that the typed setters make. Single-valued associations go through
     * the typed setters, and collection associations append with addAll to the collection the
     * getter returns.
     */
    public void refSetValue(String featureName, Object value) {
        this.assertConnectionOpen("refSetValue(...)");
        // A null name gives InvalidNameException; an unknown name gives InvalidCallException
        // below.
        if ( featureName == null) {
            throw new InvalidNameException(featureName);
        }

		// Must run before the lookup, because the table stays null until it is first built.
		initFeatureConstants();

        // Check featureName
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        // Set value
        switch (featureId.intValue()) {
            case ___FeatureID_textShort:
				// The value is cast to String and stored for the connection language; getTextShort
				// relies on this when it loads texts from the repository.
				__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				this
	 				.set___State(StateEnum.STATE_CHANGED);
               break;

            case ___FeatureID_textLong:
				__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				this
	 				.set___State(StateEnum.STATE_CHANGED);
               break;

            case ___FeatureID_tlogo:
				// The getter is called only for its connection check; its result is discarded.
				this.getTlogo();
				__tlogo = (TlogoKind) value;
				// As in the full constructor, a value that is a repository instance gets this
				// element as its immediate composite.
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_originalLanguage:
				this.getOriginalLanguage();
				__originalLanguage = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_generated:
				this.isGenerated();
				// A null value throws NullPointerException when unboxed, so booleans must be
				// passed as Boolean objects.
				__generated = ((Boolean) value).booleanValue();
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_contentRelease:
				this.getContentRelease();
				__contentRelease = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_contentTimeStamp:
				this.getContentTimeStamp();
				__contentTimeStamp = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_componentBct:
				this.getComponentBct();
				__componentBct = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_lastChangeAt:
				this.getLastChangeAt();
				__lastChangeAt = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_objectStatus:
				this.getObjectStatus();
				__objectStatus = (ObjectStatusKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_objectVersion:
				this.getObjectVersion();
				__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_owner:
				this.getOwner();
				__owner = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_icon:
				this.getIcon();
				__icon = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_queryElementType:
				this.getQueryElementType();
				__queryElementType = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_techname:
				this.getTechname();
				__techname = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_origin:
				this.getOrigin();
				__origin = (OriginKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_name:
				this.getName();
				__name = (String) value;
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_visibility:
				this.getVisibility();
				__visibility = (VisibilityKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_isAbstract:
				this.isAbstract();
				__isAbstract = ((Boolean) value).booleanValue();
				this
	 				.set___State(StateEnum.STATE_CHANGED);			
               break;

            case ___FeatureID_lastChangedBy:
				// Delegates to the typed setter, so a read-only instance ignores this write,
				// although the attribute writes above still go through.
				this.setLastChangedBy((User) value);
               break;

            case ___FeatureID_responsible:
				this.setResponsible((User) value);
               break;

            case ___FeatureID_softwarePackage:
				this.setSoftwarePackage((SoftwarePackage) value);
               break;

            case ___FeatureID_dependsOn:
				// Appends to the existing links; entries already present are not removed first.
				this.getDependsOn().addAll((Collection) value);
               break;

            case ___FeatureID_usedBy:
				this.getUsedBy().addAll((Collection) value);
               break;

            case ___FeatureID_sendDataTo:
				this.getSendDataTo().addAll((Collection) value);
               break;

            case ___FeatureID_receiveDataFrom:
				this.getReceiveDataFrom().addAll((Collection) value);
               break;

            case ___FeatureID_displayedIn:
				this.getDisplayedIn().addAll((Collection) value);
               break;

            case ___FeatureID_objectType:
				this.setObjectType((TlogoObjectType) value);
               break;

            case ___FeatureID_clientDependency:
				this.getClientDependency().addAll((Collection) value);
               break;

            case ___FeatureID_constraint:
				this.getConstraint().addAll((Collection) value);
               break;

            case ___FeatureID_importer:
				this.getImporter().addAll((Collection) value);
               break;

            case ___FeatureID_namespace:
				// Goes through setNamespace, which puts this instance on the first end of the
				// link.
				this.setNamespace((Namespace) value);
               break;

            case ___FeatureID_ownedElement:
				this.getOwnedElement().addAll((Collection) value);
               break;

            case ___FeatureID_feature:
				// The cast is to List because getFeature returns a List.
				this.getFeature().addAll((List) value);
               break;

           case ___FeatureID____description:
               this.set___Description((String) value);
               break;
           case ___FeatureID____qualifiedNameOfType:
               // Decodes the string form of the qualified name; refGetValue performs the matching
               // encode, so a get followed by a set restores the same name array.
               this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
               break;
           case ___FeatureID____deployUnit:
               this.set___DeployUnit((String) value);
               break;

           // Reached only if the table holds an ID with no case here.
           default:
                 throw new InvalidCallException(featureName,  null,
                     "refSetValue()");
        }
    }


    /**
     * Reads a feature by name, with the same null and unknown-name checks as refSetValue.
     * Attributes and associations come from the typed getters, booleans are boxed, and the
     * qualified type name is returned as its encoded string.
     */
    public Object refGetValue(String featureName) {
        this.assertConnectionOpen("refGetValue(...)");
        if ( featureName == null) {
            throw new InvalidNameException(featureName);
        }

		initFeatureConstants();

        // Check featureName
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName,  null,
                "refGetValue()");
        }

        // Get value of feature
        Object result = null;
        switch (featureId.intValue()) {

            case ___FeatureID_textShort:
				// The shared ID is split by name. textShort gives the current-language string
				// straight from the map, without the lazy load in getTextShort.
				// textShortAllLanguages gives the whole live map.
				if (featureName.compareTo("textShort") == 0) {
					result = __textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else if (featureName.compareTo("textShortAllLanguages") == 0) {
					result = __textShort;
				}
               break;

            case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
					// Reads the cache only, so a language never loaded returns null here even if
					// the repository holds a text.
					result = __textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else if (featureName.compareTo("textLongAllLanguages") == 0) {
					result = __textLong;
				}
               break;

            case ___FeatureID_tlogo:
				result = this.getTlogo();
               break;

            case ___FeatureID_originalLanguage:
				result = this.getOriginalLanguage();
               break;

            case ___FeatureID_generated:
				// Boxed to fit the Object result; refSetValue unboxes with booleanValue.
				result = new Boolean(this.isGenerated());
               break;

            case ___FeatureID_contentRelease:
				result = this.getContentRelease();
               break;

            case ___FeatureID_contentTimeStamp:
				result = this.getContentTimeStamp();
               break;

            case ___FeatureID_componentBct:
				result = this.getComponentBct();
               break;

            case ___FeatureID_lastChangeAt:
				result = this.getLastChangeAt();
               break;

            case ___FeatureID_objectStatus:
				result = this.getObjectStatus();
               break;

            case ___FeatureID_objectVersion:
				result = this.getObjectVersion();
               break;

            case ___FeatureID_owner:
				result = this.getOwner();
               break;

            case ___FeatureID_icon:
				result = this.getIcon();
               break;

            case ___FeatureID_queryElementType:
				result = this.getQueryElementType();
               break;

            case ___FeatureID_techname:
				result = this.getTechname();
               break;

            case ___FeatureID_origin:
				result = this.getOrigin();
               break;

            case ___FeatureID_name:
				result = this.getName();
               break;

            case ___FeatureID_visibility:
				result = this.getVisibility();
               break;

            case ___FeatureID_isAbstract:
				result = new Boolean(this.isAbstract());
               break;

            case ___FeatureID_lastChangedBy:
				result = this.getLastChangedBy();
               break;

            case ___FeatureID_responsible:
				result = this.getResponsible();
               break;

            case ___FeatureID_softwarePackage:
				result = this.getSoftwarePackage();
               break;

            case ___FeatureID_dependsOn:
				result = this.getDependsOn();
               break;

            case ___FeatureID_usedBy:
				result = this.getUsedBy();
               break;

            case ___FeatureID_sendDataTo:
				result = this.getSendDataTo();
               break;

            case ___FeatureID_receiveDataFrom:
				result = this.getReceiveDataFrom();
               break;

            case ___FeatureID_displayedIn:
				result = this.getDisplayedIn();
               break;

            case ___FeatureID_objectType:
				result = this.getObjectType();
               break;

            case ___FeatureID_clientDependency:
				result = this.getClientDependency();
               break;

            case ___FeatureID_constraint:
				result = this.getConstraint();
               break;

            case ___FeatureID_importer:
				result = this.getImporter();
               break;

            case ___FeatureID_namespace:
				result = this.getNamespace();
               break;

            case ___FeatureID_ownedElement:
				result = this.getOwnedElement();
               break;

            case ___FeatureID_feature:
				result = this.getFeature();
               break;

           case ___FeatureID____description:
               result = this.get___Description();
               break;
           case ___FeatureID____qualifiedNameOfType:
               // Encoded into one string so the name array can pass through the Object-typed
               // reflective API.
               result = Utilities.getUtilities().encodeMmrQualifiedName(
			                            this.get___QualifiedNameOfType());
               break;
           case ___FeatureID____deployUnit:
               result = this.get___DeployUnit();
               break;

           default:
                 throw new InvalidCallException(featureName,  null,
                     "refSetValue()");
        }
        return result;
    }

    /**
     * This type defines no operations: after the connection check, every request returns null,
     * whatever the name or arguments.
     */
    public Object refInvokeOperation(String requestedOperation, List args)
         throws RefException {
        this.assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }


	/**
	 * Copies attribute fields from source after the superclass copy, but only when source
	 * implements the bex Element interface; other sources get only the superclass part. Values are
	 * read through the source's getters, so the source's connection checks apply. Text maps are
	 * cleared and refilled, so languages present here but absent in source disappear.
	 */
	public void ___copy(IMMRInstance source){
		super.___copy(source);
		if (source instanceof com.sap.ip.bi.bex.Element) {
			if (__textShort == null) __textShort = new HashMap();
			__textShort.clear();
			__textShort.putAll( ((com.sap.ip.bi.bex.Element) source).getTextShortAllLanguages());
			if (__textLong == null) __textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll( ((com.sap.ip.bi.bex.Element) source).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.bex.Element) source).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.bex.Element) source).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.bex.Element) source).isGenerated();
			__contentRelease = ((com.sap.ip.bi.bex.Element) source).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.bex.Element) source).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.bex.Element) source).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.bex.Element) source).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.bex.Element) source).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.bex.Element) source).getObjectVersion();
			__owner = ((com.sap.ip.bi.bex.Element) source).getOwner();
			__icon = ((com.sap.ip.bi.bex.Element) source).getIcon();
			__queryElementType = ((com.sap.ip.bi.bex.Element) source).getQueryElementType();
			__techname = ((com.sap.ip.bi.bex.Element) source).getTechname();
			__origin = ((com.sap.ip.bi.bex.Element) source).getOrigin();
			__name = ((com.sap.ip.bi.bex.Element) source).getName();
			__visibility = ((com.sap.ip.bi.bex.Element) source).getVisibility();
			__isAbstract = ((com.sap.ip.bi.bex.Element) source).isAbstract();
		}
	}


    /*
     * @see com.sap.ip.mmr.mof14.generic.RefObject#refDelete()
     */
    public void refDelete() {
        ((Repository)this.get___Repository()).setRefDeleteRunning(true);

		// Sets the repository's delete-running flag first and clears it only once the instance is
		// gone. The text features hold strings, never RefObjects, so they add nothing to the list.
		// Their current-language entries are set to null through refSetValue, which also marks the
		// instance changed.
		List list = new ArrayList();
        Collection refs = null;
		Iterator iter = null;
        javax.jmi.reflect.RefObject refObject = null;

        /*    textShort     */
        refObject = this.refGetValue("textShort") instanceof javax.jmi.reflect.RefObject
				? (javax.jmi.reflect.RefObject) this.refGetValue("textShort") : null;
		if (refObject != null) {
			list.add(refObject);
		}
		// Set 'null' if single composition
		this.refSetValue("textShort", null);

        /*    textLong     */
        refObject = this.refGetValue("textLong") instanceof javax.jmi.reflect.RefObject
				? (javax.jmi.reflect.RefObject) this.refGetValue("textLong") : null;
		if (refObject != null) {
			list.add(refObject);
		}
		// Set 'null' if single composition
		this.refSetValue("textLong", null);


		/*  ownedElement  */
		refs = (Collection) this
			.refGetValue("ownedElement");
		// Children are gathered here and deleted only in the loop below, after both ownedElement
		// and feature have been read.
		iter = refs.iterator();
		while (iter.hasNext()) {
			refObject = (javax.jmi.reflect.RefObject) iter.next();
			if (refObject != null) {
				list.add(refObject);
			}
		}


		/*    feature      */
		refs = (Collection) this
			.refGetValue("feature");
		iter = refs.iterator();
		while (iter.hasNext()) {
			refObject = (javax.jmi.reflect.RefObject) iter.next();
			if (refObject != null) {
				list.add(refObject);
			}
		}

        // Delete instance
		list.add(this);

        // Children come first and this instance last; each child is deleted recursively, then
        // every entry, this instance included, loses all its links.
        for (iter = list.iterator(); iter.hasNext();) {
            refObject = (javax.jmi.reflect.RefObject) iter.next();
			if (refObject == null) continue;
            // The equals check keeps the loop from calling refDelete on this instance again, which
            // would recurse without end.
            if (!(refObject).equals(this)) {
                // Contained objects are deleted recursively
                refObject.refDelete();
            }
            this.get___Repository().removeAllLinks(refObject);
        }

        // The instance is taken out of its metaclass only after all links to it have been removed.
        RefClass metaClass = this.refClass();
        ((IRefClass) metaClass).deleteInstance(this);

        ((Repository)this.get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Get all text properties that are language dependent.
     *
     * @return A map with all property names and values.<br>
     *         For multi-language aware properties, a map is available containing the languages and property values.
     */
    public Map get___AllTextsLanguageDependent() {
        // Collects the language maps by feature name: the superclass descriptions plus the live
        // textShort and textLong maps, not copies.
        Map map = new HashMap();
        map.put("___description", this.get___Descriptions());
        map.put("textShort", this.getTextShortAllLanguages());
        map.put("textLong", this.getTextLongAllLanguages());
        return map;
    }


	/**
	 * Moves the enum-typed values that are repository instances to the same repository, so they
	 * follow this element. Text maps and plain strings need no change.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance)
			((IMMRInstance) __tlogo).set___Repository(repository);
		if (__objectStatus instanceof IMMRInstance)
			((IMMRInstance) __objectStatus).set___Repository(repository);
		if (__objectVersion instanceof IMMRInstance)
			((IMMRInstance) __objectVersion).set___Repository(repository);
		if (__origin instanceof IMMRInstance)
			((IMMRInstance) __origin).set___Repository(repository);
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).set___Repository(repository);
	}


	/**
	 * Passes the clear on to the same five enum-typed values that set___Repository handles.
	 */
	public void clearTransientAttributes(){
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance)
			((IMMRInstance) __tlogo).clearTransientAttributes();
		if (__objectStatus instanceof IMMRInstance)
			((IMMRInstance) __objectStatus).clearTransientAttributes();
		if (__objectVersion instanceof IMMRInstance)
			((IMMRInstance) __objectVersion).clearTransientAttributes();
		if (__origin instanceof IMMRInstance)
			((IMMRInstance) __origin).clearTransientAttributes();
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).clearTransientAttributes();
	}


/**
 * Snapshot of the single-valued attributes by reflective name, with booleans boxed. Texts are left
 * out, since get___AllTextsLanguageDependent covers them, and so are associations. Each getter
 * call runs the connection check.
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
		return map;
	}


	/**
	 * Adds to the superclass set the names to treat as transient: all fifteen associations plus
	 * the five enum-typed attributes. String, boolean and text attributes are not listed.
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
	}
}
