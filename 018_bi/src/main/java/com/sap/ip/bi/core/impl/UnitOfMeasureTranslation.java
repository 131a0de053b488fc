/*
 * Represents one repository object with plain attributes, per-language texts and links to other
 * objects, and lets callers read and write all of them either through typed accessors or by
 * feature name. Plain attributes and enumeration-like kinds live in fields. The two texts live in
 * maps keyed by the language code of the repository connection's locale, and are filled lazily
 * from the repository. Links are not stored here at all: each association accessor asks the
 * repository's associations container, passing this object and an association id string. The
 * name-based entry points refSetValue and refGetValue turn a feature name into a numeric id
 * through a static map that is built on first use, then switch on that id. refDelete uses
 * refGetValue and refSetValue to gather and delete contained objects before deleting this one.
 */
package com.sap.ip.bi.core.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectStatusKindEnum;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.ObjectVersionKindEnum;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.OriginKindEnum;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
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
 * Every public accessor first calls assertConnectionOpen, so the repository connection must be
 * open before any attribute, text or link is touched. Public setters do nothing in the read-only
 * state; otherwise they set the state to changed and record the attribute name for the repository.
 */
public class UnitOfMeasureTranslation extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.core.UnitOfMeasureTranslation
{
    /**
     * Fixed serialization id, checked against the class when a serialized instance is read back.
     */
    static final long serialVersionUID = 353138798L;
    /**
     * Default Constructor
     */  
	public UnitOfMeasureTranslation()
	{
		super();
		// ___init runs after the superclass constructor in every constructor, so each instance
		// carries its type name and meta-object id before any other call.
		___init();
	}
	/**
	 * Constructor
	 */
    public UnitOfMeasureTranslation(IRepository repository)
    {
        super(repository);
        // Same as the default constructor, but the instance is attached to the given repository,
        // which the text accessors and every association accessor need.
        ___init();
    }
	
	/** 
	 * Attribute textShort
	 */ 
  public String getTextShort()
	{
		// Gets the short text for the current connection language. It looks in the cache first; on
		// a miss it loads every text the repository holds for this object's id in that language.
		// It caches the short text and feeds each loaded attribute through refSetValue. The result
		// is null when there is no repository or the repository has no short text for that
		// language.
		assertConnectionOpen("___createInstance(...)");

		if( get___Repository() != null )
		{
	        // The cache key is the ISO language code of the connection locale, for example "de"
	        // for a German locale or "en" for an English one, so one object keeps one entry per
	        // language.
	        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    	    String desc = (String) __textShort.get(langu);

        	// HashMap.get gives null both for a missing key and for a key stored with a null
        	// value, so a language whose text is null is queried again on every call.
        	if(desc == null)
        	{
            	// read all texts for this object
            	Map map = get___Repository().selectTexts (getMmrId(), langu);
            
            	// Make a loop over map with explanatory texts
            	Iterator iter = map.keySet().iterator();
            	while( iter.hasNext() )
            	{
                	String atrName = (String) iter.next();
                	String txt = (String) map.get(atrName);
                	// compareTo returning 0 means an exact, case-sensitive match on the attribute
                	// name.
                	if( atrName.compareTo("textShort") == 0 )
	                {
    	                desc = txt;
        	            __textShort.put( langu, desc );
            	    }
                	// Every name returned by the repository goes through refSetValue, including
                	// the long text. For "textShort" and "textLong" that call stores the text
                	// under the current language and also sets the state to changed. A name that
                	// is not in the feature map makes refSetValue throw InvalidCallException.
                	refSetValue( atrName, txt );
	            }
    	    }

        	return desc;
        }
        // Without a repository there is no language to look up, so nothing is read from the cache
        // either.
        return null;
	}
  /**
   * Returns a Map with attribute values per language.
   */
	public Map getTextShortAllLanguages() throws JmiException
	{
 		// Returns the live cache map, not a copy, so a change a caller makes to it changes this
 		// object's short texts directly. Unlike getTextShort, it triggers no load from the
 		// repository.
 		return __textShort;
	}
  public Map get__textShort()
  {
    // Same live map as getTextShortAllLanguages, without the JmiException in the signature.
    return __textShort;
  }

  public void set__textShort(Map data)
  {
    // putAll merges: languages in data overwrite or add entries, languages not in data keep their
    // old text, and a null map is ignored. Unlike setTextShort, there is no connection check,
    // state change or changed-name record.
    if( data != null )
      __textShort.putAll(data);
  }

  public void setTextShort( String newValue )
	{
		// Writes the short text for the current language only; other languages in the map are
		// untouched.
		assertConnectionOpen("___createInstance(...)");

		// In the read-only state the call is silently ignored, with no exception.
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}

    // Rebuilds the map if the field was set to null, so the put below cannot fail.
    if( __textShort == null )
    {
      __textShort = new HashMap();
    }

    // Without a repository no language is known, so the text is dropped and the state is left
    // alone, but the attribute name is still recorded below.
    if( get___Repository() != null )
    {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textShort.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }

    add___AttributeNamesChanged("textShort");
  }
	/**
	 * Maps language code to short text, for example "en" to one string and "de" to another. It is
	 * filled by setTextShort, by lazy loading, by set__textShort and by ___copy.
	 */
	protected Map __textShort = new HashMap();  
  /** 
	 * Attribute textLong
	 */ 
	public String getTextLong()
	{
		// Works the same way as getTextShort, but for the long text and its own cache. A load
		// triggered here also fills the short-text cache, because every returned attribute passes
		// through refSetValue.
		assertConnectionOpen("___createInstance(...)");

		if( get___Repository() != null )
		{
	        // The language code from the connection locale is the cache key, as for the short
	        // text.
	        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
    	    String desc = (String) __textLong.get(langu);

        	// A stored null value reads the same as a missing key here, so it leads to another
        	// repository query.
        	if(desc == null)
        	{
            	// read all texts for this object
            	Map map = get___Repository().selectTexts (getMmrId(), langu);
            
            	// Make a loop over map with explanatory texts
            	Iterator iter = map.keySet().iterator();
            	while( iter.hasNext() )
            	{
                	String atrName = (String) iter.next();
                	String txt = (String) map.get(atrName);
                	// Only the exact name "textLong" becomes the return value; the other names are
                	// still applied through refSetValue below.
                	if( atrName.compareTo("textLong") == 0 )
	                {
    	                desc = txt;
        	            __textLong.put( langu, desc );
            	    }
                	// This also sets the state to changed, because refSetValue marks every text it
                	// stores.
                	refSetValue( atrName, txt );
	            }
    	    }

        	return desc;
        }
        // With no repository the long text cannot be resolved and null is returned.
        return null;
	}
  /**
   * Returns a Map with attribute values per language.
   */
	public Map getTextLongAllLanguages() throws JmiException
	{
 		// Returns the live long-text map; a change a caller makes to it changes this object.
 		return __textLong;
	}
  public Map get__textLong()
  {
    // Same live map as getTextLongAllLanguages.
    return __textLong;
  }

  public void set__textLong(Map data)
  {
    // Merges the given languages into the existing map; null input leaves the map unchanged.
    if( data != null )
      __textLong.putAll(data);
  }

  public void setTextLong( String newValue )
	{
		// Mirrors setTextShort: it writes only the current language and is ignored in the
		// read-only state.
		assertConnectionOpen("___createInstance(...)");

		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}

    // Recreates the map if it was nulled, so the put cannot throw.
    if( __textLong == null )
    {
      __textLong = new HashMap();
    }

    // The text is stored and the state changed only when a repository supplies the language; the
    // name is recorded either way.
    if( get___Repository() != null )
    {
      String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
      __textLong.put(langu, newValue);
      set___State(StateEnum.STATE_CHANGED);
    }

    add___AttributeNamesChanged("textLong");
  }
	/**
	 * Maps language code to long text, in the same layout as the short-text map.
	 */
	protected Map __textLong = new HashMap();  
  /** 
	 * Attribute tlogo
	 */ 
	public TlogoKind getTlogo()
	{
		assertConnectionOpen("___createInstance(...)");
		// Returns the field as it stands, with no loading and no null substitution.
		return __tlogo;
	}
	/**
	 * Follows the common setter pattern: connection check, ignored when read-only, store, mark
	 * changed, record the name for the repository.
	 */
	public void setTlogo(TlogoKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("tlogo");
	}
	/**
	 * Listed as a composite in ___getFieldsTransient. When it is an IMMRInstance, set___Repository
	 * and clearTransientAttributes pass on to it.
	 */
	protected TlogoKind __tlogo;  
  public String get__tlogo()
  {
  	// The string form is toString of the kind; null stays null rather than becoming "null".
  	if (__tlogo == null) return null;
  	return __tlogo.toString();
  }

  public void set__tlogo(String value)
  {
  	// The reverse of get__tlogo: the string is resolved by name through TlogoKindEnum.forName.
  	// Like the other double-underscore setters, it skips the connection check, the read-only check
  	// and change tracking.
  	__tlogo = TlogoKindEnum.forName(value);
  }

  /** 
	 * Attribute originalLanguage
	 */ 
	public String getOriginalLanguage()
	{
		assertConnectionOpen("___createInstance(...)");
		// The plain attribute getters return the stored field unchanged after the connection
		// check.
		return __originalLanguage;
	}
	public void setOriginalLanguage(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		// The assignment, the changed state and the recorded name always go together, so the
		// repository sees which attribute to write.
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("originalLanguage");
	}
	protected String __originalLanguage = null;  
  /** 
	 * Attribute generated
	 */ 
	public boolean isGenerated()
	{
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	public void setGenerated(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("generated");
	}
	/**
	 * A primitive, so an unset value reads as false.
	 */
	protected boolean __generated = false;  
  /** 
	 * Attribute contentRelease
	 */ 
	public String getContentRelease()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}
	public void setContentRelease(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__contentRelease = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentRelease");
	}
	protected String __contentRelease = null;  
  /** 
	 * Attribute contentTimeStamp
	 */ 
	public String getContentTimeStamp()
	{
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}
	public void setContentTimeStamp(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__contentTimeStamp = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("contentTimeStamp");
	}
	protected String __contentTimeStamp = null;  
  /** 
	 * Attribute componentBct
	 */ 
	public String getComponentBct()
	{
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}
	public void setComponentBct(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__componentBct = newValue;
		set___State(StateEnum.STATE_CHANGED);
		// The recorded name is "componentBCT" with upper-case letters, matching the feature-map
		// key and the key in get___AttributesValues. All three must stay in step, or name-based
		// access and change tracking will disagree.
		add___AttributeNamesChanged("componentBCT");
	}
	protected String __componentBct = null;  
  /** 
	 * Attribute lastChangeAt
	 */ 
	public String getLastChangeAt()
	{
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}
	public void setLastChangeAt(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__lastChangeAt = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("lastChangeAt");
	}
	protected String __lastChangeAt = null;  
  /** 
	 * Attribute objectStatus
	 */ 
	public ObjectStatusKind getObjectStatus()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}
	public void setObjectStatus(ObjectStatusKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		// Set by reference; unlike the full constructor and refSetValue, this setter does not
		// register this object as the kind's immediate composite.
		__objectStatus = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectStatus");
	}
	protected ObjectStatusKind __objectStatus = null; 
  public String get__objectStatus()
  {
  	// Null stays null; otherwise the kind's toString gives the stored string.
  	if (__objectStatus == null) return null;
  	return __objectStatus.toString();
  }

  public void set__objectStatus(String value)
  {
  	// Resolves the stored string back to a kind through ObjectStatusKindEnum.forName, with no
  	// change tracking.
  	__objectStatus = ObjectStatusKindEnum.forName(value);
  }

  /** 
	 * Attribute objectVersion
	 */ 
	public ObjectVersionKind getObjectVersion()
	{
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}
	public void setObjectVersion(ObjectVersionKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__objectVersion = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("objectVersion");
	}
	protected ObjectVersionKind __objectVersion;  
  public String get__objectVersion()
  {
  	if (__objectVersion == null) return null;
  	// String form of the version kind for storage, or null when none is set.
  	return __objectVersion.toString();
  }

  public void set__objectVersion(String value)
  {
  	// Resolves a version kind by name; it is the reverse of get__objectVersion.
  	__objectVersion = ObjectVersionKindEnum.forName(value);
  }

  /** 
	 * Attribute owner
	 */ 
	public String getOwner()
	{
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}
	public void setOwner(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__owner = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("owner");
	}
	protected String __owner = null;  
  /** 
	 * Attribute icon
	 */ 
	public String getIcon()
	{
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}
	public void setIcon(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__icon = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("icon");
	}
	protected String __icon = null;  
  /** 
	 * Attribute queryElementType
	 */ 
	public String getQueryElementType()
	{
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}
	public void setQueryElementType(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__queryElementType = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("queryElementType");
	}
	protected String __queryElementType = null;  
  /** 
	 * Attribute techname
	 */ 
	public String getTechname()
	{
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}
	public void setTechname(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__techname = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("techname");
	}
	protected String __techname = null;  
  /** 
	 * Attribute origin
	 */ 
	public OriginKind getOrigin()
	{
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}
	public void setOrigin(OriginKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__origin = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("origin");
	}
	protected OriginKind __origin = null; 
  public String get__origin()
  {
  	if (__origin == null) return null;
  	// String form of the origin kind, or null when none is set.
  	return __origin.toString();
  }

  public void set__origin(String value)
  {
  	// Resolves the origin kind by name through OriginKindEnum.forName.
  	__origin = OriginKindEnum.forName(value);
  }

  /** 
	 * Attribute name
	 */ 
	public String getName()
	{
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	public void setName(String newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__name = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("name");
	}
	protected String __name = null;  
  /** 
   * Metamodel-specific getter for the attribute name.
   */ 
	protected String get___NameMetamodelSpecific()
	{
		// Returns the field directly without the connection check that getName performs, so it can
		// be called while the connection is closed.
		return __name;
	}
  /** 
	 * Attribute visibility
	 */ 
	public VisibilityKind getVisibility()
	{
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	public void setVisibility(VisibilityKind newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("visibility");
	}
	protected VisibilityKind __visibility;  
  public String get__visibility()
  {
  	if (__visibility == null) return null;
  	// String form of the visibility kind, or null when none is set.
  	return __visibility.toString();
  }

  public void set__visibility(String value)
  {
  	// Resolves the visibility by name through VisibilityKindEnum.forName.
  	__visibility = VisibilityKindEnum.forName(value);
  }

  /** 
	 * Attribute isAbstract
	 */ 
	public boolean isAbstract()
	{
		assertConnectionOpen("___createInstance(...)");
		// Getter for the abstract flag; false unless it has been set.
		return __isAbstract;
	}
	public void setAbstract(boolean newValue)
	{
		assertConnectionOpen("___createInstance(...)");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged("isAbstract");
	}
	protected boolean __isAbstract = false;  
  /** 
	 * Association lastChangedBy
	 */ 
	public User getLastChangedBy()
	{
		assertConnectionOpen("getLastChangedBy");
		// Single-valued link: the container returns every partner linked to this object under the
		// association id. Only the first is returned, and the result is null when the list is null
		// or empty.
		List list = get___Repository().getAssociationsContainer().querySecondEnd ( "06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this );
		java.lang.Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		// The cast assumes the container only holds User partners under this association id; any
		// other type throws ClassCastException.
		return (User) o;
	}
	public void setLastChangedBy(User newValue)
	{
		assertConnectionOpen("setLastChangedBy");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		// Adds a link with the new partner first and this object second, the same end the getter
		// queries with. Whether an older link is replaced is up to the container.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
	}
	/** 
	 * Association responsible
	 */ 
	public User getResponsible()
	{
		assertConnectionOpen("getResponsible");
		// Same single-valued lookup as getLastChangedBy, but under its own association id.
		List list = get___Repository().getAssociationsContainer().querySecondEnd ( "4ADC4DC5-3A6E-4132-31EB-F959C6AF", this );
		java.lang.Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (User) o;
	}
	public void setResponsible(User newValue)
	{
		assertConnectionOpen("setResponsible");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		// Links the given user with this object in the second position, matching the end
		// getResponsible queries.
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
	}
	/** 
	 * Association softwarePackage
	 */ 
	public SoftwarePackage getSoftwarePackage()
	{
		assertConnectionOpen("getSoftwarePackage");
		// Returns the first package linked under this association id, or null when there is none.
		List list = get___Repository().getAssociationsContainer().querySecondEnd ( "7B4CB068-64DF-45FE-00F0-E3D2E446", this );
		java.lang.Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (SoftwarePackage) o;
	}
	public void setSoftwarePackage(SoftwarePackage newValue)
	{
		assertConnectionOpen("setSoftwarePackage");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		// Links the package to this object; the read-only state is checked first, as in the
		// attribute setters.
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
	}
	/** 
	 * Association dependsOn
	 */ 
	public Collection getDependsOn()
	{
		assertConnectionOpen("getDependsOn");
		// Multi-valued link. In the read-only state the container's list is wrapped in
		// UnmodifiableList; otherwise the list is returned directly, and refSetValue adds to it
		// through addAll.
		List list = get___Repository().getAssociationsContainer().querySecondEnd ( "A8A4E8D7-EF41-4722-2426-9347FF36", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association usedBy
	 */ 
	public Collection getUsedBy()
	{
		assertConnectionOpen("getUsedBy");
		// Uses the same association id as getDependsOn but queries the first end, so it returns
		// the partners on the opposite side of the same kind of link.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "A8A4E8D7-EF41-4722-2426-9347FF36", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association sendDataTo
	 */ 
	public Collection getSendDataTo()
	{
		assertConnectionOpen("getSendDataTo");
		// Uses its own association id; getReceiveDataFrom reads the other end of the same id.
		List list = get___Repository().getAssociationsContainer().querySecondEnd ( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association receiveDataFrom
	 */ 
	public Collection getReceiveDataFrom()
	{
		assertConnectionOpen("getReceiveDataFrom");
		// The opposite end of the association used by getSendDataTo.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association displayedIn
	 */ 
	public Collection getDisplayedIn()
	{
		assertConnectionOpen("getDisplayedIn");
		// Queries the first end of its association; it is wrapped when read-only like the other
		// collections.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "EF32E944-DB8F-4E51-2A71-A36DB77A", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association objectType
	 */ 
	public com.sap.ip.bi.core.TlogoObjectType getObjectType()
	{
		assertConnectionOpen("getObjectType");
		// Single-valued lookup of the object type; null when no link exists.
		List list = get___Repository().getAssociationsContainer().querySecondEnd ( "0A78DA13-E03E-4C73-0495-EDBA9D12", this );
		java.lang.Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
	{
		assertConnectionOpen("setObjectType");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		// Adds the object-type link with this object in the second position, matching
		// getObjectType.
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
	}
	/** 
	 * Association clientDependency
	 */ 
	public Collection getClientDependency()
	{
		assertConnectionOpen("getClientDependency");
		// Multi-valued lookup through queryFirstEnd under its association id.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "3324DF486388EE7CF6FA6E67255CC16F", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association constraint
	 */ 
	public Collection getConstraint()
	{
		assertConnectionOpen("getConstraint");
		// Multi-valued lookup through queryFirstEnd; wrapped in the read-only state.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "E4CA6937DCEC88F89772945D6B256E1F", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association importer
	 */ 
	public Collection getImporter()
	{
		assertConnectionOpen("getImporter");
		// Multi-valued lookup through queryFirstEnd under its own association id.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "4F7D5955C92F2AE023592EA6FEA7F1A2", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association namespace
	 */ 
	public Namespace getNamespace()
	{
		assertConnectionOpen("getNamespace");
		// Unlike the other single-valued getters, this one queries the first end. The same
		// association id read from the second end gives getOwnedElement.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "4DC871F51C292007848254BD1D27EC2D", this );
		java.lang.Object o = null;
		if ( list != null && list.size() > 0 )
			o = list.iterator().next();
		return (Namespace) o;
	}
	public void setNamespace(Namespace newValue)
	{
		assertConnectionOpen("setNamespace");
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return; 
		}
		// This object goes first and the namespace second, the reverse of the other link setters,
		// to match the first-end query in getNamespace.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
	}
	/** 
	 * Association ownedElement
	 */ 
	public Collection getOwnedElement()
	{
		assertConnectionOpen("getOwnedElement");
		// Returns the objects at the other end of the namespace association, so an object whose
		// namespace is this one appears here. refDelete deletes each of them.
		List list = get___Repository().getAssociationsContainer().querySecondEnd ( "4DC871F51C292007848254BD1D27EC2D", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
	/** 
	 * Association feature
	 */ 
	public List getFeature()
	{
		assertConnectionOpen("getFeature");
		// Returns a List rather than a Collection. refDelete also deletes each element of this
		// list.
		List list = get___Repository().getAssociationsContainer().queryFirstEnd ( "9DA0467C0EC8F099629FBB59CA6B7C6D", this );
		if (   StateEnum.STATE_READ_ONLY.equals(get___State()))
		{
			return new UnmodifiableList(list);
		} 
		return list;
	}
  public UnitOfMeasureTranslation(IRepository repository, java.lang.String    textShort, java.lang.String    textLong, com.sap.ip.bi.core.TlogoKind    tlogo, java.lang.String    originalLanguage, boolean    generated, java.lang.String    contentRelease, java.lang.String    contentTimeStamp, java.lang.String    componentBct, java.lang.String    lastChangeAt, com.sap.ip.bi.core.ObjectStatusKind    objectStatus, com.sap.ip.bi.core.ObjectVersionKind    objectVersion, java.lang.String    owner, java.lang.String    icon, java.lang.String    queryElementType, java.lang.String    techname, com.sap.ip.bi.core.OriginKind    origin, java.lang.String    name, org.omg.cwm.objectmodel.core.VisibilityKind    visibility, boolean    isAbstract)
  {
    // Fills every attribute in one step. The repository must already be usable here, because both
    // texts are stored under the connection language.
    super(repository);
    ___init();
    // The short and long texts each become a single entry under the current language; other
    // languages start out empty.
    __textShort.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
    __textLong.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
    __tlogo= tlogo;
    // A kind that is itself an IMMRInstance is told that this object is its immediate composite,
    // as refSetValue does when it assigns the same kinds.
    if (tlogo instanceof IMMRInstance) {((IMMRInstance)tlogo).set___ImmediateComposite(this);};
    __originalLanguage = originalLanguage;
    __generated = generated;
    __contentRelease = contentRelease;
    __contentTimeStamp = contentTimeStamp;
    __componentBct = componentBct;
    __lastChangeAt = lastChangeAt;
    __objectStatus= objectStatus;
    if (objectStatus instanceof IMMRInstance) {((IMMRInstance)objectStatus).set___ImmediateComposite(this);};
    __objectVersion= objectVersion;
    if (objectVersion instanceof IMMRInstance) {((IMMRInstance)objectVersion).set___ImmediateComposite(this);};
    __owner = owner;
    __icon = icon;
    __queryElementType = queryElementType;
    __techname = techname;
    __origin= origin;
    if (origin instanceof IMMRInstance) {((IMMRInstance)origin).set___ImmediateComposite(this);};
    __name = name;
    __visibility= visibility;
    if (visibility instanceof IMMRInstance) {((IMMRInstance)visibility).set___ImmediateComposite(this);};
    __isAbstract = isAbstract;
  }
        
    //////
		// implementation of method ___init() required by RefObject
		//////
		private void ___init()
		{
			// Fills the type descriptors the base class reads: the qualified type name
			// bi.core.UnitOfMeasureTranslation, the meta-object id and the path of the enclosing
			// package.
			___generatorVersion = "2.4.0";
			// mm specific infos
		   ___qualifiedNameOfType = new String[] {"bi", "core", "UnitOfMeasureTranslation"};
		   ___mofIdMetaObject = "6D6117039FE81F0EF4E928EDEC1C0213";
			___qualifiedNameImmediatePackage = new String[] {"bi", "core"};
		}
		
		public IMMRInstance ___clone() {
			// The copy is created in the same repository and given this object's MMR id before
			// ___copy transfers the field values. Links live in the associations container, which
			// is queried with the object itself, so they are not copied here.
			IMMRInstance mmri = new UnitOfMeasureTranslation( get___Repository() );
  			mmri.setMmrId(getMmrId());
			mmri.___copy(this);
			return mmri;
		}
		
    		//////
		// implementation of 'throwsConstraintViolations()' method required by IMMRInstance
		//////

		/**
		 * if this class has invariants, return true. Else return false.
		 */
		public boolean throwsConstraintViolations() 
		{
	
			// Answers true for this class.
			return true;
		}
			//////
		// implementation of 'set___MofIdMetaObject()' method required by IMMRInstance
		//////

		public void set___MofIdMetaObject( String mofIdMetaObject ) 
		{
		}
		
	//////
  // Features-IDs
	//////
	private static transient Map ___mapFeatureId = null;

	/**
	 * Numeric feature ids used as switch labels in refSetValue and refGetValue. They run from 0 to
	 * 36 without gaps. The values must stay distinct and agree with the names in
	 * initFeatureConstants.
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
	public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;
	
	/**
	 * Builds the static name-to-id map once, when it is still null. All instances share the
	 * result, and both name-based entry points call this before looking up a name.
	 */
	public void initFeatureConstants()
	{
		if( ___mapFeatureId == null )
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put ("textShort", new java.lang.Integer(___FeatureID_textShort)); 
			// Each "AllLanguages" name shares its text's id; refGetValue tells the two names apart
			// by string comparison.
			___mapFeatureId.put ("textShortAllLanguages", new java.lang.Integer(___FeatureID_textShort)); 
			___mapFeatureId.put ("textLong", new java.lang.Integer(___FeatureID_textLong)); 
			___mapFeatureId.put ("textLongAllLanguages", new java.lang.Integer(___FeatureID_textLong)); 
			___mapFeatureId.put ("tlogo", new java.lang.Integer(___FeatureID_tlogo)); 
			___mapFeatureId.put ("originalLanguage", new java.lang.Integer(___FeatureID_originalLanguage)); 
			___mapFeatureId.put ("generated", new java.lang.Integer(___FeatureID_generated)); 
			___mapFeatureId.put ("contentRelease", new java.lang.Integer(___FeatureID_contentRelease)); 
			___mapFeatureId.put ("contentTimeStamp", new java.lang.Integer(___FeatureID_contentTimeStamp)); 
			// The key is "componentBCT", matching what setComponentBct records, so a lookup of
			// "componentBct" with a lower-case "ct" fails.
			___mapFeatureId.put ("componentBCT", new java.lang.Integer(___FeatureID_componentBct)); 
			___mapFeatureId.put ("lastChangeAt", new java.lang.Integer(___FeatureID_lastChangeAt)); 
			___mapFeatureId.put ("objectStatus", new java.lang.Integer(___FeatureID_objectStatus)); 
			___mapFeatureId.put ("objectVersion", new java.lang.Integer(___FeatureID_objectVersion)); 
			___mapFeatureId.put ("owner", new java.lang.Integer(___FeatureID_owner)); 
			___mapFeatureId.put ("icon", new java.lang.Integer(___FeatureID_icon)); 
			___mapFeatureId.put ("queryElementType", new java.lang.Integer(___FeatureID_queryElementType)); 
			___mapFeatureId.put ("techname", new java.lang.Integer(___FeatureID_techname)); 
			___mapFeatureId.put ("origin", new java.lang.Integer(___FeatureID_origin)); 
			___mapFeatureId.put ("name", new java.lang.Integer(___FeatureID_name)); 
			___mapFeatureId.put ("visibility", new java.lang.Integer(___FeatureID_visibility)); 
			___mapFeatureId.put ("isAbstract", new java.lang.Integer(___FeatureID_isAbstract)); 
			___mapFeatureId.put ("lastChangedBy", new java.lang.Integer(___FeatureID_lastChangedBy)); 
			___mapFeatureId.put ("responsible", new java.lang.Integer(___FeatureID_responsible)); 
			___mapFeatureId.put ("softwarePackage", new java.lang.Integer(___FeatureID_softwarePackage)); 
			___mapFeatureId.put ("dependsOn", new java.lang.Integer(___FeatureID_dependsOn)); 
			___mapFeatureId.put ("usedBy", new java.lang.Integer(___FeatureID_usedBy)); 
			___mapFeatureId.put ("sendDataTo", new java.lang.Integer(___FeatureID_sendDataTo)); 
			___mapFeatureId.put ("receiveDataFrom", new java.lang.Integer(___FeatureID_receiveDataFrom)); 
			___mapFeatureId.put ("displayedIn", new java.lang.Integer(___FeatureID_displayedIn)); 
			___mapFeatureId.put ("objectType", new java.lang.Integer(___FeatureID_objectType)); 
			___mapFeatureId.put ("clientDependency", new java.lang.Integer(___FeatureID_clientDependency)); 
			___mapFeatureId.put ("constraint", new java.lang.Integer(___FeatureID_constraint)); 
			___mapFeatureId.put ("importer", new java.lang.Integer(___FeatureID_importer)); 
			___mapFeatureId.put ("namespace", new java.lang.Integer(___FeatureID_namespace)); 
			___mapFeatureId.put ("ownedElement", new java.lang.Integer(___FeatureID_ownedElement)); 
			___mapFeatureId.put ("feature", new java.lang.Integer(___FeatureID_feature)); 
			// These three names lead to the base-class description, qualified type name and deploy
			// unit, not to fields of this class.
			___mapFeatureId.put ("___description", new java.lang.Integer(___FeatureID____description));
			___mapFeatureId.put ("___qualifiedNameOfType", new java.lang.Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put ("___deployUnit", new java.lang.Integer(___FeatureID____deployUnit));
		}
	}
	
	//////
 	// implementation methods required by RefObject
	//////
	public void refSetValue (String featureName, java.lang.Object value)
	{	
		// Sets a feature by name. Unlike the public setters, the attribute cases ignore the
		// read-only state and record no changed name, though each still sets the state to changed.
		// Single-valued links go through their public setters, and multi-valued links are added to
		// the live list.
		assertConnectionOpen("refSetValue(...)");
	
		// A null name is rejected before the map lookup.
		if ( featureName == null )
			throw new InvalidNameException(featureName);
		// Must come before the lookup, because the shared map stays null until the first call.
		initFeatureConstants();
		
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		// A name missing from the map throws before the switch, so the default branch is not
		// reached for unknown names.
		if( featureId == null )
			throw new InvalidCallException(featureName, null, "refSetValue()");
	
		
		switch( featureId.intValue() )
		{
			case ___FeatureID_textShort: {
	        // Both "textShort" and "textShortAllLanguages" land here. Either way the value is cast
	        // to String and stored under the current language only.
	        __textShort.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
          set___State(StateEnum.STATE_CHANGED);
          break;
			}
			case ___FeatureID_textLong: {
	        // As for the short text: the value is cast to String and stored for the current
	        // language.
	        __textLong.put( get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
          set___State(StateEnum.STATE_CHANGED);
          break;
			}
			case ___FeatureID_tlogo: { 
				// The getter result is discarded; the call only repeats the connection check
				// before the field is overwritten.
				getTlogo();
				__tlogo = (TlogoKind) value;
				// The new kind is registered with this object as its immediate composite; a null
				// value is stored without that step.
				if (value instanceof IMMRInstance) { ((IMMRInstance)value).set___ImmediateComposite (this); };
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_originalLanguage: { 
				getOriginalLanguage();
				__originalLanguage = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_generated: { 
				isGenerated();
				// The value must be a Boolean; a null value throws NullPointerException when
				// unboxed.
				__generated = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_contentRelease: { 
				getContentRelease();
				__contentRelease = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_contentTimeStamp: { 
				getContentTimeStamp();
				__contentTimeStamp = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_componentBct: { 
				getComponentBct();
				__componentBct = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_lastChangeAt: { 
				getLastChangeAt();
				__lastChangeAt = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_objectStatus: { 
				getObjectStatus();
				__objectStatus = (ObjectStatusKind) value;
				if (value instanceof IMMRInstance) { ((IMMRInstance)value).set___ImmediateComposite (this); };
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_objectVersion: { 
				getObjectVersion();
				__objectVersion = (ObjectVersionKind) value;
				if (value instanceof IMMRInstance) { ((IMMRInstance)value).set___ImmediateComposite (this); };
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_owner: { 
				getOwner();
				__owner = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_icon: { 
				getIcon();
				__icon = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_queryElementType: { 
				getQueryElementType();
				__queryElementType = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_techname: { 
				getTechname();
				__techname = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_origin: { 
				getOrigin();
				__origin = (OriginKind) value;
				if (value instanceof IMMRInstance) { ((IMMRInstance)value).set___ImmediateComposite (this); };
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_name: { 
				getName();
				__name = (String) value;
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_visibility: { 
				getVisibility();
				__visibility = (VisibilityKind) value;
				if (value instanceof IMMRInstance) { ((IMMRInstance)value).set___ImmediateComposite (this); };
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_isAbstract: { 
				isAbstract();
				// Same unboxing rule as for the generated flag: a null value throws.
				__isAbstract = ((Boolean) value).booleanValue();
				set___State(StateEnum.STATE_CHANGED);
				break;
			}
			case ___FeatureID_lastChangedBy : 
        // Goes through the public setter, so in the read-only state this case does nothing.
        setLastChangedBy( (com.sap.ip.bi.businessinformation.User) value);   
        break; 
			case ___FeatureID_responsible : 
        setResponsible( (com.sap.ip.bi.businessinformation.User) value);   
        break; 
			case ___FeatureID_softwarePackage : 
        setSoftwarePackage( (com.sap.ip.bi.softwaredeployment.SoftwarePackage) value);   
        break; 
			case ___FeatureID_dependsOn: {
        // Adds to whatever getDependsOn returns, which is the UnmodifiableList wrapper in the
        // read-only state. The value must be a Collection; elements already present are added
        // again if the list allows it.
        getDependsOn().addAll((Collection) value);
        break;
			}
			case ___FeatureID_usedBy: {
        getUsedBy().addAll((Collection) value);
        break;
			}
			case ___FeatureID_sendDataTo: {
        getSendDataTo().addAll((Collection) value);
        break;
			}
			case ___FeatureID_receiveDataFrom: {
        getReceiveDataFrom().addAll((Collection) value);
        break;
			}
			case ___FeatureID_displayedIn: {
        getDisplayedIn().addAll((Collection) value);
        break;
			}
			case ___FeatureID_objectType : 
        setObjectType( (com.sap.ip.bi.core.TlogoObjectType) value);   
        break; 
			case ___FeatureID_clientDependency: {
        getClientDependency().addAll((Collection) value);
        break;
			}
			case ___FeatureID_constraint: {
        getConstraint().addAll((Collection) value);
        break;
			}
			case ___FeatureID_importer: {
        getImporter().addAll((Collection) value);
        break;
			}
			case ___FeatureID_namespace : 
        setNamespace( (org.omg.cwm.objectmodel.core.Namespace) value);   
        break; 
			case ___FeatureID_ownedElement: {
        getOwnedElement().addAll((Collection) value);
        break;
			}
			case ___FeatureID_feature: {
        // The value is cast to List rather than Collection, matching the return type of
        // getFeature.
        getFeature().addAll((List) value);
        break;
			}
			case ___FeatureID____description: {
        set___Description((String) value);
				break;
			}
			case ___FeatureID____qualifiedNameOfType: {
        // The stored qualified name arrives as one encoded string and is decoded into its parts.
        // It is the reverse of the encoding in refGetValue.
        set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			}
			case ___FeatureID____deployUnit: {
        set___DeployUnit((String) value);
				break;
			}
			// Every id in the map has a case above, so this is reached only if the map and the
			// switch stop matching.
			default : {
 				throw new InvalidCallException(featureName, null, "refSetValue()");
 			}
		}
	}
	
	public java.lang.Object refGetValue (String featureName)
	{
		// Reads a feature by name and returns it as an Object: booleans come back boxed, links as
		// their lists or single partners.
		assertConnectionOpen("refGetValue(...)");
	
		if ( featureName == null )
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		
		java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
		if( featureId == null )
			throw new InvalidCallException(featureName, null, "refGetValue()");
			
		java.lang.Object oReturn = null;
		switch( featureId.intValue() )
		{
			case ___FeatureID_textShort:
				// "textShort" returns the cached entry for the current language without the lazy
				// load getTextShort performs. "textShortAllLanguages" returns the whole live map.
				if( featureName.compareTo("textShort") == 0 )
          oReturn = __textShort.get (get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
		  	else if( featureName.compareTo("textShortAllLanguages") == 0 )
				  oReturn = __textShort;
			break;
			case ___FeatureID_textLong:
				// Same split for the long text: one language from the cache, or the full map.
				if( featureName.compareTo("textLong") == 0 )
          oReturn = __textLong.get (get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
		  	else if( featureName.compareTo("textLongAllLanguages") == 0 )
				  oReturn = __textLong;
			break;
      case ___FeatureID_tlogo : { 
				oReturn = getTlogo();
        break; 
      } 
      case ___FeatureID_originalLanguage : { 
				oReturn = getOriginalLanguage();
        break; 
      } 
      case ___FeatureID_generated : { 
				// Boxed so that the boolean fits the Object return type.
				oReturn = new Boolean(isGenerated());
        break; 
      } 
      case ___FeatureID_contentRelease : { 
				oReturn = getContentRelease();
        break; 
      } 
      case ___FeatureID_contentTimeStamp : { 
				oReturn = getContentTimeStamp();
        break; 
      } 
      case ___FeatureID_componentBct : { 
				oReturn = getComponentBct();
        break; 
      } 
      case ___FeatureID_lastChangeAt : { 
				oReturn = getLastChangeAt();
        break; 
      } 
      case ___FeatureID_objectStatus : { 
				oReturn = getObjectStatus();
        break; 
      } 
      case ___FeatureID_objectVersion : { 
				oReturn = getObjectVersion();
        break; 
      } 
      case ___FeatureID_owner : { 
				oReturn = getOwner();
        break; 
      } 
      case ___FeatureID_icon : { 
				oReturn = getIcon();
        break; 
      } 
      case ___FeatureID_queryElementType : { 
				oReturn = getQueryElementType();
        break; 
      } 
      case ___FeatureID_techname : { 
				oReturn = getTechname();
        break; 
      } 
      case ___FeatureID_origin : { 
				oReturn = getOrigin();
        break; 
      } 
      case ___FeatureID_name : { 
				oReturn = getName();
        break; 
      } 
	 			case ___FeatureID_visibility : { 
				oReturn = getVisibility();
        break; 
      } 
      case ___FeatureID_isAbstract : { 
				oReturn = new Boolean(isAbstract());
        break; 
      } 
			case ___FeatureID_lastChangedBy :
				oReturn = getLastChangedBy();
        break; 
			case ___FeatureID_responsible :
				oReturn = getResponsible();
        break; 
			case ___FeatureID_softwarePackage :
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
			case ___FeatureID_objectType :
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
			case ___FeatureID_namespace :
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
        // Encodes the qualified-name parts back into the single string form that refSetValue
        // decodes.
        oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
        break;
			case ___FeatureID____deployUnit:
        oReturn = get___DeployUnit();
        break;
			default : {
 				throw new InvalidCallException(featureName, null, "refSetValue()");
 			}
		}
		// Null when the looked-up value itself is null.
		return oReturn;
	}
	
	public java.lang.Object refInvokeOperation (String requestedOperation, List args) throws RefException
	{
		// After the connection check the result is null for any operation name and arguments.
		assertConnectionOpen("refInvokeOperation(...)");
		java.lang.Object oReturn = null;
		return oReturn;
  }
  
	public void ___copy (IMMRInstance o) 
	{
		// The base class copies its own state first; the fields of this class are taken from o
		// only when o implements the core interface.
		super.___copy(o);
		if ( o instanceof com.sap.ip.bi.core.UnitOfMeasureTranslation )
		{
			if( __textShort == null )
				__textShort = new HashMap();
			// The maps are cleared and refilled instead of replaced, so this object keeps its own
			// map instances and languages that o lacks do not remain.
			__textShort.clear();
			__textShort.putAll( ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getTextShortAllLanguages() );
			if( __textLong == null )
				__textLong = new HashMap();
			__textLong.clear();
			__textLong.putAll( ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getTextLongAllLanguages() );
			// The remaining values are assigned exactly as o's getters return them, so each call
			// also runs o's connection check.
			__tlogo = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getTlogo();
			__originalLanguage = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getOriginalLanguage();
			__generated = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).isGenerated();
			__contentRelease = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getContentRelease();
			__contentTimeStamp = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getContentTimeStamp();
			__componentBct = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getComponentBct();
			__lastChangeAt = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getLastChangeAt();
			__objectStatus = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getObjectStatus();
			__objectVersion = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getObjectVersion();
			__owner = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getOwner();
			__icon = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getIcon();
			__queryElementType = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getQueryElementType();
			__techname = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getTechname();
			__origin = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getOrigin();
			__name = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getName();
			__visibility = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).getVisibility();
			__isAbstract = ((com.sap.ip.bi.core.UnitOfMeasureTranslation) o).isAbstract();
		}
	}

	/**
	 * Deletes this object together with the objects it contains. It sets a flag on the repository,
	 * which must be the concrete Repository class, collects the elements to delete, deletes and
	 * unlinks each one, then removes this instance through its class proxy. The flag is cleared
	 * after that last step returns.
	 */
	public void refDelete()
	{
		((Repository)get___Repository()).setRefDeleteRunning(true);
		
		List        list = new ArrayList();
		Iterator i = null;

		javax.jmi.reflect.RefObject ro = null;
		// For this class refGetValue("textShort") gives a String or null, never a RefObject, so
		// nothing is added to the list. The following refSetValue stores null for the current
		// language and marks the object changed.
		java.lang.Object ov = refGetValue("textShort");
		ro = (ov instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) ov : null;
		if (ro != null) list.add(ro);
		refSetValue("textShort", null);
		// Same for the long text: only the current language's entry is set to null.
		ov = refGetValue("textLong");
		ro = (ov instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) ov : null;
		if (ro != null) list.add(ro);
		refSetValue("textLong", null);


		Collection c = null;
		// Every object in this namespace is queued for deletion.
		c = (Collection) refGetValue("ownedElement");
		i = c.iterator();
		while (i.hasNext())
		{
			 ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) list.add(ro);
		};
		
		// Features are queued after owned elements, so they are deleted in that order.
		c = (Collection) refGetValue("feature");
		i = c.iterator();
		while (i.hasNext())
		{
			 ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) list.add(ro);
		};
		
		// This object is added last, so its own links are removed only after every contained
		// object has been deleted and unlinked.
		list.add(this);
		i = list.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject)i.next();
			if( ro != null )
			{
				// This object is skipped when calling refDelete, so the method does not call
				// itself again.
				if( !ro.equals(this) )
				{
					ro.refDelete();
				}
			
				// Links are removed for every entry, including this object.
				get___Repository().removeAllLinks(ro);
			}
		}

		// The class proxy removes the instance itself once all links are gone.
		RefClass rcl = this.refClass();
		((IRefClass)rcl).deleteInstance(this);

		((Repository)get___Repository()).setRefDeleteRunning(false);
	}

	public Map get___AllTextsLanguageDependent()
	{
		// Collects every language-dependent text under its attribute name: the base descriptions,
		// then the short and long text maps. The maps are put in as live references.
		Map map= new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());		
		return map;	
	}

  public void set___Repository(IRepository repository)
  {
    // Besides the base repository, each composite kind that is an IMMRInstance is moved to the
    // same repository.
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

  public void clearTransientAttributes()
  {
    // After the base class, the same composite kinds that set___Repository updates have their
    // transient state cleared.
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

	public Map get___AttributesValues()
	{
		// Holds the current value of every plain attribute; the texts and links are not included.
		// The keys match the feature-map names, including "componentBCT", and booleans are boxed.
		// The values come through the getters, so the connection must be open.
		Map map= new HashMap();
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
    
  protected void ___getFieldsTransient(Set transientFields)
  {
    // The base class adds its names first; the names here cover each link and each composite kind
    // of this class.
    super.___getFieldsTransient(transientFields);
    transientFields.add("lastChangedBy");//single-valued role by association
    transientFields.add("tlogo");//composite
    transientFields.add("responsible");//single-valued role by association
    transientFields.add("softwarePackage");//single-valued role by association
    transientFields.add("objectStatus");//composite
    transientFields.add("objectVersion");//composite
    transientFields.add("dependsOn");//multi-valued role by association
    transientFields.add("usedBy");//multi-valued role by association
    transientFields.add("sendDataTo");//multi-valued role by association
    transientFields.add("receiveDataFrom");//multi-valued role by association
    transientFields.add("displayedIn");//multi-valued role by association
    transientFields.add("objectType");//single-valued role by association
    transientFields.add("origin");//composite
    transientFields.add("visibility");//composite
    transientFields.add("clientDependency");//multi-valued role by association
    transientFields.add("constraint");//multi-valued role by association
    transientFields.add("importer");//multi-valued role by association
    transientFields.add("namespace");//single-valued role by association
    transientFields.add("ownedElement");//multi-valued role by association
    transientFields.add("feature");//multi-valued role by association
  }
}
