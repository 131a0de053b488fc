/*
 * Implements a repository metamodel instance of type bi.bex.Structure. Scalar attributes and
 * enum-like kinds live in plain fields, the short and long texts live in per-language maps, and
 * associations are read and written through the repository's associations container by association
 * id strings. The typed getters and setters check for an open connection. The scalar setters do
 * nothing in read-only state; otherwise they set the field, mark the instance changed and record
 * the attribute name. refSetValue and refGetValue turn a feature name into an id through a lazily
 * built static map and dispatch on it in a switch. The text getters, ___copy and refDelete all
 * rely on that dispatch.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances keep their attribute values and text maps per object. The feature-name map is static
 * and shared by every instance.
 */
public class Structure extends  RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.bex.Structure
{

	/**
	 * The fixed serialVersionUID keeps serialized instances readable as long as this value stays
	 * the same.
	 */
	static final long serialVersionUID = -2146480813L;

    /**
     * Both constructors run ___init after the superclass constructor, so every instance carries
     * the same type name, package name and meta-object id no matter how it is built.
     */
    public Structure()
	{
	super();
	___init();
	}

    public Structure( com.sap.ip.mmr.IRepository repository)
	{
	super(repository);
	___init();
	}

    /**
     * Cache of short texts keyed by the language code of the connection locale, for example "en"
     * maps to the English text. It is filled by getTextShort on a miss, by setTextShort, by
     * refSetValue and by ___copy.
     */
    protected Map __textShort = new HashMap();

	/**
	 * Reads the cache under the current language and, on a miss, loads the texts from the
	 * repository. Example: the locale language is "de" and the cache holds only "en", so
	 * selectTexts(id, "de") runs. If it returns {textShort:"A", textLong:"B"}, then "A" is cached
	 * under "de" and returned. The refSetValue calls also put "B" into the long-text cache under
	 * "de" and set the state to CHANGED, so this read changes the instance state.
	 */
	public String getTextShort()
	{
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null)
		{
			// Locale.getLanguage gives the lowercase language code, such as "de". Texts stored
			// under one locale are not found under another.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			String desc = (String) __textShort.get(langu);
			// A null result is never cached, so a language without a "textShort" row is
			// fetched again on every call.
			if (desc == null)
			{

				// On a cache miss every text row for this id and language is fetched. Only the
				// "textShort" row is cached here, but every row, that one included, also goes
				// through refSetValue. A row name missing from the feature map therefore makes
				// this getter throw InvalidCallException.
				Map map = get___Repository().selectTexts(getMmrId(),	langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);

					// compareTo equal to 0 means an exact, case-sensitive match, so a row named
					// "TextShort" would not be cached here.
					if (atrName.compareTo("textShort") == 0)
					{
						desc = txt;
						__textShort.put(langu, desc);
					}

					refSetValue(atrName, txt);
				}
			}
			// If the fetched rows hold no "textShort" entry, desc stays null and null is returned.
			return desc;
		}
		// Without a repository no language can be derived, so null is returned and the cache is
		// not read.
		return null;
	}
	
	/**
	 * Returns the field's own map, not a copy, so callers that change it change this object's
	 * texts. ___copy and get___AllTextsLanguageDependent read the texts through this method.
	 */
	public Map getTextShortAllLanguages()  throws javax.jmi.reflect.JmiException 
	{
		return __textShort;
	}
	
	public java.util.Map get__textShort() 
	{
		return __textShort;
	}
	
	/**
	 * Merges the given entries into the existing map. Languages not present in data are kept, and
	 * a null argument is ignored. Unlike setTextShort, there is no connection check, no read-only
	 * check and no change tracking.
	 */
	public void set__textShort(java.util.Map data) 
	{
		if (data != null) 
		{
			__textShort.putAll(data);
		}
	}
	
	/**
	 * In read-only state this returns before any change. Otherwise the text is stored under the
	 * current language and the state becomes CHANGED. "textShort" is recorded as changed even when
	 * there is no repository and nothing was stored.
	 */
	public void setTextShort(String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// The field is protected and not final, so it may have been set to null; a fresh map is
		// created before the put.
		if (__textShort == null)
		{
			__textShort = new HashMap();
		}
		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			
			__textShort.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}
	
	/**
	 * Per-language cache of long texts, keyed and filled the same way as __textShort.
	 */
	protected Map __textLong = new HashMap();
	/**
	 * Enum-like kind value. The constructor and refSetValue make it point back to this instance
	 * when it is itself an IMMRInstance.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	public String getTextLong()
	{
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			String desc = (String) __textLong.get(langu);
			if (desc == null)
			{

				// Same loading rules as getTextShort; the "textLong" row is cached as the long text.
				Map map = get___Repository().selectTexts(getMmrId(),	langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);

					if (atrName.compareTo("textLong") == 0)
					{
						desc = txt;
						// Only the "textLong" row fills this cache here. The "textShort" row from
						// the same fetch reaches __textShort through refSetValue instead.
						__textLong.put(langu, desc);
					}

					refSetValue(atrName, txt);
				}
			}
			// Returns null when the fetched rows contain no "textLong" entry.
			return desc;
		}
		return null;
	}
	
	public Map getTextLongAllLanguages()  throws javax.jmi.reflect.JmiException 
	{
		return __textLong;
	}
	
	public java.util.Map get__textLong() 
	{
		return __textLong;
	}
	
	/**
	 * Merges entries into the long-text map without a connection check, a read-only check or
	 * change tracking. A null argument is ignored.
	 */
	public void set__textLong(java.util.Map data) 
	{
		if (data != null) 
		{
			__textLong.putAll(data);
		}
	}
	
	/**
	 * Same rules as setTextShort: nothing changes in read-only state, the text is stored under the
	 * current language only when a repository exists, and "textLong" is always recorded as
	 * changed.
	 */
	public void setTextLong(String newValue) 
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		if (__textLong == null)
		{
			__textLong = new HashMap();
		}
		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			
			__textLong.put(langu, newValue);
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}
	public com.sap.ip.bi.core.TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	
	/**
	 * Unlike the full constructor and refSetValue, this setter does not set this instance as the
	 * immediate composite of the new value.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__tlogo = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	 }
	
	/**
	 * String form of the kind through toString; a null kind gives null. set__tlogo parses the
	 * string back.
	 */
	public String get__tlogo()
	{
		if (__tlogo == null)
			return null;
			
		return __tlogo.toString();
	}
	
	/**
	 * Parses through TlogoKindEnum.forName and assigns directly, with no connection check, no
	 * read-only check and no change tracking. This allows a value to be restored without marking
	 * the instance changed.
	 */
	public void set__tlogo(String value)
	{
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}
	

	protected String __originalLanguage = null;

	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
	
	/**
	 * Follows the scalar setter pattern: no-op in read-only state, otherwise assign, mark CHANGED
	 * and record the attribute name. The other scalar setters below work the same way.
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
	 * Primitive flag that defaults to false; refGetValue and get___AttributesValues return it
	 * boxed as a Boolean.
	 */
	protected boolean __generated = false;

	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	
	public void setGenerated(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__generated = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	 }
	
		
	protected String __contentRelease = null;

	public String getContentRelease()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}
	
	public void setContentRelease(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentRelease = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	 }
	
		
	protected String __contentTimeStamp = null;

	public String getContentTimeStamp()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}
	
	public void setContentTimeStamp(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__contentTimeStamp = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	 }
	
		
	protected String __componentBct = null;

	public String getComponentBct()
	{
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
	
	public void setComponentBct(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__componentBct = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		// The name recorded is "componentBCT", not the field spelling. It matches the key in the
		// feature map and in get___AttributesValues, so refSetValue and refGetValue accept this
		// spelling.
		add___AttributeNamesChanged("componentBCT");
	 }
	
		
	protected String __lastChangeAt = null;

	public String getLastChangeAt()
	{
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}
	
	public void setLastChangeAt(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__lastChangeAt = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	 }
	
		
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
	
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__objectStatus = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	 }
	
	/**
	 * String form of the status kind; null stays null. set__objectStatus restores it through
	 * forName without change tracking.
	 */
	public String get__objectStatus()
	{
		if (__objectStatus == null)
			return null;
			
		return __objectStatus.toString();
	}
	
	public void set__objectStatus(String value)
	{
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}
	
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
	
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__objectVersion = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	 }
	
	/**
	 * String form of the version kind; null stays null. set__objectVersion restores it through
	 * forName without change tracking.
	 */
	public String get__objectVersion()
	{
		if (__objectVersion == null)
			return null;
			
		return __objectVersion.toString();
	}
	
	public void set__objectVersion(String value)
	{
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}
	
		
	protected String __owner = null;

	public String getOwner()
	{
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
	
	public void setOwner(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__owner = newValue;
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
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__icon = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	 }
	
		
	protected String __queryElementType = null;

	public String getQueryElementType()
	{
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}
	
	public void setQueryElementType(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__queryElementType = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	 }
	
		
	protected String __techname = null;

	public String getTechname()
	{
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}
	
	public void setTechname(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__techname = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	 }
	
		
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	public com.sap.ip.bi.core.OriginKind getOrigin()
	{
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
	
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__origin = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	 }
	
	/**
	 * String form of the origin kind; null stays null. set__origin parses it back through forName
	 * with no checks.
	 */
	public String get__origin()
	{
		if (__origin == null)
			return null;
			
		return __origin.toString();
	}
	
	public void set__origin(String value)
	{
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}
	
		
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
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__name = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	 }

	/**
	 * Returns the raw name without asserting an open connection, unlike getName.
	 */
	protected String get___NameMetamodelSpecific() { return __name; }	
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__visibility = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	 }
	
	/**
	 * String form of the visibility kind; null stays null. set__visibility restores it through
	 * forName without change tracking.
	 */
	public String get__visibility()
	{
		if (__visibility == null)
			return null;
			
		return __visibility.toString();
	}
	
	public void set__visibility(String value)
	{
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}
	
	
	protected boolean __isAbstract = false;

	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}
	
	public void setAbstract(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__isAbstract = newValue;
		set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		// The recorded name is "isAbstract", matching the feature-map key rather than the setter
		// name.
		add___AttributeNamesChanged("isAbstract");
	 }
	
		
	
	
	/**
	 * Queries the second end of the association with this id for this instance. Only the first
	 * listed element is returned, and null is returned when the list is null or empty.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy()
	{
		assertConnectionOpen("getLastChangedBy");
		java.util.List list  = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		Object o = null;
		
		if ( list != null && list.size() > 0)
			o= (com.sap.ip.bi.businessinformation.User) list.iterator().next();
			
		return (com.sap.ip.bi.businessinformation.User) o;		
	}
	
	/**
	 * Adds a link with newValue first and this second under the same id. No existing link is
	 * removed, the state is not set to CHANGED and no attribute name is recorded.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setLastChangedBy");
			
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}
	
	
	
	public com.sap.ip.bi.businessinformation.User getResponsible()
	{
		assertConnectionOpen("getResponsible");
		java.util.List list  = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		Object o = null;
		
		if ( list != null && list.size() > 0)
			o= (com.sap.ip.bi.businessinformation.User) list.iterator().next();
			
		return (com.sap.ip.bi.businessinformation.User) o;		
	}
	
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setResponsible");
			
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}
	
	
	
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");
		java.util.List list  = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		Object o = null;
		
		if ( list != null && list.size() > 0)
			o= (com.sap.ip.bi.softwaredeployment.SoftwarePackage) list.iterator().next();
			
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;		
	}
	
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");
			
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}
	
	
	
	/**
	 * In read-only state the container's list is wrapped in an UnmodifiableList; otherwise the
	 * list is returned as the container gave it. refSetValue adds to whatever this returns.
	 */
	public java.util.Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);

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
	 * Queries the first end of the same association id that getDependsOn queries at its second
	 * end, so the two getters read the link in opposite directions.
	 */
	public java.util.Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}
	
	
	
	public java.util.Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");
		// getSendDataTo and getReceiveDataFrom share one association id and query its second and
		// first end respectively.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}
	
	
	
	public java.util.Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);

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
	 * Queries only the first end of its association id. No matching setter or second-end getter
	 * exists for it here.
	 */
	public java.util.Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);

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
	 * Single-valued like getLastChangedBy: it returns the first element found at the second end,
	 * or null.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");
		java.util.List list  = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		Object o = null;
		
		if ( list != null && list.size() > 0)
			o= (com.sap.ip.bi.core.TlogoObjectType) list.iterator().next();
			
		return (com.sap.ip.bi.core.TlogoObjectType) o;		
	}
	
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");
			
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}
	
	
	
	/**
	 * getClientDependency, getConstraint and getImporter each query the first end of their own id
	 * and follow the same read-only wrapping rule.
	 */
	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}
	
	
	
	public java.util.Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);

		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		else
		{
			return list;
		}
	}
	
	
	
	public java.util.Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);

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
	 * Reads the first end of the id that getOwnedElement reads at its second end, so namespace and
	 * owned elements are two views of one association.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		java.util.List list  = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o = null;
		
		if ( list != null && list.size() > 0)
			o= (org.omg.cwm.objectmodel.core.Namespace) list.iterator().next();
			
		return (org.omg.cwm.objectmodel.core.Namespace) o;		
	}
	
	/**
	 * Links this first and newValue second, the reverse of the other setters, so that getNamespace
	 * finds newValue at the first end for this instance.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}
	
	
	
	public java.util.Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);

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
	 * Returns a List rather than a Collection; refSetValue casts to Collection before addAll.
	 */
	public java.util.List getFeature()
	{
		assertConnectionOpen("getFeature");
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);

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
	 * Builds a fully populated instance. The texts are put under the connection locale language,
	 * so the repository and its connection must be available before any field is set. Fields are
	 * assigned directly, with no read-only check, no CHANGED state and no recorded attribute
	 * names. Kind arguments that are IMMRInstance get this as their immediate composite.
	 */
	public Structure(com.sap.ip.mmr.IRepository repository,String textShort
			,String textLong
			,com.sap.ip.bi.core.TlogoKind tlogo
			,String originalLanguage
			,boolean generated
			,String contentRelease
			,String contentTimeStamp
			,String componentBct
			,String lastChangeAt
			,com.sap.ip.bi.core.ObjectStatusKind objectStatus
			,com.sap.ip.bi.core.ObjectVersionKind objectVersion
			,String owner
			,String icon
			,String queryElementType
			,String techname
			,com.sap.ip.bi.core.OriginKind origin
					,String name
			,org.omg.cwm.objectmodel.core.VisibilityKind visibility
			,boolean isAbstract
			)
	{
		super(repository);
		___init();
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
		__objectVersion = objectVersion;
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
		__name = name;
		__visibility = visibility;
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;
	}
	
	/**
	 * Fills the type metadata fields from the base class: the qualified type name
	 * bi.bex.Structure, its package bi.bex and the meta-object id string.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]{"bi", "bex"	,"Structure"};
		___mofIdMetaObject = "876E1A20-8B2E-4F2E-362B-C1B485A5"	;	//mofid of metaclass
		___qualifiedNameImmediatePackage = new String[]{"bi","bex"};
	}
	
	/**
	 * Creates a new instance in the same repository, gives it this instance's MmrId and then
	 * copies the attributes through ___copy. The ___copy in this class copies fields and texts but
	 * no association links.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone()
	{
	    com.sap.ip.mmr.IMMRInstance mmri = (com.sap.ip.mmr.IMMRInstance) new com.sap.ip.bi.bex.impl.Structure( get___Repository()  );
	    mmri.setMmrId( getMmrId() );
	    mmri.___copy( this);
	    return mmri;
	}
	public boolean throwsConstraintViolations() { return true; }
	/**
	 * The argument is ignored, so the meta-object id stays as ___init set it.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// shall be empty
	}
	
	/**
	 * Null until the first initFeatureConstants call, then shared by all instances. It maps
	 * feature names to the ids below.
	 */
	private static transient Map ___mapFeatureId = null;
	
	/**
	 * Ids 0 to 36. The switch statements in refSetValue and refGetValue need each id to be
	 * distinct, because each id selects its own case.
	 */
	public static final int	 ___FeatureID_textShort = 0;
	public static final int	 ___FeatureID_textLong = 1;
	public static final int	 ___FeatureID_tlogo = 2;
	public static final int	 ___FeatureID_originalLanguage = 3;
	public static final int	 ___FeatureID_generated = 4;
	public static final int	 ___FeatureID_contentRelease = 5;
	public static final int	 ___FeatureID_contentTimeStamp = 6;
	public static final int	 ___FeatureID_componentBct = 7;
	public static final int	 ___FeatureID_lastChangeAt = 8;
	public static final int	 ___FeatureID_objectStatus = 9;
	public static final int	 ___FeatureID_objectVersion = 10;
	public static final int	 ___FeatureID_owner = 11;
	public static final int	 ___FeatureID_icon = 12;
	public static final int	 ___FeatureID_queryElementType = 13;
	public static final int	 ___FeatureID_techname = 14;
	public static final int	 ___FeatureID_origin = 15;
			public static final int  ___FeatureID_name                        =16;
	public static final int	 ___FeatureID_visibility = 17;
	public static final int	 ___FeatureID_isAbstract = 18;
	public static final int	 ___FeatureID_lastChangedBy = 19;
	public static final int	 ___FeatureID_responsible = 20;
	public static final int	 ___FeatureID_softwarePackage = 21;
	public static final int	 ___FeatureID_dependsOn = 22;
	public static final int	 ___FeatureID_usedBy = 23;
	public static final int	 ___FeatureID_sendDataTo = 24;
	public static final int	 ___FeatureID_receiveDataFrom = 25;
	public static final int	 ___FeatureID_displayedIn = 26;
	public static final int	 ___FeatureID_objectType = 27;
	public static final int	 ___FeatureID_clientDependency = 28;
	public static final int	 ___FeatureID_constraint = 29;
	public static final int	 ___FeatureID_importer = 30;
	public static final int	 ___FeatureID_namespace = 31;
	public static final int	 ___FeatureID_ownedElement = 32;
	public static final int	 ___FeatureID_feature = 33;
	public static final int	 ___FeatureID____description = 34;
	public static final int	 ___FeatureID____qualifiedNameOfType = 35;
	public static final int	 ___FeatureID____deployUnit = 36;
	/**
	 * Builds the map only when it is still null, so later calls cost one null check. It holds 39
	 * names for 37 ids.
	 */
	public void initFeatureConstants()
	{
		if (___mapFeatureId == null) 
		{
			___mapFeatureId = new HashMap();
			// Values are the ___FeatureID constants that the switch cases use, so renumbering a
			// constant keeps each name on its own switch case. Each
			// "AllLanguages" name shares the id of its single-language name.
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
	
	
	
	/**
	 * Null names throw InvalidNameException, and names missing from the map throw
	 * InvalidCallException. Values are cast to the feature's type, so a wrong type throws
	 * ClassCastException. A null value for generated or isAbstract fails when it is unboxed.
	 */
	public void refSetValue( String featureName, Object value )
	{
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null) 
		{
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get( featureName);
		if ( featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}

		switch( featureId.intValue() )
		{
						// Stores the value under the current language only, and null is stored as
						// a value. refDelete relies on this to blank the texts for that language.
						case ___FeatureID_textShort:
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	
			break;
									case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	
			break;
									case ___FeatureID_tlogo:
				// The getter's result is discarded. Unlike setTlogo, this case assigns even in
				// read-only state, sets this as the immediate composite of an IMMRInstance value
				// and records no attribute name. The following scalar cases repeat this shape.
				getTlogo();
				__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	
			break;
								case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String) value;
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	
			break;
													case ___FeatureID_generated:
					isGenerated();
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
				if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	
			break;
									case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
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
				if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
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
				if (value instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	
			break;
													case ___FeatureID_isAbstract:
					isAbstract();
				__isAbstract = ((Boolean) value).booleanValue();
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	
				break;
								case ___FeatureID_lastChangedBy:
				// Single-valued associations go through the typed setters, so these cases keep the
				// setters' read-only check and only add a link.
				setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
				break;
								case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User) value);
				break;
								case ___FeatureID_softwarePackage:
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
				break;
						case ___FeatureID_dependsOn:
				// Multi-valued associations add every element of the given Collection to the list
				// returned by the getter. Entries already present are kept.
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
				((Collection) getFeature()).addAll((java.util.List) value);
	
			break;
								case ___FeatureID____description:
				set___Description((String) value);
				break;
							case ___FeatureID____qualifiedNameOfType:
				// The qualified type name arrives as one string and is split into its parts by
				// Utilities. refGetValue encodes the parts back into a string.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
							case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
						default:
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
	}

	/**
	 * Resolves the name the same way refSetValue does and returns the matching value. Booleans are
	 * boxed and multi-valued features come back as the getters' lists.
	 */
	public Object refGetValue( String featureName )
	{
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null) 
		{
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get( featureName);
		if ( featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
		}

		Object oReturn = null;
		switch( featureId.intValue() )
		{
						case ___FeatureID_textShort:
				// Both aliases share id 0, so the name is checked again inside the case.
				// "textShort" returns only the cached text for the current language, without the
				// repository load that getTextShort does. "textShortAllLanguages" returns the
				// whole map.
				if (featureName.compareTo("textShort") == 0)
				{
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else
				if (featureName.compareTo("textShortAllLanguages") == 0)
				{
					oReturn = __textShort;
				}
	
			break;
									case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0)
				{
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else
				if (featureName.compareTo("textLongAllLanguages") == 0)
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
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
							case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
						default:
			throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}
	
	/**
	 * Accepts any operation name and arguments and returns null after the connection check.
	 */
	public Object refInvokeOperation( String requestedOperation, java.util.List args )
		throws javax.jmi.reflect.RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		return null; // no operation supported 
	}
	
	/**
	 * The superclass copy runs first. Any Structure implementation is accepted as the source. The
	 * text maps are cleared before refilling, so languages held only by this object are dropped.
	 * Scalars are read through the source's getters, so the source's connection must be open. The
	 * state and the recorded attribute names are not changed.
	 */
	public void ___copy(com.sap.ip.mmr.IMMRInstance o)
	{
		super.___copy(o);
		
		if (o instanceof com.sap.ip.bi.bex.Structure)
		{

			if (__textShort == null)
			{
				__textShort = new HashMap();
			}
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.bex.Structure)o).getTextShortAllLanguages());
			if (__textLong == null)
			{
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.bex.Structure)o).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.bex.Structure)o).getTlogo(); 
			__originalLanguage = ((com.sap.ip.bi.bex.Structure)o).getOriginalLanguage(); 
			__generated = ((com.sap.ip.bi.bex.Structure)o).isGenerated(); 
			__contentRelease = ((com.sap.ip.bi.bex.Structure)o).getContentRelease(); 
			__contentTimeStamp = ((com.sap.ip.bi.bex.Structure)o).getContentTimeStamp(); 
			__componentBct = ((com.sap.ip.bi.bex.Structure)o).getComponentBct(); 
			__lastChangeAt = ((com.sap.ip.bi.bex.Structure)o).getLastChangeAt(); 
			__objectStatus = ((com.sap.ip.bi.bex.Structure)o).getObjectStatus(); 
			__objectVersion = ((com.sap.ip.bi.bex.Structure)o).getObjectVersion(); 
			__owner = ((com.sap.ip.bi.bex.Structure)o).getOwner(); 
			__icon = ((com.sap.ip.bi.bex.Structure)o).getIcon(); 
			__queryElementType = ((com.sap.ip.bi.bex.Structure)o).getQueryElementType(); 
			__techname = ((com.sap.ip.bi.bex.Structure)o).getTechname(); 
			__origin = ((com.sap.ip.bi.bex.Structure)o).getOrigin(); 
			__name = ((com.sap.ip.bi.bex.Structure)o).getName(); 
			__visibility = ((com.sap.ip.bi.bex.Structure)o).getVisibility(); 
			__isAbstract = ((com.sap.ip.bi.bex.Structure)o).isAbstract(); 
		}
	}
	
	/**
	 * Marks a delete in progress on the repository. It then blanks the texts for the current
	 * language, collects owned elements and features, and deletes each collected object before
	 * removing its links. Finally it removes this instance from its class. The repository must be
	 * a concrete Repository for the casts to work.
	 */
	public void refDelete()
	{
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);

		java.util.List list = new java.util.ArrayList();
		Iterator i = null;
		
		javax.jmi.reflect.RefObject ro = null;
		
		Object textValue = refGetValue("textShort");
		// Text values stored through this class's setters are Strings, so this check only collects
		// a RefObject that was put into the text map some other way.
		ro = (textValue instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)textValue : null;
		if(ro != null)
			list.add(ro);
		refSetValue("textShort"	,	null);
		textValue = refGetValue("textLong");
		ro = (textValue instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)textValue : null;
		if(ro != null)
			list.add(ro);
		refSetValue("textLong"	,	null);
		
		java.util.Collection c = null;
		
				// Owned elements and features are collected before any deletion, so deleting a
				// child cannot change the collections being iterated.
				c = (java.util.Collection)refGetValue("ownedElement");
		i = c.iterator();
		while(i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if(ro != null)
				list.add(ro);
		}
				c = (java.util.Collection)refGetValue("feature");
		i = c.iterator();
		while(i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if(ro != null)
				list.add(ro);
		}
		
		// This instance is added last, so every collected child is deleted and unlinked before
		// this instance loses its own links.
		list.add(this);
		

		i = list.iterator();
		while(i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if(ro != null)
			{
				// Skipping this instance avoids calling refDelete on itself again. Its links are
				// still removed on the next line.
				if (!ro.equals(this))
				{
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);
			}

		}

		// Runs after all links are gone and removes this instance from the instances kept by its
		// class.
		javax.jmi.reflect.RefClass rcl = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
		
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
	}

	
	/**
	 * Returns the descriptions and the two text maps under the names "___description", "textShort"
	 * and "textLong". The text maps are the live fields, not copies.
	 */
	public java.util.Map get___AllTextsLanguageDependent()
	{
		java.util.Map map = new HashMap();
		
		
		map.put("___description",get___Descriptions());
		map.put("textShort",getTextShortAllLanguages());
		map.put("textLong",getTextLongAllLanguages());
		return map;
	}

	
	/**
	 * After the superclass update, each kind value that is itself an IMMRInstance gets the same
	 * repository, so the kind values stay on the same repository as this instance.
	 */
	public void set___Repository(com.sap.ip.mmr.IRepository repository)
	{
			super.set___Repository(repository);
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __tlogo).set___Repository(repository);
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __objectStatus).set___Repository(repository);
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __objectVersion).set___Repository(repository);
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __origin).set___Repository(repository);
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
	}

	/**
	 * Passes the clearing on to each kind value that is an IMMRInstance, the same set as
	 * set___Repository.
	 */
	public void clearTransientAttributes()
	{
			super.clearTransientAttributes();
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __tlogo).clearTransientAttributes();
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __objectStatus).clearTransientAttributes();
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __objectVersion).clearTransientAttributes();
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __origin).clearTransientAttributes();
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) ((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
	}


	/**
	 * Collects the 17 scalar and kind attributes under their feature names, with booleans boxed.
	 * Texts and associations are not included. Each getter asserts an open connection.
	 */
	public java.util.Map get___AttributesValues()
	{
		java.util.Map map = new HashMap();
		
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
	 * Adds the names of the 15 association features and the 5 kind attributes to the superclass's
	 * set. Plain string attributes, booleans and texts are not added.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields)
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
	}

}
