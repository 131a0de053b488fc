package com.sap.ip.bi.transformation.impl;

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

public class UpdateRule extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.transformation.UpdateRule {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	static final long serialVersionUID = 1697485701;
	
	/**
	 * Constructor
	 */
	public UpdateRule() {
		super();
		// Every constructor must call __init so the type metadata is set before the instance is
		// used.
		__init();	
	}

	/**
	 * Constructor
	 *
	 * @param repository The repository for this instance.
	 */
	public UpdateRule(IRepository repository) {
		super(repository);
		__init();	
	}


// ******************************************************
// Attribute and Reference: textShort 
// ******************************************************
	protected Map __textShort = new    HashMap();


	/**
	 * Returns the attribute textShort (textShort).
	 *
	 * @return The value of attribute textShort.
	 */
	public String getTextShort()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//   if the short text is filled, return the short text
		if (get___Repository()!=null)  {
			// Texts are keyed by the connection locale's language code, for example "en". The same
			// object returns different texts under different locales.
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textShort.get(langu);
			
			//   if no short text for the current language exists, try to fetch a single text from DB
			if (desc==null)  {
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())  {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					// Only the "textShort" entry is cached as the short text. If the
					// repository returns none, desc stays null, nothing is cached, and the next
					// call queries the repository again.
					if (atrName.compareTo("textShort")==0)  {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Every entry returned by selectTexts is pushed through refSetValue, so it
					// must be a feature name known to initFeatureConstants, or
					// InvalidCallException is thrown. If the map holds textShort or textLong,
					// refSetValue also marks this object CHANGED, so a plain read can change its
					// state.
					this.refSetValue(atrName, txt);
				}
			}
			// May be null when neither the cache nor the repository has a "textShort" text
			// for this language.
			return desc;
		}
		// Without a repository no language is known, so null is returned even when texts are
		// cached.
		return null;
	}
	
	
	/**
	 * Returns all texts for all languages for the attribute textShort.
	 * @return The value of attribute textShort.
	 * @throws JmiException
	 */
	public Map getTextShortAllLanguages () throws javax.jmi.reflect.JmiException {
		// Returns the live map, not a copy. Changes made through it bypass the read-only check and
		// the CHANGED state.
		return __textShort;
	}
	
	
	public Map get__textShort ()  {
		return __textShort;
	}
	
	public void set__textShort (Map data)  {
		if (data != null) {
			// Merges into the existing map: languages missing from data keep their texts, and null
			// is ignored. The read-only check and state change are not applied here.
			__textShort.putAll(data);
		}
	}
	
	
	/**
	 * Sets the attribute textShort (textShort).
	 *
	 * @param newValue The new value of attribute textShort.
	 */
	 public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		
		// In read-only state every setter returns silently and throws nothing.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	
		if (__textShort==null)
			__textShort = new HashMap();
			
		// Without a repository the text is not stored and the state is left unchanged, but the
		// attribute name is still recorded below.
		if (get___Repository()!=null)  {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
//			 set the state to changed
			set___State(StateEnum.STATE_CHANGED);
		}
		// Recorded with or without a repository.
		this.add___AttributeNamesChanged("textShort");
	}


// ******************************************************
// Attribute and Reference: textLong 
// ******************************************************
	protected Map __textLong = new    HashMap();


	/**
	 * Returns the attribute textLong (textLong).
	 *
	 * @return The value of attribute textLong.
	 */
	public String getTextLong()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//   if the long text is filled, return the long text
		if (get___Repository()!=null)  {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = (String) __textLong.get(langu);
			
			//   if no long text for the current language exists, try to fetch a single text from DB
			if (desc==null)  {
				// Same lookup as getTextShort. The "textLong" entry from the repository is
				// what gets cached here.
				Map map = get___Repository().selectTexts(this.getMmrId(), langu);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())  {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					if (atrName.compareTo("textLong")==0)  {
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
	 * Returns all texts for all languages for the attribute textLong.
	 * @return The value of attribute textLong.
	 * @throws JmiException
	 */
	public Map getTextLongAllLanguages () throws javax.jmi.reflect.JmiException {
		return __textLong;
	}
	
	
	public Map get__textLong ()  {
		return __textLong;
	}
	
	public void set__textLong (Map data)  {
		if (data != null) {
			__textLong.putAll(data);
		}
	}
	
	
	/**
	 * Sets the attribute textLong (textLong).
	 *
	 * @param newValue The new value of attribute textLong.
	 */
	 public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
	
		if (__textLong==null)
			__textLong = new HashMap();
			
		if (get___Repository()!=null)  {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
//			 set the state to changed
			set___State(StateEnum.STATE_CHANGED);
		}
		this.add___AttributeNamesChanged("textLong");
	}


// ******************************************************
// Attribute and Reference: tlogo 
// ******************************************************
	protected TlogoKind __tlogo ;


	/**
	 * Returns the attribute tlogo (tlogo).
	 *
	 * @return The value of attribute tlogo.
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;

	}

	/**
	 * Sets the attribute tlogo (tlogo).
	 *
	 * @param newValue The new value of attribute tlogo.
	 */
	 public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		// Unlike refSetValue and the full constructor, this setter does not make the new value's
		// immediate composite this object. The state becomes CHANGED even when the value is
		// unchanged.
		__tlogo = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("tlogo");
	}
	
	/**
	 * String form of the enum value. A null field gives null rather than a string.
	 */
	public String get__tlogo () {
		if (__tlogo==null)
			return null;
		else
			return __tlogo.toString();
	}
	
	public void set__tlogo (String value) {
		// Bypasses the read-only check and does not mark the object CHANGED, unlike setTlogo.
		__tlogo = TlogoKindEnum.forName (value);
	}


// ******************************************************
// Attribute and Reference: originalLanguage 
// ******************************************************
	protected String __originalLanguage  = null;


	/**
	 * Returns the attribute originalLanguage (originalLanguage).
	 *
	 * @return The value of attribute originalLanguage.
	 */
	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__originalLanguage;
	}


	/**
	 * Sets the attribute originalLanguage (originalLanguage).
	 *
	 * @param newValue The new value of attribute originalLanguage.
	 */
	 public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__originalLanguage = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("originalLanguage");
	}


// ******************************************************
// Attribute and Reference: generated 
// ******************************************************
	protected boolean __generated  = false;


	/**
	 * Returns the attribute generated (generated).
	 *
	 * @return The value of attribute generated.
	 */
	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__generated;
	}


	/**
	 * Sets the attribute generated (generated).
	 *
	 * @param newValue The new value of attribute generated.
	 */
	 public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__generated = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("generated");
	}


// ******************************************************
// Attribute and Reference: contentRelease 
// ******************************************************
	protected String __contentRelease  = null;


	/**
	 * Returns the attribute contentRelease (contentRelease).
	 *
	 * @return The value of attribute contentRelease.
	 */
	public String getContentRelease()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__contentRelease;
	}


	/**
	 * Sets the attribute contentRelease (contentRelease).
	 *
	 * @param newValue The new value of attribute contentRelease.
	 */
	 public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__contentRelease = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentRelease");
	}


// ******************************************************
// Attribute and Reference: contentTimeStamp 
// ******************************************************
	protected String __contentTimeStamp  = null;


	/**
	 * Returns the attribute contentTimeStamp (contentTimeStamp).
	 *
	 * @return The value of attribute contentTimeStamp.
	 */
	public String getContentTimeStamp()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__contentTimeStamp;
	}


	/**
	 * Sets the attribute contentTimeStamp (contentTimeStamp).
	 *
	 * @param newValue The new value of attribute contentTimeStamp.
	 */
	 public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__contentTimeStamp = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("contentTimeStamp");
	}


// ******************************************************
// Attribute and Reference: componentBct 
// ******************************************************
	protected String __componentBct  = null;


	/**
	 * returns the attribute componentBct (componentBCT).
	 *
	 * @return The value of attribute componentBct.
	 */
	public String getComponentBct()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__componentBct;
	}


	/**
	 * Sets the attribute componentBct (componentBCT).
	 *
	 * @param newValue The new value of attribute componentBct.
	 */
	 public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__componentBct = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is "componentBCT", with the uppercase spelling used as the feature-map
		// key.
		this.add___AttributeNamesChanged("componentBCT");
	}


// ******************************************************
// Attribute and Reference: lastChangeAt 
// ******************************************************
	protected String __lastChangeAt  = null;


	/**
	 * returns the attribute lastChangeAt (lastChangeAt).
	 *
	 * @return The value of attribute lastChangeAt.
	 */
	public String getLastChangeAt()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__lastChangeAt;
	}


	/**
	 * Sets the attribute lastChangeAt (lastChangeAt).
	 *
	 * @param newValue The new value of attribute lastChangeAt.
	 */
	 public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__lastChangeAt = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("lastChangeAt");
	}


// ******************************************************
// Attribute and Reference: objectStatus 
// ******************************************************
	protected ObjectStatusKind __objectStatus  = null;


	/**
	 * returns the attribute objectStatus (objectStatus).
	 *
	 * @return The value of attribute objectStatus.
	 */
	public ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;

	}

	/**
	 * Sets the attribute objectStatus (objectStatus).
	 *
	 * @param newValue The new value of attribute objectStatus.
	 */
	 public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__objectStatus = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectStatus");
	}
	
	public String get__objectStatus () {
		if (__objectStatus==null)
			return null;
		else
			return __objectStatus.toString();
	}
	
	public void set__objectStatus (String value) {
		__objectStatus = ObjectStatusKindEnum.forName (value);
	}


// ******************************************************
// Attribute and Reference: objectVersion 
// ******************************************************
	protected ObjectVersionKind __objectVersion ;


	/**
	 * returns the attribute objectVersion (objectVersion).
	 *
	 * @return The value of attribute objectVersion.
	 */
	public ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;

	}

	/**
	 * Sets the attribute objectVersion (objectVersion).
	 *
	 * @param newValue The new value of attribute objectVersion.
	 */
	 public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__objectVersion = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("objectVersion");
	}
	
	public String get__objectVersion () {
		if (__objectVersion==null)
			return null;
		else
			return __objectVersion.toString();
	}
	
	public void set__objectVersion (String value) {
		__objectVersion = ObjectVersionKindEnum.forName (value);
	}


// ******************************************************
// Attribute and Reference: owner 
// ******************************************************
	protected String __owner  = null;


	/**
	 * Returns the attribute owner (owner).
	 *
	 * @return The value of attribute owner.
	 */
	public String getOwner()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__owner;
	}


	/**
	 * Sets the attribute owner (owner).
	 *
	 * @param newValue The new value of attribute owner.
	 */
	 public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__owner = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("owner");
	}


// ******************************************************
// Attribute and Reference: icon 
// ******************************************************
	protected String __icon  = null;


	/**
	 * returns the attribute icon (icon).
	 *
	 * @return The value of attribute icon.
	 */
	public String getIcon()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__icon;
	}


	/**
	 * Sets the attribute icon (icon).
	 *
	 * @param newValue The new value of attribute icon.
	 */
	 public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__icon = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("icon");
	}


// ******************************************************
// Attribute and Reference: queryElementType 
// ******************************************************
	protected String __queryElementType  = null;


	/**
	 * Returns the attribute queryElementType (queryElementType).
	 *
	 * @return The value of attribute queryElementType.
	 */
	public String getQueryElementType()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__queryElementType;
	}


	/**
	 * Sets the attribute queryElementType (queryElementType).
	 *
	 * @param newValue The new value of attribute queryElementType.
	 */
	 public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__queryElementType = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("queryElementType");
	}


// ******************************************************
// Attribute and Reference: techname 
// ******************************************************
	protected String __techname  = null;


	/**
	 * returns the attribute techname (techname).
	 *
	 * @return The value of attribute techname.
	 */
	public String getTechname()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__techname;
	}


	/**
	 * Sets the attribute techname (techname).
	 *
	 * @param newValue The new value of attribute techname.
	 */
	 public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__techname = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("techname");
	}


// ******************************************************
// Attribute and Reference: origin 
// ******************************************************
	protected OriginKind __origin  = null;


	/**
	 * returns the attribute origin (origin).
	 *
	 * @return The value of attribute origin.
	 */
	public OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;

	}

	/**
	 * Sets the attribute origin (origin).
	 *
	 * @param newValue The new value of attribute origin.
	 */
	 public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__origin = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("origin");
	}
	
	public String get__origin () {
		if (__origin==null)
			return null;
		else
			return __origin.toString();
	}
	
	public void set__origin (String value) {
		__origin = OriginKindEnum.forName (value);
	}


// ******************************************************
// Attribute and Reference: name 
// ******************************************************
	protected String __name  = null;
	
	
	/**
	 * Returns the attribute name (name).
	 *
	 * @return The value of attribute name.
	 */
	public String getName() 
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__name;
	}

	/**
	 * Returns the name without the connection check made by getName.
	 */
	protected String get___NameMetamodelSpecific ()  {
		return this.__name;
	}

	
	/**
	 * Sets the attribute name (name).
	 *
	 * @param newValue The new value of attribute name.
	 */
	 public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__name = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("name");
	}


// ******************************************************
// Attribute and Reference: visibility 
// ******************************************************
	protected VisibilityKind __visibility ;


	/**
	 * Returns the attribute visibility (visibility).
	 *
	 * @return The value of attribute visibility.
	 */
	public VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;

	}

	/**
	 * Sets the attribute visibility (visibility).
	 *
	 * @param newValue The new value of attribute visibility.
	 */
	 public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__visibility = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("visibility");
	}
	
	public String get__visibility () {
		if (__visibility==null)
			return null;
		else
			return __visibility.toString();
	}
	
	public void set__visibility (String value) {
		__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) VisibilityKindEnum.forName (value);
	}


// ******************************************************
// Attribute and Reference: isAbstract 
// ******************************************************
	protected boolean __isAbstract  = false;


	/**
	 * Returns the attribute isAbstract (isAbstract).
	 *
	 * @return The value of attribute isAbstract.
	 */
	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");
		return this.__isAbstract;
	}


	/**
	 * Sets the attribute isAbstract (isAbstract).
	 *
	 * @param newValue The new value of attribute isAbstract.
	 */
	 public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;

		__isAbstract = newValue;
//		 set the state to changed
		set___State(StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged("isAbstract");
	}


// ******************************************************
// Association: lastChangedBy
// ******************************************************
	/**
	 * Returns the object with which this object is connected via the association lastChangedBy.
	 *
	 * @return The object connected via the association.
	 */
	public User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		// The association is read as single-valued. A null or empty result gives null, and only
		// the first element is used if several links exist.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		User o = null;
		if (list!=null  &&  list.size()>0)
			o = (User) list.iterator().next();
		return o;
	}


	/**
	 * Connects an object via the association lastChangedBy.
	 *
	 * @param newValue The object which should be connected via the association.
	 */
	public void setLastChangedBy(User newValue) {
		assertConnectionOpen("setLastChangedBy");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		
		// Association setters only add a link. They neither set the CHANGED state nor record an
		// attribute name, unlike the attribute setters.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue,(javax.jmi.reflect.RefObject)this);
		
	}	

// ******************************************************
// Association: responsible
// ******************************************************
	/**
	 * Returns the object with which this object is connected via the association responsible.
	 *
	 * @return The object connected via the association.
	 */
	public User getResponsible() {
		assertConnectionOpen("getResponsible");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		User o = null;
		if (list!=null  &&  list.size()>0)
			o = (User) list.iterator().next();
		return o;
	}


	/**
	 * Connects an object via the association responsible.
	 *
	 * @param newValue The object which should be connected via the association.
	 */
	public void setResponsible(User newValue) {
		assertConnectionOpen("setResponsible");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue,(javax.jmi.reflect.RefObject)this);
		
	}	

// ******************************************************
// Association: softwarePackage
// ******************************************************
	/**
	 * Returns the object with which this object is connected via the association softwarePackage.
	 *
	 * @return The object connected via the association.
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		SoftwarePackage o = null;
		if (list!=null  &&  list.size()>0)
			o = (SoftwarePackage) list.iterator().next();
		return o;
	}


	/**
	 * Connects an object via the association softwarePackage.
	 *
	 * @param newValue The object which should be connected via the association.
	 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue,(javax.jmi.reflect.RefObject)this);
		
	}	

// ******************************************************
// Association: dependsOn
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association dependsOn.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getDependsOn() {
		assertConnectionOpen("getDependsOn");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		// In read-only state the list is wrapped so callers cannot add to it. Otherwise the
		// container's list is returned as it is.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: usedBy
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association usedBy.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getUsedBy() {
		assertConnectionOpen("getUsedBy");
		// Uses the same association ID as getDependsOn but reads the opposite end. dependsOn and
		// usedBy are the two directions of one link.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: sendDataTo
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association sendDataTo.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: receiveDataFrom
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association receiveDataFrom.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		// Shares its association ID with getSendDataTo and reads the opposite end of the same
		// links.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: displayedIn
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association displayedIn.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		// Read-only association with no setter. refSetValue can still append to the returned list.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: objectType
// ******************************************************
	/**
	 * Returns the object with which this object is connected via the association objectType.
	 *
	 * @return The object connected via the association.
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		TlogoObjectType o = null;
		if (list!=null  &&  list.size()>0)
			o = (TlogoObjectType) list.iterator().next();
		return o;
	}


	/**
	 * Connects an object via the association objectType.
	 *
	 * @param newValue The object which should be connected via the association.
	 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue,(javax.jmi.reflect.RefObject)this);
		
	}	

// ******************************************************
// Association: clientDependency
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association clientDependency.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: constraint
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association constraint.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getConstraint() {
		assertConnectionOpen("getConstraint");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: importer
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association importer.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getImporter() {
		assertConnectionOpen("getImporter");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: namespace - ownedElement
// ******************************************************
	/**
	 * returns the object with which this object is connected via the association namespace.
	 *
	 * @return The object connected via the association.
	 */
	public Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Namespace o = null;
		if (list!=null  &&  list.size()>0)
			o = (Namespace) list.iterator().next();
		return o;
	}


	/**
	 * Connects an object via the association namespace.
	 *
	 * @param newValue The object which should be connected with this object via the association.
	 */
	public void setNamespace(Namespace newValue) {
		assertConnectionOpen("setNamespace");
		
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		
		// The argument order is reversed compared with the other setters. Here this object is the
		// first end and the namespace the second.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", (javax.jmi.reflect.RefObject)this,newValue);
	}

// ******************************************************
// Association: namespace - ownedElement
// ******************************************************
	/**
	 * returns the objects with which this object is connected via the association ownedElement.
	 *
	 * @return The objects connected via the association.
	 */
	public  Collection  getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// Same association as getNamespace, read from the other end.
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}

// ******************************************************
// Association: feature
// ******************************************************
	/**
	 * Returns the objects with which this object is connected via the association feature.
	 *
	 * @return The objects connected via the association.
	 */
	public  List  getFeature() {
		// Returns List, not Collection, so refSetValue casts the value for this feature to List.
		assertConnectionOpen("getFeature");
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		else
			return list;
	}


	// ******************************************************
	// Constructor with all attributes and non-optional references.
    // ******************************************************
	public UpdateRule(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {
		// Fields are assigned directly, so no CHANGED state and no changed attribute names result
		// from construction.
		super(repository);
		__init();
		// This constructor dereferences the repository's connection, so repository must be
		// non-null with a connection spec and locale. Both texts are stored under the current
		// language only.
		this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		this.__tlogo = tlogo;
		// Enum values that are themselves repository instances get this object as their immediate
		// composite, as refSetValue does.
		if (tlogo instanceof IMMRInstance)  {
			((IMMRInstance) tlogo).set___ImmediateComposite(this);
		}
		this.__originalLanguage = originalLanguage;
		this.__generated = generated;
		this.__contentRelease = contentRelease;
		this.__contentTimeStamp = contentTimeStamp;
		this.__componentBct = componentBct;
		this.__lastChangeAt = lastChangeAt;
		this.__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)  {
			((IMMRInstance) objectStatus).set___ImmediateComposite(this);
		}
		this.__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)  {
			((IMMRInstance) objectVersion).set___ImmediateComposite(this);
		}
		this.__owner = owner;
		this.__icon = icon;
		this.__queryElementType = queryElementType;
		this.__techname = techname;
		this.__origin = origin;
		if (origin instanceof IMMRInstance)  {
			((IMMRInstance) origin).set___ImmediateComposite(this);
		}
		this.__name = name;
		this.__visibility = visibility;
		if (visibility instanceof IMMRInstance)  {
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		this.__isAbstract = isAbstract;
	}


	/**
	 * Init method used in constructors.
	 */
	private void __init()  {
		// Type metadata read through the base class. set___MofIdMetaObject is overridden empty so
		// the value set here cannot be replaced.
		this.___generatorVersion = "2.4.0";
		this.___qualifiedNameOfType = new String[] {"bi","transformation","UpdateRule"};
		this.___mofIdMetaObject = "DEFD2BBA71D1DF3F9B94FB7632285644";
		this.___qualifiedNameImmediatePackage = new String[] {"bi","transformation"};
	}


	public IMMRInstance ___clone ()  {
		// The clone shares the repository and MmrId of this object. All field values come from
		// ___copy.
		IMMRInstance mmri = (IMMRInstance)new UpdateRule(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;
	}
	
	// -------------------------
	//  Flag denotes if constraint violations should be thrown for this class.
	// -------------------------
	public boolean throwsConstraintViolations()  {
		return  true;
	}
	// -------------------------
	//  The meta object id is fixed for this class; the given value is ignored.
	// -------------------------
    public void set___MofIdMetaObject (String mofIdMetaObject)  {
    }

	/**
	 * Static and shared by all instances. Each ID below must stay unique and have a case in both
	 * refSetValue and refGetValue, or the name falls through to the default InvalidCallException.
	 */
	private static transient Map ___mapFeatureId = null;
	
	// -------------------------
	//  Feature identifier used for generic access to features
	// -------------------------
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
	 * IDs 34 to 36 address inherited properties, which are reached through the set___ and get___
	 * methods rather than fields of this class.
	 */
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;
	
	/**
	 * Creates the feature identifiers
	 */
	public void initFeatureConstants()  {
		// Built on first use by refSetValue or refGetValue. Its keys are the only feature names
		// those methods accept.
		if (___mapFeatureId == null)  {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put ("textShort", new Integer(___FeatureID_textShort));
			// The AllLanguages aliases map to the same IDs as the single-language names.
			// refGetValue tells them apart by the name string.
			___mapFeatureId.put ("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put ("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put ("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put ("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put ("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put ("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put ("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put ("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The key is spelled "componentBCT", matching setComponentBct and
			// get___AttributesValues rather than the field name. The spellings must be changed
			// together.
			___mapFeatureId.put ("componentBCT", new Integer(___FeatureID_componentBct));
			___mapFeatureId.put ("lastChangeAt", new Integer(___FeatureID_lastChangeAt));
			___mapFeatureId.put ("objectStatus", new Integer(___FeatureID_objectStatus));
			___mapFeatureId.put ("objectVersion", new Integer(___FeatureID_objectVersion));
			___mapFeatureId.put ("owner", new Integer(___FeatureID_owner));
			___mapFeatureId.put ("icon", new Integer(___FeatureID_icon));
			___mapFeatureId.put ("queryElementType", new Integer(___FeatureID_queryElementType));
			___mapFeatureId.put ("techname", new Integer(___FeatureID_techname));
			___mapFeatureId.put ("origin", new Integer(___FeatureID_origin));
			___mapFeatureId.put ("name", new Integer(___FeatureID_name));
			___mapFeatureId.put ("visibility", new Integer(___FeatureID_visibility));
			___mapFeatureId.put ("isAbstract", new Integer(___FeatureID_isAbstract));
			___mapFeatureId.put ("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put ("responsible", new Integer(___FeatureID_responsible));
			___mapFeatureId.put ("softwarePackage", new Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put ("dependsOn", new Integer(___FeatureID_dependsOn));
			___mapFeatureId.put ("usedBy", new Integer(___FeatureID_usedBy));
			___mapFeatureId.put ("sendDataTo", new Integer(___FeatureID_sendDataTo));
			___mapFeatureId.put ("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom));
			___mapFeatureId.put ("displayedIn", new Integer(___FeatureID_displayedIn));
			___mapFeatureId.put ("objectType", new Integer(___FeatureID_objectType));
			___mapFeatureId.put ("clientDependency", new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put ("constraint", new Integer(___FeatureID_constraint));
			___mapFeatureId.put ("importer", new Integer(___FeatureID_importer));
			___mapFeatureId.put ("namespace", new Integer(___FeatureID_namespace));
			___mapFeatureId.put ("ownedElement", new Integer(___FeatureID_ownedElement));
			___mapFeatureId.put ("feature", new Integer(___FeatureID_feature));
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
		}
	}
	// -------------------------
	//  Implementation of the JMI method refSetValue()
	// -------------------------
	public void refSetValue (
        String featureName,
		Object value
    ) { 
		assertConnectionOpen("refSetValue(...)");
        if (featureName == null) 
			throw new InvalidNameException(featureName);

		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refSetValue()");
 		
		switch(featureId.intValue())  {
			case ___FeatureID_textShort: 
				// The text is stored under the connection locale's language code, for example
				// "en", and replaces only that language's entry.
				this.__textShort.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value); 
				       this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong: 
				this.__textLong.put(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value); 
				       this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo: 
				// The getter's result is discarded. The call only runs its connection check before
				// the field is written.
				this.getTlogo();
				// Unlike the typed setters, the attribute cases in this switch write the field
				// without checking STATE_READ_ONLY and without recording the changed attribute
				// name. They always set the state to CHANGED.
				this.__tlogo = (com.sap.ip.bi.core.TlogoKind) value; 
				if (value instanceof IMMRInstance)  {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_originalLanguage: 
				this.getOriginalLanguage();
				this.__originalLanguage = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_generated: 
				this.isGenerated();
				// The value must be a Boolean. null fails with NullPointerException when unboxed,
				// and any other type fails with ClassCastException.
				this.__generated = ((Boolean) value).booleanValue(); 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_contentRelease: 
				this.getContentRelease();
				this.__contentRelease = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_contentTimeStamp: 
				this.getContentTimeStamp();
				this.__contentTimeStamp = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_componentBct: 
				this.getComponentBct();
				this.__componentBct = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangeAt: 
				this.getLastChangeAt();
				this.__lastChangeAt = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectStatus: 
				this.getObjectStatus();
				this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value; 
				if (value instanceof IMMRInstance)  {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion: 
				this.getObjectVersion();
				this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value; 
				if (value instanceof IMMRInstance)  {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_owner: 
				this.getOwner();
				this.__owner = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_icon: 
				this.getIcon();
				this.__icon = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_queryElementType: 
				this.getQueryElementType();
				this.__queryElementType = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_techname: 
				this.getTechname();
				this.__techname = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_origin: 
				this.getOrigin();
				this.__origin = (com.sap.ip.bi.core.OriginKind) value; 
				if (value instanceof IMMRInstance)  {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_name: 
				this.getName();
				this.__name = (String) value; 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_visibility: 
				this.getVisibility();
				this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value; 
				if (value instanceof IMMRInstance)  {
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_isAbstract: 
				this.isAbstract();
				this.__isAbstract = ((Boolean) value).booleanValue(); 
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_lastChangedBy: 
			// Single-valued associations go through the typed setters, so read-only state is
			// honoured here. No CHANGED state is set for them.
			this.setLastChangedBy((com.sap.ip.bi.businessinformation.User) value); 
				break;
			case ___FeatureID_responsible: 
			this.setResponsible((com.sap.ip.bi.businessinformation.User) value); 
				break;
			case ___FeatureID_softwarePackage: 
			this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value); 
				break;
			case ___FeatureID_dependsOn: 
				// addAll appends to the list returned by the getter and removes nothing already
				// linked. In read-only state that list is wrapped in UnmodifiableList.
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
			this.setObjectType((com.sap.ip.bi.core.TlogoObjectType) value); 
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
			this.setNamespace((org.omg.cwm.objectmodel.core.Namespace) value); 
				break;
			case ___FeatureID_ownedElement: 
				getOwnedElement().addAll((Collection)value);
				break;
			case ___FeatureID_feature: 
				getFeature().addAll((List)value);
				break;
			case ___FeatureID____description:
				this.set___Description((String)value) ;
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is split by
				// decodeMmrQualifiedName. refGetValue hands it back through
				// encodeMmrQualifiedName, so the two must stay paired.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value)) ;
				break;
			case ___FeatureID____deployUnit:
				this.set___DeployUnit((String)value) ;
				break;
			default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
    }


	// -------------------------
	//  Implementation of the JMI method refGetValue() 
	// -------------------------
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) 
			throw new InvalidNameException(featureName);

		initFeatureConstants();
 		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName,null,"refGetValue()");

		java.lang.Object oReturn = null;

		switch(featureId.intValue())  {
			case ___FeatureID_textShort: 
				// textShort and textShortAllLanguages share one feature ID, so the requested name
				// decides between the current-language string and the whole language map. Unlike
				// getTextShort, this path never loads from the repository.
				if  (featureName.compareTo("textShort")==0)
					oReturn = (java.lang.String)this.__textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else if  (featureName.compareTo("textShortAllLanguages")==0)
					oReturn = this.__textShort;
				break;
			case ___FeatureID_textLong: 
				if  (featureName.compareTo("textLong")==0)
					oReturn = (java.lang.String)this.__textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				else if  (featureName.compareTo("textLongAllLanguages")==0)
					oReturn = this.__textLong;
				break;
			case ___FeatureID_tlogo: 
				oReturn = this.getTlogo();
				break;
			case ___FeatureID_originalLanguage: 
				oReturn = this.getOriginalLanguage();
				break;
			case ___FeatureID_generated: 
				// Primitive booleans are boxed because refGetValue returns Object.
				oReturn = new Boolean(this.isGenerated());
				break;
			case ___FeatureID_contentRelease: 
				oReturn = this.getContentRelease();
				break;
			case ___FeatureID_contentTimeStamp: 
				oReturn = this.getContentTimeStamp();
				break;
			case ___FeatureID_componentBct: 
				oReturn = this.getComponentBct();
				break;
			case ___FeatureID_lastChangeAt: 
				oReturn = this.getLastChangeAt();
				break;
			case ___FeatureID_objectStatus: 
				oReturn = this.getObjectStatus();
				break;
			case ___FeatureID_objectVersion: 
				oReturn = this.getObjectVersion();
				break;
			case ___FeatureID_owner: 
				oReturn = this.getOwner();
				break;
			case ___FeatureID_icon: 
				oReturn = this.getIcon();
				break;
			case ___FeatureID_queryElementType: 
				oReturn = this.getQueryElementType();
				break;
			case ___FeatureID_techname: 
				oReturn = this.getTechname();
				break;
			case ___FeatureID_origin: 
				oReturn = this.getOrigin();
				break;
			case ___FeatureID_name: 
				oReturn = this.getName();
				break;
			case ___FeatureID_visibility: 
				oReturn = this.getVisibility();
				break;
			case ___FeatureID_isAbstract: 
				oReturn = new Boolean(this.isAbstract());
				break;
			case ___FeatureID_lastChangedBy: 
				oReturn = this.getLastChangedBy();
				break;
			case ___FeatureID_responsible: 
				oReturn = this.getResponsible();
				break;
			case ___FeatureID_softwarePackage: 
				oReturn = this.getSoftwarePackage();
				break;
			case ___FeatureID_dependsOn: 
				oReturn = this.getDependsOn();
				break;
			case ___FeatureID_usedBy: 
				oReturn = this.getUsedBy();
				break;
			case ___FeatureID_sendDataTo: 
				oReturn = this.getSendDataTo();
				break;
			case ___FeatureID_receiveDataFrom: 
				oReturn = this.getReceiveDataFrom();
				break;
			case ___FeatureID_displayedIn: 
				oReturn = this.getDisplayedIn();
				break;
			case ___FeatureID_objectType: 
				oReturn = this.getObjectType();
				break;
			case ___FeatureID_clientDependency: 
				oReturn = this.getClientDependency();
				break;
			case ___FeatureID_constraint: 
				oReturn = this.getConstraint();
				break;
			case ___FeatureID_importer: 
				oReturn = this.getImporter();
				break;
			case ___FeatureID_namespace: 
				oReturn = this.getNamespace();
				break;
			case ___FeatureID_ownedElement: 
				oReturn = this.getOwnedElement();
				break;
			case ___FeatureID_feature: 
				oReturn = this.getFeature();
				break;
		case ___FeatureID____description:
			oReturn = (Object) this.get___Description();
			break;
		case ___FeatureID____qualifiedNameOfType:
			oReturn = (Object) Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
			break;
		case ___FeatureID____deployUnit:
			oReturn = (Object) this.get___DeployUnit();
			break;
			default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		return  oReturn;	
    }
  
	
	// -------------------------
	//  Implementation of the JMI method refInvokeOperation() 
	// -------------------------
	public Object refInvokeOperation(String requestedOperation, List args) 
		throws RefException {
			assertConnectionOpen("refInvokeOperation(...)");
			// This type declares no operations. Every request returns null and the arguments are
			// ignored.
			java.lang.Object oReturn = null;
			return oReturn;
	}
	
  
	/**
	 * Copies all information (attributes and references) of the source to the target.
	 * The target has to be of the same type as the source.
	 * 
	 * @param o The source where the information are copied from.
	 */
	@Override
	public void ___copy(IMMRInstance o)  {
		super.___copy(o);
		// A source of another type gets only the base-class copy, and these fields keep their
		// values.
		if (o instanceof com.sap.ip.bi.transformation.UpdateRule)  {
			if (__textShort==null)
				__textShort = new HashMap();
			// The text maps are cleared and refilled, so the source's entries are copied and its
			// map is not shared.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.transformation.UpdateRule)o).getTextShortAllLanguages());
			
			if (__textLong==null)
				__textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.transformation.UpdateRule)o).getTextLongAllLanguages());
			
			// Enum and string values are copied by reference. Every getter here runs the
			// connection check, so the source's connection must be open.
			__tlogo = ((com.sap.ip.bi.transformation.UpdateRule)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.transformation.UpdateRule)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.transformation.UpdateRule)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.transformation.UpdateRule)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.transformation.UpdateRule)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.transformation.UpdateRule)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.transformation.UpdateRule)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.transformation.UpdateRule)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.transformation.UpdateRule)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.transformation.UpdateRule)o).getOwner();
			__icon = ((com.sap.ip.bi.transformation.UpdateRule)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.transformation.UpdateRule)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.transformation.UpdateRule)o).getTechname();
			__origin = ((com.sap.ip.bi.transformation.UpdateRule)o).getOrigin();
			__name = ((com.sap.ip.bi.transformation.UpdateRule)o).getName();
			__visibility = ((com.sap.ip.bi.transformation.UpdateRule)o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.transformation.UpdateRule)o).isAbstract();
		}
	}

	
	/**
	 * Deletes the object from the repository, including all referenced contained objects.
	 */
	public void refDelete ()  {
		((Repository) this.get___Repository()).setRefDeleteRunning(true);
		// The running flag is set before anything is collected and cleared only after
		// deleteInstance has returned. Any exception thrown in between leaves it set.
		java.util.List	lst = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject   ro = null;
		// texts are plain strings; only repository objects are collected for deletion
		Object text = this.refGetValue("textShort");
		if (text instanceof javax.jmi.reflect.RefObject)
			lst.add(text);
		// Setting null stores null under the current language only. Texts held for other languages
		// stay in the map, and the state becomes CHANGED.
		this.refSetValue("textShort", null);
		text = this.refGetValue("textLong");
		if (text instanceof javax.jmi.reflect.RefObject)
			lst.add(text);
		this.refSetValue("textLong", null);
		Collection c = null;
		// Owned elements and features are only collected here. They are deleted in the loop below,
		// in the order they were gathered.
		c  =  (Collection)this.refGetValue("ownedElement");
		for (i  =  c.iterator(); i.hasNext(); )  {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				lst.add(ro);
			}
		c  =  (Collection)this.refGetValue("feature");
		for (i  =  c.iterator(); i.hasNext(); )  {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
				lst.add(ro);
			}
		// This object is appended last, so the owned elements and features it collected are
		// deleted, and their links removed, before its own links are removed.
		lst.add(this);
		for (i = lst.iterator(); i.hasNext(); ) {
		  ro  =  (javax.jmi.reflect.RefObject) i.next();
		  if (ro != null) {
			// Calling refDelete on this object here would re-enter this method without end, so for
			// this object only its links are removed.
			if (!ro.equals(this))  {
				ro.refDelete();
				}
			// Links are removed for every collected object, including this one, once that object's
			// own refDelete has returned.
			this.get___Repository().removeAllLinks(ro);
			}
		}
		// The instance is removed from its RefClass only after every collected object has lost its
		// links.
		RefClass rcl = this.refClass();
		((IRefClass) rcl).deleteInstance(this);
		((Repository) this.get___Repository()).setRefDeleteRunning(false);
	}
		
	
	/**
	 * Returns a provider for all language dependent texts.
	 * 
	 * @return A provider for all language dependent texts.
	 */
	public Map get___AllTextsLanguageDependent ()  {
		Map map = new HashMap();
		// Texts are kept out of get___AttributesValues and supplied here as per-language maps.
		map.put("___description", get___Descriptions());
		map.put("textShort", this.getTextShortAllLanguages());
		map.put("textLong", this.getTextLongAllLanguages());
		return map;
	}
	
	
	/**
	 * Sets the persistence repository to all objects of this instance.
	 * 
	 * @param rep The reference to the persistence layer.
	 */
	@Override
	public void set___Repository (IRepository rep)  {
		// Enum-valued fields that are repository instances are moved to the same repository as
		// this object.
		super.set___Repository(rep);
		if (__tlogo instanceof IMMRInstance)  {
			((IMMRInstance)__tlogo).set___Repository(rep);
		}
		if (__objectStatus instanceof IMMRInstance)  {
			((IMMRInstance)__objectStatus).set___Repository(rep);
		}
		if (__objectVersion instanceof IMMRInstance)  {
			((IMMRInstance)__objectVersion).set___Repository(rep);
		}
		if (__origin instanceof IMMRInstance)  {
			((IMMRInstance)__origin).set___Repository(rep);
		}
		if (__visibility instanceof IMMRInstance)  {
			((IMMRInstance)__visibility).set___Repository(rep);
		}
	}
	
	
	/**
	 * Clears all transient attributes.
	 */
	@Override
	public void clearTransientAttributes ()  {
		// Applied to the same enum-valued fields that set___Repository updates.
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance)  {
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance)  {
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance)  {
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance)  {
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance)  {
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}
		
	
	/**
	 * Only plain attributes are included; texts and associations are left out. Keys follow the
	 * feature-map spelling, such as "componentBCT".
	 */
	public Map get___AttributesValues ()  {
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
	protected void ___getFieldsTransient (Set transientFields)  {
		super.___getFieldsTransient(transientFields);
		// Entries are feature names. Besides the associations, they include the enum-valued
		// attributes tlogo, objectStatus, objectVersion, origin and visibility.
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
