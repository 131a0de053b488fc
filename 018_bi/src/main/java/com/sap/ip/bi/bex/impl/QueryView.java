package com.sap.ip.bi.bex.impl;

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
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Repository-backed JMI object for a query view. Plain attributes live in fields; association ends
 * are read and written through the repository's associations container and are not held in fields
 * here. Every typed setter ignores read-only objects; attribute setters mark the object changed
 * and record the attribute name.
 */
public class QueryView extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.bex.QueryView {
	/** Generated serial version UID. */
	static final long serialVersionUID = 197149549;

	/**
	 * Empty constructor.
	 */
	public QueryView() 
	{ 
		super(); 
		// Every constructor sets the fixed type metadata right after the base constructor.
		___init(); 
	}

	/** Creates an instance bound to the given repository.
	 * @param rep 	Repository.
	 */
	public QueryView(IRepository rep) 
	{ 
		super(rep); 
		___init(); 
	}

	/**
	 * The attribute is implemented by a Map of language (String) => short text (String).
	 */
	protected Map __textShort = new HashMap();

	/**
	 * Returns the <code>textShort</code> for the language of the repository connection.
	 * <p>
	 * If the value is not yet stored in the map for this language, all translatable texts are read from the
	 * repository and set via <code>refSetValue(...)</code>.
	 * @return The String, or <code>null</code> if there is no repository.
	 */
	public String getTextShort() {
		// Lazy per-language load. The map is checked first, and on a miss every translatable text
		// of this object is fetched in one repository call.
		assertConnectionOpen("___createInstance(...)");
		String desc = null;

		// Without a repository nothing is loaded and null is returned.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			desc = (String) __textShort.get(langu);

			// A language whose "textShort" entry was never found stays absent from the map,
			// so it is fetched again on each call.
			if (desc == null) {
				// Get all translatable attributes at once
				Map m = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = m.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) m.get(atrName);
					// The entry named "textShort" is the value cached for this language and
					// returned.
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Every fetched entry, "___description" included, is applied through
					// refSetValue(). A name missing from the feature table throws
					// InvalidCallException, and attribute entries mark the object changed even
					// though this is a read.
					refSetValue(atrName, txt);
				}
			}
		}

		return desc;
	}

	/**
	 * Returns a map of all short texts where language is key.
	 * @return Map
	 * @throws javax.jmi.reflect.JmiException
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		// Returns the field itself, not a copy. It holds only the languages loaded or set so far.
		return __textShort;
	}
	
	public java.util.Map get__textShort() {
		return __textShort;
	}
	
	public void set__textShort(java.util.Map data) {
		// Merges into the existing map, so entries absent from data are kept. Null data is
		// ignored, and the read-only state and changed state are not touched.
		if (data != null) {
			__textShort.putAll(data);
		}
	}
	
	/**
	 * Sets the description for the language of the repository connection.
	 * @param newValue String
	 */
	public void setTextShort(String newValue) {
		// Read-only objects ignore the call without error.
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		if (__textShort == null)
			__textShort = new java.util.HashMap();

		// Without a repository the text is not stored and the state is unchanged, but the name is
		// still recorded as changed below.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		super.add___AttributeNamesChanged("textShort");
	}

	/**
	 * The attribute is implemented by a Map of language (String) => long text (String).
	 */
	protected Map __textLong = new HashMap();

	/**
	 * Returns the <code>textLong</code> for the language of the repository connection.
	 * <p>
	 * If the value is not yet stored in the map for this language, all translatable texts are read from the
	 * repository and set via <code>refSetValue(...)</code>.
	 * @return The String, or <code>null</code> if there is no repository.
	 */
	public String getTextLong() {
		// Same lazy load as getTextShort(), caching into the long-text map.
		assertConnectionOpen("___createInstance(...)");
		String desc = null;

		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();

			desc = (String) __textLong.get(langu);

			if (desc == null) {
				// Get all translatable attributes at once
				Map m = get___Repository().selectTexts(getMmrId(), langu);
				Iterator iter = m.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) m.get(atrName);
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}
					refSetValue(atrName, txt);
				}
			}
		}

		return desc;
	}

	/**
	 * Returns a map of all long texts where language is key.
	 * @return Map
	 * @throws javax.jmi.reflect.JmiException
	 */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textLong;
	}
	
	public java.util.Map get__textLong() {
		return __textLong;
	}
	
	public void set__textLong(java.util.Map data) {
		// Merges like set__textShort(): existing entries are kept and null data is ignored.
		if (data != null) {
			__textLong.putAll(data);
		}
	}
	
	/**
	 * Sets the description for the language of the repository connection.
	 * @param newValue String
	 */
	public void setTextLong(String newValue) {
		// Same rules as setTextShort(), writing the long-text map.
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		if (__textLong == null)
			__textLong = new java.util.HashMap();

		// Without a repository the text is not stored and the state is unchanged, but the name is
		// still recorded as changed.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}

		super.add___AttributeNamesChanged("textLong");
	}

	/**
	 * Getter method for association end <code>lastChangedBy</code>.
	 *
	 * @return Returns the first linked user, or <code>null</code>.
	 * @see #setLastChangedBy( com.sap.ip.bi.businessinformation.User newValue )
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");

		Object o = null;

		// Requires a repository: there is no null check here, unlike the text getters. Only the
		// first linked user is returned and further links are ignored.
		List listLink = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		if (listLink != null && listLink.size() > 0) {
			o = listLink.iterator().next();
		}

		return ((com.sap.ip.bi.businessinformation.User) o);
	}

	/**
	 * Setter method for association end <code>lastChangedBy</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #getLastChangedBy()
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		// Links with this object as the second end, matching querySecondEnd() in the getter.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}

	protected TlogoKind __tlogo;

	/**
	 * Getter method for attribute <code>tlogo</code>.
	 *
	 * @return Returns value of the <code>tlogo</code>.
	 * @see #__tlogo
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Setter method for attribute <code>tlogo</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getTlogo()
	 * @see #__tlogo
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		// Assigns without making the value a composite of this object, unlike the constructor and
		// refSetValue().
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("tlogo");
	}

	public String get__tlogo() {
		// String form of the kind; null stays null.
		if (__tlogo == null)
			return null;
		return __tlogo.toString();
	}

	public void set__tlogo(String value) {
		// Inverse of get__tlogo(). It assigns directly, with no read-only check, no state change
		// and no composite link.
		__tlogo = TlogoKindEnum.forName(value);
	}

	/**
	 * Getter method for association end <code>responsible</code>.
	 *
	 * @return Returns the first linked user, or <code>null</code>.
	 * @see #setResponsible( com.sap.ip.bi.businessinformation.User newValue )
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");

		Object o = null;

		// Only the first linked user is returned; further links are ignored.
		List listLink = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		if (listLink != null && listLink.size() > 0) {
			o = listLink.iterator().next();
		}

		return ((com.sap.ip.bi.businessinformation.User) o);
	}

	/**
	 * Setter method for association end <code>responsible</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #getResponsible()
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}

	/**
	 * Attribute <code>originalLanguage</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getOriginalLanguage()
	 * @see #setOriginalLanguage(String)
	 */
	protected String __originalLanguage = null;

	/**
	 * Getter method for attribute <code>originalLanguage</code>.
	 *
	 * @return Returns value of the <code>originalLanguage</code>.
	 * @see #__originalLanguage
	 */
	public String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
	 * Setter method for attribute <code>originalLanguage</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getOriginalLanguage()
	 * @see #__originalLanguage
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * Attribute <code>generated</code>.
	 *
	 * <br>
	 * type = <code>boolean</code>;
	 * @see #isGenerated()
	 * @see #setGenerated(boolean)
	 */
	protected boolean __generated = false;

	/**
	 * Getter method for attribute <code>generated</code>.
	 *
	 * @return Returns value of the <code>generated</code>.
	 * @see #__generated
	 */
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/**
	 * Setter method for attribute <code>generated</code>.
	 *
	 * @param newValue for attribute.
	 * @see #isGenerated()
	 * @see #__generated
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("generated");
	}

	/**
	 * Attribute <code>contentRelease</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getContentRelease()
	 * @see #setContentRelease(String)
	 */
	protected String __contentRelease = null;

	/**
	 * Getter method for attribute <code>contentRelease</code>.
	 *
	 * @return Returns value of the <code>contentRelease</code>.
	 * @see #__contentRelease
	 */
	public String getContentRelease() {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	/**
	 * Setter method for attribute <code>contentRelease</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getContentRelease()
	 * @see #__contentRelease
	 */
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("contentRelease");
	}

	/**
	 * Attribute <code>contentTimeStamp</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getContentTimeStamp()
	 * @see #setContentTimeStamp(String)
	 */
	protected String __contentTimeStamp = null;

	/**
	 * Getter method for attribute <code>contentTimeStamp</code>.
	 *
	 * @return Returns value of the <code>contentTimeStamp</code>.
	 * @see #__contentTimeStamp
	 */
	public String getContentTimeStamp() {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	/**
	 * Setter method for attribute <code>contentTimeStamp</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getContentTimeStamp()
	 * @see #__contentTimeStamp
	 */
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("contentTimeStamp");
	}

	/**
	 * Getter method for association end <code>softwarePackage</code>.
	 *
	 * @return Returns the first linked software package, or <code>null</code>.
	 * @see #setSoftwarePackage( com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue )
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");

		Object o = null;

		// Only the first linked package is returned; further links are ignored.
		List listLink = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		if (listLink != null && listLink.size() > 0) {
			o = listLink.iterator().next();
		}

		return ((com.sap.ip.bi.softwaredeployment.SoftwarePackage) o);
	}

	/**
	 * Setter method for association end <code>softwarePackage</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #getSoftwarePackage()
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}

	/**
	 * Attribute <code>componentBct</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getComponentBct()
	 * @see #setComponentBct(String)
	 */
	protected String __componentBct = null;

	/**
	 * Getter method for attribute <code>componentBct</code>.
	 *
	 * @return Returns value of the <code>componentBct</code>.
	 * @see #__componentBct
	 */
	public String getComponentBct() {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * Setter method for attribute <code>componentBct</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getComponentBct()
	 * @see #__componentBct
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);

		// The recorded name is "componentBCT", the same spelling as the feature table key and the
		// attribute values map.
		super.add___AttributeNamesChanged("componentBCT");
	}

	/**
	 * Attribute <code>lastChangeAt</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getLastChangeAt()
	 * @see #setLastChangeAt(String)
	 */
	protected String __lastChangeAt = null;

	/**
	 * Getter method for attribute <code>lastChangeAt</code>.
	 *
	 * @return Returns value of the <code>lastChangeAt</code>.
	 * @see #__lastChangeAt
	 */
	public String getLastChangeAt() {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/**
	 * Setter method for attribute <code>lastChangeAt</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getLastChangeAt()
	 * @see #__lastChangeAt
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("lastChangeAt");
	}

	/**
	 * Getter method for association end <code>dependsOn</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		// dependsOn and usedBy are the two ends of one association id. This object is the second
		// end here and the first end in getUsedBy().
		List listLinks = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		// Read-only objects get the list wrapped in UnmodifiableList; otherwise the container's
		// list is returned directly.
		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (java.util.Collection) new UnmodifiableList(listLinks);

		return (java.util.Collection) listLinks;
	}

	/**
	 * Attribute <code>objectStatus</code>.
	 *
	 * <br>
	 * type = <code>com.sap.ip.bi.core.ObjectStatusKind</code>;
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	/**
	 * Getter method for attribute <code>objectStatus</code>.
	 *
	 * @return Returns value of the <code>objectStatus</code>.
	 * @see #__objectStatus
	 * @see #setObjectStatus( com.sap.ip.bi.core.ObjectStatusKind newValue )
	 */
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	/**
	 * Setter method for attribute <code>objectStatus</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #__objectStatus
	 * @see #getObjectStatus()
	 */
	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__objectStatus = newValue;

		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("objectStatus");
	}

	public String get__objectStatus() {
		if (__objectStatus == null)
			return null;
		return __objectStatus.toString();
	}

	public void set__objectStatus(String value) {
		// Inverse of get__objectStatus(), assigning directly without a read-only check or state
		// change.
		__objectStatus = ObjectStatusKindEnum.forName(value);
	}

	/**
	 * Getter method for association end <code>usedBy</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		List listLinks = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (java.util.Collection) new UnmodifiableList(listLinks);

		return (java.util.Collection) listLinks;
	}

	/**
	 * Attribute <code>objectVersion</code>.
	 *
	 * <br>
	 * type = <code>com.sap.ip.bi.core.ObjectVersionKind</code>;
	 */
	protected ObjectVersionKind __objectVersion;

	/**
	 * Getter method for attribute <code>objectVersion</code>.
	 *
	 * @return Returns value of the <code>objectVersion</code>.
	 * @see #__objectVersion
	 * @see #setObjectVersion( com.sap.ip.bi.core.ObjectVersionKind newValue )
	 */
	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/**
	 * Setter method for attribute <code>objectVersion</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #__objectVersion
	 * @see #getObjectVersion()
	 */
	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__objectVersion = newValue;

		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("objectVersion");
	}

	public String get__objectVersion() {
		if (__objectVersion == null)
			return null;
		return __objectVersion.toString();
	}

	public void set__objectVersion(String value) {
		// Inverse of get__objectVersion(), assigning directly without a read-only check or state
		// change.
		__objectVersion = ObjectVersionKindEnum.forName(value);
	}

	/**
	 * Getter method for association end <code>sendDataTo</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		// sendDataTo and receiveDataFrom are the two ends of one association id. This object is
		// the second end here and the first end in getReceiveDataFrom().
		List listLinks = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (java.util.Collection) new UnmodifiableList(listLinks);

		return (java.util.Collection) listLinks;
	}

	/**
	 * Attribute <code>owner</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getOwner()
	 * @see #setOwner(String)
	 */
	protected String __owner = null;

	/**
	 * Getter method for attribute <code>owner</code>.
	 *
	 * @return Returns value of the <code>owner</code>.
	 * @see #__owner
	 */
	public String getOwner() {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/**
	 * Setter method for attribute <code>owner</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getOwner()
	 * @see #__owner
	 */
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("owner");
	}

	/**
	 * Getter method for association end <code>receiveDataFrom</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		List listLinks = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (java.util.Collection) new UnmodifiableList(listLinks);

		return (java.util.Collection) listLinks;
	}

	/**
	 * Attribute <code>icon</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getIcon()
	 * @see #setIcon(String)
	 */
	protected String __icon = null;

	/**
	 * Getter method for attribute <code>icon</code>.
	 *
	 * @return Returns value of the <code>icon</code>.
	 * @see #__icon
	 */
	public String getIcon() {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	/**
	 * Setter method for attribute <code>icon</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getIcon()
	 * @see #__icon
	 */
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("icon");
	}

	/**
	 * Getter method for association end <code>displayedIn</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		List listLinks = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (java.util.Collection) new UnmodifiableList(listLinks);

		return (java.util.Collection) listLinks;
	}

	/**
	 * Attribute <code>queryElementType</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getQueryElementType()
	 * @see #setQueryElementType(String)
	 */
	protected String __queryElementType = null;

	/**
	 * Getter method for attribute <code>queryElementType</code>.
	 *
	 * @return Returns value of the <code>queryElementType</code>.
	 * @see #__queryElementType
	 */
	public String getQueryElementType() {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	/**
	 * Setter method for attribute <code>queryElementType</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getQueryElementType()
	 * @see #__queryElementType
	 */
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("queryElementType");
	}

	/**
	 * Getter method for association end <code>objectType</code>.
	 *
	 * @return Returns the first linked object type, or <code>null</code>.
	 * @see #setObjectType( com.sap.ip.bi.core.TlogoObjectType newValue )
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");

		Object o = null;

		// Only the first linked object type is returned; further links are ignored.
		List listLink = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		if (listLink != null && listLink.size() > 0) {
			o = listLink.iterator().next();
		}

		return ((com.sap.ip.bi.core.TlogoObjectType) o);
	}

	/**
	 * Setter method for association end <code>objectType</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #getObjectType()
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}

	/**
	 * Attribute <code>techname</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 * @see #getTechname()
	 * @see #setTechname(String)
	 */
	protected String __techname = null;

	/**
	 * Getter method for attribute <code>techname</code>.
	 *
	 * @return Returns value of the <code>techname</code>.
	 * @see #__techname
	 */
	public String getTechname() {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	/**
	 * Setter method for attribute <code>techname</code>.
	 *
	 * @param newValue for attribute.
	 * @see #getTechname()
	 * @see #__techname
	 */
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("techname");
	}

	/**
	 * Attribute <code>origin</code>.
	 *
	 * <br>
	 * type = <code>com.sap.ip.bi.core.OriginKind</code>;
	 */
	protected com.sap.ip.bi.core.OriginKind __origin = null;

	/**
	 * Getter method for attribute <code>origin</code>.
	 *
	 * @return Returns value of the <code>origin</code>.
	 * @see #__origin
	 * @see #setOrigin( com.sap.ip.bi.core.OriginKind newValue )
	 */
	public com.sap.ip.bi.core.OriginKind getOrigin() {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	/**
	 * Setter method for attribute <code>origin</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #__origin
	 * @see #getOrigin()
	 */
	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__origin = newValue;

		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("origin");
	}

	public String get__origin() {
		if (__origin == null)
			return null;
		return __origin.toString();
	}

	public void set__origin(String value) {
		// Inverse of get__origin(), assigning directly without a read-only check or state change.
		__origin = OriginKindEnum.forName(value);
	}

	/**
	 * Getter method for association end <code>clientDependency</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		List listLinks = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (Collection) new UnmodifiableList(listLinks);

		return (Collection) listLinks;
	}

	/**
	 * Getter method for association end <code>constraint</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		List listLinks = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (java.util.Collection) new UnmodifiableList(listLinks);

		return (java.util.Collection) listLinks;
	}

	/**
	 * Getter method for association end <code>importer</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		List listLinks = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (java.util.Collection) new UnmodifiableList(listLinks);

		return (java.util.Collection) listLinks;
	}

	/**
	 * Attribute <code>name</code>.
	 *
	 * <br>
	 * type = <code>java.lang.String</code>;
	 */
	protected String __name = null;

	/**
	 * Getter method for attribute <code>name</code>.
	 *
	 * @return Returns value of the <code>name</code>.
	 * @see #__name
	 * @see #setName( String newValue )
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * Setter method for attribute <code>name</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #__name
	 * @see #getName()
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("name");
	}

	/**
	 * Returns the name without the connection check that getName() performs.
	 */
	protected String get___NameMetamodelSpecific() {
		return __name;
	}

	/**
	 * Getter method for association end <code>namespace</code>.
	 *
	 * @return Returns the first linked namespace, or <code>null</code>.
	 * @see #setNamespace( org.omg.cwm.objectmodel.core.Namespace newValue )
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");

		Object o = null;

		// Here this object is the first end of the association, the reverse of the other
		// single-valued ends.
		List listLink = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (listLink != null && listLink.size() > 0) {
			o = listLink.iterator().next();
		}

		return ((org.omg.cwm.objectmodel.core.Namespace) o);
	}

	/**
	 * Setter method for association end <code>namespace</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #getNamespace()
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		// The argument order is the reverse of the other setters, so this object is the first end,
		// matching queryFirstEnd() in getNamespace().
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}

	/**
	 * Getter method for association end <code>ownedElement</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		// Same association id as namespace, seen from the other end: the elements whose namespace
		// is this object.
		List listLinks = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return (Collection) new UnmodifiableList(listLinks);

		return (Collection) listLinks;
	}

	/**
	 * Getter method for association end <code>feature</code>.
	 *
	 * @return Returns the linked objects; unmodifiable if this object is read-only.
	 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		// Unlike the other collection ends, this one is returned as a List.
		List listLinks = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(listLinks);

		return listLinks;
	}

	/**
	 * Attribute <code>visibility</code>.
	 *
	 * <br>
	 * type = <code>org.omg.cwm.objectmodel.core.VisibilityKind</code>;
	 */
	protected VisibilityKind __visibility;

	/**
	 * Getter method for attribute <code>visibility</code>.
	 *
	 * @return Returns value of the <code>visibility</code>.
	 * @see #__visibility
	 * @see #setVisibility( org.omg.cwm.objectmodel.core.VisibilityKind newValue )
	 */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Setter method for attribute <code>visibility</code>.
	 *
	 * @param newValue of the <code>newValue</code> to be set.
	 * @see #__visibility
	 * @see #getVisibility()
	 */
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__visibility = newValue;

		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("visibility");
	}

	public String get__visibility() {
		if (__visibility == null)
			return null;
		return __visibility.toString();
	}

	public void set__visibility(String value) {
		// Inverse of get__visibility(), assigning directly without a read-only check or state
		// change.
		__visibility = VisibilityKindEnum.forName(value);
	}

	/**
	 * Attribute <code>isAbstract</code>.
	 *
	 * <br>
	 * type = <code>boolean</code>;
	 * @see #isAbstract()
	 * @see #setAbstract(boolean)
	 */
	protected boolean __isAbstract = false;

	/**
	 * Getter method for attribute <code>isAbstract</code>.
	 *
	 * @return Returns value of the <code>isAbstract</code>.
	 * @see #__isAbstract
	 */
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Setter method for attribute <code>isAbstract</code>.
	 *
	 * @param newValue for attribute.
	 * @see #isAbstract()
	 * @see #__isAbstract
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;

		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);

		super.add___AttributeNamesChanged("isAbstract");
	}

	/** Creates and initializes an instance.
	 * @param rep 	Repository.
	 * @param initTextShort 	Initializer attribute.
	 * @param initTextLong 	Initializer attribute.
	 * @param initTlogo 	Initializer attribute.
	 * @param initOriginalLanguage 	Initializer attribute.
	 * @param initGenerated 	Initializer attribute.
	 * @param initContentRelease 	Initializer attribute.
	 * @param initContentTimeStamp 	Initializer attribute.
	 * @param initComponentBct 	Initializer attribute.
	 * @param initLastChangeAt 	Initializer attribute.
	 * @param initObjectStatus 	Initializer attribute.
	 * @param initObjectVersion 	Initializer attribute.
	 * @param initOwner 	Initializer attribute.
	 * @param initIcon 	Initializer attribute.
	 * @param initQueryElementType 	Initializer attribute.
	 * @param initTechname 	Initializer attribute.
	 * @param initOrigin 	Initializer attribute.
	 * @param initName 	Initializer attribute.
	 * @param initVisibility 	Initializer attribute.
	 * @param initIsAbstract 	Initializer attribute.
	 */
	public QueryView( 
		IRepository rep, 
		String initTextShort, 
		String initTextLong, 
		TlogoKind initTlogo, 
		String initOriginalLanguage, 
		boolean initGenerated, 
		String initContentRelease, 
		String initContentTimeStamp, 
		String initComponentBct, 
		String initLastChangeAt, 
		ObjectStatusKind initObjectStatus, 
		ObjectVersionKind initObjectVersion, 
		String initOwner, 
		String initIcon, 
		String initQueryElementType, 
		String initTechname, 
		OriginKind initOrigin, 
		String initName, 
		VisibilityKind initVisibility, 
		boolean initIsAbstract ) { 
		super(rep); 

		// Type metadata is set before any attribute, as in the other constructors.
		___init();

		// Initial texts are keyed by the connection's language, so rep must already provide a
		// connection. Other languages start empty.
		this.__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), initTextShort);
		this.__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), initTextLong);
		this.__tlogo = initTlogo;
		// Kind values that are MMR instances get this object as their composite. The typed setters
		// do not do this; refSetValue() does.
		if (initTlogo instanceof IMMRInstance)
			((IMMRInstance) initTlogo).set___ImmediateComposite(this);
		this.__originalLanguage = initOriginalLanguage;
		this.__generated = initGenerated;
		this.__contentRelease = initContentRelease;
		this.__contentTimeStamp = initContentTimeStamp;
		this.__componentBct = initComponentBct;
		this.__lastChangeAt = initLastChangeAt;
		this.__objectStatus = initObjectStatus;
		if (initObjectStatus instanceof IMMRInstance)
			((IMMRInstance) initObjectStatus).set___ImmediateComposite(this);
		this.__objectVersion = initObjectVersion;
		if (initObjectVersion instanceof IMMRInstance)
			((IMMRInstance) initObjectVersion).set___ImmediateComposite(this);
		this.__owner = initOwner;
		this.__icon = initIcon;
		this.__queryElementType = initQueryElementType;
		this.__techname = initTechname;
		this.__origin = initOrigin;
		if (initOrigin instanceof IMMRInstance)
			((IMMRInstance) initOrigin).set___ImmediateComposite(this);
		this.__name = initName;
		this.__visibility = initVisibility;
		if (initVisibility instanceof IMMRInstance)
			((IMMRInstance) initVisibility).set___ImmediateComposite(this);
		this.__isAbstract = initIsAbstract;

	}
	/** Sets the type metadata of this instance. */
	private void ___init() { 
		// Fixed metadata for this type. set___MofIdMetaObject() ignores its argument, so the
		// metaobject id stays as set here.
		___generatorVersion = "2.4.0"; 
		___qualifiedNameOfType = new String[] { "bi", "bex", "QueryView"}; 
		___mofIdMetaObject = "02168159B3F05DF2918BF225244C6762"; 
		___qualifiedNameImmediatePackage = new String[] {"bi", "bex"};
	}

	/**
	 * Clones an existing Instance of <code>QueryView</code>.
	 * @return IMMRInstance A clone of current object. 
	 */ 
	public IMMRInstance ___clone() {
		// Creating a new instance
		IMMRInstance mmri = new QueryView(get___Repository());
		// The clone keeps this object's MMR id and repository. Attribute values are filled in by
		// ___copy().
		mmri.setMmrId(this.getMmrId());

		// Copying the values
		mmri.___copy(this);

		return mmri;
	}

	/**
	 * Whether constraint violations are thrown.
	 * @return always <code>true</code>.
	 */
	public boolean throwsConstraintViolations() {
		// Always true for this type.
		return true;
	}


	/**
	 * This method does not set any values.
	 * @param info ignored.
	 */
	public void set___MofIdMetaObject(String info) {
	}

	/** Integer constants for faster translation from FeatureName to FeatureId. @see #initFeatureConstants() */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Ids 0 to 36 select the switch cases in refSetValue() and refGetValue(). Each id must stay
	 * unique, and every name in the feature table must map to one of them.
	 */
	public static final int	___FeatureID_textShort = 0;
	public static final int	___FeatureID_textLong = 1;
	public static final int	___FeatureID_tlogo = 2;
	public static final int	___FeatureID_originalLanguage = 3;
	public static final int	___FeatureID_generated = 4;
	public static final int	___FeatureID_contentRelease = 5;
	public static final int	___FeatureID_contentTimeStamp = 6;
	public static final int	___FeatureID_componentBct = 7;
	public static final int	___FeatureID_lastChangeAt = 8;
	public static final int	___FeatureID_objectStatus = 9;
	public static final int	___FeatureID_objectVersion = 10;
	public static final int	___FeatureID_owner = 11;
	public static final int	___FeatureID_icon = 12;
	public static final int	___FeatureID_queryElementType = 13;
	public static final int	___FeatureID_techname = 14;
	public static final int	___FeatureID_origin = 15;
	public static final int	___FeatureID_name = 16;
	public static final int	___FeatureID_visibility = 17;
	public static final int	___FeatureID_isAbstract = 18;
	public static final int	___FeatureID_lastChangedBy = 19;
	public static final int	___FeatureID_responsible = 20;
	public static final int	___FeatureID_softwarePackage = 21;
	public static final int	___FeatureID_dependsOn = 22;
	public static final int	___FeatureID_usedBy = 23;
	public static final int	___FeatureID_sendDataTo = 24;
	public static final int	___FeatureID_receiveDataFrom = 25;
	public static final int	___FeatureID_displayedIn = 26;
	public static final int	___FeatureID_objectType = 27;
	public static final int	___FeatureID_clientDependency = 28;
	public static final int	___FeatureID_constraint = 29;
	public static final int	___FeatureID_importer = 30;
	public static final int	___FeatureID_namespace = 31;
	public static final int	___FeatureID_ownedElement = 32;
	public static final int	___FeatureID_feature = 33;
	/**
	 * The last three ids address values held by the base class, not fields of this class.
	 */
	public static final int	___FeatureID____description = 34;
	public static final int	___FeatureID____qualifiedNameOfType = 35;
	public static final int	___FeatureID____deployUnit = 36;

	/** 
	 * Load Map with FeatureName-FeatureID mappings, if not done yet.
	 */
	public void initFeatureConstants() {
		// The table is static, so it is shared by all instances and built on first use.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();

			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort)); 
			// The AllLanguages name maps to the same id as the single-language name; refGetValue()
			// tells them apart by name.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort)); 
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong)); 
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong)); 
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo)); 
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage)); 
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated)); 
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease)); 
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp)); 
			// The key is "componentBCT", matching the changed-attribute name rather than the field
			// name.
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
	 * This method sets the value of the object.
	 */

	public void refSetValue(String featureName, Object value) {
		// Generic setter used by the text load in getTextShort() and getTextLong() and by
		// refDelete(). Attribute cases assign the field directly. Unlike the typed setters, they
		// do not skip read-only objects and do not record the attribute name as changed, though
		// they still mark the object changed.
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);

		// Builds the static name-to-id table on first use.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		// Unknown names are rejected here. This includes "componentBct", because the table key is
		// "componentBCT".
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue()) { 
			case ___FeatureID_textShort: {
			// Stores under the connection's current language only. The value must be a String or
			// null.
			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_textLong: {
			__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_tlogo: {
			// The getter call only runs its connection-open check before the field is written; its
			// result is unused. The same pattern repeats in the cases below.
			this.getTlogo();
			__tlogo = (TlogoKind) value;
			// Kind values that are MMR instances get this object as their composite, as in the
			// initializing constructor.
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_originalLanguage: {
			this.getOriginalLanguage();
			__originalLanguage = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_generated: {
			this.isGenerated();
			// The value must be a Boolean; null fails with NullPointerException on unboxing.
			__generated = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_contentRelease: {
			this.getContentRelease();
			__contentRelease = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_contentTimeStamp: {
			this.getContentTimeStamp();
			__contentTimeStamp = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_componentBct: {
			this.getComponentBct();
			__componentBct = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_lastChangeAt: {
			this.getLastChangeAt();
			__lastChangeAt = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_objectStatus: {
			this.getObjectStatus();
			__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_objectVersion: {
			this.getObjectVersion();
			__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_owner: {
			this.getOwner();
			__owner = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_icon: {
			this.getIcon();
			__icon = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_queryElementType: {
			this.getQueryElementType();
			__queryElementType = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_techname: {
			this.getTechname();
			__techname = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_origin: {
			this.getOrigin();
			__origin = (com.sap.ip.bi.core.OriginKind) value;
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_name: {
			this.getName();
			__name = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_visibility: {
			this.getVisibility();
			__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
			if (value instanceof IMMRInstance)
				((IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_isAbstract: {
			this.isAbstract();
			__isAbstract = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			}
			break;
			case ___FeatureID_lastChangedBy: {
			// Association ends go through the typed setters, so these cases do honour the
			// read-only state.
			this.setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
			}
			break;
			case ___FeatureID_responsible: {
			this.setResponsible((com.sap.ip.bi.businessinformation.User) value);
			}
			break;
			case ___FeatureID_softwarePackage: {
			this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
			}
			break;
			case ___FeatureID_dependsOn: {
			// Adds the given links to the list the getter returns rather than replacing it. The
			// value must be a Collection.
			this.getDependsOn().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_usedBy: {
			this.getUsedBy().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_sendDataTo: {
			this.getSendDataTo().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_receiveDataFrom: {
			this.getReceiveDataFrom().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_displayedIn: {
			this.getDisplayedIn().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_objectType: {
			this.setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
			}
			break;
			case ___FeatureID_clientDependency: {
			this.getClientDependency().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_constraint: {
			this.getConstraint().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_importer: {
			this.getImporter().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_namespace: {
			this.setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			}
			break;
			case ___FeatureID_ownedElement: {
			this.getOwnedElement().addAll((java.util.Collection) value);
			}
			break;
			case ___FeatureID_feature: {
			// The feature end is typed as a List, so the value must be a List.
			this.getFeature().addAll((java.util.List) value);
			}
			break;
			case ___FeatureID____description: {
				super.set___Description((java.lang.String) value);
			}
			break;
			// Takes the encoded form that refGetValue() returns for this name and stores it
			// decoded.
			case ___FeatureID____qualifiedNameOfType: {
				// Decode mmrName to mofName
				super.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
			}
			break;
			case ___FeatureID____deployUnit: {
				super.set___DeployUnit((java.lang.String) value);
			}
			break;
		// Reached only by a table id that has no case here, so every new table entry needs a
		// matching case.
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}


	/**
	 * This method gets the value of the object.
	 */
	public Object refGetValue(String featureName) {
		// Generic getter keyed by the same table as refSetValue().
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);

		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");

		Object oReturn = null;
		switch (featureId.intValue()) { 
			case ___FeatureID_textShort: {
				// Two names share this id, so the name decides the shape: the current-language
				// entry or the whole map. The single entry is read from the map only. Unlike
				// getTextShort(), it never loads texts from the repository, so it is null for a
				// language not yet loaded or set.
				if (featureName.compareTo("textShort") == 0) {
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else {
					if (featureName.compareTo("textShortAllLanguages") == 0) {
					// Returns the field itself, not a copy, so changes to the result alter this
					// object's texts.
					oReturn = __textShort;
					}
				}
			}
			break;
			case ___FeatureID_textLong: {
				// Same split as for textShort: the current-language entry without a repository
				// load, or the whole live map.
				if (featureName.compareTo("textLong") == 0) {
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else {
					if (featureName.compareTo("textLongAllLanguages") == 0) {
					oReturn = __textLong;
					}
				}
			}
			break;
			case ___FeatureID_tlogo: {
			oReturn = this.getTlogo();
			}
			break;
			case ___FeatureID_originalLanguage: {
			oReturn = this.getOriginalLanguage();
			}
			break;
			case ___FeatureID_generated: {
			// Booleans are returned boxed, matching what refSetValue() expects for this feature.
			oReturn = new Boolean(this.isGenerated());
			}
			break;
			case ___FeatureID_contentRelease: {
			oReturn = this.getContentRelease();
			}
			break;
			case ___FeatureID_contentTimeStamp: {
			oReturn = this.getContentTimeStamp();
			}
			break;
			case ___FeatureID_componentBct: {
			oReturn = this.getComponentBct();
			}
			break;
			case ___FeatureID_lastChangeAt: {
			oReturn = this.getLastChangeAt();
			}
			break;
			case ___FeatureID_objectStatus: {
			oReturn = this.getObjectStatus();
			}
			break;
			case ___FeatureID_objectVersion: {
			oReturn = this.getObjectVersion();
			}
			break;
			case ___FeatureID_owner: {
			oReturn = this.getOwner();
			}
			break;
			case ___FeatureID_icon: {
			oReturn = this.getIcon();
			}
			break;
			case ___FeatureID_queryElementType: {
			oReturn = this.getQueryElementType();
			}
			break;
			case ___FeatureID_techname: {
			oReturn = this.getTechname();
			}
			break;
			case ___FeatureID_origin: {
			oReturn = this.getOrigin();
			}
			break;
			case ___FeatureID_name: {
			oReturn = this.getName();
			}
			break;
			case ___FeatureID_visibility: {
			oReturn = this.getVisibility();
			}
			break;
			case ___FeatureID_isAbstract: {
			oReturn = new Boolean(this.isAbstract());
			}
			break;
			case ___FeatureID_lastChangedBy: {
			oReturn = this.getLastChangedBy();
			}
			break;
			case ___FeatureID_responsible: {
			oReturn = this.getResponsible();
			}
			break;
			case ___FeatureID_softwarePackage: {
			oReturn = this.getSoftwarePackage();
			}
			break;
			case ___FeatureID_dependsOn: {
			oReturn = this.getDependsOn();
			}
			break;
			case ___FeatureID_usedBy: {
			oReturn = this.getUsedBy();
			}
			break;
			case ___FeatureID_sendDataTo: {
			oReturn = this.getSendDataTo();
			}
			break;
			case ___FeatureID_receiveDataFrom: {
			oReturn = this.getReceiveDataFrom();
			}
			break;
			case ___FeatureID_displayedIn: {
			oReturn = this.getDisplayedIn();
			}
			break;
			case ___FeatureID_objectType: {
			oReturn = this.getObjectType();
			}
			break;
			case ___FeatureID_clientDependency: {
			oReturn = this.getClientDependency();
			}
			break;
			case ___FeatureID_constraint: {
			oReturn = this.getConstraint();
			}
			break;
			case ___FeatureID_importer: {
			oReturn = this.getImporter();
			}
			break;
			case ___FeatureID_namespace: {
			oReturn = this.getNamespace();
			}
			break;
			case ___FeatureID_ownedElement: {
			oReturn = this.getOwnedElement();
			}
			break;
			case ___FeatureID_feature: {
			oReturn = this.getFeature();
			}
			break;
			case ___FeatureID____description: {
				oReturn = super.get___Description();
			}
			break;
			case ___FeatureID____qualifiedNameOfType: {
				// Returned in encoded form; refSetValue() decodes it again, so the two round-trip.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(super.get___QualifiedNameOfType());
			}
			break;
			case ___FeatureID____deployUnit: {
				oReturn = super.get___DeployUnit();
			}
			break;
		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}


	public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
		assertConnectionOpen("refInvokeOperation(...)");
		Object returnObject = null;

		return returnObject;
	}


	public void ___copy(IMMRInstance object) {
		// Copies attributes only; association links are not copied. Values are read through the
		// source's getters, which in this class assert an open connection.
		super.___copy(object);

		// A source that is not a QueryView copies only the base-class part.
		if (object instanceof com.sap.ip.bi.bex.QueryView) {
			if (__textShort == null) {
				__textShort = new HashMap();
			}
			// The map is cleared and refilled rather than shared, so later text changes on either
			// object do not reach the other.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.bex.QueryView) object).getTextShortAllLanguages());
			if (__textLong == null) {
				__textLong = new HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.bex.QueryView) object).getTextLongAllLanguages());
			// Kind values are shared by reference, not cloned.
			__tlogo = ((com.sap.ip.bi.bex.QueryView) object).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.bex.QueryView) object).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.bex.QueryView) object).isGenerated();
			__contentRelease = ((com.sap.ip.bi.bex.QueryView) object).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.bex.QueryView) object).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.bex.QueryView) object).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.bex.QueryView) object).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.bex.QueryView) object).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.bex.QueryView) object).getObjectVersion();
			__owner = ((com.sap.ip.bi.bex.QueryView) object).getOwner();
			__icon = ((com.sap.ip.bi.bex.QueryView) object).getIcon();
			__queryElementType = ((com.sap.ip.bi.bex.QueryView) object).getQueryElementType();
			__techname = ((com.sap.ip.bi.bex.QueryView) object).getTechname();
			__origin = ((com.sap.ip.bi.bex.QueryView) object).getOrigin();
			__name = ((com.sap.ip.bi.bex.QueryView) object).getName();
			__visibility = ((com.sap.ip.bi.bex.QueryView) object).getVisibility();
			__isAbstract = ((com.sap.ip.bi.bex.QueryView) object).isAbstract();
		}
	}

	/** 
	 * Deletes this instance of <code>QueryView</code> together with its owned elements and features. */
	public void refDelete() { 
			((Repository) get___Repository()).setRefDeleteRunning(true);
						
            // The repository is flagged as deleting for the whole run, and the flag is cleared
            // only after deleteInstance() returns. An exception in between leaves it set.
            List listObjectsToDelete = new ArrayList(); // Objects to delete, this instance last
            Iterator i = null;
            javax.jmi.reflect.RefObject ro = null;

            // Texts are plain strings; only collect values that are objects
			Object text = refGetValue("textShort");
			ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
			if(ro != null) {
				listObjectsToDelete.add(ro);
			}
			// Storing null replaces only the entry for the connection's language and marks the
			// object changed. Texts in other languages stay in the map.
			refSetValue("textShort", null);
			text = refGetValue("textLong");
			ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
			if(ro != null) {
				listObjectsToDelete.add(ro);
			}
			refSetValue("textLong", null);

			Collection c = null;
			// Owned elements are collected before this object, so each is deleted and unlinked
			// before this object's own links are removed.
			c = (java.util.Collection) refGetValue("ownedElement");
			// The association query must return a non-null collection here, because iterator() is
			// called without a check.
			i = c.iterator();
			while(i.hasNext()) {
				// Elements must be JMI RefObjects; anything else fails the cast with
				// ClassCastException.
				ro = (javax.jmi.reflect.RefObject) i.next();
				if(ro != null) {
					listObjectsToDelete.add(ro);
				}
			}

			c = null;
			// Features are collected after owned elements and are deleted in that order.
			c = (java.util.Collection)refGetValue("feature");
			i = c.iterator();
			while(i.hasNext()) {
				ro = (javax.jmi.reflect.RefObject) i.next();
				if(ro != null) {
					listObjectsToDelete.add(ro);
				}
			}

			// Add this to ListObjectsToDelete because it is the last!
			listObjectsToDelete.add(this);

			// Lets delete all the instances
			i = listObjectsToDelete.iterator();
			// This object is last in the list, so its links are removed only after every collected
			// element has been deleted and unlinked.
			while(i.hasNext()) {
				ro = (javax.jmi.reflect.RefObject) i.next();
				if (ro != null) {
					// Skip this object itself so refDelete() is not called on it again
					if (!ro.equals(this))
						ro.refDelete();
					// Remove all links of the object which is now deleted
					get___Repository().removeAllLinks(ro);
				}
			}

			// Deleting this RefObject
			javax.jmi.reflect.RefClass rcl = this.refClass();
			((IRefClass)rcl).deleteInstance(this);
		((Repository) get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Returns a map of the language dependent texts ("___description", "textShort", "textLong"),
	 * each a map of language to text.
	 * @return <code>Map<String, Map<String, String>></code>
	 */
	public Map get___AllTextsLanguageDependent() {
		// The text maps are the live fields, not copies, so changes to them alter this object.
		Map mapLanguageDependent = new HashMap();

		mapLanguageDependent.put("___description", this.get___Descriptions());
		mapLanguageDependent.put("textShort", this.getTextShortAllLanguages());
		mapLanguageDependent.put("textLong", this.getTextLongAllLanguages());
		return mapLanguageDependent;
	}

	/**
	 * The method injects the passed Repository to the current object and sets it to all attribute values
	 * which are MMR instances.
	 * @param repository
	 */
	public void set___Repository(IRepository repository) {
		// Only the kind-valued attributes can hold MMR instances here, so only they are passed the
		// repository.
		super.set___Repository(repository);

		if (this.__tlogo instanceof IMMRInstance)
			((IMMRInstance)this.__tlogo).set___Repository(repository);
		if (this.__objectStatus instanceof IMMRInstance)
			((IMMRInstance)this.__objectStatus).set___Repository(repository);
		if (this.__objectVersion instanceof IMMRInstance)
			((IMMRInstance)this.__objectVersion).set___Repository(repository);
		if (this.__origin instanceof IMMRInstance)
			((IMMRInstance)this.__origin).set___Repository(repository);
		if (this.__visibility instanceof IMMRInstance)
			((IMMRInstance)this.__visibility).set___Repository(repository);
	}

	/** 
	 * Clears the transient attributes of this object and of its attribute values which are MMR instances.
	 */
	public void clearTransientAttributes() {
		// Only the kind-valued attributes can hold MMR instances here, so only they are cleared as
		// well.
		super.clearTransientAttributes();

		if (this.__tlogo instanceof IMMRInstance)
			((IMMRInstance)this.__tlogo).clearTransientAttributes();
		if (this.__objectStatus instanceof IMMRInstance)
			((IMMRInstance)this.__objectStatus).clearTransientAttributes();
		if (this.__objectVersion instanceof IMMRInstance)
			((IMMRInstance)this.__objectVersion).clearTransientAttributes();
		if (this.__origin instanceof IMMRInstance)
			((IMMRInstance)this.__origin).clearTransientAttributes();
		if (this.__visibility instanceof IMMRInstance)
			((IMMRInstance)this.__visibility).clearTransientAttributes();
	}

	/**
	 * Returns a map of attribute name to value for all language independent attributes.
	 * @return Map
	 */
	public Map get___AttributesValues() {
		// Keys follow the feature table names, so it is "componentBCT", not "componentBct"; texts
		// are excluded. Each getter asserts an open connection, and booleans are boxed.
		Map mapAttributesValues = new HashMap();

		mapAttributesValues.put("tlogo", getTlogo());
		mapAttributesValues.put("originalLanguage", getOriginalLanguage());
		mapAttributesValues.put("generated", new Boolean(isGenerated()));
		mapAttributesValues.put("contentRelease", getContentRelease());
		mapAttributesValues.put("contentTimeStamp", getContentTimeStamp());
		mapAttributesValues.put("componentBCT", getComponentBct());
		mapAttributesValues.put("lastChangeAt", getLastChangeAt());
		mapAttributesValues.put("objectStatus", getObjectStatus());
		mapAttributesValues.put("objectVersion", getObjectVersion());
		mapAttributesValues.put("owner", getOwner());
		mapAttributesValues.put("icon", getIcon());
		mapAttributesValues.put("queryElementType", getQueryElementType());
		mapAttributesValues.put("techname", getTechname());
		mapAttributesValues.put("origin", getOrigin());
		mapAttributesValues.put("name", getName());
		mapAttributesValues.put("visibility", getVisibility());
		mapAttributesValues.put("isAbstract", new Boolean(isAbstract()));
		return mapAttributesValues;
	}

	/**
	 * Adds the names of the transient fields to the given set.
	 * @param setFieldsTransient the fieldnames are added to this
	 */
	protected void ___getFieldsTransient(Set setFieldsTransient) {
		// All association ends and all kind-valued attributes are listed. Strings, booleans and
		// the text maps are not.
		super.___getFieldsTransient(setFieldsTransient);

		setFieldsTransient.add("lastChangedBy");
		setFieldsTransient.add("tlogo");
		setFieldsTransient.add("responsible");
		setFieldsTransient.add("softwarePackage");
		setFieldsTransient.add("objectStatus");
		setFieldsTransient.add("objectVersion");
		setFieldsTransient.add("dependsOn");
		setFieldsTransient.add("usedBy");
		setFieldsTransient.add("sendDataTo");
		setFieldsTransient.add("receiveDataFrom");
		setFieldsTransient.add("displayedIn");
		setFieldsTransient.add("objectType");
		setFieldsTransient.add("origin");
		setFieldsTransient.add("visibility");
		setFieldsTransient.add("clientDependency");
		setFieldsTransient.add("constraint");
		setFieldsTransient.add("importer");
		setFieldsTransient.add("namespace");
		setFieldsTransient.add("ownedElement");
		setFieldsTransient.add("feature");
	}

}
