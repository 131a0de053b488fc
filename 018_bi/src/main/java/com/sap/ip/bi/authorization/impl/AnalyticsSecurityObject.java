package com.sap.ip.bi.authorization.impl;

import java.lang.Object;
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

import java.util.Collection;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * Generated JMI implementation of the AnalyticsSecurityObject metamodel class. Plain attributes
 * live in fields. Language dependent texts live in per-language maps keyed by the language of the
 * connection locale. Associations live in the repository's associations container, so they can
 * only be reached while a repository is set.
 */
public class AnalyticsSecurityObject extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.authorization.AnalyticsSecurityObject {

	/**
	 * The int literal is widened to long. Changing this value makes previously serialized
	 * instances fail to deserialize.
	 */
	static final long serialVersionUID = -1419103323;

	/**
	 * Initializes the Association attributes and Instance Variables for the
	 * Composite Class AnalyticsSecurityObject
	 */
	public AnalyticsSecurityObject() {
		super();
		// ___init runs after the superclass constructor on every path, so each instance carries
		// its type metadata whichever constructor built it.
		___init();
	}

	/**
	 * Initializes the Association attributes and Instance Variables for the
	 * Composite Class AnalyticsSecurityObject
	 * 
	 * @param repository
	 *            Repository of the object
	 */
	public AnalyticsSecurityObject(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Value of attribute textShort
	 */
	protected java.util.Map __textShort = new java.util.HashMap();

	/**
	 * Returns attribute value of attribute textShort. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute textShort in current language
	 */
	public String getTextShort() {

		// The text for the connection language is looked up in __textShort first. The repository
		// is only asked on a miss.
		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// The key is Locale.getLanguage(), so a German session locale gives "de" and each
			// language keeps its own cached text.
			String desc = (String) __textShort.get(langu);
			// A miss loads every stored text of this object for that language. Only the entry
			// named textShort becomes the returned value and is cached. When there is no such
			// entry, null is returned and the next call queries the repository again.
			if (desc == null) {
				java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);

				java.util.Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					if (atrName.compareTo("textShort") == 0) {
						desc = txt;
						__textShort.put(langu, desc);
					}
					// Every loaded entry is also applied through refSetValue. That marks the
					// object changed, and it throws InvalidCallException for a name missing from
					// the feature map.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		} else {
			// Without a repository there is no language to key by, so no text is returned.
			return null;
		}
	}

	/**
	 * Returns attribute values of attribute textShort. Attribute is readonly.
	 * 
	 * @return
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException {
		// Returns the field itself, so changes made by the caller alter this object's texts
		// without any change tracking.
		return __textShort;
	}

	/**
	 * Returns the multivalue container for the language dependent variable
	 * textShort.
	 * 
	 * @return java.util.Map for the language dependent variable textShort
	 */
	public java.util.Map get__textShort() {
		return __textShort;
	}

	/**
	 * Sets multivalue container for the language dependent variable textShort
	 * 
	 * @param data
	 *            Map which contains the textShort for all langauges
	 */
	public void set__textShort(java.util.Map data) {
		if (data != null) {
			// Merges into the existing map, so languages absent from data keep their old text. A
			// null argument is ignored. This path makes no connection, read-only or
			// change-tracking check.
			__textShort.putAll(data);
		}
	}

	/**
	 * Sets attribute value of attribute textShort. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setTextShort(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// On a read-only instance the write is dropped silently, without an error. Every setter in
		// this class follows the same rule.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		if (__textShort == null) {
			__textShort = new java.util.HashMap();
		}
		// Without a repository the value is not stored and the state is not changed, yet the
		// attribute name is still recorded as changed.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}

	/**
	 * Value of attribute textLong
	 */
	protected java.util.Map __textLong = new java.util.HashMap();

	/**
	 * Returns attribute value of attribute textLong. Attribute is not readonly.
	 * 
	 * @return Value of attribute textLong
	 */
	public String getTextLong() {

		assertConnectionOpen("___createInstance(...)");
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			// Same lazy load as getTextShort. The value cached for textLong is the entry
			// named textLong.
			String desc = (String) __textLong.get(langu);
			if (desc == null) {
				java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);

				java.util.Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName = (String) iter.next();
					String txt = (String) map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {
						desc = txt;
						__textLong.put(langu, desc);
					}
					refSetValue(atrName, txt);
				}
			}
			return desc;
		} else {
			return null;
		}

	}

	/**
	 * Returns attribute values of attribute textLong. Attribute is readonly.
	 * 
	 * @return
	 */
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException {
		return __textLong;
	}

	/**
	 * Returns the multivalue container for the language dependent variable
	 * textLong.
	 * 
	 * @return java.util.Map for the language dependent variable textLong
	 */
	public java.util.Map get__textLong() {
		return __textLong;
	}

	/**
	 * Sets multivalue container for the language dependent variable textLong
	 * 
	 * @param data
	 *            Map which contains the textLong for all langauges
	 */
	public void set__textLong(java.util.Map data) {
		if (data != null) {
			__textLong.putAll(data);
		}
	}

	/**
	 * Sets attribute value of attribute textLong. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		if (__textLong == null) {
			__textLong = new java.util.HashMap();
		}
		// Same rule as setTextShort: without a repository only the changed attribute name is
		// recorded.
		if (get___Repository() != null) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}

	/**
	 * Value of attribute tlogo
	 */
	protected TlogoKind __tlogo;

	/**
	 * Returns attribute value of attribute tlogo. Attribute is not readonly.
	 * 
	 * @return Value of attribute tlogo
	 */
	public TlogoKind getTlogo() {

		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Sets attribute value of attribute tlogo. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__tlogo = newValue;
		// A successful write marks the whole object changed and records the attribute name. That
		// name must match the key used in the feature map and in get___AttributesValues.
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}

	/**
	 * Returns attribute value of attribute tlogo in string representation.
	 * 
	 * @return String representation of Value of attribute tlogo
	 */
	public String get__tlogo() {
		if (__tlogo == null) {
			return null;
		} else {
			return __tlogo.toString();
		}
	}

	/**
	 * Sets string representation of attribute value of attribute tlogo
	 * 
	 * @param value
	 *            String representation of updated attribute value
	 */
	public void set__tlogo(String value) {

		// String form used when loading. Unlike setTlogo it skips the connection check, the
		// read-only rule and change tracking. The other set__ string setters below behave the same
		// way.
		__tlogo = TlogoKindEnum.forName(value);

	}

	/**
	 * Value of attribute originalLanguage
	 */
	protected String __originalLanguage = null;

	/**
	 * Returns attribute value of attribute originalLanguage. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute originalLanguage
	 */
	public String getOriginalLanguage() {

		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
	 * Sets attribute value of attribute originalLanguage. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setOriginalLanguage(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}

	/**
	 * Value of attribute generated
	 */
	protected boolean __generated = false;

	/**
	 * Returns attribute value of attribute generated. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute generated
	 */
	public boolean isGenerated() {

		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/**
	 * Sets attribute value of attribute generated. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}

	/**
	 * Value of attribute contentRelease
	 */
	protected String __contentRelease = null;

	/**
	 * Returns attribute value of attribute contentRelease. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute contentRelease
	 */
	public String getContentRelease() {

		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	/**
	 * Sets attribute value of attribute contentRelease. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setContentRelease(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}

	/**
	 * Value of attribute contentTimeStamp
	 */
	protected String __contentTimeStamp = null;

	/**
	 * Returns attribute value of attribute contentTimeStamp. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute contentTimeStamp
	 */
	public String getContentTimeStamp() {

		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	/**
	 * Sets attribute value of attribute contentTimeStamp. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setContentTimeStamp(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}

	/**
	 * Value of attribute componentBCT
	 */
	protected String __componentBct = null;

	/**
	 * Returns attribute value of attribute componentBCT. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute componentBCT
	 */
	public String getComponentBct() {

		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * Sets attribute value of attribute componentBCT. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setComponentBct(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is componentBCT, as in the feature map and get___AttributesValues, not
		// the Java spelling componentBct.
		add___AttributeNamesChanged("componentBCT");
	}

	/**
	 * Value of attribute lastChangeAt
	 */
	protected String __lastChangeAt = null;

	/**
	 * Returns attribute value of attribute lastChangeAt. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute lastChangeAt
	 */
	public String getLastChangeAt() {

		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/**
	 * Sets attribute value of attribute lastChangeAt. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setLastChangeAt(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}

	/**
	 * Value of attribute objectStatus
	 */
	protected ObjectStatusKind __objectStatus = null;

	/**
	 * Returns attribute value of attribute objectStatus. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute objectStatus
	 */
	public ObjectStatusKind getObjectStatus() {

		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	/**
	 * Sets attribute value of attribute objectStatus. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setObjectStatus(ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}

	/**
	 * Returns attribute value of attribute objectStatus in string
	 * representation.
	 * 
	 * @return String representation of Value of attribute objectStatus
	 */
	public String get__objectStatus() {
		if (__objectStatus == null) {
			return null;
		} else {
			return __objectStatus.toString();
		}
	}

	/**
	 * Sets string representation of attribute value of attribute objectStatus
	 * 
	 * @param value
	 *            String representation of updated attribute value
	 */
	public void set__objectStatus(String value) {

		__objectStatus = ObjectStatusKindEnum.forName(value);

	}

	/**
	 * Value of attribute objectVersion
	 */
	protected ObjectVersionKind __objectVersion;

	/**
	 * Returns attribute value of attribute objectVersion. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute objectVersion
	 */
	public ObjectVersionKind getObjectVersion() {

		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/**
	 * Sets attribute value of attribute objectVersion. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setObjectVersion(ObjectVersionKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}

	/**
	 * Returns attribute value of attribute objectVersion in string
	 * representation.
	 * 
	 * @return String representation of Value of attribute objectVersion
	 */
	public String get__objectVersion() {
		if (__objectVersion == null) {
			return null;
		} else {
			return __objectVersion.toString();
		}
	}

	/**
	 * Sets string representation of attribute value of attribute objectVersion
	 * 
	 * @param value
	 *            String representation of updated attribute value
	 */
	public void set__objectVersion(String value) {

		__objectVersion = ObjectVersionKindEnum.forName(value);

	}

	/**
	 * Value of attribute owner
	 */
	protected String __owner = null;

	/**
	 * Returns attribute value of attribute owner. Attribute is not readonly.
	 * 
	 * @return Value of attribute owner
	 */
	public String getOwner() {

		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/**
	 * Sets attribute value of attribute owner. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setOwner(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}

	/**
	 * Value of attribute icon
	 */
	protected String __icon = null;

	/**
	 * Returns attribute value of attribute icon. Attribute is not readonly.
	 * 
	 * @return Value of attribute icon
	 */
	public String getIcon() {

		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	/**
	 * Sets attribute value of attribute icon. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setIcon(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}

	/**
	 * Value of attribute queryElementType
	 */
	protected String __queryElementType = null;

	/**
	 * Returns attribute value of attribute queryElementType. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute queryElementType
	 */
	public String getQueryElementType() {

		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	/**
	 * Sets attribute value of attribute queryElementType. Attribute is not
	 * readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setQueryElementType(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}

	/**
	 * Value of attribute techname
	 */
	protected String __techname = null;

	/**
	 * Returns attribute value of attribute techname. Attribute is not readonly.
	 * 
	 * @return Value of attribute techname
	 */
	public String getTechname() {

		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	/**
	 * Sets attribute value of attribute techname. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setTechname(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}

	/**
	 * Value of attribute origin
	 */
	protected OriginKind __origin = null;

	/**
	 * Returns attribute value of attribute origin. Attribute is not readonly.
	 * 
	 * @return Value of attribute origin
	 */
	public OriginKind getOrigin() {

		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	/**
	 * Sets attribute value of attribute origin. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setOrigin(OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}

	/**
	 * Returns attribute value of attribute origin in string representation.
	 * 
	 * @return String representation of Value of attribute origin
	 */
	public String get__origin() {
		if (__origin == null) {
			return null;
		} else {
			return __origin.toString();
		}
	}

	/**
	 * Sets string representation of attribute value of attribute origin
	 * 
	 * @param value
	 *            String representation of updated attribute value
	 */
	public void set__origin(String value) {

		__origin = OriginKindEnum.forName(value);

	}

	/**
	 * Value of attribute name
	 */
	protected String __name = null;

	/**
	 * Returns attribute value of attribute name. Attribute is not read only.
	 * 
	 * @return Value of attribute name
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
	 * Sets attribute value of attribute name. Attribute is not read only.
	 * 
	 * @param newValue
	 *            value of attribute name
	 */
	public void setName(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}

	/**
	 * Returns attribute value of attribute name.
	 * 
	 * @return Value of attribute name
	 */
	protected String get___NameMetamodelSpecific() {
		// Unlike getName, this skips the connection check, so the name stays readable without an
		// open connection.
		return __name;
	}

	/**
	 * Value of attribute visibility
	 */
	protected VisibilityKind __visibility;

	/**
	 * Returns attribute value of attribute visibility. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute visibility
	 */
	public VisibilityKind getVisibility() {

		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
	 * Sets attribute value of attribute visibility. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setVisibility(VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}

	/**
	 * Returns attribute value of attribute visibility in string representation.
	 * 
	 * @return String representation of Value of attribute visibility
	 */
	public String get__visibility() {
		if (__visibility == null) {
			return null;
		} else {
			return __visibility.toString();
		}
	}

	/**
	 * Sets string representation of attribute value of attribute visibility
	 * 
	 * @param value
	 *            String representation of updated attribute value
	 */
	public void set__visibility(String value) {

		__visibility = VisibilityKindEnum.forName(value);

	}

	/**
	 * Value of attribute isAbstract
	 */
	protected boolean __isAbstract = false;

	/**
	 * Returns attribute value of attribute isAbstract. Attribute is not
	 * readonly.
	 * 
	 * @return Value of attribute isAbstract
	 */
	public boolean isAbstract() {

		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Sets attribute value of attribute isAbstract. Attribute is not readonly.
	 * 
	 * @param newValue
	 *            Updated attribute value
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}

	/**
	 * Returns value of association getLastChangedBy.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		assertConnectionOpen("getLastChangedBy");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		// Takes the first linked object. A null or empty result gives null. The single-valued
		// association getters below follow the same pattern.
		java.util.List list = container.querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;

	}

	/**
	 * Sets the value of association setLastChangedBy.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		// Adds a link in the container. Unlike the attribute setters, this neither marks the
		// object changed nor records an attribute name.
		container.refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);

	}

	/**
	 * Returns value of association getResponsible.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		assertConnectionOpen("getResponsible");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;

	}

	/**
	 * Sets the value of association setResponsible.
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		container.refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);

	}

	/**
	 * Returns value of association getSoftwarePackage.
	 */
	public SoftwarePackage getSoftwarePackage() {
		assertConnectionOpen("getSoftwarePackage");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (SoftwarePackage) o;

	}

	/**
	 * Sets the value of association setSoftwarePackage.
	 */
	public void setSoftwarePackage(SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		container.refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);

	}

	/**
	 * Returns value of association getDependsOn.
	 */
	public Collection getDependsOn() {

		assertConnectionOpen("getDependsOn");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		// dependsOn and usedBy are the two ends of one association id. This getter reads the
		// second end and getUsedBy reads the first.
		java.util.List list = container.querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			// Read-only instances get the container's list wrapped in UnmodifiableList. Other
			// instances get the list as the container returned it.
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns value of association getUsedBy.
	 */
	public Collection getUsedBy() {

		assertConnectionOpen("getUsedBy");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns value of association getSendDataTo.
	 */
	public Collection getSendDataTo() {

		assertConnectionOpen("getSendDataTo");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		// sendDataTo and receiveDataFrom share one association id. This getter reads the second
		// end and getReceiveDataFrom reads the first.
		java.util.List list = container.querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns value of association getReceiveDataFrom.
	 */
	public Collection getReceiveDataFrom() {

		assertConnectionOpen("getReceiveDataFrom");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns value of association getDisplayedIn.
	 */
	public Collection getDisplayedIn() {

		assertConnectionOpen("getDisplayedIn");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns value of association getObjectType.
	 */
	public TlogoObjectType getObjectType() {
		assertConnectionOpen("getObjectType");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (TlogoObjectType) o;

	}

	/**
	 * Sets the value of association setObjectType.
	 */
	public void setObjectType(TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		container.refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);

	}

	/**
	 * Returns the linked objects for accessing the elements of the collection
	 * clientDependency
	 * 
	 * @return Value of accessible linked objects of association
	 *         clientDependency
	 */
	public java.util.Collection getClientDependency() {

		assertConnectionOpen("getClientDependency");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns the linked objects for accessing the elements of the collection
	 * constraint
	 * 
	 * @return Value of accessible linked objects of association constraint
	 */
	public java.util.Collection getConstraint() {

		assertConnectionOpen("getConstraint");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns the linked objects for accessing the elements of the collection
	 * importer
	 * 
	 * @return Value of accessible linked objects of association importer
	 */
	public java.util.Collection getImporter() {

		assertConnectionOpen("getImporter");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns value of association getNamespace.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		// namespace and ownedElement share one association id. The namespace comes from the first
		// end and the owned elements from the second.
		java.util.List list = container.queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;

	}

	/**
	 * Sets the value of association setNamespace.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return;
		}
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		// The argument order here is this, then newValue, the reverse of the other association
		// setters in this class.
		container.refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);

	}

	/**
	 * Returns value of association getOwnedElement.
	 */
	public Collection getOwnedElement() {

		assertConnectionOpen("getOwnedElement");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Returns the linked objects for accessing the elements of the collection
	 * feature
	 * 
	 * @return Value of accessible linked objects of association feature
	 */
	public java.util.List getFeature() {

		assertConnectionOpen("getFeature");
		com.sap.ip.mmr.foundation.IAssociationsContainer container = get___Repository().getAssociationsContainer();

		java.util.List list = container.queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);

		if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
			return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
		}

		return list;

	}

	/**
	 * Simple constructor.
	 */
	public AnalyticsSecurityObject(IRepository repository, String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated,
			String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion,
			String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract) {

		super(repository);
		___init();
		// Both texts are stored under the repository connection's language, so repository must not
		// be null for this constructor. A null text is stored as a null entry. None of these
		// assignments marks the object changed.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
		__objectVersion = objectVersion;
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
		__name = name;
		__visibility = visibility;
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;

	}

	/**
	 * Sets the type metadata: the qualified type name bi, authorization, AnalyticsSecurityObject,
	 * its package path and the meta object id. The field initializers for the text maps have
	 * already run by the time this is called.
	 */
	private void ___init() {

		// init meta attributes

		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[3];
		___qualifiedNameOfType[0] = "bi";
		___qualifiedNameOfType[1] = "authorization";
		___qualifiedNameOfType[2] = "AnalyticsSecurityObject";
		___mofIdMetaObject = "D96E1322-8656-4CBF-2853-88BCC0E0";
		___qualifiedNameImmediatePackage = new String[2];
		___qualifiedNameImmediatePackage[0] = "bi";
		___qualifiedNameImmediatePackage[1] = "authorization";

	}

	/**
	 * Returns copy of the instance
	 * 
	 * @return Copy of the instance
	 */
	public IMMRInstance ___clone() {

		// The copy shares the repository and MMR id with this instance. ___copy then fills in the
		// field values.
		IMMRInstance mmri = (IMMRInstance) new com.sap.ip.bi.authorization.impl.AnalyticsSecurityObject(this.get___Repository());
		mmri.setMmrId(this.getMmrId());
		mmri.___copy(this);
		return mmri;

	}

	/**
	 * Does the instance throw constraint violations?
	 * 
	 * @return True when instance throws constraint violations
	 */
	public boolean throwsConstraintViolations() {
		// Constraint violations are always thrown for this class.
		return true;
	}

	/**
	 * The meta object id is fixed in ___init, and values passed here are ignored.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {

	}

	/**
	 * Maps feature names to the ___FeatureID_ constants below. It is static, so all instances
	 * share it and it is never part of serialized state. It is built on first use by
	 * initFeatureConstants.
	 */
	private static transient java.util.Map ___mapFeatureId = null;

	// Features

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
	 * Initializes the internal feature id related map
	 */
	public void initFeatureConstants() {
		// Built only once. Each id must equal its ___FeatureID_ constant, because refSetValue and
		// refGetValue switch on it. The AllLanguages names share the id of their base text and are
		// told apart by name in refGetValue.
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The key is componentBCT, matching the recorded attribute name, not the field
			// spelling.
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
	 * invokes the corresponding set method for the given feature name.
	 * 
	 * @param featureName
	 *            Attribute name of the feature
	 * @param value
	 *            JMI-compliant value to assign to the feature
	 */
	public void refSetValue(String featureName, Object value) {

		assertConnectionOpen("refSetValue(...)");

		// A null name raises InvalidNameException, and a name missing from the map raises
		// InvalidCallException.
		if (featureName == null) {

			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {
		case ___FeatureID_textShort:

			// Stores under the current connection language only. The value must be a String, or
			// the cast throws ClassCastException.
			__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_textLong:

			__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String) value);
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_tlogo:
			// Attribute
			getTlogo();
			// The attribute cases call the getter first only for its connection check, and its
			// result is discarded. The field is then written directly, so unlike setTlogo this
			// path ignores the read-only state, yet it still marks the object changed.
			__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_originalLanguage:
			// Attribute
			getOriginalLanguage();
			__originalLanguage = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_generated:
			// Attribute
			isGenerated();
			// Boolean features need a non-null Boolean. A null value throws NullPointerException
			// at booleanValue().
			__generated = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_contentRelease:
			// Attribute
			getContentRelease();
			__contentRelease = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_contentTimeStamp:
			// Attribute
			getContentTimeStamp();
			__contentTimeStamp = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_componentBct:
			// Attribute
			getComponentBct();
			__componentBct = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_lastChangeAt:
			// Attribute
			getLastChangeAt();
			__lastChangeAt = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_objectStatus:
			// Attribute
			getObjectStatus();
			__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_objectVersion:
			// Attribute
			getObjectVersion();
			__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_owner:
			// Attribute
			getOwner();
			__owner = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_icon:
			// Attribute
			getIcon();
			__icon = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_queryElementType:
			// Attribute
			getQueryElementType();
			__queryElementType = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_techname:
			// Attribute
			getTechname();
			__techname = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_origin:
			// Attribute
			getOrigin();
			__origin = (com.sap.ip.bi.core.OriginKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_name:
			// Attribute
			getName();
			__name = (java.lang.String) value;
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_visibility:
			// Attribute
			getVisibility();
			__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
				((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
			set___State(StateEnum.STATE_CHANGED);
			break;

		case ___FeatureID_isAbstract:
			// Attribute
			isAbstract();
			__isAbstract = ((java.lang.Boolean) value).booleanValue();
			set___State(StateEnum.STATE_CHANGED);
			break;

		// Single-valued associations go through their setters, so the read-only rule applies here,
		// unlike in the attribute cases above.
		case ___FeatureID_lastChangedBy:
			// Association
			setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
			break;

		case ___FeatureID_responsible:
			// Association
			setResponsible((com.sap.ip.bi.businessinformation.User) value);
			break;

		case ___FeatureID_softwarePackage:
			// Association
			setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);
			break;

		// Multi-valued associations are added to, never replaced. Existing links stay, and the
		// value must be a Collection.
		case ___FeatureID_dependsOn:
			// Feature: Association ( )
			getDependsOn().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_usedBy:
			// Feature: Association ( )
			getUsedBy().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_sendDataTo:
			// Feature: Association ( )
			getSendDataTo().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_receiveDataFrom:
			// Feature: Association ( )
			getReceiveDataFrom().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_displayedIn:
			// Feature: Association ( )
			getDisplayedIn().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_objectType:
			// Association
			setObjectType((com.sap.ip.bi.core.TlogoObjectType) value);
			break;

		case ___FeatureID_clientDependency:
			// Feature: Association ( )
			getClientDependency().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_constraint:
			// Feature: Association ( )
			getConstraint().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_importer:
			// Feature: Association ( )
			getImporter().addAll((java.util.Collection) value);
			break;

		case ___FeatureID_namespace:
			// Association
			setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
			break;

		case ___FeatureID_ownedElement:
			// Feature: Association ( )
			getOwnedElement().addAll((java.util.Collection) value);
			break;

		// Ordered feature links expect a List, and the values are appended after any existing
		// ones.
		case ___FeatureID_feature:
			// Collection of linked Over-downcastable Objects with order
			getFeature().addAll((java.util.List) value);
			break;

		// The internal features 34 to 36 go to the base class accessors. The qualified type name
		// arrives as an encoded string and is decoded first.
		case ___FeatureID____description:
			// Attribute
			set___Description((java.lang.String) value);
			break;

		case ___FeatureID____qualifiedNameOfType:
			// Attribute
			set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((java.lang.String) value));
			break;

		case ___FeatureID____deployUnit:
			// Attribute
			set___DeployUnit((java.lang.String) value);
			break;

		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	/**
	 * invokes the corresponding get method for the given feature name.
	 * 
	 * @param featureName
	 *            Attribute name of the feature
	 * @return JMI-compliant value of the feature
	 */
	public Object refGetValue(String featureName) {

		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
		switch (featureId.intValue()) {
		case ___FeatureID_textShort:

			// Unlike getTextShort, this returns only the cached text for the current language and
			// never loads from the repository. textShortAllLanguages returns the map itself.
			if (featureName.compareTo("textShort") == 0)
				oReturn = (java.lang.String) __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
			else if (featureName.compareTo("textShortAllLanguages") == 0)
				oReturn = __textShort;
			break;

		case ___FeatureID_textLong:

			if (featureName.compareTo("textLong") == 0)
				oReturn = (java.lang.String) __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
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
			// Boolean attributes are boxed, because the reflective interface returns Object.
			oReturn = new java.lang.Boolean(isGenerated());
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
			oReturn = new java.lang.Boolean(isAbstract());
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
			// internal attribute
			oReturn = get___Description();
			break;

		case ___FeatureID____qualifiedNameOfType:
			// internal attribute
			oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
			break;

		case ___FeatureID____deployUnit:
			// internal attribute
			oReturn = get___DeployUnit();
			break;

		default:
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;

	}

	/**
	 * invokes the corresponding method for the given operation name and
	 * argument list.
	 * 
	 * @param requestedOperation
	 *            Operation name of the operation
	 * @param args
	 *            List of arguments of the operation
	 * @return JMI-compliant return value of the operation
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		// No operations are defined for this class, so after the connection check the result is
		// always null.
		assertConnectionOpen("refInvokeOperation(...)");
		return null;

	}

	/**
	 * Copies field values from the given instance to the instance.
	 * 
	 * @param o
	 *            Source instance to be copied from
	 */
	@Override
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {

		// The superclass copies its own state first. The fields below are only copied when o
		// implements the AnalyticsSecurityObject interface. They are read through o's getters,
		// which check that o's connection is open. Enumeration values are taken by reference.
		// Associations are not copied, since they live in the repository container.
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.authorization.AnalyticsSecurityObject) {

			// Language Dependent Attribute
			if (__textShort == null) {
				__textShort = new java.util.HashMap();
			}
			// Cleared before filling, so languages missing in the source are dropped rather than
			// kept.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getTextShortAllLanguages());

			// Language Dependent Attribute
			if (__textLong == null) {
				__textLong = new java.util.HashMap();
			}
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getTextLongAllLanguages());

			// Single Attribute
			__tlogo = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getTlogo();

			// Single Attribute
			__originalLanguage = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getOriginalLanguage();

			// Single Attribute
			__generated = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).isGenerated();

			// Single Attribute
			__contentRelease = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getContentRelease();

			// Single Attribute
			__contentTimeStamp = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getContentTimeStamp();

			// Single Attribute
			__componentBct = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getComponentBct();

			// Single Attribute
			__lastChangeAt = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getLastChangeAt();

			// Single Attribute
			__objectStatus = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getObjectStatus();

			// Single Attribute
			__objectVersion = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getObjectVersion();

			// Single Attribute
			__owner = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getOwner();

			// Single Attribute
			__icon = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getIcon();

			// Single Attribute
			__queryElementType = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getQueryElementType();

			// Single Attribute
			__techname = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getTechname();

			// Single Attribute
			__origin = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getOrigin();

			// Single Attribute
			__name = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getName();

			// Single Attribute
			__visibility = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).getVisibility();

			// Single Attribute
			__isAbstract = ((com.sap.ip.bi.authorization.AnalyticsSecurityObject) o).isAbstract();

		}

	}

	/**
	 * Deletes the instance (and its children) and associations.
	 */
	public void refDelete() {

		// mark the repository as running a delete
		((Repository) this.get___Repository()).setRefDeleteRunning(true);

		// Everything to delete is gathered here first, children before this object, so no deletion
		// runs while an association result is being iterated.
		java.util.List list = new java.util.ArrayList();
		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		Object text = refGetValue("textShort");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
		if (ro != null) {
			list.add(ro);
		}
		refSetValue("textShort", (javax.jmi.reflect.RefObject) null);

		text = refGetValue("textLong");
		ro = text instanceof javax.jmi.reflect.RefObject ? (javax.jmi.reflect.RefObject) text : null;
		if (ro != null) {
			list.add(ro);
		}
		refSetValue("textLong", (javax.jmi.reflect.RefObject) null);

		java.util.Collection c = null;

		// Owned elements and features are the children deleted together with this object. The
		// objects at the ends of the other associations only lose their links.
		c = (java.util.Collection) refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}

		c = (java.util.List) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}

		// Delete yourself
		list.add(this);

		// Each child is deleted recursively. This object is skipped to avoid re-entering this
		// method, but its links are removed like those of every other entry.
		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				if (!ro.equals(this)) {
					ro.refDelete();
				}

				get___Repository().removeAllLinks(ro);

			}
		}
		// The instance is removed from its class only after all links are gone. The repository's
		// delete flag is cleared last.
		javax.jmi.reflect.RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);

		((Repository) this.get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * returns all languages dependent text
	 * 
	 * @return Map which contains variable names to respective text attribute.
	 */
	public java.util.Map get___AllTextsLanguageDependent() {
		java.util.Map map = new java.util.HashMap();
		// Keys are attribute names. The textShort and textLong values are the live per-language
		// maps, not copies.
		map.put("___description", get___Descriptions());

		map.put("textShort", getTextShortAllLanguages());

		map.put("textLong", getTextLongAllLanguages());

		return map;
	}

	/**
	 * Sets field value for repository and immediate composites.
	 * 
	 * @param repository
	 *            Repository to set
	 */
	@Override
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
		// Enumeration values that are MMR instances are moved to the new repository together with
		// this object. Values of other kinds are left as they are.
		super.set___Repository(repository);

		// now the enumerations
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __tlogo).set___Repository(repository);
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __objectStatus).set___Repository(repository);
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __objectVersion).set___Repository(repository);
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __origin).set___Repository(repository);
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);

	}

	/**
	 * Clears attributes which have Transient_Scope
	 */
	@Override
	public void clearTransientAttributes() {
		// Enumeration values that are MMR instances have their transient attributes cleared as
		// well.
		super.clearTransientAttributes();

		// now the enumerations
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __tlogo).clearTransientAttributes();
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __objectStatus).clearTransientAttributes();
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __objectVersion).clearTransientAttributes();
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __origin).clearTransientAttributes();
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance)
			((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
	}

	/**
	 * returns all persistent attribute values
	 * 
	 * @return Map which contains attribute names and values as entries.
	 */
	public java.util.Map get___AttributesValues() {
		// Text attributes are left out here and are reported by get___AllTextsLanguageDependent.
		// Booleans are boxed, and componentBct appears under the key componentBCT.
		java.util.Map map = new java.util.HashMap();
		map.put("tlogo", getTlogo());
		map.put("originalLanguage", getOriginalLanguage());
		map.put("generated", new java.lang.Boolean(isGenerated()));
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
		map.put("isAbstract", new java.lang.Boolean(isAbstract()));
		return map;
	}

	/**
	 * Scope Types of Writable Fields
	 * 
	 * @param transientFields
	 *            Set of field names which get Transient_Scope to return
	 */
	@Override
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// All enumeration attributes and all associations are listed as transient. The string and
		// boolean attributes and the texts are not listed here.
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
