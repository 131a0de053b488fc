/*
 * Holds one repository object of type bi.whm.BapiSystem. Plain attributes live in fields, texts
 * live in per-language maps, and links to other objects are read and written through the
 * repository's associations container instead of being stored here. The typed setters do nothing
 * on a read-only object; otherwise they mark it changed and record the attribute name. The generic
 * refGetValue and refSetValue look a feature name up in a shared static name-to-id map and
 * dispatch to the same fields or accessors; the text getters also use refSetValue to load entries
 * from the repository. refDelete collects owned elements and features, deletes them, removes
 * links, and then drops this instance from its class.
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
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * A serializable repository instance. The state value it inherits from the base class gates every
 * typed feature setter, and ___init fills in the metadata that identifies its type from each
 * constructor.
 */
public class BapiSystem extends RefObject implements java.io.Serializable, IMMRInstance , com.sap.ip.bi.whm.BapiSystem {
    /**
     * Kept fixed so that serialized forms stay readable as long as this number is unchanged.
     */
    static final long serialVersionUID = -498039065L;

	public BapiSystem() {
		// Sets only the type metadata. No repository is attached, so the null-repository branches
		// of the text getters and setters apply until set___Repository is called.
		___init();
	}

	/** 
	 * @param repository IRepository
	 */
	public BapiSystem(IRepository repository) {
		// Java requires super first; ___init then fills the type metadata in the same way as the
		// no-argument constructor.
		super(repository);
		___init();
	}

		
	/**
	 * textShort
	 */
    protected Map __textShort = new java.util.HashMap();
    
    /**
     * Returns the text for the connection locale's language (for example "de"), and loads it from
     * the repository on the first miss. On a miss, every text entry the repository returns for
     * that language is pushed through refSetValue. Each entry therefore also lands in the matching
     * map and marks the object changed, so a read can change the object's state. Only the
     * "textShort" entry becomes the return value and is cached. If the repository has no such
     * entry, the method returns null and queries again on the next call.
     */
    public String getTextShort() {
	    assertConnectionOpen("___createInstance(...)");

	    if (get___Repository() != null) {
	    	// The language is read again from the connection on each call. Switching the
	    	// connection locale from en to de therefore uses, and caches, a separate entry for de.
	    	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    	// Any non-null cached entry, even an empty string, skips the repository query; only a
	    	// missing or null entry triggers a fetch.
	    	String desc = (String)__textShort .get(langu);
	    	if (desc == null){
	    		// try to fetch the short text in the correct language from repository
	    		Map map = get___Repository().selectTexts(getMmrId(), langu);
	    		Iterator iter = map.keySet().iterator();
	    		while (iter.hasNext()){
	    			String atrName = (String)iter.next();
	    			String txt = (String)map.get(atrName);
	    			// compareTo returning 0 is an exact, case-sensitive match, so only the entry
	    			// named "textShort" becomes the result.
	    			if (atrName.compareTo("textShort") == 0) {
	    				desc = txt;
	    				__textShort .put(langu, desc);
	    			}
	    			// For "textShort" this repeats the put above with the same value. For
	    			// "textLong" it fills __textLong ahead of a later getTextLong call, and
	    			// "___description" goes to set___Description.
	    			refSetValue (atrName, txt);
	    		}
	    	}
	    	return desc;
	    }
	    else
	    	return null;
	}
    
    /**
     * For all translatable attributes, retrieve an internal Map with all the translated texts
     */
    public Map getTextShortAllLanguages () throws JmiException {
        // Returns the live map, not a copy. A caller who puts into it changes this object without
        // setting its state to changed and without recording the attribute name.
        return __textShort;
    }
	
    public Map get__textShort(){
        // The same live map that getTextShortAllLanguages returns.
        return __textShort;
    	
    }

    public void set__textShort(Map data){
        // Merges rather than replaces: languages that are absent from data keep their text, and a
        // null argument leaves the map untouched. Unlike setTextShort, it neither checks nor sets
        // the state.
        if(data != null){
            __textShort.putAll(data);
        }
    }

	/** 
	 * @param newValue String
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		// A read-only object silently ignores the write, and no exception tells the caller that
		// the value was dropped.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		// The field is protected and not final, so it can be null here; a fresh map is created
		// instead of failing.
		if (__textShort == null) {
			__textShort = new HashMap();
		}
		
		// Without a repository no language is known, so the text is not stored and the state stays
		// as it was, yet the attribute name below is still recorded.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Only the current language's entry is replaced. With locale de and map {en=A},
			// setTextShort("B") gives {en=A, de=B}.
			__textShort.put(langu, newValue);
			
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}
		
	/**
	 * textLong
	 */
    protected Map __textLong = new java.util.HashMap();
    
    /**
     * Same flow as getTextShort. The value returned and cached here is the repository's
     * "textLong" entry, not the "___description" one.
     */
    public String getTextLong() {
	    assertConnectionOpen("___createInstance(...)");

	    if (get___Repository() != null) {
	    	String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
	    	String desc = (String)__textLong .get(langu);
	    	if (desc == null){
	    		// try to fetch the long text in the correct language from repository
	    		Map map = get___Repository().selectTexts(getMmrId(), langu);
	    		Iterator iter = map.keySet().iterator();
	    		while (iter.hasNext()){
	    			String atrName = (String)iter.next();
	    			String txt = (String)map.get(atrName);
	    			if (atrName.compareTo("textLong") == 0) {
	    				desc = txt;
	    				__textLong .put(langu, desc);
	    			}
	    			refSetValue (atrName, txt);
	    		}
	    	}
	    	return desc;
	    }
	    else
	    	return null;
	}
    
    /**
     * For all translatable attributes, retrieve an internal Map with all the translated texts
     */
    public Map getTextLongAllLanguages () throws JmiException {
        // The live map, with the same caveats as getTextShortAllLanguages.
        return __textLong;
    }
	
    public Map get__textLong(){
        return __textLong;
    	
    }

    public void set__textLong(Map data){
        // Merges into the existing map; a null argument is ignored and the state is not touched.
        if(data != null){
            __textLong.putAll(data);
        }
    }

	/** 
	 * @param newValue String
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		if (__textLong == null) {
			__textLong = new HashMap();
		}
		
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Keyed by the connection language, as in setTextShort; the other languages keep their
			// entries.
			__textLong.put(langu, newValue);
			
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}
		
	/**
	 * tlogo
	 */
	
	protected TlogoKind __tlogo;
	/** 
	 * @return TlogoKind
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");

		return __tlogo;
	}

	/** 
	 * @param newValue TlogoKind
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		// This guard, the state change and the recorded attribute name form the pattern that each
		// typed attribute setter below repeats; the recorded name is the key that ___mapFeatureId
		// uses for the feature.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		// Unlike refSetValue and the full constructor, this setter does not call
		// set___ImmediateComposite on the new value.
		__tlogo = newValue;
		// The object is marked changed even when the new value equals the old one, because no
		// comparison is made.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

    /**
     * For all enumeration attributes, retrieve a value String which can be read from the repository.
     */
	
	public String get__tlogo () {
        // if it's null, return a null String, otherwise return the enum value as String
        if (__tlogo== null) {
            // A missing value stays null instead of becoming the text "null".
            return null;
        }
        else {
            return __tlogo.toString();
        }
    }
	
    public void set__tlogo(String value){
        // Skips the connection check, the read-only guard and the change tracking, so setting a
        // value from its string form does not mark the object changed.
        __tlogo = TlogoKindEnum.forName(value);
    }
	
		
	/**
	 * originalLanguage
	 */
	
	protected String __originalLanguage = null;
	/** 
	 * @return String
	 */
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");

		return __originalLanguage;
	}

	/** 
	 * @param newValue String
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// Records the feature name only; the list of changed names is kept by the base class.
		add___AttributeNamesChanged("originalLanguage");
	}
		
    
	/**
	 * generated
	 */
	
	protected boolean __generated = false;
	/** 
	 * @return boolean
	 */
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");

		return __generated;
	}

	/** 
	 * @param newValue boolean
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// A primitive flag: it defaults to false, and refSetValue and refGetValue exchange it as a
		// Boolean.
		add___AttributeNamesChanged("generated");
	}
		
	/**
	 * contentRelease
	 */
	
	protected String __contentRelease = null;
	/** 
	 * @return String
	 */
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");

		return __contentRelease;
	}

	/** 
	 * @param newValue String
	 */
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
		
	/**
	 * contentTimeStamp
	 */
	
	protected String __contentTimeStamp = null;
	/** 
	 * @return String
	 */
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");

		return __contentTimeStamp;
	}

	/** 
	 * @param newValue String
	 */
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
		
	/**
	 * componentBct
	 */
	
	protected String __componentBct = null;
	/** 
	 * @return String
	 */
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");

		return __componentBct;
	}

	/** 
	 * @param newValue String
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is "componentBCT", with upper-case BCT, because that is the key that
		// ___mapFeatureId and get___AttributesValues use; the field and accessors spell it Bct.
		add___AttributeNamesChanged("componentBCT");
	}
		
	/**
	 * lastChangeAt
	 */
	
	protected String __lastChangeAt = null;
	/** 
	 * @return String
	 */
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");

		return __lastChangeAt;
	}

	/** 
	 * @param newValue String
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
		
	/**
	 * objectStatus
	 */
	
	protected ObjectStatusKind __objectStatus = null;
	/** 
	 * @return ObjectStatusKind
	 */
	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");

		return __objectStatus;
	}

	/** 
	 * @param newValue ObjectStatusKind
	 */
	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

    /**
     * For all enumeration attributes, retrieve a value String which can be read from the repository.
     */
	
	public String get__objectStatus () {
        // if it's null, return a null String, otherwise return the enum value as String
        if (__objectStatus== null) {
            return null;
        }
        else {
            return __objectStatus.toString();
        }
    }
	
    public void set__objectStatus(String value){
        // The same rules as set__tlogo apply: no read-only guard and no change tracking.
        __objectStatus = ObjectStatusKindEnum.forName(value);
    }
	
		
	/**
	 * objectVersion
	 */
	
	protected ObjectVersionKind __objectVersion;
	/** 
	 * @return ObjectVersionKind
	 */
	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");

		return __objectVersion;
	}

	/** 
	 * @param newValue ObjectVersionKind
	 */
	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

    /**
     * For all enumeration attributes, retrieve a value String which can be read from the repository.
     */
	
	public String get__objectVersion () {
        // if it's null, return a null String, otherwise return the enum value as String
        if (__objectVersion== null) {
            return null;
        }
        else {
            return __objectVersion.toString();
        }
    }
	
    public void set__objectVersion(String value){
        // The same rules as set__tlogo apply: no read-only guard and no change tracking.
        __objectVersion = ObjectVersionKindEnum.forName(value);
    }
	
		
	/**
	 * owner
	 */
	
	protected String __owner = null;
	/** 
	 * @return String
	 */
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");

		return __owner;
	}

	/** 
	 * @param newValue String
	 */
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
		
	/**
	 * icon
	 */
	
	protected String __icon = null;
	/** 
	 * @return String
	 */
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");

		return __icon;
	}

	/** 
	 * @param newValue String
	 */
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
		
	/**
	 * queryElementType
	 */
	
	protected String __queryElementType = null;
	/** 
	 * @return String
	 */
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");

		return __queryElementType;
	}

	/** 
	 * @param newValue String
	 */
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
		
	/**
	 * techname
	 */
	
	protected String __techname = null;
	/** 
	 * @return String
	 */
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");

		return __techname;
	}

	/** 
	 * @param newValue String
	 */
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
		
	/**
	 * origin
	 */
	
	protected OriginKind __origin = null;
	/** 
	 * @return OriginKind
	 */
	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");

		return __origin;
	}

	/** 
	 * @param newValue OriginKind
	 */
	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

    /**
     * For all enumeration attributes, retrieve a value String which can be read from the repository.
     */
	
	public String get__origin () {
        // if it's null, return a null String, otherwise return the enum value as String
        if (__origin== null) {
            return null;
        }
        else {
            return __origin.toString();
        }
    }
	
    public void set__origin(String value){
        // The same rules as set__tlogo apply: no read-only guard and no change tracking.
        __origin = OriginKindEnum.forName(value);
    }
	
		
	/**
	 * name
	 */
	
	protected String __name = null;
	/** 
	 * @return String
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");

		return __name;
	}

	/** 
	 * @param newValue String
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/** 
	 * Returns the name attribute without checking the connection.
	 */	protected String get___NameMetamodelSpecific() {
		return __name;
	}
		
	/**
	 * visibility
	 */
	
	protected VisibilityKind __visibility;
	/** 
	 * @return VisibilityKind
	 */
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");

		return __visibility;
	}

	/** 
	 * @param newValue VisibilityKind
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

    /**
     * For all enumeration attributes, retrieve a value String which can be read from the repository.
     */
	
	public String get__visibility () {
        // if it's null, return a null String, otherwise return the enum value as String
        if (__visibility== null) {
            return null;
        }
        else {
            return __visibility.toString();
        }
    }
	
    public void set__visibility(String value){
        // The same rules as set__tlogo apply: no read-only guard and no change tracking.
        __visibility = VisibilityKindEnum.forName(value);
    }
	
		
	/**
	 * isAbstract
	 */
	
	protected boolean __isAbstract = false;
	/** 
	 * @return boolean
	 */
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");

		return __isAbstract;
	}

	/** 
	 * @param newValue boolean
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
		
	/** 
	 * @return User
	 */
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		// The link is read from the associations container on each call; nothing is cached in a
		// field.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		// Only the first linked object is returned, and a null or empty result gives null. A
		// linked object of another type fails with ClassCastException at the cast below.
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (User)o;
	}

	/** 
	 * @param newValue User
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		// The new user is passed as the first end and this object as the second, which pairs with
		// the querySecondEnd lookup in getLastChangedBy. No attribute name is recorded and the
		// state is not set here.
		get___Repository().getAssociationsContainer().refAddLink ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	
	/** 
	 * @return User
	 */
	public User getResponsible() {
		assertConnectionOpen("getResponsible");
		// The same single-link read as getLastChangedBy, on its own association.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (User)o;
	}

	/** 
	 * @param newValue User
	 */
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		// Passes the user first and this object second, like setLastChangedBy; no change tracking
		// is done here.
		get___Repository().getAssociationsContainer().refAddLink ("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	
	/** 
	 * @return SoftwarePackage
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		// A single-link read; it returns null when nothing is linked.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (SoftwarePackage)o;
	}

	/** 
	 * @param newValue SoftwarePackage
	 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		get___Repository().getAssociationsContainer().refAddLink ("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	
	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		// Uses the same association id as getUsedBy but queries from the other end, so the two
		// methods read the two directions of one association.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		// A read-only object gets a wrapper over the result. Otherwise the caller receives the
		// container's list itself, and refSetValue relies on that when it calls addAll on it.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		// Pairs with getReceiveDataFrom: one association id, read from opposite ends.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		// Only this first-end read exists for this association id; no getter here reads it from
		// the other end.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return TlogoObjectType
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		// A single-link read; a linked object that is not a TlogoObjectType fails with
		// ClassCastException.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (TlogoObjectType)o;
	}

	/** 
	 * @param newValue TlogoObjectType
	 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		// The new type is passed first and this object second, as in the other single-valued
		// setters except setNamespace.
		get___Repository().getAssociationsContainer().refAddLink ("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	
	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		// Read-only wrapping works as in getDependsOn; getConstraint and getImporter follow the
		// same pattern.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return Namespace
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		// Namespace and ownedElement share one association id: the namespace is read with
		// queryFirstEnd and the owned elements with querySecondEnd.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (Namespace)o;
	}

	/** 
	 * @param newValue Namespace
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}

		// Here this object is the first end and the namespace the second, the reverse of the order
		// used by the other single-valued setters, which matches getNamespace's use of
		// queryFirstEnd.
		get___Repository().getAssociationsContainer().refAddLink ("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	
	/** 
	 * @return java.util.Collection
	 */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// refDelete deletes every element listed here together with this object.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

	/** 
	 * @return java.util.List
	 */
	public java.util.List getFeature() {
		assertConnectionOpen("getFeature");
		// Typed as a List rather than a Collection; refSetValue therefore casts its value to List,
		// and refDelete deletes these elements too.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}

		
	/** 
	 * Creates the instance with all attribute values set at once.
	 * @param repository IRepository
	 * @param textShort String
	 * @param textLong String
	 * @param tlogo TlogoKind
	 * @param originalLanguage String
	 * @param generated boolean
	 * @param contentRelease String
	 * @param contentTimeStamp String
	 * @param componentBct String
	 * @param lastChangeAt String
	 * @param objectStatus ObjectStatusKind
	 * @param objectVersion ObjectVersionKind
	 * @param owner String
	 * @param icon String
	 * @param queryElementType String
	 * @param techname String
	 * @param origin OriginKind
	 * @param name String
	 * @param visibility VisibilityKind
	 * @param isAbstract boolean
	 */
	public BapiSystem(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		// get___Repository is dereferenced below to find the language, so this constructor needs a
		// non-null repository.
		super(repository);
		___init();
		// Both texts are stored only under the connection's current language.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		// Fields are set directly and no setter runs, so the object is not marked changed and no
		// attribute names are recorded.
		__tlogo = tlogo;
		// A value that is itself a repository instance gets this object as its immediate
		// composite; the same is done for objectStatus, objectVersion, origin and visibility.
		if (tlogo instanceof IMMRInstance)
		{ 
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
		{ 
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
		{ 
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance)
		{ 
			((IMMRInstance)origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
		{ 
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		}
		__isAbstract = isAbstract;
	}

		
	/** 
	 * Initialization.
	 * There are no return parameter.
	 */
	private void ___init() {
		// Called from each constructor. It fills the inherited type metadata: the qualified name
		// parts bi, whm, BapiSystem, the id of the meta-object, and the qualified name of the
		// enclosing package.
		___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String [] {"bi", "whm", "BapiSystem"};

		___mofIdMetaObject = "479BC039-78BD-49CA-2924-8DD7A061";

		___qualifiedNameImmediatePackage = new String [] {"bi", "whm"};

	}


    	
	/** 
	 * @return IMMRInstance The new created object
	 */
	public IMMRInstance ___clone() {
		// The clone shares this object's repository and MMR id, and ___copy then brings over
		// attributes and texts. Association links are not copied, because ___copy handles fields
		// only.
		IMMRInstance mmri = new BapiSystem(get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy((IMMRInstance)this);
		return mmri;
	}

	/** 
	 * @return boolean
	 */
	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores its argument, so the meta-object id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
	}
	
    /**
     * Shared by all instances and built by initFeatureConstants on the first generic access; being
     * static, it is not part of a serialized instance.
     */
    private transient static Map ___mapFeatureId = null;

	
    /**
     * Ids 0 to 36 are the case labels of refSetValue and refGetValue. Adding a feature takes a
     * constant, an entry in ___mapFeatureId and a case in both switches.
     */
    public  final static int ___FeatureID_textShort = 0;

    public  final static int ___FeatureID_textLong = 1;

	
    public  final static int ___FeatureID_tlogo = 2;

	
    public  final static int ___FeatureID_originalLanguage = 3;

	
    public  final static int ___FeatureID_generated = 4;

	
    public  final static int ___FeatureID_contentRelease = 5;

	
    public  final static int ___FeatureID_contentTimeStamp = 6;

	
    public  final static int ___FeatureID_componentBct = 7;

	
    public  final static int ___FeatureID_lastChangeAt = 8;

	
    public  final static int ___FeatureID_objectStatus = 9;

	
    public  final static int ___FeatureID_objectVersion = 10;

	
    public  final static int ___FeatureID_owner = 11;

	
    public  final static int ___FeatureID_icon = 12;

	
    public  final static int ___FeatureID_queryElementType = 13;

	
    public  final static int ___FeatureID_techname = 14;

	
    public  final static int ___FeatureID_origin = 15;

	
    public  final static int ___FeatureID_name = 16;

	
    public  final static int ___FeatureID_visibility = 17;

	
    public  final static int ___FeatureID_isAbstract = 18;

	
    public  final static int ___FeatureID_lastChangedBy = 19;

	
    public  final static int ___FeatureID_responsible = 20;

	
    public  final static int ___FeatureID_softwarePackage = 21;

	
    public  final static int ___FeatureID_dependsOn = 22;

	
    public  final static int ___FeatureID_usedBy = 23;

	
    public  final static int ___FeatureID_sendDataTo = 24;

	
    public  final static int ___FeatureID_receiveDataFrom = 25;

	
    public  final static int ___FeatureID_displayedIn = 26;

	
    public  final static int ___FeatureID_objectType = 27;

	
    public  final static int ___FeatureID_clientDependency = 28;

	
    public  final static int ___FeatureID_constraint = 29;

	
    public  final static int ___FeatureID_importer = 30;

	
    public  final static int ___FeatureID_namespace = 31;

	
    public  final static int ___FeatureID_ownedElement = 32;

	
    public  final static int ___FeatureID_feature = 33;

	
    /**
     * The last three ids reach data held by the base class: the description, the qualified type
     * name and the deploy unit.
     */
    public  final static int ___FeatureID____description = 34;

	
    public  final static int ___FeatureID____qualifiedNameOfType = 35;

	
    public  final static int ___FeatureID____deployUnit = 36;

	
    /** 
     * Initilization of the global constants which are used to identify the
     * features at access by refGetValue() and refSetValue().
     * @shortdesc Initilization of the global constants
     */
	public void initFeatureConstants() {
		// The null check makes this a one-time build; later calls return at once.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// The AllLanguages names share the plain text id. refGetValue("textShortAllLanguages")
			// returns the whole map and refGetValue("textShort") one entry, while refSetValue
			// treats both names as a write for the current language.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// Keyed "componentBCT", matching the name that setComponentBct records.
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


	/** 
	 * This method makes it possible to access the attributes and associations in a generic way.
	 * There are no return parameter.
	 * @param featureName String
	 * @param value Object
	 * @throws javax.jmi.reflect.InvalidNameException
	 * @throws javax.jmi.reflect.InvalidCallException
	 */
	public void refSetValue(String featureName, Object value) {

		assertConnectionOpen("refSetValue(...)");

		Integer featureId;

		// A null name is rejected before the map lookup; an unknown name fails with
		// InvalidCallException just after it.
		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
			
		initFeatureConstants();

		// Trace: refSetValue("generated", Boolean.TRUE) finds id 4, sets __generated to true and
		// marks the object changed.
		featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}

		// Unlike the typed setters, the attribute cases neither check for the read-only state nor
		// record the attribute name; only the association cases go through setters that check it.
		switch (featureId.intValue()) {
			
			case ___FeatureID_textShort : {
				// Writes only the current language's entry, so a null value stores null for that
				// language rather than removing the entry.
				__textShort .put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((String)value));
				
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_textLong : {
				__textLong .put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((String)value));
				
				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_tlogo : {
				TlogoKind tlogo = getTlogo();
				__tlogo = (TlogoKind) value;
				// As in the full constructor, a value that is a repository instance is attached to
				// this object as its composite.
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_originalLanguage : {
				String originalLanguage = getOriginalLanguage();
				__originalLanguage = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_generated : {
				boolean generated = isGenerated();
				// The value must be a Boolean: null fails with NullPointerException and any other
				// type with ClassCastException.
				__generated = ((Boolean)value).booleanValue();

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_contentRelease : {
				String contentRelease = getContentRelease();
				__contentRelease = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_contentTimeStamp : {
				String contentTimeStamp = getContentTimeStamp();
				__contentTimeStamp = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_componentBct : {
				String componentBCT = getComponentBct();
				__componentBct = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_lastChangeAt : {
				String lastChangeAt = getLastChangeAt();
				__lastChangeAt = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_objectStatus : {
				ObjectStatusKind objectStatus = getObjectStatus();
				__objectStatus = (ObjectStatusKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_objectVersion : {
				ObjectVersionKind objectVersion = getObjectVersion();
				__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_owner : {
				String owner = getOwner();
				__owner = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_icon : {
				String icon = getIcon();
				__icon = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_queryElementType : {
				String queryElementType = getQueryElementType();
				__queryElementType = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_techname : {
				String techname = getTechname();
				__techname = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_origin : {
				OriginKind origin = getOrigin();
				__origin = (OriginKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_name : {
				String name = getName();
				__name = (String) value;

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_visibility : {
				VisibilityKind visibility = getVisibility();
				__visibility = (VisibilityKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_isAbstract : {
				boolean isAbstract = isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();

				set___State(StateEnum.STATE_CHANGED);
				break;
			}

			case ___FeatureID_lastChangedBy : {

				// The association cases delegate to the typed setters, so the read-only guard
				// applies to them.
				setLastChangedBy( (User)value );
				break;
			}

			case ___FeatureID_responsible : {

				setResponsible( (User)value );
				break;
			}

			case ___FeatureID_softwarePackage : {

				setSoftwarePackage( (SoftwarePackage)value );
				break;
			}

			case ___FeatureID_dependsOn : {

				// Adds to the existing links through the list that getDependsOn returns, so the
				// old links stay and nothing is replaced. On a read-only object that list is the
				// UnmodifiableList wrapper.
				java.util.Collection dependsOn = getDependsOn();
				dependsOn.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_usedBy : {

				java.util.Collection usedBy = getUsedBy();
				usedBy.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_sendDataTo : {

				java.util.Collection sendDataTo = getSendDataTo();
				sendDataTo.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_receiveDataFrom : {

				java.util.Collection receiveDataFrom = getReceiveDataFrom();
				receiveDataFrom.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_displayedIn : {

				java.util.Collection displayedIn = getDisplayedIn();
				displayedIn.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_objectType : {

				setObjectType( (TlogoObjectType)value );
				break;
			}

			case ___FeatureID_clientDependency : {

				java.util.Collection clientDependency = getClientDependency();
				clientDependency.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_constraint : {

				java.util.Collection constraint = getConstraint();
				constraint.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_importer : {

				java.util.Collection importer = getImporter();
				importer.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_namespace : {

				setNamespace( (Namespace)value );
				break;
			}

			case ___FeatureID_ownedElement : {

				java.util.Collection ownedElement = getOwnedElement();
				ownedElement.addAll( (java.util.Collection)value );
				break;
			}

			case ___FeatureID_feature : {

				java.util.List feature = getFeature();
				// The value must be a List, not just any Collection, for this cast to succeed.
				feature.addAll( (java.util.List)value );
				break;
			}

			case ___FeatureID____description : {
				set___Description((String)value);
				break;
			}

			case ___FeatureID____qualifiedNameOfType : {
				// The reverse of the encodeMmrQualifiedName call in refGetValue: the string is
				// split back into name parts.
				String[] arQualifiedNameOfType = com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value);
				set___QualifiedNameOfType(arQualifiedNameOfType);
				break;
			}

			case ___FeatureID____deployUnit : {
				set___DeployUnit((String)value);
				break;
			}
			// Reached only for an id in the map that has no case here.
			default : {
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
			}
		}
	}


	/** 
	 * This method makes it possible to access the attributes and associations in a generic way.
	 * @param featureName String
	 * @return Object
	 */
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		Integer featureId;

		if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}
		
		initFeatureConstants();

		featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
		}

		Object oReturn = null;

		// Most cases return what the typed getter returns, including the live association lists.
		switch (featureId.intValue()) {
			
			case ___FeatureID_textShort : {
				// One id serves two names. "textShort" gives the current language's text straight
				// from the cache, without the repository lookup that getTextShort does on a miss,
				// while "textShortAllLanguages" gives the whole map.
				if (featureName.compareTo("textShort") == 0) {
					oReturn= __textShort .get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else
					if (featureName.compareTo("textShortAllLanguages") == 0) {
						oReturn = __textShort;
					}
				break;
			}

			case ___FeatureID_textLong : {
				if (featureName.compareTo("textLong") == 0) {
					oReturn= __textLong .get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else
					if (featureName.compareTo("textLongAllLanguages") == 0) {
						oReturn = __textLong;
					}
				break;
			}

			case ___FeatureID_tlogo : {
				oReturn= getTlogo(); 
				break;
			}

			case ___FeatureID_originalLanguage : {
				oReturn= getOriginalLanguage(); 
				break;
			}

			case ___FeatureID_generated : {
				// The primitive is boxed; refSetValue expects a Boolean back for the same feature.
				oReturn= new Boolean(isGenerated()); 
				break;
			}

			case ___FeatureID_contentRelease : {
				oReturn= getContentRelease(); 
				break;
			}

			case ___FeatureID_contentTimeStamp : {
				oReturn= getContentTimeStamp(); 
				break;
			}

			case ___FeatureID_componentBct : {
				oReturn= getComponentBct(); 
				break;
			}

			case ___FeatureID_lastChangeAt : {
				oReturn= getLastChangeAt(); 
				break;
			}

			case ___FeatureID_objectStatus : {
				oReturn= getObjectStatus(); 
				break;
			}

			case ___FeatureID_objectVersion : {
				oReturn= getObjectVersion(); 
				break;
			}

			case ___FeatureID_owner : {
				oReturn= getOwner(); 
				break;
			}

			case ___FeatureID_icon : {
				oReturn= getIcon(); 
				break;
			}

			case ___FeatureID_queryElementType : {
				oReturn= getQueryElementType(); 
				break;
			}

			case ___FeatureID_techname : {
				oReturn= getTechname(); 
				break;
			}

			case ___FeatureID_origin : {
				oReturn= getOrigin(); 
				break;
			}

			case ___FeatureID_name : {
				oReturn= getName(); 
				break;
			}

			case ___FeatureID_visibility : {
				oReturn= getVisibility(); 
				break;
			}

			case ___FeatureID_isAbstract : {
				oReturn= new Boolean(isAbstract()); 
				break;
			}

			case ___FeatureID_lastChangedBy : {
				oReturn= getLastChangedBy();
				break;
			}

			case ___FeatureID_responsible : {
				oReturn= getResponsible();
				break;
			}

			case ___FeatureID_softwarePackage : {
				oReturn= getSoftwarePackage();
				break;
			}

			case ___FeatureID_dependsOn : {
				oReturn= getDependsOn();
				break;
			}

			case ___FeatureID_usedBy : {
				oReturn= getUsedBy();
				break;
			}

			case ___FeatureID_sendDataTo : {
				oReturn= getSendDataTo();
				break;
			}

			case ___FeatureID_receiveDataFrom : {
				oReturn= getReceiveDataFrom();
				break;
			}

			case ___FeatureID_displayedIn : {
				oReturn= getDisplayedIn();
				break;
			}

			case ___FeatureID_objectType : {
				oReturn= getObjectType();
				break;
			}

			case ___FeatureID_clientDependency : {
				oReturn= getClientDependency();
				break;
			}

			case ___FeatureID_constraint : {
				oReturn= getConstraint();
				break;
			}

			case ___FeatureID_importer : {
				oReturn= getImporter();
				break;
			}

			case ___FeatureID_namespace : {
				oReturn= getNamespace();
				break;
			}

			case ___FeatureID_ownedElement : {
				oReturn= getOwnedElement();
				break;
			}

			case ___FeatureID_feature : {
				oReturn= getFeature();
				break;
			}

			case ___FeatureID____description : {
				oReturn = get___Description();
				break;
			}

			case ___FeatureID____qualifiedNameOfType : {
				// The name parts are joined into one string, which refSetValue decodes again.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}

			case ___FeatureID____deployUnit : {
				oReturn = get___DeployUnit();
				break;
			}
			default : {
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
			}
		}
		return oReturn;
	}





	/** 
	 * This method makes it possible to call methods in a generic way. All parameters and return parameters are
	 * transferred in the generic argument list.
	 * @param requestedOperation String
	 * @param args List
	 * @return Object
	 * @throws javax.jmi.reflect.RefException
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		
		// No operations are defined for this type, so each request returns null after the
		// connection check.
		return null;
	}
		
	
	/** 
	 * Copy method
	 * @param o IMMRInstance
	 */
	public void ___copy(IMMRInstance o) {
		// Base-class state is copied first. The rest runs only when the source has this model
		// type; otherwise only the base part is copied.
		super.___copy(o);
		if(o instanceof com.sap.ip.bi.whm.BapiSystem) {

	 		// ___copy of Attributes
    			if (__textShort == null){
    				__textShort = new HashMap();
    			}
    			// Clearing before putAll drops languages that the source lacks. The source's
    			// entries are copied rather than the map object, so later edits to either object's
    			// texts stay separate.
    			__textShort.clear();
    			__textShort.putAll(((com.sap.ip.bi.whm.BapiSystem)o).getTextShortAllLanguages());

    			if (__textLong == null){
    				__textLong = new HashMap();
    			}
    			__textLong.clear();
    			__textLong.putAll(((com.sap.ip.bi.whm.BapiSystem)o).getTextLongAllLanguages());

				// The remaining fields take the source's references, so enum-like values are
				// shared; this part neither sets the state nor records attribute names.
				__tlogo = ((com.sap.ip.bi.whm.BapiSystem)o).getTlogo();

				__originalLanguage = ((com.sap.ip.bi.whm.BapiSystem)o).getOriginalLanguage();

				__generated = ((com.sap.ip.bi.whm.BapiSystem)o).isGenerated();

				__contentRelease = ((com.sap.ip.bi.whm.BapiSystem)o).getContentRelease();

				__contentTimeStamp = ((com.sap.ip.bi.whm.BapiSystem)o).getContentTimeStamp();

				__componentBct = ((com.sap.ip.bi.whm.BapiSystem)o).getComponentBct();

				__lastChangeAt = ((com.sap.ip.bi.whm.BapiSystem)o).getLastChangeAt();

				__objectStatus = ((com.sap.ip.bi.whm.BapiSystem)o).getObjectStatus();

				__objectVersion = ((com.sap.ip.bi.whm.BapiSystem)o).getObjectVersion();

				__owner = ((com.sap.ip.bi.whm.BapiSystem)o).getOwner();

				__icon = ((com.sap.ip.bi.whm.BapiSystem)o).getIcon();

				__queryElementType = ((com.sap.ip.bi.whm.BapiSystem)o).getQueryElementType();

				__techname = ((com.sap.ip.bi.whm.BapiSystem)o).getTechname();

				__origin = ((com.sap.ip.bi.whm.BapiSystem)o).getOrigin();

				__name = ((com.sap.ip.bi.whm.BapiSystem)o).getName();

				__visibility = ((com.sap.ip.bi.whm.BapiSystem)o).getVisibility();

				__isAbstract = ((com.sap.ip.bi.whm.BapiSystem)o).isAbstract();
			}
	}

	public void refDelete() {
		((Repository)get___Repository()).setRefDeleteRunning(true);
		// Everything is collected first and deleted afterwards; the delete-running flag set just
		// above stays on for the whole sequence and is cleared at the end.
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;

		javax.jmi.reflect.RefObject ro = null;
		// text values are Strings, only model objects are collected for deletion
		Object text = refGetValue("textShort");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
		if(ro != null)
			list.add(ro);
		// Stores null for the current language only; the entries for other languages stay in the
		// map.
		refSetValue("textShort", null);
		text = refGetValue("textLong");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)text : null;
		if(ro != null)
			list.add(ro);
		refSetValue("textLong", null);

		java.util.Collection c = null;
		// Owned elements and features are collected for deletion; objects reached through the
		// other associations are not deleted here.
		c = (java.util.Collection)refGetValue("ownedElement");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if(ro != null) {
				list.add(ro);
			}
		}
		c = (java.util.Collection)refGetValue("feature");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if(ro != null) {
				list.add(ro);
			}
		}
        // now delete 'self'
        list.add(this);

		// Order: owned elements, then features, then this object last. Each child's own refDelete
		// runs before its links are removed.
		i = list.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if(ro != null) {
                // This object is not asked to refDelete itself, which would call this method
                // again; its links are removed and its class then drops the instance.
                if ( ! ro.equals(this)) {
				    ro.refDelete();
                }
 				get___Repository().removeAllLinks(ro);
			}
		}
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Keys are feature names and values are the live per-language maps, including the base class's
	 * description texts.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();

			map.put("___description", get___Descriptions());
			map.put("textShort", getTextShortAllLanguages());
			map.put("textLong", getTextLongAllLanguages());
		return map;
	}
		
	public void set___Repository(IRepository repository) {
		// set the MMRI reference of the __tlogo object
		// to the same repository object and connection
		// as the predecessor object
		super.set___Repository(repository);
			// super runs first; then each enum-like value that is itself a repository instance is
			// moved to the same repository.
			if (__tlogo instanceof IMMRInstance)
			{
				((IMMRInstance)__tlogo).set___Repository(repository);
			}

				if (__objectStatus instanceof IMMRInstance)
				{
					((IMMRInstance)__objectStatus).set___Repository(repository);
				}

				if (__objectVersion instanceof IMMRInstance)
				{
					((IMMRInstance)__objectVersion).set___Repository(repository);
				}

				if (__origin instanceof IMMRInstance)
				{
					((IMMRInstance)__origin).set___Repository(repository);
				}

				if (__visibility instanceof IMMRInstance)
				{
					((IMMRInstance)__visibility).set___Repository(repository);
				}

	}

	public void clearTransientAttributes() {
		// The same pass-through as set___Repository, here for clearing transient state.
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance)
		{
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance)
		{
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance)
		{
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance)
		{
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance)
		{
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}
	
	public Map get___AttributesValues() {
		// Texts and associations are left out; the texts are available through
		// get___AllTextsLanguageDependent. Booleans are boxed and the keys match ___mapFeatureId,
		// for example "componentBCT".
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
	
	protected void ___getFieldsTransient(java.util.Set fields) {
		// Adds every association feature and the five enum-typed attributes to the set built by
		// the base class; the plain String and boolean attributes and the texts are not added.
		super.___getFieldsTransient(fields);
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
	}

}
