/*
 * Holds one relational query element of a metadata repository. Its plain attribute values live in
 * fields, and its short and long texts live in maps keyed by language code. Its associations are
 * reached through the repository's associations container, addressed by fixed association ids.
 * Typed getters and setters work on these values directly, while refGetValue and refSetValue look
 * a feature name up in a static name-to-id map and dispatch to the same fields or accessors. The
 * public setters return early on a read-only object; otherwise the attribute setters record the
 * changed attribute name, and most of them also set STATE_CHANGED.
 */
package com.sap.ip.bi.relational.impl;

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
 * Values are kept in protected fields named after the features with a double underscore prefix.
 * Association ends are not stored in this object, so every association accessor goes to the
 * repository and needs one to be set. Features are addressed by name in the reflective methods and
 * by the ___FeatureID constants inside them.
 */
public class InfoSetQuery
    extends RefObject
    implements Serializable, IMMRInstance, com.sap.ip.bi.relational.InfoSetQuery{
    /**
     * Fixed stream id for Java serialization; changing it makes instances serialized with the
     * current value unreadable by this class.
     */
    static final long serialVersionUID = 575760500L;

    /**
     * Builds an instance with no repository, and ___init then fixes the type metadata. Until a
     * repository is set, getTextShort and getTextLong return null, and setTextShort and
     * setTextLong keep no value. The association accessors need the repository as well.
     */
    public InfoSetQuery() {
        super();
        ___init();
    }

    /**
     * Same as the no-argument form, but the superclass constructor attaches the given repository
     * before ___init runs, so text lookups can use the connection's locale.
     */
    public InfoSetQuery(IRepository _rep) {
        super(_rep);
        ___init();
    }


    // ********************************************************************************
    // ***                     ***   Attribute  textShort  ***                    ***
    // ********************************************************************************

    protected java.util.Map __textShort = new java.util.HashMap();

/**
     * generated method for attribute _ddlanguage:textShort:String
     * 
     *
     */
    public String getTextShort() {
        // Returns the short text for the connection's language, keyed by the locale's language
        // code, for example "en" for an English locale. On a cache miss, all texts for that
        // language are fetched and each one is applied through refSetValue. Every attribute name
        // in the fetched map must therefore be a known feature name, or refSetValue throws
        // InvalidCallException. Fetched "textShort" or "textLong" entries also mark the object as
        // changed on the way through. Only the "textShort" entry is cached here. If none is
        // fetched, null is returned and the next call fetches again. Without a repository the
        // result is null, even when the cache holds texts.
        assertConnectionOpen("___createInstance(...)");
        String desc = null;
        if(get___Repository()!=null) {
            // The cache key is only the language part of the locale, so en_US and en_GB both yield
            // en and share one cached text.
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            desc = (String) __textShort.get(langu);
            if(desc==null) {
                java.util.Map map = get___Repository().selectTexts(getMmrId(),langu);
                java.util.Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if(atrName.compareTo("textShort")==0) {
                        desc = txt;
                        // The entry is cached before refSetValue runs for the same name, so a
                        // "textShort" value is put in the cache here and again by refSetValue.
                        __textShort.put(langu,desc);
                    }
                    refSetValue(atrName,txt);
                }
            }
        }
        return (desc);
    }
/**
     * Returns all the text versions of this object (all languages).
     * 
     *
     */
    public java.util.Map getTextShortAllLanguages() throws JmiException {
        // Hands out the live cache map, not a copy, so entries a caller puts or removes change
        // what getTextShort and refGetValue later return. It holds only languages that were
        // loaded, set, merged in through set__textShort or copied in by ___copy; no repository
        // read happens here.
        return (__textShort);
    }

    public java.util.Map get__textShort() {
        // Returns the same map object as getTextShortAllLanguages, without the JmiException
        // clause.
        return (__textShort);
    }

    public void set__textShort(java.util.Map data) {
        // Merges into the existing map: keys present in data overwrite, other languages stay, and
        // a null argument changes nothing. Unlike setTextShort, it makes no connection assertion,
        // no read-only check, no state change and no changed-name record.
        if(data!=null) __textShort.putAll(data);
    }
/**
     * generated method for attribute _ddlanguage:textShort:String
     * 
     *
     */
    public void setTextShort(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Recreates the map if the protected field was left null, so the put below cannot fail on
        // it.
        if(__textShort==null) __textShort = new java.util.HashMap();
        // Without a repository there is no language to key on, so the value is dropped and the
        // state is left as it is, yet the name textShort is still recorded as changed below.
        if(get___Repository()!=null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Only the current language is touched: with a German locale, setTextShort("Abfrage")
            // stores de -> Abfrage and leaves every other language entry in the map unchanged.
            __textShort.put(langu,newValue);
            set___State(StateEnum.STATE_CHANGED);
        }
        // Reached whenever the object is not read-only, even when no value was stored because
        // there is no repository.
        add___AttributeNamesChanged("textShort");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  textLong  ***                    ***
    // ********************************************************************************

    protected java.util.Map __textLong = new java.util.HashMap();

/**
     * generated method for attribute _ddlanguage:textLong:String
     * 
     *
     */
    public String getTextLong() {
        // Uses the same lazy load as getTextShort, but caches the fetched "textLong" entry under
        // the language.
        assertConnectionOpen("___createInstance(...)");
        String desc = null;
        if(get___Repository()!=null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            desc = (String) __textLong.get(langu);
            if(desc==null) {
                // Entries other than textLong still pass through refSetValue. A textShort entry
                // returned by this select is therefore cached under the same language, and a
                // following getTextShort finds it without another selectTexts call.
                java.util.Map map = get___Repository().selectTexts(getMmrId(),langu);
                java.util.Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if(atrName.compareTo("textLong")==0) {
                        desc = txt;
                        __textLong.put(langu,desc);
                    }
                    refSetValue(atrName,txt);
                }
            }
        }
        return (desc);
    }
/**
     * Returns all the text versions of this object (all languages).
     * 
     *
     */
    public java.util.Map getTextLongAllLanguages() throws JmiException {
        // Live per-language map of long texts, shared with get__textLong and
        // refGetValue("textLongAllLanguages"); no repository read happens here.
        return (__textLong);
    }

    public java.util.Map get__textLong() {
        return (__textLong);
    }

    public void set__textLong(java.util.Map data) {
        // Merges like set__textShort: existing languages not in data stay, a null argument is
        // ignored, and the state and changed names are not touched.
        if(data!=null) __textLong.putAll(data);
    }
/**
     * generated method for attribute _ddlanguage:textLong:String
     * 
     *
     */
    public void setTextLong(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Same per-language store as setTextShort, for the long text.
        if(__textLong==null) __textLong = new java.util.HashMap();
        if(get___Repository()!=null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // With a repository, the text goes in only under the connection's language and the
            // object becomes STATE_CHANGED; without one, only the name textLong is recorded below.
            __textLong.put(langu,newValue);
            set___State(StateEnum.STATE_CHANGED);
        }
        add___AttributeNamesChanged("textLong");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  tlogo  ***                    ***
    // ********************************************************************************

    protected TlogoKind __tlogo;

/**
     * generated method for attribute tlogo:TlogoKind
     * 
     *
     */
    public TlogoKind getTlogo() {
        assertConnectionOpen("___createInstance(...)");
        // Plain field read with no repository access. The value is whatever the full constructor,
        // setTlogo, set__tlogo, refSetValue or ___copy stored last.
        return (__tlogo);
    }

    public void setTlogo(TlogoKind x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __tlogo = x;
        // The read-only check comes before any write, so a read-only object keeps both its old
        // value and its state. Otherwise the value is stored, the state becomes STATE_CHANGED, and
        // the feature name goes into the inherited list of changed attribute names.
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }
    /**generated method for attribute tlogo:TlogoKind*/
    public String get__tlogo() {
        // String form of the kind value: null stays null, otherwise toString is used. set__tlogo
        // turns such a string back through TlogoKindEnum.forName.
        if (__tlogo==null)
            return null;
        return __tlogo.toString();
    }

    public void set__tlogo(String value) {
        // Writes the field directly, without the connection assertion, read-only check, state
        // change or changed-name record that setTlogo performs.
        __tlogo = TlogoKindEnum.forName(value);
    }
    // ********************************************************************************
    // ***                     ***   Attribute  originalLanguage  ***                    ***
    // ********************************************************************************

    protected String __originalLanguage = null;

/**
     * generated method for attribute originalLanguage:String
     * 
     *
     */
    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        // Plain field read; null unless a setter, refSetValue, ___copy or the full constructor
        // stored a value.
        return (__originalLanguage);
    }

    public void setOriginalLanguage(String x) {
        assertConnectionOpen("___createInstance(...)");
        // Same sequence as every plain attribute setter in this class: assert the connection,
        // leave a read-only object untouched, store the value, set STATE_CHANGED, then add the
        // feature name to the changed attribute names.
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __originalLanguage = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  generated  ***                    ***
    // ********************************************************************************

    protected boolean __generated = false;

/**
     * generated method for attribute generated:boolean
     * 
     *
     */
    public boolean isGenerated() {
        assertConnectionOpen("___createInstance(...)");
        // Primitive field, false unless a setter, refSetValue, ___copy or the full constructor
        // stores true.
        return (__generated);
    }

    public void setGenerated(boolean x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __generated = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  contentRelease  ***                    ***
    // ********************************************************************************

    protected String __contentRelease = null;

/**
     * generated method for attribute contentRelease:String
     * 
     *
     */
    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        // Plain field read of the stored string; no lookup or conversion is made.
        return (__contentRelease);
    }

    public void setContentRelease(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __contentRelease = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  contentTimeStamp  ***                    ***
    // ********************************************************************************

    protected String __contentTimeStamp = null;

/**
     * generated method for attribute contentTimeStamp:String
     * 
     *
     */
    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
        // Plain field read of the stored string; no lookup or conversion is made.
        return (__contentTimeStamp);
    }

    public void setContentTimeStamp(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __contentTimeStamp = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  componentBCT  ***                    ***
    // ********************************************************************************

    protected String __componentBct = null;

/**
     * generated method for attribute componentBCT:String
     * 
     *
     */
    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return (__componentBct);
    }

    public void setComponentBct(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __componentBct = x;
        set___State(StateEnum.STATE_CHANGED);
        // The recorded name is componentBCT, matching the key in the feature map, while the field
        // and accessors use componentBct. refSetValue and refGetValue accept only the componentBCT
        // spelling.
        add___AttributeNamesChanged("componentBCT");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  lastChangeAt  ***                    ***
    // ********************************************************************************

    protected String __lastChangeAt = null;

/**
     * generated method for attribute lastChangeAt:String
     * 
     *
     */
    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        // Plain field read of the stored string; no lookup or conversion is made.
        return (__lastChangeAt);
    }

    public void setLastChangeAt(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __lastChangeAt = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  objectStatus  ***                    ***
    // ********************************************************************************

    protected ObjectStatusKind __objectStatus = null;

/**
     * generated method for attribute objectStatus:ObjectStatusKind
     * 
     *
     */
    public ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return (__objectStatus);
    }

    public void setObjectStatus(ObjectStatusKind x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __objectStatus = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }
    /**generated method for attribute objectStatus:ObjectStatusKind*/
    public String get__objectStatus() {
        // Same null-preserving string conversion as get__tlogo, paired with set__objectStatus.
        if (__objectStatus==null)
            return null;
        return __objectStatus.toString();
    }

    public void set__objectStatus(String value) {
        // Direct write through ObjectStatusKindEnum.forName, with none of the checks or change
        // tracking that setObjectStatus applies.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }
    // ********************************************************************************
    // ***                     ***   Attribute  objectVersion  ***                    ***
    // ********************************************************************************

    protected ObjectVersionKind __objectVersion;

/**
     * generated method for attribute objectVersion:ObjectVersionKind
     * 
     *
     */
    public ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return (__objectVersion);
    }

    public void setObjectVersion(ObjectVersionKind x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __objectVersion = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }
    /**generated method for attribute objectVersion:ObjectVersionKind*/
    public String get__objectVersion() {
        // Null-preserving string form of the version kind, paired with set__objectVersion.
        if (__objectVersion==null)
            return null;
        return __objectVersion.toString();
    }

    public void set__objectVersion(String value) {
        // Direct write through ObjectVersionKindEnum.forName; the state and changed names stay as
        // they were.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }
    // ********************************************************************************
    // ***                     ***   Attribute  owner  ***                    ***
    // ********************************************************************************

    protected String __owner = null;

/**
     * generated method for attribute owner:String
     * 
     *
     */
    public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
        // Plain field read of the stored string; no lookup or conversion is made.
        return (__owner);
    }

    public void setOwner(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __owner = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  icon  ***                    ***
    // ********************************************************************************

    protected String __icon = null;

/**
     * generated method for attribute icon:String
     * 
     *
     */
    public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
        return (__icon);
    }

    public void setIcon(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __icon = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  queryElementType  ***                    ***
    // ********************************************************************************

    protected String __queryElementType = null;

/**
     * generated method for attribute queryElementType:String
     * 
     *
     */
    public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
        return (__queryElementType);
    }

    public void setQueryElementType(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __queryElementType = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  techname  ***                    ***
    // ********************************************************************************

    protected String __techname = null;

/**
     * generated method for attribute techname:String
     * 
     *
     */
    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return (__techname);
    }

    public void setTechname(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __techname = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  origin  ***                    ***
    // ********************************************************************************

    protected OriginKind __origin = null;

/**
     * generated method for attribute origin:OriginKind
     * 
     *
     */
    public OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return (__origin);
    }

    public void setOrigin(OriginKind x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __origin = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }
    /**generated method for attribute origin:OriginKind*/
    public String get__origin() {
        // Null-preserving string form of the origin kind, paired with set__origin.
        if (__origin==null)
            return null;
        return __origin.toString();
    }

    public void set__origin(String value) {
        // Direct write through OriginKindEnum.forName, bypassing the read-only check that
        // setOrigin makes.
        __origin = OriginKindEnum.forName(value);
    }
    // ********************************************************************************
    // ***                     ***   Attribute  name  ***                    ***
    // ********************************************************************************

    protected String __name = null;

/**
     * generated method for attribute name:String
     * 
     *
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return (__name);
    }

    protected String get___NameMetamodelSpecific() {
        // Returns the same field as getName, but without asserting an open connection.
        return (__name);
    }

    public void setName(String x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __name = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }
    // ********************************************************************************
    // ***                     ***   Attribute  visibility  ***                    ***
    // ********************************************************************************

    protected VisibilityKind __visibility;

/**
     * generated method for attribute visibility:VisibilityKind
     * 
     *
     */
    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return (__visibility);
    }

    public void setVisibility(VisibilityKind x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __visibility = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }
    /**generated method for attribute visibility:VisibilityKind*/
    public String get__visibility() {
        // Null-preserving string form of the visibility kind, paired with set__visibility.
        if (__visibility==null)
            return null;
        return __visibility.toString();
    }

    public void set__visibility(String value) {
        // Direct write through VisibilityKindEnum.forName, with no state change and no
        // changed-name record.
        __visibility = VisibilityKindEnum.forName(value);
    }
    // ********************************************************************************
    // ***                     ***   Attribute  isAbstract  ***                    ***
    // ********************************************************************************

    protected boolean __isAbstract = false;

/**
     * generated method for attribute isAbstract:boolean
     * 
     *
     */
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        // Serves as the getter for the isAbstract feature, so refGetValue and refSetValue reach
        // this field under that name.
        return (__isAbstract);
    }

    public void setAbstract(boolean x) {
        assertConnectionOpen("___createInstance(...)");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __isAbstract = x;
        set___State(StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");
    }

    // ********************************************************************************
    // ***                     ***    Association   lastChangedBy   ***                   ***
    // ********************************************************************************

    public User getLastChangedBy() {
        assertConnectionOpen("getLastChangedBy");
        List l;
        Object o = null;
        // Looks the association up by its fixed id, with this object as the known end. The
        // resulting list becomes a single value: its first element when the list has any, else
        // null. If several elements come back, only the first one is returned.
        l = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                this);
        if( l!=null && l.size()>0 )
           o = l.iterator().next();
        return ((User) o);
    }
    public void setLastChangedBy(User x) {
        assertConnectionOpen("setLastChangedBy");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Adds a link with x as the first argument and this as the second, matching the
        // querySecondEnd call in the getter. It neither sets the state nor records a changed name;
        // whether an earlier link remains is decided by refAddLink.
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", x, this);
    }

    // ********************************************************************************
    // ***                     ***    Association   responsible   ***                   ***
    // ********************************************************************************

    public User getResponsible() {
        assertConnectionOpen("getResponsible");
        List l;
        Object o = null;
        // Same single-valued pattern as lastChangedBy, with its own association id: the first
        // queried element, or null.
        l = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",
                this);
        if( l!=null && l.size()>0 )
           o = l.iterator().next();
        return ((User) o);
    }
    public void setResponsible(User x) {
        assertConnectionOpen("setResponsible");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Adds the link in the same argument order as setLastChangedBy, x then this, and without
        // any change tracking.
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", x, this);
    }

    // ********************************************************************************
    // ***                     ***    Association   softwarePackage   ***                   ***
    // ********************************************************************************

    public SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        List l;
        Object o = null;
        // Single-valued read: the first element of the second-end query, cast to SoftwarePackage,
        // or null when no link exists.
        l = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",
                this);
        if( l!=null && l.size()>0 )
           o = l.iterator().next();
        return ((SoftwarePackage) o);
    }
    public void setSoftwarePackage(SoftwarePackage x) {
        assertConnectionOpen("setSoftwarePackage");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", x, this);
    }

    // ********************************************************************************
    // ***                     ***    Association   dependsOn   ***                   ***
    // ********************************************************************************

    public Collection getDependsOn() {
        assertConnectionOpen("getDependsOn");
        // Multi-valued end. When writable, the container's list comes back as is, and adding to it
        // is how refSetValue extends dependsOn. In the read-only state the list is wrapped in
        // UnmodifiableList.
        List l = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Association   usedBy   ***                   ***
    // ********************************************************************************

    public Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        // Uses the same association id as getDependsOn but queries the first end instead of the
        // second.
        List l = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Association   sendDataTo   ***                   ***
    // ********************************************************************************

    public Collection getSendDataTo() {
        assertConnectionOpen("getSendDataTo");
        // Second end of its association, with the same read-only wrapping as getDependsOn;
        // getReceiveDataFrom reads the first end of the same id.
        List l = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Association   receiveDataFrom   ***                   ***
    // ********************************************************************************

    public Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        // First end of the sendDataTo association id, wrapped in UnmodifiableList when the object
        // is read-only.
        List l = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Association   displayedIn   ***                   ***
    // ********************************************************************************

    public Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        // Read-only view only in the read-only state. There is no setter, so refSetValue extends
        // this end through addAll on the returned list.
        List l = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Association   objectType   ***                   ***
    // ********************************************************************************

    public TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        List l;
        Object o = null;
        // Single-valued: the first element found for the association id, or null.
        l = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",
                this);
        if( l!=null && l.size()>0 )
           o = l.iterator().next();
        return ((TlogoObjectType) o);
    }
    public void setObjectType(TlogoObjectType x) {
        assertConnectionOpen("setObjectType");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Links in the order x then this, as the other single-valued setters above do.
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", x, this);
    }

    // ********************************************************************************
    // ***                     ***    Inherited association   clientDependency   ***                   ***
    // ********************************************************************************

    //  The belonging association
    //  is  '3324DF48-6388-EE7C-F6FA-6E67255CC16F'

/**
     * generated method for association clientDependency
     * opposite end 'supplier'
     * 
     *
     */
    public Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        // The association id here is written without hyphens, unlike the ids of the associations
        // declared above, and is passed to the container exactly as written.
        List l = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Inherited association   constraint   ***                   ***
    // ********************************************************************************

    //  The belonging association
    //  is  'E4CA6937DCEC88F89772945D6B256E1F'

/**
     * generated method for association constraint
     * opposite end 'constrainedElement'
     * 
     *
     */
    public Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        // First-end query for the constraint association, wrapped in UnmodifiableList in the
        // read-only state.
        List l = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Inherited association   importer   ***                   ***
    // ********************************************************************************

    //  The belonging association
    //  is  '4F7D5955C92F2AE023592EA6FEA7F1A2'

/**
     * generated method for association importer
     * opposite end 'imported'
     * 
     *
     */
    public Collection getImporter() {
        assertConnectionOpen("getImporter");
        // Same multi-valued pattern as getClientDependency, with the importer association id.
        List l = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Inherited association   namespace   ***                   ***
    // ********************************************************************************

    //  The belonging association
    //  is  '4DC871F51C292007848254BD1D27EC2D'

/**
     * generated method for association namespace
     * opposite end 'ownedElement'
     * 
     *
     */
    public Namespace getNamespace() {
        assertConnectionOpen("getNamespace");
        List l;
        Object o = null;
        // Here this object is the first argument of refAddLink and the getter uses queryFirstEnd,
        // the reverse of the single-valued associations above. getOwnedElement reads the other end
        // of the same id.
        l = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",
                this);
        if( l!=null && l.size()>0 )
           o = l.iterator().next();
        return ((Namespace) o);
    }
    public void setNamespace(Namespace x) {
        assertConnectionOpen("setNamespace");
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Link order is this then x; swapping it would link this object into the wrong end of the
        // namespace association.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, x);
    }

    // ********************************************************************************
    // ***                     ***    Inherited association   ownedElement   ***                   ***
    // ********************************************************************************

    //  The belonging association
    //  is  '4DC871F51C292007848254BD1D27EC2D'

/**
     * generated method for association ownedElement
     * opposite end 'namespace'
     * 
     *
     */
    public Collection getOwnedElement() {
        assertConnectionOpen("getOwnedElement");
        // The elements returned here are the ones refDelete collects and deletes together with
        // this object.
        List l = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    // ********************************************************************************
    // ***                     ***    Inherited association   feature   ***                   ***
    // ********************************************************************************

    //  The belonging association
    //  is  '9DA0467C0EC8F099629FBB59CA6B7C6D'

/**
     * generated method for association feature
     * opposite end 'classifier'
     * 
     *
     */
    public List getFeature() {
        assertConnectionOpen("getFeature");
        // Returns a List rather than a Collection, so refSetValue casts its value to List for this
        // feature.
        List l = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",
                this);
        if(StateEnum.STATE_READ_ONLY.equals(get___State()))
            return(new UnmodifiableList(l));
        else
            return(l);
    }

    public InfoSetQuery(IRepository _rep, String textShort, String textLong, TlogoKind tlogo, String originalLanguage,
            boolean generated, String contentRelease, String contentTimeStamp, String componentBCT, String lastChangeAt,
            ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner,
            String icon, String queryElementType, String techname, OriginKind origin, String name,
            VisibilityKind visibility, boolean isAbstract) {
        super(_rep);
        ___init();
        // The texts go in under the repository's current language, so this constructor needs a
        // repository whose connection has a locale; with a French locale, textShort is stored
        // under fr. None of these initial values changes the state or the changed names.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        // Kind values that are themselves repository instances get this object as their immediate
        // composite, and plain kind values are just stored. The same applies to objectStatus,
        // objectVersion, origin and visibility below.
        __tlogo = tlogo;if(tlogo instanceof IMMRInstance) ((IMMRInstance) tlogo).set___ImmediateComposite(this);
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBCT;
        __lastChangeAt = lastChangeAt;
        __objectStatus = objectStatus;if(objectStatus instanceof IMMRInstance) ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
        __objectVersion = objectVersion;if(objectVersion instanceof IMMRInstance) ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
        __owner = owner;
        __icon = icon;
        __queryElementType = queryElementType;
        __techname = techname;
        __origin = origin;if(origin instanceof IMMRInstance) ((IMMRInstance) origin).set___ImmediateComposite(this);
        __name = name;
        __visibility = visibility;if(visibility instanceof IMMRInstance) ((IMMRInstance) visibility).set___ImmediateComposite(this);
        __isAbstract = isAbstract;
    }

    private void ___init() {
        // Fixes the qualified type name bi.relational.InfoSetQuery, its package path and the
        // metaobject id. Each constructor calls it right after the superclass constructor.
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","relational","InfoSetQuery"};
        ___mofIdMetaObject = "572B46424A91AB9C9DD9B61B6123569F";
        ___qualifiedNameImmediatePackage = new String[]{"bi","relational"};
    }

    public IMMRInstance ___clone() {
        // Creates a new instance in the same repository, gives it this object's MMR id, then
        // copies the values through ___copy. The copy has its own text maps with the same entries
        // and shares the kind values by reference.
        IMMRInstance mmri = new InfoSetQuery(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return (mmri);
    }

    public boolean throwsConstraintViolations() {
        // Constant answer for this type; nothing in the class varies it.
        return(true);
    }

    public void set___MofIdMetaObject(String mofIdMetaObject) {
      // the metaobject id is fixed in ___init
    }

    /**
     * Static, so one name-to-id map is shared by every instance. It stays null until the first
     * reflective access calls initFeatureConstants, and transient adds nothing on a static field.
     */
    private static transient Map ___mapFeatureId = null;
    /**
     * Ids are consecutive, from textShort = 0 up to ___deployUnit = 36, 37 ids in all. Being
     * compile-time constants, they serve as case labels in both switch statements, and inserting a
     * feature into the chain renumbers every feature after it.
     */
    public static final int ___FeatureID_textShort = 0;
    public static final int ___FeatureID_textLong = ___FeatureID_textShort+1;
    public static final int ___FeatureID_tlogo = ___FeatureID_textLong+1;
    public static final int ___FeatureID_originalLanguage = ___FeatureID_tlogo+1;
    public static final int ___FeatureID_generated = ___FeatureID_originalLanguage+1;
    public static final int ___FeatureID_contentRelease = ___FeatureID_generated+1;
    public static final int ___FeatureID_contentTimeStamp = ___FeatureID_contentRelease+1;
    public static final int ___FeatureID_componentBct = ___FeatureID_contentTimeStamp+1;
    public static final int ___FeatureID_lastChangeAt = ___FeatureID_componentBct+1;
    public static final int ___FeatureID_objectStatus = ___FeatureID_lastChangeAt+1;
    public static final int ___FeatureID_objectVersion = ___FeatureID_objectStatus+1;
    public static final int ___FeatureID_owner = ___FeatureID_objectVersion+1;
    public static final int ___FeatureID_icon = ___FeatureID_owner+1;
    public static final int ___FeatureID_queryElementType = ___FeatureID_icon+1;
    public static final int ___FeatureID_techname = ___FeatureID_queryElementType+1;
    public static final int ___FeatureID_origin = ___FeatureID_techname+1;
    public static final int ___FeatureID_name = ___FeatureID_origin+1;
    public static final int ___FeatureID_visibility = ___FeatureID_name+1;
    public static final int ___FeatureID_isAbstract = ___FeatureID_visibility+1;
    /**
     * Association features follow the 19 attributes (ids 0 to 18), starting at lastChangedBy = 19.
     */
    public static final int ___FeatureID_lastChangedBy = ___FeatureID_isAbstract+1;
    public static final int ___FeatureID_responsible = ___FeatureID_lastChangedBy+1;
    public static final int ___FeatureID_softwarePackage = ___FeatureID_responsible+1;
    public static final int ___FeatureID_dependsOn = ___FeatureID_softwarePackage+1;
    public static final int ___FeatureID_usedBy = ___FeatureID_dependsOn+1;
    public static final int ___FeatureID_sendDataTo = ___FeatureID_usedBy+1;
    public static final int ___FeatureID_receiveDataFrom = ___FeatureID_sendDataTo+1;
    public static final int ___FeatureID_displayedIn = ___FeatureID_receiveDataFrom+1;
    public static final int ___FeatureID_objectType = ___FeatureID_displayedIn+1;
    public static final int ___FeatureID_clientDependency = ___FeatureID_objectType+1;
    public static final int ___FeatureID_constraint = ___FeatureID_clientDependency+1;
    public static final int ___FeatureID_importer = ___FeatureID_constraint+1;
    public static final int ___FeatureID_namespace = ___FeatureID_importer+1;
    public static final int ___FeatureID_ownedElement = ___FeatureID_namespace+1;
    public static final int ___FeatureID_feature = ___FeatureID_ownedElement+1;
    /**
     * The last three ids, 34 to 36, cover the inherited values reached through get___Description,
     * get___QualifiedNameOfType and get___DeployUnit and their setters.
     */
    public static final int ___FeatureID____description = ___FeatureID_feature+1;
    public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description+1;
    public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType+1;

    public void initFeatureConstants() {
        // Built once: 39 names map to the 37 ids, because textShortAllLanguages shares id 0 with
        // textShort and textLongAllLanguages shares id 1 with textLong. The field spelling
        // componentBct is not a key.
        if(___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
            ___mapFeatureId.put("contentRelease",new Integer(___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp",new Integer(___FeatureID_contentTimeStamp));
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
            ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
        }
    }

    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");
        // A null name raises InvalidNameException before the map is touched. A name missing from
        // the map, including a case mismatch, raises InvalidCallException.
        if(featureName == null)
            throw new InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if(featureId == null)
            throw new InvalidCallException(featureName,null,"refSetValue()");
        switch(featureId.intValue()) {
            // Text features skip the read-only check and the changed-name list: the value goes
            // into the cache under the current language, and the state becomes STATE_CHANGED.
            // Because textShortAllLanguages also maps to id 0, setting it with "Sales" stores
            // Sales for the current language only and leaves the map in place.
            case ___FeatureID_textShort: {
                __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_textLong: {
                __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_tlogo: {
                // The getter's result is discarded; its effect here is the connection assertion it
                // makes. Like the other attribute cases, this one bypasses the read-only check and
                // records no changed name.
                getTlogo();
                __tlogo = (TlogoKind)value;if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_originalLanguage: {
                getOriginalLanguage();
                __originalLanguage = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_generated: {
                isGenerated();
                // The value must be a Boolean: null fails with NullPointerException on
                // booleanValue, and any other type fails with ClassCastException.
                __generated = ((Boolean)value).booleanValue();
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_contentRelease: {
                getContentRelease();
                __contentRelease = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_contentTimeStamp: {
                getContentTimeStamp();
                __contentTimeStamp = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_componentBct: {
                getComponentBct();
                __componentBct = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_lastChangeAt: {
                getLastChangeAt();
                __lastChangeAt = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_objectStatus: {
                getObjectStatus();
                // As for tlogo, a kind value that is a repository instance gets this object as its
                // immediate composite.
                __objectStatus = (ObjectStatusKind)value;if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_objectVersion: {
                getObjectVersion();
                __objectVersion = (ObjectVersionKind)value;if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_owner: {
                getOwner();
                __owner = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_icon: {
                getIcon();
                __icon = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_queryElementType: {
                getQueryElementType();
                __queryElementType = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_techname: {
                getTechname();
                __techname = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_origin: {
                getOrigin();
                __origin = (OriginKind)value;if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_name: {
                getName();
                __name = (String)value;
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_visibility: {
                getVisibility();
                __visibility = (VisibilityKind)value;if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_isAbstract: {
                isAbstract();
                __isAbstract = ((Boolean)value).booleanValue();
                set___State(StateEnum.STATE_CHANGED);
                break;
            }
            case ___FeatureID_lastChangedBy: {
                // Single-valued associations go through their public setters, so the read-only
                // check does apply here, and these cases set no STATE_CHANGED.
                setLastChangedBy((User)value);
                break;
            }
            case ___FeatureID_responsible: {
                setResponsible((User)value);
                break;
            }
            case ___FeatureID_softwarePackage: {
                setSoftwarePackage((SoftwarePackage)value);
                break;
            }
            case ___FeatureID_dependsOn: {
                // Multi-valued associations are extended, not replaced. Each element of the given
                // collection is added to the list the getter returns, and existing elements stay.
                // The value must be a Collection, or a List for feature.
                getDependsOn().addAll((Collection)value);
                break;
            }
            case ___FeatureID_usedBy: {
                getUsedBy().addAll((Collection)value);
                break;
            }
            case ___FeatureID_sendDataTo: {
                getSendDataTo().addAll((Collection)value);
                break;
            }
            case ___FeatureID_receiveDataFrom: {
                getReceiveDataFrom().addAll((Collection)value);
                break;
            }
            case ___FeatureID_displayedIn: {
                getDisplayedIn().addAll((Collection)value);
                break;
            }
            case ___FeatureID_objectType: {
                setObjectType((TlogoObjectType)value);
                break;
            }
            case ___FeatureID_clientDependency: {
                getClientDependency().addAll((Collection)value);
                break;
            }
            case ___FeatureID_constraint: {
                getConstraint().addAll((Collection)value);
                break;
            }
            case ___FeatureID_importer: {
                getImporter().addAll((Collection)value);
                break;
            }
            case ___FeatureID_namespace: {
                setNamespace((Namespace)value);
                break;
            }
            case ___FeatureID_ownedElement: {
                getOwnedElement().addAll((Collection)value);
                break;
            }
            case ___FeatureID_feature: {
                getFeature().addAll((List)value);
                break;
            }
            case ___FeatureID____description: {
                set___Description((String)value);
                break;
            }
            case ___FeatureID____qualifiedNameOfType: {
                // The stored form is an array of name parts. The string value is split into it by
                // the shared Utilities decoder, the reverse of the encoding refGetValue applies
                // for this feature.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            }
            case ___FeatureID____deployUnit: {
                set___DeployUnit((String)value);
                break;
            }
            // Every id put into the map has a case above, so this branch is reached only if an id
            // is mapped without a matching case.
            default: throw new InvalidCallException(featureName,null,"refSetValue()");
        }
    }

    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");
        if(featureName == null)
            throw new InvalidNameException(featureName);
        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if(featureId == null)
            throw new InvalidCallException(featureName,null,"refGetValue()");
        Object oReturn = null;
        switch(featureId.intValue()) {
            case ___FeatureID_textShort: {
                // Both names of id 0 land here and are told apart by exact, case-sensitive
                // comparison. textShort gives the cached text for the current language, and
                // textShortAllLanguages gives the whole live map. Unlike getTextShort, nothing is
                // loaded from the repository, so a text not yet loaded reads as null.
                if(featureName.compareTo("textShort")==0) {
                    oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                } else {
                    if(featureName.compareTo("textShortAllLanguages")==0) {
                        oReturn = __textShort;
                    }
                }
                break;
            }
            case ___FeatureID_textLong: {
                // Same split for id 1: the cached long text for the current language, or the live
                // map for textLongAllLanguages.
                if(featureName.compareTo("textLong")==0) {
                    oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                } else {
                    if(featureName.compareTo("textLongAllLanguages")==0) {
                        oReturn = __textLong;
                    }
                }
                break;
            }
            case ___FeatureID_tlogo: {
                // The remaining attribute cases delegate to the typed getters, so they return the
                // stored objects themselves, and the two primitives are boxed.
                oReturn = getTlogo();
                break;
            }
            case ___FeatureID_originalLanguage: {
                oReturn = getOriginalLanguage();
                break;
            }
            case ___FeatureID_generated: {
                oReturn = new Boolean(isGenerated());
                break;
            }
            case ___FeatureID_contentRelease: {
                oReturn = getContentRelease();
                break;
            }
            case ___FeatureID_contentTimeStamp: {
                oReturn = getContentTimeStamp();
                break;
            }
            case ___FeatureID_componentBct: {
                oReturn = getComponentBct();
                break;
            }
            case ___FeatureID_lastChangeAt: {
                oReturn = getLastChangeAt();
                break;
            }
            case ___FeatureID_objectStatus: {
                oReturn = getObjectStatus();
                break;
            }
            case ___FeatureID_objectVersion: {
                oReturn = getObjectVersion();
                break;
            }
            case ___FeatureID_owner: {
                oReturn = getOwner();
                break;
            }
            case ___FeatureID_icon: {
                oReturn = getIcon();
                break;
            }
            case ___FeatureID_queryElementType: {
                oReturn = getQueryElementType();
                break;
            }
            case ___FeatureID_techname: {
                oReturn = getTechname();
                break;
            }
            case ___FeatureID_origin: {
                oReturn = getOrigin();
                break;
            }
            case ___FeatureID_name: {
                oReturn = getName();
                break;
            }
            case ___FeatureID_visibility: {
                oReturn = getVisibility();
                break;
            }
            case ___FeatureID_isAbstract: {
                oReturn = new Boolean(isAbstract());
                break;
            }
            case ___FeatureID_lastChangedBy: {
                // Association cases return whatever the getters return: a single object or null,
                // or a list that is wrapped only in the read-only state.
                oReturn = getLastChangedBy();
                break;
            }
            case ___FeatureID_responsible: {
                oReturn = getResponsible();
                break;
            }
            case ___FeatureID_softwarePackage: {
                oReturn = getSoftwarePackage();
                break;
            }
            case ___FeatureID_dependsOn: {
                oReturn = getDependsOn();
                break;
            }
            case ___FeatureID_usedBy: {
                oReturn = getUsedBy();
                break;
            }
            case ___FeatureID_sendDataTo: {
                oReturn = getSendDataTo();
                break;
            }
            case ___FeatureID_receiveDataFrom: {
                oReturn = getReceiveDataFrom();
                break;
            }
            case ___FeatureID_displayedIn: {
                oReturn = getDisplayedIn();
                break;
            }
            case ___FeatureID_objectType: {
                oReturn = getObjectType();
                break;
            }
            case ___FeatureID_clientDependency: {
                oReturn = getClientDependency();
                break;
            }
            case ___FeatureID_constraint: {
                oReturn = getConstraint();
                break;
            }
            case ___FeatureID_importer: {
                oReturn = getImporter();
                break;
            }
            case ___FeatureID_namespace: {
                oReturn = getNamespace();
                break;
            }
            case ___FeatureID_ownedElement: {
                oReturn = getOwnedElement();
                break;
            }
            case ___FeatureID_feature: {
                oReturn = getFeature();
                break;
            }
            case ___FeatureID____description: {
                oReturn = get___Description();
                break;
            }
            case ___FeatureID____qualifiedNameOfType: {
                // Turns the inherited array of name parts into its string form, the form
                // refSetValue decodes for the same feature.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            }
            case ___FeatureID____deployUnit: {
                oReturn = get___DeployUnit();
                break;
            }
            default: throw new InvalidCallException(featureName,null,"refSetValue()");
        }
        return (oReturn);
    }

    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        // The type defines no operations, so every requested name and argument list gives null
        // once the connection is asserted.
        return (null);
    }

    @Override
    public void ___copy(IMMRInstance o) {
        // The superclass part is copied first. Attribute values are taken only when o implements
        // the relational InfoSetQuery interface, and each is read through o's getters with their
        // connection assertion. Fields are written directly, so this object's state and changed
        // names stay as they were.
        super.___copy(o);
        if(o instanceof com.sap.ip.bi.relational.InfoSetQuery) {
            if(__textShort==null) __textShort = new java.util.HashMap();
            // Clearing before putAll makes this map hold exactly o's entries rather than a merge,
            // while the two objects keep separate map objects.
            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.relational.InfoSetQuery)o).getTextShortAllLanguages());
            if(__textLong==null) __textLong = new java.util.HashMap();
            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.relational.InfoSetQuery)o).getTextLongAllLanguages());
            // Kind values are shared by reference with o.
            __tlogo = ((com.sap.ip.bi.relational.InfoSetQuery)o).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.relational.InfoSetQuery)o).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.relational.InfoSetQuery)o).isGenerated();
            __contentRelease = ((com.sap.ip.bi.relational.InfoSetQuery)o).getContentRelease();
            __contentTimeStamp = ((com.sap.ip.bi.relational.InfoSetQuery)o).getContentTimeStamp();
            __componentBct = ((com.sap.ip.bi.relational.InfoSetQuery)o).getComponentBct();
            __lastChangeAt = ((com.sap.ip.bi.relational.InfoSetQuery)o).getLastChangeAt();
            __objectStatus = ((com.sap.ip.bi.relational.InfoSetQuery)o).getObjectStatus();
            __objectVersion = ((com.sap.ip.bi.relational.InfoSetQuery)o).getObjectVersion();
            __owner = ((com.sap.ip.bi.relational.InfoSetQuery)o).getOwner();
            __icon = ((com.sap.ip.bi.relational.InfoSetQuery)o).getIcon();
            __queryElementType = ((com.sap.ip.bi.relational.InfoSetQuery)o).getQueryElementType();
            __techname = ((com.sap.ip.bi.relational.InfoSetQuery)o).getTechname();
            __origin = ((com.sap.ip.bi.relational.InfoSetQuery)o).getOrigin();
            __name = ((com.sap.ip.bi.relational.InfoSetQuery)o).getName();
            __visibility = ((com.sap.ip.bi.relational.InfoSetQuery)o).getVisibility();
            __isAbstract = ((com.sap.ip.bi.relational.InfoSetQuery)o).isAbstract();
        }
    }

    public void refDelete() {
        ((Repository)get___Repository()).setRefDeleteRunning(true);
        List v = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        Object textValue = null;
        // text values are plain strings; only composite ref objects are collected
        textValue = refGetValue("textShort");
        ro = textValue instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)textValue : null;
        if(ro!=null) {
          v.add(ro);
        }
        // Puts null into the text cache under the current language and sets STATE_CHANGED; texts
        // for other languages stay in the map.
        refSetValue("textShort",null);
        textValue = refGetValue("textLong");
        ro = textValue instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)textValue : null;
        if(ro!=null) {
          v.add(ro);
        }
        refSetValue("textLong",null);
        Collection c = null;
        // ownedElement and feature elements are collected before anything is deleted, so both
        // lists are read while all links still exist. Each collected element then runs its own
        // refDelete.
        c = (Collection)refGetValue("ownedElement");
        i = c.iterator();
        while(i.hasNext()) {
          ro = (javax.jmi.reflect.RefObject)i.next();
          if(ro!=null) {
            v.add(ro);
          }
        }
        c = (Collection)refGetValue("feature");
        i = c.iterator();
        while(i.hasNext()) {
          ro = (javax.jmi.reflect.RefObject)i.next();
          if(ro!=null) {
            v.add(ro);
          }
        }
        // This object goes into the list last, so the collected elements are deleted and unlinked
        // before its own links are removed.
        v.add(this);
        i = v.iterator();
        while(i.hasNext()) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if(ro!=null) {
                if(!ro.equals(this))       // this object itself is deleted below, without recursion
                    ro.refDelete();
                // Links are removed for each collected object after its own refDelete returns, and
                // for this object without a recursive call.
                get___Repository().removeAllLinks(ro);
            }
        }
        // Finally the instance is removed from the instances of its class through the class
        // object, cast to IRefClass.
        RefClass rcl = refClass();
        ((IRefClass)rcl).deleteInstance(this);
        ((Repository)get___Repository()).setRefDeleteRunning(false);
    }

    public java.util.Map get___AllTextsLanguageDependent() {
        // Groups the language-dependent texts by feature name: ___description maps to the
        // inherited descriptions, and textShort and textLong map to the live per-language maps, so
        // changes to those entries change this object.
        java.util.Map map = new java.util.HashMap();
        map.put("___description",get___Descriptions());
        map.put("textShort",getTextShortAllLanguages());
        map.put("textLong",getTextLongAllLanguages());
        return (map);
    }

    @Override
    public void set___Repository(IRepository repos) {
        // After the superclass switches repository, each kind value that is itself a repository
        // instance follows. These are the same five values the constructor ties to this object.
        super.set___Repository(repos);
        if(__tlogo instanceof IMMRInstance) ((IMMRInstance) __tlogo).set___Repository(repos);
        if(__objectStatus instanceof IMMRInstance) ((IMMRInstance) __objectStatus).set___Repository(repos);
        if(__objectVersion instanceof IMMRInstance) ((IMMRInstance) __objectVersion).set___Repository(repos);
        if(__origin instanceof IMMRInstance) ((IMMRInstance) __origin).set___Repository(repos);
        if(__visibility instanceof IMMRInstance) ((IMMRInstance) __visibility).set___Repository(repos);
    }

    @Override
    public void clearTransientAttributes() {
        // Passes the clearing on to the same five kind values, where they are repository
        // instances.
        super.clearTransientAttributes();
        if(__tlogo instanceof IMMRInstance) ((IMMRInstance) __tlogo).clearTransientAttributes();
        if(__objectStatus instanceof IMMRInstance) ((IMMRInstance) __objectStatus).clearTransientAttributes();
        if(__objectVersion instanceof IMMRInstance) ((IMMRInstance) __objectVersion).clearTransientAttributes();
        if(__origin instanceof IMMRInstance) ((IMMRInstance) __origin).clearTransientAttributes();
        if(__visibility instanceof IMMRInstance) ((IMMRInstance) __visibility).clearTransientAttributes();
    }

    public java.util.Map get___AttributesValues() {
        // Collects the 17 plain attribute values by feature name, each through its getter and so
        // under the connection assertion. The text maps and all associations are left out, and the
        // two booleans are boxed.
        java.util.Map map = new java.util.HashMap();
        map.put("tlogo",getTlogo());
        map.put("originalLanguage",getOriginalLanguage());
        map.put("generated",new Boolean(isGenerated()));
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
        map.put("isAbstract",new Boolean(isAbstract()));
        return (map);
    }

    @Override
    protected void ___getFieldsTransient(Set all) {
        // Adds 20 feature names to the set: the 15 associations and the 5 kind-typed attributes
        // tlogo, objectStatus, objectVersion, origin and visibility, which are also the ones with
        // get__ and set__ string forms. Plain string and boolean attributes are not added.
        super.___getFieldsTransient(all);
        all.add("lastChangedBy");
        all.add("tlogo");
        all.add("responsible");
        all.add("softwarePackage");
        all.add("objectStatus");
        all.add("objectVersion");
        all.add("dependsOn");
        all.add("usedBy");
        all.add("sendDataTo");
        all.add("receiveDataFrom");
        all.add("displayedIn");
        all.add("objectType");
        all.add("origin");
        all.add("visibility");
        all.add("clientDependency");
        all.add("constraint");
        all.add("importer");
        all.add("namespace");
        all.add("ownedElement");
        all.add("feature");
    }

}
