/*
 * Models one replication element as a repository-backed object whose values are reached both
 * through typed getters and setters and through the name-based JMI calls refGetValue and
 * refSetValue. Scalar attributes live in fields; the typed setters ignore writes in read-only
 * state and otherwise set STATE_CHANGED and record the attribute name. The two texts are kept in
 * maps keyed by the connection locale's language and are loaded on demand from the repository. No
 * reference is held in a field: each one is read from, or linked in, the repository's associations
 * container under a fixed association id. A static name-to-number table built by
 * initFeatureConstants drives the reflective switches, and refDelete deletes gathered children
 * before unlinking and removing this instance.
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
 * Each attribute sits in its own protected field named after the feature with a double underscore
 * prefix; for the enumeration-typed fields, helper pairs such as get__tlogo and set__tlogo convert
 * the value to and from its string form without connection checks or change tracking.
 */
public class Replication extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.whm.Replication 
{
	/**
	 * Fixed serialization version; altering it makes streams written with the current value fail
	 * to deserialize.
	 */
	static final long serialVersionUID = 605401004L;
	/**
	 * Sets only the type metadata through ___init; no repository is handed to the super
	 * constructor, and the text getters return null while get___Repository() is null.
	 */
	public Replication()
	{
		___init();
	}

	/**
	 * Java runs super(repository) first; ___init then fills the same type metadata as the
	 * no-argument constructor does.
	 */
	public Replication(IRepository repository)
	{
		super(repository);

		___init();
	}

	/**
	 * Short texts by language code from Locale.getLanguage() of the connection, for example "en"
	 * or "de"; getTextShort, setTextShort, refSetValue and ___copy read or write this map, and
	 * getTextShortAllLanguages hands it out directly.
	 */
	protected Map __textShort = new HashMap();
	/**
	 * Looks up the connection language in the cache. On a miss it fetches all texts of this object
	 * for that language with selectTexts and passes each name/value pair to refSetValue, which
	 * stores the textShort and textLong entries under that language and sets STATE_CHANGED, so a
	 * first read can mark the object changed. Example: cache empty, language "de", selectTexts
	 * returns textShort="A" and textLong="B"; both maps gain a "de" entry and "A" is returned.
	 */
	public String getTextShort()
	{
		assertConnectionOpen("___createInstance(...)");

		// languagedependent attribute, caching reference  
		if (get___Repository() != null)
		{
			String langu =  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textShort.get(langu);
			if (desc == null)
			{
				// Every name in the returned map must be a key of the feature table, because
				// refSetValue throws InvalidCallException for any other name and the loop stops
				// there.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String)iter.next();

					String txt = (String)map.get(atrName);
					// if the short text has been retrieved, set the according field
					if (atrName.compareTo("textShort") == 0)
					{
						// Only the "textShort" entry is returned and cached, under the
						// connection language. If none comes back, the result is null and the next
						// call queries the repository again.
						desc = txt;
						__textShort.put(langu, desc);
					}
					// For textShort this repeats the put made just above with the same value; any
					// other name takes its reflective case, so its value must match the cast used
					// there.
					this.refSetValue(atrName, txt);
				}
			}
			return desc;
		}
	    // Without a repository there is no connection language to key the cache by.
	    return null;
	}
	/**
	 * Returns the live cache map, so changes made by the caller alter this object's texts without
	 * the read-only check, state change or recorded attribute name that setTextShort applies.
	 */
	public Map getTextShortAllLanguages() throws JmiException
	{
		return __textShort;
	}

	/**
	 * Raw access to the same live map, without the connection assertion.
	 */
	public Map get__textShort()
	{
		return __textShort;
	}

	/**
	 * Merges instead of replacing: languages missing from data keep their old text, and a null
	 * argument leaves the map untouched. No state change is recorded.
	 */
	public void set__textShort(Map data)
	{
		if (data != null)
			__textShort.putAll(data);
	}

	/**
	 * Writes the text for the connection language only. In STATE_READ_ONLY the call returns before
	 * anything changes; without a repository the value is dropped, yet the name textShort is still
	 * added to the changed attributes.
	 */
	public void setTextShort(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		if (__textShort == null)
			__textShort = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textShort");
	}

	/**
	 * Long texts by connection language code, kept and shared exactly as __textShort is.
	 */
	protected Map __textLong = new HashMap();
	/**
	 * Because a load here also stores textShort under the same language, a later getTextShort for
	 * that language is served from __textShort without a second selectTexts call.
	 */
	public String getTextLong()
	{
		assertConnectionOpen("___createInstance(...)");

		// languagedependent attribute, caching reference  
		if (get___Repository() != null)
		{
			String langu =  get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String)__textLong.get(langu);
			// Same loading rules as getTextShort: all texts pass through refSetValue, and only
			// "textLong" is cached, here in the textLong map.
			if (desc == null)
			{
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String)iter.next();

					String txt = (String)map.get(atrName);
					// if the long text has been retrieved, set the according field
					if (atrName.compareTo("textLong") == 0)
					{
						desc = txt;
						__textLong.put(langu, desc);
					}
					this.refSetValue(atrName, txt);
				}
			}
			return desc;
		}
	    return null;
	}
	/**
	 * Hands out the live map, like getTextShortAllLanguages.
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
	 * Merges non-null data into the map without touching state, mirroring set__textShort.
	 */
	public void set__textLong(Map data)
	{
		if (data != null)
			__textLong.putAll(data);
	}

	/**
	 * Same rules as setTextShort; the recorded attribute name is textLong.
	 */
	public void setTextLong(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		if (__textLong == null)
			__textLong = new HashMap();
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textLong");
	}

	/**
	 * Enumeration value held as an object; get__tlogo and set__tlogo give its string form.
	 */
	protected TlogoKind __tlogo;
	public TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");

		return __tlogo;
	}

	/**
	 * The scalar setters in this class all follow this shape: assert an open connection, return
	 * silently in STATE_READ_ONLY, store the value, set STATE_CHANGED and record the attribute
	 * name. Unlike the full constructor and refSetValue, it does not make this object the value's
	 * immediate composite.
	 */
	public void setTlogo(TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;
 
		__tlogo = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("tlogo");
	}

	/**
	 * Null stays null; otherwise the enumeration's toString() result, which set__tlogo turns back
	 * into a value through TlogoKindEnum.forName.
	 */
	public String get__tlogo()
	{
		if ( __tlogo == null )
			return null;

		return ((Object)__tlogo).toString();
	}

	/**
	 * Rebuilds the value from its name without connection check, read-only check or change
	 * tracking.
	 */
	public void set__tlogo(String value)
	{
		__tlogo = TlogoKindEnum.forName(value);
	}

	/**
	 * Plain string attribute, null until set; the same field-plus-accessor shape repeats for the
	 * string and boolean attributes that follow.
	 */
	protected String __originalLanguage = null;
	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");

		return __originalLanguage;
	}

	public void setOriginalLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__originalLanguage = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * Defaults to false; reads through isGenerated need an open connection just as writes do.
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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__generated = newValue;

		set___State(StateEnum.STATE_CHANGED);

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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__contentRelease = newValue;

		set___State(StateEnum.STATE_CHANGED);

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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__contentTimeStamp = newValue;

		set___State(StateEnum.STATE_CHANGED);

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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__componentBct = newValue;

		set___State(StateEnum.STATE_CHANGED);

		// The recorded name is componentBCT, with capitals, because that is the key used by the
		// feature table and get___AttributesValues; componentBct would not resolve in refSetValue
		// or refGetValue.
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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__lastChangeAt = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("lastChangeAt");
	}

	/**
	 * Enumeration attribute; get__objectStatus and set__objectStatus convert it to and from its
	 * name, as with tlogo.
	 */
	protected ObjectStatusKind __objectStatus = null;
	public ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");

		return __objectStatus;
	}

	public void setObjectStatus(ObjectStatusKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__objectStatus = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectStatus");
	}

	public String get__objectStatus()
	{
		if ( __objectStatus == null )
			return null;

		return ((Object)__objectStatus).toString();
	}

	public void set__objectStatus(String value)
	{
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}

	protected ObjectVersionKind __objectVersion;
	public ObjectVersionKind getObjectVersion()
	{
		assertConnectionOpen("___createInstance(...)");

		return __objectVersion;
	}

	public void setObjectVersion(ObjectVersionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;
 
		__objectVersion = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Name form of the version value; null when unset.
	 */
	public String get__objectVersion()
	{
		if ( __objectVersion == null )
			return null;

		return ((Object)__objectVersion).toString();
	}

	/**
	 * Parses through ObjectVersionKindEnum.forName without any state tracking.
	 */
	public void set__objectVersion(String value)
	{
		__objectVersion = ObjectVersionKindEnum.forName(value);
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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__owner = newValue;

		set___State(StateEnum.STATE_CHANGED);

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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__icon = newValue;

		set___State(StateEnum.STATE_CHANGED);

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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__queryElementType = newValue;

		set___State(StateEnum.STATE_CHANGED);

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

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__techname = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("techname");
	}

	protected OriginKind __origin = null;
	public OriginKind getOrigin()
	{
		assertConnectionOpen("___createInstance(...)");

		return __origin;
	}

	public void setOrigin(OriginKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__origin = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("origin");
	}

	/**
	 * Name form of origin, paired with set__origin.
	 */
	public String get__origin()
	{
		if ( __origin == null )
			return null;

		return ((Object)__origin).toString();
	}

	public void set__origin(String value)
	{
		__origin = OriginKindEnum.forName(value);
	}

	protected String __name = null;
	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");

		return __name;
	}

	public void setName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__name = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the raw field without the connection assertion that getName performs.
	 */
	protected String get___NameMetamodelSpecific()
	{
		return __name;
	}

	protected VisibilityKind __visibility;
	public VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");

		return __visibility;
	}

	public void setVisibility(VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;
 
		__visibility = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Name form of visibility, paired with set__visibility.
	 */
	public String get__visibility()
	{
		if ( __visibility == null )
			return null;

		return ((Object)__visibility).toString();
	}

	public void set__visibility(String value)
	{
		__visibility = VisibilityKindEnum.forName(value);
	}

	protected boolean __isAbstract = false;
	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");

		return __isAbstract;
	}

	/**
	 * Records isAbstract, the feature-table key, although the setter itself is named setAbstract.
	 */
	public void setAbstract(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		__isAbstract = newValue;

		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * Reads the single-valued reference from the associations container as the second end of the
	 * given association for this object. An empty or null result yields null; if the container
	 * returns several, only the first in iteration order is returned. The cast fails with
	 * ClassCastException if the linked object is not a User.
	 */
	public User getLastChangedBy()
	{
		assertConnectionOpen("getLastChangedBy");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (User)o;
	}
	/**
	 * Adds a link with the value at the first end and this object at the second, the end that
	 * getLastChangedBy queries. It returns early in STATE_READ_ONLY but, unlike the scalar
	 * setters, neither sets STATE_CHANGED nor records an attribute name.
	 */
	public void setLastChangedBy(User newValue)
	{
		assertConnectionOpen("setLastChangedBy");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	/**
	 * Same first-element lookup as getLastChangedBy, on a different association.
	 */
	public User getResponsible()
	{
		assertConnectionOpen("getResponsible");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (User)o;
	}
	/**
	 * Links the value first and this second, matching the querySecondEnd read in getResponsible.
	 */
	public void setResponsible(User newValue)
	{
		assertConnectionOpen("setResponsible");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	/**
	 * Single-valued lookup returning the first linked element, or null when none is linked.
	 */
	public SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (SoftwarePackage)o;
	}
	/**
	 * Same link order and read-only behaviour as setResponsible.
	 */
	public void setSoftwarePackage(SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * Multi-valued reference: the container's list for the second end. In STATE_READ_ONLY the list
	 * is wrapped in UnmodifiableList; otherwise it is returned as the container gave it, and
	 * refSetValue adds to it with addAll.
	 */
	public Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * Reads the same association as getDependsOn from the opposite end, so the two give the two
	 * directions of one relation.
	 */
	public Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * Second end of the association that getReceiveDataFrom reads from its first end.
	 */
	public Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * Opposite end of getSendDataTo's association, with the same read-only wrapping.
	 */
	public Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * First end of its association; this class has no accessor for the other end.
	 */
	public Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * Single-valued lookup; the cast requires the linked object to be a TlogoObjectType.
	 */
	public TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (TlogoObjectType)o;
	}
	/**
	 * Links the value first and this second, the end getObjectType reads.
	 */
	public void setObjectType(TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

	/**
	 * Multi-valued read from the first end, with the same read-only wrapping as getDependsOn.
	 */
	public Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	public Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	public Collection getImporter()
	{
		assertConnectionOpen("getImporter");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * Reads the first end of the association whose second end getOwnedElement reads, so the
	 * namespace and the owned elements are the two sides of one link set.
	 */
	public Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (Namespace)o;
	}
	/**
	 * The link order is this, then the value: the reverse of the other single-valued setters,
	 * because the namespace is read from the first end rather than the second.
	 */
	public void setNamespace(Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Owned elements come from the second end; refDelete deletes every element returned here.
	 */
	public Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * Returns a List rather than a plain Collection, and refDelete deletes each element it
	 * returns.
	 */
	public List getFeature()
	{
		assertConnectionOpen("getFeature");

		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}
	/**
	 * Fully qualified because an unqualified System would mean java.lang.System, which every Java
	 * file imports implicitly.
	 */
	public com.sap.ip.bi.core.System getSourceSystem()
	{
		assertConnectionOpen("getSourceSystem");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("D4570C92-B737-E724-A8A0-077A6C53", this);
		Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (com.sap.ip.bi.core.System)o;
	}
	/**
	 * Links the value first and this second, matching the querySecondEnd read in getSourceSystem.
	 */
	public void setSourceSystem(com.sap.ip.bi.core.System newValue)
	{
		assertConnectionOpen("setSourceSystem");
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return;

		get___Repository().getAssociationsContainer().refAddLink("D4570C92-B737-E724-A8A0-077A6C53", newValue, this);
	}

	/**
	 * Multi-valued read from the second end, with the same read-only wrapping as the other
	 * collections.
	 */
	public Collection getDataSources()
	{
		assertConnectionOpen("getDataSources");

		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("59AFDA20-7FFF-598A-0D5F-7745D829", this);
		if ( StateEnum.STATE_READ_ONLY.equals(get___State()) )
			return new UnmodifiableList(list);

		return list;
	}

	/**
	*  Creates object in a particular repository.
	*
	*@param  repository          repository to create object in.
	*@param  textShort translation for TextShort 
	*@param  textLong translation for TextLong 
	*@param  tlogo to be set at new object. 
	*@param  originalLanguage to be set at new object. 
	*@param  generated to be set at new object. 
	*@param  contentRelease to be set at new object. 
	*@param  contentTimeStamp to be set at new object. 
	*@param  componentBct to be set at new object. 
	*@param  lastChangeAt to be set at new object. 
	*@param  objectStatus to be set at new object. 
	*@param  objectVersion to be set at new object. 
	*@param  owner to be set at new object. 
	*@param  icon to be set at new object. 
	*@param  queryElementType to be set at new object. 
	*@param  techname to be set at new object. 
	*@param  origin to be set at new object. 
	*@param  name to be set at new object. 
	*@param  visibility to be set at new object. 
	*@param  isAbstract to be set at new object. 
	*@see                        Replication
	*/

	public Replication(IRepository repository, String textShort, String textLong,  TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract)
	{
		// Create MMR instance in the given repository
		super(repository);
		// ___init follows super(repository), as in the other constructors. The text puts below
		// need get___Repository() to return a repository, or the chained call throws
		// NullPointerException, and both texts are stored under the connection language only. The
		// fields are assigned directly, so nothing here sets STATE_CHANGED or records attribute
		// names.
		___init();

		// set given "languagedependent" attribute
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		// set given "languagedependent" attribute
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		// set given attribute
		__tlogo = tlogo;
		// A value that is itself a repository instance gets this object as its immediate
		// composite; the same is done below for objectStatus, objectVersion, origin and
		// visibility, while plain enumeration values are only stored.
		if (tlogo instanceof IMMRInstance)
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		// set given attribute
		__originalLanguage = originalLanguage;
		// set given attribute
		__generated = generated;
		// set given attribute
		__contentRelease = contentRelease;
		// set given attribute
		__contentTimeStamp = contentTimeStamp;
		// set given attribute
		__componentBct = componentBct;
		// set given attribute
		__lastChangeAt = lastChangeAt;
		// set given attribute
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		// set given attribute
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		// set given attribute
		__owner = owner;
		// set given attribute
		__icon = icon;
		// set given attribute
		__queryElementType = queryElementType;
		// set given attribute
		__techname = techname;
		// set given attribute
		__origin = origin;
		if (origin instanceof IMMRInstance)
			((IMMRInstance)origin).set___ImmediateComposite(this);
		// set given attribute
		__name = name;
		// set given attribute
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		// set given attribute
		__isAbstract = isAbstract;
	}

	/**
	 * Fills the type identity fields inherited from RefObject: generator version, the type's
	 * qualified name split into path parts, the metaobject id and the package path. Every
	 * constructor calls it, so each instance carries the same values.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";	
		___qualifiedNameOfType		= new String[] {"bi","whm","Replication"};
		___mofIdMetaObject			= "E209D2AF-BE06-1C35-5844-25272D42";
		___qualifiedNameImmediatePackage = new String[] {"bi","whm"};
	}

	/**
	 * The copy is created in the same repository and given this object's MMR id before ___copy
	 * moves the attribute values across, so both denote the same repository object.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new com.sap.ip.bi.whm.impl.Replication(get___Repository());
		mmri.setMmrId(getMmrId());

		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations()
	{
		return true;
	}

	/**
	 * The argument is discarded; the field keeps the value assigned by ___init.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
		// nothing to do here, it's always "E209D2AF-BE06-1C35-5844-25272D42"
	}

	/**
	 * Name-to-feature-ID table shared by all instances, null until the first initFeatureConstants
	 * call; being static, it is not part of an instance's serialized form.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * Feature IDs run from 0 to 38 without gaps and serve as the case labels of refSetValue and
	 * refGetValue; the IDs for textShort and textLong also serve the AllLanguages names.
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
	public static final int ___FeatureID_sourceSystem = 34;
	public static final int ___FeatureID_dataSources = 35;
	/**
	 * IDs 36 to 38 cover values kept by the base class, addressed by names beginning with three
	 * underscores.
	 */
	public static final int ___FeatureID____description = 36;
	public static final int ___FeatureID____qualifiedNameOfType = 37;
	public static final int ___FeatureID____deployUnit = 38;

	/**
	 * Builds the table once: 41 names map onto the 39 IDs, because textShortAllLanguages and
	 * textLongAllLanguages reuse IDs 0 and 1. Later calls find the map set and do nothing. A
	 * feature added to the switches also needs its entry here, or the lookup returns null and the
	 * reflective calls throw InvalidCallException.
	 */
	public void initFeatureConstants()
	{
		if (___mapFeatureId == null)
		{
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
			// The key is componentBCT, matching the name that setComponentBct records.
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
			___mapFeatureId.put("sourceSystem", new Integer(___FeatureID_sourceSystem));
			___mapFeatureId.put("dataSources", new Integer(___FeatureID_dataSources));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Name-based setter that resolves the name to an ID and writes the value. Scalar attributes go
	 * straight into the field after their getter is called, with STATE_CHANGED set but no
	 * read-only check and no recorded attribute name. Single references go through their setters,
	 * which do honour read-only, and multi-valued references add every element of the given
	 * collection to the current list.
	 */
	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");

		// Check if name of feature is valid
		if (featureName == null)
			throw new InvalidNameException(featureName);
		// Built lazily, so the table exists before the first lookup.
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue())
		{
			// Both textShort and textShortAllLanguages reach this case, so the value must be a
			// String either way; it is stored for the connection language only, and a null value
			// stores null for that language.
			case ___FeatureID_textShort:
				// languagedependent attribute
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				// languagedependent attribute
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter result is discarded; the call only applies its connection assertion.
				getTlogo();
				__tlogo = (TlogoKind)value;
				if (value instanceof IMMRInstance)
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
				// The value must be a Boolean; null fails with NullPointerException on unboxing,
				// and any other type fails with ClassCastException.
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
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (ObjectVersionKind)value;
				if (value instanceof IMMRInstance)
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
				if (value instanceof IMMRInstance)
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
				if (value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((Boolean)value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangedBy:
				// Single references delegate to the typed setter, which adds a link and does
				// nothing in STATE_READ_ONLY.
				this.setLastChangedBy((User)value);
				break;
			case ___FeatureID_responsible:
				this.setResponsible((User)value);
				break;
			case ___FeatureID_softwarePackage:
				this.setSoftwarePackage((SoftwarePackage)value);
				break;
			case ___FeatureID_dependsOn:
				// Adds to the existing links rather than replacing them; the value must be a
				// Collection.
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
				this.setObjectType((TlogoObjectType)value);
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
				this.setNamespace((Namespace)value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((Collection)value);
				break;
			case ___FeatureID_feature:
				// Here the value must be a List, matching the type that getFeature returns.
				getFeature().addAll((List)value);
				break;
			case ___FeatureID_sourceSystem:
				this.setSourceSystem((com.sap.ip.bi.core.System)value);
				break;
			case ___FeatureID_dataSources:
				getDataSources().addAll((Collection)value);
				break;
			case ___FeatureID____description:
				this.set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives as one encoded string and is decoded into the path array in
				// which the type name is kept; refGetValue applies the inverse encoding.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit:
				this.set___DeployUnit((String)value);
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * Name-based getter using the same ID table. Most cases return the typed getter's result, with
	 * booleans boxed. The text cases read the cache directly, so unlike getTextShort they never
	 * load from the repository and return null for a language not yet cached.
	 */
	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");

		// Check if name of feature is valid
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");

		Object oReturn = null;
		switch (featureId.intValue())
		{
			case ___FeatureID_textShort:
				// ID 0 serves two names, so the name itself chooses between the current-language
				// text and the whole live map.
				if (featureName.compareTo("textShort") == 0)
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else if (featureName.compareTo("textShortAllLanguages") == 0)
					oReturn = __textShort;
				break;
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0)
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else if (featureName.compareTo("textLongAllLanguages") == 0)
					oReturn = __textLong;
				break;
			case ___FeatureID_tlogo:
				oReturn = getTlogo();
				break;
			case ___FeatureID_originalLanguage:
				oReturn = getOriginalLanguage();
				break;
			case ___FeatureID_generated:
				// Boxed because the reflective interface returns Object.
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
			case ___FeatureID_sourceSystem:
				oReturn = getSourceSystem();
				break;
			case ___FeatureID_dataSources:
				oReturn = getDataSources();
				break;
			case ___FeatureID____description:
				oReturn = this.get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Encodes the path array back into the single string form that refSetValue
				// accepts.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = this.get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	/**
	 * No operations are defined for this type: after the connection check, every request and its
	 * arguments are ignored and null is returned.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}

	/**
	 * Copies the base part first, then, only if the source implements the Replication interface,
	 * the texts and scalar attributes. Both text maps are cleared before filling, so languages
	 * missing in the source disappear here. Scalars are read through the source's getters, which
	 * assert the source's connection. Enumeration values are shared by reference and not
	 * re-parented, no state change is recorded, and references are not copied because they live in
	 * the associations container.
	 */
	@Override
	public void ___copy(IMMRInstance o)
	{
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.whm.Replication)
		{
			if (__textShort == null)
				__textShort = new HashMap();
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.whm.Replication)o).getTextShortAllLanguages());
			if (__textLong == null)
				__textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.Replication)o).getTextLongAllLanguages());
			__tlogo = ((com.sap.ip.bi.whm.Replication)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.Replication)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.Replication)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.Replication)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.Replication)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.Replication)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.Replication)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.Replication)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.Replication)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.Replication)o).getOwner();
			__icon = ((com.sap.ip.bi.whm.Replication)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.Replication)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.Replication)o).getTechname();
			__origin = ((com.sap.ip.bi.whm.Replication)o).getOrigin();
			__name = ((com.sap.ip.bi.whm.Replication)o).getName();
			__visibility = ((com.sap.ip.bi.whm.Replication)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.Replication)o).isAbstract();
		}
	}
	/**
	 * Deletes this object together with its owned elements and features. The repository is flagged
	 * as running a delete for the whole pass. The objects to handle are gathered into a separate
	 * list before any deletion starts; each one except this object is deleted recursively and then
	 * stripped of its links, and finally this object is removed from its class. The cast requires
	 * the repository to be a Repository.
	 */
	public void refDelete()
	{
		((Repository)get___Repository()).setRefDeleteRunning(true);

		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		java.util.Collection c = null;
		javax.jmi.reflect.RefObject ro = null;

		// Texts written by this class's setters are Strings, so normally no RefObject is found;
		// the following refSetValue sets only the text for the connection language to null,
		// leaving other languages in place.
		ro = refGetValue("textShort") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
		if (ro!=null)
			list.add(ro);
		refSetValue("textShort",null);

		ro = refGetValue("textLong") instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
		if (ro!=null)
			list.add(ro);
		refSetValue("textLong",null);

		// Every non-null owned element and feature is collected for recursive deletion.
		c = ((java.util.Collection)refGetValue("ownedElement"));
		i = c.iterator();while(i.hasNext()) {ro = (javax.jmi.reflect.RefObject)i.next();if (ro!=null) list.add(ro);}
		c = ((java.util.Collection)refGetValue("feature"));
		i = c.iterator();while(i.hasNext()) {ro = (javax.jmi.reflect.RefObject)i.next();if (ro!=null) list.add(ro);}

		// This object is added last, so its own links are removed only after every collected child
		// has been deleted and unlinked.
		list.add(this);
		i = list.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject)i.next();
			// don't delete yourself yet
			if (ro!=null)
			{
				// Skipping this object avoids calling refDelete on itself, which would start this
				// whole pass again without end.
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro);
			}
		}
		// Once all links are gone, the class object removes this instance, and then the delete
		// flag is cleared.
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);

		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Collects the description map and both text maps under their feature names; the text maps are
	 * the live caches, not copies.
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
	 * After the base class takes the new repository, each enumeration value that is itself a
	 * repository instance is moved to it as well, so a value and its composite share one
	 * repository.
	 */
	@Override
	public void set___Repository(IRepository repository)
	{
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
	 * Clears the base class's transient values, then those of each enumeration value that is a
	 * repository instance, over the same five fields that set___Repository updates.
	 */
	@Override
	public void clearTransientAttributes()
	{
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
	* All values of attributes by attribute name in CWM-Standard (incl. inherited).
	*
	*@return get all attributes of object
	*/

	public Map get___AttributesValues()
	{
		// Values come from the typed getters, so the connection must be open; texts and references
		// are not included, booleans are boxed, and componentBct appears under the key
		// componentBCT.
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

	@Override
	protected void ___getFieldsTransient(Set transientFields)
	{
		// Adds to the base class's names every reference feature and the five enumeration-typed
		// attributes; the string and boolean attributes and the two texts are not listed.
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
		transientFields.add("sourceSystem");
		transientFields.add("dataSources");
	}
}
