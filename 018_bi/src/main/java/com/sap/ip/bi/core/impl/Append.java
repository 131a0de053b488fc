/*
 * Models one repository instance of the bi/core Append type: scalar attributes, per-language short
 * and long texts, and links to other objects held in the repository's associations container.
 * Typed accessors run a connection check first. Typed setters ignore writes while the instance is
 * read-only; otherwise they store the value, mark the instance changed and record the attribute
 * name. Texts live in maps keyed by the connection locale's language and are loaded lazily from
 * the repository on first read. refSetValue and refGetValue turn a feature name into an id through
 * a shared static table and dispatch to the fields or typed members; refDelete, ___copy and
 * ___clone build on these.
 */
package com.sap.ip.bi.core.impl;

import java.lang.Integer;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.JmiException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.Stereotype;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Implements both the generic repository-instance contract and the typed Append interface, so the
 * same object can be reached through the reflective refGetValue/refSetValue calls and through the
 * named getters and setters.
 */
public class Append extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.core.Append
{
	/**
	 * Fixed serial id; changing it makes streams written with the old id unreadable for this
	 * class.
	 */
	static final long serialVersionUID = 1967766330L;

	public Append()
	{
		// No repository is passed, so the text getters take their null branch and the text setters
		// skip storing for as long as get___Repository returns null.
		super();
		// ___init must run after super() in every constructor so the qualified type name and meta
		// object id are set before the instance is used.
		___init();
	}
	/**
	 * @param repos The repository this instance is a part of.
	 */
	public Append(com.sap.ip.mmr.IRepository repos)
	{
		super(repos);
		___init();
	}

	/** the member variable for feature tag */
	protected String __tag = null;
	/**
	* Get value of feature tag.
	* @throws JmiException
	* @return String
	*/
	public String getTag()
	{
		// Each typed accessor runs this connection check before it touches the field.
		assertConnectionOpen("___createInstance(...)");
		return __tag;
	}
	/**
	* Set value for feature tag.
	* @param newValue
	* @exception JmiException
	*/
	public void setTag(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		// A read-only instance drops the write silently: no exception is thrown, the old value
		// stays and the state is not changed.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__tag = newValue;
		// The state change and the recorded name come after the assignment; the recorded name
		// matches the key used for this feature in the feature table.
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("tag");
	}
	/** the member variable for feature value */
	protected String __value = null;

	/** the member variable for feature tlogo */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;
	/**
	* Get value of feature value.
	* @throws JmiException
	* @return String
	*/
	public String getValue()
	{
		assertConnectionOpen("___createInstance(...)");
		return __value;
	}
	/**
	* Set value for feature value.
	* @param newValue
	* @exception JmiException
	*/
	public void setValue(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__value = newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("value");
	}
	/**
	* Get value of feature tlogo.
	* @throws JmiException
	* @return com.sap.ip.bi.core.TlogoKind
	*/
	public com.sap.ip.bi.core.TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	/**
	* Set value for feature tlogo.
	* @param newValue
	* @exception JmiException
	*/
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__tlogo = newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("tlogo");
	}
	
	/**
	 * Returns the enum's string form, or null for a null field instead of failing on toString.
	 */
	public String get__tlogo()
	{
		if (null == __tlogo)
		{
			return null;
		}
		return __tlogo.toString();
	}

	/**
	 * Skips the connection check, the read-only guard and change tracking; the string must be a
	 * name TlogoKindEnum.forName accepts.
	 */
	public void set__tlogo(String value)
	{
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}

	/** the member variable for feature originalLanguage */
	protected String __originalLanguage = null;
	/**
	* Get value of feature originalLanguage.
	* @throws JmiException
	* @return String
	*/
	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
	/**
	* Set value for feature originalLanguage.
	* @param newValue
	* @exception JmiException
	*/
	public void setOriginalLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__originalLanguage = newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("originalLanguage");
	}
	/** the member variable for feature generated */
	protected boolean __generated = false;
	/**
	* Returns state of feature generated.
	* @throws JmiException
	* @return boolean
	*/
	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	/**
	* Set value for feature generated.
	* @param newValue
	* @exception JmiException
	*/
	public void setGenerated(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__generated = newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("generated");
	}

	/** the member variable for feature textShort */
	protected java.util.Map __textShort = new java.util.HashMap();
	/**
	* Get value of feature textShort.
	* @throws JmiException
	* @return String
	*/
	public String getTextShort()
	{
		assertConnectionOpen("___createInstance(...)");
		// Without a repository there is no locale to pick a language from, so the method returns
		// null.
		if (null != get___Repository())
		{
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			// A cached entry saves the repository round trip; a missing entry, or one stored as
			// null, triggers a fresh selectTexts call on every read.
			String desc = (String) __textShort.get(langu);
			if (null == desc)
			{
				// selectTexts returns attribute name to text for this instance's id in one
				// language, such as {"textShort"->"Sales", "textLong"->"Sales data"}; each pair is
				// then handled by the loop.
				java.util.Map map = get___Repository().selectTexts(getMmrId(),
						langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// Only the "textShort" text becomes the cached short text, stored under
					// the current language. For a locale of de_DE that key is "de".
					if (atrName.compareTo("textShort") == 0)
					{
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Every loaded text, not just the short text, is pushed through refSetValue.
					// A name absent from the feature map raises InvalidCallException. The
					// attribute cases also set STATE_CHANGED, so a plain read can mark the
					// instance changed.
					this.refSetValue(atrName, txt);
				}
			}
			// May still be null when the loaded texts contain no "textShort".
			return desc;
		}
		return null;
	}
	/**
	 * Returns the field itself rather than a copy, so changes to the returned map change this
	 * instance's texts without the read-only guard or change tracking.
	 */
	public Map getTextShortAllLanguages() throws JmiException
	{
		return __textShort;
	}
	/**
	 * Same live map as getTextShortAllLanguages, but this one carries no throws clause.
	 */
	public Map get__textShort()
	{
		return __textShort;
	}
	/**
	 * Merges into the existing map instead of replacing it, so languages missing from data keep
	 * their texts; null data is ignored, and there is no connection check or state change.
	 */
	public void set__textShort(Map data)
	{
		if (null != data)
		{
			__textShort.putAll(data);
		}
	}
	/**
	* Set value for feature textShort.
	* @param newValue
	* @exception JmiException
	*/
	public void setTextShort(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// Recreates the map if it is null so the put below cannot fail on it.
		if (null == __textShort)
		{
			__textShort = new HashMap();
		}
		// Without a repository the text is not stored and the state is not changed, yet
		// "textShort" is still recorded as changed below.
		if (null != get___Repository())
		{
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			// Only the current language's entry is replaced; entries for other languages stay as
			// they were.
			__textShort.put(langu, newValue);
			this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		this.add___AttributeNamesChanged("textShort");

	}
	/** the member variable for feature textLong */
	protected java.util.Map __textLong = new java.util.HashMap();

	/**
	* Get value of feature textLong.
	* @throws JmiException
	* @return String
	*/
	public String getTextLong()
	{
		assertConnectionOpen("___createInstance(...)");
		// Follows getTextShort step by step: null without a repository, cache hit by language,
		// otherwise a reload through selectTexts.
		if (null != get___Repository())
		{
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			// A missing or null entry sends the call to the repository again.
			String desc = (String) __textLong.get(langu);
			if (null == desc)
			{
				java.util.Map map = get___Repository().selectTexts(getMmrId(),
						langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// Like getTextShort, this caches the "textLong" text under the current
					// language and feeds every loaded text through refSetValue.
					if (atrName.compareTo("textLong") == 0)
					{
						desc = txt;
						__textLong.put(langu, desc);
					}
					this.refSetValue(atrName, txt);
				}
			}
			// Null when the loaded texts hold no "textLong" entry.
			return desc;
		}
		return null;
	}
	/**
	 * Returns the live map, not a copy.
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
	 * Merges into the existing map; null data is ignored and nothing marks the instance changed.
	 */
	public void set__textLong(Map data)
	{
		if (null != data)
		{
			__textLong.putAll(data);
		}
	}
	/**
	* Set value for feature textLong.
	* @param newValue
	* @exception JmiException
	*/
	public void setTextLong(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// Recreates a null map before the put below.
		if (null == __textLong)
		{
			__textLong = new HashMap();
		}
		// Without a repository the text is dropped and the state left unchanged, but "textLong" is
		// still recorded.
		if (null != get___Repository())
		{
			String langu = get___Repository().getConnection()
					.getConnectionSpec().getLocale().getLanguage();
			// Replaces only the current language's entry.
			__textLong.put(langu, newValue);
			this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		this.add___AttributeNamesChanged("textLong");

	}
	

	/** the member variable for feature name */
	protected String __name = null;
	/**
	* Get value of feature name.
	* @throws JmiException
	* @return String
	*/
	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	/**
	* Set value for feature name.
	* @param newValue
	* @exception JmiException
	*/
	public void setName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__name = newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the name field directly, without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific()
	{
		return __name;
	}
	
	/** the member variable for feature visibility */
	protected VisibilityKind __visibility;
	/**
	 * Get value of feature visibility.
	 * 
	 * @throws JmiException
	 * @return org.omg.cwm.objectmodel.core.VisibilityKind
	 */
	public VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	/**
	 * Set value for feature visibility.
	 * 
	 * @param newValue
	 * @exception JmiException
	 */
	public void setVisibility(VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		__visibility = newValue;
		this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("visibility");
	}

	/**
	 * String form of the visibility enum; a null field gives null.
	 */
	public String get__visibility()
	{
		if (null == __visibility)
		{
			return null;
		}
		return __visibility.toString();
	}
	/**
	 * Like set__tlogo: no connection check, read-only guard or change tracking.
	 */
	public void set__visibility(String value)
	{
		// The cast assumes forName yields a VisibilityKind for the given name.
		__visibility = (VisibilityKind) VisibilityKindEnum.forName(value);
	}


	/**
	* Get the related model element instance.
	* @throws JmiException
	* @return org.omg.cwm.objectmodel.core.ModelElement
	*/
	public ModelElement getModelElement()
	{
		this.assertConnectionOpen("getModelElement");
		// Looks up links by a fixed association id and this instance; only the first hit is
		// returned, and a null or empty list gives null.
		java.util.List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("2CCD70BC09A4814FB1AB80E764F0EA5B",
						this);
		java.lang.Object o = null;
		if (null != list && list.size() > 0)
		{
			o = (ModelElement) list.iterator().next();
		}
		return (ModelElement) o;
	}
	/**
	 * Set the related model element instance.
	 * 
	 * @throws JmiException
	 * @param newValue
	 *          The related instance.
	 */
	public void setModelElement(ModelElement newValue)
	{
		// Uses the connection check and read-only guard of the attribute setters but does not mark
		// the state changed or record a name; the change goes only through the associations
		// container.
		this.assertConnectionOpen("setModelElement");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// Across the getter/setter pairs, where this is passed second to refAddLink the getter
		// uses querySecondEnd, and where it is passed first the getter uses queryFirstEnd.
		this.get___Repository().getAssociationsContainer().refAddLink(
				"2CCD70BC09A4814FB1AB80E764F0EA5B", newValue, this);
	}

	/**
	 * Get the related stereotype instance.
	 * 
	 * @throws JmiException
	 * @return org.omg.cwm.objectmodel.core.Stereotype
	 */
	public Stereotype getStereotype()
	{
		this.assertConnectionOpen("getStereotype");
		// Queries the first end, matching setStereotype, which passes this as the first argument
		// of refAddLink.
		java.util.List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("7FC3A088A0784F3B49D37268D74C1C2F",
						this);
		java.lang.Object o = null;
		if (null != list && list.size() > 0)
		{
			// Returns only the first linked stereotype; any further links are ignored here.
			o = (Stereotype) list.iterator().next();
		}
		return (Stereotype) o;
	}
	/**
	 * Set the related stereotype instance.
	 * 
	 * @throws JmiException
	 * @param newValue
	 *          The related instance.
	 */
	public void setStereotype(Stereotype newValue)
	{
		this.assertConnectionOpen("setStereotype");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// Here this comes before newValue, the reverse of setModelElement.
		this.get___Repository().getAssociationsContainer().refAddLink(
				"7FC3A088A0784F3B49D37268D74C1C2F", this, newValue);
	}

	/**
	 * Get the related responsible user.
	 * 
	 * @throws JmiException
	 * @return com.sap.ip.bi.businessinformation.User
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible()
	{
		this.assertConnectionOpen("getResponsible");
		// First hit of the link query, or null when nothing is linked.
		java.util.List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",
						this);
		java.lang.Object o = null;
		if (null != list && list.size() > 0)
		{
			o = (com.sap.ip.bi.businessinformation.User) list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	/**
	 * Set the related responsible user.
	 * 
	 * @throws JmiException
	 * @param newValue
	 *          The related instance.
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
	{
		this.assertConnectionOpen("setResponsible");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// newValue comes first and this second, matching querySecondEnd in getResponsible.
		this.get___Repository().getAssociationsContainer().refAddLink(
				"4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	/**
	 * Get the related software package.
	 * 
	 * @throws JmiException
	 * @return com.sap.ip.bi.softwaredeployment.SoftwarePackage
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
	{
		this.assertConnectionOpen("getSoftwarePackage");
		// First linked package, or null when the list is null or empty.
		java.util.List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",
						this);
		java.lang.Object o = null;
		if (null != list && list.size() > 0)
		{
			o = (com.sap.ip.bi.softwaredeployment.SoftwarePackage) list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}
	/**
	 * Set the related software package.
	 * 
	 * @throws JmiException
	 * @param newValue
	 *          The related instance.
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
	{
		this.assertConnectionOpen("setSoftwarePackage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// Argument order matches the querySecondEnd call in getSoftwarePackage.
		this.get___Repository().getAssociationsContainer().refAddLink(
				"7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * Get the user who changed this instance last.
	 * 
	 * @throws JmiException
	 * @return com.sap.ip.bi.businessinformation.User
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy()
	{
		this.assertConnectionOpen("getLastChangedBy");
		// First linked user, or null when none is linked.
		java.util.List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",
						this);
		java.lang.Object o = null;
		if (null != list && list.size() > 0)
		{
			o = (com.sap.ip.bi.businessinformation.User) list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}
	/**
	 * Set the user who changed this instance last.
	 * 
	 * @throws JmiException
	 * @param newValue
	 *          The related instance.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
	{
		this.assertConnectionOpen("setLastChangedBy");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// newValue first, this second, matching the getter's querySecondEnd.
		this.get___Repository().getAssociationsContainer().refAddLink(
				"06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	/**
	 * Get the related client dependency instances.
	 * 
	 * @throws JmiException
	 * @return java.util.Collection
	 */
	public java.util.Collection getClientDependency()
	{
		this.assertConnectionOpen("getClientDependency");
		// The list comes straight from the container; only a read-only instance gets it wrapped in
		// UnmodifiableList, otherwise refSetValue appends to the returned list directly.
		java.util.List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",
						this);
		// This check runs after the query, so the query happens even for read-only instances.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Get the related constraint instances.
	 * 
	 * @throws JmiException
	 * @return java.util.Collection
	 */
	public java.util.Collection getConstraint()
	{
		this.assertConnectionOpen("getConstraint");
		// Same pattern as getClientDependency: a wrapped list when read-only, the container's list
		// otherwise.
		java.util.List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",
						this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Get the related importer instances.
	 * 
	 * @throws JmiException
	 * @return java.util.Collection
	 */
	public java.util.Collection getImporter()
	{
		this.assertConnectionOpen("getImporter");
		// Returns the queried list, wrapped only when the instance is read-only.
		java.util.List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",
						this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Get the related namespace instance.
	 * 
	 * @throws JmiException
	 * @return org.omg.cwm.objectmodel.core.Namespace
	 */
	public Namespace getNamespace()
	{
		this.assertConnectionOpen("getNamespace");
		// First linked namespace from the first-end query, or null.
		java.util.List list = get___Repository().getAssociationsContainer()
				.queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",
						this);
		java.lang.Object o = null;
		if (null != list && list.size() > 0)
		{
			o = (Namespace) list.iterator().next();
		}
		return (Namespace) o;
	}
	/**
	 * Set the related namespace instance.
	 * 
	 * @throws JmiException
	 * @param newValue
	 *          The related namespace instance.
	 */
	public void setNamespace(Namespace newValue)
	{
		this.assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return;
		}
		// this comes first, matching queryFirstEnd in getNamespace.
		this.get___Repository().getAssociationsContainer().refAddLink(
				"4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Get the related model element instances.
	 * 
	 * @throws JmiException
	 * @return java.util.List
	 */
	public List getModelElements()
	{
		this.assertConnectionOpen("getModelElements");
		// Unlike the other collection getters this queries the second end; the list is wrapped
		// only when read-only.
		java.util.List list = get___Repository().getAssociationsContainer()
				.querySecondEnd("5B360BD5-8B8F-45E2-0C97-C3FFAE05",
						this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}
		return list;
	}

	/**
	 * Sets the fields directly instead of calling the setters, so no state change or attribute
	 * names are recorded; the repository must be non-null and have a connection, because the texts
	 * are stored under its locale's language.
	 */
	public Append(com.sap.ip.mmr.IRepository repos, String tag_, String value_,
			com.sap.ip.bi.core.TlogoKind tlogo_, String originalLanguage_,
			boolean generated_, String textShort_, String textLong_, String name_,
			VisibilityKind visibility_)
	{
		super(repos);
		___init();
		this.__tag = tag_;
		this.__value = value_;
		this.__tlogo = tlogo_;
		// An enum value that is also a repository instance is made a component of this instance,
		// as refSetValue does.
		if (tlogo_ instanceof IMMRInstance)
		{
	      ((IMMRInstance)tlogo_).set___ImmediateComposite(this);
		}
		this.__originalLanguage = originalLanguage_;
		this.__generated = generated_;
		// Only the current language gets an entry; a null textShort_ is still stored, and
		// getTextShort treats that null entry as missing and reloads.
		__textShort.put(get___Repository().getConnection()
	            .getConnectionSpec().getLocale().getLanguage(), textShort_);
		__textLong.put(get___Repository().getConnection()
	            .getConnectionSpec().getLocale().getLanguage(), textLong_);
		this.__name = name_;
		this.__visibility = visibility_;
		if (visibility_ instanceof IMMRInstance)
		{
	      ((IMMRInstance)visibility_).set___ImmediateComposite(this);
		}
	}

	/**
	 * Sets the qualified type name parts and the meta object id; every constructor calls it.
	 */
	private void ___init()
	{
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[]	{"bi", "core", "Append",};
		this.___mofIdMetaObject = "C3329CCD-A393-4A83-0436-81900286";
		this.___qualifiedNameImmediatePackage = new String[]	{"bi", "core",};
	}

	public com.sap.ip.mmr.IMMRInstance ___clone()
	{
		// The clone joins the same repository and takes the same id; ___copy then fills its own
		// text maps, while the enum values are shared with the source.
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.core.impl.Append(
				this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Specifies whether the instances of this concrete-meta-class check whether
	 * write operations on their attributes or links are constraint violating.
	 */
	public boolean throwsConstraintViolations()
	{
		// Always true for this type.
		return true;
	}

	/**
	 * Ignores its argument, so the meta object id set in ___init is kept.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{}

	/**
	 * Static and shared by every instance; it stays null until the first initFeatureConstants call
	 * builds it.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * Ids 0 to 21 serve as the case labels in refSetValue and refGetValue; each feature name maps
	 * to exactly one of them.
	 */
	public static final int ___FeatureID_tag = 0;

	public static final int ___FeatureID_value = 1;

	public static final int ___FeatureID_tlogo = 2;

	public static final int ___FeatureID_originalLanguage = 3;

	public static final int ___FeatureID_generated = 4;

	public static final int ___FeatureID_textShort = 5;
	public static final int ___FeatureID_textLong = 6;
	
	public static final int ___FeatureID_name = 7;
	public static final int ___FeatureID_visibility = 8;
	
	public static final int ___FeatureID_modelElement = 9;

	public static final int ___FeatureID_stereotype = 10;

	public static final int ___FeatureID_responsible = 11;

	public static final int ___FeatureID_softwarePackage = 12;

	public static final int ___FeatureID_lastChangedBy = 13;

	public static final int ___FeatureID_clientDependency = 14;

	public static final int ___FeatureID_constraint = 15;

	public static final int ___FeatureID_importer = 16;

	public static final int ___FeatureID_namespace = 17;

	public static final int ___FeatureID_modelElements = 18;

	
	/**
	 * Ids 19 to 21 cover the base-class features reached through the ___ accessors.
	 */
	public static final int ___FeatureID____description = 19;
	public static final int ___FeatureID____qualifiedNameOfType = 20;
	public static final int ___FeatureID____deployUnit = 21;
	
	public void initFeatureConstants()
	{
		// Builds the table only on the first call; later calls find it non-null and return at
		// once. It holds 24 names for 22 ids.
		if (null == ___mapFeatureId)
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("tag", new Integer(___FeatureID_tag));
			___mapFeatureId.put("value", new Integer(___FeatureID_value));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(
					___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// The "AllLanguages" names reuse the single-text ids; refGetValue tells the two names
			// apart by string comparison.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("name", new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility", new Integer(
					___FeatureID_visibility));
			___mapFeatureId.put("modelElement", new Integer(
					___FeatureID_modelElement));
			___mapFeatureId.put("stereotype", new Integer(
					___FeatureID_stereotype));
			___mapFeatureId.put("responsible", new Integer(
					___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage", new Integer(
					___FeatureID_softwarePackage));
			___mapFeatureId.put("lastChangedBy", new Integer(
					___FeatureID_lastChangedBy));
			___mapFeatureId.put("clientDependency", new Integer(
					___FeatureID_clientDependency));
			___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
			___mapFeatureId.put("modelElements", new Integer(
					___FeatureID_modelElements));
			
    	// These names map to the base-class accessors handled at the end of each switch.
    	___mapFeatureId.put("___description", new Integer(___FeatureID____description));
    	___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
    	___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Unlike the typed setters, the attribute cases have no read-only guard and record no
	 * attribute names; each calls its getter, discards the result, assigns the field and marks the
	 * state changed.
	 */
	public void refSetValue(String featureName, java.lang.Object value)
	{
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
		{
			// A null name is rejected before the table lookup.
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		this.initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// Names missing from the table, such as a misspelled feature, raise InvalidCallException.
		if (null == featureId)
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName, null,
					"refSetValue()");
		}

	    switch(featureId.intValue())
	    {
	      case ___FeatureID_tag:
	      {
	        this.getTag();
	        __tag = (java.lang.String)value;
	      	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	        break;
	      }
	      case ___FeatureID_value:
	      {
	        this.getValue();
	        __value = (java.lang.String)value;
	      	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	        break;
	      }
	      case ___FeatureID_tlogo:
	      {
	        this.getTlogo();
	        // A value of another type fails the cast with ClassCastException.
	        __tlogo = (com.sap.ip.bi.core.TlogoKind)value;
			if (value instanceof IMMRInstance)
			{
		      ((IMMRInstance)value).set___ImmediateComposite(this);
			}
	      	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	        break;
	      }
	      case ___FeatureID_originalLanguage:
	      {
	        this.getOriginalLanguage();
	        __originalLanguage = (java.lang.String)value;
	      	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	        break;
	      }
	      case ___FeatureID_generated:
	      {
	        this.isGenerated();
	        // value must be a Boolean; a null value fails with a NullPointerException when
	        // unboxed.
	        __generated = ((java.lang.Boolean)value).booleanValue();
	      	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	        break;
	      }
	      // Both "textShort" and "textShortAllLanguages" land here and store value under the
	      // current language; a Map passed under the AllLanguages name fails the String cast.
	      case ___FeatureID_textShort:
	  	    {
		  	       __textShort.put(get___Repository().getConnection()
		                  .getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
		        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		        break;
		      }
	      // Handles "textLong" and "textLongAllLanguages" alike, storing a single String for the
	      // current language.
	      case ___FeatureID_textLong:
	      {
	  	      __textLong.put(get___Repository().getConnection()
	                  .getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
		        this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		        break;
	      }
	      case ___FeatureID_name:
	        {
	            this.getName();
	            __name = (java.lang.String)value;
	          	this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	            break;
	        }
	      
	        // As for tlogo, a value that is a repository instance is made a component of this one.
	        case ___FeatureID_visibility:
	        {
	          this.getVisibility();
	          __visibility = (VisibilityKind)value;
				if (value instanceof IMMRInstance)
				{
			      ((IMMRInstance)value).set___ImmediateComposite(this);
				}
	          this.set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
	          break;
	        }
	 
	
			// Link features go through the typed setters, which keep the read-only guard and add a
			// link.
			case ___FeatureID_modelElement:
			{
				this.setModelElement((ModelElement) value);
				break;
			}

			case ___FeatureID_stereotype:
			{
				this.setStereotype((Stereotype) value);
				break;
			}

			case ___FeatureID_responsible:
			{
				this.setResponsible((com.sap.ip.bi.businessinformation.User) value);
				break;
			}

			case ___FeatureID_softwarePackage:
			{
				this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
				break;
			}

			case ___FeatureID_lastChangedBy:
			{
				this.setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
				break;
			}

			// Appends the elements of value to the returned list; entries already linked stay.
			case ___FeatureID_clientDependency:
			{
	        this.getClientDependency().addAll((java.util.Collection) value);
				break;
			}

			case ___FeatureID_constraint:
			{
	        this.getConstraint().addAll((java.util.Collection) value);
				break;
			}

			case ___FeatureID_importer:
			{
	        this.getImporter().addAll((java.util.Collection) value);
				break;
			}

			case ___FeatureID_namespace:
			{
				this.setNamespace((Namespace) value);
				break;
			}

			case ___FeatureID_modelElements:
			{
	        // value must be a List here, whereas the other collection cases accept any Collection.
	        this.getModelElements().addAll((java.util.List) value);
				break;
			}

	
			case ___FeatureID____description:
	        this.set___Description((String)value);
	        break;
	        
    	    case ___FeatureID____qualifiedNameOfType:
    	        // The qualified name arrives as one encoded string and is decoded into its parts;
    	        // refGetValue encodes it back.
    	        this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
    	        break;
	        
    	    case ___FeatureID____deployUnit:
    	        this.set___DeployUnit((String)value);
    	        break;
			// Only reached for an id in the table with no case of its own.
			default:
	        throw new javax.jmi.reflect.InvalidCallException(featureName, null,
	            "refSetValue()");
	    }
	}

	/**
	 * Resolves the name in the same way as refSetValue and returns the value of the matching
	 * getter or field.
	 */
	public java.lang.Object refGetValue(String featureName)
	{
		this.assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException(featureName);
		}

		this.initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (null == featureId)
		{
			throw new javax.jmi.reflect.InvalidCallException(featureName, null,
					"refGetValue()");
		}

		java.lang.Object oReturn = null;
	    switch(featureId.intValue())
	    {
	      case ___FeatureID_tag:
	      {
	        oReturn = this.getTag();
	        break;
	      }
	      case ___FeatureID_value:
	      {
	        oReturn = this.getValue();
	        break;
	      }
	      case ___FeatureID_tlogo:
	      {
	        oReturn = this.getTlogo();
	        break;
	      }
	      case ___FeatureID_originalLanguage:
	      {
	        oReturn = this.getOriginalLanguage();
	        break;
	      }
	      case ___FeatureID_generated:
	      {
	        // The primitive flag is boxed so it fits the Object result.
	        oReturn = new java.lang.Boolean(this.isGenerated());
	        break;
	      }
	      case ___FeatureID_textShort:
			{
				// Reads the cached entry for the current language directly, without the lazy load
				// that getTextShort does, so it stays null until the text is loaded or set.
				if (featureName.compareTo("textShort") == 0)
				{
					oReturn = __textShort.get(get___Repository().getConnection()
			            .getConnectionSpec().getLocale().getLanguage());
				}
				else if (featureName.compareTo("textShortAllLanguages") == 0)
				{
					// Returns the live map of all languages, not a copy.
					oReturn = __textShort;
				}
				break;
			}
	      case ___FeatureID_textLong:
	  		{
				if (featureName.compareTo("textLong") == 0)
				{
					// Cached long text for the current language only; no reload from the
					// repository.
					oReturn = __textLong.get(get___Repository().getConnection()
	                    .getConnectionSpec().getLocale().getLanguage());
				}
				else if (featureName.compareTo("textLongAllLanguages") == 0)
				{
					// Live map of every language's long text.
					oReturn = __textLong;
				}
				break;
	  		}
	
	 
			case ___FeatureID_name:
			{
				oReturn = this.getName();
				break;
			}
	
			case ___FeatureID_visibility:
			{
				oReturn = this.getVisibility();
				break;
			}
	
			case ___FeatureID_modelElement:
			{
				oReturn = this.getModelElement();
				break;
			}
	
			case ___FeatureID_stereotype:
			{
				oReturn = this.getStereotype();
				break;
			}
	
			case ___FeatureID_responsible:
			{
				oReturn = this.getResponsible();
				break;
			}
	
			case ___FeatureID_softwarePackage:
			{
				oReturn = this.getSoftwarePackage();
				break;
			}
	
			case ___FeatureID_lastChangedBy:
			{
				oReturn = this.getLastChangedBy();
				break;
			}
	
			// Collection features return the list from the typed getter, wrapped only when the
			// instance is read-only.
			case ___FeatureID_clientDependency:
			{
				oReturn = this.getClientDependency();
				break;
			}
	
			case ___FeatureID_constraint:
			{
				oReturn = this.getConstraint();
				break;
			}
	
			case ___FeatureID_importer:
			{
				oReturn = this.getImporter();
				break;
			}
	
			case ___FeatureID_namespace:
			{
				oReturn = this.getNamespace();
				break;
			}
	
			case ___FeatureID_modelElements:
			{
				oReturn = this.getModelElements();
				break;
			}
	
			case ___FeatureID____description:
				oReturn = this.get___Description();
				break;

	        case ___FeatureID____qualifiedNameOfType:
	            // Joins the qualified name parts into the single encoded string that refSetValue
	            // decodes.
	            oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
	            break;

	        case ___FeatureID____deployUnit:
	            oReturn = this.get___DeployUnit();
	            break;

			default:
	        throw new javax.jmi.reflect.InvalidCallException(featureName, null,
	            "refSetValue()");

	    }
		return oReturn;
	}

	/**
	 * Runs only the connection check, ignores both arguments and returns null for any operation
	 * name.
	 */
	public java.lang.Object refInvokeOperation(String requestedOperation,
			List args) throws javax.jmi.reflect.RefException
	{
		this.assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object ret = null;
		return ret;
	}

	public void ___copy(com.sap.ip.mmr.IMMRInstance o)
	{
		// The base class copies its own fields first; a source that does not implement Append gets
		// only that copy.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.core.Append)
		{
			// Values are read through the source's getters, so the source's connection check runs
			// for each of them.
			this.__tag = ((com.sap.ip.bi.core.Append) o).getTag();
			this.__value = ((com.sap.ip.bi.core.Append) o).getValue();
			this.__tlogo = ((com.sap.ip.bi.core.Append) o).getTlogo();
			this.__originalLanguage = ((com.sap.ip.bi.core.Append) o).getOriginalLanguage();
			this.__generated = ((com.sap.ip.bi.core.Append) o).isGenerated();
			if (null == __textShort)
			{
				__textShort = new HashMap();
			}
			// Clearing before putAll stops languages missing from the source from surviving in
			// this instance.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.core.Append) o).getTextShortAllLanguages());
			if (null == __textLong)
			{
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.core.Append) o).getTextLongAllLanguages());
			this.__name = ((com.sap.ip.bi.core.Append) o).getName();
			this.__visibility = ((com.sap.ip.bi.core.Append) o).getVisibility();
		}
	}

	public void refDelete()
	{
		((com.sap.ip.mmr.Repository) this.get___Repository())
				.setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		// Only a text value that is itself a RefObject is queued for deletion; a plain String from
		// the cache is not.
		java.lang.Object text = this.refGetValue("textShort");
		ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;
		if (null != ro)
		{
			list.add(ro);
		}
		// Stores null under the current language's key; entries for other languages stay in the
		// map.
		this.refSetValue("textShort", null);
		text = this.refGetValue("textLong");
		ro = (text instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) text : null;
		if (null != ro)
		{
			list.add(ro);
		}
		this.refSetValue("textLong", null);
		
		// this is queued last, so any queued text objects are deleted and unlinked before this
		// instance's own links are removed.
		list.add(this);
		i = list.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (null != ro)
			{
				// this is skipped here so its refDelete does not run again; its links are removed
				// now, and the instance itself is removed through its class below.
				if (!ro.equals(this))
				{
					ro.refDelete();
				}
				this.get___Repository().removeAllLinks(ro);
			}
		}
		// Removal from the class extent comes after all links are gone.
		javax.jmi.reflect.RefClass rcl = this.refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance(this);
		((com.sap.ip.mmr.Repository) this.get___Repository())
				.setRefDeleteRunning(false);
	}

	/**
	 * Gathers each language-dependent feature's per-language map under its feature name; the text
	 * entries are the live maps, not copies.
	 */
	public Map get___AllTextsLanguageDependent()
	{
		Map map = new HashMap();
		map.put("___description", this.get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		
		return map;
	}

	public void set___Repository(com.sap.ip.mmr.IRepository repository)
	{
		// The base class gets the repository first, then any enum value that is a repository
		// instance gets the same one.
		super.set___Repository(repository);

		if(__tlogo instanceof IMMRInstance)
			((IMMRInstance)__tlogo).set___Repository(repository);
		if(__visibility instanceof IMMRInstance)
			((IMMRInstance)__visibility).set___Repository(repository);
	}

	public void clearTransientAttributes()
	{
		// Passes the clearing on to the enum values when they are repository instances.
		super.clearTransientAttributes();
		if(__tlogo instanceof IMMRInstance)
			((IMMRInstance)__tlogo).clearTransientAttributes();
		if(__visibility instanceof IMMRInstance)
			((IMMRInstance)__visibility).clearTransientAttributes();
	}

	public Map get___AttributesValues()
	{
	  // Holds only language-independent attributes; the texts are reported by
	  // get___AllTextsLanguageDependent instead.
	  Map map = new HashMap();
	
		map.put("tag", this.getTag());
		map.put("value", this.getValue());
		map.put("tlogo", this.getTlogo());
		map.put("originalLanguage", this.getOriginalLanguage());
		// Boxed so the map can hold it; each getter here runs the connection check.
		map.put("generated", new Boolean(this.isGenerated()));
		map.put("name", this.getName());
		map.put("visibility", this.getVisibility());
		return map;
	}

	protected void ___getFieldsTransient(Set transientFields)
	{
		// Adds to the base class's set: every link and collection feature plus the two enum
		// attributes tlogo and visibility.
		super.___getFieldsTransient(transientFields);

		transientFields.add("modelElement");
		transientFields.add("stereotype");
		transientFields.add("tlogo");
		transientFields.add("responsible");
		transientFields.add("softwarePackage");
		transientFields.add("lastChangedBy");
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("modelElements");
	}

}
