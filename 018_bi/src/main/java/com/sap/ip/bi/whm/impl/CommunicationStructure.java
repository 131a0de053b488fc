/*
 * Represents a communication structure as a reflective repository object. Plain attributes live in
 * fields, and the short and long texts live in maps keyed by language code. Every association is
 * kept in the repository's associations container and looked up by an association id plus the end
 * this object occupies. Typed setters check the connection, return silently when STATE_READ_ONLY,
 * assign, mark STATE_CHANGED and record the feature name. refSetValue and refGetValue turn feature
 * names into ids through a lazily built static map and dispatch on them. refDelete removes owned
 * elements and links before dropping this instance from its class.
 */
package com.sap.ip.bi.whm.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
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

/**
 * State handling, repository access, changed-name recording and assertConnectionOpen all come from
 * RefObject. ___copy reads a source object only through the bi.whm CommunicationStructure
 * interface getters, so any implementation of that interface can be copied from.
 */
public class CommunicationStructure
	extends RefObject
	implements Serializable, IMMRInstance, com.sap.ip.bi.whm.CommunicationStructure
{
	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	static final long serialVersionUID = 2016057949;


	/**
	 * Leaves repository setup to the superclass default constructor. ___init() still fills the
	 * type's qualified name and meta object id, which every constructor needs.
	 */
	public CommunicationStructure()
	{
		___init();
	}
	/**
	 * super(repository) runs before ___init(), so the repository is in place before any getter can
	 * use it. ___clone creates its copy through this constructor.
	 */
	public CommunicationStructure(IRepository repository)
	{
		super(repository);
		___init();
	}




	/**
	 * Maps a language code to the short text, e.g. {"de": ..., "en": ...}. getTextShort,
	 * setTextShort, refSetValue, refGetValue and ___copy all read or write it.
	 * getTextShortAllLanguages and get__textShort return it live, so a caller that edits the
	 * returned map edits this object.
	 */
	protected Map __textShort
		= new HashMap();
	/**
	 * Texts are kept per language, keyed by the connection locale's language code, e.g. "de" for a
	 * de_DE locale. On a cache miss all texts for that language are loaded and each is routed
	 * through refSetValue, which marks the object STATE_CHANGED. Only the "textShort" entry
	 * is cached here and returned. If that entry is absent, null is returned and the next call
	 * loads again. Returns null when no repository is attached.
	 */
	public String getTextShort()
	{
		assertConnectionOpen("___createInstance(...)");
		if(get___Repository()!= null){
			// The cache key is only the language part of the locale. A de_DE and a de_AT
			// connection therefore share the entry "de".
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = 
			(String)__textShort.get(langu);
			if(desc==null) {
					// Probably the language is not yet added to the texts collection. Load all texts for this language.
					Map map = get___Repository().selectTexts(getMmrId(),langu);
					Iterator iter = map.keySet().iterator();
					String atrName,txt;
					while(iter.hasNext()) {
							atrName = (String) iter.next();
							txt = (String) map.get(atrName); 
							if (atrName.compareTo("textShort")==0)
							{
								desc=txt;
								__textShort.put(langu,desc);
							}
							// Every returned attribute is applied, so one load also fills other
							// text features. For a result {"textShort": "A", "textLong": "B"}, "B"
							// lands in __textLong under the same language. A returned name missing
							// from ___mapFeatureId would make refSetValue throw
							// InvalidCallException.
							refSetValue(atrName,txt); 
						}
					}
			return desc;
			}
		return null;
	}
	/**
	 * Returns the field itself, not a copy. refGetValue("textShortAllLanguages") and
	 * get___AllTextsLanguageDependent expose the same map, and ___copy on another instance copies
	 * its entries from it.
	 */
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException
	{
		return __textShort;
	}


	public Map get__textShort(){
		return __textShort;
	}
	/**
	 * Merges rather than replaces: languages present in data overwrite existing entries and the
	 * others stay. A null argument is ignored. Unlike setTextShort, it neither changes the state
	 * nor records a changed attribute name.
	 */
	public void set__textShort(Map data){
		if(data!=null){
		 __textShort.putAll(data);
		} 
	}

	/**
	 * Stores newValue under the current connection language only, so with an en_US locale only the
	 * "en" entry changes. In STATE_READ_ONLY it returns before anything changes. Without a
	 * repository no text is stored and the state is untouched, yet "textShort" is still recorded
	 * as changed.
	 */
	public void setTextShort(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		if(__textShort == null) {
			__textShort = new HashMap();
		}
		if(get___Repository()!= null){
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");
	}
	/**
	 * Same language-keyed layout as __textShort, used for the long text.
	 */
	protected Map __textLong
		= new HashMap();
	/**
	 * Mirrors getTextShort. A cache miss loads all texts for the language through selectTexts and
	 * feeds each one through refSetValue, so a "textShort" entry in that result also fills
	 * __textShort. Only the "textLong" entry is cached here and returned, and null comes back when
	 * no repository is attached.
	 */
	public String getTextLong()
	{
		assertConnectionOpen("___createInstance(...)");
		if(get___Repository()!= null){
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			String desc = 
			(String)__textLong.get(langu);
			if(desc==null) {
					// Probably the language is not yet added to the texts collection. Load all texts for this language.
					Map map = get___Repository().selectTexts(getMmrId(),langu);
					Iterator iter = map.keySet().iterator();
					String atrName,txt;
					while(iter.hasNext()) {
							atrName = (String) iter.next();
							txt = (String) map.get(atrName); 
							if (atrName.compareTo("textLong")==0)
							{
								desc=txt;
								__textLong.put(langu,desc);
							}
							refSetValue(atrName,txt); 
						}
					}
			return desc;
			}
		return null;
	}
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException
	{
		return __textLong;
	}


	public Map get__textLong(){
		return __textLong;
	}
	/**
	 * Merges entries the same way set__textShort does; null is ignored and no state change is
	 * recorded.
	 */
	public void set__textLong(Map data){
		if(data!=null){
		 __textLong.putAll(data);
		} 
	}

	/**
	 * Same rules as setTextShort. Read-only objects stay unchanged, and the text is stored under
	 * the current connection language only when a repository is present.
	 */
	public void setTextLong(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		if(__textLong == null) {
			__textLong = new HashMap();
		}
		if(get___Repository()!= null){
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");
	}
	/**
	 * Enumeration-valued attribute. set__tlogo parses its string form and get__tlogo renders it.
	 * When the value is also an IMMRInstance, the full constructor and refSetValue make this
	 * object its immediate composite, and set___Repository and clearTransientAttributes pass their
	 * calls on to it.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	public com.sap.ip.bi.core.TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * The name recorded here is the same key refSetValue and refGetValue use. Unlike refSetValue's
	 * tlogo case, this setter does not make an IMMRInstance value point to this object as its
	 * immediate composite.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}


	/**
	 * String form of tlogo: null stays null, anything else becomes the value's toString().
	 */
	public String get__tlogo()
	{
		if (__tlogo==null)	{
			return null;
		}
		return __tlogo.toString();
	}

	/**
	 * Parses through TlogoKindEnum.forName and assigns directly. Unlike setTlogo, it skips the
	 * connection check and the read-only check, and it records no state change or changed name.
	 */
	public void set__tlogo(String value)
	{
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}

	protected String __originalLanguage
		= null;
	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	public void setOriginalLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	/**
	 * Primitive flag that defaults to false. refGetValue boxes it into a Boolean, and refSetValue
	 * unboxes the value it receives, so a null value there fails with NullPointerException.
	 */
	protected boolean __generated
		= false;
	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	public void setGenerated(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	protected String __contentRelease
		= null;
	public String getContentRelease()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	public void setContentRelease(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	protected String __contentTimeStamp
		= null;
	public String getContentTimeStamp()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	public void setContentTimeStamp(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	protected String __componentBct
		= null;
	public String getComponentBct()
	{
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * Records "componentBCT" with upper-case BCT, the same key used in ___mapFeatureId and
	 * get___AttributesValues, rather than the field's spelling.
	 */
	public void setComponentBct(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("componentBCT");
	}
	protected String __lastChangeAt
		= null;
	public String getLastChangeAt()
	{
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	public void setLastChangeAt(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	/**
	 * Starts as null and is handled like tlogo, with ObjectStatusKindEnum parsing the string form
	 * in set__objectStatus.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus
		= null;
	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}


	public String get__objectStatus()
	{
		if (__objectStatus==null)	{
			return null;
		}
		return __objectStatus.toString();
	}

	/**
	 * Like set__tlogo, it assigns without read-only check, state change or changed-name record.
	 */
	public void set__objectStatus(String value)
	{
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}

	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}


	public String get__objectVersion()
	{
		if (__objectVersion==null)	{
			return null;
		}
		return __objectVersion.toString();
	}

	public void set__objectVersion(String value)
	{
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}

	protected String __owner
		= null;
	public String getOwner()
	{
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	public void setOwner(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	protected String __icon
		= null;
	public String getIcon()
	{
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	public void setIcon(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
	protected String __queryElementType
		= null;
	public String getQueryElementType()
	{
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	public void setQueryElementType(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	protected String __techname
		= null;
	public String getTechname()
	{
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	public void setTechname(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	protected com.sap.ip.bi.core.OriginKind __origin
		= null;
	public com.sap.ip.bi.core.OriginKind getOrigin()
	{
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}


	public String get__origin()
	{
		if (__origin==null)	{
			return null;
		}
		return __origin.toString();
	}

	public void set__origin(String value)
	{
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}

	/**
	 * Also returned by get___NameMetamodelSpecific.
	 */
	protected String __name
		= null;
	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	public void setName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	/**
	 * Returns the raw field without calling assertConnectionOpen, unlike getName.
	 */
	protected String get___NameMetamodelSpecific()
	{
		return __name; 
	}
	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}


	public String get__visibility()
	{
		if (__visibility==null)	{
			return null;
		}
		return __visibility.toString();
	}

	/**
	 * The result of forName is cast to VisibilityKind before it is stored.
	 */
	public void set__visibility(String value)
	{
		__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	/**
	 * Single-valued association end read from the repository's associations container.
	 * querySecondEnd with this object returns the linked objects, and the first in list order is
	 * returned. A null or empty result gives null.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy()
	{
		assertConnectionOpen("getLastChangedBy");
		List l = 
			get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
		Object o = null;
		if (l != null && l.size() > 0) { 
			o = l.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	/**
	 * Links newValue as the first end and this object as the second, which is the end
	 * getLastChangedBy queries by. Read-only objects are skipped as in the attribute setters, but
	 * no STATE_CHANGED or changed attribute name is recorded.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setLastChangedBy");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);

	}

	/**
	 * responsible, softwarePackage and objectType use the same single-valued pattern as
	 * lastChangedBy, each under its own association id: the getter takes the first queried element
	 * or null, and the setter passes this object as the second end.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible()
	{
		assertConnectionOpen("getResponsible");
		List l = 
			get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
		Object o = null;
		if (l != null && l.size() > 0) { 
			o = l.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User)o;
	}

	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setResponsible");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);

	}

	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");
		List l = 
			get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
		Object o = null;
		if (l != null && l.size() > 0) { 
			o = l.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
	}

	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);

	}

	/**
	 * Multi-valued end. The list from querySecondEnd is returned as is, or wrapped in an
	 * UnmodifiableList when the object is STATE_READ_ONLY. refSetValue("dependsOn", c) calls
	 * addAll on this result.
	 */
	public java.util.Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");
		java.util.List result
			= get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	/**
	 * Reads the same association id as getDependsOn but with this object as the first end, so the
	 * two getters give the opposite sides of one set of links.
	 */
	public java.util.Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");
		java.util.List result
			= get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	/**
	 * Pairs with getReceiveDataFrom: both read one association id, this one by the second end and
	 * that one by the first.
	 */
	public java.util.Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");
		java.util.List result
			= get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	public java.util.Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");
		java.util.List result
			= get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	/**
	 * For this association id only the first-end query appears here and there is no setter.
	 * refSetValue's displayedIn case therefore adds to the list returned here.
	 */
	public java.util.Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");
		java.util.List result
			= get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	public com.sap.ip.bi.core.TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");
		List l = 
			get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
		Object o = null;
		if (l != null && l.size() > 0) { 
			o = l.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType)o;
	}

	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);

	}

	public java.util.Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		java.util.List result
			= get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	public java.util.Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		java.util.List result
			= get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	/**
	 * getImporter and getImportedElement read one association id from opposite ends, the first end
	 * here and the second end there.
	 */
	public java.util.Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		java.util.List result
			= get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	/**
	 * namespace and ownedElement share one association id. setNamespace links this object as the
	 * first end and the namespace as the second, and this getter queries with this object as the
	 * first end. The first element found, or null, is returned.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		List l = 
			get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
		Object o = null;
		if (l != null && l.size() > 0) { 
			o = l.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace)o;
	}

	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return; 
		// Argument order is reversed compared with the other setters: this object comes first and
		// newValue second.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);

	}

	/**
	 * Queries the namespace association with this object as the second end, the position
	 * setNamespace gives to the namespace. refDelete iterates this collection to delete the
	 * contained elements.
	 */
	public java.util.Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");
		java.util.List result
			= get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	public java.util.Collection getImportedElement()
	{
		assertConnectionOpen("getImportedElement");
		java.util.List result
			= get___Repository().getAssociationsContainer().querySecondEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(result); 
		return result;
	}

	/**
	 * Needs a non-null repository, because both texts are stored under the connection locale's
	 * language right away. Fields are assigned directly instead of through the setters, so no
	 * state or changed attribute names are recorded. Enum values that are IMMRInstances get this
	 * object as their immediate composite.
	 */
	public CommunicationStructure(IRepository repository, String textShort, String textLong, com.sap.ip.bi.core.TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, com.sap.ip.bi.core.OriginKind origin, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility)
	{
		super(repository);
		___init();

		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
		__tlogo = tlogo;
		if (tlogo instanceof IMMRInstance)
		{
			((IMMRInstance)tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof IMMRInstance)
		{
			((IMMRInstance)objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof IMMRInstance)
		{
			((IMMRInstance)objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof IMMRInstance)
		{
			((IMMRInstance)origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof IMMRInstance)
		{
			((IMMRInstance)visibility).set___ImmediateComposite(this);
		}
	}

	/**
	 * Fills type metadata held by the superclass: a generator marker, the qualified type name
	 * bi.whm.CommunicationStructure, the meta object id and the package path bi.whm. Every
	 * constructor calls it, and set___MofIdMetaObject leaves the id set here in place.
	 */
	private void ___init()
	{
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[]	{
		"bi",
		"whm",
		"CommunicationStructure"
		};
		___mofIdMetaObject = "FB19A8B6-E273-50CD-18F9-D2BD8FB0";
		___qualifiedNameImmediatePackage = new String [] {
		"bi",
		"whm"
		};
	}

	/**
	 * Builds a new instance in the same repository, gives it this object's MMR id, then lets
	 * ___copy bring over the attribute values. The clone's text maps are separate maps holding the
	 * same entries, while enum and string values are shared references.
	 */
	public IMMRInstance ___clone() 
	{
		IMMRInstance mmri = new CommunicationStructure(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}


	/**
	 * Does nothing; the meta object id is set by ___init().
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject) {}




	public boolean throwsConstraintViolations()
	{
		return true;
	}

	// Implementation of the javax.jmi.reflect.RefObject interface

	//map between feature name and Integer (to use a switch construct)
	private static transient java.util.Map ___mapFeatureId = null;     
	/**
	 * Ids 0 to 35 serve as the case labels of refSetValue and refGetValue. ___mapFeatureId maps
	 * feature names to them, and both "textShort" and "textShortAllLanguages" map to 0, just as
	 * both textLong names map to 1.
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
	public static final int ___FeatureID_lastChangedBy = 18;
	public static final int ___FeatureID_responsible = 19;
	public static final int ___FeatureID_softwarePackage = 20;
	public static final int ___FeatureID_dependsOn = 21;
	public static final int ___FeatureID_usedBy = 22;
	public static final int ___FeatureID_sendDataTo = 23;
	public static final int ___FeatureID_receiveDataFrom = 24;
	public static final int ___FeatureID_displayedIn = 25;
	public static final int ___FeatureID_objectType = 26;
	public static final int ___FeatureID_clientDependency = 27;
	public static final int ___FeatureID_constraint = 28;
	public static final int ___FeatureID_importer = 29;
	public static final int ___FeatureID_namespace = 30;
	public static final int ___FeatureID_ownedElement = 31;
	public static final int ___FeatureID_importedElement = 32;
	public static final int ___FeatureID____description = 33;
	public static final int ___FeatureID____qualifiedNameOfType = 34;
	public static final int ___FeatureID____deployUnit = 35;

	/**
	 * Fills the static name-to-id map on first use; later calls find a non-null map and return at
	 * once. refSetValue and refGetValue call it before each lookup. For example, "componentBCT"
	 * resolves to 7, while "componentBct" is absent and makes both methods throw
	 * InvalidCallException.
	 */
	public void initFeatureConstants()
	{
		if(___mapFeatureId == null){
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
			___mapFeatureId.put("importedElement", new Integer(___FeatureID_importedElement));
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * Reflective setter. A null name raises InvalidNameException, and a name missing from the map
	 * raises InvalidCallException. For plain attributes it marks STATE_CHANGED but, unlike the
	 * typed setters, neither checks STATE_READ_ONLY nor records a changed attribute name.
	 * Association features go through the typed setters or through addAll on the current
	 * collection.
	 */
	public void refSetValue(java.lang.String name, java.lang.Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		if (name == null) throw new InvalidNameException(name);
		initFeatureConstants();

		Integer fId = (Integer)___mapFeatureId.get(name);
		if (fId== null){
			throw new InvalidCallException(name, null, "refSetValue()");
		}


		switch ((int)fId)
		{	
			// Stores the value under the current connection language. "textShortAllLanguages"
			// shares this id and lands here as well, so its value must also be a String.
			case ___FeatureID_textShort:
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),(String)value);
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_tlogo:
				// The getter call serves only for its connection check; its result is discarded
				// before the field is overwritten. The attribute cases below follow the same step.
				getTlogo();
				__tlogo = (com.sap.ip.bi.core.TlogoKind)value;
				// An IMMRInstance value gets this object as its immediate composite, which
				// setTlogo does not do.
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_generated:
				isGenerated();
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
				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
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
				__origin = (com.sap.ip.bi.core.OriginKind)value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_name:
				getName();
				__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance)value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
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
			// Adds to the existing links instead of replacing them. addAll goes to the list
			// getDependsOn returned, which is an UnmodifiableList when the object is
			// STATE_READ_ONLY.
			case ___FeatureID_dependsOn:
				getDependsOn().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_usedBy:
				getUsedBy().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_sendDataTo:
				getSendDataTo().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_receiveDataFrom:
				getReceiveDataFrom().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_displayedIn:
				getDisplayedIn().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_objectType:
				setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
				break;
			case ___FeatureID_clientDependency:
				getClientDependency().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_constraint:
				getConstraint().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_importer:
				getImporter().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_namespace:
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((java.util.Collection)value);
				break;
			case ___FeatureID_importedElement:
				getImportedElement().addAll((java.util.Collection)value);
				break;
			case ___FeatureID____description:
				set___Description((String)value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The value arrives in encoded string form and is decoded into the name array;
				// refGetValue encodes it back with the matching utility call.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName(((String)value)));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit(((String)value));
				break;
			default:
				throw new InvalidCallException(name, null, "refSetValue()");
		}
	}

	/**
	 * Reflective getter with the same name lookup and exceptions as refSetValue. Most features
	 * delegate to the typed getters, so associations are read from the container and read-only
	 * objects receive unmodifiable lists.
	 */
	public java.lang.Object refGetValue(java.lang.String name)
	{
		assertConnectionOpen("refGetValue(...)");
		if (name == null) throw new InvalidNameException(name);
		initFeatureConstants();

		Integer fId = (Integer)___mapFeatureId.get(name);
		if (fId== null){
			throw new InvalidCallException(name, null, "refGetValue()");
		}
		java.lang.Object oReturn = null;
		
	
		switch ((int)fId)
		{	
			case ___FeatureID_textShort:
				// Two names share this id, so the name string decides. With a de_DE locale,
				// "textShort" returns the map entry for "de" directly, without the selectTexts
				// load that getTextShort performs, so an unloaded language yields null.
				// "textShortAllLanguages" returns the whole live map.
				if(name.compareTo("textShort")==0)
				{
				oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else
				if(name.compareTo("textShortAllLanguages")==0)
				{
					oReturn = __textShort;
				}
				break;
			case ___FeatureID_textLong:
				if(name.compareTo("textLong")==0)
				{
				oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else
				if(name.compareTo("textLongAllLanguages")==0)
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
				// The primitive flag is boxed because the reflective interface returns objects.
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
			case ___FeatureID_importedElement:
				oReturn = getImportedElement();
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
				throw new InvalidCallException(name, null, "refSetValue()");
		}
		return oReturn;
	}

	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}


	/**
	 * Superclass fields are copied first. The fields of this level are copied only when o
	 * implements the CommunicationStructure interface; otherwise they stay as they were. Values
	 * are read through o's getters, so o's connection checks apply.
	 */
	public void ___copy(IMMRInstance o)
	{
		super.___copy(o);

		if (o instanceof com.sap.ip.bi.whm.CommunicationStructure)
		{
			if(__textShort==null)
				__textShort = new HashMap();
			
			// Clearing before putAll makes the entries equal to o's texts, so languages this
			// object had but o lacks are dropped. The map object itself remains this instance's
			// own.
			__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.whm.CommunicationStructure)o).getTextShortAllLanguages());
			if(__textLong==null)
				__textLong = new HashMap();
			
			__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.whm.CommunicationStructure)o).getTextLongAllLanguages());
			// Enum and string values are shared by reference, not duplicated.
			__tlogo = ((com.sap.ip.bi.whm.CommunicationStructure)o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.CommunicationStructure)o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.CommunicationStructure)o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.CommunicationStructure)o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.CommunicationStructure)o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.CommunicationStructure)o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.CommunicationStructure)o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.CommunicationStructure)o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.CommunicationStructure)o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.CommunicationStructure)o).getOwner();
			__icon = ((com.sap.ip.bi.whm.CommunicationStructure)o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.CommunicationStructure)o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.CommunicationStructure)o).getTechname();
			__origin = ((com.sap.ip.bi.whm.CommunicationStructure)o).getOrigin();
			__name = ((com.sap.ip.bi.whm.CommunicationStructure)o).getName();
			__visibility = ((com.sap.ip.bi.whm.CommunicationStructure)o).getVisibility();
		}
	}

	/**
	 * Deletes this object together with its owned elements, with the repository's delete-running
	 * flag set around the whole run. The repository must be a Repository instance for those casts.
	 * Objects are gathered into a list first, then deleted and unlinked in list order, and finally
	 * the instance is removed from its class.
	 */
	public void refDelete()
	{
		((Repository)get___Repository()).setRefDeleteRunning(true);
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro=null;

			ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null; 
			if (ro!=null){
				list.add(ro);
			}
			// Sets the current-language text to null through refSetValue, which also marks the
			// object STATE_CHANGED; other languages keep their entries.
			refSetValue("textShort",null);
			ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null; 
			if (ro!=null){
				list.add(ro);
			}
			refSetValue("textLong",null);

		Collection c = null;
			// The owned elements are collected fully before the deletion loop starts, so the
			// removals that follow do not disturb this iteration.
			c = (Collection)refGetValue("ownedElement");
			for(i=c.iterator();i.hasNext();){
				ro = (javax.jmi.reflect.RefObject)i.next(); 
				if (ro!=null){
					list.add(ro);
				}
			}
		
		// Added last, so this object's own links are removed only after every owned element has
		// been deleted and unlinked.
		list.add(this);
	
		i = list.iterator();
		while(i.hasNext())
		{
			ro =(javax.jmi.reflect.RefObject)i.next();
			if (ro!=null)
			{
				// Skipping this object prevents a second call of its own refDelete, while
				// removeAllLinks still runs for it.
				if(!ro.equals(this))
				{
					ro.refDelete();
				}
				get___Repository().removeAllLinks(ro);		
			}
		}
		// Once the links are gone, the instance is removed from its RefClass, which must be an
		// IRefClass for the cast.
		javax.jmi.reflect.RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);
		((Repository)get___Repository()).setRefDeleteRunning(false);	
	}

	/**
	 * Groups the language-dependent texts by feature name: "___description" from the superclass,
	 * plus "textShort" and "textLong", each a map from language to text. The two text maps are the
	 * live fields, not copies.
	 */
	public java.util.Map get___AllTextsLanguageDependent()
	{
		Map map = new HashMap();
		
		map.put("___description",get___Descriptions());
		
		map.put("textShort",getTextShortAllLanguages());
		
		map.put("textLong",getTextLongAllLanguages());
		
		return map;
	}



	/**
	 * After the superclass stores the repository, each enum-valued attribute that is an
	 * IMMRInstance receives the same repository; values that are not IMMRInstances are left alone.
	 */
	public void set___Repository(IRepository repository)
	{
		super.set___Repository(repository);
		if (__tlogo instanceof IMMRInstance)
		{
			((IMMRInstance)__tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof IMMRInstance)
		{
			((IMMRInstance)__objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof IMMRInstance)
		{
			((IMMRInstance)__objectVersion).set___Repository(repository);
		}
		if (__origin instanceof IMMRInstance)
		{
			((IMMRInstance)__origin).set___Repository(repository);
		}
		if (__visibility instanceof IMMRInstance)
		{
			((IMMRInstance)__visibility).set___Repository(repository);
		}
	}

	/**
	 * Passes the clearing on to the same enum-valued attributes that set___Repository updates,
	 * again only to those that are IMMRInstances.
	 */
	public void clearTransientAttributes()
	{
		super.clearTransientAttributes();
		if (__tlogo instanceof IMMRInstance)
		{
			((IMMRInstance)__tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof IMMRInstance)
		{
			((IMMRInstance)__objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof IMMRInstance)
		{
			((IMMRInstance)__objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof IMMRInstance)
		{
			((IMMRInstance)__origin).clearTransientAttributes();
		}
		if (__visibility instanceof IMMRInstance)
		{
			((IMMRInstance)__visibility).clearTransientAttributes();
		}
	}


	/**
	 * Snapshot of the plain attributes keyed by feature name, e.g. "componentBCT" mapped to
	 * getComponentBct() and "generated" mapped to a Boolean. The texts are left out here because
	 * get___AllTextsLanguageDependent supplies them. Each getter call asserts the connection is
	 * open.
	 */
	public Map get___AttributesValues()
	{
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
		
		
		return map;
	}


	/**
	 * Adds the feature names this level treats as transient: every association feature plus the
	 * enum-valued attributes tlogo, objectStatus, objectVersion, origin and visibility. The string
	 * attributes, generated and the texts are not added.
	 */
	protected void ___getFieldsTransient(Set transientFields)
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
		
		transientFields.add("importedElement");
		
	}


}
