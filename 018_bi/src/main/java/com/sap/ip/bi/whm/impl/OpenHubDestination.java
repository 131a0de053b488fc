/*
 * Holds the attributes of an open hub destination and reaches its related objects through keyed
 * links in the repository's associations container. Typed getters and setters work directly on
 * fields. refGetValue and refSetValue send a feature name through a lazily built static name-to-ID
 * map to the same fields or association methods. Short and long texts are kept per language in
 * maps keyed by the connection locale's language, and getTextShort and getTextLong load them from
 * the repository on demand. Typed accessors first assert that the connection is open, and typed
 * setters return silently in the read-only state. Otherwise a typed setter marks the object
 * changed and records the attribute name.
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
 * Relies on inherited plumbing it calls without defining here, such as get___State, set___State,
 * assertConnectionOpen, add___AttributeNamesChanged and get___Repository. It exposes the
 * attributes and associations declared by the com.sap.ip.bi.whm.OpenHubDestination interface.
 */
public class OpenHubDestination
	extends RefObject
	implements Serializable, IMMRInstance, com.sap.ip.bi.whm.OpenHubDestination
{

	/**
	 * Fixed stream identifier for Java serialization; changing it makes previously serialized
	 * instances unreadable by this class.
	 */
	static final long serialVersionUID = 379453667L;

	/**
	 * Constructor for default initializing all properties.
	 */
	public OpenHubDestination() 
	{
		// Only sets the type metadata. With no repository attached, getTextShort and getTextLong
		// return null until a repository is set.
		___init();
	}

	/**
	 * Constructor for default initializing all properties.
	 */
	public OpenHubDestination(IRepository repository) 
	{
		// Binds the instance to the repository whose connection locale later selects the language
		// key for the short and long texts.
		super(repository);

		___init();
	}

	/**
	 * Short texts keyed by language code. Entries come from setTextShort, refSetValue,
	 * set__textShort, ___copy and the lazy load in getTextShort. getTextShortAllLanguages and
	 * get__textShort hand out this same map, so a caller that modifies the returned map modifies
	 * the object's texts directly.
	 */
	protected Map __textShort = new HashMap();

	/**
	 * Lazy, per-language read of the short text, returning null when no repository is attached.
	 * Otherwise the cache is checked under the connection locale's language, and on a miss the
	 * repository's texts for this MMR id are loaded. Example: with language "de" and a repository
	 * returning {textShort="Ziel A", textLong="Ziel A lang"}, the first call returns "Ziel A" and
	 * caches it. A second call in "de" returns it from the map without a query.
	 */
	public String getTextShort()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getTextShort
		
	        if (get___Repository() != null) {
		    // The language code is fetched on every call, so changing the connection locale
		    // changes which cache entry is used.
		    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    String desc = (String) __textShort.get(langu);
		    // A null entry counts as a miss, so a text stored as null (as refDelete does) causes a
		    // reload on the next call.
		    if (desc == null) {
		        // The returned map is keyed by attribute name, and every entry in it is processed
		        // below, not only textShort.
		        Map map = get___Repository().selectTexts(getMmrId(), langu);
		        Iterator iter = map.keySet().iterator();
		        while (iter.hasNext()) {
		   	    String atrName = (String) iter.next();
		            String txt = (String) map.get(atrName);
		            // Only the "textShort" entry becomes the result and is cached. If it is
		            // absent, nothing is cached and every call queries the repository again.
		            if (atrName.compareTo("textShort") == 0) {
			        desc = txt;
			    	__textShort.put(langu, desc);
		        	}
		            // Each entry also goes through refSetValue, which stores textShort and
		            // textLong under the current language and sets the state to changed. So this
		            // lookup fills the textLong cache too, and an attribute name missing from the
		            // feature map makes refSetValue throw InvalidCallException.
		            refSetValue(atrName, txt);
		        }
		    }
		    // Returns the cached text, the freshly loaded text, or null when neither exists.
		    return desc;
	        }
	        return null;
		
		//END getTextShort
	}

	/**
	 * Returns the live language-to-text map, not a copy; it holds just the languages that reached
	 * it through loads, setters or copies.
	 */
	public Map getTextShortAllLanguages()
		throws JmiException
	{
		
		//BEGIN getTextShortAllLanguages
		
	        return __textShort;
		
		//END getTextShortAllLanguages
	}

	/**
	 * Same live map as getTextShortAllLanguages, without any connection check.
	 */
	public Map get__textShort()
	{
		
		//BEGIN get__textShort
		
	        return __textShort;
		
		//END get__textShort
	}

	/**
	 * Merges the given entries into the existing map, overwriting languages present in both and
	 * keeping the rest. Null is ignored, and neither the read-only state nor change tracking is
	 * touched.
	 */
	public void set__textShort(Map data)
	{
		
		//BEGIN set__textShort
		
	        if (data != null) {
		    __textShort.putAll(data);
	        }
		
		//END set__textShort
	}

	/**
	 * Stores the short text for the connection locale's language only; other languages in the map
	 * are left as they are.
	 */
	public void setTextShort(String newValue)
	{
		
		//BEGIN setTextShort
		
		assertConnectionOpen("___createInstance(...)");
		
		// Read-only instances drop the write silently instead of throwing, so callers get no
		// signal that nothing was stored.
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		if (__textShort == null) {
		    __textShort = new HashMap();
		}

		// Without a repository there is no language key, so the value is not stored and the state
		// is not changed, yet the attribute name below is still recorded.
		if (get___Repository() != null) {
		    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    __textShort.put(langu, newValue);
		    set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textShort");
		
		//END setTextShort
	}

	/**
	 * Long texts keyed by language code, filled and exposed the same ways as __textShort.
	 */
	protected Map __textLong = new HashMap();

	/**
	 * Same lazy load as getTextShort: the result is the "textLong" text, cached here in
	 * __textLong.
	 */
	public String getTextLong()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getTextLong
		
	        if (get___Repository() != null) {
		    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    String desc = (String) __textLong.get(langu);
		    if (desc == null) {
		        Map map = get___Repository().selectTexts(getMmrId(), langu);
		        Iterator iter = map.keySet().iterator();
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
	        }
	        return null;
		
		//END getTextLong
	}

	/**
	 * Live map of the loaded long texts; ___copy and get___AllTextsLanguageDependent read it
	 * through this method.
	 */
	public Map getTextLongAllLanguages()
		throws JmiException
	{
		
		//BEGIN getTextLongAllLanguages
		
	        return __textLong;
		
		//END getTextLongAllLanguages
	}

	public Map get__textLong()
	{
		
		//BEGIN get__textLong
		
	        return __textLong;
		
		//END get__textLong
	}

	/**
	 * Merges entries like set__textShort: null is ignored and no state change or attribute name is
	 * recorded.
	 */
	public void set__textLong(Map data)
	{
		
		//BEGIN set__textLong
		
	        if (data != null) {
		    __textLong.putAll(data);
	        }
		
		//END set__textLong
	}

	/**
	 * Mirrors setTextShort for the long text, including the silent return when read-only and the
	 * dropped value when no repository is attached.
	 */
	public void setTextLong(String newValue)
	{
		
		//BEGIN setTextLong
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		if (__textLong == null) {
		    __textLong = new HashMap();
		}

		if (get___Repository() != null) {
		    String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		    __textLong.put(langu, newValue);
		    set___State(StateEnum.STATE_CHANGED);
		}

		add___AttributeNamesChanged("textLong");
		
		//END setTextLong
	}

	/**
	 * Kind value. When it is itself an IMMRInstance, the constructor and refSetValue make this
	 * object its immediate composite, and set___Repository and clearTransientAttributes pass
	 * through to it.
	 */
	protected com.sap.ip.bi.core.TlogoKind __tlogo;

	public com.sap.ip.bi.core.TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getTlogo
		
		return __tlogo;
		
		//END getTlogo
	}

	/**
	 * Typed setters follow one sequence: connection check, silent return when read-only,
	 * assignment, state set to changed, attribute name recorded. This one assigns the kind without
	 * calling set___ImmediateComposite on it.
	 */
	public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
	{
		
		//BEGIN setTlogo
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("tlogo");
		
		//END setTlogo
	}

	/**
	 * String form used by the get__/set__ pairs: null stays null, otherwise the kind's toString.
	 */
	public String get__tlogo()
	{
		
		//BEGIN get__tlogo
		
		if (__tlogo == null) {
			return null;
		}
		return __tlogo.toString();
		
		//END get__tlogo
	}

	/**
	 * Resolves the name through TlogoKindEnum.forName and assigns it directly, skipping the
	 * connection check, the read-only check and change tracking.
	 */
	public void set__tlogo(String value)
	{
		
		//BEGIN set__tlogo
		
		__tlogo = TlogoKindEnum.forName(value);
		
		//END set__tlogo
	}

	protected String __originalLanguage = null;

	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getOriginalLanguage
		
		return __originalLanguage;
		
		//END getOriginalLanguage
	}

	/**
	 * Plain string attribute; refSetValue writes the same field without the read-only check or the
	 * recorded attribute name.
	 */
	public void setOriginalLanguage(String newValue)
	{
		
		//BEGIN setOriginalLanguage
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("originalLanguage");
		
		//END setOriginalLanguage
	}

	protected boolean __generated = false;

	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN isGenerated
		
		return __generated;
		
		//END isGenerated
	}

	/**
	 * The flag defaults to false; refSetValue and refGetValue carry it boxed as a Boolean.
	 */
	public void setGenerated(boolean newValue)
	{
		
		//BEGIN setGenerated
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("generated");
		
		//END setGenerated
	}

	protected String __contentRelease = null;

	public String getContentRelease()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getContentRelease
		
		return __contentRelease;
		
		//END getContentRelease
	}

	/**
	 * Follows the common setter sequence; the recorded name contentRelease matches the feature map
	 * key.
	 */
	public void setContentRelease(String newValue)
	{
		
		//BEGIN setContentRelease
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("contentRelease");
		
		//END setContentRelease
	}

	protected String __contentTimeStamp = null;

	public String getContentTimeStamp()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getContentTimeStamp
		
		return __contentTimeStamp;
		
		//END getContentTimeStamp
	}

	/**
	 * Follows the common setter sequence under the name contentTimeStamp.
	 */
	public void setContentTimeStamp(String newValue)
	{
		
		//BEGIN setContentTimeStamp
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("contentTimeStamp");
		
		//END setContentTimeStamp
	}

	protected String __componentBct = null;

	public String getComponentBct()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getComponentBct
		
		return __componentBct;
		
		//END getComponentBct
	}

	/**
	 * Records the attribute as componentBCT, the spelling used by the feature map and
	 * get___AttributesValues, not the Bct spelling of the method.
	 */
	public void setComponentBct(String newValue)
	{
		
		//BEGIN setComponentBct
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("componentBCT");
		
		//END setComponentBct
	}

	protected String __lastChangeAt = null;

	public String getLastChangeAt()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getLastChangeAt
		
		return __lastChangeAt;
		
		//END getLastChangeAt
	}

	/**
	 * Follows the common setter sequence under the name lastChangeAt.
	 */
	public void setLastChangeAt(String newValue)
	{
		
		//BEGIN setLastChangeAt
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("lastChangeAt");
		
		//END setLastChangeAt
	}

	/**
	 * Status and version kinds both start as null. Like __tlogo, they are linked as composites and
	 * receive repository and transient-clear calls when they are IMMRInstances.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;

	protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;

	public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getObjectStatus
		
		return __objectStatus;
		
		//END getObjectStatus
	}

	public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
	{
		
		//BEGIN setObjectStatus
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectStatus");
		
		//END setObjectStatus
	}

	/**
	 * Null-safe string form of the status kind, paired with set__objectStatus.
	 */
	public String get__objectStatus()
	{
		
		//BEGIN get__objectStatus
		
		if (__objectStatus == null) {
			return null;
		}
		return __objectStatus.toString();
		
		//END get__objectStatus
	}

	/**
	 * Parses through ObjectStatusKindEnum.forName with no connection, read-only or change-tracking
	 * step.
	 */
	public void set__objectStatus(String value)
	{
		
		//BEGIN set__objectStatus
		
		__objectStatus = ObjectStatusKindEnum.forName(value);
		
		//END set__objectStatus
	}

	public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getObjectVersion
		
		return __objectVersion;
		
		//END getObjectVersion
	}

	public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
	{
		
		//BEGIN setObjectVersion
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("objectVersion");
		
		//END setObjectVersion
	}

	/**
	 * Null-safe string form of the version kind.
	 */
	public String get__objectVersion()
	{
		
		//BEGIN get__objectVersion
		
		if (__objectVersion == null) {
			return null;
		}
		return __objectVersion.toString();
		
		//END get__objectVersion
	}

	/**
	 * Parses through ObjectVersionKindEnum.forName and assigns without state change.
	 */
	public void set__objectVersion(String value)
	{
		
		//BEGIN set__objectVersion
		
		__objectVersion = ObjectVersionKindEnum.forName(value);
		
		//END set__objectVersion
	}

	protected String __owner = null;

	public String getOwner()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getOwner
		
		return __owner;
		
		//END getOwner
	}

	/**
	 * Follows the common setter sequence under the name owner.
	 */
	public void setOwner(String newValue)
	{
		
		//BEGIN setOwner
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("owner");
		
		//END setOwner
	}

	protected String __icon = null;

	public String getIcon()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getIcon
		
		return __icon;
		
		//END getIcon
	}

	/**
	 * Follows the common setter sequence under the name icon.
	 */
	public void setIcon(String newValue)
	{
		
		//BEGIN setIcon
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("icon");
		
		//END setIcon
	}

	protected String __queryElementType = null;

	public String getQueryElementType()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getQueryElementType
		
		return __queryElementType;
		
		//END getQueryElementType
	}

	/**
	 * Follows the common setter sequence under the name queryElementType.
	 */
	public void setQueryElementType(String newValue)
	{
		
		//BEGIN setQueryElementType
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("queryElementType");
		
		//END setQueryElementType
	}

	protected String __techname = null;

	public String getTechname()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getTechname
		
		return __techname;
		
		//END getTechname
	}

	/**
	 * Follows the common setter sequence under the name techname.
	 */
	public void setTechname(String newValue)
	{
		
		//BEGIN setTechname
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("techname");
		
		//END setTechname
	}

	protected com.sap.ip.bi.core.OriginKind __origin = null;

	public com.sap.ip.bi.core.OriginKind getOrigin()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getOrigin
		
		return __origin;
		
		//END getOrigin
	}

	public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
	{
		
		//BEGIN setOrigin
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("origin");
		
		//END setOrigin
	}

	/**
	 * Null-safe string form of the origin kind.
	 */
	public String get__origin()
	{
		
		//BEGIN get__origin
		
		if (__origin == null) {
			return null;
		}
		return __origin.toString();
		
		//END get__origin
	}

	/**
	 * Parses through OriginKindEnum.forName and assigns without connection, read-only or change
	 * tracking.
	 */
	public void set__origin(String value)
	{
		
		//BEGIN set__origin
		
		__origin = OriginKindEnum.forName(value);
		
		//END set__origin
	}

	protected String __name = null;

	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getName
		
		return __name;
		
		//END getName
	}

	/**
	 * get___NameMetamodelSpecific also reads this field, so a rename here changes that value as
	 * well.
	 */
	public void setName(String newValue)
	{
		
		//BEGIN setName
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("name");
		
		//END setName
	}

	/**
	 * Returns the raw name field without the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific()
	{
		
		//BEGIN get___NameMetamodelSpecific
		
		return __name;
		
		//END get___NameMetamodelSpecific
	}

	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN getVisibility
		
		return __visibility;
		
		//END getVisibility
	}

	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
	{
		
		//BEGIN setVisibility
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("visibility");
		
		//END setVisibility
	}

	/**
	 * Null-safe string form of the visibility kind.
	 */
	public String get__visibility()
	{
		
		//BEGIN get__visibility
		
		if (__visibility == null) {
			return null;
		}
		return __visibility.toString();
		
		//END get__visibility
	}

	/**
	 * Parses through VisibilityKindEnum.forName and assigns without state change.
	 */
	public void set__visibility(String value)
	{
		
		//BEGIN set__visibility
		
		__visibility = VisibilityKindEnum.forName(value);
		
		//END set__visibility
	}

	protected boolean __isAbstract = false;

	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");
		
		//BEGIN isAbstract
		
		return __isAbstract;
		
		//END isAbstract
	}

	/**
	 * Stores into __isAbstract; both the recorded attribute name and the feature map key are
	 * isAbstract.
	 */
	public void setAbstract(boolean newValue)
	{
		
		//BEGIN setAbstract
		
		assertConnectionOpen("___createInstance(...)");
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("isAbstract");
		
		//END setAbstract
	}

	/**
	 * Single-valued association read. It queries the container by this association's key with this
	 * object as the second end and returns the first element, or null when the list is null or
	 * empty. When several links exist, the first in list order wins.
	 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy()
	{
		assertConnectionOpen("getLastChangedBy");
		//BEGIN getLastChangedBy
		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
		
		//END getLastChangedBy
	}

	/**
	 * Adds a link with the user as first end and this object as second, the side getLastChangedBy
	 * queries. Read-only instances skip the link silently, and unlike attribute setters no state
	 * change or attribute name is recorded.
	 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setLastChangedBy");
		//BEGIN setLastChangedBy
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
		
		//END setLastChangedBy
	}

	/**
	 * Same first-element lookup as getLastChangedBy, on the responsible key.
	 */
	public com.sap.ip.bi.businessinformation.User getResponsible()
	{
		assertConnectionOpen("getResponsible");
		//BEGIN getResponsible
		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
		
		//END getResponsible
	}

	/**
	 * Adds a link in the same argument order as setLastChangedBy, on the responsible key.
	 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
	{
		assertConnectionOpen("setResponsible");
		//BEGIN setResponsible
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
		
		//END setResponsible
	}

	/**
	 * Same first-element lookup, returning null when no package is linked.
	 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");
		//BEGIN getSoftwarePackage
		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
		
		//END getSoftwarePackage
	}

	/**
	 * Adds a package link with this object as second end; read-only instances skip it silently.
	 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");
		//BEGIN setSoftwarePackage
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
		
		//END setSoftwarePackage
	}

	/**
	 * Multi-valued association read returning the container's list for this key with this object
	 * as second end. In the read-only state the list is wrapped in UnmodifiableList; otherwise the
	 * container's list itself is returned. refSetValue relies on that by calling addAll on it.
	 */
	public Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");
		//BEGIN getDependsOn
		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getDependsOn
	}

	/**
	 * Uses the same key as getDependsOn but queries the first end, so the two give the two
	 * directions of one association.
	 */
	public Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");
		//BEGIN getUsedBy
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getUsedBy
	}

	/**
	 * Second end of its key; getReceiveDataFrom reads the first end of the same key.
	 */
	public Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");
		//BEGIN getSendDataTo
		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getSendDataTo
	}

	/**
	 * First-end counterpart of getSendDataTo on the shared key, with the same read-only wrapping.
	 */
	public Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");
		//BEGIN getReceiveDataFrom
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getReceiveDataFrom
	}

	/**
	 * Queries the first end of its key and has no typed setter; changes go through refSetValue's
	 * addAll on the returned collection.
	 */
	public Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");
		//BEGIN getDisplayedIn
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getDisplayedIn
	}

	/**
	 * Same first-element lookup as the other single-valued associations, on the objectType key.
	 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");
		//BEGIN getObjectType
		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) o;
		
		//END getObjectType
	}

	/**
	 * Adds a link with this object as second end, matching the querySecondEnd in getObjectType.
	 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");
		//BEGIN setObjectType
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
		
		//END setObjectType
	}

	/**
	 * clientDependency, constraint and importer each query the first end of their own key with the
	 * same read-only wrapping.
	 */
	public Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		//BEGIN getClientDependency
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getClientDependency
	}

	public Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		//BEGIN getConstraint
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getConstraint
	}

	public Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		//BEGIN getImporter
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getImporter
	}

	/**
	 * Reverses the pattern of the other single-valued associations: this object is looked up as
	 * the first end, matching setNamespace, which puts this first.
	 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		//BEGIN getNamespace
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0) {
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
		
		//END getNamespace
	}

	/**
	 * Links this object as first end and the namespace as second, the reverse argument order of
	 * the other single-valued setters.
	 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		//BEGIN setNamespace
		
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return;
		
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
		
		//END setNamespace
	}

	/**
	 * Same key as getNamespace but the second end, so it returns the objects for which this object
	 * is the second end of that key. refDelete deletes every one of them.
	 */
	public Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");
		//BEGIN getOwnedElement
		
		List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getOwnedElement
	}

	/**
	 * Returns a List, and refSetValue casts the incoming value to List before addAll; refDelete
	 * deletes every element.
	 */
	public java.util.List getFeature()
	{
		assertConnectionOpen("getFeature");
		//BEGIN getFeature
		
		List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if(StateEnum.STATE_READ_ONLY.equals(get___State()))
			return new UnmodifiableList(list);
		
		return list;
		
		//END getFeature
	}

	/**
	 * Full-value constructor. It needs a repository with a connection, since both texts are stored
	 * under the connection locale's language right away. Fields are assigned directly, so the
	 * read-only check and change tracking are bypassed.
	 */
	public OpenHubDestination(IRepository repository, java.lang.String textShort, java.lang.String textLong, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String originalLanguage, boolean generated, java.lang.String contentRelease, java.lang.String contentTimeStamp, java.lang.String componentBct, java.lang.String lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String owner, java.lang.String icon, java.lang.String queryElementType, java.lang.String techname, com.sap.ip.bi.core.OriginKind origin, java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract) 
	{
		super(repository);

		___init();
		
		// Only the current language gets an entry; other languages stay absent until loaded or
		// set.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Kind values that are IMMRInstances get this object as their immediate composite, as
		// refSetValue does for the same fields.
		if(tlogo instanceof IMMRInstance)
			((IMMRInstance) tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if(objectStatus instanceof IMMRInstance)
			((IMMRInstance) objectStatus).set___ImmediateComposite(this);
		__objectVersion = objectVersion;
		if(objectVersion instanceof IMMRInstance)
			((IMMRInstance) objectVersion).set___ImmediateComposite(this);
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if(origin instanceof IMMRInstance)
			((IMMRInstance) origin).set___ImmediateComposite(this);
		__name = name;
		__visibility = visibility;
		if(visibility instanceof IMMRInstance)
			((IMMRInstance) visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;
	}

	/**
	 * Sets the type identity shared by every constructor: the qualified type name, its package
	 * path and the meta-object id, which set___MofIdMetaObject leaves untouched.
	 */
	private void ___init() 
	{

		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi", "whm", "OpenHubDestination"};
		___mofIdMetaObject = "65E33DE510C9A928245E1BC00632C871";
		___qualifiedNameImmediatePackage = new String[] {"bi", "whm"};

	}

	/**
	 * Creates a sibling in the same repository and gives it this object's MMR id. ___copy then
	 * pulls the texts and attribute fields across.
	 */
	public IMMRInstance ___clone()
	{
		IMMRInstance mmri = new OpenHubDestination(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Reports true for every instance.
	 */
	public boolean throwsConstraintViolations()
	{
		return true;
	}

	/**
	 * The empty body ignores the argument, so the meta-object id set in ___init stays in place.
	 */
	public void set___MofIdMetaObject(String mofIdMetaObject)
	{
	}
	/**
	 * Name-to-ID table shared by all instances and filled on first use by initFeatureConstants;
	 * being static, it is built once per loaded class and never serialized.
	 */
	private static transient Map ___mapFeatureId = null;

	/**
	 * Feature IDs run from 0 to 36 and drive the switches in refSetValue and refGetValue; each
	 * constant must stay distinct because switch case labels must be unique.
	 */
	public final static int ___FeatureID_textShort = 0;

	public final static int ___FeatureID_textLong = 1;

	public final static int ___FeatureID_tlogo = 2;

	public final static int ___FeatureID_originalLanguage = 3;

	public final static int ___FeatureID_generated = 4;

	public final static int ___FeatureID_contentRelease = 5;

	public final static int ___FeatureID_contentTimeStamp = 6;

	public final static int ___FeatureID_componentBct = 7;

	public final static int ___FeatureID_lastChangeAt = 8;

	public final static int ___FeatureID_objectStatus = 9;

	public final static int ___FeatureID_objectVersion = 10;

	public final static int ___FeatureID_owner = 11;

	public final static int ___FeatureID_icon = 12;

	public final static int ___FeatureID_queryElementType = 13;

	public final static int ___FeatureID_techname = 14;

	public final static int ___FeatureID_origin = 15;

	public final static int ___FeatureID_name = 16;

	public final static int ___FeatureID_visibility = 17;

	public final static int ___FeatureID_isAbstract = 18;

	public final static int ___FeatureID_lastChangedBy = 19;

	public final static int ___FeatureID_responsible = 20;

	public final static int ___FeatureID_softwarePackage = 21;

	public final static int ___FeatureID_dependsOn = 22;

	public final static int ___FeatureID_usedBy = 23;

	public final static int ___FeatureID_sendDataTo = 24;

	public final static int ___FeatureID_receiveDataFrom = 25;

	public final static int ___FeatureID_displayedIn = 26;

	public final static int ___FeatureID_objectType = 27;

	public final static int ___FeatureID_clientDependency = 28;

	public final static int ___FeatureID_constraint = 29;

	public final static int ___FeatureID_importer = 30;

	public final static int ___FeatureID_namespace = 31;

	public final static int ___FeatureID_ownedElement = 32;

	public final static int ___FeatureID_feature = 33;

	/**
	 * IDs 34 to 36 route to the inherited description, qualified type name and deploy unit
	 * accessors.
	 */
	public final static int ___FeatureID____description = 34;

	public final static int ___FeatureID____qualifiedNameOfType = 35;

	public final static int ___FeatureID____deployUnit = 36;

	/**
	 * Builds the map only while it is still null. Several names can share one ID: textShort and
	 * textShortAllLanguages both map to 0, and refGetValue tells them apart by name.
	 */
	public void initFeatureConstants()
	{
		if(___mapFeatureId == null)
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
			// The key is componentBCT, matching the attribute name recorded by setComponentBct.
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
	 * Reflective write by feature name: a null name raises InvalidNameException and an unknown one
	 * InvalidCallException. Attribute cases assign fields directly and set the state to changed
	 * but do not check the read-only state or record the attribute name. Single-valued
	 * associations delegate to the typed setters, and multi-valued ones add the given collection
	 * to the list the getter returns.
	 */
	public void refSetValue(String featureName, Object value)
	{
		assertConnectionOpen("refSetValue(...)");
		
		if (featureName == null) {
			throw new InvalidNameException (featureName);
		}

		// Ensures the lookup table exists before the first name lookup.
		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException (featureName, null, "refSetValue()");
		}
		
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				//BEGIN ___FeatureID_textShort
				
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				// Stores under the current language only. The name textShortAllLanguages also
				// lands in this case, so passing a whole map under that name fails the String
				// cast.
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_textShort

			case ___FeatureID_textLong:
				//BEGIN ___FeatureID_textLong
				
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_textLong

			case ___FeatureID_tlogo:
				//BEGIN ___FeatureID_tlogo
				
				getTlogo();
				// A value of the wrong type throws ClassCastException before the field changes; a
				// kind that is an IMMRInstance is made a composite of this object.
				__tlogo = (TlogoKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_tlogo

			case ___FeatureID_originalLanguage:
				//BEGIN ___FeatureID_originalLanguage
				
				getOriginalLanguage();
				__originalLanguage = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_originalLanguage

			case ___FeatureID_generated:
				//BEGIN ___FeatureID_generated
				
				isGenerated();
				// The value must be a Boolean; null makes booleanValue throw NullPointerException
				// and leaves the field unchanged.
				__generated = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_generated

			case ___FeatureID_contentRelease:
				//BEGIN ___FeatureID_contentRelease
				
				getContentRelease();
				__contentRelease = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_contentRelease

			case ___FeatureID_contentTimeStamp:
				//BEGIN ___FeatureID_contentTimeStamp
				
				getContentTimeStamp();
				__contentTimeStamp = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_contentTimeStamp

			case ___FeatureID_componentBct:
				//BEGIN ___FeatureID_componentBct
				
				getComponentBct();
				__componentBct = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_componentBct

			case ___FeatureID_lastChangeAt:
				//BEGIN ___FeatureID_lastChangeAt
				
				getLastChangeAt();
				__lastChangeAt = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_lastChangeAt

			case ___FeatureID_objectStatus:
				//BEGIN ___FeatureID_objectStatus
				
				getObjectStatus();
				__objectStatus = (ObjectStatusKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_objectStatus

			case ___FeatureID_objectVersion:
				//BEGIN ___FeatureID_objectVersion
				
				getObjectVersion();
				__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_objectVersion

			case ___FeatureID_owner:
				//BEGIN ___FeatureID_owner
				
				getOwner();
				__owner = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_owner

			case ___FeatureID_icon:
				//BEGIN ___FeatureID_icon
				
				getIcon();
				__icon = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_icon

			case ___FeatureID_queryElementType:
				//BEGIN ___FeatureID_queryElementType
				
				getQueryElementType();
				__queryElementType = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_queryElementType

			case ___FeatureID_techname:
				//BEGIN ___FeatureID_techname
				
				getTechname();
				__techname = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_techname

			case ___FeatureID_origin:
				//BEGIN ___FeatureID_origin
				
				getOrigin();
				__origin = (OriginKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_origin

			case ___FeatureID_name:
				//BEGIN ___FeatureID_name
				
				getName();
				__name = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_name

			case ___FeatureID_visibility:
				//BEGIN ___FeatureID_visibility
				
				getVisibility();
				__visibility = (VisibilityKind) value;
				if (value instanceof IMMRInstance)
				{
					((IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_visibility

			case ___FeatureID_isAbstract:
				//BEGIN ___FeatureID_isAbstract
				
				isAbstract();
				__isAbstract = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
				
				//END ___FeatureID_isAbstract

			case ___FeatureID_lastChangedBy:
				//BEGIN ___FeatureID_lastChangedBy
				
				setLastChangedBy((User)value);
				break;
				
				//END ___FeatureID_lastChangedBy

			case ___FeatureID_responsible:
				//BEGIN ___FeatureID_responsible
				
				setResponsible((User)value);
				break;
				
				//END ___FeatureID_responsible

			case ___FeatureID_softwarePackage:
				//BEGIN ___FeatureID_softwarePackage
				
				setSoftwarePackage((SoftwarePackage)value);
				break;
				
				//END ___FeatureID_softwarePackage

			case ___FeatureID_dependsOn:
				//BEGIN ___FeatureID_dependsOn
				
				getDependsOn().addAll((Collection)value);
				// Adds to the list returned by getDependsOn; in the read-only state that list is
				// an UnmodifiableList.
				break;
				
				//END ___FeatureID_dependsOn

			case ___FeatureID_usedBy:
				//BEGIN ___FeatureID_usedBy
				
				getUsedBy().addAll((Collection)value);
				break;
				
				//END ___FeatureID_usedBy

			case ___FeatureID_sendDataTo:
				//BEGIN ___FeatureID_sendDataTo
				
				getSendDataTo().addAll((Collection)value);
				break;
				
				//END ___FeatureID_sendDataTo

			case ___FeatureID_receiveDataFrom:
				//BEGIN ___FeatureID_receiveDataFrom
				
				getReceiveDataFrom().addAll((Collection)value);
				break;
				
				//END ___FeatureID_receiveDataFrom

			case ___FeatureID_displayedIn:
				//BEGIN ___FeatureID_displayedIn
				
				getDisplayedIn().addAll((Collection)value);
				break;
				
				//END ___FeatureID_displayedIn

			case ___FeatureID_objectType:
				//BEGIN ___FeatureID_objectType
				
				setObjectType((TlogoObjectType)value);
				break;
				
				//END ___FeatureID_objectType

			case ___FeatureID_clientDependency:
				//BEGIN ___FeatureID_clientDependency
				
				getClientDependency().addAll((Collection)value);
				break;
				
				//END ___FeatureID_clientDependency

			case ___FeatureID_constraint:
				//BEGIN ___FeatureID_constraint
				
				getConstraint().addAll((Collection)value);
				break;
				
				//END ___FeatureID_constraint

			case ___FeatureID_importer:
				//BEGIN ___FeatureID_importer
				
				getImporter().addAll((Collection)value);
				break;
				
				//END ___FeatureID_importer

			case ___FeatureID_namespace:
				//BEGIN ___FeatureID_namespace
				
				setNamespace((Namespace)value);
				break;
				
				//END ___FeatureID_namespace

			case ___FeatureID_ownedElement:
				//BEGIN ___FeatureID_ownedElement
				
				getOwnedElement().addAll((Collection)value);
				break;
				
				//END ___FeatureID_ownedElement

			case ___FeatureID_feature:
				//BEGIN ___FeatureID_feature
				
				getFeature().addAll((List)value);
				break;
				
				//END ___FeatureID_feature

			case ___FeatureID____description:
				//BEGIN ___FeatureID____description
				
				set___Description((String) value);
				break;
				
				//END ___FeatureID____description

			case ___FeatureID____qualifiedNameOfType:
				//BEGIN ___FeatureID____qualifiedNameOfType
				
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				// The string is split into qualified-name parts by
				// Utilities.decodeMmrQualifiedName before it is stored.
				break;
				
				//END ___FeatureID____qualifiedNameOfType

			case ___FeatureID____deployUnit:
				//BEGIN ___FeatureID____deployUnit
				
				set___DeployUnit((String) value);
				break;
				
				//END ___FeatureID____deployUnit

			default:
				// Every ID the map holds has a case above, so only an ID added to the map without
				// a case reaches this line.
				throw new InvalidCallException (featureName, null, "refSetValue()");
				
		}		
	}

	/**
	 * Reflective read by feature name, with the same name checks as refSetValue. Attribute cases
	 * return the getter's value with booleans boxed as Boolean. Association cases return the
	 * getter's result, so the read-only wrapping applies.
	 */
	public Object refGetValue(String featureName)
	{
		assertConnectionOpen("refGetValue(...)");
		
		if (featureName == null) {
			throw new InvalidNameException (featureName);
		}

		initFeatureConstants();
		
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		
		if (featureId == null) {
			throw new InvalidCallException (featureName, null, "refGetValue()");
		}
		
		Object oReturn = null;
		
		switch (featureId.intValue()) {
			case ___FeatureID_textShort:
				//BEGIN ___FeatureID_textShort
				
				if (featureName.compareTo("textShort") == 0) {
					// Unlike getTextShort, this reads only the cache for the current language and
					// never loads from the repository; a language not yet loaded yields null.
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if (featureName.compareTo("textShortAllLanguages") == 0) {
					// The AllLanguages name returns the live map itself.
					oReturn = __textShort;
				}
				break;
				
				//END ___FeatureID_textShort

			case ___FeatureID_textLong:
				//BEGIN ___FeatureID_textLong
				
				if (featureName.compareTo("textLong") == 0) {
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				} else if (featureName.compareTo("textLongAllLanguages") == 0) {
					oReturn = __textLong;
				}
				
				break;
				//END ___FeatureID_textLong

			case ___FeatureID_tlogo:
				//BEGIN ___FeatureID_tlogo
				
				oReturn = getTlogo();
				break;
				
				//END ___FeatureID_tlogo

			case ___FeatureID_originalLanguage:
				//BEGIN ___FeatureID_originalLanguage
				
				oReturn = getOriginalLanguage();
				break;
				
				//END ___FeatureID_originalLanguage

			case ___FeatureID_generated:
				//BEGIN ___FeatureID_generated
				
				oReturn = new Boolean(isGenerated());
				break;
				
				//END ___FeatureID_generated

			case ___FeatureID_contentRelease:
				//BEGIN ___FeatureID_contentRelease
				
				oReturn = getContentRelease();
				break;
				
				//END ___FeatureID_contentRelease

			case ___FeatureID_contentTimeStamp:
				//BEGIN ___FeatureID_contentTimeStamp
				
				oReturn = getContentTimeStamp();
				break;
				
				//END ___FeatureID_contentTimeStamp

			case ___FeatureID_componentBct:
				//BEGIN ___FeatureID_componentBct
				
				oReturn = getComponentBct();
				break;
				
				//END ___FeatureID_componentBct

			case ___FeatureID_lastChangeAt:
				//BEGIN ___FeatureID_lastChangeAt
				
				oReturn = getLastChangeAt();
				break;
				
				//END ___FeatureID_lastChangeAt

			case ___FeatureID_objectStatus:
				//BEGIN ___FeatureID_objectStatus
				
				oReturn = getObjectStatus();
				break;
				
				//END ___FeatureID_objectStatus

			case ___FeatureID_objectVersion:
				//BEGIN ___FeatureID_objectVersion
				
				oReturn = getObjectVersion();
				break;
				
				//END ___FeatureID_objectVersion

			case ___FeatureID_owner:
				//BEGIN ___FeatureID_owner
				
				oReturn = getOwner();
				break;
				
				//END ___FeatureID_owner

			case ___FeatureID_icon:
				//BEGIN ___FeatureID_icon
				
				oReturn = getIcon();
				break;
				
				//END ___FeatureID_icon

			case ___FeatureID_queryElementType:
				//BEGIN ___FeatureID_queryElementType
				
				oReturn = getQueryElementType();
				break;
				
				//END ___FeatureID_queryElementType

			case ___FeatureID_techname:
				//BEGIN ___FeatureID_techname
				
				oReturn = getTechname();
				break;
				
				//END ___FeatureID_techname

			case ___FeatureID_origin:
				//BEGIN ___FeatureID_origin
				
				oReturn = getOrigin();
				break;
				
				//END ___FeatureID_origin

			case ___FeatureID_name:
				//BEGIN ___FeatureID_name
				
				oReturn = getName();
				break;
				
				//END ___FeatureID_name

			case ___FeatureID_visibility:
				//BEGIN ___FeatureID_visibility
				
				oReturn = getVisibility();
				break;
				
				//END ___FeatureID_visibility

			case ___FeatureID_isAbstract:
				//BEGIN ___FeatureID_isAbstract
				
				oReturn = new Boolean(isAbstract());
				break;
				
				//END ___FeatureID_isAbstract

			case ___FeatureID_lastChangedBy:
				//BEGIN ___FeatureID_lastChangedBy
				
				oReturn = getLastChangedBy();
				break;
				
				//END ___FeatureID_lastChangedBy

			case ___FeatureID_responsible:
				//BEGIN ___FeatureID_responsible
				
				oReturn = getResponsible();
				break;
				
				//END ___FeatureID_responsible

			case ___FeatureID_softwarePackage:
				//BEGIN ___FeatureID_softwarePackage
				
				oReturn = getSoftwarePackage();
				break;
				
				//END ___FeatureID_softwarePackage

			case ___FeatureID_dependsOn:
				//BEGIN ___FeatureID_dependsOn
				
				oReturn = getDependsOn();
				break;
				
				//END ___FeatureID_dependsOn

			case ___FeatureID_usedBy:
				//BEGIN ___FeatureID_usedBy
				
				oReturn = getUsedBy();
				break;
				
				//END ___FeatureID_usedBy

			case ___FeatureID_sendDataTo:
				//BEGIN ___FeatureID_sendDataTo
				
				oReturn = getSendDataTo();
				break;
				
				//END ___FeatureID_sendDataTo

			case ___FeatureID_receiveDataFrom:
				//BEGIN ___FeatureID_receiveDataFrom
				
				oReturn = getReceiveDataFrom();
				break;
				
				//END ___FeatureID_receiveDataFrom

			case ___FeatureID_displayedIn:
				//BEGIN ___FeatureID_displayedIn
				
				oReturn = getDisplayedIn();
				break;
				
				//END ___FeatureID_displayedIn

			case ___FeatureID_objectType:
				//BEGIN ___FeatureID_objectType
				
				oReturn = getObjectType();
				break;
				
				//END ___FeatureID_objectType

			case ___FeatureID_clientDependency:
				//BEGIN ___FeatureID_clientDependency
				
				oReturn = getClientDependency();
				break;
				
				//END ___FeatureID_clientDependency

			case ___FeatureID_constraint:
				//BEGIN ___FeatureID_constraint
				
				oReturn = getConstraint();
				break;
				
				//END ___FeatureID_constraint

			case ___FeatureID_importer:
				//BEGIN ___FeatureID_importer
				
				oReturn = getImporter();
				break;
				
				//END ___FeatureID_importer

			case ___FeatureID_namespace:
				//BEGIN ___FeatureID_namespace
				
				oReturn = getNamespace();
				break;
				
				//END ___FeatureID_namespace

			case ___FeatureID_ownedElement:
				//BEGIN ___FeatureID_ownedElement
				
				oReturn = getOwnedElement();
				break;
				
				//END ___FeatureID_ownedElement

			case ___FeatureID_feature:
				//BEGIN ___FeatureID_feature
				
				oReturn = getFeature();
				break;
				
				//END ___FeatureID_feature

			case ___FeatureID____description:
				//BEGIN ___FeatureID____description
				
				oReturn = get___Description();
				break;
				
				//END ___FeatureID____description

			case ___FeatureID____qualifiedNameOfType:
				//BEGIN ___FeatureID____qualifiedNameOfType
				
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
				
				//END ___FeatureID____qualifiedNameOfType

			case ___FeatureID____deployUnit:
				//BEGIN ___FeatureID____deployUnit
				
				oReturn = get___DeployUnit();
				break;
				
				//END ___FeatureID____deployUnit

			default:
				throw new InvalidCallException (featureName, null, "refSetValue()");
				
		}		
		// Null here can mean an unset attribute, an unloaded text or an unlinked single-valued
		// association.
		return oReturn;
	}

	/**
	 * No operations are implemented: after the connection check, every name and argument list
	 * yields null.
	 */
	public Object refInvokeOperation(String requestedOperation, List args)
		throws RefException
	{
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies attribute state from any object implementing the OpenHubDestination interface after
	 * the superclass copy; other types get only the superclass part. Values are read through o's
	 * getters, so o's connection must be open.
	 */
	public void ___copy(IMMRInstance o)
	{
		super.___copy(o);
		
		if (o instanceof com.sap.ip.bi.whm.OpenHubDestination) {
	    		if (__textShort == null)  {
	    		    __textShort = new HashMap();
	    		}	
	    		// Clearing before putAll makes the copy replace this object's texts instead of
	    		// merging, so languages absent in o disappear here.
	    		__textShort.clear();
	    		__textShort.putAll(((com.sap.ip.bi.whm.OpenHubDestination) o).getTextShortAllLanguages());
	    		if (__textLong == null)  {
	    		    __textLong = new HashMap();
	    		}	
	    		__textLong.clear();
	    		__textLong.putAll(((com.sap.ip.bi.whm.OpenHubDestination) o).getTextLongAllLanguages());
			// Kind values are assigned by reference, so both objects share the same kind instances
			// afterwards, without a set___ImmediateComposite call.
			__tlogo = ((com.sap.ip.bi.whm.OpenHubDestination) o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.whm.OpenHubDestination) o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.whm.OpenHubDestination) o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.whm.OpenHubDestination) o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.whm.OpenHubDestination) o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.whm.OpenHubDestination) o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.whm.OpenHubDestination) o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.whm.OpenHubDestination) o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.whm.OpenHubDestination) o).getObjectVersion();
			__owner = ((com.sap.ip.bi.whm.OpenHubDestination) o).getOwner();
			__icon = ((com.sap.ip.bi.whm.OpenHubDestination) o).getIcon();
			__queryElementType = ((com.sap.ip.bi.whm.OpenHubDestination) o).getQueryElementType();
			__techname = ((com.sap.ip.bi.whm.OpenHubDestination) o).getTechname();
			__origin = ((com.sap.ip.bi.whm.OpenHubDestination) o).getOrigin();
			__name = ((com.sap.ip.bi.whm.OpenHubDestination) o).getName();
			__visibility = ((com.sap.ip.bi.whm.OpenHubDestination) o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.whm.OpenHubDestination) o).isAbstract();
		}
	}

	/**
	 * Deletes this object and its dependents in a fixed order. It flags the repository as
	 * deleting, clears both texts for the current language, and collects owned elements and
	 * features. It then deletes each collected object and removes its links, removes this object's
	 * links, deletes the instance from its class and clears the flag.
	 */
	public void refDelete()
	{
		((Repository) get___Repository()).setRefDeleteRunning(true);

		// Work list of objects whose links must be removed; this object is appended last so its
		// dependents are handled first.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;

		// texts are plain strings; only composite ref objects are collected for deletion
		Object text = refGetValue ("textShort");
 		if (text instanceof javax.jmi.reflect.RefObject) {
		 	list.add(text);
		}
		// Stores null under the current language; texts in other languages stay in the map.
		refSetValue ("textShort",null);

		text = refGetValue ("textLong");
 		if (text instanceof javax.jmi.reflect.RefObject) {
		 	list.add(text);
		}
		refSetValue ("textLong",null);

		Collection c = null;

		// Elements are copied into the work list before any deletion, so the deletions run over a
		// separate list rather than the container's.
		c = (Collection) refGetValue ("ownedElement");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			// Null entries in the container list are skipped.
			if (ro != null) {
				list.add(ro);
			}
		}
		c = (Collection) refGetValue ("feature");
		i = c.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) {
				list.add(ro);
			}
		}
		list.add(this);

		i = list.iterator();
		while (i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject) i.next();
			if ((ro != null)) {
				// Other collected objects delete themselves through their own refDelete; calling
				// it on this object here would recurse into this method again.
				if (!(ro.equals(this))) {
					ro.refDelete();
				}		
				// Links are removed for every collected object, this one included.
				get___Repository().removeAllLinks(ro);		
			}
		}

		// The cast below requires the class object to implement IRefClass, which then drops this
		// instance.
		RefClass rcl = refClass();
		((IRefClass) rcl).deleteInstance(this);

		((Repository) get___Repository()).setRefDeleteRunning(false);
	}

	/**
	 * Groups the language-dependent texts: descriptions under ___description, and the live
	 * textShort and textLong maps under their feature names.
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
	 * After rebinding this object, passes the repository on to each kind value that is itself an
	 * IMMRInstance, so composites follow their owner.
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
	 * Clears transient data here and in the same five kind-valued fields that set___Repository
	 * forwards to.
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
	 * Snapshot of the non-text attributes keyed by feature name, with booleans boxed; the texts
	 * come from get___AllTextsLanguageDependent instead. Because it reads through the getters, the
	 * connection must be open.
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

	/**
	 * Adds the names treated as transient: every association plus the five kind-valued attributes;
	 * the texts and the plain string or boolean attributes are not listed.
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
		transientFields.add("feature");
	}
}
