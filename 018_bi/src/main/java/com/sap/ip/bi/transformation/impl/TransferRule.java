/*
 * Represents one transfer-rule element of a metadata repository model: attribute values live in
 * fields, and related elements are reached through links kept by the repository's associations
 * container. Accessors check that the connection is open. The setX attribute setters return early
 * in read-only state and otherwise record the attribute name as changed. Short and long texts are
 * kept per language in maps keyed by the connection locale's language and are filled lazily from
 * the repository. refGetValue and refSetValue resolve a feature name through one static name-to-ID
 * map and dispatch to the typed members, and refDelete, ___copy and ___clone build on these to
 * delete, copy and duplicate instances.
 */
package com.sap.ip.bi.transformation.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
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

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

public class TransferRule
	extends RefObject
	implements Serializable, IMMRInstance, com.sap.ip.bi.transformation.TransferRule
{
	static final long serialVersionUID = -1979242073L;
	/**
	 * Each constructor calls ___init so that the type's qualified name and metaobject ID are set
	 * before the instance is used; any added constructor needs the same call.
	 */
	public TransferRule()
	{
		___init();
	}
	/**
	 * The repository passed here is the one the text and association accessors later use for the
	 * connection locale and the associations container.
	 */
	public TransferRule(IRepository repository)
	{
		super(repository);

		___init();
	}
	/**
	 * Maps a language code to a short text and is filled by setTextShort, refSetValue and the lazy
	 * load in getTextShort. getTextShortAllLanguages and get__textShort return this same map, so
	 * changes made through them change the instance's texts.
	 */
	protected Map __textShort = new HashMap();
	/**
	 * Returns the value of attribute textShort for the current language.
	 * Note: To read text for a certain language, use
	 * getTextShortAllLanguages().get(language)
	 */
	public String getTextShort()
	{
		// Takes the connection locale's language and answers from the map if it holds a non-null
		// text; otherwise it fetches every text of that language for this element and pushes each
		// one through refSetValue. With language "de", an empty map and a fetch that returns
		// textShort "Rule A" and textLong "Rule B", both maps gain a "de" entry, refSetValue marks
		// the instance changed, and "Rule A" is returned.
		assertConnectionOpen("___createInstance(...)");

		// Without a repository there is no locale to key the map, so null is returned and the
		// cached texts are never looked at.
		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textShort.get(langu);
			// A stored null counts as missing, so a language whose text was set to null is fetched
			// again on each call.
			if (desc == null)
			{
				// Every key of the fetched map must be a feature name that refSetValue accepts;
				// any other key makes refSetValue throw InvalidCallException partway through the
				// loop, after earlier entries are already applied.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while(iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);

					// Short text of the object itself (the textShort entry)
					if (atrName.compareTo("textShort") == 0)
					{
						// The returned value comes only from the textShort entry; without
						// one, this call returns null.
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Every loaded text is also set on the feature it belongs to
					refSetValue(atrName, txt);
				}
			}

			return desc;
		}
		else
			return null;

	}
	/**
	 * Returns a map containing all texts in all languages (key = language
	 * in iso 639-1 format (lower case))
	 */
	public Map getTextShortAllLanguages()
		throws JmiException
	{
		// Returns the live field, not a copy; puts made by callers change the stored texts without
		// a state change or a recorded attribute name.
		return __textShort;
	}
	/**
	 * Returns all texts to this attribute
	 */
	public Map get__textShort()
	{
		return __textShort;
	}
	/**
	 * Adds the given map to the texts
	 */
	public void set__textShort(Map data)
	{
		// Entries are merged into the existing map, so languages absent from data keep their old
		// texts, and a null argument changes nothing.
		if (data != null)
		{
			__textShort.putAll(data);
		}
	}
	/**
	* Sets the given value for the logon language
	* @param newValue The new value
	*/

	public void setTextShort(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		// In read-only state the call returns with nothing stored and no attribute name recorded.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// create new map (if necessary):
		if (__textShort == null)
			__textShort = new HashMap();

		// Without a repository the text is not stored and the state is not set to changed, yet the
		// attribute name below is still recorded.
		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textShort");
	}

	protected Map __textLong = new HashMap();
	/**
	 * Returns the value of attribute textLong for the current language.
	 * Note: To read text for a certain language, use
	 * getTextLongAllLanguages().get(language)
	 */
	public String getTextLong()
	{
		// Same lookup, null-repository result and stored-null refetch as getTextShort, applied to
		// the long-text map.
		assertConnectionOpen("___createInstance(...)");

		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textLong.get(langu);
			if (desc == null)
			{
				// Same loading as getTextShort: all texts of the language pass through
				// refSetValue, and the textLong entry becomes the cached long text.
				Map map = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while(iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);

					// Long text of the object itself (the textLong entry)
					if (atrName.compareTo("textLong") == 0)
					{
						desc = txt;
						__textLong.put(langu, desc);
					}
					// Every loaded text is also set on the feature it belongs to
					refSetValue(atrName, txt);
				}
			}

			return desc;
		}
		else
			return null;

	}
	/**
	 * Returns a map containing all texts in all languages (key = language
	 * in iso 639-1 format (lower case))
	 */
	public Map getTextLongAllLanguages()
		throws JmiException
	{
		return __textLong;
	}
	/**
	 * Returns all texts to this attribute
	 */
	public Map get__textLong()
	{
		return __textLong;
	}
	/**
	 * Adds the given map to the texts
	 */
	public void set__textLong(Map data)
	{
		// Merges like set__textShort; a null argument is ignored.
		if (data != null)
		{
			__textLong.putAll(data);
		}
	}
	/**
	* Sets the given value for the logon language
	* @param newValue The new value
	*/

	public void setTextLong(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		// create new map (if necessary):
		if (__textLong == null)
			__textLong = new HashMap();

		// Same rules as setTextShort: without a repository nothing is stored and the state is left
		// alone, while "textLong" is still recorded below.
		if (get___Repository() != null)
		{
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textLong");
	}

	/**
	 * Kind value of the element. When the value is itself an IMMRInstance, the full constructor
	 * and refSetValue make this object its immediate composite; setTlogo does not.
	 */
	protected TlogoKind __tlogo;
	public TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");

		return __tlogo;
	}
	public void setTlogo(TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		// Pattern shared by the attribute setters below: a read-only instance ignores the write;
		// otherwise the field is replaced, the state becomes changed and the attribute name joins
		// the changed-name list.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("tlogo");
	}
	/**
	 * String form of the kind through toString, or null when unset; set__tlogo turns such a string
	 * back into a value with TlogoKindEnum.forName.
	 */
	public String get__tlogo()
	{
			if (__tlogo == null)
				return null;
			else
				return __tlogo.toString();
	}

	public void set__tlogo(String value)
	{
		// Unlike setTlogo, there is no connection check, read-only check, state change or recorded
		// name here.
		__tlogo = TlogoKindEnum.forName(value);
	}

	protected String __originalLanguage = null;
	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");

		return __originalLanguage;
	}
	public void setOriginalLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * Defaults to false until set; refGetValue boxes it as a Boolean, and refSetValue expects a
	 * Boolean.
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// The recorded name is spelled "componentBCT", the same spelling used as the feature key
		// in ___mapFeatureId and in get___AttributesValues, so reflective access must use that
		// spelling, not the field's.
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("lastChangeAt");
	}

	protected ObjectStatusKind __objectStatus = null;
	public ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");

		return __objectStatus;
	}
	public void setObjectStatus(ObjectStatusKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectStatus");
	}
	/**
	 * Same string round trip as get__tlogo and set__tlogo, here through ObjectStatusKindEnum.
	 */
	public String get__objectStatus()
	{
			if (__objectStatus == null)
				return null;
			else
				return __objectStatus.toString();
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectVersion");
	}
	public String get__objectVersion()
	{
			if (__objectVersion == null)
				return null;
			else
				return __objectVersion.toString();
	}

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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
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

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("origin");
	}
	public String get__origin()
	{
			if (__origin == null)
				return null;
			else
				return __origin.toString();
	}

	public void set__origin(String value)
	{
		__origin = OriginKindEnum.forName(value);
	}

	protected String __name = null;
	/**
	 * Returns the name of the ModelElement
	 */
	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");

		return __name;
	}
	/**
	* Sets the name of the ModelElement
	* @param newValue String with name
	*/
	public void setName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__name  = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("name");
	}
	/**
	 * Returns the name without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific()
	{
		return __name;
	}

	protected VisibilityKind __visibility;
	/**
	 * Returns an indicator of the visibility of a ModelElement
	 * in relation to the namespace
	 */
	public VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");

		return __visibility;
	}
	/**
	* Sets a new visibility
	* @param newValue the new visibility
	*/
	public void setVisibility(VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("visibility");
	}
	public String get__visibility()
	{
			if (__visibility == null)
				return null;
			else
				return __visibility.toString();
	}

	public void set__visibility(String value)
	{
		__visibility = VisibilityKindEnum.forName(value);
	}

	protected boolean __isAbstract = false;
	/**
	 * Returns if this ModelElement is abstract or concrete
	 */
	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");

		return __isAbstract;
	}
	/**
	* Sets the flag which indicates if this ModelElement is abstract or concrete
	* @param newValue The boolean value if the derived ModelElement is abstract or concrete
	*/
	public void setAbstract(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("isAbstract");
	}
	public com.sap.ip.bi.businessinformation.User getLastChangedBy()
	{
		// Reads a single-valued association: the query on this association ID yields a list, and
		// its first element is returned, or null when the list is null or empty; further elements
		// are ignored.
		assertConnectionOpen("getLastChangedBy");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if((list != null) && (list.size() > 0))
			o = list.iterator().next();

		return (com.sap.ip.bi.businessinformation.User) o;
	}
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setLastChangedBy");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		// The user goes at the first end and this element at the second. Unlike the attribute
		// setters, no changed state or attribute name is recorded here.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	public com.sap.ip.bi.businessinformation.User getResponsible()
	{
		assertConnectionOpen("getResponsible");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if((list != null) && (list.size() > 0))
			o = list.iterator().next();

		return (com.sap.ip.bi.businessinformation.User) o;
	}
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setResponsible");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");

		// Same first-element rule as getLastChangedBy, under the association ID that
		// setSoftwarePackage writes.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if((list != null) && (list.size() > 0))
			o = list.iterator().next();

		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	public java.util.Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");

		// Reads a many-valued association: in read-only state the list is wrapped in an
		// UnmodifiableList; otherwise the container's list is returned as is, and refSetValue
		// appends to it with addAll.
		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public java.util.Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");

		// Uses the same association ID as getDependsOn but queries the opposite end, so dependsOn
		// and usedBy read the two directions of one association.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public java.util.Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public java.util.Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");

		// Reads the opposite end of the association that getSendDataTo reads.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public java.util.Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");

		// Only the first end of this association is read; this class has no setter and no inverse
		// getter for it.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public com.sap.ip.bi.core.TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if((list != null) && (list.size() > 0))
			o = list.iterator().next();

		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public java.util.Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public java.util.Collection getImporter()
	{
		assertConnectionOpen("getImporter");

		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");

		// Reads the opposite end from getOwnedElement under the same association ID, taking the
		// first element like the other single-valued reads.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if((list != null) && (list.size() > 0))
			o = list.iterator().next();

		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setNamespace");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		// The argument order is reversed compared with the other link setters: this element goes
		// at the first end and the namespace at the second.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	public java.util.Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public java.util.List getFeature()
	{
		assertConnectionOpen("getFeature");

		// Typed as List rather than Collection, and refSetValue casts the incoming value to List
		// for this feature.
		java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		return list;
	}
	public com.sap.ip.bi.core.InfoObject getInfoObject()
	{
		assertConnectionOpen("getInfoObject");

		java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("384516B8FBFD8A3DFD525E9CA8327291", this);
		Object o = null;
		if((list != null) && (list.size() > 0))
			o = list.iterator().next();

		return (com.sap.ip.bi.core.InfoObject) o;
	}
	public void setInfoObject(com.sap.ip.bi.core.InfoObject newValue)
	{
		assertConnectionOpen("setInfoObject");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		get___Repository().getAssociationsContainer().refAddLink("384516B8FBFD8A3DFD525E9CA8327291", newValue, this);
	}
	/**
	 * Sets all attribute values at once, without read-only checks, state changes or recorded
	 * names. The repository must be non-null, because the two text entries are keyed by its
	 * connection locale's language.
	 */
	public TransferRule(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract)
	{
		super(repository);

		___init();

		// The texts are stored only under the current language; other languages start empty.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Kind values that are IMMRInstance objects get this element as their immediate composite,
		// the same link refSetValue makes when it replaces them.
		if (tlogo instanceof IMMRInstance)
			((IMMRInstance) tlogo).set___ImmediateComposite(this);

		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
			((IMMRInstance) objectStatus).set___ImmediateComposite(this);

		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
			((IMMRInstance) objectVersion).set___ImmediateComposite(this);

		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance)
			((IMMRInstance) origin).set___ImmediateComposite(this);

		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
			((IMMRInstance) visibility).set___ImmediateComposite(this);

		__isAbstract = isAbstract;
	}
	private void ___init()
	{
		// Fills inherited type metadata: a version string, the qualified type name as path
		// segments, the metaobject ID and the package path. set___MofIdMetaObject leaves the ID as
		// set here.
		this.___generatorVersion = "2.4.0";

		___qualifiedNameOfType = new String[] {
			"bi", "transformation", "TransferRule"
		};

		___mofIdMetaObject = "AE0E45CBBA59A8B3489FD96E3E3A4F52";

		___qualifiedNameImmediatePackage = new String[] {
			"bi", "transformation"
		};
	}
	/**
	 * Produces an instance in the same repository with the same getMmrId value and with attribute
	 * values copied by ___copy; the part of ___copy in this class copies no association links.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new TransferRule(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(TransferRule.this);
		return mmri;
	}
	public boolean throwsConstraintViolations()
	{
		// Returns true for every instance of this type.
		return true;
	}
	/**
	 * Empty body, so the metaobject ID set by ___init is not replaced through this method.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
	}
	/**
	 * Shared by all instances and built on first use by initFeatureConstants; it maps each
	 * accepted feature name to one of the IDs below.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These IDs are the case labels of the switches in refSetValue and refGetValue, so each
	 * constant must stay unique and match its map entry.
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
	public static final int ___FeatureID_infoObject = 34;
	/**
	 * The last three IDs address inherited fields, not attributes or associations of this type.
	 */
	public static final int ___FeatureID____description = 35;
	public static final int ___FeatureID____qualifiedNameOfType = 36;
	public static final int ___FeatureID____deployUnit = 37;


	/**
	 * Initialize hash table with all feature IDs
	 */
	public void initFeatureConstants()
	{
		// Built once; later calls find the map already in place and return at once.
		if (___mapFeatureId == null)
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// Each text ID is reached by two names, the plain name and the AllLanguages name, and
			// refGetValue tells them apart by the name string.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The key is spelled componentBCT, not componentBct.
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
			___mapFeatureId.put("infoObject", new Integer(___FeatureID_infoObject));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 Sets the value of the attribute with decoded featureName
	 */
	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		// A null name throws InvalidNameException before the map lookup.
		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		this.initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// Names not in the map throw InvalidCallException. For example, "componentBCT" maps to ID
		// 7 and reaches the componentBct case, while "componentBct" fails here.
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		switch (featureId.intValue())
		{
			// Text features write only the current language's entry, and a null value stores a
			// null entry that getTextShort later treats as missing. Unlike the typed setters,
			// refSetValue does not consult the read-only state and records no attribute name.
			case ___FeatureID_textShort:
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter's result is discarded; the call only repeats the connection check
				// before the field is replaced.
				getTlogo();
				__tlogo = (TlogoKind) value;
				// IMMRInstance values are attached to this element as their immediate composite.
				if (value instanceof IMMRInstance)
					((IMMRInstance) value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_generated:
				isGenerated();
				// The value is unboxed, so it must be a non-null Boolean, or a
				// NullPointerException is thrown; the same holds for isAbstract.
				__generated = (Boolean) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_contentRelease:
				getContentRelease();
				__contentRelease = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_contentTimeStamp:
				getContentTimeStamp();
				__contentTimeStamp = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_componentBct:
				getComponentBct();
				__componentBct = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangeAt:
				getLastChangeAt();
				__lastChangeAt = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectStatus:
				getObjectStatus();
				__objectStatus = (ObjectStatusKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance) value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance) value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_owner:
				getOwner();
				__owner = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_icon:
				getIcon();
				__icon = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_queryElementType:
				getQueryElementType();
				__queryElementType = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_techname:
				getTechname();
				__techname = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_origin:
				getOrigin();
				__origin = (OriginKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance) value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_name:
				getName();
				__name = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (VisibilityKind) value;
				if (value instanceof IMMRInstance)
					((IMMRInstance) value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = (Boolean) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			// Single-valued association features delegate to the typed setters, which carry the
			// read-only check and add a link.
			case ___FeatureID_lastChangedBy:
				setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
				break;
			case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User) value);
				break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
				break;
			// Many-valued features append each element of the given collection to the list
			// returned by the typed getter, and existing elements stay.
			case ___FeatureID_dependsOn:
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
				getFeature().addAll((List) value);
				break;
			case ___FeatureID_infoObject:
				setInfoObject((com.sap.ip.bi.core.InfoObject) value);
				break;
			// Inherited fields are set through base-class setters; the qualified type name arrives
			// as one encoded string that Utilities decodes into segments.
			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			// Not reached for names that passed the map lookup, because every ID in the map has a
			// case above.
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	/**
	 Gets the value of the attribute with decoded featureName
	 */
	public Object refGetValue(String featureName)
	{
		// Same lookup and exceptions as refSetValue. Values are read through the typed getters, so
		// each read also passes their connection check.
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		this.initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch (featureId.intValue())
		{
			case ___FeatureID_textShort:
				// "textShort" yields only the current language's entry, read straight from the map
				// without the lazy fetch that getTextShort performs; "textShortAllLanguages"
				// yields the live map.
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
				// Primitive booleans are boxed so that the result fits Object.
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
			case ___FeatureID_infoObject:
				oReturn = getInfoObject();
				break;
			case ___FeatureID____description:
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// Encoded back into the single-string form that the decode in refSetValue accepts.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}
	/**  Invokes an operation
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException
	{
		// No operation is dispatched: after the connection check, every operation name and
		// argument list yields null.
		assertConnectionOpen("refInvokeOperation(...)");
		Object result = null;
		return result;
	}
	/**
	 * Copies attribute Values from given object
	 */
	@Override
	public void ___copy(IMMRInstance o)
	{
		// The base class copies its part first. This class's attributes are copied only when o
		// implements the transfer-rule interface and are left untouched otherwise.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.transformation.TransferRule)
		{
			// The text maps are cleared and refilled, so this instance keeps its own map objects
			// and drops languages the source lacks.
			if (this.__textShort == null)
				this.__textShort = new HashMap();
			this.__textShort.clear();
			this.__textShort.putAll(((com.sap.ip.bi.transformation.TransferRule) o).getTextShortAllLanguages());
			if (this.__textLong == null)
				this.__textLong = new HashMap();
			this.__textLong.clear();
			this.__textLong.putAll(((com.sap.ip.bi.transformation.TransferRule) o).getTextLongAllLanguages());
			// The other values are copied by reference through the source's getters, so kind
			// objects are shared with the source, and their immediate composite is not reset here.
			this.__tlogo = ((com.sap.ip.bi.transformation.TransferRule) o).getTlogo();
			this.__originalLanguage = ((com.sap.ip.bi.transformation.TransferRule) o).getOriginalLanguage();
			this.__generated = ((com.sap.ip.bi.transformation.TransferRule) o).isGenerated();
			this.__contentRelease = ((com.sap.ip.bi.transformation.TransferRule) o).getContentRelease();
			this.__contentTimeStamp = ((com.sap.ip.bi.transformation.TransferRule) o).getContentTimeStamp();
			this.__componentBct = ((com.sap.ip.bi.transformation.TransferRule) o).getComponentBct();
			this.__lastChangeAt = ((com.sap.ip.bi.transformation.TransferRule) o).getLastChangeAt();
			this.__objectStatus = ((com.sap.ip.bi.transformation.TransferRule) o).getObjectStatus();
			this.__objectVersion = ((com.sap.ip.bi.transformation.TransferRule) o).getObjectVersion();
			this.__owner = ((com.sap.ip.bi.transformation.TransferRule) o).getOwner();
			this.__icon = ((com.sap.ip.bi.transformation.TransferRule) o).getIcon();
			this.__queryElementType = ((com.sap.ip.bi.transformation.TransferRule) o).getQueryElementType();
			this.__techname = ((com.sap.ip.bi.transformation.TransferRule) o).getTechname();
			this.__origin = ((com.sap.ip.bi.transformation.TransferRule) o).getOrigin();
			this.__name = ((com.sap.ip.bi.transformation.TransferRule) o).getName();
			this.__visibility = ((com.sap.ip.bi.transformation.TransferRule) o).getVisibility();
			this.__isAbstract = ((com.sap.ip.bi.transformation.TransferRule) o).isAbstract();
		}
	}
	public void refDelete()
	{
		((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		// A text value that is a RefObject is queued for deletion. Then the current language's
		// text is set to null through refSetValue, which marks the instance changed.
		Object txt = refGetValue("textShort");
		ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) txt : null;
		if (ro != null)
			list.add(ro);
		this.refSetValue("textShort", null);
		txt = refGetValue("textLong");
		ro = (txt instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) txt : null;
		if (ro != null)
			list.add(ro);
		this.refSetValue("textLong", null);
		Collection c = null;
		// Owned elements and features are first copied into the local list, so the deletes below
		// iterate that list and not the lists returned by the association queries.
		c = (Collection) refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}
		c = (Collection) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				list.add(ro);
		}
		// This instance is deleted together with the collected elements
		list.add(this);
		// Deletes the collected elements and removes all their links
		i = list.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
			{
				// Queued elements are deleted recursively, but this element is skipped because its
				// own removal finishes after the loop. Links are removed for every queued element,
				// with this one last.
				if (!ro.equals(this))
					ro.refDelete();
				get___Repository().removeAllLinks(ro);
			}
		}
		// Removes this instance from the instance set of its class
		RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning(false);
	}
	/**
	 * Language-dependent texts keyed by feature name, each value being a per-language map; the
	 * textShort and textLong values are the live fields, and the description map comes from the
	 * base class.
	 */
	public Map get___AllTextsLanguageDependent()
	{
		Map map = new HashMap();

		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		return map;
	}
	@Override
	public void set___Repository(IRepository repository)
	{
		// The repository is passed on to each kind value that is an IMMRInstance, keeping it in
		// the same repository as its composite.
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance)
			((IMMRInstance) __tlogo).set___Repository(repository);
		if (__objectStatus instanceof IMMRInstance)
			((IMMRInstance) __objectStatus).set___Repository(repository);
		if (__objectVersion instanceof IMMRInstance)
			((IMMRInstance) __objectVersion).set___Repository(repository);
		if (__origin instanceof IMMRInstance)
			((IMMRInstance) __origin).set___Repository(repository);
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).set___Repository(repository);
	}
	@Override
	public void clearTransientAttributes()
	{
		// Clearing transient attributes is passed on to the same kind values.
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance)
			((IMMRInstance) __tlogo).clearTransientAttributes();
		if (__objectStatus instanceof IMMRInstance)
			((IMMRInstance) __objectStatus).clearTransientAttributes();
		if (__objectVersion instanceof IMMRInstance)
			((IMMRInstance) __objectVersion).clearTransientAttributes();
		if (__origin instanceof IMMRInstance)
			((IMMRInstance) __origin).clearTransientAttributes();
		if (__visibility instanceof IMMRInstance)
			((IMMRInstance) __visibility).clearTransientAttributes();
	}
	/**
	 * Language-independent attribute values keyed by feature name, with booleans boxed; texts and
	 * associations are left out, and each getter call checks the connection.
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
		return map;
	}
	@Override
	protected void ___getFieldsTransient(Set transientFields)
	{
		// Adds to the inherited set the names of the kind-valued attributes and of all sixteen
		// association features. The text maps and the plain String and boolean attributes are not
		// listed.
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
		transientFields.add("infoObject");
	}
}
