package com.sap.ip.bi.core.impl;

import java.lang.Object;
import java.lang.Integer;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;

/**
 * Repository object for a System in package bi.core. Plain attributes are held in fields.
 * References are stored as links in the repository's associations container and are read from it
 * on every call. Every public accessor first asserts that the connection is open.
 */
public class System extends com.sap.ip.mmr.mof14.generic.RefObject implements Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.core.System
{

   // Constants for static attributes
   static final long serialVersionUID = -1803461041;



   /**
    * Constructor for new instances.
    */
   public System()
   {
      // No repository is attached yet, so language-dependent texts cannot be stored until one is
      // set.
      ___init();
   }


   /**
    * Constructor for new local instances.
    */
   public System(com.sap.ip.mmr.IRepository repository)
   {
      super(repository);
      ___init();
   }

	/**
	 * The actual repository language will be automatically added.
	 */
	protected Map __textShort = new java.util.HashMap();

	/**
	 * Get the attribute "textShort"
	 *
	 * @returns textShort Attribute "textShort"
	 */
	public String getTextShort()
	{
		// Only the text stored under "textShort" is returned and cached for the current
		// language. If no short text comes back, null is returned and the next call queries the
		// repository again.
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu= get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textShort.get(langu);
			if (desc == null) {
				// On a cache miss, every text the repository holds for this object in that
				// language is applied through refSetValue. Each returned name must be one
				// refSetValue knows, or an InvalidCallException is thrown. Applying them can mark
				// this object as changed.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				for (Iterator iter = map.keySet().iterator();iter.hasNext(); ) {
					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);
					if (atrName.compareTo("textShort") == 0) {desc = txt; __textShort.put(langu,desc);}
					refSetValue(atrName,txt);
				}
			}
			return desc;
		} else {return null;}
	}

	/**
	 * Get the attribute "textShort" in all languages.
	 *
	 * @returns textShort Attribute "textShort"
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException{
		 // Returns the live map keyed by language code, not a copy. Changes made by the caller
		 // alter this object without going through setTextShort, so the state is not marked
		 // changed.
		 return __textShort;
	}

	/**
	 * Get the attribute "textShort"  in all languages.
	 * DO NOT USE!
	 *
	 * @returns textShort Attribute "textShort"
	 */
	public Map get__textShort()
	{
		return __textShort;
	}

	/**
	 * Add the attribute "textShort"  in all languages.
	 * DO NOT USE!
	 *
	 * @param data Texts of attribute "textShort" by language
	 */
	public void set__textShort(Map data)
	{
		// Merges into the existing texts. Languages missing from data keep their text, and a null
		// map is ignored.
		if (data != null ) {
			__textShort.putAll(data);
		}
	}

	/**
	 * Set the attribute "textShort"
	 *
	 * @param newValue The new value for attribute "textShort"
	 */
	public void setTextShort(String newValue)
	{
		// A read-only object ignores the call without an error, as every setter here does.
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		if (__textShort == null) {__textShort = new HashMap();}
		// The text is keyed by the connection locale's language, so without a repository it is not
		// stored. The attribute name is still recorded as changed.
		if (get___Repository() != null) {
		
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu,newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}

	/**
	 * The actual repository language will be automatically added.
	 */
	protected Map __textLong = new HashMap();

	/**
	 * Get the attribute "textLong"
	 *
	 * @returns textLong Attribute "textLong"
	 */
	public String getTextLong()
	{
		// Same loading and caching rules as getTextShort, on the long-text map.
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu= get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);
			if (desc == null) {
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				for (Iterator iter = map.keySet().iterator();iter.hasNext(); ) {
					String atrName = (String)iter.next();
					String txt = (String)map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {desc = txt; __textLong.put(langu,desc);}
					refSetValue(atrName,txt);
				}
			}
			return desc;
		} else {return null;}
	}

	/**
	 * Get the attribute "textLong" in all languages.
	 *
	 * @returns textLong Attribute "textLong"
	 */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException{
		 return __textLong;
	}

	/**
	 * Get the attribute "textLong"  in all languages.
	 * DO NOT USE!
	 *
	 * @returns textLong Attribute "textLong"
	 */
	public Map get__textLong()
	{
		return __textLong;
	}

	/**
	 * Add the attribute "textLong"  in all languages.
	 * DO NOT USE!
	 *
	 * @param data Texts of attribute "textLong" by language
	 */
	public void set__textLong(Map data)
	{
		// Merges into the existing texts; a null map is ignored.
		if (data != null ) {
			__textLong.putAll(data);
		}
	}

	/**
	 * Set the attribute "textLong"
	 *
	 * @param newValue The new value for attribute "textLong"
	 */
	public void setTextLong(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		if (__textLong == null) {__textLong = new HashMap();}
		if (get___Repository() != null) {
		
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu,newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	/**
	 * Storage for the value of the attribute "tlogo".
	 *
	 * DO NOT USE!
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo = null;

	/**
	 * Get the attribute "tlogo"
	 *
	 * @returns tlogo Attribute "tlogo"
	 */
	public com.sap.ip.bi.core.TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Set the attribute "tlogo"
	 *
	 * @param newValue The new value for attribute "tlogo"
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// The read-only check comes first, so a read-only object keeps its value and its state.
		__tlogo = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

	/**
	 * Get the attribute "tlogo"  as String.
	 * DO NOT USE!
	 *
	 * @returns tlogo Attribute "tlogo"
	 */
	public String get__tlogo()
	{
		// Null-safe string form of the enum value.
		if (__tlogo == null) return null;
		return __tlogo.toString();
	}

	/**
	 * Set the attribute "tlogo"  as String.
	 * DO NOT USE!
	 */
	public void set__tlogo(String value)
	{
		// The string is turned back into the enum through forName, without a read-only check or a
		// state change.
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}

	/**
	 * Storage for the value of the attribute "originalLanguage".
	 *
	 * DO NOT USE!
	 */
	protected String __originalLanguage = null;

	/**
	 * Get the attribute "originalLanguage"
	 *
	 * @returns originalLanguage Attribute "originalLanguage"
	 */
	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
	 * Set the attribute "originalLanguage"
	 *
	 * @param newValue The new value for attribute "originalLanguage"
	 */
	public void setOriginalLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__originalLanguage = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * Storage for the value of the attribute "generated".
	 *
	 * DO NOT USE!
	 */
	protected boolean __generated = false;

	/**
	 * Get the attribute "generated"
	 * <br><b>specified attribute default: false</b> (generated)
	 *
	 * @returns generated Attribute "generated"
	 */
	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/**
	 * Set the attribute "generated"
	 *
	 * @param newValue The new value for attribute "generated"
	 */
	public void setGenerated(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__generated = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

	/**
	 * Storage for the value of the attribute "contentRelease".
	 *
	 * DO NOT USE!
	 */
	protected String __contentRelease = null;

	/**
	 * Get the attribute "contentRelease"
	 *
	 * @returns contentRelease Attribute "contentRelease"
	 */
	public String getContentRelease()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	/**
	 * Set the attribute "contentRelease"
	 *
	 * @param newValue The new value for attribute "contentRelease"
	 */
	public void setContentRelease(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentRelease = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

	/**
	 * Storage for the value of the attribute "contentTimeStamp".
	 *
	 * DO NOT USE!
	 */
	protected String __contentTimeStamp = null;

	/**
	 * Get the attribute "contentTimeStamp"
	 *
	 * @returns contentTimeStamp Attribute "contentTimeStamp"
	 */
	public String getContentTimeStamp()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	/**
	 * Set the attribute "contentTimeStamp"
	 *
	 * @param newValue The new value for attribute "contentTimeStamp"
	 */
	public void setContentTimeStamp(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentTimeStamp = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

	/**
	 * Storage for the value of the attribute "componentBCT".
	 *
	 * DO NOT USE!
	 */
	protected String __componentBct = null;

	/**
	 * Get the attribute "componentBCT"
	 *
	 * @returns componentBct Attribute "componentBCT"
	 */
	public String getComponentBct()
	{
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * Set the attribute "componentBCT"
	 *
	 * @param newValue The new value for attribute "componentBCT"
	 */
	public void setComponentBct(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__componentBct = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}

	/**
	 * Storage for the value of the attribute "lastChangeAt".
	 *
	 * DO NOT USE!
	 */
	protected String __lastChangeAt = null;

	/**
	 * Get the attribute "lastChangeAt"
	 *
	 * @returns lastChangeAt Attribute "lastChangeAt"
	 */
	public String getLastChangeAt()
	{
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/**
	 * Set the attribute "lastChangeAt"
	 *
	 * @param newValue The new value for attribute "lastChangeAt"
	 */
	public void setLastChangeAt(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__lastChangeAt = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	/**
	 * Storage for the value of the attribute "objectStatus".
	 *
	 * DO NOT USE!
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	/**
	 * Get the attribute "objectStatus"
	 *
	 * @returns objectStatus Attribute "objectStatus"
	 */
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	/**
	 * Set the attribute "objectStatus"
	 *
	 * @param newValue The new value for attribute "objectStatus"
	 */
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__objectStatus = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Get the attribute "objectStatus"  as String.
	 * DO NOT USE!
	 *
	 * @returns objectStatus Attribute "objectStatus"
	 */
	public String get__objectStatus()
	{
		if (__objectStatus == null) return null;
		return __objectStatus.toString();
	}

	/**
	 * Set the attribute "objectStatus"  as String.
	 * DO NOT USE!
	 */
	public void set__objectStatus(String value)
	{
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}

	/**
	 * Storage for the value of the attribute "objectVersion".
	 *
	 * DO NOT USE!
	 */
	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion = null;

	/**
	 * Get the attribute "objectVersion"
	 *
	 * @returns objectVersion Attribute "objectVersion"
	 */
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/**
	 * Set the attribute "objectVersion"
	 *
	 * @param newValue The new value for attribute "objectVersion"
	 */
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__objectVersion = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Get the attribute "objectVersion"  as String.
	 * DO NOT USE!
	 *
	 * @returns objectVersion Attribute "objectVersion"
	 */
	public String get__objectVersion()
	{
		if (__objectVersion == null) return null;
		return __objectVersion.toString();
	}

	/**
	 * Set the attribute "objectVersion"  as String.
	 * DO NOT USE!
	 */
	public void set__objectVersion(String value)
	{
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}

	/**
	 * Storage for the value of the attribute "owner".
	 *
	 * DO NOT USE!
	 */
	protected String __owner = null;

	/**
	 * Get the attribute "owner"
	 *
	 * @returns owner Attribute "owner"
	 */
	public String getOwner()
	{
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/**
	 * Set the attribute "owner"
	 *
	 * @param newValue The new value for attribute "owner"
	 */
	public void setOwner(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__owner = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

	/**
	 * Storage for the value of the attribute "icon".
	 *
	 * DO NOT USE!
	 */
	protected String __icon = null;

	/**
	 * Get the attribute "icon"
	 *
	 * @returns icon Attribute "icon"
	 */
	public String getIcon()
	{
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	/**
	 * Set the attribute "icon"
	 *
	 * @param newValue The new value for attribute "icon"
	 */
	public void setIcon(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__icon = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

	/**
	 * Storage for the value of the attribute "queryElementType".
	 *
	 * DO NOT USE!
	 */
	protected String __queryElementType = null;

	/**
	 * Get the attribute "queryElementType"
	 *
	 * @returns queryElementType Attribute "queryElementType"
	 */
	public String getQueryElementType()
	{
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	/**
	 * Set the attribute "queryElementType"
	 *
	 * @param newValue The new value for attribute "queryElementType"
	 */
	public void setQueryElementType(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__queryElementType = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

	/**
	 * Storage for the value of the attribute "techname".
	 *
	 * DO NOT USE!
	 */
	protected String __techname = null;

	/**
	 * Get the attribute "techname"
	 *
	 * @returns techname Attribute "techname"
	 */
	public String getTechname()
	{
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	/**
	 * Set the attribute "techname"
	 *
	 * @param newValue The new value for attribute "techname"
	 */
	public void setTechname(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__techname = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

	/**
	 * Storage for the value of the attribute "origin".
	 *
	 * DO NOT USE!
	 */
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	/**
	 * Get the attribute "origin"
	 *
	 * @returns origin Attribute "origin"
	 */
	public com.sap.ip.bi.core.OriginKind getOrigin()
	{
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	/**
	 * Set the attribute "origin"
	 *
	 * @param newValue The new value for attribute "origin"
	 */
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__origin = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

	/**
	 * Get the attribute "origin"  as String.
	 * DO NOT USE!
	 *
	 * @returns origin Attribute "origin"
	 */
	public String get__origin()
	{
		if (__origin == null) return null;
		return __origin.toString();
	}

	/**
	 * Set the attribute "origin"  as String.
	 * DO NOT USE!
	 */
	public void set__origin(String value)
	{
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}

	/**
	 * Storage for the value of the attribute "name".
	 *
	 * DO NOT USE!
	 */
	protected String __name = null;

	/**
	 * Get the attribute "name"
	 *
	 * @returns name Attribute "name"
	 */
	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * Set the attribute "name"
	 *
	 * @param newValue The new value for attribute "name"
	 */
	public void setName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__name = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Get the internal storage of the attribute "name" without any conversion.
	 * DO NOT USE!
	 *
	 * @returns name Attribute "name"
	 */
	protected String get___NameMetamodelSpecific()
	{
		// Returns the stored name without going through the connection check.
		return __name;
	}

	/**
	 * Storage for the value of the attribute "visibility".
	 *
	 * DO NOT USE!
	 */
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	/**
	 * Get the attribute "visibility"
	 *
	 * @returns visibility Attribute "visibility"
	 */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Set the attribute "visibility"
	 *
	 * @param newValue The new value for attribute "visibility"
	 */
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__visibility = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Get the attribute "visibility"  as String.
	 * DO NOT USE!
	 *
	 * @returns visibility Attribute "visibility"
	 */
	public String get__visibility()
	{
		if (__visibility == null) return null;
		return __visibility.toString();
	}

	/**
	 * Set the attribute "visibility"  as String.
	 * DO NOT USE!
	 */
	public void set__visibility(String value)
	{
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	/**
	 * Storage for the value of the attribute "isAbstract".
	 *
	 * DO NOT USE!
	 */
	protected boolean __isAbstract = false;

	/**
	 * Get the attribute "isAbstract"
	 * <br><b>specified attribute default: false</b> (isAbstract)
	 *
	 * @returns isAbstract Attribute "isAbstract"
	 */
	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Set the attribute "isAbstract"
	 *
	 * @param newValue The new value for attribute "isAbstract"
	 */
	public void setAbstract(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__isAbstract = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * Get the link object for the reference "lastChangedBy"
	 *
	 * @returns lastChangedBy of Type User
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy()
	{
		assertConnectionOpen("getLastChangedBy");
		// Only the first linked object is returned, and null when there is no link.
		List list = get___Repository().getAssociationsContainer().querySecondEnd
		    ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) o = list.iterator().next();
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	/**
	 * Set the link object for the reference "lastChangedBy"
	 *
	 * @param newValue The new Value for reference "lastChangedBy"
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setLastChangedBy");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// Only adds a link. Unlike the attribute setters, it leaves the state and the
		// changed-attribute names as they are.
		get___Repository().getAssociationsContainer().refAddLink
		    ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}

	/**
	 * Get the link object for the reference "responsible"
	 *
	 * @returns responsible of Type User
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible()
	{
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd
		    ("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) o = list.iterator().next();
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	/**
	 * Set the link object for the reference "responsible"
	 *
	 * @param newValue The new Value for reference "responsible"
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setResponsible");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink
		    ("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}

	/**
	 * Get the link object for the reference "softwarePackage"
	 *
	 * @returns softwarePackage of Type SoftwarePackage
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd
		    ("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) o = list.iterator().next();
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}

	/**
	 * Set the link object for the reference "softwarePackage"
	 *
	 * @param newValue The new Value for reference "softwarePackage"
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink
		    ("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}

	/**
	 * Get all links for reference "dependsOn"
	 *
	 * @returns dependsOn of Collection
	 */
	public java.util.Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");
		// dependsOn and usedBy share one association: this getter reads the second end, and
		// getUsedBy reads the first.
		List list = get___Repository().getAssociationsContainer().querySecondEnd
		    ("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		// In read-only state the list is wrapped in an UnmodifiableList. Otherwise the list from
		// the associations container is returned as is, and refSetValue adds to it with addAll.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get all links for reference "usedBy"
	 *
	 * @returns usedBy of Collection
	 */
	public java.util.Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get all links for reference "sendDataTo"
	 *
	 * @returns sendDataTo of Collection
	 */
	public java.util.Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");
		// sendDataTo and receiveDataFrom share one association: this getter reads the second end,
		// and getReceiveDataFrom reads the first.
		List list = get___Repository().getAssociationsContainer().querySecondEnd
		    ("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get all links for reference "receiveDataFrom"
	 *
	 * @returns receiveDataFrom of Collection
	 */
	public java.util.Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get all links for reference "displayedIn"
	 *
	 * @returns displayedIn of Collection
	 */
	public java.util.Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get the link object for the reference "objectType"
	 *
	 * @returns objectType of Type TlogoObjectType
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd
		    ("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) o = list.iterator().next();
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}

	/**
	 * Set the link object for the reference "objectType"
	 *
	 * @param newValue The new Value for reference "objectType"
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink
		    ("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}

	/**
	 * Get all links for reference "clientDependency"
	 *
	 * @returns clientDependency of Collection
	 */
	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get all links for reference "constraint"
	 *
	 * @returns constraint of Collection
	 */
	public java.util.Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get all links for reference "importer"
	 *
	 * @returns importer of Collection
	 */
	public java.util.Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get the link object for the reference "namespace"
	 *
	 * @returns namespace of Type Namespace
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		// namespace and ownedElement are the two ends of one association. namespace is read from
		// the first end here and ownedElement from the second end. setNamespace passes this object
		// as the first argument, the reverse of the other reference setters.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if ((list != null) && (list.size() > 0)) o = list.iterator().next();
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	/**
	 * Set the link object for the reference "namespace"
	 *
	 * @param newValue The new Value for reference "namespace"
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink
		    ("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}

	/**
	 * Get all links for reference "ownedElement"
	 *
	 * @returns ownedElement of Collection
	 */
	public java.util.Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");
		List list = get___Repository().getAssociationsContainer().querySecondEnd
		    ("4DC871F51C292007848254BD1D27EC2D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Get all links for reference "feature"
	 *
	 * @returns feature of List
	 */
	public java.util.List getFeature()
	{
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd
		    ("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) 
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else return list;
	}

	/**
	 * Constructor for local instance creation using a constructor
	 *
	 */
	public System(
		com.sap.ip.mmr.IRepository repository
				, String textShort
				, String textLong
				, com.sap.ip.bi.core.TlogoKind tlogo
				, String originalLanguage
				, boolean generated
				, String contentRelease
				, String contentTimeStamp
				, String componentBct
				, String lastChangeAt
				, com.sap.ip.bi.core.ObjectStatusKind objectStatus
				, com.sap.ip.bi.core.ObjectVersionKind objectVersion
				, String owner
				, String icon
				, String queryElementType
				, String techname
				, com.sap.ip.bi.core.OriginKind origin
				, String name
				, org.omg.cwm.objectmodel.core.VisibilityKind visibility
				, boolean isAbstract)
	{
		// Requires a non-null repository, because the texts are keyed by its connection language
		// right away. Enum-valued arguments that are MMR instances get this object as their
		// immediate composite. No state change or changed attribute names are recorded.
		super(repository);
		___init();
					// The given texts are stored under the current connection language only.
					__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
			textShort);
					__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),
			textLong);
			__tlogo = tlogo;
			if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)tlogo).set___ImmediateComposite(this);
			}

			__originalLanguage = originalLanguage;
			__generated = generated;
			__contentRelease = contentRelease;
			__contentTimeStamp = contentTimeStamp;
			__componentBct = componentBct;
			__lastChangeAt = lastChangeAt;
			__objectStatus = objectStatus;
			if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)objectStatus).set___ImmediateComposite(this);
			}

			__objectVersion = objectVersion;
			if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)objectVersion).set___ImmediateComposite(this);
			}

			__owner = owner;
			__icon = icon;
			__queryElementType = queryElementType;
			__techname = techname;
			__origin = origin;
			if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)origin).set___ImmediateComposite(this);
			}

			__name = name;
			__visibility = visibility;
			if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
				((com.sap.ip.mmr.IMMRInstance)visibility).set___ImmediateComposite(this);
			}

			__isAbstract = isAbstract;
	}
				

	/**
	 * Initialize the meta data of this object.
	 */
	private void ___init() {
			// Sets the type metadata. Every constructor calls this, including the one without a
			// repository.
			___generatorVersion = "2.4.0";
			___qualifiedNameOfType = new String[] { "bi","core","System"};
			___mofIdMetaObject = "7470863C173A1978E1F351238172FE31";
			___qualifiedNameImmediatePackage = new String[] {"bi","core"};
	}

	public IMMRInstance ___clone()
	{
		// The copy lives in the same repository and carries the same MmrId. ___copy then fills the
		// attributes through the source's getters, so the source's connection must be open.
		IMMRInstance mmri =  new System(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * Ignores the value, so the meta-object id set in ___init stays in effect.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the case labels of refSetValue and refGetValue. Renumbering one also changes
	 * the map and both switches.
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
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;


	/**
	 * Builds the name-to-id map once; the map is static and shared by all instances. Each id must
	 * equal the case label that handles it in refSetValue and refGetValue. The key for
	 * componentBct is "componentBCT", matching the name recorded by setComponentBct and used in
	 * get___AttributesValues.
	 */
	public void initFeatureConstants ()
	{
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer (___FeatureID_textShort));
			___mapFeatureId.put("textShortAllLanguages", new Integer (___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer (___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer (___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer (___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer (___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer (___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer (___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer (___FeatureID_contentTimeStamp));
			___mapFeatureId.put("componentBCT", new Integer (___FeatureID_componentBct));
			___mapFeatureId.put("lastChangeAt", new Integer (___FeatureID_lastChangeAt));
			___mapFeatureId.put("objectStatus", new Integer (___FeatureID_objectStatus));
			___mapFeatureId.put("objectVersion", new Integer (___FeatureID_objectVersion));
			___mapFeatureId.put("owner", new Integer (___FeatureID_owner));
			___mapFeatureId.put("icon", new Integer (___FeatureID_icon));
			___mapFeatureId.put("queryElementType", new Integer (___FeatureID_queryElementType));
			___mapFeatureId.put("techname", new Integer (___FeatureID_techname));
			___mapFeatureId.put("origin", new Integer (___FeatureID_origin));
			___mapFeatureId.put("name", new Integer (___FeatureID_name));
			___mapFeatureId.put("visibility", new Integer (___FeatureID_visibility));
			___mapFeatureId.put("isAbstract", new Integer (___FeatureID_isAbstract));
			___mapFeatureId.put("lastChangedBy", new Integer (___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible", new Integer (___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage", new Integer (___FeatureID_softwarePackage));
			___mapFeatureId.put("dependsOn", new Integer (___FeatureID_dependsOn));
			___mapFeatureId.put("usedBy", new Integer (___FeatureID_usedBy));
			___mapFeatureId.put("sendDataTo", new Integer (___FeatureID_sendDataTo));
			___mapFeatureId.put("receiveDataFrom", new Integer (___FeatureID_receiveDataFrom));
			___mapFeatureId.put("displayedIn", new Integer (___FeatureID_displayedIn));
			___mapFeatureId.put("objectType", new Integer (___FeatureID_objectType));
			___mapFeatureId.put("clientDependency", new Integer (___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new Integer (___FeatureID_constraint));
			___mapFeatureId.put("importer", new Integer (___FeatureID_importer));
			___mapFeatureId.put("namespace", new Integer (___FeatureID_namespace));
			___mapFeatureId.put("ownedElement", new Integer (___FeatureID_ownedElement));
			___mapFeatureId.put("feature", new Integer (___FeatureID_feature));
			___mapFeatureId.put("___description", new Integer (___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer (___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer (___FeatureID____deployUnit));

		}
	}

	/**
	 * Sets any feature by name. Scalar attributes are written directly, so unlike the public
	 * setters this neither honours the read-only state nor records the attribute name as changed.
	 * Single references go through their setters and keep the read-only check. Multi-valued
	 * references are appended to with addAll, never replaced.
	 */
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name gets InvalidNameException, and an unknown name gets InvalidCallException.
		if (featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		switch( featureId.intValue() ) {
			case ___FeatureID_textShort:
				// Both "textShort" and "textShortAllLanguages" map to this case, and either name
				// stores value as the single text for the current language only.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter is called only for its connection check; its result is discarded.
				getTlogo();
				__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_generated:
				isGenerated();
				// value must be a Boolean; a null value throws NullPointerException on unboxing.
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
				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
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
				__origin = (com.sap.ip.bi.core.OriginKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_name:
				getName();
				__name = (String)value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangedBy:
				setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
				break;
			case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User)value);
				break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
				break;
			case ___FeatureID_dependsOn:
				// value must be a Collection. Its elements are added to the existing links, which
				// stay in place.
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
				setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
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
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((Collection)value);
				break;
			case ___FeatureID_feature:
				getFeature().addAll((List)value);
				break;
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The string is decoded into the name-segment array; refGetValue encodes it back
				// with the matching encodeMmrQualifiedName.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value);
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException (featureName,null,"refSetValue()");
		}
	}

	/**
	 * Returns a feature by name. Boolean attributes come back boxed, and multi-valued references
	 * come back as the collections their getters return.
	 */
	public Object refGetValue( String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) throw new javax.jmi.reflect.InvalidNameException( featureName );
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
		Object oReturn = null;
		switch( featureId.intValue() ) {
			case ___FeatureID_textShort:
				// Reads the cached text only. Unlike getTextShort it never queries the repository,
				// so null here can mean the text has not been loaded yet.
				if (featureName.compareTo("textShort") == 0) {oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); break;}
				// Both names share one feature id, so the name string decides between one text and
				// the whole language map.
				if (featureName.compareTo("textShortAllLanguages") == 0) {oReturn = __textShort; break;}
				break;
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); break;}
				if (featureName.compareTo("textLongAllLanguages") == 0) {oReturn = __textLong; break;}
				break;
			case ___FeatureID_tlogo:
				oReturn = getTlogo();
				break;
			case ___FeatureID_originalLanguage:
				oReturn = getOriginalLanguage();
				break;
			case ___FeatureID_generated:
				oReturn = new Boolean (isGenerated());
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
				oReturn = new Boolean (isAbstract());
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
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				oReturn =com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException (featureName,null,"refSetValue()");
		}
		return oReturn;
	}

	/**
	 * No operations are declared; after the connection check, every call returns null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}


	/**
	 * Copies the attributes of another System. The text maps are cleared and refilled, so the two
	 * objects never share a map. Enum-valued attributes are copied by reference. Links are not
	 * copied here.
	 */
	@Override
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.System) {
			{if (__textShort == null) {__textShort = new HashMap();}__textShort.clear();__textShort.putAll(((com.sap.ip.bi.core.System)o).getTextShortAllLanguages());};
			{if (__textLong == null) {__textLong = new HashMap();}__textLong.clear();__textLong.putAll(((com.sap.ip.bi.core.System)o).getTextLongAllLanguages());};
			__tlogo = ((com.sap.ip.bi.core.System)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.core.System)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.core.System)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.core.System)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.core.System)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.core.System)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.core.System)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.core.System)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.core.System)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.core.System)o).getOwner();
			__icon = ((com.sap.ip.bi.core.System)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.core.System)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.core.System)o).getTechname();
			__origin = ((com.sap.ip.bi.core.System)o).getOrigin();
			__name = ((com.sap.ip.bi.core.System)o).getName();
			__visibility = ((com.sap.ip.bi.core.System)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.core.System)o).isAbstract();
		}
	}


	/**
	 * Deletes this object together with its compositions and their links. Everything to delete is
	 * collected into a list first, because deleting an element removes its links, and the
	 * ownedElement and feature collections are read through those links. The repository's
	 * delete-running flag is set for the whole run and cleared only at the end.
	 */
	public void refDelete()
	{
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(true);



		List list = new ArrayList();

		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

				ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
				if (ro != null) list.add(ro);
				// Clearing goes through refSetValue. The text for the current repository language
				// is set to null rather than removed from the map, and the state becomes changed.
				refSetValue("textShort",null);
				ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
				if (ro != null) list.add(ro);
				refSetValue("textLong",null);


		// compositions will be deleted recursively

		Collection c = null;

				// ownedElement and feature are the compositions of this object, so their members
				// are deleted with it.
				c = (Collection)refGetValue("ownedElement");
				i = c.iterator();
				while (i.hasNext()) {
					ro = (javax.jmi.reflect.RefObject)i.next();
					if (ro != null) list.add(ro); 
				}


				c = (Collection)refGetValue("feature");
				i = c.iterator();
				while (i.hasNext()) {
					ro = (javax.jmi.reflect.RefObject)i.next();
					if (ro != null) list.add(ro); 
				}



		// This object goes last, so its own links are removed after those of its parts. The loop
		// skips refDelete on it, which would call this method again; the class-level
		// deleteInstance below removes it instead.
		list.add(this);

		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				// Each part gets a full refDelete of its own, which handles its compositions
				// before its links are removed here.
				if (!ro.equals(this)) {ro.refDelete();}
				get___Repository().removeAllLinks(ro);
			}
		}
		RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository)get___Repository()).setRefDeleteRunning(false);
	}	


	/**
	 * Holds the live text maps, not copies.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description",get___Descriptions());
		map.put("textShort",getTextShortAllLanguages());
		map.put("textLong",getTextLongAllLanguages());
		return map;
	}


	@Override
	public void set___Repository(IRepository repository) {
		// Enum-valued attributes that are MMR instances are moved to the same repository as this
		// object.
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance)__tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance)__objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance)__objectVersion).set___Repository(repository);
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance)__origin).set___Repository(repository);
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}

	/**
	 * Remove the references (this) of all attributes that are
	 * not persistent.
	 */
	@Override
	public void clearTransientAttributes() {
		// Enum-valued attributes that are MMR instances are cleared along with this object.
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance) {
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance) {
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance) {
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance) {
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance) {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}

	/**
	 * Get the persistent attribute values.
	 */
	public Map get___AttributesValues() {
		// Language-dependent texts are left out of this map; get___AllTextsLanguageDependent
		// returns them. Boolean attributes are boxed.
		Map map = new HashMap();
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
		return map;
	}

	/**
	 * Returns all features which are not persistent.
	 * @param transientFields Set to be filled - names of not persistent features
	 */
	@Override
	protected void ___getFieldsTransient (Set transientFields) {
		// Adds to the names already put in by the superclass. The names must match the feature
		// names used in refSetValue.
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
