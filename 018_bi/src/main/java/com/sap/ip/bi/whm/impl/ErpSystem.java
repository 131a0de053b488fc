/*
 * Represents an ErpSystem object held in a metadata repository, reachable both through typed
 * accessors and through the reflective refGetValue and refSetValue calls. Plain attributes live in
 * fields whose setters run the connection check, ignore writes in read-only state, mark the object
 * STATE_CHANGED and record the changed attribute name. The short and long texts live in maps keyed
 * by the connection locale's language and are loaded lazily from the repository. Relations are not
 * stored in fields: each navigation method queries or adds links in the repository's associations
 * container under a fixed association id. The reflective methods turn a feature name into an
 * integer id through a static map built on first use, then dispatch to the same fields and
 * accessors.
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

//
//	ErpSystem.
//
//	This code is generated. Don't change it manually.
//
public class ErpSystem
extends	RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.ErpSystem {

	// For serialization.
	static final long serialVersionUID = -235720366l;
	
	/**
	 * This constructor passes no repository to the superclass. The text getters return null while
	 * get___Repository() is null, but the navigation methods and the text entries in the
	 * reflective methods dereference the repository directly, so they need one to be assigned
	 * before use.
	 */
	public ErpSystem () {
		___init();
	}

	//	
	//	Constructor for ErpSystem, which assignes the corresponding Repository.
	//	
	//	@param repository corresponding repository.
	//
	//	@precondition repository != null;
	//	@postcondition	this.get___Repository() == repository;
	//
	
	public ErpSystem (IRepository repository) {
		super(repository);
		
		// All three constructors call ___init, so each instance carries the same qualified type
		// name and meta object id whichever constructor built it.
		___init();
	}

	/**
	 * Short-text cache keyed by the language of the connection locale. For example, with a German
	 * locale the key is "de". A value may be null, for example after refDelete, and getTextShort
	 * treats a null value the same as a missing key.
	 */
	protected java.util.Map __textShort = new java.util.HashMap();
	
	/**
	 * Getter-method for attribute _textShort
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a text for this attribute. Due to the fact that the text is cached the method 
	 *          only performs a database access when it is called for the first time. When the connection
	 *          to the repository is already closed - i.e. the connection was closed and reopened again -
	 *          the correct text - in the correct language - is not available any longer. When there is
	 *          no text maintained for this language then null is returned.
	 * 
	 */                         
	public String getTextShort () {
		assertConnectionOpen("___createInstance(...)");
		
		// Without a repository there is no locale and so no cache key, so the method returns null
		// without reading or filling the cache.
		if (get___Repository() != null) {
			
			// Read the text only once from the repository
			String langu = (get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage();
			// A null here counts as a miss, so a language for which selectTexts returns no
			// "textShort" entry is queried again on every call, because nothing is cached for it.
			String desc = (String) __textShort.get(langu); 
			if (desc == null) {
				// On a cache miss, every text the repository returns for this language is replayed
				// through refSetValue. Each returned name must therefore be a key in the feature
				// map, or InvalidCallException is thrown. Only the "textShort" entry fills
				// this cache and becomes the result. Entries named "textShort" or "textLong" are
				// written into their own caches, and every such replay marks the object
				// STATE_CHANGED.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator(); 
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					
					// The match is on the exact name, so a returned "textShortAllLanguages" entry
					// would not fill this cache, although refSetValue below would still store it
					// as the current-language short text.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt ;
						__textShort.put(langu, desc);
					}
					
					// Because refSetValue dispatches by name, a returned entry named like a plain
					// String attribute, such as "name", would also overwrite that field. The
					// "textShort" entry itself is written into the cache a second time here with
					// the same value.
					refSetValue(atrName, txt);
				}
			}
			
			// Still null when the repository returned no "textShort" entry for this language.
			return desc ; 
		}
		
		return null ;
	}
	                            
	/**
	 * Returns all language dependent texts of the attribute textShort
	 * 
	 * @precondition true;
	 * 
	 * @return  Returns a Map with all language dependent texts of the attribute textShort. 
	 *          The key in the Map is the language of the connection locale;
	 * 
	 * @exception JmiException
	 * 
	 */
    public Map getTextShortAllLanguages() throws JmiException {
        // Returns the live cache map, not a copy, so changes a caller makes to it change this
        // object's texts. There is no connection check here, unlike getTextShort. ___copy and
        // refGetValue("textShortAllLanguages") both read this same map.
        return __textShort;
    }

    /**
	 * used to get the internal Map for texts from the initialMmrId 
	 *
	 * @return the internal Map for texts
	 */
    public Map get__textShort() {
        // Returns the same map object as getTextShortAllLanguages.
        return __textShort;
    }
    
    /**
     * used to populate the Map with initial data coming from an initialMmrId 
     *
     * @param a Map with texts
     */
    public void set__textShort(Map data) {
        // Merges rather than replaces. For example, {"en":"A"} merged with {"de":"B","en":"C"}
        // gives {"en":"C","de":"B"}. A null argument is ignored. Unlike setTextShort, this does
        // not check read-only state, change the object state or record a changed attribute.
        if (data != null) {
            __textShort.putAll(data);
        }
    }
    
	/**
	 * Setter-method for attribute _textShort
	 *
	 * @precondition true;
	 * 
	 */
	public void setTextShort (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		// In read-only state the new value is dropped silently rather than rejected with an
		// exception.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// The field is protected and may have been set to null outside this method, so a fresh map
		// is created in that case before writing.
		if (__textShort == null)
			__textShort = new HashMap();
		
		// Without a repository there is no language key, so the value is not stored and the state
		// is not changed, yet the name "textShort" is still recorded as changed below.
		if (get___Repository() != null) {
			String langu = (get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage();
			// Only the current language's entry is replaced. For example, with locale "de",
			// setTextShort("X") on {"en":"A"} gives {"en":"A","de":"X"}, and a later getTextShort
			// in "de" returns "X" from the cache without querying the repository.
			__textShort.put(langu, newValue);
			
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		
		add___AttributeNamesChanged("textShort");
	}
	
	/**
	 * Long-text cache with the same language keys and the same null-as-miss rule as __textShort.
	 */
	protected java.util.Map __textLong = new java.util.HashMap();
	
	/**
	 * Getter-method for attribute _textLong
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a text for this attribute. Due to the fact that the text is cached the method 
	 *          only performs a database access when it is called for the first time. When the connection
	 *          to the repository is already closed - i.e. the connection was closed and reopened again -
	 *          the correct text - in the correct language - is not available any longer. When there is
	 *          no text maintained for this language then null is returned.
	 * 
	 */                         
	public String getTextLong () {
		assertConnectionOpen("___createInstance(...)");
		
		// As in getTextShort, a missing repository yields null without touching the cache.
		if (get___Repository() != null) {
			
			// Read the text only once from the repository
			String langu = (get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage();
			// A null value, whether the key is absent or a null was stored, triggers a new
			// repository read on each call.
			String desc = (String) __textLong.get(langu); 
			if (desc == null) {
				// Same replay as in getTextShort. Only "textLong" becomes the long text for
				// this language, and every returned name must be a known feature.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator(); 
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					
					// Only the exact name "textLong" fills this cache. Other returned names are
					// still replayed through refSetValue.
					if (atrName.compareTo("textLong") == 0) {
						desc = txt ;
						__textLong.put(langu, desc);
					}
					
					refSetValue(atrName, txt);
				}
			}
			
			return desc ; 
		}
		
		return null ;
	}
	                            
	/**
	 * Returns all language dependent texts of the attribute textLong
	 * 
	 * @precondition true;
	 * 
	 * @return  Returns a Map with all language dependent texts of the attribute textLong. 
	 *          The key in the Map is the language of the connection locale;
	 * 
	 * @exception JmiException
	 * 
	 */
    public Map getTextLongAllLanguages() throws JmiException {
        // Returns the live long-text map without a connection check; callers that modify it modify
        // this object's texts.
        return __textLong;
    }

    /**
	 * used to get the internal Map for texts from the initialMmrId 
	 *
	 * @return the internal Map for texts
	 */
    public Map get__textLong() {
        // Returns the same map object as getTextLongAllLanguages.
        return __textLong;
    }
    
    /**
     * used to populate the Map with initial data coming from an initialMmrId 
     *
     * @param a Map with texts
     */
    public void set__textLong(Map data) {
        // Merges the given entries over the existing ones and ignores null, with no read-only
        // check, state change or change record.
        if (data != null) {
            __textLong.putAll(data);
        }
    }
    
	/**
	 * Setter-method for attribute _textLong
	 *
	 * @precondition true;
	 * 
	 */
	public void setTextLong (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		// In read-only state the call returns without storing anything.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		if (__textLong == null)
			__textLong = new HashMap();
		
		// As in setTextShort, the value is stored and the state changed only when a repository
		// supplies the language, while the change record below is written in either case.
		if (get___Repository() != null) {
			String langu = (get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage();
			__textLong.put(langu, newValue);
			
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		
		add___AttributeNamesChanged("textLong");
	}
	
	
	/**
	 * Enumerated kind value. get__tlogo and set__tlogo expose it in string form.
	 */
	protected TlogoKind __tlogo ;
	
	/**
	 * Getter-method for attribute tlogo
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute tlogo
	 * 
	 */                         
	public TlogoKind getTlogo () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	                           
	/**
	 * Setter-method for attribute tlogo
	 *
	 * @precondition true;
	 * 
	 */
	public void setTlogo (TlogoKind newValue) {
		// All plain attribute setters in this class follow the same order: connection check, then
		// a silent return in read-only state, then the assignment, then STATE_CHANGED, then the
		// attribute name recorded as changed.
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__tlogo = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	
	/**
	 * Gives the string form through toString, or null when unset. There is no connection check
	 * here, unlike getTlogo.
	 */
	public String get__tlogo() {
		if (__tlogo == null)
			return null;
			
		return __tlogo.toString();
	}
	                           
	/**
	 * Sets the kind from its name through TlogoKindEnum.forName, bypassing the read-only check,
	 * the state change and the change record that setTlogo performs.
	 */
	public void set__tlogo(String value) {
		__tlogo = TlogoKindEnum.forName(value);
	}
	
	/**
	 * Holds the value as given; no format is checked by this class.
	 */
	protected String __originalLanguage = null;
	
	/**
	 * Getter-method for attribute originalLanguage
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute originalLanguage
	 * 
	 */                         
	public String getOriginalLanguage () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
	                           
	/**
	 * Setter-method for attribute originalLanguage
	 *
	 * @precondition true;
	 * 
	 */
	public void setOriginalLanguage (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__originalLanguage = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	
	
	/**
	 * Defaults to false. refSetValue unboxes a Boolean for this feature, so passing null or a
	 * non-Boolean there throws a NullPointerException or a ClassCastException.
	 */
	protected boolean __generated = false;
	
	/**
	 * Getter-method for attribute generated
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute generated
	 * 
	 */                         
	public boolean isGenerated () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	                           
	/**
	 * Setter-method for attribute generated
	 *
	 * @precondition true;
	 * 
	 */
	public void setGenerated (boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__generated = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	
	
	protected String __contentRelease = null;
	
	/**
	 * Getter-method for attribute contentRelease
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute contentRelease
	 * 
	 */                         
	public String getContentRelease () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}
	                           
	/**
	 * Setter-method for attribute contentRelease
	 *
	 * @precondition true;
	 * 
	 */
	public void setContentRelease (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__contentRelease = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	
	
	protected String __contentTimeStamp = null;
	
	/**
	 * Getter-method for attribute contentTimeStamp
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute contentTimeStamp
	 * 
	 */                         
	public String getContentTimeStamp () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}
	                           
	/**
	 * Setter-method for attribute contentTimeStamp
	 *
	 * @precondition true;
	 * 
	 */
	public void setContentTimeStamp (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__contentTimeStamp = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	
	
	/**
	 * The reflective feature name for this field is "componentBCT", not "componentBct". The
	 * lower-case spelling is not in the feature map, so refGetValue and refSetValue throw
	 * InvalidCallException for it.
	 */
	protected String __componentBct = null;
	
	/**
	 * Getter-method for attribute componentBCT
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute componentBCT
	 * 
	 */                         
	public String getComponentBct () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
	                           
	/**
	 * Setter-method for attribute componentBCT
	 *
	 * @precondition true;
	 * 
	 */
	public void setComponentBct (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__componentBct = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		// The recorded name uses the "componentBCT" spelling, matching the feature map and
		// get___AttributesValues.
		add___AttributeNamesChanged("componentBCT");
	}
	
	
	protected String __lastChangeAt = null;
	
	/**
	 * Getter-method for attribute lastChangeAt
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute lastChangeAt
	 * 
	 */                         
	public String getLastChangeAt () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}
	                           
	/**
	 * Setter-method for attribute lastChangeAt
	 *
	 * @precondition true;
	 * 
	 */
	public void setLastChangeAt (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__lastChangeAt = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	
	
	/**
	 * Enumerated status value, also handled in string form by get__objectStatus and
	 * set__objectStatus.
	 */
	protected ObjectStatusKind __objectStatus = null ;
	
	/**
	 * Getter-method for attribute objectStatus
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute objectStatus
	 * 
	 */                         
	public ObjectStatusKind getObjectStatus () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
	                           
	/**
	 * Setter-method for attribute objectStatus
	 *
	 * @precondition true;
	 * 
	 */
	public void setObjectStatus (ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__objectStatus = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	
	/**
	 * Null-safe conversion to the kind's string form, without the connection check that
	 * getObjectStatus performs.
	 */
	public String get__objectStatus() {
		if (__objectStatus == null)
			return null;
			
		return __objectStatus.toString();
	}
	                           
	/**
	 * Parses through ObjectStatusKindEnum.forName and writes the field directly, with no read-only
	 * check and no state change.
	 */
	public void set__objectStatus(String value) {
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}
	
	protected ObjectVersionKind __objectVersion ;
	
	/**
	 * Getter-method for attribute objectVersion
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute objectVersion
	 * 
	 */                         
	public ObjectVersionKind getObjectVersion () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
	                           
	/**
	 * Setter-method for attribute objectVersion
	 *
	 * @precondition true;
	 * 
	 */
	public void setObjectVersion (ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__objectVersion = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	
	/**
	 * Null-safe string form of the version kind, with no connection check.
	 */
	public String get__objectVersion() {
		if (__objectVersion == null)
			return null;
			
		return __objectVersion.toString();
	}
	                           
	/**
	 * Writes the field from its parsed name, bypassing read-only handling and change tracking.
	 */
	public void set__objectVersion(String value) {
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}
	
	protected String __owner = null;
	
	/**
	 * Getter-method for attribute owner
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute owner
	 * 
	 */                         
	public String getOwner () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
	                           
	/**
	 * Setter-method for attribute owner
	 *
	 * @precondition true;
	 * 
	 */
	public void setOwner (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__owner = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	
	
	protected String __icon = null;
	
	/**
	 * Getter-method for attribute icon
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute icon
	 * 
	 */                         
	public String getIcon () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}
	                           
	/**
	 * Setter-method for attribute icon
	 *
	 * @precondition true;
	 * 
	 */
	public void setIcon (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__icon = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
	
	
	protected String __queryElementType = null;
	
	/**
	 * Getter-method for attribute queryElementType
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute queryElementType
	 * 
	 */                         
	public String getQueryElementType () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}
	                           
	/**
	 * Setter-method for attribute queryElementType
	 *
	 * @precondition true;
	 * 
	 */
	public void setQueryElementType (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__queryElementType = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	
	
	protected String __techname = null;
	
	/**
	 * Getter-method for attribute techname
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute techname
	 * 
	 */                         
	public String getTechname () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}
	
	/**
	 * Setter-method for attribute techname
	 *
	 * @precondition true;
	 * 
	 */
	public void setTechname (String newValue){
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__techname = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	
	
	/**
	 * Enumerated origin value; get__origin and set__origin expose its string form.
	 */
	protected OriginKind __origin = null;
	
	/**
	 * Getter-method for attribute origin
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute origin
	 * 
	 */                         
	public OriginKind getOrigin () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
	                           
	/**
	 * Setter-method for attribute origin
	 *
	 * @precondition true;
	 * 
	 */
	public void setOrigin (OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__origin = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	
	/**
	 * Returns null when unset, otherwise the toString value.
	 */
	public String get__origin() {
		if (__origin == null)
			return null;
			
		return __origin.toString();
	}
	                           
	/**
	 * Sets the field through OriginKindEnum.forName without any state change or read-only check.
	 */
	public void set__origin(String value) {
		__origin = OriginKindEnum.forName(value);
	}
	
	protected String __name = null;
	
	/**
	 * Getter-method for attribute name
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute name
	 * 
	 */                         
	public String getName () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	                           
	/**
	 * Setter-method for attribute name
	 *
	 * @precondition true;
	 * 
	 */
	public void setName (String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__name = newValue;
		

		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	
	/**
	 * Returns the field directly, skipping the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}
	                
	protected VisibilityKind __visibility ;
	
	/**
	 * Getter-method for attribute visibility
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute visibility
	 * 
	 */                         
	public VisibilityKind getVisibility () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	                           
	/**
	 * Setter-method for attribute visibility
	 *
	 * @precondition true;
	 * 
	 */
	public void setVisibility (VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__visibility = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	
	/**
	 * Null-safe string form of the visibility kind.
	 */
	public String get__visibility() {
		if (__visibility == null)
			return null;
			
		return __visibility.toString();
	}
	                           
	/**
	 * Parses the name through VisibilityKindEnum.forName and assigns it with no change tracking.
	 */
	public void set__visibility(String value) {
		__visibility = VisibilityKindEnum.forName(value);
	}
	
	/**
	 * Defaults to false. The setter is named setAbstract, while the feature and change-record name
	 * is "isAbstract".
	 */
	protected boolean __isAbstract = false;
	
	/**
	 * Getter-method for attribute isAbstract
	 *
	 * @precondition true;
	 * 
	 * @return  Returns the attribute isAbstract
	 * 
	 */                         
	public boolean isAbstract () {
		
		
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}
	                           
	/**
	 * Setter-method for attribute isAbstract
	 *
	 * @precondition true;
	 * 
	 */
	public void setAbstract (boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		__isAbstract = newValue;
		
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
	
	
	/**
	 * Getter-method for navigation lastChangedBy
	 *
	 * @precondition true;
	 * 
	 * @return  Returns one ModelElement object.
	 *          returns null if there is no such object.
	 * 
	 */                          
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		
		// Queries the second end of the association for this object. If several objects come back,
		// only the first is returned; a null or empty list yields null.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		
		User o = null;
		if ((list != null) && (list.size() > 0)) {
			o = (User) list.iterator().next();
		}

		return o;
	}
	                            
	/**
	 * Setter-method for navigation lastChangedBy
	 *
	 * @precondition true;
	 * 
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Adds a link with the new value in the first position and this object in the second. This
		// method removes no earlier link and does not change the object state or record a changed
		// attribute.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	
	/**
	 * Getter-method for navigation responsible
	 *
	 * @precondition true;
	 * 
	 * @return  Returns one ModelElement object.
	 *          returns null if there is no such object.
	 * 
	 */                          
	public User getResponsible() {
		assertConnectionOpen("getResponsible");
		
		// Single-valued lookup: the first element of the second-end query, or null when nothing is
		// linked.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		
		User o = null;
		if ((list != null) && (list.size() > 0)) {
			o = (User) list.iterator().next();
		}

		return o;
	}
	                            
	/**
	 * Setter-method for navigation responsible
	 *
	 * @precondition true;
	 * 
	 */
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Adds the link without removing an earlier one here, so getResponsible returns whichever
		// element the query lists first.
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	
	/**
	 * Getter-method for navigation softwarePackage
	 *
	 * @precondition true;
	 * 
	 * @return  Returns one ModelElement object.
	 *          returns null if there is no such object.
	 * 
	 */                          
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		
		// Reads the linked object from the second end and casts the first result to
		// SoftwarePackage, or returns null when the list is null or empty.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		
		SoftwarePackage o = null;
		if ((list != null) && (list.size() > 0)) {
			o = (SoftwarePackage) list.iterator().next();
		}

		return o;
	}
	                            
	/**
	 * Setter-method for navigation softwarePackage
	 *
	 * @precondition true;
	 * 
	 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Link creation is left entirely to the associations container; no field of this object
		// changes.
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	
	/**
	 * Getter-method for navigation dependsOn
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                          
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		
		// The returned list is passed through unchanged unless the object is read-only, in which
		// case it is wrapped in UnmodifiableList. refSetValue adds to this relation by calling
		// addAll on whatever this method returns.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation usedBy
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                          
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		
		// Uses the same association id as getDependsOn but queries the first end, so the two
		// methods navigate one association in opposite directions.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation sendDataTo
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                          
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		
		// Second-end query on the association that getReceiveDataFrom reads from its first end.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation receiveDataFrom
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                          
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		
		// Opposite direction of getSendDataTo on the same association id.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation displayedIn
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                          
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		
		// Queries the first end of this association; no method here reads its other end.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation objectType
	 *
	 * @precondition true;
	 * 
	 * @return  Returns one ModelElement object.
	 *          returns null if there is no such object.
	 * 
	 */                          
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		
		// Returns the first linked TlogoObjectType, or null when none is linked.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		
		TlogoObjectType o = null;
		if ((list != null) && (list.size() > 0)) {
			o = (TlogoObjectType) list.iterator().next();
		}

		return o;
	}
	                            
	/**
	 * Setter-method for navigation objectType
	 *
	 * @precondition true;
	 * 
	 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Same argument order as the other single-valued setters except setNamespace: the new
		// value goes first and this object second.
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	
	/**
	 * Getter-method for navigation clientDependency
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                           
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		
		// First-end query. The result is wrapped as unmodifiable only in read-only state.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation constraint
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                           
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		
		// Returns the live query result unless the object is read-only.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation importer
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                           
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
		
		// First-end query on its own association id, wrapped only in read-only state.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation namespace
	 *
	 * @precondition true;
	 * 
	 * @return  Returns one ModelElement object.
	 *          returns null if there is no such object.
	 * 
	 */                           
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		
		// Uses the same association id as getOwnedElement but queries the first end, returning the
		// first result or null.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		
		Namespace o = null;
		if ((list != null) && (list.size() > 0)) {
			o = (Namespace) list.iterator().next();
		}

		return o;
	}
	                            
	/**
	 * Setter-method for navigation namespace
	 *
	 * @precondition true;
	 * 
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		
		// Unlike the other single-valued setters, this one passes this object first and the new
		// value second, matching getNamespace reading this association through queryFirstEnd.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	
	/**
	 * Getter-method for navigation ownedElement
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                           
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		
		// Second-end query on the namespace association. refDelete deletes every element returned
		// here.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation feature
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                           
	public List getFeature() {
		assertConnectionOpen("getFeature");
		
		// Returns a List rather than a Collection, and refSetValue casts its value to List for
		// this feature.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            
	/**
	 * Getter-method for navigation deployedSoftwareSystem
	 *
	 * @precondition true;
	 * 
	 * @return  Returns a List with objects. The list can be empty.
	 * 
	 */                           
	public Collection getDeployedSoftwareSystem() {
		assertConnectionOpen("getDeployedSoftwareSystem");
		
		// Second-end query, wrapped as unmodifiable in read-only state.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("04BE2218-13B7-415F-32BC-B88EE0BE", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list) ;
		return list;
	}
	                            
	                            

	/**
	 * Requires a non-null repository with an open connection, because the texts are stored under
	 * the connection locale's language. Kind arguments that implement IMMRInstance get this object
	 * as their immediate composite. The state is not marked changed, no attribute names are
	 * recorded, and no relations are linked.
	 */
	public ErpSystem (IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		super(repository);
		
		___init();
		// A null textShort is stored as a null entry, which getTextShort treats as a cache miss
		// and so reads from the repository.
		__textShort.put((get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()), textShort);
		__textLong.put((get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()), textLong);
		__tlogo = tlogo;
		// The same composite assignment is made in refSetValue for kind values, and
		// set___Repository and clearTransientAttributes later forward to these same five kind
		// fields.
		if (tlogo instanceof IMMRInstance)
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance)
			((IMMRInstance)origin).set___ImmediateComposite(this);
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;
	}

	/**
	 * Sets the type identity fields inherited from RefObject. Because set___MofIdMetaObject has an
	 * empty body, the meta object id assigned here cannot be replaced later through that setter.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		
		___qualifiedNameOfType = new String[] {"bi", "whm", "ErpSystem"};
		___mofIdMetaObject = "B638A45D-CDE2-4341-0E4F-F74653A4";
		___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};
	}
	
	/**
	 * The clone is created in the same repository, takes this object's mmr id, then receives the
	 * attribute values through ___copy. Associations are not copied here, and the text maps are
	 * refilled by clear and putAll into the clone's own map objects.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone() {
		IMMRInstance mmri = new ErpSystem(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	public boolean throwsConstraintViolations() {
		// Constant for every instance of this class.
		return true;
	}
	
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// The meta object id is read only.
	}
	
	//		
	//	FeatureID for every Attribute in this instance 
	//
	private static transient Map ___mapFeatureId = null;
    /**
     * These ids are the case labels of the switch statements in refSetValue and refGetValue and
     * must stay unique. Several names can share one id, as the AllLanguages names do. Adding a
     * feature needs a constant, a map entry and a case in both methods.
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
    public static final int ___FeatureID_deployedSoftwareSystem = 34;
    public static final int ___FeatureID____description = 35;
	public static final int ___FeatureID____qualifiedNameOfType = 36;
	public static final int ___FeatureID____deployUnit = 37;

	// Map every feature name to its FeatureID
	//
	public void initFeatureConstants() {
		// Built once on the first reflective call on any instance and then shared by all of them,
		// since the field is static.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// Shares id 0 with "textShort". refGetValue tells the two names apart and returns the
			// whole map, but refSetValue does not, so setting "textShortAllLanguages" stores a
			// String as the current-language short text.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			// Same sharing as for the short text: refGetValue returns the long-text map for this
			// name, while refSetValue treats it as "textLong".
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The upper-case spelling is the only accepted reflective name for the componentBct
			// field.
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
			___mapFeatureId.put("deployedSoftwareSystem", new Integer(___FeatureID_deployedSoftwareSystem));
			// These three names with leading underscores reach properties inherited from the
			// superclass rather than fields declared here.
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}
			
	
	/**
	 * A null name throws InvalidNameException and an unknown name throws InvalidCallException.
	 * Plain attributes are assigned directly, with no read-only check and no changed-attribute
	 * record, while the single-valued relations go through the public setters, which ignore the
	 * call in read-only state.
	 */
	public void refSetValue(String featureName, Object value) {
		
			assertConnectionOpen("refSetValue(...)");
			// Do parameter check		
			if (featureName == null)
				throw new InvalidNameException(featureName);
	    	
			// First prepare feature constants
			initFeatureConstants();
	    
			// Find correct featureId
			Integer tempFeatureId = (Integer)___mapFeatureId.get(featureName);
			String[] ___tempQualifiedName = null;
			
			int ___tempFeatureId;
			if (tempFeatureId != null){
					___tempFeatureId = tempFeatureId.intValue();
				} 
			else { 
					throw new InvalidCallException(featureName, null, "refSetValue()");
				}		
			
			switch (___tempFeatureId) {
					
						case ___FeatureID_textShort:
							// Stores the value, which may be null, under the current connection
							// language and marks the object changed. refDelete uses this with null
							// to clear the current-language text.
							__textShort.put((get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()), (String)value);
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
						break;
        	            case ___FeatureID_textLong:
							__textLong.put((get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()), (String)value);
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
						break;
        	            case ___FeatureID_tlogo:
        	            	// The getter's result is discarded; its only visible effect here is to
        	            	// run the connection check again before the assignment.
        	            	getTlogo(); 
							// A value of another type fails with a ClassCastException. A kind
							// value that is an IMMRInstance gets this object as its composite, as
							// in the full constructor.
							__tlogo = (TlogoKind)value;
							if (value instanceof IMMRInstance)
								((IMMRInstance)value).set___ImmediateComposite(this);
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_originalLanguage:
        	            	getOriginalLanguage(); 
							__originalLanguage = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_generated:
        	            	isGenerated(); 
							// Unboxing means a null value throws a NullPointerException and a
							// non-Boolean throws a ClassCastException.
							__generated = ((Boolean)value).booleanValue();
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_contentRelease:
        	            	getContentRelease(); 
							__contentRelease = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_contentTimeStamp:
        	            	getContentTimeStamp(); 
							__contentTimeStamp = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_componentBct:
        	            	getComponentBct(); 
							__componentBct = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_lastChangeAt:
        	            	getLastChangeAt(); 
							__lastChangeAt = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_objectStatus:
        	            	getObjectStatus(); 
							__objectStatus = (ObjectStatusKind)value;
							if (value instanceof IMMRInstance)
								((IMMRInstance)value).set___ImmediateComposite(this);
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_objectVersion:
        	            	getObjectVersion(); 
							__objectVersion = (ObjectVersionKind)value;
							if (value instanceof IMMRInstance)
								((IMMRInstance)value).set___ImmediateComposite(this);
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_owner:
        	            	getOwner(); 
							__owner = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_icon:
        	            	getIcon(); 
							__icon = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_queryElementType:
        	            	getQueryElementType(); 
							__queryElementType = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_techname:
        	            	getTechname(); 
							__techname = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_origin:
        	            	getOrigin(); 
							__origin = (OriginKind)value;
							if (value instanceof IMMRInstance)
								((IMMRInstance)value).set___ImmediateComposite(this);
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_name:
        	            	getName(); 
							__name = (String)value;
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_visibility:
        	            	getVisibility(); 
							__visibility = (VisibilityKind)value;
							if (value instanceof IMMRInstance)
								((IMMRInstance)value).set___ImmediateComposite(this);
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_isAbstract:
        	            	isAbstract(); 
							// Same unboxing rule as for generated: the value must be a non-null
							// Boolean.
							__isAbstract = ((Boolean)value).booleanValue();
							set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
                    	break;
        	            case ___FeatureID_lastChangedBy:
							// Delegates to the public setter, so the read-only check and link
							// creation happen there, and the object state is not changed.
							setLastChangedBy((User)value);
						break;
        	            case ___FeatureID_responsible:
							setResponsible((User)value);
						break;
        	            case ___FeatureID_softwarePackage:
							setSoftwarePackage((SoftwarePackage)value);
						break;
        	            case ___FeatureID_dependsOn:
							// Adds all elements of the given Collection to the list returned by
							// getDependsOn. In read-only state that list is the UnmodifiableList
							// wrapper.
							getDependsOn().addAll((Collection)value);
						break;
        	            case ___FeatureID_usedBy:
							getUsedBy().addAll((Collection)value);
						break;
        	            case ___FeatureID_sendDataTo:
							getSendDataTo().addAll((Collection)value);
						break;
        	            case ___FeatureID_receiveDataFrom:
							getReceiveDataFrom().addAll((Collection)value);
						break;
        	            case ___FeatureID_displayedIn:
							getDisplayedIn().addAll((Collection)value);
						break;
        	            case ___FeatureID_objectType:
							setObjectType((TlogoObjectType)value);
						break;
        	            case ___FeatureID_clientDependency:
							getClientDependency().addAll((Collection)value);
						break;
        	            case ___FeatureID_constraint:
							getConstraint().addAll((Collection)value);
						break;
        	            case ___FeatureID_importer:
							getImporter().addAll((Collection)value);
						break;
        	            case ___FeatureID_namespace:
							setNamespace((Namespace)value);
						break;
        	            case ___FeatureID_ownedElement:
							getOwnedElement().addAll((Collection)value);
						break;
        	            case ___FeatureID_feature:
							// This relation's value must be a List, matching the return type of
							// getFeature.
							getFeature().addAll((List)value);
						break;
        	            case ___FeatureID_deployedSoftwareSystem:
							getDeployedSoftwareSystem().addAll((Collection)value);
						break;
						case ___FeatureID____description:
							set___Description((String)value);
							break;
						case ___FeatureID____qualifiedNameOfType:
                            // Converts the string form into the name array with
                            // decodeMmrQualifiedName. refGetValue produces that string form with
                            // encodeMmrQualifiedName.
                            ___tempQualifiedName = Utilities.getUtilities().decodeMmrQualifiedName ((String)value);
                            set___QualifiedNameOfType( ___tempQualifiedName );
							break;
                        case ___FeatureID____deployUnit:
                            set___DeployUnit( (String)value );
                            break;

						// Every id in the feature map has a case above, so this branch is reached
						// only if the map and the switch fall out of step.
						default:
							throw new InvalidCallException(featureName, null, "refSetValue()");
					} 

	}		



	/**
	 * Uses the same null-name check and name-to-id lookup as refSetValue, and returns the boolean
	 * features boxed as Boolean.
	 */
	public Object refGetValue(String featureName) {
			
			assertConnectionOpen("refGetValue(...)");
		
			// Variable for processing reflective methods
			Object oReturn = null;
			
			// Do parameter check		
			if (featureName == null)
				throw new InvalidNameException(featureName);
			
			// First prepare feature constants
			initFeatureConstants();
			
			// Find correct featureId
			Integer tempFeatureId = (Integer)___mapFeatureId.get(featureName);
			int ___tempFeatureId;
			if (tempFeatureId != null){
					___tempFeatureId = tempFeatureId.intValue();
			   } 
			else { 
					throw new InvalidCallException(featureName, null, "refGetValue()");
				}		
			
			switch (___tempFeatureId) {
					
						case ___FeatureID_textShort:
                            if (featureName.compareTo("textShort") == 0) {
                                // Reads only the cache for the current language and, unlike
                                // getTextShort, never queries the repository, so it returns null
                                // until the text has been loaded or set.
                                oReturn = __textShort.get((get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage());
                            }
                            else if (featureName.compareTo("textShortAllLanguages") == 0) {
                                // Returns the live map, as getTextShortAllLanguages does.
                                oReturn = __textShort;
                            };
						break;
        	            case ___FeatureID_textLong:
                            if (featureName.compareTo("textLong") == 0) {
                                // Cache-only read of the current-language long text; a language
                                // that has not been loaded yet gives null.
                                oReturn = __textLong.get((get___Repository().getConnection().getConnectionSpec().getLocale()).getLanguage());
                            }
                            else if (featureName.compareTo("textLongAllLanguages") == 0) {
                                oReturn = __textLong;
                            };
						break;
        	            case ___FeatureID_tlogo:
							oReturn = getTlogo();
                    	break;
        	            case ___FeatureID_originalLanguage:
							oReturn = getOriginalLanguage();
                    	break;
        	            case ___FeatureID_generated:
							// Boxed so the result fits the Object return type.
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
        	            case ___FeatureID_deployedSoftwareSystem:
							oReturn = getDeployedSoftwareSystem();
                    	break;
						case ___FeatureID____description:
							oReturn = get___Description();
							break;
						case ___FeatureID____qualifiedNameOfType:
							// Returns the qualified name as a single encoded string rather than
							// the array held by the superclass.
							oReturn = Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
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
	 * After the connection check, returns null for any operation name and arguments; this class
	 * defines no operations to invoke.
	 */
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) 
		throws RefException {
			
			assertConnectionOpen("refInvokeOperation(...)");
			Object oReturn = null;
			return oReturn;
	}

    /**
     * Runs the superclass copy first and copies the attributes only when the source implements the
     * ErpSystem interface. The values are read through the source's getters, so the source's
     * connection check runs as well. Kind values are shared by reference, while the text maps are
     * refilled entry by entry. The object state is not changed.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o); 	
        if (o instanceof com.sap.ip.bi.whm.ErpSystem) {
            if (__textShort == null)
                __textShort = new HashMap();
            // Clearing first makes the result an exact copy of the source's languages, with no
            // entries left over from this object's earlier cache.
            __textShort.clear() ;
            __textShort.putAll(((com.sap.ip.bi.whm.ErpSystem)o).getTextShortAllLanguages());
            if (__textLong == null)
                __textLong = new HashMap();
            __textLong.clear() ;
            __textLong.putAll(((com.sap.ip.bi.whm.ErpSystem)o).getTextLongAllLanguages());
            __tlogo = ((com.sap.ip.bi.whm.ErpSystem)o).getTlogo();
            __originalLanguage = ((com.sap.ip.bi.whm.ErpSystem)o).getOriginalLanguage();
            __generated = ((com.sap.ip.bi.whm.ErpSystem)o).isGenerated();
            __contentRelease = ((com.sap.ip.bi.whm.ErpSystem)o).getContentRelease();
            __contentTimeStamp = ((com.sap.ip.bi.whm.ErpSystem)o).getContentTimeStamp();
            __componentBct = ((com.sap.ip.bi.whm.ErpSystem)o).getComponentBct();
            __lastChangeAt = ((com.sap.ip.bi.whm.ErpSystem)o).getLastChangeAt();
            __objectStatus = ((com.sap.ip.bi.whm.ErpSystem)o).getObjectStatus();
            __objectVersion = ((com.sap.ip.bi.whm.ErpSystem)o).getObjectVersion();
            __owner = ((com.sap.ip.bi.whm.ErpSystem)o).getOwner();
            __icon = ((com.sap.ip.bi.whm.ErpSystem)o).getIcon();
            __queryElementType = ((com.sap.ip.bi.whm.ErpSystem)o).getQueryElementType();
            __techname = ((com.sap.ip.bi.whm.ErpSystem)o).getTechname();
            __origin = ((com.sap.ip.bi.whm.ErpSystem)o).getOrigin();
            __name = ((com.sap.ip.bi.whm.ErpSystem)o).getName();
            __visibility = ((com.sap.ip.bi.whm.ErpSystem)o).getVisibility();
            __isAbstract = ((com.sap.ip.bi.whm.ErpSystem)o).isAbstract();
        }
    } 

	/**
	 * Deletes the refObject. The object cannot be used any more after this.
	 * 
	 * @precondition true;
	 * 
	 */                           
	public void refDelete() {
		
		((Repository)get___Repository()).setRefDeleteRunning(true);
		
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		
		Object txtVal = refGetValue("textShort");
		ro = (txtVal instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txtVal : null;
		if(ro != null)
			list.add(ro);
		// Clears only the current-language short text and marks the object changed; entries for
		// other languages stay in the map.
		refSetValue("textShort", null);
		
		txtVal = refGetValue("textLong");
		ro = (txtVal instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)txtVal : null;
		if(ro != null)
			list.add(ro);
		// Same as for the short text: only the current language's entry is set to null.
		refSetValue("textLong", null);
		
		Collection c = null;
		
		// Collects the objects returned by the second-end namespace query so they are deleted
		// together with this object.
		c = (Collection)refGetValue("ownedElement");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if(ro != null)
			list.add(ro);
		}
		
		// Collects the feature list as well; null entries are skipped.
		c = (Collection)refGetValue("feature");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if(ro != null)
			list.add(ro);
		}
		
		// Delete the object itself and all its components.
		
		list.add(this);
		i = list.iterator();

		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			
			if(ro != null) {
				// The equality test keeps refDelete from calling itself on this object, while
				// removeAllLinks below still runs for this object.
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro);
			}
		}
	
		// After all links are gone, the instance is removed from its class through
		// IRefClass.deleteInstance, and the delete-running flag is reset.
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		
		((Repository)get___Repository()).setRefDeleteRunning(false);
	}
	
	/**
	 * Returns a new map with three entries. The "textShort" and "textLong" values are the live
	 * language maps, not copies.
	 */
	public Map get___AllTextsLanguageDependent() {
		
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		return map;
	}
	
    /**
     * After the superclass stores the repository, it is forwarded to each of the five kind-valued
     * fields that implement IMMRInstance, the same fields that receive this object as their
     * composite.
     */
    public void set___Repository(IRepository repository) {
    	super.set___Repository(repository);

		if (__tlogo instanceof IMMRInstance)
			((IMMRInstance)__tlogo).set___Repository(repository);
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
	 * Forwards the clearing to the same five kind-valued fields after the superclass has cleared
	 * its own.
	 */
	public void clearTransientAttributes() {
    	super.clearTransientAttributes();
    	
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
	 * Includes only the plain attributes; texts and relations are left out. The keys use the
	 * reflective names, including "componentBCT", and each getter runs the connection check.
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
	 * Adds every relation name plus the five kind-valued attributes to the superclass's set. The
	 * String and boolean attributes and the two texts are not added.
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
		transientFields.add("deployedSoftwareSystem");
	}
    
}
