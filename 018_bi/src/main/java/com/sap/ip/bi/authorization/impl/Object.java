/*
 * Holds one repository-backed authorization model element: localized short and long texts,
 * kind-valued and plain attributes, and links kept in the repository's association container.
 * Typed setters check the connection, do nothing in read-only state, then mark the instance
 * changed and record the changed attribute name. Link getters and setters query or add links by
 * association id instead of keeping fields. refGetValue and refSetValue resolve a feature name to
 * an integer id through a lazily built static map and dispatch to the typed members. Texts are
 * cached per connection-locale language and fetched from the repository on a miss. refDelete
 * removes owned elements and features first, then this instance's links, then the instance.
 */
package com.sap.ip.bi.authorization.impl;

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
 * Repository implementation of the authorization object.
 */
public class Object extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.authorization.Object {

    /**
     * Fixing the serial version means Java serialization does not derive the stream identifier
     * from the class shape, so it stays the same when members are added or reordered.
     */
    static final long serialVersionUID = -1939501217L;

    /** Constructor */
    public Object() {
        // No repository is passed here, and the text getters return null whenever
        // get___Repository() is null, so localized texts need a repository attached before they
        // can be read or set.
        ___init();
    }

    /**
     * Constructor.
     * @param _repository repository
     */
    public Object(IRepository _repository) {
        // Java requires the superclass constructor to run first; ___init runs afterwards so the
        // type identifiers it writes are in place before the instance is used.
        super(_repository);
        ___init();
    }

    /**
     * Maps a language code, taken from the connection locale's getLanguage(), to the short text in
     * that language, for example "en" to one string and "de" to another. getTextShortAllLanguages
     * and get__textShort return this same map object, so changes made through them affect the
     * cache.
     */
    protected Map __textShort = new HashMap(); //L10N

    /**
     * getter Short Text
     *
     * @return Short Text
     */
    public String getTextShort() { 
        // Reading the cache or the repository requires an open connection, so the check comes
        // before anything else.
        assertConnectionOpen("___createInstance(...)");
        String desc = null;
        String langu = null;
        if (get___Repository() != null) {
            // The cache key is only the language part of the locale, so locales "de_DE" and
            // "de_AT" both read and write the entry under "de".
            langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // A hit returns at once without a repository round trip; only a null result, meaning
            // no entry or an entry holding null, goes on to query the repository.
            desc = (String) __textShort.get(langu);
            if (desc == null) {                 
                // selectTexts returns a map from attribute name to text for this object's id and
                // the current language; keys and values are cast to String below, so other types
                // would raise ClassCastException.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                // Every entry is written back, not only the short text, so a single miss also
                // fills the long text and any other returned text attributes for the same
                // language.
                Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    String atrName = (String)iter.next();
                    String txt = (String)map.get(atrName);
                    // Only the "textShort" entry becomes the returned text and is cached
                    // under the current language. If the repository returns no such entry, desc
                    // stays null and nothing is cached, so the next call queries again.
                    if(atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // refSetValue throws InvalidCallException for a name missing from the feature
                    // map, so each key from selectTexts must be a known feature name. For text
                    // features it also sets the state to STATE_CHANGED, so a read that misses the
                    // cache changes the instance state.
                    this.refSetValue(atrName,txt);
                }   
            }
            // May be null when the repository returned no "textShort" entry for this language.
            return desc;
        } else {
            // Without a repository there is no locale to key by, so no lookup is attempted.
            return null;
        }
    }

    /**
     * @see com.sap.ip.bi.authorization.Object#getTextShortAllLanguages
     */
    public Map getTextShortAllLanguages() throws JmiException { 
        // Returns the live language-to-text map itself, not a copy; only languages already cached
        // or set appear in it.
        return __textShort;
    }

    /**
     * XML lyrical method.
     * To be used only by the Framework.
     * @return  Map
     */
    public Map get__textShort() {
        // Same live map as getTextShortAllLanguages, exposed under the field-style name used by
        // the framework's XML handling.
        return __textShort;
    }

    /**
     * XML lyrical method.
     * To be used only by the Framework.
     * @param data
     */
    public void set__textShort(Map data) {
        // Merges rather than replaces: with {en: A} cached and data {de: B}, the result is {en: A,
        // de: B}; a key present in both takes the value from data. A null map leaves the cache
        // untouched.
        if (data != null) {
            __textShort.putAll(data);
        }
    }

    /**
     * setter for Short Text
     *
     * @param newValue Short Text
     */
    public void setTextShort(String newValue) { 
        // Read-only instances ignore the call silently; no exception is thrown and nothing is
        // recorded as changed.
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Guards against a null map so the put below cannot fail.
        if (__textShort == null) {
            __textShort = new HashMap();
        }
        // With no repository there is no language key, so the value is dropped and the state is
        // not changed, although the attribute name is still recorded below.
        if (get___Repository() != null) {
            String langu = (get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage();
            // Only the current language's entry is replaced; texts already held for other
            // languages stay as they are.
            __textShort.put(langu, newValue); //L10N
            this.set___State(StateEnum.STATE_CHANGED);
        }
        // Records "textShort", the same name used as the key in the feature map.
        this.add___AttributeNamesChanged("textShort");
    }


    /**
     * Language-to-long-text cache keyed and shared the same way as the short-text map.
     */
    protected Map __textLong = new HashMap(); //L10N

    /**
     * getter Long Text
     *
     * @return Long Text
     */
    public String getTextLong() { 
        // The connection must be open before the cache or the repository is consulted.
        assertConnectionOpen("___createInstance(...)");
        String desc = null;
        String langu = null;
        if (get___Repository() != null) {
            // Same language key as the short text: only the language part of the connection
            // locale.
            langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // A cached entry is returned without querying the repository.
            desc = (String) __textLong.get(langu);
            if (desc == null) {
                // Same lookup as in getTextShort. The "textLong" entry from the repository
                // is what fills and is cached in the long-text map, and every returned entry is
                // written back through refSetValue.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if(atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    this.refSetValue(atrName,txt);
                }
            }
            // Null when the repository returned no "textLong" entry for the current language.
            return desc;
        } else {
            // No repository means no lookup and a null result.
            return null;
        }
    }

    /**
     * @see com.sap.ip.bi.authorization.Object#getTextLongAllLanguages
     */
    public Map getTextLongAllLanguages() throws JmiException { 
        // Returns the live long-text map, not a copy.
        return __textLong;
    }

    /**
     * XML lyrical method.
     * To be used only by the Framework.
     * @return  Map
     */
    public Map get__textLong() {
        // Same map object as getTextLongAllLanguages, under the field-style name used by the
        // framework.
        return __textLong;
    }

    /**
     * XML lyrical method.
     * To be used only by the Framework.
     * @param data
     */
    public void set__textLong(Map data) {
        // Adds or overwrites entries language by language; languages not in data keep their old
        // text, and a null argument is ignored.
        if (data != null) {
            __textLong.putAll(data);
        }
    }

    /**
     * setter for Long Text
     *
     * @param newValue Long Text
     */
    public void setTextLong(String newValue) { 
        // Open connection first; a read-only instance then returns without any effect.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Null guard so the put cannot throw.
        if (__textLong == null) {
            __textLong = new HashMap();
        }
        // The text is stored, and the state set to changed, only when a repository supplies the
        // locale; otherwise only the attribute name is recorded.
        if (get___Repository() != null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Replaces the text for the current language only.
            __textLong.put(langu, newValue); //L10N
            this.set___State(StateEnum.STATE_CHANGED);
        }
        // The recorded name must match the feature-map key "textLong".
        this.add___AttributeNamesChanged("textLong");
    }


    // TLOGO Object Type
    protected TlogoKind __tlogo;

    /**
     * getter for tlogo
     *
     * @return tlogo
     */
    public TlogoKind getTlogo() { 
        // Returns the field as held; unlike the texts, no repository lookup happens.
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * setter for tlogo
     *
     * @param newValue tlogo
     */
    public void setTlogo(TlogoKind newValue) { 
        // Setters of this shape check the connection, skip read-only instances, assign the field,
        // mark the instance changed and record the attribute name, in that order.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Assigned by reference; unlike refSetValue and the full constructor, this setter does not
        // make the instance the value's immediate composite.
        __tlogo = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // The recorded name is the feature-map key, so it can be handed back to refGetValue or
        // refSetValue.
        this.add___AttributeNamesChanged("tlogo");
    }


    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     */
    public String get__tlogo() { 
        // The XML form of a null kind is null rather than the text "null".
        if (__tlogo == null)
            return null;
            
        // The string form is the kind's toString(); set__tlogo reads it back through
        // TlogoKindEnum.forName.
        return __tlogo.toString();
    }

    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     * @param value
     */
    public void set__tlogo(String value) { 
        // Framework path: unlike setTlogo there is no connection check, no read-only check, no
        // state change and no attribute name recorded.
        __tlogo = TlogoKindEnum.forName(value);
    }

    // Original Language
    protected String __originalLanguage = null;

    /**
     * getter for originalLanguage
     *
     * @return originalLanguage
     */
    public String getOriginalLanguage() { 
        // Returns the stored string with no lookup; null until set.
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
     * setter for originalLanguage
     *
     * @param newValue originalLanguage
     */
    public void setOriginalLanguage(String newValue) { 
        // Same check-and-record order as the other typed setters.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __originalLanguage = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // The recorded name equals the feature-map key "originalLanguage".
        this.add___AttributeNamesChanged("originalLanguage");
    }


    // GENERATED
    protected boolean __generated = false;

    /**
     * getter for isGenerated
     *
     * @return isGenerated
     */
    public boolean isGenerated() { 
        // Defaults to false until a setter, refSetValue, ___copy or the full constructor sets it.
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
     * setter for isGenerated
     *
     * @param newValue isGenerated
     */
    public void setGenerated(boolean newValue) { 
        // Connection check before the read-only test, so a closed connection fails even on
        // read-only instances.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __generated = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded as "generated", the feature-map key, which differs from the getter name
        // isGenerated.
        this.add___AttributeNamesChanged("generated");
    }


    // Content Release
    protected String __contentRelease = null;

    /**
     * getter for contentRelease
     *
     * @return contentRelease
     */
    public String getContentRelease() { 
        // Plain stored string; null until assigned.
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    /**
     * setter for contentRelease
     *
     * @param newValue contentRelease
     */
    public void setContentRelease(String newValue) { 
        // Read-only instances keep their old value without any error.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __contentRelease = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Key "contentRelease" matches both the feature map and get___AttributesValues.
        this.add___AttributeNamesChanged("contentRelease");
    }


    // Content Time Stamp
    protected String __contentTimeStamp = null;

    /**
     * getter for contentTimeStamp
     *
     * @return contentTimeStamp
     */
    public String getContentTimeStamp() { 
        // Returned as stored; the code treats the timestamp as an opaque string.
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    /**
     * setter for contentTimeStamp
     *
     * @param newValue contentTimeStamp
     */
    public void setContentTimeStamp(String newValue) { 
        // Same order as the other setters: connection, read-only test, assignment, state, recorded
        // name.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __contentTimeStamp = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded name equals the feature-map key "contentTimeStamp".
        this.add___AttributeNamesChanged("contentTimeStamp");
    }


    // Component BCT
    protected String __componentBct = null;

    /**
     * getter for componentBCT
     *
     * @return componentBCT
     */
    public String getComponentBct() { 
        // Plain string attribute, null until set.
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * setter for componentBCT
     *
     * @param newValue componentBCT
     */
    public void setComponentBct(String newValue) { 
        // Read-only instances return before the field is touched.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __componentBct = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded as "componentBCT" with uppercase letters, which is the spelling used in the
        // feature map and get___AttributesValues, not the field's "componentBct".
        this.add___AttributeNamesChanged("componentBCT");
    }


    // Last change at
    protected String __lastChangeAt = null;

    /**
     * getter for lastChangeAt
     *
     * @return lastChangeAt
     */
    public String getLastChangeAt() { 
        // Returned as stored; nothing here parses or validates the value.
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    /**
     * setter for lastChangeAt
     *
     * @param newValue lastChangeAt
     */
    public void setLastChangeAt(String newValue) { 
        // Connection check, then read-only test, as in the other setters.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __lastChangeAt = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded name equals the feature-map key "lastChangeAt".
        this.add___AttributeNamesChanged("lastChangeAt");
    }


    // Status of the object
    protected ObjectStatusKind __objectStatus = null;

    /**
     * getter for objectStatus
     *
     * @return objectStatus
     */
    public ObjectStatusKind getObjectStatus() { 
        // Kind value held by reference; null until set.
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
     * setter for objectStatus
     *
     * @param newValue objectStatus
     */
    public void setObjectStatus(ObjectStatusKind newValue) { 
        // Same guard sequence as the other typed setters.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __objectStatus = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // "objectStatus" is also the name listed among the transient fields.
        this.add___AttributeNamesChanged("objectStatus");
    }


    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     */
    public String get__objectStatus() { 
        // Null kind gives a null XML string instead of calling toString on null.
        if (__objectStatus == null)
            return null;
            
        // Written out as the kind's toString(), which set__objectStatus maps back through
        // ObjectStatusKindEnum.forName.
        return __objectStatus.toString();
    }

    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     * @param value
     */
    public void set__objectStatus(String value) { 
        // Framework path with no connection check, read-only check or change tracking.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }

    // Version of the object
    protected ObjectVersionKind __objectVersion;

    /**
     * getter for objectVersion
     *
     * @return objectVersion
     */
    public ObjectVersionKind getObjectVersion() { 
        // Kind value returned as held, possibly null.
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
     * setter for objectVersion
     *
     * @param newValue objectVersion
     */
    public void setObjectVersion(ObjectVersionKind newValue) { 
        // Connection, then read-only test, then assignment.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __objectVersion = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded name matches the feature-map key and the transient-field name "objectVersion".
        this.add___AttributeNamesChanged("objectVersion");
    }


    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     */
    public String get__objectVersion() { 
        // Null stays null in the XML form.
        if (__objectVersion == null)
            return null;
            
        // toString() form, read back by set__objectVersion.
        return __objectVersion.toString();
    }

    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     * @param value
     */
    public void set__objectVersion(String value) { 
        // Bypasses the guards and change tracking of setObjectVersion.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }

    // Owner
    protected String __owner = null;

    /**
     * getter for owner
     *
     * @return owner
     */
    public String getOwner() { 
        // Plain string attribute, returned as stored.
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    /**
     * setter for owner
     *
     * @param newValue owner
     */
    public void setOwner(String newValue) { 
        // Read-only instances ignore the assignment silently.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __owner = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded name equals the feature-map key "owner".
        this.add___AttributeNamesChanged("owner");
    }


    // Icon
    protected String __icon = null;

    /**
     * getter for icon
     *
     * @return icon
     */
    public String getIcon() { 
        // Stored string, null until assigned.
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    /**
     * setter for icon
     *
     * @param newValue icon
     */
    public void setIcon(String newValue) { 
        // Usual guard sequence before assignment.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __icon = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // "icon" is both the recorded name and the feature-map key.
        this.add___AttributeNamesChanged("icon");
    }


    // QueryElementType
    protected String __queryElementType = null;

    /**
     * getter for queryElementType
     *
     * @return queryElementType
     */
    public String getQueryElementType() { 
        // Returned as stored; null until set.
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    /**
     * setter for queryElementType
     *
     * @param newValue queryElementType
     */
    public void setQueryElementType(String newValue) { 
        // Connection check first, then the read-only test.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __queryElementType = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded name equals the feature-map key "queryElementType".
        this.add___AttributeNamesChanged("queryElementType");
    }


    // Technical Name
    protected String __techname = null;

    /**
     * getter for techname
     *
     * @return techname
     */
    public String getTechname() { 
        // Stored string with no lookup or normalization.
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    /**
     * setter for techname
     *
     * @param newValue techname
     */
    public void setTechname(String newValue) { 
        // Same guard sequence as the other setters.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __techname = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded under the feature-map key "techname".
        this.add___AttributeNamesChanged("techname");
    }


    // Origin of the object
    protected OriginKind __origin = null;

    /**
     * getter for origin
     *
     * @return origin
     */
    public OriginKind getOrigin() { 
        // Kind value returned as held, null until set.
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
     * setter for origin
     *
     * @param newValue origin
     */
    public void setOrigin(OriginKind newValue) { 
        // Usual guards before assignment.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __origin = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // "origin" is the feature-map key and also listed among the transient fields.
        this.add___AttributeNamesChanged("origin");
    }


    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     */
    public String get__origin() { 
        // Null origin gives a null XML string.
        if (__origin == null)
            return null;
            
        // toString() form, turned back into a kind by OriginKindEnum.forName in set__origin.
        return __origin.toString();
    }

    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     * @param value
     */
    public void set__origin(String value) { 
        // No connection check, read-only check or change tracking on this path.
        __origin = OriginKindEnum.forName(value);
    }


    /**
     * Plain name attribute; get___NameMetamodelSpecific exposes the same field.
     */
    protected String __name = null;

    /**
     * getter for name
     *
     * @return name
     */
    public String getName() { 
        // Returns the stored name after the connection check.
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * setter for name
     *
     * @param newValue name
     */
    public void setName(String newValue) { 
        // Read-only instances keep their name without any error.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __name = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded under the feature-map key "name".
        this.add___AttributeNamesChanged("name");
    }

    /**
     * Returns the raw field without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }


    /**
     * Visibility kind held by reference, null until set.
     */
    protected VisibilityKind __visibility;

    /**
     * getter for visibility
     *
     * @return visibility
     */
    public VisibilityKind getVisibility() { 
        // Returned as held after the connection check.
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * setter for visibility
     *
     * @param newValue visibility
     */
    public void setVisibility(VisibilityKind newValue) { 
        // Usual guard sequence before assignment.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __visibility = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded name matches the feature-map and transient-field name "visibility".
        this.add___AttributeNamesChanged("visibility");
    }


    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     */
    public String get__visibility() { 
        // Null visibility gives a null XML string.
        if (__visibility == null)
            return null;
            
        // toString() form, read back by set__visibility.
        return __visibility.toString();
    }

    /**
     * XML non-lyrical method.
     * To be used only by the Framework.
     * @param value
     */
    public void set__visibility(String value) { 
        // The forName result is cast to VisibilityKind; a result of another type would raise
        // ClassCastException. No guards or change tracking run here.
        __visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
    }

    /**
     * Defaults to false.
     */
    protected boolean __isAbstract = false;

    /**
     * getter for isAbstract
     *
     * @return isAbstract
     */
    public boolean isAbstract() { 
        // Returns the flag after the connection check.
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * setter for isAbstract
     *
     * @param newValue isAbstract
     */
    public void setAbstract(boolean newValue) { 
        // Read-only instances ignore the call.
        this.assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        __isAbstract = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
        // Recorded as "isAbstract", the feature-map key, while the setter is named setAbstract.
        this.add___AttributeNamesChanged("isAbstract");
    }



    /**
     * getter for LastChangedBy
     *
     * @return LastChangedBy
     */
    public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
        // No field backs this value: the user is read from the association container on each call.
        assertConnectionOpen("getLastChangedBy");
        java.lang.Object theUser = null;
        List allLinks;
        // querySecondEnd returns the objects at the other end of links for this association and
        // this instance, so a new link is visible at once.
        allLinks = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        if(allLinks != null && allLinks.size()>0) {
            // When several links exist only the first in the list's order is returned; a null or
            // empty list leaves the result null.
            theUser = allLinks.iterator().next();
        }
        // The cast assumes the association only holds users; another type would raise
        // ClassCastException.
        return(com.sap.ip.bi.businessinformation.User)theUser;
    }

    /**
     * setter for LastChangedBy
     *
     * @param newValue LastChangedBy
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
        // Connection check, then the read-only test; a read-only instance adds no link.
        assertConnectionOpen("setLastChangedBy");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Adds a link with the user as first argument and this instance as second. Unlike
        // attribute setters it neither sets the state nor records an attribute name, and nothing
        // here removes a previously linked user.
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    /**
     * getter for Responsible
     *
     * @return Responsible
     */
    public com.sap.ip.bi.businessinformation.User getResponsible() {
        // Read from the association container on each call; no local field holds the value.
        assertConnectionOpen("getResponsible");
        java.lang.Object theUser = null;
        List allLinks;
        // Queries the far end of this instance's links for the responsible association.
        allLinks = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        if(allLinks != null && allLinks.size()>0) {
            // First link wins when there are several; none gives null.
            theUser = allLinks.iterator().next();
        }
        // Cast to User; a linked object of another type would fail here.
        return(com.sap.ip.bi.businessinformation.User)theUser;
    }

    /**
     * setter for Responsible
     *
     * @param newValue Responsible
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
        // Read-only instances return before any link is added.
        assertConnectionOpen("setResponsible");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Adds a link with the user first and this instance second, with no state change or
        // attribute-name record.
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    /**
     * getter for SoftwarePackage
     *
     * @return SoftwarePackage
     */
    public SoftwarePackage getSoftwarePackage() {
        // Looked up through the association container on each call.
        assertConnectionOpen("getSoftwarePackage");
        java.lang.Object theSoftwarePackage = null;
        List allLinks;
        // Far-end query for the software package association of this instance.
        allLinks = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        if(allLinks != null && allLinks.size()>0) {
            // First element only; a null or empty list gives null.
            theSoftwarePackage = allLinks.iterator().next();
        }
        // Cast to SoftwarePackage; another linked type would raise ClassCastException.
        return(SoftwarePackage)theSoftwarePackage;
    }

    /**
     * setter for SoftwarePackage
     *
     * @param newValue SoftwarePackage
     */
    public void setSoftwarePackage(SoftwarePackage newValue) {
        // Connection and read-only guards come before the link is added.
        assertConnectionOpen("setSoftwarePackage");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Adds the package as first argument and this instance as second; earlier links are not
        // removed here.
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    /**
     * getter for DependsOn
     *
     * @return Collection
     */
    public Collection getDependsOn() {
        // Returns the linked objects rather than a single one.
        assertConnectionOpen("getDependsOn");
        List allLinks = null;
        // getUsedBy queries the first end of the same association id, so dependsOn and usedBy are
        // the two directions of one association.
        allLinks = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
           // In read-only state the list is wrapped in UnmodifiableList; otherwise the container's
           // list is returned directly, and refSetValue adds to that returned list.
           return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for UsedBy
     *
     * @return Collection
     */
    public Collection getUsedBy() {
        // Opposite direction of getDependsOn: first end instead of second end of the same
        // association.
        assertConnectionOpen("getUsedBy");
        List allLinks = null;
        allLinks = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Read-only instances get the UnmodifiableList wrapper.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for SendDataTo
     *
     * @return Collection
     */
    public Collection getSendDataTo() {
        // Multi-valued link getter, queried on each call.
        assertConnectionOpen("getSendDataTo");
        List allLinks = null;
        // Second end of the association whose first end getReceiveDataFrom reads.
        allLinks = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Wrapped in UnmodifiableList only when the instance is read-only.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for ReceiveDataFrom
     *
     * @return Collection
     */
    public Collection getReceiveDataFrom() {
        // Counterpart of getSendDataTo over the same association id.
        assertConnectionOpen("getReceiveDataFrom");
        List allLinks = null;
        allLinks = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Read-only state gives the UnmodifiableList wrapper.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for Displayed In
     *
     * @return Collection
     */
    public Collection getDisplayedIn() {
        // Reads the first end of its association; no setter exists, only refSetValue adds through
        // the returned list.
        assertConnectionOpen("getDisplayedIn");
        List allLinks = null;
        allLinks = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Wrapped when read-only, returned directly otherwise.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for ObjectType
     *
     * @return ObjectType
     */
    public TlogoObjectType getObjectType() {
        // Single-valued link, looked up each time.
        assertConnectionOpen("getObjectType");
        java.lang.Object theObjectType = null;
        List allLinks;
        // Far-end query for the object-type association.
        allLinks = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        if(allLinks != null && allLinks.size()>0) {
            // First link wins; none gives null.
            theObjectType = allLinks.iterator().next();
        }
        // Cast to TlogoObjectType; another linked type would fail here.
        return(TlogoObjectType)theObjectType;
    }

    /**
     * setter for ObjectType
     *
     * @param newValue ObjectType
     */
    public void setObjectType(TlogoObjectType newValue) {
        // Connection and read-only guards before the link is added.
        assertConnectionOpen("setObjectType");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Object type first, this instance second; no state change is recorded.
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

    /**
     * getter for ClientDependency
     *
     * @return Collection
     */
    public Collection getClientDependency() {
        // Multi-valued link read from the first end of its association.
        assertConnectionOpen("getClientDependency");
        List allLinks = null;
        allLinks = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Wrapped in UnmodifiableList in read-only state.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for Constraint
     *
     * @return Collection
     */
    public Collection getConstraint() {
        // Same pattern: first end of its association, queried on each call.
        assertConnectionOpen("getConstraint");
        List allLinks = null;
        allLinks = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Wrapper applied only to read-only instances.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for Importer
     *
     * @return Collection
     */
    public Collection getImporter() {
        // First-end query of its own association.
        assertConnectionOpen("getImporter");
        List allLinks = null;
        allLinks = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Read-only instances receive the UnmodifiableList wrapper.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for Namespace
     *
     * @return Namespace
     */
    public Namespace getNamespace() {
        // Reads the first end of the association whose second end getOwnedElement reads, so
        // namespace and owned elements are two directions of one association.
        assertConnectionOpen("getNamespace");
        java.lang.Object theNamespace = null;
        List allLinks;
        allLinks = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if(allLinks != null && allLinks.size()>0) {
            // First link wins; none gives null.
            theNamespace = allLinks.iterator().next();
        }
        // Cast to Namespace; another linked type would fail here.
        return(Namespace)theNamespace;
    }

    /**
     * setter for Namespace
     *
     * @param newValue Namespace
     */
    public void setNamespace(Namespace newValue) {
        // Connection, then read-only guard.
        assertConnectionOpen("setNamespace");
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State()))
            return;

        // Argument order is reversed compared with the other link setters: this instance comes
        // first and the namespace second, matching the first-end query in getNamespace.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * getter for OwnedElement
     *
     * @return Collection
     */
    public Collection getOwnedElement() {
        // Objects owned through the namespace association; refDelete deletes each of these.
        assertConnectionOpen("getOwnedElement");
        List allLinks = null;
        // Second end of the same association id used by getNamespace and setNamespace.
        allLinks = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {            
            // Read-only instances get the UnmodifiableList wrapper.
            return(new UnmodifiableList(allLinks));
        }
        return(allLinks);
    }

    /**
     * getter for Feature
     *
     * @return List
     */
    public List getFeature() {
        // Ordered link list, returned as List rather than Collection; refDelete deletes each
        // entry.
        assertConnectionOpen("getFeature");
        List theNamedValues = null;
        // First-end query of the feature association.
        theNamedValues = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
        if(StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
            // Wrapped when read-only, returned directly otherwise.
            return(new UnmodifiableList(theNamedValues));
        }
        return(theNamedValues);
    }


    
    /**
     * Create a new instance via constructor.
     */
    public Object(
        IRepository _repository, 
        String textShort, 
        String textLong, 
        TlogoKind tlogo, 
        String originalLanguage, 
        boolean generated, 
        String contentRelease, 
        String contentTimeStamp, 
        String componentBct, 
        String lastChangeAt, 
        ObjectStatusKind objectStatus, 
        ObjectVersionKind objectVersion, 
        String owner, 
        String icon, 
        String queryElementType, 
        String techname, 
        OriginKind origin, 
        String name, 
        VisibilityKind visibility, 
        boolean isAbstract
    ) { 
        // Fields are assigned directly below, so this path records no attribute names and sets no
        // changed state.
        super(_repository);
        ___init();
        
        // Dereferences get___Repository() to obtain the locale, so this constructor needs a
        // non-null repository with a connection; each text is stored under the current language
        // only.
        __textShort.put((get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage(), textShort);

        __textLong.put((get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage(), textLong);

        // Kind values that are themselves IMMRInstance objects get this instance as their
        // immediate composite, so the value knows its owner.
        __tlogo = tlogo;
        if (tlogo instanceof IMMRInstance) {
            ((IMMRInstance)tlogo).set___ImmediateComposite(this);
        }

        __originalLanguage = originalLanguage;

        __generated = generated;

        __contentRelease = contentRelease;

        __contentTimeStamp = contentTimeStamp;

        __componentBct = componentBct;

        __lastChangeAt = lastChangeAt;

        // Same ownership step as for tlogo.
        __objectStatus = objectStatus;
        if (objectStatus instanceof IMMRInstance) {
            ((IMMRInstance)objectStatus).set___ImmediateComposite(this);
        }

        // Ownership step repeated for the version kind.
        __objectVersion = objectVersion;
        if (objectVersion instanceof IMMRInstance) {
            ((IMMRInstance)objectVersion).set___ImmediateComposite(this);
        }

        __owner = owner;

        __icon = icon;

        __queryElementType = queryElementType;

        __techname = techname;

        // Origin kinds that are IMMRInstance objects are attached to this instance as well.
        __origin = origin;
        if (origin instanceof IMMRInstance) {
            ((IMMRInstance)origin).set___ImmediateComposite(this);
        }

        __name = name;

        // Last of the five kind-valued attributes that receive this instance as immediate
        // composite.
        __visibility = visibility;
        if (visibility instanceof IMMRInstance) {
            ((IMMRInstance)visibility).set___ImmediateComposite(this);
        }

        // The boolean flags are copied directly, with no ownership step.
        __isAbstract = isAbstract;
    }
    
    /**
     * Called from every constructor; sets the type's qualified name, its package name and its
     * meta-object id, which the framework reads from the base-class fields.
     */
    private void ___init() {
        //init internals
        this.___generatorVersion = "2.4.0";
        // The qualified name is kept as segments; refGetValue encodes these segments for
        // "___qualifiedNameOfType".
        this.___qualifiedNameOfType = new String[] {"bi", "authorization", "Object"};
        this.___mofIdMetaObject = "684ECD75391E5EB7630B6128FF9817E0";
        this.___qualifiedNameImmediatePackage = new String[] {"bi", "authorization"};
    }
    
    /**
     * JMI Reflection: Create a copy of this instance with attributes and links
     *
     * @return Clone
     */
    public IMMRInstance ___clone() {
        // The clone gets the same repository and, on the next line, the same MMR id, so both
        // objects carry one repository identity.
        IMMRInstance mmri = new Object(this.get___Repository());
        mmri.setMmrId(this.getMmrId());

        // Attributes are copied through ___copy after the id is set.
        mmri.___copy(this);

        return mmri;
    }

    /**
     * Gets the throwsConstraintViolations flag;
     * when true, a constraint violation will throw an exception.
     *
     * @return flag for throwing exceptions on constraint violation
     */     
    public boolean throwsConstraintViolations() {
        // Constant true: constraint violations on this type raise exceptions.
        return(true);
    }


    /**
     * Ignores attempts to change the type of this instance.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    }

    // Lookup tool used by refGetValue, refSetValue
    private static transient Map ___mapFeatureId = null;

    // Define FeatureID's for Feature ID Map
    public static final int ___FeatureID_textShort = 0; 
    /**
     * These ids are the switch labels in refGetValue and refSetValue, so they must stay distinct;
     * a duplicate label would not compile.
     */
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
     * The last three ids cover framework-level features handled through the base class's
     * description, qualified-name and deploy-unit accessors.
     */
    public static final int ___FeatureID____description = 34; 
    public static final int ___FeatureID____qualifiedNameOfType = 35; 
    public static final int ___FeatureID____deployUnit = 36; 

    /**
     * initialize the FeatureConstants for switch in refGetValue()/refSetValue
     */
    public void initFeatureConstants() { 
        // Built once and shared by all instances through the static field; later calls find it
        // non-null and return at once.
        if(___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
            // "textShortAllLanguages" shares id 0 with "textShort"; refGetValue tells them apart
            // by comparing the name string, while refSetValue treats both as the current-language
            // text.
            ___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
            // Same id sharing for the long text and its all-languages name.
            ___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
            ___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
            // The key spelling "componentBCT" is what setComponentBct records and what
            // get___AttributesValues uses.
            ___mapFeatureId.put("componentBCT",new Integer(___FeatureID_componentBct));
            ___mapFeatureId.put("lastChangeAt",new Integer(___FeatureID_lastChangeAt));
            ___mapFeatureId.put("objectStatus",new Integer(___FeatureID_objectStatus));
            ___mapFeatureId.put("objectVersion",new Integer(___FeatureID_objectVersion));
            ___mapFeatureId.put("owner",new Integer(___FeatureID_owner));
            ___mapFeatureId.put("icon",new Integer(___FeatureID_icon));
            ___mapFeatureId.put("queryElementType",new Integer(___FeatureID_queryElementType));
            ___mapFeatureId.put("techname",new Integer(___FeatureID_techname));
            ___mapFeatureId.put("origin",new Integer(___FeatureID_origin));
            ___mapFeatureId.put("name",new Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
            ___mapFeatureId.put("isAbstract",new Integer(___FeatureID_isAbstract));
            ___mapFeatureId.put("lastChangedBy",new Integer(___FeatureID_lastChangedBy));
            ___mapFeatureId.put("responsible",new Integer(___FeatureID_responsible));
            ___mapFeatureId.put("softwarePackage",new Integer(___FeatureID_softwarePackage));
            ___mapFeatureId.put("dependsOn",new Integer(___FeatureID_dependsOn));
            ___mapFeatureId.put("usedBy",new Integer(___FeatureID_usedBy));
            ___mapFeatureId.put("sendDataTo",new Integer(___FeatureID_sendDataTo));
            ___mapFeatureId.put("receiveDataFrom",new Integer(___FeatureID_receiveDataFrom));
            ___mapFeatureId.put("displayedIn",new Integer(___FeatureID_displayedIn));
            ___mapFeatureId.put("objectType",new Integer(___FeatureID_objectType));
            ___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
            ___mapFeatureId.put("ownedElement",new Integer(___FeatureID_ownedElement));
            ___mapFeatureId.put("feature",new Integer(___FeatureID_feature));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));

        }
    }

    /**
     * Allows the setting of values by featurename
     * @param featureName name of the feature
     * @param value the value for the feature
     * @exception InvalidCallException is thrown if the Featurename can't be resolved
     *
     */
    public void refSetValue(String featureName, java.lang.Object value) { 
        // The connection must be open even for attributes that need no repository access.
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null){
            // A null name raises InvalidNameException before the map is touched.
            throw new InvalidNameException(featureName);
        }
        // Ensures the lookup map exists; without it the get below would fail on a null map.
        initFeatureConstants();

        // Names map to ids exactly, so the case of every letter matters: "componentBct" is unknown
        // while "componentBCT" resolves.
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null){
            // Unknown names raise InvalidCallException rather than being ignored.
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {
            case ___FeatureID_textShort :  // textShort
                // L10N
                __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
                // No read-only check and no recorded attribute name on this path, only the state
                // change.
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_textLong :  // textLong
                // L10N
                __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
                // The value is cast to String and stored under the current language, even when the
                // name used was "textLongAllLanguages".
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_tlogo :  // tlogo
                // The result is discarded; the call repeats the connection check.
                this.getTlogo(); 
                // Assigned directly, so a read-only instance is changed here, unlike through
                // setTlogo.
                __tlogo = (TlogoKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                // The state becomes changed, but no attribute name is recorded.
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_originalLanguage :  // originalLanguage
                this.getOriginalLanguage(); 
                __originalLanguage = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_generated :  // generated
                this.isGenerated(); 
                // The value must be a Boolean: null raises NullPointerException and another type
                // raises ClassCastException.
                __generated = ((Boolean) value).booleanValue();
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentRelease :  // contentRelease
                this.getContentRelease(); 
                __contentRelease = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentTimeStamp :  // contentTimeStamp
                this.getContentTimeStamp(); 
                __contentTimeStamp = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_componentBct :  // componentBct
                this.getComponentBct(); 
                __componentBct = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangeAt :  // lastChangeAt
                this.getLastChangeAt(); 
                __lastChangeAt = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectStatus :  // objectStatus
                this.getObjectStatus(); 
                // Kind values that are IMMRInstance objects get this instance as immediate
                // composite.
                __objectStatus = (ObjectStatusKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectVersion :  // objectVersion
                this.getObjectVersion(); 
                __objectVersion = (ObjectVersionKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_owner :  // owner
                this.getOwner(); 
                // Plain string features follow one pattern: getter call for the connection check,
                // cast, assignment, state change.
                __owner = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_icon :  // icon
                this.getIcon(); 
                __icon = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_queryElementType :  // queryElementType
                this.getQueryElementType(); 
                __queryElementType = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_techname :  // techname
                this.getTechname(); 
                __techname = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_origin :  // origin
                this.getOrigin(); 
                __origin = (OriginKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_name :  // name
                this.getName(); 
                __name = (String) value;
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_visibility :  // visibility
                this.getVisibility(); 
                __visibility = (VisibilityKind) value;
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_isAbstract :  // isAbstract
                this.isAbstract(); 
                // Requires a non-null Boolean, as for generated.
                __isAbstract = ((Boolean) value).booleanValue();
                this.set___State(StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangedBy :  // lastChangedBy
                // Single-valued links go through their typed setters, so these cases do respect
                // the read-only check.
                this.setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_responsible :  // responsible
                this.setResponsible((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_softwarePackage :  // softwarePackage
                this.setSoftwarePackage((SoftwarePackage) value);
                break;
            case ___FeatureID_dependsOn :  // dependsOn
                // Multi-valued links add to the list returned by the getter; in read-only state
                // that list is wrapped in UnmodifiableList.
                this.getDependsOn().addAll((Collection)value);
                break;
            case ___FeatureID_usedBy :  // usedBy
                this.getUsedBy().addAll((Collection)value);
                break;
            case ___FeatureID_sendDataTo :  // sendDataTo
                this.getSendDataTo().addAll((Collection)value);
                break;
            case ___FeatureID_receiveDataFrom :  // receiveDataFrom
                this.getReceiveDataFrom().addAll((Collection)value);
                break;
            case ___FeatureID_displayedIn :  // displayedIn
                this.getDisplayedIn().addAll((Collection)value);
                break;
            case ___FeatureID_objectType :  // objectType
                this.setObjectType((TlogoObjectType) value);
                break;
            case ___FeatureID_clientDependency :  // clientDependency
                this.getClientDependency().addAll((Collection)value);
                break;
            case ___FeatureID_constraint :  // constraint
                this.getConstraint().addAll((Collection)value);
                break;
            case ___FeatureID_importer :  // importer
                this.getImporter().addAll((Collection)value);
                break;
            case ___FeatureID_namespace :  // namespace
                // Namespace is set through setNamespace, which links with this instance first.
                this.setNamespace((Namespace) value);
                break;
            case ___FeatureID_ownedElement :  // ownedElement
                this.getOwnedElement().addAll((Collection)value);
                break;
            case ___FeatureID_feature :  // feature
                // The value is cast to List here, while the other multi-valued cases cast to
                // Collection.
                this.getFeature().addAll((List)value);
                break;
            case ___FeatureID____description:
                    set___Description((String)value);
                    break;
            case ___FeatureID____qualifiedNameOfType:
                    // The string is decoded into the name-segment form before being stored;
                    // refGetValue uses encodeMmrQualifiedName for the opposite direction.
                    set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                    break;
            case ___FeatureID____deployUnit:
                    set___DeployUnit((String)value);
                    break;
            default:
                // Every id in the map has a case, so this branch is reached only if the map and
                // the switch stop matching.
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }

    }

    /**
     * Allows the getting of values by featurename
     * @param featureName name of the feature
     * @return value of the feature, null if value was not set
     * @exception InvalidCallException is thrown if the Featurename can't be resolved
     *
     */
    public java.lang.Object refGetValue(String featureName) { 
        // Connection check first, so even a plain field read fails on a closed connection.
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null){
            throw new InvalidNameException(featureName);
        }
        // Builds the shared name-to-id map if it does not exist yet.
        initFeatureConstants();

        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null){
            // Unknown names raise InvalidCallException.
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }
        java.lang.Object oReturn = null;

        switch (featureId.intValue()) {
            case ___FeatureID_textShort :  // textShort
                // Reads the cache directly instead of calling getTextShort, so a language not yet
                // cached gives null without a repository query.
                if (featureName.compareTo("textShort") == 0) {
                    oReturn = __textShort.get((get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage());
                }
                else if (featureName.compareTo("textShortAllLanguages") == 0) {
                    // "textShortAllLanguages" returns the whole live language map.
                    oReturn = __textShort;
                }
                break;

            case ___FeatureID_textLong :  // textLong
                if (featureName.compareTo("textLong") == 0) {
                    // Same direct cache read for the long text; no repository fetch on a miss.
                    oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                }
                else if (featureName.compareTo("textLongAllLanguages") == 0) {
                    oReturn = __textLong;
                }
                break;

            case ___FeatureID_tlogo :  // tlogo
                oReturn = getTlogo();
                break;

            case ___FeatureID_originalLanguage :  // originalLanguage
                oReturn = getOriginalLanguage();
                break;

            case ___FeatureID_generated :  // generated
                // Booleans are boxed because the method returns Object.
                oReturn = new Boolean(isGenerated());
                break;

            case ___FeatureID_contentRelease :  // contentRelease
                oReturn = getContentRelease();
                break;

            case ___FeatureID_contentTimeStamp :  // contentTimeStamp
                oReturn = getContentTimeStamp();
                break;

            case ___FeatureID_componentBct :  // componentBct
                oReturn = getComponentBct();
                break;

            case ___FeatureID_lastChangeAt :  // lastChangeAt
                oReturn = getLastChangeAt();
                break;

            case ___FeatureID_objectStatus :  // objectStatus
                oReturn = getObjectStatus();
                break;

            case ___FeatureID_objectVersion :  // objectVersion
                oReturn = getObjectVersion();
                break;

            case ___FeatureID_owner :  // owner
                oReturn = getOwner();
                break;

            case ___FeatureID_icon :  // icon
                oReturn = getIcon();
                break;

            case ___FeatureID_queryElementType :  // queryElementType
                oReturn = getQueryElementType();
                break;

            case ___FeatureID_techname :  // techname
                oReturn = getTechname();
                break;

            case ___FeatureID_origin :  // origin
                oReturn = getOrigin();
                break;

            case ___FeatureID_name :  // name
                oReturn = getName();
                break;

            case ___FeatureID_visibility :  // visibility
                oReturn = getVisibility();
                break;

            case ___FeatureID_isAbstract :  // isAbstract
                oReturn = new Boolean(isAbstract());
                break;

            case ___FeatureID_lastChangedBy :  // lastChangedBy
                // Link features delegate to the typed getters, which query the association
                // container.
                oReturn = getLastChangedBy();
                break;

            case ___FeatureID_responsible :  // responsible
                oReturn = getResponsible();
                break;

            case ___FeatureID_softwarePackage :  // softwarePackage
                oReturn = getSoftwarePackage();
                break;

            case ___FeatureID_dependsOn :  // dependsOn
                // Multi-valued links return the getter's list, wrapped when the instance is
                // read-only.
                oReturn = getDependsOn();
                break;

            case ___FeatureID_usedBy :  // usedBy
                oReturn = getUsedBy();
                break;

            case ___FeatureID_sendDataTo :  // sendDataTo
                oReturn = getSendDataTo();
                break;

            case ___FeatureID_receiveDataFrom :  // receiveDataFrom
                oReturn = getReceiveDataFrom();
                break;

            case ___FeatureID_displayedIn :  // displayedIn
                oReturn = getDisplayedIn();
                break;

            case ___FeatureID_objectType :  // objectType
                oReturn = getObjectType();
                break;

            case ___FeatureID_clientDependency :  // clientDependency
                oReturn = getClientDependency();
                break;

            case ___FeatureID_constraint :  // constraint
                oReturn = getConstraint();
                break;

            case ___FeatureID_importer :  // importer
                oReturn = getImporter();
                break;

            case ___FeatureID_namespace :  // namespace
                oReturn = getNamespace();
                break;

            case ___FeatureID_ownedElement :  // ownedElement
                oReturn = getOwnedElement();
                break;

            case ___FeatureID_feature :  // feature
                oReturn = getFeature();
                break;
            case ___FeatureID____description:
                    oReturn = get___Description();
                    break;
            case ___FeatureID____qualifiedNameOfType:
                    // Turns the stored segments into the single-string form that refSetValue
                    // decodes.
                    oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                    break;
            case ___FeatureID____deployUnit:
                    oReturn = get___DeployUnit();
                    break;
            default:
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        // Null when the attribute was never set or the link query found nothing.
        return oReturn;
    }

    /**
     * Allows the invocation of an operation on this instance
     *
     * @param requestedOperation String - name of the requested operation
     * @param args List - of arguments for the operation
     * @return Object - returncode of the operation/operation result
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args) 
        throws RefException { 
        assertConnectionOpen("refInvokeOperation(...)");
        // No operations are defined: after the connection check the result is always null.
        return null;
    }
    
     /**
     * Method which copies attributes / links from another instance
     */
    public void ___copy(IMMRInstance source) {
        // The base class copies its own state first; this method then copies only this type's
        // attributes, not its links.
        super.___copy(source);
        
        // Sources that do not implement the interface get only the base-class copy.
        if (source instanceof com.sap.ip.bi.authorization.Object) {
            // The map is cleared and refilled instead of shared, so later edits to the source's
            // texts do not show up here.
            if (__textShort == null)
                __textShort = new HashMap();
            else 
                __textShort.clear();
            // Uses the source's all-languages map, so every cached language is copied, not just
            // the current one.
            __textShort.putAll(((com.sap.ip.bi.authorization.Object)source).getTextShortAllLanguages());
            if (__textLong == null)
                __textLong = new HashMap();
            else 
                __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.authorization.Object)source).getTextLongAllLanguages());
            // Kind values are copied by reference, and this instance is not made their immediate
            // composite here.
            this.__tlogo =  ((com.sap.ip.bi.authorization.Object)source).getTlogo();
            this.__originalLanguage =  ((com.sap.ip.bi.authorization.Object)source).getOriginalLanguage();
            // The interface getters run the source's connection check, so the source's connection
            // must be open.
            this.__generated =  ((com.sap.ip.bi.authorization.Object)source).isGenerated();
            this.__contentRelease =  ((com.sap.ip.bi.authorization.Object)source).getContentRelease();
            this.__contentTimeStamp =  ((com.sap.ip.bi.authorization.Object)source).getContentTimeStamp();
            this.__componentBct =  ((com.sap.ip.bi.authorization.Object)source).getComponentBct();
            this.__lastChangeAt =  ((com.sap.ip.bi.authorization.Object)source).getLastChangeAt();
            this.__objectStatus =  ((com.sap.ip.bi.authorization.Object)source).getObjectStatus();
            this.__objectVersion =  ((com.sap.ip.bi.authorization.Object)source).getObjectVersion();
            this.__owner =  ((com.sap.ip.bi.authorization.Object)source).getOwner();
            this.__icon =  ((com.sap.ip.bi.authorization.Object)source).getIcon();
            this.__queryElementType =  ((com.sap.ip.bi.authorization.Object)source).getQueryElementType();
            this.__techname =  ((com.sap.ip.bi.authorization.Object)source).getTechname();
            this.__origin =  ((com.sap.ip.bi.authorization.Object)source).getOrigin();
            this.__name =  ((com.sap.ip.bi.authorization.Object)source).getName();
            this.__visibility =  ((com.sap.ip.bi.authorization.Object)source).getVisibility();
            this.__isAbstract =  ((com.sap.ip.bi.authorization.Object)source).isAbstract();
        }

    }

    /**
     * Delete this instance together with its owned elements and features
     * and remove all of their links.
     */
    public void refDelete() { 
        ((Repository)get___Repository()).setRefDeleteRunning(true);
        // Collects objects to delete so that children are handled before this instance.
        List list = new ArrayList();
        Iterator iter = null;
        javax.jmi.reflect.RefObject refObject = null;
        java.lang.Object oRet = null;

        // the texts are plain strings; only referenced objects are collected
        oRet = this.refGetValue("textShort");
        // The text values are Strings, so they never pass this test.
        if (oRet instanceof javax.jmi.reflect.RefObject){
            list.add(oRet);
        }
        // Stores null for the current language and marks the instance changed; other languages
        // keep their entries.
        this.refSetValue("textShort",null);

        oRet = this.refGetValue("textLong");
        if (oRet instanceof javax.jmi.reflect.RefObject){
            list.add(oRet);
        }
        this.refSetValue("textLong",null);

        Collection collection = null;
        // Owned elements are collected so they are deleted along with this instance.
        oRet = this.refGetValue("ownedElement");
        collection = (Collection) oRet;
        // Uses the collection returned by the getter directly, so a null result would fail here.
        iter = collection.iterator();
        while (iter.hasNext()){
            refObject = (javax.jmi.reflect.RefObject) iter.next();
            if (refObject != null){
                list.add(refObject);
            }
        }

        // Features are collected in the same way as owned elements.
        collection = (Collection) this.refGetValue("feature");
        iter = collection.iterator();
        while (iter.hasNext()){
            refObject = (javax.jmi.reflect.RefObject) iter.next();
            if (refObject != null){
                list.add(refObject);
            }
        }

        // This instance is added last so that children are deleted and unlinked before it.
        list.add(this);

        iter = list.iterator();
        while (iter.hasNext()){
            refObject = (javax.jmi.reflect.RefObject) iter.next();
            if (refObject != null){
                // Skips this instance to avoid calling refDelete on itself again; its links are
                // still removed on the next step.
                if (!refObject.equals(this)){
                    refObject.refDelete();
                }
                // Runs for every collected object including this one, after each child's own
                // refDelete.
                this.get___Repository().removeAllLinks(refObject);
            }
        }
        // With the links gone, the instance is removed from its class proxy.
        RefClass refClass = refClass();
        ((IRefClass)refClass).deleteInstance(this);

        ((Repository)get___Repository()).setRefDeleteRunning(false);
    }
    
    /**
    * Calculates a selections Map for all attributes with texts (TRSL)
    */
    public Map get___AllTextsLanguageDependent() {
       // Collects the translatable attributes: the description map from the base class and the two
       // live text maps, keyed by attribute name.
       Map map = new HashMap();
       map.put("___description", get___Descriptions());
       map.put("textShort", getTextShortAllLanguages());
       map.put("textLong", getTextLongAllLanguages());
       return map;
    }
    
    /**
     * The base class takes the repository first; then each kind-valued attribute that is an
     * IMMRInstance gets the same repository.
     */
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);    
        if (this.__tlogo instanceof IMMRInstance)
            ((IMMRInstance)this.__tlogo).set___Repository(repository);
        if (this.__objectStatus instanceof IMMRInstance)
            ((IMMRInstance)this.__objectStatus).set___Repository(repository);
        if (this.__objectVersion instanceof IMMRInstance)
            ((IMMRInstance)this.__objectVersion).set___Repository(repository);
        if (this.__origin instanceof IMMRInstance)
            ((IMMRInstance)this.__origin).set___Repository(repository);
        if (this.__visibility instanceof IMMRInstance)
            ((IMMRInstance)this.__visibility).set___Repository(repository);
    }
    
    /**
     * Base-class clearing runs first, then the same call is passed to each kind-valued attribute
     * that is an IMMRInstance.
     */
    public void clearTransientAttributes() {
        super.clearTransientAttributes();    
        if (this.__tlogo instanceof IMMRInstance)
            ((IMMRInstance)this.__tlogo).clearTransientAttributes();
        if (this.__objectStatus instanceof IMMRInstance)
            ((IMMRInstance)this.__objectStatus).clearTransientAttributes();
        if (this.__objectVersion instanceof IMMRInstance)
            ((IMMRInstance)this.__objectVersion).clearTransientAttributes();
        if (this.__origin instanceof IMMRInstance)
            ((IMMRInstance)this.__origin).clearTransientAttributes();
        if (this.__visibility instanceof IMMRInstance)
            ((IMMRInstance)this.__visibility).clearTransientAttributes();
    }
    
    /**
    * Calculates a selections Map for the language-independent attribute values
    */
    public Map get___AttributesValues() {
       // Only language-independent attributes appear, keyed by their feature-map names; texts and
       // links are left out, and each getter runs the connection check.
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
         // Boolean flags are boxed to fit the map's Object values.
         map.put("isAbstract", new Boolean(isAbstract()));
       return map;
    }
    
    
    /**
    * will be called for obtaining a Set of names of the transient fields
    */
    protected void ___getFieldsTransient(Set transientFields) {
        // The base class adds its names first; this type adds its link features and its five
        // kind-valued attributes, while plain strings, booleans and texts are not listed.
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
