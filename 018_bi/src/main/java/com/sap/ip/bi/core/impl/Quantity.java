/*
 * Implements one repository-backed metamodel object of type bi.core.Quantity. Plain attribute
 * values live in its own fields, the short and long texts live in maps keyed by language, and
 * associated objects are reached through the repository's associations container by fixed
 * association IDs. Typed getters call assertConnectionOpen, and typed setters ignore writes while
 * the object is read-only and otherwise mark it changed and record the attribute name. The
 * reflective refGetValue and refSetValue turn a feature name into a numeric ID through the lazily
 * built static ___mapFeatureId and dispatch to the same fields and accessors, which ___copy,
 * refDelete and the repository hooks also walk.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.mof14.generic.IRefClass;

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

/**
 * Metamodel class
 */
public class Quantity extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.core.Quantity
{
    static final long serialVersionUID = -1220360021L;

    /**
     * Instantiate the object.
     */
    public Quantity()
    {
        // Fills the fixed type metadata; every constructor calls ___init, and the
        // repository-taking constructors call it after super(repository).
        ___init();
    }

    /**
     * Instantiate the object in the specified repository.
     * @param repository the repository
     */
    public Quantity(IRepository repository)
    {
        // The repository goes to the superclass. The text accessors later read the locale language
        // through get___Repository(), so a null repository here makes them store nothing or return
        // null.
        super(repository);
        ___init();
    }

    /**
     * Short texts keyed by the locale's language code, for example "de" mapped to the German text.
     * Because the map is created here, getTextShort reads it without a null check; setTextShort
     * and ___copy recreate it if it has been set to null.
     */
    protected Map __textShort = new HashMap();

    /**
     * Returns the short text in the language of the connection's locale. For example, locale de_DE
     * reads the "de" entry, and en_US and en_GB share the "en" entry. A hit in __textShort is
     * returned without calling the repository. On a miss, every text the repository holds for this
     * object in that language is loaded and applied through refSetValue. Each returned name must
     * therefore be known to ___mapFeatureId and its value must be a String, or refSetValue throws.
     * Applying a "textShort" or "textLong" entry that way also marks the object changed. Only the
     * "textShort" entry is cached and returned. If the repository has none, null is returned
     * and the next call queries again. Without a repository the result is null.
     */
    public String getTextShort()
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___Repository() != null)
        {
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            // A null stored for a language counts as a miss, so a short text explicitly set to
            // null triggers another repository query on the next read.
            String desc = (String) __textShort.get(langu);

            if (desc == null)
            {
                Map map =
                    get___Repository().selectTexts(getMmrId(), langu);

                Iterator iter = map.keySet().iterator();

                while (iter.hasNext())
                {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);

                    if (atrName.compareTo("textShort") == 0)
                    {
                        desc = txt;
                        // The same entry is written again by the refSetValue call below under the
                        // same language key, because refSetValue's textShort case also uses the
                        // connection locale's language.
                        __textShort.put(langu, desc);
                    }

                    refSetValue(atrName, txt);
                }
            }

            return desc;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the live map, not a copy. A caller that changes it changes this object's texts
     * directly, with no read-only check, no state change and no changed-name record.
     * refGetValue("textShortAllLanguages"), get___AllTextsLanguageDependent and ___copy hand out
     * or read this same map.
     */
    public Map getTextShortAllLanguages() throws JmiException
    {
        return __textShort;
    }

    /**
     * Same live map as getTextShortAllLanguages, without the declared JmiException.
     */
    public Map get__textShort()
    {
        return __textShort;
    }

    /**
     * Merges rather than replaces: languages missing from data keep their current texts, and a
     * null map is ignored. No state change or changed name is recorded, unlike setTextShort.
     */
    public void set__textShort(Map data)
    {
        if (data != null)
            __textShort.putAll(data);
    }

    /**
     * Stores the text only under the connection locale's language. For example, locale de_DE
     * writes key "de" and leaves the "en" text untouched.
     */
    public void setTextShort(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        // A read-only object ignores the write silently: nothing is stored, nothing is recorded
        // and no exception is thrown. A null state lets the write through.
        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        // Recreates the map if it has been nulled, because the put below needs an instance.
        if (__textShort == null)
            __textShort = new HashMap();

        if (get___Repository() != null)
        {
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            __textShort.put(langu, newValue);

            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }

        // The name is recorded even when there is no repository. In that case no text was stored
        // and the state was not set to STATE_CHANGED.
        add___AttributeNamesChanged("textShort");
    }

    /**
     * Long texts by language, kept and cached the same way as __textShort.
     */
    protected Map __textLong = new HashMap();
    /**
     * Kind-typed value; its String form is read and written through get__tlogo and set__tlogo.
     */
    protected com.sap.ip.bi.core.TlogoKind __tlogo;

    /**
     * Same lookup, caching and refSetValue side effects as getTextShort, with the "textLong"
     * entry cached into __textLong.
     */
    public String getTextLong()
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___Repository() != null)
        {
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            String desc = (String) __textLong.get(langu);

            if (desc == null)
            {
                Map map =
                    get___Repository().selectTexts(getMmrId(), langu);

                Iterator iter = map.keySet().iterator();

                while (iter.hasNext())
                {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);

                    // Only the "textLong" key sets desc and fills this cache. A "textShort" entry
                    // in the same result reaches __textShort through refSetValue, so one
                    // repository query can fill both caches for that language.
                    if (atrName.compareTo("textLong") == 0)
                    {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }

                    refSetValue(atrName, txt);
                }
            }

            return desc;
        }
        else
        {
            return null;
        }
    }

    /**
     * Live map, like getTextShortAllLanguages. ___copy reads it from the source object to refill
     * the copy's __textLong.
     */
    public Map getTextLongAllLanguages() throws JmiException
    {
        return __textLong;
    }

    public Map get__textLong()
    {
        return __textLong;
    }

    /**
     * Same merge rule as set__textShort: languages not in data survive, a null map is ignored, and
     * nothing is marked changed.
     */
    public void set__textLong(Map data)
    {
        if (data != null)
            __textLong.putAll(data);
    }

    /**
     * Same flow as setTextShort for the long text. It writes under the locale language and records
     * "textLong" as the changed name.
     */
    public void setTextLong(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        if (__textLong == null)
            __textLong = new HashMap();

        if (get___Repository() != null)
        {
            String langu =
                get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            __textLong.put(langu, newValue);

            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        }

        add___AttributeNamesChanged("textLong");
    }

    /**
     * Each typed attribute getter calls assertConnectionOpen before returning its field. The get__
     * String accessors and get___NameMetamodelSpecific return their fields without that call.
     */
    public com.sap.ip.bi.core.TlogoKind getTlogo()
    {
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * Type of the TLOGO object
     */
    public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        // Shared setter pattern: STATE_READ_ONLY makes the call return silently. Otherwise the
        // field is assigned, the state becomes STATE_CHANGED and the feature name is added to the
        // changed names. Unlike the constructor and refSetValue, this setter does not call
        // set___ImmediateComposite on the new value.
        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__tlogo = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("tlogo");
    }

    /**
     * String form of __tlogo through toString, or null when unset; set__tlogo turns such a String
     * back through TlogoKindEnum.forName.
     */
    public String get__tlogo()
    {
        if (__tlogo == null)
            return null;

        return __tlogo.toString();
    }

    /**
     * Skips the connection check, the read-only check and change tracking; the field receives
     * whatever forName returns for the given text.
     */
    public void set__tlogo(String value)
    {
        this.__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
    }

    /**
     * Null until set by the full constructor, setOriginalLanguage, refSetValue or ___copy; no
     * format is checked.
     */
    protected String __originalLanguage = null;

    public String getOriginalLanguage()
    {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
     * Language key of the original language
     */
    public void setOriginalLanguage(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__originalLanguage = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("originalLanguage");
    }

    /**
     * Boolean attributes default to false. refSetValue expects a Boolean for them, and refGetValue
     * and get___AttributesValues return them boxed.
     */
    protected boolean __generated = false;

    public boolean isGenerated()
    {
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
     * Assigns and records "generated" even when newValue equals the current value. No setter in
     * this class compares the old value with the new one.
     */
    public void setGenerated(boolean newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__generated = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("generated");
    }

    /**
     * Plain String attribute with the standard getter and setter pair; null means unset.
     */
    protected String __contentRelease = null;

    public String getContentRelease()
    {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    public void setContentRelease(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__contentRelease = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentRelease");
    }

    /**
     * Held as an uninterpreted String; nothing here parses or validates it as a time.
     */
    protected String __contentTimeStamp = null;

    public String getContentTimeStamp()
    {
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    public void setContentTimeStamp(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__contentTimeStamp = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("contentTimeStamp");
    }

    /**
     * The field is spelled componentBct, but its feature name is "componentBCT".
     */
    protected String __componentBct = null;

    public String getComponentBct()
    {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    public void setComponentBct(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__componentBct = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        // The recorded name "componentBCT" matches the key used by ___mapFeatureId and
        // get___AttributesValues, so this changed name resolves in refSetValue and refGetValue.
        add___AttributeNamesChanged("componentBCT");
    }

    /**
     * Another uninterpreted String; setLastChangeAt does not touch the lastChangedBy association.
     */
    protected String __lastChangeAt = null;

    public String getLastChangeAt()
    {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    public void setLastChangeAt(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__lastChangeAt = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("lastChangeAt");
    }

    /**
     * Nullable kind values. Each has a String pair such as get__objectStatus and
     * set__objectStatus. set___Repository and clearTransientAttributes reach each one when it is
     * an IMMRInstance.
     */
    protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
    protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

    public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
    {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
     * Status of an object
     */
    public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        // Stored by reference with no check of the value; a null newValue clears the attribute and
        // is still recorded as a change.
        this.__objectStatus = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectStatus");
    }

    public String get__objectStatus()
    {
        if (__objectStatus == null)
            return null;

        return __objectStatus.toString();
    }

    /**
     * Converts the text with ObjectStatusKindEnum.forName and stores the result without checking
     * it or recording a change.
     */
    public void set__objectStatus(String value)
    {
        this.__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
    }

    public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
    {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
     * Version of an object
     */
    public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__objectVersion = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("objectVersion");
    }

    public String get__objectVersion()
    {
        if (__objectVersion == null)
            return null;

        return __objectVersion.toString();
    }

    /**
     * Mirror of set__objectStatus for the version kind, with the same lack of checks and tracking.
     */
    public void set__objectVersion(String value)
    {
        this.__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
    }

    /**
     * Plain String attribute; it is independent of the responsible and lastChangedBy associations,
     * and setting one leaves the others unchanged.
     */
    protected String __owner = null;

    public String getOwner()
    {
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    public void setOwner(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__owner = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("owner");
    }

    protected String __icon = null;

    public String getIcon()
    {
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    public void setIcon(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__icon = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("icon");
    }

    /**
     * String attribute with the standard pattern; its value is not checked against any list of
     * types here.
     */
    protected String __queryElementType = null;

    public String getQueryElementType()
    {
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    public void setQueryElementType(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__queryElementType = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("queryElementType");
    }

    /**
     * String attribute, separate from __name and __fieldName; each has its own setter and
     * changed-name record.
     */
    protected String __techname = null;

    public String getTechname()
    {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    public void setTechname(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__techname = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("techname");
    }

    /**
     * Nullable kind value. The constructor and refSetValue give an IMMRInstance origin this object
     * as immediate composite, while setOrigin only assigns it.
     */
    protected com.sap.ip.bi.core.OriginKind __origin = null;

    public com.sap.ip.bi.core.OriginKind getOrigin()
    {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
     * Origin of the object
     */
    public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__origin = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("origin");
    }

    public String get__origin()
    {
        if (__origin == null)
            return null;

        return __origin.toString();
    }

    public void set__origin(String value)
    {
        this.__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
    }

    /**
     * __name also backs get___NameMetamodelSpecific; __visibility is a kind value with
     * get__visibility and set__visibility as its String pair.
     */
    protected String __name = null;
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

    public String getName()
    {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    public void setName(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__name = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("name");
    }

    /**
     * Returns __name directly with no connection check, unlike getName, so it can be read while
     * the connection is closed.
     */
    protected String get___NameMetamodelSpecific()
    {
        return this.__name;
    }

    public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
    {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__visibility = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("visibility");
    }

    public String get__visibility()
    {
        if (__visibility == null)
            return null;

        return __visibility.toString();
    }

    public void set__visibility(String value)
    {
        this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }

    /**
     * Field and feature name are both "isAbstract", while the typed accessors are isAbstract and
     * setAbstract.
     */
    protected boolean __isAbstract = false;

    public boolean isAbstract()
    {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * Records "isAbstract", the name that ___mapFeatureId and get___AttributesValues use, not a
     * name derived from setAbstract.
     */
    public void setAbstract(boolean newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__isAbstract = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isAbstract");
    }

    /**
     * Same naming as __isAbstract: feature "isPrivate", accessors isPrivate and setPrivate.
     */
    protected boolean __isPrivate = false;

    public boolean isPrivate()
    {
        assertConnectionOpen("___createInstance(...)");
        return __isPrivate;
    }

    public void setPrivate(boolean newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__isPrivate = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("isPrivate");
    }

    /**
     * String attribute with the standard pattern; it is independent of __name and __techname.
     */
    protected String __fieldName = null;

    public String getFieldName()
    {
        assertConnectionOpen("___createInstance(...)");
        return __fieldName;
    }

    public void setFieldName(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__fieldName = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("fieldName");
    }

    /**
     * Boolean attribute, false by default and in the full constructor when false is passed.
     */
    protected boolean __attributeOnly = false;

    public boolean isAttributeOnly()
    {
        assertConnectionOpen("___createInstance(...)");
        return __attributeOnly;
    }

    public void setAttributeOnly(boolean newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__attributeOnly = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("attributeOnly");
    }

    /**
     * Nullable kind value with get__bexDescription and set__bexDescription as its String pair.
     */
    protected com.sap.ip.bi.core.BexDescriptionKind __bexDescription = null;

    public com.sap.ip.bi.core.BexDescriptionKind getBexDescription()
    {
        assertConnectionOpen("___createInstance(...)");
        return __bexDescription;
    }

    /**
     * Description to be used in BW/BI for the object
     */
    public void setBexDescription(com.sap.ip.bi.core.BexDescriptionKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__bexDescription = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("bexDescription");
    }

    public String get__bexDescription()
    {
        if (__bexDescription == null)
            return null;

        return __bexDescription.toString();
    }

    public void set__bexDescription(String value)
    {
        this.__bexDescription = com.sap.ip.bi.core.BexDescriptionKindEnum.forName(value);
    }

    /**
     * Flag only; setting it does not touch the referenceInfoObject association, which has its own
     * accessors further down.
     */
    protected boolean __referencingInfoObject = false;

    public boolean isReferencingInfoObject()
    {
        assertConnectionOpen("___createInstance(...)");
        return __referencingInfoObject;
    }

    public void setReferencingInfoObject(boolean newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__referencingInfoObject = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("referencingInfoObject");
    }

    /**
     * __cumulativeValue is a plain boolean. __aggregation and __exceptionalAggregation are
     * separate kind values, and each has its own String pair and setter.
     */
    protected boolean __cumulativeValue = false;
    protected com.sap.ip.bi.core.AggregationKind __aggregation;
    protected com.sap.ip.bi.core.ExceptionalAggregationKind __exceptionalAggregation;

    public boolean isCumulativeValue()
    {
        assertConnectionOpen("___createInstance(...)");
        return __cumulativeValue;
    }

    /**
     * Attribute to state that the data on the attribute is specified as &quot;cumulative&quot;
     */
    public void setCumulativeValue(boolean newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__cumulativeValue = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("cumulativeValue");
    }

    /**
     * Returns the aggregation kind; the BaseCharacteristic reached through
     * getAggregationCharacteristic is a separate association and is not consulted here.
     */
    public com.sap.ip.bi.core.AggregationKind getAggregation()
    {
        assertConnectionOpen("___createInstance(...)");
        return __aggregation;
    }

    /**
     * Attribute to define the aggregation behavior of the object
     */
    public void setAggregation(com.sap.ip.bi.core.AggregationKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__aggregation = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("aggregation");
    }

    public String get__aggregation()
    {
        if (__aggregation == null)
            return null;

        return __aggregation.toString();
    }

    public void set__aggregation(String value)
    {
        this.__aggregation = com.sap.ip.bi.core.AggregationKindEnum.forName(value);
    }

    /**
     * Returns the stored kind as is; nothing in this class links it to __aggregation.
     */
    public com.sap.ip.bi.core.ExceptionalAggregationKind getExceptionalAggregation()
    {
        assertConnectionOpen("___createInstance(...)");
        return __exceptionalAggregation;
    }

    /**
     * Exceptional aggregation on an attribute
     */
    public void setExceptionalAggregation(com.sap.ip.bi.core.ExceptionalAggregationKind newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__exceptionalAggregation = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("exceptionalAggregation");
    }

    public String get__exceptionalAggregation()
    {
        if (__exceptionalAggregation == null)
            return null;

        return __exceptionalAggregation.toString();
    }

    public void set__exceptionalAggregation(String value)
    {
        this.__exceptionalAggregation = com.sap.ip.bi.core.ExceptionalAggregationKindEnum.forName(value);
    }

    /**
     * Integer rather than int, so null means no value. The value is not range-checked, and
     * refSetValue needs an Integer or null for this feature.
     */
    protected java.lang.Integer __decimalPlaces = null;

    public java.lang.Integer getDecimalPlaces()
    {
        assertConnectionOpen("___createInstance(...)");
        return __decimalPlaces;
    }

    /**
     * Number of decimal places
     */
    public void setDecimalPlaces(java.lang.Integer newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__decimalPlaces = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("decimalPlaces");
    }

    /**
     * String attribute with the standard pattern; no format is enforced.
     */
    protected String __presentation = null;

    public String getPresentation()
    {
        assertConnectionOpen("___createInstance(...)");
        return __presentation;
    }

    public void setPresentation(String newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__presentation = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("presentation");
    }

    /**
     * Boolean attribute, independent of __decimalPlaces; setting one does not change the other.
     */
    protected boolean __maxPrecision = false;

    public boolean isMaxPrecision()
    {
        assertConnectionOpen("___createInstance(...)");
        return __maxPrecision;
    }

    public void setMaxPrecision(boolean newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__maxPrecision = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("maxPrecision");
    }

    /**
     * Unit code held as a kind value with get__fixedUnit and set__fixedUnit as its String pair. It
     * is separate from the unit association read by getUnit.
     */
    protected com.sap.ip.bi.core.UnitCode __fixedUnit = null;

    public com.sap.ip.bi.core.UnitCode getFixedUnit()
    {
        assertConnectionOpen("___createInstance(...)");
        return __fixedUnit;
    }

    /**
     * Fixed unit of measurement
     */
    public void setFixedUnit(com.sap.ip.bi.core.UnitCode newValue)
    {
        assertConnectionOpen("___createInstance(...)");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        this.__fixedUnit = newValue;
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        add___AttributeNamesChanged("fixedUnit");
    }

    public String get__fixedUnit()
    {
        if (__fixedUnit == null)
            return null;

        return __fixedUnit.toString();
    }

    public void set__fixedUnit(String value)
    {
        this.__fixedUnit = com.sap.ip.bi.core.UnitCodeEnum.forName(value);
    }

    /**
     * Single-valued association read: the container's list for this association ID is queried with
     * this object. The first element is returned, cast to User, or null when the list is null or
     * empty; any further elements are ignored.
     */
    public com.sap.ip.bi.businessinformation.User getLastChangedBy()
    {
        assertConnectionOpen("getLastChangedBy");
        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.businessinformation.User) o;
    }

    /**
     * Adds a link with newValue as the first end and this object as the second, which matches
     * querySecondEnd in the getter. Association setters share the read-only check but do not set
     * STATE_CHANGED or record a changed name.
     */
    public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
    {
        assertConnectionOpen("setLastChangedBy");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
                                                                 newValue, this);
    }

    /**
     * Same first-element read as getLastChangedBy, on a different association ID.
     */
    public com.sap.ip.bi.businessinformation.User getResponsible()
    {
        assertConnectionOpen("getResponsible");
        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.businessinformation.User) o;
    }

    /**
     * Links newValue first and this object second, like setLastChangedBy, under the responsible
     * association ID.
     */
    public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
    {
        assertConnectionOpen("setResponsible");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",
                                                                 newValue, this);
    }

    /**
     * First-element read on its own ID; the cast to SoftwarePackage throws ClassCastException if
     * the container returns another type.
     */
    public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
    {
        assertConnectionOpen("getSoftwarePackage");
        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
    }

    public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
    {
        assertConnectionOpen("setSoftwarePackage");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",
                                                                 newValue, this);
    }

    /**
     * Multi-valued read. In the read-only state the list is wrapped in UnmodifiableList; otherwise
     * the container's own list is returned, and refSetValue adds to it with addAll. A null state
     * does not match here, because equals is called on the enum constant.
     */
    public java.util.Collection getDependsOn()
    {
        assertConnectionOpen("getDependsOn");

        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * Uses the same association ID as getDependsOn but queries the first end, so the two methods
     * return opposite sides of one association.
     */
    public java.util.Collection getUsedBy()
    {
        assertConnectionOpen("getUsedBy");

        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * Second-end query; getReceiveDataFrom queries the first end of the same ID.
     */
    public java.util.Collection getSendDataTo()
    {
        assertConnectionOpen("getSendDataTo");

        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * Opposite end of the association read by getSendDataTo, with the same read-only wrapping.
     */
    public java.util.Collection getReceiveDataFrom()
    {
        assertConnectionOpen("getReceiveDataFrom");

        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * First-end query only. This class has no typed setter for it, so new entries go through
     * refSetValue's addAll on this list.
     */
    public java.util.Collection getDisplayedIn()
    {
        assertConnectionOpen("getDisplayedIn");

        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * First-element read like the other single-valued associations; it is independent of the
     * __tlogo attribute.
     */
    public com.sap.ip.bi.core.TlogoObjectType getObjectType()
    {
        assertConnectionOpen("getObjectType");
        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.core.TlogoObjectType) o;
    }

    public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
    {
        assertConnectionOpen("setObjectType");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",
                                                                 newValue, this);
    }

    /**
     * Multi-valued first-end read; refSetValue's clientDependency case adds to the list returned
     * here.
     */
    public java.util.Collection getClientDependency()
    {
        assertConnectionOpen("getClientDependency");

        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * Same wrapping rule as the other collection getters: UnmodifiableList only in the read-only
     * state.
     */
    public java.util.Collection getConstraint()
    {
        assertConnectionOpen("getConstraint");

        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * Returns the first-end list for this ID, wrapped when read-only.
     */
    public java.util.Collection getImporter()
    {
        assertConnectionOpen("getImporter");

        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * Unlike most single-valued reads, this one queries the first end. That matches setNamespace,
     * which passes this object as the first end.
     */
    public org.omg.cwm.objectmodel.core.Namespace getNamespace()
    {
        assertConnectionOpen("getNamespace");
        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (org.omg.cwm.objectmodel.core.Namespace) o;
    }

    public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
    {
        assertConnectionOpen("setNamespace");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        // This object is the first argument here. getOwnedElement queries the second end of the
        // same ID, so the two accessors cover opposite sides of one association.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",
                                                                 this, newValue);
    }

    /**
     * Second-end list of the namespace association ID; refDelete collects its elements and deletes
     * them with this object.
     */
    public java.util.Collection getOwnedElement()
    {
        assertConnectionOpen("getOwnedElement");

        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * Declared as List rather than Collection. refSetValue casts its value to List for this
     * feature, and refDelete collects and deletes its elements.
     */
    public List getFeature()
    {
        assertConnectionOpen("getFeature");

        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

        if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
        }
        else
        {
            return list;
        }
    }

    /**
     * First-end read, matching setReferenceInfoObject, which links this object as the first end.
     */
    public com.sap.ip.bi.core.InfoObject getReferenceInfoObject()
    {
        assertConnectionOpen("getReferenceInfoObject");
        java.util.List list =
            get___Repository().getAssociationsContainer().queryFirstEnd("A3AFA898E1A2B0AC367FF640A45A6238", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.core.InfoObject) o;
    }

    public void setReferenceInfoObject(com.sap.ip.bi.core.InfoObject newValue)
    {
        assertConnectionOpen("setReferenceInfoObject");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("A3AFA898E1A2B0AC367FF640A45A6238",
                                                                 this, newValue);
    }

    /**
     * Second-end read like getLastChangedBy; the result is cast to ElementaryDataType.
     */
    public com.sap.ip.bi.datatypes.ElementaryDataType getDataType()
    {
        assertConnectionOpen("getDataType");
        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("B8817DBA-A564-44CC-1918-843D7D90", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.datatypes.ElementaryDataType) o;
    }

    public void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue)
    {
        assertConnectionOpen("setDataType");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("B8817DBA-A564-44CC-1918-843D7D90",
                                                                 newValue, this);
    }

    /**
     * Returns the first linked BaseCharacteristic or null; it has no effect on __aggregation or
     * __exceptionalAggregation.
     */
    public com.sap.ip.bi.core.BaseCharacteristic getAggregationCharacteristic()
    {
        assertConnectionOpen("getAggregationCharacteristic");
        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("4368FC69-C90B-DD4D-7004-2D773CD1", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.core.BaseCharacteristic) o;
    }

    public void setAggregationCharacteristic(com.sap.ip.bi.core.BaseCharacteristic newValue)
    {
        assertConnectionOpen("setAggregationCharacteristic");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("4368FC69-C90B-DD4D-7004-2D773CD1",
                                                                 newValue, this);
    }

    /**
     * Second-end read for the unit association; separate from __fixedUnit.
     */
    public com.sap.ip.bi.core.UnitOfMeasure getUnit()
    {
        assertConnectionOpen("getUnit");
        java.util.List list =
            get___Repository().getAssociationsContainer().querySecondEnd("6627D2EA-EBFA-9B36-8326-A530E35F", this);
        java.lang.Object o = null;

        if ((list != null) && (list.size() > 0))
        {
            o = list.iterator().next();
        }

        return (com.sap.ip.bi.core.UnitOfMeasure) o;
    }

    public void setUnit(com.sap.ip.bi.core.UnitOfMeasure newValue)
    {
        assertConnectionOpen("setUnit");

        if (get___State() != null &&
            com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
        {
            return;
        }

        get___Repository().getAssociationsContainer().refAddLink("6627D2EA-EBFA-9B36-8326-A530E35F",
                                                                 newValue, this);
    }

    /**
     * Builds a fully populated object. Fields are assigned directly, so there is no connection
     * check, no read-only check, no STATE_CHANGED and no changed-name record. Kind values that are
     * IMMRInstance get this object as their immediate composite.
     */
    public Quantity(IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract, boolean isPrivate, String fieldName, boolean attributeOnly, com.sap.ip.bi.core.BexDescriptionKind bexDescription, boolean referencingInfoObject, boolean cumulativeValue, com.sap.ip.bi.core.AggregationKind aggregation, com.sap.ip.bi.core.ExceptionalAggregationKind exceptionalAggregation, java.lang.Integer decimalPlaces, String presentation, boolean maxPrecision, com.sap.ip.bi.core.UnitCode fixedUnit)
    {
        super(repository);

        ___init();

        // Needs get___Repository() to be non-null after super(repository), because the locale
        // language is read from it. With locale en_US, textShort goes under "en"; a null textShort
        // is still stored, and getTextShort treats that null as a miss.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);

        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);

        this.__tlogo = tlogo;

        // instanceof is false for null, so a null kind is stored without further calls; the same
        // holds for each kind argument below.
        if (tlogo instanceof IMMRInstance)
        {
            ((IMMRInstance) tlogo).set___ImmediateComposite(this);
        }

        this.__originalLanguage = originalLanguage;
        this.__generated = generated;
        this.__contentRelease = contentRelease;
        this.__contentTimeStamp = contentTimeStamp;
        this.__componentBct = componentBct;
        this.__lastChangeAt = lastChangeAt;
        this.__objectStatus = objectStatus;

        if (objectStatus instanceof IMMRInstance)
        {
            ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
        }

        this.__objectVersion = objectVersion;

        if (objectVersion instanceof IMMRInstance)
        {
            ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
        }

        this.__owner = owner;
        this.__icon = icon;
        this.__queryElementType = queryElementType;
        this.__techname = techname;
        this.__origin = origin;

        if (origin instanceof IMMRInstance)
        {
            ((IMMRInstance) origin).set___ImmediateComposite(this);
        }

        this.__name = name;
        this.__visibility = visibility;

        if (visibility instanceof IMMRInstance)
        {
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        }

        this.__isAbstract = isAbstract;
        this.__isPrivate = isPrivate;
        this.__fieldName = fieldName;
        this.__attributeOnly = attributeOnly;
        this.__bexDescription = bexDescription;

        if (bexDescription instanceof IMMRInstance)
        {
            ((IMMRInstance) bexDescription).set___ImmediateComposite(this);
        }

        this.__referencingInfoObject = referencingInfoObject;
        this.__cumulativeValue = cumulativeValue;
        this.__aggregation = aggregation;

        if (aggregation instanceof IMMRInstance)
        {
            ((IMMRInstance) aggregation).set___ImmediateComposite(this);
        }

        this.__exceptionalAggregation = exceptionalAggregation;

        if (exceptionalAggregation instanceof IMMRInstance)
        {
            ((IMMRInstance) exceptionalAggregation).set___ImmediateComposite(this);
        }

        this.__decimalPlaces = decimalPlaces;
        this.__presentation = presentation;
        this.__maxPrecision = maxPrecision;
        this.__fixedUnit = fixedUnit;

        if (fixedUnit instanceof IMMRInstance)
        {
            ((IMMRInstance) fixedUnit).set___ImmediateComposite(this);
        }
    }

    private void ___init()
    {
        // Fixed type metadata; ___qualifiedNameOfType holds the three parts bi, core, Quantity,
        // which refGetValue("___qualifiedNameOfType") encodes through Utilities.
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[]
            {
                "bi", "core", "Quantity"
            };
        this.___mofIdMetaObject = "6D5ED31B-ACE4-9AEA-3DD9-69EE6FC2";
        this.___qualifiedNameImmediatePackage = new String[]
            {
                "bi", "core"
            };
    }

    /**
     * Creates a new instance in the same repository and gives it this object's MmrId before
     * copying. ___copy then copies attribute values; the part of ___copy in this class reads only
     * attributes and texts, not association links.
     */
    public IMMRInstance ___clone()
    {
        IMMRInstance mmri = new Quantity(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations()
    {
        return true;
    }

    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
    }

    /**
     * A single name-to-ID map shared by all instances. It is null until initFeatureConstants first
     * runs.
     */
    private static transient Map ___mapFeatureId = null;
    /**
     * Feature IDs serve as switch labels in refSetValue and refGetValue and must stay distinct.
     * IDs 0 to 30 are attributes, 31 to 49 associations, and 50 to 52 the three ___-prefixed
     * features.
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
    public static final int ___FeatureID_isPrivate = 19;
    public static final int ___FeatureID_fieldName = 20;
    public static final int ___FeatureID_attributeOnly = 21;
    public static final int ___FeatureID_bexDescription = 22;
    public static final int ___FeatureID_referencingInfoObject = 23;
    public static final int ___FeatureID_cumulativeValue = 24;
    public static final int ___FeatureID_aggregation = 25;
    public static final int ___FeatureID_exceptionalAggregation = 26;
    public static final int ___FeatureID_decimalPlaces = 27;
    public static final int ___FeatureID_presentation = 28;
    public static final int ___FeatureID_maxPrecision = 29;
    public static final int ___FeatureID_fixedUnit = 30;
    public static final int ___FeatureID_lastChangedBy = 31;
    public static final int ___FeatureID_responsible = 32;
    public static final int ___FeatureID_softwarePackage = 33;
    public static final int ___FeatureID_dependsOn = 34;
    public static final int ___FeatureID_usedBy = 35;
    public static final int ___FeatureID_sendDataTo = 36;
    public static final int ___FeatureID_receiveDataFrom = 37;
    public static final int ___FeatureID_displayedIn = 38;
    public static final int ___FeatureID_objectType = 39;
    public static final int ___FeatureID_clientDependency = 40;
    public static final int ___FeatureID_constraint = 41;
    public static final int ___FeatureID_importer = 42;
    public static final int ___FeatureID_namespace = 43;
    public static final int ___FeatureID_ownedElement = 44;
    public static final int ___FeatureID_feature = 45;
    public static final int ___FeatureID_referenceInfoObject = 46;
    public static final int ___FeatureID_dataType = 47;
    public static final int ___FeatureID_aggregationCharacteristic = 48;
    public static final int ___FeatureID_unit = 49;
    public static final int ___FeatureID____description = 50;
    public static final int ___FeatureID____qualifiedNameOfType = 51;
    public static final int ___FeatureID____deployUnit = 52;

    /**
     * Builds the map only while it is still null, so later calls return at once. Two extra names
     * share IDs: "textShortAllLanguages" maps to 0 and "textLongAllLanguages" to 1, and
     * refGetValue tells them apart by comparing the name again. ID 7 is registered under
     * "componentBCT".
     */
    public void initFeatureConstants()
    {
        if (___mapFeatureId == null)
        {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("textShort", new java.lang.Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new java.lang.Integer(___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong));
            ___mapFeatureId.put("tlogo", new java.lang.Integer(___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated", new java.lang.Integer(___FeatureID_generated));
            ___mapFeatureId.put("contentRelease", new java.lang.Integer(___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp));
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
            ___mapFeatureId.put("isPrivate", new java.lang.Integer(___FeatureID_isPrivate));
            ___mapFeatureId.put("fieldName", new java.lang.Integer(___FeatureID_fieldName));
            ___mapFeatureId.put("attributeOnly", new java.lang.Integer(___FeatureID_attributeOnly));
            ___mapFeatureId.put("bexDescription", new java.lang.Integer(___FeatureID_bexDescription));
            ___mapFeatureId.put("referencingInfoObject",
                                new java.lang.Integer(___FeatureID_referencingInfoObject));
            ___mapFeatureId.put("cumulativeValue", new java.lang.Integer(___FeatureID_cumulativeValue));
            ___mapFeatureId.put("aggregation", new java.lang.Integer(___FeatureID_aggregation));
            ___mapFeatureId.put("exceptionalAggregation",
                                new java.lang.Integer(___FeatureID_exceptionalAggregation));
            ___mapFeatureId.put("decimalPlaces", new java.lang.Integer(___FeatureID_decimalPlaces));
            ___mapFeatureId.put("presentation", new java.lang.Integer(___FeatureID_presentation));
            ___mapFeatureId.put("maxPrecision", new java.lang.Integer(___FeatureID_maxPrecision));
            ___mapFeatureId.put("fixedUnit", new java.lang.Integer(___FeatureID_fixedUnit));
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
            ___mapFeatureId.put("referenceInfoObject",
                                new java.lang.Integer(___FeatureID_referenceInfoObject));
            ___mapFeatureId.put("dataType", new java.lang.Integer(___FeatureID_dataType));
            ___mapFeatureId.put("aggregationCharacteristic",
                                new java.lang.Integer(___FeatureID_aggregationCharacteristic));
            ___mapFeatureId.put("unit", new java.lang.Integer(___FeatureID_unit));
            ___mapFeatureId.put("___description", new java.lang.Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",
                                new java.lang.Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Reflective write. Attribute cases write the field directly, bypassing the read-only check
     * and changed-name record of the typed setters, but they set STATE_CHANGED. Single-valued
     * associations delegate to their setters, and multi-valued ones add the given collection to
     * the list their getter returns.
     */
    public void refSetValue(String featureName, java.lang.Object value)
    {
        assertConnectionOpen("refSetValue(...)");

        if (featureName == null)
        {
            // A null name throws InvalidNameException before the map is touched; an unknown name
            // throws InvalidCallException below.
            throw new InvalidNameException(featureName);
        }

        // Must run before the lookup, because the static map stays null until the first call.
        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);

        if (featureId == null)
        {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue())
        {
            case ___FeatureID_textShort:

                // Writes under the current locale language only; for example, value "Weight" with
                // locale de_DE sets key "de". A name of "textShortAllLanguages" also reaches this
                // case, and its value must still be a String or the cast throws
                // ClassCastException.
                __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                                (String) value);
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_textLong:
                __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
                               (String) value);
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_tlogo:
                // The getter's result is discarded; its only visible effect is another
                // assertConnectionOpen call. A value that is not a TlogoKind throws
                // ClassCastException, and null is stored as is.
                getTlogo();
                __tlogo = (com.sap.ip.bi.core.TlogoKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_originalLanguage:
                getOriginalLanguage();
                __originalLanguage = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_generated:
                isGenerated();
                // A null value throws NullPointerException when unboxed, and a non-Boolean throws
                // ClassCastException. The same holds for every boolean feature below.
                __generated = ((Boolean) value).booleanValue();
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentRelease:
                getContentRelease();
                __contentRelease = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_contentTimeStamp:
                getContentTimeStamp();
                __contentTimeStamp = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_componentBct:
                getComponentBct();
                __componentBct = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangeAt:
                getLastChangeAt();
                __lastChangeAt = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectStatus:
                getObjectStatus();
                __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_objectVersion:
                getObjectVersion();
                __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_owner:
                getOwner();
                __owner = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_icon:
                getIcon();
                __icon = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_queryElementType:
                getQueryElementType();
                __queryElementType = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_techname:
                getTechname();
                __techname = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_origin:
                getOrigin();
                __origin = (com.sap.ip.bi.core.OriginKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_name:
                getName();
                __name = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_visibility:
                getVisibility();
                __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_isAbstract:
                isAbstract();
                __isAbstract = ((Boolean) value).booleanValue();
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_isPrivate:
                isPrivate();
                __isPrivate = ((Boolean) value).booleanValue();
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_fieldName:
                getFieldName();
                __fieldName = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_attributeOnly:
                isAttributeOnly();
                __attributeOnly = ((Boolean) value).booleanValue();
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_bexDescription:
                getBexDescription();
                __bexDescription = (com.sap.ip.bi.core.BexDescriptionKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_referencingInfoObject:
                isReferencingInfoObject();
                __referencingInfoObject = ((Boolean) value).booleanValue();
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_cumulativeValue:
                isCumulativeValue();
                __cumulativeValue = ((Boolean) value).booleanValue();
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_aggregation:
                getAggregation();
                __aggregation = (com.sap.ip.bi.core.AggregationKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_exceptionalAggregation:
                getExceptionalAggregation();
                __exceptionalAggregation = (com.sap.ip.bi.core.ExceptionalAggregationKind) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_decimalPlaces:
                getDecimalPlaces();
                // Accepts an Integer or null; any other type throws ClassCastException before the
                // field changes.
                __decimalPlaces = (java.lang.Integer) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_presentation:
                getPresentation();
                __presentation = (String) value;
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_maxPrecision:
                isMaxPrecision();
                __maxPrecision = ((Boolean) value).booleanValue();
                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_fixedUnit:
                getFixedUnit();
                __fixedUnit = (com.sap.ip.bi.core.UnitCode) value;

                if (value instanceof IMMRInstance)
                {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }

                set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                break;
            case ___FeatureID_lastChangedBy:
                // Association setters keep their own read-only check, so for a read-only object
                // this case returns silently, unlike the attribute cases above.
                setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_responsible:
                setResponsible((com.sap.ip.bi.businessinformation.User) value);
                break;
            case ___FeatureID_softwarePackage:
                setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
                break;
            case ___FeatureID_dependsOn:
                // Adds each element to the association list returned by getDependsOn, so value
                // must be a Collection. In the read-only state that list is an UnmodifiableList,
                // and its addAll decides the outcome.
                getDependsOn().addAll((Collection) value);
                break;
            case ___FeatureID_usedBy:
                getUsedBy().addAll((Collection) value);
                break;
            case ___FeatureID_sendDataTo:
                getSendDataTo().addAll((Collection) value);
                break;
            case ___FeatureID_receiveDataFrom:
                getReceiveDataFrom().addAll((Collection) value);
                break;
            case ___FeatureID_displayedIn:
                getDisplayedIn().addAll((Collection) value);
                break;
            case ___FeatureID_objectType:
                setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
                break;
            case ___FeatureID_clientDependency:
                getClientDependency().addAll((Collection) value);
                break;
            case ___FeatureID_constraint:
                getConstraint().addAll((Collection) value);
                break;
            case ___FeatureID_importer:
                getImporter().addAll((Collection) value);
                break;
            case ___FeatureID_namespace:
                setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
                break;
            case ___FeatureID_ownedElement:
                getOwnedElement().addAll((Collection) value);
                break;
            case ___FeatureID_feature:
                // The only multi-valued case that casts to List instead of Collection, which
                // matches getFeature's declared type.
                getFeature().addAll((List) value);
                break;
            case ___FeatureID_referenceInfoObject:
                setReferenceInfoObject((com.sap.ip.bi.core.InfoObject) value);
                break;
            case ___FeatureID_dataType:
                setDataType((com.sap.ip.bi.datatypes.ElementaryDataType) value);
                break;
            case ___FeatureID_aggregationCharacteristic:
                setAggregationCharacteristic((com.sap.ip.bi.core.BaseCharacteristic) value);
                break;
            case ___FeatureID_unit:
                setUnit((com.sap.ip.bi.core.UnitOfMeasure) value);
                break;
            case ___FeatureID____description:
                // The three ___-prefixed features go to base-class accessors.
                // ___qualifiedNameOfType arrives as one encoded String and is decoded into the
                // name array through Utilities.
                set___Description((String) value);
                break;
            case ___FeatureID____qualifiedNameOfType:
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String) value);
                break;
            default:
                // Every ID in ___mapFeatureId has a case above, so this branch runs only if the
                // map and the switch stop matching.
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }
    }

    /**
     * Reflective read with the same null and unknown-name exceptions as refSetValue. Attributes
     * come from their getters, with booleans boxed in new Boolean objects. Multi-valued
     * associations return the live or UnmodifiableList list from their getters.
     */
    public java.lang.Object refGetValue(String featureName)
    {
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null)
        {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();

        java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);

        if (featureId == null)
        {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }

        java.lang.Object oReturn = null;

        switch (featureId.intValue())
        {
            case ___FeatureID_textShort:

                // ID 0 serves two names. "textShort" returns the current language's text straight
                // from the cache, without getTextShort's repository load, while
                // "textShortAllLanguages" returns the whole live map. With locale en_GB and an
                // empty cache, "textShort" yields null.
                if (featureName.compareTo("textShort") == 0)
                {
                    oReturn =
                        __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                }
                else if (featureName.compareTo("textShortAllLanguages") == 0)
                {
                    oReturn = __textShort;
                }

                break;
            case ___FeatureID_textLong:

                // Same split as for the short text: one language from the cache, or the live
                // __textLong map.
                if (featureName.compareTo("textLong") == 0)
                {
                    oReturn =
                        __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                }
                else if (featureName.compareTo("textLongAllLanguages") == 0)
                {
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
            case ___FeatureID_isPrivate:
                oReturn = new Boolean(isPrivate());
                break;
            case ___FeatureID_fieldName:
                oReturn = getFieldName();
                break;
            case ___FeatureID_attributeOnly:
                oReturn = new Boolean(isAttributeOnly());
                break;
            case ___FeatureID_bexDescription:
                oReturn = getBexDescription();
                break;
            case ___FeatureID_referencingInfoObject:
                oReturn = new Boolean(isReferencingInfoObject());
                break;
            case ___FeatureID_cumulativeValue:
                oReturn = new Boolean(isCumulativeValue());
                break;
            case ___FeatureID_aggregation:
                oReturn = getAggregation();
                break;
            case ___FeatureID_exceptionalAggregation:
                oReturn = getExceptionalAggregation();
                break;
            case ___FeatureID_decimalPlaces:
                oReturn = getDecimalPlaces();
                break;
            case ___FeatureID_presentation:
                oReturn = getPresentation();
                break;
            case ___FeatureID_maxPrecision:
                oReturn = new Boolean(isMaxPrecision());
                break;
            case ___FeatureID_fixedUnit:
                oReturn = getFixedUnit();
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
            case ___FeatureID_referenceInfoObject:
                oReturn = getReferenceInfoObject();
                break;
            case ___FeatureID_dataType:
                oReturn = getDataType();
                break;
            case ___FeatureID_aggregationCharacteristic:
                oReturn = getAggregationCharacteristic();
                break;
            case ___FeatureID_unit:
                oReturn = getUnit();
                break;
            case ___FeatureID____description:
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                // Encodes the name array into one String through Utilities, the reverse of the
                // decoding in refSetValue.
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
     * No operation is dispatched here; after the connection check every call returns null,
     * whatever requestedOperation and args are.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, List args) throws RefException
    {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * Copies from any object implementing the Quantity interface, not only this class. The text
     * maps are cleared and refilled, so they hold exactly the source's entries but stay separate
     * map objects. Entry values and every other attribute value, including kind objects, are
     * shared references, and each source getter calls assertConnectionOpen. Other source types get
     * only the superclass copy.
     */
    public void ___copy(IMMRInstance o)
    {
        super.___copy(o);

        if (o instanceof com.sap.ip.bi.core.Quantity)
        {
            // Recreates a nulled map, because the clear and putAll below would throw
            // NullPointerException on null.
            if (__textShort == null)
            {
                __textShort = new HashMap();
            }

            __textShort.clear();
            __textShort.putAll(((com.sap.ip.bi.core.Quantity) o).getTextShortAllLanguages());

            if (__textLong == null)
            {
                __textLong = new HashMap();
            }

            __textLong.clear();
            __textLong.putAll(((com.sap.ip.bi.core.Quantity) o).getTextLongAllLanguages());
            __tlogo = ((com.sap.ip.bi.core.Quantity) o).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.core.Quantity) o).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.core.Quantity) o).isGenerated();
            __contentRelease = ((com.sap.ip.bi.core.Quantity) o).getContentRelease();
            __contentTimeStamp = ((com.sap.ip.bi.core.Quantity) o).getContentTimeStamp();
            __componentBct = ((com.sap.ip.bi.core.Quantity) o).getComponentBct();
            __lastChangeAt = ((com.sap.ip.bi.core.Quantity) o).getLastChangeAt();
            __objectStatus = ((com.sap.ip.bi.core.Quantity) o).getObjectStatus();
            __objectVersion = ((com.sap.ip.bi.core.Quantity) o).getObjectVersion();
            __owner = ((com.sap.ip.bi.core.Quantity) o).getOwner();
            __icon = ((com.sap.ip.bi.core.Quantity) o).getIcon();
            __queryElementType = ((com.sap.ip.bi.core.Quantity) o).getQueryElementType();
            __techname = ((com.sap.ip.bi.core.Quantity) o).getTechname();
            __origin = ((com.sap.ip.bi.core.Quantity) o).getOrigin();
            __name = ((com.sap.ip.bi.core.Quantity) o).getName();
            __visibility = ((com.sap.ip.bi.core.Quantity) o).getVisibility();
            __isAbstract = ((com.sap.ip.bi.core.Quantity) o).isAbstract();
            __isPrivate = ((com.sap.ip.bi.core.Quantity) o).isPrivate();
            __fieldName = ((com.sap.ip.bi.core.Quantity) o).getFieldName();
            __attributeOnly = ((com.sap.ip.bi.core.Quantity) o).isAttributeOnly();
            __bexDescription = ((com.sap.ip.bi.core.Quantity) o).getBexDescription();
            __referencingInfoObject = ((com.sap.ip.bi.core.Quantity) o).isReferencingInfoObject();
            __cumulativeValue = ((com.sap.ip.bi.core.Quantity) o).isCumulativeValue();
            __aggregation = ((com.sap.ip.bi.core.Quantity) o).getAggregation();
            __exceptionalAggregation = ((com.sap.ip.bi.core.Quantity) o).getExceptionalAggregation();
            __decimalPlaces = ((com.sap.ip.bi.core.Quantity) o).getDecimalPlaces();
            __presentation = ((com.sap.ip.bi.core.Quantity) o).getPresentation();
            __maxPrecision = ((com.sap.ip.bi.core.Quantity) o).isMaxPrecision();
            __fixedUnit = ((com.sap.ip.bi.core.Quantity) o).getFixedUnit();
        }
    }

    /**
     * Deletes this object together with its collected objects. The repository's delete flag is
     * raised and the targets are gathered. Each target other than this object is deleted and then
     * unlinked, this object is unlinked last, and the class proxy drops the instance before the
     * flag is lowered. The casts require a Repository and an IRefClass.
     */
    public void refDelete()
    {
        ((Repository) get___Repository()).setRefDeleteRunning(true);

        java.util.List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;

        // ro is set only when the stored text value is a RefObject; the null check below keeps
        // nulls out of the list.
        ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject
            ? (javax.jmi.reflect.RefObject) refGetValue("textShort") : null;

        if (ro != null)
        {
            list.add(ro);
        }

        // Stores null under the current language's key, which sets STATE_CHANGED; texts stored for
        // other languages stay in the map.
        refSetValue("textShort", null);

        ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject
            ? (javax.jmi.reflect.RefObject) refGetValue("textLong") : null;

        if (ro != null)
        {
            list.add(ro);
        }

        refSetValue("textLong", null);

        java.util.Collection c = null;

        // Elements of ownedElement and feature are copied into the local list before anything is
        // deleted, so the deletion loop iterates only that list.
        c = (java.util.Collection) refGetValue("ownedElement");
        i = c.iterator();

        while (i.hasNext())
        {
            ro = (javax.jmi.reflect.RefObject) i.next();

            if (ro != null)
            {
                list.add(ro);
            }
        }

        c = (java.util.Collection) refGetValue("feature");
        i = c.iterator();

        while (i.hasNext())
        {
            ro = (javax.jmi.reflect.RefObject) i.next();

            if (ro != null)
            {
                list.add(ro);
            }
        }

        // Appended last, so this object's links are removed only after every collected object has
        // been deleted and unlinked. The equals check below skips the recursive refDelete for it.
        list.add(this);

        i = list.iterator();

        while (i.hasNext())
        {
            ro = (javax.jmi.reflect.RefObject) i.next();

            if (ro != null)
            {
                if (!ro.equals(this))
                {
                    ro.refDelete();
                }

                // Runs for every non-null entry, including this object, right after that entry's
                // own refDelete.
                get___Repository().removeAllLinks(ro);
            }
        }

        // deleteInstance runs after all links are removed, and the repository flag is lowered only
        // after it returns.
        RefClass rcl = refClass();
        ((IRefClass) rcl).deleteInstance(this);

        ((Repository) get___Repository()).setRefDeleteRunning(false);
    }

    /**
     * Collects the language-dependent texts by feature name. The textShort and textLong entries
     * are the live maps, not copies.
     */
    public Map get___AllTextsLanguageDependent()
    {
        Map map = new HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
        return map;
    }

    /**
     * Passes the new repository on to each kind-typed value that is itself an IMMRInstance; null
     * and plain values fail the instanceof test and are skipped. The nine fields checked are the
     * same nine the full constructor gives this object as composite.
     */
    public void set___Repository(IRepository repository)
    {
        super.set___Repository(repository);

        if (__tlogo instanceof IMMRInstance)
        {
            ((IMMRInstance) __tlogo).set___Repository(repository);
        }

        if (__objectStatus instanceof IMMRInstance)
        {
            ((IMMRInstance) __objectStatus).set___Repository(repository);
        }

        if (__objectVersion instanceof IMMRInstance)
        {
            ((IMMRInstance) __objectVersion).set___Repository(repository);
        }

        if (__origin instanceof IMMRInstance)
        {
            ((IMMRInstance) __origin).set___Repository(repository);
        }

        if (__visibility instanceof IMMRInstance)
        {
            ((IMMRInstance) __visibility).set___Repository(repository);
        }

        if (__bexDescription instanceof IMMRInstance)
        {
            ((IMMRInstance) __bexDescription).set___Repository(repository);
        }

        if (__aggregation instanceof IMMRInstance)
        {
            ((IMMRInstance) __aggregation).set___Repository(repository);
        }

        if (__exceptionalAggregation instanceof IMMRInstance)
        {
            ((IMMRInstance) __exceptionalAggregation).set___Repository(repository);
        }

        if (__fixedUnit instanceof IMMRInstance)
        {
            ((IMMRInstance) __fixedUnit).set___Repository(repository);
        }
    }

    /**
     * After the superclass clears its own transient state, the call is forwarded to the same nine
     * kind-typed values when they are IMMRInstance.
     */
    public void clearTransientAttributes()
    {
        super.clearTransientAttributes();

        if (__tlogo instanceof IMMRInstance)
        {
            ((IMMRInstance) __tlogo).clearTransientAttributes();
        }

        if (__objectStatus instanceof IMMRInstance)
        {
            ((IMMRInstance) __objectStatus).clearTransientAttributes();
        }

        if (__objectVersion instanceof IMMRInstance)
        {
            ((IMMRInstance) __objectVersion).clearTransientAttributes();
        }

        if (__origin instanceof IMMRInstance)
        {
            ((IMMRInstance) __origin).clearTransientAttributes();
        }

        if (__visibility instanceof IMMRInstance)
        {
            ((IMMRInstance) __visibility).clearTransientAttributes();
        }

        if (__bexDescription instanceof IMMRInstance)
        {
            ((IMMRInstance) __bexDescription).clearTransientAttributes();
        }

        if (__aggregation instanceof IMMRInstance)
        {
            ((IMMRInstance) __aggregation).clearTransientAttributes();
        }

        if (__exceptionalAggregation instanceof IMMRInstance)
        {
            ((IMMRInstance) __exceptionalAggregation).clearTransientAttributes();
        }

        if (__fixedUnit instanceof IMMRInstance)
        {
            ((IMMRInstance) __fixedUnit).clearTransientAttributes();
        }
    }

    /**
     * Snapshot of the plain attributes by feature name, with booleans boxed. Texts and
     * associations are left out; the texts are available through get___AllTextsLanguageDependent.
     * Each getter calls assertConnectionOpen. Every key, including "componentBCT" and
     * "isAbstract", is also a key of ___mapFeatureId.
     */
    public Map get___AttributesValues()
    {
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
        map.put("isPrivate", new Boolean(isPrivate()));
        map.put("fieldName", getFieldName());
        map.put("attributeOnly", new Boolean(isAttributeOnly()));
        map.put("bexDescription", getBexDescription());
        map.put("referencingInfoObject", new Boolean(isReferencingInfoObject()));
        map.put("cumulativeValue", new Boolean(isCumulativeValue()));
        map.put("aggregation", getAggregation());
        map.put("exceptionalAggregation", getExceptionalAggregation());
        map.put("decimalPlaces", getDecimalPlaces());
        map.put("presentation", getPresentation());
        map.put("maxPrecision", new Boolean(isMaxPrecision()));
        map.put("fixedUnit", getFixedUnit());
        return map;
    }

    /**
     * Adds 28 names: all 19 association features plus the nine kind-typed attributes, each of
     * which has a get__ and set__ String pair in this class. The texts and the plain String,
     * Integer and boolean attributes are not added.
     */
    protected void ___getFieldsTransient(Set transientFields)
    {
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
        transientFields.add("bexDescription");
        transientFields.add("referenceInfoObject");
        transientFields.add("dataType");
        transientFields.add("aggregation");
        transientFields.add("exceptionalAggregation");
        transientFields.add("aggregationCharacteristic");
        transientFields.add("unit");
        transientFields.add("fixedUnit");
    }
}
