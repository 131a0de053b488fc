/*
 * Holds one InfoSource metadata object of a repository. Plain attribute values live in fields of
 * this instance, while the short and long texts live in maps keyed by language and are loaded
 * lazily from the repository. Every association lives in the repository's association container
 * under a fixed key and is read from one of that association's two ends. Typed accessors such as
 * getTlogo and setTlogo first call assertConnectionOpen, and typed setters do nothing in READ_ONLY
 * state; otherwise they store the value, set the state to CHANGED and record the attribute name.
 * refGetValue and refSetValue give name-based access by looking the name up in a static map built
 * by initFeatureConstants and switching on the resulting id.
 */
package com.sap.ip.bi.whm.impl;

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
 * This class implements the InfoSource
*/
public class InfoSource extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.InfoSource {


    // -------------------------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------------------------

    /**
     * default constructor
     */
    public InfoSource() {
       // Creates the instance without a repository. The text accessors take their language key
       // from the repository's connection, so they find or store nothing while get___Repository()
       // is null.
       super();
       // ___init runs after the superclass constructor in every constructor, so every instance
       // carries the same type metadata.
       ___init();
    }

    /**
     * constructor
     * @param repos reference to the repository where the instance of this class belongs to
     */
    public InfoSource(IRepository repos) {
       // Binds the instance to repos through the superclass before ___init fills in the type
       // metadata.
       super(repos);
       ___init();
    }

    /**
     * Fixed serialization id; changing it makes instances serialized under the current value
     * unreadable by standard Java deserialization.
     */
    static final long serialVersionUID = 1171905161L;



    // -------------------------------------------------------------------------------------------
    // textAttributes
    // -------------------------------------------------------------------------------------------

   /**
    * serialized map
    */
   protected Map __textShort  = new HashMap();

    /**
     * getter for attribute '<code>textShort</code>'
     * @return atribute value
     */
    public String getTextShort() {
       // Reads the short text for the current connection's language from the __textShort cache,
       // and asks the repository only when that language has no usable entry. Without a repository
       // the method returns null.
       assertConnectionOpen("___createInstance(...)");

       if (get___Repository() != null) {
          // Locale.getLanguage yields a language code such as "en", which is the key every text
          // access in this class uses.
          String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            String desc = (String)__textShort.get(langu);
            // A missing key and a key stored with null both come here. A text that the repository
            // does not have is therefore queried again on every call.
            if (desc ==null) {
                // Reload the descriptions in case they have not been loaded
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                // selectTexts maps attribute names to texts for this object's MmrId and the
                // language. Each entry goes through refSetValue, so one query can fill both
                // caches: with {"textShort"->"Orders", "textLong"->"Order data"} and language
                // "en", textLong also ends up under "en". A name that has no feature id makes
                // refSetValue throw InvalidCallException.
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                   String atrName = (String)iter.next();
                   String txt     = (String)map.get(atrName);
                   // Only the "textShort" entry becomes this method's result and is cached
                   // under the current language. Any other entry only reaches refSetValue.
                   if(atrName.compareTo("textShort")==0) {
                      desc = txt;
                      __textShort.put(langu, desc);
                   }
                   // refSetValue writes the text caches under the current language and sets the
                   // state to CHANGED, so loading texts also changes the object's state.
                   refSetValue(atrName, txt);
                }
            }
            // desc is still null here when the repository returned no textShort entry for the
            // language.
            return desc;
       }
       return null;
    }

    /**
     * Returns the cache map itself, so a caller's changes alter the texts this object holds.
     * ___copy reads the source through this method, and get___AllTextsLanguageDependent puts the
     * map into its result.
     */
    public java.util.Map getTextShortAllLanguages() throws JmiException {
        return __textShort;
    }

    /**
     * Returns the same map object as getTextShortAllLanguages, without a connection check.
     */
    public java.util.Map get__textShort() {
        return __textShort;
    }

    public void set__textShort(java.util.Map data) {
        // Merges into the existing map instead of replacing it. Holding {"en"->"A"} and passing
        // {"de"->"B"} keeps both entries, and a key present in both takes the passed text. A null
        // or empty argument changes nothing.
        if(data != null && data.size()>0)
            __textShort.putAll(data);
    }
    /**
     * setter for attribute '<code>textShort</code>'
     * @param newValue new attribute value
     */
    public void setTextShort(String newValue) {
       // In READ_ONLY state the call does nothing at all. Otherwise only the entry for the current
       // connection language is written, so texts of other languages stay as they were.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


       // Recreates the map if the field has been set to null, so the put below cannot throw.
       if (__textShort == null) {
           __textShort  = new HashMap();
       }

       // The language key comes from the repository connection, so without a repository the text
       // is not stored and the state is not changed.
       if (get___Repository() != null) {
          String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

          __textShort.put(langu, newValue);

          set___State(StateEnum.STATE_CHANGED);
       }
       // Records "textShort" whenever the READ_ONLY check passed, whether or not a repository
       // supplied a language.
       add___AttributeNamesChanged("textShort");

    }

   /**
    * serialized map
    */
   protected Map __textLong  = new HashMap();

    /**
     * getter for attribute '<code>textLong</code>'
     * @return atribute value
     */
    public String getTextLong() {
       // Follows the same lookup-then-load path as getTextShort, with the language from the
       // connection locale. A call here can fill the short-text cache as well, because every
       // returned entry is routed through refSetValue.
       assertConnectionOpen("___createInstance(...)");

       if (get___Repository() != null) {
          String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

            String desc = (String)__textLong.get(langu);
            if (desc ==null) {
                // Reload the descriptions in case they have not been loaded
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                   String atrName = (String)iter.next();
                   String txt     = (String)map.get(atrName);
                   // compareTo returns zero only for an exact, case-sensitive match of "textLong";
                   // any other name is passed only to refSetValue.
                   if(atrName.compareTo("textLong")==0) {
                      desc = txt;
                      __textLong.put(langu, desc);
                   }
                   refSetValue(atrName, txt);
                }
            }
            // Returns null when neither the cache nor the repository has a long text for this
            // language.
            return desc;
       }
       return null;
    }

    /**
     * Returns the live __textLong map holding all languages, not a copy.
     */
    public java.util.Map getTextLongAllLanguages() throws JmiException {
        return __textLong;
    }

    /**
     * Returns the same map object as getTextLongAllLanguages, without a connection check.
     */
    public java.util.Map get__textLong() {
        return __textLong;
    }

    /**
     * Adds or overwrites entries from data and keeps all other languages; a null or empty map is
     * ignored.
     */
    public void set__textLong(java.util.Map data) {
        if(data != null && data.size()>0)
            __textLong.putAll(data);
    }
    /**
     * setter for attribute '<code>textLong</code>'
     * @param newValue new attribute value
     */
    public void setTextLong(String newValue) {
       // Writes only the current language's entry. A READ_ONLY object returns before anything
       // changes.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


       if (__textLong == null) {
           __textLong  = new HashMap();
       }

       // Without a repository there is no language key, so the text is not stored and the state
       // stays unchanged.
       if (get___Repository() != null) {
          String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

          __textLong.put(langu, newValue);

          set___State(StateEnum.STATE_CHANGED);
       }
       // The attribute name is recorded once the READ_ONLY check has passed, with or without a
       // repository.
       add___AttributeNamesChanged("textLong");

    }


    /**
     * master attribute
     */
    protected TlogoKind __tlogo;

    /**
     * getter for attribute '<code>tlogo</code>'
     * @return atribute value
     */
    public TlogoKind getTlogo() {
       // Returns the field as it stands; unlike the texts, tlogo is never loaded from the
       // repository here.
       assertConnectionOpen("___createInstance(...)");
       return __tlogo;
    }

    /**
     * setter for attribute '<code>tlogo</code>'
     * @param newValue new attribute value
     */
    public void setTlogo(TlogoKind newValue) {
       // Typed setters share one pattern: return silently in READ_ONLY state, otherwise assign,
       // set CHANGED and record the attribute name under its metamodel spelling.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      // The value is stored as given; this setter does not call set___ImmediateComposite, whereas
      // the full constructor and refSetValue do.
      __tlogo = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("tlogo");

    }

    /**
     * String form of tlogo: null stays null, otherwise the kind's toString result, which
     * set__tlogo turns back into a kind through TlogoKindEnum.forName.
     */
    public String get__tlogo() {
        if(__tlogo == null)
           return null;
        else
         return __tlogo.toString();
    }

    /**
     * Assigns directly, without the connection check, the READ_ONLY check or change tracking that
     * setTlogo applies.
     */
    public void set__tlogo(String value) {
        __tlogo = TlogoKindEnum.forName(value);
    }
    /**
     * master attribute
     */
    protected String __originalLanguage = null;

    /**
     * getter for attribute '<code>originalLanguage</code>'
     * @return atribute value
     */
    public String getOriginalLanguage() {
       // Plain field read; the value is only whatever a setter, constructor, refSetValue or
       // ___copy last stored.
       assertConnectionOpen("___createInstance(...)");
       return __originalLanguage;
    }

    /**
     * setter for attribute '<code>originalLanguage</code>'
     * @param newValue new attribute value
     */
    public void setOriginalLanguage(String newValue) {
       // Stores the string as given; no language code format is checked here.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __originalLanguage = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("originalLanguage");

    }

    /**
     * master attribute
     */
    protected boolean __generated = false;

    /**
     * getter for attribute '<code>generated</code>'
     * @return atribute value
     */
    public boolean isGenerated() {
       // Defaults to false until a setter, the full constructor, refSetValue or ___copy assigns
       // it.
       assertConnectionOpen("___createInstance(...)");
       return __generated;
    }

    /**
     * setter for attribute '<code>generated</code>'
     * @param newValue new attribute value
     */
    public void setGenerated(boolean newValue) {
       // The boolean is stored as given, and the state becomes CHANGED even when the new value
       // equals the old one.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __generated = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("generated");

    }

    /**
     * master attribute
     */
    protected String __contentRelease = null;

    /**
     * getter for attribute '<code>contentRelease</code>'
     * @return atribute value
     */
    public String getContentRelease() {
       // Returns null until a value has been assigned.
       assertConnectionOpen("___createInstance(...)");
       return __contentRelease;
    }

    /**
     * setter for attribute '<code>contentRelease</code>'
     * @param newValue new attribute value
     */
    public void setContentRelease(String newValue) {
       // No format check on the release string; any value, including null, is accepted.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __contentRelease = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("contentRelease");

    }

    /**
     * master attribute
     */
    protected String __contentTimeStamp = null;

    /**
     * getter for attribute '<code>contentTimeStamp</code>'
     * @return atribute value
     */
    public String getContentTimeStamp() {
       // Kept as a String, so nothing here parses or checks it as a timestamp.
       assertConnectionOpen("___createInstance(...)");
       return __contentTimeStamp;
    }

    /**
     * setter for attribute '<code>contentTimeStamp</code>'
     * @param newValue new attribute value
     */
    public void setContentTimeStamp(String newValue) {
       // Stored as given; ordering or format rules, if any, are left to callers.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __contentTimeStamp = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("contentTimeStamp");

    }

    /**
     * master attribute
     */
    protected String __componentBct = null;

    /**
     * getter for attribute '<code>componentBCT</code>'
     * @return atribute value
     */
    public String getComponentBct() {
       // The field is spelled componentBct, while every name-based access uses "componentBCT".
       assertConnectionOpen("___createInstance(...)");
       return __componentBct;
    }

    /**
     * setter for attribute '<code>componentBCT</code>'
     * @param newValue new attribute value
     */
    public void setComponentBct(String newValue) {
       // Accepts any string or null unless the object is READ_ONLY.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __componentBct = newValue;

      set___State(StateEnum.STATE_CHANGED);
       // Records "componentBCT", which is the key used in initFeatureConstants and
       // get___AttributesValues, rather than the Java field spelling.
       add___AttributeNamesChanged("componentBCT");

    }

    /**
     * master attribute
     */
    protected String __lastChangeAt = null;

    /**
     * getter for attribute '<code>lastChangeAt</code>'
     * @return atribute value
     */
    public String getLastChangeAt() {
       // Kept as a String, so no date conversion happens here.
       assertConnectionOpen("___createInstance(...)");
       return __lastChangeAt;
    }

    /**
     * setter for attribute '<code>lastChangeAt</code>'
     * @param newValue new attribute value
     */
    public void setLastChangeAt(String newValue) {
       // Stored as given; this setter does not set it automatically when other attributes change.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __lastChangeAt = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("lastChangeAt");

    }

    /**
     * master attribute
     */
    protected ObjectStatusKind __objectStatus = null;

    /**
     * getter for attribute '<code>objectStatus</code>'
     * @return atribute value
     */
    public ObjectStatusKind getObjectStatus() {
       // Returns the stored kind object or null; nothing is loaded from the repository.
       assertConnectionOpen("___createInstance(...)");
       return __objectStatus;
    }

    /**
     * setter for attribute '<code>objectStatus</code>'
     * @param newValue new attribute value
     */
    public void setObjectStatus(ObjectStatusKind newValue) {
       // Stores the reference as given, marks CHANGED and records "objectStatus".
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __objectStatus = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("objectStatus");

    }

    /**
     * String form of objectStatus, converted back by set__objectStatus; null is kept as null.
     */
    public String get__objectStatus() {
        if(__objectStatus == null)
           return null;
        else
         return __objectStatus.toString();
    }

    /**
     * Converts through ObjectStatusKindEnum.forName and assigns without the READ_ONLY check or
     * change tracking.
     */
    public void set__objectStatus(String value) {
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }
    /**
     * master attribute
     */
    protected ObjectVersionKind __objectVersion;

    /**
     * getter for attribute '<code>objectVersion</code>'
     * @return atribute value
     */
    public ObjectVersionKind getObjectVersion() {
       // Returns the stored kind reference; the field starts out null.
       assertConnectionOpen("___createInstance(...)");
       return __objectVersion;
    }

    /**
     * setter for attribute '<code>objectVersion</code>'
     * @param newValue new attribute value
     */
    public void setObjectVersion(ObjectVersionKind newValue) {
       // Stores the reference as given, unless READ_ONLY.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __objectVersion = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("objectVersion");

    }

    /**
     * String form of objectVersion; null maps to null.
     */
    public String get__objectVersion() {
        if(__objectVersion == null)
           return null;
        else
         return __objectVersion.toString();
    }

    /**
     * Converts through ObjectVersionKindEnum.forName and assigns directly, bypassing the checks of
     * setObjectVersion.
     */
    public void set__objectVersion(String value) {
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }
    /**
     * master attribute
     */
    protected String __owner = null;

    /**
     * getter for attribute '<code>owner</code>'
     * @return atribute value
     */
    public String getOwner() {
       // Plain string field read with a connection check.
       assertConnectionOpen("___createInstance(...)");
       return __owner;
    }

    /**
     * setter for attribute '<code>owner</code>'
     * @param newValue new attribute value
     */
    public void setOwner(String newValue) {
       // Stores any string or null; no lookup of a user object is made here.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __owner = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("owner");

    }

    /**
     * master attribute
     */
    protected String __icon = null;

    /**
     * getter for attribute '<code>icon</code>'
     * @return atribute value
     */
    public String getIcon() {
       // Returns null until a value is assigned.
       assertConnectionOpen("___createInstance(...)");
       return __icon;
    }

    /**
     * setter for attribute '<code>icon</code>'
     * @param newValue new attribute value
     */
    public void setIcon(String newValue) {
       // Stores the string as given, unless READ_ONLY.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __icon = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("icon");

    }

    /**
     * master attribute
     */
    protected String __queryElementType = null;

    /**
     * getter for attribute '<code>queryElementType</code>'
     * @return atribute value
     */
    public String getQueryElementType() {
       // Plain string field read with a connection check.
       assertConnectionOpen("___createInstance(...)");
       return __queryElementType;
    }

    /**
     * setter for attribute '<code>queryElementType</code>'
     * @param newValue new attribute value
     */
    public void setQueryElementType(String newValue) {
       // Stores the string as given, unless READ_ONLY.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __queryElementType = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("queryElementType");

    }

    /**
     * master attribute
     */
    protected String __techname = null;

    /**
     * getter for attribute '<code>techname</code>'
     * @return atribute value
     */
    public String getTechname() {
       // Plain string field read with a connection check.
       assertConnectionOpen("___createInstance(...)");
       return __techname;
    }

    /**
     * setter for attribute '<code>techname</code>'
     * @param newValue new attribute value
     */
    public void setTechname(String newValue) {
       // Stores any string or null; this setter does not check uniqueness.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __techname = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("techname");

    }

    /**
     * master attribute
     */
    protected OriginKind __origin = null;

    /**
     * getter for attribute '<code>origin</code>'
     * @return atribute value
     */
    public OriginKind getOrigin() {
       // Returns the stored kind reference or null.
       assertConnectionOpen("___createInstance(...)");
       return __origin;
    }

    /**
     * setter for attribute '<code>origin</code>'
     * @param newValue new attribute value
     */
    public void setOrigin(OriginKind newValue) {
       // Stores the reference, marks CHANGED and records "origin".
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __origin = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("origin");

    }

    /**
     * String form of origin for the conversion in set__origin; null stays null.
     */
    public String get__origin() {
        if(__origin == null)
           return null;
        else
         return __origin.toString();
    }

    /**
     * Converts through OriginKindEnum.forName and assigns without change tracking.
     */
    public void set__origin(String value) {
        __origin = OriginKindEnum.forName(value);
    }
    /**
     * master attribute
     */
    protected String __name = null;

    /**
     * getter for attribute '<code>name</code>'
     * @return atribute value
     */
    public String getName() {
       // Plain string field read with a connection check.
       assertConnectionOpen("___createInstance(...)");
       return __name;
    }

    /**
     * setter for attribute '<code>name</code>'
     * @param newValue new attribute value
     */
    public void setName(String newValue) {
       // Stores any string or null, unless READ_ONLY; it does not touch the namespace association.
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __name = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("name");

    }

    /**
     * Returns the raw name field without the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }
    /**
     * master attribute
     */
    protected VisibilityKind __visibility;

    /**
     * getter for attribute '<code>visibility</code>'
     * @return atribute value
     */
    public VisibilityKind getVisibility() {
       // Returns the stored kind reference or null.
       assertConnectionOpen("___createInstance(...)");
       return __visibility;
    }

    /**
     * setter for attribute '<code>visibility</code>'
     * @param newValue new attribute value
     */
    public void setVisibility(VisibilityKind newValue) {
       // Stores the reference, marks CHANGED and records "visibility".
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __visibility = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("visibility");

    }

    /**
     * String form of visibility, converted back by set__visibility; null stays null.
     */
    public String get__visibility() {
        if(__visibility == null)
           return null;
        else
         return __visibility.toString();
    }

    /**
     * Converts through VisibilityKindEnum.forName and assigns directly.
     */
    public void set__visibility(String value) {
        __visibility = VisibilityKindEnum.forName(value);
    }
    /**
     * master attribute
     */
    protected boolean __isAbstract = false;

    /**
     * getter for attribute '<code>isAbstract</code>'
     * @return atribute value
     */
    public boolean isAbstract() {
       // Defaults to false until assigned.
       assertConnectionOpen("___createInstance(...)");
       return __isAbstract;
    }

    /**
     * setter for attribute '<code>isAbstract</code>'
     * @param newValue new attribute value
     */
    public void setAbstract(boolean newValue) {
       // The setter is named setAbstract, but the recorded and feature name is "isAbstract".
       assertConnectionOpen("___createInstance(...)");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;


      __isAbstract = newValue;

      set___State(StateEnum.STATE_CHANGED);
       add___AttributeNamesChanged("isAbstract");

    }




    // -------------------------------------------------------------------------------------------
    // associations
    // -------------------------------------------------------------------------------------------

    /**
     * getter for association 'lastChangedBy'
     * @return value
     */
    public User getLastChangedBy() {
       // Reads this object at the second end of the association. With several links only the first
       // list element is returned, and a null or empty list gives null.
       assertConnectionOpen("getLastChangedBy");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
       Object element = null;
       if (list!=null && list.size()>0){
          element = list.iterator().next();
       }
       return (User)element;
    }

    /**
     * setter for association 'lastChangedBy'
     * @param newValue new attribute value
     */
    public void setLastChangedBy(User newValue) {
       assertConnectionOpen("setLastChangedBy");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;

       // Passes newValue as the first end and this as the second end, the same order in which
       // getLastChangedBy looks for this object.
       get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    /**
     * getter for association 'responsible'
     * @return value
     */
    public User getResponsible() {
       // Single-valued read: the first object linked at this association's first end, or null when
       // there is none.
       assertConnectionOpen("getResponsible");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
       Object element = null;
       if (list!=null && list.size()>0){
          element = list.iterator().next();
       }
       return (User)element;
    }

    /**
     * setter for association 'responsible'
     * @param newValue new attribute value
     */
    public void setResponsible(User newValue) {
       // Adds a link with newValue at the first end and this at the second end, unless READ_ONLY.
       assertConnectionOpen("setResponsible");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;

       get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    /**
     * getter for association 'softwarePackage'
     * @return value
     */
    public SoftwarePackage getSoftwarePackage() {
       // Returns the first linked package, or null when the container has no link.
       assertConnectionOpen("getSoftwarePackage");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
       Object element = null;
       if (list!=null && list.size()>0){
          element = list.iterator().next();
       }
       return (SoftwarePackage)element;
    }

    /**
     * setter for association 'softwarePackage'
     * @param newValue new attribute value
     */
    public void setSoftwarePackage(SoftwarePackage newValue) {
       // Adds the link in the end order that getSoftwarePackage queries, unless READ_ONLY.
       assertConnectionOpen("setSoftwarePackage");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;

       get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    /**
     * getter for association 'dependsOn'
     * @return value
     */
    public java.util.Collection getDependsOn() {
       // dependsOn and usedBy share one association key. Finding this object at the second end
       // gives dependsOn, and finding it at the first end gives usedBy.
       assertConnectionOpen("getDependsOn");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
       // In READ_ONLY state the list is returned wrapped in UnmodifiableList. Otherwise the
       // container's list itself is returned, and refSetValue adds new members through it.
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'usedBy'
     * @return value
     */
    public java.util.Collection getUsedBy() {
       // Reverse side of dependsOn: same key, read with this object at the first end.
       assertConnectionOpen("getUsedBy");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'sendDataTo'
     * @return value
     */
    public java.util.Collection getSendDataTo() {
       // sendDataTo and receiveDataFrom also share one key and differ only in which end this
       // object is looked up at.
       assertConnectionOpen("getSendDataTo");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'receiveDataFrom'
     * @return value
     */
    public java.util.Collection getReceiveDataFrom() {
       // Reverse side of sendDataTo, read with this object at the first end.
       assertConnectionOpen("getReceiveDataFrom");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'displayedIn'
     * @return value
     */
    public java.util.Collection getDisplayedIn() {
       // Only this end of the association is exposed here; there is no setter, and new members are
       // added through refSetValue.
       assertConnectionOpen("getDisplayedIn");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'objectType'
     * @return value
     */
    public TlogoObjectType getObjectType() {
       // Returns the first linked TlogoObjectType, or null when no link exists.
       assertConnectionOpen("getObjectType");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
       Object element = null;
       if (list!=null && list.size()>0){
          element = list.iterator().next();
       }
       return (TlogoObjectType)element;
    }

    /**
     * setter for association 'objectType'
     * @param newValue new attribute value
     */
    public void setObjectType(TlogoObjectType newValue) {
       // Adds the link with newValue first and this second, unless READ_ONLY.
       assertConnectionOpen("setObjectType");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;

       get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

    /**
     * getter for association 'clientDependency'
     * @return value
     */
    public java.util.Collection getClientDependency() {
       // Multivalued read at the first end; it is wrapped in UnmodifiableList only in READ_ONLY
       // state.
       assertConnectionOpen("getClientDependency");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'constraint'
     * @return value
     */
    public java.util.Collection getConstraint() {
       // Multivalued read at the first end; it is wrapped in UnmodifiableList only in READ_ONLY
       // state.
       assertConnectionOpen("getConstraint");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'importer'
     * @return value
     */
    public java.util.Collection getImporter() {
       // Multivalued read at the first end; it is wrapped in UnmodifiableList only in READ_ONLY
       // state.
       assertConnectionOpen("getImporter");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'namespace'
     * @return value
     */
    public Namespace getNamespace() {
       // The namespace key is the one getOwnedElement uses, read from the opposite end: here this
       // object is at the first end and the owner is taken from the result.
       assertConnectionOpen("getNamespace");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
       Object element = null;
       if (list!=null && list.size()>0){
          element = list.iterator().next();
       }
       return (Namespace)element;
    }

    /**
     * setter for association 'namespace'
     * @param newValue new attribute value
     */
    public void setNamespace(Namespace newValue) {
       assertConnectionOpen("setNamespace");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;

       // Unlike the other link setters, this passes this first and newValue second, matching
       // queryFirstEnd in getNamespace.
       get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    /**
     * getter for association 'ownedElement'
     * @return value
     */
    public java.util.Collection getOwnedElement() {
       // Elements owned by this object: the namespace key with this object at the second end.
       assertConnectionOpen("getOwnedElement");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }


    /**
     * getter for association 'feature'
     * @return value
     */
    public List getFeature() {
       // Returns a List instead of a Collection and reassigns the local instead of returning
       // early; in READ_ONLY state callers receive the wrapper.
       assertConnectionOpen("getFeature");

       List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

       // check if collection is modifiable.
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          list = new UnmodifiableList(list);
       }
       return list;
    }





    /**
     * getter for association 'transferRules'
     * @return value
     */
    public java.util.Collection getTransferRules() {
       // Exposed only as a getter. initFeatureConstants maps "transferRules" to an id, but
       // refSetValue has no case for it and throws InvalidCallException from its default branch.
       assertConnectionOpen("getTransferRules");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("0B161A982B8BFED0869B5E1276794A58", this);
       if(StateEnum.STATE_READ_ONLY.equals(get___State())) {
          return new UnmodifiableList(list);
       }
       return list;
    }

    /**
     * getter for association 'dataSource'
     * @return value
     */
    public com.sap.ip.bi.whm.DataSource getDataSource() {
       // Returns the first linked DataSource, or null when the container has no link.
       assertConnectionOpen("getDataSource");

       List list = get___Repository().getAssociationsContainer().querySecondEnd("6449DB4CA2BFDF55772A427C40BCB97C", this);
       Object element = null;
       if (list!=null && list.size()>0){
          element = list.iterator().next();
       }
       return (com.sap.ip.bi.whm.DataSource)element;
    }

    /**
     * setter for association 'dataSource'
     * @param newValue new attribute value
     */
    public void setDataSource(com.sap.ip.bi.whm.DataSource newValue) {
       // Adds the link with newValue at the first end and this at the second, unless READ_ONLY.
       assertConnectionOpen("setDataSource");

       if(StateEnum.STATE_READ_ONLY.equals(get___State()))
          return;

       get___Repository().getAssociationsContainer().refAddLink("6449DB4CA2BFDF55772A427C40BCB97C", newValue, this);
    }




    // -------------------------------------------------------------------------------------------
    // JmiFactory Interface
    // -------------------------------------------------------------------------------------------

    /**
     * Constructor with all attribute values.
     */
    public InfoSource(IRepository repos,
       String textShort,
       String textLong,
       TlogoKind tlogo,
       String originalLanguage,
       boolean generated,
       String contentRelease,
       String contentTimeStamp,
       String componentBCT,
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
       boolean isAbstract) {
       // Sets all attributes at construction time. The fields are assigned directly, so there is
       // no READ_ONLY check, no CHANGED state and no recorded attribute names.
       super(repos);

       ___init();

       // Both texts go under the language of the repository connection's locale, so the repository
       // must be reachable while the object is being built.
       __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
       __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
       __tlogo = tlogo;
       // Kind values that are themselves repository instances get this object as their immediate
       // composite. set___Repository and clearTransientAttributes rely on the same five fields.
       if(tlogo instanceof IMMRInstance)
          ((IMMRInstance)tlogo).set___ImmediateComposite(this);

       __originalLanguage = originalLanguage;
       __generated = generated;
       __contentRelease = contentRelease;
       __contentTimeStamp = contentTimeStamp;
       __componentBct = componentBCT;
       __lastChangeAt = lastChangeAt;
       __objectStatus = objectStatus;
       if(objectStatus instanceof IMMRInstance)
          ((IMMRInstance)objectStatus).set___ImmediateComposite(this);

       __objectVersion = objectVersion;
       if(objectVersion instanceof IMMRInstance)
          ((IMMRInstance)objectVersion).set___ImmediateComposite(this);

       __owner = owner;
       __icon = icon;
       __queryElementType = queryElementType;
       __techname = techname;
       __origin = origin;
       if(origin instanceof IMMRInstance)
          ((IMMRInstance)origin).set___ImmediateComposite(this);

       __name = name;
       __visibility = visibility;
       if(visibility instanceof IMMRInstance)
          ((IMMRInstance)visibility).set___ImmediateComposite(this);

       __isAbstract = isAbstract;

    }

    /**
     * init
     */
    private void ___init() {
       // Type metadata used by the superclass. The qualified name bi.whm.InfoSource and the
       // package path bi.whm identify the type, together with the meta-object id below.
       ___generatorVersion = "2.4.0";
       ___qualifiedNameOfType = new String[] {"bi",
                                              "whm",
                                              "InfoSource"};
       ___mofIdMetaObject = "A2E6C09F162909EC7FA027018733FEF3";
       ___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};

    }

    /**
     * Clones instance
     * @return cloned object
     */
    public IMMRInstance ___clone() {
       // Builds a new instance on the same repository, gives it this object's MmrId, then copies
       // all attribute values through ___copy. Association links are not copied.
       IMMRInstance mmrInstance = (IMMRInstance)new InfoSource(get___Repository());
       mmrInstance.setMmrId(getMmrId());
       mmrInstance.___copy(this);
       return mmrInstance;
    }

    public boolean throwsConstraintViolations() {
       // Always reports that constraint violations are thrown for this type.
       return true;
    }

    /**
     * Ignores its argument, so the meta-object id set in ___init cannot be replaced.
     */
    public void set___MofIdMetaObject(String mofId) {
        //not used
    }



    // Feature Constants

    private static transient Map ___mapFeatureId = null;
    /**
     * These ids are the switch labels in refSetValue and refGetValue. initFeatureConstants maps
     * the feature names to these same constants, so both places follow any renumbering.
     */
    public static final int ___FeatureID_textShort =         0;
    /**
     * The two text features use ids 0 and 1. refGetValue tells the single-language name from its
     * AllLanguages alias by comparing the name string.
     */
    public static final int ___FeatureID_textLong =         1;
    public static final int ___FeatureID_tlogo =         2;
    public static final int ___FeatureID_originalLanguage =         3;
    public static final int ___FeatureID_generated =         4;
    public static final int ___FeatureID_contentRelease =         5;
    public static final int ___FeatureID_contentTimeStamp =         6;
    public static final int ___FeatureID_componentBct =         7;
    public static final int ___FeatureID_lastChangeAt =         8;
    public static final int ___FeatureID_objectStatus =         9;
    public static final int ___FeatureID_objectVersion =         10;
    public static final int ___FeatureID_owner =         11;
    public static final int ___FeatureID_icon =         12;
    public static final int ___FeatureID_queryElementType =         13;
    public static final int ___FeatureID_techname =         14;
    public static final int ___FeatureID_origin =         15;
    public static final int ___FeatureID_name =         16;
    public static final int ___FeatureID_visibility =         17;
    public static final int ___FeatureID_isAbstract =         18;
    /**
     * Ids 19 to 35 are associations. refSetValue delegates single-valued ones to their setters and
     * adds to the current list for multivalued ones.
     */
    public static final int ___FeatureID_lastChangedBy =         19;
    public static final int ___FeatureID_responsible =         20;
    public static final int ___FeatureID_softwarePackage =         21;
    public static final int ___FeatureID_dependsOn =         22;
    public static final int ___FeatureID_usedBy =         23;
    public static final int ___FeatureID_sendDataTo =         24;
    public static final int ___FeatureID_receiveDataFrom =         25;
    public static final int ___FeatureID_displayedIn =         26;
    public static final int ___FeatureID_objectType =         27;
    public static final int ___FeatureID_clientDependency =         28;
    public static final int ___FeatureID_constraint =         29;
    public static final int ___FeatureID_importer =         30;
    public static final int ___FeatureID_namespace =         31;
    public static final int ___FeatureID_ownedElement =         32;
    public static final int ___FeatureID_feature =         33;
    public static final int ___FeatureID_transferRules =         34;
    public static final int ___FeatureID_dataSource =         35;
    /**
     * Ids 36 to 38 reach superclass fields through set___Description, set___QualifiedNameOfType
     * and set___DeployUnit and their getters.
     */
    public static final int ___FeatureID____description =         36;
    public static final int ___FeatureID____qualifiedNameOfType =         37;
    public static final int ___FeatureID____deployUnit =         38;

    /**
     * Initialize feature name constants
     */
    public void initFeatureConstants() {
       // The map is static, so it is built on the first call by any instance and then reused. Each
       // name is mapped once, except the two text aliases, which share ids.
       if (___mapFeatureId == null){
          ___mapFeatureId = new HashMap();
          ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
          // The AllLanguages aliases let refGetValue return the whole language map. In refSetValue
          // an alias behaves exactly like the plain text name.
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
          ___mapFeatureId.put("transferRules", new Integer(___FeatureID_transferRules));
          ___mapFeatureId.put("dataSource", new Integer(___FeatureID_dataSource));
          ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
          ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
          ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
       }
    }


    /**
     * setter for attributes and singlevalued associations.
     */
    public void refSetValue(String featureName,
                            Object value) {
       // Name-based setter. It resolves featureName to an id and either writes the field directly
       // or delegates to an association setter or list.
       assertConnectionOpen("refSetValue(...)");

       // A null name is rejected with InvalidNameException before the map lookup.
       if (featureName == null)
          throw new InvalidNameException(featureName);

       // The lookup needs the static map, so it is built here when still absent.
       initFeatureConstants();
       Integer featureId = (Integer)___mapFeatureId.get(featureName);
       // A name absent from the map, such as one of selectTexts' keys that is not a feature, fails
       // with InvalidCallException.
       if (featureId == null)
          throw new InvalidCallException(featureName, null, "refSetValue()");

       switch (featureId.intValue()) {
            case ___FeatureID_textShort:
               // Writes the text under the current connection language only. Passing null stores
               // null under that key, which is what refDelete relies on.
               __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_textLong:
               __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_tlogo:
               // The getter is called only for its connection assertion; its result is discarded.
               // The assignment below skips the READ_ONLY check and does not record the attribute
               // name.
               getTlogo();
               // A value of another type fails the cast with ClassCastException before the field
               // changes.
               __tlogo = (TlogoKind)value;
               if(value instanceof IMMRInstance)
                  ((IMMRInstance)value).set___ImmediateComposite(this);

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_originalLanguage:
               getOriginalLanguage();
               __originalLanguage = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_generated:
               isGenerated();
               // value must be a non-null Boolean: null fails on unboxing and any other type fails
               // the cast.
               __generated = ((Boolean)value).booleanValue();

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_contentRelease:
               getContentRelease();
               __contentRelease = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_contentTimeStamp:
               getContentTimeStamp();
               __contentTimeStamp = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_componentBct:
               getComponentBct();
               __componentBct = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_lastChangeAt:
               getLastChangeAt();
               __lastChangeAt = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_objectStatus:
               getObjectStatus();
               __objectStatus = (ObjectStatusKind)value;
               if(value instanceof IMMRInstance)
                  ((IMMRInstance)value).set___ImmediateComposite(this);

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_objectVersion:
               getObjectVersion();
               __objectVersion = (ObjectVersionKind)value;
               if(value instanceof IMMRInstance)
                  ((IMMRInstance)value).set___ImmediateComposite(this);

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_owner:
               getOwner();
               __owner = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_icon:
               getIcon();
               __icon = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_queryElementType:
               getQueryElementType();
               __queryElementType = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_techname:
               getTechname();
               __techname = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_origin:
               getOrigin();
               __origin = (OriginKind)value;
               if(value instanceof IMMRInstance)
                  ((IMMRInstance)value).set___ImmediateComposite(this);

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_name:
               getName();
               __name = (String)value;

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_visibility:
               getVisibility();
               __visibility = (VisibilityKind)value;
               if(value instanceof IMMRInstance)
                  ((IMMRInstance)value).set___ImmediateComposite(this);

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_isAbstract:
               isAbstract();
               // Same rule as for generated: a non-null Boolean is required.
               __isAbstract = ((Boolean)value).booleanValue();

               set___State(StateEnum.STATE_CHANGED);
            break;

            case ___FeatureID_lastChangedBy:
               // Single-valued associations go through their public setters, which keep the
               // READ_ONLY check and add a link in the container.
               setLastChangedBy((User)value);
            break;

            case ___FeatureID_responsible:
               setResponsible((User)value);
            break;

            case ___FeatureID_softwarePackage:
               setSoftwarePackage((SoftwarePackage)value);
            break;

            case ___FeatureID_dependsOn:
               // Multivalued associations add the given members to the current list rather than
               // replacing it. Members already linked are not removed.
               getDependsOn().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_usedBy:
               getUsedBy().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_sendDataTo:
               getSendDataTo().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_receiveDataFrom:
               getReceiveDataFrom().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_displayedIn:
               getDisplayedIn().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_objectType:
               setObjectType((TlogoObjectType)value);
            break;

            case ___FeatureID_clientDependency:
               getClientDependency().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_constraint:
               getConstraint().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_importer:
               getImporter().addAll((java.util.Collection)value);
            break;

            case ___FeatureID_namespace:
               setNamespace((Namespace)value);
            break;

            case ___FeatureID_ownedElement:
               getOwnedElement().addAll((java.util.Collection)value);
            break;



            case ___FeatureID_feature:
               // Unlike the other multivalued cases, value is cast to List.
               getFeature().addAll((List)value);
            break;


            case ___FeatureID_dataSource:
               setDataSource((com.sap.ip.bi.whm.DataSource)value);
            break;

            case ___FeatureID____description:
               set___Description((String)value);
            break;

            case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is split into name parts by
				// decodeMmrQualifiedName; refGetValue encodes the parts back with
				// encodeMmrQualifiedName.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;

            case ___FeatureID____deployUnit:
               set___DeployUnit((String)value);
            break;


            default:
               throw new InvalidCallException(featureName, null, "refSetValue()");
       }
    }


    /**
    * getter for attributes and singlevalued associations.
    */
    public Object refGetValue(String featureName) {
       // Name-based getter. It resolves featureName through the same static map and mostly
       // delegates to the typed getters.
       assertConnectionOpen("refGetValue(...)");

       if (featureName == null)
          throw new InvalidNameException(featureName);

       initFeatureConstants();
       Integer featureId = (Integer)___mapFeatureId.get(featureName);
       if (featureId == null)
          throw new InvalidCallException(featureName, null, "refGetValue()");

       Object oReturn = null;
       switch (featureId.intValue()) {
         case ___FeatureID_textShort:
            // Returns only the cached text for the current language, without the repository reload
            // that getTextShort performs. The alias "textShortAllLanguages" returns the whole live
            // map.
            if(featureName.compareTo("textShort")==0)
               oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            else if(featureName.compareTo("textShortAllLanguages")==0)
               oReturn = __textShort;
         break;

         case ___FeatureID_textLong:
            // Returns the cached long text for the current language, or the whole map for
            // "textLongAllLanguages"; nothing is reloaded from the repository.
            if(featureName.compareTo("textLong")==0)
               oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
            else if(featureName.compareTo("textLongAllLanguages")==0)
               oReturn = __textLong;
         break;

         case ___FeatureID_tlogo:
            oReturn = getTlogo();
         break;

         case ___FeatureID_originalLanguage:
            oReturn = getOriginalLanguage();
         break;

         case ___FeatureID_generated:
            // Primitive booleans are returned as the shared Boolean.TRUE or Boolean.FALSE objects.
            oReturn = (isGenerated()? Boolean.TRUE: Boolean.FALSE);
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
            oReturn = (isAbstract()? Boolean.TRUE: Boolean.FALSE);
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

         case ___FeatureID_transferRules:
            oReturn = getTransferRules();
         break;

         case ___FeatureID_dataSource:
            oReturn = getDataSource();
         break;

         case ___FeatureID____description:
            oReturn = get___Description();
         break;

         case ___FeatureID____qualifiedNameOfType:
			// Joins the name parts into the single string form that refSetValue decodes.
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
         break;

         case ___FeatureID____deployUnit:
            oReturn = get___DeployUnit();
         break;


         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }

      // For association features the result is the getter's list, which is wrapped in
      // UnmodifiableList only in READ_ONLY state.
      return oReturn;
    }

    /**
     * invokes operations. Not implemented in this meta class, returns always null.
     */
    public Object refInvokeOperation(String requestedOperation,
                                     List args) throws RefException{
       assertConnectionOpen("refInvokeOperation(...)");
       // Performs the connection check and nothing else; any operation name or argument list
       // yields null.
       return null;
    }

    public void ___copy(IMMRInstance source) {
        // Superclass state is copied first, then the InfoSource attributes when source implements
        // the interface; for any other source only the superclass part is copied.
        super.___copy(source);

        if (source instanceof com.sap.ip.bi.whm.InfoSource) {
           if (__textShort == null) {
               __textShort  = new HashMap();
           }
           // The text maps are cleared and refilled from the source's maps of all languages, so
           // this object keeps its own map object but holds the source's entries.
           __textShort.clear();
           __textShort.putAll(((com.sap.ip.bi.whm.InfoSource)source).getTextShortAllLanguages());

           if (__textLong == null) {
               __textLong  = new HashMap();
           }
           __textLong.clear();
           __textLong.putAll(((com.sap.ip.bi.whm.InfoSource)source).getTextLongAllLanguages());

           // Kind values are copied by reference, so both objects share the same kind instances;
           // association links are not copied here.
           __tlogo = ((com.sap.ip.bi.whm.InfoSource)source).getTlogo();
           __originalLanguage = ((com.sap.ip.bi.whm.InfoSource)source).getOriginalLanguage();
           __generated = ((com.sap.ip.bi.whm.InfoSource)source).isGenerated();
           __contentRelease = ((com.sap.ip.bi.whm.InfoSource)source).getContentRelease();
           __contentTimeStamp = ((com.sap.ip.bi.whm.InfoSource)source).getContentTimeStamp();
           __componentBct = ((com.sap.ip.bi.whm.InfoSource)source).getComponentBct();
           __lastChangeAt = ((com.sap.ip.bi.whm.InfoSource)source).getLastChangeAt();
           __objectStatus = ((com.sap.ip.bi.whm.InfoSource)source).getObjectStatus();
           __objectVersion = ((com.sap.ip.bi.whm.InfoSource)source).getObjectVersion();
           __owner = ((com.sap.ip.bi.whm.InfoSource)source).getOwner();
           __icon = ((com.sap.ip.bi.whm.InfoSource)source).getIcon();
           __queryElementType = ((com.sap.ip.bi.whm.InfoSource)source).getQueryElementType();
           __techname = ((com.sap.ip.bi.whm.InfoSource)source).getTechname();
           __origin = ((com.sap.ip.bi.whm.InfoSource)source).getOrigin();
           __name = ((com.sap.ip.bi.whm.InfoSource)source).getName();
           __visibility = ((com.sap.ip.bi.whm.InfoSource)source).getVisibility();
           __isAbstract = ((com.sap.ip.bi.whm.InfoSource)source).isAbstract();
        }
    }


    /**
     * Delete Object
     * Deletes this object, all it's composed objects and removes all links to this object.
     */
    public void refDelete() {
      ((Repository)get___Repository()).setRefDeleteRunning(true);

      // Deletion is gathered into one list first, so the composed objects are deleted by the loop
      // below rather than while the association lists are being read.
      List list = new ArrayList();
      Iterator iterator = null;
      javax.jmi.reflect.RefObject refObject = null;
      Object attributeValue = null;

      // attributes
      attributeValue = refGetValue("textShort");
      // A String never passes this check, so for the texts the steps below only replace the
      // current-language entry with null through refSetValue.
      if(attributeValue instanceof javax.jmi.reflect.RefObject)
         list.add(attributeValue);
      refSetValue("textShort",null);
      attributeValue = refGetValue("textLong");
      if(attributeValue instanceof javax.jmi.reflect.RefObject)
         list.add(attributeValue);
      refSetValue("textLong",null);

      // multivalued associations
      Collection collection = null;
       // Owned elements are collected for deletion together with this object; refGetValue returns
       // the container's list or its read-only wrapper.
       collection = (Collection)refGetValue("ownedElement");
       iterator = collection.iterator();
       while(iterator.hasNext()) {
         refObject = (javax.jmi.reflect.RefObject)iterator.next();

         if(refObject != null)
            list.add(refObject);
       }

       // The feature list is collected the same way; null members are skipped.
       collection = (Collection)refGetValue("feature");
       iterator = collection.iterator();
       while(iterator.hasNext()) {
         refObject = (javax.jmi.reflect.RefObject)iterator.next();

         if(refObject != null)
            list.add(refObject);
       }






      // This object is added last, so every collected object is deleted before this object's own
      // links are removed.
      list.add(this);

      iterator = list.iterator();
      while(iterator.hasNext()) {
         refObject = (javax.jmi.reflect.RefObject)iterator.next();

         if (refObject != null) {
            // Collected objects are deleted recursively through their own refDelete. For this
            // object only the links are removed, because its instance is removed through the class
            // proxy afterwards.
            if(!refObject.equals(this)) {
                refObject.refDelete();
            }
            // Removes every association link that touches the object, including links to objects
            // that are not deleted.
            get___Repository().removeAllLinks(refObject);
         }
      }

      // The class proxy is cast to IRefClass so that deleteInstance can drop this instance. The
      // repository flag set at the start is cleared only after this call returns.
      RefClass refClass = refClass();
      ((IRefClass)refClass).deleteInstance(this);

      ((Repository)get___Repository()).setRefDeleteRunning(false);

    }

    /**
     * Collects the language maps under their feature names: "___description" from the superclass,
     * plus "textShort" and "textLong" as the live maps of this object.
     */
    public Map get___AllTextsLanguageDependent() {
       Map map = new HashMap();

       map.put("___description", get___Descriptions());
       map.put("textShort", getTextShortAllLanguages());
       map.put("textLong", getTextLongAllLanguages());

       return map;
    }





    /**
     * set Repository reference for RefObjects to persistence instances
     */
    public void set___Repository(IRepository repository) {
       // Handle attributes
       super.set___Repository(repository);


       // Set repository to immediate composites
       if (__tlogo instanceof IMMRInstance)
          ((IMMRInstance)__tlogo).set___Repository(repository);

       // The repository is handed on to every kind value that is itself a repository instance,
       // matching the composites registered in the full constructor and in refSetValue.
       if (__objectStatus instanceof IMMRInstance)
          ((IMMRInstance)__objectStatus).set___Repository(repository);

       if (__objectVersion instanceof IMMRInstance)
          ((IMMRInstance)__objectVersion).set___Repository(repository);

       if (__origin instanceof IMMRInstance)
          ((IMMRInstance)__origin).set___Repository(repository);

       if (__visibility instanceof IMMRInstance)
          ((IMMRInstance)__visibility).set___Repository(repository);
    }

    /**
     * Transient attributes are cleared
     */
    public void clearTransientAttributes() {
       // Transient attributes of the superclass are cleared first, then those of the same five
       // kind-valued fields.
       super.clearTransientAttributes();

       // Clear transient attributes of immediate composites
       if (__tlogo instanceof IMMRInstance)
          ((IMMRInstance)__tlogo).clearTransientAttributes();

       if (__objectStatus instanceof IMMRInstance)
          ((IMMRInstance)__objectStatus).clearTransientAttributes();

       if (__objectVersion instanceof IMMRInstance)
          ((IMMRInstance)__objectVersion).clearTransientAttributes();

       if (__origin instanceof IMMRInstance)
          ((IMMRInstance)__origin).clearTransientAttributes();

       if (__visibility instanceof IMMRInstance)
          ((IMMRInstance)__visibility).clearTransientAttributes();
    }

    /**
     * Returns all attribute values of the instance
     *
     * @return Map
     *
     */
     public Map get___AttributesValues() {
        // Holds the language-independent attributes only; textShort and textLong are returned by
        // get___AllTextsLanguageDependent instead.
        Map map = new HashMap();

        map.put("tlogo", getTlogo());
        map.put("originalLanguage", getOriginalLanguage());
        // Booleans are wrapped in new Boolean objects, and keys use the metamodel names such as
        // "componentBCT" and "isAbstract".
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


    protected void ___getFieldsTransient(Set fields) {
        // The superclass adds its names first; the names below are added to the same set supplied
        // by the caller.
        super.___getFieldsTransient(fields);

        // The kind-valued attributes and every association are listed here. The plain string and
        // boolean attributes and the two text maps are not.
        fields.add("lastChangedBy");
        fields.add("tlogo");
        fields.add("responsible");
        fields.add("softwarePackage");
        fields.add("objectStatus");
        fields.add("objectVersion");
        fields.add("dependsOn");
        fields.add("usedBy");
        fields.add("sendDataTo");
        fields.add("receiveDataFrom");
        fields.add("displayedIn");
        fields.add("objectType");
        fields.add("origin");
        fields.add("visibility");
        fields.add("clientDependency");
        fields.add("constraint");
        fields.add("importer");
        fields.add("namespace");
        fields.add("ownedElement");
        fields.add("feature");
        fields.add("transferRules");
        fields.add("dataSource");
    }



}
