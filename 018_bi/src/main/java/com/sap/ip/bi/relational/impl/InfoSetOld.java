/*
 * Models one metadata object held in a repository. Plain attributes live in fields, and two
 * language-dependent texts live in maps keyed by the language code of the connection locale. Each
 * relation to another object is a link in the repository's association container, looked up by a
 * fixed association id. The typed setters go through assertConnectionOpen, return silently in
 * read-only state, and otherwise mark the object CHANGED and record the attribute name. The
 * JMI-style refSetValue and refGetValue map a feature name to an integer id through a static table
 * built on first use, then switch on that id, mostly delegating to the typed accessors. Cloning,
 * copying, deletion and repository rebinding all work on these same fields and links.
 */
package com.sap.ip.bi.relational.impl;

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
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/**
 * The interface with the same simple name from the parent package is written fully qualified,
 * because inside this file the simple name already denotes this class.
 */
public class InfoSetOld extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.relational.InfoSetOld {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	static final long serialVersionUID = 1162606803L;

	/**
	 * Empty constructor
	 *
	 */
	public InfoSetOld() {
		// No repository is passed to the superclass here, which is why the text accessors check
		// for a missing repository. Every constructor calls ___init, so the type metadata is set
		// whichever constructor is used.
		___init();
	}


	/**
	 * Constructor
	 *
	 */
	public InfoSetOld(IRepository repository) {
		super(repository);
		___init();
	}

	/*!
	 * Multilanguage Attribute textShort. 
	 *
	 */
	protected Map __textShort = new HashMap();

    /*!
     * Gets the value of the textShort attribute
     *
     */
    public String getTextShort() {
        // Returns the current language's entry from the local cache. On a miss it loads all texts
        // of this object for that language from the repository and passes every returned pair
        // through refSetValue. So a plain read can mark the object CHANGED, and an unknown
        // attribute name in the loaded map throws InvalidCallException. The value returned and
        // cached is the "textShort" entry. If the loaded texts have none, nothing is cached
        // and the next call loads again. Without a repository the result is null.
        this.assertConnectionOpen("___createInstance(...)");
        String desc = null;
        if (this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            desc = (String)__textShort.get(langu);
            if (null == desc) {
                // selectTexts returns all texts of this object for one language, keyed by
                // attribute name. For example, a result of {"textShort"→"A", "textLong"→"B"} makes
                // this method return "A" and, through refSetValue, fills both text caches for that
                // language.
                Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
                String atrName, txt;
                Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    atrName = (String)iter.next();
                    txt = (String)map.get(atrName);
                    if (atrName.compareTo("textShort") == 0) {
                        desc = txt;
                        __textShort.put(langu, desc);
                    }
                    this.refSetValue(atrName,txt);
                }
            }
        }
        return desc;
    }
    /**
     * Returns the cache map itself, not a copy. A caller that puts or removes entries changes what
     * getTextShort and refGetValue see, and ___copy and get___AllTextsLanguageDependent pass on
     * this same map.
     */
    public Map getTextShortAllLanguages() throws JmiException {
        return __textShort;
    }
    public Map get__textShort() {
        return __textShort;
    }
    /**
     * Merges the given entries into the existing cache instead of replacing it, so languages
     * absent from data keep their old texts, and a null argument is ignored. Unlike setTextShort,
     * it runs no connection or read-only check, does not mark the object CHANGED and records no
     * changed attribute.
     */
    public void set__textShort(Map data) {
        if (null != data) __textShort.putAll(data);
    }
    /**
     * Stores the text only under the language of the current connection locale. For example, with
     * language "de", setTextShort("Kurz") sets the "de" entry and leaves every other language
     * untouched. In read-only state the call does nothing.
     */
    public void setTextShort(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
        if (null == this.__textShort) this.__textShort=new HashMap();
        if (this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            this.__textShort.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
        }
        this.add___AttributeNamesChanged("textShort");
    }

	/*!
	 * Multilanguage Attribute textLong. 
	 *
	 */
	protected Map __textLong = new HashMap();

    /*!
     * Gets the value of the textLong attribute
     *
     */
    public String getTextLong() {
        // Same lazy load as getTextShort. The value cached in the textLong map is the
        // "textLong" entry.
        this.assertConnectionOpen("___createInstance(...)");
        String desc = null;
        if (this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            desc = (String)__textLong.get(langu);
            if (null == desc) {
                // Because every loaded pair goes through refSetValue, this load also fills
                // __textShort for the same language, so a later getTextShort can be answered from
                // the cache.
                Map map = this.get___Repository().selectTexts(this.getMmrId(), langu);
                String atrName, txt;
                Iterator iter = map.keySet().iterator();
                while(iter.hasNext()) {
                    atrName = (String)iter.next();
                    txt = (String)map.get(atrName);
                    if (atrName.compareTo("textLong") == 0) {
                        desc = txt;
                        __textLong.put(langu, desc);
                    }
                    this.refSetValue(atrName,txt);
                }
            }
        }
        return desc;
    }
    /**
     * Same live-map contract as getTextShortAllLanguages: changes made by the caller go straight
     * into this object's textLong cache.
     */
    public Map getTextLongAllLanguages() throws JmiException {
        return __textLong;
    }
    public Map get__textLong() {
        return __textLong;
    }
    /**
     * Merges rather than replaces, ignores null, and leaves the state and the changed-name list as
     * they were.
     */
    public void set__textLong(Map data) {
        if (null != data) __textLong.putAll(data);
    }
    /**
     * Writes only the current language's entry of the textLong map. It does nothing in read-only
     * state.
     */
    public void setTextLong(String newValue) {
        this.assertConnectionOpen("___createInstance(...)");
        if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
        if (null == this.__textLong) this.__textLong=new HashMap();
        if (this.get___Repository() != null) {
            String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            this.__textLong.put(langu, newValue);
            this.set___State(StateEnum.STATE_CHANGED);
        }
        this.add___AttributeNamesChanged("textLong");
    }

	/*!
	 * Reference to enumeration type TlogoKind
	 *
	 */
	protected TlogoKind __tlogo;

	/*!
	 * Gets the value of the tlogo attribute
	 *
	 */
	public TlogoKind getTlogo() {
		// Reads the field directly after assertConnectionOpen. The value is whatever the
		// constructor, setTlogo, refSetValue, set__tlogo or ___copy stored last.
		this.assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/*!
	 * Sets the value of the tlogo attribute
	 *
	 */
	public void setTlogo(TlogoKind newValue) {
		// Unlike the full constructor and refSetValue, this setter does not make this object the
		// immediate composite of the new value.
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__tlogo = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("tlogo");

	}
    /*!
     * Gets the value as String
     */
    public String get__tlogo() {
        // Gives the enum's string form, or null when unset. This method and set__tlogo skip
        // assertConnectionOpen and the read-only check.
        if (this.__tlogo == null) {
            return null;
        } else {
            return this.__tlogo.toString();
        }
    }

    /*!
     * Sets the value from a String
     */
    public void set__tlogo(String value) {
        // Resolves the name through TlogoKindEnum.forName and assigns the result directly, without
        // marking the object CHANGED or recording the attribute as changed.
        this.__tlogo= TlogoKindEnum.forName(value);
    }

	/*!
	 * Attribute originalLanguage. 
	 *
	 */
	protected String __originalLanguage = null;

	/*!
	 * Gets the value of the originalLanguage attribute
	 *
	 */
	public String getOriginalLanguage() {
		this.assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/*!
	 * Sets the value of the originalLanguage attribute
	 *
	 */
	public void setOriginalLanguage(String newValue) {
		// Follows the same pattern as every plain setter here. A read-only object ignores the call
		// without error. Otherwise the value is stored, the state becomes CHANGED, and the name is
		// added to the changed list, which refSetValue does not do.
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__originalLanguage = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("originalLanguage");

	}

	/*!
	 * Attribute generated. 
	 *
	 */
	protected boolean __generated = false;

	/*!
	 * Gets the value of the generated attribute
	 *
	 */
	public boolean isGenerated() {
		// The field starts as false, so an object that was never set reads false rather than
		// failing.
		this.assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/*!
	 * Sets the value of the generated attribute
	 *
	 */
	public void setGenerated(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__generated = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("generated");

	}

	/*!
	 * Attribute contentRelease. 
	 *
	 */
	protected String __contentRelease = null;

	/*!
	 * Gets the value of the contentRelease attribute
	 *
	 */
	public String getContentRelease() {
		this.assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	/*!
	 * Sets the value of the contentRelease attribute
	 *
	 */
	public void setContentRelease(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__contentRelease = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("contentRelease");

	}

	/*!
	 * Attribute contentTimeStamp. 
	 *
	 */
	protected String __contentTimeStamp = null;

	/*!
	 * Gets the value of the contentTimeStamp attribute
	 *
	 */
	public String getContentTimeStamp() {
		this.assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	/*!
	 * Sets the value of the contentTimeStamp attribute
	 *
	 */
	public void setContentTimeStamp(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__contentTimeStamp = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("contentTimeStamp");

	}

	/*!
	 * Attribute componentBCT. 
	 *
	 */
	protected String __componentBct = null;

	/*!
	 * Gets the value of the componentBCT attribute
	 *
	 */
	public String getComponentBct() {
		this.assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/*!
	 * Sets the value of the componentBCT attribute
	 *
	 */
	public void setComponentBct(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__componentBct = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        // The recorded name is "componentBCT". It matches the feature-table key and the key used
        // in get___AttributesValues, not the Java spelling componentBct.
        this.add___AttributeNamesChanged("componentBCT");

	}

	/*!
	 * Attribute lastChangeAt. 
	 *
	 */
	protected String __lastChangeAt = null;

	/*!
	 * Gets the value of the lastChangeAt attribute
	 *
	 */
	public String getLastChangeAt() {
		this.assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/*!
	 * Sets the value of the lastChangeAt attribute
	 *
	 */
	public void setLastChangeAt(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__lastChangeAt = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("lastChangeAt");

	}

	/*!
	 * Reference to enumeration type ObjectStatusKind
	 *
	 */
	protected ObjectStatusKind __objectStatus = null;

	/*!
	 * Reference to enumeration type ObjectVersionKind
	 *
	 */
	protected ObjectVersionKind __objectVersion;

	/*!
	 * Gets the value of the objectStatus attribute
	 *
	 */
	public ObjectStatusKind getObjectStatus() {
		this.assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	/*!
	 * Sets the value of the objectStatus attribute
	 *
	 */
	public void setObjectStatus(ObjectStatusKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__objectStatus = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("objectStatus");

	}
    /*!
     * Gets the value as String
     */
    public String get__objectStatus() {
        if (this.__objectStatus == null) {
            return null;
        } else {
            // Same string form as get__tlogo, with null standing for an unset status.
            return this.__objectStatus.toString();
        }
    }

    /*!
     * Sets the value from a String
     */
    public void set__objectStatus(String value) {
        // Resolves the name through ObjectStatusKindEnum.forName with no connection check,
        // read-only check or state change.
        this.__objectStatus= ObjectStatusKindEnum.forName(value);
    }

	/*!
	 * Gets the value of the objectVersion attribute
	 *
	 */
	public ObjectVersionKind getObjectVersion() {
		this.assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/*!
	 * Sets the value of the objectVersion attribute
	 *
	 */
	public void setObjectVersion(ObjectVersionKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__objectVersion = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("objectVersion");

	}
    /*!
     * Gets the value as String
     */
    public String get__objectVersion() {
        // Same string form as the other enum attributes, null when unset.
        if (this.__objectVersion == null) {
            return null;
        } else {
            return this.__objectVersion.toString();
        }
    }

    /*!
     * Sets the value from a String
     */
    public void set__objectVersion(String value) {
        // Assigns the forName result directly and leaves the object's state unchanged.
        this.__objectVersion= ObjectVersionKindEnum.forName(value);
    }

	/*!
	 * Attribute owner. 
	 *
	 */
	protected String __owner = null;

	/*!
	 * Gets the value of the owner attribute
	 *
	 */
	public String getOwner() {
		this.assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/*!
	 * Sets the value of the owner attribute
	 *
	 */
	public void setOwner(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__owner = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("owner");

	}

	/*!
	 * Attribute icon. 
	 *
	 */
	protected String __icon = null;

	/*!
	 * Gets the value of the icon attribute
	 *
	 */
	public String getIcon() {
		this.assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	/*!
	 * Sets the value of the icon attribute
	 *
	 */
	public void setIcon(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__icon = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("icon");

	}

	/*!
	 * Attribute queryElementType. 
	 *
	 */
	protected String __queryElementType = null;

	/*!
	 * Gets the value of the queryElementType attribute
	 *
	 */
	public String getQueryElementType() {
		this.assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	/*!
	 * Sets the value of the queryElementType attribute
	 *
	 */
	public void setQueryElementType(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__queryElementType = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("queryElementType");

	}

	/*!
	 * Attribute techname. 
	 *
	 */
	protected String __techname = null;

	/*!
	 * Gets the value of the techname attribute
	 *
	 */
	public String getTechname() {
		this.assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	/*!
	 * Sets the value of the techname attribute
	 *
	 */
	public void setTechname(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__techname = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("techname");

	}

	/*!
	 * Reference to enumeration type OriginKind
	 *
	 */
	protected OriginKind __origin = null;

	/*!
	 * Gets the value of the origin attribute
	 *
	 */
	public OriginKind getOrigin() {
		this.assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	/*!
	 * Sets the value of the origin attribute
	 *
	 */
	public void setOrigin(OriginKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__origin = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("origin");

	}
    /*!
     * Gets the value as String
     */
    public String get__origin() {
        if (this.__origin == null) {
            return null;
        } else {
            return this.__origin.toString();
        }
    }

    /*!
     * Sets the value from a String
     */
    public void set__origin(String value) {
        // Assigns the forName result directly and bypasses the read-only check that setOrigin
        // applies.
        this.__origin= OriginKindEnum.forName(value);
    }

	/*!
	 * Attribute name. 
	 *
	 */
	protected String __name = null;

	/*!
	 * Reference to enumeration type VisibilityKind
	 *
	 */
	protected VisibilityKind __visibility;

	/*!
	 * Gets the value of the name attribute
	 *
	 */
	public String getName() {
		this.assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/*!
	 * Sets the value of the name attribute
	 *
	 */
	public void setName(String newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__name = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("name");

	}

	/*!
	 * Gets the value of the name attribute, without
	 * CWM inheritance rule
	 *
	 */
	protected String get___NameMetamodelSpecific() {
		// Returns the raw field without going through assertConnectionOpen, unlike getName.
		return __name;
	}

	/*!
	 * Gets the value of the visibility attribute
	 *
	 */
	public VisibilityKind getVisibility() {
		this.assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/*!
	 * Sets the value of the visibility attribute
	 *
	 */
	public void setVisibility(VisibilityKind newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__visibility = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged("visibility");

	}
    /*!
     * Gets the value as String
     */
    public String get__visibility() {
        if (this.__visibility == null) {
            return null;
        } else {
            return this.__visibility.toString();
        }
    }

    /*!
     * Sets the value from a String
     */
    public void set__visibility(String value) {
        // The forName result is cast, so a name that resolves to something that is not a
        // VisibilityKind fails with ClassCastException.
        this.__visibility= (VisibilityKind) VisibilityKindEnum.forName(value);
    }

	/*!
	 * Attribute isAbstract. 
	 *
	 */
	protected boolean __isAbstract = false;

	/*!
	 * Gets the value of the isAbstract attribute
	 *
	 */
	public boolean isAbstract() {
		this.assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/*!
	 * Sets the value of the isAbstract attribute
	 *
	 */
	public void setAbstract(boolean newValue) {
		this.assertConnectionOpen("___createInstance(...)");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		__isAbstract = newValue;
		this.set___State(StateEnum.STATE_CHANGED);
        // The recorded name is "isAbstract", the same key the feature table and
        // get___AttributesValues use, while the setter itself is named setAbstract.
        this.add___AttributeNamesChanged("isAbstract");

	}

	/*!
	 * Gets the value of the lastChangedBy association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		this.assertConnectionOpen("getLastChangedBy");

		// Reads the links of this association that have this object at the second end. If several
		// come back, only the first is returned, and an empty or null result gives null.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) element;
	}

	/*!
	 * Sets the value of the lastChangedBy association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		this.assertConnectionOpen("setLastChangedBy");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		// Adds a link with the new user at the first end and this object at the second, the same
		// end order getLastChangedBy queries. The object's state and changed-name list are not
		// touched, and whether an earlier link is replaced depends on refAddLink.
		this.get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
	}

	/*!
	 * Gets the value of the responsible association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		this.assertConnectionOpen("getResponsible");

		// Same first-element rule as getLastChangedBy: no link gives null.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) element;
	}

	/*!
	 * Sets the value of the responsible association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		this.assertConnectionOpen("setResponsible");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		// Same end order as setLastChangedBy: the user is first and this object is second.
		this.get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
	}

	/*!
	 * Gets the value of the softwarePackage association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {
		this.assertConnectionOpen("getSoftwarePackage");

		// Returns the first linked package or null. The cast fails if the container holds another
		// type under this id.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) element;
	}

	/*!
	 * Sets the value of the softwarePackage association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		this.assertConnectionOpen("setSoftwarePackage");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		// Adds the link without marking the object CHANGED.
		this.get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
	}

	/*!
	 * Get the value of the dependsOn association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public Collection getDependsOn() {
		this.assertConnectionOpen("getDependsOn");

		// The list comes from the container. Outside read-only state it is returned as is, and
		// refSetValue adds to it directly.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		// In read-only state the result is wrapped in UnmodifiableList before it is handed out.
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Gets the value of the usedBy association.
	 * The opposite role of the association is role secondEnd.
	 *
	 */
	public Collection getUsedBy() {
		this.assertConnectionOpen("getUsedBy");

		// Uses the same association id as getDependsOn but queries the other end, so usedBy and
		// dependsOn are the two directions of one relation.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Get the value of the sendDataTo association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public Collection getSendDataTo() {
		this.assertConnectionOpen("getSendDataTo");

		// Shares its association id with getReceiveDataFrom, which reads the opposite end.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Gets the value of the receiveDataFrom association.
	 * The opposite role of the association is role secondEnd.
	 *
	 */
	public Collection getReceiveDataFrom() {
		this.assertConnectionOpen("getReceiveDataFrom");

		// The reverse direction of sendDataTo: this object is looked up at the first end of the
		// shared association.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Get the value of the displayedIn association.
	 * The opposite role of the association is role secondEnd.
	 *
	 */
	public Collection getDisplayedIn() {
		this.assertConnectionOpen("getDisplayedIn");

		// Queries with this object at the first end, and wraps the result in read-only state like
		// the other collection getters.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Gets the value of the objectType association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {
		this.assertConnectionOpen("getObjectType");

		// Same first-element rule as the other single-valued getters, null when no link exists.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) element;
	}

	/*!
	 * Sets the value of the objectType association.
	 * The opposite role of the association is role firstEnd.
	 *
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		this.assertConnectionOpen("setObjectType");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		// New object type at the first end and this object at the second, matching getObjectType.
		this.get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
	}

	/*!
	 * Get the value of the clientDependency association.
	 *
	 */
	public Collection getClientDependency() {
		this.assertConnectionOpen("getClientDependency");

		// clientDependency, constraint and importer all query with this object at the first end
		// and share the read-only wrapping rule.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Get the value of the constraint association.
	 *
	 */
	public Collection getConstraint() {
		this.assertConnectionOpen("getConstraint");

		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Get the value of the importer association.
	 *
	 */
	public Collection getImporter() {
		this.assertConnectionOpen("getImporter");

		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Gets the value of the namespace association.
	 * The opposite role of the association is role ownedElement.
	 *
	 */
	public Namespace getNamespace() {
		this.assertConnectionOpen("getNamespace");

		// Queries with this object at the first end, because setNamespace stores this object at
		// the first end.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object element = null;
		if (list != null && list.size() > 0) {
			element = list.iterator().next();
		}
		return (Namespace) element;
	}

	/*!
	 * Sets the value of the namespace association.
	 * The opposite role of the association is role ownedElement.
	 *
	 */
	public void setNamespace(Namespace newValue) {
		this.assertConnectionOpen("setNamespace");

		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;

		// The end order is reversed compared with the other association setters: this object is
		// first and the namespace is second. getOwnedElement reads the same association from the
		// other side.
		this.get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
	}

	/*!
	 * Get the value of the ownedElement association.
	 * The opposite role of the association is role namespace.
	 *
	 */
	public Collection getOwnedElement() {
		this.assertConnectionOpen("getOwnedElement");

		// Returns the objects linked with this object as their namespace. refDelete deletes each
		// of them along with this object.
		List list = this.get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Returns the feature of this class.
	 *
	 */
	public List getFeature() {
		this.assertConnectionOpen("getFeature");

		// Returns List rather than Collection, and refSetValue casts its value to List for this
		// feature.
		List list = this.get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (StateEnum.STATE_READ_ONLY.equals(this.get___State())) {
			return new UnmodifiableList(list);
		}
		return list;
	}

	/*!
	 * Constructor for type relational.InfoSetOld
	 * of package relational in the domain package bi.
	 *
	 * @param textShort --  Value of textShort
	 * @param textLong --  Value of textLong
	 * @param tlogo --  Value of tlogo
	 * @param originalLanguage --  Value of originalLanguage
	 * @param generated --  Value of generated
	 * @param contentRelease --  Value of contentRelease
	 * @param contentTimeStamp --  Value of contentTimeStamp
	 * @param componentBct --  Value of componentBCT
	 * @param lastChangeAt --  Value of lastChangeAt
	 * @param objectStatus --  Value of objectStatus
	 * @param objectVersion --  Value of objectVersion
	 * @param owner --  Value of owner
	 * @param icon --  Value of icon
	 * @param queryElementType --  Value of queryElementType
	 * @param techname --  Value of techname
	 * @param origin --  Value of origin
	 * @param name --  Value of name
	 * @param isAbstract --  Value of isAbstract
	 */
	public InfoSetOld(IRepository repository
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
			, boolean isAbstract
		) {
		// The full constructor assigns fields directly. It neither marks the object CHANGED nor
		// records changed attribute names. It reads the repository's connection for the text
		// language, so it needs a repository.
		super(repository);
		___init();

		// For example, with language "en", each text map ends up with the single entry "en". A
		// null text is stored as a null entry, which getTextShort and getTextLong treat as a miss
		// and reload.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// An enum value that is also an IMMRInstance gets this object as its immediate composite.
		// set___Repository and clearTransientAttributes later reach the same five enum-typed
		// values.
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

	private void ___init() {
		// Sets the type's identifying metadata: the qualified type name path, the immediate
		// package path and the metaobject id. set___MofIdMetaObject ignores later attempts to
		// change that id.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","relational","InfoSetOld"};
		___mofIdMetaObject = "137AACA5EE0FDEFABE13522F612DE31B";
		___qualifiedNameImmediatePackage = new String[] {"bi","relational"};
	}

    /** Make a new instance carrying over all attributes */
    public IMMRInstance ___clone() {
        // The copy is bound to the same repository and carries the same MmrId, so the two
        // instances share one id. ___copy then fills the fields; in this class it copies attribute
        // fields only, not association links.
        IMMRInstance mmri = new InfoSetOld(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

	public boolean throwsConstraintViolations() {
		return true;
	}

	/**
	 * The empty body discards the argument and keeps the value ___init set.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {
	}

	/**
	 * Static and shared by all instances, built once by initFeatureConstants. It maps each feature
	 * name, including the two AllLanguages aliases, to one of the ids below.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * The ids 0 to 36 are consecutive, and each has one case in refSetValue and one in
	 * refGetValue. Adding a feature means a new constant, a table entry and a case in both
	 * switches.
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
	/**
	 * Ids 34 to 36 cover three extra features served through inherited accessors rather than
	 * fields of this class.
	 */
	public static final int ___FeatureID____description = 34; 
	public static final int ___FeatureID____qualifiedNameOfType = 35; 
	public static final int ___FeatureID____deployUnit = 36; 

	/**
	 * Builds the table only while it is still null, so the first reflective call on any instance
	 * fills it and later calls reuse it.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();

			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// The alias shares id 0 with "textShort". refGetValue tells the two apart by comparing
			// the name again, while refSetValue treats both as a single-language String.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// Because the key is "componentBCT", refSetValue("componentBct", x) fails with
			// InvalidCallException. refSetValue("componentBCT", "X") looks up id 7 and stores "X"
			// in __componentBct.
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
	 * A null name throws InvalidNameException, and a name missing from the table throws
	 * InvalidCallException. Attribute cases write fields directly: they mark the object CHANGED
	 * but ignore read-only state and record no changed names. Association cases go through the
	 * typed setters or add to the lists the getters return.
	 */
	public void refSetValue(String featureName, Object value) {
		this.assertConnectionOpen("refSetValue(...)");
		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}
		// Makes sure the shared table exists before the lookup; after the first call this is only
		// a null check.
		initFeatureConstants();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue()) {

			// Writes the text under the current connection language regardless of read-only state.
			// getTextShort relies on this when it feeds loaded texts back in. A value passed as
			// "textShortAllLanguages" lands here too and must also be a String.
			case InfoSetOld.___FeatureID_textShort:
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_tlogo:
				// The getter is called only for its connection assertion; its result is discarded
				// before the direct assignment.
				this.getTlogo();
				// The cast runs before the assignment, so a value of the wrong type throws
				// ClassCastException and leaves the field unchanged.
				this.__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
				if(value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_originalLanguage:
				this.getOriginalLanguage();
				this.__originalLanguage = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_generated:
				this.isGenerated();
				// Requires a Boolean. A null value fails on unboxing with NullPointerException,
				// and any other type fails with ClassCastException.
				this.__generated = ((Boolean)value).booleanValue();
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_contentRelease:
				this.getContentRelease();
				this.__contentRelease = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_contentTimeStamp:
				this.getContentTimeStamp();
				this.__contentTimeStamp = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_componentBct:
				this.getComponentBct();
				this.__componentBct = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_lastChangeAt:
				this.getLastChangeAt();
				this.__lastChangeAt = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_objectStatus:
				this.getObjectStatus();
				this.__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
				if(value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_objectVersion:
				this.getObjectVersion();
				this.__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
				if(value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_owner:
				this.getOwner();
				this.__owner = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_icon:
				this.getIcon();
				this.__icon = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_queryElementType:
				this.getQueryElementType();
				this.__queryElementType = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_techname:
				this.getTechname();
				this.__techname = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_origin:
				this.getOrigin();
				this.__origin = (com.sap.ip.bi.core.OriginKind)value;
				if(value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_name:
				this.getName();
				this.__name = (String)value;
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_visibility:
				this.getVisibility();
				this.__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if(value instanceof IMMRInstance)
					((IMMRInstance)value).set___ImmediateComposite(this);
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_isAbstract:
				this.isAbstract();
				this.__isAbstract = ((Boolean)value).booleanValue();
				this.set___State(StateEnum.STATE_CHANGED);
				break;
			case InfoSetOld.___FeatureID_lastChangedBy:
				// Single-valued associations are delegated to the typed setters, so they honour
				// read-only state and add a link instead of assigning a field.
				this.setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
				break;
			case InfoSetOld.___FeatureID_responsible:
				this.setResponsible((com.sap.ip.bi.businessinformation.User)value);
				break;
			case InfoSetOld.___FeatureID_softwarePackage:
				this.setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
				break;
			case InfoSetOld.___FeatureID_dependsOn:
				// Adds every element of the given collection to the list the getter returns. In
				// read-only state that list is an UnmodifiableList.
				this.getDependsOn().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_usedBy:
				this.getUsedBy().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_sendDataTo:
				this.getSendDataTo().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_receiveDataFrom:
				this.getReceiveDataFrom().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_displayedIn:
				this.getDisplayedIn().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_objectType:
				this.setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
				break;
			case InfoSetOld.___FeatureID_clientDependency:
				this.getClientDependency().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_constraint:
				this.getConstraint().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_importer:
				this.getImporter().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_namespace:
				this.setNamespace((Namespace)value);
				break;
			case InfoSetOld.___FeatureID_ownedElement:
				this.getOwnedElement().addAll((Collection)value);
				break;
			case InfoSetOld.___FeatureID_feature:
				this.getFeature().addAll((List)value);
				break;
			/* Extra Attributes */
			case InfoSetOld.___FeatureID____description:
				this.set___Description((String)value);
				break;
			case InfoSetOld.___FeatureID____qualifiedNameOfType:
				// The qualified type name arrives as one encoded string and is split into its
				// parts; refGetValue applies the matching encode.
				this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case InfoSetOld.___FeatureID____deployUnit:
				this.set___DeployUnit((String)value);
				break;
			default:
				// Every id placed in the table has a case above, so this branch runs only if the
				// table and the switch fall out of step.
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}

	}

	/**
	 * Uses the same null-name and unknown-name checks as refSetValue. Text features read only the
	 * cache and never load from the repository, unlike getTextShort. Booleans are boxed, and
	 * associations return whatever the typed getters return.
	 */
	public Object refGetValue(String featureName) {
		this.assertConnectionOpen("refGetValue(...)");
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

			case InfoSetOld.___FeatureID_textShort:
				// With language "de", "textShort" returns the "de" entry or null, and
				// "textShortAllLanguages" returns the whole live map.
				if (featureName.compareTo("textShort") == 0) {
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if (featureName.compareTo("textShortAllLanguages") == 0) {
					oReturn = __textShort;
				}
				break;
			case InfoSetOld.___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if (featureName.compareTo("textLongAllLanguages") == 0) {
					oReturn = __textLong;
				}
				break;
			case InfoSetOld.___FeatureID_tlogo:
				oReturn = this.getTlogo();
				break;
			case InfoSetOld.___FeatureID_originalLanguage:
				oReturn = this.getOriginalLanguage();
				break;
			case InfoSetOld.___FeatureID_generated:
				// The primitive is boxed because this method returns Object.
				oReturn = new Boolean(this.isGenerated());
				break;
			case InfoSetOld.___FeatureID_contentRelease:
				oReturn = this.getContentRelease();
				break;
			case InfoSetOld.___FeatureID_contentTimeStamp:
				oReturn = this.getContentTimeStamp();
				break;
			case InfoSetOld.___FeatureID_componentBct:
				oReturn = this.getComponentBct();
				break;
			case InfoSetOld.___FeatureID_lastChangeAt:
				oReturn = this.getLastChangeAt();
				break;
			case InfoSetOld.___FeatureID_objectStatus:
				oReturn = this.getObjectStatus();
				break;
			case InfoSetOld.___FeatureID_objectVersion:
				oReturn = this.getObjectVersion();
				break;
			case InfoSetOld.___FeatureID_owner:
				oReturn = this.getOwner();
				break;
			case InfoSetOld.___FeatureID_icon:
				oReturn = this.getIcon();
				break;
			case InfoSetOld.___FeatureID_queryElementType:
				oReturn = this.getQueryElementType();
				break;
			case InfoSetOld.___FeatureID_techname:
				oReturn = this.getTechname();
				break;
			case InfoSetOld.___FeatureID_origin:
				oReturn = this.getOrigin();
				break;
			case InfoSetOld.___FeatureID_name:
				oReturn = this.getName();
				break;
			case InfoSetOld.___FeatureID_visibility:
				oReturn = this.getVisibility();
				break;
			case InfoSetOld.___FeatureID_isAbstract:
				oReturn = new Boolean(this.isAbstract());
				break;
			case InfoSetOld.___FeatureID_lastChangedBy:
				oReturn = this.getLastChangedBy();
				break;
			case InfoSetOld.___FeatureID_responsible:
				oReturn = this.getResponsible();
				break;
			case InfoSetOld.___FeatureID_softwarePackage:
				oReturn = this.getSoftwarePackage();
				break;
			case InfoSetOld.___FeatureID_dependsOn:
				oReturn = this.getDependsOn();
				break;
			case InfoSetOld.___FeatureID_usedBy:
				oReturn = this.getUsedBy();
				break;
			case InfoSetOld.___FeatureID_sendDataTo:
				oReturn = this.getSendDataTo();
				break;
			case InfoSetOld.___FeatureID_receiveDataFrom:
				oReturn = this.getReceiveDataFrom();
				break;
			case InfoSetOld.___FeatureID_displayedIn:
				oReturn = this.getDisplayedIn();
				break;
			case InfoSetOld.___FeatureID_objectType:
				oReturn = this.getObjectType();
				break;
			case InfoSetOld.___FeatureID_clientDependency:
				oReturn = this.getClientDependency();
				break;
			case InfoSetOld.___FeatureID_constraint:
				oReturn = this.getConstraint();
				break;
			case InfoSetOld.___FeatureID_importer:
				oReturn = this.getImporter();
				break;
			case InfoSetOld.___FeatureID_namespace:
				oReturn = this.getNamespace();
				break;
			case InfoSetOld.___FeatureID_ownedElement:
				oReturn = this.getOwnedElement();
				break;
			case InfoSetOld.___FeatureID_feature:
				oReturn = this.getFeature();
				break;
			/* Extra Attributes */
			case InfoSetOld.___FeatureID____description:
				oReturn = this.get___Description();
				break;
			case InfoSetOld.___FeatureID____qualifiedNameOfType:
				// Joins the qualified type name parts into one string, the form refSetValue
				// decodes.
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
				break;
			case InfoSetOld.___FeatureID____deployUnit:
				oReturn = this.get___DeployUnit();
				break;
			default:
				throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn;
	}

	/**
	 * Only asserts the connection and returns null, whatever operation name and arguments are
	 * given.
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		this.assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/** Copy all attributes. */
	public void ___copy(IMMRInstance o) {
		// Runs the superclass copy first. Only another InfoSetOld also supplies these fields;
		// other types get only the superclass part. Fields are assigned directly, so the state and
		// changed names stay as they were, and reading through o's getters runs o's connection
		// assertions.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.relational.InfoSetOld) {
   			if (null == this.__textShort) this.__textShort=new HashMap();
   			// Clearing first drops languages present only in this object, so the result mirrors o.
   			// Entries are copied rather than the map being shared.
   			this.__textShort.clear();
   			this.__textShort.putAll(((com.sap.ip.bi.relational.InfoSetOld)o).getTextShortAllLanguages());
   			if (null == this.__textLong) this.__textLong=new HashMap();
   			this.__textLong.clear();
   			this.__textLong.putAll(((com.sap.ip.bi.relational.InfoSetOld)o).getTextLongAllLanguages());
			// Enum references are shared with o, not cloned. Unlike the constructor, the copy does
			// not become their immediate composite.
			this.__tlogo = ((com.sap.ip.bi.relational.InfoSetOld)o).getTlogo();
			this.__originalLanguage = ((com.sap.ip.bi.relational.InfoSetOld)o).getOriginalLanguage();
			this.__generated = ((com.sap.ip.bi.relational.InfoSetOld)o).isGenerated();
			this.__contentRelease = ((com.sap.ip.bi.relational.InfoSetOld)o).getContentRelease();
			this.__contentTimeStamp = ((com.sap.ip.bi.relational.InfoSetOld)o).getContentTimeStamp();
			this.__componentBct = ((com.sap.ip.bi.relational.InfoSetOld)o).getComponentBct();
			this.__lastChangeAt = ((com.sap.ip.bi.relational.InfoSetOld)o).getLastChangeAt();
			this.__objectStatus = ((com.sap.ip.bi.relational.InfoSetOld)o).getObjectStatus();
			this.__objectVersion = ((com.sap.ip.bi.relational.InfoSetOld)o).getObjectVersion();
			this.__owner = ((com.sap.ip.bi.relational.InfoSetOld)o).getOwner();
			this.__icon = ((com.sap.ip.bi.relational.InfoSetOld)o).getIcon();
			this.__queryElementType = ((com.sap.ip.bi.relational.InfoSetOld)o).getQueryElementType();
			this.__techname = ((com.sap.ip.bi.relational.InfoSetOld)o).getTechname();
			this.__origin = ((com.sap.ip.bi.relational.InfoSetOld)o).getOrigin();
			this.__name = ((com.sap.ip.bi.relational.InfoSetOld)o).getName();
			this.__visibility = ((com.sap.ip.bi.relational.InfoSetOld)o).getVisibility();
			this.__isAbstract = ((com.sap.ip.bi.relational.InfoSetOld)o).isAbstract();
		}
	}
   
	/**
	 * Flags the repository as running a delete, clears this object's current-language texts, and
	 * collects owned elements and features. It then deletes each collected object and removes its
	 * links, this object included, and finally removes this instance through its class proxy
	 * before clearing the flag.
	 */
	public void refDelete() {
		((Repository)this.get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;
        // Only a value that is a RefObject is queued for deletion.
        Object o = refGetValue("textShort");
        ro = (o instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) o : null;
        if (ro != null) list.add(ro);

        // Setting null through refSetValue stores a null entry for the current language and marks
        // the object CHANGED.
        refSetValue("textShort",null);
        o = refGetValue("textLong");
        ro = (o instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) o : null;
        if (ro != null) list.add(ro);

        refSetValue("textLong",null);
		// The children are first copied into a local list, so the deleting loop below iterates
		// that list instead of the association results. The cast expects every element to be a
		// RefObject.
		c = (Collection) refGetValue("ownedElement");
		i = c.iterator();
 		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) list.add(ro);
		}
		c = (Collection) refGetValue("feature");
		i = c.iterator();
 		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) list.add(ro);
		}
		// This object is queued last, so its children are deleted before its own links are
		// removed.
		list.add(this);
		i = list.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro != null) {
				// The recursive delete is skipped for this object itself, which is already running
				// refDelete. Its links are still removed on the next line.
				if(!ro.equals(this)) ro.refDelete();
				this.get___Repository().removeAllLinks(ro);
			}
		}

		// The instance is removed from its class proxy only after all links are gone. refClass
		// must return an IRefClass for the cast to succeed.
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)this.get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Returns the live per-language maps keyed by attribute name, plus the inherited descriptions
	 * under "___description". Nothing is copied.
	 */
	public Map get___AllTextsLanguageDependent() {
		Map map = new HashMap();
		map.put("___description",this.get___Descriptions());
		map.put("textShort",this.getTextShortAllLanguages());
		map.put("textLong",this.getTextLongAllLanguages());
		return map;
	}

	/**
	 * Passes the new repository on to each enum value that is itself an IMMRInstance. These are
	 * the same five values the constructor and refSetValue attach as composites.
	 */
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		if(__tlogo instanceof IMMRInstance)
			((IMMRInstance)__tlogo).set___Repository(repository);
		if(__objectStatus instanceof IMMRInstance)
			((IMMRInstance)__objectStatus).set___Repository(repository);
		if(__objectVersion instanceof IMMRInstance)
			((IMMRInstance)__objectVersion).set___Repository(repository);
		if(__origin instanceof IMMRInstance)
			((IMMRInstance)__origin).set___Repository(repository);
		if(__visibility instanceof IMMRInstance)
			((IMMRInstance)__visibility).set___Repository(repository);
	}

	/**
	 * Clears transient attributes on the superclass part first, then on each enum value that is an
	 * IMMRInstance.
	 */
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		if(__tlogo instanceof IMMRInstance)
			((IMMRInstance)__tlogo).clearTransientAttributes();
		if(__objectStatus instanceof IMMRInstance)
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		if(__objectVersion instanceof IMMRInstance)
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		if(__origin instanceof IMMRInstance)
			((IMMRInstance)__origin).clearTransientAttributes();
		if(__visibility instanceof IMMRInstance)
			((IMMRInstance)__visibility).clearTransientAttributes();
	}

	/**
	 * Takes a snapshot of the non-text attributes by feature name, with booleans boxed. Texts and
	 * associations are left out, and each getter call asserts the connection.
	 */
	public Map get___AttributesValues() {
		Map map = new HashMap();
		map.put("tlogo",this.getTlogo());
		map.put("originalLanguage",this.getOriginalLanguage());
		map.put("generated",new Boolean(this.isGenerated()));
		map.put("contentRelease",this.getContentRelease());
		map.put("contentTimeStamp",this.getContentTimeStamp());
		map.put("componentBCT",this.getComponentBct());
		map.put("lastChangeAt",this.getLastChangeAt());
		map.put("objectStatus",this.getObjectStatus());
		map.put("objectVersion",this.getObjectVersion());
		map.put("owner",this.getOwner());
		map.put("icon",this.getIcon());
		map.put("queryElementType",this.getQueryElementType());
		map.put("techname",this.getTechname());
		map.put("origin",this.getOrigin());
		map.put("name",this.getName());
		map.put("visibility",this.getVisibility());
		map.put("isAbstract",new Boolean(this.isAbstract()));
		return map;
	}

	/**
	 * After the superclass's names, adds the fifteen association names and the five enum-typed
	 * attribute names. Plain String and boolean attributes and the two text maps are not added.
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
	}

}
