/*
 * Keeps a repository metadata object's attribute values in fields and reaches its links to users,
 * packages and other objects through the repository's associations container. Most accessors first
 * check that the connection is open. Short and long texts are stored per language in maps keyed by
 * the connection locale's language code and are loaded lazily from the repository. The public
 * setters do nothing in read-only state; otherwise they store the value, mark the object changed
 * and record the attribute name. A static map from feature name to numeric id drives the
 * reflective refGetValue and refSetValue, which refDelete and the text loaders build on.
 */
package com.sap.ip.bi.whm.impl;

/**
 * The repository, the state and the list of changed attribute names live in the inherited base.
 * The members below read and update them through get___Repository, get___State, set___State and
 * add___AttributeNamesChanged.
 */
public class ProcessChainVariant
	extends		com.sap.ip.mmr.mof14.generic.RefObject
	implements	java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.whm.ProcessChainVariant

{

	/**
	 * Java serialization compares this value when it reads a stream, so changing it makes streams
	 * that were already written unreadable.
	 */
	static final long serialVersionUID = 112652915;

	//Constructors
	public ProcessChainVariant ()
	{
		super ();
		// Every constructor calls ___init right after super, so the qualified type name and the
		// meta-object id are set before anything else uses the object.
		___init();
	}

	/**
	 * The repository supplied here is where the text accessors get their locale language; they
	 * return null and store nothing whenever get___Repository yields null.
	 */
	public ProcessChainVariant (com.sap.ip.mmr.IRepository repository)
	{
		super (repository);
		// Only the type metadata is set; all attributes keep their field defaults and both text
		// maps start empty.
		___init();
	}

 	//Attributes
	protected java.util.Map  __textShort = new java.util.HashMap ();
	/**
	 * Uses __textShort as a per-language cache. On a miss, which also covers a stored null, it
	 * asks the repository for every text of this object in that language and passes each entry to
	 * refSetValue. Example: with locale language "de" and an empty cache, the "textShort" value
	 * from selectTexts is cached under "de" and returned, and the next call is answered from the
	 * cache without a query.
	 */
	public  String getTextShort ()
	{
		// The connection check comes before any repository access, so a closed connection fails
		// here instead of inside the repository calls.
		this.assertConnectionOpen ("___createInstance(...)");
		// With no repository there is no language to key on, so the method returns null and the
		// cache is left alone.
		if (this.get___Repository() != null)
		{
			// Locale.getLanguage gives the lower-case language code, for example "en". That code
			// is the key in both text maps.
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage ();
			String desc = (String) __textShort.get (langu);
			if (desc == null)
			{
				// The result maps attribute names to texts for one language. A name that is
				// missing from the feature map makes refSetValue below throw InvalidCallException.
				java.util.Map map = this.get___Repository().selectTexts (this.getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get (atrName);
					// The returned text always comes from the textShort entry. If there is
					// none, desc stays null and the next call queries the repository again. The
					// textShort entry is also stored through refSetValue under the same
					// language key.
					if (atrName.compareTo ("textShort") == 0)
					{
						desc = txt;
						__textShort.put (langu, desc );
					}
					// A textLong entry here also fills __textLong for the same language.
					// refSetValue sets the state to changed, so a read that misses the cache can
					// leave the object marked changed.
					this.refSetValue (atrName, txt);
				}
			}
			// This can be null when the repository has no textShort entry for the language.
			return desc;
		}
		return null;
	}

	/**
	 * Returns the field itself, not a copy. A caller that edits this map changes the texts without
	 * a state change and without recording a changed name.
	 */
	public java.util.Map  getTextShortAllLanguages () throws javax.jmi.reflect.JmiException
	{
		return __textShort;
	}

	/**
	 * The same live map as getTextShortAllLanguages, minus the declared JmiException.
	 */
	public java.util.Map  get__textShort ()
	{
		return __textShort;
	}

	/**
	 * Merges instead of replacing: languages missing from data keep their current text, and null
	 * data is ignored. Neither the state nor the changed-name list is touched.
	 */
	public void   set__textShort (java.util.Map  data)
	{
		if (data != null) { __textShort.putAll (data); }
	}

	/**
	 * Writes only the entry for the current locale language, so other languages in the map stay as
	 * they are.
	 */
	public void  setTextShort (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			// In read-only state the write is dropped silently, with no exception.
			return;
		}
		// The field is protected and can be reassigned, so this guard keeps the put below from
		// failing on a null map.
		if (__textShort == null) {  __textShort  = new java.util.HashMap(); }
		// Without a repository no text is stored and the state is left alone.
		if (this.get___Repository() != null)
		{
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage ();
			__textShort.put (langu, newValue);
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		// This runs even when the repository check above skipped the store, so textShort can be
		// listed as changed although nothing was written.
		this.add___AttributeNamesChanged ("textShort");
	}

	/**
	 * Maps language codes to long texts. getTextLong, setTextLong, refSetValue, set__textLong and
	 * ___copy fill it, under the same rules as __textShort.
	 */
	protected java.util.Map  __textLong = new java.util.HashMap ();
	/**
	 * Same lazy per-language load as getTextShort, cached in __textLong. The returned value
	 * comes from the textLong entry, and the other entries pass through refSetValue, which
	 * marks this object changed.
	 */
	public  String getTextLong ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (this.get___Repository() != null)
		{
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage ();
			String desc = (String) __textLong.get (langu);
			if (desc == null)
			{
				// The same query refills __textShort for this language through refSetValue,
				// whenever the result has a textShort entry.
				java.util.Map map = this.get___Repository().selectTexts (this.getMmrId(), langu);
				java.util.Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String atrName = (String) iter.next();
					String txt = (String) map.get (atrName);
					if (atrName.compareTo ("textLong") == 0)
					{
						desc = txt;
						__textLong.put (langu, desc );
					}
					this.refSetValue (atrName, txt);
				}
			}
			// This is null when the repository returns no textLong entry, and the next call then
			// queries again.
			return desc;
		}
		return null;
	}

	/**
	 * Returns the live map, not a copy, just like getTextShortAllLanguages.
	 */
	public java.util.Map  getTextLongAllLanguages () throws javax.jmi.reflect.JmiException
	{
		return __textLong;
	}

	public java.util.Map  get__textLong ()
	{
		return __textLong;
	}

	public void   set__textLong (java.util.Map  data)
	{
		// Merges into the current map, ignores null and records no change.
		if (data != null) { __textLong.putAll (data); }
	}

	public void  setTextLong (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Guards the protected field against being null before the put.
		if (__textLong == null) {  __textLong  = new java.util.HashMap(); }
		if (this.get___Repository() != null)
		{
			String langu = this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage ();
			__textLong.put (langu, newValue);
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		}
		// Recorded even when no repository was present and nothing was stored.
		this.add___AttributeNamesChanged ("textLong");
	}

	/**
	 * When the value also implements IMMRInstance, it is handled as a part of this object. The
	 * large constructor and refSetValue make this object its immediate composite, and
	 * set___Repository and clearTransientAttributes pass on to it.
	 */
	protected com.sap.ip.bi.core.TlogoKind  __tlogo ;
	public  com.sap.ip.bi.core.TlogoKind  getTlogo ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __tlogo;
	}

	/**
	 * Unlike the large constructor and refSetValue, this setter does not make this object the
	 * composite of a value that implements IMMRInstance.
	 */
	public void  setTlogo (com.sap.ip.bi.core.TlogoKind  newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__tlogo  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("tlogo");
	}

	/**
	 * Gives the string form of the kind through toString, and null when no kind is set. It skips
	 * the connection check.
	 */
	public String  get__tlogo ()
	{
		if (__tlogo == null)
		{
			return null;
		}
		else
		{
			return __tlogo.toString();
		}
	}
	/**
	 * The reverse of get__tlogo: TlogoKindEnum.forName turns the name back into a kind. This
	 * bypasses the read-only check, the state change and changed-name tracking.
	 */
	public void  set__tlogo (String value)
	{
		__tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}

	protected String  __originalLanguage = null;
	public  String getOriginalLanguage ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __originalLanguage;
	}

	/**
	 * This is the setter pattern shared by the plain attributes. Read-only state drops the write.
	 * Otherwise the field is set, the state becomes changed and the name is queued, even when the
	 * new value equals the old one.
	 */
	public void  setOriginalLanguage (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__originalLanguage  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("originalLanguage");
	}

	/**
	 * Defaults to false, and that is what isGenerated returns until a setter, a constructor or a
	 * copy changes it.
	 */
	protected boolean  __generated  = false;
	public  boolean  isGenerated ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __generated;
	}

	/**
	 * The boolean goes into the field directly. Through refSetValue it must arrive as a Boolean,
	 * which is unboxed there.
	 */
	public void  setGenerated (boolean newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__generated  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("generated");
	}

	/**
	 * Plain string attribute with no format check. It holds whatever the caller supplies, and null
	 * is allowed.
	 */
	protected String  __contentRelease  = null;
	public  String getContentRelease ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __contentRelease;
	}

	public void  setContentRelease (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__contentRelease  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("contentRelease");
	}

	/**
	 * Kept as a string; nothing in this class parses it or compares it as a time.
	 */
	protected String  __contentTimeStamp  = null;
	public  String getContentTimeStamp ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __contentTimeStamp;
	}

	public void  setContentTimeStamp (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__contentTimeStamp  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("contentTimeStamp");
	}

	protected String  __componentBct  = null;
	public  String getComponentBct ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __componentBct;
	}

	/**
	 * The name recorded below is "componentBCT", which differs from the field's spelling.
	 */
	public void  setComponentBct (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__componentBct  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		// This spelling matches the feature-map key and the key used by get___AttributesValues.
		// Reflective calls must therefore use "componentBCT"; "componentBct" throws
		// InvalidCallException.
		this.add___AttributeNamesChanged ("componentBCT");
	}

	/**
	 * A string with no parsing here, like contentTimeStamp.
	 */
	protected String  __lastChangeAt  = null;
	public  String getLastChangeAt ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __lastChangeAt;
	}

	public void  setLastChangeAt (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__lastChangeAt  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("lastChangeAt");
	}

	/**
	 * Null until it is set. A value that implements IMMRInstance is handled as a part of this
	 * object, in the same way as __tlogo.
	 */
	protected com.sap.ip.bi.core.ObjectStatusKind  __objectStatus  = null;
	public  com.sap.ip.bi.core.ObjectStatusKind  getObjectStatus ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __objectStatus;
	}

	public void  setObjectStatus (com.sap.ip.bi.core.ObjectStatusKind  newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__objectStatus  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("objectStatus");
	}

	/**
	 * String form through toString, or null; used with set__objectStatus as a name-based pair.
	 */
	public String  get__objectStatus ()
	{
		if (__objectStatus == null)
		{
			return null;
		}
		else
		{
			return __objectStatus.toString();
		}
	}
	/**
	 * Converts the name with ObjectStatusKindEnum.forName. No read-only check, state change or
	 * change tracking takes place.
	 */
	public void  set__objectStatus (String value)
	{
		__objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
	}

	/**
	 * Kind-typed attribute with the same part handling as __tlogo, kept in step by
	 * set___Repository and clearTransientAttributes.
	 */
	protected com.sap.ip.bi.core.ObjectVersionKind  __objectVersion ;
	public  com.sap.ip.bi.core.ObjectVersionKind  getObjectVersion ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __objectVersion;
	}

	public void  setObjectVersion (com.sap.ip.bi.core.ObjectVersionKind  newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__objectVersion  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("objectVersion");
	}

	/**
	 * String form of the version kind, or null when it is unset.
	 */
	public String  get__objectVersion ()
	{
		if (__objectVersion == null)
		{
			return null;
		}
		else
		{
			return __objectVersion.toString();
		}
	}
	/**
	 * Converts the name with ObjectVersionKindEnum.forName and bypasses state tracking.
	 */
	public void  set__objectVersion (String value)
	{
		__objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}

	/**
	 * Plain string attribute. It is unrelated to the responsible and lastChangedBy links, which
	 * point at user objects in the associations container.
	 */
	protected String  __owner  = null;
	public  String getOwner ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __owner;
	}

	public void  setOwner (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__owner  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("owner");
	}

	protected String  __icon  = null;
	public  String getIcon ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __icon;
	}

	public void  setIcon (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__icon  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("icon");
	}

	protected String  __queryElementType  = null;
	public  String getQueryElementType ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __queryElementType;
	}

	public void  setQueryElementType (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__queryElementType  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("queryElementType");
	}

	/**
	 * Plain string attribute. No uniqueness or format rule is enforced here.
	 */
	protected String  __techname  = null;
	public  String getTechname ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __techname;
	}

	public void  setTechname (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__techname  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("techname");
	}

	/**
	 * Kind-typed attribute that is handled as a part of this object when the value implements
	 * IMMRInstance.
	 */
	protected com.sap.ip.bi.core.OriginKind  __origin  = null;
	public  com.sap.ip.bi.core.OriginKind  getOrigin ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __origin;
	}

	public void  setOrigin (com.sap.ip.bi.core.OriginKind  newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__origin  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("origin");
	}

	/**
	 * String form of the origin, or null when it is unset.
	 */
	public String  get__origin ()
	{
		if (__origin == null)
		{
			return null;
		}
		else
		{
			return __origin.toString();
		}
	}
	public void  set__origin (String value)
	{
		// Converts the name with OriginKindEnum.forName, with no state tracking.
		__origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
	}

	/**
	 * The value returned by get___NameMetamodelSpecific below.
	 */
	protected String  __name  = null;
	public  String getName ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __name;
	}

	public void  setName (String newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__name  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("name");
	}
	// Name in meta model specific notation
	protected String get___NameMetamodelSpecific ()
	{
	   // Reads the field directly, with no connection check, unlike getName.
	   return this.__name ;
	}
	/**
	 * Kind-typed attribute with the same part, repository and transient handling as the other kind
	 * fields.
	 */
	protected org.omg.cwm.objectmodel.core.VisibilityKind  __visibility ;
	public  org.omg.cwm.objectmodel.core.VisibilityKind  getVisibility ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __visibility;
	}

	public void  setVisibility (org.omg.cwm.objectmodel.core.VisibilityKind  newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__visibility  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("visibility");
	}

	/**
	 * String form of the visibility, or null when it is unset.
	 */
	public String  get__visibility ()
	{
		if (__visibility == null)
		{
			return null;
		}
		else
		{
			return __visibility.toString();
		}
	}
	public void  set__visibility (String value)
	{
		// Converts the name with VisibilityKindEnum.forName and bypasses the read-only check and
		// change tracking.
		__visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
	}

	/**
	 * Defaults to false. Its feature and attribute-value name is "isAbstract", while the setter is
	 * setAbstract.
	 */
	protected boolean  __isAbstract  = false;
	public  boolean  isAbstract ()
	{
		this.assertConnectionOpen ("___createInstance(...)");
		return __isAbstract;
	}

	/**
	 * Records "isAbstract" as the changed name, which matches the feature-map key.
	 */
	public void  setAbstract (boolean newValue)
	{
		this.assertConnectionOpen ("___createInstance(...)");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		__isAbstract  = newValue;
		this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
		this.add___AttributeNamesChanged ("isAbstract");
	}


	//Methods
	
	//Association getLastChangedBy
	public 	com.sap.ip.bi.businessinformation.User getLastChangedBy ()
	{
		this.assertConnectionOpen ("getLastChangedBy");
		// Reads the links under the same key that setLastChangedBy adds, where this object is the
		// third argument of refAddLink.
		java.util.List list = this.get___Repository().getAssociationsContainer ().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			// Only the first result counts; any further linked users are ignored.
			o = list.iterator().next();
		}
		// Null when the container returns null or an empty list.
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	public 	void setLastChangedBy (com.sap.ip.bi.businessinformation.User  newValue)
	{
		this.assertConnectionOpen ("setLastChangedBy");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Only adds a link. No link already under this key is removed here, and neither the state
		// nor the changed-name list is updated.
		this.get___Repository().getAssociationsContainer().refAddLink ("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this); 
	}


	//Association getResponsible
	public 	com.sap.ip.bi.businessinformation.User getResponsible ()
	{
		this.assertConnectionOpen ("getResponsible");
		// Same single-result pattern as getLastChangedBy: the first element of the list, or null.
		java.util.List list = this.get___Repository().getAssociationsContainer ().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) o;
	}

	public 	void setResponsible (com.sap.ip.bi.businessinformation.User  newValue)
	{
		this.assertConnectionOpen ("setResponsible");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Adds a link with the user first and this object second; no existing link is removed.
		this.get___Repository().getAssociationsContainer().refAddLink ("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this); 
	}


	//Association getSoftwarePackage
	public 	com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage ()
	{
		this.assertConnectionOpen ("getSoftwarePackage");
		// Same single-result pattern, cast to the software package type.
		java.util.List list = this.get___Repository().getAssociationsContainer ().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}

	public 	void setSoftwarePackage (com.sap.ip.bi.softwaredeployment.SoftwarePackage  newValue)
	{
		this.assertConnectionOpen ("setSoftwarePackage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Only adds a link under this key; no state change is recorded.
		this.get___Repository().getAssociationsContainer().refAddLink ("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this); 
	}


	//Association getDependsOn
	public 	java.util.Collection getDependsOn ()
	{
		this.assertConnectionOpen ("getDependsOn");
		// When the object is writable, the container's list is returned as it is, so refSetValue's
		// addAll on it goes straight to that list.
		java.util.List list = this.get___Repository().getAssociationsContainer ().querySecondEnd ("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  // In read-only state the list is wrapped in UnmodifiableList before it is returned.
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Association getUsedBy
	public 	java.util.Collection getUsedBy ()
	{
		this.assertConnectionOpen ("getUsedBy");
		// Same key as getDependsOn, queried from the other end, so the two methods show the two
		// directions of one set of links.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd ("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Association getSendDataTo
	public 	java.util.Collection getSendDataTo ()
	{
		this.assertConnectionOpen ("getSendDataTo");
		// Paired with getReceiveDataFrom, which queries the same key from the opposite end.
		java.util.List list = this.get___Repository().getAssociationsContainer ().querySecondEnd ("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Association getReceiveDataFrom
	public 	java.util.Collection getReceiveDataFrom ()
	{
		this.assertConnectionOpen ("getReceiveDataFrom");
		// The mirror of getSendDataTo: same key, other end.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd ("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Association getDisplayedIn
	public 	java.util.Collection getDisplayedIn ()
	{
		this.assertConnectionOpen ("getDisplayedIn");
		// Only this end of the key is queried in this class.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd ("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Association getObjectType
	public 	com.sap.ip.bi.core.TlogoObjectType getObjectType ()
	{
		this.assertConnectionOpen ("getObjectType");
		// Same single-result pattern: the first result or null, cast to TlogoObjectType.
		java.util.List list = this.get___Repository().getAssociationsContainer ().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (com.sap.ip.bi.core.TlogoObjectType) o;
	}

	public 	void setObjectType (com.sap.ip.bi.core.TlogoObjectType  newValue)
	{
		this.assertConnectionOpen ("setObjectType");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Adds a link with the object type first and this object second.
		this.get___Repository().getAssociationsContainer().refAddLink ("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this); 
	}


	//Composition getClientDependency
	public 	java.util.Collection getClientDependency ()
	{
		this.assertConnectionOpen ("getClientDependency");
		// Queried from the first end with this object; writable state returns the live list.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd ("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Composition getConstraint
	public 	java.util.Collection getConstraint ()
	{
		this.assertConnectionOpen ("getConstraint");
		// Same collection pattern as getClientDependency, under its own key.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd ("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Composition getImporter
	public 	java.util.Collection getImporter ()
	{
		this.assertConnectionOpen ("getImporter");
		// Same collection pattern, under its own key.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd ("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Composition getNamespace
	public 	org.omg.cwm.objectmodel.core.Namespace getNamespace ()
	{
		this.assertConnectionOpen ("getNamespace");
		// Queried from the first end, while getOwnedElement queries the same key from the second
		// end. Namespace and owned elements are the two directions of one set of links.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
		Object o = null;
		if (list != null && list.size() > 0)
		{
			o = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

	public 	void setNamespace (org.omg.cwm.objectmodel.core.Namespace  newValue)
	{
		this.assertConnectionOpen ("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
			return;
		}
		// Unlike the user setters, this object goes first and the namespace second, which matches
		// the queryFirstEnd lookup in getNamespace.
		this.get___Repository().getAssociationsContainer().refAddLink ("4DC871F51C292007848254BD1D27EC2D", this, newValue); 
	}


	//Composition getOwnedElement
	public 	java.util.Collection getOwnedElement ()
	{
		this.assertConnectionOpen ("getOwnedElement");
		// The elements linked to this object under the namespace key. refDelete deletes each of
		// them along with this object.
		java.util.List list = this.get___Repository().getAssociationsContainer ().querySecondEnd ("4DC871F51C292007848254BD1D27EC2D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}


	//Composition getFeature
	public 	java.util.List getFeature ()
	{
		this.assertConnectionOpen ("getFeature");
		// The only association returned as a List. refSetValue casts its value to List for this
		// feature, and refDelete deletes each element.
		java.util.List list = this.get___Repository().getAssociationsContainer ().queryFirstEnd ("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State()))
		{
		  return new com.sap.ip.mmr.foundation.UnmodifiableList (list);
		}
		else
		{
		  return list;
		}
	}



	//Constructors
	public 	ProcessChainVariant (com.sap.ip.mmr.IRepository repository,String textShort,String textLong,com.sap.ip.bi.core.TlogoKind tlogo,String originalLanguage,boolean generated,String contentRelease,String contentTimeStamp,String componentBct,String lastChangeAt,com.sap.ip.bi.core.ObjectStatusKind objectStatus,com.sap.ip.bi.core.ObjectVersionKind objectVersion,String owner,String icon,String queryElementType,String techname,com.sap.ip.bi.core.OriginKind origin,String name,org.omg.cwm.objectmodel.core.VisibilityKind visibility,boolean isAbstract)
	{
			// Sets every attribute directly, so nothing is marked changed or queued, unlike the
			// setters.
			super (repository);
			___init();
		// Both text arguments go under the connection locale's language only. The repository is
		// used right away here, so this constructor needs one.
		this.__textShort.put (this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage (), textShort); 
		this.__textLong.put (this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage (), textLong); 
		__tlogo  = tlogo; 
		// Kind values that are instances become parts of this object. The same applies to
		// objectStatus, objectVersion, origin and visibility below.
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		{
		    ((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite (this);
		}
		__originalLanguage  = originalLanguage; 
		__generated  = generated; 
		__contentRelease  = contentRelease; 
		__contentTimeStamp  = contentTimeStamp; 
		__componentBct  = componentBct; 
		__lastChangeAt  = lastChangeAt; 
		__objectStatus  = objectStatus; 
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		{
		    ((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite (this);
		}
		__objectVersion  = objectVersion; 
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		{
		    ((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite (this);
		}
		__owner  = owner; 
		__icon  = icon; 
		__queryElementType  = queryElementType; 
		__techname  = techname; 
		__origin  = origin; 
		if (origin instanceof com.sap.ip.mmr.IMMRInstance)
		{
		    ((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite (this);
		}
		__name  = name; 
		__visibility  = visibility; 
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance)
		{
		    ((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite (this);
		}
		__isAbstract  = isAbstract; 

	}

	/**
	 * Fills the type metadata fields held by the base: the qualified type name split into parts,
	 * its package parts and the meta-object id.
	 */
	private void ___init ()
	{
		this.___generatorVersion  = "2.4.0";
		this.___qualifiedNameOfType  = new String[]{ "bi","whm","ProcessChainVariant"};
		this.___mofIdMetaObject  = "518E5833D8285F18DA127B47DEDD478C";
		this.___qualifiedNameImmediatePackage  = new String[]{ "bi","whm"};
	}

	/**
	 * The new object lives in the same repository and gets the same MMR id. Its field values then
	 * come from ___copy.
	 */
	public com.sap.ip.mmr.IMMRInstance ___clone ()
	{
		com.sap.ip.mmr.IMMRInstance mmri = new ProcessChainVariant (this.get___Repository());
		mmri.setMmrId (this.getMmrId()); 
		// ___copy copies attributes and texts, not association links.
		mmri.___copy (this);
		return mmri;
	}

	public boolean throwsConstraintViolations ()
	{
		return true;
	}

	/**
	 * The argument is ignored; ___init assigns the meta-object id field directly.
	 */
	public void set___MofIdMetaObject (String mofIdMetaObject)
	{
	}

	// mapping from feature name to feature identifier
	private static transient java.util.Map ___mapFeatureId = null;
	/**
	 * Ids 0 to 36 are the switch labels in refSetValue and refGetValue and the map values in
	 * initFeatureConstants, which name these constants, so renumbering changes both.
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
	 * Ids 34 to 36 address data held by the base class: the description, the qualified type name
	 * and the deploy unit.
	 */
	public static final int ___FeatureID____description = 34; 
	public static final int ___FeatureID____qualifiedNameOfType = 35; 
	public static final int ___FeatureID____deployUnit = 36; 

	// initialize mapping between feature name and feature identifier
	public void initFeatureConstants ()
	{
		// Built once on first use and shared by all instances. Every value is the matching
		// ___FeatureID constant, which refSetValue and refGetValue switch on. The AllLanguages
		// names are aliases of ids 0 and 1.
		if (___mapFeatureId == null)
		{
			// The map is static, so it is built once on the first call in any instance.
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put ("textShort", new Integer (___FeatureID_textShort));
			___mapFeatureId.put ("textShortAllLanguages", new Integer (___FeatureID_textShort));
			___mapFeatureId.put ("textLong", new Integer (___FeatureID_textLong));
			___mapFeatureId.put ("textLongAllLanguages", new Integer (___FeatureID_textLong));
			___mapFeatureId.put ("tlogo", new Integer (___FeatureID_tlogo));
			___mapFeatureId.put ("originalLanguage", new Integer (___FeatureID_originalLanguage));
			___mapFeatureId.put ("generated", new Integer (___FeatureID_generated));
			___mapFeatureId.put ("contentRelease", new Integer (___FeatureID_contentRelease));
			___mapFeatureId.put ("contentTimeStamp", new Integer (___FeatureID_contentTimeStamp));
			// The key uses the componentBCT spelling, which matches the name the setter records.
			___mapFeatureId.put ("componentBCT", new Integer (___FeatureID_componentBct));
			___mapFeatureId.put ("lastChangeAt", new Integer (___FeatureID_lastChangeAt));
			___mapFeatureId.put ("objectStatus", new Integer (___FeatureID_objectStatus));
			___mapFeatureId.put ("objectVersion", new Integer (___FeatureID_objectVersion));
			___mapFeatureId.put ("owner", new Integer (___FeatureID_owner));
			___mapFeatureId.put ("icon", new Integer (___FeatureID_icon));
			___mapFeatureId.put ("queryElementType", new Integer (___FeatureID_queryElementType));
			___mapFeatureId.put ("techname", new Integer (___FeatureID_techname));
			___mapFeatureId.put ("origin", new Integer (___FeatureID_origin));
			___mapFeatureId.put ("name", new Integer (___FeatureID_name));
			___mapFeatureId.put ("visibility", new Integer (___FeatureID_visibility));
			___mapFeatureId.put ("isAbstract", new Integer (___FeatureID_isAbstract));
			___mapFeatureId.put ("lastChangedBy", new Integer (___FeatureID_lastChangedBy));
			___mapFeatureId.put ("responsible", new Integer (___FeatureID_responsible));
			___mapFeatureId.put ("softwarePackage", new Integer (___FeatureID_softwarePackage));
			___mapFeatureId.put ("dependsOn", new Integer (___FeatureID_dependsOn));
			___mapFeatureId.put ("usedBy", new Integer (___FeatureID_usedBy));
			___mapFeatureId.put ("sendDataTo", new Integer (___FeatureID_sendDataTo));
			___mapFeatureId.put ("receiveDataFrom", new Integer (___FeatureID_receiveDataFrom));
			___mapFeatureId.put ("displayedIn", new Integer (___FeatureID_displayedIn));
			___mapFeatureId.put ("objectType", new Integer (___FeatureID_objectType));
			___mapFeatureId.put ("clientDependency", new Integer (___FeatureID_clientDependency));
			___mapFeatureId.put ("constraint", new Integer (___FeatureID_constraint));
			___mapFeatureId.put ("importer", new Integer (___FeatureID_importer));
			___mapFeatureId.put ("namespace", new Integer (___FeatureID_namespace));
			___mapFeatureId.put ("ownedElement", new Integer (___FeatureID_ownedElement));
			___mapFeatureId.put ("feature", new Integer (___FeatureID_feature));
			// The three base-class names start with three underscores, like the base accessors
			// they reach.
			___mapFeatureId.put ("___description", new Integer (___FeatureID____description));
			___mapFeatureId.put ("___qualifiedNameOfType", new Integer (___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put ("___deployUnit", new Integer (___FeatureID____deployUnit));
		}
	}

	/**
	 * Sets one feature by name. Attribute branches write fields directly and mark the object
	 * changed, without the read-only check or changed-name tracking. Association branches call the
	 * setters or addAll on the lists. Example: refSetValue("generated", Boolean.TRUE) makes
	 * isGenerated return true, while a non-Boolean value throws ClassCastException.
	 */
	public void refSetValue (String featureName, Object value)
	{
		this.assertConnectionOpen ("refSetValue(...)");

		if (featureName == null)
		{
			// A null name is rejected before the map lookup.
			throw new javax.jmi.reflect.InvalidNameException (featureName);
		}
		// Builds the static map if needed, since the lookup below depends on it.
		this.initFeatureConstants ();
		Integer featureId = (Integer) ___mapFeatureId.get(featureName);
		if (featureId == null)
		{
			// An unknown name fails here, before any field is touched.
			throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refSetValue()");
		}
		switch (featureId.intValue())
		{
		case ___FeatureID_textShort:
			// Writes under the current locale's language. A null value stores a null entry, which
			// is how refDelete clears the text.
			__textShort.put (this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage (), (String) value); 
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_textLong:
			__textLong.put (this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage (), (String) value); 
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_tlogo:
			// The getter is called only for its connection check; its result is discarded.
			this.getTlogo();
			__tlogo  = (com.sap.ip.bi.core.TlogoKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite (this);
			}
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_originalLanguage:
			this.getOriginalLanguage();
			__originalLanguage  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_generated:
			this.isGenerated();
			// Unboxing means a null value throws NullPointerException.
			__generated  = ((Boolean) value).booleanValue ();
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentRelease:
			this.getContentRelease();
			__contentRelease  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_contentTimeStamp:
			this.getContentTimeStamp();
			__contentTimeStamp  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_componentBct:
			this.getComponentBct();
			__componentBct  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangeAt:
			this.getLastChangeAt();
			__lastChangeAt  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectStatus:
			this.getObjectStatus();
			__objectStatus  = (com.sap.ip.bi.core.ObjectStatusKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite (this);
			}
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_objectVersion:
			this.getObjectVersion();
			__objectVersion  = (com.sap.ip.bi.core.ObjectVersionKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite (this);
			}
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_owner:
			this.getOwner();
			__owner  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_icon:
			this.getIcon();
			__icon  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_queryElementType:
			this.getQueryElementType();
			__queryElementType  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_techname:
			this.getTechname();
			__techname  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_origin:
			this.getOrigin();
			__origin  = (com.sap.ip.bi.core.OriginKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite (this);
			}
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_name:
			this.getName();
			__name  = (String) value;
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_visibility:
			this.getVisibility();
			__visibility  = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
			if (value instanceof com.sap.ip.mmr.IMMRInstance)
			{
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite (this);
			}
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_isAbstract:
			this.isAbstract();
			__isAbstract  = ((Boolean) value).booleanValue ();
			this.set___State (com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			break;
		case ___FeatureID_lastChangedBy:
			// Goes through the public setter, so read-only state ignores the call and no attribute
			// state change happens here.
			this.setLastChangedBy( (com.sap.ip.bi.businessinformation.User ) value);
			break;
		case ___FeatureID_responsible:
			this.setResponsible( (com.sap.ip.bi.businessinformation.User ) value);
			break;
		case ___FeatureID_softwarePackage:
			this.setSoftwarePackage( (com.sap.ip.bi.softwaredeployment.SoftwarePackage ) value);
			break;
		case ___FeatureID_dependsOn:
			// Adds to the existing links and never clears them first, so this extends the
			// collection rather than replacing it.
			this.getDependsOn().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_usedBy:
			this.getUsedBy().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_sendDataTo:
			this.getSendDataTo().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_receiveDataFrom:
			this.getReceiveDataFrom().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_displayedIn:
			this.getDisplayedIn().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_objectType:
			this.setObjectType( (com.sap.ip.bi.core.TlogoObjectType ) value);
			break;
		case ___FeatureID_clientDependency:
			this.getClientDependency().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_constraint:
			this.getConstraint().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_importer:
			this.getImporter().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_namespace:
			this.setNamespace( (org.omg.cwm.objectmodel.core.Namespace ) value);
			break;
		case ___FeatureID_ownedElement:
			this.getOwnedElement().addAll ( (java.util.Collection ) value) ; 		break;
		case ___FeatureID_feature:
			// The only branch that casts to List, to match getFeature's return type.
			this.getFeature().addAll ( (java.util.List) value) ; 		break;
		case ___FeatureID____description:
			this.set___Description  ((String) value);
			break;
		case ___FeatureID____qualifiedNameOfType:
			// decodeMmrQualifiedName turns the string into the String[] form held by the base;
			// refGetValue encodes it back with encodeMmrQualifiedName.
			this.set___QualifiedNameOfType  ( com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName ((String) value));
			break;
		case ___FeatureID____deployUnit:
			this.set___DeployUnit  (  (String) value);
			break;
		default:
			// Reached only if the map holds an id with no case here.
			throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refSetValue()");
		}
	}


	/**
	 * Applies the same name checks as refSetValue. Each text id serves two names: the plain name
	 * returns the current-language string and the AllLanguages name returns the live map.
	 */
	public Object refGetValue (String featureName)
	{
		this.assertConnectionOpen ("refGetValue(...)");

		if (featureName == null)
		{
			throw new javax.jmi.reflect.InvalidNameException (featureName);
		}
		this.initFeatureConstants ();
		Integer featureId = (Integer) ___mapFeatureId.get (featureName);
		if (featureId == null)
		{
			throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refGetValue()");
		}
		Object oReturn = null;
		switch (featureId.intValue())
		{
		case ___FeatureID_textShort:
			if (featureName.compareTo ("textShort") == 0)
			{
				// Reads the cache only. Unlike getTextShort, it never queries the repository, so
				// an unloaded language gives null.
				oReturn = this.__textShort.get (this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage ());
			}
			else 
			if (featureName.compareTo ("textShortAllLanguages") == 0)
			{
				// The live map is returned, not a copy.
				oReturn = this.__textShort;
			}
			break;
		case ___FeatureID_textLong:
			if (featureName.compareTo ("textLong") == 0)
			{
				// Cache-only read for the current language, with no repository query.
				oReturn = this.__textLong.get (this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage ());
			}
			else 
			if (featureName.compareTo ("textLongAllLanguages") == 0)
			{
				oReturn = this.__textLong;
			}
			break;
		case ___FeatureID_tlogo:
			oReturn = this.getTlogo();
			break;
		case ___FeatureID_originalLanguage:
			oReturn = this.getOriginalLanguage();
			break;
		case ___FeatureID_generated:
			// Booleans are boxed so that every feature fits the Object return type.
			oReturn = new Boolean (this.isGenerated());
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
			oReturn = new Boolean (this.isAbstract());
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
			oReturn =  this.get___Description ();
			break;
		case ___FeatureID____qualifiedNameOfType:
			// Encodes the base's String[] type name into the single string form that refSetValue
			// decodes.
			oReturn =  com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName (this.get___QualifiedNameOfType ());
			break;
		case ___FeatureID____deployUnit:
			oReturn =  this.get___DeployUnit ();
			break;
		default:
			throw new javax.jmi.reflect.InvalidCallException (featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	public Object refInvokeOperation (String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
	{
		// This type defines no operations, so any name returns null once the connection check
		// passes.
		this.assertConnectionOpen ("refInvokeOperation(...)");
		return null;
	}


	/**
	 * Runs the base copy first. Only objects that implement the ProcessChainVariant interface then
	 * have their attributes and texts read through that interface's getters. State and changed
	 * names are left as they are.
	 */
	@Override
	public void ___copy (com.sap.ip.mmr.IMMRInstance o)
	{
		super.___copy (o);
		if (o instanceof com.sap.ip.bi.whm.ProcessChainVariant)
		{
		// Clearing before putAll drops languages this object had but the source lacks, so both
		// text maps end up equal to the source's.
		if (__textShort == null) { __textShort = new java.util.HashMap(); } __textShort.clear(); __textShort.putAll (((com.sap.ip.bi.whm.ProcessChainVariant)o).getTextShortAllLanguages()); 
		if (__textLong == null) { __textLong = new java.util.HashMap(); } __textLong.clear(); __textLong.putAll (((com.sap.ip.bi.whm.ProcessChainVariant)o).getTextLongAllLanguages()); 
		// The kind reference from the source is assigned directly, without the composite linking
		// done by the large constructor.
		__tlogo  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getTlogo(); 
		 {
				__originalLanguage  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getOriginalLanguage();   
		}
		__generated  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).isGenerated(); 
		 {
				__contentRelease  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getContentRelease();   
		}
		 {
				__contentTimeStamp  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getContentTimeStamp();   
		}
		 {
				__componentBct  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getComponentBct();   
		}
		 {
				__lastChangeAt  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getLastChangeAt();   
		}
		__objectStatus  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getObjectStatus(); 
		__objectVersion  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getObjectVersion(); 
		 {
				__owner  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getOwner();   
		}
		 {
				__icon  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getIcon();   
		}
		 {
				__queryElementType  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getQueryElementType();   
		}
		 {
				__techname  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getTechname();   
		}
		__origin  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getOrigin(); 
		 {
				__name  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getName();   
		}
		__visibility  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).getVisibility(); 
		__isAbstract  = ((com.sap.ip.bi.whm.ProcessChainVariant)o).isAbstract(); 
		}
	}

	/**
	 * Deletes owned elements and features, then removes this object from its class, with the
	 * repository's delete flag raised for the whole run.
	 */
	public void refDelete ()
	{
		((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning (true);
		// Collects the objects to delete. This object is added last, so its children are deleted
		// and unlinked before it is.
		java.util.List list = new java.util.ArrayList();

		java.util.Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Object v = this.refGetValue ("textShort");
		ro = (v instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) v : null;
		if (ro != null) list.add (ro);
		// Passing null through refSetValue clears the current-language text entry and marks the
		// object changed.
		this.refSetValue ("textShort", null);
		v = this.refGetValue ("textLong");
		ro = (v instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) v : null;
		if (ro != null) list.add (ro);
		this.refSetValue ("textLong", null);
		java.util.Collection c = null;
		// Owned elements come from the namespace key queried from the second end, with this object
		// as the owner.
		c = (java.util.Collection) this.refGetValue ("ownedElement");
		i = c.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) list.add (ro);
		}
		c = (java.util.Collection) this.refGetValue ("feature");
		i = c.iterator();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null) list.add (ro);
		}
		list.add (this);
		i = list.iterator ();
		while (i.hasNext())
		{
			ro = (javax.jmi.reflect.RefObject) i.next();
			if (ro != null)
			{
				// Calling refDelete on this object here would recurse into this method, so for
				// this object only its links are removed.
				if (!ro.equals (this))
				{
					ro.refDelete();
				}
				// Every collected object, this one included, loses all its links in the
				// repository.
				this.get___Repository().removeAllLinks (ro);
			}
		}
		// The class proxy drops this instance only after its children and links are gone.
		javax.jmi.reflect.RefClass rcl = this.refClass ();
		((com.sap.ip.mmr.mof14.generic.IRefClass) rcl).deleteInstance (this);
		((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning (false);
	}

	/**
	 * Keys are attribute names and values are maps from language to text. The textShort and
	 * textLong values are the live maps, not copies.
	 */
	public java.util.Map get___AllTextsLanguageDependent ()
	{
		java.util.Map map = new java.util.HashMap();
		map.put ("___description", get___Descriptions()); 
		map.put ("textShort", getTextShortAllLanguages()); 
		map.put ("textLong", getTextLongAllLanguages()); 

		return map;
	}

	@Override
	public void set___Repository (com.sap.ip.mmr.IRepository repository)
	{
		// The base is updated first; the loop below then moves any kind values that are instances
		// into the same repository.
		super.set___Repository (repository);
		if (this.__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __tlogo).set___Repository (repository);
		}
		if (this.__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __objectStatus).set___Repository (repository);
		}
		if (this.__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __objectVersion).set___Repository (repository);
		}
		if (this.__origin instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __origin).set___Repository (repository);
		}
		if (this.__visibility instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __visibility).set___Repository (repository);
		}
	}

	@Override
	public void clearTransientAttributes ()
	{
		// Clears the base's transient state and then that of each kind value that is an instance.
		super.clearTransientAttributes ();
		if (this.__tlogo instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __tlogo).clearTransientAttributes ();
		}
		if (this.__objectStatus instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __objectStatus).clearTransientAttributes ();
		}
		if (this.__objectVersion instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __objectVersion).clearTransientAttributes ();
		}
		if (this.__origin instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __origin).clearTransientAttributes ();
		}
		if (this.__visibility instanceof com.sap.ip.mmr.IMMRInstance)
		{
	        ((com.sap.ip.mmr.IMMRInstance)  __visibility).clearTransientAttributes ();
		}
	}

	/**
	 * Holds the attributes that do not depend on language; the texts come from
	 * get___AllTextsLanguageDependent instead. Every value is read through a getter, so the
	 * connection must be open.
	 */
	public java.util.Map get___AttributesValues ()
	{
		java.util.Map map = new java.util.HashMap();
		map.put ("tlogo", getTlogo()); 
		map.put ("originalLanguage", getOriginalLanguage()); 
		map.put ("generated", new Boolean (isGenerated())); 
		map.put ("contentRelease", getContentRelease()); 
		map.put ("contentTimeStamp", getContentTimeStamp()); 
		// Keyed "componentBCT", which matches the feature map and the changed-name list.
		map.put ("componentBCT", getComponentBct()); 
		map.put ("lastChangeAt", getLastChangeAt()); 
		map.put ("objectStatus", getObjectStatus()); 
		map.put ("objectVersion", getObjectVersion()); 
		map.put ("owner", getOwner()); 
		map.put ("icon", getIcon()); 
		map.put ("queryElementType", getQueryElementType()); 
		map.put ("techname", getTechname()); 
		map.put ("origin", getOrigin()); 
		map.put ("name", getName()); 
		map.put ("visibility", getVisibility()); 
		map.put ("isAbstract", new Boolean (isAbstract())); 

		return map;
	}

	//Adds the names of the transient fields to the given set
	@Override
	protected void ___getFieldsTransient ( java.util.Set transientFields )
	{
		// The base names come first. The names added here cover every association plus the five
		// kind-typed attributes, but not the string, boolean or text attributes.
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
