/*
 * Holds one metadata-repository object's attribute values and reaches its associations through the
 * repository's associations container, both through typed accessors and through JMI reflection in
 * refSetValue and refGetValue. Short and long texts live in per-language maps keyed by the
 * language of the connection locale. getTextShort and getTextLong fill a missing entry from all
 * texts stored for the object's MMR id. Plain attribute setters need an open connection and return
 * silently in STATE_READ_ONLY; otherwise they mark the object STATE_CHANGED and record the
 * attribute name, while association setters only add a link. Reflection maps feature names to
 * integer ids through a lazily built static map, and refDelete builds on these reflective calls.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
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
import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;

/**
 * <p>
 * Object class for FileSystem
 * </p>
 */
public class FileSystem
        extends RefObject
        implements Serializable, IMMRInstance, com.sap.ip.bi.whm.FileSystem {

    /** 
     * Id for serializing.
     */
    static final long serialVersionUID = -495181077L; 
    
    /**
     * Default constructor.
     */
    public FileSystem() {
        // ___init runs in every constructor path, so the qualified type name, the enclosing
        // package name and the meta-object id are set however the object is created.
        super();
        ___init();
    }

    /**
     * Constructor with repository (implementation-internal only).
     */
    public FileSystem(IRepository repository) {
        // The repository goes to the superclass before ___init. All text and association accessors
        // later reach it through get___Repository(), and the text accessors use its connection
        // locale as the language key.
        super(repository);
        ___init();
    }

    //
    // Accessor methods for attribute textShort
    //
    protected Map __textShort = new HashMap();
    
    /**
     * Gets the value of the textShort attribute.
     * 
     * @return Returns the textShort.
     */
    public String getTextShort() {
        // Returns the short text for the language of the connection's locale. A cached entry is
        // returned without any repository call; otherwise all texts for this object's MMR id in
        // that language are loaded. Without a repository the result is null and nothing is cached.
        assertConnectionOpen("___createInstance(...)");
        if(get___Repository()==null) {
            return null;
        }
        else {
            // The language code is the map key, and the same expression is used by setTextShort,
            // refSetValue, refGetValue and the full constructor. Texts written while the locale
            // has one language are therefore not returned while it has another.
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String)__textShort.get(langu);
            // A stored null counts as a miss, so the repository is queried again on each call
            // until it returns a non-null "textShort" entry.
            if(desc==null) {
                // selectTexts yields attribute names mapped to texts. Each entry is written
                // through refSetValue, which marks the object STATE_CHANGED and throws
                // InvalidCallException for any name not in the feature map. So a read that misses
                // the cache can leave the object changed, or fail on an unexpected name.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    String atrName = (String)iter.next();
                    String txt = (String)map.get(atrName);
                    // Only the "textShort" entry becomes the return value and the cached
                    // textShort for this language. If the repository returns no such entry, this
                    // call returns null.
                    if(atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    // Writing a textLong entry here also fills __textLong through refSetValue. A
                    // later getTextLong in the same language is then served from that map without
                    // a second query.
                    this.refSetValue(atrName, txt);
                }
            }
            return desc;
        }
    }

    /**
     * Returns the live per-language map, not a copy. Entries a caller adds or removes change this
     * object directly, with no read-only check and no change tracking.
     */
    public Map getTextShortAllLanguages()
                            throws javax.jmi.reflect.JmiException
    {  
        return __textShort;
     }
 
    /**
     * Same map object as getTextShortAllLanguages, under the double-underscore accessor name
     * paired with set__textShort.
     */
    public Map get__textShort() {
        return __textShort;
    }

    /**
     * Merges the given entries into the existing map instead of replacing it, so languages absent
     * from data keep their old text; a null argument is ignored. There is no connection check, no
     * state change and no changed-name record.
     */
    public void set__textShort(Map data) {
        if(data!=null) __textShort.putAll(data);
    }

    /**
     * sets the value of the textShort.
     * 
     * @param newValue The new value to set.
     */
    public void setTextShort(String newValue) {
        // In STATE_READ_ONLY the method returns before anything is recorded. Without a repository
        // the text is dropped, the state is left as it was, yet textShort is still added to the
        // changed attribute names.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // Recreates the map if the field has been set to null, so the put below always has a map
        // to write into.
        if(__textShort==null) {
            __textShort = new HashMap();
        }
        if(get___Repository()!=null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            // Example: with a connection locale whose language is "de", setTextShort("x") stores
            // "de" -> "x" and leaves the texts of every other language untouched.
            __textShort.put(langu, newValue);
            set___State(StateEnum.STATE_CHANGED);         
        }

        add___AttributeNamesChanged("textShort");
    }

    //
    // Accessor methods for attribute textLong
    //
    protected Map __textLong = new HashMap();
    
    /**
     * Gets the value of the textLong attribute.
     * 
     * @return Returns the textLong.
     */
    public String getTextLong() {
        // Works like getTextShort, with __textLong as the cache. A cache hit returns without
        // touching the repository and without changing the state.
        assertConnectionOpen("___createInstance(...)");
        if(get___Repository()==null) {
            return null;
        }
        else {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String)__textLong.get(langu);
            if(desc==null) {
                // Same lookup as getTextShort. Here the "textLong" entry is cached in
                // __textLong, and every other entry is again applied through refSetValue.
                Map map = get___Repository().selectTexts(getMmrId(), langu);
                Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    String atrName = (String)iter.next();
                    String txt = (String)map.get(atrName);
                    // compareTo returning 0 means an exact, case-sensitive match, so only an entry
                    // named exactly textLong is taken as the result and cached.
                    if(atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    this.refSetValue(atrName, txt);
                }
            }
            return desc;
        }
    }

    public Map getTextLongAllLanguages()
                            throws javax.jmi.reflect.JmiException
    {  
        return __textLong;
     }
 
    public Map get__textLong() {
        return __textLong;
    }

    public void set__textLong(Map data) {
        if(data!=null) __textLong.putAll(data);
    }

    /**
     * sets the value of the textLong.
     * 
     * @param newValue The new value to set.
     */
    public void setTextLong(String newValue) {
        // Same rules as setTextShort: read-only returns silently, and a missing repository drops
        // the value but still records textLong as changed.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        if(__textLong==null) {
            __textLong = new HashMap();
        }
        if(get___Repository()!=null) {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            __textLong.put(langu, newValue);
            set___State(StateEnum.STATE_CHANGED);         
        }

        add___AttributeNamesChanged("textLong");
    }

    //
    // Accessor methods for attribute tlogo
    //
    protected TlogoKind __tlogo;
    
    /**
     * Gets the value of the tlogo attribute.
     * 
     * @return Returns the tlogo.
     */
    public TlogoKind getTlogo() {
        // Reads the field after the connection check; unlike the text getters it never queries the
        // repository, so null means no value has been set or loaded.
        assertConnectionOpen("___createInstance(...)");
        return __tlogo;
    }

    /**
     * sets the value of the tlogo.
     * 
     * @param newValue The new value to set.
     */
    public void setTlogo(TlogoKind newValue) {
        // Pattern shared by every plain attribute setter below: connection check, silent return in
        // STATE_READ_ONLY, assignment, STATE_CHANGED, then the feature name added to the changed
        // names. Unlike the full constructor and refSetValue, it does not call
        // set___ImmediateComposite on the new value.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __tlogo = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("tlogo");
    }

    /**
     * String form of the kind: null stays null, otherwise the kind's toString. set__tlogo turns
     * that string back into a kind through TlogoKindEnum.forName.
     */
    public String get__tlogo() {
        if (__tlogo == null)
            return null;
        else
            return __tlogo.toString();
    }

    /**
     * Sets the field directly, with no connection check, no read-only check and no change
     * tracking, so a value restored here is not reported as changed.
     */
    public void set__tlogo(String value) {
        __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
    }

    //
    // Accessor methods for attribute originalLanguage
    //
    protected String __originalLanguage = null;
    
    /**
     * Gets the value of the originalLanguage attribute.
     * 
     * @return Returns the originalLanguage.
     */
    public String getOriginalLanguage() {
        assertConnectionOpen("___createInstance(...)");
        return __originalLanguage;
    }

    /**
     * sets the value of the originalLanguage.
     * 
     * @param newValue The new value to set.
     */
    public void setOriginalLanguage(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __originalLanguage = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("originalLanguage");
    }

    //
    // Accessor methods for attribute generated
    //
    protected boolean __generated = false;
    
    /**
     * Gets the value of the generated attribute.
     * 
     * @return Returns the generated.
     */
    public boolean isGenerated() {
        // Starts as false from the field initializer until a setter, refSetValue, the full
        // constructor or ___copy assigns it.
        assertConnectionOpen("___createInstance(...)");
        return __generated;
    }

    /**
     * sets the value of the generated.
     * 
     * @param newValue The new value to set.
     */
    public void setGenerated(boolean newValue) {
        // The boolean has no unset state: after ___copy or reflection it always holds true or
        // false, never null.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __generated = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("generated");
    }

    //
    // Accessor methods for attribute contentRelease
    //
    protected String __contentRelease = null;
    
    /**
     * Gets the value of the contentRelease attribute.
     * 
     * @return Returns the contentRelease.
     */
    public String getContentRelease() {
        assertConnectionOpen("___createInstance(...)");
        return __contentRelease;
    }

    /**
     * sets the value of the contentRelease.
     * 
     * @param newValue The new value to set.
     */
    public void setContentRelease(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __contentRelease = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("contentRelease");
    }

    //
    // Accessor methods for attribute contentTimeStamp
    //
    protected String __contentTimeStamp = null;
    
    /**
     * Gets the value of the contentTimeStamp attribute.
     * 
     * @return Returns the contentTimeStamp.
     */
    public String getContentTimeStamp() {
        assertConnectionOpen("___createInstance(...)");
        return __contentTimeStamp;
    }

    /**
     * sets the value of the contentTimeStamp.
     * 
     * @param newValue The new value to set.
     */
    public void setContentTimeStamp(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __contentTimeStamp = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("contentTimeStamp");
    }

    //
    // Accessor methods for attribute componentBCT
    //
    protected String __componentBct = null;
    
    /**
     * Gets the value of the componentBCT attribute.
     * 
     * @return Returns the componentBct.
     */
    public String getComponentBct() {
        assertConnectionOpen("___createInstance(...)");
        return __componentBct;
    }

    /**
     * sets the value of the componentBCT.
     * 
     * @param newValue The new value to set.
     */
    public void setComponentBct(String newValue) {
        // The change is recorded as componentBCT, spelled as in the feature map and in
        // get___AttributesValues, not as the field name componentBct.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __componentBct = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("componentBCT");
    }

    //
    // Accessor methods for attribute lastChangeAt
    //
    protected String __lastChangeAt = null;
    
    /**
     * Gets the value of the lastChangeAt attribute.
     * 
     * @return Returns the lastChangeAt.
     */
    public String getLastChangeAt() {
        assertConnectionOpen("___createInstance(...)");
        return __lastChangeAt;
    }

    /**
     * sets the value of the lastChangeAt.
     * 
     * @param newValue The new value to set.
     */
    public void setLastChangeAt(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __lastChangeAt = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("lastChangeAt");
    }

    //
    // Accessor methods for attribute objectStatus
    //
    protected ObjectStatusKind __objectStatus = null;
    
    /**
     * Gets the value of the objectStatus attribute.
     * 
     * @return Returns the objectStatus.
     */
    public ObjectStatusKind getObjectStatus() {
        assertConnectionOpen("___createInstance(...)");
        return __objectStatus;
    }

    /**
     * sets the value of the objectStatus.
     * 
     * @param newValue The new value to set.
     */
    public void setObjectStatus(ObjectStatusKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __objectStatus = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("objectStatus");
    }

    /**
     * Same string round trip as get__tlogo, using ObjectStatusKindEnum.forName in
     * set__objectStatus for the reverse direction.
     */
    public String get__objectStatus() {
        if (__objectStatus == null)
            return null;
        else
            return __objectStatus.toString();
    }

    /**
     * Like set__tlogo, this bypasses connection, read-only and change tracking, so values restored
     * by name leave the state as it was.
     */
    public void set__objectStatus(String value) {
        __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
    }

    //
    // Accessor methods for attribute objectVersion
    //
    protected ObjectVersionKind __objectVersion;
    
    /**
     * Gets the value of the objectVersion attribute.
     * 
     * @return Returns the objectVersion.
     */
    public ObjectVersionKind getObjectVersion() {
        assertConnectionOpen("___createInstance(...)");
        return __objectVersion;
    }

    /**
     * sets the value of the objectVersion.
     * 
     * @param newValue The new value to set.
     */
    public void setObjectVersion(ObjectVersionKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __objectVersion = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("objectVersion");
    }

    /**
     * Null maps to null; any other kind is reduced to its toString for the matching
     * set__objectVersion.
     */
    public String get__objectVersion() {
        if (__objectVersion == null)
            return null;
        else
            return __objectVersion.toString();
    }

    public void set__objectVersion(String value) {
        __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
    }

    //
    // Accessor methods for attribute owner
    //
    protected String __owner = null;
    
    /**
     * Gets the value of the owner attribute.
     * 
     * @return Returns the owner.
     */
    public String getOwner() {
        assertConnectionOpen("___createInstance(...)");
        return __owner;
    }

    /**
     * sets the value of the owner.
     * 
     * @param newValue The new value to set.
     */
    public void setOwner(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __owner = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("owner");
    }

    //
    // Accessor methods for attribute icon
    //
    protected String __icon = null;
    
    /**
     * Gets the value of the icon attribute.
     * 
     * @return Returns the icon.
     */
    public String getIcon() {
        assertConnectionOpen("___createInstance(...)");
        return __icon;
    }

    /**
     * sets the value of the icon.
     * 
     * @param newValue The new value to set.
     */
    public void setIcon(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __icon = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("icon");
    }

    //
    // Accessor methods for attribute queryElementType
    //
    protected String __queryElementType = null;
    
    /**
     * Gets the value of the queryElementType attribute.
     * 
     * @return Returns the queryElementType.
     */
    public String getQueryElementType() {
        assertConnectionOpen("___createInstance(...)");
        return __queryElementType;
    }

    /**
     * sets the value of the queryElementType.
     * 
     * @param newValue The new value to set.
     */
    public void setQueryElementType(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __queryElementType = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("queryElementType");
    }

    //
    // Accessor methods for attribute techname
    //
    protected String __techname = null;
    
    /**
     * Gets the value of the techname attribute.
     * 
     * @return Returns the techname.
     */
    public String getTechname() {
        assertConnectionOpen("___createInstance(...)");
        return __techname;
    }

    /**
     * sets the value of the techname.
     * 
     * @param newValue The new value to set.
     */
    public void setTechname(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __techname = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("techname");
    }

    //
    // Accessor methods for attribute origin
    //
    protected OriginKind __origin = null;
    
    /**
     * Gets the value of the origin attribute.
     * 
     * @return Returns the origin.
     */
    public OriginKind getOrigin() {
        assertConnectionOpen("___createInstance(...)");
        return __origin;
    }

    /**
     * sets the value of the origin.
     * 
     * @param newValue The new value to set.
     */
    public void setOrigin(OriginKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __origin = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("origin");
    }

    /**
     * String form of origin, restored through OriginKindEnum.forName by set__origin.
     */
    public String get__origin() {
        if (__origin == null)
            return null;
        else
            return __origin.toString();
    }

    public void set__origin(String value) {
        __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
    }

    //
    // Accessor methods for attribute name
    //
    protected String __name = null;
    
    /**
     * Gets the value of the name attribute.
     * 
     * @return Returns the name.
     */
    public String getName() {
        assertConnectionOpen("___createInstance(...)");
        return __name;
    }

    /**
     * sets the value of the name.
     * 
     * @param newValue The new value to set.
     */
    public void setName(String newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __name = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("name");
    }

    /**
     * Returns __name directly, skipping the connection check that getName performs.
     */
    protected String get___NameMetamodelSpecific() {
        return __name;
    }

    //
    // Accessor methods for attribute visibility
    //
    protected VisibilityKind __visibility;
    
    /**
     * Gets the value of the visibility attribute.
     * 
     * @return Returns the visibility.
     */
    public VisibilityKind getVisibility() {
        assertConnectionOpen("___createInstance(...)");
        return __visibility;
    }

    /**
     * sets the value of the visibility.
     * 
     * @param newValue The new value to set.
     */
    public void setVisibility(VisibilityKind newValue) {
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __visibility = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("visibility");
    }

    /**
     * String form of visibility; set__visibility restores it through the CWM
     * VisibilityKindEnum.forName.
     */
    public String get__visibility() {
        if (__visibility == null)
            return null;
        else
            return __visibility.toString();
    }

    public void set__visibility(String value) {
        __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
    }

    //
    // Accessor methods for attribute isAbstract
    //
    protected boolean __isAbstract = false;
    
    /**
     * Gets the value of the isAbstract attribute.
     * 
     * @return Returns the isAbstract.
     */
    public boolean isAbstract() {
        assertConnectionOpen("___createInstance(...)");
        return __isAbstract;
    }

    /**
     * sets the value of the isAbstract.
     * 
     * @param newValue The new value to set.
     */
    public void setAbstract(boolean newValue) {
        // The setter is named setAbstract but records the change under isAbstract, the key used by
        // the feature map and get___AttributesValues.
        assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        __isAbstract = newValue;
        set___State(StateEnum.STATE_CHANGED);

        add___AttributeNamesChanged("isAbstract");
    }

    //
    // Accessor methods for association lastChangedBy
    //

    /**
     * Gets the instance target of the lastChangedBy association.
     * 
     * @return Returns the lastChangedBy.
     */
     public User getLastChangedBy() {
        // Queries the second end of the association with this object as anchor and returns the
        // first element, or null when the list is null or empty. If several links exist, only the
        // first in iteration order is returned. A linked object that is not a User makes the cast
        // throw ClassCastException.
        assertConnectionOpen("getLastChangedBy");
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
        Object o = ((list != null) && (list.size() > 0))? list.iterator().next(): null;
        return (com.sap.ip.bi.businessinformation.User)o;
    }

    /**
     * Sets the instance target of the lastChangedBy association.
     * 
     * @param newValue The new value to set.
     */
    public void setLastChangedBy(User newValue) {
        // Adds a link under the same association id, with the new User first and this object
        // second. It neither marks the object changed nor records an attribute name; whether an
        // existing link is replaced is decided by the associations container.
        assertConnectionOpen("setLastChangedBy");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
    }

    //
    // Accessor methods for association responsible
    //

    /**
     * Gets the instance target of the responsible association.
     * 
     * @return Returns the responsible.
     */
     public User getResponsible() {
        // Same first-element-or-null lookup as getLastChangedBy, on the association id that
        // setResponsible links.
        assertConnectionOpen("getResponsible");
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
        Object o = ((list != null) && (list.size() > 0))? list.iterator().next(): null;
        return (com.sap.ip.bi.businessinformation.User)o;
    }

    /**
     * Sets the instance target of the responsible association.
     * 
     * @param newValue The new value to set.
     */
    public void setResponsible(User newValue) {
        assertConnectionOpen("setResponsible");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // The new value goes first and this object second, as in setLastChangedBy; no state change
        // or changed name is recorded.
        get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
    }

    //
    // Accessor methods for association softwarePackage
    //

    /**
     * Gets the instance target of the softwarePackage association.
     * 
     * @return Returns the softwarePackage.
     */
     public SoftwarePackage getSoftwarePackage() {
        assertConnectionOpen("getSoftwarePackage");
        // The query uses the same id as setSoftwarePackage, so a package linked there is what this
        // getter can return.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
        Object o = ((list != null) && (list.size() > 0))? list.iterator().next(): null;
        return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
    }

    /**
     * Sets the instance target of the softwarePackage association.
     * 
     * @param newValue The new value to set.
     */
    public void setSoftwarePackage(SoftwarePackage newValue) {
        assertConnectionOpen("setSoftwarePackage");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
    }

    //
    // Accessor methods for association dependsOn
    //

    /**
     * Gets the instance targets of the dependsOn association
     * 
     * @return Returns the dependsOn.
     */
    public java.util.Collection getDependsOn() {
        // Outside STATE_READ_ONLY the container's list is returned as is, and refSetValue appends
        // to it with addAll. In STATE_READ_ONLY the list is wrapped in UnmodifiableList.
        assertConnectionOpen("getDependsOn");
        //
        // get value of second end of the dependsOn assocation
        //
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Gets the instance targets of the usedBy association
     * 
     * @return Returns the usedBy.
     */
    public java.util.Collection getUsedBy() {
        assertConnectionOpen("getUsedBy");
        //
        // get value of first end of the usedBy assocation
        //
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    //
    // Accessor methods for association sendDataTo
    //

    /**
     * Gets the instance targets of the sendDataTo association
     * 
     * @return Returns the sendDataTo.
     */
    public java.util.Collection getSendDataTo() {
        // sendDataTo and receiveDataFrom share this association id and read opposite ends of it,
        // like dependsOn and usedBy.
        assertConnectionOpen("getSendDataTo");
        //
        // get value of second end of the sendDataTo assocation
        //
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    /**
     * Gets the instance targets of the receiveDataFrom association
     * 
     * @return Returns the receiveDataFrom.
     */
    public java.util.Collection getReceiveDataFrom() {
        assertConnectionOpen("getReceiveDataFrom");
        //
        // get value of first end of the receiveDataFrom assocation
        //
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    //
    // Accessor methods for association displayedIn
    //

    /**
     * Gets the instance targets of the displayedIn association
     * 
     * @return Returns the displayedIn.
     */
    public java.util.Collection getDisplayedIn() {
        assertConnectionOpen("getDisplayedIn");
        //
        // get value of first end of the displayedIn assocation
        //
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    //
    // Accessor methods for association objectType
    //

    /**
     * Gets the instance target of the objectType association.
     * 
     * @return Returns the objectType.
     */
     public TlogoObjectType getObjectType() {
        assertConnectionOpen("getObjectType");
        // Same first-element-or-null lookup as the other single-valued getters; a linked object
        // that is not a TlogoObjectType makes the cast throw.
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
        Object o = ((list != null) && (list.size() > 0))? list.iterator().next(): null;
        return (com.sap.ip.bi.core.TlogoObjectType)o;
    }

    /**
     * Sets the instance target of the objectType association.
     * 
     * @param newValue The new value to set.
     */
    public void setObjectType(TlogoObjectType newValue) {
        assertConnectionOpen("setObjectType");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // As with the other single-valued setters, only a link is added; the object's state and
        // changed names are left alone.
        get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
    }

    //
    // Accessor methods for association clientDependency
    //

    /**
     * Gets the instance targets of the clientDependency association
     * 
     * @return Returns the clientDependency.
     */
    public java.util.Collection getClientDependency() {
        assertConnectionOpen("getClientDependency");
        //
        // get value of first end of the clientDependency assocation
        //
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    //
    // Accessor methods for association constraint
    //

    /**
     * Gets the instance targets of the constraint association
     * 
     * @return Returns the constraint.
     */
    public java.util.Collection getConstraint() {
        assertConnectionOpen("getConstraint");
        //
        // get value of first end of the constraint assocation
        //
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    //
    // Accessor methods for association importer
    //

    /**
     * Gets the instance targets of the importer association
     * 
     * @return Returns the importer.
     */
    public java.util.Collection getImporter() {
        assertConnectionOpen("getImporter");
        //
        // get value of first end of the importer assocation
        //
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    //
    // Accessor methods for association namespace
    //

    /**
     * Gets the instance target of the namespace association.
     * 
     * @return Returns the namespace.
     */
     public Namespace getNamespace() {
        // Unlike the other single-valued getters this reads the first end. getOwnedElement reads
        // the second end of the same id, so namespace and ownedElement are the two sides of one
        // association.
        assertConnectionOpen("getNamespace");
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
        Object o = ((list != null) && (list.size() > 0))? list.iterator().next(): null;
        return (org.omg.cwm.objectmodel.core.Namespace)o;
    }

    /**
     * Sets the instance target of the namespace association.
     * 
     * @param newValue The new value to set.
     */
    public void setNamespace(Namespace newValue) {
        assertConnectionOpen("setNamespace");
        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return;
        // The arguments are in the opposite order from the other setters: this object first and
        // the namespace second, which matches getNamespace's use of queryFirstEnd.
        get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
    }

    //
    // Accessor methods for association ownedElement
    //

    /**
     * Gets the instance targets of the ownedElement association
     * 
     * @return Returns the ownedElement.
     */
    public java.util.Collection getOwnedElement() {
        // Reads the second end of the namespace association. refDelete deletes each element
        // returned here before deleting this object.
        assertConnectionOpen("getOwnedElement");
        //
        // get value of second end of the ownedElement assocation
        //
        List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }

    //
    // Accessor methods for association feature
    //

    /**
     * Gets the instance targets of the feature association
     * 
     * @return Returns the feature.
     */
	public java.util.List getFeature() {
        // Returns List rather than Collection, and refSetValue casts its value to List for this
        // feature. refDelete also deletes every element returned here.
        assertConnectionOpen("getFeature");
        //
        // get value of first end of the feature assocation
        //
        List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

        if (StateEnum.STATE_READ_ONLY.equals(get___State()))
            return new UnmodifiableList(list);
        else
            return list;
    }
    
    /**
     * constructor with all attributes
     */
    public FileSystem(
        IRepository repository,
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
    )
    {
        // this(repository) runs first so ___init and the repository are in place before the text
        // maps are keyed by the connection locale's language. Fields are then assigned directly,
        // with no connection check, no read-only check, no STATE_CHANGED and no changed-name
        // records.
        this(repository);
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        __tlogo = tlogo;
        // Kind values that are themselves repository instances are given this object as immediate
        // composite, as refSetValue does for the same five attributes tlogo, objectStatus,
        // objectVersion, origin and visibility.
        if (tlogo instanceof com.sap.ip.mmr.IMMRInstance)
            ((IMMRInstance) tlogo).set___ImmediateComposite(this);
        __originalLanguage = originalLanguage;
        __generated = generated;
        __contentRelease = contentRelease;
        __contentTimeStamp = contentTimeStamp;
        __componentBct = componentBct;
        __lastChangeAt = lastChangeAt;
        __objectStatus = objectStatus;
        if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
            ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
        __objectVersion = objectVersion;
        if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
            ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
        __owner = owner;
        __icon = icon;
        __queryElementType = queryElementType;
        __techname = techname;
        __origin = origin;
        if (origin instanceof com.sap.ip.mmr.IMMRInstance)
            ((IMMRInstance) origin).set___ImmediateComposite(this);
        __name = name;
        __visibility = visibility;
        if (visibility instanceof com.sap.ip.mmr.IMMRInstance)
            ((IMMRInstance) visibility).set___ImmediateComposite(this);
        __isAbstract = isAbstract;
     }
    
     /**
      * Sets the type's qualified name, the enclosing package name and the meta-object id.
      * set___MofIdMetaObject ignores its argument, so the meta-object id set here cannot be
      * changed through that setter.
      */
     private void ___init() {
        ___generatorVersion="2.4.0";
        ___qualifiedNameOfType = new String[]{"bi","whm","FileSystem"};
        ___mofIdMetaObject = "AA4D459C-4B94-4A16-35A2-A76E8888";
        ___qualifiedNameImmediatePackage = new String[]{"bi","whm"};
     }

     /**
      * The clone shares the repository and the MMR id, then takes text and attribute values
      * through ___copy. Association links are not copied by this method, because the accessors
      * keep them in the repository's associations container rather than in fields.
      */
     public IMMRInstance ___clone() {
        FileSystem mmri = new FileSystem(get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);         
        return mmri;
     }

     /**
      * Returns true regardless of the object's state.
      */
     public boolean throwsConstraintViolations() {
        return true;
     }

     /**
      * Ignores the argument; the meta-object id assigned in ___init stays in place.
      */
     public void set___MofIdMetaObject(String mofIdMetaObject) {
        // nothing to do
     }


	/**
	 * contains a Map in which each feature of the class and its superclasses
     * has an Integer ID assigned.
     */
    private static transient Map ___mapFeatureId = null;

	/**
	 * Feature ids run from 0 to 36 without gaps and serve as the case labels of refSetValue and
	 * refGetValue. Because both switches use these constants, each id must stay unique, or the
	 * duplicate case labels will not compile.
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
	 * Ids 34 to 36 cover ___description, ___qualifiedNameOfType and ___deployUnit, which both
	 * reflective methods handle through inherited accessors.
	 */
	public static final int ___FeatureID____description = 34;

	public static final int ___FeatureID____qualifiedNameOfType = 35;

	public static final int ___FeatureID____deployUnit = 36;

    /**
     * Builds the static name-to-id map on first use; both reflective methods call this before
     * every lookup, and later calls find it non-null. The map is shared by all instances and holds
     * 39 keys for 37 ids, because textShortAllLanguages and textLongAllLanguages map to the same
     * ids as textShort and textLong.
     */
    public void initFeatureConstants() {
        if(___mapFeatureId==null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
            ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
            ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
            ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
            ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
            // This key differs in case from the field and the constant name.
            // refGetValue("componentBct") finds no id and throws InvalidCallException, while
            // refGetValue("componentBCT") returns getComponentBct().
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
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }
    
    //
    // Method from interface javax.jmi.reflect.RefObject
    //
    public void refSetValue(String featureName, Object value) {
        // Resolves the name to an id and writes the value. A null name throws InvalidNameException
        // and an unknown name InvalidCallException. Plain attributes are written without the
        // STATE_READ_ONLY check that the typed setters make; association cases go through the
        // typed setters or append to the live association lists.
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
        switch (featureId.intValue()) {
             // Handles both textShort and textShortAllLanguages. Either way the value is cast to
             // String and stored under the current language, so passing a whole map under the
             // AllLanguages name fails with ClassCastException.
             case ___FeatureID_textShort : 
                this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
                set___State(StateEnum.STATE_CHANGED);         
                break;

             case ___FeatureID_textLong : 
                this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
                set___State(StateEnum.STATE_CHANGED);         
                break;

             case ___FeatureID_tlogo : 
                // The getter's result is discarded; the call adds only its connection check before
                // the field is overwritten. The same step precedes every plain attribute case
                // below.
                this.getTlogo();
                // Example: refSetValue("tlogo", k) resolves id 2, assigns k, makes this object k's
                // immediate composite if k is an IMMRInstance, and sets STATE_CHANGED. Unlike
                // setTlogo, no attribute name is added to the changed names.
                this.__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_originalLanguage : 
                this.getOriginalLanguage();
                this.__originalLanguage = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_generated : 
                this.isGenerated();
                 // The value must be a Boolean: null throws NullPointerException and any other
                 // type throws ClassCastException. The same holds for isAbstract below.
                 this.__generated = ((java.lang.Boolean)value).booleanValue();
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_contentRelease : 
                this.getContentRelease();
                this.__contentRelease = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_contentTimeStamp : 
                this.getContentTimeStamp();
                this.__contentTimeStamp = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_componentBct : 
                this.getComponentBct();
                this.__componentBct = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_lastChangeAt : 
                this.getLastChangeAt();
                this.__lastChangeAt = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_objectStatus : 
                this.getObjectStatus();
                this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_objectVersion : 
                this.getObjectVersion();
                this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_owner : 
                this.getOwner();
                this.__owner = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_icon : 
                this.getIcon();
                this.__icon = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_queryElementType : 
                this.getQueryElementType();
                this.__queryElementType = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_techname : 
                this.getTechname();
                this.__techname = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_origin : 
                this.getOrigin();
                this.__origin = (com.sap.ip.bi.core.OriginKind)value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_name : 
                this.getName();
                this.__name = (java.lang.String)value;
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_visibility : 
                this.getVisibility();
                this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
                if (value instanceof com.sap.ip.mmr.IMMRInstance) {
                    ((IMMRInstance) value).set___ImmediateComposite(this);
                }
                set___State(StateEnum.STATE_CHANGED);                break;

             case ___FeatureID_isAbstract : 
                this.isAbstract();
                 this.__isAbstract = ((java.lang.Boolean)value).booleanValue();
                set___State(StateEnum.STATE_CHANGED);                break;

            case ___FeatureID_lastChangedBy : 
                // Single-valued associations go through the typed setters, so in STATE_READ_ONLY
                // these cases do nothing and no state change is recorded.
                setLastChangedBy((User)value);
               break;

            case ___FeatureID_responsible : 
                setResponsible((User)value);
               break;

            case ___FeatureID_softwarePackage : 
                setSoftwarePackage((SoftwarePackage)value);
               break;

            case ___FeatureID_dependsOn : 
                // Multi-valued cases append: addAll adds the given elements to the list returned
                // by the getter rather than replacing existing ones, and the value must be a
                // Collection.
                getDependsOn().addAll((Collection) value);
                break;

            case ___FeatureID_usedBy : 
                getUsedBy().addAll((Collection) value);
                break;

            case ___FeatureID_sendDataTo : 
                getSendDataTo().addAll((Collection) value);
                break;

            case ___FeatureID_receiveDataFrom : 
                getReceiveDataFrom().addAll((Collection) value);
                break;

            case ___FeatureID_displayedIn : 
                getDisplayedIn().addAll((Collection) value);
                break;

            case ___FeatureID_objectType : 
                setObjectType((TlogoObjectType)value);
               break;

            case ___FeatureID_clientDependency : 
                getClientDependency().addAll((Collection) value);
                break;

            case ___FeatureID_constraint : 
                getConstraint().addAll((Collection) value);
                break;

            case ___FeatureID_importer : 
                getImporter().addAll((Collection) value);
                break;

            case ___FeatureID_namespace : 
                setNamespace((Namespace)value);
               break;

            case ___FeatureID_ownedElement : 
                getOwnedElement().addAll((Collection) value);
                break;

            case ___FeatureID_feature : 
                // This case casts its value to List, matching getFeature's return type.
                getFeature().addAll ((List) value);
                break;

            case ___FeatureID____description : 
                set___Description((String)value);
                break;
            case ___FeatureID____qualifiedNameOfType : 
                // The string is decoded into the qualified-name array; refGetValue encodes it back
                // with encodeMmrQualifiedName, so both directions use the same string form.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
            case ___FeatureID____deployUnit : 
                set___DeployUnit((String)value);
                break;
            default :
                // Reached only if the map yields an id without a case here; each of the 37 ids
                // currently mapped has a case.
                throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
        }
    }
    
    //
    // Method from interface javax.jmi.reflect.RefObject
    //
    public Object refGetValue(String featureName) {
        // Uses the same null-name and unknown-name errors as refSetValue. It returns booleans
        // boxed, and association values come through their getters, which apply the read-only
        // wrapping.
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(featureName);
        }
        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
        }
        Object oReturn = null;
        switch (featureId.intValue()) {
        case ___FeatureID_textShort : 
            // Unlike getTextShort, only the cache is read: for a language not yet loaded the
            // result is null and no repository query is made. Under textShortAllLanguages the
            // whole live map is returned instead.
            if(featureName.compareTo("textShort") == 0) {
                oReturn = this.__textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                break;
            } else if(featureName.compareTo("textShortAllLanguages") == 0) {
                oReturn = this.__textShort;
            }
            break;

        case ___FeatureID_textLong : 
            if(featureName.compareTo("textLong") == 0) {
                // Same split as textShort: the current-language entry for textLong, or the whole
                // map for textLongAllLanguages.
                oReturn = this.__textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
                break;
            } else if(featureName.compareTo("textLongAllLanguages") == 0) {
                oReturn = this.__textLong;
            }
            break;

        case ___FeatureID_tlogo : 
            oReturn =  this.getTlogo();
            break;
        case ___FeatureID_originalLanguage : 
            oReturn =  this.getOriginalLanguage();
            break;
        case ___FeatureID_generated : 
            // Booleans are boxed so the Object return type can carry them; refSetValue expects the
            // same Boolean type back.
            oReturn = new Boolean(this.isGenerated());
            break;
        case ___FeatureID_contentRelease : 
            oReturn =  this.getContentRelease();
            break;
        case ___FeatureID_contentTimeStamp : 
            oReturn =  this.getContentTimeStamp();
            break;
        case ___FeatureID_componentBct : 
            oReturn =  this.getComponentBct();
            break;
        case ___FeatureID_lastChangeAt : 
            oReturn =  this.getLastChangeAt();
            break;
        case ___FeatureID_objectStatus : 
            oReturn =  this.getObjectStatus();
            break;
        case ___FeatureID_objectVersion : 
            oReturn =  this.getObjectVersion();
            break;
        case ___FeatureID_owner : 
            oReturn =  this.getOwner();
            break;
        case ___FeatureID_icon : 
            oReturn =  this.getIcon();
            break;
        case ___FeatureID_queryElementType : 
            oReturn =  this.getQueryElementType();
            break;
        case ___FeatureID_techname : 
            oReturn =  this.getTechname();
            break;
        case ___FeatureID_origin : 
            oReturn =  this.getOrigin();
            break;
        case ___FeatureID_name : 
            oReturn =  this.getName();
            break;
        case ___FeatureID_visibility : 
            oReturn =  this.getVisibility();
            break;
        case ___FeatureID_isAbstract : 
            oReturn = new Boolean(this.isAbstract());
            break;
            case ___FeatureID_lastChangedBy : 
               oReturn = this.getLastChangedBy(); 
               break;

            case ___FeatureID_responsible : 
               oReturn = this.getResponsible(); 
               break;

            case ___FeatureID_softwarePackage : 
               oReturn = this.getSoftwarePackage(); 
               break;

            case ___FeatureID_dependsOn : 
                oReturn = this.getDependsOn(); 
                break;

            case ___FeatureID_usedBy : 
                oReturn = this.getUsedBy(); 
                break;

            case ___FeatureID_sendDataTo : 
                oReturn = this.getSendDataTo(); 
                break;

            case ___FeatureID_receiveDataFrom : 
                oReturn = this.getReceiveDataFrom(); 
                break;

            case ___FeatureID_displayedIn : 
                oReturn = this.getDisplayedIn(); 
                break;

            case ___FeatureID_objectType : 
               oReturn = this.getObjectType(); 
               break;

            case ___FeatureID_clientDependency : 
                oReturn = this.getClientDependency(); 
                break;

            case ___FeatureID_constraint : 
                oReturn = this.getConstraint(); 
                break;

            case ___FeatureID_importer : 
                oReturn = this.getImporter(); 
                break;

            case ___FeatureID_namespace : 
               oReturn = this.getNamespace(); 
               break;

            case ___FeatureID_ownedElement : 
                oReturn = this.getOwnedElement(); 
                break;

            case ___FeatureID_feature : 
                oReturn = this.getFeature(); 
                break;

            case ___FeatureID____description : 
                oReturn = get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType : 
                // Encodes the name array into the string form that refSetValue decodes for the
                // same feature.
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit : 
                oReturn = get___DeployUnit();
                break;
            default :
                throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }
    
    //
    // Method from interface javax.jmi.reflect.RefObject
    //
    public Object refInvokeOperation(String requestedOperation, List args)
    throws javax.jmi.reflect.RefException {
        // Performs no operation for any name or arguments and returns null once the connection
        // check passes.
        assertConnectionOpen("refInvokeOperation(...)");
        // nothing to do here
        return null;
    }

    
    //
    // Method from interface com.sap.ip.mmr.IMMRInstance
    //
    public void ___copy(IMMRInstance o) {
        // Copies superclass state first. Only if o implements the FileSystem interface does it
        // replace both text maps with o's per-language entries and take each other attribute
        // through o's getters, each of which runs its connection check on o.
        super.___copy(o);
        if(o instanceof com.sap.ip.bi.whm.FileSystem) {
            if (__textShort == null) __textShort = new HashMap();

            if (__textShort != null) {
                // Clearing before putAll keeps languages present here but absent in o from
                // surviving the copy. Entries are copied into this object's map, so later edits to
                // o's map do not reach it.
                __textShort.clear();
                __textShort.putAll(((com.sap.ip.bi.whm.FileSystem)o).getTextShortAllLanguages());
            }

            if (__textLong == null) __textLong = new HashMap();

            if (__textLong != null) {
                __textLong.clear();
                __textLong.putAll(((com.sap.ip.bi.whm.FileSystem)o).getTextLongAllLanguages());
            }

            // Kind values are shared by reference with o and, unlike in the full constructor, not
            // re-parented with set___ImmediateComposite. Neither STATE_CHANGED nor changed names
            // are recorded during the copy.
            this.__tlogo = ((com.sap.ip.bi.whm.FileSystem)o).getTlogo(); 
            this.__originalLanguage = ((com.sap.ip.bi.whm.FileSystem)o).getOriginalLanguage(); 
            this.__generated = ((com.sap.ip.bi.whm.FileSystem)o).isGenerated(); 
            this.__contentRelease = ((com.sap.ip.bi.whm.FileSystem)o).getContentRelease(); 
            this.__contentTimeStamp = ((com.sap.ip.bi.whm.FileSystem)o).getContentTimeStamp(); 
            this.__componentBct = ((com.sap.ip.bi.whm.FileSystem)o).getComponentBct(); 
            this.__lastChangeAt = ((com.sap.ip.bi.whm.FileSystem)o).getLastChangeAt(); 
            this.__objectStatus = ((com.sap.ip.bi.whm.FileSystem)o).getObjectStatus(); 
            this.__objectVersion = ((com.sap.ip.bi.whm.FileSystem)o).getObjectVersion(); 
            this.__owner = ((com.sap.ip.bi.whm.FileSystem)o).getOwner(); 
            this.__icon = ((com.sap.ip.bi.whm.FileSystem)o).getIcon(); 
            this.__queryElementType = ((com.sap.ip.bi.whm.FileSystem)o).getQueryElementType(); 
            this.__techname = ((com.sap.ip.bi.whm.FileSystem)o).getTechname(); 
            this.__origin = ((com.sap.ip.bi.whm.FileSystem)o).getOrigin(); 
            this.__name = ((com.sap.ip.bi.whm.FileSystem)o).getName(); 
            this.__visibility = ((com.sap.ip.bi.whm.FileSystem)o).getVisibility(); 
            this.__isAbstract = ((com.sap.ip.bi.whm.FileSystem)o).isAbstract(); 
        }
    }
    
    //
    // Method from interface javax.jmi.reflect.RefObject
    //
    public void refDelete() {
        ((Repository)get___Repository()).setRefDeleteRunning(true);
        // Deletes this object and cascades to its owned and feature elements while the
        // repository's delete-running flag is set. Each collected element other than this one is
        // deleted recursively; then all links of every element, this one included, are removed,
        // and finally this instance is deleted from its RefClass.
        List list = new ArrayList();
        Iterator i = null;
        javax.jmi.reflect.RefObject ro = null;
        // Each text is cleared through refSetValue, which stores null for the current language
        // only and marks the object changed. A text value is scheduled for deletion only when it
        // is itself a RefObject.
        Object txt = this.refGetValue("textShort");
        if (txt instanceof javax.jmi.reflect.RefObject)
            list.add(txt);
        this.refSetValue("textShort",null);
        txt = this.refGetValue("textLong");
        if (txt instanceof javax.jmi.reflect.RefObject)
            list.add(txt);
        this.refSetValue("textLong",null);
        Collection c = null;
        // Elements are gathered into a list this method owns before any deletion, so the delete
        // loop does not walk the container's own lists; null elements are skipped.
        c = (Collection) this.refGetValue("ownedElement");
        for ( i = c.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }
        c = (Collection) this.refGetValue("feature");
        for ( i = c.iterator(); i.hasNext(); ) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null)
                list.add(ro);
        }
        //
        // add this object to the result
        //
        list.add(this);
        // This object was added last, so its links are removed after every other element was
        // handled. The equals check keeps the loop from calling refDelete on this object a second
        // time.
        for (i = list.iterator();i.hasNext();) {
            ro = (javax.jmi.reflect.RefObject) i.next();
            if (ro != null) {
                if (!ro.equals(this)) {
                    ro.refDelete();
                }
                this.get___Repository().removeAllLinks(ro);
            }
        }

        // Removal from the class extent comes after all link removal. The delete-running flag is
        // reset only on normal completion, so an exception thrown earlier leaves it set.
        RefClass rcl = refClass();
        ((IRefClass)rcl).deleteInstance(this);        
        ((Repository)get___Repository()).setRefDeleteRunning(false);
    }

   
    /**
     * Collects the per-language texts under their feature names. The textShort and textLong
     * entries are this object's own maps, not copies.
     */
    public Map get___AllTextsLanguageDependent() {
       Map map = new HashMap();
       map.put("___description", get___Descriptions());
       map.put("textShort", getTextShortAllLanguages());
       map.put("textLong", getTextLongAllLanguages());
       return map;
    }              
    
    /**
     * After the superclass stores the repository, each of the five kind-typed attributes that is a
     * repository instance receives it too. These are the same five that the constructor and
     * refSetValue attach as composites.
     */
    public void set___Repository(IRepository repository) {
        super.set___Repository(repository);
        if(__tlogo instanceof IMMRInstance) {
            ((IMMRInstance)__tlogo).set___Repository(repository);
        }          
        if(__objectStatus instanceof IMMRInstance) {
            ((IMMRInstance)__objectStatus).set___Repository(repository);
        }          
        if(__objectVersion instanceof IMMRInstance) {
            ((IMMRInstance)__objectVersion).set___Repository(repository);
        }          
        if(__origin instanceof IMMRInstance) {
            ((IMMRInstance)__origin).set___Repository(repository);
        }          
        if(__visibility instanceof IMMRInstance) {
            ((IMMRInstance)__visibility).set___Repository(repository);
        }          
    }
    
    /**
     * Clears the superclass's transient state, then that of each kind-typed attribute that is a
     * repository instance, following the same order as set___Repository.
     */
    public void clearTransientAttributes() {
        super.clearTransientAttributes();
        if(__tlogo instanceof IMMRInstance) {
            ((IMMRInstance)__tlogo).clearTransientAttributes();
        }          
        if(__objectStatus instanceof IMMRInstance) {
            ((IMMRInstance)__objectStatus).clearTransientAttributes();
        }          
        if(__objectVersion instanceof IMMRInstance) {
            ((IMMRInstance)__objectVersion).clearTransientAttributes();
        }          
        if(__origin instanceof IMMRInstance) {
            ((IMMRInstance)__origin).clearTransientAttributes();
        }          
        if(__visibility instanceof IMMRInstance) {
            ((IMMRInstance)__visibility).clearTransientAttributes();
        }          
    }

    /**
     * Returns the 17 language-independent attributes by feature name, with booleans boxed. The
     * texts are left out and come from get___AllTextsLanguageDependent. Each getter runs its
     * connection check.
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
        return map;
    }
    
    /**
     * Adds to the caller's set, after the superclass entries, the names of all 15 associations and
     * of the five kind-typed attributes. The String, boolean and text attributes are not added.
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
